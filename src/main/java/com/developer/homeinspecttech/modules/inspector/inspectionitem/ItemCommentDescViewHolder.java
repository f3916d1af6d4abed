/*
 * Displays the text of one section-item comment; setDataToView copies the comment text into the
 * bound text view.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;

public class ItemCommentDescViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_comment)
    AppCompatTextView tv_comment;

    public ItemCommentDescViewHolder(View itemView, SectionItemInspectionItemAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void setDataToView(SectionItemCommentViewModel detail) {

        // A null detail leaves the text from the row's previous item showing.
        if (detail != null) {
            tv_comment.setText(detail.getItem_comment().getComment_text());
        }
    }
}
