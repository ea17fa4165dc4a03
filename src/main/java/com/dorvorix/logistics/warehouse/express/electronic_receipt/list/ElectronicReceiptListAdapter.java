/*
 * Renders each batch as a row that shows its batch number, with detail and print buttons. The
 * buttons call back into the owning list activity.
 */
package com.dorvorix.logistics.warehouse.express.electronic_receipt.list;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class ElectronicReceiptListAdapter extends CommonRecyclerViewAdapter<LocationInfoWithPlateResultDO.Model> {

    /**
     * Kept as the concrete activity type because the row buttons call its public go2Detail and
     * print methods.
     */
    private ElectronicReceiptListActivity mActivity;

    public ElectronicReceiptListAdapter(ElectronicReceiptListActivity activity) {
        super(activity);

        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_electronic_receipt_list;
    }

    /**
     * New listeners are created on every bind, and each one captures the item for that bind. When
     * a holder is reused, its buttons act on the newly bound batch.
     */
    @Override
    protected void convert(CommonViewHolder viewHolder, final LocationInfoWithPlateResultDO.Model item) {

        viewHolder.setText(R.id.tv_batch_no, "批次号：" + DataValidator.emptyStringConverter(item.getBatchNo()));

        viewHolder.setOnClickListener(R.id.btn_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.go2Detail(item);
            }
        });

        viewHolder.setOnClickListener(R.id.btn_print, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.print(item);
            }
        });
    }
}
