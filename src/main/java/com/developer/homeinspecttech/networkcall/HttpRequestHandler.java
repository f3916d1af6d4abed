package com.developer.homeinspecttech.networkcall;
import android.os.Build;

import com.developer.homeinspecttech.R;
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

/**
 * Builds the JSON request bodies for network calls. Every builder returns a JSONObject even when
 * building fails partway.
 */
public class HttpRequestHandler {
    private static HttpRequestHandler mInstance;
    public String TAG = getClass().getName();
    private final DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();

    /**
     * Created lazily on the first call and then shared by all callers.
     */
    public static HttpRequestHandler getInstance() {
        if (mInstance == null) {
            mInstance = new HttpRequestHandler();
        }
        return mInstance;
    }

    public JSONObject getLoginUserJson(String username, String password, String deviceToken) {

        JSONObject userJsonObject = new JSONObject();
        try {

            userJsonObject.put("username", username);
            userJsonObject.put("password", password);
            // "A" is the device_type value sent from this app.
            userJsonObject.put("device_type", "A");
            userJsonObject.put("device_token", deviceToken);
            userJsonObject.put("app_version", dataTypeUtil.getAppVersion());
            // ip_address is always sent as an empty string.
            userJsonObject.put("ip_address", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userJsonObject;
    }
    public JSONObject getForgotPasswordUserJson(String email_address) {

        JSONObject userJsonObject = new JSONObject();
        try {

            userJsonObject.put("email_address", email_address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userJsonObject;
    }
    public JSONObject getInspectionsJson(String fromDate, String toDate, long employee_id, long user_id, long role_id,
                                         boolean isFromSearchInspection, String searchtext, int pageNo) {
        JSONObject inspectionsJsonObject = new JSONObject();
        try {
            inspectionsJsonObject.put("start_date", fromDate);
            inspectionsJsonObject.put("end_date", toDate);
            inspectionsJsonObject.put("employee_id", employee_id);
            inspectionsJsonObject.put("user_id", user_id);
            inspectionsJsonObject.put("role_id", role_id);
            // Device info is embedded as a serialized JSON string, not as a nested object.
            inspectionsJsonObject.put("device_info", getDeviceInfoJson().toString());

            // Paging fields are added only for searches, at 10 records per page, with pageNo
            // passed through unchanged.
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
    public JSONObject getDeviceInfoJson() {
        JSONObject deviceInfo = new JSONObject();
        try {
            // Needs the application context held by Globals to be set before this runs.
            deviceInfo.put("app_name", Globals.getContext().getString(R.string.app_name));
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
    public JSONObject getChangePasswordJson(String password) {

        JSONObject userJsonObject = new JSONObject();
        try {

            userJsonObject.put("password", password);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userJsonObject;
    }
    public JSONObject getCreateAgentOrClientJson(long companyId, int isBuyerSellerAgent, Contact contact, Customer customer, Agent agent, boolean isAgent, int isSignatureRequired, List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList) {

        JSONObject agentOrClient = new JSONObject();
        try {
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
            agentOrClient.put("buyer_seller_type", isBuyerSellerAgent);
            agentOrClient.put("profile_logo", contact.getProfile_logo());
            // is_signature_required is sent only for clients, never for agents.
            if (!isAgent) {
                agentOrClient.put("is_signature_required", isSignatureRequired);
            }
            // The customer's inspection_contact_id takes precedence over the agent's. When both
            // are null, the key is omitted here, while each type entry below sends 0.
            if (customer != null) {
                agentOrClient.put("inspection_contact_id", customer.getInspection_contact_id());
            } else if (agent != null) {
                agentOrClient.put("inspection_contact_id", agent.getInspection_contact_id());
            }
            JSONArray types = new JSONArray();
            // A null or empty list still sends an empty inspection_contact_customer_agent_types
            // array.
            if (inspectionContactCustomerAgentTypesList != null && !inspectionContactCustomerAgentTypesList.isEmpty()) {
                for (Inspection_Contact_Customer_Agent_Types model : inspectionContactCustomerAgentTypesList) {
                    JSONObject inspectionContactObject = new JSONObject();
                    // A null type id is sent as 0.
                    inspectionContactObject.put("inspection_contact_customer_agent_type_id", model.getInspection_contact_customer_agent_type_id() != null ? model.getInspection_contact_customer_agent_type_id().longValue() : 0L);
                    if (customer != null) {
                        inspectionContactObject.put("inspection_contact_id", customer.getInspection_contact_id());
                    } else if (agent != null) {
                        inspectionContactObject.put("inspection_contact_id", agent.getInspection_contact_id());
                    } else {
                        inspectionContactObject.put("inspection_contact_id", 0);
                    }
                    inspectionContactObject.put("customer_agent_type_id", model.getCustomer_agent_type_id());
                    types.put(inspectionContactObject);
                }
            }
            agentOrClient.put("inspection_contact_customer_agent_types", types);
            agentOrClient.put("notification_preference", contact.getNotification_preference());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return agentOrClient;
    }
    public JSONObject getUpdatePropertyJson(long inspection_id, Inspection_Property inspection_property, ArrayList<PropertyQuestionOptionViewModel> propertyQuestionOptionViewModelArrayList) {

        JSONObject propertyJson = new JSONObject();
        try {
            JSONArray inspection_questions = new JSONArray();
            // Each question becomes one entry, even when none of its options are set; in that case
            // its option array is empty.
            for (int i = 0; i < propertyQuestionOptionViewModelArrayList.size(); i++) {
                JSONObject inspectionquestions = new JSONObject();
                inspectionquestions.put("inspection_question_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getInspection_question_id());
                inspectionquestions.put("global_type_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getGlobal_type_id());
                inspectionquestions.put("type_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getType_id());
                JSONArray inspection_question_options = new JSONArray();
                for (int j = 0; j < propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().size(); j++) {
                    JSONObject inspectionquestionoptions = new JSONObject();
                    if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j) != null && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions() != null) {
                        // Only options whose is_set is 1 are sent. Unset options are dropped from
                        // the question's option array.
                        if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getIs_set() == 1) {
                            inspectionquestionoptions.put("inspection_question_option_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getInspection_question_option_id());
                            // Date-time questions keep option text as month/day/year and send it
                            // as year-month-day. Null or empty text is sent as an empty string
                            // rather than being passed to the formatter.
                            if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId()) {

                                String formattedDate = "";
                                if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getOption_text() != null && !propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getOption_text().isEmpty()) {
                                    formattedDate = DateTimeUtil.getInstance().getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getOption_text());
                                }
                                inspectionquestionoptions.put("option_text", formattedDate);
                            } else {
                                inspectionquestionoptions.put("option_text", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getOption_text());

                            }

                            inspectionquestionoptions.put("master_type_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getInspectionQuestionOptions().getMaster_type_id());
                            if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList() != null && !propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().isEmpty() && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel() != null && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel().getContact() != null) {
                                inspectionquestionoptions.put("contact_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel().getContact().getContact_id());
                            }
                            inspection_question_options.put(inspectionquestionoptions);
                        }
                    } else {
                        if (propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList() != null && !propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().isEmpty() && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel() != null && propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel().getContact() != null) {
                            inspectionquestionoptions.put("contact_id", propertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(j).getContactListViewModel().getContact().getContact_id());
                            inspection_question_options.put(inspectionquestionoptions);
                        }

                    }
                }
                inspectionquestions.put("inspection_question_options", inspection_question_options);
                inspection_questions.put(inspectionquestions);
            }
            // Reads the signed-in user's id from stored preferences, so user details must already
            // be saved before this is called.
            propertyJson.put("user_id", SharedPreference.getInstance().getUserDetails().data.user.user_id);
            propertyJson.put("inspection_questions", inspection_questions);
            propertyJson.put("inspection_id", inspection_id);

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
    public JSONObject getUpdateInspectionNoteJson(String note) {
        JSONObject object = new JSONObject();
        try {
            object.put("inspection_notes", note);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public JSONObject getAddInspectionServiceJson(ArrayList<InspectionServiceAdapterModel> inspectionServicesList, ArrayList<ServiceAdapterModel> serviceDataList, long company_id) {

        JSONObject inspectionServicesObject = new JSONObject();
        try {
            JSONArray inspectionservice = new JSONArray();

            for (int i = 0; i < serviceDataList.size(); i++) {
                // Unchecked services are left out of the array entirely.
                if (serviceDataList.get(i).isChecked()) {
                    if (inspectionServicesList != null && !inspectionServicesList.isEmpty()) {
                        for (int j = 0; j < inspectionServicesList.size(); j++) {
                            JSONObject inspectionJsonObject = new JSONObject();
                            inspectionJsonObject.put("service_id", serviceDataList.get(i).getService().getService_id());
                            inspectionJsonObject.put("service_name", serviceDataList.get(i).getService().getService_name());
                            inspectionJsonObject.put("quantity", serviceDataList.get(i).getQuantity());
                            // A checked service reuses the inspection_service_id of the existing
                            // inspection service with the same service_id. If none matches, the
                            // last pass sends 0 instead, so each checked service adds exactly one
                            // entry. For example, with checked services 5 and 7 and existing
                            // inspection services for service 5 only, service 5 carries its
                            // existing id and service 7 carries 0.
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
                        JSONObject inspectionJsonObject = new JSONObject();
                        inspectionJsonObject.put("service_id", serviceDataList.get(i).getService().getService_id());
                        inspectionJsonObject.put("service_name", serviceDataList.get(i).getService().getService_name());
                        inspectionJsonObject.put("inspection_service_id", 0);
                        inspectionJsonObject.put("quantity", serviceDataList.get(i).getQuantity());
                        inspectionservice.put(inspectionJsonObject);
                    }
                }
            }
            inspectionServicesObject.put("inspection_services", inspectionservice);
            inspectionServicesObject.put("company_id", company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionServicesObject;
    }

    public JSONObject getUpdateInspectionServicesJson(InspectionServiceAdapterModel inspectionServicesList, int qty, long company_id, long userId) {

        JSONObject inspectionServicesObject = new JSONObject();
        try {
            // service_id comes from the inspection service record and service_name from the linked
            // service.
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

    public JSONObject getCancelInspectionJson(String canceledComments, long userId, long company_id) {

        JSONObject canceledInspOjb = new JSONObject();
        try {
            canceledInspOjb.put("cancelled_comment", canceledComments);
            // The same user id fills both last_updated_by and user_id.
            canceledInspOjb.put("last_updated_by", userId);
            canceledInspOjb.put("company_id", company_id);
            canceledInspOjb.put("user_id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canceledInspOjb;
    }

    public JSONObject getAddUpdateInspectorExpenseJson(long expense_id, long inspectorUserId, Long selectedExpTimeStampUTC, String description,
                                                       String amount, String expense_type, NotePropertyModel.Data inspectionPropertyData, ArrayList<MediaModel> mUploadList) {

        JSONObject addUpdateObject = new JSONObject();
        try {
            JSONArray asdd = new JSONArray();
            // One entry per uploaded media item, in list order. An empty list sends an empty
            // array.
            for (int i = 0; i < mUploadList.size(); i++) {
                JSONObject add = new JSONObject();
                add.put("inspector_expenses_media_id", mUploadList.get(i).getMedia_id());
                add.put("media_type", mUploadList.get(i).getMediaType());
                add.put("receipt_url", mUploadList.get(i).getMedia_url());
                asdd.put(add);
            }
            addUpdateObject.put("expense_id", expense_id);
            addUpdateObject.put("inspector_user_id", inspectorUserId);
            // On Android's JSONObject, putting a null value removes the key, so a null timestamp
            // leaves expense_timestamp_utc out.
            addUpdateObject.put("expense_timestamp_utc", selectedExpTimeStampUTC);
            addUpdateObject.put("expense_description", description);
            // Dollar signs and thousands separators are stripped, so "$1,234.50" is sent as
            // "1234.50". A null amount throws inside the try. The catch logs it, and the object is
            // returned without amount and without every key put after it.
            addUpdateObject.put("amount", amount.replaceAll("[$,]", ""));
            // The top-level receipt_url is always empty; receipts travel per item in
            // inspector_expenses_media.
            addUpdateObject.put("receipt_url", "");
            addUpdateObject.put("expense_type", expense_type);
            // inspection_id and inspection_no are sent only when the expense is tied to an
            // inspection.
            if (inspectionPropertyData != null) {
                addUpdateObject.put("inspection_id", inspectionPropertyData.inspection_id);
                addUpdateObject.put("inspection_no", inspectionPropertyData.inspection_no);
            }
            addUpdateObject.put("inspector_expenses_media", asdd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addUpdateObject;

    }

    public JSONObject getSendInvoice(ArrayList<Contact> mContactArrayList, Long userId, Long companyId) {
        JSONObject sendInvoiceJsonObject = new JSONObject();
        try {
            JSONArray mailArray = new JSONArray();
            if (mContactArrayList != null && !mContactArrayList.isEmpty()) {
                for (int i = 0; i < mContactArrayList.size(); i++) {
                    // Contacts with a null or empty email are skipped. A null or empty contact
                    // list sends an empty email_address array.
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
}
