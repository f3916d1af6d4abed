/*
 * Shows a dialog-styled screen for adding an item to a template section, sends it to the server,
 * then saves the returned item locally and reports the result to the caller. onCreate binds the
 * views and calls init, which sizes the window and loads the database manager, login details and
 * utility. It then labels the UI with the dynamic section and item names and reads the section,
 * template and item-type options from the intent. Picking a type from the dropdown sets
 * itemTypeId. The add button validates the title and type fields and sends a PUT request, and a
 * successful response is parsed and saved by an async task before setIntentForResult is called.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddOrDuplicateTemplateSectionItemTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSectionItemDialogActivity extends AppCompatActivity {

    @BindView(R.id.btn_add_service)
    AppCompatButton btn_add_service;
    @BindView(R.id.et_report_title)
    AppCompatEditText etReportTitle;
    @BindView(R.id.et_report_type)
    AppCompatEditText etReportType;
    @BindView(R.id.til_title)
    TextInputLayout til_title;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_section_title)
    AppCompatTextView tv_section_title;

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    /**
     * Read from the intent under "inspection_template"; doRequestForAddSectionItem reads its
     * template id.
     */
    private Inspection_Templates inspectionTemplates;
    private UserLoginDetail loginDetail;
    private ArrayList<Options> optionsList;
    /**
     * Display names for "section" and "item", set in setupUI and reused lower-cased in validation
     * messages.
     */
    private String sectionDynamicName, itemDynamicName;
    /**
     * Option id of the chosen item type; set only by the dropdown callback and null until a choice
     * is made.
     */
    private Long itemTypeId;
    /**
     * Read from the intent under "templateSection"; its id goes into the request and the async
     * task saves the item under it.
     */
    private Template_Section templateSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report_dialog);
        ButterKnife.bind(this);
        init();
    }

    /**
     * This method is used for initialization
     */
    public void init() {
        // Locks the screen to portrait only for apps targeting API 26 or lower.
        if (this.getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            //noinspection WrongConstant,deprecation
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // The dialog spans the screen width while its height follows its content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        this.databaseManager = DatabaseManager.getInstance(this);
        this.loginDetail = SharedPreference.getInstance().getUserDetails();
        this.dataTypeUtil = DataTypeUtil.getInstance();
        // setupUI needs dataTypeUtil, and getDataFromIntent needs databaseManager, so both calls
        // must stay after the assignments above.
        setupUI();
        getDataFromIntent();
    }

    private void setupUI() {
        sectionDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section);
        itemDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item);
        // Each format string takes the section name first and the item name second.
        tvDialogTitle.setText(getString(R.string.title_add_section_item, sectionDynamicName, itemDynamicName));
        til_title.setVisibility(View.VISIBLE);
        til_title.setHint(getString(R.string.text_section_item_title, sectionDynamicName, itemDynamicName));
        etReportType.setHint(getString(R.string.text_section_item_type, sectionDynamicName, itemDynamicName));
        tv_section_title.setText(getString(R.string.text_section_item_type, sectionDynamicName, itemDynamicName));
        btn_add_service.setText(getString(R.string.text_add_section_item, sectionDynamicName, itemDynamicName));
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Nothing is loaded unless "templateSection" is present; the template is read without its
        // own key check, so it can be null even when the section is not.
        if (bundle != null && bundle.containsKey("templateSection")) {
            templateSection = (Template_Section) bundle.getSerializable("templateSection");
            inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");

            // Item-type choices come from the local database by the ItemType option category, and
            // the dropdown is attached only when at least one option exists.
            optionsList = databaseManager.getOptionsByPropertyTypeID(EnumConstant.OptionCategoryEnum.ItemType.getId());
            if (optionsList != null && !optionsList.isEmpty()) {
                setOptionsDropDown();
            }
        }
    }

    @OnClick(R.id.img_close)
    public void closeDialog() {
        onBackPressed();
    }

    private void setOptionsDropDown() {
        // The callback gets the picked index and uses it to set both the shown title and
        // itemTypeId, so the text and the id stay in step.
        DropdownListUtil dropdownListUtil = new DropdownListUtil(this, etReportType, optionsList, index -> {
            etReportType.setText(optionsList.get(index).getTitle());
            itemTypeId = optionsList.get(index).getOption_id();
        });
        dropdownListUtil.showDropDown(false);
    }

    @OnClick(R.id.btn_add_service)
    public void addSectionItem() {
        if (isValid()) {
            doRequestForAddSectionItem();
        }
    }

    /**
     * This method is Used to validate section item values before send to server
     */
    private boolean isValid() {
        //Check Empty
        if (ValidationUtil.validateEmptyEditText(etReportTitle)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_section_item_title,
                    sectionDynamicName.toLowerCase(), itemDynamicName.toLowerCase()));
            ValidationUtil.requestFocus(this, etReportTitle);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etReportType)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_select_section_item_type,
                    sectionDynamicName.toLowerCase(), itemDynamicName.toLowerCase()));
            ValidationUtil.requestFocus(this, etReportType);
            return false;
        }
        return true;
    }

    /**
     * This method is Used to do service request for add section item
     */
    public void doRequestForAddSectionItem() {
        // The company id from the login details is formatted into the endpoint URL.
        String getUrl = getString(R.string.add_section_item_url, loginDetail.data.company.company_id);
        // The body carries the section id, template id, chosen item type id, trimmed title and the
        // user's id.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getAddSectionItemJson(templateSection.getTemplate_section_id(),
                inspectionTemplates.getInspection_template_id(),
                itemTypeId, etReportTitle.getText().toString().trim(), loginDetail.data.user.user_id);
        // Sent as a PUT with the login token; the listener below handles the three outcomes.
        new PutRequestWithHeader(this, loginDetail.token, jsonObject, getUrl, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                try {
                    JSONObject responseJson = new JSONObject(result);
                    // Only a successful "res" value leads to parsing and saving, but "msg" is
                    // shown as a toast either way. A missing key or malformed body raises
                    // JSONException, which is only printed.
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(responseJson.get("res")))) {
                        // The "data" value is turned back into a string and parsed by Gson into
                        // the item model.
                        TemplateSectionItemsModel templateSectionItemsModel = new Gson().fromJson(String.valueOf(responseJson.get("data")),
                                TemplateSectionItemsModel.class);
                        addTemplateSectionItem(templateSectionItemsModel);
                    }
                    dataTypeUtil.showToast(AddSectionItemDialogActivity.this, String.valueOf(responseJson.get("msg")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int status, String result) {
                // A failed call shows the raw result text, and the status code is not used.
                dataTypeUtil.showToast(AddSectionItemDialogActivity.this, result);
            }

            @Override
            public void onNoInternet(String result) {
            }
        }).execute();
    }

    /**
     * This method is Used to add templateSection Item
     *
     * @param templateSectionItemsModel the templateSection item to add
     */
    private void addTemplateSectionItem(TemplateSectionItemsModel templateSectionItemsModel) {
        // The item is saved under templateSection by the async task, and the result is reported
        // only after onSuccess; onFailed takes no action.
        new AddOrDuplicateTemplateSectionItemTask(this, databaseManager, templateSectionItemsModel, templateSection, true,
                new AddOrDuplicateTemplateSectionItemTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        dataTypeUtil.setIntentForResult(AddSectionItemDialogActivity.this);
                    }

                    @Override
                    public void onFailed() {

                    }
                }).execute();
    }

}
