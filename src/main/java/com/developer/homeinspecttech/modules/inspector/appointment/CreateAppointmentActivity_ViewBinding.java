/*
 * Binds the views of the appointment-creation screen to fields of CreateAppointmentActivity and
 * routes their events to its methods, in the generated ButterKnife style. The constructor looks up
 * each view by id under a root view, casts it to the expected type and stores it on the activity.
 * For some views it also attaches a debounced click listener or a text watcher that calls back
 * into the activity. Views that carry a listener are also kept in this object's own fields, so
 * that unbind can detach those listeners after it has nulled the activity's fields. The
 * constructor runs once per binding and unbind may run once; a second unbind throws.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
 * A single instance serves one activity for the life of one layout. Every field except target
 * exists only so that unbind can detach what the constructor attached.
 */
public class CreateAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and then checks it, so a
   * second call is detected and throws.
   */
  private CreateAppointmentActivity target;

  /**
   * Views that had a listener attached are stored separately from the activity's fields, because
   * some of them, such as btn_save and iv_add_service, have no activity field at all.
   */
  private View btnDateView;

  private View btnEndTimeView;

  private View etPostalCodeView;

  /**
   * Keeps the exact watcher instance. removeTextChangedListener matches by identity, so a new
   * watcher built in unbind would not remove this one.
   */
  private TextWatcher postalCodeTextWatcher;

  private View llAdditionalDetailsView;

  private View tvAddMeInspectorView;

  private View rbInsuranceConfigurationYesView;

  private View rbInsuranceConfigurationNoView;

  private View rbApplianceWidgetYesView;

  private View rbApplianceWidgetNoView;

  private View rbPermitCheckYesView;

  private View rbPermitCheckNoView;

  private View btnSaveView;

  private View btnScheduleNowView;

  private View ivPlacePickerView;

  private View ivAddServiceView;

  private View ivAddCustomerView;

  private View ivAddAgentView;

  private View ivAddInspectorView;

  private View tvChooseCustomerView;

  private View tvChooseAgentView;

  private View tvChooseCustomerFromDeviceView;

  private View tvChooseAgentFromDeviceView;

  private View tvCheckPermitView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * activity's content view must already be set, or the required lookups below fail.
   */
  public CreateAppointmentActivity_ViewBinding(CreateAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. They call the activity directly and
   * do not read this.target, so a listener that is still attached keeps working until unbind
   * detaches it.
   */
  public CreateAppointmentActivity_ViewBinding(final CreateAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted description is only used to build that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Splits lookup and cast into two steps because the same view is needed both as the field
    // value and as the listener host. The description names both bindings for the error message.
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'setDate'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", AppCompatButton.class);
    btnDateView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a fast double tap calls setDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    // The start-time button is bound as a field only. Unlike the end-time button below, no click
    // handler is attached here.
    target.btnStartTime = Utils.findRequiredViewAsType(source, R.id.btn_start_time, "field 'btnStartTime'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'endTimeClick'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", AppCompatButton.class);
    btnEndTimeView = view;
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
    // The postal code field gets a text watcher, not a click listener, so manageZipTextChanged
    // runs on every edit to the field.
    view = Utils.findRequiredView(source, R.id.et_postal_code, "field 'etPostalCode' and method 'manageZipTextChanged'");
    target.etPostalCode = Utils.castView(view, R.id.et_postal_code, "field 'etPostalCode'", AppCompatEditText.class);
    etPostalCodeView = view;
    // Only afterTextChanged forwards to the activity. The other two callbacks are required by the
    // TextWatcher interface and are left empty on purpose.
    postalCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Also fires for programmatic changes such as setText. If the activity writes into this
        // field from inside manageZipTextChanged, the method is entered again.
        target.manageZipTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(postalCodeTextWatcher);
    target.tilPostalCode = Utils.findRequiredViewAsType(source, R.id.til_postal_code, "field 'tilPostalCode'", TextInputLayout.class);
    target.etYearBuild = Utils.findRequiredViewAsType(source, R.id.et_year_build, "field 'etYearBuild'", AppCompatEditText.class);
    target.etSquareFeet = Utils.findRequiredViewAsType(source, R.id.et_square_feet, "field 'etSquareFeet'", AppCompatEditText.class);
    target.etNoOfBathrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bathrooms, "field 'etNoOfBathrooms'", AppCompatEditText.class);
    target.etNoOfBedrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bedrooms, "field 'etNoOfBedrooms'", AppCompatEditText.class);
    // Several views share onAddClick: this layout, tv_add_me_inspector, the four iv_add_* icons,
    // the four tv_choose_* texts and tv_check_permit. They pass the clicked view so the activity
    // can branch on its id.
    view = Utils.findRequiredView(source, R.id.ll_additional_details, "field 'llAdditionalDetails' and method 'onAddClick'");
    target.llAdditionalDetails = Utils.castView(view, R.id.ll_additional_details, "field 'llAdditionalDetails'", LinearLayout.class);
    llAdditionalDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_add_me_inspector, "field 'tvAddMeInspector' and method 'onAddClick'");
    target.tvAddMeInspector = Utils.castView(view, R.id.tv_add_me_inspector, "field 'tvAddMeInspector'", AppCompatTextView.class);
    tvAddMeInspectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    target.llInspectionConfiguration = Utils.findRequiredViewAsType(source, R.id.ll_inspection_configuration, "field 'llInspectionConfiguration'", LinearLayout.class);
    // The radio buttons use click listeners, not a checked-change listener.
    // onInsuranceCarrierRadioBtnSelected therefore runs only on user taps, including a tap on an
    // already checked button, and not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.rb_insurance_configuration_yes, "field 'rbInsuranceConfigurationYes' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbInsuranceConfigurationYes = Utils.castView(view, R.id.rb_insurance_configuration_yes, "field 'rbInsuranceConfigurationYes'", RadioButton.class);
    rbInsuranceConfigurationYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_insurance_configuration_no, "field 'rbInsuranceConfigurationNo' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbInsuranceConfigurationNo = Utils.castView(view, R.id.rb_insurance_configuration_no, "field 'rbInsuranceConfigurationNo'", RadioButton.class);
    rbInsuranceConfigurationNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    // The appliance-widget pair is routed to the same handler as the insurance pair, so the
    // handler must tell them apart by the passed view's id.
    view = Utils.findRequiredView(source, R.id.rb_appliance_widget_yes, "field 'rbApplianceWidgetYes' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbApplianceWidgetYes = Utils.castView(view, R.id.rb_appliance_widget_yes, "field 'rbApplianceWidgetYes'", RadioButton.class);
    rbApplianceWidgetYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_appliance_widget_no, "field 'rbApplianceWidgetNo' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbApplianceWidgetNo = Utils.castView(view, R.id.rb_appliance_widget_no, "field 'rbApplianceWidgetNo'", RadioButton.class);
    rbApplianceWidgetNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    target.llBtnAction = Utils.findRequiredViewAsType(source, R.id.ll_btn_action, "field 'llBtnAction'", LinearLayout.class);
    // The permit-check pair is also handled by onInsuranceCarrierRadioBtnSelected. rgPermitCheck,
    // bound below, is their group, so checking one unchecks the other.
    view = Utils.findRequiredView(source, R.id.rb_permit_check_yes, "field 'rbPermitCheckYes' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbPermitCheckYes = Utils.castView(view, R.id.rb_permit_check_yes, "field 'rbPermitCheckYes'", RadioButton.class);
    rbPermitCheckYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_permit_check_no, "field 'rbPermitCheckNo' and method 'onInsuranceCarrierRadioBtnSelected'");
    target.rbPermitCheckNo = Utils.castView(view, R.id.rb_permit_check_no, "field 'rbPermitCheckNo'", RadioButton.class);
    rbPermitCheckNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceCarrierRadioBtnSelected(p0);
      }
    });
    target.tvGeneratePermitCheck = Utils.findRequiredViewAsType(source, R.id.tv_generate_permit_check, "field 'tvGeneratePermitCheck'", AppCompatTextView.class);
    target.rgPermitCheck = Utils.findRequiredViewAsType(source, R.id.rg_permit_check, "field 'rgPermitCheck'", RadioGroup.class);
    target.llPermitConfiguration = Utils.findRequiredViewAsType(source, R.id.ll_permit_configuration, "field 'llPermitConfiguration'", LinearLayout.class);
    target.tvNoOfPermit = Utils.findRequiredViewAsType(source, R.id.tv_no_of_permit, "field 'tvNoOfPermit'", AppCompatTextView.class);
    // Bound only for its click method, with no activity field, so unbind clears the listener here
    // but nulls no target field for it. btn_schedule_now below shares onBtnClick.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onBtnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_schedule_now, "method 'onBtnClick'");
    btnScheduleNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // getAddress takes no argument. The clicked view is not forwarded, unlike the onAddClick and
    // onBtnClick bindings.
    view = Utils.findRequiredView(source, R.id.iv_place_picker, "method 'getAddress'");
    ivPlacePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_service, "method 'onAddClick'");
    ivAddServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_customer, "method 'onAddClick'");
    ivAddCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_agent, "method 'onAddClick'");
    ivAddAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_inspector, "method 'onAddClick'");
    ivAddInspectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_customer, "method 'onAddClick'");
    tvChooseCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_agent, "method 'onAddClick'");
    tvChooseAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_customer_from_device, "method 'onAddClick'");
    tvChooseCustomerFromDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_agent_from_device, "method 'onAddClick'");
    tvChooseAgentFromDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    // The last binding in the constructor. If any lookup above throws, the fields before it are
    // already set on the activity and their listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_check_permit, "method 'onAddClick'");
    tvCheckPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
  }

  /**
   * Call once, when the views go away, for example in onDestroy. After this the activity's view
   * fields are null and must not be used.
   */
  @Override
  public void unbind() {
    CreateAppointmentActivity target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below. Those resets go through the local copy, so this line
    // is what marks the binding as spent.
    this.target = null;

    // Drops the activity's references to every bound view so the view hierarchy is no longer
    // reachable through the activity.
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

    // Each listener captures target, so removing it keeps the stored views from holding on to the
    // activity. The order is listener first, then the reference, because the reference is needed
    // to reach the view.
    btnDateView.setOnClickListener(null);
    btnDateView = null;
    btnEndTimeView.setOnClickListener(null);
    btnEndTimeView = null;
    ((TextView) etPostalCodeView).removeTextChangedListener(postalCodeTextWatcher);
    postalCodeTextWatcher = null;
    etPostalCodeView = null;
    // Listener removal runs in the constructor's order. Every view here was stored in the
    // constructor, so none of these fields is null on the first unbind.
    llAdditionalDetailsView.setOnClickListener(null);
    llAdditionalDetailsView = null;
    tvAddMeInspectorView.setOnClickListener(null);
    tvAddMeInspectorView = null;
    rbInsuranceConfigurationYesView.setOnClickListener(null);
    rbInsuranceConfigurationYesView = null;
    rbInsuranceConfigurationNoView.setOnClickListener(null);
    rbInsuranceConfigurationNoView = null;
    rbApplianceWidgetYesView.setOnClickListener(null);
    rbApplianceWidgetYesView = null;
    rbApplianceWidgetNoView.setOnClickListener(null);
    rbApplianceWidgetNoView = null;
    rbPermitCheckYesView.setOnClickListener(null);
    rbPermitCheckYesView = null;
    rbPermitCheckNoView.setOnClickListener(null);
    rbPermitCheckNoView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnScheduleNowView.setOnClickListener(null);
    btnScheduleNowView = null;
    ivPlacePickerView.setOnClickListener(null);
    ivPlacePickerView = null;
    ivAddServiceView.setOnClickListener(null);
    ivAddServiceView = null;
    ivAddCustomerView.setOnClickListener(null);
    ivAddCustomerView = null;
    ivAddAgentView.setOnClickListener(null);
    ivAddAgentView = null;
    ivAddInspectorView.setOnClickListener(null);
    ivAddInspectorView = null;
    tvChooseCustomerView.setOnClickListener(null);
    tvChooseCustomerView = null;
    tvChooseAgentView.setOnClickListener(null);
    tvChooseAgentView = null;
    tvChooseCustomerFromDeviceView.setOnClickListener(null);
    tvChooseCustomerFromDeviceView = null;
    tvChooseAgentFromDeviceView.setOnClickListener(null);
    tvChooseAgentFromDeviceView = null;
    // The last stored view. After this every field of the binding is null and the object holds no
    // views.
    tvCheckPermitView.setOnClickListener(null);
    tvCheckPermitView = null;
  }
}
