/*
 * Binds each detail line of a history record to a row with its part name, return code, company and
 * quality. A print button in each row passes that row's item back to the owning activity. The
 * constructor keeps the concrete activity type so the click handler can call print on it.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_detail;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_history.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class PurchaseInstoreHistoryDetailAdapter extends CommonRecyclerViewAdapter<HistoryListResultDO.RSSellInbDetailDTO> {
    private PurchaseInstoreHistoryDetailActivity mActivity;

    public PurchaseInstoreHistoryDetailAdapter(PurchaseInstoreHistoryDetailActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_instore_history_detail;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final HistoryListResultDO.RSSellInbDetailDTO item) {
        viewHolder.setText(R.id.tv_part_name, "配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));
        viewHolder.setText(R.id.tv_return_code, "退换单号：" + DataValidator.emptyStringConverter(item.getReturnCode()));
        viewHolder.setText(R.id.tv_company, "公司：" + DataValidator.emptyStringConverter(item.getOutCompanyName()));
        // The numeric quality tag is turned into display text by the DTO's static helper, not
        // shown raw.
        viewHolder.setText(R.id.tv_quality, "品质：" + HistoryListResultDO.RSSellInbDetailDTO.getQualityTagDesc(item.getQualityTag()));

        // The listener holds onto the final item captured for this bind, so a recycled row prints
        // the item it was last bound to.
        viewHolder.setOnClickListener(R.id.btn_print, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.print(item);
            }
        });
    }


}
