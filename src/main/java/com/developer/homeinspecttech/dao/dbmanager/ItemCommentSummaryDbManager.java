/*
 * Keeps the local Item_Comment_Summary table, which links item comments to template summaries, in
 * step with incoming model lists and with edits made on the device, using greenDAO through the
 * shared DatabaseManager and its daoSession. Rows are matched either by their nonzero id fields
 * or, when those are 0, by the local key columns (Template_summary_app_id, Item_comment_app_id)
 * that hold another row's getId(). Changes made here set is_modified to 1, rows with a nonzero
 * item_comment_summary_id are soft-deleted with is_deleted 1, and bulkInsertOrUpdate leaves rows
 * with is_modified set untouched. After each batch of writes the entity list is touched through
 * EntityListDbManager. For templates of the Texas standard type, section item statuses whose
 * abbreviation is "d" are then set or cleared to match the current summaries.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Item_Comment_SummaryDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary_Master;
import com.developer.homeinspecttech.dao.db.Section_Columns_Summary;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Most query methods open the database through databaseManager before using daoSession, catch
 * every exception, print it and return null (0 for the count), so callers must handle a null list.
 */
public class ItemCommentSummaryDbManager {

    /**
     * Passed on to every helper manager this class creates (ItemCommentDbManager,
     * ItemCommentSummaryMasterDbManager, TemplateSummaryDbManager, EntityListDbManager), so they
     * all work on the same daoSession.
     */
    private final DatabaseManager databaseManager;
    private ItemCommentSummaryDbManager mInstance = null;

    public ItemCommentSummaryDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager held in mInstance, creating it from the given DatabaseManager on the
     * first call; later calls ignore their argument and return that same object.
     */
    public synchronized ItemCommentSummaryDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemCommentSummaryDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from an incoming model. id is the local key to write to, and null lets
     * greenDAO assign one on insert. The id and audit fields come from the model, while both
     * local-key positions and the trailing is_modified value are 0, so a row written from here is
     * not flagged as modified.
     */
    private Item_Comment_Summary setItemCommentSummary(ItemCommentSummariesModel list, Long id) {
        return new Item_Comment_Summary(id, Long.valueOf(list.item_comment_summary_id), Long.valueOf(list.template_summary_id),
                0L, Long.valueOf(list.company_id), Long.valueOf(list.item_comment_id), 0L, list.is_deleted,
                list.create_date, Long.valueOf(list.created_by), list.last_update_date, Long.valueOf(list.last_updated_by), 0);
    }

    /**
     * Includes soft-deleted rows, so bulkInsertOrUpdate can match an incoming record against a row
     * whatever its is_deleted value.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentSummariesByTemplateSummaryIds(List<Long> templateIds) {

        List<Item_Comment_Summary> list = null;
        try {
            this.databaseManager.openReadableDb();
            list = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(Item_Comment_SummaryDao.Properties.Template_summary_id.in(templateIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The ids are joined into the SQL text, e.g. [4, 9] becomes "<item_comment_id column> IN
     * (4,9)"; deleted rows are included.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentSummariesByItemCommentId(List<Long>list) {
        List<Item_Comment_Summary> item_comment_summaryList = null;
        try {
            this.databaseManager.openReadableDb();
            item_comment_summaryList = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(new WhereCondition.StringCondition(Item_Comment_SummaryDao.Properties.Item_comment_id.columnName + " IN (" + TextUtils.join(",", list) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summaryList;
    }

    /**
     * Uses the same id list as getItemCommentSummariesByTemplateSummaryIds but written as a raw
     * WHERE clause that also drops rows with is_deleted set; the SQL contains no GROUP BY.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentSummariesByTemplateSummaryIdsGroupById(List<Long> templateIds) {

        List<Item_Comment_Summary> item_comment_summaryList = null;
        try {
            this.databaseManager.openReadableDb();
            item_comment_summaryList = this.databaseManager.daoSession.getItem_Comment_SummaryDao().
                    queryRawCreate(" WHERE " + Item_Comment_SummaryDao.Properties.Template_summary_id.columnName + " IN (" + TextUtils.join(",", templateIds) + ") AND "+
                            Item_Comment_SummaryDao.Properties.Is_deleted.columnName+" = 0").list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summaryList;
    }

    /**
     * Finds the link between one template summary and one item comment, choosing the id column or
     * the local key column for each side through the getKeyToMatchRecord helpers. Deleted rows are
     * included so callers can restore them. Only the first match is returned, and null means no
     * row or a failed query.
     */
    public synchronized Item_Comment_Summary getItemCommentSummaryByTemplateSummaryAndItemComment(Template_Summary templateSummary, Item_Comment itemComment) {
        try {
            this.databaseManager.openReadableDb();
            Pair<Property, Long> pair_item_comment = getKeyToMatchRecordItemComment(itemComment);
            Pair<Property, Long> pair_template_summary = getKeyToMatchRecordTemplateSummary(templateSummary);


            List<Item_Comment_Summary> item_comment_summary_list = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(pair_item_comment.first.eq(pair_item_comment.second),
                    pair_template_summary.first.eq(pair_template_summary.second)).list();
            if (item_comment_summary_list != null && !item_comment_summary_list.isEmpty()) {
                return item_comment_summary_list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Returns the non-deleted summaries of one item comment; the query is the same as in
     * getItemCommentSummaryByItemCommentExcludeDeleted.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentSummaryByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Summary> item_comment_summary_list = null;
        try {
            this.databaseManager.openReadableDb();
            Pair<Property, Long> pair_item_comment = getKeyToMatchRecordItemComment(itemComment);
            item_comment_summary_list = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(pair_item_comment.first.eq(pair_item_comment.second) ,
                    Item_Comment_SummaryDao.Properties.Is_deleted.eq(0)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summary_list;
    }

    /**
     * Returns the non-deleted summaries of one item comment, reduced to one row per
     * (template_summary_app_id, template_summary_id) pair. SQLite fills the other columns of each
     * grouped result from one row of its group, so which duplicate survives is not fixed.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentSummaryByItemCommentGroupById(Item_Comment itemComment) {
        List<Item_Comment_Summary> item_comment_summary_list = null;
        try {
            this.databaseManager.openReadableDb();
            Pair<Property, Long> pair_item_comment = getKeyToMatchRecordItemComment(itemComment);
            // The key value is appended as a number, e.g. item_comment_id 55 gives "<column> = 55
            // AND <is_deleted column> = 0 GROUP BY ...".
            item_comment_summary_list = this.databaseManager.daoSession.getItem_Comment_SummaryDao().
                    queryRawCreate(" WHERE " + pair_item_comment.first.columnName + " = " + pair_item_comment.second + " AND " +
                            Item_Comment_SummaryDao.Properties.Is_deleted.columnName + " = 0 GROUP BY " +
                            Item_Comment_SummaryDao.Properties.Template_summary_app_id.columnName + " , " + Item_Comment_SummaryDao.Properties.Template_summary_id.columnName).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summary_list;
    }

    /**
     * Returns every summary of the item comment, deleted or not, so
     * updateItemCommentSummaryOffline can revive an old row instead of adding a second one for the
     * same template summary.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentSummaryByItemCommentIncludeDeleted(Item_Comment itemComment) {
        List<Item_Comment_Summary> item_comment_summary_list = null;
        try {
            this.databaseManager.openReadableDb();
            Pair<Property, Long> pair_item_comment = getKeyToMatchRecordItemComment(itemComment);
            item_comment_summary_list = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(pair_item_comment.first.eq(pair_item_comment.second)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summary_list;
    }

    /**
     * Runs the same query as getItemCommentSummaryByItemComment: only rows with is_deleted 0.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentSummaryByItemCommentExcludeDeleted(Item_Comment itemComment) {
        List<Item_Comment_Summary> item_comment_summary_list = null;
        try {
            this.databaseManager.openReadableDb();
            Pair<Property, Long> pair_item_comment = getKeyToMatchRecordItemComment(itemComment);
            item_comment_summary_list = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(pair_item_comment.first.eq(pair_item_comment.second) ,
                    Item_Comment_SummaryDao.Properties.Is_deleted.eq(0)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summary_list;
    }

    /**
     * Chooses how summaries refer to an item comment. When getItem_comment_id() is 0, rows are
     * matched on Item_comment_app_id against the comment's own key getId(); otherwise they are
     * matched on Item_comment_id. Example: a comment with item_comment_id 0 and key 8 matches rows
     * whose Item_comment_app_id is 8.
     */
    private Pair<Property, Long> getKeyToMatchRecordItemComment(Item_Comment itemComment) {
        if (itemComment.getItem_comment_id() == 0) {
            return new Pair<>(Item_Comment_SummaryDao.Properties.Item_comment_app_id, itemComment.getId());
        } else {
            return new Pair<>(Item_Comment_SummaryDao.Properties.Item_comment_id, itemComment.getItem_comment_id());
        }
    }

    /**
     * Returns the non-deleted summaries of one template summary, matched by id or by local key as
     * getKeyToMatchRecordTemplateSummary decides.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentSummaryByTemplateSummary(Template_Summary templateSummary) {
        List<Item_Comment_Summary> item_comment_summary_list = null;
        try {
            this.databaseManager.openReadableDb();
            Pair<Property, Long> pair_template_summary = getKeyToMatchRecordTemplateSummary(templateSummary);
            item_comment_summary_list = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(pair_template_summary.first.eq(pair_template_summary.second) ,
                    Item_Comment_SummaryDao.Properties.Is_deleted.eq(0)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summary_list;
    }

    /**
     * Applies the same rule for template summaries: a template_summary_id of 0 means matching
     * Template_summary_app_id against templateSummary.getId().
     */
    private Pair<Property, Long> getKeyToMatchRecordTemplateSummary(Template_Summary templateSummary) {
        if (templateSummary.getTemplate_summary_id() == 0) {
            return new Pair<>(Item_Comment_SummaryDao.Properties.Template_summary_app_id, templateSummary.getId());
        } else {
            return new Pair<>(Item_Comment_SummaryDao.Properties.Template_summary_id, templateSummary.getTemplate_summary_id());
        }
    }

    /**
     * Merges incoming models into the table within a scope given by idList: template summary ids
     * when isFromSummary is true, item comment ids otherwise. Models are deduplicated by
     * item_comment_summary_id and compared with existing rows in scope. bulkDeleteNotINIsModify
     * then gets the kept ids, new rows are inserted, unmodified existing ones are updated, and
     * nested item comments go to ItemCommentDbManager. Example: with incoming 10 and 11 and local
     * rows 10 (is_modified 0) and 12, row 10 is updated in place, 11 is inserted and [10, 11] is
     * the keep list.
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentSummariesModel> itemCommentSummariesModels, List<Long> idList, boolean isFromSummary) {
        List<Item_Comment_Summary> summaries_list_update = new ArrayList<>();
        List<Item_Comment_Summary> summaries_list_insert = new ArrayList<>();
        List<ItemCommentModel> item_comment_list = new ArrayList<>();
        List<Long> itemCommentIdsList = new ArrayList<>();
        List<Long> summaryIdsList = new ArrayList<>();
        if (itemCommentSummariesModels != null && !itemCommentSummariesModels.isEmpty()) {
            // Deduplicating first means two models with the same item_comment_summary_id cannot
            // both land in the insert list.
            List<ItemCommentSummariesModel> list = removeDuplicateRecord(itemCommentSummariesModels);
            List<Item_Comment_Summary> item_comment_summaries_list = null;
            // The lookup column here must match the scope column passed to bulkDeleteNotINIsModify
            // below: Template_summary_id when isFromSummary, Item_comment_id otherwise.
            if (isFromSummary) {
                item_comment_summaries_list = getItemCommentSummariesByTemplateSummaryIds(idList);
            } else {
                item_comment_summaries_list = getItemCommentSummariesByItemCommentId(idList);
            }

            for (ItemCommentSummariesModel summary : list) {
                // Matching uses item_comment_summary_id alone; the local key and the template or
                // comment links play no part.
                Optional<Item_Comment_Summary> item_comment_summary_optional = StreamSupport.stream(item_comment_summaries_list)
                        .filter(report -> report.getItem_comment_summary_id().longValue() == summary.item_comment_summary_id).findFirst();
                if (item_comment_summary_optional.isPresent()) {
                    // Rows flagged is_modified are skipped, so values written on the device since
                    // the flag was set are kept. The update reuses the local key, so greenDAO
                    // writes over the existing row.
                    if (item_comment_summary_optional.get().getIs_modified() == 0) {
                        summaries_list_update.add(setItemCommentSummary(summary, item_comment_summary_optional.get().getId()));
                    }
                } else {
                    summaries_list_insert.add(setItemCommentSummary(summary, null));
                }
                // Ids are recorded for every model, including skipped modified ones, so those rows
                // are still in the keep list given to bulkDeleteNotINIsModify.
                summaryIdsList.add(Long.valueOf(summary.item_comment_summary_id));
                itemCommentIdsList.add(Long.valueOf(summary.item_comment_id));
                // Only models that carry a nested item_comment add to item_comment_list, while
                // itemCommentIdsList holds the item_comment_id of every model.
                if (summary.item_comment != null)
                    item_comment_list.add(summary.item_comment);
            }
        }
        // Runs even when the incoming list is null or empty, in which case summaryIdsList is
        // empty. The arguments are the ids to keep, the scope ids, the value 0, the id column, the
        // scope column chosen like the lookup above, and the Is_modified column.
        databaseManager.bulkDeleteNotINIsModify(Item_Comment_Summary.class, summaryIdsList, idList, 0,
                Item_Comment_SummaryDao.Properties.Item_comment_summary_id,isFromSummary?Item_Comment_SummaryDao.Properties.Template_summary_id:Item_Comment_SummaryDao.Properties.Item_comment_id,
                Item_Comment_SummaryDao.Properties.Is_modified);

        // Inserts go before updates. The two lists never share a model, because each model lands
        // in at most one of them.
        if (!summaries_list_insert.isEmpty())
            databaseManager.bulkInsertOrUpdate(summaries_list_insert, Item_Comment_Summary.class, true);

        if (!summaries_list_update.isEmpty())
            databaseManager.bulkInsertOrUpdate(summaries_list_update, Item_Comment_Summary.class, false);

        if (!item_comment_list.isEmpty()) {
            new ItemCommentDbManager(databaseManager).bulkInsertOrUpdate(item_comment_list, itemCommentIdsList, true);
        }
    }

    /**
     * Keeps one model per item_comment_summary_id. TreeSet.addAll ignores a later element that
     * compares equal, so the first occurrence wins, and the result is sorted by that id. Example:
     * ids 5, 3, 5 give [3, 5] with the first 5 kept. The synchronized lock here is the one the
     * public caller already holds, so it is re-entered.
     */
    private synchronized List<ItemCommentSummariesModel> removeDuplicateRecord(List<ItemCommentSummariesModel> materials_list) {
        Set<ItemCommentSummariesModel> set = new TreeSet<>((modelList, t1) -> {
            return Long.compare(modelList.item_comment_summary_id, t1.item_comment_summary_id);
        });
        set.addAll(materials_list);
        materials_list = new ArrayList<ItemCommentSummariesModel>(set);
        return materials_list;
    }

    /**
     * Creates or revives links between one item comment and template summaries in two passes. The
     * first pass uses summaries derived from Item_Comment_Summary_Master rows for
     * itemCommentTemplateIdList; the second uses those tied to the section item's statuses by
     * getAssociatedTemplateSummaryList. For each target, a deleted row is restored, a live row is
     * left alone, and a missing one is built in memory unless an equal one is already pending. New
     * rows are inserted in one transaction, restored rows are updated in another, and for
     * Texas-standard templates the "d" statuses are re-evaluated.
     */
    public synchronized void addSelectedItemCommentSummary(List<Long> itemCommentTemplateIdList, Item_Comment itemComment, Long inspectionTemplateId, Template_Section_Item templateSectionItem) {
        List<Item_Comment_Summary_Master> itemCommentSummaryTemplateList = new ItemCommentSummaryMasterDbManager(databaseManager).getItemCommentSummariesByItemCommentId(itemCommentTemplateIdList);

        List<Template_Summary> associatedTemplateSummaryList = getAssociatedTemplateSummaryList(templateSectionItem);

        List<Item_Comment_Summary> summariesList = new ArrayList<>();

        List<Item_Comment_Summary> restoreList = new ArrayList<>();

        // User and company ids come from the stored login details. They are written as company id
        // and as both created_by and last_updated_by of every new row.
        Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;

        if (itemCommentSummaryTemplateList != null && !itemCommentSummaryTemplateList.isEmpty()) {
            for (Item_Comment_Summary_Master itemCommentSummaryTemplate : itemCommentSummaryTemplateList) {
                if (itemCommentSummaryTemplate != null) {
                    // Resolves the master's template_summary_id, within inspectionTemplateId, to a
                    // Template_Summary through getTemplateSummariesFromParentId; if none is found
                    // the master is skipped.
                    Template_Summary templateSummary = new TemplateSummaryDbManager(databaseManager).getTemplateSummariesFromParentId(itemCommentSummaryTemplate.getTemplate_summary_id(), inspectionTemplateId);
                    if (templateSummary != null) {
                        // This lookup sees only rows already in the database, not ones pending in
                        // summariesList, hence the separate in-memory check below.
                        Item_Comment_Summary item_comment_summary = getItemCommentSummaryByTemplateSummaryAndItemComment(templateSummary, itemComment);
                        if (item_comment_summary != null) {
                            // A revived row is flagged is_modified, so
                            // getModifiedItemCommentSummaryCount and the is_modified queries pick
                            // it up; an existing row that is not deleted needs no change.
                            if(item_comment_summary.getIs_deleted() == 1){
                                item_comment_summary.setIs_deleted(0);
                                item_comment_summary.setIs_modified(1);
                                restoreList.add(item_comment_summary);
                            }
                        }else{
                            // A pending row counts as equal only when all four links match:
                            // template_summary_id (null read as 0), template summary key,
                            // item_comment_id and item comment key. The isEmpty() check lets the
                            // first candidate skip the stream.
                            if (summariesList.isEmpty() || StreamSupport.stream(summariesList)
                                    .filter(summary -> summary.getTemplate_summary_id().equals(templateSummary.getTemplate_summary_id() == null ? 0L : templateSummary.getTemplate_summary_id()))
                                    .filter(summary -> summary.getTemplate_summary_app_id().equals(templateSummary.getId()))
                                    .filter(summary -> summary.getItem_comment_id().equals(itemComment.getItem_comment_id()))
                                    .filter(summary -> summary.getItem_comment_app_id().equals(itemComment.getId())).findFirst().isPresent() == false) {
                                // The new row has no key and item_comment_summary_id 0. It carries
                                // both id and local key for the template summary and the item
                                // comment, is_deleted copied from the master, empty date strings
                                // and is_modified 1.
                                Item_Comment_Summary item_comment_summary_new = new Item_Comment_Summary(null, 0L, templateSummary.getTemplate_summary_id() == null ? 0L : templateSummary.getTemplate_summary_id(), templateSummary.getId(), company_id, itemComment.getItem_comment_id(), itemComment.getId(), itemCommentSummaryTemplate.getIs_deleted(), "", user_id, "", user_id, 1);
                                summariesList.add(item_comment_summary_new);

                            }
                        }

                    }
                }
            }
        }

        // The second pass covers the template summaries tied to the section item's statuses. Rows
        // created here always start with is_deleted 0, unlike the master-derived ones.
        if (associatedTemplateSummaryList != null && !associatedTemplateSummaryList.isEmpty()) {
            for (Template_Summary ts : associatedTemplateSummaryList) {
                if (ts != null) {
                    Item_Comment_Summary item_comment_summary = getItemCommentSummaryByTemplateSummaryAndItemComment(ts, itemComment);
                    if (item_comment_summary != null) {
                        if(item_comment_summary.getIs_deleted() == 1){
                            item_comment_summary.setIs_deleted(0);
                            item_comment_summary.setIs_modified(1);
                            restoreList.add(item_comment_summary);
                        }
                    }else{
                        // Same pending-duplicate check as in the first pass, so a template summary
                        // reached by both passes yields one new row.
                        if (summariesList.isEmpty() || StreamSupport.stream(summariesList)
                                .filter(summary -> summary.getTemplate_summary_id().equals(ts.getTemplate_summary_id() == null ? 0L : ts.getTemplate_summary_id()))
                                .filter(summary -> summary.getTemplate_summary_app_id().equals(ts.getId()))
                                .filter(summary -> summary.getItem_comment_id().equals(itemComment.getItem_comment_id()))
                                .filter(summary -> summary.getItem_comment_app_id().equals(itemComment.getId())).findFirst().isPresent() == false) {
                            Item_Comment_Summary item_comment_summary_new = new Item_Comment_Summary(null, 0L, ts.getTemplate_summary_id() == null ? 0L : ts.getTemplate_summary_id(), ts.getId(), company_id, itemComment.getItem_comment_id(), itemComment.getId(), 0, "", user_id, "", user_id, 1);
                            summariesList.add(item_comment_summary_new);
                        }
                    }
                }
            }
        }

        // Nothing is written until both passes finish; inserts and restores each go in a single
        // greenDAO transaction.
        if (!summariesList.isEmpty())
            this.databaseManager.daoSession.getItem_Comment_SummaryDao().insertInTx(summariesList);
        if (!restoreList.isEmpty())
            this.databaseManager.daoSession.getItem_Comment_SummaryDao().updateInTx(restoreList);
        // The entity list is touched only when something was inserted or restored.
        if(!summariesList.isEmpty() || !restoreList.isEmpty())
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Summary);

        // The Texas check compares standard_type with the enum id; for any other standard the
        // statuses are not changed.
        Inspection_Templates inspection_templates = databaseManager.getInspectionTemplate(inspectionTemplateId);
        if(inspection_templates!=null && (inspection_templates.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId())){
            updateSectionItemStatusForAssociatedSectionItemStatusSummary(templateSectionItem,itemComment);
        }
    }

    /**
     * For main-column statuses with abbreviation "d" (any case) that are not set yet, sets is_set
     * and is_modified to 1 when any non-deleted summary of the item comment points at a template
     * summary linked to that status's column. Matching uses template_summary_id only. The entity
     * list is touched whenever a candidate status exists, even if none changed.
     */
    private void updateSectionItemStatusForAssociatedSectionItemStatusSummary(Template_Section_Item templateSectionItem, Item_Comment itemComment) {
        if(templateSectionItem!=null) {
            List<Section_Item_Status> section_item_statusList = this.databaseManager.getSectionItemStatusBySectionItemIdAndIsMainColumn(templateSectionItem.getTemplate_section_item_id());

            List<Item_Comment_Summary> item_comment_summaryList = new ArrayList<>();
            // A null itemComment leaves this list empty, which stops the method at the check
            // below.
            if(itemComment!=null)
                item_comment_summaryList = getItemCommentSummaryByItemComment(itemComment);

            if (section_item_statusList != null && !section_item_statusList.isEmpty() && item_comment_summaryList != null && !item_comment_summaryList.isEmpty()) {

                // Example: an unset status with abbreviation "D" passes both filters, while "Def"
                // or an already set "d" does not.
                List<Section_Item_Status> section_item_status_list = StreamSupport.stream(section_item_statusList)
                        .filter(item -> item.getColumn_abbreviation() != null && !item.getColumn_abbreviation().isEmpty() && item.getIs_set() == 0)
                        .filter(item -> item.getColumn_abbreviation().toLowerCase().equals("d"))
                        .collect(Collectors.toList());

                if (section_item_status_list != null && !section_item_status_list.isEmpty()) {
                    for (Section_Item_Status section_item_status : section_item_status_list) {
                        List<Template_Summary> templateSummaryList = new ArrayList<>();
                        // For each status, the linked template summaries are found in two steps:
                        // the Section_Columns_Summary rows of its section column give
                        // template_summary_id values, and those then load Template_Summary rows.
                        List<Section_Columns_Summary> section_column_summaries_list = databaseManager.getSectionColumnSummaryBySectionColumn(Collections.singletonList(section_item_status.getSection_column_id()));
                        if (section_column_summaries_list != null && !section_column_summaries_list.isEmpty()) {
                            List<Long> summaryIds = new ArrayList<>();
                            for (Section_Columns_Summary sectionColumnsSummary : section_column_summaries_list) {
                                summaryIds.add(sectionColumnsSummary.getTemplate_summary_id());
                            }
                            if(!summaryIds.isEmpty()) {
                                templateSummaryList = this.databaseManager.getTemplateSummariesBySummaryId(summaryIds);
                            }
                        }
                        if (templateSummaryList != null && !templateSummaryList.isEmpty()) {
                            // Ids are read back from the loaded Template_Summary rows, so ids that
                            // loaded no row cannot match. Example: column summaries give 21 and 22
                            // and both load; a comment summary with template_summary_id 22 sets
                            // the flag.
                            List<Long> summaryIds = StreamSupport.stream(templateSummaryList).map(Template_Summary::getTemplate_summary_id).collect(Collectors.toList());

                            boolean flag = false;
                            // Every comment summary is checked until one matches
                            Iterator<Item_Comment_Summary> iterator = item_comment_summaryList.iterator();
                            while (!flag && iterator.hasNext()) {
                                Item_Comment_Summary item_comment_summary = iterator.next();
                                if (StreamSupport.stream(summaryIds).filter(item -> item.equals(item_comment_summary.getTemplate_summary_id())).findFirst().isPresent()) {
                                    flag = true;
                                }
                            }
                            if(flag){
                                section_item_status.setIs_set(1);
                                section_item_status.setIs_modified(1);
                                // Each matched status is written on its own as an update, with
                                // is_modified 1.
                                this.databaseManager.insertOrUpdateOrDeleteSingleRecord(section_item_status, EnumConstant.dbOperation.update);
                            }
                        }
                    }
                    new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Status);
                }
            }
        }
    }

    /**
     * Returns the template summaries linked to the section item's statuses. Status rows from
     * getSectionItemStatusAndIsRequiredComment give section column ids, their
     * Section_Columns_Summary rows give template_summary_id values, and those load
     * Template_Summary rows. The result is an empty list when the item is null or any step finds
     * nothing, and otherwise whatever getTemplateSummariesBySummaryId returns.
     */
    private List<Template_Summary> getAssociatedTemplateSummaryList(Template_Section_Item templateSectionItem) {
        List<Template_Summary> templateSummaryList = new ArrayList<>();
        if (templateSectionItem != null) {
            List<Long> sectionColumnIds = new ArrayList<>();
            List<Section_Item_Status> section_item_statusList = this.databaseManager.getSectionItemStatusAndIsRequiredComment(templateSectionItem.getTemplate_section_item_id());
            if (section_item_statusList != null && !section_item_statusList.isEmpty()) {
                for (Section_Item_Status section_item_status : section_item_statusList) {
                    sectionColumnIds.add(section_item_status.getSection_column_id());
                }
                if (!sectionColumnIds.isEmpty()) {
                    List<Section_Columns_Summary> section_column_summaries_list = databaseManager.getSectionColumnSummaryBySectionColumn(sectionColumnIds);
                    if (section_column_summaries_list != null && !section_column_summaries_list.isEmpty()) {
                        List<Long> summaryIds = new ArrayList<>();
                        for (Section_Columns_Summary sectionColumnsSummary : section_column_summaries_list) {
                            summaryIds.add(sectionColumnsSummary.getTemplate_summary_id());
                        }
                        if (!summaryIds.isEmpty()) {
                            templateSummaryList = this.databaseManager.getTemplateSummariesBySummaryId(summaryIds);
                        }
                    }
                }
            }
        }
        return templateSummaryList;
    }

    /**
     * Rows with item_comment_summary_id 0 are removed outright. Others are soft-deleted with
     * is_deleted and is_modified set to 1, so the is_modified queries in this class still return
     * them. The entity list is touched in both cases.
     */
    public void manageDeleteItemCommentSummaryOffline(Item_Comment_Summary item_comment_summary) {
        this.databaseManager.openWritableDb();
        if (item_comment_summary.getItem_comment_summary_id() == 0) {
            this.databaseManager.daoSession.getItem_Comment_SummaryDao().delete(item_comment_summary);
        } else {
            item_comment_summary.setIs_deleted(1);
            item_comment_summary.setIs_modified(1);
            this.databaseManager.daoSession.getItem_Comment_SummaryDao().update(item_comment_summary);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Summary);
    }

    /**
     * Copies the comment's item_comment_id into every summary that points at the comment through
     * Item_comment_app_id. The app id column is left as it was, and once the comment's id is
     * nonzero getKeyToMatchRecordItemComment matches these rows on the id column instead.
     */
    public void updateItemCommentId(Item_Comment item_comment) {
        try {
            this.databaseManager.openWritableDb();
            List<Item_Comment_Summary> item_comment_summariesList = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(
                    Item_Comment_SummaryDao.Properties.Item_comment_app_id.in(item_comment.getId())).list();
            if (item_comment_summariesList != null && !item_comment_summariesList.isEmpty()) {
                for (Item_Comment_Summary item_comment_summary : item_comment_summariesList) {
                    item_comment_summary.setItem_comment_id(item_comment.getItem_comment_id());
                }
                this.databaseManager.daoSession.getItem_Comment_SummaryDao().updateInTx(item_comment_summariesList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites rows by the local key carried in each model's item_comment_summary_app_id with
     * the model's values. Through setItemCommentSummary, both local-key positions and is_modified
     * become 0 on those rows.
     */
    public void updateSyncedItemCommentSummary(List<ItemCommentSummariesModel> itemCommentSummariesModel) {
        List<Item_Comment_Summary> item_comment_summaryList = new ArrayList<>();
        try {
            this.databaseManager.openReadableDb();
            if (itemCommentSummariesModel != null && !itemCommentSummariesModel.isEmpty()) {
                for (ItemCommentSummariesModel model : itemCommentSummariesModel) {
                    item_comment_summaryList.add(setItemCommentSummary(model, model.item_comment_summary_app_id));
                }
                this.databaseManager.daoSession.getItem_Comment_SummaryDao().updateInTx(item_comment_summaryList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns rows with is_modified 1, deleted ones included. A null itemComment drops the comment
     * filter and returns every modified row in the table; the separate where calls are combined
     * with AND.
     */
    public List<Item_Comment_Summary> getModifiedItemCommentSummaryByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Summary> item_comment_summaryList = null;
        try {
            this.databaseManager.openReadableDb();
            Pair<Property, Long> pair_item_comment = null;
            if(itemComment!=null) {
                pair_item_comment = getKeyToMatchRecordItemComment(itemComment);
            }
            QueryBuilder<Item_Comment_Summary> queryBuilder = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder();
            if (pair_item_comment != null)
                queryBuilder.where(pair_item_comment.first.eq(pair_item_comment.second));
            queryBuilder.where(Item_Comment_SummaryDao.Properties.Is_modified.eq(1));
            item_comment_summaryList = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summaryList;
    }

    /**
     * Makes the item comment's summaries match templateSummarySelectedList, whose entries carry
     * template_summary_id or, when that is 0, template_summary_app_id. A selected target with an
     * existing row, deleted or not, has that row revived; the others get new rows from
     * setIteCommentSummaryDataOffline. performDeleteOffline removes rows outside the selection,
     * then new rows are inserted, revived ones updated and the entity list touched, and for Texas
     * templates the "d" statuses are re-evaluated.
     */
    public synchronized void updateItemCommentSummaryOffline(Long inspectionTemplateId,List<Item_Comment_Summary> templateSummarySelectedList, Item_Comment itemComment) {
        List<Item_Comment_Summary> item_comment_summaries_list = getItemCommentSummaryByItemCommentIncludeDeleted(itemComment);
        List<Item_Comment_Summary> item_comment_summaryList = new ArrayList<>();
        List<Item_Comment_Summary> restoreList = new ArrayList<>();
        if (templateSummarySelectedList != null && !templateSummarySelectedList.isEmpty()) {
            for (Item_Comment_Summary item_comment_summary : templateSummarySelectedList) {
                // An entry without an id takes one from its Template_Summary when that has one.
                // This changes the caller's objects, and performDeleteOffline later builds its NOT
                // IN lists from these updated values.
                if (item_comment_summary.getTemplate_summary_id() == 0) {
                    Template_Summary templateSummary = new TemplateSummaryDbManager(databaseManager).getTemplateSummaryByItemCommentSummary(item_comment_summary);
                    if (templateSummary != null) {
                        item_comment_summary.setTemplate_summary_id(templateSummary.getTemplate_summary_id());
                    }
                }
                if (item_comment_summaries_list != null && !item_comment_summaries_list.isEmpty()) {
                    boolean isItemCommentAlreadyExists = false;
                    for (Item_Comment_Summary ic_summary : item_comment_summaries_list) {
                        // An entry with a nonzero template_summary_id is matched on that id only,
                        // otherwise on template_summary_app_id. Example: an entry (0, key 5)
                        // matches a row whose template_summary_app_id is 5.
                        if(item_comment_summary.getTemplate_summary_id() != 0){
                            if (item_comment_summary.getTemplate_summary_id().equals(ic_summary.getTemplate_summary_id())) {
                                // A match is revived even if it was not deleted, so it is still
                                // flagged is_modified 1 and rewritten; break limits each entry to
                                // one row.
                                ic_summary.setIs_deleted(0);
                                ic_summary.setIs_modified(1);
                                restoreList.add(ic_summary);
                                isItemCommentAlreadyExists = true;
                                break;
                            }

                        }else{
                            if(item_comment_summary.getTemplate_summary_app_id().equals(ic_summary.getTemplate_summary_app_id())){
                                ic_summary.setIs_deleted(0);
                                ic_summary.setIs_modified(1);
                                restoreList.add(ic_summary);
                                isItemCommentAlreadyExists = true;
                                break;
                            }
                        }
                    }
                    if (!isItemCommentAlreadyExists) {
                        Item_Comment_Summary item_Comment_SummaryData = setIteCommentSummaryDataOffline(item_comment_summary, itemComment);
                        item_comment_summaryList.add(item_Comment_SummaryData);

                    }
                } else {
                    Item_Comment_Summary item_Comment_SummaryData = setIteCommentSummaryDataOffline(item_comment_summary, itemComment);
                    item_comment_summaryList.add(item_Comment_SummaryData);
                }
            }
        }

        // Runs before the inserts below, so new rows are not yet in the table when rows outside
        // the selection are chosen. Revived rows belong to selected entries, so they are not
        // chosen either.
        performDeleteOffline(inspectionTemplateId,templateSummarySelectedList, itemComment);

        this.databaseManager.openWritableDb();
        if (!item_comment_summaryList.isEmpty()) {
            this.databaseManager.daoSession.getItem_Comment_SummaryDao().insertInTx(item_comment_summaryList);
        }

        if (!restoreList.isEmpty()) {
            this.databaseManager.daoSession.getItem_Comment_SummaryDao().updateInTx(restoreList);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Summary);

        // performDeleteOffline has already cleared "d" statuses based on the table before these
        // writes, so this call can set again a status whose only link is a row inserted or revived
        // above. The section item is looked up from the comment's parent_id.
        Inspection_Templates inspection_templates = databaseManager.getInspectionTemplate(inspectionTemplateId);
        Template_Section_Item templateSectionItem  = databaseManager.getTemplateSectionItemByTemplateSectionItemId(itemComment.getParent_id());
        if(inspection_templates!=null && (inspection_templates.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId())){
            updateSectionItemStatusForAssociatedSectionItemStatusSummary(templateSectionItem, itemComment);
        }
    }

    /**
     * Builds a new row for a selected entry: item_comment_summary_id 0 and the entry's template
     * ids, with a null local key read as 0. For the comment it stores its item_comment_id with
     * local key 0, or its own key when that id is 0, plus is_deleted 0 and is_modified 1. Example:
     * a comment with item_comment_id 55 gives (55, 0); one with 0 and key 8 gives (0, 8).
     */
    private Item_Comment_Summary setIteCommentSummaryDataOffline(Item_Comment_Summary item_comment_summary, Item_Comment itemComment) {
        Item_Comment_Summary item_comment_summaryData;
        Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        item_comment_summaryData = new Item_Comment_Summary(
                null,
                0L,
                item_comment_summary.getTemplate_summary_id(),
                item_comment_summary.getTemplate_summary_app_id() == null ? 0L : item_comment_summary.getTemplate_summary_app_id(),
                company_id,
                itemComment.getItem_comment_id(),
                itemComment.getItem_comment_id() == 0 ? itemComment.getId() : 0L,
                0,
                "",
                user_id,
                "",
                user_id,
                1);
        return item_comment_summaryData;
    }

    /**
     * Every summary of the comment outside the selection goes through
     * manageDeleteItemCommentSummaryOffline, so each row is deleted or soft-deleted on its own and
     * the entity list is touched per row. For Texas templates, the section item from the comment's
     * parent_id then has its set "d" statuses checked.
     */
    private void performDeleteOffline(Long inspectionTemplateId,List<Item_Comment_Summary> templateSummarySelectedList, Item_Comment itemComment){
        List<Item_Comment_Summary> item_comment_summaries_to_delete = getItemCommentsSummaryByNotInTemplateSummaryId(templateSummarySelectedList, itemComment);
        if (item_comment_summaries_to_delete != null && !item_comment_summaries_to_delete.isEmpty()) {
            for (Item_Comment_Summary ic_summary : item_comment_summaries_to_delete) {
                manageDeleteItemCommentSummaryOffline(ic_summary);
            }
        }

        Inspection_Templates inspection_templates = databaseManager.getInspectionTemplate(inspectionTemplateId);
        if(inspection_templates!=null && (inspection_templates.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId())) {
            Template_Section_Item templateSectionItem = databaseManager.getTemplateSectionItemByTemplateSectionItemId(itemComment.getParent_id());
            if(templateSectionItem!=null){
                deSelectSectionItemStatusForAssociatedSectionItemStatusSummary(templateSectionItem);
            }
        }
    }

    /**
     * Mirror of the update above for "d" statuses that are currently set. A status is cleared
     * unless any non-deleted summary across the section item's comments is linked to its
     * column. Every candidate status is written back, including unchanged ones.
     */
    public void deSelectSectionItemStatusForAssociatedSectionItemStatusSummary(Template_Section_Item templateSectionItem) {
        List<Section_Item_Status> section_item_statusList = this.databaseManager.getSectionItemStatusBySectionItemIdAndIsMainColumn(templateSectionItem.getTemplate_section_item_id());

        if (section_item_statusList != null && !section_item_statusList.isEmpty()) {
            List<Section_Item_Status> section_item_status_list = StreamSupport.stream(section_item_statusList)
                    .filter(item -> item.getColumn_abbreviation() != null && !item.getColumn_abbreviation().isEmpty() && item.getIs_set() == 1)
                    .filter(item -> item.getColumn_abbreviation().toLowerCase().equals("d"))
                    .collect(Collectors.toList());

            // Loads the section item's comments by the section option id and the item's id as
            // parent; when there are none, the set "i" and "in" statuses are also cleared further
            // down.
            List<Item_Comment> item_commentList = new ItemCommentDbManager(databaseManager).getItemCommentsByOptionAndParentId(Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));

            if (section_item_status_list != null && !section_item_status_list.isEmpty()) {
                List<Item_Comment_Summary> item_comment_summary_list = new ArrayList<>();

                if(item_commentList!=null && !item_commentList.isEmpty()){
                    for(Item_Comment itemComment: item_commentList){
                        List<Item_Comment_Summary> summaryList = getItemCommentSummaryByItemComment(itemComment);
                        if(summaryList!=null && !summaryList.isEmpty()){
                            item_comment_summary_list.addAll(summaryList);
                        }
                    }
                }

                for (Section_Item_Status section_item_status : section_item_status_list) {
                    // isDeselect becomes true when a link is found, which keeps the status set. It
                    // stays false, and the status is cleared, when there are no live summaries or
                    // no linked template summaries.
                    boolean isDeselect = false;
                    if (!item_comment_summary_list.isEmpty()) {
                        List<Template_Summary> templateSummaryList = new ArrayList<>();
                        List<Section_Columns_Summary> section_column_summaries_list = databaseManager.getSectionColumnSummaryBySectionColumn(Collections.singletonList(section_item_status.getSection_column_id()));
                        if (section_column_summaries_list != null && !section_column_summaries_list.isEmpty()) {
                            List<Long> summaryIds = new ArrayList<>();
                            for (Section_Columns_Summary sectionColumnsSummary : section_column_summaries_list) {
                                summaryIds.add(sectionColumnsSummary.getTemplate_summary_id());
                            }
                            if(!summaryIds.isEmpty()) {
                                templateSummaryList = this.databaseManager.getTemplateSummariesBySummaryId(summaryIds);
                            }
                        }
                        if (templateSummaryList != null && !templateSummaryList.isEmpty()) {
                            List<Long> summaryIds = StreamSupport.stream(templateSummaryList).map(Template_Summary::getTemplate_summary_id).collect(Collectors.toList());
                            // Every comment summary is checked until one matches
                            Iterator<Item_Comment_Summary> iterator = item_comment_summary_list.iterator();
                            while (!isDeselect && iterator.hasNext()) {
                                Item_Comment_Summary item_comment_summary = iterator.next();
                                if (StreamSupport.stream(summaryIds).filter(item -> item.equals(item_comment_summary.getTemplate_summary_id())).findFirst().isPresent()) {
                                    isDeselect = true;
                                }
                            }
                        }
                    }
                    if(!isDeselect){
                        section_item_status.setIs_set(0);
                        section_item_status.setIs_modified(1);
                    }
                    this.databaseManager.insertOrUpdateOrDeleteSingleRecord(section_item_status, EnumConstant.dbOperation.update);
                }
            }

            // With no item comments on the section item, set statuses whose abbreviation
            // lowercases to "i" or "in" are cleared as well, e.g. "IN" qualifies and "Ins" does
            // not. This runs even when there were no "d" candidates.
            if(item_commentList==null || item_commentList.isEmpty()){
                List<Section_Item_Status> section_item_status_info_list = StreamSupport.stream(section_item_statusList)
                        .filter(item -> item.getColumn_abbreviation() != null && !item.getColumn_abbreviation().isEmpty() && item.getIs_set() == 1)
                        .filter(item -> item.getColumn_abbreviation().toLowerCase().equals("i") || item.getColumn_abbreviation().toLowerCase().equals("in"))
                        .collect(Collectors.toList());
                if(section_item_status_info_list!=null && !section_item_status_info_list.isEmpty()){
                    for(Section_Item_Status section_item_status: section_item_status_info_list){
                        section_item_status.setIs_set(0);
                        section_item_status.setIs_modified(1);
                        this.databaseManager.insertOrUpdateOrDeleteSingleRecord(section_item_status, EnumConstant.dbOperation.update);
                    }
                }
            }
            // Touched whenever the section item has any status rows, even if nothing changed.
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Status);
        }
    }

    /**
     * Returns summaries of the comment, deleted ones included, whose template_summary_id is not
     * among the selection's nonzero ids and whose template_summary_app_id is not among the local
     * keys of selection entries with id 0; both conditions must hold. Example: a selection [(21),
     * (0, key 5)] picks rows with id other than 21 and local key other than 5. A null selection
     * throws inside the try, so null is returned.
     */
    public synchronized List<Item_Comment_Summary> getItemCommentsSummaryByNotInTemplateSummaryId(List<Item_Comment_Summary> templateSummary, Item_Comment itemComment) {
        List<Item_Comment_Summary> item_comment_summary_list = null;
        try {
            this.databaseManager.openReadableDb();
            List<Long> templateSummaryIds = new ArrayList<>();
            List<Long> templateSummaryAppIds = new ArrayList<>();

            for (Item_Comment_Summary item_comment_summary : templateSummary) {
                if(item_comment_summary.getTemplate_summary_id() != 0){
                    templateSummaryIds.add(item_comment_summary.getTemplate_summary_id());
                }else{
                    templateSummaryAppIds.add(item_comment_summary.getTemplate_summary_app_id());
                }
            }

            Pair<Property, Long> pair_item_comment = getKeyToMatchRecordItemComment(itemComment);
            item_comment_summary_list = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(pair_item_comment.first.eq(pair_item_comment.second),
                    Item_Comment_SummaryDao.Properties.Template_summary_id.notIn(templateSummaryIds),
                    Item_Comment_SummaryDao.Properties.Template_summary_app_id.notIn(templateSummaryAppIds)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_summary_list;
    }

    /**
     * Mirrors updateItemCommentId for template summaries: rows pointing at the summary's key
     * through Template_summary_app_id get its template_summary_id, after which
     * getKeyToMatchRecordTemplateSummary matches them on the id column.
     */
    public void updateTemplateSummaryId(Template_Summary templateSummary) {
        try {
            this.databaseManager.openWritableDb();
            List<Item_Comment_Summary> item_comment_summariesList = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(
                    Item_Comment_SummaryDao.Properties.Template_summary_app_id.in(templateSummary.getId())).list();
            if (item_comment_summariesList != null && !item_comment_summariesList.isEmpty()) {
                for (Item_Comment_Summary item_comment_summary : item_comment_summariesList) {
                    item_comment_summary.setTemplate_summary_id(templateSummary.getTemplate_summary_id());
                }
                this.databaseManager.daoSession.getItem_Comment_SummaryDao().updateInTx(item_comment_summariesList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the comment-summary cell from the grouped, non-deleted summaries of the comment. The
     * raw list, null on a failed query, and a separate non-null copy are both passed to the view
     * model, so changing one list does not change the other.
     */
    public SectionItemCommentSummaryViewModel getItemCommentSummaryForInspectionItem(int index, boolean isExpandedCell, Template_Section_Item templateSectionItem, Item_Comment itemComment, ArrayList<Template_Summary> selectedTemplateSummaryList, EnumConstant.ItemCommentTypeEnum itemCommentTypeEnum) {
        List<Item_Comment_Summary> item_comment_summaries = getItemCommentSummaryByItemCommentGroupById(itemComment);

        List<Item_Comment_Summary> item_comment_summary_list = new ArrayList<>();

        if (item_comment_summaries != null && !item_comment_summaries.isEmpty()) {
            item_comment_summary_list.addAll(item_comment_summaries);
        }

        return new SectionItemCommentSummaryViewModel(index, isExpandedCell, SectionItemViewModel.cellType.commentSummary,
                templateSectionItem, itemComment, item_comment_summaries, selectedTemplateSummaryList, item_comment_summary_list, itemCommentTypeEnum);
    }

    /**
     * Counts rows with is_modified 1 across the whole table, deleted ones included, without
     * opening the database first; returns 0 on any exception.
     */
    public long getModifiedItemCommentSummaryCount() {
        long count = 0L;
        try {
            count = this.databaseManager.daoSession.getItem_Comment_SummaryDao().queryBuilder().where(
                    Item_Comment_SummaryDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Gives a newly created item comment the template summary links of the comment it was copied
     * from, plus links for the section item's associated template summaries. Rows are inserted in
     * one transaction, and the entity list is touched only when something was inserted. For Texas,
     * the status update uses the passed template object rather than a lookup.
     */
    public synchronized void insertCopiedItemCommentSummary(Inspection_Templates inspectionTemplates, Item_Comment copiedItemComment, Item_Comment newItemComment, Template_Section_Item templateSectionItem) {
        List<Item_Comment_Summary> itemCommentSummaryTemplateList = getItemCommentSummaryByItemComment(copiedItemComment);

        List<Template_Summary> associatedTemplateSummaryList = getAssociatedTemplateSummaryList(templateSectionItem);

        List<Item_Comment_Summary> summariesList = new ArrayList<>();

        Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;

        if (itemCommentSummaryTemplateList != null && !itemCommentSummaryTemplateList.isEmpty()) {
            for (Item_Comment_Summary itemCommentSummaryTemplate : itemCommentSummaryTemplateList) {
                if (itemCommentSummaryTemplate != null) {
                    // Resolves the Template_Summary a source row points at; source rows whose
                    // summary cannot be found are not copied.
                    Template_Summary templateSummary = new TemplateSummaryDbManager(databaseManager).getTemplateSummaryByItemCommentSummary(itemCommentSummaryTemplate);
                    if (templateSummary != null) {
                        // is_deleted is copied from the source row, which is always 0 here because
                        // getItemCommentSummaryByItemComment returns only non-deleted rows.
                        Item_Comment_Summary item_comment_summary_new = new Item_Comment_Summary(null, 0L, templateSummary.getTemplate_summary_id() == null ? 0L : templateSummary.getTemplate_summary_id(), templateSummary.getId(), company_id, newItemComment.getItem_comment_id(), newItemComment.getId(), itemCommentSummaryTemplate.getIs_deleted(), "", user_id, "", user_id, 1);
                        summariesList.add(item_comment_summary_new);
                    }
                }
            }
        }

        if (associatedTemplateSummaryList != null && !associatedTemplateSummaryList.isEmpty()) {
            for (Template_Summary ts : associatedTemplateSummaryList) {
                // Skips an associated template summary when a new row with the same four links is
                // already pending, so a target found in both passes is inserted once.
                if (summariesList.isEmpty() || StreamSupport.stream(summariesList)
                        .filter(summary -> summary.getTemplate_summary_id().equals(ts.getTemplate_summary_id() == null ? 0L : ts.getTemplate_summary_id()))
                        .filter(summary -> summary.getTemplate_summary_app_id().equals(ts.getId()))
                        .filter(summary -> summary.getItem_comment_id().equals(newItemComment.getItem_comment_id()))
                        .filter(summary -> summary.getItem_comment_app_id().equals(newItemComment.getId())).findFirst().isPresent() == false) {
                    Item_Comment_Summary item_comment_summary_new = new Item_Comment_Summary(null, 0L, ts.getTemplate_summary_id() == null ? 0L : ts.getTemplate_summary_id(), ts.getId(), company_id, newItemComment.getItem_comment_id(), newItemComment.getId(), 0, "", user_id, "", user_id, 1);
                    summariesList.add(item_comment_summary_new);
                }
            }
        }
        this.databaseManager.openWritableDb();
        if (!summariesList.isEmpty()) {
            this.databaseManager.daoSession.getItem_Comment_SummaryDao().insertInTx(summariesList);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Summary);
        }

        // A null inspectionTemplates argument skips the status update.
        if(inspectionTemplates!=null && (inspectionTemplates.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId())){
            updateSectionItemStatusForAssociatedSectionItemStatusSummary(templateSectionItem,newItemComment);
        }
    }
}
