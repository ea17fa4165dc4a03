/*
 * Shows each inventory check record from a search result as a list row and links the row's
 * controls back to the screen through InventoryListContract.View. convert writes the labelled text
 * fields. onBindInteraction shows or hides the row's checkbox and single-submit button by the
 * record's check flag, and keeps the record's selected flag in step with the checkbox. Selection
 * is stored on the record objects themselves, so the activity's select-all and batch-submit logic
 * read the same flags that the rows set.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.list_by_no;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventorySearchByNoResultDO;
import com.dorvorix.logistics.warehouse.util.recycler.ExCommonAdapter;
import com.dorvorix.logistics.warehouse.util.recycler.ExViewHolder;

public class GoodListByNoAdapter extends ExCommonAdapter<InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean> {

    /**
     * Screen callback that rows use to submit one record and to recheck the select-all state after
     * a tap.
     */
    private InventoryListContract.View mView;

    public GoodListByNoAdapter(Context context, InventoryListContract.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.inventory_item_list_by_no;
    }

    @Override
    protected void convert(ExViewHolder viewHolder, InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean item) {
        viewHolder.setText(R.id.tv_inventory_item_good_name, "配件名称:" + item.getPartsName());
        viewHolder.setText(R.id.tv_inventory_item_good_regood_no, "退换货单号:" + item.getReturnCode());
        viewHolder.setText(R.id.tv_inventory_item_good_order_no, "订单:" + item.getOrderNo());
        viewHolder.setText(R.id.tv_inventory_item_good_supplier, "供应商:" + item.getOrgName());
        viewHolder.setText(R.id.tv_inventory_item_good_num, "数量:" + item.getCheckNum());
        // Only a flag of 1 reads as checked; 0 or any other value shows as not checked.
        viewHolder.setText(R.id.tv_inventory_item_good_status, item.getInventoryIsCheck() == 1 ? "盘点状态:已盘" : "盘点状态:未盘");
    }

    @Override
    protected void onBindInteraction(final ExViewHolder holder, final int position) {
        super.onBindInteraction(holder, position);
        final InventorySearchByNoResultDO.Model.InventoryCheckRecordEntitiesBean item = getItem(position);
        final ImageView ivCheck = holder.getView(R.id.iv_inventory_item_check);
        final TextView tvBtnCheck = holder.getView(R.id.tv_btn_inventory_item_submit_check);

        // A checked record has nothing left to do, so its checkbox and submit button are both
        // hidden. Otherwise both are shown and the checkbox icon is set from isSelected, so a
        // reused row shows this record's icon and not a previous one's.
        if (item.getInventoryIsCheck() == 1) {
            ivCheck.setVisibility(View.GONE);
            tvBtnCheck.setVisibility(View.GONE);
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            tvBtnCheck.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                ivCheck.setBackgroundResource(R.mipmap.ic_check);
            } else {
                ivCheck.setBackgroundResource(R.mipmap.ic_check_normal);
            }
        }
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    ivCheck.setBackgroundResource(R.mipmap.ic_check_normal);
                } else {
                    item.setSelected(true);
                    ivCheck.setBackgroundResource(R.mipmap.ic_check);
                }
            }
        });

        tvBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends this record's returnSupplierInbId, the same id the batch submit collects,
                // down the single-record submit path.
                mView.doClickCheckByOne(getItem(position).getReturnSupplierInbId());
            }
        });

        // Flips the record's selection and its icon, then has the activity recheck every record,
        // so select-all turns on when the last row is selected and off as soon as one is cleared.
        // Example: with 3 rows and 2 selected, tapping the third turns select-all on.
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItem(position).isSelected()) {
                    getItem(position).setSelected(false);
                    v.setBackgroundResource(R.mipmap.ic_check_normal);
                    mView.assertSelectAll();
                } else {
                    getItem(position).setSelected(true);
                    v.setBackgroundResource(R.mipmap.ic_check);
                    mView.assertSelectAll();
                }
            }
        });
    }
}
