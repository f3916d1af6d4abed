/*
 * Connects DuplicateMaterialCategoryDialogActivity's annotated fields to its layout views and
 * sends debounced taps on the add button to onAddLClick and on the close image to onCloseClick.
 * The listener views are kept in this class's fields so unbind can detach them. unbind also nulls
 * the activity's view fields. A missing or wrongly typed view throws when binding, and a second
 * unbind throws IllegalStateException.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class DuplicateMaterialCategoryDialogActivity_ViewBinding implements Unbinder {
    private DuplicateMaterialCategoryDialogActivity target;

    private View view7f0a0069;
    private View view7f0a031c;

    public DuplicateMaterialCategoryDialogActivity_ViewBinding(DuplicateMaterialCategoryDialogActivity target) {
        // The decor view is the search root, so this needs the content view set first, as onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public DuplicateMaterialCategoryDialogActivity_ViewBinding(final DuplicateMaterialCategoryDialogActivity target,
                                                               View source) {
        this.target = target;

        target.tilMaterialCategoryName = Utils.findRequiredViewAsType(source, R.id.til_material_category_name, "field 'tilMaterialCategoryName'", TextInputLayout.class);
        target.etMaterialCategoryName = Utils.findRequiredViewAsType(source, R.id.et_material_category_name, "field 'etMaterialCategoryName'", AppCompatEditText.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        // btn_add is both a field and a click target, so it is cast for the field and also kept
        // for removing its listener.
        View view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onAddLClick'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", AppCompatButton.class);
        view7f0a0069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddLClick();
            }
        });
        target.cbDuplicateMedia = Utils.findRequiredViewAsType(source, R.id.cb_duplicate_media, "field 'cbDuplicateMedia'", AppCompatCheckBox.class);
        // The close image has no field; it is found only to attach, and later remove, the click
        // listener.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
        view7f0a031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken and cleared first, so a later call sees null and throws.
        DuplicateMaterialCategoryDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilMaterialCategoryName = null;
        target.etMaterialCategoryName = null;
        target.tvDialogTitle = null;
        target.btnAdd = null;
        target.cbDuplicateMedia = null;

        // Removing the listeners drops their references to the activity.
        view7f0a0069.setOnClickListener(null);
        view7f0a0069 = null;
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
    }
}
