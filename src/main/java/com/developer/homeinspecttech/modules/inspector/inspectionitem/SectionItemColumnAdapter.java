/*
 * Lists the status columns of one inspection item as tappable chips and keeps their selected state
 * in the Section_Item_Status objects of the view model passed to doRefresh. Binding colors each
 * chip from its set flag, and dims and locks a non-main chip unless a set main column leaves it
 * free. Tapping a chip toggles it, applies the main-column rules to the other chips, reports the
 * change through the parent adapter's itemListener and rebinds the whole list. The context, the
 * int/boolean converter, the submitted flag and the listener all come from the parent
 * SectionItemInspectionItemAdapter.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public class SectionItemColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SectionItemInspectionItemAdapter mAdapter;
    private SectionItemInspectionItemViewModel dataSet;
    /**
     * Time of the last accepted tap. It is shared by all chips of this adapter, so the one-second
     * guard spans every column, not just the one tapped.
     */
    private long mLastClickTime = 0;

    public SectionItemColumnAdapter(SectionItemInspectionItemAdapter adapter, int position) {
        mAdapter = adapter;
    }

    /**
     * getItemCount dereferences dataSet, so a model must be supplied here before the list first
     * asks for its size.
     */
    public void doRefresh(SectionItemInspectionItemViewModel data) {
        dataSet = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.section_column_item_layout, parent, false);
        return new SectionItemStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed. That row keeps its earlier
        // content and the list does not crash.
        try {
            // A chip's position maps directly to its index in section_item_statuses.
            if (dataSet.getSection_item_statuses() != null && !dataSet.getSection_item_statuses().isEmpty()) {
                Section_Item_Status mData = dataSet.getSection_item_statuses().get(position);
                ((SectionItemStatusViewHolder) holder).setDataToView(mData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty status list gives zero chips.
        if (dataSet.getSection_item_statuses() != null && !dataSet.getSection_item_statuses().isEmpty())
            return dataSet.getSection_item_statuses().size();
        else
            return 0;
    }


    public class SectionItemStatusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_column)
        AppCompatTextView tv_column;
        /**
         * The chip's own background shape, which setDataToView recolors instead of replacing the
         * background. The layout must give tv_column a GradientDrawable background, or the cast in
         * the constructor fails.
         */
        private final GradientDrawable gradientDrawable;

        SectionItemStatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            gradientDrawable = (GradientDrawable) tv_column.getBackground();
            // Chips are disabled when the parent adapter reports the inspection as submitted to
            // the leader. This constructor reads that flag once per holder.
            tv_column.setEnabled(!mAdapter.isSubmittedToLeader);
        }

        @OnClick(R.id.tv_column)
        void onCheckBoxClick() {
            // Taps less than 1000 ms after the last accepted one are ignored. For example, with a
            // tap accepted at 5000 ms, one at 5600 is dropped and one at 6000 passes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();

            Section_Item_Status mData = dataSet.getSection_item_statuses().get(getAdapterPosition());
            // The chip flips its own selected state first, and that new state is the value written
            // below; setDataToView keeps the selected state in step with is_set.
            boolean isSelect = setSelected();
            // Tapping a main column writes its new state to itself and gives the same state to
            // every column listed in its associate_column. It clears every other column unless the
            // main one allows multi-select. Each column it changes is marked modified.
            if (mAdapter.dataTypeUtil.intToBoolean(mData.getIs_main_column())) {
                for (Section_Item_Status section_item_status : dataSet.getSection_item_statuses()) {
                    if (section_item_status.equals(mData)) {
                        section_item_status.setIs_set(mAdapter.dataTypeUtil.booleanToInt(isSelect));
                        section_item_status.setIs_modified(1);
                    } else {
                        // Associated columns follow the main column; the rest are cleared unless multi-select
                        String associateColumnString = mData.getAssociate_column();
                        if (associateColumnString != null && !associateColumnString.isEmpty()) {
                            // The split trims spaces around each comma, so "A , B" yields A and B,
                            // which are matched against each column's abbreviation.
                            ArrayList<String> columnValues = new ArrayList<String>(Arrays.asList(associateColumnString.split("\\s*,\\s*")));
                            if (columnValues.contains(section_item_status.getColumn_abbreviation())) {
                                section_item_status.setIs_set(mAdapter.dataTypeUtil.booleanToInt(isSelect));
                                section_item_status.setIs_modified(1);
                            } else {
                                if (!mAdapter.dataTypeUtil.intToBoolean(mData.getIs_multi_select())) {
                                    section_item_status.setIs_set(0);
                                    section_item_status.setIs_modified(1);
                                }
                            }
                        } else {
                            if (!mAdapter.dataTypeUtil.intToBoolean(mData.getIs_multi_select())) {
                                section_item_status.setIs_set(0);
                                section_item_status.setIs_modified(1);
                            }
                        }
                    }
                }
            } else {
                // A non-main column changes only itself.
                mData.setIs_set(mAdapter.dataTypeUtil.booleanToInt(isSelect));
                mData.setIs_modified(1);
            }
            if (mAdapter.itemListener != null)
                mAdapter.itemListener.onSectionItemStatusChange(isSelect, dataSet.getCurrentIndex(), getAdapterPosition());

            // The whole list is rebound because one tap can change the colors and lock state of
            // other chips.
            notifyDataSetChanged();
        }

        void setDataToView(Section_Item_Status mData) {

            // A set chip uses its color_code, or color_green_light when color_code is null,
            // empty or malformed. An unset chip is transparent.
            if (mAdapter.dataTypeUtil.intToBoolean(mData.getIs_set())) {
                int color = ContextCompat.getColor(mAdapter.context, R.color.color_green_light);
                if (mData.getColor_code() != null && !mData.getColor_code().isEmpty()) {
                    try {
                        color = Color.parseColor(mData.getColor_code());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                gradientDrawable.setColor(color);
                tv_column.setSelected(true);
            } else {
                tv_column.setSelected(false);
                gradientDrawable.setColor(ContextCompat.getColor(mAdapter.context, android.R.color.transparent));
            }

            tv_column.setText(mData.getColumn_abbreviation());
            // A non-main chip is dimmed and unclickable when no main column is set, or when the
            // first set main column lists it as associated, since it then follows that main
            // column. Otherwise it is fully shown and clickable.
            if (!mAdapter.dataTypeUtil.intToBoolean(mData.getIs_main_column())) {
                Section_Item_Status main_section_item_status = null;
                // Only the first set main column in list order is considered.
                for (Section_Item_Status section_item_status : dataSet.getSection_item_statuses()) {
                    if (mAdapter.dataTypeUtil.intToBoolean(section_item_status.getIs_set()) && mAdapter.dataTypeUtil.intToBoolean(section_item_status.getIs_main_column())) {
                        main_section_item_status = section_item_status;
                        break;
                    }
                }
                if (main_section_item_status != null) {
                    String associateColumnString = main_section_item_status.getAssociate_column();
                    if (associateColumnString != null && !associateColumnString.isEmpty()) {
                        ArrayList<String> columnValues = new ArrayList<String>(Arrays.asList(associateColumnString.split("\\s*,\\s*")));
                        if (columnValues.contains(mData.getColumn_abbreviation())) {
                            tv_column.setAlpha(0.5f);
                            tv_column.setClickable(false);
                        } else {
                            tv_column.setAlpha(1f);
                            tv_column.setClickable(true);
                        }
                    } else {
                        tv_column.setAlpha(1f);
                        tv_column.setClickable(true);
                    }
                } else {
                    tv_column.setAlpha(0.5f);
                    tv_column.setClickable(false);
                }
            } else {
                // Main columns are always shown in full and are clickable.
                tv_column.setAlpha(1f);
                tv_column.setClickable(true);
            }
        }

        /**
         * Returns the chip's new selected state after toggling it.
         */
        private boolean setSelected() {
            tv_column.setSelected(!tv_column.isSelected());
            return tv_column.isSelected();
        }
    }

}
