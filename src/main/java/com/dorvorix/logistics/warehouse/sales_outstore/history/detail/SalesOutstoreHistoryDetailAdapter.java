/*
 * Renders each detail row of a history record through the shared recycler adapter base. The base
 * inflates the layout from getItemLayoutId and calls convert for each item. The adapter reuses the
 * purchase in-store history detail row layout, hides that layout's company field, and sends
 * print-button taps back to the activity. That is why the constructor takes the concrete activity
 * rather than a plain context.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.detail;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sales_outstore.history.list.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class SalesOutstoreHistoryDetailAdapter extends CommonRecyclerViewAdapter<HistoryListResultDO.RSSellOutDetailDTO> {

    private SalesOutstoreHistoryDetailActivity mActivity;

    public SalesOutstoreHistoryDetailAdapter(SalesOutstoreHistoryDetailActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_instore_history_detail;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final HistoryListResultDO
            .RSSellOutDetailDTO item) {

        viewHolder.setText(R.id.tv_part_name, "配件名称：" + DataValidator.emptyStringConverter(item
                .getPartsName()));
        viewHolder.setText(R.id.tv_return_code, "退换单号：" + DataValidator
                .emptyStringConverter(item.getReturnCode()));
        // The quality text comes from the static mapper on the purchase in-store DTO, fed this
        // row's quality tag.
        viewHolder.setText(R.id.tv_quality, "品质：" + com.dorvorix.logistics.warehouse
                .purchase_instore.instore_history.result_do.HistoryListResultDO
                .RSSellInbDetailDTO.getQualityTagDesc(item.getQualityTag()));

        // The company field is hidden because the activity already shows the target company once,
        // in its header.
        viewHolder.setViewVisiblity(R.id.tv_company, View.GONE);

        // Because item is final, the listener captures this row's own item. A new listener is set
        // on every bind, so a recycled holder prints the row it now shows.
        viewHolder.setOnClickListener(R.id.btn_print, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.print(item);
            }
        });
    }
}
