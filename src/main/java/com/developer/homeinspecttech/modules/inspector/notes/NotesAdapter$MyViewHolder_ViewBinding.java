/*
 * Assigns the six text views of a NotesAdapter.MyViewHolder by looking up ids inside one row view,
 * and unbind sets them back to null. MyViewHolder's constructor triggers the binding with its item
 * view, so every field is set before setDataToView is called.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class NotesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.MyViewHolder target;

  /**
   * source is the inflated row. A missing id or a wrong view type throws at once, and the message
   * names the field.
   */
  public NotesAdapter$MyViewHolder_ViewBinding(NotesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", AppCompatTextView.class);
    target.tvCreatedByRole = Utils.findRequiredViewAsType(source, R.id.tv_created_by_role, "field 'tvCreatedByRole'", AppCompatTextView.class);
    target.tvCreatedByName = Utils.findRequiredViewAsType(source, R.id.tv_created_by_name, "field 'tvCreatedByName'", AppCompatTextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NotesAdapter.MyViewHolder target = this.target;
    // A second unbind throws. target is cleared before the fields so that a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvCreatedTime = null;
    target.tvCreatedByRole = null;
    target.tvCreatedByName = null;
    target.tvPriority = null;
  }
}
