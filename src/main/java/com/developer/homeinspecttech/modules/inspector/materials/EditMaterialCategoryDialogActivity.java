/*
 * Lets the user edit an existing material category that arrives as a serialized view model in the
 * launching intent, inside a dialog-styled activity. The steps run in a fixed chain: onCreate
 * binds the views, init sizes the window and fetches helpers, getDataFromIntent loads the model,
 * setupLayout switches the shared add-category layout into edit mode, and setTitleAndDescription
 * pre-fills the fields. Pressing the edit button validates the name and writes the trimmed title,
 * the description and the report flag back into the same category object. It then saves that
 * object through the database manager and calls setIntentForResult. The close image falls back to
 * normal back navigation.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;

public class EditMaterialCategoryDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_material_category_name)
    AppCompatEditText etMaterialCategoryName;
    @BindView(R.id.til_desc)
    TextInputLayout tilDesc;
    @BindView(R.id.et_desc)
    AppCompatEditText etDesc;
    @BindView(R.id.tv_no_media)
    AppCompatTextView tvNoMedia;
    @BindView(R.id.cb_add_to_library)
    AppCompatCheckBox cbAddToLibrary;
    @BindView(R.id.cb_is_display_in_report)
    AppCompatCheckBox cbIsDisplayInReport;
    @BindView(R.id.fl_material_category_type)
    FrameLayout flMaterialCategoryType;
    @BindView(R.id.add_media_dialog_layout)
    LinearLayout addMediaDialogLayout;
    @BindView(R.id.btn_add)
    AppCompatButton btnAdd;

    private DataTypeUtil dataTypeUtil;
    /**
     * Null when the intent carries no "material_categories" extra; every later use checks for
     * null, so the screen then opens empty and saving does nothing.
     */
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;
    private IDatabaseManager databaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_material_category_dialog);
        // Binding has to happen before init, because init and the methods it calls touch bound
        // views such as tilDesc and etDesc, which are null until bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // Portrait is locked only when the app targets API 26 (O) or lower; with a higher target
        // the requested orientation is left unchanged.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Stretches the dialog window to the full screen width while its height follows the
        // content.
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        dataTypeUtil = DataTypeUtil.getInstance();
        tilDesc.setHint(getString(R.string.text_description_dynamic_name,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory)));


        // Lets a tap focus the description field in touch mode, so the touch handler below and
        // text editing both work on the first tap.
        etDesc.setFocusableInTouchMode(true);

        databaseManager = DatabaseManager.getInstance(this);

        // Must run last in init, because it ends in setupLayout, which reads dataTypeUtil set
        // above.
        getDataFromIntent();
    }

    private void getDataFromIntent() {

        Bundle b = getIntent().getExtras();

        // Without this key the model stays null, so the fields stay blank and the edit button only
        // validates.
        if (b != null && b.containsKey("material_categories")) {
            sectionItemMaterialsViewModel = (SectionItemMaterialsViewModel) b.getSerializable("material_categories");
        }

        setupLayout();
    }


    /**
     * The layout is the add-category dialog, so media, type and add-to-library controls are
     * hidden, and the title and button text are switched to edit wording.
     */
    private void setupLayout() {
        tvNoMedia.setTextColor(ContextCompat.getColor(this, R.color.color_button));
        tvDialogTitle.setText(getString(R.string.text_edit_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory)));
        btnAdd.setText(getString(R.string.text_edit));

        addMediaDialogLayout.setVisibility(View.GONE);
        flMaterialCategoryType.setVisibility(View.GONE);

        cbAddToLibrary.setVisibility(View.GONE);
        cbIsDisplayInReport.setVisibility(View.VISIBLE);

        setTitleAndDescription();
    }

    private void setTitleAndDescription() {

        if (sectionItemMaterialsViewModel != null) {
            Material_Categories materialCategories = sectionItemMaterialsViewModel.getMaterialCategories();

            if (materialCategories != null) {

                // Null title or description is shown as an empty field rather than the text
                // "null".
                etMaterialCategoryName.setText((materialCategories.getTitle() != null) ? materialCategories.getTitle() : "");
                etDesc.setText((materialCategories.getDesc() != null) ? materialCategories.getDesc() : "");


                // The stored flag is an int, converted to the checkbox state through dataTypeUtil;
                // booleanToInt reverses this on save.
                cbIsDisplayInReport.setChecked(dataTypeUtil.intToBoolean(materialCategories.getIs_display_in_report()));
            }
        }
    }

    /**
     * Returns false when ValidationUtil reports the name field empty, after showing a toast that
     * names the heading in lower case and moving focus to that field.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etMaterialCategoryName)) {
            DataTypeUtil.getInstance().showToast(
                    EditMaterialCategoryDialogActivity.this,
                    getString(R.string.err_msg_enter_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()));
            ValidationUtil.requestFocus(EditMaterialCategoryDialogActivity.this, etMaterialCategoryName);
            return false;
        }

        return true;
    }

    @OnClick({R.id.img_close, R.id.btn_add})
    void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.btn_add:
                if (isValid()) {

                    // Saving needs both a valid name and a loaded category; otherwise the click
                    // has no further effect.
                    if (sectionItemMaterialsViewModel != null && sectionItemMaterialsViewModel.getMaterialCategories() != null) {
                        // Values are trimmed, so "  Roof  " is stored as "Roof"; the category
                        // object is changed in place and that same object is handed to the
                        // database update.
                        sectionItemMaterialsViewModel.getMaterialCategories().setTitle(etMaterialCategoryName.getText().toString().trim());
                        sectionItemMaterialsViewModel.getMaterialCategories().setDesc(etDesc.getText().toString().trim());
                        sectionItemMaterialsViewModel.getMaterialCategories().setIs_display_in_report(dataTypeUtil.booleanToInt(cbIsDisplayInReport.isChecked()));

                        databaseManager.updateMaterialCategoryOffline(sectionItemMaterialsViewModel.getMaterialCategories());

                        // Runs only after the offline update call has been made.
                        dataTypeUtil.setIntentForResult(this);
                    }
                }
                break;
            case R.id.img_close:
                onBackPressed();
                break;
        }
    }

    @OnTouch(R.id.et_desc)
    public boolean onTouchEvent(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // ACTION_MASK removes the pointer-index bits, so the check matches ACTION_UP even when
        // other pointer data is packed into the action.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the EditText still handles it for cursor
        // placement and scrolling.
        return false;
    }
}
