/*
 * Feeds an auto-complete dropdown, showing each item's String.valueOf text in the platform
 * one-line dropdown layout. getFilter builds one Filter on first use: it matches items from the
 * full list against the typed text, and publishResults swaps the shown list and tells the view.
 * getCount, getItem and getView all read the shown list, which starts as a copy of every item.
 */
package com.dorvorix.logistics.warehouse.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动补全输入框的下拉适配器：列出文字中包含已输入内容的条目（不分大小写）
 */
public class AutoCompleteAdapter<T> extends BaseAdapter implements Filterable {

    private Context mContext;
    private List<T> mAllData;
    private List<T> mShowData;
    private Filter mFilter;

    public AutoCompleteAdapter(Context context, List<T> data) {
        this.mContext = context;
        // A null list becomes an empty one; otherwise the caller's own list is kept, so items it
        // adds later are seen by the next filtering.
        this.mAllData = data == null ? new ArrayList<T>() : data;
        this.mShowData = new ArrayList<T>(mAllData);
    }

    @Override
    public int getCount() {
        return mShowData.size();
    }

    @Override
    public T getItem(int position) {
        return mShowData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf(getItem(position)));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> matched = new ArrayList<T>();
                    // The key is trimmed and lower-cased; an empty or null key matches every
                    // non-null item, since every string contains "".
                    String key = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                    // Filter runs performFiltering on a worker thread, so the loop walks a copy of
                    // the full list.
                    for (T item : new ArrayList<T>(mAllData)) {
                        // Null items are left out of every result, the unfiltered one included.
                        if (item != null && String.valueOf(item).toLowerCase().contains(key)) {
                            matched.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mShowData = (List<T>) results.values;
                    // An empty result invalidates the data, so the dropdown closes instead of
                    // showing no rows.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return mFilter;
    }
}
