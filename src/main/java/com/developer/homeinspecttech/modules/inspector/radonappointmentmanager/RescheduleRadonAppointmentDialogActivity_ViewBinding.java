/*
 * Wires the reschedule radon appointment dialog to its layout. The constructor looks up each view
 * by ID under a root view, stores the text views and edit texts into the activity's fields, and
 * attaches debouncing click listeners that forward taps to activity methods. unbind reverses this
 * by nulling the activity fields, removing the listeners and dropping the held views. It must run
 * after construction and only once, since a second call throws. The add-equipment, close and
 * reschedule views are held only for their listeners and get no activity field.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class RescheduleRadonAppointmentDialogActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private RescheduleRadonAppointmentDialogActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners later.
   */
  private View etDateView;

  private View etRadonEndTimeView;

  private View etEquipmentView;

  private View etEndDateView;

  private View tvAddNewEquipmentView;

  private View imgCloseView;

  private View btnRescheduleView;

  public RescheduleRadonAppointmentDialogActivity_ViewBinding(
      RescheduleRadonAppointmentDialogActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RescheduleRadonAppointmentDialogActivity_ViewBinding(
      final RescheduleRadonAppointmentDialogActivity target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etTypeOfSchedule = Utils.findRequiredViewAsType(source, R.id.et_type_of_schedule, "field 'etTypeOfSchedule'", AppCompatEditText.class);
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing ID reports each use in its message.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'setDate'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", AppCompatEditText.class);
    etDateView = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous debounced click is still
    // being handled, so a quick double tap does not start setDate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.et_equipment, "field 'etEquipment' and method 'setEquipment'");
    target.etEquipment = Utils.castView(view, R.id.et_equipment, "field 'etEquipment'", AppCompatEditText.class);
    etEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEquipment();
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
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_add_new_equipment, "method 'onAddNewEquipment'");
    tvAddNewEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewEquipment();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reschedule, "method 'onViewClick'");
    btnRescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    RescheduleRadonAppointmentDialogActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etTypeOfSchedule = null;
    target.etDate = null;
    target.etTime = null;
    target.etRadonEndTime = null;
    target.etEquipment = null;
    target.etRadonNotes = null;
    target.etEndDate = null;

    // Listeners are removed before the view references are dropped because the anonymous listeners
    // capture the activity and would keep it reachable from the views.
    etDateView.setOnClickListener(null);
    etDateView = null;
    etRadonEndTimeView.setOnClickListener(null);
    etRadonEndTimeView = null;
    etEquipmentView.setOnClickListener(null);
    etEquipmentView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;
    tvAddNewEquipmentView.setOnClickListener(null);
    tvAddNewEquipmentView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnRescheduleView.setOnClickListener(null);
    btnRescheduleView = null;
  }
}
