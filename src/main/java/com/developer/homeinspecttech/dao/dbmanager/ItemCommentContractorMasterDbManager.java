/*
 * Keeps the local Item_Comment_Contractor_Master rows in step with contractor records from a web
 * service response. bulkInsertOrUpdate loads the stored rows for the given item comment ids
 * through getItemCommentsContractorByItemCommentId. It then matches each incoming model by
 * item_comment_contractor_id and sorts it into an update that reuses the local row id or an insert
 * with a null id. Next it hands DatabaseManager.bulkDelete the collected contractor ids and the
 * item comment ids, writes the inserts and updates, and passes the attached contacts to
 * ContactDbManager.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor_MasterDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.report.ItemCommentContractorsModel;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ItemCommentContractorMasterDbManager {

    private ItemCommentContractorMasterDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public ItemCommentContractorMasterDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * The cache field is not static, so each manager object keeps its own cached instance, and a
     * freshly constructed manager starts with none.
     */
    public synchronized ItemCommentContractorMasterDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemCommentContractorMasterDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Method to set data to Item_Comment_Contractor_Master objects format
     *
     * @param data               contains data that need to insert in Item_Comment_Contractor_Master entity
     * @param item_comment_contractor_app_id data that need to insert in Item_Comment_Contractor_Master entity
     */
    private Item_Comment_Contractor_Master setItemCommentContractor(ItemCommentContractorsModel data, Long item_comment_contractor_app_id) {
        // Passing the stored row's id makes the entity address that existing row, while a null id
        // marks it as a new row.
        return new Item_Comment_Contractor_Master(item_comment_contractor_app_id, data.item_comment_contractor_id, data.company_id, data.item_comment_id, data.vendor_type_id, data.contact_id, data.is_deleted, data.create_date, data.created_by, data.last_update_date, data.last_updated_by);
    }

    /**
     * Method to get Item Comment Contractor by Item Comment Id
     * @param itemCommentIdList  item comment id
     */
    public synchronized List<Item_Comment_Contractor_Master> getItemCommentsContractorByItemCommentId(List<Long> itemCommentIdList) {
        List<Item_Comment_Contractor_Master> item_comment_contractor_master = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Comment_Contractor_Master> qb = databaseManager.daoSession.getItem_Comment_Contractor_MasterDao().queryBuilder();

            // Builds a raw SQL condition by joining the ids with commas; for example, ids [3, 7]
            // give the item comment id column name followed by IN (3,7).
            String s1 = Item_Comment_Contractor_MasterDao.Properties.Item_comment_id.columnName + " IN (" + TextUtils.join(",", itemCommentIdList) + ")";
            qb.where(new WhereCondition.StringCondition(s1));
            item_comment_contractor_master = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null when any exception was printed above, so callers must handle both null and
        // an empty list.
        return item_comment_contractor_master;
    }


    /**
     * Method to delete and add new records
     *
     * @param itemCommentContractorModelList contains data that need to insert by web service response
     * @param itemCommentsIds    contains data that need to fetch by previous database
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentContractorsModel> itemCommentContractorModelList, List<Long> itemCommentsIds) {
        List<Item_Comment_Contractor_Master> insertData = new ArrayList<>();
        List<Item_Comment_Contractor_Master> updateData = new ArrayList<>();
        List<Long> listIds = new ArrayList<>();
        List<ContactModel> listContact = new ArrayList<>();
        // With a null or empty incoming list nothing is inserted or updated, but the bulk delete
        // and the contact call below still run with empty id and contact lists.
        if (itemCommentContractorModelList != null && !itemCommentContractorModelList.isEmpty()) {

            List<Item_Comment_Contractor_Master> itemCommentsContractorByItemCommentId = getItemCommentsContractorByItemCommentId(itemCommentsIds);

            for (ItemCommentContractorsModel itemComment : itemCommentContractorModelList) {

                // This is a linear search of the stored rows for each incoming model, taking the
                // first row with the same server contractor id.
                Optional<Item_Comment_Contractor_Master> optionalContractorMaster = StreamSupport.stream(itemCommentsContractorByItemCommentId)
                        .filter(item_comment_master -> item_comment_master.getItem_comment_contractor_id() == itemComment.item_comment_contractor_id).findFirst();

                if (optionalContractorMaster.isPresent()) {
                    Item_Comment_Contractor_Master model = setItemCommentContractor(itemComment, optionalContractorMaster.get().getId());
                    updateData.add(model);
                    // The matched row is removed so that it cannot be matched twice; with incoming
                    // ids [5, 5] and one stored row 5, the first model updates that row and the
                    // second becomes an insert.
                    itemCommentsContractorByItemCommentId.remove(optionalContractorMaster.get());

                } else {

                    Item_Comment_Contractor_Master model = setItemCommentContractor(itemComment, null);
                    insertData.add(model);
                }
                // Every incoming contractor id is recorded, whether it was inserted or updated, so
                // that bulkDelete receives the full set of ids from the response.
                listIds.add(itemComment.item_comment_contractor_id);
                if (itemComment.contact != null) {
                    listContact.add(itemComment.contact);
                }
            }
        }

        databaseManager.bulkDelete(Item_Comment_Contractor_Master.class, listIds, itemCommentsIds,
                Item_Comment_Contractor_MasterDao.Properties.Item_comment_contractor_id,
                Item_Comment_Contractor_MasterDao.Properties.Item_comment_id);

        if (!insertData.isEmpty()) {
            // The boolean selects the DatabaseManager mode: true for the new rows here and false
            // for the updates below.
            databaseManager.bulkInsertOrUpdate(insertData, Item_Comment_Contractor_Master.class, true);
        }
        if (!updateData.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateData, Item_Comment_Contractor_Master.class, false);
        }
        new ContactDbManager(databaseManager).bulkInsertOrUpdateContact(listContact);
    }
}
