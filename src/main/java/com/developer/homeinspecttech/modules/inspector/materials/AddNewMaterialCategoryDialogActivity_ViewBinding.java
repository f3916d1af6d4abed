/*
 * Connects AddNewMaterialCategoryDialogActivity's fields to the views in its layout and sends the
 * views' touch and click events to the activity's handlers; unbind later undoes this. The
 * constructor looks up each view under the source root with ButterKnife's Utils. A missing view,
 * or one of the wrong class, throws IllegalStateException. It assigns each view to the target's
 * field. Views that get a listener are also kept in this class's own fields so unbind can detach
 * them. The one-argument constructor reads the window's decor view, so it only finds views once
 * the activity's content view is set. unbind works once; a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;
import com.woxthebox.draglistview.DragListView;

public class AddNewMaterialCategoryDialogActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; that null is how a repeated unbind is detected.
     */
    private AddNewMaterialCategoryDialogActivity target;

    /**
     * Each view that receives a listener is stored here, next to its listener setup in the
     * constructor, because unbind must reach these views to remove listeners, including views that
     * have no field on the target.
     */
    private View view7f0a01c2;
    private View view7f0a0370;
    private View view7f0a01bf;
    private View view7f0a0342;
    private View view7f0a034a;
    private View view7f0a0371;
    private View view7f0a0372;
    private View view7f0a0069;
    private View view7f0a031c;
    private View view7f0a0074;

    public AddNewMaterialCategoryDialogActivity_ViewBinding(AddNewMaterialCategoryDialogActivity target) {
        // Uses the whole window as the search root, so any view in the activity's layout can be
        // bound.
        this(target, target.getWindow().getDecorView());
    }

    public AddNewMaterialCategoryDialogActivity_ViewBinding(final AddNewMaterialCategoryDialogActivity target,
                                                            View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.etMaterialCategoryName = Utils.findRequiredViewAsType(source, R.id.et_material_category_name, "field 'etMaterialCategoryName'", AppCompatEditText.class);
        target.tilDesc = Utils.findRequiredViewAsType(source, R.id.til_desc, "field 'tilDesc'", TextInputLayout.class);
        // The description string only appears in the exception message if the view is missing,
        // naming both the field and the handler that depend on it.
        View view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onTouchEvent'");
        target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", AppCompatEditText.class);
        view7f0a01c2 = view;
        // The activity's onTouchEvent return value is passed straight back, so a true result
        // consumes the touch and the edit text's own touch handling does not run for that event.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchEvent(p0, p1);
            }
        });
        target.etMaterialCategoryType = Utils.findRequiredViewAsType(source, R.id.et_material_category_type, "field 'etMaterialCategoryType'", AppCompatEditText.class);
        target.tvMaterialOption = Utils.findRequiredViewAsType(source, R.id.tv_material_option, "field 'tvMaterialOption'", AppCompatTextView.class);
        target.rvMaterialOption = Utils.findRequiredViewAsType(source, R.id.rv_material_option, "field 'rvMaterialOption'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        // No class is given here because viewOverlay is used as a plain View, so no cast check is
        // made.
        target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
        target.etOptionTitle = Utils.findRequiredViewAsType(source, R.id.et_option_title, "field 'etOptionTitle'", AppCompatEditText.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        target.tvNoMedia = Utils.findRequiredViewAsType(source, R.id.tv_no_media, "field 'tvNoMedia'", AppCompatTextView.class);
        target.rvMediaSwipe = Utils.findRequiredViewAsType(source, R.id.rv_media_swipe, "field 'rvMediaSwipe'", DragListView.class);
        target.tilTextFieldOption = Utils.findRequiredViewAsType(source, R.id.til_text_field_option, "field 'tilTextFieldOption'", TextInputLayout.class);
        target.etTextFieldOption = Utils.findRequiredViewAsType(source, R.id.et_text_field_option, "field 'etTextFieldOption'", AppCompatEditText.class);
        target.cbAddToLibrary = Utils.findRequiredViewAsType(source, R.id.cb_add_to_library, "field 'cbAddToLibrary'", AppCompatCheckBox.class);
        target.cbIsDisplayInReport = Utils.findRequiredViewAsType(source, R.id.cb_is_display_in_report, "field 'cbIsDisplayInReport'", AppCompatCheckBox.class);
        // The local view variable is reused for every view that needs both a field and a listener,
        // and for listener-only views.
        view = Utils.findRequiredView(source, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage' and method 'onViewClick'");
        target.ivChooseMediaFromPhotoStorage = Utils.castView(view, R.id.iv_choose_media_from_photo_storage, "field 'ivChooseMediaFromPhotoStorage'", AppCompatImageView.class);
        view7f0a0370 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous click
        // has finished being handled on the main thread, so a quick double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, so the single onViewClick shared by several views
                // learns which one was pressed.
                target.onViewClick(p0);
            }
        });
        target.flDate = Utils.findRequiredViewAsType(source, R.id.fl_date, "field 'flDate'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'setDate'");
        target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", AppCompatEditText.class);
        view7f0a01bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // setDate takes no argument, so the clicked view is dropped here.
                target.setDate();
            }
        });
        // This view has no field on the target; it is found only so a click listener can be
        // attached and later removed.
        view = Utils.findRequiredView(source, R.id.iv_add_photo, "method 'onViewClick'");
        view7f0a0342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_video, "method 'onViewClick'");
        view7f0a034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_photo, "method 'onViewClick'");
        view7f0a0371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose_video, "method 'onViewClick'");
        view7f0a0372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClick'");
        view7f0a0069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClick'");
        view7f0a031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_option, "method 'onViewClick'");
        view7f0a0074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared before anything else, so even a partial
        // failure below cannot let a second unbind proceed.
        AddNewMaterialCategoryDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read as null, so code running after unbind must
        // not use them.
        target.tvDialogTitle = null;
        target.etMaterialCategoryName = null;
        target.tilDesc = null;
        target.etDesc = null;
        target.etMaterialCategoryType = null;
        target.tvMaterialOption = null;
        target.rvMaterialOption = null;
        target.tvMsgNoData = null;
        target.viewOverlay = null;
        target.etOptionTitle = null;
        target.llAdd = null;
        target.tvNoMedia = null;
        target.rvMediaSwipe = null;
        target.tilTextFieldOption = null;
        target.etTextFieldOption = null;
        target.cbAddToLibrary = null;
        target.cbIsDisplayInReport = null;
        target.ivChooseMediaFromPhotoStorage = null;
        target.flDate = null;
        target.etDate = null;

        // Each anonymous listener holds the target activity, so detaching them stops the views
        // from keeping the activity reachable.
        view7f0a01c2.setOnTouchListener(null);
        view7f0a01c2 = null;
        view7f0a0370.setOnClickListener(null);
        view7f0a0370 = null;
        view7f0a01bf.setOnClickListener(null);
        view7f0a01bf = null;
        view7f0a0342.setOnClickListener(null);
        view7f0a0342 = null;
        view7f0a034a.setOnClickListener(null);
        view7f0a034a = null;
        view7f0a0371.setOnClickListener(null);
        view7f0a0371 = null;
        view7f0a0372.setOnClickListener(null);
        view7f0a0372 = null;
        view7f0a0069.setOnClickListener(null);
        view7f0a0069 = null;
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
        view7f0a0074.setOnClickListener(null);
        view7f0a0074 = null;
    }
}
