/*
 * Binds CameraConfigurationCheckBoxItemViewHolder to its row view. The checkbox is both a field
 * and a click target wired to onCheckBoxClick, and the title view is assigned to tvTitle. unbind
 * drops the listener and both references and can run only once.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CameraConfigurationCheckBoxItemViewHolder_ViewBinding implements Unbinder {
  private CameraConfigurationCheckBoxItemViewHolder target;

  private View view2131362061;

  public CameraConfigurationCheckBoxItemViewHolder_ViewBinding(
      final CameraConfigurationCheckBoxItemViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the method, so its error message names both.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onCheckBoxClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    // Kept so unbind can remove the click listener.
    view2131362061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CameraConfigurationCheckBoxItemViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvTitle = null;

    view2131362061.setOnClickListener(null);
    view2131362061 = null;
  }
}
