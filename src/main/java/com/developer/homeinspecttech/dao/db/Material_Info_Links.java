/*
 * Holds one row of the MATERIAL__INFO__LINKS table as a plain Serializable value object. A row has
 * an auto-incremented local id, material_info_link_id, the category and option ids, the info_link
 * text, a company id, and created and updated stamps stored as strings. Objects are built through
 * one of three constructors and are then read or changed only through getters and setters, with no
 * validation or derived values.
 */
package com.developer.homeinspecttech.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * nameInDb fixes the table name, so renaming the class does not rename the table.
 */
@Entity(nameInDb = "MATERIAL__INFO__LINKS")
public class Material_Info_Links implements Serializable
{
    /**
     * With autoincrement, a null id on insert lets the database assign the key.
     */
    @Id (autoincrement = true)
    private Long id;
    private Long material_info_link_id;
    private Long material_category_id;
    private Long material_option_id;
    private String info_link;
    private Long company_id;
    private String create_date;
    private Long created_by;
    /**
     * These are named updated_date and updated_by, unlike the last_update_date pair in
     * Material_Categories_Media, so the column names differ between the two tables.
     */
    private String updated_date;
    private Long updated_by;

    /**
     * Leaves every field null.
     */
    public Material_Info_Links()
    {

    }
    /**
     * Sets only id; all other fields stay null.
     */
    public Material_Info_Links(Long id)
    {
        this.id = id;
    }

    /**
     * Sets all ten fields in declaration order. Swapping two arguments of the same type, such as
     * two of the Long ids, is not caught by the compiler.
     */
    public Material_Info_Links(Long id, Long material_info_link_id, Long material_category_id, Long material_option_id, String info_link, Long company_id, String create_date, Long created_by, String updated_date, Long updated_by)
    {
        this.id = id;
        this.material_info_link_id = material_info_link_id;
        this.material_category_id = material_category_id;
        this.material_option_id = material_option_id;
        this.info_link = info_link;
        this.company_id = company_id;
        this.create_date = create_date;
        this.created_by = created_by;
        this.updated_date = updated_date;
        this.updated_by = updated_by;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getMaterial_info_link_id()
    {
        return material_info_link_id;
    }

    public void setMaterial_info_link_id(Long material_info_link_id)
    {
        this.material_info_link_id = material_info_link_id;
    }

    public Long getMaterial_category_id()
    {
        return material_category_id;
    }

    public void setMaterial_category_id(Long material_category_id)
    {
        this.material_category_id = material_category_id;
    }

    public Long getMaterial_option_id()
    {
        return material_option_id;
    }

    public void setMaterial_option_id(Long material_option_id)
    {
        this.material_option_id = material_option_id;
    }

    public String getInfo_link()
    {
        return info_link;
    }

    public void setInfo_link(String info_link)
    {
        this.info_link = info_link;
    }

    public Long getCompany_id()
    {
        return company_id;
    }

    public void setCompany_id(Long company_id)
    {
        this.company_id = company_id;
    }

    public String getCreate_date()
    {
        return create_date;
    }

    public void setCreate_date(String create_date)
    {
        this.create_date = create_date;
    }

    public Long getCreated_by()
    {
        return created_by;
    }

    public void setCreated_by(Long created_by)
    {
        this.created_by = created_by;
    }

    public String getUpdated_date()
    {
        return updated_date;
    }

    public void setUpdated_date(String updated_date)
    {
        this.updated_date = updated_date;
    }

    public Long getUpdated_by()
    {
        return updated_by;
    }

    public void setUpdated_by(Long updated_by)
    {
        this.updated_by = updated_by;
    }
}
