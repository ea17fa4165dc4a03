/*
 * Runs a warehouse screen that sends packages of one batch out one after another, driven by codes
 * that arrive in scanEdit from a hardware scanner, the camera button or the launching intent. Each
 * code is sorted by QRCodeUtil's parse status and its prefix, then sent to the presenter. The
 * presenter answers through the ScanPackageContract.View callbacks, which fill the labels, store
 * packageEntity and, after a confirm, reset the screen and refresh the waiting count.
 * packageEntity, plateData, theNextCode and isShowingErrorDialog are shared between the scan
 * listener, the dialogs and these callbacks. The order in which they are set and cleared decides
 * whether a scan confirms, loads or is ignored.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package.result_do.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.express.scan.data.ConfirmExpressCollectPackage;
import com.dorvorix.logistics.warehouse.express.scan.data.HZExpressGoodsConfirmExpress;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

/**
 * Description: Express scan package Activity
 */
public class ScanPackageActivity extends SPBaseActivity implements ScanPackageContract.View{

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;
    @Bind(R.id.tv_express_location)
    TextView tvExpressLocation;
    @Bind(R.id.tv_receive_point)
    TextView tvReceivePoint;
    @Bind(R.id.tv_plate)
    TextView tvPlate;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_package_no)
    TextView tvPackageNo;
    @Bind(R.id.tv_parts_num)
    TextView tvPartsNum;
    @Bind(R.id.tv_wait_express_package_num)
    TextView tvWaitExpressPackageNum;
    @Bind(R.id.btn_refresh_package_num)
    ImageButton btnRefreshPackageNum;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_scan)
    Button btnScan;

    /**
     * Built in initData, before initViews, which already calls it.
     */
    private ScanPackageContract.Presenter mPresenter;
    private String plateNo;
    private String plateId;
    private long batchId;
    /**
     * Null means nothing is loaded and confirm shows an error. Any non-null value makes the next
     * scan confirm this package first.
     */
    private PackageInfoResultDO packageEntity;
    /**
     * Set only when the batch position request succeeds. The "WD" scan branch needs its first
     * batch city.
     */
    private LocationInfoWithPlateResultDO.Model plateData;
    /**
     * A scan held back while the current package is confirmed, then replayed by onConfirmSuccess.
     */
    private String theNextCode;
    /**
     * While true, scanned codes and the camera button are ignored. Only the error dialog's button
     * sets it back to false.
     */
    private boolean isShowingErrorDialog = false;

    @Override
    protected void initData() {
        // The extras are read as the launcher names them: "PACKAGE_NO" becomes plateId and
        // "ORDER_NO" becomes plateNo. A missing "ID" leaves batchId at 0.
        plateId = getIntent().getStringExtra("PACKAGE_NO");
        plateNo = getIntent().getStringExtra("ORDER_NO");
        batchId = getIntent().getLongExtra("ID", 0);
        mPresenter = new ScanPackageContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_multi_batch_express_scan_package);
    }

    @Override
    protected void initViews() {
        // 初始化标题栏
        actionBar.setText("连续扫描发货");
        actionBarRightBtn.setText("重置");
        actionBarRightBtn.setVisibility(View.VISIBLE);

        // 监听扫码
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener(){
            @Override
            public void scanSuccess(String code) {
                // A scan arriving while an error dialog is open is dropped, not queued.
                if(!isShowingErrorDialog){
                    // 如果有数据提交，将暂存数据，onConfirmSuccess()后再扫描包裹号
                    if(packageEntity != null){
                        // Holding the code and confirming without a dialog means one scan both
                        // ships the shown package and starts the next. onConfirmSuccess replays
                        // theNextCode.
                        theNextCode = code;
                        confirm(true);
                        return;
                    }
                    ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(code);
                    // Status 0 means the code already parsed as a shipping code, so it goes
                    // straight to the package lookup with no extra request.
                    if(shipCodeDO.getResultStatus() == 0){
                        // 运单码解析成功
                        SimpleTipUtil.playSuccessTip();
                        onTranslateTTXCodeSuccess(shipCodeDO);
                    }else if(2 == shipCodeDO.getResultStatus()){
                        // Status 2 codes are sorted in this fixed order, and the first match wins.
                        // For example "20123" is numeric, but it matches "20" first and is treated
                        // as a collect package number, never a location.
                        if(QRCodeUtil.validateTTXPackageCode(code)){
                            SimpleTipUtil.playSuccessTip();
                            // 转换TTX码
                            mPresenter.translateTTXCode(code);
                        }else if(code.startsWith("WD")){
                            // 扫描到库位单号
                            if(plateData != null && plateData.getBatchCityList() != null
                                    && plateData.getBatchCityList().size() > 0 && plateData.getBatchCityList().get(0) != null){
                                // A "WD" code is shipped immediately as a single package under
                                // express type 3, using the first city of the loaded batch.
                                HZExpressGoodsConfirmExpress confirmExpressDO = new HZExpressGoodsConfirmExpress();
                                confirmExpressDO.batchId = batchId;
                                HZExpressGoodsConfirmExpress.OrderPackageDeliveryVo packageDeliveryVo = confirmExpressDO.getNewOrderPackageDeliveryVo();
                                packageDeliveryVo.packageNo = code;
                                packageDeliveryVo.cityId = plateData.getBatchCityList().get(0).getCityId();
                                confirmExpressDO.orderPackageDeliveryVo.add(packageDeliveryVo);
                                showLogisticsDialogOrDirectConfirm(confirmExpressDO, 3, true);
                            }else{
                                ToastUtils.show("没有可用的仓位，请先扫描仓位码");
                            }
                        }else if(code.startsWith("20")){
                            // 扫描到了集货单号
                            SimpleTipUtil.playSuccessTip();
                            mPresenter.scanCollectPackageNo(code, batchId);
                        }else if(code.startsWith("v")){
                            // 读取到仓位码，作为结果返回
                            SimpleTipUtil.playSuccessTip();
                            // A "v" code ends the screen and hands the code back to the caller
                            // under "DATA".
                            Intent intent1 = new Intent();
                            intent1.putExtra("DATA", code);
                            setResult(RESULT_OK, intent1);
                            finish();
                        }else if(DataValidator.isNumeric(code)){
                            SimpleTipUtil.playSuccessTip();
                            // Numeric codes that passed the earlier prefix checks are sent to the
                            // presenter as a location to add to this batch.
                            mPresenter.addLocation(batchId, code);
                        }else{
                            // 如果都不是
                            SimpleTipUtil.playFailTip();
                            ToastUtils.show("请扫描正确的码");
                        }
                    }else{
                        // 无法识别的码
                        SimpleTipUtil.playFailTip();
                        ToastUtils.show("请扫描正确的码");
                    }
                }
            }
        });

        // 获取集货单上待发货包裹数目
        mPresenter.getLocationInfoWithPlate(plateId, false);
    }

    /**
     * 判断扫码后马上跳入Activity的情况: once the batch's positions have loaded (or failed to), the
     * code from the caller goes once through the same scan handling as a live scan.
     */
    private void scanCodeFromCaller(){
        // The extra is removed before it is used, so the later count refreshes after confirms or
        // the refresh button do not replay it.
        String code = getIntent().getStringExtra("DATA");
        if(code != null){
            getIntent().removeExtra("DATA");
            // Setting the text hands the code to the same scan listener as a live scan.
            scanEdit.setText(code);
        }
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked(){
        // 重置界面
        packageEntity = null;
        tvExpressLocation.setText("");
        tvReceivePoint.setText("");
        tvPlate.setText("");
        tvOrderNo.setText("");
        tvPackageNo.setText("");
        tvPartsNum.setText("");
    }

    @OnClick(R.id.btn_refresh_package_num)
    public void onBtnRefreshPackageNumClicked(){
        // 获取集货单上待发货包裹数目
        mPresenter.getLocationInfoWithPlate(plateId, true);
    }

// 包裹信息展示开始
    @Override
    public void onGetLocationInfoWithPlateSuccess(LocationInfoWithPlateResultDO.Model resultDO) {
        // Each label's hint is used as its prefix, with the value appended, so repeated updates do
        // not stack text.
        plateData = resultDO;
        tvWaitExpressPackageNum.setText(tvWaitExpressPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(plateData.getPackageNumber()));
        // The caller's code is replayed only after this request ends, success or failure, so a
        // "WD" code from the caller can see plateData when the request succeeded.
        scanCodeFromCaller();
    }

    @Override
    public void onGetLocationInfoWithPlateFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        // The failure toast does not block the replay. A replayed "WD" code will then find no
        // plateData and show the missing position message.
        scanCodeFromCaller();
    }

    @Override
    public void onScanPackageNoSuccess(PackageInfoResultDO resultDO) {
        // The package is kept even when orderMap is null. In that case the labels stay blank, but
        // confirm can still submit it.
        packageEntity = resultDO;
        if(packageEntity.getModel().orderMap != null){
            tvExpressLocation.setText(tvExpressLocation.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getModel().orderMap.cityName));
            tvReceivePoint.setText(tvReceivePoint.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getModel().orderMap.receivePointName));
            tvPlate.setText(tvPlate.getHint().toString() + DataValidator.emptyStringConverter(plateNo));
            // Express type 2 marks a collect package. Its order number row is hidden, and confirm
            // builds a collect package request for it.
            if(2 == packageEntity.getExpressType()){
                tvOrderNo.setVisibility(View.GONE);
            }else{
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderNo.setText(tvOrderNo.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getModel().orderMap.orderNo));
            }
            tvPackageNo.setText(tvPackageNo.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.getModel().packageNo));
            tvPartsNum.setText(tvPartsNum.getHint().toString() + DataValidator.nagetiveIntConverter(packageEntity.getModel().partsNum));
        }
    }

    @Override
    public void onScanPackageNoFail(String msg) {
        showErrorDialog(msg);
    }

    @Override
    public void onScanCollectPackageNoSuccess(PackageInfoResultDO resultDO) {
        // Collect package results share the same display path and feed the same packageEntity.
        onScanPackageNoSuccess(resultDO);
    }

    @Override
    public void onScanCollectPackageNoFail(String msg) {
        showErrorDialog(msg);
    }

    @Override
    public void onTranslateTTXCodeSuccess(ShipCodeDO shipCodeDO) {
        // 成功的回调：根据运单码获取包裹信息
        mPresenter.scanPackageNo(shipCodeDO.getShipCode(), batchId, shipCodeDO.getCodeType());
    }

    @Override
    public void onTranslateTTXCodeFail(String msg) {
        // 失败的回调
        showErrorDialog(msg);
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked(){
        confirm(false);
    }

    /**
     * directConfirm true skips the logistics dialog. The scan listener uses it to ship the current
     * package as soon as the next code arrives.
     */
    private void confirm(boolean directConfirm){
        if(packageEntity == null){
            showErrorDialog("没有数据可以提交");
        }else{
            if(2 == packageEntity.getExpressType()){
                // 集货包裹发货
                ConfirmExpressCollectPackage confirmExpressCollectPackage = mPresenter.createCollectPackageConfirmExpress(packageEntity);
                if(confirmExpressCollectPackage == null){
                    showErrorDialog("生成物流信息失败");
                }else{
                    // batchId is set after the presenter builds the request, so it always reflects
                    // this screen's batch and not anything the builder filled in.
                    confirmExpressCollectPackage.batchId = batchId;
                    showCollectPackageLogisticsDialogOrDirectConfirm(confirmExpressCollectPackage, directConfirm);
                }
            }else{
                HZExpressGoodsConfirmExpress confirmExpress = mPresenter.createHzExpressGoodsConfirmExpress(packageEntity);
                if(confirmExpress == null){
                    showErrorDialog("生成物流信息失败");
                }else{
                    confirmExpress.batchId = batchId;
                    showLogisticsDialogOrDirectConfirm(confirmExpress, packageEntity.getExpressType(), directConfirm);
                }
            }
        }
    }

    private void showLogisticsDialogOrDirectConfirm(final HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress, final int expressType, boolean directConfirm){
        if(directConfirm){
            // Without the dialog, expressNo becomes the current epoch milliseconds as a decimal
            // string and the phone becomes "1", so both fields are non-empty.
            hzExpressGoodsConfirmExpress.deliveryExpressDTO.expressNo = System.currentTimeMillis() + "";
            hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone = DataValidator.emptyStringConverter("1");
            mPresenter.confirm(hzExpressGoodsConfirmExpress, expressType, false);
        }else{
            // The dialog path fills the request only when the user presses submit. Cancel
            // dismisses the dialog without sending anything, and packageEntity stays loaded.
            final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
            View contentView = getLayoutInflater().inflate(R.layout.dialog_express_logistics_info, null);
            TextView carrierCustTv = (TextView) contentView.findViewById(R.id.carrier_cust_tv);
            final EditText logisticsNoEt = (EditText) contentView.findViewById(R.id.logistics_no_et);
            final EditText logisticsMobileEt = (EditText) contentView.findViewById(R.id.logistics_mobile_et);
            final EditText remarkEt = (EditText) contentView.findViewById(R.id.remark_et);
            Button positiveBtn = (Button) contentView.findViewById(R.id.positive_btn);
            Button negativeBtn = (Button) contentView.findViewById(R.id.negative_btn);

            carrierCustTv.setText(carrierCustTv.getHint().toString() + DataValidator.emptyStringConverter(hzExpressGoodsConfirmExpress.deliveryExpressDTO.companyName));
            logisticsMobileEt.setText(DataValidator.emptyStringConverter(hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone));
            positiveBtn.setText("提交");
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank logistics number falls back to the same timestamp string as the
                    // direct path.
                    if(!DataValidator.emptyStringValidate(logisticsNoEt.getText().toString())){
                        hzExpressGoodsConfirmExpress.deliveryExpressDTO.expressNo = DataValidator.emptyStringConverter(logisticsNoEt.getText().toString());
                    }else{
                        hzExpressGoodsConfirmExpress.deliveryExpressDTO.expressNo = System.currentTimeMillis() + "";
                    }
                    // The phone is the only required field. When it is blank, the field shows an
                    // error, nothing is sent and the dialog stays open.
                    if(!DataValidator.emptyStringValidate(logisticsMobileEt.getText().toString())){
                        hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone = DataValidator.emptyStringConverter(logisticsMobileEt.getText().toString());
                        hzExpressGoodsConfirmExpress.deliveryExpressDTO.memo = DataValidator.emptyStringConverter(remarkEt.getText().toString());
                        // The request goes out before the dialog is dismissed. The result arrives
                        // later through onConfirmSuccess or onConfirmFail.
                        mPresenter.confirm(hzExpressGoodsConfirmExpress, expressType, true);
                        dialog.dismiss();
                    }else{
                        logisticsMobileEt.setError("请填写联系电话");
                    }
                }
            });
            negativeBtn.setText("取消");
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    /**
     * Mirrors showLogisticsDialogOrDirectConfirm for collect packages. The remark field is hidden
     * and no memo is set, and the DTO is reached through getters and setters.
     */
    private void showCollectPackageLogisticsDialogOrDirectConfirm(final ConfirmExpressCollectPackage confirmExpressCollectPackage, boolean directConfirm){
        if(directConfirm){
            confirmExpressCollectPackage.getDeliveryExpressDTO().setExpressNo(System.currentTimeMillis() + "");
            confirmExpressCollectPackage.getDeliveryExpressDTO().setContactPhone(DataValidator.emptyStringConverter("1"));
            mPresenter.confirmCollectPackage(confirmExpressCollectPackage, false);
        }else{
            final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
            View contentView = getLayoutInflater().inflate(R.layout.dialog_express_logistics_info, null);
            TextView carrierCustTv = (TextView) contentView.findViewById(R.id.carrier_cust_tv);
            final EditText logisticsNoEt = (EditText) contentView.findViewById(R.id.logistics_no_et);
            final EditText logisticsMobileEt = (EditText) contentView.findViewById(R.id.logistics_mobile_et);
            final EditText remarkEt = (EditText) contentView.findViewById(R.id.remark_et);
            Button positiveBtn = (Button) contentView.findViewById(R.id.positive_btn);
            Button negativeBtn = (Button) contentView.findViewById(R.id.negative_btn);

            remarkEt.setVisibility(View.GONE);

            carrierCustTv.setText(carrierCustTv.getHint().toString() + DataValidator.emptyStringConverter(confirmExpressCollectPackage.getDeliveryExpressDTO().getCompanyName()));
            logisticsMobileEt.setText(DataValidator.emptyStringConverter(confirmExpressCollectPackage.getDeliveryExpressDTO().getContactPhone()));
            positiveBtn.setText("提交");
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!DataValidator.emptyStringValidate(logisticsNoEt.getText().toString())){
                        confirmExpressCollectPackage.getDeliveryExpressDTO().setExpressNo(DataValidator.emptyStringConverter(logisticsNoEt.getText().toString()));
                    }else{
                        confirmExpressCollectPackage.getDeliveryExpressDTO().setExpressNo(System.currentTimeMillis() + "");
                    }
                    if(!DataValidator.emptyStringValidate(logisticsMobileEt.getText().toString())){
                        confirmExpressCollectPackage.getDeliveryExpressDTO().setContactPhone(DataValidator.emptyStringConverter(logisticsMobileEt.getText().toString()));
                        mPresenter.confirmCollectPackage(confirmExpressCollectPackage, true);
                        dialog.dismiss();
                    }else{
                        logisticsMobileEt.setError("请填写联系电话");
                    }
                }
            });
            negativeBtn.setText("取消");
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    @Override
    public void onConfirmSuccess(boolean exitActivity, String msg) {
        // 成功后
        if(msg != null){
            ToastUtils.show(DataValidator.emptyStringConverter(msg));
        }else{
            ToastUtils.show("发货成功");
        }
        // The reset runs before the stored code is replayed. Otherwise packageEntity would still
        // be set, and the replayed scan would trigger another confirm.
        onActionBarRightBtnClicked();
        if(exitActivity){
            // When the activity exits, any held theNextCode is dropped with it.
            finish();
        }else{
            if(theNextCode != null){
                // theNextCode is cleared before setText, because setText can run the scan listener
                // at once and may store a new code there.
                String nextCode = theNextCode;
                theNextCode = null;
                scanEdit.setText(nextCode);
            }
            // 获取集货单上待发货包裹数目
            mPresenter.getLocationInfoWithPlate(plateId, false);
        }
    }

    @Override
    public void onConfirmFail(String msg) {
        showErrorDialog(msg);
    }

    @OnClick(R.id.btn_scan)
    public void onBtnScanClicked(){
        if(!isShowingErrorDialog){
            ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
                @Override
                public void onScanResult(String result) {
                    // The camera result goes through scanEdit, so it follows the same rules as a
                    // hardware scan.
                    scanEdit.setText(result);
                }
            });
        }

    }

    private void showErrorDialog(String msg){
        // The flag is raised before the dialog is shown. Scans arriving meanwhile are ignored
        // until the dialog's only button lowers it again.
        isShowingErrorDialog = true;
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(msg), false,
                new OneBtnDialog.OnBtnOneClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        isShowingErrorDialog = false;
                        oneBtnDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 除返回键外的按键都在此消费
        if (keyCode != KeyEvent.KEYCODE_BACK){
            // Returning true consumes every key except back, so none of them reaches the default
            // activity key handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
