/*
 * Binds one material category row of the inspection item list. It decides which icons show, marks
 * the row checked when any option is set, tints the attachment and bookmark icons, and forwards
 * five kinds of tap to the adapter's itemListener. The adapter provides the context, the
 * int-to-boolean helper, the bookmark color settings and the listener. Each tap handler reads the
 * model stored by the last setDataToView call, so that call must have run with a non-null model
 * first.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class MaterialsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
    @BindView(R.id.iv_duplicate_material)
    AppCompatImageView ivDuplicateMaterial;
    @BindView(R.id.iv_edit_material)
    AppCompatImageView ivEditMaterial;
    @BindView(R.id.tv_main_material)
    AppCompatTextView tvMainMaterial;

    private final SectionItemInspectionItemAdapter mAdapter;
    /**
     * Last non-null model passed to setDataToView; the tap handlers use it for the current index.
     */
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;

    MaterialsViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mAdapter = mAdapter;
        // Whole-row taps arrive through onClick; the binding class wires the icon taps separately.
        itemView.setOnClickListener(this);
    }

    void setDataToView(SectionItemMaterialsViewModel sectionItemMaterialsViewModel){

        if (sectionItemMaterialsViewModel != null){
            Material_Categories material_categories = sectionItemMaterialsViewModel.getMaterialCategories();

            // The duplicate icon shows only when both duplicate reference ids are 0; a category
            // carrying either reference has it hidden.
            if (material_categories.getDuplicate_reference_id() == 0 && material_categories.getDuplicate_reference_app_id() == 0){
                ivDuplicateMaterial.setVisibility(View.VISIBLE);
            } else {
                ivDuplicateMaterial.setVisibility(View.GONE);
            }

            ivEditMaterial.setVisibility(View.VISIBLE);

            // When the category is not included, only ll_main is hidden; itemView itself stays.
            if (mAdapter.dataTypeUtil.intToBoolean(material_categories.getIs_include())){
                ll_main.setVisibility(View.VISIBLE);
            } else {
                ll_main.setVisibility(View.GONE);
            }

            if (mAdapter.dataTypeUtil.intToBoolean(material_categories.getIs_main_material())){
                tvMainMaterial.setVisibility(View.VISIBLE);
            } else {
                tvMainMaterial.setVisibility(View.GONE);
            }

            tvTitle.setText(material_categories.getTitle());
            List<MaterialOptionsViewModel> materialOptionsViewModels = sectionItemMaterialsViewModel.getMaterialOptionsViewModelList();
            // The check mark shows if any option has is_set true: the loop hides it for each unset
            // option and stops at the first set one. Example: options unset, set, unset end
            // VISIBLE; all unset, an empty list or null end GONE.
            if (materialOptionsViewModels != null && !materialOptionsViewModels.isEmpty()){
                for (MaterialOptionsViewModel materialOptionsViewModel : materialOptionsViewModels){
                    if (mAdapter.dataTypeUtil.intToBoolean(materialOptionsViewModel.getMaterialOptions().getIs_set())){
                        iv_check.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        iv_check.setVisibility(View.GONE);
                    }
                }
            } else {
                iv_check.setVisibility(View.GONE);
            }
            manageBookmarkColor(material_categories);

            // A green attachment tint means at least one media entry exists; null and empty both
            // give the light tint.
            if (sectionItemMaterialsViewModel.getMaterialCategoriesMediaList() != null && !sectionItemMaterialsViewModel.getMaterialCategoriesMediaList().isEmpty()){
                ivAttachment.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.color_green));
            } else {
                ivAttachment.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.color_white_light));
            }

            this.sectionItemMaterialsViewModel = sectionItemMaterialsViewModel;
        }
    }

    /**
     * Picks the bookmark icon and tint. An unset bookmark gets the bookmark drawable tinted white.
     * A set one gets bookmark_selected, tinted from bookmarkColorsList when color config is on and
     * white when config is off or no entry matches. Example: is_bookmark 3 with an entry of id 3
     * and code '#FF8800' tints that color; is_bookmark 1 with no id-1 entry stays white.
     */
    private void manageBookmarkColor(Material_Categories material_categories){
        if (mAdapter.dataTypeUtil.intToBoolean(material_categories.getIs_bookmark())){
            ivBookmark.setImageResource(R.drawable.bookmark_selected);
            if (mAdapter.isBookmarkColorConfig && (mAdapter.bookmarkColorsList != null && !mAdapter.bookmarkColorsList.isEmpty())){
                // is_bookmark doubles as the selected color id here, so its value is compared
                // directly with bookmark_color_id.
                Optional<BookmarkColorsModel> colorsModelOptional = StreamSupport.stream(mAdapter.bookmarkColorsList)
                        .filter(bookmarkColorsModel -> bookmarkColorsModel.bookmark_color_id == material_categories.getIs_bookmark())
                        .findFirst();
                if (colorsModelOptional.isPresent()){
                    // color_code must be in a form Color.parseColor accepts; otherwise parseColor
                    // throws IllegalArgumentException.
                    ivBookmark.setColorFilter(Color.parseColor(colorsModelOptional.get().color_code));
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
    void onAttachment(){
        if (mAdapter.itemListener != null){
            mAdapter.itemListener.onMaterialItemAttachmentClick(sectionItemMaterialsViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemMaterialsViewModel);
        }
    }

    @OnClick(R.id.iv_bookmark)
    void onBookmarkClicked(){
        if (sectionItemMaterialsViewModel.getMaterialCategories() != null){
            // Without color config, the tap toggles is_bookmark between 0 and 1 here and swaps the
            // icon. With config on, this method changes nothing locally and leaves the change to
            // the listener.
            if (!mAdapter.isBookmarkColorConfig || mAdapter.bookmarkColorsList == null || mAdapter.bookmarkColorsList.isEmpty()){
                if (mAdapter.dataTypeUtil.intToBoolean(sectionItemMaterialsViewModel.getMaterialCategories().getIs_bookmark())){
                    ivBookmark.setImageResource(R.drawable.bookmark);
                    sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(0);
                }else{
                    ivBookmark.setImageResource(R.drawable.bookmark_selected);
                    sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(1);
                }
            }


            // The listener is notified in both modes, after any local toggle, so it sees the
            // updated is_bookmark.
            if (mAdapter.itemListener != null){
                mAdapter.itemListener.onMaterialItemBookmarkClick(sectionItemMaterialsViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemMaterialsViewModel);
            }
        }
    }

    @OnClick(R.id.iv_duplicate_material)
    void onDuplicateClick(){
        if (mAdapter.itemListener != null){
            mAdapter.itemListener.onDuplicateMaterialItemClick(sectionItemMaterialsViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemMaterialsViewModel);
        }
    }

    @OnClick(R.id.iv_edit_material)
    public void onEditMaterialClick() {
        if (mAdapter.itemListener != null){
            mAdapter.itemListener.onEditMaterialItemClick(sectionItemMaterialsViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemMaterialsViewModel);
        }
    }

    @Override
    public void onClick(View v) {
        if (mAdapter.itemListener != null){
            // Row taps send only the index and the position, not the model.
            mAdapter.itemListener.onMaterialItemClick(sectionItemMaterialsViewModel.getCurrentIndex(), getAdapterPosition());
        }
    }
}
