/*
 * Collects card details for a payment in the client/agent invoice flow, checks them locally and
 * submits them together with values passed in by the launching screen. onCreate binds the views,
 * then init reads the intent extras and sets up the input fields. Pressing the pay button runs
 * isValid, and doRequestForMakePayment runs only if it succeeds. isValid also stores the parsed
 * expiry month and year in fields, and the request sends those fields, so it depends on validation
 * running first.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.InvoiceAPI;
import com.developer.homeinspecttech.utility.CreditCardTextWatcher;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PaymentAgentClientActivity extends BaseAppCompatActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.et_cardholder_name)
  AppCompatEditText etCardholderName;
  @BindView(R.id.et_card_number)
  AppCompatEditText etCardNumber;
  @BindView(R.id.et_expire_date)
  AppCompatEditText etExpireDate;
  @BindView(R.id.et_cvc_cvv)
  AppCompatEditText etCVC_CVV;

  /**
   * Filled from the intent extras only when they contain InspectionId; otherwise these keep their
   * defaults (null or 0) and are sent that way.
   */
  private Long inspectionId;
  private Long inspectionInvoiceId;
  private double amount;
  private EnumConstant.PaymentTypeEnum paymentTypeEnum;
  private int isSaveCard;
  /**
   * Stays 0 unless the launching intent passes AdditionalConvenienceFee.
   */
  private double additionalConvenienceFee = 0;

  /**
   * Written by isValid from the expiry field and read by doRequestForMakePayment.
   */
  private String month, year;
  private DataTypeUtil dataTypeUtil;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment);
    // Binding must come before init, which uses the toolbar and the edit texts.
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    toolbar.setTitle(getString(R.string.title_payment));
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null)
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Must be set before isValid, which shows its toasts through it.
    dataTypeUtil = DataTypeUtil.getInstance();

    getDataFromIntent();

    // Forces the cardholder name to upper case as it is typed.
    etCardholderName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    etCardNumber.addTextChangedListener(new CreditCardTextWatcher(etCardNumber));

  }

  private void getDataFromIntent() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null && bundle.containsKey("InspectionId")) {
      inspectionId = bundle.getLong("InspectionId");
      amount = bundle.getDouble("partialPaymentSelectedAmount");
      inspectionInvoiceId = bundle.getLong("inspection_invoice_id");
      paymentTypeEnum = (EnumConstant.PaymentTypeEnum) bundle.getSerializable("PaymentType");
      // Defaults to 0 when the extra is absent.
      isSaveCard = bundle.getInt("is_save_card", 0);
      if (bundle.containsKey("AdditionalConvenienceFee")) {
        additionalConvenienceFee = bundle.getDouble("AdditionalConvenienceFee");
      }
    }
  }

  @OnClick(R.id.btn_pay_now)
  public void payment() {
    if (isValid()) {
      doRequestForMakePayment();
    }
  }

  public boolean isValid() {
    // Checks run in a fixed order and stop at the first failure, so the user sees one toast and
    // focus moves to the field at fault.
    if (ValidationUtil.validateEmptyEditText(etCardholderName)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_cardholder_name));
      ValidationUtil.requestFocus(this, etCardholderName);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etCardNumber)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_card_number));
      ValidationUtil.requestFocus(this, etCardNumber);
      return false;
    } else if (etCardNumber.getText().toString().replace(" ", "").length() < 15) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_card_number));
      ValidationUtil.requestFocus(this, etCardNumber);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etExpireDate)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_expire_date));
      ValidationUtil.requestFocus(this, etExpireDate);
      return false;
    }

    // Splits on a slash with any spaces around it: "07 / 29" gives month 07 and year 29, while
    // "07" alone gives no year and is rejected below.
    List<String> lstDateValues = new ArrayList<>(Arrays.asList(etExpireDate.getText().toString().split("\\s*/\\s*")));
    month = null;

    if (!lstDateValues.isEmpty()) {
      month = lstDateValues.get(0);
      if (lstDateValues.size() > 1)
        year = lstDateValues.get(1);
      else
        year = null;
    }

    Calendar calendar = Calendar.getInstance();
    int currentYearLastTwoDigit = calendar.get(Calendar.YEAR) % 100;
    // Calendar months start at 0, so 1 is added to compare with the 1 to 12 month the user types.
    int currentMonth = calendar.get(Calendar.MONTH) + 1;

    if (month == null || month.isEmpty() || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
      ValidationUtil.requestFocus(this, etExpireDate);
      return false;
    }
    if (year == null) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
      ValidationUtil.requestFocus(this, etExpireDate);
      return false;
    }
    // Within the current year, a month before the current one counts as expired; with current
    // month 5, 04 fails and 05 passes.
    if (!year.isEmpty() && Integer.parseInt(year) == currentYearLastTwoDigit) {
      if (Integer.parseInt(month) < currentMonth) {
        dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
        ValidationUtil.requestFocus(this, etExpireDate);
        return false;
      }
    }

    if (year != null) {
      // Accepts only the current two-digit year up to ten years ahead; with a current value of 30,
      // years 30 through 40 pass.
      if (Integer.parseInt(year) < currentYearLastTwoDigit || Integer.parseInt(year) > (currentYearLastTwoDigit + 10)) {
        dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_expire_date));
        ValidationUtil.requestFocus(this, etExpireDate);
        return false;
      }
    }


    if (ValidationUtil.validateEmptyEditText(etCVC_CVV)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_cvc_cvv));
      ValidationUtil.requestFocus(this, etCVC_CVV);
      return false;
    }

    return true;
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar's up arrow behaves like the back button.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }


  // Adds the "/" after the two month digits while typing, removes it again when deleting
  @OnTextChanged(value = R.id.et_expire_date, callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void manageExpireDate(CharSequence s, int start, int before, int count) {
    // Acts only when the text reaches three characters. Typing a third digit, as in 123, inserts
    // the slash before it to give 12/3. Deleting back to 12/ (before is non-zero) drops the slash
    // to give 12. The setText call fires this listener again, but then the length is 4 or 2, so it
    // does not loop.
    String value = s.toString();
    int length = value.length();
    StringBuilder builder = new StringBuilder();

    builder.append(value);

    if (length == 3) {
      if (before != 0) {
        builder.deleteCharAt(length - 1);
      } else {
        builder.insert(length - 1, "/");
      }

      etExpireDate.setText(builder);
      // Moves the cursor to the end after the text is replaced, so typing continues after the
      // slash.
      etExpireDate.setSelection(etExpireDate.getText().length());
    }
  }

  private void doRequestForMakePayment() {
    // month and year come from the isValid run that payment() performs first, and spaces are
    // stripped from the card number the same way as in validation.
    new InvoiceAPI().doRequestForMakePaymentFromAgentClient(
        this, inspectionId, inspectionInvoiceId, amount,
        etCardholderName.getText().toString().trim(),
        etCardNumber.getText().toString().replace(" ", "").trim(),
        month,
        year,
        etCVC_CVV.getText().toString(),
        paymentTypeEnum,
        "", "", "",
        isSaveCard,
        false,
        additionalConvenienceFee,
        new APIResponseListener() {
          @Override
          public void onSuccess(String isSuccess) {
            // Only a success response leads on: the activity passes itself to the utility's
            // setIntentForResult.
            dataTypeUtil.setIntentForResult(PaymentAgentClientActivity.this);
          }

          @Override
          public void OnFailure(String msg) {

          }
        }
    );
  }
}
