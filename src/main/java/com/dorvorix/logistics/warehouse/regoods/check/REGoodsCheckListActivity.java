/*
 * Looks up return and exchange orders by a typed or passed-in number, filters each order's parts
 * by check status and hands the result to REGoodsCheckListAdapter. initViews attaches the adapter
 * that initData creates, so initData has to run first. Every search goes through getDispatchList,
 * which stores the number in preOrderId, sends the request and keeps the whole reply in dataList.
 * filterDataList then builds a separate filtered list for the adapter, so changing the filter
 * needs no new request. When the filtered result holds exactly one part, the screen opens that
 * part's detail and closes itself.
 */
package com.dorvorix.logistics.warehouse.regoods.check;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.exception_register.detail.ExceptionRegisterDetailActivity;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsListResultDO;
import com.dorvorix.logistics.warehouse.regoods.exception_customer_register.ExceptionCustomerRegisterActivity;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;

import java.util.ArrayList;

/**
 * 待收货订单
 */
public class REGoodsCheckListActivity extends SPBaseActivity implements View.OnClickListener {
    /**
     * Values of showType. canShow reads them to decide which parts stay in the filtered list, and
     * the filter dialog maps each one to one radio button.
     */
    public static final int SHOW_TYPE_ALL = 0;//全部配件状态都显示
    public static final int SHOW_TYPE_UNCHECK = 1;//只显示未验收配件
    public static final int SHOW_TYPE_ALREADY_CHECKED = 2;//只显示已验收配件

    private REGoodsAPIComponent mREGoodsAPIComponent;
    private REGoodsCheckListAdapter mAdapter;

    /**
     * Last order number searched, set from the intent extra in initViews or by getDispatchList.
     * onResume and onActivityResult repeat the search with it, which refreshes the list after the
     * user returns from another screen.
     */
    private String preOrderId;
    /**
     * Sent with each request. The find button always resets it to 1, so only the searchType intent
     * extra can set another value.
     */
    private int searchType = 1;
    private int showType = SHOW_TYPE_ALL;
    /**
     * 0 means return and exchange checking and 1 means exception customer registration, read from
     * the returnGoodsViewType extra. It sets the title, decides whether the filter button shows,
     * and picks the target screen in go2Detail.
     */
    private int viewType = 0;
    /**
     * Unfiltered server reply. filterDataList only reads it and builds a new list for the adapter,
     * so switching filters can always recover parts that were hidden before.
     */
    private REGoodsListResultDO dataList;

    @Override
    protected void initData() {
        mREGoodsAPIComponent = new REGoodsAPIComponent(this);
        viewType = getIntent().getIntExtra("returnGoodsViewType", 0);
        mAdapter = new REGoodsCheckListAdapter(this, viewType);
    }

    @Override
    protected void initContentView() {
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_regoods_check_list);
    }

    @Override
    protected void initViews() {
        getViews();
        if (viewType == 0) {
            titleTv.setText("退换货待验收");
            actionBarRightBtn.setText("筛选");
            actionBarRightBtn.setVisibility(View.VISIBLE);
        } else {
            titleTv.setText("异常客户登记");
        }
        findEt.setShowDeleteIcon(true);
        listView.setAdapter(mAdapter);
        Intent intent = getIntent();
        // searchType is read from the intent only when an orderId extra is present. Any type other
        // than 1 leaves the search box empty, but preOrderId still holds the number, so onResume
        // searches with it.
        if (intent != null && intent.getStringExtra("orderId") != null) {
            searchType = intent.getIntExtra("searchType", 1);
            preOrderId = intent.getStringExtra("orderId");
            if (searchType == 1) {
                findEt.setText(preOrderId);
            }
        }
    }

    TextView titleTv;
    Button actionBarRightBtn;
    DeleteEditText findEt;
    Button findBtn;
    ListView listView;

    private void getViews() {
        titleTv = (TextView) getView(R.id.action_bar);

        actionBarRightBtn = (Button) getViewSetClickLsn(R.id.action_bar_right_btn, this);
        findEt = (DeleteEditText) getView(R.id.find_et);

        findBtn = (Button) getViewSetClickLsn(R.id.find_btn, this);
        listView = (ListView) getView(R.id.regoods_lv);
        // The empty view is inflated into the list's parent and added there, because
        // ListView.setEmptyView only toggles the view's visibility and does not place it in the
        // layout.
        ViewGroup listParent = (ViewGroup) listView.getParent();
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_list, listParent, false);
        listParent.addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_btn://查询按钮
                // A typed search always uses type 1. The adapter is cleared before the request so
                // old rows disappear while it runs, and the list stays empty if the number is
                // rejected.
                searchType = 1;
                String orderId = findEt.getText().toString();
                mAdapter.clear();
                getDispatchList(orderId);
                break;
            case R.id.action_bar_right_btn://筛选按钮
                showFilterPartStatusDialog();
                break;
        }
    }

    /**
     * 筛选要显示的配件列表
     */
    private void showFilterPartStatusDialog() {
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        View view = getLayoutInflater().inflate(R.layout.item_regoods_check_detail_filter_dialog, null);
        RadioGroup rgStatus = (RadioGroup) view.findViewById(R.id.rg_status);
        // Checks the button for the current filter before the listener is attached, so this first
        // check does not filter the list again.
        switch (showType) {
            case SHOW_TYPE_ALL:
                rgStatus.check(R.id.rb_show_all);
                break;
            case SHOW_TYPE_UNCHECK:
                rgStatus.check(R.id.rb_show_uncheck);
                break;
            case SHOW_TYPE_ALREADY_CHECKED:
                rgStatus.check(R.id.rb_show_already_checked);
                break;
        }
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_show_all://显示全部
                        actionBarRightBtn.setText("全部");
                        showType = SHOW_TYPE_ALL;
                        break;
                    case R.id.rb_show_uncheck://只显示未验收的配件
                        actionBarRightBtn.setText("未验收");
                        showType = SHOW_TYPE_UNCHECK;
                        break;
                    case R.id.rb_show_already_checked://只显示已验收的配件
                        actionBarRightBtn.setText("已验收");
                        showType = SHOW_TYPE_ALREADY_CHECKED;
                        break;
                }
                // Filters the stored reply locally with the new showType and sends no request. If
                // only one part remains, filterDataList opens it and finishes this screen.
                filterDataList();
            }
        });
        oneBtnDialog.showDialogWithCustomView("筛选要显示的配件状态", "关闭", view, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
            }
        });
    }

    /**
     * 根据配件的验收状况，过滤显示的配件列表
     */
    private void filterDataList() {
        // Builds a new list of copied orders that keep only the parts passing canShow. Null
        // orders, orders without a parts list, and orders whose parts all fail are dropped.
        // Example: under SHOW_TYPE_UNCHECK, an order holding parts at status 100 and 200 keeps
        // only the 100 part.
        if (dataList == null || dataList.getModels() == null) return;
        REGoodsListResultDO tempDataList = new REGoodsListResultDO();
        boolean go2DetailDirect = false;
        for (REGoodsListResultDO.Models model : dataList.getModels()) {
            if (model == null || model.getPartsDetailVos() == null)
                continue;
            // The models list is created lazily. If no order has a parts list, the result keeps a
            // null models list and the adapter reports zero rows.
            if (tempDataList.getModels() == null)
                tempDataList.setModels(new ArrayList<REGoodsListResultDO.Models>());
            REGoodsListResultDO.Models tempModel = new REGoodsListResultDO.Models();
            // isEmpty stays true until one part passes canShow, and it gates whether the order is
            // added below.
            boolean isEmpty = true; //标记，标识同一个order里所有没show的  part
            for (REGoodsListResultDO.Models.PartsDetailVos partsDetailVo : model.getPartsDetailVos()) {
                if (partsDetailVo == null)
                    continue;
                if (canShow(partsDetailVo)) {
                    isEmpty = false;
                    if (tempModel.getPartsDetailVos() == null)
                        tempModel.setPartsDetailVos(new ArrayList<REGoodsListResultDO.Models.PartsDetailVos>());
                    tempModel.getPartsDetailVos().add(partsDetailVo);
                }
            }
            // Only the order fields set here are copied into the new model. The part objects
            // themselves are shared with dataList, not copied.
            if (!isEmpty) {
                tempModel.setReturnCode(model.getReturnCode());
                tempModel.setHasSpeedRefund(model.getHasSpeedRefund());
                tempModel.setOrderId(model.getOrderId());
                tempModel.setOrderDetailId(model.getOrderDetailId());
                tempModel.setOpReturnGoodsId(model.getOpReturnGoodsId());
                tempModel.setOrderNo(model.getOrderNo());
                tempModel.setOrgName(model.getOrgName());
                tempModel.setCreditScore(model.getCreditScore());
                tempDataList.getModels().add(tempModel);
            }
        }
        // Exactly one order with exactly one visible part skips the list: that part's detail opens
        // and finish closes this screen, leaving the adapter untouched. One order with two parts,
        // or two orders with one part each, shows the list instead.
        if (tempDataList.getModels() != null && tempDataList.getModels().size() == 1) {
            REGoodsListResultDO.Models model = tempDataList.getModels().get(0);
            if (model != null && model.getPartsDetailVos() != null && model.getPartsDetailVos().size() == 1) {
                REGoodsListResultDO.Models.PartsDetailVos partsDetailVo = model.getPartsDetailVos().get(0);
                if (partsDetailVo != null) {
                    go2DetailDirect = true;
                    //只有一个配件直接进入质检
                    go2Detail(model.getOrderId(), partsDetailVo);
                }
            }
        }
        if (go2DetailDirect) {
            finish();
        } else {
            mAdapter.setDataList(tempDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 配件过滤的判断方法
     *
     * @param partsDetailVo 配件信息实体
     * @return true 显示，false 不显示
     */
    private boolean canShow(REGoodsListResultDO.Models.PartsDetailVos partsDetailVo) {
        // Of the codes compared here, only 100 counts as unchecked, while 200, 299 and 499 count
        // as checked. A part with any other code shows only under SHOW_TYPE_ALL.
        boolean canShow = true;
        switch (showType) {
            case SHOW_TYPE_ALL:
                break;
            case SHOW_TYPE_UNCHECK:
                //未验收状态
                if (100 != partsDetailVo.getLogisticsCheckStatus()) {
                    canShow = false;
                }
                break;
            case SHOW_TYPE_ALREADY_CHECKED:
                //已验收的各状态
                if (200 != partsDetailVo.getLogisticsCheckStatus()
                        && 299 != partsDetailVo.getLogisticsCheckStatus()
                        && 499 != partsDetailVo.getLogisticsCheckStatus()) {
                    canShow = false;
                }
                break;
        }
        return canShow;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the search on every resume, including the first. A number passed in by intent
        // therefore loads without pressing the find button.
        mAdapter.clear();
        getDispatchList(preOrderId);

    }

    /**
     * Opens the check detail when viewType is 0 and the exception customer form when it is 1; any
     * other viewType does nothing. If checkROrderType gives 2, opReturnGoodsDetailId is sent as
     * detailId with orderType 2. If it gives 3, smsReturnGoodsDetailId is sent with orderType 3.
     * Any other value sends smsReturnGoodsDetailId with orderType 0.
     */
    public void go2Detail(long orderId, REGoodsListResultDO.Models.PartsDetailVos rAndEGoodsDetailVo) {
        if (viewType == 0) {
            Intent intent = new Intent(mActivity, REGoodsCheckDetailActivity_.class);
            if (2 == REGoodsListResultDO.Models.PartsDetailVos.checkROrderType(rAndEGoodsDetailVo.getOrderType())) {//取
                intent.putExtra("orderId", orderId);
                intent.putExtra("detailId", rAndEGoodsDetailVo.getOpReturnGoodsDetailId());
                intent.putExtra("orderType", 2);
            } else if (3 == REGoodsListResultDO.Models.PartsDetailVos.checkROrderType(rAndEGoodsDetailVo.getOrderType())) {//换退
                intent.putExtra("orderId", orderId);
                intent.putExtra("detailId", rAndEGoodsDetailVo.getSmsReturnGoodsDetailId());
                intent.putExtra("orderType", 3);
            } else {//普通退货
                intent.putExtra("orderId", orderId);
                intent.putExtra("detailId", rAndEGoodsDetailVo.getSmsReturnGoodsDetailId());
                intent.putExtra("orderType", 0);
            }
            // Started for a result so that a RESULT_OK return reaches onActivityResult and
            // searches again.
            startActivityForResult(intent, 0);
        } else if (1 == viewType) {
            Intent intent = new Intent(mActivity, ExceptionCustomerRegisterActivity.class);
            intent.putExtra("smsReturnGoodsDetailId", rAndEGoodsDetailVo.getSmsReturnGoodsDetailId());
            startActivityForResult(intent, 0);
        }

    }

    /**
     * Passes the order's identifiers and the part's opReturnGoodsDetailId to the exception
     * register screen. It is started without a result, so only onResume refreshes the list when
     * the user comes back.
     */
    public void go2ExceptionRegister(REGoodsListResultDO.Models orderEntity, REGoodsListResultDO.Models.PartsDetailVos rAndEGoodsDetailVo) {
        Intent intent = new Intent(mActivity, ExceptionRegisterDetailActivity.class);
        intent.putExtra("opReturnGoodsId", orderEntity.getOpReturnGoodsId());
        intent.putExtra("orderId", (long) orderEntity.getOrderId());
        intent.putExtra("orderDetailId", orderEntity.getOrderDetailId());
        intent.putExtra("orgName", orderEntity.getOrgName());
        intent.putExtra("returnCode", orderEntity.getReturnCode());
        intent.putExtra("ID", (long) rAndEGoodsDetailVo.getOpReturnGoodsDetailId());
        startActivity(intent);
    }

    /**
     * The number is validated before it is stored in preOrderId, so a rejected number leaves the
     * previous one in place. On success the reply is cast to REGoodsListResultDO and filtered with
     * the current showType. On failure only the progress dialog is dismissed and no rows are set.
     */
    private void getDispatchList(String orderId) {
        if (DataValidator.emptyStringValidate(orderId)) {
            ToastUtils.show("请输入要搜索的单号");
            return;
        }
        progressShow("正在获取数据....");
        preOrderId = orderId;
        mREGoodsAPIComponent.doRequestFindOrderREGoodsByOrderIdOrREGoodsId(searchType, orderId, new CommonRequestListener() {
            @Override
            protected void onSuccess(CommonResultDO commonResultDO) {
                progressDismiss();
                dataList = (REGoodsListResultDO) CommonHttpUtil.castResultDo(commonResultDO);
                filterDataList();
            }

            @Override
            protected void onFail(int code, String message) {
                progressDismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Searches again with preOrderId (a scanned search leaves the box empty). onActivityResult
        // runs before onResume, so returning with RESULT_OK sends the request twice.
        if (Activity.RESULT_OK == resultCode) {
            getDispatchList(preOrderId);
        }
    }
}
