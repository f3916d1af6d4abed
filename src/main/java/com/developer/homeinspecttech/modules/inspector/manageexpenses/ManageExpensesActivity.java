/*
 * Shows the signed-in inspector's expenses as a list that can be filtered by date range, and lets
 * the user add, edit, delete and view receipts. Startup fetches expenses from the server and saves
 * them to the local database with AddUpdateExpensesTask. Whatever the network outcome, the list is
 * then read back from the database through InspectorExpenseMediaTask, so the screen always shows
 * database content. Filter chips and the custom date dialog re-query the database with a date
 * range, and add/edit results reload everything on RESULT_OK. Every position-based action indexes
 * into mExpenseMediaDetails, which must match what the adapter was last given.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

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
import com.developer.homeinspecttech.asynctask.AddUpdateExpensesTask;
import com.developer.homeinspecttech.asynctask.InspectorExpenseMediaTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.expenses.InspectorExpenseModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ExpensesMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.CustomInspectionFilterDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.InspectionFilterAdapter;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the filter chip row and for the per-row edit, delete and receipt
 * actions of the expense list; the AdapterView callback is implemented but does nothing.
 */
public class ManageExpensesActivity extends BaseAppCompatActivity implements InspectionFilterAdapter.InspectionFilterClickListener,
        AdapterView.OnItemClickListener, ExpensesAdapter.ExpensesActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.rv_expenses)
    RecyclerView rvExpenses;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.expenses_header_layout)
    View viewExpensesHeaderLayout;

    private InspectionFilterAdapter mFilterAdapter;
    /**
     * Filter types in chip order: index 0 is the default selection, and the custom-date entry is
     * taken to be the last index.
     */
    ArrayList<EnumConstant.FilterTypeEnum> expensesFilterTypeList;
    EnumConstant.FilterTypeEnum selectedExpensesFilterType;
    /**
     * Holds this activity so the filter adapter can call back into onItemClick(int).
     */
    private InspectionFilterAdapter.InspectionFilterClickListener mFilterClickListener;

    private ExpensesAdapter mAdapter;
    /**
     * Holds this activity so ExpensesAdapter can report edit, delete and receipt taps by row
     * position.
     */
    private ExpensesAdapter.ExpensesActionListener mListener;

    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    private ProgressUtil progressUtil;
    private DateTimeUtil dateTimeUtil;
    private IDatabaseManager databaseManager;
    private KProgressHUD dialog = null;
    /**
     * Current rows; replaced wholesale by each database read and handed to the adapter, so
     * positions from row callbacks index into this list.
     */
    private List<ExpensesMediaViewModel> mExpenseMediaDetails = new ArrayList<>();
    /**
     * Last custom range chosen in the date dialog, sent back to the dialog so it reopens with the
     * previous dates.
     */
    private String startDate, endDate;
    /**
     * Expense being deleted, captured before the network call so the success callback can remove
     * the same record from the database.
     */
    private ExpensesMediaViewModel mInspectorExpense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_expenses);
        // Binding must happen before init(), because init() and the adapter setup touch the bound
        // toolbar, text view and recycler views.
        ButterKnife.bind(this);
        init();
    }

    public void init() {

        toolbar.setTitle(getString(R.string.title_manage_expenses));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_expenses_found));
        mFilterClickListener = this;
        mListener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        databaseManager = DatabaseManager.getInstance(ManageExpensesActivity.this);
        expensesFilterTypeList = EnumConstant.FilterTypeEnum.getExpensesFilterTypeList();
        // Starts with the first filter type selected, matching the chip index 0 passed to
        // doRefresh in setFilterAdapter.
        selectedExpensesFilterType = expensesFilterTypeList.get(0);
        progressUtil = ProgressUtil.getInstance();
        // One progress dialog is created here and reused by the show and hide calls later on.
        dialog = progressUtil.initProgressBar(ManageExpensesActivity.this);
        setFilterAdapter();
        // Starts the server fetch at once; the list stays empty until the database read at the end
        // of that chain calls setAdapter.
        doRequestForInspectorExpenses();

    }

    /**
     * Creates the chip adapter only once and re-selects chip 0 on every call. The recycler is
     * configured and attached only the first time, when it has no adapter. Calling it again after
     * an add or edit moves the highlight back to the first chip, in step with the full reload done
     * there.
     */
    public void setFilterAdapter() {
        if (expensesFilterTypeList != null && !expensesFilterTypeList.isEmpty()) {
            if (mFilterAdapter == null) {
                mFilterAdapter = new InspectionFilterAdapter(ManageExpensesActivity.this, false, mFilterClickListener);
            }
            mFilterAdapter.doRefresh(expensesFilterTypeList, 0);
            if (rvFilter.getAdapter() == null) {
                rvFilter.setHasFixedSize(false);
                rvFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                rvFilter.setAdapter(mFilterAdapter);
                rvFilter.setFocusable(false);
                rvFilter.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * Updates the empty-state views first, then reuses a single ExpensesAdapter and pushes the
     * current list into it. The layout manager and adapter are attached only on the first call.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new ExpensesAdapter(ManageExpensesActivity.this, mListener);
            mAdapter.setOnItemClickListener(ManageExpensesActivity.this);
            // Single mode lets only one swiped row be open at a time.
            mAdapter.setMode(Attributes.Mode.Single);
        }
        mAdapter.doRefresh(mExpenseMediaDetails);
        if (rvExpenses.getAdapter() == null) {
            rvExpenses.setHasFixedSize(false);
            rvExpenses.setLayoutManager(new LinearLayoutManager(ManageExpensesActivity.this));
            rvExpenses.setAdapter(mAdapter);
            rvExpenses.setFocusable(false);
            rvExpenses.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Shows the header and list when there is at least one row; a null or empty list shows only
     * the "no data" message.
     */
    public void handleEmptyList() {
        if (mExpenseMediaDetails != null && !mExpenseMediaDetails.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
            viewExpensesHeaderLayout.setVisibility(View.VISIBLE);
            rvExpenses.setVisibility(View.VISIBLE);
        } else {
            viewExpensesHeaderLayout.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvExpenses.setVisibility(View.GONE);
        }
    }

    /*Activity result register*/
    private final ActivityResultLauncher<Intent> activityResultLauncherForSearchExpenses = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> manageActivityResultCodeSearchExpenses(result)
    );

    /**
     * Handles the custom date dialog. RESULT_OK with both dates stores the range, marks the last
     * chip as selected and queries the database with it. RESULT_OK without both keys empties the
     * list. Any other result code leaves the current list unchanged.
     */
    private void manageActivityResultCodeSearchExpenses(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("startDate") && bundle.containsKey("endDate")) {
                    startDate = bundle.getString("startDate");
                    endDate = bundle.getString("endDate");
                    selectedExpensesFilterType = EnumConstant.FilterTypeEnum.CustomByDate;
                    // The custom chip is assumed to be last; with seven filter types this selects
                    // index 6.
                    mFilterAdapter.manageCustomItemSelection(expensesFilterTypeList.size() - 1);
                    getInspectorExpensesDataFromDB(startDate, endDate, false);
                } else {
                    clearData();
                }
            }
        }
    }

    /*Activity result register*/
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefershExpenses = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> manageCodeRefreshExpense(result)
    );

    /**
     * Runs after AddExpensesActivity returns. On RESULT_OK it resets the chips to the first entry
     * and reloads every expense, so a new or edited item appears whatever filter was active
     * before.
     */
    private void manageCodeRefreshExpense(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setFilterAdapter();
            getInspectorExpensesDataFromDB("", "", true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Opens AddExpensesActivity in add mode; position 0 is ignored because isEdit is
            // false.
            case R.id.menu_add:
                manageRedirection(false, 0);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Empties the shared list and refreshes the adapter, which switches the screen to the "no
     * data" message.
     */
    private void clearData() {
        mExpenseMediaDetails.clear();
        setAdapter();
    }

    @Override
    public void onItemClick(int position) {
        // The chip position maps directly to the filter type at the same index in
        // expensesFilterTypeList.
        EnumConstant.FilterTypeEnum typeEnum = expensesFilterTypeList.get(position);
        if (selectedExpensesFilterType != EnumConstant.FilterTypeEnum.CustomByDate) {
            selectedExpensesFilterType = typeEnum;
        }
        switch (typeEnum) {
            case All:
                // Empty dates together with the all flag set to true ask the task for every
                // expense.
                getInspectorExpensesDataFromDB("", "", true);
                break;
            case Today:
                // Passing the same date as both bounds limits the query to one day; the end bound
                // is converted with the end flag set to true.
                getInspectorExpensesDataFromDB(dateTimeUtil.getCurrentDate(), dateTimeUtil.getCurrentDate(), false);
                break;
            case Yesterday:
                getInspectorExpensesDataFromDB(dateTimeUtil.getYesterdayDate(), dateTimeUtil.getYesterdayDate(), false);
                break;
            case ThisWeek:
                // Uses the first and last entries of the week's date list as the range; for seven
                // dates these are indices 0 and 6. An empty list clears the screen instead of
                // querying.
                ArrayList<String> dates = dateTimeUtil.getThisWeekDate();
                if (dates.size() != 0)
                    getInspectorExpensesDataFromDB(dates.get(0), dates.get(dates.size() - 1), false);
                else
                    clearData();
                break;
            case LastWeek:
                ArrayList<String> lastWeekDates = dateTimeUtil.getLastWeek();
                if (lastWeekDates.size() != 0)
                    getInspectorExpensesDataFromDB(lastWeekDates.get(0), lastWeekDates.get(lastWeekDates.size() - 1), false);
                else
                    clearData();
                break;
            case LastMonth:
                getInspectorExpensesDataFromDB(dateTimeUtil.getFirstDayOfLastMonth(), dateTimeUtil.getLastDayOfLastMonth(), false);
                break;
            case CustomByDate:
                // Opens the date dialog preloaded with the previous custom range and a Today upper
                // limit; the result comes back through manageActivityResultCodeSearchExpenses.
                Intent intent = new Intent(ManageExpensesActivity.this, CustomInspectionFilterDialogActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("MaxDateTime", EnumConstant.MaxDateTimeEnum.Today);
                activityResultLauncherForSearchExpenses.launch(intent);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onEditItemClick(int position) {
        manageRedirection(true, position);
    }

    @Override
    public void onDeleteItemClick(int position) {
        deleteInspectorExpenseConfirmationDialog(position);
    }

    @Override
    public void onViewReceipt(int position) {
        Intent intent = new Intent(ManageExpensesActivity.this, ViewReceiptActivity.class);
        // Receipts are collected by the row's expense id rather than by position, so media rows
        // for this expense are found across the whole list.
        intent.putExtra("MediaDetails", (Serializable) prepareMediaModel(mExpenseMediaDetails.get(position).getInspector_expense().getExpense_id()));
        intent.putExtra("is_form_support_ticket", true);
        startActivity(intent);
    }

    private void manageRedirection(boolean isEdit, int position) {
        Intent intent = new Intent(ManageExpensesActivity.this, AddExpensesActivity.class);
        if (isEdit)
            intent.putExtra("ExpensesDetails", mExpenseMediaDetails.get(position));
        intent.putExtra("isEdit", isEdit);
        // Launched through the refresh launcher so that a RESULT_OK return reloads the list.
        activityResultLauncherForRefershExpenses.launch(intent);
    }

    private void deleteInspectorExpenseConfirmationDialog(int position) {
        PopupUtil popupUtil = new PopupUtil(ManageExpensesActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnNegativeClick() {
            }

            @Override
            public void OnPositiveClick() {
                // The row is deleted only after the user confirms; the negative choice does
                // nothing.
                doRequestForDeleteInspectorExpense(position);
            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_expense_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void doRequestForDeleteInspectorExpense(final int position) {
        mInspectorExpense = mExpenseMediaDetails.get(position);
        // The delete URL is built from a string resource with the expense id filled into its
        // format argument.
        String deleteExpenseUrl = getString(R.string.delete_inspector_expense_url, mInspectorExpense.getInspector_expense().getExpense_id());

        // Sends a DELETE with the stored login token and an empty JSON body; the response comes
        // back to the listener below.
        DeleteRequestWithHeader deleteRequestWithHeader = new DeleteRequestWithHeader(ManageExpensesActivity.this, SharedPreference.getInstance().getUserDetails().token, new JSONObject(), deleteExpenseUrl, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // JSONObject.get throws JSONException when "res" or "msg" is missing, so
                        // such a response skips the update and toast and lands in the catch.
                        String responseStatus = String.valueOf(jsonObject.get("res"));

                        if (dataTypeUtil.isResponseSuccess(responseStatus)) {
                            // The database record is deleted first, using mInspectorExpense. The
                            // row is then removed from the list so setAdapter refreshes both the
                            // rows and the empty state.
                            deleteInspectorExpenseFromDB();
                            mExpenseMediaDetails.remove(position);
                            setAdapter();
                        }

                        // The server message is shown whether or not the status means success.
                        String responseMessage = String.valueOf(jsonObject.get("msg"));
                        dataTypeUtil.showToast(ManageExpensesActivity.this, responseMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int error, String response) {
                // A failed call shows the server text and leaves the list and database untouched.
                dataTypeUtil.showToast(ManageExpensesActivity.this, response);
            }

            @Override
            public void onNoInternet(String response) {

            }
        });

        deleteRequestWithHeader.execute();
    }

    public void doRequestForInspectorExpenses() {

        // The URL resource takes the user id as its format argument.
        String insector_Expense_url = getString(R.string.get_inspector_expenses_url, loginDetail.data.user.user_id);
        // The dialog shown here is hidden in getInspectorExpensesDataFromDB, which every path of
        // this request reaches.
        progressUtil.showDialog(dialog, null, true);

        GetRequest getRequest = new GetRequest(ManageExpensesActivity.this, loginDetail.token, insector_Expense_url, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // Gson returns null for an empty body; the null check below covers that.
                // A body that is not valid JSON is treated the same way.
                InspectorExpenseModel inspectorExpenseModel;
                try {
                    // Parses the whole body into InspectorExpenseModel; res and data are checked
                    // before anything is stored.
                    inspectorExpenseModel = new Gson().fromJson(response, InspectorExpenseModel.class);
                } catch (JsonSyntaxException e) {
                    inspectorExpenseModel = null;
                }

                if (inspectorExpenseModel != null && dataTypeUtil.isResponseSuccess(inspectorExpenseModel.res) && inspectorExpenseModel.data != null) {
                    // Only a successful response with data is written to the database; the list is
                    // then loaded from the database in the task's callbacks.
                    storeDataInDatabase(inspectorExpenseModel);
                } else {
                    // Any unusable response falls back to showing what the database already holds.
                    getInspectorExpensesDataFromDB("", "", true);
                }
            }

            @Override
            public void onFailedToPostCall(int error, String response) {
                getInspectorExpensesDataFromDB("", "", true);
            }

            @Override
            public void onNoInternet(String response) {
                getInspectorExpensesDataFromDB("", "", true);
            }
        });
        getRequest.execute();
    }

    /**
     * Saves the fetched model through AddUpdateExpensesTask. Success and failure both reload every
     * expense, so a failed save still shows the existing local rows.
     */
    private void storeDataInDatabase(InspectorExpenseModel inspectorExpenseModel) {
        AddUpdateExpensesTask addUpdateExpensesTask = new AddUpdateExpensesTask(ManageExpensesActivity.this, databaseManager, inspectorExpenseModel, new AddUpdateExpensesTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                getInspectorExpensesDataFromDB("", "", true);
            }

            @Override
            public void onFailed() {
                getInspectorExpensesDataFromDB("", "", true);
            }
        });
        addUpdateExpensesTask.execute();
    }

    /**
     * Converts the yyyy-MM-dd bounds to timestamps (the third argument is false for the start
     * bound and true for the end bound). It then queries the database for this company and user
     * through InspectorExpenseMediaTask, and the result replaces mExpenseMediaDetails before
     * setAdapter runs.
     */
    private void getInspectorExpensesDataFromDB(String startDate, String endDate, boolean isAllInspectorExpenses) {
        // The list is reset before the task starts, so onFailed shows an empty list rather than
        // the previous rows.
        mExpenseMediaDetails = new ArrayList<>();
        InspectorExpenseMediaTask inspectorExpenseTask = new InspectorExpenseMediaTask(ManageExpensesActivity.this, databaseManager, loginDetail.data.company.company_id,
                loginDetail.data.user.user_id, dateTimeUtil.getConvertStringToTimestamp("yyyy-MM-dd", startDate, false),
                dateTimeUtil.getConvertStringToTimestamp("yyyy-MM-dd", endDate, true), isAllInspectorExpenses, new InspectorExpenseMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<ExpensesMediaViewModel> mExpensesMediaViewModelList) {
                mExpenseMediaDetails = mExpensesMediaViewModelList;
                setAdapter();
            }

            @Override
            public void onFailed() {
                setAdapter();
            }
        });

        inspectorExpenseTask.execute();
        // The progress dialog is hidden as soon as the task has been started, not from its
        // callbacks.
        progressUtil.hideDialog(dialog, null);
    }

    /**
     * Builds MediaModel entries for one expense by walking every loaded row and keeping only the
     * entries whose expense id matches. The URL also serves as the thumbnail, and every entry is
     * marked as uploaded.
     */
    private List<MediaModel> prepareMediaModel(long expense_id) {
        List<MediaModel> mediaDetails = new ArrayList<>();
        for (ExpensesMediaViewModel mExpensesMediaViewModelList : mExpenseMediaDetails) {
            // Rows that have their own media records use those; otherwise the fallback below reads
            // the expense's receipt_url field.
            if (mExpensesMediaViewModelList.getInspectorExpensesMedia() != null && !mExpensesMediaViewModelList.getInspectorExpensesMedia().isEmpty()) {
                for (int i = 0; i < mExpensesMediaViewModelList.getInspectorExpensesMedia().size(); i++) {
                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setMediaType(mExpensesMediaViewModelList.getInspectorExpensesMedia().get(i).getMedia_type());
                    if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.link.getId()) {
                        // Media of link type is wrapped in an embedded document-viewer URL; other
                        // types use the receipt URL as is.
                        mediaModel.setMedia_url("http://docs.google.com/gview?embedded=true&url=" + mExpensesMediaViewModelList.getInspectorExpensesMedia().get(i).getReceipt_url());
                    } else {
                        mediaModel.setMedia_url(mExpensesMediaViewModelList.getInspectorExpensesMedia().get(i).getReceipt_url());
                    }
                    mediaModel.setMedia_thumbnail_url(mediaModel.getMedia_url());
                    mediaModel.setIsUploaded(true);
                    // The model is built first and only added when its expense id matches the
                    // requested one.
                    if(mExpensesMediaViewModelList.getInspectorExpensesMedia().get(i).getExpense_id().equals(expense_id)) {
                        mediaDetails.add(mediaModel);
                    }
                }
            } else {
                if (mExpensesMediaViewModelList.getInspector_expense().getReceipt_url() != null && !mExpensesMediaViewModelList.getInspector_expense().getReceipt_url().isEmpty()) {
                    // The receipt field may hold several URLs joined by commas; "a,b" yields two
                    // image entries, one for "a" and one for "b".
                    List<String> receiptUrlArrayList = Arrays.asList(mExpensesMediaViewModelList.getInspector_expense().getReceipt_url().split(","));
                    for (int i = 0; i < receiptUrlArrayList.size(); i++) {
                        MediaModel mediaModel = new MediaModel();
                        mediaModel.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
                        mediaModel.setMedia_thumbnail_url(receiptUrlArrayList.get(i));
                        if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.link.getId()) {
                            mediaModel.setMedia_url("http://docs.google.com/gview?embedded=true&url=" + receiptUrlArrayList.get(i));
                        } else {
                            mediaModel.setMedia_url(receiptUrlArrayList.get(i));
                        }
                        mediaModel.setMedia_thumbnail_url(mediaModel.getMedia_url());
                        mediaModel.setIsUploaded(true);
                        if(mExpensesMediaViewModelList.getInspector_expense().getExpense_id().equals(expense_id)) {
                            mediaDetails.add(mediaModel);
                        }
                    }
                }
            }
        }
        return mediaDetails;
    }

    private void deleteInspectorExpenseFromDB() {
        // Removes the record captured in mInspectorExpense; it must be called before that field is
        // overwritten by another delete.
        databaseManager.deleteInspectorExpense(mInspectorExpense.getInspector_expense());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both result launchers are unregistered when the activity is destroyed, so they deliver
        // no further results.
        activityResultLauncherForRefershExpenses.unregister();
        activityResultLauncherForSearchExpenses.unregister();
    }
}
