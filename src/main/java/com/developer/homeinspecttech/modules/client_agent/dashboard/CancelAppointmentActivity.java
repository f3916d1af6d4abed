/*
 * Lets the user cancel an inspection appointment by entering a comment and sending it to the
 * server. The appointment arrives as a sticky AppointmentEvent, which onEvent takes once init has
 * registered with EventBus. The comment field's text callback enables the cancel button only while
 * the trimmed text is non-empty. A click validates again, then doRefresh-free
 * doRequestForCancelInspection builds a JSON body from the comment and the stored login's user and
 * company ids and puts it to a URL holding the inspection id; a successful response with parsed
 * data sets the activity result before the server message is shown.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelAppointmentActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.il_comments)
    TextInputLayout ilComments;
    @BindView(R.id.et_comments)
    AppCompatEditText etComments;
    @BindView(R.id.btn_cancel_inspection)
    AppCompatButton btnCancelInspection;

    /**
     * Set only in onEvent; doRequestForCancelInspection reads its inspection_id, so a cancel
     * request depends on the sticky event having been delivered first.
     */
    private InspectionsModel inspectionDetails;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_inspection);
        // Binding must come before init, because init uses toolbar and btnCancelInspection, which
        // stay null until bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_cancel_inspection));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The comment field is empty at launch, so the button starts dimmed and unclickable.
        manageCancelInspectionButton(false);
        dataTypeUtil = DataTypeUtil.getInstance();
        // Because onEvent is a sticky subscriber, registering delivers the last posted
        // AppointmentEvent at once, on the main thread as the annotation requires.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentEvent appointmentEvent) {
        inspectionDetails = appointmentEvent.getInspectionAppointment();
        // Unregistering after the first event means later posts cannot replace the appointment
        // being cancelled.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Also unregisters here, which covers the case where no event ever arrived.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnFocusChange(R.id.et_comments)
    public void manageCommentView() {
        // The focus listener fires on both gaining and losing focus, and each time it applies the
        // same green tint and hint style.
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_green_light));
        ViewCompat.setBackgroundTintList(etComments, colorStateList);
        ilComments.setHintTextAppearance(R.style.StyleInputLayoutDynamic);
    }

    @OnTextChanged(R.id.et_comments)
    public void setCancelInspectionLayout() {
        // Trimming makes a whitespace-only comment such as "   " count as empty, which keeps the
        // button disabled.
        boolean visibility = etComments.getText().toString().trim().length() > 0;
        manageCancelInspectionButton(visibility);
    }

    public void manageCancelInspectionButton(boolean visibility) {
        btnCancelInspection.setClickable(visibility);
        // The alpha of 0.5 only shows the disabled state; the clickable flag is what blocks taps.
        btnCancelInspection.setAlpha(visibility ? 1.0f : 0.5f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isValid() {
        // The click path checks the comment again before any request is built; an empty field
        // shows a toast, moves focus back to the comment and stops the request.
        if (ValidationUtil.validateEmptyEditText(etComments)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_comment));
            ValidationUtil.requestFocus(this, etComments);
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_cancel_inspection)
    public void clickOnCancelInspection() {
        if (isValid())
            doRequestForCancelInspection();
    }

    private void doRequestForCancelInspection() {
        UserLoginDetail loginDetail = SharedPreference.getInstance().getUserDetails();
        // The comment is trimmed here the same way as in setCancelInspectionLayout; the user and
        // company ids come from the login details stored in SharedPreference.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getCancelInspectionJson(etComments.getText().toString().trim(), loginDetail.data.user.user_id, loginDetail.data.company.company_id);
        // The inspection id is substituted into the formatted URL string resource.
        String url = getString(R.string.cancel_inspection_url, inspectionDetails.inspection_id);
        PutRequestWithHeader postRequest = new PutRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // The "data" object is parsed only when "res" passes isResponseSuccess,
                        // and setIntentForResult runs only if that parse gives a non-null model.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonResponse.get("res")))) {
                            InspectionsModel inspectionsModel = new Gson().fromJson(String.valueOf(jsonResponse.get("data")), InspectionsModel.class);
                            if (inspectionsModel != null) {
                                dataTypeUtil.setIntentForResult(CancelAppointmentActivity.this);
                            }
                        }
                        // The "msg" toast is shown on both success and failure responses; if any
                        // key read here is absent, JSONException is caught and printed, and no
                        // toast appears.
                        DataTypeUtil.getInstance().showToast(CancelAppointmentActivity.this, String.valueOf(jsonResponse.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int status, String message) {
                // A failed call shows the message passed back by the request.
                dataTypeUtil.showToast(CancelAppointmentActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) {

            }
        });
        // Nothing is sent until execute is called on the built request.
        postRequest.execute();
    }
}
