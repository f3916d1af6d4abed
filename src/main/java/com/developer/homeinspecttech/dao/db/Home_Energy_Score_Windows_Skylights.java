/*
 * Holds one inspection's window and skylight answers as a mutable bean, linked to its inspection
 * through inspection_id. Values come in through one of three constructors or the setters and go
 * out through the matching getters. Nothing is validated, converted or derived, and no field's
 * value affects another in code. The fields fall into a skylight group, a shared window group and
 * four per-side window groups (front, back, left, right), each led by an Integer flag. Every field
 * is kept whatever the flags say; deciding which groups count is left to callers.
 */
package com.developer.homeinspecttech.dao.db;

/**
 * Declares no equals or hashCode, so two instances holding identical values are still unequal
 * under Object's reference comparison, and hash-based collections treat them as distinct.
 */
public class Home_Energy_Score_Windows_Skylights {

    /**
     * Boxed Long, so it stays null until assigned; both the no-arg constructor and the full
     * constructor given a null leave the record without a key.
     */
    private  Long home_energy_score_windows_skylights_id ;
    /**
     * Plain Long reference to the owning inspection; nothing here checks that such an inspection
     * exists or that the value is non-null.
     */
    private  Long inspection_id ;
    /**
     * Integer rather than boolean, so null, 0, 1 or any other integer round-trips unchanged; the
     * class never reads it, and auto-unboxing a null into an int at a call site throws
     * NullPointerException.
     */
    private  Integer is_skylight ;
    /**
     * Area is kept as text: an empty string or a non-numeric value like "abc" is stored as given,
     * and any number parsing, with its NumberFormatException, happens in the caller.
     */
    private  String skylight_area ;
    /**
     * Leads the five skylight specification strings below only by position; their setters accept
     * values whatever this flag holds, so stale spec values survive if the flag is later changed.
     */
    private  Integer is_skylight_specification ;
    private  String skylight_u_factor ;
    private  String skylight_solar_heat_gain_coefficient ;
    private  String skylight_panes ;
    private  String skylight_frame_material ;
    private  String skylight_glazing_type ;
    /**
     * Window flag kept apart from the skylight flag; the two are independent, and both groups may
     * be filled at once.
     */
    private  Integer is_windows ;

    /**
     * One area string per side; no total is computed, so a caller needing the sum must parse and
     * add all four, treating null or empty entries itself.
     */
    private  String window_area_front ;
    private  String window_area_back ;
    private  String window_area_left ;
    private  String window_area_right ;
    /**
     * These two flags sit ahead of the shared specification group that follows; they do not clear
     * or copy the per-side groups when set.
     */
    private  Integer is_window_type_same_all ;
    private  Integer is_actual_window_specification_same ;
    /**
     * Shared specification used when one set of values covers all sides; the same five-field
     * layout repeats with a side suffix in each group below.
     */
    private  String window_u_factor ;
    private  String window_solar_heat_gain_coefficient ;
    private  String window_panes ;
    private  String window_frame_material ;
    private  String window_glazing_type ;

    /**
     * Front group: a flag followed by the same five strings as the shared group, with the suffix
     * _front; back, left and right follow in that order with identical shape.
     */
    private  Integer is_actual_window_specification_front ;
    private  String window_u_factor_front ;
    private  String window_solar_heat_gain_coefficient_front ;
    private  String window_panes_front ;
    private  String window_frame_material_front ;
    private  String window_glazing_type_front ;

    /**
     * Back group, same shape as the front group; each per-side group is stored independently, so
     * editing one never touches another.
     */
    private  Integer is_actual_window_specification_back ;
    private  String window_u_factor_back ;
    private  String window_solar_heat_gain_coefficient_back ;
    private  String window_panes_back ;
    private  String window_frame_material_back;
    private  String window_glazing_type_back ;

    /**
     * Left group, same five-string layout after its flag.
     */
    private  Integer is_actual_window_specification_left ;
    private  String window_u_factor_left;
    private  String window_solar_heat_gain_coefficient_left ;
    private  String window_panes_left ;
    private  String window_frame_material_left ;
    private  String window_glazing_type_left;

    /**
     * Right group, last of the four per-side groups and last before is_modified in the
     * constructor's argument order.
     */
    private  Integer is_actual_window_specification_right ;
    private  String window_u_factor_right;
    private  String window_solar_heat_gain_coefficient_right ;
    private  String window_panes_right ;
    private  String window_frame_material_right ;
    private  String window_glazing_type_right;


    /**
     * Stored only; no setter in this class updates it when other fields change, so callers must
     * set it themselves whenever they want the record marked.
     */
    private Integer is_modified;

    /**
     * Leaves every field null, including the key and all flags.
     */
    public Home_Energy_Score_Windows_Skylights() {
    }

    /**
     * Sets only the key and leaves every data field null.
     */
    public Home_Energy_Score_Windows_Skylights(Long home_energy_score_windows_skylights_id) {
        this.home_energy_score_windows_skylights_id = home_energy_score_windows_skylights_id;
    }

    /**
     * Takes 47 values in the exact order the fields are declared; many neighbouring parameters are
     * Strings, so swapping two of them, say window_panes_front and window_frame_material_front,
     * still compiles and silently stores each in the other's field.
     */
    public Home_Energy_Score_Windows_Skylights(Long home_energy_score_windows_skylights_id, Long inspection_id, Integer is_skylight, String skylight_area, Integer is_skylight_specification, String skylight_u_factor, String skylight_solar_heat_gain_coefficient, String skylight_panes, String skylight_frame_material, String skylight_glazing_type, Integer is_windows, String window_area_front, String window_area_back, String window_area_left, String window_area_right, Integer is_window_type_same_all, Integer is_actual_window_specification_same, String window_u_factor, String window_solar_heat_gain_coefficient, String window_panes, String window_frame_material, String window_glazing_type, Integer is_actual_window_specification_front, String window_u_factor_front, String window_solar_heat_gain_coefficient_front, String window_panes_front, String window_frame_material_front, String window_glazing_type_front, Integer is_actual_window_specification_back, String window_u_factor_back, String window_solar_heat_gain_coefficient_back, String window_panes_back, String window_frame_material_back, String window_glazing_type_back, Integer is_actual_window_specification_left, String window_u_factor_left, String window_solar_heat_gain_coefficient_left, String window_panes_left, String window_frame_material_left, String window_glazing_type_left, Integer is_actual_window_specification_right, String window_u_factor_right, String window_solar_heat_gain_coefficient_right, String window_panes_right, String window_frame_material_right, String window_glazing_type_right, Integer is_modified) {
        this.home_energy_score_windows_skylights_id = home_energy_score_windows_skylights_id;
        this.inspection_id = inspection_id;
        this.is_skylight = is_skylight;
        this.skylight_area = skylight_area;
        this.is_skylight_specification = is_skylight_specification;
        this.skylight_u_factor = skylight_u_factor;
        this.skylight_solar_heat_gain_coefficient = skylight_solar_heat_gain_coefficient;
        this.skylight_panes = skylight_panes;
        this.skylight_frame_material = skylight_frame_material;
        this.skylight_glazing_type = skylight_glazing_type;
        this.is_windows = is_windows;
        this.window_area_front = window_area_front;
        this.window_area_back = window_area_back;
        this.window_area_left = window_area_left;
        this.window_area_right = window_area_right;
        this.is_window_type_same_all = is_window_type_same_all;
        this.is_actual_window_specification_same = is_actual_window_specification_same;
        this.window_u_factor = window_u_factor;
        this.window_solar_heat_gain_coefficient = window_solar_heat_gain_coefficient;
        this.window_panes = window_panes;
        this.window_frame_material = window_frame_material;
        this.window_glazing_type = window_glazing_type;
        this.is_actual_window_specification_front = is_actual_window_specification_front;
        this.window_u_factor_front = window_u_factor_front;
        this.window_solar_heat_gain_coefficient_front = window_solar_heat_gain_coefficient_front;
        this.window_panes_front = window_panes_front;
        this.window_frame_material_front = window_frame_material_front;
        this.window_glazing_type_front = window_glazing_type_front;
        this.is_actual_window_specification_back = is_actual_window_specification_back;
        this.window_u_factor_back = window_u_factor_back;
        this.window_solar_heat_gain_coefficient_back = window_solar_heat_gain_coefficient_back;
        this.window_panes_back = window_panes_back;
        this.window_frame_material_back = window_frame_material_back;
        this.window_glazing_type_back = window_glazing_type_back;
        this.is_actual_window_specification_left = is_actual_window_specification_left;
        this.window_u_factor_left = window_u_factor_left;
        this.window_solar_heat_gain_coefficient_left = window_solar_heat_gain_coefficient_left;
        this.window_panes_left = window_panes_left;
        this.window_frame_material_left = window_frame_material_left;
        this.window_glazing_type_left = window_glazing_type_left;
        this.is_actual_window_specification_right = is_actual_window_specification_right;
        this.window_u_factor_right = window_u_factor_right;
        this.window_solar_heat_gain_coefficient_right = window_solar_heat_gain_coefficient_right;
        this.window_panes_right = window_panes_right;
        this.window_frame_material_right = window_frame_material_right;
        this.window_glazing_type_right = window_glazing_type_right;
        this.is_modified = is_modified;
    }

    /**
     * Returns null for an instance built without a key and never given one by the setter.
     */
    public Long getHome_energy_score_windows_skylights_id() {
        return home_energy_score_windows_skylights_id;
    }

    /**
     * Overwrites the key without any check, so null or a value already used by another record is
     * accepted.
     */
    public void setHome_energy_score_windows_skylights_id(Long home_energy_score_windows_skylights_id) {
        this.home_energy_score_windows_skylights_id = home_energy_score_windows_skylights_id;
    }

    public Long getInspection_id() {
        return inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    /**
     * Returns the boxed value as stored; it may be null, so compare with equals or check for null
     * before unboxing.
     */
    public Integer getIs_skylight() {
        return is_skylight;
    }

    public void setIs_skylight(Integer is_skylight) {
        this.is_skylight = is_skylight;
    }

    public String getSkylight_area() {
        return skylight_area;
    }

    /**
     * Stores the text verbatim; no trimming, unit handling or numeric check is done.
     */
    public void setSkylight_area(String skylight_area) {
        this.skylight_area = skylight_area;
    }

    public Integer getIs_skylight_specification() {
        return is_skylight_specification;
    }

    /**
     * Changing this flag leaves the five skylight specification fields as they were.
     */
    public void setIs_skylight_specification(Integer is_skylight_specification) {
        this.is_skylight_specification = is_skylight_specification;
    }

    public String getSkylight_u_factor() {
        return skylight_u_factor;
    }

    public void setSkylight_u_factor(String skylight_u_factor) {
        this.skylight_u_factor = skylight_u_factor;
    }

    public String getSkylight_solar_heat_gain_coefficient() {
        return skylight_solar_heat_gain_coefficient;
    }

    public void setSkylight_solar_heat_gain_coefficient(String skylight_solar_heat_gain_coefficient) {
        this.skylight_solar_heat_gain_coefficient = skylight_solar_heat_gain_coefficient;
    }

    public String getSkylight_panes() {
        return skylight_panes;
    }

    public void setSkylight_panes(String skylight_panes) {
        this.skylight_panes = skylight_panes;
    }

    public String getSkylight_frame_material() {
        return skylight_frame_material;
    }

    public void setSkylight_frame_material(String skylight_frame_material) {
        this.skylight_frame_material = skylight_frame_material;
    }

    public String getSkylight_glazing_type() {
        return skylight_glazing_type;
    }

    public void setSkylight_glazing_type(String skylight_glazing_type) {
        this.skylight_glazing_type = skylight_glazing_type;
    }

    public Integer getIs_windows() {
        return is_windows;
    }

    public void setIs_windows(Integer is_windows) {
        this.is_windows = is_windows;
    }

    /**
     * Each side's area getter returns its own field only; none of the four falls back to another
     * side.
     */
    public String getWindow_area_front() {
        return window_area_front;
    }

    public void setWindow_area_front(String window_area_front) {
        this.window_area_front = window_area_front;
    }

    public String getWindow_area_back() {
        return window_area_back;
    }

    public void setWindow_area_back(String window_area_back) {
        this.window_area_back = window_area_back;
    }

    public String getWindow_area_left() {
        return window_area_left;
    }

    public void setWindow_area_left(String window_area_left) {
        this.window_area_left = window_area_left;
    }

    public String getWindow_area_right() {
        return window_area_right;
    }

    public void setWindow_area_right(String window_area_right) {
        this.window_area_right = window_area_right;
    }

    /**
     * Returns the flag as stored; getters for the shared specification fields do not consult it.
     */
    public Integer getIs_window_type_same_all() {
        return is_window_type_same_all;
    }

    public void setIs_window_type_same_all(Integer is_window_type_same_all) {
        this.is_window_type_same_all = is_window_type_same_all;
    }

    /**
     * Returns the shared U-factor even when per-side values are also filled; choosing between them
     * is up to the caller.
     */
    public String getWindow_u_factor() {
        return window_u_factor;
    }

    public void setWindow_u_factor(String window_u_factor) {
        this.window_u_factor = window_u_factor;
    }

    public String getWindow_solar_heat_gain_coefficient() {
        return window_solar_heat_gain_coefficient;
    }

    public void setWindow_solar_heat_gain_coefficient(String window_solar_heat_gain_coefficient) {
        this.window_solar_heat_gain_coefficient = window_solar_heat_gain_coefficient;
    }

    public String getWindow_panes() {
        return window_panes;
    }

    public void setWindow_panes(String window_panes) {
        this.window_panes = window_panes;
    }

    public String getWindow_frame_material() {
        return window_frame_material;
    }

    public void setWindow_frame_material(String window_frame_material) {
        this.window_frame_material = window_frame_material;
    }

    public String getWindow_glazing_type() {
        return window_glazing_type;
    }

    public void setWindow_glazing_type(String window_glazing_type) {
        this.window_glazing_type = window_glazing_type;
    }

    /**
     * Its accessors come after the shared specification accessors although the field is declared
     * before them; accessor order does not matter, but the full constructor still expects this
     * value as its 17th argument.
     */
    public Integer getIs_actual_window_specification_same() {
        return is_actual_window_specification_same;
    }

    public void setIs_actual_window_specification_same(Integer is_actual_window_specification_same) {
        this.is_actual_window_specification_same = is_actual_window_specification_same;
    }

    /**
     * Per-side flag getters, starting here with front, return their own flag and do not fall back
     * to the shared flag.
     */
    public Integer getIs_actual_window_specification_front() {
        return is_actual_window_specification_front;
    }

    public void setIs_actual_window_specification_front(Integer is_actual_window_specification_front) {
        this.is_actual_window_specification_front = is_actual_window_specification_front;
    }

    /**
     * Returns the front group's value alone, never the shared window_u_factor as a substitute.
     */
    public String getWindow_u_factor_front() {
        return window_u_factor_front;
    }

    public void setWindow_u_factor_front(String window_u_factor_front) {
        this.window_u_factor_front = window_u_factor_front;
    }

    public String getWindow_solar_heat_gain_coefficient_front() {
        return window_solar_heat_gain_coefficient_front;
    }

    public void setWindow_solar_heat_gain_coefficient_front(String window_solar_heat_gain_coefficient_front) {
        this.window_solar_heat_gain_coefficient_front = window_solar_heat_gain_coefficient_front;
    }

    public String getWindow_panes_front() {
        return window_panes_front;
    }

    public void setWindow_panes_front(String window_panes_front) {
        this.window_panes_front = window_panes_front;
    }

    public String getWindow_frame_material_front() {
        return window_frame_material_front;
    }

    public void setWindow_frame_material_front(String window_frame_material_front) {
        this.window_frame_material_front = window_frame_material_front;
    }

    public String getWindow_glazing_type_front() {
        return window_glazing_type_front;
    }

    public void setWindow_glazing_type_front(String window_glazing_type_front) {
        this.window_glazing_type_front = window_glazing_type_front;
    }

    public Integer getIs_actual_window_specification_back() {
        return is_actual_window_specification_back;
    }

    public void setIs_actual_window_specification_back(Integer is_actual_window_specification_back) {
        this.is_actual_window_specification_back = is_actual_window_specification_back;
    }

    public String getWindow_u_factor_back() {
        return window_u_factor_back;
    }

    public void setWindow_u_factor_back(String window_u_factor_back) {
        this.window_u_factor_back = window_u_factor_back;
    }

    public String getWindow_solar_heat_gain_coefficient_back() {
        return window_solar_heat_gain_coefficient_back;
    }

    public void setWindow_solar_heat_gain_coefficient_back(String window_solar_heat_gain_coefficient_back) {
        this.window_solar_heat_gain_coefficient_back = window_solar_heat_gain_coefficient_back;
    }

    public String getWindow_panes_back() {
        return window_panes_back;
    }

    public void setWindow_panes_back(String window_panes_back) {
        this.window_panes_back = window_panes_back;
    }

    public String getWindow_frame_material_back() {
        return window_frame_material_back;
    }

    public void setWindow_frame_material_back(String window_frame_material_back) {
        this.window_frame_material_back = window_frame_material_back;
    }

    public String getWindow_glazing_type_back() {
        return window_glazing_type_back;
    }

    public void setWindow_glazing_type_back(String window_glazing_type_back) {
        this.window_glazing_type_back = window_glazing_type_back;
    }

    /**
     * Left flag, read independently of the front, back and right flags.
     */
    public Integer getIs_actual_window_specification_left() {
        return is_actual_window_specification_left;
    }

    public void setIs_actual_window_specification_left(Integer is_actual_window_specification_left) {
        this.is_actual_window_specification_left = is_actual_window_specification_left;
    }

    public String getWindow_u_factor_left() {
        return window_u_factor_left;
    }

    public void setWindow_u_factor_left(String window_u_factor_left) {
        this.window_u_factor_left = window_u_factor_left;
    }

    public String getWindow_solar_heat_gain_coefficient_left() {
        return window_solar_heat_gain_coefficient_left;
    }

    public void setWindow_solar_heat_gain_coefficient_left(String window_solar_heat_gain_coefficient_left) {
        this.window_solar_heat_gain_coefficient_left = window_solar_heat_gain_coefficient_left;
    }

    public String getWindow_panes_left() {
        return window_panes_left;
    }

    public void setWindow_panes_left(String window_panes_left) {
        this.window_panes_left = window_panes_left;
    }

    public String getWindow_frame_material_left() {
        return window_frame_material_left;
    }

    public void setWindow_frame_material_left(String window_frame_material_left) {
        this.window_frame_material_left = window_frame_material_left;
    }

    public String getWindow_glazing_type_left() {
        return window_glazing_type_left;
    }

    public void setWindow_glazing_type_left(String window_glazing_type_left) {
        this.window_glazing_type_left = window_glazing_type_left;
    }

    public Integer getIs_actual_window_specification_right() {
        return is_actual_window_specification_right;
    }

    public void setIs_actual_window_specification_right(Integer is_actual_window_specification_right) {
        this.is_actual_window_specification_right = is_actual_window_specification_right;
    }

    /**
     * Right group getters return only the right-side fields, stored apart from every other group.
     */
    public String getWindow_u_factor_right() {
        return window_u_factor_right;
    }

    public void setWindow_u_factor_right(String window_u_factor_right) {
        this.window_u_factor_right = window_u_factor_right;
    }

    public String getWindow_solar_heat_gain_coefficient_right() {
        return window_solar_heat_gain_coefficient_right;
    }

    public void setWindow_solar_heat_gain_coefficient_right(String window_solar_heat_gain_coefficient_right) {
        this.window_solar_heat_gain_coefficient_right = window_solar_heat_gain_coefficient_right;
    }

    public String getWindow_panes_right() {
        return window_panes_right;
    }

    public void setWindow_panes_right(String window_panes_right) {
        this.window_panes_right = window_panes_right;
    }

    public String getWindow_frame_material_right() {
        return window_frame_material_right;
    }

    public void setWindow_frame_material_right(String window_frame_material_right) {
        this.window_frame_material_right = window_frame_material_right;
    }

    public String getWindow_glazing_type_right() {
        return window_glazing_type_right;
    }

    public void setWindow_glazing_type_right(String window_glazing_type_right) {
        this.window_glazing_type_right = window_glazing_type_right;
    }

    /**
     * Returns null unless a caller or the full constructor has set it; nothing here derives it
     * from other fields.
     */
    public Integer getIs_modified() {
        return is_modified;
    }

    /**
     * Accepts any Integer, including null, without checking it against the rest of the record.
     */
    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
