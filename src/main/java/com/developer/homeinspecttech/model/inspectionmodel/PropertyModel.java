/*
 * Holds a property's address, location and building details, plus its list of images, as Gson
 * reads them from JSON.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PropertyModel implements Serializable {

    @SerializedName("company_id")
    public long company_id;
    @SerializedName("zip_code")
    public String zip_code;
    /**
     * lat and lng are boxed Doubles, so a missing or null coordinate stays null and can be told
     * apart from a real 0.0.
     */
    @SerializedName("lng")
    public Double lng;
    @SerializedName("rooms")
    public int rooms;
    /**
     * bathrooms and bedrooms are doubles, so a value such as 2.5 parses. rooms and floors are
     * ints, and Gson rejects 2.5 there with a JsonSyntaxException.
     */
    @SerializedName("bathrooms")
    public double bathrooms;
    @SerializedName("bedrooms")
    public double bedrooms;
    @SerializedName("floors")
    public int floors;
    @SerializedName("country_id")
    public long country_id;
    /**
     * Number-like details such as year_build, lot_size, square_footage and last_sold_price are
     * Strings. Gson's string adapter also accepts a JSON number, so 1998 arrives as "1998".
     */
    @SerializedName("year_build")
    public String year_build;
    @SerializedName("basement")
    public String basement;
    @SerializedName("heating")
    public String heating;
    @SerializedName("cooling")
    public String cooling;
    @SerializedName("parking_type")
    public String parking_type;
    @SerializedName("roof")
    public String roof;
    @SerializedName("appliances")
    public String appliances;
    @SerializedName("lot_size")
    public String lot_size;
    @SerializedName("square_footage")
    public String square_footage;
    @SerializedName("last_sold_price")
    public String last_sold_price;
    @SerializedName("last_sold_date")
    public String last_sold_date;
    @SerializedName("zestimate")
    public String zestimate;
    @SerializedName("address_line1")
    public String address_line1;
    @SerializedName("property_id")
    public long property_id;
    @SerializedName("property_types_id")
    public long property_types_id;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("address_line2")
    public String address_line2;
    @SerializedName("lat")
    public Double lat;
    @SerializedName("cross_street")
    public String cross_street;
    @SerializedName("view")
    public String view;
    @SerializedName("state_id")
    public long state_id;
    /**
     * property_image is a single string next to the property_images list. The two are filled from
     * separate keys, and nothing keeps them consistent.
     */
    @SerializedName("property_image")
    public String property_image;
    @SerializedName("city")
    public String city;
    @SerializedName("property_images")
    public List<PropertyImagesModel> property_images;
}
