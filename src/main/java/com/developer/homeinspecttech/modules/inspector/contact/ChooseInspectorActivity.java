/*
 * Lets the user pick inspectors for one inspection and saves that choice. onCreate binds the views
 * and calls init, which reads the login details and the intent extras and then fetches the
 * company's inspectors. A successful fetch replaces mData, pre-checks the inspectors who are
 * already assigned, and hands the list to ChooseInspectorAdapter through setAdapter. The adapter
 * and this activity share the same item objects, so checkbox toggles reported to onCheckBoxClick
 * land in mData. The submit menu item checks that at least one inspector is selected, posts the
 * list, stores the returned assignments in the local database and then calls setIntentForResult.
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
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseInspectorActivity extends BaseAppCompatActivity implements ChooseInspectorAdapter.ChooseInspectorActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_inspector)
    RecyclerView rvInspector;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Starts empty and is replaced by the parsed list after a successful fetch. The adapter
     * receives this same reference through doRefresh, so the checked flags written by
     * onCheckBoxClick are the ones the submit request later reads.
     */
    private List<InspectorModel.Data> mData;
    /**
     * Points back at this activity, so row checkbox clicks in the adapter arrive in
     * onCheckBoxClick.
     */
    private ChooseInspectorAdapter.ChooseInspectorActionListener mListener;
    private ChooseInspectorAdapter mAdapter;
    /**
     * Inspectors already assigned to the inspection, passed in by the caller. It is null when the
     * extra is absent, and then nothing is pre-checked.
     */
    private List<InspectorInfoViewModel> selectedInspector;
    private UserLoginDetail loginDetail;

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    /**
     * Stays 0 when the InspectionId extra is missing. It fills the add URL and is also the key for
     * the local database write.
     */
    long inspectionID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_inspector);
        ButterKnife.bind(this);
        // Binding must come first because init writes the toolbar and the empty-message view
        // straight away.
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_choose_inspector));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        mListener = this;
        mData = new ArrayList<>();
        tvMsgNoData.setText(getString(R.string.text_no_inspector_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();
        // This runs last because it starts the fetch, and the fetch reads loginDetail and
        // dataTypeUtil, which must already be set.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("InspectionId")) {
                inspectionID = bundle.getLong("InspectionId", 0);
            }
            if (bundle.containsKey("InspectorDetails")) {
                selectedInspector = (List<InspectorInfoViewModel>) bundle.getSerializable("InspectorDetails");
            }
        }
        // The fetch starts only after both extras are read, because its success handler uses
        // selectedInspector to pre-check rows.
        doRequestForGetCompanyInspector();
    }

    public void setAdapter() {
        // Sets the empty message first, so it matches mData even when the adapter already exists.
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new ChooseInspectorAdapter(this, mListener);
        }
        // The RecyclerView is set up only on the first call. Later calls just pass the current
        // list to the existing adapter.
        if (rvInspector.getAdapter() == null) {
            rvInspector.setHasFixedSize(false);
            rvInspector.setLayoutManager(new LinearLayoutManager(this));
            rvInspector.setAdapter(mAdapter);
            rvInspector.setFocusable(false);
            rvInspector.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mData);
    }

    public void handleEmptyList() {
        // Null and empty count the same. For example, after a non-success response mData is still
        // the initial empty list, so the message shows.
        if (mData == null || mData.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCheckBoxClick(int position, boolean isChecked) {
        // The position comes from the adapter, which indexes the same list, so the flag is set on
        // the matching inspector.
        mData.get(position).isChecked = isChecked;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the profile menu, hiding its edit item and relabelling its save item as submit.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        MenuItem menuEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuDone = menu.findItem(R.id.menu_save);

        menuDone.setTitle(getString(R.string.text_submit));
        menuEdit.setVisible(false);
        menuDone.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.menu_save) {
            if (isValid()) {
                doRequestForAddInspector();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public boolean isValid() {
        if (!isSelectedAnyItem()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_inspector));
            return false;
        }
        return true;

    }

    public boolean isSelectedAnyItem() {
        // Stops at the first checked item. An empty or fully unchecked list gives an empty
        // Optional, so the result is false.
        Optional<InspectorModel.Data> optional = StreamSupport.stream(mData)
                .filter(data -> data.isChecked)
                .findFirst();
        return optional.isPresent();
    }

    private void doRequestForGetCompanyInspector() {
        // The URL template is filled with the company id from the stored login and the literal
        // "I". The same login supplies the request token.
        String url = getString(R.string.get_company_inspector, loginDetail.data.company.company_id,
                "I");
        PostRequestWithHeader postRequestWithHeader =
                new PostRequestWithHeader(
                        this,
                        loginDetail.token,
                        new JSONObject(),
                        url,
                        null,
                        true,
                        true,
                        new ResponseListener() {

                            @Override
                            public void onSucceedToPostCall(String response) {
                                if (response != null) {
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        if (dataTypeUtil.isResponseSuccess(String.valueOf(object.get("res")))) {
                                            Gson gson = new Gson();
                                            Type type = new TypeToken<List<InspectorModel.Data>>() {
                                            }.getType();
                                            mData = gson.fromJson(String.valueOf(object.get("data")), type);
                                            // Pre-check inspectors that are already assigned to this inspection
                                            if (selectedInspector != null && !selectedInspector.isEmpty()) {
                                                // For each assigned inspector, finds the first
                                                // fetched inspector with the same employee id.
                                                // Assigned inspectors that are missing from the
                                                // fetched list are skipped.
                                                for (InspectorInfoViewModel inspectorInfoViewModel : selectedInspector) {
                                                    Optional<InspectorModel.Data> optional = StreamSupport.stream(mData).filter(data -> data.employee_id == inspectorInfoViewModel.getEmployee().getEmployee_id()).findFirst();
                                                    if (optional.isPresent()) {
                                                        optional.get().isChecked = true;
                                                        // Copies the existing assignment record id onto the
                                                        // item, so mData carries it when
                                                        // getInspectionInspectorJson builds the submit body.
                                                        optional.get().inspection_inspector_id = inspectorInfoViewModel.getInspectionInspectors().getInspection_inspector_id();
                                                    }
                                                }
                                            }


                                        } else {
                                            // On a non-success res the server's msg is shown and
                                            // mData keeps its previous contents.
                                            dataTypeUtil.showToast(ChooseInspectorActivity.this, String.valueOf(object.get("msg")));
                                        }
                                        // Called on both the success path and the server-message
                                        // path, so either the list or the empty message is
                                        // refreshed.
                                        setAdapter();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        dataTypeUtil.showToast(ChooseInspectorActivity.this, getString(R.string.msg_something_want_wrong));
                                        // A parse error also refreshes the view, so the empty
                                        // message can show for a list that is still empty.
                                        setAdapter();
                                    }
                                }
                            }

                            @Override
                            public void onFailedToPostCall(int errorCode, String errorMsg) {
                                // setAdapter is not called on this path, so the adapter stays
                                // unattached and a later submit finds nothing selected.
                                dataTypeUtil.showToast(ChooseInspectorActivity.this, errorMsg);
                            }

                            @Override
                            public void onNoInternet(String msg) {

                            }
                        });
        postRequestWithHeader.execute();
    }

    private void doRequestForAddInspector() {
        String url = getString(R.string.add_inspection_inspector_url, inspectionID);
        // Sends the whole list, checked and unchecked items alike, together with the login
        // details. HttpRequestHandler builds the body from them.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getInspectionInspectorJson(mData, this.loginDetail);
        PostRequestWithHeader postRequestWithHeader =
                new PostRequestWithHeader(
                        this,
                        loginDetail.token,
                        jsonObject,
                        url,
                        null,
                        true,
                        true,
                        new ResponseListener() {

                            @Override
                            public void onSucceedToPostCall(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    // Only a success res goes on to storage. Any other response is
                                    // ignored here without a message.
                                    if (dataTypeUtil.isResponseSuccess(String.valueOf(object.get("res")))) {
                                        // The data value is passed on as a JSON string for
                                        // storeDataInDatabase to parse.
                                        storeDataInDatabase(object.get("data").toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dataTypeUtil.showToast(ChooseInspectorActivity.this, getString(R.string.msg_something_want_wrong));
                                }

                            }

                            @Override
                            public void onFailedToPostCall(int errorCode, String errorMsg) {
                                dataTypeUtil.showToast(ChooseInspectorActivity.this, errorMsg);
                            }

                            @Override
                            public void onNoInternet(String msg) {

                            }
                        });
        postRequestWithHeader.execute();
    }


    private void storeDataInDatabase(String inspectionInspectors) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<InspectionInspectorsModel>>() {
        }.getType();
        // Parses the assignment records returned by the server and writes them locally under
        // inspectionID. Only after that is the result signalled to the caller.
        List<InspectionInspectorsModel> data = gson.fromJson(inspectionInspectors, type);
        databaseManager.addInspectionInspector(data, inspectionID);
        dataTypeUtil.setIntentForResult(this);

    }
}
