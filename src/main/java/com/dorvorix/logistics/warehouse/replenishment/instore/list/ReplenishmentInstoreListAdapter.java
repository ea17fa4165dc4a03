/*
 * Renders each order as a card showing its order number, garage name, and a credit score whose
 * background depends on its range. The card also holds a vertical list of part rows, each inflated
 * by hand into a LinearLayout inside it. Binding reads the item at the bound position in
 * onBindInteraction. Each part row's detail button calls the owning activity's go2Detail with that
 * part and the order's id, which is why the adapter holds the concrete activity type rather than a
 * plain context.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.replenishment.instore.list.result_do.ReplenishmentInstoreListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

public class ReplenishmentInstoreListAdapter extends CommonRecyclerViewAdapter<ReplenishmentInstoreListResultDO.Model> {

    /**
     * The concrete activity is kept both for inflating the part rows and for routing detail clicks
     * back to the screen.
     */
    private ReplenishmentInstoreListActivity mActivity;

    public ReplenishmentInstoreListAdapter(ReplenishmentInstoreListActivity activity) {
        super(activity);

        this.mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_replenishment_instore_list_order;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, ReplenishmentInstoreListResultDO.Model item) {

    }

    @Override
    protected void onBindInteraction(CommonViewHolder holder, int position) {
        final ReplenishmentInstoreListResultDO.Model item = getItem(position);
        // A null item leaves the holder untouched.
        if(item != null) {
            holder.setText(R.id.tv_order_no, "订单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
            holder.setText(R.id.org_name_tv, "汽修厂：" + DataValidator.emptyStringConverter(item.getOrgName()));

            TextView tvCreditPoint = (TextView) holder.getView(R.id.tv_credit_point);

            tvCreditPoint.setText("信用分：" + DataValidator.nagetiveIntConverter(item.getCreditScore()));
            // The background is chosen from the raw score, not from the converted value shown in
            // the text.
            setCreditPointColor(tvCreditPoint, item.getCreditScore());

            LinearLayout partLl = (LinearLayout) holder.getView(R.id.reorder_ll);
            initPartsView(partLl, item);
        }
    }

    /**
     * Maps the score onto five background bands: at most 0, 1 to 4, 5 to 9, 10 to 14, and 15 to
     * 20, with scores above 20 reusing the 15 to 20 background. For example, a score of 7 takes
     * the 5 to 10 background, a score of 0 the lowest one, and 25 the highest.
     */
    private void setCreditPointColor(TextView tvCreditPoint, int creditPoint) {
        if(creditPoint <= 0) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_less_0));
        } else if(creditPoint > 0 && creditPoint < 5) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_0_5));
        } else if(creditPoint >= 5 && creditPoint < 10) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_5_10));
        } else if(creditPoint >= 10 && creditPoint < 15) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_10_15));
        } else if(creditPoint >= 15 && creditPoint <= 20) {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_15_20));
        } else {
            tvCreditPoint.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.credit_bg_15_20));
        }
    }

    private void initPartsView(LinearLayout partLl, final ReplenishmentInstoreListResultDO.Model item ) {
        // Clearing first matters because holders are recycled: without it, part rows from a
        // previously bound order would stay and the new rows would be appended after them.
        partLl.removeAllViews();

        if(item.getOrderDetailDTOs() == null || item.getOrderDetailDTOs().size() <= 0) {
            return;
        }

        // Null entries are skipped, but the displayed index still comes from i. With a null second
        // entry, for example, the rows read 1 and 3.
        for(int i = 0; i < item.getOrderDetailDTOs().size(); i++) {
            // Declared final so the detail button's listener can capture this part.
            final ReplenishmentInstoreListResultDO.Model.OrderDetailDTOs partDetail = item.getOrderDetailDTOs().get(i);

            if(partDetail == null) {
                continue;
            }

            View partView = mActivity.getLayoutInflater().inflate(R.layout.item_replenishment_instore_list_part, null);

            TextView tvIndex = (TextView)partView.findViewById(R.id.tv_index);
            TextView tvPartName = (TextView)partView.findViewById( R.id.tv_part_name);
            Button btnDetail = (Button)partView.findViewById(R.id.btn_detail);
            TextView tvBrandName = (TextView)partView.findViewById(R.id.tv_brand_name);
            TextView tvNum = (TextView)partView.findViewById(R.id.tv_num);
            TextView tvPartCode = (TextView)partView.findViewById(R.id.tv_part_code);

            tvIndex.setText("" + (i + 1));

            tvPartName.setText("配件名称：" + DataValidator.emptyStringConverter(partDetail.getPartsName()));
            tvBrandName.setText("品牌：" + DataValidator.emptyStringConverter(partDetail.getBrandName()));
            tvNum.setText("数量：" + DataValidator.nagetiveIntConverter(partDetail.getNum()));
            tvPartCode.setText("配件编码：" + DataValidator.emptyStringConverter(partDetail.getPartsCode()));

            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order id is read from the captured item when the click happens, and
                    // passed with the part whose row was tapped.
                    mActivity.go2Detail(partDetail, item.getOrderId());
                }
            });

            partLl.addView(partView);
        }
    }
}
