/*
 * Shows a single button that lets the user add a reinspect comment, labelled with the adapter's
 * configurable comment name. The row keeps the comment model from the last setDataToView call. On
 * a tap it passes that model's current index, the row's adapter position and the model itself to
 * the adapter's item listener, if there is one.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;

public class AddReinspectCommentViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.btn_add_reinspect_comment)
    AppCompatButton btnAddReinspectComment;

    private SectionItemCommentViewModel sectionItemCommentViewModel;
    private final SectionItemInspectionItemAdapter mAdapter;

    public AddReinspectCommentViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        // The adapter is stored before setupUI runs, because setupUI reads the adapter's context
        // and commentDynamicName.
        this.mAdapter = mAdapter;
        ButterKnife.bind(this,itemView);
        // The label is set once, when the holder is created, not on each bind, so a later change
        // to commentDynamicName shows only on newly created holders.
        setupUI();
    }

    private void setupUI() {
        btnAddReinspectComment.setText(mAdapter.context.getString(R.string.text_add_reinspect_comment,mAdapter.commentDynamicName));
    }

    void setDataToView(SectionItemCommentViewModel sectionItemCommentViewModel) {
        // A null model is ignored, and the model from the previous bind stays in place.
        if(sectionItemCommentViewModel != null){
            this.sectionItemCommentViewModel = sectionItemCommentViewModel;
        }
    }

    @OnClick(R.id.btn_add_reinspect_comment)
    public void onViewClicked() {
        // A missing listener turns the tap into a no-op.
        if(mAdapter.itemListener != null)
            mAdapter.itemListener.onAddReinspectComment(sectionItemCommentViewModel.getCurrentIndex(),getAdapterPosition(),sectionItemCommentViewModel);
    }
}
