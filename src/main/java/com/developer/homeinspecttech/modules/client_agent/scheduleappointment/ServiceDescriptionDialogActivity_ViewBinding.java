/*
 * Connects the description screen's two text views and its close icon to the activity. The
 * constructor looks them up under a root view and routes close clicks to onClose; unbind, which
 * may run once, clears the fields and removes the listener.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ServiceDescriptionDialogActivity_ViewBinding implements Unbinder {
  private ServiceDescriptionDialogActivity target;

  private View imgCloseView;

  public ServiceDescriptionDialogActivity_ViewBinding(ServiceDescriptionDialogActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDescriptionDialogActivity_ViewBinding(
      final ServiceDescriptionDialogActivity target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.tvServiceDescription = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDescription'", AppCompatTextView.class);
    // The close icon has no field in the activity; imgCloseView is kept only so that unbind can
    // remove its listener.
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
    ServiceDescriptionDialogActivity target = this.target;
    // Nulling target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvServiceDescription = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
