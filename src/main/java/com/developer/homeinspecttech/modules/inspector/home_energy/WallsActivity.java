/*
 * Edits the walls part of a home energy assessment for one inspection. Two yes/no questions decide
 * which field groups the user sees and must fill: whether the home is a townhouse or duplex, and
 * whether the exterior construction is the same on all sides. A "Yes" to the second question shows
 * one shared construction, finish and insulation trio. A "No" shows separate trios for front,
 * back, left and right, and for a townhouse the unit position decides which sides appear. The form
 * is filled from a sticky HomeEnergyAssessmentsEvent. The event supplies the inspection and,
 * optionally, a cached walls record; otherwise the record is read from the database. Stored ids
 * are turned into display text through the enum option lists, and on save the text is turned back
 * into ids and written to the database and the shared view model.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyAssessmentsEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.Arrays;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WallsActivity extends BaseAppCompatActivity
{

    @BindView (R.id.toolbar)
    Toolbar toolbar;

    /**
     * Only the Yes buttons' checked state is stored, through booleanToInt in saveData, so a pair
     * with neither button checked is saved the same as No. manageVisibility also takes the No path
     * for such a pair.
     */
    @BindView (R.id.rb_townhouse_duplex_yes)
    AppCompatRadioButton rbTownhouseDuplexYes;
    @BindView (R.id.rb_townhouse_duplex_no)
    AppCompatRadioButton rbTownhouseDuplexNo;
    @BindView (R.id.rb_wall_construction_yes)
    AppCompatRadioButton rbWallConstructionYes;
    @BindView (R.id.rb_wall_construction_no)
    AppCompatRadioButton rbWallConstructionNo;

    //wall townhouse or duplex
    @BindView (R.id.ll_position_of_townhouse_unit)
    LinearLayout llPositionOfTownhouseUnit;
    /**
     * Holds the display text of the chosen TownHouseUnit, not its id.
     * manageVisibilityOfWallConstructionSection and isValid compare this text against the toString
     * values of Middle, Left and Right.
     */
    @BindView (R.id.et_position_of_townhouse_unit)
    AppCompatEditText etPositionOfTownhouseUnit;
    @BindView (R.id.fl_position_of_townhouse_unit)
    FrameLayout flPositionOfTownhouseUnit;

    //wall construction
    @BindView (R.id.ll_wall_construction)
    LinearLayout llWallConstruction;
    /**
     * The finish and insulation dropdowns below take their choices from the construction text in
     * this field. The whole shared trio is shown and validated only when the same-construction Yes
     * button is checked.
     */
    @BindView (R.id.et_construction)
    AppCompatEditText etConstruction;
    @BindView (R.id.et_exterior_finish)
    AppCompatEditText etExteriorFinish;
    @BindView (R.id.et_insulation_level)
    AppCompatEditText etInsulationLevel;

    //wall construction front
    @BindView (R.id.ll_wall_construction_front)
    LinearLayout llWallConstructionFront;
    /**
     * Each side group mirrors the shared trio. When construction differs by side, front and back
     * are shown whenever the townhouse position is empty or one of the three known values. Left
     * and right depend on that position.
     */
    @BindView (R.id.et_front_construction)
    AppCompatEditText etFrontConstruction;
    @BindView (R.id.et_front_exterior_finish)
    AppCompatEditText etFrontExteriorFinish;
    @BindView (R.id.et_front_insulation_level)
    AppCompatEditText etFrontInsulationLevel;

    //wall construction back
    @BindView (R.id.ll_wall_construction_back)
    LinearLayout llWallConstructionBack;
    @BindView (R.id.et_back_construction)
    AppCompatEditText etBackConstruction;
    @BindView (R.id.et_back_exterior_finish)
    AppCompatEditText etBackExteriorFinish;
    @BindView (R.id.et_back_insulation_level)
    AppCompatEditText etBackInsulationLevel;

    //wall construction left
    @BindView (R.id.ll_wall_construction_left)
    LinearLayout llWallConstructionLeft;
    @BindView (R.id.et_left_construction)
    AppCompatEditText etLeftConstruction;
    @BindView (R.id.et_left_exterior_finish)
    AppCompatEditText etLeftExteriorFinish;
    @BindView (R.id.et_left_insulation_level)
    AppCompatEditText etLeftInsulationLevel;

    //wall construction right
    @BindView (R.id.ll_wall_construction_right)
    LinearLayout llWallConstructionRight;
    @BindView (R.id.et_right_construction)
    AppCompatEditText etRightConstruction;
    @BindView (R.id.et_right_exterior_finish)
    AppCompatEditText etRightExteriorFinish;
    @BindView (R.id.et_right_insulation_level)
    AppCompatEditText etRightInsulationLevel;
    //help
    @BindView (R.id.iv_wall_construction_front_help)
    AppCompatImageView ivWallConstructionFront;
    @BindView (R.id.iv_wall_construction_left_help)
    AppCompatImageView ivWallConstructionLeft;
    @BindView (R.id.iv_wall_construction_right_help)
    AppCompatImageView ivWallConstructionRight;
    @BindView (R.id.rg_construction)
    RadioGroup rgConstruction;
    @BindView (R.id.iv_wall_all_alert_help)
    AppCompatImageView ivWallAllAlert;

    //db
    Home_Energy_Score_Walls homeEnergyScoreWalls;
    /**
     * Singleton set in init. It is used both to read the walls record by inspection id and to
     * insert or update that record on save.
     */
    private IDatabaseManager databaseManager;
    /**
     * Set from the sticky event or from the intent extra. Its inspection id keys the database
     * lookup and is written into the saved record, so it must be set before saveData runs.
     */
    private InspectionAdapterModel mInspectionDetails;

    /**
     * Option lists are loaded from EnumHomeEnergyConstant in init, before EventBus registration.
     * They back the dropdowns and every conversion between id and display text, so they must be
     * filled before setWallsDetails runs.
     */
    private List<EnumHomeEnergyConstant.TownHouseUnit> townHouseUnitList;
    private List<EnumHomeEnergyConstant.WallConstruction> wallConstructionList;
    /**
     * The finish and insulation lists are never shown whole. Each dropdown shows only the entries
     * whose getArray contains the id of the selected construction.
     */
    private List<EnumHomeEnergyConstant.WallExteriorFinish> wallExteriorFinishList;
    private List<EnumHomeEnergyConstant.WallInsulationLevel> wallInsulationLevelList;
    private DataTypeUtil dataTypeUtil;
    /**
     * Kept from the last sticky event so that a save can also write the updated record back into
     * the shared view model.
     */
    private HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walls);
        // Binding must come before init, because init reaches the toolbar and the edit texts
        // through these bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        toolbar.setTitle(R.string.text_walls);
        setSupportActionBar(toolbar);
        // setSupportActionBar can still leave getSupportActionBar returning null, so the check
        // guards the up-button call. The up arrow later arrives as android.R.id.home in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);

        // The lists and their dropdowns are set up before registering. Registration can deliver
        // the sticky event at once, and its handler fills the form through lookups that need these
        // lists.
        getAllDropdownList();
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the inspection from the "property" extra as a serializable, then loads and shows its
     * walls record. With no extras, no such key or a null value, the form is left untouched.
     */
    private void getDataFromIntent()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            if (extras.containsKey("property"))
            {
                mInspectionDetails = (InspectionAdapterModel) extras.getSerializable("property");

                if (mInspectionDetails != null)
                {
                    getDataFromDB();
                    setWallsDetails();
                }
            }
        }
    }

    private void getDataFromDB()
    {
        // Both setWallsDetails and saveData handle a null result. The form keeps its layout state,
        // and saveData creates a new record on the first save.
        homeEnergyScoreWalls = databaseManager.getHomeEnergyScoreWallsByInspectionId(mInspectionDetails.getInspections().getInspection_id());
    }

    private void setWallsDetails()
    {
        // With no record, the radio buttons keep their layout state and manageVisibility is not
        // called, so the layout's initial visibility stays in place.
        if (homeEnergyScoreWalls != null)
        {
            // The flags are stored as ints and turned back into booleans by dataTypeUtil. Exactly
            // one button of each pair is then checked here.
            if (dataTypeUtil.intToBoolean(homeEnergyScoreWalls.getIs_townhouse_or_duplex()))
            {
                rbTownhouseDuplexYes.setChecked(true);
            }
            else
            {
                rbTownhouseDuplexNo.setChecked(true);
            }

            if (dataTypeUtil.intToBoolean(homeEnergyScoreWalls.getIs_exterior_construction_same_all()))
            {
                rbWallConstructionYes.setChecked(true);
            }
            else
            {
                rbWallConstructionNo.setChecked(true);
            }

            // Stored values are ids, so each helper is called with getValueFromId true to get the
            // display text the dropdowns use. An empty id, or one not found in its list, gives an
            // empty string, so that field shows blank.
            etPositionOfTownhouseUnit.setText(getTownHouseUnitValueOrId(homeEnergyScoreWalls.getPosition_of_townhouse(), true));
            etConstruction.setText(getWallConstructionValueOrId(homeEnergyScoreWalls.getWall_construction(), true));
            etExteriorFinish.setText(getWallExteriorFinishValueOrId(homeEnergyScoreWalls.getWall_exterior_finish(), true));
            etInsulationLevel.setText(getWallInsulationLevelValueOrId(homeEnergyScoreWalls.getWall_insulation_level(), true));
            etFrontConstruction.setText(getWallConstructionValueOrId(homeEnergyScoreWalls.getWall_construction_front(), true));
            etFrontExteriorFinish.setText(getWallExteriorFinishValueOrId(homeEnergyScoreWalls.getWall_exterior_finish_front(), true));
            etFrontInsulationLevel.setText(getWallInsulationLevelValueOrId(homeEnergyScoreWalls.getWall_insulation_level_front(), true));
            etBackConstruction.setText(getWallConstructionValueOrId(homeEnergyScoreWalls.getWall_construction_back(), true));
            etBackExteriorFinish.setText(getWallExteriorFinishValueOrId(homeEnergyScoreWalls.getWall_exterior_finish_back(), true));
            etBackInsulationLevel.setText(getWallInsulationLevelValueOrId(homeEnergyScoreWalls.getWall_insulation_level_back(), true));
            etLeftConstruction.setText(getWallConstructionValueOrId(homeEnergyScoreWalls.getWall_construction_left(), true));
            etLeftExteriorFinish.setText(getWallExteriorFinishValueOrId(homeEnergyScoreWalls.getWall_exterior_finish_left(), true));
            etLeftInsulationLevel.setText(getWallInsulationLevelValueOrId(homeEnergyScoreWalls.getWall_insulation_level_left(), true));
            etRightConstruction.setText(getWallConstructionValueOrId(homeEnergyScoreWalls.getWall_construction_right(), true));
            etRightExteriorFinish.setText(getWallExteriorFinishValueOrId(homeEnergyScoreWalls.getWall_exterior_finish_right(), true));
            etRightInsulationLevel.setText(getWallInsulationLevelValueOrId(homeEnergyScoreWalls.getWall_insulation_level_right(), true));
            // setChecked does not fire the OnClick handlers, so visibility is recomputed here from
            // the restored answers.
            manageVisibility();
        }
    }

    /**
     * Rebuilds the visibility of every group from the current radio state. It is used after
     * loading, while the click handlers update only what their own answer affects.
     */
    private void manageVisibility()
    {
        if (rbTownhouseDuplexYes.isChecked())
        {
            llPositionOfTownhouseUnit.setVisibility(View.VISIBLE);
            flPositionOfTownhouseUnit.setVisibility(View.VISIBLE);
        }
        else
        {
            llPositionOfTownhouseUnit.setVisibility(View.GONE);
            flPositionOfTownhouseUnit.setVisibility(View.GONE);
        }

        // The construction answer is applied after the townhouse answer because
        // onWallConstructionNo reads the townhouse answer and the position text to decide which
        // sides to show.
        if (rbWallConstructionYes.isChecked())
        {
            onWallConstructionYes();
        }
        else
        {
            onWallConstructionNo();
        }
    }

    private void getAllDropdownList()
    {
        // Only the townhouse and construction loaders attach dropdowns. The finish and insulation
        // dropdowns are built on each click, because their choices depend on the construction
        // picked.
        getTownHouseUnitList();
        getWallConstructionList();
        getWallExteriorFinishList();
        getWallInsulationLevelList();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The profile menu is reused here: edit is hidden and save is shown, so save is the only
        // menu action on this screen.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        MenuItem menuEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuSave = menu.findItem(R.id.menu_save);
        menuEdit.setVisible(false);
        menuSave.setVisible(true);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id)
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                // saveData runs only when isValid passes. On failure, isValid has already shown a
                // toast and focused the first empty field, and the menu selection is still
                // reported as handled.
                if (isValid())
                    saveData();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void saveData()
    {

        // The first save for an inspection creates the record. Later saves update the object
        // loaded from the view model or the database.
        if (homeEnergyScoreWalls == null)
            homeEnergyScoreWalls = new Home_Energy_Score_Walls();

        // The inspection id is written on every save, which ties a new record to its inspection.
        // This is why mInspectionDetails must be set first.
        homeEnergyScoreWalls.setInspection_id(mInspectionDetails.getInspections().getInspection_id());
        homeEnergyScoreWalls.setIs_townhouse_or_duplex(dataTypeUtil.booleanToInt(rbTownhouseDuplexYes.isChecked()));
        homeEnergyScoreWalls.setIs_exterior_construction_same_all(dataTypeUtil.booleanToInt(rbWallConstructionYes.isChecked()));

        // Each text is trimmed and turned back into its id with getValueFromId false. Fields in
        // hidden groups are saved too, with whatever text they still hold. Empty or unmatched text
        // is saved as an empty string.
        homeEnergyScoreWalls.setPosition_of_townhouse(getTownHouseUnitValueOrId(etPositionOfTownhouseUnit.getText().toString().trim(), false));

        homeEnergyScoreWalls.setWall_construction(getWallConstructionValueOrId(etConstruction.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_exterior_finish(getWallExteriorFinishValueOrId(etExteriorFinish.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_insulation_level(getWallInsulationLevelValueOrId(etInsulationLevel.getText().toString().trim(), false));

        homeEnergyScoreWalls.setWall_construction_front(getWallConstructionValueOrId(etFrontConstruction.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_exterior_finish_front(getWallExteriorFinishValueOrId(etFrontExteriorFinish.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_insulation_level_front(getWallInsulationLevelValueOrId(etFrontInsulationLevel.getText().toString().trim(), false));

        homeEnergyScoreWalls.setWall_construction_back(getWallConstructionValueOrId(etBackConstruction.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_exterior_finish_back(getWallExteriorFinishValueOrId(etBackExteriorFinish.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_insulation_level_back(getWallInsulationLevelValueOrId(etBackInsulationLevel.getText().toString().trim(), false));

        homeEnergyScoreWalls.setWall_construction_left(getWallConstructionValueOrId(etLeftConstruction.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_exterior_finish_left(getWallExteriorFinishValueOrId(etLeftExteriorFinish.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_insulation_level_left(getWallInsulationLevelValueOrId(etLeftInsulationLevel.getText().toString().trim(), false));

        homeEnergyScoreWalls.setWall_construction_right(getWallConstructionValueOrId(etRightConstruction.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_exterior_finish_right(getWallExteriorFinishValueOrId(etRightExteriorFinish.getText().toString().trim(), false));
        homeEnergyScoreWalls.setWall_insulation_level_right(getWallInsulationLevelValueOrId(etRightInsulationLevel.getText().toString().trim(), false));

        // Every save sets the modified flag to 1, whatever fields changed.
        homeEnergyScoreWalls.setIs_modified(1);

        insertOrUpdateHomeEnergyScoreWallsInDB();
    }

    private void insertOrUpdateHomeEnergyScoreWallsInDB()
    {
        // The database write comes first. The view model is then pointed at the same record
        // object, so the shared assessment holds exactly what was written.
        databaseManager.insertOrUpdateHomeEnergyScoreWalls(homeEnergyScoreWalls);

        if (homeEnergyAssessmentsEvent != null && homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null)
            homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreWalls(homeEnergyScoreWalls);

        // Called only after the record is stored in the database and, when present, in the view
        // model.
        dataTypeUtil.setIntentForResult(this);
    }

    /**
     * Chooses which groups must be filled from the two answers, following the visibility rules,
     * and stops at the first empty field. For example, townhouse Yes, position Left and
     * construction No checks front, back and left and ignores right. Townhouse No with
     * construction No checks all four sides. Construction Yes checks only the shared trio. The &&
     * chains short-circuit, so only the first failing side shows a toast.
     */
    public boolean isValid()
    {

        // A townhouse must have a position before any wall check runs.
        if (rbTownhouseDuplexYes.isChecked())
        {
            if (ValidationUtil.validateEmptyEditText(etPositionOfTownhouseUnit))
            {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_select_position_of_townhouse_unit));
                ValidationUtil.requestFocus(this, etPositionOfTownhouseUnit);
                return false;
            }

            String selectedPositionOfTownHouseUnit = etPositionOfTownhouseUnit.getText().toString().trim();

            // When construction is No, the position picks the sides, as in
            // manageVisibilityOfWallConstructionSection. Position text matching none of the three
            // constants, or construction Yes, falls through to isValidWallConstruction.
            if (!selectedPositionOfTownHouseUnit.isEmpty())
            {
                if (rbWallConstructionNo.isChecked())
                {
                    if (selectedPositionOfTownHouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.toString()))
                    {
                        return (isValidWallConstructionFront() && isValidWallConstructionBack());
                    }
                    else if (selectedPositionOfTownHouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.toString()))
                    {
                        return (isValidWallConstructionFront() && isValidWallConstructionBack() && isValidWallConstructionLeft());
                    }
                    else if (selectedPositionOfTownHouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.toString()))
                    {
                        return (isValidWallConstructionFront() && isValidWallConstructionBack() && isValidWallConstructionRight());
                    }
                }
            }
        }
        else if (rbWallConstructionNo.isChecked())
        {
            return (isValidWallConstructionFront() && isValidWallConstructionBack() && isValidWallConstructionLeft() && isValidWallConstructionRight());
        }

        // isValidWallConstruction returns true unless Yes is checked. So an unmatched position
        // with construction No passes without any side checks.
        return isValidWallConstruction();
    }

    /**
     * Checks the shared trio in the order construction, exterior finish, insulation level. This is
     * the same order in which the dropdowns unlock. Returns true at once when Yes is not checked.
     */
    public boolean isValidWallConstruction()
    {
        if (rbWallConstructionYes.isChecked())
        {
            // A true result from validateEmptyEditText is treated as a missing value: a toast
            // names the field, focus moves to it, and false is returned.
            if (ValidationUtil.validateEmptyEditText(etConstruction))
            {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_select_construction));
                ValidationUtil.requestFocus(this, etConstruction);
                return false;
            }

            if (ValidationUtil.validateEmptyEditText(etExteriorFinish))
            {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_select_exterior_finish));
                ValidationUtil.requestFocus(this, etExteriorFinish);
                return false;
            }
            if (ValidationUtil.validateEmptyEditText(etInsulationLevel))
            {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_select_insulation_level));
                ValidationUtil.requestFocus(this, etInsulationLevel);
                return false;
            }
        }

        return true;
    }

    /**
     * Applies the same three checks in the same order as isValidWallConstruction to the front
     * fields, each with its own message. Front is required in every side case that isValid
     * handles.
     */
    public boolean isValidWallConstructionFront()
    {
        if (ValidationUtil.validateEmptyEditText(etFrontConstruction))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_construction_front));
            ValidationUtil.requestFocus(this, etFrontConstruction);
            return false;
        }

        if (ValidationUtil.validateEmptyEditText(etFrontExteriorFinish))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_exterior_finish_front));
            ValidationUtil.requestFocus(this, etFrontExteriorFinish);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etFrontInsulationLevel))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_insulation_level_front));
            ValidationUtil.requestFocus(this, etFrontInsulationLevel);
            return false;
        }

        return true;
    }

    /**
     * Back counterpart of the front check. It is required alongside front in every side case.
     */
    public boolean isValidWallConstructionBack()
    {
        if (ValidationUtil.validateEmptyEditText(etBackConstruction))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_construction_back));
            ValidationUtil.requestFocus(this, etBackConstruction);
            return false;
        }

        if (ValidationUtil.validateEmptyEditText(etBackExteriorFinish))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_exterior_finish_back));
            ValidationUtil.requestFocus(this, etBackExteriorFinish);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etBackInsulationLevel))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_insulation_level_back));
            ValidationUtil.requestFocus(this, etBackInsulationLevel);
            return false;
        }

        return true;
    }

    /**
     * Left is required for a home that is not a townhouse, or for a townhouse in the Left
     * position. These are the same cases in which its group is shown.
     */
    public boolean isValidWallConstructionLeft()
    {
        if (ValidationUtil.validateEmptyEditText(etLeftConstruction))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_construction_left));
            ValidationUtil.requestFocus(this, etLeftConstruction);
            return false;
        }

        if (ValidationUtil.validateEmptyEditText(etLeftExteriorFinish))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_exterior_finish_left));
            ValidationUtil.requestFocus(this, etLeftExteriorFinish);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etLeftInsulationLevel))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_insulation_level_left));
            ValidationUtil.requestFocus(this, etLeftInsulationLevel);
            return false;
        }

        return true;
    }

    /**
     * Right is required for a home that is not a townhouse, or for a townhouse in the Right
     * position, matching when its group is shown.
     */
    public boolean isValidWallConstructionRight()
    {
        if (ValidationUtil.validateEmptyEditText(etRightConstruction))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_construction_right));
            ValidationUtil.requestFocus(this, etRightConstruction);
            return false;
        }

        if (ValidationUtil.validateEmptyEditText(etRightExteriorFinish))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_exterior_finish_right));
            ValidationUtil.requestFocus(this, etRightExteriorFinish);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etRightInsulationLevel))
        {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_insulation_level_right));
            ValidationUtil.requestFocus(this, etRightInsulationLevel);
            return false;
        }

        return true;
    }

    //region OnRadioButtonClicked
    @OnClick ({R.id.rb_townhouse_duplex_yes, R.id.rb_townhouse_duplex_no, R.id.rb_wall_construction_yes, R.id.rb_wall_construction_no})
    public void onRadioButtonClicked(View view)
    {
        // Is the button now checked?
        boolean checked = ((AppCompatRadioButton) view).isChecked();


        // Each case acts only when the clicked button is checked after the click.
        switch (view.getId())
        {
            case R.id.rb_townhouse_duplex_yes:
                if (checked)
                {
                    // Townhouse Yes shows the position field. The int overload then works out the
                    // side groups again from the current position text and construction answer.
                    manageVisibilityPositionOfTownHouse(View.VISIBLE);
                }
                break;
            case R.id.rb_townhouse_duplex_no:
                if (checked)
                {
                    // Townhouse No uses the no-argument overload, which hides the position field
                    // and opens all four sides when construction is No.
                    manageVisibilityPositionOfTownHouse();
                }
                break;
            case R.id.rb_wall_construction_yes:
                if (checked)
                {
                    onWallConstructionYes();
                }
                break;
            case R.id.rb_wall_construction_no:
                if (checked)
                {
                    onWallConstructionNo();
                }
                break;

        }
    }
    //endregion

    private void manageVisibilityPositionOfTownHouse()
    {
        // The position text is hidden but not cleared. Switching back to Yes restores the earlier
        // side layout, and saveData still stores that text.
        llPositionOfTownhouseUnit.setVisibility(View.GONE);
        flPositionOfTownhouseUnit.setVisibility(View.GONE);
        if (rbWallConstructionNo.isChecked())
        {
            llWallConstruction.setVisibility(View.GONE);
            llWallConstructionFront.setVisibility(View.VISIBLE);
            llWallConstructionBack.setVisibility(View.VISIBLE);
            llWallConstructionLeft.setVisibility(View.VISIBLE);
            llWallConstructionRight.setVisibility(View.VISIBLE);
        }
        else
        {
            // With construction not No, this hides the position field again and calls
            // manageVisibilityOfWallConstructionSection, which changes nothing unless No is
            // checked.
            manageVisibilityPositionOfTownHouse(View.GONE);
        }
    }

    private void manageVisibilityPositionOfTownHouse(int visibility)
    {
        // Sets the position row and its frame together. The position text and the construction
        // answer then decide the side groups.
        llPositionOfTownhouseUnit.setVisibility(visibility);
        flPositionOfTownhouseUnit.setVisibility(visibility);

        manageVisibilityOfWallConstructionSection();
    }

    private void onWallConstructionYes()
    {
        // One shared trio replaces the four side groups. The side fields keep their text while
        // hidden.
        llWallConstruction.setVisibility(View.VISIBLE);
        llWallConstructionFront.setVisibility(View.GONE);
        llWallConstructionBack.setVisibility(View.GONE);
        llWallConstructionLeft.setVisibility(View.GONE);
        llWallConstructionRight.setVisibility(View.GONE);
    }

    private void onWallConstructionNo()
    {
        // For a townhouse the position decides which sides show; otherwise all four sides are
        // shown.
        llWallConstruction.setVisibility(View.GONE);
        if (rbTownhouseDuplexYes.isChecked())
        {
            manageVisibilityOfWallConstructionSection();
        }
        else
        {
            llWallConstructionFront.setVisibility(View.VISIBLE);
            llWallConstructionBack.setVisibility(View.VISIBLE);
            llWallConstructionLeft.setVisibility(View.VISIBLE);
            llWallConstructionRight.setVisibility(View.VISIBLE);
        }

    }

    //region wall construction visibility management
    @OnClick ({R.id.iv_home_townhouse_or_duplex_help, R.id.iv_position_of_townhouse_unit_help, R.id.iv_wall_construction_front_help, R.id.iv_wall_construction_back_help, R.id.iv_wall_construction_left_help, R.id.iv_wall_construction_right_help, R.id.iv_wall_all_alert_help, R.id.iv_wall_const_help})
    public void onViewClicked(View view)
    {
        // Each help icon opens a dialog built from a title and description string pair. The four
        // side icons and the shared construction icon all open the same wall construction help.
        switch (view.getId())
        {
            case R.id.iv_home_townhouse_or_duplex_help:
                dataTypeUtil.helpDialog(this, R.string.help_town_house_title, R.string.help_town_house_desc);
                break;
            case R.id.iv_position_of_townhouse_unit_help:
                dataTypeUtil.helpDialog(this, R.string.help_town_house_position_title, R.string.help_town_house_position_desc);
                break;
            case R.id.iv_wall_construction_front_help:
            case R.id.iv_wall_construction_back_help:
            case R.id.iv_wall_construction_left_help:
            case R.id.iv_wall_construction_right_help:
            case R.id.iv_wall_const_help:
                dataTypeUtil.helpDialog(this, R.string.help_wall_construction_help_title, R.string.help_wall_construction_help_desc);
                break;
            case R.id.iv_wall_all_alert_help:
                dataTypeUtil.helpDialog(this, R.string.help_exterior_wall_construction_title, R.string.help_exterior_wall_construction_desc);
                break;
        }
    }

    private void manageVisibilityOfWallConstructionSection()
    {
        // The untrimmed text is compared with the TownHouseUnit toString values, the same text the
        // position dropdown writes. Middle shows front and back, Left adds the left side, and
        // Right adds the right side. Any other non-empty text leaves the groups as they were.
        String selectedPositionOfTownHouseUnit = etPositionOfTownhouseUnit.getText().toString();

        if (!selectedPositionOfTownHouseUnit.isEmpty() && rbWallConstructionNo.isChecked())
        {
            if (selectedPositionOfTownHouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.toString()))
            {
                llWallConstructionFront.setVisibility(View.VISIBLE);
                llWallConstructionBack.setVisibility(View.VISIBLE);
                llWallConstructionLeft.setVisibility(View.GONE);
                llWallConstructionRight.setVisibility(View.GONE);
            }
            else if (selectedPositionOfTownHouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.toString()))
            {
                llWallConstructionFront.setVisibility(View.VISIBLE);
                llWallConstructionBack.setVisibility(View.VISIBLE);
                llWallConstructionLeft.setVisibility(View.VISIBLE);
                llWallConstructionRight.setVisibility(View.GONE);
            }
            else if (selectedPositionOfTownHouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.toString()))
            {
                llWallConstructionFront.setVisibility(View.VISIBLE);
                llWallConstructionBack.setVisibility(View.VISIBLE);
                llWallConstructionLeft.setVisibility(View.GONE);
                llWallConstructionRight.setVisibility(View.VISIBLE);
            }
        }
        else if (rbWallConstructionNo.isChecked())
        {
            llWallConstructionFront.setVisibility(View.VISIBLE);
            llWallConstructionBack.setVisibility(View.VISIBLE);
            llWallConstructionLeft.setVisibility(View.GONE);
            llWallConstructionRight.setVisibility(View.GONE);
        }


    }
    //endregion

    //region getDropdown data
    private void getTownHouseUnitList()
    {
        // Loads the units before attaching the position dropdown, so the list exists before any
        // selection callback indexes into it.
        townHouseUnitList = EnumHomeEnergyConstant.TownHouseUnit.getTownHouseUnitList();
        setTownHouseUnitDropDown();
    }

    private void getWallConstructionList()
    {
        // One construction list backs five dropdowns: the shared field and one for each side.
        wallConstructionList = EnumHomeEnergyConstant.WallConstruction.getWallConstructionList();
        setConstructionDropDown();
        setFrontConstructionDropDown();
        setBackConstructionDropDown();
        setLeftConstructionDropDown();
        setRightConstructionDropDown();
    }

    private void getWallExteriorFinishList()
    {
        // No dropdown is attached here. Finish choices depend on construction, so each finish
        // field builds its filtered dropdown when clicked.
        wallExteriorFinishList = EnumHomeEnergyConstant.WallExteriorFinish.getWallExteriorFinishList();
    }

    private void getWallInsulationLevelList()
    {
        wallInsulationLevelList = EnumHomeEnergyConstant.WallInsulationLevel.getWallInsulationLevelList();
    }
    //endregion

    //region setDropDown values
    private void setTownHouseUnitDropDown()
    {
        new DropdownListUtil(this, etPositionOfTownhouseUnit, townHouseUnitList, position ->
        {
            // Picking a position writes its display text and immediately works out which side
            // groups show, so the layout follows the choice without another click.
            etPositionOfTownhouseUnit.setText(townHouseUnitList.get(position).toString());
            manageVisibilityOfWallConstructionSection();
        }).showDropDown(false);
    }

    private void setConstructionDropDown()
    {
        new DropdownListUtil(this, etConstruction, wallConstructionList, position ->
        {
            // Changing construction clears finish and insulation. Both option lists are filtered
            // by construction, and an earlier pick may not be offered for the new one.
            etConstruction.setText(wallConstructionList.get(position).toString());
            etExteriorFinish.setText("");
            etInsulationLevel.setText("");
        }).showDropDown(false);
    }

    @OnClick (R.id.et_exterior_finish)
    public void setExteriorFinishDropDown()
    {
        // The list is rebuilt on each click from the construction text shown now. With no
        // construction, or no matching finishes, the filter returns null or an empty list and the
        // click does nothing.
        List<EnumHomeEnergyConstant.WallExteriorFinish> wallExteriorFinishArrayList = filterWallExteriorFinishList(etConstruction.getText().toString());
        if (wallExteriorFinishArrayList != null && !wallExteriorFinishArrayList.isEmpty())
        {
            new DropdownListUtil(this, etExteriorFinish, wallExteriorFinishArrayList, position ->
            {
                etExteriorFinish.setText(wallExteriorFinishArrayList.get(position).toString());
                // A new finish clears insulation, keeping the fill order construction, then
                // finish, then insulation.
                etInsulationLevel.setText("");
            }).showDropDown(true);
        }
    }

    @OnClick (R.id.et_insulation_level)
    public void setInsulationLevelDropDown()
    {
        String exteriorFinish = etExteriorFinish.getText().toString();
        // Insulation stays locked until a finish is chosen, even though its choices are filtered
        // by construction, not by finish.
        if (!exteriorFinish.isEmpty())
        {
            List<EnumHomeEnergyConstant.WallInsulationLevel> wallInsulationLevelArrayList = filterWallInsulationLevelList(etConstruction.getText().toString());
            if (wallInsulationLevelArrayList != null && !wallInsulationLevelArrayList.isEmpty())
            {
                new DropdownListUtil(this, etInsulationLevel, wallInsulationLevelArrayList, position ->
                {
                    etInsulationLevel.setText(wallInsulationLevelArrayList.get(position).toString());
                }).showDropDown(true);
            }
        }
    }

    private void setFrontConstructionDropDown()
    {
        new DropdownListUtil(this, etFrontConstruction, wallConstructionList, position ->
        {
            // Applies the shared field's clearing rule to the front trio. The back, left and right
            // construction dropdowns apply it to their own fields.
            etFrontConstruction.setText(wallConstructionList.get(position).toString());
            etFrontExteriorFinish.setText("");
            etFrontInsulationLevel.setText("");
        }).showDropDown(false);
    }

    @OnClick (R.id.et_front_exterior_finish)
    public void setFrontExteriorFinishDropDown()
    {
        // Filters by the front construction text, so each side's finish choices follow that side's
        // own construction rather than the shared one.
        List<EnumHomeEnergyConstant.WallExteriorFinish> wallExteriorFinishArrayList = filterWallExteriorFinishList(etFrontConstruction.getText().toString());
        if (wallExteriorFinishArrayList != null && !wallExteriorFinishArrayList.isEmpty())
        {
            new DropdownListUtil(this, etFrontExteriorFinish, wallExteriorFinishArrayList, position ->
            {
                etFrontExteriorFinish.setText(wallExteriorFinishArrayList.get(position).toString());
                etFrontInsulationLevel.setText("");
            }).showDropDown(true);
        }
    }

    @OnClick (R.id.et_front_insulation_level)
    public void setFrontInsulationLevelDropDown()
    {
        String wallExteriorFinish = etFrontExteriorFinish.getText().toString();
        if (!wallExteriorFinish.isEmpty())
        {
            // Unlocked by the front finish but filtered by the front construction, like the shared
            // insulation field.
            List<EnumHomeEnergyConstant.WallInsulationLevel> wallInsulationLevelArrayList = filterWallInsulationLevelList(etFrontConstruction.getText().toString());
            if (wallInsulationLevelArrayList != null && !wallInsulationLevelArrayList.isEmpty())
            {
                new DropdownListUtil(this, etFrontInsulationLevel, wallInsulationLevelArrayList, position ->
                {
                    etFrontInsulationLevel.setText(wallInsulationLevelArrayList.get(position).toString());
                }).showDropDown(true);
            }
        }
    }

    private void setBackConstructionDropDown()
    {
        new DropdownListUtil(this, etBackConstruction, wallConstructionList, position ->
        {
            etBackConstruction.setText(wallConstructionList.get(position).toString());
            etBackExteriorFinish.setText("");
            etBackInsulationLevel.setText("");
        }).showDropDown(false);
    }

    @OnClick (R.id.et_back_exterior_finish)
    public void setBackExteriorFinishDropDown()
    {
        // Back finish choices follow the back construction. The pick clears only the back
        // insulation.
        List<EnumHomeEnergyConstant.WallExteriorFinish> wallExteriorFinishArrayList = filterWallExteriorFinishList(etBackConstruction.getText().toString());
        if (wallExteriorFinishArrayList != null && !wallExteriorFinishArrayList.isEmpty())
        {
            new DropdownListUtil(this, etBackExteriorFinish, wallExteriorFinishArrayList, position ->
            {
                etBackExteriorFinish.setText(wallExteriorFinishArrayList.get(position).toString());
                etBackInsulationLevel.setText("");
            }).showDropDown(true);
        }
    }

    @OnClick (R.id.et_back_insulation_level)
    public void setBackInsulationLevelDropDown()
    {
        String wallExteriorFinish = etBackExteriorFinish.getText().toString();
        if (!wallExteriorFinish.isEmpty())
        {
            // Back insulation needs a back finish first, and its choices come from the back
            // construction.
            List<EnumHomeEnergyConstant.WallInsulationLevel> wallInsulationLevelArrayList = filterWallInsulationLevelList(etBackConstruction.getText().toString());
            if (wallInsulationLevelArrayList != null && !wallInsulationLevelArrayList.isEmpty())
            {
                new DropdownListUtil(this, etBackInsulationLevel, wallInsulationLevelArrayList, position ->
                {
                    etBackInsulationLevel.setText(wallInsulationLevelArrayList.get(position).toString());
                }).showDropDown(true);
            }
        }
    }

    private void setLeftConstructionDropDown()
    {
        new DropdownListUtil(this, etLeftConstruction, wallConstructionList, position ->
        {
            etLeftConstruction.setText(wallConstructionList.get(position).toString());
            etLeftExteriorFinish.setText("");
            etLeftInsulationLevel.setText("");
        }).showDropDown(false);
    }

    @OnClick (R.id.et_left_exterior_finish)
    public void setLeftExteriorFinishDropDown()
    {
        // Left finish choices follow the left construction. The pick clears only the left
        // insulation.
        List<EnumHomeEnergyConstant.WallExteriorFinish> wallExteriorFinishArrayList = filterWallExteriorFinishList(etLeftConstruction.getText().toString());
        if (wallExteriorFinishArrayList != null && !wallExteriorFinishArrayList.isEmpty())
        {
            new DropdownListUtil(this, etLeftExteriorFinish, wallExteriorFinishArrayList, position ->
            {
                etLeftExteriorFinish.setText(wallExteriorFinishArrayList.get(position).toString());
                etLeftInsulationLevel.setText("");
            }).showDropDown(true);
        }
    }

    @OnClick (R.id.et_left_insulation_level)
    public void setLeftInsulationLevelDropDown()
    {
        String wallExteriorFinish = etLeftExteriorFinish.getText().toString();
        if (!wallExteriorFinish.isEmpty())
        {
            // Left insulation needs a left finish first, and its choices come from the left
            // construction.
            List<EnumHomeEnergyConstant.WallInsulationLevel> wallInsulationLevelArrayList = filterWallInsulationLevelList(etLeftConstruction.getText().toString());
            if (wallInsulationLevelArrayList != null && !wallInsulationLevelArrayList.isEmpty())
            {
                new DropdownListUtil(this, etLeftInsulationLevel, wallInsulationLevelArrayList, position ->
                {
                    etLeftInsulationLevel.setText(wallInsulationLevelArrayList.get(position).toString());
                }).showDropDown(true);
            }
        }
    }

    private void setRightConstructionDropDown()
    {
        new DropdownListUtil(this, etRightConstruction, wallConstructionList, position ->
        {
            etRightConstruction.setText(wallConstructionList.get(position).toString());
            etRightExteriorFinish.setText("");
            etRightInsulationLevel.setText("");
        }).showDropDown(false);
    }

    @OnClick (R.id.et_right_exterior_finish)
    public void setRightExteriorFinishDropDown()
    {
        // Right finish choices follow the right construction. The pick clears only the right
        // insulation.
        List<EnumHomeEnergyConstant.WallExteriorFinish> wallExteriorFinishArrayList = filterWallExteriorFinishList(etRightConstruction.getText().toString());
        if (wallExteriorFinishArrayList != null && !wallExteriorFinishArrayList.isEmpty())
        {
            new DropdownListUtil(this, etRightExteriorFinish, wallExteriorFinishArrayList, position ->
            {
                etRightExteriorFinish.setText(wallExteriorFinishArrayList.get(position).toString());
                etRightInsulationLevel.setText("");
            }).showDropDown(true);
        }
    }

    @OnClick (R.id.et_right_insulation_level)
    public void setRightInsulationLevelDropDown()
    {
        String wallExteriorFinish = etRightExteriorFinish.getText().toString();
        if (!wallExteriorFinish.isEmpty())
        {
            // Right insulation needs a right finish first, and its choices come from the right
            // construction.
            List<EnumHomeEnergyConstant.WallInsulationLevel> wallInsulationLevelArrayList = filterWallInsulationLevelList(etRightConstruction.getText().toString());
            if (wallInsulationLevelArrayList != null && !wallInsulationLevelArrayList.isEmpty())
            {
                new DropdownListUtil(this, etRightInsulationLevel, wallInsulationLevelArrayList, position ->
                {
                    etRightInsulationLevel.setText(wallInsulationLevelArrayList.get(position).toString());
                }).showDropDown(true);
            }
        }
    }

    //endregion

    //region filter Wall ExteriorFinish List
    private List<EnumHomeEnergyConstant.WallExteriorFinish> filterWallExteriorFinishList(String wallConstructionIdOrValue)
    {
        // The construction text is matched by display text (getValueFromId false) to its enum
        // entry. A finish is kept when its getArray contains that entry's id, compared with
        // equals. For example, a finish whose array lists the ids of two constructions appears
        // under either of them and under no other.
        EnumHomeEnergyConstant.WallConstruction selectedWallConstruction = getSelectedWallConstruction(wallConstructionIdOrValue, false);

        if (wallExteriorFinishList != null && !wallExteriorFinishList.isEmpty() && selectedWallConstruction != null)
            return StreamSupport.stream(wallExteriorFinishList)
                    .filter(e -> Arrays.asList(e.getArray()).contains(selectedWallConstruction.getId()))
                    .collect(Collectors.toList());

        // Null means either the text matched no construction or the finish list was empty. Callers
        // treat it as nothing to show.
        return null;
    }

    private List<EnumHomeEnergyConstant.WallInsulationLevel> filterWallInsulationLevelList(String wallConstructionIdOrValue)
    {
        // Applies the same filter to insulation levels. It keys on construction only, never on the
        // chosen finish.
        EnumHomeEnergyConstant.WallConstruction selectedWallConstruction = getSelectedWallConstruction(wallConstructionIdOrValue, false);
        if (wallInsulationLevelList != null && !wallInsulationLevelList.isEmpty() && selectedWallConstruction != null)
            return StreamSupport.stream(wallInsulationLevelList)
                    .filter(e -> Arrays.asList(e.getArray()).contains(selectedWallConstruction.getId()))
                    .collect(Collectors.toList());

        return null;
    }

    private EnumHomeEnergyConstant.WallConstruction getSelectedWallConstruction(String wallConstructionIdOrValue, boolean getValueFromId)
    {
        // Null or empty text gives null without searching. getValueFromId selects what is
        // compared: true matches a stored id against getId, false matches display text against
        // toString. The first match in list order wins.
        if (wallConstructionIdOrValue != null && !wallConstructionIdOrValue.isEmpty())
        {
            java8.util.Optional<EnumHomeEnergyConstant.WallConstruction> wallConstructionOptional = StreamSupport.stream(wallConstructionList).filter(e ->
            {
                if (getValueFromId)
                    return e.getId().equals(wallConstructionIdOrValue);

                return e.toString().equals(wallConstructionIdOrValue);
            }).findFirst();

            return wallConstructionOptional.isPresent() ? wallConstructionOptional.get() : null;
        }

        return null;
    }
    //endregion

    //region getValues from id or value
    private String getTownHouseUnitValueOrId(String townhouseUnitIdOrValue, boolean getValueFromId)
    {
        // Converts in either direction. With getValueFromId true, a stored id becomes its display
        // text; with false, display text becomes its id. For example, an id loaded from the record
        // shows as that unit's toString text, and saving the same text yields the id again. Null,
        // empty or unmatched input gives an empty string, never null.
        if (townhouseUnitIdOrValue != null && !townhouseUnitIdOrValue.isEmpty())
        {
            java8.util.Optional<EnumHomeEnergyConstant.TownHouseUnit> townhouseUnitOptional = StreamSupport.stream(townHouseUnitList).filter(e ->
            {
                if (getValueFromId)
                    return e.getId().equals(townhouseUnitIdOrValue);

                return e.toString().equals(townhouseUnitIdOrValue);
            }).findFirst();
            if (townhouseUnitOptional.isPresent())
            {
                return getValueFromId ? townhouseUnitOptional.get().toString() : townhouseUnitOptional.get().getId();
            }

        }

        return "";
    }

    private String getWallConstructionValueOrId(String constructionIdOrValue, boolean getValueFromId)
    {
        // Delegates the match to getSelectedWallConstruction, then returns the opposite form of
        // what was matched.
        EnumHomeEnergyConstant.WallConstruction selectedWallConstruction = getSelectedWallConstruction(constructionIdOrValue, getValueFromId);
        if (selectedWallConstruction != null)
        {
            return getValueFromId ? selectedWallConstruction.toString() : selectedWallConstruction.getId();
        }

        return "";
    }

    private String getWallExteriorFinishValueOrId(String exteriorFinishIdOrValue, boolean getValueFromId)
    {
        // Searches the full finish list, not the construction-filtered one, so this conversion
        // does not depend on the construction field.
        if (exteriorFinishIdOrValue != null && !exteriorFinishIdOrValue.isEmpty())
        {
            java8.util.Optional<EnumHomeEnergyConstant.WallExteriorFinish> wallExteriorFinishOptional = StreamSupport.stream(wallExteriorFinishList).filter(e ->
            {
                if (getValueFromId)
                    return e.getId().equals(exteriorFinishIdOrValue);

                return e.toString().equals(exteriorFinishIdOrValue);
            }).findFirst();
            if (wallExteriorFinishOptional.isPresent())
            {
                return getValueFromId ? wallExteriorFinishOptional.get().toString() : wallExteriorFinishOptional.get().getId();
            }

        }

        return "";
    }

    private String getWallInsulationLevelValueOrId(String insulationLevelIdOrValue, boolean getValueFromId)
    {
        // Uses the same two-way conversion for insulation levels, over the full list.
        if (insulationLevelIdOrValue != null && !insulationLevelIdOrValue.isEmpty())
        {
            java8.util.Optional<EnumHomeEnergyConstant.WallInsulationLevel> wallInsulationLevelOptional = StreamSupport.stream(wallInsulationLevelList).filter(e ->
            {
                if (getValueFromId)
                    return e.getId().equals(insulationLevelIdOrValue);

                return e.toString().equals(insulationLevelIdOrValue);
            }).findFirst();
            if (wallInsulationLevelOptional.isPresent())
            {
                return getValueFromId ? wallInsulationLevelOptional.get().toString() : wallInsulationLevelOptional.get().getId();
            }

        }

        return "";
    }
    //endregion

    @Override
    protected void onDestroy()
    {
        // Pairs with the register call in init, so the activity stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * As a sticky subscriber, this receives the last posted assessment event on registration, even
     * if it was posted before the activity existed. MAIN keeps the view updates on the UI thread.
     */
    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent)
    {
        if (homeEnergyAssessmentsEvent != null)
        {
            this.homeEnergyAssessmentsEvent = homeEnergyAssessmentsEvent;
            // The event carries the inspection and, optionally, a shared view model that caches
            // the walls record across screens.
            mInspectionDetails = homeEnergyAssessmentsEvent.getInspectionDetails();

            if (mInspectionDetails != null)
            {
                if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null)
                {
                    // A record already held by the view model is used as it is. Otherwise the
                    // database is read and the result stored in the view model, so later
                    // deliveries reuse it when it is not null.
                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreWalls() != null)
                        homeEnergyScoreWalls = homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreWalls();
                    else
                    {
                        homeEnergyScoreWalls = databaseManager.getHomeEnergyScoreWallsByInspectionId(mInspectionDetails.getInspections().getInspection_id());
                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreWalls(homeEnergyScoreWalls);
                    }
                }
                else
                {
                    // Without a view model, the record comes straight from the database and is not
                    // cached anywhere.
                    getDataFromDB();
                }

                // Runs even when the record is null; setWallsDetails then leaves the form in its
                // current state.
                setWallsDetails();
            }
        }
    }
}
