/*
 * Maps entities, view models and login details onto org.json objects under the key names each
 * server call expects, one builder per endpoint or per synced table. Callers take the shared
 * instance from getInstance, call one builder and send its result; no builder keeps state between
 * calls. Some builders read beyond their arguments: the stored login through SharedPreference, the
 * app name through Globals' context, and template types or library flags through a DatabaseManager
 * opened on that context. Sync builders take table_name from an enum constant's name(), and most
 * return an object with no keys when their list is null or empty.
 */
package com.developer.homeinspecttech.networkcall;
import android.os.Build;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionQuestionOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.PropertyQuestionOptionViewModel;
import com.developer.homeinspecttech.model.viewmodel.ServiceAdapterModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Location_Track_Detail;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.model.agent_client.ServiceModel;
import com.developer.homeinspecttech.model.agent_client.ServiceQuestionsModel;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServiceQuestionOptionAgentClientModel;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.model.home_energy.AboutModel;
import com.developer.homeinspecttech.model.home_energy.AddressModel;
import com.developer.homeinspecttech.model.home_energy.AirInfiltrationMeasurementModel;
import com.developer.homeinspecttech.model.home_energy.FoundationModel;
import com.developer.homeinspecttech.model.home_energy.HomeEnergyAPIModel;
import com.developer.homeinspecttech.model.home_energy.ProjectStatusModel;
import com.developer.homeinspecttech.model.home_energy.RoofModel;
import com.developer.homeinspecttech.model.home_energy.SkylightsModel;
import com.developer.homeinspecttech.model.home_energy.WallModel;
import com.developer.homeinspecttech.model.home_energy.WindowModel;
import com.google.gson.Gson;
import java.util.Arrays;
import android.content.Context;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.model.home_energy.CoolingModel;
import com.developer.homeinspecttech.model.home_energy.DistributionSystemModel;
import com.developer.homeinspecttech.model.home_energy.HeatingModel;
import com.developer.homeinspecttech.model.home_energy.HomePerformanceModel;
import com.developer.homeinspecttech.model.home_energy.PhotovoltaicSystemModel;
import com.developer.homeinspecttech.model.home_energy.WaterHeatingModel;
import com.developer.homeinspecttech.model.invoice.FeesEditViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.developer.homeinspecttech.model.subscription.MainPackModel;
import com.developer.homeinspecttech.model.viewmodel.AddSubscriptionPlanViewModel;
import java8.util.Optional;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.model.inspectionmodel.RadonEquipmentsModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.model.event.EventModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentDataModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;

/**
 * Builds the JSON request bodies for network calls. Every builder returns a JSONObject even when
 * building fails partway.
 *
 * Builds JSON request bodies from tracking, payment, template, report and item
 * comment data.
 *
 * Builds one JSON payload per table, holding table_name, company_id, user_id and a data array with
 * one object per record. The list order is kept in the array.
 *
 * Each method builds a request body as a fresh JSONObject. Each method catches its own exceptions
 * and returns whatever was filled in before the failure. A caller can therefore get a partial or
 * empty body rather than an exception.
 *
 * Builds JSON request bodies, among them those for invoices, appointments,
 * templates, videos, tokens and the home energy score tables.
 *
 * Builds the JSONObject request bodies for the app's network calls. Every builder catches all
 * exceptions and returns whatever it had built before the failure, so callers cannot tell a
 * partial body from a complete one.
 *
 * Builds JSON request bodies for support tickets, inspection items, templates,
 * notes and radon appointments.
 *
 * Builds the JSON request bodies for the network calls. Each method prints and swallows its
 * exception and returns the object built up to that point, so a failure yields a partly filled
 * object, never null. Key names and casing differ between endpoints (PageNo/PageRecord vs
 * page/pageRecords, "Type", "Date") and must stay as written.
 *
 * Builds the JSON request bodies sent to the server for restore, review, payment, sync and report calls.
 */
public class HttpRequestHandler {
    /**
     * Created by the first getInstance call and kept for the life of the process; every later call
     * returns this same object.
     */
    private static HttpRequestHandler mInstance;
    public String TAG = getClass().getName();
    /**
     * Shared utility that getLoginUserJson uses for the app version; the other builders reach
     * DataTypeUtil through its own getInstance rather than through this field.
     */
    private final DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();

    /**
     * Creates the instance on first use and hands back the same one afterwards. Builders only read
     * their arguments and fill fresh local objects, so sharing one instance does not tie the
     * output of one call to another.
     */
    public static HttpRequestHandler getInstance() {
        if (mInstance == null) {
            mInstance = new HttpRequestHandler();
        }
        return mInstance;
    }

    /**
     * Builds the sign-in body from the typed credentials and the push token, tags the device type
     * as A and adds the app version that DataTypeUtil reports; ip_address is sent as an empty
     * string. A null argument drops its key, because org.json removes a mapping that is put with a
     * null value, so a missing deviceToken gives a body with no device_token at all. Only
     * JSONException is caught here, so any other failure reaches the caller.
     */
    public JSONObject getLoginUserJson(String username, String password, String deviceToken) {

        JSONObject userJsonObject = new JSONObject();
        try {

            userJsonObject.put("username", username);
            userJsonObject.put("password", password);
            userJsonObject.put("device_type", "A");
            userJsonObject.put("device_token", deviceToken);
            userJsonObject.put("app_version", dataTypeUtil.getAppVersion());
            userJsonObject.put("ip_address", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userJsonObject;
    }
    /**
     * Wraps the address for a password-reset request; a null address leaves the object with no
     * keys.
     */
    public JSONObject getForgotPasswordUserJson(String email_address) {

        JSONObject userJsonObject = new JSONObject();
        try {

            userJsonObject.put("email_address", email_address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userJsonObject;
    }
    /**
     * Builds the inspection list query for a date range as seen by the given employee, user and
     * role, with the device description attached. The search screen reuses it with
     * isFromSearchInspection set so that search text and paging are added.
     */
    public JSONObject getInspectionsJson(String fromDate, String toDate, long employee_id, long user_id, long role_id,
                                         boolean isFromSearchInspection, String searchtext, int pageNo) {
        JSONObject inspectionsJsonObject = new JSONObject();
        try {
            inspectionsJsonObject.put("start_date", fromDate);
            inspectionsJsonObject.put("end_date", toDate);
            inspectionsJsonObject.put("employee_id", employee_id);
            inspectionsJsonObject.put("user_id", user_id);
            inspectionsJsonObject.put("role_id", role_id);
            // device_info holds getDeviceInfoJson serialized with toString, so the server receives
            // the nested description as one JSON string value rather than as a nested object.
            inspectionsJsonObject.put("device_info", getDeviceInfoJson().toString());

            // Paging keys appear only in search mode, with a fixed page size of 10 and the
            // caller's page number; a plain date-range call sends no SearchText, PageRecord or
            // PageNo. The keys keep their mixed capitalisation and must stay as written.
            if (isFromSearchInspection) {
                inspectionsJsonObject.put("SearchText", searchtext);
                inspectionsJsonObject.put("PageRecord", 10);
                inspectionsJsonObject.put("PageNo", pageNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inspectionsJsonObject;
    }
    /**
     * Describes the app and the device: the app_name string resource, a version name and build
     * number written as literals here, and manufacturer, model and Android release from
     * android.os.Build. getInspectionsJson and getAppointmentsJson attach it as a string. Reading
     * the resource goes through Globals.getContext(), so this must run after that context is
     * available.
     */
    public JSONObject getDeviceInfoJson() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("app_name", Globals.getContext().getString(R.string.app_name));
            // version_name and build_number are literals in this method, unlike the app_version
            // that getLoginUserJson reads through DataTypeUtil.
            deviceInfo.put("version_name", "2.0.4");
            deviceInfo.put("build_number", 94);
            deviceInfo.put("device_name", Build.MANUFACTURER);
            deviceInfo.put("model_name", Build.MODEL);
            deviceInfo.put("system_name", "Android");
            deviceInfo.put("system_version", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }
    /**
     * Copies the profile form into the profile update body. The role id goes out under the key
     * role, state_id stays a string while country_id is a long, and logo_url is sent as the caller
     * passes it; this method uploads nothing itself. Any null string drops its key.
     */
    public JSONObject getUpdateProfileJson(long role_id, String first_name, String last_name, String title, String colour_code, String mobile, String office_number,
                                           String personal_email, String office_email, String home_address, String city, String state_id, long country_id,
                                           String zip_code, String logo_url) {

        JSONObject userJsonObject = new JSONObject();
        try {
            userJsonObject.put("role", role_id);
            userJsonObject.put("first_name", first_name);
            userJsonObject.put("last_name", last_name);
            userJsonObject.put("title", title);
            userJsonObject.put("colour_code", colour_code);
            userJsonObject.put("mobile", mobile);
            userJsonObject.put("office_number", office_number);
            userJsonObject.put("personal_email", personal_email);
            userJsonObject.put("office_email", office_email);
            userJsonObject.put("home_address", home_address);
            userJsonObject.put("city", city);
            userJsonObject.put("state_id", state_id);
            userJsonObject.put("country_id", country_id);
            userJsonObject.put("zip_code", zip_code);
            userJsonObject.put("logo_url", logo_url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userJsonObject;
    }
    /**
     * Carries only the new password; no current password is part of this body.
     */
    public JSONObject getChangePasswordJson(String password) {

        JSONObject userJsonObject = new JSONObject();
        try {

            userJsonObject.put("password", password);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userJsonObject;
    }
    /**
     * Builds the body that creates or updates a client or agent contact together with its link to
     * an inspection. contact must not be null, since its getters run first and the resulting
     * NullPointerException is not a JSONException. customer and agent are alternatives that supply
     * the inspection_contact_id; isAgent only decides whether the signature flag is sent, and the
     * type list becomes the nested inspection_contact_customer_agent_types array.
     */
    public JSONObject getCreateAgentOrClientJson(long companyId, int isBuyerSellerAgent, Contact contact, Customer customer, Agent agent, boolean isAgent, int isSignatureRequired, List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList) {

        JSONObject agentOrClient = new JSONObject();
        try {
            // The contact's own user_id is sent, not the logged-in user's; the company id comes
            // from the caller.
            agentOrClient.put("user_id", contact.getUser_id());
            agentOrClient.put("company_id", companyId);
            agentOrClient.put("contact_id", contact.getContact_id());
            agentOrClient.put("fax_number", contact.getFax_number());
            agentOrClient.put("contact_type_id", contact.getContact_type_id());
            agentOrClient.put("is_active", contact.getIs_active());
            agentOrClient.put("address", contact.getAddress());
            agentOrClient.put("state_id", contact.getState_id());
            agentOrClient.put("zip_code", contact.getZip_code());
            agentOrClient.put("mobile_number", contact.getMobile_number());
            agentOrClient.put("parent_id", contact.getParent_id());
            agentOrClient.put("first_name", contact.getFirst_name());
            agentOrClient.put("last_name", contact.getLast_name());
            agentOrClient.put("email_address", contact.getEmail_address());
            agentOrClient.put("secondary_email_address", contact.getSecondary_email_address());
            agentOrClient.put("phone_number", contact.getPhone_number());
            agentOrClient.put("birthmonth", contact.getBirthmonth());
            agentOrClient.put("birthdate", contact.getBirthdate());
            // isBuyerSellerAgent is passed through under buyer_seller_type for clients and agents
            // alike.
            agentOrClient.put("buyer_seller_type", isBuyerSellerAgent);
            agentOrClient.put("profile_logo", contact.getProfile_logo());
            // Only clients carry is_signature_required; for an agent the key is absent rather than
            // sent as 0.
            if (!isAgent) {
                agentOrClient.put("is_signature_required", isSignatureRequired);
            }
            // customer is checked first, so when both are passed the customer's link id wins. With
            // neither, the top-level inspection_contact_id is left out, while each type row below
            // falls back to 0.
            if (customer != null) {
                agentOrClient.put("inspection_contact_id", customer.getInspection_contact_id());
            } else if (agent != null) {
                agentOrClient.put("inspection_contact_id", agent.getInspection_contact_id());
            }
            // The types array is put even when empty, so the key is present whether the list is
            // null, empty or filled.
            JSONArray types = new JSONArray();
            if (inspectionContactCustomerAgentTypesList != null && !inspectionContactCustomerAgentTypesList.isEmpty()) {
                for (Inspection_Contact_Customer_Agent_Types model : inspectionContactCustomerAgentTypesList) {
                    JSONObject inspectionContactObject = new JSONObject();
                    // A type row not yet saved has a null id and is sent as 0L, while a stored row
                    // keeps its id, so 57 stays 57. The null test comes first because calling
                    // longValue on a null id would throw.
                    inspectionContactObject.put("inspection_contact_customer_agent_type_id", model.getInspection_contact_customer_agent_type_id() != null ? model.getInspection_contact_customer_agent_type_id().longValue() : 0L);
                    if (customer != null) {
                        inspectionContactObject.put("inspection_contact_id", customer.getInspection_contact_id());
                    } else if (agent != null) {
                        inspectionContactObject.put("inspection_contact_id", agent.getInspection_contact_id());
                    } else {
                        // With neither a customer nor an agent, each type row is linked to
                        // inspection contact 0.
                        inspectionContactObject.put("inspection_contact_id", 0);
                    }
                    inspectionContactObject.put("customer_agent_type_id", model.getCustomer_agent_type_id());
                    types.put(inspectionContactObject);
                }
            }
            agentOrClient.put("inspection_contact_customer_agent_types", types);
            // notification_preference is written last; a null preference leaves the key out.
            agentOrClient.put("notification_preference", contact.getNotification_preference());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return agentOrClient;
    }
    /**
     * Builds the property update: every inspection question with the options the user chose, then
     * the inspection id and the property's address and characteristics. The list, each entry's
     * question and each entry's option list must be non-null, since they are dereferenced before
     * any check and only JSONException is caught, so a null there throws to the caller.
     * inspection_property must be non-null for the same reason.
     */
    public JSONObject getUpdatePropertyJson(long inspection_id, Inspection_Property inspection_property, ArrayList<PropertyQuestionOptionViewModel> propertyQuestionOptionViewModelArrayList) {

        JSONObject propertyJson = new JSONObject();
        try {
            JSONArray inspection_questions = new JSONArray();
            // Each question gets an entry even when none of its options qualifies; its
            // inspection_question_options array is then empty.
            for (int i = 0; i < propertyQuestionOptionViewModelArrayList.size(); i++) {
                JSONObject inspectionquestions = new JSONObject();
                inspectionquestions.put("inspection_question_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getInspection_question_id());
                inspectionquestions.put("global_type_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getGlobal_type_id());
                inspectionquestions.put("type_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getType_id());
                JSONArray inspection_question_options = new JSONArray();
                for (int j = 0; j < propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().size(); j++) {
                    JSONObject inspectionquestionoptions = new JSONObject();
                    // Two kinds of option rows exist. One backed by an options record is sent only
                    // when is_set is 1; one without a record is sent only when it carries a picked
                    // contact. An option whose record has is_set 0 is left out entirely, so
                    // deselected options are not listed.
                    if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j) != null && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions() != null) {
                        if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getIs_set() == 1) {
                            inspectionquestionoptions.put("inspection_question_option_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getInspection_question_option_id());
                            // Date-time questions keep option_text in MM/dd/yyyy form on the
                            // device, and DateTimeUtil rewrites it in yyyy-MM-dd order for the
                            // server. Null or empty text goes out as an empty string without
                            // reaching the formatter.
                            if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId()) {

                                String formattedDate = "";
                                if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getOption_text() != null && !propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getOption_text().isEmpty()) {
                                    formattedDate = DateTimeUtil.getInstance().getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getOption_text());
                                }
                                inspectionquestionoptions.put("option_text", formattedDate);
                            } else {
                                // Every other selection format sends the stored text unchanged;
                                // null text drops the option_text key.
                                inspectionquestionoptions.put("option_text", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getOption_text());

                            }

                            inspectionquestionoptions.put("master_type_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getMaster_type_id());
                            // Options chosen from a contact list also carry the picked contact's
                            // id next to the option id.
                            if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList() != null && !propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().isEmpty() && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel() != null && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel().getContact() != null) {
                                inspectionquestionoptions.put("contact_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel().getContact().getContact_id());
                            }
                            inspection_question_options.put(inspectionquestionoptions);
                        }
                    } else {
                        // No options record, but a contact was picked: the row holds only
                        // contact_id, with no option id, text or master type.
                        if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList() != null && !propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().isEmpty() && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel() != null && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel().getContact() != null) {
                            inspectionquestionoptions.put("contact_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel().getContact().getContact_id());
                            inspection_question_options.put(inspectionquestionoptions);
                        }

                    }
                }
                // The options array is attached after its loop, so its row order follows the view
                // model's option order.
                inspectionquestions.put("inspection_question_options", inspection_question_options);
                inspection_questions.put(inspectionquestions);
            }
            // user_id is read from the login stored in SharedPreference, not from an argument;
            // with no stored user details this chain throws a NullPointerException that reaches
            // the caller.
            propertyJson.put("user_id", SharedPreference.getInstance().getUserDetails().data.user.user_id);
            propertyJson.put("inspection_questions", inspection_questions);
            propertyJson.put("inspection_id", inspection_id);

            // The property fields are copied straight from the entity, and a null getter result
            // drops its key, so a property with no image sends no property_image key at all.
            propertyJson.put("property_image", inspection_property.getProperty_image());
            propertyJson.put("lat", inspection_property.getLat());
            propertyJson.put("lng", inspection_property.getLng());
            propertyJson.put("address_line1", inspection_property.getAddress_line1());
            propertyJson.put("address_line2", inspection_property.getAddress_line2());
            propertyJson.put("city", inspection_property.getCity());
            propertyJson.put("state_id", inspection_property.getState_id());
            propertyJson.put("zip_code", inspection_property.getZip_code());
            propertyJson.put("country_id", inspection_property.getCountry_id());
            propertyJson.put("cross_street", inspection_property.getCross_street());
            propertyJson.put("company_id", inspection_property.getCompany_id());
            propertyJson.put("property_types_id", inspection_property.getProperty_types_id());
            propertyJson.put("year_build", inspection_property.getYear_build());
            propertyJson.put("square_footage", inspection_property.getSquare_footage());
            propertyJson.put("floors", inspection_property.getFloors());
            propertyJson.put("bathrooms", inspection_property.getBathrooms());
            propertyJson.put("bedrooms", inspection_property.getBedrooms());
            propertyJson.put("lot_size", inspection_property.getLot_size());
            propertyJson.put("cooling", inspection_property.getCooling());
            propertyJson.put("bedrooms", inspection_property.getBedrooms());
            propertyJson.put("rooms", inspection_property.getRooms());
            propertyJson.put("bathrooms", inspection_property.getBathrooms());
            propertyJson.put("heating", inspection_property.getHeating());
            propertyJson.put("basement", inspection_property.getBasement());
            propertyJson.put("roof", inspection_property.getRoof());
            propertyJson.put("parking_type", inspection_property.getParking_type());
            propertyJson.put("view", inspection_property.getView());
            propertyJson.put("appliances", inspection_property.getAppliances());
            propertyJson.put("last_sold_date", inspection_property.getLast_sold_date());
            propertyJson.put("last_sold_price", inspection_property.getLast_sold_price());
            propertyJson.put("zestimate", inspection_property.getZestimate());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return propertyJson;
    }
    /**
     * Records one signature: which inspection, which agreement, which inspection contact signed
     * (inspectionContact is that link id) and which inspector. signature_file_path is sent as
     * given, so the file must already be stored where that path points.
     */
    public JSONObject getAgreementSignatureCreateJson(long inspectionId, long inspectionAgreementId, long inspectionContact, long inspectorID, String signature_file_path) {

        JSONObject agreementObject = new JSONObject();
        try {

            agreementObject.put("inspection_id", inspectionId);
            agreementObject.put("inspection_agreement_id", inspectionAgreementId);
            agreementObject.put("inspection_contact_id", inspectionContact);
            agreementObject.put("inspector_id", inspectorID);
            agreementObject.put("signature_file_path", signature_file_path);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return agreementObject;
    }
    /**
     * Sends the inspection's note text as inspection_notes; a null note gives an object with no
     * keys.
     */
    public JSONObject getUpdateInspectionNoteJson(String note) {
        JSONObject object = new JSONObject();
        try {
            object.put("inspection_notes", note);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Lists the services checked in the picker, each with its quantity and with the
     * inspection_service_id of an existing link to the same service, or 0 for a service not yet
     * linked. Unchecked services are left out. Any exception is caught, so a null serviceDataList
     * gives an object with neither inspection_services nor company_id.
     */
    public JSONObject getAddInspectionServiceJson(ArrayList<InspectionServiceAdapterModel> inspectionServicesList, ArrayList<ServiceAdapterModel> serviceDataList, long company_id) {

        JSONObject inspectionServicesObject = new JSONObject();
        try {
            JSONArray inspectionservice = new JSONArray();

            for (int i = 0; i < serviceDataList.size(); i++) {
                if (serviceDataList.get(i).isChecked()) {
                    // When the inspection already has services, the inner loop looks for the one
                    // with the same service id; each branch below emits exactly one row per
                    // checked service and then breaks out.
                    if (inspectionServicesList != null && !inspectionServicesList.isEmpty()) {
                        for (int j = 0; j < inspectionServicesList.size(); j++) {
                            JSONObject inspectionJsonObject = new JSONObject();
                            inspectionJsonObject.put("service_id", serviceDataList.get(i).getService().getService_id());
                            inspectionJsonObject.put("service_name", serviceDataList.get(i).getService().getService_name());
                            inspectionJsonObject.put("quantity", serviceDataList.get(i).getQuantity());
                            // Match found: the existing link's id is reused so that service is
                            // updated rather than added a second time.
                            if (serviceDataList.get(i).getService().getService_id() == inspectionServicesList.get(j).getServices().getService_id()) {
                                inspectionJsonObject.put("inspection_service_id", inspectionServicesList.get(j).getInspectionServices().getInspection_service_id());
                                inspectionservice.put(inspectionJsonObject);
                                break;
                            } else if (j == inspectionServicesList.size() - 1) {
                                inspectionJsonObject.put("inspection_service_id", 0);
                                inspectionservice.put(inspectionJsonObject);
                                break;
                            }
                        }
                    } else {
                        // No existing services at all: every checked service is new and goes out
                        // with id 0.
                        JSONObject inspectionJsonObject = new JSONObject();
                        inspectionJsonObject.put("service_id", serviceDataList.get(i).getService().getService_id());
                        inspectionJsonObject.put("service_name", serviceDataList.get(i).getService().getService_name());
                        inspectionJsonObject.put("inspection_service_id", 0);
                        inspectionJsonObject.put("quantity", serviceDataList.get(i).getQuantity());
                        inspectionservice.put(inspectionJsonObject);
                    }
                }
            }
            // company_id is put after the array, so a failure while building rows leaves the
            // object without either key.
            inspectionServicesObject.put("inspection_services", inspectionservice);
            inspectionServicesObject.put("company_id", company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionServicesObject;
    }

    /**
     * Builds the quantity change for one already linked service: both ids come from the
     * inspection-service record, the name from the service record, and qty replaces the stored
     * quantity.
     */
    public JSONObject getUpdateInspectionServicesJson(InspectionServiceAdapterModel inspectionServicesList, int qty, long company_id, long userId) {

        JSONObject inspectionServicesObject = new JSONObject();
        try {
            inspectionServicesObject.put("inspection_service_id", inspectionServicesList.getInspectionServices().getInspection_service_id());
            inspectionServicesObject.put("service_id", inspectionServicesList.getInspectionServices().getService_id());
            inspectionServicesObject.put("service_name", inspectionServicesList.getServices().getService_name());
            inspectionServicesObject.put("company_id", company_id);
            inspectionServicesObject.put("user_id", userId);
            inspectionServicesObject.put("quantity", qty);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionServicesObject;
    }

    /**
     * Cancels an inspection with the typed reason; userId fills both last_updated_by and user_id.
     */
    public JSONObject getCancelInspectionJson(String canceledComments, long userId, long company_id) {

        JSONObject canceledInspOjb = new JSONObject();
        try {
            canceledInspOjb.put("cancelled_comment", canceledComments);
            canceledInspOjb.put("last_updated_by", userId);
            canceledInspOjb.put("company_id", company_id);
            canceledInspOjb.put("user_id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canceledInspOjb;
    }

    /**
     * Builds the add-or-edit body for an inspector expense and its receipt media; expense_id is
     * passed through as given. Receipts travel only in inspector_expenses_media, so the top-level
     * receipt_url is always an empty string. Any exception is caught, and the keys set before the
     * failure are returned.
     */
    public JSONObject getAddUpdateInspectorExpenseJson(long expense_id, long inspectorUserId, Long selectedExpTimeStampUTC, String description,
                                                       String amount, String expense_type, NotePropertyModel.Data inspectionPropertyData, ArrayList<MediaModel> mUploadList) {

        JSONObject addUpdateObject = new JSONObject();
        try {
            JSONArray expenseMediaArray = new JSONArray();
            // mUploadList must not be null; a null list throws before any key is set, and the
            // catch then returns an object with no keys.
            for (int i = 0; i < mUploadList.size(); i++) {
                JSONObject add = new JSONObject();
                // Each media row carries the model's stored media id, its media type and the
                // uploaded URL under receipt_url.
                add.put("inspector_expenses_media_id", mUploadList.get(i).getMedia_id());
                add.put("media_type", mUploadList.get(i).getMediaType());
                add.put("receipt_url", mUploadList.get(i).getMedia_url());
                expenseMediaArray.put(add);
            }
            addUpdateObject.put("expense_id", expense_id);
            addUpdateObject.put("inspector_user_id", inspectorUserId);
            // The timestamp is a boxed Long, so a null value drops expense_timestamp_utc instead
            // of sending 0.
            addUpdateObject.put("expense_timestamp_utc", selectedExpTimeStampUTC);
            addUpdateObject.put("expense_description", description);
            // Dollar signs and commas are stripped from the displayed amount, so $1,250.50 becomes
            // the string 1250.50; the value stays a string, not a number. A null amount throws
            // here, and the body stops before amount.
            addUpdateObject.put("amount", amount.replaceAll("[$,]", ""));
            addUpdateObject.put("receipt_url", "");
            addUpdateObject.put("expense_type", expense_type);
            // The inspection link is optional: without property data the expense goes out with no
            // inspection_id or inspection_no.
            if (inspectionPropertyData != null) {
                addUpdateObject.put("inspection_id", inspectionPropertyData.inspection_id);
                addUpdateObject.put("inspection_no", inspectionPropertyData.inspection_no);
            }
            addUpdateObject.put("inspector_expenses_media", expenseMediaArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addUpdateObject;

    }

    /**
     * Builds the send-invoice body from the contacts picked as recipients. Contacts with a null or
     * empty email are skipped, so with three contacts of which one has no email only two
     * recipients are listed. Each recipient carries its own user_id, while the sender's ids go at
     * the top level, and the email_address array is put even when empty.
     */
    public JSONObject getSendInvoice(ArrayList<Contact> mContactArrayList, Long userId, Long companyId) {
        JSONObject sendInvoiceJsonObject = new JSONObject();
        try {
            JSONArray mailArray = new JSONArray();
            if (mContactArrayList != null && !mContactArrayList.isEmpty()) {
                for (int i = 0; i < mContactArrayList.size(); i++) {
                    if (mContactArrayList.get(i).getEmail_address() != null && !mContactArrayList.get(i).getEmail_address().isEmpty()) {
                        JSONObject json = new JSONObject();
                        json.put("email_id", mContactArrayList.get(i).getEmail_address());
                        json.put("user_id", mContactArrayList.get(i).getUser_id());
                        mailArray.put(json);
                    }
                }
            }
            sendInvoiceJsonObject.put("email_address", mailArray);
            sendInvoiceJsonObject.put("user_id", userId);
            sendInvoiceJsonObject.put("company_id", companyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendInvoiceJsonObject;

    }

    /**
     * Builds one live position update for an inspector's trip: the current point and the distance
     * from the previous point come from the arguments, while the trip's times and distance totals
     * come from the stored track row.
     */
    public JSONObject getInspectorTracker(Inspector_Location_Track inspector_location_track, double last_lat, double last_long, double distanceFromLastLatlong) {
        JSONObject jsonObject = new JSONObject();
        try {

            // A track not yet saved on the server has a null id and is sent as 0L; a trip with no
            // end time yet sends 0 rather than leaving track_endtime_utc out.
            jsonObject.put("location_track_id", inspector_location_track.getLocation_track_id() == null ? 0L : inspector_location_track.getLocation_track_id());
            jsonObject.put("inspection_id", inspector_location_track.getInspection_id());
            jsonObject.put("inspector_user_id", inspector_location_track.getInspector_user_id());
            // These doubles go through JSONObject.put(double), which throws for NaN or infinite
            // values; the catch then returns the body filled up to that key.
            jsonObject.put("latitude", last_lat);
            jsonObject.put("longitude", last_long);
            jsonObject.put("track_starttime_utc", inspector_location_track.getTrack_starttime_utc());
            jsonObject.put("track_endtime_utc", inspector_location_track.getTrack_endtime_utc() == null ? 0 : inspector_location_track.getTrack_endtime_utc());
            jsonObject.put("total_estimated_distance", inspector_location_track.getTotal_estimated_distance());
            jsonObject.put("total_actual_distance", inspector_location_track.getTotal_actual_distance());
            jsonObject.put("distance_from_last_latlong", distanceFromLastLatlong);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds one stored track point for upload. The inspector id comes from the caller rather than
     * from the point row, and the point's timestamp, speed and step distance are sent as saved.
     */
    public JSONObject getBackTracker(Location_Track_Detail location_track_detail, long inspector_user_id) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("location_track_id", location_track_detail.getLocation_track_id());
            jsonObject.put("inspector_user_id", inspector_user_id);
            jsonObject.put("latitude", location_track_detail.getLatitude());
            jsonObject.put("longitude", location_track_detail.getLongitude());
            jsonObject.put("track_timestamp_utc", location_track_detail.getTrack_timestamp_utc());
            jsonObject.put("speed", location_track_detail.getSpeed());
            jsonObject.put("distance_from_last_latlong", location_track_detail.getDistance_from_last_latlong());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds the invoice payment body shared by every payment type: the cheque, card, nonce and
     * vault fields are all put, and a null string simply drops its key. Company, user and role ids
     * come from userLoginDetail, which must be fully loaded. A NaN or infinite amount or
     * convenience fee makes put throw, and the catch then returns only the keys set before it.
     */
    public JSONObject getMakePaymentJson(Long inspection_id, Long inspection_invoice_id, double amount, UserLoginDetail userLoginDetail, String clientName, String cardNumber, String expMonth, String expYear, String cvv, EnumConstant.PaymentTypeEnum paymentTypeEnum, String chequeNumber, String zipcode, String cardNonce, long is_card_vault, int is_save_card, double additionalConvenienceFee) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("inspection_id", inspection_id);
            jsonObject.put("inspection_invoice_id", inspection_invoice_id);
            // transaction_mode_type is the payment enum's id; a null paymentTypeEnum throws here,
            // is caught, and leaves only the two inspection ids in the body.
            jsonObject.put("transaction_mode_type", paymentTypeEnum.getId());
            jsonObject.put("cheque_number", chequeNumber);
            jsonObject.put("amount", amount);
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("credit_card_holder_name", clientName);
            jsonObject.put("credit_card_number", cardNumber);
            jsonObject.put("credit_card_expire_month", expMonth);
            jsonObject.put("credit_card_expire_year", expYear);
            jsonObject.put("credit_card_cvv", cvv);
            jsonObject.put("card_nonce", cardNonce);
            jsonObject.put("is_save_card", is_save_card);
            jsonObject.put("is_card_vault", is_card_vault);
            jsonObject.put("zip_code", zipcode);
            jsonObject.put("role_id", userLoginDetail.data.role.role_id);
            jsonObject.put("convenience_fees", additionalConvenienceFee);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds the device subscription body. A manual subscribe adds the license code the user
     * typed; with isAutoSubscribe the key is left out. device_info is nested as a JSONObject here,
     * unlike the string form the inspection and appointment queries send, and it holds only
     * manufacturer, model, system name and release.
     */
    public JSONObject getSubscribeDeviceJson(UserLoginDetail userLoginDetail, String licenseCode, boolean isAutoSubscribe) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("device_unique_id", "gsjhsjfhjsdfgjsjhfgahsfgdjdjagsj");
            if (!isAutoSubscribe) {
                jsonObject.put("license_code", licenseCode);
            }

            JSONObject jsonObjectDeviceInfo = new JSONObject();
            jsonObjectDeviceInfo.put("device_name", Build.MANUFACTURER);
            jsonObjectDeviceInfo.put("model_name", Build.MODEL);
            jsonObjectDeviceInfo.put("system_name", "Android");
            jsonObjectDeviceInfo.put("system_version", Build.VERSION.RELEASE);

            jsonObject.put("device_info", jsonObjectDeviceInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Asks for the subscription state of the same user and device id pair that
     * getSubscribeDeviceJson sends.
     */
    public JSONObject getDeviceSubscriptionInfoJson(UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("device_unique_id", "gsjhsjfhjsdfgjsjhfgahsfgdjdjagsj");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds the create-or-update body for a template section. With an existing section its id,
     * auto-added flag and system-section flag are sent; with none the id is 0,
     * is_automatically_added defaults to 1 and is_system_section to 0. inspection_template must be
     * non-null, or the catch leaves only title and icon_url.
     */
    public JSONObject getCreateTemplateSectionJson(String sectionName, String filePath,
                                                   Inspection_Templates inspection_template,
                                                   Long user_id, Template_Section template_section) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", sectionName);
            jsonObject.put("icon_url", filePath);
            jsonObject.put("inspection_template_id", inspection_template.getInspection_template_id());
            jsonObject.put("user_id", user_id);

            jsonObject.put("template_section_id", template_section != null ? template_section.getTemplate_section_id() : 0);
            jsonObject.put("is_automatically_added", template_section != null ? template_section.getIs_automatically_added() : 1);
            jsonObject.put("template_structure_type", inspection_template.getTemplate_structure_type());
            jsonObject.put("is_system_section", template_section != null ? template_section.getIs_system_section() : 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Asks for a report to be created for the inspection; inspection_template is an array, and
     * this method puts exactly one object into it, holding the template id and its structure type.
     */
    public JSONObject getCreateInspectionReportJson(long inspection_id, Template template, long user_id, long company_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("inspection_template_id", template.getInspection_template_id());
            jsonObject1.put("template_structure_type", template.getTemplate_structure_type());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject1);

            jsonObject.put("inspection_id", inspection_id);
            jsonObject.put("inspection_template", jsonArray);
            jsonObject.put("user_id", user_id);
            jsonObject.put("company_id", company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Updates a report's status together with its title, standard type and mail flag; the boxed
     * ids drop their keys when null.
     */
    public JSONObject getUpdateReportStatusJson(Long inspection_id, Long user_id, Long company_id, boolean isEditReport, String title, int standard_type, int is_mail, boolean isFromReviewReport) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("inspection_id", inspection_id);
            jsonObject.put("user_id", user_id);
            jsonObject.put("company_id", company_id);
            // The review-report flow leaves is_editing_in_app out entirely; other callers send 1
            // while editing and 0 otherwise.
            if (!isFromReviewReport)
                jsonObject.put("is_editing_in_app", isEditReport ? 1 : 0);
            jsonObject.put("title", title);
            jsonObject.put("standard_type", standard_type);
            jsonObject.put("is_mail", is_mail);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Builds the body that adds a new item to a section: template_section_item_id 0 marks it as
     * new, inspect_action is fixed at 1 and comment_categories starts as an empty array.
     * is_automatically_added is the JSON boolean true here, whereas getCreateTemplateSectionJson
     * sends 1 or 0.
     */
    public JSONObject getAddSectionItemJson(Long template_section_id, Long inspection_template_id, Long item_type_id, String title, Long user_id) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("template_section_item_id", 0);
            jsonObject.put("template_section_id", template_section_id);
            jsonObject.put("inspection_template_id", inspection_template_id);
            jsonObject.put("item_type_id", item_type_id);
            jsonObject.put("inspect_action", 1);
            jsonObject.put("comment_categories", new JSONArray());
            jsonObject.put("title", title);
            jsonObject.put("user_id", user_id);
            jsonObject.put("is_automatically_added", true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Reports the sync state of a report copied from a parent template and inspection; all three
     * values pass through unchanged, and a null id drops its key.
     */
    public JSONObject getInspectionReportJson(Long parent_inspection_template_id, int report_sync_status, Long parent_inspection_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("report_sync_status", report_sync_status);
            jsonObject.put("parent_inspection_template_id", parent_inspection_template_id);
            jsonObject.put("parent_inspection_id", parent_inspection_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Serializes library comment rows for sync. The null-or-empty guard sits outside the try, so
     * such a list returns an object with no keys, while a failure inside leaves table_name and the
     * two ids but no data array, since data is put after the loop.
     */
    public JSONObject getItemCommentMasterJson(List<Item_Comment_Master> itemCommentMasterList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (itemCommentMasterList != null && !itemCommentMasterList.isEmpty()) {
            try {

                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment_Master.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Item_Comment_Master comment : itemCommentMasterList) {
                    JSONObject jsonObject1 = new JSONObject();
                    // Each row sends the server id under item_comment_id and the local row id from
                    // getId under item_comment_app_id.
                    jsonObject1.put("item_comment_id", comment.getItem_comment_id());
                    jsonObject1.put("item_comment_app_id", comment.getId());
                    jsonObject1.put("title", comment.getTitle());
                    jsonObject1.put("comment_text", comment.getComment_text());
                    jsonObject1.put("company_id", comment.getCompany_id());
                    jsonObject1.put("option_id", comment.getOption_id());
                    jsonObject1.put("parent_id", comment.getParent_id());
                    jsonObject1.put("formating_comment_text", comment.getFormating_comment_text());
                    jsonObject1.put("category_id", comment.getCategory_id());
                    jsonObject1.put("priority", comment.getPriority());
                    jsonObject1.put("media_labels", comment.getMedia_labels());
                    jsonObject1.put("media_labels2", comment.getMedia_labels2());
                    jsonObject1.put("is_deleted", comment.getIs_deleted());
                    jsonObject1.put("index_number", comment.getIndex_number());
                    jsonObject1.put("original_id", comment.getOriginal_id());
                    jsonObject1.put("auto_add", comment.getAuto_add());
                    jsonObject1.put("category_name", comment.getCategory_name());
                    jsonObject1.put("sort_order", comment.getSort_order());
                    jsonObject1.put("master_template_id", comment.getMaster_template_id());
                    // The entity getter is spelled getIs_favourite while the key is is_favorite;
                    // the key spelling must stay as written.
                    jsonObject1.put("is_favorite", comment.getIs_favourite());
                    jsonArray.put(jsonObject1);
                }

                jsonObject.put("data", jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Serializes inspection comment rows for sync and adds to each row the structure type of the
     * template it belongs to, looked up in the local database. A null or empty list returns an
     * object with no keys.
     */
    public JSONObject getItemCommentJson(List<Item_Comment> itemCommentList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (itemCommentList != null && !itemCommentList.isEmpty()) {
            try {

                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);

                // One DatabaseManager, opened on the application context, serves the whole loop;
                // every comment with a non-zero template id costs one getInspectionTemplate
                // lookup.
                IDatabaseManager manager = new DatabaseManager(Globals.getContext());

                JSONArray jsonArray = new JSONArray();
                for (Item_Comment comment : itemCommentList) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("item_comment_id", comment.getItem_comment_id());
                    jsonObject1.put("item_comment_app_id", comment.getId());
                    jsonObject1.put("title", comment.getTitle());
                    jsonObject1.put("comment_text", comment.getComment_text());
                    jsonObject1.put("company_id", comment.getCompany_id());
                    jsonObject1.put("option_id", comment.getOption_id());
                    jsonObject1.put("parent_id", comment.getParent_id());
                    jsonObject1.put("formating_comment_text", comment.getFormating_comment_text());
                    jsonObject1.put("category_id", comment.getCategory_id());
                    jsonObject1.put("priority", comment.getPriority());
                    jsonObject1.put("media_labels", comment.getMedia_labels());
                    jsonObject1.put("media_labels2", comment.getMedia_labels2());
                    jsonObject1.put("index_number", comment.getIndex_number());
                    jsonObject1.put("multiple_comment_counter", comment.getMultiple_comment_counter());
                    jsonObject1.put("is_deleted", comment.getIs_deleted());
                    jsonObject1.put("is_bookmark", comment.getIs_bookmark());
                    jsonObject1.put("template_priority_id", comment.getTemplate_priority_id());
                    jsonObject1.put("template_priority_app_id", comment.getTemplate_priority_app_id());
                    jsonObject1.put("review_notes", comment.getReview_notes());
                    jsonObject1.put("original_id", comment.getOriginal_id());
                    jsonObject1.put("auto_add", comment.getAuto_add());
                    jsonObject1.put("category_name", comment.getCategory_name());
                    jsonObject1.put("location", comment.getLocation());
                    jsonObject1.put("is_include_in_library", comment.getIs_include_in_library());
                    jsonObject1.put("reinspect_main_comment_id", comment.getReinspect_main_comment_id());
                    jsonObject1.put("reinspect_comment_status", comment.getReinspect_comment_status());
                    jsonObject1.put("template_section_parent_item_id", comment.getTemplate_section_parent_item_id());
                    jsonObject1.put("inspection_template_id", comment.getInspection_template_id());
                    jsonObject1.put("sort_order", comment.getSort_order());
                    jsonObject1.put("is_display_in_edit_report", comment.getIs_display_in_edit_report());
                    // Structure type comes from the comment's template, normal template by default
                    int typeId = EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId();
                    // A comment on template 0, or on a template missing from the database, keeps
                    // the normal-template type. For example, a comment on template 12 whose
                    // template row has structure type 2 sends 2, while one on template 0 sends
                    // NormalTemplate's id.
                    if (comment.getInspection_template_id() != 0) {
                        Inspection_Templates inspectionTemplate = manager.getInspectionTemplate(comment.getInspection_template_id());
                        if (inspectionTemplate != null)
                            typeId = inspectionTemplate.getTemplate_structure_type();
                    }
                    jsonObject1.put("template_structure_type", typeId);
                    jsonArray.put(jsonObject1);
                }

                jsonObject.put("data", jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Serializes comment media rows for sync. item_comment may be null; when given it supplies the
     * comment id for rows still holding 0.
     */
    public JSONObject getItemCommentMediaJson(List<Item_Comment_Media> itemCommentMediaList, Item_Comment item_comment, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            try {

                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment_Media.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray jsonArray = new JSONArray();
                for (Item_Comment_Media comment : itemCommentMediaList) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("item_comment_media_id", comment.getItem_comment_media_id());
                    jsonObject1.put("item_comment_media_app_id", comment.getId());
                    jsonObject1.put("media_type", comment.getMedia_type());
                    jsonObject1.put("media_url", comment.getMedia_url());
                    jsonObject1.put("media_thumbnail_url", comment.getMedia_thumbnail_url());
                    // Null label and location become empty strings so both keys are always
                    // present; org.json would remove a key put with null.
                    jsonObject1.put("label", comment.getLabel() == null ? "" : comment.getLabel());
                    jsonObject1.put("location", comment.getLocation() == null ? "" : comment.getLocation());
                    jsonObject1.put("sort_order", comment.getSort_order());
                    jsonObject1.put("section_media_id", comment.getSection_media_id());
                    jsonObject1.put("section_media_app_id", comment.getSection_media_app_id());
                    // Without a parent comment each row keeps its own item_comment_id, even 0.
                    // With one, a row holding 0 takes the parent's id, so a photo saved before its
                    // comment reached the server goes out with the parent's id, say 812, while a
                    // row already holding 640 keeps 640.
                    Long item_comment_id = comment.getItem_comment_id();
                    if (item_comment != null)
                        item_comment_id = (comment.getItem_comment_id() == 0 ? item_comment.getItem_comment_id() : comment.getItem_comment_id());

                    jsonObject1.put("item_comment_id", item_comment_id);
                    jsonObject1.put("is_deleted", comment.getIs_deleted());
                    jsonObject1.put("app_unique_id", comment.getApp_unique_id());

                    jsonArray.put(jsonObject1);
                }

                jsonObject.put("data", jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Serializes the summary categories chosen for comments and marks each row with whether its
     * comment is included in the library, using one database query for the whole list.
     */
    public JSONObject getItemCommentSummaryJson(List<Item_Comment_Summary> item_comment_summaryList, Item_Comment item_comment, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (item_comment_summaryList != null && !item_comment_summaryList.isEmpty()) {
            try {

                List<Long> item_comment_libraryList = new ArrayList<>();
                // Collects every row's item_comment_id, zeros included, so a single
                // getItemCommentByItemCommentID call covers all rows.
                List<Long> commentIdList = StreamSupport.stream(item_comment_summaryList).map(Item_Comment_Summary::getItem_comment_id).collect(Collectors.toList());

                IDatabaseManager databaseManager = new DatabaseManager(Globals.getContext());
                if (commentIdList != null && !commentIdList.isEmpty()) {
                    // Keeps only the ids of comments whose is_include_in_library is 1; if the
                    // query returns nothing the list stays empty and every row below gets 0.
                    List<Item_Comment> itemCommentList = databaseManager.getItemCommentByItemCommentID(commentIdList);
                    if (itemCommentList != null && !itemCommentList.isEmpty())
                        item_comment_libraryList = StreamSupport.stream(itemCommentList).filter(comment -> comment.getIs_include_in_library() == 1).map(Item_Comment::getItem_comment_id).collect(Collectors.toList());
                }

                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment_Summary.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray jsonArray = new JSONArray();
                for (Item_Comment_Summary comment : item_comment_summaryList) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("item_comment_summary_id", comment.getItem_comment_summary_id());
                    jsonObject1.put("item_comment_summary_app_id", comment.getId());
                    jsonObject1.put("template_summary_id", comment.getTemplate_summary_id());
                    Long item_comment_id = comment.getItem_comment_id();
                    // The parent-id substitution happens before the library test, so the test uses
                    // the same id that is sent.
                    if (item_comment != null)
                        item_comment_id = (comment.getItem_comment_id() == 0 ? item_comment.getItem_comment_id() : comment.getItem_comment_id());

                    // contains compares Long values with equals. With rows for comments 5 and 9,
                    // where only comment 9 is in the library, the rows go out with
                    // is_include_in_library 0 and 1.
                    if (item_comment_libraryList != null && !item_comment_libraryList.isEmpty() && item_comment_libraryList.contains(item_comment_id)) {
                        jsonObject1.put("is_include_in_library", 1);
                    } else {
                        jsonObject1.put("is_include_in_library", 0);
                    }
                    jsonObject1.put("item_comment_id", item_comment_id);
                    jsonObject1.put("is_deleted", comment.getIs_deleted());

                    jsonArray.put(jsonObject1);
                }

                jsonObject.put("data", jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Mirrors getItemCommentSummaryJson for recommendation rows: the same single library query,
     * the same parent-id substitution, and each row additionally carries its
     * inspection_template_id.
     */
    public JSONObject getItemCommentRecommendationJson(List<Item_Comment_Recommendation> item_comment_recommendationList, Item_Comment item_comment, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (item_comment_recommendationList != null && !item_comment_recommendationList.isEmpty()) {
            try {

                List<Long> item_comment_libraryList = new ArrayList<>();
                List<Long> commentIdList = StreamSupport.stream(item_comment_recommendationList).map(Item_Comment_Recommendation::getItem_comment_id).collect(Collectors.toList());

                IDatabaseManager databaseManager = new DatabaseManager(Globals.getContext());
                if (commentIdList != null && !commentIdList.isEmpty()) {
                    List<Item_Comment> itemCommentList = databaseManager.getItemCommentByItemCommentID(commentIdList);
                    if (itemCommentList != null && !itemCommentList.isEmpty())
                        item_comment_libraryList = StreamSupport.stream(itemCommentList).filter(comment -> comment.getIs_include_in_library() == 1).map(Item_Comment::getItem_comment_id).collect(Collectors.toList());
                }

                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment_Recommendation.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray jsonArray = new JSONArray();
                for (Item_Comment_Recommendation comment : item_comment_recommendationList) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("item_comment_recommendation_id", comment.getItem_comment_recommendation_id());
                    jsonObject1.put("item_comment_recommendation_app_id", comment.getId());
                    jsonObject1.put("template_recommendation_id", comment.getTemplate_recommendation_id());
                    Long item_comment_id = comment.getItem_comment_id();
                    if (item_comment != null)
                        item_comment_id = (comment.getItem_comment_id() == 0 ? item_comment.getItem_comment_id() : comment.getItem_comment_id());

                    jsonObject1.put("inspection_template_id", comment.getInspection_template_id());
                    // The library flag is 1 only when the row's sent comment id is among the
                    // library comments found above, and 0 otherwise, including when the query
                    // found none.
                    if (item_comment_libraryList != null && !item_comment_libraryList.isEmpty() && item_comment_libraryList.contains(item_comment_id)) {
                        jsonObject1.put("is_include_in_library", 1);
                    } else {
                        jsonObject1.put("is_include_in_library", 0);
                    }
                    jsonObject1.put("item_comment_id", item_comment_id);
                    jsonObject1.put("is_deleted", comment.getIs_deleted());

                    jsonArray.put(jsonObject1);
                }

                jsonObject.put("data", jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

	/**
	 * Serializes the contractor rows attached to comments, one per vendor type and contact. The
	 * null-or-empty guard sits outside the try, so such a list returns an object with no keys.
	 */
	public JSONObject getItemCommentContractorJson(List<Item_Comment_Contractor> object,Item_Comment itemComment, UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name",EnumConstant.entityPriorityEnum.Item_Comment_Contractor.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Item_Comment_Contractor recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("item_comment_contractor_id",recorsds.getItem_comment_contractor_id());
					jsonObject.put("item_comment_contractor_app_id",recorsds.getId());
					Long commentId = recorsds.getItem_comment_id();
					// a row without its own comment id takes the parent comment's id
					if(itemComment!=null) {
						commentId = recorsds.getItem_comment_id() == 0 ? itemComment.getItem_comment_id() : recorsds.getItem_comment_id();
					}
					// Without a parent comment the row's own id is sent, even when it is 0.
					jsonObject.put("item_comment_id",commentId);
					jsonObject.put("vendor_type_id",recorsds.getVendor_type_id());
					jsonObject.put("contact_id",recorsds.getContact_id());
					jsonObject.put("is_deleted",recorsds.getIs_deleted());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	/**
	 * Serializes the do-it-yourself rows attached to comments: type, link, thumbnail and label. A
	 * row comment id of 0 is replaced by the parent comment's id when a parent is given, as for
	 * contractor rows.
	 */
	public JSONObject getItemCommentDiyInformationJson(List<Item_Comment_Diy_Information> object,Item_Comment itemComment, UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name",EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Item_Comment_Diy_Information recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("item_comment_diy_information_id",recorsds.getItem_comment_diy_information_id());
					jsonObject.put("item_comment_diy_information_app_id",recorsds.getId());
					Long commentId = recorsds.getItem_comment_id();
					if(itemComment!=null) {
						commentId = recorsds.getItem_comment_id() == 0 ? itemComment.getItem_comment_id() : recorsds.getItem_comment_id();
					}
					jsonObject.put("item_comment_id",commentId);
					jsonObject.put("diy_type",recorsds.getDiy_type());
					jsonObject.put("diy_thumbnail_url",recorsds.getDiy_thumbnail_url());
					jsonObject.put("diy_url",recorsds.getDiy_url());
					jsonObject.put("label",recorsds.getLabel());
					jsonObject.put("is_deleted",recorsds.getIs_deleted());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	/**
	 * Serializes the price ranges attached to comments, each with a pricing type, minimum and
	 * maximum price and a label; a row comment id of 0 takes the parent comment's id when one is
	 * given.
	 */
	public JSONObject getItemCommentIndustryPricingJson(List<Item_Comment_Industry_Pricing> object,Item_Comment itemComment, UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name",EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Item_Comment_Industry_Pricing recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("item_comment_industry_pricing_id",recorsds.getItem_comment_industry_pricing_id());
					jsonObject.put("item_comment_industry_pricing_app_id",recorsds.getId());
					Long commentId = recorsds.getItem_comment_id();
					if(itemComment!=null) {
						commentId = recorsds.getItem_comment_id() == 0 ? itemComment.getItem_comment_id() : recorsds.getItem_comment_id();
					}
					jsonObject.put("item_comment_id",commentId);
					jsonObject.put("pricing_type",recorsds.getPricing_type());
					jsonObject.put("min_price",recorsds.getMin_price());
					jsonObject.put("max_price",recorsds.getMax_price());
					jsonObject.put("label",recorsds.getLabel());
					jsonObject.put("is_deleted",recorsds.getIs_deleted());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	/**
	 * Serializes material options for sync: server and local ids, the category they belong to,
	 * whether each is set, its title and whether it is included in the main template. No
	 * is_deleted key is sent for this table.
	 */
	public JSONObject getMaterialOptionsJson(List<Material_Options> object,UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Material_Options.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Material_Options recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("material_option_id",recorsds.getMaterial_option_id());
					jsonObject.put("is_set",recorsds.getIs_set());
					jsonObject.put("material_category_id",recorsds.getMaterial_category_id());
					jsonObject.put("material_option_app_id",recorsds.getId());
					jsonObject.put("title",recorsds.getTitle());
					jsonObject.put("is_include_in_main_template",recorsds.getIs_include_in_main_template());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

	/**
	 * Serializes material categories for sync, with their section, selection format, order,
	 * bookmark, include, library and report flags, and their link to a main material.
	 */
	public JSONObject getMaterialCategoriesJson(List<Material_Categories> object,UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Material_Categories.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Material_Categories recorsds: object){
					JSONObject jsonObject = new JSONObject();

					jsonObject.put("material_category_id",recorsds.getMaterial_category_id());
					jsonObject.put("material_category_app_id",recorsds.getId());
					jsonObject.put("title",recorsds.getTitle());
					jsonObject.put("is_bookmark",recorsds.getIs_bookmark());
					jsonObject.put("is_include",recorsds.getIs_include());
					jsonObject.put("template_section_id",recorsds.getTemplate_section_id());
					jsonObject.put("material_selection_format_id",recorsds.getMaterial_selection_format_id());
					jsonObject.put("sort_order",recorsds.getSort_order());
					jsonObject.put("is_include_in_library",recorsds.getIs_include_in_library());

					// without a server reference id, the local app reference id is sent instead
					Long refId = recorsds.getDuplicate_reference_id() != 0 ? recorsds.getDuplicate_reference_id() :
							recorsds.getDuplicate_reference_app_id();
					// For example, a reference whose server id is 31 sends 31, while a reference
					// with server id 0 sends its local reference id, such as 8, under the same
					// key.
					jsonObject.put("duplicate_reference_id", refId);
					jsonObject.put("parent_associated_material_id", recorsds.getParent_associated_material_id());
					jsonObject.put("is_main_material", recorsds.getIs_main_material());
					// getDesc goes out under description.
					jsonObject.put("description", recorsds.getDesc());
					jsonObject.put("is_display_in_report", recorsds.getIs_display_in_report());

					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

	/**
	 * Serializes media attached to material categories for sync, with the category, template,
	 * media type, URLs, order, deletion flag and app_unique_id.
	 */
	public JSONObject getMaterialCategoryMediaJson(List<Material_Categories_Media> object,UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Material_Categories_Media.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Material_Categories_Media recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("material_category_media_id",recorsds.getMaterial_category_media_id());
					jsonObject.put("material_category_media_app_id",recorsds.getId());
					jsonObject.put("material_category_id",recorsds.getMaterial_category_id());
					jsonObject.put("inspection_template_id",recorsds.getInspection_template_id());
					jsonObject.put("media_type",recorsds.getMedia_type());
					jsonObject.put("media_url",recorsds.getMedia_url());
					jsonObject.put("media_thumbnail_url",recorsds.getMedia_thumbnail_url());
					// Null label and location become empty strings so both keys stay present; a
					// null value would remove the key instead.
					jsonObject.put("label",recorsds.getLabel()==null?"":recorsds.getLabel());
					String location = "";
					if(recorsds.getLocation()!=null){
						location = recorsds.getLocation();
					}
					jsonObject.put("location", location);
					jsonObject.put("is_deleted",recorsds.getIs_deleted());
					jsonObject.put("sort_order", recorsds.getSort_order());
					jsonObject.put("app_unique_id",recorsds.getApp_unique_id());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

	/**
	 * Serializes template sections for sync with their parent section, title, icon, template,
	 * order, auto-added flag, index_number, rbr_index_number and done_by_user_id.
	 */
	public JSONObject getTemplateSectionJson(List<Template_Section> object,UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Template_Section.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Template_Section recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("template_section_id",recorsds.getTemplate_section_id());
					jsonObject.put("template_section_app_id",recorsds.getId());
					jsonObject.put("parent_template_section_id",recorsds.getParent_template_section_id());
					jsonObject.put("title",recorsds.getTitle());
					jsonObject.put("icon_url",recorsds.getIcon_url());
					jsonObject.put("inspection_template_id",recorsds.getInspection_template_id());

					jsonObject.put("sort_order",recorsds.getSort_order());

					jsonObject.put("is_automatically_added", recorsds.getIs_automatically_added());
					jsonObject.put("index_number", recorsds.getIndex_number());
					jsonObject.put("rbr_index_number", recorsds.getRbr_index_number());
					jsonObject.put("done_by_user_id", recorsds.getDone_by_user_id());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

	/**
	 * Serializes section items for sync with their section, title, item type, order, auto-added
	 * flag, index number and template.
	 */
	public JSONObject getTemplateSectionItemJson(List<Template_Section_Item> object,UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Template_Section_Item.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Template_Section_Item recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("template_section_item_id",recorsds.getTemplate_section_item_id());
					jsonObject.put("template_section_item_app_id",recorsds.getId());
					jsonObject.put("template_section_id",recorsds.getTemplate_section_id());
					jsonObject.put("title",recorsds.getTitle());
					jsonObject.put("item_type_id",recorsds.getItem_type_id());
					jsonObject.put("sort_order",recorsds.getSort_order());

					jsonObject.put("is_automatically_added",recorsds.getIs_automatically_added());
					jsonObject.put("index_number", recorsds.getIndex_number());
					jsonObject.put("inspection_template_id",recorsds.getInspection_template_id());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

	/**
	 * Serializes the status columns recorded on section items: which column and section, its name
	 * and abbreviation, order, whether it is set, whether a comment is required, the multi-select
	 * and main-column flags and the associated column.
	 */
	public JSONObject getSectionItemStatusJson(List<Section_Item_Status> object,UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Section_Item_Status.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Section_Item_Status recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("section_item_status_id",recorsds.getSection_item_status_id());
					jsonObject.put("section_item_status_app_id",recorsds.getId());
					jsonObject.put("template_section_item_id",recorsds.getTemplate_section_item_id());
					jsonObject.put("section_column_id",recorsds.getSection_column_id());
					jsonObject.put("section_id",recorsds.getSection_id());
					jsonObject.put("column_name",recorsds.getColumn_name());
					jsonObject.put("column_abbreviation",recorsds.getColumn_abbreviation());
					jsonObject.put("sort_order",recorsds.getSort_order());
					jsonObject.put("is_set",recorsds.getIs_set());
					jsonObject.put("is_required_comment",recorsds.getIs_required_comment());

					jsonObject.put("is_multi_select",recorsds.getIs_multi_select());
					jsonObject.put("is_main_column", recorsds.getIs_main_column());
					jsonObject.put("associate_column", recorsds.getAssociate_column());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

	/**
	 * Serializes appliance rows recorded for section items. getSerial_number goes out under
	 * serial_no, and the brand and appliance names travel next to their ids.
	 */
	public JSONObject getSectionItemAppliancesJson(List<Section_Item_Appliances> object,UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Section_Item_Appliances.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Section_Item_Appliances recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("section_item_appliances_id",recorsds.getSection_item_appliances_id());
					jsonObject.put("section_item_appliances_app_id",recorsds.getId());
					jsonObject.put("inspection_id",recorsds.getInspection_id());
					jsonObject.put("template_section_item_id",recorsds.getTemplate_section_item_id());
					jsonObject.put("appliance_id",recorsds.getAppliance_id());
					jsonObject.put("brand_id",recorsds.getBrand_id());
					jsonObject.put("option_id",recorsds.getOption_id());
					jsonObject.put("model",recorsds.getModel());
					jsonObject.put("serial_no",recorsds.getSerial_number());
					jsonObject.put("appliance_name",recorsds.getAppliance_name());
					jsonObject.put("age",recorsds.getAge());
					jsonObject.put("is_deleted",recorsds.getIs_deleted());
					jsonObject.put("appliance_title",recorsds.getAppliance_title());
					jsonObject.put("brand_name",recorsds.getBrand_name());
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

	/**
	 * Serializes media for appliance rows; sectionItemAppliances may be null and, when given,
	 * supplies the appliance id for rows still holding 0.
	 */
	public JSONObject getSectionItemAppliancesMediaJson(List<Section_Item_Appliances_Media> object, Section_Item_Appliances sectionItemAppliances, UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Section_Item_Appliances_Media recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("section_item_appliances_media_id",recorsds.getSection_item_appliances_media_id());
					jsonObject.put("section_item_appliances_media_app_id",recorsds.getId());
					jsonObject.put("media_type",recorsds.getMedia_type());
					jsonObject.put("media_url",recorsds.getMedia_url());
					jsonObject.put("media_thumbnail_url",recorsds.getMedia_thumbnail_url());
					// Null label and location become empty strings so both keys stay present.
					jsonObject.put("label",recorsds.getLabel()==null?"":recorsds.getLabel());
					String location = "";
					if(recorsds.getLocation()!=null){
						location = recorsds.getLocation();
					}
					jsonObject.put("location", location);
					jsonObject.put("is_deleted",recorsds.getIs_deleted());
					// media without its own appliance id takes the parent appliance's id
					Long appuniqueId = recorsds.getSection_item_appliances_id();
					if(sectionItemAppliances!=null) {
						appuniqueId = recorsds.getSection_item_appliances_id() == 0 ? sectionItemAppliances.getSection_item_appliances_id() : recorsds.getSection_item_appliances_id();
					}
					jsonObject.put("section_item_appliances_id", appuniqueId);
					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

	/**
	 * Serializes template summary categories for sync; getDesc goes out under description, and
	 * colour, short name, icon, deletion flag and order travel with the title.
	 */
	public JSONObject getTemplateSummaryJson(List<Template_Summary> object,UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		if(object!=null && !object.isEmpty()){
			try {
				data.put("table_name", EnumConstant.entityPriorityEnum.Template_Summary.name());
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Template_Summary recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("template_summary_id",recorsds.getTemplate_summary_id());
					jsonObject.put("template_summary_app_id",recorsds.getId());
					jsonObject.put("parent_id",recorsds.getParent_id());
					jsonObject.put("inspection_template_id",recorsds.getInspection_template_id());
					jsonObject.put("title",recorsds.getTitle());
					jsonObject.put("description",recorsds.getDesc());
					jsonObject.put("short_name",recorsds.getShort_name());
					jsonObject.put("color_code",recorsds.getColor_code());

					jsonObject.put("icon_url",recorsds.getIcon_url());
					jsonObject.put("is_deleted", recorsds.getIs_deleted());
					jsonObject.put("sort_order", recorsds.getSort_order());

					jsonArray.put(jsonObject);
				}
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return  data;
	}

    /**
     * Serializes section media for sync with section, template, media type, URLs, used_count and
     * app_unique_id. Unlike the comment builders the emptiness guard is inside the try, but the
     * result is the same: a null or empty list gives an object with no keys.
     */
    public JSONObject getSectionMediaJson(List<Section_Media> collection_section_inspection_media, UserLoginDetail userLoginDetail)
    {
        JSONObject section_inspection_media_json = new JSONObject();
        try
        {
            if (collection_section_inspection_media != null && !collection_section_inspection_media.isEmpty()) {
                section_inspection_media_json.put("table_name", EnumConstant.entityPriorityEnum.Section_Media.name());
                section_inspection_media_json.put("company_id", userLoginDetail.data.company.company_id);
                section_inspection_media_json.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray section_inspection_media_list_json = new JSONArray();
                for (Section_Media section_inspection_media : collection_section_inspection_media)
                {
                    JSONObject sectionMediaJson = new JSONObject();
                    sectionMediaJson.put("section_media_id", section_inspection_media.getSection_media_id());
                    sectionMediaJson.put("section_media_app_id", section_inspection_media.getId());
                    sectionMediaJson.put("template_section_id", section_inspection_media.getTemplate_section_id());
                    sectionMediaJson.put("inspection_template_id", section_inspection_media.getInspection_template_id());
                    sectionMediaJson.put("media_type", section_inspection_media.getMedia_type());
                    sectionMediaJson.put("media_url", section_inspection_media.getMedia_url());
                    sectionMediaJson.put("media_thumbnail_url", section_inspection_media.getMedia_thumbnail_url());
                    // Null label and location are sent as empty strings so both keys stay in every
                    // row.
                    sectionMediaJson.put("label", section_inspection_media.getLabel() == null ? "" : section_inspection_media.getLabel());
                    sectionMediaJson.put("location", section_inspection_media.getLocation() == null ? "" : section_inspection_media.getLocation());
                    sectionMediaJson.put("is_deleted", section_inspection_media.getIs_deleted());
                    sectionMediaJson.put("used_count", section_inspection_media.getUsed_count());
                    sectionMediaJson.put("app_unique_id", section_inspection_media.getApp_unique_id());
                    section_inspection_media_list_json.put(sectionMediaJson);
                }
                section_inspection_media_json.put("data", section_inspection_media_list_json);
            }
        }catch (Exception e){e.printStackTrace();}
        return section_inspection_media_json;
    }

    /**
     * Builds the paged contact search for one contact type. labels is an empty string here, while
     * getContactsByPageJSON sends an empty array under the same key; the agency and vendor filters
     * are always empty arrays.
     */
    public JSONObject getChooseContactJson(int PageNo,long contact_type_id,int PageRecord,String search)
    {

        JSONObject postParam = new JSONObject();
        try
        {
            postParam.put("PageNo",PageNo);
            postParam.put("labels","");
            postParam.put("AgencyFilter",new JSONArray());
            postParam.put("VendorFilter",new JSONArray());
            postParam.put("search",search);
            postParam.put("contact_type_id",contact_type_id);
            postParam.put("PageRecord",PageRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postParam;

    }

    /**
     * Adds the checked contacts to an inspection as new links: both inspection_contact_id values
     * are 0, buyer_seller_type is fixed at 1 and each contact gets exactly one type row built from
     * its customer_agent_type_id. Unchecked contacts are skipped, and contacts, user_id and
     * company_id are put even when the list is null or empty.
     */
    public JSONObject getInspectionClientOrAgentJson(List<ContactModel> listClientOrContact_for_send_to_server, UserLoginDetail userLoginDetail)
    {
        JSONObject inspectionClientOrAgentJson = new JSONObject();
        try
        {
            JSONArray inspection_contact_jsonlist = new JSONArray();
            if(listClientOrContact_for_send_to_server!=null && !listClientOrContact_for_send_to_server.isEmpty())
            {
                for (ContactModel contact : listClientOrContact_for_send_to_server)
                {
                    if(contact.isChecked) {

                        JSONObject inspection_contact_json = new JSONObject();
                        inspection_contact_json.put("contact_type_id",contact.contact_type_id);
                        inspection_contact_json.put("contact_id", contact.contact_id);
                        inspection_contact_json.put("first_name", contact.first_name);
                        inspection_contact_json.put("last_name", contact.last_name);
                        inspection_contact_json.put("buyer_seller_type", 1);
                        inspection_contact_json.put("inspection_contact_id",0);

                        JSONArray il_af_obj_json_arrays = new JSONArray();
                        JSONObject af = new JSONObject();
                        af.put("inspection_contact_customer_agent_type_id",0);
                        af.put("inspection_contact_id",0);
                        af.put("customer_agent_type_id",contact.customer_agent_type_id);
                        il_af_obj_json_arrays.put(af);
                        inspection_contact_json.put("inspection_contact_customer_agent_types",il_af_obj_json_arrays);

                        inspection_contact_jsonlist.put(inspection_contact_json);
                    }
                }
            }
            inspectionClientOrAgentJson.put("contacts",inspection_contact_jsonlist);
            inspectionClientOrAgentJson.put("user_id",userLoginDetail.data.user.user_id);
            inspectionClientOrAgentJson.put("company_id",userLoginDetail.data.company.company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionClientOrAgentJson;
    }

    /**
     * Serializes only each template's id and its is_editing_in_app flag; no other template field
     * is part of this table's body.
     */
    public JSONObject getInspectionTemplateJson(List<Inspection_Templates> collection_local_inspection_template, UserLoginDetail userLoginDetail) {

        JSONObject local_inspection_template_json = new JSONObject();
        try{
            if (collection_local_inspection_template != null && !collection_local_inspection_template.isEmpty()) {
                local_inspection_template_json.put("table_name", EnumConstant.entityPriorityEnum.Inspection_Templates.name());
                local_inspection_template_json.put("company_id", userLoginDetail.data.company.company_id);
                local_inspection_template_json.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray local_inspection_template_list_json = new JSONArray();
                for (Inspection_Templates local_inspection_template : collection_local_inspection_template) {

                    JSONObject local_inspection_template_param = new JSONObject();
                    local_inspection_template_param.put("inspection_template_id",local_inspection_template.getInspection_template_id());
                    local_inspection_template_param.put("is_editing_in_app",local_inspection_template.getIs_editing_in_app());
                    local_inspection_template_list_json.put(local_inspection_template_param);
                }
                local_inspection_template_json.put("data", local_inspection_template_list_json);
            }
        }catch (Exception e){e.printStackTrace();}
        return local_inspection_template_json;
    }

    /**
     * Serializes brands kept on the device: local id, server id, the appliance each belongs to and
     * the brand name.
     */
    public JSONObject getBrandJson(List<Brand> collection_brand, UserLoginDetail userLoginDetail) {

        JSONObject brandJson = new JSONObject();
        try {
            if (collection_brand != null && !collection_brand.isEmpty()) {
                brandJson.put("table_name", EnumConstant.entityPriorityEnum.Brand.name());
                brandJson.put("company_id", userLoginDetail.data.company.company_id);
                brandJson.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray brandJsonArray = new JSONArray();
                for (Brand brand : collection_brand) {
                    JSONObject brand_param = new JSONObject();
                    brand_param.put("brand_app_id", brand.getId());
                    brand_param.put("brand_id", brand.getBrand_id());
                    brand_param.put("appliance_id", brand.getAppliance_id());
                    brand_param.put("brand_name", brand.getBrand_name());

                    brandJsonArray.put(brand_param);
                }
                brandJson.put("data", brandJsonArray);
            }
        }catch (Exception e){e.printStackTrace();}
        return brandJson;
    }

    /**
     * Saves the user's drawing settings: shape colour, font type and shape width go under keys
     * prefixed with ie_, and the width is a string rather than a number.
     */
    public JSONObject getUserConfigurationJson(String shape_color, String font_type, String shape_width,Long company_id)
    {
        JSONObject jsonObject=new JSONObject();
        try
        {
            jsonObject.put("company_id",company_id);
            jsonObject.put("ie_shape_color",shape_color);
            jsonObject.put("ie_font_type",font_type);
            jsonObject.put("ie_shape_width",shape_width);
        }catch (JSONException e){e.printStackTrace();}
        return jsonObject;
    }

    /**
     * Serializes only each property's id and image, so this sync carries image changes and no
     * other property field.
     */
    public JSONObject getInspectionPropertyJson(List<Inspection_Property> collection_inspection_property, UserLoginDetail userLoginDetail) {

        JSONObject property_image_json = new JSONObject();
        try{
            if (collection_inspection_property != null && !collection_inspection_property.isEmpty()) {
                property_image_json.put("table_name", EnumConstant.entityPriorityEnum.Inspection_Property.name());
                property_image_json.put("company_id", userLoginDetail.data.company.company_id);
                property_image_json.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray property_image_list_json = new JSONArray();
                for (Inspection_Property inspection_property : collection_inspection_property) {

                    JSONObject property_imageJson = new JSONObject();
                    property_imageJson.put("property_id", inspection_property.getProperty_id());
                    property_imageJson.put("property_image", inspection_property.getProperty_image());
                    property_image_list_json.put(property_imageJson);
                }
                property_image_json.put("data", property_image_list_json);
            }
        }catch (Exception e){e.printStackTrace();}
        return property_image_json;
    }

    /**
     * Serializes template questions for sync with template, text, selection format and the checked
     * and deleted flags; unlike the options table below, no local app id is sent for a question.
     */
    public JSONObject getTemplateQuestionsJson(List<Template_Questions> collection_template_questions, UserLoginDetail userLoginDetail) {
        JSONObject template_question_json = new JSONObject();
        try{
            if (collection_template_questions != null && !collection_template_questions.isEmpty()){
                template_question_json.put("table_name", EnumConstant.entityPriorityEnum.Template_Questions.name());
                template_question_json.put("company_id", userLoginDetail.data.company.company_id);
                template_question_json.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray template_question_list_json = new JSONArray();
                for (Template_Questions template_question : collection_template_questions){
                    JSONObject template_question_param = new JSONObject();
                    template_question_param.put("template_questions_id", template_question.getTemplate_questions_id());
                    template_question_param.put("inspection_template_id",template_question.getInspection_template_id());
                    template_question_param.put("question_text", template_question.getQuestion_text());
                    template_question_param.put("question_selection_format_id", template_question.getQuestion_selection_format_id());
                    template_question_param.put("is_checked", template_question.getIs_checked());
                    template_question_param.put("is_deleted", template_question.getIs_deleted());
                    template_question_list_json.put(template_question_param);
                }
                template_question_json.put("data", template_question_list_json);
            }
        } catch (Exception e){e.printStackTrace();}
        return template_question_json;
    }

    /**
     * Serializes the options of template questions with server and local ids, the question they
     * belong to, text, set flag, library flag and order.
     */
    public JSONObject getTemplateQuestionOptions(List<Template_Question_Options> collection_template_question_options, UserLoginDetail userLoginDetail) {
        JSONObject template_question_options_json = new JSONObject();
        try{
            if(collection_template_question_options != null && !collection_template_question_options.isEmpty()){
                template_question_options_json.put("table_name", EnumConstant.entityPriorityEnum.Template_Question_Options.name());
                template_question_options_json.put("company_id", userLoginDetail.data.company.company_id);
                template_question_options_json.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray template_question_options_list_json = new JSONArray();
                for (Template_Question_Options template_question_options : collection_template_question_options){
                    JSONObject template_question_options_param = new JSONObject();
                    template_question_options_param.put("template_question_options_id", template_question_options.getTemplate_question_options_id());
                    template_question_options_param.put("template_question_options_app_id", template_question_options.getId());
                    template_question_options_param.put("template_questions_id", template_question_options.getTemplate_questions_id());
                    template_question_options_param.put("option_text", template_question_options.getOption_text());
                    template_question_options_param.put("is_set", template_question_options.getIs_set());
                    template_question_options_param.put("is_include_in_library", template_question_options.getIs_include_in_library());
                    template_question_options_param.put("sort_order", template_question_options.getSort_order());
                    template_question_options_list_json.put(template_question_options_param);
                }
                template_question_options_json.put("data", template_question_options_list_json);
            }
        } catch (Exception e){e.printStackTrace();}
        return template_question_options_json;
    }

    /**
     * Sends the address and zip code of a property for a lookup; both strings pass through as
     * given.
     */
    public JSONObject getYearBuildAndSquareFeetJson(String address, String zipCode) {

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("address", address);
            jsonObject.put("zip_code", zipCode);
        }catch (JSONException e){e.printStackTrace();}
        return jsonObject;
    }

    /**
     * Builds the paged appointment query for one contact over a date range. The page size is fixed
     * at 10, and device_info is the serialized string from getDeviceInfoJson, as in
     * getInspectionsJson.
     */
    public JSONObject getAppointmentsJson(String startDate, String endDate, long contact_id, int PageNo, String search) {

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("start_date", startDate);
            jsonObject.put("end_date", endDate);
            jsonObject.put("contact_id", contact_id);
            jsonObject.put("PageRecord", 10);
            jsonObject.put("PageNo", PageNo);
            jsonObject.put("search", search);
            jsonObject.put("device_info",getDeviceInfoJson().toString());
        }catch (JSONException e){e.printStackTrace();}
        return jsonObject;
    }

    /**
     * Builds the profile update for a client or agent. state_id is a Long here, so a null drops
     * its key, while getUpdateProfileJson sends state_id as a string; the role goes out under
     * role.
     */
    public JSONObject getUpdateAgentClientProfileJson(long role, String firstName, String lastName, String mobile_number, String phone_number,
                                                      String email_address, String address, Long state_id, String zip_code,String logo_url,String secondary_email_address)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("role",role);
            jsonObject.put("first_name",firstName);
            jsonObject.put("last_name",lastName);
            jsonObject.put("mobile_number", mobile_number);
            jsonObject.put("phone_number",phone_number);
            jsonObject.put("email_address",email_address);
            jsonObject.put("address",address);
            jsonObject.put("state_id",state_id);
            jsonObject.put("zip_code", zip_code);
            jsonObject.put("logo_url",logo_url);
            jsonObject.put("secondary_email_address",secondary_email_address);
        }catch (JSONException e){e.printStackTrace();}
        return jsonObject;
    }

    /**
     * add new contact api json
     */
    public JSONObject getAddContactForAppointmentJson(String first_name,String last_name,String email_address,long contact_type_id,String mobile_number,int status)
    {
        // inspection_id is fixed at 0, so the contact is created without an inspection link;
        // status passes through unchanged.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("inspection_id",0);
            jsonObject.put("first_name",first_name);
            jsonObject.put("last_name",last_name);
            jsonObject.put("email_address",email_address);
            jsonObject.put("contact_type_id",contact_type_id);
            jsonObject.put("mobile_number",mobile_number);
            jsonObject.put("status", status);

        }catch (Exception e){e.printStackTrace();}
        return jsonObject;
    }

    /**
     * Builds the full appointment body with nested schedule, property, questions, services,
     * customers, agents and inspectors sections, then the caller's role fields. All five lists
     * must be non-null: a null list throws inside the try, and the returned body stops at the
     * sections already put. loginDetail supplies the country, user and role and, depending on
     * role, the employee or contact id.
     */
    public JSONObject getCreateAppointmentJson(String selectedDate, String starttime, String endtime,
                                               String address_line1, String address_line2, String city, Long state_id, String zip_code,
                                               String year_build, String square_footage, String bathroom, String bedroom,
                                               Double lat, Double lng, List<ServiceQuestionsModel.Data> service_questions_list,
                                               List<ServiceModel.Data> service_list,
                                               List<ContactModel> client_list, List<ContactModel> agent_list,
                                               List<InspectorModel.Data> inspector_list,
                                               int is_insurance_carrier,int is_appliance_widget, UserLoginDetail loginDetail, boolean finalSubmit,
                                               long inspection_id, long property_id, int is_permit_generated)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The date and the two times pass through as the caller formatted them.
            JSONObject scheduleJsonObject = new JSONObject();
            scheduleJsonObject.put("inspection_date",selectedDate);
            scheduleJsonObject.put("starttime",starttime);
            scheduleJsonObject.put("endtime",endtime);
            jsonObject.put("schedule",scheduleJsonObject);

            JSONObject propertyJsonObject = new JSONObject();
            propertyJsonObject.put("address_line1",address_line1);
            propertyJsonObject.put("address_line2",address_line2);
            propertyJsonObject.put("city",city);
            propertyJsonObject.put("state_id",state_id);
            propertyJsonObject.put("zip_code",zip_code);
            // country_id comes from the login's company, not from an argument.
            propertyJsonObject.put("country_id",loginDetail.data.company.country_id);
            propertyJsonObject.put("year_build",year_build);
            propertyJsonObject.put("square_footage",square_footage);
            propertyJsonObject.put("bathrooms",bathroom);
            propertyJsonObject.put("bedrooms",bedroom);
            // image and inspection_notes are always empty strings here; property_id passes through
            // from the caller.
            propertyJsonObject.put("image","");
            propertyJsonObject.put("inspection_notes","");
            propertyJsonObject.put("property_id",property_id);

            // The coordinates nest under location; a null lat or lng drops that key, since put
            // with a null Object removes the mapping.
            JSONObject locationObject = new JSONObject();
            locationObject.put("lat",lat);
            locationObject.put("lng",lng);
            propertyJsonObject.put("location",locationObject);

            jsonObject.put("property",propertyJsonObject);

            JSONArray question_option_service_array = new JSONArray();
            for(int i=0;i<service_questions_list.size();i++)
            {
                JSONObject  questionJsonObject = new JSONObject();
                questionJsonObject.put("inspection_question_id",service_questions_list.get(i).inspection_question_id);
                questionJsonObject.put("service_questions_id",service_questions_list.get(i).service_questions_id);
                questionJsonObject.put("question_selection_format_id",service_questions_list.get(i).question_selection_format_id);
                questionJsonObject.put("question_text",service_questions_list.get(i).question_text);
                questionJsonObject.put("is_printed",service_questions_list.get(i).is_printed);
                questionJsonObject.put("type_id",service_questions_list.get(i).type_id);
                questionJsonObject.put("global_type_id",service_questions_list.get(i).global_type_id);

                JSONArray selected_contact_id_array = new JSONArray();
                JSONArray service_question_options_array = new JSONArray();

                // Contact-picker questions send only the picked contacts' ids plus an empty
                // options array; their service_question_options list is not read.
                if(service_questions_list.get(i).question_selection_format_id==EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId())
                {
                    if(service_questions_list.get(i).contactList!=null && !service_questions_list.get(i).contactList.isEmpty()) {
                        for (ContactModel contact : service_questions_list.get(i).contactList) {
                            JSONObject contactJsonObject = new JSONObject();
                            contactJsonObject.put("contact_id", contact.contact_id);

                            selected_contact_id_array.put(contactJsonObject);
                        }
                    }
                    questionJsonObject.put("selected_contact_id_list",selected_contact_id_array);
                }
                else
                {
                    // Every other question sends all of its options, set or not, with the set
                    // state under selected; service_question_options must be non-null here.
                    for(int k=0;k<service_questions_list.get(i).service_question_options.size();k++)
                    {
                        JSONObject service_question_option_jsonobject = new JSONObject();
                        service_question_option_jsonobject.put("inspection_question_id",service_questions_list.get(i).inspection_question_id);
                        service_question_option_jsonobject.put("inspection_question_option_id",service_questions_list.get(i).service_question_options.get(k).inspection_question_option_id);
                        service_question_option_jsonobject.put("service_question_option_id",service_questions_list.get(i).service_question_options.get(k).service_question_option_id);
                        service_question_option_jsonobject.put("service_questions_id",service_questions_list.get(i).service_question_options.get(k).service_questions_id);

                        // Date-time answers are rewritten from MM/dd/yyyy to yyyy-MM-dd order;
                        // null or empty text is sent as an empty string without calling the
                        // formatter.
                        if(service_questions_list.get(i).question_selection_format_id==EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId())
                        {
                           service_question_option_jsonobject.put("option_text",service_questions_list.get(i).service_question_options.get(k).option_text!=null && !service_questions_list.get(i).service_question_options.get(k).option_text.isEmpty() ? DateTimeUtil.getInstance().getFormattedDateTime("MM/dd/yyyy","yyyy-MM-dd",service_questions_list.get(i).service_question_options.get(k).option_text):"");
                        }
                        else
                        {
                            service_question_option_jsonobject.put("option_text",service_questions_list.get(i).service_question_options.get(k).option_text);
                        }

                        service_question_option_jsonobject.put("selected",service_questions_list.get(i).service_question_options.get(k).is_set);
                        service_question_options_array.put(service_question_option_jsonobject);
                    }
                }

                questionJsonObject.put("service_question_options",service_question_options_array);

                question_option_service_array.put(questionJsonObject);
            }

            jsonObject.put("questions",question_option_service_array);

            JSONArray service_array = new JSONArray();
            // Each chosen service carries its link id, service id, fixed price and quantity as
            // held in the model.
            for(int i=0;i<service_list.size();i++)
            {
                JSONObject  serviceJsonObject = new JSONObject();
                serviceJsonObject.put("inspection_service_id",service_list.get(i).inspection_service_id);
                serviceJsonObject.put("service_id",service_list.get(i).service_id);
                serviceJsonObject.put("fixed_price",service_list.get(i).fixed_price);
                serviceJsonObject.put("quantity",service_list.get(i).quantity);

                service_array.put(serviceJsonObject);
            }

            jsonObject.put("services",service_array);

            // Clients are typed with the client contact-type id and sent with buyer_seller_type 1
            // and is_signature_required 1.
            JSONArray client_array = new JSONArray();
            for(int i=0;i<client_list.size();i++)
            {
                JSONObject clientJsonObject = new JSONObject();
                clientJsonObject.put("inspection_contact_id",client_list.get(i).inspection_contact_id);
                clientJsonObject.put("contact_id",client_list.get(i).contact_id);
                clientJsonObject.put("contact_type_id", EnumConstant.chooseContactEnum.client.getId());
                clientJsonObject.put("buyer_seller_type",1);
                clientJsonObject.put("is_signature_required",1);

                JSONArray customer_agent_types_array = new JSONArray();

                // Each chosen option's global type id becomes one customer_agent_type_id row; a
                // client with no options still gets an empty array.
                if(client_list.get(i).service_question_options!=null && !client_list.get(i).service_question_options.isEmpty())
                {
                    for (ServiceQuestionOptionAgentClientModel service_question_option: client_list.get(i).service_question_options)
                    {
                       JSONObject customer_agent_types_json_object = new JSONObject();
                                    customer_agent_types_json_object.put("inspection_contact_id",client_list.get(i).inspection_contact_id);
                                    customer_agent_types_json_object.put("customer_agent_type_id",service_question_option.getGlobal_type_id());
                                    customer_agent_types_json_object.put("inspection_contact_customer_agent_type_id",service_question_option.getInspection_contact_customer_agent_type_id());
                                    customer_agent_types_array.put(customer_agent_types_json_object);
                    }
                }
                clientJsonObject.put("inspection_contact_customer_agent_types",customer_agent_types_array);
                client_array.put(clientJsonObject);
            }
            jsonObject.put("customers",client_array);

            // Agents get the agent contact-type id, buyer_seller_type 1 and empty notes, and no
            // signature flag.
            JSONArray agent_array = new JSONArray();
            for(int i=0;i<agent_list.size();i++)
            {
                JSONObject agentJsonObject = new JSONObject();
                agentJsonObject.put("inspection_contact_id",agent_list.get(i).inspection_contact_id);
                agentJsonObject.put("contact_id",agent_list.get(i).contact_id);
                agentJsonObject.put("contact_type_id", EnumConstant.chooseContactEnum.agent.getId());
                agentJsonObject.put("buyer_seller_type",1);
                agentJsonObject.put("notes", "");

                JSONArray customer_agent_types_array = new JSONArray();
                if(agent_list.get(i).service_question_options!=null && !agent_list.get(i).service_question_options.isEmpty())
                {
                    for (ServiceQuestionOptionAgentClientModel service_question_option: agent_list.get(i).service_question_options)
                    {
                        JSONObject customer_agent_types_json_object = new JSONObject();
                        customer_agent_types_json_object.put("inspection_contact_id",agent_list.get(i).inspection_contact_id);
                        customer_agent_types_json_object.put("customer_agent_type_id",service_question_option.getGlobal_type_id());
                        customer_agent_types_json_object.put("inspection_contact_customer_agent_type_id",service_question_option.getInspection_contact_customer_agent_type_id());
                        customer_agent_types_array.put(customer_agent_types_json_object);
                    }
                }

                agentJsonObject.put("inspection_contact_customer_agent_types",customer_agent_types_array);
                agent_array.put(agentJsonObject);
            }
            jsonObject.put("agents",agent_array);

            // Inspectors carry their link id, employee id and whether they were requested.
            JSONArray inspector_array = new JSONArray();
            for(int i=0;i<inspector_list.size();i++)
            {

                JSONObject inspectorJsonObject = new JSONObject();
                inspectorJsonObject.put("inspection_inspector_id",inspector_list.get(i).inspection_inspector_id);
                inspectorJsonObject.put("employee_id",inspector_list.get(i).employee_id);
                inspectorJsonObject.put("is_requested",inspector_list.get(i).is_requested);
                inspector_array.put(inspectorJsonObject);
            }
            jsonObject.put("inspectors",inspector_array);
            jsonObject.put("user_id",loginDetail.data.user.user_id);
            jsonObject.put("role_id",loginDetail.data.role.role_id);

            // Inspectors, owners and company admins book as Mobile_Inspector with their employee
            // id and the insurance, appliance and permit flags; any other role books as
            // Mobile_Contact with its contact id, and those three flags are not sent. The matching
            // employee or contact part of the login must be present, or the body stops here.
            if(loginDetail.data.role.role_id==EnumConstant.userRole.Inspector.getId() || loginDetail.data.role.role_id==EnumConstant.userRole.Owner.getId() || loginDetail.data.role.role_id==EnumConstant.userRole.CompanyAdmin.getId())
            {
                jsonObject.put("created_from","Mobile_Inspector");
                jsonObject.put("login_employee_id",loginDetail.data.employee.employee_id);
                jsonObject.put("is_insurance_carrier",is_insurance_carrier);
                jsonObject.put("is_appliance_widget",is_appliance_widget);
                jsonObject.put("is_permit_generated",is_permit_generated);
            }
            else
            {
                jsonObject.put("created_from","Mobile_Contact");
                jsonObject.put("login_contact_id",loginDetail.data.contact.contact_id);
            }

            // inspection_id passes through, and finalSubmit is converted by
            // DataTypeUtil.booleanToInt before it is put.
            jsonObject.put("inspection_id",inspection_id);
            jsonObject.put("finalsubmit",DataTypeUtil.getInstance().booleanToInt(finalSubmit));

        }catch (Exception e){e.printStackTrace();}
        return jsonObject;
    }

    /**
     * Same shape as getSendInvoice, built from ContactModel fields: contacts with a null or empty
     * email are skipped, and the email_address array is put even when empty.
     */
    public JSONObject getSendInvoiceForAppointmentJson(List<ContactModel> clients, Long user_id, Long company_id) {
        JSONObject rootObject = new JSONObject();
        try {
            JSONArray arrayObject = new JSONArray();
            if (null != clients && !clients.isEmpty()) {
                for (int i = 0; i < clients.size(); i++) {
                    if (null != clients.get(i).email_address && !clients.get(i).email_address.isEmpty()) {
                        JSONObject object = new JSONObject();
                        object.put("email_id", clients.get(i).email_address);
                        object.put("user_id", clients.get(i).user_id);
                        arrayObject.put(object);

                    }
                }
            }
            rootObject.put("email_address", arrayObject);
            rootObject.put("user_id", user_id);
            rootObject.put("company_id", company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Sends the inspection date and the start and end time as given.
     */
    public JSONObject getInspectorJson(String date, String starttime, String endtime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inspection_date", date);
            jsonObject.put("starttime", starttime);
            jsonObject.put("endtime", endtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the duplicate request for a section: the source section's id, template, icon, order,
     * index and colour are copied, is_duplicate is 1 and title is the name for the copy. The
     * inspection id and structure type come from inspectionTemplates.
     */
    public JSONObject getDuplicateTemplateSectionsJson(String title, Template_Section mDuplicateTemplateSection, Inspection_Templates inspectionTemplates, long userId, long company_id) {
        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("title", title);
            rootObject.put("icon_url", mDuplicateTemplateSection.getIcon_url());
            rootObject.put("inspection_template_id", mDuplicateTemplateSection.getInspection_template_id());
            rootObject.put("user_id", userId);
            rootObject.put("template_section_id", mDuplicateTemplateSection.getTemplate_section_id());
            rootObject.put("is_duplicate", 1);
            rootObject.put("inspection_id", inspectionTemplates.getInspection_id());
            // getIs_automatically_added must be non-null, because intValue is called on it; the
            // value goes out as a boolean through intToBoolean.
            rootObject.put("is_automatically_added", DataTypeUtil.getInstance().intToBoolean(mDuplicateTemplateSection.getIs_automatically_added().intValue()));
            rootObject.put("sort_order", mDuplicateTemplateSection.getSort_order());
            rootObject.put("index_number", mDuplicateTemplateSection.getIndex_number());
            rootObject.put("color_code", mDuplicateTemplateSection.getColor_code());
            rootObject.put("device_type", "A");

            // ex_section_columns is stored as comma-separated text and sent as an array of ints.
            // The split absorbs spaces around commas, so 3, 7 ,12 becomes [3,7,12]; a piece that
            // is not a number makes parseInt throw, and the body then lacks ex_section_columns and
            // every key after it.
            List<String> selectedColumnIds = new ArrayList<>();
            if (mDuplicateTemplateSection.getEx_section_columns() != null && !mDuplicateTemplateSection.getEx_section_columns().isEmpty()) {
                selectedColumnIds = new ArrayList<String>(Arrays.asList(mDuplicateTemplateSection.getEx_section_columns().split("\\s*,\\s*")));
            }

            JSONArray section_columns_ids = new JSONArray();
            for (int j = 0; j < selectedColumnIds.size(); j++) {
                section_columns_ids.put(Integer.parseInt(selectedColumnIds.get(j)));
            }
            rootObject.put("ex_section_columns", section_columns_ids);
            rootObject.put("template_structure_type", inspectionTemplates.getTemplate_structure_type());
            rootObject.put("is_system_section", mDuplicateTemplateSection.getIs_system_section());
            rootObject.put("company_id", company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Sends the new push token under device_token.
     */
    public JSONObject getUpdateDeviceTokenJson(String fcm_token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_token", fcm_token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The key is spelled accesss_token_key, with three s, and must stay as written.
     */
    public JSONObject getLogoutJson(String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accesss_token_key", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes inspection template videos for sync with template, inspection, URLs, main-video
     * flag and video type; a null label becomes an empty string.
     */
    public JSONObject getInspectionTemplateVideoJson(List<Inspection_Template_Videos> mInspectionTemplateVideosList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mInspectionTemplateVideosList != null && !mInspectionTemplateVideosList.isEmpty()) {
                rootObject.put("table_name", EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Inspection_Template_Videos mInspectionTemplateVideos : mInspectionTemplateVideosList) {
                    JSONObject object = new JSONObject();
                    object.put("inspection_template_videos_id", mInspectionTemplateVideos.getInspection_template_videos_id());
                    object.put("inspection_template_videos_app_id", mInspectionTemplateVideos.getId());
                    object.put("inspection_template_id", mInspectionTemplateVideos.getInspection_template_id());
                    object.put("inspection_id", mInspectionTemplateVideos.getInspection_id());
                    object.put("video_url", mInspectionTemplateVideos.getVideo_url());
                    object.put("video_thumbnail_url", mInspectionTemplateVideos.getVideo_thumbnail_url());
                    object.put("video_label", mInspectionTemplateVideos.getVideo_label() == null ? "" : mInspectionTemplateVideos.getVideo_label());
                    object.put("is_deleted", mInspectionTemplateVideos.getIs_deleted());
                    object.put("is_main_video", mInspectionTemplateVideos.getIs_main_video());
                    object.put("video_type", mInspectionTemplateVideos.getVideo_type());
                    data.put(object);
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Serializes the about-home answers. Each row is mapped onto a HomeEnergyAPIModel with nested
     * address, project status, about and air infiltration models, turned into a string by Gson and
     * parsed back into a JSONObject, so the row keys are whatever Gson writes for those model
     * classes. Gson leaves null fields out by default, so a missing value becomes a missing key.
     */
    public JSONObject getHomeEnergyScoreAboutHomeJson(List<Home_Energy_Score_About_Home> mHomeEnergyScoreAboutHomeList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mHomeEnergyScoreAboutHomeList != null && !mHomeEnergyScoreAboutHomeList.isEmpty()) {

                rootObject.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_About_Home.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Home_Energy_Score_About_Home mHomeEnergyScoreAboutHome : mHomeEnergyScoreAboutHomeList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = mHomeEnergyScoreAboutHome.getInspection_id();
                    // company_id comes from the login, not from the row; every home energy builder
                    // in this class does the same.
                    model.company_id = userLoginDetail.data.company.company_id;

                    AddressModel addressModel = new AddressModel();
                    addressModel.Address1 = mHomeEnergyScoreAboutHome.getStreet_address();
                    addressModel.CityMunicipality = mHomeEnergyScoreAboutHome.getCity();
                    addressModel.StateCode = mHomeEnergyScoreAboutHome.getState();
                    addressModel.ZipCode = mHomeEnergyScoreAboutHome.getZip_code();
                    model.address = addressModel;

                    ProjectStatusModel projectStatusModel = new ProjectStatusModel();
                    projectStatusModel.EventType = mHomeEnergyScoreAboutHome.getAssessment_type();
                    projectStatusModel.Date = mHomeEnergyScoreAboutHome.getAssessment_date();
                    projectStatusModel.comments = mHomeEnergyScoreAboutHome.getComment();
                    model.project_status = projectStatusModel;

                    AboutModel aboutModel = new AboutModel();
                    aboutModel.OrientationOfFrontOfHome = mHomeEnergyScoreAboutHome.getDirection_faced_of_front_of_home();
                    aboutModel.YearBuilt = mHomeEnergyScoreAboutHome.getYear_built();
                    aboutModel.ConditionedFloorArea = mHomeEnergyScoreAboutHome.getConditioned_floor_area();
                    aboutModel.NumberofConditionedFloorsAboveGrade = mHomeEnergyScoreAboutHome.getGround_level();
                    aboutModel.AverageCeilingHeight = mHomeEnergyScoreAboutHome.getInterior_floor_to_ceiling_height();
                    aboutModel.NumberofBedrooms = mHomeEnergyScoreAboutHome.getBedrooms();
                    aboutModel.envelope_leakage = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreAboutHome.getIs_air_sealed()); //air_sealed passing as envelope_leakage
                    model.about = aboutModel;

                    AirInfiltrationMeasurementModel aim = new AirInfiltrationMeasurementModel();
                    // Stored flags become booleans through intToBoolean before Gson writes them.
                    aim.BlowerDoortest = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreAboutHome.getIs_blower_door_test());
                    aim.UnitofMeasure = mHomeEnergyScoreAboutHome.getUnit();
                    aim.AirLeakage = mHomeEnergyScoreAboutHome.getAir_leakage();
                    model.airinfiltrationmeasurement = aim;

                    // The Gson round trip yields a JSONObject that can sit in the same org.json
                    // array as the header keys; a new Gson instance is made for each row.
                    data.put(new JSONObject(new Gson().toJson(model)));
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Serializes roof, attic and foundation answers for up to two roof-attic areas and two
     * foundations. The second set of fields is copied whether or not the is_second flags are set.
     */
    public JSONObject getHomeEnergyScoreRoofAtticFoundationJson(List<Home_Energy_Score_Roof_Attic_Foundation> mHomeEnergyScoreRoofAtticFoundationList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mHomeEnergyScoreRoofAtticFoundationList != null && !mHomeEnergyScoreRoofAtticFoundationList.isEmpty()) {
                rootObject.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Roof_Attic_Foundation.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Home_Energy_Score_Roof_Attic_Foundation mHomeEnergyScoreRoofAtticFoundation : mHomeEnergyScoreRoofAtticFoundationList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = mHomeEnergyScoreRoofAtticFoundation.getInspection_id();
                    model.company_id = userLoginDetail.data.company.company_id;

                    RoofModel rm = new RoofModel();
                    rm.is_second_roof_attic = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreRoofAtticFoundation.getIs_second_roof_attic());
                    rm.Area_1 = mHomeEnergyScoreRoofAtticFoundation.getAttic_area1();
                    rm.RoofColor_1 = mHomeEnergyScoreRoofAtticFoundation.getRoof_color1();
                    // The mapping is not name for name: construction goes into RadiantBarrier,
                    // attic floor into AtticNominalRValue, insulation level into RoofNominalRValue
                    // and exterior finish into ext.
                    rm.RadiantBarrier_1 = mHomeEnergyScoreRoofAtticFoundation.getConstruction1();
                    rm.AtticType_1 = mHomeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type1();
                    rm.AtticNominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getAttic_floor1();
                    rm.RoofNominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getInsulation_level1();
                    rm.ext1 = mHomeEnergyScoreRoofAtticFoundation.getExterior_finish1();
                    rm.Area_2 = mHomeEnergyScoreRoofAtticFoundation.getAttic_area2();
                    rm.RoofColor_2 = mHomeEnergyScoreRoofAtticFoundation.getRoof_color2();
                    rm.RadiantBarrier_2 = mHomeEnergyScoreRoofAtticFoundation.getConstruction2();
                    rm.AtticType_2 = mHomeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type2();
                    rm.AtticNominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getAttic_floor2();
                    rm.RoofNominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getInsulation_level2();
                    rm.ext2 = mHomeEnergyScoreRoofAtticFoundation.getExterior_finish2();
                    model.roof = rm;

                    FoundationModel fm = new FoundationModel();
                    fm.is_second_foundation = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreRoofAtticFoundation.getIs_second_foundation());
                    fm.FoundationType_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_type1();
                    fm.Area_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_area1();
                    // Floor, wall and slab insulation map onto NominalRValue, wallNominalRValue
                    // and Slab_NominalRValue for each foundation.
                    fm.NominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_floor_insulation1();
                    fm.wallNominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_wall_insulation1();
                    fm.Slab_NominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_slab_wall_insulation1();
                    fm.FoundationType_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_type2();
                    fm.Area_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_area2();
                    fm.NominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_floor_insulation2();
                    fm.wallNominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_wall_insulation2();
                    fm.Slab_NominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_slab_wall_insulation2();
                    model.foundation = fm;

                    data.put(new JSONObject(new Gson().toJson(model)));
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Serializes wall answers: a townhouse-or-duplex flag, whether construction is the same on all
     * sides, one shared construction, finish and insulation set plus one per side, and the
     * townhouse position. Every set is copied regardless of the same-on-all-sides flag.
     */
    public JSONObject getHomeEnergyScoreWallsJson(List<Home_Energy_Score_Walls> mHomeEnergyScoreWallsList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mHomeEnergyScoreWallsList != null && !mHomeEnergyScoreWallsList.isEmpty()) {
                rootObject.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Walls.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Home_Energy_Score_Walls mHomeEnergyScoreWalls : mHomeEnergyScoreWallsList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = mHomeEnergyScoreWalls.getInspection_id();
                    model.company_id = userLoginDetail.data.company.company_id;
                    WallModel wallModel = new WallModel();
                    // getIs_townhouse_or_duplex feeds the model field named is_duplax.
                    wallModel.is_duplax = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreWalls.getIs_townhouse_or_duplex());
                    wallModel.wall_construction_same_on_all_sides = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreWalls.getIs_exterior_construction_same_all());
                    wallModel.WallType = mHomeEnergyScoreWalls.getWall_construction();
                    wallModel.Siding = mHomeEnergyScoreWalls.getWall_exterior_finish();
                    wallModel.NominalRValue = mHomeEnergyScoreWalls.getWall_insulation_level();

                    wallModel.WallType_front = mHomeEnergyScoreWalls.getWall_construction_front();
                    wallModel.Siding_front = mHomeEnergyScoreWalls.getWall_exterior_finish_front();
                    wallModel.NominalRValue_front = mHomeEnergyScoreWalls.getWall_insulation_level_front();
                    wallModel.WallType_back = mHomeEnergyScoreWalls.getWall_construction_back();
                    wallModel.Siding_back = mHomeEnergyScoreWalls.getWall_exterior_finish_back();
                    wallModel.NominalRValue_back = mHomeEnergyScoreWalls.getWall_insulation_level_back();
                    wallModel.WallType_left = mHomeEnergyScoreWalls.getWall_construction_left();
                    wallModel.Siding_left = mHomeEnergyScoreWalls.getWall_exterior_finish_left();
                    wallModel.NominalRValue_left = mHomeEnergyScoreWalls.getWall_insulation_level_left();
                    wallModel.WallType_right = mHomeEnergyScoreWalls.getWall_construction_right();
                    wallModel.Siding_right = mHomeEnergyScoreWalls.getWall_exterior_finish_right();
                    wallModel.NominalRValue_right = mHomeEnergyScoreWalls.getWall_insulation_level_right();

                    wallModel.Townhouse = mHomeEnergyScoreWalls.getPosition_of_townhouse();

                    model.wall = wallModel;
                    data.put(new JSONObject(new Gson().toJson(model)));
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Serializes windows and skylights: skylight presence, specs and area, then window presence,
     * one shared window spec and one spec plus area per side. All fields are copied whether or not
     * the presence or same-on-all-sides flags are set.
     */
    public JSONObject getHomeEnergyScoreHomeWindowsSkylightsJson(List<Home_Energy_Score_Windows_Skylights> mHomeEnergyScoreHomeWindowsSkylightsList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mHomeEnergyScoreHomeWindowsSkylightsList != null && !mHomeEnergyScoreHomeWindowsSkylightsList.isEmpty()) {
                rootObject.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Windows_Skylights.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Home_Energy_Score_Windows_Skylights mHomeEnergyScoreHomeWindowsSkylights : mHomeEnergyScoreHomeWindowsSkylightsList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = mHomeEnergyScoreHomeWindowsSkylights.getInspection_id();
                    model.company_id = userLoginDetail.data.company.company_id;
                    SkylightsModel skylightsModel = new SkylightsModel();
                    skylightsModel.is_skylights_exists = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_skylight());
                    skylightsModel.is_know_actual_skylights_specifications = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_skylight_specification());
                    skylightsModel.FrameType = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_frame_material();
                    skylightsModel.Area = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_area();
                    skylightsModel.GlassLayers = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_panes();
                    skylightsModel.GlassType = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_glazing_type();
                    skylightsModel.UFactor = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_u_factor();
                    skylightsModel.SHGC = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_solar_heat_gain_coefficient();
                    model.skylights = skylightsModel;

                    WindowModel windowModel = new WindowModel();
                    windowModel.is_windows_exists = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_windows());
                    windowModel.window_construction_same_on_all_sides = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_window_type_same_all());

                    // getIs_actual_window_specification_same feeds the flag for the shared window
                    // spec, separate from the four per-side flags below.
                    windowModel.is_know_actual_window_specifications = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_same());
                    windowModel.UFactor = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor();
                    windowModel.SHGC = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient();
                    windowModel.FrameType = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material();
                    windowModel.GlassLayers = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes();
                    windowModel.GlassType = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type();

                    windowModel.is_know_actual_window_specifications_front = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_front());
                    windowModel.UFactor_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor_front();
                    windowModel.SHGC_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient_front();
                    windowModel.FrameType_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material_front();
                    windowModel.GlassLayers_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes_front();
                    windowModel.GlassType_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type_front();
                    windowModel.Area_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_area_front();

                    windowModel.is_know_actual_window_specifications_back = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_back());
                    windowModel.UFactor_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor_back();
                    windowModel.SHGC_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient_back();
                    windowModel.FrameType_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material_back();
                    windowModel.GlassLayers_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes_back();
                    windowModel.GlassType_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type_back();
                    windowModel.Area_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_area_back();

                    windowModel.is_know_actual_window_specifications_left = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_left());
                    windowModel.UFactor_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor_left();
                    windowModel.SHGC_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient_left();
                    windowModel.FrameType_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material_left();
                    windowModel.GlassLayers_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes_left();
                    windowModel.GlassType_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type_left();
                    windowModel.Area_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_area_left();

                    windowModel.is_know_actual_window_specifications_right = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_right());
                    windowModel.UFactor_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor_right();
                    windowModel.SHGC_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient_right();
                    windowModel.FrameType_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material_right();
                    windowModel.GlassLayers_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes_right();
                    windowModel.GlassType_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type_right();
                    windowModel.Area_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_area_right();

                    model.window = windowModel;
                    data.put(new JSONObject(new Gson().toJson(model)));
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    //  GetHomeEnergyScoreHeatingCoolingJson call input parameter
    public JSONObject getHomeEnergyScoreHeatingCoolingJson(List<Home_Energy_Score_Heating_Cooling> wallsList, UserLoginDetail mUserLoginDetail) {
        // Serializes heating, cooling, duct and water heater answers, for one or two systems per
        // row, into nested heating, cooling, distributionsystem and waterheating models, then
        // round-trips each row through Gson as the other home energy builders do.
        JSONObject postData = new JSONObject();
        try {
            if (wallsList != null && !wallsList.isEmpty()) {
                postData.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Heating_Cooling.name());
                postData.put("company_id", mUserLoginDetail.data.company.company_id);
                postData.put("user_id", mUserLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Home_Energy_Score_Heating_Cooling item : wallsList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = item.getInspection_id();
                    model.company_id = mUserLoginDetail.data.company.company_id;
                    //Heating
                    HeatingModel mHeating = new HeatingModel();
                    // A second system is flagged only when exactly 2 systems are present, and the
                    // same test drives heating, cooling and distribution; system 2 fields are
                    // still copied when the count is 1.
                    mHeating.is_second_heating = item.getPresents_system_count() == 2;
                    mHeating.heating_efficiency_method_1 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_actual_heating_efficiency_know());
                    mHeating.YearInstalled_1 = item.getSystem1_heating_year_installed();
                    mHeating.HeatingSystemType_1 = item.getSystem1_heating_type();
                    // Units are looked up from the heating type id; an unknown, null or empty type
                    // gives null, which Gson then leaves out.
                    mHeating.Units_1 = getSelectedHeatingSystemType(item.getSystem1_heating_type(), true);
                    mHeating.Value_1 = item.getSystem1_heating_efficiency_value();
                    // The floor area is stored as text: null or empty becomes 0, 1450 becomes
                    // 1450.0, and a non-numeric value makes parseDouble throw, which leaves the
                    // body without its data array.
                    mHeating.FloorAreaServed_1 = (item.getSystem1_floor_area() == null || item.getSystem1_floor_area().isEmpty()) ? 0 : Double.parseDouble(item.getSystem1_floor_area());
                    mHeating.heating_efficiency_method_2 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_actual_heating_efficiency_know());
                    mHeating.YearInstalled_2 = item.getSystem2_heating_year_installed();
                    mHeating.HeatingSystemType_2 = item.getSystem2_heating_type();
                    mHeating.Units_2 = getSelectedHeatingSystemType(item.getSystem2_heating_type(), true);
                    mHeating.Value_2 = item.getSystem2_heating_efficiency_value();
                    mHeating.FloorAreaServed_2 = (item.getSystem2_floor_area() == null || item.getSystem2_floor_area().isEmpty()) ? 0 : Double.parseDouble(item.getSystem2_floor_area());
                    model.heating = mHeating;

                    //Cooling
                    CoolingModel mCooling = new CoolingModel();
                    mCooling.is_second_cooling = item.getPresents_system_count() == 2;
                    mCooling.cooling_efficiency_method_1 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_actual_cooling_efficiency_know());
                    mCooling.YearInstalled_1 = item.getSystem1_cooling_year_installed();
                    mCooling.CoolingSystemType_1 = item.getSystem1_cooling_type();
                    mCooling.Units_1 = getSelectedCoolingSystemType(item.getSystem1_cooling_type(), true);
                    mCooling.Value_1 = item.getSystem1_cooling_efficiency_value();
                    // Cooling reuses the floor area of the same system as heating; no separate
                    // cooling area is read.
                    mCooling.FloorAreaServed_1 = (item.getSystem1_floor_area() == null || item.getSystem1_floor_area().isEmpty()) ? 0 : Double.parseDouble(item.getSystem1_floor_area());
                    mCooling.cooling_efficiency_method_2 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_actual_cooling_efficiency_know());
                    mCooling.YearInstalled_2 = item.getSystem2_cooling_year_installed();
                    mCooling.CoolingSystemType_2 = item.getSystem2_cooling_type();
                    mCooling.Units_2 = getSelectedCoolingSystemType(item.getSystem2_cooling_type(), true);
                    mCooling.Value_2 = item.getSystem2_cooling_efficiency_value();
                    mCooling.FloorAreaServed_2 = (item.getSystem2_floor_area() == null || item.getSystem2_floor_area().isEmpty()) ? 0 : Double.parseDouble(item.getSystem2_floor_area());
                    model.cooling = mCooling;

                    //DistributionSystem
                    DistributionSystemModel mDistribution = new DistributionSystemModel();
                    mDistribution.is_second_distributionsystem = item.getPresents_system_count() == 2;
                    mDistribution.num_ducts_1 = item.getSystem1_how_many_ducts();
                    // Duct insulation R-values receive the text form of the is-insulated value, so
                    // 1 becomes the string 1.
                    mDistribution.DuctInsulationRValue_1_1 = String.valueOf(item.getSystem1_is_duct_insulated1());
                    mDistribution.DuctLocation_1_1 = item.getSystem1_duct_location1();
                    mDistribution.FractionDuctArea_1_1 = item.getSystem1_duct_percentage1();
                    mDistribution.is_ducts_sealed_1_1 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_duct_sealed1());
                    mDistribution.DuctInsulationRValue_1_2 = String.valueOf(item.getSystem1_is_duct_insulated2());
                    mDistribution.DuctLocation_1_2 = item.getSystem1_duct_location2();
                    mDistribution.FractionDuctArea_1_2 = item.getSystem1_duct_percentage2();
                    mDistribution.is_ducts_sealed_1_2 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_duct_sealed2());
                    mDistribution.DuctInsulationRValue_1_3 = String.valueOf(item.getSystem1_is_duct_insulated3());
                    mDistribution.DuctLocation_1_3 = item.getSystem1_duct_location3();
                    mDistribution.FractionDuctArea_1_3 = item.getSystem1_duct_percentage3();
                    mDistribution.is_ducts_sealed_1_3 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_duct_sealed3());

                    mDistribution.num_ducts_2 = item.getSystem2_how_many_ducts();
                    mDistribution.is_ducts_sealed_2_1 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_duct_sealed1());
                    mDistribution.DuctInsulationRValue_2_1 = String.valueOf(item.getSystem2_is_duct_insulated1());
                    mDistribution.DuctLocation_2_1 = item.getSystem2_duct_location1();
                    mDistribution.FractionDuctArea_2_1 = item.getSystem2_duct_percentage1();
                    mDistribution.DuctInsulationRValue_2_2 = String.valueOf(item.getSystem2_is_duct_insulated2());
                    mDistribution.DuctLocation_2_2 = item.getSystem2_duct_location2();
                    mDistribution.FractionDuctArea_2_2 = item.getSystem2_duct_percentage2();
                    mDistribution.is_ducts_sealed_2_2 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_duct_sealed2());
                    mDistribution.DuctInsulationRValue_2_3 = String.valueOf(item.getSystem2_is_duct_insulated3());
                    mDistribution.DuctLocation_2_3 = item.getSystem2_duct_location3();
                    mDistribution.FractionDuctArea_2_3 = item.getSystem2_duct_percentage3();
                    mDistribution.is_ducts_sealed_2_3 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_duct_sealed3());

                    model.distributionsystem = mDistribution;

                    //Water Heating
                    WaterHeatingModel mWaterHeating = new WaterHeatingModel();
                    // Water heating has a single system, with no system 1 or 2 split.
                    mWaterHeating.hotwater_efficiency_method = DataTypeUtil.getInstance().intToBoolean(item.getIs_actual_water_heater_energy_factor_know());
                    mWaterHeating.WaterHeaterType = item.getWater_heater_type();
                    mWaterHeating.YearInstalled = item.getYear_installed_water_heater();
                    mWaterHeating.EnergyFactor = item.getEnergy_factor_water_heater();

                    model.waterheating = mWaterHeating;

                    jsonArray.put(new JSONObject(new Gson().toJson(model)));
                }
                postData.put("data", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Finds the first heating system type whose id, or whose toString when isGetValueFromId is
     * false, equals value, and returns its unit type. A null or empty value, or no match, returns
     * null. Both calls in this class pass true and so match on id.
     */
    private String getSelectedHeatingSystemType(String value, boolean isGetValueFromId) {
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.HeatingSystemType> optional = StreamSupport.stream(
                    EnumHomeEnergyConstant.HeatingSystemType.getHeatingSystemTypeList()).filter(item -> {
                if (isGetValueFromId)
                    return item.getId().equals(value);
                else
                    return item.toString().equals(value);
            }).findFirst();

            if (optional.isPresent())
                return optional.get().getUnitType();
        }
        return null;
    }

    /**
     * Same lookup as getSelectedHeatingSystemType, over the cooling system types.
     */
    private String getSelectedCoolingSystemType(String value, boolean isGetValueFromId) {
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.CoolingSystemType> optional = StreamSupport.stream(
                    EnumHomeEnergyConstant.CoolingSystemType.getCoolingSystemTypeList())
                    .filter(item -> {
                if (isGetValueFromId)
                    return item.getId().equals(value);
                else
                    return item.toString().equals(value);
            }).findFirst();

            if (optional.isPresent())
                return optional.get().getUnitType();
        }
        return null;
    }

    /**
     * Serializes photovoltaic answers: whether there is a system, whether its capacity is known,
     * DC capacity, panel count, install year and panel direction, all inside the
     * photovoltaicsystem model.
     */
    public JSONObject getHomeEnergyScorePhotovoltaicJson(List<Home_Energy_Score_Photovoltaic> HomePerformanceList, UserLoginDetail mUserLoginDetail) {
        JSONObject postData = new JSONObject();
        try {
            if (HomePerformanceList != null && !HomePerformanceList.isEmpty()) {
                postData.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Photovoltaic.name());
                postData.put("company_id", mUserLoginDetail.data.company.company_id);
                postData.put("user_id", mUserLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Home_Energy_Score_Photovoltaic item : HomePerformanceList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = item.getInspection_id();
                    model.company_id = mUserLoginDetail.data.company.company_id;
                    //Photovoltaic System
                    PhotovoltaicSystemModel mPhotovoltaicSystem = new PhotovoltaicSystemModel();
                    mPhotovoltaicSystem.Building_has_Photovoltaic = DataTypeUtil.getInstance().intToBoolean(item.getIs_photovoltaic_system());
                    mPhotovoltaicSystem.capacity_known = DataTypeUtil.getInstance().intToBoolean(item.getIs_system_capacity());
                    mPhotovoltaicSystem.system_capacity = item.getDc_capacity();
                    mPhotovoltaicSystem.num_panels = item.getNo_of_panels();
                    mPhotovoltaicSystem.year = item.getYear_installed();
                    mPhotovoltaicSystem.array_azimuth = item.getDirection_panels_face();
                    model.photovoltaicsystem = mPhotovoltaicSystem;

                    jsonArray.put(new JSONObject(new Gson().toJson(model)));
                }
                postData.put("data", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return postData;
    }

    /**
     * Serializes home performance answers: the star program flag, improvement start and completion
     * dates as stored, contractor zip code and business name, and the income-eligible flag.
     */
    public JSONObject getHomeEnergyScoreHomePerformanceJson(List<Home_Energy_Score_Home_Performance> HomePerformanceList, UserLoginDetail mUserLoginDetail) {
        JSONObject postData = new JSONObject();
        try {
            if (HomePerformanceList != null && !HomePerformanceList.isEmpty()) {
                postData.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Home_Performance.name());
                postData.put("company_id", mUserLoginDetail.data.company.company_id);
                postData.put("user_id", mUserLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Home_Energy_Score_Home_Performance item : HomePerformanceList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = item.getInspection_id();
                    model.company_id = mUserLoginDetail.data.company.company_id;
                    //Home Performance 
                    HomePerformanceModel mHomePerformance = new HomePerformanceModel();
                    mHomePerformance.HomePerformance = DataTypeUtil.getInstance().intToBoolean(item.getIs_home_performance_with_star());
                    mHomePerformance.improvement_installation_start_date = item.getImprovement_start_date();
                    mHomePerformance.improvement_installation_completion_date = item.getImprovement_completion_date();
                    mHomePerformance.contractor_zip_code = item.getContractor_zip_code();
                    mHomePerformance.contractor_business_name = item.getContractor_business_name();
                    mHomePerformance.is_income_eligible_program = DataTypeUtil.getInstance().intToBoolean(item.getIs_completed_for_income_eligible_program());

                    model.homeperformance = mHomePerformance;

                    jsonArray.put(new JSONObject(new Gson().toJson(model)));
                }
                postData.put("data", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return postData;
    }

    /**
     * Builds the fee update from the edited fee rows. Every entry must be a FeesEditViewModel:
     * another subtype fails the cast, and since the array is put after the loop, the body then
     * comes back with no keys. A null or empty list also gives an object with no keys, not even
     * user_id.
     */
    public JSONObject getUpdateInspectionFeesJson(long user_id, List<FeesViewModel> feesViewModelList) {
        JSONObject postData = new JSONObject();
        try {
            if (feesViewModelList != null && !feesViewModelList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (FeesViewModel feesViewModel : feesViewModelList) {
                    FeesEditViewModel item = (FeesEditViewModel) feesViewModel;

                    JSONObject object = new JSONObject();
                    object.put("inspection_fees_id", item.getInspection_fees_id());
                    object.put("inspection_fees_type", item.getInspection_fees_type());
                    object.put("global_id", item.getGlobal_id());
                    object.put("company_id", item.getCompany_id());
                    object.put("inspection_id", item.getInspection_id());
                    object.put("title", item.getTitle());
                    object.put("fees_type", item.getFees_type());
                    // A null amount is sent as 0.0 instead of dropping the key; a set amount goes
                    // through doubleValue.
                    object.put("amount", item.getAmount() != null ? item.getAmount().doubleValue() : 0.0);
                    object.put("actual", item.getActual());
                    object.put("computed", item.getComputed());
                    object.put("is_set", item.getIs_set());
                    jsonArray.put(object);
                }
                postData.put("inspectionfees", jsonArray);
                postData.put("user_id", user_id);
                // is_from_app is fixed at 1 for every fee update built here.
                postData.put("is_from_app", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Lists only the checked inspectors with their names, employee id and existing link id; the
     * inspector array, user_id and company_id are put even when nothing is checked.
     */
    public JSONObject getInspectionInspectorJson(List<InspectorModel.Data> inspectorModelList, UserLoginDetail mUserLoginDetail) {
        JSONObject postData = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            if (inspectorModelList != null && !inspectorModelList.isEmpty()) {
                for (InspectorModel.Data inspector : inspectorModelList) {
                    if (inspector.isChecked) {
                        JSONObject object = new JSONObject();
                        object.put("employee_id", inspector.employee_id);
                        object.put("first_name", inspector.first_name);
                        object.put("last_name", inspector.last_name);
                        object.put("inspection_inspector_id", inspector.inspection_inspector_id);
                        jsonArray.put(object);
                    }
                }
            }
            postData.put("inspector", jsonArray);
            postData.put("user_id", mUserLoginDetail.data.user.user_id);
            postData.put("company_id", mUserLoginDetail.data.company.company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Builds the coupon check body for the plans being bought: each plan sends its type, id,
     * quantity, the price formatted by DataTypeUtil and the plan's own price as actualPrice.
     */
    public JSONObject getDiscountCouponCodeJson(Context context, String couponCode, List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList) {
        JSONObject postData = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            if (addSubscriptionPlanViewModelList != null && !addSubscriptionPlanViewModelList.isEmpty()) {
                for (int i = 0; i < addSubscriptionPlanViewModelList.size(); i++) {
                    JSONObject object1 = new JSONObject();
                    object1.put("plan_type", addSubscriptionPlanViewModelList.get(i).getPlan().plan_type);
                    object1.put("subscription_id", addSubscriptionPlanViewModelList.get(i).getPlan().subscription_id);
                    // Quantity is typed text parsed with parseInt; a non-numeric value throws, and
                    // the body then has neither selected_plan nor coupon_code.
                    object1.put("quantity", Integer.parseInt(addSubscriptionPlanViewModelList.get(i).getQty()));
                    object1.put("price", DataTypeUtil.getInstance().getFormattedPrice(context, addSubscriptionPlanViewModelList.get(i).getPrice()));
                    object1.put("actualPrice", addSubscriptionPlanViewModelList.get(i).getPlan().price);
                    array.put(object1);
                }
            }
            postData.put("selected_plan", array);
            postData.put("coupon_code", couponCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Builds the subscription purchase body: card details, every chosen plan with its parsed
     * quantity and type, and the coupon fields. The top-level subscription_id is an empty string,
     * while the plans are listed under subscription. The plan list must be non-null, or the body
     * stops after the card fields.
     */
    public JSONObject getPurchaseSubscriptionJson(UserLoginDetail mUserLoginDetail, String CreditCardNumber, String creditCardHolderName, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, boolean isUserSaveCards, Long user_payment_service_id, String CouponCode, long discount_coupon_id, String coupon_rate_type, List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("subscription_id", "");
            postData.put("company_id", mUserLoginDetail.data.company.company_id);
            postData.put("user_id", mUserLoginDetail.data.user.user_id);
            postData.put("credit_card_number", CreditCardNumber);
            postData.put("credit_card_expire_month", credit_card_expire_month);
            postData.put("credit_card_expire_year", credit_card_expire_year);
            postData.put("credit_card_holder_name", creditCardHolderName);
            postData.put("credit_card_cvv", credit_card_cvv);

            JSONArray array = new JSONArray();
            for (int i = 0; i < addSubscriptionPlanViewModelList.size(); i++) {
                JSONObject object1 = new JSONObject();
                object1.put("subscription_id", addSubscriptionPlanViewModelList.get(i).getPlan().subscription_id);
                object1.put("qty", Integer.parseInt(addSubscriptionPlanViewModelList.get(i).getQty()));
                object1.put("plan_type", addSubscriptionPlanViewModelList.get(i).getPlan().plan_type);
                array.put(object1);
            }
            // Paying with a saved card sends its user_payment_service_id and is_card_vault 1;
            // otherwise is_save_card is 1 and no vault keys are sent.
            if (isUserSaveCards) {
                postData.put("user_payment_service_id", user_payment_service_id);
                postData.put("is_card_vault", 1);
            } else {
                postData.put("is_save_card", 1);
            }
            postData.put("subscription", array);
            postData.put("coupon_code", CouponCode);
            postData.put("discount_coupon_id", discount_coupon_id);
            postData.put("coupon_rate_type", coupon_rate_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Builds the renewal of one existing subscription from a MainPackModel: its subscription id,
     * log id, quantity and auto-renew flag, the card details, and the same saved-card choice as a
     * purchase.
     */
    public JSONObject getRenewSubscriptionJson(UserLoginDetail mUserLoginDetail, String CreditCardNumber, String creditCardHolderName, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, boolean isUserSaveCards, Long user_payment_service_id, MainPackModel addSubscriptionPlanViewModel) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("subscription_id", addSubscriptionPlanViewModel.subscription_id);
            postData.put("company_id", mUserLoginDetail.data.company.company_id);
            postData.put("user_id", mUserLoginDetail.data.user.user_id);
            postData.put("credit_card_number", CreditCardNumber);
            postData.put("credit_card_expire_month", credit_card_expire_month);
            postData.put("credit_card_expire_year", credit_card_expire_year);
            postData.put("credit_card_holder_name", creditCardHolderName);
            postData.put("credit_card_cvv", credit_card_cvv);
            postData.put("subscription_log_id", addSubscriptionPlanViewModel.subscription_log_id);
            postData.put("qty", addSubscriptionPlanViewModel.qty);
            postData.put("is_auto_subscription", addSubscriptionPlanViewModel.is_auto_subscription);
            if (isUserSaveCards) {
                postData.put("user_payment_service_id", user_payment_service_id);
                postData.put("is_card_vault", 1);
            } else {
                postData.put("is_save_card", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Sends the license code text, its id and the user id for releasing a device code.
     */
    public JSONObject getReleaseDeviceCodeJson(long license_code_id, long user_id, String license_code_val) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("license_code", license_code_val);
            jsonObject.put("license_code_id", license_code_id);
            jsonObject.put("user_id", user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the user, company, the typed device license code and an email address.
     */
    public JSONObject getDeviceLicenseCodeJson(UserLoginDetail userLoginDetail, String device_license_code_val, String email) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("device_license_code", device_license_code_val);
            jsonObject.put("email_address", email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the developer code as typed.
     */
    public JSONObject getVerifyDeveloperCodeJson(String developerCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("developer_code", developerCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the paged support ticket query for a status and search text. Paging here uses
     * PageNumber rather than PageNo, and is_device is fixed at 1.
     */
    public JSONObject getSupportTicketByUserIdJson(UserLoginDetail userLoginDetail, int status, String searchText, int PageNumber, int PageRecord) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("SearchText", searchText);
            jsonObject.put("PageNumber", PageNumber);
            jsonObject.put("PageRecord", PageRecord);
            jsonObject.put("role_id", userLoginDetail.data.role.role_id);
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("is_device", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Paging keys PageNumber and PageRecord only, with both values from the caller.
     */
    public JSONObject getSupportTicketHistoryJSON(int PageNumber, int PageRecord) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageNumber", PageNumber);
            jsonObject.put("PageRecord", PageRecord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds a new support ticket with its attachments. inspection_id is a String here, unlike the
     * other builders. attachmentList must be non-null: a null list throws a NullPointerException
     * that the JSONException handler does not catch.
     */
    public JSONObject getSupportTicketJSON(String title, String msg, String inspection_id, int priority, List<SupportTicketAttachmentModel> attachmentList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("description", msg);
            jsonObject.put("inspection_id", inspection_id);
            jsonObject.put("priority_type", priority);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);

            JSONArray jsonArray = new JSONArray();
            JSONObject innerObject;
            for (int i = 0; i < attachmentList.size(); i++) {
                innerObject = new JSONObject();
                innerObject.put("attachment_url_type", attachmentList.get(i).attachmentUrlType);
                innerObject.put("attachment_url", attachmentList.get(i).attachmentUrl);
                innerObject.put("attachment_url_thumbnail", attachmentList.get(i).attachmentUrlThumbnail);
                jsonArray.put(innerObject);
            }
            jsonObject.put("ticket_attachment", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same paging pair as the ticket history body, PageNumber and PageRecord.
     */
    public JSONObject getSupportTicketConversationsJSON(int PageNumber, int PageRecord) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageNumber", PageNumber);
            jsonObject.put("PageRecord", PageRecord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds a reply on a ticket with its new and previous status and its attachments;
     * attachmentList must be non-null, as in getSupportTicketJSON.
     */
    public JSONObject getSupportTicketConversationJSON(String message, int conversationType, int status, int old_status, List<SupportTicketAttachmentModel> attachmentList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("conversation_type", conversationType);
            jsonObject.put("conversation_text", message);
            jsonObject.put("status", status);
            jsonObject.put("old_status", old_status);

            JSONArray jsonArray = new JSONArray();
            JSONObject innerObject;
            for (int i = 0; i < attachmentList.size(); i++) {
                innerObject = new JSONObject();
                innerObject.put("attachment_url_type", attachmentList.get(i).attachmentUrlType);
                innerObject.put("attachment_url", attachmentList.get(i).attachmentUrl);
                innerObject.put("attachment_url_thumbnail", attachmentList.get(i).attachmentUrlThumbnail);
                jsonArray.put(innerObject);
            }
            jsonObject.put("ticket_attachment", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the resolve or close message: like a reply, but with role_id and without old_status.
     */
    public JSONObject getSupportTicketResolveCloseJSON(String message, int conversationType, int status, List<SupportTicketAttachmentModel> attachmentList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("role_id", userLoginDetail.data.role.role_id);
            jsonObject.put("conversation_type", conversationType);
            jsonObject.put("conversation_text", message);
            jsonObject.put("status", status);

            JSONArray jsonArray = new JSONArray();
            JSONObject innerObject;
            for (int i = 0; i < attachmentList.size(); i++) {
                innerObject = new JSONObject();
                innerObject.put("attachment_url_type", attachmentList.get(i).attachmentUrlType);
                innerObject.put("attachment_url", attachmentList.get(i).attachmentUrl);
                innerObject.put("attachment_url_thumbnail", attachmentList.get(i).attachmentUrlThumbnail);
                jsonArray.put(innerObject);
            }
            jsonObject.put("ticket_attachment", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes item form control answers: id, selection format, answer, original id, options and
     * new master options. No local app id or deletion flag is sent for this table.
     */
    public JSONObject getItemFormControlsJson(List<Item_Form_Controls> itemFormControlsList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Form_Controls.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                JSONObject innerJSON;
                for (Item_Form_Controls itemFormControls : itemFormControlsList) {
                    innerJSON = new JSONObject();
                    innerJSON.put("item_form_control_id", itemFormControls.getItem_form_control_id());
                    innerJSON.put("selection_format_type_id", itemFormControls.getSelection_format_type_id());
                    innerJSON.put("item_ans", itemFormControls.getItem_ans());
                    innerJSON.put("original_id", itemFormControls.getOriginal_id());
                    innerJSON.put("options", itemFormControls.getOptions());
                    innerJSON.put("new_master_options", itemFormControls.getNew_master_options());
                    jsonArray.put(innerJSON);
                }
                jsonObject.put("data", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes media for item form controls with both ids, the control, media type, URLs, order,
     * deletion flag and app_unique_id; null label and location are sent as empty strings.
     */
    public JSONObject getItemFormControlsMediaJson(List<Item_Form_Controls_Media> itemFormControlsMediaList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (itemFormControlsMediaList != null && !itemFormControlsMediaList.isEmpty()) {
                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray isonArray = new JSONArray();
                JSONObject objInner;
                for (Item_Form_Controls_Media item_form_controls_media : itemFormControlsMediaList) {
                    objInner = new JSONObject();
                    objInner.put("item_form_control_media_id", item_form_controls_media.getItem_form_control_media_id());
                    objInner.put("item_form_control_media_app_id", item_form_controls_media.getId());
                    objInner.put("item_form_control_id", item_form_controls_media.getItem_form_control_id());
                    objInner.put("media_type", item_form_controls_media.getMedia_type());
                    objInner.put("media_url", item_form_controls_media.getMedia_url());
                    objInner.put("media_thumbnail_url", item_form_controls_media.getMedia_thumbnail_url());
                    objInner.put("label", item_form_controls_media.getLabel() != null ? item_form_controls_media.getLabel() : "");
                    objInner.put("location", item_form_controls_media.getLocation() != null ? item_form_controls_media.getLocation() : "");
                    objInner.put("sort_order", item_form_controls_media.getSort_order());
                    objInner.put("is_deleted", item_form_controls_media.getIs_deleted());
                    objInner.put("app_unique_id", item_form_controls_media.getApp_unique_id());
                    isonArray.put(objInner);
                }
                jsonObject.put("data", isonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes section charts for sync with their section, template, media type, URLs and order;
     * a null label is sent as an empty string.
     */
    public JSONObject getSectionChartJson(List<Template_Section_Chart> templateSectionChartList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (templateSectionChartList != null && !templateSectionChartList.isEmpty()) {
                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Template_Section_Chart.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray isonArray = new JSONArray();
                JSONObject objInner;
                for (Template_Section_Chart template_section_chart : templateSectionChartList) {
                    objInner = new JSONObject();
                    objInner.put("template_section_chart_app_id", template_section_chart.getId());
                    objInner.put("template_section_chart_id", template_section_chart.getTemplate_section_chart_id());
                    objInner.put("template_section_id", template_section_chart.getTemplate_section_id());
                    objInner.put("inspection_template_id", template_section_chart.getInspection_template_id());
                    objInner.put("media_type", template_section_chart.getMedia_type());
                    objInner.put("media_url", template_section_chart.getMedia_url());
                    objInner.put("media_thumbnail_url", template_section_chart.getMedia_thumbnail_url());
                    objInner.put("sort_order", template_section_chart.getSort_order());
                    objInner.put("label", template_section_chart.getLabel() != null ? template_section_chart.getLabel() : "");
                    objInner.put("is_deleted", template_section_chart.getIs_deleted());

                    isonArray.put(objInner);
                }

                jsonObject.put("data", isonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the template rename request. old_title is read from inspectionTemplates, so the
     * caller must pass the template before its local title is changed, or the old and new titles
     * match.
     */
    public JSONObject getTemplateRenameJson(String title, String reportId, Inspection_Templates inspectionTemplates,
                                            long inspectionID, long user_id, long companyId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("old_title", inspectionTemplates.getTitle());
            jsonObject.put("report_id", reportId);
            jsonObject.put("inspection_template_id", inspectionTemplates.getInspection_template_id());
            jsonObject.put("user_id", user_id);
            jsonObject.put("inspection_id", inspectionID);
            jsonObject.put("company_id", companyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes template priorities for sync: server and local ids, icon, parent, colour, title,
     * getDesc under description, deletion flag, short name, template, order and priority level.
     */
    public JSONObject getTemplatePriorityJson(List<Template_Priority> templatePriorityList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Template_Priority.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray isonArray = new JSONArray();
                JSONObject objInner;
                for (Template_Priority templatePriority : templatePriorityList) {
                    objInner = new JSONObject();
                    objInner.put("template_priority_id", templatePriority.getTemplate_priority_id());
                    objInner.put("template_priority_app_id", templatePriority.getId());
                    objInner.put("icon_url", templatePriority.getIcon_url());
                    objInner.put("parent_id", templatePriority.getParent_id());
                    objInner.put("color_code", templatePriority.getColor_code());
                    objInner.put("title", templatePriority.getTitle());
                    objInner.put("description", templatePriority.getDesc());
                    objInner.put("is_deleted", templatePriority.getIs_deleted());
                    objInner.put("short_name", templatePriority.getShort_name());
                    objInner.put("inspection_template_id", templatePriority.getInspection_template_id());
                    objInner.put("sort_order", templatePriority.getSort_order());
                    objInner.put("priority_level", templatePriority.getPriority_level());

                    isonArray.put(objInner);
                }
                jsonObject.put("data", isonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the edit of an existing ticket message with its attachments. Each attachment row
     * repeats the ticket id and the edited conversation id, along with its own
     * ticket_attachment_id. attachmentList must be non-null.
     */
    public JSONObject getTicketConversationsUpdateJSON(Long ticketID, Long conversationId, String conversationText, List<SupportTicketAttachmentModel> attachmentList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("support_ticket_id", ticketID);
            jsonObject.put("conversation_text", conversationText);

            JSONArray jsonArray = new JSONArray();
            JSONObject objData;
            for (SupportTicketAttachmentModel supportTicketAttachmentModel : attachmentList) {
                objData = new JSONObject();
                objData.put("attachment_url", supportTicketAttachmentModel.attachmentUrl);
                objData.put("attachment_url_thumbnail", supportTicketAttachmentModel.attachmentUrlThumbnail);
                objData.put("attachment_url_type", supportTicketAttachmentModel.attachmentUrlType);
                objData.put("attachment_url_thumbnail", supportTicketAttachmentModel.attachmentUrlThumbnail);
                objData.put("ticket_attachment_id", supportTicketAttachmentModel.ticketAttachmentId);
                objData.put("ticket_conversation_id", conversationId);
                objData.put("support_ticket_id", ticketID);
                jsonArray.put(objData);
            }
            jsonObject.put("ticket_attachment", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the paged note list query; the page size comes from AppConstant.HI_PageRecordLimit
     * and role_id passes through.
     */
    public JSONObject getNotesJSON(int PageNo, String searchText, long role_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageNo", PageNo);
            jsonObject.put("PageRecord", AppConstant.HI_PageRecordLimit);
            jsonObject.put("search", searchText);
            jsonObject.put("role_id", role_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the note comment query with a fixed page size of 300.
     */
    public JSONObject getNoteCommentJSON(int PageNo, String search_text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageNo", PageNo);
            jsonObject.put("PageRecord", 300);
            jsonObject.put("search", search_text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Adds a comment to a note for one inspection, with the login's user and company ids.
     */
    public JSONObject getAddNoteCommentsJSON(String noteComments, UserLoginDetail userLoginDetail, long inspectionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("note_comments", noteComments);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("inspection_id", inspectionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds a new note and its recipients. note_id 0 creates a note. Recipients are listed
     * inspectors first, then employees, customers and agents, each with is_note_owner and
     * is_updated 0; nothing is merged, so a person picked as both inspector and employee appears
     * twice.
     */
    public JSONObject getAddNoteJSON(String title, String description, int priorityId, long inspectionId, UserLoginDetail userLoginDetail, List<ContactModel> selectedCustomerList, List<ContactModel> selectedAgentList, List<EmployeeModel> selectedInspectorsList, List<EmployeeModel> selectedEmployeesList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("note_id", 0);
            jsonObject.put("role_id", userLoginDetail.data.role.role_id);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("title", title);
            jsonObject.put("description", description);
            jsonObject.put("priority", priorityId);
            jsonObject.put("inspection_id", inspectionId);

            // recipient_type: 1 = employee/inspector, 2 = customer, 3 = agent
            JSONArray jsonArray = new JSONArray();
            JSONObject innerObject;

            if (selectedInspectorsList != null && !selectedInspectorsList.isEmpty()) {
                for (EmployeeModel employeeModel : selectedInspectorsList) {
                    innerObject = new JSONObject();
                    innerObject.put("user_id", employeeModel.user_id);
                    innerObject.put("recipient_type", 1);
                    innerObject.put("recipient_id", employeeModel.employee_id);
                    innerObject.put("is_note_owner", 0);
                    innerObject.put("is_updated", 0);
                    jsonArray.put(innerObject);
                }
            }

            if (selectedEmployeesList != null && !selectedEmployeesList.isEmpty()) {
                for (EmployeeModel employeeModel : selectedEmployeesList) {
                    innerObject = new JSONObject();
                    innerObject.put("user_id", employeeModel.user_id);
                    innerObject.put("recipient_type", 1);
                    innerObject.put("recipient_id", employeeModel.employee_id);
                    innerObject.put("is_note_owner", 0);
                    innerObject.put("is_updated", 0);
                    jsonArray.put(innerObject);
                }
            }

            if (selectedCustomerList != null && !selectedCustomerList.isEmpty()) {
                for (ContactModel contactModel : selectedCustomerList) {
                    innerObject = new JSONObject();
                    innerObject.put("user_id", contactModel.user_id);
                    innerObject.put("recipient_type", 2);
                    innerObject.put("recipient_id", contactModel.contact_id);
                    innerObject.put("is_note_owner", 0);
                    innerObject.put("is_updated", 0);
                    jsonArray.put(innerObject);
                }
            }

            if (selectedAgentList != null && !selectedAgentList.isEmpty()) {
                for (ContactModel contactModel : selectedAgentList) {
                    innerObject = new JSONObject();
                    innerObject.put("user_id", contactModel.user_id);
                    innerObject.put("recipient_type", 3);
                    innerObject.put("recipient_id", contactModel.contact_id);
                    innerObject.put("is_note_owner", 0);
                    innerObject.put("is_updated", 0);
                    jsonArray.put(innerObject);
                }
            }
            jsonObject.put("recipients", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the cancel reason and the user for a radon appointment.
     */
    public JSONObject getCancelRadonAppointmentJson(String cancelReason, long userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cancel_reason", cancelReason);
            jsonObject.put("user_id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the completion date, time and note as given.
     */
    public JSONObject getCompleteRadonAppointmentJson(String complete_date, String complete_time, String radon_complete_note, long userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("complete_date", complete_date);
            jsonObject.put("complete_time", complete_time);
            jsonObject.put("radon_complete_note", radon_complete_note);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the reschedule body for a radon appointment with new dates and times, the radon type
     * id, the checked equipment and notes. A null equipment list throws, is caught, and leaves the
     * body without equipment or notes.
     */
    public JSONObject getRescheduleRadonAppointmentJson(EnumConstant.RadonTypeEnum radonType, String notes, String radonStartDate, String radonEndDate, String radonStartTime, String radonEndTime, List<RadonEquipmentsModel> radonEquipmentsModelList, long userId) {
        JSONObject jsonObject = new JSONObject();
        StringBuilder radon_equipments_id = new StringBuilder();
        StringBuilder equipment_name = new StringBuilder();
        try {
            jsonObject.put("radon_date", radonStartDate);
            jsonObject.put("radon_time", radonStartTime);
            jsonObject.put("user_id", userId);
            jsonObject.put("radon_type", radonType.getId());
            jsonObject.put("radon_end_date", radonEndDate);
            jsonObject.put("radon_end_time", radonEndTime);

            for (RadonEquipmentsModel radonEquipmentsModel : radonEquipmentsModelList) {
                if (radonEquipmentsModel.isChecked) {

                    // A separator goes in only once the builder already holds text. With checked
                    // equipment 4 named Alpha and 9 named Beta and unchecked 6, the ids become 4,9
                    // and the names Alpha, Beta.
                    if (!radon_equipments_id.toString().trim().isEmpty()) {
                        radon_equipments_id.append(",");
                        radon_equipments_id.append(radonEquipmentsModel.radon_equipments_id);
                    } else {
                        radon_equipments_id.append(radonEquipmentsModel.radon_equipments_id);
                    }

                    if (!equipment_name.toString().trim().isEmpty()) {
                        equipment_name.append(", ");
                        equipment_name.append(radonEquipmentsModel.equipment_name);
                    } else {
                        equipment_name.append(radonEquipmentsModel.equipment_name);
                    }

                }
            }
            jsonObject.put("radon_equipments_id", radon_equipments_id.toString());
            jsonObject.put("equipment_name", equipment_name.toString());
            jsonObject.put("notes", notes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes comment categories for sync; the parent inspection template id goes out under
     * template_id.
     */
    public JSONObject getCommentCategoriesJson(List<Comment_Categories> commentCategoriesList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (commentCategoriesList != null && !commentCategoriesList.isEmpty()) {
                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Comment_Categories.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray array = new JSONArray();
                JSONObject innerJSON;
                for (Comment_Categories commentCategories : commentCategoriesList) {
                    innerJSON = new JSONObject();
                    innerJSON.put("category_id", commentCategories.getCategory_id());
                    innerJSON.put("category_app_id", commentCategories.getId());
                    innerJSON.put("category_name", commentCategories.getCategory_name());
                    innerJSON.put("template_id", commentCategories.getParent_inspection_template_id());
                    innerJSON.put("parent_template_section_item_id", commentCategories.getParent_template_section_item_id());
                    array.put(innerJSON);
                }
                jsonObject.put("data", array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * radon_equipments_id 0 marks the equipment as new.
     */
    public JSONObject getAddNewEquipmentJSON(String equipment_name, long userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("equipment_name", equipment_name);
            jsonObject.put("radon_equipments_id", 0);
            jsonObject.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds a new radon appointment: radon_appointment_id 0 and is_deleted 0, then type, dates,
     * times, the checked equipment joined as in the reschedule body, and notes. Only JSONException
     * is caught here, so a null inspection or equipment list throws to the caller.
     */
    public JSONObject getCreateRadonAppointmentsJSON(RadonAppointmentDataModel.Inspection inspection, EnumConstant.RadonTypeEnum
            radonType, String notes, String startDate, String endDate, String startTime
            , String endTime, UserLoginDetail userLoginDetail, List<RadonEquipmentsModel> radonEquipmentsModelList) {
        JSONObject jsonObject = new JSONObject();
        StringBuilder radonEquipmentId = new StringBuilder();
        StringBuilder radonEquipmentName = new StringBuilder();
        try {
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("inspection_id", inspection.inspection_id);
            jsonObject.put("radon_appointment_id",0);
            jsonObject.put("radon_type", radonType.getId());
            jsonObject.put("radon_date", startDate);
            jsonObject.put("radon_time", startTime);
            jsonObject.put("radon_end_date", endDate);
            jsonObject.put("radon_end_time", endTime);
            jsonObject.put("is_deleted", 0);
            for (RadonEquipmentsModel radonEquipmentsModel : radonEquipmentsModelList) {
                if (radonEquipmentsModel.isChecked) {
                    if (!radonEquipmentId.toString().trim().isEmpty()) {
                        radonEquipmentId.append(",");
                        radonEquipmentId.append(radonEquipmentsModel.radon_equipments_id);
                    } else {
                        radonEquipmentId.append(radonEquipmentsModel.radon_equipments_id);
                    }

                    if (!radonEquipmentName.toString().trim().isEmpty()) {
                        radonEquipmentName.append(", ");
                        radonEquipmentName.append(radonEquipmentsModel.equipment_name);
                    } else {
                        radonEquipmentName.append(radonEquipmentsModel.equipment_name);
                    }
                }
            }
            jsonObject.put("radon_equipments_id", radonEquipmentId.toString());
            jsonObject.put("equipment_name", radonEquipmentName.toString());
            jsonObject.put("notes", notes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the start date and the login's role for the radon appointment list.
     */
    public JSONObject getRadonAppointmentsDataJSON(UserLoginDetail userLoginDetail, String startdate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("start_date", startdate);
            jsonObject.put("role_id", userLoginDetail.data.role.role_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes property images for sync. Unlike most table builders there is no null-or-empty
     * guard: an empty list still yields table_name, the ids and an empty data array, and a null
     * list throws a NullPointerException to the caller, since only JSONException is caught.
     */
    public JSONObject getPropertyImagesJSON(List<Property_Images> property_imagesList, UserLoginDetail userLoginDetail){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Property_Images.name());
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            JSONArray jsonArray = new JSONArray();
            for(Property_Images property_image : property_imagesList){
                JSONObject jsonImageObject = new JSONObject();
                jsonImageObject.put("property_image_id",property_image.getProperty_image_id());
                jsonImageObject.put("property_image_app_id",property_image.getId());
                jsonImageObject.put("property_image",property_image.getProperty_image());
                jsonImageObject.put("property_description",property_image.getProperty_description());
                jsonImageObject.put("property_id",property_image.getProperty_id());
                jsonImageObject.put("company_id",property_image.getCompany_id());
                jsonImageObject.put("is_main",property_image.getIs_main());
                jsonImageObject.put("sort_order",property_image.getSort_order());
                jsonImageObject.put("created_by",property_image.getCreated_by());
                jsonImageObject.put("is_deleted",property_image.getIs_deleted());
                jsonImageObject.put("media_type",property_image.getMedia_type());
                jsonArray.put(jsonImageObject);
            }
            jsonObject.put("data",jsonArray);
        }
        catch (JSONException e) {
        e.printStackTrace();
    }
        return jsonObject;
    }

    /**
     * Sends only the login's company and user ids.
     */
    public JSONObject getUserDetails(UserLoginDetail userLoginDetail){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the paged contact list for clients and agents together: ContactTypeId is an array
     * holding the client id and then the agent id, and labels and both filters are empty arrays.
     */
    public JSONObject getContactsByPageJSON(int pageNo, String search) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageNo", pageNo);
            jsonObject.put("PageRecord", AppConstant.HI_PageRecordLimit);
            jsonObject.put("labels", new JSONArray());
            jsonObject.put("search", search);
            jsonObject.put("VendorFilter", new JSONArray());
            jsonObject.put("AgencyFilter", new JSONArray());
            JSONArray contactTypeArray = new JSONArray();
            contactTypeArray.put(EnumConstant.chooseContactEnum.client.getId());
            contactTypeArray.put(EnumConstant.chooseContactEnum.agent.getId());
            jsonObject.put("ContactTypeId", contactTypeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the section item duplicate request from the source item and template;
     * is_required_to_duplicate_comment is fixed at 0 and the master item id travels with it.
     */
    public JSONObject getDuplicateTemplateSectionItemJson(String title, Template_Section_Item templateSectionItem,
                                                          Inspection_Templates inspectionTemplate, long companyId, long userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("template_section_id", templateSectionItem.getTemplate_section_id());
            jsonObject.put("inspection_template_id", inspectionTemplate.getInspection_template_id());
            jsonObject.put("template_section_item_id", templateSectionItem.getTemplate_section_item_id());
            jsonObject.put("user_id", userId);
            jsonObject.put("company_id", companyId);
            jsonObject.put("sort_order", templateSectionItem.getSort_order());
            jsonObject.put("index_number", templateSectionItem.getIndex_number());
            jsonObject.put("is_required_to_duplicate_comment", 0);
            jsonObject.put("template_structure_type", inspectionTemplate.getTemplate_structure_type());
            jsonObject.put("master_template_section_item_id", templateSectionItem.getMaster_template_section_item_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the section item rename request with the item, template, structure type and master
     * item id.
     */
    public JSONObject getRenameTemplateSectionItemJson(String title, Template_Section_Item templateSectionItem,
                                                       Inspection_Templates inspectionTemplate, long companyId, long userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("template_section_item_id", templateSectionItem.getTemplate_section_item_id());
            jsonObject.put("user_id", userId);
            jsonObject.put("company_id", companyId);
            jsonObject.put("template_structure_type", inspectionTemplate.getTemplate_structure_type());
            jsonObject.put("master_template_section_item_id", templateSectionItem.getMaster_template_section_item_id());
            jsonObject.put("inspection_template_id", inspectionTemplate.getInspection_template_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the upload of an external report file: the service lists and template ids are empty
     * arrays, pricing and merge are false, and is_mail is a JSON boolean here rather than an int.
     */
    public JSONObject getUploadExternalReportJSON(String title, String fileUrl, boolean isMail
            , UserLoginDetail loginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("report_title", title);
            jsonObject.put("services_list", new JSONArray());
            jsonObject.put("services", new JSONArray());
            jsonObject.put("file_url", fileUrl);
            jsonObject.put("is_required_pricing", false);
            jsonObject.put("is_mail", isMail);
            jsonObject.put("is_merge_report", false);
            jsonObject.put("inspection_template_id", new JSONArray());
            jsonObject.put("company_id", loginDetail.data.company.company_id);
            jsonObject.put("user_id", loginDetail.data.user.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the allow-report update for one inspection contact. A customer sends its link id and
     * flag with is_from client, an agent sends its own with is_from agent; a null view model or
     * another contact type sends only inspection_id.
     */
    public JSONObject getContactAllowReportJSON(long inspection_id, ContactListViewModel contactListViewModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inspection_id", inspection_id);
            if(contactListViewModel!=null){
                if(contactListViewModel.getContactType() == EnumConstant.ContactTypeEnum.isCustomerContact){
                    jsonObject.put("inspection_contact_id", contactListViewModel.getCustomer().getInspection_contact_id());
                    jsonObject.put("allow_report", contactListViewModel.getCustomer().getAllow_report());
                    jsonObject.put("is_from", "client");
                }
                else if(contactListViewModel.getContactType() == EnumConstant.ContactTypeEnum.isAgentContact){
                    jsonObject.put("inspection_contact_id", contactListViewModel.getAgent().getInspection_contact_id());
                    jsonObject.put("allow_report", contactListViewModel.getAgent().getAllow_report());
                    jsonObject.put("is_from", "agent");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the paged unscheduled appointment query from a start date and search text, 10 per
     * page.
     */
    public JSONObject getUnscheduledAppointmentsJSON(String startDate, String searchKeyword, int pageNo
            , UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("start_date", startDate);
            jsonObject.put("search", searchKeyword);
            jsonObject.put("PageRecord",10);
            jsonObject.put("PageNo",pageNo);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the paged leave list for the chosen employees. The paging keys here are lower-case
     * pageRecords and page, and employee_id is an array of plain ids, empty when none are chosen.
     */
    public JSONObject getLeavesJSON(int pageNo, List<Long> selectedEmployeeId, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("pageRecords", 10);
            jsonObject.put("page", pageNo);
            JSONArray employeeArray = new JSONArray();
            if (selectedEmployeeId != null && !selectedEmployeeId.isEmpty()) {
                for (Long employeeId : selectedEmployeeId) {
                    employeeArray.put(employeeId);
                }
            }
            jsonObject.put("employee_id",employeeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the add-or-edit body for a leave; the date and time keys are camel-cased, such as
     * startDate and endTime, and must stay so.
     */
    public JSONObject getAddOrUpdateLeavesJSON(long employee_id, long employee_leave_id,
                                               String title, String description, String startDate, String endDate,
                                               String startTime, String endTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("employee_id", employee_id);
            jsonObject.put("employee_leave_id", employee_leave_id);
            jsonObject.put("title", title);
            jsonObject.put("description", description);
            jsonObject.put("startDate", startDate);
            jsonObject.put("endDate", endDate);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the paged event list; unlike the leave list, each chosen employee is wrapped in an
     * object, so ids 3 and 8 give [{employee_id:3},{employee_id:8}].
     */
    public JSONObject getEventsJSON(int pageNo, List<Long> selectedEmployeeId, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("PageRecord", 10);
            jsonObject.put("PageNo", pageNo);
            JSONArray employeeArray = new JSONArray();
            if (selectedEmployeeId != null && !selectedEmployeeId.isEmpty()) {
                for (Long employeeId : selectedEmployeeId) {
                    employeeArray.put(new JSONObject().put("employee_id", employeeId));
                }
            }
            jsonObject.put("employee", employeeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the create-or-edit body for an event. A new event sends event_id 0, while an existing
     * one adds its id, parent id and recurrence flag. The chosen employees go out as plain ids
     * under inspectors.
     */
    public JSONObject getCreateOrUpdateEventJSON(String title, String desc, String startDtTime,
                                                 String endDtTime, EventModel.Data eventData,
                                                 List<Long> selectedEmployeeId, UserLoginDetail userLoginDetail,
                                                 boolean updateAllFutureEvent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("description", desc);
            jsonObject.put("start_datetime", startDtTime);
            jsonObject.put("end_datetime", endDtTime);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("is_from_app", 1);
            if (eventData != null) {
                jsonObject.put("event_id", eventData.event_id);
                jsonObject.put("parent_event_id", eventData.parent_event_id);
                jsonObject.put("is_recurrence_event", eventData.is_recurrence_event);
                // Updating all future events needs a recurrence id: recurrence_appointment is
                // preferred, then recurrence, and with neither the flag is turned off so
                // update_all_future_event is sent as 0.
                if (updateAllFutureEvent) {
                    JSONObject recurrence = new JSONObject();
                    if (eventData.recurrence_appointment != null) {
                        recurrence.put("recurrence_appointment_id", eventData.recurrence_appointment.recurrence_appointment_id);
                        jsonObject.put("recurrence", recurrence);
                    } else if (eventData.recurrence != null) {
                        recurrence.put("recurrence_appointment_id", eventData.recurrence.recurrence_appointment_id);
                        jsonObject.put("recurrence", recurrence);
                    } else {
                        updateAllFutureEvent = false;
                    }
                }
            } else {
                jsonObject.put("event_id", 0);
            }
            jsonObject.put("update_all_future_event", updateAllFutureEvent ? 1 : 0);
            JSONArray employeeArray = new JSONArray();
            if (selectedEmployeeId != null && !selectedEmployeeId.isEmpty()) {
                for (Long employeeId : selectedEmployeeId) {
                    employeeArray.put(employeeId);
                }
            }
            jsonObject.put("inspectors", employeeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes radon appointments for sync, sending only each appointment's id and notes.
     */
    public JSONObject getRadonAppointmentJson(List<Radon_Appointments> radon_appointmentsList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        if (radon_appointmentsList != null ) {
        if (!radon_appointmentsList.isEmpty()) {
            try {
                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Radon_Appointments.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Radon_Appointments radonAppointments : radon_appointmentsList) {
                    JSONObject jsonObjectRadonAppointments = new JSONObject();
                    jsonObjectRadonAppointments.put("radon_appointment_id", radonAppointments.getRadon_appointment_id());
                    jsonObjectRadonAppointments.put("notes", radonAppointments.getNotes());
                    jsonArray.put(jsonObjectRadonAppointments);
                }
                jsonObject.put("data", jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
        return jsonObject;
    }

    /**
     * Serializes radon appointment media with both ids, the appointment, media type, URLs,
     * deletion flag, order and app_unique_id; null label and location become empty strings.
     */
    public JSONObject getRadonAppointmentMediaJson(List<Radon_Appointment_Media> radon_appointment_mediaList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        if (radon_appointment_mediaList != null ) {
            if (!radon_appointment_mediaList.isEmpty()) {
                try {
                    jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Radon_Appointment_Media.name());
                    jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                    jsonObject.put("user_id", userLoginDetail.data.user.user_id);
                    JSONArray jsonArray = new JSONArray();
                    for (Radon_Appointment_Media radonAppointmentMedia : radon_appointment_mediaList) {
                        JSONObject jsonObjectRadonAppointments = new JSONObject();
                        jsonObjectRadonAppointments.put("radon_appointment_media_id", radonAppointmentMedia.getRadon_appointment_media_id());
                        jsonObjectRadonAppointments.put("radon_appointment_media_app_id", radonAppointmentMedia.getId());
                        jsonObjectRadonAppointments.put("radon_appointment_id", radonAppointmentMedia.getRadon_appointment_id());
                        jsonObjectRadonAppointments.put("media_type", radonAppointmentMedia.getMedia_type());
                        jsonObjectRadonAppointments.put("media_url", radonAppointmentMedia.getMedia_url());
                        jsonObjectRadonAppointments.put("media_thumbnail_url", radonAppointmentMedia.getMedia_thumbnail_url());
                        jsonObjectRadonAppointments.put("label", radonAppointmentMedia.getLabel() == null ? "" : radonAppointmentMedia.getLabel());
                        jsonObjectRadonAppointments.put("location", radonAppointmentMedia.getLocation() == null ? "" : radonAppointmentMedia.getLocation());
                        jsonObjectRadonAppointments.put("is_deleted", radonAppointmentMedia.getIs_deleted());
                        jsonObjectRadonAppointments.put("sort_order", radonAppointmentMedia.getSort_order());
                        jsonObjectRadonAppointments.put("app_unique_id", radonAppointmentMedia.getApp_unique_id());
                        jsonArray.put(jsonObjectRadonAppointments);
                    }
                    jsonObject.put("data", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    /**
     * Sends the invoice id, the note text and the user.
     */
    public JSONObject getUpdateInvoiceNote(long inspection_invoice_id, String invoice_note, long user_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inspection_invoice_id", inspection_invoice_id);
            jsonObject.put("invoice_note", invoice_note);
            jsonObject.put("user_id", user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes time clock tasks for sync with their date, start and end times, description,
     * process and deletion flags, the linked inspection and the check-in coordinates.
     */
    public JSONObject getTimeClockTasksJson(List<Time_Clock_Task> time_clock_taskList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        if (time_clock_taskList != null ) {
            if (!time_clock_taskList.isEmpty()) {
                try {
                    jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Time_Clock_Task.name());
                    jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                    jsonObject.put("user_id", userLoginDetail.data.user.user_id);
                    JSONArray jsonArray = new JSONArray();
                    for (Time_Clock_Task timeClockTask : time_clock_taskList) {
                        JSONObject jsonTimeClockObject = new JSONObject();
                        jsonTimeClockObject.put("time_clock_task_id", timeClockTask.getTime_clock_task_id());
                        jsonTimeClockObject.put("time_clock_task_app_id", timeClockTask.getId());
                        jsonTimeClockObject.put("time_clock_date", timeClockTask.getTime_clock_date());
                        jsonTimeClockObject.put("start_date_time", timeClockTask.getStart_date_time());
                        jsonTimeClockObject.put("end_date_time", timeClockTask.getEnd_date_time());
                        jsonTimeClockObject.put("description", timeClockTask.getDescription());
                        jsonTimeClockObject.put("is_process", timeClockTask.getIs_process());
                        jsonTimeClockObject.put("is_deleted", timeClockTask.getIs_deleted());
                        jsonTimeClockObject.put("inspection_id", timeClockTask.getInspection_id());
                        jsonTimeClockObject.put("inspection_no", timeClockTask.getInspection_no());
                        jsonTimeClockObject.put("check_in_latitude", timeClockTask.getCheck_in_latitude());
                        jsonTimeClockObject.put("check_in_longitude", timeClockTask.getCheck_in_longitude());
                        jsonArray.put(jsonTimeClockObject);
                    }
                    jsonObject.put("data", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    /**
     * Builds the paged time clock task query; the type argument goes out under the key Date.
     */
    public JSONObject getTimeClockTaskListJSOn(String type, int pageNo, int pageSize, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("Date", type);
            jsonObject.put("PageNo", pageNo);
            jsonObject.put("PageRecord", pageSize);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes template documents for sync with their file name, URL, extension, size, order and
     * deletion flag; a null app_unique_id is sent as an empty string.
     */
    public JSONObject getTemplateDocumentJson(List<Template_Documents> template_documentsList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        if (template_documentsList != null ) {
            if (!template_documentsList.isEmpty()) {
                try {
                    jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Template_Documents.name());
                    jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                    jsonObject.put("user_id", userLoginDetail.data.user.user_id);
                    JSONArray jsonArray = new JSONArray();
                    for (Template_Documents template_documents : template_documentsList) {
                        JSONObject jsonTemplateObject = new JSONObject();
                        jsonTemplateObject.put("template_documents_id", template_documents.getTemplate_documents_id());
                        jsonTemplateObject.put("template_documents_app_id", template_documents.getId());
                        jsonTemplateObject.put("inspection_template_id", template_documents.getInspection_template_id());
                        jsonTemplateObject.put("company_id", template_documents.getCompany_id());
                        jsonTemplateObject.put("title", template_documents.getTitle());
                        jsonTemplateObject.put("document_name", template_documents.getDocument_name());
                        jsonTemplateObject.put("document_url", template_documents.getDocument_url());
                        jsonTemplateObject.put("document_url_extension", template_documents.getDocument_url_extension());
                        jsonTemplateObject.put("document_size", template_documents.getDocument_size());
                        jsonTemplateObject.put("sort_order", template_documents.getSort_order());
                        jsonTemplateObject.put("is_deleted", template_documents.getIs_deleted());
                        jsonTemplateObject.put("app_unique_id", template_documents.getApp_unique_id() == null ? "" : template_documents.getApp_unique_id());
                        jsonArray.put(jsonTemplateObject);
                    }
                    jsonObject.put("data", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    /**
     * Sends only the user id.
     */
    public JSONObject getInspectionConfirmDateTimeJSON(long user_id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends only the login's user and company ids.
     */
    public JSONObject getSyncISNInspectionJSON(UserLoginDetail loginDetail){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",loginDetail.data.user.user_id);
            jsonObject.put("company_id",loginDetail.data.company.company_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the login's user and company ids with the type under the capitalised key Type.
     */
    public JSONObject getSyncCompanyAppointmentFromNXTtoHITJSON(UserLoginDetail loginDetail,String type){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",loginDetail.data.user.user_id);
            jsonObject.put("company_id",loginDetail.data.company.company_id);
            jsonObject.put("Type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the agreement notification for at most one contact: the contact array holds that
     * contact's id, or is empty when the view model or its contact is null.
     */
    public JSONObject getSendAgreementNotificationJSON(UserLoginDetail loginDetail, ContactListViewModel contactListViewModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", loginDetail.data.user.user_id);
            jsonObject.put("company_id", loginDetail.data.company.company_id);
            JSONArray jsonArray = new JSONArray();
            if(contactListViewModel!=null && contactListViewModel.getContact()!=null) {
                JSONObject jsonContactObject = new JSONObject();
                jsonContactObject.put("contact_id", contactListViewModel.getContact().getContact_id());
                jsonArray.put(jsonContactObject);
            }
            jsonObject.put("contact",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the new inspection date and time window with the login's user and company ids.
     */
    public JSONObject getInspectionDateTimeUpdateJSON(String dateStr, String startTime, String endTime, UserLoginDetail loginDetail) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("inspection_date",dateStr);
            jsonObject.put("starttime",startTime);
            jsonObject.put("endtime",endTime);
            jsonObject.put("user_id", loginDetail.data.user.user_id);
            jsonObject.put("company_id", loginDetail.data.company.company_id);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Lists the section ids to restore; the array is put even when empty.
     */
    public JSONObject getRestoreSectionJSON(List<Long> selectedTemplateSectionList, UserLoginDetail data) {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("user_id", data.data.user.user_id);

            JSONArray selectedTemplateSectionArr = new JSONArray();
            if (selectedTemplateSectionList != null && !selectedTemplateSectionList.isEmpty()) {
                for (Long sectionId : selectedTemplateSectionList) {
                    selectedTemplateSectionArr.put(sectionId);
                }
            }
            mainObj.put("template_section_id", selectedTemplateSectionArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * A billing review asks for the SubmitToBillingPersonnel status id, and every other review
     * type asks for submitToLeader; both ids are cast to long before being put.
     */
    public JSONObject getInspectionReportReviewJSON(long userId, EnumConstant.ReportReviewTypeEnum reportReviewTypeEnum) {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("user_id", userId);
            mainObj.put("report_status", reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.BillingReview ?
                    (long)EnumConstant.ReportStatusIdEnum.SubmitToBillingPersonnel.getId() : (long)EnumConstant.ReportStatusIdEnum.submitToLeader.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Serializes the global text options chosen for comments, with the comment's server and local
     * ids, the global text and option ids, replacement type and deletion flag.
     */
    public JSONObject getItemCommentGlobalTextSelectedOptionsJson(List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList, UserLoginDetail userLoginDetail){
        JSONObject mainObj = new JSONObject();
        try{
            if(itemCommentGlobalTextSelectedOptionsList!=null&&!itemCommentGlobalTextSelectedOptionsList.isEmpty()){

                mainObj.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.name());
                mainObj.put("company_id", userLoginDetail.data.company.company_id);
                mainObj.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray dataArr = new JSONArray();

                for(Item_Comment_Global_Text_Selected_Options template_documents:itemCommentGlobalTextSelectedOptionsList){
                    JSONObject obj = new JSONObject();

                                obj.put("item_comment_global_text_selected_option_id", template_documents.getItem_comment_global_text_selected_option_id());
                                obj.put("item_comment_global_text_selected_option_app_id", template_documents.getId());
                                obj.put("item_comment_app_id", template_documents.getItem_comment_app_id());
                                obj.put("item_comment_id", template_documents.getItem_comment_id());
                                obj.put("template_global_text_id", template_documents.getTemplate_global_text_id());
                                obj.put("template_global_text_option_id", template_documents.getTemplate_global_text_option_id());
                                obj.put("replacement_type", template_documents.getReplacement_type());
                                obj.put("is_deleted", template_documents.getIs_deleted());

                    dataArr.put(obj);
                }
                mainObj.put("data", dataArr);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Serializes links between materials and comments or items with their template, section, item,
     * comment, category and option ids, the comment-or-item flag and the company.
     */
    public JSONObject getMaterialItemCommentMasterJson(List<Material_Item_Comment_Master> material_item_comment_masterList, UserLoginDetail userLoginDetail){
        JSONObject mainObj = new JSONObject();
        try{
            if(material_item_comment_masterList!=null&&!material_item_comment_masterList.isEmpty()){

                mainObj.put("table_name", EnumConstant.entityPriorityEnum.Material_Item_Comment_Master.name());
                mainObj.put("company_id", userLoginDetail.data.company.company_id);
                mainObj.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray dataArr = new JSONArray();

                for(Material_Item_Comment_Master material_item_comment_master:material_item_comment_masterList){
                    JSONObject obj = new JSONObject();

                    obj.put("material_item_comment_id", material_item_comment_master.getMaterial_item_comment_id());
                    obj.put("material_item_comment_app_id", material_item_comment_master.getId());
                    obj.put("material_item_comment_parent_id", material_item_comment_master.getMaterial_item_comment_parent_id());
                    obj.put("inspection_template_id", material_item_comment_master.getInspection_template_id());
                    obj.put("template_section_id", material_item_comment_master.getTemplate_section_id());
                    obj.put("template_section_item_id", material_item_comment_master.getTemplate_section_item_id());
                    obj.put("item_comment_id", material_item_comment_master.getItem_comment_id());
                    obj.put("material_category_id", material_item_comment_master.getMaterial_category_id());
                    obj.put("material_option_id", material_item_comment_master.getMaterial_option_id());
                    obj.put("is_deleted", material_item_comment_master.getIs_deleted());
                    obj.put("is_comment_or_item", material_item_comment_master.getIs_comment_or_item());
                    obj.put("company_id", material_item_comment_master.getCompany_id());
                    obj.put("item_comment_app_id", material_item_comment_master.getItem_comment_app_id());

                    dataArr.put(obj);
                }
                mainObj.put("data", dataArr);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Sends the entry date under Date with the login's role.
     */
    public JSONObject getGetInspectionByEmployeeIdDateFilterJSON(String entryDate, UserLoginDetail userLoginDetail) {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("Date", entryDate);
            mainObj.put("role_id", userLoginDetail.data.role.role_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Serializes template global text options with both ids, the global text, template, company,
     * option text and deletion flag.
     */
    public JSONObject getTemplateGlobalTextOptionsJson(List<Template_Global_Text_Options> templateDocumentsList, UserLoginDetail userLoginDetail){
        JSONObject mainObj = new JSONObject();
        try{
            if(templateDocumentsList!=null&&!templateDocumentsList.isEmpty()){

                mainObj.put("table_name", EnumConstant.entityPriorityEnum.Template_Global_Text_Options.name());
                mainObj.put("company_id", userLoginDetail.data.company.company_id);
                mainObj.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray dataArr = new JSONArray();

                for(Template_Global_Text_Options template_documents:templateDocumentsList){
                    JSONObject obj = new JSONObject();

                    obj.put("template_global_text_option_id", template_documents.getTemplate_global_text_option_id());
                    obj.put("template_global_text_option_app_id", template_documents.getId());
                    obj.put("template_global_text_id", template_documents.getTemplate_global_text_id());
                    obj.put("template_id", template_documents.getTemplate_id());
                    obj.put("company_id", template_documents.getCompany_id());
                    obj.put("option_text", template_documents.getOption_text());
                    obj.put("is_deleted", template_documents.getIs_deleted());

                    dataArr.put(obj);
                }
                mainObj.put("data", dataArr);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Builds the delete request for an event; a null event returns an object with no keys. With
     * isChecked the whole recurring series is deleted, and the parent and recurrence ids are
     * added.
     */
    public JSONObject getDeleteEventJSON(UserLoginDetail userLoginDetail, EventModel.Data event, boolean isChecked) {
        JSONObject mainObj = new JSONObject();
        if (event != null) {
            try {
                // For Single Event
                mainObj.put("event_id", event.event_id);

                mainObj.put("user_id",userLoginDetail.data.user.user_id);
                mainObj.put("is_delete_all_recurrent_event", isChecked ? 1 : 0);
                // For Multiple Event
                if (isChecked) {
                    mainObj.put("parent_event_id", event.parent_event_id);
                    // recurrence_appointment is preferred over recurrence; with neither, no
                    // recurrence_appointment_id is sent.
                    if (event.recurrence_appointment != null) {
                        mainObj.put("recurrence_appointment_id", event.recurrence_appointment.recurrence_appointment_id);
                    } else if (event.recurrence != null) {
                        mainObj.put("recurrence_appointment_id", event.recurrence.recurrence_appointment_id);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mainObj;
    }

    /**
     * Builds the card payment for a report, with is_preview fixed at 0 here. A NaN or infinite
     * amount makes put throw, and the catch returns the body only up to that key.
     */
    public JSONObject getReportPaymentJson(Long inspection_id,UserLoginDetail userLoginDetail, String creditCardHolderName, String CreditCardNumber, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, boolean isUserSaveCards, long userPaymentServiceId, boolean isSaveCard, boolean isFromAgentClientWithoutInspection, String address, int is_subscription_and_report_limit_available, double amount) {
        JSONObject mainObj = new JSONObject();
        try {
            // type 2 pays by address without an inspection, type 1 pays for an inspection
            if (isFromAgentClientWithoutInspection) {
                mainObj.put("address", address);
                mainObj.put("type", 2);
            } else {
                mainObj.put("inspection_id", inspection_id);
                mainObj.put("type", 1);
            }
            mainObj.put("user_id", userLoginDetail.data.user.user_id);
            mainObj.put("credit_card_holder_name", creditCardHolderName);
            mainObj.put("credit_card_number", CreditCardNumber);
            mainObj.put("credit_card_expire_month", credit_card_expire_month);
            mainObj.put("credit_card_expire_year", credit_card_expire_year);
            mainObj.put("credit_card_cvv", credit_card_cvv);
            mainObj.put("is_preview", 0);
            mainObj.put("is_subscription_and_report_limit_available", is_subscription_and_report_limit_available);
            mainObj.put("amount", amount);
            mainObj.put("role_id", userLoginDetail.data.role.role_id);

            // A saved card sends its user_payment_service_id with is_card_vault 1; a new card
            // sends is_save_card from isSaveCard through booleanToInt.
            if (isUserSaveCards) {
                mainObj.put("user_payment_service_id", userPaymentServiceId);
                mainObj.put("is_card_vault", 1);
            } else {
                mainObj.put("is_save_card", DataTypeUtil.getInstance().booleanToInt(isSaveCard));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Builds the card payment for a permit subscription, with the same saved-card choice as the
     * report payment.
     */
    public JSONObject getPermitSubscriptionPaymentJson(long user_id, long company_id, String creditCardHolderName, String CreditCardNumber, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, boolean isUserSaveCards, long userPaymentServiceId, boolean isSaveCard, long subscriptionId, double amount) {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("user_id", user_id);
            mainObj.put("company_id", company_id);
            mainObj.put("credit_card_holder_name", creditCardHolderName);
            mainObj.put("credit_card_number", CreditCardNumber);
            mainObj.put("credit_card_expire_month", credit_card_expire_month);
            mainObj.put("credit_card_expire_year", credit_card_expire_year);
            mainObj.put("credit_card_cvv", credit_card_cvv);
            mainObj.put("subscription_id", subscriptionId);
            mainObj.put("amount", amount);

            if (isUserSaveCards) {
                mainObj.put("user_payment_service_id", userPaymentServiceId);
                mainObj.put("is_card_vault", 1);
            } else {
                mainObj.put("is_save_card", DataTypeUtil.getInstance().booleanToInt(isSaveCard));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Builds the report payment request without card details; is_preview passes through from the
     * caller, and the address-or-inspection choice matches the card version.
     */
    public JSONObject getReportPaymentJson(Long inspection_id,UserLoginDetail userLoginDetail,
                                           boolean isFromAgentClientWithoutInspection, String address, int is_preview, int is_subscription_and_report_limit_available) {
        JSONObject mainObj = new JSONObject();
        try {
            if (isFromAgentClientWithoutInspection) {
                mainObj.put("address", address);
                mainObj.put("type", 2);
            } else {
                mainObj.put("inspection_id", inspection_id);
                mainObj.put("type", 1);
            }
            mainObj.put("user_id", userLoginDetail.data.user.user_id);
            mainObj.put("is_preview", is_preview);
            mainObj.put("role_id", userLoginDetail.data.role.role_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Builds the paged permit report query, 10 per page, with the search text.
     */
    public JSONObject getPermitReportJson(long user_id, long company_id, int pageNo, String searchText) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", user_id);
            obj.put("company_id", company_id);
            obj.put("PageRecord", 10);
            obj.put("PageNo", pageNo);
            obj.put("search", searchText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds the import of chosen system section items into one section of a template; the chosen
     * item ids go out as an array under template_section_item_id, empty when none are chosen.
     */
    public JSONObject getImportSystemSectionItemJson(Long inspection_template_id,Long template_section_id, List<Long> selectedSectionItemArrayList,
                                                     Long user_id, Long company_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray selectedSectionItemArray = new JSONArray();
            if (selectedSectionItemArrayList != null && !selectedSectionItemArrayList.isEmpty()) {
                for (Long section_id : selectedSectionItemArrayList) {
                    selectedSectionItemArray.put(section_id);
                }
            }
            jsonObject.put("inspection_template_id", inspection_template_id);
            jsonObject.put("template_section_id", template_section_id);
            jsonObject.put("template_section_item_id", selectedSectionItemArray);
            jsonObject.put("company_id", company_id);
            jsonObject.put("user_id", user_id);
            jsonObject.put("device_type", "A");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
