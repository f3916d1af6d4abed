/*
 * Wires the header row's views to its holder. It looks up the title text, the codes-and-tips
 * container and the paste text view in the given source view and stores them in the holder's
 * fields. Clicks on the paste view are routed to the holder's onPasteClick. unbind clears those
 * fields and detaches the click listener, and works only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UnusedSectionPhotoStorageHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private UnusedSectionPhotoStorageHeaderViewHolder target;

  /**
   * Kept separately so unbind can remove the click listener even after the holder's own field has
   * been cleared.
   */
  private View tvPasteView;

  @UiThread
  public UnusedSectionPhotoStorageHeaderViewHolder_ViewBinding(
      final UnusedSectionPhotoStorageHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ll_codes_and_tips = Utils.findRequiredViewAsType(source, R.id.ll_codes_and_tips, "field 'll_codes_and_tips'", LinearLayout.class);
    // Looked up once and used both for the typed field and as the click target, so the stored view
    // is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_paste, "field 'tvPaste' and method 'onPasteClick'");
    target.tvPaste = Utils.castView(view, R.id.tv_paste, "field 'tvPaste'", AppCompatTextView.class);
    tvPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedSectionPhotoStorageHeaderViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_codes_and_tips = null;
    target.tvPaste = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the released holder.
    tvPasteView.setOnClickListener(null);
    tvPasteView = null;
  }
}
