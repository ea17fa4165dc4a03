/*
 * Connects the print-tag screen's layout to its activity: bind looks up four views by id and
 * stores them in the activity's fields, and unbind clears those fields again. The find button is
 * also the click target: a debouncing listener forwards its taps to onFindBtnClicked.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;

public class InventoryPrintTagActivity$$ViewBinder<T extends InventoryPrintTagActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.find_et, "field 'findEt'");
    target.findEt = finder.castView(view, R.id.find_et, "field 'findEt'");
    // The description names both the field and the click method because this one view is stored
    // and also gets the listener.
    view = finder.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onFindBtnClicked'");
    target.findBtn = finder.castView(view, R.id.find_btn, "field 'findBtn'");
    // Debouncing drops a second tap that lands before the first one has been handled, so a double
    // tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onFindBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Only the field references are nulled. The listener set in bind stays attached to the button.
   */
  public void unbind(T target) {
    target.actionBar = null;
    target.findEt = null;
    target.findBtn = null;
    target.listView = null;
  }
}
