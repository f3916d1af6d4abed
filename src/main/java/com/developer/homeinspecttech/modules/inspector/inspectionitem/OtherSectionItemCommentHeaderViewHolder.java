/*
 * Shows, in a header row, the title of the section item carried by an
 * OtherSectionItemCommentHeaderViewModel, with the codes-and-tips panel hidden.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.OtherSectionItemCommentHeaderViewModel;

public class OtherSectionItemCommentHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.ll_codes_and_tips)
    LinearLayout llCodesAndTips;

    public OtherSectionItemCommentHeaderViewHolder(View itemView, SectionItemInspectionItemAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Hidden once at creation; setDataToView never makes it visible again.
        llCodesAndTips.setVisibility(View.GONE);
    }

    void setDataToView(OtherSectionItemCommentHeaderViewModel data) {
        if (data != null) {
            // getSectionItem() is dereferenced without a null check, so a non-null model must
            // carry a section item.
            tvTitle.setText(data.getSectionItem().getTitle());
        }
    }
}
