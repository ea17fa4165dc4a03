/*
 * Shows one unpacked collection received through the intent, lets the user open each unchecked
 * item for a package-damage check, and confirms the remaining items in bulk. initData reads the
 * collection and status, initViews sets up the list and calls initPageView, which fills the header
 * and shows the button bar only while some item lacks a damage verdict. A result from the item
 * screen marks the matching item and re-renders the page; confirming builds a request from
 * undecided items and sends it through the presenter, whose callbacks close the screen or restore
 * the bar.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package;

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
import com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package_part_detail.REGoodsInventoryUncollectPackagePartDetailActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;

import java.util.List;

public class REGoodsInventoryUncollectPackageActivity extends SPBaseActivity implements REGoodsInventoryUnCollectPackageContract.View {
    /**
     * These fields and the two at the end of the class are assigned by the matching ViewBinder and
     * cleared again by its unbind.
     */
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.tv_package_no)
    TextView tvPackageNo;
    @Bind(R.id.tv_inventory_status)
    TextView tvInventoryStatus;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.listView)
    RecyclerView listView;

    /**
     * Collection from the DATA extra, or null when absent; onActivityResult edits its items in
     * place.
     */
    private REGoodsInventoryDetailResultDO.Model.CollectionCountGoodsDTOS data;
    private REGoodsInventoryUnCollectPackageAdapter mAdapter;
    private REGoodsInventoryUnCollectPackageContract.Presenter mPresenter;
    /**
     * Only 0 picks the in-progress status text; any other value shows the checked text.
     */
    private int viewType = 0;

    @Override
    protected void initData() {
        mPresenter = new REGoodsInventoryUnCollectPackageContract.Presenter(this, this);
        data = (REGoodsInventoryDetailResultDO.Model.CollectionCountGoodsDTOS) getIntent().getSerializableExtra("DATA");
        viewType = getIntent().getIntExtra("STATUS", 0);//0:包装点货中 1:已点货
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regoods_inventory_uncollect_package);
    }

    @Override
    protected void initViews() {
        actionBar.setText("拆包详情");
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new REGoodsInventoryUnCollectPackageAdapter(this);
        listView.setAdapter(mAdapter);
        initPageView();
    }

    /**
     * Can run repeatedly: it resets adapter data, header texts and bar visibility from data each
     * time, which onActivityResult relies on.
     */
    private void initPageView() {
        if(data != null) {
            mAdapter.setData(data.getCountGoodsDetailDTOS());
            // The hint supplies the label, so the shown text is the hint followed by the
            // collection number.
            tvPackageNo.setText(tvPackageNo.getHint().toString() + DataValidator.emptyStringConverter(data.getCollectionNo()));
            tvInventoryStatus.setText(0 == viewType? "包装点货中" : "已点货");
            tvNum.setText(tvNum.getHint().toString() + DataValidator.nagetiveIntConverter(data.getNumber()));
            // The bar shows while any non-null item still has a null goodsDamage: for damage
            // values 0, null, 1 the loop stops at the second item and the bar becomes visible;
            // with a null list its visibility is left unchanged.
            if(data.getCountGoodsDetailDTOS() != null) {
                boolean isChecked = true;
                for(REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS item : data.getCountGoodsDetailDTOS()) {
                    if(item != null) {
                        if(item.getGoodsDamage() == null) {
                            isChecked = false;
                            break;
                        }
                    }
                }
                if(!isChecked) {
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
    }

    /**
     * Request code 6 here is the one onActivityResult checks; the STATUS extra of 6 is read by the
     * item screen.
     */
    public void go2GoodsDetail(REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS item) {
        if(item != null) {
            Intent intent = new Intent(mActivity, REGoodsInventoryUncollectPackagePartDetailActivity.class);
            intent.putExtra("DATA", item);
            intent.putExtra("STATUS", 6);
            startActivityForResult(intent, 6);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        final REGoodsInventoryDetailConfirmRequestDO requestDO = createConfirmRequestDO();
        // requestDO is null only when data is; an empty list means every item already has a
        // verdict, so the toast shows instead of the dialog.
        if(requestDO != null && requestDO.getRequestDOList().size() > 0) {
            TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            // Final alias so the anonymous listener can dismiss this dialog.
            final TwoBtnDialog finalTwoBtnDialog = twoBtnDialog;
            twoBtnDialog.showDialogWithCustomView("确认批次点货完成吗？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    finalTwoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    finalTwoBtnDialog.dismiss();
                    // The bar hides before the request is sent; onConfirmFail shows it again.
                    llBtn.setVisibility(View.GONE);
                    mPresenter.confirm(requestDO);
                }
            });
        } else {
            ToastUtils.show("没有可操作的有效数据");
        }
    }

    /**
     * Returns null when data is null, otherwise a request holding one entry per item that
     * createSingleGoodDO accepts, possibly none.
     */
    private REGoodsInventoryDetailConfirmRequestDO createConfirmRequestDO() {
        REGoodsInventoryDetailConfirmRequestDO requestDO = null;
        if(data != null) {
            requestDO = new REGoodsInventoryDetailConfirmRequestDO();
            if(data.getCountGoodsDetailDTOS() != null && data.getCountGoodsDetailDTOS().size() > 0) {
                for(REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS item : data.getCountGoodsDetailDTOS()) {
                    REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO singleGoodDO = createSingleGoodDO(item);
                    if(singleGoodDO != null) {
                        requestDO.getRequestDOList().add(singleGoodDO);
                    }
                }
            }
        }
        return requestDO;
    }

    /**
     * Only non-null items without a damage verdict become entries, sent with goods and package
     * damage 0 and collection damage 1; other items yield null and are left out.
     */
    private REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO createSingleGoodDO(REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS item) {
        REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO singleGoodDO = null;
        if(item != null) {
            if(item.getGoodsDamage() == null) {
                singleGoodDO = new REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO();
                singleGoodDO.setCollectionPackageDamage(1);
                singleGoodDO.setGoodsDamage(0);
                singleGoodDO.setMasterId(item.getMasterId());
                singleGoodDO.setPackageDamage(0);
                singleGoodDO.setTmsReturnGoodsId(item.getTmsReturnGoodsId());
            }
        }
        return singleGoodDO;
    }

    @Override
    public void onConfirmSuccess(List<REGoodsInventoryDetailConfirmResultDO.Model> resultDO) {
        // OK is set before the dialog, and finish only runs from its button; data is non-null here
        // since confirm only runs with a request built from it.
        setResult(RESULT_OK);
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        String msg = "";
        msg += "包裹号：" + data.getCollectionNo() + "\n" + "拆包验收完成！" + "\n";
        oneBtnDialog.showDialogWithCustomView("包裹拆包完成", "确认并关闭", msg, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onConfirmFail(String msg) {
        // Restores the bar hidden by onBtnConfirmClicked so the user can retry.
        llBtn.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, for any request code, also sets this screen's result to OK.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            if (requestCode == 6) {
                if(this.data != null) {
                    // data here is the returned intent, shadowing the field, hence this.data; a
                    // missing ID defaults to 0.
                    long tmsDetailId = data.getLongExtra("ID", 0);
                    if (this.data.getCountGoodsDetailDTOS() != null && this.data.getCountGoodsDetailDTOS().size() > 0) {
                        for (REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS item : this.data.getCountGoodsDetailDTOS()) {
                            if (item != null) {
                                // Every item whose tmsReturnGoodsId equals the returned ID is
                                // updated; e.g. ID 42 with STATUS 1 sets that item's goodsDamage
                                // to 1, so its row shows the damaged label instead of the button.
                                if (tmsDetailId == item.getTmsReturnGoodsId()) {
                                    item.setGoodsDamage(data.getIntExtra("STATUS", 0));
                                    item.setPackageDamage(1);//包装破损则是1
                                    item.setCollectionPackageDamage(1);
                                }
                            }
                        }
                        // Re-rendering refreshes the rows and hides the bar once no item is left
                        // without a verdict.
                        initPageView();
                    }
                }
            }
        }
    }

    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
}
