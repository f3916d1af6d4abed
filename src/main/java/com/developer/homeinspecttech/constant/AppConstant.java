/*
 * Gathers the app's shared constants in one holder. These are string key names, integer request
 * codes, date and time patterns, file extensions, count limits and millisecond units. Nearly every
 * member is a compile-time constant, which the Java compiler copies into each class that reads it.
 * Reading one of those does not initialize this class, and changing one needs a rebuild of every
 * class that reads it. Only HI_MEDIA_STORAGE_PATH, totalOpenTicketCount and cameraFront are not
 * compile-time constants. Touching any of those three runs the static initializer, which calls
 * Globals.getContext(), so that context must already be available.
 */
package com.developer.homeinspecttech.constant;

import android.os.Environment;

import com.developer.homeinspecttech.utility.Globals;

/**
 * Static initialization runs once per process, and HI_MEDIA_STORAGE_PATH is the only initializer
 * with real work to do. If Globals.getContext() returned null there, the method call on it would
 * throw and initialization would fail with ExceptionInInitializerError. After that, every later
 * use of the non-constant fields would raise NoClassDefFoundError for the rest of the process.
 */
public class AppConstant {
    /**
     * Relative path with no leading or trailing slash, so a separator is needed on each side when
     * it is joined. Joined to HI_AppLogFileName with one slash, it reads
     * LogFiles/AndroidApp/log.txt.
     */
    public static final String HI_LogFile = "LogFiles/AndroidApp";
    /**
     * Bare file name with its extension. HI_CurrentAppLogFileName further down is a separate key
     * name whose text is CurrentAppLogFileName, not this file name.
     */
    public static final String HI_AppLogFileName = "log.txt";
    /**
     * Starts with a slash and has no trailing one, so it can be appended straight to a base path
     * that lacks a trailing slash. For example, HI_MEDIA_STORAGE_PATH + HI_IMAGE_DIRECTORY would
     * end in /HomeInspectTech/image.
     */
    public static final String HI_IMAGE_DIRECTORY = "/image";
    /**
     * Same form as HI_IMAGE_DIRECTORY. Appended to HI_MEDIA_STORAGE_PATH it would end in
     * /HomeInspectTech/video, a sibling of the image folder rather than a child of it.
     */
    public static final String HI_VIDEO_DIRECTORY = "/video";

    /**
     * Built once, when the class initializes, by concatenating the File returned for the Pictures
     * type with a fixed suffix. String concatenation calls the File's toString, which gives its
     * path, so the value is that app-specific directory followed by /HomeInspectTech. Because it
     * is final but not a compile-time constant, it is not inlined into readers and stays fixed for
     * the life of the process. The string only names a path; nothing here creates the folder.
     */
    public static final String HI_MEDIA_STORAGE_PATH = Globals.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/HomeInspectTech";
    /**
     * The bare int 1500; read as milliseconds it is 1.5 seconds, and 3000 would double it. Like
     * the other ints here it is inlined at compile time, so every reader must be rebuilt after a
     * change.
     */
    public static final int HI_SPLASH_TIME = 1500;
    /**
     * A complete address, used as it stands. The viewer prefixes HI_GoogleDocViewerURL and
     * HI_GoogleDriveViewerURl differ: they end in an empty parameter and need a document address
     * appended.
     */
    public static final String HI_PrivacyPolicyURl = "https://portal.example/#/PrivacyPolicy";
    /**
     * Caps video selection at 5, half of HI_ImageSelectionLimit. The two are separate constants,
     * so raising one leaves the other unchanged.
     */
    public static final int HI_VideoSelectionLimit = 5;
    /**
     * The compiler folds 1000 * 120 into 120000, which is well inside int range. In milliseconds
     * that is two minutes. Keeping the product form leaves the seconds count easy to edit: three
     * minutes would be 1000 * 180, or 180000.
     */
    public static final int HI_MaxVideoDuration = 1000 * 120;
    /**
     * Equal to HI_ImageCaptureLimit today, both 10. The selection and capture limits are separate
     * constants, so one can be changed without touching the other.
     */
    public static final int HI_ImageSelectionLimit = 10;
    public static final int HI_ImageCaptureLimit = 10;
    /**
     * A constant false, so any if that tests it is settled at compile time and its guarded branch
     * can be dropped from the compiled code. Switching it to true takes a rebuild of every class
     * that reads it, because the value is inlined there.
     */
    public static final boolean HI_IsHomeEnergyEnable = false;

    /**
     * HI_LOCATION_DISTANCE, 500, and HI_LOCATION_INTERVAL, 1000, are bare ints with no unit in
     * their names. Both lie below 1001, the lowest request code in the class, so neither belongs
     * to the request code number space.
     */
    public static final int HI_LOCATION_DISTANCE = 500;
    public static final int HI_LOCATION_INTERVAL = 1000;
    /**
     * A full Content-Type value naming JSON with a UTF-8 charset; it is not a key. Its name
     * differs from HI_Mediatype on the next line only in letter case, and the two hold unrelated
     * strings, so picking the wrong one still compiles.
     */
    public static final String HI_MediaType = "application/json; charset=UTF-8";
    /**
     * A key name whose text, media_type, is also held by HI_Media_Type further down. String
     * equality compares content, so either constant matches the other in any equals-based lookup.
     */
    public static final String HI_Mediatype = "media_type";
    /**
     * 1035 shares its number space with every HI_REQUEST_CODE_ value in the class. Together those
     * take each value from 1001 to 1154 once.
     */
    public static final int HI_REQUEST_CHECK_SETTINGS = 1035;
    //**************************ALL REQUEST CODES*******************************************************//
    public static final int HI_REQUEST_CODE_SERVICE = 1018;
    /**
     * 1029 and 1030 pair an edit-comment code with an add-or-choose-comment code. The report intro
     * codes repeat that pattern at 1027 and 1028, and the general HI_REQUEST_CODE_EDIT_COMMENT and
     * HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT sit at 1019 and 1016.
     */
    public static final int HI_REQUEST_CODE_BACK_PAGE_EDIT_COMMENT = 1029;
    public static final int HI_REQUEST_CODE_BACK_PAGE_ADD_OR_CHOOSE_COMMENT = 1030;
    /**
     * 1020 is distinct from HI_REQUEST_CODE_MEDIA_PICKER at 1031 and from
     * HI_REQUEST_CODE_MEDIA_PREVIEW at 1004, so each media-related code keeps its own number.
     */
    public static final int HI_REQUEST_CODE_MEDIA = 1020;
    /**
     * 1024 to 1026 run in declaration order for material, inspection item and appliance. The codes
     * just below them, 1021 to 1023, are declared much later: add section item, section and
     * comment summary.
     */
    public static final int HI_REQUEST_CODE_ADD_MATERIAL = 1024;
    public static final int HI_REQUEST_CODE_ADD_INSPECTION_ITEM = 1025;
    public static final int HI_REQUEST_CODE_ADD_APPLIANCE = 1026;
    public static final int HI_REQUEST_CODE_REPORT_INTRO_EDIT_COMMENT = 1027;
    public static final int HI_REQUEST_CODE_REPORT_INTRO_ADD_OR_CHOOSE_COMMENT = 1028;

    /**
     * From here to HI_REQUEST_CODE_VIEW_COMMENT_MEDIA, the values count down one at a time from
     * 1078 to 1041, with a single exception. 1073 is skipped in this run and belongs to
     * HI_REQUEST_CODE_SUPPORT_TICKET_CONVERSATION in the later block. Continuing the countdown to
     * 1040 would collide with HI_REQUEST_CODE_BRAND.
     */
    public static final int HI_REQUEST_CODE_COMMENT_PRIORITY = 1078;
    public static final int HI_REQUEST_CODE_COMMENT_LOCATION = 1077;
    public static final int HI_REQUEST_CODE_VIEW_ITEM_FORM_CONTROLS_MEDIA = 1076;
    public static final int HI_REQUEST_CODE_EDIT_MEDIA = 1075;
    public static final int HI_REQUEST_CODE_SUBSCRIPTION = 1074;
    /**
     * The step from 1074 to 1072 is where 1073 drops out of this run. That value is not free: the
     * support ticket conversation code in the later block holds it.
     */
    public static final int HI_REQUEST_CODE_ATTACH_MEDIA = 1072;
    public static final int HI_REQUEST_CODE_OPEN_SUPPORT_TICKET = 1071;
    public static final int HI_REQUEST_CODE_FILTER_TICKETS = 1070;
    public static final int HI_REQUEST_CODE_PASTE_UNUSED_SECTION_MEDIA = 1069;
    public static final int HI_REQUEST_CODE_MEDIA_LOCATION = 1068;
    public static final int HI_REQUEST_CODE_EDIT_ADD_SUBSCRIPTION_PLAN = 1067;
    /**
     * 1066, 1067 for the edit-add plan and 1149 for the permit plan are three distinct
     * subscription-plan codes. The three flows are told apart by number alone.
     */
    public static final int HI_REQUEST_CODE_ADD_SUBSCRIPTION_PLAN = 1066;
    public static final int HI_REQUEST_CODE_SUMMARY_DETAILS = 1065;
    public static final int HI_REQUEST_CODE_UNANSWER_OVERLAY = 1064;
    public static final int HI_REQUEST_CODE_SECTION_PHOTO_STORAGE = 1063;
    public static final int HI_REQUEST_CODE_EDIT_FEES = 1062;
    public static final int HI_REQUEST_CODE_ASSESSMENT_FORM = 1061;
    public static final int HI_REQUEST_CODE_VIDEO_PREVIEW = 1060;
    public static final int HI_REQUEST_CODE_MEDIA_CAPTION = 1059;
    public static final int HI_REQUEST_CODE_BOOKMARKED_COMMENTS = 1058;
    public static final int HI_REQUEST_CODE_CHAT_CONVERSATION = 1057;
    public static final int HI_REQUEST_CODE_USE_SECTION_PHOTO = 1056;
    public static final int HI_REQUEST_CODE_REVIEW_SECTION_COMMENT = 1055;
    public static final int HI_REQUEST_CODE_REVIEW_UNANSWERED = 1054;
    /**
     * 1053 and 1052 both concern adding media from section media, and only 1053 names the
     * gallery-picker variant. HI_REQUEST_CODE_BOTTOM_BUTTON_ADD_MEDIA_FROM_SECTION_MEDIA at 1120
     * is a third, separate code.
     */
    public static final int HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER = 1053;
    public static final int HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA = 1052;
    public static final int HI_REQUEST_CODE_NOT_INSPECTED = 1051;
    public static final int HI_REQUEST_CODE_ADD_OR_CHOOSE_CONTACT = 1050;
    public static final int HI_REQUEST_CODE_ADD_AGENT = 1049;
    public static final int HI_REQUEST_CODE_ADD_CUSTOMER = 1048;
    public static final int HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW = 1047;
    public static final int HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER = 1046;
    public static final int HI_REQUEST_CODE_ACTIVATE_LICENSE = 1045;
    public static final int HI_REQUEST_CODE_CREATE_APPOINTMENT = 1044;
    public static final int HI_REQUEST_CODE_PLACE_AUTOCOMPLETE = 1043;
    public static final int HI_REQUEST_CODE_CHOOSE_INSPECTOR = 1042;
    public static final int HI_REQUEST_CODE_VIEW_COMMENT_MEDIA = 1041;
    /**
     * Values here are out of numeric order: 1037, then 1036 for partial payment, then 1038 to
     * 1040, then 1034, 1032, 1033 and 1031. Declaration order carries no meaning; only the
     * distinctness of the values matters.
     */
    public static final int HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER = 1037;
    public static final int HI_REQUEST_PARTIAL_PAYMENT = 1036;
    public static final int HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW = 1038;
    public static final int HI_REQUEST_CODE_VIEW_ALL_MEDIA = 1039;
    public static final int HI_REQUEST_CODE_BRAND = 1040;
    public static final int HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT = 1034;
    public static final int HI_REQUEST_CODE_MATERIAL_OPTION = 1032;
    public static final int HI_REQUEST_CODE_SECTION_DETAIL = 1033;
    public static final int HI_REQUEST_CODE_MEDIA_PICKER = 1031;
    /**
     * 1115 to 1122 form the next contiguous run, with 1117 and 1118 declared in reverse order. The
     * neighbours 1114 and 1123 are HI_REQUEST_CODE_SECTION_ITEM_ADD_OR_CHOOSE_COMMENT and
     * HI_REQUEST_CODE_SELECT_EMPLOYEE, both in the later block.
     */
    public static final int HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER = 1115;
    public static final int HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PREVIEW = 1116;
    public static final int HI_REQUEST_CODE_RECOMMENDATION_DETAILS = 1118;
    public static final int HI_REQUEST_CODE_COMMENT_RECOMMENDATION = 1117;
    public static final int HI_REQUEST_CODE_BOTTOM_BUTTON_MEDIA_PICKER = 1119;
    public static final int HI_REQUEST_CODE_BOTTOM_BUTTON_ADD_MEDIA_FROM_SECTION_MEDIA = 1120;
    public static final int HI_REQUEST_CODE_BOTTOM_BUTTON_MEDIA_PREVIEW = 1121;
    public static final int HI_REQUEST_CODE_COMPLETE_UNSCHEDULED_APPOINTMENT = 1122;

    /**
     * 1005 and 1007 sit near the bottom of the range. The gaps between them and below them, 1002
     * to 1004 and 1006, are taken in the later block by the recognizer, filter comment, media
     * preview and search-by-date codes.
     */
    public static final int HI_REQUEST_CODE_CONTACT_INFO = 1005;
    public static final int HI_REQUEST_CODE_REFRESH_INSPECTION = 1007;
    //VALUE-1005 IS ALREADY USED
    public static final int HI_REQUEST_CODE_REFRESH_SIGN_AGREEMENT = 1001;

    /**
     * From here on, most String constants are key names rather than values. Their text mixes
     * CamelCase, as in AgentContactIds, with snake_case, as in country_id. String matching is
     * case-sensitive, so a key should come from its constant and never be retyped by hand.
     */
    public static final String HI_AgentContactIds = "AgentContactIds";
    public static final String HI_CustomerContactIds = "CustomerContactIds";
    public static final String HI_EmployeesEmployeeIds = "EmployeesEmployeeIds";
    public static final String HI_InspectorsEmployeeIds = "InspectorsEmployeeIds";
    public static final String HI_CountryId = "country_id";
    public static final String HI_FormatingCommentText = "formating_comment_text";
    public static final String HI_StateId = "state_id";
    public static final String HI_City = "city";
    public static final String HI_ZipCode = "zip_code";
    public static final String HI_QuestionSelectionFormatId = "question_selection_format_id";
    public static final String HI_SectionData = "section_data";
    public static final String HI_FilterList = "filterList";
    public static final String HI_SectionItemData = "section_item_data";
    public static final String HI_InspectionItems = "inspectionItems";
    public static final String HI_CommentCategories = "comment_categories";
    public static final String HI_MaterialCategories = "material_categories";
    /**
     * This key and IsFromReportDetail are CamelCase flag keys. Other is-from keys below use lower
     * camel case, such as isFromQuickComment, or snake case, such as is_from_app, so the prefix
     * alone does not tell which style a key uses.
     */
    public static final String HI_IsFromAgentClientWithoutInspection = "IsFromAgentClientWithoutInspection";
    public static final String HI_IsFromReportDetail = "IsFromReportDetail";
    public static final String HI_MaterialCategoryId = "material_category_id";

    /**
     * inspection_fees, with an underscore. HI_InspectionFees holds inspectionfees without one, and
     * HI_InspectionFeesId holds inspection_fees_id, so the three constants cannot stand in for
     * each other.
     */
    public static final String HI_Inspection_Fees = "inspection_fees";
    public static final String HI_ItemComment = "itemComment";
    public static final String HI_AttachmentUrl = "attachment_url";
    public static final String HI_DoneByUserId = "done_by_user_id";

    /**
     * Each item comment record type here has an _id key and an _app_id key: recommendation,
     * industry pricing and summary alike. The comment itself pairs item_comment_id with
     * item_comment_app_id. The contractor, DIY information and media keys further down follow the
     * same two-key pattern.
     */
    public static final String HI_ItemCommentId = "item_comment_id";
    public static final String HI_ItemCommentRecommendationId = "item_comment_recommendation_id";
    public static final String HI_ItemCommentRecommendationAppId = "item_comment_recommendation_app_id";
    public static final String HI_ItemCommentIndustryPricingId = "item_comment_industry_pricing_id";
    public static final String HI_ItemCommentIndustryPricingAppId = "item_comment_industry_pricing_app_id";
    public static final String HI_ItemCommentSummaryId = "item_comment_summary_id";
    public static final String HI_ItemCommentSummaryAppId = "item_comment_summary_app_id";
    public static final String HI_ItemCommentAppId = "item_comment_app_id";
    public static final String HI_SectionMediaStorageTabType = "SectionMediaStorageTabType";
    public static final String HI_SectionMediaStorageClickEventEnum = "sectionMediaStorageClickEventEnum";
    //CHAT EVENT NAME
    public static final String HI_GetMessageToSenderReceiver = "GetMessageToSenderReceiver";
    public static final String HI_GetMessageToSender = "GetMessageToSender";
    public static final String HI_GetMessageToSenderDetails = "GetMessageToSenderDetails";
    public static final String HI_GetMessage = "GetMessage";
    public static final String HI_SendMessage = "SendMessage";
    /**
     * DeleteMessage and NotifiedDeleteMessage are distinct strings.
     * HI_NotifiedDeleteMessageReceiver further down is a third, separate one.
     */
    public static final String HI_DeleteMessage = "DeleteMessage";
    public static final String HI_NotifiedDeleteMessage = "NotifiedDeleteMessage";
    public static final String HI_GetChatUsers = "GetChatUsers";
    public static final String HI_GetAllUsers = "GetAllUsers";
    public static final String HI_OnlineUserDetails = "OnlineUserDetails";
    public static final String HI_OnlineStatus = "OnlineStatus";
    public static final String HI_UpdateUnreadMessage = "UpdateUnreadMessage";
    public static final String HI_DeleteChat = "DeleteChat";
    public static final String HI_GetChatHistory = "GetChatHistory";
    public static final String HI_GetLastMessage = "GetLastMessage";
    /**
     * Mobile_Contact and Mobile_Inspector share a Mobile_ prefix joined by an underscore, unlike
     * the chat event names above them.
     */
    public static final String HI_MobileContact = "Mobile_Contact";
    public static final String HI_MobileInspector = "Mobile_Inspector";
    public static final String HI_AccessTokenKey = "accesss_token_key";
    public static final String HI_Chat = "Chat";
    public static final String HI_MultipleCommentCounter = "multiple_comment_counter";
    /**
     * fixed_price, min_price and max_price are three separate keys. HI_Price, which holds price,
     * and HI_ActualPrice, which holds actualPrice, are further distinct keys.
     */
    public static final String HI_FixedPrice = "fixed_price";
    public static final String HI_MinPrice = "min_price";
    public static final String HI_MaxPrice = "max_price";
    public static final String HI_Quantity = "quantity";
    public static final String HI_IsIncludeInMainTemplate = "is_include_in_main_template";
    public static final String HI_IsIncludeInLibrary = "is_include_in_library";

    public static final String HI_IsSignatureRequired = "is_signature_required";
    /**
     * A key for a path. The file extension for signature images is held separately by
     * HI_SignatureFileExtension, .png, which includes its leading dot.
     */
    public static final String HI_SignatureFilePath = "signature_file_path";
    public static final String HI_CardNonce = "card_nonce";
    public static final String HI_PaymentType = "PaymentType";

    //Credit card info
    public static final String HI_credit_card_number = "credit_card_number";
    /**
     * These five constants, with the number key just above, are key names only; none of the
     * strings holds card data. All are lowercase snake_case, matching their own constant names.
     */
    public static final String HI_credit_card_expire_month = "credit_card_expire_month";
    public static final String HI_credit_card_expire_year = "credit_card_expire_year";
    public static final String HI_credit_card_cvv = "credit_card_cvv";
    public static final String HI_credit_card_holder_name = "credit_card_holder_name";
    public static final String HI_InspectionNotes = "inspection_notes";
    public static final String HI_MaterialCategoryAppId = "material_category_app_id";
    /**
     * The three ie_ keys share one prefix for shape width, shape color and font type. Keeping that
     * prefix groups them apart from the general color keys HI_ColorCode and HI_SelectedColor.
     */
    public static final String HI_IeShapeWidth = "ie_shape_width";
    public static final String HI_IeShapeColor = "ie_shape_color";
    public static final String HI_IeFontType = "ie_font_type";
    /**
     * The last-sync and auto-clear keys are CamelCase names; this class stores no dates itself.
     * Each area, from appliances and brands to history, has its own key, so the values kept under
     * them are independent.
     */
    public static final String HI_AppliancesAndBrandLastSyncDate = "AppliancesAndBrandLastSyncDate";
    public static final String HI_LastSyncDateRadonAppointment = "LastSyncDateRadonAppointment";
    public static final String HI_LastSyncDateDashboard = "LastSyncDateDashboard";
    public static final String HI_LastSyncDateMasterTemplates = "LastSyncDateMasterTemplates";
    public static final String HI_LastSyncDateHistory = "LastSyncDateHistory";
    public static final String HI_LastAutoClearDate = "LastAutoClearDate";
    public static final String HI_Qty = "qty";
    public static final String HI_UsedCount = "used_count";
    public static final String HI_SupportTicket = "SupportTicket";
    public static final String HI_SupportTicketId = "support_ticket_id";
    public static final String HI_Support = "Support";
    /**
     * hh is the 1-to-12 clock hour and the pattern has no a marker. A time of 13:05:09 therefore
     * formats as 01:05:09, the same text a morning time of 01:05:09 gives.
     * HI_HourMinutesSecondTimeFormat, HH:mm:ss, gives 13:05:09 for the same time.
     */
    public static final String HI_TimeFormat = "hh:mm:ss";
    /**
     * The CamelCase names ending in Receiver form a set: this one, the home energy one,
     * TemplateDownloadReceiver, NotificationReceiver, NotifiedDeleteMessageReceiver and
     * ConversationCountReceiver. Each is a distinct string.
     */
    public static final String HI_SyncingCompletedReceiver = "SyncingCompletedReceiver";
    public static final String HI_HomeEnergySyncingCompletedReceiver = "HomeEnergySyncingCompletedReceiver";
    public static final String HI_FCM_Token = "FCM_Token";
    public static final String HI_InspectionTemplateId = "inspection_template_id";
    public static final String HI_IsRemoveSectionStandardCommentFromFinalReview = "IsRemoveSectionStandardCommentFromFinalReview";
    /**
     * PageNo is one of several paging keys with different spellings. PageNumber, PageRecord,
     * pageRecords and page are the others, and each is a separate string.
     */
    public static final String HI_PageNo = "PageNo";
    public static final String HI_RecurrenceAppointmentId = "recurrence_appointment_id";
    public static final String HI_InspectionAgreementId = "inspection_agreement_id";
    public static final String HI_InspectionQuestionId = "inspection_question_id";
    public static final String HI_FileUrl = "file_url";
    public static final String HI_ServiceId = "service_id";
    public static final String HI_FeesType = "fees_type";
    public static final String HI_AdditionalConvenienceFee = "AdditionalConvenienceFee";
    public static final String HI_InspectAction = "inspect_action";
    public static final String HI_SearchText = "SearchText";
    /**
     * Ten records per page. A history of 25 entries would fill three pages of 10, 10 and 5.
     */
    public static final int HI_InspectionHistoryPageRecordLimit = 10;
    public static final String HI_RecommendationItemDetail = "RecommendationItemDetail";
    public static final String HI_Status = "status";
    public static final String HI_OldStatus = "old_status";
    public static final String HI_ShowAllShortcutButtonFromSection = "ShowAllShortcutButtonFromSection";
    public static final String HI_PriorityLevel = "priority_level";
    public static final String HI_PriorityItemDetail = "PriorityItemDetail";
    public static final String HI_ParentId = "parent_id";
    public static final String HI_TemplatePriorityId = "template_priority_id";
    /**
     * Template_Priority, with capitals and an underscore. The lowercase template_priority_id and
     * template_priority_app_id on the lines around it are different keys.
     */
    public static final String HI_TemplatePriority = "Template_Priority";
    public static final String HI_TemplatePriorityAppId = "template_priority_app_id";

    public static final String HI_SubscriptionId = "subscription_id";
    public static final String HI_SubscriptionLogId = "subscription_log_id";
    public static final String HI_UserPaymentSevice = "UserPaymentSevice";
    public static final String HI_UserPaymentServiceId = "user_payment_service_id";
    public static final String HI_PaymentService = "payment_service";
    public static final String HI_InspectionTemplateVideosAppId = "inspection_template_videos_app_id";
    public static final String HI_ChooseContactType = "ChooseContactType";
    public static final String HI_InspectionContactId = "inspection_contact_id";
    public static final String HI_TemplateDownloadReceiver = "TemplateDownloadReceiver";
    public static final String HI_NotificationReceiver = "NotificationReceiver";
    public static final String HI_PageNumber = "PageNumber";
    public static final String HI_PageRecord = "PageRecord";
    /**
     * Twenty records per page, double HI_InspectionHistoryPageRecordLimit. Forty-five records take
     * three pages of 20, 20 and 5, with the last page short.
     */
    public static final int HI_PageRecordLimit = 20;
    public static final String HI_MasterTypeId = "master_type_id";
    public static final String HI_ItemTypeId = "item_type_id";
    public static final String HI_TemplateStructureType = "template_structure_type";
    public static final String HI_TemplateSectionItemId = "template_section_item_id";
    public static final String HI_AppUniqueId = "app_unique_id";
    public static final String HI_TemplateDownloaded = "templateDownloaded";
    public static final String HI_applianceAndBrandDownloaded = "applianceAndBrandDownloaded";
    public static final String HI_ReportDownloaded = "reportDownloaded";
    public static final String HI_TemplateIdOrSectionItemId = "templateIdOrSectionItemId";
    public static final String HI_InspectorId = "inspector_id";
    public static final String HI_FromUserId = "from_user_id";
    public static final String HI_ToRoleId = "to_role_id";
    public static final String HI_ToUserId = "to_user_id";
    public static final String HI_ColorCode = "color_code";
    public static final String HI_TemplateSectionItemList = "TemplateSectionItemList";
    public static final String HI_UserInfo = "UserInfo";
    public static final String HI_TabListDetails = "TabListDetails";
    public static final String HI_PlanList = "PlanList";
    public static final String HI_PlanType = "plan_type";
    public static final String HI_Notes = "notes";
    public static final String HI_NoteComments = "note_comments";
    public static final String HI_NoteId = "note_id";
    public static final String HI_EmailId = "email_id";
    /**
     * InspectionId in CamelCase. HI_InspectionID further down holds inspection_id; the two
     * constant names differ only in the case of one letter, so check the value before choosing.
     */
    public static final String HI_InspectionId = "InspectionId";
    /**
     * OptionId here and option_id in HI_Option_Id on the next line are different keys. HI_Option
     * holds options, a third string.
     */
    public static final String HI_OptionId = "OptionId";
    public static final String HI_Option_Id = "option_id";
    public static final String HI_HideUsedComment = "HideUsedComment";
    public static final String HI_MaxDateTime = "MaxDateTime";
    /**
     * Year, month and day joined by dashes, with MM for the month. HI_DateTimeFormat two lines
     * down adds a 24-hour HH:mm:ss part, so an afternoon time of 14:30:00 stays 14:30:00.
     */
    public static final String HI_DateFormat = "yyyy-MM-dd";
    public static final String HI_TimeClockTaskId = "time_clock_task_id";
    public static final String HI_DateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String HI_IsEdit = "isEdit";
    public static final String HI_SelectedMediaList = "selectedMediaList";
    public static final String HI_DiyType = "diy_type";
    public static final String HI_ItemCommentMediaId = "item_comment_media_id";
    public static final String HI_Price = "price";
    public static final String HI_MediaUrl = "media_url";
    public static final String HI_MediaThumbnailUrl = "media_thumbnail_url";
    public static final String HI_DiyUrl = "diy_url";
    public static final String HI_DiyThumbnailUrl = "diy_thumbnail_url";
    public static final String HI_IsFromQuickComment = "isFromQuickComment";
    public static final String HI_HideLimitationButton = "HideLimitationButton";
    public static final String HI_HideGridButton = "HideGridButton";
    public static final String HI_HidePayrollSplitButton = "HidePayrollSplitButton";
    public static final String HI_HideDoneEditingButton = "HideDoneEditingButton";
    public static final String HI_IsSubscriptionAndReportLimitAvailable = "is_subscription_and_report_limit_available";
    public static final String HI_SetDefaultPriorityColorInImageEditor = "SetDefaultPriorityColorInImageEditor";
    public static final String HI_SelectedColor = "SelectedColor";
    public static final String HI_Labels = "labels";
    public static final String HI_ItemAns = "item_ans";

    public static final String HI_IsDeleted = "is_deleted";
    public static final String HI_UpdateAllFutureEvent = "update_all_future_event";
    public static final String HI_InspectorDetails = "InspectorDetails";
    public static final String HI_CustomerDetails = "CustomerDetails";
    public static final String HI_IsAutomaticallyAdded = "is_automatically_added";
    /**
     * Same text as HI_Mediatype, so both constants name one key. HI_MediaType, which differs by
     * case, is the unrelated content type value.
     */
    public static final String HI_Media_Type = "media_type";
    public static final String HI_Margin = "margin";
    public static final String HI_PropertyDescription = "property_description";
    public static final String HI_LoginContactId = "login_contact_id";
    public static final String HI_InspectionTemplateVideosId = "inspection_template_videos_id";
    public static final String HI_AutoAdd = "auto_add";
    public static final String HI_IsAddedCommentMedia = "IsAddedCommentMedia";
    public static final String HI_PriorityColorList = "PriorityColorList";
    public static final String HI_PreviousMediaCaption = "PreviousMediaCaption";
    public static final String HI_PreviousMediaLocation = "PreviousMediaLocation";
    public static final String HI_DefaultPhotoOption = "DefaultPhotoOption";
    public static final String HI_DefaultPhotoOptionForChooseComment = "DefaultPhotoOptionForChooseComment";
    public static final String HI_DefaultMediaLabelOption = "DefaultMediaLabelOption";
    public static final String HI_InspectionCustomers = "inspection_customers";
    public static final String HI_InspectionAgents = "inspection_agents";
    public static final String HI_InspectionContactCustomerAgentTypes = "inspection_contact_customer_agent_types";
    public static final String HI_MaterialOption = "materialOption";
    public static final String HI_Inspection = "Inspection";
    public static final String HI_LocationPermissionDenied = "LocationPermissionDenied";
    public static final String HI_DefaultSearchType = "DefaultSearchType";
    public static final String HI_LastName = "last_name";
    public static final String HI_Username = "username";
    public static final String HI_ReportStatus = "reportStatus";
    public static final String HI_Recipients = "recipients";
    public static final String HI_EmployeeTimeOff = "EmployeeTimeOff";
    public static final String HI_EmployeeLeaveId = "employee_leave_id";
    public static final String HI_EmployeeId = "employee_id";
    public static final String HI_IsCompressImageAllowed = "isCompressImageAllowed";
    public static final String HI_ItemCommentMediaAppId = "item_comment_media_app_id";
    public static final String HI_TimeClockDate = "time_clock_date";
    public static final String HI_AllowUseOfSystemDefaultCamera = "AllowUseOfSystemDefaultCamera";
    public static final String HI_AddSubscriptionPlan = "AddSubscriptionPlan";
    /**
     * Type with a capital T. HI_type near the end holds lowercase type, and the two strings do not
     * match each other.
     */
    public static final String HI_Type = "Type";
    public static final String HI_InspectionDate = "inspection_date";
    public static final String HI_IpAddress = "ip_address";
    public static final String HI_IsActive = "is_active";
    public static final String HI_CreatedFrom = "created_from";
    public static final String HI_Rooms = "rooms";
    public static final String HI_BirthMonth = "birthmonth";
    public static final String HI_BirthDate = "birthdate";
    public static final String HI_AppVersion = "app_version";
    public static final String HI_AppName = "app_name";
    public static final String HI_Enable360ImageFeature = "Enable360ImageFeature";
    public static final String HI_Enable360ImageIdentification = "Enable360ImageIdentification";
    public static final String HI_IsProcess = "is_process";
    /**
     * A one-letter value, not a key name. The key device_type is held separately by HI_DeviceType.
     */
    public static final String HI_DeviceTypeValue = "A";
    public static final String HI_DeviceToken = "device_token";
    /**
     * startDate is also the value of HI_startDate near the end. HI_Start_Date holds start_date and
     * HI_Start_DateTime holds start_datetime, so the same idea is spread over several different
     * keys.
     */
    public static final String HI_StartDate = "startDate";
    /**
     * endDate is also the value of HI_endDate, while HI_End_Date holds end_date and HI_EndTime on
     * a nearby line holds endTime.
     */
    public static final String HI_EndDate = "endDate";
    public static final String HI_SerialNo = "serial_no";
    public static final String HI_EndTime = "endTime";
    public static final String HI_IsFromSectionChart = "IsFromSectionChart";
    public static final String HI_Mobile = "mobile";
    /**
     * A key name only; the string holds no password.
     */
    public static final String HI_Password = "password";
    public static final String HI_ViewPlanInfoModelFilteredList = "ViewPlanInfoModelFilteredList";
    public static final String HI_IsSearchCommentLikeWebBrowser = "IsSearchCommentLikeWebBrowser";
    public static final String HI_IsSearchCommentWithMatchedExactWords = "IsSearchCommentWithMatchedExactWords";
    public static final String HI_DefaultReplacementType = "DefaultReplacementType";
    public static final String HI_Speed = "speed";
    public static final String HI_ParentInspectionTemplateId = "parent_inspection_template_id";
    public static final String HI_IsFromInspectionItemAssociation = "isFromInspectionItemAssociation";
    public static final String HI_IsDevice = "is_device";
    public static final String HI_DeviceName = "device_name";
    /**
     * The constant name is lowercase with underscores, unlike HI_DeviceName and HI_DeviceToken
     * around it. Its value, device_unique_id, follows the same snake_case as theirs.
     */
    public static final String HI_device_unique_id = "device_unique_id";
    public static final String HI_UserAuthenticationStatus = "UserAuthenticationStatus";
    /**
     * Ends in a slash, so it is a base address rather than a complete request. More text must be
     * appended before it can be used.
     */
    public static final String HI_GoogleMapDirectionURl = "https://maps.googleapis.com/maps/api/directions/";
    public static final String HI_IsEditingInApp = "is_editing_in_app";
    public static final String HI_TotalActualDistance = "total_actual_distance";
    public static final String HI_TotalEstimatedDistance = "total_estimated_distance";
    public static final String HI_TemplateSectionAppId = "template_section_app_id";
    public static final String HI_SelectedEmployeeIds = "SelectedEmployeeIds";
    public static final String HI_MasterTemplateId = "master_template_id";
    public static final String HI_EventId = "event_id";
    public static final String HI_Title = "title";
    /**
     * start_date_time and end_date_time use an underscore between date and time. HI_Start_DateTime
     * and HI_End_DateTime further down hold start_datetime and end_datetime, which do not match
     * these.
     */
    public static final String HI_StartDateTime = "start_date_time";
    public static final String HI_EndDateTime = "end_date_time";
    public static final String HI_ParentEventId = "parent_event_id";
    public static final String HI_Expense = "Expense";
    public static final String HI_TotalOpenTicket = "total_open_ticket";
    public static final String HI_ExpenseId = "expense_id";
    public static final String HI_SectionItem = "sectionItem";
    public static final String HI_ExpenseType = "expense_type";
    public static final String HI_EmailAddress = "email_address";
    public static final String HI_ExSectionColumns = "ex_section_columns";
    public static final String HI_AddressLine1 = "address_line1";
    public static final String HI_AddressLine2 = "address_line2";
    public static final String HI_MainPack = "MainPack";
    public static final String HI_IsMediaIconsAllowed = "isMediaIconsAllowed";
    public static final String HI_Message = "message";
    public static final String HI_TemplateRecommendationId = "template_recommendation_id";
    public static final String HI_TemplateSectionChartId = "template_section_chart_id";
    public static final String HI_IsSkipHidden = "isSkipHidden";
    public static final String HI_IsStoreRawMedia = "isStoreRawMedia";
    public static final String HI_HideAddSelectedAsOneCommentButton = "HideAddSelectedAsOneCommentButton";
    public static final String HI_CreateCommentOption = "createCommentOption";
    public static final String HI_IsPermitGenerated = "is_permit_generated";
    public static final String HI_InspectionInvoiceId = "inspection_invoice_id";
    public static final String HI_IsPreview = "is_preview";
    public static final String HI_Label = "label";
    public static final String HI_Priority = "priority";
    public static final String HI_SummaryDetailTypeEnum = "SummaryDetailTypeEnum";
    public static final String HI_SummaryItemDetail = "summaryItemDetail";
    public static final String HI_DefaultCameraResolution = "DefaultCameraResolution";
    public static final String HI_Location = "location";
    public static final String HI_ItemCommentMaster = "item_comment_master";
    public static final String HI_TimeClockTask = "Time_Clock_Task";
    public static final String HI_ChooseCommentFilterList = "ChooseCommentFilterList";
    public static final String HI_StandardType = "standard_type";
    public static final String HI_DocumentUrlExtension = "document_url_extension";
    public static final String HI_PageRecords = "pageRecords";
    public static final String HI_TemplateId = "template_id";
    public static final String HI_Template_Section_Id = "template_section_id";
    public static final String HI_InspectionServices = "inspection_services";
    /**
     * inspectionfees with no separator; it differs from HI_Inspection_Fees, which holds
     * inspection_fees.
     */
    public static final String HI_InspectionFees = "inspectionfees";
    public static final String HI_PropertyId = "property_id";
    public static final String HI_InspectionQuestions = "inspection_questions";
    public static final String HI_DashboardTabType = "DashboardTabType";
    public static final String HI_Actual = "actual";
    public static final String HI_IsBookmark = "is_bookmark";
    public static final String HI_IconUrl = "icon_url";
    /**
     * templateSection is camel case, while HI_TemplateSectionItem on the next line holds
     * template_section_item in snake case. Neighbouring keys do not share a style.
     */
    public static final String HI_TemplateSection = "templateSection";
    public static final String HI_TemplateSectionItem = "template_section_item";
    public static final String HI_ActualPrice = "actualPrice";
    public static final String HI_PropertyTypesId = "property_types_id";
    public static final String HI_UserId = "user_id";
    public static final String HI_Agreement = "agreement";
    public static final String HI_VendorTypeId = "vendor_type_id";
    public static final String HI_SectionColumnId = "section_column_id";
    public static final String HI_Index = "index";
    public static final String HI_CurrentIndex = "currentIndex";
    public static final String HI_InspectionFeesId = "inspection_fees_id";
    public static final String HI_LicenseCode = "license_code";
    public static final String HI_SecondaryEmailAddress = "secondary_email_address";
    public static final String HI_ShortName = "short_name";
    public static final String HI_TableName = "table_name";
    public static final String HI_Page = "page";
    public static final String HI_RoleId = "role_id";
    public static final String HI_ServiceName = "service_name";
    public static final String HI_IsShowReverseArrow = "isShowReverseArrow";
    public static final String HI_InspectionQuestionOptions = "inspection_question_options";
    public static final String HI_OptionText = "option_text";
    public static final String HI_SelectedReportItemList = "selected_report_item_list";
    public static final String HI_PriorityType = "priority_type";
    public static final String HI_SelectedCommentList = "SelectedCommentList";
    public static final String HI_IsMain = "is_main";
    public static final String HI_Service = "service";
    public static final String HI_Bedrooms = "bedrooms";
    public static final String HI_WantedViewHeight = "wantedViewHeight";
    public static final String HI_ServicesList = "services_list";
    public static final String HI_TemplateSectionItemAppId = "template_section_item_app_id";
    public static final String HI_NotificationCount = "notification_count";
    public static final String HI_VersionName = "version_name";
    public static final String HI_SelectedCommentIdList = "selectedCommentIdList";
    public static final String HI_FirstName = "first_name";
    public static final String HI_SectionId = "section_id";
    public static final String HI_VideoUrl = "video_url";
    public static final String HI_SelectionFormatTypeId = "selection_format_type_id";
    public static final String HI_ServiceQuestionOptions = "service_question_options";
    public static final String HI_ServiceQuestionOptionId = "service_question_option_id";
    public static final String HI_View = "view";
    public static final String HI_IsAllRecommendation = "isAllRecommendation";
    public static final String HI_IsFindUnanswered = "isFindUnanswered";
    /**
     * inspection_id, the snake_case counterpart of the CamelCase InspectionId held by
     * HI_InspectionId.
     */
    public static final String HI_InspectionID = "inspection_id";
    public static final String HI_OriginalId = "original_id";
    public static final String HI_InspectionInspectorId = "inspection_inspector_id";
    public static final String HI_TemplateGlobalTextOptionId = "template_global_text_option_id";
    public static final String HI_Start_Date = "start_date";
    /**
     * starttime and endtime have no separator. HI_StartTime holds startTime and HI_EndTime holds
     * endTime, so these pairs are different keys.
     */
    public static final String HI_Start_Time = "starttime";
    public static final String HI_End_Time = "endtime";
    public static final String HI_End_Date = "end_date";
    public static final String HI_Start_DateTime = "start_datetime";
    public static final String HI_End_DateTime = "end_datetime";
    public static final String HI_InspectionFeesType = "inspection_fees_type";
    public static final String HI_RecipientId = "recipient_id";
    /**
     * Date with a capital D. HI_TimeClockDate and the other date keys in the class are lowercase
     * or camel case.
     */
    public static final String HI_Date = "Date";
    public static final String HI_TemplateSectionChartAppId = "template_section_chart_app_id";
    public static final String HI_ExpenseMediaDetails = "ExpensesMediaDetails";
    public static final String HI_RecipientType = "recipient_type";
    public static final String HI_PersonalEmail = "personal_email";
    public static final String HI_Search = "search";
    public static final String HI_HideRecallButton = "HideRecallButton";
    public static final String HI_HideInfoButton = "HideInfoButton";
    public static final String HI_HideSectionStandardButton = "HideSectionStandardButton";
    public static final String HI_IsFromAddComment = "isFromAddComment";
    public static final String HI_IsFromReportQuestion = "isFromReportQuestion";
    public static final String HI_IsAddAsSingleComment = "isAddAsSingleComment";
    public static final String HI_CategoryId = "category_id";
    public static final String HI_QuestionText = "question_text";
    public static final String HI_TemplateSectionList = "templateSectionList";
    public static final String HI_ItemCommentGlobalTextSelectedOptionId = "item_comment_global_text_selected_option_id";
    public static final String HI_Option = "options";
    public static final String HI_CurrentSectionItem = "CurrentSectionItem";
    public static final String HI_IsFromItemFromControl = "isFromItemFromControl";
    public static final String HI_IsExclude = "isExclude";
    public static final String HI_CustomerAgentTypeList = "customerAgentTypeList";
    public static final String HI_Questions = "questions";
    public static final String HI_ChatContactDetails = "ChatContactDetails";
    /**
     * Chat contacts are capped at 50 and chat conversation records at 100, two lines down. The two
     * limits are independent constants.
     */
    public static final int HI_ChatContactRecordLimit = 50;
    public static final String HI_Agents = "agents";
    public static final int HI_ChatConversationRecordLimit = 100;
    public static final String HI_Customers = "customers";
    public static final String HI_Inspectors = "inspectors";
    public static final String HI_ItemCommentList = "itemCommentList";
    public static final String HI_NewMasterOptions = "new_master_options";
    public static final String HI_Event = "event";
    public static final String HI_InspectionNo = "inspection_no";
    /**
     * Only digits around one underscore, with no colons, slashes or spaces, so the output can sit
     * in a file name. A time of 14:05:09 gives an eight-digit date, then an underscore, then
     * 140509.
     */
    public static final String HI_DateTimeFormat_yyyyMMdd_HHmmss = "yyyyMMdd_HHmmss";
    /**
     * The pattern uses MM, the month, even though the constant name spells it in lowercase. The
     * result is day, month and year joined by dashes; lowercase mm in a pattern would mean
     * minutes.
     */
    public static final String HI_DateFormat_dd_mm_yyyy = "dd-MM-yyyy";
    public static final String HI_TemplateSectionParentItemId = "template_section_parent_item_id";
    public static final String HI_TemplateQuestionsId = "template_questions_id";
    public static final String HI_TemplateQuestionOptionsId = "template_question_options_id";
    public static final String HI_CreatedBy = "created_by";
    public static final String HI_Inspection_Protocol = "Inspection-Protocol";
    public static final String HI_InspectionServiceId = "inspection_service_id";
    public static final String HI_Appliances = "appliances";
    public static final String HI_InspectionQuestionOptionId = "inspection_question_option_id";
    public static final String HI_ReportTemplate = "ReportTemplate";
    public static final String HI_StartTime = "startTime";
    public static final String HI_CrossStreet = "cross_street";
    public static final String HI_CategoryName = "category_name";
    public static final String HI_CategoryAppId = "category_app_id";
    public static final String HI_InspectionTemplate = "inspection_template";
    public static final String HI_NotifiedDeleteMessageReceiver = "NotifiedDeleteMessageReceiver";
    public static final String HI_RadonAppointment = "RadonAppointment";
    public static final String HI_InspectionDetails = "InspectionDetails";
    public static final String HI_NotificationType = "notification_type";
    public static final String HI_TemplateSummaryId = "template_summary_id";
    public static final String HI_PropertyImage = "property_image";
    public static final String HI_Cooling = "cooling";
    public static final String HI_ColumnAbbreviation = "column_abbreviation";
    public static final String HI_ColumnName = "column_name";
    public static final String HI_RbrIndexNumber = "rbr_index_number";
    public static final String HI_EquipmentName = "equipment_name";
    public static final String HI_Recurrence = "recurrence";
    public static final String HI_Property = "property";
    public static final String HI_Schedule = "schedule";
    public static final String HI_IsSet = "is_set";
    public static final String HI_AgencyFilter = "AgencyFilter";
    public static final String HI_ReviewNotes = "review_notes";
    public static final String HI_HomeAddress = "home_address";
    public static final String HI_Radon_Media = "Radon-Media";
    public static final String HI_SortOrder = "sort_order";
    public static final String HI_RadonEndTime = "radon_end_time";
    public static final String HI_ReplacementType = "replacement_type";
    public static final String HI_ReportDetails = "ReportDetails";
    /**
     * EEE gives the abbreviated day name and MMM the abbreviated month name in the formatter's
     * locale. The time part is a 12-hour clock with an a marker, so 14:30 prints as 02:30 PM in an
     * English locale.
     */
    public static final String HI_DateTimeFormat_EEE_MMM_dd_yyyy_hh_mm_a = "EEE, MMM dd yyyy hh:mm a";
    public static final String HI_RadonEquipmentsId = "radon_equipments_id";
    /**
     * Month first, with slashes. HI_DateTimeHourFormat_dd_MM_yyyy_hh_mm_a puts the day first, so
     * day 05 of month 03 gives 03/05 here and 05/03 there.
     */
    public static final String HI_ConvertDateFormat_MM_dd_yyyy = "MM/dd/yyyy";
    public static final String HI_IsPaymentDone = "isPaymentDone";
    public static final String HI_ParentInspectionId = "parent_inspection_id";
    public static final String HI_InspectionInvoice = "inspection_invoice";
    public static final String HI_PartialPaymentSelectedAmount = "partialPaymentSelectedAmount";
    public static final String HI_Floors = "floors";
    public static final String HI_InspectionContactCustomerAgentTypeId = "inspection_contact_customer_agent_type_id";
    public static final String HI_ItemCommentGlobalTextSelectedOptionAppId = "item_comment_global_text_selected_option_app_id";
    /**
     * Property with a capital P. HI_Property holds lowercase property, and HI_Contact_Bucket
     * likewise holds Contact against the lowercase contact in HI_Contact.
     */
    public static final String HI_Property_bucket = "Property";
    public static final String HI_IsRecurrenceEvent = "is_recurrence_event";
    public static final String HI_YearBuild = "year_build";
    public static final String HI_ParkingType = "parking_type";
    public static final String HI_Description = "description";
    public static final String HI_Amount = "amount";
    public static final String HI_IsNoteOwner = "is_note_owner";
    public static final String HI_ApplianceId = "appliance_id";
    public static final String HI_FinalSubmit = "finalsubmit";
    public static final String HI_VendorFilter = "VendorFilter";
    public static final String HI_ConversationType = "conversation_type";
    public static final String HI_InspectorUserId = "inspector_user_id";
    public static final String HI_ContactTypeId = "ContactTypeId";
    public static final String HI_Contact_Bucket = "Contact";
    public static final String HI_MaterialItemCommentId = "material_item_comment_id";
    public static final String HI_Brand = "Brand";
    public static final String HI_Agent = "agent";
    /**
     * Inspector, capitalized. HI_inspector near the end holds inspector and HI_Inspectors holds
     * inspectors, so the three are separate keys.
     */
    public static final String HI_Inspector = "Inspector";
    public static final String HI_IsOnline = "is_online";
    public static final String HI_LotSize = "lot_size";
    public static final String HI_MaterialOptionAppId = "material_option_app_id";
    public static final String HI_DueAmount = "dueAmount";
    public static final String HI_Equipment = "Equipment";
    public static final String HI_OfficeNumber = "office_number";
    public static final String HI_GlobalTypeId = "global_type_id";
    public static final String HI_TypeId = "type_id";
    public static final String HI_Agreements = "Agreements";
    public static final String HI_Contacts = "contacts";
    public static final String HI_ChatId = "chat_id";
    public static final String HI_PropertyDetails = "PropertyDetails";
    public static final String HI_CancelReason = "cancel_reason";
    public static final String HI_OfficeEmail = "office_email";
    public static final String HI_MaterialSelectionFormatId = "material_selection_format_id";
    public static final String HI_CompanyEndTime = "CompanyEndTime";
    public static final String HI_CompanyStartTime = "CompanyStartTime";
    public static final String HI_PropertyImageAppId = "property_image_app_id";
    public static final String HI_ConversationCount = "ConversationCount";
    public static final String HI_IsFrom = "is_from";
    public static final String HI_DuplicateReferenceId = "duplicate_reference_id";
    /**
     * latitude spelled out. HI_Lat and HI_Lng hold the short forms lat and lng, and HI_Longitude
     * holds longitude, so the long and short pairs are different keys.
     */
    public static final String HI_Latitude = "latitude";
    public static final String HI_Age = "age";
    public static final String HI_Bathrooms = "bathrooms";
    public static final String HI_Address = "address";
    public static final String HI_SelectedContactIdList = "selected_contact_id_list";
    public static final String HI_DeviceType = "device_type";

    /**
     * From here down to YEAR_MILLIS, the constants are ordered by name in character order, with
     * uppercase letters before lowercase. That is why HI_contact_type_id and the other lowercase
     * names come after HI_Zestimate. The value itself is 24 × 60 × 60 × 1000 = 86,400,000, the
     * same as HOUR_MILLIS × 24, and the L suffix makes it a long.
     */
    public static final long DAY_MILLIS = 86400000L;
    /**
     * HH is the 0-to-23 hour, so 2:30 in the afternoon gives 14:30 and a quarter past midnight
     * gives 00:15.
     */
    public static final String HI_24HourTimeFormat = "HH:mm";
    public static final String HI_AllowReport = "allow_report";
    public static final String HI_Appliance = "appliance";
    public static final String HI_ApplianceName = "appliance_name";
    public static final String HI_ApplianceTitle = "appliance_title";
    public static final String HI_AssociateColumn = "associate_column";
    public static final String HI_AttachmentUrlThumbnail = "attachment_url_thumbnail";
    public static final String HI_AttachmentUrlType = "attachment_url_type";
    public static final String HI_Basement = "basement";
    public static final String HI_BrandAppId = "brand_app_id";
    public static final String HI_BrandId = "brand_id";
    public static final String HI_BrandName = "brand_name";
    public static final String HI_BuildNumber = "build_number";
    public static final String HI_BuyerSellerType = "buyer_seller_type";
    public static final String HI_CancelledComment = "cancelled_comment";
    public static final String HI_CheckInLatitude = "check_in_latitude";
    public static final String HI_CheckInLongitude = "check_in_longitude";
    public static final String HI_ChequeNumber = "cheque_number";
    public static final String HI_Client = "client";
    /**
     * colour_code, with the British spelling in both the name and the value. HI_ColorCode holds
     * color_code, so the two keys never match each other.
     */
    public static final String HI_ColourCode = "colour_code";
    public static final String HI_CommentText = "comment_text";
    public static final String HI_Company_Id = "company_id";
    public static final String HI_CompleteDate = "complete_date";
    public static final String HI_CompleteTime = "complete_time";
    public static final String HI_Computed = "computed";
    public static final String HI_Contact = "contact";
    public static final String HI_ContactId = "contact_id";
    public static final String HI_ConvenienceFees = "convenience_fees";
    public static final String HI_ConversationCountReceiver = "ConversationCountReceiver";
    public static final String HI_ConversationText = "conversation_text";
    /**
     * MMM gives the abbreviated month name and the comma is literal. In an English locale the
     * output reads like Mar 05, followed by the four-digit year.
     */
    public static final String HI_ConvertDateFormat_MMM_dd_yyyy = "MMM dd, yyyy";
    /**
     * A 12-hour clock with a marker. 14:30 gives 02:30 PM and 00:15 gives 12:15 AM, because hh
     * runs from 01 to 12.
     */
    public static final String HI_ConvertTimeFormat = "hh:mm a";
    public static final String HI_CouponCode = "coupon_code";
    public static final String HI_CouponCodeApplied = "coupon_code_applied";
    public static final String HI_CouponRateType = "coupon_rate_type";
    public static final String HI_CreditCardConvenienceFee = "credit_card_convenience_fee";
    public static final String HI_CurrentAppLogFileName = "CurrentAppLogFileName";
    public static final String HI_CustomerAgentTypeId = "customer_agent_type_id";
    /**
     * A complete image address, used as it stands rather than as a prefix.
     */
    public static final String HI_DamagePlaceholderImageURL = "https://s3-us-west-2.amazonaws.com/media-assets/General/placeholder_damage_image.png";
    /**
     * The vertical bar and the spaces around it are not pattern letters, so they pass through
     * unchanged. A time of 14:30 appears as 02:30 PM after the month/day/year part and the bar.
     */
    public static final String HI_DateTimeHourFormat = "MM/dd/yyyy | hh:mm a";
    /**
     * MMMM asks for the full month name, where MMM in HI_ConvertDateFormat_MMM_dd_yyyy gives the
     * short form.
     */
    public static final String HI_DateTimeHourFormat_MMMM_dd_yyyy_hh_mm_a = "MMMM dd, yyyy hh:mm a";
    public static final String HI_DateTimeHourFormat_MM_dd_yyyy_hh_mm_a = "MM/dd/yyyy hh:mm a";
    public static final String HI_DateTimeHourFormat_dd_MM_yyyy_hh_mm_a = "dd/MM/yyyy hh:mm a";
    public static final String HI_DateTimeHourFormat_yyyy_MM_dd_T_HH_mm_sss = "yyyy-MM-dd'T'HH:mm:sss";
    public static final String HI_DefaultCategoryListSortOrderType = "DefaultCategoryListSortOrderType";
    public static final String HI_DeviceInfo = "device_info";
    public static final String HI_DeviceLicenseCode = "device_license_code";
    public static final String HI_DiscountCouponId = "discount_coupon_id";
    public static final String HI_DistanceFromLastLatlong = "distance_from_last_latlong";
    public static final String HI_DocumentName = "document_name";
    public static final String HI_DocumentSize = "document_size";
    public static final String HI_DocumentUrl = "document_url";
    public static final String HI_EditAddSubscriptionPlan = "EditAddSubscriptionPlan";
    public static final String HI_Employee = "employee";
    public static final String HI_ExpenseDescription = "expense_description";
    public static final String HI_ExpenseDetails = "ExpensesDetails";
    public static final String HI_ExpenseTimestampUtc = "expense_timestamp_utc";
    public static final String HI_FlashMode = "FlashMode";
    public static final String HI_GlobalId = "global_id";
    /**
     * Ends in an empty url query parameter, so it works only as a prefix with a document address
     * appended after it. HI_GoogleDriveViewerURl on the next line has the same form.
     */
    public static final String HI_GoogleDocViewerURL = "http://docs.google.com/gview?embedded=true&url=";
    public static final String HI_GoogleDriveViewerURl = "http://drive.google.com/viewerng/viewer?embedded=true&url=";
    public static final String HI_Heating = "heating";
    /**
     * The 24-hour counterpart of HI_TimeFormat: 13:05:09 stays 13:05:09 here.
     */
    public static final String HI_HourMinutesSecondTimeFormat = "HH:mm:ss";
    public static final String HI_Image = "image";
    /**
     * The extensions in this class include the leading dot, so they append directly to a base
     * name: photo1 becomes photo1.jpg. HI_PDFFileExtension, HI_SignatureFileExtension and
     * HI_VideoFileExtension follow the same form.
     */
    public static final String HI_ImageFileExtension = ".jpg";
    public static final String HI_ImagePath = "image_path";
    public static final String HI_IndexNumber = "index_number";
    public static final String HI_InfoLinksList = "infoLinksList";
    public static final String HI_InspectionArrayList = "InspectionArrayList";
    public static final String HI_InspectionFeesDetails = "InspectionFeesDetails";
    public static final String HI_InspectorExpensesMedia = "inspector_expenses_media";
    public static final String HI_InspectorExpensesMediaId = "inspector_expenses_media_id";
    public static final String HI_InvoiceNote = "invoice_note";
    public static final String HI_IsAllPriority = "isAllPriority";
    public static final String HI_IsAllSummary = "isAllSummary";
    public static final String HI_IsApplianceWidget = "is_appliance_widget";
    public static final String HI_IsAutoSubscription = "is_auto_subscription";
    public static final String HI_IsBackPressed = "IsBackPressed";
    public static final String HI_IsBillingDepartmentConfig = "IsBillingDepartmentConfig";
    public static final String HI_IsCameraLogOn = "IsCameraLogOn";
    public static final String HI_IsCardVault = "is_card_vault";
    public static final String HI_IsCategoryListFirst = "IsCategoryListFirst";
    public static final String HI_IsChecked = "is_checked";
    public static final String HI_IsCommentOrItem = "is_comment_or_item";
    public static final String HI_IsDeleteAllRecurrentEvent = "is_delete_all_recurrent_event";
    public static final String HI_IsDisplayCommentDescription = "IsDisplayCommentDescription";
    public static final String HI_IsDisplayInEditReport = "is_display_in_edit_report";
    public static final String HI_IsDisplayInReport = "is_display_in_report";
    public static final String HI_IsDisplayLocation = "IsDisplayLocation";
    public static final String HI_IsDownload = "IsDownload";
    public static final String HI_IsDuplicate = "is_duplicate";
    public static final String HI_IsFavorite = "is_favorite";
    public static final String HI_IsFavoriteFilterApplied = "IsFavoriteFilterApplied";
    public static final String HI_IsFromAddOrEditComment = "isFromAddOrEditComment";
    public static final String HI_IsFromApp = "is_from_app";
    public static final String HI_IsFromBookmarkComment = "IsFromBookmarkComment";
    public static final String HI_IsFromBookmarkMaterial = "IsFromBookmarkMaterial";
    public static final String HI_IsFromBuyPermit = "isFromByPermit";
    public static final String HI_IsFromChooseContactFromDevice = "isFormChooseContactFromDevice";
    public static final String HI_IsFromDoneAndPublish = "isFromDoneAndPublish";
    public static final String HI_IsFromFinalReview = "IsFromFinalReview";
    public static final String HI_IsFromGlobalCommentSearch = "IsFromGlobalCommentSearch";
    public static final String HI_IsFromReportReviewDetail = "IsFromReportReviewDetail";
    public static final String HI_IsFromSectionMediaUseItFlow = "IsFromSectionMediaUseItFlow";
    public static final String HI_IsFromSupportTicket = "is_form_support_ticket";
    public static final String HI_IsHideLocationIcon = "isHideLocationIcon";
    public static final String HI_IsInclude = "is_include";
    public static final String HI_IsInsuranceCarrier = "is_insurance_carrier";
    public static final String HI_IsMail = "is_mail";
    public static final String HI_IsMainColumn = "is_main_column";
    public static final String HI_IsMainMaterial = "is_main_material";
    public static final String HI_IsMergeReport = "is_merge_report";
    public static final String HI_IsMultiSelect = "is_multi_select";
    public static final String HI_IsNewPlanPurchased = "isNewPlanPurchased";
    public static final String HI_IsNotInspectedOrNotPresentOfUser = "IsNotInspectedOrNotPresentOfUser";
    public static final String HI_IsOfflineSyncOn = "IsOfflineSyncOn";
    public static final String HI_IsPayNow = "isPayNow";
    public static final String HI_IsPhotoStorageChooseComment = "isPhotoStorageChooseComment";
    public static final String HI_IsPrinted = "is_printed";
    public static final String HI_IsRefresh = "IsRefresh";
    public static final String HI_IsRenew = "IsRenew";
    public static final String HI_IsRequested = "is_requested";
    public static final String HI_IsRequiredComment = "is_required_comment";
    public static final String HI_IsRequiredPricing = "is_required_pricing";
    public static final String HI_IsRequiredToDuplicateComment = "is_required_to_duplicate_comment";
    public static final String HI_IsSaveCard = "is_save_card";
    public static final String HI_IsSearch = "IsSearch";
    public static final String HI_IsServiceRunning = "IsServiceRunning";
    public static final String HI_IsShawAllDateTime = "IsShowAllDateTime";
    public static final String HI_IsShowAllComments = "IsShowAllComments";
    public static final String HI_IsShowAllReportItemList = "is_show_all_report_item_list";
    public static final String HI_IsShowAlwaysItemComment = "IsShowAlwaysItemComment";
    public static final String HI_IsShowHiddenCommentsInEditReport = "is_show_hidden_comments_in_edit_report";
    public static final String HI_IsSingleSelection = "IsSingleSelection";
    public static final String HI_IsSystemSection = "is_system_section";
    public static final String HI_IsUpdated = "is_updated";
    public static final String HI_IsVisibleAddButton = "isVisibleAddButton";
    public static final String HI_Is_main_video = "is_main_video";
    public static final String HI_ItemAddComment = "itemAddComment";
    public static final String HI_ItemCommentContractorAppId = "item_comment_contractor_app_id";
    public static final String HI_ItemCommentContractorId = "item_comment_contractor_id";
    public static final String HI_ItemCommentDiyInformationAppId = "item_comment_diy_information_app_id";
    public static final String HI_ItemCommentDiyInformationId = "item_comment_diy_information_id";
    public static final String HI_ItemCommentMasterDetails = "ItemCommentMasterDetails";
    public static final String HI_ItemCommentMasterViewModel = "ItemCommentMasterViewModel";
    public static final String HI_ItemCommentMedia = "item_comment_media";
    public static final String HI_ItemFormControl = "ItemFormControl";
    public static final String HI_ItemFormControlId = "item_form_control_id";
    public static final String HI_ItemFormControlMediaAppId = "item_form_control_media_app_id";
    public static final String HI_ItemFormControlMediaId = "item_form_control_media_id";
    public static final String HI_ItemPosition = "itemPosition";
    public static final String HI_LastSoldDate = "last_sold_date";
    public static final String HI_LastSoldPrice = "last_sold_price";
    public static final String HI_LastUpdatedBy = "last_updated_by";
    public static final String HI_Lat = "lat";
    public static final String HI_LicenseCodeId = "license_code_id";
    public static final String HI_Lng = "lng";
    public static final String HI_LocationPermissionGranted = "LocationPermissionGranted";
    public static final String HI_LocationTrackId = "location_track_id";
    public static final String HI_LoginEmployeeId = "login_employee_id";
    public static final String HI_LogoUrl = "logo_url";
    public static final String HI_Longitude = "longitude";
    public static final String HI_MasterTemplateSectionItemId = "master_template_section_item_id";
    public static final String HI_MaterialCategoryMediaAppId = "material_category_media_app_id";
    public static final String HI_MaterialCategoryMediaId = "material_category_media_id";
    public static final String HI_MaterialItemCommentAppId = "material_item_comment_app_id";
    public static final String HI_MaterialItemCommentParentId = "material_item_comment_parent_id";
    public static final String HI_MaterialOptionId = "material_option_id";
    public static final String HI_MediaCaptionOrLocation = "MediaCaptionOrLocation";
    public static final String HI_MediaDetails = "MediaDetails";
    public static final String HI_MediaItemDetails = "MediaItemDetails";
    public static final String HI_MediaLabels = "media_labels";
    public static final String HI_MediaLabels2 = "media_labels2";
    public static final String HI_MediaPickerOption = "MediaPickerOption";
    /**
     * mediaURL in camel case. HI_MediaUrl holds media_url and HI_MediaThumbnailUrl holds
     * media_thumbnail_url, so neither matches this key.
     */
    public static final String HI_MediaURL = "mediaURL";
    public static final String HI_MobileNumber = "mobile_number";
    public static final String HI_Model = "model";
    public static final String HI_ModelName = "model_name";
    public static final String HI_Name = "name";
    public static final String HI_NotificationPreference = "notification_preference";
    public static final String HI_OldItemComment = "OldItemComment";
    public static final String HI_OldTitle = "old_title";
    public static final String HI_PDFFileExtension = ".pdf";
    public static final String HI_ParentAssociatedMaterialId = "parent_associated_material_id";
    public static final String HI_ParentPosition = "parentPosition";
    public static final String HI_ParentTemplateSectionId = "parent_template_section_id";
    public static final String HI_ParentTemplateSectionItemId = "parent_template_section_item_id";
    public static final String HI_PermitDetails = "permitDetails";
    public static final String HI_PermitPrice = "permit_price";
    public static final String HI_PhoneNumber = "phone_number";
    public static final String HI_PhotoStorageUsedSelectedMedia = "photoStorageUsedSelectedMedia";
    public static final String HI_Position = "position";
    public static final String HI_PricingType = "pricing_type";
    public static final String HI_ProfileLogo = "profile_logo";
    public static final String HI_PropertyImageId = "property_image_id";
    /**
     * A second run of request codes starts here, in name order rather than value order. Its
     * numbers interleave with the first block's, and together the two blocks take each value from
     * 1001 to 1154 once. This code, 1153, sits just below 1154, the highest, which belongs to
     * HI_REQUEST_CODE_REPORT_ITEM_LIST_DIALOG.
     */
    public static final int HI_REQUEST_CODE_ACCESS_BACKGROUND_LOCATION = 1153;
    public static final int HI_REQUEST_CODE_ADD_AGENT_DYNAMIC_DROPDOWN = 1089;
    public static final int HI_REQUEST_CODE_ADD_COMMENT = 1017;
    public static final int HI_REQUEST_CODE_ADD_CUSTOMER_DYNAMIC_DROPDOWN = 1088;
    public static final int HI_REQUEST_CODE_ADD_EDIT_EMPLOYEE_TIME_OFF = 1124;
    public static final int HI_REQUEST_CODE_ADD_EDIT_EVENT = 1125;
    public static final int HI_REQUEST_CODE_ADD_NEW_MATERIAL_CATEGORY = 1100;
    public static final int HI_REQUEST_CODE_ADD_NEW_OPTION = 1094;
    public static final int HI_REQUEST_CODE_ADD_NEW_QUESTION_OPTION = 1130;
    public static final int HI_REQUEST_CODE_ADD_NEW_TIME_CLOCK_TASK = 1127;
    public static final int HI_REQUEST_CODE_ADD_NOTE = 1083;
    public static final int HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT = 1016;
    public static final int HI_REQUEST_CODE_ADD_OR_EDIT_PRIORITY = 1079;
    public static final int HI_REQUEST_CODE_ADD_PERMIT_SUBSCRIPTION_PLAN = 1149;
    public static final int HI_REQUEST_CODE_ADD_PROPERTY_ADDRESS = 1146;
    public static final int HI_REQUEST_CODE_ADD_RADON_APPOINTMENT = 1086;
    public static final int HI_REQUEST_CODE_ADD_REPORT = 1012;
    public static final int HI_REQUEST_CODE_ADD_REPORT_ATTACHMENT = 1129;
    public static final int HI_REQUEST_CODE_ADD_SECTION = 1014;
    public static final int HI_REQUEST_CODE_ADD_SECTION_ITEM = 1021;
    public static final int HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT = 1108;
    public static final int HI_REQUEST_CODE_ADD_SUMMARY = 1015;
    public static final int HI_REQUEST_CODE_ADD_YOUTUBE_LINK = 1084;
    public static final int HI_REQUEST_CODE_BOOKMARKED_MATERIAL = 1102;
    public static final int HI_REQUEST_CODE_CANCEL_INSPECTION = 1008;
    public static final int HI_REQUEST_CODE_CAPTURE_SECTION_MEDIA = 1092;
    public static final int HI_REQUEST_CODE_CAPTURE_SECTION_MEDIA_PREVIEW = 1093;
    public static final int HI_REQUEST_CODE_CHOOSE_CONTACT_FROM_DEVICE = 1128;
    public static final int HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION = 1139;
    public static final int HI_REQUEST_CODE_COMMENT_SUMMARY = 1023;
    public static final int HI_REQUEST_CODE_DUPLICATE_ALL_MATERIAL = 1136;
    public static final int HI_REQUEST_CODE_DUPLICATE_INSPECTION_ITEM = 1134;
    public static final int HI_REQUEST_CODE_DUPLICATE_SINGLE_MATERIAL = 1133;
    public static final int HI_REQUEST_CODE_EDIT_COMMENT = 1019;
    public static final int HI_REQUEST_CODE_EDIT_MATERIAL = 1137;
    public static final int HI_REQUEST_CODE_EQUIPMENT = 1085;
    public static final int HI_REQUEST_CODE_FILTER_BOOKMARK_COLOR = 1145;
    public static final int HI_REQUEST_CODE_FILTER_COMMENT = 1003;
    public static final int HI_REQUEST_CODE_FILTER_COMMENTS_BY_LIMITATIONS = 1095;
    public static final int HI_REQUEST_CODE_GENERATE_PERMIT_CHECK = 1140;
    public static final int HI_REQUEST_CODE_GET_MANAGE_ALL_FILES_PERMISSION = 1152;
    public static final int HI_REQUEST_CODE_IMPORTANT_INFO_COMMENT = 1098;
    public static final int HI_REQUEST_CODE_IMPORT_SYSTEM_SECTION_ITEM = 1147;
    public static final int HI_REQUEST_CODE_INSPECTION = 1081;
    public static final int HI_REQUEST_CODE_INSPECTION_ITEM_GRID = 1109;
    public static final int HI_REQUEST_CODE_INSPECTION_REPORT_REVIEW = 1132;
    public static final int HI_REQUEST_CODE_MATERIAL_CATEGORY_MEDIA = 1099;
    public static final int HI_REQUEST_CODE_MEDIA_PREVIEW = 1004;
    public static final int HI_REQUEST_CODE_PAYMENT = 1009;
    public static final int HI_REQUEST_CODE_PERMIT_DETAILS = 1148;
    public static final int HI_REQUEST_CODE_PERMIT_SUBSCRIPTION_ADD_NEW_CARD_PAYMENT = 1150;
    public static final int HI_REQUEST_CODE_PERMIT_SUBSCRIPTION_SAVED_CARD_PAYMENT = 1151;
    public static final int HI_REQUEST_CODE_PREVIEW = 1138;
    public static final int HI_REQUEST_CODE_PROPERTY_IMAGE_PICKER = 1087;
    public static final int HI_REQUEST_CODE_RECOGNIZER = 1002;
    public static final int HI_REQUEST_CODE_REFRESH_EXPENSES = 1010;
    public static final int HI_REQUEST_CODE_RENAME_REPORT = 1097;
    public static final int HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION = 1135;
    public static final int HI_REQUEST_CODE_REPORT_DETAIL = 1013;
    /**
     * 1154 is the highest request code in the class, so 1155 is the first value no code uses.
     */
    public static final int HI_REQUEST_CODE_REPORT_ITEM_LIST_DIALOG = 1154;
    public static final int HI_REQUEST_CODE_REPORT_PAYMENT = 1141;
    public static final int HI_REQUEST_CODE_RESTORE_SECTION = 1131;
    public static final int HI_REQUEST_CODE_SEARCH_BY_DATE_INSPECTION = 1006;
    public static final int HI_REQUEST_CODE_SEARCH_COMMENTS = 1080;
    public static final int HI_REQUEST_CODE_SEARCH_EXPENSES = 1011;
    public static final int HI_REQUEST_CODE_SECTION = 1022;
    public static final int HI_REQUEST_CODE_SECTION_ADD_COMMENT = 1107;
    public static final int HI_REQUEST_CODE_SECTION_ITEM_ADD_OR_CHOOSE_COMMENT = 1114;
    public static final int HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER = 1112;
    public static final int HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW = 1113;
    public static final int HI_REQUEST_CODE_SELECT_AGENT_TYPE = 1091;
    public static final int HI_REQUEST_CODE_SELECT_APPLIANCE_TYPE = 1142;
    public static final int HI_REQUEST_CODE_SELECT_COLOR = 1103;
    public static final int HI_REQUEST_CODE_SELECT_CUSTOMER_TYPE = 1090;
    public static final int HI_REQUEST_CODE_SELECT_EMPLOYEE = 1123;
    public static final int HI_REQUEST_CODE_SELECT_INSPECTOR_AGENT_CLIENT = 1082;
    public static final int HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR = 1143;
    public static final int HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR = 1144;
    public static final int HI_REQUEST_CODE_SELECT_REPORT_PDF = 1104;
    public static final int HI_REQUEST_CODE_SELECT_SECTION_ITEM = 1106;
    public static final int HI_REQUEST_CODE_SELECT_SECTION_ITEM_FOR_MEDIA = 1111;
    public static final int HI_REQUEST_CODE_SUPPORT_TICKET_CONVERSATION = 1073;
    public static final int HI_REQUEST_CODE_SWITCH_COMPANY = 1096;
    public static final int HI_REQUEST_CODE_UNSCHEDULED_APPOINTMENT = 1126;
    public static final int HI_REQUEST_CODE_UPLOAD_EXTERNAL_REPORT = 1105;
    public static final int HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA = 1101;
    public static final int HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT = 1110;
    public static final String HI_RadonAppointmentId = "radon_appointment_id";
    public static final String HI_RadonAppointmentMediaAppId = "radon_appointment_media_app_id";
    public static final String HI_RadonAppointmentMediaId = "radon_appointment_media_id";
    public static final String HI_RadonCompleteNote = "radon_complete_note";
    public static final String HI_RadonDate = "radon_date";
    public static final String HI_RadonEndDate = "radon_end_date";
    public static final String HI_RadonTime = "radon_time";
    public static final String HI_RadonType = "radon_type";
    public static final String HI_ReceiptUrl = "receipt_url";
    public static final String HI_ReinspectCommentStatus = "reinspect_comment_status";
    public static final String HI_ReinspectMainCommentId = "reinspect_main_comment_id";
    public static final String HI_ReportId = "report_id";
    public static final String HI_ReportItemList = "report_item_list";
    public static final String HI_ReportQuestion = "ReportQuestion";
    public static final String HI_ReportReviewTypeEnum = "ReportReviewTypeEnum";
    public static final String HI_ReportSyncStatus = "report_sync_status";
    public static final String HI_ReportTitle = "report_title";
    public static final String HI_ReportVideos = "Report-Videos";
    public static final String HI_Report_Status = "report_status";
    public static final String HI_Role = "role";
    public static final String HI_Roof = "roof";
    public static final String HI_SectionItemAppliancesAppId = "section_item_appliances_app_id";
    public static final String HI_SectionItemAppliancesId = "section_item_appliances_id";
    public static final String HI_SectionItemAppliancesMediaAppId = "section_item_appliances_media_app_id";
    public static final String HI_SectionItemAppliancesMediaId = "section_item_appliances_media_id";
    public static final String HI_SectionItemOptionIdEnum = "SectionItemOptionIdEnum";
    public static final String HI_SectionItemStatusAppId = "section_item_status_app_id";
    public static final String HI_SectionItemStatusId = "section_item_status_id";
    public static final String HI_SectionMediaAppId = "section_media_app_id";
    public static final String HI_SectionMediaDetails = "SectionMediaDetails";
    public static final String HI_SectionMediaId = "section_media_id";
    public static final String HI_Selected = "selected";
    /**
     * The value is bookmark_color_id, singular and without the word selected. The key actually
     * matched is that text, whatever the plural constant name suggests.
     */
    public static final String HI_SelectedBookmarkColorIds = "bookmark_color_id";
    public static final String HI_SelectedBookmarkColors = "SelectedBookmarkColors";
    public static final String HI_SelectedCustomerAgentTypeList = "selectedCustomerAgentTypeList";
    public static final String HI_SelectedPlan = "selected_plan";
    public static final String HI_SelectedReportItemIDList = "selected_report_item_id_list";
    public static final String HI_SelectedStatus = "SelectedStatus";
    public static final String HI_SelectedTemplateSectionIdList = "selectedTemplateSectionIdList";
    public static final String HI_ServiceQuestionsId = "service_questions_id";
    public static final String HI_Services = "services";
    public static final String HI_SignatureFileExtension = ".png";
    public static final String HI_SquareFootage = "square_footage";
    public static final String HI_Subscription = "subscription";
    public static final String HI_SupportTicketAttachmentList = "SupportTicketAttachmentList";
    public static final String HI_SystemName = "system_name";
    public static final String HI_SystemSectionItem = "system_section_item";
    public static final String HI_SystemVersion = "system_version";
    public static final String HI_TemplateActionCall = "TemplateActionCall";
    public static final String HI_TemplateData = "template_data";
    public static final String HI_TemplateDocumentAppId = "template_documents_app_id";
    public static final String HI_TemplateDocumentId = "template_documents_id";
    public static final String HI_TemplateGlobalTextId = "template_global_text_id";
    public static final String HI_TemplateGlobalTextOptionAppId = "template_global_text_option_app_id";
    public static final String HI_TemplateQuestionOptionsAPPId = "template_question_options_app_id";
    public static final String HI_TemplateSummaryAppId = "template_summary_app_id";
    public static final String HI_TicketAttachment = "ticket_attachment";
    public static final String HI_TicketAttachmentId = "ticket_attachment_id";
    public static final String HI_TicketConversationId = "ticket_conversation_id";
    public static final String HI_TimeClockTaskAppId = "time_clock_task_app_id";
    public static final String HI_TrackEndtimeUtc = "track_endtime_utc";
    public static final String HI_TrackStarttimeUtc = "track_starttime_utc";
    public static final String HI_TrackTimestampUtc = "track_timestamp_utc";
    public static final String HI_TransactionModeType = "transaction_mode_type";
    public static final String HI_TurnOffChat = "turnoff_chat";
    public static final String HI_TurnOffNoteFeature = "turnoff_note_feature";
    public static final String HI_USER_Detail = "UserDetail";
    public static final String HI_VideoFileExtension = ".mp4";
    public static final String HI_VideoLabel = "video_label";
    public static final String HI_VideoThumbnailUrl = "video_thumbnail_url";
    public static final String HI_VideoType = "video_type";
    public static final String HI_ViewPlanInfo = "viewPlanInfo";
    public static final String HI_Zestimate = "zestimate";
    public static final String HI_contact_type_id = "contact_type_id";
    public static final String HI_conversation_count = "conversation_count";
    /**
     * data, msg and res are short keys. HI_Message holds the longer message, which is a different
     * key from msg.
     */
    public static final String HI_data = "data";
    public static final String HI_endDate = "endDate";
    public static final String HI_faxNumber = "fax_number";
    public static final String HI_inspector = "inspector";
    public static final String HI_msg = "msg";
    public static final String HI_online_user_status = "online_user_status";
    public static final String HI_res = "res";
    /**
     * socket_connected and socket_disconnected are lowercase with underscores, unlike the
     * CamelCase chat event names near the top.
     */
    public static final String HI_socket_connected = "socket_connected";
    public static final String HI_socket_disconnected = "socket_disconnected";
    /**
     * Same text, startDate, as HI_StartDate, so the two constants are interchangeable wherever
     * only the string matters. HI_endDate likewise equals HI_EndDate.
     */
    public static final String HI_startDate = "startDate";
    public static final String HI_type = "type";
    /**
     * 60 × 60,000 = 3,600,000, one hour. MINUTE_MILLIS in turn is 60 × SECOND_MILLIS, or 60,000.
     */
    public static final long HOUR_MILLIS = 3600000L;
    public static final long MINUTE_MILLIS = 60000L;
    /**
     * 30 × DAY_MILLIS = 2,592,000,000, a fixed 30-day month. That exceeds the int maximum of
     * 2,147,483,647, so the literal needs its L suffix to compile at all.
     */
    public static final long MONTH_MILLIS = 2592000000L;
    public static final long SECOND_MILLIS = 1000L;
    /**
     * 12 × MONTH_MILLIS = 31,104,000,000, which is a 360-day year rather than a 365-day one
     * (31,536,000,000). Dividing a 365-day span in milliseconds by it gives 1, with five days'
     * worth left over.
     */
    public static final long YEAR_MILLIS = 31104000000L;
    /**
     * Mutable and not final, so one value is shared by every reader in the process. It starts at
     * the int default of 0 until something assigns it. It has no volatile or locking, so any use
     * from more than one thread needs outside synchronization. Reading or writing it initializes
     * the class, which evaluates HI_MEDIA_STORAGE_PATH.
     */
    public static int totalOpenTicketCount;
    /**
     * Starts false and, like totalOpenTicketCount, is shared mutable state. A value written here
     * stays for as long as the class is loaded, so once set to true, every later reader sees true
     * until something sets it back.
     */
    public static boolean cameraFront = false;
}
