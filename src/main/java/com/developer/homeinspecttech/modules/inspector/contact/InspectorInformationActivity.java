/*
 * Shows the inspectors attached to one inspection as a list and lets the user call, text, email or
 * remove them, or add more through ChooseInspectorActivity. onCreate binds the views and calls
 * init, which reads the serialized Inspection from the launch extras; only when that extra is
 * present does it load rows from the local database and hand them to the adapter. Rows report taps
 * through the InspectorActionListener methods with an adapter position, and setAdapter gives the
 * adapter mData itself, so that position indexes mData directly. A removal is confirmed in a
 * dialog and sent as a DELETE request; on a success response the local row is deleted and the list
 * is reloaded. A RESULT_OK from the chooser also reloads the list.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Employee;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectorInformationActivity extends BaseAppCompatActivity implements InspectorInformationAdapter.InspectorActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contact_information)
    RecyclerView rvContactInformation;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Holds this activity as the row callback target and is passed to the adapter when it is
     * created.
     */
    private InspectorInformationAdapter.InspectorActionListener mListener;
    private InspectorInformationAdapter mAdapter;
    private UserLoginDetail loginDetail;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    /**
     * Rows for the current inspection, replaced on each reload; after setAdapter runs it is never
     * null, because handleEmptyList swaps in an empty list.
     */
    private List<InspectorInfoViewModel> mData;
    /**
     * Set only by getDataFromIntent, and the list is loaded only when it is set.
     */
    private Inspection inspection;
    /**
     * Read from the extras and false by default; when true, the add menu item is hidden, and so
     * are the delete icons in the adapter.
     */
    private boolean isFromReportReviewDetail;
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as registerForActivityResult requires; results go to manageChooseInspectorResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForChooseInspector = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::manageChooseInspectorResult
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_inspector_information));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_inspector_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        mListener = this;
        loginDetail = SharedPreference.getInstance().getUserDetails();
        // Created before getDataFromIntent because loading the list needs it.
        databaseManager = new DatabaseManager(this);
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without the "Inspection" key nothing is loaded and no adapter is attached.
        if (bundle != null && bundle.containsKey("Inspection")) {
            inspection = (Inspection) bundle.getSerializable("Inspection");
            isFromReportReviewDetail = bundle.getBoolean("IsFromReportReviewDetail", false);
            getContactInformationFromDB();
        }
    }

    private void getContactInformationFromDB() {
        // The query result may be null or empty; setAdapter deals with both through
        // handleEmptyList.
        mData = databaseManager.getInspectionInspectorByInspectionID(inspection.getInspection_id());
        setAdapter();
    }

    /**
     * Called on every reload: the first call creates the adapter and sets up the RecyclerView, and
     * later calls only pass the new list. handleEmptyList must run first so that doRefresh never
     * gets null, because the adapter calls size() on its list.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new InspectorInformationAdapter(this, isFromReportReviewDetail, mListener);
        }
        mAdapter.doRefresh(mData);

        // This guard makes the layout manager and the adapter attach only once, on the first load.
        if (rvContactInformation.getAdapter() == null) {
            rvContactInformation.setHasFixedSize(false);
            rvContactInformation.setLayoutManager(new LinearLayoutManager(this));
            rvContactInformation.setAdapter(mAdapter);
            rvContactInformation.setFocusable(false);
            rvContactInformation.setNestedScrollingEnabled(false);
        }

    }

    /**
     * Example: a null or empty query result becomes an empty list with the no-inspector message
     * shown, while a result with two rows hides the message.
     */
    public void handleEmptyList() {

        if (mData == null || mData.isEmpty()) {
            mData = new ArrayList<>();
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        // In review mode the add action is hidden, so the chooser cannot be opened.
        menu.findItem(R.id.menu_add).setVisible(!isFromReportReviewDetail);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_add:
                Intent intent = new Intent(this, ChooseInspectorActivity.class);
                intent.putExtra("InspectionId", inspection.getInspection_id());
                // The current rows are passed to the chooser; the cast to Serializable is what
                // lets the list go into the Intent as an extra.
                intent.putExtra("InspectorDetails", (Serializable) mData);
                activityResultLauncherForChooseInspector.launch(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void manageChooseInspectorResult(ActivityResult result) {
        // Any other result code, such as a cancel, leaves the list unchanged.
        if (result.getResultCode() == RESULT_OK) {
            getContactInformationFromDB();
        }
    }

    @Override
    public void onCall(int position) {
        // The position comes from the row's adapter position; a null or empty number shows a toast
        // instead of opening the dialer.
        String mobileNumber = dataTypeUtil.getMobileNumber(mData.get(position).getEmployee());

        if (mobileNumber == null || mobileNumber.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_call));
        } else {
            dataTypeUtil.callIntent(this, mobileNumber);
        }

    }

    @Override
    public void onMsg(int position) {
        String mobileNumber = dataTypeUtil.getMobileNumber(mData.get(position).getEmployee());

        if (mobileNumber == null || mobileNumber.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_text));
        } else {
            dataTypeUtil.msgIntent(this, "", mobileNumber);
        }
    }

    @Override
    public void onEmail(int position) {
        Employee employee = mData.get(position).getEmployee();
        // This uses the office email, with the full name as the second argument; a null employee
        // or a missing office email shows a toast.
        if (employee == null || employee.getOffice_email() == null || employee.getOffice_email().isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_mail));
        } else {
            dataTypeUtil.emailIntent(
                    this,
                    dataTypeUtil.concatName(
                            employee.getFirst_name(),
                            employee.getLast_name()),
                    employee.getOffice_email()
            );
        }
    }

    @Override
    public void onDelete(final int position) {
        deleteInspectorConfirmationDialog(position);
    }

    /**
     * The removal starts only on the positive button, and the negative button does nothing.
     */
    private void deleteInspectorConfirmationDialog(final int position) {

        PopupUtil.OnConfirmationDialogClickListener listener = new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The position is the one captured when the dialog opened.
                doRequestForDeleteInspector(position);
            }

            @Override
            public void OnNegativeClick() {

            }
        };
        PopupUtil util = new PopupUtil(this, listener);
        util.ConfirmationPopup(
                getString(R.string.title_confirmation),
                getString(R.string.text_inspector_remove_confirmation),
                getString(R.string.text_yes),
                getString(R.string.text_no)
        );
    }

    private void doRequestForDeleteInspector(final int position) {
        InspectorInfoViewModel model = mData.get(position);
        // The placeholders are filled in this order: inspection-inspector id, inspection id,
        // company id, user id. The order must match the placeholders in the string resource.
        String url = getString(
                R.string.delete_inspection_inspector_url,
                model.getInspectionInspectors().getInspection_inspector_id(),
                model.getInspectionInspectors().getInspection_id(),
                loginDetail.data.company.company_id,
                loginDetail.data.user.user_id
        );

        // The token is read fresh from SharedPreference and the body is an empty JSON object;
        // onNoInternet does nothing.
        new DeleteRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, new JSONObject(), url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                manageDbOperation(result, position);
            }

            @Override
            public void onFailedToPostCall(int error, String msg) {
                dataTypeUtil.showToast(InspectorInformationActivity.this, msg);
            }

            @Override
            public void onNoInternet(String msg) {

            }
        }).execute();
    }

    /**
     * A null result is ignored. The local row is deleted only when "res" passes isResponseSuccess,
     * but the list is reloaded and "msg" is shown in either case. A body that is not JSON, or one
     * that lacks "res" or "msg", throws a JSONException, which is printed, and then nothing more
     * happens.
     */
    private void manageDbOperation(String result, int position) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                    // This reuses the position captured before the request, which indexes the
                    // mData that was loaded before the call.
                    InspectorInfoViewModel viewModel = mData.get(position);
                    if (viewModel.getInspectionInspectors() != null) {
                        databaseManager.deleteInspectionInspector(viewModel.getInspectionInspectors());
                    }
                }
                getContactInformationFromDB();
                dataTypeUtil.showToast(this, String.valueOf(jsonObject.get("msg")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the launcher's callback when the activity is destroyed.
        activityResultLauncherForChooseInspector.unregister();
    }
}
