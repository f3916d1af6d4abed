package com.developer.homeinspecttech.networkcall;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.model.event.EventModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentDataModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonEquipmentsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request bodies for the network calls. Each method prints and swallows its
 * exception and returns the object built up to that point, so a failure yields a partly filled
 * object, never null. Key names and casing differ between endpoints (PageNo/PageRecord vs
 * page/pageRecords, "Type", "Date") and must stay as written.
 */
public class HttpRequestHandler {

    public JSONObject getCreateRadonAppointmentsJSON(RadonAppointmentDataModel.Inspection inspection, EnumConstant.RadonTypeEnum
            radonType, String notes, String startDate, String endDate, String startTime
            , String endTime, UserLoginDetail userLoginDetail, List<RadonEquipmentsModel> radonEquipmentsModelList) {
        JSONObject jsonObject = new JSONObject();
        StringBuilder radonEquipmentId = new StringBuilder();
        StringBuilder radonEquipmentName = new StringBuilder();
        try {
            // A null userLoginDetail or inspection throws NullPointerException out of this method.
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("inspection_id", inspection.inspection_id);
            // A create request always sends radon_appointment_id 0 and is_deleted 0.
            jsonObject.put("radon_appointment_id",0);
            jsonObject.put("radon_type", radonType.getId());
            jsonObject.put("radon_date", startDate);
            jsonObject.put("radon_time", startTime);
            jsonObject.put("radon_end_date", endDate);
            jsonObject.put("radon_end_time", endTime);
            jsonObject.put("is_deleted", 0);
            // Only checked equipment is joined, in list order. Ids use "," and names use ", ",
            // e.g. checked ids 3 and 7 named A and B give "3,7" and "A, B". With nothing checked,
            // both fields are sent as empty strings. A null list throws NullPointerException,
            // which the JSONException handler does not catch.
            for (RadonEquipmentsModel radonEquipmentsModel : radonEquipmentsModelList) {
                if (radonEquipmentsModel.isChecked) {
                    // trim() makes a builder holding only whitespace count as empty, so the next
                    // id is appended without a leading comma.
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

    public JSONObject getRadonAppointmentsDataJSON(UserLoginDetail userLoginDetail, String startdate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("start_date", startdate);
            // Only the role id is sent here, not user or company ids.
            jsonObject.put("role_id", userLoginDetail.data.role.role_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Unlike the other table-sync builders, an empty list still sends table_name, ids and an empty
     * "data" array. A null list or null userLoginDetail throws, because only JSONException is
     * caught.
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
                // getId() is sent under property_image_app_id, apart from property_image_id.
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

    public JSONObject getContactsByPageJSON(int pageNo, String search) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageNo", pageNo);
            // The page size is fixed at 20, and the contact types are limited to client and agent.
            jsonObject.put("PageRecord", 20);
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
     * Exception, not just JSONException, is caught. A null templateSectionItem therefore returns
     * an object holding only "title", and a null inspectionTemplate stops after
     * template_section_id.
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
            // Always 0, so comment duplication is never requested from here.
            jsonObject.put("is_required_to_duplicate_comment", 0);
            jsonObject.put("template_structure_type", inspectionTemplate.getTemplate_structure_type());
            jsonObject.put("master_template_section_item_id", templateSectionItem.getMaster_template_section_item_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Exception is caught. A null templateSectionItem returns an object holding only "title".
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

    public JSONObject getUploadExternalReportJSON(String title, String fileUrl, boolean isMail
            , UserLoginDetail loginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("report_title", title);
            jsonObject.put("services_list", new JSONArray());
            jsonObject.put("services", new JSONArray());
            jsonObject.put("file_url", fileUrl);
            // Pricing and merging are always off for an uploaded external report.
            jsonObject.put("is_required_pricing", false);
            jsonObject.put("is_mail", isMail);
            jsonObject.put("is_merge_report", false);
            // inspection_template_id is sent as an empty array, not as a number.
            jsonObject.put("inspection_template_id", new JSONArray());
            jsonObject.put("company_id", loginDetail.data.company.company_id);
            jsonObject.put("user_id", loginDetail.data.user.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A null view model, or a contact type other than customer or agent, sends only inspection_id.
     */
    public JSONObject getContactAllowReportJSON(long inspection_id, ContactListViewModel contactListViewModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inspection_id", inspection_id);
            if(contactListViewModel!=null){
                // The type decides which side's inspection_contact_id and allow_report are read.
                // "is_from" is "client" or "agent" to match.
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

    public JSONObject getUnscheduledAppointmentsJSON(String startDate, String searchKeyword, int pageNo
            , UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("start_date", startDate);
            jsonObject.put("search", searchKeyword);
            // The page size is fixed at 10.
            jsonObject.put("PageRecord",10);
            jsonObject.put("PageNo",pageNo);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject getLeavesJSON(int pageNo, List<Long> selectedEmployeeId, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            // The page size is fixed at 10. This endpoint takes "page"/"pageRecords", not
            // "PageNo"/"PageRecord".
            jsonObject.put("pageRecords", 10);
            jsonObject.put("page", pageNo);
            JSONArray employeeArray = new JSONArray();
            // A null or empty selection still sends "employee_id" as an empty array.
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

    public JSONObject getEventsJSON(int pageNo, List<Long> selectedEmployeeId, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            jsonObject.put("PageRecord", 10);
            jsonObject.put("PageNo", pageNo);
            JSONArray employeeArray = new JSONArray();
            // A null or empty selection still sends "employee" as an empty array.
            if (selectedEmployeeId != null && !selectedEmployeeId.isEmpty()) {
                for (Long employeeId : selectedEmployeeId) {
                    // Unlike getLeavesJSON and the inspectors list in getCreateOrUpdateEventJSON,
                    // each employee here is wrapped as an object, e.g. ids 4 and 9 become
                    // [{"employee_id":4},{"employee_id":9}].
                    employeeArray.put(new JSONObject().put("employee_id", employeeId));
                }
            }
            jsonObject.put("employee", employeeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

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
            // Always 1 for requests built here.
            jsonObject.put("is_from_app", 1);
            if (eventData != null) {
                jsonObject.put("event_id", eventData.event_id);
                jsonObject.put("parent_event_id", eventData.parent_event_id);
                jsonObject.put("is_recurrence_event", eventData.is_recurrence_event);
                if (updateAllFutureEvent) {
                    JSONObject recurrence = new JSONObject();
                    // recurrence_appointment takes precedence; recurrence is used only when it is
                    // null.
                    if (eventData.recurrence_appointment != null) {
                        recurrence.put("recurrence_appointment_id", eventData.recurrence_appointment.recurrence_appointment_id);
                        jsonObject.put("recurrence", recurrence);
                    } else if (eventData.recurrence != null) {
                        recurrence.put("recurrence_appointment_id", eventData.recurrence.recurrence_appointment_id);
                        jsonObject.put("recurrence", recurrence);
                    } else {
                        // No recurrence id is available, so the flag is cleared and
                        // "update_all_future_event" goes out as 0 rather than 1 without a
                        // "recurrence" object. This only changes the local copy of the parameter.
                        updateAllFutureEvent = false;
                    }
                }
            } else {
                // A null eventData means a new event, sent with event_id 0. On this path
                // updateAllFutureEvent is sent exactly as passed.
                jsonObject.put("event_id", 0);
            }
            jsonObject.put("update_all_future_event", updateAllFutureEvent ? 1 : 0);
            JSONArray employeeArray = new JSONArray();
            // A null or empty selection sends "inspectors" as an empty array.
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
     * A null or empty list returns an empty object with no table_name. Because Exception is
     * caught, a null userLoginDetail leaves only table_name in the object.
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
     * A null or empty list returns an empty object. A null userLoginDetail is caught and leaves
     * only table_name.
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
                        // getId() is sent under radon_appointment_media_app_id, apart from
                        // radon_appointment_media_id.
                        jsonObjectRadonAppointments.put("radon_appointment_media_app_id", radonAppointmentMedia.getId());
                        jsonObjectRadonAppointments.put("radon_appointment_id", radonAppointmentMedia.getRadon_appointment_id());
                        jsonObjectRadonAppointments.put("media_type", radonAppointmentMedia.getMedia_type());
                        jsonObjectRadonAppointments.put("media_url", radonAppointmentMedia.getMedia_url());
                        jsonObjectRadonAppointments.put("media_thumbnail_url", radonAppointmentMedia.getMedia_thumbnail_url());
                        // JSONObject.put drops the key when the value is null, so a missing label
                        // or location is sent as "" to keep the key present in every media entry.
                        jsonObjectRadonAppointments.put("label", radonAppointmentMedia.getLabel() == null ? "" : radonAppointmentMedia.getLabel());
                        // Same null-to-"" substitution as label, so "location" is always present.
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
     * Exception is caught, so the object is returned even if a put fails.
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
     * A null or empty list returns an empty object. A null userLoginDetail is caught and leaves
     * only table_name.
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
                        // getId() is sent under time_clock_task_app_id, apart from
                        // time_clock_task_id.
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

    public JSONObject getTimeClockTaskListJSOn(String type, int pageNo, int pageSize, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();
        try{
            // The type argument is sent under the key "Date".
            jsonObject.put("Date", type);
            jsonObject.put("PageNo", pageNo);
            // Page size is taken from the caller, unlike the fixed sizes elsewhere.
            jsonObject.put("PageRecord", pageSize);
            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A null or empty list returns an empty object. A null userLoginDetail is caught and leaves
     * only table_name.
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
                        // getId() is sent under template_documents_app_id, apart from
                        // template_documents_id.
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
                        // A null app_unique_id becomes "" so the key is not dropped by put.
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

    public JSONObject getInspectionConfirmDateTimeJSON(long user_id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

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

    public JSONObject getSyncCompanyAppointmentFromNXTtoHITJSON(UserLoginDetail loginDetail,String type){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",loginDetail.data.user.user_id);
            jsonObject.put("company_id",loginDetail.data.company.company_id);
            // The key is "Type" with a capital T.
            jsonObject.put("Type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject getSendAgreementNotificationJSON(UserLoginDetail loginDetail, ContactListViewModel contactListViewModel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", loginDetail.data.user.user_id);
            jsonObject.put("company_id", loginDetail.data.company.company_id);
            JSONArray jsonArray = new JSONArray();
            // Without a view model or contact, "contact" is sent as an empty array.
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

}
