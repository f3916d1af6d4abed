/*
 * Connects CommentDIYInformationDialogActivity's fields and handlers to its views, found under the
 * window's decor view: the title and label text views, the ViewPager, and the previous and next
 * arrows. The pager gets a page-change listener that passes only page selections on to
 * onPageSelected. The two arrows and the close image each get a debouncing click listener that
 * calls onViewClicked with the tapped view, and the activity then switches on that view's id.
 * unbind nulls the fields, removes each listener, and throws if run twice.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CommentDIYInformationDialogActivity_ViewBinding implements Unbinder {
  private CommentDIYInformationDialogActivity target;

  /**
   * These view references are kept so unbind can remove the listeners attached here.
   */
  private View vpDiyView;

  /**
   * Held so that this exact listener instance can be removed from the pager in unbind.
   */
  private ViewPager.OnPageChangeListener vpDiyPageChangeListener;

  private View ivPrevView;

  private View ivNextView;

  private View imgCloseView;

  @UiThread
  public CommentDIYInformationDialogActivity_ViewBinding(
      CommentDIYInformationDialogActivity target) {
    // Looks the views up under the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDIYInformationDialogActivity_ViewBinding(
      final CommentDIYInformationDialogActivity target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.tvDiyLabel = Utils.findRequiredViewAsType(source, R.id.tv_diy_label, "field 'tvDiyLabel'", AppCompatTextView.class);
    // The pager is first found as a plain view, so the same reference can be cast into the field
    // and also given the page listener.
    view = Utils.findRequiredView(source, R.id.vp_diy, "field 'vpDiy' and method 'onPageSelected'");
    target.vpDiy = Utils.castView(view, R.id.vp_diy, "field 'vpDiy'", ViewPager.class);
    vpDiyView = view;
    vpDiyPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int actavepos, float arg1, int arg2) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int arg0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpDiyPageChangeListener);
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", AppCompatImageView.class);
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClicked switch on the view id, since previous, next and
        // close share one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", AppCompatImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close image has no field in the activity, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDIYInformationDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, then each listener is detached from the view it was set on,
    // using the kept references, so the views no longer call into the released activity.
    target.tvDialogTitle = null;
    target.tvDiyLabel = null;
    target.vpDiy = null;
    target.ivPrev = null;
    target.ivNext = null;

    ((ViewPager) vpDiyView).removeOnPageChangeListener(vpDiyPageChangeListener);
    vpDiyPageChangeListener = null;
    vpDiyView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
