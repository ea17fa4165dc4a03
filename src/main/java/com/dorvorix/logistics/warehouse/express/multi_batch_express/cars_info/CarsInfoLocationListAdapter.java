/*
 * Renders each location in a batch as a row with its name and package count, and shows a delete
 * button only for locations with no packages. A delete click passes the row's entity to
 * CarsInfoActivity.deleteLocation, which asks the presenter to remove it from the current batch.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class CarsInfoLocationListAdapter extends CommonRecyclerViewAdapter<LocationInfoWithPlateResultDO.BatchCityEntity> {

    /**
     * Kept as the concrete activity type so a row's button can call deleteLocation.
     */
    private CarsInfoActivity mActivity;

    public CarsInfoLocationListAdapter(CarsInfoActivity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_multi_batch_express_cars_info_location_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final LocationInfoWithPlateResultDO.BatchCityEntity item) {
        viewHolder.setText(R.id.tv_location, DataValidator.emptyStringConverter(item.getCityName()));
        viewHolder.setText(R.id.tv_package_num, DataValidator.nagetiveIntConverter(item.getPackageNumber()));

        //仅当前批次中揽包数量为0时才显示删除按钮
        if (item.getPackageNumber() <= 0) {
            // The test is at most zero, so a negative count also shows the button; the listener is
            // set again on every bind, so a recycled row gets its current item.
            viewHolder.setViewVisiblity(R.id.btn_delete, View.VISIBLE);
            viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.deleteLocation(item);
                }
            });
        } else {
            // INVISIBLE keeps the button's space in the layout, so rows with and without it line
            // up.
            viewHolder.setViewVisiblity(R.id.btn_delete, View.INVISIBLE);
        }
    }
}
