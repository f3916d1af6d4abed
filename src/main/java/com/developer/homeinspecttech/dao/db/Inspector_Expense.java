/*
 * Holds one expense record's 14 values in private wrapper-typed fields, with plain getters and
 * setters and three constructors: empty, id-only, and all fields in declaration order. Values are
 * stored and returned unchanged, with no validation or conversion.
 */
package com.developer.homeinspecttech.dao.db;

/**
 * No serialVersionUID is declared, so changing the field list changes the derived one and breaks
 * reading previously serialized instances. equals and hashCode are not overridden, so equality is
 * by identity.
 */
public class Inspector_Expense implements java.io.Serializable{
	private Long id;
	private Long expense_id;
	private Long company_id;
	private String expense_description;
	/**
	 * amount is a binary floating-point Double, so decimal sums can be inexact; for example, 0.1 +
	 * 0.2 gives 0.30000000000000004. It can also be null.
	 */
	private Double amount;
	private String receipt_url;
	/**
	 * Kept as a String with no parsing; the utc in the name is not checked against the content.
	 */
	private String expense_timestamp_utc;
	private Integer is_deleted;
	private Long inspector_user_id;
	private String create_date;
	private Long created_by;
	private String expense_type;
	/**
	 * inspection_id and inspection_no are stored separately, and nothing here keeps them
	 * consistent with each other.
	 */
	private Long inspection_id;
	private String inspection_no;
	
/**
 * Leaves every field null until setters fill it.
 */
public Inspector_Expense() {
	}
   
    public Inspector_Expense(Long id) {
        this.id = id;
    }
    
    /**
     * Takes all 14 values positionally. Adjacent parameters of the same type, such as expense_id
     * and company_id, can be swapped without a compile error.
     */
    public Inspector_Expense(Long id, Long expense_id, Long company_id,
    		String expense_description, Double amount, String receipt_url,
    		String expense_timestamp_utc, Integer is_deleted,
    		Long inspector_user_id, String create_date, Long created_by,
    		String expense_type, Long inspection_id, String inspection_no) {
    	this.id = id;
    	this.expense_id = expense_id;
    	this.company_id = company_id;
    	this.expense_description = expense_description;
    	this.amount = amount;
    	this.receipt_url = receipt_url;
    	this.expense_timestamp_utc = expense_timestamp_utc;
    	this.is_deleted = is_deleted;
    	this.inspector_user_id = inspector_user_id;
    	this.create_date = create_date;
    	this.created_by = created_by;
    	this.expense_type = expense_type;
    	this.inspection_id = inspection_id;
    	this.inspection_no = inspection_no;
    }

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getExpense_id() {
		return expense_id;
	}

	public void setExpense_id(Long expense_id) {
		this.expense_id = expense_id;
	}

	public Long getCompany_id() {
		return company_id;
	}

	public void setCompany_id(Long company_id) {
		this.company_id = company_id;
	}

	public String getExpense_description() {
		return expense_description;
	}

	public void setExpense_description(String expense_description) {
		this.expense_description = expense_description;
	}

	/**
	 * Returns null when amount was never set, so unboxing to double throws a NullPointerException.
	 */
	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getReceipt_url() {
		return receipt_url;
	}

	public void setReceipt_url(String receipt_url) {
		this.receipt_url = receipt_url;
	}

	public String getExpense_timestamp_utc() {
		return expense_timestamp_utc;
	}

	public void setExpense_timestamp_utc(String expense_timestamp_utc) {
		this.expense_timestamp_utc = expense_timestamp_utc;
	}

	public Integer getIs_deleted() {
		return is_deleted;
	}

	public void setIs_deleted(Integer is_deleted) {
		this.is_deleted = is_deleted;
	}

	public Long getInspector_user_id() {
		return inspector_user_id;
	}

	public void setInspector_user_id(Long inspector_user_id) {
		this.inspector_user_id = inspector_user_id;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public Long getCreated_by() {
		return created_by;
	}

	public void setCreated_by(Long created_by) {
		this.created_by = created_by;
	}

	public String getExpense_type() {
		return expense_type;
	}

	public void setExpense_type(String expense_type) {
		this.expense_type = expense_type;
	}

	public Long getInspection_id() {
		return inspection_id;
	}

	public void setInspection_id(Long inspection_id) {
		this.inspection_id = inspection_id;
	}

	public String getInspection_no() {
		return inspection_no;
	}

	public void setInspection_no(String inspection_no) {
		this.inspection_no = inspection_no;
	}	        
}
