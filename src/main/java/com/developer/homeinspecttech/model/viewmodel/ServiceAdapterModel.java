package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Services;

/**
 * One row of the add-service list: a company service with its fee type option, whether it is
 * chosen for the inspection and the quantity asked for.
 */
public class ServiceAdapterModel {
    private Services service;
    private Options option;
    private boolean checked;
    private int quantity;

    public Services getService() {
        return service;
    }

    public void setService(Services service) {
        this.service = service;
    }

    public Options getOption() {
        return option;
    }

    public void setOption(Options option) {
        this.option = option;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
