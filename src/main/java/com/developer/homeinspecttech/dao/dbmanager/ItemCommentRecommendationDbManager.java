/*
 * Stores the links between item comments and template recommendations as
 * Item_Comment_Recommendation rows, using the greenDAO session held by a shared DatabaseManager. A
 * row can point at its item comment and template recommendation by server id or, while a server id
 * is still 0, by local app id; two private key helpers choose the column, and most queries go
 * through them. Server data enters through bulkInsertOrUpdate, which passes over rows still
 * flagged is_modified so local edits survive. The offline edit paths set is_modified to 1 and
 * notify EntityListDbManager, so getModifiedItemCommentRecommendationByItemComment can later find
 * those rows and updateSyncedItemCommentRecommendation can overwrite them with the server's reply.
 * Read methods open a readable database first, and most public methods are synchronized on this
 * instance.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_RecommendationDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation_Master;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ItemCommentRecommendationDbManager {

    //region Fields

    private ItemCommentRecommendationDbManager mInstance = null;
    /**
     * Source of daoSession and of the open-readable/open-writable calls; every query and write in
     * this class goes through it.
     */
    private final DatabaseManager databaseManager;

    //endregion

    //region Public Constructor

    public ItemCommentRecommendationDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    //endregion

    //region Get Instance

    public synchronized ItemCommentRecommendationDbManager getInstance(DatabaseManager databaseManager) {
        // The first call creates the instance and caches it in mInstance; later calls return that
        // cached instance and ignore the DatabaseManager they are given.
        if (mInstance == null) {
            mInstance = new ItemCommentRecommendationDbManager(databaseManager);
        }
        return mInstance;
    }

    //endregion

    //region Public Methods

    private Item_Comment_Recommendation setItemCommentRecommendation(ItemCommentRecommendationModel itemCommentRecommendationModel, Long id) {
        // Builds an entity from a server model by position: (id, server id,
        // template_recommendation_id, template_recommendation_app_id, item_comment_id,
        // item_comment_app_id, inspection template, company, dates, users, is_deleted,
        // is_modified). Both app ids and is_modified are 0, so the row counts as in step with the
        // server. A null id makes greenDAO assign a new key on insert, and an existing key makes
        // the row overwrite that local record.
        return new Item_Comment_Recommendation(id, itemCommentRecommendationModel.item_comment_recommendation_id,
                itemCommentRecommendationModel.template_recommendation_id, 0L,
                itemCommentRecommendationModel.item_comment_id, 0L, itemCommentRecommendationModel.inspection_template_id,
                itemCommentRecommendationModel.company_id, itemCommentRecommendationModel.create_date,
                itemCommentRecommendationModel.created_by, itemCommentRecommendationModel.last_update_date,
                itemCommentRecommendationModel.last_updated_by, itemCommentRecommendationModel.is_deleted, 0);
    }

    public synchronized List<Item_Comment_Recommendation> getItemCommentRecommendationsByTemplateRecommendationIds(List<Long> templateRecommendationIdList) {
        // Starts as an empty list so that a failed query returns an empty result rather than null.
        // Soft-deleted rows are included.
        List<Item_Comment_Recommendation> itemCommentRecommendationList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder()
                    .where(Item_Comment_RecommendationDao.Properties.Template_recommendation_id.in(templateRecommendationIdList)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    public synchronized List<Item_Comment_Recommendation> getItemCommentRecommendationsByItemCommentId(List<Long> itemCommentIdList) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();

            // The condition is built as raw SQL by joining the ids, so [5, 7] becomes
            // "<item_comment_id column> IN (5,7)". Soft-deleted rows are included, and an
            // exception leaves the result empty.
            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Comment_RecommendationDao.Properties.Item_comment_id.columnName + " IN" +
                            " (" + TextUtils.join(",", itemCommentIdList) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    public synchronized List<Item_Comment_Recommendation> getItemCommentRecommendationsByTemplateRecommendationIdsGroupById(List<Long> templateRecommendationIdList) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();

            // queryRawCreate appends this text to the DAO's own SELECT. For ids [3, 4] it yields "
            // WHERE <template_recommendation_id column> IN (3,4) AND <is_deleted column> = 0", so
            // only live rows come back.
            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryRawCreate(
                    " WHERE " + Item_Comment_RecommendationDao.Properties.Template_recommendation_id.columnName + " IN (" +
                            TextUtils.join(",", templateRecommendationIdList) + ")" + " AND " +
                            Item_Comment_RecommendationDao.Properties.Is_deleted.columnName + " = 0")
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    public synchronized Item_Comment_Recommendation getItemCommentRecommendationByTemplateRecommendationAndItemComment(Template_Recommendation templateRecommendation, Item_Comment itemComment) {
        try {
            databaseManager.openReadableDb();

            // Each key is either (server-id column, server id) or (app-id column, local key),
            // depending on whether the object already has a server id. See the helpers below.
            Pair<Property, Long> keyToMatchRecordItemComment = getKeyToMatchRecordItemComment(itemComment);
            Pair<Property, Long> keyToMatchRecordTemplateRecommendation = getKeyToMatchRecordTemplateRecommendation(templateRecommendation);

            List<Item_Comment_Recommendation> itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder()
                    .where(keyToMatchRecordItemComment.first.eq(keyToMatchRecordItemComment.second), keyToMatchRecordTemplateRecommendation.first.eq(keyToMatchRecordTemplateRecommendation.second)).list();

            // Gives back the first match, or null when nothing matches or the query throws.
            // Soft-deleted rows are not filtered out, so addSelectedItemCommentRecommendation can
            // revive them instead of inserting duplicates.
            if (itemCommentRecommendationList != null && !itemCommentRecommendationList.isEmpty()) {
                return itemCommentRecommendationList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized List<Item_Comment_Recommendation> getItemCommentRecommendationByTemplateRecommendation(Template_Recommendation templateRecommendation) {
        // Starts as null, so a failed query returns null rather than an empty list. Callers must
        // check for it.
        List<Item_Comment_Recommendation> itemCommentRecommendationList = null;
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> keyToMatchRecordTemplateRecommendation = getKeyToMatchRecordTemplateRecommendation(templateRecommendation);

            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder()
                    .where(keyToMatchRecordTemplateRecommendation.first.eq(keyToMatchRecordTemplateRecommendation.second), Item_Comment_RecommendationDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    /**
     * Unlike getItemCommentRecommendationByItemComment, this keeps soft-deleted rows.
     * updateItemCommentRecommendationOffline relies on that to revive an earlier deleted link
     * instead of inserting a second row.
     */
    public synchronized List<Item_Comment_Recommendation> getItemCommentRecommendationByItemCommentIncludeDeleted(Item_Comment itemComment) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = null;
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> keyToMatchRecordItemComment = getKeyToMatchRecordItemComment(itemComment);

            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder()
                    .where(keyToMatchRecordItemComment.first.eq(keyToMatchRecordItemComment.second)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    /**
     * Only live rows (is_deleted = 0) are returned. insertCopiedItemCommentRecommendation uses
     * this, so deleted links are never copied.
     */
    public synchronized List<Item_Comment_Recommendation> getItemCommentRecommendationByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = null;
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> keyToMatchRecordItemComment = getKeyToMatchRecordItemComment(itemComment);

            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder()
                    .where(keyToMatchRecordItemComment.first.eq(keyToMatchRecordItemComment.second), Item_Comment_RecommendationDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    /**
     * A comment without a server id is matched by its local key in item_comment_app_id; otherwise
     * the server id is used. For example, a comment with id 12 and item_comment_id 0 gives
     * (Item_comment_app_id, 12), while item_comment_id 340 gives (Item_comment_id, 340).
     */
    private Pair<Property, Long> getKeyToMatchRecordItemComment(Item_Comment comment) {
        return comment.getItem_comment_id() == 0L ? new Pair<>(Item_Comment_RecommendationDao.Properties.Item_comment_app_id,
                comment.getId()) :
                new Pair<>(Item_Comment_RecommendationDao.Properties.Item_comment_id,
                        comment.getItem_comment_id());
    }

    /**
     * Same rule for template recommendations: when template_recommendation_id is 0, the local id
     * is matched against Template_recommendation_app_id; otherwise the server id is matched
     * against Template_recommendation_id.
     */
    private Pair<Property, Long> getKeyToMatchRecordTemplateRecommendation(Template_Recommendation templateRecommendation) {
        return templateRecommendation.getTemplate_recommendation_id() == 0L ? new Pair<>(Item_Comment_RecommendationDao.Properties.Template_recommendation_app_id,
                templateRecommendation.getId()) :
                new Pair<>(Item_Comment_RecommendationDao.Properties.Template_recommendation_id,
                        templateRecommendation.getTemplate_recommendation_id());
    }

    /**
     * Merges one server batch into the table. ids gives the scope of the batch: template
     * recommendation ids when isGetById is true, item comment ids otherwise. The same flag picks
     * both the lookup query and the scope column for the delete step. Nested item comments are
     * saved last through ItemCommentDbManager.
     */
    public void bulkInsertOrUpdate(List<ItemCommentRecommendationModel> itemCommentRecommendationModelList,
                                   List<Long> ids, boolean isGetById) {
        List<Item_Comment_Recommendation> updateItemCommentRecommendations = new ArrayList<>();
        List<Item_Comment_Recommendation> insertItemCommentRecommendations = new ArrayList<>();
        List<ItemCommentModel> itemCommentModelList = new ArrayList<>();
        List<Long> itemCommentIds = new ArrayList<>();
        List<Long> recommendationIds = new ArrayList<>();
        // With a null or empty batch every list stays empty, and the delete step below still runs,
        // with an empty list of ids to keep.
        if (itemCommentRecommendationModelList != null && !itemCommentRecommendationModelList.isEmpty()) {
            // Deduplicating first keeps one server id from producing two inserts in the same
            // batch.
            itemCommentRecommendationModelList = removeDuplicateRecord(itemCommentRecommendationModelList);

            // Loads the existing rows for the whole scope once, so each model below is matched in
            // memory rather than by one query per model.
            List<Item_Comment_Recommendation> itemCommentRecommendations = isGetById ? getItemCommentRecommendationsByTemplateRecommendationIds(ids) : getItemCommentRecommendationsByItemCommentId(ids);

            for (ItemCommentRecommendationModel itemCommentRecommendationModel : itemCommentRecommendationModelList) {
                Optional<Item_Comment_Recommendation> itemCommentRecommendation =
                        StreamSupport.stream(itemCommentRecommendations).filter(p -> p.getItem_comment_recommendation_id() == itemCommentRecommendationModel.item_comment_recommendation_id).findFirst();

                if (itemCommentRecommendation.isPresent()) {
                    // A row with is_modified other than 0 holds a local edit that has not been
                    // synced yet. Skipping it keeps server data from overwriting that edit.
                    if (itemCommentRecommendation.get().getIs_modified() == 0) {
                        updateItemCommentRecommendations.add(setItemCommentRecommendation(itemCommentRecommendationModel
                                , itemCommentRecommendation.get().getId()));
                    }
                } else {
                    insertItemCommentRecommendations.add(setItemCommentRecommendation(itemCommentRecommendationModel, null));
                }

                // Ids are collected for every model, including the skipped modified ones, so those
                // rows are still listed as ids to keep in the delete step.
                recommendationIds.add(itemCommentRecommendationModel.item_comment_recommendation_id);
                itemCommentIds.add(itemCommentRecommendationModel.item_comment_id);
                if (itemCommentRecommendationModel.item_comment != null) {
                    itemCommentModelList.add(itemCommentRecommendationModel.item_comment);
                }

            }
        }
        // Receives recommendationIds as the ids to keep, the scope ids with the column chosen by
        // isGetById, and Is_modified with the value 0. It runs before the inserts and updates
        // below.
        databaseManager.bulkDeleteNotINIsModify(Item_Comment_Recommendation.class, recommendationIds, ids,
                0, Item_Comment_RecommendationDao.Properties.Item_comment_recommendation_id, isGetById ? Item_Comment_RecommendationDao.Properties.Template_recommendation_id :
                        Item_Comment_RecommendationDao.Properties.Item_comment_id, Item_Comment_RecommendationDao.Properties.Is_modified);
        if (!insertItemCommentRecommendations.isEmpty()) {
            // The boolean flag tells DatabaseManager which kind of batch this is: true for new
            // rows, false for rows that already have a local key.
            databaseManager.bulkInsertOrUpdate(insertItemCommentRecommendations, Item_Comment_Recommendation.class, true);
        }
        if (!updateItemCommentRecommendations.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateItemCommentRecommendations, Item_Comment_Recommendation.class, false);
        }

        // itemCommentIds holds one entry per model and can repeat an id when several
        // recommendations share a comment.
        if (!itemCommentModelList.isEmpty()) {
            ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(databaseManager);
            itemCommentDbManager.bulkInsertOrUpdate(itemCommentModelList, itemCommentIds, true);
        }
    }

    /**
     * Keeps the first model per item_comment_recommendation_id. The result is ordered by that id.
     */
    private synchronized List<ItemCommentRecommendationModel> removeDuplicateRecord(List<ItemCommentRecommendationModel> itemCommentRecommendationModelList) {
        // With a comparator that returns 0, TreeSet.addAll leaves the earlier element in place.
        // Models with ids 9, 4, 9 therefore give [4, 9], keeping the first model with id 9.
        Set<ItemCommentRecommendationModel> set = new TreeSet<>((o1, o2) -> {
            //this will check if you got duplicate item_comment_recommendation_id
            return Long.compare(o1.item_comment_recommendation_id, o2.item_comment_recommendation_id);
        });
        set.addAll(itemCommentRecommendationModelList);
        return new ArrayList<>(set);
    }

    public synchronized List<Item_Comment_Recommendation> getItemCommentRecommendationsByItemCommentGroupById(Item_Comment itemComment) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> keyToMatchRecordItemComment = getKeyToMatchRecordItemComment(itemComment);
            // The raw WHERE uses the key helper's column and value, for example
            // "item_comment_app_id = 12 AND is_deleted = 0". GROUP BY on both template
            // recommendation columns collapses live rows that point at the same template
            // recommendation into one. Which of those rows is returned is left to SQLite.
            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryRawCreate(
                    " WHERE " + keyToMatchRecordItemComment.first.columnName + " = " + keyToMatchRecordItemComment.second
                            + " AND " + Item_Comment_RecommendationDao.Properties.Is_deleted.columnName + " = 0 GROUP BY "
                            + Item_Comment_RecommendationDao.Properties.Template_recommendation_app_id.columnName
                            + " , " + Item_Comment_RecommendationDao.Properties.Template_recommendation_id.columnName)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    public SectionItemCommentRecommendationViewModel getItemCommentRecommendationForInspectionItem(int sectionIndex, boolean is_report, Template_Section_Item templateSectionItem,
                                                                                                   Item_Comment queryData, ArrayList<Template_Recommendation> selectedRecommendationItems,
                                                                                                   EnumConstant.ItemCommentTypeEnum SelectionItemCommentTypeEnum) {
        // The grouped query returns an empty list, never null, so the view model always receives a
        // list.
        List<Item_Comment_Recommendation> itemCommentRecommendationList = getItemCommentRecommendationsByItemCommentGroupById(queryData);
        // This is a separate list holding the same rows, so later changes to the selection do not
        // change the list of stored rows passed alongside it.
        List<Item_Comment_Recommendation> selectedItem_Comment_RecommendationList = new ArrayList<>();

        if (itemCommentRecommendationList != null && !itemCommentRecommendationList.isEmpty()) {
            selectedItem_Comment_RecommendationList.addAll(itemCommentRecommendationList);
        }
        return new SectionItemCommentRecommendationViewModel(sectionIndex, is_report, SectionItemViewModel.cellType.commentRecommendation, templateSectionItem, queryData, itemCommentRecommendationList, selectedRecommendationItems, selectedItem_Comment_RecommendationList, SelectionItemCommentTypeEnum);
    }

    /**
     * Makes the stored rows of one comment match the user's selection. Each selected entry revives
     * a matching stored row (deleted ones included), or else becomes a new local row. Stored rows
     * no longer selected are then deleted, and the new and revived rows are written with
     * is_modified = 1.
     */
    public synchronized void updateItemCommentRecommendationOffline(List<Item_Comment_Recommendation> selectedItemCommentRecommendationList, Item_Comment itemComment, Long inspectionId) {
        List<Item_Comment_Recommendation> allItemCommentRecommendationList = getItemCommentRecommendationByItemCommentIncludeDeleted(itemComment);
        List<Item_Comment_Recommendation> newItemCommentRecommendationList = new ArrayList<>();
        List<Item_Comment_Recommendation> updateItemCommentRecommendationList = new ArrayList<>();

        if (selectedItemCommentRecommendationList != null && !selectedItemCommentRecommendationList.isEmpty()) {
            for (Item_Comment_Recommendation selectedItemCommentRecommendation : selectedItemCommentRecommendationList) {
                boolean isFound = false;
                // A selection without a server template id is looked up through
                // TemplateRecommendationDbManager. Its id is still 0 afterwards if that template
                // recommendation has not been synced either.
                if (selectedItemCommentRecommendation.getTemplate_recommendation_id() == 0L) {
                    TemplateRecommendationDbManager templateRecommendationDbManager = new TemplateRecommendationDbManager(databaseManager);
                    Template_Recommendation templateRecommendation = templateRecommendationDbManager.getTemplateRecommendationByItemCommentRecommendation(selectedItemCommentRecommendation);
                    if (templateRecommendation != null) {
                        selectedItemCommentRecommendation.setTemplate_recommendation_id(templateRecommendation.getTemplate_recommendation_id());
                    }
                }
                if (allItemCommentRecommendationList != null && !allItemCommentRecommendationList.isEmpty()) {

                    for (Item_Comment_Recommendation itemCommentRecommendation : allItemCommentRecommendationList) {
                        // While the server id is still 0, the match is made on the local template
                        // recommendation key; otherwise it is made on the server id.
                        if (selectedItemCommentRecommendation.getTemplate_recommendation_id() == 0L) {
                            if (selectedItemCommentRecommendation.getTemplate_recommendation_app_id()
                                    .equals(itemCommentRecommendation.getTemplate_recommendation_app_id())) {
                                // Reviving the stored row rather than inserting keeps one row per
                                // template recommendation, and is_modified = 1 marks it for the
                                // next sync.
                                itemCommentRecommendation.setIs_deleted(0);
                                itemCommentRecommendation.setIs_modified(1);
                                updateItemCommentRecommendationList.add(itemCommentRecommendation);
                                isFound = true;
                                break;
                            }
                        } else if (selectedItemCommentRecommendation.getTemplate_recommendation_id()
                                .equals(itemCommentRecommendation.getTemplate_recommendation_id())) {
                            itemCommentRecommendation.setIs_deleted(0);
                            itemCommentRecommendation.setIs_modified(1);
                            updateItemCommentRecommendationList.add(itemCommentRecommendation);
                            isFound = true;
                            break;
                        }
                    }

                    if (!isFound) {
                        // No stored row matched, so a new local row is built for this comment.
                        newItemCommentRecommendationList.add(setIteCommentRecommendation(selectedItemCommentRecommendation, itemComment, inspectionId));
                    }
                } else {
                    newItemCommentRecommendationList.add(setIteCommentRecommendation(selectedItemCommentRecommendation, itemComment, inspectionId));
                }
            }
        }
        // Runs before the new rows are inserted, so only rows that were already stored can be
        // deleted. If the selection is null, the lookup throws inside its try block, returns null,
        // and nothing is deleted.
        performDeleteOffline(selectedItemCommentRecommendationList, itemComment);
        databaseManager.openWritableDb();
        if (!newItemCommentRecommendationList.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_RecommendationDao().insertInTx(newItemCommentRecommendationList);
        }
        if (!updateItemCommentRecommendationList.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_RecommendationDao().updateInTx(updateItemCommentRecommendationList);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        // Flags the Item_Comment_Recommendation entity in the entity list after the local change.
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Recommendation);
    }

    private void performDeleteOffline(List<Item_Comment_Recommendation> selectedItemCommentRecommendationList, Item_Comment itemComment) {
        // Finds the stored rows of this comment whose template recommendation is not in the
        // selection, and removes each one the offline way.
        List<Item_Comment_Recommendation> deleteItemCommentRecommendationList = getItemCommentsRecommendationByNotInTemplateRecommendationId(selectedItemCommentRecommendationList, itemComment);
        if (deleteItemCommentRecommendationList != null && !deleteItemCommentRecommendationList.isEmpty()) {
            for (Item_Comment_Recommendation deleteItemCommentRecommendation : deleteItemCommentRecommendationList) {
                manageDeleteItemCommentRecommendationOffline(deleteItemCommentRecommendation);
            }
        }
    }

    private Item_Comment_Recommendation setIteCommentRecommendation(Item_Comment_Recommendation
                                                                            selectedItemCommentRecommendation, Item_Comment itemComment, Long inspectionId) {

        // User and company ids come from the stored login details and are written as both creator
        // and updater.
        Long userID = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyID = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        // Builds a new local row with server id 0, is_deleted 0 and is_modified 1, and empty date
        // strings. item_comment_app_id is filled only when the comment lacks a server id: comment
        // id 12 with server id 0 gives (0, 12), while server id 340 gives (340, 0), which matches
        // getKeyToMatchRecordItemComment. A null template app id is stored as 0.
        Item_Comment_Recommendation itemCommentRecommendation = new Item_Comment_Recommendation(null, 0L
                , selectedItemCommentRecommendation.getTemplate_recommendation_id(),
                selectedItemCommentRecommendation.getTemplate_recommendation_app_id() == null ? 0L : selectedItemCommentRecommendation.getTemplate_recommendation_app_id(),
                itemComment.getItem_comment_id(), itemComment.getItem_comment_id() == 0L ? itemComment.getId() : 0L,
                inspectionId, companyID, "", userID,
                "", userID, 0, 1);
        return itemCommentRecommendation;
    }

    public synchronized List<Item_Comment_Recommendation> getItemCommentsRecommendationByNotInTemplateRecommendationId(List<Item_Comment_Recommendation> selectedItemCommentRecommendationList, Item_Comment itemComment) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = null;
        try {
            databaseManager.openReadableDb();

            // Selections are split by key: those with a server template id go into
            // templateRecommendationIds, and the rest go by local app id into
            // templateRecommendationAppIds.
            List<Long> templateRecommendationIds = new ArrayList<>();
            List<Long> templateRecommendationAppIds = new ArrayList<>();
            for (Item_Comment_Recommendation selectedItemCommentRecommendation : selectedItemCommentRecommendationList) {
                if (selectedItemCommentRecommendation.getTemplate_recommendation_id() != 0L) {
                    templateRecommendationIds.add(selectedItemCommentRecommendation.getTemplate_recommendation_id());
                } else {
                    templateRecommendationAppIds.add(selectedItemCommentRecommendation.getTemplate_recommendation_app_id());
                }
            }
            Pair<Property, Long> keyToMatchRecordItemComment = getKeyToMatchRecordItemComment(itemComment);

            // A row is returned only when both its server id and its app id fall outside the
            // selection. For selections {id 5} and {id 0, app 8}, rows with id 5 or app id 8 are
            // kept out, and a row with id 6 and app id 0 is returned. Soft-deleted rows are
            // included.
            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder()
                    .where(keyToMatchRecordItemComment.first.eq(keyToMatchRecordItemComment.second),
                            Item_Comment_RecommendationDao.Properties.Template_recommendation_id.notIn(templateRecommendationIds),
                            Item_Comment_RecommendationDao.Properties.Template_recommendation_app_id.notIn(templateRecommendationAppIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    public void manageDeleteItemCommentRecommendationOffline(Item_Comment_Recommendation itemCommentRecommendation) {
        databaseManager.openWritableDb();

        // A row that never reached the server (server id 0) is removed outright. A synced row is
        // soft-deleted and flagged is_modified, so the deletion can be sent later.
        if (itemCommentRecommendation.getItem_comment_recommendation_id() == 0L) {
            databaseManager.daoSession.getItem_Comment_RecommendationDao().delete(itemCommentRecommendation);
        } else {
            itemCommentRecommendation.setIs_deleted(1);
            itemCommentRecommendation.setIs_modified(1);
            databaseManager.daoSession.getItem_Comment_RecommendationDao().update(itemCommentRecommendation);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Recommendation);
    }

    public long getModifiedItemCommentRecommendationCount() {
        long count = 0;
        try {
            // Counts rows awaiting sync. This method uses the session as it is and does not open a
            // readable database first.
            count = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder().where(Item_Comment_RecommendationDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public List<Item_Comment_Recommendation> getModifiedItemCommentRecommendationByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = null;
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> keyToMatchRecordItemComment = null;
            // A null comment leaves out the comment filter, so every modified row in the table is
            // returned.
            if (itemComment != null) {
                keyToMatchRecordItemComment = getKeyToMatchRecordItemComment(itemComment);
            }
            QueryBuilder<Item_Comment_Recommendation> itemCommentRecommendationQueryBuilder = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder();
            if (keyToMatchRecordItemComment != null) {
                itemCommentRecommendationQueryBuilder.where(keyToMatchRecordItemComment.first.eq(keyToMatchRecordItemComment.second));
            }
            // greenDAO joins repeated where calls with AND, so with a comment this returns only
            // that comment's modified rows.
            itemCommentRecommendationQueryBuilder.where(Item_Comment_RecommendationDao.Properties.Is_modified.eq(1));
            itemCommentRecommendationList = itemCommentRecommendationQueryBuilder.list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    public void updateSyncedItemCommentRecommendation(List<ItemCommentRecommendationModel> itemCommentRecommendationModelList) {
        List<Item_Comment_Recommendation> updateItemCommentRecommendations = new ArrayList<>();
        try {
            databaseManager.openReadableDb();

            if (itemCommentRecommendationModelList != null && !itemCommentRecommendationModelList.isEmpty()) {
                for (ItemCommentRecommendationModel itemCommentRecommendationModel : itemCommentRecommendationModelList) {
                    // The server echoes the local key as item_comment_recommendation_app_id, and
                    // it is used here as the entity id. updateInTx then overwrites that local row
                    // with server values, with both app ids and is_modified set back to 0.
                    updateItemCommentRecommendations.add(setItemCommentRecommendation(itemCommentRecommendationModel, itemCommentRecommendationModel.item_comment_recommendation_app_id));
                }
                databaseManager.daoSession.getItem_Comment_RecommendationDao().updateInTx(updateItemCommentRecommendations);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each master record found for the given ids, finds the template recommendation linked to
     * it within this inspection template. An existing link to the comment (deleted or not) is
     * reused, and new links are inserted. EntityListDbManager is notified only when something was
     * written.
     */
    public synchronized void addSelectedItemCommentRecommendation(List<Long> selectedRecommendations, Item_Comment itemComment, Long inspectionTemplateId, Template_Section_Item sectionItem) {
        ItemCommentRecommendationMasterDbManager itemCommentRecommendationMasterDbManager = new ItemCommentRecommendationMasterDbManager(databaseManager);
        List<Item_Comment_Recommendation_Master> itemCommentRecommendationMasterList = itemCommentRecommendationMasterDbManager.getItemCommentRecommendationsByItemCommentId(selectedRecommendations);

        List<Item_Comment_Recommendation> insertItemCommentRecommendation = new ArrayList<>();
        List<Item_Comment_Recommendation> updateItemCommentRecommendation = new ArrayList<>();

        Long userID = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyID = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        if (itemCommentRecommendationMasterList != null && !itemCommentRecommendationMasterList.isEmpty()) {
            for (Item_Comment_Recommendation_Master itemCommentRecommendationMaster : itemCommentRecommendationMasterList) {
                if (itemCommentRecommendationMaster != null) {
                    TemplateRecommendationDbManager templateRecommendationDbManager = new TemplateRecommendationDbManager(databaseManager);
                    // The master's template_recommendation_id is used as a parent id to find the
                    // recommendation that belongs to inspectionTemplateId. Masters with no such
                    // recommendation are skipped.
                    Template_Recommendation templateRecommendation = templateRecommendationDbManager.getTemplateRecommendationsFromParentId(itemCommentRecommendationMaster.getTemplate_recommendation_id(), inspectionTemplateId);
                    if (templateRecommendation != null) {
                            Item_Comment_Recommendation itemCommentRecommendationData = getItemCommentRecommendationByTemplateRecommendationAndItemComment(templateRecommendation, itemComment);
                            if (itemCommentRecommendationData != null) {
                                // A live existing row is left untouched; only a soft-deleted one
                                // is revived and flagged for sync.
                                if (itemCommentRecommendationData.getIs_deleted() == 1) {
                                    itemCommentRecommendationData.setIs_deleted(0);
                                    itemCommentRecommendationData.setIs_modified(1);
                                    updateItemCommentRecommendation.add(itemCommentRecommendationData);
                                }
                            } else {
                                // Two masters that resolve to the same template recommendation
                                // would otherwise queue two identical rows. A new row is added
                                // only when no queued row already has the same template server and
                                // app ids and comment server and app ids.
                                if (insertItemCommentRecommendation.isEmpty() || !StreamSupport.stream(insertItemCommentRecommendation).filter(data -> data.getTemplate_recommendation_id()
                                        .equals(templateRecommendation.getTemplate_recommendation_id() == null ? 0L : templateRecommendation.getTemplate_recommendation_id()))
                                        .filter(data -> data.getTemplate_recommendation_app_id().equals(templateRecommendation.getId()))
                                        .filter(data -> data.getItem_comment_id().equals(itemComment.getItem_comment_id()))
                                        .filter(data -> data.getItem_comment_app_id().equals(itemComment.getId()))
                                        .findFirst().isPresent()) {
                                    // Unlike setIteCommentRecommendation, this fills both
                                    // item_comment_id and item_comment_app_id with the comment's
                                    // server and local ids, and it copies is_deleted from the
                                    // master.
                                    Item_Comment_Recommendation itemCommentRecommendation = new Item_Comment_Recommendation(null, 0L
                                            , templateRecommendation.getTemplate_recommendation_id() == null ? 0L : templateRecommendation.getTemplate_recommendation_id(),
                                            templateRecommendation.getId(), itemComment.getItem_comment_id(),
                                            itemComment.getId(), inspectionTemplateId, companyID, "", userID,
                                            "", userID, itemCommentRecommendationMaster.getIs_deleted(), 1);
                                    insertItemCommentRecommendation.add(itemCommentRecommendation);
                                }

                            }
                    }
                }
            }
        }
        if (!insertItemCommentRecommendation.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_RecommendationDao().insertInTx(insertItemCommentRecommendation);
        }
        if (!updateItemCommentRecommendation.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_RecommendationDao().updateInTx(updateItemCommentRecommendation);
        }
        // EntityListDbManager is notified only when this call inserted or revived at least one
        // row.
        if (!insertItemCommentRecommendation.isEmpty() || !updateItemCommentRecommendation.isEmpty()) {
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Recommendation);
        }
    }

    public synchronized List<Item_Comment_Recommendation> getItemCommentRecommendationsByTemplateRecommendationIdsGroupById(Template_Recommendation templateRecommendation) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = null;
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> keyToMatchRecordTemplateRecommendation = getKeyToMatchRecordTemplateRecommendation(templateRecommendation);

            // Same filter as getItemCommentRecommendationByTemplateRecommendation: live rows
            // matched by server id or, when that is 0, by local key. A failed query returns null.
            itemCommentRecommendationList = databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder().where(keyToMatchRecordTemplateRecommendation.first.eq(keyToMatchRecordTemplateRecommendation.second), Item_Comment_RecommendationDao.Properties.Is_deleted.eq(0)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentRecommendationList;
    }

    /**
     * Once an item comment gets its server id, that id is copied into every row linked to the
     * comment's local key. The rows keep item_comment_app_id as well.
     */
    public void updateItemCommentId(Item_Comment itemComment) {
        try {
            databaseManager.openWritableDb();
            List<Item_Comment_Recommendation> itemCommentRecommendationList =
                    databaseManager.daoSession.getItem_Comment_RecommendationDao().queryBuilder()
                            .where(Item_Comment_RecommendationDao.Properties.Item_comment_app_id
                                    .in(itemComment.getId())).list();
            if (itemCommentRecommendationList != null && !itemCommentRecommendationList.isEmpty()) {
                for (Item_Comment_Recommendation itemCommentRecommendation : itemCommentRecommendationList) {
                    itemCommentRecommendation.setItem_comment_id(itemComment.getItem_comment_id());
                }
                databaseManager.daoSession.getItem_Comment_RecommendationDao().updateInTx(itemCommentRecommendationList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the live recommendation links of itemComment onto copiedItemComment as new local rows
     * with is_modified = 1. Each link is resolved back to its template recommendation first, and
     * links whose template recommendation cannot be found are skipped.
     */
    public synchronized void insertCopiedItemCommentRecommendation(Item_Comment itemComment, Item_Comment copiedItemComment,
                                                                   Template_Section_Item sectionItem, Inspection_Templates inspectionTemplate) {
        List<Item_Comment_Recommendation> itemCommentRecommendationList = getItemCommentRecommendationByItemComment(itemComment);
        List<Item_Comment_Recommendation> insertItemCommentRecommendation = new ArrayList<>();

        Long userID = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyID = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        if (itemCommentRecommendationList != null && !itemCommentRecommendationList.isEmpty()) {
            for (Item_Comment_Recommendation itemCommentRecommendationMaster : itemCommentRecommendationList) {
                if (itemCommentRecommendationMaster != null) {
                    TemplateRecommendationDbManager templateRecommendationDbManager = new TemplateRecommendationDbManager(databaseManager);
                    Template_Recommendation templateRecommendation = templateRecommendationDbManager.getTemplateRecommendationByItemCommentRecommendation(itemCommentRecommendationMaster);

                    if (templateRecommendation != null) {
                        // is_deleted is copied from the source row, which is always 0 here because
                        // the source query returns only live rows. The copy uses both the server
                        // id and the local id of the copied comment, and the inspection template
                        // id of the given template.
                        Item_Comment_Recommendation itemCommentRecommendation = new Item_Comment_Recommendation(null, 0L
                                , templateRecommendation.getTemplate_recommendation_id() == null ? 0L : templateRecommendation.getTemplate_recommendation_id(),
                                templateRecommendation.getId(), copiedItemComment.getItem_comment_id(),
                                copiedItemComment.getId(), inspectionTemplate.getInspection_template_id(), companyID, "", userID,
                                "", userID, itemCommentRecommendationMaster.getIs_deleted(), 1);
                        insertItemCommentRecommendation.add(itemCommentRecommendation);
                    }
                }
            }
        }
        // The writable database is opened even when nothing is inserted. EntityListDbManager is
        // notified only after an insert.
        databaseManager.openWritableDb();
        if (!insertItemCommentRecommendation.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_RecommendationDao().insertInTx(insertItemCommentRecommendation);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Recommendation);
        }
    }

    //endregion
}
