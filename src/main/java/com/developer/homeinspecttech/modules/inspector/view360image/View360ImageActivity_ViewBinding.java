/*
 * Links the activity's vrPanoramaView field to the view with id vr_panorama_view. The view is
 * looked up in the given root, or in the window's decor view by default, and the field is cleared
 * again on unbind.
 */
package com.developer.homeinspecttech.modules.inspector.view360image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public class View360ImageActivity_ViewBinding implements Unbinder {
  private View360ImageActivity target;

  @UiThread
  public View360ImageActivity_ViewBinding(View360ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public View360ImageActivity_ViewBinding(View360ImageActivity target, View source) {
    this.target = target;
    target.vrPanoramaView = Utils.findRequiredViewAsType(source, R.id.vr_panorama_view, "field 'vrPanoramaView'", VrPanoramaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    View360ImageActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vrPanoramaView = null;
  }
}
