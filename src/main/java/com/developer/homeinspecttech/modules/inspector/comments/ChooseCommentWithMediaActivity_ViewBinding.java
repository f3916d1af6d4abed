/*
 * Binds the comment picker screen's views into the activity's fields by id. It also attaches click
 * listeners that call the activity's handlers for adding a new comment, adding the chosen comments
 * as several or as one, skipping for later, the default media option and voice search. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. unbind undoes this exactly once: it sets the activity's fields to null, detaches every
 * listener, and throws if called again.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class ChooseCommentWithMediaActivity_ViewBinding implements Unbinder {
  private ChooseCommentWithMediaActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View btnAddNewCommentView;

  private View btnAddAsMultipleView;

  private View btnAddAsSingleView;

  private View btnSkipAddCommentLaterView;

  private View ivDefaultMediaOptionView;

  private View ivVoiceSearchView;

  @UiThread
  public ChooseCommentWithMediaActivity_ViewBinding(ChooseCommentWithMediaActivity target) {
    // The decor view is the root of the whole window, so the ids are searched across the full
    // activity layout, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCommentWithMediaActivity_ViewBinding(
      final ChooseCommentWithMediaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or of another class, and the message
    // names the field involved.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_comment, "field 'btnAddNewComment' and method 'addNewComment'");
    target.btnAddNewComment = Utils.castView(view, R.id.btn_add_new_comment, "field 'btnAddNewComment'", AppCompatButton.class);
    btnAddNewCommentView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap starts only one add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_as_multiple, "field 'btnAddAsMultiple' and method 'addAsMultipleComment'");
    target.btnAddAsMultiple = Utils.castView(view, R.id.btn_add_as_multiple, "field 'btnAddAsMultiple'", AppCompatButton.class);
    btnAddAsMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAsMultipleComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_as_single, "field 'btnAddAsSingle' and method 'addAsSingleComment'");
    target.btnAddAsSingle = Utils.castView(view, R.id.btn_add_as_single, "field 'btnAddAsSingle'", AppCompatButton.class);
    btnAddAsSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAsSingleComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip_add_comment_later, "field 'btnSkipAddCommentLater' and method 'skipAddCommentLater'");
    target.btnSkipAddCommentLater = Utils.castView(view, R.id.btn_skip_add_comment_later, "field 'btnSkipAddCommentLater'", AppCompatButton.class);
    btnSkipAddCommentLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipAddCommentLater();
      }
    });
    // The search row and its text field get no listeners here, so any text watching must be set up
    // by the activity.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etCommentSearch = Utils.findRequiredViewAsType(source, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default_media_option, "field 'ivDefaultMediaOption' and method 'onDefaultMediaOptionClick'");
    target.ivDefaultMediaOption = Utils.castView(view, R.id.iv_default_media_option, "field 'ivDefaultMediaOption'", AppCompatImageView.class);
    ivDefaultMediaOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultMediaOptionClick();
      }
    });
    // Voice search has only a click handler and no activity field, so its view is kept only in
    // ivVoiceSearchView.
    view = Utils.findRequiredView(source, R.id.iv_voice_search, "method 'onVoiceSearchClick'");
    ivVoiceSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCommentWithMediaActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so it no longer reaches views that were released
    // by this binding.
    target.toolbar = null;
    target.rvComments = null;
    target.tvNoComment = null;
    target.btnAddNewComment = null;
    target.btnAddAsMultiple = null;
    target.btnAddAsSingle = null;
    target.btnSkipAddCommentLater = null;
    target.llSearch = null;
    target.etCommentSearch = null;
    target.ivDefaultMediaOption = null;

    // The listeners are detached so the views stop holding references to the activity through its
    // handlers.
    btnAddNewCommentView.setOnClickListener(null);
    btnAddNewCommentView = null;
    btnAddAsMultipleView.setOnClickListener(null);
    btnAddAsMultipleView = null;
    btnAddAsSingleView.setOnClickListener(null);
    btnAddAsSingleView = null;
    btnSkipAddCommentLaterView.setOnClickListener(null);
    btnSkipAddCommentLaterView = null;
    ivDefaultMediaOptionView.setOnClickListener(null);
    ivDefaultMediaOptionView = null;
    ivVoiceSearchView.setOnClickListener(null);
    ivVoiceSearchView = null;
  }
}
