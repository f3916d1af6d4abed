/*
 * Upgrades the schema for version 32. It adds columns to the invoice, template section, radon
 * appointment and contact tables, and creates two tables. It then flags favourite item comments
 * and the Item_Comment_Master entity row as modified, and last inserts Entity_List rows for three
 * entities. Only the radon appointment column is checked for before being added; the other columns
 * and both created tables must not exist yet.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant.NotificationPreferenceEnum;
import com.developer.homeinspecttech.constant.EnumConstant.entityPriorityEnum;
import com.developer.homeinspecttech.dao.db.ContactDao;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Inspection_InvoiceDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_MediaDao;
import com.developer.homeinspecttech.dao.db.Radon_AppointmentsDao;
import com.developer.homeinspecttech.dao.db.Template_SectionDao;
import com.developer.homeinspecttech.dao.db.Time_Clock_TaskDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV32 implements Migration {

    @Override
    public Integer getVersion() {
        return 32;
    }

    @Override
    public void runMigration(Database db) {

        // There is no DEFAULT clause, so existing invoices hold NULL in the new note column.
        db.execSQL("ALTER TABLE " + Inspection_InvoiceDao.TABLENAME
                + " ADD COLUMN " + Inspection_InvoiceDao.Properties.Invoice_note.columnName + " TEXT");

        db.execSQL("ALTER TABLE " + Template_SectionDao.TABLENAME
                + " ADD COLUMN " + Template_SectionDao.Properties.Done_by_user_id.columnName + " INTEGER" + " DEFAULT 0");

        // SQLite rejects adding a column that already exists, so this addition is skipped when
        // DataTypeUtil reports the column is present.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Radon_AppointmentsDao.TABLENAME, Radon_AppointmentsDao.Properties.Is_modified.columnName))
            db.execSQL("ALTER TABLE " + Radon_AppointmentsDao.TABLENAME
                    + " ADD COLUMN " + Radon_AppointmentsDao.Properties.Is_modified.columnName + " INTEGER" + " DEFAULT 0");

        // Existing contacts take the id of NotificationPreferenceEnum.Both as their stored
        // preference instead of 0.
        db.execSQL("ALTER TABLE " + ContactDao.TABLENAME
                + " ADD COLUMN " + ContactDao.Properties.Notification_preference.columnName + " INTEGER" + " DEFAULT " + NotificationPreferenceEnum.Both.getId());

        Radon_Appointment_MediaDao.createTable(db, false);
        Time_Clock_TaskDao.createTable(db, false);

        // This touches only rows whose Is_favourite is 1; every other comment keeps its current
        // Is_modified value.
        db.execSQL("UPDATE " + Item_Comment_MasterDao.TABLENAME + " SET "
                + Item_Comment_MasterDao.Properties.Is_modified.columnName + " = 1"
                + " WHERE " + Item_Comment_MasterDao.Properties.Is_favourite.columnName + " = 1");

        // The match is on the entity's name text, so only the Item_Comment_Master row in
        // Entity_List is flagged.
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET "
                + Entity_ListDao.Properties.Is_modified.columnName + " = 1"
                + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Item_Comment_Master.name() + "'");

        insertOfflineTablesInEntityList(db);
    }

    /**
     * Uses the same positional layout as the other Entity_List inserts: null, the quoted enum
     * name, the enum id, then 0. It adds one row each for Radon_Appointments,
     * Radon_Appointment_Media and Time_Clock_Task.
     */
    private void insertOfflineTablesInEntityList(Database db) {
        db.execSQL("INSERT INTO " + Entity_ListDao.TABLENAME + " VALUES (" + null + ",'" + entityPriorityEnum.Radon_Appointments.name() + "',"
                + entityPriorityEnum.Radon_Appointments.getId() + ",0);");
        db.execSQL("INSERT INTO " + Entity_ListDao.TABLENAME + " VALUES (" + null + ",'" + entityPriorityEnum.Radon_Appointment_Media.name() + "',"
                + entityPriorityEnum.Radon_Appointment_Media.getId() + ",0);");
        db.execSQL("INSERT INTO " + Entity_ListDao.TABLENAME + " VALUES (" + null + ",'" + entityPriorityEnum.Time_Clock_Task.name() + "',"
                + entityPriorityEnum.Time_Clock_Task.getId() + ",0);");
    }
}
