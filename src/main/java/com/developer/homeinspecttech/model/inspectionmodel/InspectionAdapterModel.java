/*
 * Gathers everything one inspection entry needs in a single object: the stored Inspection with its
 * property, invoice, radon appointment and templates, plus the customer and agent contact lists,
 * the service list and three boolean flags. It holds no logic; each field has a matching getter
 * and setter, and nothing is computed or checked between them. Every field except
 * inspectionAgentPosition starts as null or false until its setter runs, so callers must set
 * whatever they later read.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectionAdapterModel implements Serializable {

    /**
     * The database Inspection entity this entry is built around.
     */
    private Inspection inspections;
    private Inspection_Property inspection_property;
    private boolean isSigned;
    private Inspection_Invoice inspectionInvoice;
    private boolean isReportsAvailable;
    /**
     * Customer and agent contacts sit in two separate lists of the same view model type, so
     * swapping their setters mixes the two roles without any error.
     */
    private ArrayList<ContactListViewModel> customerContactListViewModelList;
    private ArrayList<ContactListViewModel> agentContactListViewModelList;
    private Radon_Appointments radonAppointments;
    /**
     * Typed as List, unlike the ArrayList contact and service lists, so any List implementation
     * can be stored.
     */
    private List<Inspection_Templates> inspectionTemplatesArrayList;
    private boolean isGeneratePermitCheck;
    private ArrayList<InspectionServiceAdapterModel> inspectionServiceAdapterModelList;
    /**
     * Starts at 0. Nothing here checks it against any list size, so callers using it as an index
     * must bound it themselves.
     */
    private int inspectionAgentPosition = 0;


    /**
     * Returns the stored reference itself, so changes made through it show up in this object too.
     */
    public Inspection getInspections() {
        return inspections;
    }

    public void setInspections(Inspection inspections) {
        this.inspections = inspections;
    }

    public Inspection_Property getInspection_property() {
        return inspection_property;
    }

    public void setInspection_property(Inspection_Property inspection_property) {
        this.inspection_property = inspection_property;
    }

    public boolean isSigned() {
        return isSigned;
    }

    /**
     * Boolean setters drop the is prefix (setSigned, setReportsAvailable, setGeneratePermitCheck)
     * while getters keep it, following the usual bean naming for boolean properties.
     */
    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public Inspection_Invoice getInspectionInvoice() {
        return inspectionInvoice;
    }

    public void setInspectionInvoice(Inspection_Invoice inspectionInvoice) {
        this.inspectionInvoice = inspectionInvoice;
    }

    public boolean isReportsAvailable() {
        return isReportsAvailable;
    }

    public void setReportsAvailable(boolean reportsAvailable) {
        isReportsAvailable = reportsAvailable;
    }

    public boolean isGeneratePermitCheck() {
        return isGeneratePermitCheck;
    }

    public void setGeneratePermitCheck(boolean generatePermitCheck) {
        isGeneratePermitCheck = generatePermitCheck;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing items changes this model's
     * contents.
     */
    public ArrayList<InspectionServiceAdapterModel> getInspectionServiceAdapterModelList() {
        return inspectionServiceAdapterModelList;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list are seen here.
     */
    public void setInspectionServiceAdapterModelList(ArrayList<InspectionServiceAdapterModel> inspectionServiceAdapterModelList) {
        this.inspectionServiceAdapterModelList = inspectionServiceAdapterModelList;
    }

    public Radon_Appointments getRadonAppointments() {
        return radonAppointments;
    }

    public void setRadonAppointments(Radon_Appointments radonAppointments) {
        this.radonAppointments = radonAppointments;
    }

    public ArrayList<ContactListViewModel> getCustomerContactListViewModelList() {
        return customerContactListViewModelList;
    }

    public void setCustomerContactListViewModelList(ArrayList<ContactListViewModel> customerContactListViewModelList) {
        this.customerContactListViewModelList = customerContactListViewModelList;
    }

    public ArrayList<ContactListViewModel> getAgentContactListViewModelList() {
        return agentContactListViewModelList;
    }

    public void setAgentContactListViewModelList(ArrayList<ContactListViewModel> agentContactListViewModelList) {
        this.agentContactListViewModelList = agentContactListViewModelList;
    }

    public int getInspectionAgentPosition() {
        return inspectionAgentPosition;
    }

    public void setInspectionAgentPosition(int inspectionAgentPosition) {
        this.inspectionAgentPosition = inspectionAgentPosition;
    }

    public List<Inspection_Templates> getInspectionTemplatesArrayList() {
        return inspectionTemplatesArrayList;
    }

    public void setInspectionTemplatesArrayList(List<Inspection_Templates> inspectionTemplatesArrayList) {
        this.inspectionTemplatesArrayList = inspectionTemplatesArrayList;
    }
}
