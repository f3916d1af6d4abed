/*
 * Connects the activity's annotated fields and click methods to views under a given root. Each
 * required view is looked up by id and cast, and a missing view raises an error naming the field.
 * Clicks on the inspection field and the add button go through debouncing listeners to
 * onInspectionClick and onAddClick. unbind undoes all of this and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddNewCheckInTaskActivity_ViewBinding implements Unbinder {
  private AddNewCheckInTaskActivity target;

  private View etInspectionView;

  private View btnAddNewView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  public AddNewCheckInTaskActivity_ViewBinding(AddNewCheckInTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewCheckInTaskActivity_ViewBinding(final AddNewCheckInTaskActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", AppCompatEditText.class);
    target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'rvTasks'", RecyclerView.class);
    target.tvSelectTask = Utils.findRequiredViewAsType(source, R.id.tv_select_task, "field 'tvSelectTask'", AppCompatTextView.class);
    // The inspection field is both a bound field and a click target, so it is looked up once,
    // cast, and kept so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.et_inspection, "field 'etInspection' and method 'onInspectionClick'");
    target.etInspection = Utils.castView(view, R.id.et_inspection, "field 'etInspection'", AppCompatEditText.class);
    etInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInspectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_new, "method 'onAddClick'");
    btnAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddNewCheckInTaskActivity target = this.target;
    // A second call finds target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etDescription = null;
    target.rvTasks = null;
    target.tvSelectTask = null;
    target.etInspection = null;

    etInspectionView.setOnClickListener(null);
    etInspectionView = null;
    btnAddNewView.setOnClickListener(null);
    btnAddNewView = null;
  }
}
