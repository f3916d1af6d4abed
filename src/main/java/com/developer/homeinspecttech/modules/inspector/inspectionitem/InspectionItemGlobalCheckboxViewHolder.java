/*
 * Renders the global status selection row: a title, a horizontal list of columns and an Unselected
 * checkbox. Each tap copies the checkbox state into the adapter's isUnselected flag, and each bind
 * resets both the box and the flag to checked. Each bind also gives the column list a new
 * GlobalSelectionSectionItemColumnAdapter filled from the row model.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemStatusGlobalSelectionViewModel;
import com.developer.homeinspecttech.utility.Globals;

public class InspectionItemGlobalCheckboxViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.info_text)
    TextView infoText;
    @BindView(R.id.rv_section_columns)
    RecyclerView rv_section_columns;
    @BindView(R.id.cb_unselected)
    AppCompatCheckBox cbUnselected;

    private final SectionItemInspectionItemAdapter mAdapter;

    /**
     * Initialize view holder
     *
     * @param itemView Row view layout
     */
    public InspectionItemGlobalCheckboxViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.cb_unselected)
    public void onClick() {
        // By the time the click handler runs, the checkbox has already toggled, so isChecked
        // returns the new state.
        mAdapter.isUnselected = cbUnselected.isChecked();
    }

    /**
     * Bind data with view
     *
     * @param pDetail RowModel
     */
    void setDataToView(SectionItemStatusGlobalSelectionViewModel pDetail) {
        if (pDetail != null) {
            infoText.setText(pDetail.getTitle());
            initChildLayoutManager(pDetail);
            cbUnselected.setText(R.string.text_un_selected);
            // Reset to checked on each bind, so an earlier uncheck is lost when the row is bound
            // again.
            cbUnselected.setChecked(true);
            mAdapter.isUnselected = true;
        }
    }


    /**
     * Init child layout manager
     *
     * @param pDetail RowModel
     */
    private void initChildLayoutManager(SectionItemStatusGlobalSelectionViewModel pDetail) {
        // Layout setup runs only while no adapter is attached, which is the first bind of this
        // holder; the adapter set below makes later binds skip it.
        if (rv_section_columns.getAdapter() == null) {
            rv_section_columns.setHasFixedSize(false);
            rv_section_columns.setLayoutManager(new LinearLayoutManager(Globals.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            rv_section_columns.setFocusable(false);
            rv_section_columns.setNestedScrollingEnabled(false);
        }

        // A new column adapter on each bind; its last argument is the reportStatus preference as
        // read at this moment.
        var adapter = new GlobalSelectionSectionItemColumnAdapter(mAdapter, mAdapter.itemListener, mAdapter.sharedPreference.getBooleanInPref("reportStatus"));
        rv_section_columns.setAdapter(adapter);
        adapter.doRefresh(pDetail);
    }

}
