/*
 * Lists the assessment forms in a RecyclerView. doRefresh swaps in the view model's list and
 * redraws every row. getItemCount reports zero until a non-empty list arrives, so onBindViewHolder
 * only runs when there is a list to read. Each ViewHolder hands its clicks back to the adapter,
 * which forwards them with the row's current position to the listener set by
 * setOnItemClickListener.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.viewmodel.HomeEnergyAssessmentViewModel;

import java.util.List;

/**
 * One row per home energy assessment form, in the order of the view model's list, with a mark
 * for the forms that are complete. A tap reaches the AdapterView.OnItemClickListener with that
 * position.
 */
public class AssessmentsAdapter extends RecyclerView.Adapter<AssessmentsAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Starts null, so the list shows no rows until doRefresh is called.
     */
    private List<HomeEnergyAssessmentViewModel.AssessmentModel> mDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;

    public AssessmentsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Shows the view model's assessment list; a null model or list shows no rows.
     */
    public void doRefresh(HomeEnergyAssessmentViewModel viewModel) {
        this.mDataSet = viewModel != null ? viewModel.getAssessmentModelList() : null;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assessment_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, which is zero whenever the list is null,
        // so the list is non-null here.
        HomeEnergyAssessmentViewModel.AssessmentModel model = mDataSet.get(position);
        holder.tvAssessmentName.setText(model.getAssessmentsEnum().getName());
        holder.ivAssessmentStatus.setImageResource(model.isCompleted() ? R.drawable.ic_check_circle : R.drawable.ic_arrow_right);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    /**
     * The AdapterView argument is null because there is none here. No stable ids are enabled, so
     * getItemId yields RecyclerView.NO_ID. The position is read at click time, so it follows
     * inserts and moves made since the row was bound.
     */
    private void onItemHolderClick(ViewHolder holder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
    }

    /**
     * Non-static so each row can reach the adapter's listener through onItemHolderClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_assessment_name)
        AppCompatTextView tvAssessmentName;
        @BindView(R.id.iv_assessment_status)
        AppCompatImageView ivAssessmentStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvAssessmentName and ivAssessmentStatus from the inflated row; this must
            // happen before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemHolderClick(this);
        }
    }
}
