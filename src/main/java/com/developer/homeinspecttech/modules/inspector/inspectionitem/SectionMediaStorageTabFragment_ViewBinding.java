/*
 * Connects SectionMediaStorageTabFragment's layout views to its fields and sends clicks on four
 * views to its handler methods, then undoes this on unbind. The constructor looks up each required
 * view in the source view and casts it where a field is typed. It also keeps each clicked view so
 * unbind can detach its listener. unbind may run once: it clears the stored target first and
 * throws if called again.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionMediaStorageTabFragment_ViewBinding implements Unbinder {

    private SectionMediaStorageTabFragment target;

    private View view2131362382;

    private View view2131362383;

    private View view2131362110;

    private View view2131362387;

    /**
     * A missing id makes the lookup throw with the quoted field or method name, so the layout and
     * these bindings must stay in step.
     */
    public SectionMediaStorageTabFragment_ViewBinding(final SectionMediaStorageTabFragment target, View source) {
        this.target = target;

        View view;
        target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'",
                AppCompatTextView.class);
        // This view is both a field and a click target, so it is found once, then cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_existing_added_comment,
                "field 'tvSelectExistingAddedComment' and method 'onSelectExistingAddedCommentClick'");
        target.tvSelectExistingAddedComment = Utils.castView(view, R.id.tv_select_existing_added_comment,
                "field 'tvSelectExistingAddedComment'", AppCompatTextView.class);
        view2131362383 = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
        // the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectExistingAddedCommentClick();
            }
        });
        // Only a click listener is attached here, and the fragment holds no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_add_new_comment, "method 'onAddNewCommentClick'");
        view2131362382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNewCommentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_comment, "method 'onChooseCommentClick'");
        view2131362110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseCommentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use_selected_media, "method 'onUseSelectedMediaClick'");
        view2131362387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUseSelectedMediaClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local and then nulled, so a second unbind fails the null
        // check instead of clearing again.
        SectionMediaStorageTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to its old view hierarchy.
        target.rvMedia = null;
        target.tvMsgNoData = null;
        target.tvSelectExistingAddedComment = null;

        // Each anonymous listener captured the target. Removing the listeners and the stored views
        // lets the fragment and its views be released.
        view2131362383.setOnClickListener(null);
        view2131362383 = null;
        view2131362382.setOnClickListener(null);
        view2131362382 = null;
        view2131362110.setOnClickListener(null);
        view2131362110 = null;
        view2131362387.setOnClickListener(null);
        view2131362387 = null;
    }
}
