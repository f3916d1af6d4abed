/*
 * Looks up the widgets of HeatingAndCoolingSystemActivity by resource id in one view tree and
 * stores each in a field of the activity, failing at once when an id is missing or the view has
 * the wrong widget class. Clickable widgets also get debounced click listeners that forward to
 * three activity methods. The water heater type field calls setWaterHeaterTypeDropDown, each radio
 * button calls onRadioButtonClicked, and each image view whose id ends in _help calls
 * onViewClicked. The binding keeps the activity and every view that carries a listener, so that
 * unbind can later null the activity's fields, detach each listener and refuse a second call.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

/**
 * Holds what is needed to reverse one binding: the activity, plus one private reference for each
 * view that has a listener. A binding can be used once. After unbind the target field is null, and
 * any further unbind throws.
 */
public class HeatingAndCoolingSystemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and non-null until unbind. unbind treats null here as the sign that the
   * bindings are already cleared, so nothing else may reset it.
   */
  private HeatingAndCoolingSystemActivity target;

  /**
   * Private copy of the view that carries the water heater type click listener. unbind nulls the
   * activity's etWaterHeaterType field before it detaches listeners, so this copy is how unbind
   * still reaches the view to call setOnClickListener(null).
   */
  private View etWaterHeaterTypeClickedView;

  /**
   * Every field ending in ClickedView follows one pattern. It is assigned in the constructor right
   * after its listener is attached, and only unbind reads it, detaching the listener and then
   * nulling the field.
   */
  private View rbPresentSystem1ClickedView;

  private View rbPresentSystem2ClickedView;

  /**
   * Belongs to the S1 heating efficiency yes button. It and the matching no button call the same
   * method, so unbind must detach both before the activity stops getting clicks for that pair.
   */
  private View rbHeatingEfficiencyYesS1ClickedView;

  private View rbHeatingEfficiencyNoS1ClickedView;

  /**
   * The S1 cooling efficiency yes/no pair, handled in the same way as the heating pair above and
   * released right after it in unbind.
   */
  private View rbCoolingEfficiencyYesS1ClickedView;

  private View rbCoolingEfficiencyNoS1ClickedView;

  /**
   * The duct buttons 1 to 3 for S1 take three consecutive fields. Adding another such button needs
   * a field here, a block in the constructor and two lines in unbind; without them its listener
   * outlives the binding.
   */
  private View rbDuct1S1ClickedView;

  private View rbDuct2S1ClickedView;

  private View rbDuct3S1ClickedView;

  /**
   * Installed and sealed yes/no buttons for each duct slot: four fields for each of slots 1 to 3,
   * so twelve for S1. unbind releases them in this same order.
   */
  private View rbAreDuctsInstalledYesDuct1S1ClickedView;

  private View rbAreDuctsInstalledNoDuct1S1ClickedView;

  private View rbAreDuctsSealedYesDuct1S1ClickedView;

  private View rbAreDuctsSealedNoDuct1S1ClickedView;

  private View rbAreDuctsInstalledYesDuct2S1ClickedView;

  private View rbAreDuctsInstalledNoDuct2S1ClickedView;

  private View rbAreDuctsSealedYesDuct2S1ClickedView;

  private View rbAreDuctsSealedNoDuct2S1ClickedView;

  /**
   * The slot 3 group of four for S1 ends the S1 radio fields. The S2 copies start two groups of
   * fields later, after the S2 efficiency pairs.
   */
  private View rbAreDuctsInstalledYesDuct3S1ClickedView;

  private View rbAreDuctsInstalledNoDuct3S1ClickedView;

  private View rbAreDuctsSealedYesDuct3S1ClickedView;

  private View rbAreDuctsSealedNoDuct3S1ClickedView;

  /**
   * The S2 fields from here to rbAreDuctsSealedNoDuct3S2 mirror the S1 block field for field,
   * nineteen in each set, so a change to one set usually needs the same change in the other.
   */
  private View rbHeatingEfficiencyYesS2ClickedView;

  private View rbHeatingEfficiencyNoS2ClickedView;

  private View rbCoolingEfficiencyYesS2ClickedView;

  private View rbCoolingEfficiencyNoS2ClickedView;

  /**
   * The S2 duct buttons, kept in the same relative position as rbDuct1S1 to rbDuct3S1 so that both
   * blocks read alike.
   */
  private View rbDuct1S2ClickedView;

  private View rbDuct2S2ClickedView;

  private View rbDuct3S2ClickedView;

  private View rbAreDuctsInstalledYesDuct1S2ClickedView;

  private View rbAreDuctsInstalledNoDuct1S2ClickedView;

  private View rbAreDuctsSealedYesDuct1S2ClickedView;

  private View rbAreDuctsSealedNoDuct1S2ClickedView;

  private View rbAreDuctsInstalledYesDuct2S2ClickedView;

  private View rbAreDuctsInstalledNoDuct2S2ClickedView;

  private View rbAreDuctsSealedYesDuct2S2ClickedView;

  private View rbAreDuctsSealedNoDuct2S2ClickedView;

  private View rbAreDuctsInstalledYesDuct3S2ClickedView;

  private View rbAreDuctsInstalledNoDuct3S2ClickedView;

  private View rbAreDuctsSealedYesDuct3S2ClickedView;

  private View rbAreDuctsSealedNoDuct3S2ClickedView;

  /**
   * The water heater energy factor yes/no pair. These are the last radio buttons that route to
   * onRadioButtonClicked.
   */
  private View rbWaterHeaterEnergyFactorYesClickedView;

  private View rbWaterHeaterEnergyFactorNoClickedView;

  /**
   * From here on, the fields belong to image views whose ids end in _help. Their listeners call
   * onViewClicked instead of onRadioButtonClicked.
   */
  private View ivPresentSystemHelpClickedView;

  /**
   * The _help image fields for S1 run from here through ivDuctLocation3HelpS1, twelve in all. S2
   * repeats the same list below.
   */
  private View ivPercentOfConditionedFloorHelpS1ClickedView;

  private View ivTypeOfHeatingSystemHelpS1ClickedView;

  private View ivHeatingEfficiencyHelpS1ClickedView;

  private View ivHeatingEfficiencyValueHelpS1ClickedView;

  private View ivHeatingYearInstalledHelpS1ClickedView;

  private View ivTypeOfCoolingSystemHelpS1ClickedView;

  private View ivCoolingEfficiencyHelpS1ClickedView;

  private View ivCoolingEfficiencyValueHelpS1ClickedView;

  private View ivCoolingYearInstalledHelpS1ClickedView;

  /**
   * The three duct location _help images for S1. Each is bound in the constructor right before the
   * radio groups and containers of its duct slot.
   */
  private View ivDuctLocation1HelpS1ClickedView;

  private View ivDuctLocation2HelpS1ClickedView;

  private View ivDuctLocation3HelpS1ClickedView;

  /**
   * The S2 _help image fields, twelve, in the same order as the S1 list above.
   */
  private View ivPercentOfConditionedFloorHelpS2ClickedView;

  private View ivTypeOfHeatingSystemHelpS2ClickedView;

  private View ivHeatingEfficiencyHelpS2ClickedView;

  private View ivHeatingEfficiencyValueHelpS2ClickedView;

  private View ivHeatingYearInstalledHelpS2ClickedView;

  private View ivTypeOfCoolingSystemHelpS2ClickedView;

  private View ivCoolingEfficiencyHelpS2ClickedView;

  private View ivCoolingEfficiencyValueHelpS2ClickedView;

  private View ivCoolingYearInstalledHelpS2ClickedView;

  private View ivDuctLocation1HelpS2ClickedView;

  private View ivDuctLocation2HelpS2ClickedView;

  private View ivDuctLocation3HelpS2ClickedView;

  /**
   * The four water heater _help image fields. They are the last group that unbind detaches.
   */
  private View ivWaterHeaterTypeHelpClickedView;

  private View ivActualWaterHeaterEnergyFactorHelpClickedView;

  private View ivWaterHeaterEnergyFactorHelpClickedView;

  /**
   * The last listener field. unbind detaches views in the order the fields are declared, ending
   * with this one.
   */
  private View ivWaterHeaterYearInstalledHelpClickedView;

  /**
   * Binds against the activity's window decor view, so it must run after the activity's content
   * view is set. Before that, the decor view holds none of these ids, and the first lookup, the
   * toolbar, throws.
   */
  public HeatingAndCoolingSystemActivity_ViewBinding(HeatingAndCoolingSystemActivity target) {
    // Hands all the work to the two-argument constructor, using the decor view as the root that
    // every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every bound field of target from views found under source and attaches listeners in
   * the order written. Each lookup throws IllegalStateException when the id is missing or the view
   * has another class. A failure midway leaves the earlier fields set and the earlier listeners
   * attached, and no binding object is returned to undo them.
   */
  public HeatingAndCoolingSystemActivity_ViewBinding(final HeatingAndCoolingSystemActivity target,
                                                     View source) {
    // Stored before any lookup, so that once construction completes, unbind works on the same
    // activity whose fields were filled.
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener. It is
    // reassigned before every such block, and the listeners do not read it, because each receives
    // its view as p0.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description only feeds
    // the exception message, naming the field that could not be bound, so keeping it in step with
    // the field name keeps failures readable.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Container fields are typed as LinearLayout, so the element with this id must be a
    // LinearLayout or a subclass. Switching it to another ViewGroup in the layout makes this line
    // throw when binding, not when the field is first used.
    target.llPercentOfConditionedFloorS1 = Utils.findRequiredViewAsType(source, R.id.ll_percent_of_conditioned_floor_s1, "field 'llPercentOfConditionedFloorS1'", LinearLayout.class);
    target.llHeatingYearInstalledS1 = Utils.findRequiredViewAsType(source, R.id.ll_heating_year_installed_s1, "field 'llHeatingYearInstalledS1'", LinearLayout.class);
    target.llHeatingEfficiencyValueS1 = Utils.findRequiredViewAsType(source, R.id.ll_heating_efficiency_value_s1, "field 'llHeatingEfficiencyValueS1'", LinearLayout.class);
    target.llWaterHeaterEnergyFactor = Utils.findRequiredViewAsType(source, R.id.ll_water_heater_energy_factor, "field 'llWaterHeaterEnergyFactor'", LinearLayout.class);
    target.llWaterHeaterYearInstalled = Utils.findRequiredViewAsType(source, R.id.ll_water_heater_year_installed, "field 'llWaterHeaterYearInstalled'", LinearLayout.class);
    target.llPercentageOfDuct1S1 = Utils.findRequiredViewAsType(source, R.id.ll_percentage_of_duct1_s1, "field 'llPercentageOfDuct1S1'", LinearLayout.class);
    // llDuct2S1 and llDuct3S1 are bound here, but no container for duct 1 of S1 is bound under
    // that naming. The containers for duct percentages use the llPercentageOfDuct names instead.
    target.llDuct2S1 = Utils.findRequiredViewAsType(source, R.id.ll_duct2_s1, "field 'llDuct2S1'", LinearLayout.class);
    target.llDuct3S1 = Utils.findRequiredViewAsType(source, R.id.ll_duct3_s1, "field 'llDuct3S1'", LinearLayout.class);
    target.llCoolingEfficiencyValueS1 = Utils.findRequiredViewAsType(source, R.id.ll_cooling_efficiency_value_s1, "field 'llCoolingEfficiencyValueS1'", LinearLayout.class);
    target.llCoolingYearInstalledS1 = Utils.findRequiredViewAsType(source, R.id.ll_cooling_year_installed_s1, "field 'llCoolingYearInstalledS1'", LinearLayout.class);
    // The view with this id must be an AppCompatEditText or a subclass, or the type check inside
    // the lookup throws.
    target.etTypeOfHeatingSystem1 = Utils.findRequiredViewAsType(source, R.id.et_type_of_heating_system1, "field 'etTypeOfHeatingSystem1'", AppCompatEditText.class);
    target.etHeatingYearInstalledS1 = Utils.findRequiredViewAsType(source, R.id.et_heating_year_installed_s1, "field 'etHeatingYearInstalledS1'", AppCompatEditText.class);
    target.etTypeOfCoolingSystem1 = Utils.findRequiredViewAsType(source, R.id.et_type_of_cooling_system1, "field 'etTypeOfCoolingSystem1'", AppCompatEditText.class);
    target.etCoolingYearInstalledS1 = Utils.findRequiredViewAsType(source, R.id.et_cooling_year_installed_s1, "field 'etCoolingYearInstalledS1'", AppCompatEditText.class);
    // The three duct location edit texts for S1 are plain lookups without listeners. Only their
    // _help images, bound further down, react to clicks through this binding.
    target.etDuctLocation1S1 = Utils.findRequiredViewAsType(source, R.id.et_duct_location1_s1, "field 'etDuctLocation1S1'", AppCompatEditText.class);
    target.etDuctLocation2S1 = Utils.findRequiredViewAsType(source, R.id.et_duct_location2_s1, "field 'etDuctLocation2S1'", AppCompatEditText.class);
    target.etDuctLocation3S1 = Utils.findRequiredViewAsType(source, R.id.et_duct_location3_s1, "field 'etDuctLocation3S1'", AppCompatEditText.class);
    // The description names both the field and the method, because this one view is a field and a
    // click target. findRequiredView only checks that the id exists; the castView on the next line
    // checks the type.
    view = Utils.findRequiredView(source, R.id.et_water_heater_type, "field 'etWaterHeaterType' and method 'setWaterHeaterTypeDropDown'");
    // The cast comes after the lookup, so the same view can be kept untyped in view for listener
    // bookkeeping and typed in the activity's field.
    target.etWaterHeaterType = Utils.castView(view, R.id.et_water_heater_type, "field 'etWaterHeaterType'", AppCompatEditText.class);
    // Recorded before the listener is attached. unbind relies on this reference to detach the
    // listener after the activity field has been nulled.
    etWaterHeaterTypeClickedView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled. That flag is shared by all such listeners, so two quick taps
    // on different bound views in the same main-thread turn reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dropdown handler takes no argument, unlike the radio and _help callbacks, so it
        // cannot learn which view was tapped. Only this one view calls it.
        target.setWaterHeaterTypeDropDown();
      }
    });
    // The year-installed edit texts get no listener here, so their input reaches the activity only
    // through whatever the activity attaches itself.
    target.etWaterHeaterYearInstalled = Utils.findRequiredViewAsType(source, R.id.et_water_heater_year_installed, "field 'etWaterHeaterYearInstalled'", AppCompatEditText.class);
    target.etPercentOfConditionedFloorS1 = Utils.findRequiredViewAsType(source, R.id.et_percent_of_conditioned_floor_s1, "field 'etPercentOfConditionedFloorS1'", AppCompatEditText.class);
    target.etHeatingEfficiencyValueS1 = Utils.findRequiredViewAsType(source, R.id.et_heating_efficiency_value_s1, "field 'etHeatingEfficiencyValueS1'", AppCompatEditText.class);
    target.etCoolingEfficiencyValueS1 = Utils.findRequiredViewAsType(source, R.id.et_cooling_efficiency_value_s1, "field 'etCoolingEfficiencyValueS1'", AppCompatEditText.class);
    // The three duct percentage edit texts for S1 are bound together here. Their containers are
    // bound at scattered points: llPercentageOfDuct1S1 earlier, the second and third further down
    // next to their _help images.
    target.etPercentageOfDuct1S1 = Utils.findRequiredViewAsType(source, R.id.et_percentage_of_duct1_s1, "field 'etPercentageOfDuct1S1'", AppCompatEditText.class);
    target.etPercentageOfDuct2S1 = Utils.findRequiredViewAsType(source, R.id.et_percentage_of_duct2_s1, "field 'etPercentageOfDuct2S1'", AppCompatEditText.class);
    target.etPercentageOfDuct3S1 = Utils.findRequiredViewAsType(source, R.id.et_percentage_of_duct3_s1, "field 'etPercentageOfDuct3S1'", AppCompatEditText.class);
    // The S2 bindings start here and mostly come in pairs: an edit text and its LinearLayout
    // container, with matching id stems, such as the et_ and ll_ ids ending in
    // percent_of_conditioned_floor_s2.
    target.etPercentOfConditionedFloorS2 = Utils.findRequiredViewAsType(source, R.id.et_percent_of_conditioned_floor_s2, "field 'etPercentOfConditionedFloorS2'", AppCompatEditText.class);
    target.llPercentOfConditionedFloorS2 = Utils.findRequiredViewAsType(source, R.id.ll_percent_of_conditioned_floor_s2, "field 'llPercentOfConditionedFloorS2'", LinearLayout.class);
    target.etHeatingEfficiencyValueS2 = Utils.findRequiredViewAsType(source, R.id.et_heating_efficiency_value_s2, "field 'etHeatingEfficiencyValueS2'", AppCompatEditText.class);
    target.llHeatingEfficiencyValueS2 = Utils.findRequiredViewAsType(source, R.id.ll_heating_efficiency_value_s2, "field 'llHeatingEfficiencyValueS2'", LinearLayout.class);
    target.etHeatingYearInstalledS2 = Utils.findRequiredViewAsType(source, R.id.et_heating_year_installed_s2, "field 'etHeatingYearInstalledS2'", AppCompatEditText.class);
    target.llHeatingYearInstalledS2 = Utils.findRequiredViewAsType(source, R.id.ll_heating_year_installed_s2, "field 'llHeatingYearInstalledS2'", LinearLayout.class);
    target.etCoolingEfficiencyValueS2 = Utils.findRequiredViewAsType(source, R.id.et_cooling_efficiency_value_s2, "field 'etCoolingEfficiencyValueS2'", AppCompatEditText.class);
    target.llCoolingEfficiencyValueS2 = Utils.findRequiredViewAsType(source, R.id.ll_cooling_efficiency_value_s2, "field 'llCoolingEfficiencyValueS2'", LinearLayout.class);
    target.etCoolingYearInstalledS2 = Utils.findRequiredViewAsType(source, R.id.et_cooling_year_installed_s2, "field 'etCoolingYearInstalledS2'", AppCompatEditText.class);
    target.llCoolingYearInstalledS2 = Utils.findRequiredViewAsType(source, R.id.ll_cooling_year_installed_s2, "field 'llCoolingYearInstalledS2'", LinearLayout.class);
    target.etDuctLocation1S2 = Utils.findRequiredViewAsType(source, R.id.et_duct_location1_s2, "field 'etDuctLocation1S2'", AppCompatEditText.class);
    target.etPercentageOfDuct1S2 = Utils.findRequiredViewAsType(source, R.id.et_percentage_of_duct1_s2, "field 'etPercentageOfDuct1S2'", AppCompatEditText.class);
    target.llPercentageOfDuct1S2 = Utils.findRequiredViewAsType(source, R.id.ll_percentage_of_duct1_s2, "field 'llPercentageOfDuct1S2'", LinearLayout.class);
    target.etDuctLocation2S2 = Utils.findRequiredViewAsType(source, R.id.et_duct_location2_s2, "field 'etDuctLocation2S2'", AppCompatEditText.class);
    target.etPercentageOfDuct2S2 = Utils.findRequiredViewAsType(source, R.id.et_percentage_of_duct2_s2, "field 'etPercentageOfDuct2S2'", AppCompatEditText.class);
    target.llPercentageOfDuct2S2 = Utils.findRequiredViewAsType(source, R.id.ll_percentage_of_duct2_s2, "field 'llPercentageOfDuct2S2'", LinearLayout.class);
    // llDuct2S2 is bound after the duct 2 edit text and container, and llDuct3S2 follows the same
    // pattern after the duct 3 rows.
    target.llDuct2S2 = Utils.findRequiredViewAsType(source, R.id.ll_duct2_s2, "field 'llDuct2S2'", LinearLayout.class);
    target.etDuctLocation3S2 = Utils.findRequiredViewAsType(source, R.id.et_duct_location3_s2, "field 'etDuctLocation3S2'", AppCompatEditText.class);
    target.etPercentageOfDuct3S2 = Utils.findRequiredViewAsType(source, R.id.et_percentage_of_duct3_s2, "field 'etPercentageOfDuct3S2'", AppCompatEditText.class);
    target.llPercentageOfDuct3S2 = Utils.findRequiredViewAsType(source, R.id.ll_percentage_of_duct3_s2, "field 'llPercentageOfDuct3S2'", LinearLayout.class);
    // This radio group is bound here among the S2 duct rows, apart from the other duct radio
    // groups further down. Lookups do not depend on one another, so its position only decides
    // which fields are already set if a later lookup throws.
    target.rgAreDuctsSealedDuct3S2 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_sealed_duct3_s2, "field 'rgAreDuctsSealedDuct3S2'", RadioGroup.class);
    target.llDuct3S2 = Utils.findRequiredViewAsType(source, R.id.ll_duct3_s2, "field 'llDuct3S2'", LinearLayout.class);
    target.llCoolingEfficiencyDuctS2 = Utils.findRequiredViewAsType(source, R.id.ll_cooling_efficiency_duct_s2, "field 'llCoolingEfficiencyDuctS2'", LinearLayout.class);
    // llSystem2 is a plain container, like llSystem1 bound later. Nothing here changes either one,
    // so any visibility handling is left to the activity.
    target.llSystem2 = Utils.findRequiredViewAsType(source, R.id.ll_system_2, "field 'llSystem2'", LinearLayout.class);
    target.tvHotWater = Utils.findRequiredViewAsType(source, R.id.tv_hot_water, "field 'tvHotWater'", AppCompatTextView.class);
    // The energy factor edit text is a plain lookup. Only the energy factor yes/no radio buttons
    // bound later carry listeners.
    target.etWaterHeaterEnergyFactor = Utils.findRequiredViewAsType(source, R.id.et_water_heater_energy_factor, "field 'etWaterHeaterEnergyFactor'", AppCompatEditText.class);
    target.llHeatingCoolingSystems = Utils.findRequiredViewAsType(source, R.id.ll_heating_cooling_systems, "field 'llHeatingCoolingSystems'", LinearLayout.class);
    // Radio buttons use a click listener, not a checked-change listener. onRadioButtonClicked
    // therefore runs on every accepted tap, including a tap on a button that is already checked,
    // and does not run when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.rb_present_system1, "field 'rbPresentSystem1' and method 'onRadioButtonClicked'");
    target.rbPresentSystem1 = Utils.castView(view, R.id.rb_present_system1, "field 'rbPresentSystem1'", AppCompatRadioButton.class);
    rbPresentSystem1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so the activity must branch on its id. For example, a tap
        // on rb_present_system2 arrives as the same object stored in target.rbPresentSystem2.
        target.onRadioButtonClicked(p0);
      }
    });
    // Same pattern as the block above. The two present-system buttons share the callback and
    // differ only in the view they pass.
    view = Utils.findRequiredView(source, R.id.rb_present_system2, "field 'rbPresentSystem2' and method 'onRadioButtonClicked'");
    target.rbPresentSystem2 = Utils.castView(view, R.id.rb_present_system2, "field 'rbPresentSystem2'", AppCompatRadioButton.class);
    rbPresentSystem2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The S1 heating efficiency yes and no buttons both reach onRadioButtonClicked, so the
    // activity learns which answer was chosen only from the view that arrives as p0.
    view = Utils.findRequiredView(source, R.id.rb_heating_efficiency_yes_s1, "field 'rbHeatingEfficiencyYesS1' and method 'onRadioButtonClicked'");
    target.rbHeatingEfficiencyYesS1 = Utils.castView(view, R.id.rb_heating_efficiency_yes_s1, "field 'rbHeatingEfficiencyYesS1'", AppCompatRadioButton.class);
    rbHeatingEfficiencyYesS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_heating_efficiency_no_s1, "field 'rbHeatingEfficiencyNoS1' and method 'onRadioButtonClicked'");
    target.rbHeatingEfficiencyNoS1 = Utils.castView(view, R.id.rb_heating_efficiency_no_s1, "field 'rbHeatingEfficiencyNoS1'", AppCompatRadioButton.class);
    rbHeatingEfficiencyNoS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The S1 cooling efficiency pair, bound right after the heating pair and routed to the same
    // callback.
    view = Utils.findRequiredView(source, R.id.rb_cooling_efficiency_yes_s1, "field 'rbCoolingEfficiencyYesS1' and method 'onRadioButtonClicked'");
    target.rbCoolingEfficiencyYesS1 = Utils.castView(view, R.id.rb_cooling_efficiency_yes_s1, "field 'rbCoolingEfficiencyYesS1'", AppCompatRadioButton.class);
    rbCoolingEfficiencyYesS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cooling_efficiency_no_s1, "field 'rbCoolingEfficiencyNoS1' and method 'onRadioButtonClicked'");
    target.rbCoolingEfficiencyNoS1 = Utils.castView(view, R.id.rb_cooling_efficiency_no_s1, "field 'rbCoolingEfficiencyNoS1'", AppCompatRadioButton.class);
    rbCoolingEfficiencyNoS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The three duct buttons for S1, bound one after another. Their group, rgDuctsS1, is bound
    // much later and only stored as a field.
    view = Utils.findRequiredView(source, R.id.rb_duct1_s1, "field 'rbDuct1S1' and method 'onRadioButtonClicked'");
    target.rbDuct1S1 = Utils.castView(view, R.id.rb_duct1_s1, "field 'rbDuct1S1'", AppCompatRadioButton.class);
    rbDuct1S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_duct2_s1, "field 'rbDuct2S1' and method 'onRadioButtonClicked'");
    target.rbDuct2S1 = Utils.castView(view, R.id.rb_duct2_s1, "field 'rbDuct2S1'", AppCompatRadioButton.class);
    rbDuct2S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_duct3_s1, "field 'rbDuct3S1' and method 'onRadioButtonClicked'");
    target.rbDuct3S1 = Utils.castView(view, R.id.rb_duct3_s1, "field 'rbDuct3S1'", AppCompatRadioButton.class);
    rbDuct3S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // From here on, four buttons per duct slot (installed yes/no, then sealed yes/no) for slots 1
    // to 3 of S1. Every one feeds onRadioButtonClicked.
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_yes_duct1_s1, "field 'rbAreDuctsInstalledYesDuct1S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledYesDuct1S1 = Utils.castView(view, R.id.rb_are_ducts_installed_yes_duct1_s1, "field 'rbAreDuctsInstalledYesDuct1S1'", AppCompatRadioButton.class);
    rbAreDuctsInstalledYesDuct1S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_no_duct1_s1, "field 'rbAreDuctsInstalledNoDuct1S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledNoDuct1S1 = Utils.castView(view, R.id.rb_are_ducts_installed_no_duct1_s1, "field 'rbAreDuctsInstalledNoDuct1S1'", AppCompatRadioButton.class);
    rbAreDuctsInstalledNoDuct1S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_yes_duct1_s1, "field 'rbAreDuctsSealedYesDuct1S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedYesDuct1S1 = Utils.castView(view, R.id.rb_are_ducts_sealed_yes_duct1_s1, "field 'rbAreDuctsSealedYesDuct1S1'", AppCompatRadioButton.class);
    rbAreDuctsSealedYesDuct1S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_no_duct1_s1, "field 'rbAreDuctsSealedNoDuct1S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedNoDuct1S1 = Utils.castView(view, R.id.rb_are_ducts_sealed_no_duct1_s1, "field 'rbAreDuctsSealedNoDuct1S1'", AppCompatRadioButton.class);
    rbAreDuctsSealedNoDuct1S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // Duct slot 2 of S1 repeats the slot 1 block with _duct2_ in each id. A mistyped id string
    // here would bind the wrong button to the field, with no error.
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_yes_duct2_s1, "field 'rbAreDuctsInstalledYesDuct2S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledYesDuct2S1 = Utils.castView(view, R.id.rb_are_ducts_installed_yes_duct2_s1, "field 'rbAreDuctsInstalledYesDuct2S1'", AppCompatRadioButton.class);
    rbAreDuctsInstalledYesDuct2S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_no_duct2_s1, "field 'rbAreDuctsInstalledNoDuct2S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledNoDuct2S1 = Utils.castView(view, R.id.rb_are_ducts_installed_no_duct2_s1, "field 'rbAreDuctsInstalledNoDuct2S1'", AppCompatRadioButton.class);
    rbAreDuctsInstalledNoDuct2S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_yes_duct2_s1, "field 'rbAreDuctsSealedYesDuct2S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedYesDuct2S1 = Utils.castView(view, R.id.rb_are_ducts_sealed_yes_duct2_s1, "field 'rbAreDuctsSealedYesDuct2S1'", AppCompatRadioButton.class);
    rbAreDuctsSealedYesDuct2S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_no_duct2_s1, "field 'rbAreDuctsSealedNoDuct2S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedNoDuct2S1 = Utils.castView(view, R.id.rb_are_ducts_sealed_no_duct2_s1, "field 'rbAreDuctsSealedNoDuct2S1'", AppCompatRadioButton.class);
    rbAreDuctsSealedNoDuct2S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // Duct slot 3 of S1 closes the S1 radio buttons. After this block, every S1 radio field on the
    // activity is set.
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_yes_duct3_s1, "field 'rbAreDuctsInstalledYesDuct3S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledYesDuct3S1 = Utils.castView(view, R.id.rb_are_ducts_installed_yes_duct3_s1, "field 'rbAreDuctsInstalledYesDuct3S1'", AppCompatRadioButton.class);
    rbAreDuctsInstalledYesDuct3S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_no_duct3_s1, "field 'rbAreDuctsInstalledNoDuct3S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledNoDuct3S1 = Utils.castView(view, R.id.rb_are_ducts_installed_no_duct3_s1, "field 'rbAreDuctsInstalledNoDuct3S1'", AppCompatRadioButton.class);
    rbAreDuctsInstalledNoDuct3S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_yes_duct3_s1, "field 'rbAreDuctsSealedYesDuct3S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedYesDuct3S1 = Utils.castView(view, R.id.rb_are_ducts_sealed_yes_duct3_s1, "field 'rbAreDuctsSealedYesDuct3S1'", AppCompatRadioButton.class);
    rbAreDuctsSealedYesDuct3S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_no_duct3_s1, "field 'rbAreDuctsSealedNoDuct3S1' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedNoDuct3S1 = Utils.castView(view, R.id.rb_are_ducts_sealed_no_duct3_s1, "field 'rbAreDuctsSealedNoDuct3S1'", AppCompatRadioButton.class);
    rbAreDuctsSealedNoDuct3S1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The S2 radio buttons repeat the S1 sequence in the same order, so the two blocks can be
    // compared line for line when a button is added to one set.
    view = Utils.findRequiredView(source, R.id.rb_heating_efficiency_yes_s2, "field 'rbHeatingEfficiencyYesS2' and method 'onRadioButtonClicked'");
    target.rbHeatingEfficiencyYesS2 = Utils.castView(view, R.id.rb_heating_efficiency_yes_s2, "field 'rbHeatingEfficiencyYesS2'", AppCompatRadioButton.class);
    rbHeatingEfficiencyYesS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_heating_efficiency_no_s2, "field 'rbHeatingEfficiencyNoS2' and method 'onRadioButtonClicked'");
    target.rbHeatingEfficiencyNoS2 = Utils.castView(view, R.id.rb_heating_efficiency_no_s2, "field 'rbHeatingEfficiencyNoS2'", AppCompatRadioButton.class);
    rbHeatingEfficiencyNoS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cooling_efficiency_yes_s2, "field 'rbCoolingEfficiencyYesS2' and method 'onRadioButtonClicked'");
    target.rbCoolingEfficiencyYesS2 = Utils.castView(view, R.id.rb_cooling_efficiency_yes_s2, "field 'rbCoolingEfficiencyYesS2'", AppCompatRadioButton.class);
    rbCoolingEfficiencyYesS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cooling_efficiency_no_s2, "field 'rbCoolingEfficiencyNoS2' and method 'onRadioButtonClicked'");
    target.rbCoolingEfficiencyNoS2 = Utils.castView(view, R.id.rb_cooling_efficiency_no_s2, "field 'rbCoolingEfficiencyNoS2'", AppCompatRadioButton.class);
    rbCoolingEfficiencyNoS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The S2 duct buttons. Like those of S1, they reach the activity only through
    // onRadioButtonClicked with the button as p0.
    view = Utils.findRequiredView(source, R.id.rb_duct1_s2, "field 'rbDuct1S2' and method 'onRadioButtonClicked'");
    target.rbDuct1S2 = Utils.castView(view, R.id.rb_duct1_s2, "field 'rbDuct1S2'", AppCompatRadioButton.class);
    rbDuct1S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_duct2_s2, "field 'rbDuct2S2' and method 'onRadioButtonClicked'");
    target.rbDuct2S2 = Utils.castView(view, R.id.rb_duct2_s2, "field 'rbDuct2S2'", AppCompatRadioButton.class);
    rbDuct2S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_duct3_s2, "field 'rbDuct3S2' and method 'onRadioButtonClicked'");
    target.rbDuct3S2 = Utils.castView(view, R.id.rb_duct3_s2, "field 'rbDuct3S2'", AppCompatRadioButton.class);
    rbDuct3S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The installed and sealed yes/no buttons for the S2 duct slots, four per slot, in the same
    // order as the S1 slots above.
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_yes_duct1_s2, "field 'rbAreDuctsInstalledYesDuct1S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledYesDuct1S2 = Utils.castView(view, R.id.rb_are_ducts_installed_yes_duct1_s2, "field 'rbAreDuctsInstalledYesDuct1S2'", AppCompatRadioButton.class);
    rbAreDuctsInstalledYesDuct1S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_no_duct1_s2, "field 'rbAreDuctsInstalledNoDuct1S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledNoDuct1S2 = Utils.castView(view, R.id.rb_are_ducts_installed_no_duct1_s2, "field 'rbAreDuctsInstalledNoDuct1S2'", AppCompatRadioButton.class);
    rbAreDuctsInstalledNoDuct1S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_yes_duct1_s2, "field 'rbAreDuctsSealedYesDuct1S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedYesDuct1S2 = Utils.castView(view, R.id.rb_are_ducts_sealed_yes_duct1_s2, "field 'rbAreDuctsSealedYesDuct1S2'", AppCompatRadioButton.class);
    rbAreDuctsSealedYesDuct1S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_no_duct1_s2, "field 'rbAreDuctsSealedNoDuct1S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedNoDuct1S2 = Utils.castView(view, R.id.rb_are_ducts_sealed_no_duct1_s2, "field 'rbAreDuctsSealedNoDuct1S2'", AppCompatRadioButton.class);
    rbAreDuctsSealedNoDuct1S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_yes_duct2_s2, "field 'rbAreDuctsInstalledYesDuct2S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledYesDuct2S2 = Utils.castView(view, R.id.rb_are_ducts_installed_yes_duct2_s2, "field 'rbAreDuctsInstalledYesDuct2S2'", AppCompatRadioButton.class);
    rbAreDuctsInstalledYesDuct2S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_no_duct2_s2, "field 'rbAreDuctsInstalledNoDuct2S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledNoDuct2S2 = Utils.castView(view, R.id.rb_are_ducts_installed_no_duct2_s2, "field 'rbAreDuctsInstalledNoDuct2S2'", AppCompatRadioButton.class);
    rbAreDuctsInstalledNoDuct2S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_yes_duct2_s2, "field 'rbAreDuctsSealedYesDuct2S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedYesDuct2S2 = Utils.castView(view, R.id.rb_are_ducts_sealed_yes_duct2_s2, "field 'rbAreDuctsSealedYesDuct2S2'", AppCompatRadioButton.class);
    rbAreDuctsSealedYesDuct2S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_no_duct2_s2, "field 'rbAreDuctsSealedNoDuct2S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedNoDuct2S2 = Utils.castView(view, R.id.rb_are_ducts_sealed_no_duct2_s2, "field 'rbAreDuctsSealedNoDuct2S2'", AppCompatRadioButton.class);
    rbAreDuctsSealedNoDuct2S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_yes_duct3_s2, "field 'rbAreDuctsInstalledYesDuct3S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledYesDuct3S2 = Utils.castView(view, R.id.rb_are_ducts_installed_yes_duct3_s2, "field 'rbAreDuctsInstalledYesDuct3S2'", AppCompatRadioButton.class);
    rbAreDuctsInstalledYesDuct3S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_installed_no_duct3_s2, "field 'rbAreDuctsInstalledNoDuct3S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsInstalledNoDuct3S2 = Utils.castView(view, R.id.rb_are_ducts_installed_no_duct3_s2, "field 'rbAreDuctsInstalledNoDuct3S2'", AppCompatRadioButton.class);
    rbAreDuctsInstalledNoDuct3S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_yes_duct3_s2, "field 'rbAreDuctsSealedYesDuct3S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedYesDuct3S2 = Utils.castView(view, R.id.rb_are_ducts_sealed_yes_duct3_s2, "field 'rbAreDuctsSealedYesDuct3S2'", AppCompatRadioButton.class);
    rbAreDuctsSealedYesDuct3S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_ducts_sealed_no_duct3_s2, "field 'rbAreDuctsSealedNoDuct3S2' and method 'onRadioButtonClicked'");
    target.rbAreDuctsSealedNoDuct3S2 = Utils.castView(view, R.id.rb_are_ducts_sealed_no_duct3_s2, "field 'rbAreDuctsSealedNoDuct3S2'", AppCompatRadioButton.class);
    rbAreDuctsSealedNoDuct3S2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The water heater energy factor yes/no buttons are the last radio buttons bound. Their radio
    // group, rgWaterHeaterEnergyFactor, is bound later without a listener.
    view = Utils.findRequiredView(source, R.id.rb_water_heater_energy_factor_yes, "field 'rbWaterHeaterEnergyFactorYes' and method 'onRadioButtonClicked'");
    target.rbWaterHeaterEnergyFactorYes = Utils.castView(view, R.id.rb_water_heater_energy_factor_yes, "field 'rbWaterHeaterEnergyFactorYes'", AppCompatRadioButton.class);
    rbWaterHeaterEnergyFactorYesClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // After this block, every view that unbind detaches with onRadioButtonClicked behind it has
    // been recorded.
    view = Utils.findRequiredView(source, R.id.rb_water_heater_energy_factor_no, "field 'rbWaterHeaterEnergyFactorNo' and method 'onRadioButtonClicked'");
    target.rbWaterHeaterEnergyFactorNo = Utils.castView(view, R.id.rb_water_heater_energy_factor_no, "field 'rbWaterHeaterEnergyFactorNo'", AppCompatRadioButton.class);
    rbWaterHeaterEnergyFactorNoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });
    // The S2 heating and cooling type edit texts are bound after all the radio buttons, far from
    // their S1 counterparts. The order only affects which fields are set if a lookup fails.
    target.etTypeOfHeatingSystem2 = Utils.findRequiredViewAsType(source, R.id.et_type_of_heating_system2, "field 'etTypeOfHeatingSystem2'", AppCompatEditText.class);
    target.etTypeOfCoolingSystem2 = Utils.findRequiredViewAsType(source, R.id.et_type_of_cooling_system2, "field 'etTypeOfCoolingSystem2'", AppCompatEditText.class);
    target.tvPresentSystem = Utils.findRequiredViewAsType(source, R.id.tv_present_system, "field 'tvPresentSystem'", AppCompatTextView.class);
    // The image views with _help ids start here. Each passes itself as p0 to onViewClicked, so one
    // handler in the activity serves all of them and must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_present_system_help, "field 'ivPresentSystemHelp' and method 'onViewClicked'");
    target.ivPresentSystemHelp = Utils.castView(view, R.id.iv_present_system_help, "field 'ivPresentSystemHelp'", AppCompatImageView.class);
    ivPresentSystemHelpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Radio groups get no listener here. The click listeners sit on their individual buttons, and
    // the groups are only stored as fields.
    target.rgPresentSystem = Utils.findRequiredViewAsType(source, R.id.rg_present_system, "field 'rgPresentSystem'", RadioGroup.class);
    target.tvSystem1 = Utils.findRequiredViewAsType(source, R.id.tv_system_1, "field 'tvSystem1'", AppCompatTextView.class);
    target.tvPercentOfConditionedFloorS1 = Utils.findRequiredViewAsType(source, R.id.tv_percent_of_conditioned_floor_s1, "field 'tvPercentOfConditionedFloorS1'", AppCompatTextView.class);
    // The _help images for S1, in the order their rows appear in the field list. Each one is
    // recorded in its own ClickedView field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_percent_of_conditioned_floor_help_s1, "field 'ivPercentOfConditionedFloorHelpS1' and method 'onViewClicked'");
    target.ivPercentOfConditionedFloorHelpS1 = Utils.castView(view, R.id.iv_percent_of_conditioned_floor_help_s1, "field 'ivPercentOfConditionedFloorHelpS1'", AppCompatImageView.class);
    ivPercentOfConditionedFloorHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_of_heating_system_help_s1, "field 'ivTypeOfHeatingSystemHelpS1' and method 'onViewClicked'");
    target.ivTypeOfHeatingSystemHelpS1 = Utils.castView(view, R.id.iv_type_of_heating_system_help_s1, "field 'ivTypeOfHeatingSystemHelpS1'", AppCompatImageView.class);
    ivTypeOfHeatingSystemHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heating_efficiency_help_s1, "field 'ivHeatingEfficiencyHelpS1' and method 'onViewClicked'");
    target.ivHeatingEfficiencyHelpS1 = Utils.castView(view, R.id.iv_heating_efficiency_help_s1, "field 'ivHeatingEfficiencyHelpS1'", AppCompatImageView.class);
    ivHeatingEfficiencyHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgHeatingEfficiencyS1 is bound between two _help images, so binding follows layout order
    // rather than grouping by widget type.
    target.rgHeatingEfficiencyS1 = Utils.findRequiredViewAsType(source, R.id.rg_heating_efficiency_s1, "field 'rgHeatingEfficiencyS1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_heating_efficiency_value_help_s1, "field 'ivHeatingEfficiencyValueHelpS1' and method 'onViewClicked'");
    target.ivHeatingEfficiencyValueHelpS1 = Utils.castView(view, R.id.iv_heating_efficiency_value_help_s1, "field 'ivHeatingEfficiencyValueHelpS1'", AppCompatImageView.class);
    ivHeatingEfficiencyValueHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heating_year_installed_help_s1, "field 'ivHeatingYearInstalledHelpS1' and method 'onViewClicked'");
    target.ivHeatingYearInstalledHelpS1 = Utils.castView(view, R.id.iv_heating_year_installed_help_s1, "field 'ivHeatingYearInstalledHelpS1'", AppCompatImageView.class);
    ivHeatingYearInstalledHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The _help images for S1 cooling type and cooling efficiency go to the same onViewClicked as
    // the heating ones. Only the view id distinguishes them.
    view = Utils.findRequiredView(source, R.id.iv_type_of_cooling_system_help_s1, "field 'ivTypeOfCoolingSystemHelpS1' and method 'onViewClicked'");
    target.ivTypeOfCoolingSystemHelpS1 = Utils.castView(view, R.id.iv_type_of_cooling_system_help_s1, "field 'ivTypeOfCoolingSystemHelpS1'", AppCompatImageView.class);
    ivTypeOfCoolingSystemHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cooling_efficiency_help_s1, "field 'ivCoolingEfficiencyHelpS1' and method 'onViewClicked'");
    target.ivCoolingEfficiencyHelpS1 = Utils.castView(view, R.id.iv_cooling_efficiency_help_s1, "field 'ivCoolingEfficiencyHelpS1'", AppCompatImageView.class);
    ivCoolingEfficiencyHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgCoolingEfficiencyS1 = Utils.findRequiredViewAsType(source, R.id.rg_cooling_efficiency_s1, "field 'rgCoolingEfficiencyS1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_cooling_efficiency_value_help_s1, "field 'ivCoolingEfficiencyValueHelpS1' and method 'onViewClicked'");
    target.ivCoolingEfficiencyValueHelpS1 = Utils.castView(view, R.id.iv_cooling_efficiency_value_help_s1, "field 'ivCoolingEfficiencyValueHelpS1'", AppCompatImageView.class);
    ivCoolingEfficiencyValueHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cooling_year_installed_help_s1, "field 'ivCoolingYearInstalledHelpS1' and method 'onViewClicked'");
    target.ivCoolingYearInstalledHelpS1 = Utils.castView(view, R.id.iv_cooling_year_installed_help_s1, "field 'ivCoolingYearInstalledHelpS1'", AppCompatImageView.class);
    ivCoolingYearInstalledHelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgDuctsS1 holds no listener, so the duct choice for S1 is signalled only through the rbDuct
    // buttons' clicks.
    target.rgDuctsS1 = Utils.findRequiredViewAsType(source, R.id.rg_ducts_s1, "field 'rgDuctsS1'", RadioGroup.class);
    // Each duct slot of S1 is bound as a unit: its _help image, then its installed and sealed
    // radio groups, and from slot 2 on its percentage container.
    view = Utils.findRequiredView(source, R.id.iv_duct_location1_help_s1, "field 'ivDuctLocation1HelpS1' and method 'onViewClicked'");
    target.ivDuctLocation1HelpS1 = Utils.castView(view, R.id.iv_duct_location1_help_s1, "field 'ivDuctLocation1HelpS1'", AppCompatImageView.class);
    ivDuctLocation1HelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The installed and sealed radio groups for duct slot 1 of S1, stored for the activity without
    // listeners.
    target.rgAreDuctsInstalledDuct1S1 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_installed_duct1_s1, "field 'rgAreDuctsInstalledDuct1S1'", RadioGroup.class);
    target.rgAreDuctsSealedDuct1S1 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_sealed_duct1_s1, "field 'rgAreDuctsSealedDuct1S1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_duct_location2_help_s1, "field 'ivDuctLocation2HelpS1' and method 'onViewClicked'");
    target.ivDuctLocation2HelpS1 = Utils.castView(view, R.id.iv_duct_location2_help_s1, "field 'ivDuctLocation2HelpS1'", AppCompatImageView.class);
    ivDuctLocation2HelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPercentageOfDuct2S1 is bound here next to its slot, while the matching edit text was bound
    // near the top.
    target.llPercentageOfDuct2S1 = Utils.findRequiredViewAsType(source, R.id.ll_percentage_of_duct2_s1, "field 'llPercentageOfDuct2S1'", LinearLayout.class);
    target.rgAreDuctsInstalledDuct2S1 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_installed_duct2_s1, "field 'rgAreDuctsInstalledDuct2S1'", RadioGroup.class);
    target.rgAreDuctsSealedDuct2S1 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_sealed_duct2_s1, "field 'rgAreDuctsSealedDuct2S1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_duct_location3_help_s1, "field 'ivDuctLocation3HelpS1' and method 'onViewClicked'");
    target.ivDuctLocation3HelpS1 = Utils.castView(view, R.id.iv_duct_location3_help_s1, "field 'ivDuctLocation3HelpS1'", AppCompatImageView.class);
    ivDuctLocation3HelpS1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot 3 of S1 mirrors slot 2: its percentage container, then its installed and sealed groups.
    target.llPercentageOfDuct3S1 = Utils.findRequiredViewAsType(source, R.id.ll_percentage_of_duct3_s1, "field 'llPercentageOfDuct3S1'", LinearLayout.class);
    target.rgAreDuctsInstalledDuct3S1 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_installed_duct3_s1, "field 'rgAreDuctsInstalledDuct3S1'", RadioGroup.class);
    target.rgAreDuctsSealedDuct3S1 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_sealed_duct3_s1, "field 'rgAreDuctsSealedDuct3S1'", RadioGroup.class);
    // llCoolingEfficiencyDuctS1 and llSystem1 close the S1 section of the lookups.
    target.llCoolingEfficiencyDuctS1 = Utils.findRequiredViewAsType(source, R.id.ll_cooling_efficiency_duct_s1, "field 'llCoolingEfficiencyDuctS1'", LinearLayout.class);
    // llSystem1 is stored as a plain container, like llSystem2 bound earlier.
    target.llSystem1 = Utils.findRequiredViewAsType(source, R.id.ll_system_1, "field 'llSystem1'", LinearLayout.class);
    // The S2 section of text views and _help images starts here, in the same order as the S1
    // section above.
    target.tvSystem2 = Utils.findRequiredViewAsType(source, R.id.tv_system_2, "field 'tvSystem2'", AppCompatTextView.class);
    target.tvPercentOfConditionedFloorS2 = Utils.findRequiredViewAsType(source, R.id.tv_percent_of_conditioned_floor_s2, "field 'tvPercentOfConditionedFloorS2'", AppCompatTextView.class);
    // The _help images for S2, bound in the same order as those for S1, each with its own
    // ClickedView field.
    view = Utils.findRequiredView(source, R.id.iv_percent_of_conditioned_floor_help_s2, "field 'ivPercentOfConditionedFloorHelpS2' and method 'onViewClicked'");
    target.ivPercentOfConditionedFloorHelpS2 = Utils.castView(view, R.id.iv_percent_of_conditioned_floor_help_s2, "field 'ivPercentOfConditionedFloorHelpS2'", AppCompatImageView.class);
    ivPercentOfConditionedFloorHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_of_heating_system_help_s2, "field 'ivTypeOfHeatingSystemHelpS2' and method 'onViewClicked'");
    target.ivTypeOfHeatingSystemHelpS2 = Utils.castView(view, R.id.iv_type_of_heating_system_help_s2, "field 'ivTypeOfHeatingSystemHelpS2'", AppCompatImageView.class);
    ivTypeOfHeatingSystemHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heating_efficiency_help_s2, "field 'ivHeatingEfficiencyHelpS2' and method 'onViewClicked'");
    target.ivHeatingEfficiencyHelpS2 = Utils.castView(view, R.id.iv_heating_efficiency_help_s2, "field 'ivHeatingEfficiencyHelpS2'", AppCompatImageView.class);
    ivHeatingEfficiencyHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgHeatingEfficiencyS2 sits between two _help images, matching where rgHeatingEfficiencyS1 is
    // bound in the S1 section.
    target.rgHeatingEfficiencyS2 = Utils.findRequiredViewAsType(source, R.id.rg_heating_efficiency_s2, "field 'rgHeatingEfficiencyS2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_heating_efficiency_value_help_s2, "field 'ivHeatingEfficiencyValueHelpS2' and method 'onViewClicked'");
    target.ivHeatingEfficiencyValueHelpS2 = Utils.castView(view, R.id.iv_heating_efficiency_value_help_s2, "field 'ivHeatingEfficiencyValueHelpS2'", AppCompatImageView.class);
    ivHeatingEfficiencyValueHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heating_year_installed_help_s2, "field 'ivHeatingYearInstalledHelpS2' and method 'onViewClicked'");
    target.ivHeatingYearInstalledHelpS2 = Utils.castView(view, R.id.iv_heating_year_installed_help_s2, "field 'ivHeatingYearInstalledHelpS2'", AppCompatImageView.class);
    ivHeatingYearInstalledHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_of_cooling_system_help_s2, "field 'ivTypeOfCoolingSystemHelpS2' and method 'onViewClicked'");
    target.ivTypeOfCoolingSystemHelpS2 = Utils.castView(view, R.id.iv_type_of_cooling_system_help_s2, "field 'ivTypeOfCoolingSystemHelpS2'", AppCompatImageView.class);
    ivTypeOfCoolingSystemHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cooling_efficiency_help_s2, "field 'ivCoolingEfficiencyHelpS2' and method 'onViewClicked'");
    target.ivCoolingEfficiencyHelpS2 = Utils.castView(view, R.id.iv_cooling_efficiency_help_s2, "field 'ivCoolingEfficiencyHelpS2'", AppCompatImageView.class);
    ivCoolingEfficiencyHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgCoolingEfficiencyS2 = Utils.findRequiredViewAsType(source, R.id.rg_cooling_efficiency_s2, "field 'rgCoolingEfficiencyS2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_cooling_efficiency_value_help_s2, "field 'ivCoolingEfficiencyValueHelpS2' and method 'onViewClicked'");
    target.ivCoolingEfficiencyValueHelpS2 = Utils.castView(view, R.id.iv_cooling_efficiency_value_help_s2, "field 'ivCoolingEfficiencyValueHelpS2'", AppCompatImageView.class);
    ivCoolingEfficiencyValueHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cooling_year_installed_help_s2, "field 'ivCoolingYearInstalledHelpS2' and method 'onViewClicked'");
    target.ivCoolingYearInstalledHelpS2 = Utils.castView(view, R.id.iv_cooling_year_installed_help_s2, "field 'ivCoolingYearInstalledHelpS2'", AppCompatImageView.class);
    ivCoolingYearInstalledHelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgDuctsS2 is stored without a listener, like rgDuctsS1.
    target.rgDuctsS2 = Utils.findRequiredViewAsType(source, R.id.rg_ducts_s2, "field 'rgDuctsS2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_duct_location1_help_s2, "field 'ivDuctLocation1HelpS2' and method 'onViewClicked'");
    target.ivDuctLocation1HelpS2 = Utils.castView(view, R.id.iv_duct_location1_help_s2, "field 'ivDuctLocation1HelpS2'", AppCompatImageView.class);
    ivDuctLocation1HelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The installed and sealed groups for S2 duct slot 1. For S2, no percentage container is bound
    // here, because those containers were bound with their edit texts earlier.
    target.rgAreDuctsInstalledDuct1S2 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_installed_duct1_s2, "field 'rgAreDuctsInstalledDuct1S2'", RadioGroup.class);
    target.rgAreDuctsSealedDuct1S2 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_sealed_duct1_s2, "field 'rgAreDuctsSealedDuct1S2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_duct_location2_help_s2, "field 'ivDuctLocation2HelpS2' and method 'onViewClicked'");
    target.ivDuctLocation2HelpS2 = Utils.castView(view, R.id.iv_duct_location2_help_s2, "field 'ivDuctLocation2HelpS2'", AppCompatImageView.class);
    ivDuctLocation2HelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgAreDuctsInstalledDuct2S2 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_installed_duct2_s2, "field 'rgAreDuctsInstalledDuct2S2'", RadioGroup.class);
    target.rgAreDuctsSealedDuct2S2 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_sealed_duct2_s2, "field 'rgAreDuctsSealedDuct2S2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_duct_location3_help_s2, "field 'ivDuctLocation3HelpS2' and method 'onViewClicked'");
    target.ivDuctLocation3HelpS2 = Utils.castView(view, R.id.iv_duct_location3_help_s2, "field 'ivDuctLocation3HelpS2'", AppCompatImageView.class);
    ivDuctLocation3HelpS2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the installed group of S2 duct slot 3 is bound at this point; its sealed group,
    // rgAreDuctsSealedDuct3S2, was bound earlier among the S2 rows.
    target.rgAreDuctsInstalledDuct3S2 = Utils.findRequiredViewAsType(source, R.id.rg_are_ducts_installed_duct3_s2, "field 'rgAreDuctsInstalledDuct3S2'", RadioGroup.class);
    // The water heater _help images begin here. They share onViewClicked with all the other _help
    // images.
    view = Utils.findRequiredView(source, R.id.iv_water_heater_type_help, "field 'ivWaterHeaterTypeHelp' and method 'onViewClicked'");
    target.ivWaterHeaterTypeHelp = Utils.castView(view, R.id.iv_water_heater_type_help, "field 'ivWaterHeaterTypeHelp'", AppCompatImageView.class);
    ivWaterHeaterTypeHelpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWaterHeaterEfficiency is a plain text view lookup with no listener.
    target.tvWaterHeaterEfficiency = Utils.findRequiredViewAsType(source, R.id.tv_water_heater_efficiency, "field 'tvWaterHeaterEfficiency'", AppCompatTextView.class);
    // The _help image for the actual water heater energy factor, bound right before its container,
    // llActualWaterHeaterEnergyFactor.
    view = Utils.findRequiredView(source, R.id.iv_actual_water_heater_energy_factor_help, "field 'ivActualWaterHeaterEnergyFactorHelp' and method 'onViewClicked'");
    target.ivActualWaterHeaterEnergyFactorHelp = Utils.castView(view, R.id.iv_actual_water_heater_energy_factor_help, "field 'ivActualWaterHeaterEnergyFactorHelp'", AppCompatImageView.class);
    ivActualWaterHeaterEnergyFactorHelpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llActualWaterHeaterEnergyFactor is a separate container from llWaterHeaterEnergyFactor,
    // bound near the top. Both must exist in the layout.
    target.llActualWaterHeaterEnergyFactor = Utils.findRequiredViewAsType(source, R.id.ll_actual_water_heater_energy_factor, "field 'llActualWaterHeaterEnergyFactor'", LinearLayout.class);
    // The energy factor radio group is stored only. Its two buttons already carry
    // onRadioButtonClicked listeners.
    target.rgWaterHeaterEnergyFactor = Utils.findRequiredViewAsType(source, R.id.rg_water_heater_energy_factor, "field 'rgWaterHeaterEnergyFactor'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_water_heater_energy_factor_help, "field 'ivWaterHeaterEnergyFactorHelp' and method 'onViewClicked'");
    target.ivWaterHeaterEnergyFactorHelp = Utils.castView(view, R.id.iv_water_heater_energy_factor_help, "field 'ivWaterHeaterEnergyFactorHelp'", AppCompatImageView.class);
    ivWaterHeaterEnergyFactorHelpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The water heater year-installed _help image is the last view that gets a listener. Every
    // listener-bearing view has been recorded once this block ends.
    view = Utils.findRequiredView(source, R.id.iv_water_heater_year_installed_help, "field 'ivWaterHeaterYearInstalledHelp' and method 'onViewClicked'");
    target.ivWaterHeaterYearInstalledHelp = Utils.castView(view, R.id.iv_water_heater_year_installed_help, "field 'ivWaterHeaterYearInstalledHelp'", AppCompatImageView.class);
    ivWaterHeaterYearInstalledHelpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The efficiency containers and text views for both sets are bound last, after all listeners
    // are in place, and hold no listeners of their own.
    target.llHeatingEfficiencyS1 = Utils.findRequiredViewAsType(source, R.id.ll_heating_efficiency_s1, "field 'llHeatingEfficiencyS1'", LinearLayout.class);
    target.llHeatingEfficiencyS2 = Utils.findRequiredViewAsType(source, R.id.ll_heating_efficiency_s2, "field 'llHeatingEfficiencyS2'", LinearLayout.class);
    target.tvCoolingEfficiencyS1 = Utils.findRequiredViewAsType(source, R.id.tv_cooling_efficiency_s1, "field 'tvCoolingEfficiencyS1'", AppCompatTextView.class);
    target.llCoolingEfficiencyS1 = Utils.findRequiredViewAsType(source, R.id.ll_cooling_efficiency_s1, "field 'llCoolingEfficiencyS1'", LinearLayout.class);
    target.tvCoolingEfficiencyS2 = Utils.findRequiredViewAsType(source, R.id.tv_cooling_efficiency_s2, "field 'tvCoolingEfficiencyS2'", AppCompatTextView.class);
    // The last lookup. If the constructor reaches its end, every field listed in unbind has been
    // assigned a non-null view.
    target.llCoolingEfficiencyS2 = Utils.findRequiredViewAsType(source, R.id.ll_cooling_efficiency_s2, "field 'llCoolingEfficiencyS2'", LinearLayout.class);
  }

  /**
   * Reverses the constructor in two passes. It first nulls every view field the constructor set on
   * the activity, then detaches and forgets each view that carries a listener. It may be called at
   * most once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the rest of the method can still write to
    // the activity's fields.
    HeatingAndCoolingSystemActivity target = this.target;
    // A second call finds target null and throws with the message shown, so callers whose teardown
    // may run twice need their own guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, which marks the binding as spent for any later call.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree. Activity code that
    // reads these fields after unbind gets null, so such code must run before unbind or check for
    // null.
    target.toolbar = null;
    target.llPercentOfConditionedFloorS1 = null;
    target.llHeatingYearInstalledS1 = null;
    target.llHeatingEfficiencyValueS1 = null;
    target.llWaterHeaterEnergyFactor = null;
    target.llWaterHeaterYearInstalled = null;
    target.llPercentageOfDuct1S1 = null;
    target.llDuct2S1 = null;
    target.llDuct3S1 = null;
    target.llCoolingEfficiencyValueS1 = null;
    target.llCoolingYearInstalledS1 = null;
    target.etTypeOfHeatingSystem1 = null;
    target.etHeatingYearInstalledS1 = null;
    target.etTypeOfCoolingSystem1 = null;
    target.etCoolingYearInstalledS1 = null;
    target.etDuctLocation1S1 = null;
    target.etDuctLocation2S1 = null;
    target.etDuctLocation3S1 = null;
    // etWaterHeaterType is cleared on the activity here, but its listener stays attached until the
    // second pass, which reaches the view through etWaterHeaterTypeClickedView.
    target.etWaterHeaterType = null;
    target.etWaterHeaterYearInstalled = null;
    target.etPercentOfConditionedFloorS1 = null;
    target.etHeatingEfficiencyValueS1 = null;
    target.etCoolingEfficiencyValueS1 = null;
    target.etPercentageOfDuct1S1 = null;
    target.etPercentageOfDuct2S1 = null;
    target.etPercentageOfDuct3S1 = null;
    target.etPercentOfConditionedFloorS2 = null;
    target.llPercentOfConditionedFloorS2 = null;
    target.etHeatingEfficiencyValueS2 = null;
    target.llHeatingEfficiencyValueS2 = null;
    target.etHeatingYearInstalledS2 = null;
    target.llHeatingYearInstalledS2 = null;
    target.etCoolingEfficiencyValueS2 = null;
    target.llCoolingEfficiencyValueS2 = null;
    target.etCoolingYearInstalledS2 = null;
    target.llCoolingYearInstalledS2 = null;
    target.etDuctLocation1S2 = null;
    target.etPercentageOfDuct1S2 = null;
    target.llPercentageOfDuct1S2 = null;
    target.etDuctLocation2S2 = null;
    target.etPercentageOfDuct2S2 = null;
    target.llPercentageOfDuct2S2 = null;
    target.llDuct2S2 = null;
    target.etDuctLocation3S2 = null;
    target.etPercentageOfDuct3S2 = null;
    target.llPercentageOfDuct3S2 = null;
    target.rgAreDuctsSealedDuct3S2 = null;
    target.llDuct3S2 = null;
    target.llCoolingEfficiencyDuctS2 = null;
    target.llSystem2 = null;
    target.tvHotWater = null;
    target.etWaterHeaterEnergyFactor = null;
    target.llHeatingCoolingSystems = null;
    // These radio fields are cleared on the activity only. The private ClickedView copies kept by
    // this binding still point at the same buttons, which is why the listener pass below can run.
    target.rbPresentSystem1 = null;
    target.rbPresentSystem2 = null;
    target.rbHeatingEfficiencyYesS1 = null;
    target.rbHeatingEfficiencyNoS1 = null;
    target.rbCoolingEfficiencyYesS1 = null;
    target.rbCoolingEfficiencyNoS1 = null;
    target.rbDuct1S1 = null;
    target.rbDuct2S1 = null;
    target.rbDuct3S1 = null;
    target.rbAreDuctsInstalledYesDuct1S1 = null;
    target.rbAreDuctsInstalledNoDuct1S1 = null;
    target.rbAreDuctsSealedYesDuct1S1 = null;
    target.rbAreDuctsSealedNoDuct1S1 = null;
    target.rbAreDuctsInstalledYesDuct2S1 = null;
    target.rbAreDuctsInstalledNoDuct2S1 = null;
    target.rbAreDuctsSealedYesDuct2S1 = null;
    target.rbAreDuctsSealedNoDuct2S1 = null;
    target.rbAreDuctsInstalledYesDuct3S1 = null;
    target.rbAreDuctsInstalledNoDuct3S1 = null;
    target.rbAreDuctsSealedYesDuct3S1 = null;
    target.rbAreDuctsSealedNoDuct3S1 = null;
    target.rbHeatingEfficiencyYesS2 = null;
    target.rbHeatingEfficiencyNoS2 = null;
    target.rbCoolingEfficiencyYesS2 = null;
    target.rbCoolingEfficiencyNoS2 = null;
    target.rbDuct1S2 = null;
    target.rbDuct2S2 = null;
    target.rbDuct3S2 = null;
    target.rbAreDuctsInstalledYesDuct1S2 = null;
    target.rbAreDuctsInstalledNoDuct1S2 = null;
    target.rbAreDuctsSealedYesDuct1S2 = null;
    target.rbAreDuctsSealedNoDuct1S2 = null;
    target.rbAreDuctsInstalledYesDuct2S2 = null;
    target.rbAreDuctsInstalledNoDuct2S2 = null;
    target.rbAreDuctsSealedYesDuct2S2 = null;
    target.rbAreDuctsSealedNoDuct2S2 = null;
    target.rbAreDuctsInstalledYesDuct3S2 = null;
    target.rbAreDuctsInstalledNoDuct3S2 = null;
    target.rbAreDuctsSealedYesDuct3S2 = null;
    target.rbAreDuctsSealedNoDuct3S2 = null;
    target.rbWaterHeaterEnergyFactorYes = null;
    target.rbWaterHeaterEnergyFactorNo = null;
    target.etTypeOfHeatingSystem2 = null;
    target.etTypeOfCoolingSystem2 = null;
    target.tvPresentSystem = null;
    // The _help image fields are nulled along with the text views and groups around them, in the
    // same order the constructor assigned them.
    target.ivPresentSystemHelp = null;
    target.rgPresentSystem = null;
    target.tvSystem1 = null;
    target.tvPercentOfConditionedFloorS1 = null;
    target.ivPercentOfConditionedFloorHelpS1 = null;
    target.ivTypeOfHeatingSystemHelpS1 = null;
    target.ivHeatingEfficiencyHelpS1 = null;
    target.rgHeatingEfficiencyS1 = null;
    target.ivHeatingEfficiencyValueHelpS1 = null;
    target.ivHeatingYearInstalledHelpS1 = null;
    target.ivTypeOfCoolingSystemHelpS1 = null;
    target.ivCoolingEfficiencyHelpS1 = null;
    target.rgCoolingEfficiencyS1 = null;
    target.ivCoolingEfficiencyValueHelpS1 = null;
    target.ivCoolingYearInstalledHelpS1 = null;
    target.rgDuctsS1 = null;
    target.ivDuctLocation1HelpS1 = null;
    target.rgAreDuctsInstalledDuct1S1 = null;
    target.rgAreDuctsSealedDuct1S1 = null;
    target.ivDuctLocation2HelpS1 = null;
    target.llPercentageOfDuct2S1 = null;
    target.rgAreDuctsInstalledDuct2S1 = null;
    target.rgAreDuctsSealedDuct2S1 = null;
    target.ivDuctLocation3HelpS1 = null;
    target.llPercentageOfDuct3S1 = null;
    target.rgAreDuctsInstalledDuct3S1 = null;
    target.rgAreDuctsSealedDuct3S1 = null;
    target.llCoolingEfficiencyDuctS1 = null;
    target.llSystem1 = null;
    target.tvSystem2 = null;
    target.tvPercentOfConditionedFloorS2 = null;
    target.ivPercentOfConditionedFloorHelpS2 = null;
    target.ivTypeOfHeatingSystemHelpS2 = null;
    target.ivHeatingEfficiencyHelpS2 = null;
    target.rgHeatingEfficiencyS2 = null;
    target.ivHeatingEfficiencyValueHelpS2 = null;
    target.ivHeatingYearInstalledHelpS2 = null;
    target.ivTypeOfCoolingSystemHelpS2 = null;
    target.ivCoolingEfficiencyHelpS2 = null;
    target.rgCoolingEfficiencyS2 = null;
    target.ivCoolingEfficiencyValueHelpS2 = null;
    target.ivCoolingYearInstalledHelpS2 = null;
    target.rgDuctsS2 = null;
    target.ivDuctLocation1HelpS2 = null;
    target.rgAreDuctsInstalledDuct1S2 = null;
    target.rgAreDuctsSealedDuct1S2 = null;
    target.ivDuctLocation2HelpS2 = null;
    target.rgAreDuctsInstalledDuct2S2 = null;
    target.rgAreDuctsSealedDuct2S2 = null;
    target.ivDuctLocation3HelpS2 = null;
    target.rgAreDuctsInstalledDuct3S2 = null;
    target.ivWaterHeaterTypeHelp = null;
    target.tvWaterHeaterEfficiency = null;
    target.ivActualWaterHeaterEnergyFactorHelp = null;
    target.llActualWaterHeaterEnergyFactor = null;
    target.rgWaterHeaterEnergyFactor = null;
    target.ivWaterHeaterEnergyFactorHelp = null;
    target.ivWaterHeaterYearInstalledHelp = null;
    // The last fields assigned by the constructor are nulled last, so this list and the
    // constructor can be checked against each other in order.
    target.llHeatingEfficiencyS1 = null;
    target.llHeatingEfficiencyS2 = null;
    target.tvCoolingEfficiencyS1 = null;
    target.llCoolingEfficiencyS1 = null;
    target.tvCoolingEfficiencyS2 = null;
    // After this line, no view field on the activity assigned by the constructor still holds a
    // view.
    target.llCoolingEfficiencyS2 = null;

    // Second pass. Each listener is an anonymous DebouncingOnClickListener that captures the
    // activity as target, so removing it from the view cuts the view's path back to the activity;
    // the binding's own reference is then nulled too.
    etWaterHeaterTypeClickedView.setOnClickListener(null);
    etWaterHeaterTypeClickedView = null;
    // The radio button listeners are removed in field declaration order: present-system buttons
    // first, then the S1 block, the S2 block and the water heater pair.
    rbPresentSystem1ClickedView.setOnClickListener(null);
    rbPresentSystem1ClickedView = null;
    rbPresentSystem2ClickedView.setOnClickListener(null);
    rbPresentSystem2ClickedView = null;
    rbHeatingEfficiencyYesS1ClickedView.setOnClickListener(null);
    rbHeatingEfficiencyYesS1ClickedView = null;
    rbHeatingEfficiencyNoS1ClickedView.setOnClickListener(null);
    rbHeatingEfficiencyNoS1ClickedView = null;
    rbCoolingEfficiencyYesS1ClickedView.setOnClickListener(null);
    rbCoolingEfficiencyYesS1ClickedView = null;
    rbCoolingEfficiencyNoS1ClickedView.setOnClickListener(null);
    rbCoolingEfficiencyNoS1ClickedView = null;
    rbDuct1S1ClickedView.setOnClickListener(null);
    rbDuct1S1ClickedView = null;
    rbDuct2S1ClickedView.setOnClickListener(null);
    rbDuct2S1ClickedView = null;
    rbDuct3S1ClickedView.setOnClickListener(null);
    rbDuct3S1ClickedView = null;
    // The S1 installed and sealed buttons for the three duct slots, released four per slot as they
    // were bound.
    rbAreDuctsInstalledYesDuct1S1ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledYesDuct1S1ClickedView = null;
    rbAreDuctsInstalledNoDuct1S1ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledNoDuct1S1ClickedView = null;
    rbAreDuctsSealedYesDuct1S1ClickedView.setOnClickListener(null);
    rbAreDuctsSealedYesDuct1S1ClickedView = null;
    rbAreDuctsSealedNoDuct1S1ClickedView.setOnClickListener(null);
    rbAreDuctsSealedNoDuct1S1ClickedView = null;
    rbAreDuctsInstalledYesDuct2S1ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledYesDuct2S1ClickedView = null;
    rbAreDuctsInstalledNoDuct2S1ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledNoDuct2S1ClickedView = null;
    rbAreDuctsSealedYesDuct2S1ClickedView.setOnClickListener(null);
    rbAreDuctsSealedYesDuct2S1ClickedView = null;
    rbAreDuctsSealedNoDuct2S1ClickedView.setOnClickListener(null);
    rbAreDuctsSealedNoDuct2S1ClickedView = null;
    rbAreDuctsInstalledYesDuct3S1ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledYesDuct3S1ClickedView = null;
    rbAreDuctsInstalledNoDuct3S1ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledNoDuct3S1ClickedView = null;
    rbAreDuctsSealedYesDuct3S1ClickedView.setOnClickListener(null);
    rbAreDuctsSealedYesDuct3S1ClickedView = null;
    rbAreDuctsSealedNoDuct3S1ClickedView.setOnClickListener(null);
    rbAreDuctsSealedNoDuct3S1ClickedView = null;
    // The S2 radio listeners, released in the same order as the S1 ones above.
    rbHeatingEfficiencyYesS2ClickedView.setOnClickListener(null);
    rbHeatingEfficiencyYesS2ClickedView = null;
    rbHeatingEfficiencyNoS2ClickedView.setOnClickListener(null);
    rbHeatingEfficiencyNoS2ClickedView = null;
    rbCoolingEfficiencyYesS2ClickedView.setOnClickListener(null);
    rbCoolingEfficiencyYesS2ClickedView = null;
    rbCoolingEfficiencyNoS2ClickedView.setOnClickListener(null);
    rbCoolingEfficiencyNoS2ClickedView = null;
    rbDuct1S2ClickedView.setOnClickListener(null);
    rbDuct1S2ClickedView = null;
    rbDuct2S2ClickedView.setOnClickListener(null);
    rbDuct2S2ClickedView = null;
    rbDuct3S2ClickedView.setOnClickListener(null);
    rbDuct3S2ClickedView = null;
    rbAreDuctsInstalledYesDuct1S2ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledYesDuct1S2ClickedView = null;
    rbAreDuctsInstalledNoDuct1S2ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledNoDuct1S2ClickedView = null;
    rbAreDuctsSealedYesDuct1S2ClickedView.setOnClickListener(null);
    rbAreDuctsSealedYesDuct1S2ClickedView = null;
    rbAreDuctsSealedNoDuct1S2ClickedView.setOnClickListener(null);
    rbAreDuctsSealedNoDuct1S2ClickedView = null;
    rbAreDuctsInstalledYesDuct2S2ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledYesDuct2S2ClickedView = null;
    rbAreDuctsInstalledNoDuct2S2ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledNoDuct2S2ClickedView = null;
    rbAreDuctsSealedYesDuct2S2ClickedView.setOnClickListener(null);
    rbAreDuctsSealedYesDuct2S2ClickedView = null;
    rbAreDuctsSealedNoDuct2S2ClickedView.setOnClickListener(null);
    rbAreDuctsSealedNoDuct2S2ClickedView = null;
    rbAreDuctsInstalledYesDuct3S2ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledYesDuct3S2ClickedView = null;
    rbAreDuctsInstalledNoDuct3S2ClickedView.setOnClickListener(null);
    rbAreDuctsInstalledNoDuct3S2ClickedView = null;
    rbAreDuctsSealedYesDuct3S2ClickedView.setOnClickListener(null);
    rbAreDuctsSealedYesDuct3S2ClickedView = null;
    rbAreDuctsSealedNoDuct3S2ClickedView.setOnClickListener(null);
    rbAreDuctsSealedNoDuct3S2ClickedView = null;
    // With the water heater energy factor pair released, no radio button tied to this binding
    // calls onRadioButtonClicked any more.
    rbWaterHeaterEnergyFactorYesClickedView.setOnClickListener(null);
    rbWaterHeaterEnergyFactorYesClickedView = null;
    rbWaterHeaterEnergyFactorNoClickedView.setOnClickListener(null);
    rbWaterHeaterEnergyFactorNoClickedView = null;
    // The _help image listeners come next. Once they are gone, onViewClicked can no longer be
    // reached through this binding.
    ivPresentSystemHelpClickedView.setOnClickListener(null);
    ivPresentSystemHelpClickedView = null;
    ivPercentOfConditionedFloorHelpS1ClickedView.setOnClickListener(null);
    ivPercentOfConditionedFloorHelpS1ClickedView = null;
    ivTypeOfHeatingSystemHelpS1ClickedView.setOnClickListener(null);
    ivTypeOfHeatingSystemHelpS1ClickedView = null;
    ivHeatingEfficiencyHelpS1ClickedView.setOnClickListener(null);
    ivHeatingEfficiencyHelpS1ClickedView = null;
    ivHeatingEfficiencyValueHelpS1ClickedView.setOnClickListener(null);
    ivHeatingEfficiencyValueHelpS1ClickedView = null;
    ivHeatingYearInstalledHelpS1ClickedView.setOnClickListener(null);
    ivHeatingYearInstalledHelpS1ClickedView = null;
    ivTypeOfCoolingSystemHelpS1ClickedView.setOnClickListener(null);
    ivTypeOfCoolingSystemHelpS1ClickedView = null;
    ivCoolingEfficiencyHelpS1ClickedView.setOnClickListener(null);
    ivCoolingEfficiencyHelpS1ClickedView = null;
    ivCoolingEfficiencyValueHelpS1ClickedView.setOnClickListener(null);
    ivCoolingEfficiencyValueHelpS1ClickedView = null;
    ivCoolingYearInstalledHelpS1ClickedView.setOnClickListener(null);
    ivCoolingYearInstalledHelpS1ClickedView = null;
    ivDuctLocation1HelpS1ClickedView.setOnClickListener(null);
    ivDuctLocation1HelpS1ClickedView = null;
    ivDuctLocation2HelpS1ClickedView.setOnClickListener(null);
    ivDuctLocation2HelpS1ClickedView = null;
    ivDuctLocation3HelpS1ClickedView.setOnClickListener(null);
    ivDuctLocation3HelpS1ClickedView = null;
    // The S2 _help images, released in the same order as their S1 counterparts.
    ivPercentOfConditionedFloorHelpS2ClickedView.setOnClickListener(null);
    ivPercentOfConditionedFloorHelpS2ClickedView = null;
    ivTypeOfHeatingSystemHelpS2ClickedView.setOnClickListener(null);
    ivTypeOfHeatingSystemHelpS2ClickedView = null;
    ivHeatingEfficiencyHelpS2ClickedView.setOnClickListener(null);
    ivHeatingEfficiencyHelpS2ClickedView = null;
    ivHeatingEfficiencyValueHelpS2ClickedView.setOnClickListener(null);
    ivHeatingEfficiencyValueHelpS2ClickedView = null;
    ivHeatingYearInstalledHelpS2ClickedView.setOnClickListener(null);
    ivHeatingYearInstalledHelpS2ClickedView = null;
    ivTypeOfCoolingSystemHelpS2ClickedView.setOnClickListener(null);
    ivTypeOfCoolingSystemHelpS2ClickedView = null;
    ivCoolingEfficiencyHelpS2ClickedView.setOnClickListener(null);
    ivCoolingEfficiencyHelpS2ClickedView = null;
    ivCoolingEfficiencyValueHelpS2ClickedView.setOnClickListener(null);
    ivCoolingEfficiencyValueHelpS2ClickedView = null;
    ivCoolingYearInstalledHelpS2ClickedView.setOnClickListener(null);
    ivCoolingYearInstalledHelpS2ClickedView = null;
    ivDuctLocation1HelpS2ClickedView.setOnClickListener(null);
    ivDuctLocation1HelpS2ClickedView = null;
    ivDuctLocation2HelpS2ClickedView.setOnClickListener(null);
    ivDuctLocation2HelpS2ClickedView = null;
    ivDuctLocation3HelpS2ClickedView.setOnClickListener(null);
    ivDuctLocation3HelpS2ClickedView = null;
    // The water heater _help images finish the pass. After the last line, the binding holds no
    // view and no activity.
    ivWaterHeaterTypeHelpClickedView.setOnClickListener(null);
    ivWaterHeaterTypeHelpClickedView = null;
    ivActualWaterHeaterEnergyFactorHelpClickedView.setOnClickListener(null);
    ivActualWaterHeaterEnergyFactorHelpClickedView = null;
    ivWaterHeaterEnergyFactorHelpClickedView.setOnClickListener(null);
    ivWaterHeaterEnergyFactorHelpClickedView = null;
    ivWaterHeaterYearInstalledHelpClickedView.setOnClickListener(null);
    ivWaterHeaterYearInstalledHelpClickedView = null;
  }
}
