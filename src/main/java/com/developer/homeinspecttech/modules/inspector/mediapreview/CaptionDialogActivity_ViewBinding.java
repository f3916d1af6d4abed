/*
 * Connects CaptionDialogActivity's annotated fields to views in its layout and routes clicks on
 * four views to its onClose method. The constructor looks up each view by id, casts it to the
 * field's type, and keeps the clickable views so unbind can detach their listeners later. unbind
 * clears the activity's view fields and those listeners, and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CaptionDialogActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses it to detect a second call.
     */
    private CaptionDialogActivity target;

    /**
     * These fields hold the views that carry click listeners, so unbind can remove those
     * listeners.
     */
    private View view7f0a031c;
    private View view7f0a00ac;

    private View view7f0a0373;


    private View view7f0a03e8;

    public CaptionDialogActivity_ViewBinding(CaptionDialogActivity target) {
        // Uses the window's decor view as the root for looking up the ids.
        this(target, target.getWindow().getDecorView());
    }

    public CaptionDialogActivity_ViewBinding(final CaptionDialogActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing or the view has an
        // unexpected type.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.rvMediaLabel1 = Utils.findRequiredViewAsType(source, R.id.rv_media_label1, "field 'rvMediaLabel1'", RecyclerView.class);
        target.rvMediaLabel2 = Utils.findRequiredViewAsType(source, R.id.rv_media_label2, "field 'rvMediaLabel2'", RecyclerView.class);
        target.rvMediaLabel3 = Utils.findRequiredViewAsType(source, R.id.rv_media_label3, "field 'rvMediaLabel3'", RecyclerView.class);
        target.etLocationOrCaption = Utils.findRequiredViewAsType(source, R.id.et_location_or_caption, "field 'etLocationOrCaption'", AppCompatEditText.class);
        // This view is both a field and a click source, so it is fetched once and cast afterwards.
        View view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'onClose'");
        target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
        this.view7f0a03e8 = view;
        // The debouncing listener drops rapid repeat taps. It passes the tapped view on, so
        // onClose can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
        // The close, OK and clear views have no field and are bound only for onClose.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
        this.view7f0a031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClose'");
        this.view7f0a00ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClose'");
        this.view7f0a0373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CaptionDialogActivity target = this.target;
        // A second unbind fails rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.rvMediaLabel1 = null;
        target.rvMediaLabel2 = null;
        target.rvMediaLabel3 = null;
        target.etLocationOrCaption = null;
        target.ivPreviousLocation = null;

        // Removing the anonymous listeners stops these views from holding a reference to the
        // activity.
        this.view7f0a03e8.setOnClickListener(null);
        this.view7f0a03e8 = null;
        this.view7f0a031c.setOnClickListener(null);
        this.view7f0a031c = null;
        this.view7f0a00ac.setOnClickListener(null);
        this.view7f0a00ac = null;
        this.view7f0a0373.setOnClickListener(null);
        this.view7f0a0373 = null;

    }
}
