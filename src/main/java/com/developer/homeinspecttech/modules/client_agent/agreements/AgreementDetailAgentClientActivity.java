/*
 * Shows the printable text of one inspection agreement in a WebView. onCreate binds the views, and
 * init loads the login details and registers with EventBus. The sticky AppointmentEvent then
 * arrives on the main thread and supplies the agreement, which sets the toolbar title and starts a
 * POST for the HTML. A successful reply with a success res is loaded into the WebView. An
 * unsuccessful res, a JSON error or a failed call shows a toast and closes the screen.
 * Registration is dropped in onStop and restored in onStart.
 */
package com.developer.homeinspecttech.modules.client_agent.agreements;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AgreementDetailAgentClientActivity extends BaseAppCompatActivity {

    @BindView(R.id.wv_agreement)
    WebView wvAgreement;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private DataTypeUtil dataTypeUtil;

    private UserLoginDetail loginDetail;
    /**
     * Set only in onEvent; doRequestForGetAgreementDetails reads it to build the request URL.
     */
    private InspectionAgreementsModel mInspectionAgreement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_detail);
        ButterKnife.bind(this);
        init();

    }

    public void init() {
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        EventBus.getDefault().register(this);
    }

    /**
     * The only place the toolbar becomes the action bar and gets the up arrow, so it matters for
     * the home handling in onOptionsItemSelected.
     */
    private void setupToolbar(String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupToolbar; it behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /*Load the printable agreement HTML into the web view*/
    private void doRequestForGetAgreementDetails() {
        // Relies on init having loaded loginDetail and on onEvent having set mInspectionAgreement;
        // the resource string is formatted with company id, inspection id and agreement id in that
        // order.
        String webUrl = getString(R.string.print_inspection_agreement, loginDetail.data.company.company_id,
                mInspectionAgreement.inspection_id,mInspectionAgreement.inspection_agreement_id);
        // Sends an empty JSON body with the saved login token; the reply arrives through the
        // listener below.
        new PostRequestWithHeader(this, loginDetail.token, new JSONObject(), webUrl, null, true,
                true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                try {
                    JSONObject jsonObjResult = new JSONObject(result);
                    // The reply is a JSON object whose res field decides success and whose data
                    // field holds the HTML to show.
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObjResult.get("res")))) {
                        String finalResultString = String.valueOf(jsonObjResult.get("data"));
                        // JavaScript is turned on before loading so any script in the returned
                        // HTML can run.
                        wvAgreement.getSettings().setJavaScriptEnabled(true);
                        // An empty base URL and UTF-8 encoding are passed, and the content is
                        // loaded as text/html.
                        wvAgreement.loadDataWithBaseURL("", finalResultString, "text/html", "UTF-8", "");
                    } else {
                        dataTypeUtil.showToast(AgreementDetailAgentClientActivity.this, String.valueOf(jsonObjResult.get("msg")));
                        finish();
                    }
                } catch (JSONException e) {
                    // A malformed response is logged, a server error is shown, and the screen closes.
                    e.printStackTrace();
                    dataTypeUtil.showToast(AgreementDetailAgentClientActivity.this, getString(R.string.msg_server_error));
                    finish();
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String result) {
                // On a failed call the raw result is logged and also shown as the toast text, and
                // the screen closes.
                Logger.e(result);
                finish();
                dataTypeUtil.showToast(AgreementDetailAgentClientActivity.this, result);
            }

            @Override
            public void onNoInternet(String msg) {
                // Without a connection the screen stays open with an empty WebView; only a log
                // line records it.
                Logger.e(msg);
            }
        }).execute();
    }

    /**
     * Sticky, so the event posted by the agreements list before this screen started is delivered
     * as soon as this screen registers. It runs on the main thread, so it may update the toolbar
     * and start the request directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentEvent event) {
        mInspectionAgreement = event.getInspectionAgreement();

        if (mInspectionAgreement != null) {
            // When the title is null the toolbar is never set as the action bar, so no up arrow is
            // shown, but the request still runs.
            if (mInspectionAgreement.agreement_title != null) {
                setupToolbar(mInspectionAgreement.agreement_title);
            }
        }
        doRequestForGetAgreementDetails();
    }

    @Override
    public void onStart() {
        super.onStart();
        // init already registered in onCreate, so this check keeps the first onStart from
        // registering twice, which EventBus does not allow. On a later restart the still-stored
        // sticky event is delivered again and the agreement HTML is requested again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // onStart registers again, so after a stop and restart this screen receives events again.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
