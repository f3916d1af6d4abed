/*
 * Connects SubscriptionPlanPaymentActivity to its layout. The constructor finds each view by id,
 * stores it in the activity's fields and attaches listeners that call manageExpireDate and
 * payment. unbind clears those fields and detaches both listeners, and may run only once per
 * binding.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SubscriptionPlanPaymentActivity_ViewBinding implements Unbinder {
    private SubscriptionPlanPaymentActivity target;

    /**
     * These fields keep the expiry view and its watcher so unbind can remove exactly that
     * listener.
     */
    private View view7f0a01d8;
    private TextWatcher view7f0a01d8TextWatcher;

    private View view7f0a00b0;

    public SubscriptionPlanPaymentActivity_ViewBinding(SubscriptionPlanPaymentActivity target) {
        // This form searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SubscriptionPlanPaymentActivity_ViewBinding(final SubscriptionPlanPaymentActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups raise an error when the layout lacks the id or the view has another
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardholderName'", AppCompatEditText.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.et_expire_date, "field 'etExpireDate' and method 'manageExpireDate'");
        target.etExpireDate = Utils.castView(view, R.id.et_expire_date, "field 'etExpireDate'", AppCompatEditText.class);
        view7f0a01d8 = view;
        // Only onTextChanged is forwarded; the other two callbacks do nothing.
        view7f0a01d8TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.manageExpireDate(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a01d8TextWatcher);
        target.etCVC_CVV = Utils.findRequiredViewAsType(source, R.id.et_cvc_cvv, "field 'etCVC_CVV'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'payment'");
        view7f0a00b0 = view;
        // The debouncing listener drops further clicks until the current one has been handled,
        // which limits quick repeated taps to a single payment call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payment();
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionPlanPaymentActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.etCardholderName = null;
        target.etCardNumber = null;
        target.etExpireDate = null;
        target.etCVC_CVV = null;

        ((TextView) view7f0a01d8).removeTextChangedListener(view7f0a01d8TextWatcher);
        view7f0a01d8TextWatcher = null;
        view7f0a01d8 = null;

        view7f0a00b0.setOnClickListener(null);
        view7f0a00b0 = null;
    }
}
