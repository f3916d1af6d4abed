/*
 * Shows the services attached to one inspection as a swipeable list and lets the user edit a
 * service's quantity or delete it. The inspection id comes from the launching intent, the list is
 * read from the local database by that id, and the list is handed to ServiceAdapter, whose edit
 * and delete callbacks come back here. Each edit or delete goes to the server first; a successful
 * response is then written to the database, the list is reloaded, and isRefresh is set so that
 * leaving the screen takes the result path. Adding is done in AddServicesActivity, and the list is
 * reloaded when that screen reports an edit. When opened from report review the screen is
 * read-only: the add menu item and the row edit and delete controls are hidden.
 */
package com.developer.homeinspecttech.modules.inspector.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.util.Attributes;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AddServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.DeleteServiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServiceActivity extends BaseAppCompatActivity implements ServiceAdapter.ServiceActionListener {

    @BindView(R.id.rv_services)
    RecyclerView rvServices;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in init and then replaced by the shared instance on each resume.
     */
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;

    /**
     * Used in every database query and request URL; stays 0 if the intent carries neither
     * recognised extra.
     */
    private long inspectionID;
    /**
     * Set after any local change (edit, delete, or an add reported as an edit); a back press then
     * calls setIntentForResult instead of the default back handling.
     */
    private boolean isRefresh;
    /**
     * Read-only flag taken from the intent; it hides the add menu item and is passed to the
     * adapter to hide row controls.
     */
    private boolean isFromReportReviewDetail;
    /**
     * The adapter holds this same list reference, so the positions it reports index directly into
     * this list.
     */
    private ArrayList<InspectionServiceAdapterModel> mInspectionServiceAdapterList;
    private ServiceAdapter mAdapter;
    private ServiceAdapter.ServiceActionListener mListener;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires; it is unregistered in onDestroy.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddService = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> manageAddServiceResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);

        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so the manager built in
        // init is replaced by the shared instance.
        databaseManager = DatabaseManager.getInstance(this);
        super.onResume();
    }

    /**
     * Sets up the toolbar with an up arrow, then builds the helpers before reading the intent,
     * because reading the intent loads the list through databaseManager.
     */
    public void init() {
        toolbar.setTitle(getString(R.string.title_services));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mListener = this;

        tvMsgNoData.setText(getString(R.string.text_no_service_found));

        databaseManager = new DatabaseManager(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both keys are checked independently: if both are present the list loads twice and
            // the id from "Inspection" wins, and if neither is present no list is loaded and the
            // adapter is never attached.
            if (bundle.containsKey("InspectionDetails")) {
                InspectionAdapterModel inspectionAdapterModel = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");
                if (inspectionAdapterModel != null) {
                    if (inspectionAdapterModel.getInspections() != null) {
                        // If the model or its inspection is null, inspectionID keeps its previous
                        // value (0 on first load).
                        inspectionID = inspectionAdapterModel.getInspections().getInspection_id();
                    }
                }
                /**get services*/
                getServiceListFromDB();
            }
            if (bundle.containsKey("Inspection")) {
                Inspection inspection = (Inspection) bundle.getSerializable("Inspection");
                // The read-only flag is only read under this key; the other key always leaves the
                // screen editable.
                isFromReportReviewDetail = bundle.getBoolean("IsFromReportReviewDetail", false);
                if (inspection != null) {
                    inspectionID = inspection.getInspection_id();
                }
                /**get services*/
                getServiceListFromDB();
            }
        }
    }

    /**
     * Normalises the list, builds the adapter once, attaches it to the RecyclerView only the first
     * time, and pushes the current list on every call.
     */
    public void setAdapter() {

        // Must run before doRefresh so that a null list from the database reaches the adapter as
        // an empty list.
        handleEmptyList();

        if (mAdapter == null) {
            mAdapter = new ServiceAdapter(this, isFromReportReviewDetail, mListener);
            // Single mode keeps at most one row's swipe panel open at a time.
            mAdapter.setMode(Attributes.Mode.Single);
        }

        if (rvServices.getAdapter() == null) {

            rvServices.setHasFixedSize(false);
            rvServices.setLayoutManager(new LinearLayoutManager(this));
            rvServices.setAdapter(mAdapter);
            rvServices.setFocusable(false);
            rvServices.setNestedScrollingEnabled(false);

        }

        mAdapter.doRefresh(mInspectionServiceAdapterList);

    }

    /**
     * Replaces a null or empty list with a new empty one and toggles the no-data message to match.
     */
    public void handleEmptyList() {
        if (mInspectionServiceAdapterList == null || mInspectionServiceAdapterList.isEmpty()) {
            mInspectionServiceAdapterList = new ArrayList<>();
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Only a RESULT_OK result whose extras carry isEdit=true triggers a reload; a cancelled
     * result, or one without that flag, leaves the list unchanged.
     */
    private void manageAddServiceResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.getBoolean("isEdit", false)) {
                        isRefresh = true;
                        getServiceListFromDB();
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        // The add action is hidden in read-only mode.
        menu.findItem(R.id.menu_add).setVisible(!isFromReportReviewDetail);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed, so it follows the same isRefresh result path as
        // the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.menu_add) {
            Intent intent = new Intent(this, AddServicesActivity.class);
            intent.putExtra("service", mInspectionServiceAdapterList);
            intent.putExtra("InspectionId", inspectionID);
            // The outcome comes back through manageAddServiceResult.
            activityResultLauncherForAddService.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A synchronous read that every change path ends with, so the screen matches the database
     * after each successful server update.
     */
    private void getServiceListFromDB() {
        mInspectionServiceAdapterList = databaseManager.getServiceByInspectionID(inspectionID);
        setAdapter();
    }

    @Override
    public void onEditClick(int position) {
        // The current quantity pre-fills the dialog.
        String qty = String.valueOf(mInspectionServiceAdapterList.get(position).getInspectionServices().getQuantity());
        PopupUtil popupUtil;
        popupUtil = new PopupUtil(this, (PopupUtil.OnInputListener) input -> {
            // Empty input counts as 1; otherwise the text is parsed. For example, "3" sends 3,
            // while "0" shows a toast and sends no request.
            int quantity = 1;
            if (!input.isEmpty()) {
                quantity = Integer.parseInt(input);
            }

            if (quantity < 1) {
                dataTypeUtil.showToast(ServiceActivity.this, getString(R.string.err_msg_enter_quantity_1_or_more));
                return;
            }

            doRequestForUpdateInspectionService(quantity, position);
        });
        popupUtil.PopupInputNumberDialog(getString(R.string.text_edit_quantity), getString(R.string.text_quantity), qty);

    }

    @Override
    public void onDeleteClick(int position) {
        deleteServiceConfirmationDialog(position);
    }

    /**
     * Only the positive button sends the delete request; the negative button does nothing.
     */
    private void deleteServiceConfirmationDialog(final int position) {
        PopupUtil popupUtil;
        popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForDeleteService(position);
            }

            @Override
            public void OnNegativeClick() {

            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_service_remove_confirmation),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    private void doRequestForDeleteService(final int position) {
        InspectionServiceAdapterModel inspectionServiceAdapterModel = mInspectionServiceAdapterList.get(position);
        // The URL resource is formatted with the inspection service id, the inspection id and the
        // service's company id, in that order.
        String relativeURL = getString(R.string.delete_service_url,
                inspectionServiceAdapterModel.getInspectionServices().getInspection_service_id(),
                inspectionID,
                inspectionServiceAdapterModel.getServices().getCompany_id());

        // The body is empty; all identifiers travel in the URL.
        JSONObject jsonObject = new JSONObject();

        DeleteRequestWithHeader deleteRequestWithHeader = new DeleteRequestWithHeader(this, userLoginDetail.token, jsonObject,
                relativeURL, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // The database is changed only when res counts as a success, but the server's msg
                // is shown either way.
                DeleteServiceModel deleteServiceModel = new Gson().fromJson(response, DeleteServiceModel.class);
                if (deleteServiceModel != null) {

                    if (dataTypeUtil.isResponseSuccess(deleteServiceModel.res)) {
                        deleteDataInDB(deleteServiceModel.data);
                    }

                    dataTypeUtil.showToast(ServiceActivity.this, deleteServiceModel.msg);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage) {
                // On failure only the error is shown; the list and database stay as they were.
                dataTypeUtil.showToast(ServiceActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String errorMessage) {

            }
        });

        deleteRequestWithHeader.execute();
    }

    private void deleteDataInDB(DeleteServiceModel.Data data) {
        // Removes this service's data for the inspection using the ids the server returned, then
        // flags the change and reloads.
        databaseManager.deleteInspectionDataRelatedToService(data, inspectionID);
        isRefresh = true;
        getServiceListFromDB();
    }

    private void doRequestForUpdateInspectionService(int quantity, int position) {
        HttpRequestHandler httpRequestHandler = HttpRequestHandler.getInstance();
        // The body is built from the selected row, the new quantity, and the logged-in user's
        // company and user ids, so the position must still match a row in the list.
        JSONObject jsonObject = httpRequestHandler.getUpdateInspectionServicesJson(mInspectionServiceAdapterList.get(position), quantity, userLoginDetail.data.company.company_id, userLoginDetail.data.user.user_id);
        String relativeUrl = getString(R.string.update_inspection_service_url, inspectionID);
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, userLoginDetail.token, jsonObject, relativeUrl, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        // Parsing sits inside a try so that a malformed response is printed
                        // instead of thrown from the callback; a null response is ignored.
                        AddServicesModel addServicesModel = new Gson().fromJson(response, AddServicesModel.class);
                        if (DataTypeUtil.getInstance().isResponseSuccess(addServicesModel.res)) {
                            updateDataInDB(addServicesModel.data);
                        }
                        DataTypeUtil.getInstance().showToast(ServiceActivity.this, addServicesModel.msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage) {
                DataTypeUtil.getInstance().showToast(ServiceActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String errorMessage) {

            }
        });
        postRequestWithHeader.execute();
    }

    private void updateDataInDB(AddServicesModel.Data data) {
        // Writes the server's returned service data for this inspection, then flags the change and
        // reloads the list.
        databaseManager.insertDataForInspectionService(inspectionID, data);
        isRefresh = true;
        getServiceListFromDB();
    }

    @Override
    public void onBackPressed() {
        // Once anything has changed, leaving goes through setIntentForResult instead of the
        // default back behaviour.
        if (isRefresh) dataTypeUtil.setIntentForResult(this);
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher, whose callback refers to this activity.
        activityResultLauncherForAddService.unregister();
    }
}
