/*
 * Assigns AddNewOptionDialogActivity's title, name field and checkbox, and sends clicks on both
 * the close image and the add button to onClose, which tells them apart by view id. Both listeners
 * debounce rapid clicks. unbind detaches them and clears all fields.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddNewOptionDialogActivity_ViewBinding implements Unbinder {

    private AddNewOptionDialogActivity target;

    private View imgCloseView;
    private View btnAddOptionView;

    public AddNewOptionDialogActivity_ViewBinding(AddNewOptionDialogActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddNewOptionDialogActivity_ViewBinding(final AddNewOptionDialogActivity target, View source) {
        this.target = target;
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title,
                "field 'tvDialogTitle'", AppCompatTextView.class);
        target.etOptionName = Utils.findRequiredViewAsType(source, R.id.et_option_name,
                "field 'etOptionName'", AppCompatEditText.class);
        target.cbAddNewOption = Utils.findRequiredViewAsType(source, R.id.cb_add_new_option,
                "field 'cbAddNewOption'", AppCompatCheckBox.class);

        View imgClose = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
        imgCloseView = imgClose;
        imgClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });

        View btnAddOption = Utils.findRequiredView(source, R.id.btn_add_option, "method 'onClose'");
        btnAddOptionView = btnAddOption;
        btnAddOption.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddNewOptionDialogActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvDialogTitle = null;
        target.etOptionName = null;
        target.cbAddNewOption = null;

        // Removing the listeners stops a later click from calling onClose on an activity whose
        // view fields are null.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnAddOptionView.setOnClickListener(null);
        btnAddOptionView = null;
    }
}
