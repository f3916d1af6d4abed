/*
 * Carries a list of brands, a selected brand and an appliance id as one object, fixed at
 * construction and read back through getters.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.dao.db.Brand;

import java.util.List;

public class AppliancesEvent {

    private final List<Brand> brandsByAppliances;
    private final Brand selectedBrand;
    /**
     * A boxed Long, so callers can pass null for no appliance; unboxing a null return value would
     * throw.
     */
    private final Long applianceId;

    public AppliancesEvent(List<Brand> brandsByAppliances, Brand selectedBrand, Long applianceId) {
        this.brandsByAppliances = brandsByAppliances;
        this.selectedBrand = selectedBrand;
        this.applianceId = applianceId;
    }

    public List<Brand> getBrandsByAppliances() {
        return brandsByAppliances;
    }

    public Brand getSelectedBrand() {
        return selectedBrand;
    }

    public Long getApplianceId() {
        return applianceId;
    }
}
