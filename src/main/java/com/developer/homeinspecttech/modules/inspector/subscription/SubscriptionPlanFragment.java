/*
 * Shows the inspector's subscription packs in a RecyclerView, filled from a sticky EventBus event
 * that carries the packs, the user's saved payment services and the per-plan info entries. Row
 * clicks come back through the adapter listener interface that this fragment implements. Plan info
 * opens a dialog activity for the matching subscription_id. Renew opens a saved-cards screen or a
 * payment screen, depending on whether saved payment services exist. Auto-renew toggles pass
 * through a confirmation popup and then a PUT request, whose success updates the pack in place and
 * refreshes the adapter.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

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
import com.developer.homeinspecttech.model.subscription.MainPackModel;
import com.developer.homeinspecttech.model.subscription.SubscriptionsModel;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;
import com.developer.homeinspecttech.model.subscription.ViewPlanInfoModel;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionPlanFragment extends Fragment implements SubscriptionPlanFragmentAdapter.subscriptionPlanListener {

    @BindView(R.id.rv_subscription_plan)
    RecyclerView rvSubscriptionPlan;
    @BindView(R.id.tv_no_subscription_plan_added)
    AppCompatTextView tvNoSubscriptionPlanAdded;

    /**
     * Set to this fragment in onCreateView and handed to the adapter, so row clicks call back into
     * the methods below.
     */
    private SubscriptionPlanFragmentAdapter.subscriptionPlanListener mListener;
    private SubscriptionPlanFragmentAdapter mAdapter;

    /**
     * True when at least one saved payment service exists. It is passed to the adapter only when
     * the adapter is first built, but onRenewPlanClick reads the latest value.
     */
    private boolean isUserSaveCards = false;
    private MainPackModel mainPackModel;
    /**
     * Source list for the adapter; row positions index into it, and auto-renew results change its
     * elements directly.
     */
    List<MainPackModel> mainPackModelList;
    private List<UserPaymentServiceModel.Data> userPaymentServiceModelList;
    private List<ViewPlanInfoModel.Data> viewPlanInfoModelList;

    private DataTypeUtil dataTypeUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription_plan, container, false);
        ButterKnife.bind(this, view);

        mListener = this;
        // Registering here pairs with the unregister in onDestroyView. Because the subscription is
        // sticky, the last posted event is delivered right after this call, once the bound views
        // already exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataTypeUtil = DataTypeUtil.getInstance();
        mainPackModel = new MainPackModel();
    }

    /**
     * MAIN thread mode is needed because loadContent ends up changing view visibility and the
     * adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionPlanEvent subscriptionPlanEvent) {
        loadContent(subscriptionPlanEvent.getSubscriptionsModel(), subscriptionPlanEvent.getUserPaymentServiceModelList(), subscriptionPlanEvent.getViewPlanInfoModelList());
    }

    private void loadContent(SubscriptionsModel subscriptionsModel, List<UserPaymentServiceModel.Data> userPaymentServiceModelList, List<ViewPlanInfoModel.Data> viewPlanInfoModelList) {
        // An event without packs leaves mainPackModelList as it was, so a list already shown is
        // kept rather than cleared.
        if (subscriptionsModel != null && subscriptionsModel.data != null && subscriptionsModel.data.main_pack != null && !subscriptionsModel.data.main_pack.isEmpty()) {
            mainPackModelList = subscriptionsModel.data.main_pack;
        }

        // Unlike the pack list, these two are replaced on every event, even with null.
        this.userPaymentServiceModelList = userPaymentServiceModelList;
        this.viewPlanInfoModelList = viewPlanInfoModelList;

        setAdapter();
    }

    public void setAdapter() {
        // Recomputed on every call, including the refresh after a successful auto-renew request.
        isUserSaveCards = userPaymentServiceModelList != null && !userPaymentServiceModelList.isEmpty();
        if (mainPackModelList == null)
            mainPackModelList = new ArrayList<>();

        // The adapter is built once; later calls reuse it and only push new data through
        // doRefresh.
        if (mAdapter == null)
            mAdapter = new SubscriptionPlanFragmentAdapter(requireActivity(), mListener, isUserSaveCards);

        // The RecyclerView is set up only on the first call, so repeated refreshes don't reset its
        // layout manager.
        if (rvSubscriptionPlan.getAdapter() == null) {
            rvSubscriptionPlan.setHasFixedSize(false);
            rvSubscriptionPlan.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rvSubscriptionPlan.setAdapter(mAdapter);
            rvSubscriptionPlan.setFocusable(false);
            rvSubscriptionPlan.setNestedScrollingEnabled(false);
        }

        handleEmptyList();
        mAdapter.doRefresh(mainPackModelList, viewPlanInfoModelList);
    }

    private void handleEmptyList() {
        if (mainPackModelList == null || mainPackModelList.isEmpty()) {
            tvNoSubscriptionPlanAdded.setVisibility(View.VISIBLE);
            rvSubscriptionPlan.setVisibility(View.GONE);
        } else {
            tvNoSubscriptionPlanAdded.setVisibility(View.GONE);
            rvSubscriptionPlan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewPlanInfoClick(View view, int position) {
        if (requireActivity() != null) {
            if (mainPackModelList == null || mainPackModelList.isEmpty())
                return;
            // Position comes from the adapter row and indexes the same list the adapter was given.
            long subscription_id = mainPackModelList.get(position).subscription_id;

            if (viewPlanInfoModelList == null || viewPlanInfoModelList.isEmpty())
                return;

            // Takes the first info entry with the pack's subscription_id; for a pack with id 7,
            // the first entry with id 7 is opened, and with no match nothing happens.
            Optional<ViewPlanInfoModel.Data> optionalSubSeviceModel = StreamSupport.stream(viewPlanInfoModelList)
                    .filter(x -> x.subscription_id == subscription_id).findFirst();

            if (optionalSubSeviceModel.isPresent()) {
                Intent intent = new Intent(requireActivity(), ViewPlanInfoDialogActivity.class);
                intent.putExtra("viewPlanInfo", optionalSubSeviceModel.get());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDisableAutoRenewClick(View view, final int position) {
        // The positive button sends 0 (disable) for this row; the negative button does nothing.
        new PopupUtil(requireActivity(), new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForDisableEnableAutoRenewPlan(0, position);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_disable_auto_renew_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onEnableAutoRenewClick(View view, final int position) {
        new PopupUtil(requireActivity(), new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // Same flow as disable, but sends 1 to enable auto-renew.
                doRequestForDisableEnableAutoRenewPlan(1, position);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_enable_auto_renew_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onRenewPlanClick(View view, int position) {
        // The chosen pack is also kept in the mainPackModel field before being sent as an extra.
        mainPackModel = mainPackModelList.get(position);
        if (isUserSaveCards) {
            Intent intent = new Intent(requireActivity(), SubscriptionPlanSaveCardsActivity.class);
            intent.putExtra("MainPack", mainPackModel);
            // Only the saved-cards screen receives the payment services list, cast to Serializable
            // for the extra; both paths set IsRenew to true.
            intent.putExtra("UserPaymentSevice", (Serializable) userPaymentServiceModelList);
            intent.putExtra("IsRenew", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(requireActivity(), SubscriptionPlanPaymentActivity.class);
            intent.putExtra("MainPack", mainPackModel);
            intent.putExtra("IsRenew", true);
            startActivity(intent);
        }
    }

    /**
     * isEnable is 1 to turn auto-renew on and 0 to turn it off; it is formatted into the URL along
     * with the pack's subscription_log_id.
     */
    void doRequestForDisableEnableAutoRenewPlan(final int isEnable, final int position) {
        if (requireActivity() == null)
            return;

        String url = requireActivity().getString(R.string.active_deactive_auto_subscription_url, mainPackModelList.get(position).subscription_log_id, isEnable);

        // Sends an empty JSON body and authenticates with the token from the stored user details.
        PutRequestWithHeader putRequestWithHeader = new PutRequestWithHeader(requireActivity(),
                SharedPreference.getInstance().getUserDetails().token, new JSONObject(), url,
                null, true, true,
                true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        // The "res" field is turned into a string before DataTypeUtil judges
                        // whether the call succeeded.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(responseJson.get("res")))) {
                            // For example, an enable request (isEnable 1) sets
                            // is_auto_subscription to 1 on the pack, and setAdapter then redraws
                            // the row.
                            if (dataTypeUtil.intToBoolean(isEnable)) {
                                mainPackModelList.get(position).is_auto_subscription = 1;
                            } else {
                                mainPackModelList.get(position).is_auto_subscription = 0;
                            }
                            setAdapter();
                        }
                        // The server's "msg" is shown whether or not "res" means success, as long
                        // as the response parses as JSON.
                        dataTypeUtil.showToast(requireActivity(), String.valueOf(responseJson.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int status, String errorResponse) {
                // The failure text is shown as given; status is not used.
                dataTypeUtil.showToast(requireActivity(), errorResponse);
            }

            @Override
            public void onNoInternet(String message) {

            }
        });
        putRequestWithHeader.execute();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching loadContent once the bound views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
