/*
 * Connects AddPropertyAddressActivity's annotated fields and handlers to its layout. The
 * constructor looks up each required view by id, assigns it to the activity's field, and attaches
 * the listeners: a text watcher on the postal code forwards afterTextChanged to
 * manageZipTextChanged, and debounced click listeners call onNextClick and getAddress. The
 * listened-to views are kept in fields so unbind can detach those listeners and clear every
 * reference.
 */
package com.developer.homeinspecttech.modules.client_agent.permitreport;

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
import com.google.android.material.textfield.TextInputLayout;

public class AddPropertyAddressActivity_ViewBinding implements Unbinder {
  private AddPropertyAddressActivity target;

  private View etPostalCodeView;
  private TextWatcher etPostalCodeTextWatcher;
  private View btnNextView;
  private View ivPlacePickerView;

  /**
   * Uses the window's decor view as the root, so it has to run after setContentView; onCreate
   * binds in that order.
   */
  public AddPropertyAddressActivity_ViewBinding(AddPropertyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPropertyAddressActivity_ViewBinding(final AddPropertyAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with the quoted field or method description when its id is
    // not found in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.et_address_line1, "field 'etAddressLine1'", AppCompatEditText.class);
    target.etAddressLine2 = Utils.findRequiredViewAsType(source, R.id.et_address_line2, "field 'etAddressLine2'", AppCompatEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", AppCompatEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_postal_code, "field 'etPostalCode' and method 'manageZipTextChanged'");
    target.etPostalCode = Utils.castView(view, R.id.et_postal_code, "field 'etPostalCode'", AppCompatEditText.class);
    etPostalCodeView = view;
    // Only afterTextChanged is forwarded, so the activity sees the final text and can rewrite it
    // there.
    etPostalCodeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.manageZipTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etPostalCodeTextWatcher);
    target.tilPostalCode = Utils.findRequiredViewAsType(source, R.id.til_postal_code, "field 'tilPostalCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    btnNextView = view;
    // The debounced listener drops rapid repeat taps, so Next does not send a second payment
    // request in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_place_picker, "method 'getAddress'");
    ivPlacePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAddress();
      }
    });
  }

  /**
   * Detaches the postal-code watcher and both click listeners, then clears the activity's view
   * fields. After that, later view events can no longer call into the activity.
   */
  @Override
  public void unbind() {
    AddPropertyAddressActivity target = this.target;
    // Unbind works only once: target is cleared next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etAddressLine1 = null;
    target.etAddressLine2 = null;
    target.etCity = null;
    target.etState = null;
    target.etPostalCode = null;
    target.tilPostalCode = null;

    ((TextView) etPostalCodeView).removeTextChangedListener(etPostalCodeTextWatcher);
    etPostalCodeTextWatcher = null;
    etPostalCodeView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivPlacePickerView.setOnClickListener(null);
    ivPlacePickerView = null;
  }
}
