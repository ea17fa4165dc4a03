/*
 * Renders each delivery order as one list row with labelled text fields and a takeover button.
 * convert fills one row from its item. The row's button hands that item back to the activity's
 * takeOver, the same method the activity calls when a camera scan auto-opens the first result.
 */
package com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.result_do.TakeOverTransDeliveryOrderListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

/**
 * 中转交接——运单列表 Adapter
 */
public class TakeOverTransDeliveryOrderListAdapter
        extends CommonRecyclerViewAdapter<TakeOverTransDeliveryOrderListResultDO.Model.TmsDeliveryOrderDTOS> {

    /**
     * Held as the concrete activity type so that row buttons can call its takeOver directly.
     */
    private TakeOverTransDeliveryOrderListActivity mActivity;

    public TakeOverTransDeliveryOrderListAdapter(TakeOverTransDeliveryOrderListActivity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_take_over_trans_delivery_order_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final TakeOverTransDeliveryOrderListResultDO.Model.TmsDeliveryOrderDTOS item) {
        // The index is one-based, so the row at position 0 shows 1.
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));
        viewHolder.setText(R.id.tv_region_name, "区域：" + DataValidator.emptyStringConverter(item.getRegionName()));
        // The warehouse label shows the item's origin place name.
        viewHolder.setText(R.id.tv_warehouse_name, "仓库：" + DataValidator.emptyStringConverter(item.getOriginPlaceName()));
        viewHolder.setText(R.id.tv_status, TakeOverTransDeliveryOrderListResultDO.Model.TmsDeliveryOrderDTOS.getStatusDesc(item.getStatus()));
        // The creation time shown is pickTime, formatted to the second.
        viewHolder.setText(R.id.tv_create_time, "创建时间：" + DateTimeUtil.ConvertLongToDateTime(item.getPickTime(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.setText(R.id.tv_delivery_order_no, "运单号：" + DataValidator.emptyStringConverter(item.getDeliveryOrderNo()));
        viewHolder.setText(R.id.tv_plate_no, "车牌号：" + DataValidator.emptyStringConverter(item.getPlateNo()));
        viewHolder.setText(R.id.tv_scanned_package_num, "中转包裹数：" + DataValidator.nagetiveIntConverter(item.getTakePackageNum()));
        viewHolder.setText(R.id.tv_scanned_supplier_num, "中转供应商：" + DataValidator.nagetiveIntConverter(item.getTakeSupplierNum()));

        // The listener is set again on every bind, so a recycled holder's button always opens the
        // order it currently shows.
        viewHolder.setOnClickListener(R.id.btn_take_over, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.takeOver(item);
            }
        });
    }
}
