/*
 * Binds ViewDeviceInfoDialogActivity's six text views and its close image by id, and sends clicks
 * on the close image to the activity's onViewClicked. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView has installed the layout. unbind clears
 * the fields and the close listener, and throws if called a second time.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ViewDeviceInfoDialogActivity_ViewBinding implements Unbinder {
  private ViewDeviceInfoDialogActivity target;

  private View viewImgClose;

  @UiThread
  public ViewDeviceInfoDialogActivity_ViewBinding(ViewDeviceInfoDialogActivity target) {
    // Delegates with the decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewDeviceInfoDialogActivity_ViewBinding(final ViewDeviceInfoDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an AppCompatTextView, and names
    // the field in the message.
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemName'", AppCompatTextView.class);
    target.tvSystemVersion = Utils.findRequiredViewAsType(source, R.id.tv_system_version, "field 'tvSystemVersion'", AppCompatTextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", AppCompatTextView.class);
    target.tvLicenseCodeActivationTime = Utils.findRequiredViewAsType(source, R.id.tv_license_code_activation_time, "field 'tvLicenseCodeActivationTime'", AppCompatTextView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", AppCompatTextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewDeviceInfoDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemName = null;
    target.tvSystemVersion = null;
    target.tvDeviceName = null;
    target.tvLicenseCodeActivationTime = null;
    target.tvModelName = null;
    target.tvDialogTitle = null;

    // The stored view lets unbind remove the listener, whose anonymous class holds a reference to
    // the activity.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
