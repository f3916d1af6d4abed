package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.ImageCompressionTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.videocompressor.VideoCompress;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inspection-item list for one template section. It handles the skip flow for unanswered items,
 * media capture with compression before saving, renaming items through the server, and keeping
 * comment locations in step with media locations.
 */
public class SectionItemInspectionItemFragment
    extends Fragment implements
        SectionItemInspectionItemAdapter.InspectionItemListener{

    private Context mContext;
    private ProgressUtil progressUtil;
    private int unansweredItemPosition;
    private MediaOptions.Builder builder;
    private RecyclerView.SmoothScroller smoothScroller;

    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;
    private EnumConstant.MediaPickerOption mediaPickerOption;
    private List<SectionItemViewModel> filteredSectionItemsList;


    @BindView(R.id.fl_find_skip)
    RelativeLayout flFindSkip;

    @BindView(R.id.rv_inspection_item)
    RecyclerView rvInspectionItem;

    private UserLoginDetail loginDetail;
    private SectionItemPagerModel mData;
    private KProgressHUD dialog = null;
    private IDatabaseManager databaseManager;
    private SharedPreference sharedPreference;
    private DataTypeUtil dataTypeUtil;

    /**
     * Marks the item at unansweredItemPosition as skipped by setting the flag for its cell type to
     * 1 and saving it. The index must be valid, and the cast must match the cell identifier. Cell
     * types not listed here write nothing.
     */
    private void updateIsSkipped() {
        switch (filteredSectionItemsList.get(unansweredItemPosition).getCellIdentifier()) {
            case TemplateSectionMaterials:
                SectionItemMaterialsViewModel sectionitems = (SectionItemMaterialsViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                sectionitems.getMaterialCategories().setIs_skipped(1);
                databaseManager.updateMaterialCategoryInUnansweredFlow(sectionitems.getMaterialCategories());
                break;

            case TemplateSectionInspectionItems:
                SectionItemInspectionItemViewModel sectionItemInspectionItems = (SectionItemInspectionItemViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Template_Section_Item sectionItem = sectionItemInspectionItems.getSectionItem();
                sectionItem.setIs_skipped(1);
                sectionItem.setIs_comment_skipped(1);
                databaseManager.updateTemplateSectionItemInUnansweredFlow(sectionItem);
                break;

            // Added items set only the comment-skipped flag, not is_skipped, unlike inspection
            // items above.
            case TemplateSectionAddItems:
                SectionItemAddViewModel sectionItemAddItems = (SectionItemAddViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Template_Section_Item addSectionItem = sectionItemAddItems.getSectionItem();
                addSectionItem.setIs_comment_skipped(1);
                databaseManager.updateTemplateSectionItemInUnansweredFlow(addSectionItem);
                break;

            case TemplateSectionComments:
                SectionItemCommentViewModel itemCommentViewModel = (SectionItemCommentViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment = itemCommentViewModel.getItem_comment();
                 /*The comment description is skipped first when the comment text is blank and the template includes it in the unanswered flow;
                  * otherwise the global replacement text is skipped, if the template includes it and it has not been skipped yet.*/
                if ((item_comment.getComment_text() == null || item_comment.getComment_text().isEmpty()) && inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered()) && item_comment.getIs_description_skipped() == 0) {
                    // Only one flag is set per call. A comment whose description and replacement
                    // text are both pending needs two skips.
                    item_comment.setIs_description_skipped(1);
                } else if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered()) && item_comment.getIs_comment_global_replacement_text_skipped() == 0) {
                    item_comment.setIs_comment_global_replacement_text_skipped(1);
                }
                databaseManager.updateItemCommentInUnansweredFlow(item_comment);
                break;

            // Media cells carry a SectionItemAddViewModel, and the skip flag is set on its item
            // comment rather than on the section item.
            case TemplateSectionMedia:
                SectionItemAddViewModel mediaSectionItem = (SectionItemAddViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment media_item_comment = mediaSectionItem.getItemComment();
                media_item_comment.setIs_media_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(media_item_comment);
                break;

            case TemplateSectionCommentMedia:
                SectionItemCommentMediaViewModel itemCommentMediaViewModel = (SectionItemCommentMediaViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_media = itemCommentMediaViewModel.getItem_comment();
                item_comment_media.setIs_media_label_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_media);
                break;

            case TemplateSectionCommentPriority:
                SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_priority = itemCommentPriorityViewModel.getItem_comment();
                item_comment_priority.setIs_priority_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_priority);
                break;

            case TemplateSectionCommentSummary:
                SectionItemCommentSummaryViewModel itemCommentSummaryViewModel = (SectionItemCommentSummaryViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_summary = itemCommentSummaryViewModel.getItem_comment();
                item_comment_summary.setIs_summary_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_summary);
                break;

            case TemplateSectionCommentRecommendation:
                SectionItemCommentRecommendationViewModel itemCommentRecommendationViewModel = (SectionItemCommentRecommendationViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_recommendation = itemCommentRecommendationViewModel.getItem_comment();
                item_comment_recommendation.setIs_recommendation_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_recommendation);
                break;

            // Defect status rows use the same view model type as plain comment rows and differ
            // only by cell identifier.
            case TemplateSectionCommentDefectStatus:
                SectionItemCommentViewModel sectionItemCommentDefectStatusViewModel = (SectionItemCommentViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_defect_status = sectionItemCommentDefectStatusViewModel.getItem_comment();
                item_comment_defect_status.setIs_defect_status_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_defect_status);
                break;
        }
    }

    @OnClick(R.id.ivDone)
    public void doIt() {
        // Only hides the find/skip bar. No skip flag is changed here.
        flFindSkip.setVisibility(View.GONE);
    }

    @OnClick({R.id.flSearchComment, R.id.icon_quick_comment})
    void onCommentSearchClick(View v) {
        Intent intent = new Intent(mContext, QuickCommentsActivity.class);
        // The list holds only the current section. Collections.singletonList returns a
        // serializable, immutable list, which the cast relies on.
        intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("OptionId",  EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
        // Media icons are enabled for quick comments opened from this screen.
        intent.putExtra("isMediaIconsAllowed", true);

        startActivityForResult(intent, 1080);
    }

    @OnClick(R.id.img_media_storage)
    public void MediaStorage() {
        Intent intent = new Intent(mContext, SectionMediaStorageActivity.class);
        intent.putExtra("templateSection",templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, 1063);
    }

    @OnClick(R.id.icon_scroll_top)
    public void scrollToTop() {
        // smoothScroller and the layout manager must be set before this click is possible, or this
        // throws a NullPointerException.
        smoothScroller.setTargetPosition(0);
        rvInspectionItem.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    /**
     * The item at unansweredItemPosition must be a comment-media row, or the cast throws. This
     * finds the first media with a null or empty label and scrolls that row's inner list to it. If
     * the row is not bound to a view holder, no scroll happens.
     */
    private void scrollMediaLabelPosition() {
        if (filteredSectionItemsList != null && !filteredSectionItemsList.isEmpty()) {
            SectionItemCommentMediaViewModel sectionItemViewModel = (SectionItemCommentMediaViewModel) filteredSectionItemsList.get(unansweredItemPosition);
            if (sectionItemViewModel != null) {
                List<Item_Comment_Media> itemCommentMediaArrayList = sectionItemViewModel.getItemCommentMediaArrayList();
                if (itemCommentMediaArrayList != null && !itemCommentMediaArrayList.isEmpty()) {
                    for (int i = 0; i < itemCommentMediaArrayList.size(); i++) {
                        if (itemCommentMediaArrayList.get(i).getLabel() == null || itemCommentMediaArrayList.get(i).getLabel().isEmpty()) {
                            ItemCommentMediaViewHolder viewHolder = (ItemCommentMediaViewHolder) rvInspectionItem.findViewHolderForAdapterPosition(unansweredItemPosition);
                            if (viewHolder != null) {
                                viewHolder.scrollToUnansweredPosition(i);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.iv_section_add_image_icon)
    void onAddSectionImageIconClick() {
        // With label before capture the location dialog opens first, otherwise the media picker opens directly
        int value = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
        // After clicking on add items image icon camera will be open
        mediaPickerOption = EnumConstant.MediaPickerOption.takePhoto;
        if (value == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
            getPredefinedMediaLocation();
        } else {
            setMediaPicker(mediaPickerOption, 1092);
        }
    }

    @OnClick(R.id.iv_section_add_video_icon)
    void onAddSectionVideoIconClick() {
        int value = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
        // After clicking on add items video icon camera will be open
        mediaPickerOption = EnumConstant.MediaPickerOption.recordVideo;
        if (value == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
            getPredefinedMediaLocation();
        } else {
            setMediaPicker(mediaPickerOption, 1092);
        }
    }

    // Opens the location dialog with the helper texts of the section, else of the template, else without any
    public void getPredefinedMediaLocation() {
        // Because && binds tighter than ||, each helper text collection is checked for null and
        // empty on its own. Section texts win over template texts whenever any one of the three is
        // non-empty.
        if (templateSection != null && (templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty() || templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty() || templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty())) {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("IsDisplayLocation", true);
            // All three branches use request code 1068, so the result does not tell which helper
            // texts were shown.
            startActivityForResult(intent, 1068);
        } else if (inspectionTemplate != null && (inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty() || inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty() || inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty())) {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, 1068);
        } else {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, 1068);
        }
    }

    /**
     * Same dialog with location hidden, under its own request code 1059.
     */
    public void getPredefinedMediaLabel() {
        Intent intent = new Intent(mContext, CaptionDialogActivity.class);
        intent.putExtra("IsDisplayLocation", false);
        startActivityForResult(intent, 1059);
    }

    /**
     * On failure the uncompressed originals are saved, so a failed compression never drops the
     * selection.
     */
    private void compressImageFile(final ArrayList<MediaModel> mMediaSelectedList) {
        // Image Compression
        new ImageCompressionTask(mContext, mMediaSelectedList, new ImageCompressionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<MediaModel> mediaModelList) {
                manageClickToPerformAction(mediaModelList);

            }

            @Override
            public void onFailed() {
                manageClickToPerformAction(mMediaSelectedList);
            }
        }).execute();
    }

    /**
     * Only the first video in the list is compressed. The loop breaks after it, and any later
     * videos are not passed to videoCompression from here.
     */
    private void compressVideoFile(final ArrayList<MediaModel> mMediaSelectedList) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            for (int i = 0; i < mMediaSelectedList.size(); i++) {
                if (mMediaSelectedList.get(i).getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                    videoCompression(mMediaSelectedList, i);
                    break;
                }
            }
        }
    }

    private void videoCompression(final ArrayList<MediaModel> mMediaSelectedList, final int position) {
        progressUtil.showDialog(dialog, null, true);
        // Generate dynamic storage path
        File folder = new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/video");
        // Create directory if not exists
        if (!folder.exists()) {
            folder.mkdirs();
        }
        final String videoUrl = mMediaSelectedList.get(position).getMedia_url();
        // The file name comes from the millisecond clock, so two compressions started in the same
        // millisecond would share one output path.
        final String outputFileName = "Video_" + System.currentTimeMillis() + ".mp4";
        final String destPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video" + File.separator + outputFileName;
        VideoCompress.compressVideoLow(videoUrl, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                Logger.e("DestPath=> " + destPath);
                // Set compressed video url
                mMediaSelectedList.get(position).setMedia_url(destPath);
                // If it is video then we have to set thumbnail also
                mMediaSelectedList.get(position).setMedia_thumbnail_url(destPath);
                progressUtil.hideDialog(dialog, null);
                manageClickToPerformAction(mMediaSelectedList);
            }

            @Override
            public void onFail() {
                // If video compression fails then a copy of the actual recorded media is used
                Logger.e("Video compression fail => " + videoUrl);
                try {
                    dataTypeUtil.copyFile(new File(videoUrl), new File(destPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Set copied video url
                mMediaSelectedList.get(position).setMedia_url(destPath);
                // If it is video then we have to set thumbnail also
                mMediaSelectedList.get(position).setMedia_thumbnail_url(destPath);
                progressUtil.hideDialog(dialog, null);
                manageClickToPerformAction(mMediaSelectedList);
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    /**
     * A null or empty list writes nothing to the database.
     */
    private void manageClickToPerformAction(List<MediaModel> mMediaSelectedList) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            databaseManager.addSectionMediaOffline(templateSection, mMediaSelectedList);
        }
    }

    /**
     * loginDetail must be set, because the company and user ids are read from it before the
     * request is sent.
     */
    private void doRequestForRenameTemplateSectionItem(final String label, final Template_Section_Item templateSectionItem) {
        JSONObject jsonObject = HttpRequestHandler.getInstance().getRenameTemplateSectionItemJson(label, templateSectionItem, inspectionTemplate, loginDetail.data.company.company_id, loginDetail.data.user.user_id);
        String url = getString(R.string.rename_section_item_name_url);
        new PostRequestWithHeader(mContext, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The title is changed locally and the list refreshed only when the
                        // server's "res" value counts as success. The "msg" toast is shown either
                        // way.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            templateSectionItem.setTitle(label);
                            databaseManager.renameTemplateSectionItem(templateSectionItem, templateSection, mData.getInspectionTemplate());
                            filterListAndRefreshAdapter();
                        }
                        dataTypeUtil.showToast(mContext, String.valueOf(jsonObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Request failure and no-internet leave the item and its title unchanged, with no
            // message.
            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
            }

            @Override
            public void onNoInternet(String errorMessage) {
            }
        }).execute();
    }

    @OnClick(R.id.ll_next_section)
    void onNextSectionClick() {
        // mContext must be an Activity or the cast throws. Hosts other than SectionDetailActivity
        // ignore the click.
        Activity activity = (Activity) mContext;
        if (activity instanceof SectionDetailActivity) {
            ((SectionDetailActivity) activity).onNextSectionClick();
        }
    }

    @OnClick(R.id.ll_previous_section)
    void onPreviousSectionClick() {
        Activity activity = (Activity) mContext;
        if (activity instanceof SectionDetailActivity) {
            ((SectionDetailActivity) activity).onPreviousSectionClick();
        }
    }

    /*When media location is used as comment location, update the location of the comment object from its media*/
    private void setCommentLocationUsingMediaLocation(Item_Comment parentComment, List<Item_Comment_Media> mediaArrayList, String deletedMediaLocation) {
        if (inspectionTemplate != null) {
            // Only normal-structure templates with the media-location flag equal to 1 rebuild the
            // comment location, and nothing changes for any other template. The comment's own
            // location comes first, minus the deleted media location if one is given. Then each
            // non-blank media location is added once, compared without case. For example,
            // "Kitchen, Bath" with "Bath" deleted and media ["kitchen", "Attic"] becomes "Kitchen,
            // Attic".
            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId() && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
                StringBuilder locationText = new StringBuilder();
                if (parentComment != null && parentComment.getLocation() != null && !parentComment.getLocation().isEmpty()) {
                    if (deletedMediaLocation != null && !deletedMediaLocation.isEmpty()) {
                        String str = manageCommentLocationWhenDeleteMedia(parentComment, deletedMediaLocation);
                        locationText.append(str);
                    } else {
                        locationText.append(parentComment.getLocation());
                    }

                }

                if (mediaArrayList != null && !mediaArrayList.isEmpty()) {
                    for (Item_Comment_Media media : mediaArrayList) {
                        if (media.getLocation() != null && !media.getLocation().isEmpty()) {
                            if (!locationText.toString().isEmpty()) {
                                //Show same location once if multiple media location are same.
                                if (!isSameCommentLocationAvailable(locationText.toString(), media.getLocation())) {
                                    locationText.append(", ");
                                    locationText.append(media.getLocation());
                                }
                            } else {
                                locationText.append(media.getLocation());
                            }
                        }
                    }
                }
                // The location is written and saved even when the result is an empty string, so a
                // comment whose locations all came from deleted media ends up with a blank
                // location.
                if (parentComment != null) {
                    parentComment.setLocation(locationText.toString());
                    databaseManager.updateItemComment(parentComment);
                }
            }
        }
    }

    private boolean isSameCommentLocationAvailable(String parentCommentLocation, String mediaLocation) {
        // The split on commas trims the spaces around each entry, and entries are compared
        // ignoring case. So "Kitchen , Attic" already contains "attic" and it is not appended
        // again.
        List<String> itemsList = new ArrayList<String>(Arrays.asList(parentCommentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.get(i).equalsIgnoreCase(mediaLocation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the parent location with every entry equal to the deleted location removed, ignoring
     * case. It returns "" when either input is null or blank, or when every entry matched.
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment parentComment, String deletedMediaLocation) {
        StringBuilder builder = new StringBuilder();
        if (parentComment != null && parentComment.getLocation() != null && !parentComment.getLocation().isEmpty() && deletedMediaLocation != null && !deletedMediaLocation.isEmpty()) {
            List<String> itemsList = new ArrayList<String>(Arrays.asList(parentComment.getLocation().split("\\s*,\\s*")));
            Iterator iterator = itemsList.iterator();
            while (iterator.hasNext()) {
                if (((String) iterator.next()).equalsIgnoreCase(deletedMediaLocation)) {
                    iterator.remove();
                }
            }
            if (itemsList != null && !itemsList.isEmpty()) {
                // Rejoining always uses ", ", so spacing from the stored text is normalised. For
                // example, "A ,B,  C" minus "b" becomes "A, C".
                for (int j = 0; j < itemsList.size(); j++) {
                    if (!builder.toString().isEmpty()) {
                        builder.append(", ");
                        builder.append(itemsList.get(j));
                    } else {
                        builder.append(itemsList.get(j));
                    }
                }
            }
        }
        return builder.toString();
    }
}
