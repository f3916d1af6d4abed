/*
 * A dialog-sized screen for adding an option to the Item_Form_Controls record passed in the intent
 * under "ItemFormControl". The add button first validates the typed name: it must not be empty or
 * already present among the comma-separated options, ignoring case. setupOption then appends the
 * name to options and updates item_ans according to the selection format. When the checkbox is
 * ticked, the name is also added to new_master_options. The record is then flagged as modified,
 * saved through DatabaseManager and finished with a result by setIntentForResult. If the extra is
 * missing, a valid name changes nothing.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class AddNewOptionDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_option_name)
    AppCompatEditText etOptionName;
    @BindView(R.id.cb_add_new_option)
    AppCompatCheckBox cbAddNewOption;

    private IDatabaseManager databaseManager;
    private Item_Form_Controls itemFormControls;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_option_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is locked only for apps targeting API 26 (Android 8.0) or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Full width with wrap-content height, so the activity window sizes like a dialog
            // around its content.
            getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.text_add_new_option));
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        // If the key is absent, itemFormControls stays null: the duplicate check then finds
        // nothing and setupOption skips everything.
        if (extras != null && extras.containsKey("ItemFormControl")) {
            this.itemFormControls = (Item_Form_Controls) extras.getSerializable("ItemFormControl");
        }
    }

    /**
     * Checks stop at the first failure, which shows a toast and moves focus to the field. An empty
     * name is reported before the duplicate check runs.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etOptionName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_option_name));
            ValidationUtil.requestFocus(this, etOptionName);
            return false;
        } else if (isAlreadyAvailable()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_this_option_name_is_already_added));
            ValidationUtil.requestFocus(this, etOptionName);
            return false;
        }
        return true;
    }

    /**
     * Options are split on commas together with any surrounding whitespace, so "Good, Fair ,Poor"
     * becomes [Good, Fair, Poor]. The typed text is trimmed and compared ignoring case, so " fair
     * " counts as already added.
     */
    private boolean isAlreadyAvailable() {
        List<String> optionList = new LinkedList<>();
        if (itemFormControls != null && itemFormControls.getOptions() != null && !itemFormControls.getOptions().isEmpty()) {
            optionList.addAll(Arrays.asList(itemFormControls.getOptions().split("\\s*,\\s*")));
        }
        return !optionList.isEmpty() && StreamSupport.stream(optionList)
                .filter(element -> element.toLowerCase().equalsIgnoreCase(
                        etOptionName.getText().toString().toLowerCase().trim()))
                .findFirst().isPresent();
    }

    @OnClick({R.id.btn_add_option, R.id.img_close})
    public void onClose(View view) {
        switch (view.getId()) {
            case R.id.btn_add_option:
                if (isValid()) {
                    setupOption();
                }
                break;
            case R.id.img_close:
                onBackPressed();
                break;
        }
    }

    /**
     * All three new values are built from the record's current fields before any setter runs.
     * is_modified is set to 1 before the record is saved.
     */
    private void setupOption() {
        if (itemFormControls != null) {
            String optionName = etOptionName.getText().toString().trim();
            String optionValue = setOption(optionName);
            String newMasterOptionValue = setNewMasterOption(optionName);
            String itemAnsValue = setItemAns(optionName);

            itemFormControls.setOptions(optionValue);
            itemFormControls.setItem_ans(itemAnsValue);
            if (cbAddNewOption.isChecked()) {
                itemFormControls.setNew_master_options(newMasterOptionValue);
            }
            itemFormControls.setIs_modified(1);
            databaseManager.updateItemFormControlDetails(itemFormControls);
            dataTypeUtil.setIntentForResult(this);
        }
    }

    /**
     * Merges the name into options and rejoins with "," and no spaces: "Good, Fair" plus "Poor"
     * gives "Good,Fair,Poor". The contains check is case-sensitive, but isValid has already
     * rejected names that differ only in case.
     */
    private String setOption(String optionName) {
        StringBuilder option = new StringBuilder();
        List<String> optionList = new LinkedList<>();
        if (itemFormControls.getOptions() != null && !itemFormControls.getOptions().isEmpty()) {
            optionList.addAll(Arrays.asList(itemFormControls.getOptions().split("\\s*,\\s*")));
        }
        if (!optionList.isEmpty()) {
            if (!optionList.contains(optionName)) {
                optionList.add(optionName);
            }
        } else {
            optionList.add(optionName);
        }
        // A comma is written only before the second and later values, so the result has no leading
        // or trailing separator.
        for (String value : optionList) {
            if (option.length() > 0) {
                option.append(",");
                option.append(value);
            } else {
                option.append(value);
            }
        }
        return option.toString();
    }

    private String setNewMasterOption(String optionName) {
        StringBuilder newMasterOption = new StringBuilder();
        // When the box is unchecked this returns an empty string, and setupOption keeps the
        // earlier value.
        if (cbAddNewOption.isChecked()) {
            List<String> newMasterOptionList = new LinkedList<>();
            // The same merge as setOption, applied to new_master_options: an empty or null value
            // plus "Poor" gives "Poor".
            if (itemFormControls.getNew_master_options() != null && !itemFormControls.getNew_master_options().isEmpty()) {
                newMasterOptionList.addAll(Arrays.asList(itemFormControls.getNew_master_options().split("\\s*,\\s*")));
            }
            if (!newMasterOptionList.isEmpty()) {
                if (!newMasterOptionList.contains(optionName)) {
                    newMasterOptionList.add(optionName);
                }
            } else {
                newMasterOptionList.add(optionName);
            }
            for (String value : newMasterOptionList) {
                if (newMasterOption.length() > 0) {
                    newMasterOption.append(",");
                    newMasterOption.append(value);
                } else {
                    newMasterOption.append(value);
                }
            }
        }
        return newMasterOption.toString();
    }

    /**
     * The branches depend on the selection format id, which is unboxed with longValue and so must
     * be non-null. For a checkbox control, the name is added to the existing answers ("Good"
     * becomes "Good,Poor"), so the new option is shown as selected. For a radio button, the answer
     * is replaced by the name alone. Any other format returns "", and setupOption still writes
     * that into item_ans.
     */
    private String setItemAns(String optionName) {
        StringBuilder itemAns = new StringBuilder();
        List<String> itemAnsList = new LinkedList<>();
        if (itemFormControls.getSelection_format_type_id().longValue() == EnumConstant.QuestionFormattedIdEnum.checkbox.getId()) {
            if (itemFormControls.getItem_ans() != null && !itemFormControls.getItem_ans().isEmpty()) {
                itemAnsList.addAll(Arrays.asList(itemFormControls.getItem_ans().split("\\s*,\\s*")));
            }
            if (!itemAnsList.isEmpty()) {
                if (!itemAnsList.contains(optionName)) {
                    itemAnsList.add(optionName);
                }
            } else {
                itemAnsList.add(optionName);
            }
            for (String value : itemAnsList) {
                if (itemAns.length() > 0) {
                    itemAns.append(",");
                    itemAns.append(value);
                } else {
                    itemAns.append(value);
                }
            }
        } else if (itemFormControls.getSelection_format_type_id().longValue() == EnumConstant.QuestionFormattedIdEnum.radioButton.getId()) {
            itemAns.append(optionName);
        }
        return itemAns.toString();
    }
}
