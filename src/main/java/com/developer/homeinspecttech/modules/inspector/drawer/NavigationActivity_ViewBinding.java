/*
 * Binds NavigationActivity's view fields and click handlers with ButterKnife, and releases them
 * again. The constructor looks up each required view by id, assigns it to the activity's fields
 * and attaches listeners that call back into the activity. Views that carry a listener are also
 * kept here so that unbind can remove those listeners. unbind may be called at most once, after
 * which the activity's bound fields are null.
 */
package com.developer.homeinspecttech.modules.inspector.drawer;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The view7f0a fields hold each view that has a listener, including two that have no activity
 * field, so their listeners can be detached in unbind.
 */
public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    private View view7f0a03f5;
    private View view7f0a06ff;
    private View view7f0a036d;
    private View view7f0a03ff;
    private View view7f0a08a4;

    /**
     * Binds against the whole window's decor view, so every id below must exist somewhere in the
     * activity's content.
     */
    public NavigationActivity_ViewBinding(NavigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        this.target = target;

        // Each findRequired call throws an exception naming the field when the id is missing or
        // the view has the wrong type. A layout change that drops one of these ids therefore
        // breaks binding as soon as it runs.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tlInspection = Utils.findRequiredViewAsType(source, R.id.tl_inspection, "field 'tlInspection'", TabLayout.class);
        target.ivHeaderLogo = Utils.findRequiredViewAsType(source, R.id.iv_header_logo, "field 'ivHeaderLogo'", ImageView.class);
        target.llDashboardMenu = Utils.findRequiredViewAsType(source, R.id.ll_dashboard_menu, "field 'llDashboardMenu'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'refresh'");
        target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
        view7f0a03f5 = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not call refresh
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh(p0);
            }
        });

        target.ll_master_template_progress = Utils.findRequiredViewAsType(source, R.id.ll_master_template_progress, "field 'll_master_template_progress'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.pbSyncing = Utils.findRequiredViewAsType(source, R.id.pb_syncing, "field 'pbSyncing'", ProgressBar.class);
        target.tvSyncingMsg = Utils.findRequiredViewAsType(source, R.id.tv_syncing_msg, "field 'tvSyncingMsg'", AppCompatTextView.class);

        // The switch forwards every checked-state change to onSwitchOnOff, whether it comes from
        // the user or from code, without passing the new value p1.
        view = Utils.findRequiredView(source, R.id.sw_start_offline_syncing, "field 'swStartOfflineSyncing' and method 'onSwitchOnOff'");
        target.swStartOfflineSyncing = Utils.castView(view, R.id.sw_start_offline_syncing, "field 'swStartOfflineSyncing'", SwitchCompat.class);
        view7f0a06ff = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSwitchOnOff();
            }
        });

        // Four views share refresh(View), and the clicked view passed in is the only argument that
        // tells them apart.
        view = Utils.findRequiredView(source, R.id.iv_check_in_out_new, "field 'ivCheckInOutNew' and method 'refresh'");
        target.ivCheckInOutNew = Utils.castView(view, R.id.iv_check_in_out_new, "field 'ivCheckInOutNew'", AppCompatImageView.class);
        view7f0a036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh(p0);
            }
        });

        // Bound for its click only, with no activity field, so the reference kept here is the only
        // one unbind can use.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'refresh'");
        view7f0a03ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_see_more_details, "method 'refresh'");
        view7f0a08a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh(p0);
            }
        });

    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.viewPager = null;
        target.tlInspection = null;
        target.ivHeaderLogo = null;
        target.llDashboardMenu = null;
        target.iv_refresh = null;
        target.ll_master_template_progress = null;
        target.llProgress = null;
        target.pbSyncing = null;
        target.tvSyncingMsg = null;
        target.swStartOfflineSyncing = null;
        target.ivCheckInOutNew = null;

        view7f0a03f5.setOnClickListener(null);
        view7f0a03f5 = null;
        ((CompoundButton) view7f0a06ff).setOnCheckedChangeListener(null);
        view7f0a06ff = null;
        view7f0a036d.setOnClickListener(null);
        view7f0a036d = null;
        view7f0a03ff.setOnClickListener(null);
        view7f0a03ff = null;
        view7f0a08a4.setOnClickListener(null);
        view7f0a08a4 = null;

    }
}
