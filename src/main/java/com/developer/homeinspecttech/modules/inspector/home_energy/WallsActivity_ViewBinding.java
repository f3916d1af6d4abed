/*
 * Looks up the walls screen's views under a given root view, stores them in fields of a
 * WallsActivity, and wires the clickable ones to that activity's handler methods. The constructor
 * does every lookup in one pass and throws as soon as a required id is missing or has the wrong
 * widget type. Help icons go to onViewClicked and the yes/no radio buttons go to
 * onRadioButtonClicked, both of which receive the tapped view. Each exterior-finish and
 * insulation-level field calls its own no-argument dropdown method. unbind may be called once: it
 * nulls the activity's view fields and removes every listener the constructor attached, using the
 * view references kept for that purpose.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

/**
 * Implements Unbinder so the owner can release the bindings. The activity is reachable from here
 * only through target, and unbind clears it.
 */
@SuppressWarnings("unchecked")
public class WallsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, and that null is how a second unbind call is
     * detected.
     */
    private WallsActivity target;

    /**
     * Each of these 22 fields holds a view that got a click listener in the constructor, so unbind
     * can remove that listener later. For the four help icons bound last, this is the only
     * reference kept, since the activity has no field for them.
     */
    private View view7f0b0159;
    private View view7f0b0153;
    private View view7f0b0150;
    private View view7f0b0157;
    private View view7f0b04e2;
    private View view7f0b04c1;
    private View view7f0b02af;
    private View view7f0b02ae;
    private View view7f0b02b6;
    private View view7f0b02b5;
    private View view7f0b02bd;
    private View view7f0b02bc;
    private View view7f0b0307;
    private View view7f0b0306;
    private View view7f0b036e;
    private View view7f0b036d;
    private View view7f0b056a;
    private View view7f0b04df;
    private View view7f0b0165;
    private View view7f0b0163;
    private View view7f0b0167;
    private View view7f0b015b;

    /**
     * Searches the window's decor view, so this must run after the activity has set its content
     * view. Before that, the layout's ids cannot be found and the first lookup, the toolbar,
     * throws.
     */
    public WallsActivity_ViewBinding(WallsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. target is final because the anonymous listeners
     * below capture it, which keeps the activity reachable from each bound view until unbind
     * removes the listener.
     */
    public WallsActivity_ViewBinding(final WallsActivity target, View source) {
        this.target = target;

        View view;



        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent under source or the view is not of the given class. The layout must therefore
        // contain every id used here, and a failure partway leaves the earlier fields already
        // assigned and their listeners attached.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llWallConstruction = Utils.findRequiredViewAsType(source, R.id.ll_wall_construction, "field 'llWallConstruction'", LinearLayout.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast. The same instance thus lands in the activity field and in the view field that
        // unbind later uses to detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_wall_all_alert_help, "field 'ivWallAllAlert' and method 'onViewClicked'");
        target.ivWallAllAlert = Utils.castView(view, R.id.iv_wall_all_alert_help, "field 'ivWallAllAlert'", AppCompatImageView.class);
        view7f0b0159 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending. A fast double tap therefore reaches the activity's
        // handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through because eight help icons in this class share
                // onViewClicked. The handler has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // The front, left and right help icons repeat the same pattern as the all-walls alert icon
        // above. The back icon is bound separately at the end without an activity field.
        view = Utils.findRequiredView(source, R.id.iv_wall_construction_front_help, "field 'ivWallConstructionFront' and method 'onViewClicked'");
        target.ivWallConstructionFront = Utils.castView(view, R.id.iv_wall_construction_front_help, "field 'ivWallConstructionFront'", AppCompatImageView.class);
        view7f0b0153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wall_construction_left_help, "field 'ivWallConstructionLeft' and method 'onViewClicked'");
        target.ivWallConstructionLeft = Utils.castView(view, R.id.iv_wall_construction_left_help, "field 'ivWallConstructionLeft'", AppCompatImageView.class);
        view7f0b0150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wall_construction_right_help, "field 'ivWallConstructionRight' and method 'onViewClicked'");
        target.ivWallConstructionRight = Utils.castView(view, R.id.iv_wall_construction_right_help, "field 'ivWallConstructionRight'", AppCompatImageView.class);
        view7f0b0157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio buttons get ordinary click listeners rather than a RadioGroup checked-change
        // listener. onRadioButtonClicked therefore runs on every tap, even on a button that was
        // already checked, and receives the button itself so it can tell the four yes/no buttons
        // apart by id.
        view = Utils.findRequiredView(source, R.id.rb_wall_construction_yes, "field 'rbWallConstructionYes' and method 'onRadioButtonClicked'");
        target.rbWallConstructionYes = Utils.castView(view, R.id.rb_wall_construction_yes, "field 'rbWallConstructionYes'", AppCompatRadioButton.class);
        view7f0b04e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(p0);
            }
        });
        // The group is bound as a field only, with no listener. Selection changes reach the
        // activity solely through its buttons' click handlers above and below.
        target.rgConstruction = Utils.findRequiredViewAsType(source, R.id.rg_construction, "field 'rgConstruction'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_wall_construction_no, "field 'rbWallConstructionNo' and method 'onRadioButtonClicked'");
        target.rbWallConstructionNo = Utils.castView(view, R.id.rb_wall_construction_no, "field 'rbWallConstructionNo'", AppCompatRadioButton.class);
        view7f0b04c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(p0);
            }
        });
        // The four side containers and the general construction field are field bindings with no
        // listener attached here; any reaction to them happens in the activity.
        target.llWallConstructionBack = Utils.findRequiredViewAsType(source, R.id.ll_wall_construction_back, "field 'llWallConstructionBack'", LinearLayout.class);
        target.llWallConstructionFront = Utils.findRequiredViewAsType(source, R.id.ll_wall_construction_front, "field 'llWallConstructionFront'", LinearLayout.class);
        target.llWallConstructionLeft = Utils.findRequiredViewAsType(source, R.id.ll_wall_construction_left, "field 'llWallConstructionLeft'", LinearLayout.class);
        target.llWallConstructionRight = Utils.findRequiredViewAsType(source, R.id.ll_wall_construction_right, "field 'llWallConstructionRight'", LinearLayout.class);
        target.etConstruction = Utils.findRequiredViewAsType(source, R.id.et_construction, "field 'etConstruction'", AppCompatEditText.class);
        // A tap on this text field calls setExteriorFinishDropDown without passing the view. For
        // that reason each finish and insulation field, general and per side, has its own handler
        // method instead of one shared handler.
        view = Utils.findRequiredView(source, R.id.et_exterior_finish, "field 'etExteriorFinish' and method 'setExteriorFinishDropDown'");
        target.etExteriorFinish = Utils.castView(view, R.id.et_exterior_finish, "field 'etExteriorFinish'", AppCompatEditText.class);
        view7f0b02af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setExteriorFinishDropDown();
            }
        });
        // Same tap-to-dropdown wiring for the general insulation level. Its view field is kept so
        // unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.et_insulation_level, "field 'etInsulationLevel' and method 'setInsulationLevelDropDown'");
        target.etInsulationLevel = Utils.castView(view, R.id.et_insulation_level, "field 'etInsulationLevel'", AppCompatEditText.class);
        view7f0b02ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setInsulationLevelDropDown();
            }
        });
        // Each side's construction field is bound without a handler, while that side's finish and
        // insulation fields each open their own dropdown. The block repeats for front, back, left
        // and right, in that order.
        target.etFrontConstruction = Utils.findRequiredViewAsType(source, R.id.et_front_construction, "field 'etFrontConstruction'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.et_front_exterior_finish, "field 'etFrontExteriorFinish' and method 'setFrontExteriorFinishDropDown'");
        target.etFrontExteriorFinish = Utils.castView(view, R.id.et_front_exterior_finish, "field 'etFrontExteriorFinish'", AppCompatEditText.class);
        view7f0b02b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFrontExteriorFinishDropDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_front_insulation_level, "field 'etFrontInsulationLevel' and method 'setFrontInsulationLevelDropDown'");
        target.etFrontInsulationLevel = Utils.castView(view, R.id.et_front_insulation_level, "field 'etFrontInsulationLevel'", AppCompatEditText.class);
        view7f0b02b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFrontInsulationLevelDropDown();
            }
        });
        target.etBackConstruction = Utils.findRequiredViewAsType(source, R.id.et_back_construction, "field 'etBackConstruction'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.et_back_exterior_finish, "field 'etBackExteriorFinish' and method 'setBackExteriorFinishDropDown'");
        target.etBackExteriorFinish = Utils.castView(view, R.id.et_back_exterior_finish, "field 'etBackExteriorFinish'", AppCompatEditText.class);
        view7f0b02bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBackExteriorFinishDropDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_back_insulation_level, "field 'etBackInsulationLevel' and method 'setBackInsulationLevelDropDown'");
        target.etBackInsulationLevel = Utils.castView(view, R.id.et_back_insulation_level, "field 'etBackInsulationLevel'", AppCompatEditText.class);
        view7f0b02bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBackInsulationLevelDropDown();
            }
        });
        target.etLeftConstruction = Utils.findRequiredViewAsType(source, R.id.et_left_construction, "field 'etLeftConstruction'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.et_left_exterior_finish, "field 'etLeftExteriorFinish' and method 'setLeftExteriorFinishDropDown'");
        target.etLeftExteriorFinish = Utils.castView(view, R.id.et_left_exterior_finish, "field 'etLeftExteriorFinish'", AppCompatEditText.class);
        view7f0b0307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLeftExteriorFinishDropDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_left_insulation_level, "field 'etLeftInsulationLevel' and method 'setLeftInsulationLevelDropDown'");
        target.etLeftInsulationLevel = Utils.castView(view, R.id.et_left_insulation_level, "field 'etLeftInsulationLevel'", AppCompatEditText.class);
        view7f0b0306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLeftInsulationLevelDropDown();
            }
        });
        target.etRightConstruction = Utils.findRequiredViewAsType(source, R.id.et_right_construction, "field 'etRightConstruction'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.et_right_exterior_finish, "field 'etRightExteriorFinish' and method 'setRightExteriorFinishDropDown'");
        target.etRightExteriorFinish = Utils.castView(view, R.id.et_right_exterior_finish, "field 'etRightExteriorFinish'", AppCompatEditText.class);
        view7f0b036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRightExteriorFinishDropDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_right_insulation_level, "field 'etRightInsulationLevel' and method 'setRightInsulationLevelDropDown'");
        target.etRightInsulationLevel = Utils.castView(view, R.id.et_right_insulation_level, "field 'etRightInsulationLevel'", AppCompatEditText.class);
        view7f0b036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRightInsulationLevelDropDown();
            }
        });
        // The townhouse position field comes next. The yes/no pair that follows also routes to
        // onRadioButtonClicked, so that one handler serves both the wall-construction and the
        // townhouse/duplex questions.
        target.etPositionOfTownhouseUnit = Utils.findRequiredViewAsType(source, R.id.et_position_of_townhouse_unit, "field 'etPositionOfTownhouseUnit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.rb_townhouse_duplex_yes, "field 'rbTownhouseDuplexYes' and method 'onRadioButtonClicked'");
        target.rbTownhouseDuplexYes = Utils.castView(view, R.id.rb_townhouse_duplex_yes, "field 'rbTownhouseDuplexYes'", AppCompatRadioButton.class);
        view7f0b056a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_townhouse_duplex_no, "field 'rbTownhouseDuplexNo' and method 'onRadioButtonClicked'");
        target.rbTownhouseDuplexNo = Utils.castView(view, R.id.rb_townhouse_duplex_no, "field 'rbTownhouseDuplexNo'", AppCompatRadioButton.class);
        view7f0b04df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(p0);
            }
        });
        // Both the linear and the frame container for the townhouse position are bound as fields
        // only, with no click handling.
        target.llPositionOfTownhouseUnit = Utils.findRequiredViewAsType(source, R.id.ll_position_of_townhouse_unit, "field 'llPositionOfTownhouseUnit'", LinearLayout.class);
        target.flPositionOfTownhouseUnit = Utils.findRequiredViewAsType(source, R.id.fl_position_of_townhouse_unit, "field 'flPositionOfTownhouseUnit'", FrameLayout.class);
        // These four help icons are bound for clicks only. The activity has no field for them, so
        // the handler sees them only through its view argument, and the view field is the one
        // reference unbind can use.
        view = Utils.findRequiredView(source, R.id.iv_home_townhouse_or_duplex_help, "method 'onViewClicked'");
        view7f0b0165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_position_of_townhouse_unit_help, "method 'onViewClicked'");
        view7f0b0163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wall_const_help, "method 'onViewClicked'");
        view7f0b0167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last binding. Adding a clickable view means adding a matching view field and
        // a matching detach pair in unbind.
        view = Utils.findRequiredView(source, R.id.iv_wall_construction_back_help, "method 'onViewClicked'");
        view7f0b015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    /**
     * Releases the bindings. It may be called only once, and afterwards the activity's bound
     * fields are null and must not be used.
     */
    @Override
    public void unbind() {
        WallsActivity target = this.target;
        // A second call finds target already null and throws instead of working on views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this object drops its activity reference while the local copy is used
        // for the nulling below.
        this.target = null;



        // Nulls the activity's view fields in the order they were bound. The four click-only help
        // icons have no field, so they do not appear here.
        target.toolbar = null;
        target.llWallConstruction = null;
        target.ivWallAllAlert = null;
        target.ivWallConstructionFront = null;
        target.ivWallConstructionLeft = null;
        target.ivWallConstructionRight = null;
        target.rbWallConstructionYes = null;
        target.rgConstruction = null;
        target.rbWallConstructionNo = null;
        target.llWallConstructionBack = null;
        target.llWallConstructionFront = null;
        target.llWallConstructionLeft = null;
        target.llWallConstructionRight = null;
        target.etConstruction = null;
        target.etExteriorFinish = null;
        target.etInsulationLevel = null;
        target.etFrontConstruction = null;
        target.etFrontExteriorFinish = null;
        target.etFrontInsulationLevel = null;
        target.etBackConstruction = null;
        target.etBackExteriorFinish = null;
        target.etBackInsulationLevel = null;
        target.etLeftConstruction = null;
        target.etLeftExteriorFinish = null;
        target.etLeftInsulationLevel = null;
        target.etRightConstruction = null;
        target.etRightExteriorFinish = null;
        target.etRightInsulationLevel = null;
        target.etPositionOfTownhouseUnit = null;
        target.rbTownhouseDuplexYes = null;
        target.rbTownhouseDuplexNo = null;
        target.llPositionOfTownhouseUnit = null;
        target.flPositionOfTownhouseUnit = null;

        // Removing each listener drops the activity reference that the listener captured, and
        // nulling the field releases the view from this object. These calls rely on every view
        // field being set, which holds because the constructor either assigned all of them or
        // threw.
        view7f0b0159.setOnClickListener(null);
        view7f0b0159 = null;
        view7f0b0153.setOnClickListener(null);
        view7f0b0153 = null;
        view7f0b0150.setOnClickListener(null);
        view7f0b0150 = null;
        view7f0b0157.setOnClickListener(null);
        view7f0b0157 = null;
        view7f0b04e2.setOnClickListener(null);
        view7f0b04e2 = null;
        view7f0b04c1.setOnClickListener(null);
        view7f0b04c1 = null;
        view7f0b02af.setOnClickListener(null);
        view7f0b02af = null;
        view7f0b02ae.setOnClickListener(null);
        view7f0b02ae = null;
        view7f0b02b6.setOnClickListener(null);
        view7f0b02b6 = null;
        view7f0b02b5.setOnClickListener(null);
        view7f0b02b5 = null;
        view7f0b02bd.setOnClickListener(null);
        view7f0b02bd = null;
        view7f0b02bc.setOnClickListener(null);
        view7f0b02bc = null;
        view7f0b0307.setOnClickListener(null);
        view7f0b0307 = null;
        view7f0b0306.setOnClickListener(null);
        view7f0b0306 = null;
        view7f0b036e.setOnClickListener(null);
        view7f0b036e = null;
        view7f0b036d.setOnClickListener(null);
        view7f0b036d = null;
        view7f0b056a.setOnClickListener(null);
        view7f0b056a = null;
        view7f0b04df.setOnClickListener(null);
        view7f0b04df = null;
        view7f0b0165.setOnClickListener(null);
        view7f0b0165 = null;
        view7f0b0163.setOnClickListener(null);
        view7f0b0163 = null;
        view7f0b0167.setOnClickListener(null);
        view7f0b0167 = null;
        // This is the last of 22 remove-and-null pairs, one for each setOnClickListener call in
        // the constructor.
        view7f0b015b.setOnClickListener(null);
        view7f0b015b = null;
    }
}
