/*
 * Binds template sections to title rows. Each row is numbered with either the normal or the
 * room-by-room index, depending on the template's structure type. doRefresh swaps in the list and
 * the selected position together and redraws every row. Taps report only the adapter position to
 * SectionItemClickListener, so the caller looks the section up in its own list.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of SectionsDialogActivity: one template section per row, the current one in bold.
 */
public class SectionsDialogAdapter extends RecyclerView.Adapter<SectionsDialogAdapter.ViewHolder> {

    private final Context context;
    private final Inspection_Templates inspectionTemplate;
    private final boolean isFromReportDetail;
    private final SectionItemClickListener clickListener;
    /**
     * Never null, because doRefresh turns a null list into an empty one, so getItemCount stays
     * valid.
     */
    private List<Template_Section> mDataSet = new ArrayList<>();
    /**
     * Row to draw in bold. A value outside the list, such as -1, bolds nothing.
     */
    private int selectedPosition;

    public interface SectionItemClickListener {
        void onSectionItemClick(int pos);
    }

    SectionsDialogAdapter(Context context, Inspection_Templates inspectionTemplate, boolean isFromReportDetail, SectionItemClickListener clickListener) {
        this.context = context;
        this.inspectionTemplate = inspectionTemplate;
        this.isFromReportDetail = isFromReportDetail;
        this.clickListener = clickListener;
    }

    public void doRefresh(List<Template_Section> mDataSet, int selectedPosition) {
        this.mDataSet = mDataSet != null ? mDataSet : new ArrayList<>();
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sections_dialog_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Template_Section templateSection = mDataSet.get(position);
        Long indexNumber = templateSection.getIndex_number();
        // Room-by-room templates number sections by getRbr_index_number. A null template keeps the
        // normal index.
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            indexNumber = templateSection.getRbr_index_number();
        }
        // A null index leaves the bare title. Otherwise index 3 and title Roof give "3. Roof".
        holder.tvTitle.setText(indexNumber != null ? indexNumber + ". " + templateSection.getTitle() : templateSection.getTitle());
        // The typeface is set on every bind, so a recycled bold row goes back to normal.
        holder.tvTitle.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so it reflects later
            // inserts or removals.
            if (clickListener != null) clickListener.onSectionItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
