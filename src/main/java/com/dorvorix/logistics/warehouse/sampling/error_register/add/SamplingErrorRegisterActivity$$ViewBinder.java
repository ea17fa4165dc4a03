/*
 * Wires the error-register screen's views for ButterKnife. bind finds each required view by id in
 * the source, casts it into the matching field of the target activity, and attaches a debounced
 * click handler to the confirm button. unbind nulls the same fields. A missing id or wrong view
 * type makes the lookup raise an error described by the string passed alongside.
 */
package com.dorvorix.logistics.warehouse.sampling.error_register.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvorix.logistics.warehouse.R;

public class SamplingErrorRegisterActivity$$ViewBinder<T extends SamplingErrorRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.spn_error_classify, "field 'spnErrorClassify'");
    target.spnErrorClassify = finder.castView(view, R.id.spn_error_classify, "field 'spnErrorClassify'");
    view = finder.findRequiredView(source, R.id.et_contract_record, "field 'etContractRecord'");
    target.etContractRecord = finder.castView(view, R.id.et_contract_record, "field 'etContractRecord'");
    view = finder.findRequiredView(source, R.id.spn_choose_part, "field 'spnChoosePart'");
    target.spnChoosePart = finder.castView(view, R.id.spn_choose_part, "field 'spnChoosePart'");
    view = finder.findRequiredView(source, R.id.spn_choose_status, "field 'spnChooseStatus'");
    target.spnChooseStatus = finder.castView(view, R.id.spn_choose_status, "field 'spnChooseStatus'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.et_contect_mobile, "field 'etContectMobile'");
    target.etContectMobile = finder.castView(view, R.id.et_contect_mobile, "field 'etContectMobile'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // rapid double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionBar = null;
    target.spnErrorClassify = null;
    target.etContractRecord = null;
    target.spnChoosePart = null;
    target.spnChooseStatus = null;
    target.tvOperator = null;
    target.etContectMobile = null;
    target.btnConfirm = null;
  }
}
