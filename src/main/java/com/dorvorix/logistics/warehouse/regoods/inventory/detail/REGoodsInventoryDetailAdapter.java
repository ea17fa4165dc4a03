/*
 * Binds each row of the inventory detail list, where a row is either a merged package (item type
 * 1) or a single loose part. convert numbers the row and picks one of two binders by item type and
 * by which DTO is present. Because row holders are reused, each binder sets the visibility of the
 * views the other one changes. Button clicks go back to the owning activity, and the viewType
 * given at construction decides whether loose parts may offer the packaging-broken action.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.detail;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailVO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class REGoodsInventoryDetailAdapter extends CommonRecyclerViewAdapter<REGoodsInventoryDetailVO.Goods>{
    /**
     * Set once by the constructor; 1 makes loose-part rows read-only, while any other value lets
     * parts with no damage flag offer the packaging-broken action.
     */
    private int viewType = 0;
    /**
     * Kept so row button listeners can call the activity's navigation methods.
     */
    private REGoodsInventoryDetailActivity mActivity;

    public REGoodsInventoryDetailAdapter(REGoodsInventoryDetailActivity activity, int viewType){
        super(activity);
        this.mActivity = activity;
        this.viewType = viewType;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_regoods_inventory_detail;
    }

    @Override
    protected void convert(final CommonViewHolder viewHolder, final REGoodsInventoryDetailVO.Goods item) {
        // getCurrentPos() is zero-based, so the first row shows 1.
        viewHolder.setText(R.id.tv_index, (getCurrentPos() + 1) + "");
        // A type-1 row is drawn as a package only when its collection DTO is present; otherwise it
        // falls to the loose-part check, and a row with neither DTO gets only its index.
        if(1==item.getItemType() && item.getCollectionCountGoodsDTOS()!=null){
            initCollectPackageItemView(viewHolder, item);
        } else if(item.getCountGoodsDetailDTOS()!=null){
            initGoodsItemView(viewHolder, item);
        }
    }

    /**
     * 合并后的包裹码
     */
    private void initCollectPackageItemView(CommonViewHolder viewHolder, final REGoodsInventoryDetailVO.Goods item){
        viewHolder.setText(R.id.tv_order_type, "包");
        viewHolder.setText(R.id.tv_regoods_no, "包裹码："+DataValidator.emptyStringConverter(item.getCollectionCountGoodsDTOS().getCollectionNo()));
        // INVISIBLE rather than GONE keeps the space the order number takes in the layout.
        viewHolder.setViewVisiblity(R.id.tv_order_no, View.INVISIBLE);
        viewHolder.setViewVisiblity(R.id.tv_status, View.GONE);
        viewHolder.setViewVisiblity(R.id.tv_regoods_source, View.GONE);
        viewHolder.setText(R.id.tv_num, "数量："+DataValidator.nagetiveIntConverter(item.getCollectionCountGoodsDTOS().getNumber()));
        // One button serves both row kinds, so its label and listener are rewritten on every bind.
        viewHolder.setViewVisiblity(R.id.btn_package_broken, View.VISIBLE);
        viewHolder.setText(R.id.btn_package_broken, "拆包");
        viewHolder.setOnClickListener(R.id.btn_package_broken, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.go2UnCollectPackage(item);
            }
        });
    }

    /**
     * 未合并的普通配件
     */
    private void initGoodsItemView(CommonViewHolder viewHolder, final REGoodsInventoryDetailVO.Goods item){
        viewHolder.setText(R.id.tv_order_type, REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS.getReverseTypeDesc(item.getCountGoodsDetailDTOS().getReverseNo()));
        viewHolder.setText(R.id.tv_regoods_no, "退换货号："+ DataValidator.emptyStringConverter(item.getCountGoodsDetailDTOS().getReverseNo()));
        // A number starting with B overwrites the label just set, e.g. "B001" shows the
        // replenishment-number label instead of the return/exchange one.
        if(item.getCountGoodsDetailDTOS().getReverseNo()!=null && item.getCountGoodsDetailDTOS().getReverseNo().startsWith("B")){
            viewHolder.setText(R.id.tv_regoods_no, "补货号："+DataValidator.emptyStringConverter(item.getCountGoodsDetailDTOS().getReverseNo()));
        }
        // Made visible again because a package row bound to this holder earlier may have set it
        // INVISIBLE.
        viewHolder.setViewVisiblity(R.id.tv_order_no, View.VISIBLE);
        viewHolder.setText(R.id.tv_order_no, "订单号："+ DataValidator.emptyStringConverter(item.getCountGoodsDetailDTOS().getOrderNo()));
        viewHolder.setText(R.id.tv_num, "数量："+ DataValidator.nagetiveIntConverter(item.getCountGoodsDetailDTOS().getNumber()));

        // 展示配件来源
        String orderType = "";
        String reverseNo = item.getCountGoodsDetailDTOS().getReverseNo();
        if(reverseNo!=null){
            // RG is tested before E: "RG12" yields "RG", "E34" yields "E", and any other value or
            // null passes the empty type to getSourceDesc.
            if(reverseNo.startsWith("RG")){ // 退换货订单
                orderType = "RG";
            } else if(reverseNo.startsWith("E")){
                orderType = "E";
            }
        }
        String partSource = REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS.getSourceDesc(orderType,item.getCountGoodsDetailDTOS().getSource());
        // Shown only when the looked-up description is not empty; otherwise hidden so an earlier
        // row's text does not remain.
        if(!DataValidator.emptyStringValidate(partSource)){
            viewHolder.setText(R.id.tv_regoods_source, partSource);
            viewHolder.setViewVisiblity(R.id.tv_regoods_source, View.VISIBLE);
        } else {
            viewHolder.setViewVisiblity(R.id.tv_regoods_source, View.GONE);
        }


        // Here the button is always hidden; the status shows damaged when goodsDamage is 1, normal
        // for any other value, and is hidden when it is null.
        if(1==viewType){
            viewHolder.setViewVisiblity(R.id.btn_package_broken, View.GONE);
            if(item.getCountGoodsDetailDTOS().getGoodsDamage()!=null){
                viewHolder.setViewVisiblity(R.id.tv_status, View.VISIBLE);
                viewHolder.setText(R.id.tv_status, 1==item.getCountGoodsDetailDTOS().getGoodsDamage().intValue()?"配件损坏":"配件正常");
            }else{
                viewHolder.setViewVisiblity(R.id.tv_status, View.GONE);
            }
        }else{
            // A recorded damage flag shows the status and hides the button; with no flag, the
            // button offers the packaging-broken action and opens this part's detail.
            if(item.getCountGoodsDetailDTOS().getGoodsDamage()!=null){
                viewHolder.setViewVisiblity(R.id.tv_status, View.VISIBLE);
                viewHolder.setViewVisiblity(R.id.btn_package_broken, View.GONE);
                viewHolder.setText(R.id.tv_status, 1==item.getCountGoodsDetailDTOS().getGoodsDamage().intValue()?"配件损坏":"配件正常");
            }else{
                viewHolder.setViewVisiblity(R.id.tv_status, View.GONE);
                viewHolder.setViewVisiblity(R.id.btn_package_broken, View.VISIBLE);
                viewHolder.setText(R.id.btn_package_broken, "包装破损");
                viewHolder.setOnClickListener(R.id.btn_package_broken, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.go2GoodsDetail(item);
                    }
                });
            }
        }
    }

}
