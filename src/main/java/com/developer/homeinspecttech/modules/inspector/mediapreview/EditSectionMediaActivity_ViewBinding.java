/*
 * Connects the views of the activity's layout to fields on EditSectionMediaActivity and sends
 * page-selection and click events back to it. The constructor finds each required view by id,
 * casts it, and stores it on the target. For each view that gets a listener, it also keeps a
 * private reference so unbind can detach that exact listener later. All ten click listeners are
 * debounced and call the same target.onViewClick, so the activity must tell buttons apart by the
 * view it receives. unbind works once: it clears the target's fields and listeners, and a second
 * call throws.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.rd.PageIndicatorView;

/**
 * Holds the target and the listened-to views between construction and unbind.
 */
public class EditSectionMediaActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value means the bindings are
     * already gone.
     */
    private EditSectionMediaActivity target;
    private View vpMediaPreviewView;
    /**
     * The same listener instance is kept because removeOnPageChangeListener only removes the
     * object that was added.
     */
    private ViewPager.OnPageChangeListener vpMediaPreviewListener;
    /**
     * These view references exist so unbind can clear click listeners, including those on iv_close
     * and iv_pick_media, which have no field on the target.
     */
    private View ivEditView;
    private View ivLocationListView;
    private View ivDeleteView;
    private View ivPreviousLocationView;
    private View ivCaptionListView;
    private View ivSendView;
    private View ivPreviousCaptionView;
    private View ivPasteSummaryTitleView;
    private View ivCloseView;
    private View ivPickMediaView;

    @UiThread
    public EditSectionMediaActivity_ViewBinding(EditSectionMediaActivity target) {
        // Uses the window's decor view as the search root, so every required id must already be in
        // the activity's content when this runs, or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditSectionMediaActivity_ViewBinding(final EditSectionMediaActivity target, View source) {
        this.target = target;

        // Reused as scratch for every lookup that also attaches a listener.
        View view;
        // Views that only fill a field are found and cast in one step; the quoted description is
        // used in the error message if the id is missing or of the wrong type.
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        // The message names both the field and the method so a missing view reports everything
        // that depended on it.
        view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vpMediaPreview' and method 'onPageSelected'");
        target.vpMediaPreview = Utils.castView(view, R.id.vp_media_preview, "field 'vpMediaPreview'", ViewPager.class);
        vpMediaPreviewView = view;
        // Only page selection reaches the activity; the scroll callbacks are intentionally empty.
        vpMediaPreviewListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The activity receives the new page index, from 0 to the adapter count minus one.
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(vpMediaPreviewListener);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClick'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
        ivEditView = view;
        // The debouncing listener lets a quick second tap be dropped instead of calling
        // onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every button funnels into this one handler, which must branch on p0.
                target.onViewClick(p0);
            }
        });
        // Edit texts get no listener, so only the target field holds them and unbind needs no
        // private reference.
        target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_location_list, "field 'ivLocationList' and method 'onViewClick'");
        target.ivLocationList = Utils.castView(view, R.id.iv_location_list, "field 'ivLocationList'", AppCompatImageView.class);
        ivLocationListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_previous_location, "field 'ivPreviousLocation' and method 'onViewClick'");
        target.ivPreviousLocation = Utils.castView(view, R.id.iv_previous_location, "field 'ivPreviousLocation'", AppCompatImageView.class);
        ivPreviousLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_caption_list, "field 'ivCaptionList' and method 'onViewClick'");
        target.ivCaptionList = Utils.castView(view, R.id.iv_caption_list, "field 'ivCaptionList'", AppCompatImageView.class);
        ivCaptionListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClick'");
        target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", AppCompatImageView.class);
        ivSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_previous_caption, "field 'ivPreviousCaption' and method 'onViewClick'");
        target.ivPreviousCaption = Utils.castView(view, R.id.iv_previous_caption, "field 'ivPreviousCaption'", AppCompatImageView.class);
        ivPreviousCaptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle' and method 'onViewClick'");
        target.ivPasteSummaryTitle = Utils.castView(view, R.id.iv_paste_summary_title, "field 'ivPasteSummaryTitle'", AppCompatImageView.class);
        ivPasteSummaryTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // This view is bound only for its click; the target has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // As with iv_close, the only reference kept is the private one used to clear the listener.
        view = Utils.findRequiredView(source, R.id.iv_pick_media, "method 'onViewClick'");
        ivPickMediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after the member is set to null.
        EditSectionMediaActivity target = this.target;
        // Calling unbind twice fails here instead of reaching the listener views, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding onto views after it unbinds.
        target.pageIndicatorView = null;
        target.vpMediaPreview = null;
        target.ivEdit = null;
        target.etLocation = null;
        target.ivLocationList = null;
        target.etCaption = null;
        target.ivDelete = null;
        target.ivPreviousLocation = null;
        target.ivCaptionList = null;
        target.ivSend = null;
        target.ivPreviousCaption = null;
        target.ivPasteSummaryTitle = null;

        ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewListener);
        // The listener captured the target, so removing and releasing it ends that reference too.
        vpMediaPreviewListener = null;
        vpMediaPreviewView = null;
        // Each listener is removed before its view reference is dropped, because afterwards the
        // view can no longer be reached.
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        ivLocationListView.setOnClickListener(null);
        ivLocationListView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        ivPreviousLocationView.setOnClickListener(null);
        ivPreviousLocationView = null;
        ivCaptionListView.setOnClickListener(null);
        ivCaptionListView = null;
        ivSendView.setOnClickListener(null);
        ivSendView = null;
        ivPreviousCaptionView.setOnClickListener(null);
        ivPreviousCaptionView = null;
        ivPasteSummaryTitleView.setOnClickListener(null);
        ivPasteSummaryTitleView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivPickMediaView.setOnClickListener(null);
        ivPickMediaView = null;
    }
}
