/*
 * Holds one media record as plain data: thirteen nullable fields with a getter and setter for
 * each, and no logic or validation. Every field is a boxed or reference type, so null can mean "no
 * value" for numbers as well as text. The all-arguments constructor takes the fields in the same
 * order they are declared, which lets code that reads columns in sequence pass them straight
 * through.
 */
package com.developer.homeinspecttech.dao.db;

public class Item_Form_Controls_Media {

    /**
     * This is null until a value is set through a constructor or setId.
     */
    private Long id;
    private Long item_form_control_media_id;
    private Long item_form_control_id;
    /**
     * This is stored as a raw Integer. The class gives no meaning to particular values and does
     * not check any range.
     */
    private Integer media_type;
    private String media_thumbnail_url;

    private String media_url;
    private String label;
    private String location;
    private Integer sort_order;
    /**
     * is_deleted and the two flags below are Integers, not booleans, so they can hold any int or
     * null, and the setters accept whatever is passed.
     */
    private Integer is_deleted;

    private Integer upload_required;

    private Integer is_modified;
    /**
     * This is a String identifier, unlike the Long ids above.
     */
    private String app_unique_id;

    /**
     * Every field starts as null.
     */
    public Item_Form_Controls_Media() {
    }

    /**
     * Only id is set here. All other fields stay null.
     */
    public Item_Form_Controls_Media(Long id) {
        this.id = id;
    }

    /**
     * Arguments are matched by position. Swapping two arguments of the same type, such as the
     * three Long ids or two Strings, still compiles but stores each value in the wrong field.
     */
    public Item_Form_Controls_Media(Long id, Long item_form_control_media_id, Long item_form_control_id, Integer media_type, String media_thumbnail_url,
                                    String media_url, String label, String location, Integer sort_order, Integer is_deleted, Integer upload_required, Integer is_modified, String app_unique_id) {
        this.id = id;
        this.item_form_control_media_id = item_form_control_media_id;
        this.item_form_control_id = item_form_control_id;
        this.media_type = media_type;
        this.media_thumbnail_url = media_thumbnail_url;
        this.media_url = media_url;
        this.label = label;
        this.location = location;
        this.sort_order = sort_order;
        this.is_deleted = is_deleted;
        this.upload_required = upload_required;
        this.is_modified = is_modified;
        this.app_unique_id = app_unique_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_form_control_media_id() {
        return item_form_control_media_id;
    }

    public void setItem_form_control_media_id(Long item_form_control_media_id) {
        this.item_form_control_media_id = item_form_control_media_id;
    }

    public Long getItem_form_control_id() {
        return item_form_control_id;
    }

    public void setItem_form_control_id(Long item_form_control_id) {
        this.item_form_control_id = item_form_control_id;
    }

    public Integer getMedia_type() {
        return media_type;
    }

    public void setMedia_type(Integer media_type) {
        this.media_type = media_type;
    }

    public String getMedia_thumbnail_url() {
        return media_thumbnail_url;
    }

    public void setMedia_thumbnail_url(String media_thumbnail_url) {
        this.media_thumbnail_url = media_thumbnail_url;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getSort_order() {
        return sort_order;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getUpload_required() {
        return upload_required;
    }

    public void setUpload_required(Integer upload_required) {
        this.upload_required = upload_required;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }

    public String getApp_unique_id() {
        return app_unique_id;
    }

    public void setApp_unique_id(String app_unique_id) {
        this.app_unique_id = app_unique_id;
    }
}
