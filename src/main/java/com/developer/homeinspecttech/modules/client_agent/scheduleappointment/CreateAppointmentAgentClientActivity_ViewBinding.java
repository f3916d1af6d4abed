/*
 * Wires the appointment-scheduling activity's layout to its fields and handlers. The two-argument
 * constructor looks up each view by id under a root view, stores it in the matching activity
 * field, and attaches click or text-change listeners that call back into the activity. Views that
 * carry a listener are also kept in this object's own fields, so that unbind can later detach
 * those listeners. unbind may run only once, after construction: it clears the activity's view
 * fields, removes the listeners and drops the reference to the activity.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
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

public class CreateAppointmentAgentClientActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private CreateAppointmentAgentClientActivity target;

  /**
   * Views that have listeners are held here only so unbind can remove those listeners; for views
   * bound to a method alone, such as the place picker icon, these fields are the only reference
   * this object keeps.
   */
  private View btnDateView;

  private View btnEndTimeView;

  private View postalCodeView;

  /**
   * Kept in its own field because removeTextChangedListener needs the very watcher instance that
   * was added.
   */
  private TextWatcher postalCodeTextWatcher;

  private View additionalDetailsView;

  private View addMeCustomerView;

  private View addMeAgentView;

  private View chooseCustomerView;

  private View chooseAgentView;

  private View placePickerView;

  private View addServiceView;

  private View addCustomerView;

  private View addAgentView;

  private View addInspectorView;

  private View chooseCustomerFromDeviceView;

  private View chooseAgentFromDeviceView;

  /**
   * Binds against the window's decor view, so ids are looked up across the activity's whole view
   * hierarchy; the content view must already be set, or the required lookups below throw.
   */
  public CreateAppointmentAgentClientActivity_ViewBinding(
      CreateAppointmentAgentClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAppointmentAgentClientActivity_ViewBinding(
      final CreateAppointmentAgentClientActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field, then given its listener.
    View view;
    // Each findRequired call throws IllegalStateException, quoting the field or method text, when
    // the id is missing from the layout or the view has the wrong type, so a layout edit that
    // drops or retypes one of these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'setDate'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", AppCompatButton.class);
    btnDateView = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread has run again after the first click, so a fast double tap calls setDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    // Start time gets a field only; this binding attaches no click handler to it.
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
    view = Utils.findRequiredView(source, R.id.et_postal_code, "field 'etPostalCode' and method 'manageZipTextChanged'");
    target.etPostalCode = Utils.castView(view, R.id.et_postal_code, "field 'etPostalCode'", AppCompatEditText.class);
    postalCodeView = view;
    // Of the three callbacks, only afterTextChanged forwards anything; it hands the activity the
    // full edited text after every change, including deletions and pastes.
    postalCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // p0 is the same Editable the field holds, so any edit that manageZipTextChanged makes to
        // it changes the field's text and fires this watcher again.
        target.manageZipTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(postalCodeTextWatcher);
    target.tilPostalCode = Utils.findRequiredViewAsType(source, R.id.til_postal_code, "field 'tilPostalCode'", TextInputLayout.class);
    target.etYearBuild = Utils.findRequiredViewAsType(source, R.id.et_year_build, "field 'etYearBuild'", AppCompatEditText.class);
    target.etSquareFeet = Utils.findRequiredViewAsType(source, R.id.et_square_feet, "field 'etSquareFeet'", AppCompatEditText.class);
    target.etNoOfBathrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bathrooms, "field 'etNoOfBathrooms'", AppCompatEditText.class);
    target.etNoOfBedrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bedrooms, "field 'etNoOfBedrooms'", AppCompatEditText.class);
    // The additional-details row both fills a field and calls onAddClick with the clicked view p0;
    // eleven views in this constructor route into onAddClick, and the view passed in is what tells
    // them apart.
    view = Utils.findRequiredView(source, R.id.ll_additional_details, "field 'llAdditionalDetails' and method 'onAddClick'");
    target.llAdditionalDetails = Utils.castView(view, R.id.ll_additional_details, "field 'llAdditionalDetails'", LinearLayout.class);
    additionalDetailsView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_add_me_customer, "field 'tvAddMeCustomer' and method 'onAddClick'");
    target.tvAddMeCustomer = Utils.castView(view, R.id.tv_add_me_customer, "field 'tvAddMeCustomer'", AppCompatTextView.class);
    addMeCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_me_agent, "field 'tvAddMeAgent' and method 'onAddClick'");
    target.tvAddMeAgent = Utils.castView(view, R.id.tv_add_me_agent, "field 'tvAddMeAgent'", AppCompatTextView.class);
    addMeAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onAddClick'");
    target.tvChooseCustomer = Utils.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'", AppCompatTextView.class);
    chooseCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_agent, "field 'tvChooseAgent' and method 'onAddClick'");
    target.tvChooseAgent = Utils.castView(view, R.id.tv_choose_agent, "field 'tvChooseAgent'", AppCompatTextView.class);
    chooseAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    // Bound as a field only, with no listener.
    target.llPermitConfiguration = Utils.findRequiredViewAsType(source, R.id.ll_permit_configuration, "field 'llPermitConfiguration'", LinearLayout.class);
    // From here on, views are bound to a method only: no activity field receives them, and the
    // matching field in this object is the only reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_place_picker, "method 'getAddress'");
    placePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getAddress takes no arguments, so the clicked view is not passed on.
        target.getAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_service, "method 'onAddClick'");
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_customer, "method 'onAddClick'");
    addCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_agent, "method 'onAddClick'");
    addAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_inspector, "method 'onAddClick'");
    addInspectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_customer_from_device, "method 'onAddClick'");
    chooseCustomerFromDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_agent_from_device, "method 'onAddClick'");
    chooseAgentFromDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls each view field set on the activity, detaches every
   * listener this object attached, and drops the view references it held, so the activity no
   * longer points into the old hierarchy.
   */
  @Override
  public void unbind() {
    CreateAppointmentAgentClientActivity target = this.target;
    // A second call finds target already null and throws here instead of dereferencing listener
    // views that are already null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order follows the constructor; any view field added there needs a matching null here.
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
    target.tvAddMeCustomer = null;
    target.tvAddMeAgent = null;
    target.tvChooseCustomer = null;
    target.tvChooseAgent = null;
    target.llPermitConfiguration = null;

    // Listeners are removed before the views are dropped because each anonymous listener captures
    // the activity as target and would otherwise keep it reachable from the view.
    btnDateView.setOnClickListener(null);
    btnDateView = null;
    btnEndTimeView.setOnClickListener(null);
    btnEndTimeView = null;
    ((TextView) postalCodeView).removeTextChangedListener(postalCodeTextWatcher);
    // The watcher is removed by identity on the line above, so it has to remain the instance
    // passed to addTextChangedListener until then.
    postalCodeTextWatcher = null;
    postalCodeView = null;
    additionalDetailsView.setOnClickListener(null);
    additionalDetailsView = null;
    addMeCustomerView.setOnClickListener(null);
    addMeCustomerView = null;
    addMeAgentView.setOnClickListener(null);
    addMeAgentView = null;
    chooseCustomerView.setOnClickListener(null);
    chooseCustomerView = null;
    chooseAgentView.setOnClickListener(null);
    chooseAgentView = null;
    placePickerView.setOnClickListener(null);
    placePickerView = null;
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    addCustomerView.setOnClickListener(null);
    addCustomerView = null;
    addAgentView.setOnClickListener(null);
    addAgentView = null;
    addInspectorView.setOnClickListener(null);
    addInspectorView = null;
    chooseCustomerFromDeviceView.setOnClickListener(null);
    chooseCustomerFromDeviceView = null;
    chooseAgentFromDeviceView.setOnClickListener(null);
    chooseAgentFromDeviceView = null;
  }
}
