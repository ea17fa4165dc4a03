/*
 * Binds each counted item of an unpacked collection to a list row: row number, reverse type,
 * reverse or replenishment number, order number, quantity, an optional source line, and either the
 * item's accessory verdict or a button. The button hands the item to the owning activity's
 * go2GoodsDetail, so the adapter keeps that activity rather than a plain context.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class REGoodsInventoryUnCollectPackageAdapter extends CommonRecyclerViewAdapter<REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS> {
    private REGoodsInventoryUncollectPackageActivity mActivity;

    public REGoodsInventoryUnCollectPackageAdapter(REGoodsInventoryUncollectPackageActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_regoods_inventory_detail;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS item) {
        // The displayed index is getCurrentPos() plus one, so position 0 shows as 1.
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));
        viewHolder.setText(R.id.tv_order_type, REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS.getReverseTypeDesc(item.getReverseNo()));
        viewHolder.setText(R.id.tv_regoods_no, "退换货号：" + DataValidator.emptyStringConverter(item.getReverseNo()));
        // The label set just above is overwritten when the number begins with B; a null number
        // keeps the first label.
        if(item.getReverseNo() != null && item.getReverseNo().startsWith("B")) {//B开头为补货
            viewHolder.setText(R.id.tv_regoods_no, "补货号：" + DataValidator.emptyStringConverter(item.getReverseNo()));
        }
        viewHolder.setViewVisiblity(R.id.tv_order_no, View.VISIBLE);
        viewHolder.setText(R.id.tv_order_no, "订单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
        viewHolder.setText(R.id.tv_num, "数量：" + DataValidator.nagetiveIntConverter(item.getNumber()));
        String prefix = "";
        // RG is tested before E; any other start, such as B, or a null number leaves an empty
        // prefix for getSourceDesc.
        if(item.getReverseNo() != null) {
            if (item.getReverseNo().startsWith("RG")) {
                prefix = "RG";
            } else if (item.getReverseNo().startsWith("E")) {
                prefix = "E";
            }
        }
        String source = REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS.getSourceDesc(prefix, item.getSource());
        // The source line is hidden rather than left blank when no description comes back.
        if(!DataValidator.emptyStringValidate(source)) {
            viewHolder.setText(R.id.tv_regoods_source, source);
            viewHolder.setViewVisiblity(R.id.tv_regoods_source, View.VISIBLE);
        } else {
            viewHolder.setViewVisiblity(R.id.tv_regoods_source, View.GONE);
        }
        // Rows are recycled, so each branch sets both the status text and the button visibility; a
        // goodsDamage of 1 gives one label, any other non-null value the other.
        if(item.getGoodsDamage() != null) {
            viewHolder.setViewVisiblity(R.id.tv_status, View.VISIBLE);
            viewHolder.setViewVisiblity(R.id.btn_package_broken, View.GONE);
            viewHolder.setText(R.id.tv_status, 1 == item.getGoodsDamage() ? "配件损坏" : "配件正常");
        } else {
            viewHolder.setViewVisiblity(R.id.tv_status, View.GONE);
            viewHolder.setViewVisiblity(R.id.btn_package_broken, View.VISIBLE);
            viewHolder.setText(R.id.btn_package_broken, "包装破损");
            // The listener captures this row's item, which is why the parameter is final.
            viewHolder.setOnClickListener(R.id.btn_package_broken, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.go2GoodsDetail(item);
                }
            });
        }
    }
}
