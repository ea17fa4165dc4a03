/*
 * Renders each package of a delivery order as one row of the detail list. Each row maps the
 * package's fields to labelled text views and colours the status by its code. The base
 * CommonRecyclerViewAdapter supplies the item list and the current position; the activity is kept
 * only to read colours.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.detail;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class TransDeliveryOrderDetailAdapter extends CommonRecyclerViewAdapter<FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS> {

    /**
     * Used only to resolve the red and green status colours.
     */
    private TransDeliveryOrderDetailActivity mActivity;

    public TransDeliveryOrderDetailAdapter(TransDeliveryOrderDetailActivity activity) {
        super(activity);

        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_trans_delivery_order_detail;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS item) {
        // getCurrentPos() is zero-based, so the first row shows 1.
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));
        viewHolder.setText(R.id.tv_part_name, "配件名：" + DataValidator.emptyStringConverter(item.getPartName()));
        viewHolder.setText(R.id.tv_status_desc, FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS.getStatusDesc(item.getStatus()));
        // Status codes 3 and 4 show in dark red. Every other code, including unknown ones, shows
        // in dark green.
        if ((3 == item.getStatus()) || (4 == item.getStatus())) {
            viewHolder.setTextColor(R.id.tv_status_desc, mActivity.getResources().getColor(R.color.dark_red));
        } else {
            viewHolder.setTextColor(R.id.tv_status_desc, mActivity.getResources().getColor(R.color.dark_green));
        }
        viewHolder.setText(R.id.tv_package_no, "包裹码：" + DataValidator.emptyStringConverter(item.getOuterOrderPackageNo()));
        viewHolder.setText(R.id.tv_order_no, "单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
        viewHolder.setText(R.id.tv_supplier_name, "供应商：" + DataValidator.emptyStringConverter(item.getSupplierName()));
        // The quality label text comes from the DTO's static lookup on the tag, not from the raw
        // tag value.
        viewHolder.setText(R.id.tv_quality, "品质：" + FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS.getQualityTagDesc(item.getQualityTag()));
        viewHolder.setText(R.id.tv_num, "数量：" + DataValidator.nagetiveIntConverter(item.getNum()));
    }
}
