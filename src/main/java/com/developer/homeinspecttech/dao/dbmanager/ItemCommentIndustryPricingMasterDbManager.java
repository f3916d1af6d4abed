/*
 * Mirrors server-supplied pricing templates into a local master table. Other code reads the
 * templates by comment ids, for example when ItemCommentIndustryPricingDbManager copies them onto
 * a comment. bulkInsertOrUpdate matches incoming models to stored rows by server pricing id and
 * updates or inserts them. It then hands the full list of incoming ids to a bulk delete for the
 * given comments. The rows carry no local edit flags, so server data is always written over them.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing_MasterDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentIndustryPricingsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class ItemCommentIndustryPricingMasterDbManager {
    private final DatabaseManager databaseManager;
    private ItemCommentIndustryPricingMasterDbManager mInstance = null;

    public ItemCommentIndustryPricingMasterDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized ItemCommentIndustryPricingMasterDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance)
            mInstance = new ItemCommentIndustryPricingMasterDbManager(databaseManager);

        return mInstance;
    }

    /**
     * Maps a server model onto a master entity under the given local key; a null key lets the
     * insert assign one.
     */
    private Item_Comment_Industry_Pricing_Master setItemCommentIndustryPricing(ItemCommentIndustryPricingsModel model, Long appId) {
        return new Item_Comment_Industry_Pricing_Master(appId, model.item_comment_industry_pricing_id, model.pricing_type,
                model.min_price, model.max_price, model.label, model.is_deleted, model.create_date,
                model.created_by, model.last_update_date, model.last_updated_by, model.item_comment_id, model.company_id);
    }

    /**
     * Builds a raw IN condition from the ids joined by commas; for ids 4 and 7 it reads "<comment
     * id column> IN (4,7)". Returns null if the query throws.
     */
    public synchronized List<Item_Comment_Industry_Pricing_Master> getItemCommentsIndustryPricingByItemCommentId(List<Long> itemCommentIds) {
        List<Item_Comment_Industry_Pricing_Master> list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getItem_Comment_Industry_Pricing_MasterDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(
                            Item_Comment_Industry_Pricing_MasterDao.Properties.Item_comment_id.columnName + " IN (" + TextUtils.join(",", itemCommentIds) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Refreshes the master rows of the given comments from a server list. No deduplication happens
     * here.
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentIndustryPricingsModel> pricingsModels, List<Long> commentId) {
        List<Item_Comment_Industry_Pricing_Master> updatingItemCommentPricingList = new ArrayList<>();
        List<Item_Comment_Industry_Pricing_Master> insertingItemCommentPricingList = new ArrayList<>();
        List<Long> updatedRecordList = new ArrayList<>();
        if (pricingsModels != null && !pricingsModels.isEmpty()) {
            List<Item_Comment_Industry_Pricing_Master> ItemCommentPricingDaoList = getItemCommentsIndustryPricingByItemCommentId(commentId);
            // A failed lookup returns null, and the method then stops before any insert, update or
            // delete.
            if (ItemCommentPricingDaoList == null) {
                return;
            }
            for (ItemCommentIndustryPricingsModel model : pricingsModels) {
                Optional<Item_Comment_Industry_Pricing_Master> result = StreamSupport.stream(ItemCommentPricingDaoList).filter(p -> p.getItem_comment_industry_pricing_id() == model.item_comment_industry_pricing_id).findFirst();
                if (result.isPresent()) {
                    updatingItemCommentPricingList.add(setItemCommentIndustryPricing(model, result.get().getId()));
                    // Removing the matched row means a later model with the same server id finds
                    // no match and is inserted instead of updating the same row twice.
                    ItemCommentPricingDaoList.remove(result.get());
                } else {
                    insertingItemCommentPricingList.add(setItemCommentIndustryPricing(model, null));
                }
                // Every incoming server id goes into the list handed to the bulk delete.
                updatedRecordList.add(model.item_comment_industry_pricing_id);
            }
        }
        // This runs even for a null or empty model list, and then receives an empty id list
        // together with the comment ids.
        databaseManager.bulkDelete(Item_Comment_Industry_Pricing_Master.class, updatedRecordList, commentId, Item_Comment_Industry_Pricing_MasterDao.Properties.Item_comment_industry_pricing_id
                , Item_Comment_Industry_Pricing_MasterDao.Properties.Item_comment_id);

        if (!insertingItemCommentPricingList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertingItemCommentPricingList, Item_Comment_Industry_Pricing_Master.class, true);
        }
        if (!updatingItemCommentPricingList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updatingItemCommentPricingList, Item_Comment_Industry_Pricing_Master.class, false);
        }
    }

    /**
     * Models with equal server ids compare as 0, which TreeSet treats as already present; any
     * other pair compares as 1.
     */
    private synchronized List<ItemCommentIndustryPricingsModel> removeDuplicateRecord(List<ItemCommentIndustryPricingsModel> reportItemInfoDetailModelList) {
        //remove duplicate records
        Set<ItemCommentIndustryPricingsModel> uniqueData = new TreeSet<>((o1, o2) -> (o1.item_comment_industry_pricing_id == o2.item_comment_industry_pricing_id ? 0 : 1));
        uniqueData.addAll(reportItemInfoDetailModelList);
        return new ArrayList<>(uniqueData);
    }

}
