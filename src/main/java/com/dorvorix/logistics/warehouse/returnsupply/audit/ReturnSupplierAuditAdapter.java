/*
 * Draws one row of the audit list for each ReturnSupplierAuditListResultDO.Model using
 * item_return_supplier_audit_list, and forwards the row's audit and reset taps to
 * ReturnSupplierAuditActivity. Each text field gets a fixed caption followed by the value passed
 * through emptyStringConverter. The reason-type line and the two buttons change with the item's
 * state.
 */
package com.dorvorix.logistics.warehouse.returnsupply.audit;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.returnsupply.audit.result_do.ReturnSupplierAuditListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class ReturnSupplierAuditAdapter extends CommonRecyclerViewAdapter<ReturnSupplierAuditListResultDO.Model> {

    /**
     * Kept as the concrete activity type so the row buttons can call its audit and reset methods.
     */
    private ReturnSupplierAuditActivity mActivity;

    public ReturnSupplierAuditAdapter(ReturnSupplierAuditActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_return_supplier_audit_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final ReturnSupplierAuditListResultDO.Model item) {

        // Row numbers start at one, so a current position of 0 is shown as "1".
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));
        viewHolder.setText(R.id.tv_order_no, "订单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
        viewHolder.setText(R.id.tv_return_no, "退换货号：" + DataValidator.emptyStringConverter(item.getReturnCode()));
        viewHolder.setText(R.id.tv_batch_no, "批次号：" + DataValidator.emptyStringConverter(item.getReturnSupplierNo()));

        viewHolder.setText(R.id.tv_part_name, "配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));
        viewHolder.setText(R.id.tv_part_code, "配件编码：" + DataValidator.emptyStringConverter(item.getPartsCode()));
        viewHolder.setText(R.id.tv_supplier_name, "供应商：" + DataValidator.emptyStringConverter(item.getSupplierName()));
        viewHolder.setText(R.id.tv_reason, "不可退原因：" + DataValidator.emptyStringConverter(item.getReason()));

        // 原因分类
        if(item.getReasonType() != null && item.getReasonName() != null){
            // This line appears only when both reasonType and reasonName are non-null. A
            // reasonType equal to RETURN_SUPPLIER_BACK_NOT_RETURN_REASON gets the not-returnable
            // caption, and any other type gets the discount caption. Visibility is set in both
            // branches because RecyclerView reuses row views, which would otherwise keep an
            // earlier item's state.
            String prefix = "RETURN_SUPPLIER_BACK_NOT_RETURN_REASON".equals(item.getReasonType()) ? "不可退原因分类：" : "折价退原因分类：";
            viewHolder.setViewVisiblity(R.id.tv_reason_type, View.VISIBLE);
            viewHolder.setText(R.id.tv_reason_type, prefix + DataValidator.emptyStringConverter(item.getReasonName()));
        }else{
            viewHolder.setViewVisiblity(R.id.tv_reason_type, View.GONE);
        }

        // While the activity has marked the item as operating, both buttons are hidden. Otherwise
        // they are shown again and new listeners capture this item, so a reused row acts on the
        // item it now displays.
        if(item.isOperating()){
            viewHolder.setViewVisiblity(R.id.btn_audit, View.GONE);
            viewHolder.setViewVisiblity(R.id.btn_reset, View.GONE);
        }else{
            viewHolder.setViewVisiblity(R.id.btn_audit, View.VISIBLE);
            viewHolder.setViewVisiblity(R.id.btn_reset, View.VISIBLE);
            viewHolder.setOnClickListener(R.id.btn_audit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.audit(item);
                }
            });
            viewHolder.setOnClickListener(R.id.btn_reset, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.reset(item);
                }
            });
        }

    }

}
