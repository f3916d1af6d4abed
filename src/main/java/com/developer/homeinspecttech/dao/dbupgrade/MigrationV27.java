/*
 * Moves the schema to version 27. It adds a media type column defaulting to 1 to property images
 * only when that column is missing, then adds an unguarded is-dummy flag defaulting to 0 to
 * inspections.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.InspectionDao;
import com.developer.homeinspecttech.dao.db.Property_ImagesDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV27 implements Migration
{
    @Override
    public Integer getVersion() {
        return 27;
    }

    @Override
    public void runMigration(Database database)
    {
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "PROPERTY__IMAGES", Property_ImagesDao.Properties.Media_type.columnName))
            database.execSQL("ALTER TABLE PROPERTY__IMAGES ADD COLUMN " + Property_ImagesDao.Properties.Media_type.columnName + " INTEGER DEFAULT 1");

        // This ALTER is unguarded, so it throws if the column already exists, and existing
        // inspections read 0.
        database.execSQL("ALTER TABLE INSPECTION ADD COLUMN " + InspectionDao.Properties.Is_dummy.columnName + " INTEGER DEFAULT 0");
    }
}
