/*
 * Keeps the local table of item comment industry pricing rows in step with server data and with
 * offline edits. Server lists come in through bulkInsertOrUpdate, which deduplicates them, matches
 * each one to a stored row by server pricing id, and then updates, inserts or hands rows to a bulk
 * delete. Rows with a local edit pending (is_modified 1) are not overwritten. Local actions write
 * rows with server id 0 or set is_modified and is_deleted, then notify EntityListDbManager: adding
 * rows from master templates, copying rows to another comment and deleting. Rows are found through
 * the comment's server id or, before sync, its local app id. All methods work through the shared
 * DatabaseManager's daoSession.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_PricingDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing_Master;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentIndustryPricingsModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class ItemCommentIndustryPricingDbManager {
    private final DatabaseManager databaseManager;
    private ItemCommentIndustryPricingDbManager mInstance = null;

    public ItemCommentIndustryPricingDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the manager lazily on the first call and caches it in this object's own mInstance
     * field, so later calls on the same object return that cached manager and ignore the argument.
     */
    public synchronized ItemCommentIndustryPricingDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance)
            mInstance = new ItemCommentIndustryPricingDbManager(databaseManager);

        return mInstance;
    }

    /**
     * Builds an entity from a server model under the given local primary key; a null key lets the
     * insert assign one. The local comment app id is passed as 0, and the last argument is 0,
     * while rows created locally in this class pass 1 there.
     */
    private Item_Comment_Industry_Pricing setItemCommentIndustryPricing(ItemCommentIndustryPricingsModel model, Long appId) {
        return new Item_Comment_Industry_Pricing(appId, model.item_comment_industry_pricing_id, model.pricing_type,
                model.min_price, model.max_price, model.label, model.is_deleted, model.create_date,
                model.created_by, model.last_update_date, model.last_updated_by, model.item_comment_id, (long) 0, model.company_id, 0);
    }

    /**
     * Returns every stored row whose server comment id is in the list, including soft-deleted
     * ones; if the query throws, the error is printed and the result is null.
     */
    public synchronized List<Item_Comment_Industry_Pricing> getItemCommentsIndustryPricingByItemCommentId(List<Long> itemCommentIds) {
        List<Item_Comment_Industry_Pricing> list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getItem_Comment_Industry_PricingDao().queryBuilder().where(
                    Item_Comment_Industry_PricingDao.Properties.Item_comment_id.in(itemCommentIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public synchronized void bulkInsertOrUpdate(List<ItemCommentIndustryPricingsModel> prcingModelList, List<Long> commentId) {
        List<Item_Comment_Industry_Pricing> updatePricings = new ArrayList<>();
        List<Item_Comment_Industry_Pricing> insertPricings = new ArrayList<>();
        List<Long> NotINItemCommentPricingIds = new ArrayList<>();
        if (prcingModelList != null && !prcingModelList.isEmpty()) {
            // Deduplicates by server pricing id, so two models with id 42 leave only one, and an
            // id 42 row is only ever matched once below.
            prcingModelList = removeDuplicateRecord(prcingModelList);
            List<Item_Comment_Industry_Pricing> ItemCommentPricingDaoList = getItemCommentsIndustryPricingByItemCommentId(commentId);
            for (ItemCommentIndustryPricingsModel priceModel : prcingModelList) {
                // The lookup searches every stored row of the given comments; a match means the
                // server row already exists locally.
                Optional<Item_Comment_Industry_Pricing> result = StreamSupport.stream(ItemCommentPricingDaoList).filter(p -> p.getItem_comment_industry_pricing_id() == priceModel.item_comment_industry_pricing_id).findFirst();
                if (result.isPresent()) {
                    // A stored row with is_modified 1 carries an unsynced local edit, so the
                    // server copy is skipped and the local edit is kept; that id is still added to
                    // the keep list below.
                    if (result.get().getIs_modified() == 0)
                        updatePricings.add(setItemCommentIndustryPricing(priceModel, result.get().getId()));
                } else {
                    // A server row not yet stored locally is inserted under a new local key.
                    insertPricings.add(setItemCommentIndustryPricing(priceModel, null));
                }
                // Every incoming server id goes to the keep list, whether it was updated, skipped
                // or inserted.
                NotINItemCommentPricingIds.add(priceModel.item_comment_industry_pricing_id);
            }
        }
        // This runs even when the model list is null or empty, in which case the keep list is
        // empty. It receives the keep list, the comment ids and the value 0 together with the
        // server id, comment id and is_modified columns.
        databaseManager.bulkDeleteNotINIsModify(Item_Comment_Industry_Pricing.class, NotINItemCommentPricingIds, commentId, 0,
                Item_Comment_Industry_PricingDao.Properties.Item_comment_industry_pricing_id, Item_Comment_Industry_PricingDao.Properties.Item_comment_id, Item_Comment_Industry_PricingDao.Properties.Is_modified);
        if (!insertPricings.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertPricings, Item_Comment_Industry_Pricing.class, true);
        if (!updatePricings.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updatePricings, Item_Comment_Industry_Pricing.class, false);
        }
    }

    /**
     * Equal server ids compare as 0 to detect duplicates. Other pairs are ordered by server id, so
     * the returned list is sorted by that id.
     */
    private synchronized List<ItemCommentIndustryPricingsModel> removeDuplicateRecord(List<ItemCommentIndustryPricingsModel> priceModelsList) {
        Set<ItemCommentIndustryPricingsModel> uniqueData = new TreeSet<>((o1, o2) -> Long.compare(o1.item_comment_industry_pricing_id, o2.item_comment_industry_pricing_id));
        uniqueData.addAll(priceModelsList);
        return new ArrayList<>(uniqueData);
    }

    /**
     * Turns the master pricing templates of the given comment ids into local rows, all attached to
     * the one comment passed in. Each row has server id 0, blank dates and the last argument 1.
     * The rows are inserted in one transaction, and then EntityListDbManager is told about the
     * pricing entity.
     */
    public synchronized void addSelectedItemCommentIndustryPricing(List<Long> itemCommentIds, Item_Comment itemComment) {
        ItemCommentIndustryPricingMasterDbManager itemCommentIndustryPricingMasterDbManager = new ItemCommentIndustryPricingMasterDbManager(databaseManager);
        List<Item_Comment_Industry_Pricing_Master> pricingList = itemCommentIndustryPricingMasterDbManager.getItemCommentsIndustryPricingByItemCommentId(itemCommentIds);
        if (pricingList != null && !pricingList.isEmpty()) {
            // The creator, the updater and the company come from the stored user details, so those
            // details must already be saved.
            Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
            List<Item_Comment_Industry_Pricing> priceList = new ArrayList<>();
            for (Item_Comment_Industry_Pricing_Master masterComment : pricingList) {
                priceList.add(new Item_Comment_Industry_Pricing(null, (long) 0, masterComment.getPricing_type(), masterComment.getMin_price(), masterComment.getMax_price(),
                        masterComment.getLabel(), masterComment.getIs_deleted(), "", userId, ""
                        , userId, itemComment.getItem_comment_id(), itemComment.getId(), companyId, 1));
            }
            databaseManager.openWritableDb();
            databaseManager.daoSession.getItem_Comment_Industry_PricingDao().insertInTx(priceList);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing);
        }
    }

    /**
     * Soft-deleted rows (is_deleted 1) are left out. If the query fails, the result is null.
     */
    public synchronized List<Item_Comment_Industry_Pricing> getItemCommentsIndustryPricingByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Industry_Pricing> list = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair = getKeyToMatchRecord(itemComment);
            // The pair picks the column: a comment with server id 0 and local id 5 matches rows
            // whose comment app id is 5; a comment with server id 80 matches rows whose comment id
            // is 80.
            list = databaseManager.daoSession.getItem_Comment_Industry_PricingDao().queryBuilder().where(pair.first.eq(pair.second), Item_Comment_Industry_PricingDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Comments not yet synced (server id 0) are matched by their local app id
    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment itemComment) {
        return (itemComment.getItem_comment_id() == 0 ? new Pair<>(Item_Comment_Industry_PricingDao.Properties.Item_comment_app_id, itemComment.getId()) :
                new Pair<>(Item_Comment_Industry_PricingDao.Properties.Item_comment_id, itemComment.getItem_comment_id()));
    }

    /**
     * Deletes one row while offline. A row that never reached the server (server id 0) is removed
     * outright. A synced row is only flagged, so the next sync can send the deletion to the
     * server.
     */
    public void manageDeleteItemCommentIndustryPricingOffline(Item_Comment_Industry_Pricing itemCommentIndustryPricing) {
        databaseManager.openWritableDb();
        if (itemCommentIndustryPricing.getItem_comment_industry_pricing_id() == 0)
            databaseManager.daoSession.getItem_Comment_Industry_PricingDao().delete(itemCommentIndustryPricing);
        else {
            // Setting is_deleted hides the row from getItemCommentsIndustryPricingByItemComment,
            // and setting is_modified makes it show up in the modified-row queries and count.
            itemCommentIndustryPricing.setIs_deleted(1);
            itemCommentIndustryPricing.setIs_modified(1);
            databaseManager.daoSession.getItem_Comment_Industry_PricingDao().update(itemCommentIndustryPricing);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing);
    }

    /**
     * Call this after a comment receives its server id. It copies that id into every pricing row
     * linked to the comment's local app id, so lookups by server comment id find the rows
     * afterwards.
     */
    public void updateItemCommentId(Item_Comment itemComment) {
        try {
            databaseManager.openWritableDb();
            List<Item_Comment_Industry_Pricing> list = databaseManager.daoSession.getItem_Comment_Industry_PricingDao().queryBuilder().where(
                    Item_Comment_Industry_PricingDao.Properties.Item_comment_app_id.in(itemComment.getId())).list();
            if (list != null && !list.isEmpty()) {
                for (Item_Comment_Industry_Pricing commentIndustryPricing : list) {
                    commentIndustryPricing.setItem_comment_id(itemComment.getItem_comment_id());
                }
                databaseManager.daoSession.getItem_Comment_Industry_PricingDao().updateInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a sync response back. Each model is rebuilt under its own local app id as the primary
     * key, so updateInTx overwrites the matching local rows with server values, including the new
     * server pricing id and a last argument of 0.
     */
    public void updateSyncedItemCommentIndustryPricing(List<ItemCommentIndustryPricingsModel> itemCommentIndustryPricingModel) {
        List<Item_Comment_Industry_Pricing> list = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (itemCommentIndustryPricingModel != null && !itemCommentIndustryPricingModel.isEmpty()) {
                for (ItemCommentIndustryPricingsModel model : itemCommentIndustryPricingModel) {
                    list.add(setItemCommentIndustryPricing(model, model.item_comment_industry_pricing_app_id));
                }
                databaseManager.daoSession.getItem_Comment_Industry_PricingDao().updateInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the rows that have is_modified 1. With a null comment it lists them across all
     * comments; otherwise it narrows them by the comment key, and greenDAO combines the two where
     * calls with AND. Returns null on failure.
     */
    public List<Item_Comment_Industry_Pricing> getModifiedItemCommentIndustryPricingByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Industry_Pricing> list = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> objectLongPair = null;
            if (itemComment != null)
                objectLongPair = getKeyToMatchRecord(itemComment);
            QueryBuilder<Item_Comment_Industry_Pricing> queryBuilder = databaseManager.daoSession.getItem_Comment_Industry_PricingDao().queryBuilder();
            if (objectLongPair != null)
                queryBuilder.where(objectLongPair.first.eq(objectLongPair.second));
            queryBuilder.where(Item_Comment_Industry_PricingDao.Properties.Is_modified.eq(1));
            list = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Counts the rows waiting to be synced, all comments together. Returns 0 if the query throws.
     */
    public long getModifiedItemCommentIndustryPricingCount() {
        long count = 0;
        try {
            count = databaseManager.daoSession.getItem_Comment_Industry_PricingDao().queryBuilder()
                    .where(Item_Comment_Industry_PricingDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Copies the non-deleted pricing rows of one comment onto a newly copied comment as new
     * unsynced rows: server id 0, blank dates and last argument 1, with the creator, updater and
     * company kept. They are inserted in one transaction, and then the entity is flagged.
     */
    public synchronized void insertCopiedItemCommentIndustryPricing(Item_Comment copiedItemComment, Item_Comment newlyCopiedItemComment) {
        List<Item_Comment_Industry_Pricing> pricingList = getItemCommentsIndustryPricingByItemComment(copiedItemComment);
        if (pricingList != null && !pricingList.isEmpty()) {
            List<Item_Comment_Industry_Pricing> priceList = new ArrayList<>();
            for (Item_Comment_Industry_Pricing commentPricing : pricingList) {
                // The new rows link to both the server id and the local id of the new comment. If
                // that comment is unsynced, its server id is 0 and the local id alone matches the
                // rows later.
                priceList.add(new Item_Comment_Industry_Pricing(null, (long) 0, commentPricing.getPricing_type(), commentPricing.getMin_price(), commentPricing.getMax_price(),
                        commentPricing.getLabel(), commentPricing.getIs_deleted(), "", commentPricing.getCreated_by(), ""
                        , commentPricing.getLast_updated_by(), newlyCopiedItemComment.getItem_comment_id(), newlyCopiedItemComment.getId(), commentPricing.getCompany_id(), 1));
            }
            databaseManager.openWritableDb();
            databaseManager.daoSession.getItem_Comment_Industry_PricingDao().insertInTx(priceList);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing);
        }
    }
}
