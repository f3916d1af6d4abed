/*
 * Reconciles recommendation rows attached to item comments with incoming report models.
 * bulkInsertOrUpdate fetches the stored rows for the given comment ids, claims one stored row per
 * matching recommendation id, and sorts models into updates that keep the stored primary key and
 * inserts with no key. Both kinds are built by setItemCommentSummary. Unlike the media manager,
 * the delete through the shared DatabaseManager runs on every call that gets past the lookup,
 * followed by the insert batch and then the update batch.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation_MasterDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ItemCommentRecommendationMasterDbManager {

    /**
     * Supplies daoSession for queries, plus the bulk delete and write helpers.
     */
    private final DatabaseManager databaseManager;
    private ItemCommentRecommendationMasterDbManager mInstance = null;

    public ItemCommentRecommendationMasterDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates and caches a manager on the first call; afterwards the argument is ignored and the
     * cached manager is returned.
     */
    public synchronized ItemCommentRecommendationMasterDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance) {
            mInstance = new ItemCommentRecommendationMasterDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from the model; a null getId yields a row for insertion, while a stored key
     * makes it an update of that row.
     */
    private Item_Comment_Recommendation_Master setItemCommentSummary(ItemCommentRecommendationModel data, Long getId) {
        return new Item_Comment_Recommendation_Master(getId, Long.valueOf(data.item_comment_recommendation_id), Long.valueOf(data.template_recommendation_id), Long.valueOf(data.item_comment_id),
                Long.valueOf(data.inspection_template_id), Long.valueOf(data.company_id), data.create_date, Long.valueOf(data.created_by),
                data.last_update_date, Long.valueOf(data.last_updated_by), Integer.valueOf(data.is_deleted));
    }

    public synchronized List<Item_Comment_Recommendation_Master> getItemCommentRecommendationsByItemCommentId(List<Long> itemCommentsIdList) {
        List<Item_Comment_Recommendation_Master> itemCommentsRecommendationDataList = null;
        try {
            databaseManager.openReadableDb();
            // The IN list is plain text from TextUtils.join, so ids [12, 40] give the item comment
            // id column followed by IN (12,40).
            QueryBuilder<Item_Comment_Recommendation_Master> itemCommentsRecommendationQueryBuilder = databaseManager.daoSession.getItem_Comment_Recommendation_MasterDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Comment_Recommendation_MasterDao.Properties.Item_comment_id.columnName + " IN (" + TextUtils.join(",", itemCommentsIdList) + ")"));
            itemCommentsRecommendationDataList = itemCommentsRecommendationQueryBuilder.list();
        } catch (Exception ex) {
            // Swallows the error and returns null; the caller then stops before its delete.
            ex.printStackTrace();
        }
        return itemCommentsRecommendationDataList;
    }


    public synchronized void bulkInsertOrUpdate(List<ItemCommentRecommendationModel> itemCommentRecommendationModelList, List<Long> itemCommentsIdList) {
        List<Item_Comment_Recommendation_Master> itemCommentsRecommendationToInsert = new ArrayList<>();
        List<Item_Comment_Recommendation_Master> itemCommentsRecommendationToUpdate = new ArrayList<>();
        List<Long> itemCommentsRecommendationIdList = new ArrayList<>();

        if (itemCommentRecommendationModelList != null && !itemCommentRecommendationModelList.isEmpty()) {
            // Only rows under the given parent comments are candidates for matching.
            List<Item_Comment_Recommendation_Master> itemCommentsRecommendationMaster = getItemCommentRecommendationsByItemCommentId(itemCommentsIdList);
            if (itemCommentsRecommendationMaster == null) {
                return;
            }
            for (ItemCommentRecommendationModel item : itemCommentRecommendationModelList) {
                // Finds the first unclaimed stored row whose recommendation id equals the model's.
                Optional<Item_Comment_Recommendation_Master> existing = StreamSupport.stream(itemCommentsRecommendationMaster).filter(s -> s.getItem_comment_recommendation_id().longValue() == item.item_comment_recommendation_id).findFirst();
                if (existing.isPresent()) {
                    itemCommentsRecommendationToUpdate.add(setItemCommentSummary(item, existing.get().getId()));
                    // Each stored row can back one update only; a second model with the same id
                    // falls through to an insert.
                    itemCommentsRecommendationMaster.remove(existing.get());
                } else {
                    itemCommentsRecommendationToInsert.add(setItemCommentSummary(item, null));
                }
                // Every incoming id is kept, whether updated or inserted, so the delete step sees
                // the full set.
                itemCommentsRecommendationIdList.add(Long.valueOf(item.item_comment_recommendation_id));
            }
        }
        //Delete Item Comment Recommendation Master Data
        databaseManager.bulkDelete(Item_Comment_Recommendation_Master.class, itemCommentsRecommendationIdList, itemCommentsIdList, Item_Comment_Recommendation_MasterDao.Properties.Item_comment_recommendation_id, Item_Comment_Recommendation_MasterDao.Properties.Item_comment_id);

        //Insert Item Comment Recommendation Master Data
        if (!itemCommentsRecommendationToInsert.isEmpty()) {
            // The flag is true for new rows here and false for the update batch.
            databaseManager.bulkInsertOrUpdate(itemCommentsRecommendationToInsert, Item_Comment_Recommendation_Master.class, true);
        }

        //Update Item Comment Recommendation Master Data
        if (!itemCommentsRecommendationToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(itemCommentsRecommendationToUpdate, Item_Comment_Recommendation_Master.class, false);
        }
    }

    private synchronized List<ItemCommentRecommendationModel> removeDuplicateRecord(List<ItemCommentRecommendationModel> itemCommentRecommendationModelList) {
        // Drops a model when the comparator meets a node with the same id and returns 0; any other
        // comparison returns 1, which appends the model, so the survivors keep their input order.
        Set<ItemCommentRecommendationModel> itemCommentsRecommendationDataSet = new TreeSet<>((Comparator<ItemCommentRecommendationModel>) (i, j) -> (i.item_comment_recommendation_id == j.item_comment_recommendation_id) ? 0 : 1);
        itemCommentsRecommendationDataSet.addAll(itemCommentRecommendationModelList);
        return new ArrayList<>(itemCommentsRecommendationDataSet);
    }
}
