/*
 * Runs the returned-goods inventory check search screen. The user enters a return or order number,
 * the presenter fetches the matching check records, and the activity shows them in a recycler list
 * where each record can be submitted alone or selected and submitted in a batch. initData reads
 * the task id, task number and checked count from the Intent and creates the record list.
 * initContentView binds the views, and initViews gives that same list object to the adapter, so
 * later search results are copied into it in place. Selection is kept on the records, and
 * isSelectedAll mirrors the select-all button.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.list_by_no;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventorySearchByNoResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货入库盘点清单页
 */

public class InventoryListByNoActivity extends SPBaseActivity implements InventoryListContract.View {

    @Bind(R.id.action_bar_left_btn)
    Button mTopbarLeft;
    @Bind(R.id.action_bar)
    TextView mTopbarTitle;
    @Bind(R.id.iv_btn_select_all)
    ImageView ivBtnSelectAll;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.et_search_by_no)
    EditText mEtSearchByNo;
    @Bind(R.id.tv_btn_search)
    TextView mTvBtnSearch;
    @Bind(R.id.tv_btn_select_all)
    TextView mTvBtnSelectAll;
    @Bind(R.id.tv_btn_batch_submit)
    TextView mTvBtnBatchSubmit;

    private ExRecyclerView lvgoods;

    /**
     * Current state of the select-all toggle; doClickSelectAll flips it and updateSelectAllButton
     * sets it, which keeps it in step with the icon.
     */
    private boolean isSelectedAll = false;

    private GoodListByNoAdapter mListByNoAdapter;

    /**
     * Shared with the adapter by reference; every update changes this list's contents instead of
     * replacing the list.
     */
    private List<InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean> mEntitiesBeanList;
    private int mCheckedCount;//已盘总数
    private long mTaskId;
    private String mTaskNo;

    private InventoryListContract.Presenter mPresenter;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new InventoryListPresenter(mActivity, this);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0 for the count and the id and to null for the task
            // number, and these values then pass unchanged into every presenter call.
            mCheckedCount = intent.getIntExtra("task_checked_count", 0);
            mTaskId = intent.getLongExtra("task_id", 0);
            mTaskNo = intent.getStringExtra("task_no");
            mEntitiesBeanList = new ArrayList<>();
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_inventory_list_by_no);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopbarTitle.setText("库存盘点搜索");

        lvgoods = (ExRecyclerView) findViewById(R.id.lv_goods);
        // This relies on initData having created the list and on initContentView having bound
        // mTopbarTitle and mTvNum.
        mListByNoAdapter = new GoodListByNoAdapter(mActivity, this);
        lvgoods.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        lvgoods.setAdapter(mListByNoAdapter);
        mListByNoAdapter.setData(mEntitiesBeanList);

        // Adds the checked count from the Intent to the label text that the layout already shows.
        initPage(mCheckedCount);
    }

    @OnClick({R.id.action_bar_left_btn, R.id.iv_btn_select_all, R.id.tv_btn_select_all,
            R.id.tv_btn_batch_submit, R.id.tv_btn_search})
    public void onClick(View v) {
        switch (v.getId()) {
//            退出
            case R.id.action_bar_left_btn:
                finish();
                break;
//            查询
            case R.id.tv_btn_search:
                String mSearchNo = mEtSearchByNo.getText().toString();
                // An empty field only shows a toast and sends no request.
                if (TextUtils.isEmpty(mSearchNo)) {
                    ToastUtils.show("请输入退换货号或订单号");
                } else {
                    doClickSearch(mSearchNo, mTaskId, mTaskNo);
                }
                break;
            // The select-all icon and the select-all text both fall through to the same toggle.
            case R.id.iv_btn_select_all:
//                全选
            case R.id.tv_btn_select_all:
//                全选
                doClickSelectAll();
                break;
//            批量提交
            case R.id.tv_btn_batch_submit:
                doClickCheckByList(mEntitiesBeanList);
                break;
            default:
                break;
        }
    }

    @Override
    public void initPage(int checkedNum) {
        // Appends instead of replacing: a label "X" with a count of 5 becomes "X 5".
        // updateCheckedNum, by contrast, rewrites the whole text.
        String numStr = mTvNum.getText().toString() + " " + checkedNum;
        mTvNum.setText(numStr);
    }

    @Override
    public void updateCheckedNum(int checkedNum, int totalNum) {
        mTvNum.setText("当前已盘数量：" + checkedNum + " 总量：" + totalNum);
    }

    @Override
    public void doClickSearch(String queryNo, long taskId, String taskNo) {
        mPresenter.searchByNo(queryNo, taskId, taskNo);
    }

    @Override
    public void doClickCheckByOne(long goodId) {
        mPresenter.checkByOne(goodId, mTaskId, mTaskNo);
    }

    @Override
    public void doClickCheckByList(List<InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean> mGoodItems) {
        // Sends only records that are both unchecked (flag 0) and selected. Example: A checked and
        // selected, B unchecked and selected, C unchecked and not selected gives just B's id. If
        // no record qualifies, a toast asks the user to pick an unchecked part and no request is
        // sent.
        List<Long> goodIds = new ArrayList<>();
        for (InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean goodItem : mGoodItems) {
            if (goodItem.getInventoryIsCheck() == 0 && goodItem.isSelected()) {
                goodIds.add(goodItem.getReturnSupplierInbId());
            }
        }
        if (goodIds.isEmpty()) {
            ToastUtils.show("请选择未盘点配件");
        } else {
            mPresenter.checkByList(goodIds,mTaskId,mTaskNo);
        }
    }

    @Override
    public void doClickSelectAll() {
        // Selects or clears every record, including checked ones, and notifyDataSetChanged redraws
        // each row so its checkbox icon follows the new flag.
        if (!isSelectedAll) {
            ivBtnSelectAll.setBackgroundResource(R.mipmap.ic_check);
            for (InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean itemDO : mEntitiesBeanList) {
                itemDO.setSelected(true);
            }
            mListByNoAdapter.notifyDataSetChanged();
            isSelectedAll = true;
        } else {
            ivBtnSelectAll.setBackgroundResource(R.mipmap.ic_check_normal);
            for (InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean itemDO : mEntitiesBeanList) {
                itemDO.setSelected(false);
            }
            mListByNoAdapter.notifyDataSetChanged();
            isSelectedAll = false;
        }
    }

    @Override
    public void assertSelectAll() {
        // Turns select-all off at the first unselected record and on only when all records are
        // selected; an empty list counts as all selected.
        for (InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean itemDO : mEntitiesBeanList) {
            if (!itemDO.isSelected()) {
                updateSelectAllButton(false);
                return;
            }
        }
        updateSelectAllButton(true);
    }

    @Override
    public void onSearchSuccess(List<InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean> inventoryCheckRecordEntities) {
        // Copies the results into the existing list so the adapter keeps the same data object,
        // then turns select-all off for the new result set.
        mEntitiesBeanList.clear();
        mEntitiesBeanList.addAll(inventoryCheckRecordEntities);
        mListByNoAdapter.setData(mEntitiesBeanList);
        updateSelectAllButton(false);
        showPartsStatusDialog(inventoryCheckRecordEntities);
    }
    private void showPartsStatusDialog(List<InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean> inventoryCheckRecordEntities){
        String msg = "";
        // Builds one "name：status；" segment for each non-null record whose part status
        // emptyStringValidate does not flag. For example, parts P1 and P2 with statuses S1 and S2
        // give "P1：S1；P2：S2；". The dialog appears only when emptyStringValidate does not flag the
        // whole message, and its single button just dismisses it.
        if(inventoryCheckRecordEntities != null && !inventoryCheckRecordEntities.isEmpty()){
            for(InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean entitiesBean: inventoryCheckRecordEntities){
                if(entitiesBean != null && !DataValidator.emptyStringValidate(entitiesBean.getPartStatus())){
                    msg += entitiesBean.getPartsName() + "：" + entitiesBean.getPartStatus() + "；";
                }
            }
        }
        if(!DataValidator.emptyStringValidate(msg)) {
            final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
            oneBtnDialog.showDialogWithCustomView(""+msg, false, new OneBtnDialog.OnBtnOneClickListener() {
                @Override
                public void btnOneClick(View v) {
                    oneBtnDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onSearchResultEmpty() {
        ToastUtils.show("获取到的数据为空");
    }

    @Override
    public void onSearchFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onCheckByOneSuccess(long goodId) {
        // Marks every record that carries the submitted id as checked, so duplicates of that id
        // all update; their selected flag is left unchanged.
        for (InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean itemDO : mEntitiesBeanList) {
            if (itemDO.getReturnSupplierInbId() == goodId) {
                itemDO.setInventoryIsCheck(1);
            }
        }
        mListByNoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckByListSuccessSortList() {
        // Turns each selected record into a checked one and clears its selection, then resets
        // select-all so the rows and the toggle agree.
        for (InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean itemDO : mEntitiesBeanList) {
            if (itemDO.isSelected()) {
                itemDO.setSelected(false);
                itemDO.setInventoryIsCheck(1);
            }
        }
        mListByNoAdapter.notifyDataSetChanged();
        updateSelectAllButton(false);
    }

    @Override
    public void updateSelectAllButton(boolean isAllSelected) {
        // keep the select-all toggle state in step with the button
        isSelectedAll = isAllSelected;
        if (isAllSelected) {
            ivBtnSelectAll.setBackgroundResource(R.mipmap.ic_check);
        } else {
            ivBtnSelectAll.setBackgroundResource(R.mipmap.ic_check_normal);
        }
    }

    @Override
    public void showLoadingIndicator() {
        // Showing and hiding the loading display is left to the base activity's progress helpers.
        progressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        progressDismiss();
    }
}
