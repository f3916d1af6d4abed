/*
 * Wires CustomerAgentTypeDialogActivity's annotated fields and click handler to views in its
 * window. The constructor looks up each required view by id and assigns it to the activity. It
 * routes both the OK button and the close icon to onOkClick through debouncing click listeners.
 * unbind nulls every reference and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CustomerAgentTypeDialogActivity_ViewBinding implements Unbinder {
  private CustomerAgentTypeDialogActivity target;

  private View btnOkView;

  private View imgCloseView;

  public CustomerAgentTypeDialogActivity_ViewBinding(CustomerAgentTypeDialogActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAgentTypeDialogActivity_ViewBinding(final CustomerAgentTypeDialogActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field in that error.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvEquipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rvEquipment'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick(p0);
      }
    });
    // The close icon shares onOkClick with the OK button; that method tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onOkClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerAgentTypeDialogActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvEquipment = null;
    target.tvMsgNoData = null;

    // Detaching the listeners stops the views from keeping a path back to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
