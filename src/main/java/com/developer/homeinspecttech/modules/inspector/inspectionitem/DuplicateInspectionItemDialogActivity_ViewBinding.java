/*
 * Looks up the duplicate-item dialog's views by resource id under a root view and stores them in
 * the activity's fields. It also attaches debounced click listeners to the add button and the
 * close image, both routed to onAddClick, and unbind undoes all of it. Lookups throw if an id is
 * missing or its view has the wrong type, so the layout must contain every bound view. unbind can
 * run once; a second call throws IllegalStateException.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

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

public class DuplicateInspectionItemDialogActivity_ViewBinding implements Unbinder {
    private DuplicateInspectionItemDialogActivity target;

    /**
     * Views that carry listeners are kept here so unbind can detach the listeners after the
     * target's fields are nulled.
     */
    private View btnAddView;
    private View imgCloseView;

    public DuplicateInspectionItemDialogActivity_ViewBinding(DuplicateInspectionItemDialogActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DuplicateInspectionItemDialogActivity_ViewBinding(final DuplicateInspectionItemDialogActivity target, View source) {
        this.target = target;

        target.tilMaterialCategoryName = Utils.findRequiredViewAsType(source, R.id.til_material_category_name, "field 'tilMaterialCategoryName'", TextInputLayout.class);
        target.etMaterialCategoryName = Utils.findRequiredViewAsType(source, R.id.et_material_category_name, "field 'etMaterialCategoryName'", AppCompatEditText.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        // Fetched once as a plain View so that the same instance feeds both the typed field cast
        // and the listener registration.
        View view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onAddClick'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", AppCompatButton.class);
        btnAddView = view;
        // The debouncing listener ignores rapid repeat clicks so onAddClick is not triggered twice
        // by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
        target.cbDuplicateComments = Utils.findRequiredViewAsType(source, R.id.cb_duplicate_media, "field 'cbDuplicateComments'", AppCompatCheckBox.class);
        target.cbDuplicateMaterialCategory = Utils.findRequiredViewAsType(source, R.id.cb_duplicate_material_category, "field 'cbDuplicateMaterialCategory'", AppCompatCheckBox.class);
        // The close image has no field on the target; only its listener is bound, so this is the
        // sole reference to it.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onAddClick'");
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DuplicateInspectionItemDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call hits the guard above instead of nulling fields
        // again.
        this.target = null;

        target.tilMaterialCategoryName = null;
        target.etMaterialCategoryName = null;
        target.tvDialogTitle = null;
        target.btnAdd = null;
        target.cbDuplicateComments = null;
        target.cbDuplicateMaterialCategory = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // bound views no longer keep it reachable.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
