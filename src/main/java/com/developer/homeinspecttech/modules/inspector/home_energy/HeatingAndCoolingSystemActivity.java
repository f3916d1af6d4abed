/*
 * Edits the heating, cooling, duct and water-heater answers of one inspection's home energy
 * assessment, for one or two systems, and stores them as a single
 * Home_Energy_Score_Heating_Cooling record. On create it builds the dropdowns, then takes the
 * inspection from a sticky HomeEnergyAssessmentsEvent or, failing that, from the intent. It loads
 * the record and the about-home record, copies stored ids and 0/1 flags into the views, and works
 * out which sections to show from the selected types and radio buttons. Type fields hold display
 * text: lookups over the enum lists turn that text into ids on save and ids back into text on
 * load. Saving runs the validation chain first, then writes the record to the database and into
 * the event's view model, while two text watchers keep the floor-area percentages of the two
 * systems summing to 100 as the user types.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyAssessmentsEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DecimalDigitsInputFilter;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound views hold the working state. Validation, saving and visibility logic read the current
 * text and checked state straight from them, and saveData copies that state into
 * homeEnergyScoreHeatingCooling. A view's content is therefore what gets stored, whatever the
 * record held when it was loaded.
 */
public class HeatingAndCoolingSystemActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg_present_system)
    RadioGroup rgPresentSystem;
    @BindView(R.id.rb_present_system1)
    AppCompatRadioButton rbPresentSystem1;
    @BindView(R.id.rb_present_system2)
    AppCompatRadioButton rbPresentSystem2;
    @BindView(R.id.tv_present_system)
    AppCompatTextView tvPresentSystem;
    @BindView(R.id.tv_cooling_efficiency_s1)
    AppCompatTextView tvCoolingEfficiencyS1;
    @BindView(R.id.rg_cooling_efficiency_s1)
    RadioGroup rgCoolingEfficiencyS1;
    @BindView(R.id.rb_cooling_efficiency_yes_s1)
    AppCompatRadioButton rbCoolingEfficiencyYesS1;
    @BindView(R.id.rb_cooling_efficiency_no_s1)
    AppCompatRadioButton rbCoolingEfficiencyNoS1;
    @BindView(R.id.iv_cooling_efficiency_help_s1)
    AppCompatImageView ivCoolingEfficiencyHelpS1;
    @BindView(R.id.iv_cooling_efficiency_value_help_s1)
    AppCompatImageView ivCoolingEfficiencyValueHelpS1;
    @BindView(R.id.iv_cooling_year_installed_help_s1)
    AppCompatImageView ivCoolingYearInstalledHelpS1;
    @BindView(R.id.iv_cooling_efficiency_help_s2)
    AppCompatImageView ivCoolingEfficiencyHelpS2;
    @BindView(R.id.iv_cooling_efficiency_value_help_s2)
    AppCompatImageView ivCoolingEfficiencyValueHelpS2;
    @BindView(R.id.iv_cooling_year_installed_help_s2)
    AppCompatImageView ivCoolingYearInstalledHelpS2;
    @BindView(R.id.rg_ducts_s1)
    RadioGroup rgDuctsS1;
    @BindView(R.id.rb_duct1_s1)
    AppCompatRadioButton rbDuct1S1;
    @BindView(R.id.rb_duct2_s1)
    AppCompatRadioButton rbDuct2S1;
    @BindView(R.id.rb_duct3_s1)
    AppCompatRadioButton rbDuct3S1;
    /**
     * Three groups per system hold the yes/no answers for duct 1, 2 and 3. They are shown or
     * hidden through their enclosing duct layouts rather than one by one.
     */
    @BindView(R.id.rg_are_ducts_installed_duct1_s1)
    RadioGroup rgAreDuctsInstalledDuct1S1;
    @BindView(R.id.rg_are_ducts_installed_duct2_s1)
    RadioGroup rgAreDuctsInstalledDuct2S1;
    @BindView(R.id.rg_are_ducts_installed_duct3_s1)
    RadioGroup rgAreDuctsInstalledDuct3S1;
    @BindView(R.id.rg_are_ducts_sealed_duct1_s1)
    RadioGroup rgAreDuctsSealedDuct1S1;
    @BindView(R.id.rg_are_ducts_sealed_duct2_s1)
    RadioGroup rgAreDuctsSealedDuct2S1;
    @BindView(R.id.rg_are_ducts_sealed_duct3_s1)
    RadioGroup rgAreDuctsSealedDuct3S1;
    @BindView(R.id.rg_are_ducts_sealed_duct1_s2)
    RadioGroup rgAreDuctsSealedDuct1S2;
    @BindView(R.id.rg_are_ducts_sealed_duct2_s2)
    RadioGroup rgAreDuctsSealedDuct2S2;
    @BindView(R.id.rg_are_ducts_sealed_duct3_s2)
    RadioGroup rgAreDuctsSealedDuct3S2;
    @BindView(R.id.rg_ducts_s2)
    RadioGroup rgDuctsS2;
    @BindView(R.id.rb_duct1_s2)
    AppCompatRadioButton rbDuct1S2;
    @BindView(R.id.rb_duct2_s2)
    AppCompatRadioButton rbDuct2S2;
    @BindView(R.id.rb_duct3_s2)
    AppCompatRadioButton rbDuct3S2;
    @BindView(R.id.iv_percent_of_conditioned_floor_help_s1)
    AppCompatImageView ivPercentOfConditionedFloorHelpS1;
    @BindView(R.id.iv_type_of_heating_system_help_s1)
    AppCompatImageView ivTypeOfHeatingSystemHelpS1;
    @BindView(R.id.iv_heating_efficiency_help_s1)
    AppCompatImageView ivHeatingEfficiencyHelpS1;
    @BindView(R.id.iv_heating_efficiency_value_help_s1)
    AppCompatImageView ivHeatingEfficiencyValueHelpS1;
    @BindView(R.id.iv_heating_year_installed_help_s1)
    AppCompatImageView ivHeatingYearInstalledHelpS1;
    @BindView(R.id.iv_type_of_cooling_system_help_s1)
    AppCompatImageView ivTypeOfCoolingSystemHelpS1;
    @BindView(R.id.iv_type_of_cooling_system_help_s2)
    AppCompatImageView ivTypeOfCoolingSystemHelpS2;
    @BindView(R.id.iv_duct_location1_help_s1)
    AppCompatImageView ivDuctLocation1HelpS1;
    @BindView(R.id.iv_duct_location2_help_s1)
    AppCompatImageView ivDuctLocation2HelpS1;
    @BindView(R.id.iv_duct_location3_help_s1)
    AppCompatImageView ivDuctLocation3HelpS1;
    @BindView(R.id.iv_duct_location1_help_s2)
    AppCompatImageView ivDuctLocation1HelpS2;
    @BindView(R.id.iv_duct_location2_help_s2)
    AppCompatImageView ivDuctLocation2HelpS2;
    @BindView(R.id.iv_duct_location3_help_s2)
    AppCompatImageView ivDuctLocation3HelpS2;
    @BindView(R.id.iv_percent_of_conditioned_floor_help_s2)
    AppCompatImageView ivPercentOfConditionedFloorHelpS2;
    @BindView(R.id.iv_type_of_heating_system_help_s2)
    AppCompatImageView ivTypeOfHeatingSystemHelpS2;
    @BindView(R.id.iv_heating_efficiency_help_s2)
    AppCompatImageView ivHeatingEfficiencyHelpS2;
    @BindView(R.id.iv_heating_efficiency_value_help_s2)
    AppCompatImageView ivHeatingEfficiencyValueHelpS2;
    @BindView(R.id.iv_heating_year_installed_help_s2)
    AppCompatImageView ivHeatingYearInstalledHelpS2;
    @BindView(R.id.rg_heating_efficiency_s1)
    RadioGroup rgHeatingEfficiencyS1;
    @BindView(R.id.rg_heating_efficiency_s2)
    RadioGroup rgHeatingEfficiencyS2;
    @BindView(R.id.rb_heating_efficiency_yes_s1)
    AppCompatRadioButton rbHeatingEfficiencyYesS1;
    @BindView(R.id.rb_heating_efficiency_no_s1)
    AppCompatRadioButton rbHeatingEfficiencyNoS1;
    @BindView(R.id.rb_heating_efficiency_yes_s2)
    AppCompatRadioButton rbHeatingEfficiencyYesS2;
    @BindView(R.id.rb_heating_efficiency_no_s2)
    AppCompatRadioButton rbHeatingEfficiencyNoS2;
    @BindView(R.id.rg_are_ducts_installed_duct1_s2)
    RadioGroup rgAreDuctsInstalledDuct1S2;
    @BindView(R.id.rg_are_ducts_installed_duct2_s2)
    RadioGroup rgAreDuctsInstalledDuct2S2;
    @BindView(R.id.rg_are_ducts_installed_duct3_s2)
    RadioGroup rgAreDuctsInstalledDuct3S2;
    /**
     * saveData and setHeatingCoolingSystemsDetails map this yes/no pair, and its siblings for the
     * other ducts and system 2, to the record's is_duct_insulated flags, writing 1 for yes and 0
     * otherwise.
     */
    @BindView(R.id.rb_are_ducts_installed_yes_duct1_s1)
    AppCompatRadioButton rbAreDuctsInstalledYesDuct1S1;
    @BindView(R.id.rb_are_ducts_installed_no_duct1_s1)
    AppCompatRadioButton rbAreDuctsInstalledNoDuct1S1;
    @BindView(R.id.rb_are_ducts_installed_yes_duct2_s1)
    AppCompatRadioButton rbAreDuctsInstalledYesDuct2S1;
    @BindView(R.id.rb_are_ducts_installed_no_duct2_s1)
    AppCompatRadioButton rbAreDuctsInstalledNoDuct2S1;
    @BindView(R.id.rb_are_ducts_installed_yes_duct3_s1)
    AppCompatRadioButton rbAreDuctsInstalledYesDuct3S1;
    @BindView(R.id.rb_are_ducts_installed_no_duct3_s1)
    AppCompatRadioButton rbAreDuctsInstalledNoDuct3S1;
    /**
     * The sealed yes/no pairs map to the record's is_duct_sealed flags the same way: 1 when yes is
     * checked, 0 in every other state, including when neither button is checked.
     */
    @BindView(R.id.rb_are_ducts_sealed_yes_duct1_s1)
    AppCompatRadioButton rbAreDuctsSealedYesDuct1S1;
    @BindView(R.id.rb_are_ducts_sealed_no_duct1_s1)
    AppCompatRadioButton rbAreDuctsSealedNoDuct1S1;
    @BindView(R.id.rb_are_ducts_sealed_yes_duct2_s1)
    AppCompatRadioButton rbAreDuctsSealedYesDuct2S1;
    @BindView(R.id.rb_are_ducts_sealed_no_duct2_s1)
    AppCompatRadioButton rbAreDuctsSealedNoDuct2S1;
    @BindView(R.id.rb_are_ducts_sealed_yes_duct3_s1)
    AppCompatRadioButton rbAreDuctsSealedYesDuct3S1;
    @BindView(R.id.rb_are_ducts_sealed_no_duct3_s1)
    AppCompatRadioButton rbAreDuctsSealedNoDuct3S1;
    @BindView(R.id.rb_are_ducts_installed_yes_duct1_s2)
    AppCompatRadioButton rbAreDuctsInstalledYesDuct1S2;
    @BindView(R.id.rb_are_ducts_installed_no_duct1_s2)
    AppCompatRadioButton rbAreDuctsInstalledNoDuct1S2;
    @BindView(R.id.rb_are_ducts_installed_yes_duct2_s2)
    AppCompatRadioButton rbAreDuctsInstalledYesDuct2S2;
    @BindView(R.id.rb_are_ducts_installed_no_duct2_s2)
    AppCompatRadioButton rbAreDuctsInstalledNoDuct2S2;
    @BindView(R.id.rb_are_ducts_installed_yes_duct3_s2)
    AppCompatRadioButton rbAreDuctsInstalledYesDuct3S2;
    @BindView(R.id.rb_are_ducts_installed_no_duct3_s2)
    AppCompatRadioButton rbAreDuctsInstalledNoDuct3S2;
    @BindView(R.id.rb_are_ducts_sealed_yes_duct1_s2)
    AppCompatRadioButton rbAreDuctsSealedYesDuct1S2;
    @BindView(R.id.rb_are_ducts_sealed_no_duct1_s2)
    AppCompatRadioButton rbAreDuctsSealedNoDuct1S2;
    @BindView(R.id.rb_are_ducts_sealed_yes_duct2_s2)
    AppCompatRadioButton rbAreDuctsSealedYesDuct2S2;
    @BindView(R.id.rb_are_ducts_sealed_no_duct2_s2)
    AppCompatRadioButton rbAreDuctsSealedNoDuct2S2;
    @BindView(R.id.rb_are_ducts_sealed_yes_duct3_s2)
    AppCompatRadioButton rbAreDuctsSealedYesDuct3S2;
    @BindView(R.id.rb_are_ducts_sealed_no_duct3_s2)
    AppCompatRadioButton rbAreDuctsSealedNoDuct3S2;
    /**
     * Title and container of the first system's block. Unlike system 2, the first system stays
     * visible whichever system count is chosen.
     */
    @BindView(R.id.tv_system_1)
    AppCompatTextView tvSystem1;
    @BindView(R.id.ll_system_1)
    LinearLayout llSystem1;
    @BindView(R.id.tv_percent_of_conditioned_floor_s1)
    AppCompatTextView tvPercentOfConditionedFloorS1;
    @BindView(R.id.ll_percent_of_conditioned_floor_s1)
    LinearLayout llPercentOfConditionedFloorS1;
    @BindView(R.id.et_type_of_heating_system1)
    AppCompatEditText etTypeOfHeatingSystem1;
    @BindView(R.id.ll_heating_efficiency_s1)
    LinearLayout llHeatingEfficiencyS1;
    @BindView(R.id.ll_heating_year_installed_s1)
    LinearLayout llHeatingYearInstalledS1;
    @BindView(R.id.ll_heating_efficiency_value_s1)
    LinearLayout llHeatingEfficiencyValueS1;
    @BindView(R.id.et_type_of_cooling_system1)
    AppCompatEditText etTypeOfCoolingSystem1;
    @BindView(R.id.ll_cooling_efficiency_duct_s1)
    LinearLayout llCoolingEfficiencyDuctS1;
    @BindView(R.id.ll_cooling_efficiency_value_s1)
    LinearLayout llCoolingEfficiencyValueS1;
    @BindView(R.id.et_duct_location1_s1)
    AppCompatEditText etDuctLocation1S1;
    @BindView(R.id.et_duct_location2_s1)
    AppCompatEditText etDuctLocation2S1;
    @BindView(R.id.et_duct_location3_s1)
    AppCompatEditText etDuctLocation3S1;
    @BindView(R.id.tv_system_2)
    AppCompatTextView tvSystem2;
    /**
     * Container of the whole second system. manageVisibilityOfSystem shows or hides it together
     * with the system-1 floor-area row.
     */
    @BindView(R.id.ll_system_2)
    LinearLayout llSystem2;
    @BindView(R.id.tv_percent_of_conditioned_floor_s2)
    AppCompatTextView tvPercentOfConditionedFloorS2;
    @BindView(R.id.ll_percent_of_conditioned_floor_s2)
    LinearLayout llPercentOfConditionedFloorS2;
    @BindView(R.id.et_type_of_heating_system2)
    AppCompatEditText etTypeOfHeatingSystem2;
    @BindView(R.id.ll_heating_efficiency_s2)
    LinearLayout llHeatingEfficiencyS2;
    @BindView(R.id.ll_heating_efficiency_value_s2)
    LinearLayout llHeatingEfficiencyValueS2;
    @BindView(R.id.ll_heating_year_installed_s2)
    LinearLayout llHeatingYearInstalledS2;
    @BindView(R.id.et_type_of_cooling_system2)
    AppCompatEditText etTypeOfCoolingSystem2;
    @BindView(R.id.tv_cooling_efficiency_s2)
    AppCompatTextView tvCoolingEfficiencyS2;
    @BindView(R.id.rg_cooling_efficiency_s2)
    RadioGroup rgCoolingEfficiencyS2;
    @BindView(R.id.rb_cooling_efficiency_yes_s2)
    AppCompatRadioButton rbCoolingEfficiencyYesS2;
    @BindView(R.id.rb_cooling_efficiency_no_s2)
    AppCompatRadioButton rbCoolingEfficiencyNoS2;
    @BindView(R.id.ll_cooling_efficiency_s1)
    LinearLayout llCoolingEfficiencyS1;
    @BindView(R.id.ll_cooling_year_installed_s1)
    LinearLayout llCoolingYearInstalledS1;
    @BindView(R.id.ll_cooling_efficiency_s2)
    LinearLayout llCoolingEfficiencyS2;
    @BindView(R.id.ll_cooling_year_installed_s2)
    LinearLayout llCoolingYearInstalledS2;
    @BindView(R.id.ll_cooling_efficiency_value_s2)
    LinearLayout llCoolingEfficiencyValueS2;
    @BindView(R.id.et_duct_location1_s2)
    AppCompatEditText etDuctLocation1S2;
    @BindView(R.id.et_duct_location2_s2)
    AppCompatEditText etDuctLocation2S2;
    @BindView(R.id.et_duct_location3_s2)
    AppCompatEditText etDuctLocation3S2;
    /**
     * Hot-water fields are shared by both systems. Which of them appear depends on the selected
     * water-heater type and on the energy-factor-known radio pair.
     */
    @BindView(R.id.tv_hot_water)
    AppCompatTextView tvHotWater;
    @BindView(R.id.et_water_heater_type)
    AppCompatEditText etWaterHeaterType;
    @BindView(R.id.ll_actual_water_heater_energy_factor)
    LinearLayout llActualWaterHeaterEnergyFactor;
    @BindView(R.id.ll_cooling_efficiency_duct_s2)
    LinearLayout llCoolingEfficiencyDuctS2;
    @BindView(R.id.ll_percentage_of_duct1_s1)
    LinearLayout llPercentageOfDuct1S1;
    @BindView(R.id.ll_percentage_of_duct2_s1)
    LinearLayout llPercentageOfDuct2S1;
    @BindView(R.id.ll_percentage_of_duct3_s1)
    LinearLayout llPercentageOfDuct3S1;
    @BindView(R.id.ll_duct2_s1)
    LinearLayout llDuct2S1;
    @BindView(R.id.ll_duct3_s1)
    LinearLayout llDuct3S1;
    @BindView(R.id.et_percentage_of_duct1_s1)
    AppCompatEditText etPercentageOfDuct1S1;
    @BindView(R.id.et_percentage_of_duct2_s1)
    AppCompatEditText etPercentageOfDuct2S1;
    @BindView(R.id.et_percentage_of_duct3_s1)
    AppCompatEditText etPercentageOfDuct3S1;
    @BindView(R.id.ll_percentage_of_duct1_s2)
    LinearLayout llPercentageOfDuct1S2;
    @BindView(R.id.ll_percentage_of_duct2_s2)
    LinearLayout llPercentageOfDuct2S2;
    @BindView(R.id.ll_percentage_of_duct3_s2)
    LinearLayout llPercentageOfDuct3S2;
    @BindView(R.id.ll_duct2_s2)
    LinearLayout llDuct2S2;
    @BindView(R.id.et_percentage_of_duct1_s2)
    AppCompatEditText etPercentageOfDuct1S2;
    @BindView(R.id.et_percentage_of_duct2_s2)
    AppCompatEditText etPercentageOfDuct2S2;
    @BindView(R.id.ll_duct3_s2)
    LinearLayout llDuct3S2;
    @BindView(R.id.et_percentage_of_duct3_s2)
    AppCompatEditText etPercentageOfDuct3S2;
    @BindView(R.id.rb_water_heater_energy_factor_yes)
    AppCompatRadioButton rbWaterHeaterEnergyFactorYes;
    @BindView(R.id.rb_water_heater_energy_factor_no)
    AppCompatRadioButton rbWaterHeaterEnergyFactorNo;
    @BindView(R.id.tv_water_heater_efficiency)
    AppCompatTextView tvWaterHeaterEfficiency;
    @BindView(R.id.ll_water_heater_energy_factor)
    LinearLayout llWaterHeaterEnergyFactor;
    @BindView(R.id.ll_water_heater_year_installed)
    LinearLayout llWaterHeaterYearInstalled;
    @BindView(R.id.rg_water_heater_energy_factor)
    RadioGroup rgWaterHeaterEnergyFactor;
    /**
     * Bound for completeness; the methods below do not reference this container.
     */
    @BindView(R.id.ll_heating_cooling_systems)
    LinearLayout llHeatingCoolingSystems;
    /**
     * The two floor-area fields are coupled through MyInputWatcher, so editing one rewrites the
     * other to 100 minus the typed value.
     */
    @BindView(R.id.et_percent_of_conditioned_floor_s1)
    AppCompatEditText etPercentOfConditionedFloorS1;
    @BindView(R.id.et_percent_of_conditioned_floor_s2)
    AppCompatEditText etPercentOfConditionedFloorS2;
    @BindView(R.id.et_heating_efficiency_value_s1)
    AppCompatEditText etHeatingEfficiencyValueS1;
    @BindView(R.id.et_heating_year_installed_s1)
    AppCompatEditText etHeatingYearInstalledS1;
    @BindView(R.id.et_cooling_efficiency_value_s1)
    AppCompatEditText etCoolingEfficiencyValueS1;
    @BindView(R.id.et_cooling_year_installed_s1)
    AppCompatEditText etCoolingYearInstalledS1;
    @BindView(R.id.et_heating_efficiency_value_s2)
    AppCompatEditText etHeatingEfficiencyValueS2;
    @BindView(R.id.et_heating_year_installed_s2)
    AppCompatEditText etHeatingYearInstalledS2;
    @BindView(R.id.et_cooling_efficiency_value_s2)
    AppCompatEditText etCoolingEfficiencyValueS2;
    @BindView(R.id.et_cooling_year_installed_s2)
    AppCompatEditText etCoolingYearInstalledS2;
    @BindView(R.id.et_water_heater_year_installed)
    AppCompatEditText etWaterHeaterYearInstalled;
    @BindView(R.id.et_water_heater_energy_factor)
    AppCompatEditText etWaterHeaterEnergyFactor;
    @BindView(R.id.iv_present_system_help)
    AppCompatImageView ivPresentSystemHelp;
    @BindView(R.id.iv_actual_water_heater_energy_factor_help)
    AppCompatImageView ivActualWaterHeaterEnergyFactorHelp;
    @BindView(R.id.iv_water_heater_energy_factor_help)
    AppCompatImageView ivWaterHeaterEnergyFactorHelp;
    @BindView(R.id.iv_water_heater_year_installed_help)
    AppCompatImageView ivWaterHeaterYearInstalledHelp;
    @BindView(R.id.iv_water_heater_type_help)
    AppCompatImageView ivWaterHeaterTypeHelp;

    /**
     * Enum option lists serve both as dropdown contents and as lookup tables for converting
     * between display text and stored ids. getAllDropDownList fills them in init before any data
     * is loaded, so the lookups made while populating the views find them filled.
     */
    private List<EnumHomeEnergyConstant.HeatingSystemType> heatingSystemTypeList;
    private List<EnumHomeEnergyConstant.CoolingSystemType> coolingSystemTypeList;
    private List<EnumHomeEnergyConstant.DuctLocation> ductLocationList;
    private List<EnumHomeEnergyConstant.WaterHeaterSystemType> waterHeaterSystemTypeList;
    /**
     * Year choices as strings, from 1970 up to the year DateTimeUtil reports, in ascending order;
     * shared by all five year-installed dropdowns.
     */
    private List<String> yearInstalledList;
    /**
     * Inspection key used for both database reads and written onto the record in saveData. It
     * keeps the long default of 0 if no inspection arrived by event or intent.
     */
    private long inspectionId;
    /**
     * Kept so that a save can push the updated record into the event's view model; it stays null
     * when the inspection came from the intent.
     */
    private HomeEnergyAssessmentsEvent homeEnergyAssessmentsEvent;
    /**
     * Whether this is still null after EventBus registration decides in init whether the intent
     * extras are read.
     */
    private InspectionAdapterModel mInspectionDetails;
    /**
     * Passed, together with the about-home record, to ValidationUtil.validateYearInstalled when a
     * typed year is checked.
     */
    private Inspection_Property mInspectionProperty;
    /**
     * Read-only here: used as context for the year-installed checks of heating, cooling and the
     * water heater.
     */
    private Home_Energy_Score_About_Home homeEnergyScoreAboutHome;
    /**
     * Record being edited. init creates an empty one, then the loaders replace it with whatever
     * the database or view model returns, so setHeatingCoolingSystemsDetails and saveData both
     * check it for null before use.
     */
    private Home_Energy_Score_Heating_Cooling homeEnergyScoreHeatingCooling;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    /**
     * Held as fields because each watcher must detach the other one while it writes into the other
     * field.
     */
    private MyInputWatcher watcher1, watcher2;


    /**
     * Android creates the activity here; the layout must be set and bound before init touches any
     * view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heating_and_cooling_system);
        ButterKnife.bind(this);

        // init does the whole setup in order: toolbar, helpers, dropdowns, event registration,
        // intent fallback, then input filters and watchers.
        init();
    }

    private void init() {
        toolbar.setTitle(R.string.text_heating_and_cooling);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up and home buttons are enabled only when an
        // action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Both helpers are obtained as shared instances; databaseManager is needed by the loaders
        // that the event may trigger during register.
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();

        // Placeholder so saveData has a record to fill even if nothing is loaded; the loaders
        // normally overwrite it.
        homeEnergyScoreHeatingCooling = new Home_Energy_Score_Heating_Cooling();

        // Lists and dropdowns come first because setHeatingCoolingSystemsDetails converts stored
        // ids through these lists. Loading before this step would find null lists and fail in the
        // stream lookups.
        getAllDropDownList();

        // EventBus delivers an already posted sticky HomeEnergyAssessmentsEvent to onEvent as part
        // of register, which sets mInspectionDetails and populates the views. This must stay after
        // getAllDropDownList and after the database helper is set.
        EventBus.getDefault().register(this);

        // Without a delivered event, the inspection comes from the intent instead.
        if (mInspectionDetails == null) {
            getDataFromIntent();
        }

        // setFilters replaces any filters set on these fields, leaving only the
        // DecimalDigitsInputFilter with argument 2.
        etPercentOfConditionedFloorS1.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etPercentOfConditionedFloorS2.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        // Watchers are attached after loading so that putting the stored floor areas into the
        // fields does not make one field rewrite the other. With stored values S1 "60" and S2
        // "40", an attached watcher would turn S2 into "40.00".
        watcher1 = new MyInputWatcher(etPercentOfConditionedFloorS1);
        watcher2 = new MyInputWatcher(etPercentOfConditionedFloorS2);

        etPercentOfConditionedFloorS1.addTextChangedListener(watcher1);
        etPercentOfConditionedFloorS2.addTextChangedListener(watcher2);

    }

    /**
     * Method used to get data which is passed from the previous activity
     */
    private void getDataFromIntent() {
        // Reads the inspection passed as the serializable "property" extra. With no extras, no key
        // or a null value nothing is loaded, and manageVisibility is not run from here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("property")) {
            mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("property");
            if (mInspectionDetails != null) {
                mInspectionProperty = mInspectionDetails.getInspection_property();
                // Assumes getInspections() returns a non-null object; its id becomes the key for
                // both database reads below.
                inspectionId = mInspectionDetails.getInspections().getInspection_id();
                // Order matters: the about-home record and the heating-cooling record are loaded
                // before setHeatingCoolingSystemsDetails copies the latter into the views.
                getAboutHomeDetailsFromDB();
                getDataFromDB();
                setHeatingCoolingSystemsDetails();
            }
        }
    }

    private void getAboutHomeDetailsFromDB() {
        // Fetches the about-home record used only as context for year validation.
        homeEnergyScoreAboutHome = databaseManager.getHomeEnergyScoreAboutHomeByInspectionId(inspectionId);
    }

    /**
     * Used to get value from db
     */
    private void getDataFromDB() {
        // Replaces the placeholder record with the stored one for this inspection, or with
        // whatever the manager returns when none exists.
        homeEnergyScoreHeatingCooling = databaseManager.getHomeEnergyScoreHeatingCoolingByInspectionId(inspectionId);
    }

    private void getAllDropDownList() {
        // Heating and cooling dropdowns are wired inside these list getters, so each list must be
        // assigned before its dropdowns are created. The year list is built last and feeds five
        // dropdowns.
        getHeatingSystemTypeList();
        getCoolingSystemTypeList();
        getDuctLocationList();
        getWaterHeaterSystemTypeList();
        getYearInstalledList();
    }

    /**
     * Copies the stored record into the views, then recomputes visibility. A null record leaves
     * the views as they are, but manageVisibility still runs.
     */
    private void setHeatingCoolingSystemsDetails() {
        if (homeEnergyScoreHeatingCooling != null) {
            // Only a stored count of exactly 2 selects two systems; null, 1 or any other value
            // selects one system.
            if (homeEnergyScoreHeatingCooling.getPresents_system_count() != null && homeEnergyScoreHeatingCooling.getPresents_system_count().equals(2)) {
                rbPresentSystem2.setChecked(true);
            } else {
                rbPresentSystem1.setChecked(true);
            }
            // Floor areas are stored as text and put back unchanged. This happens before the
            // watchers exist on first load, so the two values do not overwrite each other.
            etPercentOfConditionedFloorS1.setText(homeEnergyScoreHeatingCooling.getSystem1_floor_area());
            // Types are stored as ids, so they are looked up with isGetValueFrom true to get
            // display text; an id not found in the list shows as an empty field.
            etTypeOfHeatingSystem1.setText(getHeatingSystemTypeValueOrId(homeEnergyScoreHeatingCooling.getSystem1_heating_type(), true));

            // Flags are stored as integers and turned into booleans by DataTypeUtil.intToBoolean.
            // The no button is checked whenever that returns false, so a stored flag always ends
            // up as a checked yes or no.
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem1_is_actual_heating_efficiency_know())) {
                rbHeatingEfficiencyYesS1.setChecked(true);
            } else {
                rbHeatingEfficiencyNoS1.setChecked(true);
            }
            etHeatingEfficiencyValueS1.setText(homeEnergyScoreHeatingCooling.getSystem1_heating_efficiency_value());
            etHeatingYearInstalledS1.setText(homeEnergyScoreHeatingCooling.getSystem1_heating_year_installed());
            etTypeOfCoolingSystem1.setText(getCoolingSystemTypeValueOrId(homeEnergyScoreHeatingCooling.getSystem1_cooling_type(), true));
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem1_is_actual_cooling_efficiency_know())) {
                rbCoolingEfficiencyYesS1.setChecked(true);
            } else {
                rbCoolingEfficiencyNoS1.setChecked(true);
            }
            etCoolingEfficiencyValueS1.setText(homeEnergyScoreHeatingCooling.getSystem1_cooling_efficiency_value());
            etCoolingYearInstalledS1.setText(homeEnergyScoreHeatingCooling.getSystem1_cooling_year_installed());
            // A duct count outside 1 to 3 checks no duct button, which leaves all duct sections in
            // their layout state when manageVisibility runs.
            if (homeEnergyScoreHeatingCooling.getSystem1_how_many_ducts() != null) {
                switch (homeEnergyScoreHeatingCooling.getSystem1_how_many_ducts()) {
                    case 1:
                        rbDuct1S1.setChecked(true);
                        break;
                    case 2:
                        rbDuct2S1.setChecked(true);
                        break;
                    case 3:
                        rbDuct3S1.setChecked(true);
                        break;
                }
            }
            // Each duct location goes through the same id-to-text lookup as the types; unmatched
            // ids give an empty field.
            etDuctLocation1S1.setText(getDuctLocationValueOrId(homeEnergyScoreHeatingCooling.getSystem1_duct_location1(), true));
            etPercentageOfDuct1S1.setText(homeEnergyScoreHeatingCooling.getSystem1_duct_percentage1());
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem1_is_duct_insulated1())) {
                rbAreDuctsInstalledYesDuct1S1.setChecked(true);
            } else {
                rbAreDuctsInstalledNoDuct1S1.setChecked(true);
            }
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem1_is_duct_sealed1())) {
                rbAreDuctsSealedYesDuct1S1.setChecked(true);
            } else {
                rbAreDuctsSealedNoDuct1S1.setChecked(true);
            }
            etDuctLocation2S1.setText(getDuctLocationValueOrId(homeEnergyScoreHeatingCooling.getSystem1_duct_location2(), true));
            etPercentageOfDuct2S1.setText(homeEnergyScoreHeatingCooling.getSystem1_duct_percentage2());
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem1_is_duct_insulated2())) {
                rbAreDuctsInstalledYesDuct2S1.setChecked(true);
            } else {
                rbAreDuctsInstalledNoDuct2S1.setChecked(true);
            }
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem1_is_duct_sealed2())) {
                rbAreDuctsSealedYesDuct2S1.setChecked(true);
            } else {
                rbAreDuctsSealedNoDuct2S1.setChecked(true);
            }
            etDuctLocation3S1.setText(getDuctLocationValueOrId(homeEnergyScoreHeatingCooling.getSystem1_duct_location3(), true));
            etPercentageOfDuct3S1.setText(homeEnergyScoreHeatingCooling.getSystem1_duct_percentage3());
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem1_is_duct_insulated3())) {
                rbAreDuctsInstalledYesDuct3S1.setChecked(true);
            } else {
                rbAreDuctsInstalledNoDuct3S1.setChecked(true);
            }
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem1_is_duct_sealed3())) {
                rbAreDuctsSealedYesDuct3S1.setChecked(true);
            } else {
                rbAreDuctsSealedNoDuct3S1.setChecked(true);
            }

            // System-2 fields are filled even when one system is selected, so switching to two
            // systems shows whatever was stored last.
            etPercentOfConditionedFloorS2.setText(homeEnergyScoreHeatingCooling.getSystem2_floor_area());
            etTypeOfHeatingSystem2.setText(getHeatingSystemTypeValueOrId(homeEnergyScoreHeatingCooling.getSystem2_heating_type(), true));

            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem2_is_actual_heating_efficiency_know())) {
                rbHeatingEfficiencyYesS2.setChecked(true);
            } else {
                rbHeatingEfficiencyNoS2.setChecked(true);
            }
            etHeatingEfficiencyValueS2.setText(homeEnergyScoreHeatingCooling.getSystem2_heating_efficiency_value());
            etHeatingYearInstalledS2.setText(homeEnergyScoreHeatingCooling.getSystem2_heating_year_installed());
            etTypeOfCoolingSystem2.setText(getCoolingSystemTypeValueOrId(homeEnergyScoreHeatingCooling.getSystem2_cooling_type(), true));
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem2_is_actual_cooling_efficiency_know())) {
                rbCoolingEfficiencyYesS2.setChecked(true);
            } else {
                rbCoolingEfficiencyNoS2.setChecked(true);
            }
            etCoolingEfficiencyValueS2.setText(homeEnergyScoreHeatingCooling.getSystem2_cooling_efficiency_value());
            etCoolingYearInstalledS2.setText(homeEnergyScoreHeatingCooling.getSystem2_cooling_year_installed());
            if (homeEnergyScoreHeatingCooling.getSystem2_how_many_ducts() != null) {
                switch (homeEnergyScoreHeatingCooling.getSystem2_how_many_ducts()) {
                    case 1:
                        rbDuct1S2.setChecked(true);
                        break;
                    case 2:
                        rbDuct2S2.setChecked(true);
                        break;
                    case 3:
                        rbDuct3S2.setChecked(true);
                        break;
                }
            }
            etDuctLocation1S2.setText(getDuctLocationValueOrId(homeEnergyScoreHeatingCooling.getSystem2_duct_location1(), true));
            etPercentageOfDuct1S2.setText(homeEnergyScoreHeatingCooling.getSystem2_duct_percentage1());
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem2_is_duct_insulated1())) {
                rbAreDuctsInstalledYesDuct1S2.setChecked(true);
            } else {
                rbAreDuctsInstalledNoDuct1S2.setChecked(true);
            }
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem2_is_duct_sealed1())) {
                rbAreDuctsSealedYesDuct1S2.setChecked(true);
            } else {
                rbAreDuctsSealedNoDuct1S2.setChecked(true);
            }
            etDuctLocation2S2.setText(getDuctLocationValueOrId(homeEnergyScoreHeatingCooling.getSystem2_duct_location2(), true));
            etPercentageOfDuct2S2.setText(homeEnergyScoreHeatingCooling.getSystem2_duct_percentage2());
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem2_is_duct_insulated2())) {
                rbAreDuctsInstalledYesDuct2S2.setChecked(true);
            } else {
                rbAreDuctsInstalledNoDuct2S2.setChecked(true);
            }
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem2_is_duct_sealed2())) {
                rbAreDuctsSealedYesDuct2S2.setChecked(true);
            } else {
                rbAreDuctsSealedNoDuct2S2.setChecked(true);
            }
            etDuctLocation3S2.setText(getDuctLocationValueOrId(homeEnergyScoreHeatingCooling.getSystem2_duct_location3(), true));
            etPercentageOfDuct3S2.setText(homeEnergyScoreHeatingCooling.getSystem2_duct_percentage3());
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem2_is_duct_insulated3())) {
                rbAreDuctsInstalledYesDuct3S2.setChecked(true);
            } else {
                rbAreDuctsInstalledNoDuct3S2.setChecked(true);
            }
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getSystem2_is_duct_sealed3())) {
                rbAreDuctsSealedYesDuct3S2.setChecked(true);
            } else {
                rbAreDuctsSealedNoDuct3S2.setChecked(true);
            }

            // The water-heater type is also stored as an id and converted to display text the same
            // way as the other types.
            etWaterHeaterType.setText(getWaterHeaterSystemTypeValueOrId(homeEnergyScoreHeatingCooling.getWater_heater_type(), true));
            if (dataTypeUtil.intToBoolean(homeEnergyScoreHeatingCooling.getIs_actual_water_heater_energy_factor_know())) {
                rbWaterHeaterEnergyFactorYes.setChecked(true);
            } else {
                rbWaterHeaterEnergyFactorNo.setChecked(true);
            }
            etWaterHeaterEnergyFactor.setText(homeEnergyScoreHeatingCooling.getEnergy_factor_water_heater());
            etWaterHeaterYearInstalled.setText(homeEnergyScoreHeatingCooling.getYear_installed_water_heater());
        }
        // Visibility is derived from the views just filled, so it has to run after every field
        // above is set.
        manageVisibility();
    }

    /**
     * Method used to manage visibility of layout according to data
     */
    private void manageVisibility() {
        // If neither present-system button is checked, the system-2 block and the system-1
        // floor-area row keep their current visibility.
        if (rbPresentSystem1.isChecked()) {
            manageVisibilityOfSystem(View.GONE);
        } else if (rbPresentSystem2.isChecked()) {
            manageVisibilityOfSystem(View.VISIBLE);
        }

        //region system 1
        //System1 HeatingType
        EnumHomeEnergyConstant.HeatingSystemType heatingSystemTypeS1 = getSelectedHeatingSystemType(etTypeOfHeatingSystem1.getText().toString(), false);
        // Heating is handled first: with "same" it copies its text into the cooling field, and
        // with none it may clear that field. The cooling type is read afterwards so it sees the
        // adjusted text before the cooling-side rules run.
        manageCoolingLayoutUsingSameHeatingTypeS1(heatingSystemTypeS1);
        manageHeatingAndCoolingLayoutS1();

        //System1 CoolingType
        EnumHomeEnergyConstant.CoolingSystemType coolingSystemTypeS1 = getSelectedCoolingSystemType(etTypeOfCoolingSystem1.getText().toString(), false);
        // The reverse pass lets a cooling "same" value pull its text into the heating field; the
        // layout is then refreshed a second time to reflect any text either pass rewrote.
        manageHeatingLayoutUsingSameCoolingTypeS1(coolingSystemTypeS1);
        manageHeatingAndCoolingLayoutS1();

        // One duct hides its percentage row because saveData forces duct 1 to "100". Two ducts
        // show the first two rows, and three ducts show all three.
        if (rbDuct1S1.isChecked()) {
            llPercentageOfDuct1S1.setVisibility(View.GONE);
            llDuct2S1.setVisibility(View.GONE);
            llDuct3S1.setVisibility(View.GONE);
        } else if (rbDuct2S1.isChecked()) {
            llPercentageOfDuct1S1.setVisibility(View.VISIBLE);
            llDuct2S1.setVisibility(View.VISIBLE);
            llDuct3S1.setVisibility(View.GONE);
        } else if (rbDuct3S1.isChecked()) {
            llPercentageOfDuct1S1.setVisibility(View.VISIBLE);
            llDuct2S1.setVisibility(View.VISIBLE);
            llDuct3S1.setVisibility(View.VISIBLE);
        }
        //endregion

        //region system 2
        //System2 HeatingType
        EnumHomeEnergyConstant.HeatingSystemType heatingSystemTypeS2 = getSelectedHeatingSystemType(etTypeOfHeatingSystem2.getText().toString(), false);
        // System 2 goes through the same heating-then-cooling passes as system 1, using its own
        // fields and radio buttons.
        manageCoolingLayoutUsingSameHeatingTypeS2(heatingSystemTypeS2);
        manageHeatingAndCoolingLayoutS2();

        //System2 CoolingType
        EnumHomeEnergyConstant.CoolingSystemType coolingSystemTypeS2 = getSelectedCoolingSystemType(etTypeOfCoolingSystem2.getText().toString(), false);
        manageHeatingLayoutUsingSameCoolingTypeS2(coolingSystemTypeS2);
        manageHeatingAndCoolingLayoutS2();
        // Same duct-row rules as system 1, applied to the second system's rows.
        if (rbDuct1S2.isChecked()) {
            llPercentageOfDuct1S2.setVisibility(View.GONE);
            llDuct2S2.setVisibility(View.GONE);
            llDuct3S2.setVisibility(View.GONE);
        } else if (rbDuct2S2.isChecked()) {
            llPercentageOfDuct1S2.setVisibility(View.VISIBLE);
            llDuct2S2.setVisibility(View.VISIBLE);
            llDuct3S2.setVisibility(View.GONE);
        } else if (rbDuct3S2.isChecked()) {
            llPercentageOfDuct1S2.setVisibility(View.VISIBLE);
            llDuct2S2.setVisibility(View.VISIBLE);
            llDuct3S2.setVisibility(View.VISIBLE);
        }
        //endregion

        //HotWaterType
        EnumHomeEnergyConstant.WaterHeaterSystemType waterHeaterSystemType = getSelectedWaterHeaterSystemType(etWaterHeaterType.getText().toString(), false);
        // The water-heater layout follows the type currently shown, which may be empty and so map
        // to null, hiding the energy-factor sections.
        manageWaterHeaterTypeLayout(waterHeaterSystemType);
    }

    /**
     * Reuses the profile menu and shows only its save item; the edit item is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        MenuItem menuEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuSave = menu.findItem(R.id.menu_save);
        menuEdit.setVisible(false);
        menuSave.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up button behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Save runs the full validation chain first; the item is reported as handled even when
        // validation fails and nothing is saved.
        if (id == R.id.menu_save) {
            if (isValid())
                saveData();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Used for saving data in DB
     */
    private void saveData() {
        // Creates a fresh record if loading left none, so a first save for an inspection works.
        if (homeEnergyScoreHeatingCooling == null) {
            homeEnergyScoreHeatingCooling = new Home_Energy_Score_Heating_Cooling();
        }
        // The inspection key is set on every save, which ties a newly created record to this
        // inspection.
        homeEnergyScoreHeatingCooling.setInspection_id(inspectionId);

        //System details
        if (rbPresentSystem2.isChecked()) {
            // With one system, system 1 is forced to 100 percent. Because watcher1 listens on that
            // field, the setText also rewrites the system-2 field to getFormattedValue(100 - 100),
            // which is "0.00", and that value is saved as system 2's floor area.
            homeEnergyScoreHeatingCooling.setPresents_system_count(2);
        } else {
            homeEnergyScoreHeatingCooling.setPresents_system_count(1);
            etPercentOfConditionedFloorS1.setText("100");
        }

        //region system 1
        //System1 HeatingType
        homeEnergyScoreHeatingCooling.setSystem1_floor_area(etPercentOfConditionedFloorS1.getText().toString().trim());
        // Display text is converted back to the stored id; text that matches no option is saved as
        // an empty string.
        homeEnergyScoreHeatingCooling.setSystem1_heating_type(getHeatingSystemTypeValueOrId(etTypeOfHeatingSystem1.getText().toString().trim(), false));
        // Yes maps to 1, and anything else, including neither button checked, maps to 0; the same
        // holds for every yes/no pair saved below.
        if (rbHeatingEfficiencyYesS1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_is_actual_heating_efficiency_know(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem1_is_actual_heating_efficiency_know(0);
        }
        homeEnergyScoreHeatingCooling.setSystem1_heating_efficiency_value(etHeatingEfficiencyValueS1.getText().toString().trim());
        homeEnergyScoreHeatingCooling.setSystem1_heating_year_installed(etHeatingYearInstalledS1.getText().toString().trim());

        //System1 CoolingType
        homeEnergyScoreHeatingCooling.setSystem1_cooling_type(getCoolingSystemTypeValueOrId(etTypeOfCoolingSystem1.getText().toString().trim(), false));
        if (rbCoolingEfficiencyYesS1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_is_actual_cooling_efficiency_know(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem1_is_actual_cooling_efficiency_know(0);
        }
        homeEnergyScoreHeatingCooling.setSystem1_cooling_efficiency_value(etCoolingEfficiencyValueS1.getText().toString().trim());
        homeEnergyScoreHeatingCooling.setSystem1_cooling_year_installed(etCoolingYearInstalledS1.getText().toString().trim());

        // One duct forces duct 1 to "100" before its percentage is read further down. If no duct
        // button is checked, the stored duct count is left as it was.
        if (rbDuct1S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_how_many_ducts(1);
            etPercentageOfDuct1S1.setText("100");
        } else if (rbDuct2S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_how_many_ducts(2);
        } else if (rbDuct3S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_how_many_ducts(3);
        }
        homeEnergyScoreHeatingCooling.setSystem1_duct_location1(getDuctLocationValueOrId(etDuctLocation1S1.getText().toString().trim(), false));
        // Percentages are saved as trimmed text for all three ducts, even those hidden by the
        // current duct count.
        homeEnergyScoreHeatingCooling.setSystem1_duct_percentage1(etPercentageOfDuct1S1.getText().toString().trim());
        if (rbAreDuctsInstalledYesDuct1S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_insulated1(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_insulated1(0);
        }
        if (rbAreDuctsSealedYesDuct1S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_sealed1(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_sealed1(0);
        }
        homeEnergyScoreHeatingCooling.setSystem1_duct_location2(getDuctLocationValueOrId(etDuctLocation2S1.getText().toString().trim(), false));
        homeEnergyScoreHeatingCooling.setSystem1_duct_percentage2(etPercentageOfDuct2S1.getText().toString().trim());
        if (rbAreDuctsInstalledYesDuct2S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_insulated2(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_insulated2(0);
        }
        if (rbAreDuctsSealedYesDuct2S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_sealed2(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_sealed2(0);
        }
        homeEnergyScoreHeatingCooling.setSystem1_duct_location3(getDuctLocationValueOrId(etDuctLocation3S1.getText().toString().trim(), false));
        homeEnergyScoreHeatingCooling.setSystem1_duct_percentage3(etPercentageOfDuct3S1.getText().toString().trim());
        if (rbAreDuctsInstalledYesDuct3S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_insulated3(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_insulated3(0);
        }
        if (rbAreDuctsSealedYesDuct3S1.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_sealed3(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem1_is_duct_sealed3(0);
        }
        //endregion

        //region system 2
        //System2 HeatingType
        homeEnergyScoreHeatingCooling.setSystem2_floor_area(etPercentOfConditionedFloorS2.getText().toString().trim());
        // System-2 values are saved even with one system selected; its floor area then holds the
        // "0.00" written through watcher1 when system 1 was forced to 100.
        homeEnergyScoreHeatingCooling.setSystem2_heating_type(getHeatingSystemTypeValueOrId(etTypeOfHeatingSystem2.getText().toString().trim(), false));
        if (rbHeatingEfficiencyYesS2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_is_actual_heating_efficiency_know(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem2_is_actual_heating_efficiency_know(0);
        }
        homeEnergyScoreHeatingCooling.setSystem2_heating_efficiency_value(etHeatingEfficiencyValueS2.getText().toString().trim());
        homeEnergyScoreHeatingCooling.setSystem2_heating_year_installed(etHeatingYearInstalledS2.getText().toString().trim());

        //System2 CoolingType
        homeEnergyScoreHeatingCooling.setSystem2_cooling_type(getCoolingSystemTypeValueOrId(etTypeOfCoolingSystem2.getText().toString().trim(), false));
        if (rbCoolingEfficiencyYesS2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_is_actual_cooling_efficiency_know(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem2_is_actual_cooling_efficiency_know(0);
        }
        homeEnergyScoreHeatingCooling.setSystem2_cooling_efficiency_value(etCoolingEfficiencyValueS2.getText().toString().trim());
        homeEnergyScoreHeatingCooling.setSystem2_cooling_year_installed(etCoolingYearInstalledS2.getText().toString().trim());

        // Same duct-count rule as system 1: a single duct forces the first percentage to "100"
        // before it is read.
        if (rbDuct1S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_how_many_ducts(1);
            etPercentageOfDuct1S2.setText("100");
        } else if (rbDuct2S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_how_many_ducts(2);
        } else if (rbDuct3S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_how_many_ducts(3);
        }
        homeEnergyScoreHeatingCooling.setSystem2_duct_location1(getDuctLocationValueOrId(etDuctLocation1S2.getText().toString().trim(), false));
        homeEnergyScoreHeatingCooling.setSystem2_duct_percentage1(etPercentageOfDuct1S2.getText().toString().trim());
        if (rbAreDuctsInstalledYesDuct1S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_insulated1(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_insulated1(0);
        }
        if (rbAreDuctsSealedYesDuct1S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_sealed1(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_sealed1(0);
        }

        homeEnergyScoreHeatingCooling.setSystem2_duct_location2(getDuctLocationValueOrId(etDuctLocation2S2.getText().toString().trim(), false));
        homeEnergyScoreHeatingCooling.setSystem2_duct_percentage2(etPercentageOfDuct2S2.getText().toString().trim());
        if (rbAreDuctsInstalledYesDuct2S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_insulated2(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_insulated2(0);
        }
        if (rbAreDuctsSealedYesDuct2S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_sealed2(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_sealed2(0);
        }

        homeEnergyScoreHeatingCooling.setSystem2_duct_location3(getDuctLocationValueOrId(etDuctLocation3S2.getText().toString().trim(), false));
        homeEnergyScoreHeatingCooling.setSystem2_duct_percentage3(etPercentageOfDuct3S2.getText().toString().trim());
        if (rbAreDuctsInstalledYesDuct3S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_insulated3(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_insulated3(0);
        }
        if (rbAreDuctsSealedYesDuct3S2.isChecked()) {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_sealed3(1);
        } else {
            homeEnergyScoreHeatingCooling.setSystem2_is_duct_sealed3(0);
        }
        //endregion

        //region Hot water
        homeEnergyScoreHeatingCooling.setWater_heater_type(getWaterHeaterSystemTypeValueOrId(etWaterHeaterType.getText().toString().trim(), false));
        // The water-heater type is stored as an id; the energy factor and year are stored as
        // entered, whether or not their rows are visible.
        if (rbWaterHeaterEnergyFactorYes.isChecked()) {
            homeEnergyScoreHeatingCooling.setIs_actual_water_heater_energy_factor_know(1);
        } else {
            homeEnergyScoreHeatingCooling.setIs_actual_water_heater_energy_factor_know(0);
        }
        homeEnergyScoreHeatingCooling.setEnergy_factor_water_heater(etWaterHeaterEnergyFactor.getText().toString().trim());
        homeEnergyScoreHeatingCooling.setYear_installed_water_heater(etWaterHeaterYearInstalled.getText().toString().trim());
        //endregion

        homeEnergyScoreHeatingCooling.setIs_modified(1);
        // The record is marked modified before it is written.
        insertOrUpdateHomeEnergyScoreHeatingCoolingInDB();
    }

    private void insertOrUpdateHomeEnergyScoreHeatingCoolingInDB() {
        // Inserts or updates the stored record for this inspection through the database manager.
        databaseManager.insertOrUpdateHomeEnergyScoreHeatingCooling(homeEnergyScoreHeatingCooling);
        // When the screen was opened through the event, the shared view model receives the same
        // record object, so the calling screen sees the saved values without reloading.
        if (homeEnergyAssessmentsEvent != null && homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null) {
            homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreHeatingCooling(homeEnergyScoreHeatingCooling);
        }
        // Hands result handling to DataTypeUtil once the data is stored.
        dataTypeUtil.setIntentForResult(this);
    }

    /**
     * used for data validation
     *
     * @return Return true if all data validated successfully
     */
    public boolean isValid() {
        // Checks run in screen order and stop at the first failure, which has already shown a
        // toast and moved focus to the offending field.
        if (!isValidHeatingAndCoolingSystemValidation())
            return false;

        if (!isValidHotWaterValidation())
            return false;

        return true;
    }

    /**
     * Used for validations of Heating and cooling View
     *
     * @return Return true if data is validated successfully
     */
    private boolean isValidHeatingAndCoolingSystemValidation() {
        // With one system only system 1 is checked; with two, system 2 is checked only if system 1
        // passes. If neither count button is checked nothing here is validated.
        if (rbPresentSystem1.isChecked()) {
            return isValidSystem1();
        } else if (rbPresentSystem2.isChecked()) {
            return isValidSystem1() && isValidSystem2();
        }
        return true;
    }

    /**
     * Used for validations of System1 View
     *
     * @return Return true if data is validated successfully
     */
    private boolean isValidSystem1() {
        // Heating, then cooling, then ducts; each sub-check reports its own error and the first
        // failure ends the chain.
        if (!isValidHeatingValidationForSystem1())
            return false;
        if (!isValidCoolingValidationForSystem1())
            return false;
        if (!isValidDuctValidationForSystem1())
            return false;
        return true;
    }

    /**
     * Used for validations of heating View for system 1
     *
     * @return Return true if data is validated successfully
     */
    private boolean isValidHeatingValidationForSystem1() {
        // The system-1 floor area is required only with two systems, because with one system
        // saveData overwrites it with "100". ValidationUtil methods return true when a field
        // fails, so a true result here means an error.
        if (rbPresentSystem2.isChecked()) {
            if (ValidationUtil.validateEmptyEditText(etPercentOfConditionedFloorS1)) {
                dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_area_of_system_one));
                ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentOfConditionedFloorS1);
                return false;
            } else if (ValidationUtil.validateRange(etPercentOfConditionedFloorS1, 1.0, 100.0)) {
                dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_area_of_system_one_between_1_100));
                ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentOfConditionedFloorS1);
                return false;
            }
        }

        // Types without efficiency questions, the just-type and none kinds, skip the remaining
        // heating checks. Unmatched or empty text gives null and falls through to the radio-based
        // checks.
        EnumHomeEnergyConstant.HeatingSystemType heatingSystemType1 = getSelectedHeatingSystemType(etTypeOfHeatingSystem1.getText().toString().trim(), false);
        if (heatingSystemType1 != null && (heatingSystemType1.isJustTypeValue() || heatingSystemType1.isNoneValue())) {
            return true;
        }

        // When the efficiency is known, the value is checked against the range of the selected
        // type.
        if (rbHeatingEfficiencyYesS1.isChecked()) {
            return isValidHeatingEfficiencyValue(etTypeOfHeatingSystem1, etHeatingEfficiencyValueS1);
        } else if (rbHeatingEfficiencyNoS1.isChecked()) {
            // A year is checked only when one was entered, so an empty year passes; a non-empty
            // year is judged by ValidationUtil against the about-home and property records.
            if (!ValidationUtil.validateEmptyEditText(etHeatingYearInstalledS1) && ValidationUtil.validateYearInstalled(etHeatingYearInstalledS1.getText().toString().trim(), homeEnergyScoreAboutHome, mInspectionProperty)) {
                dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_select_valid_year_installed_heating_system));
                ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etHeatingYearInstalledS1);
                return false;
            }
        }
        return true;
    }

    /**
     * Used for validations of Heating Efficiency Value
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidHeatingEfficiencyValue(AppCompatEditText etTypeOfHeatingSystem, AppCompatEditText etHeatingEfficiencyValue) {
        // Looks up the selected type to get its minimum and maximum efficiency.
        EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem.getText().toString(), false);
        // An unknown type or an empty value passes; only a non-empty value outside the type's
        // range fails, and the toast names both bounds.
        if (heatingSystemType != null && !ValidationUtil.validateEmptyEditText(etHeatingEfficiencyValue) && ValidationUtil.validateRange(etHeatingEfficiencyValue, heatingSystemType.getMinValue(), heatingSystemType.getMaxValue())) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_efficiency_value_of_heating_system_between, heatingSystemType.getMinValue(), heatingSystemType.getMaxValue()));
            ValidationUtil.requestFocus(this, etHeatingEfficiencyValue);
            return false;
        }
        return true;
    }

    /**
     * Used for validations of cooling View for system 1
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidCoolingValidationForSystem1() {
        // A cooling type of none needs no further checks; unlike heating, no just-type shortcut is
        // applied here.
        EnumHomeEnergyConstant.CoolingSystemType selectedCoolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem1.getText().toString().trim(), false);
        if (selectedCoolingSystemType != null && selectedCoolingSystemType.isNoneValue()) {
            return true;
        }

        // Known efficiency is range-checked against the cooling type's bounds, and otherwise an
        // entered year is validated.
        if (rbCoolingEfficiencyYesS1.isChecked()) {
            return isValidCoolingEfficiencyValue(etTypeOfCoolingSystem1, etCoolingEfficiencyValueS1);
        } else if (rbCoolingEfficiencyNoS1.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etCoolingYearInstalledS1) && ValidationUtil.validateYearInstalled(etCoolingYearInstalledS1.getText().toString().trim(), homeEnergyScoreAboutHome, mInspectionProperty)) {
                dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_select_valid_year_installed_cooling_system));
                ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etCoolingYearInstalledS1);
                return false;
            }
        }
        return true;
    }

    /**
     * Used for validations of Cooling Efficiency Value,
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidCoolingEfficiencyValue(AppCompatEditText etTypeOfCoolingSystem, AppCompatEditText etCoolingEfficiencyValue) {
        // Mirrors the heating efficiency check: an unknown type or empty value passes, and an
        // out-of-range value fails with a toast that names the bounds.
        EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem.getText().toString(), false);
        if (coolingSystemType != null && !ValidationUtil.validateEmptyEditText(etCoolingEfficiencyValue) && ValidationUtil.validateRange(etCoolingEfficiencyValue, coolingSystemType.getMinValue(), coolingSystemType.getMaxValue())) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_efficiency_value_of_cooling_system_between, coolingSystemType.getMinValue(), coolingSystemType.getMaxValue()));
            ValidationUtil.requestFocus(this, etCoolingEfficiencyValue);
            return false;
        }
        return true;
    }

    /**
     * Used for validations of duct View for system 1
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidDuctValidationForSystem1() {
        // Percentages are parsed up front for the sum check. Empty text or a lone "." counts as 0,
        // so the per-field checks below report those cases first.
        double ductPercentageValue1 = 0;
        double ductPercentageValue2 = 0;
        double ductPercentageValue3 = 0;
        if (!etPercentageOfDuct1S1.getText().toString().isEmpty() && !etPercentageOfDuct1S1.getText().toString().equals(".")) {
            ductPercentageValue1 = Double.parseDouble(etPercentageOfDuct1S1.getText().toString());
        }
        if (!etPercentageOfDuct2S1.getText().toString().isEmpty() && !etPercentageOfDuct2S1.getText().toString().equals(".")) {
            ductPercentageValue2 = Double.parseDouble(etPercentageOfDuct2S1.getText().toString());
        }
        if (!etPercentageOfDuct3S1.getText().toString().isEmpty() && !etPercentageOfDuct3S1.getText().toString().equals(".")) {
            ductPercentageValue3 = Double.parseDouble(etPercentageOfDuct3S1.getText().toString());
        }

        // With three ducts each field must pass on its own before the sum is checked. For example
        // 50, 30 and 20 sum to 100 and pass, while 50, 30 and 10 give 90 and fail with focus on
        // duct 1.
        if (rbDuct3S1.isChecked()) {
            if (!isValidDuct1ValidationForSystem1() || !isValidDuct2ValidationForSystem1() || !isValidDuct3ValidationForSystem1()) {
                return false;
            } else {
                // The sum is compared with exact double equality against 100.
                if (ductPercentageValue1 + ductPercentageValue2 + ductPercentageValue3 != 100) {
                    dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_one_two_and_three_must_be_100));
                    ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct1S1);
                    return false;
                }
            }
        } else if (rbDuct2S1.isChecked()) {
            if (!isValidDuct1ValidationForSystem1() || !isValidDuct2ValidationForSystem1()) {
                return false;
            } else {
                if (ductPercentageValue1 + ductPercentageValue2 != 100) {
                    dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_one_and_two_must_be_100));
                    ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct1S1);
                    return false;
                }
            }
        }
        // A single duct needs no check because saveData forces its share to "100".
        return true;
    }

    /**
     * Duct 1 must be non-empty and between 1 and 100; the toast and focus point at that field.
     */
    private boolean isValidDuct1ValidationForSystem1(){
        if (ValidationUtil.validateEmptyEditText(etPercentageOfDuct1S1)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_1));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct1S1);
            return false;
        } else if (ValidationUtil.validateRange(etPercentageOfDuct1S1, 1.0, 100.0)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_1_between_1_100));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct1S1);
            return false;
        }
        return true;
    }

    /**
     * Same rule for duct 2; called only when two or three ducts are selected.
     */
    private boolean isValidDuct2ValidationForSystem1(){
        if (ValidationUtil.validateEmptyEditText(etPercentageOfDuct2S1)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_2));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct2S1);
            return false;
        } else if (ValidationUtil.validateRange(etPercentageOfDuct2S1, 1.0, 100.0)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_2_between_1_100));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct2S1);
            return false;
        }
        return true;
    }

    /**
     * Same rule for duct 3; called only when three ducts are selected.
     */
    private boolean isValidDuct3ValidationForSystem1() {
        if (ValidationUtil.validateEmptyEditText(etPercentageOfDuct3S1)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_3));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct3S1);
            return false;
        } else if (ValidationUtil.validateRange(etPercentageOfDuct3S1, 1.0, 100.0)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_3_between_1_100));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct3S1);
            return false;
        }
        return true;
    }

    /**
     * Used for validations of System2 View
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidSystem2() {

        // Reached only with two systems and after system 1 has passed; same heating, cooling, duct
        // order.
        if (!isValidHeatingValidationForSystem2())
            return false;
        if (!isValidCoolingValidationForSystem2())
            return false;
        if (!isValidDuctValidationForSystem2())
            return false;
        return true;
    }

    /**
     * Used for validations of Heating View for system 2
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidHeatingValidationForSystem2() {
        // The system-2 floor area is always required here, because this check runs only when two
        // systems are selected.
        if (ValidationUtil.validateEmptyEditText(etPercentOfConditionedFloorS2)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_area_of_system_two));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentOfConditionedFloorS2);
            return false;
        } else if (ValidationUtil.validateRange(etPercentOfConditionedFloorS2, 1.0, 100.0)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_area_of_system_two_between_1_100));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentOfConditionedFloorS2);
            return false;
        } else {
            // The two shares must total exactly 100. The watchers normally keep them in step:
            // typing "60" in system 1 writes "40.00" into system 2, and 60 + 40 = 100 passes.
            double system1Percentage = !etPercentOfConditionedFloorS1.getText().toString().isEmpty() ? Double.parseDouble(etPercentOfConditionedFloorS1.getText().toString()) : 0;
            double system2Percentage = !etPercentOfConditionedFloorS2.getText().toString().isEmpty() ? Double.parseDouble(etPercentOfConditionedFloorS2.getText().toString()) : 0;
            if (system1Percentage + system2Percentage != 100) {
                dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_system_area_one_and_two_must_be_100));
                ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentOfConditionedFloorS1);
                return false;
            }
        }

        // Same type shortcuts and efficiency or year checks as system 1, applied to system 2's
        // fields.
        EnumHomeEnergyConstant.HeatingSystemType heatingSystemType2 = getSelectedHeatingSystemType(etTypeOfHeatingSystem2.getText().toString().trim(), false);
        if (heatingSystemType2 != null && (heatingSystemType2.isJustTypeValue() || heatingSystemType2.isNoneValue())) {
            return true;
        }

        if (rbHeatingEfficiencyYesS2.isChecked()) {
            return isValidHeatingEfficiencyValue(etTypeOfHeatingSystem2, etHeatingEfficiencyValueS2);
        } else if (rbHeatingEfficiencyNoS2.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etHeatingYearInstalledS2) && ValidationUtil.validateYearInstalled(etHeatingYearInstalledS2.getText().toString().trim(), homeEnergyScoreAboutHome, mInspectionProperty)) {
                dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_select_valid_year_installed_heating_system));
                ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etHeatingYearInstalledS2);
                return false;
            }
        }
        return true;
    }

    /**
     * Used for validations of cooling View for system 2
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidCoolingValidationForSystem2() {
        // As for system 1, a cooling type of none ends the cooling checks.
        EnumHomeEnergyConstant.CoolingSystemType selectedCoolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem2.getText().toString().trim(), false);
        if (selectedCoolingSystemType != null && selectedCoolingSystemType.isNoneValue()) {
            return true;
        }

        if (rbCoolingEfficiencyYesS2.isChecked()) {
            return isValidCoolingEfficiencyValue(etTypeOfCoolingSystem2, etCoolingEfficiencyValueS2);
        } else if (rbCoolingEfficiencyNoS2.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etCoolingYearInstalledS2) && ValidationUtil.validateYearInstalled(etCoolingYearInstalledS2.getText().toString().trim(), homeEnergyScoreAboutHome, mInspectionProperty)) {
                dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_select_valid_year_installed_cooling_system));
                ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etCoolingYearInstalledS2);
                return false;
            }
        }
        return true;
    }

    /**
     * Used for validations of duct View for system 2
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidDuctValidationForSystem2() {
        // Same parsing as for system 1: empty text or "." counts as 0 before the sum check.
        double ductPercentageValue1 = 0;
        double ductPercentageValue2 = 0;
        double ductPercentageValue3 = 0;
        if (!etPercentageOfDuct1S2.getText().toString().isEmpty() && !etPercentageOfDuct1S2.getText().toString().equals(".")) {
            ductPercentageValue1 = Double.parseDouble(etPercentageOfDuct1S2.getText().toString());
        }
        if (!etPercentageOfDuct2S2.getText().toString().isEmpty() && !etPercentageOfDuct2S2.getText().toString().equals(".")) {
            ductPercentageValue2 = Double.parseDouble(etPercentageOfDuct2S2.getText().toString());
        }
        if (!etPercentageOfDuct3S2.getText().toString().isEmpty() && !etPercentageOfDuct3S2.getText().toString().equals(".")) {
            ductPercentageValue3 = Double.parseDouble(etPercentageOfDuct3S2.getText().toString());
        }

        // Per-field checks come first, then the exact 100 total for the selected number of ducts.
        if (rbDuct3S2.isChecked()) {
            if (!isValidDuct1ValidationForSystem2() || !isValidDuct2ValidationForSystem2() || !isValidDuct3ValidationForSystem2()) {
                return false;
            } else {
                if (ductPercentageValue1 + ductPercentageValue2 + ductPercentageValue3 != 100) {
                    dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_one_two_and_three_must_be_100));
                    ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct1S2);
                    return false;
                }
            }
        } else if (rbDuct2S2.isChecked()) {
            if (!isValidDuct1ValidationForSystem2() || !isValidDuct2ValidationForSystem2()) {
                return false;
            } else {
                if (ductPercentageValue1 + ductPercentageValue2 != 100) {
                    dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_one_and_two_must_be_100));
                    ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct1S2);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Duct checks for system 2 reuse the system-1 messages, so the toast does not name the system
     * and only the focused field shows which one failed.
     */
    private boolean isValidDuct1ValidationForSystem2() {
        if (ValidationUtil.validateEmptyEditText(etPercentageOfDuct1S2)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_1));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct1S2);
            return false;
        } else if (ValidationUtil.validateRange(etPercentageOfDuct1S2, 1.0, 100.0)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_1_between_1_100));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct1S2);
            return false;
        }
        return true;
    }

    private boolean isValidDuct2ValidationForSystem2(){
        if (ValidationUtil.validateEmptyEditText(etPercentageOfDuct2S2)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_2));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct2S2);
            return false;
        } else if (ValidationUtil.validateRange(etPercentageOfDuct2S2, 1.0, 100.0)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_2_between_1_100));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct2S2);
            return false;
        }
        return true;
    }

    private boolean isValidDuct3ValidationForSystem2(){
        if (ValidationUtil.validateEmptyEditText(etPercentageOfDuct3S2)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_3));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct3S2);
            return false;
        } else if (ValidationUtil.validateRange(etPercentageOfDuct3S2, 1.0, 100.0)) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_percentage_of_duct_location_3_between_1_100));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etPercentageOfDuct3S2);
            return false;
        }
        return true;
    }

    /**
     * Used for validations of Hot Water View
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidHotWaterValidation() {
        // Boiler-type water heaters skip the energy-factor and year checks.
        EnumHomeEnergyConstant.WaterHeaterSystemType waterHeaterSystemType = getSelectedWaterHeaterSystemType(etWaterHeaterType.getText().toString(), false);
        if (waterHeaterSystemType != null && waterHeaterSystemType.isBoilerType()) {
            return true;
        }

        // A known energy factor is range-checked; otherwise an entered year is validated, and an
        // empty year passes.
        if (rbWaterHeaterEnergyFactorYes.isChecked()) {
            return isValidWaterHeaterEnergyFactor();
        } else if (rbWaterHeaterEnergyFactorNo.isChecked()) {
            if (!ValidationUtil.validateEmptyEditText(etWaterHeaterYearInstalled) && ValidationUtil.validateYearInstalled(etWaterHeaterYearInstalled.getText().toString().trim(), homeEnergyScoreAboutHome, mInspectionProperty)) {
                dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_select_valid_year_installed_of_water_heater));
                ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etWaterHeaterYearInstalled);
                return false;
            }
        }

        return true;
    }

    /**
     * Used for validations of Water Heater Energy Factor
     *
     * @return Return true if the data is validated successfully
     */
    private boolean isValidWaterHeaterEnergyFactor() {
        // Uses the selected water-heater type's bounds. An unknown type or empty energy factor
        // passes, while a value outside the bounds fails with a toast that names them.
        EnumHomeEnergyConstant.WaterHeaterSystemType waterHeaterSystemType = getSelectedWaterHeaterSystemType(etWaterHeaterType.getText().toString(), false);
        if (waterHeaterSystemType != null && !ValidationUtil.validateEmptyEditText(etWaterHeaterEnergyFactor) && ValidationUtil.validateRange(etWaterHeaterEnergyFactor, waterHeaterSystemType.getMinValue(), waterHeaterSystemType.getMaxValue())) {
            dataTypeUtil.showToast(HeatingAndCoolingSystemActivity.this, getString(R.string.err_msg_enter_energy_factor_of_water_heater_between, waterHeaterSystemType.getMinValue(), waterHeaterSystemType.getMaxValue()));
            ValidationUtil.requestFocus(HeatingAndCoolingSystemActivity.this, etWaterHeaterEnergyFactor);
            return false;
        }
        return true;
    }

    /**
     * Assigns the heating list and attaches it to both systems' heating-type fields.
     */
    private void getHeatingSystemTypeList() {
        heatingSystemTypeList = EnumHomeEnergyConstant.HeatingSystemType.getHeatingSystemTypeList();
        setHeatingSystemTypeS1DropDown();
        setHeatingSystemType2DropDown();
    }

    /**
     * Assigns the cooling list and attaches it to both systems' cooling-type fields.
     */
    private void getCoolingSystemTypeList() {
        coolingSystemTypeList = EnumHomeEnergyConstant.CoolingSystemType.getCoolingSystemTypeList();
        setCoolingSystemTypeS1DropDown();
        setCoolingSystemTypeS2DropDown();
    }

    /**
     * One location list backs all six duct-location fields.
     */
    private void getDuctLocationList() {
        ductLocationList = EnumHomeEnergyConstant.DuctLocation.getDuctLocationList();
        setDuctLocation1S1DropDown();
        setDuctLocation2S1DropDown();
        setDuctLocation3S1DropDown();
        setDuctLocation1S2DropDown();
        setDuctLocation2S2DropDown();
        setDuctLocation3S2DropDown();
    }

    /**
     * Only the list is stored here; its dropdown is built on each click by
     * setWaterHeaterTypeDropDown so it can be filtered at that moment.
     */
    private void getWaterHeaterSystemTypeList() {
        waterHeaterSystemTypeList = EnumHomeEnergyConstant.WaterHeaterSystemType.getWaterHeaterSystemTypeList();
    }

    /**
     * Builds the year list inclusively from 1970 to the current year, so if getYear returns Y
     * there are Y - 1969 entries.
     */
    private void getYearInstalledList() {
        yearInstalledList = new ArrayList<>();
        for (int i = 1970; i <= DateTimeUtil.getInstance().getYear(); i++) {
            yearInstalledList.add(String.valueOf(i));
        }
        setHeatingYearInstalledS1DropDown();
        setCoolingYearInstalledS1DropDown();
        setHeatingYearInstalledS2DropDown();
        setCoolingYearInstalledS2DropDown();
        setWaterHeaterYearInstalledDropDown();
    }

    /**
     * Method used to set heating system type dropdown value
     */
    private void setHeatingSystemTypeS1DropDown() {
        // The callback receives the chosen position, writes that option's display text and then
        // applies the "same"/none rules and the layout refresh, exactly as manageVisibility does
        // on load.
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etTypeOfHeatingSystem1, heatingSystemTypeList, position -> {
            etTypeOfHeatingSystem1.setText(heatingSystemTypeList.get(position).toString());
            manageCoolingLayoutUsingSameHeatingTypeS1(heatingSystemTypeList.get(position));
            manageHeatingAndCoolingLayoutS1();
        }).showDropDown(false);
    }

    /**
     * Method used to set heating year installed dropdown value
     */
    private void setHeatingYearInstalledS1DropDown() {
        // Year pickers only write the chosen year string; they change no layout.
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etHeatingYearInstalledS1, yearInstalledList,
                position -> etHeatingYearInstalledS1.setText(yearInstalledList.get(position))).showDropDown(false);
    }

    /**
     * Method used to set cooling system type dropdown value
     */
    private void setCoolingSystemTypeS1DropDown() {
        // Picking a cooling type can rewrite or clear the heating field through the "same" rules
        // before the layout is refreshed.
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etTypeOfCoolingSystem1, coolingSystemTypeList, position -> {
            etTypeOfCoolingSystem1.setText(coolingSystemTypeList.get(position).toString());
            manageHeatingLayoutUsingSameCoolingTypeS1(coolingSystemTypeList.get(position));
            manageHeatingAndCoolingLayoutS1();
        }).showDropDown(false);
    }

    /**
     * Method used to set cooling year installed dropdown value
     */
    private void setCoolingYearInstalledS1DropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etCoolingYearInstalledS1, yearInstalledList,
                position -> etCoolingYearInstalledS1.setText(yearInstalledList.get(position))).showDropDown(false);
    }

    /**
     * Method used to set duct location1 dropdown value
     */
    private void setDuctLocation1S1DropDown() {
        // Duct-location pickers write display text; saveData later turns it back into the location
        // id.
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etDuctLocation1S1, ductLocationList,
                position -> etDuctLocation1S1.setText(ductLocationList.get(position).toString())).showDropDown(false);
    }

    /**
     * Method used to set duct location2 dropdown value
     */
    private void setDuctLocation2S1DropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etDuctLocation2S1, ductLocationList,
                position -> etDuctLocation2S1.setText(ductLocationList.get(position).toString())).showDropDown(false);
    }

    /**
     * Method used to set duct location3 dropdown value
     */
    private void setDuctLocation3S1DropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etDuctLocation3S1, ductLocationList,
                position -> etDuctLocation3S1.setText(ductLocationList.get(position).toString())).showDropDown(false);
    }

    /**
     * Method used to set system2 heating system type dropdown value
     */
    private void setHeatingSystemType2DropDown() {
        // System-2 heating picker; same steps as system 1, using system-2 fields and methods.
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etTypeOfHeatingSystem2, heatingSystemTypeList, position -> {
            etTypeOfHeatingSystem2.setText(heatingSystemTypeList.get(position).toString());
            manageCoolingLayoutUsingSameHeatingTypeS2(heatingSystemTypeList.get(position));
            manageHeatingAndCoolingLayoutS2();
        }).showDropDown(false);
    }

    /**
     * Method used to set heating year installed dropdown value
     */
    private void setHeatingYearInstalledS2DropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etHeatingYearInstalledS2, yearInstalledList,
                position -> etHeatingYearInstalledS2.setText(yearInstalledList.get(position))).showDropDown(false);
    }

    /**
     * Method used to set cooling system type system2 dropdown value
     */
    private void setCoolingSystemTypeS2DropDown() {
        // System-2 cooling picker; it can rewrite or clear the system-2 heating field through the
        // "same" rules.
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etTypeOfCoolingSystem2, coolingSystemTypeList, position -> {
            etTypeOfCoolingSystem2.setText(coolingSystemTypeList.get(position).toString());
            manageHeatingLayoutUsingSameCoolingTypeS2(coolingSystemTypeList.get(position));
            manageHeatingAndCoolingLayoutS2();
        }).showDropDown(false);
    }

    /**
     * Method used to set cooling year installed system2 dropdown value
     */
    private void setCoolingYearInstalledS2DropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etCoolingYearInstalledS2, yearInstalledList,
                position -> etCoolingYearInstalledS2.setText(yearInstalledList.get(position))).showDropDown(false);
    }

    /**
     * Method used to set duct location1 system2 dropdown value
     */
    private void setDuctLocation1S2DropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etDuctLocation1S2, ductLocationList,
                position -> etDuctLocation1S2.setText(ductLocationList.get(position).toString())).showDropDown(false);
    }

    /**
     * Method used to set duct location2 system2 dropdown value
     */
    private void setDuctLocation2S2DropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etDuctLocation2S2, ductLocationList,
                position -> etDuctLocation2S2.setText(ductLocationList.get(position).toString())).showDropDown(false);
    }

    /**
     * Method used to set duct location3 system2 dropdown value
     */
    private void setDuctLocation3S2DropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etDuctLocation3S2, ductLocationList,
                position -> etDuctLocation3S2.setText(ductLocationList.get(position).toString())).showDropDown(false);
    }

    /**
     * Runs on each tap of the water-heater field. It rebuilds the dropdown from a list filtered by
     * the current heating choice, so boiler water heaters are offered only when a boiler heating
     * type is selected.
     */
    @OnClick(R.id.et_water_heater_type)
    public void setWaterHeaterTypeDropDown() {
        final List<EnumHomeEnergyConstant.WaterHeaterSystemType> waterHeaterSystemTypes = filterWaterHeaterSystemTypeList(isBoilerType());
        // With no options to offer, the tap does nothing.
        if (waterHeaterSystemTypes == null || waterHeaterSystemTypes.isEmpty()) {
            return;
        }
        // Choosing a type writes its text and immediately lays out the energy-factor and year
        // sections for that type.
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etWaterHeaterType, waterHeaterSystemTypes, position -> {
            etWaterHeaterType.setText(waterHeaterSystemTypes.get(position).toString());
            manageWaterHeaterTypeLayout(waterHeaterSystemTypes.get(position));
        }).showDropDown(true);
    }

    /**
     * Method used to set water heater year installed dropdown value
     */
    private void setWaterHeaterYearInstalledDropDown() {
        new DropdownListUtil(HeatingAndCoolingSystemActivity.this, etWaterHeaterYearInstalled, yearInstalledList,
                position -> etWaterHeaterYearInstalled.setText(yearInstalledList.get(position))).showDropDown(false);
    }

    /**
     * One handler serves every radio button on the screen. It only adjusts visibility, and in some
     * cases mirrors yes/no answers between heating and cooling; nothing is saved until the save
     * item is used.
     */
    @OnClick({R.id.rb_present_system1, R.id.rb_present_system2,
            R.id.rb_heating_efficiency_yes_s1, R.id.rb_heating_efficiency_no_s1, R.id.rb_cooling_efficiency_yes_s1, R.id.rb_cooling_efficiency_no_s1,
            R.id.rb_are_ducts_installed_yes_duct1_s1, R.id.rb_are_ducts_installed_no_duct1_s1, R.id.rb_are_ducts_sealed_yes_duct1_s1, R.id.rb_are_ducts_sealed_no_duct1_s1,
            R.id.rb_are_ducts_installed_yes_duct2_s1, R.id.rb_are_ducts_installed_no_duct2_s1, R.id.rb_are_ducts_sealed_yes_duct2_s1, R.id.rb_are_ducts_sealed_no_duct2_s1,
            R.id.rb_are_ducts_installed_yes_duct3_s1, R.id.rb_are_ducts_installed_no_duct3_s1, R.id.rb_are_ducts_sealed_yes_duct3_s1, R.id.rb_are_ducts_sealed_no_duct3_s1,
            R.id.rb_duct1_s1, R.id.rb_duct2_s1, R.id.rb_duct3_s1,
            R.id.rb_heating_efficiency_yes_s2, R.id.rb_heating_efficiency_no_s2, R.id.rb_cooling_efficiency_yes_s2, R.id.rb_cooling_efficiency_no_s2,
            R.id.rb_are_ducts_installed_yes_duct1_s2, R.id.rb_are_ducts_installed_no_duct1_s2, R.id.rb_are_ducts_sealed_yes_duct1_s2, R.id.rb_are_ducts_sealed_no_duct1_s2,
            R.id.rb_are_ducts_installed_yes_duct2_s2, R.id.rb_are_ducts_installed_no_duct2_s2, R.id.rb_are_ducts_sealed_yes_duct2_s2, R.id.rb_are_ducts_sealed_no_duct2_s2,
            R.id.rb_are_ducts_installed_yes_duct3_s2, R.id.rb_are_ducts_installed_no_duct3_s2, R.id.rb_are_ducts_sealed_yes_duct3_s2, R.id.rb_are_ducts_sealed_no_duct3_s2,
            R.id.rb_duct1_s2, R.id.rb_duct2_s2, R.id.rb_duct3_s2,
            R.id.rb_water_heater_energy_factor_yes, R.id.rb_water_heater_energy_factor_no})
    public void onRadioButtonClicked(View view) {

        switch (view.getId()) {
            //region System1
            case R.id.rb_present_system1:
                // Switching system count shows or hides system 2 and the system-1 floor-area row.
                // It then rechecks the water-heater type, since a boiler in system 2 stops
                // counting once system 2 is hidden.
                manageVisibilityOfSystem(View.GONE);
                manageHotWaterLayoutUsingHeatingType();
                break;
            case R.id.rb_present_system2:
                manageVisibilityOfSystem(View.VISIBLE);
                manageHotWaterLayoutUsingHeatingType();
                break;
            // Known heating efficiency shows the value row and hides the year row. If the cooling
            // type is "same", its answer is set to match.
            case R.id.rb_heating_efficiency_yes_s1:
                llHeatingEfficiencyValueS1.setVisibility(View.VISIBLE);
                llHeatingYearInstalledS1.setVisibility(View.GONE);
                manageCoolingEfficiencyYesNoS1();
                break;
            case R.id.rb_heating_efficiency_no_s1:
                llHeatingEfficiencyValueS1.setVisibility(View.GONE);
                llHeatingYearInstalledS1.setVisibility(View.VISIBLE);
                manageCoolingEfficiencyYesNoS1();
                break;
            // The cooling answer works the other way: when the heating type is "same", heating is
            // made to match cooling.
            case R.id.rb_cooling_efficiency_yes_s1:
                llCoolingEfficiencyValueS1.setVisibility(View.VISIBLE);
                llCoolingYearInstalledS1.setVisibility(View.GONE);
                manageHeatingEfficiencyYesNoS1();
                break;
            case R.id.rb_cooling_efficiency_no_s1:
                llCoolingEfficiencyValueS1.setVisibility(View.GONE);
                llCoolingYearInstalledS1.setVisibility(View.VISIBLE);
                manageHeatingEfficiencyYesNoS1();
                break;
            // Same duct-row rules as in manageVisibility; a single duct hides its percentage
            // because saveData fills in 100.
            case R.id.rb_duct1_s1:
                llPercentageOfDuct1S1.setVisibility(View.GONE);
                llDuct2S1.setVisibility(View.GONE);
                llDuct3S1.setVisibility(View.GONE);
                break;
            case R.id.rb_duct2_s1:
                llPercentageOfDuct1S1.setVisibility(View.VISIBLE);
                llDuct2S1.setVisibility(View.VISIBLE);
                llDuct3S1.setVisibility(View.GONE);
                break;
            case R.id.rb_duct3_s1:
                llPercentageOfDuct1S1.setVisibility(View.VISIBLE);
                llDuct2S1.setVisibility(View.VISIBLE);
                llDuct3S1.setVisibility(View.VISIBLE);
                break;
            //endregion

            //region System2
            case R.id.rb_heating_efficiency_yes_s2:
                // System-2 radio cases mirror the system-1 cases on the second set of views.
                llHeatingEfficiencyValueS2.setVisibility(View.VISIBLE);
                llHeatingYearInstalledS2.setVisibility(View.GONE);
                manageCoolingEfficiencyYesNoS2();
                break;
            case R.id.rb_heating_efficiency_no_s2:
                llHeatingEfficiencyValueS2.setVisibility(View.GONE);
                llHeatingYearInstalledS2.setVisibility(View.VISIBLE);
                manageCoolingEfficiencyYesNoS2();
                break;
            case R.id.rb_cooling_efficiency_yes_s2:
                llCoolingEfficiencyValueS2.setVisibility(View.VISIBLE);
                llCoolingYearInstalledS2.setVisibility(View.GONE);
                manageHeatingEfficiencyYesNoS2();
                break;
            case R.id.rb_cooling_efficiency_no_s2:
                llCoolingEfficiencyValueS2.setVisibility(View.GONE);
                llCoolingYearInstalledS2.setVisibility(View.VISIBLE);
                manageHeatingEfficiencyYesNoS2();
                break;
            case R.id.rb_duct1_s2:
                llPercentageOfDuct1S2.setVisibility(View.GONE);
                llDuct2S2.setVisibility(View.GONE);
                llDuct3S2.setVisibility(View.GONE);
                break;
            case R.id.rb_duct2_s2:
                llPercentageOfDuct1S2.setVisibility(View.VISIBLE);
                llDuct2S2.setVisibility(View.VISIBLE);
                llDuct3S2.setVisibility(View.GONE);
                break;
            case R.id.rb_duct3_s2:
                llPercentageOfDuct1S2.setVisibility(View.VISIBLE);
                llDuct2S2.setVisibility(View.VISIBLE);
                llDuct3S2.setVisibility(View.VISIBLE);
                break;
            //endregion

            //region Hot water
            case R.id.rb_water_heater_energy_factor_yes:
                // Known energy factor shows the factor row and hides the year row; the no button
                // does the reverse.
                llWaterHeaterEnergyFactor.setVisibility(View.VISIBLE);
                llWaterHeaterYearInstalled.setVisibility(View.GONE);
                break;
            case R.id.rb_water_heater_energy_factor_no:
                llWaterHeaterYearInstalled.setVisibility(View.VISIBLE);
                llWaterHeaterEnergyFactor.setVisibility(View.GONE);
                break;
            //endregion
        }
    }

    /**
     * Used to get the selected heating system type
     *
     * @param value          display value or Id of the heating system type
     * @param isGetValueFrom true to match by heating system type Id, false to match by display value
     * @return Return object of HeatingSystemType which is selected
     */
    private EnumHomeEnergyConstant.HeatingSystemType getSelectedHeatingSystemType(String value, boolean isGetValueFrom) {
        // Empty or null input gives null. Otherwise the first option whose id (isGetValueFrom
        // true) or display text (false) equals the value is returned, or null when none matches.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.HeatingSystemType> findFirst = StreamSupport.stream(heatingSystemTypeList).filter(t -> isGetValueFrom ? t.getId().equals(value) : t.toString().equals(value)).findFirst();
            EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = findFirst.isPresent() ? findFirst.get() : null;
            if (heatingSystemType != null) {
                return heatingSystemType;
            }
        }
        return null;
    }

    /**
     * Used to get the selected cooling system type
     *
     * @param value          display value or Id of the cooling system type
     * @param isGetValueFrom true to match by cooling system type Id, false to match by display value
     * @return Return object of CoolingSystemType which is selected
     */
    private EnumHomeEnergyConstant.CoolingSystemType getSelectedCoolingSystemType(String value, boolean isGetValueFrom) {
        // Same lookup over the cooling list: match by id when isGetValueFrom is true, by display
        // text otherwise.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.CoolingSystemType> findFirst = StreamSupport.stream(coolingSystemTypeList).filter(t -> isGetValueFrom ? t.getId().equals(value) : t.toString().equals(value)).findFirst();
            EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = findFirst.isPresent() ? findFirst.get() : null;
            if (coolingSystemType != null) {
                return coolingSystemType;
            }
        }
        return null;
    }

    /**
     * Used to get the selected water heater system type
     *
     * @param value          display value or Id of the water heater system type
     * @param isGetValueFrom true to match by water heater system type Id, false to match by display value
     * @return Return object of WaterHeaterSystemType which is selected
     */
    private EnumHomeEnergyConstant.WaterHeaterSystemType getSelectedWaterHeaterSystemType(String value, boolean isGetValueFrom) {
        // Same lookup over the water-heater list; empty input or no match gives null.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.WaterHeaterSystemType> findFirst = StreamSupport.stream(waterHeaterSystemTypeList).filter(t -> isGetValueFrom ? t.getId().equals(value) : t.toString().equals(value)).findFirst();
            EnumHomeEnergyConstant.WaterHeaterSystemType waterHeaterSystemType = findFirst.isPresent() ? findFirst.get() : null;
            if (waterHeaterSystemType != null) {
                return waterHeaterSystemType;
            }
        }
        return null;
    }

    /**
     * Used to check if selected heating system type is BoilerType
     *
     * @return Return true if boiler type is selected and vice versa
     */
    private boolean isBoilerType() {
        // A boiler heating type in system 1 counts in any case.
        if (!etTypeOfHeatingSystem1.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem1.getText().toString(), false);
            if (heatingSystemType != null && heatingSystemType.isBoilerType()) {
                return true;
            }
        }
        // System 2's heating type counts only while two systems are selected; its result decides
        // the answer.
        if (rbPresentSystem2.isChecked() && !etTypeOfHeatingSystem2.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem2.getText().toString(), false);
            return heatingSystemType != null && heatingSystemType.isBoilerType();
        }
        return false;
    }

    /**
     * Used for filtering hot water list and returns list based on heating system type selected
     */
    private List<EnumHomeEnergyConstant.WaterHeaterSystemType> filterWaterHeaterSystemTypeList(boolean isBoilerType) {
        // A null or empty list gives null, which setWaterHeaterTypeDropDown treats as nothing to
        // show.
        if (waterHeaterSystemTypeList == null || waterHeaterSystemTypeList.isEmpty()) {
            return null;
        } else {
            // With a boiler heating type every option is kept; otherwise boiler water heaters are
            // dropped from the list.
            return StreamSupport.stream(waterHeaterSystemTypeList).filter(waterHeaterSystemType -> isBoilerType || !waterHeaterSystemType.isBoilerType()).collect(Collectors.toList());
        }
    }

    /**
     * Method used to manage same cooling layout using heating type,
     * if "Same as the heating system" type is selected then it automatically set heating type in cooling and vice versa
     */
    private void manageCoolingLayoutUsingSameHeatingTypeS1(EnumHomeEnergyConstant.HeatingSystemType heatingSystemType) {
        // A null heating type, from empty or unmatched text, changes nothing.
        if (heatingSystemType != null) {
            // Heating none clears a cooling field that holds none or "same", so cooling must be
            // picked again.
            if (heatingSystemType.isNoneValue()) {
                if (!etTypeOfCoolingSystem1.getText().toString().isEmpty()) {
                    EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem1.getText().toString(), false);
                    if (coolingSystemType != null && (coolingSystemType.isNoneValue() || coolingSystemType.isSameValue())) {
                        etTypeOfCoolingSystem1.setText("");
                    }
                }
            } else if (heatingSystemType.isSameValue()) {
                // Heating "same" writes the heating option's display text into the cooling field
                // and copies both efficiency buttons across, keeping the two answers identical.
                etTypeOfCoolingSystem1.setText(heatingSystemType.toString());

                rbCoolingEfficiencyYesS1.setChecked(rbHeatingEfficiencyYesS1.isChecked());
                rbCoolingEfficiencyNoS1.setChecked(rbHeatingEfficiencyNoS1.isChecked());
            } else {
                // Any other heating type clears a cooling "same" value, which would otherwise
                // point back at a heating entry that is no longer "same".
                if (!etTypeOfCoolingSystem1.getText().toString().isEmpty()) {
                    EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem1.getText().toString(), false);
                    if (coolingSystemType != null && coolingSystemType.isSameValue()) {
                        etTypeOfCoolingSystem1.setText("");
                    }
                }
            }
        }
    }

    /**
     * Method used to manage same cooling layout using heating type,
     * if "Same as the heating system" type is selected then it automatically set heating type in cooling and vice versa
     */
    private void manageCoolingLayoutUsingSameHeatingTypeS2(EnumHomeEnergyConstant.HeatingSystemType heatingSystemType) {
        // System-2 version of the same heating-to-cooling rules, using the second system's fields
        // and buttons.
        if (heatingSystemType != null) {
            if (heatingSystemType.isNoneValue()) {
                if (!etTypeOfCoolingSystem2.getText().toString().isEmpty()) {
                    EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem2.getText().toString(), false);
                    if (coolingSystemType != null && (coolingSystemType.isNoneValue() || coolingSystemType.isSameValue())) {
                        etTypeOfCoolingSystem2.setText("");
                    }
                }
            } else if (heatingSystemType.isSameValue()) {
                etTypeOfCoolingSystem2.setText(heatingSystemType.toString());

                rbCoolingEfficiencyYesS2.setChecked(rbHeatingEfficiencyYesS2.isChecked());
                rbCoolingEfficiencyNoS2.setChecked(rbHeatingEfficiencyNoS2.isChecked());
            } else {
                if (!etTypeOfCoolingSystem2.getText().toString().isEmpty()) {
                    EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem2.getText().toString(), false);
                    if (coolingSystemType != null && coolingSystemType.isSameValue()) {
                        etTypeOfCoolingSystem2.setText("");
                    }
                }
            }
        }
    }

    /**
     * Method used to manage same heating layout using cooling type,
     * if "Same as the cooling system" type is selected then it automatically set cooling type in heating and vice versa
     */
    private void manageHeatingLayoutUsingSameCoolingTypeS1(EnumHomeEnergyConstant.CoolingSystemType coolingSystemType) {
        // The reverse direction for system 1: the cooling choice can clear the heating field or
        // copy its own text and efficiency answers into it.
        if (coolingSystemType != null) {
            if (coolingSystemType.isNoneValue()) {
                if (!etTypeOfHeatingSystem1.getText().toString().isEmpty()) {
                    EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem1.getText().toString(), false);
                    if (heatingSystemType != null && (heatingSystemType.isNoneValue() || heatingSystemType.isSameValue())) {
                        etTypeOfHeatingSystem1.setText("");
                    }
                }
            } else if (coolingSystemType.isSameValue()) {
                etTypeOfHeatingSystem1.setText(coolingSystemType.toString());

                rbHeatingEfficiencyYesS1.setChecked(rbCoolingEfficiencyYesS1.isChecked());
                rbHeatingEfficiencyNoS1.setChecked(rbCoolingEfficiencyNoS1.isChecked());
            } else {
                if (!etTypeOfHeatingSystem1.getText().toString().isEmpty()) {
                    EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem1.getText().toString(), false);
                    if (heatingSystemType != null && heatingSystemType.isSameValue()) {
                        etTypeOfHeatingSystem1.setText("");
                    }
                }
            }
        }
    }

    /**
     * Method used to manage same heating layout using cooling type,
     * if "Same as the cooling system" type is selected then it automatically set cooling type in heating and vice versa
     */
    private void manageHeatingLayoutUsingSameCoolingTypeS2(EnumHomeEnergyConstant.CoolingSystemType coolingSystemType) {
        // System-2 version of the cooling-to-heating rules.
        if (coolingSystemType != null) {
            if (coolingSystemType.isNoneValue()) {
                if (!etTypeOfHeatingSystem2.getText().toString().isEmpty()) {
                    EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem2.getText().toString(), false);
                    if (heatingSystemType != null && (heatingSystemType.isNoneValue() || heatingSystemType.isSameValue())) {
                        etTypeOfHeatingSystem2.setText("");
                    }
                }
            } else if (coolingSystemType.isSameValue()) {
                etTypeOfHeatingSystem2.setText(coolingSystemType.toString());

                rbHeatingEfficiencyYesS2.setChecked(rbCoolingEfficiencyYesS2.isChecked());
                rbHeatingEfficiencyNoS2.setChecked(rbCoolingEfficiencyNoS2.isChecked());

            } else {
                if (!etTypeOfHeatingSystem2.getText().toString().isEmpty()) {
                    EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem2.getText().toString(), false);
                    if (heatingSystemType != null && heatingSystemType.isSameValue()) {
                        etTypeOfHeatingSystem2.setText("");
                    }
                }
            }
        }
    }

    /**
     * Method used to reset a boiler hot water type when no boiler heating type is selected
     */
    private void manageHotWaterLayoutUsingHeatingType() {
        // When no counted heating type is a boiler, a boiler water-heater choice is cleared. Only
        // the text is cleared; the water-heater sections keep their current visibility.
        if (!isBoilerType() && !etWaterHeaterType.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.WaterHeaterSystemType waterHeaterSystemType = getSelectedWaterHeaterSystemType(etWaterHeaterType.getText().toString(), false);
            if (waterHeaterSystemType != null && waterHeaterSystemType.isBoilerType()) {
                etWaterHeaterType.setText("");
            }
        }
    }

    /**
     * Used to get heating system type value or Id
     *
     * @param value          name of value which to get
     * @param isGetValueFrom true to get heating system type value, false to get heating system type Id
     */
    private String getHeatingSystemTypeValueOrId(String value, boolean isGetValueFrom) {
        // Two-way converter. With isGetValueFrom true the input is an id and the output is display
        // text; with false the input is display text and the output is the id. No match gives "",
        // which is what saveData stores.
        EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(value, isGetValueFrom);
        if (heatingSystemType != null) {
            return isGetValueFrom ? heatingSystemType.toString() : heatingSystemType.getId();
        }
        return "";
    }

    /**
     * Used to get cooling system type value or Id
     *
     * @param value          name of value which to get
     * @param isGetValueFrom true to get cooling system type value, false to get cooling system type Id
     */
    private String getCoolingSystemTypeValueOrId(String value, boolean isGetValueFrom) {
        // Same two-way conversion for cooling types; unmatched input gives "".
        EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = getSelectedCoolingSystemType(value, isGetValueFrom);
        if (coolingSystemType != null) {
            return isGetValueFrom ? coolingSystemType.toString() : coolingSystemType.getId();
        }
        return "";
    }

    /**
     * Used to get water heater system type value or Id
     *
     * @param value          name of value which to get
     * @param isGetValueFrom true to get water heater system type value, false to get water heater system type Id
     */
    private String getWaterHeaterSystemTypeValueOrId(String value, boolean isGetValueFrom) {
        // Same two-way conversion for water-heater types; unmatched input gives "".
        EnumHomeEnergyConstant.WaterHeaterSystemType waterHeaterSystemType = getSelectedWaterHeaterSystemType(value, isGetValueFrom);
        if (waterHeaterSystemType != null) {
            return isGetValueFrom ? waterHeaterSystemType.toString() : waterHeaterSystemType.getId();
        }
        return "";
    }

    /**
     * Used to get duct location value or Id
     *
     * @param value          name of value which to get
     * @param isGetValueFrom true to get duct location value, false to get duct location Id
     */
    private String getDuctLocationValueOrId(String value, boolean isGetValueFrom) {
        // Duct locations use the same matching inline rather than a separate finder: id in and
        // text out when isGetValueFrom is true, the reverse when it is false, and "" otherwise.
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.DuctLocation> findFirst = StreamSupport.stream(ductLocationList).filter(t -> isGetValueFrom ? t.getId().equals(value) : t.toString().equals(value)).findFirst();
            EnumHomeEnergyConstant.DuctLocation ductLocation = findFirst.isPresent() ? findFirst.get() : null;
            if (ductLocation != null) {
                return isGetValueFrom ? ductLocation.toString() : ductLocation.getId();
            }
        }
        return "";
    }

    /**
     * Used to manage visibility of system 2 view and the system 1 floor area percentage
     *
     * @param visibility view visibility to apply
     */
    private void manageVisibilityOfSystem(int visibility) {
        // The system-1 floor-area row is shown only with two systems, because with one system
        // saveData sets it to 100.
        llPercentOfConditionedFloorS1.setVisibility(visibility);
        llSystem2.setVisibility(visibility);
    }

    //region heating-cooling layout manage
    /**
     * Used to manage the visibility of heating and cooling UI,
     * Heating UI visible according to cooling efficiency radio button is checked/uncheck
     */
    private void manageHeatingEfficiencyYesNoS1() {
        // Called after a cooling efficiency click. When heating is "same", the heating yes/no
        // answer and its value or year rows follow the cooling answer.
        if (!etTypeOfHeatingSystem1.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.HeatingSystemType heatingSystemType1 = getSelectedHeatingSystemType(etTypeOfHeatingSystem1.getText().toString(), false);
            if (heatingSystemType1 != null && heatingSystemType1.isSameValue()) {
                if (rbCoolingEfficiencyYesS1.isChecked()) {
                    rbHeatingEfficiencyYesS1.setChecked(true);
                    manageVisibilityOfHeatingYearInstalledS1(View.GONE);
                    manageVisibilityOfHeatingEfficiencyValueS1(View.VISIBLE);
                } else {
                    rbHeatingEfficiencyNoS1.setChecked(true);
                    manageVisibilityOfHeatingYearInstalledS1(View.VISIBLE);
                    manageVisibilityOfHeatingEfficiencyValueS1(View.GONE);
                }
            }
        }
    }

    /**
     * Used to manage the visibility of cooling and heating UI,
     * Cooling UI visible according to heating efficiency radio button is checked/uncheck
     */
    private void manageCoolingEfficiencyYesNoS1() {
        // Called after a heating efficiency click. When cooling is "same", the cooling answer and
        // rows follow the heating answer, and the cooling heading is kept visible.
        if (!etTypeOfCoolingSystem1.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.CoolingSystemType coolingSystemType1 = getSelectedCoolingSystemType(etTypeOfCoolingSystem1.getText().toString(), false);
            if (coolingSystemType1 != null && coolingSystemType1.isSameValue()) {
                if (rbHeatingEfficiencyYesS1.isChecked()) {
                    rbCoolingEfficiencyYesS1.setChecked(true);
                    manageVisibilityOfCoolingEfficiencyHeadingS1(View.VISIBLE);
                    manageVisibilityOfCoolingYearInstalledS1(View.GONE);
                    manageVisibilityOfCoolingEfficiencyValueS1(View.VISIBLE);
                } else {
                    rbCoolingEfficiencyNoS1.setChecked(true);
                    manageVisibilityOfCoolingEfficiencyHeadingS1(View.VISIBLE);
                    manageVisibilityOfCoolingYearInstalledS1(View.VISIBLE);
                    manageVisibilityOfCoolingEfficiencyValueS1(View.GONE);
                }
            }
        }
    }

    /**
     * Used to manage visibility of heating and cooling system layout
     */
    private void manageHeatingAndCoolingLayoutS1() {
        // Heating rows depend on the type's kind. None and just-type hide everything;
        // only-efficiency shows just the value row; any other type shows the yes/no group and then
        // either the value or the year row.
        if (!etTypeOfHeatingSystem1.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem1.getText().toString(), false);
            // Text that matches no heating type leaves the heating rows untouched.
            if (heatingSystemType != null) {
                if (heatingSystemType.isNoneValue()) {
                    manageVisibilityOfHeatingEfficiencyS1(View.GONE);
                    manageVisibilityOfHeatingYearInstalledS1(View.GONE);
                    manageVisibilityOfHeatingEfficiencyValueS1(View.GONE);
                } else if (heatingSystemType.isOnlyEfficiencyValue()) {
                    manageVisibilityOfHeatingEfficiencyS1(View.GONE);
                    manageVisibilityOfHeatingYearInstalledS1(View.GONE);
                    manageVisibilityOfHeatingEfficiencyValueS1(View.VISIBLE);
                } else if (heatingSystemType.isJustTypeValue()) {
                    manageVisibilityOfHeatingEfficiencyS1(View.GONE);
                    manageVisibilityOfHeatingYearInstalledS1(View.GONE);
                    manageVisibilityOfHeatingEfficiencyValueS1(View.GONE);
                } else {
                    manageVisibilityOfHeatingEfficiencyS1(View.VISIBLE);
                    manageVisibilityOfHeatingYearInstalledS1(rbHeatingEfficiencyYesS1.isChecked() ? View.GONE : View.VISIBLE);
                    manageVisibilityOfHeatingEfficiencyValueS1(rbHeatingEfficiencyYesS1.isChecked() ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            // An empty heating type hides all heating efficiency rows.
            manageVisibilityOfHeatingEfficiencyS1(View.GONE);
            manageVisibilityOfHeatingYearInstalledS1(View.GONE);
            manageVisibilityOfHeatingEfficiencyValueS1(View.GONE);
        }

        // Cooling has no just-type case. None hides the heading and rows, only-efficiency shows
        // heading and value, and the rest show the yes/no group and then the value or the year.
        if (!etTypeOfCoolingSystem1.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem1.getText().toString(), false);
            if (coolingSystemType != null) {
                if (coolingSystemType.isNoneValue()) {
                    manageVisibilityOfCoolingEfficiencyHeadingS1(View.GONE);
                    manageVisibilityOfCoolingEfficiencyS1(View.GONE);
                    manageVisibilityOfCoolingYearInstalledS1(View.GONE);
                    manageVisibilityOfCoolingEfficiencyValueS1(View.GONE);
                } else if (coolingSystemType.isOnlyEfficiencyValue()) {
                    manageVisibilityOfCoolingEfficiencyHeadingS1(View.VISIBLE);
                    manageVisibilityOfCoolingEfficiencyS1(View.GONE);
                    manageVisibilityOfCoolingYearInstalledS1(View.GONE);
                    manageVisibilityOfCoolingEfficiencyValueS1(View.VISIBLE);
                } else {
                    manageVisibilityOfCoolingEfficiencyHeadingS1(View.VISIBLE);
                    manageVisibilityOfCoolingEfficiencyS1(View.VISIBLE);
                    manageVisibilityOfCoolingYearInstalledS1(rbCoolingEfficiencyYesS1.isChecked() ? View.GONE : View.VISIBLE);
                    manageVisibilityOfCoolingEfficiencyValueS1(rbCoolingEfficiencyYesS1.isChecked() ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            manageVisibilityOfCoolingEfficiencyHeadingS1(View.GONE);
            manageVisibilityOfCoolingEfficiencyS1(View.GONE);
            manageVisibilityOfCoolingYearInstalledS1(View.GONE);
            manageVisibilityOfCoolingEfficiencyValueS1(View.GONE);
        }

        // A heating change may remove the last boiler, so the water-heater choice is rechecked
        // after each layout refresh.
        manageHotWaterLayoutUsingHeatingType();
    }

    /**
     * Used to manage the visibility of heating and cooling UI,
     * Heating UI visible according to cooling efficiency radio button is checked/uncheck
     */
    private void manageHeatingEfficiencyYesNoS2() {
        // System-2 counterpart: heating follows the cooling answer when heating is "same".
        if (!etTypeOfHeatingSystem2.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.HeatingSystemType heatingSystemType2 = getSelectedHeatingSystemType(etTypeOfHeatingSystem2.getText().toString(), false);
            if (heatingSystemType2 != null && heatingSystemType2.isSameValue()) {
                if (rbCoolingEfficiencyYesS2.isChecked()) {
                    rbHeatingEfficiencyYesS2.setChecked(true);
                    manageVisibilityOfHeatingYearInstalledS2(View.GONE);
                    manageVisibilityOfHeatingEfficiencyValueS2(View.VISIBLE);
                } else {
                    rbHeatingEfficiencyNoS2.setChecked(true);
                    manageVisibilityOfHeatingYearInstalledS2(View.VISIBLE);
                    manageVisibilityOfHeatingEfficiencyValueS2(View.GONE);
                }
            }
        }
    }

    /**
     * Used to manage the visibility of cooling and heating UI,
     * Cooling UI visible according to heating efficiency radio button is checked/uncheck
     */
    private void manageCoolingEfficiencyYesNoS2() {
        // System-2 counterpart: cooling follows the heating answer when cooling is "same".
        if (!etTypeOfCoolingSystem2.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.CoolingSystemType coolingSystemType2 = getSelectedCoolingSystemType(etTypeOfCoolingSystem2.getText().toString(), false);
            if (coolingSystemType2 != null && coolingSystemType2.isSameValue()) {
                if (rbHeatingEfficiencyYesS2.isChecked()) {
                    rbCoolingEfficiencyYesS2.setChecked(true);
                    manageVisibilityOfCoolingEfficiencyHeadingS2(View.VISIBLE);
                    manageVisibilityOfCoolingYearInstalledS2(View.GONE);
                    manageVisibilityOfCoolingEfficiencyValueS2(View.VISIBLE);
                } else {
                    rbCoolingEfficiencyNoS2.setChecked(true);
                    manageVisibilityOfCoolingEfficiencyHeadingS2(View.VISIBLE);
                    manageVisibilityOfCoolingYearInstalledS2(View.VISIBLE);
                    manageVisibilityOfCoolingEfficiencyValueS2(View.GONE);
                }
            }
        }
    }

    /**
     * Used to manage visibility of heating and cooling system layout
     */
    private void manageHeatingAndCoolingLayoutS2() {
        // Same type-kind rules as manageHeatingAndCoolingLayoutS1, applied to system 2's rows.
        if (!etTypeOfHeatingSystem2.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.HeatingSystemType heatingSystemType = getSelectedHeatingSystemType(etTypeOfHeatingSystem2.getText().toString(), false);
            if (heatingSystemType != null) {
                if (heatingSystemType.isNoneValue()) {
                    manageVisibilityOfHeatingEfficiencyS2(View.GONE);
                    manageVisibilityOfHeatingYearInstalledS2(View.GONE);
                    manageVisibilityOfHeatingEfficiencyValueS2(View.GONE);
                } else if (heatingSystemType.isOnlyEfficiencyValue()) {
                    manageVisibilityOfHeatingEfficiencyS2(View.GONE);
                    manageVisibilityOfHeatingYearInstalledS2(View.GONE);
                    manageVisibilityOfHeatingEfficiencyValueS2(View.VISIBLE);
                } else if (heatingSystemType.isJustTypeValue()) {
                    manageVisibilityOfHeatingEfficiencyS2(View.GONE);
                    manageVisibilityOfHeatingYearInstalledS2(View.GONE);
                    manageVisibilityOfHeatingEfficiencyValueS2(View.GONE);
                } else {
                    manageVisibilityOfHeatingEfficiencyS2(View.VISIBLE);
                    manageVisibilityOfHeatingYearInstalledS2(rbHeatingEfficiencyYesS2.isChecked() ? View.GONE : View.VISIBLE);
                    manageVisibilityOfHeatingEfficiencyValueS2(rbHeatingEfficiencyYesS2.isChecked() ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            manageVisibilityOfHeatingEfficiencyS2(View.GONE);
            manageVisibilityOfHeatingYearInstalledS2(View.GONE);
            manageVisibilityOfHeatingEfficiencyValueS2(View.GONE);
        }

        // Cooling rows of system 2 follow the same three cases as system 1.
        if (!etTypeOfCoolingSystem2.getText().toString().isEmpty()) {
            EnumHomeEnergyConstant.CoolingSystemType coolingSystemType = getSelectedCoolingSystemType(etTypeOfCoolingSystem2.getText().toString(), false);
            if (coolingSystemType != null) {
                if (coolingSystemType.isNoneValue()) {
                    manageVisibilityOfCoolingEfficiencyHeadingS2(View.GONE);
                    manageVisibilityOfCoolingEfficiencyS2(View.GONE);
                    manageVisibilityOfCoolingYearInstalledS2(View.GONE);
                    manageVisibilityOfCoolingEfficiencyValueS2(View.GONE);
                } else if (coolingSystemType.isOnlyEfficiencyValue()) {
                    manageVisibilityOfCoolingEfficiencyHeadingS2(View.VISIBLE);
                    manageVisibilityOfCoolingEfficiencyS2(View.GONE);
                    manageVisibilityOfCoolingYearInstalledS2(View.GONE);
                    manageVisibilityOfCoolingEfficiencyValueS2(View.VISIBLE);
                } else {
                    manageVisibilityOfCoolingEfficiencyHeadingS2(View.VISIBLE);
                    manageVisibilityOfCoolingEfficiencyS2(View.VISIBLE);
                    manageVisibilityOfCoolingYearInstalledS2(rbCoolingEfficiencyYesS2.isChecked() ? View.GONE : View.VISIBLE);
                    manageVisibilityOfCoolingEfficiencyValueS2(rbCoolingEfficiencyYesS2.isChecked() ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            manageVisibilityOfCoolingEfficiencyHeadingS2(View.GONE);
            manageVisibilityOfCoolingEfficiencyS2(View.GONE);
            manageVisibilityOfCoolingYearInstalledS2(View.GONE);
            manageVisibilityOfCoolingEfficiencyValueS2(View.GONE);
        }

        // Rechecks the water-heater choice for the same reason as in the system-1 refresh.
        manageHotWaterLayoutUsingHeatingType();
    }

    //endregion

    /**
     * Used to manage visibility of layout which display according to type selected
     */
    private void manageWaterHeaterTypeLayout(EnumHomeEnergyConstant.WaterHeaterSystemType waterHeaterSystemType) {
        // A null type, from empty or unmatched text, hides the heading, the known-or-not question
        // and the energy-factor row.
        if (waterHeaterSystemType != null) {
            if (waterHeaterSystemType.isBoilerType()) {
                // performClick checks yes and runs onRadioButtonClicked, which shows the
                // energy-factor row and hides the year row. The following calls then hide the
                // energy-factor row again, so a boiler ends with no efficiency inputs shown, and
                // the order of these calls matters.
                rbWaterHeaterEnergyFactorYes.performClick();
                manageVisibilityOfWaterHeaterEfficiencyHeading(View.GONE);
                manageVisibilityOfActualWaterHeaterEfficiency(View.GONE);
                manageVisibilityOfWaterHeaterEnergyFactor(View.GONE);
            } else if (waterHeaterSystemType.isOnlyEfficiencyValue()) {
                // Only-efficiency types also force yes through the click handler, then hide the
                // known-or-not question and keep the energy-factor row visible.
                rbWaterHeaterEnergyFactorYes.performClick();
                manageVisibilityOfWaterHeaterEfficiencyHeading(View.VISIBLE);
                manageVisibilityOfActualWaterHeaterEfficiency(View.GONE);
                manageVisibilityOfWaterHeaterEnergyFactor(View.VISIBLE);
            } else {
                // Other types show the question, and the factor or year row follows whichever
                // button is checked.
                manageVisibilityOfWaterHeaterEfficiencyHeading(View.VISIBLE);
                manageVisibilityOfActualWaterHeaterEfficiency(View.VISIBLE);
                manageVisibilityOfWaterHeaterEnergyFactor(rbWaterHeaterEnergyFactorYes.isChecked() ? View.VISIBLE : View.GONE);
                manageVisibilityOfWaterHeaterYearInstalled(rbWaterHeaterEnergyFactorNo.isChecked() ? View.VISIBLE : View.GONE);
            }
        } else {
            manageVisibilityOfWaterHeaterEfficiencyHeading(View.GONE);
            manageVisibilityOfActualWaterHeaterEfficiency(View.GONE);
            manageVisibilityOfWaterHeaterEnergyFactor(View.GONE);
        }
    }

    //region Manage visibility of layout
    private void manageVisibilityOfActualWaterHeaterEfficiency(int visibility) {
        // The known-or-not question is its label row plus its radio group, and both are toggled
        // together.
        llActualWaterHeaterEnergyFactor.setVisibility(visibility);
        rgWaterHeaterEnergyFactor.setVisibility(visibility);
    }

    private void manageVisibilityOfWaterHeaterEfficiencyHeading(int visibility) {
        tvWaterHeaterEfficiency.setVisibility(visibility);
    }

    private void manageVisibilityOfWaterHeaterEnergyFactor(int visibility) {
        llWaterHeaterEnergyFactor.setVisibility(visibility);
    }

    private void manageVisibilityOfWaterHeaterYearInstalled(int visibility) {
        llWaterHeaterYearInstalled.setVisibility(visibility);
    }

    /**
     * The efficiency question of each system is a layout plus its radio group; the helpers below
     * toggle single rows.
     */
    private void manageVisibilityOfHeatingEfficiencyS1(int visibility) {
        llHeatingEfficiencyS1.setVisibility(visibility);
        rgHeatingEfficiencyS1.setVisibility(visibility);
    }

    private void manageVisibilityOfHeatingYearInstalledS1(int visibility) {
        llHeatingYearInstalledS1.setVisibility(visibility);
    }

    private void manageVisibilityOfHeatingEfficiencyValueS1(int visibility) {
        llHeatingEfficiencyValueS1.setVisibility(visibility);
    }

    private void manageVisibilityOfCoolingEfficiencyHeadingS1(int visibility) {
        tvCoolingEfficiencyS1.setVisibility(visibility);
    }

    private void manageVisibilityOfCoolingEfficiencyS1(int visibility) {
        llCoolingEfficiencyS1.setVisibility(visibility);
        rgCoolingEfficiencyS1.setVisibility(visibility);
    }

    private void manageVisibilityOfCoolingYearInstalledS1(int visibility) {
        llCoolingYearInstalledS1.setVisibility(visibility);
    }

    private void manageVisibilityOfCoolingEfficiencyValueS1(int visibility) {
        llCoolingEfficiencyValueS1.setVisibility(visibility);
    }

    private void manageVisibilityOfHeatingEfficiencyS2(int visibility) {
        llHeatingEfficiencyS2.setVisibility(visibility);
        rgHeatingEfficiencyS2.setVisibility(visibility);
    }

    private void manageVisibilityOfHeatingYearInstalledS2(int visibility) {
        llHeatingYearInstalledS2.setVisibility(visibility);
    }

    private void manageVisibilityOfHeatingEfficiencyValueS2(int visibility) {
        llHeatingEfficiencyValueS2.setVisibility(visibility);
    }

    private void manageVisibilityOfCoolingEfficiencyHeadingS2(int visibility) {
        tvCoolingEfficiencyS2.setVisibility(visibility);
    }

    private void manageVisibilityOfCoolingEfficiencyS2(int visibility) {
        llCoolingEfficiencyS2.setVisibility(visibility);
        rgCoolingEfficiencyS2.setVisibility(visibility);
    }

    private void manageVisibilityOfCoolingYearInstalledS2(int visibility) {
        llCoolingYearInstalledS2.setVisibility(visibility);
    }

    private void manageVisibilityOfCoolingEfficiencyValueS2(int visibility) {
        llCoolingEfficiencyValueS2.setVisibility(visibility);
    }

    //endregion

    @OnClick({R.id.iv_present_system_help, R.id.iv_type_of_heating_system_help_s1, R.id.iv_heating_efficiency_help_s1, R.id.iv_heating_efficiency_value_help_s1, R.id.iv_heating_year_installed_help_s1,
            R.id.iv_type_of_cooling_system_help_s1, R.id.iv_cooling_efficiency_help_s1, R.id.iv_cooling_efficiency_value_help_s1, R.id.iv_cooling_year_installed_help_s1,
            R.id.iv_duct_location1_help_s1, R.id.iv_duct_location2_help_s1, R.id.iv_duct_location3_help_s1,
            R.id.iv_percent_of_conditioned_floor_help_s1, R.id.iv_type_of_heating_system_help_s2, R.id.iv_heating_efficiency_help_s2, R.id.iv_heating_efficiency_value_help_s2, R.id.iv_heating_year_installed_help_s2,
            R.id.iv_type_of_cooling_system_help_s2, R.id.iv_cooling_efficiency_help_s2, R.id.iv_cooling_efficiency_value_help_s2, R.id.iv_cooling_year_installed_help_s2,
            R.id.iv_duct_location1_help_s2, R.id.iv_duct_location2_help_s2, R.id.iv_duct_location3_help_s2,
            R.id.iv_percent_of_conditioned_floor_help_s2, R.id.iv_water_heater_energy_factor_help, R.id.iv_actual_water_heater_energy_factor_help, R.id.iv_water_heater_year_installed_help,
            R.id.iv_water_heater_type_help})
    public void onViewClicked(View view) {
        // Help icons that share a topic across systems or ducts open the same title and
        // description pair through DataTypeUtil.helpDialog.
        switch (view.getId()) {
            case R.id.iv_type_of_heating_system_help_s1:
            case R.id.iv_type_of_heating_system_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_heating_equipment_type_title, R.string.help_heating_equipment_type_desc);
                break;
            case R.id.iv_heating_efficiency_help_s1:
            case R.id.iv_heating_efficiency_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_heating_system_efficiency_title, R.string.help_heating_system_efficiency_desc);
                break;
            case R.id.iv_heating_efficiency_value_help_s1:
            case R.id.iv_heating_efficiency_value_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_heating_efficiency_value_title, R.string.help_heating_efficiency_value_desc);
                break;
            case R.id.iv_heating_year_installed_help_s1:
            case R.id.iv_heating_year_installed_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_heating_year_installed_title, R.string.help_heating_year_installed_desc);
                break;
            case R.id.iv_type_of_cooling_system_help_s1:
            case R.id.iv_type_of_cooling_system_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_cooling_equipment_type_title, R.string.help_cooling_equipment_type_desc);
                break;
            case R.id.iv_cooling_efficiency_help_s1:
            case R.id.iv_cooling_efficiency_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_cooling_system_efficiency_title, R.string.help_cooling_system_efficiency_desc);
                break;
            case R.id.iv_cooling_efficiency_value_help_s1:
            case R.id.iv_cooling_efficiency_value_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_cooling_system_efficiency_value_title, R.string.help_cooling_system_efficiency_value_desc);
                break;
            case R.id.iv_cooling_year_installed_help_s1:
            case R.id.iv_cooling_year_installed_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_cooling_system_year_installed_title, R.string.help_cooling_system_year_installed_desc);
                break;
            case R.id.iv_duct_location1_help_s1:
            case R.id.iv_duct_location2_help_s1:
            case R.id.iv_duct_location3_help_s1:
            case R.id.iv_duct_location1_help_s2:
            case R.id.iv_duct_location2_help_s2:
            case R.id.iv_duct_location3_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_duct_location_title, R.string.help_duct_location_desc);
                break;
            case R.id.iv_percent_of_conditioned_floor_help_s1:
            case R.id.iv_percent_of_conditioned_floor_help_s2:
                dataTypeUtil.helpDialog(this, R.string.help_percent_floor_area_title, R.string.help_percent_floor_area_desc);
                break;
            case R.id.iv_water_heater_energy_factor_help:
                dataTypeUtil.helpDialog(this, R.string.help_water_heater_energy_factor_title, R.string.help_water_heater_energy_factor_desc);
                break;
            case R.id.iv_actual_water_heater_energy_factor_help:
                dataTypeUtil.helpDialog(this, R.string.help_water_heater_energy_factor_known_title, R.string.help_water_heater_energy_factor_known_desc);
                break;
            case R.id.iv_water_heater_year_installed_help:
                dataTypeUtil.helpDialog(this, R.string.help_water_heater_year_installed_title, R.string.help_water_heater_year_installed_desc);
                break;
            case R.id.iv_water_heater_type_help:
                dataTypeUtil.helpDialog(this, R.string.help_water_heater_type_title, R.string.help_water_heater_type_desc);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, matching the registration in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky and main-thread, so an event posted before this screen starts still reaches it, and
     * view updates run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEnergyAssessmentsEvent event) {
        if (event != null) {
            homeEnergyAssessmentsEvent = event;
            // The event's inspection replaces any earlier one; a null inspection leaves the views
            // untouched.
            mInspectionDetails = event.getInspectionDetails();
            if (mInspectionDetails != null) {
                mInspectionProperty = mInspectionDetails.getInspection_property();
                inspectionId = mInspectionDetails.getInspections().getInspection_id();
                // When the event carries a view model it acts as a cache: records already there
                // are reused, missing ones are loaded from the database and stored back for other
                // screens.
                if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel() != null) {
                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreAboutHome() != null) {
                        homeEnergyScoreAboutHome = homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreAboutHome();
                    } else {
                        homeEnergyScoreAboutHome = databaseManager.getHomeEnergyScoreAboutHomeByInspectionId(mInspectionDetails.getInspections().getInspection_id());
                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreAboutHome(homeEnergyScoreAboutHome);
                    }

                    if (homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreHeatingCooling() != null) {
                        homeEnergyScoreHeatingCooling = homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().getHomeEnergyScoreHeatingCooling();
                    } else {
                        homeEnergyScoreHeatingCooling = databaseManager.getHomeEnergyScoreHeatingCoolingByInspectionId(inspectionId);
                        homeEnergyAssessmentsEvent.getHomeEnergyAssessmentViewModel().setHomeEnergyScoreHeatingCooling(homeEnergyScoreHeatingCooling);
                    }
                } else {
                    // Without a view model both records come straight from the database, as on the
                    // intent path.
                    getAboutHomeDetailsFromDB();
                    getDataFromDB();
                }

                // Populates the views and recomputes visibility from whichever record was chosen.
                setHeatingCoolingSystemsDetails();
            }
        }
    }

    /**
     * Formats with two fixed decimals. For example 100 - 62.5 gives "37.50", and 100 - 100 gives
     * "0.00".
     */
    private String getFormattedValue(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

    //Keeps the floor area percentages of system 1 and system 2 summing to 100
    class MyInputWatcher implements TextWatcher {

        /**
         * The field this watcher listens to; its id selects which other field gets rewritten.
         */
        private final EditText editText;

        private MyInputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Each keystroke rewrites the other field, so typing "6" then "62" in system 1 sets system
         * 2 to "94.00" and then "38.00".
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            try {
                switch (editText.getId()) {
                    case R.id.et_percent_of_conditioned_floor_s1:
                        // The other field's watcher is removed before its text is set and added
                        // back afterwards. Without this, each setText would fire the opposite
                        // watcher and the two fields would keep rewriting each other.
                        etPercentOfConditionedFloorS2.removeTextChangedListener(watcher2);
                        String s1 = charSequence.toString();
                        // Empty text and a lone "." are skipped, and values above 100 leave the
                        // other field as it is, so the validation step rejects them later.
                        if (!s1.isEmpty() && !s1.equals(".")) {
                            if (Double.parseDouble(s1) <= 100)
                                etPercentOfConditionedFloorS2.setText(getFormattedValue(100 - Double.parseDouble(s1)));
                        }
                        etPercentOfConditionedFloorS2.addTextChangedListener(watcher2);
                        break;
                    case R.id.et_percent_of_conditioned_floor_s2:
                        // Same steps in the other direction: a system-2 edit rewrites system 1
                        // with 100 minus the typed value.
                        etPercentOfConditionedFloorS1.removeTextChangedListener(watcher1);

                        String s2 = charSequence.toString();
                        if (!s2.isEmpty() && !s2.equals(".")) {
                            if (Double.parseDouble(s2) <= 100)
                                etPercentOfConditionedFloorS1.setText(getFormattedValue(100 - Double.parseDouble(s2)));
                        }
                        etPercentOfConditionedFloorS1.addTextChangedListener(watcher1);
                        break;
                }

            } catch (Exception e) {
                // Any exception, for example from parsing text that is not a number, is printed
                // and the other field keeps its value.
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
