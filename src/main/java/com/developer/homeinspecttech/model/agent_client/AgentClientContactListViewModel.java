/*
 * Serializable holder grouping a customer, an agent and a contact model with a contact type enum
 * and a list of contact-type entries, exposed through plain getters and setters with no checks.
 * Nothing is copied: each getter returns the very object or list that was set, so changes made
 * through it show up in this instance.
 */
package com.developer.homeinspecttech.model.agent_client;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionContactCustomerAgentTypesModel;

import java.io.Serializable;
import java.util.List;

public class AgentClientContactListViewModel implements Serializable {
    private CustomerModel customer;
    private AgentModel agent;
    private ContactModel contact;
    /**
     * Enum values serialize by name, so this field survives Java serialization even if the enum's
     * constants are reordered.
     */
    private EnumConstant.ContactTypeEnum contactType;
    /**
     * Java serialization of an instance succeeds only if this list and the three models above are
     * serializable as well.
     */
    private List<InspectionContactCustomerAgentTypesModel> inspectionContactCustomerAgentTypesList;


    public CustomerModel getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }

    public AgentModel getAgent() {
        return agent;
    }

    public void setAgent(AgentModel agent) {
        this.agent = agent;
    }

    public ContactModel getContact() {
        return contact;
    }

    public void setContact(ContactModel contact) {
        this.contact = contact;
    }

    public EnumConstant.ContactTypeEnum getContactType() {
        return contactType;
    }

    public void setContactType(EnumConstant.ContactTypeEnum contactType) {
        this.contactType = contactType;
    }

    public List<InspectionContactCustomerAgentTypesModel> getInspectionContactCustomerAgentTypesList() {
        return inspectionContactCustomerAgentTypesList;
    }

    public void setInspectionContactCustomerAgentTypesList(List<InspectionContactCustomerAgentTypesModel> inspectionContactCustomerAgentTypesList) {
        this.inspectionContactCustomerAgentTypesList = inspectionContactCustomerAgentTypesList;
    }
}
