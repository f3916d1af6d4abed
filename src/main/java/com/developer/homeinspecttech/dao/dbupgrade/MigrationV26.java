/*
 * Moves the schema to version 26. runMigration first appends columns to the templates, services,
 * fees, section column, radon appointment and material tables. It then rebuilds
 * MATERIAL__CATEGORIES: it creates a table through createTable, copies every row into it, drops
 * the original and renames the copy into its place. Next it creates two more tables and edits
 * ENTITY__LIST through two private helpers, inserting one row before rewriting priorities. The
 * rebuild depends on the two MATERIAL__CATEGORIES ALTERs running first, because the copy matches
 * columns by position.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Inspection_FeesDao;
import com.developer.homeinspecttech.dao.db.Inspection_ServicesDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Material_Categories_MediaDao;
import com.developer.homeinspecttech.dao.db.Material_OptionsDao;
import com.developer.homeinspecttech.dao.db.Radon_AppointmentsDao;
import com.developer.homeinspecttech.dao.db.Section_ColumnDao;
import com.developer.homeinspecttech.dao.db.Section_Columns_SummaryDao;
import com.developer.homeinspecttech.dao.db.ServicesDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV26 implements Migration
{
    @Override
    public Integer getVersion() {
        return 26;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_included_media_for_defect_in_unanswered.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE SERVICES ADD COLUMN " + ServicesDao.Properties.Is_quantity_required.columnName + " INTEGER DEFAULT 0");
        // Quantity defaults to 1 here and for fees below, so existing service and fee rows read a
        // quantity of 1 rather than 0.
        database.execSQL("ALTER TABLE INSPECTION__SERVICES ADD COLUMN " + Inspection_ServicesDao.Properties.Quantity.columnName + " INTEGER DEFAULT 1");
        database.execSQL("ALTER TABLE INSPECTION__FEES ADD COLUMN " + Inspection_FeesDao.Properties.Quantity.columnName + " INTEGER DEFAULT 1");
        database.execSQL("ALTER TABLE SECTION__COLUMN ADD COLUMN " + Section_ColumnDao.Properties.Inspection_template_id.columnName + " INTEGER DEFAULT 0");

        // Only the radon notes column is guarded in this method. Every other ALTER here throws a
        // duplicate column error if its column already exists.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "RADON__APPOINTMENTS", Radon_AppointmentsDao.Properties.Notes.columnName))
            database.execSQL("ALTER TABLE RADON__APPOINTMENTS ADD COLUMN " + Radon_AppointmentsDao.Properties.Notes.columnName + " TEXT");


        database.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " + Material_CategoriesDao.Properties.Is_bookmark.columnName + " INTEGER DEFAULT 0");
        // Existing categories read format id 3 at this point. The rebuilt table declares this
        // column with no default, so after the rebuild the copied rows keep 3, but later inserts
        // that omit the column store NULL.
        database.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " + Material_CategoriesDao.Properties.Material_selection_format_id.columnName + " INTEGER DEFAULT 3");
        database.execSQL("ALTER TABLE MATERIAL__OPTIONS ADD COLUMN " + Material_OptionsDao.Properties.Material_category_app_id.columnName + " INTEGER DEFAULT 0");

        // Rebuild MATERIAL__CATEGORIES through a temporary table
        createTable(database,false);
        //Copy existing data in temp_table TEMP
        database.execSQL("INSERT INTO "+tempTableName+" SELECT * FROM MATERIAL__CATEGORIES");
        //Delete existing table MATERIAL__CATEGORIES
        database.execSQL("DROP TABLE MATERIAL__CATEGORIES");
        //Rename temp_table TEMP as MATERIAL__CATEGORIES
        database.execSQL("ALTER TABLE "+tempTableName+" RENAME TO MATERIAL__CATEGORIES");

        // Both creates pass false, so each throws if its table already exists. By this line
        // MATERIAL__CATEGORIES is the renamed copy.
        Section_Columns_SummaryDao.createTable(database,false);
        Material_Categories_MediaDao.createTable(database,false);
        insertOfflineTablesInEntityList(database);
        updateOfflineTablesInEntityList(database);
    }

    /**
     * Name of the scratch table for the rebuild. createTable builds it, the INSERT fills it and
     * the rename turns it into MATERIAL__CATEGORIES, so no table named TEMP may exist when
     * runMigration starts.
     */
    private final String tempTableName = "TEMP";

    /**
     * Builds the replacement layout for MATERIAL__CATEGORIES under tempTableName, and throws if
     * that table exists when ifNotExists is false. INSERT ... SELECT * copies by position, so the
     * source must have exactly these 16 columns in this order. IS_BOOKMARK and
     * MATERIAL_SELECTION_FORMAT_ID come last because the two ALTERs above append them. Adding,
     * removing or reordering a column here without the same change in the source breaks the copy.
     */
    public void createTable(Database db, boolean ifNotExists)
    {
        // SELECT * supplies _id explicitly, so copied rows keep their existing ids under the
        // AUTOINCREMENT key. No other column carries a default or constraint.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + tempTableName + "(" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_CATEGORY_ID\" INTEGER," + // 1: material_category_id
                "\"PARENT_ID\" INTEGER," + // 2: parent_id
                "\"TITLE\" TEXT," + // 3: title
                "\"IS_INCLUDE\" INTEGER," + // 4: is_include
                "\"TEMPLATE_SECTION_ID\" INTEGER," + // 5: template_section_id
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"SORT_ORDER\" INTEGER," + // 11: sort_order
                "\"IS_MODIFIED\" INTEGER," + // 12: is_modified
                "\"IS_SKIPPED\" INTEGER," + // 13: is_skipped
                "\"IS_BOOKMARK\" INTEGER," + // 14: is_bookmark
                "\"MATERIAL_SELECTION_FORMAT_ID\" INTEGER);"); // 15: material_selection_format_id
    }

    /**
     * Adds one ENTITY__LIST row for the material categories media entity. VALUES is positional:
     * concatenating null writes the SQL literal null first, then the constant's name() as a quoted
     * string, its getId() and a literal 0. ENTITY__LIST must therefore have exactly four columns
     * in that order. For example, if getId() returned 12, the statement would read VALUES
     * (null,'Material_Categories_Media',12,0).
     */
    private void insertOfflineTablesInEntityList(Database db)
    {
        db.execSQL("INSERT INTO ENTITY__LIST VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Material_Categories_Media.name() + "'," + EnumConstant.entityPriorityEnum.Material_Categories_Media.getId() + ",0);");
    }

    /**
     * Resets the priority of 17 existing ENTITY__LIST rows. Each row is matched where its entity
     * name equals an enum constant's name() and gets that constant's getId(), the same name and id
     * pairing the insert above uses. A row whose name is absent is left alone, since an UPDATE
     * that matches nothing is not an error.
     */
    private void updateOfflineTablesInEntityList(Database db)
    {
        // For example, if Section_Item_Status.getId() returned 5, this sets the priority column to
        // 5 where the entity name column equals 'Section_Item_Status'. Enum names are Java
        // identifiers, so quoting them straight into the SQL cannot introduce a stray quote.
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Status.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Status.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Comment_Categories.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Comment_Categories.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Master.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Master.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Media.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Summary.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Summary.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Contractor.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Contractor.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Appliances.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Appliances.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Media.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Questions.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Questions.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Form_Controls.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Form_Controls.name() + "'");
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.name() + "'");
        // The Material_Categories_Media row inserted earlier is not among the names updated here,
        // so its priority comes only from that insert.
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Section_Chart.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section_Chart.name() + "'");
    }
}
