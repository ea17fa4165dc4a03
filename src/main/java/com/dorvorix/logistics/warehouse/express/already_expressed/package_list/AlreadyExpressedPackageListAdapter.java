/*
 * Renders each package row with its supplier, package number with receive time, customer, location
 * and delivery status, keeping each row's selection in the item model itself. convert runs for
 * each bound row. Rows whose delivery state is 100 show as not shipped, have no checkbox and are
 * forced unselected. All other rows get a checkbox whose changes write back into the item, so the
 * models, not the recycled views, hold what is selected.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.package_list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedOrderResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

/**
 * 已发货（包裹粒度）界面adapter
 */

public class AlreadyExpressedPackageListAdapter extends CommonRecyclerViewAdapter<AlreadyExpressedOrderResultDO.Model> {

    private AlreadyExpressedPackageListActivity mActivity;

    public AlreadyExpressedPackageListAdapter(AlreadyExpressedPackageListActivity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_already_expressed_package_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final AlreadyExpressedOrderResultDO.Model item) {

        viewHolder.setText(R.id.tv_supplier_name, "供应商名称：" + DataValidator.emptyStringConverter(item.getSupplierName()));
        viewHolder.setText(R.id.tv_package_no, "包裹号：" + DataValidator.emptyStringConverter(item.getPackageNo()) + " (" + DateTimeUtil.ConvertLongToDateTime(item.getReceiveTime(), "yyyy年MM月dd日 HH:mm:ss") + ")");
        viewHolder.setText(R.id.tv_customer_name, "客户名称：" + DataValidator.emptyStringConverter(item.getOrgName()));
        viewHolder.setText(R.id.tv_location, "仓位：" + DataValidator.emptyStringConverter(item.getCityName()));

        final CheckBox cb = (CheckBox) viewHolder.getView(R.id.cb);

        if (100 == item.getDeliveryState()) {
            viewHolder.setText(R.id.tv_express_status, "未发货");
            cb.setVisibility(View.GONE);
            // Clearing the flag stops a not-shipped item from staying selected if it was selected
            // earlier.
            item.setSelected(false);
            viewHolder.setOnClickListener(R.id.rl_root, null);
        } else {
            viewHolder.setText(R.id.tv_express_status, "已发货");
            cb.setVisibility(View.VISIBLE);
            // 复用的视图上仍挂着上一个条目的监听，先移除再设置选中状态
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(item.isSelected());
            cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setSelected(isChecked);
                }
            });

            viewHolder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row toggles the checkbox through performClick, which
                    // fires the listener above and so updates the item's selection.
                    cb.performClick();
                }
            });
        }

    }

}
