/*
 * Finds every widget of the roof, attic and foundation entry screen by its layout id and stores
 * each one in a field of RoofAtticFoundationActivity. It also sends taps on help icons, drop-down
 * style text fields and the two "enter a second" checkboxes back to methods on that activity. The
 * constructor does all lookups and listener wiring in one pass, so the activity's view fields can
 * be used as soon as it returns. The binding keeps the activity and every view it gave a listener.
 * unbind() then clears the activity's fields and detaches those listeners, and may be called at
 * most once.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

/**
 * Implements Unbinder so the code holding this object can release everything through that one
 * interface method without knowing the concrete class.
 */
public class RoofAtticFoundationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null from construction until unbind(), which
     * nulls it first and uses that null as its "already cleared" marker.
     */
    private RoofAtticFoundationActivity target;

    /**
     * Each View field declared here keeps one clickable view that received a listener in the
     * constructor, so unbind() can remove that listener later. There are 24 of them, one per
     * setOnClickListener call below. Widgets bound without a listener are not kept by this class.
     */
    private View view2131361814;

    private View view2131361822;

    private View view2131361872;

    private View view2131361828;

    private View view2131361808;

    private View view2131361826;

    private View view2131361860;

    private View view2131361816;

    private View view2131361824;

    private View view2131361835;

    private View view2131361873;

    private View view2131361815;

    private View view2131361823;

    private View view2131361830;

    private View view2131361909;

    private View view2131361877;

    private View view2131361878;

    private View view2131361833;

    private View view2131361840;

    private View view2131361832;

    private View view2131361869;

    private View view2131361836;

    private View view2131361841;

    private View view2131361846;

    /**
     * Binds against the activity's whole window. The activity's content view must already be set,
     * otherwise the required lookups below find nothing and throw.
     */
    public RoofAtticFoundationActivity_ViewBinding(RoofAtticFoundationActivity target) {
        // getDecorView() is the window's top-level view, so the search covers the toolbar and the
        // content layout together.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id, so any widget outside it makes its lookup fail.
     * target is final because the anonymous click listeners below capture it and call into it
     * later.
     */
    public RoofAtticFoundationActivity_ViewBinding(final RoofAtticFoundationActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable widget. Each one is found once as a plain
        // View, cast into its typed activity field, then stored in its listener field, so one
        // object backs all three.
        View view;
        // findRequiredViewAsType throws an IllegalStateException if the id is absent from source
        // or the view is not of the given class; the quoted text only feeds that error message.
        // Removing or retyping any of these widgets in the layout therefore fails at binding time,
        // when the screen opens.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHeaderRoofAttic1 = Utils.findRequiredViewAsType(source, R.id.tv_header_roof_attic_1, "field 'tvHeaderRoofAttic1'", AppCompatTextView.class);
        // Help icon for the first attic area. It is found untyped first because the same View is
        // needed both as the typed field and as the holder of the click listener.
        view = Utils.findRequiredView(source, R.id.iv_attic_area_help, "field 'ivAtticArea' and method 'onViewClicked'");
        // castView throws an IllegalStateException, naming the field, if the found view is not an
        // AppCompatImageView.
        target.ivAtticArea = Utils.castView(view, R.id.iv_attic_area_help, "field 'ivAtticArea'", AppCompatImageView.class);
        // Kept only so unbind() can detach the listener set on the next line.
        view2131361814 = view;
        // DebouncingOnClickListener runs doClick for the first click, then ignores further clicks
        // on any debounced view until a re-enable step it posts to the main thread has run. A
        // quick double tap therefore reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The tapped view is passed on so the one shared onViewClicked handler can tell
                // apart the sixteen help icons wired to it in this constructor.
                target.onViewClicked(clickedView);
            }
        });
        // The attic area text box gets no listener, so it has no listener field, and unbind() only
        // nulls the activity's reference to it.
        target.etAtticArea = Utils.findRequiredViewAsType(source, R.id.et_attic_area, "field 'etAtticArea'", AppCompatEditText.class);
        target.tvHomeDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_detail, "field 'tvHomeDetail'", AppCompatTextView.class);
        target.etConstruction = Utils.findRequiredViewAsType(source, R.id.et_construction, "field 'etConstruction'", AppCompatEditText.class);
        // A tap on this edit text calls setExteriorFinishDropDown. Each drop-down field has its
        // own handler, so no view argument is needed to know which one fired.
        view = Utils.findRequiredView(source, R.id.et_exterior_finish, "field 'etExteriorFinish' and method 'setExteriorFinishDropDown'");
        target.etExteriorFinish = Utils.castView(view, R.id.et_exterior_finish, "field 'etExteriorFinish'", AppCompatEditText.class);
        view2131361822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is ignored here; the handler to call already identifies the field.
                target.setExteriorFinishDropDown();
            }
        });
        // Same drop-down pattern as the exterior finish field, for the first insulation level.
        view = Utils.findRequiredView(source, R.id.et_insulation_level, "field 'etInsulationLevel' and method 'setInsulationLevelDropDown'");
        target.etInsulationLevel = Utils.castView(view, R.id.et_insulation_level, "field 'etInsulationLevel'", AppCompatEditText.class);
        view2131361872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setInsulationLevelDropDown();
            }
        });
        // The roof colour, attic or ceiling type and attic floor insulation help icons follow the
        // attic area icon's pattern and all go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_roof_color_help, "field 'ivRoofColor' and method 'onViewClicked'");
        target.ivRoofColor = Utils.castView(view, R.id.iv_roof_color_help, "field 'ivRoofColor'", AppCompatImageView.class);
        view2131361828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The roof colour input is bound as a plain reference, with no listener.
        target.etRoofColor = Utils.findRequiredViewAsType(source, R.id.et_roof_color, "field 'etRoofColor'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_attic_or_ceiling_type_help, "field 'ivAtticOrCeilingType' and method 'onViewClicked'");
        target.ivAtticOrCeilingType = Utils.castView(view, R.id.iv_attic_or_ceiling_type_help, "field 'ivAtticOrCeilingType'", AppCompatImageView.class);
        view2131361808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etAtticOrCeilingType = Utils.findRequiredViewAsType(source, R.id.et_attic_or_ceiling_type, "field 'etAtticOrCeilingType'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_attic_floor_insulation_help, "field 'ivAtticFloorInsulation' and method 'onViewClicked'");
        target.ivAtticFloorInsulation = Utils.castView(view, R.id.iv_attic_floor_insulation_help, "field 'ivAtticFloorInsulation'", AppCompatImageView.class);
        view2131361826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etAtticFloorInsulation = Utils.findRequiredViewAsType(source, R.id.et_attic_floor_insulation, "field 'etAtticFloorInsulation'", AppCompatEditText.class);
        // The checkbox uses a plain click listener. Android toggles a CompoundButton's checked
        // state before its click listener runs, so onCheckBoxClick sees the new state.
        view = Utils.findRequiredView(source, R.id.cb_enter_a_second_roof_attic, "field 'cbEnterASecondRoofAttic' and method 'onCheckBoxClick'");
        target.cbEnterASecondRoofAttic = Utils.castView(view, R.id.cb_enter_a_second_roof_attic, "field 'cbEnterASecondRoofAttic'", AppCompatCheckBox.class);
        view2131361860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both checkboxes, for a second roof/attic and a second foundation, share
                // onCheckBoxClick, which receives the view to tell them apart.
                target.onCheckBoxClick(clickedView);
            }
        });
        // Up to the second-section container, the first roof/attic block repeats with "_2" ids and
        // "2" fields. Each has its own listener field and, for drop-downs, its own numbered
        // handler.
        target.tvHeaderRoofAttic2 = Utils.findRequiredViewAsType(source, R.id.tv_header_roof_attic_2, "field 'tvHeaderRoofAttic2'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_attic_area_2_help, "field 'ivAtticArea2' and method 'onViewClicked'");
        target.ivAtticArea2 = Utils.castView(view, R.id.iv_attic_area_2_help, "field 'ivAtticArea2'", AppCompatImageView.class);
        view2131361816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etAtticArea2 = Utils.findRequiredViewAsType(source, R.id.et_attic_area_2, "field 'etAtticArea2'", AppCompatEditText.class);
        target.tvHomeDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_home_detail_2, "field 'tvHomeDetail2'", AppCompatTextView.class);
        target.etConstruction2 = Utils.findRequiredViewAsType(source, R.id.et_construction_2, "field 'etConstruction2'", AppCompatEditText.class);
        // Calls setExteriorFinish2DropDown rather than the first section's handler, so each
        // section's field reaches a handler of its own.
        view = Utils.findRequiredView(source, R.id.et_exterior_finish_2, "field 'etExteriorFinish2' and method 'setExteriorFinish2DropDown'");
        target.etExteriorFinish2 = Utils.castView(view, R.id.et_exterior_finish_2, "field 'etExteriorFinish2'", AppCompatEditText.class);
        view2131361824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setExteriorFinish2DropDown();
            }
        });
        // Second insulation level drop-down, routed to its own numbered handler.
        view = Utils.findRequiredView(source, R.id.et_insulation_level_2, "field 'etInsulationLevel2' and method 'setInsulationLevel2DropDown'");
        target.etInsulationLevel2 = Utils.castView(view, R.id.et_insulation_level_2, "field 'etInsulationLevel2'", AppCompatEditText.class);
        view2131361873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setInsulationLevel2DropDown();
            }
        });
        // Second-section help icons still go to the shared onViewClicked, which must tell them
        // from the first section's icons by the view it receives.
        view = Utils.findRequiredView(source, R.id.iv_roof_color_2_help, "field 'ivRoofColor2' and method 'onViewClicked'");
        target.ivRoofColor2 = Utils.castView(view, R.id.iv_roof_color_2_help, "field 'ivRoofColor2'", AppCompatImageView.class);
        view2131361830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etRoofColor2 = Utils.findRequiredViewAsType(source, R.id.et_roof_color_2, "field 'etRoofColor2'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_attic_or_ceiling_type_2_help, "field 'ivAtticOrCeilingType2' and method 'onViewClicked'");
        target.ivAtticOrCeilingType2 = Utils.castView(view, R.id.iv_attic_or_ceiling_type_2_help, "field 'ivAtticOrCeilingType2'", AppCompatImageView.class);
        view2131361815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etAtticOrCeilingType2 = Utils.findRequiredViewAsType(source, R.id.et_attic_or_ceiling_type_2, "field 'etAtticOrCeilingType2'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_attic_floor_insulation_2_help, "field 'ivAtticFloorInsulation2' and method 'onViewClicked'");
        target.ivAtticFloorInsulation2 = Utils.castView(view, R.id.iv_attic_floor_insulation_2_help, "field 'ivAtticFloorInsulation2'", AppCompatImageView.class);
        view2131361823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etAtticFloorInsulation2 = Utils.findRequiredViewAsType(source, R.id.et_attic_floor_insulation_2, "field 'etAtticFloorInsulation2'", AppCompatEditText.class);
        // Container for the second roof/attic section. Only a reference is bound here; anything
        // that shows, hides or fills it is up to the activity.
        target.llRoofAttic2 = Utils.findRequiredViewAsType(source, R.id.ll_roof_attic_2, "field 'llRoofAttic2'", LinearLayout.class);
        // Foundation block. For each of four items a label, a help icon and an input field are
        // bound separately, and three of the four also get a FrameLayout; the foundation area has
        // none.
        target.tvHeaderFoundation1 = Utils.findRequiredViewAsType(source, R.id.tv_header_foundation_1, "field 'tvHeaderFoundation1'", AppCompatTextView.class);
        target.tvFoundationArea = Utils.findRequiredViewAsType(source, R.id.tv_foundation_area, "field 'tvFoundationArea'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_foundation_area_help, "field 'ivFoundationArea' and method 'onViewClicked'");
        target.ivFoundationArea = Utils.castView(view, R.id.iv_foundation_area_help, "field 'ivFoundationArea'", AppCompatImageView.class);
        view2131361835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The foundation area input has no listener; only its help icon reacts to taps.
        target.etFoundationArea = Utils.findRequiredViewAsType(source, R.id.et_foundation_area, "field 'etFoundationArea'", AppCompatEditText.class);
        target.tvFoundationType = Utils.findRequiredViewAsType(source, R.id.tv_foundation_type, "field 'tvFoundationType'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_foundation_type_help, "field 'ivFoundationType' and method 'onViewClicked'");
        target.ivFoundationType = Utils.castView(view, R.id.iv_foundation_type_help, "field 'ivFoundationType'", AppCompatImageView.class);
        view2131361832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The foundation type and foundation floor insulation edit texts get no listener here,
        // unlike the walls insulation field further down.
        target.etFoundationType = Utils.findRequiredViewAsType(source, R.id.et_foundation_type, "field 'etFoundationType'", AppCompatEditText.class);
        target.flFoundationType = Utils.findRequiredViewAsType(source, R.id.fl_foundation_type, "field 'flFoundationType'", FrameLayout.class);
        target.tvFoundationFloorInsulation = Utils.findRequiredViewAsType(source, R.id.tv_foundation_floor_insulation, "field 'tvFoundationFloorInsulation'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_foundation_floor_insulation_help, "field 'ivFoundationFloorInsulation' and method 'onViewClicked'");
        target.ivFoundationFloorInsulation = Utils.castView(view, R.id.iv_foundation_floor_insulation_help, "field 'ivFoundationFloorInsulation'", AppCompatImageView.class);
        view2131361840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etFoundationFloorInsulation = Utils.findRequiredViewAsType(source, R.id.et_foundation_floor_insulation, "field 'etFoundationFloorInsulation'", AppCompatEditText.class);
        target.flFoundationFloorInsulation = Utils.findRequiredViewAsType(source, R.id.fl_foundation_floor_insulation, "field 'flFoundationFloorInsulation'", FrameLayout.class);
        target.tvFoundationWallsInsulationLevel = Utils.findRequiredViewAsType(source, R.id.tv_foundation_walls_insulation_level, "field 'tvFoundationWallsInsulationLevel'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_foundation_walls_insulation_level_help, "field 'ivFoundationWallsInsulationLevel' and method 'onViewClicked'");
        target.ivFoundationWallsInsulationLevel = Utils.castView(view, R.id.iv_foundation_walls_insulation_level_help, "field 'ivFoundationWallsInsulationLevel'", AppCompatImageView.class);
        view2131361869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Among the foundation inputs, only the walls insulation level field gets a drop-down
        // handler.
        view = Utils.findRequiredView(source, R.id.et_foundation_walls_insulation_level, "field 'etFoundationWallsInsulationLevel' and method 'setFoundationWallsInsulationLevelDropDown'");
        target.etFoundationWallsInsulationLevel = Utils.castView(view, R.id.et_foundation_walls_insulation_level, "field 'etFoundationWallsInsulationLevel'", AppCompatEditText.class);
        view2131361877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setFoundationWallsInsulationLevelDropDown();
            }
        });
        target.flFoundationWallsInsulationLevel = Utils.findRequiredViewAsType(source, R.id.fl_foundation_walls_insulation_level, "field 'flFoundationWallsInsulationLevel'", FrameLayout.class);
        // Second-foundation checkbox, sharing onCheckBoxClick with the second roof/attic checkbox.
        view = Utils.findRequiredView(source, R.id.cb_enter_a_second_foundation, "field 'cbEnterASecondFoundation' and method 'onCheckBoxClick'");
        target.cbEnterASecondFoundation = Utils.castView(view, R.id.cb_enter_a_second_foundation, "field 'cbEnterASecondFoundation'", AppCompatCheckBox.class);
        view2131361833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCheckBoxClick(clickedView);
            }
        });
        // Container for the first foundation block, bound as a plain reference with no listener.
        target.rlFoundation = Utils.findRequiredViewAsType(source, R.id.rl_foundation, "field 'rlFoundation'", RelativeLayout.class);
        // The second foundation block mirrors the first with "_2" ids, including a separate walls
        // insulation drop-down handler.
        target.tvHeaderFoundation2 = Utils.findRequiredViewAsType(source, R.id.tv_header_foundation_2, "field 'tvHeaderFoundation2'", AppCompatTextView.class);
        target.tvFoundationArea2 = Utils.findRequiredViewAsType(source, R.id.tv_foundation_area_2, "field 'tvFoundationArea2'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_foundation_area_2_help, "field 'ivFoundationArea2' and method 'onViewClicked'");
        target.ivFoundationArea2 = Utils.castView(view, R.id.iv_foundation_area_2_help, "field 'ivFoundationArea2'", AppCompatImageView.class);
        view2131361836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etFoundationArea2 = Utils.findRequiredViewAsType(source, R.id.et_foundation_area_2, "field 'etFoundationArea2'", AppCompatEditText.class);
        target.tvFoundationType2 = Utils.findRequiredViewAsType(source, R.id.tv_foundation_type_2, "field 'tvFoundationType2'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_foundation_type_2_help, "field 'ivFoundationType2' and method 'onViewClicked'");
        target.ivFoundationType2 = Utils.castView(view, R.id.iv_foundation_type_2_help, "field 'ivFoundationType2'", AppCompatImageView.class);
        view2131361841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etFoundationType2 = Utils.findRequiredViewAsType(source, R.id.et_foundation_type_2, "field 'etFoundationType2'", AppCompatEditText.class);
        target.flFoundationType2 = Utils.findRequiredViewAsType(source, R.id.fl_foundation_type_2, "field 'flFoundationType2'", FrameLayout.class);
        target.tvFoundationFloorInsulation2 = Utils.findRequiredViewAsType(source, R.id.tv_foundation_floor_insulation_2, "field 'tvFoundationFloorInsulation2'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_foundation_floor_insulation_2_help, "field 'ivFoundationFloorInsulation2' and method 'onViewClicked'");
        target.ivFoundationFloorInsulation2 = Utils.castView(view, R.id.iv_foundation_floor_insulation_2_help, "field 'ivFoundationFloorInsulation2'", AppCompatImageView.class);
        view2131361846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etFoundationFloorInsulation2 = Utils.findRequiredViewAsType(source, R.id.et_foundation_floor_insulation_2, "field 'etFoundationFloorInsulation2'", AppCompatEditText.class);
        target.flFoundationFloorInsulation2 = Utils.findRequiredViewAsType(source, R.id.fl_foundation_floor_insulation_2, "field 'flFoundationFloorInsulation2'", FrameLayout.class);
        target.tvFoundationWallsInsulationLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_foundation_walls_insulation_level_2, "field 'tvFoundationWallsInsulationLevel2'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_foundation_walls_insulation_level_2_help, "field 'ivFoundationWallsInsulationLevel2' and method 'onViewClicked'");
        target.ivFoundationWallsInsulationLevel2 = Utils.castView(view, R.id.iv_foundation_walls_insulation_level_2_help, "field 'ivFoundationWallsInsulationLevel2'", AppCompatImageView.class);
        view2131361909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // setFoundationWallsInsulationLevel2DropDown is separate from the first foundation's
        // handler, so the two walls insulation fields never share a handler.
        view = Utils.findRequiredView(source, R.id.et_foundation_walls_insulation_level_2, "field 'etFoundationWallsInsulationLevel2' and method 'setFoundationWallsInsulationLevel2DropDown'");
        target.etFoundationWallsInsulationLevel2 = Utils.castView(view, R.id.et_foundation_walls_insulation_level_2, "field 'etFoundationWallsInsulationLevel2'", AppCompatEditText.class);
        view2131361878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setFoundationWallsInsulationLevel2DropDown();
            }
        });
        target.flFoundationWallsInsulationLevel2 = Utils.findRequiredViewAsType(source, R.id.fl_foundation_walls_insulation_level_2, "field 'flFoundationWallsInsulationLevel2'", FrameLayout.class);
        // Container for the second foundation block, bound as a plain reference like rlFoundation.
        target.rlFoundation2 = Utils.findRequiredViewAsType(source, R.id.rl_foundation_2, "field 'rlFoundation2'", RelativeLayout.class);
        // The attic floor insulation containers for both sections come last. Order among lookups
        // does not matter because each searches source on its own, but every id must exist or
        // binding throws.
        target.llAtticFloorInsulation = Utils.findRequiredViewAsType(source, R.id.ll_attic_floor_insulation, "field 'llAtticFloorInsulation'", LinearLayout.class);
        target.flAtticFloorInsulation = Utils.findRequiredViewAsType(source, R.id.fl_attic_floor_insulation, "field 'flAtticFloorInsulation'", FrameLayout.class);
        target.llAtticFloorInsulation2 = Utils.findRequiredViewAsType(source, R.id.ll_attic_floor_insulation_2, "field 'llAtticFloorInsulation2'", LinearLayout.class);
        target.flAtticFloorInsulation2 = Utils.findRequiredViewAsType(source, R.id.fl_attic_floor_insulation_2, "field 'flAtticFloorInsulation2'", FrameLayout.class);
    }

    /**
     * Releases what the constructor set up. A second call throws IllegalStateException, so the
     * owner must call it at most once, after which the activity's view fields are null.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the activity.
        RoofAtticFoundationActivity target = this.target;
        // Fails on a second call, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so a repeated call sees null and fails at the check above
        // instead of running the clearing twice.
        this.target = null;

        // Nulling every view field drops the activity's references to its layout. Any use of these
        // fields after unbind() throws a NullPointerException, so activity code that runs later
        // must not touch them.
        target.toolbar = null;
        target.tvHeaderRoofAttic1 = null;
        target.ivAtticArea = null;
        target.etAtticArea = null;
        target.tvHomeDetail = null;
        target.etConstruction = null;
        target.etExteriorFinish = null;
        target.etInsulationLevel = null;
        target.ivRoofColor = null;
        target.etRoofColor = null;
        target.ivAtticOrCeilingType = null;
        target.etAtticOrCeilingType = null;
        target.ivAtticFloorInsulation = null;
        target.etAtticFloorInsulation = null;
        target.cbEnterASecondRoofAttic = null;
        target.tvHeaderRoofAttic2 = null;
        target.ivAtticArea2 = null;
        target.etAtticArea2 = null;
        target.tvHomeDetail2 = null;
        target.etConstruction2 = null;
        target.etExteriorFinish2 = null;
        target.etInsulationLevel2 = null;
        target.ivRoofColor2 = null;
        target.etRoofColor2 = null;
        target.ivAtticOrCeilingType2 = null;
        target.etAtticOrCeilingType2 = null;
        target.ivAtticFloorInsulation2 = null;
        target.etAtticFloorInsulation2 = null;
        target.llRoofAttic2 = null;
        target.tvHeaderFoundation1 = null;
        target.tvFoundationArea = null;
        target.ivFoundationArea = null;
        target.etFoundationArea = null;
        target.tvFoundationType = null;
        target.ivFoundationType = null;
        target.etFoundationType = null;
        target.flFoundationType = null;
        target.tvFoundationFloorInsulation = null;
        target.ivFoundationFloorInsulation = null;
        target.etFoundationFloorInsulation = null;
        target.flFoundationFloorInsulation = null;
        target.tvFoundationWallsInsulationLevel = null;
        target.ivFoundationWallsInsulationLevel = null;
        target.etFoundationWallsInsulationLevel = null;
        target.flFoundationWallsInsulationLevel = null;
        target.cbEnterASecondFoundation = null;
        target.rlFoundation = null;
        target.tvHeaderFoundation2 = null;
        target.tvFoundationArea2 = null;
        target.ivFoundationArea2 = null;
        target.etFoundationArea2 = null;
        target.tvFoundationType2 = null;
        target.ivFoundationType2 = null;
        target.etFoundationType2 = null;
        target.flFoundationType2 = null;
        target.tvFoundationFloorInsulation2 = null;
        target.ivFoundationFloorInsulation2 = null;
        target.etFoundationFloorInsulation2 = null;
        target.flFoundationFloorInsulation2 = null;
        target.tvFoundationWallsInsulationLevel2 = null;
        target.ivFoundationWallsInsulationLevel2 = null;
        target.etFoundationWallsInsulationLevel2 = null;
        target.flFoundationWallsInsulationLevel2 = null;
        target.rlFoundation2 = null;
        target.llAtticFloorInsulation = null;
        target.flAtticFloorInsulation = null;
        target.llAtticFloorInsulation2 = null;
        target.flAtticFloorInsulation2 = null;

        // Listeners are detached because each anonymous listener holds the activity as target.
        // Leaving them on views that stay reachable would keep the activity alive and let taps
        // still call into it. All 24 stored views are cleared this way.
        view2131361814.setOnClickListener(null);
        // Nulling the field drops this binding's own reference to the view as well.
        view2131361814 = null;
        view2131361822.setOnClickListener(null);
        view2131361822 = null;
        view2131361872.setOnClickListener(null);
        view2131361872 = null;
        view2131361828.setOnClickListener(null);
        view2131361828 = null;
        view2131361808.setOnClickListener(null);
        view2131361808 = null;
        view2131361826.setOnClickListener(null);
        view2131361826 = null;
        view2131361860.setOnClickListener(null);
        view2131361860 = null;
        view2131361816.setOnClickListener(null);
        view2131361816 = null;
        view2131361824.setOnClickListener(null);
        view2131361824 = null;
        view2131361873.setOnClickListener(null);
        view2131361873 = null;
        view2131361830.setOnClickListener(null);
        view2131361830 = null;
        view2131361815.setOnClickListener(null);
        view2131361815 = null;
        view2131361823.setOnClickListener(null);
        view2131361823 = null;
        view2131361835.setOnClickListener(null);
        view2131361835 = null;
        view2131361832.setOnClickListener(null);
        view2131361832 = null;
        view2131361840.setOnClickListener(null);
        view2131361840 = null;
        // The detach order differs from the field declaration order. This is harmless because each
        // pair of lines touches only its own view.
        view2131361869.setOnClickListener(null);
        view2131361869 = null;
        view2131361877.setOnClickListener(null);
        view2131361877 = null;
        view2131361833.setOnClickListener(null);
        view2131361833 = null;
        view2131361836.setOnClickListener(null);
        view2131361836 = null;
        view2131361841.setOnClickListener(null);
        view2131361841 = null;
        view2131361846.setOnClickListener(null);
        view2131361846 = null;
        view2131361909.setOnClickListener(null);
        view2131361909 = null;
        // Last of the 24 detaches. After this the binding holds no reference to the activity or
        // any of its views.
        view2131361878.setOnClickListener(null);
        view2131361878 = null;
    }
}
