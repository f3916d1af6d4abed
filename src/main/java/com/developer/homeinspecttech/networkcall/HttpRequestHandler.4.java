package com.developer.homeinspecttech.networkcall;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.model.agent_client.ServiceModel;
import com.developer.homeinspecttech.model.agent_client.ServiceQuestionsModel;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServiceQuestionOptionAgentClientModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds a request body as a fresh JSONObject. Each method catches its own exceptions
 * and returns whatever was filled in before the failure. A caller can therefore get a partial or
 * empty body rather than an exception.
 */
public class HttpRequestHandler
{
    public JSONObject getSectionMediaJson(List<Section_Media> collection_section_inspection_media, UserLoginDetail userLoginDetail)
    {
        JSONObject section_inspection_media_json = new JSONObject();
        try
        {
            // A null or empty list returns an empty object with no table_name, company_id or data.
            // userLoginDetail is only read inside this branch, so it may be null when there is
            // nothing to send.
            if (collection_section_inspection_media != null && !collection_section_inspection_media.isEmpty()) {
                // The table_name value is the enum constant's name(), so renaming Section_Media in
                // entityPriorityEnum changes what goes over the wire. The same holds for every
                // sync builder below.
                section_inspection_media_json.put("table_name", EnumConstant.entityPriorityEnum.Section_Media.name());
                section_inspection_media_json.put("company_id", userLoginDetail.data.company.company_id);
                section_inspection_media_json.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray section_inspection_media_list_json = new JSONArray();
                for (Section_Media section_inspection_media : collection_section_inspection_media)
                {
                    JSONObject sectionMediaJson = new JSONObject();
                    sectionMediaJson.put("section_media_id", section_inspection_media.getSection_media_id());
                    // section_media_app_id carries the local getId() value alongside the server
                    // section_media_id. The same pairing appears for brand_app_id and
                    // template_question_options_app_id.
                    sectionMediaJson.put("section_media_app_id", section_inspection_media.getId());
                    sectionMediaJson.put("template_section_id", section_inspection_media.getTemplate_section_id());
                    sectionMediaJson.put("inspection_template_id", section_inspection_media.getInspection_template_id());
                    sectionMediaJson.put("media_type", section_inspection_media.getMedia_type());
                    sectionMediaJson.put("media_url", section_inspection_media.getMedia_url());
                    sectionMediaJson.put("media_thumbnail_url", section_inspection_media.getMedia_thumbnail_url());
                    // org.json drops a key when its value is null, so label and location become
                    // empty strings to keep the key in every media entry. Any other getter here
                    // that returns null leaves its key out of the entry.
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

    public JSONObject getChooseContactJson(int PageNo,long contact_type_id,int PageRecord,String search)
    {

        JSONObject postParam = new JSONObject();
        try
        {
            postParam.put("PageNo",PageNo);
            // labels is always an empty string and both filters are always empty arrays. This
            // makes the request unfiltered apart from search and contact_type_id.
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
                    // Only contacts with isChecked set are sent. An unchecked or empty list still
                    // yields a "contacts" key holding an empty array.
                    if(contact.isChecked) {

                        JSONObject inspection_contact_json = new JSONObject();
                        inspection_contact_json.put("contact_type_id",contact.contact_type_id);
                        inspection_contact_json.put("contact_id", contact.contact_id);
                        inspection_contact_json.put("first_name", contact.first_name);
                        inspection_contact_json.put("last_name", contact.last_name);
                        // Every contact goes out with buyer_seller_type 1 and
                        // inspection_contact_id 0. It also carries exactly one customer agent type
                        // entry, whose own ids are 0 as well.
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
            // contacts is put before userLoginDetail is read. A null userLoginDetail therefore
            // returns an object holding only contacts, with no user_id or company_id.
            inspectionClientOrAgentJson.put("contacts",inspection_contact_jsonlist);
            inspectionClientOrAgentJson.put("user_id",userLoginDetail.data.user.user_id);
            inspectionClientOrAgentJson.put("company_id",userLoginDetail.data.company.company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionClientOrAgentJson;
    }

    /**
     * Sends only each template's server id and its is_editing_in_app flag, wrapped in the shared
     * table_name/company_id/user_id envelope.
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
     * Brand entries send both the local id and the server brand_id, so the server can match rows
     * that have no server id yet.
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
     * Sends each property's id with its image value. Empty or null input gives an empty object.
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
     * Questions are keyed only by their server template_questions_id; no local id is sent for
     * them.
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
     * Options are sent with sort_order and both ids. The order of the data array follows the list,
     * while sort_order carries the intended display order.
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

    public JSONObject getYearBuildAndSquareFeetJson(String address, String zipCode) {

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("address", address);
            jsonObject.put("zip_code", zipCode);
        }catch (JSONException e){e.printStackTrace();}
        return jsonObject;
    }

    public JSONObject getAppointmentsJson(String startDate, String endDate, long contact_id, int PageNo, String search) {

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("start_date", startDate);
            jsonObject.put("end_date", endDate);
            jsonObject.put("contact_id", contact_id);
            // Appointment pages are always requested ten records at a time. Only PageNo varies.
            jsonObject.put("PageRecord", 10);
            jsonObject.put("PageNo", PageNo);
            jsonObject.put("search", search);
            // device_info is sent as the string form of the device JSON, not as a nested object.
            jsonObject.put("device_info",getDeviceInfoJson().toString());
        }catch (JSONException e){e.printStackTrace();}
        return jsonObject;
    }

    /**
     * state_id is a Long, so a null state removes the key rather than sending null. Only
     * JSONException is caught.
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
        JSONObject jsonObject = new JSONObject();
        try
        {
            // inspection_id is always 0 here, so the new contact is created without linking it to
            // an inspection.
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
     * Builds the create/update appointment body in fixed sections: schedule, property, questions,
     * services, customers, agents, inspectors, then the user and role fields. A failure in any
     * section stops the remaining ones.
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
            // country_id comes from the logged-in company, not from the caller's address
            // arguments.
            propertyJsonObject.put("country_id",loginDetail.data.company.country_id);
            propertyJsonObject.put("year_build",year_build);
            propertyJsonObject.put("square_footage",square_footage);
            propertyJsonObject.put("bathrooms",bathroom);
            propertyJsonObject.put("bedrooms",bedroom);
            propertyJsonObject.put("image","");
            propertyJsonObject.put("inspection_notes","");
            propertyJsonObject.put("property_id",property_id);

            JSONObject locationObject = new JSONObject();
            // Null lat or lng leaves that key out of location, because org.json drops null values.
            locationObject.put("lat",lat);
            locationObject.put("lng",lng);
            propertyJsonObject.put("location",locationObject);

            jsonObject.put("property",propertyJsonObject);

            JSONArray question_option_service_array = new JSONArray();
            // service_questions_list, service_list, client_list, agent_list and inspector_list are
            // all used without a null check. A null list throws and is caught, leaving only the
            // keys put before it. For example, a null service_list returns schedule, property and
            // questions but no services, customers, agents or inspectors.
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


                // A DynamicDropDown question sends its chosen contacts as
                // selected_contact_id_list, and its service_question_options stays an empty array.
                // Every other format sends options instead. Those formats need
                // service_question_options to be non-null, because it is iterated without a check.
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
                    for(int k=0;k<service_questions_list.get(i).service_question_options.size();k++)
                    {
                        JSONObject service_question_option_jsonobject = new JSONObject();
                        service_question_option_jsonobject.put("inspection_question_id",service_questions_list.get(i).inspection_question_id);
                        service_question_option_jsonobject.put("inspection_question_option_id",service_questions_list.get(i).service_question_options.get(k).inspection_question_option_id);
                        service_question_option_jsonobject.put("service_question_option_id",service_questions_list.get(i).service_question_options.get(k).service_question_option_id);
                        service_question_option_jsonobject.put("service_questions_id",service_questions_list.get(i).service_question_options.get(k).service_questions_id);

                        // DateTimePicker answers are reformatted between the MM/dd/yyyy and
                        // yyyy-MM-dd patterns through DateTimeUtil. A null or empty option_text is
                        // sent as an empty string rather than passed to the formatter.
                        if(service_questions_list.get(i).question_selection_format_id==EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId())
                        {
                           service_question_option_jsonobject.put("option_text",service_questions_list.get(i).service_question_options.get(k).option_text!=null && !service_questions_list.get(i).service_question_options.get(k).option_text.isEmpty() ? DateTimeUtil.getInstance().getFormattedDateTime("MM/dd/yyyy","yyyy-MM-dd",service_questions_list.get(i).service_question_options.get(k).option_text):"");
                        }
                        else
                        {
                            service_question_option_jsonobject.put("option_text",service_questions_list.get(i).service_question_options.get(k).option_text);
                        }

                        // The server field "selected" carries the option's is_set flag.
                        service_question_option_jsonobject.put("selected",service_questions_list.get(i).service_question_options.get(k).is_set);
                        service_question_options_array.put(service_question_option_jsonobject);
                    }
                }


                questionJsonObject.put("service_question_options",service_question_options_array);

                question_option_service_array.put(questionJsonObject);
            }

            jsonObject.put("questions",question_option_service_array);

            JSONArray service_array = new JSONArray();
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

            JSONArray client_array = new JSONArray();
            for(int i=0;i<client_list.size();i++)
            {
                JSONObject clientJsonObject = new JSONObject();
                clientJsonObject.put("inspection_contact_id",client_list.get(i).inspection_contact_id);
                clientJsonObject.put("contact_id",client_list.get(i).contact_id);
                // contact_type_id is always the client id from chooseContactEnum, whatever the
                // ContactModel holds. Clients always go out with buyer_seller_type 1 and
                // is_signature_required 1.
                clientJsonObject.put("contact_type_id", EnumConstant.chooseContactEnum.client.getId());
                clientJsonObject.put("buyer_seller_type",1);
                clientJsonObject.put("is_signature_required",1);

                JSONArray customer_agent_types_array = new JSONArray();

                if(client_list.get(i).service_question_options!=null && !client_list.get(i).service_question_options.isEmpty())
                {
                    for (ServiceQuestionOptionAgentClientModel service_question_option: client_list.get(i).service_question_options)
                    {
                       JSONObject customer_agent_types_json_object = new JSONObject();
                                    customer_agent_types_json_object.put("inspection_contact_id",client_list.get(i).inspection_contact_id);
                                    // customer_agent_type_id is taken from the option's global
                                    // type id, not from a field on the contact.
                                    customer_agent_types_json_object.put("customer_agent_type_id",service_question_option.getGlobal_type_id());
                                    customer_agent_types_json_object.put("inspection_contact_customer_agent_type_id",service_question_option.getInspection_contact_customer_agent_type_id());
                                    customer_agent_types_array.put(customer_agent_types_json_object);
                    }
                }
                clientJsonObject.put("inspection_contact_customer_agent_types",customer_agent_types_array);
                client_array.put(clientJsonObject);
            }
            jsonObject.put("customers",client_array);

            JSONArray agent_array = new JSONArray();
            for(int i=0;i<agent_list.size();i++)
            {
                JSONObject agentJsonObject = new JSONObject();
                agentJsonObject.put("inspection_contact_id",agent_list.get(i).inspection_contact_id);
                agentJsonObject.put("contact_id",agent_list.get(i).contact_id);
                // Agents are forced to the agent contact type and get an empty notes field. Unlike
                // clients, they carry no is_signature_required key.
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

            // Only Inspector, Owner and CompanyAdmin take the inspector branch. That branch reads
            // data.employee and sends the insurance, appliance and permit flags. Every other role
            // reads data.contact and never sends those three flags. A null employee or contact for
            // the matching branch throws and is caught here. The body then lacks created_from,
            // inspection_id and finalsubmit.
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

            jsonObject.put("inspection_id",inspection_id);
            // finalsubmit is sent as an int produced by DataTypeUtil from the boolean, not as a
            // JSON boolean.
            jsonObject.put("finalsubmit",DataTypeUtil.getInstance().booleanToInt(finalSubmit));

        }catch (Exception e){e.printStackTrace();}
        return jsonObject;
    }
}
