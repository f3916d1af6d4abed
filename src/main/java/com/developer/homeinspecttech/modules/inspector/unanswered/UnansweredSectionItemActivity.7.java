package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;
    private SharedPreference sharedPreference;
    private MediaOptions.Builder builder;
    private MediaOptions options;
    private SectionItemAddViewModel sectionItemAddViewModel;
    private List<SectionItemViewModel> mainSectionItemsList;

    private void setPreviousCommentLocationToPreference(String previousCommentLocation) {
        // Null or empty locations are ignored, so the last stored location is kept.
        if (previousCommentLocation != null && !previousCommentLocation.isEmpty()) {
            //NOTE: store it in shared preference
            sharedPreference.setStringInPref("PreviousMediaLocation", previousCommentLocation);
        }
    }

    /*show photo select dialog*/
    public void setMediaPickerDialog(String[] optionArr) {
        // A new builder per dialog keeps picker settings from an earlier choice out of this one.
        builder = new MediaOptions.Builder();
        // Reset so that choosing the library option, or a position with no case, never reopens the
        // media picker with options left from an earlier dialog.
        options = null;
        new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position -> {
            switch (position) {
                case 0: // Capture photo
                    // Capture and selection are both capped at 10 items.
                    options = builder.capturePhoto().setImageCaptureLimit(10).build();
                    break;
                case 1: // Select Photo
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(10).build();
                    break;
                case 2: // Capture Video
                    // Capture and select video share the same 120000 duration limit.
                    options = builder.captureVideo().setMaxVideoDuration(120000).build();
                    break;
                case 3: // Select Video
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(120000).build();
                    break;
                case 4: // Select Library
                    final Intent propertyIntent = new Intent(UnansweredSectionItemActivity.this, SectionMediaPickerActivity.class);
                    propertyIntent.putExtra("templateSection", templateSection);
                    propertyIntent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    propertyIntent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    propertyIntent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(propertyIntent, 1052);
                    break;
            }
            // Only the four media cases set options; the library case starts its own screen above
            // under 1052.
            if (options != null) {
                MediaPickerActivity.open(UnansweredSectionItemActivity.this, 1031, options);
            }
        }).mediaOption(optionArr);
    }

    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        // Picker results go to the edit screen. 1031 returns under 1004 as non-additional media,
        // and 1046 returns under 1047 as additional media.
        if (requestCode == 1031 && resultCode == Activity.RESULT_OK) {
            final ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            // sectionItemAddViewModel may be null here, in which case no item comment is passed
            // on.
            manageEditImageRedirection(mMediaSelectedList, 1004, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, false);
        } else if (requestCode == 1046 && resultCode == Activity.RESULT_OK) {
            final ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, 1047, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, true);
        }
    }

    private void redirectOnEditMedia(List<MediaItem> mMediaSelectedList, boolean isAdditionalMedia, int requestCode) {
        final Intent intent = new Intent(UnansweredSectionItemActivity.this, EditCommentMediaActivity.class);
        intent.putParcelableArrayListExtra("mData", (ArrayList) mMediaSelectedList);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null);
        // The same flag is sent under both keys.
        intent.putExtra("IsAddedCommentMedia", isAdditionalMedia);
        intent.putExtra("isFromAddComment", isAdditionalMedia);
        startActivityForResult(intent, requestCode);
    }

    /*set option menu*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // When reportStatus is set, no menu is inflated and only the superclass menu handling
        // applies.
        if (!sharedPreference.getBooleanInPref("reportStatus")) {
            menuInflater.inflate(R.menu.section_detail_menu, menu);
            // These entries come from the shared section menu but are not offered on this screen.
            menu.findItem(R.id.menu_add_section_item).setVisible(false);
            menu.findItem(R.id.menu_search_unanswered).setVisible(false);
            menu.findItem(R.id.menu_chat).setVisible(false);
            // Bookmark entries exist only for normal and Texas standard templates. Their titles
            // use the template's own heading text for comments and materials.
            if(inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId()){
                menu.findItem(R.id.menu_bookmark_comments).setVisible(true);
                menu.findItem(R.id.menu_bookmark_comments).setTitle(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
                menu.findItem(R.id.menu_bookmark_materials).setVisible(true);
                menu.findItem(R.id.menu_bookmark_materials).setTitle(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material)));
            }else{
                menu.findItem(R.id.menu_bookmark_comments).setVisible(false);
                menu.findItem(R.id.menu_bookmark_materials).setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_bookmark_comments:
                Intent intent = new Intent(UnansweredSectionItemActivity.this, ReviewSectionCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("IsFromBookmarkComment", true);
                // The bookmark screens return under 1058 for comments and 1102 for materials.
                startActivityForResult(intent, 1058);
                return true;

            case R.id.menu_bookmark_materials:
                Intent intentMaterial = new Intent(UnansweredSectionItemActivity.this, ReviewMaterialsActivity.class);
                intentMaterial.putExtra("inspection_template", inspectionTemplate);
                intentMaterial.putExtra("IsFromBookmarkMaterial", true);
                startActivityForResult(intentMaterial, 1102);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*material answered*/
    public void removeAnsweredMaterial() {
        // Only material categories with is_include == 1 take part. Excluded ones never hide or
        // block the section.
        final List<SectionItemViewModel> materialsList = StreamSupport.stream(mainSectionItemsList).filter(p -> p.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).filter(m -> ((SectionItemMaterialsViewModel) m).getMaterialCategories().getIs_include() == 1).collect(Collectors.toList());
        if (materialsList != null && !materialsList.isEmpty()) {
            boolean isShowAddCell = false;
            for (SectionItemViewModel material : materialsList) {
                // A material counts as answered as soon as any of its options has is_set == 1.
                if (StreamSupport.stream(((SectionItemMaterialsViewModel) material).getMaterialOptionsViewModelList()).filter(materialOptions -> materialOptions.getMaterialOptions().getIs_set() == 1).findFirst().isPresent()) { // Hide the answered material row
                    material.setVisible(false);
                } else { // Material still unanswered
                    isShowAddCell = true;
                }
            }

            // Hide the add row if all the entries are filled
            if (!StreamSupport.stream(materialsList).filter(SectionItemViewModel::isVisible).findFirst().isPresent()) {
                // Only the first add-material cell is hidden.
                StreamSupport.stream(mainSectionItemsList).filter(p -> p.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial).findFirst().ifPresent(c -> c.setVisible(false));
            }

            // isShowAddCell stays false only when every included material is answered.
            if (!isShowAddCell) {
                final List<SectionItemViewModel> itemsList = getSectionItemList();
                if (itemsList != null && !itemsList.isEmpty()) {
                    filterListAndRefreshAdapter();
                } else { // Change the section
                    // With no section items left, the section changes only if photos and all three
                    // information types are also complete. Otherwise the current list is redrawn.
                    if (isSectionPhotoCompleted() &&
                            isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.ImportantInformation) &&
                            isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.Limitation) &&
                            isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.SectionStandard)) {
                        changeSectionDynamically();
                    } else {
                        filterListAndRefreshAdapter();
                    }
                }
            } else {
                filterListAndRefreshAdapter();
            }
        } else {
            // With no included materials, the section completion check runs before the refresh.
            checkSectionCompleted();
            filterListAndRefreshAdapter();
        }
    }

    /*inspection item answered*/
    private void removeAnsweredInspectionItem(final int currentIndex) {
        final SectionItemViewModel sectionItem = mainSectionItemsList.get(currentIndex);
        if (sectionItem.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList) { // Inspection item
            final SectionItemInspectionItemViewModel sectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItem;
            // No status with is_set == 1 means the item itself is still unanswered, so only its
            // comments are checked and the item stays visible.
            if (!StreamSupport.stream(sectionItemViewModel.getSection_item_statuses()).filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).findFirst().isPresent()) { // Check section item status
                findUnansweredAddComment(sectionItemViewModel);
                return;
            }
            // Add comment
            if (StreamSupport.stream(sectionItemViewModel.getSection_item_statuses()).filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).filter(s -> s.getIs_required_comment() == 1).findFirst().isPresent() || isCommentVisible(sectionItemViewModel)) { // Find Add Comment
                findUnansweredAddComment(sectionItemViewModel);
                return;
            }
            // Hide the section item as its questions are attended
            sectionItemViewModel.setVisible(false);
            final List<SectionItemViewModel> sectionItemViewModel1 = getSectionItemList();
            // The add-inspection-item row is hidden only once no section items remain.
            if (sectionItemViewModel1 == null || sectionItemViewModel1.isEmpty()) { // Remove the Add Row after removing all other cells
                final Optional<SectionItemViewModel> optionalViewModel = StreamSupport.stream(mainSectionItemsList).filter(m -> m.getCellIdentifier() == SectionItemViewModel.cellType.addInspectionItem).findFirst();
                if (optionalViewModel.isPresent()) {
                    optionalViewModel.get().setVisible(false);
                }
                // Check the material
                final boolean isMaterialAnswered = isMaterialsAnswered();
                // The section advances only when materials, section photos and all three
                // information types are complete. The return skips refreshing a list that belongs
                // to the section being left.
                if (isMaterialAnswered && isSectionPhotoCompleted() &&
                        isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.ImportantInformation) &&
                        isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.Limitation) &&
                        isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.SectionStandard)) {
                    changeSectionDynamically();
                    return;
                }
            }
        }
        // Reached for non-inspection cells too. currentIndex must be a valid index into
        // mainSectionItemsList.
        manageGlobalSectionItemStatusVisibility();
        filterListAndRefreshAdapter();
    }

    private void findUnansweredAddComment(final SectionItemInspectionItemViewModel sectionItemViewModel) {
        final Optional<SectionItemViewModel> addComment = StreamSupport.stream(mainSectionItemsList).filter(m -> m.getCellIdentifier() == SectionItemViewModel.cellType.addComment).filter(a -> ((SectionItemAddViewModel) a).getSectionItem().getId().equals(sectionItemViewModel.getSectionItem().getId())).filter(SectionItemViewModel::isVisible).findFirst();
        // Comments are checked only when the item's visible add-comment row has a count above
        // zero. The list is refreshed either way.
        if (addComment.isPresent() && ((SectionItemAddViewModel) addComment.get()).getCount() > 0) {
            findUnansweredMainItemComment(((SectionItemAddViewModel) addComment.get()).getSectionItem());
        }
        filterListAndRefreshAdapter();
    }

    private void findUnansweredMainItemComment(final Template_Section_Item sectionItem) {
        // Comments are matched to the section item with equals(), while the add-comment lookup
        // above matches by id.
        final List<SectionItemViewModel> commentViewModelList = StreamSupport.stream(mainSectionItemsList).filter(m -> m.getCellIdentifier() == SectionItemViewModel.cellType.itemComment).filter(c -> ((SectionItemCommentViewModel) c).getSectionItem().equals(sectionItem)).collect(Collectors.toList());
        if (commentViewModelList != null && !commentViewModelList.isEmpty()) {
            for (SectionItemViewModel itemComment : commentViewModelList) {
                findUnansweredItemCommentMedia(((SectionItemCommentViewModel) itemComment).getItem_comment());
            }
        }
    }

    private void findUnansweredItemCommentMedia(final Item_Comment itemComment) {
        // Precondition: an itemComment cell with this comment's id must be in
        // mainSectionItemsList, or get() throws NoSuchElementException.
        final SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) StreamSupport.stream(mainSectionItemsList).filter(m -> m.getCellIdentifier() == SectionItemViewModel.cellType.itemComment).filter(c -> ((SectionItemCommentViewModel) c).getItem_comment().getId().equals(itemComment.getId())).findFirst().get();

        // Important Information comments trigger a whole-section check once answered. Limitation
        // and Section Standard use the same answered test but only remove the comment row. Every
        // other type uses isItemCommentUnanswered.
        if (sectionItemCommentViewModel.getSectionItem().getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
            if (!isImportantInformationItemCommentUnanswered(sectionItemCommentViewModel.getItem_comment())) {
                checkSectionCompleted();
            }
        } else if (sectionItemCommentViewModel.getSectionItem().getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() ||
                sectionItemCommentViewModel.getSectionItem().getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()) {
            if (!isImportantInformationItemCommentUnanswered(sectionItemCommentViewModel.getItem_comment())) {
                removeAnsweredItemComment(itemComment);
            }
        } else {
            if (!isItemCommentUnanswered(itemComment)) {
                removeAnsweredItemComment(itemComment);
            }
        }
        filterListAndRefreshAdapter();
    }
}
