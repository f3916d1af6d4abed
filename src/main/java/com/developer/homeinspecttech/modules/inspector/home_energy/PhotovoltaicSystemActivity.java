/*
 * Edits the photovoltaic (solar panel) section of a home energy score for one inspection. Context
 * arrives through a sticky HomeEnergyAssessmentsEvent, which EventBus delivers on the main thread
 * when init registers. The handler loads the about-home and photovoltaic records from the event's
 * view model or from the database, builds the year and direction dropdowns, then fills the form. A
 * checkbox shows or hides the whole section, and a yes/no radio pair decides whether the DC
 * capacity field or the panel count field is shown. Save validates the visible inputs, writes the
 * form into the record, persists it and pushes it back into the shared view model.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyAssessmentsEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in the bound views plus the loaded records below. Views must be bound before
 * init, because registering for the sticky event can fill the form straight away.
 */
public class PhotovoltaicSystemActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_Photovoltaic)
    AppCompatCheckBox cbPhotovoltaic;
    @BindView(R.id.tv_year_installed)
    AppCompatTextView tvYearInstalled;
    @BindView(R.id.et_photovoltaic_year_installed)
    AppCompatEditText etPhotovoltaicYearInstalled;
    @BindView(R.id.iv_year_installed_arrow)
    AppCompatImageView ivYearInstalledArrow;
    @BindView(R.id.tv_direction_panels)
    AppCompatTextView tvDirectionPanels;
    @BindView(R.id.et_direction_panels)
    AppCompatEditText etDirectionPanels;
    @BindView(R.id.iv_assessment_type_arrow)
    AppCompatImageView ivAssessmentTypeArrow;
    @BindView(R.id.tv_know_system_capacity)
    AppCompatTextView tvKnowSystemCapacity;
    @BindView(R.id.rg_know_system_capacity)
    RadioGroup rgKnowSystemCapacity;
    @BindView(R.id.rb_know_system_capacity_yes)
    AppCompatRadioButton rbKnowSystemCapacityYes;
    @BindView(R.id.rb_know_system_capacity_no)
    AppCompatRadioButton rbKnowSystemCapacityNo;
    @BindView(R.id.tv_dc_capacity)
    AppCompatTextView tvDcCapacity;
    @BindView(R.id.et_dc_capacity)
    AppCompatEditText etDcCapacity;
    @BindView(R.id.tv_no_of_panels)
    AppCompatTextView tvNoOfPanels;
    @BindView(R.id.et_no_of_panels)
    AppCompatEditText etNoOfPanels;

    /**
     * Identifies the inspection whose records are read, and is the id written into a saved record;
     * it is set from the event's inspection details.
     */
    private long inspectionId;
    private InspectionAdapterModel mInspectionDetails;
    private Inspection_Property mInspectionProperty;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    /**
     * Kept from the last event so that a save can store the updated record back into its view
     * model; it stays null if no event arrived.
     */
    private HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent;
    /**
     * The about-home record whose year built sets the earliest installed year offered and which is
     * passed to year validation; it may be null.
     */
    private Home_Energy_Score_About_Home homeEnergyScoreAboutHome;
    /**
     * Created once in init and appended to by getYearInstalledList; the dropdown callback reads it
     * by selected position.
     */
    private List<String> yearInstalledList;
    private List<EnumHomeEnergyConstant.DirectionPanelsFace> directionPanelsFaceList;
    /**
     * The record shown in and saved from the form; it is null until one is loaded, in which case
     * saveData creates a new one.
     */
    Home_Energy_Score_Photovoltaic homeEnergyScorePhotovoltaic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photovoltaic_system);
        // Binding must come before init, since the toolbar and every view are used as soon as the
        // sticky event is delivered during registration.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setToolbar();
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        yearInstalledList = new ArrayList<>();
        // Registering also delivers any pending sticky HomeEnergyAssessmentsEvent to onEvent,
        // which loads the data and populates the form.
        EventBus.getDefault().register(this);
    }

    private void setToolbar() {
        toolbar.setTitle(getString(R.string.title_photovoltaic_system));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Must run before the form is filled, because the direction lookup in
     * setPhotovoltaicSystemDetails searches directionPanelsFaceList.
     */
    private void getAllDropDownList() {
        getYearInstalledList();
        getDirectionPanelsFaceList();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("property")) {
            InspectionAdapterModel inspectionAdapterModel = (InspectionAdapterModel) bundle.getSerializable("property");
            mInspectionDetails = inspectionAdapterModel;
            if (mInspectionDetails != null) {
                mInspectionProperty = mInspectionDetails.getInspection_property();
                inspectionId = mInspectionDetails.getInspections().getInspection_id();
                getAboutHomeDetailsFromDB();
                getAllDropDownList();
                getDataFromDB();
                setPhotovoltaicSystemDetails();
            }
        }
    }

    private void getAboutHomeDetailsFromDB() {
        homeEnergyScoreAboutHome = databaseManager.getHomeEnergyScoreAboutHomeByInspectionId(inspectionId);
    }

    private void getDataFromDB() {
        homeEnergyScorePhotovoltaic = databaseManager.getHomeEnergyScorePhotovoltaicByInspectionId(inspectionId);
    }

    /**
     * Copies the record into the views. With no record, the fields keep their layout defaults and
     * only visibility is applied, based on the checkbox's current state.
     */
    private void setPhotovoltaicSystemDetails() {
        if (homeEnergyScorePhotovoltaic != null) {
            cbPhotovoltaic.setChecked(dataTypeUtil.intToBoolean(homeEnergyScorePhotovoltaic.getIs_photovoltaic_system()));
            etPhotovoltaicYearInstalled.setText(homeEnergyScorePhotovoltaic.getYear_installed());
            // The record stores the direction id, which is turned into display text here; an
            // unknown or empty id leaves the field blank.
            etDirectionPanels.setText(getSelectedDirectionFacedByFrontOfHouseValueOrId(
                    homeEnergyScorePhotovoltaic.getDirection_panels_face(), true));
            // Any value intToBoolean treats as false selects No, so a loaded record always ends
            // with one of the two radios checked.
            if (dataTypeUtil.intToBoolean(homeEnergyScorePhotovoltaic.getIs_system_capacity())) {
                rbKnowSystemCapacityYes.setChecked(true);
            } else {
                rbKnowSystemCapacityNo.setChecked(true);
            }
            etDcCapacity.setText(homeEnergyScorePhotovoltaic.getDc_capacity());
            etNoOfPanels.setText(homeEnergyScorePhotovoltaic.getNo_of_panels());
        }
        manageVisibility();
    }

    private void manageVisibility() {
        // Visibility follows the checkbox as it stands after loading, so a new form with the box
        // unchecked hides the whole section.
        if (cbPhotovoltaic.isChecked()) {
            manageVisibilityOfPhotovoltaicSystem(View.VISIBLE);
        } else {
            manageVisibilityOfPhotovoltaicSystem(View.GONE);
        }
    }

    @OnClick(R.id.cb_Photovoltaic)
    void onPhotovoltaicSelected(AppCompatCheckBox appCompatCheckBox) {
        if (appCompatCheckBox.isChecked()) {
            manageVisibilityOfPhotovoltaicSystem(View.VISIBLE);
        } else {
            manageVisibilityOfPhotovoltaicSystem(View.GONE);
        }
    }

    @OnClick({R.id.rb_know_system_capacity_yes, R.id.rb_know_system_capacity_no})
    void onSystemCapacitySelect(AppCompatRadioButton appCompatRadioButton) {
        // Only a click that leaves the button checked changes anything; clicking an already
        // checked button shows the same fields again.
        boolean isChecked = appCompatRadioButton.isChecked();
        switch (appCompatRadioButton.getId()) {
            case R.id.rb_know_system_capacity_yes:
                if (isChecked) {
                    manageVisibilityDCCapacity(View.VISIBLE);
                    manageVisibilityNumberOfPanels(View.GONE);
                }
                break;
            case R.id.rb_know_system_capacity_no:
                if (isChecked) {
                    manageVisibilityDCCapacity(View.GONE);
                    manageVisibilityNumberOfPanels(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the whole section. When showing, exactly one of the DC capacity and panel
     * count pairs becomes visible: Yes checked gives DC capacity, while No, or neither on a new
     * form, gives panel count. When hiding, both pairs are hidden.
     */
    private void manageVisibilityOfPhotovoltaicSystem(int visibility) {
        tvYearInstalled.setVisibility(visibility);
        etPhotovoltaicYearInstalled.setVisibility(visibility);
        ivYearInstalledArrow.setVisibility(visibility);

        tvDirectionPanels.setVisibility(visibility);
        etDirectionPanels.setVisibility(visibility);
        ivAssessmentTypeArrow.setVisibility(visibility);

        tvKnowSystemCapacity.setVisibility(visibility);
        rgKnowSystemCapacity.setVisibility(visibility);
        rbKnowSystemCapacityYes.setVisibility(visibility);
        rbKnowSystemCapacityNo.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (rbKnowSystemCapacityYes.isChecked()) {
                manageVisibilityDCCapacity(View.VISIBLE);
                manageVisibilityNumberOfPanels(View.GONE);
            } else {
                manageVisibilityDCCapacity(View.GONE);
                manageVisibilityNumberOfPanels(View.VISIBLE);
            }
        } else {
            manageVisibilityNumberOfPanels(visibility);
            manageVisibilityDCCapacity(visibility);
        }
    }

    private void manageVisibilityNumberOfPanels(int visibility) {
        tvNoOfPanels.setVisibility(visibility);
        etNoOfPanels.setVisibility(visibility);
    }

    private void manageVisibilityDCCapacity(int visibility) {
        tvDcCapacity.setVisibility(visibility);
        etDcCapacity.setVisibility(visibility);
    }

    /**
     * Fills the installed-year list from a starting year up to the current year. The start is 2000
     * unless a year built later than 2000 is found, with the about-home record taking priority
     * over the inspection property. For example, "2008" starts the list at "2008", while "1995" or
     * an empty value falls back to 2000. A non-numeric year text makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void getYearInstalledList() {
        int startingYear = 2000;
        if (homeEnergyScoreAboutHome != null && homeEnergyScoreAboutHome.getYear_built() != null &&
                !homeEnergyScoreAboutHome.getYear_built().isEmpty() &&
                Integer.parseInt(homeEnergyScoreAboutHome.getYear_built()) > 2000) {
            startingYear = Integer.parseInt(homeEnergyScoreAboutHome.getYear_built());
        } else if (mInspectionProperty != null && mInspectionProperty.getYear_build() != null &&
                !mInspectionProperty.getYear_build().isEmpty() &&
                Integer.parseInt(mInspectionProperty.getYear_build()) > 2000) {
            startingYear = Integer.parseInt(mInspectionProperty.getYear_build());
        }
        // The bound is inclusive: a starting year equal to the current year gives one entry, and a
        // starting year after it adds none.
        for (int i = startingYear; i <= DateTimeUtil.getInstance().getYear(); i++) {
            yearInstalledList.add(String.valueOf(i));
        }
        setYearInstalledDropDown();
    }

    private void getDirectionPanelsFaceList() {
        // Enum order becomes dropdown order, and the selected position indexes back into this same
        // list.
        directionPanelsFaceList = EnumHomeEnergyConstant.DirectionPanelsFace.getDirectionPanelsFaceList();
        setDirectionPanelsFaceDropDown();
    }

    private void setYearInstalledDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(this,
                etPhotovoltaicYearInstalled, yearInstalledList, selectedPosition -> {
            // The position indexes the list the dropdown was built from, so the text set is always
            // one of the offered years.
            etPhotovoltaicYearInstalled.setText(yearInstalledList.get(selectedPosition));
        });
        dropdownListUtil.showDropDown(false);
    }

    private void setDirectionPanelsFaceDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(this,
                etDirectionPanels, directionPanelsFaceList, selectedPosition -> {
            // Shows the entry's toString text; saveData later maps this text back to the entry's
            // id.
            etDirectionPanels.setText(directionPanelsFaceList.get(selectedPosition).toString());
        });
        dropdownListUtil.showDropDown(false);
    }

    /*
    Create option menu.
    */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Reuses the profile menu, leaving only Save visible on this screen.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        MenuItem edit = menu.findItem(R.id.menu_edit);
        MenuItem save = menu.findItem(R.id.menu_save);

        edit.setVisible(false);
        save.setVisible(true);
        return true;
    }

    /*
    Method used to handle event click.
    */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // Handle the case when the user clicks on the action bar Home button
                this.onBackPressed();
                return true;
            case R.id.menu_save:
                // Returning true even when validation fails consumes the click, so the user stays
                // on the screen with the error message.
                if (isValid()) {
                    saveData();
                }
                return true; // Close menu item event handled
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies every field, including a hidden DC capacity or panel count, so a value entered before
     * switching the radio is still stored. is_modified is set to 1 on each save.
     */
    private void saveData() {
        if (homeEnergyScorePhotovoltaic == null) {
            homeEnergyScorePhotovoltaic = new Home_Energy_Score_Photovoltaic();
        }
        homeEnergyScorePhotovoltaic.setInspection_id(inspectionId);
        homeEnergyScorePhotovoltaic.setIs_photovoltaic_system(dataTypeUtil.booleanToInt(cbPhotovoltaic.isChecked()));
        homeEnergyScorePhotovoltaic.setYear_installed(etPhotovoltaicYearInstalled.getText().toString().trim());
        // The field holds display text, which is mapped back to the enum id; text that matches no
        // entry stores an empty string.
        homeEnergyScorePhotovoltaic.setDirection_panels_face(getSelectedDirectionFacedByFrontOfHouseValueOrId(
                etDirectionPanels.getText().toString().trim(), false));
        homeEnergyScorePhotovoltaic.setIs_system_capacity(dataTypeUtil.booleanToInt(
                rbKnowSystemCapacityYes.isChecked()));
        homeEnergyScorePhotovoltaic.setDc_capacity(etDcCapacity.getText().toString().trim());
        homeEnergyScorePhotovoltaic.setNo_of_panels(etNoOfPanels.getText().toString().trim());
        homeEnergyScorePhotovoltaic.setIs_modified(1);

        insertOrUpdateHomeEnergyScorePhotovoltaicSystemInDB();
    }

    private void insertOrUpdateHomeEnergyScorePhotovoltaicSystemInDB() {
        databaseManager.insertOrUpdateHomeEnergyScorePhotovoltaic(homeEnergyScorePhotovoltaic);
        // Putting the saved record into the shared view model lets a later onEvent with the same
        // view model pick it up instead of querying the database.
        if (homeEnergyAssessmentsEvent != null &&
                homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null) {
            homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScorePhotovoltaic(
                    homeEnergyScorePhotovoltaic);
        }
        dataTypeUtil.setIntentForResult(this);
    }

    /**
     * Checks run only when the section is enabled and stop at the first failure, which shows a
     * toast and focuses the offending field. The order is installed year, then DC capacity in 0.05
     * to 100 when Yes is checked, then panel count in 1 to 100 when No is checked. Each error
     * branch fires when validateEmptyEditText returns false and the year or range check that
     * follows returns true.
     */
    public boolean isValid() {
        if (cbPhotovoltaic.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etPhotovoltaicYearInstalled) &&
                    ValidationUtil.validateYearInstalled(etPhotovoltaicYearInstalled.getText().toString().trim(),
                            homeEnergyScoreAboutHome, mInspectionProperty)) {
                dataTypeUtil.showToast(PhotovoltaicSystemActivity.this,
                        getString(R.string.err_msg_select_valid_year_installed));
                ValidationUtil.requestFocus(PhotovoltaicSystemActivity.this, etPhotovoltaicYearInstalled);
                return false;
            } else if (rbKnowSystemCapacityYes.isChecked() &&
                    !ValidationUtil.validateEmptyEditText(etDcCapacity) &&
                    ValidationUtil.validateRange(etDcCapacity, 0.05, 100.0)) {
                dataTypeUtil.showToast(PhotovoltaicSystemActivity.this,
                        getString(R.string.err_msg_select_DC_capacity_value_between_05_100));
                ValidationUtil.requestFocus(PhotovoltaicSystemActivity.this, etDcCapacity);
                return false;
            } else if (rbKnowSystemCapacityNo.isChecked() &&
                    !ValidationUtil.validateEmptyEditText(etNoOfPanels) &&
                    ValidationUtil.validateRange(etNoOfPanels, 1.0, 100.0)) {
                dataTypeUtil.showToast(PhotovoltaicSystemActivity.this,
                        getString(R.string.err_msg_enter_no_of_panels_value_between_1_100));
                ValidationUtil.requestFocus(PhotovoltaicSystemActivity.this, etNoOfPanels);
                return false;
            }
        }
        return true;
    }

    /**
     * A two-way lookup over directionPanelsFaceList. With isGetValueFromId true, it matches an
     * entry's id and returns its toString text; otherwise it matches the toString text and returns
     * the id. Null, empty or unmatched input returns an empty string, and the first matching entry
     * wins. The list must already be loaded by getDirectionPanelsFaceList.
     */
    private String getSelectedDirectionFacedByFrontOfHouseValueOrId(String value, boolean isGetValueFromId) {
        String directionFaced = "";
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.DirectionPanelsFace> directionFacedOptional =
                    StreamSupport.stream(directionPanelsFaceList).filter(directionFaced1 -> {
                        String name = "";
                        if (isGetValueFromId) {
                            name = directionFaced1.getId();
                        } else {
                            name = directionFaced1.toString();
                        }
                        return name.equals(value);
                    }).findFirst();
            if (directionFacedOptional.isPresent()) {
                if (isGetValueFromId) {
                    directionFaced = directionFacedOptional.get().toString();
                } else {
                    directionFaced = directionFacedOptional.get().getId();
                }
            }
        }
        return directionFaced;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering events to this activity after it is
        // destroyed and drops its reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent) {
        if (homeEnergyAssessmentsEvent != null) {
            this.homeEnergyAssessmentsEvent = homeEnergyAssessmentsEvent;
            mInspectionDetails = homeEnergyAssessmentsEvent.getInspectionDetails();
            if (mInspectionDetails != null) {
                mInspectionProperty = mInspectionDetails.getInspection_property();
                // getInspections() is used without a null check, so the inspection details must
                // carry an inspections object.
                inspectionId = mInspectionDetails.getInspections().getInspection_id();
                if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null) {
                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreAboutHome() != null) {
                        homeEnergyScoreAboutHome = homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreAboutHome();
                    } else {
                        // A null result is still stored, so the next event with this view model
                        // queries the database again.
                        homeEnergyScoreAboutHome = databaseManager.getHomeEnergyScoreAboutHomeByInspectionId(mInspectionDetails.getInspections().getInspection_id());
                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreAboutHome(homeEnergyScoreAboutHome);
                    }
                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScorePhotovoltaic() != null) {
                        homeEnergyScorePhotovoltaic = homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScorePhotovoltaic();
                    } else {
                        // As with the about-home record, a missing photovoltaic record leaves the
                        // view model's value null, so saveData will create a new record.
                        homeEnergyScorePhotovoltaic = databaseManager.getHomeEnergyScorePhotovoltaicByInspectionId(inspectionId);
                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScorePhotovoltaic(homeEnergyScorePhotovoltaic);
                    }
                } else {
                    getAboutHomeDetailsFromDB();
                    getDataFromDB();
                }
                getAllDropDownList();
                setPhotovoltaicSystemDetails();
            }
        }
    }
}
