/*
 * Connects OpenSupportTicketActivity's bound fields and handlers to the views under a given root.
 * Required views are looked up and cast into the activity's fields. A touch on the description
 * goes to onTouchEvent, while clicks on browse and on the three priority buttons go to chooseImage
 * and onRadioBtnClicked. unbind reverses all of this and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class OpenSupportTicketActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private OpenSupportTicketActivity target;

    /**
     * Only the views that get listeners are kept, so unbind can detach those listeners later.
     */
    private View etDescriptionView;
    private View btnBrowseView;
    private View rbHighView;
    private View rbLowView;
    private View rbMediumView;

    public OpenSupportTicketActivity_ViewBinding(OpenSupportTicketActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public OpenSupportTicketActivity_ViewBinding(final OpenSupportTicketActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
        // The description view is looked up once and serves both as the field and as the touch
        // target.
        View view = Utils.findRequiredView(source, R.id.et_description, "field 'etDescription' and method 'onTouchEvent'");
        target.etDescription = Utils.castView(view, R.id.et_description, "field 'etDescription'", AppCompatEditText.class);
        etDescriptionView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // Returns the activity's result, which is false, so the EditText still handles the
                // touch itself.
                return target.onTouchEvent(p0, p1);
            }
        });
        target.etInspectionNo = Utils.findRequiredViewAsType(source, R.id.et_inspection_no, "field 'etInspectionNo'", AppCompatEditText.class);
        target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_browse, "method 'chooseImage'");
        btnBrowseView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap opens only one media prompt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseImage();
            }
        });
        // The three priority buttons share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.rb_high, "method 'onRadioBtnClicked'");
        rbHighView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioBtnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_low, "method 'onRadioBtnClicked'");
        rbLowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioBtnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_medium, "method 'onRadioBtnClicked'");
        rbMediumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioBtnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenSupportTicketActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields and the kept views drops their references to the view
        // tree.
        target.toolbar = null;
        target.etTitle = null;
        target.etDescription = null;
        target.etInspectionNo = null;
        target.rvMedia = null;

        etDescriptionView.setOnTouchListener(null);
        etDescriptionView = null;
        btnBrowseView.setOnClickListener(null);
        btnBrowseView = null;
        rbHighView.setOnClickListener(null);
        rbHighView = null;
        rbLowView.setOnClickListener(null);
        rbLowView = null;
        rbMediumView.setOnClickListener(null);
        rbMediumView = null;
    }
}
