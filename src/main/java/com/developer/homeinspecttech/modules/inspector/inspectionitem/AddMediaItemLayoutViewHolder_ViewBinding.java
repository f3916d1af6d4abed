/*
 * Connects the add-media row layout to its ButterKnife view holder: the constructor looks up views
 * in the row, fills four holder fields and makes seven views clickable, all forwarding to the
 * holder's single onViewClick. Each clickable view is also kept in a field of this binding so that
 * unbind can detach its listener later. unbind reverses the constructor: it clears the holder
 * fields and the listeners, and it may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddMediaItemLayoutViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddMediaItemLayoutViewHolder target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners; five
   * of them have no matching field on the holder.
   */
  private View tvPasteView;

  private View btnAddAnotherCommentView;

  private View ivAddPhotoView;

  private View ivAddVideoView;

  private View ivChoosePhotoView;

  private View ivChooseVideoView;

  private View ivChooseMediaFromPhotoStorageView;

  public AddMediaItemLayoutViewHolder_ViewBinding(final AddMediaItemLayoutViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view is of
    // another type, so the layout and the holder must stay in step.
    target.rlAddMediaIcon = Utils.findRequiredViewAsType(source, R.id.rl_add_media_icon, "field 'rlAddMediaIcon'", RelativeLayout.class);
    target.tvImagesVideos = Utils.findRequiredViewAsType(source, R.id.tv_images_videos, "field 'tvImagesVideos'", AppCompatTextView.class);
    // Views that are both a field and a click target are looked up once as plain Views, then cast
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_paste, "field 'tvPaste' and method 'onViewClick'");
    target.tvPaste = Utils.castView(view, R.id.tv_paste, "field 'tvPaste'", AppCompatTextView.class);
    tvPasteView = view;
    // Every listener in this constructor calls the same onViewClick with the tapped view, so the
    // holder has to tell the seven views apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_another_comment, "field 'btnAddAnotherComment' and method 'onViewClick'");
    target.btnAddAnotherComment = Utils.castView(view, R.id.btn_add_another_comment, "field 'btnAddAnotherComment'", AppCompatButton.class);
    btnAddAnotherCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the views only receive clicks; the holder gets no field for them.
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
    view = Utils.findRequiredView(source, R.id.iv_choose_media_from_photo_storage, "method 'onViewClick'");
    ivChooseMediaFromPhotoStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMediaItemLayoutViewHolder target = this.target;
    // A second unbind throws instead of failing on the already-cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddMediaIcon = null;
    target.tvImagesVideos = null;
    target.tvPaste = null;
    target.btnAddAnotherComment = null;

    // The anonymous listeners capture the holder, so removing them stops the views from keeping
    // the holder reachable after unbind.
    tvPasteView.setOnClickListener(null);
    tvPasteView = null;
    btnAddAnotherCommentView.setOnClickListener(null);
    btnAddAnotherCommentView = null;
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
  }
}
