/*
 * Binds each package entry of the order model into a list row. The row shows a one-based position,
 * part name, package code, order number, supplier, quality and count, and its delete button is
 * wired back to the owning activity.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_regoods;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class TakeOverTransScanREGoodsListAdapter extends CommonRecyclerViewAdapter<FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS> {

    /**
     * Typed as the concrete activity rather than the contract View because the delete click calls
     * that activity's delete method with the row's entry.
     */
    private TakeOverTransScanREGoodsActivity mActivity;

    public TakeOverTransScanREGoodsListAdapter(TakeOverTransScanREGoodsActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ferry_trans_scan_regoods_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS item) {
        // The index is one-based: the row at position 0 shows "1". The position comes from the
        // base adapter's getCurrentPos during this bind.
        viewHolder.setText(R.id.tv_index, (getCurrentPos() + 1) + "");
        // Each text field passes through DataValidator.emptyStringConverter before it is appended
        // to its label.
        viewHolder.setText(R.id.tv_part_name, "配件名：" + DataValidator.emptyStringConverter(item.getPartName()));
        viewHolder.setText(R.id.tv_package_no, "包裹码：" + DataValidator.emptyStringConverter(item.getOuterOrderPackageNo()));
        viewHolder.setText(R.id.tv_order_no, "单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
        viewHolder.setText(R.id.tv_supplier_name, "供应商：" + DataValidator.emptyStringConverter(item.getSupplierName()));
        // The quality tag becomes text through the static getQualityTagDesc on the entry type, not
        // through a method of the entry itself.
        viewHolder.setText(R.id.tv_quality, "品质：" + FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS.getQualityTagDesc(item.getQualityTag()));
        viewHolder.setText(R.id.tv_num,"数量："+DataValidator.nagetiveIntConverter(item.getNum()));
        viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is final so the listener created on each bind captures this row's entry
                // and passes it to the activity.
                mActivity.delete(item);
            }
        });
    }

}
