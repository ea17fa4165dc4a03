/*
 * Renders each list record as order number, package number and inventory state text in the item
 * layout. CommonRecyclerViewAdapter supplies the list handling and calls getItemLayoutId and
 * convert for each row. The activity passes its current status in through setInventoryStatus after
 * each accepted page.
 */
package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryListResultDO;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryPackageDataResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

/**
 * 类描述：留仓件盘点扫码列表适配器
 */
public class KeepWarehousePartInventoryScanAdapter extends CommonRecyclerViewAdapter<KeepWarehousePartInventoryListResultDO.Model.Record> {

    private KeepWarehousePartInventoryScanActivity mActivity;
    /**
     * Starts at 2, the same default as the activity's selected tab.
     */
    private int inventoryStatus = 2;

    public KeepWarehousePartInventoryScanAdapter(KeepWarehousePartInventoryScanActivity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setInventoryStatus(int inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_keep_warehouse_part_inventory_scan;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, KeepWarehousePartInventoryListResultDO.Model.Record item) {
        // Order and package numbers go through DataValidator.emptyStringConverter before display.
        viewHolder.setText(R.id.tv_order_no, DataValidator.emptyStringConverter(item.getOrderNo()));
        viewHolder.setText(R.id.tv_package_no, DataValidator.emptyStringConverter(item.getPackageNo()));
        // The state text comes from the package-data model's static helper, so rows and
        // scanned-package data use one mapping from state code to description.
        viewHolder.setText(R.id.tv_inventory_status, KeepWarehousePartInventoryPackageDataResultDO.Model.getInventoryStateDesc(item.getInventoriedState()));
    }


}
