/*
 * Shows one vehicle's batch (plate, location count, package count and a list of locations) and
 * builds that batch from scanned codes. Lookup, add and delete all go through
 * CarsInfoContract.Presenter and come back in onGetLocationInfoWithPlateSuccess, which stores the
 * model in locationInfoWithPlateResultDO; later actions read the batch id and plate from that
 * field. Package codes open ScanPackageActivity with request code 0, and its result either reloads
 * with a new plate or closes this screen. While an error dialog is open, isShowingErrorDialog
 * makes scans and the scan buttons do nothing.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package.ScanPackageActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class CarsInfoActivity extends SPBaseActivity implements CarsInfoContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;
    @Bind(R.id.tv_plate)
    TextView tvPlate;
    @Bind(R.id.tv_location_num)
    TextView tvLocationNum;
    @Bind(R.id.tv_package_num)
    TextView tvPackageNum;
    @Bind(R.id.btn_refresh_plate_info)
    ImageButton btnRefreshPlateInfo;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_scan)
    Button btnScan;
    @Bind(R.id.ll_location_list)
    LinearLayout llLocationList;
    @Bind(R.id.rl_scan_image)
    RelativeLayout rlScanImage;

    /**
     * Comes from the "ID" extra and is replaced by a plate typed into the scan box or returned by
     * ScanPackageActivity; every reload sends this value.
     */
    private String plateId;

    private CarsInfoContract.Presenter mPresenter;
    private CarsInfoLocationListAdapter mAdapter;

    /**
     * Null until the first successful lookup. go2ScanPackage, onBtnConfirmClicked and the add path
     * check for that; the delete path reads it directly.
     */
    private LocationInfoWithPlateResultDO.Model locationInfoWithPlateResultDO;

    //是否正在显示错误弹窗
    private boolean isShowingErrorDialog = false;

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter as is.
        plateId = getIntent().getStringExtra("ID");

        // The activity serves as both the Activity and the View the presenter reports to.
        mPresenter = new CarsInfoContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_multi_batch_express_cars_info);
    }

    @Override
    protected void initViews() {
        actionBar.setText("车辆信息");
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String data) {
                // Input that arrives while the error dialog is up is dropped without any tone or
                // toast.
                if (isShowingErrorDialog) {
                    return;
                }
                ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(data);
                // Status 0 goes straight to package scanning; status 2 is sorted further by
                // content; any other status is rejected with the fail tone.
                if (shipCodeDO.getResultStatus() == 0) {
                    go2ScanPackage(data);
                } else if (2 == shipCodeDO.getResultStatus()) {
                    // The checks run in order, so package codes win over the numeric test:
                    // "2012345" is numeric, but it starts with "20" and so opens package scanning
                    // instead of being added as a location.
                    if (QRCodeUtil.validateTTXPackageCode(data)
                            || data.startsWith("20")
                            || data.startsWith("WD")) {
                        go2ScanPackage(data);
                    } else if (data.startsWith("v")) { //用户扫描框中手动输入了一个车牌
                        plateId = data;
                        // Passes true, so if this lookup fails the screen closes.
                        mPresenter.getLocationInfoWithPlate(true, plateId);
                    } else if (DataValidator.isNumeric(data)) {
                        // A numeric code is added as a location to the current batch, which needs
                        // a batch id from an earlier successful lookup.
                        if (locationInfoWithPlateResultDO == null) {
                            SimpleTipUtil.playFailTip();
                            ToastUtils.show("请先扫描车牌");
                            return;
                        }
                        // The success tone plays when the request is sent, before the server
                        // answers.
                        SimpleTipUtil.playSuccessTip();
                        mPresenter.addLocation(locationInfoWithPlateResultDO.getBatchId(), data);
                    } else {//无效的信息
                        SimpleTipUtil.playFailTip();
                        ToastUtils.show("请扫描正确的码");
                    }
                } else {
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描正确的码");
                }
            }
        });
        // A staggered grid with one column lays the locations out as a plain vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new CarsInfoLocationListAdapter(this);
        listView.setAdapter(mAdapter);
    }

    /**
     * Before any lookup has succeeded, this sends an empty plate and batch id 0L; plateId travels
     * as PACKAGE_NO and the scanned code as DATA.
     */
    private void go2ScanPackage(String data) {
        Intent intent = new Intent(mActivity, ScanPackageActivity.class);
        intent.putExtra("ORDER_NO", locationInfoWithPlateResultDO == null ? "" : locationInfoWithPlateResultDO.getPlateNumber());
        intent.putExtra("ID", locationInfoWithPlateResultDO == null ? 0L : locationInfoWithPlateResultDO.getBatchId());
        intent.putExtra("DATA", data);
        intent.putExtra("PACKAGE_NO", plateId);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, including coming back from
        // ScanPackageActivity, and closes the screen if the lookup fails.
        mPresenter.getLocationInfoWithPlate(true, plateId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or any other request code leaves the screen unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra("DATA") != null) {
                // A returned DATA value becomes the new plate and is reloaded; a RESULT_OK without
                // DATA closes this screen.
                plateId = data.getStringExtra("DATA");
                mPresenter.getLocationInfoWithPlate(true, plateId);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onGetLocationInfoWithPlateSuccess(LocationInfoWithPlateResultDO.Model resultDO) {
        // Visibility only switches toward the list; an empty or null list leaves both panels as
        // they were.
        if (resultDO.getBatchCityList() != null && resultDO.getBatchCityList().size() > 0) {
            llLocationList.setVisibility(View.VISIBLE);
            rlScanImage.setVisibility(View.GONE);
        }
        this.locationInfoWithPlateResultDO = resultDO;
        // Each label's hint text serves as its prefix, so the shown text is the hint followed by
        // the value.
        tvPlate.setText(tvPlate.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getPlateNumber()));
        tvLocationNum.setText(tvLocationNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getCityNumber()));
        tvPackageNum.setText(tvPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getPackageNumber()));
        mAdapter.setData(resultDO.getBatchCityList());
    }

    @Override
    public void onGetLocationInfoWithPlateFail(boolean exitActivity, String msg) {
        // With exitActivity true the message is toasted and the screen closes; otherwise the error
        // dialog opens and blocks scanning until it is dismissed.
        if (exitActivity) {
            ToastUtils.show(DataValidator.emptyStringConverter(msg));
            finish();
        } else {
            showErrorDialog(msg);
        }
    }

    @OnClick(R.id.btn_refresh_plate_info)
    public void btnRefreshPlateInfoClicked() {
        // Passes false, so a failed manual refresh shows the dialog instead of closing the screen.
        mPresenter.getLocationInfoWithPlate(false, plateId);
    }

    /**
     * 删除地点
     * @param item
     */
    public void deleteLocation(LocationInfoWithPlateResultDO.BatchCityEntity item) {
        // Called by the adapter's delete button; the server returns the whole updated model, which
        // is redrawn through the success callback.
        mPresenter.deleteLocation(locationInfoWithPlateResultDO.getBatchId(), item.getCityId());
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        if (locationInfoWithPlateResultDO == null) {
            ToastUtils.show("没有数据可供生成批次");
        } else {
            // The batch id comes from the last successful lookup, add or delete.
            mPresenter.generateBatch(locationInfoWithPlateResultDO.getBatchId());
        }
    }

    @Override
    public void onGenerateBatchSuccess(final LocationInfoWithPlateResultDO.Model resultDO) {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("批次发货成功", "关闭", "打印交接单",
                "发货批次：" + resultDO.getBatchNo() + "\n车牌码：" + resultDO.getPlateNumber() + "\n", false,
                new TwoBtnDialog.OnBtnTwoClickListener() {

                    @Override
                    public void btnOneClick(View v) {
                        setResult(RESULT_OK);
                        finish();
                        twoBtnDialog.dismiss();
                    }

                    @Override
                    public void btnTwoClick(View v) {
                        mPresenter.print(resultDO);
                    }
                });
    }

    @Override
    public void onGenerateBatchFail(String msg) {
        showErrorDialog(msg);
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        // The QR image button behaves the same as the scan button.
        onBtnScanClicked();
    }


    @OnClick(R.id.btn_scan)
    public void onBtnScanClicked() {
        if (!isShowingErrorDialog) {
            ScanQRCodeUtils.startScanCode(CarsInfoActivity.this, new OnScanFinishListener() {
                @Override
                public void onScanResult(String result) {
                    // The camera result is placed in scanEdit rather than handled here directly.
                    scanEdit.setText(result);
                }
            });
        }
    }

    private void showErrorDialog(String msg) {
        // The flag is set before the dialog shows and cleared only by the dialog's button.
        isShowingErrorDialog = true;
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(msg),
                false, new OneBtnDialog.OnBtnOneClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        isShowingErrorDialog = false;
                        oneBtnDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key reaches the base handler; every other key is consumed by returning
        // true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }else {
            return true;
        }
    }
}
