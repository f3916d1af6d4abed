/*
 * Shows a dialog-styled activity where the user types a new option for a report question. The
 * question arrives in the launching Intent under the "ReportQuestion" extra. When the add button
 * is pressed, the name is validated first. If a question is present,
 * AddNewTemplateQuestionOptionTask then saves the trimmed name, the checkbox state and a sort
 * position. On success, DataTypeUtil.setIntentForResult is called with this activity.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddNewTemplateQuestionOptionTask;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

public class AddNewOptionDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_option_name)
    AppCompatEditText etOptionName;
    @BindView(R.id.cb_add_new_option)
    AppCompatCheckBox cbAddNewOption;

    /**
     * Read from the Intent extras. It stays null when the extra is missing, and then the add
     * button saves nothing.
     */
    private ReportQuestionViewModel reportQuestionViewModel;
    private IDatabaseManager databaseManager;

    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_option_dialog);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because it writes to tvDialogTitle.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void init() {

        // LockScreenOrientationForLowerApiLevel
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Full width, height wrapping the content
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        tvDialogTitle.setText(getString(R.string.text_add_new_option));
        dataTypeUtil = DataTypeUtil.getInstance();
        // The database manager is handed to the save task in onViewClicked.
        databaseManager = DatabaseManager.getInstance(this);

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("ReportQuestion")) {
                reportQuestionViewModel = (ReportQuestionViewModel) bundle.get("ReportQuestion");
            }
        }
    }

    /**
     * When ValidationUtil reports the name field empty, an error toast is shown and focus moves
     * back to the field; otherwise the input passes.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etOptionName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_option_name));
            ValidationUtil.requestFocus(this, etOptionName);
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.btn_add_option)
    public void onViewClicked() {
        // isValid runs first, so the empty-name toast appears even when no question was passed in.
        if (isValid() && reportQuestionViewModel != null && reportQuestionViewModel.getTemplateQuestion() != null) {
            // The new option goes after the existing ones. With three options it gets sort id 3;
            // with a null or empty list it gets 0.
            int sortId = 0;
            if (reportQuestionViewModel.getTemplateQuestionOptions() != null
                    && !reportQuestionViewModel.getTemplateQuestionOptions().isEmpty()) {
                sortId = reportQuestionViewModel.getTemplateQuestionOptions().size();
            }
            new AddNewTemplateQuestionOptionTask(this,
                    etOptionName.getText().toString().trim(),
                    cbAddNewOption.isChecked(),
                    sortId,
                    reportQuestionViewModel.getTemplateQuestion(),
                    databaseManager, new AddNewTemplateQuestionOptionTask.AsyncResponseInterface() {

                @Override
                public void onSuccess() {
                    dataTypeUtil.setIntentForResult(AddNewOptionDialogActivity.this);
                }

                // A failed save leaves the dialog open and shows nothing.
                @Override
                public void onFailed() {
                }
            }).execute();
        }
    }
}
