/*
 * Connects the card-entry activity's fields and handlers to views found under a source view. Each
 * field is looked up by id and cast to its declared type. A TextWatcher forwards onTextChanged on
 * the expiry field to manageExpireDate. A DebouncingOnClickListener on the pay button calls
 * payment. unbind undoes all of this and throws if it is called a second time.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PermitSubscriptionAddNewCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have already been cleared.
     */
    private PermitSubscriptionAddNewCardActivity target;

    /**
     * The expiry view and its watcher are kept so that unbind can remove that exact watcher
     * instance.
     */
    private View view7f0a01d8;
    private TextWatcher view7f0a01d8TextWatcher;
    /**
     * The pay button view is kept so that unbind can detach its click listener.
     */
    private View view7f0a00b0;

    public PermitSubscriptionAddNewCardActivity_ViewBinding(PermitSubscriptionAddNewCardActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public PermitSubscriptionAddNewCardActivity_ViewBinding(final PermitSubscriptionAddNewCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ll_payable_amount, "field 'llPaymentAmount'", LinearLayout.class);
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", AppCompatTextView.class);
        target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardholderName'", AppCompatEditText.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", AppCompatEditText.class);
        // The expiry view is looked up once and then cast, because the same view serves both the
        // etExpireDate field and the manageExpireDate handler.
        view = Utils.findRequiredView(source, R.id.et_expire_date, "field 'etExpireDate' and method 'manageExpireDate'");
        target.etExpireDate = Utils.castView(view, R.id.et_expire_date, "field 'etExpireDate'", AppCompatEditText.class);
        view7f0a01d8 = view;
        // Only onTextChanged forwards to the activity, matching its TEXT_CHANGED callback; the
        // other two callbacks do nothing.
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
        target.cbSaveCard = Utils.findRequiredViewAsType(source, R.id.cb_save_card, "field 'cbSaveCard'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'payment'");
        view7f0a00b0 = view;
        // The debouncing listener drops a rapid repeat click, so a quick double tap does not call
        // payment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payment();
            }
        });
    }

    @Override
    public void unbind() {
        PermitSubscriptionAddNewCardActivity target = this.target;
        // The target being null marks a second unbind, which throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llPaymentAmount = null;
        target.tvPaymentAmount = null;
        target.etCardholderName = null;
        target.etCardNumber = null;
        target.etExpireDate = null;
        target.etCVC_CVV = null;
        target.cbSaveCard = null;

        ((TextView) view7f0a01d8).removeTextChangedListener(view7f0a01d8TextWatcher);
        view7f0a01d8TextWatcher = null;
        view7f0a01d8 = null;

        view7f0a00b0.setOnClickListener(null);
        view7f0a00b0 = null;
    }
}
