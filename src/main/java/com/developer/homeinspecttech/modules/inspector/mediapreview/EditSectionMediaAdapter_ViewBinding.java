/*
 * Finds the three views of one media page under the given root and stores them on the adapter's
 * fields, and unbind clears them again.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.github.chrisbanes.photoview.PhotoView;

public class EditSectionMediaAdapter_ViewBinding implements Unbinder {
    private EditSectionMediaAdapter target;

    @UiThread
    public EditSectionMediaAdapter_ViewBinding(EditSectionMediaAdapter target, View source) {
        this.target = target;

        // Each lookup throws if the page layout lacks the id or has a view of a different type.
        target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", PhotoView.class);
        target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EditSectionMediaAdapter target = this.target;
        // A second unbind throws, since the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these leaves the adapter with no reference to the last bound page.
        target.ivView = null;
        target.viewOverlay = null;
        target.ivPlay = null;
    }
}
