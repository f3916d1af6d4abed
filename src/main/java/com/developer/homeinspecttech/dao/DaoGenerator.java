/*
 * Builds the greenDAO schema for the app's local SQLite database and writes the generated Java
 * sources from it. main creates one Schema at version 48 and passes it to a series of private
 * helpers. Each helper adds a single entity to that shared Schema and declares its columns in
 * order. None of the helpers declares a relation, index or foreign key, so every link between
 * tables is a plain Long (or String) column that the app has to keep consistent itself. After all
 * helpers have run, greenDAO's own DaoGenerator writes the entity classes, their DAOs, DaoMaster
 * and DaoSession under ./app/src/main/java.
 */
package com.developer.homeinspecttech.dao;

import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * Holds only static members; the helpers share no state except the Schema that main passes to each
 * of them.
 */
public class DaoGenerator {

    /**
     * Order matters only in one way: every create call has to run before generateAll, because the
     * generator emits just the entities already added to the schema. Among the create calls, order
     * has no effect on constraints, since none link tables; it only sets the order in which
     * entities are listed in the generated DaoMaster and DaoSession.
     */
    public static void main(String args[]) {
        // 48 becomes SCHEMA_VERSION in the generated DaoMaster, and SQLiteOpenHelper compares it
        // with the version stored in an installed database to decide whether onUpgrade runs, so
        // adding, removing or retyping any column below needs this number raised. The second
        // argument is the Java package for the generated entities and DAOs.
        Schema schema = new Schema(48, "com.developer.homeinspecttech.dao.db");
        // With keep sections on, each generated entity class carries KEEP blocks for includes,
        // fields and methods; code placed inside those blocks survives the next run of this
        // generator, while everything outside them is rewritten.
        schema.enableKeepSectionsByDefault();

        createEntityListTable(schema);
        createMainMenuTable(schema);
        createSubMenuPermissionsTable(schema);
        createCountryTable(schema);
        createStateTable(schema);
        createOptionsCategoryTable(schema);
        createOptionsTable(schema);
        createApplianceTable(schema);
        createBrandTable(schema);
        createTemplatesTable(schema);
        createVendorTypesTable(schema);
        createInspectionTable(schema);
        createInspectionInspectorsTable(schema);
        createEmployeeTable(schema);
        createPropertyTable(schema);
        createContactTable(schema);
        createCustomerTable(schema);
        createAgentTable(schema);
        createServicesTable(schema);
        createInspectionServicesTable(schema);
        createInspectionAgreementTable(schema);
        createInspectionFeesTable(schema);
        createAgenciesTable(schema);
        createServiceAgreementAssociationsTable(schema);
        createAgreementSignatureTable(schema);
        createInspectionInvoiceTable(schema);
        createInspectionPaidInvoicesTable(schema);
        createInspectionTemplatesTable(schema);
        createInspectorExpenseTable(schema);
        createInspectorExpensesMediaTable(schema);
        createInspectionQuestionsTable(schema);
        createInspectionQuestionOptionsTable(schema);
        createInspectionTemplateServicesTable(schema);
        createInspectionContactCustomerAgentTypesTable(schema);
        createItemCommentTable(schema);
        createItemCommentMediaTable(schema);
        createTemplateSummaryTable(schema);
        createItemCommentSummaryTable(schema);
        createTemplateSectionTable(schema);
        createSectionColumnTable(schema);
        createTemplateSectionItemTable(schema);
        createSectionItemStatusTable(schema);
        createItemCommentContractorTable(schema);
        createItemCommentDiyInformationTable(schema);
        createItemCommentIndustryPricingTable(schema);
        createItemMaterialOptionTable(schema);
        createItemMaterialDiyTable(schema);
        createMaterialCategoriesTable(schema);
        createMaterialOptionsTable(schema);
        createMaterialInfoLinksTable(schema);
        createReportItemCodebooksTable(schema);
        createReportItemTipsTable(schema);
        createItemTipsMediaTable(schema);
        createTemplateQuestionsTable(schema);
        createTemplateQuestionOptionsTable(schema);
        createInspectionTemplateVideosTable(schema);
        createCopiedTemplateCommentTable(schema);
        createSectionItemAppliancesTable(schema);
        createSectionItemAppliancesMediaTable(schema);
        createCopiedMediaTable(schema);
        createItemFormControlsTable(schema);
        createItemFormControlsMediaTable(schema);
        createMaterialItemComment(schema);
        createTemplateSectionChart(schema);
        createTemplatePriorityTable(schema);
        createTemplateHeadingTable(schema);
        createReinspectItemCommentTable(schema);
        createRadonAppointmentsTable(schema);
        createCommentCategoriesTable(schema);
        createPropertyImagesTable(schema);
        createCommentItemsAssociationsTable(schema);
        createSectionColumnsSummaryTable(schema);
        createMaterialCategoriesMedia(schema);
        createTemplateRecommendationTable(schema);
        createItemCommentRecommendationTable(schema);
        createItemCommentRecommendationMasterTable(schema);
        createPrioritySummaryTable(schema);
        createRadonAppointmentMediaTable(schema);
        createTemplateDocumentsTable(schema);
        createItemCommentGlobalTextSelectedOption(schema);
        createLocationTrackingTable(schema);
        createLocationTrackingLogsTable(schema);
        createItemCommentMasterTable(schema);
        createItemCommentMediaMasterTable(schema);
        createItemCommentSummaryMasterTable(schema);
        createItemCommentContractorMasterTable(schema);
        createItemCommentDiyInformationMasterTable(schema);
        createItemCommentIndustryPricingMasterTable(schema);
        createCommentGlobalTextsTable(schema);
        createTemplateGlobalTextsTable(schema);
        createTemplateGlobalTextOptionsTable(schema);
        createSectionMediaTable(schema);
        createHomeEnergyEntityListTable(schema);
        createHomeEnergyScoreAboutThisHome(schema);
        createHomeEnergyScoreHeatingCooling(schema);
        createHomeEnergyScoreHomePerformance(schema);
        createHomeEnergyScorePhotovoltaic(schema);
        createHomeEnergyScoreRoofAtticFoundation(schema);
        createHomeEnergyScoreWalls(schema);
        createHomeEnergyScoreWindowSkylights(schema);
        createHomeEnergyScore(schema);
        createTimeClockTaskTable(schema);
        createRemoveRoomItemCommentsTable(schema);

        try {
            // The output path is resolved against the working directory of the process, so the
            // generator has to be launched from the folder that contains app. generateAll writes
            // DaoMaster, DaoSession and one entity class plus one DAO class per entity, replacing
            // earlier output apart from the keep sections.
            new org.greenrobot.greendao.generator.DaoGenerator().generateAll(schema, "./app/src/main/java");
        } catch (Exception e) {
            // Any failure, including an output folder that cannot be written, is only printed
            // here; main then returns normally, so a calling build step sees an ordinary exit.
            e.printStackTrace();
        }
    }

    /**
     * The key here is the named property entity_id rather than one made by addIdProperty, so the
     * generated DAO uses entity_id as its key. autoincrement adds SQLite's AUTOINCREMENT, so a key
     * freed by a delete is not handed out again, and inserting with entity_id left null lets
     * SQLite assign it. Home_Energy_Entity_List is built with this same column set by its own
     * helper.
     */
    private static void createEntityListTable(Schema schema) {
        Entity entity = schema.addEntity("Entity_List");
        entity.addLongProperty("entity_id").primaryKey().autoincrement();
        entity.addStringProperty("entity_name");
        // priority and is_modified are nullable Integer columns; a row saved without setting them
        // stores NULL, and a query such as is_modified = 0 does not match NULL.
        entity.addIntProperty("priority");
        entity.addIntProperty("is_modified");
    }

    /**
     * Keyed by main_menu_id, a Long primary key with autoincrement; menu_title is the only other
     * column. SubMenu_Permissions also carries main_menu_id and menu_title, but nothing in the
     * schema ties the two tables together.
     */
    private static void createMainMenuTable(Schema schema) {
        Entity entity = schema.addEntity("MainMenu");
        entity.addLongProperty("main_menu_id").primaryKey().autoincrement();//Unique
        entity.addStringProperty("menu_title");
    }

    /**
     * addIdProperty adds a Long key property named id, and the primaryKey and autoincrement calls
     * chained on it apply to that same builder. The five permission columns are separate nullable
     * Integer columns with no check restricting their values.
     */
    private static void createSubMenuPermissionsTable(Schema schema) {
        Entity entity = schema.addEntity("SubMenu_Permissions");
        entity.addIdProperty().primaryKey().autoincrement();//Unique
        entity.addLongProperty("menu_permission_profile_id");
        entity.addStringProperty("menu_title");
        entity.addIntProperty("not_allow_permission");
        entity.addIntProperty("add_permission");
        entity.addIntProperty("view_permission");
        entity.addIntProperty("edit_permission");
        entity.addIntProperty("delete_permission");
        entity.addLongProperty("main_menu_id");
    }

    /**
     * Two keys: the local id, and country_id, which is notNull and unique. notNull makes
     * country_id a primitive long in the generated class, so an unset value is 0 and a second row
     * also left at 0 fails the UNIQUE constraint on insert. insertOrReplace with a country_id
     * already stored replaces the earlier row even under a new local id, because SQLite's REPLACE
     * removes any row that conflicts on a unique column.
     */
    private static void createCountryTable(Schema schema) {
        Entity entity = schema.addEntity("Country");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("country_id").notNull().unique();
        entity.addStringProperty("country_name");
    }

    /**
     * Same key pattern as Country: state_id is a non-null unique long. country_id here is a plain
     * nullable Long with no constraint, so a row can name a value absent from Country, and any
     * join between the two is done by value in queries.
     */
    private static void createStateTable(Schema schema) {
        Entity entity = schema.addEntity("State");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("state_id").notNull().unique();
        entity.addStringProperty("state_name");
        entity.addLongProperty("country_id");
        entity.addStringProperty("short_code");
    }

    /**
     * appliance_id is unique but, without notNull, a nullable Long; SQLite allows any number of
     * NULLs in a UNIQUE column, so rows with no appliance_id never conflict, while two rows with
     * the same non-null value do. Dates are held as strings, so ordering by create_date compares
     * text.
     */
    private static void createApplianceTable(Schema schema) {
        Entity entity = schema.addEntity("Appliance");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("appliance_id").unique();
        entity.addStringProperty("title");
        entity.addStringProperty("appliance_image_url");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
    }

    /**
     * brand_id has no unique constraint, so one brand_id value may appear on several rows, for
     * example once per appliance_id, and a lookup by brand_id alone can return a list.
     * appliance_id matches Appliance rows by value only.
     */
    private static void createBrandTable(Schema schema) {
        Entity entity = schema.addEntity("Brand");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("brand_id");
        entity.addLongProperty("appliance_id");
        entity.addStringProperty("brand_name");
        entity.addStringProperty("appliance_find_age_link");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_modified");
    }

    /**
     * inspection_template_id is a unique nullable Long, so at most one row per non-null value. The
     * columns match the first part of Inspection_Templates apart from is_update_required, which
     * only this entity has; the two entities are built separately, so a column added to one does
     * not appear in the other.
     */
    private static void createTemplatesTable(Schema schema) {
        Entity entity = schema.addEntity("Template");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_template_id").unique();
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("parent_inspection_template_id");
        entity.addStringProperty("title");
        entity.addStringProperty("desc");
        entity.addLongProperty("company_id");
        entity.addIntProperty("report_status");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("submit_leader_date");
        entity.addStringProperty("submit_review_date");
        entity.addStringProperty("publish_date");
        entity.addStringProperty("inspection_template_uuid");
        entity.addIntProperty("is_import");
        entity.addIntProperty("report_sync_status");
        entity.addStringProperty("report_sync_date");
        entity.addIntProperty("is_update_required");
        entity.addIntProperty("template_structure_type");
    }

    /**
     * vendor_type_id is unique and nullable. company_id and created_by are bare Long columns;
     * is_deleted is a nullable Integer, so a row inserted without it holds NULL rather than 0.
     */
    private static void createVendorTypesTable(Schema schema) {
        Entity entity = schema.addEntity("Vendor_Types");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("vendor_type_id").unique();
        entity.addStringProperty("title");
        entity.addStringProperty("icon_url");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addIntProperty("is_deleted");
    }

    /**
     * option_category_id is notNull and unique, making it a primitive long with the same rule as
     * Country: two unsaved rows left at 0 collide. Options rows carry their own unconstrained
     * option_category_id that matches this column by value.
     */
    private static void createOptionsCategoryTable(Schema schema) {
        Entity entity = schema.addEntity("Options_Category");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("option_category_id").notNull().unique();
        entity.addStringProperty("title");
    }

    /**
     * option_id is a non-null unique long; option_category_id is a nullable Long matched by value
     * against Options_Category. is_required_account is a nullable Integer with no range check.
     */
    private static void createOptionsTable(Schema schema) {
        Entity entity = schema.addEntity("Options");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("option_id").notNull().unique();
        entity.addStringProperty("title");
        entity.addLongProperty("option_category_id");
        entity.addIntProperty("is_required_account");
        entity.addStringProperty("icon_url");
    }

    /**
     * inspection_id is notNull and unique, so every row must carry one and no two rows may share
     * it; as in Country, two rows left at 0 break the insert. Many tables below hold an
     * inspection_id column, but none is declared as a relation, so deleting a row here makes the
     * database remove nothing elsewhere.
     */
    private static void createInspectionTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_id").notNull().unique();
        entity.addStringProperty("inspection_no");
        // inspection_date, starttime and endtime are three separate strings; the schema enforces
        // no format and no order between starttime and endtime.
        entity.addStringProperty("inspection_date");
        entity.addStringProperty("starttime");
        entity.addStringProperty("endtime");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_cancelled");
        entity.addStringProperty("cancelled_comment");
        entity.addStringProperty("cancelled_datetime");
        entity.addStringProperty("inspection_notes");
        entity.addLongProperty("property_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("appoinment_status");
        entity.addStringProperty("external_inspection_no");
        entity.addIntProperty("is_insurance_carrier");
        // parent_inspection_id is another inspection's id held by value, with no constraint.
        entity.addLongProperty("parent_inspection_id");
        entity.addIntProperty("is_dummy");
        entity.addIntProperty("is_confirm_date_time");
    }

    /**
     * Join rows between inspection_id and employee_id values, keyed by the non-null unique
     * inspection_inspector_id. Only that key is unique, so two rows pairing the same inspection
     * and employee can both be stored.
     */
    private static void createInspectionInspectorsTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Inspectors");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_inspector_id").notNull().unique();
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("employee_id");
        entity.addIntProperty("is_deleted");
    }

    /**
     * employee_id is a non-null unique long. lat and lng are nullable Double columns, so a missing
     * position reads back as null, not 0.0. state_id and country_id are plain Long values matched
     * against State and Country by value.
     */
    private static void createEmployeeTable(Schema schema) {
        Entity entity = schema.addEntity("Employee");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("employee_id").notNull().unique();
        entity.addLongProperty("user_id");
        entity.addStringProperty("first_name");
        entity.addStringProperty("last_name");
        entity.addStringProperty("title");
        entity.addStringProperty("colour_code");
        entity.addStringProperty("mobile");
        entity.addStringProperty("office_number");
        entity.addStringProperty("personal_email");
        entity.addStringProperty("office_email");
        entity.addStringProperty("home_address");
        entity.addStringProperty("city");
        entity.addLongProperty("state_id");
        entity.addStringProperty("zip_code");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_deleted");
        // Doubles map to SQLite REAL; a position stored here keeps binary floating-point
        // precision.
        entity.addDoubleProperty("lat");
        entity.addDoubleProperty("lng");
        entity.addStringProperty("created_datetime");
        entity.addStringProperty("logo_url");
        entity.addLongProperty("country_id");
    }


    /**
     * property_id is the non-null unique key, matched by value from Inspection.property_id and
     * Property_Images.property_id. year_build, square_footage, lot_size and last_sold_price are
     * strings, so ordering or comparing them in SQL is textual: "900" sorts after "1200".
     */
    private static void createPropertyTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Property");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("property_id").notNull().unique();
        entity.addStringProperty("address_line1");
        entity.addStringProperty("address_line2");
        entity.addStringProperty("city");
        entity.addLongProperty("state_id");
        entity.addStringProperty("zip_code");
        entity.addLongProperty("country_id");
        entity.addStringProperty("cross_street");
        entity.addLongProperty("company_id");
        entity.addLongProperty("property_types_id");
        entity.addStringProperty("year_build");
        entity.addStringProperty("square_footage");
        entity.addIntProperty("floors");
        entity.addStringProperty("lot_size");
        entity.addIntProperty("bedrooms");
        entity.addIntProperty("rooms");
        entity.addIntProperty("bathrooms");
        entity.addStringProperty("cooling");
        entity.addStringProperty("heating");
        entity.addStringProperty("basement");
        entity.addStringProperty("roof");
        entity.addStringProperty("parking_type");
        entity.addStringProperty("view");
        entity.addStringProperty("appliances");
        entity.addStringProperty("last_sold_date");
        entity.addStringProperty("last_sold_price");
        entity.addStringProperty("zestimate");
        entity.addStringProperty("property_image");
        entity.addDoubleProperty("lat");
        entity.addDoubleProperty("lng");
        entity.addIntProperty("is_deleted");
        // upload_required and is_modified are separate nullable Integer flags, each holding NULL
        // until set.
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
    }

    /**
     * contact_id is the non-null unique key. parent_id is an unconstrained Long, and birthdate and
     * birthmonth are two separate nullable Integer columns rather than one date string.
     */
    private static void createContactTable(Schema schema) {
        Entity entity = schema.addEntity("Contact");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("contact_id").notNull().unique();
        entity.addLongProperty("contact_type_id");
        entity.addIntProperty("is_active");
        entity.addLongProperty("vendor_type_id");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("first_name");
        entity.addStringProperty("last_name");
        entity.addStringProperty("email_address");
        entity.addStringProperty("secondary_email_address");
        entity.addStringProperty("phone_number");
        entity.addStringProperty("mobile_number");
        entity.addStringProperty("fax_number");
        entity.addStringProperty("address");
        entity.addLongProperty("state_id");
        entity.addStringProperty("zip_code");
        entity.addStringProperty("labels");
        entity.addStringProperty("profile_logo");
        entity.addStringProperty("website_url");
        entity.addIntProperty("employees");
        entity.addLongProperty("user_id");
        entity.addLongProperty("parent_id");
        entity.addIntProperty("birthdate");
        entity.addIntProperty("birthmonth");
        entity.addStringProperty("vendor_types_title");
        entity.addIntProperty("notification_preference");
    }

    /**
     * inspection_contact_id is the non-null unique key. Agent declares a column of the same name
     * with its own UNIQUE constraint, so one value may sit once in each table. The only column
     * Customer has that Agent lacks is is_signature_required.
     */
    private static void createCustomerTable(Schema schema) {
        Entity entity = schema.addEntity("Customer");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_contact_id").notNull().unique();
        entity.addLongProperty("contact_type_id");
        entity.addLongProperty("inspection_id");
        entity.addIntProperty("buyer_seller_type");
        entity.addLongProperty("contact_id");
        entity.addLongProperty("customer_agent_type_id");
        entity.addStringProperty("customer_agent_type_name");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_signature_required");
        entity.addIntProperty("is_system");
        entity.addIntProperty("allow_report");
    }

    /**
     * Same columns as Customer minus is_signature_required; each helper builds its own entity, so
     * a change to a shared column has to be made in both.
     */
    private static void createAgentTable(Schema schema) {
        Entity entity = schema.addEntity("Agent");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_contact_id").notNull().unique();
        entity.addLongProperty("contact_type_id");
        entity.addLongProperty("inspection_id");
        entity.addIntProperty("buyer_seller_type");
        entity.addLongProperty("contact_id");
        entity.addLongProperty("customer_agent_type_id");
        entity.addStringProperty("customer_agent_type_name");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_system");
        entity.addIntProperty("allow_report");
    }

    /**
     * service_id is the non-null unique key. fixed_price is a nullable Double; fee_type_id and
     * service_type are plain Long values, and is_quantity_required is a nullable Integer.
     */
    private static void createServicesTable(Schema schema) {
        Entity entity = schema.addEntity("Services");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("service_id").notNull().unique();
        entity.addStringProperty("service_name");
        entity.addLongProperty("fee_type_id");
        entity.addDoubleProperty("fixed_price");
        entity.addLongProperty("company_id");
        entity.addStringProperty("desc");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("created_datetime");
        entity.addStringProperty("service_shortname");
        entity.addLongProperty("service_type");
        entity.addIntProperty("is_quantity_required");
    }

    /**
     * Links inspection_id to service_id by value, keyed by the non-null unique
     * inspection_service_id. quantity is a nullable Integer, so an unset quantity reads back as
     * null rather than 0.
     */
    private static void createInspectionServicesTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Services");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_service_id").notNull().unique();
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("service_id");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("quantity");
    }

    /**
     * inspection_agreement_id is the non-null unique key; agreement_id, service_id and
     * inspection_id are unconstrained Long columns. Agreement_Signature rows match these rows
     * through their own inspection_agreement_id column.
     */
    private static void createInspectionAgreementTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Agreement");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_agreement_id").notNull().unique();
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("service_id");
        entity.addStringProperty("agreement_title");
        entity.addStringProperty("desc");
        entity.addStringProperty("agreement_content");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_signable");
        entity.addIntProperty("is_signable_require");
        entity.addLongProperty("agreement_id");
        entity.addIntProperty("is_inspector_sign_required");
    }

    /**
     * inspection_fees_id is the non-null unique key. amount, computed and actual are three
     * independent nullable Doubles with no rule relating them. is_set is a Boolean property,
     * stored by greenDAO as an INTEGER column holding 0 or 1, unlike the Integer flags elsewhere
     * that can hold any integer.
     */
    private static void createInspectionFeesTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Fees");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_fees_id").notNull().unique();
        entity.addStringProperty("inspection_fees_type");
        entity.addLongProperty("global_id");
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("title");
        entity.addStringProperty("fees_type");
        entity.addDoubleProperty("amount");
        entity.addDoubleProperty("computed");
        entity.addDoubleProperty("actual");
        entity.addBooleanProperty("is_set");
        entity.addIntProperty("quantity");
    }

    /**
     * Unlike Contact, contact_id here has neither notNull nor unique, so several rows may share
     * one contact_id and a lookup by it can return a list. parent_id is an int property here,
     * mapped to Integer, where Contact declares it as Long.
     */
    private static void createAgenciesTable(Schema schema) {
        Entity entity = schema.addEntity("Agencies");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("contact_id");
        entity.addLongProperty("contact_type_id");
        entity.addLongProperty("user_id");
        entity.addIntProperty("is_active");
        entity.addLongProperty("vendor_type_id");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("first_name");
        entity.addStringProperty("last_name");
        entity.addStringProperty("email_address");
        entity.addStringProperty("phone_number");
        entity.addStringProperty("mobile_number");
        entity.addStringProperty("fax_number");
        entity.addStringProperty("address");
        entity.addLongProperty("state_id");
        entity.addStringProperty("zip_code");
        entity.addStringProperty("labels");
        entity.addStringProperty("profile_logo");
        entity.addStringProperty("website_url");
        entity.addIntProperty("employees");
        entity.addIntProperty("parent_id");
        entity.addIntProperty("birthdate");
        entity.addIntProperty("birthmonth");
    }

    /**
     * service_agreement_association_id is unique and nullable. The signable-required flag column
     * is named is_signable_required here but is_signable_require in Inspection_Agreement, so a
     * query cannot reuse one table's column name for the other.
     */
    private static void createServiceAgreementAssociationsTable(Schema schema) {
        Entity entity = schema.addEntity("Service_Agreement_Associations");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("service_agreement_association_id").unique();
        entity.addLongProperty("agreement_id");
        entity.addStringProperty("title");
        entity.addStringProperty("desc");
        entity.addStringProperty("agreement_content");
        entity.addLongProperty("company_id");
        entity.addLongProperty("state_id");
        entity.addIntProperty("is_signable");
        entity.addIntProperty("is_signable_required");
        entity.addStringProperty("created_datetime");
        entity.addStringProperty("updated_datetime");
        entity.addLongProperty("created_by");
        entity.addLongProperty("updated_by");
        entity.addIntProperty("is_deleted");
        entity.addLongProperty("service_id");
    }

    /**
     * signature_id is unique and nullable. customer_id, inspection_id, inspection_agreement_id and
     * inspector_id are unconstrained Long columns; signature_file_path and content are separate
     * string columns.
     */
    private static void createAgreementSignatureTable(Schema schema) {
        Entity entity = schema.addEntity("Agreement_Signature");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("signature_id").unique();
        entity.addLongProperty("customer_id");
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("inspection_agreement_id");
        entity.addStringProperty("signature_file_path");
        entity.addLongProperty("company_id");
        entity.addStringProperty("content");
        entity.addStringProperty("signature_datetime");
        entity.addIntProperty("is_deleted");
        entity.addLongProperty("inspector_id");
    }

    /**
     * inspection_invoice_id is unique and nullable; is_paid is a nullable Integer flag.
     * Inspection_Paid_Invoices rows match these rows through their own inspection_invoice_id
     * column.
     */
    private static void createInspectionInvoiceTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Invoice");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_invoice_id").unique();
        entity.addStringProperty("invoice_no");
        entity.addLongProperty("inspection_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_paid");
        entity.addLongProperty("company_id");
        entity.addStringProperty("invoice_note");
    }

    /**
     * Neither inspection_paid_invoice_id nor inspection_invoice_id is unique, so one invoice id
     * can appear on any number of rows here. amount and convenience_fees are separate nullable
     * Doubles, and no total is stored; summing them is left to queries.
     */
    private static void createInspectionPaidInvoicesTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Paid_Invoices");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_paid_invoice_id");
        entity.addLongProperty("inspection_invoice_id");
        entity.addStringProperty("paid_invoice_no");
        entity.addLongProperty("transaction_id");
        entity.addIntProperty("transaction_mode_type");
        entity.addStringProperty("cheque_number");
        entity.addStringProperty("paid_date");
        entity.addDoubleProperty("amount");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_refund");
        entity.addDoubleProperty("convenience_fees");
    }

    /**
     * inspection_template_id is unique and nullable. Most columns after the first block are
     * nullable Integer flags; a freshly inserted row holds NULL in each, so code reading them
     * through the generated getters must check for null before unboxing to int, or it throws a
     * NullPointerException.
     */
    private static void createInspectionTemplatesTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Templates");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_template_id").unique();
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("parent_inspection_template_id");
        entity.addStringProperty("title");
        entity.addStringProperty("desc");
        entity.addLongProperty("company_id");
        entity.addIntProperty("report_status");
        entity.addIntProperty("is_editing_in_app");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("submit_leader_date");
        entity.addStringProperty("submit_review_date");
        entity.addStringProperty("publish_date");
        entity.addStringProperty("inspection_template_uuid");
        entity.addIntProperty("is_import");
        entity.addIntProperty("report_sync_status");
        entity.addStringProperty("report_sync_date");
        entity.addIntProperty("allow_multiple_video_page");
        entity.addStringProperty("helper_text_collection1");
        entity.addStringProperty("helper_text_collection2");
        entity.addStringProperty("helper_text_collection3");
        // report_id is a string column, unlike the other id columns here, which are Long.
        entity.addStringProperty("report_id");
        entity.addIntProperty("standard_type");
        // reinspect_main_inspection_template_id is another template's id held by value.
        entity.addLongProperty("reinspect_main_inspection_template_id");
        entity.addIntProperty("is_included_media_label_in_unanswered");
        entity.addIntProperty("is_included_media_in_unanswered");
        entity.addIntProperty("is_included_priority_in_unanswered");
        entity.addIntProperty("is_included_media_for_defect_in_unanswered");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_external");
        entity.addStringProperty("external_link");
        entity.addIntProperty("is_included_recommendation");
        entity.addIntProperty("is_included_priority_summary_link");
        entity.addIntProperty("is_included_template_questions_in_unanswered");
        entity.addIntProperty("is_associate_item_name_inside_comment_title");
        entity.addIntProperty("is_delete_associated_comment_on_material_option_unselect");
        entity.addIntProperty("template_structure_type");
        entity.addIntProperty("is_media_location_used_as_comment_location");
        entity.addIntProperty("is_delete_associated_comment_on_item_status_unselect");
        entity.addIntProperty("is_comment_media_raw_in_section_storage");
        entity.addIntProperty("is_exclude_summaries_from_unanswered_when_ps_link_enable");
        entity.addIntProperty("is_included_comment_description_in_unanswered");
        entity.addIntProperty("is_included_model_number_and_serial_number_in_unanswered");
        entity.addIntProperty("is_included_comment_global_replacement_text_in_unanswered");
        entity.addIntProperty("is_included_recommendation_in_unanswered");
        entity.addIntProperty("is_include_section_name_as_comment_location");
        entity.addIntProperty("is_complete_without_publish");
    }

    /**
     * expense_id is unique and nullable. expense_timestamp_utc and create_date are separate
     * strings. inspection_no is held here as its own column, which the schema does not keep in
     * step with Inspection.inspection_no.
     */
    private static void createInspectorExpenseTable(Schema schema) {
        Entity entity = schema.addEntity("Inspector_Expense");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("expense_id").unique();
        entity.addLongProperty("company_id");
        entity.addStringProperty("expense_description");
        entity.addDoubleProperty("amount");
        entity.addStringProperty("receipt_url");
        entity.addStringProperty("expense_timestamp_utc");
        entity.addIntProperty("is_deleted");
        entity.addLongProperty("inspector_user_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("expense_type");
        entity.addLongProperty("inspection_id");
        entity.addStringProperty("inspection_no");
    }

    /**
     * Neither inspector_expenses_media_id nor expense_id is unique, so many media rows can share
     * one expense_id. The column name receipt_url appears both here and in Inspector_Expense.
     */
    private static void createInspectorExpensesMediaTable(Schema schema) {
        Entity entity = schema.addEntity("Inspector_Expenses_Media");
        entity.addIdProperty().primaryKey().autoincrement();//Unique
        entity.addLongProperty("inspector_expenses_media_id");
        entity.addStringProperty("receipt_url");
        entity.addIntProperty("media_type");
        entity.addLongProperty("expense_id");
        entity.addIntProperty("is_deleted");
        entity.addLongProperty("created_by");
        entity.addStringProperty("created_date");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("last_updated_date");
    }

    /**
     * The local id is the only key; item_comment_id is not unique, so several rows may carry the
     * same item_comment_id or none. Many references come in pairs, such as template_priority_id
     * with template_priority_app_id and category_id with category_app_id: two nullable,
     * unconstrained Long columns per reference, either or both of which may be filled.
     */
    private static void createItemCommentTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("original_id");
        entity.addLongProperty("original_app_id");
        entity.addStringProperty("title");
        entity.addStringProperty("comment_text");
        // auto_add is a Boolean stored as 0 or 1, while the other flags in this entity are
        // nullable Integers.
        entity.addBooleanProperty("auto_add");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addLongProperty("option_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("parent_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("formating_comment_text");
        entity.addStringProperty("review_notes");
        entity.addStringProperty("media_labels");
        entity.addStringProperty("media_labels2");
        entity.addLongProperty("category_id");
        entity.addIntProperty("priority");
        entity.addLongProperty("template_priority_id");
        entity.addLongProperty("template_priority_app_id");
        // index_number and sort_order are Long here, while multiple_comment_counter and priority
        // are Integer.
        entity.addLongProperty("index_number");
        entity.addIntProperty("multiple_comment_counter");
        entity.addStringProperty("category_name");
        entity.addStringProperty("location");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_bookmark");
        entity.addIntProperty("is_media_skipped");
        entity.addIntProperty("is_media_label_skipped");
        entity.addIntProperty("is_priority_skipped");
        entity.addIntProperty("is_summary_skipped");
        entity.addIntProperty("is_include_in_library");
        entity.addLongProperty("reinspect_main_comment_id");
        entity.addIntProperty("reinspect_comment_status");
        entity.addIntProperty("is_defect_status_skipped");
        entity.addLongProperty("category_app_id");
        entity.addLongProperty("template_section_parent_item_id");
        entity.addLongProperty("inspection_template_id");
        entity.addIntProperty("is_display_in_edit_report");
        entity.addIntProperty("is_description_skipped");
        entity.addLongProperty("sort_order");
        entity.addIntProperty("is_comment_global_replacement_text_skipped");
        entity.addIntProperty("is_recommendation_skipped");
        entity.addIntProperty("is_comment_required_in_report");
        entity.addIntProperty("is_comment_media_required_in_report");

    }

    /**
     * item_comment_media_id is not unique here, unlike in Item_Comment_Media_Master. A media row
     * can name its comment by item_comment_id, item_comment_app_id or both, and a Section_Media
     * row by section_media_id or section_media_app_id. app_unique_id is a plain string with no
     * unique constraint.
     */
    private static void createItemCommentMediaTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Media");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_media_id");
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_thumbnail_url");
        entity.addStringProperty("media_url");
        entity.addStringProperty("label");
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addLongProperty("section_media_id");
        entity.addLongProperty("section_media_app_id");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("location");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("upload_required");
        entity.addStringProperty("app_unique_id");

    }

    /**
     * Links a comment to a Template_Summary row, each side named by an _id and an _app_id column.
     * No column here is unique, so the same pairing can be stored twice.
     */
    private static void createItemCommentSummaryTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Summary");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_summary_id");
        entity.addLongProperty("template_summary_id");
        entity.addLongProperty("template_summary_app_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_modified");
    }

    /**
     * Pairs a comment, named by item_comment_id or item_comment_app_id, with vendor_type_id and
     * contact_id values; none of these is unique, so one comment can have several rows.
     * Item_Comment_Contractor_Master drops the app id and is_modified columns and makes the
     * contractor id unique.
     */
    private static void createItemCommentContractorTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Contractor");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_contractor_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addLongProperty("vendor_type_id");
        entity.addLongProperty("contact_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_modified");
    }

    /**
     * diy_type is an Integer here but a Long in Item_Material_Diy, so moving a value between the
     * two needs a conversion. item_comment_diy_information_id is not unique, unlike in the Master
     * table.
     */
    private static void createItemCommentDiyInformationTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Diy_Information");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_diy_information_id");
        entity.addIntProperty("diy_type");
        entity.addStringProperty("diy_thumbnail_url");
        entity.addStringProperty("diy_url");
        entity.addStringProperty("label");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_modified");
    }

    /**
     * min_price and max_price are independent nullable Doubles; the schema does not require
     * min_price to be at most max_price. The comment is named through item_comment_id and
     * item_comment_app_id, as in the other comment child tables.
     */
    private static void createItemCommentIndustryPricingTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Industry_Pricing");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_industry_pricing_id");
        entity.addIntProperty("pricing_type");
        entity.addDoubleProperty("min_price");
        entity.addDoubleProperty("max_price");
        entity.addStringProperty("label");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_modified");
    }

    /**
     * template_summary_id is not unique; parent_id and reinspect_main_template_summary_id are
     * unconstrained Long values. Item_Comment_Summary, Priority_Summary and
     * Section_Columns_Summary match these rows through their own template_summary_id columns.
     */
    private static void createTemplateSummaryTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Summary");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_summary_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("parent_id");
        entity.addStringProperty("title");
        entity.addStringProperty("desc");
        entity.addStringProperty("short_name");
        entity.addStringProperty("color_code");
        entity.addStringProperty("icon_url");
        entity.addIntProperty("sort_order");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addLongProperty("company_id");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
        entity.addLongProperty("reinspect_main_template_summary_id");
    }

    /**
     * template_section_id is unique and nullable. parent_template_section_id is another section's
     * id held by value and never checked. index_number and rbr_index_number are Long while
     * sort_order is Integer, and ex_section_columns is a single string column.
     */
    private static void createTemplateSectionTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Section");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_section_id").unique();
        entity.addLongProperty("parent_template_section_id");
        entity.addStringProperty("title");
        entity.addStringProperty("icon_url");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_automatically_added");
        entity.addLongProperty("index_number");
        entity.addStringProperty("color_code");
        entity.addStringProperty("helper_text_collection1");
        entity.addStringProperty("helper_text_collection2");
        entity.addStringProperty("helper_text_collection3");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_section_media_skipped");
        entity.addStringProperty("ex_section_columns");
        entity.addLongProperty("done_by_user_id");
        entity.addIntProperty("is_display_in_edit_report");
        entity.addIntProperty("is_add_section_name_as_media_location");
        entity.addIntProperty("is_system_section");
        entity.addLongProperty("rbr_index_number");
    }

    /**
     * section_column_id is unique and nullable. The section column is named section_id here,
     * whereas most tables in this file use template_section_id, so a join has to use the right
     * name on each side.
     */
    private static void createSectionColumnTable(Schema schema) {
        Entity entity = schema.addEntity("Section_Column");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("section_column_id").unique();
        entity.addLongProperty("section_id");
        entity.addStringProperty("column_name");
        entity.addStringProperty("column_abbreviation");
        entity.addIntProperty("is_printable");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("sort_order");
        entity.addLongProperty("inspection_template_id");
    }

    /**
     * template_section_item_id is unique and nullable. An item names its section by
     * template_section_id or template_section_app_id and can name a parent item through
     * parent_template_section_item_id. system_item_parent_id is a string, unlike the other parent
     * ids, which are Long.
     */
    private static void createTemplateSectionItemTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Section_Item");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_section_item_id").unique();
        entity.addLongProperty("template_section_id");
        entity.addLongProperty("parent_template_section_item_id");
        entity.addStringProperty("title");
        entity.addLongProperty("item_type_id");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("inspect_action");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_automatically_added");
        entity.addIntProperty("is_included");
        entity.addLongProperty("template_section_app_id");
        entity.addLongProperty("index_number");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_skipped");
        entity.addIntProperty("is_comment_skipped");
        entity.addLongProperty("reinspect_main_template_section_item_id");
        entity.addLongProperty("duplicate_reference_id");
        entity.addIntProperty("is_import_item");
        entity.addLongProperty("master_template_section_item_id");
        entity.addLongProperty("inspection_template_id");
        entity.addStringProperty("system_item_parent_id");
        entity.addIntProperty("is_duplicate_possible");

    }

    /**
     * section_item_status_id is unique and nullable. column_name, column_abbreviation and
     * is_printable also exist on Section_Column; changing a Section_Column row leaves these
     * columns here unchanged. Both the item and the column can be named by an _id or an _app_id
     * column.
     */
    private static void createSectionItemStatusTable(Schema schema) {
        Entity entity = schema.addEntity("Section_Item_Status");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("section_item_status_id").unique();
        entity.addLongProperty("template_section_item_id");
        entity.addLongProperty("section_column_id");
        entity.addLongProperty("section_id");
        entity.addStringProperty("column_name");
        entity.addStringProperty("column_abbreviation");
        entity.addIntProperty("is_printable");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_set");
        entity.addIntProperty("is_required_comment");
        entity.addIntProperty("is_multi_select");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_main_column");
        // associate_column is a string, not a Long id column.
        entity.addStringProperty("associate_column");
        entity.addLongProperty("section_column_app_id");
        entity.addLongProperty("template_section_item_app_id");
        entity.addIntProperty("is_exclude_type_status");
        entity.addIntProperty("is_defect_type_status");
        entity.addIntProperty("is_not_inspect_present_type_status");
        entity.addStringProperty("color_code");
        entity.addLongProperty("parent_section_column_id");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_inspected_type");
    }

    /**
     * item_material_option_id is unique and nullable; parent_item_material_option_id is another
     * option's id held by value. Item_Material_Diy rows match these rows by
     * item_material_option_id.
     */
    private static void createItemMaterialOptionTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Material_Option");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_material_option_id").unique();
        entity.addLongProperty("template_section_item_id");
        entity.addStringProperty("title");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addLongProperty("parent_item_material_option_id");
    }

    /**
     * item_material_diy_id is unique and nullable. diy_type is a Long here, while the comment DIY
     * tables declare the same column name as Integer.
     */
    private static void createItemMaterialDiyTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Material_Diy");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_material_diy_id").unique();
        entity.addLongProperty("diy_type");
        entity.addStringProperty("diy_thumbnail_url");
        entity.addStringProperty("diy_url");
        entity.addStringProperty("label");
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_material_option_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
    }

    /**
     * material_category_id is not unique. parent_id, parent_associated_material_id,
     * duplicate_reference_id, duplicate_reference_app_id and master_material_category_id are all
     * unconstrained Long columns. material_selection_format_id is an Integer, while the other id
     * columns are Long.
     */
    private static void createMaterialCategoriesTable(Schema schema) {
        Entity entity = schema.addEntity("Material_Categories");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("material_category_id");
        entity.addLongProperty("parent_id");
        entity.addStringProperty("title");
        entity.addIntProperty("is_include");
        entity.addLongProperty("template_section_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_skipped");
        entity.addIntProperty("is_bookmark");
        entity.addIntProperty("material_selection_format_id");
        entity.addIntProperty("is_include_in_library");
        entity.addLongProperty("duplicate_reference_id");
        entity.addLongProperty("duplicate_reference_app_id");
        entity.addLongProperty("parent_associated_material_id");
        entity.addIntProperty("is_main_material");
        entity.addLongProperty("master_material_category_id");
        entity.addStringProperty("desc");
        entity.addIntProperty("is_display_in_report");
    }

    /**
     * Names its category by material_category_id or material_category_app_id; neither is
     * constrained, so deleting a category row leaves its option rows in the table. is_set is a
     * nullable Integer here, unlike Inspection_Fees.is_set, which is a Boolean.
     */
    private static void createMaterialOptionsTable(Schema schema) {
        Entity entity = schema.addEntity("Material_Options");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("material_option_id");
        entity.addStringProperty("title");
        entity.addLongProperty("material_category_id");
        entity.addLongProperty("material_category_app_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_set");
        entity.addLongProperty("parent_material_option_id");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_include_in_main_template");
        entity.addLongProperty("master_material_option_id");
    }

    /**
     * material_info_link_id is unique and nullable. A row carries both material_category_id and
     * material_option_id, either of which may be null. The update columns are named updated_date
     * and updated_by rather than last_update_date and last_updated_by.
     */
    private static void createMaterialInfoLinksTable(Schema schema) {
        Entity entity = schema.addEntity("Material_Info_Links");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("material_info_link_id").unique();
        entity.addLongProperty("material_category_id");
        entity.addLongProperty("material_option_id");
        entity.addStringProperty("info_link");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("updated_date");
        entity.addLongProperty("updated_by");
    }

    /**
     * location_track_id is unique and nullable. track_starttime_utc and track_endtime_utc are
     * strings; total_estimated_distance and total_actual_distance are nullable Doubles whose unit
     * the schema does not state. Location_Track_Detail rows match these rows by location_track_id.
     */
    private static void createLocationTrackingTable(Schema schema) {
        Entity entity = schema.addEntity("Inspector_Location_Track");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("location_track_id").unique();
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("inspector_user_id");
        entity.addStringProperty("track_starttime_utc");
        entity.addStringProperty("track_endtime_utc");
        entity.addDoubleProperty("total_estimated_distance");
        entity.addDoubleProperty("total_actual_distance");
    }

    /**
     * location_track_detail_id is unique and nullable, but location_track_id is not, so many
     * detail rows can share one track id. latitude, longitude, speed and
     * distance_from_last_latlong are nullable Doubles.
     */
    private static void createLocationTrackingLogsTable(Schema schema) {
        Entity entity = schema.addEntity("Location_Track_Detail");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("location_track_detail_id").unique();
        entity.addLongProperty("location_track_id");
        entity.addStringProperty("track_timestamp_utc");
        entity.addDoubleProperty("latitude");
        entity.addDoubleProperty("longitude");
        entity.addDoubleProperty("speed");
        entity.addDoubleProperty("distance_from_last_latlong");
    }

    /**
     * item_codebook_id is unique and nullable; template_section_item_id is not unique, so one item
     * id may appear on several codebook rows. book_url is a plain string.
     */
    private static void createReportItemCodebooksTable(Schema schema) {
        Entity entity = schema.addEntity("Report_Item_Codebooks");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_codebook_id").unique();
        entity.addLongProperty("company_id");
        entity.addLongProperty("template_section_item_id");
        entity.addStringProperty("title");
        entity.addStringProperty("book_url");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
    }

    /**
     * Same layout as Report_Item_Codebooks with desc in place of book_url; item_tip_id is unique
     * and nullable, and Item_Tips_Media rows match it by value.
     */
    private static void createReportItemTipsTable(Schema schema) {
        Entity entity = schema.addEntity("Report_Item_Tips");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_tip_id").unique();
        entity.addLongProperty("company_id");
        entity.addLongProperty("template_section_item_id");
        entity.addStringProperty("title");
        entity.addStringProperty("desc");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
    }

    /**
     * Carries both item_tip_id and template_section_item_id, so a media row can be found from
     * either. item_tip_media_id is not unique, and the creation column is created_date where most
     * tables use create_date.
     */
    private static void createItemTipsMediaTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Tips_Media");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_tip_media_id");
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_url");
        entity.addStringProperty("media_thumbnail_url");
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_tip_id");
        entity.addLongProperty("template_section_item_id");
        entity.addIntProperty("is_deleted");
        entity.addLongProperty("created_by");
        entity.addStringProperty("created_date");
        entity.addStringProperty("last_updated_date");
        entity.addLongProperty("last_updated_by");
    }

    /**
     * No column besides the local id is unique, so the same service_id and inspection_template_id
     * pair can be stored more than once. title and desc sit on this row itself.
     */
    private static void createInspectionTemplateServicesTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Template_Services");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("service_id");
        entity.addLongProperty("inspection_template_id");
        entity.addStringProperty("title");
        entity.addStringProperty("desc");
    }

    /**
     * template_questions_id is not unique; parent_template_questions_id is another question's id
     * held by value. Template_Question_Options rows match these rows by template_questions_id.
     */
    private static void createTemplateQuestionsTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Questions");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_questions_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("parent_template_questions_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("question_selection_format_id");
        entity.addStringProperty("question_text");
        entity.addIntProperty("sort_order");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_checked");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_skipped");
        entity.addIntProperty("is_option_skipped");
        entity.addIntProperty("is_required_question");
    }

    /**
     * Options name their question only by template_questions_id, with no app id column, unlike the
     * comment child tables. is_set, is_include_in_library and is_modified are nullable Integer
     * flags.
     */
    private static void createTemplateQuestionOptionsTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Question_Options");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_question_options_id");
        entity.addLongProperty("template_questions_id");
        entity.addStringProperty("option_text");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_set");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_include_in_library");
        entity.addIntProperty("is_modified");
    }

    /**
     * inspection_question_id is unique and nullable. selected is an Integer here but a Boolean in
     * Inspection_Question_Options; type_id is an Integer while global_type_id is a Long.
     */
    private static void createInspectionQuestionsTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Questions");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_question_id").unique();
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("question_selection_format_id");
        entity.addIntProperty("type_id");
        entity.addLongProperty("global_type_id");
        entity.addStringProperty("question_text");
        entity.addIntProperty("sort_order");
        entity.addStringProperty("format_type");
        entity.addIntProperty("selected");
    }

    /**
     * inspection_question_option_id is unique and nullable. selected is a Boolean stored as 0 or
     * 1, while is_set beside it is a nullable Integer; no rule ties the two. fee is a nullable
     * Double.
     */
    private static void createInspectionQuestionOptionsTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Question_Options");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_question_option_id").unique();
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("inspection_question_id");
        entity.addLongProperty("master_type_id");
        entity.addStringProperty("option_text");
        entity.addDoubleProperty("fee");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_set");
        entity.addBooleanProperty("selected");
    }

    /**
     * inspection_template_videos_id is not unique, and a row names both inspection_template_id and
     * inspection_id. is_main_video is a plain Integer, so the schema does not limit a template to
     * one row with it set.
     */
    private static void createInspectionTemplateVideosTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Template_Videos");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_template_videos_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("inspection_id");
        entity.addStringProperty("video_url");
        entity.addStringProperty("video_thumbnail_url");
        entity.addStringProperty("video_label");
        entity.addIntProperty("video_type");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("created_date");
        entity.addIntProperty("is_main_video");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
    }

    /**
     * Holds only references and two Integer type codes, with no date or is_deleted column.
     * item_comment_app_id and item_comment_master_id are separate nullable columns.
     */
    private static void createCopiedTemplateCommentTable(Schema schema) {
        Entity entity = schema.addEntity("Copied_Template_Comment");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addLongProperty("parent_id");
        entity.addIntProperty("operation_type");
        entity.addLongProperty("item_comment_master_id");
        entity.addIntProperty("comment_from_type");
    }

    /**
     * Keyed by its own named Long primary key with autoincrement rather than addIdProperty.
     * inspection_id is not unique, so several rows can share one inspection. year_built, bedrooms
     * and conditioned_floor_area are strings, so an empty answer can be stored as an empty string
     * rather than NULL.
     */
    private static void createHomeEnergyScoreAboutThisHome(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Score_About_Home");
        entity.addLongProperty("home_energy_score_about_home_id").primaryKey().autoincrement();
        entity.addLongProperty("inspection_id");
        entity.addStringProperty("street_address");
        entity.addStringProperty("city");
        entity.addStringProperty("state");
        entity.addStringProperty("zip_code");
        entity.addStringProperty("assessment_type");
        entity.addStringProperty("assessment_date");
        entity.addStringProperty("comment");
        entity.addStringProperty("year_built");
        entity.addStringProperty("bedrooms");
        entity.addStringProperty("ground_level");
        entity.addStringProperty("interior_floor_to_ceiling_height");
        entity.addStringProperty("conditioned_floor_area");
        entity.addStringProperty("direction_faced_of_front_of_home");
        // is_blower_door_test and is_air_sealed are nullable Integer flags among the string
        // columns.
        entity.addIntProperty("is_blower_door_test");
        entity.addIntProperty("is_air_sealed");
        entity.addStringProperty("air_leakage");
        entity.addStringProperty("unit");
        entity.addIntProperty("is_modified");
    }

    /**
     * Holds two roof and attic groups and two foundation groups as columns suffixed 1 and 2, with
     * the same named-key setup as the other home energy section tables. The schema keeps the
     * second group's columns whatever is_second_roof_attic or is_second_foundation holds.
     */
    private static void createHomeEnergyScoreRoofAtticFoundation(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Score_Roof_Attic_Foundation");
        entity.addLongProperty("home_energy_score_roof_attic_foundation_id").primaryKey().autoincrement();
        entity.addLongProperty("inspection_id");

        entity.addStringProperty("attic_area1");
        entity.addStringProperty("construction1");
        entity.addStringProperty("exterior_finish1");
        entity.addStringProperty("insulation_level1");
        entity.addStringProperty("roof_color1");
        entity.addStringProperty("attic_or_ceiling_type1");
        entity.addStringProperty("attic_floor1");

        // Integer flag placed between the first and second roof and attic groups.
        entity.addIntProperty("is_second_roof_attic");

        entity.addStringProperty("attic_area2");
        entity.addStringProperty("construction2");
        entity.addStringProperty("exterior_finish2");
        entity.addStringProperty("insulation_level2");
        entity.addStringProperty("roof_color2");
        entity.addStringProperty("attic_or_ceiling_type2");
        entity.addStringProperty("attic_floor2");

        entity.addStringProperty("foundation_area1");
        entity.addStringProperty("foundation_type1");
        entity.addStringProperty("foundation_floor_insulation1");
        entity.addStringProperty("foundation_wall_insulation1");
        entity.addStringProperty("foundation_slab_wall_insulation1");

        // Integer flag placed between the first and second foundation groups.
        entity.addIntProperty("is_second_foundation");

        entity.addStringProperty("foundation_area2");
        entity.addStringProperty("foundation_type2");
        entity.addStringProperty("foundation_floor_insulation2");
        entity.addStringProperty("foundation_wall_insulation2");
        entity.addStringProperty("foundation_slab_wall_insulation2");
        entity.addIntProperty("is_modified");
    }

    /**
     * One row holds a shared set of wall construction, finish and insulation columns plus four
     * more sets suffixed _front, _back, _left and _right. is_exterior_construction_same_all is a
     * nullable Integer, and all five sets exist regardless of its value.
     */
    private static void createHomeEnergyScoreWalls(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Score_Walls");
        entity.addLongProperty("home_energy_score_walls_id").primaryKey().autoincrement();
        entity.addLongProperty("inspection_id");
        entity.addIntProperty("is_townhouse_or_duplex");
        entity.addStringProperty("position_of_townhouse");
        entity.addIntProperty("is_exterior_construction_same_all");
        entity.addStringProperty("wall_construction");
        entity.addStringProperty("wall_exterior_finish");
        entity.addStringProperty("wall_insulation_level");

        entity.addStringProperty("wall_construction_front");
        entity.addStringProperty("wall_exterior_finish_front");
        entity.addStringProperty("wall_insulation_level_front");

        entity.addStringProperty("wall_construction_back");
        entity.addStringProperty("wall_exterior_finish_back");
        entity.addStringProperty("wall_insulation_level_back");

        entity.addStringProperty("wall_construction_left");
        entity.addStringProperty("wall_exterior_finish_left");
        entity.addStringProperty("wall_insulation_level_left");

        entity.addStringProperty("wall_construction_right");
        entity.addStringProperty("wall_exterior_finish_right");
        entity.addStringProperty("wall_insulation_level_right");
        entity.addIntProperty("is_modified");
    }

    /**
     * Skylight columns form one set; window columns come as one shared set and four sets suffixed
     * by side, each side with its own Integer flag. Every value apart from the flags is a string,
     * so a U-factor such as "0.30" is compared as text in SQL.
     */
    private static void createHomeEnergyScoreWindowSkylights(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Score_Windows_Skylights");
        entity.addLongProperty("home_energy_score_windows_skylights_id").primaryKey().autoincrement();
        entity.addLongProperty("inspection_id");

        //SkyLight
        entity.addIntProperty("is_skylight");
        entity.addStringProperty("skylight_area");
        entity.addIntProperty("is_skylight_specification");
        entity.addStringProperty("skylight_u_factor");
        entity.addStringProperty("skylight_solar_heat_gain_coefficient");
        entity.addStringProperty("skylight_panes");
        entity.addStringProperty("skylight_frame_material");
        entity.addStringProperty("skylight_glazing_type");

        //Windows
        entity.addIntProperty("is_windows");
        entity.addStringProperty("window_area_front");
        entity.addStringProperty("window_area_back");
        entity.addStringProperty("window_area_left");
        entity.addStringProperty("window_area_right");

        // These two Integer flags sit before the shared window set; the schema does not make the
        // per-side sets depend on them.
        entity.addIntProperty("is_window_type_same_all");
        entity.addIntProperty("is_actual_window_specification_same");
        entity.addStringProperty("window_u_factor");
        entity.addStringProperty("window_solar_heat_gain_coefficient");
        entity.addStringProperty("window_panes");
        entity.addStringProperty("window_frame_material");
        entity.addStringProperty("window_glazing_type");

        entity.addIntProperty("is_actual_window_specification_front");
        entity.addStringProperty("window_u_factor_front");
        entity.addStringProperty("window_solar_heat_gain_coefficient_front");
        entity.addStringProperty("window_panes_front");
        entity.addStringProperty("window_frame_material_front");
        entity.addStringProperty("window_glazing_type_front");

        entity.addIntProperty("is_actual_window_specification_back");
        entity.addStringProperty("window_u_factor_back");
        entity.addStringProperty("window_solar_heat_gain_coefficient_back");
        entity.addStringProperty("window_panes_back");
        entity.addStringProperty("window_frame_material_back");
        entity.addStringProperty("window_glazing_type_back");

        entity.addIntProperty("is_actual_window_specification_left");
        entity.addStringProperty("window_u_factor_left");
        entity.addStringProperty("window_solar_heat_gain_coefficient_left");
        entity.addStringProperty("window_panes_left");
        entity.addStringProperty("window_frame_material_left");
        entity.addStringProperty("window_glazing_type_left");

        entity.addIntProperty("is_actual_window_specification_right");
        entity.addStringProperty("window_u_factor_right");
        entity.addStringProperty("window_solar_heat_gain_coefficient_right");
        entity.addStringProperty("window_panes_right");
        entity.addStringProperty("window_frame_material_right");
        entity.addStringProperty("window_glazing_type_right");
        entity.addIntProperty("is_modified");
    }

    /**
     * Two heating and cooling systems are stored side by side as system1_ and system2_ columns,
     * each with three numbered duct groups; the water heater columns follow the second system.
     */
    private static void createHomeEnergyScoreHeatingCooling(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Score_Heating_Cooling");
        entity.addLongProperty("home_energy_score_heating_cooling_id").primaryKey().autoincrement();
        entity.addLongProperty("inspection_id");
        // presents_system_count and each system's how_many_ducts are Integer columns that the
        // schema does not tie to which numbered groups are filled.
        entity.addIntProperty("presents_system_count");

        //System 1
        entity.addStringProperty("system1_floor_area");
        entity.addStringProperty("system1_heating_type");
        entity.addIntProperty("system1_is_actual_heating_efficiency_know");
        entity.addStringProperty("system1_heating_efficiency_value");
        entity.addStringProperty("system1_heating_year_installed");

        entity.addStringProperty("system1_cooling_type");
        entity.addIntProperty("system1_is_actual_cooling_efficiency_know");
        entity.addStringProperty("system1_cooling_efficiency_value");
        entity.addStringProperty("system1_cooling_year_installed");

        entity.addIntProperty("system1_how_many_ducts");
        entity.addStringProperty("system1_duct_location1");
        entity.addStringProperty("system1_duct_percentage1");
        entity.addIntProperty("system1_is_duct_insulated1");
        entity.addIntProperty("system1_is_duct_sealed1");
        entity.addStringProperty("system1_duct_location2");
        entity.addStringProperty("system1_duct_percentage2");
        entity.addIntProperty("system1_is_duct_insulated2");
        entity.addIntProperty("system1_is_duct_sealed2");
        entity.addStringProperty("system1_duct_location3");
        entity.addStringProperty("system1_duct_percentage3");
        entity.addIntProperty("system1_is_duct_insulated3");
        entity.addIntProperty("system1_is_duct_sealed3");

        //System 2
        entity.addStringProperty("system2_floor_area");
        entity.addStringProperty("system2_heating_type");
        entity.addIntProperty("system2_is_actual_heating_efficiency_know");
        entity.addStringProperty("system2_heating_efficiency_value");
        entity.addStringProperty("system2_heating_year_installed");

        entity.addStringProperty("system2_cooling_type");
        entity.addIntProperty("system2_is_actual_cooling_efficiency_know");
        entity.addStringProperty("system2_cooling_efficiency_value");
        entity.addStringProperty("system2_cooling_year_installed");

        entity.addIntProperty("system2_how_many_ducts");
        entity.addStringProperty("system2_duct_location1");
        entity.addStringProperty("system2_duct_percentage1");
        entity.addIntProperty("system2_is_duct_insulated1");
        entity.addIntProperty("system2_is_duct_sealed1");
        entity.addStringProperty("system2_duct_location2");
        entity.addStringProperty("system2_duct_percentage2");
        entity.addIntProperty("system2_is_duct_insulated2");
        entity.addIntProperty("system2_is_duct_sealed2");
        entity.addStringProperty("system2_duct_location3");
        entity.addStringProperty("system2_duct_percentage3");
        entity.addIntProperty("system2_is_duct_insulated3");
        entity.addIntProperty("system2_is_duct_sealed3");

        //Water Heater
        entity.addStringProperty("water_heater_type");
        // The water heater section uses one Integer flag and three strings, with no system prefix.
        entity.addIntProperty("is_actual_water_heater_energy_factor_know");
        entity.addStringProperty("energy_factor_water_heater");
        entity.addStringProperty("year_installed_water_heater");
        entity.addIntProperty("is_modified");
    }

    /**
     * is_photovoltaic_system and is_system_capacity are Integer flags; year_installed,
     * direction_panels_face, dc_capacity and no_of_panels are strings. Keyed by its own
     * autoincrement Long like the other home energy section tables.
     */
    private static void createHomeEnergyScorePhotovoltaic(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Score_Photovoltaic");
        entity.addLongProperty("home_energy_score_photovoltaic_id").primaryKey().autoincrement();
        entity.addLongProperty("inspection_id");

        entity.addIntProperty("is_photovoltaic_system");
        entity.addStringProperty("year_installed");
        entity.addStringProperty("direction_panels_face");
        entity.addIntProperty("is_system_capacity");
        entity.addStringProperty("dc_capacity");
        entity.addStringProperty("no_of_panels");
        entity.addIntProperty("is_modified");
    }

    /**
     * Two Integer flags and four strings; improvement_start_date and improvement_completion_date
     * are strings, so the schema does not check that one precedes the other.
     */
    private static void createHomeEnergyScoreHomePerformance(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Score_Home_Performance");
        entity.addLongProperty("home_energy_score_home_performance_id").primaryKey().autoincrement();
        entity.addLongProperty("inspection_id");

        entity.addIntProperty("is_home_performance_with_star");
        entity.addStringProperty("improvement_start_date");
        entity.addStringProperty("contractor_business_name");
        entity.addStringProperty("improvement_completion_date");
        entity.addStringProperty("contractor_zip_code");
        entity.addIntProperty("is_completed_for_income_eligible_program");
        entity.addIntProperty("is_modified");
    }

    /**
     * Unlike the home energy section tables, this one uses addIdProperty for its key, and
     * home_energy_id is not unique. It names inspection_id, inspection_template_id and building_id
     * together and holds home_energy_pdf and home_energy_pdf_img as strings.
     */
    private static void createHomeEnergyScore(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Score");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("home_energy_id");
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("building_id");
        entity.addStringProperty("home_energy_pdf");
        entity.addStringProperty("home_energy_pdf_img");
        entity.addStringProperty("create_date");
        entity.addIntProperty("is_deleted");
    }

    /**
     * Same columns and key setup as Entity_List, built as a separate entity; editing one helper
     * leaves the other unchanged.
     */
    private static void createHomeEnergyEntityListTable(Schema schema) {
        Entity entity = schema.addEntity("Home_Energy_Entity_List");
        entity.addLongProperty("entity_id").primaryKey().autoincrement();
        entity.addStringProperty("entity_name");
        entity.addIntProperty("priority");
        entity.addIntProperty("is_modified");
    }

    /**
     * section_item_appliances_id is not unique. The row stores appliance_id with appliance_name
     * and appliance_title, and brand_id or brand_app_id with brand_name, so those name columns
     * keep their values even when Appliance or Brand rows change. model, serial_number and age are
     * strings.
     */
    private static void createSectionItemAppliancesTable(Schema schema) {
        Entity entity = schema.addEntity("Section_Item_Appliances");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("section_item_appliances_id");
        entity.addLongProperty("template_section_item_id");
        entity.addLongProperty("template_section_item_app_id");
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("appliance_id");
        entity.addStringProperty("appliance_name");
        entity.addStringProperty("appliance_title");
        entity.addLongProperty("brand_id");
        entity.addStringProperty("brand_name");
        entity.addLongProperty("brand_app_id");
        entity.addLongProperty("option_id");
        entity.addStringProperty("option_title");
        entity.addStringProperty("model");
        entity.addStringProperty("serial_number");
        entity.addStringProperty("age");
        entity.addLongProperty("created_by");
        entity.addStringProperty("created_datetime");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("last_update_datetime");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_modified");
        // is_model_skipped and is_serial_number_skipped are nullable Integer flags, NULL until
        // set.
        entity.addIntProperty("is_model_skipped");
        entity.addIntProperty("is_serial_number_skipped");
    }

    /**
     * Names its appliance row by section_item_appliances_id or section_item_appliances_app_id;
     * neither is unique, so many media rows can share one appliance row.
     */
    private static void createSectionItemAppliancesMediaTable(Schema schema) {
        Entity entity = schema.addEntity("Section_Item_Appliances_Media");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("section_item_appliances_media_id");
        entity.addLongProperty("section_item_appliances_id");
        entity.addLongProperty("section_item_appliances_app_id");
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_thumbnail_url");
        entity.addStringProperty("media_url");
        entity.addStringProperty("label");
        entity.addStringProperty("location");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
    }

    /**
     * Four columns besides the key: a template id, a media app id and two Integer type codes.
     * Nothing is unique, so the same media app id can be listed more than once for one template.
     */
    private static void createCopiedMediaTable(Schema schema) {
        Entity entity = schema.addEntity("Copied_Media");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("copied_media_app_id");
        entity.addIntProperty("copied_from_type");
        entity.addIntProperty("operation_type");
    }

    /**
     * item_form_control_id is not unique. options, item_ans and new_master_options are single
     * string columns, so any list they hold has to be encoded inside one string.
     * selection_format_type_id is a Long.
     */
    private static void createItemFormControlsTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Form_Controls");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_form_control_id");
        entity.addLongProperty("selection_format_type_id");
        entity.addLongProperty("original_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("title");
        entity.addStringProperty("options");
        entity.addLongProperty("template_section_item_id");
        entity.addStringProperty("item_ans");
        entity.addStringProperty("created_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("update_date");
        entity.addLongProperty("updated_by");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_comment_enable");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("is_skipped");
        entity.addIntProperty("is_media_label_skipped");
        entity.addStringProperty("new_master_options");
    }

    /**
     * Names its control only by item_form_control_id, with no app id column, and has no create or
     * update date columns, unlike most media tables here.
     */
    private static void createItemFormControlsMediaTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Form_Controls_Media");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_form_control_media_id");
        entity.addLongProperty("item_form_control_id");
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_thumbnail_url");
        entity.addStringProperty("media_url");
        entity.addStringProperty("label");
        entity.addStringProperty("location");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
        entity.addStringProperty("app_unique_id");
    }

    /**
     * Builds the entity named Material_Item_Comment_Master. Each row carries template, section,
     * item, comment, material category and material option ids at once, plus item_comment_app_id
     * and material_category_app_id.
     */
    private static void createMaterialItemComment(Schema schema) {
        Entity entity = schema.addEntity("Material_Item_Comment_Master");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("material_item_comment_id");
        entity.addLongProperty("material_item_comment_parent_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("template_section_id");
        entity.addLongProperty("template_section_item_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("material_category_id");
        entity.addLongProperty("material_option_id");
        entity.addIntProperty("is_deleted");
        entity.addLongProperty("created_by");
        entity.addStringProperty("created_date");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("last_update_date");
        // is_comment_or_item is a string column, not an Integer flag like the other is_ columns.
        entity.addStringProperty("is_comment_or_item");
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addIntProperty("is_modified");
        entity.addLongProperty("material_category_app_id");
    }

    /**
     * template_section_chart_id is not unique. A chart row names both inspection_template_id and
     * template_section_id and holds one media file through media_url and media_thumbnail_url.
     */
    private static void createTemplateSectionChart(Schema schema) {
        Entity entity = schema.addEntity("Template_Section_Chart");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_section_chart_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("parent_id");
        entity.addLongProperty("template_section_id");
        entity.addStringProperty("label");
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_url");
        entity.addStringProperty("media_thumbnail_url");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("updated_date");
        entity.addLongProperty("updated_by");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");

    }

    /**
     * Same columns as Template_Summary plus priority_level; template_priority_id is not unique.
     * Item_Comment matches these rows by template_priority_id or template_priority_app_id, and
     * Priority_Summary by template_priority_id.
     */
    private static void createTemplatePriorityTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Priority");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_priority_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("parent_id");
        entity.addStringProperty("title");
        entity.addStringProperty("desc");
        entity.addStringProperty("short_name");
        entity.addStringProperty("color_code");
        entity.addStringProperty("icon_url");
        entity.addIntProperty("sort_order");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
        entity.addLongProperty("reinspect_main_template_priority_id");
        entity.addIntProperty("priority_level");
    }

    /**
     * Nothing is unique besides the local id, so one template can hold several rows for the same
     * option_id. replacement_text is a plain string.
     */
    private static void createTemplateHeadingTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Heading");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("option_id");
        entity.addLongProperty("inspection_template_id");
        entity.addStringProperty("title");
        entity.addStringProperty("icon_url");
        entity.addStringProperty("replacement_text");
    }

    /**
     * Holds only four references beside the key and has no is_deleted column, unlike most tables
     * here.
     */
    private static void createReinspectItemCommentTable(Schema schema) {
        Entity entity = schema.addEntity("Reinspect_Item_Comment");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("reinspect_item_comment_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("template_section_id");
        entity.addLongProperty("template_section_item_id");
        entity.addLongProperty("item_comment_id");
    }

    /**
     * radon_appointment_id is not unique, and radon_equipments_id is a string unlike the other id
     * columns. Start, end and completion are each split into a date string and a time string.
     */
    private static void createRadonAppointmentsTable(Schema schema) {
        Entity entity = schema.addEntity("Radon_Appointments");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("radon_appointment_id");
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("radon_type");
        entity.addStringProperty("radon_equipments_id");
        entity.addStringProperty("equipment_name");
        entity.addStringProperty("radon_date");
        entity.addStringProperty("radon_time");
        entity.addStringProperty("radon_end_date");
        entity.addStringProperty("radon_end_time");
        entity.addStringProperty("complete_date");
        entity.addStringProperty("complete_time");
        entity.addLongProperty("created_by");
        entity.addStringProperty("created_date");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_cancel");
        entity.addStringProperty("cancel_reason");
        entity.addIntProperty("is_complete");
        entity.addStringProperty("last_update_date");
        // The updater column is named last_update_by here, not last_updated_by as in most tables.
        entity.addLongProperty("last_update_by");
        entity.addStringProperty("notes");
        entity.addIntProperty("is_modified");
        entity.addStringProperty("radon_complete_note");
    }

    /**
     * category_id is not unique. A row names a template and a parent template, and an item and a
     * parent item, all as plain Long values. Item_Comment matches these rows by category_id or
     * category_app_id.
     */
    private static void createCommentCategoriesTable(Schema schema) {
        Entity entity = schema.addEntity("Comment_Categories");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("category_id");
        entity.addStringProperty("category_name");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("parent_inspection_template_id");
        entity.addLongProperty("option_id");
        entity.addLongProperty("template_section_item_id");
        entity.addLongProperty("parent_template_section_item_id");
        entity.addIntProperty("is_modified");
    }

    /**
     * Rows match Inspection_Property by property_id value. is_main is a plain Integer, so the
     * schema does not limit a property to one row with it set.
     */
    private static void createPropertyImagesTable(Schema schema) {
        Entity entity = schema.addEntity("Property_Images");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("property_image_id");
        entity.addStringProperty("property_image");
        entity.addStringProperty("property_description");
        entity.addLongProperty("property_id");
        entity.addLongProperty("company_id");
        entity.addIntProperty("is_main");
        entity.addIntProperty("sort_order");
        entity.addStringProperty("created_date");
        entity.addLongProperty("created_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("media_type");
    }

    /**
     * No column besides the key is unique. A row ties inspection_id, inspection_contact_id and
     * customer_agent_type_id together and keeps customer_agent_type_name beside the type id.
     */
    private static void createInspectionContactCustomerAgentTypesTable(Schema schema) {
        Entity entity = schema.addEntity("Inspection_Contact_Customer_Agent_Types");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("inspection_contact_customer_agent_type_id");
        entity.addLongProperty("inspection_id");
        entity.addLongProperty("contact_type_id");
        entity.addLongProperty("inspection_contact_id");
        entity.addLongProperty("customer_agent_type_id");
        entity.addStringProperty("customer_agent_type_name");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
    }

    /**
     * section_columns_ids is one string column; if it holds several ids, finding one of them needs
     * text matching on the whole value.
     */
    private static void createCommentItemsAssociationsTable(Schema schema) {
        Entity entity = schema.addEntity("Comment_Items_Associations");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("comment_items_association_id");
        entity.addLongProperty("template_section_item_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("inspection_template_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("section_columns_ids");
    }

    /**
     * Links section_column_id with template_summary_id by value, with no app id or is_modified
     * column.
     */
    private static void createSectionColumnsSummaryTable(Schema schema) {
        Entity entity = schema.addEntity("Section_Columns_Summary");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("section_column_summary_id");
        entity.addLongProperty("section_column_id");
        entity.addLongProperty("template_summary_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("created_by");
        entity.addStringProperty("created_date");
        entity.addLongProperty("updated_by");
        entity.addStringProperty("updated_date");
        entity.addIntProperty("is_deleted");
    }

    /**
     * Names its category by material_category_id or material_category_app_id and also carries
     * inspection_template_id; none is unique, so a category may have many media rows.
     */
    private static void createMaterialCategoriesMedia(Schema schema) {
        Entity entity = schema.addEntity("Material_Categories_Media");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("material_category_media_id");
        entity.addLongProperty("material_category_id");
        entity.addLongProperty("material_category_app_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_thumbnail_url");
        entity.addStringProperty("media_url");
        entity.addStringProperty("label");
        entity.addStringProperty("location");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
        entity.addStringProperty("app_unique_id");
    }

    /**
     * template_recommendation_id is not unique; reinspect_main_template_recommendation_id is
     * another row's id held by value. Item_Comment_Recommendation and its Master table match these
     * rows by template_recommendation_id.
     */
    private static void createTemplateRecommendationTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Recommendation");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_recommendation_id");
        entity.addStringProperty("title");
        entity.addStringProperty("desc");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("parent_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("icon_url");
        entity.addStringProperty("color_code");
        entity.addIntProperty("sort_order");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("upload_required");
        entity.addIntProperty("is_modified");
        entity.addLongProperty("reinspect_main_template_recommendation_id");
    }

    /**
     * Both the recommendation and the comment can be named by an _id or an _app_id column; none is
     * unique, so the same pairing may appear on several rows.
     */
    private static void createItemCommentRecommendationTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Recommendation");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_recommendation_id");
        entity.addLongProperty("template_recommendation_id");
        entity.addLongProperty("template_recommendation_app_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_modified");
    }

    /**
     * Same links as Item_Comment_Recommendation without the app id and is_modified columns.
     * item_comment_recommendation_id is not unique here, as in Item_Comment_Master, while the
     * media, summary, contractor, DIY and pricing Master tables make their ids unique.
     */
    private static void createItemCommentRecommendationMasterTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Recommendation_Master");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_recommendation_id");
        entity.addLongProperty("template_recommendation_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
    }

    /**
     * Links template_priority_id with template_summary_id by value; nothing stops the same pair
     * being stored twice.
     */
    private static void createPrioritySummaryTable(Schema schema) {
        Entity entity = schema.addEntity("Priority_Summary");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("priority_summary_id");
        entity.addLongProperty("template_priority_id");
        entity.addLongProperty("template_summary_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_modified");
    }

    /**
     * Names its appointment only by radon_appointment_id, which is not unique, so many media rows
     * can share one appointment.
     */
    private static void createRadonAppointmentMediaTable(Schema schema) {
        Entity entity = schema.addEntity("Radon_Appointment_Media");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("radon_appointment_media_id");
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_thumbnail_url");
        entity.addStringProperty("media_url");
        entity.addStringProperty("label");
        entity.addStringProperty("location");
        entity.addLongProperty("company_id");
        entity.addLongProperty("radon_appointment_id");
        entity.addIntProperty("sort_order");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("upload_required");
        entity.addStringProperty("app_unique_id");
        entity.addIntProperty("is_modified");
    }

    /**
     * time_clock_task_id is not unique. time_clock_date, start_date_time and end_date_time are
     * strings; check_in_latitude and check_in_longitude are nullable Doubles, and is_process is an
     * Integer flag.
     */
    private static void createTimeClockTaskTable(Schema schema) {
        Entity entity = schema.addEntity("Time_Clock_Task");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("time_clock_task_id");
        entity.addStringProperty("time_clock_date");
        entity.addStringProperty("start_date_time");
        entity.addStringProperty("end_date_time");
        entity.addStringProperty("description");
        entity.addLongProperty("user_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_process");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_modified");
        entity.addLongProperty("inspection_id");
        entity.addStringProperty("inspection_no");
        entity.addDoubleProperty("check_in_latitude");
        entity.addDoubleProperty("check_in_longitude");
    }

    /**
     * template_documents_id is not unique. document_size is a string, so ordering by it in SQL is
     * textual; document_name, document_url and document_url_extension are separate strings.
     */
    private static void createTemplateDocumentsTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Documents");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_documents_id");
        entity.addStringProperty("title");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("document_name");
        entity.addStringProperty("document_url");
        entity.addStringProperty("document_url_extension");
        entity.addStringProperty("document_size");
        entity.addIntProperty("sort_order");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("upload_required");
        entity.addStringProperty("app_unique_id");
        entity.addIntProperty("is_modified");
    }

    /**
     * Ties a comment, by item_comment_id or item_comment_app_id, to a template_global_text_id and
     * an option named by template_global_text_option_id or template_global_text_option_app_id;
     * replacement_type is an Integer code.
     */
    private static void createItemCommentGlobalTextSelectedOption(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Global_Text_Selected_Options");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_global_text_selected_option_id");
        entity.addLongProperty("item_comment_app_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("template_global_text_id");
        entity.addLongProperty("template_global_text_option_id");
        entity.addIntProperty("replacement_type");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_modified");
        entity.addLongProperty("template_global_text_option_app_id");
    }

    /**
     * Shares many columns with Item_Comment but adds master_template_id, is_favourite and
     * category_sort_order and has none of the app id columns or skip flags. item_comment_id is not
     * unique here.
     */
    private static void createItemCommentMasterTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Master");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("original_id");
        entity.addStringProperty("title");
        entity.addStringProperty("comment_text");
        entity.addBooleanProperty("auto_add");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addLongProperty("option_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("parent_id");
        entity.addLongProperty("master_template_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("formating_comment_text");
        entity.addStringProperty("review_notes");
        entity.addStringProperty("media_labels");
        entity.addStringProperty("media_labels2");
        entity.addLongProperty("category_id");
        entity.addIntProperty("priority");
        entity.addLongProperty("template_priority_id");
        entity.addLongProperty("index_number");
        entity.addStringProperty("category_name");
        entity.addLongProperty("sort_order");
        entity.addStringProperty("location");
        entity.addIntProperty("is_favourite");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("category_sort_order");
        entity.addIntProperty("is_display_in_edit_report");
        entity.addIntProperty("is_comment_required_in_report");
        entity.addIntProperty("is_comment_media_required_in_report");
    }

    /**
     * item_comment_media_id is unique and nullable. There is no item_comment_app_id, sort_order,
     * is_modified, upload_required or app_unique_id column, so the comment is named only by
     * item_comment_id.
     */
    private static void createItemCommentMediaMasterTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Media_Master");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_media_id").unique();
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_thumbnail_url");
        entity.addStringProperty("media_url");
        entity.addStringProperty("label");
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_comment_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("location");
    }

    /**
     * item_comment_summary_id is unique and nullable; links item_comment_id to template_summary_id
     * with no app id columns.
     */
    private static void createItemCommentSummaryMasterTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Summary_Master");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_summary_id").unique();
        entity.addLongProperty("template_summary_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_comment_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
    }

    /**
     * item_comment_contractor_id is unique and nullable; otherwise the columns of
     * Item_Comment_Contractor without item_comment_app_id and is_modified.
     */
    private static void createItemCommentContractorMasterTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Contractor_Master");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_contractor_id").unique();
        entity.addLongProperty("company_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("vendor_type_id");
        entity.addLongProperty("contact_id");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
    }

    /**
     * item_comment_diy_information_id is unique and nullable; diy_type stays an Integer as in
     * Item_Comment_Diy_Information, and there is no app id or is_modified column.
     */
    private static void createItemCommentDiyInformationMasterTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Diy_Information_Master");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_diy_information_id").unique();
        entity.addIntProperty("diy_type");
        entity.addStringProperty("diy_thumbnail_url");
        entity.addStringProperty("diy_url");
        entity.addStringProperty("label");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("company_id");
    }

    /**
     * item_comment_industry_pricing_id is unique and nullable; min_price and max_price remain
     * independent nullable Doubles, with no app id or is_modified column.
     */
    private static void createItemCommentIndustryPricingMasterTable(Schema schema) {
        Entity entity = schema.addEntity("Item_Comment_Industry_Pricing_Master");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("item_comment_industry_pricing_id").unique();
        entity.addIntProperty("pricing_type");
        entity.addDoubleProperty("min_price");
        entity.addDoubleProperty("max_price");
        entity.addStringProperty("label");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("company_id");
    }

    /**
     * comment_global_text_id is unique and nullable. The template column is named template_id here
     * rather than inspection_template_id, and the update columns are update_date and updated_by.
     * comment_from is a string.
     */
    private static void createCommentGlobalTextsTable(Schema schema) {
        Entity entity = schema.addEntity("Comment_Global_Texts");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("comment_global_text_id").unique();
        entity.addLongProperty("template_id");
        entity.addLongProperty("comment_id");
        entity.addLongProperty("template_global_text_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("update_date");
        entity.addLongProperty("updated_by");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("comment_from");
    }

    /**
     * template_global_text_id is unique and nullable; uuid is a separate string with no unique
     * constraint.
     */
    private static void createTemplateGlobalTextsTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Global_Texts");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_global_text_id").unique();
        entity.addLongProperty("template_id");
        entity.addStringProperty("global_text");
        entity.addLongProperty("company_id");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("update_date");
        entity.addLongProperty("updated_by");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("uuid");
    }

    /**
     * template_global_text_option_id is not unique, unlike the id in Template_Global_Texts;
     * options match their text through template_global_text_id.
     */
    private static void createTemplateGlobalTextOptionsTable(Schema schema) {
        Entity entity = schema.addEntity("Template_Global_Text_Options");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("template_global_text_option_id");
        entity.addLongProperty("template_global_text_id");
        entity.addLongProperty("template_id");
        entity.addLongProperty("company_id");
        entity.addStringProperty("option_text");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("update_date");
        entity.addLongProperty("updated_by");
        entity.addIntProperty("is_deleted");
        entity.addIntProperty("is_modified");
    }

    /**
     * section_media_id is not unique. used_count is a nullable Integer with no range check, so a
     * count never set reads back as null. Item_Comment_Media matches these rows by
     * section_media_id or section_media_app_id.
     */
    private static void createSectionMediaTable(Schema schema) {
        Entity entity = schema.addEntity("Section_Media");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("section_media_id");
        entity.addLongProperty("template_section_id");
        entity.addLongProperty("inspection_template_id");
        entity.addIntProperty("media_type");
        entity.addStringProperty("media_thumbnail_url");
        entity.addStringProperty("media_url");
        entity.addStringProperty("label");
        entity.addLongProperty("company_id");
        entity.addIntProperty("used_count");
        entity.addIntProperty("is_deleted");
        entity.addStringProperty("create_date");
        entity.addLongProperty("created_by");
        entity.addStringProperty("last_update_date");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("location");
        entity.addIntProperty("is_modified");
        entity.addIntProperty("upload_required");
        entity.addStringProperty("app_unique_id");
    }

    /**
     * remove_room_item_comment_id is not unique; a row holds template, section, item and comment
     * ids together, each a plain nullable Long.
     */
    private static void createRemoveRoomItemCommentsTable(Schema schema) {
        Entity entity = schema.addEntity("Remove_Room_Item_Comments");
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addLongProperty("remove_room_item_comment_id");
        entity.addLongProperty("company_id");
        entity.addLongProperty("inspection_template_id");
        entity.addLongProperty("template_section_id");
        entity.addLongProperty("template_section_item_id");
        entity.addLongProperty("item_comment_id");
        entity.addLongProperty("created_by");
        entity.addStringProperty("create_date");
        entity.addLongProperty("last_updated_by");
        entity.addStringProperty("last_update_date");
        entity.addIntProperty("is_deleted");

    }
}
