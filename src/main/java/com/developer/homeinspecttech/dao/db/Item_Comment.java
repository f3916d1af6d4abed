/*
 * Holds one comment record as plain fields with boxed types, so each value can be null, plus
 * matching getters and setters that store and return values unchanged. The large constructor fills
 * the first 45 fields in declaration order. replacement_text, formatted_replacement_text and
 * reinspectDefectStatus are set only through their setters. toString shows the title, or a string
 * resource from the context that Globals returns when the title is null or empty. The class
 * implements Serializable, so an instance can be written out as a whole with Java serialization.
 */
package com.developer.homeinspecttech.dao.db;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.Globals;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized under the earlier shape then fail to
 * deserialize.
 */
public class Item_Comment implements Serializable {

    /**
     * Boxed, so id is null for an instance made with the no-argument constructor until setId is
     * called.
     */
    private Long id;
    private Long item_comment_id;
    private Long original_id;
    private Long original_app_id;
    private String title;
    private String comment_text;
    /**
     * auto_add is the only Boolean field. The is_ fields below are Integer, so callers compare
     * them with numbers rather than test them directly.
     */
    private Boolean auto_add;
    /**
     * Both dates are kept as String; this class neither parses nor validates them.
     */
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Long option_id;
    private Long company_id;
    private Long parent_id;
    /**
     * Any Integer value or null can be stored here. A check such as getIs_deleted() == 1 unboxes
     * the value and throws a NullPointerException when the field is null.
     */
    private Integer is_deleted;
    /**
     * Kept apart from comment_text; setting one never changes the other, so code that edits the
     * text has to update both if both are used.
     */
    private String formating_comment_text;
    private String review_notes;
    private String media_labels;
    private String media_labels2;
    private Long category_id;
    private Integer priority;
    private Long template_priority_id;
    private Long template_priority_app_id;
    /**
     * index_number and sort_order are independent Long values; nothing here derives one from the
     * other.
     */
    private Long index_number;
    private Integer multiple_comment_counter;
    private String category_name;
    private String location;
    private Integer is_modified;
    private Integer is_bookmark;
    private Integer is_media_skipped;
    private Integer is_media_label_skipped;
    private Integer is_priority_skipped;
    private Integer is_summary_skipped;
    private Integer is_include_in_library;
    private Long reinspect_main_comment_id;
    /**
     * reinspect_comment_status is a nullable Integer and is separate from the primitive
     * reinspectDefectStatus; no code here keeps the two in step.
     */
    private Integer reinspect_comment_status;
    private Integer is_defect_status_skipped;
    private Long category_app_id;
    private Long template_section_parent_item_id;
    private Long inspection_template_id;
    private Integer is_display_in_edit_report;
    private Integer is_description_skipped;
    private Long sort_order;
    private Integer is_comment_global_replacement_text_skipped;
    private Integer is_recommendation_skipped;

    /**
     * Not a constructor parameter, so an object built by either constructor starts with this field
     * null.
     */
    private String replacement_text;

    private String formatted_replacement_text;

    /**
     * A primitive int, so it can never be null and reads 0 until setReinspectDefectStatus is
     * called, including after deserialization of an object that never set it.
     */
    private int reinspectDefectStatus;

    /**
     * Leaves every boxed field null and reinspectDefectStatus at 0.
     */
    public Item_Comment() {
    }

    /**
     * Sets only id; every other field stays null, and toString therefore returns the blank-comment
     * resource.
     */
    public Item_Comment(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order. Many neighbours share a type, such as
     * category_id and template_priority_id, which are both Long, so swapping two arguments
     * compiles silently and stores values in the wrong fields.
     */
    public Item_Comment(Long id, Long item_comment_id, Long original_id, Long original_app_id, String title, String comment_text, Boolean auto_add, String create_date, Long created_by, String last_update_date, Long last_updated_by, Long option_id, Long company_id, Long parent_id, Integer is_deleted, String formating_comment_text, String review_notes, String media_labels, String media_labels2, Long category_id, Integer priority, Long template_priority_id, Long template_priority_app_id, Long index_number, Integer multiple_comment_counter, String category_name, String location, Integer is_modified, Integer is_bookmark, Integer is_media_skipped, Integer is_media_label_skipped, Integer is_priority_skipped, Integer is_summary_skipped, Integer is_include_in_library, Long reinspect_main_comment_id, Integer reinspect_comment_status, Integer is_defect_status_skipped, Long category_app_id, Long template_section_parent_item_id, Long inspection_template_id, Integer is_display_in_edit_report, Integer is_description_skipped, Long sort_order, Integer is_comment_global_replacement_text_skipped, Integer is_recommendation_skipped) {
        this.id = id;
        this.item_comment_id = item_comment_id;
        this.original_id = original_id;
        this.original_app_id = original_app_id;
        this.title = title;
        this.comment_text = comment_text;
        this.auto_add = auto_add;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.option_id = option_id;
        this.company_id = company_id;
        this.parent_id = parent_id;
        this.is_deleted = is_deleted;
        this.formating_comment_text = formating_comment_text;
        this.review_notes = review_notes;
        this.media_labels = media_labels;
        this.media_labels2 = media_labels2;
        this.category_id = category_id;
        this.priority = priority;
        this.template_priority_id = template_priority_id;
        this.template_priority_app_id = template_priority_app_id;
        this.index_number = index_number;
        this.multiple_comment_counter = multiple_comment_counter;
        this.category_name = category_name;
        this.location = location;
        this.is_modified = is_modified;
        this.is_bookmark = is_bookmark;
        this.is_media_skipped = is_media_skipped;
        this.is_media_label_skipped = is_media_label_skipped;
        this.is_priority_skipped = is_priority_skipped;
        this.is_summary_skipped = is_summary_skipped;
        this.is_include_in_library = is_include_in_library;
        this.reinspect_main_comment_id = reinspect_main_comment_id;
        this.reinspect_comment_status = reinspect_comment_status;
        this.is_defect_status_skipped = is_defect_status_skipped;
        this.category_app_id = category_app_id;
        this.template_section_parent_item_id = template_section_parent_item_id;
        this.inspection_template_id = inspection_template_id;
        this.is_display_in_edit_report = is_display_in_edit_report;
        this.is_description_skipped = is_description_skipped;
        this.sort_order = sort_order;
        this.is_comment_global_replacement_text_skipped = is_comment_global_replacement_text_skipped;
        this.is_recommendation_skipped = is_recommendation_skipped;
    }

    /**
     * Returns null when no id has been assigned.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_comment_id() {
        return item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getOriginal_id() {
        return original_id;
    }

    public void setOriginal_id(Long original_id) {
        this.original_id = original_id;
    }

    public Long getOriginal_app_id() {
        return original_app_id;
    }

    public void setOriginal_app_id(Long original_app_id) {
        this.original_app_id = original_app_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    /**
     * May return null. Writing if (c.getAuto_add()) unboxes the result and throws when the field
     * was never set.
     */
    public Boolean getAuto_add() {
        return auto_add;
    }

    public void setAuto_add(Boolean auto_add) {
        this.auto_add = auto_add;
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

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public Long getLast_updated_by() {
        return last_updated_by;
    }

    public void setLast_updated_by(Long last_updated_by) {
        this.last_updated_by = last_updated_by;
    }

    public Long getOption_id() {
        return option_id;
    }

    public void setOption_id(Long option_id) {
        this.option_id = option_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Returns the raw Integer, which is null when the value was never set.
     */
    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getFormating_comment_text() {
        return formating_comment_text;
    }

    public void setFormating_comment_text(String formating_comment_text) {
        this.formating_comment_text = formating_comment_text;
    }

    public String getReview_notes() {
        return review_notes;
    }

    public void setReview_notes(String review_notes) {
        this.review_notes = review_notes;
    }

    public String getMedia_labels() {
        return media_labels;
    }

    public void setMedia_labels(String media_labels) {
        this.media_labels = media_labels;
    }

    public String getMedia_labels2() {
        return media_labels2;
    }

    public void setMedia_labels2(String media_labels2) {
        this.media_labels2 = media_labels2;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    /**
     * priority is a nullable Integer; this class places no range on it.
     */
    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getTemplate_priority_id() {
        return template_priority_id;
    }

    public void setTemplate_priority_id(Long template_priority_id) {
        this.template_priority_id = template_priority_id;
    }

    public Long getTemplate_priority_app_id() {
        return template_priority_app_id;
    }

    public void setTemplate_priority_app_id(Long template_priority_app_id) {
        this.template_priority_app_id = template_priority_app_id;
    }

    public Long getIndex_number() {
        return index_number;
    }

    public void setIndex_number(Long index_number) {
        this.index_number = index_number;
    }

    public Integer getMultiple_comment_counter() {
        return multiple_comment_counter;
    }

    public void setMultiple_comment_counter(Integer multiple_comment_counter) {
        this.multiple_comment_counter = multiple_comment_counter;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public Integer getIs_bookmark() {
        return is_bookmark;
    }

    public void setIs_bookmark(Integer is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public Integer getIs_media_skipped() {
        return is_media_skipped;
    }

    public void setIs_media_skipped(Integer is_media_skipped) {
        this.is_media_skipped = is_media_skipped;
    }

    public Integer getIs_media_label_skipped() {
        return is_media_label_skipped;
    }

    public void setIs_media_label_skipped(Integer is_media_label_skipped) {
        this.is_media_label_skipped = is_media_label_skipped;
    }

    public Integer getIs_priority_skipped() {
        return is_priority_skipped;
    }

    public void setIs_priority_skipped(Integer is_priority_skipped) {
        this.is_priority_skipped = is_priority_skipped;
    }

    public Integer getIs_summary_skipped() {
        return is_summary_skipped;
    }

    public void setIs_summary_skipped(Integer is_summary_skipped) {
        this.is_summary_skipped = is_summary_skipped;
    }

    public Integer getIs_include_in_library() {
        return is_include_in_library;
    }

    public void setIs_include_in_library(Integer is_include_in_library) {
        this.is_include_in_library = is_include_in_library;
    }

    public Long getReinspect_main_comment_id() {
        return reinspect_main_comment_id;
    }

    public void setReinspect_main_comment_id(Long reinspect_main_comment_id) {
        this.reinspect_main_comment_id = reinspect_main_comment_id;
    }

    public Integer getReinspect_comment_status() {
        return reinspect_comment_status;
    }

    public void setReinspect_comment_status(Integer reinspect_comment_status) {
        this.reinspect_comment_status = reinspect_comment_status;
    }

    public Integer getIs_defect_status_skipped() {
        return is_defect_status_skipped;
    }

    public void setIs_defect_status_skipped(Integer is_defect_status_skipped) {
        this.is_defect_status_skipped = is_defect_status_skipped;
    }

    public Long getCategory_app_id() {
        return category_app_id;
    }

    public void setCategory_app_id(Long category_app_id) {
        this.category_app_id = category_app_id;
    }

    public Long getTemplate_section_parent_item_id() {
        return template_section_parent_item_id;
    }

    public void setTemplate_section_parent_item_id(Long template_section_parent_item_id) {
        this.template_section_parent_item_id = template_section_parent_item_id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Integer getIs_display_in_edit_report() {
        return is_display_in_edit_report;
    }

    public void setIs_display_in_edit_report(Integer is_display_in_edit_report) {
        this.is_display_in_edit_report = is_display_in_edit_report;
    }

    public Integer getIs_description_skipped() {
        return is_description_skipped;
    }

    public void setIs_description_skipped(Integer is_description_skipped) {
        this.is_description_skipped = is_description_skipped;
    }

    public Long getSort_order() {
        return sort_order;
    }

    public void setSort_order(Long sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getIs_comment_global_replacement_text_skipped() {
        return is_comment_global_replacement_text_skipped;
    }

    public void setIs_comment_global_replacement_text_skipped(Integer is_comment_global_replacement_text_skipped) {
        this.is_comment_global_replacement_text_skipped = is_comment_global_replacement_text_skipped;
    }

    public Integer getIs_recommendation_skipped() {
        return is_recommendation_skipped;
    }

    public void setIs_recommendation_skipped(Integer is_recommendation_skipped) {
        this.is_recommendation_skipped = is_recommendation_skipped;
    }

    @Override
    public String toString() {
        // A null or "" title gives the text_blank_comment resource, looked up through the Globals
        // context on every call. A whitespace-only title such as "  " is not empty, so it is
        // returned unchanged.
        if (title == null || title.isEmpty())
            return Globals.getContext().getString(R.string.text_blank_comment);
        else
            return title;
    }

    /**
     * Returns null unless setReplacement_text was called, because neither constructor fills this
     * field.
     */
    public String getReplacement_text() {
        return replacement_text;
    }

    public void setReplacement_text(String replacement_text) {
        this.replacement_text = replacement_text;
    }

    /**
     * Independent of replacement_text; setting one leaves the other as it was.
     */
    public String getFormatted_replacement_text() {
        return formatted_replacement_text;
    }

    public void setFormatted_replacement_text(String formatted_replacement_text) {
        this.formatted_replacement_text = formatted_replacement_text;
    }

    /**
     * Returns 0 when the setter was never called, since the field is a primitive int.
     */
    public int getReinspectDefectStatus() {
        return reinspectDefectStatus;
    }

    /**
     * Accepts any int; there is no range check.
     */
    public void setReinspectDefectStatus(int reinspectDefectStatus) {
        this.reinspectDefectStatus = reinspectDefectStatus;
    }
}
