/*
 * Finds the views of an EditInspectionReportMediaActivity by id, stores them in its fields and
 * attaches the page-change and click listeners, then removes all of them in unbind. The pager
 * forwards only onPageSelected to the activity. All eight clickable views forward to the single
 * method pastePreviousMediaLocation and pass the clicked view. This class keeps each clickable
 * view and the pager listener in its own fields so that unbind can detach them, and unbind may run
 * only once.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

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

public class EditInspectionReportMediaActivity_ViewBinding implements Unbinder {
  private EditInspectionReportMediaActivity target;

  /**
   * These views are kept only so unbind can detach their listeners, because the activity fields
   * are nulled separately.
   */
  private View vpMediaPreviewView;

  /**
   * The same listener instance is held so that unbind can pass it to removeOnPageChangeListener,
   * since a new instance would not match.
   */
  private ViewPager.OnPageChangeListener vpMediaPreviewListener;

  private View ivPreviousLocationView;

  private View ivCaptionListView;

  private View ivEditView;

  private View ivPreviousCaptionView;

  private View ivPasteSummaryTitleView;

  private View ivLocationListView;

  private View ivCloseView;

  private View ivDoneView;

  public EditInspectionReportMediaActivity_ViewBinding(EditInspectionReportMediaActivity target) {
    // With only the activity given, the window's decor view is searched, so the activity's layout
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditInspectionReportMediaActivity_ViewBinding(final EditInspectionReportMediaActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, using the description
    // string in its message, and castView throws if the view is not a CustomViewPager.
    view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vpMediaPreview' and method 'onPageSelected'");
    target.vpMediaPreview = Utils.castView(view, R.id.vp_media_preview, "field 'vpMediaPreview'", CustomViewPager.class);
    vpMediaPreviewView = view;
    // Only onPageSelected is forwarded, so the activity hears about a page only once it becomes
    // selected, and never during scrolling.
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
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'pastePreviousMediaLocation'");
    target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
    ivPreviousLocationView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
    // runs, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaLocation(p0);
      }
    });
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", CustomEditText.class);
    // This and every later click source call the same method as ivPreviousLocation, so the view
    // argument is the only thing that differs between these calls.
    view = Utils.findRequiredView(source, R.id.iv_caption_list, "field 'ivCaptionList' and method 'pastePreviousMediaLocation'");
    target.ivCaptionList = Utils.castView(view, R.id.iv_caption_list, "field 'ivCaptionList'", AppCompatImageView.class);
    ivCaptionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'pastePreviousMediaLocation'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaLocation(p0);
      }
    });
    // The text views are bound by field only and get no listener.
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", AppCompatTextView.class);
    target.tvSectionItem = Utils.findRequiredViewAsType(source, R.id.tv_section_item, "field 'tvSectionItem'", AppCompatTextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'pastePreviousMediaLocation'");
    target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
    ivPreviousCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle' and method 'pastePreviousMediaLocation'");
    target.ivPasteSummaryTitle = Utils.castView(view, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle'", AppCompatImageView.class);
    ivPasteSummaryTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaLocation(p0);
      }
    });
    target.tvSectionHeader = Utils.findRequiredViewAsType(source, R.id.tv_section_header, "field 'tvSectionHeader'", AppCompatTextView.class);
    target.tvItemHeader = Utils.findRequiredViewAsType(source, R.id.tv_item_header, "field 'tvItemHeader'", AppCompatTextView.class);
    target.tvCommentHeader = Utils.findRequiredViewAsType(source, R.id.tv_comment_header, "field 'tvCommentHeader'", AppCompatTextView.class);
    // iv_location_list, iv_close and iv_done get a click listener but no activity field, so this
    // class holds their only reference here.
    view = Utils.findRequiredView(source, R.id.iv_location_list, "method 'pastePreviousMediaLocation'");
    ivLocationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'pastePreviousMediaLocation'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_done, "method 'pastePreviousMediaLocation'");
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaLocation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditInspectionReportMediaActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first; the listeners below can still be removed because this
    // class kept its own references to those views.
    target.vpMediaPreview = null;
    target.etLocation = null;
    target.ivPreviousLocation = null;
    target.etCaption = null;
    target.ivCaptionList = null;
    target.ivEdit = null;
    target.tvMediaCount = null;
    target.tvSectionName = null;
    target.tvSectionItem = null;
    target.tvCommentTitle = null;
    target.ivPreviousCaption = null;
    target.ivPasteSummaryTitle = null;
    target.tvSectionHeader = null;
    target.tvItemHeader = null;
    target.tvCommentHeader = null;

    ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewListener);
    vpMediaPreviewListener = null;
    vpMediaPreviewView = null;
    // Setting a null click listener drops each view's reference to the listener, and through it to
    // the activity.
    ivPreviousLocationView.setOnClickListener(null);
    ivPreviousLocationView = null;
    ivCaptionListView.setOnClickListener(null);
    ivCaptionListView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivPreviousCaptionView.setOnClickListener(null);
    ivPreviousCaptionView = null;
    ivPasteSummaryTitleView.setOnClickListener(null);
    ivPasteSummaryTitleView = null;
    ivLocationListView.setOnClickListener(null);
    ivLocationListView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
  }
}
