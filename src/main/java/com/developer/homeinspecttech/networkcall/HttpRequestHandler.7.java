package com.developer.homeinspecttech.networkcall;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonEquipmentsModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON request bodies for support tickets, inspection items, templates,
 * notes and radon appointments.
 */
public class HttpRequestHandler {

    /**
     * Every builder in this class returns a new JSONObject and never returns null. The builders
     * that catch Exception also absorb a NullPointerException from a missing session field or list
     * and return whatever keys were set before it. The builders that catch only JSONException let
     * that NullPointerException propagate.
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
     * Both user_id and company_id are read from the session detail. If either nested object is
     * null, the catch returns an object holding none of the four keys.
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
     * Status, search text and paging come from the caller. Role and company are taken from the
     * logged-in session, so userLoginDetail must have data.role and data.company set.
     */
    public JSONObject getSupportTicketByUserIdJson(UserLoginDetail userLoginDetail, int status, String searchText, int PageNumber, int PageRecord) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            // The key is capitalised as "SearchText", unlike the lower-case "search" key in the
            // note bodies. The server reads the exact spelling.
            jsonObject.put("SearchText", searchText);
            jsonObject.put("PageNumber", PageNumber);
            jsonObject.put("PageRecord", PageRecord);
            jsonObject.put("role_id", userLoginDetail.data.role.role_id);
            jsonObject.put("company_id", userLoginDetail.data.company.company_id);
            // is_device is always 1 in this body.
            jsonObject.put("is_device", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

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
     * The attachment loop calls attachmentList.size(), so the list must be non-null. The
     * NullPointerException is not caught here because only JSONException is handled. An empty list
     * still sends "ticket_attachment" as an empty array.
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
            // The attachment array is built in list order, so the server receives attachments in
            // the order the caller supplied them.
            jsonObject.put("ticket_attachment", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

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
     * Carries both status and old_status, so the request records the transition rather than only
     * the new state. A null attachment list throws past the JSONException catch.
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
     * Unlike the plain conversation body, this sends role_id and no old_status. The same
     * attachment rules apply: an empty list gives an empty array, and a null list throws to the
     * caller.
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
     * Sync payload for one table. A null or empty list returns an empty object with no table_name,
     * company_id or data keys, so callers must handle {} rather than an empty data array. The same
     * rule holds for the media, section chart, priority and comment category builders.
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
     * Each media row carries is_deleted and sort_order, so deletions and reordering are sent as
     * field values within the same data array.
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
                    // The media entry sends two identifiers: getId() under the *_app_id key and
                    // the item_form_control_media_id column under its own key. Both must be kept
                    // when renaming either key.
                    objInner.put("item_form_control_media_app_id", item_form_controls_media.getId());
                    objInner.put("item_form_control_id", item_form_controls_media.getItem_form_control_id());
                    objInner.put("media_type", item_form_controls_media.getMedia_type());
                    objInner.put("media_url", item_form_controls_media.getMedia_url());
                    objInner.put("media_thumbnail_url", item_form_controls_media.getMedia_thumbnail_url());
                    // Label and location fall back to "" because org.json's put removes the key
                    // when the value is null. With the fallback, these two keys are always
                    // present, while other null getters simply drop their keys.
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
     * Each chart row also carries its template_section_id and inspection_template_id, together
     * with is_deleted.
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
                    // As with media, the local row id from getId() travels as
                    // template_section_chart_app_id, next to the template_section_chart_id column.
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

    public JSONObject getTemplateRenameJson(String title, String reportId, Inspection_Templates inspectionTemplates,
                                            long inspectionID, long user_id, long companyId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            // old_title is read from the stored template, so this body must be built before the
            // template object takes the new title. Otherwise title and old_title would match.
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
     * Each priority row carries parent_id, priority_level and sort_order, with the owning
     * inspection_template_id.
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
                    // The local row id from getId() is sent as template_priority_app_id, alongside
                    // template_priority_id.
                    objInner.put("template_priority_app_id", templatePriority.getId());
                    objInner.put("icon_url", templatePriority.getIcon_url());
                    objInner.put("parent_id", templatePriority.getParent_id());
                    objInner.put("color_code", templatePriority.getColor_code());
                    objInner.put("title", templatePriority.getTitle());
                    // The server key is "description", but the value comes from getDesc().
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
     * conversationId is written only inside each attachment entry. With an empty list it does not
     * appear in the body at all, and a null list throws a NullPointerException. Only JSONException
     * is caught here, so any other exception reaches the caller.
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
                // attachment_url_thumbnail is put a second time with the same value, which leaves
                // the entry unchanged.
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

    public JSONObject getNotesJSON(int PageNo, String searchText, long role_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The paging key here is "PageNo", while the support ticket bodies use "PageNumber".
            // PageRecord is fixed at 20 per page.
            jsonObject.put("PageNo", PageNo);
            jsonObject.put("PageRecord", 20);
            jsonObject.put("search", searchText);
            jsonObject.put("role_id", role_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject getNoteCommentJSON(int PageNo, String search_text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageNo", PageNo);
            // Note comments request a fixed 300 records per page, compared with 20 for notes.
            jsonObject.put("PageRecord", 300);
            jsonObject.put("search", search_text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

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
     * Recipients are appended in a fixed order: inspectors, then employees, then customers, then
     * agents. Null or empty lists are skipped. Each entry carries is_note_owner 0 and is_updated
     * 0, so this body never marks any recipient as owner or updated.
     */
    public JSONObject getAddNoteJSON(String title, String description, int priorityId, long inspectionId, UserLoginDetail userLoginDetail, List<ContactModel> selectedCustomerList, List<ContactModel> selectedAgentList, List<EmployeeModel> selectedInspectorsList, List<EmployeeModel> selectedEmployeesList) {
        JSONObject jsonObject = new JSONObject();
        try {
            // note_id is always 0 in this body.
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

            // Inspectors and employees share recipient_type 1. Only the list they came from
            // differs, and that list is not recorded in the JSON.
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
     * A null cancelReason drops the cancel_reason key entirely, because put removes a key whose
     * value is null.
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
     * Date, time and note are passed through as given, with no formatting or validation here.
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
     * Checked equipment is joined in list order: ids with "," and names with ", ". For example,
     * checked ids 3 and 7 give "3,7". A separator is added only once the builder holds non-blank
     * text, so a blank first entry leaves the next one joined with no separator. With nothing
     * checked, both keys are sent as empty strings. A null radonType throws after radon_date,
     * radon_time and user_id are already set; the catch then returns that partial object.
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
     * Only the five category keys are sent per row.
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
                    // The local row id from getId() is sent as category_app_id, next to
                    // category_id.
                    innerJSON.put("category_app_id", commentCategories.getId());
                    innerJSON.put("category_name", commentCategories.getCategory_name());
                    // The key is "template_id", but it carries the parent inspection template id
                    // of the category.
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

    public JSONObject getAddNewEquipmentJSON(String equipment_name, long userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("equipment_name", equipment_name);
            // radon_equipments_id is always 0 in this body.
            jsonObject.put("radon_equipments_id", 0);
            jsonObject.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
