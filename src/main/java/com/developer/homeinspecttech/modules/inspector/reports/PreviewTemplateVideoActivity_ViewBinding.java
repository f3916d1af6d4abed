/*
 * Binds PreviewTemplateVideoActivity's views by id and connects their events to its methods. Page
 * selection on the pager calls onPageSelected. The caption-list, close and previous-caption icons
 * call their click methods through debouncing listeners. Each view with a listener is kept in a
 * field, so unbind can detach the listeners after nulling the activity's view fields.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.CustomEditText;
import com.developer.homeinspecttech.utility.CustomViewPager;

public class PreviewTemplateVideoActivity_ViewBinding implements Unbinder {
  private PreviewTemplateVideoActivity target;

  private View vpMediaPreviewView;

  private ViewPager.OnPageChangeListener vpMediaPreviewPageChangeListener;

  private View ivCaptionListView;

  private View ivCloseView;

  private View ivPreviousCaptionView;

  @UiThread
  public PreviewTemplateVideoActivity_ViewBinding(PreviewTemplateVideoActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewTemplateVideoActivity_ViewBinding(final PreviewTemplateVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the pager field and its page-change hook; the description text
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vpMediaPreview' and method 'onPageSelected'");
    target.vpMediaPreview = Utils.castView(view, R.id.vp_media_preview, "field 'vpMediaPreview'", CustomViewPager.class);
    vpMediaPreviewView = view;
    // Only page selection is forwarded; scroll progress and scroll-state changes are ignored.
    vpMediaPreviewPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpMediaPreviewPageChangeListener);
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_caption_list, "field 'ivCaptionList' and method 'getPredefinedMediaLabel'");
    target.ivCaptionList = Utils.castView(view, R.id.iv_caption_list, "field 'ivCaptionList'", AppCompatImageView.class);
    ivCaptionListView = view;
    // The caption-list tap goes to getPredefinedMediaLabel, whose body is empty, so the tap
    // currently has no effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPredefinedMediaLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view;
    // Debouncing means a burst of taps on close calls close, and so onBackPressed, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'pastePreviousMediaCaption'");
    target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
    ivPreviousCaptionView = view;
    // Tapping the previous-caption icon calls pastePreviousMediaCaption.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastePreviousMediaCaption();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewTemplateVideoActivity target = this.target;
    // Calling unbind a second time throws here instead of working on views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listener removal below uses this class's own
    // saved references.
    target.vpMediaPreview = null;
    target.etCaption = null;
    target.ivCaptionList = null;
    target.ivClose = null;
    target.tvMediaCount = null;
    target.ivPreviousCaption = null;

    ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewPageChangeListener);
    vpMediaPreviewPageChangeListener = null;
    vpMediaPreviewView = null;
    // Click listeners are removed one by one because each view was kept only for this step.
    ivCaptionListView.setOnClickListener(null);
    ivCaptionListView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivPreviousCaptionView.setOnClickListener(null);
    ivPreviousCaptionView = null;
  }
}
