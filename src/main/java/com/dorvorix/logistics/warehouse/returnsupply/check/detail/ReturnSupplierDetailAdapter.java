/*
 * Renders the part rows of a return-to-supplier detail list. convert fills the part name, original
 * order number and original return number, each with a label in front and passed through
 * emptyStringConverter, while onBindInteraction numbers the rows.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.detail;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.returnsupply.check.detail.result_do.ReturnSupplierPartsList;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

/**
 * 退供配件信息 List适配器
 */

public class ReturnSupplierDetailAdapter extends CommonRecyclerViewAdapter<ReturnSupplierPartsList.Modelss> {
    private ReturnSupplyDetailActivity mActivity;

    public ReturnSupplierDetailAdapter(ReturnSupplyDetailActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_return_supply_detail;
    }

    @Override
    protected void convert(CommonViewHolder holder, ReturnSupplierPartsList.Modelss s) {
        holder.setText(R.id.tv_part_name, "配件名称：" + DataValidator.emptyStringConverter(s.partsName));
        holder.setText(R.id.original_order_no_tv, "原订单号：" + DataValidator.emptyStringConverter(s.orderNo));
        holder.setText(R.id.original_return_no_tv, "原退货单号：" + DataValidator.emptyStringConverter(s.returnCode));
    }


    @Override
    protected void onBindInteraction(CommonViewHolder holder, int position) {
        // Positions start at zero, so the first row shows 1 and the tenth shows 10; the number
        // follows list position, not any field of the item.
        holder.setText(R.id.index_tv, (position + 1) + "");
    }
}
