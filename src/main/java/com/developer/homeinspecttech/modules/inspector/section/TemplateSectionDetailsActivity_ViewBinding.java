/*
 * Attaches TemplateSectionDetailsActivity's view fields to views in its layout, routes taps on
 * those views to the activity's handler methods, and reverses both in unbind. The constructor
 * looks up each view by id. Views that are only displayed are assigned to activity fields, views
 * that are only tapped get a listener plus a private reference here, and some views get both.
 * Several ids route to one handler, so changing a handler's behaviour affects every view wired to
 * it. unbind clears the activity's fields first, then detaches every listener that the constructor
 * attached.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TemplateSectionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null in unbind, which is how a repeat
     * call is detected.
     */
    private TemplateSectionDetailsActivity target;

    /**
     * Each of these holds a tapped view only so unbind can detach its listener; none is read
     * anywhere else in this class.
     */
    private View tvPayrollSplitView;
    private View llInspectedView;
    private View llGridView;
    private View etCommentSearchView;
    private View llSectionTitleView;
    private View llMaterialView;
    private View btnMaterialView;
    private View ivAddMaterialView;
    private View llNewView;
    private View ivSectionStorageView;
    private View ivCommentSearchView;
    private View llSearchView;
    private View ivFavoriteCommentView;
    private View ivAddInspectionItemView;
    private View btnLimitationView;
    private View btnImportantInformationView;
    private View btnRecallView;
    private View btnSectionStandardView;
    private View ivAddLimitationPhotoView;
    private View ivAddLimitationVideoView;
    private View ivAddImportantInformationPhotoView;
    private View ivAddImportantInformationVideoView;
    private View ivAddRecallPhotoView;
    private View ivAddRecallVideoView;
    private View ivAddSectionStandardPhotoView;
    private View ivAddSectionStandardVideoView;

    @UiThread
    public TemplateSectionDetailsActivity_ViewBinding(TemplateSectionDetailsActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemplateSectionDetailsActivity_ViewBinding(final TemplateSectionDetailsActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the field from its description string, if the id is
        // absent or has another type, so a layout edit that drops one of these ids stops the
        // activity from binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvInspectionItem = Utils.findRequiredViewAsType(source, R.id.rv_inspection_item, "field 'rvInspectionItem'", RecyclerView.class);
        target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", AppCompatTextView.class);
        // One local is reused for every click view below; each anonymous listener calls through
        // target, not view, so reassigning view leaves earlier listeners unchanged.
        View view;
        // For a view that is both a field and a click target, the view is found once and then cast
        // to the field's type; the description names both uses so a failure message points at
        // each.
        view = Utils.findRequiredView(source, R.id.tv_payroll_split, "field 'tvPayrollSplit' and method 'onDoneByPaymentSplitClick'");
        target.tvPayrollSplit = Utils.castView(view, R.id.tv_payroll_split, "field 'tvPayrollSplit'", AppCompatTextView.class);
        tvPayrollSplitView = view;
        // The debouncing wrapper drops a rapid repeat tap, so a quick double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneByPaymentSplitClick();
            }
        });
        // The inspected row is both stored and clickable; its inner button and text below are
        // stored only.
        view = Utils.findRequiredView(source, R.id.ll_inspected, "field 'llInspected' and method 'onInspectedClick'");
        target.llInspected = Utils.castView(view, R.id.ll_inspected, "field 'llInspected'", LinearLayout.class);
        llInspectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInspectedClick();
            }
        });
        // Views stored for display only get no listener here, so unbind only nulls their fields
        // and keeps no extra reference to them.
        target.btnInspected = Utils.findRequiredViewAsType(source, R.id.btn_inspected, "field 'btnInspected'", AppCompatButton.class);
        target.tvInspected = Utils.findRequiredViewAsType(source, R.id.tv_inspected, "field 'tvInspected'", AppCompatTextView.class);
        target.llShortcutAction = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_action, "field 'llShortcutAction'", LinearLayout.class);
        // Containers for the limitation, important information, recall and section standard
        // panels, bound without listeners; their buttons and capture icons are wired separately
        // further down.
        target.llLimitation = Utils.findRequiredViewAsType(source, R.id.ll_limitation, "field 'llLimitation'", LinearLayout.class);
        target.llImportantInformation = Utils.findRequiredViewAsType(source, R.id.ll_important_information, "field 'llImportantInformation'", LinearLayout.class);
        target.llRecall = Utils.findRequiredViewAsType(source, R.id.ll_recall, "field 'llRecall'", LinearLayout.class);
        target.llSectionStandard = Utils.findRequiredViewAsType(source, R.id.ll_section_standard, "field 'llSectionStandard'", LinearLayout.class);
        // The grid row is both stored in llGrid and routed to onGridClick.
        view = Utils.findRequiredView(source, R.id.ll_grid, "field 'llGrid' and method 'onGridClick'");
        target.llGrid = Utils.castView(view, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
        llGridView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGridClick();
            }
        });
        // Stored only; nothing here reacts to taps on it.
        target.llSectionItem = Utils.findRequiredViewAsType(source, R.id.ll_section_item, "field 'llSectionItem'", LinearLayout.class);
        // The search field calls onSearchCommentClick, as iv_comment_search and ll_search do
        // further down, so all three views trigger the same behaviour.
        view = Utils.findRequiredView(source, R.id.et_comment_search, "field 'etCommentSearch' and method 'onSearchCommentClick'");
        target.etCommentSearch = Utils.castView(view, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
        etCommentSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchCommentClick();
            }
        });
        // The section title row has no activity field; only its listener reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_section_title, "method 'openSectionPopup'");
        llSectionTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSectionPopup();
            }
        });
        // ll_material and btn_material both call onMaterialClick, so a tap on either behaves the
        // same.
        view = Utils.findRequiredView(source, R.id.ll_material, "method 'onMaterialClick'");
        llMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMaterialClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_material, "method 'onMaterialClick'");
        btnMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMaterialClick();
            }
        });
        // The add icon is separate from the two material views and calls onAddMaterialClick
        // instead.
        view = Utils.findRequiredView(source, R.id.iv_add_material, "method 'onAddMaterialClick'");
        ivAddMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMaterialClick();
            }
        });
        // Click-only views like this one are found with findRequiredView and kept as plain View,
        // since no activity field needs their concrete type.
        view = Utils.findRequiredView(source, R.id.ll_new, "method 'onNewClick'");
        llNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_section_storage, "method 'onSectionPhotoStorageClick'");
        ivSectionStorageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSectionPhotoStorageClick();
            }
        });
        // The second and third routes into onSearchCommentClick, matching the search field above.
        view = Utils.findRequiredView(source, R.id.iv_comment_search, "method 'onSearchCommentClick'");
        ivCommentSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchCommentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchCommentClick'");
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchCommentClick();
            }
        });
        // Favourite comments have their own handler, separate from the search handler.
        view = Utils.findRequiredView(source, R.id.iv_favorite_comment, "method 'onFavoriteCommentClick'");
        ivFavoriteCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavoriteCommentClick();
            }
        });
        // Adding an inspection item is routed to onAddInspectionItemClick; this icon is not stored
        // in an activity field.
        view = Utils.findRequiredView(source, R.id.iv_add_inspection_item, "method 'onAddInspectionItemClick'");
        ivAddInspectionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddInspectionItemClick();
            }
        });
        // Each of the four panel buttons calls its own handler, and none of them is stored in an
        // activity field.
        view = Utils.findRequiredView(source, R.id.btn_limitation, "method 'onLimitationClick'");
        btnLimitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLimitationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_important_information, "method 'onImportantInformationClick'");
        btnImportantInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportantInformationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recall, "method 'onRecallClick'");
        btnRecallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecallClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_section_standard, "method 'onSectionStandardClick'");
        btnSectionStandardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSectionStandardClick();
            }
        });
        // Photo and video icons for the four panels follow in the same order as the buttons above;
        // each pair calls that panel's CaptureImage and CaptureVideo handlers.
        view = Utils.findRequiredView(source, R.id.iv_add_limitation_photo, "method 'onLimitationCaptureImageClick'");
        ivAddLimitationPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLimitationCaptureImageClick();
            }
        });
        // The video icon of a panel calls a different handler from its photo icon, so the two
        // capture types never share a code path here.
        view = Utils.findRequiredView(source, R.id.iv_add_limitation_video, "method 'onLimitationCaptureVideoClick'");
        ivAddLimitationVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLimitationCaptureVideoClick();
            }
        });
        // Important information capture pair, wired the same way as the limitation pair.
        view = Utils.findRequiredView(source, R.id.iv_add_important_information_photo, "method 'onImportantInformationCaptureImageClick'");
        ivAddImportantInformationPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportantInformationCaptureImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_important_information_video, "method 'onImportantInformationCaptureVideoClick'");
        ivAddImportantInformationVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportantInformationCaptureVideoClick();
            }
        });
        // Recall capture pair.
        view = Utils.findRequiredView(source, R.id.iv_add_recall_photo, "method 'onRecallCaptureImageClick'");
        ivAddRecallPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecallCaptureImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_recall_video, "method 'onRecallCaptureVideoClick'");
        ivAddRecallVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecallCaptureVideoClick();
            }
        });
        // Last capture pair; a new click view needs a View field, a block like this and a clearing
        // pair in unbind, or unbind leaves its listener attached.
        view = Utils.findRequiredView(source, R.id.iv_add_section_standard_photo, "method 'onSectionStandardCaptureImageClick'");
        ivAddSectionStandardPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSectionStandardCaptureImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_section_standard_video, "method 'onSectionStandardCaptureVideoClick'");
        ivAddSectionStandardVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSectionStandardCaptureVideoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the fields can still be cleared through it after this.target
        // is nulled.
        TemplateSectionDetailsActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the views; exactly the fields
        // assigned in the constructor are cleared here.
        target.toolbar = null;
        target.rvInspectionItem = null;
        target.tvSectionTitle = null;
        target.tvPayrollSplit = null;
        target.llInspected = null;
        target.btnInspected = null;
        target.tvInspected = null;
        target.llShortcutAction = null;
        target.llLimitation = null;
        target.llImportantInformation = null;
        target.llRecall = null;
        target.llSectionStandard = null;
        target.llGrid = null;
        target.llSectionItem = null;
        target.etCommentSearch = null;

        // Listeners are removed because each anonymous listener captures target; a view that still
        // held one would keep the activity reachable.
        tvPayrollSplitView.setOnClickListener(null);
        tvPayrollSplitView = null;
        llInspectedView.setOnClickListener(null);
        llInspectedView = null;
        llGridView.setOnClickListener(null);
        llGridView = null;
        etCommentSearchView.setOnClickListener(null);
        etCommentSearchView = null;
        // Order within this block does not matter: every view given a listener in the constructor
        // appears here once, detached and then dropped.
        llSectionTitleView.setOnClickListener(null);
        llSectionTitleView = null;
        llMaterialView.setOnClickListener(null);
        llMaterialView = null;
        btnMaterialView.setOnClickListener(null);
        btnMaterialView = null;
        ivAddMaterialView.setOnClickListener(null);
        ivAddMaterialView = null;
        llNewView.setOnClickListener(null);
        llNewView = null;
        ivSectionStorageView.setOnClickListener(null);
        ivSectionStorageView = null;
        ivCommentSearchView.setOnClickListener(null);
        ivCommentSearchView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        ivFavoriteCommentView.setOnClickListener(null);
        ivFavoriteCommentView = null;
        ivAddInspectionItemView.setOnClickListener(null);
        ivAddInspectionItemView = null;
        // The panel button listeners are cleared in the same order in which they were attached.
        btnLimitationView.setOnClickListener(null);
        btnLimitationView = null;
        btnImportantInformationView.setOnClickListener(null);
        btnImportantInformationView = null;
        btnRecallView.setOnClickListener(null);
        btnRecallView = null;
        btnSectionStandardView.setOnClickListener(null);
        btnSectionStandardView = null;
        // The eight capture icon listeners follow, in the same panel order as in the constructor.
        ivAddLimitationPhotoView.setOnClickListener(null);
        ivAddLimitationPhotoView = null;
        ivAddLimitationVideoView.setOnClickListener(null);
        ivAddLimitationVideoView = null;
        ivAddImportantInformationPhotoView.setOnClickListener(null);
        ivAddImportantInformationPhotoView = null;
        ivAddImportantInformationVideoView.setOnClickListener(null);
        ivAddImportantInformationVideoView = null;
        ivAddRecallPhotoView.setOnClickListener(null);
        ivAddRecallPhotoView = null;
        ivAddRecallVideoView.setOnClickListener(null);
        ivAddRecallVideoView = null;
        ivAddSectionStandardPhotoView.setOnClickListener(null);
        ivAddSectionStandardPhotoView = null;
        // The last detach; after this, the binding holds no views and no activity.
        ivAddSectionStandardVideoView.setOnClickListener(null);
        ivAddSectionStandardVideoView = null;
    }
}
