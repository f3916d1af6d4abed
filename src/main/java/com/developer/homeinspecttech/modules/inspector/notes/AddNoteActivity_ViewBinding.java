/*
 * Connects the AddNoteActivity layout to the activity's fields and sends clicks on two edit texts
 * and three radio buttons to the activity's onViewClick. unbind undoes all of this. The
 * constructor finds each required view by id under the source view and casts it where a field is
 * assigned. It keeps its own references to the clickable views so that unbind can detach their
 * listeners. unbind may run only once, because it clears target first and a second call then
 * throws.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddNoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value is how a repeated unbind is detected.
   */
  private AddNoteActivity target;

  /**
   * This field and the four view fields below exist only so unbind can remove the click listeners
   * it attached.
   */
  private View etInspectionView;

  private View etInspectorAgentClientView;

  private View rbHighView;

  private View rbLowView;

  private View rbMediumView;

  public AddNoteActivity_ViewBinding(AddNoteActivity target) {
    // Ids are looked up under the window's decor view, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddNoteActivity_ViewBinding(final AddNoteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves two purposes: the view becomes etInspection and also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_inspection, "field 'etInspection' and method 'onViewClick'");
    target.etInspection = Utils.castView(view, R.id.et_inspection, "field 'etInspection'", AppCompatEditText.class);
    etInspectionView = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClick is not called twice before
    // the main thread catches up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_inspector_agent_client, "field 'etInspectorAgentClient' and method 'onViewClick'");
    target.etInspectorAgentClient = Utils.castView(view, R.id.et_inspector_agent_client, "field 'etInspectorAgentClient'", AppCompatEditText.class);
    etInspectorAgentClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tilInspectorAgentClient = Utils.findRequiredViewAsType(source, R.id.til_inspector_agent_client, "field 'tilInspectorAgentClient'", TextInputLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", AppCompatEditText.class);
    target.tilInspection = Utils.findRequiredViewAsType(source, R.id.til_inspection, "field 'tilInspection'", TextInputLayout.class);
    // The three radio buttons are bound only for clicks and have no field on the activity. All
    // five clickable views share onViewClick, which gets the clicked view and can tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.rb_high, "method 'onViewClick'");
    rbHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_low, "method 'onViewClick'");
    rbLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_medium, "method 'onViewClick'");
    rbMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoteActivity target = this.target;
    // Stops a second unbind from clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInspection = null;
    target.etInspectorAgentClient = null;
    target.tilInspectorAgentClient = null;
    target.etTitle = null;
    target.etDescription = null;
    target.tilInspection = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    etInspectionView.setOnClickListener(null);
    etInspectionView = null;
    etInspectorAgentClientView.setOnClickListener(null);
    etInspectorAgentClientView = null;
    rbHighView.setOnClickListener(null);
    rbHighView = null;
    rbLowView.setOnClickListener(null);
    rbLowView = null;
    rbMediumView.setOnClickListener(null);
    rbMediumView = null;
  }
}
