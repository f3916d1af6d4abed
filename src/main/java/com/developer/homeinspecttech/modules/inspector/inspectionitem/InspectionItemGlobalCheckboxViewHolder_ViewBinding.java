/*
 * Binds an InspectionItemGlobalCheckboxViewHolder to its row layout. The constructor finds the
 * info text, the unselected checkbox and the section-columns list by id and stores them in the
 * holder's fields, then sends checkbox clicks to the holder's onClick. unbind undoes all of this
 * once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionItemGlobalCheckboxViewHolder_ViewBinding implements Unbinder {
  private InspectionItemGlobalCheckboxViewHolder target;

  /**
   * Keeps the checkbox view so unbind can still detach its listener after the holder's field has
   * been set to null.
   */
  private View cbUnselectedView;

  public InspectionItemGlobalCheckboxViewHolder_ViewBinding(
      final InspectionItemGlobalCheckboxViewHolder target, View source) {
    this.target = target;

    View view;
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
    // The checkbox is looked up once as a plain View because the same lookup feeds both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.cb_unselected, "field 'cbUnselected' and method 'onClick'");
    target.cbUnselected = Utils.castView(view, R.id.cb_unselected, "field 'cbUnselected'", AppCompatCheckBox.class);
    cbUnselectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rv_section_columns = Utils.findRequiredViewAsType(source, R.id.rv_section_columns, "field 'rv_section_columns'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectionItemGlobalCheckboxViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoText = null;
    target.cbUnselected = null;
    target.rv_section_columns = null;

    cbUnselectedView.setOnClickListener(null);
    cbUnselectedView = null;
  }
}
