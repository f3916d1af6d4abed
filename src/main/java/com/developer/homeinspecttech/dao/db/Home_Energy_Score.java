/*
 * Holds one row of the HOME__ENERGY__SCORE table as plain fields with getters and setters and no
 * logic of its own. Home_Energy_ScoreDao builds instances through the ten-argument constructor
 * when reading rows, writes them back field by field, and sets id after an insert. Every field is
 * a boxed type or String, so each can be null, and a null is stored as a NULL column.
 */
package com.developer.homeinspecttech.dao.db;

public class Home_Energy_Score {

    /**
     * Primary key, stored in the _id column; it stays null until the row is inserted or the caller
     * sets it.
     */
    private Long id;
    private Long home_energy_id;
    private Long inspection_id;
    private Long inspection_template_id;
    private Long company_id;
    private Long building_id;
    private String home_energy_pdf;
    private String home_energy_pdf_img;
    /**
     * Kept as text; nothing here checks its format.
     */
    private String create_date;
    /**
     * Stored as an INTEGER column; no code in this class interprets its value.
     */
    private Integer is_deleted;

    public Home_Energy_Score() {
    }

    /**
     * Creates an instance with only the key set and every other field null.
     */
    public Home_Energy_Score(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches column positions 0 to 9 used by Home_Energy_ScoreDao.readEntity, so
     * reordering parameters would silently swap fields of the same type.
     */
    public Home_Energy_Score(Long id, Long home_energy_id, Long inspection_id, Long inspection_template_id, Long company_id, Long building_id, String home_energy_pdf, String home_energy_pdf_img, String create_date, Integer is_deleted) {
        this.id = id;
        this.home_energy_id = home_energy_id;
        this.inspection_id = inspection_id;
        this.inspection_template_id = inspection_template_id;
        this.company_id = company_id;
        this.building_id = building_id;
        this.home_energy_pdf = home_energy_pdf;
        this.home_energy_pdf_img = home_energy_pdf_img;
        this.create_date = create_date;
        this.is_deleted = is_deleted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getHome_energy_id() {
        return home_energy_id;
    }

    public void setHome_energy_id(Long home_energy_id) {
        this.home_energy_id = home_energy_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getInspection_template_id() {
        return inspection_template_id;
    }

    public void setInspection_template_id(Long inspection_template_id) {
        this.inspection_template_id = inspection_template_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(Long building_id) {
        this.building_id = building_id;
    }

    public String getHome_energy_pdf() {
        return home_energy_pdf;
    }

    public void setHome_energy_pdf(String home_energy_pdf) {
        this.home_energy_pdf = home_energy_pdf;
    }

    public String getHome_energy_pdf_img() {
        return home_energy_pdf_img;
    }

    public void setHome_energy_pdf_img(String home_energy_pdf_img) {
        this.home_energy_pdf_img = home_energy_pdf_img;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

}
