/*
 * Edits the title and report id of one inspection template in a window-width dialog. onCreate
 * binds the views and calls init, which sizes the window, loads the login details and shared
 * helpers, and then reads the inspection id and template from the intent extras to prefill the
 * fields. The update button checks that the title is not empty and sends a PUT to the
 * template-rename endpoint using the login token. Only when the response's "res" value counts as
 * success are the new values written to the template object, updated in the local database and set
 * as the activity result. The server's "msg" is toasted whenever the response parses.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RenameReportDialogActivity extends AppCompatActivity
{
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_report_title)
    AppCompatEditText etReportTitle;
    @BindView(R.id.et_report_id)
    AppCompatEditText etReportId;
    private UserLoginDetail loginDetail;
    /**
     * Stays null when the launching intent has no inspection_id extra and is then passed as null
     * into the rename JSON.
     */
    private Long inspectionId;
    /**
     * Deserialized from the extras; on success this object is changed and written back to the
     * database.
     */
    private Inspection_Templates inspectionTemplates;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename_report_dialog);
        // Binding has to happen before init, because init writes to tvDialogTitle.
        ButterKnife.bind(this);
        init();

    }

    /**
     * @Api: initializing data required
     */
    public void init()
    {
        // Portrait is locked only for apps targeting API 26 (Android 8.0) or lower; higher targets
        // keep the default orientation.
        if (this.getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getWindow() != null)
        {
            // Matching the parent's width while wrapping height makes the dialog span the screen
            // width.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.text_edit_report_details));

        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        getDataFromIntent();
    }

    /**
     * @Api: getting and updating the data got from Intents
     */
    private void getDataFromIntent()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("inspection_id"))
            {
                // The containsKey check matters because getLong would otherwise return 0 and
                // overwrite the null.
                inspectionId = bundle.getLong("inspection_id");
            }
            if (bundle.containsKey("inspection_template"))
            {
                // Without this extra the template stays null, the fields stay empty and a
                // successful rename saves nothing locally.
                inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
        }
        setUpData();
    }

    /**
     * @Api: updating the data
     */
    private void setUpData()
    {
        if (inspectionTemplates != null)
        {
            etReportTitle.setText(inspectionTemplates.getTitle());
            etReportId.setText(inspectionTemplates.getReport_id());
        }
    }

    /**
     * @Api: To close the current opened dialog
     */
    @OnClick(R.id.img_close)
    public void closeDialog()
    {
        // Closing acts like back, so the activity finishes without a result being set.
        onBackPressed();
    }

    @OnClick(R.id.btn_update)
    public void updateReport()
    {
        if (isValid())
        {
            // Only the title is trimmed; for example "  Kitchen " is sent as "Kitchen", while the
            // report id is sent exactly as typed.
            doRequestForInspectionTemplateRename(etReportTitle.getText().toString().trim(), etReportId.getText().toString());
        }
    }

    /**
     * @Api: To check if inputs are valid
     */
    private boolean isValid()
    {
        // A true result means the title is empty: the user gets a toast, focus moves to the title
        // and no request is sent.
        if (ValidationUtil.validateEmptyEditText(etReportTitle))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_report_name));
            ValidationUtil.requestFocus(this, etReportTitle);
            return false;
        }
        return true;
    }

    /**
     * @param reportName name of report to be renamed
     * @Api: call api to rename the report name
     */
    private void doRequestForInspectionTemplateRename(final String reportName, final String reportId)
    {
        // The request body combines the new name and id with the template, the user and company
        // ids from the stored login, and the inspection id.
        JSONObject mJsonObj = HttpRequestHandler.getInstance()
                .getTemplateRenameJson(reportName, reportId, inspectionTemplates, loginDetail.data.user.user_id,
                        inspectionId, loginDetail.data.company.company_id);

        String url = getString(R.string.template_rename_url);
        // execute starts the request; the response arrives on the listener below.
        new PutRequestWithHeader(this, loginDetail.token, mJsonObj, url, null, true, true, new ResponseListener()
        {
            @Override
            public void onSucceedToPostCall(String response)
            {
                if (response != null)
                {
                    try
                    {
                        JSONObject mJsonObject = new JSONObject(response);
                        // A missing "res" or "msg" key throws JSONException; the catch then skips
                        // both the database update and the toast.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(mJsonObject.get("res"))))
                        {
                            updateDataInDb(reportName, reportId);
                        }
                        // The server message is shown whether or not the rename succeeded.
                        dataTypeUtil.showToast(RenameReportDialogActivity.this, String.valueOf(mJsonObject.get("msg")));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            // Failure and no-internet callbacks are empty, so the dialog stays open with the
            // user's edits unchanged.
            @Override
            public void onFailedToPostCall(int errorCode, String errorMsg)
            {
            }

            @Override
            public void onNoInternet(String errorMsg)
            {
            }
        }).execute();
    }

    private void updateDataInDb(String reportName, String reportId)
    {
        // With no template from the intent, nothing is saved and no result is set.
        if (inspectionTemplates != null)
        {
            inspectionTemplates.setTitle(reportName);
            inspectionTemplates.setReport_id(reportId);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplates, EnumConstant.dbOperation.update);
            // This is called only after the database update.
            dataTypeUtil.setIntentForResult(this);
        }
    }
}
