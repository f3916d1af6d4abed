/*
 * Holds one tip record as eleven nullable wrapper-typed fields and is serializable through
 * java.io.Serializable. It has the same shape as Report_Item_Codebooks, with item_tip_id and desc
 * in place of item_codebook_id and book_url. A null in any field means no value has been set.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Report_Item_Tips implements Serializable {

    /**
     * Key field. It stays null after the no-argument constructor until a setter or the full
     * constructor assigns it.
     */
    private Long id;
    private Long item_tip_id;
    private Long company_id;
    private Long template_section_item_id;
    private String title;
    /**
     * Free text next to title. Nothing here limits its length or content.
     */
    private String desc;
    /**
     * Kept as an unparsed string, so its format depends entirely on whoever sets it.
     */
    private String create_date;
    private Long created_by;
    /**
     * Integer rather than boolean, so null, 0 and 1 are all distinct values.
     */
    private Integer is_deleted;
    private String last_update_date;
    private Long last_updated_by;

    public Report_Item_Tips() {
    }

    /**
     * Sets only the key and leaves the other ten fields null.
     */
    public Report_Item_Tips(Long id) {
        this.id = id;
    }

    /**
     * The parameters run id, item_tip_id, company_id, template_section_item_id, title, desc, then
     * the audit fields. Neighbours share types, such as title and desc, so passing them in the
     * wrong order compiles without error.
     */
    public Report_Item_Tips(Long id, Long item_tip_id, Long company_id, Long template_section_item_id, String title, String desc, String create_date, Long created_by, Integer is_deleted, String last_update_date, Long last_updated_by) {
        this.id = id;
        this.item_tip_id = item_tip_id;
        this.company_id = company_id;
        this.template_section_item_id = template_section_item_id;
        this.title = title;
        this.desc = desc;
        this.create_date = create_date;
        this.created_by = created_by;
        this.is_deleted = is_deleted;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_tip_id() {
        return item_tip_id;
    }

    public void setItem_tip_id(Long item_tip_id) {
        this.item_tip_id = item_tip_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getTemplate_section_item_id() {
        return template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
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

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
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

}
