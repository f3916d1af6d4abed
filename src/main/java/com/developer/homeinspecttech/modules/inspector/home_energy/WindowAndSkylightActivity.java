package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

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
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyAssessmentsEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WindowAndSkylightActivity extends BaseAppCompatActivity {

    /**
     * Toolbar that init turns into the support action bar. Its menu is inflated in
     * onCreateOptionsMenu, and the save and home items are handled in onOptionsItemSelected.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Skylight block. When the yes button is checked, the rlSkylights container is shown. The
     * is_skylight flag is loaded from this pair and saved back to it as 1 or 0.
     */
    @BindView(R.id.rb_have_skylights_yes)
    AppCompatRadioButton rbHaveSkylightsYes;
    @BindView(R.id.rb_have_skylights_no)
    AppCompatRadioButton rbHaveSkylightsNo;
    @BindView(R.id.rg_have_skylights)
    RadioGroup rgHaveSkylights;
    @BindView(R.id.tv_skylight_area)
    AppCompatTextView tvSkylightArea;
    @BindView(R.id.et_skylight_area)
    AppCompatEditText etSkylightArea;
    @BindView(R.id.iv_skylight_area_help)
    AppCompatImageView ivSkylightAreaHelp;
    @BindView(R.id.tv_know_actual_skylight_spec)
    AppCompatTextView tvKnowActualSkylightSpec;
    @BindView(R.id.rb_know_actual_skylight_spec_yes)
    AppCompatRadioButton rbKnowActualSkylightSpecYes;
    @BindView(R.id.rb_know_actual_skylight_spec_no)
    AppCompatRadioButton rbKnowActualSkylightSpecNo;
    @BindView(R.id.rg_actual_skylight_spec)
    RadioGroup rgActualSkylightSpec;
    /**
     * Measured skylight values. They are shown only while the "know actual skylight specification"
     * yes button is checked, and they are stored as trimmed text, not as numbers.
     */
    @BindView(R.id.tv_u_factor)
    AppCompatTextView tvUFactor;
    @BindView(R.id.iv_u_factor_help)
    AppCompatImageView ivUFactorHelp;
    @BindView(R.id.et_u_Factor)
    AppCompatEditText etUFactor;
    @BindView(R.id.tv_solar_heat_gain)
    AppCompatTextView tvSolarHeatGain;
    @BindView(R.id.iv_solar_heat_gain_help)
    AppCompatImageView ivSolarHeatGainHelp;
    @BindView(R.id.et_solar_heat_gain)
    AppCompatEditText etSolarHeatGain;
    /**
     * Descriptive skylight values, shown while the "know actual specification" answer is no. The
     * panes, frame material and glazing fields hold the display labels chosen from dropdowns, and
     * their FrameLayout wrappers are what actually get shown or hidden.
     */
    @BindView(R.id.tv_skylight_type)
    AppCompatTextView tvSkylightType;
    @BindView(R.id.iv_skylight_type_help)
    AppCompatImageView ivSkylightTypeHelp;
    @BindView(R.id.tv_panes)
    AppCompatTextView tvPanes;
    @BindView(R.id.et_panes)
    AppCompatEditText etPanes;
    @BindView(R.id.fl_panes)
    FrameLayout flPanes;
    @BindView(R.id.tv_frame_material)
    AppCompatTextView tvFrameMaterial;
    @BindView(R.id.et_frame_material)
    AppCompatEditText etFrameMaterial;
    @BindView(R.id.fl_frame_material)
    FrameLayout flFrameMaterial;
    @BindView(R.id.tv_glazing_type)
    AppCompatTextView tvGlazingType;
    @BindView(R.id.et_glazing_type)
    AppCompatEditText etGlazingType;
    @BindView(R.id.fl_glazing_type)
    FrameLayout flGlazingType;
    /**
     * Container that manageVisibilityOfSkylightSection shows or hides as a whole, so every
     * skylight field inside it hides at once.
     */
    @BindView(R.id.rl_skylight)
    RelativeLayout rlSkylights;

    /**
     * Window block. The yes and no buttons drive manageVisibilityOfWindowSection, which shows
     * rlWindow and decides which of the four area fields are visible.
     */
    @BindView(R.id.tv_header_windows)
    AppCompatTextView tvHeaderWindows;
    @BindView(R.id.tv_have_windows)
    AppCompatTextView tvHaveWindows;
    @BindView(R.id.rb_have_windows_yes)
    AppCompatRadioButton rbHaveWindowsYes;
    @BindView(R.id.rb_have_windows_no)
    AppCompatRadioButton rbHaveWindowsNo;
    @BindView(R.id.rg_have_windows)
    RadioGroup rgHaveWindows;
    @BindView(R.id.tv_windows_type)
    AppCompatTextView tvWindowsType;
    @BindView(R.id.iv_windows_type_help)
    AppCompatImageView ivWindowsTypeHelp;
    /**
     * Window area per side. Which of these are visible and validated depends on
     * isTownhouseOrDuplex and positionOfTownhouseUnit, but saveData writes all four whatever their
     * visibility.
     */
    @BindView(R.id.tv_windows_area_front)
    AppCompatTextView tvWindowsAreaFront;
    @BindView(R.id.et_windows_area_front)
    AppCompatEditText etWindowsAreaFront;
    @BindView(R.id.tv_windows_area_back)
    AppCompatTextView tvWindowsAreaBack;
    @BindView(R.id.et_windows_area_back)
    AppCompatEditText etWindowsAreaBack;
    @BindView(R.id.tv_windows_area_left)
    AppCompatTextView tvWindowsAreaLeft;
    @BindView(R.id.et_windows_area_left)
    AppCompatEditText etWindowsAreaLeft;
    @BindView(R.id.tv_windows_area_right)
    AppCompatTextView tvWindowsAreaRight;
    @BindView(R.id.et_windows_area_right)
    AppCompatEditText etWindowsAreaRight;
    /**
     * Question whether every side shares one window type. Yes shows the single rlWindowsType block
     * and no shows the per-side rlWindowsType* blocks. No RadioGroup is bound for this pair, so
     * their checked state is read straight from the buttons.
     */
    @BindView(R.id.tv_question_window_types_same)
    AppCompatTextView tvQuestionWindowTypesSame;
    @BindView(R.id.tv_question_window_types_same_note)
    AppCompatTextView tvQuestionWindowTypesSameNote;
    @BindView(R.id.rb_window_types_same_yes)
    AppCompatRadioButton rbWindowTypesSameYes;
    @BindView(R.id.rb_window_types_same_no)
    AppCompatRadioButton rbWindowTypesSameNo;

    //Same Window Type Specification
    @BindView(R.id.tv_know_actual_windows_spec)
    AppCompatTextView tvKnowActualWindowsSpec;
    /**
     * Shared-specification yes and no buttons. They choose between the measured U-factor and heat
     * gain fields and the panes, frame and glazing dropdown fields of the shared block.
     */
    @BindView(R.id.rb_know_actual_windows_spec_yes)
    AppCompatRadioButton rbKnowActualWindowsSpecYes;
    @BindView(R.id.rb_know_actual_windows_spec_no)
    AppCompatRadioButton rbKnowActualWindowsSpecNo;
    @BindView(R.id.rg_actual_windows_spec)
    RadioGroup rgActualWindowsSpec;
    /**
     * Measured values for the shared window type. They are only checked against the 0.01 to 5 and
     * 0.01 to 0.9 ranges while the shared-specification yes button is checked.
     */
    @BindView(R.id.et_windows_u_Factor)
    AppCompatEditText etWindowsUFactor;
    @BindView(R.id.iv_windows_u_factor_help)
    AppCompatImageView ivWindowsUFactorHelp;
    @BindView(R.id.tv_windows_u_factor)
    AppCompatTextView tvWindowsUFactor;
    @BindView(R.id.tv_windows_solar_heat_gain)
    AppCompatTextView tvWindowsSolarHeatGain;
    @BindView(R.id.et_windows_solar_heat_gain)
    AppCompatEditText etWindowsSolarHeatGain;
    @BindView(R.id.iv_windows_solar_heat_gain_help)
    AppCompatImageView ivWindowsSolarHeatGainHelp;
    /**
     * Dropdown-driven descriptive fields for the shared window type. A panes label must be chosen
     * before the frame material list can open, and a frame material must be chosen before the
     * glazing list can open.
     */
    @BindView(R.id.tv_windows_panes)
    AppCompatTextView tvWindowsPanes;
    @BindView(R.id.et_windows_panes)
    AppCompatEditText etWindowsPanes;
    @BindView(R.id.fl_windows_panes)
    FrameLayout flWindowsPanes;
    @BindView(R.id.tv_windows_frame_material)
    AppCompatTextView tvWindowsFrameMaterial;
    @BindView(R.id.et_windows_frame_material)
    AppCompatEditText etWindowsFrameMaterial;
    @BindView(R.id.fl_windows_frame_material)
    FrameLayout flWindowsFrameMaterial;
    @BindView(R.id.et_windows_glazing_type)
    AppCompatEditText etWindowsGlazingType;
    @BindView(R.id.tv_windows_glazing_type)
    AppCompatTextView tvWindowsGlazingType;
    @BindView(R.id.fl_windows_glazing_type)
    FrameLayout flWindowsGlazingType;

    /**
     * Container for the shared window specification, shown only when the window-types-same answer
     * is yes.
     */
    @BindView(R.id.rl_windows_type)
    RelativeLayout rlWindowsType;

    /**
     * Per-side window type containers. manageVisibilityOfWindowTypeSameNO hides some of them for
     * townhouse units, following the same rules that hide the matching area fields.
     */
    @BindView(R.id.rl_windows_type_front)
    RelativeLayout rlWindowsTypeFront;
    @BindView(R.id.rl_windows_type_back)
    RelativeLayout rlWindowsTypeBack;
    @BindView(R.id.rl_windows_type_left)
    RelativeLayout rlWindowsTypeLeft;
    @BindView(R.id.rl_windows_type_right)
    RelativeLayout rlWindowsTypeRight;
    /**
     * Outer window container toggled together with the area fields by
     * manageVisibilityOfWindowSection.
     */
    @BindView(R.id.rl_window)
    RelativeLayout rlWindow;

    //Front Window Type
    @BindView(R.id.iv_windows_type_front_help)
    AppCompatImageView ivWindowsTypeFrontHelp;
    /**
     * Front-side specification widgets. Each of the four sides repeats this set: yes and no
     * buttons, measured U-factor and heat gain, and panes, frame and glazing dropdowns, each with
     * its own visibility, validation and save code.
     */
    @BindView(R.id.tv_windows_type_front)
    AppCompatTextView tvWindowsTypeFront;
    @BindView(R.id.tv_know_actual_windows_type_front_spec)
    AppCompatTextView tvKnowActualWindowsTypeFrontSpec;
    @BindView(R.id.rb_know_actual_windows_type_front_spec_yes)
    AppCompatRadioButton rbKnowActualWindowsTypeFrontSpecYes;
    @BindView(R.id.rb_know_actual_windows_type_front_spec_no)
    AppCompatRadioButton rbKnowActualWindowsTypeFrontSpecNo;
    @BindView(R.id.rg_actual_windows_type_front_spec)
    RadioGroup rgActualWindowsTypeFrontSpec;
    @BindView(R.id.iv_u_factor_windows_type_front_help)
    AppCompatImageView ivUFactorWindowsTypeFrontHelp;
    @BindView(R.id.tv_u_factor_windows_type_front)
    AppCompatTextView tvUFactorWindowsTypeFront;
    @BindView(R.id.et_windows_u_factor_windows_type_front)
    AppCompatEditText etWindowsUFactorWindowsTypeFront;
    @BindView(R.id.iv_windows_solar_heat_gain_windows_type_front_help)
    AppCompatImageView ivWindowsSolarHeatGainWindowsTypeFrontHelp;
    @BindView(R.id.tv_windows_solar_heat_gain_windows_type_front)
    AppCompatTextView tvWindowsSolarHeatGainWindowsTypeFront;
    @BindView(R.id.et_windows_solar_heat_gain_windows_type_front)
    AppCompatEditText etWindowsSolarHeatGainWindowsTypeFront;
    @BindView(R.id.tv_windows_panes_windows_type_front)
    AppCompatTextView tvWindowsPanesWindowsTypeFront;
    @BindView(R.id.et_windows_panes_windows_type_front)
    AppCompatEditText etWindowsPanesWindowsTypeFront;
    @BindView(R.id.fl_windows_panes_windows_type_front)
    FrameLayout flWindowsPanesWindowsTypeFront;
    @BindView(R.id.tv_windows_frame_material_windows_type_front)
    AppCompatTextView tvWindowsFrameMaterialWindowsTypeFront;
    @BindView(R.id.et_windows_frame_material_windows_type_front)
    AppCompatEditText etWindowsFrameMaterialWindowsTypeFront;
    @BindView(R.id.fl_windows_frame_material_windows_type_front)
    FrameLayout flWindowsFrameMaterialWindowsTypeFront;
    @BindView(R.id.et_windows_glazing_type_windows_type_front)
    AppCompatEditText etWindowsGlazingTypeWindowsTypeFront;
    @BindView(R.id.tv_windows_glazing_type_windows_type_front)
    AppCompatTextView tvWindowsGlazingTypeWindowsTypeFront;
    @BindView(R.id.fl_windows_glazing_type_windows_type_front)
    FrameLayout flWindowsGlazingTypeWindowsTypeFront;

    //Back Window Type
    @BindView(R.id.iv_windows_type_back_help)
    AppCompatImageView ivWindowsTypeBackHelp;
    /**
     * Back-side specification widgets, matching the front set one for one.
     */
    @BindView(R.id.tv_windows_type_back)
    AppCompatTextView tvWindowsTypeBack;
    @BindView(R.id.tv_know_actual_windows_type_back_spec)
    AppCompatTextView tvKnowActualWindowsTypeBackSpec;
    @BindView(R.id.rb_know_actual_windows_type_back_spec_yes)
    AppCompatRadioButton rbKnowActualWindowsTypeBackSpecYes;
    @BindView(R.id.rb_know_actual_windows_type_back_spec_no)
    AppCompatRadioButton rbKnowActualWindowsTypeBackSpecNo;
    @BindView(R.id.rg_actual_windows_type_back_spec)
    RadioGroup rgActualWindowsTypeBackSpec;
    @BindView(R.id.iv_u_factor_windows_type_back_help)
    AppCompatImageView ivUFactorWindowsTypeBackHelp;
    @BindView(R.id.tv_u_factor_windows_type_back)
    AppCompatTextView tvUFactorWindowsTypeBack;
    @BindView(R.id.et_windows_u_factor_windows_type_back)
    AppCompatEditText etWindowsUFactorWindowsTypeBack;
    @BindView(R.id.iv_windows_solar_heat_gain_windows_type_back_help)
    AppCompatImageView ivWindowsSolarHeatGainWindowsTypeBackHelp;
    @BindView(R.id.tv_windows_solar_heat_gain_windows_type_back)
    AppCompatTextView tvWindowsSolarHeatGainWindowsTypeBack;
    @BindView(R.id.et_windows_solar_heat_gain_windows_type_back)
    AppCompatEditText etWindowsSolarHeatGainWindowsTypeBack;
    @BindView(R.id.tv_windows_panes_windows_type_back)
    AppCompatTextView tvWindowsPanesWindowsTypeBack;
    @BindView(R.id.et_windows_panes_windows_type_back)
    AppCompatEditText etWindowsPanesWindowsTypeBack;
    @BindView(R.id.fl_windows_panes_windows_type_back)
    FrameLayout flWindowsPanesWindowsTypeBack;
    @BindView(R.id.tv_windows_frame_material_windows_type_back)
    AppCompatTextView tvWindowsFrameMaterialWindowsTypeBack;
    @BindView(R.id.et_windows_frame_material_windows_type_back)
    AppCompatEditText etWindowsFrameMaterialWindowsTypeBack;
    @BindView(R.id.fl_windows_frame_material_windows_type_back)
    FrameLayout flWindowsFrameMaterialWindowsTypeBack;
    @BindView(R.id.et_windows_glazing_type_windows_type_back)
    AppCompatEditText etWindowsGlazingTypeWindowsTypeBack;
    @BindView(R.id.tv_windows_glazing_type_windows_type_back)
    AppCompatTextView tvWindowsGlazingTypeWindowsTypeBack;
    @BindView(R.id.fl_windows_glazing_type_windows_type_back)
    FrameLayout flWindowsGlazingTypeWindowsTypeBack;

    //Left Window Type
    @BindView(R.id.iv_windows_type_left_help)
    AppCompatImageView ivWindowsTypeLeftHelp;
    /**
     * Left-side specification widgets. This side is hidden for right and middle townhouse units
     * and when the unit is a townhouse with no position.
     */
    @BindView(R.id.tv_windows_type_left)
    AppCompatTextView tvWindowsTypeLeft;
    @BindView(R.id.tv_know_actual_windows_type_left_spec)
    AppCompatTextView tvKnowActualWindowsTypeLeftSpec;
    @BindView(R.id.rb_know_actual_windows_type_left_spec_yes)
    AppCompatRadioButton rbKnowActualWindowsTypeLeftSpecYes;
    @BindView(R.id.rb_know_actual_windows_type_left_spec_no)
    AppCompatRadioButton rbKnowActualWindowsTypeLeftSpecNo;
    @BindView(R.id.rg_actual_windows_type_left_spec)
    RadioGroup rgActualWindowsTypeLeftSpec;
    @BindView(R.id.iv_u_factor_windows_type_left_help)
    AppCompatImageView ivUFactorWindowsTypeLeftHelp;
    @BindView(R.id.tv_u_factor_windows_type_left)
    AppCompatTextView tvUFactorWindowsTypeLeft;
    @BindView(R.id.et_windows_u_factor_windows_type_left)
    AppCompatEditText etWindowsUFactorWindowsTypeLeft;
    @BindView(R.id.iv_windows_solar_heat_gain_windows_type_left_help)
    AppCompatImageView ivWindowsSolarHeatGainWindowsTypeLeftHelp;
    @BindView(R.id.tv_windows_solar_heat_gain_windows_type_left)
    AppCompatTextView tvWindowsSolarHeatGainWindowsTypeLeft;
    @BindView(R.id.et_windows_solar_heat_gain_windows_type_left)
    AppCompatEditText etWindowsSolarHeatGainWindowsTypeLeft;
    @BindView(R.id.tv_windows_panes_windows_type_left)
    AppCompatTextView tvWindowsPanesWindowsTypeLeft;
    @BindView(R.id.et_windows_panes_windows_type_left)
    AppCompatEditText etWindowsPanesWindowsTypeLeft;
    @BindView(R.id.fl_windows_panes_windows_type_left)
    FrameLayout flWindowsPanesWindowsTypeLeft;
    @BindView(R.id.tv_windows_frame_material_windows_type_left)
    AppCompatTextView tvWindowsFrameMaterialWindowsTypeLeft;
    @BindView(R.id.et_windows_frame_material_windows_type_left)
    AppCompatEditText etWindowsFrameMaterialWindowsTypeLeft;
    @BindView(R.id.fl_windows_frame_material_windows_type_left)
    FrameLayout flWindowsFrameMaterialWindowsTypeLeft;
    @BindView(R.id.et_windows_glazing_type_windows_type_left)
    AppCompatEditText etWindowsGlazingTypeWindowsTypeLeft;
    @BindView(R.id.tv_windows_glazing_type_windows_type_left)
    AppCompatTextView tvWindowsGlazingTypeWindowsTypeLeft;
    @BindView(R.id.fl_windows_glazing_type_windows_type_left)
    FrameLayout flWindowsGlazingTypeWindowsTypeLeft;

    //Right Window Type
    @BindView(R.id.iv_windows_type_right_help)
    AppCompatImageView ivWindowsTypeRightHelp;
    /**
     * Right-side specification widgets. This side is hidden for left and middle townhouse units
     * and when the unit is a townhouse with no position.
     */
    @BindView(R.id.tv_windows_type_right)
    AppCompatTextView tvWindowsTypeRight;
    @BindView(R.id.tv_know_actual_windows_type_right_spec)
    AppCompatTextView tvKnowActualWindowsTypeRightSpec;
    @BindView(R.id.rb_know_actual_windows_type_right_spec_yes)
    AppCompatRadioButton rbKnowActualWindowsTypeRightSpecYes;
    @BindView(R.id.rb_know_actual_windows_type_right_spec_no)
    AppCompatRadioButton rbKnowActualWindowsTypeRightSpecNo;
    @BindView(R.id.rg_actual_windows_type_right_spec)
    RadioGroup rgActualWindowsTypeRightSpec;
    @BindView(R.id.iv_u_factor_windows_type_right_help)
    AppCompatImageView ivUFactorWindowsTypeRightHelp;
    @BindView(R.id.tv_u_factor_windows_type_right)
    AppCompatTextView tvUFactorWindowsTypeRight;
    @BindView(R.id.et_windows_u_factor_windows_type_right)
    AppCompatEditText etWindowsUFactorWindowsTypeRight;
    @BindView(R.id.iv_windows_solar_heat_gain_windows_type_right_help)
    AppCompatImageView ivWindowsSolarHeatGainWindowsTypeRightHelp;
    @BindView(R.id.tv_windows_solar_heat_gain_windows_type_right)
    AppCompatTextView tvWindowsSolarHeatGainWindowsTypeRight;
    @BindView(R.id.et_windows_solar_heat_gain_windows_type_right)
    AppCompatEditText etWindowsSolarHeatGainWindowsTypeRight;
    @BindView(R.id.tv_windows_panes_windows_type_right)
    AppCompatTextView tvWindowsPanesWindowsTypeRight;
    @BindView(R.id.et_windows_panes_windows_type_right)
    AppCompatEditText etWindowsPanesWindowsTypeRight;
    @BindView(R.id.fl_windows_panes_windows_type_right)
    FrameLayout flWindowsPanesWindowsTypeRight;
    @BindView(R.id.tv_windows_frame_material_windows_type_right)
    AppCompatTextView tvWindowsFrameMaterialWindowsTypeRight;
    @BindView(R.id.et_windows_frame_material_windows_type_right)
    AppCompatEditText etWindowsFrameMaterialWindowsTypeRight;
    @BindView(R.id.fl_windows_frame_material_windows_type_right)
    FrameLayout flWindowsFrameMaterialWindowsTypeRight;
    @BindView(R.id.et_windows_glazing_type_windows_type_right)
    AppCompatEditText etWindowsGlazingTypeWindowsTypeRight;
    @BindView(R.id.tv_windows_glazing_type_windows_type_right)
    AppCompatTextView tvWindowsGlazingTypeWindowsTypeRight;
    @BindView(R.id.fl_windows_glazing_type_windows_type_right)
    FrameLayout flWindowsGlazingTypeWindowsTypeRight;

    /*Starting Help Image View*/
    @BindView(R.id.iv_have_windows_help)
    AppCompatImageView ivHaveWindowsHelp;
    /**
     * Help icons bound as fields. Their clicks are handled by id in onViewClicked, which several
     * other help icons share without being bound here.
     */
    @BindView(R.id.iv_actual_skylight_spec_help)
    AppCompatImageView ivActualSkylightSpecHelp;
    @BindView(R.id.iv_actual_windows_spec_help)
    AppCompatImageView ivActualWindowsSpecHelp;
   //Front
    @BindView(R.id.iv_actual_windows_type_front_spec_help)
    AppCompatImageView ivActualWindowsTypeFrontSpecHelp;
    //Back
    @BindView(R.id.iv_actual_windows_type_back_spec_help)
    AppCompatImageView ivActualWindowsTypeBackSpecHelp;
    //Left
    @BindView(R.id.iv_actual_windows_type_left_spec_help)
    AppCompatImageView ivActualWindowsTypeLeftSpecHelp;
    //Right
    @BindView(R.id.iv_actual_windows_type_right_spec_help)
    AppCompatImageView ivActualWindowsTypeRightSpecHelp;
    /*Ending of Help Image View*/

    boolean isTownhouseOrDuplex = false;
    /**
     * Townhouse unit position copied from the walls record and compared with the ids of
     * TownHouseUnit.Middle, Right and Left. While it is null or empty and isTownhouseOrDuplex is
     * false, all four sides are used.
     */
    String positionOfTownhouseUnit;

    /**
     * Event cached by onEvent. After a save, its view model gets the updated record so that other
     * screens of the assessment see it without reading the database again.
     */
    private HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent;
    /**
     * Inspection key used for every database lookup and stamped onto the record in saveData. It is
     * set from the inspection details in onEvent or getDataFromIntent.
     */
    private long inspectionId;
    private InspectionAdapterModel mInspectionDetails;
    /**
     * Shared helpers, set in init before EventBus registration. The event handler uses both of
     * them, so they have to exist before any sticky event is delivered.
     */
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;

    /**
     * Option lists loaded once in getAllDropDownList. The label-to-id lookups search them, so they
     * must be filled before any saved record is shown in the form.
     */
    private List<EnumHomeEnergyConstant.Panes> panesList;
    private List<EnumHomeEnergyConstant.FrameMaterial> frameMaterialList;
    private List<EnumHomeEnergyConstant.GlazingType> glazingTypeList;
    private ArrayList<State> stateArrayList;

    /**
     * Record being edited. It is null until loaded from the view model or the database, and
     * saveData creates a new one if none was found, so a first save inserts a new record.
     */
    private Home_Energy_Score_Windows_Skylights home_energy_score_windows_skylights;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and init has to follow bind because it
        // uses the toolbar and ends by registering for events whose handler fills the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window_and_skylight);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setToolbar();
        // The database manager and utility singletons are fetched before registration, because the
        // sticky event handler may query walls and windows records right away.
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        // Dropdown lists are built before registering, because the handler's call to
        // setWindowsSkylightsDetails turns stored ids into labels by searching panesList,
        // frameMaterialList and glazingTypeList.
        getAllDropDownList();

        // Registering delivers any sticky HomeEnergyAssessmentsEvent already posted, so onEvent
        // can run inside this call. Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void manageVisibility() {
        //Skylight visibility of all objects
        if (rbHaveSkylightsYes.isChecked()) {
            // Rebuilds the whole layout from the current radio states. It runs after a record is
            // loaded, because setChecked does not go through the @OnClick handlers that toggle
            // sections on a user tap.
            manageVisibilityOfSkylightSection(View.VISIBLE);
        } else {
            manageVisibilityOfSkylightSection(View.GONE);
        }

        //Skylight specification visibility
        if (rbKnowActualSkylightSpecYes.isChecked()) {
            // The skylight specification rows are set even when the skylight section is hidden.
            // Because they sit inside rlSkylights, they only become visible once that container is
            // shown.
            manageVisibilityOfActualSkylightSpecYes(View.VISIBLE);
            manageVisibilityOfActualSkylightSpecNO(View.GONE);
        } else {
            manageVisibilityOfActualSkylightSpecYes(View.GONE);
            manageVisibilityOfActualSkylightSpecNO(View.VISIBLE);
        }
        //Windows visibility of all objects
        if (rbHaveWindowsYes.isChecked()) {
            // The window section goes through manageVisibilityOfWindowArea, so the townhouse rules
            // apply here as well as on a tap of the have-windows yes button.
            manageVisibilityOfWindowSection(View.VISIBLE);
        } else {
            manageVisibilityOfWindowSection(View.GONE);
        }
        // The shared-specification rows are updated only when window types are the same. The
        // per-side yes and no pairs below are evaluated in every case, so their rows keep the
        // right state inside hidden containers.
        if (rbWindowTypesSameYes.isChecked()) {
            manageVisibilityOfWindowTypesSameYes(View.VISIBLE);
            manageVisibilityOfWindowTypeSameNO(View.GONE);
            if (rbKnowActualWindowsSpecYes.isChecked()) {
                manageVisibilityOfActualWindowsSpecYes(View.VISIBLE);
                manageVisibilityOfActualWindowsSpecNO(View.GONE);
            } else {
                manageVisibilityOfActualWindowsSpecYes(View.GONE);
                manageVisibilityOfActualWindowsSpecNO(View.VISIBLE);
            }
        } else {
            manageVisibilityOfWindowTypesSameYes(View.GONE);
            manageVisibilityOfWindowTypeSameNO(View.VISIBLE);
        }
        // For each side, hiding one set and showing the other keeps exactly one of the measured or
        // descriptive groups visible for that side.
        if (rbKnowActualWindowsTypeFrontSpecYes.isChecked()){
            manageVisibilityOfActualFrontWindowsSpecNO(View.GONE);
            manageVisibilityOfActualFrontWindowsSpecYes(View.VISIBLE);
        }else {
            manageVisibilityOfActualFrontWindowsSpecYes(View.GONE);
            manageVisibilityOfActualFrontWindowsSpecNO(View.VISIBLE);
        }
        if (rbKnowActualWindowsTypeBackSpecYes.isChecked()){
            manageVisibilityOfActualBackWindowsSpecNO(View.GONE);
            manageVisibilityOfActualBackWindowsSpecYes(View.VISIBLE);
        }else {
            manageVisibilityOfActualBackWindowsSpecYes(View.GONE);
            manageVisibilityOfActualBackWindowsSpecNO(View.VISIBLE);
        }
        if (rbKnowActualWindowsTypeLeftSpecYes.isChecked()){
            manageVisibilityOfActualLeftWindowsSpecNO(View.GONE);
            manageVisibilityOfActualLeftWindowsSpecYes(View.VISIBLE);
        }else {
            manageVisibilityOfActualLeftWindowsSpecYes(View.GONE);
            manageVisibilityOfActualLeftWindowsSpecNO(View.VISIBLE);
        }
        if (rbKnowActualWindowsTypeRightSpecYes.isChecked()){
            manageVisibilityOfActualRightWindowsSpecNO(View.GONE);
            manageVisibilityOfActualRightWindowsSpecYes(View.VISIBLE);
        }else {
            manageVisibilityOfActualRightWindowsSpecYes(View.GONE);
            manageVisibilityOfActualRightWindowsSpecNO(View.VISIBLE);
        }
    }

    private void setToolbar() {
        // Title comes from a string resource. The up arrow is enabled only when an action bar
        // exists, and its click arrives as android.R.id.home in onOptionsItemSelected.
        toolbar.setTitle(getString(R.string.title_windows_skylights));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void getAllDropDownList() {
        // Panes lists are loaded and attached to all six panes fields here. Frame material and
        // glazing lists are only stored, and their dropdowns are built on each click from filtered
        // copies.
        getPanesList();
        getFrameMaterialList();
        getGlazingTypeList();
    }

    /**
     * get Data from intent
     */
    private void getDataFromIntent() {
        // Reads the inspection from the "property" extra and runs the same walls, record and form
        // sequence as onEvent's fallback branch. Each step is skipped when the bundle, the key or
        // the deserialized model is missing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("property")) {
                mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("property");
                if (mInspectionDetails != null) {
                    inspectionId = mInspectionDetails.getInspections().getInspection_id();

                    //First time get data from db
                    getWallsFromDB();

                    //get data
                    getDataFromDB();
                    //set Data
                    setWindowsSkylightsDetails();
                }
            }
        }
    }

    /**
     * Walls data decides which window sides exist. If no walls record is found, the flags keep
     * their current values, which are false and null on a fresh screen and so give the four-sided
     * layout.
     */
    private void getWallsFromDB() {
        Home_Energy_Score_Walls home_energy_score_walls = databaseManager.getHomeEnergyScoreWallsByInspectionId(inspectionId);
        if (home_energy_score_walls != null) {
            // The stored townhouse value is an integer that dataTypeUtil.intToBoolean turns into
            // the flag tested by every visibility and validation branch.
            isTownhouseOrDuplex = dataTypeUtil.intToBoolean(home_energy_score_walls.getIs_townhouse_or_duplex());
            positionOfTownhouseUnit = home_energy_score_walls.getPosition_of_townhouse();
        }
    }

    private void getDataFromDB() {
        // Returns null when no record exists yet for this inspection. setWindowsSkylightsDetails
        // then leaves the form at its layout defaults, and saveData creates a new record.
        home_energy_score_windows_skylights = databaseManager.getHomeEnergyScoreWindowsSkylightsByInspectionId(inspectionId);
    }

    private void setWindowsSkylightsDetails() {
        // Copies the record into the form. Radio flags are stored as integers, and each one checks
        // either the yes or the no button, so a pair never ends up with neither checked.
        if (home_energy_score_windows_skylights != null) {
            //Windows Skylights
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_skylight())) {
                rbHaveSkylightsYes.setChecked(true);
            } else {
                rbHaveSkylightsNo.setChecked(true);
            }
            // Numeric values are stored as text and written back as they are. Null or empty stored
            // values simply leave the field empty.
            etSkylightArea.setText(home_energy_score_windows_skylights.getSkylight_area());
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_skylight_specification())) {
                rbKnowActualSkylightSpecYes.setChecked(true);
            } else {
                rbKnowActualSkylightSpecNo.setChecked(true);
            }
            etUFactor.setText(home_energy_score_windows_skylights.getSkylight_u_factor());
            etSolarHeatGain.setText(home_energy_score_windows_skylights.getSkylight_solar_heat_gain_coefficient());
            // Stored panes, frame and glazing values are ids. Passing true looks each one up by id
            // and returns its display label, and an id with no match leaves the field empty.
            etPanes.setText(getPanesValueOrId(home_energy_score_windows_skylights.getSkylight_panes(), true));
            etFrameMaterial.setText(getFrameMaterialValueOrId(home_energy_score_windows_skylights.getSkylight_frame_material(), true));
            etGlazingType.setText(getGlazingTypeValueOrId(home_energy_score_windows_skylights.getSkylight_glazing_type(), true));

            //Windows
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_windows())) {
                rbHaveWindowsYes.setChecked(true);
            } else {
                rbHaveWindowsNo.setChecked(true);
            }
            etWindowsAreaFront.setText(home_energy_score_windows_skylights.getWindow_area_front());
            etWindowsAreaBack.setText(home_energy_score_windows_skylights.getWindow_area_back());
            etWindowsAreaLeft.setText(home_energy_score_windows_skylights.getWindow_area_left());
            etWindowsAreaRight.setText(home_energy_score_windows_skylights.getWindow_area_right());

            //Same Windows Type
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_window_type_same_all())) {
                rbWindowTypesSameYes.setChecked(true);
            } else {
                rbWindowTypesSameNo.setChecked(true);
            }
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_actual_window_specification_same())) {
                rbKnowActualWindowsSpecYes.setChecked(true);
            } else {
                rbKnowActualWindowsSpecNo.setChecked(true);
            }
            etWindowsUFactor.setText(home_energy_score_windows_skylights.getWindow_u_factor());
            etWindowsSolarHeatGain.setText(home_energy_score_windows_skylights.getWindow_solar_heat_gain_coefficient());
            etWindowsPanes.setText(getPanesValueOrId(home_energy_score_windows_skylights.getWindow_panes(), true));
            etWindowsFrameMaterial.setText(getFrameMaterialValueOrId(home_energy_score_windows_skylights.getWindow_frame_material(), true));
            etWindowsGlazingType.setText(getGlazingTypeValueOrId(home_energy_score_windows_skylights.getWindow_glazing_type(), true));

            //Front Window Type
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_actual_window_specification_front())) {
                rbKnowActualWindowsTypeFrontSpecYes.setChecked(true);
            } else {
                rbKnowActualWindowsTypeFrontSpecNo.setChecked(true);
            }
            etWindowsUFactorWindowsTypeFront.setText(home_energy_score_windows_skylights.getWindow_u_factor_front());
            etWindowsSolarHeatGainWindowsTypeFront.setText(home_energy_score_windows_skylights.getWindow_solar_heat_gain_coefficient_front());
            etWindowsPanesWindowsTypeFront.setText(getPanesValueOrId(home_energy_score_windows_skylights.getWindow_panes_front(), true));
            etWindowsFrameMaterialWindowsTypeFront.setText(getFrameMaterialValueOrId(home_energy_score_windows_skylights.getWindow_frame_material_front(), true));
            etWindowsGlazingTypeWindowsTypeFront.setText(getGlazingTypeValueOrId(home_energy_score_windows_skylights.getWindow_glazing_type_front(), true));


            //Back Window Type
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_actual_window_specification_back())) {
                rbKnowActualWindowsTypeBackSpecYes.setChecked(true);
            } else {
                rbKnowActualWindowsTypeBackSpecNo.setChecked(true);
            }
            etWindowsUFactorWindowsTypeBack.setText(home_energy_score_windows_skylights.getWindow_u_factor_back());
            etWindowsSolarHeatGainWindowsTypeBack.setText(home_energy_score_windows_skylights.getWindow_solar_heat_gain_coefficient_back());
            etWindowsPanesWindowsTypeBack.setText(getPanesValueOrId(home_energy_score_windows_skylights.getWindow_panes_back(), true));
            etWindowsFrameMaterialWindowsTypeBack.setText(getFrameMaterialValueOrId(home_energy_score_windows_skylights.getWindow_frame_material_back(), true));
            etWindowsGlazingTypeWindowsTypeBack.setText(getGlazingTypeValueOrId(home_energy_score_windows_skylights.getWindow_glazing_type_back(), true));

            //Left Window Type
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_actual_window_specification_left())) {
                rbKnowActualWindowsTypeLeftSpecYes.setChecked(true);
            } else {
                rbKnowActualWindowsTypeLeftSpecNo.setChecked(true);
            }
            etWindowsUFactorWindowsTypeLeft.setText(home_energy_score_windows_skylights.getWindow_u_factor_left());
            etWindowsSolarHeatGainWindowsTypeLeft.setText(home_energy_score_windows_skylights.getWindow_solar_heat_gain_coefficient_left());
            etWindowsPanesWindowsTypeLeft.setText(getPanesValueOrId(home_energy_score_windows_skylights.getWindow_panes_left(), true));
            etWindowsFrameMaterialWindowsTypeLeft.setText(getFrameMaterialValueOrId(home_energy_score_windows_skylights.getWindow_frame_material_left(), true));
            etWindowsGlazingTypeWindowsTypeLeft.setText(getGlazingTypeValueOrId(home_energy_score_windows_skylights.getWindow_glazing_type_left(), true));

            //Right Window Type
            if (dataTypeUtil.intToBoolean(home_energy_score_windows_skylights.getIs_actual_window_specification_right())) {
                rbKnowActualWindowsTypeRightSpecYes.setChecked(true);
            } else {
                rbKnowActualWindowsTypeRightSpecNo.setChecked(true);
            }
            etWindowsUFactorWindowsTypeRight.setText(home_energy_score_windows_skylights.getWindow_u_factor_right());
            etWindowsSolarHeatGainWindowsTypeRight.setText(home_energy_score_windows_skylights.getWindow_solar_heat_gain_coefficient_right());
            etWindowsPanesWindowsTypeRight.setText(getPanesValueOrId(home_energy_score_windows_skylights.getWindow_panes_right(), true));
            etWindowsFrameMaterialWindowsTypeRight.setText(getFrameMaterialValueOrId(home_energy_score_windows_skylights.getWindow_frame_material_right(), true));
            etWindowsGlazingTypeWindowsTypeRight.setText(getGlazingTypeValueOrId(home_energy_score_windows_skylights.getWindow_glazing_type_right(), true));

        }
        // Runs even when no record was found, so the initial layout always follows whatever radios
        // are checked by default.
        manageVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save first runs isValid. A failed check has already shown its own message and focused
        // the field, so the menu event is consumed either way.
        switch (item.getItemId()) {
            case R.id.menu_save:
                if (isValid()) {
                    saveData();
                }
                return true;
            case android.R.id.home:
                // The toolbar up arrow behaves like the system back button and leaves without
                // saving.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shares a menu resource that also has an edit item. Here only save is shown, since this
        // screen is always editable.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        MenuItem menuItemEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuItemSave = menu.findItem(R.id.menu_save);
        menuItemEdit.setVisible(false);
        menuItemSave.setVisible(true);
        return true;
    }

    /***********
     * (||)====================================================================================(||)
     * (||)//Radio Button Section Start Here                                                   (||)
     * (||)====================================================================================(||)
     ***********/

    @OnClick({R.id.rb_have_skylights_no, R.id.rb_have_skylights_yes, R.id.rb_have_windows_no, R.id.rb_have_windows_yes,
            R.id.rb_know_actual_skylight_spec_no, R.id.rb_know_actual_skylight_spec_yes, R.id.rb_know_actual_windows_spec_no,
            R.id.rb_know_actual_windows_spec_yes, R.id.rb_window_types_same_no, R.id.rb_window_types_same_yes
            ,R.id.rb_know_actual_windows_type_back_spec_no, R.id.rb_know_actual_windows_type_back_spec_yes,
            R.id.rb_know_actual_windows_type_front_spec_no, R.id.rb_know_actual_windows_type_front_spec_yes,
            R.id.rb_know_actual_windows_type_left_spec_no, R.id.rb_know_actual_windows_type_left_spec_yes,
            R.id.rb_know_actual_windows_type_right_spec_no, R.id.rb_know_actual_windows_type_right_spec_yes})
    void onRadioButtonClick(AppCompatRadioButton radioButton) {
        // Handles taps only. Each case acts on the button's checked state after the click, so an
        // unchecked state leaves the sections as they are.
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            case R.id.rb_have_skylights_no:
                if (checked) {
                    manageVisibilityOfSkylightSection(View.GONE);
                }
                break;
            case R.id.rb_have_skylights_yes:
                if (checked) {
                    manageVisibilityOfSkylightSection(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_skylight_spec_no:
                // The skylight specification buttons re-check the have-skylights answer. If it is
                // not yes, the whole skylight section is hidden again instead of the specification
                // rows being changed.
                if (rbHaveSkylightsYes.isChecked()) {
                    if (checked) {
                        manageVisibilityOfActualSkylightSpecYes(View.GONE);
                        manageVisibilityOfActualSkylightSpecNO(View.VISIBLE);
                    }
                }else {
                    manageVisibilityOfSkylightSection(View.GONE);
                }
                break;
            case R.id.rb_know_actual_skylight_spec_yes:
                if (rbHaveSkylightsYes.isChecked()) {
                    if (checked) {
                        manageVisibilityOfActualSkylightSpecNO(View.GONE);
                        manageVisibilityOfActualSkylightSpecYes(View.VISIBLE);
                    }
                }else {
                    manageVisibilityOfSkylightSection(View.GONE);
                }
                break;

            // Window answers go through manageVisibilityOfWindowSection, so showing the section
            // also applies the townhouse side rules to the area fields.
            case R.id.rb_have_windows_no:
                if (checked) {
                    manageVisibilityOfWindowSection(View.GONE);
                }
                break;
            case R.id.rb_have_windows_yes:
                if (checked) {
                    manageVisibilityOfWindowSection(View.VISIBLE);
                }
                break;
            // Unlike the skylight case, the window specification buttons do not re-check the
            // have-windows answer, since the rows they change live inside containers that are
            // hidden anyway when there are no windows.
            case R.id.rb_know_actual_windows_spec_no:
                if (checked) {
                    manageVisibilityOfActualWindowsSpecYes(View.GONE);
                    manageVisibilityOfActualWindowsSpecNO(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_spec_yes:
                if (checked) {
                    manageVisibilityOfActualWindowsSpecNO(View.GONE);
                    manageVisibilityOfActualWindowsSpecYes(View.VISIBLE);
                }
                break;
            // The window-types-same answer switches between the shared container and the per-side
            // containers. The per-side ones still follow the townhouse position rules.
            case R.id.rb_window_types_same_no:
                if (checked) {
                    manageVisibilityOfWindowTypesSameYes(View.GONE);
                    manageVisibilityOfWindowTypeSameNO(View.VISIBLE);
                }
                break;
            case R.id.rb_window_types_same_yes:
                if (checked) {
                    manageVisibilityOfWindowTypeSameNO(View.GONE);
                    manageVisibilityOfWindowTypesSameYes(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_type_back_spec_no:
                if (checked){
                    manageVisibilityOfActualBackWindowsSpecYes(View.GONE);
                    manageVisibilityOfActualBackWindowsSpecNO(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_type_back_spec_yes:
                if (checked){
                    manageVisibilityOfActualBackWindowsSpecNO(View.GONE);
                    manageVisibilityOfActualBackWindowsSpecYes(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_type_front_spec_no:
                if (checked){
                    manageVisibilityOfActualFrontWindowsSpecYes(View.GONE);
                    manageVisibilityOfActualFrontWindowsSpecNO(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_type_front_spec_yes:
                if (checked){
                    manageVisibilityOfActualFrontWindowsSpecNO(View.GONE);
                    manageVisibilityOfActualFrontWindowsSpecYes(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_type_left_spec_no:
                if (checked){
                    manageVisibilityOfActualLeftWindowsSpecYes(View.GONE);
                    manageVisibilityOfActualLeftWindowsSpecNO(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_type_left_spec_yes:
                if (checked){
                    manageVisibilityOfActualLeftWindowsSpecNO(View.GONE);
                    manageVisibilityOfActualLeftWindowsSpecYes(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_type_right_spec_no:
                if (checked){
                    manageVisibilityOfActualRightWindowsSpecYes(View.GONE);
                    manageVisibilityOfActualRightWindowsSpecNO(View.VISIBLE);
                }
                break;
            case R.id.rb_know_actual_windows_type_right_spec_yes:
                if (checked){
                    manageVisibilityOfActualRightWindowsSpecNO(View.GONE);
                    manageVisibilityOfActualRightWindowsSpecYes(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * @param visibility -> Sections view/hide because of user selection.
     */

    //Start Skylight Section
    private void manageVisibilityOfSkylightSection(int visibility) {
        // The skylight area, the specification question and both specification groups live inside
        // this container, so hiding it hides all of them whatever their own visibility.
        rlSkylights.setVisibility(visibility);
    }

    //Actual Skylight Specification Yes
    private void manageVisibilityOfActualSkylightSpecYes(int visibility) {
        // Measured skylight group: label, help icon and input for both U-factor and solar heat
        // gain, switched as one unit.
        tvUFactor.setVisibility(visibility);
        ivUFactorHelp.setVisibility(visibility);
        etUFactor.setVisibility(visibility);
        tvSolarHeatGain.setVisibility(visibility);
        ivSolarHeatGainHelp.setVisibility(visibility);
        etSolarHeatGain.setVisibility(visibility);
    }

    //Actual Skylight Specification No
    private void manageVisibilityOfActualSkylightSpecNO(int visibility) {
        // Descriptive skylight group. The wrappers are switched instead of the edit texts, and the
        // skylight type heading and its help icon go with them.
        tvSkylightType.setVisibility(visibility);
        ivSkylightTypeHelp.setVisibility(visibility);
        tvPanes.setVisibility(visibility);
        flPanes.setVisibility(visibility);
        tvFrameMaterial.setVisibility(visibility);
        flFrameMaterial.setVisibility(visibility);
        tvGlazingType.setVisibility(visibility);
        flGlazingType.setVisibility(visibility);
    }

    //Start Window Section
    private void manageVisibilityOfWindowSection(int visibility) {
        // Shows or hides the window container and then applies the side rules to the area fields,
        // so callers never need to set the area visibility separately.
        rlWindow.setVisibility(visibility);
        manageVisibilityOfWindowArea(visibility);
    }

    private void manageVisibilityOfWindowArea(int visibility) {
        // Showing applies the townhouse rules. Hiding clears all four sides unconditionally, so
        // the rules only matter when the section is shown.
        if (visibility == View.VISIBLE) {
            //If Townhouse or Duplex select No. its mean not townhouse which is unattached house which have all 4 side windows.
            if (!isTownhouseOrDuplex && (!(positionOfTownhouseUnit != null && !positionOfTownhouseUnit.isEmpty()))) {
                // Detached case, meaning not a townhouse and no position stored: all four sides
                // are shown. Right is the last field, so it gets the keyboard's done action.
                manageVisibilityOfWindowAreaFrontAndBack(View.VISIBLE);
                manageVisibilityOfWindowAreaLeft(View.VISIBLE);
                manageVisibilityOfWindowAreaRight(View.VISIBLE);
                etWindowsAreaRight.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                //If townhouse is true or yes than townhouse will be divide into 3 parts.
                // 1. Left
                // 2. Right
                // 3. Middle
                if (isTownhouseOrDuplex && (positionOfTownhouseUnit != null && !positionOfTownhouseUnit.isEmpty())) {
                    // Townhouse with a position. For example, with isTownhouseOrDuplex true and
                    // the position equal to TownHouseUnit.Right's id, the right branch shows
                    // front, back and right, hides left and puts the done action on right. A
                    // position that matches none of the three ids leaves the area fields
                    // unchanged.
                    if (positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.getId())) {
                        //Left and Right area disable only Front and back will be enable.
                        manageVisibilityOfWindowAreaFrontAndBack(View.VISIBLE);
                        manageVisibilityOfWindowAreaLeft(View.GONE);
                        manageVisibilityOfWindowAreaRight(View.GONE);
                        // Only front and back are visible here, so back is the last field and gets
                        // the done action.
                        etWindowsAreaBack.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    } else if(positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.getId())) {
                        //Left area will be disable remain front, back and right area will be enable.
                        manageVisibilityOfWindowAreaFrontAndBack(View.VISIBLE);
                        manageVisibilityOfWindowAreaRight(View.VISIBLE);
                        manageVisibilityOfWindowAreaLeft(View.GONE);
                        etWindowsAreaRight.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }else if(positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.getId())) {
                        //Right area will be disable remain front, back and left area will be enable.
                        manageVisibilityOfWindowAreaFrontAndBack(View.VISIBLE);
                        manageVisibilityOfWindowAreaLeft(View.VISIBLE);
                        manageVisibilityOfWindowAreaRight(View.GONE);
                        etWindowsAreaLeft.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }
                }else {
                    //If above Townhouse position is not found than this option is perform.
                    if (isTownhouseOrDuplex){
                        // Reached when only one of the two townhouse signals is present. A
                        // townhouse flag without a position is treated like a middle unit, with
                        // front and back only.
                        manageVisibilityOfWindowAreaFrontAndBack(View.VISIBLE);
                        manageVisibilityOfWindowAreaLeft(View.GONE);
                        manageVisibilityOfWindowAreaRight(View.GONE);
                        etWindowsAreaBack.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }else {
                        //If Townhouse or Duplex is false or No. its mean it not belongs to townhouse which is unattached house which have all 4 side windows.
                        manageVisibilityOfWindowAreaFrontAndBack(View.VISIBLE);
                        manageVisibilityOfWindowAreaLeft(View.VISIBLE);
                        manageVisibilityOfWindowAreaRight(View.VISIBLE);
                        etWindowsAreaRight.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }
                }
            }
        } else {
            // Hiding needs no townhouse check. All area fields go, and saveData still stores
            // whatever text they hold.
            manageVisibilityOfWindowAreaFrontAndBack(View.GONE);
            manageVisibilityOfWindowAreaLeft(View.GONE);
            manageVisibilityOfWindowAreaRight(View.GONE);
        }
    }

    private void manageVisibilityOfWindowTypeSameNO(int visibility) {
        // The same branching as manageVisibilityOfWindowArea, applied to the per-side
        // specification containers, so every side with an area field also has a specification
        // block.
        if (visibility == View.VISIBLE) {
            if (!isTownhouseOrDuplex && (!(positionOfTownhouseUnit != null && !positionOfTownhouseUnit.isEmpty()))) {
                manageVisibilityOfWindowTypes(visibility);
            } else {
                if (isTownhouseOrDuplex && (positionOfTownhouseUnit != null && !positionOfTownhouseUnit.isEmpty())) {
                    // Middle unit: only the front and back blocks are shown. Like the area method,
                    // a position matching no known id changes nothing.
                    if (positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.getId())) {
                        //front back only will be visible
                        rlWindowsTypeFront.setVisibility(View.VISIBLE);
                        rlWindowsTypeBack.setVisibility(View.VISIBLE);
                        rlWindowsTypeLeft.setVisibility(View.GONE);
                        rlWindowsTypeRight.setVisibility(View.GONE);
                    }else if(positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.getId())) {
                        //Remain same front, back and right and only left will be disable.
                        rlWindowsTypeFront.setVisibility(View.VISIBLE);
                        rlWindowsTypeBack.setVisibility(View.VISIBLE);
                        rlWindowsTypeLeft.setVisibility(View.GONE);
                        rlWindowsTypeRight.setVisibility(View.VISIBLE);
                    }else if(positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.getId())) {
                        //Remain same front, back and left and only right will be disable.
                        rlWindowsTypeFront.setVisibility(View.VISIBLE);
                        rlWindowsTypeBack.setVisibility(View.VISIBLE);
                        rlWindowsTypeLeft.setVisibility(View.VISIBLE);
                        rlWindowsTypeRight.setVisibility(View.GONE);
                    }
                }else {
                    // A townhouse with no position gets front and back only. No townhouse flag
                    // means all four sides.
                    if (isTownhouseOrDuplex){
                        //front back only will be visible
                        rlWindowsTypeFront.setVisibility(View.VISIBLE);
                        rlWindowsTypeBack.setVisibility(View.VISIBLE);
                        rlWindowsTypeLeft.setVisibility(View.GONE);
                        rlWindowsTypeRight.setVisibility(View.GONE);
                    }else {
                        manageVisibilityOfWindowTypes(visibility);
                    }

                }

            }
        } else {
            // Hiding clears all four side containers regardless of the townhouse state.
            manageVisibilityOfWindowTypes(visibility);
        }
    }

    private void manageVisibilityOfWindowTypesSameYes(int visibility) {
        // Showing the shared container also resets its inner groups from the shared specification
        // answer, so a container reopened after a switch shows the right group.
        rlWindowsType.setVisibility(visibility);
        // This check runs even when hiding, which only changes children of an already hidden
        // container.
        if (rbKnowActualWindowsSpecYes.isChecked()) {
            manageVisibilityOfActualWindowsSpecYes(View.VISIBLE);
            manageVisibilityOfActualWindowsSpecNO(View.GONE);
        } else {
            manageVisibilityOfActualWindowsSpecYes(View.GONE);
            manageVisibilityOfActualWindowsSpecNO(View.VISIBLE);
        }
    }

    private void manageVisibilityOfWindowAreaFrontAndBack(int visibility) {
        // Label and input for both front and back are switched together. Front and back always
        // appear together in every townhouse case.
        tvWindowsAreaFront.setVisibility(visibility);
        etWindowsAreaFront.setVisibility(visibility);
        tvWindowsAreaBack.setVisibility(visibility);
        etWindowsAreaBack.setVisibility(visibility);
    }

    /**
     * Left area label and input, hidden for middle and right units and for a townhouse without a
     * position.
     */
    private void manageVisibilityOfWindowAreaLeft(int visibility) {
        tvWindowsAreaLeft.setVisibility(visibility);
        etWindowsAreaLeft.setVisibility(visibility);
    }

    /**
     * Right area label and input. When this field is visible, it is also the one that gets the
     * done action.
     */
    private void manageVisibilityOfWindowAreaRight(int visibility) {
        tvWindowsAreaRight.setVisibility(visibility);
        etWindowsAreaRight.setVisibility(visibility);
    }

    private void manageVisibilityOfWindowTypes(int visibility) {
        // Switches all four side containers at once. It is used for the detached case and whenever
        // the per-side block is hidden.
        rlWindowsTypeFront.setVisibility(visibility);
        rlWindowsTypeBack.setVisibility(visibility);
        rlWindowsTypeLeft.setVisibility(visibility);
        rlWindowsTypeRight.setVisibility(visibility);
    }

    private void manageVisibilityOfActualWindowsSpecYes(int visibility) {
        // Measured group of the shared window specification: U-factor and solar heat gain with
        // their labels and help icons.
        tvWindowsUFactor.setVisibility(visibility);
        ivWindowsUFactorHelp.setVisibility(visibility);
        etWindowsUFactor.setVisibility(visibility);
        tvWindowsSolarHeatGain.setVisibility(visibility);
        ivWindowsSolarHeatGainHelp.setVisibility(visibility);
        etWindowsSolarHeatGain.setVisibility(visibility);
    }

    private void manageVisibilityOfActualWindowsSpecNO(int visibility) {
        // Descriptive group of the shared window specification. Only the labels and wrappers are
        // toggled, not the edit texts inside them.
        tvWindowsPanes.setVisibility(visibility);
        flWindowsPanes.setVisibility(visibility);
        tvWindowsFrameMaterial.setVisibility(visibility);
        flWindowsFrameMaterial.setVisibility(visibility);
        tvWindowsGlazingType.setVisibility(visibility);
        flWindowsGlazingType.setVisibility(visibility);
    }

    private void manageVisibilityOfActualFrontWindowsSpecYes(int visibility) {
        // The front measured group. Back, left and right below follow the same pattern with their
        // own widgets.
        tvUFactorWindowsTypeFront.setVisibility(visibility);
        ivUFactorWindowsTypeFrontHelp.setVisibility(visibility);
        etWindowsUFactorWindowsTypeFront.setVisibility(visibility);
        tvWindowsSolarHeatGainWindowsTypeFront.setVisibility(visibility);
        ivWindowsSolarHeatGainWindowsTypeFrontHelp.setVisibility(visibility);
        etWindowsSolarHeatGainWindowsTypeFront.setVisibility(visibility);
    }

    private void manageVisibilityOfActualFrontWindowsSpecNO(int visibility) {
        // The front descriptive group. Its twins for the other sides differ only in the widgets
        // they touch.
        tvWindowsPanesWindowsTypeFront.setVisibility(visibility);
        flWindowsPanesWindowsTypeFront.setVisibility(visibility);
        tvWindowsFrameMaterialWindowsTypeFront.setVisibility(visibility);
        flWindowsFrameMaterialWindowsTypeFront.setVisibility(visibility);
        tvWindowsGlazingTypeWindowsTypeFront.setVisibility(visibility);
        flWindowsGlazingTypeWindowsTypeFront.setVisibility(visibility);
    }

    private void manageVisibilityOfActualBackWindowsSpecYes(int visibility) {
        tvUFactorWindowsTypeBack.setVisibility(visibility);
        ivUFactorWindowsTypeBackHelp.setVisibility(visibility);
        etWindowsUFactorWindowsTypeBack.setVisibility(visibility);
        tvWindowsSolarHeatGainWindowsTypeBack.setVisibility(visibility);
        ivWindowsSolarHeatGainWindowsTypeBackHelp.setVisibility(visibility);
        etWindowsSolarHeatGainWindowsTypeBack.setVisibility(visibility);
    }

    private void manageVisibilityOfActualBackWindowsSpecNO(int visibility) {
        tvWindowsPanesWindowsTypeBack.setVisibility(visibility);
        flWindowsPanesWindowsTypeBack.setVisibility(visibility);
        tvWindowsFrameMaterialWindowsTypeBack.setVisibility(visibility);
        flWindowsFrameMaterialWindowsTypeBack.setVisibility(visibility);
        tvWindowsGlazingTypeWindowsTypeBack.setVisibility(visibility);
        flWindowsGlazingTypeWindowsTypeBack.setVisibility(visibility);
    }

    private void manageVisibilityOfActualLeftWindowsSpecYes(int visibility) {
        tvUFactorWindowsTypeLeft.setVisibility(visibility);
        ivUFactorWindowsTypeLeftHelp.setVisibility(visibility);
        etWindowsUFactorWindowsTypeLeft.setVisibility(visibility);
        tvWindowsSolarHeatGainWindowsTypeLeft.setVisibility(visibility);
        ivWindowsSolarHeatGainWindowsTypeLeftHelp.setVisibility(visibility);
        etWindowsSolarHeatGainWindowsTypeLeft.setVisibility(visibility);
    }


    private void manageVisibilityOfActualLeftWindowsSpecNO(int visibility) {
        tvWindowsPanesWindowsTypeLeft.setVisibility(visibility);
        flWindowsPanesWindowsTypeLeft.setVisibility(visibility);
        tvWindowsFrameMaterialWindowsTypeLeft.setVisibility(visibility);
        flWindowsFrameMaterialWindowsTypeLeft.setVisibility(visibility);
        tvWindowsGlazingTypeWindowsTypeLeft.setVisibility(visibility);
        flWindowsGlazingTypeWindowsTypeLeft.setVisibility(visibility);
    }

    private void manageVisibilityOfActualRightWindowsSpecYes(int visibility) {
        tvUFactorWindowsTypeRight.setVisibility(visibility);
        ivUFactorWindowsTypeRightHelp.setVisibility(visibility);
        etWindowsUFactorWindowsTypeRight.setVisibility(visibility);
        tvWindowsSolarHeatGainWindowsTypeRight.setVisibility(visibility);
        ivWindowsSolarHeatGainWindowsTypeRightHelp.setVisibility(visibility);
        etWindowsSolarHeatGainWindowsTypeRight.setVisibility(visibility);
    }

    private void manageVisibilityOfActualRightWindowsSpecNO(int visibility) {
        tvWindowsPanesWindowsTypeRight.setVisibility(visibility);
        flWindowsPanesWindowsTypeRight.setVisibility(visibility);
        tvWindowsFrameMaterialWindowsTypeRight.setVisibility(visibility);
        flWindowsFrameMaterialWindowsTypeRight.setVisibility(visibility);
        tvWindowsGlazingTypeWindowsTypeRight.setVisibility(visibility);
        flWindowsGlazingTypeWindowsTypeRight.setVisibility(visibility);
    }


    /*******************
     * //Help Section
     *******************/
    @OnClick({R.id.iv_have_skylights_help, R.id.iv_skylight_area_help, R.id.iv_u_factor_help, R.id.iv_solar_heat_gain_help,
            R.id.iv_skylight_type_help, R.id.iv_windows_type_help, R.id.iv_windows_u_factor_help, R.id.iv_windows_solar_heat_gain_help,
            R.id.iv_windows_type_front_help, R.id.iv_u_factor_windows_type_front_help, R.id.iv_windows_solar_heat_gain_windows_type_front_help,
            R.id.iv_windows_type_back_help, R.id.iv_u_factor_windows_type_back_help, R.id.iv_windows_solar_heat_gain_windows_type_back_help,
            R.id.iv_windows_type_left_help, R.id.iv_u_factor_windows_type_left_help, R.id.iv_windows_solar_heat_gain_windows_type_left_help,
            R.id.iv_windows_type_right_help, R.id.iv_u_factor_windows_type_right_help, R.id.iv_windows_solar_heat_gain_windows_type_right_help,
    R.id.iv_actual_skylight_spec_help, R.id.iv_actual_windows_spec_help, R.id.iv_actual_windows_type_front_spec_help,
    R.id.iv_actual_windows_type_back_spec_help, R.id.iv_actual_windows_type_left_spec_help, R.id.iv_actual_windows_type_right_spec_help,
    R.id.iv_have_windows_help})
    public void onViewClicked(View view) {
        // Each help icon opens a dialog from a title and description string pair. Several icons
        // share a pair, and the skylight U-factor and heat gain icons reuse the window strings.
        switch (view.getId()) {
            case R.id.iv_actual_skylight_spec_help:
                dataTypeUtil.helpDialog(this, R.string.help_skylight_specifications_title, R.string.help_skylight_specifications_desc);
                break;
            case R.id.iv_have_skylights_help:
                dataTypeUtil.helpDialog(this, R.string.help_skylight_title, R.string.help_skylight_desc);
                break;
            case R.id.iv_skylight_area_help:
                dataTypeUtil.helpDialog(this, R.string.help_skylight_area_title, R.string.help_skylight_area_desc);
                break;
            case R.id.iv_u_factor_help:
                dataTypeUtil.helpDialog(this, R.string.help_window_U_value_title, R.string.help_window_U_value_desc);
                break;
            case R.id.iv_solar_heat_gain_help:
                dataTypeUtil.helpDialog(this, R.string.help_window_solar_heat_gain_title, R.string.help_window_solar_heat_gain_desc);
                break;
            case R.id.iv_skylight_type_help:
                dataTypeUtil.helpDialog(this, R.string.help_skylight_type_title, R.string.help_skylight_type_desc);
                break;
            // The shared and the four per-side "know actual specification" icons all show the same
            // window specification help.
            case R.id.iv_actual_windows_spec_help:
            case R.id.iv_actual_windows_type_front_spec_help:
            case R.id.iv_actual_windows_type_back_spec_help:
            case R.id.iv_actual_windows_type_left_spec_help:
            case R.id.iv_actual_windows_type_right_spec_help:
                dataTypeUtil.helpDialog(this, R.string.help_window_specifications_title, R.string.help_window_specifications_desc);
                break;
            // The have-windows icon and every window type heading icon open the window area help
            // text.
            case R.id.iv_have_windows_help:
            case R.id.iv_windows_type_help:
            case R.id.iv_windows_type_front_help:
            case R.id.iv_windows_type_back_help:
            case R.id.iv_windows_type_left_help:
            case R.id.iv_windows_type_right_help:
                dataTypeUtil.helpDialog(this, R.string.help_window_area_title, R.string.help_window_area_desc);
                break;
            case R.id.iv_windows_u_factor_help:
            case R.id.iv_u_factor_windows_type_front_help:
            case R.id.iv_u_factor_windows_type_back_help:
            case R.id.iv_u_factor_windows_type_left_help:
            case R.id.iv_u_factor_windows_type_right_help:
                dataTypeUtil.helpDialog(this, R.string.help_window_U_value_title, R.string.help_window_U_value_desc);
                break;
            case R.id.iv_windows_solar_heat_gain_help:
            case R.id.iv_windows_solar_heat_gain_windows_type_front_help:
            case R.id.iv_windows_solar_heat_gain_windows_type_back_help:
            case R.id.iv_windows_solar_heat_gain_windows_type_left_help:
            case R.id.iv_windows_solar_heat_gain_windows_type_right_help:
                dataTypeUtil.helpDialog(this, R.string.help_window_solar_heat_gain_title, R.string.help_window_solar_heat_gain_desc);
                break;
        }
    }


    /***************************
     * Start of Skylight dropDown Methods
     **************************/

    private void getPanesList() {
        // The panes list is stored before the six panes dropdowns are attached, because each of
        // them is built from panesList. No filtering is needed, since panes is the first choice in
        // each chain.
        panesList = EnumHomeEnergyConstant.Panes.getPanesList();
        setPanesDropDown();
        setWindowsPanesDropDown();
        setWindowsPanesWindowsTypeFrontDropDown();
        setWindowsPanesWindowsTypeBackDropDown();
        setWindowsPanesWindowsTypeLeftDropDown();
        setWindowsPanesWindowsTypeRightDropDown();
    }

    private void getFrameMaterialList() {
        // Only stored here. The frame material dropdowns are built on click from subsets filtered
        // by the selected panes.
        frameMaterialList = EnumHomeEnergyConstant.FrameMaterial.getFrameMaterialList();
    }

    private void getGlazingTypeList() {
        // Only stored here. The glazing dropdowns are built on click from subsets filtered by both
        // the selected panes and frame material.
        glazingTypeList = EnumHomeEnergyConstant.GlazingType.getGlazingTypeList();
    }

    //Skylight
    private void setPanesDropDown() {
        // Attached once during init with showDropDown(false). In contrast, the frame and glazing
        // dropdowns are created on every click of their field with showDropDown(true).
        new DropdownListUtil(WindowAndSkylightActivity.this, etPanes,
                panesList, index -> {
            // Picking a panes label clears frame material and glazing, because both lists depend
            // on panes and an earlier choice might not fit the new one.
            etPanes.setText(panesList.get(index).toString());
            etFrameMaterial.setText("");
            etGlazingType.setText("");
        }).showDropDown(false);
    }

    @OnClick(R.id.et_frame_material)
    public void setFrameMaterialDropDown() {
        // Filters by the panes label currently in the skylight panes field. When no panes is
        // chosen, the filter returns null.
        List<EnumHomeEnergyConstant.FrameMaterial> filteredList = filterFrameMaterialList(etPanes.getText().toString());
        // A null or empty result makes the click do nothing. The frame material list cannot open
        // until a matching panes label is present.
        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etFrameMaterial,
                filteredList, index -> {
            // Labels come from filteredList, the list this dropdown was built from, so the index
            // refers to the filtered options and not to frameMaterialList. Glazing is cleared
            // because it depends on frame material.
            etFrameMaterial.setText(filteredList.get(index).toString());
            etGlazingType.setText("");
        }).showDropDown(true);
    }

    @OnClick(R.id.et_glazing_type)
    public void setGlazingTypeDropDown() {
        // The skylight glazing uses false for the window flag, so the extra rule that only applies
        // to windows is not applied here.
        List<EnumHomeEnergyConstant.GlazingType> filteredList = filterGlazingTypeList(etPanes.getText().toString(),
                etFrameMaterial.getText().toString(), false);

        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etGlazingType,
                filteredList, index -> {
            etGlazingType.setText(filteredList.get(index).toString());
        }).showDropDown(true);
    }

    //Same Windows
    private void setWindowsPanesDropDown() {
        // Shared window panes dropdown, built like the skylight one. A choice clears the shared
        // frame material and glazing.
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsPanes,
                panesList, index -> {
            etWindowsPanes.setText(panesList.get(index).toString());
            etWindowsFrameMaterial.setText("");
            etWindowsGlazingType.setText("");
        }).showDropDown(false);
    }

    @OnClick(R.id.et_windows_frame_material)
    public void setWindowsFrameMaterialDropDown() {
        // The shared window frame list is filtered by the shared panes label. The click is ignored
        // until a panes choice produces a non-empty list.
        List<EnumHomeEnergyConstant.FrameMaterial> filteredList = filterFrameMaterialList(etWindowsPanes.getText().toString());
        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsFrameMaterial,
                filteredList, index -> {
            etWindowsFrameMaterial.setText(filteredList.get(index).toString());
            etWindowsGlazingType.setText("");
        }).showDropDown(true);
    }

    @OnClick(R.id.et_windows_glazing_type)
    public void setWindowsGlazingTypeDropDown() {
        // Window glazing passes true, which turns on the extra window-only glazing rule in
        // filterGlazingTypeList.
        List<EnumHomeEnergyConstant.GlazingType> filteredList = filterGlazingTypeList(etWindowsPanes.getText().toString(),
                etWindowsFrameMaterial.getText().toString(), true);

        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsGlazingType,
                filteredList, index -> {
            etWindowsGlazingType.setText(filteredList.get(index).toString());
        }).showDropDown(true);
    }
    //Same Windows End

    //Front Windows
    private void setWindowsPanesWindowsTypeFrontDropDown() {
        // Front panes dropdown, wired once in init. A choice clears the front frame and glazing
        // fields.
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsPanesWindowsTypeFront,
                panesList, index -> {
            etWindowsPanesWindowsTypeFront.setText(panesList.get(index).toString());
            etWindowsFrameMaterialWindowsTypeFront.setText("");
            etWindowsGlazingTypeWindowsTypeFront.setText("");
        }).showDropDown(false);
    }

    @OnClick(R.id.et_windows_frame_material_windows_type_front)
    public void setWindowsFrameMaterialWindowsTypeFrontDropDown() {
        // The front frame options depend only on the front panes field, so each side's chain is
        // independent of the others.
        List<EnumHomeEnergyConstant.FrameMaterial> filteredList = filterFrameMaterialList(etWindowsPanesWindowsTypeFront.getText().toString());
        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsFrameMaterialWindowsTypeFront,
                filteredList, index -> {
            etWindowsFrameMaterialWindowsTypeFront.setText(filteredList.get(index).toString());
            etWindowsGlazingTypeWindowsTypeFront.setText("");
        }).showDropDown(true);
    }

    @OnClick(R.id.et_windows_glazing_type_windows_type_front)
    public void setWindowsGlazingTypeWindowsTypeFrontDropDown() {
        List<EnumHomeEnergyConstant.GlazingType> filteredList = filterGlazingTypeList(etWindowsPanesWindowsTypeFront.getText().toString(),
                etWindowsFrameMaterialWindowsTypeFront.getText().toString(), true);

        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsGlazingTypeWindowsTypeFront,
                filteredList, index -> {
            etWindowsGlazingTypeWindowsTypeFront.setText(filteredList.get(index).toString());
        }).showDropDown(true);
    }
    //Front Windows End

    //Back Windows
    private void setWindowsPanesWindowsTypeBackDropDown() {
        // Back panes dropdown, wired once in init. A choice clears the back frame and glazing
        // fields.
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsPanesWindowsTypeBack,
                panesList, index -> {
            etWindowsPanesWindowsTypeBack.setText(panesList.get(index).toString());
            etWindowsFrameMaterialWindowsTypeBack.setText("");
            etWindowsGlazingTypeWindowsTypeBack.setText("");
        }).showDropDown(false);
    }

    @OnClick(R.id.et_windows_frame_material_windows_type_back)
    public void setWindowsFrameMaterialWindowsTypeBackDropDown() {
        List<EnumHomeEnergyConstant.FrameMaterial> filteredList = filterFrameMaterialList(etWindowsPanesWindowsTypeBack.getText().toString());
        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsFrameMaterialWindowsTypeBack,
                filteredList, index -> {
            etWindowsFrameMaterialWindowsTypeBack.setText(filteredList.get(index).toString());
            etWindowsGlazingTypeWindowsTypeBack.setText("");
        }).showDropDown(true);
    }

    @OnClick(R.id.et_windows_glazing_type_windows_type_back)
    public void setWindowsGlazingTypeWindowsTypeBackDropDown() {
        List<EnumHomeEnergyConstant.GlazingType> filteredList = filterGlazingTypeList(etWindowsPanesWindowsTypeBack.getText().toString(),
                etWindowsFrameMaterialWindowsTypeBack.getText().toString(), true);

        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsGlazingTypeWindowsTypeBack,
                filteredList, index -> {
            etWindowsGlazingTypeWindowsTypeBack.setText(filteredList.get(index).toString());
        }).showDropDown(true);
    }
    //Back Windows End

    //Left Windows
    private void setWindowsPanesWindowsTypeLeftDropDown() {
        // Left panes dropdown, wired once in init. A choice clears the left frame and glazing
        // fields.
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsPanesWindowsTypeLeft,
                panesList, index -> {
            etWindowsPanesWindowsTypeLeft.setText(panesList.get(index).toString());
            etWindowsFrameMaterialWindowsTypeLeft.setText("");
            etWindowsGlazingTypeWindowsTypeLeft.setText("");
        }).showDropDown(false);
    }

    @OnClick(R.id.et_windows_frame_material_windows_type_left)
    public void setWindowsFrameMaterialWindowsTypeLeftDropDown() {
        List<EnumHomeEnergyConstant.FrameMaterial> filteredList = filterFrameMaterialList(etWindowsPanesWindowsTypeLeft.getText().toString());
        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsFrameMaterialWindowsTypeLeft,
                filteredList, index -> {
            etWindowsFrameMaterialWindowsTypeLeft.setText(filteredList.get(index).toString());
            etWindowsGlazingTypeWindowsTypeLeft.setText("");
        }).showDropDown(true);
    }

    @OnClick(R.id.et_windows_glazing_type_windows_type_left)
    public void setWindowsGlazingTypeWindowsTypeLeftDropDown() {
        List<EnumHomeEnergyConstant.GlazingType> filteredList = filterGlazingTypeList(etWindowsPanesWindowsTypeLeft.getText().toString(),
                etWindowsFrameMaterialWindowsTypeLeft.getText().toString(), true);

        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsGlazingTypeWindowsTypeLeft,
                filteredList, index -> {
            etWindowsGlazingTypeWindowsTypeLeft.setText(filteredList.get(index).toString());
        }).showDropDown(true);
    }
    //Left Windows End

    //Right Windows
    private void setWindowsPanesWindowsTypeRightDropDown() {
        // Right panes dropdown, wired once in init. A choice clears the right frame and glazing
        // fields.
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsPanesWindowsTypeRight,
                panesList, index -> {
            etWindowsPanesWindowsTypeRight.setText(panesList.get(index).toString());
            etWindowsFrameMaterialWindowsTypeRight.setText("");
            etWindowsGlazingTypeWindowsTypeRight.setText("");
        }).showDropDown(false);
    }

    @OnClick(R.id.et_windows_frame_material_windows_type_right)
    public void setWindowsFrameMaterialWindowsTypeRightDropDown() {
        List<EnumHomeEnergyConstant.FrameMaterial> filteredList = filterFrameMaterialList(etWindowsPanesWindowsTypeRight.getText().toString());
        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsFrameMaterialWindowsTypeRight,
                filteredList, index -> {
            etWindowsFrameMaterialWindowsTypeRight.setText(filteredList.get(index).toString());
            etWindowsGlazingTypeWindowsTypeRight.setText("");
        }).showDropDown(true);
    }

    @OnClick(R.id.et_windows_glazing_type_windows_type_right)
    public void setWindowsGlazingTypeWindowsTypeRightDropDown() {
        List<EnumHomeEnergyConstant.GlazingType> filteredList = filterGlazingTypeList(etWindowsPanesWindowsTypeRight.getText().toString(),
                etWindowsFrameMaterialWindowsTypeRight.getText().toString(), true);

        if (filteredList == null || filteredList.isEmpty()) {
            return;
        }
        new DropdownListUtil(WindowAndSkylightActivity.this, etWindowsGlazingTypeWindowsTypeRight,
                filteredList, index -> {
            etWindowsGlazingTypeWindowsTypeRight.setText(filteredList.get(index).toString());
        }).showDropDown(true);
    }
    //Right Windows End

    /***************************
     * End of Skylight dropDown Methods
     **************************/

    private List<EnumHomeEnergyConstant.FrameMaterial> filterFrameMaterialList(String panesValue) {
        // Null, not an empty list, is returned when there is nothing to filter or the panes label
        // does not match. Every caller treats both cases the same and skips the dropdown.
        List<EnumHomeEnergyConstant.FrameMaterial> frameMaterials = null;
        // Passing false matches by display label, because the field holds the text shown to the
        // user and not the stored id.
        EnumHomeEnergyConstant.Panes panes = getSelectedPanes(panesValue, false);

        if (frameMaterialList != null && !frameMaterialList.isEmpty() && panes != null) {
            // Keeps each frame material whose getArray list contains the selected panes' id. For
            // example, a panes with id X keeps exactly those materials whose array includes X.
            frameMaterials = StreamSupport.stream(frameMaterialList).filter(frameMaterial ->
                    Arrays.asList(frameMaterial.getArray()).contains(panes.getId())
            ).collect(Collectors.toList());
        }

        return frameMaterials;
    }

    /**
     * Glazing types are matched on two keys. A glazing type's getArray must contain both the
     * selected panes id and the selected frame material id.
     */
    private List<EnumHomeEnergyConstant.GlazingType> filterGlazingTypeList(String panesValue, String frameMaterialValue, boolean isWindowType) {
        List<EnumHomeEnergyConstant.GlazingType> glazingTypes = null;
        EnumHomeEnergyConstant.Panes panes = getSelectedPanes(panesValue, false);
        EnumHomeEnergyConstant.FrameMaterial frameMaterial = getSelectedFrameMaterial(frameMaterialValue, false);

        // Both labels must resolve. An empty or unmatched panes or frame field returns null, and
        // the click handler then does nothing.
        if (glazingTypeList != null && !glazingTypeList.isEmpty() && panes != null && frameMaterial != null) {
            if (isWindowType) {
                glazingTypes = StreamSupport.stream(glazingTypeList)
                        .filter(glazingType -> Arrays.asList(glazingType.getArray()).contains(panes.getId()) &&
                                Arrays.asList(glazingType.getArray()).contains(frameMaterial.getId())
                        )
                        .filter(glazingType -> {
                            // For windows, one panes and frame id combination needs a third match:
                            // the glazing type's array must also contain the "windows" tag. Any
                            // other combination passes this filter.
                            if (panes.getId().equals("t") && frameMaterial.getId().equals("w")) {
                                return Arrays.asList(glazingType.getArray()).contains("windows");
                            }
                            return true;
                        })
                        .collect(Collectors.toList());
            } else {
                // Skylights only apply the panes and frame id match, so the window-only tag is not
                // required.
                glazingTypes = StreamSupport.stream(glazingTypeList)
                        .filter(glazingType -> Arrays.asList(glazingType.getArray()).contains(panes.getId()) &&
                                Arrays.asList(glazingType.getArray()).contains(frameMaterial.getId())
                        )
                        .collect(Collectors.toList());
            }
        }
        return glazingTypes;
    }

    /**
     * The flag picks the match key: true compares with each option's id and false with its
     * toString label. The first match wins, and null is returned for an empty value or no match.
     */
    private EnumHomeEnergyConstant.Panes getSelectedPanes(String value, boolean isGetValueFromId) {
        EnumHomeEnergyConstant.Panes panes = null;
        if (value != null && !value.isEmpty()) {
            // Uses the java8.util stream backport, since the platform stream API is not assumed
            // here. findFirst yields an Optional that is checked before use.
            Optional<EnumHomeEnergyConstant.Panes> optionalPanes = StreamSupport.stream(panesList).filter(t -> {
                if (isGetValueFromId) {
                    return t.getId().equals(value);
                }
                return t.toString().equals(value);
            }).findFirst();
            if (optionalPanes.isPresent()) {
                panes = optionalPanes.get();
            }
        }
        return panes;
    }

    /**
     * Same lookup as getSelectedPanes but over frameMaterialList, so it depends on that list being
     * loaded in init.
     */
    private EnumHomeEnergyConstant.FrameMaterial getSelectedFrameMaterial(String value, boolean isGetValueFromId) {
        EnumHomeEnergyConstant.FrameMaterial frameMaterial = null;
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.FrameMaterial> optionalFrameMaterial = StreamSupport.stream(frameMaterialList).filter(t -> {
                if (isGetValueFromId) {
                    return t.getId().equals(value);
                }
                return t.toString().equals(value);
            }).findFirst();
            if (optionalFrameMaterial.isPresent()) {
                frameMaterial = optionalFrameMaterial.get();
            }
        }
        return frameMaterial;
    }

    /*****************
     * Validation section Start Here
     ****************/

    public boolean isValid() {
        //Called on save button click; data is saved only when everything is valid.
        if (!isValidSkylightValidation()) {
            // The checks run in a fixed order: skylights, window areas, window types. Only the
            // first failure is reported, so the user fixes one field at a time.
            return false;
        }
        if (!isValidAllWindowsAreaValidation()) {
            return false;
        }
        if (!isValidAllWindowsTypeValidation()) {
            return false;
        }
        return true;
    }

    private boolean isValidSkylightValidation() {
        // Nothing is checked when there are no skylights, even if the skylight fields still hold
        // text that saveData will store.
        if (rbHaveSkylightsYes.isChecked()) {
            // The toast is shown when ValidationUtil.validateEmptyEditText returns false and
            // validateRange returns true for the field. The bounds 1 and 300 passed here match the
            // wording of the error message.
            if (!ValidationUtil.validateEmptyEditText(etSkylightArea) && ValidationUtil.validateRange(etSkylightArea, 1, 300)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_skylight_area_value_between_1_300));
                ValidationUtil.requestFocus(this, etSkylightArea);
                return false;
            }
            // U-factor and heat gain are checked only when the measured specification is chosen.
            // Panes, frame and glazing choices are not checked here.
            if (rbKnowActualSkylightSpecYes.isChecked()) {
                if (!ValidationUtil.validateEmptyEditText(etUFactor) && ValidationUtil.validateRange(etUFactor, 0.01, 5)) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_u_factor_skylight_value_between_001_5));
                    ValidationUtil.requestFocus(this, etUFactor);
                    return false;
                }
                if (!ValidationUtil.validateEmptyEditText(etSolarHeatGain) && ValidationUtil.validateRange(etSolarHeatGain, 0.01, 0.9)) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_solar_heat_gain_coefficient_skylight_value_between_001_09));
                    ValidationUtil.requestFocus(this, etSolarHeatGain);
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isValidAllWindowsAreaValidation() {
        if (rbHaveWindowsYes.isChecked()) {
            // The sides checked follow manageVisibilityOfWindowArea exactly, so only the area
            // fields that can be visible are validated. For example, a middle unit checks front
            // and back only.
            if (!isTownhouseOrDuplex && (!(positionOfTownhouseUnit != null && !positionOfTownhouseUnit.isEmpty()))) {
                if (!isValidFrontAndBackWindowsAreaValidation()) {
                    return false;
                }
                if (!isValidLeftWindowsAreaValidation()) {
                    return false;
                }
                if (!isValidRightWindowsAreaValidation()) {
                    return false;
                }
            } else {
                // Right units check front, back and right, and left units check front, back and
                // left. A position matching none of the three ids skips the area checks.
                if (isTownhouseOrDuplex && (positionOfTownhouseUnit != null && !positionOfTownhouseUnit.isEmpty())) {
                    if (positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.getId())) {
                        //Front And Back  only get check
                        if (!isValidFrontAndBackWindowsAreaValidation()) {
                            return false;
                        }
                    }else if(positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.getId())) {
                        //Front back and right check
                        if (!isValidFrontAndBackWindowsAreaValidation()) {
                            return false;
                        }
                        if (!isValidRightWindowsAreaValidation()) {
                            return false;
                        }
                    }else if(positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.getId())) {
                        //Front back and left check
                        if (!isValidFrontAndBackWindowsAreaValidation()) {
                            return false;
                        }
                        if (!isValidLeftWindowsAreaValidation()) {
                            return false;
                        }
                    }
                }else {
                    //Townhouse position is not found.
                    if (isTownhouseOrDuplex){
                        // A townhouse without a position is checked like a middle unit, with only
                        // the front and back areas.
                        if (!isValidFrontAndBackWindowsAreaValidation()) {
                            return false;
                        }
                    }else {
                        // Not a townhouse but with a position stored: all four sides are checked,
                        // the same as the displayed fields.
                        if (!isValidFrontAndBackWindowsAreaValidation()) {
                            return false;
                        }
                        if (!isValidLeftWindowsAreaValidation()) {
                            return false;
                        }
                        if (!isValidRightWindowsAreaValidation()) {
                            return false;
                        }
                    }

                }

            }
        }
        return true;
    }

    private boolean isValidFrontAndBackWindowsAreaValidation() {
        // Front is checked before back, so when both are wrong the message and focus go to front
        // first.
        if (!ValidationUtil.validateEmptyEditText(etWindowsAreaFront) && ValidationUtil.validateRange(etWindowsAreaFront, 1, 999)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_front_windows_area_value_between_1_999));
            ValidationUtil.requestFocus(this, etWindowsAreaFront);
            return false;
        }
        if (!ValidationUtil.validateEmptyEditText(etWindowsAreaBack) && ValidationUtil.validateRange(etWindowsAreaBack, 1, 999)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_back_windows_area_value_between_1_999));
            ValidationUtil.requestFocus(this, etWindowsAreaBack);
            return false;
        }
        return true;
    }

    private boolean isValidRightWindowsAreaValidation() {
        if (!ValidationUtil.validateEmptyEditText(etWindowsAreaRight) && ValidationUtil.validateRange(etWindowsAreaRight, 1, 999)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_right_windows_area_value_between_1_999));
            ValidationUtil.requestFocus(this, etWindowsAreaRight);
            return false;
        }
        return true;
    }

    private boolean isValidLeftWindowsAreaValidation() {
        if (!ValidationUtil.validateEmptyEditText(etWindowsAreaLeft) && ValidationUtil.validateRange(etWindowsAreaLeft, 1, 999)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_left_windows_area_value_between_1_999));
            ValidationUtil.requestFocus(this, etWindowsAreaLeft);
            return false;
        }
        return true;
    }

    private boolean isValidAllWindowsTypeValidation() {
        if (rbHaveWindowsYes.isChecked()) {
            // The shared specification is checked when window types are the same. Otherwise the
            // side checks follow the same townhouse branching as the per-side containers.
            if (rbWindowTypesSameYes.isChecked()) {
                if (!isValidSameWindowsTypeSpecificationValidation()) {
                    return false;
                }
            } else if (rbWindowTypesSameNo.isChecked()) {
                // Detached case: front, back, left and right are checked in that order, and the
                // first failing side stops the sequence.
                if (!isTownhouseOrDuplex && (!(positionOfTownhouseUnit != null && !positionOfTownhouseUnit.isEmpty()))) {
                    if (!isValidFrontWindowsTypeSpecificationValidation()) {
                        return false;
                    }
                    if (!isValidBackWindowsTypeSpecificationValidation()) {
                        return false;
                    }
                    if (!isValidLeftWindowsTypeSpecificationValidation()) {
                        return false;
                    }
                    if (!isValidRightWindowsTypeSpecificationValidation()) {
                        return false;
                    }
                } else {
                    if (isTownhouseOrDuplex && (positionOfTownhouseUnit != null && !positionOfTownhouseUnit.isEmpty())){
                        if (positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.getId())){
                            //Front Back
                            if (!isValidFrontWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidBackWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                        }else if(positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.getId())) {
                            //Front Back Right
                            if (!isValidFrontWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidBackWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidRightWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                        }else if(positionOfTownhouseUnit.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.getId())) {
                            //Front Back Left
                            if (!isValidFrontWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidBackWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidLeftWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                        }
                    }else {
                        if (isTownhouseOrDuplex){
                            //Front Back
                            if (!isValidFrontWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidBackWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                        }else {
                            if (!isValidFrontWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidBackWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidLeftWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                            if (!isValidRightWindowsTypeSpecificationValidation()) {
                                return false;
                            }
                        }
                    }

                }
            }
        }
        return true;
    }

    private boolean isValidSameWindowsTypeSpecificationValidation() {
        // The shared measured values are checked only when the shared "know actual specification"
        // answer is yes, using the same 0.01 to 5 and 0.01 to 0.9 bounds as the skylight fields.
        if (rbKnowActualWindowsSpecYes.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etWindowsUFactor) && ValidationUtil.validateRange(etWindowsUFactor, 0.01, 5)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_u_factor_same_windows_value_between_001_5));
                ValidationUtil.requestFocus(this, etWindowsUFactor);
                return false;
            }
            if (!ValidationUtil.validateEmptyEditText(etWindowsSolarHeatGain) && ValidationUtil.validateRange(etWindowsSolarHeatGain, 0.01, 0.9)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_solar_heat_gain_coefficient_same_windows_value_between_001_09));
                ValidationUtil.requestFocus(this, etWindowsSolarHeatGain);
                return false;
            }
        }
        return true;
    }

    /**
     * Per-side check. Back, right and left below repeat it with their own fields and error
     * messages, and a side whose specification answer is no always passes.
     */
    private boolean isValidFrontWindowsTypeSpecificationValidation() {
        if (rbKnowActualWindowsTypeFrontSpecYes.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etWindowsUFactorWindowsTypeFront) && ValidationUtil.validateRange(etWindowsUFactorWindowsTypeFront, 0.01, 5)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_u_factor_front_windows_value_between_001_5));
                ValidationUtil.requestFocus(this, etWindowsUFactorWindowsTypeFront);
                return false;
            }
            if (!ValidationUtil.validateEmptyEditText(etWindowsSolarHeatGainWindowsTypeFront) && ValidationUtil.validateRange(etWindowsSolarHeatGainWindowsTypeFront, 0.01, 0.9)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_solar_heat_gain_coefficient_front_windows_value_between_001_09));
                ValidationUtil.requestFocus(this, etWindowsSolarHeatGainWindowsTypeFront);
                return false;
            }
        }
        return true;
    }

    private boolean isValidBackWindowsTypeSpecificationValidation() {
        if (rbKnowActualWindowsTypeBackSpecYes.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etWindowsUFactorWindowsTypeBack) && ValidationUtil.validateRange(etWindowsUFactorWindowsTypeBack, 0.01, 5)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_u_factor_back_windows_value_between_001_5));
                ValidationUtil.requestFocus(this, etWindowsUFactorWindowsTypeBack);
                return false;
            }
            if (!ValidationUtil.validateEmptyEditText(etWindowsSolarHeatGainWindowsTypeBack) && ValidationUtil.validateRange(etWindowsSolarHeatGainWindowsTypeBack, 0.01, 0.9)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_solar_heat_gain_coefficient_back_windows_value_between_001_09));
                ValidationUtil.requestFocus(this, etWindowsSolarHeatGainWindowsTypeBack);
                return false;
            }
        }
        return true;
    }

    private boolean isValidRightWindowsTypeSpecificationValidation() {
        if (rbKnowActualWindowsTypeRightSpecYes.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etWindowsUFactorWindowsTypeRight) && ValidationUtil.validateRange(etWindowsUFactorWindowsTypeRight, 0.01, 5)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_u_factor_right_windows_value_between_001_5));
                ValidationUtil.requestFocus(this, etWindowsUFactorWindowsTypeRight);
                return false;
            }
            if (!ValidationUtil.validateEmptyEditText(etWindowsSolarHeatGainWindowsTypeRight) && ValidationUtil.validateRange(etWindowsSolarHeatGainWindowsTypeRight, 0.01, 0.9)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_solar_heat_gain_coefficient_right_windows_value_between_001_09));
                ValidationUtil.requestFocus(this, etWindowsSolarHeatGainWindowsTypeRight);
                return false;
            }
        }
        return true;
    }

    private boolean isValidLeftWindowsTypeSpecificationValidation() {
        if (rbKnowActualWindowsTypeLeftSpecYes.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etWindowsUFactorWindowsTypeLeft) && ValidationUtil.validateRange(etWindowsUFactorWindowsTypeLeft, 0.01, 5)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_u_factor_left_windows_value_between_001_5));
                ValidationUtil.requestFocus(this, etWindowsUFactorWindowsTypeLeft);
                return false;
            }
            if (!ValidationUtil.validateEmptyEditText(etWindowsSolarHeatGainWindowsTypeLeft) && ValidationUtil.validateRange(etWindowsSolarHeatGainWindowsTypeLeft, 0.01, 0.9)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_solar_heat_gain_coefficient_left_windows_value_between_001_09));
                ValidationUtil.requestFocus(this, etWindowsSolarHeatGainWindowsTypeLeft);
                return false;
            }
        }
        return true;
    }

    /*****************
     * Validation section End Here.
     ****************/

    /*******************
     * Save Section Start Here
     *******************/

    private void saveData() {
        // Reuses the loaded record so that insertOrUpdate updates it. A new record is created only
        // when nothing was found for the inspection.
        if (home_energy_score_windows_skylights == null) {
            home_energy_score_windows_skylights = new Home_Energy_Score_Windows_Skylights();
        }
        // Set on every save so that a newly created record is tied to the current inspection id.
        home_energy_score_windows_skylights.setInspection_id(inspectionId);

        //Skylights
        if (rbHaveSkylightsYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_skylight(1);
        } else {
            home_energy_score_windows_skylights.setIs_skylight(0);
        }
        // Every field is stored whether or not it is visible, so text typed into a section the
        // user later hid is still kept in the record.
        home_energy_score_windows_skylights.setSkylight_area(etSkylightArea.getText().toString().trim());

        if (rbKnowActualSkylightSpecYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_skylight_specification(1);
        } else {
            home_energy_score_windows_skylights.setIs_skylight_specification(0);
        }
        home_energy_score_windows_skylights.setSkylight_u_factor(etUFactor.getText().toString().trim());
        home_energy_score_windows_skylights.setSkylight_solar_heat_gain_coefficient(etSolarHeatGain.getText().toString().trim());
        // Dropdown fields hold labels. Passing false looks each one up by label and stores its id,
        // and an empty or unknown label stores "".
        home_energy_score_windows_skylights.setSkylight_panes(getPanesValueOrId(etPanes.getText().toString().trim(), false));
        home_energy_score_windows_skylights.setSkylight_frame_material(getFrameMaterialValueOrId(etFrameMaterial.getText().toString().trim(), false));
        home_energy_score_windows_skylights.setSkylight_glazing_type(getGlazingTypeValueOrId(etGlazingType.getText().toString().trim(), false));


        if (rbHaveWindowsYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_windows(1);
        } else {
            home_energy_score_windows_skylights.setIs_windows(0);
        }
        // All four areas are saved, including sides that are hidden for townhouse units.
        home_energy_score_windows_skylights.setWindow_area_front(etWindowsAreaFront.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_area_back(etWindowsAreaBack.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_area_left(etWindowsAreaLeft.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_area_right(etWindowsAreaRight.getText().toString().trim());


        if (rbWindowTypesSameYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_window_type_same_all(1);
        } else {
            home_energy_score_windows_skylights.setIs_window_type_same_all(0);
        }
        if (rbKnowActualWindowsSpecYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_actual_window_specification_same(1);
        } else {
            home_energy_score_windows_skylights.setIs_actual_window_specification_same(0);
        }
        // The shared and per-side values are all saved, together with the same-type flag that
        // tells a reader which set applies.
        home_energy_score_windows_skylights.setWindow_u_factor(etWindowsUFactor.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_solar_heat_gain_coefficient(etWindowsSolarHeatGain.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_panes(getPanesValueOrId(etWindowsPanes.getText().toString().trim(),false).trim());
        home_energy_score_windows_skylights.setWindow_frame_material(getFrameMaterialValueOrId(etWindowsFrameMaterial.getText().toString().trim(), false));
        home_energy_score_windows_skylights.setWindow_glazing_type(getGlazingTypeValueOrId(etWindowsGlazingType.getText().toString().trim(), false));

        // Each side's "know actual specification" answer is stored as 1 or 0 next to both its
        // measured and descriptive values.
        if (rbKnowActualWindowsTypeFrontSpecYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_actual_window_specification_front(1);
        } else {
            home_energy_score_windows_skylights.setIs_actual_window_specification_front(0);
        }
        home_energy_score_windows_skylights.setWindow_u_factor_front(etWindowsUFactorWindowsTypeFront.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_solar_heat_gain_coefficient_front(etWindowsSolarHeatGainWindowsTypeFront.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_panes_front(getPanesValueOrId(etWindowsPanesWindowsTypeFront.getText().toString().trim(),false));
        home_energy_score_windows_skylights.setWindow_frame_material_front(getFrameMaterialValueOrId(etWindowsFrameMaterialWindowsTypeFront.getText().toString().trim(), false));
        home_energy_score_windows_skylights.setWindow_glazing_type_front(getGlazingTypeValueOrId(etWindowsGlazingTypeWindowsTypeFront.getText().toString().trim(), false));

        if (rbKnowActualWindowsTypeBackSpecYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_actual_window_specification_back(1);
        } else {
            home_energy_score_windows_skylights.setIs_actual_window_specification_back(0);
        }
        home_energy_score_windows_skylights.setWindow_u_factor_back(etWindowsUFactorWindowsTypeBack.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_solar_heat_gain_coefficient_back(etWindowsSolarHeatGainWindowsTypeBack.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_panes_back(getPanesValueOrId(etWindowsPanesWindowsTypeBack.getText().toString().trim(),false));
        home_energy_score_windows_skylights.setWindow_frame_material_back(getFrameMaterialValueOrId(etWindowsFrameMaterialWindowsTypeBack.getText().toString().trim(), false));
        home_energy_score_windows_skylights.setWindow_glazing_type_back(getGlazingTypeValueOrId(etWindowsGlazingTypeWindowsTypeBack.getText().toString().trim(), false));

        if (rbKnowActualWindowsTypeLeftSpecYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_actual_window_specification_left(1);
        } else {
            home_energy_score_windows_skylights.setIs_actual_window_specification_left(0);
        }
        home_energy_score_windows_skylights.setWindow_u_factor_left(etWindowsUFactorWindowsTypeLeft.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_solar_heat_gain_coefficient_left(etWindowsSolarHeatGainWindowsTypeLeft.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_panes_left(getPanesValueOrId(etWindowsPanesWindowsTypeLeft.getText().toString().trim(),false));
        home_energy_score_windows_skylights.setWindow_frame_material_left(getFrameMaterialValueOrId(etWindowsFrameMaterialWindowsTypeLeft.getText().toString().trim(), false));
        home_energy_score_windows_skylights.setWindow_glazing_type_left(getGlazingTypeValueOrId(etWindowsGlazingTypeWindowsTypeLeft.getText().toString().trim(), false));

        if (rbKnowActualWindowsTypeRightSpecYes.isChecked()) {
            home_energy_score_windows_skylights.setIs_actual_window_specification_right(1);
        } else {
            home_energy_score_windows_skylights.setIs_actual_window_specification_right(0);
        }
        home_energy_score_windows_skylights.setWindow_u_factor_right(etWindowsUFactorWindowsTypeRight.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_solar_heat_gain_coefficient_right(etWindowsSolarHeatGainWindowsTypeRight.getText().toString().trim());
        home_energy_score_windows_skylights.setWindow_panes_right(getPanesValueOrId(etWindowsPanesWindowsTypeRight.getText().toString().trim(),false));
        home_energy_score_windows_skylights.setWindow_frame_material_right(getFrameMaterialValueOrId(etWindowsFrameMaterialWindowsTypeRight.getText().toString().trim(), false));
        home_energy_score_windows_skylights.setWindow_glazing_type_right(getGlazingTypeValueOrId(etWindowsGlazingTypeWindowsTypeRight.getText().toString().trim(), false));

        // Set to 1 on every save, marking the record as changed.
        home_energy_score_windows_skylights.setIs_modified(1);

        // The record is complete at this point, so it is written, shared with the view model and
        // the screen is closed with a result.
        insertOrUpdateHomeEnergyScoreWindowsSkylightsInDB();
    }

    private void insertOrUpdateHomeEnergyScoreWindowsSkylightsInDB() {
        // Writes first, then updates the cached view model so that both stores hold the same
        // record object.
        databaseManager.insertOrUpdateHomeEnergyScoreWindowsSkylights(home_energy_score_windows_skylights);

        // The view model is updated only when the event and its model exist, for example when the
        // screen was opened by a sticky event.
        if (homeEnergyAssessmentsEvent != null && homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null) {
            homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreWindowsSkylights(home_energy_score_windows_skylights);
        }
        // dataTypeUtil.setIntentForResult receives the activity and handles the result this screen
        // returns after a successful save.
        dataTypeUtil.setIntentForResult(this);
    }

    /**
     * Converts in both directions. With getValue true, an id becomes its label when loading into a
     * field; with false, a label becomes its id when saving. Anything that matches no option
     * becomes "".
     */
    private String getPanesValueOrId(String panesValue, boolean getValue) {
        EnumHomeEnergyConstant.Panes panes = getSelectedPanes(panesValue, getValue);
        if (panes != null) {
            if (getValue) {
                return panes.toString();
            }
            return panes.getId();
        }
        return "";
    }

    /**
     * Frame material twin of getPanesValueOrId, delegating the lookup to getSelectedFrameMaterial.
     */
    private String getFrameMaterialValueOrId(String frameMaterialValue, boolean getValue) {
        EnumHomeEnergyConstant.FrameMaterial frameMaterial = getSelectedFrameMaterial(frameMaterialValue, getValue);
        if (frameMaterial != null) {
            if (getValue) {
                return frameMaterial.toString();
            }
            return frameMaterial.getId();
        }
        return "";
    }

    /**
     * Glazing conversion written inline. With getValue true it matches on id and returns the
     * label, otherwise it matches on label and returns the id. Empty or unmatched input gives "".
     */
    private String getGlazingTypeValueOrId(String glazingTypeValue, boolean getValue) {
        if (glazingTypeValue != null && !glazingTypeValue.isEmpty()) {
            // Searches the full glazing list, not a filtered subset, so any stored id can be shown
            // even if it no longer fits the current panes and frame choices.
            Optional<EnumHomeEnergyConstant.GlazingType> optionalGlazingType = StreamSupport.stream(glazingTypeList).filter(t -> {
                if (getValue) {
                    return t.getId().equals(glazingTypeValue);
                }
                return t.toString().equals(glazingTypeValue);
            }).findFirst();
            if (optionalGlazingType.isPresent()) {
                if (getValue) {
                    return optionalGlazingType.get().toString();
                }
                return optionalGlazingType.get().getId();
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from init, so the bus stops holding and calling this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky subscriber on the main thread, so it may touch views. It receives the last posted
     * HomeEnergyAssessmentsEvent at registration as well as any later post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent) {
        // A null event changes nothing, and the form keeps its layout defaults.
        if (homeEnergyAssessmentsEvent !=null){

            // Caching the event lets insertOrUpdateHomeEnergyScoreWindowsSkylightsInDB push the
            // saved record back into the shared view model.
            this.homeEnergyAssessmentsEvent = homeEnergyAssessmentsEvent;

            // Inspection details come from the event. When they are missing, nothing is loaded and
            // no visibility pass runs.
            mInspectionDetails = homeEnergyAssessmentsEvent.getInspectionDetails();
            if (mInspectionDetails != null) {
                mInspectionDetails.getInspection_property();
                inspectionId = mInspectionDetails.getInspections().getInspection_id();

                // With a view model, records are taken from memory first. Without one, the method
                // falls back to the database helpers.
                if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null){

                    //first Set Walls Data
                    Home_Energy_Score_Walls home_energy_score_walls;
                    // Walls are read from the database only when the view model has none, and the
                    // result is stored back so later screens reuse it, even when it is null.
                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreWalls() != null){
                        home_energy_score_walls = homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreWalls();
                    }else {
                        home_energy_score_walls = databaseManager.getHomeEnergyScoreWallsByInspectionId(mInspectionDetails.getInspections().getInspection_id());
                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreWalls(home_energy_score_walls);
                    }
                    // Same flag handling as getWallsFromDB. A missing walls record leaves the
                    // detached defaults in place.
                    if (home_energy_score_walls!= null){
                        isTownhouseOrDuplex = dataTypeUtil.intToBoolean(home_energy_score_walls.getIs_townhouse_or_duplex());
                        positionOfTownhouseUnit = home_energy_score_walls.getPosition_of_townhouse();
                    }

                    // The in-memory windows record takes priority over the database copy. A loaded
                    // copy is put into the view model so later screens and saves share one object.
                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreWindowsSkylights()!= null){
                        home_energy_score_windows_skylights = homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreWindowsSkylights();
                    }else {
                        home_energy_score_windows_skylights = databaseManager.getHomeEnergyScoreWindowsSkylightsByInspectionId(inspectionId);
                        //Add data in to centralize model
                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreWindowsSkylights(home_energy_score_windows_skylights);
                    }

                }else {
                    //get data
                    getWallsFromDB();
                    // With no view model, walls and the windows record are read straight from the
                    // database. Both branches then share the same form-filling step below.
                    getDataFromDB();
                }
                //set Data
                setWindowsSkylightsDetails();

            }
        }
    }
}
