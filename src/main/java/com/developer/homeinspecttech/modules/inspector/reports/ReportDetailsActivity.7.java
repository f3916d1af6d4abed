package com.developer.homeinspecttech.modules.inspector.reports;
import android.content.Intent;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.SaveDuplicateTemplateSectionTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentMenuManager;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener, SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener, RecommendationAdapter.RecommendationItemClickListener {

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference sharedPreference;
    private UserLoginDetail loginDetail;
    private MediaOptions.Builder builder;
    private long templateId;
    private Template_Section templateSection;
    private Item_Comment itemComment;
    private Section_Item_Appliances sectionItemAppliances;
    private MediaOptions options;
    private boolean isOpenApplianceDialog;
    private boolean isOpenExistingComments, isAskCommentPicker;
    private boolean isOpenExistingAppliance;
    private long parentTemplateId;
    private EnumConstant.MediaPickerOption mediaPickerOption;

    private boolean isAddedCommentMedia;
    private ArrayList<ItemCommentViewModel> reportIntroductionList;
    private ArrayList<ItemCommentViewModel> backPageList;
    private Inspection_Templates inspectionTemplate;
    @BindView(R.id.iv_add_comment)
    AppCompatImageView iv_add_comment;
    private EnumConstant.CommentAddRedirectionEnum commentAddEnum;
    private Template_Section_Item templateSectionItem;

    /**
     * Picks how the captured media is handled once the camera returns with request 1112. No saved
     * comment: isAskCommentPicker is set so the comment picker is offered. Several comments:
     * isOpenExistingComments is set and itemComment stays null so one can be chosen. Exactly one
     * comment: it is kept in itemComment and used directly. The camera opens in every case; only
     * the flags differ.
     */
    private void manageItemComment(Template_Section_Item templateSectionItem) {
        this.templateSectionItem = templateSectionItem;
        List<Item_Comment> itemCommentList = getItemCommentByOptionIdAndParentId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
        if (itemCommentList == null || itemCommentList.isEmpty()) {
            isAskCommentPicker = true;
            isOpenExistingComments = false;
            itemComment = null;
            setMediaPickerCamera(mediaPickerOption, 1112);
        } else {
            isAskCommentPicker = false;
            if (itemCommentList.size() > 1) {
                isOpenExistingComments = true;
                itemComment = null;
                setMediaPickerCamera(mediaPickerOption, 1112);
            } else {
                isOpenExistingComments = false;
                itemComment = itemCommentList.get(0);
                setMediaPickerCamera(mediaPickerOption, 1112);
            }
        }
    }

    /**
     * Only the first item of the list is used. mediaPickerOption and templateSection are stored
     * before the appliance lookup because the camera call and the later intents read those fields.
     */
    private void manageRecallCaptureClick(EnumConstant.MediaPickerOption option, List<Template_Section_Item> templateSectionItemList, Template_Section templateSection) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            mediaPickerOption = option;
            this.templateSection = templateSection;
            manageSectionItemAppliance(templateSectionItemList.get(0));
        } else {
            dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_no_recall_available));
        }
    }

    /**
     * Mirrors manageItemComment for appliances with request 1115. No appliance means the appliance
     * dialog is opened, several means the existing ones are listed, and one is kept in
     * sectionItemAppliances. Only the single-appliance branch assigns sectionItemAppliances, so
     * the other branches leave whatever value it already held.
     */
    private void manageSectionItemAppliance(Template_Section_Item templateSectionItem) {
        this.templateSectionItem = templateSectionItem;
        List<Section_Item_Appliances> itemAppliancesList = databaseManager.getSectionItemAppliancesBySectionItemId(templateSectionItem);
        if (itemAppliancesList == null || itemAppliancesList.isEmpty()) {
            isOpenApplianceDialog = true;
            isOpenExistingAppliance = false;
            setMediaPickerCamera(mediaPickerOption, 1115);
        } else {
            isOpenApplianceDialog = false;
            if (itemAppliancesList.size() > 1) {
                isOpenExistingAppliance = true;
                setMediaPickerCamera(mediaPickerOption, 1115);
            } else {
                isOpenExistingAppliance = false;
                sectionItemAppliances = itemAppliancesList.get(0);
                setMediaPickerCamera(mediaPickerOption, 1115);
            }
        }
    }

    /**
     * Starts the camera picker with redirectionId as the request code. Nothing opens when internal
     * memory is unavailable, or when the option is neither takePhoto nor recordVideo. A null
     * option throws NullPointerException, because switching on a null enum does.
     */
    private void setMediaPickerCamera(EnumConstant.MediaPickerOption mediaPickerOption, int redirectionId) {
        builder = new MediaOptions.Builder();
        // Reset so that options built by an earlier call are never reused when this switch matches
        // no case.
        options = null;
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                case takePhoto: {
                    options = builder.capturePhoto().setImageCaptureLimit(10).build();
                    break;
                }
                case recordVideo: {
                    // The duration is in milliseconds, so 120000 allows a two-minute video.
                    options = builder.captureVideo().setMaxVideoDuration(120000).build();
                    break;
                }
            }
            if (options != null) {
                MediaPickerActivity.open(this, redirectionId, options);
            }
        } else {
            dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_insufficient_storage));
        }

    }

    public void commentMenuRedirection(ArrayList<MediaModel> mediaModelList, EnumConstant.createCommentOptionEnum addComment, Template_Section_Item templateSectionItem) {
       switch (addComment) {
            case AddCommentManually: {
                addCommentMenuRedirection(AddCommentDialogActivity.class, templateSectionItem, mediaModelList);
                break;
            }
            case ChooseComment: {
                addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, templateSectionItem, mediaModelList);
            }
        }
    }

    /**
     * Opens the add or choose screen for a section item, with request 1114. The "templateSection"
     * extra is the field last set by manageRecallCaptureClick, not a parameter.
     */
    private void addCommentMenuRedirection(Class<?> writePhraseActivityClass, Template_Section_Item templateSectionItem, ArrayList<MediaModel> mMediaSelectedList) {
        Intent mIntent;
        mIntent = new Intent(ReportDetailsActivity.this, writePhraseActivityClass);
        mIntent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        mIntent.putExtra("sectionItem", templateSectionItem);
        mIntent.putExtra("templateSection", templateSection);
        mIntent.putExtra("inspection_template_id", templateId);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        mIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        mIntent.putExtra("isEdit", false);
        mIntent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        mIntent.putExtra("MediaDetails", mMediaSelectedList);
        mIntent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(mIntent, 1114);
    }

    /**
     * Unlike the menu variant, this sends no media list and no inspection_template_id, and it uses
     * request 1107.
     */
    private void addCommentDialogRedirection(Template_Section templateSection, Template_Section_Item templateSectionItem) {
        Intent mIntent;
        mIntent = new Intent(ReportDetailsActivity.this, AddCommentDialogActivity.class);
        mIntent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        mIntent.putExtra("sectionItem", templateSectionItem);
        mIntent.putExtra("templateSection", templateSection);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        mIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        mIntent.putExtra("isEdit", false);
        mIntent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        mIntent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(mIntent, 1107);
    }

    private void deleteTemplateSectionConfirmationDialog(final Template_Section section, final int sectionPosition) {
        PopupUtil popupUtil = new PopupUtil(ReportDetailsActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForDeleteSection(section, sectionPosition);
            }

            @Override
            public void OnNegativeClick() {

            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_section_remove_confirmation,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * On success the section is only flagged is_deleted = 1 in the local database, and then the
     * section list is reloaded. The server message is shown as a toast whether the call succeeded
     * or not. If "res" or "msg" is missing, JSONObject.get throws; the exception is caught and no
     * toast appears.
     */
    private void doRequestForDeleteSection(final Template_Section section, final int sectionPosition) {
        String mApiEndPoint = getString(R.string.delete_section_url,
                section.getTemplate_section_id(), loginDetail.data.user.user_id,
                inspectionTemplate.getTemplate_structure_type());
        new DeleteRequestWithHeader(this, sharedPreference.getUserDetails().token, new JSONObject(), mApiEndPoint, null,
                true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseData) {
                if (responseData != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(responseData);
                        // Without this check a failed delete would still hide the section locally.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(mJsonObject.get("res")))) {
                            section.setIs_deleted(1);
                            databaseManager.updateTemplateSectionOffline(section, inspectionTemplate);
                            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
                        }
                        dataTypeUtil.showToast(ReportDetailsActivity.this, String.valueOf(mJsonObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String message) {
                dataTypeUtil.showToast(ReportDetailsActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * Sends the section with the new name to the server. Only on success is the returned parent
     * section ("data") saved locally, together with its child sections ("section_data").
     */
    private void doRequestForDuplicateTemplateSection(String sectionName, Template_Section section) {
        JSONObject mParam = HttpRequestHandler.getInstance().getDuplicateTemplateSectionsJson(sectionName, section, inspectionTemplate, loginDetail.data.user.user_id, loginDetail.data.company.company_id);
        String mApiEndPoint = getString(R.string.create_duplicate_template_sections_url, loginDetail.data.company.company_id);
        // This uses loginDetail.token, whereas the delete request reads the token from
        // sharedPreference.
        new PutRequestWithHeader(this, loginDetail.token, mParam, mApiEndPoint, null,
                true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseData) {
                if (responseData != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(responseData);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(mJsonObject.get("res")))) {
                            SectionsModel model = new Gson().fromJson(mJsonObject.get("data").toString(), SectionsModel.class);
                            List<SectionsModel> templateSectionModelList = null;
                            if (mJsonObject.get("section_data") != null) {
                                Type listType = new TypeToken<List<SectionsModel>>() {
                                }.getType();
                                templateSectionModelList = new Gson().fromJson(mJsonObject.get("section_data").toString(), listType);
                            }

                            saveTemplateSectionInDB(model, templateSectionModelList);
                        }
                        dataTypeUtil.showToast(ReportDetailsActivity.this, mJsonObject.get("msg").toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String message) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * The section list is reloaded only after the background save finishes, so the refreshed list
     * includes the new rows. When the save fails, the list stays as it was.
     */
    private void saveTemplateSectionInDB(SectionsModel section, List<SectionsModel> childSectionList) {
        new SaveDuplicateTemplateSectionTask(ReportDetailsActivity.this, section, childSectionList,
                new SaveDuplicateTemplateSectionTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
                    }

                    @Override
                    public void onFailed() {

                    }
                }).execute();

    }


    /**
     * "Yes" marks that media is being attached and opens the media picker. "No" goes straight to
     * the comment screen with a null media list and isAddMediaComment = false.
     */
    private void mediaConfirmationAlertDialog() {
        PopupUtil mPopupUtil = new PopupUtil(ReportDetailsActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                isAddedCommentMedia = true;
                setMediaPickerDialog();
            }

            @Override
            public void OnNegativeClick() {
                commentMenuRedirection(null, false);
            }
        });
        mPopupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_media_confirmation_msg), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * commentAddEnum must be set before this runs; a null value throws on equals.
     * Report-introduction results come back with request 1028 and back-page results with 1030. Any
     * other enum value opens nothing.
     */
    public void commentMenuRedirection(ArrayList<MediaModel> mediaModelList, boolean isAddMediaComment) {
        if (commentAddEnum.equals(EnumConstant.CommentAddRedirectionEnum.addNewCommentInReportIntroduction)) {
            addCommentMenuRedirection(AddCommentDialogActivity.class, mediaModelList, EnumConstant.TemplateDetailOptionIdEnum.report, 1028, isAddMediaComment);
        } else if (commentAddEnum.equals(EnumConstant.CommentAddRedirectionEnum.chooseCommentInReportIntroduction)) {
            addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, mediaModelList, EnumConstant.TemplateDetailOptionIdEnum.report, 1028, isAddMediaComment);
        } else if (commentAddEnum.equals(EnumConstant.CommentAddRedirectionEnum.addNewCommentInBackPage)) {
            addCommentMenuRedirection(AddCommentDialogActivity.class, mediaModelList, EnumConstant.TemplateDetailOptionIdEnum.backPage, 1030, isAddMediaComment);
        }
    }

    /**
     * Both menu entries first record which redirection to take, then ask whether to attach media.
     * The confirmation dialog reads commentAddEnum later, so the assignment has to come first.
     */
    @OnClick(R.id.iv_add_comment)
    void addComment() {
        AddCommentMenuManager mMenuManager = new AddCommentMenuManager(ReportDetailsActivity.this, iv_add_comment, new AddCommentMenuManager.OnMenuItemClickListener() {
            @Override
            public void addComment() {
                commentAddEnum = EnumConstant.CommentAddRedirectionEnum.addNewCommentInReportIntroduction;
                mediaConfirmationAlertDialog();
            }

            @Override
            public void chooseComment() {
                commentAddEnum = EnumConstant.CommentAddRedirectionEnum.chooseCommentInReportIntroduction;
                mediaConfirmationAlertDialog();
            }
        });
        mMenuManager.show();
    }


    /**
     * The back page has only the add-new flow, with no menu and no choose option.
     */
    @OnClick(R.id.iv_add_comment_back_page)
    void addBackPageComment() {
        commentAddEnum = EnumConstant.CommentAddRedirectionEnum.addNewCommentInBackPage;
        mediaConfirmationAlertDialog();
    }

    /**
     * Used for report-level comments. templateId is sent both as "templateIdOrSectionItemId" and
     * "inspection_template_id", and parentTemplateId fills both parent extras.
     */
    private void addCommentMenuRedirection(Class<?> writePhraseActivityClass, ArrayList<MediaModel> mMediaSelectedList, EnumConstant.TemplateDetailOptionIdEnum optionIdEnum, int requestCode, boolean isAddedChooseCommentMedia) {
        Intent mIntent;
        mIntent = new Intent(ReportDetailsActivity.this, writePhraseActivityClass);
        mIntent.putExtra("templateIdOrSectionItemId", templateId);
        mIntent.putExtra("inspection_template_id", templateId);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        mIntent.putExtra("parent_inspection_template_id", parentTemplateId);
        mIntent.putExtra("OptionId", optionIdEnum);
        mIntent.putExtra("isEdit", false);
        mIntent.putExtra("parent_id", parentTemplateId);
        mIntent.putExtra("MediaDetails", mMediaSelectedList);
        mIntent.putExtra("IsAddedCommentMedia", isAddedChooseCommentMedia);
        mIntent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * Loads the introduction comments using the report option id; getBackPageFromDB runs the same
     * query with the backPage option id.
     */
    private void getReportIntroFromDB() {
        reportIntroductionList = databaseManager.getReportIntroductionAndBackPageData(EnumConstant.TemplateDetailOptionIdEnum.report.getId(), templateId);

    }

    private void getBackPageFromDB() {
        backPageList = databaseManager.getReportIntroductionAndBackPageData(EnumConstant.TemplateDetailOptionIdEnum.backPage.getId(), templateId);
    }
}
