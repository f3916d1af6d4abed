package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.model.subscription.ViewPlanInfoModel;

import java.io.Serializable;

/**
 * One plan line of a subscription purchase: the chosen plan, the quantity as typed and the total
 * price of the line.
 */
public class AddSubscriptionPlanViewModel implements Serializable {

    private ViewPlanInfoModel.Data plan;
    private String qty;
    private double price;

    public AddSubscriptionPlanViewModel(ViewPlanInfoModel.Data plan, String qty, double price) {
        this.plan = plan;
        this.qty = qty;
        this.price = price;
    }

    public ViewPlanInfoModel.Data getPlan() {
        return plan;
    }

    public void setPlan(ViewPlanInfoModel.Data plan) {
        this.plan = plan;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
