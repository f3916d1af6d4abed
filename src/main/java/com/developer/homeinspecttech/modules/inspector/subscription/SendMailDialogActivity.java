/*
 * Shows a dialog-sized screen where the user confirms an email address and asks the server to mail
 * a device license code to it. onCreate binds the views, then init sizes the window, prefills the
 * field with the stored company email and reads the license code from the launching intent. A
 * click on the send button runs isValid, and only if it passes does doRequestForSendMail post the
 * code and email with the user's token; the close button acts as a back press. A successful reply
 * shows the server's message and closes the screen.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMailDialogActivity extends AppCompatActivity {

    @BindView(R.id.et_mail)
    AppCompatEditText etEmail;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;

    private DataTypeUtil dataTypeUtil;

    /**
     * Stays empty when the launching intent has no "license_code" extra, and is then sent as an
     * empty string.
     */
    private String licenseCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_mail_dialog);
        // Binding must come before init, because init reads tvDialogTitle and etEmail, which are
        // null until bound.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Portrait is locked only when the app targets API 26 (Android 8.0) or lower; higher
        // targets keep the orientation the system gives.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Full width with content height makes this activity's window look like a dialog spanning
        // the screen.
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dataTypeUtil = DataTypeUtil.getInstance();

        tvDialogTitle.setText(R.string.title_send_device_code_in_mail);

        // The field starts with the company email from the stored login details, and the user may
        // replace it before sending.
        etEmail.setText(SharedPreference.getInstance().getUserDetails().data.company.email_address);

        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("license_code"))
            licenseCode = bundle.getString("license_code");
    }

    @OnClick({R.id.btn_send_mail, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_mail:
                if (isValid())
                    doRequestForSendMail();
                break;
            case R.id.img_close:
                onBackPressed();
                break;
        }
    }

    /**
     * Each failed check shows its own toast, moves focus back to the email field and returns
     * false, so the empty-field message takes priority over the format message.
     */
    public boolean isValid() {

        /*please enter email*/
        if (ValidationUtil.validateEmptyEditText(etEmail)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_email));
            ValidationUtil.requestFocus(this, etEmail);
            return false;
        }
        /*please enter proper email*/
        else if (ValidationUtil.validateEmail(etEmail)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_proper_email));
            ValidationUtil.requestFocus(this, etEmail);
            return false;
        }
        return true;
    }

    private void doRequestForSendMail() {
        String url = getString(R.string.device_license_code_url);

        // The body combines the stored user details, the license code from the intent and the
        // trimmed email, so surrounding spaces are not sent.
        JSONObject loginJson = HttpRequestHandler.getInstance().getDeviceLicenseCodeJson(SharedPreference.getInstance().getUserDetails(), licenseCode, etEmail.getText().toString().trim());

        new PostRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, loginJson, url, null, true, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The screen closes only after the reply parses and its "msg" value is
                        // shown; a parse error or a missing "msg" leaves the dialog open for
                        // another try.
                        dataTypeUtil.showToast(SendMailDialogActivity.this, String.valueOf(jsonObject.get("msg")));
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String result) {
                // A failed call shows the result text and keeps the dialog open.
                dataTypeUtil.showToast(SendMailDialogActivity.this, result);
            }

            @Override
            public void onNoInternet(String result) {
            }
        }).execute();
    }
}
