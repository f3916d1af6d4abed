/*
 * Holds one property's address, map position, building details, sale figures and sync flags as a
 * plain mutable bean. Every field is set through the full constructor or through its setter, and
 * read back through a matching getter; nothing here validates, formats or stores the values. It
 * implements Serializable, so a whole instance, every field included, can go through Java
 * serialization.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Inspection_Property implements Serializable {

    /**
     * Nullable key, and the only field that the one-argument constructor sets.
     */
    private Long id;

    /**
     * Primitive long, so it cannot be null: it reads 0 until it is set, unlike the boxed ids
     * below.
     */
    private long property_id;
    private String address_line1;
    private String address_line2;
    private String city;
    private Long state_id;
    private String zip_code;
    private Long country_id;
    private String cross_street;
    private Long company_id;
    private Long property_types_id;
    /**
     * Kept as free text, so nothing here checks that the year, footage or lot size are numeric.
     */
    private String year_build;
    private String square_footage;
    private Integer floors;
    private String lot_size;
    private Integer bedrooms;
    private Integer rooms;
    private Integer bathrooms;
    private String cooling;
    private String heating;
    private String basement;
    private String roof;
    private String parking_type;
    private String view;
    private String appliances;
    private String last_sold_date;
    /**
     * Sale price and the value below it are plain strings, with no number parsing here.
     */
    private String last_sold_price;
    private String zestimate;
    private String property_image;
    /**
     * Boxed Double, so null can mean no coordinate rather than a position of 0.0.
     */
    private Double lat;
    private Double lng;

    /**
     * Integer flag, not a boolean, so null, 0 and other values all stay distinct.
     */
    private Integer is_deleted;

    /**
     * Two sync-state flags that this class only stores; code outside it decides when they change.
     */
    private Integer upload_required;
    private Integer is_modified;

    /**
     * Leaves every boxed field null and property_id at 0.
     */
    public Inspection_Property() {
    }

    /**
     * Sets only id; every other field keeps its default.
     */
    public Inspection_Property(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned by position in declaration order, and many neighbouring parameters
     * share a type (for example the many Strings), so passing two of them in the wrong order still
     * compiles but puts values in the wrong fields.
     */
    public Inspection_Property(Long id, long property_id, String address_line1,
            String address_line2, String city, Long state_id, String zip_code,
            Long country_id, String cross_street, Long company_id,
            Long property_types_id, String year_build, String square_footage,
            Integer floors, String lot_size, Integer bedrooms, Integer rooms,
            Integer bathrooms, String cooling, String heating, String basement,
            String roof, String parking_type, String view, String appliances,
            String last_sold_date, String last_sold_price, String zestimate,
            String property_image, Double lat, Double lng, Integer is_deleted,
            Integer upload_required, Integer is_modified) {
        this.id = id;
        this.property_id = property_id;
        this.address_line1 = address_line1;
        this.address_line2 = address_line2;
        this.city = city;
        this.state_id = state_id;
        this.zip_code = zip_code;
        this.country_id = country_id;
        this.cross_street = cross_street;
        this.company_id = company_id;
        this.property_types_id = property_types_id;
        this.year_build = year_build;
        this.square_footage = square_footage;
        this.floors = floors;
        this.lot_size = lot_size;
        this.bedrooms = bedrooms;
        this.rooms = rooms;
        this.bathrooms = bathrooms;
        this.cooling = cooling;
        this.heating = heating;
        this.basement = basement;
        this.roof = roof;
        this.parking_type = parking_type;
        this.view = view;
        this.appliances = appliances;
        this.last_sold_date = last_sold_date;
        this.last_sold_price = last_sold_price;
        this.zestimate = zestimate;
        this.property_image = property_image;
        this.lat = lat;
        this.lng = lng;
        this.is_deleted = is_deleted;
        this.upload_required = upload_required;
        this.is_modified = is_modified;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 when property_id was never set, since a primitive has no null.
     */
    public long getProperty_id() {
        return this.property_id;
    }

    /**
     * Takes a primitive, so passing a null Long here fails with a NullPointerException when it is
     * unboxed.
     */
    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public String getAddress_line1() {
        return this.address_line1;
    }

    public void setAddress_line1(String address_line1) {
        this.address_line1 = address_line1;
    }

    public String getAddress_line2() {
        return this.address_line2;
    }

    public void setAddress_line2(String address_line2) {
        this.address_line2 = address_line2;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getState_id() {
        return this.state_id;
    }

    public void setState_id(Long state_id) {
        this.state_id = state_id;
    }

    public String getZip_code() {
        return this.zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public Long getCountry_id() {
        return this.country_id;
    }

    public void setCountry_id(Long country_id) {
        this.country_id = country_id;
    }

    public String getCross_street() {
        return this.cross_street;
    }

    public void setCross_street(String cross_street) {
        this.cross_street = cross_street;
    }

    public Long getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getProperty_types_id() {
        return this.property_types_id;
    }

    public void setProperty_types_id(Long property_types_id) {
        this.property_types_id = property_types_id;
    }

    public String getYear_build() {
        return this.year_build;
    }

    public void setYear_build(String year_build) {
        this.year_build = year_build;
    }

    public String getSquare_footage() {
        return this.square_footage;
    }

    public void setSquare_footage(String square_footage) {
        this.square_footage = square_footage;
    }

    public Integer getFloors() {
        return this.floors;
    }

    public void setFloors(Integer floors) {
        this.floors = floors;
    }

    public String getLot_size() {
        return this.lot_size;
    }

    public void setLot_size(String lot_size) {
        this.lot_size = lot_size;
    }

    public Integer getBedrooms() {
        return this.bedrooms;
    }

    public void setBedrooms(Integer bedrooms) {
        this.bedrooms = bedrooms;
    }

    public Integer getRooms() {
        return this.rooms;
    }

    public void setRooms(Integer rooms) {
        this.rooms = rooms;
    }

    public Integer getBathrooms() {
        return this.bathrooms;
    }

    public void setBathrooms(Integer bathrooms) {
        this.bathrooms = bathrooms;
    }

    public String getCooling() {
        return this.cooling;
    }

    public void setCooling(String cooling) {
        this.cooling = cooling;
    }

    public String getHeating() {
        return this.heating;
    }

    public void setHeating(String heating) {
        this.heating = heating;
    }

    public String getBasement() {
        return this.basement;
    }

    public void setBasement(String basement) {
        this.basement = basement;
    }

    public String getRoof() {
        return this.roof;
    }

    public void setRoof(String roof) {
        this.roof = roof;
    }

    public String getParking_type() {
        return this.parking_type;
    }

    public void setParking_type(String parking_type) {
        this.parking_type = parking_type;
    }

    public String getView() {
        return this.view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getAppliances() {
        return this.appliances;
    }

    public void setAppliances(String appliances) {
        this.appliances = appliances;
    }

    public String getLast_sold_date() {
        return this.last_sold_date;
    }

    public void setLast_sold_date(String last_sold_date) {
        this.last_sold_date = last_sold_date;
    }

    public String getLast_sold_price() {
        return this.last_sold_price;
    }

    public void setLast_sold_price(String last_sold_price) {
        this.last_sold_price = last_sold_price;
    }

    public String getZestimate() {
        return this.zestimate;
    }

    public void setZestimate(String zestimate) {
        this.zestimate = zestimate;
    }

    public String getProperty_image() {
        return this.property_image;
    }

    public void setProperty_image(String property_image) {
        this.property_image = property_image;
    }

    /**
     * May return null when no latitude was stored; unboxing it to double without a check would
     * throw.
     */
    public Double getLat() {
        return this.lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    /**
     * May return null, like the latitude getter.
     */
    public Double getLng() {
        return this.lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Integer getIs_deleted() {
        return this.is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    /**
     * Returns the stored flag unchanged, possibly null; this class never sets it by itself.
     */
    public Integer getUpload_required() {
        return this.upload_required;
    }

    public void setUpload_required(Integer upload_required) {
        this.upload_required = upload_required;
    }

    /**
     * Returns the stored flag as is; no setter in this class changes it as a side effect.
     */
    public Integer getIs_modified() {
        return this.is_modified;
    }

    public void setIs_modified(Integer is_modified) {
        this.is_modified = is_modified;
    }
}
