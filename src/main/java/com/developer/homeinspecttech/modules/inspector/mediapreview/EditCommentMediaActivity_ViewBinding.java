/*
 * Connects EditCommentMediaActivity to its layout: each required view is found by id, stored in
 * the activity's field and given a listener. Page selections go to onPageSelected, the edit icon
 * to editMedia and the pick-media icon to setMediaPickerDialog. The other eight clickable views
 * all go to close(View), which must therefore branch on the clicked view's id. unbind reverses
 * everything exactly once: it nulls the activity's fields, removes the page listener and clears
 * every click listener set here.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.rd.PageIndicatorView;

public class EditCommentMediaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here marks the binding as already released.
   */
  private EditCommentMediaActivity target;

  /**
   * The pager is kept together with its listener so that unbind removes exactly the listener
   * instance added here.
   */
  private View vpMediaPreviewView;

  private OnPageChangeListener vpMediaPreviewPageChangeListener;

  private View ivEditView;

  private View ivLocationListView;

  private View ivDeleteView;

  private View ivPreviousLocationView;

  private View ivCaptionListView;

  private View ivPickMediaView;

  private View ivSendView;

  private View ivPreviousCaptionView;

  private View ivPasteSummaryTitleView;

  private View ivCloseView;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this runs.
   */
  @UiThread
  public EditCommentMediaActivity_ViewBinding(EditCommentMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommentMediaActivity_ViewBinding(final EditCommentMediaActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes findRequiredViewAsType throw with
    // pageIndicatorView named in the message.
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vpMediaPreview' and method 'onPageSelected'");
    // Here the pager is bound as a plain ViewPager, so any ViewPager subclass in the layout passes
    // the cast.
    target.vpMediaPreview = Utils.castView(view, R.id.vp_media_preview, "field 'vpMediaPreview'", ViewPager.class);
    vpMediaPreviewView = view;
    // Only the selected index is forwarded; scroll progress and scroll-state changes are dropped.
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
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'editMedia'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    ivEditView = view;
    // editMedia takes no view argument, since this listener is the only one in the binding that
    // calls it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMedia();
      }
    });
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", AppCompatEditText.class);
    // Despite its name, this view's click goes to close(p0) like most others, and the activity's
    // close decides the action from p0.
    view = Utils.findRequiredView(source, R.id.iv_location_list, "field 'ivLocationList' and method 'close'");
    target.ivLocationList = Utils.castView(view, R.id.iv_location_list, "field 'ivLocationList'", AppCompatImageView.class);
    ivLocationListView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread resets its
    // shared flag. Two quick taps on any of these views, even different ones, therefore trigger
    // one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'close'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'close'");
    target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
    ivPreviousLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_caption_list, "field 'ivCaptionList' and method 'close'");
    target.ivCaptionList = Utils.castView(view, R.id.iv_caption_list, "field 'ivCaptionList'", AppCompatImageView.class);
    ivCaptionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // This is the only click that opens the media picker. It passes no view because
    // setMediaPickerDialog takes none.
    view = Utils.findRequiredView(source, R.id.iv_pick_media, "field 'ivPickMedia' and method 'setMediaPickerDialog'");
    target.ivPickMedia = Utils.castView(view, R.id.iv_pick_media, "field 'ivPickMedia'", AppCompatImageView.class);
    ivPickMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMediaPickerDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'close'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", AppCompatImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.llAddLocation = Utils.findRequiredViewAsType(source, R.id.ll_add_location, "field 'llAddLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'close'");
    target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
    ivPreviousCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle' and method 'close'");
    target.ivPasteSummaryTitle = Utils.castView(view, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle'", AppCompatImageView.class);
    ivPasteSummaryTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // The close icon is found only to attach its listener. The activity has no field for it, so
    // this binding holds the only reference needed to clear it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCommentMediaActivity target = this.target;
    // A second unbind throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these view fields gets null, so UI work must
    // not run after unbind is called.
    target.pageIndicatorView = null;
    target.vpMediaPreview = null;
    target.ivEdit = null;
    target.etLocation = null;
    target.ivLocationList = null;
    target.etCaption = null;
    target.ivDelete = null;
    target.ivPreviousLocation = null;
    target.ivCaptionList = null;
    target.ivPickMedia = null;
    target.ivSend = null;
    target.llAddLocation = null;
    target.ivPreviousCaption = null;
    target.ivPasteSummaryTitle = null;

    ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewPageChangeListener);
    vpMediaPreviewPageChangeListener = null;
    vpMediaPreviewView = null;
    // Clearing each click listener drops the handlers, which reference the activity, before this
    // binding gives up its last reference to the views.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivLocationListView.setOnClickListener(null);
    ivLocationListView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivPreviousLocationView.setOnClickListener(null);
    ivPreviousLocationView = null;
    ivCaptionListView.setOnClickListener(null);
    ivCaptionListView = null;
    ivPickMediaView.setOnClickListener(null);
    ivPickMediaView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    ivPreviousCaptionView.setOnClickListener(null);
    ivPreviousCaptionView = null;
    ivPasteSummaryTitleView.setOnClickListener(null);
    ivPasteSummaryTitleView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
