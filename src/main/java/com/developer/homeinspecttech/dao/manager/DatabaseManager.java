package com.developer.homeinspecttech.dao.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.DaoMaster;
import com.developer.homeinspecttech.dao.db.DaoSession;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.InspectionDao;
import com.developer.homeinspecttech.dao.db.MainMenu;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Options_Category;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.db.SubMenu_Permissions;
import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.dao.dbmanager.AgentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.AgreementSignatureDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ApplianceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ContactDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CountryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CustomerDbManager;
import com.developer.homeinspecttech.dao.dbmanager.EntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyEntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionAgreementDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionContactCustomerAgentTypesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionFeesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInvoiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionServiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorExpensesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorLocationTrackDbManager;
import com.developer.homeinspecttech.dao.dbmanager.LocationTrackDetailDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MainMenuPermissionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.OptionsCategoryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.OptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ServiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.StateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SubMenuPermissionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.VendorTypeDbManager;
import com.developer.homeinspecttech.dao.dbupgrade.DatabaseUpgradeHelper;
import com.developer.homeinspecttech.model.expenses.InspectorExpenseModel;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServicesModel;
import com.developer.homeinspecttech.model.locationtracking.InspectorLocationTrack;
import com.developer.homeinspecttech.model.locationtracking.LocationTrackDetails;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;
import android.text.TextUtils;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Comment_Items_Associations;
import com.developer.homeinspecttech.dao.db.Inspection_Question_Options;
import com.developer.homeinspecttech.dao.db.Inspection_Questions;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.dao.db.Inspector_Expenses_Media;
import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Location_Track_Detail;
import com.developer.homeinspecttech.dao.db.Remove_Room_Item_Comments;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.CommentGlobalTextsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionQuestionOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorExpensesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RemoveRoomItemCommentsDbManager;
import com.developer.homeinspecttech.model.viewmodel.InspectionQuestionOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.PropertyQuestionOptionViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ValidationUtil;
import java.util.Arrays;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.WhereCondition;
import com.developer.homeinspecttech.dao.db.Agencies;
import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Services;
import com.developer.homeinspecttech.dao.db.Services;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.dbmanager.AgenciesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionPropertyDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextsDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.AddServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.invoice.FeesEditViewModel;
import com.developer.homeinspecttech.model.invoice.FeesHeaderViewModel;
import com.developer.homeinspecttech.model.invoice.FeesTotalViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.model.viewmodel.ServiceAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplateVideosDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ReinspectItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionColumnDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDocumentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateHeadingDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.DeleteServiceModel;
import com.developer.homeinspecttech.model.report.ReportDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import org.greenrobot.greendao.Property;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Heading;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentGlobalTextSelectedOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialInfoLinksDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemStatusGlobalSelectionViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import android.util.Pair;
import com.developer.homeinspecttech.dao.db.Reinspect_Item_Comment;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Report_Item_Tips;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentContractorDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemTipsMediaDBManager;
import com.developer.homeinspecttech.dao.dbmanager.ReportItemCodebooksDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ReportItemTipsDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Services;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.dbmanager.BrandDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CommentItemAssociationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplateServicesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesMediaDbManager;
import com.developer.homeinspecttech.model.report.CommentItemsAssociationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.MaterialItemCommentMasterModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.model.roombyroom.RemoveRoomItemCommentsModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextModel;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.dbmanager.CommentCategoryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CopiedMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CopiedTemplateCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDiyInformationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentIndustryPricingDbManager;
import com.developer.homeinspecttech.model.report.ItemCommentContractorsModel;
import com.developer.homeinspecttech.model.report.ItemCommentDiyInformationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentIndustryPricingsModel;
import com.developer.homeinspecttech.model.report.ItemCommentMediaModel;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;
import com.developer.homeinspecttech.model.viewmodel.CommentCategoriesViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.dao.db.Inspection_Paid_Invoices;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.dbmanager.InspectionPaidInvoicesDbManager;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.report.MaterialOptionsModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesModel;
import com.developer.homeinspecttech.model.report.SectionItemStatusesModel;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.report.SummaryModel;
import java.util.Iterator;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.PropertyImagesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionChartDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TimeClockTaskDbManager;
import com.developer.homeinspecttech.model.viewmodel.UploadingReportStatusViewModel;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.model.report.SectionMediaModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionOptionsModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionsModel;
import com.developer.homeinspecttech.model.viewmodel.ExpensesMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;
import com.developer.homeinspecttech.constant.EnumConstant.InvoiceStatusIdEnum;
import com.developer.homeinspecttech.constant.EnumConstant.ReviewUnansweredItems;
import com.developer.homeinspecttech.constant.EnumConstant.SectionItemOptionIdEnum;
import com.developer.homeinspecttech.constant.EnumConstant.TemplateDetailOptionIdEnum;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.dbmanager.PrioritySummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionColumnsSummaryDbManager;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Info_Links;
import com.developer.homeinspecttech.dao.db.Item_Tips_Media;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.OtherSectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.viewmodel.UseSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.dao.db.Employee;
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_List;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.Inspection_Inspectors;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.dbmanager.EmployeesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyAboutThisHomeDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreHeatingCoolingDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreHomePerformanceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScorePhotovoltaicDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreRoofAtticFoundationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreWallsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreWindowsSkylightsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInspectorDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplateVideoModel;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesMediaModel;
import com.developer.homeinspecttech.model.inspectionitem.SelectExistingCommentViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlsViewModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsMediaModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionWithAssociateItemCommentViewModel;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.model.inspectionitem.SectionHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaViewModel;
import com.developer.homeinspecttech.model.report.SectionChartModel;
import com.developer.homeinspecttech.model.report.TemplatePriorityModel;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.model.report.CommentCategoriesModel;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.developer.homeinspecttech.dao.db.Section_Columns_Summary;
import com.developer.homeinspecttech.model.report.MaterialCategoriesMediaModel;
import com.developer.homeinspecttech.dao.db.Priority_Summary;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentMediaModel;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary_Master;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryMasterDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionReportReviewViewModel;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.model.report.ItemCommentGlobalTextSelectedOptionsModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextOptionsModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateSectionItemViewModel;
import android.database.sqlite.SQLiteException;

/**
 * Process-wide holder of the greenDAO session for the HomeInspectTechDB database. Every per-table
 * Db manager created below is handed mInstance rather than this, so all of them work on whatever
 * instance getInstance last stored.
 *
 * Facade behind IDatabaseManager. Each call builds a per-table manager around mInstance and merges
 * the results into view models.
 *
 * Builds screen-ready view models by combining the per-table db managers. Each manager is created
 * per call around mInstance and holds no state between calls.
 *
 * Database manager for all the database related communications
 *
 * Builds section completion, bookmark and display flags from the template tables. Every DbManager
 * is created fresh on each call and handed the shared static mInstance.
 *
 * This builds flat lists of row view models for inspection section items. Expand and collapse
 * depend on each row's index and on the hidden-row counts set on comment rows.
 *
 * Every DbManager here is built with mInstance, so it must be set before any of these methods run.
 *
 * Facade over the per-table db managers. Each method builds a fresh manager on the shared
 * mInstance, so no manager state carries over between calls.
 *
 * Facade over the per-table DbManager classes. Each call builds a fresh manager around mInstance
 * and delegates to it. Many write paths first copy the server id (the *_id field, 0 until synced)
 * from the stored row onto the passed object, so the delegate gets a record that already has its
 * server id.
 *
 * Facade over the per-table DbManager classes. Every method builds a fresh DbManager around the
 * shared mInstance, so no DbManager state lasts between calls; it also receives the library's
 * async operation callbacks.
 *
 * Facade over the per-table DB managers. Each call builds a new manager around the shared static
 * instance and delegates to it. This class keeps no reference to those managers between calls.
 *
 * Facade over the per-entity db managers. Each method builds a fresh manager bound to the shared
 * mInstance and keeps no state of its own beyond that.
 *
 * Facade over the per-table DbManager classes; every helper here is built on the shared mInstance,
 * so they all work against the same database handle.
 *
 * Computes unanswered state for template sections and their item comments. Every db manager here
 * is built on the shared static mInstance.
 *
 * Every per-table DbManager used here is built from mInstance, with a new manager created for each
 * query.
 *
 * Each query builds a new DbManager on the shared instance. The review methods read only and
 * assemble view models from those queries.
 *
 * Hosts the completeness checks for section items and builds the edit-report row list; every
 * DbManager is created per call around the shared mInstance.
 *
 * Facade for IDatabaseManager. Each method builds a fresh per-table db manager around the static
 * mInstance, so the instance must be set before any method here is called.
 *
 * Facade over the per-entity database managers. Every method builds a fresh manager around the
 * shared static mInstance for that one call, so no manager state carries over between calls.
 *
 * Facade over the per-table DbManager classes. Each call builds a new DbManager with mInstance and
 * delegates to it.
 *
 * Database facade. Each call builds a fresh per-table DbManager around the shared instance and
 * delegates to it, except the two composite methods below.
 *
 * Facade over the per-table DbManagers. Every call builds a new manager around mInstance, so no
 * manager state carries over between calls.
 *
 * Facade over the per-table DbManagers. Every method builds a fresh DbManager around the shared
 * mInstance and delegates to it, so the instance must be set before any method here is called.
 *
 * Facade over the per-table db managers. Each call builds a fresh manager with the shared static
 * mInstance rather than this.
 *
 * Thin facade over the per-table DbManager classes; each method builds a fresh manager around the
 * shared mInstance and delegates to it.
 *
 * Every method builds a fresh db manager around the shared static instance and does not keep it.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    //region initialization
    /**
     * Every method hands this to the per-table managers, so it must be assigned before any method
     * here is called.
     *
     * Single shared instance, passed to every DbManager built below.
     *
     * Shared instance passed to every DbManager this class creates.
     *
     * Shared instance passed to every DbManager created in this class.
     *
     * Single shared instance passed to every DbManager this class creates.
     */
    private static DatabaseManager mInstance;

    private DatabaseUpgradeHelper mHelper;
    private final SQLiteDatabase database;

    //Variable
    public DaoSession daoSession;
    public AsyncSession asyncSession;
    private final List<AsyncOperation> completedOperations;

    /**
     * This lazily creates the instance. QueryBuilder.LOG_SQL is a static greenDAO flag, so turning
     * it on here enables SQL logging for every query builder in the process.
     */
    public static DatabaseManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseManager(context);
            QueryBuilder.LOG_SQL = true;
        }
        return mInstance;
    }

    /**
     * The writable database is opened once here and kept in a final field. After
     * closeDbConnections this object cannot reopen it, and only a new instance from getInstance
     * can be used again.
     */
    public DatabaseManager(final Context context) {

        // Initialise DB
        mHelper = new DatabaseUpgradeHelper(context, "HomeInspectTechDB");

        database = mHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();

        // Set async session
        asyncSession = daoSession.startAsyncSession();
        asyncSession.setListener(this);
        // Completion callbacks come from the async session's worker thread. A copy-on-write list
        // lets other threads iterate it without locking.
        completedOperations = new CopyOnWriteArrayList<>();
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        // Each finished async operation is appended. Nothing in this class removes entries.
        completedOperations.add(operation);
    }

    @Override
    public void closeDbConnections() {
        // The session's identity cache is cleared before the database is closed, so no cached
        // entity outlives the connection it came from.
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (database != null && database.isOpen())
            database.close();

        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        // Resetting the singleton makes the next getInstance build a fresh manager with a newly
        // opened database.
        if (mInstance != null) {
            mInstance = null;
        }
    }

    // Drop database
    @Override
    public void dropDatabase() {
        // Tables are dropped with ifExists set to true, so a missing table does not throw.
        // onCreate then rebuilds the schema on the same open database handle.
        openWritableDb();
        DaoMaster.dropAllTables(daoSession.getDatabase(), true);
        mHelper.onCreate(database);
    }

    @Override
    public void insertOrUpdateOrDeleteSingleRecord(Object object, EnumConstant.dbOperation dbOperation) {
        if (object != null) {
            try {
                openWritableDb();
                switch (dbOperation) {
                    case insert:
                        daoSession.insert(object);
                        break;

                    case update:
                        daoSession.update(object);
                        break;

                    case delete:
                        daoSession.delete(object);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void bulkInsertMasterData(List<State> stateModel,
                                                  List<Country> countryModel,
                                                  List<Options_Category> optionsCategoryList,
                                                  List<Options> optionsList,
                                                  List<Appliance> applianceList,
                                                  List<InspectionTemplatesModel> templateList,
                                                  List<Vendor_Types> vendor_typesList) {
        // Inserts run in this order with no transaction opened here. An exception stops the
        // remaining steps, and the tables already filled keep their rows.
        try {
            new StateDbManager(mInstance).insertAllStates(stateModel);
            new CountryDbManager(mInstance).insertAllCountries(countryModel);
            new OptionsCategoryDbManager(mInstance).insertAllOptionsCategory(optionsCategoryList);
            new OptionsDbManager(mInstance).insertAllOptions(optionsList);
            new ApplianceDbManager(mInstance).insertAllAppliance(applianceList);
            new TemplateDbManager(mInstance).insertAllTemplate(templateList);
            new VendorTypeDbManager(mInstance).insertAllVendorType(vendor_typesList);

            // The entity lists take no input. They are filled after the master data lists above.
            new EntityListDbManager(mInstance).insertAllEntity();

            new HomeEnergyEntityListDbManager(mInstance).insertAllHomeEnergyEntity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized long insertMenuPermission(MainMenu mainMenu) {
        return new MainMenuPermissionsDbManager(mInstance).insertMenuPermission(mainMenu);
    }

    @Override
    public synchronized void insertSubMenuPermissions(SubMenu_Permissions menu_Permissions) {
        new SubMenuPermissionsDbManager(mInstance).insertSubMenuPermissions(menu_Permissions);
    }

    @Override
    public boolean insertDashboardDataFromApi(InspectionDetail.Data dashboardData, EnumConstant.StoreInspectionEnum storeInspectionEnum, boolean isCustomRange, boolean isFromCustomSearch, String filterStartDate, String filterEndDate) {
        try {
            // This returns the delegate's result, or false if it throws.
            return new InspectionDbManager(mInstance).bulkInsertOrUpdateInspection(dashboardData, storeInspectionEnum, isCustomRange, isFromCustomSearch, filterStartDate, filterEndDate);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stale rows are deleted before the incoming ones are written. By the delete step's rule, an
     * empty list removes every stored service of the inspection. A null list throws inside the
     * delete step.
     */
    private synchronized void prepareDataForInspectionServices(ArrayList<InspectionServicesModel> inspectionServicesArrayList, Long inspectionId) {
        deleteDataFromInspectionServices(inspectionServicesArrayList, inspectionId);
        if (!inspectionServicesArrayList.isEmpty()) {
            for (InspectionServicesModel inspectionServicesModel : inspectionServicesArrayList) {
                // The nested service is stored alongside each inspection service. The same service
                // can be written several times if it appears in more than one row.
                insertInspectionServiceFromApi(inspectionServicesModel);
                if (inspectionServicesModel.service != null)
                    insertServiceFromApi(inspectionServicesModel.service);
            }
        }
    }

    /**
     * Stale agreements are deleted first, then each incoming agreement is written. An empty list
     * leaves the inspection with no stored agreements.
     */
    private synchronized void prepareDataForInspectionAgreement(ArrayList<InspectionAgreementsModel> inspectionAgreementArrayList, Long inspectionId) {
        deleteDataFromInspectionAgreement(inspectionAgreementArrayList, inspectionId);
        if (!inspectionAgreementArrayList.isEmpty()) {
            for (InspectionAgreementsModel inspectionAgreementsModel : inspectionAgreementArrayList) {
                insertInspectionAgreementFromApi(inspectionAgreementsModel);
            }
        }
    }

    /**
     * This follows the same delete-then-write order as the services, and each fee's nested service
     * is stored as well.
     */
    private synchronized void prepareDataForInspectionFees(ArrayList<InspectionFeesModel> inspectionFeesArrayList, Long inspectionId) {
        deleteDataFromInspectionFees(inspectionFeesArrayList, inspectionId);
        if (!inspectionFeesArrayList.isEmpty()) {
            for (InspectionFeesModel inspectionFeesModel : inspectionFeesArrayList) {
                insertInspectionFeesFromApi(inspectionFeesModel);
                if (inspectionFeesModel.service != null)
                    insertServiceFromApi(inspectionFeesModel.service);
            }
        }
    }

    /**
     * Delete stored inspection services of the inspection whose ids are not in the given list
     */
    private synchronized void deleteDataFromInspectionServices(ArrayList<InspectionServicesModel> inspectionServicesArrayList, Long inspectionId) {
        ArrayList<Long> serviceIDs = new ArrayList<>();
        for (InspectionServicesModel inspectionServicesModel : inspectionServicesArrayList) {
            // A row with a null id adds null to the keep list.
            serviceIDs.add(inspectionServicesModel.inspection_service_id);
        }
        new InspectionServiceDbManager(mInstance).deleteUnnecessaryInspectionServicesData(inspectionId, serviceIDs);
    }

    /**
     * Delete stored inspection agreements of the inspection whose ids are not in the given list
     */
    private synchronized void deleteDataFromInspectionAgreement(ArrayList<InspectionAgreementsModel> inspectionAgreementsArrayList, Long inspectionId) {
        ArrayList<Long> agreementIDs = new ArrayList<>();
        for (InspectionAgreementsModel inspectionAgreementsModel : inspectionAgreementsArrayList) {
            agreementIDs.add(inspectionAgreementsModel.inspection_agreement_id);
        }
        new InspectionAgreementDbManager(mInstance).deleteUnnecessaryInspectionAgreementData(inspectionId, agreementIDs);
    }

    /**
     * Delete stored inspection fees of the inspection whose ids are not in the given list
     */
    private synchronized void deleteDataFromInspectionFees(ArrayList<InspectionFeesModel> inspectionFeesArrayList, Long inspectionId) {
        ArrayList<Long> feeIDs = new ArrayList<>();
        for (InspectionFeesModel inspectionFeesModel : inspectionFeesArrayList) {
            feeIDs.add(inspectionFeesModel.inspection_fees_id);
        }
        new InspectionFeesDbManager(mInstance).deleteUnnecessaryInspectionFeesData(inspectionId, feeIDs);
    }

    @Override
    public synchronized void insertCustomersFromApi(CustomerModel customerModel, long inspectionID) {
        // A null customer is ignored entirely, including its signature and type updates.
        if (customerModel != null) {
            // Prepare Customer data
            new CustomerDbManager(mInstance).insertCustomersFromApi(customerModel);
            List<Agreement_Signature> agreementSignaturesList = new AgreementSignatureDbManager(mInstance).getAgreementSignatureByCustomerID(customerModel.inspection_contact_id);
            if (agreementSignaturesList != null && !agreementSignaturesList.isEmpty()) {
                for (Agreement_Signature agreement_signature : agreementSignaturesList) {
                    // When is_signature_required is 0, the customer's signatures are soft-deleted,
                    // and when it is 1 they are restored. Any other value leaves is_deleted
                    // unchanged, but the row is still written back.
                    if (customerModel.is_signature_required == 0) {
                        agreement_signature.setIs_deleted(1);
                    } else if (customerModel.is_signature_required == 1) {
                        agreement_signature.setIs_deleted(0);
                    }
                    insertOrUpdateOrDeleteSingleRecord(agreement_signature, EnumConstant.dbOperation.update);
                }
            }
            // The customer's contact types are linked to this one contact and this one inspection.
            new InspectionContactCustomerAgentTypesDbManager(mInstance).bulkInsertOrUpdateInspectionContactCustomerAgentTypes(EnumConstant.ContactTypeEnum.isCustomerContact.getId(),
                    customerModel.inspection_contact_customer_agent_types,
                    Collections.singletonList(customerModel.inspection_contact_id),
                    Collections.singletonList(inspectionID), true);
        }
    }

    @Override
    public synchronized void insertContactsFromApi(ContactModel contactModel) {
        if (contactModel != null) {
            new ContactDbManager(mInstance).insertContactsFromApi(contactModel);
        }
    }

    @Override
    public synchronized void insertAgentFromApi(AgentModel agentModel, long inspectionID) {
        if (agentModel != null) {
            new AgentDbManager(mInstance).insertAgentFromApi(agentModel);
            // Agent contact types are linked the same way as customer ones, under the agent
            // contact type id.
            new InspectionContactCustomerAgentTypesDbManager(mInstance).bulkInsertOrUpdateInspectionContactCustomerAgentTypes(EnumConstant.ContactTypeEnum.isAgentContact.getId(),
                    agentModel.inspection_contact_customer_agent_types,
                    Collections.singletonList(agentModel.inspection_contact_id),
                    Collections.singletonList(inspectionID), true);
        }
    }

    @Override
    public synchronized void insertInspectionServiceFromApi(InspectionServicesModel inspectionServicesModel) {
        if (inspectionServicesModel != null) {
            new InspectionServiceDbManager(mInstance).insertInspectionServiceFromApi(inspectionServicesModel);
        }
    }

    @Override
    public synchronized void insertServiceFromApi(ServicesModel servicesModel) {
        if (servicesModel != null) {
            new ServiceDbManager(mInstance).insertServiceFromApi(servicesModel);
        }
    }

    @Override
    public synchronized void insertInspectionAgreementFromApi(InspectionAgreementsModel inspectionAgreement) {
        if (inspectionAgreement != null) {
            new InspectionAgreementDbManager(mInstance).insertInspectionAgreementFromApi(inspectionAgreement);
        }
    }

    @Override
    public synchronized void insertInspectionFeesFromApi(InspectionFeesModel inspectionFees) {
        if (inspectionFees != null) {
            new InspectionFeesDbManager(mInstance).insertInspectionFeesFromApi(inspectionFees);
        }
    }

    @Override
    public void insertInspectionInvoiceFromApi(InspectionInvoiceModel invoiceModels, Long inspectionId) {
        if (invoiceModels != null) {
            // A single invoice is wrapped in one-element lists so that the bulk insert-or-update
            // path is reused. Unlike most writers here, this method is not synchronized.
            new InspectionInvoiceDbManager(mInstance).bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(invoiceModels), Collections.singletonList(inspectionId));
        }
    }

    @Override
    public synchronized void insertAgreementSignatureFromApi(AgreementSignatureModel signatureModels) {
        if (signatureModels != null) {
            new AgreementSignatureDbManager(mInstance).insertAgreementSignatureFromApi(signatureModels);
        }
    }

    @Override
    public void insertInspectorExpenseFromApi(ArrayList<InspectorExpenseModel.Data> inspectorExpenseModels) {
        // Unlike the single-item overload, the list is passed on without a null check.
        new InspectorExpensesDbManager(mInstance).bulkInsertOrUpdateInspectorExpenses(inspectorExpenseModels);
    }

    @Override
    public void insertInspectorExpenseFromApi(InspectorExpenseModel.Data inspectorExpenseModel) {
        if (inspectorExpenseModel != null)
            new InspectorExpensesDbManager(mInstance).insertInspectorExpenseFromApi(inspectorExpenseModel);
    }

    @Override
    public void insertInspectorLocationTrackFromApi(ArrayList<InspectorLocationTrack.Data> inspectorLocationTracks) {
        // Each track is stored before its own detail rows. A null or empty list does nothing.
        if (inspectorLocationTracks != null && !inspectorLocationTracks.isEmpty()) {
            for (InspectorLocationTrack.Data inspectorLocationTrack : inspectorLocationTracks) {
                new InspectorLocationTrackDbManager(mInstance).insertInspectorLocationTrackFromApi(inspectorLocationTrack);
                if (inspectorLocationTrack.location_track_details != null && !inspectorLocationTrack.location_track_details.isEmpty()) {
                    for (LocationTrackDetails locationTrackDetails : inspectorLocationTrack.location_track_details) {
                        new LocationTrackDetailDbManager(mInstance).insertLocationTrackDetailFromApi(locationTrackDetails);
                    }
                }
            }
        }
    }

    @Override
    public void insertLocationTrackDetailsFromApi(ArrayList<LocationTrackDetails> locationTrackDetails) {
        // The list itself must not be null, but null elements are skipped.
        for (LocationTrackDetails locationTrackDetails1 : locationTrackDetails) {
            if (locationTrackDetails1 != null) {
                new LocationTrackDetailDbManager(mInstance).insertLocationTrackDetailFromApi(locationTrackDetails1);
            }
        }
    }

    /**
     * This builds one adapter model per inspection of the company that is not deleted. It returns
     * an empty list when nothing matches and null on any exception.
     */
    @Override
    public ArrayList<InspectionAdapterModel> getInspectionsForDashboard(long companyId, boolean isToday) {
        InspectionAdapterModel inspectionInvoiceModel;
        ArrayList<ContactListViewModel> tempContactArrayList;
        ArrayList<Customer> customerList;
        ArrayList<ContactListViewModel> tempAgentArrayList;
        try {
            UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();
            // Dates are compared as strings in SQL. The stored Inspection_date values must use the
            // same format as getCurrentDate for eq and gt to match the right days.
            String fromDateTime = DateTimeUtil.getInstance().getCurrentDate();
            ArrayList<InspectionAdapterModel> inspectionInvoiceModelList = new ArrayList<>();
            ArrayList<Inspection> inspectionArrayList;
            openReadableDb();
            QueryBuilder builder = daoSession.getInspectionDao().queryBuilder();
            if (isToday) {
                // For today's list, dummy inspections are included whatever their date. The later
                // where clauses are ANDed with this OR.
                builder.whereOr(InspectionDao.Properties.Is_dummy.eq(1), InspectionDao.Properties.Inspection_date.eq(fromDateTime));
            } else {
                // The upcoming list starts strictly after today, so today's inspections appear
                // only in the today list.
                builder.where(InspectionDao.Properties.Inspection_date.gt(fromDateTime));
            }
            builder.where(InspectionDao.Properties.Company_id.eq(companyId),
                    InspectionDao.Properties.Is_deleted.eq(0));
            builder.orderAsc(InspectionDao.Properties.Inspection_date, InspectionDao.Properties.Starttime, InspectionDao.Properties.Inspection_id);
            if (isToday)
                builder.orderDesc(InspectionDao.Properties.Is_dummy);
            inspectionArrayList = (ArrayList<Inspection>) builder.list();
            if (inspectionArrayList != null && !inspectionArrayList.isEmpty()) {
                for (Inspection model : inspectionArrayList) {
                    inspectionInvoiceModel = new InspectionAdapterModel();
                    // Fresh lists are created per inspection. Each is attached only when it gets
                    // at least one entry, so otherwise the model keeps its default.
                    tempContactArrayList = new ArrayList<>();
                    tempAgentArrayList = new ArrayList<>();

                    inspectionInvoiceModel.setInspections(model);
                    inspectionInvoiceModel.setInspection_property(getInspectionPropertyByPropertyId(model.getProperty_id()));
                    inspectionInvoiceModel.setInspectionServiceAdapterModelList(getServiceByInspectionID(model.getInspection_id()));

                    ArrayList<Contact> customerContactList = getCustomerContactByInspectionId(model.getInspection_id());
                    if (customerContactList != null && !customerContactList.isEmpty()) {
                        ArrayList<AgreementListViewModel> agreementModels = getAgreementsByInspectionID(model.getInspection_id());
                        // An inspection counts as signed only if it has customer contacts, at
                        // least one agreement, and every agreement is signed. With no agreements,
                        // it stays false.
                        boolean isAllAgreementsSigned = false;
                        if (agreementModels != null && !agreementModels.isEmpty()) {
                            for (AgreementListViewModel agreementSignature : agreementModels) {
                                // The first unsigned agreement ends the scan.
                                if (agreementSignature.isAgreementSigned()) {
                                    isAllAgreementsSigned = true;
                                } else {
                                    isAllAgreementsSigned = false;
                                    break;
                                }
                            }
                        }
                        inspectionInvoiceModel.setSigned(isAllAgreementsSigned);
                    } else {
                        inspectionInvoiceModel.setSigned(false);
                    }

                    inspectionInvoiceModel.setInspectionInvoice(new InspectionInvoiceDbManager(mInstance).getInvoiceByInspectionID(model.getInspection_id()));
                    inspectionInvoiceModel.setReportsAvailable(findReportAvailability(model.getInspection_id()));

                    // Generate permit check
                    inspectionInvoiceModel.setGeneratePermitCheck(isGeneratePermitCheckEnable(model.getInspection_id(), userLoginDetail));

                    customerList = getCustomersByInspectionID(model.getInspection_id());
                    if (customerList != null && !customerList.isEmpty()) {
                        for (Customer customer : customerList) {
                            ContactListViewModel tempContactListViewModel = new ContactListViewModel();
                            tempContactListViewModel.setCustomer(customer);
                            tempContactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                            tempContactListViewModel.setContact(getContactByContactID(customer.getContact_id()));
                            tempContactListViewModel.setAgent(null);
                            tempContactListViewModel.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance)
                                    .getAllInspectionContactCustomerAgentTypesByInspectionContactId(customer.getInspection_contact_id()));
                            tempContactArrayList.add(tempContactListViewModel);
                        }
                        inspectionInvoiceModel.setCustomerContactListViewModelList(tempContactArrayList);
                    }

                    ArrayList<Agent> agentList = getAgentsByInspectionID(model.getInspection_id());
                    if (agentList != null && !agentList.isEmpty()) {
                        for (Agent agent : agentList) {
                            ContactListViewModel tempContactListViewModel = new ContactListViewModel();
                            tempContactListViewModel.setCustomer(null);
                            tempContactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                            tempContactListViewModel.setContact(getContactByContactID(agent.getContact_id()));
                            tempContactListViewModel.setAgent(agent);
                            tempContactListViewModel.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance)
                                    .getAllInspectionContactCustomerAgentTypesByInspectionContactId(agent.getInspection_contact_id()));
                            tempAgentArrayList.add(tempContactListViewModel);
                        }
                        inspectionInvoiceModel.setAgentContactListViewModelList(tempAgentArrayList);
                    }
                    inspectionInvoiceModelList.add(inspectionInvoiceModel);
                }
            }
            // The session's identity cache is cleared after building the list, so later reads
            // reload from the database instead of reusing these entities. When an exception
            // occurs, this step is skipped.
            daoSession.clear();
            return inspectionInvoiceModelList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false as soon as one internal template of the inspection is not yet downloaded.
     */
    private boolean findReportAvailability(long inspectionId) {
        InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        List<Inspection_Templates> inspectionTemplatesList = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionId(inspectionId);
        if(inspectionTemplatesList != null && !inspectionTemplatesList.isEmpty()) {
            for (Inspection_Templates inspection_templates : inspectionTemplatesList) {
                // Only internal templates (is_external 0) are checked. An external template never
                // blocks availability, whatever its sync status.
                if (inspection_templates.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId() && inspection_templates.getIs_external().equals(0)) {
                    return false;
                }
            }
        }
        // A null or empty template list counts as reports available.
        return true;
    }

    private boolean isGeneratePermitCheckEnable(long inspectionId,UserLoginDetail userDetails) {
        boolean isVisible;
        InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        List<Inspection_Templates> inspectionTemplatesList = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionId(inspectionId);
        // Detects an external template whose title matches the permits string, ignoring case, and
        // whose link is non-empty. The template list must not be null here.
        isVisible = StreamSupport.stream(inspectionTemplatesList).filter(inspection_templates -> inspection_templates.getIs_external() == 1 && inspection_templates.getExternal_link()!=null && !inspection_templates.getExternal_link().isEmpty() && inspection_templates.getTitle().equalsIgnoreCase(Globals.getContext().getString(R.string.text_permits))).findFirst().isPresent();

        // The check is enabled only when the company flag is on and no such external permits
        // template exists. Every other combination yields false.
        if(DataTypeUtil.getInstance().intToBoolean(userDetails.data.company.is_build_zoom_enable) && !isVisible) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        return isVisible;
    }

    /**
     * Get data of Inspection with Related data for given date range, or for the given inspection ids when provided
     * @param startDate start of the date range
     * @param endDate end of the date range
     * @return ArrayList (Inspection List)
     */
    @Override
    public ArrayList<InspectionAdapterModel> getInspectionHistoryByDate(String startDate,String endDate,long companyId, List<Long> inspectionIdList) {
        try {
            // Opens the readable database before daoSession is used for the query.
            openReadableDb();
            InspectionDao inspectionDao = daoSession.getInspectionDao();
            UserLoginDetail userDetails = SharedPreference.getInstance().getUserDetails();
            ArrayList<InspectionAdapterModel> inspectionAdapterModelArrayList = new ArrayList<InspectionAdapterModel>();

            Query<Inspection> tempQuery;
            QueryBuilder<Inspection> qb = inspectionDao.queryBuilder();

            if(inspectionIdList != null && !inspectionIdList.isEmpty()){
                // When ids are given they replace the date range entirely. The ids are longs, so
                // the joined text holds only digits and commas, e.g. [5, 9] becomes "IN (5,9)".
                qb.where(new WhereCondition.StringCondition(InspectionDao.Properties.Inspection_id.columnName+" IN "+"("+TextUtils.join(",", inspectionIdList)+")"));
            }else {
                // BETWEEN includes both bounds, so inspections dated exactly on startDate or
                // endDate are returned.
                qb.where(InspectionDao.Properties.Inspection_date.between(startDate, endDate));
            }

            // Successive where calls are combined with AND, so company, not-deleted and not-dummy
            // filters also apply to an explicit id list.
            qb.where(InspectionDao.Properties.Company_id.eq(companyId), InspectionDao.Properties.Is_deleted.eq(0),InspectionDao.Properties.Is_dummy.eq(0));
            // Inspection_id is the final tie-breaker, so inspections with the same date and start
            // time keep a fixed order.
            qb.orderAsc(InspectionDao.Properties.Inspection_date,InspectionDao.Properties.Starttime,InspectionDao.Properties.Inspection_id);
            tempQuery = qb.build();
            ArrayList<Inspection> inspectionArrayList = (ArrayList<Inspection>) tempQuery.list();

            if (inspectionArrayList != null && !inspectionArrayList.isEmpty()) {
                InspectionAdapterModel inspectionAdapterModel;
                //loop through for related data
                for (Inspection inspection : inspectionArrayList) {
                    inspectionAdapterModel = new InspectionAdapterModel();
                    inspectionAdapterModel.setInspections(inspection);

                    inspectionAdapterModel.setInspection_property(getInspectionPropertyByPropertyId(inspection.getProperty_id()));

                    ArrayList<Contact> customerContact = getCustomerContactByInspectionId(inspection.getInspection_id());
                    inspectionAdapterModel.setInspectionServiceAdapterModelList(getServiceByInspectionID(inspection.getInspection_id()));
                    if (customerContact != null && !customerContact.isEmpty()) {
                        // An inspection counts as signed only when it has customer contacts, at
                        // least one agreement, and every agreement is signed. The loop stops at
                        // the first unsigned agreement.
                        boolean isAllAgreementSigned = false;
                        ArrayList<AgreementListViewModel> agreementListViewModelList = getAgreementsByInspectionID(inspection.getInspection_id());
                        if (agreementListViewModelList != null && !agreementListViewModelList.isEmpty()) {

                            for (AgreementListViewModel agreementListViewModel : agreementListViewModelList) {
                                if (agreementListViewModel.isAgreementSigned()) {
                                    isAllAgreementSigned = true;
                                } else {
                                    isAllAgreementSigned = false;
                                    break;
                                }
                            }
                            inspectionAdapterModel.setSigned(isAllAgreementSigned);
                        } else {
                            inspectionAdapterModel.setSigned(false);
                        }
                    } else {
                        inspectionAdapterModel.setSigned(false);
                    }

                    InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
                    inspectionAdapterModel.setInspectionInvoice(inspectionInvoiceDbManager.getInvoiceByInspectionID(inspection.getInspection_id()));

                    // Report availability and the permit check each run their own template query
                    // per inspection.
                    inspectionAdapterModel.setReportsAvailable(findReportAvailability(inspection.getInspection_id()));
                    inspectionAdapterModel.setGeneratePermitCheck(isGeneratePermitCheckEnable(inspection.getInspection_id(),userDetails));

                    ArrayList<ContactListViewModel> contactListViewModelList = new ArrayList<ContactListViewModel>();
                    ArrayList<ContactListViewModel> agentListViewModelList = new ArrayList<ContactListViewModel>();
                    // Customer contacts carry no agent, and agent contacts carry no customer, so
                    // the contact type alone tells the two apart.
                    ArrayList<Customer> customerList = getCustomersByInspectionID(inspection.getInspection_id());
                    if (customerList != null && !customerList.isEmpty()) {
                        for (Customer customer : customerList) {
                            ContactListViewModel contactListViewModel = new ContactListViewModel();
                            contactListViewModel.setCustomer(customer);
                            contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                            contactListViewModel.setContact(getContactByContactID(customer.getContact_id()));
                            contactListViewModel.setAgent(null);
                            // add all customer selected types
                            InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypeDbManager = new InspectionContactCustomerAgentTypesDbManager(mInstance);
                            // Selected types are looked up by inspection_contact_id, not by
                            // contact_id.
                            contactListViewModel.setInspectionContactCustomerAgentTypesList(inspectionContactCustomerAgentTypeDbManager.getAllInspectionContactCustomerAgentTypesByInspectionContactId(customer.getInspection_contact_id()));
                            contactListViewModelList.add(contactListViewModel);

                        }
                        // The customer, agent and template lists are set only when non-empty.
                        // Otherwise the model keeps whatever default it was created with.
                        inspectionAdapterModel.setCustomerContactListViewModelList(contactListViewModelList);
                    }
                    ArrayList<Agent> agentList = getAgentsByInspectionID(inspection.getInspection_id());
                    if (agentList != null && !agentList.isEmpty()) {
                        for (Agent agent : agentList) {
                            ContactListViewModel contactListViewModel = new ContactListViewModel();
                            contactListViewModel.setCustomer(null);
                            contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                            contactListViewModel.setContact(getContactByContactID(agent.getContact_id()));
                            contactListViewModel.setAgent(agent);
                            // add all agent selected types
                            InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypeDbManager = new InspectionContactCustomerAgentTypesDbManager(mInstance);
                            contactListViewModel.setInspectionContactCustomerAgentTypesList(inspectionContactCustomerAgentTypeDbManager.getAllInspectionContactCustomerAgentTypesByInspectionContactId(agent.getInspection_contact_id()));
                            agentListViewModelList.add(contactListViewModel);
                        }
                        inspectionAdapterModel.setAgentContactListViewModelList(agentListViewModelList);
                    }

                    InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
                    List<Inspection_Templates> inspectionTemplatesList = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionId(inspection.getInspection_id());
                    if (!ValidationUtil.isNullOrEmpty(inspectionTemplatesList)) {
                        inspectionAdapterModel.setInspectionTemplatesArrayList(inspectionTemplatesList);
                    }
                    inspectionAdapterModelArrayList.add(inspectionAdapterModel);

                }
            }
            // Clears the session's identity cache after all related data is loaded. Entities
            // returned here are then no longer the cached instances, and later loads read fresh
            // rows.
            daoSession.clear();
            return inspectionAdapterModelArrayList;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holds the instance lock. Methods here without synchronized do not take it, so they are not
     * serialised against this one.
     */
    @Override
    public synchronized ArrayList<Inspector_Expense> getInspectorExpenseByDate(Long startTimestamp, Long endTimestamp,long companyId,long userId) {
        InspectorExpensesDbManager inspectorExpensesDbManager = new InspectorExpensesDbManager(mInstance);
        return inspectorExpensesDbManager.getInspectorExpenseByDate(startTimestamp,endTimestamp,companyId,userId);
    }

    /**
     * get data of Inspector Expense for given company only
     *
     * @param companyId for Which data
     * @return ArrayList
     */
    @Override
    public ArrayList<Inspector_Expense> getInspectorExpenses(long companyId, long userId) {
        InspectorExpensesDbManager inspectorExpensesDbManager = new InspectorExpensesDbManager(mInstance);
        return inspectorExpensesDbManager.getInspectorExpense(companyId, userId);
    }

    @Override
    public ArrayList<Inspector_Expenses_Media> getInspectorExpensesMedia(long ExpenseId) {
        InspectorExpensesMediaDbManager inspectorExpensesMediaDbManager = new InspectorExpensesMediaDbManager(mInstance);
        return inspectorExpensesMediaDbManager.getInspectorExpenseMedia(ExpenseId);

    }

    @Override
    public synchronized ArrayList<PropertyQuestionOptionViewModel> getInspectionPropertyQuestionOption(long inspectionID, Long propertyID) {

        try {
            InspectionQuestionDbManager inspectionQuestionDbManager = new InspectionQuestionDbManager(mInstance);
            List<Inspection_Questions> inspectionQuestionsList = inspectionQuestionDbManager.getInspectionQuestionByInspectionId(inspectionID);
            ArrayList<PropertyQuestionOptionViewModel> propertyQuestionOptionViewModels = new ArrayList<PropertyQuestionOptionViewModel>();
            if (inspectionQuestionsList != null && !inspectionQuestionsList.isEmpty()) {
                PropertyQuestionOptionViewModel propertyQuestionOptionViewModel;
                ArrayList<InspectionQuestionOptionsViewModel> inspectionQuestionOptionsViewModelArrayList;
                for (Inspection_Questions inspection_questions : inspectionQuestionsList) {
                    propertyQuestionOptionViewModel = new PropertyQuestionOptionViewModel();
                    inspectionQuestionOptionsViewModelArrayList = new ArrayList<InspectionQuestionOptionsViewModel>();
                    propertyQuestionOptionViewModel.setInspectionQuestions(inspection_questions);

                    InspectionQuestionOptionDbManager inspectionQuestionOptionDbManager = new InspectionQuestionOptionDbManager(mInstance);
                    ArrayList<Inspection_Question_Options> inspectionQuestionOptions = inspectionQuestionOptionDbManager.getInspectionQuestionOptionByQuestionId(inspection_questions.getInspection_question_id(), inspection_questions.getInspection_id());

                    if (inspectionQuestionOptions != null && !inspectionQuestionOptions.isEmpty()) {
                        InspectionQuestionOptionsViewModel inspectionQuestionOptionsViewModel;
                        Contact contact;
                        ContactListViewModel contactListViewModel;
                        for (Inspection_Question_Options inspection_question_options_obj : inspectionQuestionOptions) {
                            inspectionQuestionOptionsViewModel = new InspectionQuestionOptionsViewModel();
                            inspectionQuestionOptionsViewModel.setInspectionQuestionOptions(inspection_question_options_obj);

                            // For dynamic drop-downs master_type_id holds a contact id, and the
                            // option is linked to that contact. Options whose contact is not found
                            // get no contact model.
                            if (inspection_questions.getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()) {
                                contact = getContactByContactID(inspection_question_options_obj.getMaster_type_id());
                                if (contact != null) {
                                    contactListViewModel = new ContactListViewModel();
                                    contactListViewModel.setContact(contact);
                                    // Only client and agent type ids set a contact type. Any other
                                    // type id leaves it unset.
                                    if (inspection_questions.getType_id() == EnumConstant.chooseContactEnum.client.getId()) {
                                        contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                                    } else if (inspection_questions.getType_id() == EnumConstant.chooseContactEnum.agent.getId()) {
                                        contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                                    }
                                    inspectionQuestionOptionsViewModel.setContactListViewModel(contactListViewModel);
                                }

                            }
                            inspectionQuestionOptionsViewModelArrayList.add(inspectionQuestionOptionsViewModel);
                        }
                    }
                    // A question with no options is still added, with an empty option list.
                    propertyQuestionOptionViewModel.setInspectionQuestionOptionsViewModelList(inspectionQuestionOptionsViewModelArrayList);
                    propertyQuestionOptionViewModels.add(propertyQuestionOptionViewModel);
                }
            }
            return propertyQuestionOptionViewModels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ArrayList<Inspector_Location_Track> getInspectorLocationTrack(long inspectionId, long inspectorUserId, long companyId) {
        InspectorLocationTrackDbManager inspectorLocationTrackDbManager = new InspectorLocationTrackDbManager(mInstance);
        return inspectorLocationTrackDbManager.getInspectorLocationTrack(inspectionId,inspectorUserId,companyId);
    }

    @Override
    public ArrayList<Location_Track_Detail> getLocationTrackDetailsByLocationTrackId(long locationTrackId) {
        LocationTrackDetailDbManager locationTrackDetailDbManager = new LocationTrackDetailDbManager(mInstance);
        return locationTrackDetailDbManager.getLocationTrackDetailsByLocationTrackId(locationTrackId);
    }

    @Override
    public List<ItemCommentMasterViewModel> getItemCommentsByOptionIdAndParentId(Template_Section_Item sectionItem, long optionId, List<Long> patentIdList, long templateIdOrSectionItemId, Inspection_Templates inspectionTemplate) {
        List<ItemCommentMasterViewModel> itemCommentMasterViewModels;
        List<Long> removeCommentList=new ArrayList<>();

        boolean isTemplateRoomByRoom = false;
        // inspectionTemplate is dereferenced here without a null check, so callers must pass one.
        // For room-by-room templates sectionItem must also be non-null, since it is read before
        // the later null check.
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            isTemplateRoomByRoom = true;
        }

        // Removed room comments are collected only for room-by-room templates. Other structures
        // pass an empty exclusion list.
        if (isTemplateRoomByRoom) {
            RemoveRoomItemCommentsDbManager removeCommentsObj = new RemoveRoomItemCommentsDbManager(mInstance);
            List<Remove_Room_Item_Comments> removeRoomItemCommentsList = removeCommentsObj.getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(sectionItem.getParent_template_section_item_id(), inspectionTemplate.getParent_inspection_template_id());

            removeCommentList = StreamSupport.stream(removeRoomItemCommentsList).map(Remove_Room_Item_Comments::getItem_comment_id).collect(Collectors.toList());
        }

        // Limitation and ImportantInformation items use the query variant that also takes the
        // hidden-comment flag. All other item types ignore that setting.
        if (sectionItem!=null && (sectionItem.getItem_type_id()==EnumConstant.SectionItemOptionIdEnum.Limitation.getId()|| sectionItem.getItem_type_id()==EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
            boolean isShowHiddenItemComment=false;
            // A missing key reads as 0, and 0 sets the flag to true. Any other stored value sets
            // it to false.
            int hiddenItemCommentsUserSettings = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0);
            if(hiddenItemCommentsUserSettings==0){
                isShowHiddenItemComment=true;
            }

            ItemCommentMasterDbManager itemCommentMasterDbManager = new ItemCommentMasterDbManager(mInstance);
            List<Item_Comment_Master> itemCommentMasterList = itemCommentMasterDbManager.getItemCommentsByOptionIdAndParentIdOrderByLikedAndIsDisplayInEditReport(optionId, patentIdList,isShowHiddenItemComment,removeCommentList,isTemplateRoomByRoom);
            // Both branches pass null section items and associations, so no section item is
            // matched. Usage is then decided by the inspection template for room-by-room, else by
            // templateIdOrSectionItemId.
            itemCommentMasterViewModels = prepareItemCommentMasterViewModel(itemCommentMasterList, null,null,templateIdOrSectionItemId,inspectionTemplate,true);
        }else {
            ItemCommentMasterDbManager itemCommentMasterDbManager = new ItemCommentMasterDbManager(mInstance);
            List<Item_Comment_Master> itemCommentMasterList = itemCommentMasterDbManager.getItemCommentsByOptionIdAndParentIdOrderByLiked(optionId, patentIdList, removeCommentList,  isTemplateRoomByRoom);
            itemCommentMasterViewModels = prepareItemCommentMasterViewModel(itemCommentMasterList, null,null,templateIdOrSectionItemId,inspectionTemplate,true);
        }

        return itemCommentMasterViewModels;
    }

    /**
     * Wraps each master comment with its global texts, matched section item, associations and used
     * flag. When asked, it moves used comments to the top. Null or empty input gives an empty
     * list; any exception gives null.
     */
    private List<ItemCommentMasterViewModel> prepareItemCommentMasterViewModel(List<Item_Comment_Master> itemCommentMasterList, List<Template_Section_Item> templateSectionItemList, List<Comment_Items_Associations> commentItemsAssociationsList,Long templateId,Inspection_Templates inspectionTemplatesObj,boolean isMoveUsedCommentAtTop) {
        try {
            List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
            ItemCommentMasterViewModel itemCommentMasterViewModel;
            if (itemCommentMasterList != null && !itemCommentMasterList.isEmpty()) {
                for (Item_Comment_Master itemCommentMaster : itemCommentMasterList) {
                    itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                    itemCommentMasterViewModel.setItemCommentMaster(itemCommentMaster);
                    itemCommentMasterViewModel.setCommentLocation(itemCommentMaster.getLocation());

                    CommentGlobalTextsDbManager commentGlobalTextsDbManager = new CommentGlobalTextsDbManager(mInstance);
                    // Global texts are fetched with one query per comment, keyed by that comment's
                    // id alone.
                    itemCommentMasterViewModel.setCommentGlobalTextsList(commentGlobalTextsDbManager.getCommentGlobalTextsByCommentId(Collections.singletonList(itemCommentMaster.getItem_comment_id())));
                    boolean commentUsed = false;
                    // For room-by-room templates a comment is matched to a section item through
                    // that item's comma-separated system_item_parent_id, e.g. "12, 15" splits into
                    // "12" and "15". The regex drops the spaces around each comma. A non-numeric
                    // entry makes Long.valueOf throw, and the outer catch then turns the whole
                    // result into null.
                    if (inspectionTemplatesObj != null && inspectionTemplatesObj.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                                if (templateSectionItem.getSystem_item_parent_id() != null && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {
                                    // comma separated list of parent ids
                                    List<String> systemItemParentIdList = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                                    if (!systemItemParentIdList.isEmpty()) {
                                        for (int i = 0; i < systemItemParentIdList.size(); i++) {
                                            if (itemCommentMaster.getParent_id().equals(Long.valueOf(systemItemParentIdList.get(i)))) {
                                                itemCommentMasterViewModel.setTemplateSectionItem(templateSectionItem);
                                                break;
                                            }
                                        }
                                        // Stops scanning further section items once an inner match
                                        // was recorded, so an earlier item is never overwritten by
                                        // a later one.
                                        if (itemCommentMasterViewModel.getTemplateSectionItem() != null) {
                                            break;
                                        }
                                    }
                                } else {
                                    if (templateSectionItem.getParent_template_section_item_id().equals(itemCommentMaster.getParent_id())) {
                                        itemCommentMasterViewModel.setTemplateSectionItem(templateSectionItem);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                            // For other template structures the first section item whose
                            // parent_template_section_item_id equals the comment's parent_id is
                            // used.
                            Optional<Template_Section_Item> templateSectionItemOptional = StreamSupport.stream(templateSectionItemList).filter(x -> x.getParent_template_section_item_id().equals(itemCommentMaster.getParent_id())).findFirst();
                            if (templateSectionItemOptional.isPresent()) {
                                itemCommentMasterViewModel.setTemplateSectionItem(templateSectionItemOptional.get());
                            }
                        }
                    }

                    // Associations are filtered per comment by item_comment_id. The list stays
                    // unset when no associations were supplied.
                    if (commentItemsAssociationsList != null && !commentItemsAssociationsList.isEmpty()) {
                        List<Comment_Items_Associations> commentItemsAssociations = StreamSupport.stream(commentItemsAssociationsList).filter(p -> p.getItem_comment_id().equals(itemCommentMaster.getItem_comment_id())).collect(Collectors.toList());
                        itemCommentMasterViewModel.setCommentItemsAssociationsList(commentItemsAssociations);
                    }

                    // Usage is checked in this priority. Room-by-room templates check against the
                    // inspection template id. Otherwise the matched section item id is used, then
                    // templateId. If none applies, the comment counts as unused.
                    if (inspectionTemplatesObj != null && inspectionTemplatesObj.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        commentUsed = itemCommentDbManager.isMasterCommentUsedAsItemCommentByInspectionTemplateId(itemCommentMaster.getItem_comment_id(), inspectionTemplatesObj.getInspection_template_id());
                    } else if (itemCommentMasterViewModel.getTemplateSectionItem() != null) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        commentUsed = itemCommentDbManager.isMasterCommentUsedAsItemComment(itemCommentMaster.getItem_comment_id(), itemCommentMasterViewModel.getTemplateSectionItem().getTemplate_section_item_id());
                    } else if (templateId != null) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        commentUsed = itemCommentDbManager.isMasterCommentUsedAsItemComment(itemCommentMaster.getItem_comment_id(), templateId);
                    }

                    itemCommentMasterViewModel.setIsUsed(commentUsed);
                    itemCommentMasterViewModelList.add(itemCommentMasterViewModel);
                }
            }

            // used comments first
            if (isMoveUsedCommentAtTop) {
                DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
                if (!itemCommentMasterViewModelList.isEmpty()) {
                    // Collections.sort is stable, so comments with the same used flag keep the
                    // order the query returned. Comparing code2 to code1 sorts descending on the
                    // int value of isUsed.
                    Collections.sort(itemCommentMasterViewModelList, (item1, item2) -> {
                        Integer code1 = dataTypeUtil.booleanToInt(item1.isUsed());
                        Integer code2 = dataTypeUtil.booleanToInt(item2.isUsed());
                        return code2.compareTo(code1);
                    });
                }
            }

            return itemCommentMasterViewModelList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<ItemCommentMasterViewModel> getItemCommentsGlobalText(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
        // Returns null, not an empty list, when any lookup throws. A null or empty input gives an
        // empty list.
        try {
            List<ItemCommentMasterViewModel> mainList = new ArrayList<>();
            if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty()) {
                for (ItemCommentMasterViewModel itemCommentMasterViewModel : itemCommentMasterViewModelList) {
                    ItemCommentMasterViewModel data = new ItemCommentMasterViewModel();
                    List<TemplateGlobalTextViewModel> globalTextList = new ArrayList<>();
                    List<Long> globalTextIdsList = new ArrayList<>();
                    if (itemCommentMasterViewModel.getCommentGlobalTextsList() != null && !itemCommentMasterViewModel.getCommentGlobalTextsList().isEmpty()) {
                        for (Comment_Global_Texts comment_global_texts : itemCommentMasterViewModel.getCommentGlobalTextsList()) {
                            globalTextIdsList.add(comment_global_texts.getTemplate_global_text_id());
                        }
                    }
                    // Comment masters that reference no global text are left out of the result, so
                    // the output can be shorter than the input.
                    if (!globalTextIdsList.isEmpty()) {
                        TemplateGlobalTextsDbManager templateGlobalTextsDbManager = new TemplateGlobalTextsDbManager(mInstance);
                        List<Template_Global_Texts> globalTextsList = templateGlobalTextsDbManager.getTemplateGlobalTextByTemplateGlobalTextId(globalTextIdsList);
                        if (globalTextsList != null && !globalTextsList.isEmpty()) {
                            for (Template_Global_Texts template_global_texts : globalTextsList) {
                                TemplateGlobalTextViewModel templateGlobalTextViewModel = new TemplateGlobalTextViewModel();
                                templateGlobalTextViewModel.setTemplateGlobalTexts(template_global_texts);

                                // Options are queried once per global text. A master with N texts
                                // costs N option queries on top of the single batched text query.
                                TemplateGlobalTextOptionDbManager templateGlobalTextsOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
                                templateGlobalTextViewModel.setTemplateGlobalTextOptionsList(templateGlobalTextsOptionDbManager.getTemplateGlobalTextOptionsByTemplateGlobalTextId(Collections.singletonList(template_global_texts.getTemplate_global_text_id())));

                                globalTextList.add(templateGlobalTextViewModel);
                            }

                        }

                        // The original master and its comment-text links are carried over
                        // unchanged. Only the resolved global texts are new.
                        data.setItemCommentMaster(itemCommentMasterViewModel.getItemCommentMaster());
                        data.setCommentGlobalTextsList(itemCommentMasterViewModel.getCommentGlobalTextsList());
                        data.setTemplateGlobalTextViewModelList(globalTextList);

                        mainList.add(data);
                    }

                }
            }

            return mainList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized Inspection_Property getInspectionPropertyByPropertyId(long propertyId) {
        InspectionPropertyDbManager inspectionPropertyDbManager = new InspectionPropertyDbManager(mInstance);
        return inspectionPropertyDbManager.getInspectionPropertyByPropertyId(propertyId);
    }

    @Override
    public synchronized ArrayList<Customer> getCustomersByInspectionID(long inspectionId) {
        CustomerDbManager customerDbManager = new CustomerDbManager(mInstance);
        return customerDbManager.getCustomersByInspectionID(inspectionId);
    }

    @Override
    public synchronized Contact getContactByContactID(long contactId) {
        ContactDbManager contactDbManager = new ContactDbManager(mInstance);
        return contactDbManager.getContactByContactID(contactId);
    }

    @Override
    public synchronized ArrayList<Agent> getAgentsByInspectionID(long inspectionId) {
        AgentDbManager agentDbManager = new AgentDbManager(mInstance);
        return agentDbManager.getAgentsByInspectionID(inspectionId);
    }

    @Override
    public Country getCountryByCountryId(long countryId) {
        CountryDbManager countryDbManager = new CountryDbManager(mInstance);
        return countryDbManager.getCountryByCountryId(countryId);
    }

    @Override
    public synchronized ArrayList<State> getStatesByCountryId(long countryId) {
        StateDbManager stateDbManager = new StateDbManager(mInstance);
        return stateDbManager.getStatesByCountryId(countryId);
    }

    @Override
    public synchronized ArrayList<AgreementListViewModel> getAgreementsByInspectionID(long inspectionId) {
        // Returns null if any lookup throws, and an empty list when the inspection has no
        // agreements.
        try {
            InspectionAgreementDbManager inspectionAgreementDbManager = new InspectionAgreementDbManager(mInstance);
            List<Inspection_Agreement> agreementList = inspectionAgreementDbManager.getInspectionAgreementByInspectionId(inspectionId);
            ArrayList<AgreementListViewModel> agreementListViewModelArrayList = new ArrayList<>();

            if (agreementList != null && !agreementList.isEmpty()) {
                for (Inspection_Agreement inspection_agreement : agreementList) {

                    AgreementListViewModel agreementListViewModel = new AgreementListViewModel();
                    agreementListViewModel.setInspectionAgreement(inspection_agreement);

                    // The flags reset for every agreement, so one agreement's signatures never
                    // count toward another.
                    boolean isInspectorSigned = false;
                    boolean isClientSigned = false;

                    // Inspector signatures are collected only when the agreement flags them as
                    // required with a value of exactly 1.
                    if (inspection_agreement.getIs_inspector_sign_required() == 1) {
                        ArrayList<InspectorInfoViewModel> inspectorList = (ArrayList<InspectorInfoViewModel>) getInspectionInspectorByInspectionID(inspectionId);
                        if (inspectorList != null && !inspectorList.isEmpty()) {

                            AgreementSignatureDbManager agreementSignatureDbManager;
                            ArrayList<Agreement_Signature> signerSignatureList = new ArrayList<>();
                            for (InspectorInfoViewModel inspectorInfoViewModel : inspectorList) {
                                agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
                                Agreement_Signature agreement_signature = agreementSignatureDbManager.getAgreementSignatureByInspectionAndInspectorID(inspection_agreement.getInspection_agreement_id(), Collections.singletonList(inspectorInfoViewModel.getInspectionInspectors().getInspection_inspector_id()));
                                // One inspector signature is enough to mark the inspector side as
                                // signed; not every inspector has to sign.
                                if (agreement_signature != null) {
                                    isInspectorSigned = true;
                                }

                                // Null is appended for an unsigned inspector. This keeps the
                                // signature list index-aligned with inspectorList, so entry i
                                // belongs to inspector i.
                                signerSignatureList.add(agreement_signature);
                            }
                            agreementListViewModel.setInspectorAgreementSignatureList(signerSignatureList);

                            agreementListViewModel.setInspectorList(inspectorList);
                            agreementListViewModel.setInspectorAgreementSigned(isInspectorSigned);
                        }
                    }
                    // Contacts are fetched again for each agreement.
                    ArrayList<ContactListViewModel> contactList = getContactByInspectionID(inspectionId, true);
                    if (contactList != null && !contactList.isEmpty()) {

                        AgreementSignatureDbManager agreementSignatureDbManager;
                        ArrayList<Agreement_Signature> signerSignatureList = new ArrayList<>();
                        for (ContactListViewModel contactListViewModel : contactList) {
                            agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
                            Agreement_Signature agreement_signature = agreementSignatureDbManager.getAgreementSignatureByInspectionAndClientID(inspection_agreement.getInspection_agreement_id(), contactListViewModel.getCustomer().getInspection_contact_id());
                            // As with inspectors, one client signature marks the client side as
                            // signed.
                            if (agreement_signature != null) {
                                isClientSigned = true;
                            }

                            // Nulls stay in the list so it lines up index for index with
                            // contactList.
                            signerSignatureList.add(agreement_signature);
                        }
                        agreementListViewModel.setClientAgreementSignatureList(signerSignatureList);

                        agreementListViewModel.setContactList(contactList);
                        agreementListViewModel.setClientAgreementSigned(isClientSigned);
                    }

                    // An agreement counts as signed only when a client has signed and, if the
                    // inspector flag is nonzero, an inspector has signed too. With no contacts at
                    // all, it always stays unsigned.
                    if (!isClientSigned || (inspection_agreement.getIs_inspector_sign_required() != 0 && !isInspectorSigned)) {
                        agreementListViewModel.setAgreementSigned(false);
                    } else {
                        agreementListViewModel.setAgreementSigned(true);
                    }

                    agreementListViewModelArrayList.add(agreementListViewModel);
                }

            }

            return agreementListViewModelArrayList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized ArrayList<InspectionServiceAdapterModel> getServiceByInspectionID(long inspectionId) {
        try {
            // Returns null if anything throws, including a null service list from the lookup.
            openReadableDb();
            InspectionServiceDbManager inspectionServiceDbManager = new InspectionServiceDbManager(mInstance);
            List<Inspection_Services> serviceList = inspectionServiceDbManager.getInspectionServiceByInspectionID(inspectionId);
            ArrayList<InspectionServiceAdapterModel> inspectionServiceAdapterModelArrayList = new ArrayList<>();

            ServiceDbManager serviceDbManager;
            for (Inspection_Services inspection_service : serviceList) {
                InspectionServiceAdapterModel inspectionServiceAdapterModel = new InspectionServiceAdapterModel();
                inspectionServiceAdapterModel.setInspectionServices(inspection_service);

                serviceDbManager = new ServiceDbManager(mInstance);
                // Each inspection service row triggers its own service lookup.
                Services service = serviceDbManager.getServiceByServiceId(inspection_service.getService_id());

                inspectionServiceAdapterModel.setServices(service);
                inspectionServiceAdapterModelArrayList.add(inspectionServiceAdapterModel);

            }
            return inspectionServiceAdapterModelArrayList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized ArrayList<Agencies> getAgenciesByCompanyID(long companyId) {
        AgenciesDbManager agenciesDbManager = new AgenciesDbManager(mInstance);
        return agenciesDbManager.getAgenciesByCompanyID(companyId);
    }

    @Override
    public synchronized ArrayList<Options> getOptionsByPropertyTypeID(long propertyTypeId) {
        OptionsDbManager optionsDbManager = new OptionsDbManager(mInstance);
        return optionsDbManager.getOptionsByPropertyTypeID(propertyTypeId);
    }

    @Override
    public synchronized ArrayList<Options> getContactTypes() {
        //Get list from Options table for ContactType
        OptionsDbManager optionsDbManager = new OptionsDbManager(mInstance);
        return optionsDbManager.getContactTypes();
    }

    @Override
    public ArrayList<ServiceAdapterModel> getServices(ArrayList<InspectionServiceAdapterModel> selectedServices, long companyID) {
        try {
            openReadableDb();
            ArrayList<ServiceAdapterModel> serviceAdapterModelArrayList = new ArrayList<>();
            ServiceDbManager serviceDbManager = new ServiceDbManager(mInstance);
            ArrayList<Services> serviceList = serviceDbManager.getAllService(companyID);

            // Exactly one model is appended per service before the inner loop runs. That is what
            // makes get(i) below refer to the model for serviceList.get(i).
            for(int i = 0; i < serviceList.size() ; i++)
            {
                ServiceAdapterModel serviceAdapterModel = new ServiceAdapterModel();
                serviceAdapterModel.setService(serviceList.get(i));
                OptionsDbManager optionsDbManager = new OptionsDbManager(mInstance);
                // The fee type is resolved through the Options table using the service's fee type
                // id.
                Options option = optionsDbManager.getOptionByOptionId(serviceList.get(i).getFee_type_id());
                serviceAdapterModel.setOption(option);
                serviceAdapterModelArrayList.add(serviceAdapterModel);
                for (int j = 0; j < selectedServices.size(); j++)
                {
                    // If several selected entries match the same service, the quantity of the last
                    // match wins.
                    if(selectedServices.get(j).getServices().getService_id() == serviceList.get(i).getService_id())
                    {
                        serviceAdapterModelArrayList.get(i).setChecked(true);
                        serviceAdapterModelArrayList.get(i).setQuantity(selectedServices.get(j).getInspectionServices().getQuantity());
                    }
                }
            }
            // Clears the session's cached entities so that later loads read fresh rows rather than
            // the instances built here.
            daoSession.clear();

            return  serviceAdapterModelArrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized Inspection getInspectionByInspectionId(long inspectionId) {
        InspectionDbManager inspectionDbManager = new InspectionDbManager(mInstance);
        return inspectionDbManager.getInspectionByInspectionId(inspectionId);
    }

    @Override
    public synchronized Inspection_Invoice getInvoiceByInspectionID(long inspectionId) {
        InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
        return inspectionInvoiceDbManager.getInvoiceByInspectionID(inspectionId);
    }

    @Override
    public synchronized ArrayList<Inspection_Fees> getFeesByInspectionIDAndIsSet(long inspectionID) {
        // Created before the try, so a failure returns an empty list instead of null.
        ArrayList<Inspection_Fees> mainList = new ArrayList<>();
        try {
            InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
            ArrayList<Inspection_Fees> feesList = inspectionFeesDbManager.getFeesByInspectionIDAndIsSet(inspectionID);

            List<Inspection_Fees> actualServiceList;
            List<Inspection_Fees> actualDiscountList;
            List<Inspection_Fees> actualTaxList;

            // The result is ordered with services first, then discounts, then taxes. Fees whose
            // type is none of these three are dropped.
            actualServiceList = StreamSupport.stream(feesList).filter(service -> service.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Service.getType())).collect(Collectors.toList());
            actualDiscountList = StreamSupport.stream(feesList).filter(discount -> discount.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Discount.getType())).collect(Collectors.toList());
            actualTaxList = StreamSupport.stream(feesList).filter(taxes -> taxes.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Tax.getType())).collect(Collectors.toList());

            // Rows are added only after all three filters succeed, so an exception in the query or
            // the filters leaves the list empty.
            mainList.addAll(actualServiceList);
            mainList.addAll(actualDiscountList);
            mainList.addAll(actualTaxList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainList;
    }

    @Override
    public List<FeesViewModel> getInspectionFeesByInspectionID(long inspectionId) {
        // An inspection with no fees yields an empty list with no header or total rows. Unlike
        // most methods here, exceptions are not caught.
        List<FeesViewModel> data = new ArrayList<>();

        InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
        List<Inspection_Fees> feesList = inspectionFeesDbManager.getFeesByInspectionID(inspectionId);

        if (feesList != null && !feesList.isEmpty()) {
            // Each row receives data.size() before it is added, which is its own position in the
            // list. The rows must therefore be built in display order.
            data.add(new FeesHeaderViewModel(data.size(), true, FeesViewModel.cellType.FeesHeader, Globals.getContext().getString(R.string.text_fees)));
            double serviceTotal = 0;
            double discountTotal = 0;
            double taxesTotal = 0;

            List<Inspection_Fees> actualServiceList;
            List<Inspection_Fees> actualDiscountList;
            List<Inspection_Fees> actualTaxList;

            actualServiceList = StreamSupport.stream(feesList).filter(service -> service.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Service.getType())).collect(Collectors.toList());
            for (Inspection_Fees serviceFees : actualServiceList) {
                data.add(new FeesEditViewModel(data.size(), true, FeesViewModel.cellType.Fees, serviceFees.getInspection_fees_id(), serviceFees.getInspection_fees_type(), serviceFees.getGlobal_id(), serviceFees.getInspection_id(), serviceFees.getCompany_id(), serviceFees.getTitle(), serviceFees.getFees_type(), serviceFees.getAmount(), serviceFees.getComputed(), serviceFees.getActual(), serviceFees.getIs_set(), serviceFees.getQuantity()));
                // Totals add up the formatted actual value of each fee, not the amount or computed
                // fields.
                serviceTotal += DataTypeUtil.getInstance().getFormattedValue(serviceFees.getActual());
            }
            data.add(new FeesTotalViewModel(data.size(), true, FeesViewModel.cellType.FeesTotal, Globals.getContext().getString(R.string.text_total_fees), serviceTotal));

            // The discount header is always visible, even when there are no discounts.
            data.add(new FeesHeaderViewModel(data.size(), true, FeesViewModel.cellType.DiscountHeader, Globals.getContext().getString(R.string.text_discounts)));
            actualDiscountList = StreamSupport.stream(feesList).filter(discount -> discount.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Discount.getType())).collect(Collectors.toList());
            for (Inspection_Fees discountFees : actualDiscountList) {
                data.add(new FeesEditViewModel(data.size(), true, FeesViewModel.cellType.Discount, discountFees.getInspection_fees_id(), discountFees.getInspection_fees_type(), discountFees.getGlobal_id(), discountFees.getInspection_id(), discountFees.getCompany_id(), discountFees.getTitle(), discountFees.getFees_type(), discountFees.getAmount(), discountFees.getComputed(), discountFees.getActual(), discountFees.getIs_set(), discountFees.getQuantity()));
                discountTotal += DataTypeUtil.getInstance().getFormattedValue(discountFees.getActual());
            }

            // Discounts are subtracted from the service total. For example, services of 100 and 50
            // with a 20 discount give a subtotal of 130.
            double subTotal = serviceTotal - discountTotal;
            data.add(new FeesTotalViewModel(data.size(), true, FeesViewModel.cellType.SubTotal, Globals.getContext().getString(R.string.text_sub_total), subTotal));

            // The taxes header is added hidden and becomes visible only when at least one tax row
            // exists.
            FeesHeaderViewModel feesHeaderViewModel = new FeesHeaderViewModel(data.size(), false, FeesViewModel.cellType.TaxesHeader, Globals.getContext().getString(R.string.text_taxes));
            data.add(feesHeaderViewModel);
            actualTaxList = StreamSupport.stream(feesList).filter(taxes -> taxes.getInspection_fees_type().equals(EnumConstant.InspectionFeeTypeEnum.Tax.getType())).collect(Collectors.toList());
            if (actualTaxList != null && !actualTaxList.isEmpty()) {
                feesHeaderViewModel.setVisible(true);
                for (Inspection_Fees taxFees : actualTaxList) {
                    data.add(new FeesEditViewModel(data.size(), true, FeesViewModel.cellType.Taxes, taxFees.getInspection_fees_id(), taxFees.getInspection_fees_type(), taxFees.getGlobal_id(), taxFees.getInspection_id(), taxFees.getCompany_id(), taxFees.getTitle(), taxFees.getFees_type(), taxFees.getAmount(), taxFees.getComputed(), taxFees.getActual(), taxFees.getIs_set(), taxFees.getQuantity()));
                    taxesTotal += DataTypeUtil.getInstance().getFormattedValue(taxFees.getActual());
                }
            }

            // Taxes are added on top of the discounted subtotal. A subtotal of 130 with 10.4 in
            // tax gives a grand total of 140.4.
            double grandTotal = subTotal + taxesTotal;
            data.add(new FeesTotalViewModel(data.size(), true, FeesViewModel.cellType.GrandTotal, Globals.getContext().getString(R.string.text_grand_total), grandTotal));

        }
        return data;
    }

    @Override
    public synchronized void updateInspectionFees(long inspectionID, AddServicesModel.Data data) {
        // A null response changes nothing. Otherwise fees are written first, then the invoice,
        // both scoped to this inspection.
        if (data != null) {
            InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
            inspectionFeesDbManager.bulkInsertOrUpdateInspectionFees(data.inspection_fees, Collections.singletonList(inspectionID));

            InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
            inspectionInvoiceDbManager.bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(data.inspection_invoice), Collections.singletonList(inspectionID));
        }
    }

    @Override
    public State getStateByStateID(long stateId) {
        StateDbManager stateDbManager = new StateDbManager(mInstance);
        return stateDbManager.getStateByStateId(stateId);
    }

    @Override
    public synchronized boolean AddUpdateContact(String contactData, boolean isAddOnlyAgent, Agent mAgent, Customer mCustomer,
                                                 boolean isEdit, Contact mContact, long inspectionId,
                                                 List<InspectionQuestionsModel> inspectionQuestionsModelList) {
        try {
            // The flag selects which model the JSON is parsed into: an agent when true, a customer
            // otherwise. In both cases the agent or customer row is written before its contact.
            if (isAddOnlyAgent) {
                AgentModel dataModel = new Gson().fromJson(contactData, AgentModel.class);
                // If the JSON parses to null or has no contact, nothing is inserted for it. The
                // method still goes on to save questions and returns true.
                if (dataModel != null && dataModel.contact != null) {
                    insertAgentFromApi(dataModel, inspectionId);
                    insertContactsFromApi(dataModel.contact);
                }
            } else {
                CustomerModel dataModel = new Gson().fromJson(contactData, CustomerModel.class);
                if (dataModel != null && dataModel.contact != null) {
                    insertCustomersFromApi(dataModel, inspectionId);
                    insertContactsFromApi(dataModel.contact);
                }
            }

            // Questions are saved whether or not a contact was inserted.
            if (inspectionQuestionsModelList != null && !inspectionQuestionsModelList.isEmpty()) {
                InspectionQuestionDbManager inspectionQuestionDbManager = new InspectionQuestionDbManager(mInstance);
                inspectionQuestionDbManager.bulkInsertOrUpdateInspectionQuestion(inspectionQuestionsModelList, Collections.singletonList(inspectionId));
            }

            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public synchronized void addClientAndAgentContact(String contactDataList, long inspectionId, EnumConstant.chooseContactEnum contactType) {
        try {
            List<ContactModel> contactModelList = new ArrayList<>();

            // Any contact type other than client is handled as an agent.
            if (contactType.equals(EnumConstant.chooseContactEnum.client)) {
                //region Insert Customer
                List<CustomerModel> customerModelList = new Gson().fromJson(contactDataList,
                        new TypeToken<List<CustomerModel>>() {
                        }.getType());

                CustomerDbManager customerDbManager = new CustomerDbManager(mInstance);
                // The bulk insert returns the contact models for the rows it wrote, and those are
                // saved to the contact table below.
                contactModelList.addAll(customerDbManager.bulkInsertOrUpdateCustomer(customerModelList, Collections.singletonList(inspectionId), false));
                //endregion
            } else {
                //region Add Agent
                List<AgentModel> agentModelList = new Gson().fromJson(contactDataList,
                        new TypeToken<List<AgentModel>>() {
                        }.getType());

                AgentDbManager agentDbManager = new AgentDbManager(mInstance);
                contactModelList.addAll(agentDbManager.bulkInsertOrUpdateAgent(agentModelList, Collections.singletonList(inspectionId), false));
                //endregion
            }

            //region Insert Contact
            ContactDbManager contactDbManager = new ContactDbManager(mInstance);
            // Customer or agent rows are written before their contacts. If either step throws, the
            // error is only printed and the caller gets no signal, so any rows already written
            // stay in place.
            contactDbManager.bulkInsertOrUpdateContact(contactModelList);
            //endregion
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
    * INSPECTION
    */
    @Override
    synchronized public void updateInspectionProperty(final Inspection_Property inspectionProperty) {
        // Each call builds a new manager around the shared mInstance. No manager is kept between
        // calls.
        InspectionPropertyDbManager inspectionPropertyDbManager = new InspectionPropertyDbManager(mInstance);
        inspectionPropertyDbManager.updateInspectionProperty(inspectionProperty);
    }

    @Override
    synchronized public void updateInspection(Inspection inspection) {
        InspectionDbManager inspectionDbManager = new InspectionDbManager(mInstance);
        inspectionDbManager.updateInspection(inspection);
    }

    /*
    * Inspection Service
    */
    @Override
    synchronized public void deleteInspectionAgreement(long inspectionId, long serviceId) {
        InspectionAgreementDbManager inspectionAgreementDbManager = new InspectionAgreementDbManager(mInstance);
        inspectionAgreementDbManager.deleteInspectionAgreement(inspectionId, serviceId);
    }
    @Override
    synchronized public void deleteInspectionService(long inspectionId, long serviceId) {
        InspectionServiceDbManager inspectionServiceDbManager = new InspectionServiceDbManager(mInstance);
        inspectionServiceDbManager.deleteInspectionService(inspectionId, serviceId);
    }
    /*
    * Inspection fees
    */
    @Override
    public void deleteInspectionFeesInspectionIdAndServiceId(long inspectionId, long serviceId) {
        InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
        inspectionFeesDbManager.deleteInspectionFeesByInspectionIdAndServiceId(inspectionId, serviceId);
    }

    /*
    * Agent
    */
    @Override
    synchronized public void deleteAgent(Agent model, List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList) {
        AgentDbManager agentDbManager = new AgentDbManager(mInstance);
        // The agent row is deleted before its type links, which come from the caller's list.
        agentDbManager.deleteAgent(model);
        InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypesDbManager = new InspectionContactCustomerAgentTypesDbManager(mInstance);
        inspectionContactCustomerAgentTypesDbManager.deleteInspectionContactCustomerAgentTypes(inspectionContactCustomerAgentTypesList);
    }

    /*
   * Customer
   */
    @Override
    synchronized public void deleteCustomer(Customer model, List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList) {
        AgreementSignatureDbManager agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
        // Signatures are handled first, while model still supplies the contact id and the
        // inspection id. An empty list is passed as the first argument.
        agreementSignatureDbManager.deleteAllUnnecessaryAgreementSignature(new ArrayList<>(), model.getInspection_contact_id(), model.getInspection_id());
        CustomerDbManager customerDbManager = new CustomerDbManager(mInstance);
        customerDbManager.deleteCustomer(model);
        InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypesDbManager = new InspectionContactCustomerAgentTypesDbManager(mInstance);
        inspectionContactCustomerAgentTypesDbManager.deleteInspectionContactCustomerAgentTypes(inspectionContactCustomerAgentTypesList);
    }

    @Override
    public void deleteInspectorExpense(Inspector_Expense inspector_expense) {
        InspectorExpensesDbManager databaseManager = new InspectorExpensesDbManager(mInstance);
        databaseManager.deleteInspectorExpenseByExpense(inspector_expense);
    }

    //End region

    @Override
    public void deleteInspectionDataRelatedToService(DeleteServiceModel.Data model, Long inspectionId) {
        // The bulk managers take lists of inspection ids, so the single id is wrapped.
        List<Long> oneInspectionIdList = new ArrayList<>();
        oneInspectionIdList.add(inspectionId);
        InspectionAgreementDbManager inspectionAgreementDbManager = new InspectionAgreementDbManager(mInstance);
        inspectionAgreementDbManager.bulkInsertOrUpdateInspectionAgreements(model.inspection_agreements, oneInspectionIdList);
        InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
        inspectionFeesDbManager.bulkInsertOrUpdateInspectionFees(model.inspection_fees, oneInspectionIdList);
        InspectionServiceDbManager inspectionServiceDbManager = new InspectionServiceDbManager(mInstance);
        inspectionServiceDbManager.bulkInsertOrUpdateInspectionServices(model.inspection_services, oneInspectionIdList);
        // The invoice is optional. It is written only when present, as a one-element list paired
        // with the one inspection id.
        if (model.inspection_invoice != null) {
            InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
            inspectionInvoiceDbManager.bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(model.inspection_invoice), Collections.singletonList(inspectionId));
        }
        RadonAppointmentDbManager radonAppointmentDbManager = new RadonAppointmentDbManager(mInstance);
        radonAppointmentDbManager.bulkInsertOrUpdate(model.radon_appointments, oneInspectionIdList, false, false);
    }

    //region (region for write in database for Inspection Service):
    @Override
    synchronized public void insertDataForInspectionService(long inspectionId, AddServicesModel.Data inspectionServiceModel) {
        // Services, agreements and fees are written in this order for the given inspection.
        this.prepareDataForInspectionServices(inspectionServiceModel.inspection_services, inspectionId);
        this.prepareDataForInspectionAgreement(inspectionServiceModel.inspection_agreements, inspectionId);
        this.prepareDataForInspectionFees(inspectionServiceModel.inspection_fees, inspectionId);

        // As in deleteInspectionDataRelatedToService, the invoice is written only when present.
        if (inspectionServiceModel.inspection_invoice != null) {
            InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
            inspectionInvoiceDbManager.bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(inspectionServiceModel.inspection_invoice), Collections.singletonList(inspectionId));
        }
        RadonAppointmentDbManager radonAppointmentDbManager = new RadonAppointmentDbManager(mInstance);
        radonAppointmentDbManager.bulkInsertOrUpdate(inspectionServiceModel.radon_appointments, Collections.singletonList(inspectionId), false, false);
    }
    // End region

    @Override
    public List<InspectionReportViewModel> getTemplatesByInspectionId(long inspectionId) {
        // Always returns a list, never null. It is empty when the inspection has no templates.
        List<InspectionReportViewModel> inspectionReportViewModels = new ArrayList<>();
        InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        List<Inspection_Templates> mInspectionTemplatesModels = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionId(inspectionId);
        if (mInspectionTemplatesModels != null && !mInspectionTemplatesModels.isEmpty()) {
            for (Inspection_Templates model : mInspectionTemplatesModels) {
                InspectionReportViewModel inspectionReportViewModel = new InspectionReportViewModel();
                inspectionReportViewModel.setInspectionTemplates(model);
                Template template = getMasterTemplateByInspectionTemplateParentId(model.getParent_inspection_template_id());
                // A missing master template leaves the view model without one. The entry is still
                // added.
                if (template != null) {
                    inspectionReportViewModel.setTemplate(template);
                }
                inspectionReportViewModels.add(inspectionReportViewModel);
            }
        }
        return inspectionReportViewModels;
    }

    @Override
    public ArrayList<Contact> getCustomerContactByInspectionId(long inspectionID) {
        return new CustomerDbManager(mInstance).getCustomerContactByInspectionId(inspectionID);
    }

    @Override
    public ArrayList<Contact> getAgentContactByInspectionId(long inspectionID) {
        return new AgentDbManager(mInstance).getAgentContactByInspectionId(inspectionID);
    }

    @Override
    synchronized public ArrayList<ContactListViewModel> getContactByInspectionID(long inspectionID, boolean isClientContactOnly) {
        try {
            // Any exception below, including from opening the database, makes this method return
            // null rather than an empty list. Callers must handle both.
            openReadableDb();
            ArrayList<ContactListViewModel> listArray = new ArrayList<>();

            // The client-only path takes only customers flagged as signature-required. Otherwise
            // all customers of the inspection are loaded.
            List<Customer> customerList = isClientContactOnly ? new CustomerDbManager(mInstance).getCustomersByInspectionIDAndIsSignatureRequired(inspectionID) : getCustomersByInspectionID(inspectionID);
            for (Customer customerModel : customerList) {
                ContactListViewModel contactListViewModel = new ContactListViewModel();
                contactListViewModel.setCustomer(customerModel);
                contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                contactListViewModel.setContact(getContactByContactID(customerModel.getContact_id()));
                // Each entry carries either a customer or an agent, and the other is set to null
                // explicitly.
                contactListViewModel.setAgent(null);
                contactListViewModel.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(customerModel.getInspection_contact_id()));
                listArray.add(contactListViewModel);
            }

            // Agents are added only when not limited to client contacts
            if (!isClientContactOnly) {
                // Agents follow all customers, so the result lists customers first.
                List<Agent> agentList = getAgentsByInspectionID(inspectionID);
                for (Agent agentModel : agentList) {
                    ContactListViewModel contactListViewModel = new ContactListViewModel();
                    contactListViewModel.setCustomer(null);
                    contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                    contactListViewModel.setContact(getContactByContactID(agentModel.getContact_id()));
                    contactListViewModel.setAgent(agentModel);
                    contactListViewModel.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(agentModel.getInspection_contact_id()));
                    listArray.add(contactListViewModel);
                }
            }
            return listArray;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    //region (Region for bulk operations):
    /* *bulkInsertOrUpdate is used for bulk insert or update the record in TABLE
     * @params list: List<Class></Class> is the list of object for table for insert or update
     * @params tblClassName: tableClass Name for table
     * @params isInsertRecord: true for insert or replace, false for update
     */
    @Override
    synchronized public void bulkInsertOrUpdate(List<?> list, Class tblClassName, boolean isInsertRecord) {
        try {
            if (list != null && !list.isEmpty()) {
                // A null or empty list skips the database open and the write entirely.
                openWritableDb();
                if(isInsertRecord) {
                    // The write is queued on the async session and may finish after this method
                    // returns. The catch only sees errors raised while queuing.
                    asyncSession.insertOrReplaceInTx(tblClassName, list);
                } else {
                    asyncSession.updateInTx(tblClassName, list);
                }
                // clear() runs as soon as the write is queued, not after it completes.
                daoSession.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* *bulkDelete is used for deleting the bulk record in TABLE
     * @param list: List<Class></Class>
     * @param tblClassName: Class<T></T>
     */
    public void bulkDelete(List<?> list, Class tblClassName) {
        try {
            if (list != null && !list.isEmpty()) {
                openWritableDb();
                // Same queued async delete as bulkInsertOrUpdate. A null or empty list is a no-op,
                // and queuing errors are swallowed.
                asyncSession.deleteInTx(tblClassName, list);
                daoSession.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* *bulkDeleteIn deletes the records whose column value is IN the given ids
     */
    public void bulkDeleteIn(Class tblClassName, List<Long> list, Property column) {
        openWritableDb();
        // Builds raw SQL by joining the ids with commas, e.g. [3, 7] gives "column IN (3,7)". The
        // values are Longs, so no quoting is needed. An empty list gives "IN ()", which SQLite
        // treats as false, so nothing is deleted. A null list throws, and nothing in this method
        // catches it.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(column.columnName + " IN (" + TextUtils.join(",", list) + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        // The delete runs without detaching entities, so cached entities for the deleted rows
        // would stay in the identity scope. Clearing the session stops later loads from returning
        // those rows.
        daoSession.clear();
    }

    /* *bulkDeleteInIsModify deletes the records whose column value is IN the given ids and have the given isModify value
     */
    public void bulkDeleteInIsModify(Class tblClassName, List<Long> inspectionIdList, int isModify, Property inspection_id, Property isModify_column) {
        openWritableDb();
        // isModify is a single int written as "IN (n)", which acts like "= n". Both conditions
        // must hold for a row to be deleted.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionIdList) + ") AND " + isModify_column.columnName + " IN (" + isModify + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDeleteNotIn deletes the records whose column value is NOT IN the given ids
     */
    public void bulkDeleteNotIn(Class tblClassName, List<Long> list, Property column) {
        openWritableDb();
        // An empty list gives "NOT IN ()", which SQLite treats as true, so every row of the table
        // is deleted. A null element joins as "null", and NOT IN with a NULL matches no row, so
        // nothing is deleted.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(column.columnName + " NOT IN (" + TextUtils.join(",", list) + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDelete deletes the records NOT IN the given ids that belong to the given inspection id
     */
    public void bulkDelete(Class tblClassName, List<Long> list, Long inspectionId, Property columnHeadingId, Property columnInspectionId) {
        openWritableDb();
        // A null inspectionId is written as "= null", which matches no row, so nothing is deleted.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(columnHeadingId.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + columnInspectionId.columnName + " = " + inspectionId)).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDelete deletes the records NOT IN the given ids whose foreign column is IN the given parent ids
     */
    public void bulkDelete(Class tblClassName, List<Long> list, List<Long> parentIdList, Property primaryColumn, Property foreignColumn) {
        openWritableDb();
        // Deletes only children of the listed parents that are absent from list. For example, list
        // [5] and parents [2] remove rows of parent 2 other than row 5. An empty parent list
        // matches nothing.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(primaryColumn.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + foreignColumn.columnName + " IN (" + TextUtils.join(",", parentIdList) + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDeleteNotINIsModify deletes the records NOT IN the given ids whose foreign column is IN the given parent ids and have the given isModify value
     */
    public void bulkDeleteNotINIsModify(Class tblClassName, List<Long> list, List<Long> parentIdList, int isModify, Property primaryId, Property foreignId, Property isModifyColumn) {
        openWritableDb();
        // Same as the parent-scoped delete, but limited to rows whose isModify column equals
        // isModify.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(primaryId.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + foreignId.columnName + " IN (" + TextUtils.join(",", parentIdList) + ") AND " + isModifyColumn.columnName + " IN (" + isModify + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDelete deletes the records NOT IN the given ids whose two foreign columns are IN the given id lists
     */
    public void bulkDelete(Class tblClassName, List<Long> list, List<Long> foreignId1List, List<Long> parentIdList, Property primaryId, Property foreignId1, Property foreignId2) {
        openWritableDb();
        // All three conditions must hold. foreignId1List filters foreignId1 and parentIdList
        // filters foreignId2.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(primaryId.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + foreignId1.columnName + " IN (" + TextUtils.join(",", foreignId1List) + ") AND " + foreignId2.columnName + " IN (" + TextUtils.join(",", parentIdList) + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDelete deletes the records NOT IN the given ids whose two foreign columns are IN the given id lists and whose last column equals report_id
     */
    public void bulkDelete(Class tblClassName, List<Long> list, List<Long> foreignId1List, List<Long> parentIdList, int report_id, Property primaryId, Property foreignId1, Property foreignId2, Property report_id_column) {
        openWritableDb();
        // The raw string condition and report_id_column.eq(report_id) are passed separately to
        // where(), which ANDs them.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(primaryId.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + foreignId1.columnName + " IN (" + TextUtils.join(",", foreignId1List) + ") AND " + foreignId2.columnName + " IN (" + TextUtils.join(",", parentIdList) + ")"), report_id_column.eq(report_id)).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }
    //End region

    /*
     * Report Functions
     */
    //region (Region for Report):
    @Override
    synchronized public Boolean storeReportInformation(ReportDetail model, Template template) {
        try {
            InspectionTemplatesModel inspectionTemplatesModel = model.data;
            if (inspectionTemplatesModel != null) {
                List<Long> inspectionTemplateIdList = new ArrayList<>();
                inspectionTemplateIdList.add(inspectionTemplatesModel.inspection_template_id);

                // Update Download Content
                inspectionTemplatesModel.report_sync_status = 2;
                new InspectionTemplatesDbManager(mInstance).updateInspectionTemplate(inspectionTemplatesModel);
                // Store Back Page data
                new ItemCommentDbManager(mInstance).bulkInsertOrUpdate(inspectionTemplatesModel.back_page, Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.backPage.getId()), inspectionTemplateIdList, true);

                // Store Report Introduction data
                new ItemCommentDbManager(mInstance).bulkInsertOrUpdate(inspectionTemplatesModel.report_introduction, Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.report.getId()), inspectionTemplateIdList, true);

                // Store Template Summary:
                if (inspectionTemplatesModel.summary != null && !inspectionTemplatesModel.summary.isEmpty()) {
                    new TemplateSummaryDbManager(mInstance).bulkInsertOrUpdateTemplateSummary(inspectionTemplatesModel.summary, inspectionTemplateIdList, true);
                }

                // Update Template Priority Data
                if (inspectionTemplatesModel.template_priority != null && !inspectionTemplatesModel.template_priority.isEmpty()) {
                    new TemplatePriorityDbManager(mInstance).bulkInsertOrUpdateTemplatePriority(inspectionTemplatesModel.template_priority, inspectionTemplateIdList, true);
                }

                // Store Template Recommendation
                if (inspectionTemplatesModel.template_recommendations != null && !inspectionTemplatesModel.template_recommendations.isEmpty()) {
                    new TemplateRecommendationDbManager(mInstance).bulkInsertOrUpdateTemplateRecommendation(inspectionTemplatesModel.template_recommendations, inspectionTemplateIdList, true);
                }

                // Store Sections
                new TemplateSectionDbManager(mInstance).bulkInsertOrUpdateTemplateSection(inspectionTemplatesModel.sections, inspectionTemplateIdList, true);

                // Store Section Column
                new SectionColumnDbManager(mInstance).bulkInsertOrUpdateTemplateSection(inspectionTemplatesModel.section_columns, inspectionTemplateIdList);

                // Store Videos
                new InspectionTemplateVideosDbManager(mInstance).bulkInsertOrUpdateInspectionTemplateVideos(inspectionTemplatesModel.inspection_template_videos, inspectionTemplateIdList);

                // Store Documents
                new TemplateDocumentsDbManager(mInstance).bulkInsertOrUpdate(inspectionTemplatesModel.template_documents, inspectionTemplateIdList);

                // Store Template Question
                if (inspectionTemplatesModel.template_questions != null && !inspectionTemplatesModel.template_questions.isEmpty()) {
                    // get(0) is the inspection_template_id added above, since the list holds
                    // exactly one id.
                    new TemplateQuestionDbManager(mInstance).bulkInsertOrUpdateTemplateQuestion(inspectionTemplatesModel.template_questions, inspectionTemplateIdList.get(0));
                }

                // Store Template Heading Data
                new TemplateHeadingDbManager(mInstance).bulkInsertOrUpdateTemplateHeading(inspectionTemplatesModel.template_heading, inspectionTemplateIdList);

                // Store Item Comments
                if (inspectionTemplatesModel.old_comment_data != null && !inspectionTemplatesModel.old_comment_data.isEmpty()) {
                    // Raw List of the item_comment_id values. It is passed both to the
                    // item-comment write and to the reinspect write.
                    List comment_Id_List = StreamSupport.stream(inspectionTemplatesModel.old_comment_data).map(value -> value.item_comment_id).collect(Collectors.toList());
                    new ItemCommentDbManager(mInstance).bulkInsertOrUpdate(inspectionTemplatesModel.old_comment_data, comment_Id_List, false);

                    // Store Reinspect Item Comments
                    List reinspect_List = StreamSupport.stream(inspectionTemplatesModel.old_comment_data).filter(value -> value.reinspect_item_comment != null).map(value -> value.reinspect_item_comment).collect(Collectors.toList());
                    new ReinspectItemCommentDbManager(mInstance).bulkInsertOrUpdate(reinspect_List, comment_Id_List, inspectionTemplateIdList);
                }

                // Manage the Master template
                if (template == null || template.getReport_sync_status() == null) {
                    Template mTemplateModel;
                    // Store the contents
                    TemplateDbManager templateDbManager = new TemplateDbManager(mInstance);
                    mTemplateModel = templateDbManager.insertOrUpdateTemplateFromReportDownload(model.template);
                    if (mTemplateModel != null) {
                        // if the Template is already marked as deleted then delete it from here
                        if (!DataTypeUtil.getInstance().intToBoolean(mTemplateModel.getIs_deleted())) {
                            storeAllMasterComments(model.item_comments, model.template_global_texts, model.comment_items_associations, model.material_item_comments, mTemplateModel, model.remove_room_item_comments);
                        } else {
                            templateDbManager.deleteAllMasterDataByTemplate(Collections.singletonList(mTemplateModel));
                        }
                    }
                } else {
                    // if the Template is already marked as deleted then delete it from here
                    if (model.template != null && DataTypeUtil.getInstance().intToBoolean(model.template.is_deleted)) {
                        new TemplateDbManager(mInstance).deleteAllMasterDataByTemplate(Collections.singletonList(template));
                    } else {
                        // Store the Master Comments along with other data
                        if ((model.item_comments != null && !model.item_comments.isEmpty())
                                || (model.template_global_texts != null && !model.template_global_texts.isEmpty())) {
                            // The status is non-null here, because a null status is handled by the
                            // first branch. Comments are stored only while the local template is
                            // Downloading or Reload. In any other status this branch changes
                            // nothing.
                            if (template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloading.getId() ||
                                    template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
                                storeAllMasterComments(model.item_comments, model.template_global_texts, model.comment_items_associations, model.material_item_comments, template, model.remove_room_item_comments);
                            }
                        } else {
                            // No master comments or global texts arrived, so the status is moved
                            // on directly: Downloading becomes NotDownload, and Reload becomes
                            // Downloaded. setReportSyncStatus takes an int, so the same non-null
                            // guarantee keeps the unboxing safe.
                            template.setReport_sync_status(setReportSyncStatus(template.getReport_sync_status()));
                            insertOrUpdateOrDeleteSingleRecord(template, EnumConstant.dbOperation.update);
                        }
                    }
                }
            }
            // Returns true even when model.data is null, in which case nothing was stored. This
            // method opens no transaction of its own, so steps completed before an exception are
            // not rolled back here. An exception returns false.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Steps a sync status back once no comments need storing: Downloading becomes NotDownload,
     * Reload becomes Downloaded. Any other value is returned unchanged.
     */
    private int setReportSyncStatus(int report_sync_status) {
        if(report_sync_status == EnumConstant.ReportSyncStatusEnum.Downloading.getId()) {
            return EnumConstant.ReportSyncStatusEnum.NotDownload.getId();
        }
        if(report_sync_status == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
            return EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        }
        return report_sync_status;
    }

    @Override
    public ArrayList<ItemCommentViewModel> getReportIntroductionAndBackPageData(long optionId, long parentId) {
        return new ItemCommentDbManager(mInstance).getReportIntroductionAndBackPageItemCommentsData(optionId, parentId);
    }

    @Override
    public ArrayList<Template_Summary> getTemplateSummaries(long inspectionTemplateId) {
        // The cast holds only if the manager returns an ArrayList. Any other List type throws
        // ClassCastException.
        return (ArrayList<Template_Summary>) new TemplateSummaryDbManager(mInstance).getTemplateSummariesByTemplateId(Collections.singletonList(inspectionTemplateId));
    }

    @Override
    public ArrayList<Template_Priority> getTemplatePriorities(long inspectionTemplateId) {
        // Same cast rule as getTemplateSummaries.
        return (ArrayList<Template_Priority>) new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplateId((inspectionTemplateId));
    }

    @Override
    public ArrayList<Template_Heading> getTemplateHeadings(long inspectionTemplateId) {
        // The cast holds only when the manager returns an ArrayList; any other List type throws
        // ClassCastException.
        return (ArrayList<Template_Heading>) new TemplateHeadingDbManager(mInstance).getTemplateHeadingByInspectionTemplateId(Collections.singletonList(inspectionTemplateId));
    }

    @Override
    public ArrayList<Template_Section> getTemplateSections(Inspection_Templates inspectionTemplate) {
        List<Template_Section> templateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplate(inspectionTemplate);
        for (Template_Section section : templateSection) {
            // Completion needs all three: no unanswered material categories without a set option,
            // no missing section media, and every section item step done. The item checks run only
            // when the first two pass.
            if (checkSectionStatusFromMaterials(section.getTemplate_section_id())) {
                if (!isSectionMediaUnanswered(section)) {
                    section.setCompleted(checkSectionStatusFromSectionItem(section, inspectionTemplate));
                } else {
                    section.setCompleted(false);
                }
            } else {
                section.setCompleted(false);
            }
            // The comment bookmark lookup is skipped once the material lookup returns true.
            section.setBookmark(checkIsBookmarkMaterialAvailable(section.getTemplate_section_id()) || checkIsBookmarkCommentAvailable(section.getTemplate_section_id()));

            // Only automatically added items decide the inspected column and the limitation, info,
            // recall and standard flags.
            List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(section.getTemplate_section_id(), true);
            Section_Item_Status sectionItemStatus = checkIsInspectedColumnAvailable(templateSectionItemList, section);

            if (sectionItemStatus != null) {
                section.setColumn_name(sectionItemStatus.getColumn_name());
                section.setColumn_abbreviation(sectionItemStatus.getColumn_abbreviation());
                section.setIsShowInspected(true);
            } else {
                section.setIsShowInspected(false);
            }

            section.setIsShowLimitation(checkSectionItemAvailable(templateSectionItemList, EnumConstant.SectionItemOptionIdEnum.Limitation));
            section.setIsShowInfo(checkSectionItemAvailable(templateSectionItemList, EnumConstant.SectionItemOptionIdEnum.ImportantInformation));
            section.setIsShowRecall(checkSectionItemAvailable(templateSectionItemList, EnumConstant.SectionItemOptionIdEnum.Appliance));
            section.setIsShowStandard(checkSectionItemAvailable(templateSectionItemList, EnumConstant.SectionItemOptionIdEnum.SectionStandard));
        }
        // Same cast rule: the section manager's list must be an ArrayList.
        return (ArrayList<Template_Section>) templateSection;
    }

    /**
     * False for a null or empty list; true when any item's type id equals the option's id.
     */
    private boolean checkSectionItemAvailable(List<Template_Section_Item> templateSectionItemList, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            return StreamSupport.stream(templateSectionItemList)
                    .filter(s -> s.getItem_type_id() == sectionItemOptionIdEnum.getId())
                    .findFirst()
                    .isPresent();
        }
        return false;
    }

    /**
     * Returns the first status with is_inspected_type 1 for the first InspectionItem in the list.
     * Returns null when there is no such item or status, which hides the inspected column.
     */
    private Section_Item_Status checkIsInspectedColumnAvailable(List<Template_Section_Item> templateSectionItemList, Template_Section templateSection) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            Optional<Template_Section_Item> findInspectionColumnSectionItem = StreamSupport.stream(templateSectionItemList)
                    .filter(item -> item.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())
                    .findFirst();

            if (findInspectionColumnSectionItem.isPresent()) {
                List<Section_Item_Status> sectionItemStatus = new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(findInspectionColumnSectionItem.get().getTemplate_section_item_id()), templateSection);
                if (sectionItemStatus != null && !sectionItemStatus.isEmpty()) {
                    Optional<Section_Item_Status> checkIsInspectedColumnAvailable = StreamSupport.stream(sectionItemStatus)
                            .filter(f -> f.getIs_inspected_type() == 1)
                            .findFirst();
                    if (checkIsInspectedColumnAvailable.isPresent()) {
                        return checkIsInspectedColumnAvailable.get();
                    }
                }
            }
        }
        return null;
    }

    private boolean checkSectionStatusFromMaterials(long templateSectionId) {
        //if there are no unanswered material categories in the section, then section marked as complete
        boolean isCompleted = true;
        List<Material_Categories> materialCategories = new MaterialCategoriesDbManager(mInstance).getUnansweredMaterialCategoriesByTemplateSectionId(templateSectionId);

        // No unanswered categories means complete. Otherwise every unanswered category needs at
        // least one set option. With categories holding 2 and 0 set options the result is false,
        // and the loop stops at the first zero.
        if (materialCategories != null && !materialCategories.isEmpty()) {
            isCompleted = false;
            for (Material_Categories material : materialCategories) {
                long materialOptionsCount = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMaterialCategoryIdIsSet(material.getMaterial_category_id());
                if (materialOptionsCount != 0) {
                    isCompleted = true;
                } else {
                    isCompleted = false;
                    break;
                }
            }
        }

        return isCompleted;
    }

    private boolean checkSectionStatusFromSectionItem(Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        boolean isCompleted = true;
        List<Template_Section_Item> allItemType = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdOrderAscByItemTypeId(templateSection.getTemplate_section_id());

        // A section with no items at all counts as complete here.
        if (allItemType != null && !allItemType.isEmpty()) {
            isCompleted = false;

            // The checks run in this order and stop at the first one that fails, leaving the
            // result false and skipping the later lookups.
            if (isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId(), false, inspectionTemplate)) {
                if (isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId(), false, inspectionTemplate)) {
                    if (isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId(), false, inspectionTemplate)) {
                        if (isItemFormControlCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId(), inspectionTemplate)) {
                            if (isSectionItemApplianceCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId(), inspectionTemplate)) {
                                //if not present than it's not available but it's still completed, no need check any further conditions
                                Optional<Template_Section_Item> checkIsInspectedColumnAvailable = StreamSupport.stream(allItemType)
                                        .filter(item -> item.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())
                                        .findFirst();
                                // All item types are searched here, while getTemplateSections
                                // looks only at automatically added items for the inspected
                                // column.
                                if (checkIsInspectedColumnAvailable.isPresent()) {
                                    isCompleted = isInspectionItemCompleted(templateSection, inspectionTemplate);
                                } else {
                                    isCompleted = true;
                                }
                            }
                        }
                    }

                }
            }
        }

        return isCompleted;
    }

    private boolean isInspectionItemCompleted(Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
        // Defaults to 1 when unset. Only the value 1 makes existing comments on non-required
        // statuses count toward completion.
        int alwaysAddCommentForDefect = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        // Starts false, so an empty or null inspection-item list makes the section incomplete,
        // even though checkSectionStatusFromSectionItem found an inspection item. The flag turns
        // true only after at least one item is skipped or one status passes.
        boolean isCompleted = false;

        //if is comment skipped/ item's comment is not required/item comment is always on, based on alwaysSetCommentInItem property/or all items related comment are skipped
        // then mark section as complete

        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            // Every non-skipped item must pass; the first failure returns false at once.
            for (Template_Section_Item tsitem : templateSectionItemList) {
                if (tsitem.getIs_skipped() == 0) {

                    List<Section_Item_Status> getSectionItemStatusList = new SectionItemStatusDbManager(mInstance).getSectionItemStatus(Collections.singletonList(tsitem.getTemplate_section_item_id()), templateSection);
                    if (getSectionItemStatusList != null && !getSectionItemStatusList.isEmpty()) {
                        for (Section_Item_Status sectionItemStatus : getSectionItemStatusList) {

                            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(sectionItemStatus.getTemplate_section_item_id()));

                            // A status counts as done without looking at its comments in two
                            // cases. Either the item's comment step is skipped, or no comment is
                            // required and the preference is not 1 or no comments exist. With the
                            // preference at 1 and comments present, those comments are still
                            // checked field by field below.
                            if (tsitem.getIs_comment_skipped() == 1 || (!dataTypeUtil.intToBoolean(sectionItemStatus.getIs_required_comment()) && (alwaysAddCommentForDefect != 1 || itemCommentList == null || itemCommentList.isEmpty()))) {
                                isCompleted = true;
                                continue;
                            }

                            // Reaching here with no comments means this status requires a comment,
                            // so the whole section is unanswered.
                            if (itemCommentList == null || itemCommentList.isEmpty()) {
                                return false;
                            } else {
                                isCompleted = true;
                            }

                            // Each check applies only while its skip flag on the comment is 0, and
                            // most also need the matching template flag. The first unanswered
                            // field returns false for the whole section.
                            for (Item_Comment itemComment : itemCommentList) {
                                // a comment is unanswered when its description, global text, priority, media, defect status, summary or recommendation is missing

                                //description
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered()) && itemComment.getIs_description_skipped() == 0) {
                                    if (itemComment.getComment_text() == null || itemComment.getComment_text().isEmpty()) {
                                        if (isCommentDescriptionUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }
                                }

                                //global replacement text
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered()) && itemComment.getIs_comment_global_replacement_text_skipped() == 0) {
                                    if (isCommentGlobalReplacementTextUnanswered(itemComment)) {
                                        if (isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }
                                }

                                //priority
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered()) && itemComment.getIs_priority_skipped() == 0) {
                                    // Both priority ids at zero means no priority was picked.
                                    if (itemComment.getTemplate_priority_id() == 0 && itemComment.getTemplate_priority_app_id() == 0) {
                                        if (!isPriorityCompletedInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }
                                }

                                //media
                                if (itemComment.getIs_media_skipped() == 0) {
                                    // Fetched whenever media is not skipped, because the label
                                    // check below reuses this list even when the missing-media
                                    // check is switched off.
                                    List<Item_Comment_Media> itemCommentMedia = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment);
                                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered()) && isIncludedMediaForDefectInUnanswered(tsitem, templateSection, inspectionTemplate) && (itemCommentMedia == null || itemCommentMedia.isEmpty())) {
                                        if (isCommentMediaUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }

                                    //media label
                                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered()) && itemComment.getIs_media_label_skipped() == 0) {
                                        // Any media without a label marks the section unanswered
                                        // directly, with no room-by-room fallback to sibling
                                        // comments.
                                        if (itemCommentMedia != null && StreamSupport.stream(itemCommentMedia)
                                                .filter(icm -> icm.getLabel() == null || icm.getLabel().isEmpty()).findFirst()
                                                .isPresent()) {
                                            return false;
                                        }
                                    }
                                }

                                //defect status
                                if (itemComment.getIs_defect_status_skipped() == 0) {
                                    // Only reinspection comments, those with a non-zero main
                                    // comment id, are checked. A status of 0 there counts as
                                    // unanswered.
                                    if (itemComment.getReinspect_main_comment_id() != 0 && itemComment.getReinspect_comment_status() == 0) {
                                        return false;
                                    }
                                }

                                //summary
                                if (itemComment.getIs_summary_skipped() == 0) {
                                    List<Item_Comment_Summary> summaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentExcludeDeleted(itemComment);
                                    if (summaryList == null || summaryList.isEmpty()) {
                                        // With no summaries, the comment is unanswered only when
                                        // isSummaryUnanswered says so and no sibling comment
                                        // clears it.
                                        if (isSummaryUnanswered(inspectionTemplate, itemComment)) {

                                            if (isCommentSummaryUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                                return false;
                                            }

                                        }

                                    } else if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                                        if (checkWithoutLinkedSummarySelectedOrNot(itemComment, summaryList)) {
                                            return false;
                                        }

                                    }
                                }

                                //recommendation
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation()) && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered()) && itemComment.getIs_recommendation_skipped() == 0) {
                                    List<Item_Comment_Recommendation> getItemCommentRecommendationList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationByItemComment(itemComment);
                                    if (ValidationUtil.isNullOrEmpty(getItemCommentRecommendationList)) {
                                        if (isCommentRecommendationUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        // A non-skipped item with no status rows makes the section incomplete.
                        return false;
                    }

                } else {
                    isCompleted = true;
                }
            }
        }
        return isCompleted;
    }

    @Override
    public boolean isCommentGlobalReplacementTextUnanswered(Item_Comment itemComment) {
        List<Template_Global_Texts> notAvailableGlobalTextList = new ArrayList<>();
        //mark comment as not completed, if comment is selected from global text
        if (itemComment.getComment_text() != null && !itemComment.getComment_text().isEmpty()) {
            List<Long> commentIdList = new ArrayList<>();
            commentIdList.add(itemComment.getOriginal_id());

            List<Comment_Global_Texts> commentGlobalText = getAllCommentGlobalTextsByCommentId(commentIdList);
            List<Long> templateGlobalTextIds = StreamSupport.stream(commentGlobalText)
                    .map(Comment_Global_Texts::getTemplate_global_text_id)
                    .collect(Collectors.toList());

            List<Template_Global_Texts> globalTextCollection = getAllTemplateGlobalTextByTemplateGlobalTextId(templateGlobalTextIds);
            List<Item_Comment_Global_Text_Selected_Options> globalTextSelectedOptions = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance).getItemCommentGlobalTextSelectedOptionsByItemCommentAndIsDeleted(itemComment);
            for (Template_Global_Texts globalText : globalTextCollection) {

                if (globalText.getGlobal_text() != null && !globalText.getGlobal_text().isEmpty()) {
                    if (itemComment.getComment_text().contains(globalText.getGlobal_text())) {
                        // Selected options are checked for the comment as a whole, not per global
                        // text, so one selected option clears every matching text. For example,
                        // two global texts both found in the comment text plus one saved option
                        // gives false.
                        if (globalTextSelectedOptions == null || globalTextSelectedOptions.isEmpty()) {
                            notAvailableGlobalTextList.add(globalText);
                        }
                    }
                }
            }
        }
        return !notAvailableGlobalTextList.isEmpty();
    }

    @Override
    public boolean isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {
        //in RxW, comment settings are type of room, checking if other room's comment have also same setting or not, if
        // there is no other comment with same setting, return true

        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> commentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (commentList != null && !commentList.isEmpty()) {
                boolean isAnyOtherGlobalTextAnsweredFound = false;

                for (Item_Comment otherItemComment : commentList) {
                    // A sibling with empty comment text counts as answered, since the check above
                    // returns false for it.
                    if (!isCommentGlobalReplacementTextUnanswered(otherItemComment)) {
                        isAnyOtherGlobalTextAnsweredFound = true;
                        break;
                    }
                }

                return !isAnyOtherGlobalTextAnsweredFound;
            }
        }
        return true;
    }

    @Override
    public boolean isCommentDescriptionUnansweredInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {
        //in RxW, comment settings are type of room, checking if other room's comment have also same setting or not, if
        // there is no other comment with same setting, return true

        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> commentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (commentList != null && !commentList.isEmpty()) {
                Optional<Item_Comment> validItemCommentForDesc = StreamSupport.stream(commentList)
                        .filter(icom -> icom.getComment_text() != null && !icom.getComment_text().isEmpty())
                        .findFirst();

                return !validItemCommentForDesc.isPresent();
            }

        }

        return true;
    }

    @Override
    public boolean isPriorityCompletedInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {
        //in RxW, comment settings are type of room, so if priority is not selected by user for other comments.
        //then it should be highlighted as unanswered

        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> commentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (commentList != null && !commentList.isEmpty()) {
                Optional<Item_Comment> validItemComment = StreamSupport.stream(commentList)
                        .filter(icom -> icom.getTemplate_priority_id() != 0 || icom.getTemplate_priority_app_id() != 0)
                        .findFirst();
                return validItemComment.isPresent();
            }

        }

        return false;
    }

    /**
     * Returns true, meaning the comment counts, unless the template is room-by-room and none of
     * the comments sharing this comment's original id in the template has media. An empty or null
     * comment list also returns true.
     */
    @Override
    public boolean isCommentMediaUnansweredInRoomByRoomFlow(Item_Comment itemComment, Inspection_Templates inspectionTemplate) {
        boolean countForReport = true;
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(itemComment, itemComment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                boolean isMediaExistsByComment = false;
                // The loop stops at the first comment that has media. One is enough for the
                // comment to count.
                for (Item_Comment ic : itemCommentList) {
                    List<Item_Comment_Media> itemCommentMediaList = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(ic);
                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        isMediaExistsByComment = true;
                        break;
                    }
                }

                if (!isMediaExistsByComment) {
                    countForReport = false;
                }

            }
        }
        return countForReport;
    }

    /**
     * This has the same rule as the media check, but it looks for summaries and skips deleted
     * ones. Here isMediaExistsByComment records whether any summary exists.
     */
    @Override
    public boolean isCommentSummaryUnansweredInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {
        boolean countForReport = true;
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                boolean isMediaExistsByComment = false;
                for (Item_Comment ic : itemCommentList) {
                    List<Item_Comment_Summary> itemCommentsSummaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentExcludeDeleted(ic);
                    if (itemCommentsSummaryList != null && !itemCommentsSummaryList.isEmpty()) {
                        isMediaExistsByComment = true;
                        break;
                    }
                }

                if (!isMediaExistsByComment) {
                    countForReport = false;
                }
            }
        }
        return countForReport;
    }

    /**
     * This has the same rule again, for recommendations. Deleted ones are not filtered in this
     * lookup.
     */
    @Override
    public boolean isCommentRecommendationUnansweredInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {

        boolean countForReport = true;
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                boolean isMediaExistsByComment = false;
                for (Item_Comment ic : itemCommentList) {
                    List<Item_Comment_Recommendation> itemCommentsRecommendationList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationByItemComment(ic);
                    if (itemCommentsRecommendationList != null && !itemCommentsRecommendationList.isEmpty()) {
                        isMediaExistsByComment = true;
                        break;
                    }
                }

                if (!isMediaExistsByComment) {
                    countForReport = false;
                }
            }
        }
        return countForReport;
    }

    /**
     * When the template includes media for defects in unanswered items, returns whether a defect type
     * status is selected for the given item; otherwise returns true.
     * @param templateSectionItem : the template section item to check
     * @param templateSection : Template Section Item belongs to templateSection
     * @param inspectionTemplate : the inspection template holding the configuration flag
     */
    private boolean isIncludedMediaForDefectInUnanswered(Template_Section_Item templateSectionItem, Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        boolean isIncluded = true;
         if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_for_defect_in_unanswered())) {

            // Only this item's id is checked, passed as a one-element list.
            isIncluded = new SectionItemStatusDbManager(mInstance).isDefectTypeStatusSelected(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSection);

        }
        return isIncluded;
    }

    /**
     * Checks whether the section has inspection items and bookmarked material categories.
     * @param templateSectionId - primary key of template_section database table
     * @return true when both inspection items and bookmarked material categories exist
     */
    private boolean checkIsBookmarkMaterialAvailable(long  templateSectionId) {

        boolean result = false;
        // The bookmarked material query runs only when the section has inspection items. Both must
        // be present for true.
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(Long.valueOf(templateSectionId), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getBookmarkedMaterialCategoriesByTemplateSectionId(Long.valueOf(templateSectionId));
            if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                result = true;
            }
        }
        return result;

    }

    /**
     * Checks whether bookmarked comments exist for the automatically added items of the section.
     * @param templateSectionId - primary key of template_section database table
     * @return true when at least one bookmarked comment is found
     */
    private boolean checkIsBookmarkCommentAvailable(long  templateSectionId) {

        boolean result = false;
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(templateSectionId, true);

        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {

            // Only the ids of automatically added items are searched for bookmarked comments.
            List<Long> sectionItemIdList = StreamSupport.stream(templateSectionItemList)
                    .map(Template_Section_Item::getTemplate_section_item_id)
                    .collect(Collectors.toList());
            // The value is true when the preference is 0 or unset. It is passed to the comment
            // query as-is.
            boolean isHiddenTemplateSectionItemCommentsInEditReportConfiguration = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdAndIsBookmark(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), sectionItemIdList, isHiddenTemplateSectionItemCommentsInEditReportConfiguration);
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                result = true;
            }
        }
        return result;

    }

    @Override
    public List<SectionItemPagerModel> getTemplateSectionsItemBySectionId(Inspection_Templates inspectionTemplate, Template_Section ts) {
        // These are the section's items, ordered ascending by item type id. The loop below relies
        // on this order.
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdOrderAscByItemTypeId(ts.getTemplate_section_id());
        List<Template_Section_Item> templateSectionItemListInspectionItems = new ArrayList<>();
        List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(Collections.singletonList(ts.getTemplate_section_id()));
        List<Long> optionIdParentIdList = new ArrayList<>();
        // The inspection item option is fetched up front. It is reused for the material-only tab
        // in every branch.
        Options options = new OptionsDbManager(mInstance).getOptionByOptionId(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());

        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            // Each item adds its item type id, so the id list can hold duplicates. It is never
            // empty when the section has items. Items come ordered ascending by item type id.
            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    templateSectionItemListInspectionItems.add(templateSectionItem);
                }
                optionIdParentIdList.add(templateSectionItem.getItem_type_id());
            }
        } else {
            List<SectionItemPagerModel> sectionItemPagerModelList = new ArrayList<>();

            if (templateSectionItemListInspectionItems.isEmpty() && materialCategoriesList != null && !materialCategoriesList.isEmpty() && inspectionTemplate != null) {
                if (!DataTypeUtil.getInstance().isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
                    sectionItemPagerModelList.add(new SectionItemPagerModel(inspectionTemplate, ts, options, null, templateSectionItemListInspectionItems, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(options.getOption_id()),true));
                }
            }

            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null) {
                if ((inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() /*Normal*/ || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId() /*Texas*/) && inspectionTemplate.getTemplate_structure_type() != EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, null, null, null, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(0L));
                    sectionItemPagerModelList.add(sectionItemPagerModel);
                }
            }

            return sectionItemPagerModelList;
        }

        if (!optionIdParentIdList.isEmpty()) {
            List<Options> optionsList = new OptionsDbManager(mInstance).getOptionByOptionIdList(optionIdParentIdList);
            if (optionsList != null && !optionsList.isEmpty()) {
                List<SectionItemPagerModel> sectionItemPagerModelList = new ArrayList<>();
                boolean isFirstTime = false;
                // Each non-inspection item gets its own tab. All inspection items share one tab
                // holding the whole inspection item list, and only the first inspection item
                // creates it. Once isFirstTime is set, later inspection items leave the inner loop
                // at once. Only the first matching option is used, because each match ends the
                // inner loop.
                for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                    for (Options op : optionsList) {
                        if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId() && isFirstTime) {
                            break;
                        }
                        if (templateSectionItem.getItem_type_id() == op.getOption_id() && op.getOption_id() != EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                            int icon = -1;
                            // Non-inspection tabs get an icon only for Normal and Texas standard
                            // types, otherwise -1. The inspection item tab always gets one.
                            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && (inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() /*Normal*/ || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId() /*Texas*/)) {
                                icon = DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(op.getOption_id());
                            }
                            SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, op, templateSectionItem, null, icon);
                            sectionItemPagerModelList.add(sectionItemPagerModel);
                            break;
                        } else if (templateSectionItem.getItem_type_id() == op.getOption_id()) {
                            isFirstTime = true;
                            SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, op, null, templateSectionItemListInspectionItems, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(op.getOption_id()));
                            sectionItemPagerModelList.add(sectionItemPagerModel);
                            break;
                        }
                    }
                }

                // This is the material-only tab, flagged true. It appears only when the section
                // has materials but no inspection items. It uses the inspection item option
                // fetched before the branch.
                if (inspectionTemplate != null && !DataTypeUtil.getInstance().isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
                    if (templateSectionItemListInspectionItems.isEmpty() && materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                        sectionItemPagerModelList.add(new SectionItemPagerModel(inspectionTemplate, ts, options, null, templateSectionItemListInspectionItems, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(options.getOption_id()),true));
                    }
                }

                // The trailing tab has a null option and the icon for option id 0. It is added
                // last, only for Normal and Texas templates that are not room-by-room.
                if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null) {
                    if ((inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() /*Normal*/ || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId() /*Texas*/) && inspectionTemplate.getTemplate_structure_type() != EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, null, null, null, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(0L));
                        sectionItemPagerModelList.add(sectionItemPagerModel);
                    }
                }

                return sectionItemPagerModelList;
            } else {
                // Returns null, not an empty list, when no options are found for the item type
                // ids. Callers must handle both null and an empty list.
                return null;
            }
        } else {
            List<SectionItemPagerModel> sectionItemPagerModelList = new ArrayList<>();

            if (inspectionTemplate != null && !DataTypeUtil.getInstance().isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
                if (templateSectionItemListInspectionItems.isEmpty() && materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    sectionItemPagerModelList.add(new SectionItemPagerModel(inspectionTemplate, ts, options, null, templateSectionItemListInspectionItems, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(options.getOption_id()),true));
                }
            }

            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null) {
                if ((inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() /*Normal*/ || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId() /*Texas*/) && inspectionTemplate.getTemplate_structure_type() != EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, null, null, null, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(0L));
                    sectionItemPagerModelList.add(sectionItemPagerModel);
                }
            }

            return sectionItemPagerModelList;
        }
    }

    @Override
    public List<SectionItemViewModel> getAllInspectionItemDataBySectionId(SectionItemPagerModel mData) {

        List<SectionItemViewModel> sectionItemViewModelList = new ArrayList<>();
        // The headings are read once and reused for the row titles and the no-data messages.
        String materialTitle  = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material);
        String inspectionItemTitle  = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
        String commentsTitle  = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String imageVideoTitle  = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);

        // The first argument to each row is its index in the list, taken as the size before the
        // add. For example, with two material categories the rows fall at: add-material 0,
        // material no-data 1, categories 2 and 3, add-inspection-item 4, global selection 5,
        // inspection no-data 6, and items from 7. Inserting or reordering rows shifts every later
        // index.
        sectionItemViewModelList.add(new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addMaterial, materialTitle, false, 0));

        SectionItemNoDataViewModel sectionItemNoDataViewModelMaterial = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, materialTitle.toLowerCase()));
        sectionItemViewModelList.add(sectionItemNoDataViewModelMaterial);

        List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(Collections.singletonList(mData.getTemplateSection().getTemplate_section_id()));
        if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
            // The no-data row is hidden when any category has is_include equal to 1. Every
            // category still gets a row, included or not.
            if (StreamSupport.stream(materialCategoriesList).filter(mc -> mc.getIs_include() == 1).findFirst().isPresent()) {
                sectionItemNoDataViewModelMaterial.setVisible(false);
            }
            for (Material_Categories mc : materialCategoriesList) {
                List<Material_Options> materialOptionsList = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMaterialCategory(mc);
                List<MaterialOptionsViewModel> materialOptionsViewModelList = new ArrayList<>();
                for (Material_Options mOptions : materialOptionsList) {

                    MaterialOptionsViewModel materialOptionsViewModel = new MaterialOptionsViewModel();
                    // Info links are fetched per category and option pair, one query per option.
                    materialOptionsViewModel.setMaterialInfoLinkList(new MaterialInfoLinksDbManager(mInstance).getMaterialInfoLinksByMaterialCategoryAndOptionId(Collections.singletonList(mc.getMaterial_category_id()), Collections.singletonList(mOptions.getMaterial_option_id())));
                    materialOptionsViewModel.setMaterialOptions(mOptions);

                    materialOptionsViewModelList.add(materialOptionsViewModel);
                }
                sectionItemViewModelList.add(new SectionItemMaterialsViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.materialsList, mc, materialOptionsViewModelList, new MaterialCategoriesMediaDbManager(mInstance).getMaterialCategoryMediaByMaterialCategory(mc)));
            }
        }

        // The inspection item rows start here, after all material rows. This is why the index
        // example above counts materials first.
        sectionItemViewModelList.add(new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addInspectionItem, inspectionItemTitle));

        SectionItemStatusGlobalSelectionViewModel sectionItemStatusGlobalSelectionViewModel = new SectionItemStatusGlobalSelectionViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
        sectionItemViewModelList.add(sectionItemStatusGlobalSelectionViewModel);

        SectionItemNoDataViewModel sectionItemNoDataViewModelInspectionItem = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, inspectionItemTitle.toLowerCase()));
        sectionItemViewModelList.add(sectionItemNoDataViewModelInspectionItem);

        if (mData.getSectionItemList() != null && !mData.getSectionItemList().isEmpty()) {
            // The inspection no-data row is hidden and the global selection row shown only when at
            // least one item is automatically added. Items that were not automatically added still
            // get rows. In that case the no-data row stays as created.
            if (StreamSupport.stream(mData.getSectionItemList()).filter(si -> si.getIs_automatically_added() == 1).findFirst().isPresent()) {
                sectionItemNoDataViewModelInspectionItem.setVisible(false);
                sectionItemStatusGlobalSelectionViewModel.setVisible(true);
            }
            List<SectionItemInspectionItemViewModel> sectionItemStatusViewModelList = new ArrayList<>();
            for (Template_Section_Item templateSectionItem : mData.getSectionItemList()) {
                // The second argument is the item's is_automatically_added flag as a boolean.
                // Status is looked up per item for this section.
                SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = new SectionItemInspectionItemViewModel(sectionItemViewModelList.size(), DataTypeUtil.getInstance().intToBoolean(templateSectionItem.getIs_automatically_added()), SectionItemViewModel.cellType.sectionItemList, templateSectionItem, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), mData.getTemplateSection()));
                sectionItemStatusViewModelList.add(sectionItemInspectionItemViewModel);
                sectionItemViewModelList.add(sectionItemInspectionItemViewModel);
            }
            // The global selection row holds the same view model instances that were added to the
            // row list, not copies.
            sectionItemStatusGlobalSelectionViewModel.setSectionItemInspectionItemViewModelList(sectionItemStatusViewModelList);

            //Regular template
            if (mData.getInspectionTemplate() == null || mData.getInspectionTemplate().getReinspect_main_inspection_template_id() == null || mData.getInspectionTemplate().getReinspect_main_inspection_template_id() == 0) {
                setRegularTemplateSectionItemData(mData.getInspectionTemplate(), mData.getTemplateSection(), mData.getSectionItemList(), sectionItemViewModelList, commentsTitle, imageVideoTitle);
            } else {
                //Reinspect template
                setReinspectTemplateSectionItemData(mData.getInspectionTemplate(), mData.getTemplateSection(), mData.getSectionItemList(), sectionItemViewModelList, commentsTitle, imageVideoTitle);
            }
        }

        return sectionItemViewModelList;
    }

    // region Template Section Item Data

    public void setRegularTemplateSectionItemData(Inspection_Templates inspectionTemplate, Template_Section templateSectionId, List<Template_Section_Item> lstTemplateSectionItems, List<SectionItemViewModel> arySectionItems, String strReportItemComment, String strReportItemCommentMedia) {
        // For each section item, this appends a header row, an add row, and then either each
        // comment's block of rows or one no-data row. Every row is given arySectionItems.size() at
        // creation, which is its own index. Rows must therefore be added in exactly this order,
        // and the list is only appended to, continuing from whatever the caller already put in it.
        for (final Template_Section_Item templateSectionItem : lstTemplateSectionItems) {

            // Only the presence of a status with is_set and is_required_comment both equal to 1
            // matters here. Which matching status is found does not matter.
            Optional<?> sectionStatusOpt = StreamSupport.stream(new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSectionId))
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_set().intValue() == 1)
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_required_comment().intValue() == 1)
                    .findFirst();
            final Long templateSectionItemId = templateSectionItem.getTemplate_section_item_id();
            boolean isHiddenComment = templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId();
            // The display flag is true only for Limitation and ImportantInformation items, and
            // only while the hidden-comments preference is 0, its default.
            List<Item_Comment> lstItemComment = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), (isHiddenComment && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0), Collections.singletonList(templateSectionItemId));

            // The item is visible only when it is automatically added. It also needs either a
            // status with both flags equal to 1, or this preference (default 1) switched on while
            // the item has comments. Only the header, add, comment, operation and no-data rows
            // take this visibility. Detail rows always start hidden.
            int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
            //if no report items and on / off is present don't add comment header
            boolean isSectionItemVisible = (sectionStatusOpt.isPresent() || (isShowAlwaysItemComment == 1 && lstItemComment != null && !lstItemComment.isEmpty())) && DataTypeUtil.getInstance().intToBoolean(templateSectionItem.getIs_automatically_added());

            List<ReportItemTipsMediaViewModel> lstItemTips = new ArrayList<ReportItemTipsMediaViewModel>();
            List<Report_Item_Tips> lst_item_tips = null;
            // In a room-by-room template, an item with a nonzero master id takes its tips, and its
            // codebooks below, from the master item instead of from its own id.
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getMaster_template_section_item_id() != 0) {
                lst_item_tips = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
            } else {
                lst_item_tips = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItemId);
            }

            if (lst_item_tips != null && !lst_item_tips.isEmpty()) {
                for (Report_Item_Tips item_tips : lst_item_tips) {
                    // Each tip is paired with its own media list, which costs one query per tip.
                    lstItemTips.add(new ReportItemTipsMediaViewModel(item_tips, new ItemTipsMediaDBManager(mInstance).getItemTipsMediaByItemTipIdAndIsDeleted(item_tips.getItem_tip_id().longValue())));
                }
            }
            List<Report_Item_Codebooks> lstItemCodeBooks = null;
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getMaster_template_section_item_id() != 0) {
                lstItemCodeBooks = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
            } else {
                lstItemCodeBooks = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItemId);
            }

            //Header ==> remove item
            arySectionItems.add(new SectionItemCommentHeaderViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.itemCommentHeader, templateSectionItem, lstItemCodeBooks, lstItemTips));

            //Add Comment header
            final SectionItemAddViewModel addViewModel = new SectionItemAddViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.addComment, strReportItemComment, templateSectionItem, (lstItemComment != null && !lstItemComment.isEmpty() ? lstItemComment.size() : 0));
            // The add row carries the number of comments, or 0 when the list is null or empty.
            arySectionItems.add(addViewModel);

            //Comment
            if (lstItemComment != null && !lstItemComment.isEmpty()) {
                for (final Item_Comment itemComment : lstItemComment) {
                    final SectionItemCommentViewModel commentsViewModel = new SectionItemCommentViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.itemComment, templateSectionItem, itemComment,
                            false, isExistCommentGlobalText(itemComment), 0);
                    arySectionItems.add(commentsViewModel);

                    //Comment description
                    arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentDesc, templateSectionItem, itemComment));

                    //Image Video
                    List<Item_Comment_Media> lstCommentMedia = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment);

                    //media heading
                    final SectionItemAddViewModel addMediaViewModel = new SectionItemAddViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentAddMedia, strReportItemCommentMedia, itemComment, null, templateSectionItem);
                    arySectionItems.add(addMediaViewModel);

                    final SectionItemCommentMediaViewModel viewModel = new SectionItemCommentMediaViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentMediaList, templateSectionItem, itemComment, lstCommentMedia);
                    arySectionItems.add(viewModel);
                    // The media heading is linked to the media list row only after that row
                    // exists. The list row's index is therefore always the heading's index + 1.
                    addMediaViewModel.setItemCommentMedia(viewModel);

                    //Location
                    arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentLocation, templateSectionItem, itemComment));

                    //Priority
                    arySectionItems.add(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment, getTemplatePriorities(inspectionTemplate.getInspection_template_id()), EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    //Summary
                    arySectionItems.add(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment, getTemplateSummaries(inspectionTemplate.getInspection_template_id()), EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    int intAdditionRow = 6; //priority,summary,record by, group number, media heading, comment detail spacing

                    //Recommendation
                    if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                        arySectionItems.add(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment, getTemplateRecommendations(inspectionTemplate.getInspection_template_id()), EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                        // This keeps the hidden-row count in step with the optional recommendation
                        // row.
                        intAdditionRow++;
                    }
                    //Contractors summary
                    arySectionItems.add(new ItemCommentContractorDbManager(mInstance).getItemCommentSummaryForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment));

                    //Comment operation
                    final SectionItemCommentOperationViewModel operationViewModel = new SectionItemCommentOperationViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.commentOperation, templateSectionItem, itemComment, viewModel);
                    // The operation row shares the item's visibility and holds the media list row
                    // of the same comment.
                    arySectionItems.add(operationViewModel);

                    // This count equals the hidden detail rows between this comment row and its
                    // operation row. Those rows are description, media heading, media list,
                    // location, priority, summary and contractor, which makes 7. With a
                    // recommendation row it is 8, which is 6 + 1 + 1 here. Any row added to or
                    // removed from the block must change this count.
                    commentsViewModel.setAdditionalRows(intAdditionRow + 1); //+1 for media heading otherwise media get removed at the time of expand/collapse
                }
            } else {
                // When the item has no comments, a single no-data row takes the place of all
                // comment blocks. Its text uses the lowercased comment label.
                arySectionItems.add(new SectionItemNoDataViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, strReportItemComment.toLowerCase())));
            }
        }
    }

    /**
     * This uses the same row layout as the regular method. The comments, however, are old report
     * comments, their reinspect comments and regular comments, and each row carries its comment
     * type.
     */
    public void setReinspectTemplateSectionItemData(Inspection_Templates inspectionTemplate, Template_Section templateSectionId, List<Template_Section_Item> lstTemplateSectionItems, List<SectionItemViewModel> arySectionItems, String strReportItemComment, String strReportItemCommentMedia) {
        for (final Template_Section_Item templateSectionItem : lstTemplateSectionItems) {
            Optional<?> sectionStatusOpt = StreamSupport.stream(new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSectionId))
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_set().intValue() == 1)
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_required_comment().intValue() == 1)
                    .findFirst();
            final Long templateSectionItemId = templateSectionItem.getTemplate_section_item_id();

            //reinspect comment display in following manner
            //fetch if current section item present in any master section item
            //if it present than fetch all comments from old report which has same master section comment id
            //than fetch all comments which is added directly against section item id (new added comments in existing report)
            List<Pair<EnumConstant.ItemCommentTypeEnum, Item_Comment>> lstMainAndReinspectComments = new ArrayList<>();
            List<Item_Comment> lstOldReportComments = new ArrayList<>();
            // Old report comments are loaded only when the item links to a main section item and
            // has reinspect records. The load uses the main item's id and the comment ids from
            // those records. Otherwise the old list stays empty.
            if (templateSectionItem.getReinspect_main_template_section_item_id() != 0) {
                //find in reinspect section item
                List<Reinspect_Item_Comment> lstReinspectItemComment = new ReinspectItemCommentDbManager(mInstance).getReinspectItemCommentByTemplateSectionItemId(templateSectionItemId);
                if (lstReinspectItemComment != null && !lstReinspectItemComment.isEmpty()) {
                    List<Long> aryReinspectItemCommentId = StreamSupport.stream(lstReinspectItemComment)
                            .map(Reinspect_Item_Comment::getItem_comment_id)
                            .collect(Collectors.toList());

                    lstOldReportComments = new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentId(Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), Collections.singletonList(templateSectionItem.getReinspect_main_template_section_item_id()), aryReinspectItemCommentId);
                }
            }

            //fetching newly added comments
            List<Item_Comment> lstItemComment = new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentId(Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), Collections.singletonList(templateSectionItemId));
            List<Item_Comment> lstReinspectComment = new ArrayList<>();
            List<Item_Comment> lstPreviousComment = new ArrayList<>();
            // A nonzero reinspect main comment id marks a comment made against an old report
            // comment. A null or 0 id means the comment was added directly to this report.
            for (Item_Comment itemComment : lstItemComment) {
                if (itemComment.getReinspect_main_comment_id() != null && itemComment.getReinspect_main_comment_id() != 0) { //new comment added after reinspection
                    lstReinspectComment.add(itemComment);
                } else { //newly added comments in existing new report
                    lstPreviousComment.add(itemComment);
                }
            }

            // Order rule: each old report comment is followed directly by its reinspect comments,
            // and regular comments come last. A reinspect comment whose main comment id matches no
            // old comment is never put into this list, so it gets no rows.
            for (final Item_Comment mainCommet : lstOldReportComments) {
                // The status is set on the loaded comment object itself. If several reinspect
                // comments point at the same main comment, the last one in the list decides the
                // status.
                mainCommet.setReinspectDefectStatus(0); //0 is by default if not found any reinspect comment than display main comment with unresolved status
                lstMainAndReinspectComments.add(new Pair<>(EnumConstant.ItemCommentTypeEnum.OldItemComment, mainCommet));

                //add reinspect comment if it present else only add main report comment
                for (Item_Comment reinspectComment : lstReinspectComment) {
                    // The main comment id cannot be null here, because only comments with a
                    // nonzero main comment id were put into the reinspect list.
                    if (reinspectComment.getReinspect_main_comment_id().equals(mainCommet.getItem_comment_id())) {
                        mainCommet.setReinspectDefectStatus(reinspectComment.getReinspect_comment_status());
                        lstMainAndReinspectComments.add(new Pair<>(EnumConstant.ItemCommentTypeEnum.ReinspectItemComment, reinspectComment));
                    }
                }
            }
            //add newly added comments in current report not from main report
            for (final Item_Comment previousComment : lstPreviousComment) {
                lstMainAndReinspectComments.add(new Pair<>(EnumConstant.ItemCommentTypeEnum.RegularItemComment, previousComment));
            }

            // This follows the same visibility rule as the regular method, but the comment test
            // uses the combined list, so an item with only old report comments still counts as
            // having comments.
            int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
            //if no report items and on / off is present don't add comment header
            boolean isSectionItemVisible = (sectionStatusOpt.isPresent() || (isShowAlwaysItemComment == 1 && !lstMainAndReinspectComments.isEmpty())) && DataTypeUtil.getInstance().intToBoolean(templateSectionItem.getIs_automatically_added());

            List<ReportItemTipsMediaViewModel> lstItemTips = new ArrayList<ReportItemTipsMediaViewModel>();
            List<Report_Item_Tips> lst_item_tips = null;
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getMaster_template_section_item_id() != 0) {
                lst_item_tips = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
            } else {
                lst_item_tips = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItemId);
            }

            if (lst_item_tips != null && !lst_item_tips.isEmpty()) {
                for (Report_Item_Tips item_tips : lst_item_tips) {
                    lstItemTips.add(new ReportItemTipsMediaViewModel(item_tips, new ItemTipsMediaDBManager(mInstance).getItemTipsMediaByItemTipIdAndIsDeleted(item_tips.getItem_tip_id().longValue())));
                }
            }
            List<Report_Item_Codebooks> lstItemCodeBooks = null;
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getMaster_template_section_item_id() != 0) {
                lstItemCodeBooks = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
            } else {
                lstItemCodeBooks = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItemId);
            }

            //Header ==> remove item
            arySectionItems.add(new SectionItemCommentHeaderViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.itemCommentHeader, templateSectionItem, lstItemCodeBooks, lstItemTips));

            //Add Comment header
            final SectionItemAddViewModel addViewModel = new SectionItemAddViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.addComment, strReportItemComment, templateSectionItem, (!lstItemComment.isEmpty() ? lstItemComment.size() : 0));
            // The count given to the add row covers comments stored under this item (reinspect and
            // regular). Old report comments are not included.
            arySectionItems.add(addViewModel);

            //Comment
            if (!lstMainAndReinspectComments.isEmpty()) {
                // These are loaded once per section item and reused for every comment.
                // Recommendations stay an empty list unless the template includes them.
                ArrayList<Template_Summary> lstTemplateSummary = getTemplateSummaries(inspectionTemplate.getInspection_template_id());
                ArrayList<Template_Priority> lstTemplatePriority = getTemplatePriorities(inspectionTemplate.getInspection_template_id());
                ArrayList<Template_Recommendation> lstTemplateRecommendations = new ArrayList<>();
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation()))
                    lstTemplateRecommendations = getTemplateRecommendations(inspectionTemplate.getInspection_template_id());

                for (final Pair<EnumConstant.ItemCommentTypeEnum, Item_Comment> itemComment : lstMainAndReinspectComments) {
                    final SectionItemCommentViewModel commentsViewModel = new SectionItemCommentViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.itemComment, templateSectionItem, itemComment.second, false, isExistCommentGlobalText(itemComment.second), 0, itemComment.first);
                    arySectionItems.add(commentsViewModel);

                    //Comment description
                    arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentDesc, templateSectionItem, itemComment.second));

                    List<Item_Comment_Media> lstCommentMedia = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment.second);

                    //media heading
                    final SectionItemAddViewModel addMediaViewModel = new SectionItemAddViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentAddMedia, strReportItemCommentMedia, itemComment.second, null, templateSectionItem, itemComment.first);
                    arySectionItems.add(addMediaViewModel);

                    final SectionItemCommentMediaViewModel viewModel = new SectionItemCommentMediaViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentMediaList, templateSectionItem, itemComment.second, lstCommentMedia, itemComment.first);
                    arySectionItems.add(viewModel);
                    addMediaViewModel.setItemCommentMedia(viewModel);

                    int intAdditionRow = 3; //media heading, comment detail spacing, priority

                    // Only reinspect comments get the defect found/not found row, and it is placed
                    // before the location row.
                    if (itemComment.first == EnumConstant.ItemCommentTypeEnum.ReinspectItemComment) {
                        //defect found/not found section
                        arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.isDefectResolved, templateSectionItem, itemComment.second));
                        // This keeps the hidden-row count in step with the defect row, which only
                        // reinspect comments have.
                        intAdditionRow++;
                    }
                    //Location
                    arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentLocation, templateSectionItem, itemComment.second, itemComment.first));

                    //Priority
                    arySectionItems.add(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment.second, lstTemplatePriority, itemComment.first));

                    //Summary
                    arySectionItems.add(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment.second, lstTemplateSummary, itemComment.first));

                    //Location + priority + summary
                    intAdditionRow += 3;

                    //Recommendation
                    if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation()) && itemComment.first != EnumConstant.ItemCommentTypeEnum.OldItemComment) {
                        // Old report comments never get a recommendation row, even when the
                        // template includes recommendations.
                        arySectionItems.add(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment.second, lstTemplateRecommendations, itemComment.first));
                        intAdditionRow++;
                    }
                    //Contractors summary
                    arySectionItems.add(new ItemCommentContractorDbManager(mInstance).getItemCommentSummaryForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment.second));
                    // An old comment never gets an operation row. It ends with an add-reinspect
                    // row only while no reinspect comment points at it. Once one does, no row is
                    // added here, and the next row is that reinspect comment's block.
                    if (itemComment.first == EnumConstant.ItemCommentTypeEnum.OldItemComment) {
                        //if new reinspect comment
                        if (!(StreamSupport.stream(lstReinspectComment))
                                .filter(item -> item.getReinspect_main_comment_id().equals(itemComment.second.getItem_comment_id()))
                                .findFirst().isPresent()) {
                            final SectionItemCommentViewModel addReinspectViewModel = new SectionItemCommentViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.addReinspectComment, templateSectionItem, itemComment.second);
                            arySectionItems.add(addReinspectViewModel);
                        }
                    } else {
                        //Comment operation
                        final SectionItemCommentOperationViewModel operationViewModel = new SectionItemCommentOperationViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.commentOperation, templateSectionItem, itemComment.second, viewModel);
                        arySectionItems.add(operationViewModel);
                    }

                    // This count follows the same rule as in the regular method, but it now
                    // depends on the comment type. A regular comment gives 3 + 3 + 1 = 7, or 8
                    // with a recommendation. A reinspect comment adds the defect row, so it gives
                    // 8, or 9 with a recommendation. An old comment never gets a recommendation,
                    // so it always gives 7. The final row (operation or add-reinspect) is visible
                    // with the item and is not counted.
                    commentsViewModel.setAdditionalRows(intAdditionRow + 1); //+1 for media heading otherwise media get removed at the time of expand/collapse
                }
            } else {
                // This uses the same no-data rule, but it applies only when there are no old,
                // reinspect or regular comments at all.
                arySectionItems.add(new SectionItemNoDataViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, strReportItemComment.toLowerCase())));
            }
        }
    }

    @Override
    public void updateMaterialCategoryOffline(Material_Categories materialCategories) {
        // A null category does nothing.
        if (materialCategories != null) {
            if (materialCategories.getMaterial_category_id() == 0) {
                // An id of 0 is resolved from the stored row matching this category, so the update
                // targets that row. If no match is found, the id stays 0 and the update still
                // runs.
                Material_Categories categories = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByMaterialCategories(materialCategories);
                if (categories != null) {
                    materialCategories.setMaterial_category_id(categories.getMaterial_category_id());
                }
            }
            new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(materialCategories);
        }
    }

    @Override
    public ItemCommentViewModel getItemCommentByItemComment(Item_Comment itemComment, ArrayList<Template_Summary> templateSummaryList, boolean isFromInspectionItem) {
        ItemCommentDbManager dbManager = new ItemCommentDbManager(mInstance);
        return dbManager.getItemCommentDetails(itemComment, templateSummaryList, isFromInspectionItem);
    }

    /***
     * Return the Item comment ,based on its summary.
     *
     * @param passedTemplateSummary
     * @param selectedInspectionTemplate
     * @return List<SummaryDetailViewModel> list of item comment and different accessories like parent section ,item etc
     */

    @Override
    public List<SummaryDetailViewModel> getSummaryDetail(Template_Summary passedTemplateSummary, Inspection_Templates selectedInspectionTemplate, boolean isAllTemplateSummary) {
        boolean isAddCommentData;
        Template_Summary selectedTemplateSummary = passedTemplateSummary;
        int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        // An id of 0 is resolved from the matching stored summary. The passed object itself gets
        // the id, so the caller sees the change. A matching stored row must exist, because its id
        // is read without a null check.
        if (selectedTemplateSummary != null && selectedTemplateSummary.getTemplate_summary_id() == 0) {
            Template_Summary storedTemplateSummary = new TemplateSummaryDbManager(mInstance).getTemplateSummaryByTemplateSummary(selectedTemplateSummary);
            selectedTemplateSummary.setTemplate_summary_id(storedTemplateSummary.getTemplate_summary_id());
        }
        List<SummaryDetailViewModel> summaryDetailViewModelArrayList = new ArrayList<>();
        List<Item_Comment_Summary> itemCommentSummaryArrayList = new ArrayList<>();
        /*Template Summarys*/
        ArrayList<Template_Summary> templateSummaryArrayList = getTemplateSummaries(selectedInspectionTemplate.getInspection_template_id());
        /*All Item Comment Summarys*/
        if (isAllTemplateSummary) {
            // In all-summaries mode the rows of every summary of the template are merged, so one
            // comment linked to several summaries arrives several times. The filter below reduces
            // it to one entry.
            if (templateSummaryArrayList != null && !templateSummaryArrayList.isEmpty()) {
                for (Template_Summary templateSummary : templateSummaryArrayList) {
                    List<Item_Comment_Summary> itemCommentSummaries = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByTemplateSummary(templateSummary);
                    if (itemCommentSummaries != null && !itemCommentSummaries.isEmpty()) {
                        itemCommentSummaryArrayList.addAll(itemCommentSummaries);
                    }
                }
            }
        } else {
            /*Single Template Summary*/
            itemCommentSummaryArrayList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByTemplateSummary(selectedTemplateSummary);
        }
        /*Filter Unique Data*/
        List<Item_Comment_Summary> filteredCommentSummary = new ArrayList<>();
        // The dedup keys on item_comment_id when it is non-zero and on item_comment_app_id when it
        // is 0, keeping the first row seen. For rows A(id 5), B(id 5), C(id 0, app "x"), D(id 0,
        // app "x") only A and C are kept. A row with id 7 whose app id matches C is still kept,
        // because non-zero ids are compared only by id.
        if (itemCommentSummaryArrayList != null && !itemCommentSummaryArrayList.isEmpty()) {
            for (Item_Comment_Summary itemCommentSummary : itemCommentSummaryArrayList) {
                isAddCommentData = false;
                if (itemCommentSummary.getItem_comment_id() == 0) {
                    for (Item_Comment_Summary filter : filteredCommentSummary){
                        // A row with id 0 must have a non-null item_comment_app_id, because equals
                        // is called on it.
                        if (itemCommentSummary.getItem_comment_app_id().equals(filter.getItem_comment_app_id())) {
                            isAddCommentData = true;
                            break;
                        }
                    }
                } else {
                    for (Item_Comment_Summary filter : filteredCommentSummary){
                        if (itemCommentSummary.getItem_comment_id().equals(filter.getItem_comment_id())) {
                            isAddCommentData = true;
                            break;
                        }
                    }
                }
                if (isAddCommentData) {} else {
                    filteredCommentSummary.add(itemCommentSummary);
                }
            }
        }
        /*Template Priorityies*/
        ArrayList<Template_Priority> templatePriorityArrayList = getTemplatePriorities(selectedInspectionTemplate.getInspection_template_id());
        /*Template Recommandations*/
        ArrayList<Template_Recommendation> templateRecommendationArrayList = getTemplateRecommendations(selectedInspectionTemplate.getInspection_template_id());
        // The flag is true when the preference is 0, its default. Hidden comments are filtered out
        // unless "show hidden comments in edit report" is turned on.
        boolean isForFilterItemComment = (SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0);
        for (Item_Comment_Summary itemCommentSummary : filteredCommentSummary) {
            SummaryDetailViewModel summaryDetailViewModel = new SummaryDetailViewModel();
            ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();
            // A null result means the comment was filtered out or not found, and the row is
            // skipped.
            Item_Comment itemComment = new ItemCommentDbManager(mInstance).getItemCommentByItemCommentSummary(itemCommentSummary,isForFilterItemComment);
            if (itemComment != null) {
                /*Template Summary and Template Recommendation lists*/
                itemCommentViewModel.setTemplateSummaryList(templateSummaryArrayList);
                itemCommentViewModel.setTemplateRecommendationList(templateRecommendationArrayList);

                List<Item_Comment_Summary> itemCommentSummaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
                // The checked list starts as a separate copy of the full list, so every linked
                // summary starts checked and changing one list does not change the other. If the
                // lookup returns null, the full list is set as null while the checked list is
                // empty.
                List<Item_Comment_Summary> checkedItemCommentSummaries = new ArrayList<>();
                if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                    checkedItemCommentSummaries.addAll(itemCommentSummaryList);
                }
                itemCommentViewModel.setItemCommentSummaryList(itemCommentSummaryList);
                itemCommentViewModel.setCheckedSummaryList(checkedItemCommentSummaries);
                /*Set Item Comment Recommendation List For Item Comment */
                List<Item_Comment_Recommendation> itemCommentRecommendationsList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(itemComment);
                // Same pattern as the summaries: every linked recommendation starts checked, in a
                // list separate from the full one.
                List<Item_Comment_Recommendation> checkedItemCommentRecommendation = new ArrayList<>();
                if (itemCommentRecommendationsList != null && !itemCommentRecommendationsList.isEmpty()) {
                    checkedItemCommentRecommendation.addAll(itemCommentRecommendationsList);
                }
                itemCommentViewModel.setItemCommentRecommendationList(itemCommentRecommendationsList);
                itemCommentViewModel.setCheckedRecommendationList(checkedItemCommentRecommendation);

                // Each view model is built for a regular item comment from the template-wide lists
                // fetched once above.
                itemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(0, false, null, itemComment, templateSummaryArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                itemCommentViewModel.setSectionItemCommentPriorityViewModel(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(0, false, null, itemComment, templatePriorityArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                itemCommentViewModel.setSectionItemCommentRecommendationViewModel(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(0, false, null, itemComment, templateRecommendationArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                itemCommentViewModel.setItem_comment(itemComment);
                // The media list is only set when it has entries. Otherwise the view model keeps
                // whatever default it has.
                ArrayList<Item_Comment_Media> itemCommentMediaArrayList = getItemCommentMediaByItemComment(itemComment);
                if (itemCommentMediaArrayList != null && !itemCommentMediaArrayList.isEmpty()) {
                    itemCommentViewModel.setItemCommentMediaArrayList(itemCommentMediaArrayList);
                }

                /*Template Section Item*/
                Template_Section_Item parentItem = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                if (parentItem != null) {
                    summaryDetailViewModel.setTemplateSectionItem(parentItem);
                    /*Template Section*/
                    Template_Section parentSection = new TemplateSectionDbManager(mInstance).getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(selectedInspectionTemplate, parentItem.getTemplate_section_id());
                    if (parentSection != null) {
                        boolean isAddSummaryData = true;
                        // Limitation and ImportantInformation items are always included, whatever
                        // their statuses or the show-always setting.
                        if (parentItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) || parentItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                            //Don't check any validations.
                        } else {
                            // Other item types are shown when a status requiring a comment exists.
                            // Without one, they are shown only if IsShowAlwaysItemComment is 1,
                            // which is also its default.
                            List<Section_Item_Status> sectionItemStatuses = new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(parentItem.getTemplate_section_item_id());
                            if (!(sectionItemStatuses != null && !sectionItemStatuses.isEmpty())) {
                                //If status we will not found and we have show always comment setting enable then show comment data other wise do not show.
                                if (isShowAlwaysItemComment == 1) {
                                } else {
                                    isAddSummaryData = false;
                                }
                            }
                        }

                        // The section and view model are only attached when the row is included.
                        // Otherwise the whole summaryDetailViewModel is discarded.
                        if (isAddSummaryData) {
                            summaryDetailViewModel.setTemplateSection(parentSection);
                            summaryDetailViewModel.setItemCommentViewModel(itemCommentViewModel);
                            summaryDetailViewModelArrayList.add(summaryDetailViewModel);
                        }
                    }
                }
            }
        }
        // The result is never null. An empty list means nothing matched or every comment was
        // filtered out.
        return summaryDetailViewModelArrayList;
    }

    /***
     * Return the Item comment ,based on its priority.
     *
     * @param passedTemplatePriority
     * @param selectedInspectionTemplate
     * @return List<SummaryDetailViewModel> list of item comment and different accessories like parent section ,item etc
     */

    @Override
    public List<SummaryDetailViewModel> getSummaryDetailByPriority(Template_Priority passedTemplatePriority, Inspection_Templates selectedInspectionTemplate, boolean isAllTemplatePriority) {
        int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        Template_Priority selectedTemplatePriority = passedTemplatePriority;
        // Same resolution as for summaries: the caller's priority object gets the stored id, and a
        // stored match must exist.
        if (selectedTemplatePriority != null && selectedTemplatePriority.getTemplate_priority_id() == 0) {
            Template_Priority storedTemplatePriority = new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplatePriority(selectedTemplatePriority);
            selectedTemplatePriority.setTemplate_priority_id(storedTemplatePriority.getTemplate_priority_id());
        }
        List<SummaryDetailViewModel> summaryDetailViewModelArrayList = new ArrayList<>();
        // Items are gathered from every section of the template and passed to the per-item
        // priority queries below.
        List<Template_Section> templateSectionArrayList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(selectedInspectionTemplate);
        List<Template_Section_Item> sectionItemArrayList = new ArrayList<>();
        if (templateSectionArrayList != null && !templateSectionArrayList.isEmpty()) {
            for (Template_Section section : templateSectionArrayList) {
                List<Template_Section_Item> sectionItems = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(section.getTemplate_section_id(),false);
                if (sectionItems != null && !sectionItems.isEmpty()) {
                    sectionItemArrayList.addAll(sectionItems);
                }
            }
        }
        List<Item_Comment> commentArrayList = new ArrayList<>();
        /*Template Priorityies*/
        ArrayList<Template_Priority> templatePriorityArrayList = getTemplatePriorities(selectedInspectionTemplate.getInspection_template_id());
        // One query runs for each priority and item pair. For example, 4 priorities and 50 items
        // give 200 queries. Unlike getSummaryDetail, no duplicate filter runs on the collected
        // comments.
        if (isAllTemplatePriority) {
            if (templatePriorityArrayList != null && !templatePriorityArrayList.isEmpty()) {
                for (Template_Priority priority : templatePriorityArrayList) {
                    for (Template_Section_Item sectionItem : sectionItemArrayList) {
                        // Here the flag depends on the item type as well as on the preference,
                        // unlike getSummaryDetail where it depends on the preference alone.
                        boolean isForFilterItemComment = ((sectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()
                                || sectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())
                                && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0);
                        List<Item_Comment> list = new ItemCommentDbManager(mInstance).getItemCommentByTemplatePriority(priority, Collections.singletonList(sectionItem.getTemplate_section_item_id()), isForFilterItemComment);
                        if (list != null && !list.isEmpty()) {
                            commentArrayList.addAll(list);
                        }
                    }
                }
            }
        } else {
            for (Template_Section_Item sectionItem : sectionItemArrayList) {
                boolean isForFilterItemComment = ((sectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()
                        || sectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())
                        && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0);
                List<Item_Comment> list = new ItemCommentDbManager(mInstance).getItemCommentByTemplatePriority(selectedTemplatePriority, Collections.singletonList(sectionItem.getTemplate_section_item_id()), isForFilterItemComment);
                if (list != null && !list.isEmpty()) {
                    commentArrayList.addAll(list);
                }
            }
        }

        if (!commentArrayList.isEmpty()) {
            for (Item_Comment itemComment : commentArrayList) {
                SummaryDetailViewModel summaryDetailViewModel = new SummaryDetailViewModel();
                ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();
                if (itemComment != null) {
                    itemCommentViewModel.setItem_comment(itemComment);
                    /*Template Summarys*/
                    ArrayList<Template_Summary> templateSummaryArrayList = getTemplateSummaries(selectedInspectionTemplate.getInspection_template_id());
                    /*Template Recommandations*/
                    ArrayList<Template_Recommendation> templateRecommendationArrayList = getTemplateRecommendations(selectedInspectionTemplate.getInspection_template_id());
                    /*Template Summary and Template Recommendation lists*/
                    itemCommentViewModel.setTemplateSummaryList(templateSummaryArrayList);
                    itemCommentViewModel.setTemplateRecommendationList(templateRecommendationArrayList);

                    List<Item_Comment_Summary> itemCommentSummaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
                    // Every linked summary starts checked, in a copy separate from the full list.
                    List<Item_Comment_Summary> checkedItemCommentSummaries = new ArrayList<>();
                    if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                        checkedItemCommentSummaries.addAll(itemCommentSummaryList);
                    }
                    itemCommentViewModel.setItemCommentSummaryList(itemCommentSummaryList);
                    itemCommentViewModel.setCheckedSummaryList(checkedItemCommentSummaries);
                    /*Set Item Comment Recommendation List For Item Comment */
                    List<Item_Comment_Recommendation> itemCommentRecommendationsList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(itemComment);
                    // Every linked recommendation starts checked, in a copy separate from the full
                    // list.
                    List<Item_Comment_Recommendation> checkedItemCommentRecommendation = new ArrayList<>();
                    if (itemCommentRecommendationsList != null && !itemCommentRecommendationsList.isEmpty()) {
                        checkedItemCommentRecommendation.addAll(itemCommentRecommendationsList);
                    }
                    itemCommentViewModel.setItemCommentRecommendationList(itemCommentRecommendationsList);
                    itemCommentViewModel.setCheckedRecommendationList(checkedItemCommentRecommendation);

                    itemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(0, false, null, itemComment, templateSummaryArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    itemCommentViewModel.setSectionItemCommentPriorityViewModel(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(0, false, null, itemComment, templatePriorityArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    itemCommentViewModel.setSectionItemCommentRecommendationViewModel(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(0, false, null, itemComment, templateRecommendationArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    /*Item Comment Media*/
                    ArrayList<Item_Comment_Media> itemCommentMediaArrayList = getItemCommentMediaByItemComment(itemComment);
                    // Set only when there is media, as in getSummaryDetail.
                    if (itemCommentMediaArrayList != null && !itemCommentMediaArrayList.isEmpty()) {
                        itemCommentViewModel.setItemCommentMediaArrayList(itemCommentMediaArrayList);
                    }

                    /*Template Section Item*/
                    Template_Section_Item parentItem = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                    if (parentItem != null) {
                        summaryDetailViewModel.setTemplateSectionItem(parentItem);

                        /*Template Section*/
                        Template_Section parentSection = new TemplateSectionDbManager(mInstance).getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(selectedInspectionTemplate, parentItem.getTemplate_section_id());
                        if (parentSection != null) {
                            boolean isAddSummaryData = true;
                            // Same inclusion rule as in getSummaryDetail: these two item types
                            // always pass, and the others need a required-comment status or
                            // IsShowAlwaysItemComment set to 1.
                            if (parentItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) || parentItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                                //Don't check any validations.
                            } else {
                                List<Section_Item_Status> sectionItemStatuses = new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(parentItem.getTemplate_section_item_id());
                                if (!(sectionItemStatuses != null && !sectionItemStatuses.isEmpty())) {
                                    //If status we will not found and we have show always comment setting enable then show comment data other wise do not show.
                                    if (isShowAlwaysItemComment == 1) {
                                    } else {
                                        isAddSummaryData = false;
                                    }
                                }
                            }

                            if (isAddSummaryData) {
                                summaryDetailViewModel.setTemplateSection(parentSection);
                                summaryDetailViewModel.setItemCommentViewModel(itemCommentViewModel);
                                summaryDetailViewModelArrayList.add(summaryDetailViewModel);
                            }
                        }
                    }
                }
            }
        }
        // The result is never null. It is empty when no comment matched or all were dropped.
        return summaryDetailViewModelArrayList;
    }

    //endregion

    //region Summary
    @Override
    public List<SummaryDetailViewModel> getSummaryDetailByRecommendation(Template_Recommendation templateRecommendation, Inspection_Templates inspectionTemplate, boolean isAllRecommendation) {
        // Defaults to 1 when unset. At 1, non-limitation items are listed even when none of their
        // statuses requires a comment (see the isAllow check below).
        int pictureSetting = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        List<SummaryDetailViewModel> summaryDetailViewModelList = new ArrayList<>();

        // An id of 0 means the recommendation has no stored id yet. When a matching stored row
        // exists, its id is written back into the caller's object, so the caller sees the change.
        if (templateRecommendation != null && templateRecommendation.getTemplate_recommendation_id() == 0) {
            Template_Recommendation modelData = new TemplateRecommendationDbManager(mInstance).getTemplateRecommendationByTemplateRecommendation(templateRecommendation);
            if (modelData != null) {
                templateRecommendation.setTemplate_recommendation_id(modelData.getTemplate_recommendation_id());
            }
        }

        // inspectionTemplate is dereferenced unconditionally here, so it must not be null.
        ArrayList<Template_Recommendation> templateRecommendationList = getTemplateRecommendations(inspectionTemplate.getInspection_template_id());
        List<Item_Comment_Recommendation> itemCommentRecommendationAllList;
        if (isAllRecommendation) {
            // If the template has no recommendations, this list stays empty and the query runs
            // with no ids.
            List<Long> itemCommentRecommendationIds = new ArrayList<>();
            if (templateRecommendationList != null && !templateRecommendationList.isEmpty()) {
                for (Template_Recommendation recommendation : templateRecommendationList) {
                    itemCommentRecommendationIds.add(recommendation.getTemplate_recommendation_id());
                }
            }
            itemCommentRecommendationAllList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByTemplateRecommendationIdsGroupById(itemCommentRecommendationIds);
        } else {
            itemCommentRecommendationAllList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByTemplateRecommendationIdsGroupById(templateRecommendation);
        }

        // keep one recommendation per item comment (matched by app id when the comment has no server id)
        List<Item_Comment_Recommendation> itemCommentRecommendationList = new ArrayList<>();
        // The first row seen for each item comment wins; later rows for the same comment are
        // dropped. Each check scans the kept list, so cost grows with the square of the row count.
        if (itemCommentRecommendationAllList != null && !itemCommentRecommendationAllList.isEmpty()) {
            for (Item_Comment_Recommendation recommendation : itemCommentRecommendationAllList) {
                boolean contains;
                // A comment id of 0 means the comment has no server id yet, so identity falls back
                // to the app id. That app id must be non-null for the comparison.
                if (recommendation.getItem_comment_id() == 0) {
                    contains = itemCommentRecommendationList.stream().anyMatch(data -> recommendation.getItem_comment_app_id().equals(data.getItem_comment_app_id()));
                } else {
                    contains = itemCommentRecommendationList.stream().anyMatch(data -> recommendation.getItem_comment_id().equals(data.getItem_comment_id()));
                }
                if (!contains) {
                    itemCommentRecommendationList.add(recommendation);
                }
            }
        }

        ArrayList<Template_Priority> templatePriorityList = getTemplatePriorities(inspectionTemplate.getInspection_template_id());
        ArrayList<Template_Summary> templateSummaryList = getTemplateSummaries(inspectionTemplate.getInspection_template_id());

        // True when the preference is 0 or unset, and false for any other value.
        boolean isShowHiddenComments = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;

        for (Item_Comment_Recommendation modelData : itemCommentRecommendationList) {
            SummaryDetailViewModel summaryDetailViewModel = new SummaryDetailViewModel();
            ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();

            // Recommendations whose comment is not found under this filter produce no summary
            // entry.
            Item_Comment itemComment = new ItemCommentDbManager(mInstance).getItemCommentByItemCommentRecommendation(modelData, isShowHiddenComments);
            if (itemComment != null) {
                itemCommentViewModel.setTemplateSummaryList(templateSummaryList);
                itemCommentViewModel.setTemplateRecommendationList(templateRecommendationList);

                List<Item_Comment_Summary> itemCommentSummaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
                // The checked list starts as a copy of every linked summary, so all of them show
                // as selected. It is a separate list so changes to the checked state leave the
                // source list as loaded.
                List<Item_Comment_Summary> checkedSummaryList = new ArrayList<>();
                if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                    checkedSummaryList.addAll(itemCommentSummaryList);
                }
                itemCommentViewModel.setItemCommentSummaryList(itemCommentSummaryList);
                itemCommentViewModel.setCheckedSummaryList(checkedSummaryList);

                // Same pattern as the summaries: every linked recommendation starts out checked.
                List<Item_Comment_Recommendation> itemCommentRecommendations = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(itemComment);
                List<Item_Comment_Recommendation> checkedRecommendationList = new ArrayList<>();
                if (itemCommentRecommendations != null && !itemCommentRecommendations.isEmpty()) {
                    checkedRecommendationList.addAll(itemCommentRecommendations);
                }
                itemCommentViewModel.setItemCommentRecommendationList(itemCommentRecommendations);
                itemCommentViewModel.setCheckedRecommendationList(checkedRecommendationList);

                // The template summary, priority and recommendation lists are loaded once before
                // the loop and shared by every comment's view model.
                itemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(0, false, null,
                        itemComment, templateSummaryList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                itemCommentViewModel.setSectionItemCommentPriorityViewModel(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(0, false,
                        null, itemComment, templatePriorityList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                itemCommentViewModel.setSectionItemCommentRecommendationViewModel(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(0,
                        false, null, itemComment, templateRecommendationList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                itemCommentViewModel.setItem_comment(itemComment);

                // Media is set only when some exists; otherwise the view model keeps its own
                // default.
                ArrayList<Item_Comment_Media> itemCommentMediaArrayList = getItemCommentMediaByItemComment(itemComment);
                if (itemCommentMediaArrayList != null && !itemCommentMediaArrayList.isEmpty()) {
                    itemCommentViewModel.setItemCommentMediaArrayList(itemCommentMediaArrayList);
                }

                // The comment's parent_id is used as the section item id.
                Template_Section_Item templateSectionItem = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                // Comments whose section item or section is not found are dropped without notice.
                if (templateSectionItem != null) {
                    summaryDetailViewModel.setTemplateSectionItem(templateSectionItem);

                    Template_Section templateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(inspectionTemplate, templateSectionItem.getTemplate_section_id());
                    if (templateSection != null) {
                        boolean isAllow;
                        // Limitation and ImportantInformation items are always included. Any other
                        // item needs at least one status that requires a comment, or
                        // pictureSetting equal to 1.
                        if (templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) || templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                            isAllow = true;
                        } else {
                            List<Section_Item_Status> sectionItemStatusist = new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(templateSectionItem.getTemplate_section_item_id());
                            isAllow = (sectionItemStatusist != null && !sectionItemStatusist.isEmpty()) || pictureSetting == 1;
                        }

                        if (isAllow) {
                            summaryDetailViewModel.setTemplateSection(templateSection);
                            summaryDetailViewModel.setItemCommentViewModel(itemCommentViewModel);
                            summaryDetailViewModelList.add(summaryDetailViewModel);
                        }
                    }
                }
            }
        }
        return summaryDetailViewModelList;
    }

    @Override
    public Item_Comment getItemCommentByCommentIdAndParentId(Long commentId, Long parentId) {
        return new ItemCommentDbManager(mInstance).getItemCommentByCommentIdAndParentId(commentId, parentId);
    }

    @Override
    public Item_Comment getItemCommentByOriginalIdAndInspectionTemplateId(Long originalId, Long inspectionTemplateId) {
        return new ItemCommentDbManager(mInstance).getItemCommentByOriginalIdAndInspectionTemplateId(originalId, inspectionTemplateId);
    }

    /**
     * The result is cast to ArrayList, so the db manager must return an ArrayList. Any other List
     * type throws ClassCastException.
     */
    @Override
    public synchronized ArrayList<Item_Comment_Media> getItemCommentMediaByItemComment(Item_Comment itemComment) {
        return (ArrayList<Item_Comment_Media>) new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment);
    }
    //endregion

    //region Inspection Services
    @Override
    public synchronized List<Inspection_Template_Services> getInspectionTemplateServicesByInspectionId(long inspectionId) {
        // Returns an empty list when the inspection has no services, when every service id is
        // null, or when any step throws.
        List<Inspection_Template_Services> servicesList = new ArrayList<>();
        try {
            ArrayList<Inspection_Services> inspectionServices = new InspectionServiceDbManager(mInstance).getInspectionServiceByInspectionID(inspectionId);
            List<Long> serviceTypeIds = new ArrayList<>();
            // Null service ids are skipped, and the template-service query runs only if at least
            // one id remains.
            for (Inspection_Services inspection_services : inspectionServices) {
                Long serviceId = inspection_services.getService_id();
                if (serviceId != null) {
                    serviceTypeIds.add(serviceId);
                }
            }
            if (!serviceTypeIds.isEmpty()) {
                servicesList = new InspectionTemplateServicesDbManager(mInstance).getInspectionTemplateServicesByServiceId(serviceTypeIds);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return servicesList;
    }
    //endregion

    //region Inspection Template
    @Override
    public void insertInspectionTemplates(List<InspectionTemplatesModel> inspectionTemplatesModelList, Long inspectionId, boolean isPerformDelete, boolean isFrom) {
        // The single inspection id is wrapped into a list for the bulk call.
        new InspectionTemplatesDbManager(mInstance).bulkInsertOrUpdateInspectionTemplates(inspectionTemplatesModelList, Collections.singletonList(inspectionId), isPerformDelete, isFrom);
    }
    //endregion

    //region Template Section Items
    @Override
    public void insertTemplateSectionItems(List<TemplateSectionItemsModel> sectionItemsModels, List<Long> templateSectionIds) {
        // A null item list is ignored; only the section ids would otherwise be passed on.
        if (sectionItemsModels != null) {
            new TemplateSectionItemDbManager(mInstance).bulkInsertOrUpdateTemplateSectionItems(sectionItemsModels, templateSectionIds, false);
        }
    }

    @Override
    public void addDuplicateTemplateSectionItems(TemplateSectionItemsModel sectionItemsModel, List<TemplateSectionItemsModel> sectionItemsModelList, Long templateSectionId) {
        if (sectionItemsModel != null) {
            // The duplicate is inserted first, and the sort orders are then rewritten from the
            // caller's list.
            new TemplateSectionItemDbManager(mInstance).bulkInsertOrUpdateTemplateSectionItems(Collections.singletonList(sectionItemsModel), Collections.singletonList(templateSectionId), false);
            new TemplateSectionItemDbManager(mInstance).updateSortOrderOfTemplateSectionItem(sectionItemsModelList);
        }
    }

    @Override
    public void addDuplicateSystemTemplateSectionItems(TemplateSectionItemsModel sectionItemsModel, Long templateSectionId) {
        if (sectionItemsModel != null) {
            // Unlike addDuplicateTemplateSectionItems, no sort-order update follows the insert.
            new TemplateSectionItemDbManager(mInstance).bulkInsertOrUpdateTemplateSectionItems(Collections.singletonList(sectionItemsModel), Collections.singletonList(templateSectionId), false);
        }
    }
    //endregion

    //region Section Item Appliances
    @Override
    public List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> getSectionItemAppliancesBySectionItemIdNotDeleted(Template_Section_Item sectionItem) {
        // One pair per non-deleted appliance, each holding that appliance's non-deleted media.
        // Returns an empty list, never null, when there are no appliances.
        List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> applianceMediaList = new ArrayList<>();
        List<Section_Item_Appliances> applianceList = new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemIdNotDeleted(sectionItem);
        if (applianceList != null && !applianceList.isEmpty()) {
            for (Section_Item_Appliances appliance : applianceList) {
                List<Section_Item_Appliances_Media> mediaList = new SectionItemAppliancesMediaDbManager(mInstance).getNotDeletedSectionItemAppliancesMediaByAppliance(appliance);
                applianceMediaList.add(new Pair<>(appliance, mediaList));
            }
        }
        return applianceMediaList;
    }
    //endregion

    //region Item Comment
    @Override
    public Item_Comment getItemCommentByItemComment(Item_Comment itemComment) {
        return new ItemCommentDbManager(mInstance).getItemCommentByItemComment(itemComment);
    }
    //endregion

    //region Sync Operations
    @Override
    public void reInitiateAutoDownloadMasterTemplateAndInspectionReportSync(UserLoginDetail userData) {
        DownloadInspectionManager.getInstance().downloadTemplatesAndReportsOfTodayInspections(userData);
    }

    @Override
    public void reInitiateAutoDownloadMasterTemplateSync() {
        DownloadMasterTemplateManager.getInstance().downloadMasterTemplate();
    }

    @Override
    public void reInitiateInspectionTemplatesSync(long companyId) {
        new InspectionTemplatesDbManager(mInstance).reInitiateInspectionTemplatesSync(companyId);
    }

    @Override
    public void reInitiateMasterTemplateSync(long companyId) {
        new TemplateDbManager(mInstance).reInitiateMasterTemplateSync(companyId);
    }
    //endregion

    //region Appliance & Brand
    @Override
    public List<Appliance> getAllAppliances() {
        return new ApplianceDbManager(mInstance).getAllAppliances();
    }

    @Override
    public List<Brand> getBrandsByApplianceId(Long applianceId) {
        return new BrandDbManager(mInstance).getBrandsByApplianceId(applianceId);
    }
    //endregion

    //region Master Template
    @Override
    public List<Template> getAllMasterTemplates(long companyId) {
        return new TemplateDbManager(mInstance).getAllMasterTemplates(companyId);
    }

    @Override
    public List<Template> getAllDownloadedOrIsUpdateRequiredMasterTemplate(long companyId) {
        return new TemplateDbManager(mInstance).getAllDownloadedOrIsUpdateRequiredMasterTemplate(companyId);
    }

    @Override
    public Template getMasterTemplateByInspectionTemplateParentId(Long inspectionTemplateParentId) {
        // Only the first matching template is returned. Returns null when nothing matches.
        List<Template> templateList = new TemplateDbManager(mInstance).getMasterTemplateByInspectionTemplateParentId(Collections.singletonList(inspectionTemplateParentId));
        if (templateList != null && !templateList.isEmpty()) {
            return templateList.get(0);
        }
        return null;
    }
    //endregion

    //region Common
    @Override
    public Boolean storeAllMasterComments(List<ItemCommentModel> itemCommentModelList, List<TemplateGlobalTextModel> globalTextModelList, List<CommentItemsAssociationsModel> commentItemsAssociationsModelList, List<MaterialItemCommentMasterModel> materialItemCommentMasterModelList, Template template, List<RemoveRoomItemCommentsModel> removeRoomItemCommentsModelList) {
        // The child tables are written before the template is marked Downloaded. If any write
        // throws, the template keeps its previous sync status and update flag.
        try {
            // With a null template nothing is stored, yet the method still returns true.
            if (template != null) {
                Long inspectionTemplateId = template.getInspection_template_id();
                new ItemCommentMasterDbManager(mInstance).bulkInsertOrUpdateItemCommentMaster(itemCommentModelList, inspectionTemplateId, true);
                // Only global texts are skipped when empty. The other lists are passed to their
                // managers as given.
                if (globalTextModelList != null && !globalTextModelList.isEmpty()) {
                    new TemplateGlobalTextsDbManager(mInstance).bulkInsertOrUpdate(globalTextModelList, inspectionTemplateId);
                }
                new CommentItemAssociationDbManager(mInstance).bulkInsertOrUpdateCommentItemsAssociations(commentItemsAssociationsModelList, inspectionTemplateId);
                new MaterialItemCommentMasterDbManager(mInstance).bulkInsertOrUpdateMaterialItemCommentMaster(materialItemCommentMasterModelList, inspectionTemplateId);
                new RemoveRoomItemCommentsDbManager(mInstance).bulkInsertOrUpdate(removeRoomItemCommentsModelList, inspectionTemplateId);

                // Day-first date with a 12-hour clock and an AM/PM marker.
                template.setReport_sync_date(DateTimeUtil.getInstance().getCurrentDate("dd/MM/yyyy hh:mm a"));
                template.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Downloaded.getId());
                // Clears the update-required flag that
                // getAllDownloadedOrIsUpdateRequiredMasterTemplate also selects on.
                template.setIs_update_required(0);
                insertOrUpdateOrDeleteSingleRecord(template, EnumConstant.dbOperation.update);
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } catch (OutOfMemoryError outOfMemoryError) {
            return false;
        }
    }
    //endregion

    @Override
    public Boolean storeAllMasterAppliancesAndBrands(List<Appliance> applianceList) {
        try {
            if (applianceList != null && !applianceList.isEmpty()) {
                // Inserts new rows or updates existing ones in one bulk call, so a repeated master
                // list does not fail.
                new ApplianceDbManager(mInstance).bulkInsertOrUpdateAppliance(applianceList);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Synchronized so that creating the category and then the comment runs as one step per caller.
     */
    @Override
    public synchronized Item_Comment addItemComment(Template_Section_Item sectionItem, String title, String description, String category,
                                                    Long optionId, int priority, long sorting, Long templateID, long itemCommentBackupIdOnCopyDb1,
                                                    long backupItemCommentAppId, List<MediaModel> selectedMedia, List<Item_Comment_Summary> checkedTemplateSummaryIdList,
                                                    List<Item_Comment_Recommendation> checkedItemCommentRecommendationList, boolean isUpdateMasterComment,
                                                    CommentCategoriesViewModel selectedCategory, Long itemCommentId, Inspection_Templates inspectionTemplate) {
        // The category is created before the comment so the comment is saved with the new
        // category's local id.
        if (selectedCategory != null) {
            // Both ids at 0 means the category has no server row and no local row yet, so it is
            // created offline here.
            if (selectedCategory.getCategory_id() == 0 && selectedCategory.getCategory_app_id() == 0) {
                Comment_Categories comment_category = new CommentCategoryDbManager(mInstance).addCommentCategoriesOffline(selectedCategory, inspectionTemplate, sectionItem, optionId, itemCommentId);
                // If the offline insert returns null, the local id stays 0 and the comment is
                // still added with it.
                if (comment_category != null) selectedCategory.setCategory_app_id(comment_category.getId());
            }
        }
        return new ItemCommentDbManager(mInstance).addItemCommentOffline(sectionItem, title, description, category, optionId, priority, sorting, templateID, itemCommentBackupIdOnCopyDb1, backupItemCommentAppId, selectedMedia, checkedTemplateSummaryIdList, checkedItemCommentRecommendationList, inspectionTemplate, isUpdateMasterComment, null, selectedCategory);
    }

    /**
     * Returns the stored row's server id. It returns 0 when the argument is null, when its server
     * id is already set, or when no stored row matches. Callers only call this when the server id
     * is 0.
     */
    private Long getItemCommentIdByItemComment(Item_Comment itemComment) {
        Long itemCommentId = 0L;
        if (itemComment != null && itemComment.getItem_comment_id() == 0) {
            Item_Comment comment = new ItemCommentDbManager(mInstance).getItemCommentByItemComment(itemComment);
            if (comment != null) {
                itemCommentId = comment.getItem_comment_id();
            }
        }
        return itemCommentId;
    }

    @Override
    public void updateItemComment(Item_Comment item_comment) {
        if (item_comment != null) {
            // Reads the stored row so the server id and original id can be carried over.
            Item_Comment item_comment1 = getItemCommentByItemComment(item_comment);
            if (item_comment1 != null) {
                // The server id is taken from the stored row only when the passed comment lacks
                // one. original_id is always replaced by the stored value.
                if (item_comment.getItem_comment_id() == 0)
                    item_comment.setItem_comment_id(item_comment1.getItem_comment_id());
                item_comment.setOriginal_id(item_comment1.getOriginal_id());
            }
        }
        new ItemCommentDbManager(mInstance).updateItemComment(item_comment);
    }

    @Override
    public void updateRoomByRoomComment(Item_Comment commentData, Inspection_Templates inspectionTemplate) {
        new ItemCommentDbManager(mInstance).updateRoomByRoomComment(commentData, inspectionTemplate);
    }

    @Override
    public void updateMaterialCategoryInUnansweredFlow(Material_Categories materialCategory) {
        new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryInUnansweredFlow(materialCategory);
    }

    @Override
    public void updateTemplateSectionItemInUnansweredFlow(Template_Section_Item templateSectionItem) {
        new TemplateSectionItemDbManager(mInstance).updateTemplateSectionItemInUnansweredFlow(templateSectionItem);
    }

    @Override
    public void updateItemCommentInUnansweredFlow(Item_Comment itemComment) {
        if (itemComment != null) {
            // The skip flags are copied onto the stored row, and that row is written, so the
            // stored comment's other fields are kept.
            Item_Comment item_comment1 = new ItemCommentDbManager(mInstance).getItemCommentByItemComment(itemComment);
            item_comment1.setIs_media_skipped(itemComment.getIs_media_skipped());
            item_comment1.setIs_media_label_skipped(itemComment.getIs_media_label_skipped());
            item_comment1.setIs_priority_skipped(itemComment.getIs_priority_skipped());
            item_comment1.setIs_summary_skipped(itemComment.getIs_summary_skipped());
            item_comment1.setIs_defect_status_skipped(itemComment.getIs_defect_status_skipped());
            item_comment1.setIs_description_skipped(itemComment.getIs_description_skipped());
            item_comment1.setIs_comment_global_replacement_text_skipped(itemComment.getIs_comment_global_replacement_text_skipped());
            item_comment1.setIs_recommendation_skipped(itemComment.getIs_recommendation_skipped());
            new ItemCommentDbManager(mInstance).updateItemCommentInUnansweredFlow(item_comment1);
        }
    }

    @Override
    public void updateSectionItemApplianceInUnansweredFlow(Section_Item_Appliances sectionItemAppliances) {
        new SectionItemAppliancesDbManager(mInstance).updateSectionItemApplianceInUnansweredFlow(sectionItemAppliances);
    }

    @Override
    public void updateItemCommentAndItemCommentMedia(Item_Comment commentData, List<Item_Comment_Media> selectedMedia, List<Item_Comment_Summary> checkedTemplateSummaryIdList,
                                                     List<Item_Comment_Recommendation> checkedItemCommentRecommendationList, Inspection_Templates inspectionTemplate, boolean isUpdateMasterComment) {
        // Fills in the server id before delegating, so the update and its media, summary and
        // recommendation rows get it.
        if (commentData != null && commentData.getItem_comment_id() == 0) {
            commentData.setItem_comment_id(getItemCommentIdByItemComment(commentData));
        }
        new ItemCommentDbManager(mInstance).updateItemCommentAndItemCommentMedia(commentData, selectedMedia, checkedTemplateSummaryIdList, inspectionTemplate, checkedItemCommentRecommendationList);
    }

    @Override
    public void deleteItemCommentData(Item_Comment item_comment, long copiedTemplateId) {
        if (item_comment != null && item_comment.getItem_comment_id() == 0) {
            // Resolves the server id before any delete, so both delete calls below receive it.
            item_comment.setItem_comment_id(new ItemCommentDbManager(mInstance).getItemCommentByItemComment(item_comment).getItem_comment_id());
        }
        // The copied-template link is removed before the comment itself is deleted.
        new CopiedTemplateCommentDbManager(mInstance).deleteCopiedTemplateCommentByItemComment(copiedTemplateId, item_comment);
        new ItemCommentDbManager(mInstance).deleteItemCommentData(item_comment);

        if (item_comment != null) {
            Inspection_Templates inspectionTemplate = getInspectionTemplate(copiedTemplateId);
            // Texas-standard reports get one extra step after a comment is deleted. The parent
            // section item's status selection on its associated status summary is cleared.
            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId()) {
                // parent_id of an item comment is used here as the template section item id.
                Template_Section_Item templateSectionItem = getTemplateSectionItemByTemplateSectionItemId(item_comment.getParent_id());
                if (templateSectionItem != null) {
                    new ItemCommentSummaryDbManager(mInstance).deSelectSectionItemStatusForAssociatedSectionItemStatusSummary(templateSectionItem);
                }
            }
        }

    }

    @Override
    public void addItemCommentMedia(Item_Comment item_comment, List<MediaModel> selectedMedia, int comment_order) {
        if (item_comment != null && item_comment.getItem_comment_id() == 0) {
            item_comment.setItem_comment_id(new ItemCommentDbManager(mInstance).getItemCommentByItemComment(item_comment).getItem_comment_id());
        }
        new ItemCommentMediaDbManager(mInstance).addItemCommentMediaOffline(item_comment, selectedMedia, comment_order);
    }

    @Override
    public void deleteItemCommentMedia(Item_Comment_Media commentMediaData) {
        // With no server id, the stored media row is looked up. If none is found, the passed
        // object is used as is.
        if (commentMediaData != null && commentMediaData.getItem_comment_media_id() == 0) {
            Item_Comment_Media commentMedia = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemCommentsMedia(commentMediaData);
            if (commentMedia != null) commentMediaData = commentMedia;
        }

        // Copied-media rows are matched by the media's local id and the item-comment media type,
        // and are removed before the media itself.
        new CopiedMediaDbManager(mInstance).deleteCopiedMedia(commentMediaData.getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId());
        new ItemCommentMediaDbManager(mInstance).manageDeleteItemCommentMediaOffline(commentMediaData);
    }

    @Override
    public synchronized Item_Comment addSelectedItemComment(
            List<ItemCommentMasterViewModel> selectedMasterComment, Long categoryItemGlobalComment,
            Template_Section_Item templateSectionItem, Inspection_Templates inspectionTemplate,
            Item_Comment itemComment, Long selectedOptionId, List<MediaModel> selectedMediaIds,
            String order_by, String comment_location, String title_add_in_title_option) {
        return new ItemCommentDbManager(mInstance).addSelectedItemComment(selectedMasterComment,
                categoryItemGlobalComment, templateSectionItem, inspectionTemplate, itemComment,
                selectedOptionId, selectedMediaIds, order_by, comment_location, title_add_in_title_option);
    }

    @Override
    public void addTemplateSummary(Template_Summary templateSummary) {
        new TemplateSummaryDbManager(mInstance).addTemplateSummaryOffline(templateSummary);
    }

    @Override
    public void updateTemplateSummary(Template_Summary templateSummary) {
        // Same pattern as the comment updates: a missing server id is taken from the stored
        // summary row before updating.
        if (templateSummary != null && templateSummary.getTemplate_summary_id() == 0) {
            templateSummary.setTemplate_summary_id(new TemplateSummaryDbManager(mInstance).getTemplateSummaryByTemplateSummary(templateSummary).getTemplate_summary_id());
        }
        new TemplateSummaryDbManager(mInstance).updateTemplateSummary(templateSummary);

    }

    @Override
    public List<Entity_List> getModifiedEntityList() {
        return new EntityListDbManager(mInstance).getModifiedEntityList();
    }

    @Override
    public Item_Comment getModifiedItemComment() {
        return new ItemCommentDbManager(mInstance).getModifiedItemComment();
    }

    @Override
    public List<Item_Comment_Media> getModifiedItemCommentMediaByItemComment(Item_Comment comment) {
        return new ItemCommentMediaDbManager(mInstance).getModifiedItemCommentMediaByItemComment(comment);
    }

    @Override
    public List<Item_Comment_Media> getModifiedAndIsUploadedItemCommentMediaByItemComment(Item_Comment comment) {
        return new ItemCommentMediaDbManager(mInstance).getModifiedAndIsUploadItemCommentMediaByItemComment(comment);
    }

    /**
     * Builds the list of modified, uploaded media that can be synced now. Each returned entry
     * carries its parent comment's server id.
     */
    @Override
    public List<Item_Comment_Media> getModifiedAndIsUploadedItemCommentMedia() {
        List<Item_Comment_Media> commentMediaList = new ArrayList<>();
        List<Item_Comment_Media> uploadedCommentMediaList = new ItemCommentMediaDbManager(mInstance).getModifiedAndIsUploadItemCommentMedia();
        if (uploadedCommentMediaList != null && !uploadedCommentMediaList.isEmpty()) {
            for (Item_Comment_Media commentMedia : uploadedCommentMediaList) {
                // A media row with no server id on its parent link must be resolved through the
                // local comment id first.
                if (commentMedia.getItem_comment_id() == 0) {
                    if (commentMedia.getItem_comment_app_id() != 0) {
                        Item_Comment itemComment = getItemCommentByID(commentMedia.getItem_comment_app_id());
                        // The parent comment has not been synced yet, so this media is left out
                        // this round. It stays modified and is picked up again on a later call.
                        if (itemComment != null && itemComment.getItem_comment_id() != 0) {
                            commentMedia.setItem_comment_id(itemComment.getItem_comment_id());
                            commentMediaList.add(commentMedia);
                        }
                    } else {
                        // A media row with no parent link at all gets its modified flag cleared,
                        // so later calls stop returning it. The case is written to the app log
                        // with its local id.
                        commentMedia.setIs_modified(0);
                        insertOrUpdateOrDeleteSingleRecord(commentMedia, EnumConstant.dbOperation.update);
                        String logs = "Item comment media is not exist with comment " + "\n";
                        logs = logs + "item_comment_media_app_id = " + commentMedia.getId() + "\n";
                        DataTypeUtil.getInstance().setAppLogFile(logs);
                    }
                } else {
                    // The parent's server id is already known, so the media can be returned
                    // directly.
                    commentMediaList.add(commentMedia);
                }
            }
        }
        return commentMediaList;
    }

    @Override
    public List<Item_Comment_Contractor> getModifiedItemCommentContractorByItemComment(Item_Comment comment) {
        return new ItemCommentContractorDbManager(mInstance).getModifiedItemCommentContractorByItemComment(comment);
    }

    @Override
    public List<Item_Comment_Diy_Information> getModifiedItemCommentDiyInformationByItemComment(Item_Comment comment) {
        return new ItemCommentDiyInformationDbManager(mInstance).getModifiedItemCommentDiyInformationByItemComment(comment);
    }

    @Override
    public List<Item_Comment_Summary> getModifiedItemCommentSummaryByItemComment(Item_Comment comment) {
        return new ItemCommentSummaryDbManager(mInstance).getModifiedItemCommentSummaryByItemComment(comment);
    }

    @Override
    public List<Item_Comment_Industry_Pricing> getModifiedItemCommentIndustryPricingByItemComment(Item_Comment comment) {
        return new ItemCommentIndustryPricingDbManager(mInstance).getModifiedItemCommentIndustryPricingByItemComment(comment);
    }

    @Override
    public List<Item_Comment> updateSyncedItemComment(List<ItemCommentModel> itemCommentModel) {
        return new ItemCommentDbManager(mInstance).updateSyncedItemComment(itemCommentModel);
    }

    @Override
    public void updateSyncedItemCommentMedia(List<ItemCommentMediaModel> itemCommentMediaModel) {
        new ItemCommentMediaDbManager(mInstance).updateSyncedItemCommentMedia(itemCommentMediaModel);
    }

    @Override
    public void updateSyncedItemCommentContractor(List<ItemCommentContractorsModel> itemCommentContractorModel) {
        new ItemCommentContractorDbManager(mInstance).updateSyncedItemCommentContractor(itemCommentContractorModel);
    }

    @Override
    public void updateSyncedItemCommentDiyInformation(List<ItemCommentDiyInformationsModel> itemCommentDiyInformationModel) {
        new ItemCommentDiyInformationDbManager(mInstance).updateSyncedItemCommentDiyInformation(itemCommentDiyInformationModel);
    }

    @Override
    public void updateSyncedItemCommentSummary(List<ItemCommentSummariesModel> itemCommentSummariesModel) {
        new ItemCommentSummaryDbManager(mInstance).updateSyncedItemCommentSummary(itemCommentSummariesModel);
    }

    @Override
    public void updateSyncedItemCommentIndustryPricing(List<ItemCommentIndustryPricingsModel> itemCommentIndustryPricingModel) {
        new ItemCommentIndustryPricingDbManager(mInstance).updateSyncedItemCommentIndustryPricing(itemCommentIndustryPricingModel);
    }

    @Override
    public void updateItemCommentSummaryOffline(Long inspectionTemplateId, List<Item_Comment_Summary> checkedTemplateSummaryIdList, Item_Comment itemComment) {
        // The server id is filled in before the summaries are replaced, so the summary rows link
        // to the synced comment.
        if (itemComment != null && itemComment.getItem_comment_id() == 0) {
            itemComment.setItem_comment_id(getItemCommentIdByItemComment(itemComment));
        }
        new ItemCommentSummaryDbManager(mInstance).updateItemCommentSummaryOffline(inspectionTemplateId, checkedTemplateSummaryIdList, itemComment);
    }

    @Override
    public void updateTemplateSectionOffline(Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        new TemplateSectionDbManager(mInstance).updateTemplateSection(templateSection, inspectionTemplate);
    }

    @Override
    public void updateTemplateSectionListOffline(List<Template_Section> templateSection) {
        new TemplateSectionDbManager(mInstance).updateTemplateSectionList(templateSection);
    }

    @Override
    public List<Template_Section_Item> updateTemplateSectionItemOffline(List<Template_Section_Item> templateSectionItem) {
        return new TemplateSectionItemDbManager(mInstance).updateTemplateSectionItemOffline(templateSectionItem);
    }

    @Override
    public List<Template_Section_Item> automaticallyAddTemplateSectionItem(List<Template_Section_Item> templateSectionItem, List<Long> isIncludedIdList, List<Long> allSortedVisibleTsItemForMaterialCategory, Template_Section templateSection, Inspection_Templates template) {
        // Section items are added first, so the material-category pass below sees them. The flag
        // passed to that pass is always false here.
        List<Template_Section_Item> list = new TemplateSectionItemDbManager(mInstance).automaticallyAddTemplateSectionItem(templateSectionItem, isIncludedIdList);
        manageAssociatedMaterialCategory(allSortedVisibleTsItemForMaterialCategory, templateSection, template, false);
        return list;
    }

    /*Method which will manage automatic material category*/
    @Override
    public boolean manageAssociatedMaterialCategory(List<Long> newUpdatedItemIdList, Template_Section templateSection, Inspection_Templates inspectionTemplates, boolean isForBulkMark) {
        // Auto-includes or auto-excludes the material categories of this section whose parent
        // items were just changed. Only section items of these four item types are considered.
        List<Long> itemTypeIdList = new ArrayList<>();
        itemTypeIdList.add(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
        itemTypeIdList.add(EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        itemTypeIdList.add(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
        itemTypeIdList.add(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(newUpdatedItemIdList, templateSection.getTemplate_section_id(), itemTypeIdList);
        boolean isChecked = false;
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            List<Long> automaticallyAddedItemIds = new ArrayList<>();
            List<Long> manualAddedItemIds = new ArrayList<>();
            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                if (templateSectionItem != null) {
                    // Room-by-room items can point at several parent items through a comma list in
                    // system_item_parent_id. Other templates use the single
                    // parent_template_section_item_id, where 0 means no parent.
                    if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getSystem_item_parent_id() != null && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {
                        if (templateSectionItem.getIs_automatically_added() == 1) {
                            // The split tolerates spaces around commas, so "12, 15 ,20" gives 12,
                            // 15 and 20. Every token must parse as a long, or Long.valueOf throws
                            // NumberFormatException and the whole call fails.
                            List<String> parentIdList = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                            if (!parentIdList.isEmpty()) {
                                for (int i = 0; i < parentIdList.size(); i++) {
                                    automaticallyAddedItemIds.add(Long.valueOf(parentIdList.get(i)));
                                }
                            }
                        } else {
                            List<String> parentIdList = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                            if (!parentIdList.isEmpty()) {
                                for (int i = 0; i < parentIdList.size(); i++) {
                                    manualAddedItemIds.add(Long.valueOf(parentIdList.get(i)));
                                }
                            }
                        }
                    } else if (templateSectionItem.getParent_template_section_item_id() != 0) {
                        if (templateSectionItem.getIs_automatically_added() == 1) {
                            automaticallyAddedItemIds.add(templateSectionItem.getParent_template_section_item_id());
                        } else {
                            manualAddedItemIds.add(templateSectionItem.getParent_template_section_item_id());
                        }
                    }
                }
            }

            // Both lookups use item type "i". Each parent id list may be empty or hold the same id
            // twice.
            List<Material_Item_Comment_Master> automaticallyAddedMaterialMaster = new MaterialItemCommentMasterDbManager(mInstance).getMaterialItemCommentMasterByTemplateSectionItemIdAndItemType(automaticallyAddedItemIds, "i");
            List<Material_Item_Comment_Master> manualAddedMaterialMaster = new MaterialItemCommentMasterDbManager(mInstance).getMaterialItemCommentMasterByTemplateSectionItemIdAndItemType(manualAddedItemIds, "i");

            List<Long> automaticallyAssignedMaterialCategories = null;
            if (automaticallyAddedMaterialMaster != null && !automaticallyAddedMaterialMaster.isEmpty()) {
                automaticallyAssignedMaterialCategories = StreamSupport.stream(automaticallyAddedMaterialMaster).map(Material_Item_Comment_Master::getMaterial_category_id).collect(Collectors.toList());
            }
            List<Long> manualChangeAssignedMaterialCategories = null;
            if (manualAddedMaterialMaster != null && !manualAddedMaterialMaster.isEmpty()) {
                manualChangeAssignedMaterialCategories = StreamSupport.stream(manualAddedMaterialMaster).map(Material_Item_Comment_Master::getMaterial_category_id).collect(Collectors.toList());
            }

            /*Manage conditions which will get material categories for automatic added or remove*/
            if (manualChangeAssignedMaterialCategories != null && !manualChangeAssignedMaterialCategories.isEmpty() && automaticallyAssignedMaterialCategories != null && !automaticallyAssignedMaterialCategories.isEmpty()) {
                Iterator<Long> materialIds = manualChangeAssignedMaterialCategories.iterator();
                while (materialIds.hasNext()) {
                    Long materialId = materialIds.next();
                    Optional<Long> isPresent = StreamSupport.stream(automaticallyAssignedMaterialCategories)
                            .filter(element -> element.equals(materialId))
                            .findFirst();
                    if (isPresent.isPresent()) {
                        // Removing through the iterator is needed here; removing from the list
                        // inside the loop would throw ConcurrentModificationException.
                        materialIds.remove();
                    }
                }
            }

            // A bulk mark skips automatic inclusion only. Categories reached from manual parents
            // below are still excluded.
            if (!isForBulkMark && automaticallyAssignedMaterialCategories != null && !automaticallyAssignedMaterialCategories.isEmpty()) {
                List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getAssociatedMaterialCategoriesByParentId(automaticallyAssignedMaterialCategories, templateSection.getTemplate_section_id());

                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    for (Material_Categories materialCategories : materialCategoriesList) {
                        // Only rows whose flag actually changes are marked modified, but the whole
                        // fetched list is written back.
                        if (materialCategories.getIs_include() == 0) {
                            materialCategories.setIs_include(1);
                            materialCategories.setIs_modified(1);
                        }
                    }
                    new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(materialCategoriesList);
                    isChecked = true;
                }
            }

            // Runs after the inclusion pass. Because overlapping ids were pruned above, one
            // category can never be both included and excluded in a single call.
            if (manualChangeAssignedMaterialCategories != null && !manualChangeAssignedMaterialCategories.isEmpty()) {
                List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getAssociatedMaterialCategoriesByParentId(manualChangeAssignedMaterialCategories, templateSection.getTemplate_section_id());

                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    for (Material_Categories materialCategories : materialCategoriesList) {
                        if (materialCategories.getIs_include() == 1) {
                            materialCategories.setIs_include(0);
                            materialCategories.setIs_modified(1);
                        }
                    }
                    new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(materialCategoriesList);
                    isChecked = true;
                }
            }
        }
        // True when at least one category list was written, even if no include flag actually
        // changed.
        return isChecked;
    }

    /*Method for updating offline section item statuses*/
    @Override
    public void updateSectionItemStatusOffline(List<Section_Item_Status> sectionItemStatusList) {
        new SectionItemStatusDbManager(mInstance).updateSectionItemStatusOffline(sectionItemStatusList);
    }

    /**
     * Writes the local category changes first, then mirrors them to the other sections of a
     * room-by-room template. For any other template the mirroring step does nothing.
     */
    @Override
    public void updateMaterialCategoryOffline(List<Material_Categories> materialCategoriesList, List<Long> isIncludedMaterialCategoryIdList, List<Long> newUpdateMaterialIdList, Template_Section templateSection, Inspection_Templates inspectionTemplates) {
        new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(materialCategoriesList, isIncludedMaterialCategoryIdList);

        //Manage feature for Room by Room implementation
        manageForAllSectionMaterialCategoryForRoomByRoom(newUpdateMaterialIdList, templateSection, inspectionTemplates);
    }

    /**
     * Copies the include state of the changed categories to the categories of the sections
     * returned for this template, matched by master_material_category_id.
     */
    @Override
    public void manageForAllSectionMaterialCategoryForRoomByRoom(List<Long> newUpdateMaterialIdList, Template_Section templateSection, Inspection_Templates inspectionTemplates) {
        if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(newUpdateMaterialIdList, templateSection.getTemplate_section_id());
            if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                List<Long> masterMaterialCategoryIds = new ArrayList<>();
                List<Long> templateMaterialCategoryIds = new ArrayList<>();
                for (Material_Categories materialCategories : materialCategoriesList) {
                    // Categories with master id 0 have no counterpart to match in other sections,
                    // so they are not mirrored.
                    if (materialCategories.getMaster_material_category_id() != 0) {
                        if (materialCategories.getIs_include() == 1) {
                            masterMaterialCategoryIds.add(materialCategories.getMaster_material_category_id());
                        } else {
                            templateMaterialCategoryIds.add(materialCategories.getMaster_material_category_id());
                        }
                    }
                }

                List<Template_Section> templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplates, templateSection.getTemplate_section_id());

                if (templateSectionList != null && !templateSectionList.isEmpty()) {
                    List<Long> templateSectionIdList = StreamSupport.stream(templateSectionList).map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
                    List<Long> combineMaterialCategoryIdList = new ArrayList<>();
                    combineMaterialCategoryIdList.addAll(masterMaterialCategoryIds);
                    combineMaterialCategoryIdList.addAll(templateMaterialCategoryIds);

                    List<Material_Categories> allTemplateMaterialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesForAllSection(combineMaterialCategoryIdList, templateSectionIdList);
                    if (allTemplateMaterialCategoriesList != null && !allTemplateMaterialCategoriesList.isEmpty()) {
                        for (Material_Categories modifiedMaterialCategories : allTemplateMaterialCategoriesList) {
                            // If one master id ended up in both lists, the include branch is
                            // checked first and wins.
                            if (masterMaterialCategoryIds.contains(modifiedMaterialCategories.getMaster_material_category_id())) {
                                modifiedMaterialCategories.setIs_include(1);
                                modifiedMaterialCategories.setIs_modified(1);
                            } else if (templateMaterialCategoryIds.contains(modifiedMaterialCategories.getMaster_material_category_id())) {
                                modifiedMaterialCategories.setIs_include(0);
                                modifiedMaterialCategories.setIs_modified(1);
                            }
                        }
                        // Every fetched category is written back, including those neither list
                        // matched, which are saved without flag changes.
                        new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(allTemplateMaterialCategoriesList);
                    }
                }
            }
        }
    }

    /**
     * The returned section items come straight from the options DbManager.
     */
    @Override
    public List<Template_Section_Item> updateMaterialOptionsOffline(List<Material_Options> modifiedMaterialOptionsList, List<Long> isMaterialOptionIdList, Material_Categories materialCategories, Inspection_Templates inspectionTemplates) {
        return new MaterialOptionsDbManager(mInstance).updateMaterialOptionsOffline(modifiedMaterialOptionsList, isMaterialOptionIdList, materialCategories, inspectionTemplates);
    }

    /**
     * Mirrors option changes of one category to the matching category (same master category id) in
     * each section returned for this room-by-room template.
     */
    @Override
    public void manageForAllSectionMaterialOptionsForRoomByRoom(List<Long> newUpdateMaterialOptionIdList, Material_Categories materialCategories, Template_Section templateSection, Inspection_Templates inspectionTemplates) {
        if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Material_Options> materialOptionsList = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMaterialCategory(newUpdateMaterialOptionIdList, materialCategories);
            if (materialOptionsList != null && !materialOptionsList.isEmpty()) {
                List<Long> masterMaterialOptionIds = new ArrayList<>();
                List<Long> templateMaterialOptionIds = new ArrayList<>();
                for (Material_Options materialOptions : materialOptionsList) {
                    // Options with master id 0 cannot be matched elsewhere and are skipped.
                    if (materialOptions.getMaster_material_option_id() != 0) {
                        if (materialOptions.getIs_set() == 1) {
                            masterMaterialOptionIds.add(materialOptions.getMaster_material_option_id());
                        } else {
                            templateMaterialOptionIds.add(materialOptions.getMaster_material_option_id());
                        }
                    }
                }

                List<Template_Section> templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplates, templateSection.getTemplate_section_id());

                if (templateSectionList != null && !templateSectionList.isEmpty()) {
                    List<Long> templateSectionIdList = StreamSupport.stream(templateSectionList).map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
                    List<Long> combineMaterialOptionIds = new ArrayList<>();
                    combineMaterialOptionIds.addAll(masterMaterialOptionIds);
                    combineMaterialOptionIds.addAll(templateMaterialOptionIds);

                    List<Material_Categories> allAssociatedTemplateMaterialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesForAllSection(Collections.singletonList(materialCategories.getMaster_material_category_id()), templateSectionIdList);
                    if (allAssociatedTemplateMaterialCategoriesList != null && !allAssociatedTemplateMaterialCategoriesList.isEmpty()) {
                        for (Material_Categories modifiedMaterialCategory : allAssociatedTemplateMaterialCategoriesList) {
                            // One query per matching category, filtered to the changed master
                            // option ids.
                            List<Material_Options> allModifiedMaterialOptionsList = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMasterMaterialOptionId(combineMaterialOptionIds, modifiedMaterialCategory);
                            if (allModifiedMaterialOptionsList != null && !allModifiedMaterialOptionsList.isEmpty()) {
                                // Text field and date-time categories hold a single free-text
                                // value. The title of the first changed option is copied onto the
                                // first option found in each target category. If the source list
                                // has options "Oak" and "Pine", only "Oak" is copied, and only to
                                // index 0. Both list orders therefore decide which rows pair up.
                                if (modifiedMaterialCategory.getMaterial_selection_format_id() == EnumConstant.MaterialCategoryTypeEnum.TextField.getId() || modifiedMaterialCategory.getMaterial_selection_format_id() == EnumConstant.MaterialCategoryTypeEnum.DateTimePicker.getId()) {
                                    String text = materialOptionsList.get(0).getTitle();
                                    allModifiedMaterialOptionsList.get(0).setTitle(text);
                                    allModifiedMaterialOptionsList.get(0).setIs_modified(1);
                                } else {
                                    // Selection categories mirror the is_set flag per master
                                    // option id. Set is checked first when an id appears in both
                                    // lists.
                                    for (Material_Options modifiedMaterialOptions : allModifiedMaterialOptionsList) {
                                        if (masterMaterialOptionIds.contains(modifiedMaterialOptions.getMaster_material_option_id())) {
                                            modifiedMaterialOptions.setIs_set(1);
                                            modifiedMaterialOptions.setIs_modified(1);
                                        } else if (templateMaterialOptionIds.contains(modifiedMaterialOptions.getMaster_material_option_id())) {
                                            modifiedMaterialOptions.setIs_set(0);
                                            modifiedMaterialOptions.setIs_modified(1);
                                        }
                                    }
                                }
                                new MaterialOptionsDbManager(mInstance).updateMaterialOptionOffline(allModifiedMaterialOptionsList);
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public List<Material_Categories> getModifiedMaterialCategories() {
        return new MaterialCategoriesDbManager(mInstance).getModifiedMaterialCategories();
    }

    @Override
    public List<Material_Options> getModifiedMaterialOption() {
        return new MaterialOptionsDbManager(mInstance).getModifiedMaterialOption();
    }

    @Override
    public List<Template_Section> getModifiedTemplateSection() {
        return new TemplateSectionDbManager(mInstance).getModifiedTemplateSection();
    }

    @Override
    public List<Template_Section_Item> getModifiedTemplateSectionItem() {
        return new TemplateSectionItemDbManager(mInstance).getModifiedTemplateSectionItem();
    }

    @Override
    public List<Section_Item_Status> getModifiedSectionItemStatus() {
        return new SectionItemStatusDbManager(mInstance).getModifiedSectionItemStatus();
    }

    @Override
    public List<Section_Item_Appliances> getModifiedSectionItemAppliances() {
        return new SectionItemAppliancesDbManager(mInstance).getModifiedSectionItemAppliances();
    }

    /**
     * Summary rows of supporting documents versus other rows are chosen by isSupportingDoc.
     */
    @Override
    public List<Template_Summary> getModifiedTemplateSummary(boolean isSupportingDoc) {
        return new TemplateSummaryDbManager(mInstance).getModifiedTemplateSummary(isSupportingDoc);
    }

    /*Get inspection property which are created or updated offline local*/
    @Override
    public List<Inspection_Property> getModifiedInspectionProperty(boolean isOnline) {
        // The isOnline flag is only passed through to the property DbManager.
        return new InspectionPropertyDbManager(mInstance).getModifiedInspectionProperty(isOnline);
    }

    /**
     * Takes server-side models after a sync has finished, so the local rows can be updated from
     * them.
     */
    @Override
    public void updateSyncedMaterialCategories(List<MaterialCategoriesModel> materialCategoriesModelsList) {
        new MaterialCategoriesDbManager(mInstance).updateSyncedMaterialCategory(materialCategoriesModelsList);
    }

    @Override
    public void updateSyncedMaterialOptions(List<MaterialOptionsModel> materialOptionsModelsList) {
        new MaterialOptionsDbManager(mInstance).updateSyncedMaterialOptions(materialOptionsModelsList);
    }

    @Override
    public void updateSyncedTemplateSection(List<SectionsModel> sectionsModelsList) {
        new TemplateSectionDbManager(mInstance).updateSyncedTemplateSection(sectionsModelsList);
    }

    @Override
    public void updateSyncedTemplateSectionItem(List<TemplateSectionItemsModel> templateSectionItemsModelList) {
        new TemplateSectionItemDbManager(mInstance).updateSyncedTemplateSectionItem(templateSectionItemsModelList);
    }

    @Override
    public void updateSyncedSectionItemStatus(List<SectionItemStatusesModel> sectionItemStatusesModelList) {
        new SectionItemStatusDbManager(mInstance).updateSyncedSectionItemStatus(sectionItemStatusesModelList);
    }

    /**
     * Unlike the other sync updates, this one returns the local appliance rows the DbManager hands
     * back.
     */
    @Override
    public List<Section_Item_Appliances> updateSyncedSectionItemAppliances(List<SectionItemAppliancesModel> sectionItemAppliancesModelList) {
        return new SectionItemAppliancesDbManager(mInstance).updateSyncedSectionItemAppliances(sectionItemAppliancesModelList);
    }

    @Override
    public void updateSyncedTemplateSummary(List<SummaryModel> summaryModels) {
        new TemplateSummaryDbManager(mInstance).updateSyncedTemplateSummary(summaryModels);
    }

    /*Method which will use for adding section item appliances offline*/
    @Override
    public void addSectionItemAppliancesOffline(Section_Item_Appliances sectionItemAppliances, Template_Section_Item templateSectionItem, ArrayList<MediaModel> mediaModels) {
        // Media models are handed over with the appliance and its section item so they are stored
        // in the same call.
        new SectionItemAppliancesDbManager(mInstance).addSectionItemApplianceOffline(sectionItemAppliances, templateSectionItem, mediaModels);
    }

    /*Method which will use for update section item appliances offline*/
    @Override
    public void updateSectionItemAppliancesOffline(Section_Item_Appliances sectionItemAppliances, Template_Section_Item templateSectionItem, List<Section_Item_Appliances_Media> sectionItemAppliancesMediaList) {
        // An id of 0 means the caller holds an appliance without its local id. The stored row is
        // looked up and its id copied over before the update. The lookup result is used without a
        // null check.
        if (sectionItemAppliances != null && sectionItemAppliances.getSection_item_appliances_id() == 0) {
            Section_Item_Appliances oldSectionItemAppliances = new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemAppliances(sectionItemAppliances);
            sectionItemAppliances.setSection_item_appliances_id(oldSectionItemAppliances.getSection_item_appliances_id());
        }
        new SectionItemAppliancesDbManager(mInstance).updateSectionItemApplianceOffline(sectionItemAppliances, templateSectionItem, sectionItemAppliancesMediaList);
    }

    /*Method which will use for delete section item appliances offline*/
    @Override
    public void deleteSectionItemApplianceOffline(Section_Item_Appliances sectionItemAppliances) {
        // Same id recovery as the update. When no stored row is found, the id stays 0 and the
        // delete still goes ahead with it.
        if (sectionItemAppliances != null && sectionItemAppliances.getSection_item_appliances_id() == 0) {
            Section_Item_Appliances oldSectionItemAppliances = new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemAppliances(sectionItemAppliances);
            if (oldSectionItemAppliances != null) {
                sectionItemAppliances.setSection_item_appliances_id(oldSectionItemAppliances.getSection_item_appliances_id());
            }
        }
        new SectionItemAppliancesDbManager(mInstance).deleteSectionItemApplianceOffline(sectionItemAppliances);
    }

    @Override
    public Template_Summary getTemplateSummaryByTemplateSummary(Template_Summary templateSummary) {
        return new TemplateSummaryDbManager(mInstance).getTemplateSummaryByTemplateSummary(templateSummary);
    }

    /**
     * Synchronized so that concurrent adds through this instance run one after another rather than
     * interleaving.
     */
    @Override
    public synchronized Material_Options addMaterialOptionOffline(String title, Material_Categories materialCategory, boolean isIncluded) {
        return new MaterialOptionsDbManager(mInstance).addMaterialOptionOffline(title, materialCategory, isIncluded);
    }

    /*Get list of local paid invoices by invoice id*/
    @Override
    public List<Inspection_Paid_Invoices> getInspectionPaidInvoicesByInvoiceId(Long invoiceId) {
        // An invoice can have several local paid rows, so a list is returned.
        return new InspectionPaidInvoicesDbManager(mInstance).getInspectionPaidInvoicesByInvoiceId(invoiceId);
    }

    @Override
    public Brand addBrandOffline(String brandName, Long applianceId) {
        return new BrandDbManager(mInstance).addBrandOffline(brandName, applianceId);
    }

    // Returns false as soon as any modified (not yet uploaded) data of the report is found.
    @Override
    public boolean checkForReportIsSynced(Inspection_Templates inspectionTemplates) {
        // The summary check runs first and needs no sections. A modified summary makes the report
        // unsynced even when the report has no sections.
        List<Template_Summary> oldTemplateSummaryList = new TemplateSummaryDbManager(mInstance).getModifiedTemplateSummaryByInspectionTemplate(inspectionTemplates);
        if (oldTemplateSummaryList != null && !oldTemplateSummaryList.isEmpty())
            return false;
        List<Template_Section> templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplate(inspectionTemplates);
        // With no sections there are no media, categories, items or comments to look at, so the
        // summary check alone decides the result.
        if (templateSectionList == null || templateSectionList.isEmpty()) {
            return true;
        } else {
            // One section with is_modified == 1 is enough to return false, and no child rows are
            // queried then. Only the value 1 counts as modified.
            if (!StreamSupport.stream(templateSectionList)
                    .filter(templateSection -> templateSection.getIs_modified() == 1).findFirst().isPresent()) {
                // Ids of all sections scope the media, category and item lookups below. At this
                // point none of them is flagged as modified.
                List<Long> templateSectionDbIdList = StreamSupport.stream(templateSectionList)
                        .map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
                // The code does not filter this result by flag. Any non-empty result marks the
                // report as unsynced, whatever the is_modified values of its rows.
                List<Section_Media> sectionMediaList = new SectionMediaDbManager(mInstance).getSectionMediaByTemplateSectionId(templateSectionDbIdList);
                if (sectionMediaList != null && !sectionMediaList.isEmpty())
                    return false;
                List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(templateSectionDbIdList);
                // Categories are optional: an empty or missing list skips straight to the item
                // checks. A modified category returns false without loading any options.
                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    if (!StreamSupport.stream(materialCategoriesList)
                            .filter(materialCategories -> materialCategories.getIs_modified() == 1).findFirst().isPresent()) {
                        // Options are loaded only for categories that all passed the flag check
                        // above.
                        List<Long> materialCategoriesDbIdList = StreamSupport.stream(materialCategoriesList)
                                .map(Material_Categories::getMaterial_category_id).collect(Collectors.toList());
                        List<Material_Options> modifiedMaterialOptionList = new MaterialOptionsDbManager(mInstance).getModifiedMaterialOptionsByMaterialCategoryId(materialCategoriesDbIdList);
                        if (modifiedMaterialOptionList != null && !modifiedMaterialOptionList.isEmpty())
                            return false;
                    } else
                        return false;
                }
                // An empty or missing item list falls through to the final return true. In that
                // case report-level and back-page comments are never examined, and the report
                // counts as synced. A non-empty list always returns from inside this branch.
                List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionId(templateSectionDbIdList);
                if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                    // As with categories, a modified item returns false before any appliance,
                    // status or comment lookup.
                    if (!StreamSupport.stream(templateSectionItemList)
                            .filter(templateSectionItem -> templateSectionItem.getIs_modified() == 1).findFirst().isPresent()) {
                        // item_type_id must be non-null for every item, because longValue() on a
                        // null Long throws NullPointerException. The == and != filters put each
                        // item id in exactly one of the two lists. Appliance items are checked
                        // only against appliances, and all other items against status and
                        // comments.
                        List<Long> applianceSectionItemDbIdList = StreamSupport.stream(templateSectionItemList)
                                .filter(templateSectionItem -> templateSectionItem.getItem_type_id().longValue() == EnumConstant.SectionItemOptionIdEnum.Appliance.getId())
                                .map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                        // The id list is empty when no item is of appliance type. It is passed to
                        // the manager as is.
                        List<Section_Item_Appliances> modifiedApplianceList = new SectionItemAppliancesDbManager(mInstance).getModifiedSectionItemAppliancesBySectionItemId(applianceSectionItemDbIdList);
                        if (modifiedApplianceList != null && !modifiedApplianceList.isEmpty())
                            return false;

                        List<Long> normalSectionItemDbIdList = StreamSupport.stream(templateSectionItemList)
                                .filter(templateSectionItem -> templateSectionItem.getItem_type_id().longValue() != EnumConstant.SectionItemOptionIdEnum.Appliance.getId())
                                .map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                        List<Section_Item_Status> modifiedSectionItemStatusList = new SectionItemStatusDbManager(mInstance).getModifiedSectionItemStatusBySectionItemId(normalSectionItemDbIdList);
                        if (modifiedSectionItemStatusList != null && !modifiedSectionItemStatusList.isEmpty())
                            return false;

                        // Only non-appliance item ids feed the comment check, so comments parented
                        // by appliance items are not inspected here.
                        return isItemCommentsDataSynced(normalSectionItemDbIdList, inspectionTemplates);
                    } else
                        return false;
                }
            } else
                return false;
        }
        return true;
    }

    /**
     * Returns true only when no comment and none of their child records is modified. Parent
     * comments are checked before the loop, so a modified comment returns before any child lookup
     * runs.
     */
    private boolean isItemCommentsDataSynced(List<Long> normalSectionItemDbIdList, Inspection_Templates inspectionTemplates) {
        // Section comments are parented by section item ids. The report and back-page comments
        // below are parented by the inspection template id, with one lookup per option id.
        List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), normalSectionItemDbIdList);
        // A fresh ArrayList replaces a null or empty result so the report and back-page comments
        // can still be appended below.
        if (itemCommentList == null || itemCommentList.isEmpty())
            itemCommentList = new ArrayList<>();
        else {
            boolean isAnyModify = StreamSupport.stream(itemCommentList)
                    .filter(itemComment -> itemComment.getIs_modified() == 1).findFirst().isPresent();
            if (isAnyModify)
                return false;
        }

        List<Item_Comment> reportItemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.report.getId(), Collections.singletonList(inspectionTemplates.getInspection_template_id()));
        // Report and back-page comments are optional. A missing or empty list is skipped, and an
        // unmodified one is appended for the child checks.
        if (reportItemCommentList != null && !reportItemCommentList.isEmpty()) {
            boolean isAnyModify = StreamSupport.stream(reportItemCommentList)
                    .filter(itemComment -> itemComment.getIs_modified() == 1).findFirst().isPresent();
            if (isAnyModify)
                return false;
            else
                itemCommentList.addAll(reportItemCommentList);
        }

        List<Item_Comment> backpageItemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.backPage.getId(), Collections.singletonList(inspectionTemplates.getInspection_template_id()));
        if (backpageItemCommentList != null && !backpageItemCommentList.isEmpty()) {
            boolean isAnyModify = StreamSupport.stream(backpageItemCommentList)
                    .filter(itemComment -> itemComment.getIs_modified() == 1).findFirst().isPresent();
            if (isAnyModify)
                return false;
            else
                itemCommentList.addAll(backpageItemCommentList);
        }

        // The list now holds every unmodified section, report and back-page comment. The loop runs
        // seven child lookups per comment and returns on the first modified child, so work grows
        // with the comment count: 40 comments mean up to 280 lookups.
        for (Item_Comment itemComment : itemCommentList) {
            List<Item_Comment_Media> modifiedItemCommentMediaList = new ItemCommentMediaDbManager(mInstance).getModifiedItemCommentMediaByItemComment(itemComment);
            if (modifiedItemCommentMediaList != null && !modifiedItemCommentMediaList.isEmpty())
                return false;

            List<Item_Comment_Summary> itemCommentSummaryList = new ItemCommentSummaryDbManager(mInstance).getModifiedItemCommentSummaryByItemComment(itemComment);
            if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty())
                return false;

            List<Item_Comment_Contractor> itemCommentContractorList = new ItemCommentContractorDbManager(mInstance).getModifiedItemCommentContractorByItemComment(itemComment);
            if (itemCommentContractorList != null && !itemCommentContractorList.isEmpty())
                return false;

            List<Item_Comment_Diy_Information> itemCommentDiyInformationList = new ItemCommentDiyInformationDbManager(mInstance).getModifiedItemCommentDiyInformationByItemComment(itemComment);
            if (itemCommentDiyInformationList != null && !itemCommentDiyInformationList.isEmpty())
                return false;

            List<Item_Comment_Industry_Pricing> itemCommentIndustryPricingList = new ItemCommentIndustryPricingDbManager(mInstance).getModifiedItemCommentIndustryPricingByItemComment(itemComment);
            if (itemCommentIndustryPricingList != null && !itemCommentIndustryPricingList.isEmpty())
                return false;

            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance).getModifiedItemCommentGlobalTextSelectedOptionsByItemComment(itemComment);
            if (itemCommentGlobalTextSelectedOptionsList != null && !itemCommentGlobalTextSelectedOptionsList.isEmpty())
                return false;

            List<Material_Item_Comment_Master> itemCommentMaterialMasterList = new MaterialItemCommentMasterDbManager(mInstance).getModifiedMaterialItemCommentMasterByItemComment(itemComment);
            if (itemCommentMaterialMasterList != null && !itemCommentMaterialMasterList.isEmpty())
                return false;

        }
        return true;
    }

    /**
     * Builds one status row per kind of pending upload, each labelled from a string resource. A
     * row is added only when its count is above zero, so an empty list means nothing is waiting.
     * Rows keep the order in which they are appended.
     */
    @Override
    public List<UploadingReportStatusViewModel> getUploadingReportData() {
        List<UploadingReportStatusViewModel> reportStatusViewModelList = new ArrayList<>();
        // Item comments and item comment master rows share one counter and one row. For example, 3
        // comments plus 2 master rows show a single row with 5.
        long itemCommentCount = new ItemCommentDbManager(mInstance).getModifiedItemCommentCount();
        itemCommentCount += new ItemCommentMasterDbManager(mInstance).getModifiedItemCommentMasterCount();
        if (itemCommentCount > 0) {
            // Labels are read through Globals.getContext(), so a context must be available
            // whenever this runs.
            UploadingReportStatusViewModel itemCommentStatusViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_comment_syncing), itemCommentCount);
            reportStatusViewModelList.add(itemCommentStatusViewModel);
        }
        long itemCommentMediaCount = new ItemCommentMediaDbManager(mInstance).getModifiedItemCommentMediaCount();
        if (itemCommentMediaCount > 0) {
            UploadingReportStatusViewModel itemCommentMediaStatusViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_comment_media_syncing), itemCommentMediaCount);
            reportStatusViewModelList.add(itemCommentMediaStatusViewModel);
        }

        long applianceMediaCount = new SectionItemAppliancesMediaDbManager(mInstance).getModifiedSectionItemAppliancesMediaCount();
        if (applianceMediaCount > 0) {
            UploadingReportStatusViewModel applianceMediaStatusViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_appliances_media_syncing), applianceMediaCount);
            reportStatusViewModelList.add(applianceMediaStatusViewModel);
        }

        // Tables without a row of their own are summed into a single "other data" count. A table
        // added here raises that row's number instead of adding a new row.
        long otherDataCount = 0;
        otherDataCount += new InspectionTemplatesDbManager(mInstance).getModifiedInspectionTemplatesCount();
        otherDataCount += new InspectionPropertyDbManager(mInstance).getModifiedInspectionPropertyCount();
        otherDataCount += new PropertyImagesDbManager(mInstance).getModifiedInspectionPropertyCount();
        otherDataCount += new BrandDbManager(mInstance).getModifiedBrandCount();
        otherDataCount += new TemplateSummaryDbManager(mInstance).getModifiedTemplateSummaryCount();
        otherDataCount += new TemplatePriorityDbManager(mInstance).getModifiedTemplatePriorityCount();
        otherDataCount += new TemplateSectionDbManager(mInstance).getModifiedTemplateSectionCount();
        otherDataCount += new TemplateSectionItemDbManager(mInstance).getModifiedTemplateSectionItemCount();
        otherDataCount += new MaterialCategoriesDbManager(mInstance).getModifiedMaterialCategoriesCount();
        otherDataCount += new MaterialOptionsDbManager(mInstance).getModifiedMaterialOptionCount();
        otherDataCount += new MaterialCategoriesMediaDbManager(mInstance).getModifiedMaterialCategoryMediaCount();
        otherDataCount += new SectionItemStatusDbManager(mInstance).getModifiedSectionItemStatusCount();
        otherDataCount += new ItemCommentSummaryDbManager(mInstance).getModifiedItemCommentSummaryCount();
        otherDataCount += new ItemCommentRecommendationDbManager(mInstance).getModifiedItemCommentRecommendationCount();
        otherDataCount += new ItemCommentContractorDbManager(mInstance).getModifiedItemCommentContractorCount();
        otherDataCount += new ItemCommentDiyInformationDbManager(mInstance).getModifiedItemCommentDiyInformationCount();
        otherDataCount += new ItemCommentIndustryPricingDbManager(mInstance).getModifiedItemCommentIndustryPricingCount();
        otherDataCount += new SectionItemAppliancesDbManager(mInstance).getModifiedSectionItemAppliancesCount();
        otherDataCount += new TemplateQuestionDbManager(mInstance).getModifiedTemplateQuestionsCount();
        otherDataCount += new TemplateQuestionOptionDbManager(mInstance).getModifiedTemplateQuestionOptionsCount();
        otherDataCount += new CommentCategoryDbManager(mInstance).getModifiedCommentCategoriesCount();
        otherDataCount += new TemplateGlobalTextOptionDbManager(mInstance).getModifiedTemplateGlobalTextOptionsCount();
        otherDataCount += new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance).getModifiedItemCommentGlobalTextSelectedOptionsCount();
        otherDataCount += new MaterialItemCommentMasterDbManager(mInstance).getModifiedMaterialItemCommentMasterCount();
        if (otherDataCount > 0) {
            UploadingReportStatusViewModel materialCategoryViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_other_data_syncing), otherDataCount);
            reportStatusViewModelList.add(materialCategoryViewModel);
        }

        long sectionMediaCount = new SectionMediaDbManager(mInstance).getModifiedSectionMediaCount();
        if (sectionMediaCount > 0) {
            UploadingReportStatusViewModel sectionMediaViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_section_media_syncing), sectionMediaCount);
            reportStatusViewModelList.add(sectionMediaViewModel);
        }

        long inspectionTemplateVideoCount = new InspectionTemplateVideosDbManager(mInstance).getModifiedInspectionTemplateVideoCount();
        if (inspectionTemplateVideoCount > 0) {
            UploadingReportStatusViewModel inspectionTemplateViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_inspection_template_video_syncing), inspectionTemplateVideoCount);
            reportStatusViewModelList.add(inspectionTemplateViewModel);
        }

        long itemFormControlsCount = new ItemFormControlsDbManager(mInstance).getModifiedItemFormControlsCount();
        if (itemFormControlsCount > 0) {
            UploadingReportStatusViewModel itemFormControlsViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_item_form_control_syncing), itemFormControlsCount);
            reportStatusViewModelList.add(itemFormControlsViewModel);
        }

        long itemFormControlsMediaCount = new ItemFormControlsMediaDbManager(mInstance).getModifiedItemFormControlMediaCount();
        if (itemFormControlsMediaCount > 0) {
            UploadingReportStatusViewModel itemFormControlsMediaViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_item_form_control_media_syncing), itemFormControlsMediaCount);
            reportStatusViewModelList.add(itemFormControlsMediaViewModel);
        }

        long sectionChartCount = new TemplateSectionChartDbManager(mInstance).getModifiedSectionChartCount();
        if (sectionChartCount > 0) {
            UploadingReportStatusViewModel sectionChartDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_section_chart_syncing), sectionChartCount);
            reportStatusViewModelList.add(sectionChartDataViewModel);
        }

        long radonAppointmentCount = new RadonAppointmentDbManager(mInstance).getModifiedRadonAppointmentCount();
        if (radonAppointmentCount > 0) {
            UploadingReportStatusViewModel radonAppointmentDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_radon_appointment_syncing), radonAppointmentCount);
            reportStatusViewModelList.add(radonAppointmentDataViewModel);
        }

        long radonAppointmentMediaCount = new RadonAppointmentMediaDbManager(mInstance).getModifiedRadonAppointmentMediaCount();
        if (radonAppointmentMediaCount > 0) {
            UploadingReportStatusViewModel radonAppointmentMediaDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_radon_appointment_media_syncing), radonAppointmentMediaCount);
            reportStatusViewModelList.add(radonAppointmentMediaDataViewModel);
        }

        long timeClockTaskCount = new TimeClockTaskDbManager(mInstance).getModifiedTimeClockTaskCount();
        if (timeClockTaskCount > 0) {
            UploadingReportStatusViewModel timeClockTaskDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_time_clock_task_syncing), timeClockTaskCount);
            reportStatusViewModelList.add(timeClockTaskDataViewModel);
        }

        long templateDocumentCount = new TemplateDocumentsDbManager(mInstance).getModifiedTemplateDocumentsCount();
        if (templateDocumentCount > 0) {
            UploadingReportStatusViewModel reportDocumentDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_report_attachment_syncing), templateDocumentCount);
            reportStatusViewModelList.add(reportDocumentDataViewModel);
        }

        return reportStatusViewModelList;
    }

    /**********************************************************************************************************************************
     * Template section Media form related method
     ************************************************************************************************************************************/
    @Override
    public List<Section_Media> getSectionMediaByTemplateSection(Template_Section section) {
        return new SectionMediaDbManager(mInstance).getSectionMediaByTemplateSection(section);
    }

    @Override
    public void addSectionMediaOffline(Template_Section selectedSection, List<MediaModel> mediaModelList) {
        new SectionMediaDbManager(mInstance).addSectionMediaOffline(selectedSection, mediaModelList);
    }

    @Override
    public List<Section_Media> getModifiedSectionMedia(boolean deleteFlag) {
        SectionMediaDbManager mSectionMediaDbManager = new SectionMediaDbManager(mInstance);
        return mSectionMediaDbManager.getModifiedSectionMedia(deleteFlag);
    }

    @Override
    public void updateSyncedSectionMedia(List<SectionMediaModel> sectionMediaModels) {
        SectionMediaDbManager mSectionMediaDbManager = new SectionMediaDbManager(mInstance);
        mSectionMediaDbManager.updateSyncedSectionMedia(sectionMediaModels);
    }

    @Override
    public List<ItemCommentMediaViewModel> getAllItemCommentMediaByInspectionTemplate(Inspection_Templates inspectionTemplates) {
        // Media are appended in report order: intro page, then section items, then back page.
        // Changing the order of these three calls reorders the returned list.
        List<ItemCommentMediaViewModel> itemCommentMediaViewModelList = new ArrayList<>();

        //******** from into page *********
        List<ItemCommentMediaViewModel> reportCommentMediaViewModelList = getItemCommentMediaByInspectionTemplateFromIntoAndBackPage(EnumConstant.TemplateDetailOptionIdEnum.report, inspectionTemplates);
        itemCommentMediaViewModelList.addAll(reportCommentMediaViewModelList);

        //******** from sections *********
        List<ItemCommentMediaViewModel> sectionCommentMediaViewModelList = getItemCommentMediaByInspectionTemplateFromSection(inspectionTemplates);
        itemCommentMediaViewModelList.addAll(sectionCommentMediaViewModelList);

        //******** from into back page *********
        List<ItemCommentMediaViewModel> backPageCommentMediaViewModelList = getItemCommentMediaByInspectionTemplateFromIntoAndBackPage(EnumConstant.TemplateDetailOptionIdEnum.backPage, inspectionTemplates);
        itemCommentMediaViewModelList.addAll(backPageCommentMediaViewModelList);

        return itemCommentMediaViewModelList;
    }

    /**
     * Used for both the intro page and the back page. Only comments that are not deleted, whose
     * option id is the given page and whose parent id is this template's id, are read. A comment
     * with no media adds nothing to the result.
     */
    private List<ItemCommentMediaViewModel> getItemCommentMediaByInspectionTemplateFromIntoAndBackPage(EnumConstant.TemplateDetailOptionIdEnum option, Inspection_Templates inspectionTemplates) {
        List<ItemCommentMediaViewModel> commentMediaViewModelList = new ArrayList<>();

        //******** from into/ back page *********
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
        // isEmpty is called straight on the result, so the manager has to return a list, never
        // null.
        List<Item_Comment> reportItemCommentList = itemCommentDbManager.getItemCommentsByOptionIdParentIdsAndNotDeleted(option.getId(), Collections.singletonList(inspectionTemplates.getInspection_template_id()));

        if (!reportItemCommentList.isEmpty()) {
            for (Item_Comment reportItemComment : reportItemCommentList) {
                // One view model is made per comment and shared by every media entry of that
                // comment, so changing it through one entry changes it for all of them.
                InspectionTemplateViewModel reportItemCommentTemplateViewModel = new InspectionTemplateViewModel();
                if (reportItemComment != null) {
                    reportItemCommentTemplateViewModel.setInspectionTemplates(inspectionTemplates);
                    reportItemCommentTemplateViewModel.setItem_comment(reportItemComment);

                    List<Item_Comment_Media> itemCommentMediaList = getItemCommentMediaByItemComment(reportItemComment);

                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        for (Item_Comment_Media itemCommentMedia : itemCommentMediaList) {
                            ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                            itemCommentMediaViewModel.setInspectionTemplateViewModel(reportItemCommentTemplateViewModel);
                            itemCommentMediaViewModel.setItemCommentMedia(itemCommentMedia);
                            commentMediaViewModelList.add(itemCommentMediaViewModel);
                        }
                    }
                }
            }
        }
        return commentMediaViewModelList;
    }

    /**
     * Works in two stages. First it collects the section item ids that belong in the report. Then
     * it loads the comments flagged for display in the edit report for those ids.
     */
    private List<ItemCommentMediaViewModel> getItemCommentMediaByInspectionTemplateFromSection(Inspection_Templates inspectionTemplates) {
        SharedPreference pref = SharedPreference.getInstance();
        // Defaults to 1 when the preference was never set. When it is 1, an inspection item with
        // any comment qualifies even if no status on it requires a comment.
        int IsShowAlwaysComment = pref.getIntInPref("IsShowAlwaysItemComment", 1);
        List<ItemCommentMediaViewModel> commentMediaViewModelList = new ArrayList<>();

        TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
        List<Template_Section> templateSectionList = templateSectionDbManager.getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplates);
        // This list may stay empty when the template has no matching sections. It is still passed
        // to the comment query below.
        List<Long> templateSectionItemIdList = new ArrayList<>();
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            List<Long> templateSectionIdList = StreamSupport.stream(templateSectionList)
                    .map(Template_Section::getTemplate_section_id)
                    .collect(Collectors.toList());

            if (!templateSectionIdList.isEmpty()) {
                TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
                List<Template_Section_Item> sectionItemListTemp = templateSectionItemDbManager.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(templateSectionIdList, true);

                // The item list is iterated without a null check, so the manager must return a
                // list.
                for (Template_Section_Item sectionItem : sectionItemListTemp) {
                    // equals is called on the item type id, so that id must not be null here.
                    if (sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())) {
                        SectionItemStatusDbManager sectionItemStatusDbManager = new SectionItemStatusDbManager(mInstance);
                        List<Section_Item_Status> sectionItemStatusListTemp = sectionItemStatusDbManager.getSectionItemStatusAndIsRequiredComment(sectionItem.getTemplate_section_item_id());
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        List<Item_Comment> itemCommentListTemp = itemCommentDbManager.getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(sectionItem.getTemplate_section_item_id()));

                        // An inspection item qualifies if it has a status that requires a comment,
                        // or if the preference is 1 and it has at least one comment. For example,
                        // with the preference at 0, no required-comment status and two comments,
                        // the item is left out.
                        if ((sectionItemStatusListTemp != null && !sectionItemStatusListTemp.isEmpty()) ||
                                (IsShowAlwaysComment == 1 && itemCommentListTemp != null && !itemCommentListTemp.isEmpty())) {
                            templateSectionItemIdList.add(sectionItem.getTemplate_section_item_id());
                        }
                    } else {
                        // Items that are not inspection items are always included.
                        templateSectionItemIdList.add(sectionItem.getTemplate_section_item_id());
                    }
                }
            }
        }

        //******** all from section that will be show in report */
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
        // isEmpty is used directly, so this query also has to return a list and not null.
        List<Item_Comment> reportSectionItemCommentList = itemCommentDbManager.getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), true, templateSectionItemIdList);

        if (!reportSectionItemCommentList.isEmpty()) {
            for (Item_Comment reportItemComment : reportSectionItemCommentList) {

                InspectionTemplateViewModel reportItemCommentTemplateViewModel = new InspectionTemplateViewModel();
                if (reportItemComment != null) {
                    reportItemCommentTemplateViewModel.setInspectionTemplates(inspectionTemplates);
                    reportItemCommentTemplateViewModel.setItem_comment(reportItemComment);

                    TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
                    // For section comments the parent id is a template section item id. When that
                    // item or its section is not found, the media are still listed, just without
                    // item and section set.
                    Template_Section_Item templateSectionItem = templateSectionItemDbManager.getSectionItemBySectionItemId(reportItemComment.getParent_id());
                    if (templateSectionItem != null) {
                        reportItemCommentTemplateViewModel.setTemplateSectionItem(templateSectionItem);

                        templateSectionDbManager = new TemplateSectionDbManager(mInstance);
                        Template_Section templateSection = templateSectionDbManager.getTemplateSectionInTemplateSectionId(templateSectionItem.getTemplate_section_id());
                        if (templateSection != null)
                            reportItemCommentTemplateViewModel.setTemplateSection(templateSection);
                    }

                    List<Item_Comment_Media> itemCommentMediaList = getItemCommentMediaByItemComment(reportItemComment);

                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        for (Item_Comment_Media itemCommentMedia : itemCommentMediaList) {
                            ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                            itemCommentMediaViewModel.setInspectionTemplateViewModel(reportItemCommentTemplateViewModel);
                            itemCommentMediaViewModel.setItemCommentMedia(itemCommentMedia);
                            commentMediaViewModelList.add(itemCommentMediaViewModel);
                        }
                    }
                }
            }
        }
        return commentMediaViewModelList;
    }

    /**
     * Mutates the caller's object before saving it. If the object is null, or no stored row
     * matches it, it is passed on to the update unchanged.
     */
    @Override
    public void updateItemCommentMedia(final Item_Comment_Media itemCommentMedia, boolean isMediaEdited) {
        //get data by object
        if (itemCommentMedia != null) {
            Item_Comment_Media itemCommentMediaObject = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemCommentsMedia(itemCommentMedia);
            if (itemCommentMediaObject != null) {
                // If any one of the three ids is 0, all three are taken from the stored row,
                // including ids that were already nonzero.
                if (itemCommentMedia.getItem_comment_id() == 0 || itemCommentMedia.getItem_comment_media_id() == 0 || itemCommentMedia.getSection_media_id() == 0) {
                    itemCommentMedia.setItem_comment_id(itemCommentMediaObject.getItem_comment_id());
                    itemCommentMedia.setItem_comment_media_id(itemCommentMediaObject.getItem_comment_media_id());
                    itemCommentMedia.setSection_media_id(itemCommentMediaObject.getSection_media_id());
                }

                // When the media file itself was not edited, the stored URLs and upload_required
                // flag are kept, so saving other fields does not overwrite them with the caller's
                // values.
                if (!isMediaEdited) {
                    itemCommentMedia.setMedia_url(itemCommentMediaObject.getMedia_url());
                    itemCommentMedia.setMedia_thumbnail_url(itemCommentMediaObject.getMedia_thumbnail_url());
                    itemCommentMedia.setUpload_required(itemCommentMediaObject.getUpload_required());
                }
            }
        }

        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
        itemCommentMediaDbManager.updateItemCommentMedia(itemCommentMedia);
    }

    @Override
    public List<Inspection_Templates> getModifiedInspectionTemplates() {
        InspectionTemplatesDbManager mInspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        return mInspectionTemplatesDbManager.getModifiedInspectionTemplates();
    }

    @Override
    public void updateInspectionTemplate(Inspection_Templates inspectionTemplatesModel) {
        // The record is written first, then the Inspection_Templates entry in the entity list is
        // marked as updated.
        insertOrUpdateOrDeleteSingleRecord(inspectionTemplatesModel, EnumConstant.dbOperation.update);
        new EntityListDbManager(mInstance).updateEntity(EnumConstant.entityPriorityEnum.Inspection_Templates);
    }

    @Override
    public void updateSyncedInspectionTemplate(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        InspectionTemplatesDbManager mInspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        mInspectionTemplatesDbManager.updateSyncedInspectionTemplate(inspectionTemplatesModelList);
    }

    @Override
    public void deleteSectionMedia(Section_Media sectionMedia) {
        // An id of 0 means the caller does not hold the row id, so the stored row is looked up
        // from the object's other fields. If none is found, the original object is passed on as
        // is.
        if (sectionMedia != null && sectionMedia.getSection_media_id() == 0) {
            Section_Media sectionMediaData = new SectionMediaDbManager(mInstance).getSectionMediaBySectionMedia(sectionMedia);
            if (sectionMediaData != null)
                sectionMedia = sectionMediaData;
        }
        SectionMediaDbManager mSectionMediaDbManager = new SectionMediaDbManager(mInstance);
        mSectionMediaDbManager.manageDeleteSectionMediaOffline(sectionMedia);
    }

    @Override
    public synchronized void updateItemCommentMedia(List<Item_Comment_Media> itemCommentMediaList) {
        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
        itemCommentMediaDbManager.updateItemCommentMedia(itemCommentMediaList);
    }

    //********************************** Reports ************************************
    @Override
    public synchronized List<ReportQuestionViewModel> getInspectionTemplateQuestions(long inspectionTemplateId) {
        List<ReportQuestionViewModel> reportQuestionViewModelList = new ArrayList<>();
        TemplateQuestionDbManager templateQuestionDbManager = new TemplateQuestionDbManager(mInstance);

        List<Template_Questions> templateQuestionsList = templateQuestionDbManager.getTemplateQuestionsByTemplateIdList(Collections.singletonList(inspectionTemplateId), false);
        if (templateQuestionsList != null && !templateQuestionsList.isEmpty()) {
            for (Template_Questions templateQuestions : templateQuestionsList) {
                TemplateQuestionOptionDbManager templateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
                List<Template_Question_Options> templateQuestionOptionsList = templateQuestionOptionDbManager.getInspectionQuestionOptionByQuestionId(Collections.singletonList(templateQuestions.getTemplate_questions_id()));
                // Maps the stored format id to the enum. Any id that matches none of dropdown,
                // radioButton, checkbox or TextField, unknown ids included, becomes NumberField.
                long questionSelectionFormatId = templateQuestions.getQuestion_selection_format_id();
                ReportQuestionViewModel reportQuestionViewModel = new ReportQuestionViewModel(templateQuestions,
                        templateQuestionOptionsList,
                        questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.dropdown.getId() ? EnumConstant.QuestionFormattedIdEnum.dropdown :
                                questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.radioButton.getId() ? EnumConstant.QuestionFormattedIdEnum.radioButton :
                                        questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.checkbox.getId() ? EnumConstant.QuestionFormattedIdEnum.checkbox :
                                                questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.TextField.getId() ? EnumConstant.QuestionFormattedIdEnum.TextField :
                                                        EnumConstant.QuestionFormattedIdEnum.NumberField, false, false);
                reportQuestionViewModelList.add(reportQuestionViewModel);
            }
        }
        return reportQuestionViewModelList;
    }

    //********************************** Expenses ************************************
    @Override
    public synchronized List<ExpensesMediaViewModel> getInspectorExpenseMedia(long startTime, long endTime, long userCompanyId, long userId, boolean isAllExpense) {
        List<ExpensesMediaViewModel> expensesMediaViewModelList = new ArrayList<>();
        List<Inspector_Expense> inspectorExpenseList = new ArrayList<>();
        if (isAllExpense) {
            InspectorExpensesDbManager inspectorExpensesDbManager = new InspectorExpensesDbManager(mInstance);
            inspectorExpenseList = inspectorExpensesDbManager.getAllInspectorExpense(userCompanyId, userId);
        } else {
            InspectorExpensesDbManager inspectorExpensesDbManager = new InspectorExpensesDbManager(mInstance);
            inspectorExpenseList = inspectorExpensesDbManager.getInspectorExpenseByDate(startTime, endTime, userCompanyId, userId);
        }

        if (inspectorExpenseList != null && !inspectorExpenseList.isEmpty()) {
            for (Inspector_Expense inspectorExpense : inspectorExpenseList) {
                InspectorExpensesMediaDbManager inspectorExpensesMediaDbManager = new InspectorExpensesMediaDbManager(mInstance);
                // Media are fetched one query per expense, keyed by the expense id.
                ArrayList<Inspector_Expenses_Media> inspectorExpensesMediaList = inspectorExpensesMediaDbManager.getInspectorExpenseMedia(inspectorExpense.getExpense_id());
                ExpensesMediaViewModel mExpense = new ExpensesMediaViewModel(inspectorExpense, inspectorExpensesMediaList);
                expensesMediaViewModelList.add(mExpense);
            }
        }
        return expensesMediaViewModelList;
    }

    @Override
    public synchronized List<Template_Question_Options> getInspectionQuestionOptionByQuestionId(Long questionId) {
        TemplateQuestionOptionDbManager mTemplateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
        return mTemplateQuestionOptionDbManager.getInspectionQuestionOptionByQuestionId(Collections.singletonList(questionId));
    }

    @Override
    public List<Brand> getModifiedBrand() {
        BrandDbManager mBrandDbManager = new BrandDbManager(mInstance);
        return mBrandDbManager.getModifiedBrand();
    }

    @Override
    public void updateSyncedBrand(List<Brand> brandList) {
        BrandDbManager mBrandDbManager = new BrandDbManager(mInstance);
        mBrandDbManager.updateSyncedBrand(brandList);
    }

    @Override
    public Brand getBrandBySectionItemAppliance(Section_Item_Appliances sectionItemAppliances) {
        BrandDbManager mBrandDbManager = new BrandDbManager(mInstance);
        return mBrandDbManager.getBrandBySectionItemAppliance(sectionItemAppliances);
    }

    @Override
    public void updateSyncedInspectionProperty(List<Inspection_Property> inspectionPropertyList) {
        InspectionPropertyDbManager mInspectionPropertyDbManager = new InspectionPropertyDbManager(mInstance);
        mInspectionPropertyDbManager.updateSyncedInspectionProperty(inspectionPropertyList);
    }

    @Override
    public void updateReportQuestion(ReportQuestionViewModel reportQuestionViewModel) {
        // A null view model is ignored without writing anything. The same rule applies to the
        // option update below.
        if (reportQuestionViewModel != null) {
            TemplateQuestionDbManager tempQuestionDbManager = new TemplateQuestionDbManager(mInstance);
            tempQuestionDbManager.updateTemplateQuestion(reportQuestionViewModel.getTemplateQuestion());
        }
    }

    @Override
    public void updateReportQuestionOption(ReportQuestionViewModel reportQuestionViewModel) {
        if (reportQuestionViewModel != null) {
            TemplateQuestionOptionDbManager templateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
            templateQuestionOptionDbManager.updateTemplateQuestionOption(reportQuestionViewModel.getTemplateQuestionOptions());
        }
    }

    @Override
    public void updateSyncedTemplateQuestions(List<TemplateQuestionsModel> templateQuestionsModelList) {
        TemplateQuestionDbManager templateQuestionDbManager = new TemplateQuestionDbManager(mInstance);
        templateQuestionDbManager.updateSyncedTemplateQuestion(templateQuestionsModelList);
    }

    @Override
    public void updateSyncedTemplateQuestionOptions(List<TemplateQuestionOptionsModel> templateQuestionOptionsModelList) {
        TemplateQuestionOptionDbManager templateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
        templateQuestionOptionDbManager.updateSyncedTemplateQuestionOption(templateQuestionOptionsModelList);
    }

    @Override
    public List<Template_Questions> getModifiedTemplateQuestions() {
        TemplateQuestionDbManager templateQuestionDbManager = new TemplateQuestionDbManager(mInstance);
        return templateQuestionDbManager.getModifiedTemplateQuestions();
    }

    @Override
    public List<Template_Question_Options> getModifiedTemplateQuestionOptions() {
        TemplateQuestionOptionDbManager templateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
        return templateQuestionOptionDbManager.getModifiedTemplateQuestionOptions();
    }

	/**
	 * Clears report detail for inspections older than seven days in the given company. Only
	 * templates not being edited in the app are touched, and the inspection and template rows
	 * themselves are kept.
	 */
	@Override
	public void removeOldData(long companyId) {
		InspectionDbManager inspectionDbManager = new InspectionDbManager(mInstance);
		List<Inspection> inspectionList = inspectionDbManager.getOldInspection(DateTimeUtil.getInstance().getDateBeforeSevenDay(), companyId);
		// No old inspections means nothing is deleted and no sync status changes.
		if (inspectionList != null && !inspectionList.isEmpty()) {
			List<Long> inspectionIds = StreamSupport.stream(inspectionList).map(inspection -> inspection.getInspection_id()).collect(Collectors.toList());
			InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
			List<Inspection_Templates> inspectionTemplatesList = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionIdAndNotEditingInApp(inspectionIds);
			// If every old template is still being edited in the app, this list is empty and
			// nothing is cleared.
			if (inspectionTemplatesList != null && !inspectionTemplatesList.isEmpty()) {
				List<Long> inspectionTemplateIds = StreamSupport.stream(inspectionTemplatesList)
						.map(inspectionTemplate -> inspectionTemplate.getInspection_template_id()).collect(Collectors.toList());
				TemplateQuestionDbManager templateQuestionDbManager = new TemplateQuestionDbManager(mInstance);
				templateQuestionDbManager.deleteTemplateQuestionsByInspectionTemplateId(inspectionTemplateIds);
				TemplateSummaryDbManager templateSummaryDbManager = new TemplateSummaryDbManager(mInstance);
				templateSummaryDbManager.deleteTemplateSummaryByInspectionTemplateId(inspectionTemplateIds);
				TemplatePriorityDbManager templatePriorityDbManager = new TemplatePriorityDbManager(mInstance);
				templatePriorityDbManager.deleteTemplatePriorityByInspectionTemplateId(inspectionTemplateIds);
				TemplateRecommendationDbManager templateRecommendationDbManager = new TemplateRecommendationDbManager(mInstance);
				templateRecommendationDbManager.deleteTemplateRecommendationByInspectionTemplateId(inspectionTemplateIds);
				TemplateHeadingDbManager templateHeadingDbManager = new TemplateHeadingDbManager(mInstance);
				templateHeadingDbManager.deleteTemplateHeadingByInspectionTemplateId(inspectionTemplateIds);
				TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
				// Also clears data hanging off the template sections, not just the section rows.
				templateSectionDbManager.deleteTemplateSectionRelatedDataByInspectionTemplateId(inspectionTemplateIds);
				TemplateSectionChartDbManager templateSectionChartDbManager = new TemplateSectionChartDbManager(mInstance);
                templateSectionChartDbManager.deleteTemplateSectionChartByInspectionTemplateId(inspectionTemplateIds);
                TemplateDocumentsDbManager templateDocumentsDbManager = new TemplateDocumentsDbManager(mInstance);
                templateDocumentsDbManager.deleteTemplateDocumentsByInspectionTemplateId(inspectionTemplateIds);
                SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
                sectionMediaDbManager.deleteSectionMediaByInspectionTemplateId(inspectionTemplateIds);
                SectionColumnsSummaryDbManager sectionColumnsSummaryDbManager = new SectionColumnsSummaryDbManager(mInstance);
                sectionColumnsSummaryDbManager.deleteSectionColumnSummaryByInspectionTemplateId(inspectionTemplateIds);
                PrioritySummaryDbManager prioritySummaryDbManager = new PrioritySummaryDbManager(mInstance);
                prioritySummaryDbManager.deletePrioritySummaryByInspectionTemplateId(inspectionTemplateIds);
                ReinspectItemCommentDbManager reinspectItemCommentDbManager = new ReinspectItemCommentDbManager(mInstance);
                reinspectItemCommentDbManager.deleteReinspectItemCommentByInspectionTemplateId(inspectionTemplateIds);

				// Reset only after the child deletes, so a template marked NotDownload never still
				// has stale detail rows beside it. The report must then be downloaded again before
				// it can be opened.
				for (Inspection_Templates inspectionTemplate: inspectionTemplatesList) {
					inspectionTemplate.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.NotDownload.getId());
                }
				bulkInsertOrUpdate(inspectionTemplatesList, Inspection_Templates.class, false);
            }
		}
	}

	@Override
	public void updateEntity(EnumConstant.entityPriorityEnum priorityEnum) {
		EntityListDbManager entityListDbManager = new EntityListDbManager(mInstance);
		entityListDbManager.updateEntity(priorityEnum);
	}

	@Override
	public List<Item_Comment_Media> addItemCommentMediaFromSectionStorage(Item_Comment itemComment, List<MediaModel> mediaList, int sortOrder) {
		// An id of 0 means this object has no stored id yet. The media rows need the real id, so
		// it is read back from the stored comment. That lookup must find a row, because its result
		// is used without a null check.
		if (itemComment != null && itemComment.getItem_comment_id() == 0) {
            ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
			Item_Comment resultItemComment = itemCommentDbManager.getItemCommentByItemComment(itemComment);
			itemComment.setItem_comment_id(resultItemComment.getItem_comment_id());
		}
		ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
		return itemCommentMediaDbManager.addItemCommentMediaFromSectionStorage(itemComment, mediaList, sortOrder);
	}

	/**
	 * Review runs as a chain: Agreements, then Invoice, then Section. startPoint picks the entry
	 * step, and the first step still open is returned. A null startPoint throws
	 * NullPointerException in the switch, and any other value returns AllDone at once.
	 */
	@Override
	public ReviewUnansweredItems findUnansweredItems(ReviewUnansweredItems startPoint, Long inspectionId, Long inspectionTemplateId) {
		switch (startPoint) {
			case Agreements:
				return checkUnansweredAgreements(inspectionId, inspectionTemplateId);
			case Invoice:
				return checkUnansweredInvoices(inspectionId, inspectionTemplateId);
			case Section:
				return checkUnansweredSection(inspectionTemplateId);
		}
		return ReviewUnansweredItems.AllDone;
	}

	/**
	 * Signed agreements pass on to the invoice check, so one call reports the earliest open step.
	 */
	private ReviewUnansweredItems checkUnansweredAgreements(long inspectionId, Long inspectionTemplateId) {
		if (isInspectionAgreementsSigned(inspectionId)) {
			return checkUnansweredInvoices(inspectionId, inspectionTemplateId);
		} else {
			return ReviewUnansweredItems.Agreements;
		}
	}

	/**
	 * The invoice step applies only to non-Inspector roles, or to an Inspector who holds the
	 * AllowInvoiceInformation view permission. Everyone else goes straight to the section check.
	 */
	private ReviewUnansweredItems checkUnansweredInvoices(long inspectionId, Long inspectionTemplateId) {
		if ((SharedPreference.getInstance().getUserDetails().data.role.role_id != EnumConstant.userRole.Inspector.getId()
				|| DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowInvoiceInformation))
				&& !isInspectionInvoicePaid(inspectionId)) {
			return ReviewUnansweredItems.Invoice;
		}
		return checkUnansweredSection(inspectionTemplateId);
	}

    private ReviewUnansweredItems checkUnansweredSection(Long inspectionTemplateId) {
		if (isSectionCompleted(inspectionTemplateId)) {
			return ReviewUnansweredItems.AllDone;
		} else {
			return ReviewUnansweredItems.Section;
		}
    }

	/**
	 * Returns true when the inspection has no agreements. Inspector signatures are checked only on
	 * agreements that require one. A client signature is required on every agreement. Any
	 * exception counts as unsigned, so review stops at Agreements.
	 */
	private synchronized boolean isInspectionAgreementsSigned(long inspectionId) {
		try {
			InspectionAgreementDbManager inspectionAgreementDbManager = new InspectionAgreementDbManager(mInstance);
			List<Inspection_Agreement> inspectionAgreements = inspectionAgreementDbManager.getInspectionAgreementByInspectionId(inspectionId);
			if (inspectionAgreements != null && !inspectionAgreements.isEmpty()) {
				// The cast needs a runtime ArrayList. A ClassCastException is caught below and
				// read as unsigned.
				ArrayList<InspectorInfoViewModel> inspectionInspectorListViewModel = (ArrayList<InspectorInfoViewModel>) getInspectionInspectorByInspectionID(inspectionId);
				// With no inspectors on the inspection, the inspector signature check is skipped
				// and only client signatures are checked.
				if (inspectionInspectorListViewModel != null && !inspectionInspectorListViewModel.isEmpty()) {
					List<Long> inspectionsInspectors = StreamSupport.stream(inspectionInspectorListViewModel)
							.map(inspectionInspector -> inspectionInspector.getInspectionInspectors().getInspection_inspector_id()).collect(Collectors.toList());
					for (Inspection_Agreement inspectionAgreement : inspectionAgreements) {
						if (inspectionAgreement.getIs_inspector_sign_required() == 1) {
							AgreementSignatureDbManager agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
							Agreement_Signature agreementSignature = agreementSignatureDbManager
									.getAgreementSignatureByInspectionAndInspectorID(inspectionAgreement.getInspection_agreement_id(), inspectionsInspectors);
							if (agreementSignature == null) {
								return false;
							}
						}
					}
				}
				ArrayList<ContactListViewModel> contactListViewModels = getContactByInspectionID(inspectionId, true);
				// Agreements exist but no contacts come back here, so no client signature is
				// possible and the agreements count as unsigned.
				if (contactListViewModels == null || contactListViewModels.isEmpty()) {
					return false;
				}
				List<Long> inspectionContacts = StreamSupport.stream(contactListViewModels).map(contactListViewModel -> contactListViewModel.getCustomer().getInspection_contact_id())
						.collect(Collectors.toList());
				for (Inspection_Agreement inspectionAgreement : inspectionAgreements) {
					AgreementSignatureDbManager agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
					Agreement_Signature agreementSignature = agreementSignatureDbManager
							.getAgreementSignatureByInspectionAndClientID(inspectionAgreement.getInspection_agreement_id(), inspectionContacts);
					if (agreementSignature == null) {
						return false;
					}
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Only paid and Prepaid statuses count. No invoice row counts as unpaid.
	 */
	private synchronized boolean isInspectionInvoicePaid(long inspectionId) {
		InspectionInvoiceDbManager inspectionInvoiceDbManager =
				new InspectionInvoiceDbManager(mInstance);
		Inspection_Invoice inspectionInvoice = inspectionInvoiceDbManager.getInvoiceByInspectionID(inspectionId);
		return (inspectionInvoice != null && (InvoiceStatusIdEnum.paid.getId() == inspectionInvoice.getIs_paid() || InvoiceStatusIdEnum.Prepaid.getId() == inspectionInvoice.getIs_paid()));
	}

	/**
	 * Returns true when the template is not found or has no matching sections. For each section
	 * the checks run in a fixed order: material categories; then standard, limitation and
	 * important information items; then unused media and inspection items. The first failure
	 * returns false.
	 */
	private synchronized boolean isSectionCompleted(Long inspectionTemplateId) {
		InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
		Inspection_Templates inspectionTemplate = inspectionTemplatesDbManager.getInspectionTemplateByInspectionTemplateId(inspectionTemplateId);
		if (inspectionTemplate != null) {
			TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
			List<Template_Section> templateSections = templateSectionDbManager.getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplate);
			if (templateSections != null && !templateSections.isEmpty()) {
				for (Template_Section templateSection : templateSections) {
					if (isSectionMaterialsUnanswered(templateSection.getTemplate_section_id())) {
						return false;
					}
					// Passing true sends each of these item types through
					// isSectionItemCompletedIgnoreSkip.
					if (!isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId(), true, inspectionTemplate)
							|| !isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId(), true, inspectionTemplate)
							|| !isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId(), true, inspectionTemplate)) {
						return false;
					}
					if (isSectionItemUnanswered(templateSection.getTemplate_section_id(), templateSection, inspectionTemplate)) {
						return false;
					}
                }
			}
		}
		return true;
	}

    /**
     * A section counts as unanswered when any category returned here has zero options set. For
     * example, a category with 0 set options returns true, while one with 3 does not.
     */
    private boolean isSectionMaterialsUnanswered(long templateSectionId) {
		MaterialCategoriesDbManager materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
		List<Material_Categories> materialCategories = materialCategoriesDbManager.getUnansweredMaterialCategoriesByTemplateSectionId(templateSectionId, true, false);
		if (materialCategories != null && !materialCategories.isEmpty()) {
			for (Material_Categories materialCategory: materialCategories) {
				MaterialOptionsDbManager materialOptionsDbManager = new MaterialOptionsDbManager(mInstance);
				long isSetMaterialCount = materialOptionsDbManager.getMaterialOptionsByMaterialCategoryIdIsSet(materialCategory.getMaterial_category_id());
				if (isSetMaterialCount == 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Any unused section media makes the section unanswered before its items are looked at.
	 */
	private boolean isSectionItemUnanswered(long templateSectionId, Template_Section templateSection, Inspection_Templates inspectionTemplate) {
    	SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
		List<Section_Media> unusedSectionMediaList = sectionMediaDbManager.getUnusedSectionMediaByTemplateSection(templateSection);
		if (unusedSectionMediaList != null && !unusedSectionMediaList.isEmpty()) {
			return true;
		}
		TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
		// Only automatically added items of the InspectionItem type are checked here.
		List<Template_Section_Item> templateSectionItemList = templateSectionItemDbManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSectionId, EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
		if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
			for (Template_Section_Item templateSectionItem: templateSectionItemList) {
				if (isSectionItemCommentUnanswered(templateSection, templateSectionItem, inspectionTemplate)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * An empty or null item list counts as completed. isSkipIgnore chooses which per-item check
	 * runs.
	 */
	private boolean isOtherSectionItemCompleted(long templateSectionId, Long ItemTypeId, boolean isSkipIgnore, Inspection_Templates inspectionTemplate) {
		TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
		List<Template_Section_Item> templateSectionItems = templateSectionItemDbManager
				.getSectionItemBySectionIdAndItemTypeID(templateSectionId, ItemTypeId);
		if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
			for (Template_Section_Item templateSectionItem : templateSectionItems) {
				if (isSkipIgnore) {
					if (!isSectionItemCompletedIgnoreSkip(templateSectionItem, ItemTypeId, inspectionTemplate)) {
						return false;
					}
				} else {
					if (!isLimitationOrImportantInfoSectionItemCompleted(templateSectionItem, ItemTypeId, inspectionTemplate)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * An item is incomplete when a comment still has open global replacement text, or when a media
	 * entry has a null or empty label. Each check applies only when the template's matching option
	 * is on. No comments means complete.
	 */
	private boolean isSectionItemCompletedIgnoreSkip(Template_Section_Item templateSectionItem, Long ItemTypeId, Inspection_Templates inspectionTemplate) {
		ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
		boolean isDisplayInEditReportOnly = false;
		// For Limitation and ImportantInformation, when the preference is unset or 0, only
		// comments shown in the edit report are checked. Any other item type always passes false
		// here.
		if ((ItemTypeId.longValue() == SectionItemOptionIdEnum.Limitation.getId() || ItemTypeId.longValue() == SectionItemOptionIdEnum.ImportantInformation.getId()) && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0) {
			isDisplayInEditReportOnly = true;
		}
		List<Item_Comment> itemCommentList = itemCommentDbManager.getItemCommentsByOptionParentIdAndIsDisplayInEditReport(TemplateDetailOptionIdEnum.section.getId(), isDisplayInEditReportOnly, Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
		if (itemCommentList != null && !itemCommentList.isEmpty()) {
			for (Item_Comment itemComment : itemCommentList) {
				// Open replacement text fails the item only when the room-by-room check also
				// reports it open.
				if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
					if (isCommentGlobalReplacementTextUnanswered(itemComment)) {
						if (isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
							return false;
						}
					}
				}
				ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
				List<Item_Comment_Media> itemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(itemComment);
				if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
					if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
						// A label that is null or empty both count as unanswered.
						Optional<Item_Comment_Media> unansweredItemCommentMedia =
								StreamSupport.stream(itemCommentMediaList).filter(itemCommentMedia -> (itemCommentMedia.getLabel()==null || itemCommentMedia.getLabel().isEmpty())).findFirst();
						if (unansweredItemCommentMedia.isPresent()) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Same shape as isOtherSectionItemCompleted, but each item goes through its form controls
	 * check. An empty list counts as completed.
	 */
	private boolean isItemFormControlCompleted(long templateSectionId, Long ItemTypeId, Inspection_Templates inspectionTemplate) {
		TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
		List<Template_Section_Item> templateSectionItems = templateSectionItemDbManager
				.getSectionItemBySectionIdAndItemTypeID(templateSectionId, ItemTypeId);
		if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
			for (Template_Section_Item templateSectionItem : templateSectionItems) {
				if (!isItemFormControlsCompleted(templateSectionItem, ItemTypeId, inspectionTemplate)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Each item goes through the appliance check. An empty list counts as completed.
	 */
	private boolean isSectionItemApplianceCompleted(long templateSectionId, Long ItemTypeId, Inspection_Templates inspectionTemplate) {
		TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
		List<Template_Section_Item> templateSectionItems = templateSectionItemDbManager
				.getSectionItemBySectionIdAndItemTypeID(templateSectionId, ItemTypeId);
		if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
			for (Template_Section_Item templateSectionItem : templateSectionItems) {
				if (!isSectionItemApplianceCompleted(templateSectionItem, inspectionTemplate)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Only media labels are checked, and only when the template includes media labels in
	 * unanswered. Form controls with no media, or no form controls at all, count as completed.
	 */
	private boolean isItemFormControlCompletedIgnoreSkip(Template_Section_Item templateSectionItem, Long ItemTypeId, Inspection_Templates inspectionTemplate) {
		ItemFormControlsDbManager itemFormControlsDbManager = new ItemFormControlsDbManager(mInstance);
		List<Item_Form_Controls> itemFormControlsList = itemFormControlsDbManager.getItemFormControlsByTemplateSectionItemId(templateSectionItem.getTemplate_section_item_id());
		if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
			for (Item_Form_Controls itemFormControls : itemFormControlsList) {
				ItemFormControlsMediaDbManager itemFormControlsMediaDbManager = new ItemFormControlsMediaDbManager(mInstance);
				List<Item_Form_Controls_Media> itemFormControlsMediaList = itemFormControlsMediaDbManager.getItemFormControlsMediaByItemFormControlId(itemFormControls.getItem_form_control_id());
				if (itemFormControlsMediaList != null && !itemFormControlsMediaList.isEmpty()) {
					if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
						Optional<Item_Form_Controls_Media> unansweredItemCommentMedia =
								StreamSupport.stream(itemFormControlsMediaList).filter(itemFormControlsMedia -> (itemFormControlsMedia.getLabel()==null || itemFormControlsMedia.getLabel().isEmpty())).findFirst();
						if (unansweredItemCommentMedia.isPresent()) {
							return false;
						}
					}
				}
            }
		}
		return true;
	}

    /**
     * True when the item has no status rows, or when it is under review and some comment fails a
     * check. Returns at the first failing comment, so later comments are not examined.
     */
    private boolean isSectionItemCommentUnanswered(Template_Section templateSection, Template_Section_Item item, Inspection_Templates inspectionTemplate) {
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        SectionItemStatusDbManager sectionItemStatusManager = new SectionItemStatusDbManager(mInstance);
        List<Section_Item_Status> sectionItemStatusList = sectionItemStatusManager.getSectionItemStatus(Collections.singletonList(item.getTemplate_section_item_id()), templateSection);
        // An item with no status rows counts as unanswered.
        if (sectionItemStatusList == null || sectionItemStatusList.isEmpty())
            return true;
        Optional<Section_Item_Status> status = StreamSupport.stream(sectionItemStatusList).filter(template -> template.getIs_required_comment().equals(1)).findFirst();
        // Defaults to 1 when the preference is unset, so comments are checked unless the user
        // turned this off.
        int showDefect = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
        List<Item_Comment> itemCommentList = itemCommentDbManager.getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(item.getTemplate_section_item_id()));
        // Checks run when a selected status requires a comment, or when the preference is on and
        // comments exist. Otherwise the item counts as answered.
        if (status.isPresent() || (showDefect == 1 && (itemCommentList != null && !itemCommentList.isEmpty()))) {
            // Only reachable through a required-comment status, so a missing comment means
            // unanswered.
            if (itemCommentList == null || itemCommentList.isEmpty()) {
                return true;
            } else {
                for (Item_Comment comment : itemCommentList) {
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered())) {
                        if ((comment.getComment_text() == null || comment.getComment_text().isEmpty()) && isCommentDescriptionUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                            return true;
                        }
                    }
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
                        if (isCommentGlobalReplacementTextUnanswered(comment) && isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                            return true;
                        }
                    }
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered())) {
                        // Priority counts as missing only when both the server id and the app id
                        // are 0.
                        if (comment.getTemplate_priority_id() == 0 && comment.getTemplate_priority_app_id() == 0 && !isPriorityCompletedInRoomByRoomFlow(comment, inspectionTemplate)) {
                            return true;
                        }
                    }
                    ItemCommentMediaDbManager commentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
                    List<Item_Comment_Media> itemCommentMediaList = commentMediaDbManager.getItemCommentsMediaByItemComment(comment);
                    // Missing media needs the template flag, the item-level media check and the
                    // room-by-room check to all agree.
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered()) && isIncludedMediaForDefectInUnanswered(item, templateSection, inspectionTemplate) && (itemCommentMediaList == null || itemCommentMediaList.isEmpty()) && isCommentMediaUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                        return true;
                    }
                    // A null media list skips the label check. An empty list has no unlabeled
                    // entry to find.
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered()) && itemCommentMediaList != null) {
                        Optional<Item_Comment_Media> mediaLabel = StreamSupport.stream(itemCommentMediaList).filter(itemCommentMedia -> itemCommentMedia.getLabel() == null || itemCommentMedia.getLabel().isEmpty()).findFirst();
                        if (mediaLabel.isPresent()) {
                            return true;
                        }
                    }
                    // A nonzero main id marks a reinspection copy. A status of 0 means it has not
                    // been reviewed yet.
                    if (comment.getReinspect_main_comment_id() != 0) {
                        if (comment.getReinspect_comment_status() == 0) {
                            return true;
                        }
                    }
                    ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(mInstance);
                    List<Item_Comment_Summary> itemCommentSummaryList = itemCommentSummaryDbManager.getItemCommentSummaryByItemCommentExcludeDeleted(comment);
                    // An empty summary list is unanswered only if isSummaryUnanswered and the
                    // room-by-room check both agree.
                    if ((itemCommentSummaryList == null || itemCommentSummaryList.isEmpty()) && isSummaryUnanswered(inspectionTemplate, comment) && isCommentSummaryUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                        return true;
                    } else {
                        if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                                    // Only applies when the priority-summary link is on and
                                    // summaries are excluded while linked.
                                    if (checkWithoutLinkedSummarySelectedOrNot(comment, itemCommentSummaryList)) {
                                        return true;
                                    }
                                }
                            }
                        }
                        // Sits in the else branch, so recommendations are checked only when the
                        // summary step did not return.
                        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered())) {
                                ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(mInstance);
                                if (ValidationUtil.isNullOrEmpty(itemCommentRecommendationDbManager.getItemCommentRecommendationByItemComment(comment)) && isCommentRecommendationUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                // Every comment passed every check.
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Treats a null template as unanswered. The result depends on linked summaries only when the
     * priority-summary link and the exclude flag are both on.
     */
    private boolean isSummaryUnanswered(Inspection_Templates inspectionTemplate, Item_Comment itemComment) {
        boolean isSummaryUnanswered = false;

        if (inspectionTemplate != null && DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
            if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                isSummaryUnanswered = checkPriorityLinkedSummaryAvailable(itemComment);
            } else {
                isSummaryUnanswered = true;
            }
        } else {
            isSummaryUnanswered = true;
        }

        return isSummaryUnanswered;
    }

    @Override
    public List<Template_Section> getUnansweredTemplateSectionByTemplateIds(Inspection_Templates inspectionTemplate) {
        TemplateSectionDbManager templateSectionDbMgr = new TemplateSectionDbManager(mInstance);
        List<Template_Section> pageList = templateSectionDbMgr.getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplate);

        if (pageList != null && !pageList.isEmpty()) {
            // An explicit iterator lets sections be removed while looping without
            // ConcurrentModificationException.
            Iterator<Template_Section> templateSectionIterator = pageList.iterator();
            while (templateSectionIterator.hasNext()) {
                Template_Section templateSection = templateSectionIterator.next();
                // Sections with unanswered materials are kept, and the item checks are skipped for
                // them.
                if (isSectionMaterialsUnanswered(templateSection.getTemplate_section_id())) {
                    continue;
                }

                // A section is removed only when standards, limitations and important information
                // are complete and no item is unanswered. Evaluation stops at the first failure.
                if ((isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId(), true, inspectionTemplate))
                        && isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId(), true, inspectionTemplate)
                        && isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId(), true, inspectionTemplate)
                        && !isSectionItemUnanswered(templateSection.getTemplate_section_id(), templateSection, inspectionTemplate)) {
                    templateSectionIterator.remove();
                }
            }
        }

        return pageList;
    }

    /**
     * Builds the flat row list for the unanswered view of one section. Row order is: important
     * information, unfinished limitations, unfinished section standards, the material group, the
     * inspection item group with each item's comment block, then unused section photos. Each row
     * is created with the current list size as its index, so index matches position. Rows that
     * should not show are kept and hidden through visibility rather than left out.
     */
    @Override
    public List<SectionItemViewModel> getUnansweredSectionItemDataBySectionId(Template_Section templateSection, Inspection_Templates inspection_template) {
        List<SectionItemViewModel> sectionItemViewModelList = new ArrayList<>();
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();

        String sSection = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section);
        String sMaterial = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material);
        String sInspectionItem = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
        String sComment = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String sImageVideo = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);

        // add important information item in array list
        TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
        // Important information items are added without removing completed ones, unlike the
        // limitations and standards below.
        List<Template_Section_Item> tempTemplate_Section_ItemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
        if (!tempTemplate_Section_ItemList.isEmpty()) {
            // The helper's result is copied into a new ArrayList, so the adds below always work on
            // a resizable list this method owns.
            sectionItemViewModelList = new ArrayList<>(prepareOtherSectionItemList(templateSection, sectionItemViewModelList, tempTemplate_Section_ItemList, inspection_template, SectionItemViewModel.cellType.ImportantInformationSectionItem));
        }

        // add limitation item in array list
        tempTemplate_Section_ItemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        // Completed limitations are dropped through the iterator, so removing while looping does
        // not throw ConcurrentModificationException. This needs the query to return a modifiable
        // list.
        Iterator<Template_Section_Item> tempTemplate_Section_ItemIterator = tempTemplate_Section_ItemList.iterator();
        while (tempTemplate_Section_ItemIterator.hasNext()) {
            Template_Section_Item sectionItem = tempTemplate_Section_ItemIterator.next();
            if (isSectionItemCompletedIgnoreSkip(sectionItem, sectionItem.getItem_type_id(), inspection_template)) {
                tempTemplate_Section_ItemIterator.remove();
            }
        }
        if (!tempTemplate_Section_ItemList.isEmpty()) {
            sectionItemViewModelList = new ArrayList<>(prepareOtherSectionItemList(templateSection, sectionItemViewModelList, tempTemplate_Section_ItemList, inspection_template, SectionItemViewModel.cellType.LimitationsSectionItem));
        }

        // add section standard item in array list
        tempTemplate_Section_ItemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
        // Same removal as above, applied to section standard items.
        tempTemplate_Section_ItemIterator = tempTemplate_Section_ItemList.iterator();
        while (tempTemplate_Section_ItemIterator.hasNext()) {
            Template_Section_Item sectionItem = tempTemplate_Section_ItemIterator.next();
            if (isSectionItemCompletedIgnoreSkip(sectionItem, sectionItem.getItem_type_id(), inspection_template)) {
                tempTemplate_Section_ItemIterator.remove();
            }
        }
        if (!tempTemplate_Section_ItemList.isEmpty()) {
            sectionItemViewModelList = new ArrayList<>(prepareOtherSectionItemList(templateSection, sectionItemViewModelList, tempTemplate_Section_ItemList, inspection_template, SectionItemViewModel.cellType.SectionStandard));
        }

        // Add Materials
        SectionItemAddViewModel sectionItemAddMaterialViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addMaterial, sMaterial, true, 0);
        sectionItemViewModelList.add(sectionItemAddMaterialViewModel);

        // This no-data row starts hidden, and this method never makes it visible.
        SectionItemNoDataViewModel sectionItemNoDataMaterialViewModel = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, sMaterial.toLowerCase()));
        sectionItemViewModelList.add(sectionItemNoDataMaterialViewModel);

        MaterialCategoriesDbManager materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
        List<Material_Categories> lstMaterialCategories = materialCategoriesDbManager.getMaterialCategoriesByTemplateSectionId(Collections.singletonList(templateSection.getTemplate_section_id()));
        if (lstMaterialCategories != null && !lstMaterialCategories.isEmpty()) {
            int materialCategoriesCnt = 0;
            for (Material_Categories materialCategoriesModel : lstMaterialCategories) {
                // A category is shown only if it is included and none of its options has is_set
                // equal to 1. An included category with a chosen option counts as answered and is
                // hidden.
                boolean isVisible = materialCategoriesModel.getIs_include() == 1;
                MaterialOptionsDbManager materialOptionsDbManager = new MaterialOptionsDbManager(mInstance);
                List<Material_Options> materialOptionsList = materialOptionsDbManager.getMaterialOptionsByMaterialCategory(materialCategoriesModel);

                if (isVisible) {
                    Optional<Material_Options> optionalMaterialOptions = StreamSupport.stream(materialOptionsList)
                            .filter(it -> it.getIs_set().equals(1))
                            .findFirst();
                    if (optionalMaterialOptions.isPresent()) {
                        isVisible = false;
                    }
                }

                List<MaterialOptionsViewModel> materialOptionsViewModelList = new ArrayList<>();

                for (Material_Options materialOptions : materialOptionsList) {
                    MaterialOptionsViewModel materialOptionsViewModel = new MaterialOptionsViewModel();
                    MaterialInfoLinksDbManager materialInfoLinksDbManager = new MaterialInfoLinksDbManager(mInstance);
                    List<Material_Info_Links> materialInfoLinksList = materialInfoLinksDbManager.getMaterialInfoLinksByMaterialCategoryAndOptionId(
                            Collections.singletonList(materialCategoriesModel.getMaterial_category_id()),
                            Collections.singletonList(materialOptions.getMaterial_option_id()));
                    materialOptionsViewModel.setMaterialInfoLinkList(materialInfoLinksList);
                    materialOptionsViewModel.setMaterialOptions(materialOptions);
                    materialOptionsViewModelList.add(materialOptionsViewModel);
                }

                if (isVisible) {
                    materialCategoriesCnt++;
                }

                MaterialCategoriesMediaDbManager materialCategoriesMediaDbManager = new MaterialCategoriesMediaDbManager(mInstance);
                List<Material_Categories_Media> materialCategoriesMediaList = materialCategoriesMediaDbManager.getMaterialCategoryMediaByMaterialCategory(materialCategoriesModel);
                // Hidden categories are still added as invisible rows, so the list always holds
                // every category of the section in query order.
                SectionItemMaterialsViewModel sectionItemMaterialsViewModel = new SectionItemMaterialsViewModel(sectionItemViewModelList.size(), isVisible, SectionItemViewModel.cellType.materialsList, materialCategoriesModel, materialOptionsViewModelList, materialCategoriesMediaList);
                sectionItemViewModelList.add(sectionItemMaterialsViewModel);
            }
            // The material header rows are hidden when no category is left visible; the else
            // branch does the same when the section has no categories at all.
            if (materialCategoriesCnt == 0) {
                sectionItemAddMaterialViewModel.setVisible(false);
                sectionItemNoDataMaterialViewModel.setVisible(false);
            }
        } else {
            sectionItemAddMaterialViewModel.setVisible(false);
            sectionItemNoDataMaterialViewModel.setVisible(false);
        }

        // add inspection item

        SectionItemAddViewModel sectionItemAddViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addInspectionItem, sInspectionItem);
        sectionItemViewModelList.add(sectionItemAddViewModel);

        // The global selection row starts hidden. It is shown only when at least one item row is
        // visible or a checked item already has comments.
        SectionItemStatusGlobalSelectionViewModel sectionItemStatusGlobalSelectionViewModel = new SectionItemStatusGlobalSelectionViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
        sectionItemViewModelList.add(sectionItemStatusGlobalSelectionViewModel);

        // Starts visible, but every branch below hides it again: either items exist, or the whole
        // inspection item group is hidden.
        SectionItemNoDataViewModel sectionItemNoDataViewModel = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, sInspectionItem.toLowerCase()));
        sectionItemViewModelList.add(sectionItemNoDataViewModel);

        List<Template_Section_Item> template_section_itemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());

        List<Pair<Boolean, Template_Section_Item>> automaticallySelectedItemStatus = new ArrayList<>();

        if (template_section_itemList != null && !template_section_itemList.isEmpty()) {
            List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList = new ArrayList<>();
            for (Template_Section_Item templateSectionItem : template_section_itemList) {
                SectionItemInspectionItemViewModel tempSectionItemInspectionItemViewModel;
                boolean isItemCheckedByDefault = false;

                // Only automatically added items can start checked, and only when
                // isSectionItemCommentUnanswered says so; every other item is recorded as
                // unchecked. The Boolean in each pair is also the item row's visibility, and it
                // later gates that item's whole comment block.
                if (templateSectionItem.getIs_automatically_added() == 1) {
                    if (isSectionItemCommentUnanswered(templateSection, templateSectionItem, inspection_template)) {
                        isItemCheckedByDefault = true;
                    }
                    automaticallySelectedItemStatus.add(new Pair<>(isItemCheckedByDefault, templateSectionItem));
                } else {
                    automaticallySelectedItemStatus.add(new Pair<>(false, templateSectionItem));
                }

                // The row's visibility is the checked-by-default flag, so manually added items and
                // answered automatic items start hidden.
                tempSectionItemInspectionItemViewModel = new SectionItemInspectionItemViewModel(sectionItemViewModelList.size(), isItemCheckedByDefault, SectionItemViewModel.cellType.sectionItemList, templateSectionItem, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSection));

                sectionItemInspectionItemViewModelList.add(tempSectionItemInspectionItemViewModel);
                // The same row objects go into both lists, so the global selection row refers to
                // the very rows shown in the returned list.
                sectionItemViewModelList.add(tempSectionItemInspectionItemViewModel);
            }

            sectionItemStatusGlobalSelectionViewModel.setSectionItemInspectionItemViewModelList(sectionItemInspectionItemViewModelList);

            // Only item rows are considered here; a visible row of any other type does not count.
            Optional<SectionItemViewModel> optionalSectionItemViewModel = StreamSupport.stream(sectionItemViewModelList)
                    .filter(it -> it.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                    .filter(SectionItemViewModel::isVisible)
                    .findFirst();

            boolean isCommentalwyasseen = false;
            // The preference defaults to 1 when unset, so the always-show behaviour is on unless
            // some other value was stored.
            int isshowcomment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);

            // Looks for the first checked item that already has comments. This runs only when the
            // preference is 1 and stops at the first hit.
            if (!automaticallySelectedItemStatus.isEmpty()) {
                if (isshowcomment == 1) {
                    for (Pair<Boolean, Template_Section_Item> automaticallySelectedItemStatusModel : automaticallySelectedItemStatus) {
                        Template_Section_Item templateSectionItem = automaticallySelectedItemStatusModel.second;
                        boolean isChecked = automaticallySelectedItemStatusModel.first;
                        if (isChecked) {
                            ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                            List<Item_Comment> item_commentList = itemCommentDbManager.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
                            if (item_commentList != null && !item_commentList.isEmpty()) {
                                isCommentalwyasseen = true;
                                break;
                            }
                        }
                    }
                }
            }

            // With no visible item row and no commented checked item, the whole inspection item
            // header group is hidden.
            if (!optionalSectionItemViewModel.isPresent() && !isCommentalwyasseen) {
                sectionItemAddViewModel.setVisible(false);
                sectionItemNoDataViewModel.setVisible(false);
                sectionItemStatusGlobalSelectionViewModel.setVisible(false);
            } else {
                sectionItemNoDataViewModel.setVisible(false);
                sectionItemStatusGlobalSelectionViewModel.setVisible(true);

                // Comment blocks are appended only after all item rows. There is one block per
                // item, in item order, so the list holds every item row first and then their
                // comment blocks.
                if (!automaticallySelectedItemStatus.isEmpty()) {
                    for (Pair<Boolean, Template_Section_Item> automaticallySelectedItemStatusModel : automaticallySelectedItemStatus) {
                        Template_Section_Item templateSectionItem = automaticallySelectedItemStatusModel.second;

                        // Looks for a status that is set and also requires a comment.
                        Optional<Section_Item_Status> optionalTemplate_Section_Item_Status = StreamSupport.stream(new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSection))
                                .filter(it -> it.getIs_set().intValue() == 1)
                                .filter(it -> it.getIs_required_comment().intValue() == 1)
                                .findFirst();

                        Long templateSectionItemId = templateSectionItem.getTemplate_section_item_id();
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        List<Item_Comment> item_commentList = itemCommentDbManager.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItemId));

                        boolean isCommentVisible = false;
                        boolean isCommentChecked = automaticallySelectedItemStatusModel.first;

                        // A comment block is shown only for a checked item, and then in one of two
                        // cases. Either a status requiring a comment is set on an automatically
                        // added item, or the always-show preference is 1 and
                        // isSectionInspectionItemCommentUnanswered holds.
                        if (isCommentChecked) {
                            if (optionalTemplate_Section_Item_Status.isPresent() && DataTypeUtil.getInstance().intToBoolean(templateSectionItem.getIs_automatically_added())) {
                                isCommentVisible = true;
                            } else if (isshowcomment == 1 && isSectionInspectionItemCommentUnanswered(templateSectionItem, templateSection, inspection_template)) {
                                isCommentVisible = true;
                            }
                        }

                        List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList = new ArrayList<>();

                        List<Report_Item_Tips> reportItemTipsList;

                        // In a room-by-room template, an item with a nonzero master id takes its
                        // tips from the master item; otherwise it uses its own id. The codebooks
                        // below follow the same rule.
                        if (inspection_template.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                                && templateSectionItem.getMaster_template_section_item_id() != 0) {
                            reportItemTipsList = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
                        } else {
                            reportItemTipsList = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItemId);
                        }

                        if (reportItemTipsList != null && !reportItemTipsList.isEmpty()) {
                            for (Report_Item_Tips reportItemTipsModel : reportItemTipsList) {
                                ItemTipsMediaDBManager itemTipsMediaDBManager = new ItemTipsMediaDBManager(mInstance);
                                List<Item_Tips_Media> itemTipsMediaList = itemTipsMediaDBManager.getItemTipsMediaByItemTipIdAndIsDeleted(reportItemTipsModel.getItem_tip_id().longValue());

                                reportItemTipsMediaViewModelList.add(new ReportItemTipsMediaViewModel(reportItemTipsModel, itemTipsMediaList));
                            }
                        }

                        List<Report_Item_Codebooks> reportItemCodebooksList;

                        if (inspection_template.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                                && templateSectionItem.getMaster_template_section_item_id() != 0) {
                            reportItemCodebooksList = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
                        } else {
                            reportItemCodebooksList = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItemId);
                        }

                        // Add Comment Header
                        SectionItemCommentHeaderViewModel sectionItemCommentHeaderViewModel = new SectionItemCommentHeaderViewModel(sectionItemViewModelList.size(), isCommentVisible, SectionItemViewModel.cellType.itemCommentHeader, templateSectionItem, reportItemCodebooksList, reportItemTipsMediaViewModelList);
                        sectionItemViewModelList.add(sectionItemCommentHeaderViewModel);

                        // Add Comment
                        SectionItemAddViewModel sectionItemAddCommentViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), isCommentVisible, SectionItemViewModel.cellType.addComment, sComment, templateSectionItem, item_commentList != null && !item_commentList.isEmpty() ? item_commentList.size() : 0);
                        sectionItemViewModelList.add(sectionItemAddCommentViewModel);

                        if (item_commentList != null && !item_commentList.isEmpty()) {
                            // Priorities and summaries are loaded once per item that has comments
                            // and shared by all of its comments. Recommendations stay an empty
                            // list unless the template includes them.
                            ArrayList<Template_Priority> template_priorities = getTemplatePriorities(templateSection.getInspection_template_id());
                            ArrayList<Template_Summary> template_summaries = getTemplateSummaries(templateSection.getInspection_template_id());
                            ArrayList<Template_Recommendation> template_recommendations = new ArrayList<>();
                            if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation())) {
                                template_recommendations = getTemplateRecommendations(templateSection.getInspection_template_id());
                            }

                            for (Item_Comment item_comment1 : item_commentList) {
                                // The comment row and the operation row take the item's block
                                // visibility; every other row of the comment starts hidden.
                                boolean sectionItemCommentvisible = isCommentVisible;
                                SectionItemCommentViewModel sectionItemCommentViewModel = new SectionItemCommentViewModel(sectionItemViewModelList.size(), sectionItemCommentvisible, SectionItemViewModel.cellType.itemComment, templateSectionItem, item_comment1, false, isExistCommentGlobalText(item_comment1), 0);
                                SectionItemCommentViewModel sectionItemCommentDescription = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentDesc, templateSectionItem, item_comment1);

                                // isVisibleComment can only hide rows, never show them. If no
                                // check below marks this comment unanswered, every one of its rows
                                // is hidden at the end. If one does, each row keeps its
                                // constructor visibility: the comment and operation rows follow
                                // isCommentVisible, and the others stay hidden.
                                boolean isVisibleComment = false;
                                // The description counts as unanswered only when the template flag
                                // is on, the comment text is null or empty, and the room-by-room
                                // check agrees.
                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_comment_description_in_unanswered())) {
                                    if ((item_comment1.getComment_text() == null || item_comment1.getComment_text().isEmpty())) {
                                        if (isCommentDescriptionUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                            isVisibleComment = true;
                                        }
                                    }
                                }

                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_comment_global_replacement_text_in_unanswered().intValue())) {
                                    if (isCommentGlobalReplacementTextUnanswered(item_comment1)) {
                                        if (isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                            isVisibleComment = true;
                                        }
                                    }
                                }

                                ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
                                List<Item_Comment_Media> itemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(item_comment1);

                                // The add-media row holds a reference to this comment's media list
                                // row.
                                SectionItemAddViewModel sectionItemAddCommentMediaViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentAddMedia, sImageVideo, item_comment1, null, templateSectionItem);
                                SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = new SectionItemCommentMediaViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentMediaList, templateSectionItem, item_comment1, itemCommentMediaList);
                                sectionItemAddCommentMediaViewModel.setItemCommentMedia(sectionItemCommentMediaViewModel);

                                // additionalRows counts the rows placed after this comment's own
                                // row. It starts at 3 for the description, add-media and media
                                // list rows. It then goes up by one for each further row:
                                // defect-resolved for reinspection comments, location, priority,
                                // summary, recommendation when the template includes it, and
                                // contractors. The operation row appended last is not counted.
                                // Example: with no reinspection and recommendations off the count
                                // is 3 + 4 = 7; with both present it is 9.
                                int additionalRows = 3;

                                // If the comment has media, only a missing label can make it
                                // unanswered, and only when the label flag is on. If it has none,
                                // the media flag, the defect check and the room-by-room check must
                                // all agree.
                                if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                                    if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_media_label_in_unanswered())) {
                                        Optional<Item_Comment_Media> optionalItemCommentMedia = StreamSupport.stream(itemCommentMediaList)
                                                .filter(it -> it.getLabel() == null || it.getLabel().isEmpty())
                                                .findFirst();
                                        if (optionalItemCommentMedia.isPresent()) {
                                            isVisibleComment = true;
                                        }
                                    }
                                } else {
                                    if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_media_in_unanswered())) {
                                        if (isIncludedMediaForDefectInUnanswered(templateSectionItem, templateSection, inspection_template)) {
                                            if (isCommentMediaUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                                isVisibleComment = true;
                                            }
                                        }
                                    }
                                }

                                SectionItemCommentViewModel sectionItemCommentIsDefectResolved = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.isDefectResolved, templateSectionItem, item_comment1);
                                // Only reinspection comments, which have a nonzero main comment
                                // id, get a defect-resolved row. It is counted here and added at
                                // the matching check further down.
                                if (item_comment1.getReinspect_main_comment_id() != 0) {
                                    additionalRows++;
                                }

                                // A reinspection comment whose reinspect status is still 0 counts
                                // as unanswered whatever the template flags say.
                                if (item_comment1.getReinspect_main_comment_id() != 0 && item_comment1.getReinspect_comment_status() == 0) {
                                    isVisibleComment = true;
                                }

                                SectionItemCommentViewModel sectionItemCommentLocation = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentLocation, templateSectionItem, item_comment1);
                                additionalRows++;

                                TemplatePriorityDbManager templatePriorityDbManager = new TemplatePriorityDbManager(mInstance);
                                SectionItemCommentPriorityViewModel sectionItemCommentPriority = templatePriorityDbManager.getItemCommentPriorityForInspectionItem(sectionItemViewModelList.size(), false, templateSectionItem, item_comment1, template_priorities, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                                additionalRows++;

                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_priority_in_unanswered())) {
                                    // The priority counts as missing only when both the priority
                                    // id and the app id are 0.
                                    if (item_comment1.getTemplate_priority_id() == 0 && item_comment1.getTemplate_priority_app_id() == 0) {
                                        if (!isPriorityCompletedInRoomByRoomFlow(item_comment1, inspection_template)) {
                                            isVisibleComment = true;
                                        }
                                    }
                                }

                                ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(mInstance);
                                SectionItemCommentSummaryViewModel sectionItemCommentSummary = itemCommentSummaryDbManager.getItemCommentSummaryForInspectionItem(sectionItemViewModelList.size(), false, templateSectionItem, item_comment1, template_summaries, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                                additionalRows++;
                                // If no summary is checked, isSummaryUnanswered and the
                                // room-by-room check decide. If some are checked, the comment is
                                // still unanswered when the priority-summary link flag and the
                                // exclude flag are both on and
                                // checkWithoutLinkedSummarySelectedOrNot returns true.
                                if (sectionItemCommentSummary.getCheckedSummaryList() == null || sectionItemCommentSummary.getCheckedSummaryList().isEmpty()) {
                                    if (isSummaryUnanswered(inspection_template, item_comment1)) {
                                        if (isCommentSummaryUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                            isVisibleComment = true;
                                        }
                                    }
                                } else {
                                    if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_priority_summary_link())
                                            && DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                                        if (checkWithoutLinkedSummarySelectedOrNot(item_comment1, sectionItemCommentSummary.getCheckedSummaryList())) {
                                            isVisibleComment = true;
                                        }
                                    }
                                }

                                // Stays null when the template excludes recommendations; the hide
                                // and add steps below check both the flag and null.
                                SectionItemCommentRecommendationViewModel sectionItemCommentRecommendation = null;
                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation())) {
                                    ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(mInstance);
                                    sectionItemCommentRecommendation = itemCommentRecommendationDbManager.getItemCommentRecommendationForInspectionItem(sectionItemViewModelList.size(), false, templateSectionItem, item_comment1, template_recommendations, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                                    additionalRows++;
                                    if (ValidationUtil.isNullOrEmpty(sectionItemCommentRecommendation.getCheckedRecommendationList())) {
                                        if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation_in_unanswered())) {
                                            if (isCommentRecommendationUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                                isVisibleComment = true;
                                            }
                                        }
                                    }
                                }

                                ItemCommentContractorDbManager itemCommentContractorDbManager = new ItemCommentContractorDbManager(mInstance);
                                SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo = itemCommentContractorDbManager.getItemCommentSummaryForInspectionItem(sectionItemViewModelList.size(), false, templateSectionItem, item_comment1);
                                additionalRows++;

                                // The operation row also holds this comment's media list row.
                                SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel = new SectionItemCommentOperationViewModel(sectionItemViewModelList.size(), sectionItemCommentvisible, SectionItemViewModel.cellType.commentOperation, templateSectionItem, item_comment1, sectionItemCommentMediaViewModel);

                                if (!isVisibleComment) {
                                    sectionItemCommentViewModel.setVisible(false);
                                    sectionItemCommentDescription.setVisible(false);
                                    sectionItemAddCommentMediaViewModel.setVisible(false);
                                    sectionItemCommentMediaViewModel.setVisible(false);
                                    sectionItemCommentIsDefectResolved.setVisible(false);
                                    sectionItemCommentLocation.setVisible(false);
                                    sectionItemCommentPriority.setVisible(false);
                                    sectionItemCommentSummary.setVisible(false);
                                    if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation()) && sectionItemCommentRecommendation != null) {
                                        sectionItemCommentRecommendation.setVisible(false);
                                    }
                                    sectionItemCommentContractorsAndDiyInfo.setVisible(false);
                                    sectionItemCommentOperationViewModel.setVisible(false);
                                }

                                // The comment row's constructor index is still right here, because
                                // nothing has been added since it was built.
                                sectionItemViewModelList.add(sectionItemCommentViewModel);

                                // All rows of a comment were built with the same provisional
                                // index. Each one's index is reset to the current size just before
                                // it is added, which keeps index equal to position. Example: with
                                // 40 rows already present and no reinspection, the comment is at
                                // 40, description 41, add-media 42, media list 43 and location 44.
                                // Keep each setCurrentIndex/add pair together and in this order.
                                sectionItemCommentDescription.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentDescription);

                                sectionItemAddCommentMediaViewModel.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemAddCommentMediaViewModel);

                                sectionItemCommentMediaViewModel.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentMediaViewModel);

                                if (item_comment1.getReinspect_main_comment_id() != 0) {
                                    sectionItemCommentIsDefectResolved.setCurrentIndex(sectionItemViewModelList.size());
                                    sectionItemViewModelList.add(sectionItemCommentIsDefectResolved);
                                }

                                sectionItemCommentLocation.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentLocation);

                                sectionItemCommentPriority.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentPriority);

                                sectionItemCommentSummary.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentSummary);

                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation()) && sectionItemCommentRecommendation != null) {
                                    sectionItemCommentRecommendation.setCurrentIndex(sectionItemViewModelList.size());
                                    sectionItemViewModelList.add(sectionItemCommentRecommendation);
                                }

                                sectionItemCommentContractorsAndDiyInfo.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentContractorsAndDiyInfo);

                                sectionItemCommentOperationViewModel.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentOperationViewModel);

                                sectionItemCommentViewModel.setAdditionalRows(additionalRows);
                            }
                        } else {
                            // An item with no comments gets a single no-data row that follows the
                            // item's block visibility.
                            SectionItemNoDataViewModel sectionItemNoDataList = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), isCommentVisible, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, sComment.toLowerCase()));
                            sectionItemViewModelList.add(sectionItemNoDataList);
                        }

                    }
                } else {
                    sectionItemAddViewModel.setVisible(false);
                    sectionItemNoDataViewModel.setVisible(false);
                    sectionItemStatusGlobalSelectionViewModel.setVisible(false);
                }

            }

        } else {
            // The section has no inspection items, so the header group is hidden.
            sectionItemAddViewModel.setVisible(false);
            sectionItemNoDataViewModel.setVisible(false);
            sectionItemStatusGlobalSelectionViewModel.setVisible(false);
        }

        // Unused section media always go last, as a visible header and a list, and only when there
        // is at least one.
        SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
        List<Section_Media> sectionMediaList = sectionMediaDbManager.getUnusedSectionMediaByTemplateSection(templateSection);
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {

            sectionItemViewModelList.add(new UnusedSectionPhotoStorageHeaderViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.unusedSectionPhotoStorageHeader, Globals.getContext().getString(R.string.text_unused_section_photo_storage, sSection)));
            sectionItemViewModelList.add(new UnusedSectionPhotoStorageViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.unusedSectionPhotoStorageList, sectionMediaList));
        }
        return sectionItemViewModelList;
    }

    // Reports a section item as unanswered if any one of its comments is blank or incomplete
    // for whichever sub-fields have been enabled in the template's settings
    private boolean isSectionInspectionItemCommentUnanswered(Template_Section_Item item, Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        // Only comments that are not deleted and are attached under the section option to this one
        // item are checked.
        List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(item.getTemplate_section_item_id()));
        if (itemCommentList != null && !itemCommentList.isEmpty()) {
            for (Item_Comment itemComment : itemCommentList) {
                // Check for unanswered description within room by room flow
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered()) && (itemComment.getComment_text() == null || itemComment.getComment_text().isEmpty()) && isCommentDescriptionUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // Check for unanswered global replacement text within room by room flow
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered()) && isCommentGlobalReplacementTextUnanswered(itemComment) && isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // A priority is treated as chosen when either the server id or the app id is
                // nonzero. Only both being 0 makes it missing.
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered()) && itemComment.getTemplate_priority_id() == 0 && itemComment.getTemplate_priority_app_id() == 0 && !isPriorityCompletedInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // The media is loaded once and shared by the missing-media check and the
                // missing-label check below. It can be null, and both checks allow for that.
                List<Item_Comment_Media> itemCommentMediaList = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment);
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered()) && isIncludedMediaForDefectInUnanswered(item, templateSection, inspectionTemplate) && (itemCommentMediaList == null || itemCommentMediaList.isEmpty()) && isCommentMediaUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // This check has no room-by-room flow gate. Any single media whose label is null
                // or empty marks the item unanswered, even if every other media is labelled.
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered()) && itemCommentMediaList != null) {
                    if (StreamSupport.stream(itemCommentMediaList).filter(mediaLabel -> mediaLabel.getLabel() == null || mediaLabel.getLabel().isEmpty()).findFirst().isPresent()) {
                        return true;
                    }
                }
                // A re-inspection copy (nonzero main comment id) whose status is still 0 is always
                // unanswered. No template flag switches this off.
                if (itemComment.getReinspect_main_comment_id() != 0 && (itemComment.getReinspect_comment_status() == 0)) {
                    return true;
                }
                // Deleted summaries are excluded here, so a comment whose only summaries are
                // deleted is treated as having none.
                List<Item_Comment_Summary> itemCommentSummariesList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentExcludeDeleted(itemComment);
                if ((itemCommentSummariesList == null || itemCommentSummariesList.isEmpty()) && isSummaryUnanswered(inspectionTemplate, itemComment) && isCommentSummaryUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // This applies only when summaries exist and both the priority-summary link and
                // the exclusion flag are on. The linked-summary helper then has the final say.
                if ((itemCommentSummariesList != null && !itemCommentSummariesList.isEmpty()) &&
                        inspectionTemplate != null &&
                        DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) &&
                        DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable()) &&
                        checkWithoutLinkedSummarySelectedOrNot(itemComment, itemCommentSummariesList)) {
                    return true;
                }
                // Recommendations are queried only when the template includes them at all. When it
                // doesn't, no database read is made for them.
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                    List<Item_Comment_Recommendation> itemCommentRecommendationsList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationByItemComment(itemComment);
                    if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered()) && ValidationUtil.isNullOrEmpty(itemCommentRecommendationsList) && isCommentRecommendationUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                        return true;
                    }
                }
            }
        }

        // Returns false when no comments exist, or when every comment passes every enabled check.
        // The first failing check on any comment returns true at once.
        return false;
    }

    @Override
    public Pair<List<Template_Section>, List<SectionItemViewModel>> getReviewSectionMaterialsList(Inspection_Templates inspectionTemplate, Template_Section template_section, boolean isFromBookmarkMaterial) {
        List<SectionItemViewModel> viewModels = new ArrayList<>();
        List<Template_Section> templateSectionList = new ArrayList<>();
        // A given section is reviewed on its own. Otherwise all automatically added sections of
        // the template are scanned.
        if (template_section != null) {
            templateSectionList.add(template_section);
        } else {
            templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplate);
        }

        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            // An explicit iterator is used so that sections with no unanswered material categories
            // can be removed in place. The returned section list then holds only sections that
            // added rows.
            for (Iterator<Template_Section> iterator = templateSectionList.iterator(); iterator.hasNext(); ) {
                Template_Section templateSection = iterator.next();
                List<Material_Categories> materialCategories = new MaterialCategoriesDbManager(mInstance).getUnansweredMaterialCategoriesByTemplateSectionId(templateSection.getTemplate_section_id(), true, isFromBookmarkMaterial);
                if (materialCategories != null && !materialCategories.isEmpty()) {
                    for (Material_Categories materialCategory : materialCategories) {
                        List<Material_Options> materialOptions = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMaterialCategory(materialCategory);
                        List<MaterialOptionsViewModel> materialOptionsViewModelList = new ArrayList<>();
                        for (Material_Options material_option : materialOptions) {
                            MaterialOptionsViewModel materialOptionsViewModel = new MaterialOptionsViewModel();
                            materialOptionsViewModel.setMaterialInfoLinkList(new MaterialInfoLinksDbManager(mInstance).getMaterialInfoLinksByMaterialCategoryAndOptionId(Collections.singletonList(materialCategory.getMaterial_category_id()), Collections.singletonList(material_option.getMaterial_option_id())));
                            materialOptionsViewModel.setMaterialOptions(material_option);
                            materialOptionsViewModelList.add(materialOptionsViewModel);
                        }
                        List<Material_Categories_Media> materialCategoriesMediaList = new MaterialCategoriesMediaDbManager(mInstance).getMaterialCategoryMediaByMaterialCategory(materialCategory);
                        // The row position is the count of rows built so far across all sections,
                        // so rows are numbered 0, 1, 2… without restarting per section.
                        SectionItemMaterialsViewModel itemMaterialsViewModel = new SectionItemMaterialsViewModel(viewModels.size(), true, SectionItemViewModel.cellType.materialsList, materialCategory, materialOptionsViewModelList, materialCategoriesMediaList);
                        viewModels.add(itemMaterialsViewModel);
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        // The first value holds the kept sections. The second holds all material rows flattened in
        // section order.
        return new Pair<>(templateSectionList, viewModels);
    }

    @Override
    public List<SummaryDetailViewModel> getReviewSectionCommentList(Inspection_Templates inspectionTemplate, boolean isFromBookmarkComment, boolean isFromReviewNotes, boolean isFromFinalReview) {
        // When the preference is unset, the default of 1 means comments of inspection items are
        // always shown.
        boolean isShowItemAllItemComments = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1) == 1;
        List<SummaryDetailViewModel> resultList = new ArrayList<>();
        List<Item_Comment> itemCommentList = new ArrayList<>();
        // This is false only in final review with the preference set to 1. Every other review mode
        // always passes true to the section-item query.
        boolean isRemoveSectionStandardComments = !isFromFinalReview || SharedPreference.getInstance().getIntInPref("IsRemoveSectionStandardCommentFromFinalReview", 0) != 1;
        List<Template_Section> templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplate);
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            for (Template_Section templateSection : templateSectionList) {
                List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(templateSection.getTemplate_section_id(), isRemoveSectionStandardComments);
                if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                    for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                        // This is set true only for Limitation and ImportantInformation items
                        // while hidden comments are off (default 0). Other item types always query
                        // with false.
                        boolean isIncludedOnlyLimItem = false;
                        if (templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) || templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                            isIncludedOnlyLimItem = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
                        }
                        // Review notes take precedence over bookmarks. When neither is requested,
                        // the comments marked for display in the edit report are used.
                        if (isFromReviewNotes) {
                            List<Item_Comment> itemCommentList1 = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdAndReviewNotes(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), isIncludedOnlyLimItem);
                            if (itemCommentList1 != null && !itemCommentList1.isEmpty()) {
                                itemCommentList.addAll(itemCommentList1);
                            }
                        } else if (isFromBookmarkComment) {
                            List<Item_Comment> itemCommentList1 = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdAndIsBookmark(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), isIncludedOnlyLimItem);
                            if (itemCommentList1 != null && !itemCommentList1.isEmpty()) {
                                itemCommentList.addAll(itemCommentList1);
                            }
                        } else {
                            List<Item_Comment> itemCommentList1 = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), isIncludedOnlyLimItem, Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
                            if (itemCommentList1 != null && !itemCommentList1.isEmpty()) {
                                itemCommentList.addAll(itemCommentList1);
                            }
                        }
                    }
                }
            }
        }

        // Priorities, summaries and recommendations are read once per template and shared by every
        // comment's view model, not re-read per comment.
        ArrayList<Template_Priority> priorityList = getTemplatePriorities(inspectionTemplate.getInspection_template_id());
        ArrayList<Template_Summary> summaryList = getTemplateSummaries(inspectionTemplate.getInspection_template_id());
        ArrayList<Template_Recommendation> recommendationList = getTemplateRecommendations(inspectionTemplate.getInspection_template_id());
        if (!itemCommentList.isEmpty()) {
            for (Item_Comment itemComment : itemCommentList) {
                SummaryDetailViewModel summaryDetailViewModel = new SummaryDetailViewModel();
                ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();
                // Null entries are skipped and produce no row.
                if (itemComment != null) {
                    itemCommentViewModel.setItem_comment(itemComment);
                    itemCommentViewModel.setTemplateSummaryList(summaryList);
                    List<Item_Comment_Summary> itemCommentSummaries = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
                    // The checked list is a separate list object that starts with the same
                    // entries. The grouped list itself may be null and is stored as it is.
                    List<Item_Comment_Summary> checkedSummaryList = new ArrayList<>();
                    if (itemCommentSummaries != null && !itemCommentSummaries.isEmpty()) {
                        checkedSummaryList.addAll(itemCommentSummaries);
                    }
                    itemCommentViewModel.setItemCommentSummaryList(itemCommentSummaries);
                    itemCommentViewModel.setCheckedSummaryList(checkedSummaryList);
                    itemCommentViewModel.setTemplateRecommendationList(recommendationList);
                    List<Item_Comment_Recommendation> itemCommentRecommendationList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(itemComment);
                    List<Item_Comment_Recommendation> checkedRecommendationList = new ArrayList<>();
                    if (itemCommentRecommendationList != null && !itemCommentRecommendationList.isEmpty()) {
                        checkedRecommendationList.addAll(itemCommentRecommendationList);
                    }
                    itemCommentViewModel.setItemCommentRecommendationList(itemCommentRecommendationList);
                    itemCommentViewModel.setCheckedRecommendationList(checkedRecommendationList);
                    itemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(0, false, null, itemComment, summaryList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                    itemCommentViewModel.setSectionItemCommentPriorityViewModel(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(0, false, null, itemComment, priorityList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                    itemCommentViewModel.setSectionItemCommentRecommendationViewModel(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(0, false, null, itemComment, recommendationList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                    ArrayList<Item_Comment_Media> itemCommentMediaList = getItemCommentMediaByItemComment(itemComment);
                    // Media is set only when some exists. With none, the view model keeps whatever
                    // default it has.
                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        itemCommentViewModel.setItemCommentMediaArrayList(itemCommentMediaList);
                    }
                    // The comments were fetched with the section option id and item ids as
                    // parents, so the parent id is a section item id. A comment whose item is not
                    // found here is dropped.
                    Template_Section_Item templateSectionItem = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                    if (templateSectionItem != null) {
                        summaryDetailViewModel.setTemplateSectionItem(templateSectionItem);
                        Template_Section templateSectionItemWithTemplateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(inspectionTemplate, templateSectionItem.getTemplate_section_id());
                        if (templateSectionItemWithTemplateSection != null) {
                            boolean isToAdd = true;
                            // Inspection items are shown only when they have a status requiring a
                            // comment, or when the show-all preference is on. Other item types are
                            // always added.
                            if (templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())) {
                                List<Section_Item_Status> sectionItemStatusList = new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(templateSectionItem.getTemplate_section_item_id());
                                isToAdd = (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) || isShowItemAllItemComments;
                            }
                            if (isToAdd) {
                                summaryDetailViewModel.setTemplateSection(templateSectionItemWithTemplateSection);
                                summaryDetailViewModel.setItemCommentViewModel(itemCommentViewModel);
                                // Result order follows section order, then item order, then the
                                // per-item query order.
                                resultList.add(summaryDetailViewModel);
                            }
                        }
                    }
                }
            }
        }
        return resultList;
    }

    @Override
    public boolean saveDuplicateTemplateSection(SectionsModel sectionsModel, List<SectionsModel> sectionsModels) {
        try {
            TemplateSectionDbManager sectionDbManager = new TemplateSectionDbManager(mInstance);
            // The duplicated section must be written before the sort order is recalculated over
            // the full list that contains it.
            sectionDbManager.bulkInsertOrUpdateTemplateSection(Collections.singletonList(sectionsModel), Collections.singletonList(sectionsModel.inspection_template_id), false);
            new TemplateSectionDbManager(mInstance).updateSortOrderOfTemplateSection(sectionsModels);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<SectionItemViewModel> getOtherSectionItemDetailsByOptionIdAndParentId(Template_Section_Item sectionItem, long optionId, long parentId, long inspectionTemplateId, int is_require_recommendation, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum) {
        // This delegates entirely to the comment manager with the same arguments.
        return new ItemCommentDbManager(mInstance).getOtherSectionItemCommentsData(sectionItem,optionId,parentId,inspectionTemplateId,is_require_recommendation,sectionItemOptionIdEnum);
    }

    /**
     * Result meanings: (false, item) names the first incomplete item found; (true, first item)
     * means the section has no inspection item but its media is unanswered; (false, null) means
     * nothing is pending or the section has no items; null means a query threw, so callers must
     * test for null before reading the pair.
     */
    @Override
    public Pair<Boolean, Template_Section_Item> getInCompleteSectionItem(Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        try {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
            List<Template_Section_Item> templateSectionItems = templateSectionItemDbManager.getSectionItemBySectionIdOrderAscByItemTypeId(templateSection.getTemplate_section_id());
            if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
                // Only used after the loop, to decide whether a section without any inspection
                // item still needs its section-level media check.
                Optional<Template_Section_Item> optionalSectionItem = StreamSupport.stream(templateSectionItems).filter(it -> it.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()).findFirst();
                boolean isExistInspectionItemInSection = optionalSectionItem.isPresent();
                // Items come ordered by ascending item type id, so when several are incomplete the
                // one reported is the first in that order.
                for (Template_Section_Item templateSectionItem : templateSectionItems) {
                    if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                        // The three checks below are section-wide, so every inspection item in the
                        // section gets the same result; the first inspection item reached is
                        // always the one returned. Their order only decides which check runs
                        // first, since each failure returns the same item.
                        boolean status = checkSectionStatusFromMaterials(templateSection.getTemplate_section_id());
                        if (!status) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                        // Checked only after the material status passes; a section with both
                        // problems fails here on materials first.
                        boolean isMediaUnanswered = isSectionMediaUnanswered(templateSection);
                        if (isMediaUnanswered) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                        boolean isInspectionItemCancel = isInspectionItemCompleted(templateSection, inspectionTemplate);
                        if (!isInspectionItemCancel) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                    } else if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()
                            || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()
                            || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                        boolean sectionItemStatus = isLimitationOrImportantInfoSectionItemCompleted(templateSectionItem, templateSectionItem.getItem_type_id(), inspectionTemplate);
                        if (!sectionItemStatus) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                    } else if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()) {
                        boolean sectionItemStatus = isItemFormControlsCompleted(templateSectionItem, templateSectionItem.getItem_type_id(), inspectionTemplate);
                        if (!sectionItemStatus) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                    } else if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) {
                        boolean sectionItemStatus = isSectionItemApplianceCompleted(templateSectionItem, inspectionTemplate);
                        if (!sectionItemStatus) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                    }
                }
                // Runs after the per-item loop, so any incomplete item takes priority over this
                // section-media result. get(0) is in range because the list was checked for
                // non-empty above.
                if (!isExistInspectionItemInSection && isSectionMediaUnanswered(templateSection)) {
                    return new Pair<Boolean, Template_Section_Item>(true, templateSectionItems.get(0));
                }
            }
            return new Pair<Boolean, Template_Section_Item>(false, null);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here yields null rather than a pair, unlike the (false, null) returned for
            // a complete or empty section.
            return null;
        }
    }

    /**
     * Complete unless a comment has unanswered global replacement text, or has unskipped media
     * where a media label is required and one is missing. No comments, or comments with no media,
     * count as complete.
     */
    private boolean isLimitationOrImportantInfoSectionItemCompleted(Template_Section_Item templateSectionItem, Long templateSectionItemTypeId, Inspection_Templates inspectionTemplates) {
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
        // Hidden comments are left out only for Limitation and Important Information items, and
        // only while the preference is 0 (also its default when unset); Section Standard items
        // always include them.
        boolean isExcludeHiddenComments = (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
        List<Long> sectionItemIds = Collections.singletonList((templateSectionItem.getTemplate_section_item_id()));
        List<Item_Comment> itemComments = itemCommentDbManager.getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), isExcludeHiddenComments, sectionItemIds);
        if (itemComments != null && !itemComments.isEmpty()) {
            for (Item_Comment itemComment : itemComments) {
                // All four conditions must hold: the template flag is on, the comment is not
                // marked skipped, and both the general and the room-by-room checks report the text
                // unanswered.
                boolean isGlobalReplacementTextUnanswered = DataTypeUtil.getInstance().intToBoolean(inspectionTemplates.getIs_included_comment_global_replacement_text_in_unanswered()) && itemComment.getIs_comment_global_replacement_text_skipped() == 0 && isCommentGlobalReplacementTextUnanswered(itemComment) && isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemComment, inspectionTemplates);
                if (isGlobalReplacementTextUnanswered) {
                    return false;
                }

                // A missing media list never fails this check; only a label missing on media that
                // exists does.
                if (itemComment.getIs_media_skipped() == 0) {
                    ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
                    List<Item_Comment_Media> itemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(itemComment);
                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        boolean isMediaLabelIncludeInUnansweredList = DataTypeUtil.getInstance().intToBoolean(inspectionTemplates.getIs_included_media_label_in_unanswered());
                        if (isMediaLabelIncludeInUnansweredList && itemComment.getIs_media_label_skipped() == 0) {
                            // A null label and an empty label both count as missing.
                            Optional<Item_Comment_Media> optionalItemCommentMedia = StreamSupport.stream(itemCommentMediaList).filter(it -> it.getLabel() == null || it.getLabel().isEmpty()).findFirst();
                            if (optionalItemCommentMedia.isPresent()) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Skipped controls are ignored. Media pickers need media when the template counts media as
     * unanswered, and a label on every media item when it counts labels; other controls need a
     * non-empty answer. No controls at all counts as complete.
     */
    private boolean isItemFormControlsCompleted(Template_Section_Item templateSectionItem, Long templateSectionItemTypeId, Inspection_Templates inspectionTemplate) {
        ItemFormControlsDbManager itemFormControlsDbManager = new ItemFormControlsDbManager(mInstance);
        List<Item_Form_Controls> itemFormControlsList = itemFormControlsDbManager.getItemFormControlsByTemplateSectionItemId(templateSectionItem.getTemplate_section_item_id());
        if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
            for (Item_Form_Controls formControls : itemFormControlsList) {
                if (formControls.getIs_skipped() == 0) {
                    if (formControls.getSelection_format_type_id() == EnumConstant.QuestionFormattedIdEnum.MediaPicker.getId()) {
                        ItemFormControlsMediaDbManager itemFormControlsMediaDbManager = new ItemFormControlsMediaDbManager(mInstance);
                        List<Item_Form_Controls_Media> itemFormControlsMediaList = itemFormControlsMediaDbManager.getItemFormControlsMediaByItemFormControlId(formControls.getItem_form_control_id());

                        boolean isMediaIncludeInUnansweredList = DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered());
                        // An empty or missing media list fails here only when this flag is on;
                        // with the flag off and no media, the label check below has nothing to
                        // inspect and passes.
                        if (isMediaIncludeInUnansweredList) {
                            if (itemFormControlsMediaList == null || itemFormControlsMediaList.isEmpty()) {
                                return false;
                            }
                        }
                        boolean isMediaLabelIncludeInUnansweredList = DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered());
                        // A null media list passes this check even with the flag on; only existing
                        // media without a label fails it.
                        if (isMediaLabelIncludeInUnansweredList && formControls.getIs_media_label_skipped() == 0) {
                            if (itemFormControlsMediaList != null) {
                                Optional<Item_Form_Controls_Media> optionalFormControlsMedia = StreamSupport.stream(itemFormControlsMediaList).filter(it -> it.getLabel() == null || it.getLabel().isEmpty()).findFirst();
                                if (optionalFormControlsMedia.isPresent()) {
                                    return false;
                                }
                            }
                        }
                    } else {
                        // A null answer and an empty answer are both treated as unanswered.
                        if (!(formControls.getItem_ans() != null && !formControls.getItem_ans().isEmpty())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Always true while the template does not count model and serial numbers as unanswered. When
     * it does, every listed appliance needs a non-empty model unless the model is skipped, and a
     * non-empty serial number unless that is skipped.
     */
    private boolean isSectionItemApplianceCompleted(Template_Section_Item templateSectionItem, Inspection_Templates inspectionTemplate) {
        boolean isModelAndSerialNumberIncludeInUnansweredList = DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_model_number_and_serial_number_in_unanswered());
        if (isModelAndSerialNumberIncludeInUnansweredList) {
            SectionItemAppliancesDbManager sectionItemAppliancesDbManager = new SectionItemAppliancesDbManager(mInstance);
            List<Section_Item_Appliances> sectionItemAppliancesList = sectionItemAppliancesDbManager.getSectionItemAppliancesBySectionItemIdNotDeleted(templateSectionItem);
            if (sectionItemAppliancesList != null && !sectionItemAppliancesList.isEmpty()) {
                for (Section_Item_Appliances application : sectionItemAppliancesList) {
                    // The model and serial checks are independent: skipping one does not excuse
                    // the other.
                    if (application.getIs_model_skipped() == 0) {
                        if (application.getModel() == null || application.getModel().isEmpty()) {
                            return false;
                        }
                    }
                    if (application.getIs_serial_number_skipped() == 0) {
                        if (application.getSerial_number() == null || application.getSerial_number().isEmpty()) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Appends rows to the given list and returns that same list. Each row's index is the list size
     * when it is added, so it equals its position. Every item gets a header and an add-comment
     * row, hidden when the item has no comments.
     */
    private List<SectionItemViewModel> prepareOtherSectionItemList(Template_Section templateSection, List<SectionItemViewModel> sectionItemViewModelList, List<Template_Section_Item> templateSectionItems, Inspection_Templates inspectionTemplates, SectionItemViewModel.cellType cellTypeOtherSectionItem) {
        SectionItemCommentViewModel itemCommentViewModel;
        SectionItemAddViewModel addCommentViewModel;
        boolean isUnanswered = false;
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        String addCommentTitle = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String addImageVideoTitleText = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
            for (Template_Section_Item otherSectionItem : templateSectionItems) {
                Long sectionItemId = otherSectionItem.getTemplate_section_item_id();
                // Built with the current size as its index before being added, so the index
                // matches its slot.
                OtherSectionItemCommentHeaderViewModel otherSectionItemCommentHeaderViewModel = new OtherSectionItemCommentHeaderViewModel(sectionItemViewModelList.size(), true, cellTypeOtherSectionItem, otherSectionItem);
                sectionItemViewModelList.add(otherSectionItemCommentHeaderViewModel);

                ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                boolean isExcludeHiddenComments = (otherSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() || otherSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
                List<Item_Comment> itemCommentList = itemCommentDbManager.getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), isExcludeHiddenComments, Collections.singletonList(sectionItemId));
                // The last argument is the comment count, 0 for a null or empty list.
                addCommentViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addComment, addCommentTitle, otherSectionItem, itemCommentList == null || itemCommentList.isEmpty() ? 0 : itemCommentList.size());
                sectionItemViewModelList.add(addCommentViewModel);
                if (itemCommentList != null && !itemCommentList.isEmpty()) {
                    // Fetched once per item that has comments and shared by all of that item's
                    // comments.
                    ArrayList<Template_Priority> priorityList=getTemplatePriorities(templateSection.getInspection_template_id());
                    ArrayList<Template_Summary> summaryOptionList=getTemplateSummaries(templateSection.getInspection_template_id());

                    // Stays empty when recommendations are off, and the recommendation row is then
                    // never built.
                    ArrayList<Template_Recommendation> recommendationOptionList = new ArrayList<>();
                    if (dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_recommendation())) {
                        recommendationOptionList=getTemplateRecommendations(templateSection.getInspection_template_id());
                    }
                    for (Item_Comment otherSectionItemComment : itemCommentList) {
                        // The per-comment rows are all built with the same pre-add size; each row
                        // after this one gets its index corrected with setCurrentIndex just before
                        // it is added.
                        itemCommentViewModel = new SectionItemCommentViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.itemComment, otherSectionItem, otherSectionItemComment, false, isExistCommentGlobalText(otherSectionItemComment), 0);
                        SectionItemCommentViewModel itemCommentDescriptionViewModel = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentDesc, otherSectionItem, otherSectionItemComment);
                        boolean isGlobalReplacementTextUnanswered = dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_comment_global_replacement_text_in_unanswered()) && isCommentGlobalReplacementTextUnanswered(otherSectionItemComment) && isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(otherSectionItemComment, inspectionTemplates);
                        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
                        List<Item_Comment_Media> itemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(otherSectionItemComment);
                        SectionItemAddViewModel addCommentMediaViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentAddMedia, addImageVideoTitleText, otherSectionItemComment, null, otherSectionItem);
                        SectionItemCommentMediaViewModel itemCommentMediaViewModel = new SectionItemCommentMediaViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentMediaList, otherSectionItem, otherSectionItemComment, itemCommentMediaList);
                        // Reset for every comment, so an earlier comment's state does not carry
                        // over.
                        isUnanswered = isGlobalReplacementTextUnanswered;
                        // A media label counts here only when media exists and the template flag
                        // is on.
                        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty() && dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_media_label_in_unanswered())) {
                            Optional<Item_Comment_Media> optionalItemCommentMedia = StreamSupport.stream(itemCommentMediaList).filter(it -> it.getLabel() == null || it.getLabel().isEmpty()).findFirst();
                            if (optionalItemCommentMedia.isPresent()) {
                                isUnanswered = true;
                            }
                        }

                        addCommentMediaViewModel.setItemCommentMedia(itemCommentMediaViewModel);
                        SectionItemCommentViewModel itemCommentLocationViewModel = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentLocation, otherSectionItem, otherSectionItemComment);
                        SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(sectionItemViewModelList.size(), false, otherSectionItem, otherSectionItemComment, priorityList, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                        SectionItemCommentSummaryViewModel itemCommentSummaryViewModel = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(sectionItemViewModelList.size(), false, otherSectionItem, otherSectionItemComment, summaryOptionList, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                        SectionItemCommentRecommendationViewModel itemCommentRecommendationViewModel = null;
                        if (dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_recommendation())) {
                            itemCommentRecommendationViewModel = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(sectionItemViewModelList.size(), false, otherSectionItem, otherSectionItemComment, recommendationOptionList, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                        }

                        SectionItemCommentOperationViewModel itemCommentOperationViewModel = new SectionItemCommentOperationViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.commentOperation, otherSectionItem, otherSectionItemComment, itemCommentMediaViewModel);
                        // Collapse the comment rows unless the item is important information or the comment is unanswered
                        if (cellTypeOtherSectionItem != SectionItemViewModel.cellType.ImportantInformationSectionItem && !isUnanswered) {
                            itemCommentViewModel.setVisible(false);
                            itemCommentDescriptionViewModel.setVisible(false);
                            addCommentMediaViewModel.setVisible(false);
                            itemCommentMediaViewModel.setVisible(false);
                            itemCommentLocationViewModel.setVisible(false);
                            itemCommentPriorityViewModel.setVisible(false);
                            itemCommentSummaryViewModel.setVisible(false);
                            if (dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_recommendation()) && itemCommentRecommendationViewModel != null) {
                                itemCommentRecommendationViewModel.setVisible(false);
                            }
                            itemCommentOperationViewModel.setVisible(false);
                        }
                        // Added first, so the index given at construction already matches its
                        // position.
                        sectionItemViewModelList.add(itemCommentViewModel);

                        itemCommentDescriptionViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(itemCommentDescriptionViewModel);

                        addCommentMediaViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(addCommentMediaViewModel);

                        itemCommentMediaViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(itemCommentMediaViewModel);

                        itemCommentLocationViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(itemCommentLocationViewModel);

                        // Counts the rows between the comment row and its operation row. Section
                        // Standard: description, add media, media list and location make 4. Adding
                        // priority and summary makes 6, and a recommendation makes 7.
                        int additionalRow = 4;
                        // Section Standard items get no priority, summary or recommendation rows.
                        // Those view models are still built and may be hidden, but they are never
                        // added.
                        if (cellTypeOtherSectionItem != SectionItemViewModel.cellType.SectionStandard) {
                            itemCommentPriorityViewModel.setCurrentIndex(sectionItemViewModelList.size());
                            sectionItemViewModelList.add(itemCommentPriorityViewModel);
                            additionalRow = 6;
                            itemCommentSummaryViewModel.setCurrentIndex(sectionItemViewModelList.size());
                            sectionItemViewModelList.add(itemCommentSummaryViewModel);
                            if (dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_recommendation()) && itemCommentRecommendationViewModel != null) {
                                additionalRow = 7;
                                itemCommentRecommendationViewModel.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(itemCommentRecommendationViewModel);
                            }
                        }

                        itemCommentOperationViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(itemCommentOperationViewModel);
                        itemCommentViewModel.setAdditionalRows(additionalRow);
                    }
                } else {
                    // Keeps the item's header and add-comment rows in the list, hidden, so the
                    // indices of later rows stay the same.
                    otherSectionItemCommentHeaderViewModel.setVisible(false);
                    addCommentViewModel.setVisible(false);
                }
            }
        }
        return sectionItemViewModelList;
    }

    /**
     * A null section yields an empty list, never null. Appliance and Item Form Control items are
     * left out, and each remaining item comes with its comments.
     */
    @Override
    public List<UseSectionPhotoStorageViewModel> getUsePhotoSectionStorageDetails(Template_Section templateSection) {
        List<UseSectionPhotoStorageViewModel> usePhotoSectionStorageViewModelList = new ArrayList<>();
        if (templateSection != null) {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
            // Asks only for items whose automatically-added flag matches true.
            List<Template_Section_Item> sectionItemList = templateSectionItemDbManager.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Collections.singletonList(templateSection.getTemplate_section_id()), true);
            if (sectionItemList != null && !sectionItemList.isEmpty()) {
                for (Template_Section_Item sectionItem : sectionItemList) {
                    UseSectionPhotoStorageViewModel sectionPhotoStorageViewModel = new UseSectionPhotoStorageViewModel();
                    // Compared with equals, so the Long ids match by value.
                    if (!(sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) || sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()))) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        List<Item_Comment> itemCommentList = itemCommentDbManager.getItemCommentsByOptionAndParentId(Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), Collections.singletonList(sectionItem.getTemplate_section_item_id()));
                        sectionPhotoStorageViewModel.setTemplate_section_item(sectionItem);
                        sectionPhotoStorageViewModel.setItemCommentList(itemCommentList);
                        usePhotoSectionStorageViewModelList.add(sectionPhotoStorageViewModel);
                    }
                }
            }
        }
        return usePhotoSectionStorageViewModelList;
    }

    /**
     * Builds the rows for a section's inspection-item list. Each row's position is the list size
     * when it is added, so the first three rows are always 0 add, 1 global status checkbox, and 2
     * no-data message. Item rows follow from position 3 in the order the db manager returns them.
     */
    @Override
    public List<SectionItemViewModel> getSectionItemByTemplateSection(Template_Section templateSection) {
        String inspectionItemHeading = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
        List<SectionItemViewModel> sectionItemViewModels = new ArrayList<>();
        sectionItemViewModels.add(new SectionItemAddViewModel(sectionItemViewModels.size(), true, SectionItemViewModel.cellType.addInspectionItem, inspectionItemHeading));
        // The global checkbox starts hidden and gets a null item list. When the section has no
        // items, it stays hidden and its list stays null.
        SectionItemStatusGlobalSelectionViewModel selectionViewModel = new SectionItemStatusGlobalSelectionViewModel(sectionItemViewModels.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
        sectionItemViewModels.add(selectionViewModel);
        // The lowercased heading is placed into the no-data message. This row stays visible unless
        // the check below finds an automatically added item.
        SectionItemNoDataViewModel sectionItemNoDataViewModel = new SectionItemNoDataViewModel(sectionItemViewModels.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, inspectionItemHeading.toLowerCase()));
        sectionItemViewModels.add(sectionItemNoDataViewModel);

        List<com.developer.homeinspecttech.dao.db.Template_Section_Item> sectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            List<SectionItemInspectionItemViewModel> inspectionItemViewModels = new ArrayList<>();
            // The no-data row is swapped for the checkbox only when at least one item has
            // is_automatically_added == 1. A section whose items all have 0 still shows "no data"
            // even though those item rows are appended.
            if (StreamSupport.stream(sectionItemList).filter(f -> f.getIs_automatically_added() == 1).findFirst().isPresent()) {
                sectionItemNoDataViewModel.setVisible(false);
                selectionViewModel.setVisible(true);
            }
            for (com.developer.homeinspecttech.dao.db.Template_Section_Item item : sectionItemList) {
                // Row visibility comes from is_automatically_added through intToBoolean. The
                // status lookup takes a list, so the single id is wrapped, which means one status
                // query runs per item.
                SectionItemInspectionItemViewModel viewModel = new SectionItemInspectionItemViewModel(sectionItemViewModels.size(), DataTypeUtil.getInstance().intToBoolean(item.getIs_automatically_added()), SectionItemViewModel.cellType.sectionItemList, item, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(item.getTemplate_section_item_id()), templateSection));
                inspectionItemViewModels.add(viewModel);
                sectionItemViewModels.add(viewModel);
            }
            // The checkbox receives only the item rows, not the three header rows.
            selectionViewModel.setSectionItemInspectionItemViewModelList(inspectionItemViewModels);
        }
        return sectionItemViewModels;
    }

    @Override
    public List<Inspection_Template_Videos> getInspectionTemplateVideos(long templateId) {
        return new InspectionTemplateVideosDbManager(mInstance).getInspectionTemplateVideosByInspectionTemplateId(templateId);
    }

    @Override
    public void addInspectionTemplateVideoOffline(Inspection_Templates inspectionTemplates, List<MediaModel> mediaModels) {
        new InspectionTemplateVideosDbManager(mInstance).addInspectionTemplateVideosOffline(inspectionTemplates, mediaModels);
    }

    /**
     * A null argument does nothing. An id of 0 triggers a lookup by the video's other data. If
     * that lookup finds nothing, the object passed in is still handed to the delete.
     */
    @Override
    public void deleteInspectionTemplateVideo(Inspection_Template_Videos inspectionTemplateVideos) {
        if (inspectionTemplateVideos != null) {
            if (inspectionTemplateVideos.getInspection_template_videos_id() == 0) {
                Inspection_Template_Videos inspectionTemplateVideos1 = new InspectionTemplateVideosDbManager(mInstance).getInspectionTemplateVideosByInspectionTemplateVideos(inspectionTemplateVideos);
                if (inspectionTemplateVideos1 != null)
                    inspectionTemplateVideos = inspectionTemplateVideos1;
            }
            new InspectionTemplateVideosDbManager(mInstance).manageDeleteInspectionTemplateVideoOffline(inspectionTemplateVideos);
        }
    }

    @Override
    public List<Inspection_Template_Videos> getModifiedInspectionTemplateVideos(boolean flag) {
        return new InspectionTemplateVideosDbManager(mInstance).getModifiedInspectionTemplateVideos(flag);
    }

    @Override
    public void updateSyncedInspectionTemplateVideo(List<InspectionTemplateVideoModel> inspectionTemplateVideoModels) {
        new InspectionTemplateVideosDbManager(mInstance).updateSyncedInspectionTemplateVideo(inspectionTemplateVideoModels);
    }

    /**
     * Only the label is copied onto the stored row, and all other fields of the argument are
     * ignored. When no stored row matches, or the argument is null, nothing is written.
     */
    @Override
    public void updateInspectionTemplateVideo(Inspection_Template_Videos inspectionTemplateVideos) {
        if (inspectionTemplateVideos != null) {
            Inspection_Template_Videos inspectionTemplateVideos1 = new InspectionTemplateVideosDbManager(mInstance).getInspectionTemplateVideosByInspectionTemplateVideos(inspectionTemplateVideos);
            if (inspectionTemplateVideos1 != null) {
                inspectionTemplateVideos1.setVideo_label(inspectionTemplateVideos.getVideo_label());
                new InspectionTemplateVideosDbManager(mInstance).updateInspectionTemplateVideo(inspectionTemplateVideos1);
            }
        }
    }

    /**
     * Each Home Energy Score section below follows the same pattern: insert or update, read by
     * inspection id, list modified rows, and update synced rows. All of it is delegated to that
     * section's db manager.
     */
    @Override
    public void insertOrUpdateHomeEnergyScoreAboutHome(Home_Energy_Score_About_Home homeEnergyAboutThisHomeModels) {
        new HomeEnergyAboutThisHomeDbManager(mInstance).insertOrUpdateHomeEnergyScoreWindowsAboutHome(homeEnergyAboutThisHomeModels);
    }

    @Override
    public Home_Energy_Score_About_Home getHomeEnergyScoreAboutHomeByInspectionId(Long inspectionId) {
        return new HomeEnergyAboutThisHomeDbManager(mInstance).getHomeEnergyScoreAboutHome(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreRoofAtticFoundation(Home_Energy_Score_Roof_Attic_Foundation homeEnergyScoreRoofAtticFoundation) {
        new HomeEnergyScoreRoofAtticFoundationDbManager(mInstance).insertOrUpdateHomeEnergyScoreRoofAtticFoundation(homeEnergyScoreRoofAtticFoundation);
    }

    @Override
    public Home_Energy_Score_Roof_Attic_Foundation getHomeEnergyScoreRoofAtticFoundationByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreRoofAtticFoundationDbManager(mInstance).getHomeEnergyScoreRoofAtticFoundation(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreWalls(Home_Energy_Score_Walls homeEnergyScoreWalls) {
        new HomeEnergyScoreWallsDbManager(mInstance).insertOrUpdateHomeEnergyScoreWalls(homeEnergyScoreWalls);
    }

    @Override
    public Home_Energy_Score_Walls getHomeEnergyScoreWallsByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreWallsDbManager(mInstance).getHomeEnergyScoreWalls(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreHeatingCooling(Home_Energy_Score_Heating_Cooling homeEnergyScoreHeatingCooling) {
        new HomeEnergyScoreHeatingCoolingDbManager(mInstance).insertOrUpdateHomeEnergyScoreHeatingCooling(homeEnergyScoreHeatingCooling);
    }

    @Override
    public Home_Energy_Score_Heating_Cooling getHomeEnergyScoreHeatingCoolingByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreHeatingCoolingDbManager(mInstance).getHomeEnergyScoreHeatingCooling(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreWindowsSkylights(Home_Energy_Score_Windows_Skylights homeEnergyScoreWindowsSkylights) {
        new HomeEnergyScoreWindowsSkylightsDbManager(mInstance).insertOrUpdateHomeEnergyScoreWindowsSkylights(homeEnergyScoreWindowsSkylights);
    }

    @Override
    public Home_Energy_Score_Windows_Skylights getHomeEnergyScoreWindowsSkylightsByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreWindowsSkylightsDbManager(mInstance).getHomeEnergyScoreWindowsSkylights(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScorePhotovoltaic(Home_Energy_Score_Photovoltaic homeEnergyScorePhotovoltaic) {
        new HomeEnergyScorePhotovoltaicDbManager(mInstance).insertOrUpdateHomeEnergyScorePhotovoltaic(homeEnergyScorePhotovoltaic);
    }

    @Override
    public Home_Energy_Score_Photovoltaic getHomeEnergyScorePhotovoltaicByInspectionId(Long inspectionId) {
        return new HomeEnergyScorePhotovoltaicDbManager(mInstance).getHomeEnergyScorePhotovoltaic(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreHomePerformance(Home_Energy_Score_Home_Performance homeEnergyScoreHomePerformance) {
        new HomeEnergyScoreHomePerformanceDbManager(mInstance).insertOrUpdateHomeEnergyScoreHomePerformance(homeEnergyScoreHomePerformance);
    }

    @Override
    public Home_Energy_Score_Home_Performance getHomeEnergyScoreHomePerformanceByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreHomePerformanceDbManager(mInstance).getHomeEnergyScoreHomePerformance(inspectionId);
    }

    @Override
    public List<Home_Energy_Score_About_Home> getModifiedHomeEnergyScoreAboutHome() {
        return new HomeEnergyAboutThisHomeDbManager(mInstance).getModifiedHomeEnergyScoreAboutHome();
    }

    @Override
    public List<Home_Energy_Score_Roof_Attic_Foundation> getModifiedHomeEnergyScoreRoofAtticFoundation() {
        return new HomeEnergyScoreRoofAtticFoundationDbManager(mInstance).getModifiedHomeEnergyScoreRoofAtticFoundation();
    }

    @Override
    public List<Home_Energy_Score_Walls> getModifiedHomeEnergyScoreWalls() {
        return new HomeEnergyScoreWallsDbManager(mInstance).getModifiedHomeEnergyScoreWalls();
    }

    @Override
    public List<Home_Energy_Score_Windows_Skylights> getModifiedHomeEnergyScoreWindowsSkylights() {
        return new HomeEnergyScoreWindowsSkylightsDbManager(mInstance).getModifiedHomeEnergyScoreWindowsSkylights();
    }

    @Override
    public List<Home_Energy_Score_Heating_Cooling> getModifiedHomeEnergyScoreHeatingCooling() {
        return new HomeEnergyScoreHeatingCoolingDbManager(mInstance).getModifiedHomeEnergyScoreHeatingCooling();
    }

    @Override
    public List<Home_Energy_Score_Photovoltaic> getModifiedHomeEnergyScorePhotovoltaic() {
        return new HomeEnergyScorePhotovoltaicDbManager(mInstance).getModifiedHomeEnergyScorePhotovoltaic();
    }

    @Override
    public List<Home_Energy_Score_Home_Performance> getModifiedHomeEnergyScoreHomePerformance() {
        return new HomeEnergyScoreHomePerformanceDbManager(mInstance).getModifiedHomeEnergyScoreHomePerformance();
    }

    @Override
    public void updateSyncedHomeEnergyScoreAboutHome(List<Home_Energy_Score_About_Home> modifiedHomeEnergyScoreAboutHomes) {
        new HomeEnergyAboutThisHomeDbManager(mInstance).updateSyncedHomeEnergyScoreAboutHome(modifiedHomeEnergyScoreAboutHomes);
    }

    @Override
    public void updateSyncedHomeEnergyScoreRoofAtticFoundation(List<Home_Energy_Score_Roof_Attic_Foundation> homeEnergyScoreRoofAtticFoundationList) {
        new HomeEnergyScoreRoofAtticFoundationDbManager(mInstance).updateSyncedHomeEnergyScoreRoofAtticFoundation(homeEnergyScoreRoofAtticFoundationList);

    }

    @Override
    public void updateSyncedHomeEnergyScoreWalls(List<Home_Energy_Score_Walls> homeEnergyScoreWallsList) {
        new HomeEnergyScoreWallsDbManager(mInstance).updateSyncedHomeEnergyScoreWalls(homeEnergyScoreWallsList);
    }

    @Override
    public void updateSyncedHomeEnergyScoreWindowsSkylights(List<Home_Energy_Score_Windows_Skylights> homeEnergyScoreWindowsSkylightsList) {
        new HomeEnergyScoreWindowsSkylightsDbManager(mInstance).updateSyncedHomeEnergyScoreWindowsSkylights(homeEnergyScoreWindowsSkylightsList);
    }

    @Override
    public void updateSyncedHomeEnergyScoreHeatingCooling(List<Home_Energy_Score_Heating_Cooling> homeEnergyScoreHeatingCoolingList) {
        new HomeEnergyScoreHeatingCoolingDbManager(mInstance).updateSyncedHomeEnergyScoreHeatingCooling(homeEnergyScoreHeatingCoolingList);
    }

    @Override
    public void updateSyncedHomeEnergyScorePhotovoltaic(List<Home_Energy_Score_Photovoltaic> homeEnergyScorePhotovoltaics) {
        new HomeEnergyScorePhotovoltaicDbManager(mInstance).updateSyncedHomeEnergyScorePhotovoltaic(homeEnergyScorePhotovoltaics);
    }

    @Override
    public void updateSyncedHomeEnergyScoreHomePerformance(List<Home_Energy_Score_Home_Performance> homeEnergyScoreHomePerformanceList) {
        new HomeEnergyScoreHomePerformanceDbManager(mInstance).updateSyncedHomeEnergyScoreHomePerformance(homeEnergyScoreHomePerformanceList);
    }

    /**
     * The full list is passed along with the chosen video so the db manager can work on the whole
     * set, not just the chosen row.
     */
    @Override
    public void setTemplateVideoAsCoverVideo(List<Inspection_Template_Videos> inspectionTemplateVideoList, Inspection_Template_Videos inspectionTemplateVideoSetCoverVideo) {
        new InspectionTemplateVideosDbManager(mInstance).setTemplateVideoAsCoverVideo(inspectionTemplateVideoList, inspectionTemplateVideoSetCoverVideo);
    }

    /**
     * The bulk method takes parallel lists, so the single model and id are wrapped as one-element
     * lists. The trailing false matches the value addInspectionInspector passes.
     */
    @Override
    public void insertOrUpdateHomeEnergyScore(HomeEnergyModel homeEnergyModel, long inspectionId) {
        new HomeEnergyScoreDbManager(mInstance).bulkInsertOrUpdateHomeEnergyScore(Collections.singletonList(homeEnergyModel), Collections.singletonList(inspectionId), false);
    }

    @Override
    public Home_Energy_Score getHomeEnergyScore(long inspectionID) {
        return new HomeEnergyScoreDbManager(mInstance).getHomeEnergyScore(inspectionID);
    }

    @Override
    public List<Home_Energy_Entity_List> getModifiedHomeEnergyEntityList() {
        return new HomeEnergyEntityListDbManager(mInstance).getModifiedHomeEnergyEntityList();
    }

    /**
     * On any exception this returns null rather than an empty list, so callers must check for
     * null. A null inspector list from the db manager also ends here, through the exception path.
     */
    @Override
    public List<InspectorInfoViewModel> getInspectionInspectorByInspectionID(long inspectionID) {
        try {
            List<InspectorInfoViewModel> infoViewModels = new ArrayList<>();
            List<Inspection_Inspectors> listOfInspectors = new InspectionInspectorDbManager(mInstance).getInspectionInspectorsByInspectionID(inspectionID);
            for (Inspection_Inspectors inspectors : listOfInspectors) {
                InspectorInfoViewModel inspectorInfoViewModel = new InspectorInfoViewModel();
                Employee employee = new EmployeesDbManager(mInstance).getEmployeeByEmployeeID(inspectors.getEmployee_id());
                // An inspector whose employee row cannot be found is left out of the result, so
                // the result can be shorter than the inspector list.
                if (employee != null) {
                    inspectorInfoViewModel.setEmployee(employee);
                    inspectorInfoViewModel.setInspectionInspectors(inspectors);
                    infoViewModels.add(inspectorInfoViewModel);
                }
            }
            return infoViewModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Every model in the list is written against the same single inspection id, which is wrapped
     * as a one-element list for the bulk method.
     */
    @Override
    public void addInspectionInspector(List<InspectionInspectorsModel> inspectionInspectorsModelList, long inspectionID) {
        new InspectionInspectorDbManager(mInstance).bulkInsertOrUpdateInspectionInspectors(inspectionInspectorsModelList, Collections.singletonList(inspectionID), false);
    }

    @Override
    public void deleteInspectionInspector(Inspection_Inspectors inspectionInspectors) {
        new InspectionInspectorDbManager(mInstance).deleteInspectionInspector(inspectionInspectors);
    }

    /**
     * The skipped flag takes precedence. A section counts as unanswered only when media was not
     * skipped and at least one unused media row exists. A null or empty media list counts as
     * answered.
     */
    @Override
    public boolean isSectionMediaUnanswered(Template_Section sectionId) {
        boolean isUnanswered = false;
        if (!DataTypeUtil.getInstance().intToBoolean(sectionId.getIs_section_media_skipped())) {
            List<com.developer.homeinspecttech.dao.db.Section_Media> sectionMediaList = new SectionMediaDbManager(mInstance).getUnusedSectionMediaByTemplateSection(sectionId);
            if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
                isUnanswered = true;
            }
        }
        return isUnanswered;
    }

    /**
     * The flag is set on the caller's object before the update, so the caller's copy shows the
     * section as skipped even if the write does not happen.
     */
    @Override
    public void updateTemplateSectionForSkipSectionMedia(Template_Section templateSection) {
        templateSection.setIs_section_media_skipped(1);
        insertOrUpdateOrDeleteSingleRecord(templateSection, EnumConstant.dbOperation.update);
    }

    /**
     * Returns the first section, in list order, that fails any check. Pair.first is true when the
     * scan finished and false only when an exception was caught. Pair.second is the first
     * incomplete section, or null when every section passes or the scan failed.
     */
    @Override
    public Pair<Boolean, Template_Section> FindUnansweredSectionForAutoSwitchSectionTask(ArrayList<Template_Section> templateSectionList, Inspection_Templates inspectionTemplate) {
        try {
            for (Template_Section templateSection : templateSectionList) {
                // The checks run in a fixed order and stop at the first failure: materials, then
                // section media, then section items. A section with incomplete materials is
                // returned without its media or item checks running.
                boolean isTaskCompleted = checkSectionStatusFromMaterials(templateSection.getTemplate_section_id());
                if (!isTaskCompleted) {
                    return new Pair<>(true, templateSection);
                } else {
                    boolean isMediaUnanswered = isSectionMediaUnanswered(templateSection);
                    if (isMediaUnanswered) {
                        return new Pair<>(true, templateSection);
                    } else {
                        // This holds the result of the section-item check, not the media check;
                        // media was already handled above.
                        boolean isSectionMediaCompleted = checkSectionStatusFromSectionItem(templateSection, inspectionTemplate);
                        if (!isSectionMediaCompleted) {
                            return new Pair<>(true, templateSection);
                        }
                    }
                }
            }
            return new Pair<>(true, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new Pair<>(false, null);
        }
    }

    /**
     * Synchronized on this instance, so concurrent template bulk writes through this method run
     * one at a time. No other method here takes that lock.
     */
    @Override
    public synchronized void insertOrUpdateTemplate(List<InspectionTemplatesModel> inspectionTemplatesModels) {
        new TemplateDbManager(mInstance).bulkInsertOrUpdateTemplate(inspectionTemplatesModels);
    }

    @Override
    public List<Item_Comment_Summary> getItemCommentSummaryList(Item_Comment itemComment) {
        // An item comment id of 0 means the in-memory object has not been matched to its stored
        // row yet. The id is looked up and written back onto the caller's object before the
        // summaries are grouped by it. A null comment is passed on to the summary query unchanged.
        if (itemComment != null && itemComment.getItem_comment_id() == 0) {
            itemComment.setItem_comment_id(getItemCommentIdByItemComment(itemComment));
        }
        // The summary query receives the comment after any id resolution above.
        return new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
    }

    @Override
    public void insertUpdateCopiedTemplateComment(long inspectionTemplateID, long itemCommentAppID, int operationType, long parent_id, long itemCommentMasterId, int commentFromType) {
        new CopiedTemplateCommentDbManager(mInstance).insertUpdateCopiedTemplateComment(inspectionTemplateID, itemCommentAppID, operationType, parent_id, itemCommentMasterId, commentFromType);
    }

    @Override
    public Copied_Template_Comment getCopiedCommentByInspectionTemplateID(long inspectionTemplateID) {
        return new CopiedTemplateCommentDbManager(mInstance).getCopiedCommentByInspectionTemplateID(inspectionTemplateID);
    }

    @Override
    public Pair<Item_Comment, String> pasteCopiedItemComment(Template_Section_Item sectionItem, Long optionId, Long templateIdOrSectionItemId, Copied_Template_Comment copiedTemplateComment, Inspection_Templates inspectionTemplate) {
        return new ItemCommentDbManager(mInstance).pasteCopiedItemComment(sectionItem, optionId, templateIdOrSectionItemId, copiedTemplateComment, inspectionTemplate);
    }

    @Override
    public Item_Comment getItemCommentByID(long itemCommentAppID) {
        return new ItemCommentDbManager(mInstance).getItemCommentByID(itemCommentAppID);
    }

    @Override
    public Template_Section_Item getTemplateSectionItemByTemplateSectionItemId(Long templateSectionItemId) {
        return new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemByTemplateSectionItemId(templateSectionItemId);
    }

    @Override
    public List<Item_Comment_Master> getCategoryListOfMasterItemCommentByOptionIdAndParentId(long optionId, long patentId) {
        // patentId is handed through as the parent id of the category lookup.
        return new ItemCommentMasterDbManager(mInstance).getMasterItemCommentsForCategoryListByOptionIdAndParentId(optionId, patentId);
    }

    @Override
    public List<Item_Comment_Master> getModifiedItemCommentMasterList() {
        return new ItemCommentMasterDbManager(mInstance).getModifiedMasterItemCommentList();
    }

    @Override
    public void updateSyncedItemCommentMaster(List<ItemCommentModel> itemCommentModels) {
        new ItemCommentMasterDbManager(mInstance).updateSyncedItemCommentMaster(itemCommentModels);
    }

    @Override
    public boolean isExistCommentGlobalText(Item_Comment itemComment) {
        return new CommentGlobalTextsDbManager(mInstance).IsExistCommentGlobalTextByItemComment(itemComment);
    }

    @Override
    public List<Item_Comment_Media> getModifiedAndIsUploadRequiredItemCommentMedia() {
        return new ItemCommentMediaDbManager(mInstance).getModifiedAndIsUploadRequiredItemCommentMedia();
    }

    @Override
    public List<Section_Media> getModifiedAndUploadRequiredSectionMedia() {
        return new SectionMediaDbManager(mInstance).getModifiedAndUploadRequiredSectionMedia();
    }

    @Override
    public List<Inspection_Template_Videos> getModifiedAndUploadRequiredInspectionTemplateVideos() {
        return new InspectionTemplateVideosDbManager(mInstance).getModifiedAndUploadRequiredInspectionTemplateVideos();
    }

    @Override
    public List<Material_Categories_Media> getModifiedAndUploadRequiredMaterialCategoriesMedia() {
        return new MaterialCategoriesMediaDbManager(mInstance).getModifiedAndUploadRequiredMaterialCategoriesMedia();
    }

    @Override
    public List<Template_Section_Chart> getModifiedAndUploadRequiredTemplateSectionChart() {
        return new TemplateSectionChartDbManager(mInstance).getModifiedAndIsUploadRequiredTemplateSectionChart();
    }

    @Override
    public List<Template_Documents> getModifiedAndUploadRequiredTemplateDocuments() {
        return new TemplateDocumentsDbManager(mInstance).getModifiedAndIsUploadRequiredTemplateDocuments();
    }

    @Override
    public List<Property_Images> getModifiedAndUploadRequiredPropertyImages() {
        return new PropertyImagesDbManager(mInstance).getModifiedAndIsUploadRequiredPropertyImages();
    }

    @Override
    public List<Item_Form_Controls_Media> getModifiedAndUploadRequiredItemFormControlsMedia() {
        return new ItemFormControlsMediaDbManager(mInstance).getModifiedAndUploadRequiredItemFormControlsMedia();
    }

    @Override
    public List<Radon_Appointment_Media> getModifiedAndUploadRequiredRadonAppointmentMedia() {
        return new RadonAppointmentMediaDbManager(mInstance).getModifiedAndIsUploadRequiredRadonAppointmentMedia();
    }

    @Override
    public long getAllMediaUploadCount() {
        // Total of pending uploads across all ten media kinds, each counted by its own query at
        // call time. If a new media kind gets an upload list, its count must also be added here or
        // the total will come up short.
        return new ItemCommentMediaDbManager(mInstance).getModifiedAndIsUploadRequiredItemCommentMediaCount()
                + new SectionItemAppliancesMediaDbManager(mInstance).getModifiedAndUploadRequiredRequiredAppliancesMediaCount()
                + new SectionMediaDbManager(mInstance).getModifiedAndUploadRequiredSectionMediaCount()
                + new InspectionTemplateVideosDbManager(mInstance).getModifiedAndUploadRequiredInspectionTemplateVideosCount()
                + new MaterialCategoriesMediaDbManager(mInstance).getModifiedAndIsUploadRequiredMaterialCategoriesMediaCount()
                + new TemplateSectionChartDbManager(mInstance).getModifiedAndIsUploadRequiredTemplateSectionChartCount()
                + new TemplateDocumentsDbManager(mInstance).getModifiedAndIsUploadRequiredTemplateDocumentCount()
                + new PropertyImagesDbManager(mInstance).getModifiedAndIsUploadRequiredPropertyImagesCount()
                + new ItemFormControlsMediaDbManager(mInstance).getModifiedAndIsUploadRequiredItemFormControlsMediaCount()
                + new RadonAppointmentMediaDbManager(mInstance).getModifiedAndIsUploadRequiredRadonAppointmentMediaCount();
    }

    @Override
    public void deleteAllTemplatesDataByInspectionTemplate(List<Inspection_Templates> inspectionTemplates) {
        new InspectionTemplatesDbManager(mInstance).deleteAllTemplatesDataByInspectionTemplate(inspectionTemplates);
    }

    @Override
    public Section_Item_Appliances getModifiedSectionItemAppliance() {
        return new SectionItemAppliancesDbManager(mInstance).getModifiedSectionItemAppliance();
    }

    @Override
    public List<Section_Item_Appliances_Media> getModifiedApplianceMediaByAppliance(Section_Item_Appliances appliances) {
        return new SectionItemAppliancesMediaDbManager(mInstance).getModifiedSectionItemAppliancesMediaByAppliance(appliances);
    }

    @Override
    public List<Section_Item_Appliances_Media> getModifiedAndIsUploadSectionItemAppliancesMediaByAppliance(Section_Item_Appliances appliances) {
        return new SectionItemAppliancesMediaDbManager(mInstance).getModifiedAndIsUploadSectionItemAppliancesMediaByAppliance(appliances);
    }

    @Override
    public void updateSyncedSectionItemAppliancesMedia(List<SectionItemAppliancesMediaModel> sectionItemAppliancesMediaModels) {
        new SectionItemAppliancesMediaDbManager(mInstance).updateSyncedSectionItemAppliancesMedia(sectionItemAppliancesMediaModels);
    }

    @Override
    public void deleteSectionItemAppliancesMedia(Section_Item_Appliances_Media media) {
        // A null media object is ignored. Nothing is deleted and the entity list is not touched.
        if (media != null) {
            // An id of 0 means the object was not loaded from the table. The stored row is looked
            // up by the media's other fields. If none is found, the caller's object is deleted as
            // given.
            if (media.getSection_item_appliances_media_id() == 0) {
                Section_Item_Appliances_Media section_item_appliances_media = new SectionItemAppliancesMediaDbManager(mInstance).getSectionItemAppliancesMediaBySectionItemAppliancesMedia(media);
                media = section_item_appliances_media != null ? section_item_appliances_media : media;
            }
            // The delete runs with either the looked-up stored row or the caller's object.
            new SectionItemAppliancesMediaDbManager(mInstance).deleteSectionItemAppliancesMedia(media);
            // The entity list is updated only after the delete, so that
            // Section_Item_Appliances_Media is flagged as changed for this removal.
            new EntityListDbManager(mInstance).updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media);
        }
    }

    @Override
    public void addSectionItemApplianceMedia(Section_Item_Appliances currentSectionItemAppliance, List<MediaModel> mediaModelList) {
        // An appliance id of 0 is replaced by the stored appliance's id, so the new media rows
        // point at the saved appliance. This changes the caller's object. A null appliance is
        // passed on unchanged.
        if (currentSectionItemAppliance != null && currentSectionItemAppliance.getSection_item_appliances_id() == 0) {
            currentSectionItemAppliance.setSection_item_appliances_id(new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemAppliances(currentSectionItemAppliance).getSection_item_appliances_id());
        }
        // The media are added with the appliance as resolved above.
        new SectionItemAppliancesMediaDbManager(mInstance).addSectionItemApplianceMediaOffline(currentSectionItemAppliance, mediaModelList);
    }

    @Override
    public List<Section_Item_Appliances_Media> getModifiedAndUploadRequiredAppliancesMedia() {
        return new SectionItemAppliancesMediaDbManager(mInstance).getModifiedAndUploadRequiredAppliancesMedia();
    }

    @Override
    public Section_Item_Appliances getSectionItemAppliancesBySectionItemAppliances(Section_Item_Appliances appliances) {
        return new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemAppliances(appliances);
    }

    @Override
    public List<Section_Item_Appliances_Media> getSectionItemAppliancesMediaBySectionItemAppliances(Section_Item_Appliances appliances) {
        return new SectionItemAppliancesMediaDbManager(mInstance).getNotDeletedSectionItemAppliancesMediaByAppliance(appliances);
    }

    @Override
    public void insertOrUpdateCopiedMedia(long inspectionTemplateId, long copiedMediaAppId, int copiedFromType, int operationType) {
        new CopiedMediaDbManager(mInstance).insertOrUpdateCopiedMedia(inspectionTemplateId, copiedMediaAppId, copiedFromType, operationType);
    }

    @Override
    public void insertOrUpdateMultipleCopiedMedia(Inspection_Templates currentInspectionTemplate, int copiedFromType, EnumConstant.CommentOperationTypeEnum commentOperationTypeEnum, List<Section_Media> copiedMediaList) {
        // Only the template's id is passed down, so currentInspectionTemplate must not be null
        // here.
        new CopiedMediaDbManager(mInstance).insertOrUpdateMultipleSectionCopiedMedia(currentInspectionTemplate.getInspection_template_id(), copiedFromType, commentOperationTypeEnum, copiedMediaList);
    }

    @Override
    public Copied_Media getCopiedMediaByInspectionTemplateId(long inspectionTemplateId) {
        return new CopiedMediaDbManager(mInstance).getCopiedMediaByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public List<Copied_Media> getMultipleCopiedMediaByInspectionTemplateId(long inspectionTemplateId) {
        return new CopiedMediaDbManager(mInstance).getMultipleCopiedMediaByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public Item_Comment_Media getItemCommentMediaById(Long id) {
        return new ItemCommentMediaDbManager(mInstance).getItemCommentMediaById(id);
    }

    @Override
    public void pasteMultipleSectionMedia(Template_Section currentTemplateSection, List<MediaModel> updatedSectionCopiedMediaList) {
        new SectionMediaDbManager(mInstance).pasteMultipleSectionMedia(currentTemplateSection, updatedSectionCopiedMediaList);
    }

    @Override
    public void deleteCutSectionMedia(List<Copied_Media> cutCopiedMedia) {
        new SectionMediaDbManager(mInstance).deleteCutSectionMedia(cutCopiedMedia);
    }

    @Override
    public Section_Media getMediaFromSectionMediaById(Long id) {
        return new SectionMediaDbManager(mInstance).getMediaFromSectionMediaById(id);
    }

    @Override
    public void pasteItemCommentCopiedMedia(Item_Comment currentItemComment, List<MediaModel> copiedMediaModelList, int sortOrder) {
        // Same id resolution as for appliances. An unsaved comment (id 0) takes the id of its
        // stored row, so the pasted media attach to that row.
        if (currentItemComment != null && currentItemComment.getItem_comment_id() == 0) {
            currentItemComment.setItem_comment_id(new ItemCommentDbManager(mInstance).getItemCommentByItemComment(currentItemComment).getItem_comment_id());
        }
        // The paste runs with the resolved comment and keeps the given sortOrder.
        new ItemCommentMediaDbManager(mInstance).pasteItemCommentCopiedMedia(currentItemComment, copiedMediaModelList, sortOrder);
    }

    @Override
    public void deleteCopiedMedia(long inspectionTemplateId) {
        new CopiedMediaDbManager(mInstance).deleteCopiedMediaByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public void deleteInspectionAgreement(Inspection_Agreement inspectionAgreement) {
        new InspectionAgreementDbManager(mInstance).deleteInspectionAgreement(inspectionAgreement);
    }

    @Override
    public List<ItemCommentMasterViewModel> getQuickCommentsBySection(Inspection_Templates currentInspectionTemplate, Template_Section currentTemplateSection, long optionId) {
        List<Template_Section_Item> currentTemplateSectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(currentTemplateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        // A null or empty item list goes straight to the empty result.
        if (currentTemplateSectionItemList != null && !currentTemplateSectionItemList.isEmpty()) {
            List<Long> templateSectionItemIdList = new ArrayList<>();
            List<Long> removedItemCommentIdList = new ArrayList<>();
            // The flag is passed to the master comment query. The removed-comment list below is
            // filled only when the flag is set.
            boolean roomByRoom = currentInspectionTemplate != null && currentInspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId();
            if (currentInspectionTemplate != null && currentInspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                // Room-by-room: collect system parent item ids and the comments removed from each room item
                for (Template_Section_Item currentTemplateSectionItem : currentTemplateSectionItemList) {
                    // system_item_parent_id holds a comma-separated list of parent item ids.
                    // Spaces around the commas are dropped by the split, e.g. "12, 34 ,56" gives
                    // 12, 34 and 56. Each piece must parse as a long, or Long.valueOf throws
                    // NumberFormatException. Spaces at the very start or end of the whole string
                    // are not removed by this split.
                    if (currentTemplateSectionItem.getSystem_item_parent_id() != null && !currentTemplateSectionItem.getSystem_item_parent_id().isEmpty()) {
                        List<String> list = Arrays.asList(currentTemplateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                // Every parsed id is added, so ids shared by several items appear
                                // more than once.
                                templateSectionItemIdList.add(Long.valueOf(list.get(i)));
                            }
                        }
                    } else {
                        // Without system parents, the item's own parent template section item id
                        // stands in as the single parent.
                        templateSectionItemIdList.add(currentTemplateSectionItem.getParent_template_section_item_id());
                    }
                    // Comments removed from this room item are found by the item's parent section
                    // item id and the template's parent template id. They are collected so the
                    // master query can leave them out. Ids from different items are appended as
                    // they come, so the list may hold duplicates.
                    List<Long> removedItemCommentIdListTemp = StreamSupport.stream(new RemoveRoomItemCommentsDbManager(mInstance).getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(currentTemplateSectionItem.getParent_template_section_item_id(), currentInspectionTemplate.getParent_inspection_template_id()))
                            .map(Remove_Room_Item_Comments::getItem_comment_id)
                            .collect(Collectors.toList());
                    // Only non-empty per-item results are merged into the exclusion list.
                    if (removedItemCommentIdListTemp != null && !removedItemCommentIdListTemp.isEmpty()) {
                        removedItemCommentIdList.addAll(removedItemCommentIdListTemp);
                    }
                }
            } else {
                // Outside room-by-room templates, only each item's parent id is used, and
                // removedItemCommentIdList stays empty.
                templateSectionItemIdList = StreamSupport.stream(currentTemplateSectionItemList)
                        .map(Template_Section_Item::getParent_template_section_item_id)
                        .collect(Collectors.toList());
            }
            // The master comments for this option, the collected parent ids, the ids to exclude
            // and the room-by-room flag go to one query. Its result is turned into view models
            // together with the section items and the template.
            return prepareItemCommentMasterViewModel(new ItemCommentMasterDbManager(mInstance).getItemCommentsByOptionIdAndParentIdOrderByLiked(optionId, templateSectionItemIdList, removedItemCommentIdList, roomByRoom), currentTemplateSectionItemList, null, null, currentInspectionTemplate, true);
        }
        return new ArrayList<>();
    }

    @Override
    public List<ItemCommentMasterViewModel> getLimitationsChooseCommentsBySectionItem(final Inspection_Templates inspectionTemplate,
                                                                                     List<Template_Section_Item> templateSectionItemList, long optionId,
                                                                                     Template_Section_Item currentTemplateSectionItem) {
        // A null or empty item list returns an empty list without touching the database.
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            List<Long> systemItemIdList = new ArrayList<>();
            boolean isRoomByRoomTemplate = false;

            // In room-by-room templates, an item with system_item_parent_id contributes every
            // listed id. Otherwise it contributes its parent template section item id.
            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                for (Template_Section_Item item : templateSectionItemList) {
                    // system_item_parent_id holds a comma separated list of parent ids
                    if (item.getSystem_item_parent_id() != null && !item.getSystem_item_parent_id().isEmpty()) {
                        // system_item_parent_id holds comma separated ids, and the split also
                        // drops the spaces around each comma, so "12, 15" gives [12, 15]. Any
                        // token that is not a number makes Long.valueOf throw
                        // NumberFormatException.
                        List<String> itemIds = Arrays.asList(item.getSystem_item_parent_id().split("\\s*,\\s*"));
                        if (itemIds != null && !itemIds.isEmpty()) {
                            for (int i = 0; i < itemIds.size(); i++) {
                                systemItemIdList.add(Long.valueOf(itemIds.get(i)));
                            }
                        }
                    } else {
                        systemItemIdList.add(item.getParent_template_section_item_id());
                    }
                }
            } else {
                // Templates that are not room by room use only each item's parent template section
                // item id.
                systemItemIdList = StreamSupport.stream(templateSectionItemList).map(Template_Section_Item::getParent_template_section_item_id).collect(Collectors.toList());
            }

            // A preference of 0, which is also the value when it is unset, turns
            // isDisplayInEditReport on. Any other value turns it off.
            boolean isDisplayInEditReport = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report",0) == 0;

            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                isRoomByRoomTemplate = true;
            }
            List<Long> removeRoomCommentIdList = new ArrayList<>();
            if (isRoomByRoomTemplate) {
                // For a room-by-room template this requires currentTemplateSectionItem and
                // inspectionTemplate to be non-null. Comments removed from this room item are
                // excluded from the query below.
                List<Remove_Room_Item_Comments> removeRoomItemCommentsList = new RemoveRoomItemCommentsDbManager(mInstance).getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(currentTemplateSectionItem.getParent_template_section_item_id(), inspectionTemplate.getParent_inspection_template_id());
                removeRoomCommentIdList = StreamSupport.stream(removeRoomItemCommentsList).map(Remove_Room_Item_Comments::getItem_comment_id).collect(Collectors.toList());
            }

            List<Item_Comment_Master> itemCommentMasterList = new ItemCommentMasterDbManager(mInstance).getItemCommentsByOptionIdAndParentIdOrderByLikedAndIsDisplayInEditReport(optionId, systemItemIdList, isDisplayInEditReport, removeRoomCommentIdList, isRoomByRoomTemplate);
            List<Comment_Items_Associations> commentItemsAssociationsList = null;
            Long templateSectionItemId = null;
            if (currentTemplateSectionItem != null) {
                // A non-zero master id means associations are looked up through the master item's
                // parent id. If the master item is not found, the id stays null and the query runs
                // with null.
                if (currentTemplateSectionItem.getMaster_template_section_item_id() != 0) {
                    Template_Section_Item templateSectionItem = getTemplateSectionItemByTemplateSectionItemId(currentTemplateSectionItem.getMaster_template_section_item_id());
                    if (templateSectionItem != null) {
                        templateSectionItemId = templateSectionItem.getParent_template_section_item_id();
                    }
                } else {
                    templateSectionItemId = currentTemplateSectionItem.getParent_template_section_item_id();
                }
                // The list stays null when there is no current item, and
                // prepareItemCommentMasterViewModel receives it that way.
                commentItemsAssociationsList = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(templateSectionItemId);
            }
            return prepareItemCommentMasterViewModel(itemCommentMasterList, templateSectionItemList, commentItemsAssociationsList, null, inspectionTemplate, true);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Adds one comment per distinct selected section item and returns the comments created. It can
     * also update item flags and status columns as side effects.
     */
    @Override
    public List<Item_Comment> addQuickSelectedComment(Inspection_Templates inspectionTemplate, List<ItemCommentMasterViewModel> selectedItemCommentMasterViewModelList, List<Template_Section> currentTemplateSectionList, Long systemItemOptionId, EnumConstant.SectionItemOptionIdEnum selectedSectionItemOptionIdEnum, List<MediaModel> selectedMediaModelList, String type, String location, String title_add_in_title_option) {
        List<Item_Comment> addedItemCommentList = new ArrayList<>();
        List<Template_Section_Item> templateSectionItemList = new ArrayList<>();
        // Collects the distinct section items of the selection, keyed by template_section_item_id
        // and kept in first-seen order. View models without an item are skipped.
        for (ItemCommentMasterViewModel vm : selectedItemCommentMasterViewModelList) {
            if (vm.getTemplateSectionItem() != null && !StreamSupport.stream(templateSectionItemList).filter(s -> s.getTemplate_section_item_id().equals(vm.getTemplateSectionItem().getTemplate_section_item_id())).findFirst().isPresent()) {
                templateSectionItemList.add(vm.getTemplateSectionItem());
            }
        }

        if (!templateSectionItemList.isEmpty()) {
            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                Optional<Template_Section> optTemplateSection = StreamSupport.stream(currentTemplateSectionList)
                        .filter(s -> s.getTemplate_section_id().equals(templateSectionItem.getTemplate_section_id()))
                        .findFirst();
                // Section item status is changed only for inspection items, and only when the
                // item's section is in currentTemplateSectionList.
                if (selectedSectionItemOptionIdEnum.getId() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    if (optTemplateSection.isPresent()) {
                        manageSectionItemStatus(templateSectionItem, optTemplateSection.get());
                    }
                }

                List<Long> systemItemIdList = new ArrayList<>();
                // Ids are derived the same way as in getLimitationsChooseCommentsBySectionItem,
                // but here only for this one item.
                if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    if (templateSectionItem.getSystem_item_parent_id() != null && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {
                        List<String> itemIds = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                        if (itemIds != null && !itemIds.isEmpty()) {
                            for (int i = 0; i < itemIds.size(); i++) {
                                systemItemIdList.add(Long.valueOf(itemIds.get(i)));
                            }
                        }
                    } else {
                        systemItemIdList.add(templateSectionItem.getParent_template_section_item_id());
                    }
                } else {
                    systemItemIdList.add(templateSectionItem.getParent_template_section_item_id());
                }

                List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
                // A view model is added once for each id it matches, so an id repeated in
                // system_item_parent_id adds the same comment twice.
                for (ItemCommentMasterViewModel vm : selectedItemCommentMasterViewModelList) {
                    if (vm != null && vm.getItemCommentMaster() != null) {
                        for (int i = 0; i < systemItemIdList.size(); i++) {
                            if (vm.getItemCommentMaster().getParent_id().equals(systemItemIdList.get(i))) {
                                itemCommentMasterViewModelList.add(vm);
                            }
                        }
                    }
                }
                // Each item gets a single Item_Comment that combines all of its matched comments.
                // Items with no match add nothing, so the result can be shorter than the item
                // list.
                if (!itemCommentMasterViewModelList.isEmpty()) {
                    Item_Comment itemComment = addSelectedItemComment(itemCommentMasterViewModelList, templateSectionItem.getTemplate_section_item_id(), templateSectionItem, inspectionTemplate,
                            null, systemItemOptionId, selectedMediaModelList, type, location, title_add_in_title_option);
                    addedItemCommentList.add(itemComment);
                }

                // For Texas-standard reports, unset main columns abbreviated "i" or "in"
                // (case-insensitive) are set and flagged modified once a comment has been
                // quick-added.
                if (inspectionTemplate != null && inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId()) {
                    List<Section_Item_Status> sectionItemStatusList = getSectionItemStatusBySectionItemIdAndIsMainColumn(templateSectionItem.getTemplate_section_item_id());
                    sectionItemStatusList = StreamSupport.stream(sectionItemStatusList)
                            .filter(s -> s.getColumn_abbreviation() != null && !s.getColumn_abbreviation().isEmpty() && s.getIs_set() == 0)
                            .filter(s -> s.getColumn_abbreviation().toLowerCase().equals("i") || s.getColumn_abbreviation().toLowerCase().equals("in"))
                            .collect(Collectors.toList());
                    if (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) {
                        for (Section_Item_Status itemStatus : sectionItemStatusList) {
                            itemStatus.setIs_set(1);
                            itemStatus.setIs_modified(1);
                        }
                        updateSectionItemStatusOffline(sectionItemStatusList);
                    }
                }
            }
        }
        return addedItemCommentList;
    }

    /**
     * Marks the item as automatically added and sets its main defect status,
     * together with the columns associated with it.
     *
     * @param templateSectionItem item whose statuses are updated
     * @param templateSection     section the item belongs to
     */
    private void manageSectionItemStatus(Template_Section_Item templateSectionItem, Template_Section templateSection) {
        if (templateSectionItem != null) {
            // The item is written only when the flag actually changes, so repeated quick-adds do
            // not mark it modified again.
            if (templateSectionItem.getIs_automatically_added() != 1) {
                templateSectionItem.setIs_automatically_added(1);
                templateSectionItem.setIs_modified(1);
                new TemplateSectionItemDbManager(mInstance).updateSingleTemplateSectionItem(templateSectionItem);
            }

            List<Section_Item_Status> sectionItemStatusList = new SectionItemStatusDbManager(mInstance).
                    getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSection);

            // Only defect-type statuses in the main column drive the changes below. If there are
            // none, the list is still written back unchanged.
            List<Section_Item_Status> mainItemStatusList = StreamSupport.stream(sectionItemStatusList)
                    .filter(s -> s.getIs_defect_type_status() == 1 && s.getIs_main_column() == 1)
                    .collect(Collectors.toList());
            if (mainItemStatusList != null && !mainItemStatusList.isEmpty()) {
                for (Section_Item_Status mainItemStatus : mainItemStatusList) {
                    for (Section_Item_Status sectionItemStatus : sectionItemStatusList) {
                        // The main defect status itself is always set.
                        if (sectionItemStatus.equals(mainItemStatus)) {
                            sectionItemStatus.setIs_set(1);
                            sectionItemStatus.setIs_modified(1);
                        } else {
                            // associate_column is a comma separated list of column abbreviations,
                            // so "R, D" becomes ["R", "D"]. Listed columns are set, and the others
                            // are cleared only when the main status is single select. With several
                            // single select main statuses, each later pass clears what an earlier
                            // one set, so the last main status in list order is the one that stays
                            // set.
                            if (mainItemStatus.getAssociate_column() != null && !mainItemStatus.getAssociate_column().isEmpty()) {
                                List<String> columnAbbreviationList = new ArrayList<>(Arrays.asList(mainItemStatus.getAssociate_column().split("\\s*,\\s*")));
                                if (columnAbbreviationList.contains(sectionItemStatus.getColumn_abbreviation())) {
                                    sectionItemStatus.setIs_set(1);
                                    sectionItemStatus.setIs_modified(1);
                                } else if (!DataTypeUtil.getInstance().intToBoolean(mainItemStatus.getIs_multi_select())) {
                                    sectionItemStatus.setIs_set(0);
                                    sectionItemStatus.setIs_modified(1);
                                }
                            } else if (!DataTypeUtil.getInstance().intToBoolean(mainItemStatus.getIs_multi_select())) {
                                sectionItemStatus.setIs_set(0);
                                sectionItemStatus.setIs_modified(1);
                            }
                        }
                    }
                }
            }
            // Every fetched status is passed back for saving, not only the ones changed above.
            updateSectionItemStatusOffline(sectionItemStatusList);
        }
    }

    @Override
    public void updateTemplate(long inspectionTemplateId) {
        new TemplateDbManager(mInstance).updateRequiredTemplate(inspectionTemplateId);
    }

    @Override
    public void checkMasterTemplateUpdateAvailable(List<InspectionTemplatesModel> masterInspectionTemplateModelList) {
        new TemplateDbManager(mInstance).insertOrUpdateMasterTemplateUpdateAvailable(masterInspectionTemplateModelList);
    }

    @Override
    public List<Template_Section_Item> getSectionItemBySectionIdAndItemTypeId(Long sectionId, Long itemTypeId) {
        return new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(sectionId, itemTypeId);
    }

    @Override
    public List<ItemFormControlsViewModel> getItemFormControlDetails(Template_Section_Item templateSectionItem) {
        return new ItemFormControlsDbManager(mInstance).getItemFormControlsDetails(templateSectionItem);
    }

    @Override
    public void updateItemFormControlDetails(Item_Form_Controls itemFormControls) {
        new ItemFormControlsDbManager(mInstance).updateItemFormControl(itemFormControls);
    }

    @Override
    public void addItemFormControlMedia(Item_Form_Controls itemFormControls, List<MediaModel> mediaModelList, int sortOrder) {
        new ItemFormControlsMediaDbManager(mInstance).addItemFormControlsMediaOffline(itemFormControls, mediaModelList, sortOrder);
    }

    @Override
    public List<Item_Form_Controls_Media> getItemFormControlsMediaByItemFormControl(Item_Form_Controls itemFormControls) {
        // itemFormControls must be non-null, because its id is read directly.
        return new ItemFormControlsMediaDbManager(mInstance).getItemFormControlsMediaByItemFormControlId(itemFormControls.getItem_form_control_id());
    }

    @Override
    public List<Item_Form_Controls> getModifiedItemFormControl(boolean isUploaded) {
        return new ItemFormControlsDbManager(mInstance).getModifiedItemFormControl(isUploaded);
    }

    @Override
    public void updateSyncedItemFormControls(List<ItemFormControlsModel> itemFormControlsModelList) {
        new ItemFormControlsDbManager(mInstance).updateSyncedItemFormControls(itemFormControlsModelList);
    }

    @Override
    public List<Item_Form_Controls_Media> getModifiedItemFormControlMedia(boolean isUploaded) {
        return new ItemFormControlsMediaDbManager(mInstance).getModifiedItemFormControlMedia(isUploaded);
    }

    @Override
    public void updateSyncedItemFormControlMedia(List<ItemFormControlsMediaModel> itemFormControlsMediaModelList) {
        new ItemFormControlsMediaDbManager(mInstance).updateSyncedItemFormControlMedia(itemFormControlsMediaModelList);
    }

    @Override
    public void deleteItemFormControlsMedia(Item_Form_Controls_Media itemFormControlsMedia) {
        if (itemFormControlsMedia != null) {
            // An id of 0 is resolved to the stored record before deleting. If nothing matches, the
            // object is deleted as given.
            if (itemFormControlsMedia.getItem_form_control_media_id() == 0) {
                Item_Form_Controls_Media itemFormControlsMediaTemp = new ItemFormControlsMediaDbManager(mInstance).getItemFormControlsMediaByItemFormControlsMedia(itemFormControlsMedia);
                if (itemFormControlsMediaTemp != null) {
                    itemFormControlsMedia = itemFormControlsMediaTemp;
                }
            }
            new ItemFormControlsMediaDbManager(mInstance).manageDeleteItemFormControlsMediaOffline(itemFormControlsMedia);
        }
    }

    @Override
    public void updateItemFormControlsMedia(List<Item_Form_Controls_Media> itemFormControlsMediaList) {
        new ItemFormControlsMediaDbManager(mInstance).updateItemFormControlsMedia(itemFormControlsMediaList);
    }

    @Override
    public void updateItemFormControlsMedia(Item_Form_Controls_Media itemFormControlsMedia, boolean isMediaEdit) {
        if (itemFormControlsMedia != null) {
            Item_Form_Controls_Media itemFormControlsMediaTemp = new ItemFormControlsMediaDbManager(mInstance).getItemFormControlsMediaByItemFormControlsMedia(itemFormControlsMedia);
            if (itemFormControlsMediaTemp != null) {
                // An id of 0 is replaced with the stored record's id so the update reaches the
                // existing row.
                if (itemFormControlsMedia.getItem_form_control_media_id() == 0) {
                    itemFormControlsMedia.setItem_form_control_media_id(itemFormControlsMediaTemp.getItem_form_control_media_id());
                }

                // When only the metadata is edited, the stored URLs and upload flag are kept, so
                // the update does not overwrite the media already saved.
                if (!isMediaEdit) {
                    itemFormControlsMedia.setMedia_url(itemFormControlsMediaTemp.getMedia_url());
                    itemFormControlsMedia.setMedia_thumbnail_url(itemFormControlsMediaTemp.getMedia_thumbnail_url());
                    itemFormControlsMedia.setUpload_required(itemFormControlsMediaTemp.getUpload_required());
                }
            }
        }
        // This update runs even when no stored record was found, and then uses the object as
        // given.
        new ItemFormControlsMediaDbManager(mInstance).updateItemFormControlsMedia(itemFormControlsMedia);
    }

    @Override
    public List<Item_Comment_Master> getItemCommentsByItemCommentId(List<Long> itemCommentIdList) {
        return new ItemCommentMasterDbManager(mInstance).getItemCommentsByItemCommentId(itemCommentIdList);
    }

    @Override
    public List<Material_Item_Comment_Master> getMaterialItemCommentMasterByParentMaterialOptionId(List<Long> materialOptionIdList) {
        return new MaterialItemCommentMasterDbManager(mInstance).getMaterialItemCommentMasterByParentMaterialOptionId(materialOptionIdList);
    }

    @Override
    public void updateMaterialItemCommentMasterOffline(List<MaterialOptionWithAssociateItemCommentViewModel> optionWithAssociateItemCommentViewModelList, Long inspectionTemplateId, Template_Section_Item templateSectionItem, Item_Comment itemComment) {
        new MaterialItemCommentMasterDbManager(mInstance).updateMaterialItemCommentMasterOffline(optionWithAssociateItemCommentViewModelList,inspectionTemplateId, templateSectionItem, itemComment);
    }

    @Override
    public List<Item_Comment_Master> getMaterialItemCommentsByMaterialOptions(List<Material_Options> materialOptionsList, List<Long> isSetMaterialOptionsIdList) {
        return new MaterialItemCommentMasterDbManager(mInstance).getMaterialItemCommentsByMaterialOptions(materialOptionsList, isSetMaterialOptionsIdList);
    }

    @Override
    public List<Template_Section_Item> getTemplateSectionItemBySectionIdForMaterialComments(Long templateSectionId) {
        return new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdForMaterialComments(templateSectionId);
    }

    @Override
    public List<Item_Comment> getItemCommentsByOptionAndParentId(Long systemItemOptionId, List<Long> systemItemIdList) {
        return new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentId(systemItemOptionId, systemItemIdList);
    }

    @Override
    public List<SelectExistingCommentViewModel> getExistingAddedItemCommentsByOptionAndParentId(Long optionId, Template_Section_Item templateSectionItem) {
        List<SelectExistingCommentViewModel> selectExistingCommentViewModelList = new ArrayList<>();
        if (templateSectionItem != null) {
            boolean isDisplayInEditReport = false;
            // The hidden-comment preference applies only to Limitation and ImportantInformation
            // items. Every other item type queries with false.
            if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() ||
                    templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                isDisplayInEditReport = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report",0) == 0;
            }
            List<Item_Comment> existingAddedItemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(optionId,isDisplayInEditReport, Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
            if (existingAddedItemCommentList != null && !existingAddedItemCommentList.isEmpty()) {
                for (Item_Comment itemComment : existingAddedItemCommentList) {
                    // Any non-zero is_bookmark value counts as bookmarked.
                    selectExistingCommentViewModelList.add(new SelectExistingCommentViewModel(itemComment, templateSectionItem, itemComment.getIs_bookmark() != 0, false));
                }
            }
        }
        return selectExistingCommentViewModelList;
    }

    @Override
    public void updateItemFormControlsInUnansweredFlow(Item_Form_Controls itemFormControls) {
        if (itemFormControls != null) {
            // Only the two skip flags are copied onto the stored record, so other fields of the
            // argument are never written here. The stored record must exist.
            Item_Form_Controls itemFormControlsTemp = new ItemFormControlsDbManager(mInstance).getItemFormControlsByItemFormControlId(itemFormControls.getItem_form_control_id());
            itemFormControlsTemp.setIs_skipped(itemFormControls.getIs_skipped());
            itemFormControlsTemp.setIs_media_label_skipped(itemFormControls.getIs_media_label_skipped());
            new ItemFormControlsDbManager(mInstance).updateItemFormControlInUnansweredFlow(itemFormControlsTemp);
        }
    }

    @Override
    public List<Section_Media> getSectionMedia(long templateSectionId, long inspectionTemplateId, boolean isCurrentSection) {
        return new SectionMediaDbManager(mInstance).getSectionMediaBySectionIdAndTemplateId(templateSectionId,inspectionTemplateId, isCurrentSection);
    }

    // region Section Media and Section Item Comment Media
    @Override
    public List<SectionMediaStorageViewModel> getSectionMediaAndItemCommentMedia(Template_Section templateSectionResponse, boolean isCurrentSection) {
        // The list is built in order: section media header, section media cells, item comment
        // header, then item comment media cells. Each cell's position is the list size when it is
        // created, so position equals index. Both headers start hidden and are shown only once a
        // media cell is added under them.
        List<SectionMediaStorageViewModel> sectionMediaStorageViewModelList = new ArrayList<>();

        // The last argument is false for the section media header and true for the item comment
        // header below.
        SectionHeaderViewModel sectionHeaderViewModel = new SectionHeaderViewModel(sectionMediaStorageViewModelList.size(), false, SectionMediaStorageViewModel.cellType.Header, templateSectionResponse, false);
        sectionMediaStorageViewModelList.add(sectionHeaderViewModel);
        Inspection_Templates appInspectionTemplateResponse = getInspectionTemplate(templateSectionResponse.getInspection_template_id());
        List<Template_Section> allAutomaticallyAddedTemplateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(appInspectionTemplateResponse);
        if (isCurrentSection) {
            prepareSectionMediaModel(sectionMediaStorageViewModelList, templateSectionResponse, sectionHeaderViewModel);
        } else {
            // For a section other than the current one, media from every automatically added
            // section of the same inspection template is gathered under this single header.
            if (allAutomaticallyAddedTemplateSection != null && !allAutomaticallyAddedTemplateSection.isEmpty()) {
                for (Template_Section appTemplateSection :
                        allAutomaticallyAddedTemplateSection) {
                    prepareSectionMediaModel(sectionMediaStorageViewModelList, appTemplateSection, sectionHeaderViewModel);
                }
            }
        }

        //region Item Comment Section
        int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        // This is created after all section media is added, so its position follows the last
        // section media cell.
        SectionHeaderViewModel sectionHeaderViewModelItemComment = new SectionHeaderViewModel(sectionMediaStorageViewModelList.size(), false, SectionMediaStorageViewModel.cellType.Header, templateSectionResponse, true);
        sectionMediaStorageViewModelList.add(sectionHeaderViewModelItemComment);
        if (isCurrentSection) {
            // The show-always preference defaults to 1 when it was never stored.
            prepareSectionItemCommentMediaModel(sectionMediaStorageViewModelList, templateSectionResponse, sectionHeaderViewModelItemComment, isShowAlwaysItemComment);
        } else {
            List<Template_Section> alItemCommentTemplateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(appInspectionTemplateResponse);
            if (alItemCommentTemplateSection != null && !alItemCommentTemplateSection.isEmpty()) {
                for (Template_Section appTemplateSection :
                        alItemCommentTemplateSection) {
                    // Item comment media of every automatically added section of the template goes
                    // under the one item comment header.
                    prepareSectionItemCommentMediaModel(sectionMediaStorageViewModelList, appTemplateSection, sectionHeaderViewModelItemComment, isShowAlwaysItemComment);
                }
            }
        }
        //endregion

        return sectionMediaStorageViewModelList;
    }

    /**
     * This method is used to prepare media view model of section.
     *
     * @param sectionMediaStorageViewModelList The list of section media view model.
     * @param appTemplateSection               The section of section media to prepare for.
     * @param sectionHeaderViewModel           The header of section to update visible status.
     */
    private void prepareSectionMediaModel(List<SectionMediaStorageViewModel> sectionMediaStorageViewModelList, Template_Section appTemplateSection, SectionHeaderViewModel sectionHeaderViewModel) {
        // A null section adds nothing and leaves the header hidden.
        if (appTemplateSection != null) {
            List<Section_Media> alSectionMedia = new SectionMediaDbManager(mInstance).getSectionMediaByTemplateSection(appTemplateSection);
            if (alSectionMedia != null && !alSectionMedia.isEmpty()) {
                sectionHeaderViewModel.setVisible(true);
                for (Section_Media appSectionMedia :
                        alSectionMedia) {
                    // Section media cells carry the section media and no comment media.
                    sectionMediaStorageViewModelList.add(new SectionMediaViewModel(sectionMediaStorageViewModelList.size(), true, SectionMediaStorageViewModel.cellType.NormalImage, appTemplateSection, appSectionMedia, null, true, false));
                }
            }
        }
    }

    /**
     * This method is used to prepare item comment media view model of section.
     *
     * @param sectionMediaStorageViewModelList    the list of section media view model.
     * @param appTemplateSection                  the section of item comment media to prepare for.
     * @param sectionHeaderViewModel              the header of section to update visible status.
     * @param isShowAlwaysItemComment             1 if item comments are always shown, otherwise another value.
     */
    private void prepareSectionItemCommentMediaModel(List<SectionMediaStorageViewModel> sectionMediaStorageViewModelList, Template_Section appTemplateSection, SectionHeaderViewModel sectionHeaderViewModel, int isShowAlwaysItemComment) {
        if (appTemplateSection != null) {
            // Only automatically added items of the section are considered.
            List<Template_Section_Item> alTemplateSectionItem = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(appTemplateSection.getTemplate_section_id(), true);

            if (alTemplateSectionItem != null && !alTemplateSectionItem.isEmpty()) {
                for (Template_Section_Item appTemplateSectionItem :
                        alTemplateSectionItem) {
                    List<Long> alTemplateSectionItemForItemCommentMedia = new ArrayList<>();
                    // An inspection item's comment media is included only if one of its statuses
                    // requires a comment, or if show-always is 1 and the item has non-deleted
                    // comments. Any other item type is always included.
                    if (appTemplateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())) {
                        List<Section_Item_Status> alSectionItemStatusRequiredComment =
                                new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(appTemplateSectionItem.getTemplate_section_item_id());

                        List<Item_Comment> alItemCommentForSectionItem = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(appTemplateSectionItem.getTemplate_section_item_id()));

                        if ((alSectionItemStatusRequiredComment != null && !alSectionItemStatusRequiredComment.isEmpty()) || (isShowAlwaysItemComment == 1 && alItemCommentForSectionItem != null && !alItemCommentForSectionItem.isEmpty())) {
                            alTemplateSectionItemForItemCommentMedia.add(appTemplateSectionItem.getTemplate_section_item_id());
                        }
                    } else {
                        alTemplateSectionItemForItemCommentMedia.add(appTemplateSectionItem.getTemplate_section_item_id());
                    }

                    // The id list holds at most this one item, and it is empty when the inspection
                    // item did not qualify.
                    List<Item_Comment> alItemCommentForSectionForSectionMedia = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), true, alTemplateSectionItemForItemCommentMedia);
                    // The result is used without a null check, so this relies on the query
                    // returning a list rather than null.
                    if (!alItemCommentForSectionForSectionMedia.isEmpty()) {
                        for (Item_Comment appItemComment :
                                alItemCommentForSectionForSectionMedia) {
                            if (appItemComment != null) {
                                ArrayList<Item_Comment_Media> alItemCommentMedia = getItemCommentMediaByItemComment(appItemComment);
                                if (alItemCommentMedia != null && !alItemCommentMedia.isEmpty()) {
                                    sectionHeaderViewModel.setVisible(true);
                                    for (Item_Comment_Media appItemCommentMedia :
                                            alItemCommentMedia) {
                                        // Comment media cells carry the comment media and no
                                        // section media, and the flag after them is false, unlike
                                        // section media cells.
                                        sectionMediaStorageViewModelList.add(new SectionMediaViewModel(sectionMediaStorageViewModelList.size(), true, SectionMediaStorageViewModel.cellType.NormalImage, appTemplateSection, null, appItemCommentMedia, false, false));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    //region Template Section Chart
    @Override
    public List<Template_Section_Chart> getTemplateSectionChartByTemplateSection(Template_Section appTemplateSection) {
        return new TemplateSectionChartDbManager(mInstance).getTemplateSectionChartByTemplateSection(appTemplateSection);
    }

    @Override
    public void deleteSectionChart(Template_Section_Chart appTemplateSectionChart) {
        // With id 0, the stored row found for this chart replaces the argument, so the delete acts
        // on the persisted copy. If none is found, or the argument is null, it is passed on as is.
        if (appTemplateSectionChart != null && appTemplateSectionChart.getTemplate_section_chart_id() == 0) {
            Template_Section_Chart templateSectionChartResponse = new TemplateSectionChartDbManager(mInstance).getSectionChartBySectionChart(appTemplateSectionChart);
            if (templateSectionChartResponse != null) {
                appTemplateSectionChart = templateSectionChartResponse;
            }
        }
        new TemplateSectionChartDbManager(mInstance).manageDeleteSectionChartOffline(appTemplateSectionChart);
    }

    @Override
    public void addSectionChartOffline(Template_Section appTemplateSection, List<MediaModel> alSectionMedia, int sort_order) {
        new TemplateSectionChartDbManager(mInstance).addSectionChartOffline(appTemplateSection, alSectionMedia, sort_order);
    }

    @Override
    public List<Template_Section_Chart> getModifiedSectionChart(boolean isModificationSynced) {
        return new TemplateSectionChartDbManager(mInstance).getModifiedSectionChart(isModificationSynced);
    }

    @Override
    public void updateSyncedSectionChart(List<SectionChartModel> templateSectionChartList) {
        new TemplateSectionChartDbManager(mInstance).updateSyncedSectionChart(templateSectionChartList);
    }

    @Override
    public void updateTemplateSectionChart(Template_Section_Chart appTemplateSectionChart, boolean isMediaEdited) {
        if (appTemplateSectionChart != null) {
            // A chart with id 0 takes the stored row's id. If the media was not edited, the stored
            // media URL, thumbnail URL and upload flag are copied back, so saving other fields
            // does not overwrite them with the caller's values. If no stored row is found, the
            // argument is saved unchanged.
            Template_Section_Chart templateSectionChartResponse = new TemplateSectionChartDbManager(mInstance).getSectionChartBySectionChart(appTemplateSectionChart);
            if (templateSectionChartResponse != null) {
                if (appTemplateSectionChart.getTemplate_section_chart_id() == 0) {
                    appTemplateSectionChart.setTemplate_section_chart_id(templateSectionChartResponse.getTemplate_section_chart_id());
                }

                if (!isMediaEdited) {
                    appTemplateSectionChart.setMedia_url(templateSectionChartResponse.getMedia_url());
                    appTemplateSectionChart.setMedia_thumbnail_url(templateSectionChartResponse.getMedia_thumbnail_url());
                    appTemplateSectionChart.setUpload_required(templateSectionChartResponse.getUpload_required());
                }
            }
        }
        new TemplateSectionChartDbManager(mInstance).updateTemplateSectionChart(appTemplateSectionChart);
    }
    //endregion

    //region Comment Global Texts
    @Override
    public List<Comment_Global_Texts> getAllCommentGlobalTextsByCommentId(List<Long> commentIds) {
        return new CommentGlobalTextsDbManager(mInstance).getCommentGlobalTextsByCommentId(commentIds);
    }
    //endregion

    //region Template Global Text
    @Override
    public List<Template_Global_Texts> getAllTemplateGlobalTextByTemplateGlobalTextId(List<Long> templateGlobalTextIds) {
        return new TemplateGlobalTextsDbManager(mInstance).getTemplateGlobalTextByTemplateGlobalTextId(templateGlobalTextIds);
    }
    //endregion

    //region Template Global Text Options
    @Override
    public List<Template_Global_Text_Options> getTemplateGlobalTextOptionsByTemplateGlobalTextId(List<Long> templateGlobalTextId) {
        return new TemplateGlobalTextOptionDbManager(mInstance).getTemplateGlobalTextOptionsByTemplateGlobalTextId(templateGlobalTextId);
    }
    //endregion

    //region Template Priority
    @Override
    public Template_Priority getTemplatePriorityByTemplatePriority(Template_Priority appTemplatePriority) {
        return new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplatePriority(appTemplatePriority);
    }

    @Override
    public void addTemplatePriority(Template_Priority appTemplatePriority) {
        new TemplatePriorityDbManager(mInstance).addTemplatePriorityOffline(appTemplatePriority);
    }

    @Override
    public void updateTemplatePriority(Template_Priority appTemplatePriority) {
        // With id 0, the id comes from the matching stored priority, and that lookup result is
        // used without a check, so a matching row must exist.
        if (appTemplatePriority != null && appTemplatePriority.getTemplate_priority_id() == 0) {
            Template_Priority templatePriority = new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplatePriority(appTemplatePriority);
            appTemplatePriority.setTemplate_priority_id(templatePriority.getTemplate_priority_id());
        }
        new TemplatePriorityDbManager(mInstance).updateTemplatePriority(appTemplatePriority);
    }

    @Override
    public void updateItemCommentPriorityOffline(List<Template_Priority> alAppTemplatePriority, Item_Comment appItemComment, Inspection_Templates appInspectionTemplate) {
        if (appItemComment != null) {
            // Fills a zero comment id from the stored comment and always takes the stored
            // original_id.
            Item_Comment templateItemComment = getItemCommentByItemComment(appItemComment);
            if (templateItemComment != null) {
                if (appItemComment.getItem_comment_id() == 0) {
                    appItemComment.setItem_comment_id(templateItemComment.getItem_comment_id());
                }

                appItemComment.setOriginal_id(templateItemComment.getOriginal_id());
            }

            // These stay 0 when the list is null or empty or its first element is null, so the
            // comment's priority link is cleared.
            long templatePriorityId = 0, templatePriorityAppID = 0;

            if (alAppTemplatePriority != null && !alAppTemplatePriority.isEmpty()) {
                // Only the first priority sets the comment's priority ids. A zero id is resolved
                // from the stored priority, which must exist.
                Template_Priority appTemplatePriority = alAppTemplatePriority.get(0);
                if (appTemplatePriority != null) {
                    if (appTemplatePriority.getTemplate_priority_id() == 0) {
                        Template_Priority templatePriority = new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplatePriority(appTemplatePriority);
                        appTemplatePriority.setTemplate_priority_id(templatePriority.getTemplate_priority_id());
                    }

                    templatePriorityId = appTemplatePriority.getTemplate_priority_id();
                    templatePriorityAppID = appTemplatePriority.getId();
                }

                // Update comment summaries if included priority summary link enabled
                if (appInspectionTemplate != null && DataTypeUtil.getInstance().intToBoolean(appInspectionTemplate.getIs_included_priority_summary_link())) {
                    List<Template_Summary> alAppTemplateSummary = getTemplateSummaryByTemplatePriorityIds(StreamSupport.stream(alAppTemplatePriority).map(Template_Priority::getTemplate_priority_id).collect(Collectors.toList()));
                    List<Item_Comment_Summary> alItemCommentSummary = new ArrayList<>();
                    if (alAppTemplateSummary != null && !alAppTemplateSummary.isEmpty()) {
                        for (Template_Summary appTemplateSummary :
                                alAppTemplateSummary) {
                            final Item_Comment_Summary appItemCommentSummary = new Item_Comment_Summary();
                            appItemCommentSummary.setTemplate_summary_app_id(appTemplateSummary.getId());
                            appItemCommentSummary.setTemplate_summary_id(appTemplateSummary.getTemplate_summary_id());
                            alItemCommentSummary.add(appItemCommentSummary);
                        }
                    }

                    // This runs even when no summaries match, in which case it is passed an empty
                    // list.
                    new ItemCommentSummaryDbManager(mInstance).updateItemCommentSummaryOffline(appInspectionTemplate.getInspection_template_id(), alItemCommentSummary, appItemComment);
                }

            }

            // This runs after the summaries so the comment is saved once with its final priority
            // ids.
            appItemComment.setTemplate_priority_id(templatePriorityId);
            appItemComment.setTemplate_priority_app_id(templatePriorityAppID);
            new ItemCommentDbManager(mInstance).updateItemComment(appItemComment);

        }
    }

    @Override
    public List<Template_Priority> getModifiedTemplatePriority(boolean isModificationSync) {
        return new TemplatePriorityDbManager(mInstance).getModifiedTemplatePriority(isModificationSync);
    }

    @Override
    public void updateSyncedTemplatePriority(List<TemplatePriorityModel> templatePriorityList) {
        new TemplatePriorityDbManager(mInstance).updateSyncedTemplatePriority(templatePriorityList);
    }
    //endregion

    //region Item Comment Master
    @Override
    public List<Template_Section> getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(Inspection_Templates appInspectionTemplate) {
        return new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(appInspectionTemplate);
    }

    @Override
    public List<ItemCommentMasterViewModel> getQuickCommentsOfAllSectionBySection(List<Template_Section> alAppTemplateSection, long optionId, Inspection_Templates appInspectionTemplate) {
        List<Template_Section_Item> alTemplateSectionItem = new ArrayList<>();
        if (alAppTemplateSection != null && !alAppTemplateSection.isEmpty()) {
            // This dereferences appInspectionTemplate whenever sections are given, so the template
            // must not be null in that case.
            boolean isRoomByRoomTemplate = appInspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId();
            List<Long> removeRoomItemCommentRemove = new ArrayList<>();
            for (Template_Section appTemplateSection :
                    alAppTemplateSection) {
                // Only inspection items are collected, from every given section.
                List<Template_Section_Item> alAppTemplateSectionItemTemp = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(appTemplateSection.getTemplate_section_id(),
                        EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
                if (!alAppTemplateSectionItemTemp.isEmpty()) {
                    alTemplateSectionItem.addAll(alAppTemplateSectionItemTemp);
                }
            }

            if (!alTemplateSectionItem.isEmpty()) {
                List<Long> alTemplateSectionItemId = new ArrayList<>();

                // For room-by-room templates, an item's system_item_parent_id may hold several
                // comma-separated parent ids, and the regex also strips spaces around each comma,
                // so "12, 15" gives 12 and 15. Each part goes through Long.valueOf, so a part that
                // is not a number throws NumberFormatException. Items without such a list use
                // their parent_template_section_item_id, and the same id may be added more than
                // once.
                if (appInspectionTemplate != null && appInspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    for (Template_Section_Item appTemplateSectionItem :
                            alTemplateSectionItem) {
                        // System items may list several comma-separated parent item ids
                        if (appTemplateSectionItem.getSystem_item_parent_id() != null && !appTemplateSectionItem.getSystem_item_parent_id().isEmpty()) {
                            List<String> alSectionItemId = Arrays.asList(appTemplateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                            if (alSectionItemId != null && !alSectionItemId.isEmpty()) {
                                for (int i = 0; i < alSectionItemId.size(); i++) {
                                    alTemplateSectionItemId.add(Long.valueOf(alSectionItemId.get(i)));
                                }
                            }
                        } else {
                            alTemplateSectionItemId.add(appTemplateSectionItem.getParent_template_section_item_id());
                        }

                        // Gathers the item comment ids removed for this room item, keyed by its
                        // parent section item and the template's parent inspection template, so
                        // the master query can leave them out.
                        List<Long> removeRoomItemCommentSync = StreamSupport.stream(new RemoveRoomItemCommentsDbManager(mInstance).getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(appTemplateSectionItem.getParent_template_section_item_id(), appInspectionTemplate.getParent_inspection_template_id())).map(Remove_Room_Item_Comments::getItem_comment_id).collect(Collectors.toList());
                        if (removeRoomItemCommentSync != null && !removeRoomItemCommentSync.isEmpty()) {
                            removeRoomItemCommentRemove.addAll(removeRoomItemCommentSync);
                        }
                    }
                } else {
                    // Other template structures use only each item's parent id, and the
                    // removed-comment list stays empty.
                    alTemplateSectionItemId = StreamSupport.stream(alTemplateSectionItem).map(Template_Section_Item::getParent_template_section_item_id).collect(Collectors.toList());
                }

                List<Item_Comment_Master> alItemComment = new ItemCommentMasterDbManager(mInstance).getItemCommentsByOptionIdAndParentIdOrderByLiked(optionId, alTemplateSectionItemId, removeRoomItemCommentRemove, isRoomByRoomTemplate);
                return prepareItemCommentMasterViewModel(alItemComment, alTemplateSectionItem, null, null, appInspectionTemplate, false);
            }
        }
        // Returned when no sections are given or none of them has inspection items.
        return new ArrayList<>();
    }

    @Override
    public List<Item_Comment> getItemCommentByItemCommentID(List<Long> alItemCommentId) {
        return new ItemCommentDbManager(mInstance).getItem_CommentsByCommentIds(alItemCommentId);
    }
    //endregion

    /*  get radon appointment by date which is passed to method*/
    @Override
    public ArrayList<InspectionAdapterModel> getRadonAppointmentByDate(String startDate, String endDate, long companyId) {
        try {
            ArrayList<InspectionAdapterModel> inspectionAdapterModelArrayList = new ArrayList<>();
            List<Radon_Appointments> radonAppointments_list = new RadonAppointmentDbManager(mInstance).getRadonAppointmentByDate(startDate, endDate, companyId);
            if (radonAppointments_list != null && !radonAppointments_list.isEmpty()) {
                for (Radon_Appointments object : radonAppointments_list) {
                    Inspection inspection = new InspectionDbManager(mInstance).getInspectionByInspectionIdAndIsNotCanceled(object.getInspection_id(), companyId);
                    ArrayList<InspectionServiceAdapterModel> inspectionServiceAdapterModelList = getServiceByInspectionID(object.getInspection_id());
                    boolean isServiceAvailable = false;
                    if (inspectionServiceAdapterModelList != null && !inspectionServiceAdapterModelList.isEmpty()) {
                        for (InspectionServiceAdapterModel inspectionServiceAdapterModel : inspectionServiceAdapterModelList) {
                            if (inspectionServiceAdapterModel.getServices() != null) {
                                if (inspectionServiceAdapterModel.getServices().getService_type()== EnumConstant.ServiceTypeEnum.RadonTypeService.getId()) {
                                    isServiceAvailable = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Only appointments whose inspection is found, not canceled and in this
                    // company, and which carry at least one radon-type service, are returned.
                    if (isServiceAvailable && inspection != null) {
                        InspectionAdapterModel inspectionAdapterModel = new InspectionAdapterModel();
                        inspectionAdapterModel.setInspections(inspection);
                        inspectionAdapterModel.setRadonAppointments(object);
                        inspectionAdapterModel.setInspectionServiceAdapterModelList(inspectionServiceAdapterModelList);
                        inspectionAdapterModel.setInspection_property(getInspectionPropertyByPropertyId(inspection.getProperty_id()));

                        /*Agreement signed status: signed only when every agreement is signed*/
                        ArrayList<Contact> contactArrayList = getCustomerContactByInspectionId(inspection.getInspection_id());
                        if (contactArrayList != null && !contactArrayList.isEmpty()) {
                            ArrayList<AgreementListViewModel> agreementListViewModelArrayList = getAgreementsByInspectionID(inspection.getInspection_id());
                            if (agreementListViewModelArrayList != null && !agreementListViewModelArrayList.isEmpty()) {
                                // Signed stays true only if every agreement is signed. The first
                                // unsigned one sets it false and stops the loop. With no customer
                                // contacts or no agreements, the model is marked unsigned.
                                boolean isAgreementSigned = false;
                                for (AgreementListViewModel agreementListViewModel : agreementListViewModelArrayList) {
                                    if (agreementListViewModel.isAgreementSigned()) {
                                        isAgreementSigned = true;
                                    } else {
                                        isAgreementSigned = false;
                                        break;
                                    }
                                }
                                inspectionAdapterModel.setSigned(isAgreementSigned);
                            } else {
                                inspectionAdapterModel.setSigned(false);
                            }
                        } else {
                            inspectionAdapterModel.setSigned(false);
                        }
                        /*Get Invoice*/
                        inspectionAdapterModel.setInspectionInvoice(new InspectionInvoiceDbManager(mInstance).getInvoiceByInspectionID(inspection.getInspection_id()));
                        inspectionAdapterModel.setReportsAvailable(findReportAvailability(inspection.getInspection_id()));
                        ArrayList<ContactListViewModel> mCustomerContactList = new ArrayList<>();
                        ArrayList<ContactListViewModel> mAgentContactList = new ArrayList<>();
                        ArrayList<Customer> mCustomers = getCustomersByInspectionID(inspection.getInspection_id());
                        // The customer and agent lists are set on the model only when non-empty.
                        // Otherwise the model keeps whatever default it was built with.
                        if (mCustomers != null && !mCustomers.isEmpty()) {
                            for (Customer customerObject : mCustomers) {
                                ContactListViewModel model = new ContactListViewModel();
                                model.setCustomer(customerObject);
                                model.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                                Contact contact=getContactByContactID(customerObject.getContact_id());
                                model.setContact(contact);
                                model.setAgent(null);
                                model.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(customerObject.getInspection_contact_id()));
                                mCustomerContactList.add(model);
                            }
                            inspectionAdapterModel.setCustomerContactListViewModelList(mCustomerContactList);
                        }
                        ArrayList<Agent> mAgents = getAgentsByInspectionID(inspection.getInspection_id());
                        if (mAgents != null && !mAgents.isEmpty()) {
                            for (Agent agent : mAgents) {
                                ContactListViewModel model = new ContactListViewModel();
                                model.setCustomer(null);
                                model.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                                Contact contact=getContactByContactID(agent.getContact_id());
                                model.setContact(contact);
                                model.setAgent(agent);
                                model.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(agent.getInspection_contact_id()));
                                mAgentContactList.add(model);
                            }
                            inspectionAdapterModel.setAgentContactListViewModelList(mAgentContactList);
                        }
                        inspectionAdapterModelArrayList.add(inspectionAdapterModel);
                    }
                }
            }
            return inspectionAdapterModelArrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void updateRadonAppointment(RadonAppointmentModel radonAppointments) {
        new RadonAppointmentDbManager(mInstance).updateRadonAppointment(radonAppointments);
    }

    @Override
    public void addInspectionTemplateVideosLinkOffline(Inspection_Templates inspectionTemplates, String videoLink, String videoTitle) {
        new InspectionTemplateVideosDbManager(mInstance).addInspectionTemplateVideosLinkOffline(inspectionTemplates, videoLink, videoTitle);
    }

    @Override
    public List<Comment_Categories> getModifiedCommentCategories() {
        return new CommentCategoryDbManager(mInstance).getModifiedCommentCategories();
    }

    @Override
    public void updateSyncedCommentCategories(List<CommentCategoriesModel> commentCategoriesModels) {
        new CommentCategoryDbManager(mInstance).updateSyncedCommentCategories(commentCategoriesModels);
    }

    @Override
    public void updateSyncedTimeClockTask(List<TimeClockTaskModel> timeClockTaskList) {
        new TimeClockTaskDbManager(mInstance).updateSyncedTimeClockTasks(timeClockTaskList);
    }

    @Override
    public List<Comment_Categories> getCommentCategoriesByParentId(long optionId, long parentId) {
        return new CommentCategoryDbManager(mInstance).getCommentCategoriesByParentId(optionId, parentId);
    }

    @Override
    public void addRadonAppointment(RadonAppointmentModel radonAppointmentModel) {
        new RadonAppointmentDbManager(mInstance).addRadonAppointment(radonAppointmentModel);
    }

    @Override
    public List<Property_Images> getPropertyImagesByPropertyId(Long propertyId) {
        return new PropertyImagesDbManager(mInstance).getPropertyImagesByPropertyId(propertyId);
    }

    @Override
    public void deletePropertyImageOffline(Property_Images propertyImages) {
        if (propertyImages != null) {
            // An id of 0 means the passed image has no id. The stored row matching it is used
            // instead when one exists; otherwise the passed object, or null, goes to the delete as
            // is.
            if (propertyImages.getProperty_image_id() == 0) {
                Property_Images property_image = new PropertyImagesDbManager(mInstance).getPropertyImageByPropertyImage(propertyImages);
                if (property_image != null) {
                    propertyImages = property_image;
                }
            }
        }
        new PropertyImagesDbManager(mInstance).deletePropertyImageOffline(propertyImages);
    }

    @Override
    public void addPropertyImageOffline(Long propertyId, String url, int mediaType) {
        new PropertyImagesDbManager(mInstance).addPropertyImageOffline(propertyId, url, mediaType);
    }

    @Override
    public List<Property_Images> getModifiedPropertyImages(boolean isUploaded) {
        return new PropertyImagesDbManager(mInstance).getModifiedPropertyImages(isUploaded);
    }

    @Override
    public void updateSyncedPropertyImages(List<PropertyImagesModel> propertyImages) {
        new PropertyImagesDbManager(mInstance).updateSyncedInspectionProperty(propertyImages);
    }

    @Override
    public void updateInspectionPropertyAndQuestionAnswer(long inspectionId, Inspection_Property inspection_property, List<CustomerModel> customerModelList, List<AgentModel> agentModelList, List<InspectionQuestionsModel> mInspectionQuestionsModelList, List<InspectionFeesModel> inspectionFeesModelList, InspectionInvoiceModel inspectionInvoice) {
        List<ContactModel> contactModelList = new ArrayList<>();
        // The property is written first. Customers and agents are written next and return the
        // contact models that the single bulk contact write below needs, so the contact write has
        // to come after both.
        updateInspectionProperty(inspection_property);
        if (customerModelList != null && !customerModelList.isEmpty()) {
            List<ContactModel> customerContactModelList = new CustomerDbManager(mInstance).bulkInsertOrUpdateCustomer(customerModelList, Collections.singletonList(inspectionId), true);
            contactModelList.addAll(customerContactModelList);
        }
        if (agentModelList != null && !agentModelList.isEmpty()) {
            List<ContactModel> agentContactModelList = new AgentDbManager(mInstance).bulkInsertOrUpdateAgent(agentModelList, Collections.singletonList(inspectionId), true);
            contactModelList.addAll(agentContactModelList);
        }
        // Runs even when both lists were empty, with an empty contact list.
        new ContactDbManager(mInstance).bulkInsertOrUpdateContact(contactModelList);

        // Questions are written only when present. Fees and the invoice are always handed on, even
        // if null or empty. A null invoice becomes a one-element list holding null.
        if (mInspectionQuestionsModelList != null && !mInspectionQuestionsModelList.isEmpty()) {
            new InspectionQuestionDbManager(mInstance).bulkInsertOrUpdateInspectionQuestion(mInspectionQuestionsModelList, Collections.singletonList(inspectionId));
        }
        new InspectionFeesDbManager(mInstance).bulkInsertOrUpdateInspectionFees(inspectionFeesModelList, Collections.singletonList(inspectionId));
        new InspectionInvoiceDbManager(mInstance).bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(inspectionInvoice), Collections.singletonList(inspectionId));
    }

    @Override
    public void updateInspectionQuestions(List<InspectionQuestionsModel> inspectionQuestionsModelList, long inspectionId) {
        // A null or empty question list leaves stored questions unchanged.
        if (inspectionQuestionsModelList != null && !inspectionQuestionsModelList.isEmpty()) {
            new InspectionQuestionDbManager(mInstance).bulkInsertOrUpdateInspectionQuestion(inspectionQuestionsModelList, Collections.singletonList(inspectionId));
        }
    }

    @Override
    public List<Template_Section_Item> deleteCommentUsingStatusConfiguration(Inspection_Templates inspectionTemplate, Template_Section templateSection, Template_Section_Item templateSectionItem, List<Section_Item_Status> sectionItemStatusList) {

        try {
            List<Comment_Items_Associations> commentItemsAssociations=null;
            List<Template_Section_Item> sectionItems = new ArrayList<>();
            // For a room-by-room template, a non-system section and an item copied from a master
            // item, the associations come from the master item's parent. Otherwise they come from
            // this item's own parent. If the master item is missing, no associations are loaded
            // and the method returns null.
            if(inspectionTemplate!=null && inspectionTemplate.getTemplate_structure_type()== EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                    && templateSection.getIs_system_section()==0 && templateSectionItem.getMaster_template_section_item_id()!=0){

                Template_Section_Item sectionItem=getTemplateSectionItemByTemplateSectionItemId(templateSectionItem.getMaster_template_section_item_id());
                if(sectionItem != null){
                    commentItemsAssociations = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(sectionItem.getParent_template_section_item_id());

                }

            }else {
                commentItemsAssociations = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(templateSectionItem.getParent_template_section_item_id());
            }
            // With no associations the method falls through and returns null, not an empty list.
            // Callers must tell null apart from an empty list with no deletions.
            if (commentItemsAssociations != null && !commentItemsAssociations.isEmpty()) {
                List<Long> originalIds = new ArrayList<>();

                // Splits statuses by is_set. An item comment id survives only if its association
                // lists a column whose status is unset (0) and no column whose status is set (1).
                // For example, comment 7 with columns "3, 5", where column 3 is unset and column 5
                // is set, is added in the first pass and removed in the second.
                List<Section_Item_Status> archived_sectionItemStatusList = StreamSupport.stream(sectionItemStatusList).filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).collect(Collectors.toList());
                List<Section_Item_Status> unArchiveSectionItemStatusList = StreamSupport.stream(sectionItemStatusList).filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 0).collect(Collectors.toList());
                // First pass: collect the item comment ids of every association whose column list
                // contains the parent column of an unset status.
                for (Section_Item_Status sectionItemStatus : unArchiveSectionItemStatusList) {
                    for (Comment_Items_Associations commentItemsAssociation : commentItemsAssociations) {
                        // The regex swallows spaces around each comma, so "3, 5" and "3,5" both
                        // give "3" and "5" to compare with the column id as text. A null column
                        // string throws here, and the method returns null.
                        List<String> columIds = new ArrayList<>(Arrays.asList(commentItemsAssociation.getSection_columns_ids().split("\\s*,\\s*")));
                        if(!columIds.isEmpty()){
                            if (columIds.contains(String.valueOf(sectionItemStatus.getParent_section_column_id()))) {
                                originalIds.add(commentItemsAssociation.getItem_comment_id());
                            }
                        }
                    }

                }
                // Second pass: strip out ids that are also tied to a set status, every copy the
                // first pass added. This must run after the first pass, since it only removes what
                // that pass added.
                for (Section_Item_Status sectionItemStatus : archived_sectionItemStatusList) {
                    for (Comment_Items_Associations commentItemsAssociation : commentItemsAssociations) {
                        List<String> columIds = new ArrayList<>(Arrays.asList(commentItemsAssociation.getSection_columns_ids().split("\\s*,\\s*")));
                        if(!columIds.isEmpty()){
                            if (columIds.contains(String.valueOf(sectionItemStatus.getParent_section_column_id()))) {
                                if(sectionItemStatus.getIs_set() == 1){
                                    if(!originalIds.isEmpty()){
                                        Optional<Long> optionalLong = StreamSupport.stream(originalIds).filter(itemCommentId->itemCommentId.equals(commentItemsAssociation.getItem_comment_id())).findFirst();
                                        if(optionalLong.isPresent()){
                                            originalIds.removeAll(Collections.singleton(commentItemsAssociation.getItem_comment_id()));
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                // Only automatically added items of these four option types are searched for
                // comments derived from the surviving ids.
                if(!originalIds.isEmpty()){
                    List<Long> itemTypeIds = new ArrayList<>();
                    itemTypeIds.add(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
                    itemTypeIds.add(EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
                    itemTypeIds.add(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
                    itemTypeIds.add(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
                    List<Template_Section_Item> sectionItemList =new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSectionItem.getTemplate_section_id(),itemTypeIds);
                    if(sectionItemList!=null && !sectionItemList.isEmpty()){
                        for (Template_Section_Item sectionItem : sectionItemList) {
                            List<Item_Comment> itemCommentList= new ItemCommentDbManager(mInstance).getItemCommentByOriginalIdAndParentId(originalIds,sectionItem.getTemplate_section_item_id());
                            if(itemCommentList!=null && !itemCommentList.isEmpty()){
                                for (Item_Comment itemComment : itemCommentList) {
                                  // Deleted under the template's id, one comment at a time.
                                  deleteItemCommentData(itemComment,inspectionTemplate.getInspection_template_id());
                                }
                                // An item is returned only when at least one of its comments was
                                // deleted, so the result lists the items that changed.
                                sectionItems.add(sectionItem);
                            }
                        }
                    }
                }
                return sectionItems;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds the master comments tied to the chosen status column to every automatically added item
     * of the section that does not already carry them. Returns the items that received comments,
     * an empty list when none did, or null when there are no associations, the master item is
     * missing or an error occurs.
     */
    @Override
    public List<Template_Section_Item> addCommentUsingStatusConfiguration(Inspection_Templates inspectionTemplates, Template_Section template_section, Template_Section_Item template_section_item, Section_Item_Status section_item_status) {
        try {
            List<Template_Section_Item> addedCommentSectionItemList = new ArrayList<>();
            List<Comment_Items_Associations> commentItemsAssociations;
            // Room-by-room items in non-system sections take their comment associations from their
            // master item's parent, not their own parent. If that master item no longer exists,
            // the whole call returns null.
            if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && template_section.getIs_system_section() == 0 && template_section_item.getMaster_template_section_item_id() != 0) { // Data for Room By Room
                Template_Section_Item masterTemplateSectionItem = getTemplateSectionItemByTemplateSectionItemId(template_section_item.getMaster_template_section_item_id());
                if (masterTemplateSectionItem != null) {
                    commentItemsAssociations = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(masterTemplateSectionItem.getParent_template_section_item_id());
                } else {
                    return null;
                }
            } else {
                commentItemsAssociations = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(template_section_item.getParent_template_section_item_id());
            }

            // With no associations the result is null, while matches that add nothing give an
            // empty list. Callers can tell "nothing configured" apart from "nothing new to add".
            if (commentItemsAssociations != null && !commentItemsAssociations.isEmpty()) {
                List<Long> commentIds = new ArrayList<>();
                for (Comment_Items_Associations commentItemsAssociation : commentItemsAssociations) {
                    //split all the section column ids
                    List<String> sectionColumnIds = new ArrayList<>(Arrays.asList(commentItemsAssociation.getSection_columns_ids().split("\\s*,\\s*")));
                    // Matching is by exact string against the comma-separated column list. Stored
                    // ids must be plain decimals in the same form String.valueOf produces, or they
                    // never match. For example, "3, 7,12" yields ["3","7","12"] and matches a
                    // parent column id of 7.
                    if (!sectionColumnIds.isEmpty() && sectionColumnIds.contains(String.valueOf(section_item_status.getParent_section_column_id()))) {
                        commentIds.add(commentItemsAssociation.getItem_comment_id()); //add comment ids that is there in comment_items_associations and also exist with current section column ids
                    }
                }
                if (!commentIds.isEmpty()) {
                    List<Item_Comment_Master> itemCommentsMasterList = new ItemCommentMasterDbManager(mInstance).getItemCommentsByItemCommentId(commentIds);
                    if (itemCommentsMasterList != null && !itemCommentsMasterList.isEmpty()) {
                        // These four item types receive automatic comments.
                        // getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded uses the same
                        // four, so changes to one list belong in both.
                        List<Long> addedSectionOptionId = new ArrayList<>();
                        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()));
                        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()));
                        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()));
                        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
                        List<Template_Section_Item> addedTemplateSectionItems = new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(template_section_item.getTemplate_section_id(), addedSectionOptionId);
                        if (addedTemplateSectionItems != null && !addedTemplateSectionItems.isEmpty()) {
                            for (Template_Section_Item templateSectionItem : addedTemplateSectionItems) {
                                if (templateSectionItem == null)
                                    continue;
                                List<ItemCommentMasterViewModel> addedItemCommentMasterViewModelList = new ArrayList<>();
                                // Loaded once per target item so that master comments already
                                // copied onto it (same original id) are skipped. Repeating the
                                // same status change does not add duplicates.
                                List<Item_Comment> itemComments = getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
                                for (Item_Comment_Master itemCommentMaster : itemCommentsMasterList) {
                                    boolean addComment = false;
                                    // Here the target item can belong to several parents, listed
                                    // comma-separated in system_item_parent_id. A master comment
                                    // qualifies if its parent id equals any of them. A non-numeric
                                    // entry makes Long.valueOf throw, and the catch below turns
                                    // the whole call into null.
                                    if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && template_section.getIs_system_section() == 0 && templateSectionItem.getSystem_item_parent_id() != null && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {
                                        List<String> addedTemplateSectionItemIdList = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                                        if (!addedTemplateSectionItemIdList.isEmpty()) {
                                            for (int i = 0; i < addedTemplateSectionItemIdList.size(); i++) {
                                                if (itemCommentMaster.getParent_id().equals(Long.valueOf(addedTemplateSectionItemIdList.get(i)))) {
                                                    addComment = true;
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Outside that room-by-room case, the master comment must
                                        // belong to the target item's own parent.
                                        if (itemCommentMaster.getParent_id().equals(templateSectionItem.getParent_template_section_item_id())) {
                                            addComment = true;
                                        }
                                    }
                                    boolean finalAddComment = addComment;
                                    if (finalAddComment && !StreamSupport.stream(itemComments).filter(comment -> comment.getOriginal_id().equals(itemCommentMaster.getItem_comment_id())).findFirst().isPresent()) {
                                        ItemCommentMasterViewModel itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                                        itemCommentMasterViewModel.setItemCommentMaster(itemCommentMaster);
                                        itemCommentMasterViewModel.setCommentLocation(itemCommentMaster.getLocation());
                                        addedItemCommentMasterViewModelList.add(itemCommentMasterViewModel);
                                    }
                                }
                                // An item is reported back only when at least one new comment was
                                // actually added to it.
                                if (!addedItemCommentMasterViewModelList.isEmpty()) {
                                    addSelectedItemComment(addedItemCommentMasterViewModelList, templateSectionItem.getTemplate_section_item_id(), templateSectionItem, inspectionTemplates, null, EnumConstant.TemplateDetailOptionIdEnum.section.getId(), null, "M", "", "");
                                    addedCommentSectionItemList.add(templateSectionItem);
                                }
                            }
                        }
                    }
                }
            } else
                return null;
            return addedCommentSectionItemList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the comments on a section's automatically added items. It returns an empty list,
     * never null, for a null section or a section without such items.
     */
    @Override
    public List<Item_Comment> getAllItemCommentListByTemplateSection(Template_Section template_section) {
        if (template_section != null) {
            List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Collections.singletonList(template_section.getTemplate_section_id()), true);
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                // Appliance and form-control items are left out, so their comments never appear in
                // this list. If every item is filtered out, the empty id list is passed through
                // unchanged.
                List<Long> templateSectionItemIdList = StreamSupport.stream(templateSectionItemList).filter(p -> p.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.Appliance.getId() && p.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                return new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), templateSectionItemIdList);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Same item selection as getAllItemCommentListByTemplateSection, but only comments flagged for
     * display in the edit report. Each one is wrapped with its bookmark state, and its description
     * starts collapsed.
     */
    @Override
    public List<SelectExistingCommentViewModel> getAllExistingAddedItemCommentListByTemplateSection(Template_Section template_section) {
        List<SelectExistingCommentViewModel> existingAddedItemCommentViewModels = new ArrayList<>();
        if (template_section != null) {
            List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Collections.singletonList(template_section.getTemplate_section_id()), true);
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                List<Long> templateSectionItemIdList = StreamSupport.stream(templateSectionItemList).filter(p -> p.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.Appliance.getId() && p.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                List<Item_Comment> addedComments = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), true, templateSectionItemIdList);
                if (addedComments != null && !addedComments.isEmpty()) {
                    for (Item_Comment addComment : addedComments) {
                        SelectExistingCommentViewModel existingAddedItemCommentViewModel = new SelectExistingCommentViewModel();
                        existingAddedItemCommentViewModel.setItemComment(addComment);
                        // Any nonzero is_bookmark value counts as bookmarked.
                        existingAddedItemCommentViewModel.setBookmarked(addComment.getIs_bookmark() != 0);
                        existingAddedItemCommentViewModel.setDisplayCommentDescription(false);
                        // Links the comment back to its owning item. When no item matches its
                        // parent id, the view model is added without an item.
                        Optional<Template_Section_Item> templateSectionItem = StreamSupport.stream(templateSectionItemList).filter(p -> p.getTemplate_section_item_id().equals(addComment.getParent_id())).findFirst();
                        if (templateSectionItem.isPresent())
                            existingAddedItemCommentViewModel.setTemplateSectionItem(templateSectionItem.get());
                        existingAddedItemCommentViewModels.add(existingAddedItemCommentViewModel);
                    }
                }
            }
        }
        return existingAddedItemCommentViewModels;
    }

    @Override
    public void deleteItemCommentMasterOffline(long inspectionTemplateId, Item_Comment_Master itemCommentMaster) {
        new CopiedTemplateCommentDbManager(mInstance).deleteCopiedTemplateCommentByItemCommentMaster(inspectionTemplateId, itemCommentMaster);
        new ItemCommentMasterDbManager(mInstance).deleteItemCommentMasterOffline(itemCommentMaster);
    }

    @Override
    public List<Section_Item_Status> getSectionItemStatusAndIsRequiredComment(Long template_section_item_id) {
        return new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(template_section_item_id);
    }

    @Override
    public List<Section_Columns_Summary> getSectionColumnSummaryBySectionColumn(List<Long> list_section_column_ids) {
        return new SectionColumnsSummaryDbManager(mInstance).getSectionColumnSummaryBySectionColumnIds(list_section_column_ids);
    }

    @Override
    public List<Template_Summary> getTemplateSummariesBySummaryId(List<Long> SummaryIdList) {
        return new TemplateSummaryDbManager(mInstance).getTemplateSummariesBySummaryId(SummaryIdList);
    }

    @Override
    public Material_Categories addMaterialCategory(String title, String description, int materialFormatSelectionId, Long inspection_template_id, Long templateSectionId, List<Pair<String, Boolean>> selectedMaterialStyleList, List<MediaModel> copiedMaterialCategoriesMedia, boolean includeInLibrary, boolean displayInReport) {
        return new MaterialCategoriesDbManager(mInstance).addMaterialCategoryOffline(title, description, materialFormatSelectionId, inspection_template_id, templateSectionId, selectedMaterialStyleList, copiedMaterialCategoriesMedia, includeInLibrary, displayInReport);
    }

    @Override
    public void addMaterialCategoryMedia(List<Material_Categories_Media> materialCategoriesMediaList, Material_Categories selectedMaterial) {

        if (selectedMaterial != null) {
            // An id of 0 means this object was never given its stored id. A stored match is looked
            // up so the media attach to the existing category row. If none is found, the id stays
            // 0.
            if (selectedMaterial.getMaterial_category_id() == 0) {
                Material_Categories freshCopySMaterialCategory = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByMaterialCategories(selectedMaterial);
                if (freshCopySMaterialCategory != null) {
                    selectedMaterial.setMaterial_category_id(freshCopySMaterialCategory.getMaterial_category_id());
                }
            }
        }
        // Runs even when selectedMaterial is null.
        new MaterialCategoriesMediaDbManager(mInstance).updateMaterialCategoryMediaOffline(materialCategoriesMediaList, selectedMaterial);
    }

    @Override
    public List<Material_Categories_Media> getMaterialCategoryMediaByMaterialCategory(Material_Categories materialCategories) {
        return new MaterialCategoriesMediaDbManager(mInstance).getMaterialCategoryMediaByMaterialCategory(materialCategories);
    }

    @Override
    public List<Material_Categories_Media> getModifiedMaterialCategoryMedia(boolean isUploadMediaRequired) {
        return new MaterialCategoriesMediaDbManager(mInstance).getModifiedMaterialCategoryMedia(isUploadMediaRequired);
    }

    @Override
    public void updateSyncedMaterialCategoryMedia(List<MaterialCategoriesMediaModel> syncedMaterialCategoriesMediaModelList) {
        new MaterialCategoriesMediaDbManager(mInstance).updateSyncedMaterialCategoryMedia(syncedMaterialCategoriesMediaModelList);
    }

    @Override
    public void updateEditedItemCommentMedia(List<MediaModel> itemCommentMediaList) {
        new ItemCommentMediaDbManager(mInstance).updateEditedItemCommentMedia(itemCommentMediaList);
    }

    @Override
    public void updateSectionMedia(Section_Media sectionMedia, boolean isModifiedMedia) {
        if (sectionMedia != null) {
            Section_Media existsMedia = new SectionMediaDbManager(mInstance).getSectionMediaBySectionMedia(sectionMedia);
            if (existsMedia != null) {
                // Adopts the stored id only when the incoming one is 0, so a nonzero id is never
                // replaced.
                if (sectionMedia.getSection_media_id() == 0) {
                    sectionMedia.setSection_media_id(existsMedia.getSection_media_id());
                }
                // For unmodified media the stored URLs and upload flag are kept, so saving other
                // fields does not clear them or change the upload state.
                if (!isModifiedMedia) {
                    sectionMedia.setMedia_url(existsMedia.getMedia_url());
                    sectionMedia.setMedia_thumbnail_url(existsMedia.getMedia_thumbnail_url());
                    sectionMedia.setUpload_required(existsMedia.getUpload_required());
                }
            }
        }
        // Runs even when sectionMedia is null or has no stored match.
        new SectionMediaDbManager(mInstance).updateSectionMedia(sectionMedia);
    }

    @Override
    public void deleteInspection(Inspection inspection) {
        new InspectionDbManager(mInstance).deleteInspection(inspection);
    }

    @Override
    public EnumConstant.BookmarkedItems findBookmarkedItems(EnumConstant.BookmarkedItems bookmarkedItems, Long inspectionTemplateID) {
        // Any value other than Materials or Comments yields NoData. A null argument throws when
        // the switch evaluates it.
        switch (bookmarkedItems) {
            case Materials:
                return isMaterialBookmarked(inspectionTemplateID);
            case Comments:
                return isCommentBookmarked(inspectionTemplateID);
        }
        return EnumConstant.BookmarkedItems.NoData;
    }

    private EnumConstant.BookmarkedItems isCommentBookmarked(Long inspectionTemplateID) {
        List<Template_Section> sectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(Collections.singletonList(inspectionTemplateID));
        List<Long> sectionIds = StreamSupport.stream(sectionList).map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
        return checkBookmarkedComments(sectionIds);
    }

    /**
     * Bookmarked materials take precedence. When there are none, bookmarked comments are checked,
     * so a Materials request can return Comments.
     */
    private EnumConstant.BookmarkedItems isMaterialBookmarked(Long inspectionTemplateID) {
        List<Template_Section> sectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(Collections.singletonList(inspectionTemplateID));
        List<Long> sectionIds = StreamSupport.stream(sectionList).map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
        List<Material_Categories> bookedMaterial = new MaterialCategoriesDbManager(mInstance).getBookmarkedMaterialCategoriesByTemplateSectionId(sectionIds);
        if (bookedMaterial != null && !bookedMaterial.isEmpty()) {
            return EnumConstant.BookmarkedItems.Materials;
        }
        return checkBookmarkedComments(sectionIds);
    }

    private EnumConstant.BookmarkedItems checkBookmarkedComments(List<Long> sectionIds) {
        // With no sections, the result is NoData without querying items or comments.
        if (sectionIds != null && !sectionIds.isEmpty()) {
            List<Long> sectionItemIds = StreamSupport.stream(new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(sectionIds, true)).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
            // An unset preference reads as 0, so isHidden is true by default. Only a stored
            // nonzero value makes it false.
            boolean isHidden = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
            List<Item_Comment> bookedComments = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdAndIsBookmark(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), sectionItemIds, isHidden);
            if (bookedComments != null && !bookedComments.isEmpty()) {
                return EnumConstant.BookmarkedItems.Comments;
            }
        }
        return EnumConstant.BookmarkedItems.NoData;
    }

    @Override
    public List<Template_Priority> getTemplatePriorityByTemplateIdOrPriorityLevel(Long templateId) {
        return new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplateIdOrPriorityLevel(templateId);
    }

    /**
     * Returns the section's automatically added items of the four comment-bearing types used in
     * addCommentUsingStatusConfiguration.
     */
    @Override
    public List<Template_Section_Item> getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Long sectionId) {
        List<Long> addedSectionOptionId = new ArrayList<>();
        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()));
        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()));
        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()));
        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        return new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(sectionId, addedSectionOptionId);
    }

    /**
     * Builds one materials cell per material category in the section. showAll picks every
     * category; otherwise only the unanswered ones are loaded. Null or empty results give an empty
     * list, never null.
     */
    @Override
    public List<SectionItemViewModel> getSectionMaterialsList(long template_section_id, boolean showAll) {
        List<SectionItemViewModel> mCommentList = new ArrayList<>();
        List<Material_Categories> materialCategories_list;
        if (showAll) {
            materialCategories_list = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(Collections.singletonList(template_section_id));
        } else {

            materialCategories_list = new MaterialCategoriesDbManager(mInstance)
                    .getUnansweredMaterialCategoriesByTemplateSectionId(template_section_id, true, false);
        }
        // Each category costs one options query and one media query, plus one info-link query per
        // option.
        if (materialCategories_list != null && !materialCategories_list.isEmpty()) {

            for (Material_Categories materialCategories : materialCategories_list) {
                List<Material_Options> material_options_list = new MaterialOptionsDbManager(mInstance)
                        .getMaterialOptionsByMaterialCategory(materialCategories);
                List<MaterialOptionsViewModel> materialOptionsViewModelList = new ArrayList<>();
                for (Material_Options materialOptions : material_options_list) {
                    MaterialOptionsViewModel materialOptionsViewModel = new MaterialOptionsViewModel();
                    // Info links are looked up by the pair of this category id and this option id,
                    // so each option gets only its own links.
                    materialOptionsViewModel.setMaterialInfoLinkList(new MaterialInfoLinksDbManager(mInstance)
                            .getMaterialInfoLinksByMaterialCategoryAndOptionId(Collections.singletonList(materialCategories.getMaterial_category_id()),
                                    Collections.singletonList(materialOptions.getMaterial_option_id())));
                    materialOptionsViewModel.setMaterialOptions(materialOptions);
                    materialOptionsViewModelList.add(materialOptionsViewModel);
                }
                List<Material_Categories_Media> materialCategoryMediaList = new MaterialCategoriesMediaDbManager(mInstance)
                        .getMaterialCategoryMediaByMaterialCategory(materialCategories);

                // Position is the list size before the add, so cells are numbered 0, 1, 2 in
                // category order.
                SectionItemViewModel mViewMode = new SectionItemMaterialsViewModel(mCommentList.size(), true, SectionItemViewModel.cellType.materialsList, materialCategories, materialOptionsViewModelList, materialCategoryMediaList);
                mCommentList.add(mViewMode);
            }
        }
        return mCommentList;
    }

    /**
     * Builds the inspection-item grid. The first three rows are always the add box (position 0),
     * the global status checkbox (position 1, hidden) and the no-data row (position 2, shown).
     * Item rows start at position 3.
     */
    @Override
    public List<SectionItemViewModel> getSectionItemGridByTemplateSection(Template_Section template_section) {
        String mItems = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
        List<SectionItemViewModel> mItemList = new ArrayList<>();
        SectionItemViewModel mViewModel;

        /*Add text Box*/
        mViewModel = new SectionItemAddViewModel(mItemList.size(), true, SectionItemViewModel.cellType.addInspectionItem, mItems);
        mItemList.add(mViewModel);
        SectionItemStatusGlobalSelectionViewModel globalSelectionViewModel = new SectionItemStatusGlobalSelectionViewModel(mItemList.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
        mItemList.add(globalSelectionViewModel);
        // The heading text is lower-cased into the no-data message, so it must not be null.
        SectionItemNoDataViewModel noDataViewModel = new SectionItemNoDataViewModel(mItemList.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, mItems.toLowerCase()));
        mItemList.add(noDataViewModel);
        List<Template_Section_Item> mCommentDataList = new
                TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(template_section.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        // With no items, only the three fixed rows come back and the no-data row stays visible.
        if (mCommentDataList != null && !mCommentDataList.isEmpty()) {

            // The no-data row is swapped for the global checkbox only if at least one item has
            // is_automatically_added == 1. Items are still added when none has it, but each item
            // row's visibility follows its own flag. So a section holding only flag-0 items still
            // shows the no-data row.
            Optional<Template_Section_Item> optionalItem = StreamSupport.stream(mCommentDataList)
                    .filter(item -> item.getIs_automatically_added() == 1).findFirst();
            if (optionalItem.isPresent()) {
                noDataViewModel.setVisible(false);
                globalSelectionViewModel.setVisible(true);
            }
            List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList = new ArrayList<>();
            for (Template_Section_Item mComment : mCommentDataList) {
                /*add inspection item*/
                SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel
                        = new SectionItemInspectionItemViewModel(mItemList.size(), DataTypeUtil.getInstance().intToBoolean(mComment.getIs_automatically_added()), SectionItemViewModel.cellType.sectionItemList, mComment, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(mComment.getTemplate_section_item_id()), template_section));
                sectionItemInspectionItemViewModelList.add(sectionItemInspectionItemViewModel);
                mItemList.add(sectionItemInspectionItemViewModel);

            }
            // The global checkbox gets every item row, including hidden ones.
            globalSelectionViewModel.setSectionItemInspectionItemViewModelList(sectionItemInspectionItemViewModelList);
        }
        return mItemList;
    }

    /**
     * get view previous item comment
     */
    @Override
    public List<SectionItemViewModel> getViewPreviousItemCommentData(Inspection_Templates mInspectionTemplate, Template_Section mTemplateSection) {
        ArrayList<SectionItemViewModel> mList = new ArrayList<>();
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        List<Template_Section_Item> mCommentList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(mTemplateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        String mComments = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String mImageVideo = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        // An empty or null item list returns an empty list, and neither item-data method is
        // called.
        if (mCommentList != null && !mCommentList.isEmpty()) {
            // A template counts as a reinspection only when its reinspect main template id is
            // non-null and non-zero. A null template takes the regular path.
            if (mInspectionTemplate != null && mInspectionTemplate.getReinspect_main_inspection_template_id() != null && mInspectionTemplate.getReinspect_main_inspection_template_id() != 0l) {
                setReinspectTemplateSectionItemData(mInspectionTemplate, mTemplateSection, mCommentList, mList, mComments, mImageVideo);
            } else {
                setRegularTemplateSectionItemData(mInspectionTemplate, mTemplateSection, mCommentList, mList, mComments, mImageVideo);
            }

        }
        return mList;
    }

    @Override
    public List<SectionItemViewModel> getTemplateSectionDetails(Inspection_Templates mInspectionTemplate, Template_Section mTemplateSection, boolean isHideGridButton) {
        List<SectionItemViewModel> mList = new ArrayList<>();
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        List<Template_Section_Item> mCommentList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(mTemplateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        if (isHideGridButton) {
            String mItems = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
            SectionItemViewModel mViewModel;

        /*Add text Box*/
            mViewModel = new SectionItemAddViewModel(mList.size(), true, SectionItemViewModel.cellType.addInspectionItem, mItems);
            mList.add(mViewModel);

            SectionItemStatusGlobalSelectionViewModel globalSelectionViewModel = new SectionItemStatusGlobalSelectionViewModel(mList.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
            mList.add(globalSelectionViewModel);
            SectionItemNoDataViewModel noDataViewModel = new SectionItemNoDataViewModel(mList.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, mItems.toLowerCase()));
            mList.add(noDataViewModel);
            // An empty item list still leaves the three fixed rows when isHideGridButton is true.
            if (mCommentList != null && !mCommentList.isEmpty()) {
                Optional<Template_Section_Item> optionalItem = StreamSupport.stream(mCommentList)
                        .filter(item -> item.getIs_automatically_added() == 1).findFirst();
                if (optionalItem.isPresent()) {
                    noDataViewModel.setVisible(false);
                    globalSelectionViewModel.setVisible(true);
                }

                List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList = new ArrayList<>();
                for (Template_Section_Item mComment : mCommentList) {
                    /*add inspection item*/
                    SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel
                            = new SectionItemInspectionItemViewModel(mList.size(), DataTypeUtil.getInstance().intToBoolean(mComment.getIs_automatically_added()), SectionItemViewModel.cellType.sectionItemList, mComment, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(mComment.getTemplate_section_item_id()), mTemplateSection));
                    sectionItemInspectionItemViewModelList.add(sectionItemInspectionItemViewModel);
                    mList.add(sectionItemInspectionItemViewModel);
                }
                globalSelectionViewModel.setSectionItemInspectionItemViewModelList(sectionItemInspectionItemViewModelList);
            }
        }
        String mComments = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String mImageVideo = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        // Without the grid rows, mList may be empty when the comment rows are appended, so their
        // positions start at 0.
        if (mCommentList != null && !mCommentList.isEmpty()) {
            // Same reinspection test as in getViewPreviousItemCommentData. A null template or a
            // reinspect id of 0 uses the regular items.
            if (mInspectionTemplate != null && mInspectionTemplate.getReinspect_main_inspection_template_id() != null && mInspectionTemplate.getReinspect_main_inspection_template_id() != 0l) {
                /*Reinspect items*/
                setReinspectTemplateSectionItemData(mInspectionTemplate, mTemplateSection, mCommentList, mList, mComments, mImageVideo);
            } else {
                setRegularTemplateSectionItemData(mInspectionTemplate, mTemplateSection, mCommentList, mList, mComments, mImageVideo);

            }
        }
        return mList;
    }

    @Override
    public List<Template_Section_Item> getAutomaticallyAddedSectionItemBySectionIdItemTypeID(Long mSectionId, Long mSectionOptionId) {
        return new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(mSectionId, mSectionOptionId);
    }

    @Override
    public List<SectionItemViewModel> getLimitationInfoAndSectionStandardItemPreviousCommentsData(List<Template_Section_Item> sectionItemList,
                                                                                                  long mReinspectTemplateId,
                                                                                                  EnumConstant.SectionItemOptionIdEnum mRegularOrReInspectItem,
                                                                                                  int is_included_recommendation) {
        return new ItemCommentDbManager(mInstance)
                .getLimitationInfoAndSectionStandardItemPreviousCommentsData
                        (sectionItemList, mReinspectTemplateId, mRegularOrReInspectItem, is_included_recommendation);
    }

    @Override
    public List<Section_Item_Appliances> getSectionItemAppliancesBySectionItemId(Template_Section_Item
                                                                                         mSectionItem) {
        return new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemIdNotDeleted(mSectionItem);
    }

    /**
     * get  list of section item status
     */
    @Override
    public List<Section_Item_Status> getSectionItemStatusBySectionItemIdANDSectionColumnId(List<Long>
                                                                                                   mSectionItem, Template_Section mTemplateSection) {
        return new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(mSectionItem, mTemplateSection);
    }

    /**
     * get template recommendation by template Id
     */
    @Override
    public ArrayList<Template_Recommendation> getTemplateRecommendations(long mTemplateId) {
        // The cast holds only while the DbManager returns an ArrayList. Any other List type throws
        // ClassCastException here.
        return (ArrayList<Template_Recommendation>) new TemplateRecommendationDbManager(mInstance).getTemplateRecommendationsByTemplateId(Collections.singletonList(mTemplateId));
    }

    /**
     * get Item comment recommendation list
     */
    @Override
    public List<Item_Comment_Recommendation> getItemCommentRecommendationList(Item_Comment comment) {
        // An item_comment_id of 0 means the id has not been filled in yet. It is looked up and
        // written back onto the caller's object before the query. A null comment is passed on
        // unchanged.
        if (comment != null && comment.getItem_comment_id() == 0) {
            comment.setItem_comment_id(getItemCommentIdByItemComment(comment));
        }
        return new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(comment);
    }

    @Override
    public void updateItemCommentRecommendationOffline(List<Item_Comment_Recommendation> mCheckedRecommendationIDList, Item_Comment mItemComment, Long reinspectTemplateId) {
        // Same id backfill as in getItemCommentRecommendationList. The caller's comment is changed
        // in place, so the recommendations are stored against the resolved id rather than 0.
        if (mItemComment != null && mItemComment.getItem_comment_id() == 0) {
            mItemComment.setItem_comment_id(getItemCommentIdByItemComment(mItemComment));
        }
        new ItemCommentRecommendationDbManager(mInstance).updateItemCommentRecommendationOffline(mCheckedRecommendationIDList, mItemComment, reinspectTemplateId);
    }

    @Override
    public List<Item_Comment_Recommendation> getModifiedItemCommentRecommendationByItemComment(Item_Comment
                                                                                                       mItemComment) {
        return new ItemCommentRecommendationDbManager(mInstance).getModifiedItemCommentRecommendationByItemComment(mItemComment);
    }

    @Override
    public void updateSyncedItemCommentRecommendation(List<ItemCommentRecommendationModel> mSyncedItemCommentRecommendationList) {
        new ItemCommentRecommendationDbManager(mInstance).updateSyncedItemCommentRecommendation(mSyncedItemCommentRecommendationList);
    }

    @Override
    public Template_Section_Item getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(Long mTemplateSectionItemId) {
        return new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(mTemplateSectionItemId);
    }

    /**
     * Two-step lookup: priority ids map to priority summaries, whose template summary ids then
     * select the summaries.
     */
    @Override
    public List<Template_Summary> getTemplateSummaryByTemplatePriorityIds(List<Long> mTemplatePriorityId) {
        List<Priority_Summary> prioritySummaryList = new PrioritySummaryDbManager(mInstance).getPrioritySummaryByTemplatePriorityIds(mTemplatePriorityId);
        // Stays null, not empty, when no priority summary matches, so callers must check for null.
        List<Template_Summary> templateSummaryList = null;
        if (prioritySummaryList != null && !prioritySummaryList.isEmpty()) {
            // Ids are collected as-is. Several priority summaries pointing to one template summary
            // give duplicate ids in the lookup.
            List<Long> ids = StreamSupport.stream(prioritySummaryList).map(Priority_Summary::getTemplate_summary_id).collect(Collectors.toList());
            templateSummaryList = new TemplateSummaryDbManager(mInstance).getTemplateSummariesBySummaryId(ids);
        }
        return templateSummaryList;
    }

    @Override
    public void updateRadonAppointmentNotes(Radon_Appointments radon_appointment) {
        new RadonAppointmentDbManager(mInstance).updateRadonAppointmentNotes(radon_appointment);
    }

    @Override
    public List<Radon_Appointments> getModifiedRadonAppointments() {
        return new RadonAppointmentDbManager(mInstance).getModifiedRadonAppointment();
    }

    @Override
    public void updateSyncedRadonAppointments(List<RadonAppointmentModel> mRadonAppointmentList) {
        new RadonAppointmentDbManager(mInstance).updateSyncedRadonAppointment(mRadonAppointmentList);
    }

    @Override
    public List<Radon_Appointment_Media> getRadonAppointmentMediaByRadonAppointment(Radon_Appointments mRadonAppointment) {
        return new RadonAppointmentMediaDbManager(mInstance).
                getRadonAppointmentMediaByRadonAppointment(mRadonAppointment);
    }

    /**
     * Despite the add name, this goes through the DbManager's offline update for the given
     * appointment.
     */
    @Override
    public void addRadonAppointmentMedia(List<Radon_Appointment_Media> mRadonAppointmentMediaList,
                                         Radon_Appointments mRadonAppointment) {
        new RadonAppointmentMediaDbManager(mInstance).updateRadonAppointmentMediaOffline(mRadonAppointmentMediaList, mRadonAppointment);
    }

    @Override
    public List<Radon_Appointment_Media> getModifiedRadonAppointmentMedia(boolean isUploaded) {
        return new RadonAppointmentMediaDbManager(mInstance).getModifiedRadonAppointmentMedia(isUploaded);
    }

    @Override
    public void updateSyncedRadonAppointmentMedia(List<RadonAppointmentMediaModel> mRadonAppointmentMediaList) {
        new RadonAppointmentMediaDbManager(mInstance).updateSyncedRadonAppointmentMedia(mRadonAppointmentMediaList);
    }

    @Override
    public void addTimeClockTaskOffline(String mType, NotePropertyModel.Data mInspectionProperty, String mDate, String mStartDateTime,
                                        String mEndDateTime, double mLat, double mLong) {
        new TimeClockTaskDbManager(mInstance).addTimeClockTaskOffline(mType, mInspectionProperty, mDate, mStartDateTime, mEndDateTime, mLat, mLong);

    }

    @Override
    public List<Time_Clock_Task> getModifiedTimeClockTask() {
        return new TimeClockTaskDbManager(mInstance).getModifiedTimeClockTask();
    }

    @Override
    public void addTimeClockTask(List<TimeClockTaskModel> timeClockList, boolean performDelete) {
        new TimeClockTaskDbManager(mInstance).bulkInsertOrUpdateTimeClockTasks(timeClockList, performDelete);
    }

    @Override
    public List<Time_Clock_Task> getTimeLClockTaskDataByDate(String mDate) {
        return new TimeClockTaskDbManager(mInstance).getTimeClockTaskByDate(mDate);
    }

    @Override
    public void updateTimeClockTaskOffline(Time_Clock_Task mCheckIn) {
        new TimeClockTaskDbManager(mInstance).updateTimeCLockTaskOffline(mCheckIn);
    }

    @Override
    public List<Template_Documents> getTemplateDocumentsByInspectionTemplateId(long mInspectionTemplateId) {
        return new TemplateDocumentsDbManager(mInstance).getTemplateDocumentsByInspectionTemplateId(mInspectionTemplateId);
    }

    @Override
    public void deleteTemplateDocuments(Template_Documents templateDocuments) {
        if (templateDocuments != null) {
            // With an id of 0, the stored row matching this document is looked up and deleted
            // instead. If there is no match, the passed object is handed on unchanged.
            if (templateDocuments.getTemplate_documents_id() == 0) {
                Template_Documents oldTemplateDocumentInDB = new TemplateDocumentsDbManager(mInstance).getTemplateDocumentByTemplateDocument(templateDocuments);
                if (oldTemplateDocumentInDB != null)
                    templateDocuments = oldTemplateDocumentInDB;
            }
            // Deletion is left to the documents manager's offline delete.
            new TemplateDocumentsDbManager(mInstance).manageDeleteTemplateDocumentsOffline(templateDocuments);
        }
    }

    @Override
    public void updateTemplateDocument(Template_Documents templateDocuments) {
        if (templateDocuments != null) {
            // Only the title is copied onto the stored row; every other field of the argument is
            // ignored. If no stored row matches, nothing is updated.
            Template_Documents oldTemplateDocument = new TemplateDocumentsDbManager(mInstance).getTemplateDocumentByTemplateDocument(templateDocuments);
            if (oldTemplateDocument != null) {
                oldTemplateDocument.setTitle(templateDocuments.getTitle());
                new TemplateDocumentsDbManager(mInstance).updateTemplateDocument(oldTemplateDocument);
            }
        }
    }

    @Override
    public void addTemplateDocumentsOffline(Inspection_Templates inspectionTemplates, TemplateDocumentModel templateDocumentModel) {
        new TemplateDocumentsDbManager(mInstance).addTemplateDocumentsOffline(inspectionTemplates, templateDocumentModel);
    }

    @Override
    public void updateTemplateDocumentList(List<Template_Documents> templateDocumentSList) {
        new TemplateDocumentsDbManager(mInstance).updateTemplateDocument(templateDocumentSList);
    }

    @Override
    public List<Template_Documents> getModifiedTemplateDocuments(boolean isResend) {
        return new TemplateDocumentsDbManager(mInstance).getModifiedTemplateDocument(isResend);
    }

    @Override
    public void updateSyncedTemplateDocument(List<TemplateDocumentModel> templateDocumentModelList) {
        new TemplateDocumentsDbManager(mInstance).updateSyncedTemplateDocument(templateDocumentModelList);
    }

    /**
     * Joins the titles of the template's summaries that this item comment is linked to, separated
     * by ", ". Titles follow the order of the template summaries, not the order of the links. For
     * example, if the summaries are A, B, C and the comment links to C and A, the result is "A,
     * C". It returns "" when either list is null or empty.
     */
    @Override
    public String getTemplateSummaryByItemComment(long inspectionTemplateID, Item_Comment mLibraryItem) {
        List<Template_Summary> mOrderedSelectedSummaryList = getTemplateSummaries(inspectionTemplateID);
        List<Item_Comment_Summary> mItemCommentSummaryList = getItemCommentSummaryList(mLibraryItem);
        StringBuilder mSummaryTitle = new StringBuilder();
        if (mOrderedSelectedSummaryList != null && !mOrderedSelectedSummaryList.isEmpty()
                && mItemCommentSummaryList != null && !mItemCommentSummaryList.isEmpty()) {
            for (Template_Summary mTemplateSummary : mOrderedSelectedSummaryList) {
                // If two links point to the same summary, its title is appended twice.
                for (Item_Comment_Summary mItemCommentSummary : mItemCommentSummaryList) {
                    // A non-zero template_summary_id is matched against the summary's server id.
                    // Otherwise the link is matched by the app-local id against getId(), so links
                    // created offline still resolve.
                    if (mItemCommentSummary.getTemplate_summary_id() != 0) {
                        if (mItemCommentSummary.getTemplate_summary_id().equals(mTemplateSummary.getTemplate_summary_id())) {
                            if (mSummaryTitle.length() > 0) {
                                mSummaryTitle.append(", ");
                                mSummaryTitle.append(mTemplateSummary.getTitle());
                            } else {
                                mSummaryTitle.append(mTemplateSummary.getTitle());
                            }
                        }
                    } else if (mItemCommentSummary.getTemplate_summary_app_id().equals(mTemplateSummary.getId())) {
                        if (mSummaryTitle.length() > 0) {
                            mSummaryTitle.append(", ");
                            mSummaryTitle.append(mTemplateSummary.getTitle());
                        } else {
                            mSummaryTitle.append(mTemplateSummary.getTitle());
                        }
                    }
                }
            }
        }
        return mSummaryTitle.toString();
    }

    @Override
    public String getTemplateSummaryByItemCommentMaster(long inspectionTemplateID, Item_Comment_Master mLibraryItem) {
        List<Template_Summary> mOrderedSelectedSummaryList = getTemplateSummaries(inspectionTemplateID);
        // mLibraryItem is dereferenced here, so it must not be null.
        List<Item_Comment_Summary_Master> mItemCommentSummaryList = new ItemCommentSummaryMasterDbManager(mInstance).getItemCommentSummariesByItemCommentId(Collections.singletonList(mLibraryItem.getItem_comment_id()));
        StringBuilder mSummaryTitle = new StringBuilder();
        if (mOrderedSelectedSummaryList != null && !mOrderedSelectedSummaryList.isEmpty()
                && mItemCommentSummaryList != null && !mItemCommentSummaryList.isEmpty()) {
            for (Template_Summary mTemplateSummary : mOrderedSelectedSummaryList) {
                for (Item_Comment_Summary_Master mItemCommentSummary : mItemCommentSummaryList) {
                    // Master links are matched against the summary's parent_id, not its own id,
                    // and there is no app-local fallback. A zero id never matches.
                    if (mItemCommentSummary.getTemplate_summary_id() != 0
                            && mItemCommentSummary.getTemplate_summary_id().equals(mTemplateSummary.getParent_id())) {
                        if (mSummaryTitle.length() > 0) {
                            mSummaryTitle.append(", ");
                            mSummaryTitle.append(mTemplateSummary.getTitle());
                        } else {
                            mSummaryTitle.append(mTemplateSummary.getTitle());
                        }
                    }
                }
            }
        }
        return mSummaryTitle.toString();
    }

    @Override
    public void addNewTemplateQuestionOptionOffline(String option_text, boolean is_include_in_library, int index_number, Template_Questions templateQuestion) {
        new TemplateQuestionOptionDbManager(mInstance).addNewTemplateQuestionOptionOffline(option_text, is_include_in_library, index_number, templateQuestion);
    }

    /**
     * Reports whether the template still has an unanswered question, stopping at the first one
     * found. When isFromDoneAndPublish is true the skip flags are ignored, so every question is
     * checked. A null template, or a template with no questions, counts as complete.
     */
    @Override
    public boolean isTemplateQuestionIncomplete(Inspection_Templates inspectionTemplate, boolean isFromDoneAndPublish) {
        if (inspectionTemplate != null) {
            List<Template_Questions> templateQuestions = new TemplateQuestionDbManager(mInstance).getTemplateQuestionsByTemplateIdList(Collections.singletonList(inspectionTemplate.getInspection_template_id()), isFromDoneAndPublish);
            if (templateQuestions != null && !templateQuestions.isEmpty()) {
                for (Template_Questions templateQuestion : templateQuestions) {
                    // A question the user skipped is left out unless this is the done-and-publish
                    // check.
                    if (isFromDoneAndPublish || templateQuestion.getIs_skipped() == 0) {
                        // An unchecked question is incomplete whatever its options hold.
                        if (templateQuestion.getIs_checked() == 0) {
                            return true;
                        } else if (isFromDoneAndPublish || templateQuestion.getIs_option_skipped() == 0) {
                            List<Template_Question_Options> options = new TemplateQuestionOptionDbManager(mInstance).getInspectionQuestionOptionByQuestionId(Collections.singletonList(templateQuestion.getTemplate_questions_id()));
                            // A question with no options, or with a format other than choice, text
                            // or number, counts as answered once it is checked.
                            if (options != null && !options.isEmpty()) {
                                long questionSelectionFormatId = templateQuestion.getQuestion_selection_format_id();
                                if (questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.dropdown.getId()
                                        || questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.radioButton.getId()
                                        || questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.checkbox.getId()) {
                                    // Choice formats need at least one option with is_set equal to
                                    // 1. Which option is selected does not matter.
                                    Optional<Template_Question_Options> optionsOptional = StreamSupport.stream(options).filter(option -> option.getIs_set() == 1).findFirst();
                                    if (!optionsOptional.isPresent()) {
                                        return true;
                                    }
                                } else if (questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.TextField.getId() || questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.NumberField.getId()) {
                                    // Text and number formats need at least one option with
                                    // non-empty text. Null and "" both count as empty.
                                    Optional<Template_Question_Options> optionTextOptional = StreamSupport.stream(options).filter(option -> option.getOption_text() != null && !option.getOption_text().isEmpty()).findFirst();
                                    if (!optionTextOptional.isPresent()) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void updateTemplateQuestionInUnansweredFlow(Template_Questions templateQuestions) {
        new TemplateQuestionDbManager(mInstance).updateTemplateQuestionInUnansweredFlow(templateQuestions);
    }

    @Override
    public Inspection_Templates getInspectionTemplate(long inspectionTemplateId) {
        return new InspectionTemplatesDbManager(mInstance).getInspectionTemplateByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public List<Template_Section> getDeletedTemplateSectionByInspectionTemplateId(Long inspectionTemplateId) {
        return new TemplateSectionDbManager(mInstance).getDeletedTemplateSectionByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public void restoreSectionDataOnDB(List<Long> sectionIdArrayList, Inspection_Templates mInspectionTemplate) {
        List<Template_Section> templateSections = new TemplateSectionDbManager(mInstance).getDeletedTemplateSectionsTemplateSectionIds(sectionIdArrayList);
        // Ids that match no deleted section are ignored. If nothing matches, nothing is written.
        if (templateSections != null && !templateSections.isEmpty()) {
            Template_Section mTemplateSection = null;
            for (Template_Section templateSection : templateSections) {
                templateSection.setIs_deleted(0);
                templateSection.setIs_automatically_added(1);
                // Keeps the section with the lowest index_number. Because of "<=", a tie goes to
                // the later section in the list.
                if (mTemplateSection == null || templateSection.getIndex_number() <= mTemplateSection.getIndex_number())
                    mTemplateSection = templateSection;
            }
            // All restored flags are written before the lowest-indexed section is passed to
            // updateTemplateSection. The update therefore sees the restored sections in storage.
            daoSession.getTemplate_SectionDao().updateInTx(templateSections);
            new TemplateSectionDbManager(mInstance).updateTemplateSection(mTemplateSection, mInspectionTemplate);
        }
    }

    /**
     * Builds one review model per template whose inspection is found and not canceled; other
     * templates are skipped. The result is an empty list when no template matches, and null if any
     * step throws.
     */
    @Override
    public List<InspectionReportReviewViewModel> getInspectionReportReviewDetails(List<Long> inspectionIdList, long companyID, EnumConstant.ReportStatusIdEnum reportStatusId) {
        try {
            List<InspectionReportReviewViewModel> inspectionReportReviewViewModelList = new ArrayList<>();
            List<Inspection_Templates> inspectionTemplateList = new InspectionTemplatesDbManager(mInstance).getInspectionTemplateByReportStatus(inspectionIdList, companyID, reportStatusId);
            if (inspectionTemplateList != null && !inspectionTemplateList.isEmpty()) {
                for (Inspection_Templates inspectionTemplate : inspectionTemplateList) {
                    Inspection tblInspection = new InspectionDbManager(mInstance).getInspectionByInspectionIdAndIsNotCanceled(inspectionTemplate.getInspection_id(), companyID);
                    if (tblInspection != null) {
                        InspectionReportReviewViewModel mInspectionReportModel = new InspectionReportReviewViewModel();
                        mInspectionReportModel.setInspection(tblInspection);
                        mInspectionReportModel.setInspectionTemplates(inspectionTemplate);
                        mInspectionReportModel.setInspectionProperty(getInspectionPropertyByPropertyId(tblInspection.getProperty_id()));
                        mInspectionReportModel.setPropertyImagesList(getPropertyImagesByPropertyId(tblInspection.getProperty_id()));
                        mInspectionReportModel.setInspectionServiceAdapterModelList(getServiceByInspectionID(tblInspection.getInspection_id()));

                        ArrayList<ContactListViewModel> mCustomerContactListViewModelList = new ArrayList<>();
                        ArrayList<ContactListViewModel> mAgentContactListViewModelList = new ArrayList<>();
                        ArrayList<Customer> mCustomers = getCustomersByInspectionID(tblInspection.getInspection_id());
                        // Customer and agent lists are set on the model only when non-empty.
                        // Otherwise the model keeps whatever default it has.
                        if (mCustomers != null && !mCustomers.isEmpty()) {
                            for (Customer customer : mCustomers) {
                                ContactListViewModel mContactListViewModel = new ContactListViewModel();
                                mContactListViewModel.setCustomer(customer);
                                // Customer entries carry a null agent and agent entries a null
                                // customer. The contact type tells the two apart.
                                mContactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                                Contact mContact = getContactByContactID(customer.getContact_id());
                                mContactListViewModel.setContact(mContact);
                                mContactListViewModel.setAgent(null);
                                List<Inspection_Contact_Customer_Agent_Types> mAll_inspection_contact_customer_agent_typesList = new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(customer.getInspection_contact_id());
                                mContactListViewModel.setInspectionContactCustomerAgentTypesList(mAll_inspection_contact_customer_agent_typesList);
                                mCustomerContactListViewModelList.add(mContactListViewModel);
                            }
                            mInspectionReportModel.setCustomerContactListViewModelList(mCustomerContactListViewModelList);
                        }

                        ArrayList<Agent> mAgents = getAgentsByInspectionID(tblInspection.getInspection_id());
                        if (mAgents != null && !mAgents.isEmpty()) {
                            for (Agent agent : mAgents) {
                                ContactListViewModel mContactListViewModel = new ContactListViewModel();
                                mContactListViewModel.setCustomer(null);
                                mContactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                                Contact mContact = getContactByContactID(agent.getContact_id());
                                mContactListViewModel.setContact(mContact);
                                mContactListViewModel.setAgent(agent);
                                List<Inspection_Contact_Customer_Agent_Types> mAll_inspection_contact_customer_agent_typesList = new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(agent.getInspection_contact_id());
                                mContactListViewModel.setInspectionContactCustomerAgentTypesList(mAll_inspection_contact_customer_agent_typesList);
                                mAgentContactListViewModelList.add(mContactListViewModel);
                            }
                            mInspectionReportModel.setAgentContactListViewModelList(mAgentContactListViewModelList);
                        }
                        inspectionReportReviewViewModelList.add(mInspectionReportModel);
                    }
                }
            }
            return inspectionReportReviewViewModelList;
        } catch (Exception mEx) {
            mEx.printStackTrace();
        }
        return null;
    }

    @Override
    public void duplicateMaterialCategory(String title, Long db_template_section_item_id, Long template_section_item_id, Material_Categories mCurrentData, boolean isDupliateMaterialLibraryMedia) {
        new MaterialCategoriesDbManager(mInstance).duplicateSingleMaterialCategoryOffline(title, db_template_section_item_id, template_section_item_id, mCurrentData, isDupliateMaterialLibraryMedia, false);
        // The single copy always runs first. Associated categories are copied as well only when
        // the source is a main material, and only if mCurrentData is not null.
        if (mCurrentData != null && mCurrentData.getIs_main_material() == 1) {
            new MaterialCategoriesDbManager(mInstance).duplicateAssociatedMaterialCategoryOffline(mCurrentData, db_template_section_item_id, template_section_item_id, isDupliateMaterialLibraryMedia);
        }
    }

    @Override
    public void duplicateAllMaterialCategory(Long db_template_section_item_id, Long template_section_item_id, boolean isDupliateMaterialLibraryMedia) {
        new MaterialCategoriesDbManager(mInstance).duplicateAllMaterialCategoryOffline(db_template_section_item_id, template_section_item_id, isDupliateMaterialLibraryMedia);
    }

    @Override
    public void editMaterialCategoryOffline(String title, Material_Categories mMaterialLibrary) {
        new MaterialCategoriesDbManager(mInstance).editMaterialCategoryOffline(title, mMaterialLibrary);
    }

    @Override
    public void duplicateInspectionItemComments(Template_Section_Item template_section_item, TemplateSectionItemsModel templateSectionItemsModel, Inspection_Templates inspectionTemplates, Long templateSectionId) {
        // The item is re-read by the id in the model. If it is not found, nothing is duplicated.
        // The stored item is passed as the second argument, after the one given by the caller.
        Template_Section_Item templateSectionItem = getTemplateSectionItemByTemplateSectionItemId(templateSectionItemsModel.template_section_item_id);
        if (templateSectionItem != null) {
            new ItemCommentDbManager(mInstance).duplicateInspectionItemComments(template_section_item, templateSectionItem, inspectionTemplates);
        }
    }

    /**
     * To get Item Comments Global Text data
     *
     * @param itemCommentMasterViewModelList
     * @return List<ItemCommentMasterViewModel>
     */
    @Override
    public List<ItemCommentMasterViewModel> getItemCommentsGlobalText(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList, Item_Comment itemComment) {
        try {
            // The selected options are looked up per item comment below, so an item comment still
            // at id 0 first gets its id resolved from the stored row.
            if (itemComment != null) {
                if (itemComment.getItem_comment_id() == 0) {
                    itemComment.setItem_comment_id(getItemCommentIdByItemComment(itemComment));
                }
            }

            List<ItemCommentMasterViewModel> viewModelList = new ArrayList<>();
            if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty()) {
                ItemCommentMasterViewModel itemCommentMasterViewModel = null;
                TemplateGlobalTextsDbManager templateGlobalTextsDbManager = null;
                ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = null;
                TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = null;
                for (ItemCommentMasterViewModel viewModel : itemCommentMasterViewModelList) {
                    itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                    List<TemplateGlobalTextViewModel> globalTextViewModelList = new ArrayList<>();
                    List<Long> templateGlobalTextIdList = new ArrayList<>();

                    if (viewModel.getCommentGlobalTextsList() != null && !viewModel.getCommentGlobalTextsList().isEmpty()) {
                        for (Comment_Global_Texts commentGlobalTexts : viewModel.getCommentGlobalTextsList()) {
                            templateGlobalTextIdList.add(commentGlobalTexts.getTemplate_global_text_id());
                        }
                    }

                    // A view model whose comment has no global texts is left out of the result
                    // entirely, so the returned list can be shorter than the input list.
                    if (!templateGlobalTextIdList.isEmpty()) {
                        templateGlobalTextsDbManager = new TemplateGlobalTextsDbManager(mInstance);
                        List<Template_Global_Texts> templateGlobalTextsList = templateGlobalTextsDbManager.getTemplateGlobalTextByTemplateGlobalTextId(templateGlobalTextIdList);
                        if (templateGlobalTextsList != null && !templateGlobalTextsList.isEmpty()) {
                            TemplateGlobalTextViewModel templateGlobalTextViewModel = null;
                            for (Template_Global_Texts globalTexts : templateGlobalTextsList) {
                                templateGlobalTextViewModel = new TemplateGlobalTextViewModel();
                                templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
                                // Each global text loads its full option list, which is stored on
                                // the view model alongside the selected subset.
                                List<Template_Global_Text_Options> templateGlobalTextOptions = templateGlobalTextOptionDbManager.getTemplateGlobalTextOptionsByTemplateGlobalTextId(Collections.singletonList(globalTexts.getTemplate_global_text_id()));
                                itemCommentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance);
                                // Selections are read for this item comment only, so the same
                                // global text can show different selections on different comments.
                                List<Item_Comment_Global_Text_Selected_Options> selectedOptionsList = itemCommentGlobalTextSelectedOptionsDbManager.getItemCommentGlobalTextSelectedOptionByGlobalTextId(globalTexts.getTemplate_global_text_id(), itemComment);
                                EnumConstant.ReplaceTextTypeEnum replaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.Number;
                                List<Template_Global_Text_Options> optionsList = new ArrayList<>();
                                for (Item_Comment_Global_Text_Selected_Options selectedOption : selectedOptionsList) {
                                    Optional<Template_Global_Text_Options> options = StreamSupport.stream(templateGlobalTextOptions).filter(info -> {
                                        // Selected options that already carry a server option id
                                        // are matched on that id; unsynced ones (server id 0) are
                                        // matched by their local app id against the option's own
                                        // id.
                                        if (selectedOption.getTemplate_global_text_option_id() != 0) {
                                            return info.getTemplate_global_text_option_id().equals(selectedOption.getTemplate_global_text_option_id());
                                        } else {
                                            return info.getId().equals(selectedOption.getTemplate_global_text_option_app_id());
                                        }
                                    }).findFirst();
                                    if (options.isPresent()) {
                                        // Options are kept unique by contains, so two selected
                                        // rows pointing at the same template option add it only
                                        // once.
                                        if (!optionsList.isEmpty()){
                                            if (!optionsList.contains(options.get())){
                                                optionsList.add(options.get());
                                            }
                                        }else{
                                            optionsList.add(options.get());
                                            // The replacement type is taken only from the first
                                            // selected option that matches; later matches add
                                            // options but never change it, so Number remains the
                                            // default when nothing matches.
                                            replaceTextTypeEnum = selectedOption.getReplacement_type() == EnumConstant.ReplaceTextTypeEnum.FullSentence.getId() ? EnumConstant.ReplaceTextTypeEnum.FullSentence : EnumConstant.ReplaceTextTypeEnum.Number;
                                        }
                                    }
                                }

                                templateGlobalTextViewModel.setSelectedOptionsList(optionsList);
                                templateGlobalTextViewModel.setReplaceTextTypeEnum(replaceTextTypeEnum);
                                templateGlobalTextViewModel.setTemplateGlobalTexts(globalTexts);
                                templateGlobalTextViewModel.setTemplateGlobalTextOptionsList(templateGlobalTextOptions);
                                globalTextViewModelList.add(templateGlobalTextViewModel);
                            }
                        }

                        // The item comment passed in is set on every produced view model.
                        itemCommentMasterViewModel.setItemComment(itemComment);
                        itemCommentMasterViewModel.setItemCommentMaster(viewModel.getItemCommentMaster());
                        itemCommentMasterViewModel.setCommentGlobalTextsList(viewModel.getCommentGlobalTextsList());
                        itemCommentMasterViewModel.setTemplateGlobalTextViewModelList(globalTextViewModelList);
                        viewModelList.add(itemCommentMasterViewModel);
                    }
                }
            }

            return viewModelList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null means an exception was thrown and printed; an empty input or a run where nothing
        // matches gives an empty list instead.
        return null;
    }

    @Override
    public List<Template_Global_Text_Options> getModifiedTemplateGlobalTextOptions() {
        TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
        return templateGlobalTextOptionDbManager.getModifiedTemplateGlobalTextOptions();
    }

    @Override
    public void updateSyncedTemplateGlobalTextOptions(List<TemplateGlobalTextOptionsModel> templateGlobalTextOptionsModelList) {
        TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
        templateGlobalTextOptionDbManager.updateSyncedTemplateGlobalTextOptions(templateGlobalTextOptionsModelList);
    }

    @Override
    public List<Item_Comment_Global_Text_Selected_Options> getModifiedItemCommentGlobalTextSelectedOptions() {
        ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance);
        return itemCommentGlobalTextSelectedOptionsDbManager.getModifiedItemCommentGlobalTextSelectedOptions();
    }

    @Override
    public void updateSyncedItemCommentGlobalTextSelectedOptions(List<ItemCommentGlobalTextSelectedOptionsModel> itemCommentGlobalTextSelectedOptionsModelList) {
        ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance);
        itemCommentGlobalTextSelectedOptionsDbManager.updateSyncedItemCommentGlobalTextSelectedOptions(itemCommentGlobalTextSelectedOptionsModelList);
    }

    @Override
    public ItemCommentMasterViewModel getItemCommentMasterByItemComment(Item_Comment itemComment) {
        try {
            ItemCommentMasterDbManager itemCommentMasterDbManager = new ItemCommentMasterDbManager(mInstance);
            // The master row is found through the item comment's original_id, so itemComment must
            // be non-null.
            Item_Comment_Master itemCommentMaster = itemCommentMasterDbManager.getItemCommentMasterByItemCommentMasterId(itemComment.getOriginal_id());
            if (itemCommentMaster != null) {
                ItemCommentMasterViewModel itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                itemCommentMasterViewModel.setItemComment(itemComment);
                itemCommentMasterViewModel.setItemCommentMaster(itemCommentMaster);

                CommentGlobalTextsDbManager commentGlobalTextsDbManager = new CommentGlobalTextsDbManager(mInstance);
                // Global texts are keyed by the master's item comment id, not by the item comment
                // passed in.
                List<Comment_Global_Texts> commentGlobalTextsList = commentGlobalTextsDbManager.getCommentGlobalTextsByCommentId(Collections.singletonList(itemCommentMaster.getItem_comment_id()));
                itemCommentMasterViewModel.setCommentGlobalTextsList(commentGlobalTextsList);
                return itemCommentMasterViewModel;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null covers both a missing master row and an exception.
        return null;
    }

    @Override
    public void updateItemCommentMasterGlobalTextSelectedOptions(List<TemplateGlobalTextViewModel> globalTextViewModelList, Item_Comment itemComment) {
        ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance);
        itemCommentGlobalTextSelectedOptionsDbManager.updateItemCommentMasterGlobalTextSelectedOptions(globalTextViewModelList, itemComment);
    }

    @Override
    public List<Material_Item_Comment_Master> getModifiedMaterialItemCommentMaster() {
        MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(mInstance);
        return materialItemCommentMasterDbManager.getModifiedMaterialItemCommentMaster();
    }

    @Override
    public void updateSyncedMaterialItemCommentMaster(List<MaterialItemCommentMasterModel> materialItemCommentMasterModelList) {
        MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(mInstance);
        materialItemCommentMasterDbManager.updateSyncedMaterialItemCommentMaster(materialItemCommentMasterModelList);
    }

    @Override
    public List<Section_Item_Status> getSectionItemStatusBySectionItemIdAndIsMainColumn(Long sectionItemId) {
        SectionItemStatusDbManager sectionItemStatusDbManager = new SectionItemStatusDbManager(mInstance);
        // The call is the lookup by section item id alone; this method adds no column filter of
        // its own.
        return sectionItemStatusDbManager.getSectionItemStatusBySectionItemId(sectionItemId);
    }

    @Override
    public void updateTemplateSections(Inspection_Templates inspectionTemplate, List<Long> selectedTemplateSectionIdList) {
        TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
        List<Template_Section> templateSectionList = templateSectionDbManager.getTemplateSectionByInspectionTemplate(inspectionTemplate);
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            for (Template_Section templateSection : templateSectionList) {
                // Every section of the template is rewritten: sections in the selected list get
                // is_automatically_added 1 and all others get 0, so a null list throws.
                if (selectedTemplateSectionIdList.contains(templateSection.getTemplate_section_id())) {
                    templateSection.setIs_automatically_added(1);
                } else {
                    templateSection.setIs_automatically_added(0);
                }

                // Every section is flagged as modified, not only those whose flag changed.
                templateSection.setIs_modified(1);
            }

            daoSession.getTemplate_SectionDao().updateInTx(templateSectionList);
            // Index numbers are recomputed only after the bulk write, so the renumbering sees the
            // new flags.
            templateSectionDbManager.updateTemplateSectionIndexNumber(inspectionTemplate);
        }
    }

    @Override
    public void renameTemplateSectionItem(Template_Section_Item templateSectionItem, Template_Section
            templateSection, Inspection_Templates inspectionTemplate) {
        TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
        templateSectionItemDbManager.renameTemplateSectionItem(templateSectionItem, templateSection, inspectionTemplate);
    }

    @Override
    public List<Template_Section_Item> getSectionItemByDuplicateReferenceId(Long templateSectionId, Long duplicateReferenceId) {
        TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
        return templateSectionItemDbManager.getSectionItemByDuplicateReferenceId(templateSectionId, duplicateReferenceId);
    }

    @Override
    public List<Material_Categories> getMaterialCategoriesByTemplateSectionId(Long templateSectionId) {
        MaterialCategoriesDbManager materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
        return materialCategoriesDbManager.getMaterialCategoriesByTemplateSectionId(templateSectionId);
    }

    @Override
    public void duplicateAssociatedMaterialCategory(Template_Section_Item currentTemplateSectionItem, Inspection_Templates inspectionTemplates, Template_Section templateSection) {
        // Without a parent item there is nothing to copy from, so nothing is duplicated.
        if (currentTemplateSectionItem != null && currentTemplateSectionItem.getParent_template_section_item_id() != 0L) {
            List<Long> itemIdList = Collections.singletonList(currentTemplateSectionItem.getParent_template_section_item_id());
            if (inspectionTemplates != null) {
                if ( inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSection.getIs_system_section() == 0) {
                    if (currentTemplateSectionItem.getSystem_item_parent_id() != null && !currentTemplateSectionItem.getSystem_item_parent_id().isEmpty()) {
                        // Room-by-room, non-system sections replace the single parent id with the
                        // comma-separated system parents, e.g. "12, 15" becomes [12, 15]. The
                        // split removes the spaces around each comma.
                        List<String> systemItemParentId = Arrays.asList(currentTemplateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                        if (!systemItemParentId.isEmpty()) {
                            itemIdList = new ArrayList<>();
                            for (int i = 0; i < systemItemParentId.size(); i++) {
                                // Long.valueOf throws NumberFormatException on any non-numeric
                                // entry, and this method does not catch it.
                                itemIdList.add(Long.valueOf(systemItemParentId.get(i)));
                            }
                        }
                    }
                }
            }

            MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(mInstance);
            // Only material links of item type "i" for the chosen item ids are considered.
            List<Material_Item_Comment_Master> materialItemCommentMasterList = materialItemCommentMasterDbManager.getMaterialItemCommentMasterByTemplateSectionItemIdAndItemType(itemIdList, "i");
            if (materialItemCommentMasterList != null && !materialItemCommentMasterList.isEmpty()) {
                List<Long> materialCategoryIdList = StreamSupport.stream(materialItemCommentMasterList).map(Material_Item_Comment_Master::getMaterial_category_id).collect(Collectors.toList());
                MaterialCategoriesDbManager materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
                // The category lookup is narrowed to the target section, and copying runs only if
                // at least one category is found.
                List<Material_Categories> materialCategoriesList = materialCategoriesDbManager.getAssociatedMaterialCategories(materialCategoryIdList, templateSection.getTemplate_section_id());
                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
                    materialCategoriesDbManager.duplicateAssociatedMaterialCategoryOffline(materialCategoriesList, inspectionTemplates.getInspection_template_id(), templateSection.getTemplate_section_id(), currentTemplateSectionItem);
                }
            }
        }
    }

    /**
     * Synchronized on this instance, so concurrent offline option adds made through it run one at
     * a time.
     */
    @Override
    public synchronized Template_Global_Text_Options addTemplateGlobalTextOptionsOffline(String optionText, Template_Global_Texts templateGlobalTexts) {
        TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
        return templateGlobalTextOptionDbManager.addTemplateGlobalTextOptionsOffline(optionText, templateGlobalTexts);
    }

    @Override
    public Section_Media addSectionMediaOffline(Template_Section templateSection, MediaModel newMedia) {
        SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
        return sectionMediaDbManager.addSectionMediaOffline(templateSection, newMedia);
    }

    @Override
    public Section_Media getSectionMediaByItemCommentMedia(Item_Comment_Media itemCommentMedia) {
        SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
        return sectionMediaDbManager.getSectionMediaByItemCommentMedia(itemCommentMedia);
    }

    @Override
    public boolean checkPriorityLinkedSummaryAvailable(Item_Comment itemComment) {
        // True only when the item comment resolves to a priority with a nonzero server id and that
        // priority has at least one linked summary.
        if (itemComment != null && (!itemComment.getTemplate_priority_id().equals(0L) || !itemComment.getTemplate_priority_app_id().equals(0L))) {
            TemplatePriorityDbManager templatePriorityDbManager = new TemplatePriorityDbManager(mInstance);
            Template_Priority templatePriority = templatePriorityDbManager.getTemplatePriorityByItemComment(itemComment);
            if (templatePriority != null && !templatePriority.getTemplate_priority_id().equals(0L)) {
                PrioritySummaryDbManager prioritySummaryDbManager = new PrioritySummaryDbManager(mInstance);
                List<Priority_Summary> prioritySummaryList = prioritySummaryDbManager.getPrioritySummaryByTemplatePriorityIds(Collections.singletonList(templatePriority.getTemplate_priority_id()));
                if (prioritySummaryList != null && !prioritySummaryList.isEmpty()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean checkWithoutLinkedSummarySelectedOrNot(Item_Comment itemComment, List<Item_Comment_Summary> itemCommentSummaryList) {
        // Both priority ids are compared with equals, so neither may be null; if both are 0 there
        // is no priority and the answer is false.
        if (itemComment != null && (!itemComment.getTemplate_priority_id().equals(0L) || !itemComment.getTemplate_priority_app_id().equals(0L))) {
            TemplatePriorityDbManager templatePriorityDbManager = new TemplatePriorityDbManager(mInstance);
            Template_Priority templatePriority = templatePriorityDbManager.getTemplatePriorityByItemComment(itemComment);
            if (templatePriority != null && !templatePriority.getTemplate_priority_id().equals(0L)) {
                PrioritySummaryDbManager prioritySummaryDbManager = new PrioritySummaryDbManager(mInstance);
                List<Priority_Summary> prioritySummaryList = prioritySummaryDbManager.getPrioritySummaryByTemplatePriorityIds(Collections.singletonList(templatePriority.getTemplate_priority_id()));
                if (prioritySummaryList != null && !prioritySummaryList.isEmpty()) {
                    if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                        for (Item_Comment_Summary commentSummary : itemCommentSummaryList) {
                            // The first selected summary that is not linked to the priority makes
                            // the result true; e.g. linked {4, 7} with selected {4, 9} gives true.
                            if (!StreamSupport.stream(prioritySummaryList).anyMatch(priority -> priority.getTemplate_summary_id().equals(commentSummary.getTemplate_summary_id()))) {
                                return true;
                            }
                        }
                    }

                    // False when nothing is selected or when every selected summary is among the
                    // linked ones.
                    return false;
                }else{
                    // A priority with no linked summaries at all counts as true, as if an unlinked
                    // summary were selected.
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public List<TemplateSectionItemViewModel> getImportSystemSectionItemList(Inspection_Templates inspectionTemplate, Template_Section templateSection) {
        List<TemplateSectionItemViewModel> templateSectionItemViewModelList = new ArrayList<>();
        TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
        List<Template_Section> systemTemplateSectionList = templateSectionDbManager.getSystemTemplateSectionByInspectionTemplateId(inspectionTemplate.getInspection_template_id());
        if (systemTemplateSectionList != null && !systemTemplateSectionList.isEmpty()) {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
            // These are the inspection items the target section already holds; each system
            // section's list is filtered against them.
            List<Template_Section_Item> sectionItemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
            for (Template_Section section : systemTemplateSectionList) {
                templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
                List<Template_Section_Item> sectionItemList1 = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(section.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
                TemplateSectionItemViewModel templateSectionItemViewModel = new TemplateSectionItemViewModel();
                if (sectionItemList1 != null && !sectionItemList1.isEmpty()) {
                    // Drop system items that this section already holds a copy of
                    for (Iterator<Template_Section_Item> iterator = sectionItemList1.iterator(); iterator.hasNext(); ) {
                        Template_Section_Item sectionItem = iterator.next();
                        // An item in the target section points back to its system item through
                        // master_template_section_item_id, so a match means that system item was
                        // already imported.
                        Optional<Template_Section_Item> item = StreamSupport.stream(sectionItemList).filter(info -> info.getMaster_template_section_item_id().equals(sectionItem.getTemplate_section_item_id())).findFirst();
                        if (item.isPresent()) {
                            iterator.remove();
                        }
                    }

                    // A system section whose items have all been imported is omitted from the
                    // result.
                    if (sectionItemList1 != null && !sectionItemList1.isEmpty()) {
                        templateSectionItemViewModel.setTemplateSection(section);
                        templateSectionItemViewModel.setTemplateSectionItemList(sectionItemList1);
                        templateSectionItemViewModelList.add(templateSectionItemViewModel);
                    }
                }
            }
        }

        return templateSectionItemViewModelList;
    }

    public void openReadableDb() throws SQLiteException {}

    public void openWritableDb() throws SQLiteException {}

    /**
     * This method is used to Add all comments which are want to apply on the status which is selected from the same section
     *
     * @param inspectionTemplate     inspection Template
     * @param templateSectionItem    current template section item
     * @param sectionItemStatus      selected status model on which the comments will apply
     * @return                       boolean
     */
    @Override
    public boolean addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(Inspection_Templates inspectionTemplate, Template_Section_Item templateSectionItem, Section_Item_Status sectionItemStatus) {
        // Only room-by-room templates qualify, and only when the selected status is a main column
        // that is set and the item has a non-null, non-zero master item id. Otherwise the method
        // returns false without querying anything.
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                && sectionItemStatus != null && sectionItemStatus.getIs_main_column() == 1
                && sectionItemStatus.getIs_set() == 1 && templateSectionItem.getMaster_template_section_item_id() != null && templateSectionItem.getMaster_template_section_item_id() != 0) {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
            // Looks up other items in the same inspection template that share this item's master
            // item id, passing the current item's id so it can be left out.
            List<Template_Section_Item> sectionItemList = templateSectionItemDbManager.getTemplateSectionItemsByNotInItemIdAndMasterTemplateSectionItemIdAndIsAutomaticallyAdded
                    (templateSectionItem.getTemplate_section_item_id(), templateSectionItem.getMaster_template_section_item_id(), inspectionTemplate.getInspection_template_id());

            if (sectionItemList != null && !sectionItemList.isEmpty()) {
                List<Long> templateSectionItemIdList = StreamSupport.stream(sectionItemList).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                if (templateSectionItemIdList != null && !templateSectionItemIdList.isEmpty()) {
                    SectionItemStatusDbManager sectionItemStatusDbManager = new SectionItemStatusDbManager(mInstance);
                    // Keeps only those items whose status in the same section column as the
                    // selected status is set.
                    List<Section_Item_Status> sectionItemStatusList = sectionItemStatusDbManager.getSectionItemStatusByTemplateSectionItemIdsAndSectionColumnIdAndIsSet
                            (templateSectionItemIdList, sectionItemStatus.getSection_column_id());
                    if (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) {
                        List<Long> matchTemplateSectionItemIdList = StreamSupport.stream(sectionItemStatusList).map(Section_Item_Status::getTemplate_section_item_id).collect(Collectors.toList());
                        if (matchTemplateSectionItemIdList != null && !matchTemplateSectionItemIdList.isEmpty()) {
                            // original ids of the comments already on the current item, which are not added again
                            List<Long> itemCommentIdForReInsertNotExpected = new ArrayList<>();
                            // If the current item has no comments, the exclusion list stays an
                            // empty list rather than null, so the next query still gets a list.
                            List<Item_Comment> itemCommentsForReInsertNotExpectedList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentIdAndOriginalId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(),
                                    Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
                            if (itemCommentsForReInsertNotExpectedList != null && !itemCommentsForReInsertNotExpectedList.isEmpty()) {
                                itemCommentIdForReInsertNotExpected = StreamSupport.stream(itemCommentsForReInsertNotExpectedList).map(Item_Comment::getOriginal_id).collect(Collectors.toList());
                            }

                            // Comments on the matched items, minus any whose original id is
                            // already on the current item. This stops the same comment from being
                            // added twice.
                            List<Item_Comment> itemCommentIdForReInsertNotExpectedList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdAndParentIdsAndNotInOriginalIds(EnumConstant.TemplateDetailOptionIdEnum.section.getId(),
                                    matchTemplateSectionItemIdList, itemCommentIdForReInsertNotExpected);

                            if (itemCommentIdForReInsertNotExpectedList != null && !itemCommentIdForReInsertNotExpectedList.isEmpty()) {
                                // A comment's original id is used as its master comment id. If
                                // several matched items share one comment, that id appears more
                                // than once.
                                List<Long> itemCommentMasterIdList = StreamSupport.stream(itemCommentIdForReInsertNotExpectedList).map(Item_Comment::getOriginal_id).collect(Collectors.toList());
                                if (itemCommentMasterIdList != null && !itemCommentMasterIdList.isEmpty()) {
                                    // master comments for the collected original ids
                                    List<Item_Comment_Master> itemCommentMasterList = getItemCommentsByItemCommentId(itemCommentMasterIdList);

                                    List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
                                    for (Item_Comment_Master itemComment : itemCommentMasterList) {
                                        // Each view model takes its location from the master
                                        // comment, not from the item comment it was found through.
                                        ItemCommentMasterViewModel itemCommentMasterViewModel = new ItemCommentMasterViewModel(itemComment, itemComment.getLocation());
                                        itemCommentMasterViewModelList.add(itemCommentMasterViewModel);
                                    }

                                    if (!itemCommentMasterViewModelList.isEmpty()) {
                                        // The comments are attached to the current item as a
                                        // section-level parent.
                                        this.addSelectedItemComment(itemCommentMasterViewModelList, templateSectionItem.getTemplate_section_item_id(), templateSectionItem, inspectionTemplate, null, EnumConstant.TemplateDetailOptionIdEnum.section.getId(),
                                                null, "M", "", "");
                                        // Returns true only when at least one master comment was
                                        // handed on. Every empty or null result on the way leads
                                        // to false.
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void insertMaterialCategories(List<MaterialCategoriesModel> materialCategoriesModelList, List<Long> switchedOnTemplateSectionIDList) {
        new MaterialCategoriesDbManager(mInstance).bulkInsertOrUpdateMaterialCategories(materialCategoriesModelList, switchedOnTemplateSectionIDList, false);
    }

    @Override
    public Material_Categories_Media getMediaFromMaterialCategoriesMediaById(Long MaterialCategoriesMediaId) {
        return new MaterialCategoriesDbManager(mInstance).getMediaFromMaterialCategoriesMediaById(MaterialCategoriesMediaId);
    }

    @Override
    public List<Template_Section> getSystemTemplateSectionByInspectionTemplateId(Long inspectionTemplateId) {
        return new TemplateSectionDbManager(mInstance).getSystemTemplateSectionByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public void updateSystemTemplateSections(Inspection_Templates inspectionTemplate, List<Long> selectedSectionIds) {
        // selectedSectionIds must not be null. Membership in it sets each system section's
        // auto-added flag to 1, and absence sets it to 0.
        List<Template_Section> systemSectionList = getSystemTemplateSectionByInspectionTemplateId(inspectionTemplate.getInspection_template_id());
        if (systemSectionList != null && !systemSectionList.isEmpty()) {
            for (Template_Section section : systemSectionList) {

                if (selectedSectionIds.contains(section.getTemplate_section_id())) {
                    section.setIs_automatically_added(1);
                } else {
                    section.setIs_automatically_added(0);
                }
                // Every system section is marked modified, even when its flag did not change.
                section.setIs_modified(1);
            }
            // All sections are written in one transaction, at once, so the index numbering below
            // re-reads the new flags. Index numbers are updated only when the template has system
            // sections.
            daoSession.getTemplate_SectionDao().updateInTx(systemSectionList);
            new TemplateSectionDbManager(mInstance).updateTemplateSectionIndexNumber(inspectionTemplate);
        }
    }

    @Override
    public Material_Categories getMaterialCategoriesByMaterialCategoryAppId(Material_Categories materialCategories) {
        return new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByMaterialCategoryAppId(materialCategories);
    }
}
