/*
 * Writes single SubMenu_Permissions rows to the local database through the async session.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.SubMenu_Permissions;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

public class SubMenuPermissionsDbManager {

    private SubMenuPermissionsDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public SubMenuPermissionsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized SubMenuPermissionsDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance) {
            mInstance = new SubMenuPermissionsDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * A null argument is ignored. The insert is queued, so it is not yet written when this
     * returns, and errors raised while queuing are printed instead of thrown.
     */
    public synchronized void insertSubMenuPermissions(SubMenu_Permissions permissions) {
        if (null == permissions)
            return;
        try {
            databaseManager.openWritableDb();
            databaseManager.asyncSession.insert(permissions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
