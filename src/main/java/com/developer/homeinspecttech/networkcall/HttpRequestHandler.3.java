package com.developer.homeinspecttech.networkcall;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds one JSON payload per table, holding table_name, company_id, user_id and a data array with
 * one object per record. The list order is kept in the array.
 */
public class HttpRequestHandler {

	/**
	 * Serialises contractor rows for one item comment. itemComment may be null; it is only used to
	 * fill in a missing comment id.
	 */
	public JSONObject getItemCommentContractorJson(List<Item_Comment_Contractor> object,Item_Comment itemComment, UserLoginDetail userLoginDetail) {
		JSONObject data = new JSONObject();
		// A null or empty list returns an empty object with no keys at all, not an object with an
		// empty data array. Every method in this class follows the same rule.
		if(object!=null && !object.isEmpty()){
			try {
				// The table_name sent is the enum constant's name(), so renaming that constant
				// changes the value sent for this table.
				data.put("table_name",EnumConstant.entityPriorityEnum.Item_Comment_Contractor.name());
				// userLoginDetail, its data, company and user must all be non-null. Otherwise the
				// NullPointerException lands in the catch below, and the result carries only
				// table_name.
				data.put("company_id", userLoginDetail.data.company.company_id);
				data.put("user_id", userLoginDetail.data.user.user_id);
				JSONArray jsonArray = new JSONArray();
				for (Item_Comment_Contractor recorsds: object){
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("item_comment_contractor_id",recorsds.getItem_comment_contractor_id());
					// The local row id from getId() goes under the *_app_id key and the stored id
					// goes under the *_id key. Every method here keeps this same pairing.
					jsonObject.put("item_comment_contractor_app_id",recorsds.getId());
					// When itemComment is null the row's own comment id is sent unchanged, even if
					// it is 0. With a parent, a row id of 0 and a parent id of 57 sends 57, while
					// a row id of 12 sends 12 whatever the parent holds.
					Long commentId = recorsds.getItem_comment_id();
					// a row without its own comment id takes the parent comment's id
					if(itemComment!=null) {
						commentId = recorsds.getItem_comment_id() == 0 ? itemComment.getItem_comment_id() : recorsds.getItem_comment_id();
					}
					jsonObject.put("item_comment_id",commentId);
					jsonObject.put("vendor_type_id",recorsds.getVendor_type_id());
					jsonObject.put("contact_id",recorsds.getContact_id());
					jsonObject.put("is_deleted",recorsds.getIs_deleted());
					jsonArray.put(jsonObject);
				}
				// The data key is attached only after every row has been built. If a put fails
				// partway through the loop, no data key appears at all, rather than a partial
				// array.
				data.put("data",jsonArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	/**
	 * Serialises DIY information rows, using the same parent comment id fallback as the contractor
	 * payload.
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
	 * Serialises industry pricing rows, using the same parent comment id fallback as the
	 * contractor payload. min_price and max_price are passed through with no ordering check
	 * between them.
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
	 * Serialises material options. There is no parent fallback here, so material_category_id is
	 * sent exactly as stored.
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
	 * Serialises material categories. Only duplicate_reference_id is derived; every other field is
	 * copied as stored.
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
					// A server reference id of 3 sends 3 whatever the app id is. A reference id of
					// 0 with an app id of 8 sends 8. Both kinds of id go out under the same
					// duplicate_reference_id key.
					jsonObject.put("duplicate_reference_id", refId);
					jsonObject.put("parent_associated_material_id", recorsds.getParent_associated_material_id());
					jsonObject.put("is_main_material", recorsds.getIs_main_material());
					// The JSON key is description while the getter is getDesc. Renaming the getter
					// must not change the key.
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
	 * Serialises material category media rows. label and location are always present in each row,
	 * as empty strings when the stored values are null.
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
					// org.json drops a key when it is put with a null value, so label and location
					// are forced to an empty string to keep both keys present. Every other field
					// whose getter returns null is simply left out of the row.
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
					// The JSON key is serial_no while the getter is getSerial_number. Renaming
					// either one independently changes what is sent.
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
	 * Serialises media rows for appliances. sectionItemAppliances may be null; it only supplies
	 * the appliance id when a row's own id is 0.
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
					jsonObject.put("label",recorsds.getLabel()==null?"":recorsds.getLabel());
					String location = "";
					if(recorsds.getLocation()!=null){
						location = recorsds.getLocation();
					}
					jsonObject.put("location", location);
					jsonObject.put("is_deleted",recorsds.getIs_deleted());
					// media without its own appliance id takes the parent appliance's id
					Long appuniqueId = recorsds.getSection_item_appliances_id();
					// When sectionItemAppliances is null the media row's own appliance id is sent
					// unchanged, even if it is 0. With a parent, 0 and a parent id of 9 sends 9,
					// while 4 sends 4.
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
	 * Serialises template summaries. The JSON key description comes from getDesc, and nothing is
	 * derived.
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
}
