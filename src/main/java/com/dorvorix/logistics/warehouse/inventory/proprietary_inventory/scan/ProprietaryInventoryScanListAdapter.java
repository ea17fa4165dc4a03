/*
 * Renders each scanned part as a row in the scan list, showing only its part name after a fixed
 * label. The base adapter takes the row layout id and the convert hook from here, and the activity
 * supplies its shared list through setData.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.result_do.ProprietaryInventoryScanResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class ProprietaryInventoryScanListAdapter extends CommonRecyclerViewAdapter<ProprietaryInventoryScanResultDO.Model> {
    private ProprietaryInventoryScanActivity mActivity;

    public ProprietaryInventoryScanListAdapter(ProprietaryInventoryScanActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_proprietary_inventory_scan_list;
    }

    @Override
    protected void convert(CommonViewHolder holder, final ProprietaryInventoryScanResultDO.Model item) {
        // The name passes through DataValidator.emptyStringConverter before the label is prefixed.
        holder.setText(R.id.tv_part_name, "配件名：" + DataValidator.emptyStringConverter(item.getPartsName()));
    }
}
