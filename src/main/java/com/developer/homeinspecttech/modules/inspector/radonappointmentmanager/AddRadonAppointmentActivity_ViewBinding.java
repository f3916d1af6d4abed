/*
 * Binds the views of an add-radon-appointment screen to fields of AddRadonAppointmentActivity and
 * sends clicks on six of them to the activity's handlers. The constructor finds each view by id
 * under a source view and casts it to its field type. For each clickable view it also keeps a
 * private reference, so unbind can later remove the listener. unbind may run once: it clears the
 * activity's bound fields and every listener set here, and a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddRadonAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private AddRadonAppointmentActivity target;

  /**
   * Views that got a click listener are kept here only so unbind can detach it;
   * tvAddNewEquipmentView has no matching field on the activity.
   */
  private View etInspectionView;
  private View etEquipmentView;
  private View etDateView;
  private View etRadonEndTimeView;
  private View etEndDateView;
  private View tvAddNewEquipmentView;

  public AddRadonAppointmentActivity_ViewBinding(AddRadonAppointmentActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id is searched for across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddRadonAppointmentActivity_ViewBinding(final AddRadonAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTypeOfSchedule = Utils.findRequiredViewAsType(source, R.id.et_type_of_schedule, "field 'etTypeOfSchedule'", AppCompatEditText.class);
    // findRequiredView throws with this description if the id is absent, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.et_inspection, "field 'etInspection' and method 'onViewClick'");
    target.etInspection = Utils.castView(view, R.id.et_inspection, "field 'etInspection'", AppCompatEditText.class);
    etInspectionView = view;
    // DebouncingOnClickListener lets through only the first of several rapid clicks, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_equipment, "field 'etEquipment' and method 'onViewClick'");
    target.etEquipment = Utils.castView(view, R.id.et_equipment, "field 'etEquipment'", AppCompatEditText.class);
    etEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // etDate, etRadonEndTime and etEndDate call handlers that take no argument, while
    // etInspection, etEquipment and the add-equipment view share onViewClick and pass it the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'setDate'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", AppCompatEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    // etTime, like etRadonNotes below, is bound without a click listener.
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_radon_end_time, "field 'etRadonEndTime' and method 'onEndTimeDropDownClick'");
    target.etRadonEndTime = Utils.castView(view, R.id.et_radon_end_time, "field 'etRadonEndTime'", AppCompatEditText.class);
    etRadonEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeDropDownClick();
      }
    });
    target.etRadonNotes = Utils.findRequiredViewAsType(source, R.id.et_radon_notes, "field 'etRadonNotes'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_end_date, "field 'etEndDate' and method 'setEndDate'");
    target.etEndDate = Utils.castView(view, R.id.et_end_date, "field 'etEndDate'", AppCompatEditText.class);
    etEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndDate();
      }
    });
    // This view is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_add_new_equipment, "method 'onViewClick'");
    tvAddNewEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRadonAppointmentActivity target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etTypeOfSchedule = null;
    target.etInspection = null;
    target.etEquipment = null;
    target.etDate = null;
    target.etTime = null;
    target.etRadonEndTime = null;
    target.etRadonNotes = null;
    target.etEndDate = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to the activity.
    etInspectionView.setOnClickListener(null);
    etInspectionView = null;
    etEquipmentView.setOnClickListener(null);
    etEquipmentView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    etRadonEndTimeView.setOnClickListener(null);
    etRadonEndTimeView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;
    tvAddNewEquipmentView.setOnClickListener(null);
    tvAddNewEquipmentView = null;
  }
}
