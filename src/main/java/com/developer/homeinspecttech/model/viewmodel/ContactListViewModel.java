package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;

import java.io.Serializable;
import java.util.List;

/**
 * One contact of an inspection as stored locally: its contact row with either its customer row or
 * its agent row (the other stays null), the contact type, and its customer/agent types. It travels
 * inside InspectionAdapterModel extras, so every field is Serializable.
 */
public class ContactListViewModel implements Serializable {
    private Customer customer;
    private Agent agent;
    private Contact contact;
    private EnumConstant.ContactTypeEnum contactType;
    private List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public EnumConstant.ContactTypeEnum getContactType() {
        return contactType;
    }

    public void setContactType(EnumConstant.ContactTypeEnum contactType) {
        this.contactType = contactType;
    }

    public List<Inspection_Contact_Customer_Agent_Types> getInspectionContactCustomerAgentTypesList() {
        return inspectionContactCustomerAgentTypesList;
    }

    public void setInspectionContactCustomerAgentTypesList(List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList) {
        this.inspectionContactCustomerAgentTypesList = inspectionContactCustomerAgentTypesList;
    }
}
