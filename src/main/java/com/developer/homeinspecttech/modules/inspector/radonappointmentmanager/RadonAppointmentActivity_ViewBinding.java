/*
 * Attaches the radon appointment list screen's toolbar, filter list, appointment list, empty-data
 * message and map-view button to the activity's fields. It also routes clicks on the map-view
 * button to onMapViewClick(). unbind() clears every field and removes the button's listener, and
 * it works only once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class RadonAppointmentActivity_ViewBinding implements Unbinder {
  private RadonAppointmentActivity target;

  private View btnMapViewView;

  @UiThread
  public RadonAppointmentActivity_ViewBinding(RadonAppointmentActivity target) {
    // Searches the activity's whole window, starting at the decor view, for each required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadonAppointmentActivity_ViewBinding(final RadonAppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.rvRadonInspection = Utils.findRequiredViewAsType(source, R.id.rv_radon_inspection, "field 'rvRadonInspection'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    // A single lookup serves both the button field and its click method; the view is then cast to
    // AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btn_map_view, "field 'btnMapView' and method 'onMapViewClick'");
    target.btnMapView = Utils.castView(view, R.id.btn_map_view, "field 'btnMapView'", AppCompatButton.class);
    btnMapViewView = view;
    // Clicks are debounced, so a click that arrives while an earlier one is still being handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadonAppointmentActivity target = this.target;
    // target is set to null after the first unbind(), so any later call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvFilter = null;
    target.rvRadonInspection = null;
    target.tvMsgNoData = null;
    target.btnMapView = null;

    // The listener is removed through the saved view, because target.btnMapView has already been
    // set to null above.
    btnMapViewView.setOnClickListener(null);
    btnMapViewView = null;
  }
}
