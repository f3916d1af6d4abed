/*
 * Assigns AddMediaItemViewHolder's three views and routes clicks on both image buttons to
 * onViewClick through DebouncingOnClickListener, which drops clicks that arrive too close
 * together. The two clickable views are kept so that unbind can detach their listeners before
 * clearing every field.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddMediaItemViewHolder_ViewBinding implements Unbinder {

    private AddMediaItemViewHolder target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View viewAddPhoto;
    private View viewChoosePhoto;

    public AddMediaItemViewHolder_ViewBinding(final AddMediaItemViewHolder target, View source) {
        this.target = target;
        target.tvImagesVideos = Utils.findRequiredViewAsType(source, R.id.tv_images_videos,
                "field 'tvImagesVideos'", AppCompatTextView.class);
        // One lookup serves both the typed field and the click binding; castView then checks that
        // the view really is an AppCompatImageView.
        View ivAddPhoto = Utils.findRequiredView(source, R.id.iv_add_photo,
                "field 'ivAddPhoto' and method 'onViewClick'");
        target.ivAddPhoto = Utils.castView(ivAddPhoto, R.id.iv_add_photo, "field 'ivAddPhoto'",
                AppCompatImageView.class);
        viewAddPhoto = ivAddPhoto;
        ivAddPhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View ivChoosePhoto = Utils.findRequiredView(source, R.id.iv_choose_photo,
                "field 'ivChoosePhoto' and method 'onViewClick'");
        target.ivChoosePhoto = Utils.castView(ivChoosePhoto, R.id.iv_choose_photo,
                "field 'ivChoosePhoto'", AppCompatImageView.class);
        viewChoosePhoto = ivChoosePhoto;
        ivChoosePhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddMediaItemViewHolder target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvImagesVideos = null;
        target.ivAddPhoto = null;
        target.ivChoosePhoto = null;

        // Detaching the listeners stops later clicks from reaching a holder whose view fields are
        // now null.
        viewAddPhoto.setOnClickListener(null);
        viewAddPhoto = null;
        viewChoosePhoto.setOnClickListener(null);
        viewChoosePhoto = null;
    }
}
