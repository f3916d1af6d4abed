/*
 * Connects DirectionActivity to its layout. It stores the toolbar and the track button on the
 * activity and routes clicks on three buttons to setStartTracking, getHistory and
 * onOpenSystemMapClick. The history and system-map buttons get only a click handler, so the
 * activity holds no field for them and unbind clears just their listeners. A second unbind throws.
 */
package com.developer.homeinspecttech.modules.inspector.location;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class DirectionActivity_ViewBinding implements Unbinder {
    private DirectionActivity target;
    private View viewBtnTrack;
    private View viewBtnTrackHistory;
    private View viewBtnOpenSystemMap;

    public DirectionActivity_ViewBinding(DirectionActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DirectionActivity_ViewBinding(final DirectionActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar, and the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.btn_track, "field 'btnTrack' and method 'setStartTracking'");
        target.btnTrack = Utils.castView(view, R.id.btn_track, "field 'btnTrack'", AppCompatButton.class);
        this.viewBtnTrack = view;
        // Debouncing ignores rapid repeat clicks, so a quick double tap calls setStartTracking
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.setStartTracking();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_track_history, "method 'getHistory'");
        this.viewBtnTrackHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.getHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_open_system_map, "method 'onOpenSystemMapClick'");
        this.viewBtnOpenSystemMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onOpenSystemMapClick();
            }
        });
    }

    public void unbind() {
        DirectionActivity directionActivity = this.target;
        if (directionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind reach the exception above.
        this.target = null;
        directionActivity.toolbar = null;
        directionActivity.btnTrack = null;
        this.viewBtnTrack.setOnClickListener(null);
        this.viewBtnTrack = null;
        this.viewBtnTrackHistory.setOnClickListener(null);
        this.viewBtnTrackHistory = null;
        this.viewBtnOpenSystemMap.setOnClickListener(null);
        this.viewBtnOpenSystemMap = null;
    }
}
