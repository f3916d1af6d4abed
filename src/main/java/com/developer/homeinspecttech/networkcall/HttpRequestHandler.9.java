package com.developer.homeinspecttech.networkcall;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.model.event.EventModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds the JSON request bodies sent to the server for restore, review, payment, sync and report calls.
public class HttpRequestHandler {

    /**
     * Restore request for template sections. A null or empty list still sends template_section_id
     * as an empty array.
     */
    public JSONObject getRestoreSectionJSON(List<Long> selectedTemplateSectionList, UserLoginDetail data) {
        JSONObject mainObj = new JSONObject();
        try {
            // The catch only covers JSONException, so a null userLoginDetail chain throws to the
            // caller here instead of being swallowed.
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
     * Only BillingReview maps to SubmitToBillingPersonnel; every other value, including null, maps
     * to submitToLeader.
     */
    public JSONObject getInspectionReportReviewJSON(long userId, EnumConstant.ReportReviewTypeEnum reportReviewTypeEnum) {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("user_id", userId);
            // The id is cast so the status is sent as a long number.
            mainObj.put("report_status", reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.BillingReview ?
                    (long)EnumConstant.ReportStatusIdEnum.SubmitToBillingPersonnel.getId() : (long)EnumConstant.ReportStatusIdEnum.submitToLeader.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Sync body for selected global-text options. A null or empty list returns an empty object
     * with no table_name or data, which callers can detect by its length.
     */
    public JSONObject getItemCommentGlobalTextSelectedOptionsJson(List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList, UserLoginDetail userLoginDetail){
        JSONObject mainObj = new JSONObject();
        try{
            // If userLoginDetail or its nested data is null, the NullPointerException is caught
            // and only table_name survives in the returned object.
            if(itemCommentGlobalTextSelectedOptionsList!=null&&!itemCommentGlobalTextSelectedOptionsList.isEmpty()){

                mainObj.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.name());
                mainObj.put("company_id", userLoginDetail.data.company.company_id);
                mainObj.put("user_id", userLoginDetail.data.user.user_id);

                JSONArray dataArr = new JSONArray();

                for(Item_Comment_Global_Text_Selected_Options template_documents:itemCommentGlobalTextSelectedOptionsList){
                    JSONObject obj = new JSONObject();

                                // The getter of the same name fills each *_id key, while getId()
                                // fills the *_app_id key.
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
     * Sync body for material item comments; it follows the same empty-list rule as the other table
     * bodies.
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
     * Sends the date string exactly as given under the capitalised key "Date", along with role_id;
     * no user id is included.
     */
    public JSONObject getGetInspectionByEmployeeIdDateFilterJSON(String entryDate, UserLoginDetail userLoginDetail) {
        JSONObject mainObj = new JSONObject();
        try {
            // org.json drops the key when the value is null, so a null entryDate sends no Date at
            // all.
            mainObj.put("Date", entryDate);
            mainObj.put("role_id", userLoginDetail.data.role.role_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    /**
     * Sync body for template global-text options. A null or empty list yields an empty object.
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
     * A null event returns an empty object. When isChecked is false, only event_id, user_id and
     * the 0 flag are sent.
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
                    // recurrence_appointment wins over recurrence; if both are null,
                    // recurrence_appointment_id is left out entirely.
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
     * Builds the full card-payment body; type 2 sends the address and omits inspection_id, type 1
     * does the reverse, and is_preview is always 0 here.
     */
    public JSONObject getReportPaymentJson(Long inspection_id,UserLoginDetail userLoginDetail, String creditCardHolderName, String CreditCardNumber, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, boolean isUserSaveCards, long userPaymentServiceId, boolean isSaveCard, boolean isFromAgentClientWithoutInspection, String address, int is_subscription_and_report_limit_available, double amount) {
        JSONObject mainObj = new JSONObject();
        try {
            // type 2 pays by address without an inspection, type 1 pays for an inspection
            if (isFromAgentClientWithoutInspection) {
                mainObj.put("address", address);
                mainObj.put("type", 2);
            } else {
                // A null inspection_id removes the key instead of sending null, which leaves only
                // type 1 to identify the report.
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
            // A NaN or infinite amount makes org.json throw; the catch below then returns the
            // object without role_id and the card-vault keys.
            mainObj.put("amount", amount);
            mainObj.put("role_id", userLoginDetail.data.role.role_id);

            // A saved card sends user_payment_service_id with is_card_vault 1 and never
            // is_save_card, so isSaveCard is ignored on this path.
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
     * Builds the permit subscription payment body; it takes ids directly, so it has no type or
     * inspection switch.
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

            // Same saved-card rule as the report payment: the vault flag and service id replace
            // is_save_card.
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
     * Preview or limit-check variant of the report payment body: no card fields and no amount, and
     * is_preview comes from the caller.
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
     * Paged permit report list with a fixed page size; a null searchText leaves out the search
     * key.
     */
    public JSONObject getPermitReportJson(long user_id, long company_id, int pageNo, String searchText) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", user_id);
            obj.put("company_id", company_id);
            // The page size is fixed at 10 records per page, so the caller only advances PageNo.
            obj.put("PageRecord", 10);
            obj.put("PageNo", pageNo);
            obj.put("search", searchText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Import request for section items. The list values are sent as template_section_item_id, and
     * a null or empty list sends an empty array.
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
            // The device type is always the literal "A" for this request.
            jsonObject.put("device_type", "A");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
