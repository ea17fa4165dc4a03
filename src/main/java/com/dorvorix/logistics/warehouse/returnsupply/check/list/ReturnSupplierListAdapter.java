/*
 * Draws each return-supplier row with its name, contact and phone, and sends taps on the row's two
 * buttons back to the list activity. The row's flag picks the check button's label and color.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.list;

import android.view.View;
import android.widget.Button;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.returnsupply.check.list.result_do.ReturnSupplierList;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class ReturnSupplierListAdapter extends CommonRecyclerViewAdapter<ReturnSupplierList.Models> {

    /**
     * Kept as the concrete activity type so the click handlers can call go2Detail and go2Check.
     */
    private ReturnSupplierListActivity mActivity;

    public ReturnSupplierListAdapter(ReturnSupplierListActivity ctx) {
        super(ctx);
        this.mActivity = ctx;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_return_supply_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final ReturnSupplierList.Models item) {

        // emptyStringConverter wraps every field, so a missing name or phone never reaches the
        // label text.
        viewHolder.setText(R.id.supply_name_tv, "供应商：" + DataValidator.emptyStringConverter(item.supplierName));
        viewHolder.setText(R.id.contect_name_tv, "联系人：" + DataValidator.emptyStringConverter(item.contactMan));
        viewHolder.setText(R.id.contect_mobile_tv, "联系电话：" + DataValidator.emptyStringConverter(item.contactPhone));
        viewHolder.setOnClickListener(R.id.detail_btn, new View.OnClickListener() {
            @Override
            public void onClick(View switchBtn) {
                mActivity.go2Detail(item);
            }
        });
        // When the flag is true the button reads "continue scanning" on the rose selector. When it
        // is false it reads "new outbound" on the green selector.
        Button btnCheck = viewHolder.getView(R.id.check_btn);
        btnCheck.setText(item.flag ? "继续扫描 >" : "新出库 >");
        btnCheck.setBackgroundDrawable(mActivity.getResources().getDrawable(item.flag ? R.drawable.selector_home_rose : R.drawable.selector_home_green));
        // The listener is set again on every bind, so a recycled row's button always acts on the
        // item bound last.
        viewHolder.setOnClickListener(R.id.check_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.go2Check(item);
            }
        });

    }
}
