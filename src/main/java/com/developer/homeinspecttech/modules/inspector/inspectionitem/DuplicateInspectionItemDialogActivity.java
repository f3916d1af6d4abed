/*
 * Dialog-sized activity that duplicates one inspection item within a template section. It suggests
 * a numbered name for the copy, checks that the name is not empty, and posts the duplicate request
 * to the server. It then hands the server's response to AddOrDuplicateTemplateSectionItemTask,
 * which stores the copy locally; the two checkboxes decide whether comments and associated
 * material categories are copied too. Calls run in order: onCreate, init, getDataFromIntent; then
 * onAddClick, isValid, doRequestForDuplicateTemplateSection, addDuplicateInspectionItem. The
 * progress dialog opened by the request stays up until one of the response or task callbacks hides
 * it.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddOrDuplicateTemplateSectionItemTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DuplicateInspectionItemDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.til_material_category_name)
    TextInputLayout tilMaterialCategoryName;
    @BindView(R.id.et_material_category_name)
    AppCompatEditText etMaterialCategoryName;
    @BindView(R.id.cb_duplicate_media)
    AppCompatCheckBox cbDuplicateComments;
    @BindView(R.id.cb_duplicate_material_category)
    AppCompatCheckBox cbDuplicateMaterialCategory;
    @BindView(R.id.btn_add)
    AppCompatButton btnAdd;

    /**
     * Filled from the intent extras; the "Add" click later sends its section item to the server
     * and the task.
     */
    private SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel;
    private UserLoginDetail loginDetail;

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;

    private ProgressUtil progressUtil;
    /**
     * One progress dialog, created in init, is shown and hidden for the whole request and local
     * save.
     */
    private KProgressHUD dialog;

    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplates;

    /**
     * Configurable display name for an inspection item; it fills the title, hint, button, checkbox
     * labels and the empty-name error.
     */
    String inspectionItemDynamicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_material_category_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is locked only when the app's target SDK is Android O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if(getWindow() != null){
            // The window spans the screen width and wraps its height.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);

        // Must be set before the text calls below, which all insert it.
        inspectionItemDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);

        tvDialogTitle.setText(getString(R.string.text_duplicate_dynamic_name, inspectionItemDynamicName));
        tilMaterialCategoryName.setHint(getString(R.string.text_dynamic_name, inspectionItemDynamicName));
        btnAdd.setText(getString(R.string.text_duplicate_dynamic_name,inspectionItemDynamicName));

        // Both names are lower-cased so they read mid-sentence in the checkbox label.
        cbDuplicateComments.setText(getString(R.string.text_duplicate_comments_dynamic_name,dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase(),inspectionItemDynamicName.toLowerCase()));
        // Both copy options start checked, so a duplicate copies comments and material categories
        // unless the user opts out.
        cbDuplicateComments.setChecked(true);

        cbDuplicateMaterialCategory.setText(getString(R.string.text_duplicate_associated_material_dynamic_name,dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase(),inspectionItemDynamicName.toLowerCase()));
        cbDuplicateMaterialCategory.setVisibility(View.VISIBLE);
        cbDuplicateMaterialCategory.setChecked(true);

        // Extras are read last, because they fill etMaterialCategoryName, which binding has just
        // made available.
        getDataFromIntent();
    }

    private void getDataFromIntent() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Each extra is optional; a missing key leaves its field null.
            if (extras.containsKey("inspectionItems")) {
                sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) extras.getSerializable("inspectionItems");
            }

            if (extras.containsKey("inspection_template")) {
                inspectionTemplates = (Inspection_Templates) extras.getSerializable("inspection_template");
            }

            if (extras.containsKey("templateSection")) {
                templateSection = (Template_Section) extras.getSerializable("templateSection");
            }

            // The name is pre-filled only when an item was passed; templateSection must then be
            // present too, since its id is used below.
            if(sectionItemInspectionItemViewModel != null && sectionItemInspectionItemViewModel.getSectionItem() != null){

                Template_Section_Item selectedInspectionItem = sectionItemInspectionItemViewModel.getSectionItem();

                List<Template_Section_Item> duplicatedInspectionItemModel;

                String title = selectedInspectionItem.getTitle();
                // A nonzero duplicate_reference_id means the selected item is itself a copy. The
                // count then covers all copies of the same original, and the original's title is
                // used as the base, so a copy of "Roof 2" is suggested as "Roof 3", not "Roof 2
                // 2".
                if (selectedInspectionItem.getDuplicate_reference_id() != 0) {
                    duplicatedInspectionItemModel = databaseManager.getSectionItemByDuplicateReferenceId(templateSection.getTemplate_section_id(), selectedInspectionItem.getDuplicate_reference_id());
                    Template_Section_Item duplicateRefInspectionItem = databaseManager.getTemplateSectionItemByTemplateSectionItemId(selectedInspectionItem.getDuplicate_reference_id());
                    if (duplicateRefInspectionItem != null)
                        title = duplicateRefInspectionItem.getTitle();
                } else {
                    // For an original item, the items that reference its own id are its existing
                    // copies.
                    duplicatedInspectionItemModel = databaseManager.getSectionItemByDuplicateReferenceId(templateSection.getTemplate_section_id(), selectedInspectionItem.getTemplate_section_item_id());
                }

                // Suggested name continues the numbering after existing duplicates
                int count = 2;
                // With no copies the suggestion ends in 2. With two copies ("Roof 2" and "Roof
                // 3"), 2 + 2 = 4 gives "Roof 4".
                if (duplicatedInspectionItemModel != null && !duplicatedInspectionItemModel.isEmpty())
                    count = duplicatedInspectionItemModel.size() + 2;

                String name = title + " " + count;
                etMaterialCategoryName.setText(name);
            }
        }
    }

    @OnClick({R.id.img_close,R.id.btn_add})
    void onAddClick(View v) {
        // The close icon and the Add button share this handler, which dispatches on the view id.
        switch (v.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_add:
                if (isValid()) {
                    doRequestForDuplicateTemplateSection();
                }
                break;
            default:
                break;
        }
    }

    public boolean isValid() {
        // Branch taken when the name field is empty: it shows a toast, moves focus to the field
        // and blocks the request.
        if (ValidationUtil.validateEmptyEditText(etMaterialCategoryName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_dynamic_name, inspectionItemDynamicName));
            ValidationUtil.requestFocus(this, etMaterialCategoryName);
            return false;
        }
        return true;
    }

    private void doRequestForDuplicateTemplateSection() {
        // Shown here and left open on the success path until the storage task reports back; every
        // other path below hides it.
        progressUtil.showDialog(dialog, null, true);

        // The trimmed name goes into the request together with the source item, the template and
        // the login's company and user ids, so loginDetail must be present.
        JSONObject duplicateTemplateSectionJson = HttpRequestHandler.getInstance().getDuplicateTemplateSectionItemJson(etMaterialCategoryName.getText().toString().trim(), sectionItemInspectionItemViewModel.getSectionItem(), inspectionTemplates, loginDetail.data.company.company_id, loginDetail.data.user.user_id);
        String url = getString(R.string.duplicate_template_section_item_url);

        new PostRequestWithHeader(this, loginDetail.token, duplicateTemplateSectionJson, url,
                null, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // "res" decides success; on success "data" holds the new item, and the two
                        // optional keys are parsed only when present.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {

                            TemplateSectionItemsModel templateSectionItemsModel = new Gson().fromJson(jsonObject.get("data").toString(), TemplateSectionItemsModel.class);
                            // opt returns null for a missing key, so the list and the system item
                            // reach the task as null when the server omits them.
                            List<TemplateSectionItemsModel> templateSectionItemsModelList = jsonObject.opt("section_item_data") != null ? new Gson().fromJson(jsonObject.get("section_item_data").toString(), new TypeToken<List<TemplateSectionItemsModel>>() {
                            }.getType()) : null;
                            TemplateSectionItemsModel systemSectionItem = jsonObject.opt("system_section_item") != null ? new Gson().fromJson(jsonObject.get("system_section_item").toString(), TemplateSectionItemsModel.class) : null;

                            addDuplicateInspectionItem(templateSectionItemsModel, templateSectionItemsModelList, systemSectionItem);
                        } else {
                            // On an unsuccessful "res" only the dialog is hidden; the server's
                            // message is still shown as a toast below.
                            progressUtil.hideDialog(dialog, null);
                        }
                        // Runs for both outcomes; a missing "msg" makes get throw, which lands in
                        // the catch block and shows the generic error instead.
                        dataTypeUtil.showToast(DuplicateInspectionItemDialogActivity.this, jsonObject.get("msg").toString());
                    } catch (JSONException e) {
                        // Malformed JSON, or a missing "res" or "data", ends here: the dialog is
                        // hidden and a generic error is shown.
                        e.printStackTrace();
                        progressUtil.hideDialog(dialog, null);
                        dataTypeUtil.showToast(DuplicateInspectionItemDialogActivity.this, getString(R.string.msg_something_want_wrong));
                    }
                } else {
                    // A null response hides the dialog without telling the user anything.
                    progressUtil.hideDialog(dialog, null);
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorResponse) {
                progressUtil.hideDialog(dialog, null);
                // The server's error body is shown as the toast text.
                dataTypeUtil.showToast(DuplicateInspectionItemDialogActivity.this, errorResponse);
            }

            @Override
            public void onNoInternet(String message) {
                // Without a connection the dialog is closed and no toast is shown.
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }

    private void addDuplicateInspectionItem(TemplateSectionItemsModel templateSectionItemsModel, List<TemplateSectionItemsModel> templateSectionItemsModelList, TemplateSectionItemsModel system_section_item) {
        // The task receives both the server's new item and the local source item, along with the
        // copy flags read from the checkboxes at this moment.
        new AddOrDuplicateTemplateSectionItemTask(this, databaseManager, templateSectionItemsModel, sectionItemInspectionItemViewModel.getSectionItem(), inspectionTemplates, templateSectionItemsModelList,
                templateSection, system_section_item, cbDuplicateComments.isChecked(), cbDuplicateMaterialCategory.isChecked(), false, new AddOrDuplicateTemplateSectionItemTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                progressUtil.hideDialog(dialog, null);
                // Success and failure both hide the dialog and call setIntentForResult, so the
                // caller is notified in either case.
                dataTypeUtil.setIntentForResult(DuplicateInspectionItemDialogActivity.this);
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
                dataTypeUtil.setIntentForResult(DuplicateInspectionItemDialogActivity.this);
            }
        }).execute();
    }
}
