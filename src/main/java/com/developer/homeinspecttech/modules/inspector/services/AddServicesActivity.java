/*
 * Lets the user choose which services apply to an inspection and save the choice. init reads the
 * logged-in user, the inspection's existing services and its id from the intent. It then loads the
 * company's services from the local database into mServicesAdapterModel and shows them through
 * AddServiceAdapter. Checkbox taps and quantity edits update that list in place. Saving validates
 * quantities and posts the selection. On a success response, the local records of unchecked
 * services are deleted, the returned services are inserted, and the activity finishes with
 * RESULT_OK and isEdit true.
 */
package com.developer.homeinspecttech.modules.inspector.services;

import android.app.Activity;
import android.content.Intent;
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
import com.developer.homeinspecttech.model.inspectionmodel.AddServicesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.ServiceAdapterModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Add Service
 */

public class AddServicesActivity extends BaseAppCompatActivity implements AddServiceAdapter.AddServiceActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The view id comes from the contact information layout, which this activity reuses in
     * setContentView.
     */
    @BindView(R.id.rv_contact_information)
    RecyclerView rvServiceInformation;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;


    /**
     * Holds this activity, handed to the adapter so row checkbox taps reach onCheckBoxClick.
     */
    private AddServiceAdapter.AddServiceActionListener mListener;
    private AddServiceAdapter mAdapter;

    private UserLoginDetail userLoginDetail;
    private DataTypeUtil dataTypeUtil;

    /**
     * The adapter is given this same list, so checked flags and quantities edited in rows are read
     * here without copying.
     */
    private ArrayList<ServiceAdapterModel> mServicesAdapterModel;
    /**
     * Services already attached to the inspection, taken from the "service" extra; it stays null
     * when that extra is absent.
     */
    private ArrayList<InspectionServiceAdapterModel> mInspectionServiceAdapter;
    //SQlite database manager
    private IDatabaseManager databaseManager;

    /**
     * Defaults to 0 when the intent carries no "InspectionId".
     */
    long inspectionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onResume() {
        // Replaces the DatabaseManager that init created with the shared instance. The initial
        // load in onCreate uses the one from init, and later saves use this one.
        databaseManager = DatabaseManager.getInstance(this);
        super.onResume();
    }

    /**
     * Initialize the UI component and Components
     */
    public void init() {
        toolbar.setTitle(getString(R.string.title_add_service));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        mListener = this;
        tvMsgNoData.setText(getString(R.string.text_no_service_found));

        // Created here because setServiceFromDB runs in onCreate, before onResume assigns the
        // shared instance.
        databaseManager = new DatabaseManager(this);
        dataTypeUtil = DataTypeUtil.getInstance();

        // The intent must be read first, because setServiceFromDB passes mInspectionServiceAdapter
        // to getServices.
        getDataFromIntent();
        setServiceFromDB();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("service")) {
                mInspectionServiceAdapter = (ArrayList<InspectionServiceAdapterModel>) bundle.getSerializable("service");
            }
            inspectionID = bundle.getLong("InspectionId", 0);
        }
    }

    /***
     * This method is set RecyclerView's layout manager in Adapter
     */
    public void setAdapter() {

        //Handle empty list
        handleEmptyList();
        // The adapter is created only once; later calls just hand it the current list.
        if (mAdapter == null) {
            mAdapter = new AddServiceAdapter(this, mListener);
        }
        mAdapter.doRefresh(mServicesAdapterModel);
        // The layout manager and adapter are attached only on the first call, so later calls
        // refresh data without rebuilding the RecyclerView setup.
        if (rvServiceInformation.getAdapter() == null) {
            rvServiceInformation.setHasFixedSize(false);
            rvServiceInformation.setLayoutManager(new LinearLayoutManager(this));
            rvServiceInformation.setAdapter(mAdapter);
            rvServiceInformation.setFocusable(false);
            rvServiceInformation.setNestedScrollingEnabled(false);
        }
    }

    /***
     * This method handle empty list for recyclerview
     */
    public void handleEmptyList() {
        // A null list and an empty list are treated alike and show the no-service message.
        if (mServicesAdapterModel == null || mServicesAdapterModel.isEmpty()) {
            rvServiceInformation.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvServiceInformation.setVisibility(View.VISIBLE);
        }
    }

    /***
     * This method set intent
     */
    public void setIntent(boolean isEdit) {
        // Despite its name, this does not replace the activity's intent: it returns isEdit as the
        // result and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("isEdit", isEdit);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * This method is inflate menu layout
     *
     * @param menu MenuItem layout file
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        MenuItem menuEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuSave = menu.findItem(R.id.menu_save);
        // The shared profile menu is reused, showing only the save action.
        menuEdit.setVisible(false);
        menuSave.setVisible(true);
        return true;
    }

    /**
     * This method manipulate on Menu item click
     *
     * @param item selected item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                // The click is consumed even when validation fails; in that case no request is
                // sent.
                if (isValid()) {
                    doRequestForAddInspectionService();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCheckBoxClick(int position, boolean isChecked) {
        // The position comes from the holder's adapter position and indexes the same list the
        // adapter shows.
        mServicesAdapterModel.get(position).setChecked(isChecked);
    }

    /**
     * This Method is fetch service from database
     */
    private void setServiceFromDB() {
        // Without a stored user, the list stays null and handleEmptyList shows the no-service
        // message.
        if (userLoginDetail != null) {
            mServicesAdapterModel = databaseManager.getServices(mInspectionServiceAdapter, userLoginDetail.data.company.company_id);
        }
        setAdapter();
    }

    /**
     * Validate Services
     *
     * @return True if valid
     */
    private boolean isValid() {
        // A null or empty list counts as valid, so saving still posts the request.
        if (mServicesAdapterModel != null && !mServicesAdapterModel.isEmpty()) {
            boolean valid = true;
            for (int i = 0; i < mServicesAdapterModel.size(); ++i) {
                ServiceAdapterModel addServicesModel = mServicesAdapterModel.get(i);
                if (addServicesModel.isChecked() && addServicesModel.getService().getIs_quantity_required() == 1) {
                    // findViewHolderForAdapterPosition returns null for rows that are not laid
                    // out, so off-screen checked rows skip this check. A visible row fails if
                    // ValidationUtil.validateEmptyEditText flags its field or the text parses
                    // below 1, for example "0".
                    AddServiceAdapter.ViewHolder holder = (AddServiceAdapter.ViewHolder) rvServiceInformation.findViewHolderForAdapterPosition(i);
                    if (holder != null && ((ValidationUtil.validateEmptyEditText(holder.etQuantity) || Integer.parseInt(holder.etQuantity.getText().toString()) < 1))) {
                        dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_quantity_1_or_more));
                        ValidationUtil.requestFocus(this, holder.etQuantity);
                        valid = false;
                        // Stops at the first failing row, so only that field gets the toast and
                        // the focus.
                        break;
                    }
                }
            }
            return valid;
        } else {
            return true;
        }
    }

    /***
     * Do request here for add inspection service
     */
    private void doRequestForAddInspectionService() {
        if (userLoginDetail != null) {
            // The request is built from both the inspection's earlier services and the current
            // selection, plus the company id.
            JSONObject requestJson = HttpRequestHandler.getInstance().getAddInspectionServiceJson(mInspectionServiceAdapter, mServicesAdapterModel, userLoginDetail.data.company.company_id);
            // The inspection id fills the format argument of the URL string resource.
            String URL = getString(R.string.add_inspection_service_url, inspectionID);
            new PostRequestWithHeader(this, userLoginDetail.token, requestJson, URL, null, true, true, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String response) {
                    // A null response is ignored without any message.
                    if (response != null) {
                        try {
                            AddServicesModel addServicesModel = new Gson().fromJson(response, AddServicesModel.class);
                            // The local database is changed only when the response reports
                            // success, but the server's message is shown either way.
                            if (DataTypeUtil.getInstance().isResponseSuccess(addServicesModel.res)) {
                                updateDataInDB(addServicesModel.data);
                            }
                            DataTypeUtil.getInstance().showToast(AddServicesActivity.this, addServicesModel.msg);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // Parsing or database errors fall back to a generic message and leave
                            // the screen open.
                            DataTypeUtil.getInstance().showToast(AddServicesActivity.this, getString(R.string.msg_something_want_wrong));
                        }

                    }
                }

                @Override
                public void onFailedToPostCall(int statusCode, String data) {
                    DataTypeUtil.getInstance().showToast(AddServicesActivity.this, data);
                }

                @Override
                public void onNoInternet(String message) {

                }
            }).execute();
        }
    }

    /**
     * This Method is delete the Add Service from DB if service is unchecked
     *
     * @param services From service list
     */
    private void updateDataInDB(AddServicesModel.Data services) {

        for (int j = 0; j < mServicesAdapterModel.size(); ++j) {
            // Only unchecked services that already belonged to the inspection are cleared. For
            // example, an unchecked service with id 7 that also appears in
            // mInspectionServiceAdapter causes three deletes, keyed by that entry's inspection
            // service id.
            if (!mServicesAdapterModel.get(j).isChecked()) {
                for (int k = 0; k < mInspectionServiceAdapter.size(); ++k) {
                    if (mServicesAdapterModel.get(j).getService().getService_id() == mInspectionServiceAdapter.get(k).getServices().getService_id()) {
                        //Delete from DB
                        databaseManager.deleteInspectionAgreement(inspectionID, mInspectionServiceAdapter.get(k).getInspectionServices().getService_id());
                        databaseManager.deleteInspectionFeesInspectionIdAndServiceId(inspectionID, mInspectionServiceAdapter.get(k).getInspectionServices().getService_id());
                        databaseManager.deleteInspectionService(inspectionID, mInspectionServiceAdapter.get(k).getInspectionServices().getService_id());
                    }
                }
            }
        }

        //Insert updated service in DB
        databaseManager.insertDataForInspectionService(inspectionID, services);

        //Intent to move previous activity
        setIntent(true);
    }

}
