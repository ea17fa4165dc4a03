/*
 * Binds each history record to a row showing its batch number, region, company, outbound time and
 * source type. Each row's detail button passes that record back to the owning activity. The
 * constructor keeps the concrete activity type so the click handler can call detail on it.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_history;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_history.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class PurchaseInstoreHistoryAdapter extends CommonRecyclerViewAdapter<HistoryListResultDO.Model> {
    private PurchaseInstoreHistoryActivity mActivity;

    public PurchaseInstoreHistoryAdapter(PurchaseInstoreHistoryActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_instore_history_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final HistoryListResultDO.Model item) {
        viewHolder.setText(R.id.tv_batch_no, "批次号：" + DataValidator.emptyStringConverter(item.getOutBatchNo()));
        viewHolder.setText(R.id.tv_location, "所属区域：" + DataValidator.emptyStringConverter(item.getOutCompanyRegionName()));
        viewHolder.setText(R.id.tv_company, "公司：" + DataValidator.emptyStringConverter(item.getOutCompanyName()));
        // The out time is a long that DateTimeUtil formats with the given year-month-day pattern
        // and 24-hour clock.
        viewHolder.setText(R.id.tv_outstore_time, "出库时间：" + DateTimeUtil.ConvertLongToDateTime(item.getOutTime(), "yyyy年MM月dd日 HH:mm:ss"));
        // The numeric source code is turned into display text by a static helper on the model.
        viewHolder.setText(R.id.tv_type, "类型：" + HistoryListResultDO.Model.getSourceDesc(item.getSource()));

        // Each row's listener captures that row's record, so detail opens the record last bound to
        // the row.
        viewHolder.setOnClickListener(R.id.btn_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.detail(item);
            }
        });
    }


}
