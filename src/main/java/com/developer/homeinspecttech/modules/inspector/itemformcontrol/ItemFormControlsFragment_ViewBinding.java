/*
 * Attaches an ItemFormControlsFragment to its layout: the constructor finds the main frame and the
 * form RecyclerView by id in the source view and stores them on the fragment, and unbind clears
 * both fields again.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ItemFormControlsFragment_ViewBinding implements Unbinder {
  private ItemFormControlsFragment target;

  @UiThread
  public ItemFormControlsFragment_ViewBinding(ItemFormControlsFragment target, View source) {
    this.target = target;

    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
    target.rvItemFormControl = Utils.findRequiredViewAsType(source, R.id.rv_item_form_control, "field 'rvItemFormControl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemFormControlsFragment target = this.target;
    // unbind works once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_main = null;
    target.rvItemFormControl = null;
  }
}
