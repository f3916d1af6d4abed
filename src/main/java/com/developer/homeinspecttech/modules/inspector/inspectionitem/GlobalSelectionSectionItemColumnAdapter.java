/*
 * Shows one checkbox column per status of the first item in the current model and reports each
 * toggle as a global selection change. doRefresh swaps in a new model and redraws. The holder
 * checks a column only when every automatically added item has a set status with the same
 * abbreviation. Clicks go to the listener with the parent adapter's isUnselected flag, the model's
 * current index and the column position. A model must be set through doRefresh before layout,
 * because getItemCount reads it without a null check.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemStatusGlobalSelectionViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java8.util.stream.StreamSupport;

public class GlobalSelectionSectionItemColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every checkbox toggle; when it is null, clicks change only the checkbox and nothing
     * is reported.
     */
    private final SectionItemInspectionItemAdapter.InspectionItemListener listener;
    /**
     * Used only to read its isUnselected flag, which is passed on with each click.
     */
    private final SectionItemInspectionItemAdapter sectionItemInspectionItemAdapter;
    private SectionItemStatusGlobalSelectionViewModel dataSet;
    private final DataTypeUtil dataTypeUtil;
    /**
     * When true, every checkbox is disabled once, at holder creation, no matter what the
     * per-position clickable state is.
     */
    private final boolean isStatusGone;

    GlobalSelectionSectionItemColumnAdapter(SectionItemInspectionItemAdapter sectionItemInspectionItemAdapter, SectionItemInspectionItemAdapter.InspectionItemListener listener, boolean isStatusGone) {
        this.sectionItemInspectionItemAdapter = sectionItemInspectionItemAdapter;
        this.listener = listener;
        this.isStatusGone = isStatusGone;
        dataTypeUtil = DataTypeUtil.getInstance();

    }

    /**
     * Replaces the whole model and rebinds all columns; no finer-grained change notification is
     * made.
     */
    public void doRefresh(SectionItemStatusGlobalSelectionViewModel currentInspectionItemList) {
        this.dataSet = currentInspectionItemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_selection_section_column_layout, parent, false);
        return new SectionItemStatusGlobalColumnViewHolder(mView, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A failure while binding is printed and swallowed, so that row keeps whatever a recycled
        // holder showed before.
        try {
            if (dataSet.getSectionItemInspectionItemViewModelList() != null && !dataSet.getSectionItemInspectionItemViewModelList().isEmpty()) {
                ((SectionItemStatusGlobalColumnViewHolder) holder).setDataToView(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The column count is the status count of item 0 only: if item 0 has four statuses, four
        // columns appear. An empty list, or item 0 without statuses, gives zero.
        if (dataSet.getSectionItemInspectionItemViewModelList() != null && !dataSet.getSectionItemInspectionItemViewModelList().isEmpty()) {
            if (dataSet.getSectionItemInspectionItemViewModelList().get(0).getSection_item_statuses() != null && !dataSet.getSectionItemInspectionItemViewModelList().get(0).getSection_item_statuses().isEmpty()) {
                return dataSet.getSectionItemInspectionItemViewModelList().get(0).getSection_item_statuses().size();
            }
        }
        return 0;
    }

    public class SectionItemStatusGlobalColumnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_column_name)
        AppCompatTextView tvColumnName;
        @BindView(R.id.cb_section_item_status)
        AppCompatCheckBox cbSectionItemStatus;

        SectionItemStatusGlobalColumnViewHolder(View itemView, GlobalSelectionSectionItemColumnAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; the clickable and alpha changes in setDataToView do not
            // re-enable a disabled checkbox.
            cbSectionItemStatus.setEnabled(!isStatusGone);
        }

        void setDataToView(int position) {
            if (dataSet != null && dataSet.getSectionItemInspectionItemViewModelList() != null && !dataSet.getSectionItemInspectionItemViewModelList().isEmpty()) {
                // The label and abbreviation come from item 0 at this position, and the other
                // items are matched by abbreviation, ignoring case, not by position.
                Section_Item_Status sectionItemStatus = dataSet.getSectionItemInspectionItemViewModelList().get(0).getSection_item_statuses().get(position);
                // Checked only when every automatically added item has this column set
                boolean isSelected = false;
                // Manually added items are skipped. If there are no automatic items, the result
                // stays false. For automatic items A and B where A has the column set and B lacks
                // it, the result is true after A and false after B, which breaks the loop.
                for (SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel : dataSet.getSectionItemInspectionItemViewModelList()) {
                    if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                        isSelected = StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                .filter(itemStatus -> itemStatus.getIs_set() == 1 && itemStatus.getColumn_abbreviation().equalsIgnoreCase(sectionItemStatus.getColumn_abbreviation()))
                                .findFirst().isPresent();
                        if (!isSelected) {
                            break;
                        }
                    }
                }
                tvColumnName.setText(sectionItemStatus.getColumn_abbreviation());
                cbSectionItemStatus.setChecked(isSelected);

                // Non-main columns are dimmed to half opacity and made unclickable. Both branches
                // set the values because holders are recycled across positions.
                if (!dataTypeUtil.intToBoolean(sectionItemStatus.getIs_main_column())) {
                    cbSectionItemStatus.setAlpha(0.5f);
                    cbSectionItemStatus.setClickable(false);
                } else {
                    cbSectionItemStatus.setAlpha(1f);
                    cbSectionItemStatus.setClickable(true);
                }
            }
        }

        @OnClick(R.id.cb_section_item_status)
        void onCheckBoxClick() {
            if (listener != null) {
                // Sends the checkbox state after the click, the model's current index and this
                // column's adapter position, which RecyclerView reports as NO_POSITION if the
                // holder is no longer bound.
                listener.onGlobalSelectionSectionItemStatusChange(sectionItemInspectionItemAdapter.isUnselected, cbSectionItemStatus.isChecked(), dataSet.getCurrentIndex(), getAdapterPosition());
            }
        }
    }
}
