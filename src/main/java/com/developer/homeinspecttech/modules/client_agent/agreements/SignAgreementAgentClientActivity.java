/*
 * Lets a contact sign an agreement: the user ticks the agree box, draws a signature and taps
 * Submit. The signature is written as a JPEG in the app's files directory and uploaded. The
 * returned URL is then posted, together with the inspection, agreement and contact ids, to the
 * signature-create endpoint, and a successful reply is stored in the local database. The agreement
 * and contact come from a sticky AppointmentEvent received when init registers with EventBus.
 * Without such an event the final request is skipped.
 */
package com.developer.homeinspecttech.modules.client_agent.agreements;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.agent_client.AgreementContactModel;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.kyanogen.signatureview.SignatureView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SignAgreementAgentClientActivity extends BaseAppCompatActivity {

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;
    /**
     * Set by onEvent from the sticky event and null until then.
     * doRequestForAgreementSignatureCreate does nothing while this or mInspectionAgreement is
     * null.
     */
    private AgreementContactModel mClient;
    private InspectionAgreementsModel mInspectionAgreement;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_agree)
    AppCompatCheckBox cbAgree;
    @BindView(R.id.signature_view)
    SignatureView signatureView;
    /**
     * Written by persistImage just before it calls uploadFile, so the upload sends the file from
     * the latest save.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_agreement);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        toolbar.setTitle(getString(R.string.title_sign_agreement));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Registering delivers the last posted sticky AppointmentEvent to onEvent on the main
        // thread, which fills mInspectionAgreement and mClient. onStop unregisters.
        EventBus.getDefault().register(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);
    }


    @SuppressWarnings({"ConstantConditions"})
    public boolean isValid() {
        if (!cbAgree.isChecked()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_agree_agreement));
            return false;
        } else if (signatureView.isBitmapEmpty()) {
            dataTypeUtil.showToast(this,
                    getString(R.string.err_msg_sign_agreement));
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        menu.findItem(R.id.menu_edit).setVisible(false);
        // The profile menu is reused here. Its edit item is hidden, and its save item is shown and
        // relabelled Submit, which onOptionsItemSelected handles as menu_save.
        menu.findItem(R.id.menu_save).setTitle("Submit").setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                // Short-circuit order matters here. Validation messages come before any
                // connectivity check, and the signature is saved and uploaded only when both pass.
                if (isValid() && ConnectionDetector.getInstance()
                        .internetCheck(this, true)) {
                    persistImage(signatureView.getSignatureBitmap(),
                            getString(R.string.text_signature));
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_clear)
    public void clearSignature() {
        signatureView.clearCanvas();
    }

    private void persistImage(Bitmap bitmap, String name) {
        // Create a file to write bitmap data
        File filesDir = SignAgreementAgentClientActivity.this.getFilesDir();
        // The file name is the given name plus .jpg, so a name of sig gives sig.jpg. Each submit
        // overwrites the same file.
        imageFile = new File(filesDir, name + ".jpg");

        try {
            OutputStream os;
            os = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before
            // uploadFile reads the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            uploadFile();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
            dataTypeUtil.showToast(this, "Unable to save signature. Please try again.");
        }
    }

    public void uploadFile() {
        // Only the success callback continues the flow. Errors are logged, and the no-internet
        // callback does nothing.
        new FileUpload(this, imageFile, "Agreements", true, true, false,
                new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String url) {
                        doRequestForAgreementSignatureCreate(url);
                    }

                    @Override
                    public void error(String error) {
                        Logger.e("Error=>" + error);
                    }

                    @Override
                    public void onNoInternet(String error) {

                    }
                }).execute();
    }

    private void doRequestForAgreementSignatureCreate(String url) {
        // Returns without any feedback when the agreement, the contact or the login details are
        // missing.
        if (mInspectionAgreement == null || mClient == null || userLoginDetail == null) {
            return;
        }
        JSONObject jsonObject = HttpRequestHandler.getInstance().getAgreementSignatureCreateJson(
                mInspectionAgreement.inspection_id, mInspectionAgreement.inspection_agreement_id,
                mClient.inspection_contact_id, 0L, url);

        // The endpoint is the create_agreement_signature_url string formatted with the user's
        // company id, and the login token goes with the request.
        new PostRequestWithHeader(this, userLoginDetail.token, jsonObject,
                getString(R.string.create_agreement_signature_url,
                        userLoginDetail.data.company.company_id), null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String output) {
                manageResponse(output);
            }

            @Override
            public void onFailedToPostCall(int code, String output) {
                dataTypeUtil.showToast(SignAgreementAgentClientActivity.this, output);
            }

            @Override
            public void onNoInternet(String output) {
                Logger.e(output);
            }
        }).execute();

    }

    /**
     * Expects a JSON object with res and msg, plus data on success. When isResponseSuccess accepts
     * res, data is parsed into an AgreementSignatureModel, saved locally, and the result is set
     * through setIntentForResult. msg is shown in either case. Text that is not a JSON object, or
     * one missing res, msg or, on success, data, lands in the catch.
     */
    private void manageResponse(String output) {
        if (output == null) {
            return;
        }
        try {
            JSONObject jsonMain = new JSONObject(output);
            if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonMain.get("res")))) {
                AgreementSignatureModel userLoginData = new Gson().fromJson(jsonMain.get("data")
                        .toString(), AgreementSignatureModel.class);
                databaseManager.insertAgreementSignatureFromApi(userLoginData);
                dataTypeUtil.setIntentForResult(this);
            }
            dataTypeUtil.showToast(this, String.valueOf(jsonMain.get("msg")));

        } catch (JSONException e) {
            e.printStackTrace();
            dataTypeUtil.showToast(this, "Unable to read server response. Please check the agreement signature.");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentEvent event) {
        mInspectionAgreement = event.getInspectionAgreement();
        // The signer is the contact at the event's contact position in this agreement's
        // agreement_contact list.
        mClient = mInspectionAgreement.agreement_contact.get(event.getContactPosition());
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


}
