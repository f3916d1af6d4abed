/*
 * Connects one video row's views to a TemplateVideoAdapter.ViewHolder. The thumbnail, overlay
 * frame and overlay icon are looked up as plain fields. The delete icon and the set-as-cover
 * button are looked up, cast and given click listeners. Both listeners call the holder's
 * onDeleteMedia, which decides by view id whether to delete the video or set it as the cover.
 * unbind nulls every field and detaches both listeners, and it may run only once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TemplateVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TemplateVideoAdapter.ViewHolder target;

    private View view7f0a0390;
    private View view7f0a00c5;

    public TemplateVideoAdapter$ViewHolder_ViewBinding(final TemplateVideoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
        target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
        target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
        View view;
        // Finding the view and casting it are separate steps, so a view of the wrong type fails
        // with a message that names the field rather than a bare ClassCastException.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteMedia'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
        view7f0a0390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteMedia(p0);
            }
        });
        // The set-as-cover button shares onDeleteMedia with the delete icon. The handler's switch
        // on view id keeps the two apart.
        view = Utils.findRequiredView(source, R.id.btn_set_cover_video, "field 'btn_set_cover_video' and method 'onDeleteMedia'");
        target.btn_set_cover_video = Utils.castView(view, R.id.btn_set_cover_video, "field 'btn_set_cover_video'", AppCompatButton.class);
        view7f0a00c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteMedia(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TemplateVideoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMedia = null;
        target.fl_overlay = null;
        target.iv_overlay = null;
        target.ivDelete = null;
        target.btn_set_cover_video = null;

        view7f0a0390.setOnClickListener(null);
        view7f0a0390 = null;
        view7f0a00c5.setOnClickListener(null);
        view7f0a00c5 = null;
    }
}
