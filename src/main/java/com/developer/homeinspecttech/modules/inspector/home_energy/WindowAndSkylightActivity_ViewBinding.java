/*
 * Connects the window-and-skylight inspection screen's layout to its activity. The constructor
 * looks up each required view by resource id, stores it in a field of the activity, and attaches
 * debounced click listeners that call the activity's handlers: onRadioButtonClick for yes/no radio
 * buttons, onViewClicked for help icons, and one dropdown method per frame-material or
 * glazing-type field. The views with listeners are also kept in this binder's own fields. unbind
 * can then detach those listeners and clear the activity's fields. The binder is live from
 * construction until that single unbind call.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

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
 * Implements ButterKnife's Unbinder, so the activity can keep the returned object and call unbind
 * when its views should be released. It writes directly into the activity's view fields, so those
 * fields cannot be private. This class sits in the same package as the activity so it can reach
 * package-visible fields. A field that is renamed or removed in the activity has to be changed
 * here too, or this class will not compile.
 */
public class WindowAndSkylightActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound. unbind clears it and uses null to mean the bindings are
     * already released. The click listeners do not read this field. They capture the constructor's
     * final parameter instead, so clearing this field alone would not stop them from reaching the
     * activity.
     */
    private WindowAndSkylightActivity target;

    /**
     * Each field below keeps the raw View that received a click listener. unbind needs these views
     * to remove those listeners. Each one is set exactly once in the constructor, in the same
     * lookup that fills the matching activity field. unbind dereferences them without null checks,
     * so they must all be set by the time unbind runs.
     */
    private View rbHaveSkylightsYesClickView;
    private View rbHaveSkylightsNoClickView;
    private View ivSkylightAreaHelpClickView;
    private View ivActualSkylightSpecHelpClickView;
    private View rbKnowActualSkylightSpecYesClickView;
    private View rbKnowActualSkylightSpecNoClickView;
    private View ivUFactorHelpClickView;
    private View ivSolarHeatGainHelpClickView;
    private View ivSkylightTypeHelpClickView;
    private View etFrameMaterialClickView;
    private View etGlazingTypeClickView;
    private View rbWindowTypesSameYesClickView;
    private View rbWindowTypesSameNoClickView;
    private View ivWindowsTypeHelpClickView;
    private View ivActualWindowsSpecHelpClickView;
    private View rbKnowActualWindowsSpecYesClickView;
    private View rbKnowActualWindowsSpecNoClickView;
    private View ivWindowsSolarHeatGainHelpClickView;
    private View etWindowsFrameMaterialClickView;
    private View etWindowsGlazingTypeClickView;
    private View ivWindowsTypeFrontHelpClickView;
    private View ivActualWindowsTypeFrontSpecHelpClickView;
    private View rbKnowActualWindowsTypeFrontSpecYesClickView;
    private View rbKnowActualWindowsTypeFrontSpecNoClickView;
    private View ivWindowsUFactorHelpClickView;
    private View ivUFactorWindowsTypeFrontHelpClickView;
    private View ivWindowsSolarHeatGainWindowsTypeFrontHelpClickView;
    private View etWindowsFrameMaterialWindowsTypeFrontClickView;
    private View etWindowsGlazingTypeWindowsTypeFrontClickView;
    private View ivWindowsTypeBackHelpClickView;
    private View ivActualWindowsTypeBackSpecHelpClickView;
    private View rbKnowActualWindowsTypeBackSpecYesClickView;
    private View rbKnowActualWindowsTypeBackSpecNoClickView;
    private View ivUFactorWindowsTypeBackHelpClickView;
    private View ivWindowsSolarHeatGainWindowsTypeBackHelpClickView;
    private View etWindowsFrameMaterialWindowsTypeBackClickView;
    private View etWindowsGlazingTypeWindowsTypeBackClickView;
    private View ivWindowsTypeLeftHelpClickView;
    private View ivActualWindowsTypeLeftSpecHelpClickView;
    private View rbKnowActualWindowsTypeLeftSpecYesClickView;
    private View rbKnowActualWindowsTypeLeftSpecNoClickView;
    private View ivUFactorWindowsTypeLeftHelpClickView;
    private View ivWindowsSolarHeatGainWindowsTypeLeftHelpClickView;
    private View etWindowsFrameMaterialWindowsTypeLeftClickView;
    private View etWindowsGlazingTypeWindowsTypeLeftClickView;
    private View ivWindowsTypeRightHelpClickView;
    private View ivActualWindowsTypeRightSpecHelpClickView;
    private View rbKnowActualWindowsTypeRightSpecYesClickView;
    private View rbKnowActualWindowsTypeRightSpecNoClickView;
    private View ivUFactorWindowsTypeRightHelpClickView;
    private View ivWindowsSolarHeatGainWindowsTypeRightHelpClickView;
    private View etWindowsFrameMaterialWindowsTypeRightClickView;
    private View etWindowsGlazingTypeWindowsTypeRightClickView;
    private View rbHaveWindowsYesClickView;
    private View rbHaveWindowsNoClickView;
    private View ivHaveWindowsHelpClickView;
    /**
     * Unlike the fields above, this view has a listener but no matching activity field. The only
     * reference to it is kept here, for use in unbind.
     */
    private View ivHaveSkylightsHelpClickView;

    /**
     * Convenience constructor for binding from inside the activity. It searches the window's decor
     * view, so any view in the activity's window can be found. The activity's layout must already
     * be set on the window before this runs. Otherwise the first required lookup fails, and
     * construction stops with an exception.
     */
    public WindowAndSkylightActivity_ViewBinding(WindowAndSkylightActivity target) {
        // Delegates so that lookup and listener wiring happen in one place, whichever root view
        // the caller has.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all lookups against the given root. The target is final so the anonymous listeners can
     * capture it. Lookups run in source order, and any missing or wrongly typed view throws at
     * once. In that case the activity ends up with only the fields assigned before the failure,
     * and no binder is returned to unbind them.
     */
    public WindowAndSkylightActivity_ViewBinding(final WindowAndSkylightActivity target, View source) {
        // Stored first so unbind has a target to clear. This is the same object the listeners
        // capture below.
        this.target = target;

        // findRequiredViewAsType combines a required lookup with a cast to the given class. If the
        // id is absent from the root, or the view has a different type, ButterKnife throws
        // IllegalStateException quoting the description string. For example, a layout with no
        // toolbar id fails right here, naming field 'toolbar'.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The radio group is bound as a plain field and gets no listener of its own. Reactions to
        // answers come from the click listeners on its individual buttons below. Any checked state
        // the activity needs must be read from the group or the buttons.
        target.rgHaveSkylights = Utils.findRequiredViewAsType(source, R.id.rg_have_skylights, "field 'rgHaveSkylights'", RadioGroup.class);
        // One local reference is reused for every view that gets a listener. After each lookup it
        // is copied into a dedicated field, because the local is overwritten by the next lookup.
        View view;
        // Views that also get a listener are found with findRequiredView, which returns an untyped
        // View. That same object is cast for the activity field, kept for unbinding, and given the
        // listener. The description names both the field and the method, so a lookup failure
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.rb_have_skylights_yes, "field 'rbHaveSkylightsYes' and method 'onRadioButtonClick'");
        // castView turns a wrong-typed view into an IllegalStateException naming the field,
        // instead of a bare ClassCastException. The view is already known to exist at this point.
        target.rbHaveSkylightsYes = Utils.castView(view, R.id.rb_have_skylights_yes, "field 'rbHaveSkylightsYes'", AppCompatRadioButton.class);
        // Kept so unbind can remove the listener set on the next line. Without this reference the
        // listener, and the activity it captures, would stay attached to the view.
        rbHaveSkylightsYesClickView = view;
        // DebouncingOnClickListener passes a click to doClick only while its enabled flag is set.
        // After a click it clears the flag and re-enables it from a runnable posted to the main
        // thread. A second tap that arrives before that runnable runs is dropped. The flag is
        // shared by every DebouncingOnClickListener, so a tap on another bound view in the same
        // window is also dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to AppCompatRadioButton before calling the
                // handler. The two zeros are zero-based parameter positions. A bad cast is
                // reported as parameter #1 of doClick being the wrong type for parameter #1 of
                // onRadioButtonClick. Tapping a radio button that is already checked still calls
                // the handler, because this is a click listener, not a check-change listener.
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        // The "no" answer shares the same handler as "yes". onRadioButtonClick has to tell the two
        // apart from the button it is given.
        view = Utils.findRequiredView(source, R.id.rb_have_skylights_no, "field 'rbHaveSkylightsNo' and method 'onRadioButtonClick'");
        target.rbHaveSkylightsNo = Utils.castView(view, R.id.rb_have_skylights_no, "field 'rbHaveSkylightsNo'", AppCompatRadioButton.class);
        rbHaveSkylightsNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        // Plain label field with no listener. It only needs a typed lookup.
        target.tvSkylightArea = Utils.findRequiredViewAsType(source, R.id.tv_skylight_area, "field 'tvSkylightArea'", AppCompatTextView.class);
        // Help icons pass the untyped clicked View straight to onViewClicked, with no cast. Every
        // help icon in this class shares that one handler, so the view argument is the only thing
        // that tells it which icon was tapped.
        view = Utils.findRequiredView(source, R.id.iv_skylight_area_help, "field 'ivSkylightAreaHelp' and method 'onViewClicked'");
        target.ivSkylightAreaHelp = Utils.castView(view, R.id.iv_skylight_area_help, "field 'ivSkylightAreaHelp'", AppCompatImageView.class);
        ivSkylightAreaHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view handed over is the one that was clicked. For this listener that is
                // always the skylight-area help icon.
                target.onViewClicked(p0);
            }
        });
        // The text field has no listener here. Reading or validating its text is left to the
        // activity's own code.
        target.etSkylightArea = Utils.findRequiredViewAsType(source, R.id.et_skylight_area, "field 'etSkylightArea'", AppCompatEditText.class);
        target.tvKnowActualSkylightSpec = Utils.findRequiredViewAsType(source, R.id.tv_know_actual_skylight_spec, "field 'tvKnowActualSkylightSpec'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_actual_skylight_spec_help, "field 'ivActualSkylightSpecHelp' and method 'onViewClicked'");
        target.ivActualSkylightSpecHelp = Utils.castView(view, R.id.iv_actual_skylight_spec_help, "field 'ivActualSkylightSpecHelp'", AppCompatImageView.class);
        ivActualSkylightSpecHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two answers to the question about knowing the actual skylight spec use the same
        // radio handler. The handler gets whichever button was tapped.
        view = Utils.findRequiredView(source, R.id.rb_know_actual_skylight_spec_yes, "field 'rbKnowActualSkylightSpecYes' and method 'onRadioButtonClick'");
        target.rbKnowActualSkylightSpecYes = Utils.castView(view, R.id.rb_know_actual_skylight_spec_yes, "field 'rbKnowActualSkylightSpecYes'", AppCompatRadioButton.class);
        rbKnowActualSkylightSpecYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_skylight_spec_no, "field 'rbKnowActualSkylightSpecNo' and method 'onRadioButtonClick'");
        target.rbKnowActualSkylightSpecNo = Utils.castView(view, R.id.rb_know_actual_skylight_spec_no, "field 'rbKnowActualSkylightSpecNo'", AppCompatRadioButton.class);
        rbKnowActualSkylightSpecNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        // Bound after its buttons. Lookup order does not matter for correctness, because every
        // lookup searches the whole root independently.
        target.rgActualSkylightSpec = Utils.findRequiredViewAsType(source, R.id.rg_actual_skylight_spec, "field 'rgActualSkylightSpec'", RadioGroup.class);
        target.tvUFactor = Utils.findRequiredViewAsType(source, R.id.tv_u_factor, "field 'tvUFactor'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_u_factor_help, "field 'ivUFactorHelp' and method 'onViewClicked'");
        target.ivUFactorHelp = Utils.castView(view, R.id.iv_u_factor_help, "field 'ivUFactorHelp'", AppCompatImageView.class);
        ivUFactorHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The resource id is used exactly as the layout declares it. Changing its spelling in
        // either place breaks this lookup at runtime, not at compile time.
        target.etUFactor = Utils.findRequiredViewAsType(source, R.id.et_u_Factor, "field 'etUFactor'", AppCompatEditText.class);
        target.tvSolarHeatGain = Utils.findRequiredViewAsType(source, R.id.tv_solar_heat_gain, "field 'tvSolarHeatGain'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_solar_heat_gain_help, "field 'ivSolarHeatGainHelp' and method 'onViewClicked'");
        target.ivSolarHeatGainHelp = Utils.castView(view, R.id.iv_solar_heat_gain_help, "field 'ivSolarHeatGainHelp'", AppCompatImageView.class);
        ivSolarHeatGainHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSolarHeatGain = Utils.findRequiredViewAsType(source, R.id.et_solar_heat_gain, "field 'etSolarHeatGain'", AppCompatEditText.class);
        target.tvSkylightType = Utils.findRequiredViewAsType(source, R.id.tv_skylight_type, "field 'tvSkylightType'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_skylight_type_help, "field 'ivSkylightTypeHelp' and method 'onViewClicked'");
        target.ivSkylightTypeHelp = Utils.castView(view, R.id.iv_skylight_type_help, "field 'ivSkylightTypeHelp'", AppCompatImageView.class);
        ivSkylightTypeHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Panes come as a label, an edit text and a frame layout, with no listeners. The frame
        // layouts give the activity a container handle for each field group.
        target.tvPanes = Utils.findRequiredViewAsType(source, R.id.tv_panes, "field 'tvPanes'", AppCompatTextView.class);
        target.etPanes = Utils.findRequiredViewAsType(source, R.id.et_panes, "field 'etPanes'", AppCompatEditText.class);
        target.flPanes = Utils.findRequiredViewAsType(source, R.id.fl_panes, "field 'flPanes'", FrameLayout.class);
        target.tvFrameMaterial = Utils.findRequiredViewAsType(source, R.id.tv_frame_material, "field 'tvFrameMaterial'", AppCompatTextView.class);
        // This edit text is clicked rather than typed into for binding purposes. A tap calls
        // setFrameMaterialDropDown with no arguments, so that method must work only from the
        // activity's own fields.
        view = Utils.findRequiredView(source, R.id.et_frame_material, "field 'etFrameMaterial' and method 'setFrameMaterialDropDown'");
        target.etFrameMaterial = Utils.castView(view, R.id.et_frame_material, "field 'etFrameMaterial'", AppCompatEditText.class);
        etFrameMaterialClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is ignored here. The method is chosen solely by which field the
                // listener was attached to.
                target.setFrameMaterialDropDown();
            }
        });
        target.flFrameMaterial = Utils.findRequiredViewAsType(source, R.id.fl_frame_material, "field 'flFrameMaterial'", FrameLayout.class);
        target.tvGlazingType = Utils.findRequiredViewAsType(source, R.id.tv_glazing_type, "field 'tvGlazingType'", AppCompatTextView.class);
        // Same pattern as frame material. A tap on the glazing-type field routes to its own
        // dropdown method.
        view = Utils.findRequiredView(source, R.id.et_glazing_type, "field 'etGlazingType' and method 'setGlazingTypeDropDown'");
        target.etGlazingType = Utils.castView(view, R.id.et_glazing_type, "field 'etGlazingType'", AppCompatEditText.class);
        etGlazingTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setGlazingTypeDropDown();
            }
        });
        target.flGlazingType = Utils.findRequiredViewAsType(source, R.id.fl_glazing_type, "field 'flGlazingType'", FrameLayout.class);
        // Container for the whole skylight section. The field name is rlSkylights while the id is
        // rl_skylight; ids and field names are matched only through the lines written here.
        target.rlSkylights = Utils.findRequiredViewAsType(source, R.id.rl_skylight, "field 'rlSkylights'", RelativeLayout.class);
        // Window area inputs for front, back, left and right get label and edit-text fields only,
        // with no listeners.
        target.tvWindowsAreaFront = Utils.findRequiredViewAsType(source, R.id.tv_windows_area_front, "field 'tvWindowsAreaFront'", AppCompatTextView.class);
        target.etWindowsAreaFront = Utils.findRequiredViewAsType(source, R.id.et_windows_area_front, "field 'etWindowsAreaFront'", AppCompatEditText.class);
        target.tvWindowsAreaBack = Utils.findRequiredViewAsType(source, R.id.tv_windows_area_back, "field 'tvWindowsAreaBack'", AppCompatTextView.class);
        target.etWindowsAreaBack = Utils.findRequiredViewAsType(source, R.id.et_windows_area_back, "field 'etWindowsAreaBack'", AppCompatEditText.class);
        target.tvWindowsAreaLeft = Utils.findRequiredViewAsType(source, R.id.tv_windows_area_left, "field 'tvWindowsAreaLeft'", AppCompatTextView.class);
        target.etWindowsAreaLeft = Utils.findRequiredViewAsType(source, R.id.et_windows_area_left, "field 'etWindowsAreaLeft'", AppCompatEditText.class);
        target.tvWindowsAreaRight = Utils.findRequiredViewAsType(source, R.id.tv_windows_area_right, "field 'tvWindowsAreaRight'", AppCompatTextView.class);
        target.etWindowsAreaRight = Utils.findRequiredViewAsType(source, R.id.et_windows_area_right, "field 'etWindowsAreaRight'", AppCompatEditText.class);
        // The question text and its note are separate fields, so the activity can change or hide
        // them independently.
        target.tvQuestionWindowTypesSame = Utils.findRequiredViewAsType(source, R.id.tv_question_window_types_same, "field 'tvQuestionWindowTypesSame'", AppCompatTextView.class);
        target.tvQuestionWindowTypesSameNote = Utils.findRequiredViewAsType(source, R.id.tv_question_window_types_same_note, "field 'tvQuestionWindowTypesSameNote'", AppCompatTextView.class);
        // The answer to whether window types are the same also goes through onRadioButtonClick.
        // That handler serves 18 radio buttons in this class.
        view = Utils.findRequiredView(source, R.id.rb_window_types_same_yes, "field 'rbWindowTypesSameYes' and method 'onRadioButtonClick'");
        target.rbWindowTypesSameYes = Utils.castView(view, R.id.rb_window_types_same_yes, "field 'rbWindowTypesSameYes'", AppCompatRadioButton.class);
        rbWindowTypesSameYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_window_types_same_no, "field 'rbWindowTypesSameNo' and method 'onRadioButtonClick'");
        target.rbWindowTypesSameNo = Utils.castView(view, R.id.rb_window_types_same_no, "field 'rbWindowTypesSameNo'", AppCompatRadioButton.class);
        rbWindowTypesSameNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        // Starts the single-type windows block. The matching per-side blocks for front, back, left
        // and right follow further down.
        target.tvWindowsType = Utils.findRequiredViewAsType(source, R.id.tv_windows_type, "field 'tvWindowsType'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_type_help, "field 'ivWindowsTypeHelp' and method 'onViewClicked'");
        target.ivWindowsTypeHelp = Utils.castView(view, R.id.iv_windows_type_help, "field 'ivWindowsTypeHelp'", AppCompatImageView.class);
        ivWindowsTypeHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKnowActualWindowsSpec = Utils.findRequiredViewAsType(source, R.id.tv_know_actual_windows_spec, "field 'tvKnowActualWindowsSpec'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_actual_windows_spec_help, "field 'ivActualWindowsSpecHelp' and method 'onViewClicked'");
        target.ivActualWindowsSpecHelp = Utils.castView(view, R.id.iv_actual_windows_spec_help, "field 'ivActualWindowsSpecHelp'", AppCompatImageView.class);
        ivActualWindowsSpecHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_spec_yes, "field 'rbKnowActualWindowsSpecYes' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsSpecYes = Utils.castView(view, R.id.rb_know_actual_windows_spec_yes, "field 'rbKnowActualWindowsSpecYes'", AppCompatRadioButton.class);
        rbKnowActualWindowsSpecYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_spec_no, "field 'rbKnowActualWindowsSpecNo' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsSpecNo = Utils.castView(view, R.id.rb_know_actual_windows_spec_no, "field 'rbKnowActualWindowsSpecNo'", AppCompatRadioButton.class);
        rbKnowActualWindowsSpecNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        // Radio group for the single-type spec question. Like the others, it is only a field and
        // gets no listener.
        target.rgActualWindowsSpec = Utils.findRequiredViewAsType(source, R.id.rg_actual_windows_spec, "field 'rgActualWindowsSpec'", RadioGroup.class);
        // Edit text for the windows U-factor in the single-type block. Its label and help icon are
        // bound later, next to the front-side views.
        target.etWindowsUFactor = Utils.findRequiredViewAsType(source, R.id.et_windows_u_Factor, "field 'etWindowsUFactor'", AppCompatEditText.class);
        target.tvWindowsSolarHeatGain = Utils.findRequiredViewAsType(source, R.id.tv_windows_solar_heat_gain, "field 'tvWindowsSolarHeatGain'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_solar_heat_gain_help, "field 'ivWindowsSolarHeatGainHelp' and method 'onViewClicked'");
        target.ivWindowsSolarHeatGainHelp = Utils.castView(view, R.id.iv_windows_solar_heat_gain_help, "field 'ivWindowsSolarHeatGainHelp'", AppCompatImageView.class);
        ivWindowsSolarHeatGainHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsSolarHeatGain = Utils.findRequiredViewAsType(source, R.id.et_windows_solar_heat_gain, "field 'etWindowsSolarHeatGain'", AppCompatEditText.class);
        target.tvWindowsPanes = Utils.findRequiredViewAsType(source, R.id.tv_windows_panes, "field 'tvWindowsPanes'", AppCompatTextView.class);
        target.etWindowsPanes = Utils.findRequiredViewAsType(source, R.id.et_windows_panes, "field 'etWindowsPanes'", AppCompatEditText.class);
        target.flWindowsPanes = Utils.findRequiredViewAsType(source, R.id.fl_windows_panes, "field 'flWindowsPanes'", FrameLayout.class);
        target.tvWindowsFrameMaterial = Utils.findRequiredViewAsType(source, R.id.tv_windows_frame_material, "field 'tvWindowsFrameMaterial'", AppCompatTextView.class);
        // Dropdown trigger for frame material in the single-type block. It has its own method,
        // separate from the skylight version.
        view = Utils.findRequiredView(source, R.id.et_windows_frame_material, "field 'etWindowsFrameMaterial' and method 'setWindowsFrameMaterialDropDown'");
        target.etWindowsFrameMaterial = Utils.castView(view, R.id.et_windows_frame_material, "field 'etWindowsFrameMaterial'", AppCompatEditText.class);
        etWindowsFrameMaterialClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsFrameMaterialDropDown();
            }
        });
        target.flWindowsFrameMaterial = Utils.findRequiredViewAsType(source, R.id.fl_windows_frame_material, "field 'flWindowsFrameMaterial'", FrameLayout.class);
        target.tvWindowsGlazingType = Utils.findRequiredViewAsType(source, R.id.tv_windows_glazing_type, "field 'tvWindowsGlazingType'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.et_windows_glazing_type, "field 'etWindowsGlazingType' and method 'setWindowsGlazingTypeDropDown'");
        target.etWindowsGlazingType = Utils.castView(view, R.id.et_windows_glazing_type, "field 'etWindowsGlazingType'", AppCompatEditText.class);
        etWindowsGlazingTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsGlazingTypeDropDown();
            }
        });
        target.flWindowsGlazingType = Utils.findRequiredViewAsType(source, R.id.fl_windows_glazing_type, "field 'flWindowsGlazingType'", FrameLayout.class);
        // Container for the single-type windows section.
        target.rlWindowsType = Utils.findRequiredViewAsType(source, R.id.rl_windows_type, "field 'rlWindowsType'", RelativeLayout.class);
        // Begins the front-side block. The back, left and right blocks below follow the same
        // order: title with help icon, spec question with help and yes/no buttons, radio group,
        // U-factor, solar heat gain, panes, frame material dropdown, glazing type dropdown,
        // container. A change to one side usually needs the same change on the other three.
        target.tvWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.tv_windows_type_front, "field 'tvWindowsTypeFront'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_type_front_help, "field 'ivWindowsTypeFrontHelp' and method 'onViewClicked'");
        target.ivWindowsTypeFrontHelp = Utils.castView(view, R.id.iv_windows_type_front_help, "field 'ivWindowsTypeFrontHelp'", AppCompatImageView.class);
        ivWindowsTypeFrontHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKnowActualWindowsTypeFrontSpec = Utils.findRequiredViewAsType(source, R.id.tv_know_actual_windows_type_front_spec, "field 'tvKnowActualWindowsTypeFrontSpec'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_actual_windows_type_front_spec_help, "field 'ivActualWindowsTypeFrontSpecHelp' and method 'onViewClicked'");
        target.ivActualWindowsTypeFrontSpecHelp = Utils.castView(view, R.id.iv_actual_windows_type_front_spec_help, "field 'ivActualWindowsTypeFrontSpecHelp'", AppCompatImageView.class);
        ivActualWindowsTypeFrontSpecHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_type_front_spec_yes, "field 'rbKnowActualWindowsTypeFrontSpecYes' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsTypeFrontSpecYes = Utils.castView(view, R.id.rb_know_actual_windows_type_front_spec_yes, "field 'rbKnowActualWindowsTypeFrontSpecYes'", AppCompatRadioButton.class);
        rbKnowActualWindowsTypeFrontSpecYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_type_front_spec_no, "field 'rbKnowActualWindowsTypeFrontSpecNo' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsTypeFrontSpecNo = Utils.castView(view, R.id.rb_know_actual_windows_type_front_spec_no, "field 'rbKnowActualWindowsTypeFrontSpecNo'", AppCompatRadioButton.class);
        rbKnowActualWindowsTypeFrontSpecNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        target.rgActualWindowsTypeFrontSpec = Utils.findRequiredViewAsType(source, R.id.rg_actual_windows_type_front_spec, "field 'rgActualWindowsTypeFrontSpec'", RadioGroup.class);
        // The windows U-factor label and its help icon are bound here, before the front side's own
        // U-factor label and help icon. Both help icons call onViewClicked.
        target.tvWindowsUFactor = Utils.findRequiredViewAsType(source, R.id.tv_windows_u_factor, "field 'tvWindowsUFactor'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_u_factor_help, "field 'ivWindowsUFactorHelp' and method 'onViewClicked'");
        target.ivWindowsUFactorHelp = Utils.castView(view, R.id.iv_windows_u_factor_help, "field 'ivWindowsUFactorHelp'", AppCompatImageView.class);
        ivWindowsUFactorHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUFactorWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.tv_u_factor_windows_type_front, "field 'tvUFactorWindowsTypeFront'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_u_factor_windows_type_front_help, "field 'ivUFactorWindowsTypeFrontHelp' and method 'onViewClicked'");
        target.ivUFactorWindowsTypeFrontHelp = Utils.castView(view, R.id.iv_u_factor_windows_type_front_help, "field 'ivUFactorWindowsTypeFrontHelp'", AppCompatImageView.class);
        ivUFactorWindowsTypeFrontHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsUFactorWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.et_windows_u_factor_windows_type_front, "field 'etWindowsUFactorWindowsTypeFront'", AppCompatEditText.class);
        target.tvWindowsSolarHeatGainWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.tv_windows_solar_heat_gain_windows_type_front, "field 'tvWindowsSolarHeatGainWindowsTypeFront'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_solar_heat_gain_windows_type_front_help, "field 'ivWindowsSolarHeatGainWindowsTypeFrontHelp' and method 'onViewClicked'");
        target.ivWindowsSolarHeatGainWindowsTypeFrontHelp = Utils.castView(view, R.id.iv_windows_solar_heat_gain_windows_type_front_help, "field 'ivWindowsSolarHeatGainWindowsTypeFrontHelp'", AppCompatImageView.class);
        ivWindowsSolarHeatGainWindowsTypeFrontHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsSolarHeatGainWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.et_windows_solar_heat_gain_windows_type_front, "field 'etWindowsSolarHeatGainWindowsTypeFront'", AppCompatEditText.class);
        target.tvWindowsPanesWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.tv_windows_panes_windows_type_front, "field 'tvWindowsPanesWindowsTypeFront'", AppCompatTextView.class);
        target.etWindowsPanesWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.et_windows_panes_windows_type_front, "field 'etWindowsPanesWindowsTypeFront'", AppCompatEditText.class);
        target.flWindowsPanesWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.fl_windows_panes_windows_type_front, "field 'flWindowsPanesWindowsTypeFront'", FrameLayout.class);
        target.tvWindowsFrameMaterialWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.tv_windows_frame_material_windows_type_front, "field 'tvWindowsFrameMaterialWindowsTypeFront'", AppCompatTextView.class);
        // Front-side frame material uses its own dropdown method, so each side's dropdown can fill
        // its own field.
        view = Utils.findRequiredView(source, R.id.et_windows_frame_material_windows_type_front, "field 'etWindowsFrameMaterialWindowsTypeFront' and method 'setWindowsFrameMaterialWindowsTypeFrontDropDown'");
        target.etWindowsFrameMaterialWindowsTypeFront = Utils.castView(view, R.id.et_windows_frame_material_windows_type_front, "field 'etWindowsFrameMaterialWindowsTypeFront'", AppCompatEditText.class);
        etWindowsFrameMaterialWindowsTypeFrontClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsFrameMaterialWindowsTypeFrontDropDown();
            }
        });
        target.flWindowsFrameMaterialWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.fl_windows_frame_material_windows_type_front, "field 'flWindowsFrameMaterialWindowsTypeFront'", FrameLayout.class);
        target.tvWindowsGlazingTypeWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.tv_windows_glazing_type_windows_type_front, "field 'tvWindowsGlazingTypeWindowsTypeFront'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.et_windows_glazing_type_windows_type_front, "field 'etWindowsGlazingTypeWindowsTypeFront' and method 'setWindowsGlazingTypeWindowsTypeFrontDropDown'");
        target.etWindowsGlazingTypeWindowsTypeFront = Utils.castView(view, R.id.et_windows_glazing_type_windows_type_front, "field 'etWindowsGlazingTypeWindowsTypeFront'", AppCompatEditText.class);
        etWindowsGlazingTypeWindowsTypeFrontClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsGlazingTypeWindowsTypeFrontDropDown();
            }
        });
        target.flWindowsGlazingTypeWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.fl_windows_glazing_type_windows_type_front, "field 'flWindowsGlazingTypeWindowsTypeFront'", FrameLayout.class);
        // Container for the front-side block. The activity can show or hide the whole block
        // through this field.
        target.rlWindowsTypeFront = Utils.findRequiredViewAsType(source, R.id.rl_windows_type_front, "field 'rlWindowsTypeFront'", RelativeLayout.class);
        // Back-side block. Its ids and fields differ from the front only in the side suffix, and
        // it has no counterpart to the extra windows U-factor label or help icon.
        target.tvWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.tv_windows_type_back, "field 'tvWindowsTypeBack'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_type_back_help, "field 'ivWindowsTypeBackHelp' and method 'onViewClicked'");
        target.ivWindowsTypeBackHelp = Utils.castView(view, R.id.iv_windows_type_back_help, "field 'ivWindowsTypeBackHelp'", AppCompatImageView.class);
        ivWindowsTypeBackHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKnowActualWindowsTypeBackSpec = Utils.findRequiredViewAsType(source, R.id.tv_know_actual_windows_type_back_spec, "field 'tvKnowActualWindowsTypeBackSpec'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_actual_windows_type_back_spec_help, "field 'ivActualWindowsTypeBackSpecHelp' and method 'onViewClicked'");
        target.ivActualWindowsTypeBackSpecHelp = Utils.castView(view, R.id.iv_actual_windows_type_back_spec_help, "field 'ivActualWindowsTypeBackSpecHelp'", AppCompatImageView.class);
        ivActualWindowsTypeBackSpecHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_type_back_spec_yes, "field 'rbKnowActualWindowsTypeBackSpecYes' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsTypeBackSpecYes = Utils.castView(view, R.id.rb_know_actual_windows_type_back_spec_yes, "field 'rbKnowActualWindowsTypeBackSpecYes'", AppCompatRadioButton.class);
        rbKnowActualWindowsTypeBackSpecYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_type_back_spec_no, "field 'rbKnowActualWindowsTypeBackSpecNo' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsTypeBackSpecNo = Utils.castView(view, R.id.rb_know_actual_windows_type_back_spec_no, "field 'rbKnowActualWindowsTypeBackSpecNo'", AppCompatRadioButton.class);
        rbKnowActualWindowsTypeBackSpecNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        target.rgActualWindowsTypeBackSpec = Utils.findRequiredViewAsType(source, R.id.rg_actual_windows_type_back_spec, "field 'rgActualWindowsTypeBackSpec'", RadioGroup.class);
        target.tvUFactorWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.tv_u_factor_windows_type_back, "field 'tvUFactorWindowsTypeBack'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_u_factor_windows_type_back_help, "field 'ivUFactorWindowsTypeBackHelp' and method 'onViewClicked'");
        target.ivUFactorWindowsTypeBackHelp = Utils.castView(view, R.id.iv_u_factor_windows_type_back_help, "field 'ivUFactorWindowsTypeBackHelp'", AppCompatImageView.class);
        ivUFactorWindowsTypeBackHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsUFactorWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.et_windows_u_factor_windows_type_back, "field 'etWindowsUFactorWindowsTypeBack'", AppCompatEditText.class);
        target.tvWindowsSolarHeatGainWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.tv_windows_solar_heat_gain_windows_type_back, "field 'tvWindowsSolarHeatGainWindowsTypeBack'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_solar_heat_gain_windows_type_back_help, "field 'ivWindowsSolarHeatGainWindowsTypeBackHelp' and method 'onViewClicked'");
        target.ivWindowsSolarHeatGainWindowsTypeBackHelp = Utils.castView(view, R.id.iv_windows_solar_heat_gain_windows_type_back_help, "field 'ivWindowsSolarHeatGainWindowsTypeBackHelp'", AppCompatImageView.class);
        ivWindowsSolarHeatGainWindowsTypeBackHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsSolarHeatGainWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.et_windows_solar_heat_gain_windows_type_back, "field 'etWindowsSolarHeatGainWindowsTypeBack'", AppCompatEditText.class);
        target.tvWindowsPanesWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.tv_windows_panes_windows_type_back, "field 'tvWindowsPanesWindowsTypeBack'", AppCompatTextView.class);
        target.etWindowsPanesWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.et_windows_panes_windows_type_back, "field 'etWindowsPanesWindowsTypeBack'", AppCompatEditText.class);
        target.flWindowsPanesWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.fl_windows_panes_windows_type_back, "field 'flWindowsPanesWindowsTypeBack'", FrameLayout.class);
        target.tvWindowsFrameMaterialWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.tv_windows_frame_material_windows_type_back, "field 'tvWindowsFrameMaterialWindowsTypeBack'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.et_windows_frame_material_windows_type_back, "field 'etWindowsFrameMaterialWindowsTypeBack' and method 'setWindowsFrameMaterialWindowsTypeBackDropDown'");
        target.etWindowsFrameMaterialWindowsTypeBack = Utils.castView(view, R.id.et_windows_frame_material_windows_type_back, "field 'etWindowsFrameMaterialWindowsTypeBack'", AppCompatEditText.class);
        etWindowsFrameMaterialWindowsTypeBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsFrameMaterialWindowsTypeBackDropDown();
            }
        });
        target.flWindowsFrameMaterialWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.fl_windows_frame_material_windows_type_back, "field 'flWindowsFrameMaterialWindowsTypeBack'", FrameLayout.class);
        target.tvWindowsGlazingTypeWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.tv_windows_glazing_type_windows_type_back, "field 'tvWindowsGlazingTypeWindowsTypeBack'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.et_windows_glazing_type_windows_type_back, "field 'etWindowsGlazingTypeWindowsTypeBack' and method 'setWindowsGlazingTypeWindowsTypeBackDropDown'");
        target.etWindowsGlazingTypeWindowsTypeBack = Utils.castView(view, R.id.et_windows_glazing_type_windows_type_back, "field 'etWindowsGlazingTypeWindowsTypeBack'", AppCompatEditText.class);
        etWindowsGlazingTypeWindowsTypeBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsGlazingTypeWindowsTypeBackDropDown();
            }
        });
        target.flWindowsGlazingTypeWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.fl_windows_glazing_type_windows_type_back, "field 'flWindowsGlazingTypeWindowsTypeBack'", FrameLayout.class);
        target.rlWindowsTypeBack = Utils.findRequiredViewAsType(source, R.id.rl_windows_type_back, "field 'rlWindowsTypeBack'", RelativeLayout.class);
        // Left-side block, with the same structure and handlers as the back side.
        target.tvWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_windows_type_left, "field 'tvWindowsTypeLeft'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_type_left_help, "field 'ivWindowsTypeLeftHelp' and method 'onViewClicked'");
        target.ivWindowsTypeLeftHelp = Utils.castView(view, R.id.iv_windows_type_left_help, "field 'ivWindowsTypeLeftHelp'", AppCompatImageView.class);
        ivWindowsTypeLeftHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKnowActualWindowsTypeLeftSpec = Utils.findRequiredViewAsType(source, R.id.tv_know_actual_windows_type_left_spec, "field 'tvKnowActualWindowsTypeLeftSpec'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_actual_windows_type_left_spec_help, "field 'ivActualWindowsTypeLeftSpecHelp' and method 'onViewClicked'");
        target.ivActualWindowsTypeLeftSpecHelp = Utils.castView(view, R.id.iv_actual_windows_type_left_spec_help, "field 'ivActualWindowsTypeLeftSpecHelp'", AppCompatImageView.class);
        ivActualWindowsTypeLeftSpecHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_type_left_spec_yes, "field 'rbKnowActualWindowsTypeLeftSpecYes' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsTypeLeftSpecYes = Utils.castView(view, R.id.rb_know_actual_windows_type_left_spec_yes, "field 'rbKnowActualWindowsTypeLeftSpecYes'", AppCompatRadioButton.class);
        rbKnowActualWindowsTypeLeftSpecYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_type_left_spec_no, "field 'rbKnowActualWindowsTypeLeftSpecNo' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsTypeLeftSpecNo = Utils.castView(view, R.id.rb_know_actual_windows_type_left_spec_no, "field 'rbKnowActualWindowsTypeLeftSpecNo'", AppCompatRadioButton.class);
        rbKnowActualWindowsTypeLeftSpecNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        target.rgActualWindowsTypeLeftSpec = Utils.findRequiredViewAsType(source, R.id.rg_actual_windows_type_left_spec, "field 'rgActualWindowsTypeLeftSpec'", RadioGroup.class);
        target.tvUFactorWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_u_factor_windows_type_left, "field 'tvUFactorWindowsTypeLeft'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_u_factor_windows_type_left_help, "field 'ivUFactorWindowsTypeLeftHelp' and method 'onViewClicked'");
        target.ivUFactorWindowsTypeLeftHelp = Utils.castView(view, R.id.iv_u_factor_windows_type_left_help, "field 'ivUFactorWindowsTypeLeftHelp'", AppCompatImageView.class);
        ivUFactorWindowsTypeLeftHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsUFactorWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.et_windows_u_factor_windows_type_left, "field 'etWindowsUFactorWindowsTypeLeft'", AppCompatEditText.class);
        target.tvWindowsSolarHeatGainWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_windows_solar_heat_gain_windows_type_left, "field 'tvWindowsSolarHeatGainWindowsTypeLeft'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_solar_heat_gain_windows_type_left_help, "field 'ivWindowsSolarHeatGainWindowsTypeLeftHelp' and method 'onViewClicked'");
        target.ivWindowsSolarHeatGainWindowsTypeLeftHelp = Utils.castView(view, R.id.iv_windows_solar_heat_gain_windows_type_left_help, "field 'ivWindowsSolarHeatGainWindowsTypeLeftHelp'", AppCompatImageView.class);
        ivWindowsSolarHeatGainWindowsTypeLeftHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsSolarHeatGainWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.et_windows_solar_heat_gain_windows_type_left, "field 'etWindowsSolarHeatGainWindowsTypeLeft'", AppCompatEditText.class);
        target.tvWindowsPanesWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_windows_panes_windows_type_left, "field 'tvWindowsPanesWindowsTypeLeft'", AppCompatTextView.class);
        target.etWindowsPanesWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.et_windows_panes_windows_type_left, "field 'etWindowsPanesWindowsTypeLeft'", AppCompatEditText.class);
        target.flWindowsPanesWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.fl_windows_panes_windows_type_left, "field 'flWindowsPanesWindowsTypeLeft'", FrameLayout.class);
        target.tvWindowsFrameMaterialWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_windows_frame_material_windows_type_left, "field 'tvWindowsFrameMaterialWindowsTypeLeft'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.et_windows_frame_material_windows_type_left, "field 'etWindowsFrameMaterialWindowsTypeLeft' and method 'setWindowsFrameMaterialWindowsTypeLeftDropDown'");
        target.etWindowsFrameMaterialWindowsTypeLeft = Utils.castView(view, R.id.et_windows_frame_material_windows_type_left, "field 'etWindowsFrameMaterialWindowsTypeLeft'", AppCompatEditText.class);
        etWindowsFrameMaterialWindowsTypeLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsFrameMaterialWindowsTypeLeftDropDown();
            }
        });
        target.flWindowsFrameMaterialWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.fl_windows_frame_material_windows_type_left, "field 'flWindowsFrameMaterialWindowsTypeLeft'", FrameLayout.class);
        target.tvWindowsGlazingTypeWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_windows_glazing_type_windows_type_left, "field 'tvWindowsGlazingTypeWindowsTypeLeft'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.et_windows_glazing_type_windows_type_left, "field 'etWindowsGlazingTypeWindowsTypeLeft' and method 'setWindowsGlazingTypeWindowsTypeLeftDropDown'");
        target.etWindowsGlazingTypeWindowsTypeLeft = Utils.castView(view, R.id.et_windows_glazing_type_windows_type_left, "field 'etWindowsGlazingTypeWindowsTypeLeft'", AppCompatEditText.class);
        etWindowsGlazingTypeWindowsTypeLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsGlazingTypeWindowsTypeLeftDropDown();
            }
        });
        target.flWindowsGlazingTypeWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.fl_windows_glazing_type_windows_type_left, "field 'flWindowsGlazingTypeWindowsTypeLeft'", FrameLayout.class);
        target.rlWindowsTypeLeft = Utils.findRequiredViewAsType(source, R.id.rl_windows_type_left, "field 'rlWindowsTypeLeft'", RelativeLayout.class);
        // Right-side block, the last of the four per-side groups.
        target.tvWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_windows_type_right, "field 'tvWindowsTypeRight'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_type_right_help, "field 'ivWindowsTypeRightHelp' and method 'onViewClicked'");
        target.ivWindowsTypeRightHelp = Utils.castView(view, R.id.iv_windows_type_right_help, "field 'ivWindowsTypeRightHelp'", AppCompatImageView.class);
        ivWindowsTypeRightHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKnowActualWindowsTypeRightSpec = Utils.findRequiredViewAsType(source, R.id.tv_know_actual_windows_type_right_spec, "field 'tvKnowActualWindowsTypeRightSpec'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_actual_windows_type_right_spec_help, "field 'ivActualWindowsTypeRightSpecHelp' and method 'onViewClicked'");
        target.ivActualWindowsTypeRightSpecHelp = Utils.castView(view, R.id.iv_actual_windows_type_right_spec_help, "field 'ivActualWindowsTypeRightSpecHelp'", AppCompatImageView.class);
        ivActualWindowsTypeRightSpecHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_type_right_spec_yes, "field 'rbKnowActualWindowsTypeRightSpecYes' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsTypeRightSpecYes = Utils.castView(view, R.id.rb_know_actual_windows_type_right_spec_yes, "field 'rbKnowActualWindowsTypeRightSpecYes'", AppCompatRadioButton.class);
        rbKnowActualWindowsTypeRightSpecYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_know_actual_windows_type_right_spec_no, "field 'rbKnowActualWindowsTypeRightSpecNo' and method 'onRadioButtonClick'");
        target.rbKnowActualWindowsTypeRightSpecNo = Utils.castView(view, R.id.rb_know_actual_windows_type_right_spec_no, "field 'rbKnowActualWindowsTypeRightSpecNo'", AppCompatRadioButton.class);
        rbKnowActualWindowsTypeRightSpecNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        target.rgActualWindowsTypeRightSpec = Utils.findRequiredViewAsType(source, R.id.rg_actual_windows_type_right_spec, "field 'rgActualWindowsTypeRightSpec'", RadioGroup.class);
        target.tvUFactorWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_u_factor_windows_type_right, "field 'tvUFactorWindowsTypeRight'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_u_factor_windows_type_right_help, "field 'ivUFactorWindowsTypeRightHelp' and method 'onViewClicked'");
        target.ivUFactorWindowsTypeRightHelp = Utils.castView(view, R.id.iv_u_factor_windows_type_right_help, "field 'ivUFactorWindowsTypeRightHelp'", AppCompatImageView.class);
        ivUFactorWindowsTypeRightHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsUFactorWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.et_windows_u_factor_windows_type_right, "field 'etWindowsUFactorWindowsTypeRight'", AppCompatEditText.class);
        target.tvWindowsSolarHeatGainWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_windows_solar_heat_gain_windows_type_right, "field 'tvWindowsSolarHeatGainWindowsTypeRight'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_windows_solar_heat_gain_windows_type_right_help, "field 'ivWindowsSolarHeatGainWindowsTypeRightHelp' and method 'onViewClicked'");
        target.ivWindowsSolarHeatGainWindowsTypeRightHelp = Utils.castView(view, R.id.iv_windows_solar_heat_gain_windows_type_right_help, "field 'ivWindowsSolarHeatGainWindowsTypeRightHelp'", AppCompatImageView.class);
        ivWindowsSolarHeatGainWindowsTypeRightHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWindowsSolarHeatGainWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.et_windows_solar_heat_gain_windows_type_right, "field 'etWindowsSolarHeatGainWindowsTypeRight'", AppCompatEditText.class);
        target.tvWindowsPanesWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_windows_panes_windows_type_right, "field 'tvWindowsPanesWindowsTypeRight'", AppCompatTextView.class);
        target.etWindowsPanesWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.et_windows_panes_windows_type_right, "field 'etWindowsPanesWindowsTypeRight'", AppCompatEditText.class);
        target.flWindowsPanesWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.fl_windows_panes_windows_type_right, "field 'flWindowsPanesWindowsTypeRight'", FrameLayout.class);
        target.tvWindowsFrameMaterialWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_windows_frame_material_windows_type_right, "field 'tvWindowsFrameMaterialWindowsTypeRight'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.et_windows_frame_material_windows_type_right, "field 'etWindowsFrameMaterialWindowsTypeRight' and method 'setWindowsFrameMaterialWindowsTypeRightDropDown'");
        target.etWindowsFrameMaterialWindowsTypeRight = Utils.castView(view, R.id.et_windows_frame_material_windows_type_right, "field 'etWindowsFrameMaterialWindowsTypeRight'", AppCompatEditText.class);
        etWindowsFrameMaterialWindowsTypeRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsFrameMaterialWindowsTypeRightDropDown();
            }
        });
        target.flWindowsFrameMaterialWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.fl_windows_frame_material_windows_type_right, "field 'flWindowsFrameMaterialWindowsTypeRight'", FrameLayout.class);
        target.tvWindowsGlazingTypeWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_windows_glazing_type_windows_type_right, "field 'tvWindowsGlazingTypeWindowsTypeRight'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.et_windows_glazing_type_windows_type_right, "field 'etWindowsGlazingTypeWindowsTypeRight' and method 'setWindowsGlazingTypeWindowsTypeRightDropDown'");
        target.etWindowsGlazingTypeWindowsTypeRight = Utils.castView(view, R.id.et_windows_glazing_type_windows_type_right, "field 'etWindowsGlazingTypeWindowsTypeRight'", AppCompatEditText.class);
        etWindowsGlazingTypeWindowsTypeRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWindowsGlazingTypeWindowsTypeRightDropDown();
            }
        });
        target.flWindowsGlazingTypeWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.fl_windows_glazing_type_windows_type_right, "field 'flWindowsGlazingTypeWindowsTypeRight'", FrameLayout.class);
        target.rlWindowsTypeRight = Utils.findRequiredViewAsType(source, R.id.rl_windows_type_right, "field 'rlWindowsTypeRight'", RelativeLayout.class);
        // Outer container for all of the window views.
        target.rlWindow = Utils.findRequiredViewAsType(source, R.id.rl_window, "field 'rlWindow'", RelativeLayout.class);
        // The header and the have-windows question are bound after the sections they control.
        // Lookup order has no effect on behaviour.
        target.tvHeaderWindows = Utils.findRequiredViewAsType(source, R.id.tv_header_windows, "field 'tvHeaderWindows'", AppCompatTextView.class);
        target.tvHaveWindows = Utils.findRequiredViewAsType(source, R.id.tv_have_windows, "field 'tvHaveWindows'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_have_windows_help, "field 'ivHaveWindowsHelp' and method 'onViewClicked'");
        target.ivHaveWindowsHelp = Utils.castView(view, R.id.iv_have_windows_help, "field 'ivHaveWindowsHelp'", AppCompatImageView.class);
        ivHaveWindowsHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The have-windows yes and no buttons also use the shared radio handler.
        view = Utils.findRequiredView(source, R.id.rb_have_windows_yes, "field 'rbHaveWindowsYes' and method 'onRadioButtonClick'");
        target.rbHaveWindowsYes = Utils.castView(view, R.id.rb_have_windows_yes, "field 'rbHaveWindowsYes'", AppCompatRadioButton.class);
        rbHaveWindowsYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_have_windows_no, "field 'rbHaveWindowsNo' and method 'onRadioButtonClick'");
        target.rbHaveWindowsNo = Utils.castView(view, R.id.rb_have_windows_no, "field 'rbHaveWindowsNo'", AppCompatRadioButton.class);
        rbHaveWindowsNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClick(Utils.<AppCompatRadioButton>castParam(p0, "doClick", 0, "onRadioButtonClick", 0, AppCompatRadioButton.class));
            }
        });
        // Group for the have-windows answers. It is bound as a field with no listener.
        target.rgHaveWindows = Utils.findRequiredViewAsType(source, R.id.rg_have_windows, "field 'rgHaveWindows'", RadioGroup.class);
        // The skylights help icon is looked up only for its click. Its description names a method
        // but no field, so no activity field is set. The view lives only in the binder field used
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_have_skylights_help, "method 'onViewClicked'");
        ivHaveSkylightsHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It clears the activity's view fields so they no
     * longer point at views, then removes every click listener so none can still call into the
     * activity. It may be called only once per binder.
     */
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the activity's fields can still be
        // reached below.
        WindowAndSkylightActivity target = this.target;
        // A second call finds the field already null and throws IllegalStateException, instead of
        // dereferencing binder fields that were cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step. If a later step throws, this binder still counts as
        // unbound, and a retry fails on the check above.
        this.target = null;

        // Fields are cleared in the same order the constructor assigned them. The skylights help
        // icon is missing from this list because no activity field was ever set for it.
        target.toolbar = null;
        target.rgHaveSkylights = null;
        target.rbHaveSkylightsYes = null;
        target.rbHaveSkylightsNo = null;
        target.tvSkylightArea = null;
        target.ivSkylightAreaHelp = null;
        target.etSkylightArea = null;
        target.tvKnowActualSkylightSpec = null;
        target.ivActualSkylightSpecHelp = null;
        target.rbKnowActualSkylightSpecYes = null;
        target.rbKnowActualSkylightSpecNo = null;
        target.rgActualSkylightSpec = null;
        target.tvUFactor = null;
        target.ivUFactorHelp = null;
        target.etUFactor = null;
        target.tvSolarHeatGain = null;
        target.ivSolarHeatGainHelp = null;
        target.etSolarHeatGain = null;
        target.tvSkylightType = null;
        target.ivSkylightTypeHelp = null;
        target.tvPanes = null;
        target.etPanes = null;
        target.flPanes = null;
        target.tvFrameMaterial = null;
        target.etFrameMaterial = null;
        target.flFrameMaterial = null;
        target.tvGlazingType = null;
        target.etGlazingType = null;
        target.flGlazingType = null;
        target.rlSkylights = null;
        target.tvWindowsAreaFront = null;
        target.etWindowsAreaFront = null;
        target.tvWindowsAreaBack = null;
        target.etWindowsAreaBack = null;
        target.tvWindowsAreaLeft = null;
        target.etWindowsAreaLeft = null;
        target.tvWindowsAreaRight = null;
        target.etWindowsAreaRight = null;
        target.tvQuestionWindowTypesSame = null;
        target.tvQuestionWindowTypesSameNote = null;
        target.rbWindowTypesSameYes = null;
        target.rbWindowTypesSameNo = null;
        target.tvWindowsType = null;
        target.ivWindowsTypeHelp = null;
        target.tvKnowActualWindowsSpec = null;
        target.ivActualWindowsSpecHelp = null;
        target.rbKnowActualWindowsSpecYes = null;
        target.rbKnowActualWindowsSpecNo = null;
        target.rgActualWindowsSpec = null;
        target.etWindowsUFactor = null;
        target.tvWindowsSolarHeatGain = null;
        target.ivWindowsSolarHeatGainHelp = null;
        target.etWindowsSolarHeatGain = null;
        target.tvWindowsPanes = null;
        target.etWindowsPanes = null;
        target.flWindowsPanes = null;
        target.tvWindowsFrameMaterial = null;
        target.etWindowsFrameMaterial = null;
        target.flWindowsFrameMaterial = null;
        target.tvWindowsGlazingType = null;
        target.etWindowsGlazingType = null;
        target.flWindowsGlazingType = null;
        target.rlWindowsType = null;
        target.tvWindowsTypeFront = null;
        target.ivWindowsTypeFrontHelp = null;
        target.tvKnowActualWindowsTypeFrontSpec = null;
        target.ivActualWindowsTypeFrontSpecHelp = null;
        target.rbKnowActualWindowsTypeFrontSpecYes = null;
        target.rbKnowActualWindowsTypeFrontSpecNo = null;
        target.rgActualWindowsTypeFrontSpec = null;
        target.tvWindowsUFactor = null;
        target.ivWindowsUFactorHelp = null;
        target.tvUFactorWindowsTypeFront = null;
        target.ivUFactorWindowsTypeFrontHelp = null;
        target.etWindowsUFactorWindowsTypeFront = null;
        target.tvWindowsSolarHeatGainWindowsTypeFront = null;
        target.ivWindowsSolarHeatGainWindowsTypeFrontHelp = null;
        target.etWindowsSolarHeatGainWindowsTypeFront = null;
        target.tvWindowsPanesWindowsTypeFront = null;
        target.etWindowsPanesWindowsTypeFront = null;
        target.flWindowsPanesWindowsTypeFront = null;
        target.tvWindowsFrameMaterialWindowsTypeFront = null;
        target.etWindowsFrameMaterialWindowsTypeFront = null;
        target.flWindowsFrameMaterialWindowsTypeFront = null;
        target.tvWindowsGlazingTypeWindowsTypeFront = null;
        target.etWindowsGlazingTypeWindowsTypeFront = null;
        target.flWindowsGlazingTypeWindowsTypeFront = null;
        target.rlWindowsTypeFront = null;
        target.tvWindowsTypeBack = null;
        target.ivWindowsTypeBackHelp = null;
        target.tvKnowActualWindowsTypeBackSpec = null;
        target.ivActualWindowsTypeBackSpecHelp = null;
        target.rbKnowActualWindowsTypeBackSpecYes = null;
        target.rbKnowActualWindowsTypeBackSpecNo = null;
        target.rgActualWindowsTypeBackSpec = null;
        target.tvUFactorWindowsTypeBack = null;
        target.ivUFactorWindowsTypeBackHelp = null;
        target.etWindowsUFactorWindowsTypeBack = null;
        target.tvWindowsSolarHeatGainWindowsTypeBack = null;
        target.ivWindowsSolarHeatGainWindowsTypeBackHelp = null;
        target.etWindowsSolarHeatGainWindowsTypeBack = null;
        target.tvWindowsPanesWindowsTypeBack = null;
        target.etWindowsPanesWindowsTypeBack = null;
        target.flWindowsPanesWindowsTypeBack = null;
        target.tvWindowsFrameMaterialWindowsTypeBack = null;
        target.etWindowsFrameMaterialWindowsTypeBack = null;
        target.flWindowsFrameMaterialWindowsTypeBack = null;
        target.tvWindowsGlazingTypeWindowsTypeBack = null;
        target.etWindowsGlazingTypeWindowsTypeBack = null;
        target.flWindowsGlazingTypeWindowsTypeBack = null;
        target.rlWindowsTypeBack = null;
        target.tvWindowsTypeLeft = null;
        target.ivWindowsTypeLeftHelp = null;
        target.tvKnowActualWindowsTypeLeftSpec = null;
        target.ivActualWindowsTypeLeftSpecHelp = null;
        target.rbKnowActualWindowsTypeLeftSpecYes = null;
        target.rbKnowActualWindowsTypeLeftSpecNo = null;
        target.rgActualWindowsTypeLeftSpec = null;
        target.tvUFactorWindowsTypeLeft = null;
        target.ivUFactorWindowsTypeLeftHelp = null;
        target.etWindowsUFactorWindowsTypeLeft = null;
        target.tvWindowsSolarHeatGainWindowsTypeLeft = null;
        target.ivWindowsSolarHeatGainWindowsTypeLeftHelp = null;
        target.etWindowsSolarHeatGainWindowsTypeLeft = null;
        target.tvWindowsPanesWindowsTypeLeft = null;
        target.etWindowsPanesWindowsTypeLeft = null;
        target.flWindowsPanesWindowsTypeLeft = null;
        target.tvWindowsFrameMaterialWindowsTypeLeft = null;
        target.etWindowsFrameMaterialWindowsTypeLeft = null;
        target.flWindowsFrameMaterialWindowsTypeLeft = null;
        target.tvWindowsGlazingTypeWindowsTypeLeft = null;
        target.etWindowsGlazingTypeWindowsTypeLeft = null;
        target.flWindowsGlazingTypeWindowsTypeLeft = null;
        target.rlWindowsTypeLeft = null;
        target.tvWindowsTypeRight = null;
        target.ivWindowsTypeRightHelp = null;
        target.tvKnowActualWindowsTypeRightSpec = null;
        target.ivActualWindowsTypeRightSpecHelp = null;
        target.rbKnowActualWindowsTypeRightSpecYes = null;
        target.rbKnowActualWindowsTypeRightSpecNo = null;
        target.rgActualWindowsTypeRightSpec = null;
        target.tvUFactorWindowsTypeRight = null;
        target.ivUFactorWindowsTypeRightHelp = null;
        target.etWindowsUFactorWindowsTypeRight = null;
        target.tvWindowsSolarHeatGainWindowsTypeRight = null;
        target.ivWindowsSolarHeatGainWindowsTypeRightHelp = null;
        target.etWindowsSolarHeatGainWindowsTypeRight = null;
        target.tvWindowsPanesWindowsTypeRight = null;
        target.etWindowsPanesWindowsTypeRight = null;
        target.flWindowsPanesWindowsTypeRight = null;
        target.tvWindowsFrameMaterialWindowsTypeRight = null;
        target.etWindowsFrameMaterialWindowsTypeRight = null;
        target.flWindowsFrameMaterialWindowsTypeRight = null;
        target.tvWindowsGlazingTypeWindowsTypeRight = null;
        target.etWindowsGlazingTypeWindowsTypeRight = null;
        target.flWindowsGlazingTypeWindowsTypeRight = null;
        target.rlWindowsTypeRight = null;
        target.rlWindow = null;
        target.tvHeaderWindows = null;
        target.tvHaveWindows = null;
        target.ivHaveWindowsHelp = null;
        target.rbHaveWindowsYes = null;
        target.rbHaveWindowsNo = null;
        target.rgHaveWindows = null;

        // Removing each listener drops its reference to the captured activity, and each binder
        // field is then cleared. All 57 listener views are handled in constructor order. Any one
        // that is null would throw here and leave the rest still attached.
        rbHaveSkylightsYesClickView.setOnClickListener(null);
        rbHaveSkylightsYesClickView = null;
        rbHaveSkylightsNoClickView.setOnClickListener(null);
        rbHaveSkylightsNoClickView = null;
        ivSkylightAreaHelpClickView.setOnClickListener(null);
        ivSkylightAreaHelpClickView = null;
        ivActualSkylightSpecHelpClickView.setOnClickListener(null);
        ivActualSkylightSpecHelpClickView = null;
        rbKnowActualSkylightSpecYesClickView.setOnClickListener(null);
        rbKnowActualSkylightSpecYesClickView = null;
        rbKnowActualSkylightSpecNoClickView.setOnClickListener(null);
        rbKnowActualSkylightSpecNoClickView = null;
        ivUFactorHelpClickView.setOnClickListener(null);
        ivUFactorHelpClickView = null;
        ivSolarHeatGainHelpClickView.setOnClickListener(null);
        ivSolarHeatGainHelpClickView = null;
        ivSkylightTypeHelpClickView.setOnClickListener(null);
        ivSkylightTypeHelpClickView = null;
        etFrameMaterialClickView.setOnClickListener(null);
        etFrameMaterialClickView = null;
        etGlazingTypeClickView.setOnClickListener(null);
        etGlazingTypeClickView = null;
        rbWindowTypesSameYesClickView.setOnClickListener(null);
        rbWindowTypesSameYesClickView = null;
        rbWindowTypesSameNoClickView.setOnClickListener(null);
        rbWindowTypesSameNoClickView = null;
        ivWindowsTypeHelpClickView.setOnClickListener(null);
        ivWindowsTypeHelpClickView = null;
        ivActualWindowsSpecHelpClickView.setOnClickListener(null);
        ivActualWindowsSpecHelpClickView = null;
        rbKnowActualWindowsSpecYesClickView.setOnClickListener(null);
        rbKnowActualWindowsSpecYesClickView = null;
        rbKnowActualWindowsSpecNoClickView.setOnClickListener(null);
        rbKnowActualWindowsSpecNoClickView = null;
        ivWindowsSolarHeatGainHelpClickView.setOnClickListener(null);
        ivWindowsSolarHeatGainHelpClickView = null;
        etWindowsFrameMaterialClickView.setOnClickListener(null);
        etWindowsFrameMaterialClickView = null;
        etWindowsGlazingTypeClickView.setOnClickListener(null);
        etWindowsGlazingTypeClickView = null;
        ivWindowsTypeFrontHelpClickView.setOnClickListener(null);
        ivWindowsTypeFrontHelpClickView = null;
        ivActualWindowsTypeFrontSpecHelpClickView.setOnClickListener(null);
        ivActualWindowsTypeFrontSpecHelpClickView = null;
        rbKnowActualWindowsTypeFrontSpecYesClickView.setOnClickListener(null);
        rbKnowActualWindowsTypeFrontSpecYesClickView = null;
        rbKnowActualWindowsTypeFrontSpecNoClickView.setOnClickListener(null);
        rbKnowActualWindowsTypeFrontSpecNoClickView = null;
        ivWindowsUFactorHelpClickView.setOnClickListener(null);
        ivWindowsUFactorHelpClickView = null;
        ivUFactorWindowsTypeFrontHelpClickView.setOnClickListener(null);
        ivUFactorWindowsTypeFrontHelpClickView = null;
        ivWindowsSolarHeatGainWindowsTypeFrontHelpClickView.setOnClickListener(null);
        ivWindowsSolarHeatGainWindowsTypeFrontHelpClickView = null;
        etWindowsFrameMaterialWindowsTypeFrontClickView.setOnClickListener(null);
        etWindowsFrameMaterialWindowsTypeFrontClickView = null;
        etWindowsGlazingTypeWindowsTypeFrontClickView.setOnClickListener(null);
        etWindowsGlazingTypeWindowsTypeFrontClickView = null;
        ivWindowsTypeBackHelpClickView.setOnClickListener(null);
        ivWindowsTypeBackHelpClickView = null;
        ivActualWindowsTypeBackSpecHelpClickView.setOnClickListener(null);
        ivActualWindowsTypeBackSpecHelpClickView = null;
        rbKnowActualWindowsTypeBackSpecYesClickView.setOnClickListener(null);
        rbKnowActualWindowsTypeBackSpecYesClickView = null;
        rbKnowActualWindowsTypeBackSpecNoClickView.setOnClickListener(null);
        rbKnowActualWindowsTypeBackSpecNoClickView = null;
        ivUFactorWindowsTypeBackHelpClickView.setOnClickListener(null);
        ivUFactorWindowsTypeBackHelpClickView = null;
        ivWindowsSolarHeatGainWindowsTypeBackHelpClickView.setOnClickListener(null);
        ivWindowsSolarHeatGainWindowsTypeBackHelpClickView = null;
        etWindowsFrameMaterialWindowsTypeBackClickView.setOnClickListener(null);
        etWindowsFrameMaterialWindowsTypeBackClickView = null;
        etWindowsGlazingTypeWindowsTypeBackClickView.setOnClickListener(null);
        etWindowsGlazingTypeWindowsTypeBackClickView = null;
        ivWindowsTypeLeftHelpClickView.setOnClickListener(null);
        ivWindowsTypeLeftHelpClickView = null;
        ivActualWindowsTypeLeftSpecHelpClickView.setOnClickListener(null);
        ivActualWindowsTypeLeftSpecHelpClickView = null;
        rbKnowActualWindowsTypeLeftSpecYesClickView.setOnClickListener(null);
        rbKnowActualWindowsTypeLeftSpecYesClickView = null;
        rbKnowActualWindowsTypeLeftSpecNoClickView.setOnClickListener(null);
        rbKnowActualWindowsTypeLeftSpecNoClickView = null;
        ivUFactorWindowsTypeLeftHelpClickView.setOnClickListener(null);
        ivUFactorWindowsTypeLeftHelpClickView = null;
        ivWindowsSolarHeatGainWindowsTypeLeftHelpClickView.setOnClickListener(null);
        ivWindowsSolarHeatGainWindowsTypeLeftHelpClickView = null;
        etWindowsFrameMaterialWindowsTypeLeftClickView.setOnClickListener(null);
        etWindowsFrameMaterialWindowsTypeLeftClickView = null;
        etWindowsGlazingTypeWindowsTypeLeftClickView.setOnClickListener(null);
        etWindowsGlazingTypeWindowsTypeLeftClickView = null;
        ivWindowsTypeRightHelpClickView.setOnClickListener(null);
        ivWindowsTypeRightHelpClickView = null;
        ivActualWindowsTypeRightSpecHelpClickView.setOnClickListener(null);
        ivActualWindowsTypeRightSpecHelpClickView = null;
        rbKnowActualWindowsTypeRightSpecYesClickView.setOnClickListener(null);
        rbKnowActualWindowsTypeRightSpecYesClickView = null;
        rbKnowActualWindowsTypeRightSpecNoClickView.setOnClickListener(null);
        rbKnowActualWindowsTypeRightSpecNoClickView = null;
        ivUFactorWindowsTypeRightHelpClickView.setOnClickListener(null);
        ivUFactorWindowsTypeRightHelpClickView = null;
        ivWindowsSolarHeatGainWindowsTypeRightHelpClickView.setOnClickListener(null);
        ivWindowsSolarHeatGainWindowsTypeRightHelpClickView = null;
        etWindowsFrameMaterialWindowsTypeRightClickView.setOnClickListener(null);
        etWindowsFrameMaterialWindowsTypeRightClickView = null;
        etWindowsGlazingTypeWindowsTypeRightClickView.setOnClickListener(null);
        etWindowsGlazingTypeWindowsTypeRightClickView = null;
        rbHaveWindowsYesClickView.setOnClickListener(null);
        rbHaveWindowsYesClickView = null;
        rbHaveWindowsNoClickView.setOnClickListener(null);
        rbHaveWindowsNoClickView = null;
        ivHaveWindowsHelpClickView.setOnClickListener(null);
        ivHaveWindowsHelpClickView = null;
        // The last listener removed is the field-less skylights help icon, so its listener is also
        // detached.
        ivHaveSkylightsHelpClickView.setOnClickListener(null);
        ivHaveSkylightsHelpClickView = null;
    }
}
