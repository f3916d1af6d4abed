/*
 * Connects the photovoltaic system screen's layout to its activity: it looks up each view by ID,
 * stores it in the activity's fields, and wires click handlers. The constructor binds everything
 * in one pass and leaves the activity fully populated. One checkbox and two radio buttons forward
 * their clicks to activity methods through debouncing listeners. Those three views are also kept
 * here so unbind() can detach their listeners. unbind() must be called exactly once, after which
 * the activity's bound fields are null.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PhotovoltaicSystemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are already
   * released.
   */
  private PhotovoltaicSystemActivity target;

  /**
   * This field and the two below are kept only so unbind() can remove the click listeners it
   * installed.
   */
  private View cbPhotovoltaicView;

  private View rbKnowSystemCapacityYesView;

  private View rbKnowSystemCapacityNoView;

  public PhotovoltaicSystemActivity_ViewBinding(PhotovoltaicSystemActivity target) {
    // Uses the activity's window decor view as the lookup root, so the content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PhotovoltaicSystemActivity_ViewBinding(final PhotovoltaicSystemActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException whose message includes the quoted field description if the ID
    // is missing or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView is used instead of the typed lookup because the raw View is needed both for
    // the cast and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.cb_Photovoltaic, "field 'cbPhotovoltaic' and method 'onPhotovoltaicSelected'");
    target.cbPhotovoltaic = Utils.castView(view, R.id.cb_Photovoltaic, "field 'cbPhotovoltaic'", AppCompatCheckBox.class);
    cbPhotovoltaicView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to the handler's parameter type; on mismatch the
        // error names doClick and onPhotovoltaicSelected.
        target.onPhotovoltaicSelected(Utils.castParam(p0, "doClick", 0, "onPhotovoltaicSelected", 0, AppCompatCheckBox.class));
      }
    });
    target.tvYearInstalled = Utils.findRequiredViewAsType(source, R.id.tv_year_installed, "field 'tvYearInstalled'", AppCompatTextView.class);
    target.etPhotovoltaicYearInstalled = Utils.findRequiredViewAsType(source, R.id.et_photovoltaic_year_installed, "field 'etPhotovoltaicYearInstalled'", AppCompatEditText.class);
    target.ivYearInstalledArrow = Utils.findRequiredViewAsType(source, R.id.iv_year_installed_arrow, "field 'ivYearInstalledArrow'", AppCompatImageView.class);
    target.tvDirectionPanels = Utils.findRequiredViewAsType(source, R.id.tv_direction_panels, "field 'tvDirectionPanels'", AppCompatTextView.class);
    target.etDirectionPanels = Utils.findRequiredViewAsType(source, R.id.et_direction_panels, "field 'etDirectionPanels'", AppCompatEditText.class);
    target.ivAssessmentTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_assessment_type_arrow, "field 'ivAssessmentTypeArrow'", AppCompatImageView.class);
    target.tvKnowSystemCapacity = Utils.findRequiredViewAsType(source, R.id.tv_know_system_capacity, "field 'tvKnowSystemCapacity'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_know_system_capacity_yes, "field 'rbKnowSystemCapacityYes' and method 'onSystemCapacitySelect'");
    target.rbKnowSystemCapacityYes = Utils.castView(view, R.id.rb_know_system_capacity_yes, "field 'rbKnowSystemCapacityYes'", AppCompatRadioButton.class);
    rbKnowSystemCapacityYesView = view;
    // Both radio buttons route to the same onSystemCapacitySelect handler, so the activity must
    // tell Yes from No by the button it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemCapacitySelect(Utils.castParam(p0, "doClick", 0, "onSystemCapacitySelect", 0, AppCompatRadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_know_system_capacity_no, "field 'rbKnowSystemCapacityNo' and method 'onSystemCapacitySelect'");
    target.rbKnowSystemCapacityNo = Utils.castView(view, R.id.rb_know_system_capacity_no, "field 'rbKnowSystemCapacityNo'", AppCompatRadioButton.class);
    rbKnowSystemCapacityNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemCapacitySelect(Utils.castParam(p0, "doClick", 0, "onSystemCapacitySelect", 0, AppCompatRadioButton.class));
      }
    });
    // The RadioGroup gets no listener here; selection changes reach the activity only through the
    // two button clicks.
    target.rgKnowSystemCapacity = Utils.findRequiredViewAsType(source, R.id.rg_know_system_capacity, "field 'rgKnowSystemCapacity'", RadioGroup.class);
    target.tvDcCapacity = Utils.findRequiredViewAsType(source, R.id.tv_dc_capacity, "field 'tvDcCapacity'", AppCompatTextView.class);
    target.etDcCapacity = Utils.findRequiredViewAsType(source, R.id.et_dc_capacity, "field 'etDcCapacity'", AppCompatEditText.class);
    target.tvNoOfPanels = Utils.findRequiredViewAsType(source, R.id.tv_no_of_panels, "field 'tvNoOfPanels'", AppCompatTextView.class);
    target.etNoOfPanels = Utils.findRequiredViewAsType(source, R.id.et_no_of_panels, "field 'etNoOfPanels'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    PhotovoltaicSystemActivity target = this.target;
    // Guards against a second unbind(), which would otherwise dereference the already nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.cbPhotovoltaic = null;
    target.tvYearInstalled = null;
    target.etPhotovoltaicYearInstalled = null;
    target.ivYearInstalledArrow = null;
    target.tvDirectionPanels = null;
    target.etDirectionPanels = null;
    target.ivAssessmentTypeArrow = null;
    target.tvKnowSystemCapacity = null;
    target.rbKnowSystemCapacityYes = null;
    target.rbKnowSystemCapacityNo = null;
    target.rgKnowSystemCapacity = null;
    target.tvDcCapacity = null;
    target.etDcCapacity = null;
    target.tvNoOfPanels = null;
    target.etNoOfPanels = null;

    // Detaching each listener drops its hold on the activity, which the anonymous listener
    // captured as target.
    cbPhotovoltaicView.setOnClickListener(null);
    cbPhotovoltaicView = null;
    rbKnowSystemCapacityYesView.setOnClickListener(null);
    rbKnowSystemCapacityYesView = null;
    rbKnowSystemCapacityNoView.setOnClickListener(null);
    rbKnowSystemCapacityNoView = null;
  }
}
