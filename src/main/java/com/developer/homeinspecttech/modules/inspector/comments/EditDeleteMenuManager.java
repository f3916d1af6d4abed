/*
 * Shows a popup menu built from R.menu.edit_delete_menu next to an anchor view and turns the
 * chosen item into a call on OnMenuItemClickListener. The constructor only stores the context,
 * anchor and listener. Each call to show() builds a fresh PopupMenu, attaches the dispatch and
 * displays it.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.developer.homeinspecttech.R;

/**
 * It is used to set Popup menu for edit or delete text comment.
 */
public class EditDeleteMenuManager {
    private final Context context;
    private final View view;
    private final OnMenuItemClickListener listener;

    public EditDeleteMenuManager(Context context,
                                 View view,
                                 OnMenuItemClickListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    public void show() {
        // Without a context no PopupMenu can be built, so show() silently does nothing.
        if (context == null)
            return;

        PopupMenu popup = new PopupMenu(context, view);
        // END gravity aligns the menu with the end edge of the anchor view.
        popup.setGravity(Gravity.END);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.edit_delete_menu, popup.getMenu());

        // Every branch returns true, so the click counts as handled even when listener is null or
        // the item id is unknown.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_edit:
                    if (listener != null) {
                        listener.editComment();
                    }

                    return true;

                case R.id.menu_delete:
                    if (listener != null) {
                        listener.deleteComment();
                    }

                    return true;

                case R.id.menu_copy_comment:
                    if (listener != null) {
                        listener.copyComment();
                    }

                    return true;

                case R.id.menu_add_comment:
                    if (listener != null) {
                        listener.addAnotherComment();
                    }

                    return true;

                default:
                    return true;
            }
        });
        popup.show();
    }

    /**
     * copyComment and addAnotherComment have empty defaults, so a listener may implement only edit
     * and delete; the copy and add menu items then do nothing.
     */
    public interface OnMenuItemClickListener {

        void editComment();

        void deleteComment();

        default void copyComment() {
        }

        default void addAnotherComment() {
        }

    }
}
