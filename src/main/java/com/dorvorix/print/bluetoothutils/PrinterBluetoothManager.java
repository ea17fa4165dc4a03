package com.dorvorix.print.bluetoothutils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Set;

public class PrinterBluetoothManager {

    /**
     * This selection is shared by the whole process. Once it holds an address, getDefaultAddress
     * returns it without reading the paired devices again.
     */
    private static BlueToothInfo blueToothInfoInstance;

    /**
     * The empty instance created here has no address, so getDefaultAddress still reads the paired
     * devices.
     */
    public static BlueToothInfo getBlueToothInfoInstance() {
        if (blueToothInfoInstance == null) {
            blueToothInfoInstance = new BlueToothInfo();
        }
        return blueToothInfoInstance;
    }

    public static void setBlueToothInfoInstance(BlueToothInfo blueToothInfo) {
        blueToothInfoInstance = blueToothInfo;
    }

    /**
     * Returns null while Bluetooth is off. The enable request is started on the UI thread and is
     * not awaited.
     */
    public static BlueToothInfo getDefaultAddress(Activity activity) {
        BlueToothInfo blueToothInfo = null;
        // Get the local Bluetooth adapter
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter == null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "该手机不支持蓝牙", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            if (!mAdapter.isEnabled() && activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        activity.startActivity(enabler);
                    }
                });
            } else {
                if (PrinterBluetoothManager.blueToothInfoInstance != null
                        && PrinterBluetoothManager.blueToothInfoInstance.getBlueToothAddress() != null) {
                    blueToothInfo = PrinterBluetoothManager.blueToothInfoInstance;
                } else {
                    // The cache is set before the devices are read. With no paired devices this
                    // call returns null, and later calls read the paired devices again.
                    PrinterBluetoothManager.blueToothInfoInstance = new BlueToothInfo();
                    // Get the paired devices
                    Set<BluetoothDevice> devices = mAdapter.getBondedDevices();
                    SharedPreferences sp = activity.getSharedPreferences("config",
                            Context.MODE_PRIVATE);
                    String selectedBlueToothAddress = sp.getString("blueToothAddress", null);
                    // Picks the device whose address was saved last time. If none matches, the
                    // last device iterated is kept.
                    if (devices.size() > 0) {
                        // Loop through paired devices; stop at the previously selected one, otherwise keep the last
                        for (BluetoothDevice device : devices) {
                            // Store the device's address, name and type
                            PrinterBluetoothManager.blueToothInfoInstance.setBlueToothAddress(device
                                    .getAddress());
                            PrinterBluetoothManager.blueToothInfoInstance.setBlueToothName(device.getName());
                            PrinterBluetoothManager.blueToothInfoInstance.setBlueToothType(device
                                    .getBluetoothClass().getMajorDeviceClass());
                            blueToothInfo = PrinterBluetoothManager.blueToothInfoInstance;
                            if (device.getAddress() != null
                                    && device.getAddress().equals(selectedBlueToothAddress)) {
                                break;
                            }
                        }
                        // Saves the chosen address so the next fresh lookup prefers the same
                        // printer.
                        sp
                                .edit()
                                .putString("blueToothAddress",
                                        PrinterBluetoothManager.blueToothInfoInstance.getBlueToothAddress())
                                .commit();
                    }
                }
            }
        }
        return blueToothInfo;
    }
}
