/*
 * Pairs one Inspection_Services record with a Services record as plain settable state; both start
 * null, and nothing here checks that they match.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Inspection_Services;
import com.developer.homeinspecttech.dao.db.Services;

import java.io.Serializable;

public class InspectionServiceAdapterModel implements Serializable {
	private Inspection_Services inspectionServices;
	private Services services;

	public Inspection_Services getInspectionServices() {
		return inspectionServices;
	}

	public void setInspectionServices(Inspection_Services inspectionServices) {
		this.inspectionServices = inspectionServices;
	}

	public Services getServices() {
		return services;
	}

	public void setServices(Services services) {
		this.services = services;
	}
}
