/*
 * Finds the four page views under source and assigns them to PropertyImagesAgentClientAdapter's
 * fields; each lookup throws if its id is missing or its type does not match. unbind clears the
 * target first and then nulls the four fields, so a second call throws instead of running twice.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PropertyImagesAgentClientAdapter_ViewBinding implements Unbinder {
    private PropertyImagesAgentClientAdapter target;

    public PropertyImagesAgentClientAdapter_ViewBinding(PropertyImagesAgentClientAdapter target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
        // The overlay field is a plain View, so it is looked up without a type cast.
        target.view_overlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'view_overlay'");
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", AppCompatImageView.class);
        target.iv360 = Utils.findRequiredViewAsType(source, R.id.iv_360, "field 'iv360'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PropertyImagesAgentClientAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.view_overlay = null;
        target.iv_play = null;
        target.iv360 = null;
    }
}
