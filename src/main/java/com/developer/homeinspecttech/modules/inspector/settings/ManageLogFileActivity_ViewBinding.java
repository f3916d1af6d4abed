/*
 * Wires ManageLogFileActivity's toolbar field and its two button handlers to the views under a
 * root, which is the decor view by default, and reverses that in unbind. btn_upload calls
 * uploadFile and btn_clear calls deleteLogFiles through debouncing listeners. Neither button is a
 * field on the activity, so their views are kept here only to clear the listeners later.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ManageLogFileActivity_ViewBinding implements Unbinder {
  private ManageLogFileActivity target;

  private View view7f0a00d4;

  private View view7f0a0089;

  public ManageLogFileActivity_ViewBinding(ManageLogFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageLogFileActivity_ViewBinding(final ManageLogFileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks a toolbar of type Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'uploadFile'");
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'deleteLogFiles'");
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteLogFiles();
      }
    });
  }

  @Override
  public void unbind() {
    ManageLogFileActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Detaches both click listeners and drops the view references so the activity is no longer
    // reachable from them.
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
