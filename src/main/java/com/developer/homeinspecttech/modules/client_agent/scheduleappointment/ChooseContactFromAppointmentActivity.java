/*
 * contactList is the list shown. It holds the caller's contacts that match the search, then any
 * contact checked so far, then server pages, with duplicates dropped by contact_id. Each search
 * change restarts from page one, and Paginate calls onLoadMore for later pages until loadedCount
 * reaches the server's count. setAdapter runs after each failed, offline or current answer; it
 * clears the loading flag and builds Paginate once more items exist. Checks live on the
 * ContactModel objects themselves. Save, or a newly added contact, ends the screen through
 * setResult.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paginate.Paginate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks one or more clients or agents (extra "ChooseContactType") for an appointment: the contacts
 * the caller already has ("contacts") come first, then the company's active contacts of that type,
 * page by page and filtered by the search text. With "isVisibleAddButton" a new contact can be
 * added instead. The checked contacts return under "contacts", together with the caller's
 * "customer_agent_type_id" and "position".
 */
public class ChooseContactFromAppointmentActivity extends BaseAppCompatActivity implements
        ChooseContactFromAppointmentAdapter.ChooseContactActionListener, Paginate.Callbacks {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.btn_add_contact)
    AppCompatButton btnAddContact;

    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    /**
     * Defaults to client when the extra is missing. Its id selects which contacts the server
     * returns, and it is passed on to the add-contact screen.
     */
    private EnumConstant.chooseContactEnum chooseContactType = EnumConstant.chooseContactEnum.client;
    private boolean isVisibleAddButton;
    /**
     * Only returned unchanged, like position (default -1), so the caller can match the result to
     * where it started.
     */
    private long customerAgentTypeId;
    private int position = -1;

    /**
     * Contacts the caller already has, with their checks cleared. They lead the list and are
     * filtered here by the search text, not by the server.
     */
    private final List<ContactModel> appointmentContactList = new ArrayList<>();
    private final List<ContactModel> contactList = new ArrayList<>();
    private ChooseContactFromAppointmentAdapter mAdapter;

    private Paginate paginate;
    /**
     * True while a page asked for by Paginate is in flight; setAdapter resets it.
     */
    private boolean loading;
    /**
     * Next page to request. It advances only after a success answer, so a failed page is requested
     * again on the next load.
     */
    private int pageNo = 1;
    /**
     * Server total for the current search, taken from "count".
     */
    private int count;
    /**
     * Server items received so far, counted before duplicates are dropped, so caller contacts
     * already in the list do not keep paging alive.
     */
    private int loadedCount;
    private String searchText = "";

    /**
     * Set up in a field initializer because a result launcher must be registered before the
     * activity starts.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddContact =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageAddContactResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact_from_appointment);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getSerializable("ChooseContactType") != null) {
                chooseContactType = (EnumConstant.chooseContactEnum) bundle.getSerializable("ChooseContactType");
            }
            // Each contact's check is cleared, so only a new tick on this screen returns it.
            List<ContactModel> contacts = (List<ContactModel>) bundle.getSerializable("contacts");
            if (contacts != null) {
                for (ContactModel contact : contacts) {
                    contact.isChecked = false;
                    appointmentContactList.add(contact);
                }
            }
            isVisibleAddButton = bundle.getBoolean("isVisibleAddButton");
            customerAgentTypeId = bundle.getLong("customer_agent_type_id");
            position = bundle.getInt("position", -1);
        }
        toolbar.setTitle(getString(R.string.title_choose_contact));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_contacts_found));
        btnAddContact.setVisibility(isVisibleAddButton ? View.VISIBLE : View.GONE);
        // The caller's contacts show before the first page arrives.
        contactList.addAll(appointmentContactList);
        setAdapter();
        doRequestForContacts(true);
    }

    private void setAdapter() {
        loading = false;
        tvMsgNoData.setVisibility(contactList.isEmpty() ? View.VISIBLE : View.GONE);
        rvContact.setVisibility(contactList.isEmpty() ? View.GONE : View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new ChooseContactFromAppointmentAdapter(this, this);
        }
        // Layout manager and adapter are set only once; later calls only refresh the data.
        if (rvContact.getAdapter() == null) {
            rvContact.setHasFixedSize(false);
            rvContact.setLayoutManager(new LinearLayoutManager(this));
            rvContact.setAdapter(mAdapter);
        }
        mAdapter.doRefresh(contactList);
        // Paginate is built once, and only after an answer reports more items than have been
        // loaded; at startup count is still 0, so nothing is built then.
        if (paginate == null && loadedCount < count) {
            // Asks for the next page when the list is within two items of its end, and shows a
            // progress row at the bottom.
            paginate = Paginate.with(rvContact, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    /**
     * firstPage starts over (new screen or new search); otherwise the next page is appended.
     */
    private void doRequestForContacts(boolean firstPage) {
        if (firstPage) {
            pageNo = 1;
            loadedCount = 0;
        }
        // Requests pages of 20 contacts of the chosen type for the current search; the search text
        // is captured so the answer can be matched against the latest search.
        String url = getString(R.string.get_active_contact_by_page, loginDetail.data.company.company_id);
        JSONObject body = HttpRequestHandler.getInstance().getChooseContactJson(pageNo, chooseContactType.getId(), 20, searchText);
        final String requestedSearch = searchText;
        new PostRequestWithHeader(this, loginDetail.token, body, url, null, firstPage, firstPage, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // An answer to an older search is dropped.
                if (!requestedSearch.equals(searchText)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        List<ContactModel> list = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<ContactModel>>() {
                        }.getType());
                        count = jsonObject.optInt("count");
                        if (firstPage) {
                            // A first page rebuilds the list from the caller contacts that match
                            // the search plus every contact already checked, even one that no
                            // longer matches, so a new search never loses a tick.
                            List<ContactModel> kept = getMatchingAppointmentContacts();
                            for (ContactModel contact : contactList) {
                                if (contact.isChecked && !containsContact(kept, contact.contact_id)) {
                                    kept.add(contact);
                                }
                            }
                            contactList.clear();
                            contactList.addAll(kept);
                        }
                        if (list != null) {
                            // Every server item counts, including duplicates skipped below. For
                            // example, with count 45, pages of 20, 20 and 5 raise loadedCount to
                            // 45, and hasLoadedAllItems turns true.
                            loadedCount += list.size();
                            for (ContactModel contact : list) {
                                if (!containsContact(contactList, contact.contact_id)) {
                                    contactList.add(contact);
                                }
                            }
                        }
                        pageNo++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs after a parse error, so loading is cleared and Paginate can ask again.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(ChooseContactFromAppointmentActivity.this, errorMessage);
                setAdapter();
            }

            @Override
            public void onNoInternet(String message) {
                setAdapter();
            }
        }).execute();
    }

    /**
     * Matches the search as a case-insensitive substring of the full name or the email; an empty
     * search keeps every caller contact. For example, "ann" keeps "Joanna Smith".
     */
    private List<ContactModel> getMatchingAppointmentContacts() {
        List<ContactModel> list = new ArrayList<>();
        String search = searchText.toLowerCase();
        for (ContactModel contact : appointmentContactList) {
            String name = dataTypeUtil.concatName(contact.first_name, contact.last_name);
            if (search.isEmpty() || (name != null && name.toLowerCase().contains(search))
                    || (contact.email_address != null && contact.email_address.toLowerCase().contains(search))) {
                list.add(contact);
            }
        }
        return list;
    }

    /**
     * Linear scan by contact_id.
     */
    private boolean containsContact(List<ContactModel> list, long contactId) {
        for (ContactModel contact : list) {
            if (contact.contact_id == contactId) return true;
        }
        return false;
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onSearchTextChanged() {
        // Each text change, down to a single typed letter, starts a new first-page request; the
        // search check in the callback drops answers to older searches.
        searchText = etSearch.getText() != null ? etSearch.getText().toString().trim() : "";
        doRequestForContacts(true);
    }

    @Override
    public void onCbClicked(View view, int itemPosition, boolean isSelected) {
        // The bounds check ignores a position that no longer fits the list after it was rebuilt.
        if (itemPosition >= 0 && itemPosition < contactList.size()) {
            contactList.get(itemPosition).isChecked = isSelected;
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request so isLoading stops Paginate from triggering the same page again.
        loading = true;
        doRequestForContacts(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Before the first answer both values are 0, so this reads as all loaded.
        return loadedCount >= count;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the profile menu with only save visible.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        menu.findItem(R.id.menu_edit).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                // Collects ticks across caller contacts and loaded pages; at least one is required
                // before returning.
                List<ContactModel> selected = new ArrayList<>();
                for (ContactModel contact : contactList) {
                    if (contact.isChecked) selected.add(contact);
                }
                if (selected.isEmpty()) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_please_select_contacts));
                } else {
                    setResult(selected);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_add_contact)
    void onAddContactClick() {
        Intent intent = new Intent(this, AddContactAgentClientActivity.class);
        intent.putExtra("ChooseContactType", chooseContactType);
        activityResultLauncherForAddContact.launch(intent);
    }

    /**
     * A contact added from here is returned at once, as if it had been checked.
     */
    private void manageAddContactResult(ActivityResult result) {
        // The add screen's contacts are read from its "contacts" extra.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            List<ContactModel> contacts = (List<ContactModel>) result.getData().getExtras().getSerializable("contacts");
            if (contacts != null && !contacts.isEmpty()) {
                setResult(contacts);
            }
        }
    }

    /**
     * Copies the contacts into an ArrayList so the extra is Serializable whatever list type came
     * in. The type id and position are returned unchanged.
     */
    private void setResult(List<ContactModel> contacts) {
        Intent intent = new Intent();
        intent.putExtra("contacts", (Serializable) new ArrayList<>(contacts));
        intent.putExtra("customer_agent_type_id", customerAgentTypeId);
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the add-contact launcher when the activity is destroyed.
        activityResultLauncherForAddContact.unregister();
    }
}
