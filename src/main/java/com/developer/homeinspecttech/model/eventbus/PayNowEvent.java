/*
 * Carries one SubscriptionsModel as a single-field wrapper.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;

public class PayNowEvent {

    private final SubscriptionsModel subscriptionsModel;

    public PayNowEvent(SubscriptionsModel subscriptionsModel) {
        this.subscriptionsModel = subscriptionsModel;
    }

    public SubscriptionsModel getSubscriptionsModel() {
        return subscriptionsModel;
    }
}
