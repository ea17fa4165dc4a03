/*
 * Holds one RFCOMM connection to a TSPL label printer, opened in the constructor and kept in the
 * socket and its two streams for every later call. Each command method formats TSPL text ending in
 * CR LF and hands it to sendcommand. sendcommand writes and flushes at once and turns a write
 * error into false. CLS, TEXT, BARCODE and BITMAP only fill the printer's image buffer, and the
 * label comes out when printlabel sends PRINT. status is the only method that reads from the
 * printer.
 */
package com.dorvorix.print.printor.tsc30b;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * TSPL 指令打印机（TSC30B、GP9134T）的蓝牙串口连接。每条指令立即写入蓝牙 socket。
 */
public class TSCUtil {

    /**
     * 串口服务 (SPP) 的 UUID
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * 查询状态后等待打印机回复的最长时间（毫秒）
     */
    private static final int STATUS_TIMEOUT = 1000;

    private BluetoothSocket btSocket;
    private OutputStream outStream;
    private InputStream inStream;

    /**
     * 连接指定地址的打印机。地址无效、本机没有蓝牙或连接失败时抛出异常。
     */
    public TSCUtil(String address) throws Exception {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            throw new IOException("该手机不支持蓝牙");
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        btSocket = device.createRfcommSocketToServiceRecord(MY_UUID);
        // 搜索设备会拖慢或打断 RFCOMM 连接
        bluetoothAdapter.cancelDiscovery();
        try {
            btSocket.connect();
        } catch (IOException e) {
            // Closes the half-open socket before rethrowing, so a failed connect leaves nothing
            // held and the caller gets the connect's own IOException.
            try {
                btSocket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        outStream = btSocket.getOutputStream();
        inStream = btSocket.getInputStream();
    }

    /**
     * 设置标签尺寸（mm）、速度、浓度，sensor 为 0 时按间隙纸，否则按黑标纸
     */
    public void setup(int width, int height, int speed, int density, int sensor, int sensorDistance, int sensorOffset) {
        String sensorCmd = sensor == 0 ? "GAP" : "BLINE";
        // All four settings go out in one write. For example, setup(40, 30, 4, 8, 0, 2, 0) sends
        // SIZE 40 mm, 30 mm, then SPEED 4, DENSITY 8 and GAP 2 mm, 0 mm, each on its own line.
        sendcommand(String.format("SIZE %d mm, %d mm\r\nSPEED %d\r\nDENSITY %d\r\n%s %d mm, %d mm\r\n",
                width, height, speed, density, sensorCmd, sensorDistance, sensorOffset));
    }

    /**
     * 查询打印机状态（TSPL &lt;ESC&gt;!?，回复一个字节）。
     *
     * @return "就绪"、"列印中"、其他错误描述；没有回复时返回 null
     */
    public String status() {
        try {
            // Written directly rather than through sendcommand, so the three bytes skip the GBK
            // step, and a write error lands in the catch below and gives null.
            outStream.write(new byte[]{0x1B, '!', '?'});
            outStream.flush();
            long end = System.currentTimeMillis() + STATUS_TIMEOUT;
            // Polls every 20 ms for up to STATUS_TIMEOUT, and only the first byte of the reply is
            // read.
            while (inStream.available() <= 0) {
                if (System.currentTimeMillis() > end) {
                    return null;
                }
                Thread.sleep(20);
            }
            return statusDesc(inStream.read());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private String statusDesc(int status) {
        if (status < 0) {
            return null;
        }
        // Exact values are checked before the bits. For example, 0x06 gives 卡纸 缺纸, and 0x21 gives
        // 打印头开启 because 0x20 is recognised only as the whole value. 0x40 matches no bit and gives
        // 打印机状态异常.
        if (status == 0x00) {
            return "就绪";
        }
        if (status == 0x20) {
            return "列印中";
        }
        StringBuilder sb = new StringBuilder();
        if ((status & 0x01) != 0) sb.append("打印头开启 ");
        if ((status & 0x02) != 0) sb.append("卡纸 ");
        if ((status & 0x04) != 0) sb.append("缺纸 ");
        if ((status & 0x08) != 0) sb.append("碳带用尽 ");
        if ((status & 0x10) != 0) sb.append("暂停 ");
        if ((status & 0x80) != 0) sb.append("其他错误 ");
        if (sb.length() == 0) sb.append("打印机状态异常");
        return sb.toString().trim();
    }

    /**
     * 清空打印机的图像缓存
     */
    public void clearbuffer() {
        sendcommand("CLS\r\n");
    }

    /**
     * 用简体中文字体打印一行文字，size 0~9（0、1 为原大小）；text 为 null 时不打印
     */
    public void printChinese(int x, int y, int size, String text) {
        if (text == null) {
            return;
        }
        // Maps size to one multiplier used for both axes: sizes 0 to 2 give 1, 3 and 4 give 2, and
        // 9 gives 5.
        int mul = Math.max(1, (size + 1) / 2);
        sendcommand(String.format("TEXT %d,%d,\"TSS24.BF2\",0,%d,%d,\"%s\"\r\n", x, y, mul, mul, text));
    }

    /**
     * 打印一维条码，高度以点为单位
     */
    public void barcode(int x, int y, String type, int height, int humanReadable, int rotation,
                        int narrow, int wide, String content) {
        sendcommand(String.format("BARCODE %d,%d,\"%s\",%d,%d,%d,%d,%d,\"%s\"\r\n",
                x, y, type, height, humanReadable, rotation, narrow, wide, content));
    }

    /**
     * 打印点阵图，widthBytes 为每行字节数（8 点一个字节）
     */
    public void printBitmap(int x, int y, int widthBytes, int height, int mode, byte[] data) {
        // Header, image bytes and CR LF go out as three writes. The header ends on a comma so the
        // bytes follow it directly. The results of these writes are not returned.
        sendcommand(String.format("BITMAP %d,%d,%d,%d,%d,", x, y, widthBytes, height, mode));
        if (data != null) {
            sendcommand(data);
        }
        sendcommand("\r\n");
    }

    /**
     * 打印缓存中的标签；指令没能写到打印机（如蓝牙已断开）时返回 false
     */
    public boolean printlabel(int quantity, int copies) {
        return sendcommand(String.format("PRINT %d,%d\r\n", quantity, copies));
    }

    /**
     * 发送一条指令，中文按 GBK 编码；写入失败时返回 false
     */
    public boolean sendcommand(String message) {
        try {
            // GBK gives Chinese text its two-byte codes. If that charset is unsupported, the
            // platform default encoding is used instead.
            return sendcommand(message.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            return sendcommand(message.getBytes());
        }
    }

    public boolean sendcommand(byte[] message) {
        try {
            outStream.write(message);
            outStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 断开与打印机的连接
     */
    public void close() {
        try {
            btSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
