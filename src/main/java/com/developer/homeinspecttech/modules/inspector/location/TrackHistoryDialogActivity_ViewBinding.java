/*
 * Connects TrackHistoryDialogActivity to its layout. The constructor stores the title, header,
 * list and total views on the activity and routes clicks on the close image to closeDialog. The
 * close image is kept only here, for its listener, and not on the activity. unbind nulls those
 * fields, removes the listener, and throws if called again.
 */
package com.developer.homeinspecttech.modules.inspector.location;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TrackHistoryDialogActivity_ViewBinding implements Unbinder {
    private TrackHistoryDialogActivity target;
    private View viewImgClose;

    public TrackHistoryDialogActivity_ViewBinding(TrackHistoryDialogActivity target) {
        // Takes the window's decor view as the root, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    public TrackHistoryDialogActivity_ViewBinding(final TrackHistoryDialogActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.llTrackHistoryHeader = Utils.findRequiredViewAsType(source, R.id.ll_track_history_header, "field 'llTrackHistoryHeader'", LinearLayout.class);
        target.rvTrackHistory = Utils.findRequiredViewAsType(source, R.id.rv_track_history, "field 'rvTrackHistory'", RecyclerView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.img_close, "method 'closeDialog'");
        this.viewImgClose = view;
        // Rapid repeat clicks on the close image are ignored, so a quick double tap runs
        // closeDialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.closeDialog();
            }
        });
    }

    public void unbind() {
        TrackHistoryDialogActivity trackHistoryDialogActivity = this.target;
        if (trackHistoryDialogActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        trackHistoryDialogActivity.tvDialogTitle = null;
        trackHistoryDialogActivity.llTrackHistoryHeader = null;
        trackHistoryDialogActivity.rvTrackHistory = null;
        trackHistoryDialogActivity.tvTotalAmount = null;
        this.viewImgClose.setOnClickListener(null);
        this.viewImgClose = null;
    }
}
