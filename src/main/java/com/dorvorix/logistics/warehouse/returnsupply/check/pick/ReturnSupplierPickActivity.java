/*
 * Drives the scan-to-pick screen for one return-to-supplier batch. initData reads the supplier and
 * batch details from the intent, and initViews either loads the parts already scanned into an
 * existing batch or asks the presenter for a new batch id. Each scanned code is sent to the
 * presenter, and its callbacks add results to dataList, with dataIdList keeping their ids in
 * parallel to reject duplicates. Confirming shows a per-location summary dialog before calling the
 * presenter; deletes start from the adapter's delete button, are confirmed in a dialog and are
 * applied on the presenter's callback.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.pick;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierConfirmPickResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierPickPartDataResultDO;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 退供拣货页
 */

public class ReturnSupplierPickActivity extends SPBaseActivity implements ReturnSupplierPickContract.View {
    @Bind(R.id.action_bar)
    TextView title;

    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEt;
    @Bind(R.id.scan_qrcode_rl)
    RelativeLayout scanQrCodeRl;
    @Bind(R.id.check_info_rl)
    RelativeLayout checkInfoRl;
    @Bind(R.id.supply_name_tv)
    TextView supplyNameTv;
    @Bind(R.id.tv_scanned_parts_title)
    TextView tvScannedPartsTitle;
    @Bind(R.id.rv_scanned_parts)
    RecyclerView rvscannedParts;
    @Bind(R.id.btn_ll)
    LinearLayout btnLl;

    private ReturnSupplierPickContract.Presenter mPresenter;
    private String supplierName;
    private String contectMan;
    private String contectPhone;
    private int supplierId;
    /**
     * Parts shown in the list, in the order they were added; it is handed to the adapter in
     * initViews and also feeds the confirm summary.
     */
    private List<ReturnSupplierPickPartDataResultDO.Model> dataList;

    /**
     * Holds the returnSupplierInbId of every entry in dataList; it is used to reject duplicate
     * scans and by confirmPick to tell whether anything has been scanned.
     */
    private List<Long> dataIdList;

    private ReturnSupplierPickAdapter mAdapter;
    /**
     * Batch id taken from the intent (0 when absent) or set later by onGetNewBatchNoSuccess; it
     * goes with every add and confirm request.
     */
    private long returnSupplierId;

    /**
     * When true, the screen reopens an existing batch and loads its parts instead of requesting a
     * new batch id.
     */
    private boolean existScannedParts = false;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ReturnSupplierPickContract.Presenter(this, this);


        supplierId = getIntent().getIntExtra("supplierId", 0);
        supplierName = getIntent().getStringExtra("supplierName");
        contectMan = getIntent().getStringExtra("contectMan");
        contectPhone = getIntent().getStringExtra("contectPhone");
        existScannedParts = getIntent().getBooleanExtra("existScannedParts", false);
        returnSupplierId = getIntent().getLongExtra("returnSupplierId", 0);

        dataIdList = new ArrayList<>();
        dataList = new ArrayList<>();
        mAdapter = new ReturnSupplierPickAdapter(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_return_supply_check);
    }

    @Override
    protected void initViews() {
        title.setText("扫码拣货");

        supplyNameTv.setText(DataValidator.emptyStringConverter(supplierName));

        rvscannedParts.setLayoutManager(new StaggeredGridLayoutManager
                (1, StaggeredGridLayoutManager.VERTICAL));
        rvscannedParts.setAdapter(mAdapter);
        mAdapter.setData(dataList);

        scanEt.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanSuccess(code);
            }
        });

        // With an existing batch the buttons are shown at once; for a new batch they appear only
        // after onGetNewBatchNoSuccess supplies an id.
        if (existScannedParts) {
            btnLl.setVisibility(View.VISIBLE);
            mPresenter.getScannedPartList(returnSupplierId);
        } else {
            mPresenter.getNewBatchNo(supplierId);
        }
    }

    /**
     * Status 2 rejects the code with a fail tip. Status 0 plays a success tip and then, for code
     * type 0 or 11, asks the presenter to translate the raw content into an inbound id first
     * (finishing in onTranslateREGoodsTagIdSuccess); any other code type is added directly. Any
     * other status does nothing.
     */
    public void onScanSuccess(String code) {
        REGoodsCheckCodeDO reGoodsCheckCodeDO = QRCodeUtil.parseRegoodsCheckCode(code);
        if (2 == reGoodsCheckCodeDO.getResultStatus()) {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请扫描正确的退换货码或逆向入库码");
        } else if (reGoodsCheckCodeDO.getResultStatus() == 0) {
            SimpleTipUtil.playSuccessTip();
            //如果是逆向回仓编号，则从code里面去objID，尝试去获取
            if (reGoodsCheckCodeDO.getCodeType() == 0 || 11 == reGoodsCheckCodeDO.getCodeType()) {
                mPresenter.translateREGoodsTagId(reGoodsCheckCodeDO.getRawContent());
            } else {
                mPresenter.addPartDataByScanCode(returnSupplierId, reGoodsCheckCodeDO.getRawContent(), supplierId);
            }
        }
    }

    /**
     * 点击扫码按钮
     */
    @OnClick(R.id.scan_btn)
    void scanBtnClick() {
        scanQrCode();
    }

    @OnClick(R.id.qr_code_ib)
    void qrCodeIbClick() {
        scanQrCode();
    }

    /**
     * 确认拣货
     */
    @OnClick(R.id.check_done_btn)
    void confirmPick() {
        // Checks dataIdList, which holds one id per entry in dataList, so an empty list stops here
        // with a toast.
        if (dataIdList.size() <= 0) {
            ToastUtils.show("没有数据");
        } else {
            showConfirmDialog();
        }
    }

    @Override
    public void onGetNewBatchNoSuccess(long returnSupplierId) {
        // The result is set as soon as a batch exists, so the caller receives RESULT_OK even if
        // the user leaves before confirming.
        setResult(RESULT_OK);
        this.returnSupplierId = returnSupplierId;
        btnLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetNewBatchNoFail(String msg) {
        //如果获取不到退货批次号，则需要提示后重试
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        // The first button finishes the screen, because without a batch id no part can be added;
        // the second retries the same request.
        twoBtnDialog.showDialogWithCustomView("获取新的退供批次号失败，是否继续请求生成新的退供批次？\n取消将会退出本界面", false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
                finish();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                mPresenter.getNewBatchNo(supplierId);
            }
        });
    }

    private void showConfirmDialog() {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
        String msg = createConfirmDialogMsg();
        twoBtnDialog.showDialogWithCustomView(msg, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                // The buttons are hidden right after the request is sent to block a second submit;
                // onConfirmPickFail shows them again.
                mPresenter.confirmPick(returnSupplierId);
                btnLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the supplier header, then counts the non-null parts per location code. For example,
     * parts at A, A and B give A=2 and B=1, and each location adds one shelf/count block. A
     * HashMap is used, so the blocks come out in no fixed order.
     */
    private String createConfirmDialogMsg() {
        String msg = "";
        msg += "供应商名称：" + supplierName + "\n" + "联系人：" + contectMan + "\n联系电话：" + contectPhone;
        msg += "\n\n\n";
        Map<String, Integer> locationMap = new HashMap<String, Integer>();
        for (ReturnSupplierPickPartDataResultDO.Model model : dataList) {
            if (model != null) {
                if (locationMap.containsKey(model.getLocationCode())) {
                    int partsNum = locationMap.get(model.getLocationCode());
                    locationMap.put(model.getLocationCode(), ++partsNum);
                } else {
                    locationMap.put(model.getLocationCode(), 1);
                }
            }
        }
        for (Iterator<Map.Entry<String, Integer>> iter = locationMap.entrySet()
                .iterator(); iter.hasNext(); ) {
            Map.Entry entry = iter.next();
            msg += "仓位货架：" + entry.getKey() + "\n分拣数量：" + entry.getValue() + "\n\n";
        }
        return msg;
    }

    private void scanQrCode() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                scanEt.setText(result);
            }
        });
    }

    @Override
    public void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId) {
        // The translated id is passed as a string in place of a raw scan code, so both scan paths
        // end in the same add request.
        mPresenter.addPartDataByScanCode(returnSupplierId, returnSupplierInbId + "", supplierId);
    }

    @Override
    public void onTranslateREGoodsTagIdFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }


    private void calculateScannedPartNum() {
        tvScannedPartsTitle.setText(dataList.size() <= 0 ? "已扫描配件列表" : "已扫描配件列表(共" + dataList.size() + "个)");
    }

    @Override
    public void onGetPartDataFail(String msg) {
        // A part belonging to a different supplier is shown as a blocking dialog through
        // onNetworkFail; any other failure only plays a tip and shows a toast.
        if (msg != null && msg.contains("该商品不属于当前退供供应商")) {
            //如果是‘该商品不属于当前退供供应商’，则要弹出框
            onNetworkFail("该商品不属于当前退供供应商");
        } else {
            SimpleTipUtil.playFailTip();
            ToastUtils.show(DataValidator.emptyStringConverter(msg));
        }
    }

    @Override
    public void onGetPartDataSuccess(ReturnSupplierPickPartDataResultDO.Model resultDO) {
        SimpleTipUtil.playSuccessTip();
        // A single result is wrapped in a list so it goes through the same duplicate check and
        // refresh as a full list load.
        List<ReturnSupplierPickPartDataResultDO.Model> newPartData = new ArrayList<ReturnSupplierPickPartDataResultDO.Model>();
        newPartData.add(resultDO);
        onGetPartDataListSuccess(newPartData);
    }

    @Override
    public void onGetPartDataListSuccess(List<ReturnSupplierPickPartDataResultDO.Model> resultDO) {
        // A null list is ignored; otherwise the scan prompt is swapped for the list area even when
        // every entry turns out to be a duplicate.
        if (resultDO != null) {
            scanQrCodeRl.setVisibility(View.GONE);
            checkInfoRl.setVisibility(View.VISIBLE);
            boolean somePartsExistList = false;
            for (ReturnSupplierPickPartDataResultDO.Model model : resultDO) {
                if (model != null) {
                    // An entry is added only if its returnSupplierInbId is new, so dataList and
                    // dataIdList grow together. Duplicates and nulls are skipped, and a single
                    // toast reports any duplicates.
                    if (!dataIdList.contains(model.getReturnSupplierInbId())) {
                        dataList.add(model);
                        dataIdList.add(model.getReturnSupplierInbId());
                    } else {
                        somePartsExistList = true;
                    }
                }
            }
            if (somePartsExistList)
                ToastUtils.show("扫描的（部分或全部）配件已存在列表中");
            mAdapter.notifyDataSetChanged();
            calculateScannedPartNum();
        }
    }

    @Override
    public void onGetPartDataListFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Called by the adapter's delete button. The presenter is asked to delete only after the
     * second dialog button is pressed, and the local lists change only in onDeletePartSuccess.
     */
    public void deleteData(final ReturnSupplierPickPartDataResultDO.Model data) {
        SimpleTipUtil.playFailTip2nd();
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("您正在从退供批次内移除配件信息，请确认", false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                mPresenter.deleteScannedPart(data);
            }
        });
    }

    @Override
    public void onDeletePartSuccess(ReturnSupplierPickPartDataResultDO.Model deletePartData) {
        // Nothing changes unless the returned model is found in dataList by equals; its id is then
        // removed from dataIdList so the same part can be scanned again.
        if (dataList.contains(deletePartData)) {
            if (dataIdList.contains(deletePartData.getReturnSupplierInbId())) {
                dataIdList.remove(deletePartData.getReturnSupplierInbId());
            }
            dataList.remove(deletePartData);
            mAdapter.notifyDataSetChanged();
            calculateScannedPartNum();
        }
    }

    @Override
    public void onDeletePartFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onConfirmPickSuccess(ReturnSupplierConfirmPickResultDO.Model resultDO) {
        setResult(RESULT_OK);
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        // The summary reads the operator name from the logged-in user's data and formats the batch
        // time as year-month-day hour:minute:second; closing the dialog ends the screen.
        String msg = "批次号：" + DataValidator.emptyStringConverter(resultDO.getReturnSupplierNo()) + "\n操作人：" + DataValidator.emptyStringConverter(((UserInfo.Data) UserUtil.getInstance().info.getData()).userName) +
                "\n退供时间：" + DateTimeUtil.ConvertLongToDateTime(resultDO.getReturnSupplierTime(), "yyyy年MM月dd日 HH:mm:ss");
        oneBtnDialog.showDialogWithCustomView(msg, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onConfirmPickFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        //如果请求失败，要把按钮再恢复
        btnLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkFail(String msg) {
        // The result code is set before the dialog is shown, so the caller receives 199 even if
        // the screen is closed later.
        setResult(199);
        SimpleTipUtil.playFailTip2nd();
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(msg), false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
            }
        });
    }
}
