package com.dorvorix.logistics.warehouse.sampling.error_register.list;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sampling.error_register.list.result_do.SamplingErrorListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

/**
 * Fills one list row per error entry. The row number is the current position plus one, and the
 * status, problem-type and role codes are turned into text by the static lookups of
 * SamplingErrorListResultDO, which give an empty string for unknown codes. Text fields go through
 * DataValidator.emptyStringConverter before being shown, and most are prefixed with a label.
 */
public class SamplingErrorListAdapter extends CommonRecyclerViewAdapter<SamplingErrorListResultDO.Model> {

    private SamplingErrorListActivity mActivity;

    public SamplingErrorListAdapter(SamplingErrorListActivity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sampling_error_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, SamplingErrorListResultDO.Model item) {
        // Adds one to getCurrentPos(), so a position of 0 is shown as "1".
        viewHolder.setText(R.id.tv_index, "" + (getCurrentPos() + 1));
        viewHolder.setText(R.id.tv_partname, "配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));
        viewHolder.setText(R.id.tv_status, SamplingErrorListResultDO.getStatusDesc(item.getStatus()));
        viewHolder.setText(R.id.et_error_classify, SamplingErrorListResultDO.getProblemTypeDesc(item.getProblemType()));
        viewHolder.setText(R.id.et_contract_record, DataValidator.emptyStringConverter(item.getContent()));
        // The role label comes from the item's channel code: channel 2 shows "角色：CRM", and channel
        // 7 shows just "角色：".
        viewHolder.setText(R.id.tv_role, "角色：" + SamplingErrorListResultDO.getRoleDesc(item.getChannel()));
        viewHolder.setText(R.id.tv_operator, "操作者：" + DataValidator.emptyStringConverter(item.getOperator()));
        viewHolder.setText(R.id.tv_phone, "联系电话：" + DataValidator.emptyStringConverter(item.getTelephone()));
    }
}
