/*
 * Renders each registered-exception row for the already-list screen: order number, exception
 * reason text, part name, count, brand, part code and register time. The reason text is looked up
 * in the map the activity supplies through setExceptionReasonMap, which the activity sets before
 * the data. Each row's detail button hands its row back to the activity's go2Detail.
 */
package com.dorvorix.logistics.warehouse.exception_register.already_list;

import android.view.View;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.exception_register.already_list.result_do.AlreadyListResultDO;
import com.dorvorix.logistics.warehouse.exception_register.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.recycler.ExCommonAdapter;
import com.dorvorix.logistics.warehouse.util.recycler.ExViewHolder;

import java.util.Map;

public class ExceptionRegisterAlreadyListAdapter extends ExCommonAdapter<DetailResultDO.Model> {

    private ExceptionRegisterAlreadyList mActivity;

    private Map<Integer, String> exceptionReasonMap;


    public ExceptionRegisterAlreadyListAdapter(ExceptionRegisterAlreadyList activity) {
        super(activity);
        this.mActivity = activity;
    }

    public void setExceptionReasonMap(Map<Integer, String> exceptionReasonMap) {
        this.exceptionReasonMap = exceptionReasonMap;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_exception_register_already_list;
    }

    @Override
    protected void convert(ExViewHolder viewHolder, final DetailResultDO.Model item) {
        if (item != null) {
            // The index shown is one-based, so the row at position 0 displays 1.
            viewHolder.setText(R.id.index_tv, (getCurrentPos() + 1) + "");
            viewHolder.setText(R.id.tv_order_no, "订单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
            // Turns the numeric reason code into text through the shared map, which is still null
            // until the first successful load.
            viewHolder.setText(R.id.tv_exception_reason_desc, AlreadyListResultDO.Model.getExceptionReasonDesc(exceptionReasonMap, item.getExceptionReason()));//异常原因
            viewHolder.setText(R.id.tv_part_name, "配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));
            viewHolder.setText(R.id.tv_exception_num, "出错数量：" + DataValidator.nagetiveIntConverter(item.getNum()));
            viewHolder.setText(R.id.tv_brand_name, "品牌：" + DataValidator.emptyStringConverter(item.getBrandName()));
            viewHolder.setText(R.id.tv_part_code, "配件编码：" + DataValidator.emptyStringConverter(item.getPartsCode()));
            // The register time is epoch milliseconds, formatted down to seconds.
            viewHolder.setText(R.id.tv_register_time, "登记时间：" + DateTimeUtil.ConvertLongToDateTime(item.getRegisterTime(), "yyyy年MM月dd日 HH:mm:ss"));

            // item is final, so the listener keeps the row it was bound with. A recycled view gets
            // a fresh listener on each bind, replacing the old one.
            viewHolder.setOnClickListener(R.id.btn_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.go2Detail(item);
                }
            });
        }
    }
}
