/*
 * Shows and edits the signed-in client's or agent's profile. init reads the stored login details
 * and loads the states of the company's country from the local database. It fills the name and
 * picture from the stored user, attaches the state dropdown, locks the form and asks the server
 * for the contact record; the answer overwrites the fields through setProfileData. The isEdit flag
 * is set only by manageEditMode and decides which menu action shows and whether the picture can be
 * changed; together with isValid it gates the update request. profileLogo holds the picture URL
 * that save sends: the stored or fetched one, until an upload replaces it.
 */
package com.developer.homeinspecttech.modules.client_agent.profile;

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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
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
import java.util.List;

import org.json.JSONObject;

/**
 * Profile of the logged-in client or agent. The contact's details are fetched from the server
 * (get_user_details) and shown read-only; the edit action unlocks the form and save sends it to
 * update_profile. A new profile picture is uploaded first and sent as its URL.
 */
public class ProfileAgentClientActivity extends BaseAppCompatActivity {

    /**
     * Request code that lets onActivityResult tell the media picker's answer apart from other
     * results.
     */
    private static final int REQUEST_PROFILE_IMAGE = 1088;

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
    @BindView(R.id.et_mobile_no)
    AppCompatEditText etMobileNo;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.et_email_address)
    AppCompatEditText etEmailAddress;
    @BindView(R.id.et_home_address)
    AppCompatEditText etHomeAddress;
    @BindView(R.id.et_state)
    AppCompatEditText etState;
    @BindView(R.id.til_zip)
    TextInputLayout tilZip;
    @BindView(R.id.et_zip)
    AppCompatEditText etZip;
    @BindView(R.id.et_secondary_email_address)
    AppCompatEditText etSecondaryEmailAddress;

    /**
     * Read once in init. It supplies the token for both requests, the company country for the
     * state list and the zip check, and the user record that a successful save writes back.
     */
    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    /**
     * States in the order the dropdown lists them; a dropdown position indexes straight into this
     * list, so the two must stay in step. It starts empty so that a null result from the database
     * still leaves a usable list.
     */
    private List<State> stateList = new ArrayList<>();
    private Country country;
    /**
     * Id of the chosen state, or null when none is known. It is set from the fetched contact
     * (where 0 becomes null) or from a dropdown pick, and save sends it as it is.
     */
    private Long selectedStateId;
    /**
     * Picture URL sent on save. A non-empty fetched logo or an upload's returned URL replaces it.
     */
    private String profileLogo;
    /**
     * Mirrors the last manageEditMode call. The options menu and the picture click read it.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_agent_client);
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

        // Both lookups use the company's country id, not one from the user; the country is later
        // passed to the zip check.
        List<State> states = databaseManager.getStatesByCountryId(loginDetail.data.company.country_id);
        if (states != null) stateList = states;
        country = databaseManager.getCountryByCountryId(loginDetail.data.company.country_id);
        // The stored name and picture show at once, so the screen is not blank while the details
        // request runs.
        if (loginDetail.data.user != null) {
            etFirstName.setText(loginDetail.data.user.first_name);
            etLastName.setText(loginDetail.data.user.last_name);
            profileLogo = loginDetail.data.user.profile_logo;
            loadProfileImage(profileLogo);
        }
        // false only attaches the dropdown to the state field without opening it.
        getStateDropDown(false);
        // The form starts read-only; this call also rebuilds the menu so that only edit shows.
        manageEditMode(false);
        doRequestForGetUserDetails();
    }

    /**
     * The contact's own details come with the user details; only its contact section is read.
     */
    private void doRequestForGetUserDetails() {
        JSONObject parameters = HttpRequestHandler.getInstance().getUserDetails(loginDetail);
        new PostRequestWithHeader(this, loginDetail.token, parameters, getString(R.string.get_user_details), null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The form is filled only when "res" is a success code and "data.contact" is
                    // an object; any other answer leaves the stored name and picture in place.
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(object.get("res")))) {
                        JSONObject data = object.optJSONObject("data");
                        if (data != null && data.optJSONObject("contact") != null) {
                            setProfileData(new Gson().fromJson(data.optJSONObject("contact").toString(), ContactModel.class));
                        }
                    }
                } catch (Exception e) {
                    // A malformed answer is only printed, so the form keeps what init put there.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(ProfileAgentClientActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    private void setProfileData(ContactModel contact) {
        if (contact == null) {
            return;
        }
        etFirstName.setText(contact.first_name);
        etLastName.setText(contact.last_name);
        etMobileNo.setText(contact.mobile_number);
        etPhoneNumber.setText(contact.phone_number);
        etEmailAddress.setText(contact.email_address);
        etHomeAddress.setText(contact.address);
        etZip.setText(contact.zip_code);
        etSecondaryEmailAddress.setText(contact.secondary_email_address);
        // A state_id of 0 means no state. For example, state_id 12 keeps 12, and the loop below
        // shows the name of the state with id 12 if stateList has one.
        selectedStateId = contact.state_id != 0 ? contact.state_id : null;
        // Cleared first, so an id that is not in stateList leaves the field empty instead of
        // showing a stale name.
        etState.setText("");
        for (State state : stateList) {
            if (selectedStateId != null && state.getState_id() == selectedStateId) {
                etState.setText(state.getState_name());
            }
        }
        // An empty or missing logo keeps the picture that is already shown from the stored login.
        if (contact.profile_logo != null && !contact.profile_logo.isEmpty()) {
            profileLogo = contact.profile_logo;
            loadProfileImage(profileLogo);
        }
    }

    /**
     * Names are built in stateList order so a picked position maps back to the same State.
     * isShowNow true opens the list at once, as the home-address Next key does.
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

    /**
     * The email address is the login name and stays read-only.
     */
    private void manageEditMode(boolean isEdit) {
        this.isEdit = isEdit;
        // These fields are switched together; the email field is handled on its own below.
        AppCompatEditText[] fields = {etFirstName, etLastName, etMobileNo, etPhoneNumber, etHomeAddress, etState, etZip, etSecondaryEmailAddress};
        for (AppCompatEditText field : fields) {
            field.setEnabled(isEdit);
        }
        etEmailAddress.setEnabled(false);
        imgProfile.setEnabled(isEdit);
        imgChangeProfile.setEnabled(isEdit);
        // Rebuilds the menu so onCreateOptionsMenu swaps edit and save for the new mode.
        invalidateOptionsMenu();
    }

    @OnClick({R.id.img_profile, R.id.img_change_profile})
    void changeProfileImage() {
        // The picker opens only in edit mode.
        if (!isEdit) {
            return;
        }
        MediaOptions options = new MediaOptions.Builder().selectPhoto().setHeaderTitle(getString(R.string.text_select_photo)).build();
        MediaPickerActivity.open(this, REQUEST_PROFILE_IMAGE, options);
    }

    @OnEditorAction(R.id.et_home_address)
    boolean manageStateDialog(int actionId) {
        // Next on the home address opens the state list instead of moving focus. Other actions
        // return false and are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            getStateDropDown(true);
            return true;
        }
        return false;
    }

    @OnTextChanged(value = R.id.et_zip, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void manageZipTextChanged(Editable editable) {
        // Clears the zip error set by isValid as soon as the zip text changes.
        tilZip.setError(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PROFILE_IMAGE && resultCode == RESULT_OK) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            // Only the first picked item is used, and its upload starts straight away rather than
            // waiting for save.
            if (mediaItems != null && !mediaItems.isEmpty()) {
                uploadProfileImage(new File(mediaItems.get(0).getPathOrigin(this)));
            }
        }
    }

    private void uploadProfileImage(File file) {
        // Uploaded under "Contacts". On success the returned URL becomes profileLogo and is shown,
        // so the next save sends it; an error is only logged and keeps the old URL.
        new FileUpload(this, file, "Contacts", true, true, false, new FileUpload.FileUploadInterface() {
            @Override
            public void success(String url) {
                profileLogo = url;
                loadProfileImage(url);
            }

            @Override
            public void error(String error) {
                Logger.e("Error=>" + error);
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    private void loadProfileImage(String url) {
        GlideApp.with(this)
                .asBitmap()
                .placeholder(R.drawable.place_holder)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgProfile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        // Exactly one of edit and save is visible, chosen by isEdit.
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
                manageEditMode(true);
                return true;
            case R.id.menu_save:
                // When validation fails the form stays in edit mode so the input can be corrected.
                if (isValid()) {
                    doRequestForUpdateProfile();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in order and stop at the first failure, focusing that field. First and last name
     * must be filled. Secondary email and zip may be empty, but a filled value that ValidationUtil
     * flags fails; the zip is judged against the company country. Only the zip error goes on its
     * layout; the others are toasts.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etFirstName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_first_name));
            ValidationUtil.requestFocus(this, etFirstName);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etLastName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_last_name));
            ValidationUtil.requestFocus(this, etLastName);
            return false;
        } else if (!ValidationUtil.validateEmptyEditText(etSecondaryEmailAddress) && ValidationUtil.validateEmail(etSecondaryEmailAddress)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_proper_email));
            ValidationUtil.requestFocus(this, etSecondaryEmailAddress);
            return false;
        } else if (!ValidationUtil.validateEmptyEditText(etZip) && ValidationUtil.validateZip(country, etZip)) {
            tilZip.setError(getString(R.string.err_msg_enter_valid_zip));
            ValidationUtil.requestFocus(this, etZip);
            return false;
        }
        return true;
    }

    private void doRequestForUpdateProfile() {
        // The trimmed names are captured so the success callback stores the same values that were
        // sent.
        final String firstName = etFirstName.getText().toString().trim();
        final String lastName = etLastName.getText().toString().trim();
        JSONObject body = HttpRequestHandler.getInstance().getUpdateAgentClientProfileJson(loginDetail.data.role.role_id,
                firstName, lastName, etMobileNo.getText().toString().trim(), etPhoneNumber.getText().toString().trim(),
                etEmailAddress.getText().toString().trim(), etHomeAddress.getText().toString().trim(), selectedStateId,
                etZip.getText().toString().trim(), profileLogo, etSecondaryEmailAddress.getText().toString().trim());
        // The user id goes into the URL, while the role id goes into the body.
        String url = getString(R.string.update_profile_url, loginDetail.data.user.user_id);
        new PostRequestWithHeader(this, loginDetail.token, body, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(object.get("res")))) {
                        // The drawer shows the stored name and picture, so they are updated too.
                        loginDetail.data.user.first_name = firstName;
                        loginDetail.data.user.last_name = lastName;
                        loginDetail.data.user.profile_logo = profileLogo;
                        SharedPreference.getInstance().setUserDetails(loginDetail);
                        // Returns to read mode and sets RESULT_OK so the caller can tell that the
                        // profile changed.
                        manageEditMode(false);
                        setResult(RESULT_OK);
                    }
                    // The server's "msg" is shown whether or not the update succeeded.
                    dataTypeUtil.showToast(ProfileAgentClientActivity.this, String.valueOf(object.opt("msg")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(ProfileAgentClientActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }
}
