/*
 * Connects the views of the appointment-completion dialog to its activity's fields and routes
 * their clicks to its methods. The date field calls setDate(). The close icon and the completion
 * button both call onClose() with the clicked view. View references are kept so that unbind() can
 * detach the listeners and clear the fields, and it may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CompleteRadonAppointmentDialogActivity_ViewBinding implements Unbinder {
  private CompleteRadonAppointmentDialogActivity target;

  private View etDateView;

  private View imgCloseView;

  private View btnRescheduleView;

  @UiThread
  public CompleteRadonAppointmentDialogActivity_ViewBinding(
      CompleteRadonAppointmentDialogActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteRadonAppointmentDialogActivity_ViewBinding(
      final CompleteRadonAppointmentDialogActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws at once, naming the field in the message.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'setDate'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", AppCompatEditText.class);
    // The listener view is held separately because unbind() must remove its listener after the
    // target field has been set to null.
    etDateView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, which limits repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", AppCompatEditText.class);
    target.etRadonCompleteNotes = Utils.findRequiredViewAsType(source, R.id.et_radon_complete_notes, "field 'etRadonCompleteNotes'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClose() chooses its action by the view's id.
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reschedule, "method 'onClose'");
    btnRescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteRadonAppointmentDialogActivity target = this.target;
    // A second call to unbind() throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etDate = null;
    target.etTime = null;
    target.etRadonCompleteNotes = null;

    etDateView.setOnClickListener(null);
    etDateView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnRescheduleView.setOnClickListener(null);
    btnRescheduleView = null;
  }
}
