/*
 * Renders each row of the scan screen's list with batch number, supplier, quantity and operator
 * labels, and sends the row's detail button back to the activity.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.scan;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.returnsupply.instore.scan.result_do.ReturnSupplierInstoreScanListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class ReturnSupplierInstoreScanListAdapter extends CommonRecyclerViewAdapter<ReturnSupplierInstoreScanListResultDO.Model> {

    /**
     * Kept as the concrete activity type so that rows can call its go2List.
     */
    private ReturnSupplierInstoreScanActivity mActivity;

    public ReturnSupplierInstoreScanListAdapter(ReturnSupplierInstoreScanActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_return_supplier_instore_scan_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final ReturnSupplierInstoreScanListResultDO.Model item) {
        // Each value goes through a DataValidator converter before its label prefix is added.
        viewHolder.setText(R.id.tv_batch_no, "批次号：" + DataValidator.emptyStringConverter(item.getReturnSupplierNo()));
        viewHolder.setText(R.id.tv_supplier_name, "供应商：" + DataValidator.emptyStringConverter(item.getSupplierName()));
        viewHolder.setText(R.id.tv_num, "数量：" + DataValidator.nagetiveIntConverter(Integer.valueOf(item.getNum())));
        viewHolder.setText(R.id.tv_operator, "出库人：" + DataValidator.emptyStringConverter(item.getOperator()));
        // The item is captured as final, so each button opens the list screen for its own row's
        // batch number, using the activity's current instoreStatus.
        viewHolder.setOnClickListener(R.id.detail_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.go2List(item.getReturnSupplierNo());
            }
        });
    }

}
