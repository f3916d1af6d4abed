/*
 * Collects an email address, checks it on the device, and posts it to the forgot-password endpoint
 * so the server can send reset instructions. ButterKnife binds the toolbar and the email field in
 * onCreate. The send button calls forgotPassword, which runs isValid and only then
 * doRequestForForgotPassword. On success the response goes to DataTypeUtil; on failure the message
 * is shown as a toast. The screen stays open in both cases, and the toolbar's up arrow leaves
 * through onBackPressed.
 */
package com.developer.homeinspecttech.modules.inspector.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequest;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_email_id)
    AppCompatEditText etEmailId;

    /**
     * The shared helper is fetched in init and used by validation and by every response callback,
     * so init must run before any click can be handled.
     */
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; init then relies on the bound toolbar.
        ButterKnife.bind(this);

        init();
    }

    /*
      This method user to define the initialization
     */
    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();

        toolbar.setTitle(getString(R.string.text_forgot_password));
        // setSupportActionBar must come first, since getSupportActionBar returns null until a bar
        // is set and the up arrow would then never be enabled.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_send_reset_instructions})
    public void forgotPassword() {
        if (isValid()) {
            doRequestForForgotPassword();
        }
    }

    /*
         This method used to validate fields before calling forgot password service
        */
    public boolean isValid() {
        // The checks stop at the first failure: an empty field gets one message, and a filled but
        // malformed address gets another. A true result from ValidationUtil marks the failure,
        // focus moves back to the field, and false keeps the request from being sent.
        if (ValidationUtil.validateEmptyEditText(etEmailId)) {
            dataTypeUtil.showToast(ForgotPasswordActivity.this, getString(R.string.err_msg_enter_email));
            ValidationUtil.requestFocus(ForgotPasswordActivity.this, etEmailId);
            return false;
        } else if (ValidationUtil.validateEmail(etEmailId)) {
            dataTypeUtil.showToast(ForgotPasswordActivity.this, getString(R.string.err_msg_enter_proper_email));
            ValidationUtil.requestFocus(ForgotPasswordActivity.this, etEmailId);
            return false;
        } else {
            return true;
        }
    }

    /*
      This method used to call forgot password service
     */
    private void doRequestForForgotPassword() {
        // The address is trimmed, so input with leading or trailing spaces is sent without them.
        JSONObject jsonUserDetails = HttpRequestHandler.getInstance().getForgotPasswordUserJson(etEmailId.getText().toString().trim());
        String url = getString(R.string.forgot_password_url);

        PostRequest request = new PostRequest(ForgotPasswordActivity.this, jsonUserDetails, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String res) {
                //Handle dynamic ui when fetching response from API call
                dataTypeUtil.handleUpdateResponses(ForgotPasswordActivity.this, res, true);
            }

            @Override
            public void onFailedToPostCall(int responseCode, String msg) {
                // Failure messages are logged and shown to the user, but onNoInternet below only
                // logs, so that case shows no toast from this screen.
                Logger.e(msg);
                dataTypeUtil.showToast(ForgotPasswordActivity.this, msg);
            }

            @Override
            public void onNoInternet(String msg) {
                Logger.e(msg);
            }
        });
        request.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here; every other item falls through to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
