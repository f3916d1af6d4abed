/*
 * Runs the screen for entering the "about this home" part of a home energy score for one
 * inspection. After onCreate binds the views it registers with EventBus, and the sticky
 * HomeEnergyAssessmentsEvent drives the rest of loading. The event handler loads the property, the
 * state list and every dropdown list, then takes the saved record from the event's view model or
 * the database and fills the form. If there is no saved record, the form is prefilled from the
 * property instead. Saving validates the form, copies each field into the record, writes it
 * through the database manager and stores the record back on the view model.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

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
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant.AssessmentType;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant.DirectionFacedByFrontOfHouse;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant.InteriorFloorToCeilingHeight;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyAssessmentsEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form activity whose data arrives only through the sticky event, so the inspection-dependent
 * fields stay null until onEvent has run.
 */
public class AboutHomeActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_address)
    AppCompatEditText etAddress;
    @BindView(R.id.et_city)
    AppCompatEditText etCity;
    @BindView(R.id.et_state)
    AppCompatEditText etState;
    @BindView(R.id.et_zip)
    AppCompatEditText etZip;
    @BindView(R.id.et_assessment_type)
    AppCompatEditText etAssessmentType;
    @BindView(R.id.et_assessment_date)
    AppCompatEditText etAssessmentDate;
    @BindView(R.id.et_comment)
    AppCompatEditText etComment;
    @BindView(R.id.et_year_built)
    AppCompatEditText etYearBuilt;
    @BindView(R.id.et_no_of_bedroom)
    AppCompatEditText etNoOfBedroom;
    @BindView(R.id.et_stories_above_ground_level)
    AppCompatEditText etStoriesAboveGroundLevel;
    @BindView(R.id.et_floor_to_ceiling_height)
    AppCompatEditText etFloorToCeilingHeight;
    @BindView(R.id.et_conditioned_floor_area)
    AppCompatEditText etConditionedFloorArea;
    @BindView(R.id.et_house_direction)
    AppCompatEditText etHouseDirection;
    @BindView(R.id.rb_blower_test_yes)
    AppCompatRadioButton rbBlowerTestYes;
    @BindView(R.id.rb_blower_test_no)
    AppCompatRadioButton rbBlowerTestNo;
    @BindView(R.id.rb_air_sealed_yes)
    AppCompatRadioButton rbAirSealedYes;
    @BindView(R.id.rb_air_sealed_no)
    AppCompatRadioButton rbAirSealedNo;
    @BindView(R.id.et_air_leakage_rate)
    AppCompatEditText etAirLeakageRate;
    @BindView(R.id.iv_air_leakage_rate_help)
    AppCompatImageView ivAirLeakageRateHelp;
    @BindView(R.id.tv_air_leakage_rate)
    AppCompatTextView tvAirLeakageRate;

    /**
     * Obtained in init and used both to read records and property data and to write the saved
     * record.
     */
    private IDatabaseManager databaseManager;
    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    /**
     * Comes from the event; its inspection id and property id key every database lookup on this
     * screen.
     */
    private InspectionAdapterModel mInspectionDetails;
    private Inspection_Property mInspectionProperty;
    /**
     * The record being edited. It is null when none has been saved yet, and the form is then
     * prefilled from the property and a new record is built on save.
     */
    Home_Energy_Score_About_Home homeEnergyScoreAboutHome;
    private List<EnumHomeEnergyConstant.InteriorFloorToCeilingHeight> interiorFloorToCeilingHeightList;
    private List<EnumHomeEnergyConstant.DirectionFacedByFrontOfHouse> directionFacedByFrontOfHouseList;
    private List<EnumHomeEnergyConstant.AssessmentType> assessmentTypeList;
    /**
     * Filled with plain counts by getNumberOfBedrooms and getStoriesAboveGroundLevel. Their
     * dropdowns write the chosen number as text.
     */
    private List<Integer> numberOfBedroomList, storiesAboveGroundLevelList;
    private DateTimeUtil dateTimeUtil;
    /**
     * Date the picker opens on. It is parsed from the shown field when a record loads and replaced
     * by each pick.
     */
    private Date startDate;
    private ArrayList<State> stateArrayList;
    /**
     * Kept so a save can push the updated record back into the event's view model.
     */
    HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent;
    /**
     * Theme passed to DatePickerDialog. Zero leaves the platform default, and API 21 and up use
     * DialogTheme.
     */
    int style = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_home);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Sets up helpers and empty lists before subscribing. Registering last means a pending sticky
     * event can be handled at once and still find the views bound and the helpers ready.
     */
    private void init() {
        setToolbar();
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dateTimeUtil = DateTimeUtil.getInstance();
        numberOfBedroomList = new ArrayList<>();
        storiesAboveGroundLevelList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }
        EventBus.getDefault().register(this);
    }

    private void setToolbar() {
        toolbar.setTitle(getString(R.string.title_about_home));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Used when the event has no view model. It reads the saved record by inspection id and leaves
     * null if none exists.
     */
    private void getDataFromDB() {
        homeEnergyScoreAboutHome = databaseManager.getHomeEnergyScoreAboutHomeByInspectionId(mInspectionDetails.getInspections().getInspection_id());
    }

    /**
     * Fills the form from the saved record when there is one, otherwise from the property. It must
     * run after the state list and the enum lists are loaded, because each value lookup below
     * streams over them.
     */
    private void setAboutThisHomeDetails() {
        if (homeEnergyScoreAboutHome != null) {
            etAddress.setText(homeEnergyScoreAboutHome.getStreet_address());
            etCity.setText(homeEnergyScoreAboutHome.getCity());
            etZip.setText(homeEnergyScoreAboutHome.getZip_code());
            etComment.setText(homeEnergyScoreAboutHome.getComment());

            // The record stores a state short code while the field shows the full name. If no
            // state matches, the field keeps its previous text.
            State mState = getStateByShortCodeOrName(homeEnergyScoreAboutHome.getState(), true);
            if (mState != null)
                etState.setText(mState.getState_name());

            etConditionedFloorArea.setText(homeEnergyScoreAboutHome.getConditioned_floor_area());
            etYearBuilt.setText(homeEnergyScoreAboutHome.getYear_built());

            etAssessmentType.setText(getAssessmentTypeValue());
            // Stored dates use yyyy-MM-dd and the field shows MM/dd/yyyy. startDate is then parsed
            // back from the shown text so the picker opens on the saved day.
            etAssessmentDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd",
                    "MM/dd/yyyy", homeEnergyScoreAboutHome.getAssessment_date()));
            startDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etAssessmentDate.getText().toString().trim());
            etNoOfBedroom.setText(homeEnergyScoreAboutHome.getBedrooms());
            etStoriesAboveGroundLevel.setText(homeEnergyScoreAboutHome.getGround_level());
            etConditionedFloorArea.setText(homeEnergyScoreAboutHome.getConditioned_floor_area());
            etAirLeakageRate.setText(homeEnergyScoreAboutHome.getAir_leakage());

            // The stored flag is an int. Anything dataTypeUtil does not read as true checks No, so
            // every loaded record leaves one button of each pair checked.
            if (dataTypeUtil.intToBoolean(homeEnergyScoreAboutHome.getIs_blower_door_test()))
                rbBlowerTestYes.setChecked(true);
            else
                rbBlowerTestNo.setChecked(true);
            if (dataTypeUtil.intToBoolean(homeEnergyScoreAboutHome.getIs_air_sealed()))
                rbAirSealedYes.setChecked(true);
            else
                rbAirSealedNo.setChecked(true);

            etFloorToCeilingHeight.setText(getInteriorFloorToCeilingHeightValue());
            etHouseDirection.setText(getDirectionFacedByFrontOfHouseValue());

        } else {
            setPropertyDetails();
        }

        // manage visibility
        manageVisibility();
    }

    /**
     * The air leakage row is shown only when Yes is checked for the blower door test and a saved
     * record exists. With no record the second check hides the row whatever the radio state is.
     */
    private void manageVisibility() {
        if (rbBlowerTestYes.isChecked()) {
            manageVisibilityOfAirLeakageRate(View.VISIBLE);
        } else {
            manageVisibilityOfAirLeakageRate(View.GONE);
        }
        if (homeEnergyScoreAboutHome == null) {
            manageVisibilityOfAirLeakageRate(View.GONE);
        }
    }

    /**
     * Looks up the property by the inspection's property id. setPropertyDetails needs it when no
     * saved record exists.
     */
    private void setPropertyFromDB() {
        mInspectionProperty = databaseManager.getInspectionPropertyByPropertyId(mInspectionDetails.getInspections().getProperty_id());
    }

    /**
     * States are limited to the logged-in company's country id. The list must be loaded before
     * setPropertyDetails or the state-name lookups run, because both search it.
     */
    private void getStateList() {
        stateArrayList = databaseManager.getStatesByCountryId(loginDetail.data.company.country_id);
        setStateDropDown();
    }

    private void getAssessmentType() {
        assessmentTypeList = AssessmentType.getAssessmentTypeList();
        setAssessmentTypeDropDown();
    }

    private void getDirectionFacedByFrontOfHouse() {
        directionFacedByFrontOfHouseList = DirectionFacedByFrontOfHouse.getDirectionFacedByFrontOfHouseList();
        setDirectionFacedByFrontOfHouseDropDown();
    }

    /**
     * Adds the counts 1 through 10, so dropdown position 0 writes "1" and position 9 writes "10".
     */
    private void getNumberOfBedrooms() {
        for (int i = 1; i <= 10; i++) {
            numberOfBedroomList.add(i);
        }
        setNumberOfBedroomDropDown();
    }

    /**
     * Adds the counts 1 through 4, so position 3 writes "4".
     */
    private void getStoriesAboveGroundLevel() {
        for (int i = 1; i <= 4; i++) {
            storiesAboveGroundLevelList.add(i);
        }
        setStoriesAboveGroundLevelDropDown();
    }

    private void getInteriorFloorToCeilingHeight() {
        interiorFloorToCeilingHeightList = InteriorFloorToCeilingHeight.getInteriorFloorToCeilingHeightList();
        setInteriorFloorToCeilingHeightDropDown();
    }

    /**
     * Each dropdown writes the chosen item's toString into its field. The Id lookups later match
     * that text to turn it back into a stored id.
     */
    private void setStateDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(AboutHomeActivity.this, etState, stateArrayList,
                position -> etState.setText(stateArrayList.get(position).toString()));
        dropdownListUtil.showDropDown(false);
    }

    private void setAssessmentTypeDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(AboutHomeActivity.this, etAssessmentType, assessmentTypeList,
                position -> etAssessmentType.setText(assessmentTypeList.get(position).toString()));
        dropdownListUtil.showDropDown(false);
    }

    private void setNumberOfBedroomDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(AboutHomeActivity.this, etNoOfBedroom, numberOfBedroomList,
                position -> etNoOfBedroom.setText(String.valueOf(numberOfBedroomList.get(position))));
        dropdownListUtil.showDropDown(false);
    }

    private void setStoriesAboveGroundLevelDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(AboutHomeActivity.this, etStoriesAboveGroundLevel, storiesAboveGroundLevelList,
                position -> etStoriesAboveGroundLevel.setText(String.valueOf(storiesAboveGroundLevelList.get(position))));
        dropdownListUtil.showDropDown(false);
    }

    private void setInteriorFloorToCeilingHeightDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(AboutHomeActivity.this, etFloorToCeilingHeight, interiorFloorToCeilingHeightList,
                position -> etFloorToCeilingHeight.setText(interiorFloorToCeilingHeightList.get(position).toString()));
        dropdownListUtil.showDropDown(false);
    }

    private void setDirectionFacedByFrontOfHouseDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(AboutHomeActivity.this, etHouseDirection, directionFacedByFrontOfHouseList,
                position -> etHouseDirection.setText(directionFacedByFrontOfHouseList.get(position).toString()));
        dropdownListUtil.showDropDown(false);
    }

    /**
     * Prefills the fields the property record can supply when no home energy record exists. The
     * address text is composed by dataTypeUtil from the property.
     */
    private void setPropertyDetails() {
        if (mInspectionProperty != null) {
            etAddress.setText(dataTypeUtil.getAddress(AboutHomeActivity.this, mInspectionProperty));
            etCity.setText(mInspectionProperty.getCity());
            setState(mInspectionProperty.getState_id());
            etZip.setText(mInspectionProperty.getZip_code());
            etYearBuilt.setText(mInspectionProperty.getYear_build());
            etConditionedFloorArea.setText(mInspectionProperty.getSquare_footage());
        }
    }

    /**
     * Shows the first state whose id equals stateId. With a null or empty list, or no match, the
     * field is left unchanged.
     */
    private void setState(long stateId) {
        if (stateArrayList != null && !stateArrayList.isEmpty()) {
            Optional<State> state = StreamSupport.stream(stateArrayList)
                    .filter(mState -> mState.getState_id() == stateId)
                    .findFirst();
            if (state.isPresent()) {
                etState.setText(state.get().getState_name());
            }
        }
    }

    /**
     * Returns the first state whose short code (isShortCode true) or full name (false) equals the
     * argument. It returns null for a null argument, a null or empty list, or no match. Loading
     * converts a stored code to a name, and saving converts the typed name back to a code.
     */
    private State getStateByShortCodeOrName(String shortCodeOrName, boolean isShortCode) {
        if (shortCodeOrName != null && (stateArrayList != null && !stateArrayList.isEmpty())) {
            Optional<State> state = StreamSupport.stream(stateArrayList)
                    .filter(mState -> {
                        if (isShortCode)
                            return mState.getShort_code().equals(shortCodeOrName);
                        else
                            return mState.getState_name().equals(shortCodeOrName);
                    })
                    .findFirst();
            if (state.isPresent()) {
                return state.get();
            }
        }
        return null;
    }

    /**
     * Opens the picker on startDate when one is set, otherwise on today. The dialog caps selection
     * at the current time, so no future day can be picked.
     */
    @OnClick(R.id.et_assessment_date)
    public void setAssessmentDate() {
        // Default to the previously chosen date, otherwise the current date
        Calendar cal = Calendar.getInstance();
        if (startDate != null && !startDate.toString().isEmpty())
            cal.setTime(startDate);

        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);
        int d = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, style, (view, year, month, dayOfMonth) -> {
            // DatePicker months count from 0, so month is shifted by one before the string is
            // built. A pick with month index 0 produces "-1-" in the middle. The text is then
            // reformatted for display.
            String date = year + "-" + (month + 1) + "-" + dayOfMonth;
            cal.set(year, month, dayOfMonth);
            // Remembering the pick makes the next opening of the dialog start on it.
            startDate = cal.getTime();
            etAssessmentDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", date));
        }, y, m, d);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Returns true for both handled items, so save is consumed even when validation fails and
     * nothing is written.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                if (isValid()) {
                    saveData();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies every field into the record, creating a new one if none was loaded. Enum-backed
     * fields are stored as ids from the Id lookups, which return null when the field text matches
     * no constant. If the typed state name matches no state, the previous state value on an
     * existing record is kept.
     */
    private void saveData() {
        if (homeEnergyScoreAboutHome == null)
            homeEnergyScoreAboutHome = new Home_Energy_Score_About_Home();

        homeEnergyScoreAboutHome.setInspection_id(mInspectionDetails.getInspections().getInspection_id());
        homeEnergyScoreAboutHome.setStreet_address(etAddress.getText().toString().trim());
        homeEnergyScoreAboutHome.setCity(etCity.getText().toString().trim());
        State mState = getStateByShortCodeOrName(etState.getText().toString().trim(), false);
        if (mState != null)
            homeEnergyScoreAboutHome.setState(mState.getShort_code());
        homeEnergyScoreAboutHome.setZip_code(etZip.getText().toString().trim());
        homeEnergyScoreAboutHome.setAssessment_type(getAssessmentTypeId());
        homeEnergyScoreAboutHome.setAssessment_date(dateTimeUtil.getFormattedDateTime(
                "MM/dd/yyyy",
                "yyyy-MM-dd",
                etAssessmentDate.getText().toString().trim()
        ));
        homeEnergyScoreAboutHome.setComment(etComment.getText().toString().trim());
        homeEnergyScoreAboutHome.setYear_built(etYearBuilt.getText().toString().trim());
        homeEnergyScoreAboutHome.setBedrooms(etNoOfBedroom.getText().toString().trim());
        homeEnergyScoreAboutHome.setGround_level(etStoriesAboveGroundLevel.getText().toString().trim());
        homeEnergyScoreAboutHome.setInterior_floor_to_ceiling_height(getInteriorFloorToCeilingHeightId());
        homeEnergyScoreAboutHome.setConditioned_floor_area(etConditionedFloorArea.getText().toString().trim());
        homeEnergyScoreAboutHome.setDirection_faced_of_front_of_home(getDirectionFacedByFrontOfHouseId());
        homeEnergyScoreAboutHome.setIs_blower_door_test(dataTypeUtil.booleanToInt(rbBlowerTestYes.isChecked()));
        homeEnergyScoreAboutHome.setIs_air_sealed(dataTypeUtil.booleanToInt(rbAirSealedYes.isChecked()));
        // The leakage text is saved whether or not its row is visible. The unit is always written
        // as "CFM".
        homeEnergyScoreAboutHome.setAir_leakage(etAirLeakageRate.getText().toString().trim());
        homeEnergyScoreAboutHome.setUnit("CFM");
        // Set on every save, whether the record is new or existing.
        homeEnergyScoreAboutHome.setIs_modified(1);

        insertOrUpdateHomeEnergyScoreAboutThisHomeInDB();
    }

    /**
     * After the database write, the same record object is placed on the view model. A later
     * opening of this screen with that event then reads it from the view model rather than the
     * database.
     */
    private void insertOrUpdateHomeEnergyScoreAboutThisHomeInDB() {
        databaseManager.insertOrUpdateHomeEnergyScoreAboutHome(homeEnergyScoreAboutHome);
        if (homeEnergyAssessmentsEvent != null && homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null)
            homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreAboutHome(homeEnergyScoreAboutHome);

        // Final step of a save, handed to dataTypeUtil with this activity.
        dataTypeUtil.setIntentForResult(AboutHomeActivity.this);
    }

    /**
     * Reuses the profile menu but hides its edit item and shows only save.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        MenuItem menuEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuItem = menu.findItem(R.id.menu_save);
        menuEdit.setVisible(false);
        menuItem.setVisible(true);

        return true;
    }

    /**
     * Toggles the air leakage row as the blower door answer changes. Hiding it does not clear the
     * entered value.
     */
    @OnClick({R.id.rb_blower_test_no, R.id.rb_blower_test_yes})
    public void OnRadioButtonEvent(AppCompatRadioButton radioButton) {
        switch (radioButton.getId()) {
            case R.id.rb_blower_test_yes:
                manageVisibilityOfAirLeakageRate(View.VISIBLE);
                break;
            case R.id.rb_blower_test_no:
                manageVisibilityOfAirLeakageRate(View.GONE);
                break;
        }
    }

    private void manageVisibilityOfAirLeakageRate(int visibility) {
        tvAirLeakageRate.setVisibility(visibility);
        ivAirLeakageRateHelp.setVisibility(visibility);
        etAirLeakageRate.setVisibility(visibility);
    }

    /**
     * Each help icon opens a dialog with its own title and description string pair. Any id not
     * listed does nothing.
     */
    @OnClick({R.id.iv_floor_to_ceiling_height_help, R.id.iv_conditioned_floor_area_help, R.id.iv_house_direction_help,
            R.id.iv_blower_test_question_help, R.id.iv_air_leakage_rate_help, R.id.iv_air_sealed_question_help,
            R.id.iv_year_built_help, R.id.iv_no_of_bedroom_help, R.id.iv_stories_above_ground_level_help,
            R.id.iv_assessment_date_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_floor_to_ceiling_height_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_int_floor_to_cleaning_title, R.string.help_int_floor_to_cleaning_desc);
                break;
            case R.id.iv_conditioned_floor_area_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_conditioned_floor_area_title, R.string.help_conditioned_floor_area_desc);
                break;
            case R.id.iv_house_direction_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_direction_title, R.string.help_direction_desc);
                break;
            case R.id.iv_blower_test_question_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_blower_door_title, R.string.help_blower_door_desc);
                break;
            case R.id.iv_air_sealed_question_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_air_sealed_title, R.string.help_air_sealed_desc);
                break;
            case R.id.iv_air_leakage_rate_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_leakage_title, R.string.help_leakage_desc);
                break;
            case R.id.iv_year_built_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_year_built_help_title, R.string.help_year_built_help_desc);
                break;
            case R.id.iv_no_of_bedroom_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_bedrooms_title, R.string.help_bedrooms_desc);
                break;
            case R.id.iv_stories_above_ground_level_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_stories_above_title, R.string.help_stories_above_desc);
                break;
            case R.id.iv_assessment_date_help:
                dataTypeUtil.helpDialog(AboutHomeActivity.this, R.string.help_assessment_date_title, R.string.help_assessment_date_desc);
                break;
        }
    }

    /**
     * Runs the checks in order: zip, year built, conditioned floor area, then air leakage. The
     * first one that fails shows its toast, moves focus to that field and returns false, so only
     * one message appears per save attempt.
     */
    public boolean isValid() {
        if (!ValidationUtil.validateEmptyEditText(etZip) && ValidationUtil.validateLength(etZip, 5)) {
            dataTypeUtil.showToast(AboutHomeActivity.this, getString(R.string.err_msg_enter_valid_zip));
            ValidationUtil.requestFocus(AboutHomeActivity.this, etZip);
            return false;
        }

        // Because of the "or", Integer.parseInt runs only when the length check returns false. It
        // compares the year against dateTimeUtil's current year.
        if (!ValidationUtil.validateEmptyEditText(etYearBuilt) && (ValidationUtil.validateLength(etYearBuilt, 4)
                || Integer.parseInt(etYearBuilt.getText().toString()) > dateTimeUtil.getYear())) {
            dataTypeUtil.showToast(AboutHomeActivity.this, getString(R.string.err_msg_enter_valid_year_build));
            ValidationUtil.requestFocus(AboutHomeActivity.this, etYearBuilt);
            return false;
        }

        // The range given is 250 to 25000, matching the error text shown for this field.
        if (!ValidationUtil.validateEmptyEditText(etConditionedFloorArea) && ValidationUtil.validateRange(etConditionedFloorArea, 250, 25000)) {
            dataTypeUtil.showToast(AboutHomeActivity.this, getString(R.string.err_msg_enter_total_conditioned_floor_area_between_250_25000));
            ValidationUtil.requestFocus(AboutHomeActivity.this, etConditionedFloorArea);
            return false;
        }

        // Air leakage is checked only when the blower door test is Yes. The range given is 1 to
        // 25000.
        if (rbBlowerTestYes.isChecked() && !ValidationUtil.validateEmptyEditText(etAirLeakageRate) && ValidationUtil.validateRange(etAirLeakageRate, 1, 25000)) {
            dataTypeUtil.showToast(AboutHomeActivity.this, getString(R.string.err_msg_enter_air_leakage_rate_between_1_25000));
            ValidationUtil.requestFocus(AboutHomeActivity.this, etAirLeakageRate);
            return false;
        }

        return true;
    }

    /**
     * Maps the field text back to a stored id by comparing it with each constant's resource
     * string. The match works only when that string equals the toString the dropdown wrote. It
     * returns null when nothing matches, for example an empty field.
     */
    public String getInteriorFloorToCeilingHeightId() {
        Optional<InteriorFloorToCeilingHeight> interiorFloorToCeilingHeight = StreamSupport.stream(interiorFloorToCeilingHeightList)
                .filter(mInteriorFloorToCeilingHeight -> getString(mInteriorFloorToCeilingHeight.getValueResourceId()).equals(etFloorToCeilingHeight.getText().toString().trim()))
                .findFirst();
        if (interiorFloorToCeilingHeight.isPresent()) {
            return interiorFloorToCeilingHeight.get().getId();
        }
        return null;
    }


    /**
     * Maps the record's stored id to display text, or "" so the field is cleared when the id is
     * absent or unknown. It reads homeEnergyScoreAboutHome, so it must only be called while the
     * record is non-null.
     */
    public String getInteriorFloorToCeilingHeightValue() {
        Optional<InteriorFloorToCeilingHeight> interiorFloorToCeilingHeight = StreamSupport.stream(interiorFloorToCeilingHeightList)
                .filter(mInteriorFloorToCeilingHeight -> mInteriorFloorToCeilingHeight.getId().equals(homeEnergyScoreAboutHome.getInterior_floor_to_ceiling_height()))
                .findFirst();
        if (interiorFloorToCeilingHeight.isPresent()) {
            return interiorFloorToCeilingHeight.get().toString();
        }
        return "";
    }

    /**
     * Same text-to-id matching as the ceiling height lookup, against the house direction field. It
     * returns null when no constant's resource string equals the field text.
     */
    public String getDirectionFacedByFrontOfHouseId() {
        Optional<DirectionFacedByFrontOfHouse> directionFacedByFrontOfHouse = StreamSupport.stream(directionFacedByFrontOfHouseList)
                .filter(mDirectionFacedByFrontOfHouse -> getString(mDirectionFacedByFrontOfHouse.getValueResourceId()).equals(etHouseDirection.getText().toString().trim()))
                .findFirst();
        if (directionFacedByFrontOfHouse.isPresent()) {
            return directionFacedByFrontOfHouse.get().getId();
        }
        return null;
    }

    /**
     * Stored direction id to display text, or "" when none matches. It also requires a non-null
     * record.
     */
    public String getDirectionFacedByFrontOfHouseValue() {
        Optional<DirectionFacedByFrontOfHouse> directionFacedByFrontOfHouse = StreamSupport.stream(directionFacedByFrontOfHouseList)
                .filter(mDirectionFacedByFrontOfHouse -> mDirectionFacedByFrontOfHouse.getId().equals(homeEnergyScoreAboutHome.getDirection_faced_of_front_of_home()))
                .findFirst();
        if (directionFacedByFrontOfHouse.isPresent()) {
            return directionFacedByFrontOfHouse.get().toString();
        }
        return "";
    }

    /**
     * Assessment type text-to-id. A blank or unmatched field yields null, which saveData stores as
     * is.
     */
    public String getAssessmentTypeId() {
        Optional<AssessmentType> assessmentType = StreamSupport.stream(assessmentTypeList)
                .filter(mAssessmentType -> getString(mAssessmentType.getValueResourceId()).equals(etAssessmentType.getText().toString().trim()))
                .findFirst();
        if (assessmentType.isPresent()) {
            return assessmentType.get().getId();
        }
        return null;
    }

    /**
     * Stored assessment type id to display text, or "" when none matches. It also requires a
     * non-null record.
     */
    public String getAssessmentTypeValue() {
        Optional<AssessmentType> assessmentType = StreamSupport.stream(assessmentTypeList)
                .filter(mAssessmentType -> mAssessmentType.getId().equals(homeEnergyScoreAboutHome.getAssessment_type()))
                .findFirst();
        if (assessmentType.isPresent()) {
            return assessmentType.get().toString();
        }
        return "";
    }

    /**
     * Unregistering before super.onDestroy stops further events from reaching this activity as it
     * is torn down.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky, so an event posted before this screen opened is still delivered when init registers.
     * MAIN mode runs it on the UI thread, as required for touching the views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEnergyAssessmentsEvent event) {
        // Ignored unless the event carries inspection details. The form then stays empty and the
        // inspection-dependent fields stay null.
        if (event != null) {
            homeEnergyAssessmentsEvent = event;
            mInspectionDetails = homeEnergyAssessmentsEvent.getInspectionDetails();
            if (mInspectionDetails != null) {
                // Order matters here. The property and the state list come first so
                // setPropertyDetails can resolve the state. Every enum list is loaded before
                // setAboutThisHomeDetails, whose value lookups stream over those lists.
                setPropertyFromDB();
                getStateList();
                getAssessmentType();
                getNumberOfBedrooms();
                getStoriesAboveGroundLevel();
                getInteriorFloorToCeilingHeight();
                getDirectionFacedByFrontOfHouse();
                // The view model's copy wins if present. Otherwise the record is read from the
                // database and cached on the view model, so the database is read once per event,
                // including when it returns null.
                if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null) {
                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreAboutHome() != null)
                        homeEnergyScoreAboutHome = homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreAboutHome();
                    else {
                        homeEnergyScoreAboutHome = databaseManager.getHomeEnergyScoreAboutHomeByInspectionId(mInspectionDetails.getInspections().getInspection_id());
                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreAboutHome(
                                homeEnergyScoreAboutHome);
                    }
                } else
                    getDataFromDB();
                setAboutThisHomeDetails();
            }
        }
    }
}
