/*
 * Renders each scanned package in the nail-box detail list and lets the user act on it. convert
 * fills the package number, the status text and a cancel button. onBindInteraction rebuilds the
 * nested part rows and decides whether the delete button and the box-size choice are shown, based
 * on status and whether the order is online. Clicks go to the NailBoxDetailContract.View given to
 * the constructor. A size picked in the radio group is written straight back into the row's model
 * through setSize.
 */
package com.dorvorix.logistics.warehouse.nailbox.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.nailbox.detail.result_do.NailBoxScanResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.recycler.ExCommonAdapter;
import com.dorvorix.logistics.warehouse.util.recycler.ExViewHolder;

public class PackageListAdapter extends ExCommonAdapter<NailBoxScanResultDO.Model> {

    private Context context;
    private NailBoxDetailContract.View mView;

    public PackageListAdapter(Context context, NailBoxDetailContract.View view) {
        super(context);
        this.context = context;
        this.mView = view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_nail_box_package;
    }

    @Override
    protected void convert(ExViewHolder viewHolder, final NailBoxScanResultDO.Model packageDO) {
        viewHolder.setText(R.id.tv_package_no, "包裹号：" + packageDO.getPackageNo());
        String statusDesc = NailBoxScanResultDO.Model.getStatusDesc(packageDO.getStatus());
        // When DataValidator reports the status description as empty, the status view is hidden so
        // no bare "状态：" label is left.
        if (DataValidator.emptyStringValidate(statusDesc)) {
            viewHolder.setViewVisiblity(R.id.tv_status, View.GONE);
        } else {
            viewHolder.setViewVisiblity(R.id.tv_status, View.VISIBLE);
            viewHolder.setText(R.id.tv_status, "状态：" + statusDesc);
        }

        // getStatus can be null, so it is checked before the comparison to avoid unboxing null.
        // Only status 1 shows the cancel button. Every other status hides it, so a recycled row
        // never keeps a cancel button from an earlier package.
        if (packageDO.getStatus() != null && packageDO.getStatus() == 1) {
            viewHolder.setViewVisiblity(R.id.btn_cancle_nailbox, View.VISIBLE);
            // The listener captures this row's final packageDO, so a tap cancels the package shown
            // in the row.
            viewHolder.setOnClickListener(R.id.btn_cancle_nailbox, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mView.onCancleNailBox(packageDO);
                }
            });
        } else {
            viewHolder.setViewVisiblity(R.id.btn_cancle_nailbox, View.GONE);
        }

    }

    @Override
    protected void onBindInteraction(ExViewHolder holder, int position) {
        super.onBindInteraction(holder, position);

        // A null item leaves the row's part list and buttons exactly as the previous binding left
        // them.
        final NailBoxScanResultDO.Model packageDO = getItem(position);
        if (packageDO == null) {
            return;
        }
        if (packageDO.getBookCasePartsDTOList() != null && packageDO.getBookCasePartsDTOList().size() > 0) {
            View view;
            TextView partNameTv;
            TextView numTv;
            TextView brandTv;
            TextView partCodeTv;
            LinearLayout partsLl = (LinearLayout) holder.getView(R.id.parts_ll);
            // Rows are recycled, so the old part views are cleared before re-adding; without this,
            // parts of earlier packages would pile up under this one.
            partsLl.removeAllViews();
            for (NailBoxScanResultDO.Model.BookCasePartsDTOList bookCasePartsDTOList : packageDO.getBookCasePartsDTOList()) {
                if (bookCasePartsDTOList == null)
                    continue;

                view = LayoutInflater.from(context).inflate(R.layout.item_nail_box_part, null);
                partNameTv = (TextView) view.findViewById(R.id.part_name_tv);
                numTv = (TextView) view.findViewById(R.id.num_tv);
                brandTv = (TextView) view.findViewById(R.id.brand_tv);
                partCodeTv = (TextView) view.findViewById(R.id.part_code_tv);

                // Each label comes from the TextView's own hint, with the value appended after it.
                // A null name, brand or code is shown as the text "null".
                partNameTv.setText(partNameTv.getHint().toString() + bookCasePartsDTOList.getPartsName());
                numTv.setText(numTv.getHint().toString() + bookCasePartsDTOList.getNum());
                brandTv.setText(brandTv.getHint().toString() + bookCasePartsDTOList.getBrandName());
                partCodeTv.setText(partCodeTv.getHint().toString() + bookCasePartsDTOList.getPartsCode());

                partsLl.addView(view);
            }
        } else {
            ((LinearLayout) holder.getView(R.id.parts_ll)).removeAllViews();
        }


        // A status of null, -1 or 0 shows the delete button, and the size choice for offline
        // orders. Any other status, for example 1, hides both.
        if (packageDO.getStatus() != null && packageDO.getStatus() != -1 && packageDO.getStatus() != 0) {
            //状态不是 -1 或 0 时,隐藏删除按钮和规格选择
            holder.setViewVisiblity(R.id.ll_choose_nailbox_specify, View.GONE);
            holder.setViewVisiblity(R.id.iv_btn_del_package, View.GONE);
        } else {
            holder.setViewVisiblity(R.id.iv_btn_del_package, View.VISIBLE);
            holder.setOnClickListener(R.id.iv_btn_del_package, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mView.onClickDelPackage(packageDO);
                }
            });

            if (!packageDO.isOnlineOrder()) {
                //非线上订单;显示选择规格
                holder.setViewVisiblity(R.id.ll_choose_nailbox_specify, View.VISIBLE);
                RadioGroup rgChooseNailBoxSpecify = (RadioGroup) holder.getView(R.id.rg_choose_nailbox_specify);
                // The old listener may belong to a model from a previously bound row. Detaching it
                // first keeps check() and clearCheck() below from writing this size into that
                // other model.
                rgChooseNailBoxSpecify.setOnCheckedChangeListener(null);
                // Size maps 0 to small, 1 to middle, 2 to large and 3 to super large. Any other
                // value, for example 5, leaves no button checked.
                int size = packageDO.getSize();
                if (size == 0) {
                    rgChooseNailBoxSpecify.check(R.id.rb_small);
                } else if (size == 1) {
                    rgChooseNailBoxSpecify.check(R.id.rb_middle);
                } else if (size == 2) {
                    rgChooseNailBoxSpecify.check(R.id.rb_large);
                } else if (size == 3) {
                    rgChooseNailBoxSpecify.check(R.id.rb_super_large);
                } else {
                    rgChooseNailBoxSpecify.clearCheck();
                }
                rgChooseNailBoxSpecify.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Any id outside the four buttons leaves the model's size unchanged.
                        switch (checkedId) {
                            case R.id.rb_small:
                                packageDO.setSize(0);
                                break;
                            case R.id.rb_middle:
                                packageDO.setSize(1);
                                break;
                            case R.id.rb_large:
                                packageDO.setSize(2);
                                break;
                            case R.id.rb_super_large:
                                packageDO.setSize(3);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                //线上订单;隐藏选择规格选项
                holder.setViewVisiblity(R.id.ll_choose_nailbox_specify, View.GONE);
            }
        }

    }
}
