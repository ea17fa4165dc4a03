/*
 * Shows one purchase in-store history record that the list screen passes in, and lets the user
 * print a tag for any of its detail lines. initData creates the presenter and reads the record
 * from the intent, then initViews fills the header text views and the adapter from that record. A
 * print button in the adapter calls print, which asks the presenter for the tag data. Failures
 * come back through onPrintFail.
 */
package com.dorvorix.logistics.warehouse.purchase_instore.instore_detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.purchase_instore.instore_history.result_do.HistoryListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

public class PurchaseInstoreHistoryDetailActivity extends SPBaseActivity implements PurchaseInstoreHistoryDetailContract.View{

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.tv_origin_batch_no)
    TextView tvOriginBatchNo;
    @Bind(R.id.tv_outstore_company)
    TextView tvOutstoreCompany;
    @Bind(R.id.tv_instore_company)
    TextView tvInstoreCompany;

    //adapter
    private PurchaseInstoreHistoryDetailAdapter mAdapter;
    //presenter
    private PurchaseInstoreHistoryDetailContract.Presenter mPresenter;

    //数据
    private HistoryListResultDO.Model data;

    @Override
    protected void initData() {
        super.initData();

        mPresenter = new PurchaseInstoreHistoryDetailContract.Presenter(this, this);
        // The "DATA" key has to match the key the history list activity puts in its intent. If the
        // extra is absent this is null, and initViews then leaves the header and the list empty.
        data = (HistoryListResultDO.Model) getIntent().getSerializableExtra("DATA");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_purchase_instore_history_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("采购入库明细");

        // A one-column vertical staggered grid lays the detail lines out as a plain vertical list.
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new PurchaseInstoreHistoryDetailAdapter(this);
        listView.setAdapter(mAdapter);

        if (data != null){
            // Each header view's hint serves as its label and the value is appended to it, so an
            // empty hint gives a bare value. toString is called on the hint, so each of these
            // three views needs a hint in the layout.
            tvOriginBatchNo.setText(tvOriginBatchNo.getHint().toString() + DataValidator.emptyStringConverter(data.getOutBatchNo()));
            tvOutstoreCompany.setText(tvOutstoreCompany.getHint().toString() + DataValidator.emptyStringConverter(data.getOutCompanyName()));
            tvInstoreCompany.setText(tvInstoreCompany.getHint().toString() + DataValidator.emptyStringConverter(data.getInbCompanyName()));

            // A null or empty detail list skips setData, which leaves the adapter with whatever it
            // held before.
            if (data.getRsSellInbDetailDTOS() != null && data.getRsSellInbDetailDTOS().size() > 0){
                mAdapter.setData(data.getRsSellInbDetailDTOS());
            }
        }
    }

    //打印标签
    public void print(HistoryListResultDO.RSSellInbDetailDTO item){
        // Only the detail line's id goes to the presenter, which fetches the printable tag fields
        // itself.
        mPresenter.requestPrint(item.getId());
    }

    /**
     * Receives both failure kinds from the presenter, the tag request failing and the Bluetooth
     * print failing, and shows the message as a toast.
     */
    public void onPrintFail(String msg){
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
