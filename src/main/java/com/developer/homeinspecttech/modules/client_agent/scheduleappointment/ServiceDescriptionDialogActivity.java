/*
 * Shows a dialog-style screen with a title and a description taken from the launching Intent's
 * extras, closed from a close icon. onCreate sets the layout, binds the views, sizes the window,
 * then fills in the text, so the bound views exist before getDataFromIntent writes to them.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;

/**
 * This Screen will simply show description.
 */

public class ServiceDescriptionDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_service_desc)
    AppCompatTextView tvServiceDescription;

    //=====================Activity=====================//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_description_dialog);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        init();

        getDataFromIntent();
    }

    private void init() {
        // Portrait is locked only when the app's target SDK is Oreo (API 26) or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Full width, with height fitted to the content, so the window sizes like a dialog.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, neither text view is written, and both keep whatever the layout
        // gives them.
        if (extras != null) {
            // A description key whose value is null or empty shows the no-info message; when the
            // key is absent, the description view is left untouched.
            if (extras.containsKey("description")) {
                String description = extras.getString("description");
                if (description != null && !description.isEmpty()) {
                    tvServiceDescription.setText(description);
                } else {
                    tvServiceDescription.setText(getString(R.string.err_no_info));
                }
            }
            String title = null;
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            // Unlike the description, a missing title key and an empty title are treated alike:
            // extras holding only "description" still get the default title.
            if (title != null && !title.isEmpty()) {
                tvDialogTitle.setText(title);
            } else {
                tvDialogTitle.setText(getString(R.string.title_service_description));
            }
        }
    }

    //=====================View=====================//
    @OnClick(R.id.img_close)
    public void onClose() {
        // Closing goes through onBackPressed, so it acts the same as the back key.
        onBackPressed();
    }
}
