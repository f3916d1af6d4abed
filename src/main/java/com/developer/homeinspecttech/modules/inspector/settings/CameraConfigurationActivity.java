/*
 * Shows camera settings as a two-row list: a checkbox for camera logging and a default-resolution
 * picker. init builds the rows from preferences and hands the list to CameraConfigurationAdapter,
 * with the activity registered as the adapter's listener. When a row's checkbox is clicked,
 * onCheckBoxClick updates that row's model in the shared list. For the logging row only, it also
 * writes the new value back to preferences.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.CameraConfigurationModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class CameraConfigurationActivity extends BaseAppCompatActivity implements CameraConfigurationAdapter.CameraConfigurationActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_settings)
    RecyclerView rvSettings;

    private List<CameraConfigurationModel> menuList;
    private CameraConfigurationAdapter mAdapter;
    private SharedPreference preference;
    /**
     * Holds this activity. It is set in init before setAdapter passes it to the adapter.
     */
    private CameraConfigurationAdapter.CameraConfigurationActionListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_settings layout, which supplies the toolbar and rv_settings.
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        toolbar.setTitle(getString(R.string.title_camera_configuration));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preference = SharedPreference.getInstance();
        mListener  = this;

        // The list must exist before setAdapter, which passes it to doRefresh.
        setMenuList();
        setAdapter();
    }


    /**
     * Row order matters, because the position reported by a click is used to index this list.
     * Missing preferences fall back to 0 for logging and to the HD id for resolution.
     */
    public void setMenuList() {
        menuList = new ArrayList<>();
        menuList.add(new CameraConfigurationModel(
                getString(R.string.text_do_you_want_to_enable_logs_for_camera), preference.getIntInPref("IsCameraLogOn", 0)
        ,EnumConstant.CameraConfigurationEnum.EnableCameraLogs));


        menuList.add(new CameraConfigurationModel(
                getString(R.string.text_select_default_camera_resolution), preference.getIntInPref("DefaultCameraResolution",EnumConstant.CameraResolutionEnum.HD.getId())
                , EnumConstant.CameraConfigurationEnum.DefaultCameraResolution));
    }

    /**
     * Creates the adapter and configures the RecyclerView only on the first call. Later calls just
     * hand the current list to doRefresh.
     */
    public void setAdapter() {

        if (mAdapter == null)
            mAdapter = new CameraConfigurationAdapter(this, mListener);

        if (rvSettings.getAdapter() == null) {
            rvSettings.setHasFixedSize(false);
            rvSettings.setLayoutManager(new LinearLayoutManager(this));
            rvSettings.setAdapter(mAdapter);
            rvSettings.setFocusable(false);
            rvSettings.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(menuList);
    }

    /**
     * Sets the row's flag to 1 or 0 in the same list object the adapter holds, so a rebind shows
     * the new state. A null or empty list makes the call do nothing.
     */
    @Override
    public void onCheckBoxClick(int position, boolean isChecked) {
        if (menuList != null && !menuList.isEmpty()) {
            CameraConfigurationModel item = menuList.get(position);

            if (isChecked)
                item.setIsSelected(1);
            else
                item.setIsSelected(0);

            // Only the logging row is saved here. A checkbox event for any other row changes the
            // model alone.
            if (item.getCameraConfigurationEnum().getId() == EnumConstant.CameraConfigurationEnum.EnableCameraLogs.getId()){
                preference.setIntInPref("IsCameraLogOn", item.getIsSelected());

            }
        }
    }

    /**
     * The toolbar up arrow is routed to onBackPressed, just like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
