/*
 * Settings screen for the image editor: shape color and shape width, plus several on/off options.
 * The toggles are written to shared preferences as soon as they are tapped, while color and width
 * are only sent to the server when Save is pressed. init seeds color and width from the stored
 * login details, builds menuList of row models and hands it to ImageConfigurationAdapter. Each row
 * click is routed by its ConfigurationTypeEnum to the color picker, the width dropdown or a toggle
 * handler, and each of these updates the row model and then calls setAdapter to refresh. Save
 * sends a PUT request, and on a success response it copies color and width into the stored login
 * details before closing.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.login.UserModel;
import com.developer.homeinspecttech.model.viewmodel.ImageConfigurationViewModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ImageConfigurationActivity extends BaseAppCompatActivity implements ColorPickerDialogListener, AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_settings)
    RecyclerView rvSettings;
    private ImageConfigurationAdapter mAdapter;
    private List<ImageConfigurationViewModel> menuList;
    private UserLoginDetail loginDetail;
    /**
     * Width as a string, either from the stored configuration or from R.array.shape_width. It
     * falls back to "3".
     */
    private String selectedWidth;
    private DataTypeUtil dataTypeUtil;
    /**
     * Hex color string with a leading '#'. It sets the picker's starting color and is the value
     * sent on save.
     */
    private String selectedColor;
    private ArrayList<String> shapeWidthArrayList;
    /**
     * Tags the color picker so that onColorSelected only reacts to results from this dialog.
     */
    private static final int DIALOG_ID = 0;
    private SharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_image_configuration));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
        loginDetail = preference.getUserDetails();
        shapeWidthArrayList = new ArrayList<>();
        shapeWidthArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.shape_width)));
        // With no stored configuration, the defaults are red ("#FF0000") and width "3".
        if (loginDetail.data.user.user_configuration != null) {
            // The stored color may lack the '#'. Adding it keeps Color.parseColor in
            // setColorPicker working: "FF0000" becomes "#FF0000".
            if (!loginDetail.data.user.user_configuration.ie_shape_color.startsWith("#"))
                selectedColor = "#" + loginDetail.data.user.user_configuration.ie_shape_color;
            else
                selectedColor = loginDetail.data.user.user_configuration.ie_shape_color;
            // A null or empty stored width also falls back to "3".
            selectedWidth = (loginDetail.data.user.user_configuration.ie_shape_width != null && !loginDetail.data.user.user_configuration.ie_shape_width.isEmpty()) ? loginDetail.data.user.user_configuration.ie_shape_width : "3";
        } else {
            selectedColor = "#FF0000";
            selectedWidth = "3";
        }
        setMenuList();
        setAdapter();
    }

    /**
     * Rebuilds the list from scratch, reading each toggle from preferences. ShapeColor is always
     * at index 0, which onColorSelected relies on. The 360 identification row is added only while
     * the 360 feature preference is on, so the rows after it shift by one position.
     */
    public void setMenuList() {
        menuList = new ArrayList<>();
        menuList.add(new ImageConfigurationViewModel(getString(R.string.title_select_shape_color), selectedColor, false, EnumConstant.ConfigurationTypeEnum.ShapeColor));
        menuList.add(new ImageConfigurationViewModel("Select Shape Width", selectedWidth, false, EnumConstant.ConfigurationTypeEnum.ShapeWidth));
        menuList.add(new ImageConfigurationViewModel(getString(R.string.title_use_default_camera), null, preference.getBooleanInPref("AllowUseOfSystemDefaultCamera"), EnumConstant.ConfigurationTypeEnum.CameraType));
        menuList.add(new ImageConfigurationViewModel(getString(R.string.text_enable_360_image_feature), null, preference.getBooleanInPref("Enable360ImageFeature"), EnumConstant.ConfigurationTypeEnum.Enable360ImageFeature));
        if (preference.getBooleanInPref("Enable360ImageFeature")) {
            menuList.add(new ImageConfigurationViewModel(getString(R.string.text_enable_360_image_identification), null, preference.getBooleanInPref("Enable360ImageIdentification"), EnumConstant.ConfigurationTypeEnum.Enable360ImageIdentification));

        }
        menuList.add(new ImageConfigurationViewModel(getString(R.string.text_set_default_priority_color), null, preference.getBooleanInPref("SetDefaultPriorityColorInImageEditor"), EnumConstant.ConfigurationTypeEnum.SetDefaultPriorityColorInImageEditor));
    }

    public void setAdapter() {
        // The adapter is created and wired to this activity's click listener only once. Later
        // calls just push the current menuList through doRefresh.
        if (mAdapter == null) {
            mAdapter = new ImageConfigurationAdapter(this);
            mAdapter.setOnItemClickListener(this);
        }
        mAdapter.doRefresh(menuList);
        // RecyclerView setup runs only the first time. After that, refreshing goes through
        // doRefresh alone.
        if (rvSettings.getAdapter() == null) {
            rvSettings.setHasFixedSize(false);
            rvSettings.setLayoutManager(new LinearLayoutManager(this));
            rvSettings.setAdapter(mAdapter);
            rvSettings.setFocusable(false);
            rvSettings.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // here we are getting id of the menu item
        int id = item.getItemId();
        switch (id) {
            // Only color and width wait for this Save action. Toggles are already saved when
            // tapped, so going back through home keeps them but drops any unsaved color or width
            // change.
            case R.id.menu_save:
                doRequestForChangeUserConfig();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the profile menu, hiding its edit item and showing only save.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_edit);
        item.setVisible(false);
        item = menu.findItem(R.id.menu_save);
        item.setVisible(true);
        return true;
    }

    public void setColorPicker() {
        // The picker opens on the current selectedColor, or on red if that string is empty.
        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(false)
                .setDialogId(DIALOG_ID)
                .setColor(Color.parseColor(selectedColor.isEmpty() ? "#FF0000" : selectedColor))
                .setShowAlphaSlider(false)
                .setShowColorShades(true)
                .setAllowPresets(true)
                .show(ImageConfigurationActivity.this);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == DIALOG_ID) {
            // The mask drops the alpha byte and the result is formatted as six uppercase hex
            // digits. For example, color 0xFF00FF00 gives "#00FF00".
            selectedColor = String.format("#%06X", (0xFFFFFF & color));
            // Index 0 is the ShapeColor row, as fixed by setMenuList.
            menuList.get(0).setContent(selectedColor);
            setAdapter();
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes menuList, the same list last given to the adapter, so the row clicked
        // and the model read agree.
        EnumConstant.ConfigurationTypeEnum configurationTypeEnum = menuList.get(position).getConfigurationTypeEnum();
        switch (configurationTypeEnum) {
            case ShapeColor:
                setColorPicker();
                break;
            case CameraType:
                manageCameraType(position);
                break;
            case ShapeWidth:
                setShapeWidthDropDown(view, position);
                break;
            case Enable360ImageFeature:
                manage360ImageFeature(position);
                break;
            case Enable360ImageIdentification:
                manage360ImageIdentification(position);
                break;
            case SetDefaultPriorityColorInImageEditor:
                manageDefaultPriorityColorInImageEditor(position);
                break;
        }
    }

    private void setShapeWidthDropDown(View view, int itemPosition) {
        // Lists the R.array.shape_width strings. A pick updates both the row text and
        // selectedWidth, but the server only sees it on Save.
        new DropdownListUtil(this, view, shapeWidthArrayList,
                (selectedIndex -> {
                    menuList.get(itemPosition).setContent(shapeWidthArrayList.get(selectedIndex));
                    selectedWidth = shapeWidthArrayList.get(selectedIndex);
                    setAdapter();
                })).showDropDown(true);
    }

    private void manageCameraType(int position) {
        // Flips the row model and the preference together, so the checkbox shown and the stored
        // flag stay the same.
        if (menuList.get(position).isChecked()) {
            menuList.get(position).setChecked(false);
            preference.setBooleanInPref("AllowUseOfSystemDefaultCamera", false);
        } else {
            menuList.get(position).setChecked(true);
            preference.setBooleanInPref("AllowUseOfSystemDefaultCamera", true);
        }
        setAdapter();
    }

    private void manage360ImageIdentification(int position) {
        // Same toggle pattern, for the identification flag. This row only exists while the 360
        // feature is on.
        if (menuList.get(position).isChecked()) {
            menuList.get(position).setChecked(false);
            preference.setBooleanInPref("Enable360ImageIdentification", false);
        } else {
            menuList.get(position).setChecked(true);
            preference.setBooleanInPref("Enable360ImageIdentification", true);
        }
        setAdapter();
    }

    private void manage360ImageFeature(int position) {
        // Turning the feature off also clears the identification flag, so a hidden option cannot
        // stay on.
        if (menuList.get(position).isChecked()) {
            menuList.get(position).setChecked(false);
            preference.setBooleanInPref("Enable360ImageFeature", false);
            preference.setBooleanInPref("Enable360ImageIdentification", false);
        } else {
            menuList.get(position).setChecked(true);
            preference.setBooleanInPref("Enable360ImageFeature", true);
        }
        // The list is rebuilt rather than just refreshed, because the identification row has to
        // appear or disappear and the positions after it change.
        setMenuList();
        setAdapter();
    }

    private void manageDefaultPriorityColorInImageEditor(int position) {
        // Same toggle pattern, for the default priority color flag.
        if (menuList.get(position).isChecked()) {
            menuList.get(position).setChecked(false);
            preference.setBooleanInPref("SetDefaultPriorityColorInImageEditor", false);
        } else {
            menuList.get(position).setChecked(true);
            preference.setBooleanInPref("SetDefaultPriorityColorInImageEditor", true);
        }
        setAdapter();
    }

    private void doRequestForChangeUserConfig() {
        // The font is fixed as "Arial". Color and width are the current selections, and the
        // company id comes from the stored login details.
        final JSONObject postParams = HttpRequestHandler.getInstance().getUserConfigurationJson(selectedColor, "Arial", selectedWidth, loginDetail.data.company.company_id);

        String url = getString(R.string.user_configuration_url, loginDetail.data.user.user_id);
        new PutRequestWithHeader(this, loginDetail.token, postParams, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String string) {
                // A null response body does nothing, so the screen stays open.
                if (string != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(string);
                        String msg = String.valueOf(jsonObject.get("msg"));
                        String res = String.valueOf(jsonObject.get("res"));
                        // Only a success result updates the cached configuration. It is created
                        // first if the user had none, and then saved back to preferences.
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {
                            if (loginDetail.data.user.user_configuration == null) {
                                loginDetail.data.user.user_configuration = new UserModel.User_configuration();
                            }
                            loginDetail.data.user.user_configuration.ie_shape_color = selectedColor;
                            loginDetail.data.user.user_configuration.ie_shape_width = selectedWidth;
                            SharedPreference.getInstance().setUserDetails(loginDetail);
                        }
                        // The message is shown and the screen closes whether res succeeded or not,
                        // as long as the JSON parsed. If parsing throws, the screen stays open.
                        dataTypeUtil.showToast(ImageConfigurationActivity.this, msg);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int status, String message) {
                // On failure the server's message is shown and the screen stays open, so Save can
                // be pressed again.
                dataTypeUtil.showToast(ImageConfigurationActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

}
