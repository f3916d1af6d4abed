/*
 * Connects the dialog activity's view fields to views found under a root view and forwards UI
 * events back to it. The constructor looks up each required view by id and stores it in the
 * matching activity field. It also adds a text watcher on the search field that calls
 * searchInspection, and sets click listeners on close, OK and add that all call onViewClicked.
 * unbind reverses this: it clears the activity fields, detaches the watcher and listeners and
 * drops its own references, so it can run only once.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * This class contains all butterknife-generated bindings into your view class.
 */
public class ApplianceBrandsDialogActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private ApplianceBrandsDialogActivity target;
    /**
     * View references kept only so unbind can remove the listeners set on them.
     */
    private View btnOkView;
    private View btnAddView;
    private View etInspectionSearchView;
    private View imgCloseView;

    public ApplianceBrandsDialogActivity_ViewBinding(ApplianceBrandsDialogActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ApplianceBrandsDialogActivity_ViewBinding(final ApplianceBrandsDialogActivity target, View source) {
        this.target = target;

        View view;
        TextWatcher watcher;
        // Each lookup fails with an error naming the field if the id is missing from the layout or
        // the view has another type.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        target.tilTitle = Utils.findRequiredViewAsType(source, R.id.til_title, "field 'tilTitle'", TextInputLayout.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", AppCompatEditText.class);
        // The search view is looked up once and then cast, since it serves both the field and the
        // searchInspection handler.
        view = Utils.findRequiredView(source, R.id.et_inspection_search, "field 'etInspectionSearch' and method 'searchInspection'");
        target.etInspectionSearch = Utils.castView(view, R.id.et_inspection_search, "field 'etInspectionSearch'", AppCompatEditText.class);
        etInspectionSearchView = view;
        // Only onTextChanged forwards, passing text, start, before and count in the order
        // searchInspection takes them; the other two callbacks do nothing.
        watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.searchInspection(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(watcher);
        // Kept so unbind removes this exact watcher from the search field.
        etInspectionSearchTextWatcher = watcher;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        // The listener passes the tapped view to onViewClicked, which switches on its id; the same
        // wiring repeats for OK and add below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplianceBrandsDialogActivity target = this.target;
        // A second call throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.rvSummary = null;
        target.tvMsgNoData = null;
        target.ll_add = null;
        target.tilTitle = null;
        target.et_title = null;
        target.etInspectionSearch = null;

        ((TextView) etInspectionSearchView).removeTextChangedListener(etInspectionSearchTextWatcher);
        etInspectionSearchTextWatcher = null;
        etInspectionSearchView = null;

        // Clearing the click listeners stops taps from reaching the released activity.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }

    /**
     * Declared after the methods but set in the constructor and cleared in unbind like the other
     * view references.
     */
    private TextWatcher etInspectionSearchTextWatcher;
}
