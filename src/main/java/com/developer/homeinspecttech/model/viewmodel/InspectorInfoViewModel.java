/*
 * Joins an inspection's inspector assignment with the Employee record for that inspector, as two
 * settable references that start null; AgreementListViewModel keeps a list of these.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Employee;
import com.developer.homeinspecttech.dao.db.Inspection_Inspectors;

import java.io.Serializable;

public class InspectorInfoViewModel implements Serializable {
    private Inspection_Inspectors inspectionInspectors;
    private Employee employee;

    public Inspection_Inspectors getInspectionInspectors() {
        return inspectionInspectors;
    }

    public void setInspectionInspectors(Inspection_Inspectors inspectionInspectors) {
        this.inspectionInspectors = inspectionInspectors;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }
}
