/*
 * Shows template recommendations as check boxes; any number can be checked. Each check adds a new
 * Item_Comment_Recommendation row to the caller's selected list. indexOfSelected matches rows to
 * templates by local app id or by server id, so rows loaded from storage and rows created here
 * both show as checked. doRefresh supplies both lists and must run before any row shows. The
 * listener edits the list in place and does not redraw, since each box already shows its own new
 * state.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;

import java.util.ArrayList;
import java.util.List;

/**
 * Template recommendations of CommentRecommendationDialogActivity, each with a check box; checked ones are kept as Item_Comment_Recommendation rows.
 * The selected list is the caller's own instance and is changed in place by the check boxes.
 */
public class CommentRecommendationDialogAdapter extends RecyclerView.Adapter<CommentRecommendationDialogAdapter.ViewHolder> {

    private final Context context;
    private List<Template_Recommendation> mDataSet = new ArrayList<>();
    /**
     * Kept by reference, so rows added or removed here appear in the list the caller passed to
     * doRefresh.
     */
    private List<Item_Comment_Recommendation> selectedList = new ArrayList<>();

    CommentRecommendationDialogAdapter(Context context) {
        this.context = context;
    }

    public void doRefresh(List<Template_Recommendation> mDataSet, List<Item_Comment_Recommendation> selectedList) {
        this.mDataSet = mDataSet != null ? mDataSet : new ArrayList<>();
        // With a null selected list a private empty list is used instead, and checks made then
        // reach no caller.
        this.selectedList = selectedList != null ? selectedList : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * A row matches when its recommendation app id equals the template's local id, or when the
     * template's server id is non-null, non-zero and equal to the row's server id. Zero is skipped
     * because rows built here store 0 for a template without a server id. Example: template local
     * id 12, server id 0, row app id 12: a match by the first test only.
     */
    private int indexOfSelected(Template_Recommendation t) {
        for (int i = 0; i < selectedList.size(); i++) {
            Item_Comment_Recommendation s = selectedList.get(i);
            if ((s.getTemplate_recommendation_app_id() != null && s.getTemplate_recommendation_app_id().equals(t.getId())) || (t.getTemplate_recommendation_id() != null && t.getTemplate_recommendation_id() != 0L && t.getTemplate_recommendation_id().equals(s.getTemplate_recommendation_id()))) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_dialog_check_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Template_Recommendation t = mDataSet.get(position);
        // Clears the listener a recycled holder still carries for another template before the box
        // state is set.
        holder.cbTitle.setOnCheckedChangeListener(null);
        holder.cbTitle.setText(t.getTitle());
        holder.cbTitle.setChecked(indexOfSelected(t) >= 0);
        holder.cbTitle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = indexOfSelected(t);
            // A row is added only when no row matches yet, so repeated check events for one
            // template do not add duplicates.
            if (isChecked && index < 0) {
                
                // The new row copies the template's server id (0 when null), its local id,
                // inspection template id and company id. The other arguments are fixed values.
                selectedList.add(new Item_Comment_Recommendation(null, 0L, t.getTemplate_recommendation_id() == null ? 0L : t.getTemplate_recommendation_id(), t.getId(), null, null, t.getInspection_template_id(), t.getCompany_id(), "", null, "", null, 0, 1));
            } else if (!isChecked && index >= 0) {
                // Only the first matching row is removed.
                selectedList.remove(index);
            }
            
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_title)
        AppCompatCheckBox cbTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
