/*
 * Stores option categories in the local database through greenDAO's async session on the shared
 * DatabaseManager.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Options_Category;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.List;

public class OptionsCategoryDbManager {
    private final DatabaseManager databaseManager;
    private OptionsCategoryDbManager mInstance = null;

    public OptionsCategoryDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Caches one manager per object it is called on; the argument counts only on the first call.
     */
    public synchronized OptionsCategoryDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new OptionsCategoryDbManager(databaseManager);
        }
        return mInstance;
    }

    public void insertAllOptionsCategory(List<Options_Category> optionsCategoryList) {
        try {
            databaseManager.openWritableDb();
            if (optionsCategoryList != null && optionsCategoryList.size() > 0) {
                // Queued on the async session, so the write may finish after this method returns.
                // Rows whose key already exists are replaced, and a null or empty list writes
                // nothing.
                databaseManager.asyncSession.insertOrReplaceInTx(Options_Category.class, optionsCategoryList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
