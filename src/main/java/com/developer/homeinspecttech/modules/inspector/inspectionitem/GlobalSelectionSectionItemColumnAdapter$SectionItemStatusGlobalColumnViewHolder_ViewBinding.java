/*
 * Binds a status column row's name label and checkbox into its view holder and forwards debounced
 * checkbox clicks to onCheckBoxClick. ButterKnife.bind in the holder's constructor builds this
 * object, so both fields are set before the adapter calls setDataToView. unbind nulls the fields
 * and removes the click listener, and it may be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class GlobalSelectionSectionItemColumnAdapter$SectionItemStatusGlobalColumnViewHolder_ViewBinding implements Unbinder {
    private GlobalSelectionSectionItemColumnAdapter.SectionItemStatusGlobalColumnViewHolder target;

    private View cbSectionItemStatusView;

    public GlobalSelectionSectionItemColumnAdapter$SectionItemStatusGlobalColumnViewHolder_ViewBinding(final GlobalSelectionSectionItemColumnAdapter.SectionItemStatusGlobalColumnViewHolder target, View source) {
        this.target = target;

        target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", AppCompatTextView.class);
        // The click handler takes no argument, so the holder reads the checkbox state itself when
        // the click arrives.
        View view = Utils.findRequiredView(source, R.id.cb_section_item_status, "field 'cbSectionItemStatus' and method 'onCheckBoxClick'");
        target.cbSectionItemStatus = Utils.castView(view, R.id.cb_section_item_status, "field 'cbSectionItemStatus'", AppCompatCheckBox.class);
        cbSectionItemStatusView = view;
        // Debounced so a quick double tap reports a single change to the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBoxClick();
            }
        });
    }

    @Override
    public void unbind() {
        GlobalSelectionSectionItemColumnAdapter.SectionItemStatusGlobalColumnViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so a repeated unbind fails at the guard instead of running
        // again.
        this.target = null;

        target.tvColumnName = null;
        target.cbSectionItemStatus = null;

        cbSectionItemStatusView.setOnClickListener(null);
        cbSectionItemStatusView = null;
    }
}
