/*
 * Edits one inspection's home-performance record: a main checkbox that reveals the installation
 * dates, contractor name and ZIP, plus an income-eligible-program checkbox. Input arrives as a
 * sticky HomeEnergyAssessmentsEvent. Its handler takes the record from the shared view model, or
 * else from the database, and fills the form, showing dates as MM/dd/yyyy although they are stored
 * as yyyy-MM-dd. The two date pickers keep selectedInstallationStartDate and
 * selectedInstallationCompletionDate in step with the text fields, and isValid compares them.
 * Saving copies the form back into the same record, marks it modified, writes it through
 * IDatabaseManager, puts it back on the view model and then calls setIntentForResult.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyAssessmentsEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePerformanceActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cb_home_performance)
    AppCompatCheckBox cbHomePerformance;

    @BindView(R.id.tv_installation_start_date)
    AppCompatTextView tvInstallationStartDate;
    @BindView(R.id.et_installation_start_date)
    AppCompatEditText etInstallationStartDate;
    @BindView(R.id.iv_installation_start_date_arrow)
    AppCompatImageView ivInstallationStartDateArrow;

    @BindView(R.id.tv_contractor_business_name)
    AppCompatTextView tvContractorBusinessName;
    @BindView(R.id.et_contractor_business_name)
    AppCompatEditText etContractorBusinessName;
    @BindView(R.id.tv_installation_completion_date)
    AppCompatTextView tvInstallationCompletionDate;
    @BindView(R.id.et_installation_completion_date)
    AppCompatEditText etInstallationCompletionDate;
    @BindView(R.id.iv_installation_completion_date_arrow)
    AppCompatImageView ivInstallationCompletionDateArrow;
    @BindView(R.id.tv_contractor_zip_code)
    AppCompatTextView tvContractorZipCode;
    @BindView(R.id.et_contractor_zip_code)
    AppCompatEditText etContractorZipCode;

    @BindView(R.id.cb_eligible_program)
    AppCompatCheckBox cbEligibleProgram;

    // Initialization
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    DateTimeUtil dateTimeUtil;
    /**
     * Theme passed to both DatePickerDialogs. 0 leaves the default theme; R.style.DialogTheme is
     * used from Lollipop up.
     */
    int style = 0;
    /**
     * The record being edited. It is null until onEvent or getDataFromDB finds one, and it is
     * created on the first save if still null. The same instance may also be held by the event's
     * view model.
     */
    Home_Energy_Score_Home_Performance homeEnergyScoreHomePerformance;
    // Selected Value
    private long inspectionId;
    /**
     * Picked dates kept as Date objects. They set where each picker opens and feed the order check
     * in isValid; they come from the text fields on load and from each picker, at midnight.
     */
    private Date selectedInstallationStartDate, selectedInstallationCompletionDate;
    /**
     * Kept so that a save can push the updated record back into the event's view model.
     */
    private HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent;
    private InspectionAdapterModel mInspectionDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_performance);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        setToolbar();
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        SharedPreference.getInstance().getUserDetails();
        // Registration comes after databaseManager and the utilities are assigned, because a
        // sticky event that was already posted is delivered on registration and onEvent needs
        // them.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            style = R.style.DialogTheme;
    }

    private void setToolbar() {
        toolbar.setTitle(getString(R.string.title_home_performance_with_energy));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Region Get Data
    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("property")) {
                mInspectionDetails = (InspectionAdapterModel) extras.getSerializable("property");
                if (mInspectionDetails != null) {
                    inspectionId = mInspectionDetails.getInspections().getInspection_id();
                    getDataFromDB();
                    setHomePerformanceDetails();
                }
            }
        }
    }

    private void getDataFromDB() {
        homeEnergyScoreHomePerformance = databaseManager.getHomeEnergyScoreHomePerformanceByInspectionId(inspectionId);
    }

    private void setHomePerformanceDetails() {
        // When no record exists, the fields stay empty and the checkbox stays unchecked, but
        // manageVisibility still runs so the dependent fields are hidden.
        if (homeEnergyScoreHomePerformance != null) {

            // Checkbox
            cbHomePerformance.setChecked(dataTypeUtil.intToBoolean(homeEnergyScoreHomePerformance.getIs_home_performance_with_star()));

            // Stored dates use yyyy-MM-dd and the field shows them as MM/dd/yyyy; for example,
            // 2021-03-05 is displayed as 03/05/2021.
            etInstallationStartDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", homeEnergyScoreHomePerformance.getImprovement_start_date()));

            etContractorBusinessName.setText(homeEnergyScoreHomePerformance.getContractor_business_name());

            etContractorZipCode.setText(homeEnergyScoreHomePerformance.getContractor_zip_code());
            etInstallationCompletionDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", homeEnergyScoreHomePerformance.getImprovement_completion_date()));

            // The Date fields are rebuilt from the displayed text, so the pickers open on the
            // stored dates and isValid can compare them.
            selectedInstallationStartDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etInstallationStartDate.getText().toString().trim());
            selectedInstallationCompletionDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etInstallationCompletionDate.getText().toString().trim());

            // Checkbox
            cbEligibleProgram.setChecked(dataTypeUtil.intToBoolean(homeEnergyScoreHomePerformance.getIs_completed_for_income_eligible_program()));

        }
        manageVisibility();
    }

    private void manageVisibility() {
        if (cbHomePerformance.isChecked())
            manageVisibilityOfHomePerformance(View.VISIBLE);
        else
            manageVisibilityOfHomePerformance(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);

        MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
        MenuItem saveMenuItem = menu.findItem(R.id.menu_save);

        // The shared profile menu is reused, with only its save item shown.
        editMenuItem.setVisible(false);
        saveMenuItem.setVisible(true);

        return true;
    }

    // Region  Menu item selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_save:
                // Nothing is saved when validation fails, but the item is still reported as
                // handled.
                if (isValid())
                    saveData();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void saveData() {

        // Creates a record the first time this inspection is saved; later saves update the loaded
        // instance in place.
        if (homeEnergyScoreHomePerformance == null)
            homeEnergyScoreHomePerformance = new Home_Energy_Score_Home_Performance();

        homeEnergyScoreHomePerformance.setInspection_id(inspectionId);

        // Checkbox
        homeEnergyScoreHomePerformance.setIs_home_performance_with_star(dataTypeUtil.booleanToInt(cbHomePerformance.isChecked()));

        // Converts the displayed MM/dd/yyyy text back to the stored yyyy-MM-dd format, the reverse
        // of setHomePerformanceDetails. These fields are saved even while the main checkbox hides
        // them.
        homeEnergyScoreHomePerformance.setImprovement_start_date(dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etInstallationStartDate.getText().toString().trim()));
        homeEnergyScoreHomePerformance.setContractor_business_name(etContractorBusinessName.getText().toString().trim());
        homeEnergyScoreHomePerformance.setImprovement_completion_date(dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etInstallationCompletionDate.getText().toString().trim()));
        homeEnergyScoreHomePerformance.setContractor_zip_code(etContractorZipCode.getText().toString().trim());

        // Checkbox
        homeEnergyScoreHomePerformance.setIs_completed_for_income_eligible_program(dataTypeUtil.booleanToInt(cbEligibleProgram.isChecked()));

        // The record is flagged as modified on every save, whether or not any value changed.
        homeEnergyScoreHomePerformance.setIs_modified(1);

        insertOrUpdateHomeEnergyScoreHomePerformanceInDB();
    }

    private void insertOrUpdateHomeEnergyScoreHomePerformanceInDB() {
        databaseManager.insertOrUpdateHomeEnergyScoreHomePerformance(homeEnergyScoreHomePerformance);
        // Keeps the view model in step with the database, so a later onEvent takes the saved
        // record from it instead of reading the database.
        if (homeEnergyAssessmentsEvent != null && homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null)
            homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreHomePerformance(homeEnergyScoreHomePerformance);
        // Runs last, after the write, to hand the result back through dataTypeUtil.
        dataTypeUtil.setIntentForResult(this);
    }

    // Region Click Event
    @OnClick(R.id.et_installation_start_date)
    public void setInstallationStartDate() {
        Calendar calendar = Calendar.getInstance();
        // With no previous pick the dialog opens on today's date; otherwise it opens on the chosen
        // start date.
        if (selectedInstallationStartDate != null && !selectedInstallationStartDate.toString().isEmpty()) {
            calendar.setTime(selectedInstallationStartDate);
        }
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, style, (view1, year, month, dayOfMonth) -> {
            // DatePicker months are zero-based, so picking 5 March 2021 arrives as month 2 and
            // builds "2021-3-5".
            String date = year + "-" + (month + 1) + "-" + dayOfMonth;
            // Year, month and day are set. The time of day is cleared to midnight.
            calendar.set(year, month, dayOfMonth, 0, 0, 0);
            // Milliseconds are cleared as well, so two picks of the same day give equal Dates,
            // which isValid accepts as a valid order.
            calendar.set(Calendar.MILLISECOND, 0);
            selectedInstallationStartDate = calendar.getTime();
            // The built year-month-day string is reformatted to the MM/dd/yyyy display pattern.
            etInstallationStartDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", date));
        }, mYear, mMonth, mDay);
        // Dates later than the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @OnClick(R.id.et_installation_completion_date)
    public void setInstallationCompletionDate() {
        // Same flow as setInstallationStartDate, applied to the completion date and its field.
        Calendar calendar = Calendar.getInstance();
        if (selectedInstallationCompletionDate != null && !selectedInstallationCompletionDate.toString().isEmpty()) {
            calendar.setTime(selectedInstallationCompletionDate);
        }
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, style, (view1, year, month, dayOfMonth) -> {
            String date = year + "-" + (month + 1) + "-" + dayOfMonth;
            calendar.set(year, month, dayOfMonth, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            selectedInstallationCompletionDate = calendar.getTime();
            etInstallationCompletionDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", date));
        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }
    // Endregion Click Event

    @OnCheckedChanged(R.id.cb_home_performance)
    void onPhotovoltaicSelected(AppCompatCheckBox checkBox, boolean checked) {
        // Runs on every change of the checked state, including a change made by setChecked in
        // setHomePerformanceDetails, so the dependent fields always follow the checkbox.
        if (checked) {
            manageVisibilityOfHomePerformance(View.VISIBLE);
        } else {
            manageVisibilityOfHomePerformance(View.GONE);
        }
    }

    /**
     * The eligible-program checkbox is hidden along with the date, contractor and ZIP fields, but
     * its checked state is kept and is still saved.
     */
    private void manageVisibilityOfHomePerformance(int visibility) {
        //Main View
        tvInstallationStartDate.setVisibility(visibility);
        etInstallationStartDate.setVisibility(visibility);
        ivInstallationStartDateArrow.setVisibility(visibility);
        tvContractorBusinessName.setVisibility(visibility);
        etContractorBusinessName.setVisibility(visibility);
        tvInstallationCompletionDate.setVisibility(visibility);
        etInstallationCompletionDate.setVisibility(visibility);
        ivInstallationCompletionDateArrow.setVisibility(visibility);
        tvContractorZipCode.setVisibility(visibility);
        etContractorZipCode.setVisibility(visibility);
        cbEligibleProgram.setVisibility(visibility);
    }

    // Region Validation
    public boolean isValid() {
        // Both checks run only when both checkboxes are checked; in every other case the form
        // passes.
        if (cbHomePerformance.isChecked() && cbEligibleProgram.isChecked()) {
            // Start date must not be after the completion date
            if ((selectedInstallationStartDate != null) && (selectedInstallationCompletionDate != null) && !selectedInstallationStartDate.equals(selectedInstallationCompletionDate) && !selectedInstallationStartDate.before(selectedInstallationCompletionDate)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_select_valid_improvement_start_or_completion_date));
                ValidationUtil.requestFocus(this, etInstallationCompletionDate);
                return false;
            }

            if (!ValidationUtil.validateEmptyEditText(etContractorZipCode) && ValidationUtil.validateLength(etContractorZipCode, 5)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_contractor_zip_code));
                ValidationUtil.requestFocus(this, etContractorZipCode);
                return false;
            }
        }
        return true;
    }
    // EndRegion Validation

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from holding on to this activity and calling it after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEnergyAssessmentsEvent event) {
        if (event != null) {
            homeEnergyAssessmentsEvent = event;
            mInspectionDetails = event.getInspectionDetails();
            if (mInspectionDetails != null) {
                mInspectionDetails.getInspection_property();
                inspectionId = mInspectionDetails.getInspections().getInspection_id();
                // The record already on the view model wins. Only when it is absent is the record
                // read from the database, and it is then cached on the view model for later
                // events.
                if (event.getHomeEnergyAssessmentViewModel() != null) {
                    if (event.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreHomePerformance() != null)
                        homeEnergyScoreHomePerformance = event.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreHomePerformance();
                    else {
                        homeEnergyScoreHomePerformance = databaseManager.getHomeEnergyScoreHomePerformanceByInspectionId(inspectionId);
                        event.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreHomePerformance(homeEnergyScoreHomePerformance);
                    }
                } else
                    getDataFromDB();

                // Runs even when no record was found, so the dependent fields end up hidden in
                // that case.
                setHomePerformanceDetails();
            }
        }

    }
}
