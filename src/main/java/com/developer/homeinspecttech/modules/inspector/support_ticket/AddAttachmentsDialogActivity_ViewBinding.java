/*
 * Connects the dialog activity's annotated fields and click handler to its layout. The constructor
 * looks up the title text view, the media RecyclerView and the save button. It routes clicks on
 * save, close and browse to onViewClick through debouncing listeners, and unbind reverses all of
 * this.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddAttachmentsDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  private AddAttachmentsDialogActivity target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View btnSaveView;
  private View imgCloseView;
  private View btnBrowseView;

  public AddAttachmentsDialogActivity_ViewBinding(AddAttachmentsDialogActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AddAttachmentsDialogActivity_ViewBinding(final AddAttachmentsDialogActivity target,
      View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    // The save view is both bound to btnAddMedia and wired to onViewClick; a missing id fails with
    // the quoted description.
    View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnAddMedia' and method 'onViewClick'");
    target.btnAddMedia = Utils.castView(view, R.id.btn_save, "field 'btnAddMedia'", AppCompatButton.class);
    btnSaveView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClick'");
    imgCloseView = view;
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
  }

  @Override
  public void unbind() {
    AddAttachmentsDialogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvMedia = null;
    target.btnAddMedia = null;

    // Listeners are removed so the views no longer call into the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnBrowseView.setOnClickListener(null);
    btnBrowseView = null;
  }
}
