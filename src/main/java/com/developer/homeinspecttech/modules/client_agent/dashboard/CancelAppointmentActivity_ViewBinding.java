/*
 * Connects CancelAppointmentActivity's annotated fields and handlers to the views of its layout.
 * It looks up each required view, casts it to the field's type, and attaches focus, text and click
 * listeners that call manageCommentView, setCancelInspectionLayout and clickOnCancelInspection.
 * The comment field, its watcher and the button are kept so that unbind can detach exactly those
 * listeners and null the activity's fields; unbind works once, and a second call throws.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class CancelAppointmentActivity_ViewBinding implements Unbinder {
    private CancelAppointmentActivity target;

    /**
     * Held so that unbind can remove both the focus listener and the text watcher from this same
     * view.
     */
    private View view7f0a01b0;
    private TextWatcher view7f0a01b0TextWatcher;
    /**
     * Held so that unbind can clear the button's click listener.
     */
    private View view7f0a0084;

    public CancelAppointmentActivity_ViewBinding(CancelAppointmentActivity target) {
        // Uses the window's decor view as the lookup root, so it only finds views after the
        // activity has called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CancelAppointmentActivity_ViewBinding(final CancelAppointmentActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or the view has a different type, and
        // the message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ilComments = Utils.findRequiredViewAsType(source, R.id.il_comments, "field 'ilComments'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments', method 'manageCommentView', and method 'setCancelInspectionLayout'");
        target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", AppCompatEditText.class);
        view7f0a01b0 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // The has-focus flag is ignored, so both gaining and losing focus call
                // manageCommentView.
                target.manageCommentView();
            }
        });
        view7f0a01b0TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only this callback forwards to the activity; the before and after callbacks do
                // nothing.
                target.setCancelInspectionLayout();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f0a01b0TextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_cancel_inspection, "field 'btnCancelInspection' and method 'clickOnCancelInspection'");
        target.btnCancelInspection = Utils.castView(view, R.id.btn_cancel_inspection, "field 'btnCancelInspection'", AppCompatButton.class);
        view7f0a0084 = view;
        // The debouncing listener ignores repeat taps until its posted reset runs, so a rapid
        // double tap calls clickOnCancelInspection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnCancelInspection();
            }
        });
    }

    @Override
    public void unbind() {
        CancelAppointmentActivity target = this.target;
        // Clearing target first makes any second call fail here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ilComments = null;
        target.etComments = null;
        target.btnCancelInspection = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        view7f0a01b0.setOnFocusChangeListener(null);
        ((TextView) view7f0a01b0).removeTextChangedListener(view7f0a01b0TextWatcher);
        view7f0a01b0TextWatcher = null;
        view7f0a01b0 = null;
        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
    }
}
