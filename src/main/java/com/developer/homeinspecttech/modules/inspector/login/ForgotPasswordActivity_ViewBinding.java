/*
 * Connects ForgotPasswordActivity to its layout. The constructor finds the toolbar, the email
 * field and the send button, assigns the first two to the activity's fields, and gives the button
 * a debounced click listener that calls forgotPassword. unbind undoes all of this and may be
 * called only once; a second call throws.
 */
package com.developer.homeinspecttech.modules.inspector.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f0a00c4;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.et_email_id, "field 'etEmailId'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_reset_instructions, "method 'forgotPassword'");
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is cleared first, so a repeated call reaches this exception instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etEmailId = null;

    // Removing the listener drops the button's reference to the activity.
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
  }
}
