/*
 * Groups a subscription model with two lists, user payment service entries and plan info entries,
 * into one event object so they travel together; every field is final and set only by the
 * constructor, and the getters hand back the same list instances the caller passed in, so later
 * changes to those lists show through.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.model.subscription.ViewPlanInfoModel;

import java.util.List;

public class SubscriptionPlanEvent {

    private final SubscriptionsModel subscriptionsModel;

    private final List<UserPaymentServiceModel.Data> userPaymentServiceModelList;

    private final List<ViewPlanInfoModel.Data> viewPlanInfoModelList;

    /**
     * Null arguments are stored as given, since no check is made.
     */
    public SubscriptionPlanEvent(final SubscriptionsModel subscriptionsModel, final List<UserPaymentServiceModel.Data> userPaymentServiceModelList, final List<ViewPlanInfoModel.Data> viewPlanInfoModelList) {
        this.subscriptionsModel = subscriptionsModel;
        this.userPaymentServiceModelList = userPaymentServiceModelList;
        this.viewPlanInfoModelList = viewPlanInfoModelList;
    }

    public SubscriptionsModel getSubscriptionsModel() {
        return subscriptionsModel;
    }

    public List<UserPaymentServiceModel.Data> getUserPaymentServiceModelList() {
        return userPaymentServiceModelList;
    }

    public List<ViewPlanInfoModel.Data> getViewPlanInfoModelList() {
        return viewPlanInfoModelList;
    }
}
