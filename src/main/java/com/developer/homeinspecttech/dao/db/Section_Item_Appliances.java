/*
 * Holds one appliance entry of an inspection's section item as a mutable, Serializable data
 * object. Every value sits in its own field behind a plain getter and setter pair, with no checks,
 * defaults or conversions. An object is built empty, with only an id, or with every field except
 * the selection flag, and is then read or changed field by field. The selection flag is set only
 * through its setter and starts as false.
 */
package com.developer.homeinspecttech.dao.db;

import java.io.Serializable;

/**
 * Every field is a String, Long, Integer or boolean, all serializable types, so the whole object
 * can be serialized as it stands.
 */
public class Section_Item_Appliances implements Serializable {

	/**
	 * Kept apart from section_item_appliances_id; no code here links the two ids, so each must be
	 * set on its own.
	 */
	private Long id;
	private Long section_item_appliances_id;
	private Long template_section_item_id;
	private Long template_section_item_app_id;
	private Long inspection_id;
	/**
	 * The id, name and title of the appliance are stored side by side, and nothing here keeps them
	 * consistent when one changes.
	 */
	private Long appliance_id;
	private String appliance_name;
	private String appliance_title;
	/**
	 * brand_id and brand_app_id are two separate values, and both travel with brand_name
	 * unchecked.
	 */
	private Long brand_id;
	private String brand_name;
	private Long brand_app_id;
	private Long option_id;
	private String option_title;
	private String model;
	private String serial_number;
	/**
	 * Age is free text, so no numeric range or format is enforced.
	 */
	private String age;
	private Long created_by;
	/**
	 * Timestamps are kept as unparsed strings, so any format the caller supplies is stored as is.
	 */
	private String created_datetime;
	private Long last_updated_by;
	private String last_update_datetime;
	/**
	 * The flags are boxed Integers, so null is possible and differs from 0; unboxing a null flag
	 * into an int throws NullPointerException.
	 */
	private Integer is_deleted;
	private Integer is_modified;
	/**
	 * A skip flag is independent of the model string, so setting it does not clear a model already
	 * stored.
	 */
	private Integer is_model_skipped;
	private Integer is_serial_number_skipped;
	/**
	 * A primitive boolean that defaults to false and is not an argument of any constructor.
	 */
	private boolean isSelected;

	/**
	 * Leaves every reference field null and the selection flag false.
	 */
	public Section_Item_Appliances() {
	}

	/**
	 * Sets only id; every other field stays null until its setter is called.
	 */
	public Section_Item_Appliances(Long id) {
		this.id = id;
	}

	/**
	 * The 24 arguments follow the field declaration order. Since the first six are all Long,
	 * swapping inspection_id and appliance_id still compiles and silently stores each in the wrong
	 * field.
	 */
	public Section_Item_Appliances(Long id, Long section_item_appliances_id, Long template_section_item_id, Long template_section_item_app_id, Long inspection_id, Long appliance_id, String appliance_name, String appliance_title, Long brand_id, String brand_name, Long brand_app_id, Long option_id, String option_title, String model, String serial_number, String age, Long created_by, String created_datetime, Long last_updated_by, String last_update_datetime, Integer is_deleted, Integer is_modified, Integer is_model_skipped, Integer is_serial_number_skipped) {
		this.id = id;
		this.section_item_appliances_id = section_item_appliances_id;
		this.template_section_item_id = template_section_item_id;
		this.template_section_item_app_id = template_section_item_app_id;
		this.inspection_id = inspection_id;
		this.appliance_id = appliance_id;
		this.appliance_name = appliance_name;
		this.appliance_title = appliance_title;
		this.brand_id = brand_id;
		this.brand_name = brand_name;
		this.brand_app_id = brand_app_id;
		this.option_id = option_id;
		this.option_title = option_title;
		this.model = model;
		this.serial_number = serial_number;
		this.age = age;
		this.created_by = created_by;
		this.created_datetime = created_datetime;
		this.last_updated_by = last_updated_by;
		this.last_update_datetime = last_update_datetime;
		this.is_deleted = is_deleted;
		this.is_modified = is_modified;
		this.is_model_skipped = is_model_skipped;
		this.is_serial_number_skipped = is_serial_number_skipped;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSection_item_appliances_id() {
		return section_item_appliances_id;
	}

	public void setSection_item_appliances_id(Long section_item_appliances_id) {
		this.section_item_appliances_id = section_item_appliances_id;
	}

	public Long getTemplate_section_item_id() {
		return template_section_item_id;
	}

	public void setTemplate_section_item_id(Long template_section_item_id) {
		this.template_section_item_id = template_section_item_id;
	}

	public Long getTemplate_section_item_app_id() {
		return template_section_item_app_id;
	}

	public void setTemplate_section_item_app_id(Long template_section_item_app_id) {
		this.template_section_item_app_id = template_section_item_app_id;
	}

	public Long getInspection_id() {
		return inspection_id;
	}

	public void setInspection_id(Long inspection_id) {
		this.inspection_id = inspection_id;
	}

	public Long getAppliance_id() {
		return appliance_id;
	}

	public void setAppliance_id(Long appliance_id) {
		this.appliance_id = appliance_id;
	}

	public String getAppliance_name() {
		return appliance_name;
	}

	public void setAppliance_name(String appliance_name) {
		this.appliance_name = appliance_name;
	}

	public String getAppliance_title() {
		return appliance_title;
	}

	public void setAppliance_title(String appliance_title) {
		this.appliance_title = appliance_title;
	}

	public Long getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(Long brand_id) {
		this.brand_id = brand_id;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public Long getBrand_app_id() {
		return brand_app_id;
	}

	public void setBrand_app_id(Long brand_app_id) {
		this.brand_app_id = brand_app_id;
	}

	public Long getOption_id() {
		return option_id;
	}

	public void setOption_id(Long option_id) {
		this.option_id = option_id;
	}

	public String getOption_title() {
		return option_title;
	}

	public void setOption_title(String option_title) {
		this.option_title = option_title;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSerial_number() {
		return serial_number;
	}

	public void setSerial_number(String serial_number) {
		this.serial_number = serial_number;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public Long getCreated_by() {
		return created_by;
	}

	public void setCreated_by(Long created_by) {
		this.created_by = created_by;
	}

	public String getCreated_datetime() {
		return created_datetime;
	}

	public void setCreated_datetime(String created_datetime) {
		this.created_datetime = created_datetime;
	}

	public Long getLast_updated_by() {
		return last_updated_by;
	}

	public void setLast_updated_by(Long last_updated_by) {
		this.last_updated_by = last_updated_by;
	}

	public String getLast_update_datetime() {
		return last_update_datetime;
	}

	public void setLast_update_datetime(String last_update_datetime) {
		this.last_update_datetime = last_update_datetime;
	}

	/**
	 * Returns the stored Integer unchanged, which may be null.
	 */
	public Integer getIs_deleted() {
		return is_deleted;
	}

	public void setIs_deleted(Integer is_deleted) {
		this.is_deleted = is_deleted;
	}

	public Integer getIs_modified() {
		return is_modified;
	}

	public void setIs_modified(Integer is_modified) {
		this.is_modified = is_modified;
	}

	public Integer getIs_model_skipped() {
		return is_model_skipped;
	}

	public void setIs_model_skipped(Integer is_model_skipped) {
		this.is_model_skipped = is_model_skipped;
	}

	public Integer getIs_serial_number_skipped() {
		return is_serial_number_skipped;
	}

	public void setIs_serial_number_skipped(Integer is_serial_number_skipped) {
		this.is_serial_number_skipped = is_serial_number_skipped;
	}

	/**
	 * The matching setter is named setIsSelected rather than setSelected, so callers must use that
	 * exact name.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
