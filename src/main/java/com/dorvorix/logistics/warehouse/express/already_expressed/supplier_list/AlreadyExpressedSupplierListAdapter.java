/*
 * Renders each supplier record as a row showing its name, the value of getNum, and an upload
 * button that passes the record back to the owning activity's upload method.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list.result_do.AlreadyExpressedSupplierResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class AlreadyExpressedSupplierListAdapter extends CommonRecyclerViewAdapter<AlreadyExpressedSupplierResultDO.Model> {

    /**
     * Kept as the concrete activity type so that row clicks can call its upload method directly.
     */
    private AlreadyExpressedSupplierListActivity mActivity;

    public AlreadyExpressedSupplierListAdapter(AlreadyExpressedSupplierListActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_already_expressed_supplier_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final AlreadyExpressedSupplierResultDO.Model item) {
        // Both fields go through DataValidator converters before being appended to the fixed label
        // text.
        viewHolder.setText(R.id.tv_supplier_name, "供应商名称：" + DataValidator.emptyStringConverter(item.getSupplierName()));
        viewHolder.setText(R.id.tv_unupload_order_num, "未上传包裹：" + DataValidator.nagetiveIntConverter(item.getNum()) + "个");

        //  上传
        viewHolder.setOnClickListener(R.id.btn_upload, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.upload(item);
            }
        });
    }
}
