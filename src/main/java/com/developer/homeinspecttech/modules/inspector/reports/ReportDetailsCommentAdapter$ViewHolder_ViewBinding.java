/*
 * Connects a ReportDetailsCommentAdapter.ViewHolder to the views of one inflated comment row and
 * wires their clicks. The constructor looks up each view by id in the given source view and stores
 * most of them in the holder's fields. For every clickable view it attaches a
 * DebouncingOnClickListener that forwards to the holder's onViewClicked, or to onItemClicked for
 * the ll_comment row, and keeps that view in a field of its own. unbind must run at most once
 * after construction: it nulls the holder's view fields, detaches every listener attached here,
 * and throws on a second call.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.woxthebox.draglistview.DragListView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The target field doubles as the bound state: it is non-null from the constructor until unbind
 * clears it.
 */
public class ReportDetailsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReportDetailsCommentAdapter.ViewHolder target;

    /**
     * Each view field below keeps one view that received a click listener in the constructor, so
     * that unbind can set that listener back to null; views that only fill holder fields and take
     * no clicks are not kept.
     */
    private View view7f0a08cd;

    private View view7f0a0391;

    private View view7f0a03a0;

    private View view7f0a0341;

    private View view7f0a03e8;

    private View view7f0a03c9;

    private View view7f0a006a;

    private View view7f0a0876;

    private View view7f0a084c;

    private View view7f0a03f6;

    private View view7f0a0464;

    private View view7f0a03ce;

    private View view7f0a037e;

    private View view7f0a037d;

    private View view7f0a037b;

    private View view7f0a037a;

    private View view7f0a037f;

    /**
     * Must run on the UI thread. findRequiredView throws rather than returning null when an id is
     * absent from source, so a layout lacking any of these ids cannot be bound at all.
     */
    @UiThread
    public ReportDetailsCommentAdapter$ViewHolder_ViewBinding(final ReportDetailsCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Reused for each lookup that needs a listener: the found view is cast into the holder's
        // field, remembered for unbind, and then wired.
        View view;
        // The description string only feeds the error message raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
        // castView throws if the found view is not of the requested class, so the widget type in
        // the layout must match the holder's field type.
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        view7f0a08cd = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a rapid double tap reaches the holder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All these listeners send the clicked view to the same onViewClicked, which tells
                // them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_comment, "field 'ivDeleteComment' and method 'onViewClicked'");
        target.ivDeleteComment = Utils.castView(view, R.id.iv_delete_comment, "field 'ivDeleteComment'", AppCompatImageView.class);
        view7f0a0391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_comment, "field 'ivEditComment' and method 'onViewClicked'");
        target.ivEditComment = Utils.castView(view, R.id.iv_edit_comment, "field 'ivEditComment'", AppCompatImageView.class);
        view7f0a03a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which looks up and casts in one step;
        // they get no listener and so are not stored for unbind.
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", AppCompatImageView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", AppCompatTextView.class);
        target.tv_no_media = Utils.findRequiredViewAsType(source, R.id.tv_no_media, "field 'tv_no_media'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_media, "field 'ivAddMedia' and method 'onViewClicked'");
        target.ivAddMedia = Utils.castView(view, R.id.iv_add_media, "field 'ivAddMedia'", AppCompatImageView.class);
        view7f0a0341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.el_comment = Utils.findRequiredViewAsType(source, R.id.el_comment, "field 'el_comment'", ExpandableLayout.class);
        target.tvMediaLabel = Utils.findRequiredViewAsType(source, R.id.tv_media_label, "field 'tvMediaLabel'", AppCompatTextView.class);
        // The holder field rv_media is filled from the rv_media_swipe id, so the field name and
        // the id differ here.
        target.rv_media = Utils.findRequiredViewAsType(source, R.id.rv_media_swipe, "field 'rv_media'", DragListView.class);
        target.tvHeaderLocation = Utils.findRequiredViewAsType(source, R.id.tv_header_location, "field 'tvHeaderLocation'", AppCompatTextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'onViewClicked'");
        target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
        view7f0a03e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location_list, "field 'ivLocationList' and method 'onViewClicked'");
        target.ivLocationList = Utils.castView(view, R.id.iv_location_list, "field 'ivLocationList'", AppCompatImageView.class);
        view7f0a03c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These layouts and the summary field take no clicks; the holder only hides or enables
        // them.
        target.ll_priority = Utils.findRequiredViewAsType(source, R.id.ll_priority, "field 'll_priority'", LinearLayout.class);
        target.ll_summary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'll_summary'", LinearLayout.class);
        target.ll_diy_contractor = Utils.findRequiredViewAsType(source, R.id.ll_diy_contractor, "field 'll_diy_contractor'", LinearLayout.class);
        target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add_another_comment, "field 'btnAddAnotherComment' and method 'onViewClicked'");
        target.btnAddAnotherComment = Utils.castView(view, R.id.btn_add_another_comment, "field 'btnAddAnotherComment'", AppCompatButton.class);
        view7f0a006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paste, "field 'tvPaste' and method 'onViewClicked'");
        target.tvPaste = Utils.castView(view, R.id.tv_paste, "field 'tvPaste'", AppCompatTextView.class);
        view7f0a0876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_media_count, "field 'tvMediaCount' and method 'onViewClicked'");
        target.tvMediaCount = Utils.castView(view, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
        view7f0a084c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_replace_comment_global_text, "field 'ivReplaceCommentGlobalText' and method 'onViewClicked'");
        target.ivReplaceCommentGlobalText = Utils.castView(view, R.id.iv_replace_comment_global_text, "field 'ivReplaceCommentGlobalText'", AppCompatImageView.class);
        view7f0a03f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_comment has no holder field; its click goes to onItemClicked, which takes no
        // argument, instead of to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onItemClicked'");
        view7f0a0464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked();
            }
        });
        // From here on the views are wired for clicks only and get no holder field; the holder
        // sees them only through the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
        view7f0a03ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment_operation_choose_video, "method 'onViewClicked'");
        view7f0a037e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment_operation_choose_photo, "method 'onViewClicked'");
        view7f0a037d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment_operation_add_video, "method 'onViewClicked'");
        view7f0a037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment_operation_add_photo, "method 'onViewClicked'");
        view7f0a037a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment_operation_location, "method 'onViewClicked'");
        view7f0a037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field: a second call then finds null and
        // throws, while this call can still null the holder's fields.
        ReportDetailsCommentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the holder's view references lets the row's views be collected even if the
        // holder outlives them.
        target.tv_title = null;
        target.ivDeleteComment = null;
        target.ivEditComment = null;
        target.iv_arrow = null;
        target.tv_comment = null;
        target.tv_no_media = null;
        target.ivAddMedia = null;
        target.el_comment = null;
        target.tvMediaLabel = null;
        target.rv_media = null;
        target.tvHeaderLocation = null;
        target.tvLocation = null;
        target.ivPreviousLocation = null;
        target.ivLocationList = null;
        target.ll_priority = null;
        target.ll_summary = null;
        target.ll_diy_contractor = null;
        target.etSummary = null;
        target.btnAddAnotherComment = null;
        target.tvPaste = null;
        target.tvMediaCount = null;
        target.ivReplaceCommentGlobalText = null;

        // Each listener is removed before its reference is dropped; the listeners capture target,
        // so leaving them attached would keep the holder reachable from the views.
        view7f0a08cd.setOnClickListener(null);
        view7f0a08cd = null;
        view7f0a0391.setOnClickListener(null);
        view7f0a0391 = null;
        view7f0a03a0.setOnClickListener(null);
        view7f0a03a0 = null;
        view7f0a0341.setOnClickListener(null);
        view7f0a0341 = null;
        view7f0a03e8.setOnClickListener(null);
        view7f0a03e8 = null;
        view7f0a03c9.setOnClickListener(null);
        view7f0a03c9 = null;
        view7f0a006a.setOnClickListener(null);
        view7f0a006a = null;
        view7f0a0876.setOnClickListener(null);
        view7f0a0876 = null;
        view7f0a084c.setOnClickListener(null);
        view7f0a084c = null;
        view7f0a03f6.setOnClickListener(null);
        view7f0a03f6 = null;
        view7f0a0464.setOnClickListener(null);
        view7f0a0464 = null;
        view7f0a03ce.setOnClickListener(null);
        view7f0a03ce = null;
        view7f0a037e.setOnClickListener(null);
        view7f0a037e = null;
        view7f0a037d.setOnClickListener(null);
        view7f0a037d = null;
        view7f0a037b.setOnClickListener(null);
        view7f0a037b = null;
        view7f0a037a.setOnClickListener(null);
        view7f0a037a = null;
        view7f0a037f.setOnClickListener(null);
        view7f0a037f = null;
    }
}
