/*
 * Links one inspected part record to a panel of check-style options, keeping the checked icons and
 * the record's status fields in step. The constructor tags each option view with an integer code,
 * onClick reads that tag, and updateItemStaus switches on the code. Each case draws the chosen
 * option as checked, draws its alternatives as unchecked, and writes the code into the matching
 * field of mData. The error status button opens a part status dialog with this object as its
 * listener, and when the dialog reports done, the button shows the record's quality text. The
 * constructor registers no click listener itself, so onClick runs only after this object is set as
 * the listener on the option views.
 */
package com.dorvorix.logistics.warehouse.sampling.exception_feedback;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sampling.detail.SamplingDetailPartErrorStatusDialog;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;

public class SamplingExceptionFeedbackUIComponent implements View.OnClickListener,
        SamplingDetailPartErrorStatusDialog.OnPartStatusCheckListener {
    /**
     * Root view of the panel; every option, button and row is found by id under it.
     */
    private View viewHolder;

    private Activity mActivity;
    /**
     * Part record that changes as options are picked; the same object is handed to the error
     * status dialog.
     */
    private SamplingScanResultDO.Model.RandomInspectionPartsDTOList mData;
    /**
     * The unchecked and checked icons are loaded once in the constructor and reused for every
     * option.
     */
    private Drawable drawableCheckNor;
    private Drawable drawableCheck;

    /**
     * Every option id looked up here must exist in the view, because setTag is called directly on
     * the result of findViewById.
     */
    public SamplingExceptionFeedbackUIComponent(Activity activity, View view, SamplingScanResultDO.Model.RandomInspectionPartsDTOList data) {
        viewHolder = view;
        // Each option's tag is the status code handled in updateItemStaus
        viewHolder.findViewById(R.id.has_box).setTag(8);
        viewHolder.findViewById(R.id.no_box).setTag(9);
        viewHolder.findViewById(R.id.has_label).setTag(4);
        viewHolder.findViewById(R.id.no_label).setTag(5);
        viewHolder.findViewById(R.id.has_security_code).setTag(10);
        viewHolder.findViewById(R.id.no_security_code).setTag(11);
        viewHolder.findViewById(R.id.status_normal).setTag(0);
        viewHolder.findViewById(R.id.status_error).setTag(1);
        viewHolder.findViewById(R.id.tv_unqualified_degree_light).setTag(12);
        viewHolder.findViewById(R.id.tv_unqualified_degree_medium).setTag(13);
        viewHolder.findViewById(R.id.tv_unqualified_degree_serious).setTag(14);
        viewHolder.findViewById(R.id.tv_exception_type_supplier).setTag(21);
        viewHolder.findViewById(R.id.tv_exception_type_carriers).setTag(22);
        viewHolder.findViewById(R.id.tv_exception_type_warehouse).setTag(23);
        mActivity = activity;
        mData = data;
        drawableCheckNor = ContextCompat.getDrawable(mActivity, R.mipmap.btr_check_box_uncheck);
        drawableCheck = ContextCompat.getDrawable(mActivity, R.mipmap.btr_check_box_check);
    }

    /**
     * Applies one option code. Options are grouped into exclusive sets: box 8/9, label 4/5,
     * security code 10/11, status 0/1, degree 12/13/14 and exception type 21/22/23. Picking one
     * member checks it, unchecks the rest of its set, and stores the code in that set's field.
     * Example: code 13 checks medium, unchecks light and serious, and sets unqualified to 13.
     */
    public void updateItemStaus(int checkStatus) {
        switch (checkStatus) {
            case 8:
                ((TextView) viewHolder.findViewById(R.id.has_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.no_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setHavePack(8);
                break;
            case 9:
                ((TextView) viewHolder.findViewById(R.id.has_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.no_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setHavePack(9);
                break;
            case 4:
                ((TextView) viewHolder.findViewById(R.id.has_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.no_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setHaveTag(4);
                break;
            case 5:
                ((TextView) viewHolder.findViewById(R.id.has_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.no_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setHaveTag(5);
                break;
            case 10:
                ((TextView) viewHolder.findViewById(R.id.has_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.no_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setHaveSecurityCode(10);
                break;
            case 11:
                ((TextView) viewHolder.findViewById(R.id.has_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.no_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setHaveSecurityCode(11);
                break;
            // Normal status clears and hides the error button, sets quality to "无异常", unchecks all
            // degree options, hides both degree rows and resets unqualified to -999; the exception
            // type is left as it was.
            case 0:
                ((TextView) viewHolder.findViewById(R.id.status_normal)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.status_error)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                Button btnErrorStatus = (Button) viewHolder.findViewById(R.id.error_status_btn);
                btnErrorStatus.setText("");
                btnErrorStatus.setVisibility(View.GONE);
                mData.setQuality("无异常");
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                viewHolder.findViewById(R.id.ll_unqualified_degree_1).setVisibility(View.GONE);
                viewHolder.findViewById(R.id.ll_unqualified_degree_2).setVisibility(View.GONE);
                mData.setUnqualified(-999);
                break;
            // Error status clears quality so the dialog can fill it, and shows the button and both
            // degree rows; the button text and the unqualified value stay as they were until a
            // dialog result or a degree option sets them.
            case 1:
                ((TextView) viewHolder.findViewById(R.id.status_normal)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.status_error)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setQuality("");
                viewHolder.findViewById(R.id.error_status_btn).setVisibility(View.VISIBLE);
                viewHolder.findViewById(R.id.ll_unqualified_degree_1).setVisibility(View.VISIBLE);
                viewHolder.findViewById(R.id.ll_unqualified_degree_2).setVisibility(View.VISIBLE);
                break;
            case 12:
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setUnqualified(12);
                break;
            case 13:
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setUnqualified(13);
                break;
            case 14:
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setUnqualified(14);
                break;
            case 21:
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_supplier)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_carriers)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_warehouse)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setExceptionType(21);
                break;
            case 22:
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_supplier)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_carriers)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_warehouse)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setExceptionType(22);
                break;
            case 23:
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_supplier)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_carriers)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_warehouse)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setExceptionType(23);
                break;
            // Any other code, such as -1, unchecks status, degree and exception type and writes ""
            // and -999 into their fields; box, label, security code and the degree rows'
            // visibility are left as they are.
            default:
                ((TextView) viewHolder.findViewById(R.id.status_normal)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.status_error)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setQuality("");
                viewHolder.findViewById(R.id.error_status_btn).setVisibility(View.GONE);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setUnqualified(-999);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_supplier)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_carriers)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView) viewHolder.findViewById(R.id.tv_exception_type_warehouse)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setExceptionType(-999);
                break;
        }
    }

    /**
     * Called by the error status dialog when it is done; it shows whatever quality text mData
     * holds at that moment.
     */
    @Override
    public void onPartStatusCheckedDone() {
        ((Button) viewHolder.findViewById(R.id.error_status_btn)).setText(mData.getQuality());
    }

    /**
     * The error status button opens the dialog; any other clicked view is treated as an option and
     * must carry the Integer tag set in the constructor, because a missing tag fails the int cast.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_status_btn) {
            final SamplingDetailPartErrorStatusDialog dialog = new SamplingDetailPartErrorStatusDialog(mActivity, mData, this);
            dialog.showDialog();
        } else {
            int orderCheckStatus = (int) v.getTag();
            updateItemStaus(orderCheckStatus);
        }
    }
}
