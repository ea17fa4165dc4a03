/*
 * Shows receiving packages that match an order or package number typed into the search box, with
 * one list row per supplier. A search click, onResume or a pull-to-refresh resets the paging state
 * and calls refreshListViewData. That method posts the query and, on success, hands the parsed
 * response to exchangeData, which fills dataMap and supplyIdList. MyAdapter reads those two
 * collections to build each supplier row, with one child view per package. The loadMore flag gates
 * every request and is cleared after each successful load, so a new request needs one of those
 * resets first.
 */
package com.dorvorix.logistics.warehouse.receivegoods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.config.HZReceiveGoodsApi;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsOrderPackageEntity;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsPackageList;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.LogUtil;
import com.dorvorix.logistics.warehouse.util.NetWork.CookieRequest;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ZrcListView.SimpleFooter;
import com.dorvorix.logistics.warehouse.views.ZrcListView.SimpleHeader;
import com.dorvorix.logistics.warehouse.views.ZrcListView.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_receive_goods_list)
public class HZReceiveGoodsListActivity extends BaseActionBarActivity {

    @ViewById(R.id.find_et)
    DeleteEditText findEt;
    /**
     * Holds the latest parsed response, or the list passed in the intent; exchangeData groups
     * whatever it holds, and each response replaces it.
     */
    private HZReceiveGoodsPackageList hzReceiveGoodsPackageList;
    @ViewById(R.id.listView)
    ZrcListView listView;
    private MyAdapter myAdapter;
    @ViewById(R.id.action_bar)
    TextView title;
    /**
     * Packages keyed by the supplier id as a string; it is cleared before a page-0 response is
     * grouped, while later pages would add packages to the groups already here.
     */
    private Map<String, List<HZReceiveGoodsOrderPackageEntity>> dataMap = new HashMap<>();
    /**
     * Supplier keys in first-seen order; its size is the adapter's row count and row i shows
     * dataMap's entry for element i, so both collections must change together.
     */
    private List<String> supplyIdList = new ArrayList<>();
    //列表相关
    private int currentPage = 0;
    private String pullDownIndex = null;
    /**
     * Gates refreshListViewData, which sends nothing while this is false. It is cleared by a
     * successful response with a data list or by a list passed in the intent, and set again by
     * refresh, onResume and the search click.
     */
    private boolean loadMore = true;

    @AfterViews
    void init() {
        title.setText("入库列表");
        findEt.setShowDeleteIcon(true);
        Intent intent = getIntent();
        if (intent != null) {
            String orderId = intent.getStringExtra("orderId");
            // An order number passed by the caller prefills the search box, which
            // refreshListViewData later reads as the query.
            if(orderId != null){
                findEt.setText(orderId);
            }
            // A preloaded package list is grouped at once, so the list has rows before any
            // request. onResume runs after this and sets loadMore back to true, so a page-0
            // request still goes out; if it succeeds with a data list, these rows are cleared and
            // regrouped from the server's list.
            if (intent.getSerializableExtra("orderPackageDeliveryVoList") != null) {
                loadMore = false;
                hzReceiveGoodsPackageList = (HZReceiveGoodsPackageList) intent.getSerializableExtra("orderPackageDeliveryVoList");
                exchangeData();
            }
        }

        // 设置色环样式
        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(getResources().getColor(R.color.light_green));
        header.setCircleColor(getResources().getColor(R.color.light_green));
        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(getResources().getColor(R.color.light_green));

        listView.setHeadable(header);
        listView.setFootable(footer);

        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);

        // Pull-to-refresh restarts from page 0 with loadMore set, the same reset that onResume and
        // the search click use.
        listView.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
            @Override
            public void onStart() {
                loadMore = true;
                currentPage = 0;
                pullDownIndex = null;
                refreshListViewData(0);
            }
        });

        // Load-more only closes the footer; every caller requests page 0, so the list holds only
        // what that page returned.
        listView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
            @Override
            public void onStart() {
                listView.stopLoadMore();
            }
        });
    }

    /**
     * Each time the screen comes back to the foreground, for example after the detail screen
     * closes, page 0 is fetched again so the package states shown come from a fresh response.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMore = true;
        currentPage = 0;
        pullDownIndex = null;
        refreshListViewData(0);
    }

    /**
     * The search action resets paging and queries with the text currently in the box.
     */
    @Click(R.id.skip_tv)
    void findBtnClick() {
        loadMore = true;
        currentPage = 0;
        pullDownIndex = null;
        refreshListViewData(0);
    }

    /**
     * Posts one page request for the search text while loadMore is set. When pageIndex is 0, a
     * successful response clears the grouped data first. While loadMore is false, nothing is sent
     * and the refresh indicator is not updated.
     */
    private void refreshListViewData(final int pageIndex) {

        if (loadMore) {
            String orderNoOrPackageNo = DataValidator.emptyStringConverter(findEt.getText().toString());
            // An empty query sends no request; the else branch marks the refresh as failed and
            // asks for an order or package number.
            if (!DataValidator.emptyStringValidate(orderNoOrPackageNo)) {

                progressShow("正在获取数据....");
                JSONObject json = new JSONObject();
                try {
                    // pageSize is fixed at 10 and index is the offset of the page's first item, so
                    // pageIndex 2 would give index 20; every caller passes 0, so index is 0.
                    json.put("pageIdx", pageIndex);
                    json.put("pageSize", 10);
                    json.put("pullDownIndex", pullDownIndex);
                    json.put("index", pageIndex * 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The search text goes into the URL built by HZReceiveGoodsApi and the paging
                // fields go into the JSON body; transport failures go to errorListener.
                executeRequest(new CookieRequest(Request.Method.POST, HZReceiveGoodsApi.HZReceiveGoodsSearch(orderNoOrPackageNo), json, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                        // The progress dialog shown before the request is dismissed first, so
                        // every path through this callback leaves it closed.
                        progressDismiss();
                        if (jsonObject == null) {
                            return;
                        }

                        // The previous response is dropped and replaced by this one, which
                        // exchangeData reads next.
                        hzReceiveGoodsPackageList = null;

                        Gson gson = new Gson();
                        hzReceiveGoodsPackageList = gson.fromJson(jsonObject.toString(), HZReceiveGoodsPackageList.class);
                        LogUtil.d(jsonObject.toString());
                        // A null parse result passes through every branch and leaves the list and
                        // the indicator unchanged.
                        if (null != hzReceiveGoodsPackageList)
                            if (hzReceiveGoodsPackageList.status == Api.NET_STATUS_SUCCESS) {
                                if (hzReceiveGoodsPackageList.data != null) {
                                    // Only a first-page response resets the groups; a later page
                                    // would append to the suppliers already shown.
                                    if (pageIndex == 0) {
                                        dataMap.clear();
                                        supplyIdList.clear();
                                    }

                                    // The outer checks already rule out null, so only an empty
                                    // data list reaches this branch; it ends paging and shows a
                                    // notice.
                                    if (hzReceiveGoodsPackageList == null || hzReceiveGoodsPackageList.data == null || hzReceiveGoodsPackageList.data.size() == 0) {
                                        ToastUtils.show(mContext, "没有更多待配送订单");
                                        listView.setRefreshSuccess("刷新成功");
                                        listView.stopLoadMore();
                                        loadMore = false;
                                    } else {
                                        // The new page is grouped and loadMore is cleared, so no
                                        // further request runs until the next reset.
                                        currentPage++;
                                        exchangeData();
                                        loadMore = false;
                                    }
                                    // The adapter redraws after the grouped collections change, in
                                    // both the empty and the non-empty case.
                                    myAdapter.notifyDataSetChanged();
                                    listView.setRefreshSuccess("刷新成功");
                                    listView.startLoadMore();
                                } else {
                                    listView.setRefreshFail("刷新失败");
                                    listView.stopLoadMore();
                                    ToastUtils.show(mContext, DataValidator.emptyStringConverter(hzReceiveGoodsPackageList.message));
                                }
                            } else if (hzReceiveGoodsPackageList.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                                // An expired login stops the indicator and starts reLogin; the
                                // list is not refreshed in this branch.
                                listView.setRefreshSuccess("登录失效，正在自动登录");
                                listView.stopLoadMore();
                                reLogin();
                            }else {
                                listView.setRefreshFail("刷新失败");
                                listView.stopLoadMore();
                                ToastUtils.show(mContext, DataValidator.emptyStringConverter(hzReceiveGoodsPackageList.message));
                            }

                    }
                }, errorListener()));
            } else {
                listView.setRefreshFail("刷新失败");
                ToastUtils.show(mContext, "请输入要查询的订单号或包裹号");
            }
        }
    }

    /**
     * Groups the packages in hzReceiveGoodsPackageList by String.valueOf(supplierId), appending
     * each one to its group in dataMap and adding each new key to supplyIdList. For packages a, b
     * and c with supplier ids 5, 7 and 5, this gives rows "5" and "7" with the groups [a, c] and
     * [b]. Null entries are skipped, and a missing or empty list leaves both collections as they
     * were.
     */
    private void exchangeData() {
        if (hzReceiveGoodsPackageList == null || hzReceiveGoodsPackageList.data == null || hzReceiveGoodsPackageList.data.size() <= 0) {
            return;
        }

        for (HZReceiveGoodsOrderPackageEntity data : hzReceiveGoodsPackageList.data) {
            if (null != data) {

                String keyStr = String.valueOf(data.supplierId);

                if (dataMap.containsKey(keyStr)) {
                    List<HZReceiveGoodsOrderPackageEntity> szWarehouseOrderPackageEntities = dataMap.get(keyStr);
                    if (null == szWarehouseOrderPackageEntities) {
                        szWarehouseOrderPackageEntities = new ArrayList<>();
                    }
                    szWarehouseOrderPackageEntities.add(data);

                } else {
                    List<HZReceiveGoodsOrderPackageEntity> hzReceiveGoodsOrderPackageEntityList = new ArrayList<>();
                    hzReceiveGoodsOrderPackageEntityList.add(data);
                    dataMap.put(keyStr, hzReceiveGoodsOrderPackageEntityList);
                    supplyIdList.add(keyStr);
                }
            }
        }
    }

    /**
     * One row per supplier key; getItem returns that supplier's whole package list rather than a
     * single package.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return supplyIdList.size();
        }

        @Override
        public List<HZReceiveGoodsOrderPackageEntity> getItem(int position) {
            // The position indexes supplyIdList, and the key found there selects the group in
            // dataMap.
            String keyStr = supplyIdList.get(position);
            return dataMap.get(keyStr);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The holder's views are looked up only when a row is first inflated; recycled rows
            // reuse them from the tag.
            if (convertView == null) {
                ViewHolder viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_receive_goods_list_group, null);
                viewHolder.supplyNameTv = (TextView) convertView.findViewById(R.id.supply_name_tv);
                viewHolder.tvPrePickLocation = (TextView) convertView.findViewById(R.id.tv_prepick_location);
                viewHolder.packageInfoLl = (LinearLayout) convertView.findViewById(R.id.package_info_ll);

                convertView.setTag(viewHolder);
            }

            List<HZReceiveGoodsOrderPackageEntity> HZReceiveGoodsOrderPackageEntityList = getItem(position);
            if (HZReceiveGoodsOrderPackageEntityList != null && HZReceiveGoodsOrderPackageEntityList.size() > 0) {
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                // The first package in the group supplies the supplier name and the original
                // warehouse for the row header, and each label's hint text serves as its prefix.
                HZReceiveGoodsOrderPackageEntity suppyInfo = HZReceiveGoodsOrderPackageEntityList.get(0);
                if (suppyInfo != null) {
                    viewHolder.supplyNameTv.setText(viewHolder.supplyNameTv.getHint().toString() + DataValidator.emptyStringConverter(suppyInfo.supplier));
                    // The warehouse line is hidden when the first package has no original
                    // warehouse name.
                    if (!DataValidator.emptyStringValidate(suppyInfo.originalWarehouseName)) {
                        viewHolder.tvPrePickLocation.setText(viewHolder.tvPrePickLocation.getHint().toString() + DataValidator.emptyStringConverter(suppyInfo.originalWarehouseName));
                        viewHolder.tvPrePickLocation.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvPrePickLocation.setVisibility(View.GONE);
                    }
                }

                // A recycled row still holds the children of the supplier it showed before, so
                // they are removed before this supplier's packages are added.
                viewHolder.packageInfoLl.removeAllViews();
                setChildView(viewHolder.packageInfoLl, HZReceiveGoodsOrderPackageEntityList);

            }
            return convertView;
        }

        /**
         * Inflates one child view per non-null package and appends it to the row's container; a
         * fresh child holder is built each time because child views are not recycled.
         */
        private void setChildView(LinearLayout packageInfoLl, List<HZReceiveGoodsOrderPackageEntity> HZReceiveGoodsOrderPackageEntityList) {
            for (final HZReceiveGoodsOrderPackageEntity packageEntity : HZReceiveGoodsOrderPackageEntityList) {
                if (null != packageEntity) {

                    ChildViewHolder childViewHolder = new ChildViewHolder();
                    View packageInfoView = getLayoutInflater().inflate(R.layout.item_receive_goods_list_child, null);
                    childViewHolder.orderNoTv = (TextView) packageInfoView.findViewById(R.id.order_no_tv);
                    childViewHolder.packageNoTv = (TextView) packageInfoView.findViewById(R.id.package_no_tv);
                    childViewHolder.numTv = (TextView) packageInfoView.findViewById(R.id.num_tv);
                    childViewHolder.statusTv = (TextView) packageInfoView.findViewById(R.id.status_tv);
                    childViewHolder.receiveBtn = (Button) packageInfoView.findViewById(R.id.receive_btn);
                    childViewHolder.ivTagVIP = (ImageView) packageInfoView.findViewById(R.id.iv_tag_vip);
                    childViewHolder.ivNoProblemOrgTag = (ImageView) packageInfoView.findViewById(R.id.iv_no_problem_org_tag);

                    // The order number is set only when orderMap exists; otherwise the label keeps
                    // the text from the inflated layout.
                    if (null != packageEntity.orderMap) {
                        childViewHolder.orderNoTv.setText(childViewHolder.orderNoTv.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.orderMap.orderNo));
                    }

                    childViewHolder.packageNoTv.setText(childViewHolder.packageNoTv.getHint().toString() + DataValidator.emptyStringConverter(packageEntity.packageNo));
                    childViewHolder.numTv.setText(childViewHolder.numTv.getHint().toString() + DataValidator.nagetiveIntConverter(Integer.valueOf(packageEntity.partsNum)));
                    childViewHolder.statusTv.setText(HZReceiveGoodsApi.HZReceiveGoodsStatusName(packageEntity.receiveState));
                    // receiveState picks the button label: 1 or 200 give "打码", 2 or 300 give "详情",
                    // and any other value gives "入库".
                    switch (packageEntity.receiveState) {
                        case 1:
                        case 200: {
                            childViewHolder.receiveBtn.setText("打码");
                            break;
                        }
                        case 2:
                        case 300: {
                            childViewHolder.receiveBtn.setText("详情");
                            break;
                        }
                        default:
                            childViewHolder.receiveBtn.setText("入库");
                            break;

                    }

                    if(packageEntity.orgMemberLevelDTO != null){
                        childViewHolder.ivTagVIP.setVisibility(View.VISIBLE);
                    } else {
                        childViewHolder.ivTagVIP.setVisibility(View.GONE);
                    }

                    // This check comes after the switch, so a cancelled package shows "已取消" and
                    // "详情" whatever its receiveState.
                    if(1 == packageEntity.isCancel){
                        childViewHolder.statusTv.setText("已取消");
                        childViewHolder.receiveBtn.setText("详情");
                    }

                    // Whatever its label, the button opens the detail screen with the package id,
                    // the cancel flag under the key "isCancle" and the package type.
                    childViewHolder.receiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, HZReceiveGoodsDetailActivity_.class);
                            intent.putExtra("packageId", packageEntity.packageId);
                            intent.putExtra("isCancle",packageEntity.isCancel);
                            intent.putExtra("packageType",packageEntity.packageType);
                            startActivity(intent);
                        }
                    });

                    if (packageEntity.needNoProblemTag) {
                        childViewHolder.ivNoProblemOrgTag.setVisibility(View.VISIBLE);
                    } else {
                        childViewHolder.ivNoProblemOrgTag.setVisibility(View.GONE);
                    }

                    packageInfoLl.addView(packageInfoView);
                }
            }
        }

        /**
         * Header views of one supplier row, stored in the row's tag.
         */
        public class ViewHolder {
            TextView supplyNameTv, tvPrePickLocation;
            LinearLayout packageInfoLl;
        }

        /**
         * Views of one package child; a new holder is filled on each bind and is not stored.
         */
        public class ChildViewHolder {
            TextView orderNoTv, packageNoTv, numTv, statusTv;
            Button receiveBtn;
            public ImageView ivTagVIP;
            public ImageView ivNoProblemOrgTag;
        }
    }

}
