/*
 * Connects six views of the add-section-item dialog to the activity's fields and sends two clicks:
 * the add button to addSectionItem and the close icon to closeDialog. Each required view is found
 * by id under the source view and cast to its field's type, and a missing or mistyped view throws
 * during construction. unbind clears those fields, removes both listeners and drops the binding's
 * own view references.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddSectionItemDialogActivity_ViewBinding implements Unbinder {
  private AddSectionItemDialogActivity target;

  private View btnAddServiceView;

  private View imgCloseView;

  public AddSectionItemDialogActivity_ViewBinding(AddSectionItemDialogActivity target) {
    // Uses the window's decor view as root, so setContentView must run first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddSectionItemDialogActivity_ViewBinding(final AddSectionItemDialogActivity target,
      View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", AppCompatEditText.class);
    target.til_title = Utils.findRequiredViewAsType(source, R.id.til_title, "field 'til_title'", TextInputLayout.class);
    target.tv_section_title = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tv_section_title'", AppCompatTextView.class);
    target.etReportType = Utils.findRequiredViewAsType(source, R.id.et_report_type, "field 'etReportType'", AppCompatEditText.class);
    // One lookup serves both the btn_add_service field and the addSectionItem listener.
    View view = Utils.findRequiredView(source, R.id.btn_add_service, "field 'btn_add_service' and method 'addSectionItem'");
    target.btn_add_service = Utils.castView(view, R.id.btn_add_service, "field 'btn_add_service'", AppCompatButton.class);
    btnAddServiceView = view;
    // The debouncing listener ignores taps that come too soon after a previous one, so a quick
    // double tap sends addSectionItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSectionItem();
      }
    });
    // The close icon is bound only for its click and sets no field on the target.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeDialog'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    AddSectionItemDialogActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etReportTitle = null;
    target.til_title = null;
    target.tv_section_title = null;
    target.etReportType = null;
    target.btn_add_service = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    btnAddServiceView.setOnClickListener(null);
    btnAddServiceView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
