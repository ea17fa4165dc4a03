/*
 * Renders each package as a card with header texts, a collapsible panel of its parts and a
 * three-way selection look. convert binds one package: initPartsView rebuilds the part rows and
 * their checkboxes, and initPackageCheckBoxView derives the package background, and when asked its
 * checked state, from its parts. The package checkbox pushes its state down to every part. All
 * expand, image and checked flags live on the Record and RandomInspectionPartsDTO objects rather
 * than on views, so a rebind after notifyDataSetChanged redraws the same state. The activity later
 * reads those part flags to decide what to print.
 */
package com.dorvorix.logistics.warehouse.sampling.unqualified.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sampling.unqualified.list.result_do.SamplingUnqualifiedListResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.views.adapter.CommonRecyclerViewAdapter;
import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.List;

public class SamplingUnqualifiedListAdapter extends CommonRecyclerViewAdapter<SamplingUnqualifiedListResultDO.Record> {
    /**
     * Used for inflating part rows and loading drawables; the constructor requires the concrete
     * list activity.
     */
    private SamplingUnqualifiedListActivity mActivity;

    public SamplingUnqualifiedListAdapter(SamplingUnqualifiedListActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sampling_unqualified_package_list;
    }

    @Override
    protected void convert(final CommonViewHolder viewHolder, final SamplingUnqualifiedListResultDO.Record item) {
        viewHolder.setText(R.id.tv_supplier_name, "供应商：" + DataValidator.emptyStringConverter(item.getSupplierName()));
        viewHolder.setText(R.id.tv_order_no, "订单号：" + DataValidator.emptyStringConverter(item.getOrderNo()));
        viewHolder.setText(R.id.tv_package_no, "包裹号：" + DataValidator.emptyStringConverter(item.getPackageNo()));


        final LinearLayout llPartsView = (LinearLayout) viewHolder.getView(R.id.ll_parts);
        initPartsView(viewHolder, llPartsView, item);
        // Visibility comes from the item, so a recycled holder shows this package's expand state
        // and not that of the last package bound to it.
        llPartsView.setVisibility(item.isShowPartsView() ? View.VISIBLE : View.GONE);

        viewHolder.setOnClickListener(R.id.ll_package_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setShowPartsView(!item.isShowPartsView());
                llPartsView.setVisibility(item.isShowPartsView() ? View.VISIBLE : View.GONE);
            }
        });

        final LinearLayout llPackageRootview = (LinearLayout) viewHolder.getView(R.id.ll_package_rootview);
        final CheckBox cbPackageItem = (CheckBox) viewHolder.getView(R.id.cb_package_item);
        cbPackageItem.setChecked(item.isChecked());
        initPackageCheckBoxView(viewHolder, item, true);
        // An OnClickListener is used rather than a checked-change listener so that only user taps
        // fan out to the parts. The setChecked calls made in initPackageCheckBoxView do not
        // trigger it and so cannot untick every part.
        cbPackageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(cbPackageItem.isChecked());
                llPackageRootview.setBackgroundDrawable(mActivity.getResources().getDrawable(cbPackageItem.isChecked() ? R.drawable.rectagle_yellow : R.drawable.rectagle));

                // When the package has parts, every non-null part copies the new state and the
                // whole list is rebound so their checkboxes and backgrounds refresh. With no
                // parts, only the background changes.
                if (item.getRandomInspectionPartsDTOList() != null && item.getRandomInspectionPartsDTOList().size() > 0) {
                    for (SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO partDTO : item.getRandomInspectionPartsDTOList()) {
                        if (partDTO != null) {
                            partDTO.setChecked(cbPackageItem.isChecked());
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }


    private void initPartsView(final CommonViewHolder viewHolder, LinearLayout llPartsView, final SamplingUnqualifiedListResultDO.Record item) {
        // Holders are reused, so rows from the package previously bound here are removed before
        // new ones are added.
        llPartsView.removeAllViews();
        int partsNum = 0;
        if (item.getRandomInspectionPartsDTOList() != null && item.getRandomInspectionPartsDTOList().size() > 0) {
            for (SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO partDTO : item.getRandomInspectionPartsDTOList()) {
                if (partDTO != null) {
                    View partsView = mActivity.getLayoutInflater().inflate(R.layout.item_sampling_unqualified_part_list, null);

                    final LinearLayout llPartRootview = (LinearLayout) partsView.findViewById(R.id.ll_part_rootview);
                    TextView tvPartName = (TextView) partsView.findViewById(R.id.tv_part_name);
                    TextView tvPartCode = (TextView) partsView.findViewById(R.id.tv_part_code);
                    TextView tvPartNum = (TextView) partsView.findViewById(R.id.tv_part_num);
                    TextView tvUnqualifiedReason = (TextView) partsView.findViewById(R.id.tv_unqualified_reason);
                    final TextView tvShowImages = (TextView) partsView.findViewById(R.id.tv_show_images);
                    final ImageSelectorGridViewFixed gvImages = (ImageSelectorGridViewFixed)partsView.findViewById(R.id.gv_images);
                    final CheckBox cbPartItem = (CheckBox) partsView.findViewById(R.id.cb_part_item);

                    // Each label's hint text from the layout serves as its prefix.
                    tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(partDTO.getPartsName()));
                    tvPartCode.setText(tvPartCode.getHint().toString() + DataValidator.emptyStringConverter(partDTO.getPartsCode()));
                    tvPartNum.setText(tvPartNum.getHint().toString() + DataValidator.nagetiveIntConverter(partDTO.getNum()));

                    // Sums quantities of non-null parts only; for parts with num 2 and 3, the
                    // header shows 配件数量：5.
                    partsNum = partsNum + partDTO.getNum();

                    tvUnqualifiedReason.setText(tvUnqualifiedReason.getHint().toString() + DataValidator.emptyStringConverter(partDTO.getQuality()));

                    // The image grid and its toggle appear only for parts with at least one URL.
                    // The toggle flips isShowImages on the part, so the choice survives a rebind.
                    if(partDTO.getImageUrls() != null && partDTO.getImageUrls().size() > 0){
                        setImageLoadView(gvImages,partDTO.getImageUrls());
                        gvImages.setVisibility(partDTO.isShowImages() ? View.VISIBLE : View.GONE);

                        tvShowImages.setVisibility(View.VISIBLE);
                        tvShowImages.setText(partDTO.isShowImages() ? "收起照片" : "查看照片");
                        tvShowImages.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                partDTO.setShowImages(!partDTO.isShowImages());
                                gvImages.setVisibility(partDTO.isShowImages() ? View.VISIBLE : View.GONE);

                                tvShowImages.setText(partDTO.isShowImages() ? "收起照片" : "查看照片");
                            }
                        });
                    }else{
                        tvShowImages.setVisibility(View.GONE);
                        gvImages.setVisibility(View.GONE);
                    }


                    //勾选配件
                    cbPartItem.setChecked(partDTO.isChecked());
                    llPartRootview.setBackgroundDrawable(mActivity.getResources().getDrawable(partDTO.isChecked() ? R.drawable.rectagle_yellow : R.drawable.rectagle));
                    // The listener is attached after setChecked on a freshly inflated row, so
                    // setting the initial state does not run it. A user toggle stores the state on
                    // the part and passes false to initPackageCheckBoxView, so the package
                    // checkbox and flag follow the parts.
                    cbPartItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            partDTO.setChecked(isChecked);
                            initPackageCheckBoxView(viewHolder, item, false);
                            llPartRootview.setBackgroundDrawable(mActivity.getResources().getDrawable(isChecked ? R.drawable.rectagle_yellow : R.drawable.rectagle));
                        }
                    });
                    llPartsView.addView(partsView);
                }
            }
        }
        // Set even when the package has no parts, in which case it shows 配件数量：0.
        viewHolder.setText(R.id.tv_parts_num, "配件数量：" + partsNum);

    }


    /**
     * Classifies the package's non-null parts as all checked, none checked or mixed, and paints
     * the background yellow, plain or blue. With onlyChangePackageBGColor true, as on bind, only
     * the background changes. With false, as after a part toggle, item.isChecked and the package
     * checkbox are also set. Example: parts [checked, unchecked] clear both flags and take the
     * mixed branch; ticking the second part keeps allPartsInPackageIsChecked true, so the package
     * becomes checked. A package with a null or empty part list is left untouched.
     */
    private void initPackageCheckBoxView(CommonViewHolder viewHolder, SamplingUnqualifiedListResultDO.Record item, boolean onlyChangePackageBGColor) {
        if (item.getRandomInspectionPartsDTOList() != null && item.getRandomInspectionPartsDTOList().size() > 0) {
            boolean allPartsInPackageIsChecked = true, allPartsInPackageIsUnChecked = true;
            for (SamplingUnqualifiedListResultDO.Record.RandomInspectionPartsDTO partDTO : item.getRandomInspectionPartsDTOList()) {
                if (partDTO != null) {
                    if (!partDTO.isChecked()) {
                        allPartsInPackageIsChecked = false;//包裹中只要其中有一个没有勾选，那么包裹就不是全选的状态
                    } else {
                        allPartsInPackageIsUnChecked = false;//包裹中只要有一个勾选了，那么包裹就不是全部没选中的状态
                    }
                }
            }

            LinearLayout llPackageRootview = (LinearLayout) viewHolder.getView(R.id.ll_package_rootview);
            CheckBox cbPackageItem = (CheckBox) viewHolder.getView(R.id.cb_package_item);
            if (allPartsInPackageIsChecked) {
                if (!onlyChangePackageBGColor) {
                    item.setChecked(true);
                    cbPackageItem.setChecked(true);
                }
                llPackageRootview.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.rectagle_yellow));
            } else if (allPartsInPackageIsUnChecked) {
                if (!onlyChangePackageBGColor) {
                    item.setChecked(false);
                    cbPackageItem.setChecked(false);
                }
                llPackageRootview.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.rectagle));
            } else {
                llPackageRootview.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.rectagle_blue));
                // In the mixed state both the checkbox and item.isChecked() are cleared.
                if (!onlyChangePackageBGColor) {
                    item.setChecked(false);
                    // The checkbox is written only when it is currently checked.
                    if (cbPackageItem.isChecked()) {
                        cbPackageItem.setChecked(false);
                    }
                }

            }
        }
    }

    /**
     * Creates a new ImageViewerAdapter on every call and does nothing for a null or empty list.
     */
    private void setImageLoadView(GridView imagesGv, List<String> pictureEntities) {
        if(pictureEntities != null && pictureEntities.size() > 0) {
            ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
            imageViewerAdapter.setStringList(pictureEntities);
            imagesGv.setAdapter(imageViewerAdapter);
        }
    }
}
