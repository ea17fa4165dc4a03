/*
 * Lists packages held in the warehouse for inventory counting, filtered by a time range and by an
 * inventory status: 2 for the uninventoried tab and 3 for the inventoried tab. Scanned codes
 * arrive through the scan field's listener. The camera button only writes its result into that
 * field. onScanSuccess sorts a code and asks the presenter for package data. The presenter answers
 * through the View callbacks. Package data either ends at once or opens a confirm dialog that
 * calls confirmInventory, and both success paths call onRefresh. onRefresh reloads page 1 and the
 * inventoried count. The time range, inventoryStatus, pageIndex and the data list the adapter
 * renders are shared by all these paths.
 */
package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryListResultDO;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryPackageDataResultDO;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.ChooseDayTimeRangeDialog;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类描述：留仓件盘点
 */
public class KeepWarehousePartInventoryScanActivity extends SPBaseActivity implements KeepWarehousePartInventoryScanContract.View, SpringView.OnFreshListener {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;
    @Bind(R.id.tv_time_range)
    TextView tvTimeRange;
    @Bind(R.id.btn_uninventory)
    Button btnUninventory;
    @Bind(R.id.btn_already_inventory)
    Button btnAlreadyInventory;
    @Bind(R.id.btn_choose_time_range)
    Button btnChooseTimeRange;
    @Bind(R.id.list_view)
    RecyclerView listView;
    @Bind(R.id.spring_view)
    SpringView springView;
    @Bind(R.id.btn_scan_qrcode)
    Button btnScanQrcode;


    private KeepWarehousePartInventoryScanContract.Presenter mPresenter;
    private KeepWarehousePartInventoryScanAdapter myAdapter;
    /**
     * The single list instance handed to the adapter in initViews. It is only cleared and appended
     * in place, so the adapter always renders this same object.
     */
    private List<KeepWarehousePartInventoryListResultDO.Model.Record> data;
    /**
     * Epoch milliseconds. Zero means unset, and getSearchTime turns it into a null query
     * parameter.
     */
    private long searchTimeStart = 0;//查询起始时间
    private long searchTimeEnd = 0;//查询结束时间
    /**
     * Sent with every list query and compared against the status echoed back in onGetListSuccess.
     * The two tab buttons set it to 2 or 3.
     */
    private int inventoryStatus = 2;
    /**
     * Next page to request on load-more. Set to 2 after each successful refresh, because it is
     * reset to 1 and then incremented.
     */
    private int pageIndex = 1;


    @Override
    protected void initData() {
        super.initData();
        data = new ArrayList<>();
        mPresenter = new KeepWarehousePartInventoryScanContract.Presenter(this, this);
        myAdapter = new KeepWarehousePartInventoryScanAdapter(this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_keep_warehouse_part_inventory_scan);
    }

    @Override
    protected void initViews() {
        // Prefixes the title with the user's warehouse name only when user info and its data
        // exist; otherwise the plain title is shown.
        if (UserUtil.getInstance().info != null && UserUtil.getInstance().info.getData() != null) {
            actionBar.setText(((UserInfo.Data) UserUtil.getInstance().info.getData()).userWarehouseName + "-留仓件盘点");
        } else {
            actionBar.setText("留仓件盘点");
        }
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanSuccess(code);
            }
        });
        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        springView.setListener(this);
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(myAdapter);
        myAdapter.setData(data);
        // The range must be set before the first onRefresh, so that the initial query is not sent
        // with null times.
        setSearchTime();
        onRefresh();
    }

    /**
     * Start is now minus one calendar day. Calendar handles month edges, e.g. 1 March 10:00
     * becomes the last day of February at 10:00. End is now, passed through
     * DateTimeUtil.convertTimeBeforeDawn.
     */
    private void setSearchTime() {
        searchTimeStart = System.currentTimeMillis();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(searchTimeStart);
        startCalendar.add(Calendar.DAY_OF_MONTH, -1);
        searchTimeStart = startCalendar.getTimeInMillis();
        searchTimeEnd = System.currentTimeMillis();
        searchTimeEnd = DateTimeUtil.convertTimeBeforeDawn(searchTimeEnd);
        // The label is rebuilt from the view's hint each time rather than from its current text,
        // so repeated updates do not pile up.
        tvTimeRange.setText(tvTimeRange.getHint().toString()
                + DateTimeUtil.ConvertLongToDateTime(searchTimeStart, "yyyy-MM-dd HH:mm:ss") +
                "至" + DateTimeUtil.ConvertLongToDateTime(searchTimeEnd, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Always asks for page 1 with size 10 and also reloads the inventoried count. pageIndex is
     * left alone here and reset when the list response arrives.
     */
    @Override
    public void onRefresh() {
        mPresenter.getList(true, 1, 10, getSearchTime(searchTimeStart), getSearchTime(searchTimeEnd), inventoryStatus);
        mPresenter.getInventoryNum(getSearchTime(searchTimeStart), getSearchTime(searchTimeEnd));
    }

    @Override
    public void onLoadmore() {
        // Uses the page counter kept by onGetListSuccess. After a refresh it is 2, so the first
        // load-more asks for page 2, the next for page 3.
        mPresenter.getList(false, pageIndex, 10, getSearchTime(searchTimeStart), getSearchTime(searchTimeEnd), inventoryStatus);
    }

    /**
     * Returns null for zero or negative values, so an unset bound is sent as null rather than as a
     * 1970 date.
     */
    private String getSearchTime(long searchTime) {
        String time = null;
        if (searchTime > 0) {
            time = DateTimeUtil.ConvertLongToDateTime(searchTime, "yyyy-MM-dd HH:mm:ss");
        }
        return time;
    }

    /**
     * Result status 1 is rejected with a toast. Status 2 accepts only a "QPP04*" code or a code
     * that passes validateTTXPackageCode. Any other status uses the parsed ship code.
     */
    public void onScanSuccess(String code) {
        ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(code);
        if (1 == shipCodeDO.getResultStatus()) {
            ToastUtils.show(mContext, "请扫描正确的包裹码/发货码");
            SimpleTipUtil.playFailTip();
        } else if (2 == shipCodeDO.getResultStatus()) {
            if (code.startsWith("QPP04*")) {
                SimpleTipUtil.playSuccessTip();
                // The six-character "QPP04*" prefix is cut off, e.g. "QPP04*ABC" sends "ABC" with
                // package type 2.
                mPresenter.getPackageData(code.substring(6), 2);
            } else if (QRCodeUtil.validateTTXPackageCode(code)) {
                SimpleTipUtil.playSuccessTip();
                mPresenter.getTTXExpressGoodsInfoByCode(code);
            } else {
                SimpleTipUtil.playFailTip();
                ToastUtils.show(mContext, "请扫描正确的包裹码/发货码");
            }
        } else {
            SimpleTipUtil.playSuccessTip();
            // Codes starting with "QPP102*" or "102" are requested as package type 1, and codes
            // starting with "QPP07*" or "07" as type 2. Both send the parsed ship code, not the
            // raw scan.
            if (code.startsWith("QPP102*") || code.startsWith("102")) {
                mPresenter.getPackageData(shipCodeDO.getShipCode(), 1);
            } else if (code.startsWith("QPP07*") || code.startsWith("07")) {
                mPresenter.getPackageData(shipCodeDO.getShipCode(), 2);
            }
        }
    }

    /**
     * State 2 means the package counts as inventoried, so the list is refreshed at once. Any other
     * state needs the user to confirm.
     */
    @Override
    public void onGetPackageDataSuccess(KeepWarehousePartInventoryPackageDataResultDO.Model resultDO, int packageType) {
        if (2 == resultDO.getInventoriedState()) {
            ToastUtils.show("包裹盘点成功");
            onRefresh();//刷新列表
        } else {
            showConfirmDialog(resultDO, packageType);
        }
    }

    /**
     * The message adds a line for states -1, 1 and 3. Any other state shows only the package line.
     * The result of confirming comes back through onConfirmInventorySuccess or
     * onConfirmInventoryFail.
     */
    private void showConfirmDialog(KeepWarehousePartInventoryPackageDataResultDO.Model resultDO, int packageType) {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        String msg = "包裹" + resultDO.getPackageNo() + "\n";
        switch (resultDO.getInventoriedState()) {

            case -1:
                msg += "本仓已清除，是否确认盘点？";
                break;
            case 1:
                msg += "本仓未收货，是否确认盘点？";
                break;
            case 3:
                msg += "本仓已发货，是否确认盘点？";
                break;
        }
        twoBtnDialog.showDialogWithCustomView(msg, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                mPresenter.confirmInventory(resultDO, packageType);
            }
        });
    }

    /**
     * A failed package lookup reuses the same one-button error dialog as a failed confirmation.
     */
    @Override
    public void onGetPackageDataFail(String msg) {
        onConfirmInventoryFail(msg);
    }

    @Override
    public void onConfirmInventorySuccess(String packageNo) {
        ToastUtils.show(packageNo + "盘点成功");
        onRefresh();
    }

    @Override
    public void onConfirmInventoryFail(String msg) {
        OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(msg), false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
            }
        });
    }

    /**
     * Responses for a status other than the one now selected are dropped. For example, after
     * switching from tab 2 to tab 3 while a status-2 page is in flight, that late page is ignored.
     * The spring view's loading state is ended either way.
     */
    @Override
    public void onGetListSuccess(boolean isFresh, List<KeepWarehousePartInventoryListResultDO.Model.Record> resultDO, int quaryInventoryStatus) {
        springView.onFinishFreshAndLoad();
        if (inventoryStatus == quaryInventoryStatus) {
            // On refresh the counter goes to 1 and then 2. On load-more it just advances by one,
            // even if the page came back empty.
            if (isFresh) {
                pageIndex = 1;
                data.clear();
            }
            pageIndex++;
            data.addAll(resultDO);
            // Passes the status to the adapter alongside the rows it describes.
            myAdapter.setInventoryStatus(inventoryStatus);
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed refresh empties the list. A failed load-more keeps the rows and pageIndex, so the
     * next load-more asks for the same page again.
     */
    @Override
    public void onGetListFail(boolean isFresh, String msg) {
        springView.onFinishFreshAndLoad();
        if (isFresh) {
            pageIndex = 1;
            data.clear();
        }
        myAdapter.notifyDataSetChanged();
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onGetInventoryNumSuccess(Integer inventoryNum) {
        // Shows the button's hint followed by the count in parentheses, e.g. hint plus "(5)".
        // Using the hint keeps the label from growing on each refresh.
        btnAlreadyInventory.setText(btnAlreadyInventory.getHint().toString() + "(" + inventoryNum + ")");
    }

    @Override
    public void onGetInventoryNumFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Swaps the highlight between the two tab buttons, selects status 2 and reloads from page 1.
     */
    @OnClick(R.id.btn_uninventory)
    public void onBtnUninventoryClicked() {
        btnUninventory.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bn_green));
        btnAlreadyInventory.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bn_gray));
        inventoryStatus = 2;
        onRefresh();
    }

    /**
     * Mirror of the uninventoried tab: highlights this button, selects status 3 and reloads.
     */
    @OnClick(R.id.btn_already_inventory)
    public void onBtnAlreadyInventoryClicked() {
        btnUninventory.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bn_gray));
        btnAlreadyInventory.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bn_green));
        inventoryStatus = 3;
        onRefresh();
    }

    @OnClick(R.id.btn_choose_time_range)
    public void onBtnChooseTimeRangeClicked() {
        // Zero bounds are replaced with the current time so the dialog always opens with real
        // values. A confirmed choice rebuilds the label the same way setSearchTime does, reloads,
        // then closes the dialog.
        final ChooseDayTimeRangeDialog dialog = new ChooseDayTimeRangeDialog(mActivity, 0);
        if (searchTimeStart == 0) {
            searchTimeStart = System.currentTimeMillis();
        }
        if (searchTimeEnd == 0) {
            searchTimeEnd = System.currentTimeMillis();
        }
        dialog
                .setStartTime(searchTimeStart)
                .setEndTime(searchTimeEnd)
                .showDialog(true, new ChooseDayTimeRangeDialog.OnDayTimeRangeChooseListener() {
                    @Override
                    public void onDayTimeChoosed(long startTime, long endTime) {
                        searchTimeStart = startTime;
                        searchTimeEnd = endTime;
                        tvTimeRange.setText(tvTimeRange.getHint().toString()
                                + DateTimeUtil.ConvertLongToDateTime(searchTimeStart, "yyyy-MM-dd HH:mm:ss") +
                                "至" + DateTimeUtil.ConvertLongToDateTime(searchTimeEnd, "yyyy-MM-dd HH:mm:ss"));
                        onRefresh();
                        dialog.dismiss();
                    }
                });

    }

    @OnClick(R.id.btn_scan_qrcode)
    public void onBtnScanQrcodeClicked() {
        // The camera result is only written into the scan field. What happens next is up to that
        // field.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                scanEdit.setText(result);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //除返回键外的按键都在此消费掉，返回键交给父类处理
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
