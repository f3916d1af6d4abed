/*
 * Binds the priority row of a comment: it joins the titles of the comment's checked priorities
 * into one text field and reports taps on that field to the adapter's itemListener. setupUI sets
 * the header, the hint and a first enabled state from adapter state. setDataToView then narrows
 * the enabled state per comment and stores the view model that onViewClicked needs.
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
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Shows the checked priority of one item comment; the header and hint use the adapter's
 * configurable priority name. A click opens the priority dialog through the listener.
 */
public class ItemCommentPriorityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_header_priority)
    AppCompatTextView tvHeaderPriority;
    @BindView(R.id.til_priority)
    TextInputLayout tilPriority;
    @BindView(R.id.et_priority)
    AppCompatEditText etPriority;

    private final SectionItemInspectionItemAdapter mAdapter;
    private SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel;

    ItemCommentPriorityViewHolder(@NonNull View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
        setupUI();
    }

    private void setupUI() {
        tvHeaderPriority.setText(mAdapter.priorityDynamicName);
        // The hint is the localized "select" text filled with the priority name, upper-cased in
        // the default locale.
        tilPriority.setHint(mAdapter.context.getString(R.string.text_select_dynamic_name, mAdapter.priorityDynamicName).toUpperCase());
        etPriority.setEnabled(!mAdapter.isSubmittedToLeader);
    }

    void setDataToView(SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel) {
        if (sectionItemCommentPriorityViewModel != null) {
            this.sectionItemCommentPriorityViewModel = sectionItemCommentPriorityViewModel;
            // The field is editable only while the inspection is not submitted to the leader and
            // the comment is not an OldItemComment; a null type counts as editable.
            etPriority.setEnabled(!mAdapter.isSubmittedToLeader && (sectionItemCommentPriorityViewModel.getItemCommentTypeEnum() == null ||
                    !sectionItemCommentPriorityViewModel.getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment)));
            // Titles are joined with ", " and null entries are skipped; High, null, Low gives
            // "High, Low", and a null list gives an empty field.
            StringBuilder priority = new StringBuilder();
            if (sectionItemCommentPriorityViewModel.getCheckedPriorityList() != null) {
                for (Template_Priority templatePriority : sectionItemCommentPriorityViewModel.getCheckedPriorityList()) {
                    if (templatePriority == null) continue;
                    if (priority.length() > 0) priority.append(", ");
                    priority.append(templatePriority.getTitle());
                }
            }
            etPriority.setText(priority.toString());
        }
    }

    @OnClick(R.id.et_priority)
    public void onViewClicked() {
        // A tap before the first bind, or with no listener set, does nothing.
        if (mAdapter.itemListener != null && sectionItemCommentPriorityViewModel != null) {
            mAdapter.itemListener.onPriorityClick(sectionItemCommentPriorityViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemCommentPriorityViewModel);
        }
    }
}
