/*
 * Drives the nail box detail screen, where packages are collected by scanning and then submitted
 * together as one nail box batch. A code can come from the launching intent, the scanner edit text
 * or the camera scanner, and each one passes through onScanSuccess. That method either asks the
 * server to translate a TTX package code or parses a ship code, then hands a ShipCodeDO to the
 * presenter. The presenter reports packages back through onPackageAdd, which appends through the
 * adapter, while submit and the duplicate check read mPackageDOs. The button row is hidden while a
 * submit is in flight and shown again when the screen closes or the submit fails.
 */
package com.dorvorix.logistics.warehouse.nailbox.detail;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.config.HZDeliveryApi;
import com.dorvorix.logistics.warehouse.nailbox.Const;
import com.dorvorix.logistics.warehouse.nailbox.detail.result_do.NailBoxScanResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.NetWork.CookieRequest;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NailBoxDetailActivity extends SPBaseActivity implements
        NailBoxDetailContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;

    @Bind(R.id.rv_package)
    ExRecyclerView rvPackage;
    @Bind(R.id.et_scanner)
    ForceFocusEditText etScanner;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;

    private PackageListAdapter mPackageListAdapter;

    /**
     * This list is given to the adapter in initViews, and both the duplicate check in onPackageAdd
     * and the submit filter iterate it.
     */
    private List<NailBoxScanResultDO.Model> mPackageDOs;

    private NailBoxDetailContract.Presenter mPresenter;

    @Override
    protected void initData() {
        super.initData();

        // initViews can call onScanSuccess and reads mPackageDOs, so the presenter and the list
        // must already exist when it runs.
        mPresenter = new NailBoxDetailContract.Presenter(mActivity, this);

        mPackageDOs = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        super.initViews();

        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanSuccess(code);
            }
        });

        actionBar.setText("钉箱详情");

        // 创建适配器
        mPackageListAdapter = new PackageListAdapter(mActivity, this);
        // 设置布局管理器
        rvPackage.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // 设置数据
        mPackageListAdapter.setData(mPackageDOs);
        rvPackage.setAdapter(mPackageListAdapter);

        // When the screen is opened with an express code, that code is handled as if it had just
        // been scanned, so the first package loads without a scan.
        if (getIntent() != null) {
            String expressCode = getIntent().getStringExtra(Const.INTENT_KEY_NAIL_BOX_EXPRESS_CODE);

            onScanSuccess(expressCode);
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_nail_box_detail);
    }

    @OnClick({R.id.tv_btn_continue_scan, R.id.tv_btn_submit_nail_box})
    public void onClick(View v){
        // Both buttons share this handler; continue starts the camera scanner, and submit
        // validates the list and sends it.
        switch (v.getId()){
            case R.id.tv_btn_continue_scan:
                scanCode();
                break;
            case R.id.tv_btn_submit_nail_box:
                onClickSubmitNailBox();
                break;
        }
    }

    @Override
    public void onScanSuccess(String partCode) {
        // A valid TTX package code is first translated by the server into a package id; any other
        // text is parsed as a ship code here.
        boolean validate = QRCodeUtil.validateTTXPackageCode(partCode);
        if(validate){
            SimpleTipUtil.playSuccessTip();
            getTTXExpressGoodsInfoByCode(partCode);
        } else {
            ShipCodeDO wuliuNoModel = QRCodeUtil.parseShipCode(partCode);
            // A code with result status 2 and the QPP04* prefix is rewritten before lookup. For
            // example, "QPP04*12345" becomes ship code "12345" with code type 1 and status 0.
            if (2 == wuliuNoModel.getResultStatus() && partCode.startsWith("QPP04*")) {
                SimpleTipUtil.playSuccessTip();
                wuliuNoModel.setShipCode(partCode.substring(6));
                wuliuNoModel.setCodeType(1);
                wuliuNoModel.setResultStatus(0);
            } else if(1 == wuliuNoModel.getResultStatus()){
                SimpleTipUtil.playFailTip();
                ToastUtils.show("请扫描正确的发货码");
                return;
            }

            onScanPackageNoSuccess(wuliuNoModel);
        }
    }

    private void getTTXExpressGoodsInfoByCode(String code) {
        showLoadingIndicator();
        Response.Listener<JSONObject> response = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                // The progress dialog is dismissed before the body is checked, so every response
                // ends the loading state.
                progressDismiss();
                if(json != null){
                    Gson gson = new Gson();
                    CommonResultDO<String> resultDO = gson.fromJson(json.toString(), CommonResultDO.class);
                    if(resultDO != null && resultDO.getStatus() == Api.NET_STATUS_SUCCESS){
                        if(resultDO.getModel() != null){
                            // Gson parsed the body with the raw CommonResultDO class, so the model
                            // is whatever Gson makes of the JSON value, and it is a String only
                            // for a JSON string. A number or an object makes the cast throw, and
                            // that exception is caught here and reported.
                            try {
                                String packageId = (String) resultDO.getModel();

                                ShipCodeDO wuliuNoModel = new ShipCodeDO();
                                wuliuNoModel.setShipCode(packageId);
                                // Ids from the TTX lookup are sent with code type 2, whereas ids
                                // from a QPP04* code use type 1.
                                wuliuNoModel.setCodeType(2);
                                wuliuNoModel.setResultStatus(0);

                                onScanPackageNoSuccess(wuliuNoModel);

                            } catch (ClassCastException e){
                                e.printStackTrace();
                                ToastUtils.show(mContext, "数据转换异常");
                                SimpleTipUtil.playFailTip();
                            }
                        } else {
                            ToastUtils.show("获取到的数据为空");
                        }
                    } else {
                        ToastUtils.show(DataValidator.emptyStringConverter(resultDO.getMessage()));
                    }
                }
            }
        };

        // The lookup is a GET whose URL is built from the scanned code, and network errors go to
        // the base class's errorListener.
        CookieRequest request = new CookieRequest(Request.Method.GET,
                HZDeliveryApi.scanTTXPackage(code),
                null,
                response,
                errorListener());
        executeRequest(request);
    }

    @Override
    public void scanCode() {
        // The camera result re-enters onScanSuccess, so it is validated exactly like a typed or
        // hardware-scanned code.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                onScanSuccess(result);
            }
        });
    }

    @Override
    public void onScanPackageNoSuccess(ShipCodeDO shipCodeDO) {
        mPresenter.getPackageByExpressNo(shipCodeDO);
    }

    @Override
    public void onClickSubmitNailBox() {

        if(!mPackageDOs.isEmpty()){
            List<NailBoxScanResultDO.Model> submitPackageList = new ArrayList<>();
            boolean unSelectedNailBoxSpecify = false;
            for(NailBoxScanResultDO.Model model : mPackageDOs){
                // Only packages with status null, -1 or 0 are submitted, and all others are
                // skipped silently. Status -1 is the value set after a cancel succeeds, so a
                // cancelled package can be submitted again.
                if(model != null && (model.getStatus() == null || model.getStatus() == -1 || model.getStatus() == 0)){
                    // An offline order still at size -1 stops the whole submit. For example, with
                    // list [A online size -1, B offline size -1], A is collected, B sets the flag
                    // and the loop breaks, so only the toast appears and nothing is sent.
                    if(!model.isOnlineOrder() && -1 == model.getSize()){
                        unSelectedNailBoxSpecify = true;
                        break;
                    }
                    submitPackageList.add(model);
                }
            }

            if(unSelectedNailBoxSpecify){
                ToastUtils.show("请选择钉箱规格");
                return;
            }

            if(submitPackageList.isEmpty()){
                ToastUtils.show("没有待钉箱的包裹");
                return;
            }

            // 隐藏按钮区域
            llBtn.setVisibility(View.GONE);
            // The row stays hidden until close or onSubmitFail shows it again, which prevents a
            // second tap from submitting twice while a request is pending.
            mPresenter.submitNailBox(submitPackageList);
        } else {
            ToastUtils.show("请扫描包裹码添加包裹");
        }
    }

    @Override
    public void onPackageAdd(NailBoxScanResultDO.Model packageDO) {

        // 检查是否已经在包裹列表
        for(NailBoxScanResultDO.Model packageInfo : mPackageDOs){
            // A package whose packageId is already in the list is refused with a toast instead of
            // being added twice.
            if(packageInfo.getPackageId() == packageDO.getPackageId()){
                ToastUtils.show("该包裹已在包裹列表");
                return;
            }
        }

        // Size -1 marks that no nail box spec has been chosen yet, and onClickSubmitNailBox checks
        // for it on offline orders.
        packageDO.setSize(-1);
        mPackageListAdapter.appendData(packageDO);
    }

    @Override
    public void onClickDelPackage(NailBoxScanResultDO.Model item) {
        // The item is removed from the adapter's own list, and the whole list is then redrawn.
        List<NailBoxScanResultDO.Model> dataList = mPackageListAdapter.getData();
        if(dataList != null){
            dataList.remove(item);
            mPackageListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancleNailBox(final NailBoxScanResultDO.Model item) {
        if(item != null){
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            // Only the second button sends the cancel request; the first button just closes the
            // dialog.
            twoBtnDialog.showDialogWithCustomView("确认取消钉箱？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    twoBtnDialog.dismiss();

                    mPresenter.cancleNailBox(item);
                }
            });
        }
    }

    @Override
    public void onCancleNailBoxSuccess(NailBoxScanResultDO.Model item) {
        // Status -1 puts the package back into the set of statuses that submit accepts, and the
        // redraw shows its new state.
        item.setStatus(-1);
        mPackageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancleNailBoxFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void close() {
        // The row is shown again before the screen finishes, and the presenter calls this after a
        // successful submit.
        llBtn.setVisibility(View.VISIBLE);
        finish();
    }

    @Override
    public void onSubmitFail(String msg) {
        // Showing the row again lets the user retry after the failure message.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        llBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingIndicator() {
        progressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        progressDismiss();
    }
}
