/*
 * Fills each row of the package detail list from a package model. convert sets the box number,
 * warehouse and delivery point texts and picks which of three labels to show: a querying label
 * while the quality reply is pending, or the nail box and sampling tags once it has come back.
 * onBindInteraction numbers the row and rebuilds the part list beneath it from the model's part
 * details. Collection packages show neither labels nor parts.
 */
package com.dorvorix.logistics.warehouse.express.wait_to_express;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.recycler.ExCommonAdapter;
import com.dorvorix.logistics.warehouse.util.recycler.ExViewHolder;

public class HZExpressGoodsWaitToExpressPackageListAdapter extends ExCommonAdapter<HZExpressGoodsWaitToExpressPackageDetailResultDO.Model> {

    private Activity mActivity;
    private HZExpressGoodsWaitToExpressPackageDetailContract.View mView;

    public HZExpressGoodsWaitToExpressPackageListAdapter(Activity activity, HZExpressGoodsWaitToExpressPackageDetailContract.View view) {
        super(activity);

        mActivity = activity;
        mView = view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_express_goods_wait_to_express_package_detail;
    }

    @Override
    protected void convert(ExViewHolder viewHolder, HZExpressGoodsWaitToExpressPackageDetailResultDO.Model model) {
        // A null model leaves the row's views as they were last bound.
        if(model != null) {
            //包裹显示
            viewHolder.setText(R.id.package_no_tv, "包裹编号/箱号：" + model.getBoxNo());
            viewHolder.setText(R.id.city_tv, "仓位：" + model.getCityName());
            viewHolder.setText(R.id.service_point_tv, "配送点：" + model.getReceivePointName());

            // All three labels are hidden for collection packages because the screen never asks
            // for their quality.
            if(model.isCollection()) {
                viewHolder.setViewVisiblity(R.id.quering_tv, View.GONE);
                viewHolder.setViewVisiblity(R.id.nail_box_tv, View.GONE);
                viewHolder.setViewVisiblity(R.id.sampling_tv, View.GONE);
            } else {
                // Every branch sets all three labels, since a recycled row may still show labels
                // from another package.
                if (model.isQueriedQuality()) {
                    viewHolder.setViewVisiblity(R.id.quering_tv, View.GONE);
                    if (model.isShowNailBoxTag()) {
                        viewHolder.setViewVisiblity(R.id.nail_box_tv, View.VISIBLE);
                    } else {
                        viewHolder.setViewVisiblity(R.id.nail_box_tv, View.GONE);
                    }
                    if (model.isShowRandomInspectionTag()) {
                        viewHolder.setViewVisiblity(R.id.sampling_tv, View.VISIBLE);
                    } else {
                        viewHolder.setViewVisiblity(R.id.sampling_tv, View.GONE);
                    }
                } else {
                    viewHolder.setViewVisiblity(R.id.quering_tv, View.VISIBLE);
                    viewHolder.setViewVisiblity(R.id.nail_box_tv, View.GONE);
                    viewHolder.setViewVisiblity(R.id.sampling_tv, View.GONE);
                }
            }
        }
    }

    @Override
    protected void onBindInteraction(ExViewHolder holder, final int position) {
        super.onBindInteraction(holder, position);

        // Row numbers start at 1, so position 0 shows "1" and position 4 shows "5".
        holder.setText(R.id.index_tv, "" + (position + 1));
        final HZExpressGoodsWaitToExpressPackageDetailResultDO.Model model = getItem(position);
        // The part list is shown only for non-collection packages, matching the labels in convert.
        if(model.isCollection()) {
            holder.setViewVisiblity(R.id.ll_part_detail, View.GONE);
        } else {
            holder.setViewVisiblity(R.id.ll_part_detail, View.VISIBLE);
            if(model.getPackageDetailPrintVos() != null) {
                LinearLayout llPartDetail = (LinearLayout) holder.getView(R.id.ll_part_detail);
                // The container is emptied before adding, because a recycled row still holds the
                // part views of its previous package.
                llPartDetail.removeAllViews();
                for(HZExpressGoodsWaitToExpressPackageDetailResultDO.PackageDetail pdv : model.getPackageDetailPrintVos()) {
                    if(pdv != null) {
                        // A fresh part row is inflated for each non-null part detail, and only its
                        // name is filled in.
                        View partDetailView = mActivity.getLayoutInflater().inflate(R.layout.item_express_goods_wait_to_express_part_detail, null);
                        TextView tvPartName = (TextView)partDetailView.findViewById(R.id.tv_part_name);
                        tvPartName.setText(DataValidator.emptyStringConverter(pdv.getPartsName()));

                        llPartDetail.addView(partDetailView);
                    }
                }
            } else {
                ((LinearLayout) holder.getView(R.id.ll_part_detail)).removeAllViews();
            }
        }
    }
}
