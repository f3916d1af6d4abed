/*
 * Shows the inspections of one dashboard tab in a list and handles every action a row offers. The
 * list arrives through the fragment arguments and is later reloaded from the local database
 * whenever a screen launched through the shared refresh launcher returns RESULT_OK. Row callbacks
 * look up the row's model in mData by adapter position. Each action then starts an activity, or
 * sends a DELETE, PUT or POST request whose success updates the local database or the list.
 * Opening directions first runs a permission chain: a check, a confirmation dialog, a runtime
 * request and, on Android 11 and later, a separate background request whose result reads the row
 * index kept in the position field.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.modules.inspector.agreements.AgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.location.DirectionActivity;
import com.developer.homeinspecttech.modules.inspector.notes.InspectionNoteActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportActivity;
import com.developer.homeinspecttech.modules.inspector.services.ServiceActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives plain row clicks through OnItemClickListener and the row's button callbacks through
 * InspectionActionListener, both wired onto the single adapter created in setAdapter.
 */
public class InspectionsFragment extends Fragment implements AdapterView.OnItemClickListener, InspectionsAdapter.InspectionActionListener {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these views stay null until then; setAdapter
     * tests rv_inspections for that reason.
     */
    @BindView(R.id.rv_inspections)
    RecyclerView rv_inspections;
    @BindView(R.id.tv_msg_no_data)
    TextView tv_msg_no_data;

    private View rootView;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;
    private InspectionsAdapter mAdapter;
    private EnumConstant.DashboardTabType dashboardTabType;
    /**
     * List that backs the adapter; every position passed to the callbacks below is an index into
     * it, and getDataFromDb replaces it as a whole.
     */
    public ArrayList<InspectionAdapterModel> mData;
    private SharedPreference preference;
    /**
     * Row index kept between the foreground permission grant and the background permission result,
     * because the launcher callback only receives a Boolean.
     */
    private int position;

    /**
     * The argument keys "DashboardTabType" and "data" must match the ones onCreate reads back;
     * both values go in as Serializable.
     */
    public static InspectionsFragment newInstance(EnumConstant.DashboardTabType dashboardTabType, ArrayList<InspectionAdapterModel> mData) {
        InspectionsFragment inspectionsFragment = new InspectionsFragment();
        Bundle args = new Bundle();
        args.putSerializable("DashboardTabType", dashboardTabType);
        args.putSerializable("data", mData);
        inspectionsFragment.setArguments(args);
        return inspectionsFragment;
    }

    // [Start of Life Cycle Events]
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments, dashboardTabType and mData stay null, and setAdapter then shows the
        // empty message.
        if (getArguments() != null) {
            this.dashboardTabType = (EnumConstant.DashboardTabType) getArguments().getSerializable("DashboardTabType");
            this.mData = (ArrayList<InspectionAdapterModel>) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from an earlier call is detached from its old parent before a new one is
        // inflated in its place.
        if (rootView != null) {
            ViewGroup oldParent = (ViewGroup) rootView.getParent();
            if (oldParent != null) {
                oldParent.removeView(rootView);
            }
        }
        try {
            rootView = inflater.inflate(R.layout.fragment_inspections, container, false);
            ButterKnife.bind(this, rootView);
            // init runs right after binding, so the database manager, login detail and helpers
            // exist before onViewCreated calls setAdapter and before any row action can fire.
            init();
        } catch (InflateException e) {
        }
        return rootView;
    }

    private void init() {
        databaseManager = DatabaseManager.getInstance(requireActivity());
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first display uses the list passed in the arguments; the database is only read after
        // a launched screen returns RESULT_OK.
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the two launchers that were registered when the fields were initialised.
        activityResultForRefreshInspection.unregister();
        activityResultLauncherForRequestBackgroundLocationPermission.unregister();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
    // [End of Life Cycle Events]

    // [Start of ActivityResultLauncher]

    private final ActivityResultLauncher<Intent> activityResultForRefreshInspection = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Registration happens in a field initialiser because AndroidX requires a fragment to
        // register result callbacks before it is created. Detail, menu, agreement, invoice, note,
        // report, service, direction and permit screens all return through this launcher.
        manageRefreshInspectionResult(result);
    });

    private void manageRefreshInspectionResult(ActivityResult result) {
        // Only RESULT_OK causes a reload; a cancelled screen leaves the current list on display as
        // it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // mData must be reloaded before setAdapter, which hands whatever mData holds to the
            // adapter.
            getDataFromDb();
            setAdapter();
        }
    }

    // [End of ActivityResultLauncher]

    // [Start of set Dashboard data on RecyclerView]
    public void setAdapter() {
        // Does nothing before the views are bound, so it is safe to call from network callbacks
        // that arrive early.
        if (rv_inspections != null) {
            handleEmptyList();
            // The adapter is built once and reused; later calls only pass it the current list
            // through doRefresh.
            if (mAdapter == null) {
                mAdapter = new InspectionsAdapter(requireActivity(), this, dashboardTabType);
                mAdapter.setOnItemClickListener(this);
            }
            mAdapter.doRefresh(mData);

            // The RecyclerView is set up only when it has no adapter yet, so repeated refreshes do
            // not replace its layout manager.
            if (rv_inspections.getAdapter() == null) {
                rv_inspections.setHasFixedSize(false);
                rv_inspections.setLayoutManager(new LinearLayoutManager(requireActivity()));
                rv_inspections.setAdapter(mAdapter);
                rv_inspections.setFocusable(false);
                rv_inspections.setNestedScrollingEnabled(false);
            }
        }
    }

    public void handleEmptyList() {
        // A null list and an empty list are treated alike: the no-data message is shown and the
        // RecyclerView is hidden.
        if (mData == null || mData.isEmpty()) {
            tv_msg_no_data.setVisibility(View.VISIBLE);
            rv_inspections.setVisibility(View.GONE);
        } else {
            tv_msg_no_data.setVisibility(View.GONE);
            rv_inspections.setVisibility(View.VISIBLE);
        }
    }

    private void getDataFromDb() {
        // Only the today and schedule tabs reload, passing true and false respectively with the
        // company id; any other tab value leaves mData as it was.
        switch (dashboardTabType) {
            case today:
                mData = databaseManager.getInspectionsForDashboard(loginDetail.data.company.company_id, true);
                break;
            case schedule:
                mData = databaseManager.getInspectionsForDashboard(loginDetail.data.company.company_id, false);
                break;
        }
    }
    // [End of set Dashboard data on RecyclerView]

    // [Handle click event of list item]
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole row model goes to the details screen under "InspectionDetails", and a
        // RESULT_OK from it reloads the list.
        Intent in = new Intent(requireActivity(), InspectionDetailsActivity.class);
        in.putExtra("InspectionDetails", mData.get(position));
        activityResultForRefreshInspection.launch(in);
    }
    // [End of Handle click event of list item]

    // [Start of Handle click event of item]
    @Override
    public void onMenuClick(final int position, View view) {
        // The popup is anchored to the row view that was tapped and aligned to its end.
        PopupMenu popupMenu = new PopupMenu(requireActivity(), view);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.inspection_item_menu, popupMenu.getMenu());
        // The item at index 2 is always made visible. The item at index 3 is shown only when the
        // RescheduleInspection view permission is allowed.
        MenuItem item = popupMenu.getMenu().getItem(2);
        if (item != null) {
            item.setVisible(true);
        }
        if (popupMenu.getMenu().getItem(3) != null) {
            popupMenu.getMenu().getItem(3).setVisible(dataTypeUtil.isViewPermissionAllowed(EnumConstant.UserPermissionEnum.RescheduleInspection));
        }
        popupMenu.setOnMenuItemClickListener(item1 -> {
            // Reschedule passes the whole row model, cancel passes only the Inspection entity, and
            // delete asks for confirmation first; returning true marks the click as handled.
            switch (item1.getItemId()) {
                case R.id.menu_reschedule:
                    manageItemClickRedirection(RescheduleInspectionDialogActivity.class, position);
                    break;
                case R.id.menu_cancel_inspection:
                    manageMenuRedirection(CancelInspectionActivity.class, position);
                    break;
                case R.id.menu_delete_inspection:
                    deleteInspectionConfirmationDialog(position);
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    private void deleteInspectionConfirmationDialog(int position) {
        // The row is looked up by the captured position only when Yes is pressed, so it is
        // whatever mData holds at that index at that moment.
        PopupUtil popupUtil = new PopupUtil(requireActivity(), new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                Inspection inspections = mData.get(position).getInspections();
                doRequestForDeleteInspection(inspections);
            }

            @Override
            public void OnNegativeClick() {
            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_delete_inspection_confirmation),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    private void doRequestForDeleteInspection(final Inspection inspection) {
        // The delete URL resource is formatted with the inspection id, company id and user id in
        // that order.
        String url = getString(R.string.delete_inspection_url, inspection.getInspection_id(),
                loginDetail.data.company.company_id,
                loginDetail.data.user.user_id);
        // Sent with the login token and an empty JSON body.
        DeleteRequestWithHeader deleteRequest = new DeleteRequestWithHeader(requireActivity(),
                loginDetail.token,
                new JSONObject(),
                url,
                null,
                true,
                true,
                new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The local record is deleted and the list reloaded only when the
                            // server reports success. The server message is shown in both cases,
                            // unless the fragment has been detached meanwhile. A missing "res" or
                            // "msg" key throws JSONException and no toast is shown.
                            if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                                // The record is removed locally first and the list is then rebuilt
                                // from the database, so the deleted row disappears from the view.
                                databaseManager.deleteInspection(inspection);
                                getDataFromDb();
                                setAdapter();
                            }
                            if (isAdded())
                                dataTypeUtil.showToast(requireActivity(), String.valueOf(jsonObject.get("msg")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int responseCode, String errorMessage) {
                        // An error shows the server's message while the fragment is attached; the
                        // no-internet case does nothing here.
                        if (isAdded())
                            dataTypeUtil.showToast(requireActivity(), errorMessage);
                    }

                    @Override
                    public void onNoInternet(String noInternet) {
                    }
                });
        deleteRequest.execute();
    }
    // [End of Handle click event of item]

    // [Start of Handle InspectionFragment Action]

    // [Handle onCall Action]
    @Override
    public void onCall(int position, boolean isAgent) {
        // getContact returns null when the row has no matching contact; the resolved number is
        // checked for null and empty before dialling, and either case shows the call error toast.
        Contact contact = getContact(position, isAgent);
        String mobile = dataTypeUtil.getMobileNumber(contact);
        if (mobile == null || mobile.isEmpty()) {
            dataTypeUtil.showToast(requireActivity(), getString(R.string.err_msg_call));
            return;
        }
        dataTypeUtil.callIntent(requireActivity(), mobile);
    }
    // [End of Handle onCall Action]

    // [Handle onEmail Action]
    @Override
    public void onEmail(int position, boolean isAgent) {
        Contact contact = getContact(position, isAgent);
        // A missing contact or a null email address stops here with the send-mail error toast.
        if (contact == null || contact.getEmail_address() == null) {
            dataTypeUtil.showToast(requireActivity(), getString(R.string.err_msg_send_mail));
            return;
        }
        // The contact's first and last names are joined into a display name, which is passed to
        // the email intent with the address.
        String userName = dataTypeUtil.concatName(contact.getFirst_name(), contact.getLast_name());
        dataTypeUtil.emailIntent(requireActivity(), userName, contact.getEmail_address());
    }
    // [End of Handle onEmail Action]

    // [Handle onSms Action]
    @Override
    public void onSms(int position, boolean isAgent) {
        Contact contact = getContact(position, isAgent);
        String mobile = dataTypeUtil.getMobileNumber(contact);
        if (mobile == null || mobile.isEmpty()) {
            dataTypeUtil.showToast(requireActivity(), getString(R.string.err_msg_send_text));
            return;
        }
        // The SMS intent opens with an empty message body addressed to the resolved mobile number.
        dataTypeUtil.msgIntent(requireActivity(), "", mobile);
    }

    /**
     * For an agent, this picks the entry at the row's own agent index from the agent list. For a
     * customer, it always picks the first entry. Example: with three agents and
     * getInspectionAgentPosition returning 1, the second agent's contact is returned. A null or
     * empty list gives null.
     */
    private Contact getContact(int position, boolean isAgent) {
        Contact contact;
        if (isAgent) {
            if (mData.get(position).getAgentContactListViewModelList() != null && !mData.get(position).getAgentContactListViewModelList().isEmpty()) {
                ContactListViewModel viewModel = mData.get(position).getAgentContactListViewModelList().get(mData.get(position).getInspectionAgentPosition());
                contact = viewModel.getContact();
            } else {
                contact = null;
            }
        } else {
            if (mData.get(position).getCustomerContactListViewModelList() != null && !mData.get(position).getCustomerContactListViewModelList().isEmpty()) {
                ContactListViewModel viewModel = mData.get(position).getCustomerContactListViewModelList().get(0);
                contact = viewModel.getContact();
            } else {
                contact = null;
            }
        }
        return contact;
    }
    // [End of Handle onSms Action]

    // [Handle onSignAgreement Action]
    @Override
    public void onSignAgreement(int position) {
        // Sign agreement, pay now, notes and report each pass the whole row model under
        // "InspectionDetails" and refresh the list on RESULT_OK.
        manageItemClickRedirection(AgreementsActivity.class, position);
    }
    // [End of Handle onSignAgreement Action]

    // [Handle onPayNow Action]
    @Override
    public void onPayNow(int position) {
        manageItemClickRedirection(InvoiceActivity.class, position);
    }
    // [End of Handle onPayNow Action]

    // [Handle onInspectionNote Action]
    @Override
    public void onInspectionNote(int position) {
        manageItemClickRedirection(InspectionNoteActivity.class, position);
    }
    // [End of Handle onInspectionNote Action]

    // [Handle onLocation Action]
    @Override
    public void onLocation(int position) {
        // Directions are opened only after checkLocationPermission has settled the location
        // permissions.
        checkLocationPermission(position);
    }

    @Override
    public void onServiceTypeClick(int position) {
        // The service screen gets only the Inspection entity under "Inspection", not the row
        // model.
        manageMenuRedirection(ServiceActivity.class, position);
    }

    @Override
    public void onGoToReportClick(int position) {
        manageItemClickRedirection(ReportActivity.class, position);
    }

    @Override
    public void onConfirmDateTimeClick(int position) {
        // Nothing is sent until the user confirms in the dialog.
        confirmDateTimeConfirmationDialog(position);
    }

    @Override
    public void onGeneratePermitCheckClick(int position) {
        // Starts the permit flow by posting a payment request; the permit screen opens only after
        // the server replies.
        doRequestForBuildFaxPayment(position);
    }

    // Handle the confirm inspection date and time
    private void confirmDateTimeConfirmationDialog(final int position) {
        PopupUtil popupUtil = new PopupUtil(requireActivity(), new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {

                doRequestForInspectionConfirmDateTime(position);

            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirm_date_time_msg), getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void doRequestForInspectionConfirmDateTime(int position) {
        // An empty or null list means there is no row to confirm, so no request is sent.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        final InspectionAdapterModel inspectionAdapterModel = mData.get(position);
        String url = getString(R.string.inspection_confirm_date_time_url, inspectionAdapterModel.getInspections().getInspection_id());
        HttpRequestHandler handler = HttpRequestHandler.getInstance();
        // The PUT body is built by HttpRequestHandler from the current user id; the inspection id
        // goes into the URL.
        JSONObject jsonObject = handler.getInspectionConfirmDateTimeJSON(loginDetail.data.user.user_id);
        PutRequestWithHeader putRequest = new PutRequestWithHeader(
                requireActivity(),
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
                            JSONObject jsonObject = new JSONObject(response);
                            // The server message is shown before the success check, so the user
                            // sees it on both success and failure replies.
                            if (isAdded())
                                dataTypeUtil.showToast(requireActivity(), String.valueOf(jsonObject.get("msg")));
                            if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                                Inspection inspection = inspectionAdapterModel.getInspections();
                                if (null != inspection) {
                                    // On success the local inspection's confirm flag is set to 1
                                    // and that single record is updated in the database.
                                    inspection.setIs_confirm_date_time(1);
                                    databaseManager.insertOrUpdateOrDeleteSingleRecord(inspection, EnumConstant.dbOperation.update);
                                }
                                // mData is pushed to the adapter again without a database reload.
                                setAdapter();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int responseCode, String errorMessage) {
                        if (isAdded())
                            dataTypeUtil.showToast(requireActivity(), errorMessage);
                    }

                    @Override
                    public void onNoInternet(String noInternet) {

                    }
                });
        putRequest.execute();
    }
    // [End of Handle onLocation Action]

    // [End of Handle InspectionFragment Action]

    // [Start of Handle PopupMenu Actions]
    private void manageItemClickRedirection(Class<?> mClass, int position) {
        // Passes the whole row model under "InspectionDetails"; manageMenuRedirection below passes
        // only the Inspection entity under "Inspection". Each target screen reads one of these
        // keys.
        Intent intent = new Intent(requireActivity(), mClass);
        intent.putExtra("InspectionDetails", mData.get(position));
        activityResultForRefreshInspection.launch(intent);
    }

    private void manageMenuRedirection(Class<?> mClass, int position) {
        Intent intent = new Intent(requireActivity(), mClass);
        intent.putExtra("Inspection", mData.get(position).getInspections());
        activityResultForRefreshInspection.launch(intent);
    }

    // [Start Of Generate Building Permit Routing]
    private void doRequestForBuildFaxPayment(final int position) {
        // The row is read before the request goes out, so the reply is tied to this inspection
        // even if mData changes meanwhile.
        final InspectionAdapterModel inspectionDetails = mData.get(position);
        // The transaction URL uses the company id, and the JSON body is built by
        // HttpRequestHandler from the inspection id and the login detail.
        String url = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);
        JSONObject object = HttpRequestHandler.getInstance().getReportPaymentJson(inspectionDetails.getInspections().getInspection_id(), loginDetail, false, null, 1, 0);
        PostRequestWithHeader postRequest = new PostRequestWithHeader(
                requireActivity(),
                loginDetail.token,
                object,
                url,
                null,
                true,
                true,
                new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {
                        // A null reply is ignored. Otherwise the JSON is mapped with Gson onto
                        // PermitDetailsModel, and any exception while parsing or launching is
                        // caught and printed.
                        if (response != null) {
                            try {
                                PermitDetailsModel paymentDetailsModel = new Gson().fromJson(response, PermitDetailsModel.class);
                                if (paymentDetailsModel != null) {
                                    // On success with data present, the permit screen opens with
                                    // that data and the inspection id; a success reply without
                                    // data does nothing. A non-success reply shows the server
                                    // message.
                                    if (dataTypeUtil.isResponseSuccess(paymentDetailsModel.res)) {
                                        if (paymentDetailsModel.data != null) {
                                            Intent in = new Intent(requireActivity(), PermitDetailsActivity.class);
                                            in.putExtra("permitDetails", paymentDetailsModel.data);
                                            in.putExtra("InspectionId", inspectionDetails.getInspections().getInspection_id());
                                            activityResultForRefreshInspection.launch(in);
                                        }
                                    } else {
                                        dataTypeUtil.showToast(requireActivity(), paymentDetailsModel.msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int responseCode, String errorMessage) {
                        if (isAdded())
                            dataTypeUtil.showToast(requireActivity(), errorMessage);
                    }

                    @Override
                    public void onNoInternet(String noInternet) {

                    }
                });
        postRequest.execute();
    }
    // [End Of Generate Building Permit Routing]
    // [End of Handle PopupMenu Actions]

    // [Start of check and handle Location Permission]

    public void checkLocationPermission(int position) {
        // With the permission already held, the directions screen opens at once; otherwise an
        // explanation dialog comes first.
        if (hasLocationPermission()) {
            manageItemClickRedirection(DirectionActivity.class, position);
        } else {
            locationConfirmationDialog(position);
        }
    }

    private boolean hasLocationPermission() {
        // From Android 10 on, holding background location alone counts as permitted; below that,
        // both fine and coarse location must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void locationConfirmationDialog(final int position) {
        final PopupUtil popupUtil = new PopupUtil(requireActivity(), new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                getLocationPermission(position);
            }

            @Override
            public void OnNegativeClick() {
                showLocationAlertDialog();
            }
        });
        // Confirm starts the runtime request; Cancel shows the denial alert instead.
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.request_background_location_permission),
                "Confirm", getString(R.string.text_cancel));
    }

    private void getLocationPermission(final int pos) {
        String[] permissions;
        // Background location is requested together with fine and coarse only on exactly Android
        // 10. On Android 11 and later it is requested afterwards through its own launcher, and
        // below Android 10 it is not requested.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Stored for manageBackgroundPermissionResult, which has no other way to learn the
                // row.
                position = pos;
                // The "LocationPermissionGranted" preference tracks the last outcome: it is set
                // true on a grant and false on a denial, and written only when its value changes.
                if (!preference.getBooleanInPref("LocationPermissionGranted")) {
                    preference.setBooleanInPref("LocationPermissionGranted", true);
                }
                // From Android 11 background location has to be requested separately
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activityResultLauncherForRequestBackgroundLocationPermission
                            .launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                } else {
                    // On Android 10 background location was part of the same request, and below
                    // Android 10 it is not needed, so the directions screen opens directly.
                    manageItemClickRedirection(DirectionActivity.class, position);
                }
            }

            @Override
            public void onPermissionDenied(List<String> onDeniedPermission) {
                if (preference.getBooleanInPref("LocationPermissionGranted")) {
                    preference.setBooleanInPref("LocationPermissionGranted", false);
                }
            }
        }, requireActivity(), "", getString(R.string.on_denied_permission), permissions).doRequestForPermission();
    }

    /**
     * The RequestPermission contract returns whether the single requested permission was granted;
     * like the refresh launcher, it is registered in a field initialiser.
     */
    private final ActivityResultLauncher<String> activityResultLauncherForRequestBackgroundLocationPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                manageBackgroundPermissionResult(isGranted);
            });

    private void manageBackgroundPermissionResult(Boolean isGranted) {
        // A grant opens directions for the row stored in position; a denial shows the same alert
        // as cancelling the confirmation dialog.
        if (isGranted) {
            manageItemClickRedirection(DirectionActivity.class, position);
        } else {
            showLocationAlertDialog();
        }
    }

    private void showLocationAlertDialog() {
        // A plain alert with the denied-permission text and one OK button that only dismisses it.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage(requireActivity().getString(R.string.on_denied_permission));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, requireActivity().getString(R.string.text_ok), (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.show();
    }
    // [End of check and handle Location Permission]
}
