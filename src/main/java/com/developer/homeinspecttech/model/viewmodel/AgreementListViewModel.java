/*
 * Bundles one inspection agreement with the people and signatures tied to it: contacts and client
 * signatures on one side, inspectors and inspector signatures on the other, plus three signed
 * flags. Every field is plain get/set state with no logic, so nothing here links a flag to its
 * list. Whoever fills the object must keep, for example, isClientAgreementSigned in step with
 * clientAgreementSignatureList. Getters hand back the stored list references, so a caller that
 * adds to a returned list also changes this object.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;

import java.io.Serializable;
import java.util.ArrayList;

public class AgreementListViewModel implements Serializable {
    private Inspection_Agreement inspectionAgreement;
    /**
     * Signatures from the client side, kept apart from inspectorAgreementSignatureList even though
     * both hold the same entity type; null until set.
     */
    private ArrayList<Agreement_Signature> clientAgreementSignatureList;
    private ArrayList<ContactListViewModel> contactList;
    /**
     * Separate from the client and inspector flags and not derived from them, so the three can
     * disagree unless they are set together.
     */
    private boolean isAgreementSigned;
    private ArrayList<InspectorInfoViewModel> inspectorList;
    private ArrayList<Agreement_Signature> inspectorAgreementSignatureList;
    private boolean isClientAgreementSigned;
    private boolean isInspectorAgreementSigned;

    public Inspection_Agreement getInspectionAgreement() {
        return inspectionAgreement;
    }

    public void setInspectionAgreement(Inspection_Agreement inspectionAgreement) {
        this.inspectionAgreement = inspectionAgreement;
    }

    public ArrayList<Agreement_Signature> getClientAgreementSignatureList() {
        return clientAgreementSignatureList;
    }

    public void setClientAgreementSignatureList(ArrayList<Agreement_Signature> clientAgreementSignatureList) {
        this.clientAgreementSignatureList = clientAgreementSignatureList;
    }

    public ArrayList<ContactListViewModel> getContactList() {
        return contactList;
    }

    public void setContactList(ArrayList<ContactListViewModel> contactList) {
        this.contactList = contactList;
    }

    public boolean isAgreementSigned() {
        return isAgreementSigned;
    }

    public void setAgreementSigned(boolean agreementSigned) {
        isAgreementSigned = agreementSigned;
    }

    public ArrayList<InspectorInfoViewModel> getInspectorList() {
        return inspectorList;
    }

    public void setInspectorList(ArrayList<InspectorInfoViewModel> inspectorList) {
        this.inspectorList = inspectorList;
    }

    public ArrayList<Agreement_Signature> getInspectorAgreementSignatureList() {
        return inspectorAgreementSignatureList;
    }

    public void setInspectorAgreementSignatureList(ArrayList<Agreement_Signature> inspectorAgreementSignatureList) {
        this.inspectorAgreementSignatureList = inspectorAgreementSignatureList;
    }

    public boolean isClientAgreementSigned() {
        return isClientAgreementSigned;
    }

    public void setClientAgreementSigned(boolean clientAgreementSigned) {
        isClientAgreementSigned = clientAgreementSigned;
    }

    public boolean isInspectorAgreementSigned() {
        return isInspectorAgreementSigned;
    }

    public void setInspectorAgreementSigned(boolean inspectorAgreementSigned) {
        isInspectorAgreementSigned = inspectorAgreementSigned;
    }
}
