/*
 * Declares the local-database contract the app codes against. Every member is an abstract method,
 * with no fields, constants, default or static methods, so all state lives in the implementing
 * class. Parameters mix three kinds of types: dao.db entity rows, classes from the model packages,
 * and screen view models. Model-typed lists go into insert and updateSynced methods, entity edits
 * into add, update and delete methods, and getModified queries hand entity lists back out. For
 * many tables these pair up by type, such as getModifiedTemplateQuestions returning
 * Template_Questions and updateSyncedTemplateQuestions taking TemplateQuestionsModel. The types
 * enforce no call order, and two-value results use android.util.Pair.
 */
package com.developer.homeinspecttech.dao.manager;

import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agencies;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_List;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.dao.db.Inspection_Inspectors;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_Paid_Invoices;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Services;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.dao.db.Inspector_Expenses_Media;
import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Location_Track_Detail;
import com.developer.homeinspecttech.dao.db.MainMenu;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Options_Category;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Section_Columns_Summary;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.db.SubMenu_Permissions;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.db.Template_Heading;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.model.expenses.InspectorExpenseModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SelectExistingCommentViewModel;
import com.developer.homeinspecttech.model.inspectionmodel.AddServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.DeleteServiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionReportReviewViewModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplateVideoModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentMediaModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServicesModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlsViewModel;
import com.developer.homeinspecttech.model.locationtracking.InspectorLocationTrack;
import com.developer.homeinspecttech.model.locationtracking.LocationTrackDetails;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.model.report.CommentCategoriesModel;
import com.developer.homeinspecttech.model.report.CommentItemsAssociationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentContractorsModel;
import com.developer.homeinspecttech.model.report.ItemCommentDiyInformationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentGlobalTextSelectedOptionsModel;
import com.developer.homeinspecttech.model.report.ItemCommentIndustryPricingsModel;
import com.developer.homeinspecttech.model.report.ItemCommentMediaModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsMediaModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsModel;
import com.developer.homeinspecttech.model.report.MaterialCategoriesMediaModel;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.report.MaterialItemCommentMasterModel;
import com.developer.homeinspecttech.model.report.MaterialOptionsModel;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.developer.homeinspecttech.model.report.ReportDetail;
import com.developer.homeinspecttech.model.report.SectionChartModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesMediaModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesModel;
import com.developer.homeinspecttech.model.report.SectionItemStatusesModel;
import com.developer.homeinspecttech.model.report.SectionMediaModel;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.report.SummaryModel;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.model.report.TemplatePriorityModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionOptionsModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionsModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.model.roombyroom.RemoveRoomItemCommentsModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextOptionsModel;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.model.viewmodel.CommentCategoriesViewModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.ExpensesMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionWithAssociateItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.PropertyQuestionOptionViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.model.viewmodel.ServiceAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateSectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.UploadingReportStatusViewModel;
import com.developer.homeinspecttech.model.viewmodel.UseSectionPhotoStorageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers hold this type instead of a concrete class, so every implementing class must supply
 * every method below. Adding a method here breaks each implementor unless the new method is given
 * a default body.
 */
public interface IDatabaseManager {

  /**
   * No method in this interface declares a throws clause. An implementing method therefore cannot
   * throw a checked exception, and any failure reaches callers only as an unchecked exception,
   * since none of these void calls return a status.
   */
  void closeDbConnections();

  /**
   * Takes nothing and returns nothing, so the caller gets no value confirming the drop.
   * Afterwards, any state it needs has to be rebuilt by later inserts through this interface.
   */
  void dropDatabase();

  /**
   * The company id is a primitive long. Passing a null Long variable here unboxes at the call site
   * and throws NullPointerException before the method body runs.
   */
  void removeOldData(long currentCompanyId);

  /**
   * @param record        : Data set or Single record
   * @param dbOperation : insert/update/delete
   */
  void insertOrUpdateOrDeleteSingleRecord(Object record,
      EnumConstant.dbOperation dbOperation);

  /**
   * List<?> and the raw Class give no compile-time link between the list's element type and clazz,
   * so a list of one entity paired with another entity's class still compiles. The boolean is the
   * only switch between insert and update.
   */
  void bulkInsertOrUpdate(List<?> list, Class clazz, boolean isInsertRecord);

  /**
   * Seven lists with distinct element types, so the compiler catches any misordered argument. The
   * templates arrive as InspectionTemplatesModel, the same model type taken by
   * checkMasterTemplateUpdateAvailable, insertInspectionTemplates, insertOrUpdateTemplate and
   * updateSyncedInspectionTemplate.
   */
  void bulkInsertMasterData(List<State> stateList, List<Country> countryList,
      List<Options_Category> optionsCategories, List<Options> optionsList,
      List<Appliance> applianceList, List<InspectionTemplatesModel> templatesList,
      List<Vendor_Types> vendorTypesList);

  /**
   * Returns void, so whatever the check finds does not come back through a return value.
   */
  void checkMasterTemplateUpdateAvailable(List<InspectionTemplatesModel> inspectionTemplatesModels);

  /**
   * Takes the section ids first and the template second. This is the reverse of
   * updateTemplateSections and updateSystemTemplateSections, which put the template first. Because
   * the two types differ, a mix-up fails to compile instead of passing silently.
   */
  void restoreSectionDataOnDB(List<Long> sectionIdArrayList,
      Inspection_Templates inspectionTemplate);

  /**
   * Pairs a stored Inspection_Templates entity with a TemplateDocumentModel. TemplateDocumentModel
   * is also the element type that updateSyncedTemplateDocument takes in a list.
   */
  void addTemplateDocumentsOffline(Inspection_Templates inspectionTemplate,
      TemplateDocumentModel templateDocumentModel);

  /**
   * Takes one Template_Documents entity. updateTemplateDocument takes the same single type, and
   * updateTemplateDocumentList takes a list of it.
   */
  void deleteTemplateDocuments(Template_Documents templateDocuments);

  /**
   * Returns void, so an updated row is seen only by reading again, for example through
   * getTemplateDocumentsByInspectionTemplateId.
   */
  void updateTemplateDocument(Template_Documents templateDocuments);

  /**
   * Option text, library flag and sort order have three different types, so their order is
   * compiler-checked. Nothing is returned. getInspectionQuestionOptionByQuestionId is the method
   * here that yields Template_Question_Options for a question.
   */
  void addNewTemplateQuestionOptionOffline(String optionName, boolean is_include_in_library,
      int sortOrder,
      Template_Questions templateQuestion);

  /**
   * Media arrive as MediaModel, the common input of addSectionMediaOffline, addItemCommentMedia
   * and the other media-adding methods. They do not arrive as the Copied_Media rows that
   * getMultipleCopiedMediaByInspectionTemplateId returns.
   */
  void pasteMultipleSectionMedia(Template_Section sectionDetail,
      List<MediaModel> updatedSectionCopiedMediaList);

  /**
   * The only argument is an EnumConstant.entityPriorityEnum constant, so the accepted cases are
   * fixed by that enum's constants. A null argument still compiles.
   */
  void updateEntity(EnumConstant.entityPriorityEnum entityPriorityEnum);

  /**
   * The inspection id is primitive here, while insertInspectionInvoiceFromApi and
   * deleteInspectionDataRelatedToService take it as a boxed Long. A null Long therefore throws
   * NullPointerException at this call but compiles and passes through at those.
   */
  void insertCustomersFromApi(CustomerModel data, long inspectionId);

  /**
   * Same shape as insertCustomersFromApi. Because AgentModel and CustomerModel are distinct types,
   * the two calls cannot be swapped by accident.
   */
  void insertAgentFromApi(AgentModel data, long inspectionId);

  /**
   * Unlike the customer and agent inserts, it takes no separate inspection id. Any link to an
   * inspection has to come from the model object or from state held by the implementing object.
   */
  void insertInspectionAgreementFromApi(InspectionAgreementsModel data);

  void insertInspectionServiceFromApi(InspectionServicesModel inspectionService);

  /**
   * Declared with ArrayList, not List. A list from List.of, Arrays.asList or Collections.emptyList
   * must be copied into a new ArrayList before the call compiles. The same holds for
   * insertInspectorLocationTrackFromApi and the list overload of insertInspectorExpenseFromApi.
   */
  void insertLocationTrackDetailsFromApi(ArrayList<LocationTrackDetails> locationTrackDetails);

  /**
   * The element type is the nested Data class of InspectorLocationTrack, not the
   * Inspector_Location_Track entity returned by getInspectorLocationTrack. Read results cannot be
   * passed back in without conversion.
   */
  void insertInspectorLocationTrackFromApi(ArrayList<InspectorLocationTrack.Data> dataArrayList);

  /**
   * InspectionFeesModel is also the fee list element type in
   * updateInspectionPropertyAndQuestionAnswer, so fee models can reach storage by either route.
   */
  void insertInspectionFeesFromApi(InspectionFeesModel data);

  /**
   * The boxed Long lets callers pass a null inspection id. getInvoiceByInspectionID reads by a
   * primitive long instead.
   */
  void insertInspectionInvoiceFromApi(InspectionInvoiceModel data, Long inspection_Id);

  void insertServiceFromApi(ServicesModel services);

  /**
   * Overloaded with the ArrayList form below. A bare null argument matches both overloads equally,
   * so it does not compile without a cast to one of the two types.
   */
  void insertInspectorExpenseFromApi(InspectorExpenseModel.Data expense);

  /**
   * A List that is not an ArrayList matches neither overload. For example, List.of(data) does not
   * compile here even though its elements are InspectorExpenseModel.Data.
   */
  void insertInspectorExpenseFromApi(ArrayList<InspectorExpenseModel.Data> expenses);

  /**
   * AgreementSignatureModel appears in no other method of this interface, so this is the only
   * entry point for that type.
   */
  void insertAgreementSignatureFromApi(AgreementSignatureModel mAgreementSignatureModel);

  /**
   * ContactModel is taken only here. AddUpdateContact and addClientAndAgentContact receive contact
   * data as a String instead.
   */
  void insertContactsFromApi(ContactModel mContactModel);

  /**
   * isPerformDelete and isFromReportTab are adjacent booleans, so swapping them compiles.
   * inspectionId is a boxed Long and accepts null.
   */
  void insertInspectionTemplates(List<InspectionTemplatesModel> inspectionTemplatesModels,
      Long inspectionId, boolean isPerformDelete, boolean isFromReportTab);

  /**
   * Returns nothing, while insertMenuPermission below returns a long. A caller wanting a value
   * back for a sub-menu row gets none from this call.
   */
  void insertSubMenuPermissions(SubMenu_Permissions subMenuPermissions);

  /**
   * Among the insert methods of this interface, this is the only one returning a long. Every other
   * insert returns void, except insertDashboardDataFromApi, which returns a boolean.
   */
  long insertMenuPermission(MainMenu item);

  /**
   * Two booleans and then two Strings sit side by side, so swapped flags or a swapped fromDate and
   * toDate still compile. The String type fixes no date format. It is also the only FromApi insert
   * with a result.
   */
  boolean insertDashboardDataFromApi(InspectionDetail.Data dashboardData,
      EnumConstant.StoreInspectionEnum store, boolean isCustomRange, boolean isFromCustomSearch, String fromDate,
      String toDate);

  /**
   * Returns the same ArrayList<InspectionAdapterModel> type as getInspectionHistoryByDate and
   * getRadonAppointmentByDate, so the three results are interchangeable at the type level.
   */
  ArrayList<InspectionAdapterModel> getInspectionsForDashboard(long companyId, boolean isToday);

  /**
   * The date range travels as two adjacent Strings, so a reversed range compiles. The trailing
   * List<Long> of inspection ids is an input the radon variant does not take.
   */
  ArrayList<InspectionAdapterModel> getInspectionHistoryByDate(String fromDate, String toDate,
      long companyId, List<Long> inspectionIdList);

  ArrayList<Agencies> getAgenciesByCompanyID(long companyId);

  /**
   * Returns FeesViewModel items. getFeesByInspectionIDAndIsSet returns Inspection_Fees entities in
   * an ArrayList for the same primitive id, so the caller picks by the type it needs.
   */
  List<FeesViewModel> getInspectionFeesByInspectionID(long inspectionID);

  /**
   * The ArrayList<InspectionServiceAdapterModel> returned here is exactly the first parameter type
   * of getServices. The two calls chain directly, with the company id added in the second.
   */
  ArrayList<InspectionServiceAdapterModel> getServiceByInspectionID(long inspectionID);

  ArrayList<ServiceAdapterModel> getServices(ArrayList<InspectionServiceAdapterModel> serviceModels,
      long companyID);

  /**
   * This and the three getters below each take one primitive long inspectionTemplateId and return
   * an ArrayList of a different template entity. getTemplatePriorityByTemplateIdOrPriorityLevel
   * takes a template id boxed instead.
   */
  ArrayList<Template_Recommendation> getTemplateRecommendations(long inspectionTemplateId);

  ArrayList<Template_Summary> getTemplateSummaries(long inspectionTemplateId);

  ArrayList<Template_Priority> getTemplatePriorities(long inspectionTemplateId);

  ArrayList<Template_Heading> getTemplateHeadings(long inspectionTemplateId);

  /**
   * Returns Agent entities, the type that deleteAgent and AddUpdateContact accept.
   * getAgentContactByInspectionId returns Contact entities for the same id instead.
   */
  ArrayList<Agent> getAgentsByInspectionID(long inspectionID);

  /**
   * Takes no argument and returns Options entities. getOptionsByPropertyTypeID returns the same
   * ArrayList<Options> type, so both lists can go through the same handling code.
   */
  ArrayList<Options> getContactTypes();

  ArrayList<Customer> getCustomersByInspectionID(long inspectionID);

  /**
   * A primitive long count, so there is no null result. Callers compare against zero rather than
   * null-checking.
   */
  long getAllMediaUploadCount();

  /**
   * Returns ContactListViewModel items rather than Contact entities. isClientContactOnly is the
   * only filter besides the inspection id.
   */
  ArrayList<ContactListViewModel> getContactByInspectionID(long inspectionID, boolean isClientContactOnly);

  /**
   * Compare getModifiedAndIsUploadedItemCommentMedia further down. Both take no arguments and
   * return List<Item_Comment_Media>, so calling the wrong one still compiles.
   */
  List<Item_Comment_Media> getModifiedAndIsUploadRequiredItemCommentMedia();

  ArrayList<Location_Track_Detail> getLocationTrackDetailsByLocationTrackId(long locationTrackId);

  /**
   * startTimestamp and endTimestamp are boxed Long and accept null at the call site, while
   * companyId and userId are primitive long and cannot. Changing either kind on one side requires
   * matching changes on the other.
   */
  ArrayList<Inspector_Expense> getInspectorExpenseByDate(Long startTimestamp, Long endTimestamp,
      long companyId, long userId);

  /**
   * inspectionId, inspectorUserId and companyId are all long, so swapped ids still compile.
   */
  ArrayList<Inspector_Location_Track> getInspectorLocationTrack(long inspectionId, long inspectorUserId,
      long companyId);

  /**
   * Four primitive longs in a row, so companyID, both dates and status can be permuted without a
   * compile error. Its name differs by one letter from getInspectorExpensesMedia, which takes an
   * expense id and returns Inspector_Expenses_Media entities, not ExpensesMediaViewModel.
   */
  List<ExpensesMediaViewModel> getInspectorExpenseMedia(long companyID, long startDate,
      long endDate, long status, boolean checkLocalStore);

  ArrayList<Inspection_Fees> getFeesByInspectionIDAndIsSet(long inspectionID);

  /**
   * Returns a single Inspection_Invoice, not a list. Its paid entries come from a separate query,
   * getInspectionPaidInvoicesByInvoiceId, which takes a boxed invoice id.
   */
  Inspection_Invoice getInvoiceByInspectionID(long inspectionID);

  /**
   * This method and getAgentContactByInspectionId have the same parameter and the same
   * ArrayList<Contact> result. Only the method name separates customer contacts from agent
   * contacts.
   */
  ArrayList<Contact> getCustomerContactByInspectionId(long inspectionID);

  ArrayList<Contact> getAgentContactByInspectionId(long inspectionID);

  /**
   * This and the next two methods form the location lookup set. All take primitive long ids, and
   * getStatesByCountryId takes the same country id that getCountryByCountryId does.
   */
  Country getCountryByCountryId(long countryID);

  State getStateByStateID(long stateID);

  ArrayList<State> getStatesByCountryId(long countryID);

  /**
   * Returns ReportQuestionViewModel, the exact type that updateReportQuestion and
   * updateReportQuestionOption accept. An element read here can be edited and passed straight back
   * to either.
   */
  List<ReportQuestionViewModel> getInspectionTemplateQuestions(long inspectionTemplateID);

  List<Inspection_Template_Services> getInspectionTemplateServicesByInspectionId(
      long inspectionId);

  /**
   * Both this method and getAllDownloadedOrIsUpdateRequiredMasterTemplate return List<Template>
   * for a primitive company id. getMasterTemplateByInspectionTemplateParentId returns one Template
   * for a boxed id.
   */
  List<Template> getAllMasterTemplates(long companyID);

  List<Template> getAllDownloadedOrIsUpdateRequiredMasterTemplate(long companyID);

  /**
   * Takes one SectionItemPagerModel, the element type returned by
   * getTemplateSectionsItemBySectionId, so each element of that list can be passed here.
   */
  List<SectionItemViewModel> getAllInspectionItemDataBySectionId(SectionItemPagerModel sectionItemPagerModel);

  /**
   * Two adjacent primitive longs, so option id and parent id can be swapped without a compile
   * error. getCommentCategoriesByParentId and getReportIntroductionAndBackPageData share this
   * shape.
   */
  List<Item_Comment_Master> getCategoryListOfMasterItemCommentByOptionIdAndParentId(
      long optionIdValue, long parentId);

  void addTemplateSummary(Template_Summary summary);

  /**
   * This method and getTemplateSummaryByItemCommentMaster both return a String. They differ only
   * in taking an Item_Comment or an Item_Comment_Master after the primitive template id.
   */
  String getTemplateSummaryByItemComment(long inspectionTemplateId, Item_Comment ItemComment);

  String getTemplateSummaryByItemCommentMaster(long inspectionTemplateId, Item_Comment_Master ItemComment);

  /**
   * A single list parameter, so the signature gives the caller no way to choose insert over
   * update.
   */
  void insertOrUpdateTemplate(List<InspectionTemplatesModel> inspectionTemplateList);

  Inspection_Property getInspectionPropertyByPropertyId(long propertyId);

  /**
   * Input and output share the type Section_Item_Appliances. The result can go to any method here
   * that takes one, such as getBrandBySectionItemAppliance or
   * getSectionItemAppliancesMediaBySectionItemAppliances.
   */
  Section_Item_Appliances getSectionItemAppliancesBySectionItemAppliances(
      Section_Item_Appliances sectionItemAppliance);

  /**
   * getSectionItemAppliancesBySectionItemIdNotDeleted takes the same Template_Section_Item.
   * Instead of a plain entity list, it returns each appliance paired with its media list.
   */
  List<Section_Item_Appliances> getSectionItemAppliancesBySectionItemId(Template_Section_Item sectionItem);

  Brand getBrandBySectionItemAppliance(Section_Item_Appliances sectionItemAppliances);

  /**
   * A primitive boolean result, so no null check is needed.
   */
  boolean checkForReportIsSynced(Inspection_Templates inspectionTemplate);

  void updateReportQuestion(ReportQuestionViewModel questionViewModel);

  /**
   * Same parameter type as updateReportQuestion. Both receive the whole question view model, so
   * the signature does not single out which option changed.
   */
  void updateReportQuestionOption(ReportQuestionViewModel questionViewModel);

  /**
   * Shares the String date pair and the ArrayList<InspectionAdapterModel> result with
   * getInspectionHistoryByDate, but takes no list of inspection ids.
   */
  ArrayList<InspectionAdapterModel> getRadonAppointmentByDate(String fromDate, String toDate, long companyId);

  /**
   * Takes a Radon_Appointments entity. updateRadonAppointment and addRadonAppointment take a
   * RadonAppointmentModel, so the notes update and the full update start from different types.
   */
  void updateRadonAppointmentNotes(Radon_Appointments radonAppointment);

  /**
   * Returns android.util.Pair, whose first and second are public final fields. first is a boxed
   * Boolean, so testing it directly in an if unboxes it and throws NullPointerException when it is
   * null. The ArrayList parameter matches getTemplateSections' return type exactly.
   */
  Pair<Boolean, Template_Section> FindUnansweredSectionForAutoSwitchSectionTask(
      ArrayList<Template_Section> template_sections, Inspection_Templates inspectionTemplate);

  List<Radon_Appointment_Media> getRadonAppointmentMediaByRadonAppointment(
      Radon_Appointments radonAppointments);

  /**
   * Takes a List<Long> of priority ids. getTemplateSummariesBySummaryId takes the same List<Long>
   * type for summary ids, so handing one id list to the wrong method compiles.
   */
  List<Template_Summary> getTemplateSummaryByTemplatePriorityIds(List<Long> templatePriorityId);

  Template_Summary getTemplateSummaryByTemplateSummary(Template_Summary template_summary);

  /**
   * One of a trio with getSummaryDetail and getSummaryDetailByRecommendation. Each takes a filter
   * entity, the inspection template and an is-all flag, and returns List<SummaryDetailViewModel>.
   */
  List<SummaryDetailViewModel> getSummaryDetailByPriority(Template_Priority templatePriorityModel,
      Inspection_Templates inspectionTemplateModel, boolean isAllTemplatePriority);

  /**
   * Like getTemplateSummaryByTemplateSummary, input and output are the same entity type, so the
   * result can be passed wherever the argument could.
   */
  Template_Priority getTemplatePriorityByTemplatePriority(Template_Priority templatePriorityModel);

  List<UploadingReportStatusViewModel> getUploadingReportData();

  /**
   * Returns Comment_Categories entities filtered by two primitive longs.
   * getModifiedCommentCategories returns the same entity type without any filter.
   */
  List<Comment_Categories> getCommentCategoriesByParentId(long optionId, long parentId);

  /**
   * Returns entities that updateSectionItemStatusOffline accepts back as a list.
   * updateSyncedSectionItemStatus takes SectionItemStatusesModel instead.
   */
  List<Section_Item_Status> getModifiedSectionItemStatus();

  List<Section_Item_Appliances_Media> getModifiedApplianceMediaByAppliance(
      Section_Item_Appliances sectionItemAppliances);

  /**
   * Carries the section item twice, once as a Template_Section_Item entity and once as a
   * TemplateSectionItemsModel. The parameter named inspectionTemplateId is an Inspection_Templates
   * entity, while templateSectionId is a boxed Long that accepts null.
   */
  void duplicateInspectionItemComments(Template_Section_Item templateSectionItem,
      TemplateSectionItemsModel itemsModel, Inspection_Templates inspectionTemplateId,
      Long templateSectionId);

  List<SummaryDetailViewModel> getSummaryDetail(Template_Summary summaryModel,
      Inspection_Templates inspectionTemplateModel, boolean isAllTemplateSummary);

  /**
   * Boxed Boolean result. Writing if (storeAllMasterAppliancesAndBrands(list)) unboxes it and
   * throws NullPointerException should it be null. storeReportInformation and
   * storeAllMasterComments share this return type.
   */
  Boolean storeAllMasterAppliancesAndBrands(List<Appliance> applianceAndBrandDetail);

  /**
   * Takes one HomeEnergyModel for the whole score, while each of the seven
   * insertOrUpdateHomeEnergyScore part methods below takes a single part entity.
   * getHomeEnergyScore reads back by the same primitive long id.
   */
  void insertOrUpdateHomeEnergyScore(HomeEnergyModel homeEnergyScore, long inspectionId);

  List<Section_Item_Appliances_Media> getModifiedAndUploadRequiredAppliancesMedia();

  /**
   * The bare boolean condition carries no label at call sites, so a literal true or false tells a
   * reader nothing. getModifiedPropertyImages, getModifiedInspectionProperty and several later
   * getModified queries share this parameter shape.
   */
  List<Inspection_Template_Videos> getModifiedInspectionTemplateVideos(boolean condition);

  List<Property_Images> getModifiedPropertyImages(boolean condition);

  List<Material_Categories> getModifiedMaterialCategories();

  List<Material_Options> getModifiedMaterialOption();

  /**
   * Compare getModifiedRadonAppointmentMedia, which takes a boolean and returns the same
   * List<Radon_Appointment_Media>. Only the name and that flag set them apart.
   */
  List<Radon_Appointment_Media> getModifiedAndUploadRequiredRadonAppointmentMedia();

  /**
   * Returns entities. updateSyncedRadonAppointments takes RadonAppointmentModel items, and
   * updateRadonAppointment takes a single one of those models.
   */
  List<Radon_Appointments> getModifiedRadonAppointments();

  List<Home_Energy_Entity_List> getModifiedHomeEnergyEntityList();

  List<Inspection_Property> getModifiedInspectionProperty(boolean condition);

  List<Entity_List> getModifiedEntityList();

  /**
   * Three booleans follow the template, so swapping the bookmark, notes and final flags compiles.
   * The result type matches getSummaryDetail.
   */
  List<SummaryDetailViewModel> getReviewSectionCommentList(Inspection_Templates
      inspectionTemplate, boolean isFromBookmarkComment, boolean isFromReviewNotes, boolean isFromFinalReview);

  /**
   * Same boxed Long parameter and single-entity result as
   * getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded. Only the name tells the
   * two lookups apart.
   */
  Template_Section_Item getTemplateSectionItemByTemplateSectionItemId(Long sectionItemId);

  /**
   * Takes an id list, a primitive company id and a ReportStatusIdEnum constant. The enum limits
   * the status argument to that enum's constants rather than to any number.
   */
  List<InspectionReportReviewViewModel> getInspectionReportReviewDetails(List<Long> inspectionIdList,
      long companyID, EnumConstant.ReportStatusIdEnum reportStatusId);

  void updateItemComment(Item_Comment itemComment);

  /**
   * The id is a primitive long here. getItemCommentMediaById and several other single-row lookups
   * take a boxed Long, so null compiles there but throws on unboxing here.
   */
  Item_Comment getItemCommentByID(long itemCommentId);

  List<Section_Item_Appliances> getModifiedSectionItemAppliances();

  List<Material_Item_Comment_Master> getModifiedMaterialItemCommentMaster();

  /**
   * Two adjacent boxed Longs, so section id and duplicate reference id can be swapped, or either
   * left null, without a compile error. getSectionItemBySectionIdAndItemTypeId has the same shape.
   */
  List<Template_Section_Item> getSectionItemByDuplicateReferenceId(Long templateSectionId,
      Long duplicateReferenceId);

  List<Template_Section_Item> getSectionItemBySectionIdAndItemTypeId(Long sectionId,
      Long sectionItemTypeId);

  Template_Section_Item getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(
      Long mSectionItemId);

  /**
   * Returns AgreementListViewModel items. deleteInspectionAgreement has one overload taking an
   * Inspection_Agreement entity and another taking an inspection id and a service id.
   */
  ArrayList<AgreementListViewModel> getAgreementsByInspectionID(long inspectionI);

  /**
   * Takes an expense id and returns Inspector_Expenses_Media entities. This differs from
   * getInspectorExpenseMedia, which filters by company, dates and status and returns view models.
   */
  ArrayList<Inspector_Expenses_Media> getInspectorExpensesMedia(long expenseId);

  /**
   * Uses the same companyId-then-userId order as the trailing pair of getInspectorExpenseByDate.
   * Both are primitive longs, so a swap compiles.
   */
  ArrayList<Inspector_Expense> getInspectorExpenses(long companyId, long userId);

  void deleteSectionItemApplianceOffline(Section_Item_Appliances sectionItemAppliances);

  /**
   * Inspection id comes first and service id second, the same order as
   * deleteInspectionAgreement(long, long) and deleteInspectionService. All are primitive longs, so
   * a swap compiles.
   */
  void deleteInspectionFeesInspectionIdAndServiceId(long inspectionID, long inspectionServiceId);

  /**
   * The list of Inspection_Contact_Customer_Agent_Types travels with the row being deleted.
   * deleteCustomer takes the same element type beside a Customer.
   */
  void deleteAgent(Agent agentData, List<Inspection_Contact_Customer_Agent_Types> typesList);

  void deleteCustomer(Customer customerData, List<Inspection_Contact_Customer_Agent_Types> typesList);

  void deleteInspectionAgreement(long inspectionId, long serviceId);

  void deleteInspectionService(long inspectionId, long serviceId);

  /**
   * Takes both an Agent and a Customer, with isAgent as the only indicator of which one applies.
   * The contact data is a String whose format the type does not constrain. The primitive boolean
   * result is the only feedback.
   */
  boolean AddUpdateContact(String contactData, boolean isAgent, Agent agentData, Customer customerData,
      boolean isCalledFromMenu, Contact contact, long inspectionId,
      List<InspectionQuestionsModel> inspectionQuestionsModels);

  Contact getContactByContactID(long contactID);

  Inspection getInspectionByInspectionId(long inspectionId);

  /**
   * Boxed Long id, so a null argument compiles. The result is the Template_Question_Options type
   * that addNewTemplateQuestionOptionOffline does not return.
   */
  List<Template_Question_Options> getInspectionQuestionOptionByQuestionId(Long id);

  void addInspectionTemplateVideoOffline(Inspection_Templates mInspectionTemplates, List<MediaModel> templateVideoUrlList);

  /**
   * URL and title are adjacent Strings, so passing them in reverse order compiles.
   */
  void addInspectionTemplateVideosLinkOffline(Inspection_Templates inspectionTemplates,
      String templateVideoLinkUrl, String templateVideoLinkTitle);

  /**
   * Takes the whole video list and the chosen element separately. The signature does not require
   * selectedVideoAsCover to be a member of that list.
   */
  void setTemplateVideoAsCoverVideo(List<Inspection_Template_Videos> inspectionTemplateVideos,
      Inspection_Template_Videos selectedVideoAsCover);

  void deleteInspectionTemplateVideo(Inspection_Template_Videos itemTemplateVideo);

  void updateInspectionTemplateVideo(Inspection_Template_Videos inspectionTemplateVideo);

  void updateInspectionTemplate(Inspection_Templates mInspectionTemplates);

  /**
   * Identical parameter list to insertDataForInspectionService, so only the method name chooses
   * update over insert.
   */
  void updateInspectionFees(long inspectionID, AddServicesModel.Data modelData);

  void updateInspectionProperty(Inspection_Property inspectionProperty);

  void updateInspection(Inspection mInspection);

  void deleteInspection(Inspection inspectionObj);

  /**
   * Seven parameters of distinct types, so argument order is compiler-checked. The fee list and
   * the invoice use the model types of insertInspectionFeesFromApi and
   * insertInspectionInvoiceFromApi, and the question list matches updateInspectionQuestions.
   */
  void updateInspectionPropertyAndQuestionAnswer(long inspectionID, Inspection_Property inspectionProperty, List<CustomerModel> customerModels, List<AgentModel> mAgentModels, List<InspectionQuestionsModel> inspectionQuestionsModels, List<InspectionFeesModel> fee, InspectionInvoiceModel invoice);

  /**
   * Returns entities. The matching updateSyncedInspectionTemplate takes InspectionTemplatesModel
   * items instead.
   */
  List<Inspection_Templates> getModifiedInspectionTemplates();

  /**
   * inspectionTemplateId and copiedMediaAppId are both long, and copiedFromType and operationType
   * are both int. A swap within either pair still compiles.
   */
  void insertOrUpdateCopiedMedia(long inspectionTemplateId, long copiedMediaAppId, int copiedFromType, int operationType);

  /**
   * Here the operation is a CommentOperationTypeEnum constant while copiedFromType stays an int.
   * The single-media insertOrUpdateCopiedMedia takes both as ints.
   */
  void insertOrUpdateMultipleCopiedMedia(Inspection_Templates inspectionTemplate, int copiedFromType,
      EnumConstant.CommentOperationTypeEnum commentOperationTypeEnum, List<Section_Media> copiedList);

  List<Copied_Media> getMultipleCopiedMediaByInspectionTemplateId(long inspectionTemplateId);

  /**
   * Returns one Copied_Media for the template id. getMultipleCopiedMediaByInspectionTemplateId
   * returns a list for the same primitive id.
   */
  Copied_Media getCopiedMediaByInspectionTemplateId(long inspectionTemplateId);

  /**
   * Deletes by template id alone. deleteCutSectionMedia instead takes the Copied_Media list
   * itself.
   */
  void deleteCopiedMedia(long inspectionTemplateId);

  Item_Comment_Media getItemCommentMediaById(Long id);

  /**
   * Returns an ArrayList, while getModifiedItemCommentMediaByItemComment returns a plain List of
   * the same entity for the same argument type.
   */
  ArrayList<Item_Comment_Media> getItemCommentMediaByItemComment(Item_Comment ItemComment);

  List<Item_Form_Controls_Media> getItemFormControlsMediaByItemFormControl(
      Item_Form_Controls itemFormControl);

  /**
   * Same parameter and return types as getModifiedApplianceMediaByAppliance, so only the name
   * separates the two queries.
   */
  List<Section_Item_Appliances_Media> getModifiedAndIsUploadSectionItemAppliancesMediaByAppliance(
      Section_Item_Appliances sectionItemAppliance);

  List<Section_Item_Appliances_Media> getSectionItemAppliancesMediaBySectionItemAppliances(
      Section_Item_Appliances sectionItemAppliances);

  /**
   * Takes the template, the section item and one status entity, and returns a primitive boolean.
   */
  boolean addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(
      Inspection_Templates inspectionTemplate, Template_Section_Item templateSectionItem,
      Section_Item_Status sectionItemStatus);

  void updateInspectionQuestions(List<InspectionQuestionsModel> inspectionQuestionsModels,
      long inspectionId);

  /**
   * order_by, comment_location and title_add_in_title_option are three Strings in a row, and
   * summaryId and selectedOptionId are both Long. Swapping any of them still compiles.
   */
  Item_Comment addSelectedItemComment(List<ItemCommentMasterViewModel> itemCommentMasterViewModels, Long summaryId, Template_Section_Item templateSectionItem, Inspection_Templates inspectionTemplate, Item_Comment parentItemComment, Long selectedOptionId, List<MediaModel> galleryList, String order_by, String comment_location, String title_add_in_title_option);

  /**
   * Returns ItemCommentMasterViewModel, the element type of the first list that
   * addSelectedItemComment takes.
   */
  ItemCommentMasterViewModel getItemCommentMasterByItemComment(Item_Comment itemComment);

  List<SectionItemViewModel> getViewPreviousItemCommentData(Inspection_Templates inspectionTemplate, Template_Section templateSection);

  List<Section_Media> getModifiedAndUploadRequiredSectionMedia();

  /**
   * The parameter is named like an id but is typed as a Template_Section entity, so an id value
   * does not compile here.
   */
  boolean isSectionMediaUnanswered(Template_Section templateSectionId);

  boolean isTemplateQuestionIncomplete(Inspection_Templates inspectionTemplate, boolean isFromDoneAndPublish);

  /**
   * The argument and the result are the same enum type. The two boxed Long ids are adjacent, so
   * they can be swapped or left null without a compile error.
   */
  EnumConstant.ReviewUnansweredItems findUnansweredItems(EnumConstant.ReviewUnansweredItems reviewUnansweredItems, Long inspectionTemplateId, Long inspectionCompanyId);

  /**
   * Same Pair shape as FindUnansweredSectionForAutoSwitchSectionTask, with a boxed Boolean in
   * first and a Template_Section_Item in second.
   */
  Pair<Boolean, Template_Section_Item> getInCompleteSectionItem(Template_Section templateSections, Inspection_Templates inspectionTemplates);

  List<Template_Priority> getTemplatePriorityByTemplateIdOrPriorityLevel(Long mInspectionTemplateId);

  List<Section_Item_Status> getSectionItemStatusAndIsRequiredComment(Long sectionItemId);

  List<ItemCommentMediaViewModel> getAllItemCommentMediaByInspectionTemplate(Inspection_Templates completedInspectionTemplates);

  /**
   * Nearly the same name as getItemCommentsByItemCommentId, which takes the same List<Long> but
   * returns Item_Comment_Master entities. The return type is what tells them apart.
   */
  List<Item_Comment> getItemCommentByItemCommentID(List<Long> itemCommentIdList);

  /**
   * This and the next two lookups each take a plain List<Long>. Ids meant for one, such as comment
   * ids or global text ids, can be passed to another without a compile error.
   */
  List<Comment_Global_Texts> getAllCommentGlobalTextsByCommentId(List<Long> commentIds);

  List<Template_Global_Texts> getAllTemplateGlobalTextByTemplateGlobalTextId(List<Long> mCommentGlobalTextsGlobalTextId);

  List<Template_Global_Text_Options> getTemplateGlobalTextOptionsByTemplateGlobalTextId(List<Long> templateGlobalTextId);

  List<InspectionReportViewModel> getTemplatesByInspectionId(long inspectionId);

  List<Material_Categories> getMaterialCategoriesByTemplateSectionId(Long templateSectionId);

  boolean isCommentGlobalReplacementTextUnanswered(Item_Comment ItemComment);

  /**
   * Each InRoomByRoomFlow check in this group takes the item comment followed by the inspection
   * template and returns a primitive boolean. isCommentGlobalReplacementTextUnanswered above is
   * the variant without the template.
   */
  boolean isCommentSummaryUnansweredInRoomByRoomFlow(Item_Comment itemComment, Inspection_Templates inspectionTemplate);

  boolean isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(Item_Comment ItemComment, Inspection_Templates inspectionTemplate);

  boolean isCommentMediaUnansweredInRoomByRoomFlow(Item_Comment itemComment, Inspection_Templates inspectionTemplate);

  boolean isCommentRecommendationUnansweredInRoomByRoomFlow(Item_Comment itemComment, Inspection_Templates inspectionTemplate);

  /**
   * The summary list has the same List<Item_Comment_Summary> type that getItemCommentSummaryList
   * returns.
   */
  boolean checkWithoutLinkedSummarySelectedOrNot(Item_Comment itemComment, List<Item_Comment_Summary> itemCommentSummaryList);

  boolean isPriorityCompletedInRoomByRoomFlow(Item_Comment itemComment, Inspection_Templates inspectionTemplate);

  boolean checkPriorityLinkedSummaryAvailable(Item_Comment itemComment);

  /**
   * The section item list comes first, then the long id, the enum and an int position. Passing
   * position into the long slot still compiles through widening.
   */
  List<SectionItemViewModel> getLimitationInfoAndSectionStandardItemPreviousCommentsData(List<Template_Section_Item> SectionItemArrayList, long sectionItemId, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum, int position);

  /**
   * Overloaded by arity with the one-argument getItemCommentByItemComment, which returns an
   * Item_Comment entity rather than this view model. The summaries must be an ArrayList, not just
   * any List.
   */
  ItemCommentViewModel getItemCommentByItemComment(Item_Comment itemComment, ArrayList<Template_Summary> templateSummariesOfPriority, boolean isFromInspectionItem);

  /**
   * getExistingAddedItemCommentsByOptionAndParentId returns the same
   * SelectExistingCommentViewModel type, narrowed by option and section item instead of by
   * section.
   */
  List<SelectExistingCommentViewModel> getAllExistingAddedItemCommentListByTemplateSection(Template_Section template_section);

  boolean isCommentDescriptionUnansweredInRoomByRoomFlow(Item_Comment itemComment, Inspection_Templates inspectionTemplate);

  /**
   * One of six InUnansweredFlow update methods in this interface. Each takes a single entity and
   * returns void.
   */
  void updateItemCommentInUnansweredFlow(Item_Comment itemComment);

  void updateTemplateSectionItemInUnansweredFlow(Template_Section_Item templateSectionItem);

  void updateTemplateQuestionInUnansweredFlow(Template_Questions template_questions);

  void updateSectionItemApplianceInUnansweredFlow(Section_Item_Appliances sectionItemAppliance);

  void updateItemFormControlsInUnansweredFlow(Item_Form_Controls itemFormControlsModel);

  /**
   * Takes many section item ids at once plus a section entity.
   * getSectionItemStatusBySectionItemIdAndIsMainColumn takes a single boxed id.
   */
  List<Section_Item_Status> getSectionItemStatusBySectionItemIdANDSectionColumnId(List<Long> sectionItemID, Template_Section templateSection);

  List<Section_Item_Status> getSectionItemStatusBySectionItemIdAndIsMainColumn(Long sectionItemId);

  boolean isExistCommentGlobalText(Item_Comment itemComment);

  void updateMaterialCategoryInUnansweredFlow(Material_Categories materialCategories);

  void updateRoomByRoomComment(Item_Comment itemComment, Inspection_Templates inspectionTemplate);

  /**
   * sectionId and templateid are adjacent boxed Longs, so a swap compiles.
   * duplicateAllMaterialCategory uses the same leading order without the title and category.
   */
  void duplicateMaterialCategory(String title, Long sectionId, Long templateid, Material_Categories materialCategories, boolean isRoomByRoom);

  void duplicateAllMaterialCategory(Long sectionId, Long templateid, boolean isRoomByRoom);

  void updateMaterialItemCommentMasterOffline(List<MaterialOptionWithAssociateItemCommentViewModel> multipleItemCommentOtherDataViewModels, Long inspectionTemplateId, Template_Section_Item templateSectionItem, Item_Comment itemComment);

  /**
   * optionIdValue, parentId and inspectionTemplateId are three consecutive longs, and
   * is_require_recommendation is an int that would widen into any of them.
   */
  List<SectionItemViewModel> getOtherSectionItemDetailsByOptionIdAndParentId(Template_Section_Item templateSectionItem, long optionIdValue, long parentId, long inspectionTemplateId, int is_require_recommendation, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum);

  /**
   * Takes a list of section items and also one section item of the same type. The signature does
   * not tie the single item to the list.
   */
  List<ItemCommentMasterViewModel> getLimitationsChooseCommentsBySectionItem(Inspection_Templates inspectionTemplate, List<Template_Section_Item> mSectionItemArrayList, long optionId, Template_Section_Item templateSectionItem);

  List<Item_Comment_Recommendation> getItemCommentRecommendationList(Item_Comment itemComment);

  List<Item_Comment_Summary> getItemCommentSummaryList(Item_Comment itemComment);

  /**
   * Here the list comes first and a boxed section id last. updateItemCommentSummaryOffline below
   * puts a boxed template id first instead.
   */
  void updateItemCommentRecommendationOffline(List<Item_Comment_Recommendation> recommendationModels, Item_Comment itemComment, Long sectionId);

  void updateItemCommentSummaryOffline(Long inspectionTemplateId, List<Item_Comment_Summary> summaryModels, Item_Comment itemComment);

  void updateItemCommentMasterGlobalTextSelectedOptions(List<TemplateGlobalTextViewModel> updatedSelectedGrouptextModels, Item_Comment itemComment);

  List<Template_Section_Chart> getTemplateSectionChartByTemplateSection(Template_Section template_section);

  /**
   * isEdit is the only switch between the edit and add cases. Both cases pass the same
   * Template_Section_Chart type.
   */
  void updateTemplateSectionChart(Template_Section_Chart editedSectionChart, boolean isEdit);

  void deleteSectionChart(Template_Section_Chart sectionChart);

  /**
   * This method and addRadonAppointment take the same RadonAppointmentModel type, so only the
   * method name decides update versus add.
   */
  void updateRadonAppointment(RadonAppointmentModel appointmentModels);

  void addRadonAppointment(RadonAppointmentModel appointmentModels);

  /**
   * Takes Radon_Appointment_Media entities instead of MediaModel items, as
   * addMaterialCategoryMedia does for its media.
   */
  void addRadonAppointmentMedia(List<Radon_Appointment_Media> multipleMedia, Radon_Appointments radonAppointmentsModel);

  List<Template_Section_Chart> getModifiedAndUploadRequiredTemplateSectionChart();

  List<Item_Comment_Recommendation> getModifiedItemCommentRecommendationByItemComment(Item_Comment itemComment);

  List<Item_Comment_Global_Text_Selected_Options> getModifiedItemCommentGlobalTextSelectedOptions();

  /**
   *This method find all Contractor on Item Comment Level whose Modified flag is true
   *
   * @return List of all Contractors whose Modified flag is true
   */

  List<Item_Comment_Contractor> getModifiedItemCommentContractorByItemComment(Item_Comment itemComment);

  /**
   * This method find all DIY information on Item Level whose Modified flag is true
   *
   * @return List of all Diy Information whose Modified flag is true
   */

  List<Item_Comment_Diy_Information> getModifiedItemCommentDiyInformationByItemComment(Item_Comment itemComment);

  /**
   * This method find all industry pricing on Item Level whose Modified flag is true
   *
   * @return List of all Industry Pricing whose Modified flag is true
   */

  List<Item_Comment_Industry_Pricing> getModifiedItemCommentIndustryPricingByItemComment(Item_Comment itemComment);

  /**
   * This method update Item Comment Media and its model in local DB
   *
   * @param commentMediaModels contains list of Item Comment Media to be updated
   */
  void updateItemCommentMedia(List<Item_Comment_Media> commentMediaModels);

  /**
   * This method find the section items of a section used for material comments
   *
   * @param originatingSectionId : id of the section
   */
  List<Template_Section_Item> getTemplateSectionItemBySectionIdForMaterialComments(Long originatingSectionId);

  /**
   * This method update Template Section Item model in local db
   *
   * @param sectionItemsModel : This model contains data to be updated
   */
  List<Template_Section_Item> updateTemplateSectionItemOffline(List<Template_Section_Item> sectionItemsModel);

  /**
   * This method find sections list which contains material
   */
  Pair<List<Template_Section>, List<SectionItemViewModel>> getReviewSectionMaterialsList(Inspection_Templates inspectionTemplate, Template_Section templateSection, boolean isFromBookmarkMaterial);

  /**
   * name and description are adjacent Strings, the two ids are adjacent boxed Longs, and the last
   * two booleans are adjacent, so swapping within any pair compiles. Option names arrive as
   * Pair<String, Boolean>, read through the public final fields first and second.
   */
  Material_Categories addMaterialCategory(String name, String description, int materialFormatSelectionId, Long inspectionTemplateId,
      Long templateSectionId, List<Pair<String, Boolean>> materialOptionNameAndIsSelectedPair,
      List<MediaModel> mediaList, boolean includeInLibrary, boolean displayInReport);

  /**
   * Returns the Material_Options entity, so a caller can pass it on to
   * updateMaterialOptionsOffline in a list.
   */
  Material_Options addMaterialOptionOffline(String name, Material_Categories materialCategory, boolean isIncluded);

  /**
   * getRemoveCategoryIds and selectedOptionsId are adjacent List<Long> parameters, so swapping
   * them compiles. The one-argument overload further down takes a single Material_Categories.
   */
  void updateMaterialCategoryOffline(List<Material_Categories> materialCategories,
      List<Long> getRemoveCategoryIds, List<Long> selectedOptionsId, Template_Section
      templateSection, Inspection_Templates inspectionTemplates);

  void deleteItemCommentData(Item_Comment itemComment, long inspectionTemplateParentId);

  void deleteItemCommentMedia(Item_Comment_Media commentMedia);

  /**
   * addItemCommentMediaFromSectionStorage and pasteItemCommentCopiedMedia have the same parameter
   * list. This one returns void, while the section-storage variant returns a
   * List<Item_Comment_Media>.
   */
  void addItemCommentMedia(Item_Comment savedItemComment, List<MediaModel> addedMedia, int sortOrder);

  /**
   * Shares its name with the list-taking updateItemCommentMedia. The extra isMediaEdited flag gives
   * it a different arity, so the two never compete during overload resolution.
   */
  void updateItemCommentMedia(Item_Comment_Media commentMedia, boolean isMediaEdited);

  void addMaterialCategoryMedia(List<Material_Categories_Media> multipleMedia,
      Material_Categories materialCategories);

  /**
   * Overloaded by arity with the five-parameter form above, so a single Material_Categories
   * argument always resolves here.
   */
  void updateMaterialCategoryOffline(Material_Categories materialCategories);

  /**
   * This method find modified Comment Categories
   *
   * @return Comment Categories list
   */
  List<Comment_Categories> getModifiedCommentCategories();

  /**
   * This method updates the synced comment categories
   *
   * @param commentCategoriesModels contains list of Comment Categories to be updated
   */
  void updateSyncedCommentCategories(List<CommentCategoriesModel> commentCategoriesModels);

  Inspection_Templates getInspectionTemplate(long inspectionTemplateId);

  /**
   * This method update Item Comment Global Text Selected Options
   *
   * @param itemCommentGlobalTextSelectedOptionsModelList contains list of Item Comment Global Text Selected Options to be updated
   */
  void updateSyncedItemCommentGlobalTextSelectedOptions(
      List<ItemCommentGlobalTextSelectedOptionsModel> itemCommentGlobalTextSelectedOptionsModelList);

  void updateTemplatePriority(Template_Priority templatePriority);

  /**
   * Takes the same List<MaterialCategoriesModel> type as updateSyncedMaterialCategories, plus a
   * List<Long> of section ids.
   */
  void insertMaterialCategories(List<MaterialCategoriesModel> categoriesModelList,
      List<Long> newlySyncedSectionIds);

  void updateSyncedMaterialCategories(List<MaterialCategoriesModel> materialCategoriesListFromApi);

  /**
   * First of seven part methods, one per home-energy part entity. Each part also has a getter by
   * boxed inspection id, an updateSynced method taking an entity list, and a getModified query
   * returning that list type.
   */
  void insertOrUpdateHomeEnergyScoreWalls(Home_Energy_Score_Walls homeEnergyScoreWalls);

  void insertOrUpdateHomeEnergyScoreRoofAtticFoundation(Home_Energy_Score_Roof_Attic_Foundation homeEnergyScoreRoofAtticFoundation);

  void insertOrUpdateHomeEnergyScoreWindowsSkylights(Home_Energy_Score_Windows_Skylights homeEnergyScoreWindowsSkylights);

  void insertOrUpdateHomeEnergyScoreAboutHome(Home_Energy_Score_About_Home homeEnergyScoreAboutHome);

  void insertOrUpdateHomeEnergyScorePhotovoltaic(Home_Energy_Score_Photovoltaic homeEnergyScorePhotovoltaic);

  void insertOrUpdateHomeEnergyScoreHomePerformance(Home_Energy_Score_Home_Performance homeEnergyScoreHomePerformance);

  void insertOrUpdateHomeEnergyScoreHeatingCooling(Home_Energy_Score_Heating_Cooling homeEnergyScoreHeatingCooling);

  /**
   * This method find required Home Energy Score Walls by inspection id
   *
   * @return required Home Energy Score Walls
   */

  Home_Energy_Score_Walls getHomeEnergyScoreWallsByInspectionId(Long inspectionId);

  /**
   * This method find required Home Energy Score Roof Attic Foundation Model by inspection id
   *
   * @return required Home Energy Score Roof Attic Foundation
   */
  Home_Energy_Score_Roof_Attic_Foundation getHomeEnergyScoreRoofAtticFoundationByInspectionId(Long inspectionId);

  /**
   * This method find required Home Energy Score Windows Model by inspection id
   *
   * @return required Home Energy Score Windows Model
   */
  Home_Energy_Score_Windows_Skylights getHomeEnergyScoreWindowsSkylightsByInspectionId(Long inspectionId);

  /**
   * Takes a boxed Long like the other six part getters. getHomeEnergyScore below takes a primitive
   * long.
   */
  Home_Energy_Score_About_Home getHomeEnergyScoreAboutHomeByInspectionId(Long inspectionId);

  /**
   * This method find required Home Energy Score Photovoltaic Model by inspection id
   *
   * @return required Home Energy Score Photovoltaic
   */
  Home_Energy_Score_Photovoltaic getHomeEnergyScorePhotovoltaicByInspectionId(Long inspectionId);

  /**
   * This method find required Home Energy Score Home Performance Model by inspection id
   *
   * @return required Home Energy Score Home Performance
   */
  Home_Energy_Score_Home_Performance getHomeEnergyScoreHomePerformanceByInspectionId(Long inspectionId);

  /**
   * This method find required Home Energy Score Heating Cooling Model by inspection id
   *
   * @return required Home Energy Score Heating Cooling
   */
  Home_Energy_Score_Heating_Cooling getHomeEnergyScoreHeatingCoolingByInspectionId(Long inspectionId);

  Home_Energy_Score getHomeEnergyScore(long inspectionId);

  /**
   * Takes entities rather than models, as do the seven home-energy updateSynced methods below and
   * updateSyncedBrand. Most other updateSynced methods take model lists.
   */
  void updateSyncedInspectionProperty(List<Inspection_Property> inspectionPropertyList);

  void updateSyncedHomeEnergyScoreWalls(List<Home_Energy_Score_Walls> energyScoreWalls);

  void updateSyncedHomeEnergyScoreRoofAtticFoundation(List<Home_Energy_Score_Roof_Attic_Foundation> energyScoreRoofAtticFoundations);

  void updateSyncedHomeEnergyScoreWindowsSkylights(List<Home_Energy_Score_Windows_Skylights> energyScoreWindowsSkylights);

  void updateSyncedHomeEnergyScoreAboutHome(List<Home_Energy_Score_About_Home> energyScoreAboutHomes);

  void updateSyncedHomeEnergyScorePhotovoltaic(List<Home_Energy_Score_Photovoltaic> energyScorePhotovolticList);

  void updateSyncedHomeEnergyScoreHomePerformance(List<Home_Energy_Score_Home_Performance> energyScoreHomeHomePerformances);

  void updateSyncedHomeEnergyScoreHeatingCooling(List<Home_Energy_Score_Heating_Cooling> energyScoreHeatingCoolings);

  /**
   * This method find modified HomeEnergy Score Model
   *
   * @return List of all HomeenergyScore
   */
  List<Home_Energy_Score_Walls> getModifiedHomeEnergyScoreWalls();

  List<Home_Energy_Score_Windows_Skylights> getModifiedHomeEnergyScoreWindowsSkylights();

  List<Home_Energy_Score_Roof_Attic_Foundation> getModifiedHomeEnergyScoreRoofAtticFoundation();

  List<Home_Energy_Score_About_Home> getModifiedHomeEnergyScoreAboutHome();

  List<Home_Energy_Score_Photovoltaic> getModifiedHomeEnergyScorePhotovoltaic();

  List<Home_Energy_Score_Home_Performance> getModifiedHomeEnergyScoreHomePerformance();

  List<Home_Energy_Score_Heating_Cooling> getModifiedHomeEnergyScoreHeatingCooling();

  /**
   * Boxed Boolean result, like storeAllMasterComments. Unboxing a null result in a condition
   * throws NullPointerException.
   */
  Boolean storeReportInformation(ReportDetail reportDetail, Template template);

  /**
   * All six parameters differ in type or type argument, so generics catch misordering at compile
   * time. List<ItemCommentModel> is also taken by updateSyncedItemCommentMaster and
   * updateSyncedItemComment, and List<MaterialItemCommentMasterModel> by
   * updateSyncedMaterialItemCommentMaster.
   */
  Boolean storeAllMasterComments(List<ItemCommentModel> itemCommentModels, List<TemplateGlobalTextModel> template_global_textsModels, List<CommentItemsAssociationsModel> comment_items_associationsModels, List<MaterialItemCommentMasterModel> material_item_comment_masterModels, Template template, List<RemoveRoomItemCommentsModel> removeRoomItemCommentsModels);

  void deleteInspectionInspector(Inspection_Inspectors inspectionInspectors);

  /**
   * Adds from InspectionInspectorsModel items. deleteInspectionInspector takes an
   * Inspection_Inspectors entity, and getInspectionInspectorByInspectionID returns
   * InspectorInfoViewModel, so each of the three calls uses a different type.
   */
  void addInspectionInspector(List<InspectionInspectorsModel> inspectionInspectorsModelArrayList, long inspectionId);

  List<InspectorInfoViewModel> getInspectionInspectorByInspectionID(long inspectionId);

  void updateSyncedInspectionTemplate(List<InspectionTemplatesModel> inspectionTemplatesModelList);

  /**
   * Two adjacent primitive longs, option id then parent id, the same order as
   * getCommentCategoriesByParentId.
   */
  ArrayList<ItemCommentViewModel> getReportIntroductionAndBackPageData(long optionId, long parentId);

  /**
   * Takes the same List<TimeClockTaskModel> as updateSyncedTimeClockTask, plus a flag.
   * updateTimeClockTaskOffline takes a Time_Clock_Task entity instead.
   */
  void addTimeClockTask(List<TimeClockTaskModel> timeClockTaskModels, boolean isGetAllTaskDataFromApi);

  void updateTimeClockTaskOffline(Time_Clock_Task timeClockTasks);

  void updateSyncedTimeClockTask(List<TimeClockTaskModel> timeClockTaskModels);

  List<Template_Priority> getModifiedTemplatePriority(boolean condition);

  List<Time_Clock_Task> getModifiedTimeClockTask();

  /**
   * Takes the same model list type as updateSyncedTemplateSectionItem, plus a List<Long> of
   * section ids.
   */
  void insertTemplateSectionItems(List<TemplateSectionItemsModel> templateSectionItemsModels,
      List<Long> templateSectionIds);

  List<Item_Comment_Summary> getModifiedItemCommentSummaryByItemComment(Item_Comment itemComment);

  /**
   * Returns Copied_Template_Comment, the parameter type of pasteCopiedItemComment, so the copied
   * entry read here can be passed straight into a paste.
   */
  Copied_Template_Comment getCopiedCommentByInspectionTemplateID(long inspectionTemplateId);

  /**
   * parent_id and itemCommentMasterId are adjacent longs, and operationType and commentFromType are
   * ints that would also widen into a long slot. Misplaced arguments therefore compile.
   */
  void insertUpdateCopiedTemplateComment(long inspectionTemplateID, long itemCommentAppID, int operationType, long parent_id, long itemCommentMasterId, int commentFromType);

  List<UseSectionPhotoStorageViewModel> getUsePhotoSectionStorageDetails(Template_Section sectionDetail);

  /**
   * Takes one SectionsModel and a list of the same type, and returns a primitive boolean. The
   * signature does not require the single model to be in the list.
   */
  boolean saveDuplicateTemplateSection(SectionsModel model, List<SectionsModel> sectionsModels);

  List<SectionItemViewModel> getUnansweredSectionItemDataBySectionId(Template_Section mTemplateSection, Inspection_Templates inspectionTemplates);

  void deleteInspectorExpense(Inspector_Expense inspectorExpenseData);

  /**
   * Same signature as getModifiedAndIsUploadedItemCommentMediaByItemComment, so only the name
   * separates the two queries.
   */
  List<Item_Comment_Media> getModifiedItemCommentMediaByItemComment(Item_Comment itemComment);

  void updateSyncedTemplateQuestions(List<TemplateQuestionsModel> templateQuestionsModels);

  List<Template_Questions> getModifiedTemplateQuestions();

  /**
   * Returns entities. updateSyncedItemFormControls takes ItemFormControlsModel items back.
   */
  List<Item_Form_Controls> getModifiedItemFormControl(boolean condition);

  /**
   * This method update synced Item form controls in local DB
   *
   * @param itemFormControlsModels contains list of Item form controls to be updated
   */
  void updateSyncedItemFormControls(List<ItemFormControlsModel> itemFormControlsModels);

  void updateSyncedTemplateQuestionOptions(List<TemplateQuestionOptionsModel> templateQuestionOptionsModels);

  List<Template_Question_Options> getModifiedTemplateQuestionOptions();

  void updateSyncedItemCommentMaster(List<ItemCommentModel> itemCommentModels);

  void addTemplatePriority(Template_Priority template_priority);

  void deletePropertyImageOffline(Property_Images propertyImage);

  /**
   * The media type is a raw int, not an enum, so any integer compiles. The boxed Long id matches
   * the parameter type of getPropertyImagesByPropertyId.
   */
  void addPropertyImageOffline(Long propertyId, String url, int mediaType);

  List<Property_Images> getPropertyImagesByPropertyId(Long inspectionPropertyId);

  /**
   * Same single-plus-list shape as saveDuplicateTemplateSection, with a boxed section id last.
   */
  void addDuplicateTemplateSectionItems(TemplateSectionItemsModel templateSectionItemsModels,
      List<TemplateSectionItemsModel> sectionItemsModels, Long sectionId);

  void addDuplicateSystemTemplateSectionItems(TemplateSectionItemsModel itemsModel,
      Long parentSectionId);

  void deleteItemFormControlsMedia(Item_Form_Controls_Media formControlsMedia);


  /**
   * Same shape as addItemCommentMedia: an owner entity, a List<MediaModel> and an int sortOrder.
   */
  void addItemFormControlMedia(Item_Form_Controls selectedFormControls,
      List<MediaModel> addedItemFormControlMedia, int sortOrder);

  /**
   * Overloaded with the List form further down. The boolean second argument gives this one a
   * different arity, so calls never compete between the two.
   */
  void updateItemFormControlsMedia(Item_Form_Controls_Media formControlsMedia, boolean isMediaEdit);


  /**
   * Returns the Template_Global_Text_Options entity built from the option text and its
   * Template_Global_Texts parent.
   */
  Template_Global_Text_Options addTemplateGlobalTextOptionsOffline(String optionText,
      Template_Global_Texts templateGlobalTexts);


  /**
   * isIncludedIdList and allSortedVisibleTsItemForMaterialCategory are adjacent List<Long>
   * parameters, so swapping them compiles. A list of section items goes in and a list of the same
   * entity type comes back.
   */
  List<Template_Section_Item> automaticallyAddTemplateSectionItem(
      List<Template_Section_Item> listTemplateSectionItem, List<Long> isIncludedIdList,
      List<Long> allSortedVisibleTsItemForMaterialCategory,
      Template_Section templateSection, Inspection_Templates inspectionTemplate);

  /**
   * This method find all section item which automatically added
   *
   * @param sectionId     : this id is foreign key of questionnaire section
   * @param itemTypeId : item type id of section item
   */
  List<Template_Section_Item> getAutomaticallyAddedSectionItemBySectionIdItemTypeID(Long sectionId, Long itemTypeId);

  /**
   * Takes one boxed section id. getAutomaticallyAddedSectionItemBySectionIdItemTypeID takes the
   * section id plus an item type id.
   */
  List<Template_Section_Item> getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Long sectionId);

  boolean manageAssociatedMaterialCategory(List<Long> newUpdatedItemIdList,
      Template_Section originalTemplateSection, Inspection_Templates inspectionTemplate, boolean isForBulkMark);


  void updateSyncedPropertyImages(List<PropertyImagesModel> propertyImages);

  /**
   * Takes List<Brand>, the exact type getModifiedBrand returns, so that query's result can be
   * passed in unchanged.
   */
  void updateSyncedBrand(List<Brand> specialBrandModels);

  /**
   * Returns a single entity, while getModifiedSectionItemAppliances returns a list. The two names
   * differ only by the trailing s.
   */
  Section_Item_Appliances getModifiedSectionItemAppliance();

  void updateSyncedSectionItemAppliancesMedia(List<SectionItemAppliancesMediaModel> applianceMediaModels);

  /**
   * The only updateSynced method here besides updateSyncedItemComment that returns a list. It
   * hands back Section_Item_Appliances entities.
   */
  List<Section_Item_Appliances> updateSyncedSectionItemAppliances(List<SectionItemAppliancesModel> sectionItemAppliancesModels);

  void updateSyncedMaterialItemCommentMaster(List<MaterialItemCommentMasterModel> commentMasterModels);

  void updateSyncedRadonAppointments(List<RadonAppointmentModel> mRadonAppointmentsFromApiModelList);

  void updateSyncedRadonAppointmentMedia(List<RadonAppointmentMediaModel> appointmentMediaFromApis);

  /**
   * Takes media as a List of Section_Item_Appliances_Media entities.
   * addSectionItemAppliancesOffline takes them as an ArrayList<MediaModel> instead.
   */
  void updateSectionItemAppliancesOffline(Section_Item_Appliances sectionItemAppliances,
      Template_Section_Item templateSectionItem,
      List<Section_Item_Appliances_Media> medias);

  void updateSyncedMaterialCategoryMedia(List<MaterialCategoriesMediaModel> materialCategoriesMediaModels);

  void updateSyncedMaterialOptions(List<MaterialOptionsModel> materialOptionsModels);

  /**
   * This method update Section Item Status and its model in local DB
   *
   * @param sectionItemStatuses contains list of Section Item Status to be updated
   */
  void updateSectionItemStatusOffline(List<Section_Item_Status> sectionItemStatuses);

  void updateSyncedSectionMedia(List<SectionMediaModel> sectionMediaModels);

  void deleteSectionItemAppliancesMedia(Section_Item_Appliances_Media currentRemovedMedia);

  void addSectionItemApplianceMedia(Section_Item_Appliances currentSectionItemAppliance, List<MediaModel> appliancesPhotosList);

  /**
   * isModifiedMedia is the only extra input besides the entity, the same single-entity-plus-flag
   * shape as updateItemCommentMedia.
   */
  void updateSectionMedia(Section_Media sectionMediaItem, boolean isModifiedMedia);

  void updateSyncedTemplateGlobalTextOptions(List<TemplateGlobalTextOptionsModel> templateGlovalTextOptionsModels);

  void updateSyncedTemplateDocument(List<TemplateDocumentModel> templateDocumentModels);

  List<Template_Section_Item> getModifiedTemplateSectionItem();

  List<Template_Section> getModifiedTemplateSection();

  List<Template_Summary> getModifiedTemplateSummary(boolean condition);

  void updateSyncedTemplateSummary(List<SummaryModel> summaryModels);

  void updateSyncedSectionChart(List<SectionChartModel> sectionChartModels);

  void updateSyncedItemFormControlMedia(List<ItemFormControlsMediaModel> formControlsMediaModels);

  void updateSyncedItemCommentMedia(List<ItemCommentMediaModel> commentMediaModels);

  void manageForAllSectionMaterialCategoryForRoomByRoom(List<Long> categoryIds,
      Template_Section templateSection, Inspection_Templates inspectionTemplate);

  Material_Categories getMaterialCategoriesByMaterialCategoryAppId(Material_Categories materialCategory);

  /**
   * Selected option ids come first here. manageForAllSectionMaterialCategoryForRoomByRoom puts its
   * category id list first as well, but follows it with the section instead of a category.
   */
  void manageForAllSectionMaterialOptionsForRoomByRoom(List<Long> selectedOptionsId,
      Material_Categories materialCategory, Template_Section templateSection, Inspection_Templates inspectionTemplates);


  List<Material_Categories_Media> getModifiedMaterialCategoryMedia(boolean condition);

  /**
   * The option entities and the id list are separate inputs. The signature does not require the
   * ids to belong to those options.
   */
  List<Item_Comment_Master> getMaterialItemCommentsByMaterialOptions(
      List<Material_Options> materialOptions, List<Long> isSetMaterialOptionsIdList);

  List<Section_Columns_Summary> getSectionColumnSummaryBySectionColumn(
      List<Long> sectionColumnSelectionArrayList);

  void updateSyncedInspectionTemplateVideo(List<InspectionTemplateVideoModel> inspectionTemplateVideoModels);

  /**
   * Takes MediaModel items, whereas the list overload of updateItemCommentMedia takes
   * Item_Comment_Media entities. The differing names keep the two from clashing.
   */
  void updateEditedItemCommentMedia(List<MediaModel> updatedSelectedMedia);

  void updateItemFormControlsMedia(List<Item_Form_Controls_Media> updatedSelectedMedia);

  /**
   * Takes no argument, like the other getModifiedAndUploadRequired queries.
   * getModifiedInspectionTemplateVideos returns the same entity list but takes a boolean.
   */
  List<Inspection_Template_Videos> getModifiedAndUploadRequiredInspectionTemplateVideos();

  List<Property_Images> getModifiedAndUploadRequiredPropertyImages();

  List<Material_Categories_Media> getModifiedAndUploadRequiredMaterialCategoriesMedia();

  List<Item_Form_Controls_Media> getModifiedAndUploadRequiredItemFormControlsMedia();

  /**
   * isCurrentSection is the only input besides the section. The result type is
   * SectionMediaStorageViewModel, not a media entity.
   */
  List<SectionMediaStorageViewModel> getSectionMediaAndItemCommentMedia(Template_Section templateSection, boolean isCurrentSection);

  Section_Media getSectionMediaByItemCommentMedia(Item_Comment_Media itemCommentMedia);

  void updateTemplateSectionForSkipSectionMedia(Template_Section sectionDetail);


  /**
   * The second parameter is a Template_Section_Item entity, not a parent id, so a numeric id does
   * not compile in that slot.
   */
  List<SelectExistingCommentViewModel> getExistingAddedItemCommentsByOptionAndParentId(
      Long optionId, Template_Section_Item templateSectionItem);

  /**
   * This method return list of all section added in inspection
   */
  List<Template_Section> getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(Inspection_Templates mInspectionTemplates);


  /**
   * Each list element is an android.util.Pair of one appliance and its media list, so callers read
   * the appliance from first and its media from second.
   */
  List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> getSectionItemAppliancesBySectionItemIdNotDeleted(Template_Section_Item item);

  /**
   * The media, summary and recommendation lists have distinct element types, so their order is
   * compiler-checked. The trailing boolean is the only untyped switch.
   */
  void updateItemCommentAndItemCommentMedia(Item_Comment mItemComment, List<Item_Comment_Media> customImportPhotoCopiedAllMediaList,
      List<Item_Comment_Summary> mAllSavedLinkedSummaries,
      List<Item_Comment_Recommendation> itemCommentRecommendationModels,
      Inspection_Templates mInspectionTemplate, boolean isUpdateMasterComment);

  /**
   * Returns Template_Section_Item entities even though its inputs are material options and a
   * category.
   */
  List<Template_Section_Item> updateMaterialOptionsOffline(List<Material_Options> materialOptions,
      List<Long> selectedOptionsId, Material_Categories materialCategories,
      Inspection_Templates inspectionTemplate);

  void deleteSectionMedia(Section_Media sectionMediaItem);

  void duplicateAssociatedMaterialCategory(Template_Section_Item templateSectionItem, Inspection_Templates inspectionTemplate, Template_Section templateSection);

  List<Template_Section> getUnansweredTemplateSectionByTemplateIds(Inspection_Templates inspectionTemplate);

  /**
   * Takes one Section_Item_Status. deleteCommentUsingStatusConfiguration takes a List of them, and
   * both return List<Template_Section_Item>.
   */
  List<Template_Section_Item> addCommentUsingStatusConfiguration(Inspection_Templates inspectionTemplate, Template_Section templateSection, Template_Section_Item templateSectionItem, Section_Item_Status status);

  /**
   * Mixed boxing: the inspection id is a primitive long, while the item type id is a boxed Long
   * that accepts null.
   */
  ArrayList<PropertyQuestionOptionViewModel> getInspectionPropertyQuestionOption(
      long inspectionID, Long itemTypeID);

  void reInitiateMasterTemplateSync(long companyId);

  void reInitiateInspectionTemplatesSync(long companyId);

  void updateTemplateDocumentList(List<Template_Documents> templateDocumentSList);

  List<Template_Section_Item> deleteCommentUsingStatusConfiguration(Inspection_Templates inspectionTemplate,
      Template_Section templateSection, Template_Section_Item templateSectionItem,
      List<Section_Item_Status> statuses);

  /**
   * final on a parameter of an interface method is not part of the signature. Implementing classes
   * may declare these parameters with or without final.
   */
  void updateTemplateSections(final Inspection_Templates originalTemplate, final List<Long> sectionIds);

  void updateTemplate(final long templateId);


  /**
   * Of seventeen parameters, description, referenceId and referenceCode are three adjacent
   * Strings. The numeric run mixes boxed Long (conditionID, opractive), primitive long (colorCode,
   * optionID, templateDetailData) and an int (optionID1) that widens to long, so most misorderings
   * there still compile.
   */
  Item_Comment addItemComment(Template_Section_Item templateSectionItem, String description, String referenceId, String referenceCode, Long conditionID, int optionID1, long colorCode, Long opractive, long optionID, long templateDetailData, List<MediaModel> mCurrentMediaLists, List<Item_Comment_Summary> mSelectedLinkedSummaryIds, List<Item_Comment_Recommendation> mSelectedRecommendationIds, boolean isGetIncArray, CommentCategoriesViewModel commentCategoriesViewModel, Long mSuggestedType, Inspection_Templates inspectionTemplates);

  /**
   * Returns an ArrayList, which matches the first parameter of
   * FindUnansweredSectionForAutoSwitchSectionTask, so the result can be passed on without copying.
   */
  ArrayList<Template_Section> getTemplateSections(Inspection_Templates inspectionTemplate);

  List<SectionItemPagerModel> getTemplateSectionsItemBySectionId(
      Inspection_Templates inspectionTemplates, Template_Section sectionDetail);

  /**
   * Identical signature to getSectionItemGridByTemplateSection, so only the name chooses between
   * the two result lists.
   */
  List<SectionItemViewModel> getSectionItemByTemplateSection(Template_Section mTemplateSection);

  List<SectionItemViewModel> getSectionItemGridByTemplateSection(Template_Section mTemplateSection);

  /**
   * The appliance id is a boxed Long, matching getBrandsByApplianceId. A brand added here belongs
   * to the same id space that query reads.
   */
  Brand addBrandOffline(String brandName, Long applianceId);

  /**
   * Contact data arrives as a String whose format the type does not fix. The chooseContactEnum
   * constant selects the contact kind.
   */
  void addClientAndAgentContact(String contactDataList, long inspectionId,
      EnumConstant.chooseContactEnum chooseContactEnum);

  List<Item_Comment_Media> addItemCommentMediaFromSectionStorage(Item_Comment itemComment,
      List<MediaModel> addedMedia, int sortOrder);

  /**
   * The trailing type, location and title_add_in_title_option are three adjacent Strings. A
   * transposition compiles without warning.
   */
  List<Item_Comment> addQuickSelectedComment(Inspection_Templates inspectionTemplate,
      List<ItemCommentMasterViewModel> itemCommentMasterViewModels,
      List<Template_Section> templateSections, Long systemItemOptionId,
      EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum, List<MediaModel> galleryList,
      String type, String location, String title_add_in_title_option);

  /**
   * Same owner-entity, List<MediaModel> and int sortOrder shape as addItemCommentMedia.
   */
  void addSectionChartOffline(Template_Section templateSection, List<MediaModel> mediaList,
      int sortOrder);

  /**
   * Requires an ArrayList<MediaModel>, so List.of or Arrays.asList results need copying first.
   */
  void addSectionItemAppliancesOffline(Section_Item_Appliances sectionItemAppliance,
      Template_Section_Item templateSectionItem, ArrayList<MediaModel> mediaList);

  /**
   * Overloaded with the list form below. A single MediaModel returns a Section_Media, while a
   * List<MediaModel> returns nothing.
   */
  Section_Media addSectionMediaOffline(Template_Section templateSection, MediaModel media);

  void addSectionMediaOffline(Template_Section templateSection, List<MediaModel> mediaList);

  /**
   * date, startTime and endTime are three adjacent Strings, and latitude and longitude are
   * adjacent doubles. A swap within either run compiles.
   */
  void addTimeClockTaskOffline(String taskName, NotePropertyModel.Data propertyData, String date,
      String startTime, String endTime, double latitude, double longitude);

  void deleteAllTemplatesDataByInspectionTemplate(List<Inspection_Templates> inspectionTemplates);

  /**
   * Takes the List<Copied_Media> that getMultipleCopiedMediaByInspectionTemplateId returns.
   */
  void deleteCutSectionMedia(List<Copied_Media> copiedMediaList);

  /**
   * Overloaded by arity with deleteInspectionAgreement(long, long), so a single argument always
   * resolves here.
   */
  void deleteInspectionAgreement(Inspection_Agreement inspectionAgreement);

  /**
   * The inspection id is a boxed Long here, unlike deleteInspectionService and the other
   * delete-by-id calls, which take primitive longs.
   */
  void deleteInspectionDataRelatedToService(DeleteServiceModel.Data serviceData, Long inspectionId);

  void deleteItemCommentMasterOffline(long inspectionTemplateId, Item_Comment_Master itemCommentMaster);

  void editMaterialCategoryOffline(String name, Material_Categories materialCategories);

  /**
   * Same pattern as findUnansweredItems: the argument and the result share one enum type, with a
   * boxed template id.
   */
  EnumConstant.BookmarkedItems findBookmarkedItems(EnumConstant.BookmarkedItems bookmarkedItems,
      Long inspectionTemplateId);

  List<Appliance> getAllAppliances();

  List<Item_Comment> getAllItemCommentListByTemplateSection(Template_Section templateSection);

  List<Brand> getBrandsByApplianceId(Long applianceId);

  /**
   * Same boxed-Long-in, List<Template_Section>-out shape as
   * getSystemTemplateSectionByInspectionTemplateId.
   */
  List<Template_Section> getDeletedTemplateSectionByInspectionTemplateId(Long inspectionTemplateId);

  List<TemplateSectionItemViewModel> getImportSystemSectionItemList(
      Inspection_Templates inspectionTemplate, Template_Section templateSection);

  List<Inspection_Paid_Invoices> getInspectionPaidInvoicesByInvoiceId(Long invoiceId);

  /**
   * Takes a primitive template id. getModifiedInspectionTemplateVideos returns the same entity
   * type but takes a boolean flag instead.
   */
  List<Inspection_Template_Videos> getInspectionTemplateVideos(long inspectionTemplateId);

  /**
   * Two adjacent boxed Longs, so a swap or a null compiles.
   */
  Item_Comment getItemCommentByCommentIdAndParentId(Long commentId, Long parentId);

  Item_Comment getItemCommentByItemComment(Item_Comment itemComment);

  Item_Comment getItemCommentByOriginalIdAndInspectionTemplateId(Long originalId,
      Long inspectionTemplateId);

  List<Item_Comment_Master> getItemCommentsByItemCommentId(List<Long> itemCommentIds);

  /**
   * Takes a boxed option id and a List<Long> of parent ids. The overload-like
   * getItemCommentsByOptionIdAndParentId below takes primitive longs and returns view models.
   */
  List<Item_Comment> getItemCommentsByOptionAndParentId(Long optionId, List<Long> parentIds);

  /**
   * optionIdValue and templateIdOrSectionItemId are primitive longs separated by the parent id
   * list. A swap between them still compiles.
   */
  List<ItemCommentMasterViewModel> getItemCommentsByOptionIdAndParentId(
      Template_Section_Item templateSectionItem, long optionIdValue, List<Long> parentIds,
      long templateIdOrSectionItemId, Inspection_Templates inspectionTemplate);

  /**
   * Overloaded by arity with the next method, which adds an Item_Comment. Both return a list of
   * the same view-model type as their first argument.
   */
  List<ItemCommentMasterViewModel> getItemCommentsGlobalText(
      List<ItemCommentMasterViewModel> itemCommentMasterViewModels);

  List<ItemCommentMasterViewModel> getItemCommentsGlobalText(
      List<ItemCommentMasterViewModel> itemCommentMasterViewModels, Item_Comment itemComment);

  /**
   * Returns ItemFormControlsViewModel items. updateItemFormControlDetails takes a single
   * Item_Form_Controls entity instead.
   */
  List<ItemFormControlsViewModel> getItemFormControlDetails(Template_Section_Item templateSectionItem);

  Template getMasterTemplateByInspectionTemplateParentId(Long parentId);

  List<Material_Categories_Media> getMaterialCategoryMediaByMaterialCategory(
      Material_Categories materialCategories);

  List<Material_Item_Comment_Master> getMaterialItemCommentMasterByParentMaterialOptionId(
      List<Long> materialOptionIds);

  /**
   * This method and getMediaFromSectionMediaById both take a boxed Long named mediaId. A media id
   * passed to the wrong one still compiles.
   */
  Material_Categories_Media getMediaFromMaterialCategoriesMediaById(Long mediaId);

  Section_Media getMediaFromSectionMediaById(Long mediaId);

  List<Item_Comment_Media> getModifiedAndIsUploadedItemCommentMedia();

  List<Item_Comment_Media> getModifiedAndIsUploadedItemCommentMediaByItemComment(Item_Comment itemComment);

  /**
   * Takes no argument. getModifiedTemplateDocuments returns the same entity list but takes a
   * boolean.
   */
  List<Template_Documents> getModifiedAndUploadRequiredTemplateDocuments();

  List<Brand> getModifiedBrand();

  /**
   * Returns a single Item_Comment, while getModifiedItemCommentMasterList returns a list of
   * Item_Comment_Master.
   */
  Item_Comment getModifiedItemComment();

  List<Item_Comment_Master> getModifiedItemCommentMasterList();

  List<Item_Form_Controls_Media> getModifiedItemFormControlMedia(boolean condition);

  List<Radon_Appointment_Media> getModifiedRadonAppointmentMedia(boolean condition);

  List<Template_Section_Chart> getModifiedSectionChart(boolean condition);

  List<Section_Media> getModifiedSectionMedia(boolean condition);

  List<Template_Documents> getModifiedTemplateDocuments(boolean condition);

  List<Template_Global_Text_Options> getModifiedTemplateGlobalTextOptions();

  ArrayList<Options> getOptionsByPropertyTypeID(long propertyTypeId);

  /**
   * Parameter order here is template, section, then option id.
   * getQuickCommentsOfAllSectionBySection instead puts the section list first, option id second
   * and the template last.
   */
  List<ItemCommentMasterViewModel> getQuickCommentsBySection(Inspection_Templates inspectionTemplate,
      Template_Section templateSection, long optionId);

  List<ItemCommentMasterViewModel> getQuickCommentsOfAllSectionBySection(
      List<Template_Section> templateSections, long optionId, Inspection_Templates inspectionTemplate);

  List<SectionItemViewModel> getSectionMaterialsList(long sectionId, boolean showAll);

  /**
   * Two adjacent primitive longs, section id then template id, so a swap compiles. isDeleted is
   * the only other filter.
   */
  List<Section_Media> getSectionMedia(long sectionId, long inspectionTemplateId, boolean isDeleted);

  List<Section_Media> getSectionMediaByTemplateSection(Template_Section templateSection);

  List<SummaryDetailViewModel> getSummaryDetailByRecommendation(
      Template_Recommendation templateRecommendation, Inspection_Templates inspectionTemplateModel,
      boolean isAllRecommendation);

  List<Template_Section> getSystemTemplateSectionByInspectionTemplateId(Long inspectionTemplateId);

  List<Template_Documents> getTemplateDocumentsByInspectionTemplateId(long inspectionTemplateId);

  List<SectionItemViewModel> getTemplateSectionDetails(Inspection_Templates inspectionTemplate,
      Template_Section templateSection, boolean isHideGridButton);

  List<Template_Summary> getTemplateSummariesBySummaryId(List<Long> summaryIds);

  /**
   * The date is a String here, as in addTimeClockTaskOffline, so the type fixes no format for
   * either.
   */
  List<Time_Clock_Task> getTimeLClockTaskDataByDate(String date);

  void insertDataForInspectionService(long inspectionID, AddServicesModel.Data modelData);

  /**
   * Returns a Pair of the Item_Comment and a String. optionId and templateIdOrSectionItemId are
   * adjacent boxed Longs, so a swap or a null compiles.
   */
  Pair<Item_Comment, String> pasteCopiedItemComment(Template_Section_Item templateSectionItem,
      Long optionId, Long templateIdOrSectionItemId, Copied_Template_Comment copiedTemplateComment,
      Inspection_Templates inspectionTemplate);

  void pasteItemCommentCopiedMedia(Item_Comment itemComment, List<MediaModel> copiedMedia,
      int sortOrder);

  /**
   * Takes a UserLoginDetail. reInitiateAutoDownloadMasterTemplateSync below takes nothing.
   */
  void reInitiateAutoDownloadMasterTemplateAndInspectionReportSync(UserLoginDetail userLoginDetail);

  void reInitiateAutoDownloadMasterTemplateSync();

  /**
   * Takes no String argument, so any new name has to be carried on the passed
   * Template_Section_Item.
   */
  void renameTemplateSectionItem(Template_Section_Item templateSectionItem,
      Template_Section templateSection, Inspection_Templates inspectionTemplate);

  void updateItemCommentPriorityOffline(List<Template_Priority> templatePriorities,
      Item_Comment itemComment, Inspection_Templates inspectionTemplate);

  void updateItemFormControlDetails(Item_Form_Controls itemFormControls);

  /**
   * Returns Item_Comment entities built from the ItemCommentModel list. It shares that input type
   * with updateSyncedItemCommentMaster and storeAllMasterComments.
   */
  List<Item_Comment> updateSyncedItemComment(List<ItemCommentModel> itemCommentModels);

  /**
   * This and the following updateSynced methods down to updateSyncedTemplateSectionItem each take
   * one List of a model type and return void.
   */
  void updateSyncedItemCommentContractor(List<ItemCommentContractorsModel> itemCommentContractorsModels);

  void updateSyncedItemCommentDiyInformation(
      List<ItemCommentDiyInformationsModel> itemCommentDiyInformationsModels);

  void updateSyncedItemCommentIndustryPricing(
      List<ItemCommentIndustryPricingsModel> itemCommentIndustryPricingsModels);

  void updateSyncedItemCommentRecommendation(
      List<ItemCommentRecommendationModel> itemCommentRecommendationModels);

  void updateSyncedItemCommentSummary(List<ItemCommentSummariesModel> itemCommentSummariesModels);

  void updateSyncedSectionItemStatus(List<SectionItemStatusesModel> sectionItemStatusesModels);

  void updateSyncedTemplatePriority(List<TemplatePriorityModel> templatePriorityModels);

  void updateSyncedTemplateSection(List<SectionsModel> sectionsModels);

  void updateSyncedTemplateSectionItem(List<TemplateSectionItemsModel> templateSectionItemsModels);

  void updateSystemTemplateSections(Inspection_Templates inspectionTemplate, List<Long> sectionIds);

  /**
   * Takes a list of sections only. updateTemplateSectionOffline below takes one section plus its
   * Inspection_Templates.
   */
  void updateTemplateSectionListOffline(List<Template_Section> templateSections);

  void updateTemplateSectionOffline(Template_Section templateSection,
      Inspection_Templates inspectionTemplate);

  /**
   * Same parameter type as addTemplateSummary, so only the method name chooses update over add.
   */
  void updateTemplateSummary(Template_Summary templateSummary);

}
