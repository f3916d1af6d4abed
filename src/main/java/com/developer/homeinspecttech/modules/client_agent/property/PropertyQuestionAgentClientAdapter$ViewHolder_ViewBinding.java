/*
 * Binds one question row's views into its holder. The constructor finds the question layout and
 * the answer field under the row's root view, checks their types and stores them on the holder. It
 * also sends debounced taps on the answer field to the holder's onClickAns. unbind reverses this
 * and may run only once.
 */
package com.developer.homeinspecttech.modules.client_agent.property;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class PropertyQuestionAgentClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropertyQuestionAgentClientAdapter.ViewHolder target;

  private View etAnswerView;

  @UiThread
  public PropertyQuestionAgentClientAdapter$ViewHolder_ViewBinding(final PropertyQuestionAgentClientAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tilQuestion = Utils.findRequiredViewAsType(source, R.id.til_question, "field 'tilQuestion'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_answer, "field 'etAnswer' and method 'onClickAns'");
    target.etAnswer = Utils.castView(view, R.id.et_answer, "field 'etAnswer'", AppCompatEditText.class);
    // The raw view is kept so unbind can remove the click listener after the holder's field has
    // been cleared.
    etAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAns();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyQuestionAgentClientAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilQuestion = null;
    target.etAnswer = null;

    etAnswerView.setOnClickListener(null);
    etAnswerView = null;
  }
}
