/*
 * Turns each search result into a row of labelled text fields plus a print button. convert fills
 * one row: it picks the order-number label from the number's prefix, passes the text fields
 * through emptyStringConverter, and formats the operation time. The adapter holds the concrete
 * activity type so that the print button can call its printTag method with that row's item.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag.result_do.InventoryPrintTagResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class InventoryPrintTagAdapter extends CommonRecyclerViewAdapter<InventoryPrintTagResultDO.Model> {

    private InventoryPrintTagActivity mActivity;

    public InventoryPrintTagAdapter(InventoryPrintTagActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inventory_print_tag;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final InventoryPrintTagResultDO.Model item) {
        // 以 TZ 开头的是盘盈单号
        if(item.getOrderNo() != null && item.getOrderNo().startsWith("TZ")) {
            viewHolder.setText(R.id.tv_order_no, "盘盈单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
        }else {
            viewHolder.setText(R.id.tv_order_no, "订单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
        }
        viewHolder.setText(R.id.tv_return_no,"退换货单号："+ DataValidator.emptyStringConverter(item.getReturnCode()));
        viewHolder.setText(R.id.tv_part_name,"配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));
        viewHolder.setText(R.id.tv_part_code,"配件编码：" + DataValidator.emptyStringConverter(item.getPartsCode()));
        // The operation time arrives as a long and is shown as year, month and day followed by
        // 24-hour time.
        viewHolder.setText(R.id.tv_operate_time,"操作时间：" + DateTimeUtil.ConvertLongToDateTime(item.getOperationTime(),"yyyy年MM月dd日 HH:mm:ss"));
        viewHolder.setText(R.id.tv_operator,"操作人：" + DataValidator.emptyStringConverter(item.getOperator()));

        // The listener is set again on every bind, so a recycled holder always prints the item of
        // the row it currently shows.
        viewHolder.setOnClickListener(R.id.btn_print, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.printTag(item);
            }
        });

    };
}
