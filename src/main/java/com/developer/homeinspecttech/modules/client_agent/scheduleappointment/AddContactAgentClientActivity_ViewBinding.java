/*
 * Connects an AddContactAgentClientActivity to its layout. Either constructor finds the toolbar
 * and the four text fields by id, stores them in the activity's fields, and sends clicks on the
 * add button to onAddContactClick. unbind clears those fields and removes the button's listener,
 * and a second call throws.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddContactAgentClientActivity_ViewBinding implements Unbinder {
  private AddContactAgentClientActivity target;

  /**
   * Only the button is kept, because it is the one view with a listener that unbind must remove.
   */
  private View addContactView;

  @UiThread
  public AddContactAgentClientActivity_ViewBinding(AddContactAgentClientActivity target) {
    // Starting from the window's decor view makes every lookup search the activity's whole
    // content, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactAgentClientActivity_ViewBinding(final AddContactAgentClientActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", AppCompatEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", AppCompatEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    // The button is looked up only to attach the click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_add_contact, "method 'onAddContactClick'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactAgentClientActivity target = this.target;
    // A null target means the bindings were already cleared, so the repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etPhone = null;

    // The listener holds the activity, so removing it releases the last reference this object had
    // to the activity.
    addContactView.setOnClickListener(null);
    addContactView = null;
  }
}
