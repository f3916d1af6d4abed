package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyAssessmentsEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.Arrays;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Work is driven from four places: onCreate, the sticky event handler, the toolbar menu, and the
 * ButterKnife click bindings on the help icons, checkboxes and gated choice fields.
 */
public class RoofAtticFoundationActivity extends BaseAppCompatActivity {

    /**
     * ButterKnife fills every bound view field when ButterKnife.bind runs in onCreate, after
     * setContentView; before that point these fields are still null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_home_detail)
    AppCompatTextView tvHomeDetail;
    @BindView(R.id.et_attic_area)
    AppCompatEditText etAtticArea;
    @BindView(R.id.et_construction)
    AppCompatEditText etConstruction;
    @BindView(R.id.et_exterior_finish)
    AppCompatEditText etExteriorFinish;
    @BindView(R.id.et_insulation_level)
    AppCompatEditText etInsulationLevel;
    @BindView(R.id.et_roof_color)
    AppCompatEditText etRoofColor;
    @BindView(R.id.et_attic_or_ceiling_type)
    AppCompatEditText etAtticOrCeilingType;
    @BindView(R.id.et_attic_floor_insulation)
    AppCompatEditText etAtticFloorInsulation;
    /**
     * The checked state is stored as an int through booleanToInt and read back with intToBoolean;
     * it decides whether the second roof/attic header and block are shown and whether the second
     * attic area is validated.
     */
    @BindView(R.id.cb_enter_a_second_roof_attic)
    AppCompatCheckBox cbEnterASecondRoofAttic;
    @BindView(R.id.et_attic_area_2)
    AppCompatEditText etAtticArea2;
    @BindView(R.id.et_construction_2)
    AppCompatEditText etConstruction2;
    @BindView(R.id.et_exterior_finish_2)
    AppCompatEditText etExteriorFinish2;
    @BindView(R.id.et_insulation_level_2)
    AppCompatEditText etInsulationLevel2;
    @BindView(R.id.et_roof_color_2)
    AppCompatEditText etRoofColor2;
    @BindView(R.id.et_attic_or_ceiling_type_2)
    AppCompatEditText etAtticOrCeilingType2;
    @BindView(R.id.et_attic_floor_insulation_2)
    AppCompatEditText etAtticFloorInsulation2;
    /**
     * Like the second roof/attic checkbox, this one shows or hides the second foundation block and
     * turns on validation of the second foundation area.
     */
    @BindView(R.id.cb_enter_a_second_foundation)
    AppCompatCheckBox cbEnterASecondFoundation;
    /**
     * Foundation and attic areas are free text, saved trimmed as typed and shown back unchanged,
     * unlike the choice fields, which go through the id/text converters.
     */
    @BindView(R.id.et_foundation_area)
    AppCompatEditText etFoundationArea;
    @BindView(R.id.et_foundation_area_2)
    AppCompatEditText etFoundationArea2;
    @BindView(R.id.et_foundation_type)
    AppCompatEditText etFoundationType;
    @BindView(R.id.et_foundation_type_2)
    AppCompatEditText etFoundationType2;
    @BindView(R.id.tv_header_roof_attic_1)
    AppCompatTextView tvHeaderRoofAttic1;
    @BindView(R.id.tv_header_roof_attic_2)
    AppCompatTextView tvHeaderRoofAttic2;
    @BindView(R.id.tv_header_foundation_1)
    AppCompatTextView tvHeaderFoundation1;
    @BindView(R.id.tv_header_foundation_2)
    AppCompatTextView tvHeaderFoundation2;
    /**
     * This container and flAtticFloorInsulation always receive the same visibility: VISIBLE only
     * when the chosen ceiling type is the unconditioned attic, GONE for any other type.
     */
    @BindView(R.id.ll_attic_floor_insulation)
    LinearLayout llAtticFloorInsulation;
    @BindView(R.id.ll_attic_floor_insulation_2)
    LinearLayout llAtticFloorInsulation2;
    /**
     * Holds the second roof/attic fields; hiding it with the checkbox does not clear them, so
     * their text is still written on save.
     */
    @BindView(R.id.ll_roof_attic_2)
    LinearLayout llRoofAttic2;
    @BindView(R.id.tv_foundation_area)
    AppCompatTextView tvFoundationArea;
    @BindView(R.id.et_foundation_floor_insulation)
    AppCompatEditText etFoundationFloorInsulation;
    @BindView(R.id.et_foundation_walls_insulation_level)
    AppCompatEditText etFoundationWallsInsulationLevel;
    @BindView(R.id.tv_foundation_area_2)
    AppCompatTextView tvFoundationArea2;
    @BindView(R.id.et_foundation_floor_insulation_2)
    AppCompatEditText etFoundationFloorInsulation2;
    @BindView(R.id.et_foundation_walls_insulation_level_2)
    AppCompatEditText etFoundationWallsInsulationLevel2;
    /**
     * This label, the help icon ivFoundationFloorInsulation and the frame
     * flFoundationFloorInsulation make up the first foundation's floor insulation row, and they
     * are hidden together when the foundation type is slab-on-grade.
     */
    @BindView(R.id.tv_foundation_floor_insulation)
    AppCompatTextView tvFoundationFloorInsulation;
    @BindView(R.id.iv_foundation_floor_insulation_help)
    AppCompatImageView ivFoundationFloorInsulation;
    @BindView(R.id.fl_foundation_floor_insulation)
    FrameLayout flFoundationFloorInsulation;
    @BindView(R.id.fl_foundation_walls_insulation_level)
    FrameLayout flFoundationWallsInsulationLevel;
    @BindView(R.id.fl_attic_floor_insulation)
    FrameLayout flAtticFloorInsulation;
    @BindView(R.id.fl_foundation_type)
    FrameLayout flFoundationType;
    @BindView(R.id.fl_attic_floor_insulation_2)
    FrameLayout flAtticFloorInsulation2;
    @BindView(R.id.fl_foundation_floor_insulation_2)
    FrameLayout flFoundationFloorInsulation2;
    @BindView(R.id.tv_foundation_floor_insulation_2)
    AppCompatTextView tvFoundationFloorInsulation2;
    @BindView(R.id.fl_foundation_walls_insulation_level_2)
    FrameLayout flFoundationWallsInsulationLevel2;
    @BindView(R.id.fl_foundation_type_2)
    FrameLayout flFoundationType2;
    @BindView(R.id.iv_attic_area_help)
    AppCompatImageView ivAtticArea;
    @BindView(R.id.iv_attic_area_2_help)
    AppCompatImageView ivAtticArea2;
    @BindView(R.id.iv_foundation_area_help)
    AppCompatImageView ivFoundationArea;
    @BindView(R.id.iv_foundation_area_2_help)
    AppCompatImageView ivFoundationArea2;
    @BindView(R.id.iv_attic_or_ceiling_type_help)
    AppCompatImageView ivAtticOrCeilingType;
    @BindView(R.id.iv_attic_or_ceiling_type_2_help)
    AppCompatImageView ivAtticOrCeilingType2;
    @BindView(R.id.iv_attic_floor_insulation_help)
    AppCompatImageView ivAtticFloorInsulation;
    @BindView(R.id.iv_attic_floor_insulation_2_help)
    AppCompatImageView ivAtticFloorInsulation2;
    @BindView(R.id.iv_foundation_floor_insulation_2_help)
    AppCompatImageView ivFoundationFloorInsulation2;
    @BindView(R.id.iv_roof_color_help)
    AppCompatImageView ivRoofColor;
    @BindView(R.id.iv_roof_color_2_help)
    AppCompatImageView ivRoofColor2;
    @BindView(R.id.iv_foundation_type_help)
    AppCompatImageView ivFoundationType;
    @BindView(R.id.iv_foundation_type_2_help)
    AppCompatImageView ivFoundationType2;
    @BindView(R.id.iv_foundation_walls_insulation_level_help)
    AppCompatImageView ivFoundationWallsInsulationLevel;
    @BindView(R.id.iv_foundation_walls_insulation_level_2_help)
    AppCompatImageView ivFoundationWallsInsulationLevel2;
    @BindView(R.id.rl_foundation)
    RelativeLayout rlFoundation;
    /**
     * Shown or hidden together with tvHeaderFoundation2, from the second foundation checkbox both
     * on load and on tap.
     */
    @BindView(R.id.rl_foundation_2)
    RelativeLayout rlFoundation2;
    @BindView(R.id.tv_home_detail_2)
    AppCompatTextView tvHomeDetail2;
    @BindView(R.id.tv_foundation_type)
    AppCompatTextView tvFoundationType;
    @BindView(R.id.tv_foundation_walls_insulation_level)
    AppCompatTextView tvFoundationWallsInsulationLevel;
    @BindView(R.id.tv_foundation_type_2)
    AppCompatTextView tvFoundationType2;
    @BindView(R.id.tv_foundation_walls_insulation_level_2)
    AppCompatTextView tvFoundationWallsInsulationLevel2;

    /**
     * These are the option lists for each choice field, loaded once from EnumHomeEnergyConstant by
     * getAllDropDownList. Both the drop-downs and the id/text converters stream over these fields,
     * so they must be set before any converter or drop-down runs.
     */
    private List<EnumHomeEnergyConstant.RoofConstruction> roofConstructionList;
    private List<EnumHomeEnergyConstant.RoofExteriorFinish> roofExteriorFinishList;
    /**
     * Kept whole; each tap on an insulation level field narrows it to the levels allowed for the
     * chosen construction through filterRoofInsulationLevelList.
     */
    private List<EnumHomeEnergyConstant.RoofInsulationLevel> roofInsulationLevelList;
    private List<EnumHomeEnergyConstant.RoofColor> roofColorList;
    private List<EnumHomeEnergyConstant.RoofAtticOrCeilingType> roofAtticOrCeilingTypeList;
    private List<EnumHomeEnergyConstant.RoofAtticFloorInsulationLevel> roofAtticFloorInsulationLevelList;
    private List<EnumHomeEnergyConstant.FoundationType> foundationTypeList;
    /**
     * The foundation wall list is kept whole as well and narrowed by foundation type on each tap
     * through filterFoundationWallInsulationLevelList.
     */
    private List<EnumHomeEnergyConstant.FoundationFloorInsulationLevel> foundationFloorInsulationLevelList;
    private List<EnumHomeEnergyConstant.FoundationWallInsulationLevel> foundationWallInsulationLevelList;

    /**
     * Set from the sticky event, or from the "property" extra in getDataFromIntent; its inspection
     * id keys both the database lookup and the record that is saved.
     */
    private InspectionAdapterModel mInspectionDetails;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;

    /**
     * Stays 0 until an event or intent supplies inspection details; saveData stamps whatever value
     * it holds onto the record as inspection_id.
     */
    private long inspectionId;
    /**
     * This is the one record the form loads from, reads visibility rules from, and saves into. It
     * can be the same instance held by the event's view model. It is null whenever a database
     * lookup returns null, and saveData then creates a new one.
     */
    private Home_Energy_Score_Roof_Attic_Foundation homeEnergyScoreRoofAtticFoundation;

    /**
     * Last sticky event received; kept so a save can place the updated record back into its view
     * model.
     */
    private HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_attic_foundation);
        // Binding needs the layout set above, and init runs after it because it uses the toolbar
        // and the bound edit texts.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Initialize All Objects Or Other Data.
     */
    public void init() {
        toolbar.setTitle(getString(R.string.text_roof_attic_foundation));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        // Starts from an empty record so the form has a non-null target before any event arrives;
        // onEvent or getDataFromDB replaces it.
        homeEnergyScoreRoofAtticFoundation = new Home_Energy_Score_Roof_Attic_Foundation();

        // Lists load before the EventBus registration below because registering can deliver a
        // stored sticky event at once, and its handler fills the form through converters that
        // stream these list fields.
        getAllDropDownList();

        // Registering picks up any HomeEnergyAssessmentsEvent already posted as sticky; onDestroy
        // undoes the registration.
        EventBus.getDefault().register(this);
    }

    /**
     * Get All Spinner Or DropDown List Data
     */
    private void getAllDropDownList() {
        // Some loaders attach their drop-downs immediately: construction, color, ceiling type,
        // attic floor insulation, foundation type and foundation floor insulation. Exterior
        // finish, roof insulation and foundation wall insulation instead build theirs on each tap,
        // because their options or availability depend on an earlier choice.
        getRoofConstructionList();
        getRoofExteriorFinishList();
        getRoofInsulationLevelList();
        getRoofColorList();
        getRoofAtticOrCeilingTypeList();
        getRoofAtticFloorInsulationLevelList();
        getFoundationTypeList();
        getFoundationFloorInsulationLevelList();
        getFoundationWallInsulationLevelList();
    }

    /**
     * Get DataFrom Additional Intent
     */
    private void getDataFromIntent() {
        // Reads the inspection from the "property" serializable extra and, when it is present,
        // loads the record by that id straight from the database and fills the form. This skips
        // the view-model lookup that onEvent uses. A missing bundle, key or value leaves
        // everything as it was.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("property")) {
                mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("property");
                if (mInspectionDetails != null) {
                    inspectionId = mInspectionDetails.getInspections().getInspection_id();
                    getDataFromDB();
                    setRoofAtticFoundationDetails();
                }
            }
        }
    }

    /**
     * Get Data From Database
     */
    private void getDataFromDB() {
        // Replaces the current record with the database row for inspectionId; a null result is
        // handled by setRoofAtticFoundationDetails and saveData.
        homeEnergyScoreRoofAtticFoundation = databaseManager.getHomeEnergyScoreRoofAtticFoundationByInspectionId(inspectionId);
    }

    /**
     * Set Data In UI
     */
    private void setRoofAtticFoundationDetails() {
        // With no record the fields keep whatever they hold, but manageVisibility still runs
        // afterwards so the second sections follow their checkboxes.
        if (homeEnergyScoreRoofAtticFoundation != null) {
            // Areas are set as stored. Each choice field goes through its converter with true,
            // which turns a stored id into display text, or into an empty string when the id is
            // empty or not in the list.
            etAtticArea.setText(homeEnergyScoreRoofAtticFoundation.getAttic_area1());
            etConstruction.setText(getRoofConstructionValueOrId(homeEnergyScoreRoofAtticFoundation.getConstruction1(), true));
            etExteriorFinish.setText(getRoofExteriorFinishValueOrId(homeEnergyScoreRoofAtticFoundation.getExterior_finish1(), true));
            etInsulationLevel.setText(getRoofInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getInsulation_level1(), true));
            etRoofColor.setText(getRoofColorValueOrId(homeEnergyScoreRoofAtticFoundation.getRoof_color1(), true));
            etAtticOrCeilingType.setText(getRoofAtticOrCeilingTypeValueOrId(homeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type1(), true));
            etAtticFloorInsulation.setText(getRoofAtticFloorInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getAttic_floor1(), true));

            // The stored int is turned back into a checkbox state here; saveData writes it back
            // through booleanToInt.
            cbEnterASecondRoofAttic.setChecked(dataTypeUtil.intToBoolean(homeEnergyScoreRoofAtticFoundation.getIs_second_roof_attic()));

            // Second-section values are filled even when the checkbox is off; they stay hidden but
            // are written back on save.
            etAtticArea2.setText(homeEnergyScoreRoofAtticFoundation.getAttic_area2());
            etConstruction2.setText(getRoofConstructionValueOrId(homeEnergyScoreRoofAtticFoundation.getConstruction2(), true));
            etExteriorFinish2.setText(getRoofExteriorFinishValueOrId(homeEnergyScoreRoofAtticFoundation.getExterior_finish2(), true));
            etInsulationLevel2.setText(getRoofInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getInsulation_level2(), true));
            etRoofColor2.setText(getRoofColorValueOrId(homeEnergyScoreRoofAtticFoundation.getRoof_color2(), true));
            etAtticOrCeilingType2.setText(getRoofAtticOrCeilingTypeValueOrId(homeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type2(), true));
            etAtticFloorInsulation2.setText(getRoofAtticFloorInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getAttic_floor2(), true));


            etFoundationArea.setText(homeEnergyScoreRoofAtticFoundation.getFoundation_area1());
            etFoundationType.setText(getFoundationTypeValueOrId(homeEnergyScoreRoofAtticFoundation.getFoundation_type1(), true));
            etFoundationFloorInsulation.setText(getFoundationFloorInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getFoundation_floor_insulation1(), true));

            // The record keeps slab wall insulation and ordinary wall insulation in separate
            // columns, and the form has one wall insulation field. That field reads the slab
            // column when foundation type 1 is the slab-on-grade id and the ordinary column
            // otherwise, the same split saveData writes.
            if (EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId().equals(homeEnergyScoreRoofAtticFoundation.getFoundation_type1())) {
                etFoundationWallsInsulationLevel.setText(getFoundationWallInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getFoundation_slab_wall_insulation1(), true));
            } else {
                etFoundationWallsInsulationLevel.setText(getFoundationWallInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getFoundation_wall_insulation1(), true));
            }

            cbEnterASecondFoundation.setChecked(dataTypeUtil.intToBoolean(homeEnergyScoreRoofAtticFoundation.getIs_second_foundation()));

            etFoundationArea2.setText(homeEnergyScoreRoofAtticFoundation.getFoundation_area2());
            etFoundationType2.setText(getFoundationTypeValueOrId(homeEnergyScoreRoofAtticFoundation.getFoundation_type2(), true));
            etFoundationFloorInsulation2.setText(getFoundationFloorInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getFoundation_floor_insulation2(), true));

            // The same column choice applies to the second foundation, keyed on foundation type 2.
            if (EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId().equals(homeEnergyScoreRoofAtticFoundation.getFoundation_type2())) {
                etFoundationWallsInsulationLevel2.setText(getFoundationWallInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getFoundation_slab_wall_insulation2(), true));
            } else {
                etFoundationWallsInsulationLevel2.setText(getFoundationWallInsulationLevelValueOrId(homeEnergyScoreRoofAtticFoundation.getFoundation_wall_insulation2(), true));
            }
        }

        // Runs after the fields are filled so that the checkbox states it reads are the loaded
        // ones.
        manageVisibility();
    }

    /**
     * Manage Visibility Of All Views According To Condition.
     */
    private void manageVisibility() {
        // Manage Visibility Of Second Roof Attic
        if (cbEnterASecondRoofAttic.isChecked()) {
            // This is the same toggle onCheckBoxClick applies on a tap, so a loaded record and a
            // user click produce the same layout.
            tvHeaderRoofAttic2.setVisibility(View.VISIBLE);
            llRoofAttic2.setVisibility(View.VISIBLE);
        } else {
            tvHeaderRoofAttic2.setVisibility(View.GONE);
            llRoofAttic2.setVisibility(View.GONE);
        }

        // Manage Visibility Of Second Foundation
        if (cbEnterASecondFoundation.isChecked()) {
            tvHeaderFoundation2.setVisibility(View.VISIBLE);
            rlFoundation2.setVisibility(View.VISIBLE);
        } else {
            tvHeaderFoundation2.setVisibility(View.GONE);
            rlFoundation2.setVisibility(View.GONE);
        }

        // Manage Visibility Of Roof Attic Floor Insulation Level According To Ceiling Type
        if (homeEnergyScoreRoofAtticFoundation != null) {
            // The floor insulation rows are set from the record's stored ids, not from the text
            // now in the fields; a null or empty id leaves that row at its current visibility.
            if (homeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type1() != null && !homeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type1().isEmpty())
                manageVisibilityOfRoofAtticFloorInsulationLevel(homeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type1(), false);

            if (homeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type2() != null && !homeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type2().isEmpty())
                manageVisibilityOfRoofAtticFloorInsulationLevel(homeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type2(), true);

            // Manage Visibility Of Foundation Floor Insulation Level According To Foundation Type
            if (homeEnergyScoreRoofAtticFoundation.getFoundation_type1() != null && !homeEnergyScoreRoofAtticFoundation.getFoundation_type1().isEmpty())
                manageVisibilityOfFoundationFloorInsulationLevel(homeEnergyScoreRoofAtticFoundation.getFoundation_type1(), false);

            if (homeEnergyScoreRoofAtticFoundation.getFoundation_type2() != null && !homeEnergyScoreRoofAtticFoundation.getFoundation_type2().isEmpty())
                manageVisibilityOfFoundationFloorInsulationLevel(homeEnergyScoreRoofAtticFoundation.getFoundation_type2(), true);
        }
    }

    /**
     * Inflate Menu
     *
     * @param menu Current Menu
     * @return True If Menu Is Created
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the profile menu but shows only the save item; the edit item is hidden every time
        // the menu is built here.
        getMenuInflater().inflate(R.menu.profile_menu, menu);

        // Manage visibility Of Menu Item
        MenuItem edit = menu.findItem(R.id.menu_edit);
        MenuItem save = menu.findItem(R.id.menu_save);
        edit.setVisible(false);
        save.setVisible(true);
        return true;
    }

    /**
     * Handle Menu Item Click Event
     *
     * @param item Select Menu Item
     * @return True If menu Is Selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow, enabled in init, behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                // Nothing is written unless isValid passes; the item counts as handled either way.
                if (isValid()) {
                    saveData();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Validate All Fields
     *
     * @return True If All Fields Are Valid
     */
    public boolean isValid() {
        // Each area check raises its error only when validateEmptyEditText returns false and
        // validateRange with bounds 1.0 and 25000.0 returns true; what those results mean is
        // defined in ValidationUtil. Checks run in form order: first attic, optional second attic,
        // first foundation, optional second foundation. The first failure shows a toast, moves
        // focus to that field and stops.
        if (!ValidationUtil.validateEmptyEditText(etAtticArea)
                && ValidationUtil.validateRange(etAtticArea, 1.0, 25000.0)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_attic_area_1_between_1_25000));
            ValidationUtil.requestFocus(this, etAtticArea);
            return false;
        }

        // Only consulted when the second roof/attic checkbox is checked; a hidden section is not
        // validated, although its text is still saved.
        if (!isValidSecondRoofAttic())
            return false;

        if (!ValidationUtil.validateEmptyEditText(etFoundationArea)
                && ValidationUtil.validateRange(etFoundationArea, 1.0, 25000.0)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_foundation_area_1_between_1_25000));
            ValidationUtil.requestFocus(this, etFoundationArea);
            return false;
        }

        // The second foundation check runs last, so its result is the overall result once
        // everything before it has passed.
        return isValidSecondFoundation();
    }

    /**
     * Returns true when the checkbox is off, so an unchecked second roof/attic never blocks
     * saving.
     */
    private boolean isValidSecondRoofAttic() {
        // Validate Second Roof Attic Section Details If Visible
        if (cbEnterASecondRoofAttic.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etAtticArea2)
                    && ValidationUtil.validateRange(etAtticArea2, 1.0, 25000.0)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_attic_area_2_between_1_25000));
                ValidationUtil.requestFocus(this, etAtticArea2);
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors isValidSecondRoofAttic for the second foundation area and its own error message.
     */
    private boolean isValidSecondFoundation() {
        // Validate Second Foundation Details If Visible
        if (cbEnterASecondFoundation.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etFoundationArea2)
                    && ValidationUtil.validateRange(etFoundationArea2, 1.0, 25000.0)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_foundation_area_2_between_1_25000));
                ValidationUtil.requestFocus(this, etFoundationArea2);
                return false;
            }
        }
        return true;
    }

    /**
     * Save All Data In DB
     */
    private void saveData() {
        // The field can be null after a database lookup, so a blank record is created before
        // filling.
        if (homeEnergyScoreRoofAtticFoundation == null)
            homeEnergyScoreRoofAtticFoundation = new Home_Energy_Score_Roof_Attic_Foundation();

        // Links the row to its inspection; if no inspection was delivered this is still 0.
        homeEnergyScoreRoofAtticFoundation.setInspection_id(inspectionId);
        // Choice fields are stored as ids: each converter called with false matches the field text
        // against the options' display text and returns the id, or an empty string when the text
        // is empty or matches nothing.
        homeEnergyScoreRoofAtticFoundation.setAttic_area1(etAtticArea.getText().toString().trim());
        homeEnergyScoreRoofAtticFoundation.setConstruction1(getRoofConstructionValueOrId(etConstruction.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setExterior_finish1(getRoofExteriorFinishValueOrId(etExteriorFinish.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setInsulation_level1(getRoofInsulationLevelValueOrId(etInsulationLevel.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setRoof_color1(getRoofColorValueOrId(etRoofColor.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setAttic_or_ceiling_type1(getRoofAtticOrCeilingTypeValueOrId(etAtticOrCeilingType.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setAttic_floor1(getRoofAtticFloorInsulationLevelValueOrId(etAtticFloorInsulation.getText().toString().trim(), false));

        // The checkbox becomes an int here, the counterpart of intToBoolean on load.
        homeEnergyScoreRoofAtticFoundation.setIs_second_roof_attic(dataTypeUtil.booleanToInt(cbEnterASecondRoofAttic.isChecked()));

        // Second-section values are written whether or not the checkbox is checked; only the
        // is_second flag records whether the section is on.
        homeEnergyScoreRoofAtticFoundation.setAttic_area2(etAtticArea2.getText().toString().trim());
        homeEnergyScoreRoofAtticFoundation.setConstruction2(getRoofConstructionValueOrId(etConstruction2.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setExterior_finish2(getRoofExteriorFinishValueOrId(etExteriorFinish2.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setInsulation_level2(getRoofInsulationLevelValueOrId(etInsulationLevel2.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setRoof_color2(getRoofColorValueOrId(etRoofColor2.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setAttic_or_ceiling_type2(getRoofAtticOrCeilingTypeValueOrId(etAtticOrCeilingType2.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setAttic_floor2(getRoofAtticFloorInsulationLevelValueOrId(etAtticFloorInsulation2.getText().toString().trim(), false));


        homeEnergyScoreRoofAtticFoundation.setFoundation_area1(etFoundationArea.getText().toString().trim());
        homeEnergyScoreRoofAtticFoundation.setFoundation_type1(getFoundationTypeValueOrId(etFoundationType.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setFoundation_floor_insulation1(getFoundationFloorInsulationLevelValueOrId(etFoundationFloorInsulation.getText().toString().trim(), false));

        // One wall insulation column is set from the field and the other is set to null. For
        // example, a foundation type other than slab-on-grade sends the field's id into
        // foundation_wall_insulation1 and nulls foundation_slab_wall_insulation1, which is the
        // split setRoofAtticFoundationDetails reads back.
        if (homeEnergyScoreRoofAtticFoundation.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId())) {
            homeEnergyScoreRoofAtticFoundation.setFoundation_slab_wall_insulation1(getFoundationWallInsulationLevelValueOrId(etFoundationWallsInsulationLevel.getText().toString().trim(), false));
            homeEnergyScoreRoofAtticFoundation.setFoundation_wall_insulation1(null);
        } else {
            homeEnergyScoreRoofAtticFoundation.setFoundation_slab_wall_insulation1(null);
            homeEnergyScoreRoofAtticFoundation.setFoundation_wall_insulation1(getFoundationWallInsulationLevelValueOrId(etFoundationWallsInsulationLevel.getText().toString().trim(), false));
        }

        homeEnergyScoreRoofAtticFoundation.setIs_second_foundation(dataTypeUtil.booleanToInt(cbEnterASecondFoundation.isChecked()));

        homeEnergyScoreRoofAtticFoundation.setFoundation_area2(etFoundationArea2.getText().toString().trim());
        homeEnergyScoreRoofAtticFoundation.setFoundation_type2(getFoundationTypeValueOrId(etFoundationType2.getText().toString().trim(), false));
        homeEnergyScoreRoofAtticFoundation.setFoundation_floor_insulation2(getFoundationFloorInsulationLevelValueOrId(etFoundationFloorInsulation2.getText().toString().trim(), false));

        // The same slab-or-wall column split applies to the second foundation, decided by
        // foundation type 2.
        if (homeEnergyScoreRoofAtticFoundation.getFoundation_type2().equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId())) {
            homeEnergyScoreRoofAtticFoundation.setFoundation_slab_wall_insulation2(getFoundationWallInsulationLevelValueOrId(etFoundationWallsInsulationLevel2.getText().toString().trim(), false));
            homeEnergyScoreRoofAtticFoundation.setFoundation_wall_insulation2(null);
        } else {
            homeEnergyScoreRoofAtticFoundation.setFoundation_slab_wall_insulation2(null);
            homeEnergyScoreRoofAtticFoundation.setFoundation_wall_insulation2(getFoundationWallInsulationLevelValueOrId(etFoundationWallsInsulationLevel2.getText().toString().trim(), false));
        }

        // Marks the record as changed; this is set on every save, even when no field changed.
        homeEnergyScoreRoofAtticFoundation.setIs_modified(1);

        // Persisting runs last, after every field and flag is set on the record.
        insertOrUpdateHomeEnergyScoreRoofAtticFoundationInDB();
    }

    /**
     * Insert Home Energy Roof, Attic And Foundation Details In DB.
     */
    private void insertOrUpdateHomeEnergyScoreRoofAtticFoundationInDB() {
        // Insert Into DB
        databaseManager.insertOrUpdateHomeEnergyScoreRoofAtticFoundation(homeEnergyScoreRoofAtticFoundation);
        // Putting the saved record into the sticky event's view model means that a later delivery
        // of that event to onEvent reuses this record instead of reading the database.
        if (homeEnergyAssessmentsEvent != null && homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null) {
            homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreRoofAtticFoundation(homeEnergyScoreRoofAtticFoundation);
        }
        // Hands control to DataTypeUtil only after the write and the view-model update are done.
        dataTypeUtil.setIntentForResult(this);
    }

    /**
     * Get Roof Construction List From Enum.
     */
    private void getRoofConstructionList() {
        // The construction options do not depend on any other choice, so the drop-downs for both
        // sections are attached right after loading.
        roofConstructionList = EnumHomeEnergyConstant.RoofConstruction.getRoofConstructionList();
        setRoofConstructionDropDown();
        setRoofConstruction2DropDown();
    }

    /**
     * Get Roof Exterior / Finish List From Enum.
     */
    private void getRoofExteriorFinishList() {
        // No drop-down is attached here; setExteriorFinishDropDown builds one on each tap once a
        // construction is chosen.
        roofExteriorFinishList = EnumHomeEnergyConstant.RoofExteriorFinish.getRoofExteriorFinishList();
    }

    /**
     * Get Roof Insulation Level List From Enum.
     */
    private void getRoofInsulationLevelList() {
        // Also left without a drop-down; the insulation fields build theirs on tap from a filtered
        // copy of this list.
        roofInsulationLevelList = EnumHomeEnergyConstant.RoofInsulationLevel.getRoofInsulationLevelList();
    }

    /**
     * Get Roof Color List From Enum.
     */
    private void getRoofColorList() {
        // Color choices have no dependencies, so both sections get their drop-downs now.
        roofColorList = EnumHomeEnergyConstant.RoofColor.getRoofColorList();
        setRoofColorDropDown();
        setRoofColor2DropDown();
    }

    /**
     * Get Roof Attic Or Ceiling Type List From Enum.
     */
    private void getRoofAtticOrCeilingTypeList() {
        // Both ceiling type drop-downs also update attic floor insulation visibility when an item
        // is picked.
        roofAtticOrCeilingTypeList = EnumHomeEnergyConstant.RoofAtticOrCeilingType.getRoofAtticOrCeilingTypeList();
        setRoofAtticOrCeilingTypeDropDown();
        setRoofAtticOrCeilingType2DropDown();
    }

    /**
     * Get Attic Floor Insulation List From Enum.
     */
    private void getRoofAtticFloorInsulationLevelList() {
        // The floor insulation drop-downs are attached even while their rows may later be hidden
        // by the ceiling type.
        roofAtticFloorInsulationLevelList = EnumHomeEnergyConstant.RoofAtticFloorInsulationLevel.getRoofAtticFloorInsulationLevelList();
        setRoofAtticFloorInsulationLevelDropDown();
        setRoofAtticFloorInsulationLevel2DropDown();
    }

    /**
     * Get Foundation Type List From Enum.
     */
    private void getFoundationTypeList() {
        // Both foundation type drop-downs clear wall insulation and set floor insulation
        // visibility whenever a type is picked.
        foundationTypeList = EnumHomeEnergyConstant.FoundationType.getFoundationTypeList();
        setFoundationTypeDropDown();
        setFoundationType2DropDown();
    }

    /**
     * Get Foundation Floor Insulation List From Enum.
     */
    private void getFoundationFloorInsulationLevelList() {
        // Attached for both foundations; these rows are hidden for slab-on-grade, but the
        // drop-downs stay bound.
        foundationFloorInsulationLevelList = EnumHomeEnergyConstant.FoundationFloorInsulationLevel.getFoundationFloorInsulationLevelList();
        setFoundationFloorInsulationDropDown();
        setFoundationFloorInsulation2DropDown();
    }

    /**
     * Get Foundation Wall Insulation Level List From Enum.
     */
    private void getFoundationWallInsulationLevelList() {
        // Like exterior finish, no drop-down is attached here; the wall insulation fields build a
        // type-filtered one on each tap.
        foundationWallInsulationLevelList = EnumHomeEnergyConstant.FoundationWallInsulationLevel.getFoundationWallInsulationLevelList();
    }

    /**
     * Display DropDown List Of Roof Construction.
     */
    private void setRoofConstructionDropDown() {
        // The callback receives the picked index into roofConstructionList. Choosing a
        // construction clears finish and insulation so that an insulation level filtered for the
        // old construction cannot stay beside the new one.
        new DropdownListUtil(this, etConstruction, roofConstructionList, position -> {
            etConstruction.setText(roofConstructionList.get(position).toString());

            // Reset Exterior Finish And Insulation Level
            etExteriorFinish.setText("");
            etInsulationLevel.setText("");
        }).showDropDown(false);
    }

    /**
     * Display Roof Exterior Finish DropDown List Once A Construction Is Selected.
     */
    @OnClick(R.id.et_exterior_finish)
    public void setExteriorFinishDropDown() {
        // A tap does nothing while construction is empty. The drop-down is rebuilt on every tap
        // and passes true to showDropDown, whereas the drop-downs attached in init pass false.
        if (!etConstruction.getText().toString().isEmpty()) {
            if (roofExteriorFinishList != null && !roofExteriorFinishList.isEmpty()) {
                new DropdownListUtil(this, etExteriorFinish, roofExteriorFinishList, position -> {
                    // Changing the finish clears insulation level, so insulation is picked again
                    // after finish.
                    etExteriorFinish.setText(roofExteriorFinishList.get(position).toString());

                    // Reset Insulation level
                    etInsulationLevel.setText("");
                }).showDropDown(true);
            }
        }
    }

    /**
     * Display Roof Insulation Level DropDown List According To Selected Construction.
     */
    @OnClick(R.id.et_insulation_level)
    public void setInsulationLevelDropDown() {
        // Gated on exterior finish and filtered by the construction text. If that text matches no
        // construction, or no level survives the filter, no drop-down appears.
        if (!etExteriorFinish.getText().toString().isEmpty()) {
            // For example, if the chosen construction's id appears in the getArray of only two
            // insulation levels, the drop-down lists just those two, in their original order.
            List<EnumHomeEnergyConstant.RoofInsulationLevel> insulationLevelList =
                    filterRoofInsulationLevelList(etConstruction.getText().toString());
            if (insulationLevelList != null && !insulationLevelList.isEmpty()) {
                new DropdownListUtil(this, etInsulationLevel, insulationLevelList, position ->
                        etInsulationLevel.setText(insulationLevelList.get(position).toString())).showDropDown(true);
            }
        }
    }

    /**
     * Display Roof Color DropDown List.
     */
    private void setRoofColorDropDown() {
        // Roof color has no gating; picking an item only writes its display text into the field.
        new DropdownListUtil(this, etRoofColor, roofColorList, position ->
                etRoofColor.setText(roofColorList.get(position).toString())).showDropDown(false);
    }

    /**
     * Display Roof Attic Or Ceiling Type DropDown List.
     */
    private void setRoofAtticOrCeilingTypeDropDown() {
        // Picking a ceiling type shows attic floor insulation only for the unconditioned attic;
        // the floor insulation text already in the field is left as it is.
        new DropdownListUtil(this, etAtticOrCeilingType, roofAtticOrCeilingTypeList, position -> {
            etAtticOrCeilingType.setText(roofAtticOrCeilingTypeList.get(position).toString());
            manageVisibilityOfRoofAtticFloorInsulationLevel(roofAtticOrCeilingTypeList.get(position).getId(), false);
        }).showDropDown(false);
    }

    /**
     * Display Attic Floor Insulation Level DropDown List.
     */
    private void setRoofAtticFloorInsulationLevelDropDown() {
        // Plain choice list; whether its row is visible is decided elsewhere by the ceiling type.
        new DropdownListUtil(this, etAtticFloorInsulation, roofAtticFloorInsulationLevelList, position ->
                etAtticFloorInsulation.setText(roofAtticFloorInsulationLevelList.get(position).toString())).showDropDown(false);
    }

    /**
     * Display DropDown List Of Second Roof Construction.
     */
    private void setRoofConstruction2DropDown() {
        // Same as the first-section construction drop-down, but it writes to and clears the second
        // section's fields.
        new DropdownListUtil(this, etConstruction2, roofConstructionList, position -> {
            etConstruction2.setText(roofConstructionList.get(position).toString());

            // Reset Exterior Finish And Insulation Level
            etExteriorFinish2.setText("");
            etInsulationLevel2.setText("");
        }).showDropDown(false);
    }

    /**
     * Display Second Roof Exterior Finish DropDown List Once A Construction Is Selected.
     */
    @OnClick(R.id.et_exterior_finish_2)
    public void setExteriorFinish2DropDown() {
        // Gated on the second construction and rebuilt on each tap, like the first-section
        // exterior finish drop-down.
        if (!etConstruction2.getText().toString().isEmpty()) {
            if (roofExteriorFinishList != null && !roofExteriorFinishList.isEmpty()) {
                new DropdownListUtil(this, etExteriorFinish2, roofExteriorFinishList, position -> {
                    etExteriorFinish2.setText(roofExteriorFinishList.get(position).toString());

                    // Reset Insulation level
                    etInsulationLevel2.setText("");
                }).showDropDown(true);
            }
        }
    }

    /**
     * Display Second Roof Insulation Level DropDown List According To Selected Construction.
     */
    @OnClick(R.id.et_insulation_level_2)
    public void setInsulationLevel2DropDown() {
        // Filters by the second section's construction text, so the two sections can offer
        // different insulation lists.
        if (!etExteriorFinish2.getText().toString().isEmpty()) {
            List<EnumHomeEnergyConstant.RoofInsulationLevel> insulationLevelList = filterRoofInsulationLevelList(etConstruction2.getText().toString());
            if (insulationLevelList != null && !insulationLevelList.isEmpty()) {
                new DropdownListUtil(this, etInsulationLevel2, insulationLevelList, position ->
                        etInsulationLevel2.setText(insulationLevelList.get(position).toString())).showDropDown(true);
            }
        }
    }

    /**
     * Display Second Roof Color DropDown List.
     */
    private void setRoofColor2DropDown() {
        // Second-section color drop-down; it shares roofColorList with the first section.
        new DropdownListUtil(this, etRoofColor2, roofColorList, position ->
                etRoofColor2.setText(roofColorList.get(position).toString())).showDropDown(false);
    }

    /**
     * Display Second Roof Attic Or Ceiling Type DropDown List.
     */
    private void setRoofAtticOrCeilingType2DropDown() {
        // Passing true makes the visibility change apply to the second section's attic floor
        // insulation containers only.
        new DropdownListUtil(this, etAtticOrCeilingType2, roofAtticOrCeilingTypeList, position -> {
            etAtticOrCeilingType2.setText(roofAtticOrCeilingTypeList.get(position).toString());
            manageVisibilityOfRoofAtticFloorInsulationLevel(roofAtticOrCeilingTypeList.get(position).getId(), true);
        }).showDropDown(false);
    }

    /**
     * Display Attic Floor Insulation Level DropDown List.
     */
    private void setRoofAtticFloorInsulationLevel2DropDown() {
        // Second-section attic floor insulation drop-down; it shares its option list with the
        // first section.
        new DropdownListUtil(this, etAtticFloorInsulation2, roofAtticFloorInsulationLevelList, position ->
                etAtticFloorInsulation2.setText(roofAtticFloorInsulationLevelList.get(position).toString())).showDropDown(false);
    }

    /**
     * Display Foundation Type DropDown List.
     */
    private void setFoundationTypeDropDown() {
        // Picking a foundation type clears wall insulation, whose options are filtered by type,
        // and then shows or hides the floor insulation row. Floor insulation text is not cleared.
        new DropdownListUtil(this, etFoundationType, foundationTypeList, position -> {
            etFoundationType.setText(foundationTypeList.get(position).toString());

            // Reset Foundation Wall Insulation Level.
            etFoundationWallsInsulationLevel.setText("");

            // Manage Visibility Of Foundation Floor Insulation Level According To Foundation Type
            manageVisibilityOfFoundationFloorInsulationLevel(foundationTypeList.get(position).getId(), false);
        }).showDropDown(false);
    }

    /**
     * Display Foundation Floor Insulation Level DropDown List.
     */
    private void setFoundationFloorInsulationDropDown() {
        // Plain choice list for the first foundation's floor insulation; its row is hidden for
        // slab-on-grade.
        new DropdownListUtil(this, etFoundationFloorInsulation, foundationFloorInsulationLevelList, position ->
                etFoundationFloorInsulation.setText(foundationFloorInsulationLevelList.get(position).toString())).showDropDown(false);
    }

    /**
     * Display Foundation Wall Insulation List According To Foundation Type DropDown List.
     * According To Selected Foundation Type.
     */
    @OnClick(R.id.et_foundation_walls_insulation_level)
    public void setFoundationWallsInsulationLevelDropDown() {
        // Needs a foundation type. The list offers only wall insulation levels whose getArray
        // contains the chosen type's id; an unmatched type text or an empty result shows nothing.
        if (!etFoundationType.getText().toString().isEmpty()) {
            List<EnumHomeEnergyConstant.FoundationWallInsulationLevel> insulationLevelList = filterFoundationWallInsulationLevelList(etFoundationType.getText().toString());
            if (insulationLevelList != null && !insulationLevelList.isEmpty()) {
                new DropdownListUtil(this, etFoundationWallsInsulationLevel, insulationLevelList, position ->
                        etFoundationWallsInsulationLevel.setText(insulationLevelList.get(position).toString())).showDropDown(true);
            }
        }
    }

    /**
     * Display Second Foundation Type DropDown List.
     */
    private void setFoundationType2DropDown() {
        // Mirrors the first foundation type drop-down for the second foundation, passing true so
        // only section 2's floor insulation row changes.
        new DropdownListUtil(this, etFoundationType2, foundationTypeList, position -> {
            etFoundationType2.setText(foundationTypeList.get(position).toString());

            // Reset Foundation Wall Insulation Level.
            etFoundationWallsInsulationLevel2.setText("");

            // Manage Visibility Of Foundation Floor Insulation Level According To Foundation Type
            manageVisibilityOfFoundationFloorInsulationLevel(foundationTypeList.get(position).getId(), true);
        }).showDropDown(false);
    }

    /**
     * Display Foundation Floor Insulation Level DropDown List.
     */
    private void setFoundationFloorInsulation2DropDown() {
        // Second-section floor insulation drop-down over the same shared list.
        new DropdownListUtil(this, etFoundationFloorInsulation2, foundationFloorInsulationLevelList, position ->
                etFoundationFloorInsulation2.setText(foundationFloorInsulationLevelList.get(position).toString())).showDropDown(false);
    }

    /**
     * Display Second Foundation Wall Insulation List According To Selected Foundation Type.
     */
    @OnClick(R.id.et_foundation_walls_insulation_level_2)
    public void setFoundationWallsInsulationLevel2DropDown() {
        // Filters by the second foundation's type text, independently of the first foundation.
        if (!etFoundationType2.getText().toString().isEmpty()) {
            List<EnumHomeEnergyConstant.FoundationWallInsulationLevel> insulationLevelList = filterFoundationWallInsulationLevelList(etFoundationType2.getText().toString());
            if (insulationLevelList != null && !insulationLevelList.isEmpty()) {
                new DropdownListUtil(this, etFoundationWallsInsulationLevel2, insulationLevelList, position ->
                        etFoundationWallsInsulationLevel2.setText(insulationLevelList.get(position).toString())).showDropDown(true);
            }
        }
    }

    @OnClick({R.id.cb_enter_a_second_roof_attic, R.id.cb_enter_a_second_foundation})
    public void onCheckBoxClick(View view) {
        // By the time a click callback runs, a checkbox has already toggled, so isChecked gives
        // the new state. Unchecking hides a section without clearing its fields.
        switch (view.getId()) {
            case R.id.cb_enter_a_second_roof_attic:
                if (cbEnterASecondRoofAttic.isChecked()) {
                    tvHeaderRoofAttic2.setVisibility(View.VISIBLE);
                    llRoofAttic2.setVisibility(View.VISIBLE);
                } else {
                    tvHeaderRoofAttic2.setVisibility(View.GONE);
                    llRoofAttic2.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_enter_a_second_foundation:
                if (cbEnterASecondFoundation.isChecked()) {
                    tvHeaderFoundation2.setVisibility(View.VISIBLE);
                    rlFoundation2.setVisibility(View.VISIBLE);
                } else {
                    tvHeaderFoundation2.setVisibility(View.GONE);
                    rlFoundation2.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnClick({R.id.iv_attic_area_help, R.id.iv_attic_area_2_help, R.id.iv_foundation_area_help,
            R.id.iv_foundation_area_2_help, R.id.iv_attic_or_ceiling_type_help, R.id.iv_attic_or_ceiling_type_2_help,
            R.id.iv_attic_floor_insulation_help, R.id.iv_attic_floor_insulation_2_help, R.id.iv_roof_color_help,
            R.id.iv_roof_color_2_help, R.id.iv_foundation_type_help, R.id.iv_foundation_type_2_help,
            R.id.iv_foundation_floor_insulation_help, R.id.iv_foundation_floor_insulation_2_help,
            R.id.iv_foundation_walls_insulation_level_help, R.id.iv_foundation_walls_insulation_level_2_help})
    public void onViewClicked(View view) {
        // Each first/second help icon pair opens the same title and description, so a topic shares
        // one dialog across both sections.
        switch (view.getId()) {
            case R.id.iv_attic_area_help:
            case R.id.iv_attic_area_2_help:
                dataTypeUtil.helpDialog(this, R.string.help_attic_area_title, R.string.help_attic_area__desc);
                break;
            case R.id.iv_foundation_area_help:
            case R.id.iv_foundation_area_2_help:
                dataTypeUtil.helpDialog(this, R.string.help_foundation_area_title, R.string.help_foundation_area_desc);
                break;
            case R.id.iv_attic_or_ceiling_type_help:
            case R.id.iv_attic_or_ceiling_type_2_help:
                dataTypeUtil.helpDialog(this, R.string.help_attic_type_title, R.string.help_attic_type_desc);
                break;
            case R.id.iv_attic_floor_insulation_help:
            case R.id.iv_attic_floor_insulation_2_help:
                dataTypeUtil.helpDialog(this, R.string.help_attic_insulation_title, R.string.help_attic_insulation_desc);
                break;
            case R.id.iv_roof_color_help:
            case R.id.iv_roof_color_2_help:
                dataTypeUtil.helpDialog(this, R.string.help_roof_color_title, R.string.help_roof_color_desc);
                break;
            case R.id.iv_foundation_type_help:
            case R.id.iv_foundation_type_2_help:
                dataTypeUtil.helpDialog(this, R.string.help_foundation_type_title, R.string.help_foundation_type_desc);
                break;
            case R.id.iv_foundation_floor_insulation_help:
            case R.id.iv_foundation_floor_insulation_2_help:
                dataTypeUtil.helpDialog(this, R.string.help_floor_insulation_title, R.string.help_floor_insulation_desc);
                break;
            case R.id.iv_foundation_walls_insulation_level_help:
            case R.id.iv_foundation_walls_insulation_level_2_help:
                dataTypeUtil.helpDialog(this, R.string.help_foundation_insulation_title, R.string.help_foundation_insulation_desc);
                break;
        }
    }

    /**
     * Fetch Roof Insulation Level List According To Roof Construction Enum Selection.
     *
     * @param ConstructionValue Selected Roof Construction Selection Value(Text).
     * @return Filter Roof Insulation Level List According To Roof Construction Enum Selection.
     */
    private List<EnumHomeEnergyConstant.RoofInsulationLevel> filterRoofInsulationLevelList(String ConstructionValue) {
        // Resolves the construction by display text (false), so it expects field text, not an id.
        // It returns null rather than an empty list when the option list is missing or empty or
        // the text matches no construction, and callers test for both null and empty.
        EnumHomeEnergyConstant.RoofConstruction selectedRoofConstruction = getSelectedRoofConstruction(ConstructionValue, false);
        if (roofInsulationLevelList != null && !roofInsulationLevelList.isEmpty() && selectedRoofConstruction != null) {
            // Keeps a level when the construction's id equals any entry of that level's getArray;
            // the order of the source list is preserved.
            return StreamSupport.stream(roofInsulationLevelList).filter(level ->
                    Arrays.asList(level.getArray()).contains(selectedRoofConstruction.getId())).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Get Selected Roof Construction Enum According To Roof Construction Value.
     *
     * @param value               Selected Text Value.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return Selected Roof Construction Enum.
     */
    private EnumHomeEnergyConstant.RoofConstruction getSelectedRoofConstruction(String value, boolean isGetValueFromId) {
        // Null or empty input returns null without scanning. With isGetValueFromId true the value
        // is compared to each getId, otherwise to toString, which is the text the drop-downs write
        // into the field. The first match wins, so duplicate labels resolve to the earliest
        // option.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.RoofConstruction> roofConstruction = StreamSupport.stream(roofConstructionList).filter(construction -> {
                if (isGetValueFromId)
                    return construction.getId().equals(value);
                return construction.toString().equals(value);
            }).findFirst();

            if (roofConstruction.isPresent()) {
                return roofConstruction.get();
            }
        }
        return null;
    }

    /**
     * Fetch Foundation Wall Insulation Level List According To Foundation Type Enum Selection.
     *
     * @param FoundationTypeValue Selected Foundation Type Selection Value(Text).
     * @return Filter Foundation Wall Insulation Level List According To Foundation Type Enum Selection.
     */
    private List<EnumHomeEnergyConstant.FoundationWallInsulationLevel> filterFoundationWallInsulationLevelList(String FoundationTypeValue) {
        // Resolves the foundation type from the field's display text; null is returned when the
        // list is missing or empty or nothing matches.
        EnumHomeEnergyConstant.FoundationType selectedFoundationType = getSelectedFoundationType(FoundationTypeValue, false);
        if (foundationWallInsulationLevelList != null && !foundationWallInsulationLevelList.isEmpty() && selectedFoundationType != null) {
            // Keeps a wall insulation level when the chosen foundation type's id is among its
            // getArray entries.
            return StreamSupport.stream(foundationWallInsulationLevelList).filter(level ->
                    Arrays.asList(level.getArray()).contains(selectedFoundationType.getId())).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Get Selected Foundation Type Enum According To Foundation Type Value.
     *
     * @param value         Selected Text Value.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return Selected Foundation Type Enum.
     */
    private EnumHomeEnergyConstant.FoundationType getSelectedFoundationType(String value, boolean isGetValueFromId) {
        // Same lookup rules as getSelectedRoofConstruction, applied to foundationTypeList.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.FoundationType> foundationType = StreamSupport.stream(foundationTypeList).filter(type -> {
                if (isGetValueFromId)
                    return type.getId().equals(value);
                return type.toString().equals(value);
            }).findFirst();

            if (foundationType.isPresent()) {
                return foundationType.get();
            }
        }
        return null;
    }

    /**
     * Manage Visibility Of Roof Attic Floor Insulation Level According To Ceiling Type.
     *
     * @param roofAtticOrCeilingTypeId   Roof Attic Or Ceiling Type Id Which Is Selected.
     * @param isSecondRoofAttic Is Roof Attic Section Is Second.
     */
    private void manageVisibilityOfRoofAtticFloorInsulationLevel(String roofAtticOrCeilingTypeId, boolean isSecondRoofAttic) {
        // The id must not be null, since equals is called on it; callers pass either an enum id or
        // a stored id already checked as non-empty. Any type other than the unconditioned attic
        // hides the row.
        int visibility = roofAtticOrCeilingTypeId.equals(EnumHomeEnergyConstant.RoofAtticOrCeilingType.UnconditionedAttic.getId()) ? View.VISIBLE : View.GONE;

        // The flag selects which section's container pair changes; the other section's pair is
        // left alone.
        if (isSecondRoofAttic) {
            llAtticFloorInsulation2.setVisibility(visibility);
            flAtticFloorInsulation2.setVisibility(visibility);
        } else {
            llAtticFloorInsulation.setVisibility(visibility);
            flAtticFloorInsulation.setVisibility(visibility);
        }
    }

    /**
     * Manage Visibility Of Foundation Floor Insulation Level According To Foundation Type.
     *
     * @param foundationTypeId Foundation Type Id Which Is Selected
     * @param isSecondFoundation Is Foundation Section Is Second
     */
    private void manageVisibilityOfFoundationFloorInsulationLevel(String foundationTypeId, boolean isSecondFoundation) {
        // This is the inverse of the attic rule: only slab-on-grade hides the row and every other
        // type shows it. For example, choosing slab-on-grade in section 2 hides its label, help
        // icon and frame and leaves section 1 untouched.
        int visibility = foundationTypeId.equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId()) ?
                View.GONE : View.VISIBLE;

        if (isSecondFoundation) {
            tvFoundationFloorInsulation2.setVisibility(visibility);
            ivFoundationFloorInsulation2.setVisibility(visibility);
            flFoundationFloorInsulation2.setVisibility(visibility);
        } else {
            tvFoundationFloorInsulation.setVisibility(visibility);
            ivFoundationFloorInsulation.setVisibility(visibility);
            flFoundationFloorInsulation.setVisibility(visibility);
        }
    }

    /**
     * Get Roof Construction ID Or Text Value
     *
     * @param value            If Get Value From Selected Roof Construction ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Roof Construction
     */
    private String getRoofConstructionValueOrId(String value, boolean isGetValueFromId) {
        // Converts in both directions. With true, a stored id becomes the option's toString text
        // for display; with false, field text becomes the id to store. A failed lookup returns an
        // empty string either way, so a cleared field saves as an empty string and an unknown
        // stored id shows as a blank field.
        EnumHomeEnergyConstant.RoofConstruction constructionEnum = getSelectedRoofConstruction(value, isGetValueFromId);
        if (constructionEnum != null) {
            if (isGetValueFromId) {
                return constructionEnum.toString();
            } else {
                return constructionEnum.getId();
            }
        }

        return "";
    }

    /**
     * Get Roof Exterior Finish ID Or Text Value
     *
     * @param value            If Get Value From Selected Roof Exterior Finish ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Roof Exterior Finish
     */
    private String getRoofExteriorFinishValueOrId(String value, boolean isGetValueFromId) {
        // This is the same two-way lookup done inline over roofExteriorFinishList; null or empty
        // input, or no match, yields an empty string, and the first match wins.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.RoofExteriorFinish> exteriorFinish = StreamSupport.stream(roofExteriorFinishList).filter(finish -> {
                if (isGetValueFromId)
                    return finish.getId().equals(value);
                return finish.toString().equals(value);
            }).findFirst();

            if (exteriorFinish.isPresent()) {
                if (isGetValueFromId)
                    return exteriorFinish.get().toString();

                return exteriorFinish.get().getId();
            }
        }
        return "";
    }

    /**
     * Get Roof Insulation Level ID Or Text Value
     *
     * @param value            If Get Value From Selected Roof Insulation ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Roof Insulation Level
     */
    private String getRoofInsulationLevelValueOrId(String value, boolean isGetValueFromId) {
        // Searches the full insulation list, not the construction-filtered one, so any stored
        // level id can be shown even if it is not allowed for the current construction.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.RoofInsulationLevel> insulationLevel = StreamSupport.stream(roofInsulationLevelList).filter(level -> {
                if (isGetValueFromId)
                    return level.getId().equals(value);
                return level.toString().equals(value);
            }).findFirst();

            if (insulationLevel.isPresent()) {
                if (isGetValueFromId)
                    return insulationLevel.get().toString();

                return insulationLevel.get().getId();
            }
        }
        return "";
    }

    /**
     * Get Roof Color ID Or Text Value
     *
     * @param value            If Get Value From Selected Roof Color ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Roof Color
     */
    private String getRoofColorValueOrId(String value, boolean isGetValueFromId) {
        // Two-way id/text lookup over roofColorList, returning an empty string when nothing
        // matches.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.RoofColor> roofColor = StreamSupport.stream(roofColorList).filter(color -> {
                if (isGetValueFromId)
                    return color.getId().equals(value);
                return color.toString().equals(value);
            }).findFirst();

            if (roofColor.isPresent()) {
                if (isGetValueFromId)
                    return roofColor.get().toString();

                return roofColor.get().getId();
            }
        }
        return "";
    }

    /**
     * Get Roof Attic Or Ceiling Type ID Or Text Value
     *
     * @param value            If Get Value From Selected Roof Attic Or Ceiling Type ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Roof Attic Or Ceiling Type
     */
    private String getRoofAtticOrCeilingTypeValueOrId(String value, boolean isGetValueFromId) {
        // The ids this returns on save are the same ones manageVisibility later compares against
        // the unconditioned attic id.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.RoofAtticOrCeilingType> atticOrCeilingType = StreamSupport.stream(roofAtticOrCeilingTypeList).filter(type -> {
                if (isGetValueFromId)
                    return type.getId().equals(value);
                return type.toString().equals(value);
            }).findFirst();

            if (atticOrCeilingType.isPresent()) {
                if (isGetValueFromId)
                    return atticOrCeilingType.get().toString();

                return atticOrCeilingType.get().getId();
            }
        }
        return "";
    }

    /**
     * Get Roof Attic Floor Insulation ID Or Text Value
     *
     * @param value            If Get Value From Selected Roof Attic Floor Insulation ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Roof Attic Floor Insulation Level
     */
    private String getRoofAtticFloorInsulationLevelValueOrId(String value, boolean isGetValueFromId) {
        // Two-way lookup over the attic floor insulation options, returning an empty string on no
        // match.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.RoofAtticFloorInsulationLevel> atticFloorInsulation = StreamSupport.stream(roofAtticFloorInsulationLevelList).filter(level -> {
                if (isGetValueFromId)
                    return level.getId().equals(value);
                return level.toString().equals(value);
            }).findFirst();

            if (atticFloorInsulation.isPresent()) {
                if (isGetValueFromId)
                    return atticFloorInsulation.get().toString();

                return atticFloorInsulation.get().getId();
            }
        }
        return "";
    }

    /**
     * Get Foundation Type ID Or Text Value
     *
     * @param value            If Get Value From Selected Foundation Type ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Foundation Type
     */
    private String getFoundationTypeValueOrId(String value, boolean isGetValueFromId) {
        // Delegates to getSelectedFoundationType and then picks text or id by the flag; it returns
        // an empty string rather than null when nothing matches.
        EnumHomeEnergyConstant.FoundationType typeEnum = getSelectedFoundationType(value, isGetValueFromId);
        if (typeEnum != null) {
            if (isGetValueFromId) {
                return typeEnum.toString();
            } else {
                return typeEnum.getId();
            }
        }

        return "";
    }

    /**
     * Get Foundation Floor Insulation Level ID Or Text Value
     *
     * @param value            If Get Value From Selected Foundation Floor Insulation ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Foundation Floor Insulation Level
     */
    private String getFoundationFloorInsulationLevelValueOrId(String value, boolean isGetValueFromId) {
        // Two-way lookup over the foundation floor insulation options, returning an empty string
        // on no match.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.FoundationFloorInsulationLevel> floorInsulationLevel = StreamSupport.stream(foundationFloorInsulationLevelList).filter(level -> {
                if (isGetValueFromId)
                    return level.getId().equals(value);
                return level.toString().equals(value);
            }).findFirst();

            if (floorInsulationLevel.isPresent()) {
                if (isGetValueFromId)
                    return floorInsulationLevel.get().toString();

                return floorInsulationLevel.get().getId();
            }
        }
        return "";
    }

    /**
     * Get Foundation Wall Insulation Level ID Or Text Value
     *
     * @param value            If Get Value From Selected Foundation Wall Insulation ID Or Text Set Searching Parameter.
     * @param isGetValueFromId Param Present Value Is Text or Id.
     * @return ID Or Text Value Of Foundation Wall Insulation Level
     */
    private String getFoundationWallInsulationLevelValueOrId(String value, boolean isGetValueFromId) {
        // Searches the full wall insulation list regardless of foundation type; the slab or
        // non-slab column choice is made by the callers.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.FoundationWallInsulationLevel> wallInsulationLevel = StreamSupport.stream(foundationWallInsulationLevelList).filter(level -> {
                if (isGetValueFromId)
                    return level.getId().equals(value);
                return level.toString().equals(value);
            }).findFirst();

            if (wallInsulationLevel.isPresent()) {
                if (isGetValueFromId)
                    return wallInsulationLevel.get().toString();

                return wallInsulationLevel.get().getId();
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering further events to
        // this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Get Home Energy Roof,Attic and Foundation Details
     *
     * @param homeEnergyAssessmentsEvent Get Home Energy Assessment Event Data
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent) {
        // Delivered on the main thread, including at registration when a sticky event already
        // exists. It stores the event for later saves and then picks the record: the view model's
        // copy if one is there, otherwise the database row, which is also placed into the view
        // model so later deliveries reuse it. With no view model the database is read directly.
        if (homeEnergyAssessmentsEvent != null) {
            this.homeEnergyAssessmentsEvent = homeEnergyAssessmentsEvent;
            mInspectionDetails = homeEnergyAssessmentsEvent.getInspectionDetails();

            // Without inspection details nothing is loaded and the form keeps its current state.
            if (mInspectionDetails != null) {
                inspectionId = mInspectionDetails.getInspections().getInspection_id();

                if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null) {
                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel()
                            .getHomeEnergyScoreRoofAtticFoundation() != null) {
                        homeEnergyScoreRoofAtticFoundation = homeEnergyAssessmentsEvent
                                .getHomeEnergyAssessmentViewModel().getHomeEnergyScoreRoofAtticFoundation();
                    } else {
                        // The database result is written into the view model even when it is null,
                        // in which case the next delivery reads the database again.
                        homeEnergyScoreRoofAtticFoundation = databaseManager
                                .getHomeEnergyScoreRoofAtticFoundationByInspectionId(inspectionId);

                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel()
                                .setHomeEnergyScoreRoofAtticFoundation(homeEnergyScoreRoofAtticFoundation);
                    }
                } else {
                    getDataFromDB();
                }

                // Fills the form in every branch that had inspection details, which also reapplies
                // the visibility rules.
                setRoofAtticFoundationDetails();
            }
        }
    }
}
