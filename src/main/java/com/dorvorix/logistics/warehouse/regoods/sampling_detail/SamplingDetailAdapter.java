/*
 * Binds each sampling record to one row layout showing a one-based index, package number,
 * formatted inspection time, part status and remark, plus an image grid when the record has
 * picture paths. Text fields go through DataValidator.emptyStringConverter before being prefixed
 * with their Chinese labels. Pictures are handed to a new ImageViewerAdapter built on the stored
 * Activity.
 */
package com.dorvorix.logistics.warehouse.regoods.sampling_detail;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.sampling_detail.result_do.SamplingDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.List;

public class SamplingDetailAdapter extends CommonRecyclerViewAdapter<SamplingDetailResultDO.Model> {
    private Activity mActivity;

    public SamplingDetailAdapter(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_regoods_sampling_detail;
    }

    @Override
    protected void convert(CommonViewHolder helper, SamplingDetailResultDO.Model item) {
        // getCurrentPos() is zero-based, so the first row shows 1 and the second shows 2.
        helper.setText(R.id.tv_index, (getCurrentPos() + 1) + "");
        helper.setText(R.id.tv_package_no, "包裹号：" + DataValidator.emptyStringConverter(item.getPackageNo()));
        // Formatted with the pattern yyyy-MM-dd HH:mm:ss, so the output uses a 24-hour clock and
        // includes seconds.
        helper.setText(R.id.tv_sampling_time, "抽检时间：" + DateTimeUtil.ConvertLongToDateTime(item.getInspectionTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_part_status, "配件状态：" + DataValidator.emptyStringConverter(item.getQuality()));
        helper.setText(R.id.tv_sampling_remark, "抽检备注：" + DataValidator.emptyStringConverter(item.getInspectionRemark()));
        if (item.getPicPath() != null && item.getPicPath().size() > 0) {
            helper.setViewVisiblity(R.id.tv_image_title, View.VISIBLE);
            helper.setViewVisiblity(R.id.images_gv, View.VISIBLE);
            setImageLoadView((GridView) helper.getView(R.id.images_gv), item.getPicPath());
        } else {
            helper.setViewVisiblity(R.id.tv_image_title, View.GONE);
            helper.setViewVisiblity(R.id.images_gv, View.GONE);
        }
    }

    /**
     * 设置图片的各种条件
     */
    private void setImageLoadView(GridView imagesGv, List<String> pictureEntities) {

        if (pictureEntities != null && pictureEntities.size() > 0) {
            imagesGv.setVisibility(View.VISIBLE);
            // A new adapter on each bind replaces whatever the reused grid showed before.
            ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
            imageViewerAdapter.setStringList(pictureEntities);
            imagesGv.setAdapter(imageViewerAdapter);
        }
    }
}
