/*
 * Drives scanning parts into stock within one purchase batch and confirming each part with an
 * optional supplier. A scanned or camera code is parsed, then either translated to an id through
 * the presenter or sent straight to scanParts. A successful scan shows the part's details and
 * locks further scanning through canSearchOrScan. Confirming fetches a supplier list first, so the
 * choice dialog is built only in that callback, and it then sends the stored scanned id and the
 * part's master id to the presenter. A confirm success unlocks scanning, reloads the batch
 * counters and offers to print.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.scan_parts;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.result_do.ScanBatchNoResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.ScanPartsResultDO;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_parts.result_do.UnbelongThisBatchResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteAutoCompleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.adapter.AutoCompleteAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.Map;

public class PurchaseInstoreScanPartsActivity extends SPBaseActivity implements PurchaseInstoreScanPartsContract.View{
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;

    @Bind(R.id.tv_batch_no)
    TextView tvBatchNo ;
    @Bind(R.id.tv_discount)
    TextView tvDiscount ;
    @Bind(R.id.tv_already_instore_num)
    TextView tvAlreadyInstoreNum ;
    @Bind(R.id.tv_uninstore_num)
    TextView tvUninstoreNum ;

    @Bind(R.id.layout_detail)
    View viewDetail ;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_return_code)
    TextView tvReturnCode;
    @Bind(R.id.tv_part_name)
    TextView tvPartName;
    @Bind(R.id.tv_org_name)
    TextView tvOrgName;
    @Bind(R.id.tv_customer_location)
    TextView tvCustomerLocation;
    @Bind(R.id.tv_origin_supplier)
    TextView tvOriginSupplier;
    @Bind(R.id.tv_quality)
    TextView tvQuality;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_return_desc)
    TextView tvReturnDesc;
    @Bind(R.id.tv_service_audit_desc)
    TextView tvServiceAuditDesc;
    @Bind(R.id.tv_if_warehouse_check_pass)
    TextView tvIfWarehouseCheckPass;

    @Bind(R.id.btn_confirm_instore)
    Button btnConfirmInstore;

    /**
     * Created in initData, so every presenter call relies on initData running before any view or
     * scan callback.
     */
    private PurchaseInstoreScanPartsContract.Presenter mPresenter;
    /**
     * Comes from the intent's DATA extra and is replaced whenever the batch is reloaded after a
     * confirm; initBatchView reads it without a null check.
     */
    private ScanBatchNoResultDO.Model batchData ;
    /**
     * The last part that scanned successfully; the supplier dialog's confirm button takes the
     * master id from it.
     */
    private ScanPartsResultDO.Model data ;
    /**
     * Set by go2ScanParts, and by onTranslateREGoodsTagIdSuccess for codes resolved through
     * translateREGoodsTagId. Confirm sends whatever value is held here.
     */
    private long currentScannedId =0;
    /**
     * Gate shared by the scanner, the camera button and the dialogs: it is cleared while a part
     * waits for confirmation or the wrong-batch dialog is open, and set again on confirm success
     * or when that dialog is closed.
     */
    private boolean canSearchOrScan = true;
    /**
     * Kept so that onConfirmSuccess can reload this batch's counters by number.
     */
    private String batchNo ;

    /**
     * Kept as a field so that the refresh button and onConfirmSuccess can dismiss the supplier
     * dialog that is currently open.
     */
    private TwoBtnDialog twoBtnDialog = null;

    /**
     * Reads both intent extras that the rest of the screen depends on; a missing DATA extra leaves
     * batchData null, which initBatchView would dereference.
     */
    @Override
    protected void initData() {
        mPresenter = new PurchaseInstoreScanPartsContract.Presenter(this, this);
        batchNo = getIntent().getStringExtra("ORDER_NO");
        batchData = (ScanBatchNoResultDO.Model) getIntent().getSerializableExtra("DATA");
    }

    @Override
    protected void initContentView() {
        // The base class's setup runs before this screen's layout is set.
        super.initContentView();
        setContentView(R.layout.activity_purchase_instore_scan_parts);
    }

    @Override
    protected void initViews() {
        actionBar.setText("入库扫描");
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                if(canSearchOrScan){
                    REGoodsCheckCodeDO reGoodsCheckCodeDO = QRCodeUtil.parseRegoodsCheckCode(code);
                    // Status 2 is rejected with a tone and a toast, and status 0 is accepted; any
                    // other status produces no response at all.
                    if(2 == reGoodsCheckCodeDO.getResultStatus()){
                        SimpleTipUtil.playFailTip();
                        ToastUtils.show("请扫描正确的退换货码或逆向入库码");
                    }else if(reGoodsCheckCodeDO.getResultStatus() == 0){
                        SimpleTipUtil.playSuccessTip();
                        // code types 0 and 11 carry a tag id that has to be translated first
                        if(reGoodsCheckCodeDO.getCodeType() == 0 || 11 == reGoodsCheckCodeDO.getCodeType()){
                            mPresenter.translateREGoodsTagId(reGoodsCheckCodeDO.getRawContent());
                        }else{
                            // Every other accepted code type is already the scan content itself
                            // and goes straight to scanParts.
                            go2ScanParts(reGoodsCheckCodeDO.getRawContent());
                        }
                    }
                }else{
                    // While a part still waits for confirmation, the scan is refused rather than
                    // queued.
                    tipCannotSearchOrScan();
                }
            }
        });

        initBatchView();
    }

    /**
     * Each line is the view's hint used as a label followed by the converted value, so each of
     * these views needs a hint in the layout or getHint().toString() fails.
     */
    private void initBatchView() {
        tvBatchNo.setText(tvBatchNo.getHint().toString()+ DataValidator.emptyStringConverter(batchData.getOutBatchNo()));
        tvDiscount.setText(tvDiscount.getHint().toString()+DataValidator.nagetiveIntConverter(batchData.getDiscount()));
        tvAlreadyInstoreNum.setText(tvAlreadyInstoreNum.getHint().toString()+DataValidator.nagetiveIntConverter(batchData.getHasInbPartsNum()));
        tvUninstoreNum.setText(tvUninstoreNum.getHint().toString()+DataValidator.nagetiveIntConverter(batchData.getNotInbPartsNum()));
    }


    private void tipCannotSearchOrScan(){
        SimpleTipUtil.playFailTip();
        ToastUtils.show("请先将当前的配件操作入库！");
    }

    @Override
    public void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId) {
        // Stored before the scan request so that the confirm step sends the translated id, not the
        // raw tag content.
        currentScannedId = returnSupplierInbId;
        mPresenter.scanParts(batchData.getId(), "" + returnSupplierInbId);
    }

    @Override
    public void onTranslateREGoodsTagIdFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Does nothing when batchData is null; otherwise the raw code is also parsed as a long so that
     * confirm can send it as the scanned id.
     */
    private void go2ScanParts(String code) {
        if(batchData != null){
            currentScannedId = DataValidator.convertStringToLong(code);
            mPresenter.scanParts(batchData.getId(), code);
        }
    }

    @Override
    public void onScanPartsSuccess(ScanPartsResultDO.Model resultDO) {
        // Locks scanning at once so that a second scan cannot replace the part that is about to be
        // confirmed.
        canSearchOrScan = false;
        data = resultDO;
        viewDetail.setVisibility(View.VISIBLE);
        tvOrderNo.setText(tvOrderNo.getHint().toString()+ DataValidator.emptyStringConverter(resultDO.getOrderNo()));
        tvReturnCode.setText(tvReturnCode.getHint().toString()+DataValidator.emptyStringConverter(resultDO.getReturnCode()));
        tvPartName.setText(tvPartName.getHint().toString()+DataValidator.emptyStringConverter(resultDO.getPartsName()));
        tvOrgName.setText(tvOrgName.getHint().toString()+DataValidator.emptyStringConverter(resultDO.getOrgName()));
        tvCustomerLocation.setText(tvCustomerLocation.getHint().toString()+DataValidator.emptyStringConverter(resultDO.getOrgRegionName()));
        tvOriginSupplier.setText(tvOriginSupplier.getHint().toString()+ DataValidator.emptyStringConverter( resultDO.getOriginalSupplierName()));
        // Quality is the only line mapped through the model's own description lookup instead of
        // the plain string converter.
        tvQuality.setText(tvQuality.getHint().toString()+ScanPartsResultDO.Model.getQualityTagDesc(resultDO.getQualityTag()));
        tvCompany.setText(tvCompany.getHint().toString()+ DataValidator.emptyStringConverter(resultDO.getOutCompanyName()));
        tvReturnDesc.setText(tvReturnDesc.getHint().toString()+DataValidator.emptyStringConverter(resultDO.getApplyRemark()));
        tvServiceAuditDesc.setText(tvServiceAuditDesc.getHint().toString()+DataValidator.emptyStringConverter(resultDO.getAuditRemark()));
        tvIfWarehouseCheckPass.setText(tvIfWarehouseCheckPass.getHint().toString()+DataValidator.emptyStringConverter(resultDO.getLogisticsCheckStatus()));

    }

    @Override
    public void onScanPartsUnBelongThisBatch(UnbelongThisBatchResultDO.Model resultDO) {
        // Sell-out status 0 is shown as "yes" for whether a sales batch is generated; any other
        // value is shown as "no".
        showUnBelongThisBatchDialog(resultDO.getOutCompanyName(), (resultDO.getSellOutStatus() == 0), resultDO.getOutBatchNo());
    }

    @Override
    public void onScanPartsFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    private void showUnBelongThisBatchDialog(String belongCompany,boolean ifGenerateSalesBatch,String belongBatch){
        // Scanning stays locked until the user presses the dialog's only button, which unlocks it
        // and closes the dialog.
        canSearchOrScan = false;
               final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        String msg = "退换货码所属公司："+belongCompany+"\n"
                +"是否生成销售批次："+(ifGenerateSalesBatch? "是":"否")+"\n"
                +"所属批次：" +belongBatch+"\n";
        oneBtnDialog.showDialogWithCustomView(msg, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                canSearchOrScan = true;
                oneBtnDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked(){
        if(canSearchOrScan){
            ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
                @Override
                public void onScanResult(String result) {
                    // The camera result is only written into scanEdit; it is not parsed or sent
                    // from here.
                    scanEdit.setText(result);
                }
            });
        }else{
            tipCannotSearchOrScan();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key except back, so no other key gets default handling on this screen;
        // back falls through to the normal behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_confirm_instore)
    public void onConfirmInstoreBtnClicked(){
        // Only starts the supplier-list request; the dialog opens when
        // onRefreshSupplierListSuccess is called back.
        mPresenter.refreshSupplierList();
    }



    @Override
    public void onRefreshSupplierListSuccess(final Map<Long/** supplierId */, String /** supplierName */> resultDO) {
        twoBtnDialog = new TwoBtnDialog(mActivity);
        final long[] supplierId = {0};
        final String[] supplierName = {""};
        final boolean[] isSupplierInputLegal = {true};
        View view = getLayoutInflater().inflate(R.layout.dialog_purchase_instore_scan_parts_choose_supplier,null);
        final DeleteAutoCompleteEditText etSupplier = (DeleteAutoCompleteEditText)view.findViewById(R.id.et_supplier);
        Spinner spnSupplierList = (Spinner)view.findViewById(R.id.spn_supplier_list);

        ImageButton ibRefresh = (ImageButton)view.findViewById(R.id.ib_refresh);
        ibRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current dialog is closed before the list is fetched again, because a fresh
                // dialog is built when that request succeeds.
                twoBtnDialog.dismiss();
                mPresenter.refreshSupplierList();
            }
        });

        final ArrayList<Long> supplierIdList = new ArrayList<>();
        final ArrayList<String> supplierList = new ArrayList<>();
        // Index 0 is the "none" placeholder with id 0, so that list positions line up with
        // supplierIdList and position 0 always means no supplier.
        supplierIdList.add(0L);
        supplierList.add("不选");
        if(resultDO!=null && resultDO.size()>0){
            // Both lists follow the map's iteration order, which therefore sets the order of the
            // spinner entries.
            for (Map.Entry<Long, String> model:resultDO.entrySet()) {
                if(model!=null){
                    supplierIdList.add(model.getKey());
                    supplierList.add(model.getValue());
                }
            }
        }
        spnSupplierList.setAdapter(new SimpleSpinnerAdapter(mActivity, supplierList, true));
        spnSupplierList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isSupplierInputLegal[0] = true;
                // The lists hold size()+1 items, so positions 1 to size() are real suppliers; for
                // example a map of 3 entries gives positions 1 to 3, and 3 <= 3 passes.
                if(position>0 && resultDO!=null && resultDO.size()>=position){
                    supplierId[0] = supplierIdList.get(position);
                    supplierName[0] = supplierList.get(position);
                    // Writing the name into etSupplier also runs the text watcher below, which
                    // derives the same id and name from the exact match.
                    etSupplier.setText(supplierName[0]);
                }else if(position == 0){
                    supplierId[0] = 0;
                    supplierName[0] = "";
                    etSupplier.setText("");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        etSupplier.setAdapter(new AutoCompleteAdapter<String>(this,supplierList));
        etSupplier.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isSupplierInputLegal[0] = true;
                String supplier = etSupplier.getText().toString();
                // The text is matched against the list by exact string; with no match, indexOf
                // returns -1 and neither branch changes the current choice.
                int indexOf = supplierList.indexOf(supplier);
                if(indexOf>0 && resultDO!=null && resultDO.size()>=indexOf){
                    supplierId[0] = supplierIdList.get(indexOf);
                    supplierName[0] = supplierList.get(indexOf);
                    etSupplier.setText(supplierName[0]);
                }else if(indexOf == 0 ){
                    supplierId[0] = 0;
                    supplierName[0] = "";
                    etSupplier.setText("");
                }
                // Hides the soft keyboard once a suggestion is picked, and only when a focused
                // view with a window token exists.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm.isActive()&&getCurrentFocus()!=null){
                    if (getCurrentFocus().getWindowToken()!=null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        etSupplier.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as choosing no supplier and stays valid.
                if(TextUtils.isEmpty(s.toString())){
                    supplierId[0] = 0;
                    supplierName[0] = "";
                    isSupplierInputLegal[0] = true;
                }else if(supplierList.contains(s.toString())){
                    isSupplierInputLegal[0] = true;
                    int position = supplierList.indexOf(s.toString());
                    supplierId[0] = supplierIdList.get(position);
                    // Typing the placeholder text exactly maps to id 0 and an empty name, the same
                    // as choosing "none".
                    supplierName[0] = (position == 0)?"":supplierList.get(position);
                }else{
                    // Any partial or unknown name, for example a fragment of a supplier's name,
                    // blocks confirm until the text matches an entry or is cleared.
                    isSupplierInputLegal[0] = false;
                }
            }
        });


        twoBtnDialog.showDialogWithCustomView("选择供应商", "取消", "确认", view, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                if(!isSupplierInputLegal[0]){
                    ToastUtils.show("输入的供应商名称不正确");
                }else{
                    // The confirm button is hidden so that the part cannot be submitted twice;
                    // success and failure both make it visible again.
                    btnConfirmInstore.setVisibility(View.GONE);
                    // currentScannedId and data come from the last successful scan; the boolean
                    // tells the presenter whether a supplier was chosen.
                    mPresenter.confirm(currentScannedId,data.getMasterId(),(supplierId[0]!=0),supplierId[0],supplierName[0]);
                }
            }
        });

    }

    @Override
    public void onRefreshSupplierListFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onConfirmSuccess(final long id) {
        // Unlocks scanning and hides the part details, ready for the next scan.
        canSearchOrScan = true;
        btnConfirmInstore.setVisibility(View.VISIBLE);
        viewDetail.setVisibility(View.GONE);
        // Reloads the batch so that the stored and pending counters reflect the part just
        // confirmed; the result arrives in onScanBatchNoSuccess.
        mPresenter.scanBatchNo(batchNo);
        if(twoBtnDialog!=null  && twoBtnDialog.isShowing()){
            twoBtnDialog.dismiss();
        }
        String msg = "打印入库码";
        final TwoBtnDialog anotherTwoBtnDialog = new TwoBtnDialog(mActivity);
        anotherTwoBtnDialog.showDialogWithCustomView("入库完成", "关闭", "打印", msg, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                anotherTwoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                // Print sends the id returned by confirm and leaves the dialog open, so the user
                // can print again or close it.
                mPresenter.requestPrint(id);
            }
        });
    }

    @Override
    public void onConfirmFail(String msg) {
        // The button comes back so that the same part can be confirmed again; scanning stays
        // locked.
        btnConfirmInstore.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onScanBatchNoSuccess(ScanBatchNoResultDO.Model resultDO) {
        // Replaces the batch data held since initData, so later scans use the reloaded batch's id.
        batchData = resultDO;
        initBatchView();
    }

    @Override
    public void onScanBatchNoFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
