/*
 * Connects CodesAndTipsDialogActivity's title and list views to its fields and routes clicks on
 * the close icon to onClose. unbind reverses this and can run only once.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CodesAndTipsDialogActivity_ViewBinding implements Unbinder {
  private CodesAndTipsDialogActivity target;

  private View view7f0a031c;

  public CodesAndTipsDialogActivity_ViewBinding(CodesAndTipsDialogActivity target) {
    // Uses the window's decor view as the root, so the views are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CodesAndTipsDialogActivity_ViewBinding(final CodesAndTipsDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted
    // description goes into the error message.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvContractors = Utils.findRequiredViewAsType(source, R.id.rv_contractors, "field 'rvContractors'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    view7f0a031c = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    CodesAndTipsDialogActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvContractors = null;

    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
  }
}
