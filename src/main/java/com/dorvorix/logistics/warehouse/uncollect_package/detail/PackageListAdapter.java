/*
 * Shows each package of a collection as a row holding its package number, using the
 * item_uncollection_package layout.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.detail;

import android.content.Context;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.util.recycler.ExCommonAdapter;
import com.dorvorix.logistics.warehouse.util.recycler.ExViewHolder;

public class PackageListAdapter extends ExCommonAdapter<PackageInfoResultDO.Model> {

    private UncollectPackageDetailContract.View mView;

    public PackageListAdapter(Context context, UncollectPackageDetailContract.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_uncollection_package;
    }

    @Override
    protected void convert(ExViewHolder viewHolder, PackageInfoResultDO.Model packageDO) {
        // The package number is concatenated directly, so a null number appears as the text "null"
        // after the label.
        viewHolder.setText(R.id.tv_package_no, "包裹号：" + packageDO.getPackageNo());
    }
}
