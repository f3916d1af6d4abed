/*
 * Reads and writes Country rows through the shared DatabaseManager: a list is saved in one
 * asynchronous insert-or-replace transaction, and one country is found by its country_id column.
 * Errors are printed and swallowed.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.CountryDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.List;

public class CountryDbManager {

    /**
     * Set by getInstance on this object only, so each CountryDbManager keeps its own.
     */
    private CountryDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public CountryDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Get/create the sync instance for this class.
     *
     * @return the mInstance
     */
    public synchronized CountryDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new CountryDbManager(databaseManager);
        }
        return mInstance;
    }


    public void insertAllCountries(List<Country> countryLists) {
        try {
            if (countryLists != null && countryLists.size() > 0) {
                // The write is queued on the async session, so a read made right after this
                // returns may not see it.
                databaseManager.asyncSession.insertOrReplaceInTx(Country.class, countryLists);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public synchronized Country getCountryByCountryId(long country_id) {
        try {
            List<Country> countries = databaseManager.daoSession.getCountryDao().queryBuilder()
                    .where(CountryDao.Properties.Country_id.eq(country_id))
                    .list();
            if (countries != null && !countries.isEmpty()) {
                // If several rows share the id, only the first is returned; null means none was
                // found or the query failed.
                return countries.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
