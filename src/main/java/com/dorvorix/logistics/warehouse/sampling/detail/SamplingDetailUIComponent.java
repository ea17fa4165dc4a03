/*
 * Binds the option widgets for one sampled part to that part's data record. The constructor tags
 * each choice view with an integer code, and onClick passes that code to updateItemStaus, which
 * swaps the checked and unchecked icons on the paired views and writes the same code into the
 * record. Choosing pass or fail also updates the linked anomaly-status and unqualified-degree
 * controls. The error-status button opens a dialog that receives the same record and this
 * component as its listener; when the dialog reports completion, the button shows the record's
 * quality text.
 */
package com.dorvorix.logistics.warehouse.sampling.detail;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;

public class SamplingDetailUIComponent implements View.OnClickListener, SamplingDetailPartErrorStatusDialog.OnPartStatusCheckListener {
    /**
     * Row or container view that all findViewById lookups search, so every option id used below
     * must exist inside it.
     */
    private View viewHolder;
    private Activity mActivity;
    /**
     * Record changed in place by every selection; the dialog gets this same reference, so both
     * sides read and write one shared object.
     */
    private SamplingScanResultDO.Model.RandomInspectionPartsDTOList mData;
    /**
     * Unchecked icon; the same instance is placed on many views, with drawableCheck as its checked
     * counterpart.
     */
    private Drawable drawableCheckNor;
    private Drawable drawableCheck;

    /**
     * Each tag set here is the code onClick later unboxes and passes to updateItemStaus, so a tag
     * must match a case label there. For example, tapping no_label yields 5, which checks
     * no_label, unchecks has_label and stores 5 via setHaveTag.
     */
    public SamplingDetailUIComponent(Activity activity, View viewHolder, SamplingScanResultDO.Model.RandomInspectionPartsDTOList data) {
        this.viewHolder = viewHolder;
        this.viewHolder.findViewById(R.id.has_box).setTag(8);
        this.viewHolder.findViewById(R.id.no_box).setTag(9);
        this.viewHolder.findViewById(R.id.has_label).setTag(4);
        this.viewHolder.findViewById(R.id.no_label).setTag(5);
        this.viewHolder.findViewById(R.id.has_security_code).setTag(10);
        this.viewHolder.findViewById(R.id.no_security_code).setTag(11);
        this.viewHolder.findViewById(R.id.sampling_pass).setTag(6);
        this.viewHolder.findViewById(R.id.sampling_fail).setTag(7);
        this.viewHolder.findViewById(R.id.status_normal).setTag(0);
        this.viewHolder.findViewById(R.id.status_error).setTag(1);
        this.viewHolder.findViewById(R.id.package_status_pass).setTag(16);
        this.viewHolder.findViewById(R.id.package_status_not_pass).setTag(17);
        // The three degree options are tagged 12 to 14. No view gets 15 or 18, so taps cannot
        // select those codes.
        this.viewHolder.findViewById(R.id.tv_unqualified_degree_light).setTag(12);
        this.viewHolder.findViewById(R.id.tv_unqualified_degree_medium).setTag(13);
        this.viewHolder.findViewById(R.id.tv_unqualified_degree_serious).setTag(14);
        mActivity = activity;
        mData = data;
        // The icons need the activity as context, so they are loaded only after mActivity is
        // assigned.
        drawableCheckNor = ContextCompat.getDrawable(mActivity, R.mipmap.btr_check_box_uncheck);
        drawableCheck = ContextCompat.getDrawable(mActivity, R.mipmap.btr_check_box_check);
    }

    /**
     * The result of each case is whatever it writes into mData plus the icons and visibility it
     * sets. Options come in mutually exclusive groups: the chosen view gets drawableCheck and its
     * siblings get drawableCheckNor. Any code without a case label falls into default, which
     * resets the whole form.
     */
    public void updateItemStaus(int checkStatus) {
        switch (checkStatus) {
            case 8:
                ((TextView)viewHolder.findViewById(R.id.has_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                // The stored value is the tag code itself: 8 means has box and 9 means no box.
                mData.setHavePack(8);
                break;
            case 9:
                ((TextView)viewHolder.findViewById(R.id.has_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setHavePack(9);
                break;
            // Label group: 4 is has label and 5 is no label, stored via setHaveTag.
            case 4:
                ((TextView)viewHolder.findViewById(R.id.has_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setHaveTag(4);
                break;
            case 5:
                ((TextView)viewHolder.findViewById(R.id.has_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setHaveTag(5);
                break;
            // Security-code group: 10 is has and 11 is no, stored via setHaveSecurityCode.
            case 10:
                ((TextView)viewHolder.findViewById(R.id.has_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setHaveSecurityCode(10);
                break;
            case 11:
                ((TextView)viewHolder.findViewById(R.id.has_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setHaveSecurityCode(11);
                break;
            // Pass forces the anomaly status to normal and clears every unqualified-degree choice,
            // because a passed part carries no defect data.
            case 6:
                ((TextView)viewHolder.findViewById(R.id.sampling_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.sampling_fail)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setInspectionState(6);
                // 联动
                viewHolder.findViewById(R.id.status_normal).setVisibility(View.VISIBLE);
                ((TextView)viewHolder.findViewById(R.id.status_normal)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.status_error)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                // Quality gets the same preset text that case 0 writes, so passing matches
                // choosing normal.
                mData.setQuality("无异常");
                Button btnErrorStatus = ((Button)viewHolder.findViewById(R.id.error_status_btn));
                // Clears any anomaly text a previous dialog left on the button before hiding it.
                btnErrorStatus.setText("");
                btnErrorStatus.setVisibility(View.GONE);
                // 联动不合格程度
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                // -999 marks no degree chosen; default uses the same value.
                mData.setUnqualified(-999);
                // Degree rows are GONE, not just unchecked, so the user cannot pick a degree for a
                // passed part.
                viewHolder.findViewById(R.id.ll_unqualified_degree_1).setVisibility(View.GONE);
                viewHolder.findViewById(R.id.ll_unqualified_degree_2).setVisibility(View.GONE);
                break;
            // Fail preselects the error status and shows the degree rows. It does not reset
            // mData's unqualified value, so a degree chosen earlier stays stored and its icon
            // stays checked.
            case 7:
                ((TextView)viewHolder.findViewById(R.id.sampling_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.sampling_fail)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setInspectionState(7);
                // 联动
                ((TextView)viewHolder.findViewById(R.id.status_normal)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.status_error)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                // INVISIBLE rather than GONE keeps the normal option's layout space, so
                // status_error does not shift position.
                viewHolder.findViewById(R.id.status_normal).setVisibility(View.INVISIBLE);
                // Quality is emptied so the dialog, opened from the button shown next, can supply
                // the anomaly description.
                mData.setQuality("");
                viewHolder.findViewById(R.id.error_status_btn).setVisibility(View.VISIBLE);
                // 联动不合格程度
                viewHolder.findViewById(R.id.ll_unqualified_degree_1).setVisibility(View.VISIBLE);
                viewHolder.findViewById(R.id.ll_unqualified_degree_2).setVisibility(View.VISIBLE);
                break;
            // Normal hides the error button and resets its text to the prompt string, so switching
            // back to error later shows the prompt and not stale anomaly text.
            case 0:
                ((TextView)viewHolder.findViewById(R.id.status_normal)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.status_error)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((Button)viewHolder.findViewById(R.id.error_status_btn)).setText("请选择配件异常状态");
                viewHolder.findViewById(R.id.error_status_btn).setVisibility(View.GONE);
                mData.setQuality("无异常");
                break;
            // Error only empties quality and reveals the button. The button keeps its current
            // text, which is the prompt if normal was picked earlier.
            case 1:
                ((TextView)viewHolder.findViewById(R.id.status_normal)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.status_error)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setQuality("");
                viewHolder.findViewById(R.id.error_status_btn).setVisibility(View.VISIBLE);
                break;
            // Package-status group: 16 is pass and 17 is not pass, stored via setPackType.
            case 16:
                ((TextView)viewHolder.findViewById(R.id.package_status_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.package_status_not_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setPackType(16);
                break;
            case 17:
                ((TextView)viewHolder.findViewById(R.id.package_status_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.package_status_not_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setPackType(17);
                break;
            // 18 unchecks both package options and stores 18 as the no-choice value. No
            // constructor tag produces it, so it is reached only when 18 is passed directly, as
            // default also stores it.
            case 18:
                ((TextView)viewHolder.findViewById(R.id.package_status_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.package_status_not_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                // Same no-choice value that the default reset writes.
                mData.setPackType(18);
                break;
            // Degree group 12 to 14 (light, medium, serious) follows the same pattern, but the row
            // is visible only after a fail selection.
            case 12:
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setUnqualified(12);
                break;
            case 13:
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setUnqualified(13);
                break;
            case 14:
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                mData.setUnqualified(14);
                break;
            // Full reset for any unmatched code. Box, label and security code default to their has
            // options (8, 4, 10), while inspection, status, package and degree are left unchosen.
            default:
                ((TextView)viewHolder.findViewById(R.id.has_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_box)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setHavePack(8);
                ((TextView)viewHolder.findViewById(R.id.has_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_label)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setHaveTag(4);
                ((TextView)viewHolder.findViewById(R.id.has_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.no_security_code)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                mData.setHaveSecurityCode(10);
                ((TextView)viewHolder.findViewById(R.id.sampling_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.sampling_fail)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                // -999 marks that neither pass nor fail is chosen.
                mData.setInspectionState(-999);
                // Makes status_normal visible again in case an earlier fail selection made it
                // INVISIBLE.
                viewHolder.findViewById(R.id.status_normal).setVisibility(View.VISIBLE);
                ((TextView)viewHolder.findViewById(R.id.status_normal)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.status_error)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                // Quality is emptied, but the error button's text is not reset here, only hidden.
                mData.setQuality("");
                viewHolder.findViewById(R.id.error_status_btn).setVisibility(View.GONE);
                ((TextView)viewHolder.findViewById(R.id.package_status_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.package_status_not_pass)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                // 18 is the package no-choice code, matching case 18.
                mData.setPackType(18);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_light)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_medium)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                ((TextView)viewHolder.findViewById(R.id.tv_unqualified_degree_serious)).setCompoundDrawablesWithIntrinsicBounds(drawableCheckNor, null, null, null);
                // Degree is cleared to -999 and its rows hidden, matching the pass branch.
                mData.setUnqualified(-999);
                viewHolder.findViewById(R.id.ll_unqualified_degree_1).setVisibility(View.GONE);
                viewHolder.findViewById(R.id.ll_unqualified_degree_2).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Dialog callback: shows mData's current quality as the button label. It reads the shared
     * record directly, so whatever quality the record holds when the dialog reports completion is
     * what appears.
     */
    @Override
    public void onPartStatusCheckedDone() {
        ((Button)viewHolder.findViewById(R.id.error_status_btn)).setText(mData.getQuality());
    }

    @Override
    public void onClick(View v) {
        // The error button gets no tag in the constructor, so it is handled before the tag lookup.
        if(v.getId() == R.id.error_status_btn) {
            // A new dialog is built on each tap. It receives the shared record and this component,
            // so completion is reported back through onPartStatusCheckedDone.
            SamplingDetailPartErrorStatusDialog dialog = new SamplingDetailPartErrorStatusDialog(mActivity, mData, this);
            dialog.showDialog();
        }else {
            // The cast unboxes the Integer set in the constructor. A clicked view with no tag
            // throws NullPointerException, and a view whose tag is not an Integer throws
            // ClassCastException.
            int orderCheckStatus = (int)v.getTag();
            updateItemStaus(orderCheckStatus);
        }
    }
}
