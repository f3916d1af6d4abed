package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.ContactDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Manages a Contact data.
 */
public class ContactDbManager {
    private final DatabaseManager databaseManager;

    public ContactDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }


    private ContactDbManager mInstance = null;

    /**
     * Creates the cached manager on the first call only; later calls return it and ignore the
     * dbmanager argument.
     */
    public synchronized ContactDbManager getInstance(DatabaseManager dbmanager) {
        if (mInstance == null) {
            mInstance = new ContactDbManager(dbmanager);
        }
        return mInstance;
    }

    /**
     * Used to add and update the Contact detail from API
     *
     * @param contactModel : API data
     */
    public void insertContactsFromApi(ContactModel contactModel) {
        insertOrUpdateContacts(setContactFromApi(contactModel, null));
    }

    /**
     * Used to insert and update the contact from mobile
     * if contact_id available in db then take the object from db and update the db obj with new mob obj
     *
     * @param contact mobile obj
     */
    private synchronized void insertOrUpdateContacts(Contact contact) {
        // A null contact is ignored, so nothing is written.
        if (contact == null)
            return;

        databaseManager.openWritableDb();
        ContactDao contactDao = databaseManager.daoSession.getContactDao();
        // used to check contact is available on db or not
        // return list of contact from db
        List<Contact> list = contactDao.queryBuilder().where(ContactDao.Properties.Contact_id.eq(contact.getContact_id())).list();
        if (DataTypeUtil.getInstance().checkForNewRecord(list)) {
            // The insert runs directly on the DAO, but an existing contact is updated through
            // asyncSession.
            contactDao.insert(contact);
        } else {
            /** If the contact_id located then we get single record and store on contact obj and then we update the db obj with newly created obj */
            prepareDataForUpdateContact(contact, list.get(0));
        }
    }

    /**
     * Used to update the db obj
     *
     * @param contact   : mobile contact obj
     * @param contactDb : single object found on db using contact_id
     */
    private void prepareDataForUpdateContact(Contact contact, Contact contactDb) {
        Gson gson = new Gson();
        // Removed the reference of mobile contact obj so used the json obj to deep copy of mob obj
        Contact contactCopy = gson.fromJson(gson.toJson(contact), Contact.class);
        // Only the copy gets the stored row's id, so the update targets that row and the caller's
        // contact keeps its own id.
        contactCopy.setId(contactDb.getId());
        updateContact(contactCopy);
    }

    /**
     * update the single Contact obj
     *
     * @param contact : single Contact to update
     */
    private synchronized void updateContact(Contact contact) {
        if (contact == null)
            return;

        databaseManager.openWritableDb();
        databaseManager.asyncSession.update(contact);
    }

    /**
     * Used to return single Contact Row
     *
     * @param contactId in long
     * @return Contact
     */
    public synchronized Contact getContactByContactID(long contactId) {
        try {
            this.databaseManager.openReadableDb();
            // get(0) throws when no contact has this id; the catch turns that, and any other
            // failure, into null.
            return databaseManager.daoSession.getContactDao().queryBuilder().where(ContactDao.Properties.Contact_id.eq(contactId)).list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Used to set the contact obj from Contact model
     * Single obj of  contact model from string of json array
     *
     * @param contactModel return the API model
     * @param uid          uid of db obj
     * @return Contact
     */
    private Contact setContactFromApi(ContactModel contactModel, Long uid) {
        return new Contact(
                uid,
                contactModel.contact_id,
                contactModel.contact_type_id,
                contactModel.is_active,
                contactModel.vendor_type_id,
                contactModel.company_id,
                contactModel.is_deleted,
                contactModel.first_name,
                contactModel.last_name,
                contactModel.email_address,
                contactModel.secondary_email_address,
                contactModel.phone_number,
                contactModel.mobile_number,
                contactModel.fax_number,
                contactModel.address,
                contactModel.state_id,
                contactModel.zip_code,
                contactModel.labels,
                contactModel.profile_logo,
                contactModel.website_url,
                contactModel.employees,
                contactModel.user_id,
                contactModel.parent_id,
                contactModel.birthdate,
                contactModel.birthmonth,
                contactModel.vendor_types_title,
                contactModel.notification_preference);
    }

    /**
     * This method is used to get all contact list data
     *
     * @return contact list data
     */
    private synchronized List<Contact> getAllContacts() {
        try {
            this.databaseManager.openReadableDb();
            // Returns null on failure; bulkInsertOrUpdateContact then inserts every incoming
            // contact.
            return databaseManager.daoSession.getContactDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This method is used to bulk insert and bulk update Contact each time from API
     *
     * @param contactModelList : used to bulk insert and bulk update Contact each time from API
     */
    public synchronized void bulkInsertOrUpdateContact(List<ContactModel> contactModelList) {

        if (contactModelList == null || contactModelList.isEmpty())
            return;

        List<ContactModel> removeDuplicateList = removeDuplicateRecord(contactModelList);

        // Matched rows are removed from this list as the loop runs, so each stored contact is
        // paired with at most one model.
        List<Contact> dbContactList = getAllContacts();
        List<Contact> updateList = new ArrayList<>();
        List<Contact> insertList = new ArrayList<>();

        for (ContactModel contactModel : removeDuplicateList) {

            // With no stored contacts, every model is inserted. For example, 4 unique models give
            // 4 inserts and 0 updates.
            if (dbContactList == null || dbContactList.isEmpty()) {
                insertList.add(setContactFromApi(contactModel, null));
            } else {
                Optional<Contact> contact = StreamSupport.stream(dbContactList).filter(contacts -> contacts.getContact_id() == contactModel.contact_id).findFirst();

                if (contact.isPresent()) {
                    updateList.add(setContactFromApi(contactModel, contact.get().getId()));
                    // Removing the matched row keeps a later model from pairing with it again and
                    // shortens later searches.
                    dbContactList.remove(contact.get());
                } else {
                    insertList.add(setContactFromApi(contactModel, null));
                }
            }
        }

        if (!insertList.isEmpty()) {
            this.databaseManager.bulkInsertOrUpdate(insertList, Contact.class, true);
        }
        if (!updateList.isEmpty()) {
            this.databaseManager.bulkInsertOrUpdate(updateList, Contact.class, false);
        }


    }

    /**
     * this method will be used to remove duplicate records
     *
     * @return removed duplicate records from source list
     */
    private synchronized List<ContactModel> removeDuplicateRecord(List<ContactModel> sourceList) {
        // A contact_id already seen makes Set.add return false, so the later copy is skipped and
        // the first one stays. Input order is kept.
        Set<Object> seenContactIds = new HashSet<>();
        List<ContactModel> newSourceList = new ArrayList<>();
        for (ContactModel contactModel : sourceList) {
            if (seenContactIds.add(contactModel.contact_id)) {
                newSourceList.add(contactModel);
            }
        }

        return newSourceList;
    }

    /**
     * This method is used to get list of contact data based on contact_id
     *
     * @param contactIds: used to get list of contact data using contact_id
     * @return contact list
     */
    public synchronized List<Contact> getContactByContactID(List<Long> contactIds) {
        try {
            this.databaseManager.openReadableDb();
            // All ids are looked up in one IN query. Returns null on failure, not an empty list.
            return databaseManager.daoSession.getContactDao().queryBuilder().where(ContactDao.Properties.Contact_id.in(contactIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
