/*
 * Shows a dialog-sized screen that collects a YouTube link and optional caption for an inspection
 * template and saves them locally, with no network call. onCreate binds the views, and init sizes
 * the window, sets the title and reads the template from the extras. The add button runs isValid,
 * which requires a non-empty link that passes ValidationUtil.isValidYoutubeUrl. It then stores the
 * trimmed link and caption through addInspectionTemplateVideosLinkOffline and calls
 * dataTypeUtil.setIntentForResult.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

public class AddTemplateVideoLinkDialogActivity extends AppCompatActivity {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_link)
    AppCompatEditText etLink;
    @BindView(R.id.et_caption)
    AppCompatEditText etCaption;

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    /**
     * Read from the "inspection_template" extra; it stays null if the key is absent and is passed
     * unchanged to the database call.
     */
    private Inspection_Templates inspectionTemplates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_template_video_link);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Initialization of class variables.
     */
    private void init() {

        // Portrait is requested only for apps targeting Android O or lower, as in the other report
        // dialogs.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Full width with content height makes the activity appear as a dialog panel.
        if (getWindow() != null)
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tvDialogTitle.setText(R.string.text_add_youtube_video_link);
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        getDataFromIntent();
    }

    /**
     * Retrieve intent data
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("inspection_template")) {
                inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
        }
    }

    /**
     * function use for validation inputs
     *
     * @return true when all inputs are valid
     */
    public boolean isValid() {
        // The empty check comes first, so the URL check only sees non-empty text; each failure
        // shows a toast, focuses the link field and stops at the first error.
        if (ValidationUtil.validateEmptyEditText(etLink)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_youtube_video_link));
            ValidationUtil.requestFocus(this, etLink);
            return false;
        }

        // The text is trimmed first, so surrounding spaces do not make a link invalid.
        if (!ValidationUtil.isValidYoutubeUrl(etLink.getText().toString().trim())) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_valid_youtube_video_link));
            ValidationUtil.requestFocus(this, etLink);
            return false;
        }

        return true;
    }

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_add_youtube_link)
    public void onAddYoutubeLink() {
        if (isValid()) {
            // The caption is not validated, so an empty caption is stored as an empty string after
            // trimming.
            databaseManager.addInspectionTemplateVideosLinkOffline(inspectionTemplates, etLink.getText().toString().trim(), etCaption.getText().toString().trim());
            // Reached only after the save call, so the result follows the local write.
            dataTypeUtil.setIntentForResult(this);
        }
    }
}
