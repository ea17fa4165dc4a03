/*
 * Fills each intake-list row by turning the model's fields into labelled texts. It also sets up a
 * button that hands the row back to the activity's go2Detail. The activity reference is kept for
 * that callback and for loading the button drawables. The row's isBack flag picks the button's
 * label and colour.
 */
package com.dorvorix.logistics.warehouse.returnsupply.instore.list;

import android.view.View;
import android.widget.Button;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.result_do.ReturnSupplierPickPartDataResultDO;
import com.dorvorix.logistics.warehouse.returnsupply.instore.list.result_do.InstoreListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

/**
 * @Describe：待退供入库列表页 返厂入库列表Adapter
 * @Project：logistics
 */
public class ReturnSupplierInstoreListAdapter extends CommonRecyclerViewAdapter<InstoreListResultDO.Model> {
    private ReturnSupplierInstoreListActivity mActivity;
    public ReturnSupplierInstoreListAdapter(ReturnSupplierInstoreListActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_return_supply_instore_list;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, final InstoreListResultDO.Model item) {
        viewHolder.setText(R.id.tv_return_no,"退换货号：" + DataValidator.emptyStringConverter(item.getReturnCode()));
        viewHolder.setText(R.id.tv_batch_no,"批次号：" + DataValidator.emptyStringConverter(item.getReturnSupplierNo()));
        viewHolder.setText(R.id.tv_part_name,"配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));
        // The count goes through nagetiveIntConverter, while the text fields around it use
        // emptyStringConverter.
        viewHolder.setText(R.id.tv_num,"数量：" + DataValidator.nagetiveIntConverter(item.getPickNum()));
        viewHolder.setText(R.id.tv_part_code,"配件编码：" + DataValidator.emptyStringConverter(item.getPartsCode()));
        // Quality text comes from the pick screen's result model, so both screens show the same
        // wording for a code.
        viewHolder.setText(R.id.tv_quality,"品质：" + ReturnSupplierPickPartDataResultDO.Model.getQualityDesc(item.getQualityTag()));
        viewHolder.setText(R.id.tv_operator,"出库人：" + DataValidator.emptyStringConverter(item.getOperator()));

        Button btnInstore = viewHolder.getView(R.id.btn_instore);
        // isBack sets both label and colour, so these two lines must change together. Either way,
        // a click opens the same detail screen.
        btnInstore.setText(item.isBack() ? "详情>" : "入库>");
        btnInstore.setBackgroundDrawable(mActivity.getResources().getDrawable(item.isBack() ? R.drawable.selector_home_orange : R.drawable.selector_home_green));
        // Each bind sets a new listener that replaces the recycled view's old one, so a reused row
        // never opens the previous item.
        btnInstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.go2Detail(item);
            }
        });
    }
}
