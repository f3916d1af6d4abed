/*
 * Reconciles agency contacts from the API with the stored Agencies rows of the signed-in user's
 * company. bulkInsertOrUpdateAgencies first removes duplicate contact_ids from the incoming models
 * and loads the company's stored rows through getAllAgencies. It then uses setAgenciesFromApi to
 * turn each model into an insert (null id) or an update (the stored row's id). Finally it can ask
 * DatabaseManager to delete by the collected contact ids, and then runs the bulk insert and the
 * bulk update. getAgenciesByCompanyID reads rows back with the same company filter.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Agencies;
import com.developer.homeinspecttech.dao.db.AgenciesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgenciesModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class AgenciesDbManager {
    private final DatabaseManager databaseManager;
    /**
     * Filled lazily by getInstance; later calls on the same object return this first instance and
     * ignore their argument.
     */
    private AgenciesDbManager mInstance = null;

    public AgenciesDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized AgenciesDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance) {
            mInstance = new AgenciesDbManager(databaseManager);
        }
        return mInstance;
    }

    // get the list of agencies
    public ArrayList<Agencies> getAgenciesByCompanyID(long CompanyID){
        // The cast needs the DAO to return an ArrayList. Any exception from the query or the cast
        // is caught and an empty list is returned, so callers never get null. Unlike
        // getAllAgencies, this read does not call openReadableDb first.
        try {
            return (ArrayList<Agencies>) databaseManager.daoSession.getAgenciesDao().queryBuilder().where(AgenciesDao.Properties.Company_id.eq(CompanyID)).list();

        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private Agencies setAgenciesFromApi(AgenciesModel agenciesModel, Long ID) {
        // Copies every API field into a new entity. ID is the local primary key: null for rows to
        // insert, or the stored row's id for rows to update.
        return new Agencies(ID, agenciesModel.contact_id,
                agenciesModel.contact_type_id,
                agenciesModel.user_id,
                agenciesModel.is_active,
                agenciesModel.vendor_type_id,
                agenciesModel.company_id,
                agenciesModel.is_deleted,
                agenciesModel.first_name,
                agenciesModel.last_name,
                agenciesModel.email_address,
                agenciesModel.phone_number,
                agenciesModel.mobile_number,
                agenciesModel.fax_number,
                agenciesModel.address,
                agenciesModel.state_id,
                agenciesModel.zip_code,
                agenciesModel.labels,
                agenciesModel.profile_logo,
                agenciesModel.website_url,
                agenciesModel.employees,
                agenciesModel.parent_id,
                agenciesModel.birthdate,
                agenciesModel.birthmonth);
    }

    //get all agencies for perform sync operation
    private List<Agencies> getAllAgencies(long company_id) {
        try {
            // An empty list on failure makes every incoming agency an insert.
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getAgenciesDao().queryBuilder().where(AgenciesDao.Properties.Company_id.eq(company_id)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * this method is use to add new agency if id not found then it's entry will be create in db and if id will found then it's entry will be updated
     */
    public synchronized void bulkInsertOrUpdateAgencies(List<AgenciesModel> agencies, boolean isPerformDelete) {

        List<Agencies> agenciesUpdatedList = new ArrayList<>();
        List<Agencies> agenciesInsertList = new ArrayList<>();
        List<Long> listOfAgenciesFromApi = new ArrayList<>();

        // Read before the empty check, so stored user details with a company are required even
        // when agencies is null or empty.
        long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;

        if (agencies != null && !agencies.isEmpty()) {
            // Example: contact ids 7, 3, 7 become [3, 7], keeping the first 7. If a stored row
            // holds contact 3 with id 12, contact 3 becomes an update with id 12 and contact 7 an
            // insert with null id. The ids handed to bulkDelete are then [3, 7].
            List<AgenciesModel> agenciesList = removeDuplicateRecord(agencies);
            List<Agencies> agenciesListFromDB = getAllAgencies(company_id);

            for (AgenciesModel agency : agenciesList) {
                if (agenciesListFromDB != null && !agenciesListFromDB.isEmpty()) {
                    Optional<Agencies> optional = StreamSupport.stream(agenciesListFromDB)
                            .filter(sd -> sd.getContact_id() == agency.contact_id)
                            .findFirst();

                    if (optional.isPresent()) {
                        Agencies existingAgency = optional.get();
                        Long agencyId = existingAgency.getId();
                        // Update existing agency
                        agenciesUpdatedList.add(setAgenciesFromApi(agency, agencyId));
                        // Removing the matched row shrinks the list searched for later models and
                        // pairs each stored row with at most one model.
                        agenciesListFromDB.remove(optional.get());
                    } else {
                        agenciesInsertList.add(setAgenciesFromApi(agency, null));
                    }
                } else {
                    agenciesInsertList.add(setAgenciesFromApi(agency, null));
                }
                // Collected for inserts and updates alike, so the delete step gets every contact
                // id the API sent.
                listOfAgenciesFromApi.add(agency.contact_id);
            }
        }

        if (isPerformDelete) {
            // Runs even for null or empty input, then with an empty id list, scoped by company_id.
            databaseManager.bulkDelete(Agencies.class, listOfAgenciesFromApi, company_id, AgenciesDao.Properties.Contact_id, AgenciesDao.Properties.Company_id);
        }
        if (!agenciesInsertList.isEmpty()) {
            // Inserts are passed with true and updates with false, both after the delete step.
            databaseManager.bulkInsertOrUpdate(agenciesInsertList, Agencies.class, true);
        }
        if (!agenciesUpdatedList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(agenciesUpdatedList, Agencies.class, false);
        }

    }

    /***
     * This method is used to filter the records if contact_id matches
     */
    private synchronized List<AgenciesModel> removeDuplicateRecord(List<AgenciesModel> values) {
        // Entries are ordered by contact_id and compare equal only on contact_id, so the first
        // entry for each id is kept and the result is sorted by contact_id.
        Set<AgenciesModel> uniqueContact = new TreeSet<>((o1, o2) -> {
            return Long.compare(o1.contact_id, o2.contact_id);
        });
        uniqueContact.addAll(values);
        return new ArrayList<>(uniqueContact);
    }


}
