/*
 * Holds one location-track record as nine nullable fields with plain getters and setters and no
 * logic of its own. Start and end times are kept as strings and distances as Doubles, so no
 * parsing, unit handling or range check happens here.
 */
package com.developer.homeinspecttech.dao.db;

public class Inspector_Location_Track {

    /**
     * Null until a value is assigned; the no-argument constructor leaves every field null.
     */
    private Long id;

    private Long location_track_id;

    private Long inspection_id;

    private Long company_id;

    private Long inspector_user_id;

    /**
     * Stored as text exactly as given; the setters accept any string, including null.
     */
    private String track_starttime_utc;

    private String track_endtime_utc;

    /**
     * Nullable Doubles, so a missing distance is null rather than 0.0.
     */
    private Double total_estimated_distance;

    private Double total_actual_distance;

    public Inspector_Location_Track() {
    }

    /**
     * Sets only the id and leaves the other eight fields null.
     */
    public Inspector_Location_Track(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order from id through total_actual_distance; since several are Long
     * or String, swapping two of the same type still compiles and silently stores them in the
     * wrong fields.
     */
    public Inspector_Location_Track(Long id, Long location_track_id,
            Long inspection_id, Long company_id, Long inspector_user_id,
            String track_starttime_utc, String track_endtime_utc,
            Double total_estimated_distance, Double total_actual_distance) {
        this.id = id;
        this.location_track_id = location_track_id;
        this.inspection_id = inspection_id;
        this.company_id = company_id;
        this.inspector_user_id = inspector_user_id;
        this.track_starttime_utc = track_starttime_utc;
        this.track_endtime_utc = track_endtime_utc;
        this.total_estimated_distance = total_estimated_distance;
        this.total_actual_distance = total_actual_distance;
    }


    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocation_track_id() {
        return this.location_track_id;
    }

    public void setLocation_track_id(Long location_track_id) {
        this.location_track_id = location_track_id;
    }

    public Long getInspection_id() {
        return this.inspection_id;
    }

    public void setInspection_id(Long inspection_id) {
        this.inspection_id = inspection_id;
    }

    public Long getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getInspector_user_id() {
        return this.inspector_user_id;
    }

    public void setInspector_user_id(Long inspector_user_id) {
        this.inspector_user_id = inspector_user_id;
    }

    public String getTrack_starttime_utc() {
        return this.track_starttime_utc;
    }

    public void setTrack_starttime_utc(String track_starttime_utc) {
        this.track_starttime_utc = track_starttime_utc;
    }

    public String getTrack_endtime_utc() {
        return this.track_endtime_utc;
    }

    public void setTrack_endtime_utc(String track_endtime_utc) {
        this.track_endtime_utc = track_endtime_utc;
    }

    public Double getTotal_estimated_distance() {
        return this.total_estimated_distance;
    }

    public void setTotal_estimated_distance(Double total_estimated_distance) {
        this.total_estimated_distance = total_estimated_distance;
    }

    public Double getTotal_actual_distance() {
        return this.total_actual_distance;
    }

    public void setTotal_actual_distance(Double total_actual_distance) {
        this.total_actual_distance = total_actual_distance;
    }

}
