/*
 * Stores and reads the master library of item comments in the local greenDAO database through a
 * shared DatabaseManager. The sync path passes server ItemCommentModel batches to
 * bulkInsertOrUpdateItemCommentMaster. That method splits each batch into inserts and updates
 * keyed by the server comment id, can delete the template's rows that the server did not send, and
 * hands the nested child records to the per-table managers. Query methods that return rows give
 * null when the query throws. Local edits and soft deletes set the modified flag, which
 * getModifiedMasterItemCommentList and the count method read back, and
 * updateSyncedItemCommentMaster rewrites rows matched by their local id from server models.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor_MasterDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information_MasterDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing_MasterDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media_MasterDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary_MasterDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentContractorsModel;
import com.developer.homeinspecttech.model.report.ItemCommentDiyInformationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentIndustryPricingsModel;
import com.developer.homeinspecttech.model.report.ItemCommentMediaModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;
import com.developer.homeinspecttech.model.syncing.CommentGlobalTextsModel;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Holds no state beyond the DatabaseManager and a cached instance, and every query reads
 * databaseManager.daoSession. Most methods call openReadableDb or openWritableDb first, but the
 * count method and deleteItemCommentMasterOffline use the session without opening a database.
 */
public class ItemCommentMasterDbManager {

    /**
     * Shared with the child managers this class creates during a bulk sync, so their writes use
     * the same session.
     */
    private final DatabaseManager databaseManager;
    /**
     * Cached instance kept per object, not per class; getInstance fills it on the first call.
     */
    private ItemCommentMasterDbManager mInstance = null;

    public ItemCommentMasterDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the instance cached in mInstance; the first call builds it from the given manager,
     * and later calls ignore their argument and return that same object.
     */
    public synchronized ItemCommentMasterDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemCommentMasterDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a server model onto a master row. Pass null as id for a new row so the database assigns
     * the local key, or pass an existing row's id to overwrite that row. A literal 0 goes in the
     * slot after the favourite flag, so that column never takes a value from the model here.
     */
    private Item_Comment_Master setItemComment(ItemCommentModel itemCommentModel, Long id) {
        Item_Comment_Master itemCommentMaster = new Item_Comment_Master(id, itemCommentModel.item_comment_id,
                itemCommentModel.original_id, itemCommentModel.title, itemCommentModel.comment_text,
                itemCommentModel.auto_add, itemCommentModel.create_date, itemCommentModel.created_by,
                itemCommentModel.last_update_date, itemCommentModel.last_updated_by, itemCommentModel.option_id,
                itemCommentModel.company_id, itemCommentModel.parent_id, itemCommentModel.master_template_id,
                itemCommentModel.is_deleted, itemCommentModel.formating_comment_text, itemCommentModel.review_notes,
                itemCommentModel.media_labels, itemCommentModel.media_labels2, itemCommentModel.category_id,
                itemCommentModel.priority, itemCommentModel.template_priority_id, itemCommentModel.index_number,
                itemCommentModel.category_name, itemCommentModel.sort_order, itemCommentModel.location,
                itemCommentModel.is_favorite, 0, itemCommentModel.category_sort_order, itemCommentModel.is_display_in_edit_report);
        return itemCommentMaster;
    }

    /**
     * Selects the rows of one master template whose server comment id is not in the list, building
     * the WHERE text by hand. For ids [5, 9] and template 3 the clause reads '<id column> NOT IN
     * (5,9) AND <template column> = 3'. The ids and param are concatenated, not bound, so they
     * must be numbers. Returns null if the query throws.
     */
    public synchronized List<Item_Comment_Master> getItemCommentsNotInCommentIds(List<Long> itemCommentIdList, Long param) {
        List<Item_Comment_Master> itemCommentList = null;
        try {
            databaseManager.openReadableDb();
            itemCommentList = databaseManager.daoSession.getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Comment_MasterDao.Properties.Item_comment_id.columnName +
                            " NOT IN (" + TextUtils.join(",", itemCommentIdList) + ") AND " +
                            Item_Comment_MasterDao.Properties.Master_template_id.columnName + " = " + param))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentList;
    }

    /**
     * Loads rows for several master templates at once; the ids are joined into a literal IN list,
     * so [2, 7] gives '<template column> IN (2,7)'. Returns null on failure.
     */
    public synchronized List<Item_Comment_Master> getItemCommentsByTemplateIds(List<Long> param) {
        List<Item_Comment_Master> itemCommentList = null;
        try {
            databaseManager.openReadableDb();
            itemCommentList = databaseManager.daoSession.getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Comment_MasterDao.Properties.Master_template_id.columnName +
                            " IN (" + TextUtils.join(",", param) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentList;
    }

    /**
     * A single-value in() filter, so this matches rows whose master template id equals param.
     */
    public synchronized List<Item_Comment_Master> getItemCommentsByMasterTemplateId(Long param) {
        List<Item_Comment_Master> itemCommentMasterList = null;
        try {
            databaseManager.openReadableDb();
            itemCommentMasterList = databaseManager.daoSession.getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(Item_Comment_MasterDao.Properties.Master_template_id.in(param))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentMasterList;
    }

    /**
     * Looks rows up by server comment id, the key bulkInsertOrUpdateItemCommentMaster uses to
     * choose between update and insert.
     */
    public synchronized List<Item_Comment_Master> getItemCommentsByItemCommentId(List<Long> item_comment_id) {
        List<Item_Comment_Master> itemCommentList = null;
        try {
            databaseManager.openReadableDb();
            itemCommentList = databaseManager.daoSession.getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Comment_MasterDao.Properties.Item_comment_id.columnName +
                            " IN (" + TextUtils.join(",", item_comment_id) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentList;
    }

    /**
     * Returns the non-deleted comments for one option and parent, with favourites first, then sort
     * order, and the comment id breaking ties. For example, favourite rows with sort orders 4 and
     * 1 come before a non-favourite with sort order 0, giving the order 1, 4, 0. Returns null on
     * failure.
     */
    public synchronized ArrayList<Item_Comment_Master> getItemCommentsByOptionIdAndParentId(long optionId, long patentId) {
        ArrayList<Item_Comment_Master> commentList;
        try {
            databaseManager.openReadableDb();
            commentList = (ArrayList<Item_Comment_Master>) databaseManager.daoSession
                    .getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(Item_Comment_MasterDao.Properties.Option_id.in(optionId),
                            Item_Comment_MasterDao.Properties.Parent_id.in(patentId),
                            Item_Comment_MasterDao.Properties.Is_deleted.eq(0))
                    .orderDesc(Item_Comment_MasterDao.Properties.Is_favourite)
                    .orderAsc(Item_Comment_MasterDao.Properties.Sort_order, Item_Comment_MasterDao.Properties.Item_comment_id)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            commentList = null;
        }
        return commentList;
    }

    /**
     * Like getItemCommentsByOptionIdAndParentId, but matches any of several parent ids and keeps
     * only rows flagged for display in the edit report.
     */
    public synchronized ArrayList<Item_Comment_Master> getItemCommentsByOptionIdAndParentIdOrderByLiked(long optionId, List<Long> patentId,
                                                                                                        List<Long> itemCommentIdsList, boolean isRoomByRoomTemplate) {
        ArrayList<Item_Comment_Master> commentList;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Comment_Master> qb = databaseManager.daoSession
                    .getItem_Comment_MasterDao()
                    .queryBuilder();
            // The greenDAO builder joins all four conditions with AND.
            qb.where(Item_Comment_MasterDao.Properties.Option_id.in(optionId),
                    Item_Comment_MasterDao.Properties.Parent_id.in(patentId),
                    Item_Comment_MasterDao.Properties.Is_deleted.eq(0),
                    Item_Comment_MasterDao.Properties.Is_display_in_edit_report.eq(1));

            // For room-by-room templates, comments whose ids are already in itemCommentIdsList are
            // left out; a second where call adds one more AND condition.
            if (isRoomByRoomTemplate) {
                qb.where(Item_Comment_MasterDao.Properties.Item_comment_id.notIn(itemCommentIdsList));
            }
            qb.orderDesc(Item_Comment_MasterDao.Properties.Is_favourite);
            qb.orderAsc(Item_Comment_MasterDao.Properties.Sort_order, Item_Comment_MasterDao.Properties.Item_comment_id);
            commentList = (ArrayList<Item_Comment_Master>) qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            commentList = null;
        }
        return commentList;
    }

    /**
     * The same query with the edit-report flag made optional: when
     * isShowOnlyIsDisplayInEditReportComment is false, rows with either flag value are returned.
     */
    public synchronized ArrayList<Item_Comment_Master> getItemCommentsByOptionIdAndParentIdOrderByLikedAndIsDisplayInEditReport(long optionId, List<Long> patentId,
                                                                                                                                 boolean isShowOnlyIsDisplayInEditReportComment,
                                                                                                                                 List<Long> itemCommentIdsList, boolean isRoomByRoomTemplate) {
        ArrayList<Item_Comment_Master> commentList;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Comment_Master> qb = databaseManager.daoSession
                    .getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(Item_Comment_MasterDao.Properties.Option_id.in(optionId),
                            Item_Comment_MasterDao.Properties.Parent_id.in(patentId),
                            Item_Comment_MasterDao.Properties.Is_deleted.eq(0));
            if (isRoomByRoomTemplate) {
                qb.where(Item_Comment_MasterDao.Properties.Item_comment_id.notIn(itemCommentIdsList));
            }

            if (isShowOnlyIsDisplayInEditReportComment) {
                qb.where(Item_Comment_MasterDao.Properties.Is_display_in_edit_report.eq(1));
            }

            // Ordering is applied after every optional filter, so all variants share one sort:
            // favourites, then sort order, then id.
            qb.orderDesc(Item_Comment_MasterDao.Properties.Is_favourite);
            qb.orderAsc(Item_Comment_MasterDao.Properties.Sort_order, Item_Comment_MasterDao.Properties.Item_comment_id);
            commentList = (ArrayList<Item_Comment_Master>) qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            commentList = null;
        }
        return commentList;
    }

    /**
     * Matches the given ids against the item comment id column, the same filter
     * getItemCommentsByItemCommentId applies.
     */
    public synchronized List<Item_Comment_Master> getItemCommentsByParentId(List<Long> itemCommentIdList) {
        List<Item_Comment_Master> itemCommentList = null;
        try {
            databaseManager.openReadableDb();
            itemCommentList = databaseManager.daoSession.getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Comment_MasterDao.Properties.Item_comment_id.columnName +
                            " IN (" + TextUtils.join(",", itemCommentIdList) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentList;
    }

    /**
     * Returns the first row whose server comment id equals the argument, or null when none exists
     * or the query throws; deleted rows are not excluded.
     */
    public synchronized Item_Comment_Master getItemCommentMasterByItemCommentMasterId(long itemCommentMasterId) {
        try {
            databaseManager.openReadableDb();

            List<Item_Comment_Master> list = databaseManager.daoSession.getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(Item_Comment_MasterDao.Properties.Item_comment_id.eq(itemCommentMasterId))
                    .list();

            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Applies one server batch of master comments for a template. Existing rows found by server
     * comment id are overwritten in place, keeping their local id, and the rest are inserted. The
     * nested child records of every comment are flattened into one list per kind and passed on
     * together with the full id list.
     */
    public synchronized void bulkInsertOrUpdateItemCommentMaster(List<ItemCommentModel> listItemComments, Long templateId,
                                                                 boolean isPerformDelete) throws OutOfMemoryError {
        List<Item_Comment_Master> updateList = new ArrayList<>();
        List<Item_Comment_Master> insertList = new ArrayList<>();
        List<Long> categoryId = new ArrayList<>();

        List<ItemCommentMediaModel> itemCommentMediaMasterList = new ArrayList<>();
        List<ItemCommentSummariesModel> itemCommentSummaryList = new ArrayList<>();
        List<ItemCommentRecommendationModel> itemCommentRecommendationList = new ArrayList<>();
        List<ItemCommentContractorsModel> itemCommentContractorsList = new ArrayList<>();
        List<ItemCommentDiyInformationsModel> itemCommentDiyInformationsList = new ArrayList<>();
        List<ItemCommentIndustryPricingsModel> itemCommentIndustryPricingsList = new ArrayList<>();
        List<CommentGlobalTextsModel> itemCommentGlobalTextsList = new ArrayList<>();
        List<Long> itemCommentIds = new ArrayList<>();

        if (listItemComments != null && !listItemComments.isEmpty()) {

            // Holds the ids of every incoming comment. It stays empty when the batch is null or
            // empty, and the delete step and the child managers then receive that empty list.
            itemCommentIds = StreamSupport.stream(listItemComments)
                    .map(itemCommentModel -> itemCommentModel.item_comment_id)
                    .collect(Collectors.toList());

            // One query fetches all existing matches up front instead of one lookup per model.
            List<Item_Comment_Master> itemCommentList = getItemCommentsByItemCommentId(itemCommentIds);

            for (ItemCommentModel model : listItemComments) {

                // Matched rows are removed from itemCommentList below, so a duplicate id later in
                // the batch finds no match and goes to insertList. Example: two models with id 40
                // and one stored row 40 give one update and one insert.
                Optional<Item_Comment_Master> itemCommentOptional = StreamSupport.stream(itemCommentList)
                        .filter(itemComment -> itemComment.getItem_comment_id() == model.item_comment_id).findFirst();
                // An update reuses the stored local id, so the existing row is overwritten instead
                // of a second row being added.
                if (itemCommentOptional.isPresent()) {
                    updateList.add(setItemComment(model, itemCommentOptional.get().getId()));
                    itemCommentList.remove(itemCommentOptional.get());
                } else {
                    insertList.add(setItemComment(model, null));
                }

                // Child records are gathered from every model, whether that model became an insert
                // or an update.
                if (model.item_comment_media != null && !model.item_comment_media.isEmpty()) {
                    itemCommentMediaMasterList.addAll(model.item_comment_media);
                }

                if (model.item_comment_contractors != null && !model.item_comment_contractors.isEmpty()) {
                    itemCommentContractorsList.addAll(model.item_comment_contractors);
                }

                if (model.item_comment_diy_informations != null && !model.item_comment_diy_informations.isEmpty()) {
                    itemCommentDiyInformationsList.addAll(model.item_comment_diy_informations);
                }

                if (model.item_comment_industry_pricings != null && !model.item_comment_industry_pricings.isEmpty()) {
                    itemCommentIndustryPricingsList.addAll(model.item_comment_industry_pricings);
                }

                if (model.item_comment_summaries != null && !model.item_comment_summaries.isEmpty()) {
                    itemCommentSummaryList.addAll(model.item_comment_summaries);
                }

                if (model.item_comment_recommendations != null && !model.item_comment_recommendations.isEmpty()) {
                    itemCommentRecommendationList.addAll(model.item_comment_recommendations);
                }

                if (model.comment_global_texts != null && !model.comment_global_texts.isEmpty()) {
                    itemCommentGlobalTextsList.addAll(model.comment_global_texts);
                }

                // Category ids of zero are skipped; the rest are passed to
                // CommentCategoryDbManager.deleteCommentCategory at the end.
                if (model.category_id != 0) {
                    categoryId.add(model.category_id);
                }
            }
        }

        // Deletes the rows of templateId that the server did not send, with their child rows,
        // through deleteData. With an empty batch the NOT IN list is empty, which in SQLite
        // excludes nothing, so every row of the template is selected.
        if (isPerformDelete) {
            List<Item_Comment_Master> deleteList = getItemCommentsNotInCommentIds(itemCommentIds, templateId);
            deleteData(deleteList);
        }

        // New and matched rows go through separate calls, passing true with the new rows and false
        // with the matched ones.
        if (!insertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertList, Item_Comment_Master.class, true);
        }

        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Item_Comment_Master.class, false);
        }

        // Each child manager is called even when its list is empty and receives every incoming
        // comment id along with its records; the media manager also takes an extra true flag.
        ItemCommentMediaMasterDbManager mediaMasterDbManager = new ItemCommentMediaMasterDbManager(databaseManager);
        mediaMasterDbManager.bulkInsertOrUpdate(itemCommentMediaMasterList, itemCommentIds, true);

        ItemCommentContractorMasterDbManager contractorMasterDbManager = new ItemCommentContractorMasterDbManager(databaseManager);
        contractorMasterDbManager.bulkInsertOrUpdate(itemCommentContractorsList, itemCommentIds);

        ItemCommentDiyInformationMasterDbManager itemCommentDiyInformationMasterDbManager = new ItemCommentDiyInformationMasterDbManager(databaseManager);
        itemCommentDiyInformationMasterDbManager.bulkInsertOrUpdate(itemCommentDiyInformationsList, itemCommentIds);

        ItemCommentIndustryPricingMasterDbManager industryPricingMasterDbManager = new ItemCommentIndustryPricingMasterDbManager(databaseManager);
        industryPricingMasterDbManager.bulkInsertOrUpdate(itemCommentIndustryPricingsList, itemCommentIds);

        ItemCommentSummaryMasterDbManager itemCommentSummaryMasterDbManager = new ItemCommentSummaryMasterDbManager(databaseManager);
        itemCommentSummaryMasterDbManager.bulkInsertOrUpdate(itemCommentSummaryList, itemCommentIds);

        ItemCommentRecommendationMasterDbManager itemCommentRecommendationMasterDbManager = new ItemCommentRecommendationMasterDbManager(databaseManager);
        itemCommentRecommendationMasterDbManager.bulkInsertOrUpdate(itemCommentRecommendationList, itemCommentIds);

        CommentGlobalTextsDbManager commentGlobalTextsDbManager = new CommentGlobalTextsDbManager(databaseManager);
        commentGlobalTextsDbManager.bulkInsertOrUpdate(itemCommentGlobalTextsList, itemCommentIds);

        // Runs last, after all child tables are written, with the non-zero category ids seen in
        // the batch.
        CommentCategoryDbManager commentCategoryDbManager = new CommentCategoryDbManager(databaseManager);
        commentCategoryDbManager.deleteCommentCategory(categoryId);
    }

    /**
     * Removes master rows together with their rows in five child tables (media, contractor, DIY
     * information, industry pricing and summary), matched on server comment id. The child rows are
     * deleted first, then the master rows. Null or empty input does nothing.
     */
    public void deleteData(List<Item_Comment_Master> itemCommentMasterList) {
        if (itemCommentMasterList != null && !itemCommentMasterList.isEmpty()) {
            List<Long> deleteItemCommentIds = new ArrayList<>();

            // Collects server ids rather than local keys, because each child delete filters on its
            // item comment id property.
            for (Item_Comment_Master itemComment : itemCommentMasterList) {
                deleteItemCommentIds.add(itemComment.getItem_comment_id());
            }

            databaseManager.bulkDeleteIn(Item_Comment_Media_Master.class, deleteItemCommentIds,
                    Item_Comment_Media_MasterDao.Properties.Item_comment_id);

            databaseManager.bulkDeleteIn(Item_Comment_Contractor_Master.class, deleteItemCommentIds,
                    Item_Comment_Contractor_MasterDao.Properties.Item_comment_id);

            databaseManager.bulkDeleteIn(Item_Comment_Diy_Information_Master.class, deleteItemCommentIds,
                    Item_Comment_Diy_Information_MasterDao.Properties.Item_comment_id);

            databaseManager.bulkDeleteIn(Item_Comment_Industry_Pricing_Master.class, deleteItemCommentIds,
                    Item_Comment_Industry_Pricing_MasterDao.Properties.Item_comment_id);

            databaseManager.bulkDeleteIn(Item_Comment_Summary_Master.class, deleteItemCommentIds,
                    Item_Comment_Summary_MasterDao.Properties.Item_comment_id);

            databaseManager.bulkDelete(itemCommentMasterList, Item_Comment_Master.class);
        }
    }

    /**
     * Builds a raw clause for greenDAO's queryRawCreate, which appends the text after its own
     * SELECT, so it has to start with WHERE. Rows with a positive category id for the option and
     * parent are grouped by category, giving one row per category, and SQLite picks which row of
     * each group comes back. Deleted rows are not filtered out.
     */
    public synchronized List<Item_Comment_Master> getMasterItemCommentsForCategoryListByOptionIdAndParentId(long optionId, long patentId) {

        List<Item_Comment_Master> list = null;
        try {
            databaseManager.openReadableDb();

            StringBuilder rawQuery = new StringBuilder();
            rawQuery.append(" WHERE ");
            rawQuery.append(Item_Comment_MasterDao.Properties.Option_id.columnName);
            rawQuery.append(" = ");
            rawQuery.append(optionId);
            rawQuery.append(" AND ");
            rawQuery.append(Item_Comment_MasterDao.Properties.Parent_id.columnName);
            rawQuery.append(" = ");
            rawQuery.append(patentId);
            rawQuery.append(" AND ");
            rawQuery.append(Item_Comment_MasterDao.Properties.Category_id.columnName);
            rawQuery.append(" > 0 GROUP BY ");
            rawQuery.append(Item_Comment_MasterDao.Properties.Category_id.columnName);
            list = databaseManager.daoSession.getItem_Comment_MasterDao().queryRawCreate(rawQuery.toString()).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the rows flagged modified by updateItemCommentMaster or
     * deleteItemCommentMasterOffline, or null on failure.
     */
    public List<Item_Comment_Master> getModifiedMasterItemCommentList() {
        List<Item_Comment_Master> modifiedItemCommentMaster = null;
        try {
            databaseManager.openReadableDb();

            modifiedItemCommentMaster = databaseManager.daoSession.getItem_Comment_MasterDao().queryBuilder()
                    .where(Item_Comment_MasterDao.Properties.Is_modified.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return modifiedItemCommentMaster;
    }


    /**
     * For each model the server returns, finds the local row whose primary key equals
     * item_comment_app_id, rebuilds it from the server values and passes it to
     * ItemCommentDbManager.updateItemCommentId. All rebuilt rows are then written in one
     * transaction by updateInTx. Models without a local match are skipped.
     */
    public void updateSyncedItemCommentMaster(List<ItemCommentModel> offlineSyncItemCommentModelList) {
        List<Item_Comment_Master> updateItemCommentMasterList = new ArrayList<>();
        try {
            databaseManager.openWritableDb();
            if (offlineSyncItemCommentModelList != null && !offlineSyncItemCommentModelList.isEmpty()) {
                for (ItemCommentModel itemCommentModel : offlineSyncItemCommentModelList) {
                    List<Item_Comment_Master> itemCommentMaster = getItemCommentMasterByAppID(itemCommentModel);
                    if (itemCommentMaster != null && !itemCommentMaster.isEmpty()) {
                        Item_Comment_Master newItemCommentMaster = setItemCommentForOfflineSync(itemCommentModel, itemCommentMaster.get(0));
                        updateItemCommentMasterList.add(newItemCommentMaster);
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(databaseManager);
                        itemCommentDbManager.updateItemCommentId(newItemCommentMaster);
                    }
                }
                // Runs even when no model matched, in which case the list is empty and no rows are
                // written.
                databaseManager.daoSession.getItem_Comment_MasterDao().updateInTx(updateItemCommentMasterList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the model's app id against the local primary key, not the server id. Returns a list
     * that is empty when nothing matches, or null when the query throws.
     */
    public List<Item_Comment_Master> getItemCommentMasterByAppID(ItemCommentModel itemCommentModel) {
        List<Item_Comment_Master> itemCommentMasterList = null;
        try {
            databaseManager.openReadableDb();

            itemCommentMasterList = databaseManager.daoSession.getItem_Comment_MasterDao().queryBuilder()
                    .where(Item_Comment_MasterDao.Properties.Id.eq(itemCommentModel.item_comment_app_id))
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentMasterList;
    }

    /**
     * Keeps five values from the stored row: the local id, master template id, category name,
     * favourite flag and category sort order. Every other field comes from the server model, with
     * a literal 0 after the favourite flag. For example, a stored favourite stays a favourite
     * whatever the model says.
     */
    private Item_Comment_Master setItemCommentForOfflineSync(ItemCommentModel itemCommentModel, Item_Comment_Master itemCommentMaster) {
        Item_Comment_Master modifiedItemCommentMaster = new Item_Comment_Master(itemCommentMaster.getId(),
                itemCommentModel.item_comment_id,
                itemCommentModel.original_id,
                itemCommentModel.title,
                itemCommentModel.comment_text,
                itemCommentModel.auto_add,
                itemCommentModel.create_date,
                itemCommentModel.created_by,
                itemCommentModel.last_update_date,
                itemCommentModel.last_updated_by,
                itemCommentModel.option_id,
                itemCommentModel.company_id,
                itemCommentModel.parent_id,
                itemCommentMaster.getMaster_template_id(),
                itemCommentModel.is_deleted,
                itemCommentModel.formating_comment_text,
                itemCommentModel.review_notes,
                itemCommentModel.media_labels,
                itemCommentModel.media_labels2,
                itemCommentModel.category_id,
                itemCommentModel.priority,
                itemCommentModel.template_priority_id,
                itemCommentModel.index_number,
                itemCommentMaster.getCategory_name(),
                itemCommentModel.sort_order,
                itemCommentModel.location,
                itemCommentMaster.getIs_favourite(),
                0,
                itemCommentMaster.getCategory_sort_order(),
                itemCommentModel.is_display_in_edit_report);
        return modifiedItemCommentMaster;
    }

    /**
     * Finds the live master row an edited comment came from, using the key chosen by
     * getKeyToMatchRecordItemComment and ignoring rows with is_deleted set. Returns null when none
     * matches or on failure.
     */
    public synchronized Item_Comment_Master getItemCommentMasterByItemComment(Item_Comment itemComment) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> conditionKey = getKeyToMatchRecordItemComment(itemComment);
            List<Item_Comment_Master> list = databaseManager.daoSession.getItem_Comment_MasterDao()
                    .queryBuilder()
                    .where(conditionKey.first.eq(conditionKey.second),
                            Item_Comment_MasterDao.Properties.Is_deleted.eq(0))
                    .list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Without a server original id, match on the local master row id instead
    private Pair<Property, Long> getKeyToMatchRecordItemComment(Item_Comment itemComment) {
        // Example: original id 0 with original app id 57 matches Id = 57, while original id 1203
        // matches item comment id = 1203.
        if (itemComment.getOriginal_id() == 0) {
            return new Pair<Property, Long>(Item_Comment_MasterDao.Properties.Id, itemComment.getOriginal_app_id());
        } else {
            return new Pair<Property, Long>(Item_Comment_MasterDao.Properties.Item_comment_id, itemComment.getOriginal_id());
        }
    }

    /**
     * Copies the edited title, text and formatted text onto the matched master row, marks the row
     * modified and records that the Item_Comment_Master entity changed. Nothing happens when no
     * live master row matches.
     */
    public void updateItemCommentMaster(Item_Comment itemComment) {
        if (itemComment != null) {
            try {
                databaseManager.openWritableDb();

                Item_Comment_Master itemCommentMaster = getItemCommentMasterByItemComment(itemComment);
                if (itemCommentMaster != null) {
                    itemCommentMaster.setTitle(itemComment.getTitle());
                    itemCommentMaster.setComment_text(itemComment.getComment_text());
                    itemCommentMaster.setFormating_comment_text(itemComment.getFormating_comment_text());
                    itemCommentMaster.setIs_modified(1);
                    databaseManager.daoSession.getItem_Comment_MasterDao().update(itemCommentMaster);
                    new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Master);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts modified rows without opening the database first; it returns 0 on failure, which
     * looks the same as having no changes.
     */
    public long getModifiedItemCommentMasterCount() {
        try {
            return databaseManager.daoSession.getItem_Comment_MasterDao().queryBuilder()
                    .where(Item_Comment_MasterDao.Properties.Is_modified.eq(1)).count();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Soft delete: setting is_deleted and the modified flag queues the row for upload. The option
     * and parent queries above, which require is_deleted = 0, then stop returning it.
     */
    public void deleteItemCommentMasterOffline(Item_Comment_Master itemCommentMaster) {
        try {
            if (itemCommentMaster != null) {
                itemCommentMaster.setIs_deleted(1);
                itemCommentMaster.setIs_modified(1);
                databaseManager.daoSession.getItem_Comment_MasterDao().update(itemCommentMaster);
            }
            // Runs even when the row is null, so the entity is marked changed either way.
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Master);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
