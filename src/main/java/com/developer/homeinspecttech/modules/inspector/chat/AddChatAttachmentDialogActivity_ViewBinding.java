/*
 * Attaches the attachment dialog's title and media list to the activity's fields and sends taps on
 * close, browse and save to its onViewClick. The one-argument constructor searches the activity's
 * decor view; the three button views are kept so unbind can detach their listeners before nulling
 * every reference.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddChatAttachmentDialogActivity_ViewBinding implements Unbinder {
  private AddChatAttachmentDialogActivity target;

  private View imgCloseView;

  private View btnBrowseView;

  private View btnSaveView;

  @UiThread
  public AddChatAttachmentDialogActivity_ViewBinding(AddChatAttachmentDialogActivity target) {
    // The layout must be set before this runs, as setContentView does in onCreate ahead of
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChatAttachmentDialogActivity_ViewBinding(
      final AddChatAttachmentDialogActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of another type, naming the field in the
    // message.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClick'");
    imgCloseView = view;
    // All three buttons share onViewClick, which tells them apart by view id; the debouncing
    // listener ignores quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_browse, "method 'onViewClick'");
    btnBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChatAttachmentDialogActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvMedia = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnBrowseView.setOnClickListener(null);
    btnBrowseView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
