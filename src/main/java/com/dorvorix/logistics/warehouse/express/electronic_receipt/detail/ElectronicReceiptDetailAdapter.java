/*
 * Lists each city entry of a receipt with its name and package count. It reuses the location row
 * layout from the multi-batch cars-info package. That row contains a delete button, which this
 * adapter hides and never gives a listener.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.detail;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class ElectronicReceiptDetailAdapter extends CommonRecyclerViewAdapter<LocationInfoWithPlateResultDO.BatchCityEntity> {

    private ElectronicReceiptDetailActivity mActivity;

    public ElectronicReceiptDetailAdapter(ElectronicReceiptDetailActivity activity) {
        super(activity);

        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        // The layout belongs to the multi-batch screen, so any change to its ids affects both
        // lists.
        return R.layout.item_multi_batch_express_cars_info_location_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, LocationInfoWithPlateResultDO.BatchCityEntity item) {
        viewHolder.setText(R.id.tv_location, DataValidator.emptyStringConverter(item.getCityName()));
        viewHolder.setText(R.id.tv_package_num, DataValidator.nagetiveIntConverter(item.getPackageNumber()));
        // INVISIBLE rather than GONE keeps the button's space, so the other columns sit where the
        // shared layout places them.
        viewHolder.setViewVisiblity(R.id.btn_delete, View.INVISIBLE);
    }
}
