/*
 * Connects an AdditionalQuestionAgentClientAdapter.ViewHolder to its inflated row. The constructor
 * finds the three required views in the row, stores them in the holder's fields, and sends
 * debounced clicks on the answer field to onClickAns. unbind undoes all of this and may run only
 * once per binding.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class AdditionalQuestionAgentClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdditionalQuestionAgentClientAdapter.ViewHolder target;

  /**
   * The answer view is kept here so unbind can still remove its click listener after the holder's
   * fields have been set to null.
   */
  private View etAnswerView;

  @UiThread
  public AdditionalQuestionAgentClientAdapter$ViewHolder_ViewBinding(
      final AdditionalQuestionAgentClientAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tilQuestion = Utils.findRequiredViewAsType(source, R.id.til_question, "field 'tilQuestion'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_answer, "field 'etAnswer' and method 'onClickAns'");
    target.etAnswer = Utils.castView(view, R.id.et_answer, "field 'etAnswer'", AppCompatEditText.class);
    etAnswerView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated rapid clicks, so one tap yields one
    // onClickAns call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAns();
      }
    });
    target.ivDropdown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'ivDropdown'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalQuestionAgentClientAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilQuestion = null;
    target.etAnswer = null;
    target.ivDropdown = null;

    etAnswerView.setOnClickListener(null);
    etAnswerView = null;
  }
}
