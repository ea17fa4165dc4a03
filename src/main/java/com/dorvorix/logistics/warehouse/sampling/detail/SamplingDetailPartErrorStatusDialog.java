/*
 * Lets the user edit the defect labels of one sampled part through a dialog of checkboxes and
 * writes the result back into that part. The constructor splits the part's comma-separated quality
 * string into a working list. showDialog presets each checkbox from that list and registers this
 * object as their listener. onCheckedChanged then adds or removes the matching label as boxes
 * toggle. The close button joins the list back into the part's quality string and only then
 * notifies the callback, so the list is the single state shared by all these steps.
 */
package com.dorvorix.logistics.warehouse.sampling.detail;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件状态
 */

public class SamplingDetailPartErrorStatusDialog implements CompoundButton.OnCheckedChangeListener {

    /**
     * Host activity; it supplies the layout inflater and is the context for the dialog.
     */
    private Activity mActivity;
    /**
     * Part whose quality string is read once at construction and overwritten when the dialog is
     * closed.
     */
    private SamplingScanResultDO.Model.RandomInspectionPartsDTOList mData; //编辑点选的当前配件
    /**
     * Optional callback; a null value is allowed because it is checked before use.
     */
    private OnPartStatusCheckListener mListener;

    /**
     * Fills the working list right away, so showDialog sees the part's current labels. The part's
     * quality string must be non-null, because it is split without a check.
     */
    public SamplingDetailPartErrorStatusDialog(Activity parent, SamplingScanResultDO.Model.RandomInspectionPartsDTOList data, OnPartStatusCheckListener listener) {
        mActivity = parent;
        mData = data;
        mListener = listener;
        updatePartStatusList();
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so the list already exists when updatePartStatusList adds to it.
     */
    private List<String> partStatusList = new ArrayList<>();

    /**
     * Splits the quality on commas, skipping items that DataValidator.emptyStringValidate flags.
     * For example, "断脚,变形" yields two entries. Labels that match no checkbox are kept too, and
     * they survive unchanged into the joined string on close.
     */
    private void updatePartStatusList() {
        String[] quality = mData.getQuality().split(",");
        for (String item : quality) {
            if (!DataValidator.emptyStringValidate(item)) {
                partStatusList.add(item);
            }
        }
    }

    /**
     * Builds a fresh dialog on each call, but edits go into the same list, so reopening shows the
     * latest unsaved state. Every box is set checked before any listener is attached. If the order
     * were reversed, presetting would fire onCheckedChanged and add each existing label a second
     * time.
     */
    public void showDialog() {
        OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_sampling_detail_part_error_status, null);
        ((CheckBox) view.findViewById(R.id.cb_surface_scraping)).setChecked(partStatusList.contains("表面刮花"));
        ((CheckBox) view.findViewById(R.id.cb_broken_leg)).setChecked(partStatusList.contains("断脚"));
        ((CheckBox) view.findViewById(R.id.cb_deformation)).setChecked(partStatusList.contains("变形"));
        ((CheckBox) view.findViewById(R.id.cb_abrasion)).setChecked(partStatusList.contains("磨损"));
        ((CheckBox) view.findViewById(R.id.cb_crack)).setChecked(partStatusList.contains("开裂"));
        ((CheckBox) view.findViewById(R.id.cb_surface_contaminated)).setChecked(partStatusList.contains("表面有污迹"));
        ((CheckBox) view.findViewById(R.id.cb_surface_bump)).setChecked(partStatusList.contains("表面凹凸"));
        ((CheckBox) view.findViewById(R.id.cb_has_packing_no_tag)).setChecked(partStatusList.contains("无原厂原装"));
        ((CheckBox) view.findViewById(R.id.cb_no_packing_no_tag)).setChecked(partStatusList.contains("无原厂标签"));
        ((CheckBox) view.findViewById(R.id.cb_plug_has_installation_traces)).setChecked(partStatusList.contains("有安装痕迹"));
        ((CheckBox) view.findViewById(R.id.cb_lack_of_part)).setChecked(partStatusList.contains("少给配件"));
        ((CheckBox) view.findViewById(R.id.cb_wrong_part)).setChecked(partStatusList.contains("给错配件"));
        ((CheckBox) view.findViewById(R.id.cb_has_flaw)).setChecked(partStatusList.contains("有瑕疵"));
        ((CheckBox) view.findViewById(R.id.cb_package_broken)).setChecked(partStatusList.contains("包装破烂"));

        ((CheckBox) view.findViewById(R.id.cb_surface_scraping)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_broken_leg)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_deformation)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_abrasion)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_crack)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_surface_contaminated)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_surface_bump)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_has_packing_no_tag)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_no_packing_no_tag)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_plug_has_installation_traces)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_lack_of_part)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_wrong_part)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_has_flaw)).setOnCheckedChangeListener(this);
        ((CheckBox) view.findViewById(R.id.cb_package_broken)).setOnCheckedChangeListener(this);

        // Pressing this button is the only place where the edited list reaches the part.
        oneBtnDialog.showDialogWithCustomView(400, "配件状态", "关闭", view, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View button) {
                // The string is written back before the callback fires, so the listener already
                // reads the updated quality from the part.
                convertPartStatus();
                if (mListener != null) {
                    mListener.onPartStatusCheckedDone();
                }
                // Dismissed last, after the write-back and the notification have both completed.
                oneBtnDialog.dismiss();
            }
        });
    }

    /**
     * Joins the list with commas and adds none after the last item. For example, ["断脚","变形"]
     * becomes "断脚,变形", and an empty list writes an empty string. Order follows the list: preloaded
     * labels come first, then labels checked during this session in the order they were clicked.
     */
    private void convertPartStatus() {
        String dsc = "";
        if (!partStatusList.isEmpty()) {
            for (int i = 0; i < partStatusList.size(); i++) {
                String statusDsc = partStatusList.get(i);
                if (i == partStatusList.size() - 1) {
                    dsc += statusDsc;
                } else {
                    dsc += statusDsc + ",";
                }
            }
        }
        // Replaces the part's whole quality string, including any labels that had no checkbox.
        mData.setQuality(dsc);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each checkbox id to one fixed label; these labels must match the strings used for
        // presetting in showDialog. Checking a box appends without a duplicate check. Unchecking
        // removes only the first matching entry, so a label listed twice in the original string
        // stays once after one uncheck. Ids not listed here are ignored.
        switch (buttonView.getId()) {
            case R.id.cb_surface_scraping:
                if (isChecked) {
                    partStatusList.add("表面刮花");
                } else {
                    partStatusList.remove("表面刮花");
                }
                break;
            case R.id.cb_broken_leg:
                if (isChecked) {
                    partStatusList.add("断脚");
                } else {
                    partStatusList.remove("断脚");
                }
                break;
            case R.id.cb_deformation:
                if (isChecked) {
                    partStatusList.add("变形");
                } else {
                    partStatusList.remove("变形");
                }
                break;
            case R.id.cb_abrasion:
                if (isChecked) {
                    partStatusList.add("磨损");
                } else {
                    partStatusList.remove("磨损");
                }
                break;
            case R.id.cb_crack:
                if (isChecked) {
                    partStatusList.add("开裂");
                } else {
                    partStatusList.remove("开裂");
                }
                break;
            case R.id.cb_surface_contaminated:
                if (isChecked) {
                    partStatusList.add("表面有污迹");
                } else {
                    partStatusList.remove("表面有污迹");
                }
                break;
            case R.id.cb_surface_bump:
                if (isChecked) {
                    partStatusList.add("表面凹凸");
                } else {
                    partStatusList.remove("表面凹凸");
                }
                break;
            case R.id.cb_has_packing_no_tag:
                if (isChecked) {
                    partStatusList.add("无原厂原装");
                } else {
                    partStatusList.remove("无原厂原装");
                }
                break;
            case R.id.cb_no_packing_no_tag:
                if (isChecked) {
                    partStatusList.add("无原厂标签");
                } else {
                    partStatusList.remove("无原厂标签");
                }
                break;
            case R.id.cb_plug_has_installation_traces:
                if (isChecked) {
                    partStatusList.add("有安装痕迹");
                } else {
                    partStatusList.remove("有安装痕迹");
                }
                break;
            case R.id.cb_lack_of_part:
                if (isChecked) {
                    partStatusList.add("少给配件");
                } else {
                    partStatusList.remove("少给配件");
                }
                break;
            case R.id.cb_wrong_part:
                if (isChecked) {
                    partStatusList.add("给错配件");
                } else {
                    partStatusList.remove("给错配件");
                }
                break;
            case R.id.cb_has_flaw:
                if (isChecked) {
                    partStatusList.add("有瑕疵");
                } else {
                    partStatusList.remove("有瑕疵");
                }
                break;
            case R.id.cb_package_broken:
                if (isChecked) {
                    partStatusList.add("包装破烂");
                } else {
                    partStatusList.remove("包装破烂");
                }
                break;
        }
    }

    /**
     * Implemented by the caller to refresh its view once the part's quality string has been
     * rewritten.
     */
    public interface OnPartStatusCheckListener {
        void onPartStatusCheckedDone();
    }
}
