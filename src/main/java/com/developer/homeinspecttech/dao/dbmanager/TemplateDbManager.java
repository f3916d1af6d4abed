/*
 * Maps inspection template records from the API onto local Template rows and keeps those rows in
 * step with the server, per company. Incoming models pass through setInspectionTemplatesFromApi,
 * which copies the server fields and adds a local row id and three sync fields: sync status, sync
 * date and the update-required flag. The bulk sync paths load the company's stored rows and split
 * incoming models into inserts and updates by inspection_template_id. The full sync also deletes
 * stored rows missing from the list, together with their item comments. Other methods flag rows
 * whose server last-update date is newer, look rows up by id or sync status, and restart comment
 * downloads for rows left mid-sync.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.db.TemplateDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.networkcall.api.ReportsAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class TemplateDbManager {

    /**
     * Cached manager returned by getInstance. Because this is an instance field, each
     * TemplateDbManager object holds its own cache rather than one shared by the process.
     */
    private TemplateDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public TemplateDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * return Instance of TemplateDbManager
     *
     * @param databaseManager DatabaseManager Instance using for open Database
     * @return TemplateDbManager Instance
     */
    public synchronized TemplateDbManager getInstance(DatabaseManager databaseManager) {
        // The first call creates the manager with the given DatabaseManager. Later calls on the
        // same object return that manager and ignore their argument.
        if (mInstance == null) {
            mInstance = new TemplateDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds a Template in memory without touching the database. The server fields come straight
     * from the model, and id is the local primary key, which is null for a row not yet stored. The
     * caller chooses the last three values: NotDownload, null and 0 for a new row, or the stored
     * row's own values so that an update keeps its sync state.
     */
    public Template setInspectionTemplatesFromApi(InspectionTemplatesModel inspectionTemplatesModel, Long id, int report_Sync_status, String report_sync_date, int is_update_required) {
        return new Template(
                id,
                inspectionTemplatesModel.inspection_template_id,
                inspectionTemplatesModel.inspection_id,
                inspectionTemplatesModel.parent_inspection_template_id,
                inspectionTemplatesModel.title,
                inspectionTemplatesModel.description,
                inspectionTemplatesModel.company_id,
                inspectionTemplatesModel.report_status,
                inspectionTemplatesModel.is_deleted,
                inspectionTemplatesModel.create_date,
                inspectionTemplatesModel.created_by,
                inspectionTemplatesModel.last_update_date,
                inspectionTemplatesModel.last_updated_by,
                inspectionTemplatesModel.submit_leader_date,
                inspectionTemplatesModel.submit_review_date,
                inspectionTemplatesModel.publish_date,
                inspectionTemplatesModel.inspection_template_uuid,
                inspectionTemplatesModel.is_import,
                report_Sync_status,
                report_sync_date,
                is_update_required,
                inspectionTemplatesModel.template_structure_type
        );
    }

    public void insertAllTemplate(List<InspectionTemplatesModel> masterTemplateList) {
        try {
            databaseManager.openWritableDb();
            if (masterTemplateList != null && masterTemplateList.size() > 0) {
                List<Template> templateList = new ArrayList<>();
                for (InspectionTemplatesModel inspectionTemplatesModel : masterTemplateList) {
                    // Every incoming model becomes a not-yet-downloaded row with no sync date and
                    // update-required flag 0.
                    templateList.add(setInspectionTemplatesFromApi(inspectionTemplatesModel, null, EnumConstant.ReportSyncStatusEnum.NotDownload.getId(), null, 0));
                }
                if (!templateList.isEmpty()) {
                    // Written through the async session, so the insert may finish after this
                    // method returns.
                    databaseManager.asyncSession.insertOrReplaceInTx(Template.class, templateList);
                }
            }
        } catch (Exception e) {
            // Failures, including those from opening the database, are only printed, so the caller
            // cannot tell that nothing was queued.
            e.printStackTrace();
        }
    }

    /**
     * Returns the company's rows whose inspection_template_id is outside the given list, or null
     * if the query throws after printing the exception.
     */
    public synchronized List<Template> getTemplateNotInInspectionTemplateIds(List<Long> inspection_template_idList, long company_id) {
        List<Template> templates = null;
        try {
            databaseManager.openReadableDb();
            // The ids are joined with commas into a raw SQL fragment, so [4, 9] gives "NOT IN
            // (4,9)". greenDAO ANDs this fragment with the company filter.
            templates = databaseManager.daoSession.getTemplateDao().queryBuilder().where(new WhereCondition.StringCondition(TemplateDao.Properties.Inspection_template_id.columnName + " NOT IN (" + TextUtils.join(",", inspection_template_idList) + ")"), TemplateDao.Properties.Company_id.eq(company_id)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templates;
    }

    public synchronized List<Template> getAllMasterTemplates(long company_id) {
        List<Template> templateList = null;
        try {
            databaseManager.openReadableDb();
            // Returns all of the company's rows in ascending inspection_template_id order, or null
            // on failure. The sync methods match incoming models against this list.
            templateList = databaseManager.daoSession.getTemplateDao().queryBuilder().where(TemplateDao.Properties.Company_id.eq(company_id)).orderAsc(TemplateDao.Properties.Inspection_template_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateList;
    }

    public synchronized List<Template> getAllDownloadedOrIsUpdateRequiredMasterTemplate(long company_id) {
        List<Template> templateList = null;
        try {
            databaseManager.openReadableDb();
            // greenDAO joins where arguments with AND, so a row must belong to the company, be
            // Downloaded and have update-required set to 1.
            templateList = databaseManager.daoSession.getTemplateDao().queryBuilder().where(TemplateDao.Properties.Company_id.eq(company_id), TemplateDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.Downloaded.getId()), TemplateDao.Properties.Is_update_required.eq(1)).orderAsc(TemplateDao.Properties.Inspection_template_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateList;
    }

    public synchronized List<Template> getAllDownloadedMasterTemplate(long company_id) {
        List<Template> templateList = null;
        try {
            databaseManager.openReadableDb();
            // Returns the company's Downloaded rows in ascending id order, or null on failure.
            // checkMasterTemplateUpdateAvailable compares these rows with the server list.
            templateList = databaseManager.daoSession.getTemplateDao().queryBuilder().where(TemplateDao.Properties.Company_id.eq(company_id), TemplateDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.Downloaded.getId())).orderAsc(TemplateDao.Properties.Inspection_template_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateList;
    }

    public Template getMasterTemplateByInspectionTemplateId(Long inspection_template_id) {
        try {
            databaseManager.openReadableDb();
            // Matches the Downloaded row with this inspection_template_id and applies no company
            // filter. If several rows match, the first in query order is returned. A null result
            // means there was no match or the query failed.
            List<Template> templateList = databaseManager.daoSession.getTemplateDao().queryBuilder().where(TemplateDao.Properties.Inspection_template_id.eq(inspection_template_id), TemplateDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.Downloaded.getId())).list();
            if (templateList != null && !templateList.isEmpty()) {
                return templateList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Treats the received list as the company's complete template set. Duplicates are dropped, and
     * each model is matched by id against the stored rows. A matched model keeps its row's local
     * id and sync fields, while an unmatched model becomes a new NotDownload row. Stored rows that
     * are absent from the list are then deleted.
     */
    public synchronized void bulkInsertOrUpdateTemplate(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        List<Template> insertList = new ArrayList<>();
        List<Template> updateList = new ArrayList<>();
        List<Long> inspection_template_id_list = new ArrayList<>();
        // Read before the null check, so the stored user details must contain a company even when
        // the list is empty.
        long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        if (inspectionTemplatesModelList != null && !inspectionTemplatesModelList.isEmpty()) {
            inspectionTemplatesModelList = removeDuplicateRecord(inspectionTemplatesModelList);
            List<Template> templateList = getAllMasterTemplates(company_id);
            for (InspectionTemplatesModel inspectionTemplatesModel : inspectionTemplatesModelList) {
                // Linear scan of the stored rows for every model, so matching cost grows with the
                // product of the two list sizes.
                Optional<Template> op = StreamSupport.stream(templateList).filter(template -> template.getInspection_template_id() == inspectionTemplatesModel.inspection_template_id).findFirst();
                if (op.isPresent()) {
                    //update existing template, keeping its sync state
                    updateList.add(setInspectionTemplatesFromApi(inspectionTemplatesModel, op.get().getId(), op.get().getReport_sync_status(), op.get().getReport_sync_date(), op.get().getIs_update_required()));
                } else {
                    insertList.add(setInspectionTemplatesFromApi(inspectionTemplatesModel, null, EnumConstant.ReportSyncStatusEnum.NotDownload.getId(), null, 0));
                }
                // Collected in both branches so that the delete step below spares every id in the
                // received list.
                inspection_template_id_list.add(inspectionTemplatesModel.inspection_template_id);
            }
        }

        //delete templates that are no longer in the received list
        deleteAllMasterDataByTemplate(getTemplateNotInInspectionTemplateIds(inspection_template_id_list, company_id));
        // insert new templates
        if (!insertList.isEmpty()) {
            // New rows are passed with the flag true and matched rows with false. Both writes run
            // after the delete, so the NOT IN query saw only rows stored before this sync.
            databaseManager.bulkInsertOrUpdate(insertList, Template.class, true);
        }
        // update existing templates
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Template.class, false);
        }
    }

    /**
     * Removes the item comments tied to these templates' inspection_template_ids first, then
     * deletes the template rows themselves. Null or empty input does nothing.
     */
    public void deleteAllMasterDataByTemplate(List<Template> templateList) {
        if (templateList != null && !templateList.isEmpty()) {
            List<Long> templateIds = StreamSupport.stream(templateList).map(Template::getInspection_template_id).collect(Collectors.toList());
            ItemCommentMasterDbManager itemCommentMasterDbManager = new ItemCommentMasterDbManager(databaseManager);
            itemCommentMasterDbManager.deleteData(itemCommentMasterDbManager.getItemCommentsByTemplateIds(templateIds));
            databaseManager.bulkDelete(templateList, Template.class);
        }
    }


    /**
     * Remove duplicate Object from List
     *
     * @param values List of Object
     * @return Unique Object List
     */
    private synchronized List<InspectionTemplatesModel> removeDuplicateRecord(List<InspectionTemplatesModel> values) {
        // The comparator looks only at inspection_template_id, and TreeSet.add keeps an element
        // that is already present. The first model for each id therefore survives, and the result
        // is sorted by id. For example, ids [5, 3, 5] give [3, 5], keeping the first 5.
        Set<InspectionTemplatesModel> set = new TreeSet<>((o1, o2) -> Long.compare(o1.inspection_template_id, o2.inspection_template_id));
        set.addAll(values);
        return new ArrayList<>(set);
    }

    public List<Template> getMasterTemplateByInspectionTemplateParentId(List<Long> parentInspectionTemplateId) {
        databaseManager.openReadableDb();
        // Matches the given ids against inspection_template_id with no company or status filter.
        // Unlike the lookups that catch and print exceptions, this one lets query failures reach
        // the caller.
        return databaseManager.daoSession.getTemplateDao().queryBuilder().where(TemplateDao.Properties.Inspection_template_id.in(parentInspectionTemplateId)).list();
    }

    public void reInitiateMasterTemplateSync(long company_id) {
        databaseManager.openReadableDb();
        // greenDAO ANDs the company condition with the OR group, selecting the company's rows left
        // in Downloading or Reload status.
        List<Template> templateList = databaseManager.daoSession.getTemplateDao().queryBuilder()
                .where(TemplateDao.Properties.Company_id.eq(company_id))
                .whereOr(TemplateDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.Downloading.getId()),
                        TemplateDao.Properties.Report_sync_status.eq(EnumConstant.ReportSyncStatusEnum.Reload.getId()))
                .list();
        if (templateList != null && !templateList.isEmpty()) {
            for (Template template : templateList) {
                // Each selected template gets its own ReportsAPI request for its comments. The
                // request uses the application context from Globals and the stored user token.
                ReportsAPI reportsAPI = new ReportsAPI();
                reportsAPI.doRequestForGetAllComments(Globals.getContext(), SharedPreference.getInstance().getUserDetails().token, template);
            }
        }
    }

    public List<Template> getNotDownloadedMasterTemplateByInspectionTemplateParentId(List<Long> parentInspectionTemplateId) {
        List<Template> templateList = null;
        try {
            databaseManager.openReadableDb();
            // Returns rows with the given ids whose status is anything but Downloaded, or null if
            // the query throws.
            templateList = databaseManager.daoSession.getTemplateDao().queryBuilder().where(TemplateDao.Properties.Inspection_template_id.in(parentInspectionTemplateId), TemplateDao.Properties.Report_sync_status.notEq(EnumConstant.ReportSyncStatusEnum.Downloaded.getId())).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateList;
    }

    /**
     * Stores a template received with a report download and marks it Downloaded. Its sync date is
     * the current time formatted as "dd/MM/yyyy hh:mm a". Returns the row written, or null for
     * null input.
     */
    public synchronized Template insertOrUpdateTemplateFromReportDownload(InspectionTemplatesModel inspectionTemplatesModel) {
        Template insertTemplate = null;
        Template updateTemplate = null;
        if (inspectionTemplatesModel != null) {
            // The lookup matches by inspection_template_id across all companies. When rows exist,
            // the first one supplies the local id and the update-required flag that are kept.
            List<Template> templateList = getMasterTemplateByInspectionTemplateParentId(Collections.singletonList(inspectionTemplatesModel.inspection_template_id));
            if (templateList != null && !templateList.isEmpty()) {
                updateTemplate = setInspectionTemplatesFromApi(inspectionTemplatesModel, templateList.get(0).getId(), EnumConstant.ReportSyncStatusEnum.Downloaded.getId(), DateTimeUtil.getInstance().getCurrentDate("dd/MM/yyyy hh:mm a"), templateList.get(0).getIs_update_required());
            } else {
                // No stored row exists, so the new row starts with update-required 0.
                insertTemplate = setInspectionTemplatesFromApi(inspectionTemplatesModel, null, EnumConstant.ReportSyncStatusEnum.Downloaded.getId(), DateTimeUtil.getInstance().getCurrentDate("dd/MM/yyyy hh:mm a"), 0);
            }

            TemplateDao templateDao = databaseManager.daoSession.getTemplateDao();
            if (insertTemplate != null) {
                // Both writes go synchronously through the DAO, unlike insertAllTemplate's async
                // session.
                templateDao.insert(insertTemplate);
                return insertTemplate;
            } else if (updateTemplate != null){
                templateDao.update(updateTemplate);
                return updateTemplate;
            } else {
                return  null;
            }
        }
        return null;
    }

    public void updateRequiredTemplate(long inspectionTemplateId) {
        databaseManager.openWritableDb();
        // Only a Downloaded row is found, so a row in any other status, or a missing row, is left
        // untouched.
        Template template = getMasterTemplateByInspectionTemplateId(inspectionTemplateId);
        if(template != null) {
            template.setIs_update_required(1);
            databaseManager.daoSession.getTemplateDao().update(template);
        }
    }

    /**
     * Flags Downloaded rows that the server has changed, for the company in the stored user
     * details. Null or empty input returns before the database is opened.
     */
    public void checkMasterTemplateUpdateAvailable(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        if(inspectionTemplatesModelList != null && !inspectionTemplatesModelList.isEmpty()) {
            databaseManager.openWritableDb();
            List<Template> templateList = getAllDownloadedMasterTemplate(SharedPreference.getInstance().getUserDetails().data.company.company_id);
            if(templateList != null && !templateList.isEmpty()) {
                for(Template template: templateList) {
                    // Rows with no server model of the same id keep their values but are still
                    // written back below.
                    Optional<InspectionTemplatesModel> op = StreamSupport.stream(inspectionTemplatesModelList).filter(inspectionTemplatesModel -> inspectionTemplatesModel.inspection_template_id == template.getInspection_template_id()).findFirst();
                    if(op.isPresent()) {
                        Date lastUpdateDate = DateTimeUtil.getInstance().convertStringToUTCDate("yyyy-MM-dd'T'HH:mm:sss", op.get().last_update_date);
                        Date templateActualLastUpdateDate = DateTimeUtil.getInstance().convertStringToUTCDate("yyyy-MM-dd'T'HH:mm:sss", template.getLast_update_date());
                        if (templateActualLastUpdateDate != null && lastUpdateDate != null) {
                            // Both dates must parse. An equal or earlier server date leaves the
                            // row alone, and only a strictly later date sets the flag.
                            if (!lastUpdateDate.equals(templateActualLastUpdateDate)) {
                                if (lastUpdateDate.after(templateActualLastUpdateDate)) {
                                    template.setIs_update_required(1);
                                    // Copying the server date means the next check with the same
                                    // server data finds the dates equal and does not flag the row
                                    // again.
                                    template.setLast_update_date(op.get().last_update_date);
                                }
                            }
                        }
                    }
                }
            }
            // Writes back every Downloaded row of the company in one transaction, whether it
            // changed or not.
            databaseManager.daoSession.getTemplateDao().updateInTx(templateList);
        }
    }

    /**
     * Like bulkInsertOrUpdateTemplate, but duplicates are not removed and stored rows missing from
     * the list are not deleted. Matched models also raise update-required when their server date
     * is later.
     */
    public void insertOrUpdateMasterTemplateUpdateAvailable(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        if(inspectionTemplatesModelList != null && !inspectionTemplatesModelList.isEmpty()) {
            databaseManager.openWritableDb();
            List<Template> insertList = new ArrayList<>();
            List<Template> updateList = new ArrayList<>();
            List<Template> templateList = getAllMasterTemplates(SharedPreference.getInstance().getUserDetails().data.company.company_id);
            for (InspectionTemplatesModel inspectionTemplatesModel : inspectionTemplatesModelList) {
                // Matching compares the stored row's id with the model's id, one linear scan per
                // incoming model.
                Optional<Template> op = StreamSupport.stream(templateList).filter(template -> template.getInspection_template_id() == inspectionTemplatesModel.inspection_template_id).findFirst();
                if (op.isPresent()) {
                    Date lastUpdateDate = DateTimeUtil.getInstance().convertStringToUTCDate("yyyy-MM-dd'T'HH:mm:sss", inspectionTemplatesModel.last_update_date);
                    Date templateActualLastUpdateDate = DateTimeUtil.getInstance().convertStringToUTCDate("yyyy-MM-dd'T'HH:mm:sss", op.get().getLast_update_date());
                    if (templateActualLastUpdateDate != null && lastUpdateDate != null) {
                        if (!lastUpdateDate.equals(templateActualLastUpdateDate)) {
                            if (lastUpdateDate.after(templateActualLastUpdateDate)) {
                                // These setters change only the stored row object. Its raised flag
                                // is read on the next write, while the row saved is a fresh
                                // Template built from the model, which already carries the
                                // server's last_update_date.
                                op.get().setIs_update_required(1);
                                op.get().setLast_update_date(inspectionTemplatesModel.last_update_date);
                            }
                        }
                    }
                    // Keeps the stored id, sync status and sync date, and passes the possibly
                    // raised update-required flag.
                    updateList.add(setInspectionTemplatesFromApi(inspectionTemplatesModel, op.get().getId(), op.get().getReport_sync_status(), op.get().getReport_sync_date(), op.get().getIs_update_required()));
                } else {
                    // An unmatched model is inserted as NotDownload with no sync date and flag 0,
                    // the same defaults the full sync uses.
                    insertList.add(setInspectionTemplatesFromApi(inspectionTemplatesModel, null, EnumConstant.ReportSyncStatusEnum.NotDownload.getId(), null, 0));
                }
            }

            if (!insertList.isEmpty()) {
                // Inserts go first with the flag true, then updates with false. This is the same
                // call pattern as the full sync, minus its delete step.
                databaseManager.bulkInsertOrUpdate(insertList, Template.class, true);
            }
            if (!updateList.isEmpty()) {
                databaseManager.bulkInsertOrUpdate(updateList, Template.class, false);
            }
        }
    }
}
