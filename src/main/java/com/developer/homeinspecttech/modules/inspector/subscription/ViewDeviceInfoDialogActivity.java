/*
 * Shows the device details stored with one license code activation log entry. The window is as
 * wide as the screen and as tall as its content. onCreate binds the views and sets the title, then
 * init locks portrait for older target SDKs, sizes the window and reads the "device_info" extra.
 * The entry's device_info text is parsed with Gson into a DeviceInfoModel for the system and
 * device fields, and its create_date is formatted as the activation time. The close image leaves
 * through onBackPressed.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.subscription.DeviceInfoModel;
import com.developer.homeinspecttech.model.subscription.DeviceLicenseCodeLogModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;

public class ViewDeviceInfoDialogActivity extends AppCompatActivity {
    @BindView(R.id.tv_system_name)
    AppCompatTextView tvSystemName;
    @BindView(R.id.tv_system_version)
    AppCompatTextView tvSystemVersion;
    @BindView(R.id.tv_device_name)
    AppCompatTextView tvDeviceName;
    @BindView(R.id.tv_license_code_activation_time)
    AppCompatTextView tvLicenseCodeActivationTime;
    @BindView(R.id.tv_model_name)
    AppCompatTextView tvModelName;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    private DeviceLicenseCodeLogModel deviceLicenseCodeLogModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_device_info_dialog);
        ButterKnife.bind(this);
        tvDialogTitle.setText(R.string.title_device_info);
        init();
    }

    private void init() {
        // Portrait is requested only when the app's targetSdkVersion is 26 (O) or lower. Newer
        // targets keep the orientation set by the manifest or the system.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion
                <= Build.VERSION_CODES.O) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Full width with content height lets the window fit the layout's height instead of
            // filling the screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("device_info")) {
                if (bundle.get("device_info") != null) {
                    deviceLicenseCodeLogModel = (DeviceLicenseCodeLogModel) bundle.getSerializable("device_info");
                }
            }
            // Runs whenever any extras exist, even without "device_info". In that case the model
            // is still null and the views are left unchanged.
            setDeviceInfoDetails();
        }

    }

    private void setDeviceInfoDetails() {
        if (deviceLicenseCodeLogModel != null && deviceLicenseCodeLogModel.device_info != null) {
            // device_info holds JSON text. A field absent from the JSON stays null in
            // DeviceInfoModel, and its TextView then shows empty text.
            DeviceInfoModel deviceInfoModel = new Gson().fromJson(deviceLicenseCodeLogModel.device_info, DeviceInfoModel.class);
            if (deviceInfoModel != null) {
                tvSystemVersion.setText(deviceInfoModel.system_version);
                tvSystemName.setText(deviceInfoModel.system_name);
                tvDeviceName.setText(deviceInfoModel.device_name);
                tvModelName.setText(deviceInfoModel.model_name);
            }
            // Set even when the JSON yields no model, since the activation time comes from the log
            // entry itself.
            tvLicenseCodeActivationTime.setText(DateTimeUtil.getInstance().getFormattedDateTimeStamp(deviceLicenseCodeLogModel.create_date));
        }
    }


    @OnClick(R.id.img_close)
    public void onViewClicked(View v) {
        // img_close is the only view bound to this handler.
        switch (v.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
        }
    }
}
