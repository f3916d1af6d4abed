/*
 * Holds one row of the photovoltaic table as plain fields with getters and setters, which
 * Home_Energy_Score_PhotovoltaicDao fills from a cursor and reads back when binding a statement.
 * Every field is boxed, so null stands for an unset value and is stored as SQL NULL.
 */
package com.developer.homeinspecttech.dao.db;

public class Home_Energy_Score_Photovoltaic {

    /**
     * Null until the entity is inserted; the DAO then writes the generated row id here.
     */
    private Long home_energy_score_photovoltaic_id;
    private Long inspection_id;
    private Integer is_photovoltaic_system;
    /**
     * Year, capacity and panel count are Strings, so whatever text is set is stored unchecked as
     * TEXT with no numeric parsing.
     */
    private String year_installed;
    private String direction_panels_face;
    private Integer is_system_capacity;
    private String dc_capacity;
    private String no_of_panels;
    /**
     * Integer like the other flags, which keeps NULL distinct from any stored number.
     */
    private Integer is_modified;

    public Home_Energy_Score_Photovoltaic() {
    }

    /**
     * Sets only the key, leaving every other field null.
     */
    public Home_Energy_Score_Photovoltaic(Long home_energy_score_photovoltaic_id) {
        this.home_energy_score_photovoltaic_id = home_energy_score_photovoltaic_id;
    }

    /**
     * The DAO's readEntity calls this with arguments in column order; since several adjacent
     * parameters share a type, such as year_installed and direction_panels_face, reordering them
     * would still compile yet put values into the wrong fields.
     */
    public Home_Energy_Score_Photovoltaic(Long home_energy_score_photovoltaic_id, Long inspection_id,
                                          Integer is_photovoltaic_system, String year_installed,
                                          String direction_panels_face, Integer is_system_capacity,
                                          String dc_capacity, String no_of_panels,
                                          Integer is_modified) {
        this.home_energy_score_photovoltaic_id = home_energy_score_photovoltaic_id;
        this.inspection_id = inspection_id;
        this.is_photovoltaic_system = is_photovoltaic_system;
        this.year_installed = year_installed;
        this.direction_panels_face = direction_panels_face;
        this.is_system_capacity = is_system_capacity;
        this.dc_capacity = dc_capacity;
        this.no_of_panels = no_of_panels;
        this.is_modified = is_modified;
    }

    public Long getHome_energy_score_photovoltaic_id() {
        return home_energy_score_photovoltaic_id;
    }

    public void setHome_energy_score_photovoltaic_id(Long home_energy_score_photovoltaic_id) {
        this.home_energy_score_photovoltaic_id = home_energy_score_photovoltaic_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Integer getIs_photovoltaic_system() {
        return is_photovoltaic_system;
    }

    public void setIs_photovoltaic_system(Integer is_photovoltaic_system) {
        this.is_photovoltaic_system = is_photovoltaic_system;
    }

    public String getYear_installed() {
        return year_installed;
    }

    public void setYear_installed(String year_installed) {
        this.year_installed = year_installed;
    }

    public String getDirection_panels_face() {
        return direction_panels_face;
    }

    public void setDirection_panels_face(String direction_panels_face) {
        this.direction_panels_face = direction_panels_face;
    }

    public Integer getIs_system_capacity() {
        return is_system_capacity;
    }

    public void setIs_system_capacity(Integer is_system_capacity) {
        this.is_system_capacity = is_system_capacity;
    }

    public String getDc_capacity() {
        return dc_capacity;
    }

    public void setDc_capacity(String dc_capacity) {
        this.dc_capacity = dc_capacity;
    }

    public String getNo_of_panels() {
        return no_of_panels;
    }

    public void setNo_of_panels(String no_of_panels) {
        this.no_of_panels = no_of_panels;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
