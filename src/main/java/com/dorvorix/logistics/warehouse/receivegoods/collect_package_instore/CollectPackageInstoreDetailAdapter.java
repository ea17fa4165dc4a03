/*
 * Renders each order package of the inbound result as one row of the detail list. The activity
 * builds it with the operation type, and convert fills each row's index and package number. Only
 * for the auto-unpack type does it also show the row's city and partner team, and it hides those
 * two fields for every other type.
 */
package com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore.result_do.InstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class CollectPackageInstoreDetailAdapter extends CommonRecyclerViewAdapter<InstoreDetailResultDO.OrderPackageDTO> {

    /**
     * Fixed at construction; setting new data does not change it, so the rows keep the mode the
     * activity passed in.
     */
    private int type = CollectPackageInstoreDetailActivity.TYPE_INSTORE_AND_PRINT;
    private CollectPackageInstoreDetailActivity mActivity;

    public CollectPackageInstoreDetailAdapter(CollectPackageInstoreDetailActivity activity, int type) {
        super(activity);
        mActivity = activity;
        this.type = type;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_collect_package_instore_detail;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final InstoreDetailResultDO.OrderPackageDTO item) {

        // getCurrentPos is zero-based, so the first row shows 1, the second 2.
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));

        viewHolder.setText(R.id.tv_package_no, "包裹号：" + DataValidator.emptyStringConverter(item.getPackageNo()));

        // Holders are recycled, so both branches set the visibility of these two fields explicitly
        // and a reused row never keeps the other mode's state.
        if (CollectPackageInstoreDetailActivity.TYPE_INSTORE_AND_UNCOLLECT == type) {
            viewHolder.setText(R.id.tv_location, "仓位：" + DataValidator.emptyStringConverter(item.getCityName()));
            viewHolder.setText(R.id.tv_agent, "合伙人：" + DataValidator.emptyStringConverter(item.getCrmTeamName()));
            viewHolder.setViewVisiblity(R.id.tv_location, View.VISIBLE);
            viewHolder.setViewVisiblity(R.id.tv_agent, View.VISIBLE);
        } else {
            viewHolder.setViewVisiblity(R.id.tv_location, View.GONE);
            viewHolder.setViewVisiblity(R.id.tv_agent, View.GONE);
        }
    }
}
