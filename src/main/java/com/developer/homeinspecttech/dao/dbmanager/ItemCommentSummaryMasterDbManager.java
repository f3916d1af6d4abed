/*
 * Keeps the local summary rows of item comments in step with incoming report models.
 * bulkInsertOrUpdate reads the stored rows for the parent comment ids, then matches each model by
 * summary id. A match becomes an update carrying the stored primary key, and an unmatched model
 * becomes an insert with no key. Every call that survives the lookup then passes the incoming ids
 * to DatabaseManager.bulkDelete, and after that writes the insert batch and the update batch.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Item_Comment_Summary_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary_MasterDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ItemCommentSummaryMasterDbManager {

    /**
     * Supplies daoSession for queries, plus the bulk delete and write helpers.
     */
    private final DatabaseManager databaseManager;
    private ItemCommentSummaryMasterDbManager mInstance = null;

    public ItemCommentSummaryMasterDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Lazily creates one manager held in this object's field; the DatabaseManager argument matters
     * only on the first call.
     */
    public synchronized ItemCommentSummaryMasterDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance) {
            mInstance = new ItemCommentSummaryMasterDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps model fields into the entity's constructor order; pass null as getId for a new row or
     * the stored key to target an existing one.
     */
    private Item_Comment_Summary_Master setItemCommentSummary(ItemCommentSummariesModel data, Long getId) {
        return new Item_Comment_Summary_Master(getId, Long.valueOf(data.item_comment_summary_id), Long.valueOf(data.template_summary_id), Long.valueOf(data.company_id),
                Long.valueOf(data.item_comment_id), Integer.valueOf(data.is_deleted), data.create_date, Long.valueOf(data.created_by),
                data.last_update_date, Long.valueOf(data.last_updated_by));
    }

    public synchronized List<Item_Comment_Summary_Master> getItemCommentSummariesByItemCommentId(List<Long> itemCommentsIdList) {
        List<Item_Comment_Summary_Master> itemCommentsSummaryDataList = null;
        try {
            databaseManager.openReadableDb();
            // Filters by a string-built IN list, e.g. ids [2, 9] produce IN (2,9) on the item
            // comment id column.
            QueryBuilder<Item_Comment_Summary_Master> itemCommentsSummaryQueryBuilder = databaseManager.daoSession.getItem_Comment_Summary_MasterDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Comment_Summary_MasterDao.Properties.Item_comment_id.columnName + " IN (" + TextUtils.join(",", itemCommentsIdList) + ")"));
            itemCommentsSummaryDataList = itemCommentsSummaryQueryBuilder.list();
        } catch (Exception ex) {
            // Any exception ends with a null result, which makes bulkInsertOrUpdate return before
            // its delete and writes.
            ex.printStackTrace();
        }
        return itemCommentsSummaryDataList;
    }


    public synchronized void bulkInsertOrUpdate(List<ItemCommentSummariesModel> itemCommentSummariesModelList, List<Long> itemCommentsIdList) {
        List<Item_Comment_Summary_Master> itemCommentsSummaryToInsert = new ArrayList<>();
        List<Item_Comment_Summary_Master> itemCommentsSummaryToUpdate = new ArrayList<>();
        List<Long> itemCommentsSummaryIdList = new ArrayList<>();

        if (itemCommentSummariesModelList != null && !itemCommentSummariesModelList.isEmpty()) {
            List<Item_Comment_Summary_Master> itemCommentsSummaryMaster = getItemCommentSummariesByItemCommentId(itemCommentsIdList);
            if (itemCommentsSummaryMaster == null) {
                return;
            }
            for (ItemCommentSummariesModel item : itemCommentSummariesModelList) {
                // Scans the remaining stored rows for one with the model's summary id.
                Optional<Item_Comment_Summary_Master> existing = StreamSupport.stream(itemCommentsSummaryMaster).filter(s -> s.getItem_comment_summary_id().longValue() == item.item_comment_summary_id).findFirst();
                if (existing.isPresent()) {
                    itemCommentsSummaryToUpdate.add(setItemCommentSummary(item, existing.get().getId()));
                    // Removing the claimed row keeps a duplicate summary id in the input from
                    // reusing that key; the duplicate is inserted instead.
                    itemCommentsSummaryMaster.remove(existing.get());
                } else {
                    itemCommentsSummaryToInsert.add(setItemCommentSummary(item, null));
                }
                // Collects each incoming summary id for the delete step.
                itemCommentsSummaryIdList.add(Long.valueOf(item.item_comment_summary_id));
            }
        }
        //Delete Item Comment Summary Master Data
        databaseManager.bulkDelete(Item_Comment_Summary_Master.class, itemCommentsSummaryIdList, itemCommentsIdList, Item_Comment_Summary_MasterDao.Properties.Item_comment_summary_id, Item_Comment_Summary_MasterDao.Properties.Item_comment_id);

        //Insert Item Comment Summary Master Data
        if (!itemCommentsSummaryToInsert.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(itemCommentsSummaryToInsert, Item_Comment_Summary_Master.class, true);
        }

        // Rows carrying an existing primary key are written with the flag false.
        if (!itemCommentsSummaryToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(itemCommentsSummaryToUpdate, Item_Comment_Summary_Master.class, false);
        }
    }

    private synchronized List<ItemCommentSummariesModel> removeDuplicateRecord(List<ItemCommentSummariesModel> itemCommentSummariesModelList) {
        // The comparator returns 0 for equal ids, so a newcomer that meets such a node is dropped;
        // otherwise 1 appends it, keeping input order.
        Set<ItemCommentSummariesModel> itemCommentsSummaryDataSet = new TreeSet<>((Comparator<ItemCommentSummariesModel>) (i, j) -> (i.item_comment_summary_id == j.item_comment_summary_id) ? 0 : 1);
        itemCommentsSummaryDataSet.addAll(itemCommentSummariesModelList);
        return new ArrayList<>(itemCommentsSummaryDataSet);
    }
}
