/*
 * Binds each scanned part to a list row showing its flow number, part name, return code, quality
 * and location, with empty values converted through DataValidator. The delete button in each row
 * calls back into the owning ReturnSupplierPickActivity, which confirms with the user and runs the
 * delete.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.pick;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierPickPartDataResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

/**
 * 已扫描退供商品适配器
 */

public class ReturnSupplierPickAdapter extends CommonRecyclerViewAdapter<ReturnSupplierPickPartDataResultDO.Model> {

    /**
     * Kept as the concrete activity type, not just a context, so rows can call its deleteData
     * method.
     */
    private ReturnSupplierPickActivity mActivity;
    public ReturnSupplierPickAdapter(ReturnSupplierPickActivity activity) {
        super(activity);
        mActivity=activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_return_supply_check;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final ReturnSupplierPickPartDataResultDO.Model item) {
        viewHolder.setText(R.id.serial_no_tv, DataValidator.emptyStringConverter(item.getFlowNo()));
        viewHolder.setText(R.id.tv_part_name, "配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));

        viewHolder.setText(R.id.tv_return_code, "退换货码：" + DataValidator.emptyStringConverter(item.getReturnCode()));
        viewHolder.setText(R.id.tv_quality, "品质：" + ReturnSupplierPickPartDataResultDO.Model.getQualityDesc(item.getQualityTag()));

        viewHolder.setText(R.id.tv_location_code, "仓位："+DataValidator.emptyStringConverter(item.getLocationCode()));

        //设置删除点击
        viewHolder.setOnClickListener(R.id.delete_ib, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured for this row is the one passed on, so the activity later finds
                // it in dataList by equals.
                mActivity.deleteData(item);
            }
        });
    }
}
