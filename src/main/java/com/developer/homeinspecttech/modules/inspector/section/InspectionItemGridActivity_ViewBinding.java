/*
 * Wires an InspectionItemGridActivity's views and click handlers from a root view, and undoes both
 * on unbind. The one-argument constructor uses the window's decor view as that root. Five views
 * are stored into the activity's fields, and three clickable views are also kept here so unbind
 * can detach their listeners. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * suppresses rapid repeat clicks, and reach either openSectionPopup or onCommentSearchClick.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionItemGridActivity_ViewBinding implements Unbinder {
  private InspectionItemGridActivity target;

  private View llSectionTitleView;

  private View etCommentSearchView;

  private View llSearchView;

  public InspectionItemGridActivity_ViewBinding(InspectionItemGridActivity target) {
    // Lookups run immediately, so this constructor only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionItemGridActivity_ViewBinding(final InspectionItemGridActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSectionItem = Utils.findRequiredViewAsType(source, R.id.rv_inspection_item, "field 'rvSectionItem'", RecyclerView.class);
    // One lookup serves three purposes: the view is cast into the field, kept for unbind, and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_section_title, "field 'llSectionTitle' and method 'openSectionPopup'");
    target.llSectionTitle = Utils.castView(view, R.id.ll_section_title, "field 'llSectionTitle'", LinearLayout.class);
    llSectionTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSectionPopup();
      }
    });
    target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.et_comment_search, "field 'etCommentSearch' and method 'onCommentSearchClick'");
    target.etCommentSearch = Utils.castView(view, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
    etCommentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentSearchClick(p0);
      }
    });
    // ll_search has no field and is kept only so its listener can be removed. It shares
    // onCommentSearchClick with et_comment_search, and the handler receives whichever view was
    // clicked.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onCommentSearchClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentSearchClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionItemGridActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSectionItem = null;
    target.llSectionTitle = null;
    target.tvSectionTitle = null;
    target.etCommentSearch = null;

    // Listeners are removed through the views kept here, because the target's fields were already
    // nulled above.
    llSectionTitleView.setOnClickListener(null);
    llSectionTitleView = null;
    etCommentSearchView.setOnClickListener(null);
    etCommentSearchView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
