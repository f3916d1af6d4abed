package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToSectionMediaTask;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Lists unanswered section items and handles copying and pasting of media, editor routing, and
 * merging media locations into comment locations.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

    private SectionItemAddViewModel sectionItemAddViewModel;
    private List<SectionItemViewModel> mainSectionItemsList;
    private MediaOptions.Builder builder;
    private Inspection_Templates inspectionTemplate;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private Template_Section templateSection;
    private long templateId;

    @Override
    public void onUnUsedSectionMediaCopyClick(int currentIndex, int adapterPosition, int mediaPosition, UnusedSectionPhotoStorageViewModel unusedSectionPhotoStorageViewModel) {
        // The id is taken from the section media list at mediaPosition and stored as this
        // template's copied media, tagged as coming from a section.
        databaseManager.insertOrUpdateCopiedMedia(templateId, ((Section_Media) unusedSectionPhotoStorageViewModel.getSectionMediaList().get(mediaPosition)).getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromSection.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());
        dataTypeUtil.showToast(this, getString(R.string.msg_media_copied_successfully));
        // The adapter is rebuilt after the copy is stored.
        setInspectionItemCommentAdapter();
    }

    @Override
    public void onUnUsedSectionPasteMediaClick() {
        // Both outcomes reload the data with no bundle; on failure the user is also told that no
        // copied media is available.
        new PasteCopiedMediaToSectionMediaTask(this, databaseManager, inspectionTemplate, templateSection, new PasteCopiedMediaToSectionMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                getUnansweredSectionsItemData(null, 0);
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(UnansweredSectionItemActivity.this, getString(R.string.text_no_copied_media_available));
                getUnansweredSectionsItemData(null, 0);
            }
        }).execute();
    }

    @Override
    public void onCopyMediaClick(int currentIndex, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel itemComment) {
        // The id is taken from the comment's media list at mediaPosition and stored as this
        // template's copied media, tagged as coming from an item comment.
        databaseManager.insertOrUpdateCopiedMedia(templateId, ((Item_Comment_Media) itemComment.getItemCommentMediaArrayList().get(mediaPosition)).getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());
        dataTypeUtil.showToast(this, getString(R.string.msg_media_copied_successfully));
        setInspectionItemCommentAdapter();
    }

    @Override
    public void onPasteMediaClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        if (itemComment != null) {
            // A null argument keeps the view model from an earlier call, so the paste goes to the
            // comment last passed in.
            sectionItemAddViewModel = itemComment;
        }
        // The media row for a comment is expected directly after its add row in
        // mainSectionItemsList, so currentIndex + 1 must hold a SectionItemCommentMediaViewModel
        // or the cast throws.
        SectionItemCommentMediaViewModel itemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
        new PasteCopiedMediaToItemCommentTask(this, databaseManager, inspectionTemplate, templateSection, itemCommentMediaViewModel, EnumConstant.TemplateDetailOptionIdEnum.section, new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {

                // set item comment media list into model
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));

                //Replace older object with new added MediaList in object
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);

                // set media location in comment
                setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");

                // The list entry is replaced before filtering so the filter sees the newly pasted
                // media.
                filterInspectionItemList();

                findUnansweredItemCommentMedia(sectionItemAddViewModel.getItemComment());
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemComment", sectionItemAddViewModel.getItemComment());
                // The reload receives the pasted comment under the "itemComment" key.
                getUnansweredSectionsItemData(bundle, 1069);
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(UnansweredSectionItemActivity.this, getString(R.string.text_no_copied_media_available));
            }
        }).execute();
    }

    /**
     * Routes picked media to the image editor or to the video and 360 editor, passing requestCode
     * through so the result comes back to this activity.
     */
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList, final int requestCode, final Item_Comment itemComment, final boolean isFromAddComment) {

        Intent intent;
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            // The first item's type decides the editor for the whole selection; any type other
            // than image, video or 360 image opens nothing.
            if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                PrepareMediaModelAndManageRawMedia editMediaTask = new PrepareMediaModelAndManageRawMedia(this, mMediaSelectedList, templateSection, inspectionTemplate, true, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {

                    @Override
                    public void onSuccess(List<MediaModel> mediaModelList) {
                        Intent intent = new Intent(UnansweredSectionItemActivity.this, EditorActivity.class);
                        intent.putExtra("selectedMediaList", (Serializable) mediaModelList);
                        intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isFromAddComment", isFromAddComment);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", itemComment);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onFailed() {
                        // If preparing media models fails, the editor still opens, with a model
                        // list built directly from the selection.
                        Intent intent = new Intent(UnansweredSectionItemActivity.this, EditorActivity.class);
                        intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(UnansweredSectionItemActivity.this, mMediaSelectedList));
                        intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isFromAddComment", isFromAddComment);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", itemComment);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, requestCode);
                    }
                });
                editMediaTask.execute();

            } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                intent = new Intent(this, EditCommentMediaActivity.class);
                // The cast needs the caller to pass an ArrayList; any other List type throws
                // ClassCastException.
                intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mMediaSelectedList);
                intent.putExtra("inspection_template", inspectionTemplate);
                // This branch sends the comment from sectionItemAddViewModel, not the itemComment
                // parameter, and null when that field was never set.
                intent.putExtra("itemComment", sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null);
                intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                intent.putExtra("isFromAddComment", isFromAddComment);
                startActivityForResult(intent, requestCode);
            }
        } else {
            // A null or empty selection only logs; no activity is started.
            Logger.e("Error to get media, NULL");
        }
    }

    /**
     * this method is used to combine the comment location with the locations of its media
     * and save it in the comment object
     *
     * @param itemComment    object
     * @param mediaList      media list
     * @param oldMediaNumber location of a deleted media, removed from the comment location when not empty
     */
    private void setCommentLocationUsingMediaLocation(Item_Comment itemComment, List<Item_Comment_Media> mediaList, String oldMediaNumber) {
        // Locations are merged only for normal templates whose media-location-as-comment-location
        // flag equals 1; otherwise the comment is left untouched.
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId() && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
            StringBuilder combinedCommentLocation = new StringBuilder();
            if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
                if (oldMediaNumber == null || oldMediaNumber.isEmpty()) {
                    combinedCommentLocation.append(itemComment.getLocation());
                } else {
                    // With a removed label, the base is the comment location minus that label, and
                    // media locations are then appended to it.
                    combinedCommentLocation.append(manageCommentLocationWhenDeleteMedia(itemComment, oldMediaNumber));
                }
            }
            if (mediaList != null && !mediaList.isEmpty()) {
                for (Item_Comment_Media media : mediaList) {
                    if (media.getLocation() != null && !media.getLocation().isEmpty()) {
                        if (!combinedCommentLocation.toString().isEmpty()) {
                            // Duplicates are skipped without regard to case, so "Kitchen, Attic"
                            // plus media locations "attic" and "Basement" gives "Kitchen, Attic,
                            // Basement".
                            if (!isSameCommentLocationAvailable(combinedCommentLocation.toString(), media.getLocation())) {
                                combinedCommentLocation.append(", ");
                                combinedCommentLocation.append(media.getLocation());
                            }
                        } else {
                            combinedCommentLocation.append(media.getLocation());
                        }
                    }
                }
            }
            if (itemComment != null) {
                // The merged value is written and saved even when empty, so a comment with no
                // locations left is stored with "".
                itemComment.setLocation(combinedCommentLocation.toString());
                databaseManager.updateItemComment(itemComment);
            }
        }

    }

    /**
     * this method is used to check same location available in comment
     *
     * @param commentLocation comma-separated comment location
     * @param currentLocation current location
     * @return true/false boolean on the basis of operation
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String currentLocation) {
        boolean isSameCommentLocationAvailable = false;
        // The regex trims spaces around each comma, so "Kitchen , Attic" yields "Kitchen" and
        // "Attic"; currentLocation itself is not trimmed before comparing.
        List<String> commentLocationList = new ArrayList<String>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < commentLocationList.size(); i++) {
            if (commentLocationList.get(i).equalsIgnoreCase(currentLocation)) {
                isSameCommentLocationAvailable = true;
                break;
            }
        }

        return isSameCommentLocationAvailable;
    }

    /**
     * this method is used to remove a label from the comma-separated comment location
     *
     * @param commentObj   object
     * @param removedLabel label to remove
     * @return string updated location
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment commentObj, String removedLabel) {
        StringBuilder newMediaNumber = new StringBuilder();
        if (commentObj != null && commentObj.getLocation() != null && !commentObj.getLocation().isEmpty() && removedLabel != null && !removedLabel.isEmpty()) {
            List<String> oldMediaNumberList = new ArrayList<String>(Arrays.asList(commentObj.getLocation().split("\\s*,\\s*")));
            for (Iterator<String> iterator = oldMediaNumberList.iterator(); iterator.hasNext(); ) {
                String mediaNumber = iterator.next();
                // Every case-insensitive match is dropped, not just the first, so removing "ATTIC"
                // from "Attic, Kitchen, attic" leaves "Kitchen".
                if (mediaNumber.equalsIgnoreCase(removedLabel)) {
                    iterator.remove();
                }
            }
            if (!oldMediaNumberList.isEmpty()) {
                for (int i = 0; i < oldMediaNumberList.size(); i++) {
                    // Entries are rejoined with ", " whatever the original spacing was, and the
                    // first entry gets no separator.
                    if (!newMediaNumber.toString().isEmpty()) {
                        newMediaNumber.append(", ");
                        newMediaNumber.append(oldMediaNumberList.get(i));
                    } else {
                        newMediaNumber.append(oldMediaNumberList.get(i));
                    }
                }
            }
        }
        // Returns "" when the comment has no location, the label is null or empty, or every entry
        // was removed.
        return newMediaNumber.toString();
    }
}
