/*
 * Stores a list of vendor types and reads one back by its vendor type id through greenDAO, opening
 * the database writable or readable before each use.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.dao.db.Vendor_TypesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.List;

public class VendorTypeDbManager {

    private VendorTypeDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public VendorTypeDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager made on the first call; later arguments are ignored.
     */
    public synchronized VendorTypeDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new VendorTypeDbManager(databaseManager);
        return mInstance;
    }

    /**
     * Queues an insert-or-replace of the whole list in one transaction on greenDAO's async
     * session, so the method returns before the rows are written. Null or empty lists are skipped.
     */
    public synchronized void insertAllVendorType(List<Vendor_Types> vendorTypesList) {
        try {

            databaseManager.openWritableDb();
            if (vendorTypesList != null && vendorTypesList.size() > 0) {
                databaseManager.asyncSession.insertOrReplaceInTx(Vendor_Types.class, vendorTypesList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row with that id, or null when none matches or the query throws.
     */
    public synchronized Vendor_Types getVendorTypeByVendorTypeId(long vendorTypeId) {
        try {

            databaseManager.openReadableDb();
            List<Vendor_Types> vendorTypes = databaseManager.daoSession.getVendor_TypesDao()
                    .queryBuilder().where(Vendor_TypesDao.Properties.Vendor_type_id.eq(vendorTypeId)).list();
            if (vendorTypes != null && !vendorTypes.isEmpty()) {
                return vendorTypes.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
