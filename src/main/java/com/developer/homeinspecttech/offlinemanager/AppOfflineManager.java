/*
 * Pushes locally modified records to the server one entity type per step, driven by a timer on the
 * main looper. Each tick calls apiCallInProgress, which hands the first modified Entity_List row
 * to syncDataWithServer, where a priority match picks a per-type routine. A routine reads its
 * type's modified rows, uploads their files first where the type has media, sends the rows through
 * OfflineSyncAPI and writes the parsed reply back; the item comment and appliance routines chain
 * several calls for one parent row. The static inProgress flag blocks new steps until one ends,
 * and currentEntity tells the callbacks which type started the step.
 */
package com.developer.homeinspecttech.offlinemanager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplateVideoModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentMediaModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.model.report.CommentCategoriesModel;
import com.developer.homeinspecttech.model.report.ItemCommentContractorsModel;
import com.developer.homeinspecttech.model.report.ItemCommentDiyInformationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentGlobalTextSelectedOptionsModel;
import com.developer.homeinspecttech.model.report.ItemCommentIndustryPricingsModel;
import com.developer.homeinspecttech.model.report.ItemCommentMediaModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsMediaModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsModel;
import com.developer.homeinspecttech.model.report.MaterialCategoriesMediaModel;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.report.MaterialItemCommentMasterModel;
import com.developer.homeinspecttech.model.report.MaterialOptionsModel;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.developer.homeinspecttech.model.report.SectionChartModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesMediaModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesModel;
import com.developer.homeinspecttech.model.report.SectionItemStatusesModel;
import com.developer.homeinspecttech.model.report.SectionMediaModel;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.report.SummaryModel;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.model.report.TemplatePriorityModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionOptionsModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionsModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextOptionsModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.networkcall.MultipleFileUpload;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadAppliancesMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadInspectionTemplateVideo;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadItemFormControlMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadItemFormControlSignature;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadMaterialCategoryMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadPropertyImages;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadRadonAppointmentMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadSectionChart;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadSectionMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadTemplateDocument;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadTemplatePriority;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadTemplateSummary;
import com.developer.homeinspecttech.networkcall.PropertyMediaFileUpload;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.OfflineSyncAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AppOfflineManager {

    public String TAG = this.getClass().getName();
    /**
     * The Entity_List row the current step works on, assigned at dispatch. Callbacks compare its
     * priority with their own type to decide whether a chain stops at their stage, and the empty
     * branches set its is_modified to 0 and save it, which is what marks a type finished so a
     * later tick can move past it.
     */
    private Entity_List currentEntity;
    /**
     * Assigned only inside getInstance, on first creation; every routine and anonymous callback
     * below reads it, so they rely on the instance having come from getInstance.
     */
    private static IDatabaseManager databaseManager;
    /**
     * Guard between steps: set true just before syncDataWithServer and set false by whichever
     * callback or empty branch ends the step. While it is true each tick returns at once. Being
     * static and untouched by stopSyncing, it survives a stop and restart of the timer, so a
     * restarted run waits for the old step to finish before starting another.
     */
    private static boolean inProgress;
    /**
     * Created once by getInstance and returned on every later call.
     */
    private static AppOfflineManager mInstance;
    /**
     * Poll interval in milliseconds. Example: a step starts on the tick at 0 ms and its reply
     * arrives at 1300 ms; the ticks at 500 and 1000 find inProgress true and do nothing, and the
     * tick at 1500 starts the next step, so up to 500 ms can pass between the end of one step and
     * the start of the next.
     */
    private static final long SYNC_STEP_DELAY = 500L;
    /**
     * Tied to the main looper, so syncStep, apiCallInProgress and the synchronous start of each
     * routine, including the database reads that choose its rows, run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The first call builds the instance, fetches the database manager with the global context and
     * resets inProgress; later calls return the same instance and leave inProgress as it is, so a
     * step still in flight stays guarded.
     */
    public static AppOfflineManager getInstance() {
        if (mInstance == null) {
            mInstance = new AppOfflineManager();
            databaseManager = DatabaseManager.getInstance(Globals.getContext());
            inProgress = false;
        }
        return mInstance;
    }

    /**
     * Entry point of one tick. It returns without doing anything while a step is in flight or
     * while Globals.isAllMediaUploading is set, so such ticks are skipped and the check repeats on
     * the next tick. Otherwise it either starts the next step or, when the modified entity list is
     * null or empty, finishes the run with the completion broadcast.
     */
    public void apiCallInProgress() {
        if (!inProgress && !Globals.isAllMediaUploading) {
            // Read afresh on each call, so flags saved by the previous step are already reflected
            // when the next entity is chosen.
            List<Entity_List> entityLists = databaseManager.getModifiedEntityList();
            if (entityLists != null && !entityLists.isEmpty()) {
                // only the first modified entity is synced per call
                inProgress = true;
                syncDataWithServer(entityLists.get(0));
            } else {
                inProgress = false;
                Logger.i("Sync" + " => " + "Nothing to sync");
                sendSyncCompletionBroadcast();
            }
        }
    }

    /**
     * Removes the queued syncStep first, so no further tick follows, then sends an intent with the
     * action "SyncingCompletedReceiver" through LocalBroadcastManager, which delivers it only to
     * receivers registered inside this app process.
     */
    private void sendSyncCompletionBroadcast() {
        stopSyncing();
        Intent intent = new Intent("SyncingCompletedReceiver");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
    }

    /**
     * Calls apiCallInProgress every SYNC_STEP_DELAY, while IsOfflineSyncOn is on, until the
     * completion broadcast or stopSyncing ends the run. Starting a running run again only restarts
     * its timer.
     */
    public void startSyncing() {
        // Removing before posting keeps a repeated call from leaving two copies of syncStep in the
        // queue; with two copies, each re-posting itself, ticks would come twice as often.
        handler.removeCallbacks(syncStep);
        // post rather than postDelayed, so the first tick runs as soon as the main looper reaches
        // it instead of after SYNC_STEP_DELAY.
        handler.post(syncStep);
    }

    /**
     * Ends the run; a step already sent still finishes.
     */
    public void stopSyncing() {
        // Leaves inProgress alone: a step still running clears it from its own callback, and a
        // later startSyncing resumes from the entity list as it stands then.
        handler.removeCallbacks(syncStep);
    }

    /**
     * One tick of the loop. The IsOfflineSyncOn preference is read on every tick; when it reads as
     * off the runnable neither re-posts nor runs the step, so the loop stops without sending the
     * completion broadcast and stays stopped until startSyncing is called again.
     */
    private final Runnable syncStep = new Runnable() {
        @Override
        public void run() {
            // Posted before the step, so that a completion broadcast sent by the step removes it.
            if (DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("IsOfflineSyncOn", 1))) {
                handler.postDelayed(this, SYNC_STEP_DELAY);
                // Called on every tick, even with a step in flight; apiCallInProgress returns at
                // once in that case, so the ticks act as polls on the guard.
                apiCallInProgress();
            }
        }
    };

    /**
     * Records the entity in currentEntity before dispatching, because the callbacks read it to
     * decide where a chain stops and which flag to clear. The log line at the end runs once the
     * chosen routine returns, which for routines reporting through listeners can be before the
     * outcome is known, so it names the type that was started rather than its result.
     */
    private void syncDataWithServer(final Entity_List entityListItem) {
        currentEntity = entityListItem;
        // Stays the logged text when the priority equals none of the ids below; in that case no
        // routine is called.
        String tag = "Nothing to sync";
        // Compared with the id of each entityPriorityEnum constant in turn; the first equal id
        // chooses the routine, and each constant is tested in one branch only.
        int entityPriority = entityListItem.getPriority();
        if (EnumConstant.entityPriorityEnum.Inspection_Property.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Inspection_Property.name();
            uploadInspectionPropertyMedia();

        } else if (EnumConstant.entityPriorityEnum.Property_Images.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Property_Images.name();
            uploadPropertyImagesMedia();

        } else if (EnumConstant.entityPriorityEnum.Brand.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Brand.name();
            doRequestForSyncBrand();

        } else if (EnumConstant.entityPriorityEnum.Inspection_Templates.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Inspection_Templates.name();
            doRequestForSyncInspectionTemplate();

        } else if (EnumConstant.entityPriorityEnum.Template_Section.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Section.name();
            doRequestForSyncTemplateSection();

        } else if (EnumConstant.entityPriorityEnum.Template_Section_Item.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Section_Item.name();
            doRequestForSyncTemplateSectionItem();

        } else if (EnumConstant.entityPriorityEnum.Material_Categories.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Material_Categories.name();
            doRequestForSyncMaterialCategories();

        } else if (EnumConstant.entityPriorityEnum.Material_Options.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Material_Options.name();
            doRequestForSyncMaterialOptions();

        } else if (EnumConstant.entityPriorityEnum.Material_Categories_Media.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Material_Categories_Media.name();
            // Material category media is a two-phase type, files first and rows second; see
            // uploadMaterialCategoryMedia.
            uploadMaterialCategoryMedia();

        } else if (EnumConstant.entityPriorityEnum.Section_Item_Status.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Section_Item_Status.name();
            doRequestForSyncSectionItemStatus();

        } else if (EnumConstant.entityPriorityEnum.Item_Comment_Master.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment_Master.name();
            doRequestForSyncItemCommentMaster();

        } else if (EnumConstant.entityPriorityEnum.Item_Comment.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment.name();
            // Syncs one modified comment together with its media and its per-comment detail rows;
            // see getModifiedItemComment.
            getModifiedItemComment();

        } else if (EnumConstant.entityPriorityEnum.Item_Comment_Media.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment_Media.name();
            // Called with null for the comment, where getModifiedItemComment passes a real one;
            // that null is carried into uploadItemCommentMedia, whose success path then syncs the
            // media rows on their own instead of syncing a comment first.
            List<Item_Comment_Media> modifiedCommentMediaList = databaseManager.getModifiedItemCommentMediaByItemComment(null);
            if (modifiedCommentMediaList != null && !modifiedCommentMediaList.isEmpty()) {
                uploadItemCommentMedia(modifiedCommentMediaList, null);

            } else {
                // No media left for this type: its flag is set to 0 and saved so it counts as
                // finished, and the guard is released without any upload or network call.
                inProgress = false;
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
        } else if (EnumConstant.entityPriorityEnum.Item_Comment_Summary.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment_Summary.name();
            // Null comment: the summary stage runs on its own, and because currentEntity's
            // priority is Item_Comment_Summary it ends the step after its own request instead of
            // moving on to recommendations.
            doRequestForSyncItemCommentSummary(null);


        } else if (EnumConstant.entityPriorityEnum.Item_Comment_Recommendation.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment_Recommendation.name();
            // Same kind of entry one stage later: the recommendation stage sees its own priority
            // in currentEntity and stops there, so the contractor stage is not reached.
            doRequestForSyncItemCommentRecommendation(null);


        } else if (EnumConstant.entityPriorityEnum.Item_Comment_Contractor.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment_Contractor.name();
            // Enters the comment chain at the contractor stage with no comment; the priority check
            // inside stops it before the DIY information stage.
            doRequestForSyncItemCommentContractor(null);


        } else if (EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.name();
            // Starts at the DIY information stage; the chain would next reach industry pricing,
            // but the matching priority ends the step first.
            doRequestForSyncItemCommentDiyInformation(null);


        } else if (EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.name();
            // Industry pricing is the last stage of the chain, so this entry runs that single
            // stage and ends.
            doRequestForSyncItemCommentIndustryPricing(null);


        } else if (EnumConstant.entityPriorityEnum.Section_Item_Appliances.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Section_Item_Appliances.name();
            // Handles one modified appliance per step, uploading its media files first; see
            // getModifiedSectionItemAppliance.
            getModifiedSectionItemAppliance();

        } else if (EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.name();
            // Passes null for the appliance, as the comment media branch does for comments; the
            // null makes the upload callback sync the media rows without syncing an appliance.
            List<Section_Item_Appliances_Media> modifiedAppliancesMediaList = databaseManager.getModifiedApplianceMediaByAppliance(null);
            if (modifiedAppliancesMediaList != null && !modifiedAppliancesMediaList.isEmpty()) {
                uploadSectionItemApplianceMedia(modifiedAppliancesMediaList, null);

            } else {
                // With no appliance media to send, the type is marked finished by saving
                // is_modified as 0, and the step ends at once.
                inProgress = false;
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
        } else if (EnumConstant.entityPriorityEnum.Template_Summary.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Summary.name();
            uploadTemplateSummaryImage();

        } else if (EnumConstant.entityPriorityEnum.Template_Priority.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Priority.name();
            uploadTemplatePriorityImage();

        } else if (EnumConstant.entityPriorityEnum.Section_Media.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Section_Media.name();
            uploadSectionMedia();

        } else if (EnumConstant.entityPriorityEnum.Template_Questions.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Questions.name();
            doRequestForSyncTemplateQuestion();

        } else if (EnumConstant.entityPriorityEnum.Template_Question_Options.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Question_Options.name();
            doRequestFroSyncTemplateQuestionOptions();

        } else if (EnumConstant.entityPriorityEnum.Inspection_Template_Videos.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name();
            // Template videos take the same two-phase path as the other media types, with their
            // own uploader and label.
            uploadInspectionTemplateVideos();

        } else if (EnumConstant.entityPriorityEnum.Item_Form_Controls.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Form_Controls.name();
            getModifiedItemFormControl();

        } else if (EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.name();
            uploadItemFormControlMedia();

        } else if (EnumConstant.entityPriorityEnum.Template_Section_Chart.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Section_Chart.name();
            uploadSectionChart();

        } else if (EnumConstant.entityPriorityEnum.Comment_Categories.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Comment_Categories.name();
            doRequestForSyncCommentCategories();

        } else if (EnumConstant.entityPriorityEnum.Radon_Appointments.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Radon_Appointments.name();
            doRequestForSyncRadonAppointment();

        } else if (EnumConstant.entityPriorityEnum.Radon_Appointment_Media.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Radon_Appointment_Media.name();
            uploadRadonAppointmentMedia();

        } else if (EnumConstant.entityPriorityEnum.Time_Clock_Task.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Time_Clock_Task.name();
            doRequestForSyncTimeClockTask();

        } else if (EnumConstant.entityPriorityEnum.Template_Documents.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Documents.name();
            uploadTemplateDocument();

        } else if (EnumConstant.entityPriorityEnum.Template_Global_Text_Options.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Template_Global_Text_Options.name();
            doRequestForSyncTemplateGlobalTextOptions();

        } else if (EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.name();
            doRequestForSyncItemCommentGlobalTextSelectedOptions();

        } else if (EnumConstant.entityPriorityEnum.Material_Item_Comment_Master.getId() == entityPriority) {
            tag = EnumConstant.entityPriorityEnum.Material_Item_Comment_Master.name();
            doRequestForSyncMaterialItemCommentMaster();

        }

        Logger.i("Sync" + " => " + tag);
    }

    /**
     * Sends the modified item comment master rows in one request. The reply is parsed as a list of
     * ItemCommentModel, and a null or empty parse skips the database update but still releases the
     * guard.
     */
    private void doRequestForSyncItemCommentMaster() {
        List<Item_Comment_Master> commentMasterList = databaseManager.getModifiedItemCommentMasterList();
        if (commentMasterList != null && !commentMasterList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncItemCommentMaster(Globals.getContext(), commentMasterList, new APIResponseListener() {

                @Override
                public void onSuccess(String msg) {
                    List<ItemCommentModel> commentMasterModelList = new Gson().fromJson(msg, new TypeToken<List<ItemCommentModel>>() {
                    }.getType());
                    if (commentMasterModelList != null && !commentMasterModelList.isEmpty()) {
                        databaseManager.updateSyncedItemCommentMaster(commentMasterModelList);
                    }
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    // On failure nothing is written, so the rows stay as they were and this type
                    // is tried again on a later tick.
                    inProgress = false;

                }
            });
        } else {
            // This routine has one caller, the Item_Comment_Master branch, so with an empty list
            // the check holds and the flag is cleared.
            if (EnumConstant.entityPriorityEnum.Item_Comment_Master.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Works on one comment per step, not on a list. A comment with modified media has its files
     * uploaded first and is synced from the upload callback; one without goes straight to the
     * comment sync with no media list. Only when no modified comment is left is the Item_Comment
     * flag cleared, so three modified comments take at least three steps plus a final one that
     * finds none.
     */
    private void getModifiedItemComment() {
        Item_Comment commentItem = databaseManager.getModifiedItemComment();
        if (commentItem != null) {
            List<Item_Comment_Media> modifiedCommentMediaList = databaseManager.getModifiedItemCommentMediaByItemComment(commentItem);
            if (modifiedCommentMediaList != null && !modifiedCommentMediaList.isEmpty()) {
                uploadItemCommentMedia(modifiedCommentMediaList, commentItem);

            } else {
                doRequestForSyncItemComment(null, commentItem);
            }
        } else {
            inProgress = false;
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
        }
    }

    /**
     * Shared by two callers: with a comment it is the first stage of the comment chain, with null
     * it serves the Item_Comment_Media entity. The uploader gets the label "Inspection-Protocol"
     * and the media rows; on success the routine re-reads the rows that are both modified and
     * uploaded, filtered by the comment when there is one, and passes that re-read onward rather
     * than the items list the uploader hands back.
     */
    private void uploadItemCommentMedia(List<Item_Comment_Media> modifiedCommentMediaList, final Item_Comment commentItem) {
        MultipleFileUpload multipleFileUpload = new MultipleFileUpload(Globals.getContext(), "Inspection-Protocol", modifiedCommentMediaList, new MultipleFileUpload.MultipleFileUploadListener() {
            @Override
            public void success(ArrayList<MediaModel> ids, List<Item_Comment_Media> items) {
                List<Item_Comment_Media> uploadedAndModifiedCommentMedia = null;
                if (commentItem != null) {
                    uploadedAndModifiedCommentMedia = databaseManager.getModifiedAndIsUploadedItemCommentMediaByItemComment(commentItem);
                } else {
                    uploadedAndModifiedCommentMedia = databaseManager.getModifiedAndIsUploadedItemCommentMedia();
                }
                // With a comment the sync goes ahead even if the re-read is empty; the comment
                // sync then skips the media request and moves to the summary stage. Without a
                // comment, an empty re-read just ends the step and leaves the entity flag set for
                // the next tick.
                if (commentItem != null) {
                    doRequestForSyncItemComment(uploadedAndModifiedCommentMedia, commentItem);
                } else if (uploadedAndModifiedCommentMedia != null && !uploadedAndModifiedCommentMedia.isEmpty()) {
                    doRequestForSyncItemCommentMedia(uploadedAndModifiedCommentMedia, null);
                } else {
                    inProgress = false;
                }
            }

            @Override
            public void error(String public_id) {
                // A failed upload releases the guard and writes nothing, so the same media rows
                // are offered to the uploader again on a later tick.
                inProgress = false;

            }
        });
        // Starts the upload; the outcome reaches the listener above.
        multipleFileUpload.execute();
    }

    /**
     * Sends the single comment wrapped in a singleton list. The reply goes through
     * updateSyncedItemComment, which returns the stored comments; the first of them, when present,
     * is the comment the media sync is tied to. Example: comment C with two uploaded media rows,
     * the reply holds one model, the update returns [C2], the two media rows are sent with C2, and
     * the chain then runs the summary stage with C2.
     */
    private void doRequestForSyncItemComment(List<Item_Comment_Media> uploadedCommentMediaList, final Item_Comment commentItem) {
        OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
        offlineSyncAPI.doRequestForSyncItemComment(Globals.getContext(), Collections.singletonList(commentItem), new APIResponseListener() {
            @Override
            public void onSuccess(String msg) {
                List<ItemCommentModel> commentModelList = new Gson().fromJson(msg, new TypeToken<List<ItemCommentModel>>() {
                }.getType());
                if (commentModelList != null && !commentModelList.isEmpty()) {
                    List<Item_Comment> uploadedItemCommentList = databaseManager.updateSyncedItemComment(commentModelList);
                    // With no uploaded media the next stage is the summary, fed the comment as it
                    // was read before this request rather than the one the update returned.
                    if (uploadedCommentMediaList != null && !uploadedCommentMediaList.isEmpty()) {
                        Item_Comment uploadSyncedCommentItem = null;
                        // Left null when the update returned no comments, in which case the media
                        // rows are sent with no comment attached.
                        if (!uploadedItemCommentList.isEmpty()) {
                            uploadSyncedCommentItem = uploadedItemCommentList.get(0);
                        }
                        doRequestForSyncItemCommentMedia(uploadedCommentMediaList, uploadSyncedCommentItem);

                    } else {
                        //when there is no media which required to be upload
                        doRequestForSyncItemCommentSummary(commentItem);
                    }
                } else {
                    // A reply that parses to null or to an empty list ends the step with no
                    // database write and no later stage; nothing here changes the comment, so it
                    // is found again on a later tick.
                    inProgress = false;
                }
            }

            @Override
            public void OnFailure(String msg) {
                // A failed request ends the whole chain at this stage; the summary and later
                // stages for this comment wait for a later step.
                inProgress = false;

            }
        });
    }

    /**
     * Sends media rows together with their comment, which is null when the step started from the
     * Item_Comment_Media entity or when the comment update returned nothing. After the reply is
     * written back, a step started from Item_Comment_Media ends here; one started from
     * Item_Comment continues to the summary stage with the same comment.
     */
    private void doRequestForSyncItemCommentMedia(List<Item_Comment_Media> modifiedCommentMediaList, final Item_Comment commentItem) {
        OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
        offlineSyncAPI.doRequestForSyncItemCommentMedia(Globals.getContext(), modifiedCommentMediaList, commentItem, new APIResponseListener() {
            @Override
            public void onSuccess(String msg) {
                List<ItemCommentMediaModel> commentMediaModelList = new Gson().fromJson(msg,
                        new TypeToken<List<ItemCommentMediaModel>>() {
                        }.getType());
                databaseManager.updateSyncedItemCommentMedia(commentMediaModelList);
                if (EnumConstant.entityPriorityEnum.Item_Comment_Media.getId() == currentEntity.getPriority()) {
                    inProgress = false;
                } else {
                    doRequestForSyncItemCommentSummary(commentItem);
                }

            }

            @Override
            public void OnFailure(String msg) {
                inProgress = false;

            }
        });
    }

    /**
     * Summary is the first per-comment detail stage, followed by recommendation, contractor, DIY
     * information and industry pricing. It reads the modified summary rows for the comment, sends
     * them if there are any, and then either ends the step, when currentEntity's priority is
     * Item_Comment_Summary, or calls the recommendation stage with the same comment.
     */
    private void doRequestForSyncItemCommentSummary(final Item_Comment commentItem) {
        List<Item_Comment_Summary> modifiedCommentSummaryList = databaseManager.getModifiedItemCommentSummaryByItemComment(commentItem);
        if (modifiedCommentSummaryList != null && !modifiedCommentSummaryList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncItemCommentSummary(Globals.getContext(), modifiedCommentSummaryList, commentItem, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<ItemCommentSummariesModel> commentSummariesModelList = new Gson().fromJson(msg,
                            new TypeToken<List<ItemCommentSummariesModel>>() {
                            }.getType());
                    databaseManager.updateSyncedItemCommentSummary(commentSummariesModelList);

                    if (EnumConstant.entityPriorityEnum.Item_Comment_Summary.getId() == currentEntity.getPriority()) {
                        inProgress = false;
                    } else {
                        doRequestForSyncItemCommentRecommendation(commentItem);
                    }

                }

                @Override
                public void OnFailure(String msg) {
                    // Failure here stops the chain before the recommendation stage; those rows are
                    // left for a later step.
                    inProgress = false;

                }
            });
        } else {
            // An empty list is not an error. When the step began from this type, the flag is
            // cleared and the step ends; when it began from a comment, this stage is passed over
            // without a network call and the chain moves on.
            if (EnumConstant.entityPriorityEnum.Item_Comment_Summary.getId() == currentEntity.getPriority()) {
                inProgress = false;
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            } else {
                doRequestForSyncItemCommentRecommendation(commentItem);
            }
        }
    }

    /**
     * Second stage: reads and sends the modified recommendation rows for the comment, writes back
     * the ItemCommentRecommendationModel reply, then stops if currentEntity is
     * Item_Comment_Recommendation or hands the same comment to the contractor stage.
     */
    private void doRequestForSyncItemCommentRecommendation(final Item_Comment commentItem) {
        List<Item_Comment_Recommendation> modifiedCommentRecommendationList = databaseManager.getModifiedItemCommentRecommendationByItemComment(commentItem);
        if (modifiedCommentRecommendationList != null && !modifiedCommentRecommendationList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncItemCommentRecommendation(Globals.getContext(), modifiedCommentRecommendationList, commentItem, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<ItemCommentRecommendationModel> commentRecommendationModelList = new Gson().fromJson(msg,
                            new TypeToken<List<ItemCommentRecommendationModel>>() {
                            }.getType());
                    databaseManager.updateSyncedItemCommentRecommendation(commentRecommendationModelList);

                    if (EnumConstant.entityPriorityEnum.Item_Comment_Recommendation.getId() == currentEntity.getPriority()) {
                        inProgress = false;
                    } else {
                        doRequestForSyncItemCommentContractor(commentItem);
                    }
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });
        } else {
            // Nothing to send: either mark the recommendation type finished, or pass straight
            // through to the contractor stage without a request.
            if (EnumConstant.entityPriorityEnum.Item_Comment_Recommendation.getId() == currentEntity.getPriority()) {
                inProgress = false;
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            } else {
                doRequestForSyncItemCommentContractor(commentItem);
            }
        }
    }

    /**
     * Third stage, built like the two before it: contractor rows for the comment are sent, the
     * ItemCommentContractorsModel reply is written back, and the next stage is DIY information
     * unless the step began from Item_Comment_Contractor.
     */
    private void doRequestForSyncItemCommentContractor(final Item_Comment commentItem) {
        List<Item_Comment_Contractor> modifiedCommentContractorList = databaseManager.getModifiedItemCommentContractorByItemComment(commentItem);
        if (modifiedCommentContractorList != null && !modifiedCommentContractorList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncItemCommentContractor(Globals.getContext(), modifiedCommentContractorList, commentItem, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<ItemCommentContractorsModel> commentContractorsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<ItemCommentContractorsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedItemCommentContractor(commentContractorsModelList);

                    if (EnumConstant.entityPriorityEnum.Item_Comment_Contractor.getId() == currentEntity.getPriority()) {
                        inProgress = false;
                    } else {
                        doRequestForSyncItemCommentDiyInformation(commentItem);
                    }
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            // Empty list: the contractor entity is marked finished when it started the step;
            // otherwise the chain goes on to DIY information with the same comment.
            if (EnumConstant.entityPriorityEnum.Item_Comment_Contractor.getId() == currentEntity.getPriority()) {
                inProgress = false;
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            } else {
                doRequestForSyncItemCommentDiyInformation(commentItem);
            }
        }
    }

    /**
     * Fourth stage: sends the DIY information rows for the comment and writes back the
     * ItemCommentDiyInformationsModel reply; it stops when the step began from
     * Item_Comment_Diy_Information and otherwise moves to industry pricing.
     */
    private void doRequestForSyncItemCommentDiyInformation(final Item_Comment commentItem) {
        List<Item_Comment_Diy_Information> modifiedCommentDiyInformationList = databaseManager.getModifiedItemCommentDiyInformationByItemComment(commentItem);
        if (modifiedCommentDiyInformationList != null && !modifiedCommentDiyInformationList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncItemCommentDiyInformation(Globals.getContext(), modifiedCommentDiyInformationList, commentItem, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<ItemCommentDiyInformationsModel> commentDiyInformationsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<ItemCommentDiyInformationsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedItemCommentDiyInformation(commentDiyInformationsModelList);

                    if (EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.getId() == currentEntity.getPriority()) {
                        inProgress = false;
                    } else {
                        doRequestForSyncItemCommentIndustryPricing(commentItem);
                    }
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            // With no rows the stage either finishes its own entity by clearing the flag or passes
            // the comment on to industry pricing without a request.
            if (EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.getId() == currentEntity.getPriority()) {
                inProgress = false;
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            } else {
                doRequestForSyncItemCommentIndustryPricing(commentItem);
            }
        }
    }

    /**
     * Last stage of the chain: after a successful reply, and in the empty case, the step ends
     * whichever entity started it. The flag is cleared only for the Item_Comment_Industry_Pricing
     * entity; a chain started from Item_Comment ends here with that flag still set, so the next
     * tick looks for another modified comment.
     */
    private void doRequestForSyncItemCommentIndustryPricing(final Item_Comment commentItem) {
        List<Item_Comment_Industry_Pricing> modifiedCommentIndustryPricingList = databaseManager.getModifiedItemCommentIndustryPricingByItemComment(commentItem);
        if (modifiedCommentIndustryPricingList != null && !modifiedCommentIndustryPricingList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncItemCommentIndustryPricing(Globals.getContext(), modifiedCommentIndustryPricingList, commentItem, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<ItemCommentIndustryPricingsModel> commentIndustryPricingsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<ItemCommentIndustryPricingsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedItemCommentIndustryPricing(commentIndustryPricingsModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Sends the modified material category rows in one request and writes the
     * MaterialCategoriesModel reply back. Like the other single-request routines below, success
     * and failure both just release the guard; the entity flag is cleared only on a later tick
     * whose query comes back empty. Example: four modified categories are sent in one step, and if
     * the write-back leaves none modified, the next step finds the list empty and marks the type
     * finished.
     */
    private void doRequestForSyncMaterialCategories() {
        List<Material_Categories> materialCategoriesList = databaseManager.getModifiedMaterialCategories();
        if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncMaterialCategories(Globals.getContext(), materialCategoriesList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<MaterialCategoriesModel> materialCategoriesModelList = new Gson().fromJson(msg,
                            new TypeToken<List<MaterialCategoriesModel>>() {
                            }.getType());
                    databaseManager.updateSyncedMaterialCategories(materialCategoriesModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            // The empty query is how this type finishes: its entity is saved with is_modified 0
            // and the guard is released without a request.
            if (EnumConstant.entityPriorityEnum.Material_Categories.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Material options follow the same one-request shape: the modified options go up together and
     * the MaterialOptionsModel reply is written back before the guard is released.
     */
    private void doRequestForSyncMaterialOptions() {
        List<Material_Options> modifiedMaterialOption = databaseManager.getModifiedMaterialOption();
        if (modifiedMaterialOption != null && !modifiedMaterialOption.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncMaterialOptions(Globals.getContext(), modifiedMaterialOption, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<MaterialOptionsModel> materialOptionsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<MaterialOptionsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedMaterialOptions(materialOptionsModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Material_Options.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Two-phase routine of the kind used by the media types: the rows from
     * getModifiedMaterialCategoryMedia(false) go to the uploader, and after a successful upload
     * the rows from the same query with true are sent through the sync call. Example: three
     * modified media rows are uploaded, the true query returns them, one request sends them and
     * the reply is written back; once the false query is empty, the entity is marked finished
     * without any upload.
     */
    private void uploadMaterialCategoryMedia() {
        List<Material_Categories_Media> materialCategoryMediaList = databaseManager.getModifiedMaterialCategoryMedia(false);
        if (materialCategoryMediaList != null && !materialCategoryMediaList.isEmpty()) {
            MultipleFileUploadMaterialCategoryMedia fileUploadSectionChart = new MultipleFileUploadMaterialCategoryMedia(Globals.getContext(), "Inspection-Protocol", materialCategoryMediaList, new MultipleFileUploadMaterialCategoryMedia.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Material_Categories_Media> items) {
                    // A successful upload whose re-read is empty ends the step but leaves the flag
                    // set, so the type is looked at again on the next tick.
                    List<Material_Categories_Media> mediaModifiedList = databaseManager.getModifiedMaterialCategoryMedia(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncMaterialCategoryMedia(mediaModifiedList);

                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    // Upload failure only releases the guard; no rows are marked, so they go to
                    // the uploader again on a later tick.
                    inProgress = false;

                }
            });
            // The label passed to the uploader here is "Inspection-Protocol", as in most uploads
            // in this class; the property, video and radon uploads pass other labels.
            fileUploadSectionChart.execute();
        } else {
            // Nothing needs uploading: the type is marked finished and the guard released; the
            // sync call for rows the true query would return is not reached from this branch.
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the re-read media rows and writes back the MaterialCategoriesMediaModel reply; the
     * empty branch, which clears the flag only for the Material_Categories_Media entity, handles a
     * null or empty argument.
     */
    private void doRequestForSyncMaterialCategoryMedia(List<Material_Categories_Media> mediaModifiedList) {
        if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncMaterialCategoryMedia(Globals.getContext(), mediaModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<MaterialCategoriesMediaModel> materialCategoriesMediaModelList = new Gson().fromJson(msg,
                            new TypeToken<List<MaterialCategoriesMediaModel>>() {
                            }.getType());
                    databaseManager.updateSyncedMaterialCategoryMedia(materialCategoriesMediaModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });


        } else {
            if (EnumConstant.entityPriorityEnum.Material_Categories_Media.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Template sections go up in one request; the SectionsModel reply is written back with
     * updateSyncedTemplateSection and the step ends.
     */
    private void doRequestForSyncTemplateSection() {
        List<Template_Section> templateSectionList = databaseManager.getModifiedTemplateSection();
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncTemplateSection(Globals.getContext(), templateSectionList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<SectionsModel> sectionsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<SectionsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedTemplateSection(sectionsModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Template_Section.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Same one-request pattern for template section items, with TemplateSectionItemsModel as the
     * reply type.
     */
    private void doRequestForSyncTemplateSectionItem() {
        List<Template_Section_Item> templateSectionItemList = databaseManager.getModifiedTemplateSectionItem();
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncTemplateSectionItem(Globals.getContext(), templateSectionItemList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<TemplateSectionItemsModel> sectionItemsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<TemplateSectionItemsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedTemplateSectionItem(sectionItemsModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Template_Section_Item.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Sends the modified section item statuses and writes back the parsed SectionItemStatusesModel
     * list; an empty query marks Section_Item_Status finished.
     */
    private void doRequestForSyncSectionItemStatus() {
        List<Section_Item_Status> sectionItemStatusList = databaseManager.getModifiedSectionItemStatus();
        if (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncSectionItemStatus(Globals.getContext(), sectionItemStatusList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<SectionItemStatusesModel> sectionItemStatusesModelList = new Gson().fromJson(msg, new TypeToken<List<SectionItemStatusesModel>>() {
                    }.getType());
                    databaseManager.updateSyncedSectionItemStatus(sectionItemStatusesModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Section_Item_Status.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Template summaries use the two-phase pattern: getModifiedTemplateSummary(false) selects the
     * rows whose images go to MultipleFileUploadTemplateSummary, and
     * getModifiedTemplateSummary(true), read after a successful upload, selects the rows sent to
     * the server.
     */
    private void uploadTemplateSummaryImage() {
        List<Template_Summary> templateSummaryList = databaseManager.getModifiedTemplateSummary(false);
        if (templateSummaryList != null && !templateSummaryList.isEmpty()) {
            MultipleFileUploadTemplateSummary fileUploadTemplateSummary = new MultipleFileUploadTemplateSummary(Globals.getContext(), "Inspection-Protocol", templateSummaryList, new MultipleFileUploadTemplateSummary.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Template_Summary> items) {
                    List<Template_Summary> mediaModifiedList = databaseManager.getModifiedTemplateSummary(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncTemplateSummary(mediaModifiedList);

                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;

                }
            });
            fileUploadTemplateSummary.execute();
        } else {
            // With no summaries to upload the type is marked finished right away and no request is
            // made.
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the summary rows and stores the SummaryModel reply; both outcomes release the guard,
     * leaving any rows still modified for a later step.
     */
    private void doRequestForSyncTemplateSummary(List<Template_Summary> mediaModifiedList) {
        if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncTemplateSummary(Globals.getContext(), mediaModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<SummaryModel> summaryModelList = new Gson().fromJson(msg, new TypeToken<List<SummaryModel>>() {
                    }.getType());
                    databaseManager.updateSyncedTemplateSummary(summaryModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Template_Summary.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Template priorities repeat the two-phase shape with their own uploader: the false query
     * feeds the upload, and the true query read in the callback feeds the sync.
     */
    private void uploadTemplatePriorityImage() {
        List<Template_Priority> templatePriorityList = databaseManager.getModifiedTemplatePriority(false);
        if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
            MultipleFileUploadTemplatePriority fileUploadTemplatePriority = new MultipleFileUploadTemplatePriority(Globals.getContext(), "Inspection-Protocol", templatePriorityList, new MultipleFileUploadTemplatePriority.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Template_Priority> items) {
                    List<Template_Priority> mediaModifiedList = databaseManager.getModifiedTemplatePriority(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncTemplatePriority(mediaModifiedList);
                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;
                }
            });
            fileUploadTemplatePriority.execute();
        } else {
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the priority rows and writes back the reply parsed as TemplatePriorityModel; the empty
     * branch clears the flag only for the Template_Priority entity.
     */
    private void doRequestForSyncTemplatePriority(List<Template_Priority> mediaModifiedList) {
        if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncTemplatePriority(Globals.getContext(), mediaModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<TemplatePriorityModel> pagePriorityModelList = new Gson().fromJson(msg,
                            new TypeToken<List<TemplatePriorityModel>>() {
                            }.getType());
                    databaseManager.updateSyncedTemplatePriority(pagePriorityModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });


        } else {
            if (EnumConstant.entityPriorityEnum.Template_Priority.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Section media: the false query's rows are uploaded through MultipleFileUploadSectionMedia,
     * then the true query's rows are synced from the success callback.
     */
    private void uploadSectionMedia() {
        List<Section_Media> sectionMediaList = databaseManager.getModifiedSectionMedia(false);
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
            MultipleFileUploadSectionMedia fileUploadSectionMedia = new MultipleFileUploadSectionMedia(Globals.getContext(), "Inspection-Protocol", sectionMediaList, new MultipleFileUploadSectionMedia.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Section_Media> items) {
                    List<Section_Media> mediaModifiedList = databaseManager.getModifiedSectionMedia(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncSectionMedia(mediaModifiedList);

                    } else {
                        // The upload finished but the re-read returned nothing: the step ends and
                        // the flag stays set for a later look.
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;
                }
            });
            fileUploadSectionMedia.execute();
        } else {
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the section media rows and stores the SectionMediaModel reply with
     * updateSyncedSectionMedia.
     */
    private void doRequestForSyncSectionMedia(List<Section_Media> mediaModifiedList) {
        if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncSectionMedia(Globals.getContext(), mediaModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<SectionMediaModel> sectionMediaModelList = new Gson().fromJson(msg, new TypeToken<List<SectionMediaModel>>() {
                    }.getType());
                    databaseManager.updateSyncedSectionMedia(sectionMediaModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Section_Media.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Inspection templates have no files, so the modified rows are sent directly and the
     * InspectionTemplatesModel reply is written back.
     */
    private void doRequestForSyncInspectionTemplate() {
        List<Inspection_Templates> templatesList = databaseManager.getModifiedInspectionTemplates();
        if (templatesList != null && !templatesList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncInspectionTemplate(Globals.getContext(), templatesList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<InspectionTemplatesModel> inspectionTemplatesModelList = new Gson().fromJson(msg,
                            new TypeToken<List<InspectionTemplatesModel>>() {
                            }.getType());
                    databaseManager.updateSyncedInspectionTemplate(inspectionTemplatesModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Inspection_Templates.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Brands are sent directly. The reply is parsed straight into Brand database rows, not into a
     * separate model type, before updateSyncedBrand stores it.
     */
    private void doRequestForSyncBrand() {
        List<Brand> brandList = databaseManager.getModifiedBrand();
        if (brandList != null && !brandList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncBrand(Globals.getContext(), brandList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<Brand> brandModelList = new Gson().fromJson(msg, new TypeToken<List<Brand>>() {
                    }.getType());
                    databaseManager.updateSyncedBrand(brandModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Brand.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Property rows go through PropertyMediaFileUpload with the label "Property"; after a
     * successful upload, getModifiedInspectionProperty(true) picks the rows handed to the property
     * sync.
     */
    private void uploadInspectionPropertyMedia() {
        List<Inspection_Property> inspectionPropertyList = databaseManager.getModifiedInspectionProperty(false);
        if (inspectionPropertyList != null && !inspectionPropertyList.isEmpty()) {
            PropertyMediaFileUpload fileUploadPropertyStatement = new PropertyMediaFileUpload(Globals.getContext(), "Property", inspectionPropertyList, new PropertyMediaFileUpload.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Inspection_Property> items) {
                    List<Inspection_Property> mediaModifiedList = databaseManager.getModifiedInspectionProperty(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncInspectionProperty(mediaModifiedList);

                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;

                }
            });
            fileUploadPropertyStatement.execute();
        } else {
            // No property needs its media uploaded: the type is marked finished and no sync
            // request is sent.
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Unlike the other sync routines, the reply text is not parsed: on success the same list that
     * was sent is passed to updateSyncedInspectionProperty, so the local rows, not the server's
     * answer, are what the update receives.
     */
    private void doRequestForSyncInspectionProperty(final List<Inspection_Property> propertyList) {
        if (propertyList != null && !propertyList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncInspectionProperty(Globals.getContext(), propertyList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    databaseManager.updateSyncedInspectionProperty(propertyList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Inspection_Property.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Property images also use the "Property" label, with MultipleFileUploadPropertyImages as
     * uploader; the true query read after the upload selects the images synced next.
     */
    private void uploadPropertyImagesMedia() {
        List<Property_Images> propertyImagesList = databaseManager.getModifiedPropertyImages(false);
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            MultipleFileUploadPropertyImages fileUploadSectionMedia = new MultipleFileUploadPropertyImages(Globals.getContext(), "Property", propertyImagesList, new MultipleFileUploadPropertyImages.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Property_Images> items) {
                    List<Property_Images> mediaModifiedList = databaseManager.getModifiedPropertyImages(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncPropertyImages(mediaModifiedList);

                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;

                }
            });
            fileUploadSectionMedia.execute();
        } else {
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the image rows and writes back the reply parsed as PropertyImagesModel; an empty
     * argument clears the flag only for Property_Images.
     */
    private void doRequestForSyncPropertyImages(final List<Property_Images> propertyImagesList) {
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncPropertyImages(Globals.getContext(), propertyImagesList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<PropertyImagesModel> imagesModelList = new Gson().fromJson(msg, new TypeToken<List<PropertyImagesModel>>() {
                    }.getType());
                    databaseManager.updateSyncedPropertyImages(imagesModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Property_Images.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Template questions are sent in one request without uploads; the reply is parsed as
     * TemplateQuestionsModel and stored.
     */
    private void doRequestForSyncTemplateQuestion() {
        List<Template_Questions> templateQuestionsList = databaseManager.getModifiedTemplateQuestions();
        if (templateQuestionsList != null && !templateQuestionsList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncTemplateQuestion(Globals.getContext(), templateQuestionsList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<TemplateQuestionsModel> pagePriorityModelList = new Gson().fromJson(msg,
                            new TypeToken<List<TemplateQuestionsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedTemplateQuestions(pagePriorityModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Template_Questions.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Template question options go up in one request through doRequestSyncTemplateQuestionOptions,
     * and the TemplateQuestionOptionsModel reply is stored.
     */
    private void doRequestFroSyncTemplateQuestionOptions() {
        List<Template_Question_Options> templateQuestionOptionsList = databaseManager.getModifiedTemplateQuestionOptions();
        if (templateQuestionOptionsList != null && !templateQuestionOptionsList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestSyncTemplateQuestionOptions(Globals.getContext(), templateQuestionOptionsList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<TemplateQuestionOptionsModel> templateQuestionOptionsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<TemplateQuestionOptionsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedTemplateQuestionOptions(templateQuestionOptionsModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Template_Question_Options.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Template videos are uploaded with the label "Report-Videos", the only upload here with that
     * label; the rows returned by the true query after the upload are then synced.
     */
    private void uploadInspectionTemplateVideos() {
        List<Inspection_Template_Videos> templateVideosList = databaseManager.getModifiedInspectionTemplateVideos(false);
        if (templateVideosList != null && !templateVideosList.isEmpty()) {
            MultipleFileUploadInspectionTemplateVideo fileUploadSectionChart = new MultipleFileUploadInspectionTemplateVideo(Globals.getContext(), "Report-Videos", templateVideosList, new MultipleFileUploadInspectionTemplateVideo.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Inspection_Template_Videos> items) {
                    List<Inspection_Template_Videos> mediaModifiedList = databaseManager.getModifiedInspectionTemplateVideos(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncInspectionTemplateVideo(mediaModifiedList);

                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;

                }
            });
            fileUploadSectionChart.execute();
        } else {
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the video rows and stores the InspectionTemplateVideoModel reply through
     * updateSyncedInspectionTemplateVideo.
     */
    private void doRequestForSyncInspectionTemplateVideo(List<Inspection_Template_Videos> mediaModifiedList) {
        if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncInspectionTemplateVideos(Globals.getContext(), mediaModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<InspectionTemplateVideoModel> templateVideoModelList = new Gson().fromJson(msg,
                            new TypeToken<List<InspectionTemplateVideoModel>>() {
                            }.getType());
                    databaseManager.updateSyncedInspectionTemplateVideo(templateVideoModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Inspection_Template_Videos.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * One appliance per step, as with comments. An appliance with modified media has those files
     * uploaded first; one without is synced at once with no media list. Only when no modified
     * appliance remains is the Section_Item_Appliances flag cleared.
     */
    private void getModifiedSectionItemAppliance() {
        Section_Item_Appliances appliancesItem = databaseManager.getModifiedSectionItemAppliance();
        if (appliancesItem != null) {
            List<Section_Item_Appliances_Media> modifiedApplianceMediaList = databaseManager.getModifiedApplianceMediaByAppliance(appliancesItem);
            if (modifiedApplianceMediaList != null && !modifiedApplianceMediaList.isEmpty()) {
                uploadSectionItemApplianceMedia(modifiedApplianceMediaList, appliancesItem);

            } else {
                doRequestForSyncSectionItemAppliance(null, appliancesItem);
            }
        } else {
            inProgress = false;
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
        }
    }

    /**
     * Serves both the appliance path and the Section_Item_Appliances_Media entity, which passes
     * null. On success it re-reads the modified and uploaded media for the given appliance, or
     * with null as the filter; with an appliance it syncs that appliance next, and with null it
     * syncs the re-read media directly or ends when there is none.
     */
    private void uploadSectionItemApplianceMedia(List<Section_Item_Appliances_Media> modifiedCommentMediaList, final Section_Item_Appliances appliances) {
        MultipleFileUploadAppliancesMedia multipleFileUpload = new MultipleFileUploadAppliancesMedia(Globals.getContext(), "Inspection-Protocol", modifiedCommentMediaList, new MultipleFileUploadAppliancesMedia.MultipleFileUploadListener() {
            @Override
            public void success(ArrayList<MediaModel> ids, List<Section_Item_Appliances_Media> items) {
                List<Section_Item_Appliances_Media> uploadedAndModifiedCommentMedia = null;
                if (appliances != null) {
                    uploadedAndModifiedCommentMedia = databaseManager.getModifiedAndIsUploadSectionItemAppliancesMediaByAppliance(appliances);
                } else {
                    uploadedAndModifiedCommentMedia = databaseManager.getModifiedAndIsUploadSectionItemAppliancesMediaByAppliance(null);
                }
                if (appliances != null) {
                    doRequestForSyncSectionItemAppliance(uploadedAndModifiedCommentMedia, appliances);
                } else if (uploadedAndModifiedCommentMedia != null && !uploadedAndModifiedCommentMedia.isEmpty()) {
                    doRequestForSyncSectionItemApplianceMedia(uploadedAndModifiedCommentMedia, null);
                } else {
                    inProgress = false;
                }
            }

            @Override
            public void error(String public_id) {
                // Upload failure ends the step; the media and the appliance stay as they were for
                // a later tick.
                inProgress = false;

            }
        });
        multipleFileUpload.execute();
    }

    /**
     * Sends the single appliance as a singleton list and writes the SectionItemAppliancesModel
     * reply back. With uploaded media, those rows are then sent tied to the first appliance the
     * update returns; without media the step ends here, as appliances have no further stages.
     * Example: appliance A with one uploaded photo, reply [M], update returns [A2], the photo is
     * sent with A2, and the step ends.
     */
    private void doRequestForSyncSectionItemAppliance(List<Section_Item_Appliances_Media> uploadedAppliancesMediaList, final Section_Item_Appliances appliances) {
        OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
        offlineSyncAPI.doRequestForSyncSectionItemAppliance(Globals.getContext(), Collections.singletonList(appliances), new APIResponseListener() {
            @Override
            public void onSuccess(String msg) {
                List<SectionItemAppliancesModel> applianceList = new Gson().fromJson(msg, new TypeToken<List<SectionItemAppliancesModel>>() {
                }.getType());
                if (applianceList != null && !applianceList.isEmpty()) {
                    // The update's return value matters here: its first element is the appliance
                    // the media rows are sent with.
                    List<Section_Item_Appliances> uploadedAppliancesList = databaseManager.updateSyncedSectionItemAppliances(applianceList);
                    if (uploadedAppliancesMediaList != null && !uploadedAppliancesMediaList.isEmpty()) {
                        Section_Item_Appliances uploadSyncedAppliances = null;
                        if (!uploadedAppliancesList.isEmpty()) {
                            uploadSyncedAppliances = uploadedAppliancesList.get(0);
                        }
                        doRequestForSyncSectionItemApplianceMedia(uploadedAppliancesMediaList, uploadSyncedAppliances);

                    } else {
                        inProgress = false;
                    }
                } else {
                    // A null or empty reply ends the step without writing anything.
                    inProgress = false;
                }
            }

            @Override
            public void OnFailure(String msg) {
                inProgress = false;

            }
        });
    }

    /**
     * Sends appliance media with its appliance, or null when started from the media entity, and
     * ends the step after writing the reply back; unlike the comment media sync there is no later
     * stage and no priority check.
     */
    private void doRequestForSyncSectionItemApplianceMedia(List<Section_Item_Appliances_Media> modifiedCommentMediaList, final Section_Item_Appliances commentItem) {
        OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
        offlineSyncAPI.doRequestForSyncSectionItemApplianceMedia(Globals.getContext(), modifiedCommentMediaList, commentItem, new APIResponseListener() {
            @Override
            public void onSuccess(String msg) {
                List<SectionItemAppliancesMediaModel> commentMediaModelList = new Gson().fromJson(msg,
                        new TypeToken<List<SectionItemAppliancesMediaModel>>() {
                        }.getType());
                databaseManager.updateSyncedSectionItemAppliancesMedia(commentMediaModelList);
                inProgress = false;

            }

            @Override
            public void OnFailure(String msg) {
                inProgress = false;

            }
        });
    }

    /**
     * Reads the modified form controls with false. When at least one of them is a signature
     * control, this step only uploads signature files and syncs afterwards; otherwise the whole
     * list is sent at once. An empty read marks the Item_Form_Controls type finished.
     */
    private void getModifiedItemFormControl() {
        List<Item_Form_Controls> itemFormControlsModifiedList = databaseManager.getModifiedItemFormControl(false);
        if (itemFormControlsModifiedList != null && !itemFormControlsModifiedList.isEmpty()) {
            // signature controls need their files uploaded before the controls are synced
            List<Item_Form_Controls> signatureFormControlsModifiedList = StreamSupport.stream(itemFormControlsModifiedList).filter(controls -> controls.getSelection_format_type_id().longValue() == EnumConstant.QuestionFormattedIdEnum.SignaturePad.getId()).collect(Collectors.toList());
            // Example: five modified controls, two with the SignaturePad format id: the two go to
            // the uploader, and the controls synced afterwards are whatever
            // getModifiedItemFormControl(true) then returns. With no signature among the five, all
            // five are sent in one request.
            if (signatureFormControlsModifiedList != null && !signatureFormControlsModifiedList.isEmpty()) {
                uploadSignatureFile(signatureFormControlsModifiedList);
            } else {
                doRequestForSyncItemFormControl(itemFormControlsModifiedList);
            }
        } else {
            inProgress = false;
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
        }
    }

    /**
     * Uploads the signature controls' files with the "Inspection-Protocol" label; on success it
     * re-reads the controls with true and syncs them, and on an empty re-read or a failure it just
     * ends the step.
     */
    private void uploadSignatureFile(List<Item_Form_Controls> itemFormControlsModifiedList) {
        MultipleFileUploadItemFormControlSignature multipleFileUpload = new MultipleFileUploadItemFormControlSignature(Globals.getContext(), "Inspection-Protocol", itemFormControlsModifiedList, new MultipleFileUploadItemFormControlSignature.MultipleFileUploadListener() {
            @Override
            public void success(ArrayList<MediaModel> ids, List<Item_Form_Controls> items) {
                List<Item_Form_Controls> mediaModifiedList = databaseManager.getModifiedItemFormControl(true);
                if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                    doRequestForSyncItemFormControl(mediaModifiedList);

                } else {
                    inProgress = false;
                }
            }

            @Override
            public void error(String public_id) {
                inProgress = false;

            }
        });
        multipleFileUpload.execute();
    }

    /**
     * Has no empty check of its own; both callers hand it a list they have already checked for
     * null and emptiness. The ItemFormControlsModel reply is stored and the step ends.
     */
    private void doRequestForSyncItemFormControl(List<Item_Form_Controls> itemFormControlsModifiedList) {
        OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
        offlineSyncAPI.doRequestForSyncItemFormControls(Globals.getContext(), itemFormControlsModifiedList, new APIResponseListener() {
            @Override
            public void onSuccess(String msg) {
                List<ItemFormControlsModel> itemFormControlsModelList = new Gson().fromJson(msg,
                        new TypeToken<List<ItemFormControlsModel>>() {
                        }.getType());
                databaseManager.updateSyncedItemFormControls(itemFormControlsModelList);
                inProgress = false;
            }

            @Override
            public void OnFailure(String msg) {
                inProgress = false;

            }
        });
    }

    /**
     * Form control media follows the two-phase pattern with
     * MultipleFileUploadItemFormControlMedia: the false query supplies the upload, and the true
     * query read after the upload supplies the sync.
     */
    private void uploadItemFormControlMedia() {
        List<Item_Form_Controls_Media> itemFormControlsMediaList = databaseManager.getModifiedItemFormControlMedia(false);
        if (itemFormControlsMediaList != null && !itemFormControlsMediaList.isEmpty()) {
            MultipleFileUploadItemFormControlMedia fileUploadItemFormControlMedia = new MultipleFileUploadItemFormControlMedia(Globals.getContext(), "Inspection-Protocol", itemFormControlsMediaList, new MultipleFileUploadItemFormControlMedia.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Item_Form_Controls_Media> items) {
                    List<Item_Form_Controls_Media> mediaModifiedList = databaseManager.getModifiedItemFormControlMedia(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncItemFormControlMedia(mediaModifiedList);

                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;
                }
            });
            fileUploadItemFormControlMedia.execute();
        } else {
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the media rows and stores the parsed ItemFormControlsMediaModel list through
     * updateSyncedItemFormControlMedia.
     */
    private void doRequestForSyncItemFormControlMedia(List<Item_Form_Controls_Media> itemFormControlsMediaModifiedList) {
        if (itemFormControlsMediaModifiedList != null && !itemFormControlsMediaModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncItemFormControlsMedia(Globals.getContext(), itemFormControlsMediaModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<ItemFormControlsMediaModel> contractorsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<ItemFormControlsMediaModel>>() {
                            }.getType());
                    databaseManager.updateSyncedItemFormControlMedia(contractorsModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Section charts use the two-phase pattern with one difference in the callback: the true query
     * only decides whether to sync, while the rows actually sent are the items list the uploader
     * hands back.
     */
    private void uploadSectionChart() {
        List<Template_Section_Chart> sectionChartList = databaseManager.getModifiedSectionChart(false);
        if (sectionChartList != null && !sectionChartList.isEmpty()) {
            MultipleFileUploadSectionChart fileUploadSectionChart = new MultipleFileUploadSectionChart(Globals.getContext(), "Inspection-Protocol", sectionChartList, new MultipleFileUploadSectionChart.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Template_Section_Chart> items) {
                    List<Template_Section_Chart> mediaModifiedList = databaseManager.getModifiedSectionChart(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        // items comes from the uploader, not from mediaModifiedList; changing one
                        // without the other changes which charts are sent.
                        doRequestForSyncSectionChart(items);

                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;

                }
            });
            fileUploadSectionChart.execute();
        } else {
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the chart rows and stores the SectionChartModel reply; the empty branch clears the
     * flag only for Template_Section_Chart.
     */
    private void doRequestForSyncSectionChart(List<Template_Section_Chart> mediaModifiedList) {
        if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncSectionChart(Globals.getContext(), mediaModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<SectionChartModel> chartModelList = new Gson().fromJson(msg,
                            new TypeToken<List<SectionChartModel>>() {
                            }.getType());
                    databaseManager.updateSyncedSectionChart(chartModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Template_Section_Chart.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);

            }
            inProgress = false;
        }
    }

    /**
     * Comment categories are sent in one request and the CommentCategoriesModel reply is stored.
     */
    private void doRequestForSyncCommentCategories() {
        List<Comment_Categories> commentCategoriesModifiedList = databaseManager.getModifiedCommentCategories();
        if (commentCategoriesModifiedList != null && !commentCategoriesModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncCommentCategories(Globals.getContext(), commentCategoriesModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<CommentCategoriesModel> commentCategoriesModelList = new Gson().fromJson(msg,
                            new TypeToken<List<CommentCategoriesModel>>() {
                            }.getType());
                    databaseManager.updateSyncedCommentCategories(commentCategoriesModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Comment_Categories.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);

            }
            inProgress = false;
        }
    }

    /**
     * Radon appointments go up in one request; the reply parsed as RadonAppointmentModel is
     * written back.
     */
    private void doRequestForSyncRadonAppointment() {
        List<Radon_Appointments> radonAppointmentsModifiedList = databaseManager.getModifiedRadonAppointments();
        if (radonAppointmentsModifiedList != null && !radonAppointmentsModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncRadonAppointment(Globals.getContext(), radonAppointmentsModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<RadonAppointmentModel> radonAppointmentModelList = new Gson().fromJson(msg,
                            new TypeToken<List<RadonAppointmentModel>>() {
                            }.getType());
                    databaseManager.updateSyncedRadonAppointments(radonAppointmentModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Radon_Appointments.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Radon appointment media is uploaded with the "Radon-Media" label; after a successful upload
     * the true query picks the rows for the media sync.
     */
    private void uploadRadonAppointmentMedia() {
        List<Radon_Appointment_Media> radonAppointmentMediaList = databaseManager.getModifiedRadonAppointmentMedia(false);
        if (radonAppointmentMediaList != null && !radonAppointmentMediaList.isEmpty()) {
            MultipleFileUploadRadonAppointmentMedia fileUploadRadonAppointment = new MultipleFileUploadRadonAppointmentMedia(Globals.getContext(), "Radon-Media", radonAppointmentMediaList, new MultipleFileUploadRadonAppointmentMedia.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Radon_Appointment_Media> items) {
                    List<Radon_Appointment_Media> mediaModifiedList = databaseManager.getModifiedRadonAppointmentMedia(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncRadonAppointmentMedia(mediaModifiedList);

                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;
                }
            });
            fileUploadRadonAppointment.execute();
        } else {
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the radon media rows and stores the RadonAppointmentMediaModel reply.
     */
    private void doRequestForSyncRadonAppointmentMedia(List<Radon_Appointment_Media> radonAppointmentMediaModifiedList) {
        if (radonAppointmentMediaModifiedList != null && !radonAppointmentMediaModifiedList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncRadonAppointmentMedia(Globals.getContext(), radonAppointmentMediaModifiedList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<RadonAppointmentMediaModel> appointmentMediaModelList = new Gson().fromJson(msg,
                            new TypeToken<List<RadonAppointmentMediaModel>>() {
                            }.getType());
                    databaseManager.updateSyncedRadonAppointmentMedia(appointmentMediaModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Radon_Appointment_Media.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);

            }
            inProgress = false;
        }
    }

    /**
     * Time clock tasks are sent directly, and the reply, parsed as TimeClockTaskModel from the
     * check-in/out models, is written back.
     */
    private void doRequestForSyncTimeClockTask() {
        List<Time_Clock_Task> timeClockTaskList = databaseManager.getModifiedTimeClockTask();
        if (timeClockTaskList != null && !timeClockTaskList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncTimeClockTask(Globals.getContext(), timeClockTaskList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<TimeClockTaskModel> timeClockTaskModelList = new Gson().fromJson(msg,
                            new TypeToken<List<TimeClockTaskModel>>() {
                            }.getType());
                    databaseManager.updateSyncedTimeClockTask(timeClockTaskModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;

                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Time_Clock_Task.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);

            }
            inProgress = false;
        }
    }

    /**
     * Template documents use the two-phase pattern with MultipleFileUploadTemplateDocument and the
     * "Inspection-Protocol" label.
     */
    private void uploadTemplateDocument() {
        List<Template_Documents> templateDocumentList = databaseManager.getModifiedTemplateDocuments(false);
        if (templateDocumentList != null && !templateDocumentList.isEmpty()) {
            MultipleFileUploadTemplateDocument fileUploadTemplateDocument = new MultipleFileUploadTemplateDocument(Globals.getContext(), "Inspection-Protocol", templateDocumentList, new MultipleFileUploadTemplateDocument.MultipleFileUploadListener() {
                @Override
                public void success(ArrayList<MediaModel> ids, List<Template_Documents> items) {
                    List<Template_Documents> mediaModifiedList = databaseManager.getModifiedTemplateDocuments(true);
                    if (mediaModifiedList != null && !mediaModifiedList.isEmpty()) {
                        doRequestForSyncTemplateDocument(mediaModifiedList);
                    } else {
                        inProgress = false;
                    }
                }

                @Override
                public void error(String public_id) {
                    inProgress = false;
                }
            });
            fileUploadTemplateDocument.execute();
        } else {
            currentEntity.setIs_modified(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            inProgress = false;
        }
    }

    /**
     * Sends the document rows and stores the TemplateDocumentModel reply; an empty argument clears
     * the flag only for Template_Documents.
     */
    private void doRequestForSyncTemplateDocument(List<Template_Documents> sectionDocumentList) {
        if (sectionDocumentList != null && !sectionDocumentList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncTemplateDocument(Globals.getContext(), sectionDocumentList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<TemplateDocumentModel> documentModelList = new Gson().fromJson(msg, new TypeToken<List<TemplateDocumentModel>>() {
                    }.getType());
                    databaseManager.updateSyncedTemplateDocument(documentModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Template_Documents.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Global text options are sent directly; the reply model, TemplateGlobalTextOptionsModel,
     * comes from the syncing model package rather than the report package used by most other
     * replies.
     */
    private void doRequestForSyncTemplateGlobalTextOptions() {
        List<Template_Global_Text_Options> templateGlobalTextOptionsList = databaseManager.getModifiedTemplateGlobalTextOptions();
        if (templateGlobalTextOptionsList != null && !templateGlobalTextOptionsList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncTemplateGlobalTextOptions(Globals.getContext(), templateGlobalTextOptionsList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<TemplateGlobalTextOptionsModel> templateGlobalTextOptionsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<TemplateGlobalTextOptionsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedTemplateGlobalTextOptions(templateGlobalTextOptionsModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Template_Global_Text_Options.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Selected global text options are sent in one request and the
     * ItemCommentGlobalTextSelectedOptionsModel reply is stored.
     */
    private void doRequestForSyncItemCommentGlobalTextSelectedOptions() {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = databaseManager.getModifiedItemCommentGlobalTextSelectedOptions();
        if (itemCommentGlobalTextSelectedOptionsList != null && !itemCommentGlobalTextSelectedOptionsList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncItemCommentGlobalTextSelectedOptions(Globals.getContext(), itemCommentGlobalTextSelectedOptionsList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<ItemCommentGlobalTextSelectedOptionsModel> itemCommentGlobalTextSelectedOptionsModelList = new Gson().fromJson(msg,
                            new TypeToken<List<ItemCommentGlobalTextSelectedOptionsModel>>() {
                            }.getType());
                    databaseManager.updateSyncedItemCommentGlobalTextSelectedOptions(itemCommentGlobalTextSelectedOptionsModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }

    /**
     * Material item comment master rows are sent directly and the MaterialItemCommentMasterModel
     * reply is stored; as with the other routines, an empty query is the point where
     * Material_Item_Comment_Master is marked finished.
     */
    private void doRequestForSyncMaterialItemCommentMaster() {
        List<Material_Item_Comment_Master> materialItemCommentMasterList = databaseManager.getModifiedMaterialItemCommentMaster();
        if (materialItemCommentMasterList != null && !materialItemCommentMasterList.isEmpty()) {
            OfflineSyncAPI offlineSyncAPI = new OfflineSyncAPI();
            offlineSyncAPI.doRequestForSyncMaterialItemCommentMaster(Globals.getContext(), materialItemCommentMasterList, new APIResponseListener() {
                @Override
                public void onSuccess(String msg) {
                    List<MaterialItemCommentMasterModel> materialItemCommentMasterModelList = new Gson().fromJson(msg,
                            new TypeToken<List<MaterialItemCommentMasterModel>>() {
                            }.getType());
                    databaseManager.updateSyncedMaterialItemCommentMaster(materialItemCommentMasterModelList);
                    inProgress = false;
                }

                @Override
                public void OnFailure(String msg) {
                    inProgress = false;
                }
            });
        } else {
            if (EnumConstant.entityPriorityEnum.Material_Item_Comment_Master.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }
    }
}
