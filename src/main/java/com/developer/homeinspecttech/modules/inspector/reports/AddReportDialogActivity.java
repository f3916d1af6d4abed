/*
 * Shows a dialog-sized screen where an inspector picks a master template and asks the server to
 * create an inspection report from it. onCreate binds the views, then init loads the login details
 * and database manager, reads the inspection id and existing reports from the extras, queries the
 * company's master templates, removes those already used, and fills the report-type dropdown. The
 * dropdown callback stores the chosen Template, and the add button sends it with inspectionId in
 * the create request. On success, the returned "data" array is parsed into template models,
 * inserted locally under inspectionId, and dataTypeUtil.setIntentForResult is called.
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
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddReportDialogActivity extends AppCompatActivity {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_report_title)
    AppCompatEditText etReportTitle;
    @BindView(R.id.et_report_type)
    AppCompatEditText etReportType;

    private IDatabaseManager databaseManager;
    private UserLoginDetail loginDetail;
    private List<Template> filterTemplateList;
    private DataTypeUtil dataTypeUtil;
    /**
     * Stays null when the extras lack "inspection_id"; it is passed unchanged into both the
     * request JSON and the local insert.
     */
    private Long inspectionId;
    private List<InspectionReportViewModel> mReportDetails;
    /**
     * Set only when a dropdown item is picked; doRequestForCreateInspectionReport sends whatever
     * it holds.
     */
    private Template template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report_dialog);
        ButterKnife.bind(this);
        init();
    }

    /**
     * initialization
     */
    public void init() {
        // Portrait is requested only when the app targets Android O or lower; for higher targets
        // the orientation is left as declared.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Full width with content height makes the activity appear as a dialog panel rather than a
        // full screen.
        if (getWindow() != null)
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tvDialogTitle.setText(getString(R.string.text_add_report));
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);

        filterTemplateList = new ArrayList<>();

        // Must run after loginDetail and databaseManager are set, because it leads straight into
        // the database query that uses both.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_id")) {
                inspectionId = bundle.getLong("inspection_id");
            }
            if (bundle.containsKey("ReportDetails")) {
                // Unchecked cast of the serializable extra; if the key is absent, mReportDetails
                // stays null and no filtering happens.
                mReportDetails = (List<InspectionReportViewModel>) bundle.getSerializable("ReportDetails");
            }
        }

        getDataFormDB();
    }

    /**
     * get master template from local data base
     */
    private void getDataFormDB() {
        // Replaces the empty list from init with every master template for the company, filtered
        // against existing reports when they were passed in.
        List<Template> allMasterTemplateList = databaseManager.getAllMasterTemplates(loginDetail.data.company.company_id);
        // Filtering needs both lists; otherwise the raw result, which may be null, is used as is,
        // and setReportTypeDropDown returns early on null.
        if (mReportDetails != null && allMasterTemplateList != null) {
            filterTemplateServices(allMasterTemplateList);
            return;
        }
        filterTemplateList = allMasterTemplateList;
        setReportTypeDropDown();
    }

    /**
     * filter main template list according to template list
     *
     * @param allMasterTemplateList list of all the master template
     */
    private void filterTemplateServices(List<Template> allMasterTemplateList) {
        filterTemplateList = new ArrayList<>();
        // A master template is kept only if no existing report's template names it as parent. For
        // example, masters 1, 2, 3 and reports with parents 2 and 2 leave 1 and 3 in the dropdown.
        for (Template template : allMasterTemplateList) {
            boolean isContain = false;
            for (InspectionReportViewModel reportViewModel : mReportDetails) {
                if (template.getInspection_template_id().equals(reportViewModel.getInspectionTemplates().getParent_inspection_template_id())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                filterTemplateList.add(template);
            }
        }

        setReportTypeDropDown();
    }

    @OnClick(R.id.img_close)
    public void closeDialog() {
        onBackPressed();
    }

    /**
     * set report type in DropDown
     */
    private void setReportTypeDropDown() {
        // With nothing to offer, no dropdown is attached to the field, and the add button's
        // validation will report a missing report type.
        if (filterTemplateList == null || filterTemplateList.isEmpty()) {
            return;
        }

        // Both the visible title and the Template object are taken from the same position, so the
        // text and the sent template stay in step.
        DropdownListUtil util = new DropdownListUtil(this, etReportType, filterTemplateList, position -> {
            etReportType.setText(filterTemplateList.get(position).getTitle());
            template = filterTemplateList.get(position);
        });
        util.showDropDown(false);
    }

    @OnClick(R.id.btn_add_service)
    public void addReport() {
        if (isValid()) {
            doRequestForCreateInspectionReport();
        }
    }

    /**
     * Validation for add report
     *
     * @return true when a report type is selected
     */
    private boolean isValid() {
        // Only the report type is checked; etReportTitle is never read in this class.
        if (ValidationUtil.validateEmptyEditText(etReportType)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_select_report_type));
            ValidationUtil.requestFocus(this, etReportType);
            return false;
        }
        return true;
    }

    /**
     * do request for create inspection report
     */
    public void doRequestForCreateInspectionReport() {
        String url = getString(R.string.create_inspection_report_url);
        // The body combines the inspection id, the selected template, and the user and company ids
        // from the stored login.
        JSONObject params = HttpRequestHandler.getInstance().getCreateInspectionReportJson(inspectionId, template, loginDetail.data.user.user_id, loginDetail.data.company.company_id);
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(AddReportDialogActivity.this, loginDetail.token, params, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only a successful "res" leads to the local insert, but the server's "msg" is
                    // shown either way; a missing key throws JSONException, which skips the toast.
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        insertDataInDb(String.valueOf(jsonObject.get("data")));
                    }
                    dataTypeUtil.showToast(AddReportDialogActivity.this, String.valueOf(jsonObject.get("msg")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(AddReportDialogActivity.this, msg);
            }

            // Without a connection, nothing is shown and the dialog stays open.
            @Override
            public void onNoInternet(String fragmentName) {

            }

        });
        postRequestWithHeader.execute();
    }

    /**
     * insert data in to local database
     *
     * @param data get result from input params
     */
    private void insertDataInDb(String data) {
        Gson gson = new Gson();
        // "data" is expected to be a JSON array of InspectionTemplatesModel; the anonymous
        // TypeToken keeps the generic list type for Gson.
        List<InspectionTemplatesModel> inspectionTemplatesList = gson.fromJson(data, new TypeToken<List<InspectionTemplatesModel>>() {
        }.getType());
        //insert into local db
        databaseManager.insertInspectionTemplates(inspectionTemplatesList, inspectionId, false, false);
        // Runs only after the insert, so the result is set once the new templates are stored
        // locally.
        dataTypeUtil.setIntentForResult(this);
    }
}
