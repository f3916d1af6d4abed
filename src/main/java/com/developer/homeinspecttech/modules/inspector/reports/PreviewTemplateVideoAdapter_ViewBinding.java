/*
 * Copies the thumbnail, overlay and play-icon views of one inflated page into the adapter's
 * fields; ButterKnife.bind(this, itemView) creates it for each page. unbind nulls those fields and
 * may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewTemplateVideoAdapter_ViewBinding implements Unbinder
{
    private PreviewTemplateVideoAdapter target;

    public PreviewTemplateVideoAdapter_ViewBinding(PreviewTemplateVideoAdapter target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the page layout
        // lacks the id or the view has another type.
        target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", PhotoView.class);
        target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    }

    @Override
    public void unbind()
    {
        PreviewTemplateVideoAdapter target = this.target;
        // A second unbind call fails here, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivView = null;
        target.viewOverlay = null;
        target.ivPlay = null;
    }
}
