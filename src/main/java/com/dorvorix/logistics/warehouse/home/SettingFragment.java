/*
 * Settings screen for the warehouse app, built with AndroidAnnotations so that the view fields are
 * bound and the click methods wired before init runs. It shows the current user and version,
 * checks for app updates through PgyUpdateManager, logs out, switches the backend host, picks a
 * bonded Bluetooth printer, clears cached data, and exposes label-print and QR-scan test actions.
 * The host choice and printer address are persisted in the "config" SharedPreferences file, and
 * the host choice is also written into the static Config fields. Update, printing and scanning all
 * finish in callbacks, so each action starts a progress indicator or dialog that its callback
 * later closes.
 */
package com.dorvorix.logistics.warehouse.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseFragment;
import com.dorvorix.logistics.warehouse.config.Config;
import com.dorvorix.logistics.warehouse.home.model.BlueToothDeviceDO;
import com.dorvorix.logistics.warehouse.login.LoginActivity;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.util.ACache;
import com.dorvorix.logistics.warehouse.util.ActivityManager;
import com.dorvorix.logistics.warehouse.util.CommonUtil;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.RunModeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintCenterWareHouseReturnGoodsTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintCollectPackageInstoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintExpressTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintTestTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintTransDeliveryOrderTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.CenterWareHouseReturnGoodsTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.CollectPackageInstoreTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PackingExpressTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.TransDeliveryOrderTagDataHolder;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;
import com.dorvorix.print.bluetoothutils.PrinterBluetoothManager;
import com.dorvorix.print.common.PrintorBlueToothInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_setting)
public class SettingFragment extends BaseFragment {

    @ViewById(R.id.action_bar)
    TextView title;
    @ViewById(R.id.name)
    TextView name;
    @ViewById(R.id.version)
    TextView version;
    /**
     * These four test buttons are made visible only in init, and only when RunModeUtil.RUN_MODE is
     * 0; otherwise they keep whatever visibility the layout gives them.
     */
    @ViewById(R.id.btn_print_test)
    Button btnPrintTest;
    @ViewById(R.id.change_host_btn)
    Button changeHostBtn;
    @ViewById(R.id.scan_qrcode_btn)
    Button scanQrcodeBtn;
    @ViewById(R.id.url_test_btn)
    Button urlTestBtn;
    @ViewById(R.id.action_bar_left_btn)
    Button leftBtn;

    /**
     * Runs once after view binding. It fills the title, user name and version, then adjusts
     * visibility for the run mode.
     */
    @AfterViews
    void init(){
        title.setText("设置");
        leftBtn.setVisibility(View.GONE);

        // The chain through UserUtil's info and its data can hit a null before the user has logged
        // in or after a logout; the catch turns that case into placeholder text instead of a
        // crash.
        try{
            name.setText(((UserInfo.Data)UserUtil.getInstance().info.getData()).userName);
        }catch (NullPointerException e){
            name.setText("名字为空");
        }

        version.setText("Version "+ UserUtil.getVersionName(getActivity()));

        // In run mode 0 the four test buttons appear and the version label is hidden, even though
        // it was just filled in.
        if(0 == RunModeUtil.RUN_MODE){
            btnPrintTest.setVisibility(View.VISIBLE);
            changeHostBtn.setVisibility(View.VISIBLE);
            scanQrcodeBtn.setVisibility(View.VISIBLE);
            urlTestBtn.setVisibility(View.VISIBLE);
            version.setVisibility(View.GONE);
        }
    }
    /**
     * Shows a progress indicator, then registers an update listener; each callback path closes the
     * indicator before doing anything else.
     */
    @Click({R.id.update})
    void update(){
        progressShow("正在检查更新...");
        // The string resource passed here is the app's file provider authority, which the update
        // library uses when it hands files to other apps.
        PgyUpdateManager.register(getActivity(), getResources().getString(R.string.BUILD_FILE_PROVIDER), new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(final String result) {
                // 将新版本信息封装到AppBean中
                progressDismiss();
                // Builds an AppBean from the raw result string, giving access to the remote
                // version code, version name, release note and download URL.
                final AppBean appBean = getAppBeanFromString(result);
                String tempVersionName = "";
                int tempVersionCode = 0;
                // If the local version lookup throws, the code stays 0 and the name stays empty.
                // Any remote code above 0 then counts as newer, so the user is offered the update.
                try {
                    tempVersionName = CommonUtil.getVersionName(getActivity());
                    tempVersionCode = CommonUtil.getVersionCode(getActivity());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Only a strictly higher remote code triggers the dialog. For example, a local
                // code of 12 against a remote "12" shows the up-to-date toast, while a remote "13"
                // opens the update dialog.
                if(tempVersionCode >= DataValidator.convertStringToInteger(appBean.getVersionCode())){
                    ToastUtils.show(SettingFragment.this.getActivity(),"当前已经是最新版本");
                }else{
                    // The callback can arrive after the fragment has left its activity or while
                    // that activity is finishing; building a Dialog then would fail, so the offer
                    // is silently dropped.
                    if(getActivity() == null || getActivity().isFinishing()){
                        return;
                    }
                    final Dialog dialog = new Dialog(getActivity(),R.style.ProgressHUD);
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_express,null);
                    TextView title = (TextView)view.findViewById(R.id.title);
                    TextView message = (TextView)view.findViewById(R.id.message);
                    // A scrolling movement method lets a long release note scroll inside the
                    // fixed-size message view.
                    message.setMovementMethod(ScrollingMovementMethod.getInstance());
                    Button positiveBtn = (Button)view.findViewById(R.id.positive_btn);
                    Button negativeBtn = (Button)view.findViewById(R.id.negative_btn);
                    title.setText("更新");
                    String msg = "当前版本："+tempVersionName+"\n"
                            + "最新版本："+appBean.getVersionName()+"\n"+"更新内容：\n"+appBean.getReleaseNote();
                    message.setText(msg);

                    positiveBtn.setText("更新");
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepting the update logs out, closes every tracked activity and
                            // reopens the login screen with the download flag and URL. That screen
                            // is expected to perform the download.
                            UserUtil.getInstance().logout();
                            ActivityManager.getActivityManager(getActivity()).exit();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("download_update",true);
                            intent.putExtra("download_url",appBean.getDownloadURL());
                            startActivity(intent);

                            dialog.dismiss();
                        }
                    });
                    // In run mode 1 the cancel button is hidden. Together with the non-cancelable
                    // settings below, updating is then the only way to leave the dialog.
                    if(1 == RunModeUtil.RUN_MODE){
                        negativeBtn.setVisibility(View.GONE);
                    }else{
                        negativeBtn.setVisibility(View.VISIBLE);
                        negativeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }

                    dialog.setContentView(view);
                    // Back-key and outside-touch dismissal are disabled, so the dialog closes only
                    // through its buttons.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                }
            }

            @Override
            public void onNoUpdateAvailable() {
                // No newer build reported: close the progress indicator and show the up-to-date
                // toast.
                progressDismiss();
                ToastUtils.show(SettingFragment.this.getActivity(),"当前已经是最新版本");
            }
        });
    }
    @Click({R.id.logout_btn})
    void logoutBtnClick(){
        logout();
    }

    /**
     * Clears the session first, then finishes the host activity and starts the login screen.
     * getActivity is still valid here because finish only schedules teardown.
     */
    private void logout(){
        UserUtil.getInstance().logout();
        getActivity().finish();
        startActivity(new Intent(getActivity(),LoginActivity.class));
    }
    /**
     * The test button prints only the transport delivery order tag. The other print*Test methods
     * build sample data for the remaining tag types in the same way.
     */
    @Click(R.id.btn_print_test)
    void printTest() {
        printTransDeliveryOrderTagTest();
    }


    /**
     * Fills an express packing tag holder with fixed sample values and prints it on a background
     * task. The progress indicator is closed from onPrintDone or onFail.
     */
    private void printExpressTagTest(){
        progressShow();
        final PackingExpressTagDataHolder expressTagDataHolder = new PackingExpressTagDataHolder();

        expressTagDataHolder.setBarCodeContent("071911385");
        expressTagDataHolder.setCarrierCustName("专线");
        expressTagDataHolder.setCityName("福建-三名-小榄");
        expressTagDataHolder.setCustomerName("福建省三名市容县张三汽车维修服务有限公司");
        expressTagDataHolder.setCustomerPhone("13800000001");
        expressTagDataHolder.setDispatcherName("福建三名合伙人");
        expressTagDataHolder.setDispatcherPhone("13800000002");
        expressTagDataHolder.setInspection(true);
        expressTagDataHolder.setDispatchMethod("配送上门");
        expressTagDataHolder.setNailBox(true);
        expressTagDataHolder.setNoProblemTag(true);
        expressTagDataHolder.setOQC(true);
        expressTagDataHolder.setOrderNo("O343235");
        expressTagDataHolder.setPackageNo("O9856742_2");
        expressTagDataHolder.setPartsNum(100);
        expressTagDataHolder.setReceiveAddress("福建省三名市容县容城镇派出所99号");
        expressTagDataHolder.setReceivePointName("A3-小榄");
        expressTagDataHolder.setReceiverName("张三");
        expressTagDataHolder.setWareHouseName("福建第二仓库");
        expressTagDataHolder.setOfflineOrder(true);
        expressTagDataHolder.setShowRocketTag(true);
        expressTagDataHolder.setCityType(1);
        // The listener closes the progress indicator from onPrintDone and onFail; onSuccess leaves
        // it to onPrintDone.
        PrintExpressTagAsyncTask printExpressTagAsyncTask = new PrintExpressTagAsyncTask(getActivity(), new BlueToothPrintListener() {
            @Override
            public void onPrintDone() {
                progressDismiss();
            }

            @Override
            public void onSuccess(BlueToothPrintResultEnum blueToothPrintResultEnum) {
            }

            @Override
            public void onFail(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                progressDismiss();
            }
        });
        printExpressTagAsyncTask.execute(expressTagDataHolder);
    }
    /**
     * Prints the built-in test tag, whose task takes a string argument rather than a data holder.
     */
    private void printREGoodsCheckTagTest(){
        progressShow();
        PrintTestTagAsyncTask printTestTagAsyncTask = new PrintTestTagAsyncTask(getActivity(), new BlueToothPrintListener() {
            @Override
            public void onPrintDone() {
                progressDismiss();
            }

            @Override
            public void onSuccess(BlueToothPrintResultEnum blueToothPrintResultEnum) {
            }

            @Override
            public void onFail(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                progressDismiss();
            }
        });
        printTestTagAsyncTask.execute("");
    }
    /**
     * Sample return-goods tag with a package, order and return number plus supplier details,
     * printed the same way as the express test.
     */
    private void printCenterWareHouseReturnGoodsTagTest(){
        progressShow();
        CenterWareHouseReturnGoodsTagDataHolder centerWareHouseReturnGoodsTagDataHolder = new CenterWareHouseReturnGoodsTagDataHolder();
        centerWareHouseReturnGoodsTagDataHolder.setPackageNo("BTL_001709395");
        centerWareHouseReturnGoodsTagDataHolder.setSupplierPhone("13800000003");
        centerWareHouseReturnGoodsTagDataHolder.setSupplierName("天戟ERP供应商");
        centerWareHouseReturnGoodsTagDataHolder.setOrderNo("HF_1000339");
        centerWareHouseReturnGoodsTagDataHolder.setReturnNo("HF_1000339_1");
        PrintCenterWareHouseReturnGoodsTagAsyncTask printCenterWareHouseReturnGoodsTagAsyncTask = new PrintCenterWareHouseReturnGoodsTagAsyncTask(getActivity(), new BlueToothPrintListener() {
            @Override
            public void onPrintDone() {
                progressDismiss();
            }

            @Override
            public void onSuccess(BlueToothPrintResultEnum blueToothPrintResultEnum) {
            }

            @Override
            public void onFail(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                progressDismiss();
            }
        });
        printCenterWareHouseReturnGoodsTagAsyncTask.execute(centerWareHouseReturnGoodsTagDataHolder);
    }
    /**
     * Sample collect-package in-store tag. Here all three listener callbacks close the indicator,
     * so any outcome ends the spinner.
     */
    private void printCollectPackageInstoreTagTest(){
        progressShow();
        CollectPackageInstoreTagDataHolder collectPackageInstoreTagDataHolder = new CollectPackageInstoreTagDataHolder();
        collectPackageInstoreTagDataHolder.setWarehouse("杭州杭州");
        collectPackageInstoreTagDataHolder.setLocation("萝岗萝岗萝岗");
        collectPackageInstoreTagDataHolder.setDispatcher("广州巴配达");
        collectPackageInstoreTagDataHolder.setType("箱号");
        collectPackageInstoreTagDataHolder.setMobile("13800000004");
        collectPackageInstoreTagDataHolder.setCode("2019012200634");
        PrintCollectPackageInstoreTagAsyncTask printCollectPackageInstoreTagAsyncTask = new PrintCollectPackageInstoreTagAsyncTask(getActivity(), new BlueToothPrintListener() {
            @Override
            public void onPrintDone() {
                progressDismiss();
            }

            @Override
            public void onSuccess(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                progressDismiss();
            }

            @Override
            public void onFail(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                progressDismiss();
            }
        });
        printCollectPackageInstoreTagAsyncTask.execute(collectPackageInstoreTagDataHolder);
    }
    /**
     * Builds a transport delivery order tag with a fixed order number and the current time as
     * yyyy-MM-dd HH:mm:ss, then prints it asynchronously.
     */
    private void printTransDeliveryOrderTagTest(){
        progressShow();
        TransDeliveryOrderTagDataHolder transDeliveryOrderTagDataHolder = new TransDeliveryOrderTagDataHolder();
        transDeliveryOrderTagDataHolder.setDeliveryOrderNo("TDO1_20190123_1234");
        transDeliveryOrderTagDataHolder.setDeliveryTime(DateTimeUtil.ConvertLongToDateTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
        transDeliveryOrderTagDataHolder.setDriver("李四");
        transDeliveryOrderTagDataHolder.setPackageNum(16);
        transDeliveryOrderTagDataHolder.setPlateNo("粤A 12345");
        PrintTransDeliveryOrderTagAsyncTask printTransDeliveryOrderTagAsyncTask = new PrintTransDeliveryOrderTagAsyncTask(getActivity(), new BlueToothPrintListener() {
            @Override
            public void onPrintDone() {
                progressDismiss();
            }

            @Override
            public void onSuccess(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                progressDismiss();
            }

            @Override
            public void onFail(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                progressDismiss();
            }
        });
        printTransDeliveryOrderTagAsyncTask.execute(transDeliveryOrderTagDataHolder);
    }
    /**
     * Offers every entry of Config.HOST_MAP in a single-choice list and applies the chosen host
     * immediately.
     */
    @Click(R.id.change_host_btn)
    void changeHostUrl(){
        SharedPreferences sp = getActivity().getSharedPreferences("config",Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择服务器地址");
        // Two parallel arrays are filled in one pass over the map, so index i holds both the
        // display name and the URL of the same entry.
        final String[] hostNameArray = new String[Config.HOST_MAP.size()];
        final String[] hostUrlArray = new String[Config.HOST_MAP.size()];
        int i=0;
        for (Map.Entry<String,String> entry : Config.HOST_MAP.entrySet()) {
            hostNameArray[i] = entry.getKey();
            hostUrlArray[i] = entry.getValue();
            i++;
        }
        // The saved host_index preselects a row. It points to the right host only if HOST_MAP
        // iterates in the same order on every run, because the index is stored and the key is not.
        builder.setSingleChoiceItems(hostNameArray, sp.getInt("host_index",0), new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes the choice into the static Config fields, which take effect at
                        // once, and also to preferences. commit writes synchronously, so the
                        // values are on disk before the dialog closes.
                        Config.HOST = hostUrlArray[which];
                        Config.HOST_NAME = hostNameArray[which];
                        SharedPreferences sp = getActivity().getSharedPreferences("config",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("host", Config.HOST);
                        editor.putString("host_name", Config.HOST_NAME);
                        editor.putInt("host_index", which);
                        editor.commit();
                        // Refreshes the version label, whose text comes from
                        // UserUtil.getVersionName, after the host has changed.
                        version.setText("Version "+ UserUtil.getVersionName(getActivity()));
                        dialog.dismiss();
                    }
                }
        );
        builder.show();

    }
    /**
     * Lets the user choose a printer from devices already bonded to the phone; pairing a new
     * device is not handled here.
     */
    @Click(R.id.change_printor_btn)
    void changePrintor(){
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();

        // A null default adapter means the device has no Bluetooth hardware, so there is nothing
        // to list.
        if (mAdapter == null) {
            //该手机不支持蓝牙
            ToastUtils.show("该手机不支持蓝牙");
            return;
        }
        // If BT is not on, request that it be enabled.
        if (!mAdapter.isEnabled()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    getActivity().startActivity(enabler);
                }
            });
            return;
        }
        SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        // The saved address, or null if none was saved, is used only to mark the current printer
        // in the list.
        final String selectedBlueToothAddress = sp.getString("blueToothAddress", null);

        Set<BluetoothDevice> cs = mAdapter.getBondedDevices();
        showSelectPrintorDialog(cs,selectedBlueToothAddress);

    }

    /**
     * Converts each bonded device into a list item wrapping a PrintorBlueToothInfo and shows the
     * items in a one-button dialog. An empty set yields an empty list.
     */
    private void showSelectPrintorDialog(Set<BluetoothDevice> cs, String selectedBlueToothAddress) {
        View dialogContent = getActivity().getLayoutInflater().inflate(R.layout.item_select_bluetooth_device,null);
        ListView lvBlueToothDevice = (ListView) dialogContent.findViewById(R.id.lv_bluetooth_device);
        List<BlueToothDeviceDO> blueToothDeviceList = new ArrayList<>();
        // The adapter holds the same list object that the loop below fills, so items added after
        // its construction still appear once it is attached.
        BlueToothDeviceAdapter adapter = new BlueToothDeviceAdapter(blueToothDeviceList);
        if(cs.size()>0){
            Iterator<BluetoothDevice> iterator = cs.iterator();
            while(iterator.hasNext()){
                BluetoothDevice device = iterator.next();
                BlueToothDeviceDO blueToothDeviceDO = new BlueToothDeviceDO();
                PrintorBlueToothInfo blueToothInfo = new PrintorBlueToothInfo();
                // Each info gets a random id from 0 to 9999; ids are not checked against each
                // other, so two devices can share one.
                blueToothInfo.setId(new Random().nextInt(10000));
                blueToothInfo.setBlueToothAddress(device.getAddress());
                blueToothInfo.setBlueToothName(device.getName());
                // The type stored is the device's major Bluetooth class, such as imaging or phone,
                // not the exact device class.
                blueToothInfo.setBlueToothType(device.getBluetoothClass().getMajorDeviceClass());
                blueToothDeviceDO.setBlueToothInfo(blueToothInfo);
                // An item is preselected only when its address equals the saved one; with no saved
                // address nothing is marked.
                if(device.getAddress() != null && device.getAddress().equals(selectedBlueToothAddress)){
                    blueToothDeviceDO.setSelected(true);
                }
                blueToothDeviceList.add(blueToothDeviceDO);
            }
        }
        lvBlueToothDevice.setAdapter(adapter);

        final OneBtnDialog oneBtnDialog = new OneBtnDialog(getActivity());
        // The custom view is shown in the dialog, and its single close button just dismisses it;
        // picking a row does not close it.
        oneBtnDialog.showDialogWithCustomView("选择打印机", "关闭", dialogContent, true, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View view) {
                oneBtnDialog.dismiss();
            }
        });
    }

    /**
     * List adapter over BlueToothDeviceDO items that keeps exactly one row selected after a click
     * and saves that choice as the active printer.
     */
    class BlueToothDeviceAdapter extends BaseAdapter{
        private List<BlueToothDeviceDO> blueToothDeviceList;

        public BlueToothDeviceAdapter(List<BlueToothDeviceDO> blueToothDeviceList) {
            this.blueToothDeviceList = blueToothDeviceList;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the ListView shows no rows instead of throwing.
            return blueToothDeviceList==null ? 0 : blueToothDeviceList.size();
        }

        @Override
        public BlueToothDeviceDO getItem(int position) {
            return blueToothDeviceList==null ? null : blueToothDeviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh row on every call and ignores convertView. This is simple but costs one
         * inflation per visible row on each refresh.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_select_print_device,null);
            TextView tvBlueToothDeviceName = (TextView) view.findViewById(R.id.tv_bluetooth_device_name);
            TextView tvSelectStatus = (TextView) view.findViewById(R.id.tv_select_status);

            final BlueToothDeviceDO blueToothDeviceDO = getItem(position);
            if(blueToothDeviceDO!=null && blueToothDeviceDO.getBlueToothInfo()!=null){
                tvBlueToothDeviceName.setText(DataValidator.emptyStringConverter(blueToothDeviceDO.getBlueToothInfo().getBlueToothName()));
                // The selected state of the status view drives its look through the layout's
                // state-based resources, reflecting the item's selected flag.
                tvSelectStatus.setSelected(blueToothDeviceDO.isSelected());
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click installs this device as the printer used by
                    // PrinterBluetoothManager for this session and saves its address, so
                    // changePrintor can mark it again later.
                    PrintorBlueToothInfo printorBlueToothInfo = blueToothDeviceDO.getBlueToothInfo();
                    if(printorBlueToothInfo!=null){
                        SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        PrinterBluetoothManager.setBlueToothInfoInstance(printorBlueToothInfo);
                        editor.putString("blueToothAddress", printorBlueToothInfo == null ? null : printorBlueToothInfo.getBlueToothAddress());
                        editor.commit();
                    }
                    // Every flag is cleared before the clicked one is set, which keeps at most one
                    // row selected. With three devices and the second clicked, the flags become
                    // false, true, false.
                    for(BlueToothDeviceDO tempDeviceDO : blueToothDeviceList){
                        if(tempDeviceDO != null){
                            tempDeviceDO.setSelected(false);
                        }
                    }
                    blueToothDeviceDO.setSelected(true);
                    // Redraws all rows so the old selection mark disappears and the new one shows.
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }
    private int count = 0;
    private int timeoutCount = 0;

    /**
     * Opens the QR scanner and shows the decoded content in a toast.
     */
    @Click(R.id.scan_qrcode_btn)
    void scanQrCode(){
        ScanQRCodeUtils.startScanCode(getActivity(), new OnScanFinishListener() {
            @Override
            public void onScanResult(String resultData) {
                ToastUtils.show(resultData);
            }
        });
    }
    /**
     * Empties the app cache directory, resets the saved login autocomplete data, and reports the
     * result with a toast.
     */
    @Click(R.id.clear_cache_btn)
    void clearCacheBtnClick(){
        try {

            File cacheFile = MyApplication.getAppContext().getCacheDir();
            // Only direct children are deleted. File.delete fails on non-empty directories, so
            // subfolders that still hold files stay in place.
            if(cacheFile!=null && cacheFile.exists() && cacheFile.isDirectory()){
                // listFiles returns null if the directory cannot be read; the loop then throws,
                // and the catch reports failure.
                for(File tempFile : cacheFile.listFiles()){
                    if(tempFile != null){
                        tempFile.delete();
                    }
                }
            }
            ACache mCache = ACache.get(getActivity());
            // The autocomplete entries are reset to an empty list or map only when they already
            // exist, so a cache without them is left as it is.
            if(mCache.getAsObject("AUTOCOMPLETENAME") != null){
                mCache.put("AUTOCOMPLETENAME", new ArrayList());
            }
            if(mCache.getAsObject("AUTOCOMPLETEPWD") != null){
                mCache.put("AUTOCOMPLETEPWD", new HashMap());
            }
            ToastUtils.show("清除成功");
        }catch (Exception e){
            ToastUtils.show("清除失败");
        }

    }
}
