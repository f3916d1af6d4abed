/*
 * Defines the database schema for the persistence layer on greenDAO: it creates or drops the
 * entity tables through the static createTable and dropTable methods of 103 DAO classes, and
 * registers those same 103 DAO classes so sessions can reach them. The nested open helpers tie
 * Android's open and upgrade lifecycle to SCHEMA_VERSION. OpenHelper builds every table on first
 * creation, and DevOpenHelper rebuilds them from scratch on any upgrade. A DaoMaster wraps one
 * open Database and fills daoConfigMap in its constructor. Every DaoSession it creates is built
 * from that map, so the usual order is open helper, writable database, DaoMaster, then newSession.
 */
package com.developer.homeinspecttech.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * An instance is bound to the single Database handle given to its constructor, and every session
 * it creates uses that handle and the DaoConfig entries registered below.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helpers and the superclass. When the database is first opened,
     * Android compares it with the version stored in the file: a new file goes through onCreate,
     * and a file stored at a lower number (for example 47 against 48) goes through onUpgrade.
     * After any entity table or column change this number has to be raised, or devices with an
     * older file keep their old tables.
     */
    public static final int SCHEMA_VERSION = 48;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each DAO issues CREATE TABLE IF NOT EXISTS, so existing tables
        // are left as they are and their columns are not altered. With false, a table that already
        // exists makes the SQL throw, and the tables listed after it are not created. A DAO added
        // to the schema needs a line here, in dropAllTables and in the constructor. Otherwise its
        // table is missing or its DAO cannot be reached from a session.
        Entity_ListDao.createTable(db, ifNotExists);
        MainMenuDao.createTable(db, ifNotExists);
        SubMenu_PermissionsDao.createTable(db, ifNotExists);
        CountryDao.createTable(db, ifNotExists);
        StateDao.createTable(db, ifNotExists);
        Options_CategoryDao.createTable(db, ifNotExists);
        OptionsDao.createTable(db, ifNotExists);
        ApplianceDao.createTable(db, ifNotExists);
        BrandDao.createTable(db, ifNotExists);
        TemplateDao.createTable(db, ifNotExists);
        Vendor_TypesDao.createTable(db, ifNotExists);
        InspectionDao.createTable(db, ifNotExists);
        Inspection_InspectorsDao.createTable(db, ifNotExists);
        EmployeeDao.createTable(db, ifNotExists);
        Inspection_PropertyDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
        AgentDao.createTable(db, ifNotExists);
        ServicesDao.createTable(db, ifNotExists);
        Inspection_ServicesDao.createTable(db, ifNotExists);
        Inspection_AgreementDao.createTable(db, ifNotExists);
        Inspection_FeesDao.createTable(db, ifNotExists);
        AgenciesDao.createTable(db, ifNotExists);
        Service_Agreement_AssociationsDao.createTable(db, ifNotExists);
        Agreement_SignatureDao.createTable(db, ifNotExists);
        Inspection_InvoiceDao.createTable(db, ifNotExists);
        Inspection_Paid_InvoicesDao.createTable(db, ifNotExists);
        Inspection_TemplatesDao.createTable(db, ifNotExists);
        Inspector_ExpenseDao.createTable(db, ifNotExists);
        Inspector_Expenses_MediaDao.createTable(db, ifNotExists);
        Inspection_QuestionsDao.createTable(db, ifNotExists);
        Inspection_Question_OptionsDao.createTable(db, ifNotExists);
        Inspection_Template_ServicesDao.createTable(db, ifNotExists);
        Inspection_Contact_Customer_Agent_TypesDao.createTable(db, ifNotExists);
        Item_CommentDao.createTable(db, ifNotExists);
        Item_Comment_MediaDao.createTable(db, ifNotExists);
        Template_SummaryDao.createTable(db, ifNotExists);
        Item_Comment_SummaryDao.createTable(db, ifNotExists);
        Template_SectionDao.createTable(db, ifNotExists);
        Section_ColumnDao.createTable(db, ifNotExists);
        Template_Section_ItemDao.createTable(db, ifNotExists);
        Section_Item_StatusDao.createTable(db, ifNotExists);
        Item_Comment_ContractorDao.createTable(db, ifNotExists);
        Item_Comment_Diy_InformationDao.createTable(db, ifNotExists);
        Item_Comment_Industry_PricingDao.createTable(db, ifNotExists);
        Item_Material_OptionDao.createTable(db, ifNotExists);
        Item_Material_DiyDao.createTable(db, ifNotExists);
        Material_CategoriesDao.createTable(db, ifNotExists);
        Material_OptionsDao.createTable(db, ifNotExists);
        Material_Info_LinksDao.createTable(db, ifNotExists);
        Report_Item_CodebooksDao.createTable(db, ifNotExists);
        Report_Item_TipsDao.createTable(db, ifNotExists);
        Item_Tips_MediaDao.createTable(db, ifNotExists);
        Template_QuestionsDao.createTable(db, ifNotExists);
        Template_Question_OptionsDao.createTable(db, ifNotExists);
        Inspection_Template_VideosDao.createTable(db, ifNotExists);
        Copied_Template_CommentDao.createTable(db, ifNotExists);
        Section_Item_AppliancesDao.createTable(db, ifNotExists);
        Section_Item_Appliances_MediaDao.createTable(db, ifNotExists);
        Copied_MediaDao.createTable(db, ifNotExists);
        Item_Form_ControlsDao.createTable(db, ifNotExists);
        Item_Form_Controls_MediaDao.createTable(db, ifNotExists);
        Material_Item_Comment_MasterDao.createTable(db, ifNotExists);
        Template_Section_ChartDao.createTable(db, ifNotExists);
        Template_PriorityDao.createTable(db, ifNotExists);
        Template_HeadingDao.createTable(db, ifNotExists);
        Reinspect_Item_CommentDao.createTable(db, ifNotExists);
        Radon_AppointmentsDao.createTable(db, ifNotExists);
        Comment_CategoriesDao.createTable(db, ifNotExists);
        Property_ImagesDao.createTable(db, ifNotExists);
        Comment_Items_AssociationsDao.createTable(db, ifNotExists);
        Section_Columns_SummaryDao.createTable(db, ifNotExists);
        Material_Categories_MediaDao.createTable(db, ifNotExists);
        Template_RecommendationDao.createTable(db, ifNotExists);
        Item_Comment_RecommendationDao.createTable(db, ifNotExists);
        Item_Comment_Recommendation_MasterDao.createTable(db, ifNotExists);
        Priority_SummaryDao.createTable(db, ifNotExists);
        Radon_Appointment_MediaDao.createTable(db, ifNotExists);
        Template_DocumentsDao.createTable(db, ifNotExists);
        Item_Comment_Global_Text_Selected_OptionsDao.createTable(db, ifNotExists);
        Inspector_Location_TrackDao.createTable(db, ifNotExists);
        Location_Track_DetailDao.createTable(db, ifNotExists);
        Item_Comment_MasterDao.createTable(db, ifNotExists);
        Item_Comment_Media_MasterDao.createTable(db, ifNotExists);
        Item_Comment_Summary_MasterDao.createTable(db, ifNotExists);
        Item_Comment_Contractor_MasterDao.createTable(db, ifNotExists);
        Item_Comment_Diy_Information_MasterDao.createTable(db, ifNotExists);
        Item_Comment_Industry_Pricing_MasterDao.createTable(db, ifNotExists);
        Comment_Global_TextsDao.createTable(db, ifNotExists);
        Template_Global_TextsDao.createTable(db, ifNotExists);
        Template_Global_Text_OptionsDao.createTable(db, ifNotExists);
        Section_MediaDao.createTable(db, ifNotExists);
        Home_Energy_Entity_ListDao.createTable(db, ifNotExists);
        Home_Energy_Score_About_HomeDao.createTable(db, ifNotExists);
        Home_Energy_Score_Heating_CoolingDao.createTable(db, ifNotExists);
        Home_Energy_Score_Home_PerformanceDao.createTable(db, ifNotExists);
        Home_Energy_Score_PhotovoltaicDao.createTable(db, ifNotExists);
        Home_Energy_Score_Roof_Attic_FoundationDao.createTable(db, ifNotExists);
        Home_Energy_Score_WallsDao.createTable(db, ifNotExists);
        Home_Energy_Score_Windows_SkylightsDao.createTable(db, ifNotExists);
        Home_Energy_ScoreDao.createTable(db, ifNotExists);
        Time_Clock_TaskDao.createTable(db, ifNotExists);
        Remove_Room_Item_CommentsDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, each DAO issues DROP TABLE IF EXISTS, so missing tables are skipped.
        // With false, the first missing table throws and the drops after it do not run. All rows
        // in every listed table are lost, and tables not listed here are not touched.
        Entity_ListDao.dropTable(db, ifExists);
        MainMenuDao.dropTable(db, ifExists);
        SubMenu_PermissionsDao.dropTable(db, ifExists);
        CountryDao.dropTable(db, ifExists);
        StateDao.dropTable(db, ifExists);
        Options_CategoryDao.dropTable(db, ifExists);
        OptionsDao.dropTable(db, ifExists);
        ApplianceDao.dropTable(db, ifExists);
        BrandDao.dropTable(db, ifExists);
        TemplateDao.dropTable(db, ifExists);
        Vendor_TypesDao.dropTable(db, ifExists);
        InspectionDao.dropTable(db, ifExists);
        Inspection_InspectorsDao.dropTable(db, ifExists);
        EmployeeDao.dropTable(db, ifExists);
        Inspection_PropertyDao.dropTable(db, ifExists);
        ContactDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        AgentDao.dropTable(db, ifExists);
        ServicesDao.dropTable(db, ifExists);
        Inspection_ServicesDao.dropTable(db, ifExists);
        Inspection_AgreementDao.dropTable(db, ifExists);
        Inspection_FeesDao.dropTable(db, ifExists);
        AgenciesDao.dropTable(db, ifExists);
        Service_Agreement_AssociationsDao.dropTable(db, ifExists);
        Agreement_SignatureDao.dropTable(db, ifExists);
        Inspection_InvoiceDao.dropTable(db, ifExists);
        Inspection_Paid_InvoicesDao.dropTable(db, ifExists);
        Inspection_TemplatesDao.dropTable(db, ifExists);
        Inspector_ExpenseDao.dropTable(db, ifExists);
        Inspector_Expenses_MediaDao.dropTable(db, ifExists);
        Inspection_QuestionsDao.dropTable(db, ifExists);
        Inspection_Question_OptionsDao.dropTable(db, ifExists);
        Inspection_Template_ServicesDao.dropTable(db, ifExists);
        Inspection_Contact_Customer_Agent_TypesDao.dropTable(db, ifExists);
        Item_CommentDao.dropTable(db, ifExists);
        Item_Comment_MediaDao.dropTable(db, ifExists);
        Template_SummaryDao.dropTable(db, ifExists);
        Item_Comment_SummaryDao.dropTable(db, ifExists);
        Template_SectionDao.dropTable(db, ifExists);
        Section_ColumnDao.dropTable(db, ifExists);
        Template_Section_ItemDao.dropTable(db, ifExists);
        Section_Item_StatusDao.dropTable(db, ifExists);
        Item_Comment_ContractorDao.dropTable(db, ifExists);
        Item_Comment_Diy_InformationDao.dropTable(db, ifExists);
        Item_Comment_Industry_PricingDao.dropTable(db, ifExists);
        Item_Material_OptionDao.dropTable(db, ifExists);
        Item_Material_DiyDao.dropTable(db, ifExists);
        Material_CategoriesDao.dropTable(db, ifExists);
        Material_OptionsDao.dropTable(db, ifExists);
        Material_Info_LinksDao.dropTable(db, ifExists);
        Report_Item_CodebooksDao.dropTable(db, ifExists);
        Report_Item_TipsDao.dropTable(db, ifExists);
        Item_Tips_MediaDao.dropTable(db, ifExists);
        Template_QuestionsDao.dropTable(db, ifExists);
        Template_Question_OptionsDao.dropTable(db, ifExists);
        Inspection_Template_VideosDao.dropTable(db, ifExists);
        Copied_Template_CommentDao.dropTable(db, ifExists);
        Section_Item_AppliancesDao.dropTable(db, ifExists);
        Section_Item_Appliances_MediaDao.dropTable(db, ifExists);
        Copied_MediaDao.dropTable(db, ifExists);
        Item_Form_ControlsDao.dropTable(db, ifExists);
        Item_Form_Controls_MediaDao.dropTable(db, ifExists);
        Material_Item_Comment_MasterDao.dropTable(db, ifExists);
        Template_Section_ChartDao.dropTable(db, ifExists);
        Template_PriorityDao.dropTable(db, ifExists);
        Template_HeadingDao.dropTable(db, ifExists);
        Reinspect_Item_CommentDao.dropTable(db, ifExists);
        Radon_AppointmentsDao.dropTable(db, ifExists);
        Comment_CategoriesDao.dropTable(db, ifExists);
        Property_ImagesDao.dropTable(db, ifExists);
        Comment_Items_AssociationsDao.dropTable(db, ifExists);
        Section_Columns_SummaryDao.dropTable(db, ifExists);
        Material_Categories_MediaDao.dropTable(db, ifExists);
        Template_RecommendationDao.dropTable(db, ifExists);
        Item_Comment_RecommendationDao.dropTable(db, ifExists);
        Item_Comment_Recommendation_MasterDao.dropTable(db, ifExists);
        Priority_SummaryDao.dropTable(db, ifExists);
        Radon_Appointment_MediaDao.dropTable(db, ifExists);
        Template_DocumentsDao.dropTable(db, ifExists);
        Item_Comment_Global_Text_Selected_OptionsDao.dropTable(db, ifExists);
        Inspector_Location_TrackDao.dropTable(db, ifExists);
        Location_Track_DetailDao.dropTable(db, ifExists);
        Item_Comment_MasterDao.dropTable(db, ifExists);
        Item_Comment_Media_MasterDao.dropTable(db, ifExists);
        Item_Comment_Summary_MasterDao.dropTable(db, ifExists);
        Item_Comment_Contractor_MasterDao.dropTable(db, ifExists);
        Item_Comment_Diy_Information_MasterDao.dropTable(db, ifExists);
        Item_Comment_Industry_Pricing_MasterDao.dropTable(db, ifExists);
        Comment_Global_TextsDao.dropTable(db, ifExists);
        Template_Global_TextsDao.dropTable(db, ifExists);
        Template_Global_Text_OptionsDao.dropTable(db, ifExists);
        Section_MediaDao.dropTable(db, ifExists);
        Home_Energy_Entity_ListDao.dropTable(db, ifExists);
        Home_Energy_Score_About_HomeDao.dropTable(db, ifExists);
        Home_Energy_Score_Heating_CoolingDao.dropTable(db, ifExists);
        Home_Energy_Score_Home_PerformanceDao.dropTable(db, ifExists);
        Home_Energy_Score_PhotovoltaicDao.dropTable(db, ifExists);
        Home_Energy_Score_Roof_Attic_FoundationDao.dropTable(db, ifExists);
        Home_Energy_Score_WallsDao.dropTable(db, ifExists);
        Home_Energy_Score_Windows_SkylightsDao.dropTable(db, ifExists);
        Home_Energy_ScoreDao.dropTable(db, ifExists);
        Time_Clock_TaskDao.dropTable(db, ifExists);
        Remove_Room_Item_CommentsDao.dropTable(db, ifExists);
    }

    /**
     * Base helper that fixes the version to SCHEMA_VERSION, so callers cannot pass another one,
     * and builds the whole schema when the file is new; subclasses such as DevOpenHelper supply
     * the upgrade step.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The version is not a parameter here, and no file is opened yet: the stored version
            // is compared with SCHEMA_VERSION only when a readable or writable database is first
            // requested.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same as the two-argument form but forwards a CursorFactory to SQLite, letting the
            // caller supply its own cursor type for queries; null selects the default.
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * DatabaseOpenHelper calls this hook with its greenDAO Database wrapper rather than a raw
         * SQLiteDatabase, so the same createAllTables used elsewhere can run unchanged.
         */
        @Override
        public void onCreate(Database db) {
            // Runs only when the file has no stored version, that is, a brand new database, so
            // false is used. A plain CREATE TABLE then runs, and an unexpected existing table
            // shows up as an exception instead of being silently kept.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Only the upgrade step differs from OpenHelper; creation still goes through
         * createAllTables and both constructors keep SCHEMA_VERSION.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Called when the stored version is lower than SCHEMA_VERSION, for example with oldVersion
         * 47 and newVersion 48. Both numbers are ignored, so any version bump, however small,
         * discards every row in all 103 tables.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists must be true here. Tables introduced by the new schema never existed in the
            // old file, and a plain DROP TABLE on one of them would throw before the rebuild
            // starts.
            dropAllTables(db, true);
            // Recreates the tables with plain CREATE TABLE, which works only because the drops
            // just above removed every listed table first.
            onCreate(db);
        }
    }

    /**
     * Shortcut that builds a DevOpenHelper, opens the database for writing, wraps it in a new
     * DaoMaster and returns a session with the default Session identity scope. Because
     * DevOpenHelper is used, opening a file from an older schema wipes its data.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb is where the file is actually opened and where onCreate or onUpgrade runs,
        // so table creation errors surface from this call.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        // Only the session is returned, so each call to newDevSession builds a new helper, master
        // and config map.
        return daoMaster.newSession();
    }

    /**
     * For callers holding a raw Android SQLiteDatabase: StandardDatabase adapts it to greenDAO's
     * Database interface, and the other constructor then does the registration.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass stores db and SCHEMA_VERSION and prepares the daoConfigMap that the
        // registrations below fill; newSession reads both fields later.
        super(db, SCHEMA_VERSION);
        // Each registerDaoClass builds a DaoConfig for that DAO from its table and property
        // metadata and stores it in daoConfigMap keyed by the DAO class. A DAO missing from this
        // list has no entry, so a session cannot provide it even if its table exists.
        registerDaoClass(Entity_ListDao.class);
        registerDaoClass(MainMenuDao.class);
        registerDaoClass(SubMenu_PermissionsDao.class);
        registerDaoClass(CountryDao.class);
        registerDaoClass(StateDao.class);
        registerDaoClass(Options_CategoryDao.class);
        registerDaoClass(OptionsDao.class);
        registerDaoClass(ApplianceDao.class);
        registerDaoClass(BrandDao.class);
        registerDaoClass(TemplateDao.class);
        registerDaoClass(Vendor_TypesDao.class);
        registerDaoClass(InspectionDao.class);
        registerDaoClass(Inspection_InspectorsDao.class);
        registerDaoClass(EmployeeDao.class);
        registerDaoClass(Inspection_PropertyDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(AgentDao.class);
        registerDaoClass(ServicesDao.class);
        registerDaoClass(Inspection_ServicesDao.class);
        registerDaoClass(Inspection_AgreementDao.class);
        registerDaoClass(Inspection_FeesDao.class);
        registerDaoClass(AgenciesDao.class);
        registerDaoClass(Service_Agreement_AssociationsDao.class);
        registerDaoClass(Agreement_SignatureDao.class);
        registerDaoClass(Inspection_InvoiceDao.class);
        registerDaoClass(Inspection_Paid_InvoicesDao.class);
        registerDaoClass(Inspection_TemplatesDao.class);
        registerDaoClass(Inspector_ExpenseDao.class);
        registerDaoClass(Inspector_Expenses_MediaDao.class);
        registerDaoClass(Inspection_QuestionsDao.class);
        registerDaoClass(Inspection_Question_OptionsDao.class);
        registerDaoClass(Inspection_Template_ServicesDao.class);
        registerDaoClass(Inspection_Contact_Customer_Agent_TypesDao.class);
        registerDaoClass(Item_CommentDao.class);
        registerDaoClass(Item_Comment_MediaDao.class);
        registerDaoClass(Template_SummaryDao.class);
        registerDaoClass(Item_Comment_SummaryDao.class);
        registerDaoClass(Template_SectionDao.class);
        registerDaoClass(Section_ColumnDao.class);
        registerDaoClass(Template_Section_ItemDao.class);
        registerDaoClass(Section_Item_StatusDao.class);
        registerDaoClass(Item_Comment_ContractorDao.class);
        registerDaoClass(Item_Comment_Diy_InformationDao.class);
        registerDaoClass(Item_Comment_Industry_PricingDao.class);
        registerDaoClass(Item_Material_OptionDao.class);
        registerDaoClass(Item_Material_DiyDao.class);
        registerDaoClass(Material_CategoriesDao.class);
        registerDaoClass(Material_OptionsDao.class);
        registerDaoClass(Material_Info_LinksDao.class);
        registerDaoClass(Report_Item_CodebooksDao.class);
        registerDaoClass(Report_Item_TipsDao.class);
        registerDaoClass(Item_Tips_MediaDao.class);
        registerDaoClass(Template_QuestionsDao.class);
        registerDaoClass(Template_Question_OptionsDao.class);
        registerDaoClass(Inspection_Template_VideosDao.class);
        registerDaoClass(Copied_Template_CommentDao.class);
        registerDaoClass(Section_Item_AppliancesDao.class);
        registerDaoClass(Section_Item_Appliances_MediaDao.class);
        registerDaoClass(Copied_MediaDao.class);
        registerDaoClass(Item_Form_ControlsDao.class);
        registerDaoClass(Item_Form_Controls_MediaDao.class);
        registerDaoClass(Material_Item_Comment_MasterDao.class);
        registerDaoClass(Template_Section_ChartDao.class);
        registerDaoClass(Template_PriorityDao.class);
        registerDaoClass(Template_HeadingDao.class);
        registerDaoClass(Reinspect_Item_CommentDao.class);
        registerDaoClass(Radon_AppointmentsDao.class);
        registerDaoClass(Comment_CategoriesDao.class);
        registerDaoClass(Property_ImagesDao.class);
        registerDaoClass(Comment_Items_AssociationsDao.class);
        registerDaoClass(Section_Columns_SummaryDao.class);
        registerDaoClass(Material_Categories_MediaDao.class);
        registerDaoClass(Template_RecommendationDao.class);
        registerDaoClass(Item_Comment_RecommendationDao.class);
        registerDaoClass(Item_Comment_Recommendation_MasterDao.class);
        registerDaoClass(Priority_SummaryDao.class);
        registerDaoClass(Radon_Appointment_MediaDao.class);
        registerDaoClass(Template_DocumentsDao.class);
        registerDaoClass(Item_Comment_Global_Text_Selected_OptionsDao.class);
        registerDaoClass(Inspector_Location_TrackDao.class);
        registerDaoClass(Location_Track_DetailDao.class);
        registerDaoClass(Item_Comment_MasterDao.class);
        registerDaoClass(Item_Comment_Media_MasterDao.class);
        registerDaoClass(Item_Comment_Summary_MasterDao.class);
        registerDaoClass(Item_Comment_Contractor_MasterDao.class);
        registerDaoClass(Item_Comment_Diy_Information_MasterDao.class);
        registerDaoClass(Item_Comment_Industry_Pricing_MasterDao.class);
        registerDaoClass(Comment_Global_TextsDao.class);
        registerDaoClass(Template_Global_TextsDao.class);
        registerDaoClass(Template_Global_Text_OptionsDao.class);
        registerDaoClass(Section_MediaDao.class);
        registerDaoClass(Home_Energy_Entity_ListDao.class);
        registerDaoClass(Home_Energy_Score_About_HomeDao.class);
        registerDaoClass(Home_Energy_Score_Heating_CoolingDao.class);
        registerDaoClass(Home_Energy_Score_Home_PerformanceDao.class);
        registerDaoClass(Home_Energy_Score_PhotovoltaicDao.class);
        registerDaoClass(Home_Energy_Score_Roof_Attic_FoundationDao.class);
        registerDaoClass(Home_Energy_Score_WallsDao.class);
        registerDaoClass(Home_Energy_Score_Windows_SkylightsDao.class);
        registerDaoClass(Home_Energy_ScoreDao.class);
        registerDaoClass(Time_Clock_TaskDao.class);
        // Lookups go by class, so registration order does not matter. What matters is that this
        // list, createAllTables and dropAllTables name the same DAO classes.
        registerDaoClass(Remove_Room_Item_CommentsDao.class);
    }

    /**
     * Uses the Session identity scope. Within one returned session, loading the same row twice
     * through a DAO yields the same entity object, so an object changed in memory is what later
     * loads in that session see until the cache is cleared.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope and passes it on with the same db and daoConfigMap.
     * IdentityScopeType.None turns the caching off, so each load builds a fresh object even for a
     * row already loaded.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
