/*
 * Stores and looks up State rows: a bulk insert-or-replace of a whole list, plus lookups by
 * country id, state id, state name and short code. Each lookup opens the readable database and
 * runs a single-column equality query. The single-state lookups return the first match; all
 * lookups return null when the query throws, and the single-state ones also return null when
 * nothing matches.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.db.StateDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class StateDbManager {

    /**
     * Set on the first getInstance call made on this object and returned after that.
     */
    private StateDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public StateDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized StateDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new StateDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Null or empty lists are skipped. Otherwise the replace runs as one transaction queued on the
     * async session, so it may finish after this method returns, and exceptions raised while
     * queuing are printed, not thrown.
     */
    public void insertAllStates(List<State> listState) {
        try {
            databaseManager.openWritableDb();
            if (null != listState && listState.size() > 0)
                databaseManager.asyncSession.insertOrReplaceInTx(State.class, listState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized ArrayList<State> getStatesByCountryId(long countryID) {
        try {
            databaseManager.openReadableDb();
            // Returns all states of the country, possibly an empty list, or null if the query
            // throws.
            return (ArrayList<State>) databaseManager.daoSession.getStateDao().queryBuilder().where(StateDao.Properties.Country_id.eq(countryID)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized State getStateByStateId(long stateId) {
        try {
            databaseManager.openReadableDb();
            // Takes the first of possibly several rows with this state id instead of requiring
            // exactly one.
            List<State> stateList = databaseManager.daoSession.getStateDao()
                    .queryBuilder()
                    .where(StateDao.Properties.State_id.eq(stateId)).list();

            if (null != stateList && !stateList.isEmpty()) {
                return stateList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized State getStateByStateName(String stateName) {
        try {
            databaseManager.openReadableDb();
            // Equality match on the stored name; the first matching row is returned.
            List<State> stateList = databaseManager.daoSession.getStateDao()
                    .queryBuilder()
                    .where(StateDao.Properties.State_name.eq(stateName)).list();
            if (null != stateList && !stateList.isEmpty()) {
                return stateList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized State getStateByShortCode(String shortCode) {
        try {
            databaseManager.openReadableDb();
            // Same pattern keyed on Short_code; returns null when no state has that code.
            List<State> stateList = databaseManager.daoSession.getStateDao()
                    .queryBuilder()
                    .where(StateDao.Properties.Short_code.eq(shortCode)).list();
            if (null != stateList && !stateList.isEmpty()) {
                return stateList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
