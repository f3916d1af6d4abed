/*
 * Builds one greenDAO session over a Database. For each DAO class it takes the shared DaoConfig
 * from the given map, clones it, gives the clone an identity scope of the requested type, builds
 * the DAO on that clone with this session as its owner, and registers the DAO under its entity
 * class. Callers then reach a DAO through its getter, or use the inherited session-level methods,
 * which find the DAO through that registration. clear() empties the identity caches of all the
 * configs held here. The constructor must run its steps in order: clone, set up the scope, build
 * the DAO, then register it.
 */
package com.developer.homeinspecttech.dao.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Apart from what the superclass keeps, the session holds only final fields, and each is assigned
 * exactly once in the constructor. A DAO obtained from a getter therefore stays the same object
 * for the session's whole life. Two sessions built from one config map each hold their own cloned
 * configs, so their caches are separate.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are the per-DAO configuration copies owned by this session. Each one carries the table
     * metadata copied from the shared map plus this session's own identity scope. They are kept as
     * fields, and not just passed straight into the DAOs, because clear() must reach every one of
     * them again later to empty its scope.
     */
    private final DaoConfig entity_ListDaoConfig;
    private final DaoConfig mainMenuDaoConfig;
    private final DaoConfig subMenu_PermissionsDaoConfig;
    private final DaoConfig countryDaoConfig;
    private final DaoConfig stateDaoConfig;
    private final DaoConfig options_CategoryDaoConfig;
    private final DaoConfig optionsDaoConfig;
    private final DaoConfig applianceDaoConfig;
    private final DaoConfig brandDaoConfig;
    private final DaoConfig templateDaoConfig;
    private final DaoConfig vendor_TypesDaoConfig;
    private final DaoConfig inspectionDaoConfig;
    private final DaoConfig inspection_InspectorsDaoConfig;
    private final DaoConfig employeeDaoConfig;
    private final DaoConfig inspection_PropertyDaoConfig;
    private final DaoConfig contactDaoConfig;
    private final DaoConfig customerDaoConfig;
    private final DaoConfig agentDaoConfig;
    private final DaoConfig servicesDaoConfig;
    private final DaoConfig inspection_ServicesDaoConfig;
    private final DaoConfig inspection_AgreementDaoConfig;
    private final DaoConfig inspection_FeesDaoConfig;
    private final DaoConfig agenciesDaoConfig;
    private final DaoConfig service_Agreement_AssociationsDaoConfig;
    private final DaoConfig agreement_SignatureDaoConfig;
    private final DaoConfig inspection_InvoiceDaoConfig;
    private final DaoConfig inspection_Paid_InvoicesDaoConfig;
    private final DaoConfig inspection_TemplatesDaoConfig;
    private final DaoConfig inspector_ExpenseDaoConfig;
    private final DaoConfig inspector_Expenses_MediaDaoConfig;
    private final DaoConfig inspection_QuestionsDaoConfig;
    private final DaoConfig inspection_Question_OptionsDaoConfig;
    private final DaoConfig inspection_Template_ServicesDaoConfig;
    private final DaoConfig inspection_Contact_Customer_Agent_TypesDaoConfig;
    private final DaoConfig item_CommentDaoConfig;
    private final DaoConfig item_Comment_MediaDaoConfig;
    private final DaoConfig template_SummaryDaoConfig;
    private final DaoConfig item_Comment_SummaryDaoConfig;
    private final DaoConfig template_SectionDaoConfig;
    private final DaoConfig section_ColumnDaoConfig;
    private final DaoConfig template_Section_ItemDaoConfig;
    private final DaoConfig section_Item_StatusDaoConfig;
    private final DaoConfig item_Comment_ContractorDaoConfig;
    private final DaoConfig item_Comment_Diy_InformationDaoConfig;
    private final DaoConfig item_Comment_Industry_PricingDaoConfig;
    private final DaoConfig item_Material_OptionDaoConfig;
    private final DaoConfig item_Material_DiyDaoConfig;
    private final DaoConfig material_CategoriesDaoConfig;
    private final DaoConfig material_OptionsDaoConfig;
    private final DaoConfig material_Info_LinksDaoConfig;
    private final DaoConfig report_Item_CodebooksDaoConfig;
    private final DaoConfig report_Item_TipsDaoConfig;
    private final DaoConfig item_Tips_MediaDaoConfig;
    private final DaoConfig template_QuestionsDaoConfig;
    private final DaoConfig template_Question_OptionsDaoConfig;
    private final DaoConfig inspection_Template_VideosDaoConfig;
    private final DaoConfig copied_Template_CommentDaoConfig;
    private final DaoConfig section_Item_AppliancesDaoConfig;
    private final DaoConfig section_Item_Appliances_MediaDaoConfig;
    private final DaoConfig copied_MediaDaoConfig;
    private final DaoConfig item_Form_ControlsDaoConfig;
    private final DaoConfig item_Form_Controls_MediaDaoConfig;
    private final DaoConfig material_Item_Comment_MasterDaoConfig;
    private final DaoConfig template_Section_ChartDaoConfig;
    private final DaoConfig template_PriorityDaoConfig;
    private final DaoConfig template_HeadingDaoConfig;
    private final DaoConfig reinspect_Item_CommentDaoConfig;
    private final DaoConfig radon_AppointmentsDaoConfig;
    private final DaoConfig comment_CategoriesDaoConfig;
    private final DaoConfig property_ImagesDaoConfig;
    private final DaoConfig comment_Items_AssociationsDaoConfig;
    private final DaoConfig section_Columns_SummaryDaoConfig;
    private final DaoConfig material_Categories_MediaDaoConfig;
    private final DaoConfig template_RecommendationDaoConfig;
    private final DaoConfig item_Comment_RecommendationDaoConfig;
    private final DaoConfig item_Comment_Recommendation_MasterDaoConfig;
    private final DaoConfig priority_SummaryDaoConfig;
    private final DaoConfig radon_Appointment_MediaDaoConfig;
    private final DaoConfig template_DocumentsDaoConfig;
    private final DaoConfig item_Comment_Global_Text_Selected_OptionsDaoConfig;
    private final DaoConfig inspector_Location_TrackDaoConfig;
    private final DaoConfig location_Track_DetailDaoConfig;
    /**
     * The _Master configs are entries of their own, separate from the configs of the same name
     * without the suffix, such as item_CommentDaoConfig. Each gets its own cloned config and its
     * own cache, so an object cached under one is never returned through the other's DAO.
     */
    private final DaoConfig item_Comment_MasterDaoConfig;
    private final DaoConfig item_Comment_Media_MasterDaoConfig;
    private final DaoConfig item_Comment_Summary_MasterDaoConfig;
    private final DaoConfig item_Comment_Contractor_MasterDaoConfig;
    private final DaoConfig item_Comment_Diy_Information_MasterDaoConfig;
    private final DaoConfig item_Comment_Industry_Pricing_MasterDaoConfig;
    private final DaoConfig comment_Global_TextsDaoConfig;
    private final DaoConfig template_Global_TextsDaoConfig;
    private final DaoConfig template_Global_Text_OptionsDaoConfig;
    private final DaoConfig section_MediaDaoConfig;
    /**
     * The nine Home_Energy configs are independent of one another and of the rest. Nothing in this
     * class links their scopes, so loading through or clearing one has no effect on the others.
     */
    private final DaoConfig home_Energy_Entity_ListDaoConfig;
    private final DaoConfig home_Energy_Score_About_HomeDaoConfig;
    private final DaoConfig home_Energy_Score_Heating_CoolingDaoConfig;
    private final DaoConfig home_Energy_Score_Home_PerformanceDaoConfig;
    private final DaoConfig home_Energy_Score_PhotovoltaicDaoConfig;
    private final DaoConfig home_Energy_Score_Roof_Attic_FoundationDaoConfig;
    private final DaoConfig home_Energy_Score_WallsDaoConfig;
    private final DaoConfig home_Energy_Score_Windows_SkylightsDaoConfig;
    private final DaoConfig home_Energy_ScoreDaoConfig;
    private final DaoConfig time_Clock_TaskDaoConfig;
    /**
     * This is the last config field. Adding an entity means adding a config field, a DAO field, a
     * clone-and-scope pair, a DAO construction, a registration, a clearIdentityScope call and a
     * getter. If the clear call is left out, that entity's cache survives clear(). If the
     * registration is left out, session-level calls for that entity cannot find its DAO.
     */
    private final DaoConfig remove_Room_Item_CommentsDaoConfig;

    /**
     * These are the DAO instances. Each pairs with the config field of the same stem and is built
     * on that config. They are final and never replaced, so code that keeps a DAO from a getter
     * and code that calls the session's generic methods for the same entity class both work
     * through the same object and the same cache.
     */
    private final Entity_ListDao entity_ListDao;
    private final MainMenuDao mainMenuDao;
    private final SubMenu_PermissionsDao subMenu_PermissionsDao;
    private final CountryDao countryDao;
    private final StateDao stateDao;
    private final Options_CategoryDao options_CategoryDao;
    private final OptionsDao optionsDao;
    private final ApplianceDao applianceDao;
    private final BrandDao brandDao;
    private final TemplateDao templateDao;
    private final Vendor_TypesDao vendor_TypesDao;
    private final InspectionDao inspectionDao;
    private final Inspection_InspectorsDao inspection_InspectorsDao;
    private final EmployeeDao employeeDao;
    private final Inspection_PropertyDao inspection_PropertyDao;
    private final ContactDao contactDao;
    private final CustomerDao customerDao;
    private final AgentDao agentDao;
    private final ServicesDao servicesDao;
    private final Inspection_ServicesDao inspection_ServicesDao;
    private final Inspection_AgreementDao inspection_AgreementDao;
    private final Inspection_FeesDao inspection_FeesDao;
    private final AgenciesDao agenciesDao;
    private final Service_Agreement_AssociationsDao service_Agreement_AssociationsDao;
    private final Agreement_SignatureDao agreement_SignatureDao;
    private final Inspection_InvoiceDao inspection_InvoiceDao;
    private final Inspection_Paid_InvoicesDao inspection_Paid_InvoicesDao;
    private final Inspection_TemplatesDao inspection_TemplatesDao;
    private final Inspector_ExpenseDao inspector_ExpenseDao;
    private final Inspector_Expenses_MediaDao inspector_Expenses_MediaDao;
    private final Inspection_QuestionsDao inspection_QuestionsDao;
    private final Inspection_Question_OptionsDao inspection_Question_OptionsDao;
    private final Inspection_Template_ServicesDao inspection_Template_ServicesDao;
    private final Inspection_Contact_Customer_Agent_TypesDao inspection_Contact_Customer_Agent_TypesDao;
    private final Item_CommentDao item_CommentDao;
    private final Item_Comment_MediaDao item_Comment_MediaDao;
    private final Template_SummaryDao template_SummaryDao;
    private final Item_Comment_SummaryDao item_Comment_SummaryDao;
    private final Template_SectionDao template_SectionDao;
    private final Section_ColumnDao section_ColumnDao;
    private final Template_Section_ItemDao template_Section_ItemDao;
    private final Section_Item_StatusDao section_Item_StatusDao;
    private final Item_Comment_ContractorDao item_Comment_ContractorDao;
    private final Item_Comment_Diy_InformationDao item_Comment_Diy_InformationDao;
    private final Item_Comment_Industry_PricingDao item_Comment_Industry_PricingDao;
    private final Item_Material_OptionDao item_Material_OptionDao;
    private final Item_Material_DiyDao item_Material_DiyDao;
    private final Material_CategoriesDao material_CategoriesDao;
    private final Material_OptionsDao material_OptionsDao;
    private final Material_Info_LinksDao material_Info_LinksDao;
    private final Report_Item_CodebooksDao report_Item_CodebooksDao;
    private final Report_Item_TipsDao report_Item_TipsDao;
    private final Item_Tips_MediaDao item_Tips_MediaDao;
    private final Template_QuestionsDao template_QuestionsDao;
    private final Template_Question_OptionsDao template_Question_OptionsDao;
    private final Inspection_Template_VideosDao inspection_Template_VideosDao;
    private final Copied_Template_CommentDao copied_Template_CommentDao;
    private final Section_Item_AppliancesDao section_Item_AppliancesDao;
    private final Section_Item_Appliances_MediaDao section_Item_Appliances_MediaDao;
    private final Copied_MediaDao copied_MediaDao;
    private final Item_Form_ControlsDao item_Form_ControlsDao;
    private final Item_Form_Controls_MediaDao item_Form_Controls_MediaDao;
    private final Material_Item_Comment_MasterDao material_Item_Comment_MasterDao;
    private final Template_Section_ChartDao template_Section_ChartDao;
    private final Template_PriorityDao template_PriorityDao;
    private final Template_HeadingDao template_HeadingDao;
    private final Reinspect_Item_CommentDao reinspect_Item_CommentDao;
    private final Radon_AppointmentsDao radon_AppointmentsDao;
    private final Comment_CategoriesDao comment_CategoriesDao;
    private final Property_ImagesDao property_ImagesDao;
    private final Comment_Items_AssociationsDao comment_Items_AssociationsDao;
    private final Section_Columns_SummaryDao section_Columns_SummaryDao;
    private final Material_Categories_MediaDao material_Categories_MediaDao;
    private final Template_RecommendationDao template_RecommendationDao;
    private final Item_Comment_RecommendationDao item_Comment_RecommendationDao;
    private final Item_Comment_Recommendation_MasterDao item_Comment_Recommendation_MasterDao;
    private final Priority_SummaryDao priority_SummaryDao;
    private final Radon_Appointment_MediaDao radon_Appointment_MediaDao;
    private final Template_DocumentsDao template_DocumentsDao;
    private final Item_Comment_Global_Text_Selected_OptionsDao item_Comment_Global_Text_Selected_OptionsDao;
    private final Inspector_Location_TrackDao inspector_Location_TrackDao;
    private final Location_Track_DetailDao location_Track_DetailDao;
    /**
     * The Master DAOs sit beside their non-Master counterparts rather than replacing them. Callers
     * must choose the right getter, because the two DAOs of a pair read and cache through
     * different configs.
     */
    private final Item_Comment_MasterDao item_Comment_MasterDao;
    private final Item_Comment_Media_MasterDao item_Comment_Media_MasterDao;
    private final Item_Comment_Summary_MasterDao item_Comment_Summary_MasterDao;
    private final Item_Comment_Contractor_MasterDao item_Comment_Contractor_MasterDao;
    private final Item_Comment_Diy_Information_MasterDao item_Comment_Diy_Information_MasterDao;
    private final Item_Comment_Industry_Pricing_MasterDao item_Comment_Industry_Pricing_MasterDao;
    private final Comment_Global_TextsDao comment_Global_TextsDao;
    private final Template_Global_TextsDao template_Global_TextsDao;
    private final Template_Global_Text_OptionsDao template_Global_Text_OptionsDao;
    private final Section_MediaDao section_MediaDao;
    /**
     * The Home_Energy_Score_* DAOs and Home_Energy_ScoreDao are separate fields with separate
     * configs. The session keeps no link between them, so their rows are loaded and cached
     * independently.
     */
    private final Home_Energy_Entity_ListDao home_Energy_Entity_ListDao;
    private final Home_Energy_Score_About_HomeDao home_Energy_Score_About_HomeDao;
    private final Home_Energy_Score_Heating_CoolingDao home_Energy_Score_Heating_CoolingDao;
    private final Home_Energy_Score_Home_PerformanceDao home_Energy_Score_Home_PerformanceDao;
    private final Home_Energy_Score_PhotovoltaicDao home_Energy_Score_PhotovoltaicDao;
    private final Home_Energy_Score_Roof_Attic_FoundationDao home_Energy_Score_Roof_Attic_FoundationDao;
    private final Home_Energy_Score_WallsDao home_Energy_Score_WallsDao;
    private final Home_Energy_Score_Windows_SkylightsDao home_Energy_Score_Windows_SkylightsDao;
    private final Home_Energy_ScoreDao home_Energy_ScoreDao;
    private final Time_Clock_TaskDao time_Clock_TaskDao;
    private final Remove_Room_Item_CommentsDao remove_Room_Item_CommentsDao;

    /**
     * The constructor takes the database handle, the identity-scope policy applied to every
     * config, and the map of shared configs keyed by DAO class. The map must hold an entry for
     * every DAO class used below. A missing key makes get return null, and the clone call that
     * follows then throws NullPointerException, which aborts construction of the session. The
     * scope is applied only to the clones, never to the map's entries.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass must be handed the database first, as Java requires, and it keeps that
        // database for the session-level operations. No DAO or config has been touched at this
        // point.
        super(db);

        // The config is cloned first and the scope is set afterwards, on the clone. If
        // initIdentityScope were called on the map's own entry, the scope would be attached to a
        // config shared by every session built from that map, and objects loaded in one session
        // could then show up in another.
        entity_ListDaoConfig = daoConfigMap.get(Entity_ListDao.class).clone();
        // With IdentityScopeType.Session, the config gets a cache keyed by primary key, so loading
        // the same row twice returns the same Java object. With IdentityScopeType.None, no cache
        // is attached and every load builds a new object. The same type value is used for all the
        // configs here, so one session never mixes cached and uncached DAOs.
        entity_ListDaoConfig.initIdentityScope(type);

        // Each pair below repeats this pattern with a different key. The key is the DAO class, not
        // the entity class, because the map is typed as Class<? extends AbstractDao>. Looking up
        // an entity class would find no entry and fail at clone.
        mainMenuDaoConfig = daoConfigMap.get(MainMenuDao.class).clone();
        mainMenuDaoConfig.initIdentityScope(type);

        subMenu_PermissionsDaoConfig = daoConfigMap.get(SubMenu_PermissionsDao.class).clone();
        subMenu_PermissionsDaoConfig.initIdentityScope(type);

        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        stateDaoConfig = daoConfigMap.get(StateDao.class).clone();
        stateDaoConfig.initIdentityScope(type);

        options_CategoryDaoConfig = daoConfigMap.get(Options_CategoryDao.class).clone();
        options_CategoryDaoConfig.initIdentityScope(type);

        optionsDaoConfig = daoConfigMap.get(OptionsDao.class).clone();
        optionsDaoConfig.initIdentityScope(type);

        applianceDaoConfig = daoConfigMap.get(ApplianceDao.class).clone();
        applianceDaoConfig.initIdentityScope(type);

        brandDaoConfig = daoConfigMap.get(BrandDao.class).clone();
        brandDaoConfig.initIdentityScope(type);

        templateDaoConfig = daoConfigMap.get(TemplateDao.class).clone();
        templateDaoConfig.initIdentityScope(type);

        vendor_TypesDaoConfig = daoConfigMap.get(Vendor_TypesDao.class).clone();
        vendor_TypesDaoConfig.initIdentityScope(type);

        // The order of these pairs does not affect the result. Each config depends only on its own
        // map entry and on type, and none reads another config, so pairs can be reordered or
        // inserted anywhere in this block.
        inspectionDaoConfig = daoConfigMap.get(InspectionDao.class).clone();
        inspectionDaoConfig.initIdentityScope(type);

        inspection_InspectorsDaoConfig = daoConfigMap.get(Inspection_InspectorsDao.class).clone();
        inspection_InspectorsDaoConfig.initIdentityScope(type);

        employeeDaoConfig = daoConfigMap.get(EmployeeDao.class).clone();
        employeeDaoConfig.initIdentityScope(type);

        inspection_PropertyDaoConfig = daoConfigMap.get(Inspection_PropertyDao.class).clone();
        inspection_PropertyDaoConfig.initIdentityScope(type);

        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);

        customerDaoConfig = daoConfigMap.get(CustomerDao.class).clone();
        customerDaoConfig.initIdentityScope(type);

        agentDaoConfig = daoConfigMap.get(AgentDao.class).clone();
        agentDaoConfig.initIdentityScope(type);

        servicesDaoConfig = daoConfigMap.get(ServicesDao.class).clone();
        servicesDaoConfig.initIdentityScope(type);

        inspection_ServicesDaoConfig = daoConfigMap.get(Inspection_ServicesDao.class).clone();
        inspection_ServicesDaoConfig.initIdentityScope(type);

        inspection_AgreementDaoConfig = daoConfigMap.get(Inspection_AgreementDao.class).clone();
        inspection_AgreementDaoConfig.initIdentityScope(type);

        inspection_FeesDaoConfig = daoConfigMap.get(Inspection_FeesDao.class).clone();
        inspection_FeesDaoConfig.initIdentityScope(type);

        agenciesDaoConfig = daoConfigMap.get(AgenciesDao.class).clone();
        agenciesDaoConfig.initIdentityScope(type);

        service_Agreement_AssociationsDaoConfig = daoConfigMap.get(Service_Agreement_AssociationsDao.class).clone();
        service_Agreement_AssociationsDaoConfig.initIdentityScope(type);

        agreement_SignatureDaoConfig = daoConfigMap.get(Agreement_SignatureDao.class).clone();
        agreement_SignatureDaoConfig.initIdentityScope(type);

        inspection_InvoiceDaoConfig = daoConfigMap.get(Inspection_InvoiceDao.class).clone();
        inspection_InvoiceDaoConfig.initIdentityScope(type);

        inspection_Paid_InvoicesDaoConfig = daoConfigMap.get(Inspection_Paid_InvoicesDao.class).clone();
        inspection_Paid_InvoicesDaoConfig.initIdentityScope(type);

        inspection_TemplatesDaoConfig = daoConfigMap.get(Inspection_TemplatesDao.class).clone();
        inspection_TemplatesDaoConfig.initIdentityScope(type);

        inspector_ExpenseDaoConfig = daoConfigMap.get(Inspector_ExpenseDao.class).clone();
        inspector_ExpenseDaoConfig.initIdentityScope(type);

        inspector_Expenses_MediaDaoConfig = daoConfigMap.get(Inspector_Expenses_MediaDao.class).clone();
        inspector_Expenses_MediaDaoConfig.initIdentityScope(type);

        inspection_QuestionsDaoConfig = daoConfigMap.get(Inspection_QuestionsDao.class).clone();
        inspection_QuestionsDaoConfig.initIdentityScope(type);

        inspection_Question_OptionsDaoConfig = daoConfigMap.get(Inspection_Question_OptionsDao.class).clone();
        inspection_Question_OptionsDaoConfig.initIdentityScope(type);

        inspection_Template_ServicesDaoConfig = daoConfigMap.get(Inspection_Template_ServicesDao.class).clone();
        inspection_Template_ServicesDaoConfig.initIdentityScope(type);

        inspection_Contact_Customer_Agent_TypesDaoConfig = daoConfigMap.get(Inspection_Contact_Customer_Agent_TypesDao.class).clone();
        inspection_Contact_Customer_Agent_TypesDaoConfig.initIdentityScope(type);

        // Item_Comment and the configs after it (Media, Summary, Contractor, Diy_Information,
        // Industry_Pricing) are looked up under their own DAO classes. A shared name prefix gives
        // them no shared config or cache.
        item_CommentDaoConfig = daoConfigMap.get(Item_CommentDao.class).clone();
        item_CommentDaoConfig.initIdentityScope(type);

        item_Comment_MediaDaoConfig = daoConfigMap.get(Item_Comment_MediaDao.class).clone();
        item_Comment_MediaDaoConfig.initIdentityScope(type);

        template_SummaryDaoConfig = daoConfigMap.get(Template_SummaryDao.class).clone();
        template_SummaryDaoConfig.initIdentityScope(type);

        item_Comment_SummaryDaoConfig = daoConfigMap.get(Item_Comment_SummaryDao.class).clone();
        item_Comment_SummaryDaoConfig.initIdentityScope(type);

        template_SectionDaoConfig = daoConfigMap.get(Template_SectionDao.class).clone();
        template_SectionDaoConfig.initIdentityScope(type);

        section_ColumnDaoConfig = daoConfigMap.get(Section_ColumnDao.class).clone();
        section_ColumnDaoConfig.initIdentityScope(type);

        template_Section_ItemDaoConfig = daoConfigMap.get(Template_Section_ItemDao.class).clone();
        template_Section_ItemDaoConfig.initIdentityScope(type);

        section_Item_StatusDaoConfig = daoConfigMap.get(Section_Item_StatusDao.class).clone();
        section_Item_StatusDaoConfig.initIdentityScope(type);

        item_Comment_ContractorDaoConfig = daoConfigMap.get(Item_Comment_ContractorDao.class).clone();
        item_Comment_ContractorDaoConfig.initIdentityScope(type);

        item_Comment_Diy_InformationDaoConfig = daoConfigMap.get(Item_Comment_Diy_InformationDao.class).clone();
        item_Comment_Diy_InformationDaoConfig.initIdentityScope(type);

        item_Comment_Industry_PricingDaoConfig = daoConfigMap.get(Item_Comment_Industry_PricingDao.class).clone();
        item_Comment_Industry_PricingDaoConfig.initIdentityScope(type);

        item_Material_OptionDaoConfig = daoConfigMap.get(Item_Material_OptionDao.class).clone();
        item_Material_OptionDaoConfig.initIdentityScope(type);

        item_Material_DiyDaoConfig = daoConfigMap.get(Item_Material_DiyDao.class).clone();
        item_Material_DiyDaoConfig.initIdentityScope(type);

        material_CategoriesDaoConfig = daoConfigMap.get(Material_CategoriesDao.class).clone();
        material_CategoriesDaoConfig.initIdentityScope(type);

        material_OptionsDaoConfig = daoConfigMap.get(Material_OptionsDao.class).clone();
        material_OptionsDaoConfig.initIdentityScope(type);

        material_Info_LinksDaoConfig = daoConfigMap.get(Material_Info_LinksDao.class).clone();
        material_Info_LinksDaoConfig.initIdentityScope(type);

        report_Item_CodebooksDaoConfig = daoConfigMap.get(Report_Item_CodebooksDao.class).clone();
        report_Item_CodebooksDaoConfig.initIdentityScope(type);

        report_Item_TipsDaoConfig = daoConfigMap.get(Report_Item_TipsDao.class).clone();
        report_Item_TipsDaoConfig.initIdentityScope(type);

        item_Tips_MediaDaoConfig = daoConfigMap.get(Item_Tips_MediaDao.class).clone();
        item_Tips_MediaDaoConfig.initIdentityScope(type);

        template_QuestionsDaoConfig = daoConfigMap.get(Template_QuestionsDao.class).clone();
        template_QuestionsDaoConfig.initIdentityScope(type);

        template_Question_OptionsDaoConfig = daoConfigMap.get(Template_Question_OptionsDao.class).clone();
        template_Question_OptionsDaoConfig.initIdentityScope(type);

        inspection_Template_VideosDaoConfig = daoConfigMap.get(Inspection_Template_VideosDao.class).clone();
        inspection_Template_VideosDaoConfig.initIdentityScope(type);

        copied_Template_CommentDaoConfig = daoConfigMap.get(Copied_Template_CommentDao.class).clone();
        copied_Template_CommentDaoConfig.initIdentityScope(type);

        section_Item_AppliancesDaoConfig = daoConfigMap.get(Section_Item_AppliancesDao.class).clone();
        section_Item_AppliancesDaoConfig.initIdentityScope(type);

        section_Item_Appliances_MediaDaoConfig = daoConfigMap.get(Section_Item_Appliances_MediaDao.class).clone();
        section_Item_Appliances_MediaDaoConfig.initIdentityScope(type);

        copied_MediaDaoConfig = daoConfigMap.get(Copied_MediaDao.class).clone();
        copied_MediaDaoConfig.initIdentityScope(type);

        item_Form_ControlsDaoConfig = daoConfigMap.get(Item_Form_ControlsDao.class).clone();
        item_Form_ControlsDaoConfig.initIdentityScope(type);

        item_Form_Controls_MediaDaoConfig = daoConfigMap.get(Item_Form_Controls_MediaDao.class).clone();
        item_Form_Controls_MediaDaoConfig.initIdentityScope(type);

        material_Item_Comment_MasterDaoConfig = daoConfigMap.get(Material_Item_Comment_MasterDao.class).clone();
        material_Item_Comment_MasterDaoConfig.initIdentityScope(type);

        template_Section_ChartDaoConfig = daoConfigMap.get(Template_Section_ChartDao.class).clone();
        template_Section_ChartDaoConfig.initIdentityScope(type);

        template_PriorityDaoConfig = daoConfigMap.get(Template_PriorityDao.class).clone();
        template_PriorityDaoConfig.initIdentityScope(type);

        template_HeadingDaoConfig = daoConfigMap.get(Template_HeadingDao.class).clone();
        template_HeadingDaoConfig.initIdentityScope(type);

        reinspect_Item_CommentDaoConfig = daoConfigMap.get(Reinspect_Item_CommentDao.class).clone();
        reinspect_Item_CommentDaoConfig.initIdentityScope(type);

        radon_AppointmentsDaoConfig = daoConfigMap.get(Radon_AppointmentsDao.class).clone();
        radon_AppointmentsDaoConfig.initIdentityScope(type);

        comment_CategoriesDaoConfig = daoConfigMap.get(Comment_CategoriesDao.class).clone();
        comment_CategoriesDaoConfig.initIdentityScope(type);

        property_ImagesDaoConfig = daoConfigMap.get(Property_ImagesDao.class).clone();
        property_ImagesDaoConfig.initIdentityScope(type);

        comment_Items_AssociationsDaoConfig = daoConfigMap.get(Comment_Items_AssociationsDao.class).clone();
        comment_Items_AssociationsDaoConfig.initIdentityScope(type);

        section_Columns_SummaryDaoConfig = daoConfigMap.get(Section_Columns_SummaryDao.class).clone();
        section_Columns_SummaryDaoConfig.initIdentityScope(type);

        material_Categories_MediaDaoConfig = daoConfigMap.get(Material_Categories_MediaDao.class).clone();
        material_Categories_MediaDaoConfig.initIdentityScope(type);

        template_RecommendationDaoConfig = daoConfigMap.get(Template_RecommendationDao.class).clone();
        template_RecommendationDaoConfig.initIdentityScope(type);

        item_Comment_RecommendationDaoConfig = daoConfigMap.get(Item_Comment_RecommendationDao.class).clone();
        item_Comment_RecommendationDaoConfig.initIdentityScope(type);

        item_Comment_Recommendation_MasterDaoConfig = daoConfigMap.get(Item_Comment_Recommendation_MasterDao.class).clone();
        item_Comment_Recommendation_MasterDaoConfig.initIdentityScope(type);

        priority_SummaryDaoConfig = daoConfigMap.get(Priority_SummaryDao.class).clone();
        priority_SummaryDaoConfig.initIdentityScope(type);

        radon_Appointment_MediaDaoConfig = daoConfigMap.get(Radon_Appointment_MediaDao.class).clone();
        radon_Appointment_MediaDaoConfig.initIdentityScope(type);

        template_DocumentsDaoConfig = daoConfigMap.get(Template_DocumentsDao.class).clone();
        template_DocumentsDaoConfig.initIdentityScope(type);

        item_Comment_Global_Text_Selected_OptionsDaoConfig = daoConfigMap.get(Item_Comment_Global_Text_Selected_OptionsDao.class).clone();
        item_Comment_Global_Text_Selected_OptionsDaoConfig.initIdentityScope(type);

        inspector_Location_TrackDaoConfig = daoConfigMap.get(Inspector_Location_TrackDao.class).clone();
        inspector_Location_TrackDaoConfig.initIdentityScope(type);

        location_Track_DetailDaoConfig = daoConfigMap.get(Location_Track_DetailDao.class).clone();
        location_Track_DetailDaoConfig.initIdentityScope(type);

        // The _Master configs are looked up under their own DAO classes, not under the
        // non-suffixed ones. Each table therefore gets its own metadata and its own freshly
        // initialised scope.
        item_Comment_MasterDaoConfig = daoConfigMap.get(Item_Comment_MasterDao.class).clone();
        item_Comment_MasterDaoConfig.initIdentityScope(type);

        item_Comment_Media_MasterDaoConfig = daoConfigMap.get(Item_Comment_Media_MasterDao.class).clone();
        item_Comment_Media_MasterDaoConfig.initIdentityScope(type);

        item_Comment_Summary_MasterDaoConfig = daoConfigMap.get(Item_Comment_Summary_MasterDao.class).clone();
        item_Comment_Summary_MasterDaoConfig.initIdentityScope(type);

        item_Comment_Contractor_MasterDaoConfig = daoConfigMap.get(Item_Comment_Contractor_MasterDao.class).clone();
        item_Comment_Contractor_MasterDaoConfig.initIdentityScope(type);

        item_Comment_Diy_Information_MasterDaoConfig = daoConfigMap.get(Item_Comment_Diy_Information_MasterDao.class).clone();
        item_Comment_Diy_Information_MasterDaoConfig.initIdentityScope(type);

        item_Comment_Industry_Pricing_MasterDaoConfig = daoConfigMap.get(Item_Comment_Industry_Pricing_MasterDao.class).clone();
        item_Comment_Industry_Pricing_MasterDaoConfig.initIdentityScope(type);

        comment_Global_TextsDaoConfig = daoConfigMap.get(Comment_Global_TextsDao.class).clone();
        comment_Global_TextsDaoConfig.initIdentityScope(type);

        template_Global_TextsDaoConfig = daoConfigMap.get(Template_Global_TextsDao.class).clone();
        template_Global_TextsDaoConfig.initIdentityScope(type);

        template_Global_Text_OptionsDaoConfig = daoConfigMap.get(Template_Global_Text_OptionsDao.class).clone();
        template_Global_Text_OptionsDaoConfig.initIdentityScope(type);

        section_MediaDaoConfig = daoConfigMap.get(Section_MediaDao.class).clone();
        section_MediaDaoConfig.initIdentityScope(type);

        // The Home_Energy group follows the same clone-then-scope rule as every other entry. A
        // missing map entry for any one of them fails the whole constructor, not just that group.
        home_Energy_Entity_ListDaoConfig = daoConfigMap.get(Home_Energy_Entity_ListDao.class).clone();
        home_Energy_Entity_ListDaoConfig.initIdentityScope(type);

        home_Energy_Score_About_HomeDaoConfig = daoConfigMap.get(Home_Energy_Score_About_HomeDao.class).clone();
        home_Energy_Score_About_HomeDaoConfig.initIdentityScope(type);

        home_Energy_Score_Heating_CoolingDaoConfig = daoConfigMap.get(Home_Energy_Score_Heating_CoolingDao.class).clone();
        home_Energy_Score_Heating_CoolingDaoConfig.initIdentityScope(type);

        home_Energy_Score_Home_PerformanceDaoConfig = daoConfigMap.get(Home_Energy_Score_Home_PerformanceDao.class).clone();
        home_Energy_Score_Home_PerformanceDaoConfig.initIdentityScope(type);

        home_Energy_Score_PhotovoltaicDaoConfig = daoConfigMap.get(Home_Energy_Score_PhotovoltaicDao.class).clone();
        home_Energy_Score_PhotovoltaicDaoConfig.initIdentityScope(type);

        home_Energy_Score_Roof_Attic_FoundationDaoConfig = daoConfigMap.get(Home_Energy_Score_Roof_Attic_FoundationDao.class).clone();
        home_Energy_Score_Roof_Attic_FoundationDaoConfig.initIdentityScope(type);

        home_Energy_Score_WallsDaoConfig = daoConfigMap.get(Home_Energy_Score_WallsDao.class).clone();
        home_Energy_Score_WallsDaoConfig.initIdentityScope(type);

        home_Energy_Score_Windows_SkylightsDaoConfig = daoConfigMap.get(Home_Energy_Score_Windows_SkylightsDao.class).clone();
        home_Energy_Score_Windows_SkylightsDaoConfig.initIdentityScope(type);

        home_Energy_ScoreDaoConfig = daoConfigMap.get(Home_Energy_ScoreDao.class).clone();
        home_Energy_ScoreDaoConfig.initIdentityScope(type);

        time_Clock_TaskDaoConfig = daoConfigMap.get(Time_Clock_TaskDao.class).clone();
        time_Clock_TaskDaoConfig.initIdentityScope(type);

        // This is the final config. Once this pair runs, every config has its scope set, and only
        // then does the first DAO get built, so no DAO is ever constructed on a config whose scope
        // is still uninitialised.
        remove_Room_Item_CommentsDaoConfig = daoConfigMap.get(Remove_Room_Item_CommentsDao.class).clone();
        remove_Room_Item_CommentsDaoConfig.initIdentityScope(type);

        // Each DAO receives the config prepared for it above, so its cache is this session's scope
        // and not one shared through the map. It also receives this session as its owner. The DAOs
        // are not handed to one another, so the order of these assignments matters only in that
        // all of them come after the config block.
        entity_ListDao = new Entity_ListDao(entity_ListDaoConfig, this);
        mainMenuDao = new MainMenuDao(mainMenuDaoConfig, this);
        subMenu_PermissionsDao = new SubMenu_PermissionsDao(subMenu_PermissionsDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);
        stateDao = new StateDao(stateDaoConfig, this);
        options_CategoryDao = new Options_CategoryDao(options_CategoryDaoConfig, this);
        optionsDao = new OptionsDao(optionsDaoConfig, this);
        applianceDao = new ApplianceDao(applianceDaoConfig, this);
        brandDao = new BrandDao(brandDaoConfig, this);
        templateDao = new TemplateDao(templateDaoConfig, this);
        vendor_TypesDao = new Vendor_TypesDao(vendor_TypesDaoConfig, this);
        // The config passed in and the DAO class being constructed must match. Handing
        // InspectionDao another entity's config would point it at the wrong table metadata, and
        // nothing in this class checks the match.
        inspectionDao = new InspectionDao(inspectionDaoConfig, this);
        inspection_InspectorsDao = new Inspection_InspectorsDao(inspection_InspectorsDaoConfig, this);
        employeeDao = new EmployeeDao(employeeDaoConfig, this);
        inspection_PropertyDao = new Inspection_PropertyDao(inspection_PropertyDaoConfig, this);
        contactDao = new ContactDao(contactDaoConfig, this);
        customerDao = new CustomerDao(customerDaoConfig, this);
        agentDao = new AgentDao(agentDaoConfig, this);
        servicesDao = new ServicesDao(servicesDaoConfig, this);
        inspection_ServicesDao = new Inspection_ServicesDao(inspection_ServicesDaoConfig, this);
        inspection_AgreementDao = new Inspection_AgreementDao(inspection_AgreementDaoConfig, this);
        inspection_FeesDao = new Inspection_FeesDao(inspection_FeesDaoConfig, this);
        agenciesDao = new AgenciesDao(agenciesDaoConfig, this);
        service_Agreement_AssociationsDao = new Service_Agreement_AssociationsDao(service_Agreement_AssociationsDaoConfig, this);
        agreement_SignatureDao = new Agreement_SignatureDao(agreement_SignatureDaoConfig, this);
        inspection_InvoiceDao = new Inspection_InvoiceDao(inspection_InvoiceDaoConfig, this);
        inspection_Paid_InvoicesDao = new Inspection_Paid_InvoicesDao(inspection_Paid_InvoicesDaoConfig, this);
        inspection_TemplatesDao = new Inspection_TemplatesDao(inspection_TemplatesDaoConfig, this);
        inspector_ExpenseDao = new Inspector_ExpenseDao(inspector_ExpenseDaoConfig, this);
        inspector_Expenses_MediaDao = new Inspector_Expenses_MediaDao(inspector_Expenses_MediaDaoConfig, this);
        inspection_QuestionsDao = new Inspection_QuestionsDao(inspection_QuestionsDaoConfig, this);
        inspection_Question_OptionsDao = new Inspection_Question_OptionsDao(inspection_Question_OptionsDaoConfig, this);
        inspection_Template_ServicesDao = new Inspection_Template_ServicesDao(inspection_Template_ServicesDaoConfig, this);
        inspection_Contact_Customer_Agent_TypesDao = new Inspection_Contact_Customer_Agent_TypesDao(inspection_Contact_Customer_Agent_TypesDaoConfig, this);
        // Item_CommentDao and its related DAOs are built like all the others. Each one's cache is
        // the scope set on its own config a few hundred lines above.
        item_CommentDao = new Item_CommentDao(item_CommentDaoConfig, this);
        item_Comment_MediaDao = new Item_Comment_MediaDao(item_Comment_MediaDaoConfig, this);
        template_SummaryDao = new Template_SummaryDao(template_SummaryDaoConfig, this);
        item_Comment_SummaryDao = new Item_Comment_SummaryDao(item_Comment_SummaryDaoConfig, this);
        template_SectionDao = new Template_SectionDao(template_SectionDaoConfig, this);
        section_ColumnDao = new Section_ColumnDao(section_ColumnDaoConfig, this);
        template_Section_ItemDao = new Template_Section_ItemDao(template_Section_ItemDaoConfig, this);
        section_Item_StatusDao = new Section_Item_StatusDao(section_Item_StatusDaoConfig, this);
        item_Comment_ContractorDao = new Item_Comment_ContractorDao(item_Comment_ContractorDaoConfig, this);
        item_Comment_Diy_InformationDao = new Item_Comment_Diy_InformationDao(item_Comment_Diy_InformationDaoConfig, this);
        item_Comment_Industry_PricingDao = new Item_Comment_Industry_PricingDao(item_Comment_Industry_PricingDaoConfig, this);
        item_Material_OptionDao = new Item_Material_OptionDao(item_Material_OptionDaoConfig, this);
        item_Material_DiyDao = new Item_Material_DiyDao(item_Material_DiyDaoConfig, this);
        material_CategoriesDao = new Material_CategoriesDao(material_CategoriesDaoConfig, this);
        material_OptionsDao = new Material_OptionsDao(material_OptionsDaoConfig, this);
        material_Info_LinksDao = new Material_Info_LinksDao(material_Info_LinksDaoConfig, this);
        report_Item_CodebooksDao = new Report_Item_CodebooksDao(report_Item_CodebooksDaoConfig, this);
        report_Item_TipsDao = new Report_Item_TipsDao(report_Item_TipsDaoConfig, this);
        item_Tips_MediaDao = new Item_Tips_MediaDao(item_Tips_MediaDaoConfig, this);
        template_QuestionsDao = new Template_QuestionsDao(template_QuestionsDaoConfig, this);
        template_Question_OptionsDao = new Template_Question_OptionsDao(template_Question_OptionsDaoConfig, this);
        inspection_Template_VideosDao = new Inspection_Template_VideosDao(inspection_Template_VideosDaoConfig, this);
        copied_Template_CommentDao = new Copied_Template_CommentDao(copied_Template_CommentDaoConfig, this);
        section_Item_AppliancesDao = new Section_Item_AppliancesDao(section_Item_AppliancesDaoConfig, this);
        section_Item_Appliances_MediaDao = new Section_Item_Appliances_MediaDao(section_Item_Appliances_MediaDaoConfig, this);
        copied_MediaDao = new Copied_MediaDao(copied_MediaDaoConfig, this);
        item_Form_ControlsDao = new Item_Form_ControlsDao(item_Form_ControlsDaoConfig, this);
        item_Form_Controls_MediaDao = new Item_Form_Controls_MediaDao(item_Form_Controls_MediaDaoConfig, this);
        material_Item_Comment_MasterDao = new Material_Item_Comment_MasterDao(material_Item_Comment_MasterDaoConfig, this);
        template_Section_ChartDao = new Template_Section_ChartDao(template_Section_ChartDaoConfig, this);
        template_PriorityDao = new Template_PriorityDao(template_PriorityDaoConfig, this);
        template_HeadingDao = new Template_HeadingDao(template_HeadingDaoConfig, this);
        reinspect_Item_CommentDao = new Reinspect_Item_CommentDao(reinspect_Item_CommentDaoConfig, this);
        radon_AppointmentsDao = new Radon_AppointmentsDao(radon_AppointmentsDaoConfig, this);
        comment_CategoriesDao = new Comment_CategoriesDao(comment_CategoriesDaoConfig, this);
        property_ImagesDao = new Property_ImagesDao(property_ImagesDaoConfig, this);
        comment_Items_AssociationsDao = new Comment_Items_AssociationsDao(comment_Items_AssociationsDaoConfig, this);
        section_Columns_SummaryDao = new Section_Columns_SummaryDao(section_Columns_SummaryDaoConfig, this);
        material_Categories_MediaDao = new Material_Categories_MediaDao(material_Categories_MediaDaoConfig, this);
        template_RecommendationDao = new Template_RecommendationDao(template_RecommendationDaoConfig, this);
        item_Comment_RecommendationDao = new Item_Comment_RecommendationDao(item_Comment_RecommendationDaoConfig, this);
        item_Comment_Recommendation_MasterDao = new Item_Comment_Recommendation_MasterDao(item_Comment_Recommendation_MasterDaoConfig, this);
        priority_SummaryDao = new Priority_SummaryDao(priority_SummaryDaoConfig, this);
        radon_Appointment_MediaDao = new Radon_Appointment_MediaDao(radon_Appointment_MediaDaoConfig, this);
        template_DocumentsDao = new Template_DocumentsDao(template_DocumentsDaoConfig, this);
        item_Comment_Global_Text_Selected_OptionsDao = new Item_Comment_Global_Text_Selected_OptionsDao(item_Comment_Global_Text_Selected_OptionsDaoConfig, this);
        inspector_Location_TrackDao = new Inspector_Location_TrackDao(inspector_Location_TrackDaoConfig, this);
        location_Track_DetailDao = new Location_Track_DetailDao(location_Track_DetailDaoConfig, this);
        // The Master DAOs are built on the Master configs, keeping their caches apart from those
        // of the DAOs built on item_CommentDaoConfig and the related non-Master configs.
        item_Comment_MasterDao = new Item_Comment_MasterDao(item_Comment_MasterDaoConfig, this);
        item_Comment_Media_MasterDao = new Item_Comment_Media_MasterDao(item_Comment_Media_MasterDaoConfig, this);
        item_Comment_Summary_MasterDao = new Item_Comment_Summary_MasterDao(item_Comment_Summary_MasterDaoConfig, this);
        item_Comment_Contractor_MasterDao = new Item_Comment_Contractor_MasterDao(item_Comment_Contractor_MasterDaoConfig, this);
        item_Comment_Diy_Information_MasterDao = new Item_Comment_Diy_Information_MasterDao(item_Comment_Diy_Information_MasterDaoConfig, this);
        item_Comment_Industry_Pricing_MasterDao = new Item_Comment_Industry_Pricing_MasterDao(item_Comment_Industry_Pricing_MasterDaoConfig, this);
        comment_Global_TextsDao = new Comment_Global_TextsDao(comment_Global_TextsDaoConfig, this);
        template_Global_TextsDao = new Template_Global_TextsDao(template_Global_TextsDaoConfig, this);
        template_Global_Text_OptionsDao = new Template_Global_Text_OptionsDao(template_Global_Text_OptionsDaoConfig, this);
        section_MediaDao = new Section_MediaDao(section_MediaDaoConfig, this);
        home_Energy_Entity_ListDao = new Home_Energy_Entity_ListDao(home_Energy_Entity_ListDaoConfig, this);
        home_Energy_Score_About_HomeDao = new Home_Energy_Score_About_HomeDao(home_Energy_Score_About_HomeDaoConfig, this);
        home_Energy_Score_Heating_CoolingDao = new Home_Energy_Score_Heating_CoolingDao(home_Energy_Score_Heating_CoolingDaoConfig, this);
        home_Energy_Score_Home_PerformanceDao = new Home_Energy_Score_Home_PerformanceDao(home_Energy_Score_Home_PerformanceDaoConfig, this);
        home_Energy_Score_PhotovoltaicDao = new Home_Energy_Score_PhotovoltaicDao(home_Energy_Score_PhotovoltaicDaoConfig, this);
        home_Energy_Score_Roof_Attic_FoundationDao = new Home_Energy_Score_Roof_Attic_FoundationDao(home_Energy_Score_Roof_Attic_FoundationDaoConfig, this);
        home_Energy_Score_WallsDao = new Home_Energy_Score_WallsDao(home_Energy_Score_WallsDaoConfig, this);
        home_Energy_Score_Windows_SkylightsDao = new Home_Energy_Score_Windows_SkylightsDao(home_Energy_Score_Windows_SkylightsDaoConfig, this);
        home_Energy_ScoreDao = new Home_Energy_ScoreDao(home_Energy_ScoreDaoConfig, this);
        time_Clock_TaskDao = new Time_Clock_TaskDao(time_Clock_TaskDaoConfig, this);
        // This is the last DAO construction. After it, every DAO field is non-null, which the
        // getters and the registration block below rely on.
        remove_Room_Item_CommentsDao = new Remove_Room_Item_CommentsDao(remove_Room_Item_CommentsDaoConfig, this);

        // Each DAO is registered under its entity class in the superclass's map. Session-level
        // calls that take an entity, such as insert, update or delete, look up the DAO by the
        // entity's runtime class. An entity class left out here makes those calls fail, even
        // though its getter still returns the DAO.
        registerDao(Entity_List.class, entity_ListDao);
        registerDao(MainMenu.class, mainMenuDao);
        registerDao(SubMenu_Permissions.class, subMenu_PermissionsDao);
        registerDao(Country.class, countryDao);
        registerDao(State.class, stateDao);
        registerDao(Options_Category.class, options_CategoryDao);
        registerDao(Options.class, optionsDao);
        registerDao(Appliance.class, applianceDao);
        registerDao(Brand.class, brandDao);
        registerDao(Template.class, templateDao);
        registerDao(Vendor_Types.class, vendor_TypesDao);
        // Registration uses the entity class, such as Inspection.class, as the key, while the
        // getter exposes the same DAO by field. Both routes reach one instance, so caching behaves
        // the same whichever route a caller uses.
        registerDao(Inspection.class, inspectionDao);
        registerDao(Inspection_Inspectors.class, inspection_InspectorsDao);
        registerDao(Employee.class, employeeDao);
        registerDao(Inspection_Property.class, inspection_PropertyDao);
        registerDao(Contact.class, contactDao);
        registerDao(Customer.class, customerDao);
        registerDao(Agent.class, agentDao);
        registerDao(Services.class, servicesDao);
        registerDao(Inspection_Services.class, inspection_ServicesDao);
        registerDao(Inspection_Agreement.class, inspection_AgreementDao);
        registerDao(Inspection_Fees.class, inspection_FeesDao);
        registerDao(Agencies.class, agenciesDao);
        registerDao(Service_Agreement_Associations.class, service_Agreement_AssociationsDao);
        registerDao(Agreement_Signature.class, agreement_SignatureDao);
        registerDao(Inspection_Invoice.class, inspection_InvoiceDao);
        registerDao(Inspection_Paid_Invoices.class, inspection_Paid_InvoicesDao);
        registerDao(Inspection_Templates.class, inspection_TemplatesDao);
        registerDao(Inspector_Expense.class, inspector_ExpenseDao);
        registerDao(Inspector_Expenses_Media.class, inspector_Expenses_MediaDao);
        registerDao(Inspection_Questions.class, inspection_QuestionsDao);
        registerDao(Inspection_Question_Options.class, inspection_Question_OptionsDao);
        registerDao(Inspection_Template_Services.class, inspection_Template_ServicesDao);
        registerDao(Inspection_Contact_Customer_Agent_Types.class, inspection_Contact_Customer_Agent_TypesDao);
        registerDao(Item_Comment.class, item_CommentDao);
        registerDao(Item_Comment_Media.class, item_Comment_MediaDao);
        registerDao(Template_Summary.class, template_SummaryDao);
        registerDao(Item_Comment_Summary.class, item_Comment_SummaryDao);
        registerDao(Template_Section.class, template_SectionDao);
        registerDao(Section_Column.class, section_ColumnDao);
        registerDao(Template_Section_Item.class, template_Section_ItemDao);
        registerDao(Section_Item_Status.class, section_Item_StatusDao);
        registerDao(Item_Comment_Contractor.class, item_Comment_ContractorDao);
        registerDao(Item_Comment_Diy_Information.class, item_Comment_Diy_InformationDao);
        registerDao(Item_Comment_Industry_Pricing.class, item_Comment_Industry_PricingDao);
        registerDao(Item_Material_Option.class, item_Material_OptionDao);
        registerDao(Item_Material_Diy.class, item_Material_DiyDao);
        registerDao(Material_Categories.class, material_CategoriesDao);
        registerDao(Material_Options.class, material_OptionsDao);
        registerDao(Material_Info_Links.class, material_Info_LinksDao);
        registerDao(Report_Item_Codebooks.class, report_Item_CodebooksDao);
        registerDao(Report_Item_Tips.class, report_Item_TipsDao);
        registerDao(Item_Tips_Media.class, item_Tips_MediaDao);
        registerDao(Template_Questions.class, template_QuestionsDao);
        registerDao(Template_Question_Options.class, template_Question_OptionsDao);
        registerDao(Inspection_Template_Videos.class, inspection_Template_VideosDao);
        registerDao(Copied_Template_Comment.class, copied_Template_CommentDao);
        registerDao(Section_Item_Appliances.class, section_Item_AppliancesDao);
        registerDao(Section_Item_Appliances_Media.class, section_Item_Appliances_MediaDao);
        registerDao(Copied_Media.class, copied_MediaDao);
        registerDao(Item_Form_Controls.class, item_Form_ControlsDao);
        registerDao(Item_Form_Controls_Media.class, item_Form_Controls_MediaDao);
        registerDao(Material_Item_Comment_Master.class, material_Item_Comment_MasterDao);
        registerDao(Template_Section_Chart.class, template_Section_ChartDao);
        registerDao(Template_Priority.class, template_PriorityDao);
        registerDao(Template_Heading.class, template_HeadingDao);
        registerDao(Reinspect_Item_Comment.class, reinspect_Item_CommentDao);
        registerDao(Radon_Appointments.class, radon_AppointmentsDao);
        registerDao(Comment_Categories.class, comment_CategoriesDao);
        registerDao(Property_Images.class, property_ImagesDao);
        registerDao(Comment_Items_Associations.class, comment_Items_AssociationsDao);
        registerDao(Section_Columns_Summary.class, section_Columns_SummaryDao);
        registerDao(Material_Categories_Media.class, material_Categories_MediaDao);
        registerDao(Template_Recommendation.class, template_RecommendationDao);
        registerDao(Item_Comment_Recommendation.class, item_Comment_RecommendationDao);
        registerDao(Item_Comment_Recommendation_Master.class, item_Comment_Recommendation_MasterDao);
        registerDao(Priority_Summary.class, priority_SummaryDao);
        registerDao(Radon_Appointment_Media.class, radon_Appointment_MediaDao);
        registerDao(Template_Documents.class, template_DocumentsDao);
        registerDao(Item_Comment_Global_Text_Selected_Options.class, item_Comment_Global_Text_Selected_OptionsDao);
        registerDao(Inspector_Location_Track.class, inspector_Location_TrackDao);
        registerDao(Location_Track_Detail.class, location_Track_DetailDao);
        // Each Master entity is registered as a class in its own right. A session-level call on an
        // Item_Comment_Master object is therefore routed to item_Comment_MasterDao, never to
        // item_CommentDao.
        registerDao(Item_Comment_Master.class, item_Comment_MasterDao);
        registerDao(Item_Comment_Media_Master.class, item_Comment_Media_MasterDao);
        registerDao(Item_Comment_Summary_Master.class, item_Comment_Summary_MasterDao);
        registerDao(Item_Comment_Contractor_Master.class, item_Comment_Contractor_MasterDao);
        registerDao(Item_Comment_Diy_Information_Master.class, item_Comment_Diy_Information_MasterDao);
        registerDao(Item_Comment_Industry_Pricing_Master.class, item_Comment_Industry_Pricing_MasterDao);
        registerDao(Comment_Global_Texts.class, comment_Global_TextsDao);
        registerDao(Template_Global_Texts.class, template_Global_TextsDao);
        registerDao(Template_Global_Text_Options.class, template_Global_Text_OptionsDao);
        registerDao(Section_Media.class, section_MediaDao);
        registerDao(Home_Energy_Entity_List.class, home_Energy_Entity_ListDao);
        registerDao(Home_Energy_Score_About_Home.class, home_Energy_Score_About_HomeDao);
        registerDao(Home_Energy_Score_Heating_Cooling.class, home_Energy_Score_Heating_CoolingDao);
        registerDao(Home_Energy_Score_Home_Performance.class, home_Energy_Score_Home_PerformanceDao);
        registerDao(Home_Energy_Score_Photovoltaic.class, home_Energy_Score_PhotovoltaicDao);
        registerDao(Home_Energy_Score_Roof_Attic_Foundation.class, home_Energy_Score_Roof_Attic_FoundationDao);
        registerDao(Home_Energy_Score_Walls.class, home_Energy_Score_WallsDao);
        registerDao(Home_Energy_Score_Windows_Skylights.class, home_Energy_Score_Windows_SkylightsDao);
        registerDao(Home_Energy_Score.class, home_Energy_ScoreDao);
        registerDao(Time_Clock_Task.class, time_Clock_TaskDao);
        // Registration comes last, after every DAO exists, so the superclass map is never given a
        // null DAO.
        registerDao(Remove_Room_Item_Comments.class, remove_Room_Item_CommentsDao);
    }
    
    /**
     * Empties the identity cache on each config this session owns. Objects already handed out
     * remain usable Java objects but are no longer tracked. A later load of the same key builds a
     * new instance, and changes made to the old object are not reflected in it. The method does
     * not touch the database, the DAO fields or the registration map. Every config field must be
     * listed here, because a config missed here keeps its cached objects after clear().
     */
    public void clear() {
        // The order of clearing does not matter: the scopes are independent, and clearing one
        // leaves the others intact. Because the DAOs were built on these same config objects,
        // their next loads see the emptied caches.
        entity_ListDaoConfig.clearIdentityScope();
        mainMenuDaoConfig.clearIdentityScope();
        subMenu_PermissionsDaoConfig.clearIdentityScope();
        countryDaoConfig.clearIdentityScope();
        stateDaoConfig.clearIdentityScope();
        options_CategoryDaoConfig.clearIdentityScope();
        optionsDaoConfig.clearIdentityScope();
        applianceDaoConfig.clearIdentityScope();
        brandDaoConfig.clearIdentityScope();
        templateDaoConfig.clearIdentityScope();
        vendor_TypesDaoConfig.clearIdentityScope();
        inspectionDaoConfig.clearIdentityScope();
        inspection_InspectorsDaoConfig.clearIdentityScope();
        employeeDaoConfig.clearIdentityScope();
        inspection_PropertyDaoConfig.clearIdentityScope();
        contactDaoConfig.clearIdentityScope();
        customerDaoConfig.clearIdentityScope();
        agentDaoConfig.clearIdentityScope();
        servicesDaoConfig.clearIdentityScope();
        inspection_ServicesDaoConfig.clearIdentityScope();
        inspection_AgreementDaoConfig.clearIdentityScope();
        inspection_FeesDaoConfig.clearIdentityScope();
        agenciesDaoConfig.clearIdentityScope();
        service_Agreement_AssociationsDaoConfig.clearIdentityScope();
        agreement_SignatureDaoConfig.clearIdentityScope();
        inspection_InvoiceDaoConfig.clearIdentityScope();
        inspection_Paid_InvoicesDaoConfig.clearIdentityScope();
        inspection_TemplatesDaoConfig.clearIdentityScope();
        inspector_ExpenseDaoConfig.clearIdentityScope();
        inspector_Expenses_MediaDaoConfig.clearIdentityScope();
        inspection_QuestionsDaoConfig.clearIdentityScope();
        inspection_Question_OptionsDaoConfig.clearIdentityScope();
        inspection_Template_ServicesDaoConfig.clearIdentityScope();
        inspection_Contact_Customer_Agent_TypesDaoConfig.clearIdentityScope();
        item_CommentDaoConfig.clearIdentityScope();
        item_Comment_MediaDaoConfig.clearIdentityScope();
        template_SummaryDaoConfig.clearIdentityScope();
        item_Comment_SummaryDaoConfig.clearIdentityScope();
        template_SectionDaoConfig.clearIdentityScope();
        section_ColumnDaoConfig.clearIdentityScope();
        template_Section_ItemDaoConfig.clearIdentityScope();
        section_Item_StatusDaoConfig.clearIdentityScope();
        item_Comment_ContractorDaoConfig.clearIdentityScope();
        item_Comment_Diy_InformationDaoConfig.clearIdentityScope();
        item_Comment_Industry_PricingDaoConfig.clearIdentityScope();
        item_Material_OptionDaoConfig.clearIdentityScope();
        item_Material_DiyDaoConfig.clearIdentityScope();
        material_CategoriesDaoConfig.clearIdentityScope();
        material_OptionsDaoConfig.clearIdentityScope();
        material_Info_LinksDaoConfig.clearIdentityScope();
        report_Item_CodebooksDaoConfig.clearIdentityScope();
        report_Item_TipsDaoConfig.clearIdentityScope();
        item_Tips_MediaDaoConfig.clearIdentityScope();
        template_QuestionsDaoConfig.clearIdentityScope();
        template_Question_OptionsDaoConfig.clearIdentityScope();
        inspection_Template_VideosDaoConfig.clearIdentityScope();
        copied_Template_CommentDaoConfig.clearIdentityScope();
        section_Item_AppliancesDaoConfig.clearIdentityScope();
        section_Item_Appliances_MediaDaoConfig.clearIdentityScope();
        copied_MediaDaoConfig.clearIdentityScope();
        item_Form_ControlsDaoConfig.clearIdentityScope();
        item_Form_Controls_MediaDaoConfig.clearIdentityScope();
        material_Item_Comment_MasterDaoConfig.clearIdentityScope();
        template_Section_ChartDaoConfig.clearIdentityScope();
        template_PriorityDaoConfig.clearIdentityScope();
        template_HeadingDaoConfig.clearIdentityScope();
        reinspect_Item_CommentDaoConfig.clearIdentityScope();
        radon_AppointmentsDaoConfig.clearIdentityScope();
        comment_CategoriesDaoConfig.clearIdentityScope();
        property_ImagesDaoConfig.clearIdentityScope();
        comment_Items_AssociationsDaoConfig.clearIdentityScope();
        section_Columns_SummaryDaoConfig.clearIdentityScope();
        material_Categories_MediaDaoConfig.clearIdentityScope();
        template_RecommendationDaoConfig.clearIdentityScope();
        item_Comment_RecommendationDaoConfig.clearIdentityScope();
        item_Comment_Recommendation_MasterDaoConfig.clearIdentityScope();
        priority_SummaryDaoConfig.clearIdentityScope();
        radon_Appointment_MediaDaoConfig.clearIdentityScope();
        template_DocumentsDaoConfig.clearIdentityScope();
        item_Comment_Global_Text_Selected_OptionsDaoConfig.clearIdentityScope();
        inspector_Location_TrackDaoConfig.clearIdentityScope();
        location_Track_DetailDaoConfig.clearIdentityScope();
        // The Master caches are cleared alongside their non-Master counterparts. Clearing only one
        // side would leave the two caches of a pair holding objects loaded at different times.
        item_Comment_MasterDaoConfig.clearIdentityScope();
        item_Comment_Media_MasterDaoConfig.clearIdentityScope();
        item_Comment_Summary_MasterDaoConfig.clearIdentityScope();
        item_Comment_Contractor_MasterDaoConfig.clearIdentityScope();
        item_Comment_Diy_Information_MasterDaoConfig.clearIdentityScope();
        item_Comment_Industry_Pricing_MasterDaoConfig.clearIdentityScope();
        comment_Global_TextsDaoConfig.clearIdentityScope();
        template_Global_TextsDaoConfig.clearIdentityScope();
        template_Global_Text_OptionsDaoConfig.clearIdentityScope();
        section_MediaDaoConfig.clearIdentityScope();
        home_Energy_Entity_ListDaoConfig.clearIdentityScope();
        home_Energy_Score_About_HomeDaoConfig.clearIdentityScope();
        home_Energy_Score_Heating_CoolingDaoConfig.clearIdentityScope();
        home_Energy_Score_Home_PerformanceDaoConfig.clearIdentityScope();
        home_Energy_Score_PhotovoltaicDaoConfig.clearIdentityScope();
        home_Energy_Score_Roof_Attic_FoundationDaoConfig.clearIdentityScope();
        home_Energy_Score_WallsDaoConfig.clearIdentityScope();
        home_Energy_Score_Windows_SkylightsDaoConfig.clearIdentityScope();
        home_Energy_ScoreDaoConfig.clearIdentityScope();
        time_Clock_TaskDaoConfig.clearIdentityScope();
        // This is the last cache cleared. Once the method returns, no config of this session still
        // holds any object loaded before the call.
        remove_Room_Item_CommentsDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO created once in the constructor. Every call returns the same
     * instance, which is never null once construction has succeeded, and no lookup through the
     * registration map is involved.
     */
    public Entity_ListDao getEntity_ListDao() {
        return entity_ListDao;
    }

    /**
     * A DAO fetched here before a clear() call stays valid afterwards. Its next loads simply miss
     * the emptied cache and read fresh rows, because it reads through the same config that clear()
     * worked on.
     */
    public MainMenuDao getMainMenuDao() {
        return mainMenuDao;
    }

    public SubMenu_PermissionsDao getSubMenu_PermissionsDao() {
        return subMenu_PermissionsDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public StateDao getStateDao() {
        return stateDao;
    }

    public Options_CategoryDao getOptions_CategoryDao() {
        return options_CategoryDao;
    }

    public OptionsDao getOptionsDao() {
        return optionsDao;
    }

    public ApplianceDao getApplianceDao() {
        return applianceDao;
    }

    public BrandDao getBrandDao() {
        return brandDao;
    }

    public TemplateDao getTemplateDao() {
        return templateDao;
    }

    public Vendor_TypesDao getVendor_TypesDao() {
        return vendor_TypesDao;
    }

    /**
     * This returns the instance registered under Inspection.class, so working through this DAO or
     * through the session's generic methods on an Inspection object gives the same cache
     * behaviour.
     */
    public InspectionDao getInspectionDao() {
        return inspectionDao;
    }

    public Inspection_InspectorsDao getInspection_InspectorsDao() {
        return inspection_InspectorsDao;
    }

    public EmployeeDao getEmployeeDao() {
        return employeeDao;
    }

    public Inspection_PropertyDao getInspection_PropertyDao() {
        return inspection_PropertyDao;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public AgentDao getAgentDao() {
        return agentDao;
    }

    public ServicesDao getServicesDao() {
        return servicesDao;
    }

    public Inspection_ServicesDao getInspection_ServicesDao() {
        return inspection_ServicesDao;
    }

    public Inspection_AgreementDao getInspection_AgreementDao() {
        return inspection_AgreementDao;
    }

    public Inspection_FeesDao getInspection_FeesDao() {
        return inspection_FeesDao;
    }

    public AgenciesDao getAgenciesDao() {
        return agenciesDao;
    }

    public Service_Agreement_AssociationsDao getService_Agreement_AssociationsDao() {
        return service_Agreement_AssociationsDao;
    }

    public Agreement_SignatureDao getAgreement_SignatureDao() {
        return agreement_SignatureDao;
    }

    public Inspection_InvoiceDao getInspection_InvoiceDao() {
        return inspection_InvoiceDao;
    }

    public Inspection_Paid_InvoicesDao getInspection_Paid_InvoicesDao() {
        return inspection_Paid_InvoicesDao;
    }

    public Inspection_TemplatesDao getInspection_TemplatesDao() {
        return inspection_TemplatesDao;
    }

    public Inspector_ExpenseDao getInspector_ExpenseDao() {
        return inspector_ExpenseDao;
    }

    public Inspector_Expenses_MediaDao getInspector_Expenses_MediaDao() {
        return inspector_Expenses_MediaDao;
    }

    public Inspection_QuestionsDao getInspection_QuestionsDao() {
        return inspection_QuestionsDao;
    }

    public Inspection_Question_OptionsDao getInspection_Question_OptionsDao() {
        return inspection_Question_OptionsDao;
    }

    public Inspection_Template_ServicesDao getInspection_Template_ServicesDao() {
        return inspection_Template_ServicesDao;
    }

    public Inspection_Contact_Customer_Agent_TypesDao getInspection_Contact_Customer_Agent_TypesDao() {
        return inspection_Contact_Customer_Agent_TypesDao;
    }

    /**
     * This DAO and the one from getItem_Comment_MasterDao() have separate configs. The same key
     * loaded through each yields two unrelated objects, and each sits in its own cache.
     */
    public Item_CommentDao getItem_CommentDao() {
        return item_CommentDao;
    }

    public Item_Comment_MediaDao getItem_Comment_MediaDao() {
        return item_Comment_MediaDao;
    }

    public Template_SummaryDao getTemplate_SummaryDao() {
        return template_SummaryDao;
    }

    public Item_Comment_SummaryDao getItem_Comment_SummaryDao() {
        return item_Comment_SummaryDao;
    }

    public Template_SectionDao getTemplate_SectionDao() {
        return template_SectionDao;
    }

    public Section_ColumnDao getSection_ColumnDao() {
        return section_ColumnDao;
    }

    public Template_Section_ItemDao getTemplate_Section_ItemDao() {
        return template_Section_ItemDao;
    }

    public Section_Item_StatusDao getSection_Item_StatusDao() {
        return section_Item_StatusDao;
    }

    public Item_Comment_ContractorDao getItem_Comment_ContractorDao() {
        return item_Comment_ContractorDao;
    }

    public Item_Comment_Diy_InformationDao getItem_Comment_Diy_InformationDao() {
        return item_Comment_Diy_InformationDao;
    }

    public Item_Comment_Industry_PricingDao getItem_Comment_Industry_PricingDao() {
        return item_Comment_Industry_PricingDao;
    }

    public Item_Material_OptionDao getItem_Material_OptionDao() {
        return item_Material_OptionDao;
    }

    public Item_Material_DiyDao getItem_Material_DiyDao() {
        return item_Material_DiyDao;
    }

    public Material_CategoriesDao getMaterial_CategoriesDao() {
        return material_CategoriesDao;
    }

    public Material_OptionsDao getMaterial_OptionsDao() {
        return material_OptionsDao;
    }

    public Material_Info_LinksDao getMaterial_Info_LinksDao() {
        return material_Info_LinksDao;
    }

    public Report_Item_CodebooksDao getReport_Item_CodebooksDao() {
        return report_Item_CodebooksDao;
    }

    public Report_Item_TipsDao getReport_Item_TipsDao() {
        return report_Item_TipsDao;
    }

    public Item_Tips_MediaDao getItem_Tips_MediaDao() {
        return item_Tips_MediaDao;
    }

    public Template_QuestionsDao getTemplate_QuestionsDao() {
        return template_QuestionsDao;
    }

    public Template_Question_OptionsDao getTemplate_Question_OptionsDao() {
        return template_Question_OptionsDao;
    }

    public Inspection_Template_VideosDao getInspection_Template_VideosDao() {
        return inspection_Template_VideosDao;
    }

    public Copied_Template_CommentDao getCopied_Template_CommentDao() {
        return copied_Template_CommentDao;
    }

    public Section_Item_AppliancesDao getSection_Item_AppliancesDao() {
        return section_Item_AppliancesDao;
    }

    public Section_Item_Appliances_MediaDao getSection_Item_Appliances_MediaDao() {
        return section_Item_Appliances_MediaDao;
    }

    public Copied_MediaDao getCopied_MediaDao() {
        return copied_MediaDao;
    }

    public Item_Form_ControlsDao getItem_Form_ControlsDao() {
        return item_Form_ControlsDao;
    }

    public Item_Form_Controls_MediaDao getItem_Form_Controls_MediaDao() {
        return item_Form_Controls_MediaDao;
    }

    public Material_Item_Comment_MasterDao getMaterial_Item_Comment_MasterDao() {
        return material_Item_Comment_MasterDao;
    }

    public Template_Section_ChartDao getTemplate_Section_ChartDao() {
        return template_Section_ChartDao;
    }

    public Template_PriorityDao getTemplate_PriorityDao() {
        return template_PriorityDao;
    }

    public Template_HeadingDao getTemplate_HeadingDao() {
        return template_HeadingDao;
    }

    public Reinspect_Item_CommentDao getReinspect_Item_CommentDao() {
        return reinspect_Item_CommentDao;
    }

    public Radon_AppointmentsDao getRadon_AppointmentsDao() {
        return radon_AppointmentsDao;
    }

    public Comment_CategoriesDao getComment_CategoriesDao() {
        return comment_CategoriesDao;
    }

    public Property_ImagesDao getProperty_ImagesDao() {
        return property_ImagesDao;
    }

    public Comment_Items_AssociationsDao getComment_Items_AssociationsDao() {
        return comment_Items_AssociationsDao;
    }

    public Section_Columns_SummaryDao getSection_Columns_SummaryDao() {
        return section_Columns_SummaryDao;
    }

    public Material_Categories_MediaDao getMaterial_Categories_MediaDao() {
        return material_Categories_MediaDao;
    }

    public Template_RecommendationDao getTemplate_RecommendationDao() {
        return template_RecommendationDao;
    }

    public Item_Comment_RecommendationDao getItem_Comment_RecommendationDao() {
        return item_Comment_RecommendationDao;
    }

    public Item_Comment_Recommendation_MasterDao getItem_Comment_Recommendation_MasterDao() {
        return item_Comment_Recommendation_MasterDao;
    }

    public Priority_SummaryDao getPriority_SummaryDao() {
        return priority_SummaryDao;
    }

    public Radon_Appointment_MediaDao getRadon_Appointment_MediaDao() {
        return radon_Appointment_MediaDao;
    }

    public Template_DocumentsDao getTemplate_DocumentsDao() {
        return template_DocumentsDao;
    }

    public Item_Comment_Global_Text_Selected_OptionsDao getItem_Comment_Global_Text_Selected_OptionsDao() {
        return item_Comment_Global_Text_Selected_OptionsDao;
    }

    public Inspector_Location_TrackDao getInspector_Location_TrackDao() {
        return inspector_Location_TrackDao;
    }

    public Location_Track_DetailDao getLocation_Track_DetailDao() {
        return location_Track_DetailDao;
    }

    /**
     * This returns the Master DAO built on item_Comment_MasterDaoConfig. Use it for
     * Item_Comment_Master entities. The non-Master getter serves Item_Comment and caches
     * separately.
     */
    public Item_Comment_MasterDao getItem_Comment_MasterDao() {
        return item_Comment_MasterDao;
    }

    public Item_Comment_Media_MasterDao getItem_Comment_Media_MasterDao() {
        return item_Comment_Media_MasterDao;
    }

    public Item_Comment_Summary_MasterDao getItem_Comment_Summary_MasterDao() {
        return item_Comment_Summary_MasterDao;
    }

    public Item_Comment_Contractor_MasterDao getItem_Comment_Contractor_MasterDao() {
        return item_Comment_Contractor_MasterDao;
    }

    public Item_Comment_Diy_Information_MasterDao getItem_Comment_Diy_Information_MasterDao() {
        return item_Comment_Diy_Information_MasterDao;
    }

    public Item_Comment_Industry_Pricing_MasterDao getItem_Comment_Industry_Pricing_MasterDao() {
        return item_Comment_Industry_Pricing_MasterDao;
    }

    public Comment_Global_TextsDao getComment_Global_TextsDao() {
        return comment_Global_TextsDao;
    }

    public Template_Global_TextsDao getTemplate_Global_TextsDao() {
        return template_Global_TextsDao;
    }

    public Template_Global_Text_OptionsDao getTemplate_Global_Text_OptionsDao() {
        return template_Global_Text_OptionsDao;
    }

    public Section_MediaDao getSection_MediaDao() {
        return section_MediaDao;
    }

    /**
     * The Home_Energy getters each return a DAO with its own scope. Reading several of these
     * entities for one record goes through several caches, and clear() empties all of them
     * together.
     */
    public Home_Energy_Entity_ListDao getHome_Energy_Entity_ListDao() {
        return home_Energy_Entity_ListDao;
    }

    public Home_Energy_Score_About_HomeDao getHome_Energy_Score_About_HomeDao() {
        return home_Energy_Score_About_HomeDao;
    }

    public Home_Energy_Score_Heating_CoolingDao getHome_Energy_Score_Heating_CoolingDao() {
        return home_Energy_Score_Heating_CoolingDao;
    }

    public Home_Energy_Score_Home_PerformanceDao getHome_Energy_Score_Home_PerformanceDao() {
        return home_Energy_Score_Home_PerformanceDao;
    }

    public Home_Energy_Score_PhotovoltaicDao getHome_Energy_Score_PhotovoltaicDao() {
        return home_Energy_Score_PhotovoltaicDao;
    }

    public Home_Energy_Score_Roof_Attic_FoundationDao getHome_Energy_Score_Roof_Attic_FoundationDao() {
        return home_Energy_Score_Roof_Attic_FoundationDao;
    }

    public Home_Energy_Score_WallsDao getHome_Energy_Score_WallsDao() {
        return home_Energy_Score_WallsDao;
    }

    public Home_Energy_Score_Windows_SkylightsDao getHome_Energy_Score_Windows_SkylightsDao() {
        return home_Energy_Score_Windows_SkylightsDao;
    }

    /**
     * Home_Energy_ScoreDao is a separate field from the Home_Energy_Score_* DAOs above. The
     * session keeps no relation between them, so callers combine their results themselves.
     */
    public Home_Energy_ScoreDao getHome_Energy_ScoreDao() {
        return home_Energy_ScoreDao;
    }

    public Time_Clock_TaskDao getTime_Clock_TaskDao() {
        return time_Clock_TaskDao;
    }

    /**
     * This is the last getter. Like the others, it simply returns the final field set in the
     * constructor and has no side effects.
     */
    public Remove_Room_Item_CommentsDao getRemove_Room_Item_CommentsDao() {
        return remove_Room_Item_CommentsDao;
    }

}
