/*
 * Wires CommentMediaEditActivity to its layout by looking up each required view by id, storing it
 * in the activity's field and attaching listeners. Page selections go to onPageSelected, and every
 * click goes to the single onViewClick method. Views that only carry a click handler are kept in
 * private fields here so that unbind can later detach their listeners. The constructor must run
 * after the activity's content is in its window, because lookups start from the decor view. unbind
 * must run only once, and afterwards the activity's view fields are null.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.CustomEditText;
import com.developer.homeinspecttech.utility.CustomViewPager;

public class CommentMediaEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. It becomes null in unbind, which is how a second
   * unbind call is detected.
   */
  private CommentMediaEditActivity target;

  /**
   * The pager is kept together with its listener so that unbind removes exactly this listener
   * instance and leaves any other page-change listeners on the pager in place.
   */
  private View vpMediaPreviewView;

  private OnPageChangeListener vpMediaPreviewPageChangeListener;

  private View ivPreviousLocationView;

  private View ivEditView;

  private View ivPreviousCaptionView;

  private View ivPasteSummaryTitleView;

  private View ivLocationListView;

  private View ivCaptionListView;

  private View ivCloseView;

  private View ivDoneView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated into
   * the window, for example by setContentView, before this is constructed.
   */
  @UiThread
  public CommentMediaEditActivity_ViewBinding(CommentMediaEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMediaEditActivity_ViewBinding(final CommentMediaEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names both
    // the field and the method, so the failure points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vpMediaPreview' and method 'onPageSelected'");
    // castView checks that the found view is a CustomViewPager. The later cast to ViewPager relies
    // on CustomViewPager extending ViewPager.
    target.vpMediaPreview = Utils.castView(view, R.id.vp_media_preview, "field 'vpMediaPreview'", CustomViewPager.class);
    vpMediaPreviewView = view;
    // Only onPageSelected is forwarded, and scroll offsets and scroll-state changes are ignored.
    // The activity hears just the index of each newly selected page; for example, swiping from
    // page 2 to page 3 calls onPageSelected(3).
    vpMediaPreviewPageChangeListener = new OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpMediaPreviewPageChangeListener);
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'onViewClick'");
    target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
    ivPreviousLocationView = view;
    // Every clickable view in this binding shares onViewClick, so the activity must tell them
    // apart by the clicked view's id. DebouncingOnClickListener drops clicks that arrive before
    // the main thread resets its shared flag, so a fast double tap, even across two different
    // views, runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'onViewClick'");
    target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
    ivPreviousCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle' and method 'onViewClick'");
    target.ivPasteSummaryTitle = Utils.castView(view, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle'", AppCompatImageView.class);
    ivPasteSummaryTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four views are looked up only to attach a click handler. The activity holds no field
    // for them, so only this binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.iv_location_list, "method 'onViewClick'");
    ivLocationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_caption_list, "method 'onViewClick'");
    ivCaptionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_done, "method 'onViewClick'");
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMediaEditActivity target = this.target;
    // Because target is cleared before anything else, a repeated unbind throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity outlives its
    // layout. Any code that touches these fields after unbind sees null.
    target.vpMediaPreview = null;
    target.tvMediaCount = null;
    target.etLocation = null;
    target.ivPreviousLocation = null;
    target.etCaption = null;
    target.ivEdit = null;
    target.llHeader = null;
    target.ivPreviousCaption = null;
    target.ivPasteSummaryTitle = null;

    ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewPageChangeListener);
    vpMediaPreviewPageChangeListener = null;
    vpMediaPreviewView = null;
    // Clearing each click listener stops the anonymous handlers, which hold the activity, from
    // firing or keeping the activity reachable through the views.
    ivPreviousLocationView.setOnClickListener(null);
    ivPreviousLocationView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivPreviousCaptionView.setOnClickListener(null);
    ivPreviousCaptionView = null;
    ivPasteSummaryTitleView.setOnClickListener(null);
    ivPasteSummaryTitleView = null;
    ivLocationListView.setOnClickListener(null);
    ivLocationListView = null;
    ivCaptionListView.setOnClickListener(null);
    ivCaptionListView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
  }
}
