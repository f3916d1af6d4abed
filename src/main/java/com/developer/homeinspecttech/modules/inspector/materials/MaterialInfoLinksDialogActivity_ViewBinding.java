/*
 * Butter Knife binding for the info-links dialog: it looks up the title text and the link list by
 * id, and attaches a debounced click listener on the close image that calls onClose. The close
 * image has no field of its own, so its view is stored here only so unbind can remove the
 * listener. unbind clears the activity's bound fields and throws if called a second time.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class MaterialInfoLinksDialogActivity_ViewBinding implements Unbinder {
  private MaterialInfoLinksDialogActivity target;

  private View view7f0a031c;

  @UiThread
  public MaterialInfoLinksDialogActivity_ViewBinding(MaterialInfoLinksDialogActivity target) {
    // Searches the whole window from its decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialInfoLinksDialogActivity_ViewBinding(final MaterialInfoLinksDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvContractors = Utils.findRequiredViewAsType(source, R.id.rv_contractors, "field 'rvContractors'", RecyclerView.class);
    // Bound only for its click handler; the quoted text names that method in the error if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialInfoLinksDialogActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvContractors = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
  }
}
