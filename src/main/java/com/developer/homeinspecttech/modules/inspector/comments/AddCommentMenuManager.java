/*
 * Shows a popup menu anchored to a given view, relabels its first two entries with the template's
 * heading text for comments, and passes the chosen entry to a listener. The caller creates one
 * instance per anchor and calls show each time the menu should appear. Every click, on a known or
 * unknown item, is reported back to the popup as handled.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.utility.DataTypeUtil;

public class AddCommentMenuManager {

    private final Context context;
    private final View view;
    private final DataTypeUtil dataTypeUtil;
    private final OnMenuItemClickListener listener;

    public AddCommentMenuManager(Context context, View view, OnMenuItemClickListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    public void show() {
        // With no context nothing is shown, so callers get no menu and no callbacks instead of a
        // failure while building the popup.
        if (context == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(context, view);
        popup.setGravity(Gravity.END);
        popup.getMenuInflater().inflate(R.menu.add_comment_menu, popup.getMenu());
        // The titles are set in code so the labels carry the dynamic heading text. Item order in
        // the menu resource decides which entry gets which label.
        if (popup.getMenu().getItem(0) != null) {
            popup.getMenu().getItem(0).setTitle(context.getString(R.string.text_add_new_comment_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
        }
        if (popup.getMenu().getItem(1) != null) {
            popup.getMenu().getItem(1).setTitle(context.getString(R.string.text_choose_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
        }
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_add_comment:
                    if (listener != null) {
                        listener.addComment();
                    }
                    return true;
                case R.id.menu_choose_comment:
                    if (listener != null) {
                        listener.chooseComment();
                    }
                    return true;
                case R.id.menu_paste_comment:
                    if (listener != null) {
                        listener.pasteComment();
                    }
                    return true;
                // Unmatched ids still return true, so the click counts as consumed.
                default:
                    return true;
            }
        });
        popup.show();
    }

    public interface OnMenuItemClickListener {
        void addComment();

        void chooseComment();

        /**
         * Paste is optional for implementers. With this empty default, picking the paste entry
         * does nothing unless it is overridden.
         */
        default void pasteComment() {
            // no default code
        }
    }
}
