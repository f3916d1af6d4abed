/*
 * Connects AddTemplateVideoLinkDialogActivity's title, link and caption fields, and its close and
 * add-link handlers, to views under a given root, then releases them in unbind. The
 * single-argument constructor uses the window's decor view, so lookups cover the whole activity
 * layout. A missing id or wrong view type throws during binding, naming the field or method.
 * Clicks pass through DebouncingOnClickListener, which ignores rapid repeats.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddTemplateVideoLinkDialogActivity_ViewBinding implements Unbinder {
    private AddTemplateVideoLinkDialogActivity target;

    public AddTemplateVideoLinkDialogActivity_ViewBinding(AddTemplateVideoLinkDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddTemplateVideoLinkDialogActivity_ViewBinding(final AddTemplateVideoLinkDialogActivity target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", AppCompatEditText.class);
        target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", AppCompatEditText.class);
        View view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        // The clickable views are kept in fields because unbind must detach their listeners after
        // the target is gone.
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, but onViewClicked does not use it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_youtube_link, "method 'onAddYoutubeLink'");
        btnAddYoutubeLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddYoutubeLink();
            }
        });
    }

    @Override
    public void unbind() {
        AddTemplateVideoLinkDialogActivity target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so the check above catches any repeated call.
        this.target = null;

        target.tvDialogTitle = null;
        target.etLink = null;
        target.etCaption = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnAddYoutubeLinkView.setOnClickListener(null);
        btnAddYoutubeLinkView = null;
    }

    private View imgCloseView;
    private View btnAddYoutubeLinkView;
}
