/*
 * Wires AboutHomeActivity's fields to views found under a root view and attaches its click
 * handlers, then undoes both in unbind. For each field the constructor looks up a required view by
 * id, casts it to the field's type and stores it on the target. Clickable views are also kept in a
 * private field and given a DebouncingOnClickListener that forwards to setAssessmentDate,
 * OnRadioButtonEvent or onViewClicked. unbind nulls the target's fields and removes every stored
 * listener, and it may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AboutHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AboutHomeActivity target;

  /**
   * The view fields below exist only so unbind can remove their listeners; the help icons bound
   * without a target field are reachable only through them.
   */
  private View view7f0a0196;

  private View view7f0a05e8;

  private View view7f0a05e7;

  private View view7f0a034f;

  private View view7f0a0356;

  private View view7f0a0433;

  private View view7f0a03d5;

  private View view7f0a0410;

  private View view7f0a03ab;

  private View view7f0a0382;

  private View view7f0a03c0;

  private View view7f0a0363;

  private View view7f0a0350;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public AboutHomeActivity_ViewBinding(AboutHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutHomeActivity_ViewBinding(final AboutHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted text names the field in that
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", AppCompatEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", AppCompatEditText.class);
    target.etZip = Utils.findRequiredViewAsType(source, R.id.et_zip, "field 'etZip'", AppCompatEditText.class);
    target.etAssessmentType = Utils.findRequiredViewAsType(source, R.id.et_assessment_type, "field 'etAssessmentType'", AppCompatEditText.class);
    // The view is looked up once and then cast, because it serves both as a field on the target
    // and as the click source for setAssessmentDate.
    view = Utils.findRequiredView(source, R.id.et_assessment_date, "field 'etAssessmentDate' and method 'setAssessmentDate'");
    target.etAssessmentDate = Utils.castView(view, R.id.et_assessment_date, "field 'etAssessmentDate'", AppCompatEditText.class);
    view7f0a0196 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so the
    // handler is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAssessmentDate();
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", AppCompatEditText.class);
    target.etYearBuilt = Utils.findRequiredViewAsType(source, R.id.et_year_built, "field 'etYearBuilt'", AppCompatEditText.class);
    target.etNoOfBedroom = Utils.findRequiredViewAsType(source, R.id.et_no_of_bedroom, "field 'etNoOfBedroom'", AppCompatEditText.class);
    target.etStoriesAboveGroundLevel = Utils.findRequiredViewAsType(source, R.id.et_stories_above_ground_level, "field 'etStoriesAboveGroundLevel'", AppCompatEditText.class);
    target.etFloorToCeilingHeight = Utils.findRequiredViewAsType(source, R.id.et_floor_to_ceiling_height, "field 'etFloorToCeilingHeight'", AppCompatEditText.class);
    target.etConditionedFloorArea = Utils.findRequiredViewAsType(source, R.id.et_conditioned_floor_area, "field 'etConditionedFloorArea'", AppCompatEditText.class);
    target.etHouseDirection = Utils.findRequiredViewAsType(source, R.id.et_house_direction, "field 'etHouseDirection'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.rb_blower_test_yes, "field 'rbBlowerTestYes' and method 'OnRadioButtonEvent'");
    target.rbBlowerTestYes = Utils.castView(view, R.id.rb_blower_test_yes, "field 'rbBlowerTestYes'", AppCompatRadioButton.class);
    view7f0a05e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to AppCompatRadioButton before the call; the yes and no buttons
        // share this handler, which can tell them apart only by this argument.
        target.OnRadioButtonEvent(Utils.castParam(p0, "doClick", 0, "OnRadioButtonEvent", 0, AppCompatRadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_blower_test_no, "field 'rbBlowerTestNo' and method 'OnRadioButtonEvent'");
    target.rbBlowerTestNo = Utils.castView(view, R.id.rb_blower_test_no, "field 'rbBlowerTestNo'", AppCompatRadioButton.class);
    view7f0a05e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRadioButtonEvent(Utils.castParam(p0, "doClick", 0, "OnRadioButtonEvent", 0, AppCompatRadioButton.class));
      }
    });
    target.tvAirLeakageRate = Utils.findRequiredViewAsType(source, R.id.tv_air_leakage_rate, "field 'tvAirLeakageRate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_air_leakage_rate_help, "field 'ivAirLeakageRateHelp' and method 'onViewClicked'");
    target.ivAirLeakageRateHelp = Utils.castView(view, R.id.iv_air_leakage_rate_help, "field 'ivAirLeakageRateHelp'", AppCompatImageView.class);
    view7f0a034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the raw clicked View, so one method serves this icon and the nine
        // help icons bound below.
        target.onViewClicked(p0);
      }
    });
    target.etAirLeakageRate = Utils.findRequiredViewAsType(source, R.id.et_air_leakage_rate, "field 'etAirLeakageRate'", AppCompatEditText.class);
    // The air-sealed buttons are bound without listeners, unlike the blower-test buttons above.
    target.rbAirSealedYes = Utils.findRequiredViewAsType(source, R.id.rb_air_sealed_yes, "field 'rbAirSealedYes'", AppCompatRadioButton.class);
    target.rbAirSealedNo = Utils.findRequiredViewAsType(source, R.id.rb_air_sealed_no, "field 'rbAirSealedNo'", AppCompatRadioButton.class);
    // This icon has no field on the target; only the click handler is attached.
    view = Utils.findRequiredView(source, R.id.iv_assessment_date_help, "method 'onViewClicked'");
    view7f0a0356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_built_help, "method 'onViewClicked'");
    view7f0a0433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_of_bedroom_help, "method 'onViewClicked'");
    view7f0a03d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stories_above_ground_level_help, "method 'onViewClicked'");
    view7f0a0410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_floor_to_ceiling_height_help, "method 'onViewClicked'");
    view7f0a03ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_conditioned_floor_area_help, "method 'onViewClicked'");
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_house_direction_help, "method 'onViewClicked'");
    view7f0a03c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_blower_test_question_help, "method 'onViewClicked'");
    view7f0a0363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_air_sealed_question_help, "method 'onViewClicked'");
    view7f0a0350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target's fields and every listener set in the constructor; a second call throws.
   */
  @Override
  public void unbind() {
    AboutHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later unbind call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.etAddress = null;
    target.etCity = null;
    target.etState = null;
    target.etZip = null;
    target.etAssessmentType = null;
    target.etAssessmentDate = null;
    target.etComment = null;
    target.etYearBuilt = null;
    target.etNoOfBedroom = null;
    target.etStoriesAboveGroundLevel = null;
    target.etFloorToCeilingHeight = null;
    target.etConditionedFloorArea = null;
    target.etHouseDirection = null;
    target.rbBlowerTestYes = null;
    target.rbBlowerTestNo = null;
    target.tvAirLeakageRate = null;
    target.ivAirLeakageRateHelp = null;
    target.etAirLeakageRate = null;
    target.rbAirSealedYes = null;
    target.rbAirSealedNo = null;

    // Removing each listener also drops that listener's reference to the activity, along with the
    // stored view itself.
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
    view7f0a05e8.setOnClickListener(null);
    view7f0a05e8 = null;
    view7f0a05e7.setOnClickListener(null);
    view7f0a05e7 = null;
    view7f0a034f.setOnClickListener(null);
    view7f0a034f = null;
    view7f0a0356.setOnClickListener(null);
    view7f0a0356 = null;
    view7f0a0433.setOnClickListener(null);
    view7f0a0433 = null;
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
    view7f0a0410.setOnClickListener(null);
    view7f0a0410 = null;
    view7f0a03ab.setOnClickListener(null);
    view7f0a03ab = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
    view7f0a03c0.setOnClickListener(null);
    view7f0a03c0 = null;
    view7f0a0363.setOnClickListener(null);
    view7f0a0363 = null;
    view7f0a0350.setOnClickListener(null);
    view7f0a0350 = null;
  }
}
