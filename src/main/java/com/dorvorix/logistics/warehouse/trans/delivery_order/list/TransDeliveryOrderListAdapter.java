/*
 * Shows one row per plate group: a 1-based index, the plate number with the warehouse name in
 * brackets, and a nested list of that plate's orders. The nested list is a LinearLayout that gets
 * one inflated view per order each time the row is bound. Each order view's Detail and Print
 * buttons call the owning activity.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.trans.delivery_order.list.data.DeliveryOrderListVO;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.result_do.TakeOverTransDeliveryOrderListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

import java.util.List;

public class TransDeliveryOrderListAdapter extends CommonRecyclerViewAdapter<DeliveryOrderListVO.PlateNoVO> {
    /**
     * Stored with the concrete activity type so the rows can call its detail and print methods and
     * use its layout inflater.
     */
    private TransDeliveryOrderListActivity mActivity;

    public TransDeliveryOrderListAdapter(TransDeliveryOrderListActivity context) {
        super(context);
        this.mActivity = context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_trans_delivery_order_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final DeliveryOrderListVO.PlateNoVO item) {
        // The position is shown 1-based, so the first row (position 0) displays "1".
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));
        // For example, plate "A123" with warehouse "North" shows as "A123(North)".
        viewHolder.setText(R.id.tv_plate_no, DataValidator.emptyStringConverter(item.getPlateNo()) + "(" + DataValidator.emptyStringConverter(item.getWarehouseName()) + ")");
        LinearLayout llDeliveryOrder = viewHolder.getView(R.id.ll_delivery_order);
        initDeliveryOrderList(llDeliveryOrder, item.getDeliveryOrderVOList());
    }

    /**
     * 初始化运单List
     */
    private void initDeliveryOrderList(LinearLayout llDeliveryOrder, List<DeliveryOrderListVO.PlateNoVO.DeliveryOrderVO> deliveryOrderVOList) {
        // Rows are recycled, so without this the order views of the item bound before would pile
        // up under the new plate.
        llDeliveryOrder.removeAllViews();
        if (deliveryOrderVOList != null && deliveryOrderVOList.size() > 0) {
            for (final DeliveryOrderListVO.PlateNoVO.DeliveryOrderVO deliveryOrderVO : deliveryOrderVOList) {
                // Null entries are skipped, so they leave no blank view.
                if (deliveryOrderVO == null) {
                    continue;
                }
                View view = mActivity.getLayoutInflater().inflate(R.layout.item_trans_delivery_order, null);

                TextView tvDeliveryOrderNo = (TextView) view.findViewById(R.id.tv_delivery_order_no);
                TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);
                TextView tvCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
                TextView tvPackageNum = (TextView) view.findViewById(R.id.tv_package_num);
                TextView tvSupplierNum = (TextView) view.findViewById(R.id.tv_supplier_num);
                Button btnDetail = (Button) view.findViewById(R.id.btn_detail);
                Button btnPrint = (Button) view.findViewById(R.id.btn_print);

                // Each text field uses its hint as the label and adds the value after it, so a
                // label change belongs in the layout, not here.
                tvDeliveryOrderNo.setText(tvDeliveryOrderNo.getHint().toString() + DataValidator.emptyStringConverter(deliveryOrderVO.getDeliveryOrderNo()));
                // The status code is turned into text by a static helper on the order-list result
                // class, not on this screen's data types.
                tvStatus.setText(tvStatus.getHint().toString() + TakeOverTransDeliveryOrderListResultDO.Model.TmsDeliveryOrderDTOS.getStatusDesc(deliveryOrderVO.getStatus()));
                tvCreateTime.setText(tvCreateTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(deliveryOrderVO.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                tvPackageNum.setText(tvPackageNum.getHint().toString() + DataValidator.nagetiveIntConverter(deliveryOrderVO.getPackageNum()));
                tvSupplierNum.setText(tvSupplierNum.getHint().toString() + DataValidator.nagetiveIntConverter(deliveryOrderVO.getSupplierNum()));

                // The loop variable is final and captured, so each button acts on its own order
                // and not on the last one in the loop.
                btnDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.detail(deliveryOrderVO);
                    }
                });

                btnPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.print(deliveryOrderVO);
                    }
                });

                // Views are appended in list order, so orders show in the same order as the plate
                // group's list.
                llDeliveryOrder.addView(view);
            }
        }
    }
}
