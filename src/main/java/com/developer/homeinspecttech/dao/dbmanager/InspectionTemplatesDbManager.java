/*
 * Stores, reads and syncs inspection template rows through the greenDAO session held by a shared
 * DatabaseManager. Server models become entities in setInspectionTemplatesFromApi, which the bulk
 * sync, single update and batch update paths all use; they pass in the local primary key and a
 * chosen sync status so writes land on existing rows. Most read methods call openReadableDb before
 * querying and return null if the query throws. Hard deletion first clears the rows of other
 * template tables keyed by template id, then removes the templates.
 * reInitiateInspectionTemplatesSync asks for the report again for templates whose sync status is
 * Downloading or Reload.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.networkcall.api.ReportsAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class InspectionTemplatesDbManager {

    /**
     * Cached instance handed out by getInstance; it lives on each manager object, not on the
     * class.
     */
    private InspectionTemplatesDbManager mInstance = null;

    /**
     * Source of the DAO session and of the open, bulk-write and bulk-delete helpers that every
     * method here goes through.
     */
    private final DatabaseManager databaseManager;

    public InspectionTemplatesDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the cached manager on the first call and returns that same object on later calls,
     * ignoring the DatabaseManager passed to those later calls.
     */
    public synchronized InspectionTemplatesDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionTemplatesDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from a server model by position in the constructor. The caller supplies the
     * row id (null makes a new row, an existing id targets that row) and the sync status, because
     * the server model does not decide how far the local copy has downloaded. The null and 0
     * arguments are fixed values, not taken from the model.
     */
    public Inspection_Templates setInspectionTemplatesFromApi(InspectionTemplatesModel templatesModel, Long id,
                                                              int report_sync_status) {
        return new Inspection_Templates(id, templatesModel.inspection_template_id, templatesModel.inspection_id,
                templatesModel.parent_inspection_template_id,
                templatesModel.title, templatesModel.description,
                templatesModel.company_id, templatesModel.report_status,
                templatesModel.is_editing_in_app, templatesModel.is_deleted, templatesModel.create_date,
                templatesModel.created_by, templatesModel.last_update_date, templatesModel.last_updated_by,
                templatesModel.submit_leader_date,
                templatesModel.submit_review_date, templatesModel.publish_date,
                templatesModel.inspection_template_uuid, templatesModel.is_import,
                report_sync_status, null, templatesModel.allow_multiple_video_page,
                templatesModel.helper_text_collection1, templatesModel.helper_text_collection2,
                templatesModel.helper_text_collection3, templatesModel.report_id,
                templatesModel.standard_type, templatesModel.reinspect_main_inspection_template_id,
                templatesModel.is_included_media_label_in_unanswered, templatesModel.is_included_media_in_unanswered,
                templatesModel.is_included_priority_in_unanswered, templatesModel.is_included_media_for_defect_in_unanswered,
                0, templatesModel.is_external, templatesModel.external_link,
                templatesModel.is_included_recommendation, templatesModel.is_included_priority_summary_link,
                templatesModel.is_included_template_questions_in_unanswered,
                templatesModel.is_associate_item_name_inside_comment_title,
                templatesModel.is_delete_associated_comment_on_material_option_unselect,
                templatesModel.template_structure_type,
                templatesModel.is_media_location_used_as_comment_location,
                templatesModel.is_delete_associated_comment_on_item_status_unselect,
                templatesModel.is_comment_media_raw_in_section_storage,
                templatesModel.is_exclude_summaries_from_unanswered_when_ps_link_enable,
                templatesModel.is_included_comment_description_in_unanswered,
                templatesModel.is_included_model_number_and_serial_number_in_unanswered,
                templatesModel.is_included_comment_global_replacement_text_in_unanswered,
                templatesModel.is_included_recommendation_in_unanswered,
                templatesModel.is_include_section_name_as_comment_location,
                templatesModel.is_complete_without_publish);
    }

    /**
     * Returns every template of the given inspections, soft-deleted rows included;
     * bulkInsertOrUpdateInspectionTemplates relies on this so that rows marked deleted are matched
     * and updated, not inserted again. Returns null if the query throws.
     */
    public List<Inspection_Templates> getInspectionTemplatesByInspectionId(List<Long> inspectionId) {
        List<Inspection_Templates> list;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where(Inspection_TemplatesDao.Properties.Inspection_id.in(inspectionId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Unlike the list overload, this one skips soft-deleted rows (is_deleted 0 only).
     */
    public List<Inspection_Templates> getInspectionTemplatesByInspectionId(long inspectionId) {
        List<Inspection_Templates> list;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where(Inspection_TemplatesDao.Properties.Inspection_id.eq(inspectionId),
                            Inspection_TemplatesDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    public List<Inspection_Templates> getInspectionTemplateByReportStatus(List<Long> inspectionIdList,
                                                                          long companyId,
                                                                          EnumConstant.ReportStatusIdEnum statusId){
        List<Inspection_Templates> templatesList;
        try {
            List standardTypeList = new ArrayList();
            standardTypeList.add(EnumConstant.ReportStandardTypeEnum.normal.getId());
            standardTypeList.add(EnumConstant.ReportStandardTypeEnum.Texas.getId());
            List<Integer> reportStatusId = new ArrayList<>();
            // Asking for submitToLeader widens the filter to three statuses that count as waiting
            // on the leader; any other status is matched exactly.
            if(statusId.getId() == EnumConstant.ReportStatusIdEnum.submitToLeader.getId()){
                reportStatusId.add(EnumConstant.ReportStatusIdEnum.submitToLeader.getId());
                reportStatusId.add(EnumConstant.ReportStatusIdEnum.SubmitToLeaderByBillingPersonnel.getId());
                reportStatusId.add(EnumConstant.ReportStatusIdEnum.ReportUnderReview.getId());
            }else{
                reportStatusId.add(statusId.getId());
            }

            databaseManager.openReadableDb();

            QueryBuilder<Inspection_Templates> queryBuilder = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder();
            // A null inspection list drops the inspection filter, so every inspection of the
            // company is searched; greenDAO ANDs this condition with the ones added next.
            if (inspectionIdList != null)
                queryBuilder.where(Inspection_TemplatesDao.Properties.Inspection_id.in(inspectionIdList));
            // Rows must match one of the statuses, the company, a normal or Texas standard type,
            // and not be soft-deleted. They are ordered by submit-to-leader date, then template
            // id, then inspection id, which gives a stable order when dates are equal.
            templatesList  = queryBuilder.where(Inspection_TemplatesDao.Properties.Report_status.in(reportStatusId),
                    Inspection_TemplatesDao.Properties.Company_id.eq(companyId),
                    Inspection_TemplatesDao.Properties.Standard_type.in(standardTypeList),
                    Inspection_TemplatesDao.Properties.Is_deleted.eq(0)).orderAsc(Inspection_TemplatesDao.Properties.Submit_leader_date,
                    Inspection_TemplatesDao.Properties.Inspection_template_id, Inspection_TemplatesDao.Properties.Inspection_id).list();
        } catch (Exception e) {
            e.printStackTrace();
            templatesList = null;
        }
        return templatesList;
    }

    /**
     * Raw SQL condition: templates of the given inspections whose template id is not in the given
     * list. The ids are Longs joined with commas, e.g. [4,9] becomes "NOT IN (4,9)".
     */
    private List<Inspection_Templates> getInspectionTemplatesNotInInspectionTemplateId(List<Long> inspectionTemplateId, List<Long> inspectionIdList) {
        List<Inspection_Templates> templatesList;
        try {
            templatesList  = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where((new WhereCondition.StringCondition(Inspection_TemplatesDao.Properties.Inspection_template_id.columnName
                            + " NOT IN (" + TextUtils.join(",", inspectionTemplateId) + ") AND "
                            + Inspection_TemplatesDao.Properties.Inspection_id.columnName
                            + " IN (" + TextUtils.join(",", inspectionIdList) + ")"))).list();
        } catch (Exception e) {
            e.printStackTrace();
            templatesList = null;
        }
        return templatesList;
    }

    /**
     * Non-external templates of the given inspections that are not yet Downloaded, i.e. rows still
     * needing a report download.
     */
    public List<Inspection_Templates> getNotDownloadedTemplatesByInspectionId(List<Long> inspectionId) {
        List<Inspection_Templates> list;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where(Inspection_TemplatesDao.Properties.Inspection_id.in(inspectionId),
                            Inspection_TemplatesDao.Properties.Report_sync_status.notEq(EnumConstant.ReportSyncStatusEnum.Downloaded.getId()),
                            Inspection_TemplatesDao.Properties.Is_external.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Excludes both Downloaded and NotDownload, so only rows in any other sync status (a download
     * begun or flagged again) come back; external templates are not filtered out here.
     */
    public List<Inspection_Templates> getNotDownloadedANDNotFailedDownloadTemplatesByInspectionId(List<Long> inspectionId) {
        List<Inspection_Templates> list;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where(Inspection_TemplatesDao.Properties.Inspection_id.in(inspectionId),
                            Inspection_TemplatesDao.Properties.Report_sync_status.notEq(EnumConstant.ReportSyncStatusEnum.Downloaded.getId()),
                            Inspection_TemplatesDao.Properties.Report_sync_status.notEq(EnumConstant.ReportSyncStatusEnum.NotDownload.getId())).list();
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Looks up by server template id and returns the first match. Returns null both when no row
     * matches and when the query throws, so callers cannot tell the two apart.
     */
    public synchronized Inspection_Templates getInspectionTemplateByInspectionTemplateId(Long inspection_template_id) {
        try {
            databaseManager.openReadableDb();
            List<Inspection_Templates> list = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where(Inspection_TemplatesDao.Properties.Inspection_template_id.in(inspection_template_id)).list();
            if (list != null && !list.isEmpty()) return list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<Inspection_Templates> getInspectionTemplatesByInspectionIdAndNotEditingInApp(List<Long> inspectionId) {
        List<Inspection_Templates> list;
        try {
            databaseManager.openReadableDb();
            // greenDAO ANDs the where and whereOr parts: inspection in the list, not being edited
            // in the app, not modified locally, and sync status either NotDownload or Downloaded.
            list = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where(Inspection_TemplatesDao.Properties.Inspection_id.in(inspectionId),
                            Inspection_TemplatesDao.Properties.Is_editing_in_app.eq(0),
                            Inspection_TemplatesDao.Properties.Is_modified.eq(0))
                    .whereOr(Inspection_TemplatesDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.NotDownload.getId()),
                            Inspection_TemplatesDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.Downloaded.getId()))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * it inserts inspection_templates bulk to database
     */
    public void bulkInsertOrUpdateInspectionTemplates(List<InspectionTemplatesModel> templatesModelList,
                                                      List<Long> inspectionId,
                                                      boolean isDeleteData, boolean isFromReportListing) {
        // Matched rows that will be updated in place (they keep their local id and sync status).
        List<Inspection_Templates> templatesList = new ArrayList<>();
        // Unmatched rows that will be inserted as new with NotDownload status.
        List<Inspection_Templates> templateList = new ArrayList<>();
        // Template ids from the incoming batch after duplicates are removed; it decides which
        // local rows survive the delete step.
        List<Long> inspectionTemplateId = new ArrayList<>();
        if (templatesModelList != null && !templatesModelList.isEmpty()) {
            // Existing rows are loaded once, soft-deleted ones included, and each incoming model
            // is matched against them by server template id with a linear scan.
            List<Inspection_Templates> inspectionTemplates = getInspectionTemplatesByInspectionId(inspectionId);
            for (InspectionTemplatesModel inspectionTemplatesModel : removeDuplicateRecord(templatesModelList)) {
                boolean isFound = false;
                if (inspectionTemplates != null && !inspectionTemplates.isEmpty()) {
                    for (Inspection_Templates templates : inspectionTemplates) {
                        if (inspectionTemplatesModel.inspection_template_id == templates.getInspection_template_id()) {
                            templatesList.add(setInspectionTemplatesFromApi(inspectionTemplatesModel,
                                    templates.getId(),
                                    templates.getReport_sync_status()));
                            isFound = true;
                            break;
                        }
                    }

                    if (!isFound) {
                        templateList.add(setInspectionTemplatesFromApi(inspectionTemplatesModel,
                                null,
                                EnumConstant.ReportSyncStatusEnum.NotDownload.getId()));
                    }

                } else {
                    templateList.add(setInspectionTemplatesFromApi(inspectionTemplatesModel,
                            null,
                            EnumConstant.ReportSyncStatusEnum.NotDownload.getId()));
                }
                // Recorded for both matched and unmatched models, so the delete step keeps every
                // template the server still sends.
                inspectionTemplateId.add(inspectionTemplatesModel.inspection_template_id);
            }
        }

        // Runs even when the incoming list is null or empty, in which case the kept id list is
        // empty. It runs before the writes below, so the soft-delete query sees only rows that
        // existed before this sync.
        if (isDeleteData) {
            // Outside report listing, deletion is handed to DatabaseManager.bulkDelete with the
            // kept template ids, the inspection ids and both column properties.
            if (!isFromReportListing)
                databaseManager.bulkDelete(Inspection_Templates.class, inspectionTemplateId, inspectionId,
                        Inspection_TemplatesDao.Properties.Inspection_template_id,
                        Inspection_TemplatesDao.Properties.Inspection_id);
            else{
                // From report listing, rows of these inspections that the server no longer sends
                // are kept but flagged deleted.
                List<Inspection_Templates> inspectionTemplatesList = getInspectionTemplatesNotInInspectionTemplateId(inspectionTemplateId,
                        inspectionId);
                performSoftDelete(inspectionTemplatesList);
            }
        }

        if (!templateList.isEmpty()) {
            // New rows and updated rows are written in two separate calls, with different values
            // for the third argument.
            databaseManager.bulkInsertOrUpdate(templateList, Inspection_Templates.class,true);
        }

        if (!templatesList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(templatesList, Inspection_Templates.class,false);
        }
    }

    /**
     * The comparator makes template id the identity, and TreeSet.add keeps the element already
     * present, so the first model per id wins. Example: ids [5, 3, 5] give [3, 5] with the first 5
     * kept; the result is sorted by template id ascending.
     */
    private synchronized List<InspectionTemplatesModel> removeDuplicateRecord(List<InspectionTemplatesModel> list) {
        Set<InspectionTemplatesModel> set = new TreeSet<InspectionTemplatesModel>((o1, o2) ->
                Long.compare(o1.inspection_template_id, o2.inspection_template_id));
        set.addAll(list);

        return new ArrayList<>(set);
    }

    /**
     * Sets is_deleted to 1 on each row and writes the list back in one bulk call; a null or empty
     * list writes nothing.
     */
    private void performSoftDelete(List<Inspection_Templates> inspectionTemplatesList) {
        if (inspectionTemplatesList != null && !inspectionTemplatesList.isEmpty()) {
            for (int i = 0; i < inspectionTemplatesList.size(); i++) {
                inspectionTemplatesList.get(i).setIs_deleted(1);
            }
            databaseManager.bulkInsertOrUpdate(inspectionTemplatesList, Inspection_Templates.class,false);
        }
    }

    /**
     * Loads every template of the inspections, soft-deleted ones included, and cascades the hard
     * delete to them.
     */
    public void deleteAllInspectionTemplatesByInspectionId(List<Long> inspectionId) {
        databaseManager.openReadableDb();
        List<Inspection_Templates> inspectionTemplates = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                .where(Inspection_TemplatesDao.Properties.Inspection_id.in(inspectionId)).list();
        deleteAllTemplatesDataByInspectionTemplate(inspectionTemplates);
    }

    /**
     * Collects server template ids, which are the parent keys in the dependent tables, then clears
     * those tables before the templates themselves.
     */
    public void deleteAllTemplatesDataByInspectionTemplate(List<Inspection_Templates> inspectionTemplates) {
        List<Long> templatesIds = new ArrayList<>();

        if (inspectionTemplates != null && !inspectionTemplates.isEmpty()) {
            templatesIds = StreamSupport.stream(inspectionTemplates)
                    .map(Inspection_Templates::getInspection_template_id).collect(Collectors.toList());
        }

        // A null or empty input deletes nothing, not even template rows.
        if (!templatesIds.isEmpty()) {
            //Delete database tree depending on inspection template
            new ItemCommentDbManager(databaseManager).deleteItemCommentsByOptionIdAndParentIds(
                    EnumConstant.TemplateDetailOptionIdEnum.backPage.getId(), templatesIds);
            // Item comments are removed for two option ids, back page and report, both keyed by
            // template id.
            new ItemCommentDbManager(databaseManager).deleteItemCommentsByOptionIdAndParentIds(
                    EnumConstant.TemplateDetailOptionIdEnum.report.getId(), templatesIds);
            new TemplateSummaryDbManager(databaseManager).deleteTemplateSummary(templatesIds);
            new TemplatePriorityDbManager(databaseManager).deleteTemplatePriority(templatesIds);
            new TemplateRecommendationDbManager(databaseManager).deleteTemplateRecommendations(templatesIds);
            new TemplateSectionDbManager(databaseManager).deleteTemplateSections(templatesIds);
            new InspectionTemplateVideosDbManager(databaseManager).deleteInspectionTemplateVideos(templatesIds);
            new TemplateDocumentsDbManager(databaseManager).deleteTemplateDocuments(templatesIds);
            new TemplateQuestionDbManager(databaseManager).deleteTemplateQuestion(templatesIds);
            //at last bulk delete inspection templates object as it has dependency depth
            databaseManager.bulkDelete(inspectionTemplates, Inspection_Templates.class);
        }
    }

    /**
     * Finds this company's templates whose sync status is Downloading or Reload and asks for each
     * report again with the stored user token. Templates whose inspection row is missing are
     * skipped. Query or request exceptions are not caught here and reach the caller.
     */
    public void reInitiateInspectionTemplatesSync(long company_id) {
        databaseManager.openReadableDb();
        List<Inspection_Templates> list = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                .where(Inspection_TemplatesDao.Properties.Company_id.eq(company_id))
                .whereOr(Inspection_TemplatesDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.Downloading.getId()),
                        Inspection_TemplatesDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.Reload.getId()))
                .list();

        if (list != null && !list.isEmpty()) {
            for (Inspection_Templates inspectionTemplates : list) {
                // A new InspectionDbManager is built on each pass of the loop, and each one looks
                // up a single inspection.
                Inspection inspection = new InspectionDbManager(databaseManager).
                        getInspectionByInspectionId(inspectionTemplates.getInspection_id());
                if (inspection != null) {
                    new ReportsAPI().doRequestForInspectionReport(Globals.getContext(),
                            SharedPreference.getInstance().getUserDetails().token,
                            inspection, inspectionTemplates);
                }
            }
        }
    }

    /**
     * Returns rows flagged as modified locally (is_modified 1), or null if the query throws.
     */
    public synchronized List<Inspection_Templates> getModifiedInspectionTemplates() {
        List<Inspection_Templates> list;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where(Inspection_TemplatesDao.Properties.Is_modified.eq(1))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Overwrites one existing row with the server model. The sync status comes from the model
     * itself, unlike updateSyncedInspectionTemplate, which keeps the stored status. Unknown
     * template ids and a null model are ignored.
     */
    public void updateInspectionTemplate(InspectionTemplatesModel inspectionTemplatesModel) {
        try {
            databaseManager.openReadableDb();
            if (inspectionTemplatesModel != null) {
                Inspection_Templates inspection_templates = getInspectionTemplateByInspectionTemplateId(inspectionTemplatesModel.inspection_template_id);
                if (inspection_templates != null){
                    Inspection_Templates modifiedObj = setInspectionTemplatesFromApi(inspectionTemplatesModel,
                            inspection_templates.getId(), inspectionTemplatesModel.report_sync_status);
                    // update matches on the primary key, which is why the local row id is copied
                    // into the new entity.
                    databaseManager.daoSession.getInspection_TemplatesDao().update(modifiedObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Batch version for templates returned after a sync: only ids that already exist locally are
     * rebuilt, each keeping its local id and sync status. All of them are written in one
     * transaction through updateInTx.
     */
    public void updateSyncedInspectionTemplate(List<InspectionTemplatesModel> inspectionTemplatesModels) {
        List<Inspection_Templates> inspection_templatesList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (inspectionTemplatesModels != null && !inspectionTemplatesModels.isEmpty()) {
                for (InspectionTemplatesModel inspectionTemplatesModel : inspectionTemplatesModels) {
                    Inspection_Templates dbModel = getInspectionTemplateByInspectionTemplateId(inspectionTemplatesModel.inspection_template_id);
                    if (dbModel != null) {
                        Inspection_Templates modifiedObj = setInspectionTemplatesFromApi(inspectionTemplatesModel,
                                dbModel.getId(),
                                dbModel.getReport_sync_status());
                        inspection_templatesList.add(modifiedObj);
                    }
                }

                // Called even when no incoming id matched, in which case an empty list is passed.
                databaseManager.daoSession.getInspection_TemplatesDao().updateInTx(inspection_templatesList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows with is_modified 1 and returns 0 if the query throws, which looks the same as
     * having no pending changes.
     */
    public synchronized long getModifiedInspectionTemplatesCount(){
        try {
            return databaseManager.daoSession.getInspection_TemplatesDao().queryBuilder()
                    .where(Inspection_TemplatesDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
