/*
 * Syncs Priority_Summary rows for a set of template priority ids with a list of
 * PrioritySummaryModel objects, through a shared DatabaseManager. The sync drops models with
 * duplicate priority summary ids and loads the stored rows for the given template priority ids. It
 * then turns each model into an entity, reusing the local id of a stored row with the same
 * priority summary id so that row is updated rather than added again. Last, it calls the
 * DatabaseManager's bulk delete with the ids it collected, then inserts new rows and updates
 * matched ones, in that order.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Priority_Summary;
import com.developer.homeinspecttech.dao.db.Priority_SummaryDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.PrioritySummaryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.greendao.query.WhereCondition;

public class PrioritySummaryDbManager {

    private final DatabaseManager databaseManager;

    /**
     * Per-object cache, as it is not static; getInstance ignores its argument once this is set.
     */
    private PrioritySummaryDbManager mInstance = null;

    public PrioritySummaryDbManager(DatabaseManager mDatabaseManager) {
        this.databaseManager = mDatabaseManager;
    }

    public synchronized PrioritySummaryDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new PrioritySummaryDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * A null id yields a new local row, and a stored id makes the entity overwrite that row; the
     * final argument is 0 for every entity built here.
     */
    private Priority_Summary setPrioritySummary(PrioritySummaryModel mData, Long id) {
        return new Priority_Summary(id,
                mData.priority_summary_id,
                mData.template_priority_id,
                mData.template_summary_id,
                mData.inspection_template_id,
                mData.company_id,
                mData.create_date,
                mData.created_by,
                mData.last_update_date,
                mData.last_updated_by,
                mData.is_deleted,
                0);
    }

    /**
     * @param templatePriorityIds
     * @return List<Priority_Summary>
     */
    public synchronized List<Priority_Summary> getPrioritySummaryByTemplatePriorityIds(List<Long> templatePriorityIds) {
        List<Priority_Summary> prioritySummaryList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            // Builds a raw IN clause by joining the ids with commas: ids 4 and 9 give IN (4,9) on
            // the template priority id column. On exception, the empty list from above is
            // returned, not null.
            prioritySummaryList = databaseManager.daoSession.getPriority_SummaryDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Priority_SummaryDao.Properties.Template_priority_id.columnName + " IN (" + TextUtils.join(",", templatePriorityIds) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prioritySummaryList;
    }

    /**
     * @param prioritySummaryModelList
     * @param templatePriorityServiceIds
     */
    public void bulkInsertOrUpdatePrioritySummary(List<PrioritySummaryModel> prioritySummaryModelList, List<Long> templatePriorityServiceIds) {
        // Not synchronized, unlike the other methods of this class.
        List<Priority_Summary> updateList = new ArrayList<>();
        List<Priority_Summary> insertList = new ArrayList<>();
        List<Long> prioritySummaryIds = new ArrayList<>();
        if (prioritySummaryModelList != null && !prioritySummaryModelList.isEmpty()) {

            List<PrioritySummaryModel> prioritySummaryModels = removeDuplicateRecord(prioritySummaryModelList);

            List<Priority_Summary> priortySummaries = getPrioritySummaryByTemplatePriorityIds(templatePriorityServiceIds);

            for (PrioritySummaryModel mdlPrioritySummary : prioritySummaryModels) {
                boolean isexist = false;
                if (priortySummaries != null && !priortySummaries.isEmpty()) {
                    for (Priority_Summary record : priortySummaries) {
                        if (mdlPrioritySummary.priority_summary_id == record.getPriority_summary_id()) {
                            // Passing the stored row's local id makes the later update target that
                            // row, not a new one.
                            updateList.add(setPrioritySummary(mdlPrioritySummary, record.getId()));
                            isexist = true;
                            break;
                        }
                    }
                }
                if (!isexist) {
                    insertList.add(setPrioritySummary(mdlPrioritySummary, null));
                }
                // Every model's id is collected, matched or not, so the delete call below sees the
                // full set of ids still sent.
                prioritySummaryIds.add(mdlPrioritySummary.priority_summary_id);
            }
        }
        
        // Runs even when the model list is null or empty, then with an empty id list. It always
        // runs before the inserts and updates, and passes both id lists with the two columns they
        // belong to.
        databaseManager.bulkDelete(Priority_Summary.class, prioritySummaryIds, templatePriorityServiceIds,
                Priority_SummaryDao.Properties.Priority_summary_id, Priority_SummaryDao.Properties.Template_priority_id);

        if (!insertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertList, Priority_Summary.class, true);
        }
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Priority_Summary.class, false);
        }
    }

    /**
     * Removing Duplicate Record Using TreeSet
     *
     * @param values
     * @return List<PrioritySummaryModel>
     */
    private synchronized List<PrioritySummaryModel> removeDuplicateRecord(List<PrioritySummaryModel> values) {
        Set<PrioritySummaryModel> set = new TreeSet<>((o1, o2) -> {
            // Equal ids compare as 0, so the TreeSet keeps the first model with each id, and the
            // result is sorted by priority summary id.
            return Long.compare(o1.priority_summary_id, o2.priority_summary_id);
        });
        set.addAll(values);
        return new ArrayList<>(set);
    }
    public void deletePrioritySummaryByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        // Hands the ids and the inspection template id column to bulkDeleteIn, with no check on
        // the list.
        databaseManager.bulkDeleteIn(Priority_Summary.class, inspectionTemplateIdList,Priority_SummaryDao.Properties.Inspection_template_id);
    }
}
