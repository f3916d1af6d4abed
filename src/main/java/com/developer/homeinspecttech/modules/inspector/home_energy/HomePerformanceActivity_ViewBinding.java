/*
 * Connects HomePerformanceActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and assigns it, and attaches listeners to the three views that have
 * handlers. The main checkbox forwards check changes to onPhotovoltaicSelected, and the two date
 * fields forward clicks to their picker methods through debouncing listeners. Those three views
 * are also kept here so that unbind can detach their listeners; unbind clears every field and may
 * be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class HomePerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private HomePerformanceActivity target;

  private View cbHomePerformanceView;

  private View etInstallationStartDateView;

  private View etInstallationCompletionDateView;

  public HomePerformanceActivity_ViewBinding(HomePerformanceActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HomePerformanceActivity_ViewBinding(final HomePerformanceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.cb_home_performance, "field 'cbHomePerformance' and method 'onPhotovoltaicSelected'");
    target.cbHomePerformance = Utils.castView(view, R.id.cb_home_performance, "field 'cbHomePerformance'", AppCompatCheckBox.class);
    // Kept only so that unbind can remove the listener.
    cbHomePerformanceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The listener's CompoundButton is cast to AppCompatCheckBox to match the handler's
        // parameter type.
        target.onPhotovoltaicSelected(Utils.castParam(p0, "onCheckedChanged", 0, "onPhotovoltaicSelected", 0, AppCompatCheckBox.class), p1);
      }
    });
    target.tvInstallationStartDate = Utils.findRequiredViewAsType(source, R.id.tv_installation_start_date, "field 'tvInstallationStartDate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.et_installation_start_date, "field 'etInstallationStartDate' and method 'setInstallationStartDate'");
    target.etInstallationStartDate = Utils.castView(view, R.id.et_installation_start_date, "field 'etInstallationStartDate'", AppCompatEditText.class);
    etInstallationStartDateView = view;
    // DebouncingOnClickListener ignores clicks that follow each other very quickly, so a double
    // tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInstallationStartDate();
      }
    });
    target.ivInstallationStartDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_installation_start_date_arrow, "field 'ivInstallationStartDateArrow'", AppCompatImageView.class);
    target.tvContractorBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_contractor_business_name, "field 'tvContractorBusinessName'", AppCompatTextView.class);
    target.etContractorBusinessName = Utils.findRequiredViewAsType(source, R.id.et_contractor_business_name, "field 'etContractorBusinessName'", AppCompatEditText.class);
    target.tvInstallationCompletionDate = Utils.findRequiredViewAsType(source, R.id.tv_installation_completion_date, "field 'tvInstallationCompletionDate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.et_installation_completion_date, "field 'etInstallationCompletionDate' and method 'setInstallationCompletionDate'");
    target.etInstallationCompletionDate = Utils.castView(view, R.id.et_installation_completion_date, "field 'etInstallationCompletionDate'", AppCompatEditText.class);
    etInstallationCompletionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInstallationCompletionDate();
      }
    });
    target.ivInstallationCompletionDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_installation_completion_date_arrow, "field 'ivInstallationCompletionDateArrow'", AppCompatImageView.class);
    target.tvContractorZipCode = Utils.findRequiredViewAsType(source, R.id.tv_contractor_zip_code, "field 'tvContractorZipCode'", AppCompatTextView.class);
    target.etContractorZipCode = Utils.findRequiredViewAsType(source, R.id.et_contractor_zip_code, "field 'etContractorZipCode'", AppCompatEditText.class);
    target.cbEligibleProgram = Utils.findRequiredViewAsType(source, R.id.cb_eligible_program, "field 'cbEligibleProgram'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    HomePerformanceActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cbHomePerformance = null;
    target.tvInstallationStartDate = null;
    target.etInstallationStartDate = null;
    target.ivInstallationStartDateArrow = null;
    target.tvContractorBusinessName = null;
    target.etContractorBusinessName = null;
    target.tvInstallationCompletionDate = null;
    target.etInstallationCompletionDate = null;
    target.ivInstallationCompletionDateArrow = null;
    target.tvContractorZipCode = null;
    target.etContractorZipCode = null;
    target.cbEligibleProgram = null;

    ((CompoundButton) cbHomePerformanceView).setOnCheckedChangeListener(null);
    cbHomePerformanceView = null;
    etInstallationStartDateView.setOnClickListener(null);
    etInstallationStartDateView = null;
    etInstallationCompletionDateView.setOnClickListener(null);
    etInstallationCompletionDateView = null;
  }
}
