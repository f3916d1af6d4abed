/*
 * Lists SettingsEnum entries, titled by each entry's toString. Group headers are drawn by an item
 * decoration rather than as separate rows. The decoration asks the callback whether a position
 * opens a group, by comparing the group ids of neighbouring entries, and what header text to draw.
 * doRefresh replaces the entries and the pending-media count at once.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.modules.inspector.chat.RecyclerSectionItemDecoration;

import java.util.List;

/**
 * Settings menu rows, grouped under their group name headers. The pending-media count is shown on
 * the UploadPendingInspectionMedia row. Row taps go to the AdapterView.OnItemClickListener with
 * the row's position in the list given to doRefresh.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {

    private final Activity context;
    /**
     * Kept only so setHeaderDecoration can add the decoration to it.
     */
    private final RecyclerView rvSettings;
    private List<EnumConstant.SettingsEnum> mDataSet;
    /**
     * Count for the upload row. Zero or less hides its badge.
     */
    private long uploadMediaCount;
    private AdapterView.OnItemClickListener onItemClickListener;

    public SettingsAdapter(Activity context, RecyclerView rvSettings) {
        this.context = context;
        this.rvSettings = rvSettings;
    }

    public void doRefresh(List<EnumConstant.SettingsEnum> mDataSet, long uploadMediaCount) {
        this.mDataSet = mDataSet;
        this.uploadMediaCount = uploadMediaCount;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each call adds another decoration, so call it once.
     */
    public void setHeaderDecoration() {
        // The header height is the dim_34 dimension converted to pixels.
        RecyclerSectionItemDecoration sectionItemDecoration = new RecyclerSectionItemDecoration(
                context.getResources().getDimensionPixelSize(R.dimen.dim_34), true, getSectionCallback());
        rvSettings.addItemDecoration(sectionItemDecoration);
    }

    /**
     * The callback reads mDataSet when asked, not when created, so it follows later doRefresh
     * calls without being rebuilt.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback() {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            // For example, group ids 1, 1, 2, 2 give headers at positions 0 and 2. Null data or a
            // position past the end gives none.
            @Override
            public boolean isSection(int position) {
                // A header starts the list and every change of group.
                return mDataSet != null && position < mDataSet.size()
                        && (position == 0 || mDataSet.get(position).getGroupId() != mDataSet.get(position - 1).getGroupId());
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                if (mDataSet != null && position < mDataSet.size()) {
                    return mDataSet.get(position).getGroupName();
                }
                // Returns empty text for positions without an entry, so the decoration never gets
                // null.
                return "";
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EnumConstant.SettingsEnum settings = mDataSet.get(position);
        // The title is the enum's toString, so changing a row's text means changing SettingsEnum.
        holder.tvTitle.setText(settings.toString());
        // The badge shows only on the upload row and only for a positive count. Every other bind
        // hides it, so recycled rows don't keep a stale badge.
        if (settings == EnumConstant.SettingsEnum.UploadPendingInspectionMedia && uploadMediaCount > 0) {
            holder.tvCount.setText(String.valueOf(uploadMediaCount));
            holder.tvCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Taps on a row being removed report NO_POSITION and are ignored.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // The parent argument is null, so listeners must rely on position and view.
                onItemClickListener.onItemClick(null, view, position, view.getId());
            }
        }
    }
}
