/*
 * Copies server master DIY information rows into the Item_Comment_Diy_Information_Master table for
 * a set of item comment ids. bulkInsertOrUpdate loads the stored rows for those ids, updates each
 * row that matches an incoming server id, inserts the unmatched models and passes the incoming ids
 * to DatabaseManager.bulkDelete. Master rows have no modified flag, so server values always
 * replace stored ones. ItemCommentDiyInformationDbManager reads these rows through
 * getItemCommentsDiyInformationByItemCommentId when it creates per-comment rows.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information_MasterDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentDiyInformationsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class ItemCommentDiyInformationMasterDbManager {
    private final DatabaseManager databaseManager;
    private ItemCommentDiyInformationMasterDbManager mInstance = null;

    public ItemCommentDiyInformationMasterDbManager(DatabaseManager manager) {
        databaseManager = manager;
    }

    /**
     * Returns the instance cached on this object, creating it from the given manager on the first
     * call; later calls ignore the argument.
     */
    public synchronized ItemCommentDiyInformationMasterDbManager getInstance(DatabaseManager mDatabaseManager) {
        if (mInstance == null) {
            mInstance = new ItemCommentDiyInformationMasterDbManager(mDatabaseManager);
        }
        return mInstance;
    }

    /**
     * Builds a master entity from a server model. A null app_id is used for inserts, and a stored
     * key targets an existing row for update.
     */
    private Item_Comment_Diy_Information_Master setItemCommentDiyInformation(ItemCommentDiyInformationsModel master, Long app_id) {
        return new Item_Comment_Diy_Information_Master(app_id, master.item_comment_diy_information_id, master.diy_type, master.diy_thumbnail_url, master.diy_url,
                master.label, master.is_deleted, master.create_date, master.created_by, master.last_update_date, master.last_updated_by,
                master.item_comment_id, master.company_id);
    }

    /**
     * get list of Item_Comment_Diy_Information_Master
     *
     * @param itemCommentsIdList list of item comments id
     * @return list of comments diy information of the given item comments
     */
    public synchronized List<Item_Comment_Diy_Information_Master> getItemCommentsDiyInformationByItemCommentId(List<Long> itemCommentsIdList) {
        // Starts as an empty list, so if the query throws, callers get an empty list rather than
        // null.
        List<Item_Comment_Diy_Information_Master> itemCommentDiyInformationList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            // Builds a raw IN clause by joining the ids with commas, e.g. ids [3, 7] give
            // "item_comment_id IN (3,7)".
            itemCommentDiyInformationList = databaseManager.daoSession
                    .getItem_Comment_Diy_Information_MasterDao().queryBuilder().where(
                            new WhereCondition.StringCondition(Item_Comment_Diy_Information_MasterDao.Properties.Item_comment_id.columnName +
                                    " IN (" + TextUtils.join(",", itemCommentsIdList) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentDiyInformationList;
    }

    /**
     * Insert and update list of Item_Comment_Diy_Information (MASTER)
     *
     * @param itemCommentDiyInformationModelList master table list to be inserted or updated
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentDiyInformationsModel> itemCommentDiyInformationModelList, List<Long> itemCommentsIds) {
        List<Item_Comment_Diy_Information_Master> itemDiyCommentDiyInformationUpdateList = new ArrayList<>();
        List<Item_Comment_Diy_Information_Master> itemDiyCommentDiyInformationInsertList = new ArrayList<>();
        List<Long> commentDiyInformationServerIds = new ArrayList<>();

        if (itemCommentDiyInformationModelList != null && !itemCommentDiyInformationModelList.isEmpty()) {
            /*
              List of Item_Comment_Diy_Information(MASTER) table record queried from Item_Comment_Diy_Information(MASTER) table
             */
            List<Item_Comment_Diy_Information_Master> itemCommentDiyInformationList = getItemCommentsDiyInformationByItemCommentId(itemCommentsIds);

            // Models are used as received. If two models share a server id, the first updates the
            // stored row and the second, no longer finding it, goes to the insert list.
            for (ItemCommentDiyInformationsModel master : itemCommentDiyInformationModelList) {
                Optional<Item_Comment_Diy_Information_Master> itemCommentDiyInformationDbModel = StreamSupport
                        .stream(itemCommentDiyInformationList).filter(model -> model.getItem_comment_diy_information_id() == master.item_comment_diy_information_id)
                        .findFirst();

                if (itemCommentDiyInformationDbModel.isPresent()) {
                    itemDiyCommentDiyInformationUpdateList.add(setItemCommentDiyInformation(master, itemCommentDiyInformationDbModel.get().getId()));
                    // Removing the matched row shortens later searches and keeps one stored row
                    // from being matched by two models.
                    itemCommentDiyInformationList.remove(itemCommentDiyInformationDbModel.get());
                } else {
                    itemDiyCommentDiyInformationInsertList.add(setItemCommentDiyInformation(master, null));
                }
                // Every incoming server id is recorded, whether it was matched or not, and the
                // list is passed to bulkDelete.
                commentDiyInformationServerIds.add(master.item_comment_diy_information_id);
            }
        }
        // Runs even when the incoming list is null or empty, in which case the list of server ids
        // is empty. Deletion happens before the insert and update batches are written.
        databaseManager.bulkDelete(Item_Comment_Diy_Information_Master.class, commentDiyInformationServerIds, itemCommentsIds,
                Item_Comment_Diy_Information_MasterDao.Properties.Item_comment_diy_information_id,
                Item_Comment_Diy_Information_MasterDao.Properties.Item_comment_id

        );
        // Insert and update batches use the same DatabaseManager call, with true for inserts and
        // false for updates. Empty batches are skipped.
        if (!itemDiyCommentDiyInformationInsertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(itemDiyCommentDiyInformationInsertList, Item_Comment_Diy_Information_Master.class, true);
        if (!itemDiyCommentDiyInformationUpdateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(itemDiyCommentDiyInformationUpdateList, Item_Comment_Diy_Information_Master.class, false);
    }


    private synchronized List<ItemCommentDiyInformationsModel> removeDuplicateRecord(List<ItemCommentDiyInformationsModel> itemCommentDiyTextEditorModelList) {
        Set<ItemCommentDiyInformationsModel> itemDiyInformationSet = new TreeSet<>((o1, o2) -> {
            if (o1.item_comment_diy_information_id == o2.item_comment_diy_information_id)
                return 0;
            else
                return 1;
        });
        itemDiyInformationSet.addAll(itemCommentDiyTextEditorModelList);
        return new ArrayList<>(itemDiyInformationSet);
    }

}
