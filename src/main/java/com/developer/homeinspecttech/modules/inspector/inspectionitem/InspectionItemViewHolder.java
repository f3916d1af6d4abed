/*
 * Shows one section-item row of the inspection item list: a numbered title, a horizontal list of
 * column cells, and a set of action icons and comment links. The holder reads its settings,
 * template, section, context and listener from the SectionItemInspectionItemAdapter that created
 * it. setDataToView chooses what is visible from those adapter flags and caches the item.
 * onViewClick then passes each tap to the adapter's itemListener, with the cached item's current
 * index and this row's adapter position. Clicks therefore rely on the item stored by the most
 * recent setDataToView call.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.utility.Globals;

public class InspectionItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_limitation)
    AppCompatImageView ivLimitation;

    @BindView(R.id.iv_important_info)
    AppCompatImageView ivImportantInfo;

    @BindView(R.id.iv_edit_inspection_item)
    AppCompatImageView ivEditInspectionItem;

    @BindView(R.id.iv_duplicate_inspection_item)
    AppCompatImageView ivDuplicateInspectionItem;

    @BindView(R.id.info_text)
    TextView myTextView;

    @BindView(R.id.rv_section_columns)
    RecyclerView rv_section_columns;

    @BindView(R.id.tv_add_new_comment)
    AppCompatTextView tvAddNewComment;

    @BindView(R.id.tv_choose_comment)
    AppCompatTextView tvChooseComment;

    /**
     * Shared with the other row holders. It supplies the template flags, context, preferences and
     * listener, so changes to the adapter's fields change every row.
     */
    private final SectionItemInspectionItemAdapter mAdapter;
    /**
     * Set only at the end of a non-null bind. onViewClick reads it to report which item was
     * tapped.
     */
    private SectionItemInspectionItemViewModel pDetail;

    /**
     * Initializing the views
     */
    InspectionItemViewHolder(View itemView, SectionItemInspectionItemAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        // Binding must come before initLayout, because initLayout writes text into the bound
        // comment links.
        ButterKnife.bind(this, itemView);
        initLayout();
    }

    /**
     * Initialize layout
     */
    private void initLayout() {
        // The adapter's commentDynamicName fills the placeholder in each format string. Both
        // labels are set once per holder, not on every bind.
        tvAddNewComment.setText(mAdapter.context.getString(R.string.text_add_new_comment_dynamic_name, mAdapter.commentDynamicName));
        tvChooseComment.setText(mAdapter.context.getString(R.string.text_choose_dynamic_name, mAdapter.commentDynamicName));
    }

    /**
     * Used to set the data in the UI components
     *
     * @param detail object having information set into UI components
     */
    void setDataToView(SectionItemInspectionItemViewModel detail) {

        // A null detail changes nothing. The row keeps its earlier visibility, text and cached
        // item.
        if (detail != null) {
            myTextView.setVisibility(View.VISIBLE);
            rv_section_columns.setVisibility(View.VISIBLE);

            long indexNumber;

            // Room-by-room templates number sections with the rbr index. Every other case,
            // including a null template, uses the normal section index.
            if (mAdapter.inspectionTemplate != null && mAdapter.inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                indexNumber = mAdapter.templateSection.getRbr_index_number();
            } else {
                indexNumber = mAdapter.templateSection.getIndex_number();
            }

            // Joins the section number and the item's own number. For example, section 3, item 2
            // and title "Roof" give "3. 2. Roof".
            String sectionItemName = indexNumber + ". " + detail.getSectionItem().getIndex_number() + ". " + detail.getSectionItem().getTitle();
            myTextView.setText(sectionItemName);
            initChildLayoutManager(detail);
            // The limitation and important-info icons follow adapter-wide flags, so every row in
            // the list shows or hides them together.
            if (mAdapter.isLimitationTabAvailable) {
                ivLimitation.setVisibility(View.VISIBLE);
            } else {
                ivLimitation.setVisibility(View.GONE);
            }

            if (mAdapter.isImportantInformationTabAvailable) {
                ivImportantInfo.setVisibility(View.VISIBLE);
            } else {
                ivImportantInfo.setVisibility(View.GONE);
            }

            // In room-by-room templates, the item's own is_duplicate_possible flag decides the
            // duplicate icon. Only the value 1 shows it.
            if (mAdapter.inspectionTemplate != null && mAdapter.inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                if (detail.getSectionItem().getIs_duplicate_possible() == 1) {
                    ivDuplicateInspectionItem.setVisibility(View.VISIBLE);
                } else {
                    ivDuplicateInspectionItem.setVisibility(View.GONE);
                }
            } else {
                // Other templates: only items with a parent section item can be duplicated, and only from the inspection item screen
                if (mAdapter.isFromInspectionItem) {
                    // Both null and 0 mean there is no parent section item, so the duplicate icon
                    // is hidden.
                    if (detail.getSectionItem().getParent_template_section_item_id() != null && detail.getSectionItem().getParent_template_section_item_id() != 0) {
                        ivDuplicateInspectionItem.setVisibility(View.VISIBLE);
                    } else {
                        ivDuplicateInspectionItem.setVisibility(View.GONE);
                    }
                } else {
                    ivDuplicateInspectionItem.setVisibility(View.GONE);
                }
            }

            // When rows are shown for adding a section item, both comment links are hidden.
            // Otherwise both are shown.
            if (mAdapter.isFromAddSectionItem) {
                tvAddNewComment.setVisibility(View.GONE);
                tvChooseComment.setVisibility(View.GONE);
            } else {
                tvAddNewComment.setVisibility(View.VISIBLE);
                tvChooseComment.setVisibility(View.VISIBLE);
            }

            if (mAdapter.isFromInspectionItem) {
                ivEditInspectionItem.setVisibility(View.VISIBLE);
            } else {
                ivEditInspectionItem.setVisibility(View.GONE);
            }

            pDetail = detail;
        }
    }

    @OnClick({R.id.iv_favorite_comment, R.id.iv_edit_inspection_item, R.id.iv_duplicate_inspection_item, R.id.info_text, R.id.iv_limitation, R.id.iv_important_info, R.id.tv_choose_comment, R.id.tv_add_new_comment})
    public void onViewClick(View view) {

        if (mAdapter.itemListener != null) {
            switch (view.getId()) {
                case R.id.info_text:
                    // A tap on the title sends only the index and position. All the other actions
                    // also pass the cached item.
                    mAdapter.itemListener.onInspectionItemClick(pDetail.getCurrentIndex(), getAdapterPosition());
                    break;
                case R.id.iv_limitation:
                    mAdapter.itemListener.onLimitationClick(pDetail.getCurrentIndex(), getAdapterPosition(), pDetail);
                    break;
                case R.id.iv_favorite_comment:
                    mAdapter.itemListener.onFavouriteCommentClick(pDetail.getCurrentIndex(), getAdapterPosition(), pDetail);
                    break;
                case R.id.iv_important_info:
                    mAdapter.itemListener.onImportantInfoClick(pDetail.getCurrentIndex(), getAdapterPosition(), pDetail);
                    break;
                case R.id.iv_edit_inspection_item:
                    mAdapter.itemListener.onEditInspectionItemClick(pDetail.getCurrentIndex(), getAdapterPosition(), pDetail);
                    break;
                case R.id.iv_duplicate_inspection_item:
                    mAdapter.itemListener.onDuplicateInspectionItemClick(pDetail.getCurrentIndex(), getAdapterPosition(), pDetail);
                    break;
                case R.id.tv_add_new_comment:
                    mAdapter.itemListener.onAddNewCommentClick(pDetail.getCurrentIndex(), getAdapterPosition(), pDetail);
                    break;
                case R.id.tv_choose_comment:
                    mAdapter.itemListener.onChooseCommentClick(pDetail.getCurrentIndex(), getAdapterPosition(), pDetail);
                    break;
            }
        }
    }

    /**
     * Initialize child adapter of inspection item
     *
     * @param pDetail object having information
     */
    private void initChildLayoutManager(SectionItemInspectionItemViewModel pDetail) {

        // A row with no adapter yet gets its horizontal layout manager and scroll settings here.
        // Recycled rows keep what was set before.
        if (rv_section_columns.getAdapter() == null) {

            rv_section_columns.setHasFixedSize(false);
            rv_section_columns.setLayoutManager(new LinearLayoutManager(Globals.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv_section_columns.setFocusable(false);
            rv_section_columns.setNestedScrollingEnabled(false);
        }

        // A new column adapter is built on every bind with this row's current position, replacing
        // the one from the row's previous item.
        SectionItemColumnAdapter adapter = new SectionItemColumnAdapter(mAdapter, getAdapterPosition());
        rv_section_columns.setAdapter(adapter);
        adapter.doRefresh(pDetail);
    }
}
