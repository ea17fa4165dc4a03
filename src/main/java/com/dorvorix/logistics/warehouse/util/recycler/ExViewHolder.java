/*
 * Adds nothing to CommonViewHolder; ExCommonAdapter creates one per inflated row.
 */
package com.dorvorix.logistics.warehouse.util.recycler;

import android.view.View;

import com.dorvorix.logistics.warehouse.views.adapter.CommonViewHolder;

/**
 * ExCommonAdapter 的 ViewHolder，与 CommonViewHolder 相同
 */
public class ExViewHolder extends CommonViewHolder {

    public ExViewHolder(View itemView) {
        super(itemView);
    }
}
