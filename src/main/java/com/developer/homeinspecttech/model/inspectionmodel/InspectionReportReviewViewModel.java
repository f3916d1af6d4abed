/*
 * Bundles what a report review needs into one Serializable holder: an inspection, its template and
 * property entities, the property's images, service adapter rows, and separate customer and agent
 * contact lists. Callers fill it through the setters and read it back through the getters. Nothing
 * is computed or checked, so each field stays null until it is set.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every field, so each referenced entity and each list element must
 * itself be Serializable, or writeObject throws NotSerializableException.
 */
public class InspectionReportReviewViewModel implements Serializable {
    private Inspection inspection;
    private Inspection_Templates inspectionTemplates;
    private Inspection_Property inspectionProperty;
    private List<Property_Images> propertyImagesList;
    private List<InspectionServiceAdapterModel> inspectionServiceAdapterModelList;
    /**
     * Customers and agents share the ContactListViewModel type, so the list a contact is placed in
     * is the only thing that separates the two roles.
     */
    private List<ContactListViewModel> customerContactListViewModelList;
    private List<ContactListViewModel> agentContactListViewModelList;


    public Inspection getInspection() {
        return inspection;
    }

    public void setInspection(Inspection inspection) {
        this.inspection = inspection;
    }

    public Inspection_Templates getInspectionTemplates() {
        return inspectionTemplates;
    }

    public void setInspectionTemplates(Inspection_Templates inspectionTemplates) {
        this.inspectionTemplates = inspectionTemplates;
    }

    public Inspection_Property getInspectionProperty() {
        return inspectionProperty;
    }

    public void setInspectionProperty(Inspection_Property inspectionProperty) {
        this.inspectionProperty = inspectionProperty;
    }

    public List<Property_Images> getPropertyImagesList() {
        return propertyImagesList;
    }

    /**
     * The setters store the caller's reference and make no copy, so later changes to a list that
     * was passed in show through the getter.
     */
    public void setPropertyImagesList(List<Property_Images> propertyImagesList) {
        this.propertyImagesList = propertyImagesList;
    }

    public List<InspectionServiceAdapterModel> getInspectionServiceAdapterModelList() {
        return inspectionServiceAdapterModelList;
    }

    public void setInspectionServiceAdapterModelList(List<InspectionServiceAdapterModel> inspectionServiceAdapterModelList) {
        this.inspectionServiceAdapterModelList = inspectionServiceAdapterModelList;
    }

    public List<ContactListViewModel> getCustomerContactListViewModelList() {
        return customerContactListViewModelList;
    }

    public void setCustomerContactListViewModelList(List<ContactListViewModel> customerContactListViewModelList) {
        this.customerContactListViewModelList = customerContactListViewModelList;
    }

    public List<ContactListViewModel> getAgentContactListViewModelList() {
        return agentContactListViewModelList;
    }

    public void setAgentContactListViewModelList(List<ContactListViewModel> agentContactListViewModelList) {
        this.agentContactListViewModelList = agentContactListViewModelList;
    }
}
