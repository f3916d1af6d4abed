/*
 * Binds an activity's layout views to its fields and routes clicks on those views to its handler
 * methods, using ButterKnife's Unbinder contract. The constructor looks up each view by resource
 * id under a root view, casts it to the field's widget type, and stores it on the activity. For
 * every clickable view it also keeps its own reference and attaches a debouncing listener that
 * calls back into the activity. Calling unbind once clears the activity's view fields, detaches
 * every listener, and drops the references this object holds. A second call fails.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds the activity being bound plus one reference per view that has a click listener, so that
 * unbind can detach exactly those listeners later. Many views share a handler. Eleven views call
 * onAddClick, six radio buttons call onInsuranceCarrierRadioBtnSelected, and two buttons call
 * onBtnClick. Those handlers must tell the source apart from the View argument they receive.
 */
public class CompleteUnscheduledAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call.
   */
  private CompleteUnscheduledAppointmentActivity target;

  /**
   * Every View field below belongs to a view that got a click listener in the constructor. Views
   * without a listener, such as btnStartTime, are stored only on the activity and have no field
   * here.
   */
  private View btnDate;

  private View btnEndTime;

  private View llAdditionalDetails;

  private View tvAddMeInspector;

  private View rbInsuranceConfigurationYes;

  private View rbInsuranceConfigurationNo;

  private View rbApplianceWidgetYes;

  private View rbApplianceWidgetNo;

  private View rbPermitCheckYes;

  private View rbPermitCheckNo;

  private View ivPlacePicker;

  private View ivAddService;

  private View ivAddCustomer;

  private View ivAddAgent;

  private View ivAddInspector;

  private View tvChooseCustomer;

  private View tvChooseAgent;

  private View tvChooseCustomerFromDevice;

  private View tvChooseAgentFromDevice;

  private View tvCheckPermit;

  private View btnSave;

  private View btnScheduleNow;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set, or the required lookups below fail.
   */
  public CompleteUnscheduledAppointmentActivity_ViewBinding(
      CompleteUnscheduledAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same wiring works when the layout is inflated somewhere other
   * than the activity window. The final target is captured by every anonymous listener. Those
   * listeners keep calling the activity even after this.target is nulled, which is why unbind must
   * remove them.
   */
  public CompleteUnscheduledAppointmentActivity_ViewBinding(
      final CompleteUnscheduledAppointmentActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because its reference is needed twice: once to
    // cast it onto the activity field and once to attach the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Resolves the view first without a type so it can be reused, then castView checks it against
    // AppCompatButton. The description strings name the field and method involved and serve only
    // as the text of the error raised when a view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'setDate'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", AppCompatButton.class);
    btnDate = view;
    // DebouncingOnClickListener suppresses a click that arrives while an earlier debounced click
    // is still being handled. Pressing btnDate twice quickly therefore calls setDate only once.
    // The same applies across all the listeners in this class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    // The start-time button is bound as a field only. Its clicks are not routed anywhere by this
    // class.
    target.btnStartTime = Utils.findRequiredViewAsType(source, R.id.btn_start_time, "field 'btnStartTime'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'endTimeClick'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", AppCompatButton.class);
    btnEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTimeClick();
      }
    });
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.et_address_line1, "field 'etAddressLine1'", AppCompatEditText.class);
    target.etAddressLine2 = Utils.findRequiredViewAsType(source, R.id.et_address_line2, "field 'etAddressLine2'", AppCompatEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", AppCompatEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", AppCompatEditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", AppCompatEditText.class);
    target.tilPostalCode = Utils.findRequiredViewAsType(source, R.id.til_postal_code, "field 'tilPostalCode'", TextInputLayout.class);
    target.etYearBuild = Utils.findRequiredViewAsType(source, R.id.et_year_build, "field 'etYearBuild'", AppCompatEditText.class);
    target.etSquareFeet = Utils.findRequiredViewAsType(source, R.id.et_square_feet, "field 'etSquareFeet'", AppCompatEditText.class);
    target.etNoOfBathrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bathrooms, "field 'etNoOfBathrooms'", AppCompatEditText.class);
    target.etNoOfBedrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bedrooms, "field 'etNoOfBedrooms'", AppCompatEditText.class);
    // The additional-details row passes the clicked view to onAddClick. The activity must branch
    // on that view's id to separate this row from the other ten sources of the same call.
    view = Utils.findRequiredView(source, R.id.ll_additional_details, "field 'llAdditionalDetails' and method 'onAddClick'");
    target.llAdditionalDetails = Utils.castView(view, R.id.ll_additional_details, "field 'llAdditionalDetails'", LinearLayout.class);
    llAdditionalDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    // The arrow, the expandable layout and the recycler views are bound for display only. This
    // class attaches no listeners to them, so unbind just nulls them on the activity.
    target.ivAdditionalDetailArrow = Utils.findRequiredViewAsType(source, R.id.iv_additional_detail_arrow, "field 'ivAdditionalDetailArrow'", AppCompatImageView.class);
    target.elAdditionalDetail = Utils.findRequiredViewAsType(source, R.id.el_additional_detail, "field 'elAdditionalDetail'", ExpandableLayout.class);
    target.rvQuestionOption = Utils.findRequiredViewAsType(source, R.id.rv_question_option, "field 'rvQuestionOption'", RecyclerView.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", RecyclerView.class);
    target.tvNoServiceFound = Utils.findRequiredViewAsType(source, R.id.tv_no_service_found, "field 'tvNoServiceFound'", AppCompatTextView.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.tvNoCustomerFound = Utils.findRequiredViewAsType(source, R.id.tv_no_customer_found, "field 'tvNoCustomerFound'", AppCompatTextView.class);
    target.rvAgent = Utils.findRequiredViewAsType(source, R.id.rv_agent, "field 'rvAgent'", RecyclerView.class);
    target.tvNoAgentFound = Utils.findRequiredViewAsType(source, R.id.tv_no_agent_found, "field 'tvNoAgentFound'", AppCompatTextView.class);
    target.rvInspector = Utils.findRequiredViewAsType(source, R.id.rv_inspector, "field 'rvInspector'", RecyclerView.class);
    target.tvNoInspectorFound = Utils.findRequiredViewAsType(source, R.id.tv_no_inspector_found, "field 'tvNoInspectorFound'", AppCompatTextView.class);
    // The add-me-as-inspector text is both a field and an onAddClick source. That makes eleven
    // onAddClick sources in total: this one, the details row, four add icons, four choose texts,
    // and the permit check text.
    view = Utils.findRequiredView(source, R.id.tv_add_me_inspector, "field 'tvAddMeInspector' and method 'onAddClick'");
    target.tvAddMeInspector = Utils.castView(view, R.id.tv_add_me_inspector, "field 'tvAddMeInspector'", AppCompatTextView.class);
    tvAddMeInspector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    target.llInspectionConfiguration = Utils.findRequiredViewAsType(source, R.id.ll_inspection_configuration, "field 'llInspectionConfiguration'", LinearLayout.class);
    // All six yes/no radio buttons (insurance, appliance and permit check) feed one handler with
    // the clicked button. Listening for clicks rather than checked changes means the handler also
    // runs when an already-checked button is pressed again.
    view = Utils.findRequiredView(source, R.id.rb_insurance_configuration_yes, "field 'rbInsuranceConfigurationYes' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbInsuranceConfigurationYes = Utils.castView(view, R.id.rb_insurance_configuration_yes, "field 'rbInsuranceConfigurationYes'", RadioButton.class);
    rbInsuranceConfigurationYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_insurance_configuration_no, "field 'rbInsuranceConfigurationNo' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbInsuranceConfigurationNo = Utils.castView(view, R.id.rb_insurance_configuration_no, "field 'rbInsuranceConfigurationNo'", RadioButton.class);
    rbInsuranceConfigurationNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_appliance_widget_yes, "field 'rbApplianceWidgetYes' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbApplianceWidgetYes = Utils.castView(view, R.id.rb_appliance_widget_yes, "field 'rbApplianceWidgetYes'", RadioButton.class);
    rbApplianceWidgetYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_appliance_widget_no, "field 'rbApplianceWidgetNo' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbApplianceWidgetNo = Utils.castView(view, R.id.rb_appliance_widget_no, "field 'rbApplianceWidgetNo'", RadioButton.class);
    rbApplianceWidgetNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    // A plain field binding placed between the appliance and permit radio pairs. Lookup order here
    // has no effect on behaviour, because each lookup is independent.
    target.llBtnAction = Utils.findRequiredViewAsType(source, R.id.ll_btn_action, "field 'llBtnAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_permit_check_yes, "field 'rbPermitCheckYes' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbPermitCheckYes = Utils.castView(view, R.id.rb_permit_check_yes, "field 'rbPermitCheckYes'", RadioButton.class);
    rbPermitCheckYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_permit_check_no, "field 'rbPermitCheckNo' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbPermitCheckNo = Utils.castView(view, R.id.rb_permit_check_no, "field 'rbPermitCheckNo'", RadioButton.class);
    rbPermitCheckNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    // The permit radio group and its related views are bound without listeners. Permit selection
    // reaches the activity only through the two radio button click handlers above.
    target.tvGeneratePermitCheck = Utils.findRequiredViewAsType(source, R.id.tv_generate_permit_check, "field 'tvGeneratePermitCheck'", AppCompatTextView.class);
    target.rgPermitCheck = Utils.findRequiredViewAsType(source, R.id.rg_permit_check, "field 'rgPermitCheck'", RadioGroup.class);
    target.llPermitConfiguration = Utils.findRequiredViewAsType(source, R.id.ll_permit_configuration, "field 'llPermitConfiguration'", LinearLayout.class);
    target.tvNoOfPermit = Utils.findRequiredViewAsType(source, R.id.tv_no_of_permit, "field 'tvNoOfPermit'", AppCompatTextView.class);
    // Views bound for a method only, starting here, get no activity field. The description names
    // just the method. Their only reference is the field on this class, which unbind uses to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_place_picker, "method 'getAddress'");
    ivPlacePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAddress();
      }
    });
    // Each add icon reports itself through p0. Adding another icon with the same handler only
    // requires onAddClick to recognise its id.
    view = Utils.findRequiredView(source, R.id.iv_add_service, "method 'onAddClick'");
    ivAddService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_customer, "method 'onAddClick'");
    ivAddCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_agent, "method 'onAddClick'");
    ivAddAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_inspector, "method 'onAddClick'");
    ivAddInspector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_customer, "method 'onAddClick'");
    tvChooseCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_agent, "method 'onAddClick'");
    tvChooseAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    // The from-device variants for customer and agent share onAddClick with the in-list choose
    // texts. The two routes are told apart solely by view id.
    view = Utils.findRequiredView(source, R.id.tv_choose_customer_from_device, "method 'onAddClick'");
    tvChooseCustomerFromDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_agent_from_device, "method 'onAddClick'");
    tvChooseAgentFromDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_permit, "method 'onAddClick'");
    tvCheckPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    // Save and schedule-now both go to onBtnClick with the pressed button. Because of the shared
    // debounce, a save press immediately followed by a schedule-now press delivers only the first.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onBtnClick'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_schedule_now, "method 'onBtnClick'");
    btnScheduleNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Must run at most once, typically when the activity is being destroyed. Afterwards the
   * activity's view fields are null, so any code that still touches them throws a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    CompleteUnscheduledAppointmentActivity target = this.target;
    // Reading this.target into a local before clearing it lets the rest of the method keep working
    // on the activity. The null check turns a repeated unbind into an IllegalStateException
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the fields the constructor assigned on the activity. Method-only views such as
    // ivPlacePicker never had activity fields, so they are absent from this list.
    target.toolbar = null;
    target.btnDate = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.etAddressLine1 = null;
    target.etAddressLine2 = null;
    target.etCity = null;
    target.etState = null;
    target.etPostalCode = null;
    target.tilPostalCode = null;
    target.etYearBuild = null;
    target.etSquareFeet = null;
    target.etNoOfBathrooms = null;
    target.etNoOfBedrooms = null;
    target.llAdditionalDetails = null;
    target.ivAdditionalDetailArrow = null;
    target.elAdditionalDetail = null;
    target.rvQuestionOption = null;
    target.rvServices = null;
    target.tvNoServiceFound = null;
    target.rvCustomer = null;
    target.tvNoCustomerFound = null;
    target.rvAgent = null;
    target.tvNoAgentFound = null;
    target.rvInspector = null;
    target.tvNoInspectorFound = null;
    target.tvAddMeInspector = null;
    target.llInspectionConfiguration = null;
    target.rbInsuranceConfigurationYes = null;
    target.rbInsuranceConfigurationNo = null;
    target.rbApplianceWidgetYes = null;
    target.rbApplianceWidgetNo = null;
    target.llBtnAction = null;
    target.rbPermitCheckYes = null;
    target.rbPermitCheckNo = null;
    target.tvGeneratePermitCheck = null;
    target.rgPermitCheck = null;
    target.llPermitConfiguration = null;
    target.tvNoOfPermit = null;

    // Detaching each listener is what actually stops callbacks, because every listener holds the
    // activity through the captured constructor parameter rather than through this.target. Each
    // View field is non-null here, since the constructor sets all of them or throws, and that is
    // why they are dereferenced without checks.
    btnDate.setOnClickListener(null);
    btnDate = null;
    btnEndTime.setOnClickListener(null);
    btnEndTime = null;
    llAdditionalDetails.setOnClickListener(null);
    llAdditionalDetails = null;
    tvAddMeInspector.setOnClickListener(null);
    tvAddMeInspector = null;
    rbInsuranceConfigurationYes.setOnClickListener(null);
    rbInsuranceConfigurationYes = null;
    rbInsuranceConfigurationNo.setOnClickListener(null);
    rbInsuranceConfigurationNo = null;
    rbApplianceWidgetYes.setOnClickListener(null);
    rbApplianceWidgetYes = null;
    rbApplianceWidgetNo.setOnClickListener(null);
    rbApplianceWidgetNo = null;
    rbPermitCheckYes.setOnClickListener(null);
    rbPermitCheckYes = null;
    rbPermitCheckNo.setOnClickListener(null);
    rbPermitCheckNo = null;
    ivPlacePicker.setOnClickListener(null);
    ivPlacePicker = null;
    ivAddService.setOnClickListener(null);
    ivAddService = null;
    ivAddCustomer.setOnClickListener(null);
    ivAddCustomer = null;
    ivAddAgent.setOnClickListener(null);
    ivAddAgent = null;
    ivAddInspector.setOnClickListener(null);
    ivAddInspector = null;
    tvChooseCustomer.setOnClickListener(null);
    tvChooseCustomer = null;
    tvChooseAgent.setOnClickListener(null);
    tvChooseAgent = null;
    tvChooseCustomerFromDevice.setOnClickListener(null);
    tvChooseCustomerFromDevice = null;
    tvChooseAgentFromDevice.setOnClickListener(null);
    tvChooseAgentFromDevice = null;
    tvCheckPermit.setOnClickListener(null);
    tvCheckPermit = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
    // Schedule-now is the last of the twenty-two listener views. Adding a new clickable binding
    // needs a matching field, an assignment in the constructor, and a detach line here, or its
    // listener survives unbind.
    btnScheduleNow.setOnClickListener(null);
    btnScheduleNow = null;
  }
}
