/*
 * Connects one device card's views to a ConnectedDevicesFragmentAdapter.MyViewHolder and sends
 * taps on its four clickable views to the holder's onClick. The constructor looks up each view by
 * id in the inflated item and throws if one is missing or of the wrong type. It keeps the
 * clickable views so that unbind can remove their listeners. unbind may run only once; afterwards
 * the holder's view fields are null.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ConnectedDevicesFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and also acts as the guard against a second unbind.
   */
  private ConnectedDevicesFragmentAdapter.MyViewHolder target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewTvViewDeviceInfo;

  private View viewTvReleaseLicenseCode;

  private View viewTvSendMail;

  private View viewIvCopy;

  public ConnectedDevicesFragmentAdapter$MyViewHolder_ViewBinding(
      final ConnectedDevicesFragmentAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message names the field when the id is absent from
    // the card layout, so a layout change without the matching id fails when the holder is
    // created.
    target.llConnectedDevicesItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_connected_devices_item_layout, "field 'llConnectedDevicesItemLayout'", LinearLayout.class);
    target.tvDeviceLicenseCode = Utils.findRequiredViewAsType(source, R.id.tv_device_license_code, "field 'tvDeviceLicenseCode'", AppCompatTextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", AppCompatTextView.class);
    target.tvValidUpto = Utils.findRequiredViewAsType(source, R.id.tv_valid_upto, "field 'tvValidUpto'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvInspector = Utils.findRequiredViewAsType(source, R.id.tv_inspector, "field 'tvInspector'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_device_info, "field 'tvViewDeviceInfo' and method 'onClick'");
    target.tvViewDeviceInfo = Utils.castView(view, R.id.tv_view_device_info, "field 'tvViewDeviceInfo'", AppCompatTextView.class);
    viewTvViewDeviceInfo = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_license_code, "field 'tvReleaseLicenseCode' and method 'onClick'");
    target.tvReleaseLicenseCode = Utils.castView(view, R.id.tv_release_license_code, "field 'tvReleaseLicenseCode'", AppCompatTextView.class);
    viewTvReleaseLicenseCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_mail, "field 'tvSendMail' and method 'onClick'");
    target.tvSendMail = Utils.castView(view, R.id.tv_send_mail, "field 'tvSendMail'", AppCompatTextView.class);
    viewTvSendMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy icon has no field on the holder; only its listener and a reference for unbind are
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    viewIvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectedDevicesFragmentAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llConnectedDevicesItemLayout = null;
    target.tvDeviceLicenseCode = null;
    target.tvStartDate = null;
    target.tvValidUpto = null;
    target.tvStatus = null;
    target.tvInspector = null;
    target.tvViewDeviceInfo = null;
    target.tvReleaseLicenseCode = null;
    target.tvSendMail = null;

    // Removing the listeners drops the references they hold to the holder through target.
    viewTvViewDeviceInfo.setOnClickListener(null);
    viewTvViewDeviceInfo = null;
    viewTvReleaseLicenseCode.setOnClickListener(null);
    viewTvReleaseLicenseCode = null;
    viewTvSendMail.setOnClickListener(null);
    viewTvSendMail = null;
    viewIvCopy.setOnClickListener(null);
    viewIvCopy = null;
  }
}
