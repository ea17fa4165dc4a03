/*
 * Runs a scanning screen that gathers parts into an outbound sales batch, lists them, confirms the
 * batch and offers to print its tag. Intent extras choose the mode. Status 0 asks the presenter
 * for a new batch, whose id becomes masterId. Status 1 reloads the parts already scanned into the
 * batch named in the intent. Scanned text comes from the scan field's listener or the camera
 * scanner. It is parsed and, for some code types, translated to an id before being sent to the
 * presenter. The presenter's View callbacks then update the data list that the adapter shows. Scan
 * and confirm requests carry masterId, so it must hold a batch id before they are made.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.scan_list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.CreateNewBatchResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.PrintTagResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.ScanResultDO;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.ScannedPartsListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesOutStoreScanListActivity extends SPBaseActivity implements
        SalesOutStoreScanListContract.View {

    /**
     * Built in initData with this activity passed both as context and as the View that receives
     * callbacks.
     */
    private SalesOutStoreScanListContract.Presenter mPresenter;

    @Bind(R.id.action_bar)
    TextView actionBar;

    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;

    @Bind(R.id.list_view)
    RecyclerView listView;

    @Bind(R.id.ll_btn)
    LinearLayout llBtn;

    private SalesOutStoreScanListAdapter myAdapter;

    /**
     * Given to the adapter in initViews, and each change is followed by notifyDataSetChanged.
     * onGetListSuccess refills it with clear and addAll rather than assigning a new list.
     */
    private List<ScannedPartsListResultDO.Model> data;

    /**
     * 0 creates a new batch and 1 resumes an existing one. Any other value makes no request, and
     * the buttons keep their layout visibility.
     */
    private int outStoreStatus = 0;
    /**
     * Batch id taken from the DATA extra for status 1, replaced by the created batch's id for
     * status 0, and 0 until then.
     */
    private long masterId;
    private long targetCompanyId;
    private String orgName;
    private String location;

    @Override
    protected void initData() {
        super.initData();
        data = new ArrayList<>();
        mPresenter = new SalesOutStoreScanListContract.Presenter(this, this);
        myAdapter = new SalesOutStoreScanListAdapter(this);

        // Missing extras fall back to 0, so an intent without STATUS starts a new batch for
        // company 0.
        targetCompanyId = getIntent().getLongExtra("ID", 0);
        masterId = getIntent().getLongExtra("DATA", 0);
        outStoreStatus = getIntent().getIntExtra("STATUS", 0);
        orgName = getIntent().getStringExtra("org_name");
        location = getIntent().getStringExtra("location");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_sales_outstore_scan_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("出库");
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String scanContent) {
                onScanSuccess(scanContent);
            }
        });
        // One span in the vertical direction lays the rows out as a plain vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(myAdapter);
        myAdapter.setData(data);
        initViewByStatus();
    }

    /**
     * In status 1 the buttons appear at once because masterId is already known. In status 0 they
     * appear only in onCreateNewBatchSuccess, so confirm cannot be pressed before a batch id
     * exists.
     */
    private void initViewByStatus() {
        if (outStoreStatus == 0) {
            mPresenter.createNewBatch(targetCompanyId);
        } else if (1 == outStoreStatus) {
            llBtn.setVisibility(View.VISIBLE);
            mPresenter.getScannedPartsList(masterId);
        }
    }

    @Override
    public void onCreateNewBatchSuccess(CreateNewBatchResultDO.Model resultDO) {
        llBtn.setVisibility(View.VISIBLE);
        masterId = resultDO.getId();
        ToastUtils.show("生成新的批次成功");
    }

    @Override
    public void onCreateNewBatchFail(String msg) {
        // With no batch the screen cannot work, so the first button leaves it and the second
        // repeats the request for the same company.
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("提示", "返回", "重新获取", "获取新的批次码失败，是否尝试重新获取？",
                false, new TwoBtnDialog.OnBtnTwoClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        twoBtnDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void btnTwoClick(View v) {
                        twoBtnDialog.dismiss();
                        mPresenter.createNewBatch(targetCompanyId);
                    }
                });
    }

    @OnClick(R.id.btn_scan_qrcode)
    void onScanQRCode() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                // The camera result is only written into the scan field; it is not passed to
                // onScanSuccess here.
                scanEdit.setText(result);
            }
        });
    }

    /**
     * A result status of 2, or 0 with 100 rows listed, gives a fail tip; otherwise 0 gives a
     * success tip. Any other status is ignored without feedback.
     */
    public void onScanSuccess(String s) {
        REGoodsCheckCodeDO reGoodsCheckCodeDO = QRCodeUtil.parseRegoodsCheckCode(s);
        if (2 == reGoodsCheckCodeDO.getResultStatus()) {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请扫描正确的退换货码或逆向入库码");
        } else if (reGoodsCheckCodeDO.getResultStatus() == 0 && data != null && data.size() >= 100) {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("每次最多只能操作100个配件");
        } else if (reGoodsCheckCodeDO.getResultStatus() == 0) {
            SimpleTipUtil.playSuccessTip();
            // code types 0 and 11 carry a tag id that must be translated before scanning
            if (reGoodsCheckCodeDO.getCodeType() == 0
                    || 11 == reGoodsCheckCodeDO.getCodeType()) {
                mPresenter.translateREGoodsTagId(reGoodsCheckCodeDO.getRawContent());
            } else {
                // For other code types the raw content itself is the id and is scanned into the
                // current batch straight away.
                mPresenter.scan(masterId, DataValidator.convertStringToLong(reGoodsCheckCodeDO.getRawContent()));
            }
        }
    }

    @Override
    public void onGetListSuccess(List<ScannedPartsListResultDO.Model> resultDO) {
        // Replaces the contents in place so the adapter keeps showing this same list.
        data.clear();
        data.addAll(resultDO);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFail(String msg) {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("提示", "返回", "重新获取", "获取批次已扫描的配件列表失败，是否尝试重新获取？",
                false, new TwoBtnDialog.OnBtnTwoClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        twoBtnDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void btnTwoClick(View v) {
                        twoBtnDialog.dismiss();
                        mPresenter.getScannedPartsList(masterId);
                    }
                });
    }

    @Override
    public void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId) {
        // The translated id is scanned exactly as a directly read id would be, so both code paths
        // end in the same scan call.
        mPresenter.scan(masterId, returnSupplierInbId);
    }

    @Override
    public void onTranslateREGoodsTagIdFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * The limit is also checked before a scan is sent, so with 100 rows no scan request is made.
     * With 99 rows a scan is accepted; with 100 it is refused.
     */
    @Override
    public void onScanSuccess(ScanResultDO.Model resultDO) {
        if ((data != null && data.size() >= 100)) {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("每次最多只能操作100个配件");
        } else {
            // Builds a list row from the scan result, taking masterId from this screen rather than
            // from the result.
            ScannedPartsListResultDO.Model scanPart = new ScannedPartsListResultDO.Model();
            scanPart.setId(resultDO.getId());
            scanPart.setDivisionId(resultDO.getDivisionId());
            scanPart.setMasterId(masterId);
            scanPart.setOrderDetailId(resultDO.getOrderDetailId());
            scanPart.setPartsName(resultDO.getPartsName());
            scanPart.setQualityTag(resultDO.getQualityTag());
            scanPart.setReturnCode(resultDO.getReturnCode());
            scanPart.setSupplierName(resultDO.getSupplierName());
            data.add(scanPart);
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScanFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.btn_create_batch)
    void onCreateBatchBtnClicked() {
        // An empty list only shows a toast and opens no dialog.
        if (data != null && data.size() > 0) {
            View view = getLayoutInflater().inflate(R.layout.dialog_sales_outstore_confirm, null);
            TextView tvOrgName = (TextView) view.findViewById(R.id.tv_org_name);
            TextView tvLocation = (TextView) view.findViewById(R.id.tv_location);
            TextView tvPartKinds = (TextView) view.findViewById(R.id.tv_part_kinds);
            TextView tvPartNum = (TextView) view.findViewById(R.id.tv_part_num);
            final EditText etDiscount = (EditText) view.findViewById(R.id.et_discount);

            // Each label's hint from the layout serves as its prefix, with the value appended
            // after it.
            tvOrgName.setText(tvOrgName.getHint().toString() + orgName);
            tvLocation.setText(tvLocation.getHint().toString() + location);

            // Counts distinct non-null orderDetailIds. Rows with ids 5, 5 and 7 give a part count
            // of 3 but 2 kinds. Null rows are skipped here but still counted in data.size().
            int partKinds = 0;
            List<Long> orderDetailIdCount = new ArrayList<>();
            for (ScannedPartsListResultDO.Model model : data) {
                if (model != null && !orderDetailIdCount.contains(model.getOrderDetailId())) {
                    partKinds++;
                    orderDetailIdCount.add(model.getOrderDetailId());
                }
            }
            tvPartKinds.setText(tvPartKinds.getHint().toString() + partKinds);
            tvPartNum.setText(tvPartNum.getHint().toString() + data.size());
            // Values above 100 are reset to 100. The setText inside the watcher fires it once
            // more, sees 100, and stops.
            etDiscount.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (DataValidator.convertStringToInteger(etDiscount.getText().toString()) > 100) {
                        ToastUtils.show("折扣最大只能100%");
                        etDiscount.setText("100");
                    }
                }
            });
            etDiscount.setEnabled(false);

            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            // partKinds is changed in the loop, so the anonymous listener needs this final copy.
            final int finalPartKinds = partKinds;
            twoBtnDialog.showDialogWithCustomView("确认生成销售批次", "取消", "确认", view,
                    false, new TwoBtnDialog.OnBtnTwoClickListener() {
                        @Override
                        public void btnOneClick(View v) {
                            twoBtnDialog.dismiss();
                        }

                        @Override
                        public void btnTwoClick(View v) {
                            twoBtnDialog.dismiss();
                            // Hidden while confirm is in flight so it cannot be sent twice;
                            // onConfirmFail shows the buttons again.
                            llBtn.setVisibility(View.GONE);
                            mPresenter.confirm(masterId, data.size(), finalPartKinds,
                                    DataValidator.convertStringToInteger(etDiscount.getText().toString()));
                        }
                    });
        } else {
            ToastUtils.show("没有数据可以操作");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back gets the base handling, and every other key returns true, so it is consumed with no
        // further default action.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
            default:
                return true;
        }
    }

    public void go2Detail() {

    }

    /**
     * The row is not removed here; it leaves the list only in onDeleteSuccess, so a failed delete
     * keeps it.
     */
    public void delete(ScannedPartsListResultDO.Model item) {
        mPresenter.delete(item);
    }

    @Override
    public void onDeleteSuccess(ScannedPartsListResultDO.Model deleteItem) {
        // List.remove(Object) drops the first element that Model's equals matches to deleteItem.
        data.remove(deleteItem);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onConfirmSuccess(final PrintTagResultDO.Model resultDO) {
        ToastUtils.show("生成批次成功");
        // Set before the dialog, so leaving by any route after a successful confirm reports
        // RESULT_OK to the caller.
        setResult(RESULT_OK);
        // With a null result the screen stays open with the buttons still hidden from the confirm
        // click.
        if (resultDO != null) {
            // Reuses the confirm layout, now also filling the batch number and showing the
            // server's counts and discount instead of the local ones.
            View view = getLayoutInflater().inflate(R.layout.dialog_sales_outstore_confirm, null);
            TextView tvOrgName = (TextView) view.findViewById(R.id.tv_org_name);
            TextView tvBatchNo = (TextView) view.findViewById(R.id.tv_batch_no);
            TextView tvLocation = (TextView) view.findViewById(R.id.tv_location);
            TextView tvPartKinds = (TextView) view.findViewById(R.id.tv_part_kinds);
            TextView tvPartNum = (TextView) view.findViewById(R.id.tv_part_num);
            final EditText etDiscount = (EditText) view.findViewById(R.id.et_discount);

            tvOrgName.setText(tvOrgName.getHint().toString() + resultDO.getTargetCompanyName());
            tvBatchNo.setText(tvBatchNo.getHint().toString() + resultDO.getSellOutBatchNo());
            tvLocation.setText(tvLocation.getHint().toString() + location);
            tvPartKinds.setText(tvPartKinds.getHint().toString() + resultDO.getPartsSpecies());
            tvPartNum.setText(tvPartNum.getHint().toString() + resultDO.getPartsQuantity());
            etDiscount.setText(resultDO.getDiscount() + "");
            etDiscount.setEnabled(false);

            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            twoBtnDialog.showDialogWithCustomView("打印批次标签", "返回首页", "打印标签", view,
                    false, new TwoBtnDialog.OnBtnTwoClickListener() {
                        @Override
                        public void btnOneClick(View v) {
                            twoBtnDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void btnTwoClick(View v) {
                            // The dialog stays open after the print request, so printing can be
                            // retried, and onPrintFail only shows a toast.
                            mPresenter.requestPrint(resultDO.getId(), location);
                        }
                    });
        }
    }

    @Override
    public void onConfirmFail(String msg) {
        // Restores the buttons hidden when confirm was clicked, so the user can try again.
        llBtn.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
