/*
 * Shows a company's employee time-off entries in a paged list, with menu actions to filter by
 * employee, add an entry, and edit or delete rows. Startup loads the employee list first, then
 * page 1 of time off, then binds the adapter and attaches pagination. Paginate calls back into
 * onLoadMore, which requests the next page using the shared pageNo, listSize, count and loading
 * fields. Results from the filter and add/edit screens, and a successful delete, reset pageNo to 1
 * and reload, so the new first page replaces the shown rows.
 */
package com.developer.homeinspecttech.modules.inspector.employee_time_off;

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

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.employee_time_off.EmployeeTimeOffModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.paginate.Paginate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as Paginate's callback source and as the adapter's edit/delete listener, so all paging
 * state and row actions are handled here.
 */
public class ManageEmployeeTimeOffActivity extends BaseAppCompatActivity implements Paginate.Callbacks, EmployeeTimeOffAdapter.EmployeeTimeOffListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_services)
    RecyclerView rvEmployeeTimeOff;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private EmployeeTimeOffAdapter mAdapter;
    private Paginate paginate;
    /**
     * Reported to Paginate through isLoading. It is set in onLoadMore and cleared on every leaves
     * response path, because setAdapter calls handleEmptyList.
     */
    boolean loading = false;

    private DataTypeUtil dataTypeUtil;
    private ProgressUtil progressUtil;
    private KProgressHUD dialog;
    private UserLoginDetail userLoginDetail;

    /**
     * Holds every page loaded so far. It is null until the first leaves response, after which
     * handleEmptyList keeps it non-null.
     */
    List<EmployeeTimeOffModel.Data> employeeTimeOffList;
    /**
     * Stays null if the employee call fails or res is not a success, and is still passed as the
     * "employee" extra in that state.
     */
    List<EmployeeModel> employeeModelList;
    /**
     * Employee ids sent with each leaves request. It starts empty and is replaced whole by the
     * filter screen's result.
     */
    List<Long> selectedEmployeeIdList;

    /**
     * pageNo is the next page to request, listSize counts rows loaded and count is the server
     * total. For example, with count 25 and pages of 10, page 1 gives listSize 10 and pageNo 2,
     * and page 3 brings listSize to 25, ending paging.
     */
    int pageNo = 1, listSize, count;

    /**
     * Launchers are created in field initializers so they are registered before the activity
     * starts, as the result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSelectEmployee = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> manageSelectEmployeeResult(result));

    private final ActivityResultLauncher<Intent> activityResultLauncherForAddEditEmployeeTimeOff = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> manageAddEditEmployeeTimeOffResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_manage_employee_time_off));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_employee_time_off_found));

        // Supplies the token and company id used by every request below.
        userLoginDetail = SharedPreference.getInstance().getUserDetails();

        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        // One progress dialog is reused for every request. It is shown during the employee load
        // and hidden by the leaves callbacks.
        dialog = progressUtil.initProgressBar(this);
        selectedEmployeeIdList = new ArrayList<>();
        doRequestForGetInspector();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.support_ticket_menu, menu);
        menu.findItem(R.id.menu_filter).setVisible(true);
        menu.findItem(R.id.menu_search).setVisible(false);
        // The add item is shown only when the user has add permission for time off.
        menu.findItem(R.id.menu_add).setVisible(dataTypeUtil.isAddPermissionAllowed(EnumConstant.UserPermissionEnum.EmployeeTimeOff));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                Intent filterIntent = new Intent(this, EmployeeFilterDialogActivity.class);
                filterIntent.putExtra("employee", (Serializable) employeeModelList);
                // The current selection is sent under the same key that manageSelectEmployeeResult
                // reads back.
                filterIntent.putExtra("SelectedEmployeeIds", (Serializable) selectedEmployeeIdList);
                activityResultLauncherForSelectEmployee.launch(filterIntent);
                return true;
            case R.id.menu_add:
                Intent addEmployeeTimeOffIntent = new Intent(this, AddEmployeeTimeOffDialogActivity.class);
                addEmployeeTimeOffIntent.putExtra("employee", (Serializable) employeeModelList);
                activityResultLauncherForAddEditEmployeeTimeOff.launch(addEmployeeTimeOffIntent);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Employees are loaded first because the filter and add/edit screens receive this list. Time
     * off is then fetched after any response or a failed call.
     */
    private void doRequestForGetInspector() {
        String url = getString(R.string.get_inspectors, userLoginDetail.data.company.company_id);

        // The dialog stays up across both the employee and leaves requests, since the leaves call
        // passes false for its own loader.
        progressUtil.showDialog(dialog, null, true);
        new GetRequest(this, userLoginDetail.token, url, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // On a non-success res, employeeModelList keeps its previous value, which
                        // is null on first load.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            employeeModelList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<EmployeeModel>>() {
                            }.getType());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Leaves are fetched even if parsing failed, so a bad employee response still
                // shows the time-off list.
                doRequestForGetLeaves(false);
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                doRequestForGetLeaves(false);
            }

            @Override
            public void onNoInternet(String msg) {
                // No leaves request follows here, so the adapter and pagination are not set up on
                // this path.
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }

    private void doRequestForGetLeaves(boolean isLoaderRequired) {
        String url = getString(R.string.get_leaves_url);
        // The body carries the current page, the employee filter and the login details, so pageNo
        // and selectedEmployeeIdList must be set before this call.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getLeavesJSON(pageNo, selectedEmployeeIdList, userLoginDetail);

        // isLoaderRequired is true only for reloads started by the filter or add/edit results,
        // when no dialog is already showing.
        new PostRequestWithHeader(this, userLoginDetail.token, jsonObject, url, null, isLoaderRequired, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                progressUtil.hideDialog(dialog, null);
                EmployeeTimeOffModel employeeTimeOffModel = new Gson().fromJson(response, EmployeeTimeOffModel.class);
                // A null model skips straight to setAdapter, leaving the list and paging counters
                // unchanged.
                if (employeeTimeOffModel != null) {
                    count = employeeTimeOffModel.count;
                    List<EmployeeTimeOffModel.Data> tmpList = employeeTimeOffModel.data;
                    if (tmpList == null || tmpList.isEmpty()) {
                        // An empty page 1, such as a filter matching nothing, clears the list. An
                        // empty later page keeps the list and leaves pageNo unchanged.
                        if (pageNo == 1) {
                            employeeTimeOffList = new ArrayList<>();
                        }
                    } else {
                        if (pageNo == 1) {
                            // Page 1 replaces the list and resets listSize, so reloads do not
                            // append to stale rows.
                            listSize = tmpList.size();
                            employeeTimeOffList = tmpList;
                        } else {
                            listSize += tmpList.size();
                            employeeTimeOffList.addAll(tmpList);
                        }
                        // pageNo advances only when rows arrived, so a repeated request asks for
                        // the same page again.
                        pageNo++;
                    }
                }
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                progressUtil.hideDialog(dialog, null);
                // Also cleared by handleEmptyList inside setAdapter. This path leaves pageNo
                // unchanged so the page can be retried.
                loading = false;
                setAdapter();
            }

            @Override
            public void onNoInternet(String msg) {
                progressUtil.hideDialog(dialog, null);
                setAdapter();
            }
        }).execute();
    }

    private void setAdapter() {
        handleEmptyList();
        // The adapter is built once, so edit and delete permissions are read only at that point.
        if (mAdapter == null) {
            mAdapter = new EmployeeTimeOffAdapter(this, this,
                    dataTypeUtil.isEditPermissionAllowed(EnumConstant.UserPermissionEnum.EmployeeTimeOff),
                    dataTypeUtil.isDeletePermissionAllowed(EnumConstant.UserPermissionEnum.EmployeeTimeOff));
        }

        // Layout setup runs only on the first bind. Later calls just refresh the data.
        if (rvEmployeeTimeOff.getAdapter() == null) {
            rvEmployeeTimeOff.setHasFixedSize(false);
            rvEmployeeTimeOff.setLayoutManager(new LinearLayoutManager(this));
            rvEmployeeTimeOff.setAdapter(mAdapter);
            rvEmployeeTimeOff.setFocusable(false);
            rvEmployeeTimeOff.setNestedScrollingEnabled(false);
        }

        // The whole accumulated list is passed on each refresh, and it is never null here because
        // handleEmptyList ran first.
        mAdapter.doRefresh(employeeTimeOffList);
        initPaginate();
    }

    /**
     * Also resets loading, because every leaves response ends here through setAdapter.
     */
    private void handleEmptyList() {
        loading = false;
        if (employeeTimeOffList == null || employeeTimeOffList.isEmpty()) {
            employeeTimeOffList = new ArrayList<>();
            rvEmployeeTimeOff.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            rvEmployeeTimeOff.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    private void initPaginate() {
        // Paginate is attached once, and only when more rows remain at that moment. If the first
        // load returns everything, it is attached on a later reload that reports a larger count.
        if (paginate == null && listSize < count) {
            paginate = Paginate.with(rvEmployeeTimeOff, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request so Paginate does not fire again while this page is in flight.
        loading = true;
        doRequestForGetLeaves(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // With count 0 and nothing loaded, 0 >= 0 reports all items loaded.
        return listSize >= count;
    }

    @Override
    public void onEditClick(View view, int position) {
        Intent editEmployeeTimeOffIntent = new Intent(this, AddEmployeeTimeOffDialogActivity.class);
        // The tapped row goes under "EmployeeTimeOff". Add and edit share one launcher, so both
        // reload from page 1 on RESULT_OK.
        editEmployeeTimeOffIntent.putExtra("EmployeeTimeOff", employeeTimeOffList.get(position));
        editEmployeeTimeOffIntent.putExtra("employee", (Serializable) employeeModelList);
        activityResultLauncherForAddEditEmployeeTimeOff.launch(editEmployeeTimeOffIntent);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Guards against a tap arriving while the list is empty.
        if (employeeTimeOffList != null && !employeeTimeOffList.isEmpty()) {
            deleteEmployeeTimeOffConfirmationDialog(position);
        }
    }

    private void deleteEmployeeTimeOffConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The row is read by position when the user confirms, not when the dialog opens.
                doRequestForDeleteLeaves(employeeTimeOffList.get(position), position);
            }

            @Override
            public void OnNegativeClick() {
                // no action
            }

        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_delete_employee_time_off_msg),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void manageSelectEmployeeResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("SelectedEmployeeIds")) {
                    // The extra is cast unchecked to a list of Long ids and replaces the previous
                    // selection.
                    selectedEmployeeIdList = (List<Long>) bundle.get("SelectedEmployeeIds");

                    // Paging restarts so the filtered first page replaces the current rows.
                    pageNo = 1;
                    loading = false;
                    doRequestForGetLeaves(true);
                }
            }
        }
    }

    private void manageAddEditEmployeeTimeOffResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Any successful add or edit reloads from page 1, showing the loader because no dialog
            // is up.
            pageNo = 1;
            loading = false;
            doRequestForGetLeaves(true);
        }
    }

    /**
     * The URL carries the leave id, its employee id and the company id. On success the list reloads
     * from page 1, so the server's pages, now shifted by one, are not skipped. The server
     * message is toasted whether or not res reports success.
     */
    private void doRequestForDeleteLeaves(EmployeeTimeOffModel.Data data, int position) {
        String url = getString(R.string.delete_leaves_url, data.employee_leave_id, data.employee_id, userLoginDetail.data.company.company_id);
        // The delete sends an empty JSON body. All identifying data travels in the URL.
        new DeleteRequestWithHeader(this, userLoginDetail.token, new JSONObject(), url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        pageNo = 1;
                        loading = false;
                        // A JSONException from parsing skips both the reload and the toast.
                        doRequestForGetLeaves(false);
                    }
                    dataTypeUtil.showToast(ManageEmployeeTimeOffActivity.this, String.valueOf(jsonObject.get("msg")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                // Failure shows the callback's message and leaves the list unchanged.
                dataTypeUtil.showToast(ManageEmployeeTimeOffActivity.this, msg);
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The launchers are unregistered when the activity is destroyed.
        activityResultLauncherForAddEditEmployeeTimeOff.unregister();
        activityResultLauncherForSelectEmployee.unregister();
    }
}
