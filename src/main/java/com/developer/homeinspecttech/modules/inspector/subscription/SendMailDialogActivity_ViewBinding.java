/*
 * Connects SendMailDialogActivity to its layout. The constructor looks up the email field and the
 * title text and assigns them to the activity. It then gives the close image and the send button
 * click listeners that both call onViewClicked, which tells them apart by view id. unbind reverses
 * all of this and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SendMailDialogActivity_ViewBinding implements Unbinder {
  private SendMailDialogActivity target;

  /**
   * Holds the close image so unbind can detach its listener.
   */
  private View view7f0a031c;

  /**
   * Holds the send button so unbind can detach its listener.
   */
  private View view7f0a00c3;

  public SendMailDialogActivity_ViewBinding(SendMailDialogActivity target) {
    // The window's decor view is the lookup root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SendMailDialogActivity_ViewBinding(final SendMailDialogActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etEmail'", AppCompatEditText.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view7f0a031c = view;
    // The debouncing listener ignores a second tap that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_mail, "method 'onViewClicked'");
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMailDialogActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.tvDialogTitle = null;

    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
