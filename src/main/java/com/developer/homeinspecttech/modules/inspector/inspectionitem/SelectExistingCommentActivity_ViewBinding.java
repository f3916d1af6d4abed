/*
 * Connects SelectExistingCommentActivity to its layout with Butter Knife. The constructor looks up
 * each required view by id and stores it in the activity's fields. It then attaches debounced
 * click listeners that call the activity's handlers for the add-comment button, the add-media
 * button and the voice-search icon. The three clicked views are also kept in private fields so
 * that unbind can detach their listeners. unbind clears everything and may run only once per
 * binding.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SelectExistingCommentActivity_ViewBinding implements Unbinder {
    private SelectExistingCommentActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or the required lookups fail.
     */
    public SelectExistingCommentActivity_ViewBinding(SelectExistingCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectExistingCommentActivity_ViewBinding(final SelectExistingCommentActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the field when the id is not
        // in the layout, so a layout change that drops one of these ids fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", AppCompatTextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        View btn_add_new_comment = Utils.findRequiredView(source, R.id.btn_add_new_comment, "field 'btnAddNewComment' and method 'addNewComment'");
        target.btnAddNewComment = Utils.castView(btn_add_new_comment, R.id.btn_add_new_comment, "field 'btnAddNewComment'", AppCompatButton.class);
        // Kept here because unbind nulls the activity's button field before it detaches listeners.
        addNewCommentClickView = btn_add_new_comment;
        // DebouncingOnClickListener drops repeated clicks that arrive before the first one has
        // been handled, so a fast double tap calls addNewComment once.
        btn_add_new_comment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewComment();
            }
        });

         View btn_add_media_in_selected_comment = Utils.findRequiredView(source, R.id.btn_add_media_in_selected_comment, "field 'btnAddMediaInSelectedComment' and method 'onAddMediaInSelectedComment'");
        target.btnAddMediaInSelectedComment = Utils.castView(btn_add_media_in_selected_comment, R.id.btn_add_media_in_selected_comment, "field 'btnAddMediaInSelectedComment'", AppCompatButton.class);
        addMediaClickView = btn_add_media_in_selected_comment;
        btn_add_media_in_selected_comment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMediaInSelectedComment();
            }
        });
        target.etCommentSearch = Utils.findRequiredViewAsType(source, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
        // The voice-search icon has no field on the activity, only a click handler, so this
        // private reference is the only handle unbind has on it.
        View iv_voice_search = Utils.findRequiredView(source, R.id.iv_voice_search, "method 'onVoiceSearchClick'");
        voiceSearchClickView = iv_voice_search;
        iv_voice_search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVoiceSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectExistingCommentActivity target = this.target;
        // The target reference doubles as the bound flag. It is nulled first, so a second unbind
        // call hits this check and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.rvComments = null;
        target.tvNoComment = null;
        target.llSearch = null;
        target.btnAddNewComment = null;
        target.btnAddMediaInSelectedComment = null;
        target.etCommentSearch = null;

        // Detaching the listeners drops their hold on the activity, which they reach through the
        // captured target.
        addNewCommentClickView.setOnClickListener(null);
        addNewCommentClickView = null;
        addMediaClickView.setOnClickListener(null);
        addMediaClickView = null;
        voiceSearchClickView.setOnClickListener(null);
        voiceSearchClickView = null;
    }

    private View addNewCommentClickView;
    private View addMediaClickView;
    private View voiceSearchClickView;

}
