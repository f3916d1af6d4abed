/*
 * Connects a code-and-tip row's title, description link and media strip to the view holder's
 * fields and sends taps on the description to codeBooksLink. unbind clears these references and
 * detaches the listener.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CodesAndTipsDialogAdapter$ContractorViewHolder_ViewBinding implements Unbinder {
  private CodesAndTipsDialogAdapter.ContractorViewHolder target;

  private View view7f0a07db;

  public CodesAndTipsDialogAdapter$ContractorViewHolder_ViewBinding(
      final CodesAndTipsDialogAdapter.ContractorViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // tv_desc is fetched once as a plain View so the same instance can both get the click listener
    // and be cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc' and method 'codeBooksLink'");
    target.tv_desc = Utils.castView(view, R.id.tv_desc, "field 'tv_desc'", AppCompatTextView.class);
    view7f0a07db = view;
    // Repeated rapid taps are debounced, which stops a double tap from opening the description or
    // document twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeBooksLink();
      }
    });
    target.rvItemTipsMedia = Utils.findRequiredViewAsType(source, R.id.rv_item_tips_media, "field 'rvItemTipsMedia'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CodesAndTipsDialogAdapter.ContractorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.rvItemTipsMedia = null;

    // The listener is detached through the saved view, because target's field has already been
    // nulled above.
    view7f0a07db.setOnClickListener(null);
    view7f0a07db = null;
  }
}
