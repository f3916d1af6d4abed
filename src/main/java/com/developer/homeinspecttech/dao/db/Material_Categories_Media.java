package com.developer.homeinspecttech.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity(nameInDb = "MATERIAL__CATEGORIES__MEDIA" )
public class Material_Categories_Media implements Serializable {
    @Id (autoincrement = true)
    private Long id;
    private Long material_category_media_id;
    private Long material_category_id;
    private Long material_category_app_id;
    private Long inspection_template_id;
    private Long company_id;
    private Integer media_type;
    private String media_thumbnail_url;
    private String media_url;
    private String label;
    private String location;
    private Integer sort_order;
    private Integer is_deleted;
    private String create_date;
    private Long created_by;
    private String last_update_date;
    private Long last_updated_by;
    private Integer upload_required;
    private Integer is_modified;
    private String app_unique_id;
    @Generated(hash = 1126733363)
    public Material_Categories_Media(Long id, Long material_category_media_id,
            Long material_category_id, Long material_category_app_id,
            Long inspection_template_id, Long company_id, Integer media_type,
            String media_thumbnail_url, String media_url, String label,
            String location, Integer sort_order, Integer is_deleted,
            String create_date, Long created_by, String last_update_date,
            Long last_updated_by, Integer upload_required, Integer is_modified,
            String app_unique_id) {
        this.id = id;
        this.material_category_media_id = material_category_media_id;
        this.material_category_id = material_category_id;
        this.material_category_app_id = material_category_app_id;
        this.inspection_template_id = inspection_template_id;
        this.company_id = company_id;
        this.media_type = media_type;
        this.media_thumbnail_url = media_thumbnail_url;
        this.media_url = media_url;
        this.label = label;
        this.location = location;
        this.sort_order = sort_order;
        this.is_deleted = is_deleted;
        this.create_date = create_date;
        this.created_by = created_by;
        this.last_update_date = last_update_date;
        this.last_updated_by = last_updated_by;
        this.upload_required = upload_required;
        this.is_modified = is_modified;
        this.app_unique_id = app_unique_id;
    }
    @Generated(hash = 2083250510)
    public Material_Categories_Media() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getMaterial_category_media_id() {
        return this.material_category_media_id;
    }
    public void setMaterial_category_media_id(Long material_category_media_id) {
        this.material_category_media_id = material_category_media_id;
    }
    public Long getMaterial_category_id() {
        return this.material_category_id;
    }
    public void setMaterial_category_id(Long material_category_id) {
        this.material_category_id = material_category_id;
    }
    public Long getMaterial_category_app_id() {
        return this.material_category_app_id;
    }
    public void setMaterial_category_app_id(Long material_category_app_id) {
        this.material_category_app_id = material_category_app_id;
    }
    public Long getInspection_template_id() {
        return this.inspection_template_id;
    }
    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }
    public Long getCompany_id() {
        return this.company_id;
    }
    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }
    public Integer getMedia_type() {
        return this.media_type;
    }
    public void setMedia_type(Integer media_type) {
        this.media_type = media_type;
    }
    public String getMedia_thumbnail_url() {
        return this.media_thumbnail_url;
    }
    public void setMedia_thumbnail_url(String media_thumbnail_url) {
        this.media_thumbnail_url = media_thumbnail_url;
    }
    public String getMedia_url() {
        return this.media_url;
    }
    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }
    public String getLabel() {
        return this.label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public String getLocation() {
        return this.location;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public Integer getSort_order() {
        return this.sort_order;
    }
    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }
    public Integer getIs_deleted() {
        return this.is_deleted;
    }
    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }
    public String getCreate_date() {
        return this.create_date;
    }
    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
    public Long getCreated_by() {
        return this.created_by;
    }
    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }
    public String getLast_update_date() {
        return this.last_update_date;
    }
    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }
    public Long getLast_updated_by() {
        return this.last_updated_by;
    }
    public void setLast_updated_by(Long last_updated_by) {
        this.last_updated_by = last_updated_by;
    }
    public Integer getUpload_required() {
        return this.upload_required;
    }
    public void setUpload_required(Integer upload_required) {
        this.upload_required = upload_required;
    }
    public Integer getIs_modified() {
        return this.is_modified;
    }
    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
    public String getApp_unique_id() {
        return this.app_unique_id;
    }
    public void setApp_unique_id(String app_unique_id) {
        this.app_unique_id = app_unique_id;
    }

}
