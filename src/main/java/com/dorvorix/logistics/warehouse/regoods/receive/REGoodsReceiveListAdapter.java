/*
 * Binds each receive record of the returned or exchanged goods list into a row, in two passes over
 * the same Model: convert fills the text fields and the controls that depend on receive status,
 * and onBindInteraction fills the 1-based index, the remark field and the image grid. A row whose
 * receive status is 0 gets a delete button, a receive spinner and an editable remark, and its
 * image grid is handed to the activity for uploads keyed by a detail id. Any other status hides
 * these controls, disables the remark and shows the item's pictures. User edits are written back
 * into the Model objects, not kept only in the views.
 */
package com.dorvorix.logistics.warehouse.regoods.receive;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.receive.result_do.REGoodsReceiveListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.recycler.ExCommonAdapter;
import com.dorvorix.logistics.warehouse.util.recycler.ExViewHolder;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;

public class REGoodsReceiveListAdapter extends ExCommonAdapter<REGoodsReceiveListResultDO.Model> {

    /**
     * Receives delete requests from the row's delete button.
     */
    private REGoodsReceiveListContract.View mView;
    /**
     * Supplies resources and colors, opens exception registration and sets up the image grids of
     * each row.
     */
    private REGoodsReceiveListActivity mActivity;

    public REGoodsReceiveListAdapter(REGoodsReceiveListContract.View view, REGoodsReceiveListActivity activity) {
        super(activity);
        this.mView = view;
        this.mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_regoods_receive_info;
    }

    @Override
    protected void convert(ExViewHolder viewHolder, final REGoodsReceiveListResultDO.Model item) {
        // 订单号
        viewHolder.setText(R.id.order_no_tv, "订单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
        // 订单类型
        viewHolder.setText(R.id.order_type_tv, DataValidator.emptyStringConverter(item.getOrderType()));
        // 签收状态
        viewHolder.setText(R.id.receive_status_tv, DataValidator.emptyStringConverter(REGoodsReceiveListResultDO.Model.getReceiveStatusDesc(item.getReceiveStatus())));
        viewHolder.setText(R.id.sampling_status_tv, "抽检状态：" + DataValidator.emptyStringConverter(item.getInspectionTag()));
        if (item.getReceiveStatus() == 0) { // 未签收状态，可编辑
            viewHolder.setTextColor(R.id.receive_status_tv, mActivity.getResources().getColor(R.color.btr_1baa53_main_color_deep_green));
            viewHolder.setViewVisiblity(R.id.delete_ib, View.VISIBLE);
            viewHolder.setOnClickListener(R.id.delete_ib, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mView.onDeleteREGoodsInfo(item);
                }
            });
            viewHolder.setViewVisiblity(R.id.ll_receive_operate, View.VISIBLE);
            Spinner regoodsReceiveSpn = (Spinner) viewHolder.getView(R.id.spn_receive);
            // A new spinner adapter over the fixed REGOODS_RECEIVE_ARRAY is built on every bind of
            // an editable row.
            SimpleSpinnerAdapter outerPackSpnAdapter = new SimpleSpinnerAdapter(mActivity, REGoodsReceiveListResultDO.Model.REGOODS_RECEIVE_ARRAY, false);
            regoodsReceiveSpn.setAdapter(outerPackSpnAdapter);
            // The position stored in the model is restored with animation off, so a recycled row
            // shows this item's choice and not the previous item's; the spinner position itself is
            // what gets stored as the selected status.
            regoodsReceiveSpn.setSelection(item.getSelectedReceiveStatus(), false);
            regoodsReceiveSpn.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    item.setSelectedReceiveStatus(position);
                }
            });
        }else { // 已签收状态，不可编辑
            // Received rows get a different status color and lose both the delete button and the
            // receive controls.
            viewHolder.setTextColor(R.id.receive_status_tv, mActivity.getResources().getColor(R.color.dark_orange));
            viewHolder.setViewVisiblity(R.id.delete_ib, View.GONE);
            viewHolder.setViewVisiblity(R.id.ll_receive_operate, View.GONE);
        }
        // 退换货单号
        viewHolder.setText(R.id.regoods_no_tv, "退换货单号：" + DataValidator.emptyStringConverter(item.getReturnCode()));
        // 异常登记
        viewHolder.setOnClickListener(R.id.btn_exception_register, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.go2ExceptionRegister(item);
            }
        });
        // 数量
        viewHolder.setText(R.id.num_tv, "数量："+item.getNum());
        // 配件名称
        viewHolder.setText(R.id.part_name_tv, "配件名称：" + DataValidator.emptyStringConverter(item.getPartsName()));
        // 配件编码
        viewHolder.setText(R.id.part_code_tv, "配件编码：" + DataValidator.emptyStringConverter(item.getPartsCode()));
        // 是否无忧退货
        viewHolder.setViewVisiblity(R.id.ll_care_free_regoods, item.isCarefreeReturn()? View.VISIBLE: View.GONE);
    }

    @Override
    protected void onBindInteraction(ExViewHolder holder, int position) {
        // The parenthesis-free expression still adds before converting, because it evaluates left
        // to right: position 4 gives 4+1 = 5, then "5".
        holder.setText(R.id.index_tv, position+1 +"");
        final EditText remarkEt = (EditText) holder.getView(R.id.remark_tv);
        final REGoodsReceiveListResultDO.Model item = getItem(position);
        // The watcher of the item this recycled field showed before is removed first, so the text
        // set here is not written into that item, and this bind's watcher is not yet added.
        remarkEt.removeTextChangedListener((TextWatcher) remarkEt.getTag(R.id.remark_tv));
        remarkEt.setText(DataValidator.emptyStringConverter(item.getRemark())); // 备注
        // RF and RE orders take their business id from the op detail id, and every other type,
        // including a null type, takes it from the sms detail id; the id keys the image upload
        // grid.
        int bizId ;
        if ("RF".equals(item.getOrderType())) {
            bizId = item.getOpReturnGoodsDetailId();
        }else if ("RE".equals(item.getOrderType())) {
            bizId = item.getOpReturnGoodsDetailId();
        }else {
            bizId = item.getSmsReturnGoodsDetailId();
        }

        if (item.getReceiveStatus() == 0) { // 未签收状态，可编辑
            remarkEt.setEnabled(true);
            remarkEt.setHint("最多可输入50个字");
            // The watcher captures this bind's item, so typed text updates the Model shown at this
            // position.
            TextWatcher remarkWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    item.setRemark(s.toString());
                }
            };
            // Kept in the field's tag so that the next bind of this recycled field can find and
            // remove it before calling setText.
            remarkEt.setTag(R.id.remark_tv, remarkWatcher);
            remarkEt.addTextChangedListener(remarkWatcher);
            // Editable rows get an upload grid from the activity, keyed by the business id chosen
            // above.
            mActivity.setUploadImageView((GridView) holder.getView(R.id.receive_images_gv), bizId);
        } else {
            // Received rows get no new watcher, so the disabled field cannot write back into the
            // model.
            remarkEt.setEnabled(false);
            if (!item.isUploadingImages()) { // 避免刷新界面后冲掉，正在上传时的已选择图片
                mActivity.setImageLoadView((GridView) holder.getView(R.id.receive_images_gv), item.getPics());
            }
        }

    }

    /**
     * No-op listener so the spinner code above only overrides onItemSelected.
     */
    class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
