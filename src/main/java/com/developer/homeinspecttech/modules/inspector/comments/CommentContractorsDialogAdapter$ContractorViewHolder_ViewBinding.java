/*
 * Assigns the four contact text views of a CommentContractorsDialogAdapter.ContractorViewHolder
 * from its row view, and can release them again. The constructor runs when ButterKnife.bind is
 * called from the holder's constructor, and each lookup requires the view to exist with the
 * AppCompatTextView type. unbind nulls the fields once and throws on a repeat call.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CommentContractorsDialogAdapter$ContractorViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private CommentContractorsDialogAdapter.ContractorViewHolder target;

  @UiThread
  public CommentContractorsDialogAdapter$ContractorViewHolder_ViewBinding(
      CommentContractorsDialogAdapter.ContractorViewHolder target, View source) {
    this.target = target;

    // The source is the inflated comment_contractor_item_layout row, so all four ids must be
    // present there or binding throws.
    target.tvContractorName = Utils.findRequiredViewAsType(source, R.id.tv_contractor_name, "field 'tvContractorName'", AppCompatTextView.class);
    target.tvContractorAddress = Utils.findRequiredViewAsType(source, R.id.tv_contractor_address, "field 'tvContractorAddress'", AppCompatTextView.class);
    target.tvContractorNumber = Utils.findRequiredViewAsType(source, R.id.tv_contractor_number, "field 'tvContractorNumber'", AppCompatTextView.class);
    target.tvContractorEmail = Utils.findRequiredViewAsType(source, R.id.tv_contractor_email, "field 'tvContractorEmail'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentContractorsDialogAdapter.ContractorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws instead of clearing the fields twice.
    this.target = null;

    target.tvContractorName = null;
    target.tvContractorAddress = null;
    target.tvContractorNumber = null;
    target.tvContractorEmail = null;
  }
}
