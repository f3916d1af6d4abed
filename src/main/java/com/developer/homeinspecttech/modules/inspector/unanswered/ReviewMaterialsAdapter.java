/*
 * Shows the material categories of an inspection as rows grouped under section headers, and passes
 * row taps out to its owner. The owner fills the rows and the section list through doRefresh, then
 * may call setHeaderDecoration, whose callback finds where a new section starts and builds its
 * numbered title. Each ViewHolder binds one SectionItemMaterialsViewModel, reading its category
 * flags to show or hide the check mark, main-material label, duplicate icon and bookmark colour.
 * Icon taps go to the ReviewMaterialsListener, and a tap on the whole row goes through
 * onItemHolderClick to the AdapterView.OnItemClickListener.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class ReviewMaterialsAdapter extends RecyclerView.Adapter<ReviewMaterialsAdapter.ViewHolder> {
    /**
     * Rows in display order; each entry is cast to SectionItemMaterialsViewModel wherever it is
     * read, and the list stays null until doRefresh runs.
     */
    private List<SectionItemViewModel> mDataSet;
    private final Context context;
    private final List<BookmarkColorsModel> bookmarkColorsModelList;
    private final Inspection_Templates inspectionTemplate;
    /**
     * Searched by section id to build header titles; also null until doRefresh.
     */
    private List<Template_Section> templateSectionList;
    private final ReviewMaterialsListener listener;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final RecyclerView rvSectionMaterials;
    /**
     * When true and bookmarkColorsModelList has entries, bookmark icons are tinted from that list
     * and a tap no longer flips the flag inside the holder.
     */
    private final boolean isBookmarkColorConfig;
    private final DataTypeUtil dataTypeUtil;


    ReviewMaterialsAdapter(Context context, Inspection_Templates inspectionTemplate, ReviewMaterialsListener listener, RecyclerView rvSectionMaterials, boolean isBookmarkColorConfig, List<BookmarkColorsModel> bookmarkColorsModelList) {
        this.context = context;
        this.inspectionTemplate = inspectionTemplate;
        this.listener = listener;
        this.rvSectionMaterials = rvSectionMaterials;
        this.isBookmarkColorConfig = isBookmarkColorConfig;
        this.bookmarkColorsModelList = bookmarkColorsModelList;
        dataTypeUtil = DataTypeUtil.getInstance();
    }


    /**
     * Replaces both lists and redraws every row; the section list must hold the rows' section ids
     * or their headers come out empty.
     */
    void doRefresh(List<Template_Section> templateSectionList, List<SectionItemViewModel> sectionItemList) {
        this.templateSectionList = templateSectionList;
        mDataSet = sectionItemList;
        notifyDataSetChanged();
    }

    public void setHeaderDecoration() {
        // The decoration draws headers of dim_34 height and asks getSectionCallback where sections
        // begin and what they show; each call adds one more decoration to the list.
        SectionHeaderDecoration sectionHeaderDecoration = new SectionHeaderDecoration(context.getResources().getDimensionPixelSize(R.dimen.dim_34), true, getSectionCallback(), true, context);
        rvSectionMaterials.addItemDecoration(sectionHeaderDecoration);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.materials_item_layout, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row is assumed to be a SectionItemMaterialsViewModel; a wrong type fails here,
        // outside the try.
        SectionItemMaterialsViewModel pDetails = (SectionItemMaterialsViewModel) mDataSet.get(position);
        // A failure while filling the row is printed, and the row is left partly bound instead of
        // ending the app.
        try {

            holder.setDataToView(pDetails);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.iv_check)
        AppCompatImageView iv_check;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.iv_attachment)
        AppCompatImageView ivAttachment;
        @BindView(R.id.iv_bookmark)
        AppCompatImageView ivBookmark;
        @BindView(R.id.iv_edit_material)
        AppCompatImageView ivEditMaterial;
        @BindView(R.id.tv_main_material)
        AppCompatTextView tvMainMaterial;
        @BindView(R.id.iv_duplicate_material)
        AppCompatImageView ivDuplicateMaterial;
        /**
         * The adapter passed in at creation; used for its context, dataTypeUtil and row-click
         * dispatch.
         */
        ReviewMaterialsAdapter mAdapter;

        ViewHolder(View view, ReviewMaterialsAdapter adapter) {
            super(view);
            // Fills the @BindView fields and hooks the @OnClick methods to their icons.
            ButterKnife.bind(this, view);
            mAdapter = adapter;
            // Taps on the row outside the icons reach onClick and then onItemHolderClick.
            view.setOnClickListener(this);
        }

        public void setDataToView(SectionItemMaterialsViewModel pDetails) {

            // Set visible on every bind because holders are reused for other rows.
            ivEditMaterial.setVisibility(View.VISIBLE);

            // With a null model, the row keeps whatever the previous row left in the views, apart
            // from the edit icon.
            if (pDetails != null) {
                Material_Categories mMaterialCategory = pDetails.getMaterialCategories();

                // Categories not marked as included keep their row but collapse ll_main, so
                // nothing of them shows.
                if (dataTypeUtil.intToBoolean(mMaterialCategory.getIs_include())) {
                    ll_main.setVisibility(View.VISIBLE);
                } else {
                    ll_main.setVisibility(View.GONE);
                }
                tvTitle.setText(mMaterialCategory.getTitle());

                List<MaterialOptionsViewModel> lstMaterialOptionsViewModel = pDetails.getMaterialOptionsViewModelList();
                if (lstMaterialOptionsViewModel != null && !lstMaterialOptionsViewModel.isEmpty()) {
                    // The check mark shows if any option is set: options [unset, set] first hide
                    // it, then show it and stop; all unset ends hidden.
                    for (MaterialOptionsViewModel pMatOption : lstMaterialOptionsViewModel) {
                        if (dataTypeUtil.intToBoolean(pMatOption.getMaterialOptions().getIs_set())) {
                            iv_check.setVisibility(View.VISIBLE);
                            break;
                        }
                        iv_check.setVisibility(View.GONE);
                    }
                } else {
                    iv_check.setVisibility(View.GONE);
                }

                if (dataTypeUtil.intToBoolean(mMaterialCategory.getIs_main_material())) {
                    tvMainMaterial.setVisibility(View.VISIBLE);
                } else {
                    tvMainMaterial.setVisibility(View.GONE);
                }

                // Green attachment icon when the category has any media, light white otherwise.
                if (pDetails.getMaterialCategoriesMediaList() != null && !pDetails.getMaterialCategoriesMediaList().isEmpty()) {
                    ivAttachment.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.color_green));
                } else {
                    ivAttachment.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.color_white_light));
                }

                // The duplicate icon shows only when both duplicate reference ids are zero; a
                // category with either id set hides it.
                if (mMaterialCategory.getDuplicate_reference_id() == 0 && mMaterialCategory.getDuplicate_reference_app_id() == 0) {
                    ivDuplicateMaterial.setVisibility(View.VISIBLE);
                } else {
                    ivDuplicateMaterial.setVisibility(View.GONE);
                }
                manageBookmarkColor(mMaterialCategory);
            }

        }

        /**
         * is_bookmark serves both as the bookmarked flag and, with colour config on, as the
         * bookmark_color_id to look up; for example, a value of 3 that counts as true picks the
         * entry whose id is 3 and parses its color_code.
         */
        private void manageBookmarkColor(Material_Categories pMaterialCategory) {
            if (mAdapter.dataTypeUtil.intToBoolean(pMaterialCategory.getIs_bookmark())) {
                ivBookmark.setImageResource(R.drawable.bookmark_selected);
                if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                    // Takes the first colour entry whose id equals is_bookmark; no match falls
                    // back to white.
                    Optional<BookmarkColorsModel> mOBookmark = StreamSupport.stream(bookmarkColorsModelList)
                            .filter(c -> c.bookmark_color_id == pMaterialCategory.getIs_bookmark())
                            .findFirst();
                    if (mOBookmark.isPresent()) {
                        // Color.parseColor throws on a malformed code, which onBindViewHolder's
                        // try then catches.
                        ivBookmark.setColorFilter(Color.parseColor(mOBookmark.get().color_code));
                    } else {
                        ivBookmark.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.white));
                    }
                } else {
                    ivBookmark.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.white));
                }
            } else {
                ivBookmark.setImageResource(R.drawable.bookmark);
                ivBookmark.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.white));
            }
        }

        @OnClick(R.id.iv_attachment)
        void onAttachment() {
            // Reads the row at its current adapter position, so the listener gets the model now
            // shown even if rows moved since binding.
            SectionItemMaterialsViewModel pDetails = (SectionItemMaterialsViewModel) mDataSet.get(getAdapterPosition());
            if (pDetails != null && listener != null) {
                listener.onMaterialItemAttachmentClick(getAdapterPosition(), pDetails);
            }
        }

        @OnClick(R.id.iv_edit_material)
        void onEditMaterialClick() {
            SectionItemMaterialsViewModel pDetails = (SectionItemMaterialsViewModel) mDataSet.get(getAdapterPosition());
            if (pDetails != null && listener != null) {
                listener.onEditMaterialItemClick(getAdapterPosition(), pDetails);
            }
        }

        @OnClick(R.id.iv_duplicate_material)
        void onDuplicateMaterialClick() {
            SectionItemMaterialsViewModel pDetails = (SectionItemMaterialsViewModel) mDataSet.get(getAdapterPosition());
            if (pDetails != null && listener != null) {
                listener.onDuplicateMaterialItemClick(getAdapterPosition(), pDetails);
            }
        }

        @OnClick(R.id.iv_bookmark)
        void onBookmarkClicked() {
            SectionItemMaterialsViewModel pDetails = (SectionItemMaterialsViewModel) mDataSet.get(getAdapterPosition());

            if (pDetails != null && pDetails.getMaterialCategories() != null) {

                // Only without a usable colour list does the holder flip is_bookmark between 0 and
                // 1 and swap the icon itself; with one, the value is left unchanged here and only
                // the listener is told.
                if (!isBookmarkColorConfig || bookmarkColorsModelList == null || bookmarkColorsModelList.isEmpty()) {
                    if (mAdapter.dataTypeUtil.intToBoolean(pDetails.getMaterialCategories().getIs_bookmark())) {
                        ivBookmark.setImageResource(R.drawable.bookmark);
                        pDetails.getMaterialCategories().setIs_bookmark(0);
                    } else {
                        ivBookmark.setImageResource(R.drawable.bookmark_selected);
                        pDetails.getMaterialCategories().setIs_bookmark(1);
                    }
                }

                // The listener is told in both cases, after any local toggle, so it sees the new
                // value.
                if (listener != null) {
                    listener.onMaterialItemBookmarkClick(getAdapterPosition(), pDetails);
                }
            }

        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }
    }

    /**
     * Reports the model's own current index rather than the adapter position, and passes null as
     * the parent view.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        SectionItemMaterialsViewModel pDetails = (SectionItemMaterialsViewModel) mDataSet.get(itemHolder.getAdapterPosition());
        if (onItemClickListener != null && pDetails != null) {
            onItemClickListener.onItemClick(null, itemHolder.itemView, pDetails.getCurrentIndex(), itemHolder.getItemId());
        }
    }

    /**
     * Receives icon taps; each call carries the adapter position and the row's model.
     */
    interface ReviewMaterialsListener {
        public void onMaterialItemBookmarkClick(int pos, SectionItemMaterialsViewModel pMaterial);

        public void onEditMaterialItemClick(int pos, SectionItemMaterialsViewModel pMaterial);

        public void onDuplicateMaterialItemClick(int pos, SectionItemMaterialsViewModel pMaterial);

        public void onMaterialItemAttachmentClick(int pos, SectionItemMaterialsViewModel pMaterial);
    }

    private SectionHeaderDecoration.SectionCallback getSectionCallback() {
        return new SectionHeaderDecoration.SectionCallback() {

            @Override
            public boolean isSection(int position) {
                // A row starts a section when it is first or its template_section_id differs from
                // the row above, so rows must be grouped by section; ids [5, 5, 7] give headers at
                // positions 0 and 2.
                return position == 0
                        || !((SectionItemMaterialsViewModel) mDataSet.get(position)).getMaterialCategories().getTemplate_section_id().equals(((SectionItemMaterialsViewModel) mDataSet.get(position - 1)).getMaterialCategories().getTemplate_section_id());
            }

            @Override
            public Pair<String, String> getSectionHeader(int position) {
                StringBuilder titleBuilder = new StringBuilder();
                // Finds the section whose id matches this row's category.
                Optional<Template_Section> ft = StreamSupport.stream(templateSectionList).filter(c -> c.getTemplate_section_id().equals(((SectionItemMaterialsViewModel) mDataSet.get(position)).getMaterialCategories().getTemplate_section_id())).findFirst();
                if (ft.isPresent()) {
                    // Room-by-room templates number sections by rbr_index_number, others by
                    // index_number; index 3 with title Roof gives "3. Roof".
                    if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        titleBuilder.append(ft.get().getRbr_index_number()).append(". ").append(ft.get().getTitle());
                    } else {
                        titleBuilder.append(ft.get().getIndex_number()).append(". ").append(ft.get().getTitle());
                    }
                    // The pair is the icon url first and the title second; with no matching
                    // section, both are empty strings.
                    return new Pair<>(ft.get().getIcon_url(), titleBuilder.toString());
                }
                return new Pair<>("", "");
            }
        };
    }
}
