package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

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
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog-styled screen that cancels one radon appointment (extra "RadonAppointment") with a
 * reason. The server's updated appointment replaces the local row and RESULT_OK is returned.
 */
public class CancelRadonAppointmentDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_cancel_reason)
    AppCompatEditText etCancelReason;

    private Radon_Appointments radonAppointments;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_radon_appointment);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.text_cancel_radon_appointment));
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("RadonAppointment")) {
            radonAppointments = (Radon_Appointments) extras.getSerializable("RadonAppointment");
        }
    }

    @OnClick({R.id.img_close, R.id.btn_cancel_radon_appointment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_cancel_radon_appointment:
                if (isValid())
                    doRequestForCancelRadonAppointment();
                break;
        }
    }

    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etCancelReason)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_comment));
            ValidationUtil.requestFocus(this, etCancelReason);
            return false;
        }
        return true;
    }

    private void doRequestForCancelRadonAppointment() {
        if (radonAppointments == null) {
            return;
        }
        UserLoginDetail loginDetail = SharedPreference.getInstance().getUserDetails();
        JSONObject jsonObject = HttpRequestHandler.getInstance().getCancelRadonAppointmentJson(
                etCancelReason.getText().toString().trim(), loginDetail.data.user.user_id);
        String url = getString(R.string.cancel_radon_appointment_url, radonAppointments.getRadon_appointment_id());

        new PutRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObjectRes = new JSONObject(response);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObjectRes.get("res")))) {
                            RadonAppointmentModel radonAppointmentModel = new Gson().fromJson(String.valueOf(jsonObjectRes.get("data")), RadonAppointmentModel.class);
                            if (radonAppointmentModel != null) {
                                databaseManager.updateRadonAppointment(radonAppointmentModel);
                                dataTypeUtil.setIntentForResult(CancelRadonAppointmentDialogActivity.this);
                            }
                        }
                        dataTypeUtil.showToast(CancelRadonAppointmentDialogActivity.this, String.valueOf(jsonObjectRes.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage) {
                dataTypeUtil.showToast(CancelRadonAppointmentDialogActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }
}
