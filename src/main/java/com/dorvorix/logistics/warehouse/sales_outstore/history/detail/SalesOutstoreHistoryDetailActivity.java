/*
 * Shows one sales out-store history record passed in through the launching Intent and lets the
 * user print each of its detail rows. initViews reads the record, so it relies on initData having
 * run first. The adapter routes print taps to print, which asks the presenter for print data by
 * the row's master id. Failures come back through onPrintFail and are shown as a toast.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.history.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.history.list.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

public class SalesOutstoreHistoryDetailActivity extends SPBaseActivity implements
        SalesOutstoreHistoryDetailContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.tv_out_company)
    TextView tvOutCompany;

    private SalesOutstoreHistoryDetailAdapter mAdapter;
    private SalesOutstoreHistoryDetailContract.Presenter mPresenter;

    private HistoryListResultDO.Model data;

    @Override
    protected void initData() {
        super.initData();

        // The activity is passed twice, once as the context and once as the View callback.
        mPresenter = new SalesOutstoreHistoryDetailContract.Presenter(this, this);

        // If the DATA extra is missing, data stays null and initViews leaves both the company line
        // and the list empty.
        data = (HistoryListResultDO.Model) getIntent().getSerializableExtra("DATA");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sales_outstore_history_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("销售出库明细");
        // A staggered grid with one column stacks the rows vertically, like a plain list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager
                .VERTICAL));
        mAdapter = new SalesOutstoreHistoryDetailAdapter(this);
        listView.setAdapter(mAdapter);

        if (data != null) {
            // The view's hint doubles as its label, and the company name is appended to it, so the
            // layout must give this view a hint or getHint() returns null.
            tvOutCompany.setText(tvOutCompany.getHint().toString() + DataValidator
                    .emptyStringConverter(data.getTargetCompanyName()));
            // The adapter only receives data when the detail list is non-null and non-empty.
            if (data.getSellOutDetailDTOS() != null && data.getSellOutDetailDTOS().size() > 0) {
                mAdapter.setData(data.getSellOutDetailDTOS());
            }
        }
    }

    public void print(HistoryListResultDO.RSSellOutDetailDTO item) {
        // Printing is keyed by the row's masterId, not by any id on the history record itself.
        mPresenter.requestPrint(item.getMasterId());
    }

    @Override
    public void onPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
