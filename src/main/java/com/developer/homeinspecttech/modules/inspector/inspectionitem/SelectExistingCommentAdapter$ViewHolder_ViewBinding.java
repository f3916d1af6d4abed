/*
 * Binds one row of SelectExistingCommentAdapter's list to its ViewHolder with Butter Knife. The
 * constructor finds each required view inside the row and fills the holder's fields. It also wires
 * five debounced click listeners to the holder's handlers: checkbox, show-description text,
 * bookmark icon, delete icon and location icon. The clicked views are kept in private fields so
 * unbind can clear their listeners after nulling the holder's fields. unbind may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SelectExistingCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectExistingCommentAdapter.ViewHolder target;

    /**
     * source is the row's item view, so every lookup is scoped to that row, and a missing id
     * throws as soon as the holder is created.
     */
    public SelectExistingCommentAdapter$ViewHolder_ViewBinding(final SelectExistingCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // The view local is reused for the lookups that have no dedicated variable. Each value is
        // copied into its own private field before the local is overwritten.
        View view;
        // The checkbox is both a field and a click target. The holder's whole-row click also ends
        // up here, because it calls performClick on this checkbox.
        view = Utils.findRequiredView(source, R.id.cb_comment, "field 'cbComment' and method 'onCheckBoxClick'");
        target.cbComment = Utils.castView(view, R.id.cb_comment, "field 'cbComment'", AppCompatCheckBox.class);
        cbCommentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBoxClick();
            }
        });
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
        target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", AppCompatTextView.class);

        View tv_show_description = Utils.findRequiredView(source, R.id.tv_show_description, "field 'tvShowDescription' and method 'onShowDescriptionClick'");
        target.tvShowDescription = Utils.castView(tv_show_description, R.id.tv_show_description, "field 'tvShowDescription'", AppCompatTextView.class);
        showDescriptionClickView = tv_show_description;
        tv_show_description.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowDescriptionClick();
            }
        });

        View iv_bookmark = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark' and method 'onBookmarkCommentClick'");
        target.ivBookmark = Utils.castView(iv_bookmark, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
        bookmarkClickView = iv_bookmark;
        iv_bookmark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkCommentClick();
            }
        });
        target.tvSectionItem = Utils.findRequiredViewAsType(source, R.id.tv_section_item, "field 'tvSectionItem'", AppCompatTextView.class);
        // The delete and location icons are bound only for clicks and get no holder field.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClick'");
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onLocationClick'");
        locationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectExistingCommentAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran. Nulling it before clearing the fields makes a
        // repeated call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cbComment = null;
        target.tvCommentTitle = null;
        target.tvCommentText = null;
        target.tvShowDescription = null;
        target.ivBookmark = null;
        target.tvSectionItem = null;

        // Listeners are removed after the fields are nulled, using the private references kept in
        // the constructor. The delete and location icons are reachable only through these
        // references.
        cbCommentClickView.setOnClickListener(null);
        cbCommentClickView = null;
        showDescriptionClickView.setOnClickListener(null);
        showDescriptionClickView = null;
        bookmarkClickView.setOnClickListener(null);
        bookmarkClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        locationClickView.setOnClickListener(null);
        locationClickView = null;
    }

    private View cbCommentClickView;
    private View showDescriptionClickView;
    private View bookmarkClickView;
    private View deleteClickView;
    private View locationClickView;

}
