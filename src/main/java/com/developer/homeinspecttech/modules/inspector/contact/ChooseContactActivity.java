/*
 * Lets the user pick contacts for an inspection from a paged server list and submit them as
 * clients or agents, chosen by the ChooseContactType extra. onCreate binds the views and runs
 * init, which reads the login details and intent extras and then requests the first page. Each
 * successful response drops contacts already on the inspection, appends the rest to
 * contactModelList and calls setAdapter, which refreshes the adapter and builds Paginate once if
 * more rows remain. Paginate then calls onLoadMore near the end of the list, guarded by loading
 * and by listSize against count. The adapter shares contactModelList and writes each row's check
 * state into it, which isValid and the submit request read when Submit is tapped.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseContactActivity extends BaseAppCompatActivity implements Paginate.Callbacks {
    //UI Components
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;


    //Variables
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private UserLoginDetail loginDetail;
    private Paginate paginate;

    private ChooseContactAdapter mAdapter;
    /**
     * Every contact fetched so far, minus those already on the inspection; the adapter holds this
     * same list and writes isChecked into its items.
     */
    private ArrayList<ContactModel> contactModelList = new ArrayList<>();
    /**
     * Contacts already attached to the inspection, taken from the contacts extra; when it is null
     * or empty no filtering is done.
     */
    List<ContactListViewModel> contactListViewModelList;
    long inspectionID;
    /**
     * Chooses between client and agent for the page request, the filtering and the submit URL; it
     * is dereferenced without a null check, so the intent must carry ChooseContactType.
     */
    private EnumConstant.chooseContactEnum chooseContactType;

    //Pagination Variables
    int listSize, count;
    /**
     * True while a page request started by onLoadMore is pending; Paginate reads it through
     * isLoading to avoid a second request.
     */
    boolean loading = false;
    /**
     * Next page to request; it advances only on a success res, so after a failure the same page is
     * asked for again.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact);
        ButterKnife.bind(this);
        init();

    }


    /**
     * initialize all global variables
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_choose_contact));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        tvMsgNoData.setText(getString(R.string.text_no_contacts_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();

        getDataFromIntent();
    }

    /**
     * @function:  getDataFromIntent
     * @description: Getting Data From intent
     */
    private void getDataFromIntent() {
        // Without a bundle, inspectionID stays 0 and chooseContactType stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("InspectionId")) {
                inspectionID = bundle.getLong("InspectionId", 0);
            }

            if (bundle.containsKey("contacts")) {
                contactListViewModelList = (List<ContactListViewModel>) bundle.getSerializable("contacts");
            }

            chooseContactType = (EnumConstant.chooseContactEnum) bundle.getSerializable("ChooseContactType");
        }

        // The first page is fetched with the loader shown; later pages come from onLoadMore with
        // false.
        doRequestForGetAgentOrClient(true);
    }

    /**
     * @function:  setAdapter
     * @description: Set Adapter
     */
    public void setAdapter() {
        // Runs first so that a null list is swapped for an empty one before it is handed to the
        // adapter.
        handleEmptyList();

        if (mAdapter == null)
            mAdapter = new ChooseContactAdapter(this);

        // The RecyclerView is set up only on the first response; later pages just refresh the
        // data.
        if (rvContact.getAdapter() == null) {
            rvContact.setHasFixedSize(false);
            rvContact.setLayoutManager(new LinearLayoutManager(this));
            rvContact.setAdapter(mAdapter);
            rvContact.setFocusable(false);
            rvContact.setNestedScrollingEnabled(false);
        }

        // Passes the list by reference, so checkbox changes made in the adapter land in
        // contactModelList.
        mAdapter.doRefresh(contactModelList);
        initPaginate();
    }

    /**
     * initialize pagination
     */
    private void initPaginate() {
        // Paginate is built at most once, and only while rows remain unfetched. For example, with
        // count 45 and 20 rows per page, page one gives listSize 20 < 45 and Paginate is built;
        // pages two and three raise listSize to 45, and hasLoadedAllItems then stops further
        // calls. If page one already covers count, Paginate is not built after it.
        if (paginate == null) {
            if (listSize < count) {
                // Calls onLoadMore when the user scrolls within 5 items of the end, with a
                // progress row from paginationProgressBarAdapter at the bottom.
                paginate = Paginate.with(rvContact, this)
                        .setLoadingTriggerThreshold(5)
                        .addLoadingListItem(true)
                        .setLoadingListItemCreator(new paginationProgressBarAdapter())
                        .build();
            }
        }
    }


    /**
     * @function:  handleEmptyList
     * @description: Shows the no-data message when there are no contacts
     */
    public void handleEmptyList() {
        // Also clears the in-flight flag, since every successful page reaches here through
        // setAdapter.
        loading = false;
        if (contactModelList != null && !contactModelList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            contactModelList = new ArrayList<>();
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        loading = true;
        doRequestForGetAgentOrClient(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Compares rows received, not rows shown, so contacts filtered out still count toward the
        // total.
        return listSize >= count;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);

        MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
        MenuItem saveMenuItem = menu.findItem(R.id.menu_save);
        // The profile menu is reused: edit is hidden and save is relabelled Submit.
        saveMenuItem.setTitle("Submit");
        editMenuItem.setVisible(false);
        saveMenuItem.setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Nothing is sent unless at least one contact is checked; isValid shows the toast
                // itself.
                if (isValid()) {
                    doRequestForAddClientOrAgent();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * @function:  isValid
     * @description:  Shows a message when no contact is selected
     */
    public boolean isValid() {
        if (!isSelectedAnyItem()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_select_contacts));
            return false;
        }
        return true;
    }

    /**
     * @function:  isSelectedAnyItem
     * @description:  Whether at least one contact is checked
     */
    public boolean isSelectedAnyItem() {
        // Stops at the first checked contact; an empty list gives false.
        return StreamSupport.stream(contactModelList)
                .filter(item -> item.isChecked)
                .findFirst()
                .isPresent();
    }

    /********************
     * Api Call
     **************************/

    /**
     * @function:  doRequestForGetAgentOrClient
     * @description:  Loads the next page of contacts, leaving out those already added
     */
    private void doRequestForGetAgentOrClient(boolean isLoaderRequired) {
        // The URL carries the company id from the stored login, so loginDetail and its company
        // must be present.
        String url = getString(R.string.get_active_contact_by_page, loginDetail.data.company.company_id);

        JSONObject jsonObject = HttpRequestHandler.getInstance()
                .getChooseContactJson(pageNo, chooseContactType.getId(), 20, "");

        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null, isLoaderRequired, isLoaderRequired, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseString) {
                // Clears the in-flight flag whatever the response holds, so Paginate can ask again.
                loading = false;
                try {
                    JSONObject jsonObject = new JSONObject(responseString);

                    // Only a success res advances the page and updates count; any other value
                    // changes nothing beyond the loading flag.
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        pageNo++;
                        ArrayList<ContactModel> list = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<ContactModel>>() {
                        }.getType());
                        // Overwritten on every successful page, so the latest reported total wins.
                        count = jsonObject.getInt("count");

                        if (list != null && !list.isEmpty()) {
                            // Counted before filtering, so paging still ends even when every row
                            // on a page is already on the inspection.
                            listSize += list.size();

                            // Removes each contact already on the inspection, matching contact_id
                            // against getContact for clients and getAgent for agents; only the
                            // first match for each attached contact is removed.
                            if (contactListViewModelList != null && !contactListViewModelList.isEmpty()) {
                                for (ContactListViewModel contactListViewModel : contactListViewModelList) {
                                    if (chooseContactType.equals(EnumConstant.chooseContactEnum.client)) {
                                        if (contactListViewModel.getContact() != null) {
                                            StreamSupport.stream(list)
                                                    .filter(item -> item.contact_id == contactListViewModel.getContact().getContact_id())
                                                    .findFirst()
                                                    .ifPresent(list::remove);
                                        }
                                    } else if (chooseContactType.equals(EnumConstant.chooseContactEnum.agent)) {
                                        if (contactListViewModel.getAgent() != null) {
                                            StreamSupport.stream(list)
                                                    .filter(item -> item.contact_id == contactListViewModel.getAgent().getContact_id().longValue())
                                                    .findFirst()
                                                    .ifPresent(list::remove);
                                        }
                                    }
                                }
                            }

                            // Kept rows are appended, so earlier pages and their check states
                            // persist.
                            contactModelList.addAll(list);
                        } else {
                            // An empty page ends paging, whatever total it reports.
                            count = listSize;
                        }
                        // Also reached for an empty page, so the no-data message and Paginate
                        // state still update.
                        setAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int reponseCode, String responseString) {
                loading = false;
                DataTypeUtil.getInstance().showToast(ChooseContactActivity.this, responseString);
            }

            @Override
            public void onNoInternet(String responseString) {
            }
        }).execute();
    }

    /**
     * @function:  doRequestForAddClientOrAgent
     * @description: Adds the selected contacts to the inspection as clients or agents
     */
    private void doRequestForAddClientOrAgent() {
        // Any type other than client goes to the agent URL.
        String url = chooseContactType.equals(EnumConstant.chooseContactEnum.client) ? getString(R.string.add_inspection_client,
                inspectionID) : getString(R.string.add_inspection_agent, inspectionID);

        // The whole list, checked or not, is handed to the JSON builder.
        JSONObject jsonObject = HttpRequestHandler.getInstance()
                .getInspectionClientOrAgentJson(contactModelList, loginDetail);

        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);

                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        String data = jsonObject.get("data").toString();
                        // Stores the returned data locally under this inspection and contact type
                        // before setIntentForResult runs.
                        databaseManager.addClientAndAgentContact(data, inspectionID, chooseContactType);
                    }

                    // Runs once the body parses, whatever res holds; a JSONException skips it.
                    dataTypeUtil.setIntentForResult(ChooseContactActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String responseString) {
                // Clears loading like the page request does, then shows the server's message.
                loading = false;
                DataTypeUtil.getInstance().showToast(ChooseContactActivity.this, responseString);
            }

            @Override
            public void onNoInternet(String responseString) {

            }
        }).execute();
    }
}
