/*
 * Plain data holder for twenty fields: a Long key, an inspection_id, address fields, assessment
 * details and several measurements and flags, each with a getter and setter. No method here checks
 * or converts values; measurement-like values such as year_built, bedrooms and
 * conditioned_floor_area are kept as Strings, and the is_ fields are boxed Integers. Every field
 * can be null, and the no-argument and key-only constructors leave the other fields null.
 */
package com.developer.homeinspecttech.dao.db;

public class Home_Energy_Score_About_Home {

    /**
     * Key field, with its own name rather than id; it stays null until something assigns it.
     */
    private Long home_energy_score_about_home_id;
    private Long inspection_id;
    private String street_address;
    private String city;
    private String state;
    private String zip_code;
    private String assessment_type;
    private String assessment_date;
    private String comment;
    /**
     * Kept as text like the other measurements below, so values are held exactly as given and any
     * parsing has to happen where they are read.
     */
    private String year_built;
    private String bedrooms;
    private String ground_level;
    private String interior_floor_to_ceiling_height;
    private String conditioned_floor_area;
    private String direction_faced_of_front_of_home;
    /**
     * Boxed Integer rather than int, so an unset value is null and not 0; the same holds for
     * is_air_sealed and is_modified.
     */
    private Integer is_blower_door_test;
    private Integer is_air_sealed;
    private String air_leakage;
    /**
     * Plain String; nothing in this class ties it to a particular measurement field.
     */
    private String unit;
    private Integer is_modified;


    /**
     * Sets only the key; all nineteen other fields stay null.
     */
    public Home_Energy_Score_About_Home(Long home_energy_score_about_home_id) {
        this.home_energy_score_about_home_id = home_energy_score_about_home_id;
    }

    /**
     * Parameters follow the field order above, twenty in all; many neighbouring parameters share
     * the type String, so swapped arguments compile without warning and only show up as wrong
     * data.
     */
    public Home_Energy_Score_About_Home(Long home_energy_score_about_home_id, Long inspection_id, String street_address, String city, String state, String zip_code, String assessment_type, String assessment_date, String comment, String year_built, String bedrooms, String ground_level, String interior_floor_to_ceiling_height, String conditioned_floor_area, String direction_faced_of_front_of_home, Integer is_blower_door_test, Integer is_air_sealed, String air_leakage, String unit, Integer is_modified) {
        this.home_energy_score_about_home_id = home_energy_score_about_home_id;
        this.inspection_id = inspection_id;
        this.street_address = street_address;
        this.city = city;
        this.state = state;
        this.zip_code = zip_code;
        this.assessment_type = assessment_type;
        this.assessment_date = assessment_date;
        this.comment = comment;
        this.year_built = year_built;
        this.bedrooms = bedrooms;
        this.ground_level = ground_level;
        this.interior_floor_to_ceiling_height = interior_floor_to_ceiling_height;
        this.conditioned_floor_area = conditioned_floor_area;
        this.direction_faced_of_front_of_home = direction_faced_of_front_of_home;
        this.is_blower_door_test = is_blower_door_test;
        this.is_air_sealed = is_air_sealed;
        this.air_leakage = air_leakage;
        this.unit = unit;
        this.is_modified = is_modified;
    }

    /**
     * Leaves every field null, so callers fill the object through the setters.
     */
    public Home_Energy_Score_About_Home() {

    }

    public Long getHome_energy_score_about_home_id() {
        return home_energy_score_about_home_id;
    }

    public void setHome_energy_score_about_home_id(Long home_energy_score_about_home_id) {
        this.home_energy_score_about_home_id = home_energy_score_about_home_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public String getStreet_address() {
        return street_address;
    }

    public void setStreet_address(String street_address) {
        this.street_address = street_address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getAssessment_type() {
        return assessment_type;
    }

    public void setAssessment_type(String assessment_type) {
        this.assessment_type = assessment_type;
    }

    public String getAssessment_date() {
        return assessment_date;
    }

    public void setAssessment_date(String assessment_date) {
        this.assessment_date = assessment_date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getYear_built() {
        return year_built;
    }

    public void setYear_built(String year_built) {
        this.year_built = year_built;
    }

    public String getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(String bedrooms) {
        this.bedrooms = bedrooms;
    }

    public String getGround_level() {
        return ground_level;
    }

    public void setGround_level(String ground_level) {
        this.ground_level = ground_level;
    }

    public String getInterior_floor_to_ceiling_height() {
        return interior_floor_to_ceiling_height;
    }

    public void setInterior_floor_to_ceiling_height(String interior_floor_to_ceiling_height) {
        this.interior_floor_to_ceiling_height = interior_floor_to_ceiling_height;
    }

    public String getConditioned_floor_area() {
        return conditioned_floor_area;
    }

    public void setConditioned_floor_area(String conditioned_floor_area) {
        this.conditioned_floor_area = conditioned_floor_area;
    }

    public String getDirection_faced_of_front_of_home() {
        return direction_faced_of_front_of_home;
    }

    public void setDirection_faced_of_front_of_home(String direction_faced_of_front_of_home) {
        this.direction_faced_of_front_of_home = direction_faced_of_front_of_home;
    }

    public Integer getIs_blower_door_test() {
        return is_blower_door_test;
    }

    public void setIs_blower_door_test(Integer is_blower_door_test) {
        this.is_blower_door_test = is_blower_door_test;
    }

    public Integer getIs_air_sealed() {
        return is_air_sealed;
    }

    public void setIs_air_sealed(Integer is_air_sealed) {
        this.is_air_sealed = is_air_sealed;
    }

    public String getAir_leakage() {
        return air_leakage;
    }

    public void setAir_leakage(String air_leakage) {
        this.air_leakage = air_leakage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getIs_modified() {
        return is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
