/*
 * Collects a property address for a permit report, with the state pre-filled from the logged-in
 * company and the postal-code field shaped by that company's country. The user can type the
 * address or pick a place through Places autocomplete, and GetAddressTask geocodes the chosen
 * place into the fields. On Next the fields are validated, joined into one comma-separated string
 * and posted as a report payment request. A successful response opens PermitDetailsActivity with
 * the permit data and that address string, and an OK result from it is handed to
 * dataTypeUtil.setIntentForResult. The country and state list come from the local database and
 * must be loaded before manageZip and the state lookups use them.
 */
package com.developer.homeinspecttech.modules.client_agent.permitreport;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetAddressTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONObject;

public class AddPropertyAddressActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_address_line1)
    AppCompatEditText etAddressLine1;
    @BindView(R.id.et_address_line2)
    AppCompatEditText etAddressLine2;
    @BindView(R.id.et_city)
    AppCompatEditText etCity;
    @BindView(R.id.et_state)
    AppCompatEditText etState;
    @BindView(R.id.et_postal_code)
    AppCompatEditText etPostalCode;
    @BindView(R.id.til_postal_code)
    TextInputLayout tilPostalCode;

    private IDatabaseManager databaseManager;
    private List<State> stateList;
    private UserLoginDetail loginDetail;
    private Country country;
    private DataTypeUtil dataTypeUtil;
    /**
     * Postal-code length after the last Canadian-format edit, compared with the new length to tell
     * typing apart from deleting.
     */
    private int count = 0;

    /**
     * Registered as field initializers so the launchers exist before the activity is started, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForPlaceAutoComplete =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> managePlaceAutoCompleteResult(result));

    private final ActivityResultLauncher<Intent> activityResultLauncherForSetIntentForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageResultForSetIntentForResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_property_address);
        ButterKnife.bind(this);
        init();
    }

    /**
     * dataTypeUtil, loginDetail and databaseManager must be set before setupCountryDetails,
     * because getCountry reads loginDetail and databaseManager without null checks.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.text_permit_report));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);
        setupCountryDetails();
    }

    /**
     * Sets the postal-code input type and maximum length from the company's country: USA takes 5
     * digits, Canada takes text up to 7 so "K1A 0B1" with its space fits, and Australia takes 4
     * digits. Any other or missing country takes 6 digits and keeps the layout's hint.
     */
    private void manageZip() {
        if (country != null && country.getCountry_id() == EnumConstant.countryEnum.USA.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code));
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code) + " (x1x 1x1)");
            etPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        } else if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Australia.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code));
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }


    }

    // Canadian postal codes: insert the space after the third character, or drop it when deleting back
    @OnTextChanged(value = R.id.et_postal_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void manageZipTextChanged(Editable editable) {
        // Trace for typing: count is 2 and "K1A" brings the length to 3, so a space is appended.
        // That setText runs this watcher again at length 4, where neither branch matches, and
        // count ends at 4. Trace for deleting: going from "K1A " to "K1A" with count 4 takes the
        // second branch, which cuts the last character and leaves "K1".
        if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()) {
            if (count <= etPostalCode.getText().toString().length() && etPostalCode.getText().toString().length() == 3) {
                etPostalCode.setText(etPostalCode.getText().toString() + " ");
                int pos = etPostalCode.getText().length();
                etPostalCode.setSelection(pos);
            } else if (count >= etPostalCode.getText().toString().length() && etPostalCode.getText().toString().length() == 3) {
                etPostalCode.setText(etPostalCode.getText().toString().substring(0, etPostalCode.getText().toString().length() - 1));
                int pos = etPostalCode.getText().length();
                etPostalCode.setSelection(pos);
            }
            // Updated on every Canadian edit, including the nested call caused by setText above,
            // so the next edit is compared against the latest length.
            count = etPostalCode.getText().toString().length();
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        if (isValid()) {
            doRequestForBuildFaxPayment();
        }
    }

    public String createAddressFromUserInput() {
        String address_line1 = etAddressLine1.getText().toString().trim();
        String address_line2 = etAddressLine2.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        State state = getStateFromStateName();
        String stateName = state != null ? state.getState_name() : "";
        String countryName = country != null ? country.getCountry_name() : "";
        String postalCode = etPostalCode.getText().toString().trim();
        return address_line1 + (!address_line1.isEmpty() ? ", " : "") + address_line2 + (!address_line2.isEmpty() ? ", " : "") + city + (!city.isEmpty() ? ", " : "") + stateName + (!stateName.isEmpty() ? ", " : "") + countryName + (!countryName.isEmpty() ? ", " : "") + postalCode;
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
     * Only results that carry data are handled, and a cancel without data is ignored. RESULT_OK
     * sends the chosen place to geocoding, and RESULT_ERROR only logs the status message when
     * there is one.
     */
    private void managePlaceAutoCompleteResult(ActivityResult result) {
        Intent data = result.getData();

        if (data != null) {

            if (result.getResultCode() == RESULT_OK) {

                Place place = Autocomplete.getPlaceFromIntent(data);
                getAddressFromLocation(place);

                Logger.e("Place: " + place.getAddress() + ", " + place.getLatLng());

            } else if (result.getResultCode() == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);

                if (status.getStatusMessage() != null) {
                    Logger.e(status.getStatusMessage());
                }
            }
        }
    }
    /**
     * Reached when PermitDetailsActivity returns; only RESULT_OK triggers
     * dataTypeUtil.setIntentForResult, and any other result is ignored.
     */
    private void manageResultForSetIntentForResult(ActivityResult result) {

        if (result.getResultCode() == RESULT_OK) {
            dataTypeUtil.setIntentForResult(this);
        }
    }

    @OnClick(R.id.iv_place_picker)
    public void getAddress() {
        // "US" covers a missing country and any country id not matched below, so that country code
        // limits the autocomplete suggestions to one country.
        String countryCode = "US";
        if (country != null) {
            if (country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()) {
                countryCode = "CA";
            } else if (country.getCountry_id() == EnumConstant.countryEnum.Australia.getId()) {
                countryCode = "AU";
            } else if (country.getCountry_id() == EnumConstant.countryEnum.India.getId()) {
                countryCode = "IN";
            }
        }
        // Places is initialized with the API key the first time only, so later picker taps reuse
        // the same client.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.google_place_map_api_key));
        }

        // Only these place fields are requested, and getAddressFromLocation uses the returned
        // place to fill the form.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

        // TypeFilter.ADDRESS limits suggestions to street addresses within the chosen country.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.ADDRESS).setCountry(countryCode).build(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activityResultLauncherForPlaceAutoComplete.launch(intent);
    }

    private void getCountry() {
        country = databaseManager.getCountryByCountryId(loginDetail.data.company.country_id);
    }

    /**
     * Loads the states for the company's country, pre-selects the company's own state, and then
     * attaches the dropdown list to the state field.
     */
    private void getStateList() {
        stateList = databaseManager.getStatesByCountryId(SharedPreference.getInstance().getUserDetails().data.company.country_id);
        setState();
        setStateDropDown(etState);
    }

    /**
     * Matches the company's state_id against the loaded list; if there is no match or no list, the
     * state field is left as it is.
     */
    private void setState() {
        if (stateList != null && !stateList.isEmpty()) {
            if (loginDetail != null && loginDetail.data != null && loginDetail.data.company != null) {
                Optional<State> optionalState = StreamSupport.stream(stateList)
                        .filter(c -> c.getState_id() == loginDetail.data.company.state_id)
                        .findFirst();
                if (optionalState.isPresent()) {
                    etState.setText(optionalState.get().getState_name());
                }
            }
        }
    }

    /**
     * Picking an entry writes that state's name into etState, which getStateFromStateName later
     * matches back to a State.
     */
    private void setStateDropDown(View view) {
        new DropdownListUtil(this, view, (ArrayList<State>) stateList, position -> {
            etState.setText(stateList.get(position).getState_name());
        }).showDropDown(false);
    }

    /**
     * Geocoding runs in GetAddressTask. On success the form fields are overwritten, and on failure
     * they are left unchanged.
     */
    private void getAddressFromLocation(Place place) {

        GetAddressTask getAddressTask = new GetAddressTask(this, place, new GetAddressTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Address address) {
                setAddress(address);
            }

            @Override
            public void onFailed() {
            }
        });
        getAddressTask.execute();
    }

    private void setAddress(Address address) {
        String subThoroughfare = address.getSubThoroughfare() == null ? "" : address.getSubThoroughfare();
        String thoroughfare = address.getThoroughfare() == null ? "" : " " + address.getThoroughfare();
        String subLocality = address.getSubLocality() == null ? "" : ", " + address.getSubLocality();
        etAddressLine1.setText(subThoroughfare + thoroughfare + subLocality);
        etCity.setText(address.getLocality());
        etState.setText(address.getAdminArea());
        etPostalCode.setText(address.getPostalCode());
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast and
     * focusing that field. A true result from validateZip is treated as an invalid code.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etAddressLine1)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_address_line1));
            ValidationUtil.requestFocus(this, etAddressLine1);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etCity)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_city));
            ValidationUtil.requestFocus(this, etCity);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etState)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_state_or_state_listing));
            ValidationUtil.requestFocus(this, etState);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etPostalCode)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_postal_code));
            ValidationUtil.requestFocus(this, etPostalCode);
            return false;
        } else {
            if (ValidationUtil.validateZip(country, etPostalCode)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_postal_code));
                ValidationUtil.requestFocus(this, etPostalCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Compares state names with equalsIgnoreCase against the whole field text and returns null
     * when nothing matches.
     */
    private State getStateFromStateName() {
        Optional<State> optionalState = StreamSupport.stream(stateList)
                .filter(c -> c.getState_name().equalsIgnoreCase(etState.getText().toString()))
                .findFirst();
        if (optionalState.isPresent()) {
            return optionalState.get();
        }
        return null;
    }

    /**
     * The country must load first because manageZip reads it to choose the postal-code rules.
     */
    private void setupCountryDetails() {
        getCountry();
        getStateList();
        manageZip();
    }

    /**
     * The address is captured once here so the same string is sent in the request and passed to
     * PermitDetailsActivity.
     */
    private void doRequestForBuildFaxPayment() {
        String message = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);
        final String address = createAddressFromUserInput();

        JSONObject reportPaymentJson = HttpRequestHandler.getInstance().getReportPaymentJson(Long.valueOf(0), loginDetail, true, address, 1, 0);

        new PostRequestWithHeader(this, loginDetail.token, reportPaymentJson, message, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String jsonString) {
                // The response is parsed into PermitDetailsModel. A success with data opens the
                // details screen, a success without data does nothing, and a failed result shows
                // the server's msg. Parse errors are only printed.
                if (jsonString != null) {
                    try {
                        PermitDetailsModel modelData = new Gson().fromJson(jsonString, PermitDetailsModel.class);
                        if (modelData != null) {
                            if (dataTypeUtil.isResponseSuccess(modelData.res)) {
                                if (modelData.data != null) {
                                    Intent intent = new Intent(AddPropertyAddressActivity.this, PermitDetailsActivity.class);
                                    intent.putExtra("permitDetails", modelData.data);
                                    intent.putExtra("address", address);
                                    intent.putExtra("IsFromAgentClientWithoutInspection", true);
                                    activityResultLauncherForSetIntentForResult.launch(intent);
                                }
                            } else {
                                dataTypeUtil.showToast(AddPropertyAddressActivity.this, modelData.msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed request only shows the returned error message, and the form keeps its
            // contents so the user can retry.
            @Override
            public void onFailedToPostCall(int error, String error_msg) {
                dataTypeUtil.showToast(AddPropertyAddressActivity.this, error_msg);
            }

            @Override
            public void onNoInternet(String response) {

            }
        }).execute();
    }
    /**
     * Unregisters both launchers when the activity is destroyed, after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityResultLauncherForPlaceAutoComplete.unregister();
        activityResultLauncherForSetIntentForResult.unregister();
    }
}
