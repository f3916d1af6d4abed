/*
 * Holds one record's values in private wrapper-typed fields. It offers a no-argument constructor,
 * an id-only constructor, a constructor taking every field in declaration order, and a plain
 * getter and setter per field. Nothing is computed, validated or converted: each setter stores its
 * argument as given and each getter returns the stored reference, so null, empty or out-of-range
 * values pass straight through. Because every field is a Long, Integer or String, an unset value
 * reads back as null rather than 0. A caller that unboxes a getter result into a primitive gets a
 * NullPointerException when that field was never set. Instances are mutable and have no
 * synchronization, so sharing one across threads needs outside locking.
 */
package com.developer.homeinspecttech.dao.db;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and bytes written under the old shape then fail to
 * deserialize with InvalidClassException. Every field is a serializable type, so default
 * serialization covers the whole object. The class does not override equals or hashCode, so two
 * instances with identical values are still unequal in a HashSet or as HashMap keys.
 */
public class Inspection_Templates implements java.io.Serializable{
/**
 * Id fields are Long rather than long, so a missing value is null. Compare two of them with
 * equals, not ==: == compares references and only happens to work for values in the boxed cache
 * range, for example 100 == 100 but usually not 1000 == 1000.
 */
private Long id;
private Long inspection_template_id;
private Long inspection_id;
private Long parent_inspection_template_id;
/**
 * title and desc are free text with no length limit or trimming applied here.
 */
private String title;
private String desc;
private Long company_id;
/**
 * The Integer fields are kept as raw numbers with no range check or named constants, so which
 * numbers are meaningful is decided wherever they are read. For each of them, null is a state
 * separate from every number.
 */
private Integer report_status;
private Integer is_editing_in_app;
private Integer is_deleted;
/**
 * Date-like fields are Strings stored and returned verbatim, with no parsing or format check.
 * Sorting them with String.compareTo matches time order only if every value uses one fixed-width,
 * most-significant-first layout. For example, "2-01" sorts after "10-01" as text.
 */
private String create_date;
private Long created_by;
private String last_update_date;
private Long last_updated_by;
private String submit_leader_date;
private String submit_review_date;
private String publish_date;
/**
 * Kept as a String rather than java.util.UUID, so any text is accepted and comparison is
 * case-sensitive through equals.
 */
private String inspection_template_uuid;
private Integer is_import;
private Integer report_sync_status;
/**
 * Like the other date strings, this value is not parsed. Nothing here links it to
 * report_sync_status; each is set on its own.
 */
private String report_sync_date;
private Integer allow_multiple_video_page;
/**
 * The three helper text fields are independent Strings. No method combines, orders or copies
 * between them.
 */
private String helper_text_collection1;
private String helper_text_collection2;
private String helper_text_collection3;
/**
 * Unlike the other id fields, report_id is a String. It can therefore hold non-numeric text, and
 * matching it against a Long id needs an explicit parse or conversion by the caller.
 */
private String report_id;
private Integer standard_type;
/**
 * Another Long id like the rest. Nothing in this class checks that it refers to an existing record
 * or that it differs from id.
 */
private Long reinspect_main_inspection_template_id;
private Integer is_included_media_label_in_unanswered;
private Integer is_included_media_in_unanswered;
private Integer is_included_priority_in_unanswered;
private Integer is_included_media_for_defect_in_unanswered;
private Integer is_modified;
private Integer is_external;
/**
 * Stored as given, with no URL validation. Nothing here ties it to is_external, so either can be
 * set without the other.
 */
private String external_link;
private Integer is_included_recommendation;
private Integer is_included_priority_summary_link;
private Integer is_included_template_questions_in_unanswered;
private Integer is_associate_item_name_inside_comment_title;
private Integer is_delete_associated_comment_on_material_option_unselect;
/**
 * A raw Integer like the flags. Any number, or null, is accepted.
 */
private Integer template_structure_type;
private Integer is_media_location_used_as_comment_location;
private Integer is_delete_associated_comment_on_item_status_unselect;
private Integer is_comment_media_raw_in_section_storage;
private Integer is_exclude_summaries_from_unanswered_when_ps_link_enable;
private Integer is_included_comment_description_in_unanswered;
private Integer is_included_model_number_and_serial_number_in_unanswered;
private Integer is_included_comment_global_replacement_text_in_unanswered;
private Integer is_included_recommendation_in_unanswered;
private Integer is_include_section_name_as_comment_location;
private Integer is_complete_without_publish;

/**
 * Leaves all 51 fields null, so the object must be filled afterwards through the setters.
 */
public Inspection_Templates() {
}

/**
 * Sets only id; the other 50 fields stay null until their setters are called.
 */
public Inspection_Templates(Long id) {
	this.id = id;
}

/**
 * Takes all 51 values positionally, in the same order as the field declarations. Long runs of
 * neighbouring parameters share a type, so swapping two of them still compiles and silently stores
 * each value in the other's field. For example, passing is_included_media_in_unanswered before
 * is_included_media_label_in_unanswered exchanges the two stored values. When adding a field, add
 * its parameter and assignment in matching positions and update every caller, since calls with the
 * old argument count stop compiling.
 */
public Inspection_Templates(Long id, Long inspection_template_id,
		Long inspection_id, Long parent_inspection_template_id,
		String title, String desc, Long company_id, Integer report_status,
		Integer is_editing_in_app, Integer is_deleted, String create_date,
		Long created_by, String last_update_date, Long last_updated_by,
		String submit_leader_date, String submit_review_date,
		String publish_date, String inspection_template_uuid,
		Integer is_import, Integer report_sync_status,
		String report_sync_date, Integer allow_multiple_video_page,
		String helper_text_collection1, String helper_text_collection2,
		String helper_text_collection3, String report_id,
		Integer standard_type,
		Long reinspect_main_inspection_template_id,
		Integer is_included_media_label_in_unanswered,
		Integer is_included_media_in_unanswered,
		Integer is_included_priority_in_unanswered,
		Integer is_included_media_for_defect_in_unanswered,
		Integer is_modified,
		Integer is_external,
		String external_link,
		Integer is_included_recommendation,
		Integer is_included_priority_summary_link,
		Integer is_included_template_questions_in_unanswered,
		Integer is_associate_item_name_inside_comment_title,
		Integer is_delete_associated_comment_on_material_option_unselect,
		Integer template_structure_type,
		Integer is_media_location_used_as_comment_location,
		Integer is_delete_associated_comment_on_item_status_unselect,
		Integer is_comment_media_raw_in_section_storage,
		Integer is_exclude_summaries_from_unanswered_when_ps_link_enable,
		Integer is_included_comment_description_in_unanswered,
		Integer is_included_model_number_and_serial_number_in_unanswered,
		Integer is_included_comment_global_replacement_text_in_unanswered,
		Integer is_included_recommendation_in_unanswered,
		Integer is_include_section_name_as_comment_location,
		Integer is_complete_without_publish) {
	// Each assignment copies a reference, so a null argument leaves its field null. Long, Integer
	// and String are immutable, so the caller cannot change a stored value afterwards through the
	// object it passed in.
	this.id = id;
	this.inspection_template_id = inspection_template_id;
	this.inspection_id = inspection_id;
	this.parent_inspection_template_id = parent_inspection_template_id;
	this.title = title;
	this.desc = desc;
	this.company_id = company_id;
	this.report_status = report_status;
	this.is_editing_in_app = is_editing_in_app;
	this.is_deleted = is_deleted;
	this.create_date = create_date;
	this.created_by = created_by;
	this.last_update_date = last_update_date;
	this.last_updated_by = last_updated_by;
	this.submit_leader_date = submit_leader_date;
	this.submit_review_date = submit_review_date;
	this.publish_date = publish_date;
	this.inspection_template_uuid = inspection_template_uuid;
	this.is_import = is_import;
	this.report_sync_status = report_sync_status;
	this.report_sync_date = report_sync_date;
	this.allow_multiple_video_page = allow_multiple_video_page;
	this.helper_text_collection1 = helper_text_collection1;
	this.helper_text_collection2 = helper_text_collection2;
	this.helper_text_collection3 = helper_text_collection3;
	this.report_id = report_id;
	this.standard_type = standard_type;
	// The field and parameter share a name, so the this. prefix is what makes the assignment
	// target the field. Without it the parameter would be assigned to itself and the field would
	// stay null.
	this.reinspect_main_inspection_template_id =
			reinspect_main_inspection_template_id;
	this.is_included_media_label_in_unanswered =
			is_included_media_label_in_unanswered;
	this.is_included_media_in_unanswered = is_included_media_in_unanswered;
	this.is_included_priority_in_unanswered =
			is_included_priority_in_unanswered;
	this.is_included_media_for_defect_in_unanswered =
			is_included_media_for_defect_in_unanswered;
	this.is_modified = is_modified;
	this.is_external = is_external;
	this.external_link = external_link;
	this.is_included_recommendation = is_included_recommendation;
    // The remaining assignments follow the same pattern and order as the parameter list; keep the
    // two in step when editing.
    this.is_included_priority_summary_link =
    		is_included_priority_summary_link;
    this.is_included_template_questions_in_unanswered =
    		is_included_template_questions_in_unanswered;
    this.is_associate_item_name_inside_comment_title =
    		is_associate_item_name_inside_comment_title;
    this.is_delete_associated_comment_on_material_option_unselect =
    		is_delete_associated_comment_on_material_option_unselect;
    this.template_structure_type = template_structure_type;
    this.is_media_location_used_as_comment_location =
    		is_media_location_used_as_comment_location;
    this.is_delete_associated_comment_on_item_status_unselect =
    		is_delete_associated_comment_on_item_status_unselect;
    this.is_comment_media_raw_in_section_storage =
    		is_comment_media_raw_in_section_storage;
    this.is_exclude_summaries_from_unanswered_when_ps_link_enable =
    		is_exclude_summaries_from_unanswered_when_ps_link_enable;
    this.is_included_comment_description_in_unanswered =
    		is_included_comment_description_in_unanswered;
    this.is_included_model_number_and_serial_number_in_unanswered =
    		is_included_model_number_and_serial_number_in_unanswered;
    this.is_included_comment_global_replacement_text_in_unanswered =
    		is_included_comment_global_replacement_text_in_unanswered;
    this.is_included_recommendation_in_unanswered =
    		is_included_recommendation_in_unanswered;
    this.is_include_section_name_as_comment_location =
    		is_include_section_name_as_comment_location;
    // This is the last of the 51 assignments. A field left out of this constructor would silently
    // stay null after full construction.
    this.is_complete_without_publish = is_complete_without_publish;
}
/**
 * Each getter returns the stored field unchanged: null when never set, never a default.
 */
public Long getId() {
	return id;
}
/**
 * Replaces id with no check, so an instance can be renumbered after construction. If a caller keys
 * a map on getId(), changing it afterwards leaves the entry under the old key.
 */
public void setId(Long id) {
	this.id = id;
}
public Long getInspection_template_id() {
	return inspection_template_id;
}
public void setInspection_template_id(Long inspection_template_id) {
	this.inspection_template_id = inspection_template_id;
}
public Long getInspection_id() {
	return inspection_id;
}
public void setInspection_id(Long inspection_id) {
	this.inspection_id = inspection_id;
}
public Long getParent_inspection_template_id() {
	return parent_inspection_template_id;
}
public void setParent_inspection_template_id(Long parent_inspection_template_id) {
	this.parent_inspection_template_id = parent_inspection_template_id;
}
public String getTitle() {
	return title;
}
public void setTitle(String title) {
	this.title = title;
}
public String getDesc() {
	return desc;
}
public void setDesc(String desc) {
	this.desc = desc;
}
/**
 * company_id is held as a plain value; no getter or setter here filters or scopes anything by it.
 */
public Long getCompany_id() {
	return company_id;
}
public void setCompany_id(Long company_id) {
	this.company_id = company_id;
}
/**
 * Returns the raw number as stored. Interpreting it is left entirely to the caller.
 */
public Integer getReport_status() {
	return report_status;
}
public void setReport_status(Integer report_status) {
	this.report_status = report_status;
}
public Integer getIs_editing_in_app() {
	return is_editing_in_app;
}
public void setIs_editing_in_app(Integer is_editing_in_app) {
	this.is_editing_in_app = is_editing_in_app;
}
public Integer getIs_deleted() {
	return is_deleted;
}
/**
 * Only records the given number. Setting it removes or hides nothing by itself, and an instance
 * keeps all its other values whatever is_deleted holds.
 */
public void setIs_deleted(Integer is_deleted) {
	this.is_deleted = is_deleted;
}
public String getCreate_date() {
	return create_date;
}
public void setCreate_date(String create_date) {
	this.create_date = create_date;
}
public Long getCreated_by() {
	return created_by;
}
public void setCreated_by(Long created_by) {
	this.created_by = created_by;
}
public String getLast_update_date() {
	return last_update_date;
}
/**
 * Any string is accepted. Nothing here updates last_update_date or last_updated_by when other
 * setters run; callers must set them explicitly.
 */
public void setLast_update_date(String last_update_date) {
	this.last_update_date = last_update_date;
}
public Long getLast_updated_by() {
	return last_updated_by;
}
public void setLast_updated_by(Long last_updated_by) {
	this.last_updated_by = last_updated_by;
}
public String getSubmit_leader_date() {
	return submit_leader_date;
}
public void setSubmit_leader_date(String submit_leader_date) {
	this.submit_leader_date = submit_leader_date;
}
public String getSubmit_review_date() {
	return submit_review_date;
}
public void setSubmit_review_date(String submit_review_date) {
	this.submit_review_date = submit_review_date;
}
public String getPublish_date() {
	return publish_date;
}
public void setPublish_date(String publish_date) {
	this.publish_date = publish_date;
}
public String getInspection_template_uuid() {
	return inspection_template_uuid;
}
public void setInspection_template_uuid(String inspection_template_uuid) {
	this.inspection_template_uuid = inspection_template_uuid;
}
/**
 * Like the other Integer getters, this returns null when the value was never set, so guard before
 * unboxing with intValue() or before auto-unboxing in a condition.
 */
public Integer getIs_import() {
	return is_import;
}
public void setIs_import(Integer is_import) {
	this.is_import = is_import;
}
public Integer getReport_sync_status() {
	return report_sync_status;
}
/**
 * Stores the number without touching report_sync_date. Keeping the two consistent is the caller's
 * job.
 */
public void setReport_sync_status(Integer report_sync_status) {
	this.report_sync_status = report_sync_status;
}
public String getReport_sync_date() {
	return report_sync_date;
}
public void setReport_sync_date(String report_sync_date) {
	this.report_sync_date = report_sync_date;
}
public Integer getAllow_multiple_video_page() {
	return allow_multiple_video_page;
}
public void setAllow_multiple_video_page(Integer allow_multiple_video_page) {
	this.allow_multiple_video_page = allow_multiple_video_page;
}
public String getHelper_text_collection1() {
	return helper_text_collection1;
}
public void setHelper_text_collection1(String helper_text_collection1) {
	this.helper_text_collection1 = helper_text_collection1;
}
public String getHelper_text_collection2() {
	return helper_text_collection2;
}
public void setHelper_text_collection2(String helper_text_collection2) {
	this.helper_text_collection2 = helper_text_collection2;
}
public String getHelper_text_collection3() {
	return helper_text_collection3;
}
public void setHelper_text_collection3(String helper_text_collection3) {
	this.helper_text_collection3 = helper_text_collection3;
}
public String getReport_id() {
	return report_id;
}
/**
 * Takes a String, so a numeric id from a Long field must be converted by the caller, for example
 * with String.valueOf(42L), which gives "42".
 */
public void setReport_id(String report_id) {
	this.report_id = report_id;
}
public Integer getStandard_type() {
	return standard_type;
}
public void setStandard_type(Integer standard_type) {
	this.standard_type = standard_type;
}
public Long getReinspect_main_inspection_template_id() {
	return reinspect_main_inspection_template_id;
}
/**
 * Accepts any Long, including null, or the same value as id; no relationship between ids is
 * enforced.
 */
public void setReinspect_main_inspection_template_id(Long reinspect_main_inspection_template_id) {
	this.reinspect_main_inspection_template_id = reinspect_main_inspection_template_id;
}
public Integer getIs_included_media_label_in_unanswered() {
	return is_included_media_label_in_unanswered;
}
public void setIs_included_media_label_in_unanswered(
		Integer is_included_media_label_in_unanswered) {
	this.is_included_media_label_in_unanswered = is_included_media_label_in_unanswered;
}
public Integer getIs_included_media_in_unanswered() {
	return is_included_media_in_unanswered;
}
public void setIs_included_media_in_unanswered(
		Integer is_included_media_in_unanswered) {
	this.is_included_media_in_unanswered = is_included_media_in_unanswered;
}
public Integer getIs_included_priority_in_unanswered() {
	return is_included_priority_in_unanswered;
}
public void setIs_included_priority_in_unanswered(
		Integer is_included_priority_in_unanswered) {
	this.is_included_priority_in_unanswered = is_included_priority_in_unanswered;
}
public Integer getIs_included_media_for_defect_in_unanswered() {
	return is_included_media_for_defect_in_unanswered;
}
public void setIs_included_media_for_defect_in_unanswered(
		Integer is_included_media_for_defect_in_unanswered) {
	this.is_included_media_for_defect_in_unanswered = is_included_media_for_defect_in_unanswered;
}
public Integer getIs_modified() {
	return is_modified;
}
/**
 * is_modified is not set automatically when other setters change values. It changes only when this
 * setter or the full constructor is called.
 */
public void setIs_modified(Integer is_modified) {
	this.is_modified = is_modified;
}
public Integer getIs_external() {
	return is_external;
}
public void setIs_external(Integer is_external) {
	this.is_external = is_external;
}
public String getExternal_link() {
	return external_link;
}
/**
 * Stores the link as given. is_external is not updated to match.
 */
public void setExternal_link(String external_link) {
	this.external_link = external_link;
}
public Integer getIs_included_recommendation() {
	return is_included_recommendation;
}
public void setIs_included_recommendation(Integer is_included_recommendation) {
	this.is_included_recommendation = is_included_recommendation;
}
public Integer getIs_included_priority_summary_link() {
	return is_included_priority_summary_link;
}
public void setIs_included_priority_summary_link(
		Integer is_included_priority_summary_link) {
	this.is_included_priority_summary_link = is_included_priority_summary_link;
}
public Integer getIs_included_template_questions_in_unanswered() {
	return is_included_template_questions_in_unanswered;
}
public void setIs_included_template_questions_in_unanswered(
		Integer is_included_template_questions_in_unanswered) {
	// The assignment spans two lines only because of length; it is a single store like the other
	// setters.
	this.is_included_template_questions_in_unanswered =
			is_included_template_questions_in_unanswered;
}
public Integer getIs_associate_item_name_inside_comment_title() {
	return is_associate_item_name_inside_comment_title;
}
public void setIs_associate_item_name_inside_comment_title(
		Integer is_associate_item_name_inside_comment_title) {
	this.is_associate_item_name_inside_comment_title =
			is_associate_item_name_inside_comment_title;
}
public Integer getIs_delete_associated_comment_on_material_option_unselect() {
	return is_delete_associated_comment_on_material_option_unselect;
}
public void setIs_delete_associated_comment_on_material_option_unselect(
		Integer is_delete_associated_comment_on_material_option_unselect) {
	this.is_delete_associated_comment_on_material_option_unselect =
			is_delete_associated_comment_on_material_option_unselect;
}
public Integer getTemplate_structure_type() {
	return template_structure_type;
}
/**
 * Accepts any Integer. Code that branches on this value must handle null and unexpected numbers
 * itself.
 */
public void setTemplate_structure_type(Integer template_structure_type) {
	this.template_structure_type = template_structure_type;
}
public Integer getIs_media_location_used_as_comment_location() {
	return is_media_location_used_as_comment_location;
}
public void setIs_media_location_used_as_comment_location(
		Integer is_media_location_used_as_comment_location) {
	this.is_media_location_used_as_comment_location =
			is_media_location_used_as_comment_location;
}
public Integer getIs_delete_associated_comment_on_item_status_unselect() {
	return is_delete_associated_comment_on_item_status_unselect;
}
public void setIs_delete_associated_comment_on_item_status_unselect(
		Integer is_delete_associated_comment_on_item_status_unselect) {
	this.is_delete_associated_comment_on_item_status_unselect =
			is_delete_associated_comment_on_item_status_unselect;
}
public Integer getIs_comment_media_raw_in_section_storage() {
	return is_comment_media_raw_in_section_storage;
}
public void setIs_comment_media_raw_in_section_storage(
		Integer is_comment_media_raw_in_section_storage) {
	this.is_comment_media_raw_in_section_storage =
			is_comment_media_raw_in_section_storage;
}
public Integer getIs_exclude_summaries_from_unanswered_when_ps_link_enable() {
	return is_exclude_summaries_from_unanswered_when_ps_link_enable;
}
/**
 * Stores the value alone; no other flag is read or changed here, even where the names suggest a
 * dependency.
 */
public void setIs_exclude_summaries_from_unanswered_when_ps_link_enable(
		Integer is_exclude_summaries_from_unanswered_when_ps_link_enable) {
	this.is_exclude_summaries_from_unanswered_when_ps_link_enable =
			is_exclude_summaries_from_unanswered_when_ps_link_enable;
}
public Integer getIs_included_comment_description_in_unanswered() {
	return is_included_comment_description_in_unanswered;
}
public void setIs_included_comment_description_in_unanswered(
		Integer is_included_comment_description_in_unanswered) {
	this.is_included_comment_description_in_unanswered =
			is_included_comment_description_in_unanswered;
}
public Integer getIs_included_model_number_and_serial_number_in_unanswered() {
	return is_included_model_number_and_serial_number_in_unanswered;
}
public void setIs_included_model_number_and_serial_number_in_unanswered(
		Integer is_included_model_number_and_serial_number_in_unanswered) {
	this.is_included_model_number_and_serial_number_in_unanswered =
			is_included_model_number_and_serial_number_in_unanswered;
}
public Integer getIs_included_comment_global_replacement_text_in_unanswered() {
	return is_included_comment_global_replacement_text_in_unanswered;
}
public void setIs_included_comment_global_replacement_text_in_unanswered(
		Integer is_included_comment_global_replacement_text_in_unanswered) {
	this.is_included_comment_global_replacement_text_in_unanswered =
			is_included_comment_global_replacement_text_in_unanswered;
}
public Integer getIs_included_recommendation_in_unanswered() {
	return is_included_recommendation_in_unanswered;
}
public void setIs_included_recommendation_in_unanswered(
		Integer is_included_recommendation_in_unanswered) {
	this.is_included_recommendation_in_unanswered =
			is_included_recommendation_in_unanswered;
}
public Integer getIs_include_section_name_as_comment_location() {
	return is_include_section_name_as_comment_location;
}
public void setIs_include_section_name_as_comment_location(
		Integer is_include_section_name_as_comment_location) {
	this.is_include_section_name_as_comment_location =
			is_include_section_name_as_comment_location;
}
/**
 * Like the other getters, returns the stored Integer unchanged, or null if no constructor argument
 * or setter supplied it.
 */
public Integer getIs_complete_without_publish() {
	return is_complete_without_publish;
}
/**
 * This is the last accessor pair. A new field needs its own getter and setter added by hand, plus
 * a matching constructor parameter and assignment.
 */
public void setIs_complete_without_publish(Integer is_complete_without_publish) {
	this.is_complete_without_publish = is_complete_without_publish;
}
}
