/*
 * Moves the schema to version 24. It adds unguarded integer columns to the agreement, agreement
 * signature and section item status tables. It then adds five text columns to radon appointments
 * and item form controls, each only when the column is missing. Finally it creates the comment
 * items associations table. Statements run in the order written on the one Database handle passed
 * in.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Agreement_SignatureDao;
import com.developer.homeinspecttech.dao.db.Comment_Items_AssociationsDao;
import com.developer.homeinspecttech.dao.db.Inspection_AgreementDao;
import com.developer.homeinspecttech.dao.db.Item_Form_ControlsDao;
import com.developer.homeinspecttech.dao.db.Radon_AppointmentsDao;
import com.developer.homeinspecttech.dao.db.Section_Item_StatusDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV24 implements Migration
{
    @Override
    public Integer getVersion() {
        return 24;
    }

    @Override
    public void runMigration(Database database)
    {
        // SQLite applies an ADD COLUMN default to rows already stored, so every existing agreement
        // reads 0 here without any UPDATE.
        database.execSQL("ALTER TABLE INSPECTION__AGREEMENT ADD COLUMN " + Inspection_AgreementDao.Properties.Is_inspector_sign_required.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE AGREEMENT__SIGNATURE ADD COLUMN " + Agreement_SignatureDao.Properties.Inspector_id.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE SECTION__ITEM__STATUS ADD COLUMN " + Section_Item_StatusDao.Properties.Parent_section_column_id.columnName + " INTEGER DEFAULT 0");

        // These five ALTERs are guarded because SQLite rejects ADD COLUMN for a column that
        // already exists. Each one runs only when the helper reports the column missing, so a
        // database that already has some of them still upgrades. Text columns added with no
        // default read as NULL in existing rows.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "RADON__APPOINTMENTS", Radon_AppointmentsDao.Properties.Radon_end_date.columnName))
            database.execSQL("ALTER TABLE RADON__APPOINTMENTS ADD COLUMN " + Radon_AppointmentsDao.Properties.Radon_end_date.columnName + " TEXT");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "RADON__APPOINTMENTS", Radon_AppointmentsDao.Properties.Radon_end_time.columnName))
            database.execSQL("ALTER TABLE RADON__APPOINTMENTS ADD COLUMN " + Radon_AppointmentsDao.Properties.Radon_end_time.columnName + " TEXT");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "RADON__APPOINTMENTS", Radon_AppointmentsDao.Properties.Complete_date.columnName))
            database.execSQL("ALTER TABLE RADON__APPOINTMENTS ADD COLUMN " + Radon_AppointmentsDao.Properties.Complete_date.columnName + " TEXT");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "RADON__APPOINTMENTS", Radon_AppointmentsDao.Properties.Complete_time.columnName))
            database.execSQL("ALTER TABLE RADON__APPOINTMENTS ADD COLUMN " + Radon_AppointmentsDao.Properties.Complete_time.columnName + " TEXT");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "ITEM__FORM__CONTROLS", Item_Form_ControlsDao.Properties.New_master_options.columnName))
            database.execSQL("ALTER TABLE ITEM__FORM__CONTROLS ADD COLUMN " + Item_Form_ControlsDao.Properties.New_master_options.columnName + " TEXT");


        // With false, CREATE TABLE has no IF NOT EXISTS clause, so an existing comment items
        // associations table makes this throw.
        Comment_Items_AssociationsDao.createTable(database,false);
    }
}
