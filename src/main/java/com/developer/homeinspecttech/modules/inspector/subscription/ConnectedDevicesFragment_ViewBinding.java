/*
 * Finds the fragment's RecyclerView and no-device text in its inflated layout and assigns them to
 * its fields, throwing if either id is missing or has the wrong type. unbind clears both fields
 * and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ConnectedDevicesFragment_ViewBinding implements Unbinder {
  private ConnectedDevicesFragment target;

  public ConnectedDevicesFragment_ViewBinding(ConnectedDevicesFragment target, View source) {
    this.target = target;

    target.rvConnectedDevices = Utils.findRequiredViewAsType(source, R.id.rv_connected_devices, "field 'rvConnectedDevices'", RecyclerView.class);
    target.tvNoConnectedDeviceFound = Utils.findRequiredViewAsType(source, R.id.tv_no_connected_device_available, "field 'tvNoConnectedDeviceFound'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ConnectedDevicesFragment target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConnectedDevices = null;
    target.tvNoConnectedDeviceFound = null;
  }
}
