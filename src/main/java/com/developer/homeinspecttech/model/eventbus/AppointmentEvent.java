/*
 * Bundles an appointment with an optional agreement and a contact position as one object handed
 * between components.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;

public class AppointmentEvent {

    private final InspectionsModel inspectionAppointment;
    /**
     * Not final because only the three-argument constructor assigns it.
     */
    private InspectionAgreementsModel inspectionAgreement;
    private int contactPosition;

    /**
     * Leaves inspectionAgreement null and contactPosition 0, so readers of this form cannot rely
     * on either getter.
     */
    public AppointmentEvent(InspectionsModel inspectionAppointment) {
        this.inspectionAppointment = inspectionAppointment;
    }

    public AppointmentEvent(InspectionsModel inspectionAppointment, InspectionAgreementsModel inspectionAgreement, int contactPosition) {
        this.inspectionAppointment = inspectionAppointment;
        this.inspectionAgreement = inspectionAgreement;
        this.contactPosition = contactPosition;
    }

    public InspectionsModel getInspectionAppointment() {
        return inspectionAppointment;
    }

    public InspectionAgreementsModel getInspectionAgreement() {
        return inspectionAgreement;
    }

    public int getContactPosition() {
        return contactPosition;
    }
}
