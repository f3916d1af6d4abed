/*
 * Wires a MaterialOptionsDialogActivity to its layout. The constructor looks up each required view
 * by id, stores typed references in the activity's fields, and attaches debounced click listeners
 * that call the activity's onViewClicked, onCheckboxClick or setDate handlers. Every view that
 * gets a listener is also kept in a field here so that unbind can detach it later. Construction
 * must run after the activity's content view is inflated, because every lookup is required. unbind
 * is the matching teardown and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class MaterialOptionsDialogActivity_ViewBinding implements Unbinder {
  private MaterialOptionsDialogActivity target;

  /**
   * Each of these View fields keeps a view that received a click listener, including img_close,
   * btn_ok and btn_add, which have no matching field on the activity, so unbind can remove every
   * listener.
   */
  private View ivBookmarkView;

  private View btnNextView;

  private View btnExcludeNextView;

  private View btnPreviousView;

  private View cbIsDisplayInReportView;

  private View ivAddPhotoView;

  private View ivAddVideoView;

  private View ivChoosePhotoView;

  private View ivChooseVideoView;

  private View ivChooseMediaFromPhotoStorageView;

  private View tvMediaCountView;

  private View etDateView;

  private View imgCloseView;

  private View btnOkView;

  private View btnAddView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window
   * hierarchy are found; calling this before the content view exists makes the required lookups
   * fail.
   */
  public MaterialOptionsDialogActivity_ViewBinding(MaterialOptionsDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialOptionsDialogActivity_ViewBinding(final MaterialOptionsDialogActivity target,
      View source) {
    // Set first so that unbind can tell whether this binding is still live.
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing; the typed variant also fails if the view is not of the expected class.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    // For views that also carry a click handler, the view is found once, cast separately for the
    // activity field, and the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark' and method 'onViewClicked'");
    target.ivBookmark = Utils.castView(view, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
    ivBookmarkView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset is posted
    // back to the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked receives whichever of the many
        // wired views fired.
        target.onViewClicked(p0);
      }
    });
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.tilTextFieldOption = Utils.findRequiredViewAsType(source, R.id.til_text_field_option, "field 'tilTextFieldOption'", TextInputLayout.class);
    target.etTextFieldOption = Utils.findRequiredViewAsType(source, R.id.et_text_field_option, "field 'etTextFieldOption'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatTextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exclude_next, "field 'btnExcludeNext' and method 'onViewClicked'");
    target.btnExcludeNext = Utils.castView(view, R.id.btn_exclude_next, "field 'btnExcludeNext'", AppCompatTextView.class);
    btnExcludeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", AppCompatTextView.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAddToLibrary = Utils.findRequiredViewAsType(source, R.id.cb_add_to_library, "field 'cbAddToLibrary'", AppCompatCheckBox.class);
    // Unlike most clickable views here, this checkbox calls onCheckboxClick with no argument; a
    // CompoundButton toggles before its click listener runs, so the handler sees the updated
    // checked state.
    view = Utils.findRequiredView(source, R.id.cb_is_display_in_report, "field 'cbIsDisplayInReport' and method 'onCheckboxClick'");
    target.cbIsDisplayInReport = Utils.castView(view, R.id.cb_is_display_in_report, "field 'cbIsDisplayInReport'", AppCompatCheckBox.class);
    cbIsDisplayInReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", AppCompatImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", AppCompatImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_photo, "field 'ivChoosePhoto' and method 'onViewClicked'");
    target.ivChoosePhoto = Utils.castView(view, R.id.iv_choose_photo, "field 'ivChoosePhoto'", AppCompatImageView.class);
    ivChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_video, "field 'ivChooseVideo' and method 'onViewClicked'");
    target.ivChooseVideo = Utils.castView(view, R.id.iv_choose_video, "field 'ivChooseVideo'", AppCompatImageView.class);
    ivChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage' and method 'onViewClicked'");
    target.ivChooseMediaFromPhotoStorage = Utils.castView(view, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage'", AppCompatImageView.class);
    ivChooseMediaFromPhotoStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_media_count, "field 'tvMediaCount' and method 'onViewClicked'");
    target.tvMediaCount = Utils.castView(view, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    tvMediaCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flDate = Utils.findRequiredViewAsType(source, R.id.fl_date, "field 'flDate'", FrameLayout.class);
    // Tapping the date field calls setDate rather than onViewClicked; the binding only attaches
    // the click and leaves the field's editing behaviour alone.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'setDate'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", AppCompatEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    // These three views get listeners only; the activity has no fields for them, so only this
    // binding holds references to them.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a second unbind throw instead
    // of touching views that are already released.
    MaterialOptionsDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view hierarchy, so the
    // activity must not use them after this.
    target.tvDialogTitle = null;
    target.ivBookmark = null;
    target.rvSummary = null;
    target.tvMsgNoData = null;
    target.viewOverlay = null;
    target.llAdd = null;
    target.etTitle = null;
    target.tilTextFieldOption = null;
    target.etTextFieldOption = null;
    target.btnNext = null;
    target.btnExcludeNext = null;
    target.btnPrevious = null;
    target.cbAddToLibrary = null;
    target.cbIsDisplayInReport = null;
    target.ivAddPhoto = null;
    target.ivAddVideo = null;
    target.ivChoosePhoto = null;
    target.ivChooseVideo = null;
    target.ivChooseMediaFromPhotoStorage = null;
    target.tvMediaCount = null;
    target.flDate = null;
    target.etDate = null;

    // Listeners are removed from every stored view, including those without activity fields, so no
    // click reaches the activity after unbinding.
    ivBookmarkView.setOnClickListener(null);
    ivBookmarkView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnExcludeNextView.setOnClickListener(null);
    btnExcludeNextView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    cbIsDisplayInReportView.setOnClickListener(null);
    cbIsDisplayInReportView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivChoosePhotoView.setOnClickListener(null);
    ivChoosePhotoView = null;
    ivChooseVideoView.setOnClickListener(null);
    ivChooseVideoView = null;
    ivChooseMediaFromPhotoStorageView.setOnClickListener(null);
    ivChooseMediaFromPhotoStorageView = null;
    tvMediaCountView.setOnClickListener(null);
    tvMediaCountView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
