/*
 * Lists return batches that are either still waiting to go back to stock or already back, chosen
 * by the instoreStatus extra. Pulling the spring view or tapping find asks the presenter for a
 * page. The presenter answers through onGetListSuccess or onGetListFail, which append to the list
 * shared with the adapter and advance pageIndex. A scanned code either opens the detail screen or
 * is first turned into an id by the server, and a typed batch or return number opens the list
 * screen instead.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.scan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.ReturnSupplierInstoreDetailActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.list.ReturnSupplierInstoreListActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.scan.result_do.ReturnSupplierInstoreScanListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.StringUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货入库扫描入库
 * <p>
 * 待退货入库和已退货入库的列表
 */
public class ReturnSupplierInstoreScanActivity extends SPBaseActivity implements ReturnSupplierInstoreScanContract.View,
        SpringView.OnFreshListener{

    /**
     * Values of the instoreStatus extra and field; they are sent as-is in the list request and
     * passed on to the list screen.
     */
    public static final int INSTORE_STATUS_UNINSTORE = 0;
    public static final int INSTORE_STATUS_ALREADY_INSTORE = 1;

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;
    @Bind(R.id.spring_view)
    SpringView springView;
    @Bind(R.id.list_view)
    RecyclerView listView;
    private ReturnSupplierInstoreScanContract.Presenter mPresenter;
    /**
     * The same list instance is handed to the adapter in initViews, so results are added and
     * cleared in place and then announced with notifyDataSetChanged.
     */
    private List<ReturnSupplierInstoreScanListResultDO.Model> data;
    private ReturnSupplierInstoreScanListAdapter myAdapter;
    private int instoreStatus = INSTORE_STATUS_UNINSTORE; //入库类型，待入库还是已退仓
    /**
     * Next page number for load-more. A refresh result resets it to 0 and each onGetListSuccess
     * then adds one: a refresh fetches page 0 and leaves 1, and the first load-more fetches page 1
     * and leaves 2.
     */
    private int pageIndex = 0;

    @Override
    protected void initData() {
        super.initData();
        data = new ArrayList<>();
        mPresenter = new ReturnSupplierInstoreScanContract.Presenter(this, this);
        myAdapter = new ReturnSupplierInstoreScanListAdapter(this);
        // A missing extra falls back to the pending status, so a screen opened without extras
        // shows pending batches.
        instoreStatus = getIntent().getIntExtra("instoreStatus", INSTORE_STATUS_UNINSTORE);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_return_supplier_instore_scan);
    }

    @Override
    protected void initViews() {
        actionBar.setText(instoreStatus == INSTORE_STATUS_ALREADY_INSTORE ? "已返仓入库" : "待返仓入库");
        actionBarRightBtn.setText("已返仓");
        // The right button opens this same screen in already-returned mode, so it is hidden in
        // that mode, where it would only open another copy of the same view.
        actionBarRightBtn.setVisibility(instoreStatus == INSTORE_STATUS_ALREADY_INSTORE ? android.view.View.GONE : android.view.View.VISIBLE);
        findEt.setShowDeleteIcon(true);
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanSuccess(code);
            }
        });
        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        springView.setListener(this); //设置刷新、加载事件监听器
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(myAdapter);
        myAdapter.setData(data);

        // Loads the first page as soon as the views are ready, using whatever text the find box
        // holds.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.getList(true, 0, 10, findEt.getText().toString(), instoreStatus);
    }

    @Override
    public void onLoadmore() {
        // Load-more sends the find text as typed, without the batch or return number check that
        // the find button does.
        mPresenter.getList(false, pageIndex, 10, findEt.getText().toString(), instoreStatus);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key except back is consumed here: returning true keeps the default handling from
        // seeing it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked(){
        Intent intent = new Intent(mActivity, ReturnSupplierInstoreScanActivity.class);
        intent.putExtra("instoreStatus", ReturnSupplierInstoreScanActivity.INSTORE_STATUS_ALREADY_INSTORE);
        startActivity(intent);
    }

    @OnClick(R.id.btn_scan_qrcode)
    void onScanQRCode() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                // The camera result only fills the scan box; no lookup is started here.
                scanEdit.setText(result);
            }
        });
    }

    //扫描入库,扫到数据后直接跳到后面，不用弹框提示
    public void onScanSuccess(String originContent){
        REGoodsCheckCodeDO regoodsCheckCode = QRCodeUtil.parseRegoodsCheckCode(originContent);
        // Status 2 gives a fail tip and a toast, status 0 goes on, and any other status is ignored
        // without feedback.
        if (2 == regoodsCheckCode.getResultStatus()) { //如扫描的数据未能确定类型，震动提示
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请扫描正确的退换货码或逆向入库码");
        } else if (regoodsCheckCode.getResultStatus() == 0) {
            SimpleTipUtil.playSuccessTip();
            // Code types 0 and 11 need a server call to map the raw content to a return-inbound
            // id, answered through onTranslateREGoodsTagIdSuccess or onTranslateREGoodsTagIdFail.
            // Any other type carries the id itself, which is converted from the raw text.
            if (regoodsCheckCode.getCodeType() == 0 || 11 == regoodsCheckCode.getCodeType()){
                mPresenter.translateREGoodsTagId(regoodsCheckCode.getRawContent());
            }else{
                go2Detail(DataValidator.convertStringToLong(regoodsCheckCode.getRawContent()));
            }
        }
    }

    //输入批次号或退货号时跳到列表，否则按供应商名称查询
    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        refreshListByValidateSupplierName(true, 0, 10, instoreStatus);
    }

    /**
     * Returns false only for a batch or return number: non-empty text that starts with one of the
     * listed prefixes, is longer than two characters, and whose part after the first two
     * characters is all digits. For example, RS10023 gives false and opens the list screen, while
     * RS, RSA12 or an empty box give true and search by supplier name.
     */
    private boolean validateInputIsSupplierName(String supplierName){
        boolean validate = false;
        if (!DataValidator.emptyStringValidate(supplierName)) { //数据不为空
            if (supplierName.startsWith("RS") || supplierName.startsWith("RG")
                    ||supplierName.startsWith("E")||supplierName.startsWith("RF")
                    ||supplierName.startsWith("RE")) {
                if (supplierName.length() > 2 && StringUtil.isAllDigit(supplierName.substring(2))) {
                    validate = false;
                }else{
                    validate = true;
                }
            }else{
                validate = true;
            }
        }else{
            validate = true;
        }
        return validate;
    }

    /**
     * Chooses between an in-place search and opening the list screen, based on
     * validateInputIsSupplierName.
     */
    private void refreshListByValidateSupplierName(boolean isRefresh, int pageIndex, int pageSize, int instoreStatus){
        String input = findEt.getText().toString();
        if (validateInputIsSupplierName(input)){
            mPresenter.getList(isRefresh, pageIndex, pageSize, input, instoreStatus);
        }else{
            go2List(input);
        }
    }

    //跳到详情，查看配件明细
    private void go2Detail(long returnSupplierInbId){
        Intent intent = new Intent(mContext, ReturnSupplierInstoreDetailActivity.class);
        intent.putExtra("id", returnSupplierInbId);
        startActivity(intent);
    }

    //跳到列表
    public void go2List(String batchOrReturnNo){
        Intent intent = new Intent(mContext, ReturnSupplierInstoreListActivity.class);
        intent.putExtra("batchOrReturnNo", batchOrReturnNo);
        intent.putExtra("instoreStatus", instoreStatus);
        startActivity(intent);
    }

    @Override
    public void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId) {
        go2Detail(returnSupplierInbId);
    }

    @Override
    public void onTranslateREGoodsTagIdFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onGetListSuccess(boolean isFresh, List<ReturnSupplierInstoreScanListResultDO.Model> resultDO) {
        // Stops the header or footer animation, whichever request just ended.
        springView.onFinishFreshAndLoad(); //刷新结束
        // A refresh replaces the rows and restarts paging; a load-more page is appended after the
        // rows already shown.
        if (isFresh){
            pageIndex = 0;
            data.clear();
        }
        pageIndex ++;
        data.addAll(resultDO);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFail(String msg) {
        springView.onFinishFreshAndLoad(); //刷新结束
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
