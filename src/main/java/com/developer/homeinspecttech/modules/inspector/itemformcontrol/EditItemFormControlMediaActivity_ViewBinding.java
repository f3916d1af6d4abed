/*
 * Connects an EditItemFormControlMediaActivity to its layout. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and attaches listeners:
 * page selection on the pager goes to onPageSelected, and taps on the image buttons go to
 * onViewClick. Private fields here keep every view that has a listener, so unbind can detach that
 * listener later. unbind reverses the binding once: it nulls the activity's view fields, removes
 * the pager listener and clears each click listener. A second call to unbind throws
 * IllegalStateException, so each binding must be unbound exactly once after construction.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.CustomEditText;
import com.developer.homeinspecttech.utility.CustomViewPager;

public class EditItemFormControlMediaActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, cleared by unbind; a null value is how unbind detects that it has already
   * run.
   */
  private EditItemFormControlMediaActivity target;

  private View vpMediaPreviewView;

  /**
   * The exact listener instance is kept so unbind can remove this one from the pager without
   * touching other listeners.
   */
  private ViewPager.OnPageChangeListener vpMediaPreviewListener;

  private View ivPreviousLocationView;

  private View ivLocationListView;

  private View ivCaptionListView;

  private View ivEditView;

  private View ivPreviousCaptionView;

  private View ivCloseView;

  private View ivDoneView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window; the
   * activity's content view must already be set or the required-view lookups fail.
   */
  public EditItemFormControlMediaActivity_ViewBinding(EditItemFormControlMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditItemFormControlMediaActivity_ViewBinding(final EditItemFormControlMediaActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vpMediaPreview' and method 'onPageSelected'");
    target.vpMediaPreview = Utils.castView(view, R.id.vp_media_preview, "field 'vpMediaPreview'", CustomViewPager.class);
    vpMediaPreviewView = view;
    // Only onPageSelected is forwarded to the activity; the scroll and scroll-state callbacks are
    // intentionally empty.
    vpMediaPreviewListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpMediaPreviewListener);
    // findRequiredViewAsType also casts, so a layout view of a different type fails here rather
    // than later in the activity.
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'onViewClick'");
    target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
    ivPreviousLocationView = view;
    // ButterKnife's debouncing listener drops a second click that arrives in quick succession, so
    // a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button shares onViewClick and passes the tapped view, so the activity must tell
        // the buttons apart by that view, for example by its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_list, "field 'ivLocationList' and method 'onViewClick'");
    target.ivLocationList = Utils.castView(view, R.id.iv_location_list, "field 'ivLocationList'", AppCompatImageView.class);
    ivLocationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_caption_list, "field 'ivCaptionList' and method 'onViewClick'");
    target.ivCaptionList = Utils.castView(view, R.id.iv_caption_list, "field 'ivCaptionList'", AppCompatImageView.class);
    ivCaptionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", AppCompatTextView.class);
    target.tvSectionItem = Utils.findRequiredViewAsType(source, R.id.tv_section_item, "field 'tvSectionItem'", AppCompatTextView.class);
    target.tvCommentHeader = Utils.findRequiredViewAsType(source, R.id.tv_comment_header, "field 'tvCommentHeader'", AppCompatTextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'onViewClick'");
    target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
    ivPreviousCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSectionHeader = Utils.findRequiredViewAsType(source, R.id.tv_section_header, "field 'tvSectionHeader'", AppCompatTextView.class);
    target.tvItemHeader = Utils.findRequiredViewAsType(source, R.id.tv_item_header, "field 'tvItemHeader'", AppCompatTextView.class);
    // iv_close has no field on the activity; only its click is bound, and the view is kept here
    // solely so unbind can clear the listener.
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
  public void unbind() {
    EditItemFormControlMediaActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that any later call fails the guard above.
    this.target = null;

    target.vpMediaPreview = null;
    target.etLocation = null;
    target.ivPreviousLocation = null;
    target.ivLocationList = null;
    target.etCaption = null;
    target.ivCaptionList = null;
    target.ivEdit = null;
    target.tvMediaCount = null;
    target.tvSectionName = null;
    target.tvSectionItem = null;
    target.tvCommentHeader = null;
    target.tvCommentTitle = null;
    target.ivPreviousCaption = null;
    target.tvSectionHeader = null;
    target.tvItemHeader = null;

    ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewListener);
    // Nulled only after the listener has been removed from the pager, since removal needs the same
    // instance.
    vpMediaPreviewListener = null;
    vpMediaPreviewView = null;
    // Clearing the listener drops the anonymous class, which captured the activity through target
    // and would otherwise keep it reachable from the view.
    ivPreviousLocationView.setOnClickListener(null);
    ivPreviousLocationView = null;
    ivLocationListView.setOnClickListener(null);
    ivLocationListView = null;
    ivCaptionListView.setOnClickListener(null);
    ivCaptionListView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivPreviousCaptionView.setOnClickListener(null);
    ivPreviousCaptionView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
  }
}
