/*
 * Shows the license codes attached to a subscription as a list of device cards and handles the
 * buttons on each card. The list arrives in a sticky SubscriptionPlanEvent. EventBus delivers it
 * on the main thread as soon as onCreateView registers the fragment, and loadContent passes it to
 * setAdapter, which sets up the RecyclerView once and refreshes the
 * ConnectedDevicesFragmentAdapter. Card taps come back through the adapter's listener with a
 * position that indexes devicesList, the same list instance the adapter draws from. Releasing a
 * code posts to the server after a confirmation popup; on success the fragment edits that entry in
 * place and redraws.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.eventbus.SubscriptionPlanEvent;
import com.developer.homeinspecttech.model.subscription.DeviceLicenseCodeLogModel;
import com.developer.homeinspecttech.model.subscription.DevicesModel;
import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectedDevicesFragment extends Fragment implements ConnectedDevicesFragmentAdapter.ConnectedDevicesFragmentListener {

    @BindView(R.id.rv_connected_devices)
    RecyclerView rvConnectedDevices;

    @BindView(R.id.tv_no_connected_device_available)
    AppCompatTextView tvNoConnectedDeviceFound;


    /**
     * Passed to the adapter by reference through doRefresh, so an edit made here to an entry shows
     * after the next refresh. It stays null until an event with devices arrives or setAdapter
     * replaces it with an empty list.
     */
    List<DevicesModel> devicesList;

    private ConnectedDevicesFragmentAdapter mAdapter;

    /**
     * Created empty in onCreateView and read only for its license_code_id when the release request
     * is built.
     */
    private DeviceLicenseCodeLogModel deviceLicenseCodeLogModel;

    private DataTypeUtil dataTypeUtil;

    public ConnectedDevicesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connected_devices, container, false);
        ButterKnife.bind(this, view);
        // Views are bound before registering because a sticky event posted earlier is delivered
        // during register, and its handler touches rvConnectedDevices and
        // tvNoConnectedDeviceFound; dataTypeUtil is already set by onCreate, which runs first.
        EventBus.getDefault().register(this);
        deviceLicenseCodeLogModel = new DeviceLicenseCodeLogModel();
        dataTypeUtil = DataTypeUtil.getInstance();
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataTypeUtil = DataTypeUtil.getInstance();
    }


    /**
     * Because the subscription is sticky, a plan event posted before this fragment existed still
     * reaches it; each later post goes through loadContent again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionPlanEvent event) {
        loadContent(event.getSubscriptionsModel());
    }

    private void loadContent(SubscriptionsModel subscriptionsModel) {
        // When the event carries no devices, devicesList keeps what it held, so an earlier
        // non-empty list stays on screen; if the first event is empty, the list stays null and
        // setAdapter swaps in an empty list.
        if (subscriptionsModel != null && subscriptionsModel.data != null && subscriptionsModel.data.devices != null && !subscriptionsModel.data.devices.isEmpty()) {
            devicesList = subscriptionsModel.data.devices;
        }
        setAdapter();
    }


    public void setAdapter() {

        // Ensures the adapter never receives null, since its getItemCount reads the list directly.
        if (devicesList == null) {
            devicesList = new ArrayList<>();
        }

        // Created once and reused across events, so later events only change the data it shows.
        if (mAdapter == null) {
            mAdapter = new ConnectedDevicesFragmentAdapter(requireActivity(), this);
        }

        // The layout manager and adapter are attached only on the first call; later calls go
        // straight to the empty-state check and the refresh.
        if (rvConnectedDevices.getAdapter() == null) {
            rvConnectedDevices.setHasFixedSize(false);
            rvConnectedDevices.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rvConnectedDevices.setAdapter(mAdapter);
            rvConnectedDevices.setFocusable(false);
            rvConnectedDevices.setNestedScrollingEnabled(false);
        }
        // Visibility is settled from the same list that doRefresh then hands to the adapter.
        handleEmptyList();
        mAdapter.doRefresh(devicesList);
    }

    /**
     * Shows either the list or the no-device text, never both; a null or empty list gives the
     * text.
     */
    private void handleEmptyList() {
        if (devicesList != null && !devicesList.isEmpty()) {
            tvNoConnectedDeviceFound.setVisibility(View.GONE);
            rvConnectedDevices.setVisibility(View.VISIBLE);
        } else {
            tvNoConnectedDeviceFound.setVisibility(View.VISIBLE);
            rvConnectedDevices.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeviceInfoClick(View view, int position) {
        Intent intent = new Intent(requireActivity(), ViewDeviceInfoDialogActivity.class);
        intent.putExtra("device_info", devicesList.get(position).device_license_code_log);
        startActivity(intent);
    }

    @Override
    public void onReleaseLicenseCodeClick(View view, int position) {
        // The request is sent only from the positive button; the negative button does nothing, so
        // dismissing the popup leaves the code assigned.
        new PopupUtil(requireActivity(), new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForReleaseLicenseCode(position);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_release_license_code_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onSendMailClick(View view, int position) {
        Intent intent = new Intent(requireActivity(), SendMailDialogActivity.class);
        intent.putExtra("license_code", devicesList.get(position).license_code);
        startActivity(intent);
    }

    @Override
    public void onCopyClick(View view, int position) {
        // The clipboard is reached through the Context from Globals, and the clip has no label,
        // only the tapped entry's license code.
        ClipboardManager clipboardManager = (ClipboardManager) Globals.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, devicesList.get(position).license_code);
        clipboardManager.setPrimaryClip(clipData);
        dataTypeUtil.showToast(requireActivity(), getString(R.string.text_license_code_copied_to_clipboard));
    }


    private void doRequestForReleaseLicenseCode(final int position) {

        // The URL resource is filled with the company id from the stored user details, which also
        // supply the user id and auth token used below.
        String url = getString(R.string.release_device_code_url, SharedPreference.getInstance().getUserDetails().data.company.company_id);

        // The body combines the license_code_id of the empty log model created in onCreateView,
        // the user id and the tapped entry's license code.
        JSONObject postParams = HttpRequestHandler.getInstance().getReleaseDeviceCodeJson(deviceLicenseCodeLogModel.license_code_id, SharedPreference.getInstance().getUserDetails().data.user.user_id, devicesList.get(position).license_code);

        new PostRequestWithHeader(requireActivity(), SharedPreference.getInstance().getUserDetails().token, postParams, url, null, true, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseStr) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // On success the entry is changed in place. For example, an entry with is_used
                    // 1 becomes is_used 0 with no log, so after setAdapter its card reads
                    // available, or expired if is_exp is set, hides the release and info buttons
                    // and shows "-" as the inspector.
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        devicesList.get(position).is_used = 0;
                        devicesList.get(position).device_license_code_log = null;
                        setAdapter();
                    }
                    // The server's msg is shown whether or not res counted as success.
                    dataTypeUtil.showToast(requireActivity(), String.valueOf(jsonObject.get("msg")));
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorRes) {
                dataTypeUtil.showToast(requireActivity(), errorRes);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView. A recreated view then registers again without
        // EventBus rejecting the fragment as already registered.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
