/*
 * Holds the fields of one contact record as a serializable bean with a no-argument constructor, an
 * id-only constructor, a full constructor and one getter and setter per field. No method checks,
 * converts or combines values, so whatever a caller passes is stored and returned as is. The only
 * behavioural difference among the fields comes from their types: contact_id is a primitive long,
 * while every other numeric field is a nullable wrapper.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

public class Contact implements Serializable {

    /**
     * Nullable key, so a Contact can exist before it has one; the id-only constructor sets just
     * this field.
     */
    private Long id;
    /**
     * Primitive long, unlike the other ids: it can never be null and is 0 after the no-argument or
     * id-only constructor, and passing a null Long to setContact_id or the full constructor throws
     * NullPointerException when it is unboxed.
     */
    private long contact_id;
    private Long contact_type_id;
    /**
     * Nullable Integer, so "not set" (null) stays distinct from 0; is_deleted and
     * notification_preference behave the same way.
     */
    private Integer is_active;
    private Long vendor_type_id;
    private Long company_id;
    private Integer is_deleted;
    private String first_name;
    private String last_name;
    private String email_address;
    private String secondary_email_address;
    private String phone_number;
    private String mobile_number;
    private String fax_number;
    private String address;
    private Long state_id;
    private String zip_code;
    /**
     * Kept as one String; nothing here splits it into separate labels.
     */
    private String labels;
    private String profile_logo;
    private String website_url;
    private Integer employees;
    private Long user_id;
    private Long parent_id;
    /**
     * Day and month are separate Integers with no range check or combination, so any int value, or
     * null, is accepted for either.
     */
    private Integer birthdate;
    private Integer birthmonth;
    private String vendor_types_title;
    private Integer notification_preference;

    public Contact() {
    }

    /**
     * Leaves contact_id at 0 and every other field null.
     */
    public Contact(Long id) {
        this.id = id;
    }

    /**
     * All 27 values are positional, and many neighbours share a type, for example first_name,
     * last_name and the two email fields; swapping two of them still compiles and silently stores
     * values in the wrong fields.
     */
    public Contact(Long id, long contact_id, Long contact_type_id, Integer is_active, Long vendor_type_id, Long company_id, Integer is_deleted, String first_name, String last_name, String email_address, String secondary_email_address, String phone_number, String mobile_number, String fax_number, String address, Long state_id, String zip_code, String labels, String profile_logo, String website_url, Integer employees, Long user_id, Long parent_id, Integer birthdate, Integer birthmonth, String vendor_types_title, Integer notification_preference) {
        this.id = id;
        this.contact_id = contact_id;
        this.contact_type_id = contact_type_id;
        this.is_active = is_active;
        this.vendor_type_id = vendor_type_id;
        this.company_id = company_id;
        this.is_deleted = is_deleted;
        this.first_name = first_name;
        this.last_name = last_name;
        this.email_address = email_address;
        this.secondary_email_address = secondary_email_address;
        this.phone_number = phone_number;
        this.mobile_number = mobile_number;
        this.fax_number = fax_number;
        this.address = address;
        this.state_id = state_id;
        this.zip_code = zip_code;
        this.labels = labels;
        this.profile_logo = profile_logo;
        this.website_url = website_url;
        this.employees = employees;
        this.user_id = user_id;
        this.parent_id = parent_id;
        this.birthdate = birthdate;
        this.birthmonth = birthmonth;
        this.vendor_types_title = vendor_types_title;
        this.notification_preference = notification_preference;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns a primitive, so callers cannot tell an unset contact_id from a real 0.
     */
    public long getContact_id() {
        return contact_id;
    }

    /**
     * Takes a primitive long; a boxed null argument fails at the call site before this method
     * runs.
     */
    public void setContact_id(long contact_id) {
        this.contact_id = contact_id;
    }

    public Long getContact_type_id() {
        return contact_type_id;
    }

    public void setContact_type_id(Long contact_type_id) {
        this.contact_type_id = contact_type_id;
    }

    public Integer getIs_active() {
        return is_active;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }

    public Long getVendor_type_id() {
        return vendor_type_id;
    }

    public void setVendor_type_id(Long vendor_type_id) {
        this.vendor_type_id = vendor_type_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getSecondary_email_address() {
        return secondary_email_address;
    }

    public void setSecondary_email_address(String secondary_email_address) {
        this.secondary_email_address = secondary_email_address;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getFax_number() {
        return fax_number;
    }

    public void setFax_number(String fax_number) {
        this.fax_number = fax_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getState_id() {
        return state_id;
    }

    public void setState_id(Long state_id) {
        this.state_id = state_id;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getProfile_logo() {
        return profile_logo;
    }

    public void setProfile_logo(String profile_logo) {
        this.profile_logo = profile_logo;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public void setWebsite_url(String website_url) {
        this.website_url = website_url;
    }

    public Integer getEmployees() {
        return employees;
    }

    public void setEmployees(Integer employees) {
        this.employees = employees;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Returns the stored day value unchanged, including null when it was never set.
     */
    public Integer getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Integer birthdate) {
        this.birthdate = birthdate;
    }

    public Integer getBirthmonth() {
        return birthmonth;
    }

    public void setBirthmonth(Integer birthmonth) {
        this.birthmonth = birthmonth;
    }

    public String getVendor_types_title() {
        return vendor_types_title;
    }

    public void setVendor_types_title(String vendor_types_title) {
        this.vendor_types_title = vendor_types_title;
    }

    public Integer getNotification_preference() {
        return notification_preference;
    }

    /**
     * Stores the preference as given; no set of allowed values is enforced here.
     */
    public void setNotification_preference(Integer notification_preference) {
        this.notification_preference = notification_preference;
    }

}
