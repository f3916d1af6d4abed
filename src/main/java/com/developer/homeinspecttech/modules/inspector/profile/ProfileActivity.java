/*
 * Shows and edits the signed-in inspector's profile. init fills the form from the stored login
 * details, locks it, then asks the server for fresh details, which replace the form and the stored
 * login data. The edit menu item unlocks the fields and the image picker; a new image is uploaded
 * at once, but only its URL is kept until save. Save validates the fields, posts them with the
 * state id and image URL, and on success reuses the same response handler to refresh the form and
 * lock it again.
 */
package com.developer.homeinspecttech.modules.inspector.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionmodel.EmployeeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in inspector's profile. It opens read-only with the details from the server; the edit
 * menu unlocks the fields and save sends them to update_profile and stores the answer.
 */
public class ProfileActivity extends BaseAppCompatActivity {

    /**
     * Request code for the media picker; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_PROFILE_IMAGE = 1089;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.img_change_profile)
    CircleImageView imgChangeProfile;
    @BindView(R.id.et_first_name)
    AppCompatEditText etFirstName;
    @BindView(R.id.et_last_name)
    AppCompatEditText etLastName;
    @BindView(R.id.et_title)
    AppCompatEditText etTitle;
    @BindView(R.id.et_mobile_no)
    AppCompatEditText etMobileNo;
    @BindView(R.id.et_office_number)
    AppCompatEditText etOfficeNumber;
    @BindView(R.id.et_personal_email)
    AppCompatEditText etPersonalEmail;
    @BindView(R.id.et_office_email)
    AppCompatEditText etOfficeEmail;
    @BindView(R.id.et_home_address)
    AppCompatEditText etHomeAddress;
    @BindView(R.id.et_city)
    AppCompatEditText etCity;
    @BindView(R.id.et_state)
    AppCompatEditText etState;
    @BindView(R.id.til_zip)
    TextInputLayout tilZip;
    @BindView(R.id.et_zip)
    AppCompatEditText etZip;

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private UserLoginDetail loginDetail;
    private EmployeeModel employee;
    /**
     * Starts empty so the state lookup and dropdown loops work when the database returns no list.
     */
    private List<State> stateList = new ArrayList<>();
    /**
     * Holds the state from the loaded profile or the dropdown pick; it is sent as a string on
     * save, even if no visible state name matched it.
     */
    private long selectedStateId;
    /**
     * Current image URL: set from the profile, replaced by a successful upload, and sent on save.
     * An upload alone does not change the server profile.
     */
    private String profileLogo;
    /**
     * Mirrors the edit mode; changeProfileImage and the menu visibility both read it.
     */
    private boolean isEdit;
    /**
     * Null until onCreateOptionsMenu runs, so setEditable checks it before touching menu items.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();

        toolbar.setTitle(getString(R.string.title_my_profile));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Needs loginDetail.data.company to be present; states are limited to the company's
        // country.
        List<State> states = databaseManager.getStatesByCountryId(loginDetail.data.company.country_id);
        if (states != null) stateList = states;
        // The committed binding has no click for the state field, so it is set here.
        etState.setOnClickListener(v -> getStateDropDown(true));

        // The stored login details fill the form at once; the server's answer replaces them.
        employee = new EmployeeModel();
        // Employee details win; a plain user only supplies name and logo, so the other fields
        // start blank.
        if (loginDetail.data.employee != null) {
            employee.first_name = loginDetail.data.employee.first_name;
            employee.last_name = loginDetail.data.employee.last_name;
            employee.mobile = loginDetail.data.employee.mobile;
            employee.office_email = loginDetail.data.employee.office_email;
            employee.home_address = loginDetail.data.employee.home_address;
            employee.logo_url = loginDetail.data.employee.logo_url;
        } else if (loginDetail.data.user != null) {
            employee.first_name = loginDetail.data.user.first_name;
            employee.last_name = loginDetail.data.user.last_name;
            employee.logo_url = loginDetail.data.user.profile_logo;
        }
        setDataToView();
        setEditable(false);
        // Order matters: the form shows stored values and is locked before the request, so the
        // server answer overwrites it in the locked state.
        doRequestForGetUserDetails();
    }

    private void setDataToView() {
        etFirstName.setText(employee.first_name);
        etLastName.setText(employee.last_name);
        etTitle.setText(employee.title);
        etMobileNo.setText(employee.mobile);
        etOfficeNumber.setText(employee.office_number);
        etPersonalEmail.setText(employee.personal_email);
        etOfficeEmail.setText(employee.office_email);
        etHomeAddress.setText(employee.home_address);
        etCity.setText(employee.city);
        etZip.setText(employee.zip_code);
        // The name is looked up in stateList; with no match the field stays blank. The loop does
        // not break, so with duplicate ids the last match is shown.
        selectedStateId = employee.state_id;
        etState.setText("");
        for (State state : stateList) {
            if (state.getState_id() == selectedStateId) {
                etState.setText(state.getState_name());
            }
        }
        profileLogo = employee.logo_url;
        loadProfileImage(profileLogo);
    }

    private void setEditable(boolean editable) {
        isEdit = editable;
        // etState is included, so while locked its click cannot open the dropdown.
        AppCompatEditText[] fields = {etFirstName, etLastName, etTitle, etMobileNo, etOfficeNumber, etPersonalEmail,
                etOfficeEmail, etHomeAddress, etCity, etState, etZip};
        for (AppCompatEditText field : fields) {
            field.setEnabled(editable);
        }
        imgChangeProfile.setEnabled(editable);
        // Image views are disabled too, and changeProfileImage checks isEdit as a second guard.
        imgProfile.setEnabled(editable);
        if (menu != null) {
            menu.findItem(R.id.menu_edit).setVisible(!editable);
            menu.findItem(R.id.menu_save).setVisible(editable);
        }
    }

    /**
     * The profile fields come from the employee row, with the user row's values of the same names
     * taking precedence, since update_profile writes them there.
     */
    private void doRequestForGetUserDetails() {
        final JSONObject jsonObject = HttpRequestHandler.getInstance().getUserDetails(loginDetail);
        String url = getString(R.string.get_user_details);
        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                manageUserDetailsResponse(response, false);
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {
                dataTypeUtil.showToast(ProfileActivity.this, errorMessage);
            }

            // With no connection nothing is shown and the form keeps the stored values.
            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    private void manageUserDetailsResponse(String response, boolean isUpdate) {
        // A null response leaves the form unchanged and shows nothing.
        if (response == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(response);
            // res is turned into a string whatever its JSON type; a missing res throws and ends in
            // the catch below.
            if (!dataTypeUtil.isResponseSuccess(String.valueOf(object.get("res")))) {
                dataTypeUtil.showToast(this, object.optString("msg"));
                return;
            }
            JSONObject data = object.optJSONObject("data");
            if (data == null) {
                return;
            }
            // Employee keys go in first and user keys then overwrite them. Nulls are skipped, so
            // with employee first_name "A" and user first_name null the result keeps "A"; user
            // first_name "B" would give "B".
            JSONObject merged = new JSONObject();
            copyInto(data.optJSONObject("employee"), merged);
            copyInto(data.optJSONObject("user"), merged);
            // Dropped so Gson never tries to map that key onto EmployeeModel.
            merged.remove("user_configuration");
            EmployeeModel model = new Gson().fromJson(merged.toString(), EmployeeModel.class);
            if (model != null) {
                employee = model;
                setDataToView();
            }

            // The same response is parsed a second time, unmerged, to refresh the stored login
            // data.
            UserLoginDetail userLoginDetail = new Gson().fromJson(response, UserLoginDetail.class);
            if (userLoginDetail != null && userLoginDetail.data != null) {
                saveUserDetailsInPreference(userLoginDetail);
            }
            // Only a save shows the server message and relocks; the first load stays quiet.
            if (isUpdate) {
                dataTypeUtil.showToast(this, object.optString("msg"));
                setEditable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyInto(JSONObject from, JSONObject to) throws JSONException {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // isNull is true for both absent and JSON null values, so an earlier key is never
            // erased by a null one.
            if (!from.isNull(key)) {
                to.put(key, from.get(key));
            }
        }
    }

    /**
     * As in NavigationActivity: only employee, user and contact are replaced; token, role, company
     * and permissions keep their values.
     */
    private void saveUserDetailsInPreference(UserLoginDetail userLoginDetail) {
        // The in-memory loginDetail is updated part by part, then saved whole, so fields the
        // response lacks keep their old values.
        if (userLoginDetail.data.employee != null) {
            loginDetail.data.employee = userLoginDetail.data.employee;
        }
        if (userLoginDetail.data.user != null) {
            loginDetail.data.user = userLoginDetail.data.user;
        }
        if (userLoginDetail.data.contact != null) {
            loginDetail.data.contact = userLoginDetail.data.contact;
        }
        SharedPreference.getInstance().setUserDetails(loginDetail);
    }

    private boolean isValid() {
        // These helpers return true for a failing field: empty for names, badly formed for emails.
        // Checks run in order and stop at the first failure; empty emails are allowed.
        if (ValidationUtil.validateEmptyEditText(etFirstName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_first_name));
            ValidationUtil.requestFocus(this, etFirstName);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etLastName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_last_name));
            ValidationUtil.requestFocus(this, etLastName);
            return false;
        } else if (!ValidationUtil.validateEmptyEditText(etPersonalEmail) && ValidationUtil.validateEmail(etPersonalEmail)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_proper_email));
            ValidationUtil.requestFocus(this, etPersonalEmail);
            return false;
        } else if (!ValidationUtil.validateEmptyEditText(etOfficeEmail) && ValidationUtil.validateEmail(etOfficeEmail)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_proper_email));
            ValidationUtil.requestFocus(this, etOfficeEmail);
            return false;
        }
        return true;
    }

    private void doRequestForUpdateProfile() {
        // Colour code is not on the form; it is passed through from the loaded profile unchanged,
        // and the country always comes from the company.
        final JSONObject jsonObject = HttpRequestHandler.getInstance().getUpdateProfileJson(loginDetail.data.role.role_id,
                text(etFirstName), text(etLastName), text(etTitle), employee.colour_code, text(etMobileNo), text(etOfficeNumber),
                text(etPersonalEmail), text(etOfficeEmail), text(etHomeAddress), text(etCity), String.valueOf(selectedStateId),
                loginDetail.data.company.country_id, text(etZip), profileLogo);
        // Needs loginDetail.data.user; the user id is placed into the update URL.
        String url = getString(R.string.update_profile_url, loginDetail.data.user.user_id);
        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                manageUserDetailsResponse(response, true);
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {
                dataTypeUtil.showToast(ProfileActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    private String text(AppCompatEditText editText) {
        // A null Editable becomes "", and surrounding spaces are trimmed before sending.
        return editText.getText() != null ? editText.getText().toString().trim() : "";
    }

    @OnClick({R.id.img_profile, R.id.img_change_profile})
    void changeProfileImage() {
        if (!isEdit) {
            return;
        }
        // Reached only in edit mode; the result returns through onActivityResult.
        MediaOptions options = new MediaOptions.Builder().selectPhoto().setHeaderTitle("Select Photo").build();
        MediaPickerActivity.open(this, REQUEST_PROFILE_IMAGE, options);
    }

    @OnEditorAction(R.id.et_city)
    boolean manageStateDialog(int actionId) {
        // Next on the city field opens the state dropdown instead of moving focus; returning true
        // consumes the action.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            getStateDropDown(true);
            return true;
        }
        return false;
    }

    @OnTextChanged(value = R.id.et_zip, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void manageZipTextChanged(Editable editable) {
        // Clears any error shown on the zip field once its text changes.
        tilZip.setError(null);
    }

    /**
     * Names are built in stateList order, so a picked position indexes both lists alike.
     */
    private void getStateDropDown(boolean isShowNow) {
        List<String> stateNames = new ArrayList<>();
        for (State state : stateList) {
            stateNames.add(state.getState_name());
        }
        new DropdownListUtil(this, etState, stateNames, position -> {
            selectedStateId = stateList.get(position).getState_id();
            etState.setText(stateNames.get(position));
        }).showDropDown(isShowNow);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PROFILE_IMAGE && resultCode == RESULT_OK) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {
                // Only the first picked item is uploaded.
                uploadProfileImage(new File(mediaItems.get(0).getPathOrigin(this)));
            }
        }
    }

    private void uploadProfileImage(File file) {
        new FileUpload(this, file, "Profile", true, true, false, new FileUpload.FileUploadInterface() {
            @Override
            public void success(String url) {
                // Only the local URL and preview change; the profile on the server changes when
                // save is pressed.
                profileLogo = url;
                loadProfileImage(url);
            }

            @Override
            public void error(String error) {
                // Upload failures are only logged; the user sees no message and the old image
                // stays.
                Logger.e("Error=>" + error);
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    private void loadProfileImage(String url) {
        // Null or empty URLs show the placeholder directly instead of starting a load.
        if (url == null || url.isEmpty()) {
            imgProfile.setImageResource(R.drawable.place_holder);
            return;
        }
        Glide.with(this)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.place_holder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgProfile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        this.menu = menu;
        // The menu can be built after setEditable has run, so the current mode is applied here as
        // well.
        menu.findItem(R.id.menu_edit).setVisible(!isEdit);
        menu.findItem(R.id.menu_save).setVisible(isEdit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_edit:
                setEditable(true);
                return true;
            case R.id.menu_save:
                // If validation fails nothing is sent and the form stays in edit mode with save
                // visible.
                if (isValid()) {
                    doRequestForUpdateProfile();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
