/*
 * Binds each package in the collect list to a row that shows its package number and a delete icon.
 * Taps on the icon go back to the contract view, and the icon is hidden for packages that are
 * already collected.
 */
package com.dorvorix.logistics.warehouse.collect_package.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.util.recycler.ExCommonAdapter;
import com.dorvorix.logistics.warehouse.util.recycler.ExViewHolder;

public class PackageListAdapter extends ExCommonAdapter<PackageInfoResultDO.Model> {

    /**
     * Gets the delete clicks; the adapter never removes an item itself.
     */
    private CollectPackageContract.View mView;

    public PackageListAdapter(Context context, CollectPackageContract.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_collection_package;
    }

    @Override
    protected void convert(ExViewHolder viewHolder, final PackageInfoResultDO.Model packageDO) {
        // The number is prefixed with a label, and a null package number shows as the text "null"
        // after it because of string concatenation.
        viewHolder.setText(R.id.tv_package_no, "包裹号：" + packageDO.getPackageNo());

        ImageView ivBtnDelPackage = (ImageView) viewHolder.getView(R.id.iv_btn_del_package);
        // A new listener is set on every bind, so a recycled row always reports the package it
        // currently shows.
        ivBtnDelPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.onClickDelPackage(packageDO);
            }
        });
        // Visibility is set both ways because rows are reused; for example, a collected package
        // hides the icon, and the next uncollected package bound to that row shows it again.
        ivBtnDelPackage.setVisibility(packageDO.isCollected() ? View.GONE : View.VISIBLE);
    }

}
