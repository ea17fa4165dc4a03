/*
 * Wires the detail activity's views by layout id into its package-visible fields, and routes the
 * confirm button's clicks to the activity's onViewClicked. Each lookup searches the given source,
 * so those views must already exist there when bind runs. unbind clears the same thirteen fields
 * so the activity stops referring to the views.
 */
package com.dorvorix.logistics.warehouse.exception_register.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.MutilLineRadioGroup;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;

public class ExceptionRegisterDetailActivity$$ViewBinder<T extends ExceptionRegisterDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines finds a view by id and casts it to the field's type. The quoted text
     * names the field for the error the finder raises when the id is absent or the view has
     * another type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = (TextView) finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = (View) finder.findRequiredView(source, R.id.tv_return_no, "field 'tvReturnNo'");
        target.tvReturnNo = (TextView) finder.castView(view, R.id.tv_return_no, "field 'tvReturnNo'");
        view = (View) finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
        target.tvPartName = (TextView) finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
        view = (View) finder.findRequiredView(source, R.id.tv_part_num, "field 'tvPartNum'");
        target.tvPartNum = (TextView) finder.castView(view, R.id.tv_part_num, "field 'tvPartNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_brand_name, "field 'tvBrandName'");
        target.tvBrandName = (TextView) finder.castView(view, R.id.tv_brand_name, "field 'tvBrandName'");
        view = (View) finder.findRequiredView(source, R.id.tv_part_code, "field 'tvPartCode'");
        target.tvPartCode = (TextView) finder.castView(view, R.id.tv_part_code, "field 'tvPartCode'");
        view = (View) finder.findRequiredView(source, R.id.et_exception_num, "field 'etExceptionNum'");
        target.etExceptionNum = (EditText) finder.castView(view, R.id.et_exception_num, "field 'etExceptionNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_exception_reason_title, "field 'tvExceptionReasonTitle'");
        target.tvExceptionReasonTitle = (TextView) finder.castView(view, R.id.tv_exception_reason_title, "field 'tvExceptionReasonTitle'");
        view = (View) finder.findRequiredView(source, R.id.exception_rg, "field 'exceptionRg'");
        // The custom radio group is cast directly, so the layout must declare that type or a
        // subclass at exception_rg.
        target.exceptionRg = (MutilLineRadioGroup) finder.castView(view, R.id.exception_rg, "field 'exceptionRg'");
        view = (View) finder.findRequiredView(source, R.id.upload_image_tv, "field 'uploadImageTv'");
        target.uploadImageTv = (TextView) finder.castView(view, R.id.upload_image_tv, "field 'uploadImageTv'");
        view = (View) finder.findRequiredView(source, R.id.images_gv, "field 'imagesGv'");
        target.imagesGv = (ImageSelectorGridViewFixed) finder.castView(view, R.id.images_gv, "field 'imagesGv'");
        // This description also names onViewClicked because this one view both fills a field and
        // receives the click listener set below.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm_register_exception, "field 'btnConfirmRegisterException' and method 'onViewClicked'");
        target.btnConfirmRegisterException = (Button) finder.castView(view, R.id.btn_confirm_register_exception, "field 'btnConfirmRegisterException'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap cannot open two dialogs or start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls exactly the fields that bind set; the click listener set in bind is not removed here.
     */
    @Override public void unbind(T target) {
        target.actionBar = null;
        target.tvOrderNo = null;
        target.tvReturnNo = null;
        target.tvPartName = null;
        target.tvPartNum = null;
        target.tvBrandName = null;
        target.tvPartCode = null;
        target.etExceptionNum = null;
        target.tvExceptionReasonTitle = null;
        target.exceptionRg = null;
        target.uploadImageTv = null;
        target.imagesGv = null;
        target.btnConfirmRegisterException = null;
    }
}
