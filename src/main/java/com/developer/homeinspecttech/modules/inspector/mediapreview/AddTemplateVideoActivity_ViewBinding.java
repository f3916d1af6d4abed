/*
 * Connects AddTemplateVideoActivity's annotated fields and handlers to views found under a root
 * view. Each required view is looked up and cast, and the pager gets a page-change listener that
 * forwards only page selections to onPageSelected. Five buttons get debouncing click listeners
 * that call close or setMediaPickerDialog. The view and listener references are kept so that
 * unbind can detach them and null the activity's fields; a second unbind throws.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.rd.PageIndicatorView;

public class AddTemplateVideoActivity_ViewBinding implements Unbinder {
  private AddTemplateVideoActivity target;

  /**
   * View references held only so unbind can remove the listeners attached to them.
   */
  private View vpMediaPreviewView;

  private ViewPager.OnPageChangeListener vpMediaPreviewPageChangeListener;

  private View ivDeleteView;

  private View ivSendView;

  private View ivPreviousCaptionView;

  private View ivCloseView;

  private View ivPickMediaView;

  public AddTemplateVideoActivity_ViewBinding(AddTemplateVideoActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AddTemplateVideoActivity_ViewBinding(final AddTemplateVideoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when the view is missing or
    // has the wrong type.
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vpMediaPreview' and method 'onPageSelected'");
    target.vpMediaPreview = Utils.castView(view, R.id.vp_media_preview, "field 'vpMediaPreview'", ViewPager.class);
    vpMediaPreviewView = view;
    // Scroll callbacks are left empty; only a completed page selection reaches the activity.
    vpMediaPreviewPageChangeListener = new ViewPager.OnPageChangeListener() {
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
    ((ViewPager) view).addOnPageChangeListener(vpMediaPreviewPageChangeListener);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    target.llAddLocation = Utils.findRequiredViewAsType(source, R.id.ll_add_location, "field 'llAddLocation'", LinearLayout.class);
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'close'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    // The debouncing listener drops a second click arriving in quick succession, so a double tap
    // on delete removes one item, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.ivCaptionList = Utils.findRequiredViewAsType(source, R.id.iv_caption_list, "field 'ivCaptionList'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'close'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", AppCompatImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'close'");
    target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
    ivPreviousCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // The close button has no field, only the handler; delete, send, previous caption and close
    // all route to close, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pick_media, "method 'setMediaPickerDialog'");
    ivPickMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMediaPickerDialog();
      }
    });
  }

  @Override
  public void unbind() {
    AddTemplateVideoActivity target = this.target;
    // Clearing target first makes any second unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at the destroyed layout.
    target.pageIndicatorView = null;
    target.vpMediaPreview = null;
    target.ivEdit = null;
    target.llAddLocation = null;
    target.etCaption = null;
    target.ivDelete = null;
    target.ivCaptionList = null;
    target.ivSend = null;
    target.ivPreviousCaption = null;

    ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewPageChangeListener);
    vpMediaPreviewPageChangeListener = null;
    vpMediaPreviewView = null;
    // Each click listener is detached before its view reference is dropped.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    ivPreviousCaptionView.setOnClickListener(null);
    ivPreviousCaptionView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivPickMediaView.setOnClickListener(null);
    ivPickMediaView = null;
  }
}
