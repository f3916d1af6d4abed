/*
 * Turns item comment media from report models into local greenDAO rows and reconciles them with
 * the stored rows. bulkInsertOrUpdate loads the stored rows for the given comment ids through
 * getItemCommentsMediaByItemCommentId. It then matches each incoming model by media id: a match
 * becomes an update that keeps the stored primary key, and any other model becomes an insert, both
 * built by setItemCommentMedia. When performDelete is set, the collected media ids and comment ids
 * go to the shared DatabaseManager for deletion before anything is written.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Item_Comment_Media_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media_MasterDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentMediaModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ItemCommentMediaMasterDbManager {

    /**
     * Supplies daoSession for queries, plus the bulk delete and write helpers.
     */
    private final DatabaseManager databaseManager;
    /**
     * Filled by the first getInstance call on this object; the field is not static.
     */
    private ItemCommentMediaMasterDbManager mInstance = null;

    public ItemCommentMediaMasterDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Builds the manager from the given DatabaseManager on the first call only; later calls return
     * that same manager and ignore the argument.
     */
    public synchronized ItemCommentMediaMasterDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance) {
            mInstance = new ItemCommentMediaMasterDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Copies each model field into a new entity, boxing the numbers; getId is null for a row to
     * insert and the stored primary key for an update.
     */
    private Item_Comment_Media_Master setItemCommentMedia(ItemCommentMediaModel data, Long getId) {
        return new Item_Comment_Media_Master(getId, Long.valueOf(data.item_comment_media_id), Integer.valueOf(data.media_type),
                data.media_thumbnail_url, data.media_url, data.label, Long.valueOf(data.company_id), Long.valueOf(data.item_comment_id),
                Integer.valueOf(data.is_deleted), data.create_date, Long.valueOf(data.created_by),
                data.last_update_date, Long.valueOf(data.last_updated_by), data.location);
    }

    public synchronized List<Item_Comment_Media_Master> getItemCommentsMediaByItemCommentId(List<Long> itemCommentsIds) {
        List<Item_Comment_Media_Master> itemCommentsDataList = null;
        try {
            databaseManager.openReadableDb();
            // Joins the ids into a raw IN clause, so ids [3, 7] become the item comment id column
            // followed by IN (3,7).
            QueryBuilder<Item_Comment_Media_Master> queryBuilder = databaseManager.daoSession.getItem_Comment_Media_MasterDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Comment_Media_MasterDao.Properties.Item_comment_id.columnName + " IN (" + TextUtils.join(",", itemCommentsIds) + ")"));
            itemCommentsDataList = queryBuilder.list();
        } catch (Exception ex) {
            // On any failure the result stays null, which makes bulkInsertOrUpdate return without
            // deleting or writing.
            ex.printStackTrace();
        }
        return itemCommentsDataList;
    }


    public synchronized void bulkInsertOrUpdate(List<ItemCommentMediaModel> itemCommentMediaModelList, List<Long> itemCommentsIds, boolean performDelete) {

        List<Item_Comment_Media_Master> itemCommentsMediaToUpdate = new ArrayList<>();
        List<Item_Comment_Media_Master> itemCommentsMediaToInsert = new ArrayList<>();
        List<Long> itemCommentsMediaIdList = new ArrayList<>();

        if (itemCommentMediaModelList != null && !itemCommentMediaModelList.isEmpty()) {
            List<Item_Comment_Media_Master> itemCommentsMediaMaster = getItemCommentsMediaByItemCommentId(itemCommentsIds);
            if (itemCommentsMediaMaster == null) {
                return;
            }
            for (ItemCommentMediaModel item : itemCommentMediaModelList) {
                // Linear search by media id among stored rows not yet claimed by an earlier model.
                Optional<Item_Comment_Media_Master> existing = StreamSupport.stream(itemCommentsMediaMaster).filter(s -> s.getItem_comment_media_id().longValue() == item.item_comment_media_id).findFirst();
                if (existing.isPresent()) {
                    itemCommentsMediaToUpdate.add(setItemCommentMedia(item, existing.get().getId()));
                    // Removing the claimed row means that if two models share media id 5, the
                    // first becomes an update and the second an insert.
                    itemCommentsMediaMaster.remove(existing.get());
                } else {
                    itemCommentsMediaToInsert.add(setItemCommentMedia(item, null));
                }
                // Records every incoming media id, matched or not, for the delete step.
                itemCommentsMediaIdList.add(Long.valueOf(item.item_comment_media_id));
            }
        }

        //Delete Item Comment Media Master Data
        if (performDelete) {
            // Runs before the writes, so rows inserted or updated below are not affected by it.
            databaseManager.bulkDelete(Item_Comment_Media_Master.class, itemCommentsMediaIdList, itemCommentsIds, Item_Comment_Media_MasterDao.Properties.Item_comment_media_id, Item_Comment_Media_MasterDao.Properties.Item_comment_id);
        }

        //Insert Item Comment Media Master Data
        if (!itemCommentsMediaToInsert.isEmpty()) {
            // true marks the batch of new rows; the update batch passes false.
            databaseManager.bulkInsertOrUpdate(itemCommentsMediaToInsert, Item_Comment_Media_Master.class, true);
        }

        //Update Item Comment Media Master Data
        if (!itemCommentsMediaToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(itemCommentsMediaToUpdate, Item_Comment_Media_Master.class, false);
        }
    }

    private synchronized List<ItemCommentMediaModel> removeDuplicateRecord(List<ItemCommentMediaModel> itemCommentMediaModelList) {
        // The comparator returns 0 only for equal ids, which drops the newcomer, and otherwise
        // returns 1, which places the newcomer after the node it met, so kept models stay in input
        // order.
        Set<ItemCommentMediaModel> itemCommentsMediaDataSet = new TreeSet<>((Comparator<ItemCommentMediaModel>) (i, j) -> (i.item_comment_media_id == j.item_comment_media_id) ? 0 : 1);
        itemCommentsMediaDataSet.addAll(itemCommentMediaModelList);
        return new ArrayList<>(itemCommentsMediaDataSet);
    }
}
