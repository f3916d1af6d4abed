/*
 * Binds an AddCommentDialogActivity to its layout. The constructor looks up the widgets the
 * activity uses by id, stores them in its fields, and attaches listeners that forward clicks and
 * one touch event to the activity's handler methods. Views that carry a listener are also kept in
 * this object's own fields, so unbind can detach those listeners after it has nulled the
 * activity's fields. The binding is single-use: unbind may run once, and a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;
import com.woxthebox.draglistview.DragListView;

public class AddCommentDialogActivity_ViewBinding implements Unbinder {
  private AddCommentDialogActivity target;

  /**
   * Each of these View fields holds a view that has a listener attached, whether or not the
   * activity also has a field for it. unbind uses them to set the listener back to null.
   */
  private View etCommentDescView;

  private View btnCreateView;

  private View cbAddToLibraryView;

  private View cbAddNewCategoryView;

  private View ivChooseMediaFromPhotoStorageView;

  private View etPriorityView;

  private View etSummaryView;

  private View etRecommendationView;

  private View ivPreviousLocationView;

  /**
   * From here on, the views have no matching activity field, so this binding holds the only
   * reference it uses to detach their listeners.
   */
  private View ivAddMediaView;

  private View imgCloseView;

  private View ivAddPhotoView;

  private View ivAddVideoView;

  private View ivChoosePhotoView;

  private View ivChooseVideoView;

  private View ivLocationListView;

  @UiThread
  public AddCommentDialogActivity_ViewBinding(AddCommentDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentDialogActivity_ViewBinding(final AddCommentDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.tilCommentTitle = Utils.findRequiredViewAsType(source, R.id.til_comment_title, "field 'tilCommentTitle'", TextInputLayout.class);
    target.etCommentTitle = Utils.findRequiredViewAsType(source, R.id.et_comment_title, "field 'etCommentTitle'", AppCompatEditText.class);
    target.tilCommentDesc = Utils.findRequiredViewAsType(source, R.id.til_comment_desc, "field 'tilCommentDesc'", TextInputLayout.class);
    // The description field is found as a plain View first because it needs both a field
    // assignment and a listener. The message names both, so a failed lookup says which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.et_comment_desc, "field 'etCommentDesc' and method 'onTouchEvent'");
    target.etCommentDesc = Utils.castView(view, R.id.et_comment_desc, "field 'etCommentDesc'", AppCompatEditText.class);
    etCommentDescView = view;
    // The touch listener returns the activity's own result. When that result is true, the touch is
    // consumed and the edit text does not handle it itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", AppCompatButton.class);
    btnCreateView = view;
    // Create is debounced like the other click targets, so quick repeated taps are dropped instead
    // of running onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The media label, the empty-media text and the drag list are bound as fields without
    // listeners.
    target.tvMediaLabel = Utils.findRequiredViewAsType(source, R.id.tv_media_label, "field 'tvMediaLabel'", AppCompatTextView.class);
    target.tvNoMedia = Utils.findRequiredViewAsType(source, R.id.tv_no_media, "field 'tvNoMedia'", AppCompatTextView.class);
    target.rv_media_swipe = Utils.findRequiredViewAsType(source, R.id.rv_media_swipe, "field 'rv_media_swipe'", DragListView.class);
    view = Utils.findRequiredView(source, R.id.cb_add_to_library, "field 'cbAddToLibrary' and method 'onClickCheckBox'");
    target.cbAddToLibrary = Utils.castView(view, R.id.cb_add_to_library, "field 'cbAddToLibrary'", AppCompatCheckBox.class);
    cbAddToLibraryView = view;
    // The click goes to onClickCheckBox with no argument. The checkbox has already toggled its own
    // checked state by the time a click listener runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckBox();
      }
    });
    // The category dropdown, the add-other-category row and its field are plain fields. Only the
    // new-category checkbox below gets a handler, onClickAddOtherCategory.
    target.llCategoryDropdown = Utils.findRequiredViewAsType(source, R.id.ll_category_dropdown, "field 'llCategoryDropdown'", LinearLayout.class);
    target.etCommentCategories = Utils.findRequiredViewAsType(source, R.id.et_comment_categories, "field 'etCommentCategories'", AppCompatEditText.class);
    target.llAddOtherCategory = Utils.findRequiredViewAsType(source, R.id.ll_add_other_category, "field 'llAddOtherCategory'", LinearLayout.class);
    target.etAddNewCategory = Utils.findRequiredViewAsType(source, R.id.et_add_new_category, "field 'etAddNewCategory'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_add_new_category, "field 'cbAddNewCategory' and method 'onClickAddOtherCategory'");
    target.cbAddNewCategory = Utils.castView(view, R.id.cb_add_new_category, "field 'cbAddNewCategory'", AppCompatCheckBox.class);
    cbAddNewCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddOtherCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage' and method 'onViewClick'");
    target.ivChooseMediaFromPhotoStorage = Utils.castView(view, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage'", AppCompatImageView.class);
    ivChooseMediaFromPhotoStorageView = view;
    // This view and the add-photo, add-video, choose-photo and choose-video views below all call
    // the same onViewClick with the clicked view, so the activity must tell them apart from that
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llPriority = Utils.findRequiredViewAsType(source, R.id.ll_priority, "field 'llPriority'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_priority, "field 'etPriority' and method 'onPriorityClick'");
    target.etPriority = Utils.castView(view, R.id.et_priority, "field 'etPriority'", AppCompatEditText.class);
    etPriorityView = view;
    // Priority, summary and recommendation each have their own no-argument click handler, so these
    // edit texts are told apart by method rather than by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityClick();
      }
    });
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_summary, "field 'etSummary' and method 'onSummaryClick'");
    target.etSummary = Utils.castView(view, R.id.et_summary, "field 'etSummary'", AppCompatEditText.class);
    etSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSummaryClick();
      }
    });
    target.llRecommendation = Utils.findRequiredViewAsType(source, R.id.ll_recommendation, "field 'llRecommendation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_recommendation, "field 'etRecommendation' and method 'onRecommendationClick'");
    target.etRecommendation = Utils.castView(view, R.id.et_recommendation, "field 'etRecommendation'", AppCompatEditText.class);
    etRecommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendationClick();
      }
    });
    // tvLocation is only a display field. Location actions arrive through ivPreviousLocation and
    // the location-list icon below.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'onPreviousLocationClick'");
    target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
    ivPreviousLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousLocationClick();
      }
    });
    // Found with findRequiredView alone, because there is no activity field to fill, only a click
    // handler to attach.
    view = Utils.findRequiredView(source, R.id.iv_add_media, "method 'onAddMediaClicked'");
    ivAddMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMediaClicked();
      }
    });
    // The close icon calls onClose and, like the views after it, is kept here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "method 'onViewClick'");
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "method 'onViewClick'");
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_photo, "method 'onViewClick'");
    ivChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_video, "method 'onViewClick'");
    ivChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The location-list icon has its own handler, separate from onPreviousLocationClick above.
    view = Utils.findRequiredView(source, R.id.iv_location_list, "method 'onLocationListClick'");
    ivLocationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationListClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the activity's fields can still
    // be nulled after the binding marks itself cleared.
    AddCommentDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the layout, and any later use
    // of them in the activity sees null.
    target.tvDialogTitle = null;
    target.tilCommentTitle = null;
    target.etCommentTitle = null;
    target.tilCommentDesc = null;
    target.etCommentDesc = null;
    target.btnCreate = null;
    target.tvMediaLabel = null;
    target.tvNoMedia = null;
    target.rv_media_swipe = null;
    target.cbAddToLibrary = null;
    target.llCategoryDropdown = null;
    target.etCommentCategories = null;
    target.llAddOtherCategory = null;
    target.etAddNewCategory = null;
    target.cbAddNewCategory = null;
    target.ivChooseMediaFromPhotoStorage = null;
    target.llPriority = null;
    target.etPriority = null;
    target.llSummary = null;
    target.etSummary = null;
    target.llRecommendation = null;
    target.etRecommendation = null;
    target.tvLocation = null;
    target.ivPreviousLocation = null;

    // Each listener is removed before the stored view is dropped, so these views no longer hold
    // listeners that refer back to the activity.
    etCommentDescView.setOnTouchListener(null);
    etCommentDescView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    cbAddToLibraryView.setOnClickListener(null);
    cbAddToLibraryView = null;
    cbAddNewCategoryView.setOnClickListener(null);
    cbAddNewCategoryView = null;
    ivChooseMediaFromPhotoStorageView.setOnClickListener(null);
    ivChooseMediaFromPhotoStorageView = null;
    etPriorityView.setOnClickListener(null);
    etPriorityView = null;
    etSummaryView.setOnClickListener(null);
    etSummaryView = null;
    etRecommendationView.setOnClickListener(null);
    etRecommendationView = null;
    ivPreviousLocationView.setOnClickListener(null);
    ivPreviousLocationView = null;
    ivAddMediaView.setOnClickListener(null);
    ivAddMediaView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivChoosePhotoView.setOnClickListener(null);
    ivChoosePhotoView = null;
    ivChooseVideoView.setOnClickListener(null);
    ivChooseVideoView = null;
    ivLocationListView.setOnClickListener(null);
    ivLocationListView = null;
  }
}
