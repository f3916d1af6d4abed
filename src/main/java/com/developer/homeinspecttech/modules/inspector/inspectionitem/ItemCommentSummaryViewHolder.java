/*
 * Shows the checked summaries of one inspection item comment as a comma-separated line under a
 * header whose text comes from the adapter's summaryDynamicName, and passes taps on the field to
 * the adapter's itemListener. The header and hint are set once in the constructor, while the
 * enabled state and the text are recomputed on each setDataToView call. onViewClicked depends on a
 * model having been stored there first.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class ItemCommentSummaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_header_summary)
    AppCompatTextView tvHeaderSummary;
    @BindView(R.id.et_summary)
    AppCompatEditText etSummary;
    @BindView(R.id.til_summary)
    TextInputLayout tilSummary;

    /**
     * Supplies summaryDynamicName, context, the submitted flag and the listener.
     */
    private final SectionItemInspectionItemAdapter mAdapter;
    /**
     * Stored before the text is built; null input leaves the previous model in place.
     */
    private SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel;

    ItemCommentSummaryViewHolder(@NonNull View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        // setupUI below reads the bound views, so binding must happen first.
        ButterKnife.bind(this, itemView);
        setupUI();
    }

    private void setupUI(){
        tvHeaderSummary.setText(mAdapter.summaryDynamicName);
        // The hint is the text_select_dynamic_name string with the dynamic name filled in,
        // upper-cased in the default locale.
        tilSummary.setHint(mAdapter.context.getString(R.string.text_select_dynamic_name, mAdapter.summaryDynamicName).toUpperCase());
        etSummary.setEnabled(!mAdapter.isSubmittedToLeader);
    }

    void setDataToView(SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel){

        if (sectionItemCommentSummaryViewModel != null){
            this.sectionItemCommentSummaryViewModel = sectionItemCommentSummaryViewModel;

            // Locked once the inspection is submitted to the leader, or for an OldItemComment; a
            // null type stays editable unless submitted.
            etSummary.setEnabled(!mAdapter.isSubmittedToLeader && (sectionItemCommentSummaryViewModel.getItemCommentTypeEnum() == null ||
                    !sectionItemCommentSummaryViewModel.getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment)));

            StringBuilder summary = new StringBuilder();
            // Titles come out in template-list order. Each matching (template, checked entry) pair
            // adds one title, so two checked entries that match the same template repeat it.
            // Example: templates 'Roof' (id 5) and 'Gutters' (id 7) with checked ids 7 then 5
            // produce 'Roof, Gutters'.
            for (Template_Summary template_summary : sectionItemCommentSummaryViewModel.getTemplateSummaryList()){

                for (Item_Comment_Summary item_comment_summary : sectionItemCommentSummaryViewModel.getCheckedSummaryList()){
                    // A zero template id makes the match fall back to getTemplate_summary_app_id
                    // against the template's getId.
                    if (item_comment_summary.getTemplate_summary_id() != 0){
                        // Old comments match against getReinspect_main_template_summary_id; every
                        // other type, including null, matches against getTemplate_summary_id.
                        if (sectionItemCommentSummaryViewModel.getItemCommentTypeEnum() == EnumConstant.ItemCommentTypeEnum.OldItemComment){
                            if (item_comment_summary.getTemplate_summary_id().equals(template_summary.getReinspect_main_template_summary_id())){
                                if (summary.length() > 0){
                                    summary.append(", ");
                                    summary.append(template_summary.getTitle());
                                } else {
                                    summary.append(template_summary.getTitle());
                                }
                            }
                        } else {
                            if (item_comment_summary.getTemplate_summary_id().equals(template_summary.getTemplate_summary_id())){
                                if (summary.length() > 0){
                                    summary.append(", ");
                                    summary.append(template_summary.getTitle());
                                } else {
                                    summary.append(template_summary.getTitle());
                                }
                            }
                        }
                    } else {
                        if (item_comment_summary.getTemplate_summary_app_id().equals(template_summary.getId())){
                            if (summary.length() > 0){
                                summary.append(", ");
                                summary.append(template_summary.getTitle());
                            } else {
                                summary.append(template_summary.getTitle());
                            }
                        }
                    }

                }
            }
            etSummary.setText(summary.toString());
        }
    }

    @OnClick(R.id.et_summary)
    public void onViewClicked() {
        if (mAdapter.itemListener != null){
            // Passes the model's current index, this holder's adapter position (NO_POSITION if the
            // item was just removed) and the model itself.
            mAdapter.itemListener.onSummaryClick(sectionItemCommentSummaryViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemCommentSummaryViewModel);
        }
    }
}
