/*
 * Header row for an item's comments: it shows a numbered title and a codes-and-tips link. The link
 * is visible only when the item has codebook entries or tip media. Binding records the item's
 * current index, because the click handler receives no model. A tap hands that index and the row's
 * adapter position to the adapter's item listener. The adapter's templateSection must be set
 * before binding, because the title reads its index numbers.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;

import java.util.List;

public class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.ll_codes_and_tips)
    LinearLayout ll_codes_and_tips;

    /**
     * Set in manageCodeTipsVisibility and read by codeAndTipsClick; before the first bind it is 0.
     */
    private int curIndex;

    private final SectionItemInspectionItemAdapter mAdapter;

    public CommentHeaderViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    void setDataToView(SectionItemCommentHeaderViewModel sectionItemCommentHeader) {
        if (sectionItemCommentHeader != null) {

            // Room-by-room templates number their sections separately
            long sectionIndex = mAdapter.inspectionTemplate != null && mAdapter.inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() ?
                    mAdapter.templateSection.getRbr_index_number() :
                    mAdapter.templateSection.getIndex_number();

            // For example, section index 3, item index 2 and title "Roof" give "3. 2. Roof".
            String title = sectionIndex + ". " + sectionItemCommentHeader.getSectionItem().getIndex_number() + ". " + sectionItemCommentHeader.getSectionItem().getTitle();
            tvTitle.setText(title);

            manageCodeTipsVisibility(sectionItemCommentHeader);
        }
    }

    private void manageCodeTipsVisibility(SectionItemCommentHeaderViewModel sectionItemcommentHeaderViewModel)
    {
        if(sectionItemcommentHeaderViewModel != null) {
            // The index is recorded before the visibility check, so a click on a visible link
            // always uses the index from the latest bind.
            curIndex = sectionItemcommentHeaderViewModel.getCurrentIndex();

            List<Report_Item_Codebooks> reportItemCodeBooksList = sectionItemcommentHeaderViewModel.getReportItemCodeBooksList();
            List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList = sectionItemcommentHeaderViewModel.getReportItemTipsMediaViewModelList();

            // A null list counts the same as an empty one; one non-empty list is enough to show
            // the link.
            if((reportItemCodeBooksList != null && !reportItemCodeBooksList.isEmpty()) || (reportItemTipsMediaViewModelList != null && !reportItemTipsMediaViewModelList.isEmpty())){
                ll_codes_and_tips.setVisibility(View.VISIBLE);
            }else {
                // GONE is set explicitly because recycled rows may still show the link from an
                // earlier item.
                ll_codes_and_tips.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.ll_codes_and_tips)
    public void codeAndTipsClick() {
        // Without a listener the tap does nothing.
        if(mAdapter.itemListener != null)
            mAdapter.itemListener.onCodesTipsCLick(curIndex, getAdapterPosition());
    }
}
