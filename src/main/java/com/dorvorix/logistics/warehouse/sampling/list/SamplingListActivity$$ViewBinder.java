/*
 * Generated ButterKnife binder for SamplingListActivity: bind looks up the title bar and the
 * package list in the source and assigns them to the activity's fields, and unbind sets both
 * fields back to null.
 */
package com.dorvorix.logistics.warehouse.sampling.list;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;

public class SamplingListActivity$$ViewBinder<T extends com.dorvorix.logistics.warehouse.sampling.list.SamplingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the view is missing, so the activity's
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.action_bar, "field 'title'");
    view = finder.findRequiredView(source, R.id.lv_sampling_package, "field 'lvSamplingPackage'");
    target.lvSamplingPackage = (ListView) finder.castView(view, R.id.lv_sampling_package, "field 'lvSamplingPackage'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.lvSamplingPackage = null;
  }
}
