/*
 * Connects EditSectionChartActivity's fields and handlers to its layout: each view is looked up by
 * id as a required view, cast to its field's type and stored. The pager gets a listener that
 * forwards only page selection to onPageSelected, and the close, edit and previous-caption icons
 * get debounced click listeners. The views with listeners are also kept here so that unbind can
 * detach those listeners after clearing the activity's fields.
 */
package com.developer.homeinspecttech.modules.inspector.section;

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

public class EditSectionChartActivity_ViewBinding implements Unbinder {
  private EditSectionChartActivity target;

  private View vpMediaPreviewView;
  private ViewPager.OnPageChangeListener vpMediaPreviewPageChangeListener;
  private View ivCloseView;
  private View ivEditView;
  private View ivPreviousCaptionView;

  public EditSectionChartActivity_ViewBinding(EditSectionChartActivity target) {
    // Views are searched from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditSectionChartActivity_ViewBinding(final EditSectionChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vpMediaPreview' and method 'onPageSelected'");
    target.vpMediaPreview = Utils.castView(view, R.id.vp_media_preview, "field 'vpMediaPreview'", CustomViewPager.class);
    vpMediaPreviewView = view;
    // Scroll callbacks are ignored; only page selection reaches the activity.
    vpMediaPreviewPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpMediaPreviewPageChangeListener);
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'editMedia'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    ivEditView = view;
    // Taps here reach editMedia, which starts the download and editor for the current page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMedia();
      }
    });
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'pastePreviousMediaCaption'");
    target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
    ivPreviousCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaCaption();
      }
    });
  }

  @Override
  public void unbind() {
    EditSectionChartActivity target = this.target;
    // A second unbind throws; clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMediaPreview = null;
    target.etCaption = null;
    target.ivClose = null;
    target.ivEdit = null;
    target.tvMediaCount = null;
    target.tvSectionName = null;
    target.ivPreviousCaption = null;

    ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewPageChangeListener);
    // The listener was removed from the pager just above, so the stored references can be dropped.
    vpMediaPreviewPageChangeListener = null;
    vpMediaPreviewView = null;
    // Clearing click listeners stops taps from calling into the activity after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivPreviousCaptionView.setOnClickListener(null);
    ivPreviousCaptionView = null;
  }
}
