/*
 * Connects the filter dialog's title, inspection list and empty-state text to its fields, and
 * routes taps on the close icon and edits in the search field to the activity's handlers. The
 * constructor looks up each view by id in the given root and fails if one is missing. unbind
 * clears those fields and detaches both listeners, and may be called only once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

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

public class InspectionPropertyFilterDialogActivity_ViewBinding implements Unbinder {
  private InspectionPropertyFilterDialogActivity target;

  private View imgCloseView;

  private View etInspectionSearchView;

  /**
   * Kept so that unbind can remove this exact watcher, because removeTextChangedListener matches
   * by instance.
   */
  private TextWatcher etInspectionSearchTextWatcher;

  public InspectionPropertyFilterDialogActivity_ViewBinding(
      InspectionPropertyFilterDialogActivity target) {
    // Views are looked up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionPropertyFilterDialogActivity_ViewBinding(
      final InspectionPropertyFilterDialogActivity target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvInspection = Utils.findRequiredViewAsType(source, R.id.rv_inspection, "field 'rvInspection'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_inspection_search, "method 'searchInspection'");
    etInspectionSearchView = view;
    // Only onTextChanged is forwarded, passing the new text and the start, before and count of the
    // edit. The other two callbacks do nothing.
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
    InspectionPropertyFilterDialogActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvInspection = null;
    target.tvMsgNoData = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ((TextView) etInspectionSearchView).removeTextChangedListener(etInspectionSearchTextWatcher);
    etInspectionSearchTextWatcher = null;
    etInspectionSearchView = null;
  }
}
