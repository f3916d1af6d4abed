/*
 * Connects an EditorActivity to the views of its layout through ButterKnife's Unbinder contract.
 * The constructor looks up each required view by resource id, stores typed references into the
 * activity's fields, and routes clicks on seventeen views to the activity's single onViewClick
 * handler, passing the clicked view so the handler can tell the sources apart. The view references
 * kept in this class exist only so unbind can later detach those listeners. Binding must happen
 * after the activity's content view is set, and unbind may be called only once.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.ImageEditorView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class EditorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null and uses that null to detect a
   * second unbind call.
   */
  private EditorActivity target;

  /**
   * Clickable views remembered only so unbind can remove their listeners; the constructor assigns
   * every one of them before returning, and unbind calls setOnClickListener(null) on each without
   * a null check.
   */
  private View tvPreviousView;
  private View ivPickMediaView;
  private View ivDeleteView;
  private View tvNextView;
  private View ivPreviousLocationView;
  private View ivPasteSummaryTitleView;
  private View ivPreviousCaptionView;
  private View ivRawImageView;
  private View tvUndoView;
  private View tvRedoView;
  private View ivCancelView;
  private View tvClearView;
  private View ivRotateLeftView;
  private View ivRotateRightView;
  private View ivLocationListView;
  private View ivCaptionListView;
  private View tvDoneView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public EditorActivity_ViewBinding(EditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: plain fields first, then each clickable view is found, cast into its
   * activity field where it has one, remembered here, and given a listener. If an id is missing or
   * has the wrong type, the lookup throws and fields bound before it stay set on the activity.
   */
  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view before it is copied into its own field.
    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_image, "field 'relativeLayout'", RelativeLayout.class);
    target.ll_seekbar = Utils.findRequiredViewAsType(source, R.id.ll_seekbar, "field 'll_seekbar'", LinearLayout.class);
    target.mCurrentValueTextView = Utils.findRequiredViewAsType(source, R.id.currentValueTextView, "field 'mCurrentValueTextView'", TextView.class);
    target.mToolSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_adjust, "field 'mToolSeekBar'", DiscreteSeekBar.class);
    target.mImageEditorView = Utils.findRequiredViewAsType(source, R.id.image_editor_view, "field 'mImageEditorView'", ImageEditorView.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.seekbarContainer = Utils.findRequiredViewAsType(source, R.id.frame_seekbar_container, "field 'seekbarContainer'", FrameLayout.class);
    target.mSizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_sizes, "field 'mSizesRecyclerView'", RecyclerView.class);
    target.ivColorTool = Utils.findRequiredViewAsType(source, R.id.iv_color_tool, "field 'ivColorTool'", AppCompatImageView.class);
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", AppCompatTextView.class);
    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    // The view is fetched untyped first because it serves two uses, cast into the activity field
    // and kept here for listener removal; the description names both for the error text.
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClick'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", AppCompatTextView.class);
    tvPreviousView = view;
    // Debounced listener: a tap arriving before the previous debounced click has been handled is
    // dropped, so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pick_media, "field 'ivPickMedia' and method 'onViewClick'");
    target.ivPickMedia = Utils.castView(view, R.id.iv_pick_media, "field 'ivPickMedia'", AppCompatImageView.class);
    ivPickMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", AppCompatTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Location entry views take no listener, so they are not remembered for unbind.
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'onViewClick'");
    target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
    ivPreviousLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The caption input, like the location input, is a plain field with no click handling.
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle' and method 'onViewClick'");
    target.ivPasteSummaryTitle = Utils.castView(view, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle'", AppCompatImageView.class);
    ivPasteSummaryTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'onViewClick'");
    target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
    ivPreviousCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_raw_image, "field 'ivRawImage' and method 'onViewClick'");
    target.ivRawImage = Utils.castView(view, R.id.iv_raw_image, "field 'ivRawImage'", AppCompatImageView.class);
    ivRawImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, views only get a click listener and no activity field receives them, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_undo, "method 'onViewClick'");
    tvUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redo, "method 'onViewClick'");
    tvRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate_left, "method 'onViewClick'");
    ivRotateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate_right, "method 'onViewClick'");
    ivRotateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    // Last binding; once it returns, all seventeen listeners are attached and every remembered
    // view is non-null.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClick'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing, so a second call throws
    // instead of repeating the work.
    EditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be reclaimed once the activity is
    // gone; activity code that reads these fields after unbind sees null.
    target.relativeLayout = null;
    target.ll_seekbar = null;
    target.mCurrentValueTextView = null;
    target.mToolSeekBar = null;
    target.mImageEditorView = null;
    target.mFragmentContainer = null;
    target.seekbarContainer = null;
    target.mSizesRecyclerView = null;
    target.ivColorTool = null;
    target.tvWidth = null;
    target.ll_recycler = null;
    target.tvMediaCount = null;
    target.tvPrevious = null;
    target.ivPickMedia = null;
    target.ivDelete = null;
    target.tvNext = null;
    target.llLocation = null;
    target.etLocation = null;
    target.ivPreviousLocation = null;
    target.etCaption = null;
    target.ivPasteSummaryTitle = null;
    target.ivPreviousCaption = null;
    target.ivRawImage = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable.
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    ivPickMediaView.setOnClickListener(null);
    ivPickMediaView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivPreviousLocationView.setOnClickListener(null);
    ivPreviousLocationView = null;
    ivPasteSummaryTitleView.setOnClickListener(null);
    ivPasteSummaryTitleView = null;
    ivPreviousCaptionView.setOnClickListener(null);
    ivPreviousCaptionView = null;
    ivRawImageView.setOnClickListener(null);
    ivRawImageView = null;
    // Views that never had an activity field are detached the same way.
    tvUndoView.setOnClickListener(null);
    tvUndoView = null;
    tvRedoView.setOnClickListener(null);
    tvRedoView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    ivRotateLeftView.setOnClickListener(null);
    ivRotateLeftView = null;
    ivRotateRightView.setOnClickListener(null);
    ivRotateRightView = null;
    ivLocationListView.setOnClickListener(null);
    ivLocationListView = null;
    ivCaptionListView.setOnClickListener(null);
    ivCaptionListView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
