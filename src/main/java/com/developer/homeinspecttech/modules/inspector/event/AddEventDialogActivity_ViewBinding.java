/*
 * Connects each view field of AddEventDialogActivity to its layout view and sends clicks to the
 * activity's handlers, then undoes all of it in unbind. The constructor looks up every view by id,
 * stores the clickable views so their listeners can be cleared later, and wraps each handler in a
 * DebouncingOnClickListener. The employee field, Save and close all call onSelectInspector with
 * the clicked view, and that method picks its action by id.
 */
package com.developer.homeinspecttech.modules.inspector.event;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddEventDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target means the bindings have been released.
   */
  private AddEventDialogActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View etEmployeeView;

  private View etStartDateView;

  private View etEndTimeView;

  private View etEndDateView;

  private View saveView;

  private View closeView;

  public AddEventDialogActivity_ViewBinding(AddEventDialogActivity target) {
    // Uses the window's decor view as the root for the id lookups, so it must run after
    // setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AddEventDialogActivity_ViewBinding(final AddEventDialogActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error thrown when the view is missing or has the
    // wrong type.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.et_employee, "field 'etEmployee' and method 'onSelectInspector'");
    target.etEmployee = Utils.castView(view, R.id.et_employee, "field 'etEmployee'", AppCompatEditText.class);
    etEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectInspector(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_start_date, "field 'etStartDate' and method 'setDate'");
    target.etStartDate = Utils.castView(view, R.id.et_start_date, "field 'etStartDate'", AppCompatEditText.class);
    etStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_end_time, "field 'etEndTime' and method 'onEndTimeDropDownClick'");
    target.etEndTime = Utils.castView(view, R.id.et_end_time, "field 'etEndTime'", AppCompatEditText.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeDropDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_date, "field 'etEndDate' and method 'setEndDate'");
    target.etEndDate = Utils.castView(view, R.id.et_end_date, "field 'etEndDate'", AppCompatEditText.class);
    etEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndDate();
      }
    });
    target.cbDeleteRecurrenceEvents = Utils.findRequiredViewAsType(source, R.id.cb_delete_recurrence_events, "field 'cbDeleteRecurrenceEvents'", AppCompatCheckBox.class);
    // Save and close have no field in the activity, so only their click listener is set.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSelectInspector'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectInspector(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onSelectInspector'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectInspector(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEventDialogActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null so the activity no longer holds references to the views.
    target.tvDialogTitle = null;
    target.etEmployee = null;
    target.etTitle = null;
    target.etDescription = null;
    target.etStartDate = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.etEndDate = null;
    target.cbDeleteRecurrenceEvents = null;

    // Listeners are removed so the views stop calling into the released activity.
    etEmployeeView.setOnClickListener(null);
    etEmployeeView = null;
    etStartDateView.setOnClickListener(null);
    etStartDateView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
