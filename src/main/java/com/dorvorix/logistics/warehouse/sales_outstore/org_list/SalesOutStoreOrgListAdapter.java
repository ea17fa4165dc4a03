/*
 * Renders one row per company: a 1-based position number, company and region labels, and an
 * operate button. The button's text, background and click target depend on the record's
 * sellOutStatus. Status 0 gives a "continue scanning" button with the default selector that calls
 * continuScan. Any other value gives a "new outbound" button with the green selector that calls
 * newBatch.
 */
package com.dorvorix.logistics.warehouse.sales_outstore.org_list;

import android.view.View;
import android.widget.Button;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sales_outstore.org_list.result_do.SalesOutStoreOrgListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class SalesOutStoreOrgListAdapter extends CommonRecyclerViewAdapter<SalesOutStoreOrgListResultDO.Model> {
    private SalesOutStoreOrgListActivity mActivity;

    public SalesOutStoreOrgListAdapter(SalesOutStoreOrgListActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sales_outstore_org_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final SalesOutStoreOrgListResultDO.Model item) {
        // The position from getCurrentPos is shifted by one, so the row at position 0 shows "1";
        // prepending "" turns the int into a string.
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));
        viewHolder.setText(R.id.tv_org_name, "公司：" + DataValidator.emptyStringConverter(item.getCompanyName()));
        viewHolder.setText(R.id.tv_location, "区域：" + DataValidator.emptyStringConverter(item.getRegionName()));
        Button btnOperate = viewHolder.getView(R.id.btn_operate);
        // Both branches set the text, the background and the listener, so a reused row view never
        // keeps the button state of the record it showed before.
        if (item.getSellOutStatus() == 0) {
            btnOperate.setText("继续扫描");
            btnOperate.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.selector_bn));
            btnOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.continuScan(item);
                }
            });
        } else {
            btnOperate.setText("新出库");
            btnOperate.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.selector_bn_green));
            btnOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.newBatch(item);
                }
            });
        }

    }
}
