/*
 * Keeps a local greenDAO Template_Summary table in step with server data and with offline edits.
 * Incoming SummaryModel lists are deduplicated and matched by template_summary_id against local
 * rows. They are then split into inserts, updates of unmodified rows and, on full sync, deletes;
 * their item comment summaries go to ItemCommentSummaryDbManager. Local creates and edits set
 * Is_modified and notify EntityListDbManager, which keeps those rows out of sync overwrites and
 * deletes until updateSyncedTemplateSummary writes server copies over them. Rows not yet on the
 * server carry template_summary_id 0 and are found by local Id instead.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import androidx.core.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Item_Comment_SummaryDao;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.Template_SummaryDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;
import com.developer.homeinspecttech.model.report.SummaryModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class TemplateSummaryDbManager {

    private TemplateSummaryDbManager mInstance = null;

    private final DatabaseManager databaseManager;

    public TemplateSummaryDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager held in mInstance, creating it on the first call; later calls ignore the
     * argument and return the same object.
     */
    public synchronized TemplateSummaryDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateSummaryDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * lApplicationId becomes the local primary key: null for a new row so greenDAO assigns one, or
     * an existing row's Id so an update replaces that row. The two flags after company_id are
     * fixed at 0, where addTemplateSummaryOffline passes 1 for both.
     */
    public Template_Summary setTemplateSummary(SummaryModel summary, Long lApplicationId) {
        return new Template_Summary(lApplicationId, summary.template_summary_id, summary.inspection_template_id, summary.parent_id, summary.title, summary.description, summary.short_name, summary.color_code, summary.icon_url, summary.sort_order, summary.create_date, summary.created_by, summary.last_update_date, summary.last_updated_by, summary.is_deleted, summary.company_id, 0, 0, summary.reinspect_main_template_summary_id);
    }

    /**
     * Sorted by Sort_order ascending, which addTemplateSummaryOffline relies on to read the
     * highest sort order from the last element; returns null if the query throws.
     */
    public synchronized List<Template_Summary> getTemplateSummariesByTemplateId(List<Long> inspectionTemplateId) {
        List<Template_Summary> templateSummarys = null;

        try {
            templateSummarys = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where(Template_SummaryDao.Properties.Inspection_template_id.in(inspectionTemplateId)).orderAsc(Template_SummaryDao.Properties.Sort_order).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateSummarys;

    }

    /**
     * Only rows with Is_modified 0, so local edits survive the deletion in deleteTemplateSummary.
     */
    public synchronized List<Template_Summary> getTemplateSummariesByTemplateIdAndIsModified(List<Long> inspectionTemplateId) {
        List<Template_Summary> templateSummarys = null;

        try {
            templateSummarys = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where(Template_SummaryDao.Properties.Inspection_template_id.in(inspectionTemplateId), Template_SummaryDao.Properties.Is_modified.eq(0)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateSummarys;
    }

    /**
     * Finds full-sync delete candidates: unmodified rows of the given templates whose server id is
     * absent from the latest payload.
     */
    public synchronized List<Template_Summary> getTemplateSummariesNotInSummaryId(List<Long> summary_id, List<Long> inspectionTemplateId) {
        List<Template_Summary> templateSummarys = null;

        try {
            templateSummarys = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where(Template_SummaryDao.Properties.Template_summary_id.notIn(summary_id), Template_SummaryDao.Properties.Inspection_template_id.in(inspectionTemplateId), Template_SummaryDao.Properties.Is_modified.eq(0)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateSummarys;

    }

    public synchronized List<Template_Summary> getTemplateSummariesBySummaryId(List<Long> summary_id) {
        List<Template_Summary> templateSummarys = null;

        try {
            templateSummarys = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where(Template_SummaryDao.Properties.Template_summary_id.in(summary_id)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateSummarys;

    }

    /**
     * isFullSync means the payload is the whole set for these templates, so unmodified local rows
     * missing from it are removed. Deletes run before inserts and updates, and comment summaries
     * are synced last together with the parent ids in id_list.
     */
    public synchronized void bulkInsertOrUpdateTemplateSummary(List<SummaryModel> summaryModelList, List<Long> inspectionTemplateId, boolean isFullSync) {
        List<Template_Summary> insertList = new ArrayList<>();
        List<Template_Summary> updateList = new ArrayList<>();
        Optional<Template_Summary> existTemplateSummary;
        List<Long> id_list = new ArrayList<>();
        List<ItemCommentSummariesModel> commentSummaryModelList = new ArrayList<>();

        if (summaryModelList != null && !summaryModelList.isEmpty()) {
            summaryModelList = removeDuplicateRecord(summaryModelList);

            List<Template_Summary> summaryList = getTemplateSummariesByTemplateId(inspectionTemplateId);

            for (SummaryModel summaryModel : summaryModelList) {
                // Linear search of the local rows for each model; a match means the server record
                // already exists locally.
                existTemplateSummary = StreamSupport.stream(summaryList).filter(templateSummary -> (templateSummary.getTemplate_summary_id() == summaryModel.template_summary_id)).findFirst();
                if (existTemplateSummary.isPresent()) {
                    // Locally edited rows are skipped, neither updated nor inserted again, so
                    // offline changes are not overwritten.
                    if (existTemplateSummary.get().getIs_modified() == 0) {
                        updateList.add(setTemplateSummary(summaryModel, existTemplateSummary.get().getId()));
                    }
                } else {
                    insertList.add(setTemplateSummary(summaryModel, null));
                }
                // Every incoming id is recorded, including those of skipped modified rows, so the
                // full-sync query does not treat them as missing.
                id_list.add(summaryModel.template_summary_id);

                if (summaryModel.item_comment_summaries != null && !summaryModel.item_comment_summaries.isEmpty()) {
                    commentSummaryModelList.addAll(summaryModel.item_comment_summaries);
                }
            }
        }

        // Runs even when the payload was null or empty, in which case id_list stays empty.
        if (isFullSync) {
            List<Template_Summary> deleteList = getTemplateSummariesNotInSummaryId(id_list, inspectionTemplateId);
            deleteData(deleteList);
        }

        if (!insertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertList, Template_Summary.class, true);
        }
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Template_Summary.class, false);
        }
        if (!commentSummaryModelList.isEmpty()) {
            // Comment summaries from all models are synced in one batch together with id_list.
            ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(databaseManager);
            itemCommentSummaryDbManager.bulkInsertOrUpdate(commentSummaryModelList, id_list, true);
        }
    }

    /**
     * Keeps one model per template_summary_id, sorted ascending by it; TreeSet.add ignores an
     * element equal to one already present, so the first occurrence wins. Example: ids 5(a), 3,
     * 5(b) give [3, 5(a)].
     */
    private synchronized List<SummaryModel> removeDuplicateRecord(List<SummaryModel> summaryModelList) {
        TreeSet<SummaryModel> treeSet = new TreeSet<>((inspection1, inspection2) -> Long.compare(inspection1.template_summary_id, inspection2.template_summary_id));

        treeSet.addAll(summaryModelList);
        return new ArrayList<>(treeSet);
    }

    /**
     * Deletes unmodified rows whose inspection template id is in the given list, along with their
     * comment summaries via deleteData.
     */
    void deleteTemplateSummary(List<Long> summaryIdList) {
        List<Template_Summary> deleteList = getTemplateSummariesByTemplateIdAndIsModified(summaryIdList);
        deleteData(deleteList);
    }

    /**
     * Children go first: Item_Comment_Summary rows keyed by the parents' server
     * template_summary_id, with 0 passed for their Is_modified property, then the summary rows
     * themselves.
     */
    private void deleteData(List<Template_Summary> deleteList) {
        if (deleteList != null && !deleteList.isEmpty()) {
            List<Long> deleteIdList = StreamSupport.stream(deleteList).map(Template_Summary::getTemplate_summary_id).collect(Collectors.toList());

            if (!deleteIdList.isEmpty()) {
                databaseManager.bulkDeleteInIsModify(Item_Comment_Summary.class, deleteIdList, 0, Item_Comment_SummaryDao.Properties.Template_summary_id, Item_Comment_SummaryDao.Properties.Is_modified);
                databaseManager.bulkDelete(deleteList, Template_Summary.class);
            }
        }
    }

    /**
     * Returns the first row matching both parent and template, or null when none matches or the
     * query throws.
     */
    public synchronized Template_Summary getTemplateSummariesFromParentId(Long parentID, Long inspectionTemplateId) {
        try {
            databaseManager.openReadableDb();
            List<Template_Summary> templateSummaries = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where(Template_SummaryDao.Properties.Parent_id.eq(parentID), Template_SummaryDao.Properties.Inspection_template_id.eq(inspectionTemplateId)).list();
            if (templateSummaries != null && !templateSummaries.isEmpty()) {
                return templateSummaries.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates a summary made offline with server id 0 and parent 0, empty date strings, the
     * logged-in user as creator and updater, and 1 for both flags after company_id. The insert
     * lets greenDAO assign the local Id that later matching relies on.
     */
    public synchronized void addTemplateSummaryOffline(Template_Summary templateSummary) {

        Long created_by = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;


        List<Template_Summary> summaries = getTemplateSummariesByTemplateId(Collections.singletonList(templateSummary.getInspection_template_id()));

        // Example: existing sort orders 0, 1, 4 in ascending order give a new sort order of 5.
        int sort_order = 0;
        // Zero for the first record, otherwise one past the last sort order
        if (summaries != null && !summaries.isEmpty())
            sort_order = summaries.get(summaries.size() - 1).getSort_order() + 1;

        Template_Summary newTemplateSummary = new Template_Summary(null, 0L, templateSummary.getInspection_template_id(), 0L, templateSummary.getTitle(),
                templateSummary.getDesc(), templateSummary.getShort_name(), templateSummary.getColor_code(),
                templateSummary.getIcon_url(), sort_order, "",
                created_by, "", created_by, 0, company_id, 1, 1, 0L);

        databaseManager.openWritableDb();
        databaseManager.daoSession.getTemplate_SummaryDao().insert(newTemplateSummary);

        // Notifies the entity list that Template_Summary changed, as updateTemplateSummary also
        // does.
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Summary);
    }

    /**
     * Marks the row modified before saving, which keeps bulkInsertOrUpdateTemplateSummary from
     * overwriting it and the Is_modified 0 delete queries from removing it; a null argument does
     * nothing.
     */
    public synchronized void updateTemplateSummary(Template_Summary templateSummary) {
        if (templateSummary != null) {
            databaseManager.openWritableDb();
            templateSummary.setIs_modified(1);
            databaseManager.daoSession.getTemplate_SummaryDao().update(templateSummary);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Summary);
        }
    }

    /**
     * Re-reads the current, not deleted copy of a row, matching by local Id when it has no server
     * id yet; returns null if none is found or the query throws.
     */
    public synchronized Template_Summary getTemplateSummaryByTemplateSummary(Template_Summary templateSummary) {
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> pair = getKeyToMatchRecord(templateSummary);
            List<Template_Summary> templateSummaries = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where(pair.first.eq(pair.second), Template_SummaryDao.Properties.Is_deleted.eq(0)).list();
            if (templateSummaries != null && !templateSummaries.isEmpty()) {
                return templateSummaries.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Template_Summary templateSummary) {
        Pair<Property, Long> pair;
        // A template_summary_id of 0 means the server has not assigned an id, as with rows from
        // addTemplateSummaryOffline, so only the local Id can identify the row.
        if (templateSummary.getTemplate_summary_id() == 0) {
            pair = new Pair<>(Template_SummaryDao.Properties.Id, templateSummary.getId());
        } else {
            pair = new Pair<>(Template_SummaryDao.Properties.Template_summary_id, templateSummary.getTemplate_summary_id());
        }
        return pair;
    }

    /**
     * Finds the parent summary of a comment summary, using the same server-id-or-local-Id rule as
     * for summaries.
     */
    public synchronized Template_Summary getTemplateSummaryByItemCommentSummary(Item_Comment_Summary ItemCommentSummary) {
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> pair = getKeyToMatchRecord(ItemCommentSummary);
            List<Template_Summary> templateSummaries = null;
            if (pair.first != null) {
                templateSummaries = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where(pair.first.eq(pair.second), Template_SummaryDao.Properties.Is_deleted.eq(0)).list();
            }
            if (templateSummaries != null && !templateSummaries.isEmpty()) {
                return templateSummaries.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment_Summary itemCommentSummary) {

        Pair<Property, Long> pair;
        // A comment whose parent has no server id yet refers to it through
        // template_summary_app_id, which holds the parent's local Id.
        if (itemCommentSummary.getTemplate_summary_id() == 0L) {
            pair = new Pair<>(Template_SummaryDao.Properties.Id, itemCommentSummary.getTemplate_summary_app_id());
        } else {
            pair = new Pair<>(Template_SummaryDao.Properties.Template_summary_id, itemCommentSummary.getTemplate_summary_id());
        }
        return pair;
    }

    /**
     * isUpdated narrows modified rows to those with Upload_required 0; chained where calls in
     * greenDAO are combined with AND.
     */
    public synchronized List<Template_Summary> getModifiedTemplateSummary(boolean isUpdated) {
        List<Template_Summary> templateSummaryList = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Template_Summary> queryBuilder = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder();
            queryBuilder.where(Template_SummaryDao.Properties.Is_modified.eq(1));
            if (isUpdated) {
                queryBuilder.where(Template_SummaryDao.Properties.Upload_required.eq(0));
            }
            templateSummaryList = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateSummaryList;
    }

    /**
     * Writes server responses back over local rows. template_summary_app_id is used as the local
     * primary key, so each row is replaced in place by the server copy, including its newly
     * assigned server id.
     */
    public void updateSyncedTemplateSummary(List<SummaryModel> summaryModelList) {

        List<Template_Summary> summaryList = new ArrayList<>();
        try {
            databaseManager.openWritableDb();
            Template_Summary summary;
            if (summaryModelList != null && !summaryModelList.isEmpty()) {

                for (SummaryModel model : summaryModelList) {
                    summary = setTemplateSummary(model, model.template_summary_app_id);
                    summaryList.add(summary);

                    ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(databaseManager);
                    // Comment summaries are updated with each new summary before the batch update
                    // of the summaries themselves; an exception is printed and skips the remaining
                    // work, leaving earlier comment updates in place.
                    itemCommentSummaryDbManager.updateTemplateSummaryId(summary);
                }

                databaseManager.daoSession.getTemplate_SummaryDao().updateInTx(summaryList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Edited rows of one template, matched by its server inspection_template_id.
     */
    public synchronized List<Template_Summary> getModifiedTemplateSummaryByInspectionTemplate(Inspection_Templates inspectionTemplates) {
        List<Template_Summary> templateSummaryList = null;
        try {
            databaseManager.openReadableDb();
            templateSummaryList = databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where(Template_SummaryDao.Properties.Inspection_template_id.eq(inspectionTemplates.getInspection_template_id()), Template_SummaryDao.Properties.Is_modified.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateSummaryList;
    }

    /**
     * Counts rows with Is_modified 1 across all templates; returns 0 if the query throws.
     */
    public long getModifiedTemplateSummaryCount() {
        try {
            return databaseManager.daoSession.getTemplate_SummaryDao().queryBuilder().where( Template_SummaryDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Deletes every row of the given templates regardless of Is_modified; comment summaries are
     * not deleted here.
     */
    public void deleteTemplateSummaryByInspectionTemplateId(List<Long> inspectionTemplateId) {
        databaseManager.bulkDeleteIn(Template_Summary.class, inspectionTemplateId, Template_SummaryDao.Properties.Inspection_template_id);
    }

}
