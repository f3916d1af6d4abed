/*
 * Binds the reschedule dialog's views to the activity's fields and sends clicks on the date field,
 * the reschedule button and the close icon to setDate, onRescheduleClick and onClose. The
 * constructor finds each view by id under a root view and casts it. It also keeps the three
 * clickable views so that unbind can detach their listeners later. Each click goes through a
 * DebouncingOnClickListener. unbind clears the activity's fields, and calling it a second time
 * throws IllegalStateException.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class RescheduleInspectionDialogActivity_ViewBinding implements Unbinder {
  private RescheduleInspectionDialogActivity target;

  private View etDateView;

  private View btnRescheduleView;

  private View imgCloseView;

  public RescheduleInspectionDialogActivity_ViewBinding(RescheduleInspectionDialogActivity target) {
    // The lookup searches the window's decor view, so the content layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RescheduleInspectionDialogActivity_ViewBinding(
      final RescheduleInspectionDialogActivity target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    View view;
    // The date field is both a bound field and a click target, so it is found once, then cast and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'setDate'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", AppCompatEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etTime'", AppCompatEditText.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", AppCompatEditText.class);
    // The reschedule button and close icon have no activity field, so only their listener-holding
    // references are kept here.
    view = Utils.findRequiredView(source, R.id.btn_reschedule, "method 'onRescheduleClick'");
    btnRescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRescheduleClick();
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
  }

  @Override
  public void unbind() {
    RescheduleInspectionDialogActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etDate = null;
    target.etTime = null;
    target.etEndTime = null;

    // Listener removal uses the views kept in the constructor, because the activity's fields were
    // nulled just above.
    etDateView.setOnClickListener(null);
    etDateView = null;
    btnRescheduleView.setOnClickListener(null);
    btnRescheduleView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
