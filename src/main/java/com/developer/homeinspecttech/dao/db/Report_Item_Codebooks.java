/*
 * Holds one row of the REPORT__ITEM__CODEBOOKS table as eleven nullable fields, and can be
 * serialized through java.io.Serializable. Report_Item_CodebooksDao builds instances with the full
 * constructor or the setters when reading a cursor, and reads them back through the getters when
 * binding insert and update statements. Every field uses a wrapper type, so a Java null maps to
 * SQL NULL in both directions and is kept apart from 0 or an empty string.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Entity mapped to table "REPORT__ITEM__CODEBOOKS".
 */
public class Report_Item_Codebooks implements Serializable {

    /**
     * Primary key, stored in the "_id" column. It is null until the DAO's updateKeyAfterInsert
     * writes the new row id back after an insert.
     */
    private Long id;
    /**
     * The column for this field is declared UNIQUE, so inserting a second row with the same
     * non-null value fails in SQLite.
     */
    private Long item_codebook_id;
    private Long company_id;
    private Long template_section_item_id;
    private String title;
    private String book_url;
    /**
     * Kept as plain text and stored in a TEXT column. Nothing here parses or checks the format, so
     * any string round-trips unchanged.
     */
    private String create_date;
    private Long created_by;
    /**
     * Integer rather than boolean, matching the INTEGER column. Null, 0 and 1 stay distinct
     * values.
     */
    private Integer is_deleted;
    private String last_update_date;
    private Long last_updated_by;

    public Report_Item_Codebooks() {
    }

    /**
     * Sets only the key and leaves the other ten fields null.
     */
    public Report_Item_Codebooks(Long id) {
        this.id = id;
    }

    /**
     * The parameters follow column order 0 to 10, the same order readEntity passes cursor values.
     * Swapping two neighbours of the same type, such as title and book_url, would still compile
     * but would store each value in the other field.
     */
    public Report_Item_Codebooks(Long id, Long item_codebook_id, Long company_id, Long template_section_item_id, String title, String book_url, String create_date, Long created_by, Integer is_deleted, String last_update_date, Long last_updated_by) {
        this.id = id;
        this.item_codebook_id = item_codebook_id;
        this.company_id = company_id;
        this.template_section_item_id = template_section_item_id;
        this.title = title;
        this.book_url = book_url;
        this.create_date = create_date;
        this.created_by = created_by;
        this.is_deleted = is_deleted;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id changes what the DAO's getKey and hasKey report for this instance.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getItem_codebook_id() {
        return item_codebook_id;
    }

    public void setItem_codebook_id(Long item_codebook_id) {
        this.item_codebook_id = item_codebook_id;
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

    public String getBook_url() {
        return book_url;
    }

    public void setBook_url(String book_url) {
        this.book_url = book_url;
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
