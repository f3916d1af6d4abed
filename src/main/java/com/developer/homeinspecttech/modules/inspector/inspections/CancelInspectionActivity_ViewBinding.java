/*
 * Binds CancelInspectionActivity's views and event methods. The toolbar, input layout, comment box
 * and cancel button are looked up in the source view and stored in the activity's fields. The
 * comment box gets a focus listener that calls manageCommentView and a text watcher that calls
 * setCancelInspectionLayout on each change. The button's clicks go to clickOnCancelInspection.
 * unbind reverses all of this once, and a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class CancelInspectionActivity_ViewBinding implements Unbinder {
  private CancelInspectionActivity target;

  /**
   * These views and the watcher are kept here so unbind can detach exactly the listeners added
   * below, apart from the activity's own fields.
   */
  private View etCommentsView;
  private TextWatcher etCommentsTextWatcher;
  private View btnCancelInspectionView;

  @UiThread
  public CancelInspectionActivity_ViewBinding(CancelInspectionActivity target) {
    // With only the activity given, its window decor view is the root searched for every id, so
    // this has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelInspectionActivity_ViewBinding(final CancelInspectionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ilComments = Utils.findRequiredViewAsType(source, R.id.il_comments, "field 'ilComments'", TextInputLayout.class);
    // One lookup serves the field and both listeners. The description string lists everything tied
    // to this id so a missing view gives a full error message.
    view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments', method 'manageCommentView', and method 'setCancelInspectionLayout'");
    target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", AppCompatEditText.class);
    etCommentsView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.manageCommentView();
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    etCommentsTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setCancelInspectionLayout();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCommentsTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_cancel_inspection, "field 'btnCancelInspection' and method 'clickOnCancelInspection'");
    target.btnCancelInspection = Utils.castView(view, R.id.btn_cancel_inspection, "field 'btnCancelInspection'", AppCompatButton.class);
    btnCancelInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCancelInspection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.ilComments = null;
    target.etComments = null;
    target.btnCancelInspection = null;

    // The watcher is removed by the same instance that was added. A different TextWatcher would
    // not match, and the old one would keep calling the activity.
    etCommentsView.setOnFocusChangeListener(null);
    ((TextView) etCommentsView).removeTextChangedListener(etCommentsTextWatcher);
    etCommentsTextWatcher = null;
    etCommentsView = null;
    btnCancelInspectionView.setOnClickListener(null);
    btnCancelInspectionView = null;
  }
}
