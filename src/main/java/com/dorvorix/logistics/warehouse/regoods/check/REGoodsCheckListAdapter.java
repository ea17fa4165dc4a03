/*
 * Renders one row per order from a REGoodsListResultDO and fills each row with one sub-view per
 * part. The activity passes in the filtered list through setDataList and calls
 * notifyDataSetChanged itself, while clear empties that list and refreshes at once. Part sub-views
 * are rebuilt on every getView, and their buttons call the activity's go2Detail and
 * go2ExceptionRegister. viewType, fixed in the constructor, decides whether the credit score and
 * the exception register button appear.
 */
package com.dorvorix.logistics.warehouse.regoods.check;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;

import java.util.List;

public class REGoodsCheckListAdapter extends BaseAdapter {

    /**
     * Used for inflation, resources and navigation. It is typed as REGoodsCheckListActivity
     * because the part buttons call its public go2 methods.
     */
    private REGoodsCheckListActivity mActivity;

    private int viewType = 0;//0---regoodscheck,1---exceptioncustomerregister


    public REGoodsCheckListAdapter(REGoodsCheckListActivity activity, int viewType) {
        this.mActivity = activity;
        this.viewType = viewType;
    }

    /**
     * Holds the list the activity passed in, not a copy, so clear empties that same object's
     * models.
     */
    private REGoodsListResultDO dataList;

    public void setDataList(REGoodsListResultDO dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Reports zero rows when no list or no models list is set, which lets ListView show its
        // empty view.
        if (dataList != null) {
            if (dataList.getModels() != null) {
                return dataList.getModels().size();
            }
        }
        return 0;
    }

    @Override
    public REGoodsListResultDO.Models getItem(int position) {
        // A null return makes getView hand back the row without filling it.
        if (dataList.getModels() == null) return null;
        return dataList.getModels().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties the models list in place instead of dropping the reference, then refreshes so
     * ListView redraws with zero rows.
     */
    public void clear() {
        if (dataList != null) {
            if (dataList.getModels() != null)
                dataList.getModels().clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderViewHolder orderViewHolder;
        // A recycled row already carries its holder in the tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView == null) {
            orderViewHolder = new OrderViewHolder();
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_regoods_check_list_order, null);
            orderViewHolder.returnNoTv = (TextView) convertView.findViewById(R.id.return_no_tv);
            orderViewHolder.orderNoTv = (TextView) convertView.findViewById(R.id.order_no_tv);
            orderViewHolder.orgNameTv = (TextView) convertView.findViewById(R.id.org_name_tv);
            orderViewHolder.tvCreditPoint = (TextView) convertView.findViewById(R.id.tv_credit_point);
            orderViewHolder.ivQuicklyRefund = (ImageView) convertView.findViewById(R.id.iv_quickly_refund);
            orderViewHolder.reOrderLl = (LinearLayout) convertView.findViewById(R.id.reorder_ll);
            convertView.setTag(orderViewHolder);
        } else {
            orderViewHolder = (OrderViewHolder) convertView.getTag();
        }
        final REGoodsListResultDO.Models model = getItem(position);
        if (model == null) {
            return convertView;
        }
        orderViewHolder.returnNoTv.setText(DataValidator.emptyStringConverter(model.getReturnCode()));
        orderViewHolder.orderNoTv.setText(DataValidator.emptyStringConverter(model.getOrderNo()));
        // The label text comes from the TextView's hint and the value is appended to it, so the
        // layout hint must hold the label. For example, a hint of "门店：" and an org name of "A"
        // display "门店：A".
        orderViewHolder.orgNameTv.setText(orderViewHolder.orgNameTv.getHint()
                .toString() + DataValidator.emptyStringConverter(model.getOrgName()));
        orderViewHolder.tvCreditPoint.setText(orderViewHolder.tvCreditPoint.getHint().toString() + DataValidator
                .nagetiveIntConverter(model.getCreditScore()));
        // The background is set even in viewType 1, where the next line hides the credit view.
        setCreditPointColor(model.getCreditScore(), orderViewHolder.tvCreditPoint);
        orderViewHolder.tvCreditPoint.setVisibility(viewType == 0 ? View.VISIBLE : View.GONE);//只有退换货登记改列表显示信誉值
        // With a null parts list, reorder_ll is emptied so no part views remain from the recycled row.
        if (model.getPartsDetailVos() != null) {
            getPartTypeView(orderViewHolder.reOrderLl, model, model.getPartsDetailVos());
        } else {
            orderViewHolder.reOrderLl.removeAllViews();
        }
        // Only a hasSpeedRefund value of 1 shows the quick refund icon; any other value hides it.
        orderViewHolder.ivQuicklyRefund.setVisibility(model.getHasSpeedRefund() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Chooses a background by score band: 0 or less, 1 to 4, 5 to 9, 10 to 14, and 15 or more.
     * Scores above 20 reuse the 15 to 20 drawable. Example: 7 gets the 5 to 10 background, and 25
     * gets the same background as 17.
     */
    private void setCreditPointColor(int creditPoint, TextView tvCreditPoint) {
        if (creditPoint <= 0) { //信誉值<=0
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_less_0));
        } else if (creditPoint > 0 && creditPoint < 5) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_0_5));
        } else if (creditPoint >= 5 && creditPoint < 10) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_5_10));
        } else if (creditPoint >= 10 && creditPoint < 15) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_10_15));
        } else if (creditPoint >= 15 && creditPoint <= 20) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_15_20));
        } else {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_15_20));
        }
    }

    private class OrderViewHolder {
        TextView returnNoTv;
        TextView orderNoTv;
        TextView orgNameTv;
        TextView tvCreditPoint;
        ImageView ivQuicklyRefund;
        LinearLayout reOrderLl;
    }

    /**
     * Turns the result of checkROrderType into the short label shown on each part row. Any code
     * outside -1 to 3 gives an empty label.
     */
    private String getOrderTypeStringByOrderType(int orderType) {
        String orderTypeString = "";
        switch (orderType) {
            case 0:
                orderTypeString = "退";
                break;
            case 1:
                orderTypeString = "换";
                break;
            case 2:
                orderTypeString = "取";
                break;
            case 3:
                orderTypeString = "换退";
                break;
            case -1:
                orderTypeString = "？";
                break;
        }
        return orderTypeString;
    }

    private void getPartTypeView(LinearLayout partTypeLl, final REGoodsListResultDO.Models model, List<REGoodsListResultDO.Models.PartsDetailVos> partsDetailVoses) {

        PartTypeViewHolder partTypeViewHolder;
        // The container comes from a possibly recycled row, so earlier parts must be removed
        // first. Every part view is inflated anew each time a row is bound.
        partTypeLl.removeAllViews();//先清空，再向布局里添加控件
        View partTypeConvertView;
        // index is raised only for non-null parts, so the numbers shown run from 1 without gaps
        // even when entries are skipped.
        int index = 1;
        for (final REGoodsListResultDO.Models.PartsDetailVos rAndEGoodsDetailVo : partsDetailVoses) {
            if (rAndEGoodsDetailVo == null) continue;
            partTypeViewHolder = new PartTypeViewHolder();
            partTypeConvertView = mActivity.getLayoutInflater().inflate(R.layout.item_regoods_check_list_part_type, null);
            partTypeViewHolder.noTv = (TextView) partTypeConvertView.findViewById(R.id.no_tv);
            partTypeViewHolder.returnTypeTv = (TextView) partTypeConvertView.findViewById(R.id.return_type_tv);//订单类型：退、换、换退
            partTypeViewHolder.partNameTv = (TextView) partTypeConvertView.findViewById(R.id.part_name_tv);
            partTypeViewHolder.partCodeTv = (TextView) partTypeConvertView.findViewById(R.id.part_code_tv);
            partTypeViewHolder.brandNameTv = (TextView) partTypeConvertView.findViewById(R.id.brand_name_tv);
            partTypeViewHolder.tvPurchaseNum = (TextView) partTypeConvertView.findViewById(R.id.tv_purchase_num);//购买数量
            partTypeViewHolder.serialNumTv = (TextView) partTypeConvertView.findViewById(R.id.serial_no_tv);
            partTypeViewHolder.partSingleStatusTv = (TextView) partTypeConvertView.findViewById(R.id.check_status_tv);
            partTypeViewHolder.btnExceptionRegister = (Button) partTypeConvertView.findViewById(R.id.btn_exception_register);
            partTypeViewHolder.detailBtn = (Button) partTypeConvertView.findViewById(R.id.detail_btn);
            partTypeConvertView.setTag(partTypeViewHolder);
            partTypeLl.setTag(partTypeConvertView);

            partTypeViewHolder.noTv.setText(index + "");
            partTypeViewHolder.returnTypeTv.setText(getOrderTypeStringByOrderType(REGoodsListResultDO.Models.PartsDetailVos.checkROrderType(rAndEGoodsDetailVo.getOrderType()))); //订单类型：退、换、换退
            partTypeViewHolder.partNameTv.setText(DataValidator.emptyStringConverter(rAndEGoodsDetailVo.getPartsName()));
            partTypeViewHolder.partCodeTv.setText(partTypeViewHolder.partCodeTv.getHint().toString()//带着hint
                    + DataValidator.emptyStringConverter(rAndEGoodsDetailVo.getPartsCode()));
            partTypeViewHolder.brandNameTv.setText(partTypeViewHolder.brandNameTv.getHint().toString()
                    + DataValidator.emptyStringConverter(rAndEGoodsDetailVo.getBrandName()));
            partTypeViewHolder.tvPurchaseNum.setText(partTypeViewHolder.tvPurchaseNum.getHint().toString() + DataValidator
                    .nagetiveIntConverter(rAndEGoodsDetailVo.getOrderNum()));
            // Parts whose type is 2 or 3 (labelled 取 and 换退 above) show a quantity in this field.
            // All other types show the sequence number instead.
            if (2 == REGoodsListResultDO.Models.PartsDetailVos.checkROrderType(rAndEGoodsDetailVo.getOrderType()) ||
                    3 == REGoodsListResultDO.Models.PartsDetailVos.checkROrderType(rAndEGoodsDetailVo.getOrderType())) {
                //取件订单或者换退订单
                partTypeViewHolder.serialNumTv.setText("数量：" + DataValidator.nagetiveIntConverter(rAndEGoodsDetailVo.getNum()) + "个");
            } else {
                partTypeViewHolder.serialNumTv.setText("流水号：" + DataValidator.nagetiveIntConverter(rAndEGoodsDetailVo.getSequence()));
            }
            partTypeViewHolder.partSingleStatusTv.setText(REGoodsListResultDO.Models.PartsDetailVos.getLogisticsCheckStatusStringByStatusCode(rAndEGoodsDetailVo.getLogisticsCheckStatus()));
            // The listener captures this order and this part, so a tap opens the detail for
            // exactly the part on that line.
            partTypeViewHolder.detailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.go2Detail(model.getOrderId(), rAndEGoodsDetailVo);
                }
            });
            // In viewType 0 the button keeps the visibility set in its layout. Every part view is
            // freshly inflated, so hiding it in viewType 1 cannot carry over to other rows.
            if (viewType == 0) {//普通配件登记功能
                partTypeViewHolder.btnExceptionRegister.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.go2ExceptionRegister(model, rAndEGoodsDetailVo);
                    }
                });
            } else {//异常客户登记不提供异常登记功能
                partTypeViewHolder.btnExceptionRegister.setVisibility(View.GONE);
            }
            partTypeLl.addView(partTypeConvertView);
            index++;
        }
    }

    private class PartTypeViewHolder {
        TextView noTv;
        TextView partNameTv;
        TextView brandNameTv;
        TextView partCodeTv;
        TextView tvPurchaseNum;
        TextView serialNumTv;
        TextView partSingleStatusTv;
        Button detailBtn;
        Button btnExceptionRegister;
        TextView returnTypeTv;
    }
}
