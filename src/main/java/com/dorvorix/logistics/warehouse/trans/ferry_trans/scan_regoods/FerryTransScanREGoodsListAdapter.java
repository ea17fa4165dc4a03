/*
 * Binds each package row of a delivery order into the list item layout, labelling every field, and
 * routes the row's delete button back to the owning activity so the presenter can remove that
 * package.
 */
package com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransScanREGoodsResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class FerryTransScanREGoodsListAdapter extends CommonRecyclerViewAdapter<FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS> {
    /**
     * Kept as the concrete activity type so the click handler can call its delete method directly.
     */
    private FerryTransScanREGoodsActivity mActivity;

    public FerryTransScanREGoodsListAdapter(FerryTransScanREGoodsActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ferry_trans_scan_regoods_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS item) {
        // Shows a 1-based row number, so the item at position 0 reads "1".
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));
        // Each text field is passed through DataValidator.emptyStringConverter before being
        // appended to its fixed label.
        viewHolder.setText(R.id.tv_part_name, "配件名："
                + DataValidator.emptyStringConverter(item.getPartName()));
        viewHolder.setText(R.id.tv_package_no, "包裹码："
                + DataValidator.emptyStringConverter(item.getOuterOrderPackageNo()));
        viewHolder.setText(R.id.tv_order_no, "单号："
                + DataValidator.emptyStringConverter(item.getOrderNo()));
        viewHolder.setText(R.id.tv_supplier_name, "供应商："
                + DataValidator.emptyStringConverter(item.getSupplierName()));
        // The numeric quality code goes through the static lookup on the row class; a code outside
        // 0 to 5 leaves only the label.
        viewHolder.setText(R.id.tv_quality, "品质："
                + FerryTransScanREGoodsResultDO.Model.TmsDeliveryOrderPackageDisplayDTOS
                .getQualityTagDesc(item.getQualityTag()));
        // The count passes through DataValidator.nagetiveIntConverter before display.
        viewHolder.setText(R.id.tv_num, "数量："
                + DataValidator.nagetiveIntConverter(item.getNum()));

        // item is final so each row's listener captures its own package; the whole item, not its
        // position, is handed to the activity.
        viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.delete(item);
            }
        });
    }
}
