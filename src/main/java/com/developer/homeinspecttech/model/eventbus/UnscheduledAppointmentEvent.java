/*
 * Wraps a single inspections model in an event object; being Serializable, it can only actually be
 * serialized if the wrapped model is serializable too.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;

import java.io.Serializable;

public class UnscheduledAppointmentEvent implements Serializable {

    private final InspectionsModel inspectionsModel;

    public UnscheduledAppointmentEvent(final InspectionsModel inspectionsModel) {
        this.inspectionsModel = inspectionsModel;
    }

    public InspectionsModel getInspectionsModel() {
        return inspectionsModel;
    }
}
