/*
 * Connects AddNewOptionDialogActivity to its layout. The one-argument constructor uses the
 * window's decor view as the root. The title, name field and checkbox are looked up by id into the
 * activity's fields. The close image and the add button get debounced click listeners that call
 * onClose and onViewClicked. unbind may run once, and it nulls those fields and removes both
 * listeners.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddNewOptionDialogActivity_ViewBinding implements Unbinder {
  private AddNewOptionDialogActivity target;

  /**
   * Held so unbind can remove the listener on img_close.
   */
  private View view7f0a031c;

  /**
   * Held so unbind can remove the listener on btn_add_option.
   */
  private View view7f0a0074;

  public AddNewOptionDialogActivity_ViewBinding(AddNewOptionDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewOptionDialogActivity_ViewBinding(final AddNewOptionDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etOptionName = Utils.findRequiredViewAsType(source, R.id.et_option_name, "field 'etOptionName'", AppCompatEditText.class);
    target.cbAddNewOption = Utils.findRequiredViewAsType(source, R.id.cb_add_new_option, "field 'cbAddNewOption'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_option, "method 'onViewClicked'");
    view7f0a0074 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // released, which damps double taps on the add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddNewOptionDialogActivity target = this.target;
    // A second unbind call fails here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etOptionName = null;
    target.cbAddNewOption = null;

    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
    view7f0a0074.setOnClickListener(null);
    view7f0a0074 = null;
  }
}
