/*
 * A Spinner adapter over a String array that builds both the closed view and the drop-down rows
 * through createViewFromResource, each with its own layout. An inflated row's TextView is cached
 * in the view tag, so recycled views skip findViewById. In icon mode the closed spinner shows a
 * styled arrow glyph in place of the selected text, while drop-down rows always show the item
 * text.
 */
package com.dorvorix.logistics.warehouse.views.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;

import java.util.ArrayList;

public class SimpleSpinnerAdapter extends BaseAdapter {
    private Activity activity;
    private boolean isIcon = false;
    private String[] data;

    /**
     * toArray copies the list, so later changes to the ArrayList do not reach the adapter until
     * setData is called again.
     */
    public SimpleSpinnerAdapter(Activity activity, ArrayList<String> data, boolean isIcon) {
        this.activity = activity;
        this.data = data.toArray(new String[data.size()]);
        this.isIcon = isIcon;
    }

    public SimpleSpinnerAdapter(Activity activity, String[] data, boolean isIcon) {
        this.activity = activity;
        this.data = data;
        this.isIcon = isIcon;
    }

    public void setData(String[] data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void setData(ArrayList<String> data) {
        this.data = data.toArray(new String[data.size()]);
        this.notifyDataSetChanged();
    }

    /**
     * A null array counts as empty, so the spinner shows nothing instead of failing.
     */
    @Override
    public int getCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    public String getItem(int i) {
        return data[i];
    }

    /**
     * The id is the position, so ids are stable only while the array is unchanged.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, R.layout.item_express_logistic_spinner);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent,
                                        int resource) {
        TextView text;

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(resource, null);

            text = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(text);
        } else {
            text = (TextView) convertView.getTag();
        }

        // The layout check limits icon mode to the closed view, because getDropDownView passes the
        // drop-down layout and therefore always falls through to the text branch.
        if (isIcon && resource == R.layout.item_express_logistic_spinner) {
            text.setText("▼");
            text.setTextSize(22);
            text.setTextColor(activity.getResources().getColor(R.color.light_green));
            text.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.edit_spinner_right_corner));
        } else {
            text.setText(data[position]);
            text.setTextColor(activity.getResources().getColor(R.color.dark_black));
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, R.layout.item_express_logistic_spinner_dropdown);
    }
}
