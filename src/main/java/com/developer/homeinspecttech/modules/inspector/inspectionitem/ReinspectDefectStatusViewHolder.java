/*
 * Shows and edits the re-inspection status of one comment as a Yes/No radio pair in a list row.
 * setDataToView stores the row's view model and mirrors its saved status onto the radios. A tap
 * then toggles that status in the model and reports it through the owning adapter's itemListener.
 * The click handler reads the stored model, so setDataToView must first have been given a model
 * with a non-null item comment.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;

public class ReinspectDefectStatusViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rg_defect_status)
    RadioGroup rgDefectStatus;
    @BindView(R.id.rb_yes)
    AppCompatRadioButton rbYes;
    @BindView(R.id.rb_no)
    AppCompatRadioButton rbNo;

    private final SectionItemInspectionItemAdapter mAdapter;
    private SectionItemCommentViewModel sectionItemCommentViewModel;

    public ReinspectDefectStatusViewHolder(View itemView, SectionItemInspectionItemAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null model leaves the previously stored model and the radios unchanged. A model without an
     * item comment is stored, but the radios are left as they were.
     */
    void setDataToView(SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null) {
            this.sectionItemCommentViewModel = sectionItemCommentViewModel;
            if (sectionItemCommentViewModel.getItem_comment() != null)
                setDefectStatus(sectionItemCommentViewModel.getItem_comment().getReinspect_comment_status());
        }
    }

    /**
     * A null or unrecognised status leaves both buttons unchecked.
     */
    private void setDefectStatus(Integer reinspect_comment_status) {
        if (reinspect_comment_status != null) {
            rgDefectStatus.clearCheck();
            if (reinspect_comment_status == EnumConstant.ReinspectDefectStatusEnum.yes.getId())
                rbYes.setChecked(true);
            else if (reinspect_comment_status == EnumConstant.ReinspectDefectStatusEnum.no.getId())
                rbNo.setChecked(true);
            else
                removeDefectStatus();
        } else {
            removeDefectStatus();
        }
    }

    private void removeDefectStatus() {
        rbYes.setChecked(false);
        rbNo.setChecked(false);
    }

    /**
     * The prior choice is read from the model, not from the buttons, because a radio button has
     * already checked itself by the time its click listener runs. Tapping the saved choice clears
     * it: with yes saved, tapping Yes gives none and both buttons unchecked; with no saved,
     * tapping Yes gives yes.
     */
    @OnClick({R.id.rb_yes, R.id.rb_no})
    public void onRadioButtonClicked(View view) {
        int newStatus = EnumConstant.ReinspectDefectStatusEnum.none.getId();
        // A missing status counts as "none"
        Integer savedStatus = sectionItemCommentViewModel.getItem_comment().getReinspect_comment_status();
        int curStatus = savedStatus != null ? savedStatus : EnumConstant.ReinspectDefectStatusEnum.none.getId();

        // Clearing the group first ensures that only the button set below, if any, stays checked.
        rgDefectStatus.clearCheck();
        switch (view.getId()) {
            case R.id.rb_yes:
                if (curStatus == EnumConstant.ReinspectDefectStatusEnum.yes.getId()) {
                    rbYes.setChecked(false);
                    newStatus = EnumConstant.ReinspectDefectStatusEnum.none.getId();
                } else {
                    rbYes.setChecked(true);
                    newStatus = EnumConstant.ReinspectDefectStatusEnum.yes.getId();
                }
                break;
            case R.id.rb_no:
                if (curStatus == EnumConstant.ReinspectDefectStatusEnum.no.getId()) {
                    rbNo.setChecked(false);
                    newStatus = EnumConstant.ReinspectDefectStatusEnum.none.getId();
                } else {
                    rbNo.setChecked(true);
                    newStatus = EnumConstant.ReinspectDefectStatusEnum.no.getId();
                }
                break;
        }
        sectionItemCommentViewModel.getItem_comment().setReinspect_comment_status(newStatus);

        // The listener receives the model's current index, this row's adapter position and the
        // updated model.
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onChangeDefectResolvedStatus(sectionItemCommentViewModel.getCurrentIndex(), this.getAdapterPosition(), sectionItemCommentViewModel);
        }
    }
}
