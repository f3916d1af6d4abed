package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Fragment listing a section's cells (add rows, materials, inspection items, comments). The
 * unanswered check runs materials, then inspection items, then comments, then section media. It
 * stops at the first gap it finds, otherwise it hands the section back to the activity.
 */
public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener{
    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;

    @BindView(R.id.fl_find_skip)
    RelativeLayout flFindSkip;
    @BindView(R.id.fl_main)
    FrameLayout flMain;

    private List<SectionItemViewModel> filteredSectionItemsList;

    private KProgressHUD dialog = null;

    private List<SectionItemViewModel> mainSectionItemsList;
    private MediaOptions options;
    private MediaOptions.Builder builder;

    private String mediaLocation = "";
    private String mediaLabel = "";
    private int overlayHeight;

    private boolean isCheckUnansweredForSectionPhotoStorage;

    @BindView(R.id.ll_photo_storage)
    LinearLayout llPhotoStorage;

    private SectionItemAddViewModel sectionItemAddViewModel;
    private SharedPreference sharedPreference;
    private Context mContext;

    private ProgressUtil progressUtil;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;


    /**
     * @param mediaItemList Prepare MediaModel From MediaItem
     * @return List of MediaModel
     */
    public ArrayList<MediaModel> prepareMediaModelList(List<MediaItem> mediaItemList) {
        ArrayList<MediaModel> mediaModelList = new ArrayList<>();
        if (mediaItemList != null && !mediaItemList.isEmpty()) {
            for (MediaItem mediaItem : mediaItemList) {
                MediaModel mediaModel = new MediaModel();
                String path = mediaItem.getPathOrigin(mContext);
                mediaModel.setMediaType(mediaItem.getType());
                mediaModel.setMedia_url(path);
                mediaModel.setMedia_thumbnail_url(path);
                mediaModel.setLabel(mediaLabel);
                mediaModel.setLocation(mediaLocation);
                mediaModel.setIsUploaded(false);
                mediaModelList.add(mediaModel);
            }
        }
        return mediaModelList;
    }

    private void refreshItemComment() {
        // Only inspection item cells pass this filter, which keeps the cast below valid.
        List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());
        // Cells are collapsed before comment visibility changes, and the list is filtered last, so
        // the adapter sees the final state.
        collapseAllExpandedColumn();
        if (list != null && !list.isEmpty()) {
            for (SectionItemViewModel model : list) {
                SectionItemInspectionItemViewModel inspectionItemViewModel = (SectionItemInspectionItemViewModel) model;
                // Comments are shown only for automatically added items
                manageCommentVisibility(inspectionItemViewModel,
                        inspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1 && isCommentVisible(inspectionItemViewModel));
            }
        }
        manageGlobalSectionItemStatusVisibility();
        filterListAndRefreshAdapter();
    }

    /**
     * @param previousCommentLocation Add previous comment location To preference
     */
    private void setPreviousCommentLocationToPreference(String previousCommentLocation) {
        // A null or empty location leaves the stored value unchanged.
        if (previousCommentLocation != null && !previousCommentLocation.isEmpty()) {
            sharedPreference.setStringInPref("PreviousMediaLocation", previousCommentLocation);
        }
    }

    public void setMediaPickerDialog() {
        // A fresh builder and null options on each opening keep a previous choice from leaking in.
        // Choosing the gallery, or dismissing the dialog, then opens no picker.
        builder = new MediaOptions.Builder();
        options = null;
        new PopupUtil(mContext, (PopupUtil.OnMediaOptionClickListener) option -> {
            switch (option) {
                case 0: //Capture Photo
                    // Photo capture and selection are limited to 10 items. Video length is capped
                    // at 120000 ms, which is 2 minutes.
                    options = builder
                            .capturePhoto()
                            .setImageCaptureLimit(10)
                            .build();
                    break;
                case 1: // Select photo
                    options = builder
                            .selectPhoto()
                            .canSelectMultiPhoto(true)
                            .setSelectionLimit(10)
                            .build();
                    break;
                case 2: // Record Video
                    options = builder
                            .captureVideo()
                            .setMaxVideoDuration(120000)
                            .build();
                    break;
                case 3: // Select Video
                    options = builder
                            .selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(120000)
                            .build();
                    break;
                case 4: //Media Gallery
                    Intent intent = new Intent(mContext, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    // The gallery returns through request code 1052. Choices 0 to 3 all return
                    // through 1031.
                    startActivityForResult(intent, 1052);
                    break;
            }
            if (options != null) {
                MediaPickerActivity.open(this, 1031, options);
            }
        }).mediaOption(getResources().getStringArray(R.array.inspection_item_media_picker));
    }

    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        // 1031 leads to the editor under 1004 as a non-comment edit. 1046 leads to it under 1047
        // as an added comment. Both store raw media. Any result other than RESULT_OK is ignored.
        if (requestCode == 1031 && resultCode == Activity.RESULT_OK) {
            // retrieve list of selected media
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            // Without an add view model, a null comment is passed on.
            manageEditImageRedirection(mediaItems, 1004, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, false, true);
        } else if (requestCode == 1046 && resultCode == Activity.RESULT_OK) {
            // retrieve list of selected media
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mediaItems, 1047, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, true, true);
        }
    }
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList, int requestCode,
                                            Item_Comment itemComment, boolean isFromAddComment, boolean
                                                    isStoreRawMedia) {
        // A null or empty selection only logs and opens nothing.
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {

                // The first item's type decides the route for the whole selection, so a mixed
                // selection follows its first item. Images go through raw-media preparation and
                // then EditorActivity. Video and 360 images go to EditCommentMediaActivity. Any
                // other type opens nothing.
                if(mMediaSelectedList.get(0).getType()== EnumConstant.MediaTypeEnum.image.getId()){
                new PrepareMediaModelAndManageRawMedia(mContext, mMediaSelectedList, templateSection, inspectionTemplate, isStoreRawMedia, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<MediaModel> mediaModelList) {
                        Intent intentEdit = new Intent(mContext, EditorActivity.class);
                        intentEdit.putExtra("selectedMediaList", (Serializable) mediaModelList);
                        intentEdit.putExtra("IsAddedCommentMedia",isFromAddComment);
                        intentEdit.putExtra("isCompressImageAllowed", true);
                        intentEdit.putExtra("isStoreRawMedia", isStoreRawMedia);
                        intentEdit.putExtra("isFromAddComment",isFromAddComment);
                        intentEdit.putExtra("inspection_template", inspectionTemplate);
                        intentEdit.putExtra("templateSection", templateSection);
                        intentEdit.putExtra("itemComment", itemComment);
                        intentEdit.putExtra("MediaPickerOption",dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intentEdit, requestCode);
                    }

                    @Override
                    public void onFailed() {
                        // If preparation fails, the editor still opens, using models built
                        // directly from the picked items.
                        Intent intentEdit = new Intent(mContext, EditorActivity.class);
                        intentEdit.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(mContext,mMediaSelectedList));
                        intentEdit.putExtra("IsAddedCommentMedia",isFromAddComment);
                        intentEdit.putExtra("isCompressImageAllowed", true);
                        intentEdit.putExtra("isStoreRawMedia", isStoreRawMedia);
                        intentEdit.putExtra("isFromAddComment",isFromAddComment);
                        intentEdit.putExtra("inspection_template", inspectionTemplate);
                        intentEdit.putExtra("templateSection", templateSection);
                        intentEdit.putExtra("itemComment", itemComment);
                        intentEdit.putExtra("MediaPickerOption",dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intentEdit, requestCode);
                    }
                }).execute();
                }else if(mMediaSelectedList.get(0).getType()== EnumConstant.MediaTypeEnum.video.getId() ||
                        mMediaSelectedList.get(0).getType()== EnumConstant.MediaTypeEnum.image360.getId()){
                    Intent intent = new Intent(mContext, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mMediaSelectedList);
                    intent.putExtra("inspection_template",inspectionTemplate);
                    intent.putExtra("itemComment", sectionItemAddViewModel!=null?sectionItemAddViewModel.getItemComment(): null);
                    intent.putExtra("IsAddedCommentMedia",isFromAddComment);
                    intent.putExtra("isFromAddComment",isFromAddComment);
                    intent.putExtra("templateSection", templateSection);
                    startActivityForResult(intent,requestCode);
                }
        } else {
            Logger.e("Error to get media, NULL");
        }
    }

    /**
     * Only categories marked for inclusion stay visible. The add cell is then expanded and the
     * list refreshed.
     */
    private void expandMaterials() {
        if (mainSectionItemsList != null) {
            List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                    .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                    .collect(Collectors.toList());
            if (list != null && !list.isEmpty()) {
                int materialOptions = 0;
                // Index 0 is cast to SectionItemAddViewModel, so the list must start with that
                // cell.
                SectionItemAddViewModel addViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(0);
                for (SectionItemViewModel model : list) {
                    SectionItemMaterialsViewModel materialsViewModel = (SectionItemMaterialsViewModel) model;
                    //========== Show only included material categories ===============//
                    if (dataTypeUtil.intToBoolean(materialsViewModel.getMaterialCategories().getIs_include())) {
                        model.setVisible(true);
                        materialOptions += 1;
                    }else {
                        model.setVisible(false);
                    }
                }
                // The cell at index 1 is visible only when no category is included. Example: three
                // categories with one included gives materialOptions 1, so that cell is hidden.
                mainSectionItemsList.get(1).setVisible(materialOptions == 0);
                addViewModel.setCellExpanded(true);
                //************** Filter list and refresh main adapter ***************************//
                filterListAndRefreshAdapter();
            }
        }
    }

    public void findUnanswered() {
        // This expands materials first so that each category's visibility flag is current before
        // the isVisible filter below reads it.
        expandMaterials();
            //======================== Material ====================//
        if (mainSectionItemsList != null) {
            List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                    .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                    .filter(m -> ((SectionItemMaterialsViewModel) m).getMaterialCategories().getIs_include() == 1)
                    .filter(m -> ((SectionItemMaterialsViewModel) m).getMaterialCategories().getIs_skipped() == 0)
                    .filter(SectionItemViewModel::isVisible)
                    .collect(Collectors.toList());

            if (list != null && !list.isEmpty()) {
                for (SectionItemViewModel materialViewModel : list) {
                    SectionItemMaterialsViewModel materialsViewModel = (SectionItemMaterialsViewModel) materialViewModel;
                    // A category counts as answered once any of its options has is_set 1.
                    if (!StreamSupport.stream(materialsViewModel.getMaterialOptionsViewModelList())
                            .filter(m -> m.getMaterialOptions().getIs_set() == 1)
                            .findFirst()
                            .isPresent()) {
                        // Every early stop clears this flag. Only the section media stage sets it
                        // to true.
                        isCheckUnansweredForSectionPhotoStorage = false;
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_material_category_options,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialOption).toLowerCase()));
                        // The position comes from the filtered list, so a cell missing from it
                        // yields -1.
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(materialsViewModel), null);
                        return;
                    }
                }
            }
            findUnansweredInspectionItem();
        }
    }

    private void findUnansweredInspectionItem() {
        //======================== Inspection Item================================//
        List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(m -> ((SectionItemInspectionItemViewModel) m).getSectionItem().getIs_automatically_added() == 1)
                .collect(Collectors.toList());

        if (list != null && !list.isEmpty()) {
            for (SectionItemViewModel model : list) {
                SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) model;
                if (sectionItemInspectionItemViewModel.getSectionItem().getIs_skipped() == 0) {
                    if (!StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                            .filter(s -> s.getIs_set() == 1) // fetch status that is_set = 1
                            .findFirst()
                            .isPresent()) {
                        isCheckUnansweredForSectionPhotoStorage = false;
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_inspection_item_status,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(model), null);
                        return;
                    }
                }
            }
            findUnansweredAddComment();
        } else if (StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst()
                .isPresent()) {
            SectionItemViewModel addInspectionViewModel = StreamSupport.stream(mainSectionItemsList)
                    .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.addInspectionItem)
                    .findFirst()
                    .get();
            isCheckUnansweredForSectionPhotoStorage = false;
            dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_add_at_least_one_inspection_item,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
        } else {
            // With no inspection items at all, the comment stage is bypassed.
            findUnansweredSectionMedia();
        }
    }

    private void findUnansweredAddComment() {
        List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.addComment)
                .filter(i -> ((SectionItemAddViewModel) i).getSectionItem().getIs_comment_skipped() == 0)
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
        // Only visible add-comment cells whose comment is not skipped are checked.
        if (list != null && !list.isEmpty()) {
            for (SectionItemViewModel model : list) {
                SectionItemAddViewModel addViewModel = (SectionItemAddViewModel) model;
                // An item with comments has each of them checked. A count of zero means its
                // required comment is missing.
                if (addViewModel.getCount() > 0) {
                    if (findUnansweredMainItemComment(addViewModel.getSectionItem())) {
                        isCheckUnansweredForSectionPhotoStorage = false;
                        return;
                    }
                } else {
                    isCheckUnansweredForSectionPhotoStorage = false;
                    dataTypeUtil.showToast(mContext,
                            getString(R.string.err_msg_please_enter_comment_in_required_inspection_item, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase(),
                                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
                    scrollToUnansweredPosition(filteredSectionItemsList.indexOf(addViewModel), null);
                    return;
                }
            }
        }
        findUnansweredSectionMedia();
    }

    private void findUnansweredSectionMedia() {
        // Unused section media ends the flow with a skip prompt instead of moving to the next
        // section.
        if (databaseManager.isSectionMediaUnanswered(templateSection)) {
            isCheckUnansweredForSectionPhotoStorage= true;
            //Un used section media exist
            //Show skip popup
            progressUtil.showDialog(dialog, null, true);
            // The toast and the skip dialog run on the main thread after 500 ms while the progress
            // dialog is up, so the heights read in showSkipDialog are taken after that delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                dataTypeUtil.showToast(mContext,
                        getString(R.string.err_msg_there_are_un_used_section_media_exist,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()));
                // Show skip dialog on the top of section photo story view
                showSkipDialog();
                progressUtil.hideDialog(dialog, null);
            }, 500);
        } else {
            // mContext must be an Activity or this cast throws. Only SectionDetailActivity moves
            // on to the next section.
            Activity activity = (Activity) mContext;
            if(activity instanceof SectionDetailActivity){
                ((SectionDetailActivity)activity).changeSectionInUnansweredFlow();
            }
        }
    }
    private void showSkipDialog(){
        // The overlay is shown only when overlayHeight plus availableHeight exceeds flMain's
        // height, which reduces to overlayHeight > llPhotoStorage height. Example: flMain 1000 and
        // photo storage 400 give availableHeight 600, so it needs overlayHeight > 400.
        int availableHeight = flMain.getHeight() - llPhotoStorage.getHeight();
        if (overlayHeight + availableHeight > flMain.getHeight()) {
            manageRedirection(true, availableHeight, 0, null);
        }
    }

    private void noUnansweredFound(){
        //No unanswered found
        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_no_unanswered_items_found));
        flFindSkip.setVisibility(View.GONE);
    }


    private boolean findUnansweredMainItemComment(Template_Section_Item templateSectionItem) {
        List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                .filter(i -> ((SectionItemCommentViewModel) i).getItemCommentTypeEnum() == null ||
                        !((SectionItemCommentViewModel) i).getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment))
                .filter(t -> ((SectionItemCommentViewModel) t).getSectionItem().equals(templateSectionItem))
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
        if (list != null && !list.isEmpty()) {
            for (SectionItemViewModel model : list) {
                // This returns true at the first unanswered comment, and the caller then stops the
                // whole flow.
                if (findUnansweredItemComment((SectionItemCommentViewModel) model)) {
                    return true;
                }
            }
        }
        return false;
    }

}
