/*
 * Holds five nullable values: a Long id, an inspection template id, a copied media app id, and two
 * Integer codes for the copy source type and the operation type. There is no logic here; the
 * getters and setters read and write the fields directly, and nothing checks that the values are
 * set or consistent with each other.
 */
package com.developer.homeinspecttech.dao.db;

public class Copied_Media {

    private Long id;
    private Long inspection_template_id;
    private Long copied_media_app_id;
    private Integer copied_from_type;
    private Integer operation_type;

    /**
     * Leaves every field null.
     */
    public Copied_Media() {
    }

    /**
     * Sets only the id; the other four fields stay null.
     */
    public Copied_Media(Long id) {
        this.id = id;
    }

    /**
     * Assigns all five fields in declaration order, and any of them may be null.
     */
    public Copied_Media(Long id, Long inspection_template_id, Long copied_media_app_id, Integer copied_from_type, Integer operation_type) {
        this.id = id;
        this.inspection_template_id = inspection_template_id;
        this.copied_media_app_id = copied_media_app_id;
        this.copied_from_type = copied_from_type;
        this.operation_type = operation_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getCopied_media_app_id() {
        return copied_media_app_id;
    }

    public void setCopied_media_app_id(Long copied_media_app_id) {
        this.copied_media_app_id = copied_media_app_id;
    }

    public Integer getCopied_from_type() {
        return copied_from_type;
    }

    public void setCopied_from_type(Integer copied_from_type) {
        this.copied_from_type = copied_from_type;
    }

    public Integer getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(Integer operation_type) {
        this.operation_type = operation_type;
    }
}
