/*
 * Shows one transfer delivery order, lets the user scan return-goods check codes against it, and
 * confirms the handover. `initData` reads the order id from the intent and creates the presenter.
 * `initViews` installs the scan handler and the list, then asks the presenter for the order. The
 * presenter answers through `onRefreshListViewDataSuccess`, which stores the server-side order id
 * and the package list. Later scans, deletes and the confirm step all read that id and list.
 * Rejected codes come back through `onException` for the user to decide, and a successful confirm
 * ends in a closing dialog that finishes the screen.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods.result_do.TakeOverTransConfirmResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class TakeOverTransScanREGoodsActivity extends SPBaseActivity implements TakeOverTransScanREGoodsContract.View {
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.et_scan)
    ForceFocusEditText scanEdit;
    @Bind(R.id.listView)
    RecyclerView listView;
    private TakeOverTransScanREGoodsContract.Presenter mPresenter;
    private TakeOverTransScanREGoodsListAdapter mAdapter;
    /**
     * Order id passed in by the caller. It is only used to load the order.
     */
    private long deliveryOrderId;
    /**
     * Server-side order id taken from the loaded result. It stays 0 until the first successful
     * load, and scan, delete and confirm all send it.
     */
    private long tmsDeliveryOrderId;
    /**
     * Latest loaded order. It is null until the first load and drives both the duplicate check and
     * the dialog texts.
     */
    private FerryTransScanREGoodsResultDO.Model data;


    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_warehouse_name)
    TextView tvWarehouseName;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_delivery_order_no)
    TextView tvDeliveryOrderNo;
    @Bind(R.id.tv_plate_no)
    TextView tvPlateNo;
    @Bind(R.id.tv_scanned_package_num)
    TextView tvScannedPackageNum;
    @Bind(R.id.tv_take_over_package_num)
    TextView tvTakeOverPackageNum;
    @Bind(R.id.tv_scanned_supplier_num)
    TextView tvScannedSupplierNum;
    @Bind(R.id.tv_take_over_supplier_num)
    TextView tvTakeOverSupplierNum;
    @Bind(R.id.rl_scan_view)
    RelativeLayout rlScanView;
    @Bind(R.id.ll_list_view)
    LinearLayout llListView;

    /**
     * 从intent获取数据
     */
    @Override
    protected void initData() {
        // A missing "ID" extra yields 0, and that 0 is then requested from the presenter.
        deliveryOrderId = getIntent().getLongExtra("ID", 0);
        mPresenter = new TakeOverTransScanREGoodsContract.Presenter(this, this);
    }

    /**
     * 设置布局
     */
    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_take_over_trans_scan_regoods);
    }

    /**
     * 显示常规的页面
     */
    @Override
    protected void initViews() {
        actionBar.setText("中转交接");

        // 设置条码监听
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String rawContent) {
                // Both conditions are required: the parser must report status 0 and the raw text
                // must start with "QPP104*". Otherwise the user is told to scan a valid code.
                REGoodsCheckCodeDO proParseResult = QRCodeUtil.parseRegoodsCheckCode(rawContent);
                if (proParseResult.getResultStatus() == 0 && rawContent.startsWith("QPP104*")) {
                    boolean isDuplicate = false;
                    if (data != null && data.getTmsDeliveryOrderPackageDisplayDTOS() != null) {
                        for (FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS item : data.getTmsDeliveryOrderPackageDisplayDTOS()) {
                            String packageNo;
                            // Only list entries whose package number starts with "RS" take part.
                            // Their first three characters are dropped before comparing; for
                            // example, a 10-character number is compared by its last 7 characters.
                            if (item != null && item.getOuterOrderPackageNo() != null && item.getOuterOrderPackageNo().startsWith("RS")) {
                                packageNo = item.getOuterOrderPackageNo().substring(3);
                                if (packageNo.equals(proParseResult.getRawContent())) {
                                    isDuplicate = true;
                                    break;
                                }
                            }
                        }
                    }
                    // A code already in the list is rejected locally, without a server call.
                    if (isDuplicate) {
                        ToastUtils.show("该逆向入库码已存在列表中");
                    } else {
                        // If the order has not loaded yet, this still sends `tmsDeliveryOrderId`
                        // as 0.
                        mPresenter.validateRegoodsCodeException(tmsDeliveryOrderId, DataValidator.convertStringToLong(proParseResult.getRawContent()));
                    }
                } else {
                    ToastUtils.show("请扫描正确的逆向入库码");
                }
            }
        });

        // 设置recyclerView
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));   // 竖向
        mAdapter = new TakeOverTransScanREGoodsListAdapter(this);
        listView.setAdapter(mAdapter);

        // 获取listView数据
        mPresenter.getListViewDataById(deliveryOrderId);

    }

    /**
     * 查看运单信息成功
     * @param resultDO
     */
    @Override
    public void onRefreshListViewDataSuccess(FerryTransScanREGoodsResultDO.Model resultDO) {
        if (resultDO != null) {
            this.tmsDeliveryOrderId = resultDO.getDeliveryOrderId();
            this.data = resultDO;
            // Each label's text is its layout hint followed by the value. This means repeated
            // refreshes rebuild the text from the hint instead of appending to the previous text.
            tvArea.setText(tvArea.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getRegionName()));
            tvWarehouseName.setText(tvWarehouseName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getOriginPlaceName()));
            tvCreateTime.setText(tvCreateTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(resultDO.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            tvDeliveryOrderNo.setText(tvDeliveryOrderNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getDeliveryOrderNo()));
            tvPlateNo.setText(tvPlateNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getPlateNo()));
            tvScannedPackageNum.setText(tvScannedPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getScanPackageNum()));
            tvScannedSupplierNum.setText(tvScannedSupplierNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getScanSupplierNum()));
            // The exception count is appended raw inside the parentheses, without the converter
            // used for the main count.
            tvTakeOverPackageNum.setText(tvTakeOverPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getTakePackageNum()) + "(异常:" + resultDO.getExpPackageNum() + ")");
            tvTakeOverSupplierNum.setText(tvTakeOverSupplierNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getTakeSupplierNum()) + "(异常:" + resultDO.getExpSupplierNum() + ")");
        }
        // The list replaces the empty-scan view only when at least one package exists. A null
        // result keeps the previous `data` and `tmsDeliveryOrderId`.
        if (resultDO != null&& resultDO.getTmsDeliveryOrderPackageDisplayDTOS() != null && resultDO.getTmsDeliveryOrderPackageDisplayDTOS().size() > 0) {
            rlScanView.setVisibility(View.GONE);
            llListView.setVisibility(View.VISIBLE);
            mAdapter.setData(resultDO.getTmsDeliveryOrderPackageDisplayDTOS());
        } else {
            rlScanView.setVisibility(View.VISIBLE);
            llListView.setVisibility(View.GONE);
        }
    }

    /**
     * 扫描码不属于当前运单时，弹窗询问是否确认收货：
     * 1:取消
     * 2:确认
     */
    @Override
    public void onException(final long tmsDeliveryOrderId, final long returnId) {
        // Shows the current order's number, or "???" if no order is loaded. Choosing the second
        // button resubmits the scan with the exception flag set to true.
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        String content = "扫描到的逆向入库码不属于运单：\n";
        if (data != null) {
            content += DataValidator.emptyStringConverter(data.getDeliveryOrderNo());
        } else {
            content += "???";
        }
        content += "\n是否确认收货？";
        twoBtnDialog.showDialogWithCustomView(content, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                // Uses the parameter `tmsDeliveryOrderId`, which shadows the field, so the id the
                // presenter reported is the one sent back.
                mPresenter.scanWithExceptionStatus(tmsDeliveryOrderId, returnId, true);
            }
        });

    }

    /**
     * 出现错误时，使用toast提示
     * @param errMsg
     */
    @Override
    public void onGetListViewDataFail(String errMsg, boolean isFinished) {
        ToastUtils.show(DataValidator.emptyStringConverter(errMsg));
        // When the presenter marks the failure as final, the screen closes after the toast.
        if (isFinished) {
            finish();
        }
    }

    /**
     * 删除运单包裹
     */
    public void delete(final FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS item) {
        // Only "RS"-prefixed package numbers can be deleted. Any other entry just shows a toast.
        if (item.getOuterOrderPackageNo() != null && item.getOuterOrderPackageNo().startsWith("RS")) {
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            String content = "确认删除逆向入库码：" + item.getOuterOrderPackageNo() + "？";
            twoBtnDialog.showDialogWithCustomView(content, false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    twoBtnDialog.dismiss();
                    // Trims the same first three characters as the duplicate check, so delete
                    // sends the same number that the scan sent.
                    mPresenter.delete(tmsDeliveryOrderId, DataValidator.convertStringToLong(item.getOuterOrderPackageNo().substring(3)));
                }
            });
        } else {
            ToastUtils.show("包裹码无效");
        }
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        // The camera result is only written into the scan field, and nothing is validated in this
        // callback.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String scanResult) {
                scanEdit.setText(scanResult);
            }
        });
    }





    /**
     * 监听按键，只允许按下返回键时退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key except Back is consumed by returning true, volume keys included. Only Back
        // reaches the default handling and can leave the screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 确认到货
     */
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // Confirm needs a loaded order with at least one package. An empty or unloaded order only
        // shows a toast.
        if (data != null && data.getTmsDeliveryOrderPackageDisplayDTOS() != null && data.getTmsDeliveryOrderPackageDisplayDTOS().size() > 0) {
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            twoBtnDialog.showDialogWithCustomView("确认到货完成？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    twoBtnDialog.dismiss();
                    // Confirms with the server-side id from the last load, not the id from the
                    // intent.
                    mPresenter.confirm(tmsDeliveryOrderId);
                }
            });
        } else {
            ToastUtils.show("没有数据可以生成运单");
        }
    }

    /**
     * 确认到货成功
     * @param resultDO
     */
    @Override
    public void onConfirmSuccess(TakeOverTransConfirmResultDO.Model resultDO) {
        ToastUtils.show("收货完成！");
        // The result is set before the dialog, so the caller sees `RESULT_OK` once the dialog
        // closes the screen.
        setResult(RESULT_OK);
        // 显示弹窗
        String content = "";
        // The guard checks `data`, but the text comes from the confirm result. When `data` is null
        // the dialog body stays empty.
        if (data != null) {
            content += "区域：" + DataValidator.emptyStringConverter(resultDO.getDestinationRegionName()) + "\n";
            content += "仓库：" + DataValidator.emptyStringConverter(resultDO.getDestinationPlaceName()) + "\n";
            content += "批次号：" + DataValidator.emptyStringConverter(resultDO.getDeliveryOrderNo()) + "\n";
            content += "车辆码：" + DataValidator.emptyStringConverter(resultDO.getPlateNo()) + "\n";
            content += "中转交接完成！";
        }
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView("收货完成提醒", "关闭", content, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
                // Closing the dialog is the only path out of the screen after a successful
                // confirm.
                finish();
            }
        });

    }

    /**
     * 确认到货失败：toast提示
     * @param errMsg
     */
    @Override
    public void onConfirmFail(String errMsg) {
        // The screen stays open after a failed confirm, so the user can try again.
        ToastUtils.show(DataValidator.emptyStringConverter(errMsg));
    }

    @OnClick(R.id.btn_scan)
    public void onBtnScanClicked() {
        // Does the same as the QR button: the result only fills the scan field.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String scanResult) {
                scanEdit.setText(scanResult);
            }
        });
    }
}
