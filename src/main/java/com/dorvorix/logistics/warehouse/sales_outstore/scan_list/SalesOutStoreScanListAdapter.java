/*
 * Draws each scanned part in the activity's list as a numbered row with its name, return code,
 * quality and original supplier. Each row's detail and delete buttons call back into the activity
 * that owns the list. The activity is kept as a field for these callbacks. delete receives the
 * row's own item, and the activity decides whether it is removed.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.scan_list;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.result_do.ScannedPartsListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class SalesOutStoreScanListAdapter extends CommonRecyclerViewAdapter<ScannedPartsListResultDO.Model> {

    private SalesOutStoreScanListActivity mActivity;

    public SalesOutStoreScanListAdapter(SalesOutStoreScanListActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sales_outstore_scan_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final ScannedPartsListResultDO.Model item) {
        // The position from the base class is shown 1-based, so the first row reads 1.
        viewHolder.setText(R.id.tv_index, (getCurrentPos() + 1) + "");
        // Each text field gets a fixed label prefix; missing strings go through
        // emptyStringConverter and quality through getQualityTagDesc.
        viewHolder.setText(R.id.tv_part_name, "配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));
        viewHolder.setText(R.id.tv_return_code, "退换单号：" + DataValidator.emptyStringConverter(item.getReturnCode()));
        viewHolder.setText(R.id.tv_quality, "品质：" + ScannedPartsListResultDO.Model.getQualityTagDesc(item.getQualityTag()));
        viewHolder.setText(R.id.tv_supplier_name, "原供应商：" + DataValidator.emptyStringConverter(item.getSupplierName()));

        viewHolder.setOnClickListener(R.id.btn_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.go2Detail();
            }
        });
        // item is captured per bind, so a click deletes whatever item this row showed when it was
        // last bound.
        viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.delete(item);
            }
        });
    }
}
