/*
 * Renders each history record as four labelled lines: batch number, target region, target company
 * and outbound time. It routes the row's detail button back to the activity's detail method.
 * getItemLayoutId names the row layout, and convert fills one row's views from one record.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.list;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sales_outstore.history.list.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class SalesOutstoreHistoryListAdapter extends CommonRecyclerViewAdapter<HistoryListResultDO.Model> {
    /**
     * Kept as the concrete activity type so the click handler can call detail directly.
     */
    private SalesOutstoreHistoryListActivity mActivity;
    public SalesOutstoreHistoryListAdapter(SalesOutstoreHistoryListActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sales_outstore_history_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final HistoryListResultDO.Model item) {
        viewHolder.setText(R.id.tv_batch_no, "批次号：" +  DataValidator.emptyStringConverter(item.getSellOutBatchNo()));
        viewHolder.setText(R.id.tv_location, "目标区域：" + DataValidator.emptyStringConverter(item.getTargetCompanyRegionName()));
        viewHolder.setText(R.id.tv_company, "目标公司：" + DataValidator.emptyStringConverter(item.getTargetCompanyName()));
        // The outbound time is formatted as a four-digit year, two-digit month and day with their
        // unit characters, then 24-hour hours, minutes and seconds.
        viewHolder.setText(R.id.tv_outstore_time, "出库时间：" + DateTimeUtil.ConvertLongToDateTime(item.getSellOutTime(),"yyyy年MM月dd日 HH:mm:ss"));
        // Because item is final, each listener captures the record its row was bound with, so a
        // tap opens that row's record.
        viewHolder.setOnClickListener(R.id.btn_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.detail(item);
            }
        });
    }
}
