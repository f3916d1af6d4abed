/*
 * Binds AssessmentsActivity's views and its two button handlers by view id, failing at once when a
 * required view is missing, and clears them all on unbind. The one-argument constructor searches
 * the window's decor view. Clicks go through a debouncing listener, which ignores a second click
 * that arrives before the first has been handled.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AssessmentsActivity_ViewBinding implements Unbinder {
    private AssessmentsActivity target;

    private View btnGenerateScore;
    private View btnViewScore;

    public AssessmentsActivity_ViewBinding(AssessmentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssessmentsActivity_ViewBinding(final AssessmentsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and
        // the message names the field that failed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvAssessmentItems = Utils.findRequiredViewAsType(source, R.id.rv_assessment_items, "field 'rvAssessmentItems'", RecyclerView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.tvSyncingMsg = Utils.findRequiredViewAsType(source, R.id.tv_syncing_msg, "field 'tvSyncingMsg'", AppCompatTextView.class);
        target.tvSeeMoreDetails = Utils.findRequiredViewAsType(source, R.id.tv_see_more_details, "field 'tvSeeMoreDetails'", AppCompatTextView.class);
        View view;
        // The button views are kept so that unbind can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.btn_generate_score, "method 'OnClickGenerateScore'");
        btnGenerateScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClickGenerateScore();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_view_score, "method 'OnClickViewScore'");
        btnViewScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClickViewScore();
            }
        });
    }

    @Override
    public void unbind() {
        AssessmentsActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvAssessmentItems = null;
        target.llProgress = null;
        target.tvSyncingMsg = null;
        target.tvSeeMoreDetails = null;

        // Removing the listeners stops the buttons from holding a reference to the activity.
        btnGenerateScore.setOnClickListener(null);
        btnGenerateScore = null;
        btnViewScore.setOnClickListener(null);
        btnViewScore = null;
    }
}
