/*
 * Lets the user make a copy of one material category in a template section, proposing a numbered
 * name for the copy. onCreate binds the views, then init sets the window size and the labels. It
 * then reads the category, template and section from serializable intent extras and loads the
 * section's categories from the database to build the default name. On add, a non-empty name
 * starts DuplicateSingleMaterialCategoryTask with that name, the three entities, the database
 * manager and the media checkbox. On success, DataTypeUtil.setIntentForResult is called. The
 * templateSection extra is required, since loading dereferences it.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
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
import com.developer.homeinspecttech.asynctask.DuplicateSingleMaterialCategoryTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class DuplicateMaterialCategoryDialogActivity extends AppCompatActivity {

    /**
     * These fields are not private because the binding class assigns them directly.
     */
    @BindView(R.id.til_material_category_name)
    TextInputLayout tilMaterialCategoryName;
    @BindView(R.id.et_material_category_name)
    AppCompatEditText etMaterialCategoryName;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.btn_add)
    AppCompatButton btnAdd;
    @BindView(R.id.cb_duplicate_media)
    AppCompatCheckBox cbDuplicateMedia;

    private DataTypeUtil dataTypeUtil;
    /**
     * Display name for the material-category heading from DataTypeUtil, substituted into the
     * title, hint, button, checkbox text and the empty-name error.
     */
    private String materialCategoryDynamicName;
    /**
     * Starts as the object from the intent and is replaced in updateTitle by the database row with
     * the same id when one exists.
     */
    private Material_Categories materialCategories;
    private Inspection_Templates inspectionTemplates;
    private Template_Section templateSection;
    private IDatabaseManager databaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_material_category_dialog);

        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is forced only when the app targets API level 26 or lower; higher targets keep
        // the manifest or default orientation.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Makes the window span the screen width while its height follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        materialCategoryDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory);
        tvDialogTitle.setText(getString(R.string.text_duplicate_dynamic_name, materialCategoryDynamicName));
        tilMaterialCategoryName.setHint(getString(R.string.text_dynamic_name, materialCategoryDynamicName));
        btnAdd.setText(getString(R.string.text_duplicate_dynamic_name, materialCategoryDynamicName));
        cbDuplicateMedia.setText(getString(R.string.text_duplicate_material_category_media_dynamic_name, materialCategoryDynamicName.toLowerCase()));

        // Must be set before getDataFromIntent, because that method goes on to query the database.
        databaseManager = DatabaseManager.getInstance(this);

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        // A missing key leaves the matching field null; getDataFromDb is still called.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("material_categories")) {
                materialCategories = ((Material_Categories) bundle.getSerializable("material_categories"));
            }
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }
        }

        getDataFromDb();
    }

    private void getDataFromDb() {
        // Throws NullPointerException if no templateSection extra was passed.
        updateTitle(databaseManager.getMaterialCategoriesByTemplateSectionId(templateSection.getTemplate_section_id()));
    }

    /**
     * Counts existing copies of the category to number the new one. Example: the section holds
     * "Roof" and two copies whose duplicate reference equals Roof's material_category_id; two
     * matches give 2 + 1 = 3, plus 1 gives "#4 Roof". With no copies the count is 1 + 1, giving
     * "#2 Roof".
     */
    private void updateTitle(List<Material_Categories> materialCategoriesList) {
        List<Material_Categories> materialCategoriesDuplicatesList = new ArrayList<>();
        if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
            // Looks up the passed category by local id so later checks use the stored reference
            // values; this needs materialCategories from the intent to be non-null.
            Optional<Material_Categories> materialCategories1Optional =
                    StreamSupport.stream(materialCategoriesList)
                            .filter(u -> u.getId().equals(materialCategories.getId()))
                            .findFirst();
            if (materialCategories1Optional.isPresent()) {
                materialCategories = materialCategories1Optional.get();
            }

            if (materialCategories != null) {
                for (Material_Categories categories : materialCategoriesList) {
                    // A row matches if its server-side duplicate reference equals this category's
                    // material_category_id or this category's own duplicate reference, so copies
                    // of the same original count as siblings. Otherwise the app-side reference is
                    // compared with the local id in the same way. A copy also matches itself
                    // through the second comparison.
                    if (categories.getDuplicate_reference_id() != 0 &&
                            (categories.getDuplicate_reference_id().equals(materialCategories.getMaterial_category_id()) ||
                                    categories.getDuplicate_reference_id().equals(materialCategories.getDuplicate_reference_id()))
                    ) {
                        materialCategoriesDuplicatesList.add(categories);
                    } else if (categories.getDuplicate_reference_app_id() != 0 &&
                            (categories.getDuplicate_reference_app_id().equals(materialCategories.getId()) ||
                                    categories.getDuplicate_reference_app_id().equals(materialCategories.getDuplicate_reference_app_id()))
                    ) {
                        materialCategoriesDuplicatesList.add(categories);
                    }
                }
            }

            // Starts at 1 for the original; matched copies are added to it.
            int duplicationCount = 1;
            if (!materialCategoriesDuplicatesList.isEmpty()) {
                duplicationCount = materialCategoriesDuplicatesList.size() + 1;
            }

            // Moves one past the last existing number, so the proposal names the next copy.
            duplicationCount = duplicationCount + 1;

            // Only reached with a non-empty list; an empty section leaves the name field as the
            // layout defines it.
            String materialCategoryName = "#" + duplicationCount + " " + materialCategories.getTitle().trim();
            etMaterialCategoryName.setText(materialCategoryName);
        }
    }

    /**
     * A true result from validateEmptyEditText is treated as an empty name, so the user gets a
     * toast naming the field and focus moves to it.
     */
    public boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etMaterialCategoryName)) {
            dataTypeUtil.showToast(DuplicateMaterialCategoryDialogActivity.this, getString(R.string.err_msg_enter_dynamic_name, materialCategoryDynamicName));
            ValidationUtil.requestFocus(this, etMaterialCategoryName);
            return false;
        }

        return true;
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        // Closing behaves exactly like the back button.
        onBackPressed();
    }

    @OnClick(R.id.btn_add)
    void onAddLClick() {
        // The name is trimmed before use, and the task receives materialCategories as possibly
        // refreshed by updateTitle.
        if (isValid()) {
            new DuplicateSingleMaterialCategoryTask(DuplicateMaterialCategoryDialogActivity.this,
                    etMaterialCategoryName.getText().toString().trim(),
                    materialCategories,
                    inspectionTemplates,
                    templateSection,
                    databaseManager,
                    cbDuplicateMedia.isChecked(),
                    new DuplicateSingleMaterialCategoryTask.AsyncResponseInterface() {
                        @Override
                        public void onSuccess() {
                            // Only success reports a result; onFailed does nothing here.
                            dataTypeUtil.setIntentForResult(DuplicateMaterialCategoryDialogActivity.this);
                        }

                        @Override
                        public void onFailed() {
                        }
                    }).execute();
        }
    }
}
