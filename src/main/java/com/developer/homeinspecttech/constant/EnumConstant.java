/*
 * Collects the app's fixed code tables as nested enums. Each constant carries one of these: a
 * numeric id, a string resource id, a literal string, or nothing, so names, stored numbers and
 * labels stay tied together. Labels backed by resources are resolved through the context from
 * Globals at the moment they are asked for. One enum also asks DataTypeUtil for a dynamic template
 * text. Several enums build static lists once, when the class loads. They copy values() in
 * declaration order and then remove or pick constants to form subsets, and their getters return
 * those same lists to every caller.
 */
package com.developer.homeinspecttech.constant;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts only as a namespace here: nested enums are implicitly static, so callers write
 * EnumConstant.X.y without any EnumConstant instance.
 */
public class EnumConstant {

    /**
     * Constants carry no payload, so name() and ordinal() are the only values to store or compare;
     * inserting a constant before schedule would shift schedule's ordinal.
     */
    public enum DashboardTabType {
        today,
        schedule,
    }

    /**
     * Seven detail tabs, each tied to a string resource for its title; the static block derives
     * three tab sets from these constants, so reordering them changes the order of every set.
     */
    public enum InspectionDetailsEnum {
        InspectorInformation(R.string.title_inspector_information),
        ContactInformation(R.string.title_contact_information),
        Invoice(R.string.title_invoice),
        Service(R.string.title_services),
        Agreements(R.string.title_agreements),
        InspectionNote(R.string.title_inspection_note),
        Reports(R.string.title_reports);

        /**
         * values() returns a fresh array on each call, so this list holds its own copy of all
         * seven constants in declaration order.
         */
        private static final List<InspectionDetailsEnum> AllInspectionDetailsList = new ArrayList<>();

        /**
         * Final without an initializer, so the compiler requires the static block to assign each
         * of these exactly once.
         */
        private static final List<InspectionDetailsEnum> FilterList;
        private static final List<InspectionDetailsEnum> ReportReviewDetailsList;

        static {
            Collections.addAll(AllInspectionDetailsList, InspectionDetailsEnum.values());

            FilterList = new ArrayList<>();
            Collections.addAll(FilterList, InspectionDetailsEnum.values());
            // remove(Object) drops the first equal element; Invoice occurs once, leaving six tabs:
            // InspectorInformation, ContactInformation, Service, Agreements, InspectionNote,
            // Reports.
            FilterList.remove(InspectionDetailsEnum.Invoice);

            // Picked by add rather than filtered, so this three-tab set follows the order of these
            // calls, which here matches declaration order.
            ReportReviewDetailsList = new ArrayList<>();
            ReportReviewDetailsList.add(InspectionDetailsEnum.InspectorInformation);
            ReportReviewDetailsList.add(InspectionDetailsEnum.ContactInformation);
            ReportReviewDetailsList.add(InspectionDetailsEnum.Service);
        }

        /**
         * Holds a string resource id, not text; getTitle turns it into text.
         */
        int title;

        InspectionDetailsEnum(int title) {
            this.title = title;
        }

        /**
         * Returns the shared list itself, so an add or remove by any caller changes what every
         * later caller gets for as long as the class stays loaded.
         */
        public static List<InspectionDetailsEnum> getAllInspectionDetailsList() {
            return AllInspectionDetailsList;
        }

        public static List<InspectionDetailsEnum> getFilterList() {
            return FilterList;
        }

        public static List<InspectionDetailsEnum> getReportReviewDetailsList() {
            return ReportReviewDetailsList;
        }

        /**
         * Resolves the resource through the context held by Globals on each call, so the text is
         * not fixed when the enum loads.
         */
        public String getTitle() {
            return Globals.getContext().getString(title);
        }
    }

    /**
     * Ids are 1 and 3, not contiguous; store getId(), because ordinal() would give 0 and 1.
     */
    public enum ContactTypeEnum {
        isCustomerContact(1),
        isAgentContact(3);

        final int id;

        ContactTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run 1 to 7 in declaration order, one above each ordinal; still compare on getId(), since
     * reordering constants would break that match.
     */
    public enum OptionCategoryEnum {
        ContactTypes(1),
        FeeTypes(2),
        PayRateTypes(3),
        PropertyTypes(4),
        VendorType(5),
        TemplatesType(6),
        ItemType(7);

        private final int Id;

        OptionCategoryEnum(final int id) {
            this.Id = id;
        }

        public int getId() {
            return this.Id;
        }

    }

    public enum dbOperation {
        insert,
        update,
        delete;
    }

    /**
     * Ids are long values fixed per constant (28, 29, 75); compare them with stored long ids, not
     * with ordinal().
     */
    public enum TemplateDetailOptionIdEnum {
        report(28L),
        section(29L),
        backPage(75L);

        private final long Id;

        TemplateDetailOptionIdEnum(final long id) {
            this.Id = id;
        }

        public long getId() {
            return this.Id;
        }
    }

    public enum SectionItemOptionIdEnum {
        SectionStandard(32L),
        Limitation(33L),
        ImportantInformation(34L),
        InspectionItem(35L),
        HomeEnergy(36L),
        Appliance(76L),
        /**
         * 137 has no L suffix, but the int literal widens to long for the constructor, so getId()
         * still returns 137L.
         */
        ItemFormControl(137);

        private final long Id;

        SectionItemOptionIdEnum(final long id) {
            this.Id = id;
        }

        public long getId() {
            return this.Id;
        }
    }

    /**
     * Ids are sparse (0, 2, 3, 6, 7, ...), and 1, 4 and 5 have no constant; only DynamicDropDown
     * has an id equal to its ordinal.
     */
    public enum QuestionFormattedIdEnum {
        DynamicDropDown(0L),
        dropdown(2L),
        MultiSelect(3L),
        TextField(6L),
        TextView(7L),
        radioButton(8L),
        checkbox(9L),
        NumberField(10L),
        MediaPicker(12L),
        TextArea(15L),
        SignaturePad(19L),
        DateTimePicker(20L),
        CheckboxWithoutOption(21L);

        private final long Id;

        QuestionFormattedIdEnum(final long id) {
            this.Id = id;
        }

        public long getId() {
            return this.Id;
        }
    }

    /**
     * Ids 0 to 4 equal the ordinals, but only getId() is bound to each constant; inserting a
     * constant would shift ordinals, not ids.
     */
    public enum InvoiceStatusIdEnum {
        unpaid(0L),
        paid(1L),
        Refunded(2L),
        PartialPaid(3L),
        Prepaid(4L);

        private final long Id;

        InvoiceStatusIdEnum(final long id) {
            this.Id = id;
        }

        public long getId() {
            return this.Id;
        }
    }

    /**
     * Shares names and numbers with three QuestionFormattedIdEnum constants (MultiSelect 3,
     * TextField 6, DateTimePicker 20), but stores them as int; compared with a long id, the int
     * widens.
     */
    public enum MaterialCategoryTypeEnum {

        MultiSelect(3, R.string.text_dropdown_multi_select),
        TextField(6, R.string.text_field),
        DateTimePicker(20, R.string.text_date);

        /**
         * Filled once in the static block with the three constants in declaration order; getVALUES
         * hands out this same mutable list.
         */
        private static final List<MaterialCategoryTypeEnum> VALUES = new ArrayList<>();

        static {
            Collections.addAll(VALUES, MaterialCategoryTypeEnum.values());
        }

        private final int id;
        private final int value;

        MaterialCategoryTypeEnum(int id, int value) {
            this.id = id;
            this.value = value;
        }


        public static List<MaterialCategoryTypeEnum> getVALUES() {
            return VALUES;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(value);
        }
    }

    /**
     * Payload-free, so only name() and ordinal() identify a constant; AllDone is ordinal 0.
     */
    public enum ReviewUnansweredItems {
        AllDone,
        Agreements,
        Invoice,
        Section,
    }

    /**
     * Payload-free; NoData is the last constant, ordinal 2.
     */
    public enum BookmarkedItems {
        Materials,
        Comments,
        NoData
    }

    /**
     * Ids are not in declaration order (1, 2, 6, 7, 3, 5, 4, 8). Lists built from values() keep
     * declaration order, not id order.
     */
    public enum PaymentTypeEnum {
        cash(1, "Cash"),
        cheque(2, "Check"),
        money_order(6, "Money Order"),
        e_transfer(7, "E-Transfer"),
        card_manually(3, "Card (Manually)"),
        waive_fee(5, "Waive Fee"),
        card_swipe(4, "Card (Swipe)"),
        insurance_carrier(8, "Insurance Carrier"),
        ;

        /**
         * Four shared subsets, all filled in the static block. DEFAULTPAYMENTTYPE and
         * AGENTCLIENTPAYMENTTYPE are picked one by one; the other two are all values minus
         * exclusions.
         */
        private static final List<PaymentTypeEnum> DEFAULTPAYMENTTYPE = new ArrayList<>();
        private static final List<PaymentTypeEnum> INSPECTORPAYMENTTYPE = new ArrayList<>();
        private static final List<PaymentTypeEnum> AGENTCLIENTPAYMENTTYPE = new ArrayList<>();
        private static final List<PaymentTypeEnum> InsuranceTypePaymentType = new ArrayList<>();

        static {
            // Yields cash, cheque, money_order, e_transfer, with ids 1, 2, 6, 7.
            DEFAULTPAYMENTTYPE.add(cash);
            DEFAULTPAYMENTTYPE.add(cheque);
            DEFAULTPAYMENTTYPE.add(money_order);
            DEFAULTPAYMENTTYPE.add(e_transfer);


            // Starts from all eight and drops three, leaving five: cash, cheque, money_order,
            // e_transfer, card_manually, with ids 1, 2, 6, 7, 3.
            Collections.addAll(INSPECTORPAYMENTTYPE, PaymentTypeEnum.values());
            INSPECTORPAYMENTTYPE.remove(PaymentTypeEnum.waive_fee);
            INSPECTORPAYMENTTYPE.remove(PaymentTypeEnum.card_swipe);
            INSPECTORPAYMENTTYPE.remove(PaymentTypeEnum.insurance_carrier);

            // A single entry: card_manually, id 3.
            AGENTCLIENTPAYMENTTYPE.add(card_manually);

            // Same as the inspector list except insurance_carrier stays, giving six entries that
            // end with card_manually (3) then insurance_carrier (8).
            Collections.addAll(InsuranceTypePaymentType, PaymentTypeEnum.values());
            InsuranceTypePaymentType.remove(PaymentTypeEnum.waive_fee);
            InsuranceTypePaymentType.remove(PaymentTypeEnum.card_swipe);

        }

        private final int id;
        /**
         * Display text is a literal, not a resource, so getValue() and toString() return the same
         * fixed string on any locale.
         */
        private final String value;

        PaymentTypeEnum(int id, String value) {
            this.id = id;
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public static List<PaymentTypeEnum> getDEFAULTPAYMENTTYPE() {
            return DEFAULTPAYMENTTYPE;
        }

        public static List<PaymentTypeEnum> getINSPECTORPAYMENTTYPE() {
            return INSPECTORPAYMENTTYPE;
        }

        public static List<PaymentTypeEnum> getAGENTCLIENTPAYMENTTYPE() {
            return AGENTCLIENTPAYMENTTYPE;
        }

        /**
         * Returns the shared six-entry list built in the static block.
         */
        public static List<PaymentTypeEnum> geInsuranceTypePaymentType() {
            return InsuranceTypePaymentType;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Ids 0 to 8 coincide with the ordinals; store getId(), which stays fixed if constants are
     * reordered.
     */
    public enum ReportStatusIdEnum {
        normal(0),
        submitToLeader(1),
        reviewedByLeader(2),
        published(3),
        reedit(4),
        SubmitToBillingPersonnel(5),
        SubmitToLeaderByBillingPersonnel(6),
        ReportUnderReview(7),
        CompleteWithoutPublish(8);

        private final int id;

        ReportStatusIdEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum MediaPickerOption {
        takePhoto,
        openGallery,
        recordVideo,
        chooseVideo,
        sectionPhotoStorage
    }

    /**
     * Ids 1 to 4, one above each ordinal. ChatMediaTypeEnum reuses the names image and video with
     * ids 2 and 3, and image360 is 4 in both, so map between the two enums by name, not by id.
     */
    public enum MediaTypeEnum {
        image(1),
        video(2),
        link(3),
        image360(4),
        ;

        private final int id;

        MediaTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Values 1 to 37 follow declaration order, so VALUES and getValues() come out in ascending
     * value order; adding new constants in numeric sequence keeps that true.
     */
    public enum entityPriorityEnum {
        Inspection_Property(1),
        Property_Images(2),
        Brand(3),
        Inspection_Templates(4),
        Template_Summary(5),
        Template_Priority(6),
        Template_Section(7),
        Template_Section_Item(8),
        Material_Categories(9),
        Material_Options(10),
        Material_Categories_Media(11),
        Section_Item_Status(12),
        Comment_Categories(13),
        Item_Comment_Master(14),
        Item_Comment(15),
        Item_Comment_Media(16),
        Item_Comment_Summary(17),
        Item_Comment_Recommendation(18),
        Item_Comment_Contractor(19),
        Item_Comment_Diy_Information(20),
        Item_Comment_Industry_Pricing(21),
        Section_Item_Appliances(22),
        Section_Item_Appliances_Media(23),
        Section_Media(24),
        Template_Questions(25),
        Template_Question_Options(26),
        Inspection_Template_Videos(27),
        Item_Form_Controls(28),
        Item_Form_Controls_Media(29),
        Template_Section_Chart(30),
        Radon_Appointments(31),
        Radon_Appointment_Media(32),
        Time_Clock_Task(33),
        Template_Documents(34),
        Template_Global_Text_Options(35),
        Item_Comment_Global_Text_Selected_Options(36),
        Material_Item_Comment_Master(37);

        /**
         * Copied once from values() during class initialization, after all 37 constants exist.
         */
        private static final List<entityPriorityEnum> VALUES = new ArrayList<>();

        static {
            Collections.addAll(VALUES, entityPriorityEnum.values());
        }

        private final int value;

        /**
         * Reads the field from the argument, not from this constant: e.getValue(e) equals
         * e.getId(), and a null argument throws NullPointerException.
         */
        public int getValue(entityPriorityEnum entityPriorityEnum) {
            return entityPriorityEnum.value;
        }

        entityPriorityEnum(int value) {
            this.value = value;
        }

        public int getId() {
            return value;
        }

        /**
         * Wraps the shared list in a read-only view, so add or remove on the result throws
         * UnsupportedOperationException; each call makes a new wrapper over the same backing list.
         */
        public static List<entityPriorityEnum> getValues() {
            return Collections.unmodifiableList(VALUES);
        }
    }

    /**
     * Ids 1 and 3 equal ContactTypeEnum's isCustomerContact and isAgentContact ids, so the getId()
     * values of the two enums can be compared directly.
     */
    public enum chooseContactEnum {
        client(1),
        agent(3);

        private final int id;

        chooseContactEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum CommentAddRedirectionEnum {
        addNewCommentInReportIntroduction,
        chooseCommentInReportIntroduction,
        addNewCommentInBackPage,
    }

    /**
     * all(0) sits beside the levels high(1), medium(2) and low(3); ids equal ordinals.
     */
    public enum PriorityEnum {
        all(0),
        high(1),
        medium(2),
        low(3);

        private final int id;

        PriorityEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum countryEnum {
        USA(1),
        Canada(2),
        India(3),
        Australia(4);

        private final int id;

        countryEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids do not follow declaration order: UserAuthorized is 200 while the others are 1, 0 and 3.
     * Match on getId(), never on ordinal().
     */
    public enum UserAuthenticationStatusEnum {

        UserAuthorized(200),
        CompanySubscriptionExpired(1),
        UserSubscriptionExpired(0),
        UserNotExistAnyMore(3);

        private final int id;

        UserAuthenticationStatusEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum StoreInspectionEnum {
        IsFromDashboard,
        IsFromInspectionHistory,
        IsFromCreateAppointment,
        IsFromRadonAppointment,
        IsFromInspectionReportReview,
    }

    /**
     * Ids run 1 to 8, then 10 to 14, and no role has id 9, so ids and ordinals diverge from
     * CallCenter (ordinal 8, id 10) onward.
     */
    public enum userRole {

        SuperAdmin(1, R.string.text_super_admin),
        CompanyAdmin(2, R.string.text_company_admin),
        Inspector(3, R.string.text_inspector),
        Owner(4, R.string.text_owner),
        Client(5, R.string.text_client),
        Agent(6, R.string.text_agent),
        OfficeManager(7, R.string.text_office_manager),
        MarketingCompany(8, R.string.text_marketing_company),
        CallCenter(10, R.string.text_call_center),
        SalesPerson(11, R.string.text_sales_person),
        Developer(12, R.string.text_developer),
        Support(13, R.string.text_support),
        AnonymousUser(14, R.string.text_anonymous_user),
        ;

        private final int id;
        private final int mResourceId;

        /**
         * The second parameter is a string resource id despite its name; getName resolves it on
         * each call.
         */
        userRole(final int id, final int name) {
            this.id = id;
            this.mResourceId = name;
        }


        public int getId() {
            return id;
        }

        public String getName() {
            return Globals.getContext().getString(mResourceId);
        }
    }

    /**
     * Two comment-creation choices whose labels are format strings filled with a
     * template-dependent word.
     */
    public enum createCommentOptionEnum {
        AddCommentManually(1, R.string.text_add_new_comment_dynamic_name),
        ChooseComment(2, R.string.text_choose_dynamic_name),
        ;

        final int mResourceId;
        final int id;

        createCommentOptionEnum(final int id, final int name) {
            this.mResourceId = name;
            this.id = id;
        }

        /**
         * Formats the resource with one argument: the text DataTypeUtil returns for
         * TemplateHeadingEnum.Comment, fetched on every call rather than stored.
         */
        public String getName() {
            return Globals.getContext().getString(this.mResourceId, DataTypeUtil.getInstance().getDynamicTemplateText(TemplateHeadingEnum.Comment));
        }

        public int getId() {
            return id;
        }

        /**
         * Placed after the methods, but enum constants are initialized first during class
         * initialization, so values() is complete when the block runs.
         */
        private static final List<createCommentOptionEnum> VALUES = new ArrayList<>();

        static {
            Collections.addAll(VALUES, createCommentOptionEnum.values());
        }

        public static List<createCommentOptionEnum> getValues() {
            return VALUES;
        }

        @Override
        public String toString() {
            // Produces the same text as getName(), so display through toString() and through
            // getName() agree.
            return Globals.getContext().getString(this.mResourceId, DataTypeUtil.getInstance().getDynamicTemplateText(TemplateHeadingEnum.Comment));
        }
    }

    /**
     * Uses the same six title resources as InspectionDetailsEnum (all but InspectionNote) under
     * slightly different constant names; the two types can't be mixed.
     */
    public enum appointmentDetailMenuEnum {
        InspectorInformation(R.string.title_inspector_information),
        ContactInformation(R.string.title_contact_information),
        Invoice(R.string.title_invoice),
        Services(R.string.title_services),
        Agreement(R.string.title_agreements),
        Report(R.string.title_reports);

        private static final List<appointmentDetailMenuEnum> CLIENTLIST = new ArrayList<>();
        private static final List<appointmentDetailMenuEnum> AGENTLIST = new ArrayList<>();

        static {
            // The client list holds all six constants; the agent list is the same minus Agreement,
            // leaving five.
            Collections.addAll(CLIENTLIST, appointmentDetailMenuEnum.values());

            Collections.addAll(AGENTLIST, appointmentDetailMenuEnum.values());
            AGENTLIST.remove(appointmentDetailMenuEnum.Agreement);
        }

        final int mResourceId;

        appointmentDetailMenuEnum(final int name) {
            this.mResourceId = name;
        }

        public String getName() {
            return Globals.getContext().getString(this.mResourceId);
        }

        public static List<appointmentDetailMenuEnum> getClientList() {
            return CLIENTLIST;
        }

        public static List<appointmentDetailMenuEnum> getAgentList() {
            return AGENTLIST;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(this.mResourceId);
        }
    }

    /**
     * ALL(0), Today(1), Yesterday(2): ids equal ordinals.
     */
    public enum MaxDateTimeEnum {

        ALL(0), Today(1), Yesterday(2);

        final int id;

        MaxDateTimeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids 1 and 2, one above each ordinal.
     */
    public enum NotificationTypeEnum {
        ChatNotification(1),
        TemplateUpdateRequiredNotification(2);

        final int id;

        NotificationTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * The comma before the closing semicolon is allowed by Java's enum grammar and adds no
     * constant.
     */
    public enum ConfigurationTypeEnum {
        ShapeColor(1),
        CameraType(2),
        ShapeWidth(3),
        Enable360ImageFeature(4),
        Enable360ImageIdentification(5),
        SetDefaultPriorityColorInImageEditor(6),;

        final int id;

        ConfigurationTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run 166 to 212, one per constant in declaration order. The heading field holds the
     * string resource that toString() resolves. createCommentOptionEnum passes Comment to
     * DataTypeUtil to get the word it substitutes into its labels.
     */
    public enum TemplateHeadingEnum {

        Section(166, R.string.text_section),
        Item(167, R.string.text_item),
        Comment(168, R.string.text_comment),
        DIY_Information(169, R.string.title_diy_information),
        ImageVideo(170, R.string.text_image_video),
        Summary(171, R.string.text_summary),
        Priority(172, R.string.text_priority),
        ClosingStatement(173, R.string.text_closing_statement),
        SectionColumn(174, R.string.text_section_column),
        CommentReplacementText(175, R.string.text_comment_replacement_text),
        ReportAttachment(176, R.string.text_report_attachments),
        ReportQuestion(177, R.string.text_report_question),
        ReportIntroduction(178, R.string.title_report_introduction),
        PDFReportTemplate(179, R.string.text_pdf_report_template),
        ReportCoverTemplate(180, R.string.text_report_cover_template),
        Material(181, R.string.text_material),
        Charts(182, R.string.title_chart),
        LocationHelperText(183, R.string.text_location_helper_text),
        CodeBook(184, R.string.text_code_book),
        Tip(185, R.string.text_tips),
        Category(186, R.string.text_category),
        ReplacementText(187, R.string.text_replacement_text),
        ReplacementOptionText(188, R.string.text_replacement_option_text),
        MaterialCategory(189, R.string.title_material_category),
        MaterialOption(190, R.string.text_material_option),
        IndustryPricing(191, R.string.text_industry_pricing),
        MediaLabel(192, R.string.text_media_label),
        InspectionItem(193, R.string.text_inspection_item),
        Location(194, R.string.text_location),
        Bookmark(195, R.string.text_bookmark),
        Video(196, R.string.text_video),
        ReportConfiguration(197, R.string.text_report_configuration),
        AllMediaView(198, R.string.text_all_media_view),
        Limitation(199, R.string.text_limitation),
        ImportantInformation(200, R.string.text_important_information),
        SectionStandard(201, R.string.text_section_standard),
        SectionReport(202, R.string.text_section_report),
        ReportSummary(203, R.string.text_report_summary),
        DefectBySummary(204, R.string.text_defect_by_summary),
        DefectByPriority(205, R.string.text_defect_by_priority),
        Agreement(206, R.string.text_agreement),
        Invoice(207, R.string.title_invoice),
        CommentKeyOrDefinitionOfRecommendation(208, R.string.text_comment_key_or_definition_of_recommendations),
        TableOfContent(209, R.string.text_table_of_content),
        CommentKeyOrDefinitionOfRecommendationText(210, R.string.text_comment_key_or_definition_of_recommendation_text),
        ViewAllDefect(211, R.string.text_view_all_defect),
        FormControl(212, R.string.text_form_control),
        /**
         * Breaks the 166–212 run with id 221, so counting ids upward from Section's 166 does not
         * reach it.
         */
        MultipleDefects(221, R.string.text_empty);

        final int id;
        final int heading;

        TemplateHeadingEnum(int id, int heading) {
            this.id = id;
            this.heading = heading;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(heading);
        }
    }

    public enum ServiceTypeEnum {
        /**
         * A single constant with id 219.
         */
        RadonTypeService(219);

        final int id;

        ServiceTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids 213 and 214 follow TemplateHeadingEnum's 212 numerically, but this is a separate enum;
     * getName() and toString() return the same resolved text.
     */
    public enum RadonTypeEnum {
        Pick(213, R.string.text_pick),
        Drop(214, R.string.text_drop);

        private static final List<RadonTypeEnum> RADON_TYPE_ENUM_LIST = new ArrayList<>();

        static {
            // Unqualified values() works inside the enum body; the list holds Pick, then Drop.
            Collections.addAll(RADON_TYPE_ENUM_LIST, values());
        }

        int id;
        int resourceId;

        RadonTypeEnum(int id, int resourceId) {
            this.id = id;
            this.resourceId = resourceId;
        }

        public int getId() {
            return id;
        }

        public static List<RadonTypeEnum> getRadonTypeEnumList() {
            return RADON_TYPE_ENUM_LIST;
        }

        public String getName() {
            return Globals.getContext().getString(this.resourceId);
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(resourceId);
        }
    }

    /**
     * Ids 1 and 2, one above each ordinal.
     */
    public enum TemplateVideoTypeEnum {
        NormalVideo(1),
        YouTubeVideoLink(2);

        final int id;

        TemplateVideoTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum TemplateStructureTypeEnum {
        NormalTemplate(1),
        RoomByRoomTemplate(2);

        final int id;

        TemplateStructureTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Three plan kinds, each with a label resource and an id 1 to 3 in declaration order.
     */
    public enum PlanTypeEnum {

        MainPlan(R.string.text_main_plan, 1),
        AdditionalInspectorPlan(R.string.text_additional_inspector_plan, 2),
        AddOnPackage(R.string.text_add_on_package, 3),
        ;

        private static final List<PlanTypeEnum> PLAN_TYPE_LIST = new ArrayList<>();

        static {
            Collections.addAll(PLAN_TYPE_LIST, values());
        }

        private final int id;
        private final int planName;

        /**
         * Argument order is (resource, id), the reverse of most enums here.
         * MainPlan(R.string.text_main_plan, 1) stores 1 as its id; swapping the arguments would
         * put a resource id into getId().
         */
        PlanTypeEnum(final int planName, final int id) {
            this.id = id;
            this.planName = planName;
        }

        public static List<PlanTypeEnum> getPlanTypeList() {
            return PLAN_TYPE_LIST;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(planName);
        }
    }

    public enum ReportReviewTypeEnum {
        InspectionReportReview,
        BillingReview,
        ReviewNotes
    }

    public enum SummaryDetailTypeEnum {Summary, Priority, Recommendation}

    public enum TaxDiscountTypeEnum {Percentage, Fixed}

    /**
     * Ids 1 to 5, one above each ordinal; store getId().
     */
    public enum PaymentServiceEnum {

        Stripe(1),
        AuthorizeDotNet(2),
        EProcessingNetwork(3),
        SignatureCard(4),
        SquareUp(5),
        ;

        private final int id;

        PaymentServiceEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Each constant carries an id, a label resource, a compress quality and a width and height.
     * FourK, FHD and HD share a 16:9 ratio (3840/2160 = 1280/720 ≈ 1.78), while SD's 720 by 576 is
     * 5:4 (1.25).
     */
    public enum CameraResolutionEnum {
        FourK(1, R.string.text_4k, 100, 3840, 2160),
        FHD(2, R.string.text_FHD, 90, 1920, 1080),
        HD(3, R.string.text_HD, 80, 1280, 720),
        SD(4, R.string.text_SD, 70, 720, 576);


        /**
         * Typed as ArrayList, and the getter returns this same instance, filled with the four
         * constants from largest to smallest.
         */
        private static final ArrayList<CameraResolutionEnum> cameraResolutionList = new ArrayList<>();

        static {
            Collections.addAll(cameraResolutionList, CameraResolutionEnum.values());
        }

        private final int id;
        private final int resourceId;
        private final int compressQuality;
        private final int width;
        private final int height;

        /**
         * Parameter order is id, label resource, quality, width, height; FHD(2, ..., 90, 1920,
         * 1080) gives getWidth() 1920 and getHeight() 1080.
         */
        CameraResolutionEnum(int id, int resourceId, int compressQuality, int width, int height) {
            this.id = id;
            this.resourceId = resourceId;
            this.compressQuality = compressQuality;
            this.width = width;
            this.height = height;
        }

        public int getId() {
            return id;
        }


        public static ArrayList<CameraResolutionEnum> getCameraResolutionList() {
            return cameraResolutionList;
        }

        /**
         * Drops by 10 per step: 100 for FourK, 90, 80, then 70 for SD.
         */
        public int getCompressQuality() {
            return compressQuality;
        }

        /**
         * FourK's 3840 by 2160 is 8,294,400 in area, four times FHD's 2,073,600.
         */
        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(this.resourceId);
        }
    }


    /**
     * Ids 1 to 3, one above each ordinal.
     */
    public enum CopiedMediaTypeEnum {

        MediaFromItemComment(1),
        MediaFromSection(2),
        MediaFromMaterialCategory(3);

        private final int id;

        CopiedMediaTypeEnum(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Four combinations of side and content: odd ids (1, 3) are sender entries, even ids (2, 4)
     * receiver entries.
     */
    public enum ChatConversationEnum {

        SenderText(1),
        ReceiverText(2),
        SenderMedia(3),
        ReceiverMedia(4),
        ;


        private final int id;

        ChatConversationEnum(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * pdf(5) has no counterpart in MediaTypeEnum, where 3 means link instead.
     */
    public enum ChatMediaTypeEnum {

        text(1),
        image(2),
        video(3),
        image360(4),
        pdf(5),
        ;

        private final int id;

        ChatMediaTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids 0 to 3 equal the ordinals, with NotDownload lowest.
     */
    public enum ReportSyncStatusEnum {
        NotDownload(0), Downloading(1), Downloaded(2), Reload(3);

        final int id;

        ReportSyncStatusEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum CommentOperationTypeEnum {
        Copy(1),
        Cut(2);

        final int id;

        CommentOperationTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Nine date filters with label resources; the static block builds three screen-specific lists
     * from them.
     */
    public enum FilterTypeEnum {
        All(R.string.text_all),
        Today(R.string.text_today),
        Yesterday(R.string.text_yesterday),
        Tomorrow(R.string.text_tomorrow),
        ThisWeek(R.string.text_this_week),
        LastWeek(R.string.text_last_week),
        LastMonth(R.string.text_last_month),
        CustomByDate(R.string.text_custom_by_date),
        CustomSearch(R.string.text_custom_search);

        private static final ArrayList<FilterTypeEnum> inspectionHistoryFilterTypeList = new ArrayList<>();
        private static final ArrayList<FilterTypeEnum> expensesFilterTypeList = new ArrayList<>();
        private static final ArrayList<FilterTypeEnum> radonAppointmentFilterTypeList = new ArrayList<>();

        static {
            // Nine values minus All, Today and LastMonth: Yesterday, Tomorrow, ThisWeek, LastWeek,
            // CustomByDate, CustomSearch.
            Collections.addAll(inspectionHistoryFilterTypeList, values());
            inspectionHistoryFilterTypeList.remove(All);
            inspectionHistoryFilterTypeList.remove(Today);
            inspectionHistoryFilterTypeList.remove(LastMonth);

            // Nine minus Tomorrow and CustomSearch: All, Today, Yesterday, ThisWeek, LastWeek,
            // LastMonth, CustomByDate.
            Collections.addAll(expensesFilterTypeList, values());
            expensesFilterTypeList.remove(Tomorrow);
            expensesFilterTypeList.remove(CustomSearch);

            // Built by add, so the order is Yesterday, Today, Tomorrow, ThisWeek, CustomByDate;
            // Yesterday comes before Today here, unlike declaration order.
            radonAppointmentFilterTypeList.add(Yesterday);
            radonAppointmentFilterTypeList.add(Today);
            radonAppointmentFilterTypeList.add(Tomorrow);
            radonAppointmentFilterTypeList.add(ThisWeek);
            radonAppointmentFilterTypeList.add(CustomByDate);
        }

        int resourceId;

        FilterTypeEnum(int resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * Returns the shared ArrayList itself, so changes made by one caller are seen by the
         * others.
         */
        public static ArrayList<FilterTypeEnum> getInspectionHistoryFilterTypeList() {
            return inspectionHistoryFilterTypeList;
        }

        public static ArrayList<FilterTypeEnum> getExpensesFilterTypeList() {
            return expensesFilterTypeList;
        }

        public static ArrayList<FilterTypeEnum> getRadonAppointmentFilterTypeList() {
            return radonAppointmentFilterTypeList;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(resourceId);
        }
    }

    public enum ReportAttachmentsEnum {

        jpeg(".jpeg"),
        jpg(".jpg"),
        png(".png"),
        bmp(".bmp"),
        mp4(".mp4"),
        mov(".mov"),
        avi(".avi"),
        flv(".flv"),
        pdf(".pdf");

        /**
         * Holds the extension with its leading dot. The field does not clash with the enum's final
         * name() method, so jpeg.name() is "jpeg" while jpeg.getName() is ".jpeg".
         */
        final String name;

        ReportAttachmentsEnum(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each setting carries its title resource, an id 0 to 13 in declaration order, a group id 0 to
     * 2, and that group's title resource. All settings with the same groupId share
     * groupResourceId: report configuration, account setting, debugging tools.
     */
    public enum SettingsEnum {

        ImageConfiguration(R.string.title_image_configuration, 0, 0, R.string.title_report_configuration),
        UserReportDetailListConfiguration(R.string.title_user_report_detail_list_configuration, 1, 0, R.string.title_report_configuration),
        UserReportConfiguration(R.string.title_user_report_configuration, 2, 0, R.string.title_report_configuration),
        UploadReportsToNXT(R.string.title_upload_reports_to_nxt, 3, 0, R.string.title_report_configuration),
        DownloadAppointmentsFromNXT(R.string.title_download_appointments_from_nxt, 4, 0, R.string.title_report_configuration),
        UploadReportsToISN(R.string.title_upload_reports_to_isn, 5, 0, R.string.title_report_configuration),
        DownloadAppointmentsFromISN(R.string.title_download_appointments_from_isn, 6, 0, R.string.title_report_configuration),

        ChangePassword(R.string.title_change_password, 7, 1, R.string.title_account_setting),
        ActiveLicenseCode(R.string.title_activate_license_code, 8, 1, R.string.title_account_setting),

        ManageLogFiles(R.string.title_manage_log_files, 9, 2, R.string.title_debugging_tools),
        UploadApplicationDatabase(R.string.title_upload_app_db, 10, 2, R.string.title_debugging_tools),
        UploadPendingInspectionMedia(R.string.title_upload_pending_media, 11, 2, R.string.title_debugging_tools),
        ClearInspectionData(R.string.title_clear_Inspection_data, 12, 2, R.string.title_debugging_tools),
        CameraConfiguration(R.string.title_camera_configuration, 13, 2, R.string.title_debugging_tools);

        /**
         * Static field initializers and static blocks run once, top to bottom, after every
         * constant exists; each list is declared just above the block that fills it, so it is an
         * empty ArrayList when that block runs.
         */
        private static final ArrayList<SettingsEnum> settingsList = new ArrayList<>();

        static {
            Collections.addAll(settingsList, values());

            // Removes the four NXT and ISN entries, leaving ten settings.
            settingsList.remove(UploadReportsToNXT);
            settingsList.remove(DownloadAppointmentsFromNXT);
            settingsList.remove(UploadReportsToISN);
            settingsList.remove(DownloadAppointmentsFromISN);
        }

        private static final ArrayList<SettingsEnum> settingsNXTList = new ArrayList<>();

        static {
            Collections.addAll(settingsNXTList, values());

            // Keeps the NXT entries and drops the two ISN ones, leaving twelve settings in
            // declaration order.
            settingsNXTList.remove(UploadReportsToISN);
            settingsNXTList.remove(DownloadAppointmentsFromISN);
        }

        private static final ArrayList<SettingsEnum> settingsISNList = new ArrayList<>();

        static {
            Collections.addAll(settingsISNList, values());

            // The mirror of the NXT list: drops the two NXT entries, again leaving twelve.
            settingsISNList.remove(UploadReportsToNXT);
            settingsISNList.remove(DownloadAppointmentsFromNXT);
        }

        int resourceId;
        /**
         * groupId changes only at ChangePassword (to 1) and ManageLogFiles (to 2), so any of these
         * lists, kept in declaration order, is already grouped without sorting.
         */
        int id, groupId;
        int groupResourceId;

        SettingsEnum(int resourceId, int id, int groupId, int groupResourceId) {
            this.resourceId = resourceId;
            this.id = id;
            this.groupId = groupId;
            this.groupResourceId = groupResourceId;
        }

        public int getId() {
            return id;
        }

        public int getGroupId() {
            return groupId;
        }

        public static ArrayList<SettingsEnum> getSettingsList() {
            return settingsList;
        }

        public static ArrayList<SettingsEnum> getSettingsNXTList() {
            return settingsNXTList;
        }

        public static ArrayList<SettingsEnum> getSettingsISNList() {
            return settingsISNList;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(resourceId);
        }

        /**
         * Resolves the group's title, not the setting's, so settings in the same group return
         * equal text.
         */
        public String getGroupName() {
            return Globals.getContext().getString(groupResourceId);
        }
    }

    /**
     * Ids 1 to 4, one above each ordinal.
     */
    public enum SubmitTypeEnum {
        SubmitToCompany(1),
        SubmitToSupportTeam(2),
        SubmitToDeveloper(3),
        SubmitToClientAgent(4);

        final int id;

        SubmitTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids 1, 3 and 4; no constant has id 2.
     */
    public enum ConversationTypeEnum {
        Message(1),
        Resolve(3),
        Close(4);

        final int id;

        ConversationTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum SupportTicketAttachments {
        Image(1),
        Video(2),
        Pdf(3);

        final int id;

        SupportTicketAttachments(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Each status carries its id, a label resource and the ids it may move to. Ids do not follow
     * declaration order (0, 10, 2, 7, 3, 1, 8, 5, 6, 4, 9), and STATUS_LIST keeps declaration
     * order.
     */
    public enum SupportTicketsStatusEnum {
        NoFilter(0, R.string.text_no_filter, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}),
        OpenTicket(10, R.string.text_open_ticket, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}),
        CustomerActionPending(2, R.string.text_customer_action_pending, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10}),
        CompanyActionPending(7, R.string.text_company_action_pending, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13}),
        /**
         * ResolvedByCompany (id 3) allows only 5 and 6, which here are
         * DevelopmentTeamActionPending and ResolvedByDevelopmentTeam.
         */
        ResolvedByCompany(3, R.string.text_resolved_by_company, new int[]{5, 6}),
        SupportTeamActionPending(1, R.string.text_support_team_action_pending, new int[]{1, 2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 14}),
        ResolvedBySupportTeam(8, R.string.text_resolved_by_support_team, new int[]{2, 3, 4, 7, 8, 9, 10, 14}),
        DevelopmentTeamActionPending(5, R.string.text_development_team_action_pending, new int[]{1, 11, 12, 13}),
        ResolvedByDevelopmentTeam(6, R.string.text_resolved_by_development_team, new int[]{1, 11, 13}),
        /**
         * An empty array: Closed lists no next status. No array in this enum contains 0, which is
         * NoFilter's id.
         */
        Closed(4, R.string.text_closed, new int[0]),
        AddedToSupportTeamList(9, R.string.text_added_to_support_team_list, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}),
        ;

        private static final List<SupportTicketsStatusEnum> STATUS_LIST = new ArrayList<>();

        static {
            Collections.addAll(STATUS_LIST, values());
        }

        private final int id;
        /**
         * A string resource id despite its name; getStatus() returns this raw id, and toString()
         * turns it into text.
         */
        private final int status;
        // Status ids this status can move to
        private final int[] statusArray;

        SupportTicketsStatusEnum(final int id, final int status, final int[] statusArray) {
            this.id = id;
            this.status = status;
            this.statusArray = statusArray;
        }

        public static List<SupportTicketsStatusEnum> getStatusList() {
            return STATUS_LIST;
        }

        /**
         * Returns the stored array itself, not a copy, so writing into it changes the allowed
         * moves for every later caller.
         */
        public int[] getStatusArray() {
            return statusArray;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(status);
        }
    }

    /**
     * Ids 5 to 7, unrelated to the ordinals 0 to 2.
     */
    public enum FeeTypesEnum {
        Variable(5),
        Quotation(6),
        Fixed(7);

        final int id;

        FeeTypesEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Types are the one-letter strings S, T and D; being String values, they need equals() for
     * comparison.
     */
    public enum InspectionFeeTypeEnum {
        Service("S"),
        Tax("T"),
        Discount("D");

        final String type;

        InspectionFeeTypeEnum(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum GetReportDetailDataEnum {
        AllData,
        ReportCoverPhoto,
        ReportIntroData,
        SectionsData,
        SummaryData,
        PriorityData,
        RecommendationData,
        BackPageData,
        ReportIntroSectionAndBackPageData
    }

    public enum CommentFromTypeEnum {
        ItemComment(1),
        ItemCommentMaster(2);

        final int id;

        CommentFromTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Same three names as CameraXFlashModeEnum but different ids (1, 2, 3 against 2, 1, 0).
     * Convert by name: CameraXFlashModeEnum.valueOf(FlashOn.name()) gives id 1, while matching
     * FlashOn's id 2 would land on CameraX FlashOff.
     */
    public enum FlashModeEnum {
        FlashOff(1),
        FlashOn(2),
        FlashAuto(3);

        int id;

        FlashModeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids run downward from FlashOff 2 to FlashAuto 0, so id and ordinal agree only for FlashOn
     * (1).
     */
    public enum CameraXFlashModeEnum {
        FlashOff(2),
        FlashOn(1),
        FlashAuto(0);

        final int id;

        CameraXFlashModeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids 0 to 12 equal the ordinals; store getId().
     */
    public enum ReportStandardTypeEnum {
        normal(0),
        ASHI(1),
        Internachi(2),
        WDO(3),
        MIT(4),
        Citizen_4_Point(5),
        Texas(6),
        NPMA_33(7),
        TexasWDO(8),
        OKLAHOMA_WDI(9),
        WASHINGTON_WDO(10),
        NPMA_33_MD(11),
        Mold_Intake(12);

        final int id;

        ReportStandardTypeEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum SectionMediaStorageTabType {

        currentSectionMediaStorage,
        allSectionMediaStorage,
    }

    public enum SectionMediaStorageClickEventEnum {
        AddNewComment,
        ChooseComment,
        SelectExistingAddedComment,
        UseSelectedMedia,
    }

    /**
     * Ids 1 and 2, one above each ordinal.
     */
    public enum CameraConfigurationEnum {
        DefaultCameraResolution(1),
        EnableCameraLogs(2);

        final int id;

        CameraConfigurationEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * menu_id values are sparse (11, 14, 15, 22, 30, 41, 47, 48, 49, 51, 52) and independent of
     * ordinal; getName() and toString() give the same resolved label.
     */
    public enum UserPermissionEnum {
        ManageContacts(R.string.text_manage_contacts, 11),
        InspectionProtocol(R.string.text_inspection_protocol, 14),
        Comments(R.string.text_comments, 15),
        InspectionReview(R.string.text_inspection_review, 22),
        AllowLeadership(R.string.text_allow_leadership, 30),
        AllowPublishReport(R.string.text_allow_publish_report, 41),
        EmployeeTimeOff(R.string.text_employee_time_off, 47),
        AllowBillingPersonnel(R.string.text_allow_billing_personnel, 48),
        AllowInvoiceInformation(R.string.text_allow_invoice_information, 49),
        SwitchCompany(R.string.menu_switch_company, 51),
        RescheduleInspection(R.string.text_reschedule_inspection, 52),
        ;


        final int mResourceId;
        final int menu_id;

        UserPermissionEnum(final int name, final int menu_id) {
            this.mResourceId = name;
            this.menu_id = menu_id;
        }

        public String getName() {
            return Globals.getContext().getString(this.mResourceId);
        }

        public int getMenu_id() {
            return menu_id;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(this.mResourceId);
        }
    }

    /**
     * none(0) stands apart from yes(1) and no(2), so an id of 0 maps to none, not to no.
     */
    public enum ReinspectDefectStatusEnum {
        none(0),
        yes(1),
        no(2);

        final int id;

        ReinspectDefectStatusEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum ItemCommentTypeEnum {
        RegularItemComment,
        OldItemComment,
        ReinspectItemComment,
    }

    /**
     * List order and ids both run 1 to 3. Both here and Both in NotificationPreferenceEnum resolve
     * the same text_both resource.
     */
    public enum DefaultSearchTypeEnum {
        Title(1, R.string.text_title),
        Description(2, R.string.text_description),
        Both(3, R.string.text_both);

        private static final ArrayList<DefaultSearchTypeEnum> DEFAULT_SEARCH_TYPE_LIST = new ArrayList<>();

        static {
            Collections.addAll(DEFAULT_SEARCH_TYPE_LIST, values());
        }

        int id;
        int resourceId;

        DefaultSearchTypeEnum(int id, int resourceId) {
            this.id = id;
            this.resourceId = resourceId;
        }

        public int getId() {
            return id;
        }

        public static ArrayList<DefaultSearchTypeEnum> getDefaultSearchTypeList() {
            return DEFAULT_SEARCH_TYPE_LIST;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(resourceId);
        }
    }

    /**
     * Ids 1 to 4 in declaration order; the list is filled once and shared through its getter.
     */
    public enum NotificationPreferenceEnum {

        EmailOnly(1, R.string.text_email_only),
        SMSOnly(2, R.string.text_sms_only),
        Both(3, R.string.text_both),
        None(4, R.string.text_none),
        ;

        private static final ArrayList<NotificationPreferenceEnum> NOTIFICATION_PREFERENCE_LIST = new ArrayList<>();

        static {
            Collections.addAll(NOTIFICATION_PREFERENCE_LIST, values());
        }

        int id;
        int resourceId;

        NotificationPreferenceEnum(int id, int resourceId) {
            this.id = id;
            this.resourceId = resourceId;
        }

        public int getId() {
            return id;
        }

        public static ArrayList<NotificationPreferenceEnum> getNotificationPreferenceList() {
            return NOTIFICATION_PREFERENCE_LIST;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(resourceId);
        }
    }

    /**
     * Ids 0 and 1 equal the ordinals.
     */
    public enum DefaultCategoryListSortOrderTypeEnum {
        ByAlphabetically(0, R.string.text_by_alphabetically),
        BySortOrder(1, R.string.text_by_sort_order),
        ;

        int id;
        int resourceId;

        DefaultCategoryListSortOrderTypeEnum(int id, int resourceId) {
            this.id = id;
            this.resourceId = resourceId;
        }

        /**
         * Declared after the constructor, yet filled during class initialization after both
         * constants exist, so the list holds ByAlphabetically, then BySortOrder.
         */
        private static final ArrayList<DefaultCategoryListSortOrderTypeEnum> defaultCategoryListSortOrderTypeEnumList = new ArrayList<>();

        static {
            Collections.addAll(defaultCategoryListSortOrderTypeEnumList, values());
        }

        public int getId() {
            return id;
        }

        public static ArrayList<DefaultCategoryListSortOrderTypeEnum> getDefaultCategoryListSortOrderTypeEnumList() {
            return defaultCategoryListSortOrderTypeEnumList;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(resourceId);
        }
    }

    /**
     * Ids 1 and 2 with label resources; getName() and toString() return the same text.
     */
    public enum ReplaceTextTypeEnum {
        Number(1, R.string.text_number),
        FullSentence(2, R.string.text_full_sentence);

        private static final ArrayList<ReplaceTextTypeEnum> REPLACE_TEXT_TYPE_ENUM_ARRAY_LIST = new ArrayList<>();

        static {
            Collections.addAll(REPLACE_TEXT_TYPE_ENUM_ARRAY_LIST, values());
        }

        int id;
        int resourceId;

        ReplaceTextTypeEnum(int id, int resourceId) {
            this.id = id;
            this.resourceId = resourceId;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return Globals.getContext().getString(this.resourceId);
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(resourceId);
        }

        public static ArrayList<ReplaceTextTypeEnum> getReplacementTypeList() {
            return REPLACE_TEXT_TYPE_ENUM_ARRAY_LIST;
        }
    }

    /**
     * Ids 1 to 24 follow declaration order, one above each ordinal; store getId().
     */
    public enum UserReportConfigurationEnum {
        AutomaticOfflineSync(1),
        AutomaticCommentPopUpOnNIorNP(2),
        DisplayCommentDescription(3),
        DisplayCategoryListFirst(4),
        SearchCommentLikeWebBrowser(5),
        SearchCommentWithMatchedExactWords(6),
        RemoveSectionStandardCommentFromFinalReview(7),
        HideLimitationButton(8),
        HideInfoButton(9),
        HideRecallButton(10),
        HideSectionStandardButton(11),
        HidePayrollSplitButton(12),
        HideDoneEditingButton(13),
        HideGridButton(14),
        HideUsedComment(15),
        HideAddSelectedAsOneCommentButton(16),
        ShowAllShortcutButtonFromSection(17),
        ShowHiddenCommentsInEditReport(18),
        DefaultMediaLabelAndLocationOption(19),
        DefaultPhotoOption(20),
        DefaultPhotoOptionForChooseComment(21),
        DefaultReplacementType(22),
        DefaultSearchType(23),
        DefaultCategoryListSortOrderType(24),
        ;

        final int id;

        UserReportConfigurationEnum(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum DefaultMediaLabelOptionEnum {
        NoLabel(1, R.string.text_no_label),
        LabelBeforeCapture(2, R.string.text_label_before_capture),
        LabelAfterCapture(3, R.string.text_label_after_capture);

        private static final ArrayList<DefaultMediaLabelOptionEnum> MEDIA_LABEL_OPTION_LIST = new ArrayList<>();

        static {
            Collections.addAll(MEDIA_LABEL_OPTION_LIST, values());
        }

        int id;
        /**
         * A string resource id, resolved by toString() on each call.
         */
        int MediaLabelOption;

        DefaultMediaLabelOptionEnum(int id, int mediaLabelOption) {
            this.id = id;
            MediaLabelOption = mediaLabelOption;
        }

        public int getId() {
            return id;
        }

        public static ArrayList<DefaultMediaLabelOptionEnum> getMediaLabelOptionList() {
            return MEDIA_LABEL_OPTION_LIST;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(MediaLabelOption);
        }
    }

    /**
     * NoMedia(6) is declared first, so PHOTO_OPTION_LIST starts with it and list position is not
     * the id: index 0 holds id 6, and index 1 holds None with id 0.
     */
    public enum DefaultPhotoOptionEnum {

        NoMedia(6, R.string.text_no_media),
        None(0, R.string.text_none),
        TakePhoto(1, R.string.picker_take_photo),
        ChoosePhoto(2, R.string.text_choose_photo),
        RecordVideo(3, R.string.picker_record_video),
        ChooseVideo(4, R.string.text_choose_video),
        ChooseMediaFromPhotoStorage(5, R.string.text_choose_media_from_photo_storage);

        private static final ArrayList<DefaultPhotoOptionEnum> PHOTO_OPTION_LIST = new ArrayList<>();

        static {
            Collections.addAll(PHOTO_OPTION_LIST, values());
        }

        int id;
        int photoOption;

        DefaultPhotoOptionEnum(int id, int photoOption) {
            this.id = id;
            this.photoOption = photoOption;
        }

        public int getId() {
            return id;
        }

        public static ArrayList<DefaultPhotoOptionEnum> getPhotoOptionList() {
            return PHOTO_OPTION_LIST;
        }

        @Override
        public String toString() {
            return Globals.getContext().getString(photoOption);
        }
    }

    public enum CouponRateTypeEnum {

        FixedAmount(1),
        Percentage(2),
        ;

        private final int id;

        CouponRateTypeEnum(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Ids 1 to 18 in declaration order. getValue() returns the raw string resource id unresolved,
     * so callers must resolve it themselves.
     */
    public enum ReportItemListTypeEnum {
        reviewNotes(1, R.string.title_review_notes),
        propertyCoverPhoto(2, R.string.title_inspection_property),
        reportIntroduction(3, R.string.title_report_introduction),
        reportQuestion(4, R.string.text_report_question),
        video(5, R.string.text_video),
        reportAttachment(6, R.string.title_report_attachment),
        systemSection(7, R.string.title_system_section),
        section(8, R.string.text_section),
        allMedia(9, R.string.text_all_media_view),
        summary(10, R.string.title_summary),
        priority(11, R.string.text_priority),
        recommendation(12, R.string.text_recommendation),
        finalReview(13, R.string.title_final_review),
        unanswered(14, R.string.title_unanswered),
        bookmarkedComment(15, R.string.title_bookmarked_comment),
        bookmarkedMaterial(16, R.string.title_bookmarked_materials),
        /**
         * Its label resource is text_closing_statement, the same one
         * TemplateHeadingEnum.ClosingStatement uses.
         */
        backPage(17, R.string.text_closing_statement),
        bottomReportButton(18, R.string.text_bottom_report_buttons_view),
        ;

        private final int id;
        private final int value;

        ReportItemListTypeEnum(final int id, final int value) {
            this.id = id;
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public int getValue() {
            return value;
        }
    }
}
