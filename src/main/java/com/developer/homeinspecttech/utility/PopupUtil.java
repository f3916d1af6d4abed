/*
 * Builds MaterialDialog popups that share one button colour. The kinds are single choice, multi
 * choice, text or number input, a media-source list, a comment-option list, two- and three-button
 * confirmations and an HTML help message. Each constructor stores the listener or listeners a
 * caller will need. A dialog reports its result only through the listener matching its kind; the
 * list and input dialogs skip the call when that listener is null. Selection dialogs hand back the
 * caller's TYPE_ID unchanged, so one listener can tell several dialogs apart.
 */
package com.developer.homeinspecttech.utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.text.InputType;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;

import java.util.ArrayList;
import java.util.List;

public class PopupUtil {

    private final Context context;
    /**
     * Resolved once per instance by setColor and applied to titles, content, buttons and choice
     * widgets in the builders below.
     */
    private int color;

    private OnSingleSelectListener onSingleSelectListener;
    private OnMultiSelectListener onMultiSelectListener;
    private OnInputListener onInputListener;
    private OnMediaOptionClickListener onMediaOptionClickListener;
    private OnConfirmationDialogClickListener onConfirmationDialogClickListener;
    private OnCreateCommentOptionClickListener onCreateCommentOptionClickListener;

    /**
     * The listener given here fixes which callbacks this instance can fire. A dialog of another
     * kind still shows but reports nothing.
     */
    public PopupUtil(Context context, OnSingleSelectListener listener) {
        this.context = context;
        this.onSingleSelectListener = listener;
        setColor();
    }

    public PopupUtil(Context mContext, OnMultiSelectListener listener) {
        this.context = mContext;
        onMultiSelectListener = listener;
        setColor();
    }

    public PopupUtil(Context context, OnInputListener listener) {
        this.context = context;
        onInputListener = listener;
        setColor();
    }

    public PopupUtil(final Context mContext, OnMediaOptionClickListener listener) {
        this.context = mContext;
        onMediaOptionClickListener = listener;
        setColor();
    }

    public PopupUtil(final Context mContext, OnCaptionClickListener listener) {
        this.context = mContext;
        setColor();
    }

    public PopupUtil(final Context mContext, OnSingleSelectListener singlelistener, OnMultiSelectListener multilistener) {
        this.context = mContext;
        onSingleSelectListener = singlelistener;
        onMultiSelectListener = multilistener;
        setColor();
    }

    public PopupUtil(OnDeleteListener onDeleteListener, Context context) {
        this.context = context;
    }

    public PopupUtil(OnEditDeleteListener onEditDeleteListener, OnDeleteListener onDeleteListener, Context context) {
        this.context = context;
    }

    public PopupUtil(Context context, OnConfirmationDialogClickListener listener) {
        this.context = context;
        onConfirmationDialogClickListener = listener;
        setColor();
    }

    public PopupUtil(Context context, OnCreateCommentOptionClickListener listener) {
        this.context = context;
        onCreateCommentOptionClickListener = listener;
        setColor();
    }

    public PopupUtil(Context context) {
        this.context = context;
        setColor();
    }

    private void setColor() {
        // ContextCompat resolves the colour resource against this context's theme.
        color = ContextCompat.getColor(context, R.color.color_button);
    }

    public void PopupSingleModel(int selection, String title, final ArrayList<?> list, final int TYPE_ID) {
        // cancelable(false) stops the back key and outside touches from closing the dialog, so the
        // user has to press yes or cancel.
        new MaterialDialog.Builder(context).title(title).items(list)
                .titleColor(color)
                .cancelable(false)
                .contentColor(color)
                .positiveColor(color)
                .negativeColor(color)
                .widgetColor(color)
                .choiceWidgetColor(ColorStateList.valueOf(color)) // the radio button color
                .itemsCallbackSingleChoice(selection, (dialog, itemView, which, text) -> {
                    if (onSingleSelectListener != null) {
                        onSingleSelectListener.OnClickSingleSelect(which, TYPE_ID);
                    }
                    // Returning true tells the library to accept the chosen row.
                    return true;
                }).positiveText(android.R.string.yes).negativeText(android.R.string.cancel).show();
    }

    /**
     * selectedIndexesArray holds the rows checked at open. The callback receives the indexes
     * checked at confirmation, passed on with TYPE_ID.
     */
    public void PopupMultiChoiceModel(Integer[] selectedIndexesArray, String title, final ArrayList<?> mList, final int TYPE_ID) {
        new MaterialDialog.Builder(context).
                title(title)
                .cancelable(false)
                .items(mList)
                .titleColor(color)
                .contentColor(color)
                .positiveColor(color)
                .negativeColor(color)
                .widgetColor(color)
                .choiceWidgetColor(ColorStateList.valueOf(color)) // the checkbox color
                .itemsCallbackMultiChoice(selectedIndexesArray, (dialog, which, text) -> {
                    // The listener gets the raw index array, not the item objects, so callers map
                    // indexes back to mList themselves.
                    if (onMultiSelectListener != null) {
                        onMultiSelectListener.OnClickMultiSelect(which, TYPE_ID);
                    }
                    return true;
                })
                .positiveText(android.R.string.yes).negativeText(android.R.string.cancel).show();
    }

    public void PopupInputDialog(String title, String input_hint, String preFillText, boolean isAllowEmptyInput) {

        MaterialDialog builder = new MaterialDialog.Builder(context).
                title(title)
                .titleColor(color)
                .contentColor(color)
                .positiveColor(color)
                .negativeColor(color)
                .widgetColor(color)
                .choiceWidgetColor(ColorStateList.valueOf(color))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .negativeText(android.R.string.cancel)
                .input(input_hint, preFillText, isAllowEmptyInput, (dialog, input) -> {
                    if (onInputListener != null) {
                        // String.valueOf turns the CharSequence from the input box into a String
                        // for the listener.
                        onInputListener.OnInputText(String.valueOf(input));
                    }
                }).show();
        // The positive button starts disabled only when empty input is not allowed and there is no
        // prefilled text. A prefilled value leaves it enabled from the start.
        if (!isAllowEmptyInput) {
            if (preFillText == null || preFillText.isEmpty()) {
                builder.getActionButton(DialogAction.POSITIVE).setEnabled(false);
            }
        }
    }

    /**
     * Numeric variant of the input dialog: empty input is not allowed, and inputRange(1, 5) limits
     * the entry to one to five characters, so "12345" fits and "123456" does not.
     */
    public void PopupInputNumberDialog(String title, String input_hint, String preFillText) {
        MaterialDialog builder = new MaterialDialog.Builder(context).
                title(title)
                .titleColor(color)
                .contentColor(color)
                .positiveColor(color)
                .negativeColor(color)
                .widgetColor(color)
                .inputRange(1, 5)
                .choiceWidgetColor(ColorStateList.valueOf(color))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .negativeText(android.R.string.cancel)
                .input(input_hint, preFillText, false, (dialog, input) -> {
                    if (onInputListener != null) {
                        onInputListener.OnInputText(String.valueOf(input));
                    }
                }).show();

        // With nothing prefilled, the positive button starts disabled, because an empty field
        // would fail the one-character minimum.
        if (preFillText == null || preFillText.isEmpty()) {
            builder.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        }
    }

    public void mediaOption(String[] array) {
        // When internal storage is below the MemoryCheckUtil threshold, no source list opens; the
        // user only gets a toast.
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            new MaterialDialog.Builder(context)
                    .title(context.getString(R.string.title_pick_source))
                    .items(array)
                    .itemsCallback((dialog, view, which, text) -> {
                        if (onMediaOptionClickListener != null) {
                            // which is the tapped position in array, so callers must keep array in
                            // the order they expect.
                            onMediaOptionClickListener.OnClick(which);
                        }
                    }).show();
        } else {
            DataTypeUtil.getInstance().showToast(context, context.getString(R.string.text_insufficient_storage));
        }
    }

    public void createCommentOption(List<EnumConstant.createCommentOptionEnum
            > array) {
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            new MaterialDialog.Builder(context)
                    .title(context.getString(R.string.text_select_comment_option_dynamic_name, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()))
                    .items(array)
                    .itemsCallback((dialog, view, which, text) -> {
                        if (onCreateCommentOptionClickListener != null) {
                            // Unlike mediaOption, the listener gets the enum value at the tapped
                            // position, not the bare index.
                            onCreateCommentOptionClickListener.OnOptionSelection(array.get(which));
                        }
                    }).show();
        } else {
            DataTypeUtil.getInstance().showToast(context, "Insufficient storage");
        }
    }

    /**
     * Two-button confirmation. The dialog cannot be cancelled, so it closes only through a button,
     * and each button calls the confirmation listener given to the constructor.
     */
    public void ConfirmationPopup(String title, String message, String positiveButton, String negativeButton) {
        new MaterialDialog.Builder(this.context).
                title(title)
                .cancelable(false)
                .content(message)
                .positiveText(positiveButton)
                .positiveColor(color)
                .negativeText(negativeButton)
                .negativeColor(color)
                .onPositive((dialog, which) -> onConfirmationDialogClickListener.OnPositiveClick())
                .onNegative((dialog, which) -> onConfirmationDialogClickListener.OnNegativeClick())
                .show();
    }

    /**
     * Three-button form. The neutral button calls OnNeutralClick, which does nothing unless the
     * listener overrides it.
     */
    public void ConfirmationPopup(String title, String message, String positiveButton, String negativeButton, String neutralButton) {
        new MaterialDialog.Builder(this.context).
                title(title)
                .cancelable(false)
                .content(message)
                .positiveText(positiveButton)
                .positiveColor(color)
                .negativeText(negativeButton)
                .negativeColor(color)
                .neutralText(neutralButton)
                .neutralColor(color)
                .onPositive((dialog, which) -> onConfirmationDialogClickListener.OnPositiveClick())
                .onNegative((dialog, which) -> onConfirmationDialogClickListener.OnNegativeClick())
                .onNeutral((dialog, which) -> onConfirmationDialogClickListener.OnNeutralClick())
                .show();
    }

    public void HomeEnergyHelpPopup(String title, String message) {
        // The flag-taking Html.fromHtml overload exists from API 24 on. Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new MaterialDialog.Builder(this.context).
                    title(title)
                    .cancelable(false)
                    .content(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY))
                    .negativeText(context.getString(R.string.drawer_close))
                    .negativeColor(color)
                    .show();
        } else {
            new MaterialDialog.Builder(this.context).
                    title(title)
                    .cancelable(false)
                    .content(Html.fromHtml(message))
                    .negativeText(context.getString(R.string.drawer_close))
                    .negativeColor(color)
                    .show();
        }
    }

    public interface OnCaptionClickListener {
        void OnCaptionClick(int idx, String caption);
    }

    public interface OnMediaOptionClickListener {
        void OnClick(int idx);
    }

    public interface OnDeleteListener {
        void OnDelete(int idx);
    }

    public interface OnEditDeleteListener {
        void OnClickEditSelect(int idx);
    }

    public interface OnInputListener {
        void OnInputText(String text);
    }

    public interface OnSingleSelectListener {
        void OnClickSingleSelect(int idx, int TYPE_ID);
    }

    public interface OnConfirmationDialogClickListener {
        void OnPositiveClick();

        void OnNegativeClick();

        /**
         * The empty default lets two-button callers implement only positive and negative.
         */
        default void OnNeutralClick() {

        }
    }

    public interface OnCreateCommentOptionClickListener {
        void OnOptionSelection(EnumConstant.createCommentOptionEnum pos);
    }

    public interface OnMultiSelectListener {
        /**
         * which holds the checked row indexes, in the order the library supplies them.
         */
        void OnClickMultiSelect(Integer[] which, int TYPE_ID);
    }
}
