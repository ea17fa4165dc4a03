/*
 * Collects reverse stock-in codes against one ferry delivery order and turns them into a waybill.
 * initData reads the plate code and creates the presenter. initViews installs the scan listener
 * and asks the presenter for the order by plate. The success callback stores tmsDeliveryOrderId
 * and data, which scan, delete, confirm and print all read afterwards. Until that load succeeds,
 * the id is 0 and data is null. Confirm leads to a dialog whose second button asks the presenter
 * to print.
 */
package com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods;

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
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class FerryTransScanREGoodsActivity extends SPBaseActivity implements FerryTransScanREGoodsContract.View {
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.et_scan)
    ForceFocusEditText scanEdit;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.ll_list_view)
    LinearLayout llListView;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_warehouse_name)
    TextView tvWarehouseName;
    @Bind(R.id.tv_plate_no)
    TextView tvPlateNo;
    @Bind(R.id.tv_scanned_package_num)
    TextView tvScannedPackageNum;
    @Bind(R.id.tv_scanned_supplier_num)
    TextView tvScannedSupplierNum;
    @Bind(R.id.rl_scan_view)
    RelativeLayout rlScanView;

    /**
     * Created in initData because initViews calls it, and every later user action goes through it.
     */
    private FerryTransScanREGoodsContract.Presenter mPresenter;
    private FerryTransScanREGoodsListAdapter mAdapter;
    /**
     * Stays 0 until onRefreshListViewDataSuccess stores the server's order id, so a scan before
     * the first load sends id 0.
     */
    private long tmsDeliveryOrderId;
    /**
     * Holds the code passed under "ORDER_NO" by the plate-scan screen; it is used only as the
     * lookup key for getListViewData.
     */
    private String plateNo;
    /**
     * The last loaded model; the duplicate check, the confirm guard and the success summary all
     * read this copy, not fresh server data.
     */
    private FerryTransScanREGoodsResultDO.Model data;

    @Override
    protected void initData() {
        plateNo = getIntent().getStringExtra("ORDER_NO");
        mPresenter = new FerryTransScanREGoodsContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_ferry_trans_scan_regoods);
    }

    @Override
    protected void initViews() {
        actionBar.setText("摆渡交接");
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String qrCode) {
                // The code is parsed first, and the result is used only when the status is 0 and
                // the raw text also starts with "QPP104*".
                REGoodsCheckCodeDO regoodsCheckCodeDO = QRCodeUtil.parseRegoodsCheckCode(qrCode);

                if (regoodsCheckCodeDO.getResultStatus() == 0 && qrCode.startsWith("QPP104*")){
                    // 是逆向入库码
                    boolean isExist = false;
                    if (data != null && data.getTmsDeliveryOrderPackageDisplayDTOS() != null) {
                        for (FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS deliveryDTO : data.getTmsDeliveryOrderPackageDisplayDTOS()) {
                            // Listed packages carry an "RS"-prefixed number, and the first three
                            // characters are dropped before comparing. For example, "RSx789"
                            // becomes "789", which matches a scanned code whose raw content is
                            // "789".
                            if (deliveryDTO != null && deliveryDTO.getOuterOrderPackageNo() != null && deliveryDTO.getOuterOrderPackageNo().startsWith("RS") && deliveryDTO.getOuterOrderPackageNo().substring(3).equals(regoodsCheckCodeDO.getRawContent())) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if (isExist) {
                        ToastUtils.show("该逆向入库码已存在列表中");
                    } else {
                        // 扫描成功
                        mPresenter.scan(tmsDeliveryOrderId, DataValidator.convertStringToLong(regoodsCheckCodeDO.getRawContent()));
                    }
                }else {
                    // 不是逆向入库码
                    ToastUtils.show("请扫描正确的逆向入库码");
                    return;
                }
            }
        });

        // One span in a vertical staggered grid lays rows out as a single column.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new FerryTransScanREGoodsListAdapter(this);
        listView.setAdapter(mAdapter);
        // Loading starts only after the adapter is attached, because the success callback writes
        // into mAdapter and the header views.
        mPresenter.getListViewData(plateNo);
    }

    @Override
    public void onRefreshListViewDataSuccess(FerryTransScanREGoodsResultDO.Model resultDO) {
        if (resultDO != null) {
            tmsDeliveryOrderId = resultDO.getDeliveryOrderId();
            data = resultDO;

            // Each label keeps its prefix in its hint, and the value is appended to it. For
            // example, hint "Area: " plus region "North" shows "Area: North". Repeated loads do
            // not stack values, because the hint never changes.
            tvArea.setText(tvArea.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getRegionName()));
            tvWarehouseName.setText(tvWarehouseName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getOriginPlaceName()));
            tvPlateNo.setText(tvPlateNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getPlateNo()));

            tvScannedPackageNum.setText(tvScannedPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getScanPackageNum()));
            tvScannedSupplierNum.setText(tvScannedSupplierNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getScanSupplierNum()));
        }

        // With a null or empty package list, the scan prompt panel is shown and the list is
        // hidden; the adapter keeps its previous rows but they are not visible.
        if (resultDO != null && resultDO.getTmsDeliveryOrderPackageDisplayDTOS() != null && resultDO.getTmsDeliveryOrderPackageDisplayDTOS().size() > 0) {
            rlScanView.setVisibility(View.GONE);
            llListView.setVisibility(View.VISIBLE);

            mAdapter.setData(resultDO.getTmsDeliveryOrderPackageDisplayDTOS());
        } else {
            rlScanView.setVisibility(View.VISIBLE);
            llListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetListViewDataFail(String msg, boolean isLoadData) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));

        // When isLoadData is true, the failed call is treated as fatal and the screen closes;
        // otherwise only the toast appears.
        if (isLoadData) {
            finish();
        }
    }

    /**
     * Only packages numbered with the "RS" prefix can be deleted. After confirmation, the same
     * three-character cut used by the duplicate check gives the long id sent to the presenter.
     */
    public void delete(final FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS item) {

        if (item.getOuterOrderPackageNo() != null && item.getOuterOrderPackageNo().startsWith("RS")) {
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            // The second button confirms; the first only dismisses the dialog.
            twoBtnDialog.showDialogWithCustomView("确认删除逆向入库码：" + item.getOuterOrderPackageNo() + "？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View view) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View view) {
                    twoBtnDialog.dismiss();

                    mPresenter.delete(tmsDeliveryOrderId, DataValidator.convertStringToLong(item.getOuterOrderPackageNo().substring(3)));
                }
            });
        } else {
            ToastUtils.show("包裹码无效");
        }
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String resultStr) {
                scanEdit.setText(resultStr);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key except back is consumed here, so only back falls through to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // Confirming needs at least one listed package in the cached data; otherwise a toast is
        // shown and no dialog opens.
        if (data != null && data.getTmsDeliveryOrderPackageDisplayDTOS() != null && data.getTmsDeliveryOrderPackageDisplayDTOS().size() > 0) {
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            twoBtnDialog.showDialogWithCustomView("确认生成运单？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View view) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View view) {
                    twoBtnDialog.dismiss();

                    // The order id and the plate id both come from the last successful load.
                    mPresenter.confirm(tmsDeliveryOrderId, data.getPlateId());
                }
            });
        } else {
            ToastUtils.show("没有数据可以生成运单");
        }
    }

    @Override
    public void onConfirmSuccess(long deliveryOrderId, final String deliveryOrderNo) {
        ToastUtils.show("生成运单成功");

        // The summary stays empty when data is null, and the dialog still opens with just its
        // title and buttons.
        String str = "";
        if (data != null) {
            str += "区域：" + DataValidator.emptyStringConverter(data.getRegionName()) + "\n";
            str += "仓库：" + DataValidator.emptyStringConverter(data.getOriginPlaceName()) + "\n";
            str += "运单号：" + DataValidator.emptyStringConverter(deliveryOrderNo) + "\n";
            str += "车牌号：" + DataValidator.emptyStringConverter(data.getPlateNo()) + "\n";
            // The counts come from the cached model, so they show what the last load returned, not
            // anything counted since.
            str += "已扫包裹数：" + DataValidator.nagetiveIntConverter(data.getScanPackageNum()) + "\n";
            str += "已扫供应商：" + DataValidator.nagetiveIntConverter(data.getScanSupplierNum()) + "\n";
        }

        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("生成运单成功", "关闭", "打印批次码", str, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View view) {
                twoBtnDialog.dismiss();
                // Closing the summary also ends the screen, since the order has become a waybill.
                finish();
            }

            @Override
            public void btnTwoClick(View view) {
                // Printing uses the stored tmsDeliveryOrderId and leaves the dialog open, so the
                // batch code can be printed again.
                mPresenter.print(tmsDeliveryOrderId);
            }
        });
    }

    @Override
    public void onConfirmFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }


    /**
     * Same flow as onQrCodeIbClicked: the scanner result is written into scanEdit for the listener
     * set up in initViews.
     */
    @OnClick(R.id.btn_scan)
    public void onBtnScanClicked() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String resultStr) {
                scanEdit.setText(resultStr);
            }
        });
    }
}
