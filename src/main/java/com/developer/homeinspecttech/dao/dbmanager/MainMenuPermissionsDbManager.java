/*
 * Inserts main menu permission rows through the shared DatabaseManager's DAO session.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.MainMenu;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

public class MainMenuPermissionsDbManager {
    private MainMenuPermissionsDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public MainMenuPermissionsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized MainMenuPermissionsDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new MainMenuPermissionsDbManager(databaseManager);
        return mInstance;
    }

    /**
     * Returns the row id that greenDAO's insert assigns, or 0 when mainMenu is null or the insert
     * throws, so 0 stands for both a null argument and a failed write.
     */
    public synchronized long insertMenuPermission(MainMenu mainMenu) {
        long id = 0;
        if (mainMenu != null) {
            try {
                databaseManager.openWritableDb();
                id = databaseManager.daoSession.getMainMenuDao().insert(mainMenu);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }
}
