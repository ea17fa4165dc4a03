/*
 * Binds each already-shipped order model to one list row: three labelled text fields, and a
 * checkbox that mirrors the model's selected flag. Selection is stored on the model, not the view,
 * and each bind reads it back into the recycled checkbox, so scrolling keeps every row's choice.
 * Tapping the checkbox or the whole row runs one listener that flips that flag.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.order_list;

import android.view.View;
import android.widget.CheckBox;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedOrderResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class AlreadyExpressedOrderListAdapter extends CommonRecyclerViewAdapter<AlreadyExpressedOrderResultDO.Model> {

     private AlreadyExpressedOrderListActivity mActivity;

    public AlreadyExpressedOrderListAdapter(AlreadyExpressedOrderListActivity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_already_expressed_order_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, AlreadyExpressedOrderResultDO.Model item) {
        // Each label is a fixed prefix followed by the field passed through
        // DataValidator.emptyStringConverter; the location label is filled from the model's
        // cityName.
        viewHolder.setText(R.id.tv_package_no, "包裹号：" + DataValidator.emptyStringConverter(item.getPackageNo()));
        viewHolder.setText(R.id.tv_org_name, "客户名称：" + DataValidator.emptyStringConverter(item.getOrgName()));
        viewHolder.setText(R.id.tv_location_name, "仓位：" + DataValidator.emptyStringConverter(item.getCityName()));

        // The checked state is set from the model on every bind because the view holder may be
        // reused from a row whose checkbox was in another state.
        CheckBox cb = viewHolder.getView(R.id.cb);
        cb.setChecked(item.isSelected());

        // A new listener replaces the old one on each bind, so it always refers to this row's
        // item. On a direct tap the checkbox has already toggled itself, and the listener then
        // forces it to the freshly flipped model value so the two agree.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                cb.setChecked(item.isSelected());
            }
        });

        // callOnClick only invokes the checkbox's listener and does not toggle the box, so a row
        // tap flips the model flag exactly once and the listener then updates the box.
        viewHolder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb.callOnClick();
            }
        });

    }

}
