/*
 * Connects the dialog activity's fields and handlers to its layout. The constructor looks up each
 * required view and stores it on the activity. It also routes taps on the close icon to
 * onViewClicked and search-field text changes to searchInspection. unbind detaches the listeners
 * and clears the stored views.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class RadonInspectionDialogActivity_ViewBinding implements Unbinder {
  private RadonInspectionDialogActivity target;

  private View imgCloseView;

  private TextWatcher etInspectionSearchTextWatcher;

  private View etInspectionSearchView;

  public RadonInspectionDialogActivity_ViewBinding(RadonInspectionDialogActivity target) {
    // The lookup is rooted at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RadonInspectionDialogActivity_ViewBinding(final RadonInspectionDialogActivity target,
      View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvInspection = Utils.findRequiredViewAsType(source, R.id.rv_inspection, "field 'rvInspection'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    View view;
    // A missing id throws an exception naming the method, rather than leaving a null view.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not trigger a second
    // close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_inspection_search, "method 'searchInspection'");
    etInspectionSearchView = view;
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback declared on
    // searchInspection.
    etInspectionSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchInspection(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etInspectionSearchTextWatcher);
  }

  @Override
  public void unbind() {
    RadonInspectionDialogActivity target = this.target;
    // Because target is cleared first, unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvInspection = null;
    target.tvMsgNoData = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ((TextView) etInspectionSearchView).removeTextChangedListener(etInspectionSearchTextWatcher);
    etInspectionSearchTextWatcher = null;
    etInspectionSearchView = null;
  }
}
