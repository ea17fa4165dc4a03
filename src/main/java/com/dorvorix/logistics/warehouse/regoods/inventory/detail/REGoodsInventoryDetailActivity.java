/*
 * Shows one batch's goods-check detail: it reads the STATUS, ID and SELECTED extras, asks the
 * presenter for the detail, then fills the header text views and a list filtered by the search
 * text. Confirm builds a request from every undamaged item, asks the user, and sends it; a
 * successful confirm reloads the detail and calls finishInventory, which ends in a summary dialog
 * or a retry dialog. With nothing to confirm, finishInventory is called directly. Child screens
 * are opened with request code 5, and an OK result from them reloads the detail. The fields data,
 * viewType, id and inventoryOperate are shared by all these steps.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.data.REGoodsInventoryDetailConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailConfirmResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailVO;
import com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package.REGoodsInventoryUncollectPackageActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package_part_detail.REGoodsInventoryUncollectPackagePartDetailActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

public class REGoodsInventoryDetailActivity extends SPBaseActivity implements REGoodsInventoryDetailContract.View {
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.tv_batch_no)
    TextView tvBatchNo;
    @Bind(R.id.tv_inventory_status)
    TextView tvInventoryStatus;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_express_no)
    TextView tvExpressNo;
    @Bind(R.id.tv_express_time)
    TextView tvExpressTime;
    @Bind(R.id.tv_package_total_num)
    TextView tvPackageTotalNum;
    @Bind(R.id.tv_package_num)
    TextView tvPackageNum;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;

    private REGoodsInventoryDetailContract.Presenter mPresenter;
    private REGoodsInventoryDetailVO data;
    private REGoodsInventoryDetailAdapter mAdapter;
    /**
     * Read from the STATUS extra; only 1 hides the button row, and every other value is treated as
     * checking in progress.
     */
    private int viewType = 0;// 0 可批次点货 1 可查看统计结果
    private long id;
    /**
     * Read from the SELECTED extra and used only for the summary dialog text; values other than 0,
     * 1 or 2 leave the description empty.
     */
    private int inventoryOperate = 0;// 0 正常，1 多货，2 少货

    @Override
    protected void initData() {
        // initViews calls mPresenter, so it depends on initData having run before it.
        mPresenter = new REGoodsInventoryDetailContract.Presenter(this, this);
        viewType = getIntent().getIntExtra("STATUS", 0);
        // Defaults to 0 when the extra is missing; this id is used for getDetail, finishInventory
        // and the collection child screen.
        id = getIntent().getLongExtra("ID", 0);
        inventoryOperate = getIntent().getIntExtra("SELECTED", 0);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regoods_inventory_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("点货详情");
        findEt.setShowDeleteIcon(true);
        // A staggered grid with one vertical span behaves as a single-column vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no items; the list fills only after onGetDetailSuccess runs
        // filterOrderNo.
        mAdapter = new REGoodsInventoryDetailAdapter(this,viewType);
        listView.setAdapter(mAdapter);
        // The answer arrives through onGetDetailSuccess or onGetDetailFail.
        mPresenter.getDetail(id, viewType);
    }

    @Override
    public void onGetDetailSuccess(REGoodsInventoryDetailVO resultDO) {
        // data is replaced on every successful load, including reloads after confirm and after a
        // child screen returns; filterOrderNo, createConfirmRequestDO and the summary dialog all
        // read it.
        this.data = resultDO;
        initPageView();
    }

    private void initPageView() {
        if (1 == viewType) {
            llBtn.setVisibility(View.GONE);
            tvInventoryStatus.setText("已点货");
        } else {
            llBtn.setVisibility(View.VISIBLE);
            tvInventoryStatus.setText("点货中");
        }
        // Each header line is the view's hint followed by the value, so the hint serves as the
        // label; these views need a hint in the layout, or getHint().toString() throws.
        tvBatchNo.setText(tvBatchNo.getHint().toString() + DataValidator.emptyStringConverter(data.getDeliveryBatchNo()));
        tvInventoryStatus.setText(1 == viewType ? "已点货" : "点货中");
        // For example, partner "P01", partner name "Depot" and contact "5550" give the hint
        // followed by "P01  Depot (5550)", with two spaces after the partner.
        tvAgentName.setText(tvAgentName.getHint().toString() + DataValidator.emptyStringConverter(data.getPartner()) + "  "
                + DataValidator.emptyStringConverter(data.getPartnerName()) + " ("
                + DataValidator.emptyStringConverter(data.getPartnerContact()) + ")");
        tvExpressTime.setText(tvExpressTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(data.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss"));
        tvPackageTotalNum.setText(tvPackageTotalNum.getHint().toString() + DataValidator.nagetiveIntConverter(Integer.valueOf(data.getGoodsNumber())));
        tvPackageNum.setText(tvPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(Integer.valueOf(data.getCountGoodsNumber())));

        // Reapplying the current search text keeps the user's filter in place after every reload.
        filterOrderNo();
    }

    /**
     * Rebuilds the adapter list from data using the search box text. Empty text shows every goods
     * entry. Otherwise the match is a case-sensitive substring match: an item of type 1 is kept
     * when its collection number, or any detail's order or reverse number, contains the text, and
     * an item of type 0 is kept when its own detail matches. For example, "123" keeps a collection
     * numbered "C-0012345". Items of any other type appear only when the text is empty.
     */
    private void filterOrderNo() {
        String orderNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        List<REGoodsInventoryDetailVO.Goods> tempList = new ArrayList<>();
        // When data or its goods list is null, tempList stays empty and the list is cleared.
        if (data != null && data.getGoodsList() != null && !DataValidator.emptyStringValidate(orderNo)) {
            for (REGoodsInventoryDetailVO.Goods goods : data.getGoodsList()) {
                if (goods != null) {
                    if (1 == goods.getItemType()) {
                        if (goods.getCollectionCountGoodsDTOS() != null) {
                            boolean match = false;
                            if (goods.getCollectionCountGoodsDTOS().getCollectionNo() != null
                                    && goods.getCollectionCountGoodsDTOS().getCollectionNo().contains(orderNo)) {
                                // match collection no
                                match = true;
                            } else if (goods.getCollectionCountGoodsDTOS().getCountGoodsDetailDTOS() != null) {
                                // The detail loop stops at the first matching detail, so a
                                // collection is added at most once.
                                for (REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS detailDTOS : goods.getCollectionCountGoodsDTOS().getCountGoodsDetailDTOS()) {
                                    if (checkIfReturnNoOrOrderNoMatch(orderNo,detailDTOS)) {
                                        // match return no or order no
                                        match = true;
                                        break;
                                    }
                                }
                            }
                            if (match) {
                                tempList.add(goods);
                                continue;
                            }
                        }
                    } else if (goods.getItemType() == 0) {
                        if (checkIfReturnNoOrOrderNoMatch(orderNo,goods.getCountGoodsDetailDTOS())) {
                            // match return no or order no
                            tempList.add(goods);
                            continue;
                        }
                    }
                }
            }
        } else if (data != null && data.getGoodsList() != null) {
            tempList.addAll(data.getGoodsList());
        }
        // setData runs even with an empty list, so a search without hits empties the view.
        mAdapter.setData(tempList);
    }

    /**
     * Returns true when either the order number or the reverse number contains the text; a null
     * detail, or null numbers, give false.
     */
    private boolean checkIfReturnNoOrOrderNoMatch(String orderNo,REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS detailDTOS){
        boolean result = false;
        if(detailDTOS != null){
            if((detailDTOS.getOrderNo() != null && detailDTOS.getOrderNo().contains(orderNo))
            || (detailDTOS.getReverseNo() != null && detailDTOS.getReverseNo().contains(orderNo))){
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onGetDetailFail(String msg) {
        // On failure only a toast is shown; data keeps whatever the previous load set.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        // Filtering runs only on this click, not as the user types.
        filterOrderNo();
    }


    /**
     * Does nothing for an item without collection data; request code 5 makes a RESULT_OK return
     * reload the detail.
     */
    public void go2UnCollectPackage(REGoodsInventoryDetailVO.Goods item) {
        if (item != null && item.getCollectionCountGoodsDTOS() != null) {
            Intent intent = new Intent(mActivity, REGoodsInventoryUncollectPackageActivity.class);
            intent.putExtra("DATA", item.getCollectionCountGoodsDTOS());
            intent.putExtra("ID",id);
            intent.putExtra("STATUS",viewType);
            startActivityForResult(intent, 5);
        }
    }

    public void go2GoodsDetail(REGoodsInventoryDetailVO.Goods item) {
        if (item != null && item.getCountGoodsDetailDTOS() != null) {
            Intent intent = new Intent(mActivity, REGoodsInventoryUncollectPackagePartDetailActivity.class);
            // STATUS is sent as the constant 5 here, not viewType.
            intent.putExtra("DATA", item.getCountGoodsDetailDTOS());
            intent.putExtra("STATUS", 5);
            startActivityForResult(intent, 5);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // The result is null when there are no goods, and it can hold an empty list when every
        // detail already has a damage value.
        final REGoodsInventoryDetailConfirmRequestDO requestDO = createConfirmRequestDO();
        // With nothing to submit, the confirm dialog is skipped and the batch goes straight to
        // finishInventory with this screen's id.
        if(requestDO != null && requestDO.getRequestDOList().size() > 0){
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            twoBtnDialog.showDialogWithCustomView("确认批次点货完成吗？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    twoBtnDialog.dismiss();
                    // Hiding the button row blocks a second submission while the request runs;
                    // onConfirmFail shows it again.
                    llBtn.setVisibility(View.GONE);
                    mPresenter.confirm(requestDO);
                }
            });
        }else{
           mPresenter.finishInventory(id);
        }

    }

    /**
     * Builds one SingleGoodDO per detail that has no goodsDamage value. A type-1 item contributes
     * one entry per detail in its collection, and a type-0 item contributes its single detail. For
     * example, a collection of three details, one with goodsDamage set, plus one undamaged single
     * item gives three entries.
     */
    private REGoodsInventoryDetailConfirmRequestDO createConfirmRequestDO() {
        REGoodsInventoryDetailConfirmRequestDO requestDO = null;
        if (data != null && data.getGoodsList() != null && data.getGoodsList().size() > 0) {
            requestDO = new REGoodsInventoryDetailConfirmRequestDO();
            for (REGoodsInventoryDetailVO.Goods goods : data.getGoodsList()) {
                if (goods != null) {
                    if (1 == goods.getItemType()) {
                        if (goods.getCollectionCountGoodsDTOS() != null
                                && goods.getCollectionCountGoodsDTOS().getCountGoodsDetailDTOS() != null
                                && goods.getCollectionCountGoodsDTOS().getCountGoodsDetailDTOS().size() > 0) {
                            for (REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS detailDTOS : goods.getCollectionCountGoodsDTOS().getCountGoodsDetailDTOS()) {
                                REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO singleGoodDO = createSingleGoodDO(detailDTOS);
                                if (singleGoodDO != null) {
                                    requestDO.getRequestDOList().add(singleGoodDO);
                                }
                            }
                        }
                    } else if (goods.getItemType() == 0) {
                        REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO singleGoodDO = createSingleGoodDO(goods.getCountGoodsDetailDTOS());
                        if (singleGoodDO != null) {
                            requestDO.getRequestDOList().add(singleGoodDO);
                        }
                    }
                }
            }
        }

        return requestDO;
    }

    private REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO createSingleGoodDO(REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS detailDTOS) {
        REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO singleGoodDO = null;
        // Damage fields are all sent as 0, and only masterId and tmsReturnGoodsId are copied from
        // the detail.
        if (detailDTOS != null && detailDTOS.getGoodsDamage() == null) {
            singleGoodDO = new REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO();
            singleGoodDO.setCollectionPackageDamage(0);
            singleGoodDO.setGoodsDamage(0);
            singleGoodDO.setMasterId(detailDTOS.getMasterId());
            singleGoodDO.setPackageDamage(0);
            singleGoodDO.setTmsReturnGoodsId(detailDTOS.getTmsReturnGoodsId());
        }
        return singleGoodDO;
    }

    @Override
    public void onConfirmSuccess(List<REGoodsInventoryDetailConfirmResultDO.Model> resultDO) {
        // Both requests are issued together without waiting for the reload, so the summary dialog
        // shows whatever data holds when finishInventory answers.
        mPresenter.getDetail(id, viewType);// 重新加载界面
        mPresenter.finishInventory(id);// 执行结束点货操作
    }

    @Override
    public void onConfirmFail(String msg) {
        llBtn.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onFinishInventorySuccess() {
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        String msg = "";
        String inventoryOperateDesc = "";
        // For example, SELECTED 1 labels the check result "多货" in the summary.
        switch (inventoryOperate){
            case 0:
                inventoryOperateDesc = "正常";
                break;
            case 1:
                inventoryOperateDesc = "多货";
                break;
            case 2:
                inventoryOperateDesc = "少货";
                break;
            default:
                break;
        }
        // With data null the dialog body stays empty, but the dialog still appears.
        if (data != null) {
            msg +="批次号：" + DataValidator.emptyStringConverter(data.getDeliveryBatchNo()) + "\n" +
                    "包裹合计："+DataValidator.nagetiveIntConverter(data.getGoodsNumber()) + "\n" +
                    "点货情况："+inventoryOperateDesc + "\n"+
                    "实收数量："+DataValidator.nagetiveIntConverter(data.getCountGoodsNumber()) + "\n";
        }
        oneBtnDialog.showDialogWithCustomView("批次点货完成", "确认并退出", msg, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
                // Confirming the summary closes this screen.
                finish();
            }
        });
    }

    @Override
    public void onFinishInventoryFail(String msg, final long masterId) {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("尝试结束点货操作失败，是否继续尝试？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
                finish();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                mPresenter.finishInventory(masterId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent parameter named data shadows the field data here; only request code 5 with
        // RESULT_OK triggers a reload, and any other result leaves the screen as it is.
        if (5 == requestCode && Activity.RESULT_OK == resultCode) {
            // 刷新界面
            mPresenter.getDetail(id,viewType);
        }
    }
}
