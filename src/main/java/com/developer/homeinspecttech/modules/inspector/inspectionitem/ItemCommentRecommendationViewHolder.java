/*
 * Shows the checked recommendations of one inspection item comment as a single comma-separated
 * line in an edit text, and forwards taps on it to the adapter's item listener. The adapter
 * supplies shared state: isSubmittedToLeader locks editing and itemListener receives clicks.
 * setDataToView must run with a non-null model before a click arrives, because onViewClicked reads
 * the stored model's current index.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;

public class ItemCommentRecommendationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.et_recommendation)
    AppCompatEditText etRecommendation;

    /**
     * Shared adapter state, read on every bind and every click; final, so a holder stays tied to
     * the adapter that created it.
     */
    private final SectionItemInspectionItemAdapter mAdapter;
    /**
     * Last non-null model given to setDataToView; passing null leaves it unchanged.
     */
    private SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel;

    public ItemCommentRecommendationViewHolder(@NonNull View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        // Binding has to come before setupUI, which touches etRecommendation; before binding that
        // field is still null.
        ButterKnife.bind(this, itemView);
        this.mAdapter = mAdapter;
        setupUI();
    }

    private void setupUI(){
        // Initial state only; setDataToView recomputes it for each item.
        etRecommendation.setEnabled(!mAdapter.isSubmittedToLeader);
    }

    void setDataToView(SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel){

        if (sectionItemCommentRecommendationViewModel != null){
            // Editable only while the inspection is not submitted and the comment is not an
            // OldItemComment; a null comment type counts as editable.
            etRecommendation.setEnabled(!mAdapter.isSubmittedToLeader && (sectionItemCommentRecommendationViewModel.getItemCommentTypeEnum() == null ||
                    !sectionItemCommentRecommendationViewModel.getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment)));

            StringBuilder recommendation = new StringBuilder();
            // The outer loop over templates fixes the output order, so titles follow the template
            // list and not the checked list. Example: templates A ('Repair', id 1) and B
            // ('Replace', id 2) with checked ids 2 then 1 give 'Repair, Replace'. A template
            // matched by more than one checked entry has its title appended once per match.
            for (Template_Recommendation template_recommendation : sectionItemCommentRecommendationViewModel.getTemplateRecommendationList()){

                for (Item_Comment_Recommendation item_comment_recommendation : sectionItemCommentRecommendationViewModel.getCheckedRecommendationList()){
                    // A nonzero template id is matched by id; zero falls back to comparing
                    // getTemplate_recommendation_app_id with the template's getId.
                    if (item_comment_recommendation.getTemplate_recommendation_id() != 0){
                        // Old comments compare the checked id with the template's reinspect main
                        // id instead of its own template id.
                        if (sectionItemCommentRecommendationViewModel.getItemCommentTypeEnum() == EnumConstant.ItemCommentTypeEnum.OldItemComment){
                            if (item_comment_recommendation.getTemplate_recommendation_id().equals(template_recommendation.getReinspect_main_template_recommendation_id())){
                                // A comma goes only between titles, so the first match gets none.
                                if (recommendation.length() > 0){
                                    recommendation.append(", ");
                                    recommendation.append(template_recommendation.getTitle());
                                } else {
                                    recommendation.append(template_recommendation.getTitle());
                                }
                            }
                        } else {
                            if (item_comment_recommendation.getTemplate_recommendation_id().equals(template_recommendation.getTemplate_recommendation_id())){
                                if (recommendation.length() > 0){
                                    recommendation.append(", ");
                                    recommendation.append(template_recommendation.getTitle());
                                } else {
                                    recommendation.append(template_recommendation.getTitle());
                                }
                            }
                        }
                    } else {
                        if (item_comment_recommendation.getTemplate_recommendation_app_id().equals(template_recommendation.getId())){
                            if (recommendation.length() > 0){
                                recommendation.append(", ");
                                recommendation.append(template_recommendation.getTitle());
                            } else {
                                recommendation.append(template_recommendation.getTitle());
                            }
                        }
                    }

                }
            }
            etRecommendation.setText(recommendation.toString());

            this.sectionItemCommentRecommendationViewModel = sectionItemCommentRecommendationViewModel;
        }
    }

    @OnClick(R.id.et_recommendation)
    public void onViewClicked() {
        if (mAdapter.itemListener != null){
            // getAdapterPosition can return RecyclerView.NO_POSITION if the item was removed
            // before the click was handled.
            mAdapter.itemListener.onRecommendationClick(sectionItemCommentRecommendationViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemCommentRecommendationViewModel);
        }
    }
}
