/*
 * Uploads locally stored inspection records to the server's offline-sync endpoint, one entity type
 * per public method. Each public method reads the sync URL from string resources, takes the stored
 * login details, and has HttpRequestHandler turn its list into a JSON body; for a few methods it
 * also passes an owning Item_Comment or Section_Item_Appliances. It then hands the URL, token and
 * body to the single private doRequestForAPICall. That helper sends the body through
 * PutRequestWithHeaderOfflineSync and maps the reply onto the caller's APIResponseListener:
 * onSuccess with the "data" field when "res" counts as success, and OnFailure otherwise. The class
 * has no fields, so calls share only the singletons they read; a licence-expiry reply stops both
 * offline sync managers instead and leaves the listener uncalled.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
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
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeaderOfflineSync;
import com.developer.homeinspecttech.offlinemanager.AppOfflineManager;
import com.developer.homeinspecttech.offlinemanager.HomeEnergyOfflineManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state, so any instance can serve any call and nothing here enforces an order between
 * entity types; sequencing parents before children is up to whoever drives these methods from
 * their callbacks.
 */
public class OfflineSyncAPI {


    /**
     * Sends Item_Comment_Master rows; the same four steps (resource URL, stored user, JSON from
     * HttpRequestHandler, doRequestForAPICall) repeat in every public method below, each returning
     * at once and reporting the outcome later through apiListener.
     */
    public void doRequestForSyncItemCommentMaster(Context context,
                                                  List<Item_Comment_Master> item_comment_masterList,
                                                  final APIResponseListener apiListener) {

        // The address is a string resource shared by every method in this class, so the JSON body
        // is the only thing that differs between entity types in what gets sent.
        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        // User details are read on each call rather than kept in a field, so a token stored after
        // a new login is used by the next request; stored details must exist, because their token
        // field is read directly further down.
        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        // The same UserLoginDetail feeds both the body builder and the token argument, so body and
        // credentials always come from one snapshot of the stored user.
        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentMasterJson(item_comment_masterList,
                userLoginDetail);

        // No emptiness or null check on the list comes before this, so the call is made with
        // whatever body the builder returned, even for an empty list.
        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends a flat list of Item_Comment rows; unlike the media and detail methods that follow, it
     * takes no owning record, so everything the server receives comes from the list and the user.
     */
    public void doRequestForSyncItemComment(Context context,
                                            List<Item_Comment> itemCommentList,
                                            final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentJson(itemCommentList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Takes an owning Item_Comment besides the media list and forwards both to the builder, so the
     * body can carry the parent comment with its media; the request still goes to the shared sync
     * URL.
     */
    public void doRequestForSyncItemCommentMedia(Context context,
                                                 List<Item_Comment_Media> itemCommentMediaList,
                                                 Item_Comment item_comment,
                                                 final APIResponseListener apiListener) {

        // Same shared URL as every other entity type; what makes this a media upload is the body
        // produced below, not the address.
        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        // The parent comment is passed by reference as received; this method neither checks that
        // the media rows belong to it nor reads any field from it.
        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentMediaJson(itemCommentMediaList,
                item_comment, userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Contractor rows for one Item_Comment: the parent is forwarded to the builder alongside the
     * list, mirroring the media method just above.
     */
    public void doRequestForSyncItemCommentContractor(Context context,
                                                      List<Item_Comment_Contractor> itemCommentContractorList,
                                                      Item_Comment item_comment,
                                                      final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        // Builder call takes list, parent comment and user in that order, the same argument order
        // used by the other parent-aware comment builders in this class.
        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentContractorJson(itemCommentContractorList,
                item_comment, userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * DIY information rows are sent with their owning Item_Comment; on any reply the outcome
     * reaches apiListener only through the helper's parsing of "res", "data" and "msg".
     */
    public void doRequestForSyncItemCommentDiyInformation(Context context,
                                                          List<Item_Comment_Diy_Information> itemCommentDiyInformationList,
                                                          Item_Comment item_comment,
                                                          final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentDiyInformationJson(itemCommentDiyInformationList,
                item_comment, userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Summary rows for a single Item_Comment; the parameter is named itemComment here but is used
     * exactly as item_comment is in the methods above.
     */
    public void doRequestForSyncItemCommentSummary(Context context,
                                                   List<Item_Comment_Summary> itemCommentSummaryList,
                                                   Item_Comment itemComment,
                                                   final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentSummaryJson(itemCommentSummaryList,
                itemComment, userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Recommendation rows with their owning comment; a failed parse of the reply shows up to the
     * caller as OnFailure with an empty message, not as an exception.
     */
    public void doRequestForSyncItemCommentRecommendation(Context context,
                                                          List<Item_Comment_Recommendation> itemCommentRecommendationList,
                                                          Item_Comment itemComment,
                                                          final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentRecommendationJson(itemCommentRecommendationList,
                itemComment, userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Industry pricing rows with their owning comment; this is the last of the parent-aware
     * Item_Comment methods, and the methods after it take only a list.
     */
    public void doRequestForSyncItemCommentIndustryPricing(Context context,
                                                           List<Item_Comment_Industry_Pricing> itemCommentIndustryPricingList,
                                                           Item_Comment itemComment,
                                                           final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentIndustryPricingJson(itemCommentIndustryPricingList,
                itemComment, userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Material_Options rows as a flat list with the stored user; no parent record is
     * involved.
     */
    public void doRequestForSyncMaterialOptions(Context context,
                                                List<Material_Options> materialOptionsList,
                                                final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getMaterialOptionsJson(materialOptionsList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Material_Categories rows; the body comes from getMaterialCategoriesJson, while the URL
     * and token handling match every other method.
     */
    public void doRequestForSyncMaterialCategories(Context context,
                                                   List<Material_Categories> materialCategoriesList,
                                                   final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getMaterialCategoriesJson(materialCategoriesList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Media rows for material categories go up as one flat list; unlike the Item_Comment media
     * method, no owning category object is passed in.
     */
    public void doRequestForSyncMaterialCategoryMedia(Context context,
                                                      List<Material_Categories_Media> materialCategoriesMediaList,
                                                      final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getMaterialCategoryMediaJson(materialCategoriesMediaList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Template_Section rows; like every method here it returns before the server answers, so
     * a caller must wait for apiListener before relying on the upload.
     */
    public void doRequestForSyncTemplateSection(Context context,
                                                List<Template_Section> templateSectionList,
                                                final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTemplateSectionJson(templateSectionList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Template_Section_Item rows through getTemplateSectionItemJson and the shared request
     * helper.
     */
    public void doRequestForSyncTemplateSectionItem(Context context,
                                                    List<Template_Section_Item> templateSectionItemList,
                                                    final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTemplateSectionItemJson(templateSectionItemList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Section_Item_Status rows; the reply is handled by the common listener, so the "data"
     * string handed to onSuccess is whatever the server put under that key.
     */
    public void doRequestForSyncSectionItemStatus(Context context,
                                                  List<Section_Item_Status> sectionItemStatusList,
                                                  final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getSectionItemStatusJson(sectionItemStatusList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Section_Item_Appliances rows as a flat list; the media upload for appliances follows
     * and additionally takes one appliance record.
     */
    public void doRequestForSyncSectionItemAppliance(Context context,
                                                     List<Section_Item_Appliances> sectionItemAppliancesList,
                                                     final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getSectionItemAppliancesJson(sectionItemAppliancesList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * The third parameter is a Section_Item_Appliances despite its name item_comment, and the
     * media list is named itemCommentMediaList; both are forwarded unchanged to
     * getSectionItemAppliancesMediaJson.
     */
    public void doRequestForSyncSectionItemApplianceMedia(Context context,
                                                          List<Section_Item_Appliances_Media> itemCommentMediaList,
                                                          Section_Item_Appliances item_comment,
                                                          final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        // Appliance and media list travel together in one body, the same pairing the Item_Comment
        // media method uses for comments.
        JSONObject postdata = HttpRequestHandler.getInstance().getSectionItemAppliancesMediaJson(itemCommentMediaList,
                item_comment, userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Template_Summary rows through the shared helper; an empty list is not filtered out
     * here.
     */
    public void doRequestForSyncTemplateSummary(Context context,
                                                List<Template_Summary> templateSummaryList,
                                                final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTemplateSummaryJson(templateSummaryList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Template_Priority rows; as with every method, a missing network ends in OnFailure
     * carrying the message from the request layer.
     */
    public void doRequestForSyncTemplatePriority(Context context,
                                                 List<Template_Priority> templatePriorityList,
                                                 final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTemplatePriorityJson(templatePriorityList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Section_Media rows as a flat list; the list parameter is named sysSectionMediaList but
     * is used like any other list argument.
     */
    public void doRequestForSyncSectionMedia(Context context,
                                             List<Section_Media> sysSectionMediaList,
                                             final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getSectionMediaJson(sysSectionMediaList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Inspection_Templates rows; the body builder is getInspectionTemplateJson.
     */
    public void doRequestForSyncInspectionTemplate(Context context,
                                                   List<Inspection_Templates> inspectionTemplatesList,
                                                   final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getInspectionTemplateJson(inspectionTemplatesList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Brand rows; nothing here deduplicates the list, so repeated entries reach the builder
     * as they are.
     */
    public void doRequestForSyncBrand(Context context,
                                      List<Brand> brandList,
                                      final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getBrandJson(brandList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Inspection_Property rows; the blank line before the call does not separate any further
     * step, and the request is built exactly as in the other methods.
     */
    public void doRequestForSyncInspectionProperty(Context context,
                                                   List<Inspection_Property> inspectionPropertyList,
                                                   final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getInspectionPropertyJson(inspectionPropertyList,
                userLoginDetail);


        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Template_Questions rows; their options are uploaded separately by the next method,
     * which this one does not call.
     */
    public void doRequestForSyncTemplateQuestion(Context context,
                                                 List<Template_Questions> templateQuestionsList,
                                                 final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTemplateQuestionsJson(templateQuestionsList,
                userLoginDetail);


        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }


    /**
     * Named without "For" in the middle, unlike its neighbours, and its builder
     * getTemplateQuestionOptions lacks the Json suffix; callers must use these exact names.
     */
    public void doRequestSyncTemplateQuestionOptions(Context context,
                                                     List<Template_Question_Options> templateQuestionOptionsList,
                                                     final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTemplateQuestionOptions(templateQuestionOptionsList,
                userLoginDetail);


        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Inspection_Template_Videos rows through getInspectionTemplateVideoJson; no video
     * content is read here, only the list objects are passed on.
     */
    public void doRequestForSyncInspectionTemplateVideos(Context context,
                                                         List<Inspection_Template_Videos> inspectionTemplateVideosList,
                                                         final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getInspectionTemplateVideoJson(inspectionTemplateVideosList,
                userLoginDetail);


        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Item_Form_Controls rows; their media rows have their own method just below.
     */
    public void doRequestForSyncItemFormControls(Context context,
                                                 List<Item_Form_Controls> itemFormControlsList,
                                                 final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getItemFormControlsJson(itemFormControlsList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Media rows for form controls go up as one flat list without an owning control, unlike the
     * Item_Comment and appliance media methods.
     */
    public void doRequestForSyncItemFormControlsMedia(Context context,
                                                      List<Item_Form_Controls_Media> itemFormControlsMediaList,
                                                      final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getItemFormControlsMediaJson(itemFormControlsMediaList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Named for a section chart but takes Template_Section_Chart rows, which it passes to
     * getSectionChartJson.
     */
    public void doRequestForSyncSectionChart(Context context,
                                             List<Template_Section_Chart> templateSectionChartList,
                                             final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getSectionChartJson(templateSectionChartList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Comment_Categories rows with the stored user; the reply path is the same listener
     * mapping as everywhere else.
     */
    public void doRequestForSyncCommentCategories(Context context,
                                                  List<Comment_Categories> commentCategoriesList,
                                                  final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getCommentCategoriesJson(commentCategoriesList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Radon_Appointments rows; their media rows are handled by the next method.
     */
    public void doRequestForSyncRadonAppointment(Context context,
                                                 List<Radon_Appointments> radonAppointmentsList,
                                                 final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getRadonAppointmentJson(radonAppointmentsList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Radon appointment media are sent as a flat list; no appointment object is passed, so any
     * link to a parent must already be inside the rows.
     */
    public void doRequestForSyncRadonAppointmentMedia(Context context,
                                                      List<Radon_Appointment_Media> radonAppointmentMediaList,
                                                      final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getRadonAppointmentMediaJson(radonAppointmentMediaList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }


    /**
     * Sends Time_Clock_Task rows through getTimeClockTasksJson.
     */
    public void doRequestForSyncTimeClockTask(Context context,
                                              List<Time_Clock_Task> timeClockTaskList,
                                              final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTimeClockTasksJson(timeClockTaskList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }



    /**
     * Sends Template_Documents rows; as elsewhere, only the list objects are handed on and nothing
     * is read from disk here.
     */
    public void doRequestForSyncTemplateDocument(Context context,
                                                 List<Template_Documents> templateDocumentsList,
                                                 final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTemplateDocumentJson(templateDocumentsList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Template_Global_Text_Options rows; the selected options per comment go through the
     * next method.
     */
    public void doRequestForSyncTemplateGlobalTextOptions(Context context,
                                                          List<Template_Global_Text_Options> templateGlobalTextOptionsList,
                                                          final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getTemplateGlobalTextOptionsJson(templateGlobalTextOptionsList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Item_Comment_Global_Text_Selected_Options rows as a flat list, without an owning
     * Item_Comment parameter.
     */
    public void doRequestForSyncItemCommentGlobalTextSelectedOptions(Context context,
                                                                     List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList,
                                                                     final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getItemCommentGlobalTextSelectedOptionsJson(itemCommentGlobalTextSelectedOptionsList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends Material_Item_Comment_Master rows through getMaterialItemCommentMasterJson and the
     * shared helper.
     */
    public void doRequestForSyncMaterialItemCommentMaster(Context context,
                                                          List<Material_Item_Comment_Master> materialItemCommentMasterList,
                                                          final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getMaterialItemCommentMasterJson(materialItemCommentMasterList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * First of the home energy score uploads; these methods use the same URL and helper as the
     * inspection data, only their body builders differ.
     */
    public void doRequestForSyncHomeEnergyScoreAboutHome(Context context,
                                                         List<Home_Energy_Score_About_Home> aboutHomeList,
                                                         final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getHomeEnergyScoreAboutHomeJson(aboutHomeList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends roof, attic and foundation rows for the home energy score through their own builder.
     */
    public void doRequestForSyncHomeEnergyScoreRoofAtticFoundation(Context context,
                                                                   List<Home_Energy_Score_Roof_Attic_Foundation> roofAtticFoundationList,
                                                                   final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getHomeEnergyScoreRoofAtticFoundationJson(roofAtticFoundationList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends wall rows for the home energy score; an expired licence on this or any request stops
     * both offline managers.
     */
    public void doRequestForSyncHomeEnergyScoreWalls(Context context,
                                                     List<Home_Energy_Score_Walls> wallsList,
                                                     final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getHomeEnergyScoreWallsJson(wallsList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Its builder is getHomeEnergyScoreHomeWindowsSkylightsJson, whose name carries an extra
     * "Home" compared with the method name.
     */
    public void doRequestForSyncHomeEnergyScoreWindowsSkylights(Context context,
                                                                List<Home_Energy_Score_Windows_Skylights> windowsSkylightsList,
                                                                final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getHomeEnergyScoreHomeWindowsSkylightsJson(windowsSkylightsList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Named without "Score", unlike its siblings, while it sends Home_Energy_Score_Heating_Cooling
     * rows through getHomeEnergyScoreHeatingCoolingJson.
     */
    public void doRequestForSyncHomeEnergyHeatingCooling(Context context,
                                                         List<Home_Energy_Score_Heating_Cooling> heatingCoolingList,
                                                         final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getHomeEnergyScoreHeatingCoolingJson(heatingCoolingList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Sends photovoltaic rows for the home energy score through
     * getHomeEnergyScorePhotovoltaicJson.
     */
    public void doRequestForSyncHomeEnergyScorePhotovoltaic(Context context,
                                                            List<Home_Energy_Score_Photovoltaic> photovoltaicList,
                                                            final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getHomeEnergyScorePhotovoltaicJson(photovoltaicList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Also named without "Score"; the list parameter starts with a capital letter but is used like
     * the others.
     */
    public void doRequestForSyncHomeEnergyHomePerformance(Context context,
                                                          List<Home_Energy_Score_Home_Performance> HomePerformanceList,
                                                          final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getHomeEnergyScoreHomePerformanceJson(HomePerformanceList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

    /**
     * Every public method funnels through here; it builds a listener that turns the raw reply into
     * at most one apiListener callback and then starts the PUT. A null apiListener is allowed:
     * each branch checks it, so the request still goes out and its result is simply dropped.
     */
    private void doRequestForAPICall(Context context,
                                     String url,
                                     String token,
                                     JSONObject postData,
                                     final APIResponseListener apiListener) {



        // A new listener is made per request, capturing that call's apiListener, so concurrent
        // syncs of different entity types report to their own callers.
        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String jsonData) {

                try {
                    // A reply that is not a JSON object, such as a plain-text or HTML error page,
                    // throws here and ends in OnFailure with an empty message.
                    JSONObject jsonObject = new JSONObject(jsonData);

                    // String.valueOf turns whatever type "res" holds into text before the check,
                    // so a boolean true reaches isResponseSuccess as "true" and a number 1 as "1";
                    // a missing "res" key throws and lands in the catch.
                    boolean isSuccess = DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")));

                    // Only the success flag picks the branch; the HTTP layer has already treated
                    // the call as succeeded by the time this runs.
                    if (isSuccess) {
                        if (apiListener != null) {
                            // "data" is passed as its string form, so a nested object arrives as
                            // JSON text and a JSON null as "null"; if the key is absent, get
                            // throws and the caller receives OnFailure("") even though "res"
                            // reported success.
                            apiListener.onSuccess(String.valueOf(jsonObject.get("data")));
                        }
                    } else {
                        if (apiListener != null) {
                            // The message is read only when a listener exists; a missing "msg" key
                            // on a failed reply throws and turns into OnFailure with an empty
                            // string instead.
                            String message = String.valueOf(jsonObject.get("msg"));
                            apiListener.OnFailure(message);
                        }
                    }


                } catch (JSONException e) {
                    // The exception is printed and then converted into a callback, so callers
                    // never see a JSONException directly.
                    e.printStackTrace();

                    if (apiListener != null) {

                        // An empty message is the only sign that the reply could not be parsed or
                        // lacked an expected key; callers cannot tell which.
                        apiListener.OnFailure("");
                    }


                }

            }

            // Called when the request layer reports a failed PUT; the status code is dropped and
            // only msg reaches the caller.
            @Override
            public void onFailedToPostCall(int status, String msg) {

                if (apiListener != null) {
                    // Server-side failures and transport failures both arrive through the same
                    // OnFailure, so a caller sees only a message string.
                    apiListener.OnFailure(msg);
                }

            }

            // No-connection errors also end in OnFailure, indistinguishable to the caller from a
            // failed reply except by message text.
            @Override
            public void onNoInternet(String msg) {

                if (apiListener != null)
                    apiListener.OnFailure(msg);

            }

            // Unlike the other outcomes, apiListener gets neither onSuccess nor OnFailure here, so
            // a caller that waits for a callback before its next step will not advance.
            @Override
            public void onLicenseExpire(String response) {

                // A 401 ends the sync runs once manageLicenseExpiration has opened the licence
                // screen: every later step would send the same refused token.
                AppOfflineManager.getInstance().stopSyncing();
                HomeEnergyOfflineManager.getInstance().stopSyncing();

            }
        };

        // The null and the two false flags are fixed for every sync call; only context, token,
        // body, URL and listener vary per request.
        PutRequestWithHeaderOfflineSync request = new PutRequestWithHeaderOfflineSync(context, token, postData,
                url, null, false, false, responseListener);
        // The outcome is reported only through responseListener's callbacks, since this method
        // returns nothing to its callers.
        request.execute();

    }

    /**
     * Sends Property_Images rows through getPropertyImagesJSON; it sits after the private helper
     * but follows the same four steps as every other public method.
     */
    public void doRequestForSyncPropertyImages(Context context,
                                                 List<Property_Images> propertyImagesList,
                                                 final APIResponseListener apiListener) {

        String offlinesyncUrl = context.getString(R.string.offline_sync_url);

        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        JSONObject postdata = HttpRequestHandler.getInstance().getPropertyImagesJSON(propertyImagesList,
                userLoginDetail);

        doRequestForAPICall(context, offlinesyncUrl, userLoginDetail.token, postdata, apiListener);

    }

}
