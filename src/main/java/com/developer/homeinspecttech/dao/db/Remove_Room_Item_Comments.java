package com.developer.homeinspecttech.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Remove_Room_Item_Comments {


    @Id( autoincrement = true)
    private Long id;
    private Long remove_room_item_comment_id;
    private Long company_id;
    private Long inspection_template_id;
    private Long template_section_id;
    private Long template_section_item_id;
    private Long item_comment_id;
    private Long created_by;
    private String create_date;
    private Long last_updated_by;
    private String last_update_date;
    private Integer is_deleted;

    public Remove_Room_Item_Comments(){


    }
    @Generated(hash = 696211019)
    public Remove_Room_Item_Comments(Long id) {
        this.id = id;
    }

    @Generated(hash = 76070008)
    public Remove_Room_Item_Comments(Long id, Long remove_room_item_comment_id,
                                     Long company_id, Long inspection_template_id, Long template_section_id,
                                     Long template_section_item_id, Long item_comment_id, Long created_by,
                                     String create_date, Long last_updated_by, String last_update_date,
                                     Integer is_deleted) {
        this.id = id;
        this.remove_room_item_comment_id = remove_room_item_comment_id;
        this.company_id = company_id;
        this.inspection_template_id = inspection_template_id;
        this.template_section_id = template_section_id;
        this.template_section_item_id = template_section_item_id;
        this.item_comment_id = item_comment_id;
        this.created_by = created_by;
        this.create_date = create_date;
        this.last_updated_by = last_updated_by;
        this.last_update_date = last_update_date;
        this.is_deleted = is_deleted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRemove_room_item_comment_id() {
        return remove_room_item_comment_id;
    }

    public void setRemove_room_item_comment_id(Long remove_room_item_comment_id) {
        this.remove_room_item_comment_id = remove_room_item_comment_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getTemplate_section_id() {
        return template_section_id;
    }

    public void setTemplate_section_id(Long template_section_id) {
        this.template_section_id = template_section_id;
    }

    public Long getTemplate_section_item_id() {
        return template_section_item_id;
    }

    public void setTemplate_section_item_id(Long template_section_item_id) {
        this.template_section_item_id = template_section_item_id;
    }

    public Long getItem_comment_id() {
        return item_comment_id;
    }

    public void setItem_comment_id(Long item_comment_id) {
        this.item_comment_id = item_comment_id;
    }

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Long getLast_updated_by() {
        return last_updated_by;
    }

    public void setLast_updated_by(Long last_updated_by) {
        this.last_updated_by = last_updated_by;
    }

    public String getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }
}
