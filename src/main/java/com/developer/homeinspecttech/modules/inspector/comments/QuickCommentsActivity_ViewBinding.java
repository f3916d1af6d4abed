/*
 * Connects the quick-comments screen's layout to QuickCommentsActivity by filling ten view fields.
 * Six views each get a debounced click listener that calls its own no-argument handler: adding a
 * new comment, adding as multiple comments, adding as a single comment, filtering by limitations,
 * choosing the default media option and starting a voice search. Because each view calls a
 * separate method, the handlers need no view-id switch. The constructor must run after the content
 * view is set, because it searches the given root. Unbind can run only once: it nulls all ten
 * fields, removes the six listeners and drops the activity reference.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class QuickCommentsActivity_ViewBinding implements Unbinder {
  private QuickCommentsActivity target;

  private View view7f0a0072;

  private View view7f0a006c;

  private View view7f0a006d;

  private View view7f0a009b;

  private View view7f0a038f;

  private View view7f0a041e;

  public QuickCommentsActivity_ViewBinding(QuickCommentsActivity target) {
    // The decor view is the search root, so this constructor needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public QuickCommentsActivity_ViewBinding(final QuickCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", AppCompatTextView.class);
    // The view fills btnAddNewComment and receives the listener; it is also kept here so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_new_comment, "field 'btnAddNewComment' and method 'addNewComment'");
    target.btnAddNewComment = Utils.castView(view, R.id.btn_add_new_comment, "field 'btnAddNewComment'", AppCompatButton.class);
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_as_multiple, "field 'btnAddAsMultiple' and method 'addAsMultipleComment'");
    target.btnAddAsMultiple = Utils.castView(view, R.id.btn_add_as_multiple, "field 'btnAddAsMultiple'", AppCompatButton.class);
    view7f0a006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAsMultipleComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_as_single, "field 'btnAddAsSingle' and method 'addAsSingleComment'");
    target.btnAddAsSingle = Utils.castView(view, R.id.btn_add_as_single, "field 'btnAddAsSingle'", AppCompatButton.class);
    view7f0a006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAsSingleComment();
      }
    });
    // The field name btnFilterByLimitations differs from its id btn_filter_by_item, so a search by
    // one name will not find the other.
    view = Utils.findRequiredView(source, R.id.btn_filter_by_item, "field 'btnFilterByLimitations' and method 'onFilterByLimitationsClick'");
    target.btnFilterByLimitations = Utils.castView(view, R.id.btn_filter_by_item, "field 'btnFilterByLimitations'", AppCompatButton.class);
    view7f0a009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterByLimitationsClick();
      }
    });
    // llSearch and etCommentSearch are bound as fields only; no click listener is set on them.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etCommentSearch = Utils.findRequiredViewAsType(source, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default_media_option, "field 'ivDefaultMediaOption' and method 'onDefaultMediaOptionClick'");
    target.ivDefaultMediaOption = Utils.castView(view, R.id.iv_default_media_option, "field 'ivDefaultMediaOption'", AppCompatImageView.class);
    view7f0a038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultMediaOptionClick();
      }
    });
    // iv_voice_search has no field on the activity; this object's own reference is the only one
    // kept for it.
    view = Utils.findRequiredView(source, R.id.iv_voice_search, "method 'onVoiceSearchClick'");
    view7f0a041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuickCommentsActivity target = this.target;
    // Guards against a second unbind, because target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.toolbar = null;
    target.rvComments = null;
    target.tvNoComment = null;
    target.btnAddNewComment = null;
    target.btnAddAsMultiple = null;
    target.btnAddAsSingle = null;
    target.btnFilterByLimitations = null;
    target.llSearch = null;
    target.etCommentSearch = null;
    target.ivDefaultMediaOption = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a009b.setOnClickListener(null);
    view7f0a009b = null;
    view7f0a038f.setOnClickListener(null);
    view7f0a038f = null;
    view7f0a041e.setOnClickListener(null);
    view7f0a041e = null;
  }
}
