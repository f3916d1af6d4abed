/*
 * Keeps the local Item_Comment_Diy_Information table in step with server data and with local edits
 * made to item comments. Server data enters through bulkInsertOrUpdate, which removes duplicate
 * models, matches them against stored rows for the given comment ids, updates only rows whose
 * is_modified is 0, inserts the rest and hands the kept server ids to DatabaseManager for
 * deletion. Rows added from master rows, copied from another comment or deleted offline are
 * written directly; each of these paths then calls EntityListDbManager.updateEntity for this
 * entity type. A row belongs to a comment either through its server item_comment_id or, while that
 * is 0, through the comment's local id, and getKeyToMatchRecord makes that choice.
 * updateItemCommentId and updateSyncedItemCommentDiyInformation write server values back onto
 * local rows.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_InformationDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information_Master;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentDiyInformationsModel;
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

public class ItemCommentDiyInformationDbManager {
    /**
     * Shared by every method here, which opens the database through it and then works through its
     * daoSession.
     */
    private final DatabaseManager databaseManager;
    private ItemCommentDiyInformationDbManager mInstance = null;

    public ItemCommentDiyInformationDbManager(DatabaseManager manager) {
        databaseManager = manager;
    }

    /**
     * Returns the instance cached on this object, creating it from the given manager on the first
     * call; later calls ignore the argument.
     */
    public synchronized ItemCommentDiyInformationDbManager getInstance(DatabaseManager mDatabaseManager) {
        if (mInstance == null) {
            mInstance = new ItemCommentDiyInformationDbManager(mDatabaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from a server model. A null app_id gives a row with no local key, which is
     * used for inserts, and a stored key makes the entity target an existing row for update. The
     * local comment link is always 0L and the last constructor argument is always 0.
     */
    private Item_Comment_Diy_Information setItemCommentDiyInformation(ItemCommentDiyInformationsModel master, Long app_id) {
        return new Item_Comment_Diy_Information(app_id, master.item_comment_diy_information_id, master.diy_type, master.diy_thumbnail_url, master.diy_url,
                master.label, master.is_deleted, master.create_date, master.created_by, master.last_update_date, master.last_updated_by,
                master.item_comment_id, 0L, master.company_id, 0);
    }

    /**
     * get list of item_comment_diy_information by item comment ids
     *
     * @param itemCommentsIdList list of item comments id
     * @return list of comments diy information of the given item comments
     */
    public synchronized List<Item_Comment_Diy_Information> getItemCommentsDiyInformationByItemCommentId(List<Long> itemCommentsIdList) {
        // Starts as an empty list, so if the query throws, callers get an empty list rather than
        // null.
        List<Item_Comment_Diy_Information> itemCommentDiyInformationList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            // Builds a raw IN clause by joining the ids with commas, e.g. ids [3, 7] give
            // "item_comment_id IN (3,7)". All stored rows are returned, including soft-deleted and
            // locally modified ones.
            itemCommentDiyInformationList = databaseManager.daoSession
                    .getItem_Comment_Diy_InformationDao().queryBuilder().where(
                            new WhereCondition.StringCondition(Item_Comment_Diy_InformationDao.Properties.Item_comment_id.columnName +
                                    " IN (" + TextUtils.join(",", itemCommentsIdList) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentDiyInformationList;
    }

    /**
     * Insert and update list of Item_Comment_Diy_Information which are not modified
     *
     * @param itemCommentDiyInformationModelList list to be inserted or updated
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentDiyInformationsModel> itemCommentDiyInformationModelList, List<Long> itemCommentsIds) {
        // Three outputs are collected in one pass: rows to update, rows to insert, and every
        // incoming server id that the later delete step should keep.
        List<Item_Comment_Diy_Information> itemDiyCommentDiyInformationUpdateList = new ArrayList<>();
        List<Item_Comment_Diy_Information> itemDiyCommentDiyInformationInsertList = new ArrayList<>();
        List<Long> itemCommentDiyInformationServerIds = new ArrayList<>();

        if (itemCommentDiyInformationModelList != null && !itemCommentDiyInformationModelList.isEmpty()) {
            // Deduplicates by server id. TreeSet.addAll keeps the first model for each id and
            // sorts ascending, so ids [5, 2, 5] give [2, 5], carrying the first model with id 5.
            List<ItemCommentDiyInformationsModel> modelList = removeDuplicateRecord(itemCommentDiyInformationModelList);
            /*
              List of Item_Comment_Diy_Information table records queried from Item_Comment_Diy_Information table
             */
            List<Item_Comment_Diy_Information> itemCommentDiyInformationList = getItemCommentsDiyInformationByItemCommentId(itemCommentsIds);

            for (ItemCommentDiyInformationsModel master : modelList) {
                Optional<Item_Comment_Diy_Information> itemCommentDiyInformationDbModel = StreamSupport
                        .stream(itemCommentDiyInformationList).filter(model -> model.getItem_comment_diy_information_id() == master.item_comment_diy_information_id)
                        .findFirst();

                if (itemCommentDiyInformationDbModel.isPresent()) {
                    // A stored row whose is_modified is not 0 holds local edits that have not been
                    // uploaded, so the server copy is skipped and the edits stay in place.
                    if (itemCommentDiyInformationDbModel.get().getIs_modified() == 0) {
                        itemDiyCommentDiyInformationUpdateList.add(setItemCommentDiyInformation(master, itemCommentDiyInformationDbModel.get().getId()));
                    }
                } else {
                    itemDiyCommentDiyInformationInsertList.add(setItemCommentDiyInformation(master, null));
                }
                // This runs for skipped modified rows too, so their server ids are still passed to
                // the delete step.
                itemCommentDiyInformationServerIds.add(master.item_comment_diy_information_id);
            }
        }
        // Runs even when the incoming list is null or empty, in which case the list of server ids
        // to keep is empty. Besides the ids, it receives the value 0 and the server id, comment id
        // and is_modified columns.
        databaseManager.bulkDeleteNotINIsModify(Item_Comment_Diy_Information.class, itemCommentDiyInformationServerIds, itemCommentsIds, 0,
                Item_Comment_Diy_InformationDao.Properties.Item_comment_diy_information_id,
                Item_Comment_Diy_InformationDao.Properties.Item_comment_id,
                Item_Comment_Diy_InformationDao.Properties.Is_modified);
        // Inserts and updates go through the same DatabaseManager call, with true for the insert
        // batch and false for the update batch. Empty batches are skipped.
        if (!itemDiyCommentDiyInformationInsertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(itemDiyCommentDiyInformationInsertList, Item_Comment_Diy_Information.class, true);
        if (!itemDiyCommentDiyInformationUpdateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(itemDiyCommentDiyInformationUpdateList, Item_Comment_Diy_Information.class, false);

    }


    private synchronized List<ItemCommentDiyInformationsModel> removeDuplicateRecord(List<ItemCommentDiyInformationsModel> itemCommentDiyTextEditorModelList) {
        // Two models count as equal when their server ids match, so the set holds one model per
        // id.
        Set<ItemCommentDiyInformationsModel> itemDiyInformationSet = new TreeSet<>((o1, o2) ->
                Long.compare(o1.item_comment_diy_information_id, o2.item_comment_diy_information_id));
        itemDiyInformationSet.addAll(itemCommentDiyTextEditorModelList);
        return new ArrayList<>(itemDiyInformationSet);
    }

    /**
     * Add Diy Information table
     *
     * @param selectedItemMasterId List master Ids
     * @param itemCommentAppId     Item Comment table
     */
    public synchronized void addSelectedItemCommentDiyInformation(List<Long> selectedItemMasterId, Item_Comment itemCommentAppId) {
        // The selected ids are matched against the item_comment_id column of the master table, and
        // the master rows found are copied onto the given comment.
        ItemCommentDiyInformationMasterDbManager itemCommentDiyInformationMasterDbManager = new ItemCommentDiyInformationMasterDbManager(databaseManager);
        List<Item_Comment_Diy_Information_Master> itemCommentDiyInformationMasterList = itemCommentDiyInformationMasterDbManager
                .getItemCommentsDiyInformationByItemCommentId(selectedItemMasterId);
        if (itemCommentDiyInformationMasterList == null || itemCommentDiyInformationMasterList.isEmpty())
            return;
        // The logged-in user's id is used as both creator and last updater, and the company id
        // also comes from the stored login details.
        Long create_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Item_Comment_Diy_Information> diyInformationList = new ArrayList<>();
        for (Item_Comment_Diy_Information_Master diyInformationMaster : itemCommentDiyInformationMasterList) {
            // Server id 0 marks the row as not yet uploaded, which
            // manageDeleteItemCommentDiyInformationOffline checks for. Dates are empty strings,
            // the row links to the comment by both its server id and its local id, and the last
            // argument is 1, where server-built rows pass 0.
            Item_Comment_Diy_Information diyInformation = new Item_Comment_Diy_Information(null,
                    0L,
                    diyInformationMaster.getDiy_type(),
                    diyInformationMaster.getDiy_thumbnail_url(),
                    diyInformationMaster.getDiy_url(),
                    diyInformationMaster.getLabel(),
                    diyInformationMaster.getIs_deleted(),
                    "",
                    create_id,
                    "",
                    create_id,
                    itemCommentAppId.getItem_comment_id(),
                    itemCommentAppId.getId(),
                    company_id,
                    1);
            diyInformationList.add(diyInformation);
        }
        databaseManager.openWritableDb();
        // All new rows are inserted in one transaction.
        databaseManager.daoSession.getItem_Comment_Diy_InformationDao().insertInTx(diyInformationList);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information);
    }

    /**
     * Returns only rows that are not soft-deleted (is_deleted 0). Returns null if the query
     * throws.
     */
    public synchronized List<Item_Comment_Diy_Information> getItemCommentsDiyInformationByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Diy_Information> list = null;
        try {
            databaseManager.openReadableDb();

            Pair<Property, Long> record = getKeyToMatchRecord(itemComment);
            list = databaseManager.daoSession.getItem_Comment_Diy_InformationDao().queryBuilder().where(
                    record.first.eq(record.second),
                    Item_Comment_Diy_InformationDao.Properties.Is_deleted.eq(0)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * A comment whose server id is 0 has not been uploaded, so its rows can only be found by local
     * id. For example, a comment with item_comment_id 0 and id 12 matches Item_comment_app_id =
     * 12, while one with item_comment_id 40 matches Item_comment_id = 40.
     */
    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment itemComment) {
        Pair<Property, Long> pair;
        if (itemComment.getItem_comment_id() == 0) {
            pair = new Pair<>(Item_Comment_Diy_InformationDao.Properties.Item_comment_app_id, itemComment.getId());
        } else {
            pair = new Pair<>(Item_Comment_Diy_InformationDao.Properties.Item_comment_id, itemComment.getItem_comment_id());
        }
        return pair;
    }

    /**
     * @param itemCommentDiyInformation manage entry for diy information for offline deletion
     */
    public void manageDeleteItemCommentDiyInformationOffline(Item_Comment_Diy_Information itemCommentDiyInformation) {
        // Not synchronized, unlike the add and copy methods.
        databaseManager.openWritableDb();
        //If the record is not synced to server then it can be deleted directly
        if (itemCommentDiyInformation.getItem_comment_diy_information_id() == 0) {
            databaseManager.daoSession.getItem_Comment_Diy_InformationDao().delete(itemCommentDiyInformation);
        } else {
            // A row the server already knows is soft-deleted so the deletion can still be
            // uploaded.
            itemCommentDiyInformation.setIs_deleted(1);
            //if we have set is_deleted to true then we are updating is_modified also to true to avoid server overwrite
            itemCommentDiyInformation.setIs_modified(1);
            databaseManager.daoSession.getItem_Comment_Diy_InformationDao().update(itemCommentDiyInformation);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        // Called on both paths, the hard delete and the soft delete.
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information);
    }

    /**
     * Once a comment has its server id, that id is copied onto every row linked to the comment's
     * local id, so later lookups by server id find them. Exceptions are printed and ignored.
     */
    public void updateItemCommentId(Item_Comment itemComment) {
        try {
            databaseManager.openWritableDb();
            List<Item_Comment_Diy_Information> itemCommentDiyInformationList = databaseManager.daoSession
                    .getItem_Comment_Diy_InformationDao().queryBuilder()
                    .where(Item_Comment_Diy_InformationDao.Properties.Item_comment_app_id.in(itemComment.getId()))
                    .list();
            if (itemCommentDiyInformationList != null && !itemCommentDiyInformationList.isEmpty()) {
                for (Item_Comment_Diy_Information itemCommentDiyInformation : itemCommentDiyInformationList) {
                    itemCommentDiyInformation.setItem_comment_id(itemComment.getItem_comment_id());
                }
                databaseManager.daoSession.getItem_Comment_Diy_InformationDao().updateInTx(itemCommentDiyInformationList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateSyncedItemCommentDiyInformation(List<ItemCommentDiyInformationsModel> itemCommentDiyInformationModel) {
        List<Item_Comment_Diy_Information> itemCommentDiyInformationList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (itemCommentDiyInformationModel != null && !itemCommentDiyInformationModel.isEmpty()) {
                for (ItemCommentDiyInformationsModel itemDiyInformation : itemCommentDiyInformationModel) {
                    // Each server model is keyed by the local id it reports, so the update
                    // replaces the whole row with server values, including the local comment link
                    // set to 0L and the last flag set to 0.
                    itemCommentDiyInformationList.add(setItemCommentDiyInformation(itemDiyInformation, itemDiyInformation.item_comment_diy_information_app_id));
                }
                // All rows are updated in one transaction. A null or empty list writes nothing.
                databaseManager.daoSession.getItem_Comment_Diy_InformationDao().updateInTx(itemCommentDiyInformationList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null comment drops the comment filter and returns modified rows for all comments.
     * Soft-deleted rows are included, because there is no is_deleted condition. Returns null if
     * the query throws.
     */
    public List<Item_Comment_Diy_Information> getModifiedItemCommentDiyInformationByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Diy_Information> list = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> record = null;
            if (itemComment != null) {
                record = getKeyToMatchRecord(itemComment);
            }
            QueryBuilder<Item_Comment_Diy_Information> diyInformationQueryBuilder = databaseManager.daoSession.getItem_Comment_Diy_InformationDao().queryBuilder();
            if (record != null) {
                diyInformationQueryBuilder.where(record.first.eq(record.second));
            }
            diyInformationQueryBuilder.where(Item_Comment_Diy_InformationDao.Properties.Is_modified.eq(1));

            list = diyInformationQueryBuilder.list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Counts rows with is_modified 1 across all comments, and returns 0 if the query throws.
     */
    public long getModifiedItemCommentDiyInformationCount() {
        long count = 0;
        try {
            count = databaseManager.daoSession
                    .getItem_Comment_Diy_InformationDao().queryBuilder().where(Item_Comment_Diy_InformationDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Copies only the source comment's non-deleted rows, because
     * getItemCommentsDiyInformationByItemComment filters on is_deleted 0. A source with no rows
     * makes no changes.
     */
    public synchronized void insertCopiedItemCommentDiyInformation(Item_Comment copiedItemComment, Item_Comment itemComment) {
        List<Item_Comment_Diy_Information> itemCommentDiyInformationList = getItemCommentsDiyInformationByItemComment(copiedItemComment);
        if (itemCommentDiyInformationList == null || itemCommentDiyInformationList.isEmpty())
            return;
        List<Item_Comment_Diy_Information> coplyiedDiyInformationList = new ArrayList<>();
        for (Item_Comment_Diy_Information diyInformationMaster : itemCommentDiyInformationList) {
            Item_Comment_Diy_Information coplyiedDiyInformation;
            // Each copy gets a new local key and server id 0 and is linked to the target comment.
            // Creator, updater and company come from the source row, and the last argument is 1.
            coplyiedDiyInformation = new Item_Comment_Diy_Information(null,
                    0L,
                    diyInformationMaster.getDiy_type(),
                    diyInformationMaster.getDiy_thumbnail_url(),
                    diyInformationMaster.getDiy_url(),
                    diyInformationMaster.getLabel(),
                    diyInformationMaster.getIs_deleted(),
                    "",
                    diyInformationMaster.getCreated_by(),
                    "",
                    diyInformationMaster.getLast_updated_by(),
                    itemComment.getItem_comment_id(),
                    itemComment.getId(),
                    diyInformationMaster.getCompany_id(),
                    1);
            coplyiedDiyInformationList.add(coplyiedDiyInformation);
        }
        databaseManager.openWritableDb();
        databaseManager.daoSession.getItem_Comment_Diy_InformationDao().insertInTx(coplyiedDiyInformationList);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information);
    }

}
