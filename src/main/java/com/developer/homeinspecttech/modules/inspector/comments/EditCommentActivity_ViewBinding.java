/*
 * Links EditCommentActivity's fields to the views of its layout and wires each interactive view to
 * its handler. The description field gets a touch listener; the location, priority, summary,
 * recommendation, media, radio, paste and save controls get debounced click listeners. Each lookup
 * must find its id and each cast must match the widget type, or construction throws with a message
 * naming the field or method. unbind is the single teardown: it nulls every activity field, then
 * detaches the listeners through the views retained here, and a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;
import com.woxthebox.draglistview.DragListView;

public class EditCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EditCommentActivity target;

  /**
   * Views that carry a listener are held here because unbind needs them after the activity's own
   * fields are nulled; two of them, the location list and save, have no activity field at all.
   */
  private View etCommentDescView;
  private View ivPreviousLocationView;
  private View etPriorityView;
  private View etSummaryView;
  private View etRecommendationView;
  private View ivAddPhotoView;
  private View ivAddVideoView;
  private View ivChoosePhotoView;
  private View ivChooseVideoView;
  private View ivChooseMediaFromPhotoStorageView;
  private View rbYesView;
  private View rbNoView;
  private View tvPasteView;
  private View ivLocationListView;
  private View btnSaveView;

  public EditCommentActivity_ViewBinding(EditCommentActivity target) {
    // The decor view root makes every id in the window reachable.
    this(target, target.getWindow().getDecorView());
  }

  public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
    this.target = target;

    // Plain required lookups cast straight to the field type, so a wrong widget type in the layout
    // throws here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCommentTitle = Utils.findRequiredViewAsType(source, R.id.et_comment_title, "field 'etCommentTitle'", AppCompatEditText.class);
    View view;
    // One lookup serves both the field and the touch handler, so the cast on the next line reuses
    // the same view.
    view = Utils.findRequiredView(source, R.id.et_comment_desc, "field 'etCommentDesc' and method 'onTouchEvent'");
    target.etCommentDesc = Utils.castView(view, R.id.et_comment_desc, "field 'etCommentDesc'", AppCompatEditText.class);
    etCommentDescView = view;
    // Unlike the click bindings, this one is not debounced. The boolean from the activity's
    // two-argument onTouchEvent decides whether the touch is consumed, and returning true keeps
    // the text field's own touch handling from running.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p0, p1);
      }
    });
    target.tvNoMedia = Utils.findRequiredViewAsType(source, R.id.tv_no_media, "field 'tvNoMedia'", AppCompatTextView.class);
    // The media list is a DragListView from the draglistview library rather than a plain
    // RecyclerView.
    target.rv_media_swipe = Utils.findRequiredViewAsType(source, R.id.rv_media_swipe, "field 'rv_media_swipe'", DragListView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'onPreviousCommentLocationClicked'");
    target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
    ivPreviousLocationView = view;
    // Debounced: a rapid second tap is dropped rather than calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so nothing from the tapped view reaches it.
        target.onPreviousCommentLocationClicked();
      }
    });
    target.ll_priority = Utils.findRequiredViewAsType(source, R.id.ll_priority, "field 'll_priority'", LinearLayout.class);
    // Same pattern as the description: one required lookup feeds both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.et_priority, "field 'etPriority' and method 'onPriorityClick'");
    target.etPriority = Utils.castView(view, R.id.et_priority, "field 'etPriority'", AppCompatEditText.class);
    etPriorityView = view;
    // The priority, summary and recommendation text fields each react to clicks through their own
    // no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityClick();
      }
    });
    target.ll_summary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'll_summary'", LinearLayout.class);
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
    // The five media icons all share onViewClick and pass the tapped view, so the activity can
    // only tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClick'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", AppCompatImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClick'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", AppCompatImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_photo, "field 'ivChoosePhoto' and method 'onViewClick'");
    target.ivChoosePhoto = Utils.castView(view, R.id.iv_choose_photo, "field 'ivChoosePhoto'", AppCompatImageView.class);
    ivChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_video, "field 'ivChooseVideo' and method 'onViewClick'");
    target.ivChooseVideo = Utils.castView(view, R.id.iv_choose_video, "field 'ivChooseVideo'", AppCompatImageView.class);
    ivChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage' and method 'onViewClick'");
    target.ivChooseMediaFromPhotoStorage = Utils.castView(view, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage'", AppCompatImageView.class);
    ivChooseMediaFromPhotoStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The header labels and input layouts below are fields only; no listener is attached, so
    // unbind just nulls them.
    target.tilCommentTitle = Utils.findRequiredViewAsType(source, R.id.til_comment_title, "field 'tilCommentTitle'", TextInputLayout.class);
    target.tilCommentDesc = Utils.findRequiredViewAsType(source, R.id.til_comment_desc, "field 'tilCommentDesc'", TextInputLayout.class);
    target.tvMediaLabel = Utils.findRequiredViewAsType(source, R.id.tv_images_videos, "field 'tvMediaLabel'", AppCompatTextView.class);
    target.tvHeaderLocation = Utils.findRequiredViewAsType(source, R.id.tv_header_location, "field 'tvHeaderLocation'", AppCompatTextView.class);
    target.tvHeaderPriority = Utils.findRequiredViewAsType(source, R.id.tv_header_priority, "field 'tvHeaderPriority'", AppCompatTextView.class);
    target.tilPriority = Utils.findRequiredViewAsType(source, R.id.til_priority, "field 'tilPriority'", TextInputLayout.class);
    target.tvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'tvHeaderSummary'", AppCompatTextView.class);
    target.tilSummary = Utils.findRequiredViewAsType(source, R.id.til_summary, "field 'tilSummary'", TextInputLayout.class);
    target.llDefectStatus = Utils.findRequiredViewAsType(source, R.id.ll_defect_status, "field 'llDefectStatus'", LinearLayout.class);
    // The group itself gets no change listener. Its Yes and No buttons each report through
    // onRadioButtonClicked with the tapped button, so a selection changed from code raises no
    // callback here.
    target.rgDefectStatus = Utils.findRequiredViewAsType(source, R.id.rg_defect_status, "field 'rgDefectStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'onRadioButtonClicked'");
    target.rbYes = Utils.castView(view, R.id.rb_yes, "field 'rbYes'", AppCompatRadioButton.class);
    rbYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'onRadioButtonClicked'");
    target.rbNo = Utils.castView(view, R.id.rb_no, "field 'rbNo'", AppCompatRadioButton.class);
    rbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The checkbox and the Add Another Comment button are bound as fields only; any listener on
    // them has to be set by the activity.
    target.cbAddToLibrary = Utils.findRequiredViewAsType(source, R.id.cb_add_to_library, "field 'cbAddToLibrary'", AppCompatCheckBox.class);
    target.btnAddAnotherComment = Utils.findRequiredViewAsType(source, R.id.btn_add_another_comment, "field 'btnAddAnotherComment'", AppCompatButton.class);
    // Paste is both a field and a click source, and its handler receives the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_paste, "field 'tvPaste' and method 'onPasteClick'");
    target.tvPaste = Utils.castView(view, R.id.tv_paste, "field 'tvPaste'", AppCompatTextView.class);
    tvPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasteClick(p0);
      }
    });
    // Bound for the click only, so the activity holds no field for this icon, and the view is kept
    // here solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_location_list, "method 'onCommentLocationClick'");
    ivLocationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentLocationClick();
      }
    });
    // The save button follows the same pattern: click only, with a handler that takes no
    // arguments.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    EditCommentActivity target = this.target;
    // Throws on a second call, so teardown must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity stops referencing its views; the listeners are then
    // removed through the views retained in this class.
    target.toolbar = null;
    target.etCommentTitle = null;
    target.etCommentDesc = null;
    target.tvNoMedia = null;
    target.rv_media_swipe = null;
    target.tvLocation = null;
    target.ivPreviousLocation = null;
    target.ll_priority = null;
    target.etPriority = null;
    target.ll_summary = null;
    target.etSummary = null;
    target.llRecommendation = null;
    target.etRecommendation = null;
    target.ivAddPhoto = null;
    target.ivAddVideo = null;
    target.ivChoosePhoto = null;
    target.ivChooseVideo = null;
    target.ivChooseMediaFromPhotoStorage = null;
    target.tilCommentTitle = null;
    target.tilCommentDesc = null;
    target.tvMediaLabel = null;
    target.tvHeaderLocation = null;
    target.tvHeaderPriority = null;
    target.tilPriority = null;
    target.tvHeaderSummary = null;
    target.tilSummary = null;
    target.llDefectStatus = null;
    target.rgDefectStatus = null;
    target.rbYes = null;
    target.rbNo = null;
    target.cbAddToLibrary = null;
    target.btnAddAnotherComment = null;
    target.tvPaste = null;

    // The description field had a touch listener, so it is cleared with setOnTouchListener rather
    // than setOnClickListener.
    etCommentDescView.setOnTouchListener(null);
    etCommentDescView = null;
    ivPreviousLocationView.setOnClickListener(null);
    ivPreviousLocationView = null;
    etPriorityView.setOnClickListener(null);
    etPriorityView = null;
    etSummaryView.setOnClickListener(null);
    etSummaryView = null;
    etRecommendationView.setOnClickListener(null);
    etRecommendationView = null;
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
    rbYesView.setOnClickListener(null);
    rbYesView = null;
    rbNoView.setOnClickListener(null);
    rbNoView = null;
    tvPasteView.setOnClickListener(null);
    tvPasteView = null;
    // These two views were never stored on the activity, so these retained references are the only
    // way to detach their listeners.
    ivLocationListView.setOnClickListener(null);
    ivLocationListView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
