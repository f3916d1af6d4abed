package com.developer.homeinspecttech.dao.dbmanager;

import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_ContractorDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor_Master;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.report.ItemCommentContractorsModel;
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

/**
 * Keeps Item_Comment_Contractor rows in step with server responses and with edits made on the
 * device. Three values steer the logic. An item_comment_contractor_id of 0 marks a row the server
 * has not assigned yet. An item_comment_id of 0 marks a parent item comment known only by its
 * local id. An is_modified of 1 marks a row with local changes awaiting sync, which a server
 * refresh does not overwrite.
 */
public class ItemCommentContractorDbManager {
    private final DatabaseManager databaseManager;

    private ItemCommentContractorDbManager mInstance = null;

    public ItemCommentContractorDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Caches the instance on this object, not on the class, so only repeated calls on the same
     * manager return the same instance. The argument is ignored once the instance exists.
     */
    public  synchronized ItemCommentContractorDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemCommentContractorDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Method to set data to Item_Comment_Contractor objects format
     *
     * @param data               contains data that need to insert in Item_Comment_Contractor entity
     * @param item_comment_contractor_app_id data that need to insert in Item_Comment_Contractor entity
     */
    private Item_Comment_Contractor setItemCommentContractor(ItemCommentContractorsModel data, Long item_comment_contractor_app_id) {
        // A null id lets greenDAO assign a new key on insert; an existing id makes the write
        // replace that row. The slot that the offline copies fill with the local item comment id
        // is set to 0 here. The trailing flag, which offline-created rows set to 1, is 0.
        return new Item_Comment_Contractor(item_comment_contractor_app_id,
                data.item_comment_contractor_id,
                data.company_id, data.item_comment_id,
                0L, data.vendor_type_id,
                data.contact_id, data.is_deleted,
                data.create_date, data.created_by,
                data.last_update_date, data.last_updated_by,0);
    }

    /**
     * Method to get Item Comment Contractors from item Comment IDs
     * @param itemCommentIdList  item comment id
     */
    public synchronized List<Item_Comment_Contractor> getItemCommentsContractorByItemCommentId(List<Long> itemCommentIdList) {
        // Returns null, not an empty list, when the query throws.
        List<Item_Comment_Contractor> item_comment_contractor = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Comment_Contractor> qb = databaseManager.daoSession.getItem_Comment_ContractorDao().queryBuilder().
                    where(Item_Comment_ContractorDao.Properties.Item_comment_id.in(itemCommentIdList));
            item_comment_contractor = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item_comment_contractor;
    }


    /**
     * Method to delete and add new records
     *
     * @param reportIntroList          contains data that need to insert in Item_Comment_Contractor entity
     * @param itemCommentsIds Item Comment id
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentContractorsModel> reportIntroList, List<Long> itemCommentsIds) {
        // Merges a server response for the given item comments. Entries are matched to stored rows
        // by item_comment_contractor_id: matches become updates and the rest become inserts. A
        // matched row whose is_modified is not 0 is skipped so local edits survive. A null or
        // empty response still reaches the delete step, with an empty list of kept ids.
        List<Item_Comment_Contractor> insertRecord = new ArrayList<>();
        List<Item_Comment_Contractor> updateRecord = new ArrayList<>();
        List<Long> listItemCommentContractorId = new ArrayList<>();
        List<ContactModel> listContact = new ArrayList<>();
        if (reportIntroList != null && !reportIntroList.isEmpty()) {

            // Deduplicates by item_comment_contractor_id before matching; see
            // removeDuplicateRecord.
            List<ItemCommentContractorsModel> dataList = removeDuplicateRecord(reportIntroList);

            //Fetching previous comment contractors
            List<Item_Comment_Contractor> itemCommentsContractorByItemCommentId = getItemCommentsContractorByItemCommentId(itemCommentsIds);

            for (ItemCommentContractorsModel itemComment : dataList) {

                // finding contractor in database
                Optional<Item_Comment_Contractor> matchItemCommentContractor = StreamSupport.stream(itemCommentsContractorByItemCommentId)
                        .filter(item_comment_master ->
                                item_comment_master.getItem_comment_contractor_id() == itemComment.item_comment_contractor_id)
                        .findFirst();

                if (matchItemCommentContractor.isPresent()) {
                    // update recode
                    if (matchItemCommentContractor.get().getIs_modified() == 0){
                        Item_Comment_Contractor recordNeedsToUpdate = setItemCommentContractor(itemComment, matchItemCommentContractor.get().getId());
                        updateRecord.add(recordNeedsToUpdate);
                    }

                } else {
                    // new record
                    Item_Comment_Contractor recordNeedsToInsert = setItemCommentContractor(itemComment, null);
                    insertRecord.add(recordNeedsToInsert);
                }

                // Added for every entry, including skipped modified rows, because this list holds
                // the ids the delete below keeps.
                listItemCommentContractorId.add(itemComment.item_comment_contractor_id);
                // Contacts embedded in the response are saved after the contractor rows.
                if (itemComment.contact != null) {
                    listContact.add(itemComment.contact);
                }
            }
        }

        //Delete records which are not present in server response from db
        databaseManager.bulkDeleteNotINIsModify(Item_Comment_Contractor.class,
                listItemCommentContractorId, itemCommentsIds, 0,
                Item_Comment_ContractorDao.Properties.Item_comment_contractor_id,
                Item_Comment_ContractorDao.Properties.Item_comment_id,
                Item_Comment_ContractorDao.Properties.Is_modified);

        // The delete above receives is_modified value 0 together with the kept server ids and the
        // item comment ids. Inserts pass true and updates pass false to bulkInsertOrUpdate.
        if (!insertRecord.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertRecord, Item_Comment_Contractor.class, true);
        }
        if (!updateRecord.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateRecord, Item_Comment_Contractor.class, false);
        }

        // Runs even when listContact is empty.
        new ContactDbManager(databaseManager).bulkInsertOrUpdateContact(listContact);

    }

    /**
     * Methods to remove duplicate records from list
     *
     * @param values list of Item_Comment_Contractor
     * @return list of filter data
     */
    private synchronized List<ItemCommentContractorsModel> removeDuplicateRecord(List<ItemCommentContractorsModel> values) {
        // The TreeSet compares only item_comment_contractor_id, so addAll keeps the first entry
        // for each id and drops later ones. The result is sorted by that id ascending. Example:
        // ids 7, 3, 7 give 3, 7, with the first 7 kept.
        Set<ItemCommentContractorsModel> set = new TreeSet<>((o1, o2) ->
                Long.compare(o1.item_comment_contractor_id, o2.item_comment_contractor_id));

        set.addAll(values);
        return new ArrayList<>(set);
    }


    /**
     * Method to add Item Comment Contractors copied from the master contractors of the given item comments
     *
     * @param itemCommentsId Item comment Id
     * @param itemComment    contains Item Comment database object
     */
    public synchronized void addSelectedItemCommentContractor(List<Long> itemCommentsId, Item_Comment itemComment) {
        // Creates one local row per master contractor of itemCommentsId, linked to itemComment by
        // both its server id and its local id. Server id 0 and flag 1 mark each row as new and
        // unsynced. Dates are empty strings and both user fields hold the logged-in user. Nothing
        // is written when no master rows are found or the lookup returned null.
        List<Item_Comment_Contractor_Master> itemCommentContractor = new ItemCommentContractorMasterDbManager(this.databaseManager).getItemCommentsContractorByItemCommentId(itemCommentsId);

        if (itemCommentContractor != null && !itemCommentContractor.isEmpty()) {
            // Read only when there is something to insert; requires stored user details.
            Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            List<Item_Comment_Contractor> insertData = new ArrayList<>();
            for (Item_Comment_Contractor_Master master : itemCommentContractor) {
                Item_Comment_Contractor item_comment_contractor = new Item_Comment_Contractor(null,
                        0L,
                        master.getCompany_id(), itemComment.getItem_comment_id(),
                        itemComment.getId(),
                        master.getVendor_type_id(), master.getContact_id(),
                        master.getIs_deleted(), "", user_id, "", user_id,1);
                insertData.add(item_comment_contractor);
            }

            databaseManager.openWritableDb();
            // insertInTx writes the whole batch in one transaction.
            databaseManager.daoSession.getItem_Comment_ContractorDao().insertInTx(insertData);

            // The local writes in this class (both copy methods and the offline delete) call
            // updateEntity for this entity; the server-driven writes here do not.
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Contractor);
        }
    }

    /**
     * Method to get Item Comment Contractor from app Item Comment ID or Web Item Comment id
     *
     * @param itemComment Item Comment database object
     */
    public synchronized List<Item_Comment_Contractor> getItemCommentsContractorByItemComment(Item_Comment itemComment) {
        // Returns only rows with is_deleted 0, ordered by vendor_type_id; returns null when the
        // query throws.
        List<Item_Comment_Contractor> item_comment_contractor = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair = getKeyToMatchRecord(itemComment);
            QueryBuilder<Item_Comment_Contractor> qb = databaseManager.daoSession.getItem_Comment_ContractorDao().queryBuilder().
                    where(pair.first.eq(pair.second), Item_Comment_ContractorDao.Properties.Is_deleted.eq(0)).
                    orderAsc(Item_Comment_ContractorDao.Properties.Vendor_type_id);
            item_comment_contractor = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comment_contractor;
    }

    /**
     * Method to get key and value pair which will help to decide particular
     * WHERE clause while getting Item Comment Contractor from Database
     *
     * @param itemComment Item Comment database object
     */
    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment itemComment) {
        // An item_comment_id of 0 means the parent has no server id yet, so rows are matched by
        // its local id through item_comment_app_id. Example: server id 0 with local id 15 matches
        // Item_comment_app_id = 15, while server id 42 matches Item_comment_id = 42.
        if (itemComment.getItem_comment_id() == 0) {
            return new Pair<>(Item_Comment_ContractorDao.Properties.Item_comment_app_id, itemComment.getId());
        } else {
            return new Pair<>(Item_Comment_ContractorDao.Properties.Item_comment_id, itemComment.getItem_comment_id());
        }
    }


    /**
     * A row never synced (server id 0) is removed outright. A synced row is instead soft-deleted
     * and flagged modified. It then drops out of getItemCommentsContractorByItemComment but is
     * still returned by the modified queries used for sync.
     */
    public void manageDeleteItemCommentContractorOffline(Item_Comment_Contractor itemCommentContractor) {
        databaseManager.openWritableDb();
        if (itemCommentContractor.getItem_comment_contractor_id() == 0){
            databaseManager.daoSession.getItem_Comment_ContractorDao().delete(itemCommentContractor);
        }else {
            itemCommentContractor.setIs_deleted(1);
            itemCommentContractor.setIs_modified(1);
            databaseManager.daoSession.getItem_Comment_ContractorDao().update(itemCommentContractor);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Contractor);
    }

    /**
     * Method to set item_comment_id on contractors linked by the app item comment id
     *
     * @param itemComment contain Item_Comment detail
     */
    public void updateItemCommentId(Item_Comment itemComment) {
        // Once the parent item comment has a server id, this copies it onto every row linked by
        // its local id. Later lookups through getKeyToMatchRecord then use item_comment_id and
        // still find these rows. is_modified is left unchanged.
        try {
            databaseManager.openWritableDb();

            List<Item_Comment_Contractor> listItemInContractor = databaseManager.daoSession.getItem_Comment_ContractorDao().queryBuilder()
                    .where(Item_Comment_ContractorDao.Properties.Item_comment_app_id.in(itemComment.getId())).list();
            if (listItemInContractor != null && !listItemInContractor.isEmpty()) {

                for (Item_Comment_Contractor contractor : listItemInContractor) {
                    contractor.setItem_comment_id(itemComment.getItem_comment_id());
                }

                databaseManager.daoSession.getItem_Comment_ContractorDao().updateInTx(listItemInContractor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to update records in database with synced data
     *
     * @param itemCommentContractorsModel contain data from sync of add Item_comment_contractor
     */
    public void updateSyncedItemCommentContractor(List<ItemCommentContractorsModel> itemCommentContractorsModel) {
        // Overwrites each row whose local key equals item_comment_contractor_app_id with the
        // synced data. Through setItemCommentContractor this also sets is_modified and the local
        // item comment link to 0, so the row no longer counts as pending.
        List<Item_Comment_Contractor> item = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (itemCommentContractorsModel != null && !itemCommentContractorsModel.isEmpty()) {

                for (ItemCommentContractorsModel model : itemCommentContractorsModel) {
                    Item_Comment_Contractor item_ = setItemCommentContractor(model, model.item_comment_contractor_app_id);
                    item.add(item_);
                }
                databaseManager.daoSession.getItem_Comment_ContractorDao().updateInTx(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to get modified item comment contractors for particular Item comment
     *
     * @param itemComment item comment to filter by, or null for all
     * @return list of modified item comment contractors
     */
    public List<Item_Comment_Contractor> getModifiedItemCommentContractorByItemComment(Item_Comment itemComment) {
        // A null itemComment returns modified rows for all item comments. Both where calls add to
        // one query, so both conditions must hold. Soft-deleted rows are included. Returns null
        // when the query throws.
        List<Item_Comment_Contractor> itemCommentContractors = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair = null;
            if (itemComment != null){
                pair = getKeyToMatchRecord(itemComment);
            }
            WhereCondition is_modifiedCondition = Item_Comment_ContractorDao.Properties.Is_modified.eq(1);
            QueryBuilder<Item_Comment_Contractor> qb = databaseManager.daoSession.getItem_Comment_ContractorDao().queryBuilder();
            if (pair != null) {
                qb.where(pair.first.eq(pair.second));
            }
            qb.where(is_modifiedCondition);
            itemCommentContractors = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentContractors;
    }

    /**
     * Method to get Item Comment Summary
     * <p>
     * make object model format that is used to show summary of Item Comment
     *
     * @param sectionRow  position of section Item in update adapter list
     * @param notExpand   true if item comment not show in main adapter else false
     * @param sectionItem contain section item
     * @param itemComment contain Item Comment database object
     * @return object contain item comment summary data
     */
    public SectionItemCommentContractorsAndDiyInfo getItemCommentSummaryForInspectionItem(int sectionRow, boolean notExpand, Template_Section_Item sectionItem, Item_Comment itemComment) {

        // The three lists follow the contractor list order, so index i of each list describes
        // contractor i. They stay empty when there are no contractors. The contractor list itself
        // is passed on as null if its query failed.
        List<Item_Comment_Contractor> listItemInContractor = new ItemCommentContractorDbManager(this.databaseManager).getItemCommentsContractorByItemComment(itemComment);
        List<Contact> listContactAdded = new ArrayList<>();
        List<Options> listVendorName = new ArrayList<>();
        List<Vendor_Types> listVendorType = new ArrayList<>();
        if (listItemInContractor != null && !listItemInContractor.isEmpty()) {

            for (Item_Comment_Contractor item : listItemInContractor) {
                Contact contact = new ContactDbManager(this.databaseManager).getContactByContactID(item.getContact_id());
                listContactAdded.add(contact);

                // get vendor name from contactor type id
                Options vendorNameOptions = new OptionsDbManager(this.databaseManager).getOptionByOptionId(item.getVendor_type_id());
                listVendorName.add(vendorNameOptions);

                // get vendor type from vendor type id assign into model
                Vendor_Types vendorTypes = new VendorTypeDbManager(this.databaseManager).getVendorTypeByVendorTypeId(item.getVendor_type_id());
                listVendorType.add(vendorTypes);

            }
        }

        return new SectionItemCommentContractorsAndDiyInfo(sectionRow, notExpand, SectionItemViewModel.cellType.commentContractorAndDiy, sectionItem, itemComment,
                new ItemCommentDiyInformationDbManager(this.databaseManager).getItemCommentsDiyInformationByItemComment(itemComment),
                listItemInContractor, listContactAdded, listVendorName, listVendorType);
    }


    /**
     * Method to get Unsynced Item Comment Contractor
     *
     * @return total count of Item Comment Contractor
     */
    public long getModifiedItemCommentContractorCount(){
        // Returns 0 when the query throws, so a 0 does not by itself prove nothing is pending.
        try {
            QueryBuilder<Item_Comment_Contractor> qb = databaseManager.daoSession.getItem_Comment_ContractorDao().queryBuilder().
                    where(Item_Comment_ContractorDao.Properties.Is_modified.eq(1));
            return qb.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Method to copy Item_Comment_Contractor info of Item_Comment comment  to Item_Comment
     *
     * @param IC_Master contains data that need to fetch from Item_Comment_Contractor
     * @param item_comment contains data that need to saved in Item_Comment_Contractor
     */
    public synchronized void insertCopiedItemCommentContractor(Item_Comment IC_Master, Item_Comment item_comment) {
        // Copies IC_Master's contractors onto item_comment as new unsynced rows. The lookup skips
        // soft-deleted rows, so the copied is_deleted is always 0. Creator and updater are carried
        // over from the source rows.
        List<Item_Comment_Contractor> ic_contractors = getItemCommentsContractorByItemComment(IC_Master);

        if (ic_contractors != null && !ic_contractors.isEmpty()) {
            List<Item_Comment_Contractor> insertData = new ArrayList<>();
            for (Item_Comment_Contractor ic_contractor : ic_contractors) {
                Item_Comment_Contractor item_comment_contractor = new Item_Comment_Contractor(null,
                        0L,
                        ic_contractor.getCompany_id(), item_comment.getItem_comment_id(),
                        item_comment.getId(),
                        ic_contractor.getVendor_type_id(), ic_contractor.getContact_id(),
                        ic_contractor.getIs_deleted(), "", ic_contractor.getCreated_by(), "", ic_contractor.getLast_updated_by(),1);
                insertData.add(item_comment_contractor);
            }

            databaseManager.openWritableDb();
            databaseManager.daoSession.getItem_Comment_ContractorDao().insertInTx(insertData);

            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Contractor);
        }
    }
}
