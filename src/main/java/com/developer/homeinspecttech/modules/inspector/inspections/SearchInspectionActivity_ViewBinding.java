/*
 * Binds the search screen's toolbar, search field, result list and no-data message to the
 * activity's fields. It also forwards each text change in the search field to searchInspection,
 * which runs the adapter's filter. The TextWatcher is kept in a field so that unbind can remove
 * exactly that listener from the same view. unbind clears the target first and throws
 * IllegalStateException if it is called again.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SearchInspectionActivity_ViewBinding implements Unbinder {
  private SearchInspectionActivity target;

  private View etSearchView;
  private TextWatcher etSearchTextWatcher;

  /**
   * With no root given, the views are searched under the window's decor view, so setContentView
   * must already have run.
   */
  public SearchInspectionActivity_ViewBinding(SearchInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInspectionActivity_ViewBinding(final SearchInspectionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'searchInspection'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    etSearchView = view;
    // Only onTextChanged forwards anything, so filtering runs on each edit with the field's full
    // current text. The before and after callbacks stay empty.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        target.searchInspection(charSequence, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    target.rvInspection = Utils.findRequiredViewAsType(source, R.id.rv_inspections, "field 'rvInspection'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.rvInspection = null;
    target.tvMsgNoData = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    // The watcher was removed just above, so dropping both references leaves the view with nothing
    // that calls back into the activity.
    etSearchTextWatcher = null;
    etSearchView = null;
  }
}
