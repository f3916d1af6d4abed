/*
 * Screen for adding a contact, with first name, last name, email and phone fields that can be
 * prefilled from the starting intent. The add button validates the fields and posts them with the
 * contact type and the company id from the stored login. If the server returns status 1 with a
 * non-empty list, that list goes straight back to the caller. Otherwise
 * ChooseContactAgentClientActivity opens with the returned list and the typed values. Whatever
 * contacts that screen returns are passed on to the caller in the same way, and this screen
 * closes.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.client_agent.inspector.ChooseContactAgentClientActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddContactAgentClientActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_first_name)
    AppCompatEditText etFirstName;

    @BindView(R.id.et_last_name)
    AppCompatEditText etLastName;

    @BindView(R.id.et_email)
    AppCompatEditText etEmail;

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;

    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    private EnumConstant.chooseContactEnum chooseContactEnum;

    /**
     * Launches the choose-contact screen and passes its result to manageAddOrChooseContactResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddOrChooseContact;

    public AddContactAgentClientActivity() {
        // registerForActivityResult must be called before the activity starts, and the constructor
        // meets that requirement.
        activityResultLauncherForAddOrChooseContact = registerForActivityResult(new
                ActivityResultContracts.StartActivityForResult(), result -> {
                    manageAddOrChooseContactResult(result);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact_agent_client);
        ButterKnife.bind(this);
        this.init();
    }

    public void init() {
        this.toolbar.setTitle(getString(R.string.title_add_contact));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();

        // Read here because doRequestForAddCustomerOrAgent later uses its token and company id.
        this.loginDetail = SharedPreference.getInstance().getUserDetails();
        getDataFromIntent();
    }

    /**
     * Copies the extras into state and fields. The contact type is stored for the request, and
     * each text extra fills its field only when it is present and not blank.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without this extra, chooseContactEnum stays null, yet the add request calls getId on
            // it.
            if (bundle.containsKey("ChooseContactType")) {
                this.chooseContactEnum = (EnumConstant.chooseContactEnum) bundle
                        .getSerializable("ChooseContactType");
            }

            if(bundle.containsKey("name")) {
                String name = bundle.getString("name");
                if(name != null && !name.trim().isEmpty()) {
                    this.etFirstName.setText(name);
                }
            }

            if(bundle.containsKey("phone_number")) {
                String phone = bundle.getString("phone_number");
                if(phone != null && !phone.trim().isEmpty()) {
                    // The phone value is filtered through the regex before it is shown in the
                    // field.
                    phone = phone.replaceAll("[^[0-9]]","");
                    this.etPhone.setText(phone);
                }
            }

            if(bundle.containsKey("email_id")) {
                String email = bundle.getString("email_id");
                if(email != null && !email.trim().isEmpty()) {
                    this.etEmail.setText(email);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Anything other than RESULT_OK with a contacts extra, for example backing out of the chooser,
     * leaves this screen open.
     */
    private void manageAddOrChooseContactResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("contacts")) {
                    // The cast is unchecked; the list's contents are not checked against
                    // ContactModel here.
                    List<ContactModel> contactModelList = (List<ContactModel>) bundle.getSerializable("contacts");
                    this.setResult(contactModelList);
                }
            }
        }
    }

    @OnClick(R.id.btn_add_contact)
    public void onAddContactClick() {
        if (this.isValid()) {
            this.doRequestForAddCustomerOrAgent();
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and moves focus to
     * that field. An empty email is allowed.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(this.etFirstName)) {
            this.dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_first_name));
            ValidationUtil.requestFocus(this, this.etFirstName);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(this.etLastName)) {
            this.dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_last_name));
            ValidationUtil.requestFocus(this, this.etLastName);
            return false;
        } else if (! ValidationUtil.validateEmptyEditText(this.etEmail)
                && ValidationUtil.validateEmail(this.etEmail)) {
            // Reached only when the email field is not empty and validateEmail returns true for
            // it.
            this.dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_proper_email));
            ValidationUtil.requestFocus(this, this.etEmail);
            return false;
        }
        return true;
    }

    private void doRequestForAddCustomerOrAgent() {
        // The company id from the stored login fills the URL template.
        String url = getString(R.string.add_contact_for_appointment_url, loginDetail.data.company.company_id);
        JSONObject jsonObject = HttpRequestHandler.getInstance()
                .getAddContactForAppointmentJson(this.etFirstName.getText().toString()
                        , this.etLastName.getText().toString(), this.etEmail.getText().toString(),
                this.chooseContactEnum.getId(), this.etPhone.getText().toString(), 1);

        // Callbacks for the add request. Success parsing and display of the server message happen
        // here.
        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The res value is turned into a string before being checked, so it works
                        // whether the server sends a number or a string.
                        boolean isSuccess = DataTypeUtil.getInstance()
                                .isResponseSuccess(String.valueOf(jsonObject.get("res")));
                        if (isSuccess) {
                            // data is parsed as a list of contacts; the parse can give null, which
                            // the branch below allows for.
                            List<ContactModel> contactModelList = new Gson().fromJson(String.valueOf(jsonObject.get("data")),
                                    new TypeToken<List<ContactModel>>() {
                            }
                            .getType());

                            // Example: status 1 with two contacts closes with those two; status 1
                            // with an empty list, or any other status, opens the chooser.
                            int status = Integer.parseInt(String.valueOf(jsonObject.get("status")));
                            if(status == 1 && contactModelList != null && !contactModelList.isEmpty()) {
                                setResult(contactModelList);
                            } else {
                                manageRedirection(contactModelList);
                            }
                        } else {
                            DataTypeUtil.getInstance().showToast(AddContactAgentClientActivity.this,
                                    String.valueOf(jsonObject.get("msg")));
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only printed, and the screen stays open with no
                        // message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMsg) {
                DataTypeUtil.getInstance().showToast(AddContactAgentClientActivity.this, errorMsg);
            }

            @Override
            public void onNoInternet(String errorMsg) {

            }
        };

        // The login token authorises the request, and the JSON body carries the typed fields.
        PostRequestWithHeader addCustomerOrAgentRequestWithHeader = new PostRequestWithHeader(this,
                loginDetail.token, jsonObject, url, null, true, true, responseListener);
        addCustomerOrAgentRequestWithHeader.execute();
    }

    /**
     * Hands the server's contacts and every typed value, including the contact type, to the
     * chooser, whose result comes back through the launcher.
     */
    private void manageRedirection(List<ContactModel> contactModelList) {
        Intent intent = new Intent(this, ChooseContactAgentClientActivity.class);
        intent.putExtra("contacts", (Serializable) contactModelList);

        intent.putExtra("first_name", this.etFirstName.getText().toString());
        intent.putExtra("last_name", this.etLastName.getText().toString());
        intent.putExtra("email_address", this.etEmail.getText().toString());
        intent.putExtra("phone_number", this.etPhone.getText().toString());
        intent.putExtra("ChooseContactType", this.chooseContactEnum);
        this.activityResultLauncherForAddOrChooseContact.launch(intent);
    }

    //return the added contacts to the caller and close
    private void setResult(List<ContactModel> contactModelList) {
        Intent intent = new Intent();
        intent.putExtra("contacts", (Serializable) contactModelList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the launcher on destroy stops results from being delivered to this
        // activity after it is gone.
        activityResultLauncherForAddOrChooseContact.unregister();
    }
}
