/*
 * Shows the agent and customer contacts attached to one inspection, read from the local database,
 * and lets the user call, text or email them, edit or delete them, switch their report access, or
 * copy them into the device address book. The inspection comes in as an intent extra. Every path
 * that changes data ends in getContactInformationFromDB, which reloads mData and re-binds the
 * adapter: the add, edit and choose screens returning RESULT_OK, a successful allow-report PUT,
 * and a parsed delete response. Each such path also sets isRefresh, which onBackPressed reads to
 * decide how to leave the screen. Picking a contact from the device and inserting one into it both
 * go through a READ_CONTACTS permission request first.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's action listener, so row taps come back here with an adapter position that
 * indexes straight into mData.
 */
public class ContactInformationActivity extends BaseAppCompatActivity implements ContactInformationAdapter.ContactInformationActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contact_information)
    RecyclerView rvContactInformation;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private DataTypeUtil dataTypeUtil;
    /**
     * Rows on screen, replaced as a whole on every database reload; handleEmptyList swaps a null
     * value for an empty list before the adapter sees it.
     */
    private ArrayList<ContactListViewModel> mData;
    private ContactInformationAdapter mAdapter;
    private Inspection inspection;
    private IDatabaseManager databaseManager;
    /**
     * Set to true after any successful add, choose, edit, allow-report change or delete, and read
     * only in onBackPressed.
     */
    private boolean isRefresh;
    /**
     * Read from the intent; it hides the toolbar add action and is passed to the adapter.
     */
    private boolean isFromReportReviewDetail;
    /**
     * Always this activity, assigned in init and handed to the adapter constructor.
     */
    private ContactInformationAdapter.ContactInformationActionListener mListener;
    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires. The add/edit screen,
     * the choose-from-list screen and the prefilled add screen after a device pick all return
     * through this launcher.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddOrChooseContact =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> manageResultForAddOrChooseContact(result)
            );

    /**
     * Receives the result of the system contact picker; the returned intent carries the picked
     * contact's URI.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForChooseContactFromDevice = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> manageActivityResultForChooseContactFromDevice(result)
    );

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);
        // init runs after ButterKnife.bind because it uses the bound toolbar and tvMsgNoData
        // views.
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_contact_information));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_contacts_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        mListener = this;
        // The database manager has to exist before getDataFromIntent, because that call reads
        // contacts straight away.
        databaseManager = new DatabaseManager(this);
        getDataFromIntent();
    }

    /*
        Get data(Inspection) from Intent */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without an "Inspection" extra nothing is loaded, the adapter is never attached and
            // inspection stays null.
            if (bundle.containsKey("Inspection")) {
                inspection = (Inspection) bundle.getSerializable("Inspection");
                isFromReportReviewDetail = bundle.getBoolean("IsFromReportReviewDetail", false);
                getContactInformationFromDB();
            }
        }
    }

    /*
        set Adapter for Contact Information */
    public void setAdapter() {
        // Running handleEmptyList first guarantees mData is non-null when doRefresh receives it.
        handleEmptyList();
        // The adapter is created only once; later reloads just push the new list into it.
        if (mAdapter == null) {
            mAdapter = new ContactInformationAdapter(ContactInformationActivity.this, isFromReportReviewDetail, mListener);
        }
        // The RecyclerView is set up only on the first call, which the null adapter check detects.
        if (rvContactInformation.getAdapter() == null) {
            rvContactInformation.setHasFixedSize(false);
            rvContactInformation.setLayoutManager(new LinearLayoutManager(ContactInformationActivity.this));
            rvContactInformation.setAdapter(mAdapter);
            rvContactInformation.setFocusable(false);
            rvContactInformation.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mData);
    }

    public void handleEmptyList() {
        // A null or empty list shows the no-contacts message and leaves mData as an empty list.
        if (mData != null && !mData.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            mData = new ArrayList<>();
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    /*
        Menu Option to Edit/Delete/Allow/DisAllow inspection Report Access Agent/Client */
    @Override
    public void onMenuClick(final int position, View view) {
        PopupMenu popup = new PopupMenu(ContactInformationActivity.this, view);
        popup.setGravity(Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.edit_delete_menu, popup.getMenu());
        // Menu entries are toggled by index: 5 when the row's allow_report converts to true
        // through intToBoolean, 4 otherwise, and 7 always. This depends on the item order in
        // edit_delete_menu. For example, a customer row whose allow_report gives true shows item 5
        // and keeps item 4 hidden.
        ContactListViewModel mContactList = mData.get(position);
        if (mData.get(position) != null) {
            boolean isAllowAgentOrCustomer = false;
            if (mContactList.getContactType() == EnumConstant.ContactTypeEnum.isCustomerContact) {
                if (mContactList.getCustomer() != null) {
                    isAllowAgentOrCustomer = dataTypeUtil.intToBoolean(mContactList.getCustomer().getAllow_report());
                }
            } else if (mContactList.getContactType() == EnumConstant.ContactTypeEnum.isAgentContact) {
                if (mContactList.getAgent() != null) {
                    isAllowAgentOrCustomer = dataTypeUtil.intToBoolean(mContactList.getAgent().getAllow_report());
                }

            }
            if (isAllowAgentOrCustomer) {
                if (popup.getMenu().getItem(5) != null) {
                    popup.getMenu().getItem(5).setVisible(true);
                }
            } else {
                if (popup.getMenu().getItem(4) != null) {
                    popup.getMenu().getItem(4).setVisible(true);
                }
            }

            if (popup.getMenu().getItem(7) != null) {
                popup.getMenu().getItem(7).setVisible(true);
            }
        }
        // Allow and disallow share one handler, because the request body is built from the row's
        // model and the server sends the resulting value back.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_edit:
                    openAddContactActivity(true, position);
                    return true;
                case R.id.menu_allow_report:
                case R.id.menu_disallow_report:
                    doRequestForContactAllowReport(mContactList);
                    return true;
                case R.id.menu_delete:
                    deleteAgentOrClientConfirmationDialog(position);
                    return true;
                case R.id.menu_add_contact_to_device:
                    // Passing false with the row position makes the permission callback insert
                    // this contact into the device address book rather than open the picker.
                    getContactPermission(false, position);
                    return true;
                default:
                    return true;
            }
        });
        popup.show();
    }

    /*
        On Click Allow/Disallow report button */
    private void doRequestForContactAllowReport(ContactListViewModel contactListViewModel) {
        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();
        // The endpoint is formatted with the company id from the stored login details, and the
        // same details supply the auth token.
        String url = getString(R.string.contact_allow_report_url, userLoginDetail.data.company.company_id);
        JSONObject postData = HttpRequestHandler.getInstance().getContactAllowReportJSON(inspection.getInspection_id(), contactListViewModel);
        PutRequestWithHeader allowReportRequest = new PutRequestWithHeader(ContactInformationActivity.this, userLoginDetail.token, postData, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Success is judged from the "res" field. On any other value nothing is
                        // written and no toast appears.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            // The server's "data" value becomes the new allow_report flag. It is
                            // written to the Customer or Agent entity and saved before the reload,
                            // so the reloaded rows already carry it.
                            int allow = (int) jsonObject.get("data");
                            if (contactListViewModel != null) {
                                if (contactListViewModel.getContactType() == EnumConstant.ContactTypeEnum.isCustomerContact) {
                                    Customer customer = contactListViewModel.getCustomer();
                                    customer.setAllow_report(allow);
                                    databaseManager.insertOrUpdateOrDeleteSingleRecord(customer, EnumConstant.dbOperation.update);
                                } else if (contactListViewModel.getContactType() == EnumConstant.ContactTypeEnum.isAgentContact) {
                                    Agent agent = contactListViewModel.getAgent();
                                    agent.setAllow_report(allow);
                                    databaseManager.insertOrUpdateOrDeleteSingleRecord(agent, EnumConstant.dbOperation.update);
                                }
                            }
                            dataTypeUtil.showToast(ContactInformationActivity.this, String.valueOf(jsonObject.get("msg")));
                            getContactInformationFromDB();
                            isRefresh = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // On failure or no connection the local records, the list and isRefresh are left as
            // they were.
            @Override
            public void onFailedToPostCall(int statusCode, String msg) {

            }

            @Override
            public void onNoInternet(String msg) {

            }
        });
        allowReportRequest.execute();
    }

    /*
        Add Option Menu declaration. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        // Adding contacts is offered only when the screen was not opened from report review
        // detail.
        menu.findItem(R.id.menu_add).setVisible(!isFromReportReviewDetail);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // The popup is anchored to the toolbar's add action view, found by its menu item
                // id.
                addContactMenu(findViewById(R.id.menu_add));
                return true;
            case android.R.id.home:
                // Toolbar Up goes through onBackPressed so that the isRefresh handling also
                // applies to it.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
        delete Agent/Client confirmation Popup*/
    private void deleteAgentOrClientConfirmationDialog(final int position) {
        PopupUtil confirmationPopup = new PopupUtil(ContactInformationActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // Only the positive button starts the server delete; the negative button just
                // dismisses the dialog.
                doRequestForDeleteAgentOrClient(position);
            }

            @Override
            public void OnNegativeClick() {
            }
        });
        confirmationPopup.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_contact_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /*
        Open Menu for Contacts (Add| Choose contact from list OR  Choose contact from Android Contact)*/
    private void addContactMenu(View view) {
        PopupMenu popup = new PopupMenu(ContactInformationActivity.this, view);
        popup.setGravity(Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.add_contact_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_add_contact:
                    // Only "add contact" checks for connectivity before opening; the two choose
                    // options open without that check.
                    if (ConnectionDetector.getInstance().internetCheck(ContactInformationActivity.this, false)) {
                        openAddContactActivity(false, 0);
                    } else {
                        dataTypeUtil.showToast(ContactInformationActivity.this, getString(R.string.msg_no_internet_connection));
                    }
                    return true;
                case R.id.menu_choose_contact:
                    chooseContactMenu(view);
                    return true;
                case R.id.menu_choose_contact_from_device:
                    // -1 serves as a no-row marker; with isChooseContact true the position is not
                    // used.
                    getContactPermission(true, -1);
                    return true;
                default:
                    return true;
            }
        });
        popup.show();
    }

    /*
        Open Menu for choose Contacts (From already exist contacts from inspection list)*/
    private void chooseContactMenu(View view) {
        PopupMenu popup = new PopupMenu(ContactInformationActivity.this, view);
        popup.setGravity(Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.choose_contact_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_choose_agent:
                    // The chooser receives the inspection id, the current contact list and the
                    // contact type. The agent and client branches differ only in that type value.
                    Intent intent = new Intent(ContactInformationActivity.this, ChooseContactActivity.class);
                    intent.putExtra("InspectionId", inspection.getInspection_id());
                    intent.putExtra("contacts", mData);
                    intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.agent);
                    ContactInformationActivity.this.activityResultLauncherForAddOrChooseContact.launch(intent);
                    return true;
                case R.id.menu_choose_client:
                    Intent chooseClientIntent = new Intent(ContactInformationActivity.this, ChooseContactActivity.class);
                    chooseClientIntent.putExtra("InspectionId", inspection.getInspection_id());
                    chooseClientIntent.putExtra("contacts", mData);
                    chooseClientIntent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
                    ContactInformationActivity.this.activityResultLauncherForAddOrChooseContact.launch(chooseClientIntent);
                    return true;
                default:
                    return true;
            }
        });
        popup.show();
    }

    /*
        [METHOD]   : Check for permission
        [PARAM]    : isChooseContact: {true if Contact redirect from choose contact ,false if Contact redirect from add contact into device}
                     position: {position of contact list}
        */
    public void getContactPermission(final boolean isChooseContact, final int position) {
        // Requests READ_CONTACTS through PermissionUtil. When it is granted the flag chooses
        // between opening the device picker and inserting a row into the device; a denial does
        // nothing.
        new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (isChooseContact) {
                    activityResultLauncherForChooseContactFromDevice.launch(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI));
                } else if (position != -1) {
                    addContactToDevice(position);
                }
            }

            @Override
            public void onPermissionDenied(List<String> permissionDenied) {

            }
        }, this, getString(R.string.request_contact_permission), getString(R.string.on_denied_permission), new String[]{Manifest.permission.READ_CONTACTS}).doRequestForPermission();
    }

    /*
        Add Contact in Android Phone*/
    private void addContactToDevice(int position) {
        if (mData != null && !mData.isEmpty()) {
            // Prefills an insert-or-edit contacts screen with "first last" as the name, the number
            // from getMobileNumber and the email. It is started with startActivityForResult rather
            // than a launcher, so its outcome never reaches manageResultForAddOrChooseContact and
            // does not set isRefresh.
            Contact contact = mData.get(position).getContact();
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getFirst_name() + " " + contact.getLast_name()).putExtra(ContactsContract.Intents.Insert.PHONE, dataTypeUtil.getMobileNumber(contact)).putExtra(ContactsContract.Intents.Insert.EMAIL, contact.getEmail_address());
            startActivityForResult(intent, 1);
        }
    }

    /*
        open Add Contacts Activity and pass data for Edit Contact.*/
    private void openAddContactActivity(boolean isEdit, int position) {
        Intent intent = new Intent(ContactInformationActivity.this, AddContactActivity.class);
        if (isEdit) {
            // Only edit mode passes the row's model as "contact". Both modes send the inspection
            // id boxed as a Long.
            intent.putExtra("contact", mData.get(position));
        }
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("InspectionId", Long.valueOf(inspection.getInspection_id()));
        activityResultLauncherForAddOrChooseContact.launch(intent);
    }

    /*
        get contact info from database.*/
    private void getContactInformationFromDB() {
        // Replaces mData with a fresh list from the database, then setAdapter updates the
        // empty-state message and the rows.
        mData = databaseManager.getContactByInspectionID(inspection.getInspection_id(), false);
        setAdapter();

    }

    /*
        On Call Inside Contact Adapter.*/
    @Override
    public void onCall(int position) {
        // A null or empty number shows an error toast instead of starting the dialer intent.
        String mobileNo = dataTypeUtil.getMobileNumber(mData.get(position).getContact());
        if (mobileNo != null && !mobileNo.isEmpty()) {
            dataTypeUtil.callIntent(this, mobileNo);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_call));
        }
    }

    /*
        On Location Inside Contact Adapter.*/
    @Override
    public void onLocation(int position) {

    }

    /*
        On Msg Inside Contact Adapter.*/
    @Override
    public void onMsg(int position) {
        // Uses the same number lookup as onCall, but hands it to the messaging intent and shows
        // its own error text when the number is missing.
        String mobileNo = dataTypeUtil.getMobileNumber(mData.get(position).getContact());
        if (mobileNo != null && !mobileNo.isEmpty()) {
            dataTypeUtil.msgIntent(this, "", mobileNo);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_text));
        }
    }

    /*
        On Email Inside Contact Adapter.*/
    @Override
    public void onEmail(int position) {
        Contact contact = mData.get(position).getContact();
        // Requires a contact and a non-empty email address; the display name passed to emailIntent
        // comes from concatName of first and last name.
        if (contact != null && contact.getEmail_address() != null && !contact.getEmail_address().isEmpty()) {
            dataTypeUtil.emailIntent(this, dataTypeUtil.concatName(contact.getFirst_name(), contact.getLast_name()), contact.getEmail_address());
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_mail));
        }
    }

    /*
       Manage Data when add or choose contact from data list is fillup  */
    private void manageResultForAddOrChooseContact(ActivityResult activityResult) {
        // Only RESULT_OK reloads and marks the screen changed; a cancelled screen leaves the list
        // and isRefresh untouched.
        if (activityResult.getResultCode() == RESULT_OK) {
            getContactInformationFromDB();
            isRefresh = true;
        }
    }

    private void manageActivityResultForChooseContactFromDevice(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            // The last path segment of the picked contact URI is used as the contact id in all
            // three queries below: display name from Data, first phone number, first email.
            Uri contactData = activityResult.getData().getData();
            if (contactData != null) {
                String id = contactData.getLastPathSegment();
                String name;
                String phoneNo;
                String email = "";

                try {
                    // If the name lookup throws, the flow stops with a toast and no add screen
                    // opens. Phone and email failures instead fall back to empty strings so the
                    // add screen still opens.
                    Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, "contact_id=?", new String[]{id}, null);
                    name = "";
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        cursor.close();
                    }
                } catch (Exception e) {
                    dataTypeUtil.showToast(ContactInformationActivity.this, getString(R.string.msg_something_want_wrong));
                    return;
                }

                try {
                    Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    phoneNo = "";
                    if (phoneCursor != null) {
                        if (phoneCursor.moveToFirst()) {
                            // Only the first phone row the provider returns is used, so a contact
                            // with several numbers passes just one of them.
                            phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        phoneCursor.close();
                    }
                } catch (Exception e) {
                    phoneNo = "";
                }

                try {
                    Cursor emailCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);

                    if (emailCursor != null && emailCursor.moveToFirst()) {
                        email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    }
                    if (emailCursor != null) {
                        emailCursor.close();
                    }
                } catch (Exception e) {
                    email = "";
                }

                // Opens the add screen prefilled from the device contact. Its result comes back
                // through the add/choose launcher, so a saved contact triggers a reload.
                Intent contactIntent = new Intent(ContactInformationActivity.this, AddContactActivity.class);
                contactIntent.putExtra("InspectionId", Long.valueOf(inspection.getInspection_id()));
                contactIntent.putExtra("isFormChooseContactFromDevice", true);
                contactIntent.putExtra("name", name);
                contactIntent.putExtra("phone_number", phoneNo);
                contactIntent.putExtra("email_id", email);
                activityResultLauncherForAddOrChooseContact.launch(contactIntent);
            }
        }
    }

    /*
        Do web request for delete Agent/Client Contact. */
    private void doRequestForDeleteAgentOrClient(final int position) {
        // The delete URL is built from the row type, using that agent's or customer's own
        // inspection_contact_id and inspection_id.
        ContactListViewModel contactViewModel = mData.get(position);
        String url = null;
        switch (contactViewModel.getContactType()) {
            case isAgentContact:
                if (contactViewModel.getAgent() != null) {
                    url = getString(R.string.delete_inspection_agent_url, Long.valueOf(contactViewModel.getAgent().getInspection_contact_id()), contactViewModel.getAgent().getInspection_id());
                }
                break;
            case isCustomerContact:
                if (contactViewModel.getCustomer() != null) {
                    url = getString(R.string.delete_inspection_client_url, Long.valueOf(contactViewModel.getCustomer().getInspection_contact_id()), contactViewModel.getCustomer().getInspection_id());
                }
                break;
            default:
                break;
        }
        SharedPreference sharedPreference = SharedPreference.getInstance();
        UserLoginDetail userLoginDetail = sharedPreference.getUserDetails();
        // Sends a DELETE with an empty JSON body and the stored token; on failure the server's
        // message is shown as a toast.
        DeleteRequestWithHeader deleteRequestFromServer = new DeleteRequestWithHeader(ContactInformationActivity.this, userLoginDetail.token, new JSONObject(), url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // The same position is passed on so the local delete acts on the row the user
                // confirmed.
                manageDbOperation(response, position);
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(ContactInformationActivity.this, msg);
            }

            @Override
            public void onNoInternet(String msg) {

            }
        });
        deleteRequestFromServer.execute();
    }

    /*
        Do Operation perform on DB after get success response from server.
        @param response: Response String from server.
        @param position: position of contact. */
    private void manageDbOperation(String response, int position) {
        // With success in "res", the agent or customer is deleted locally together with its
        // contact type list. The "inspection_questions" array from the response is then parsed
        // with Gson into InspectionQuestionsModel objects and stored for this inspection.
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                    ContactListViewModel contactViewModel = mData.get(position);
                    switch (contactViewModel.getContactType()) {
                        case isAgentContact:
                            if (contactViewModel.getAgent() != null) {
                                databaseManager.deleteAgent(contactViewModel.getAgent(), contactViewModel.getInspectionContactCustomerAgentTypesList());
                            }
                            break;
                        case isCustomerContact:
                            if (contactViewModel.getCustomer() != null) {
                                databaseManager.deleteCustomer(contactViewModel.getCustomer(), contactViewModel.getInspectionContactCustomerAgentTypesList());
                            }
                            break;
                    }
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<InspectionQuestionsModel>>() {
                    }.getType();
                    List<InspectionQuestionsModel> inspectionQuestionsModels = gson.fromJson(String.valueOf(jsonObject.get("inspection_questions")), type);
                    databaseManager.updateInspectionQuestions(inspectionQuestionsModels, inspection.getInspection_id());
                }
                // Reload, toast and isRefresh run whenever the response parses as JSON, whatever
                // value "res" has.
                getContactInformationFromDB();
                dataTypeUtil.showToast(this, String.valueOf(jsonObject.get("msg")));
                isRefresh = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After any change, setIntentForResult handles leaving the screen; otherwise the default
        // back behaviour applies.
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(ContactInformationActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both launchers are unregistered once the activity is destroyed, after the superclass
        // teardown.
        activityResultLauncherForAddOrChooseContact.unregister();
        activityResultLauncherForChooseContactFromDevice.unregister();
    }
}
