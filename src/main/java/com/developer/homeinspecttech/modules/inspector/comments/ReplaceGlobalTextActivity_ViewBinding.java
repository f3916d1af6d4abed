/*
 * Wires ReplaceGlobalTextActivity's view fields to the views in a layout root, routes clicks on
 * six of those views to the activity's handlers, and unbind reverses both. The constructor looks
 * up each view by resource id and casts it to the declared field type. For clickable views it also
 * attaches a debouncing listener that calls back into the activity. Views that carry listeners are
 * kept in private fields so unbind can detach them later. Create the binding after the activity's
 * layout exists, and unbind it at most once.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReplaceGlobalTextActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private ReplaceGlobalTextActivity target;

  /**
   * Holds the replace button; like the other view fields here, it is kept only so unbind can
   * remove the click listener set on it.
   */
  private View view7f0a00b9;

  private View view7f0a00c6;

  private View view7f0a0080;

  private View view7f0a0611;

  private View view7f0a05f4;

  private View view7f0a0780;

  public ReplaceGlobalTextActivity_ViewBinding(ReplaceGlobalTextActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReplaceGlobalTextActivity_ViewBinding(final ReplaceGlobalTextActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
    target.tvNoOfComment = Utils.findRequiredViewAsType(source, R.id.tv_no_of_comment, "field 'tvNoOfComment'", AppCompatTextView.class);
    target.tvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'tvCommentDesc'", AppCompatTextView.class);
    target.tvGlobalText = Utils.findRequiredViewAsType(source, R.id.tv_global_text, "field 'tvGlobalText'", AppCompatTextView.class);
    target.tvNoOfGlobalText = Utils.findRequiredViewAsType(source, R.id.tv_no_of_global_text, "field 'tvNoOfGlobalText'", AppCompatTextView.class);
    target.rvGlobalTextOption = Utils.findRequiredViewAsType(source, R.id.rv_global_text_option, "field 'rvGlobalTextOption'", RecyclerView.class);
    // Looked up and cast in two steps because the same view also gets a listener; the description
    // string names both the field and the handler, so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.btn_replace, "field 'btnReplace' and method 'clickOnReplace'");
    target.btnReplace = Utils.castView(view, R.id.btn_replace, "field 'btnReplace'", AppCompatButton.class);
    view7f0a00b9 = view;
    // The debouncing listener drops a second tap that lands before the first has been processed,
    // so a fast double tap calls clickOnReplace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnReplace();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'clickOnSkip'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", AppCompatButton.class);
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_previous, "field 'btnBackToPrevious' and method 'clickOnBackToPrevious'");
    target.btnBackToPrevious = Utils.castView(view, R.id.btn_back_to_previous, "field 'btnBackToPrevious'", AppCompatButton.class);
    view7f0a0080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnBackToPrevious();
      }
    });
    target.tvNoGlobalTextOption = Utils.findRequiredViewAsType(source, R.id.tv_no_global_text_option, "field 'tvNoGlobalTextOption'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_number, "field 'rbNumber' and method 'onRadioBtnClick'");
    target.rbNumber = Utils.castView(view, R.id.rb_number, "field 'rbNumber'", AppCompatRadioButton.class);
    view7f0a0611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both radio buttons share this handler and pass the clicked view, so onRadioBtnClick must
        // tell them apart from its argument.
        target.onRadioBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_full_sentence, "field 'rbFullSentence' and method 'onRadioBtnClick'");
    target.rbFullSentence = Utils.castView(view, R.id.rb_full_sentence, "field 'rbFullSentence'", AppCompatRadioButton.class);
    view7f0a05f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioBtnClick(p0);
      }
    });
    // Bound only for its click handler: no activity field receives this view, so unbind clears
    // nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.tv_add_new, "method 'onAddNewClick'");
    view7f0a0780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceGlobalTextActivity target = this.target;
    // Calling unbind twice throws instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCommentTitle = null;
    target.tvNoOfComment = null;
    target.tvCommentDesc = null;
    target.tvGlobalText = null;
    target.tvNoOfGlobalText = null;
    target.rvGlobalTextOption = null;
    target.btnReplace = null;
    target.btnSkip = null;
    target.btnBackToPrevious = null;
    target.tvNoGlobalTextOption = null;
    target.rbNumber = null;
    target.rbFullSentence = null;

    // The anonymous listeners capture target, so each one is removed to stop the views from
    // keeping the activity reachable after unbinding.
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
    view7f0a0611.setOnClickListener(null);
    view7f0a0611 = null;
    view7f0a05f4.setOnClickListener(null);
    view7f0a05f4 = null;
    view7f0a0780.setOnClickListener(null);
    view7f0a0780 = null;
  }
}
