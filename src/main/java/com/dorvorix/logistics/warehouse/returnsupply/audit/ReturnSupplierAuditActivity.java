/*
 * Shows a list of parts waiting for audit, filled either by a text search or by a scanned code,
 * and leads the user from a row's audit or reset button through confirmation dialogs to presenter
 * calls. Search results are paged with pull-to-refresh and load-more using pageIndex. A scan
 * result replaces the whole list and sets isScanCodeMode, which turns both pull gestures into
 * no-ops until the find button, a successful audit or a successful reset clears it. The presenter
 * reports back through the contract callbacks, which rewrite the data list and redraw the adapter.
 * An approved audit goes on to a settle-method dialog, and if that submission fails it can be
 * retried.
 */
package com.dorvorix.logistics.warehouse.returnsupply.audit;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.returnsupply.audit.result_do.ReturnSupplierAuditListResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReturnSupplierAuditActivity extends SPBaseActivity implements ReturnSupplierAuditContract.View, SpringView.OnFreshListener{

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

    /**
     * Created once in initData and handed to the adapter in initViews; after that, callbacks only
     * clear and refill this same list before calling notifyDataSetChanged.
     */
    private List<ReturnSupplierAuditListResultDO.Model> data;
    private ReturnSupplierAuditContract.Presenter mPresenter;
    private ReturnSupplierAuditAdapter myAdapter;
    /**
     * Next page to ask for on load-more. A fresh load resets it to 0 and each successful search
     * page adds one, so after the first page of 10 it is 1 and load-more asks for page 1.
     */
    private int pageIndex = 0; // 当前页码
    private boolean isScanCodeMode = false;// 当前是否处于扫码状态

    /**
     * initViews relies on data, mPresenter and myAdapter, so all three must exist before it runs.
     */
    @Override
    protected void initData() {
        data = new ArrayList<>();
        mPresenter = new ReturnSupplierAuditContract.Presenter(this, this);
        myAdapter = new ReturnSupplierAuditAdapter(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_return_supplier_audit);
    }

    @Override
    protected void initViews() {
        actionBar.setText("待审核配件");
        findEt.setShowDeleteIcon(true);
        // Codes completed in scanEdit are handed to onScanSuccess.
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                ReturnSupplierAuditActivity.this.onScanSuccess(code);
            }
        });

        springView.setHeader(new DefaultHeader(mActivity));
        springView.setFooter(new DefaultFooter(mActivity));
        // This activity receives both the pull-down onRefresh and the pull-up onLoadmore events.
        springView.setListener(this);

        // 瀑布流布局
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(myAdapter);
        myAdapter.setData(data);

        // Loads the first page as soon as the views are ready.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if(isScanCodeMode){
            // 已处理的扫码数据就不支持上来更新了
            springView.onFinishFreshAndLoad();
        }else{
            // A refresh always asks for page 0, with a page size of 10 and the current search
            // text. Because isFresh is true, onGetListSuccess then resets pageIndex and replaces
            // the list.
            mPresenter.getListByInputOrderNo(true, 0, 10, findEt.getText().toString());
        }
    }

    @Override
    public void onLoadmore() {
        if(isScanCodeMode){
            // 已处理的扫码数据就不支持下来加载了
            springView.onFinishFreshAndLoad();
        }else{
            // Asks for page pageIndex with the same size and search text; isFresh is false, so
            // onGetListSuccess appends instead of replacing.
            mPresenter.getListByInputOrderNo(false, pageIndex, 10, findEt.getText().toString());
        }
    }

    @OnClick(R.id.btn_scan_qrcode)
    void onScanQRCode() {
        // 扫码结果写入扫码输入框，由输入框的监听处理
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                scanEdit.setText(result);
            }
        });
    }

    /**
     * 扫码成功
     * @param code
     */
    public void onScanSuccess(String code){

        // Status 2 rejects the code with a fail tone and a toast, and status 0 accepts it. Any
        // other status returns without any feedback.
        REGoodsCheckCodeDO reGoodsCheckCodeDO = QRCodeUtil.parseRegoodsCheckCode(code);
        if(2 == reGoodsCheckCodeDO.getResultStatus()){
            // 请重新扫码
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请扫描正确的退换货码或逆向入库码");
        }else if(reGoodsCheckCodeDO.getResultStatus() == 0){

            SimpleTipUtil.playSuccessTip();

            // Code types 0 and 11 need a presenter round trip to turn the raw content into an
            // inbound id, which comes back through onTranslateREGoodsTagIdSuccess. Every other
            // accepted type already carries the id as its raw content, so it is converted to a
            // long here.
            if(0 == reGoodsCheckCodeDO.getCodeType() || 11 == reGoodsCheckCodeDO.getCodeType()){
                // 先把条码转换成逆向入库ID
                mPresenter.translateREGoodsTagId(reGoodsCheckCodeDO.getRawContent());
            }else{

                mPresenter.getListByScanCode(DataValidator.convertStringToLong(reGoodsCheckCodeDO.getRawContent()));
            }

        }
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked(){
        // 配件条码或搜索输入框只要有一个操作了，就要面临另一个的重置。
        isScanCodeMode = false;
        // Clearing the flag first is what lets onRefresh reach the presenter instead of only
        // closing the spring animation.
        onRefresh();
    }

    /**
     * 转换REGoods 条码成功
     * @param returnSupplierInbId
     */
    @Override
    public void onTranslateREGoodsTagIdSuccess(long returnSupplierInbId) {
        // Second half of the two-step lookup that onScanSuccess starts for code types 0 and 11.
        mPresenter.getListByScanCode(returnSupplierInbId);
    }

    /**
     * 转换REGoods 条码失败
     * @param msg
     */
    @Override
    public void onTranslateREGoodsTagIdFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onGetListSuccess(boolean isFresh, List<ReturnSupplierAuditListResultDO.Model> resultDO) {
        // The spring animation is closed on success and on failure alike, so the pull indicator
        // does not stay open after a request ends.
        springView.onFinishFreshAndLoad();

        if(isFresh){
            pageIndex = 0;
            data.clear();
        }

        // This runs after the optional reset, so a fresh load leaves pageIndex at 1 and each
        // appended page adds one more.
        pageIndex ++;// 这里记录页码

        data.addAll(resultDO);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListByScanCodeSuccess(List<ReturnSupplierAuditListResultDO.Model> resultDO) {

        springView.onFinishFreshAndLoad();

        // pageIndex is not touched here, so a later search refresh still starts again from page 0.
        isScanCodeMode = true;

        data.clear();
        data.addAll(resultDO);

        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFail(String msg) {
        springView.onFinishFreshAndLoad();
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 映射扫码枪按键处理
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return super.onKeyDown(keyCode, event);
        }else{
            // Returning true for every key except Back consumes it, so the base activity's default
            // key handling does not run for those keys; only Back goes on to super.
            return true;// 拦截键盘事件
        }
    }

    /**
     * 审核
     * @param item
     */
    public void audit(final ReturnSupplierAuditListResultDO.Model item){
        // Called from the adapter's audit button; a null item is ignored.
        if(item != null){
            showAuditDialog(item);
        }
    }

    /**
     * 显示审核详情确认框
     * @param item
     */
    private void showAuditDialog(final ReturnSupplierAuditListResultDO.Model item){

        View contentView = getLayoutInflater().inflate(R.layout.item_return_supplier_audit_dialog, null);
        TextView tvPartName = (TextView) contentView.findViewById(R.id.tv_part_name);
        TextView tvReturnCode = (TextView) contentView.findViewById(R.id.tv_return_code);
        TextView tvReason = (TextView) contentView.findViewById(R.id.tv_reason);
        TextView tvOrderGoods = (TextView) contentView.findViewById(R.id.tv_order_goods);
        TextView tvCustomerApplyReturnGoodsReason = (TextView) contentView.findViewById(R.id.tv_customer_apply_return_goods_reason);
        TextView tvApplyReturnGoodsRemark = (TextView) contentView.findViewById(R.id.tv_apply_return_goods_remark);
        TextView tvAuditRemark = (TextView) contentView.findViewById(R.id.tv_audit_remark);

        ImageSelectorGridViewFixed imagesGv = (ImageSelectorGridViewFixed) contentView.findViewById(R.id.images_gv);

        // Each label in this dialog uses its layout hint as the caption and appends the item's
        // value after passing it through emptyStringConverter.
        tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(item.getPartsName()));

        // 退换货单号
        tvReturnCode.setTextColor(getResources().getColor(item.getStatus() == 0 ? R.color.dark_black : R.color.dark_red));
        // The colour set just above is dark_black when status is 0 and dark_red for any other
        // status. The storage time is added on a second line in yyyy-MM-dd HH:mm:ss format.
        tvReturnCode.setText(tvReturnCode.getHint().toString() + DataValidator.emptyStringConverter(item.getReturnCode()) + "\n(出库时间：" + DateTimeUtil.ConvertLongToDateTime(item.getStorageTime(), "yyyy-MM-dd HH:mm:ss") + ")");
        // 不可退回原因
        tvReason.setText(tvReason.getHint().toString() + DataValidator.emptyStringConverter(item.getReason()));

        tvOrderGoods.setVisibility(item.isHasBookGoods() ? View.VISIBLE : View.GONE);
        // 客户申请退货原因
        tvCustomerApplyReturnGoodsReason.setText(tvCustomerApplyReturnGoodsReason.getHint().toString() + DataValidator.emptyStringConverter(item.getReturnReason()));
        // 申请退回备注
        tvApplyReturnGoodsRemark.setText(tvApplyReturnGoodsRemark.getHint().toString() + DataValidator.emptyStringConverter(item.getApplyRemark()));
        // 入库审核备注
        tvAuditRemark.setText(tvAuditRemark.getHint().toString() + DataValidator.emptyStringConverter(item.getAuditRemark()));

        // The image grid gets an adapter and is made visible only when the item has at least one
        // picture; otherwise it keeps the visibility the layout gives it.
        if(item.getPics() != null && item.getPics().size() > 0){
            ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
            imageViewerAdapter.setStringList(item.getPics());
            imagesGv.setAdapter(imageViewerAdapter);
            imagesGv.setVisibility(View.VISIBLE);
        }

        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        // The first button leads to a rejection confirmation and the second to an approval
        // confirmation; either way this dialog is dismissed before the next one opens.
        twoBtnDialog.showDialogWithCustomView("回仓审核", "不同意", "同意", contentView, true, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
                confirmAuditDialog(item, false);
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                confirmAuditDialog(item, true);
            }
        });
    }

    /**
     * 审核备注的确认框
     * @param item
     * @param isAuditPass  是否审核通过
     */
    private void confirmAuditDialog(final ReturnSupplierAuditListResultDO.Model item, final boolean isAuditPass){

        View contentView = getLayoutInflater().inflate(R.layout.item_return_supplier_confirm_audit_dialog, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvTitle.setText("确定 " + (isAuditPass ? "同意" : "【不】同意") + " 本次审核吗？");
        final EditText etRemark = (EditText) contentView.findViewById(R.id.et_remark);
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("确认审核", "取消", "确认", contentView, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                // Marking the item as operating and then redrawing makes the adapter hide that
                // row's audit and reset buttons while the request runs, so the row does not offer
                // a second submission.
                item.setOperating(true);
                myAdapter.notifyDataSetChanged();
                mPresenter.audit(item, isAuditPass, DataValidator.emptyStringConverter(etRemark.getText().toString()));
            }
        });
    }

    /**
     * 审核成功
     * @param isAuditPass
     * @param returnSupplierDetailId
     */
    @Override
    public void onAuditSuccess(boolean isAuditPass, long returnSupplierDetailId) {
        ToastUtils.show("审核成功");

        // 刷新界面
        isScanCodeMode = false;
        // Leaving scan mode before onRefresh means the refresh asks the presenter for page 0 of
        // the search instead of being skipped.
        myAdapter.notifyDataSetChanged();
        onRefresh();

        // 如果同意，就要弹出结算方式框了
        if(isAuditPass){
            // Only an approval opens the settle-method dialog, keyed by the returnSupplierDetailId
            // that the presenter reported.
            showSettleMethodDialog(returnSupplierDetailId);
        }
    }

    /**
     * 填写结算方式对话框
     */
    private void showSettleMethodDialog(final long returnSupplierDetailId){

        View contentView = getLayoutInflater().inflate(R.layout.item_return_supplier_instore_dialog, null);
        final Spinner spnSettleMethod = (Spinner) contentView.findViewById(R.id.spn_settle_method);
        final EditText etReason = (EditText) contentView.findViewById(R.id.et_reason);

        SimpleSpinnerAdapter settleMethodSpnAdapter = new SimpleSpinnerAdapter(mActivity, ReturnSupplierInstoreDetailResultDO.Model.SETTLE_METHOD_LIST, false);
        spnSettleMethod.setAdapter(settleMethodSpnAdapter);

        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("入库", "取消", "确认", contentView, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                // Position 0 counts as no choice: a toast is shown and the dialog stays open. Any
                // other position is sent as position minus one, so the entry at position 2 sends
                // settle method 1. The dialog closes only after that call is made.
                if(spnSettleMethod.getSelectedItemPosition() <= 0) {
                    ToastUtils.show("请选择处理方式");
                }else{
                    mPresenter.confirmInstore(returnSupplierDetailId, spnSettleMethod.getSelectedItemPosition() - 1, DataValidator.emptyStringConverter(etReason.getText().toString()));
                    twoBtnDialog.dismiss();
                }
            }
        });
    }

    /**
     * 审核失败
     * @param msg
     */
    @Override
    public void onAuditFail(String msg) {
        // 刷新界面
        myAdapter.notifyDataSetChanged();
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * 确认入库成功
     */
    @Override
    public void onConfirmInstoreSuccess(String locationCode) {
        ToastUtils.show("入库成功");
    }

    /**
     * 确认入库失败
     */
    @Override
    public void onConfirmInstoreFail(final long returnSupplierDetailId, final int settleMethod, final String reason) {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        // Offers a retry that sends again the same detail id, settle method and reason the
        // presenter passed back; declining only closes the dialog.
        twoBtnDialog.showDialogWithCustomView("提交入库操作失败，是否继续尝试入库？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                mPresenter.confirmInstore(returnSupplierDetailId, settleMethod, reason);
            }
        });
    }

    public void reset(final ReturnSupplierAuditListResultDO.Model item){
        if(item != null){
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            // The prompt names the return code and the part, so the user can check which row is
            // being reset before confirming.
            twoBtnDialog.showDialogWithCustomView("是否确认将退换货单" + DataValidator.emptyStringConverter(item.getReturnCode())  + "里的配件" + DataValidator.emptyStringConverter(item.getPartsName()) + "重置为待确认状态？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    twoBtnDialog.dismiss();
                    // Only the item id goes to the presenter; onResetSuccess or onResetFail
                    // reports the outcome.
                    mPresenter.reset(item.getId());
                }
            });
        }
    }

    @Override
    public void onResetSuccess() {
        ToastUtils.show("重置成功");

        // 刷新界面
        isScanCodeMode = false;
        // As after an audit, scan mode is dropped first, so this refresh reloads search page 0
        // instead of being skipped.
        onRefresh();
    }

    @Override
    public void onResetFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
