/*
 * Shows a dialog-sized screen that lists a template section's system section items, lets the user
 * pick some, and imports the picked ones through a server request before storing the result
 * locally. onCreate binds the views and runs init. init reads the template and section from the
 * intent, then starts GetSystemSectionItemTask, whose callbacks fill mDataList and call
 * setAdapter. The add button checks selectedItemIdList, which is the same list handed to the
 * adapter on every refresh. It then posts the ids, parses the returned items and material
 * categories, and passes them to AddImportedSystemSectionItemTask for saving.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddImportedSystemSectionItemTask;
import com.developer.homeinspecttech.asynctask.GetSystemSectionItemTask;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateSectionItemViewModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImportSystemSectionItemDialogActivity extends AppCompatActivity {

    @BindView(R.id.rv_section_item)
    RecyclerView rvSectionItem;
    @BindView(R.id.btn_add)
    AppCompatButton btnAdd;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;
    /**
     * Stays null until the load task succeeds; handleEmptyList treats null the same as an empty
     * list.
     */
    private List<TemplateSectionItemViewModel> mDataList;
    private ImportSystemSectionItemAdapter mAdapter;

    /**
     * Both come from serialized intent extras and stay null when their key is absent; they are
     * passed as they stand to the load task and the import request.
     */
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    /**
     * Ids of the chosen items; this one list instance is given to the adapter on every doRefresh
     * and is read by isValid before importing.
     */
    private List<Long> selectedItemIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_section_item_dialog);
        // Binding has to happen before init, because init writes to tvDialogTitle and later code
        // uses the RecyclerView and buttons.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Locks portrait only when the app targets SDK O (26) or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Full width with content height makes the activity fill the screen horizontally while
        // staying as tall as its content.
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        tvDialogTitle.setText(getString(R.string.text_import_system_section_item));

        databaseManager = DatabaseManager.getInstance(this);
        this.loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();

        // Created before the extras are read, so the list exists by the time a load callback
        // passes it to the adapter.
        selectedItemIdList = new ArrayList<>();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }
        }

        getDataFromDB();
    }

    private void getDataFromDB() {
        // Both callbacks end in setAdapter, so a failed load still shows the no-data message with
        // mDataList left null.
        new GetSystemSectionItemTask(this, databaseManager, inspectionTemplate, templateSection, new GetSystemSectionItemTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<TemplateSectionItemViewModel> templateSectionItemViewModelList) {
                // Keeps the returned list reference itself, not a copy.
                mDataList = templateSectionItemViewModelList;
                setAdapter();
            }

            @Override
            public void onFailed() {
                setAdapter();
            }
        }).execute();
    }

    public void setAdapter() {
        // Visibility is settled first, so the empty state appears even when there is nothing to
        // bind.
        handleEmptyList();
        // The adapter is created once and reused across calls.
        if (mAdapter == null) {
            mAdapter = new ImportSystemSectionItemAdapter(this);
        }
        // RecyclerView setup runs only while no adapter is attached, i.e. on the first call; later
        // calls only refresh the data.
        if (rvSectionItem.getAdapter() == null) {
            rvSectionItem.setHasFixedSize(false);
            rvSectionItem.setLayoutManager(new LinearLayoutManager(this));
            rvSectionItem.setAdapter(mAdapter);
            rvSectionItem.setFocusable(false);
            rvSectionItem.setNestedScrollingEnabled(false);
        }
        // Passes the current items, which may be null, and the shared selection list on every
        // call.
        mAdapter.doRefresh(mDataList, selectedItemIdList);
    }

    /**
     * Shows the add button when there are items, otherwise the no-data message.
     */
    public void handleEmptyList() {
        if (mDataList == null || mDataList.isEmpty()) {
            btnAdd.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_close)
    public void closeDialog() {
        onBackPressed();
    }

    @OnClick(R.id.btn_add)
    public void onClick() {
        // No request is sent unless at least one item is selected.
        if (isValid()) {
            doRequestForImportSystemSectionItem();
        }
    }

    private boolean isValid() {
        if (selectedItemIdList == null || selectedItemIdList.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_select_system_section_item));
            return false;
        }
        return true;
    }

    private void doRequestForImportSystemSectionItem() {
        // The request body carries the template id, the section id, the selected ids, and the user
        // and company ids from the login details read in init.
        String url = getString(R.string.import_item_in_report_RBR_url);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getImportSystemSectionItemJson(inspectionTemplate.getInspection_template_id(), templateSection.getTemplate_section_id(),
                selectedItemIdList, loginDetail.data.user.user_id, loginDetail.data.company.company_id);

        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url,
                null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // res is turned into a string for isResponseSuccess; only when it succeeds are
                    // data and material_categories parsed and stored.
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jObj.get("res")))) {
                        Gson gson = new Gson();

                        // The anonymous TypeToken subclasses keep the List element types that Gson
                        // needs; String.valueOf turns each JSON array back into text for parsing.
                        List<TemplateSectionItemsModel> templateSectionItemsModelList = gson.fromJson(String.valueOf(jObj.get("data")), new TypeToken<List<TemplateSectionItemsModel>>() {
                        }.getType());
                        List<MaterialCategoriesModel> materialCategoriesModelList = gson.fromJson(String.valueOf(jObj.get("material_categories")), new TypeToken<List<MaterialCategoriesModel>>() {
                        }.getType());

                        addTemplateSectionItem(templateSectionItemsModelList, materialCategoriesModelList);
                    }
                    // msg is shown whether or not res succeeded; if any key read above is missing,
                    // JSONObject.get throws and this toast is skipped.
                    dataTypeUtil.showToast(ImportSystemSectionItemDialogActivity.this, String.valueOf(jObj.get("msg")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage) {
                dataTypeUtil.showToast(ImportSystemSectionItemDialogActivity.this, errorMessage);
            }

            // Left empty, so nothing is shown when there is no connection.
            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }


    /**
     * Saves the imported items and material categories under the current templateSection. On
     * success it calls the DataTypeUtil helper setIntentForResult with this activity; on failure
     * it shows a generic error toast.
     */
    private void addTemplateSectionItem(List<TemplateSectionItemsModel> templateSectionItemsModelList, List<MaterialCategoriesModel> materialCategoriesModelList) {
        new AddImportedSystemSectionItemTask(this, templateSectionItemsModelList, materialCategoriesModelList, templateSection, databaseManager,
                new AddImportedSystemSectionItemTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        dataTypeUtil.setIntentForResult(ImportSystemSectionItemDialogActivity.this);
                    }

                    @Override
                    public void onFailed() {
                        dataTypeUtil.showToast(ImportSystemSectionItemDialogActivity.this, getString(R.string.err_msg_something_went_wrong));
                    }
                }).execute();
    }
}
