/*
 * Connects the activity's three text and list fields and its close-icon click to views found in
 * the layout, and clears them again in unbind. The one-argument constructor searches from the
 * window's decor view, so it only works after setContentView has inflated the layout. The close
 * icon is kept in viewClose so that unbind can remove its listener. unbind nulls the target first,
 * so a second call throws IllegalStateException.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionItemDialogActivity_ViewBinding implements Unbinder {
  private SectionItemDialogActivity target;

  private View viewClose;

  public SectionItemDialogActivity_ViewBinding(SectionItemDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SectionItemDialogActivity_ViewBinding(final SectionItemDialogActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time if the id is missing or the view has another type,
    // instead of leaving the field null.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.rvSectionItem = Utils.findRequiredViewAsType(source, R.id.rv_section_item, "field 'rvSectionItem'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    viewClose = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SectionItemDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.rvSectionItem = null;
    target.tvMsgNoData = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
