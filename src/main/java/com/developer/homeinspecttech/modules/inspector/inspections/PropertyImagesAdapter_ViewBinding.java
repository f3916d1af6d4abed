/*
 * Binds an image page's views into PropertyImagesAdapter's fields. The constructor finds the main
 * image, the overlay, the play icon and the 360 icon under the page root, and unbind clears them.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PropertyImagesAdapter_ViewBinding implements Unbinder {
    private PropertyImagesAdapter target;

    public PropertyImagesAdapter_ViewBinding(PropertyImagesAdapter target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
        // The overlay is stored as a plain View, so no type check is made for it.
        target.view_overlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'view_overlay'");
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", AppCompatImageView.class);
        target.iv360 = Utils.findRequiredViewAsType(source, R.id.iv_360, "field 'iv360'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PropertyImagesAdapter target = this.target;
        // A second unbind call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.view_overlay = null;
        target.iv_play = null;
        target.iv360 = null;
    }
}
