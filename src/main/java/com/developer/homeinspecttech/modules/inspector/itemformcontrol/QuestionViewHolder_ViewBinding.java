/*
 * Connects a QuestionViewHolder to its inflated layout. The constructor looks up the question text
 * view and the add-option text view by id and stores them in the holder's fields. Debounced clicks
 * on the add-option view are routed to onAddNewOptionClick. unbind reverses all of this by nulling
 * the holder's fields and detaching the listener, and it can succeed only once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionViewHolder target;

  /**
   * Kept here as well so that unbind can remove the click listener after the holder's own field
   * has been set to null.
   */
  private View tvAddNewOptionView;

  public QuestionViewHolder_ViewBinding(final QuestionViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_option, "field 'tvAddNewOption' and method 'onAddNewOptionClick'");
    target.tvAddNewOption = Utils.castView(view, R.id.tv_add_new_option, "field 'tvAddNewOption'", AppCompatTextView.class);
    tvAddNewOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewOptionClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionViewHolder target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAddNewOption = null;

    tvAddNewOptionView.setOnClickListener(null);
    tvAddNewOptionView = null;
  }
}
