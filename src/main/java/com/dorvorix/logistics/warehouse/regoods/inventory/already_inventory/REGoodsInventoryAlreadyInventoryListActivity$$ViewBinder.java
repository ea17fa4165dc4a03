/*
 * Connects the already-inventory list activity to its layout. bind finds five views by id, casts
 * each one into the activity's matching field and attaches the search button's click to
 * onViewClicked. unbind clears the same five fields.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.liaoinstan.springview.widget.SpringView;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class REGoodsInventoryAlreadyInventoryListActivity$$ViewBinder<T extends REGoodsInventoryAlreadyInventoryListActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with an error naming the description string if the layout lacks this
    // id, so a renamed view id shows up at bind time.
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (TextView) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = (DeleteEditText) finder.castView(view, R.id.find_et, "field 'findEt'");
    view = (View) finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onViewClicked'");
    target.findBtn = (Button) finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts one refresh
    // rather than several.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked();
          }
        });
    view = (View) finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = (SpringView) finder.castView(view, R.id.sv, "field 'sv'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (RecyclerView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * button view.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.findEt = null;
    target.findBtn = null;
    target.sv = null;
    target.listView = null;
  }
}
