package com.developer.homeinspecttech.networkcall;

import android.os.Build;
import com.developer.homeinspecttech.constant.EnumConstant;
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
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds JSON request bodies from tracking, payment, template, report and item
 * comment data.
 */
public class HttpRequestHandler {

    /**
     * Builds one location update for a track. Latitude, longitude and distance come from the
     * caller, not from the stored track. Any exception is printed and the object built so far is
     * returned, so callers may get a partial body.
     */
    public JSONObject getInspectorTracker(Inspector_Location_Track inspector_location_track, double last_lat, double last_long, double distanceFromLastLatlong) {
        JSONObject jsonObject = new JSONObject();
        try {

            // An unsaved track has no id yet and is sent as 0 rather than left out. Putting null
            // into an org.json object removes the key.
            jsonObject.put("location_track_id", inspector_location_track.getLocation_track_id() == null ? 0L : inspector_location_track.getLocation_track_id());
            jsonObject.put("inspection_id", inspector_location_track.getInspection_id());
            jsonObject.put("inspector_user_id", inspector_location_track.getInspector_user_id());
            // org.json rejects NaN and infinite doubles. A NaN latitude throws here and the body
            // stops at the keys already added.
            jsonObject.put("latitude", last_lat);
            jsonObject.put("longitude", last_long);
            jsonObject.put("track_starttime_utc", inspector_location_track.getTrack_starttime_utc());
            // The end time is sent as 0 while the track is still open, so the key is always
            // present.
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
     * Builds the body for one stored track point. The inspector id is passed in because the point
     * record is not read for it here.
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
     * Builds the payment body for every payment type. Card, cheque and nonce fields are all put,
     * so those not used by the chosen type are sent as given or dropped when null.
     */
    public JSONObject getMakePaymentJson(Long inspection_id, Long inspection_invoice_id, double amount, UserLoginDetail userLoginDetail, String clientName, String cardNumber, String expMonth, String expYear, String cvv, EnumConstant.PaymentTypeEnum paymentTypeEnum, String chequeNumber, String zipcode, String cardNonce, long is_card_vault, int is_save_card, double additionalConvenienceFee) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("inspection_id", inspection_id);
            jsonObject.put("inspection_invoice_id", inspection_invoice_id);
            // The mode is sent as the enum's numeric id, so changing an id changes what the server
            // receives.
            jsonObject.put("transaction_mode_type", paymentTypeEnum.getId());
            jsonObject.put("cheque_number", chequeNumber);
            jsonObject.put("amount", amount);
            // A login detail without company, user or role data throws here. The caught exception
            // leaves a body holding only the keys added before it.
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
     * Builds the device subscription body, with manufacturer, model and OS release taken from the
     * running device.
     */
    public JSONObject getSubscribeDeviceJson(UserLoginDetail userLoginDetail, String licenseCode, boolean isAutoSubscribe) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", userLoginDetail.data.user.user_id);
            jsonObject.put("device_unique_id", "gsjhsjfhjsdfgjsjhfgahsfgdjdjagsj");
            // The license code is sent only for a manual subscription. An automatic one omits the
            // key entirely.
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
     * Sends the same device id as the subscribe body, so both requests refer to one device.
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
     * A null template_section means a new section.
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

            // For a new section the id is 0, it is marked as automatically added (1) and not as a
            // system section (0). An existing section keeps its own stored values.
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
     * The single template is wrapped in a one-element array under inspection_template.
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
     * Builds the report status update. The editing flag is sent only outside the review-report
     * flow.
     */
    public JSONObject getUpdateReportStatusJson(Long inspection_id, Long user_id, Long company_id, boolean isEditReport, String title, int standard_type, int is_mail, boolean isFromReviewReport) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("inspection_id", inspection_id);
            jsonObject.put("user_id", user_id);
            jsonObject.put("company_id", company_id);
            // From a review report the is_editing_in_app key is left out altogether, not sent as
            // 0.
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
     * Builds a new section item. Its id is always 0, inspect_action is 1 and it starts with no
     * comment categories.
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
            // Sent as a JSON boolean here, while the section builder sends is_automatically_added
            // as a number.
            jsonObject.put("is_automatically_added", true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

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
     * A null or empty list returns an empty object with no table_name or data, so callers can
     * detect "nothing to send" by its length.
     */
    public JSONObject getItemCommentMasterJson(List<Item_Comment_Master> itemCommentMasterList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (itemCommentMasterList != null && !itemCommentMasterList.isEmpty()) {
            try {

                // The wire table name is the enum constant's name(), so renaming that constant
                // changes what the server receives.
                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment_Master.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Item_Comment_Master comment : itemCommentMasterList) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("item_comment_id", comment.getItem_comment_id());
                    // The local row id goes out as item_comment_app_id next to the server id, so
                    // the response can be matched back to local rows.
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
     * Same envelope as the master builder. It adds, per comment, the structure type of the
     * template that comment belongs to.
     */
    public JSONObject getItemCommentJson(List<Item_Comment> itemCommentList, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (itemCommentList != null && !itemCommentList.isEmpty()) {
            try {

                jsonObject.put("table_name", EnumConstant.entityPriorityEnum.Item_Comment.name());
                jsonObject.put("company_id", userLoginDetail.data.company.company_id);
                jsonObject.put("user_id", userLoginDetail.data.user.user_id);

                // One database manager serves the whole list. It runs one template lookup per
                // comment that has a nonzero template id.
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
                    // A template id of 0, or an id with no stored template, falls back to the
                    // normal template type.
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
     * Item comment media rows go into the same envelope. The parent comment is optional.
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
                    // A null label or location is sent as an empty string so the key stays
                    // present.
                    jsonObject1.put("label", comment.getLabel() == null ? "" : comment.getLabel());
                    jsonObject1.put("location", comment.getLocation() == null ? "" : comment.getLocation());
                    jsonObject1.put("sort_order", comment.getSort_order());
                    jsonObject1.put("section_media_id", comment.getSection_media_id());
                    jsonObject1.put("section_media_app_id", comment.getSection_media_app_id());
                    Long item_comment_id = comment.getItem_comment_id();
                    // With a parent comment given, a media row whose own comment id is 0 takes the
                    // parent's id. A nonzero id is kept. Without a parent the row's id is sent
                    // unchanged.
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
     * For each summary row, is_include_in_library comes from the stored item comment, not from the
     * summary row itself.
     */
    public JSONObject getItemCommentSummaryJson(List<Item_Comment_Summary> item_comment_summaryList, Item_Comment item_comment, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (item_comment_summaryList != null && !item_comment_summaryList.isEmpty()) {
            try {

                List<Long> item_comment_libraryList = new ArrayList<>();
                // All rows' comment ids are collected first so that one query loads every
                // referenced comment.
                List<Long> commentIdList = StreamSupport.stream(item_comment_summaryList).map(Item_Comment_Summary::getItem_comment_id).collect(Collectors.toList());


                IDatabaseManager databaseManager = new DatabaseManager(Globals.getContext());
                if (commentIdList != null && !commentIdList.isEmpty()) {
                    List<Item_Comment> itemCommentList = databaseManager.getItemCommentByItemCommentID(commentIdList);
                    // Only comments with is_include_in_library equal to 1 go into the lookup list.
                    // A failed or empty lookup sends 0 for every row.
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
                    // Same parent fallback as for media. A row id of 0 is replaced by the parent
                    // comment's id when a parent is given.
                    if (item_comment != null)
                        item_comment_id = (comment.getItem_comment_id() == 0 ? item_comment.getItem_comment_id() : comment.getItem_comment_id());

                    // Long.contains compares by value, so the boxed ids from the row and from the
                    // query match. Example: with lookup list [12, 40], a row resolved to 40 sends
                    // 1 and a row resolved to 7 sends 0.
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
     * Same scheme as the summary builder, with the row's inspection template id added.
     */
    public JSONObject getItemCommentRecommendationJson(List<Item_Comment_Recommendation> item_comment_recommendationList, Item_Comment item_comment, UserLoginDetail userLoginDetail) {
        JSONObject jsonObject = new JSONObject();

        if (item_comment_recommendationList != null && !item_comment_recommendationList.isEmpty()) {
            try {

                List<Long> item_comment_libraryList = new ArrayList<>();
                // All rows' comment ids are collected first so that one query loads every
                // referenced comment.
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
                    // Same parent fallback as for media and summary. A row id of 0 is replaced by
                    // the parent comment's id when a parent is given.
                    if (item_comment != null)
                        item_comment_id = (comment.getItem_comment_id() == 0 ? item_comment.getItem_comment_id() : comment.getItem_comment_id());

                    jsonObject1.put("inspection_template_id", comment.getInspection_template_id());
                    // Library membership is resolved the same way as for summaries. Rows whose
                    // comment is missing from the lookup send 0.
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
}
