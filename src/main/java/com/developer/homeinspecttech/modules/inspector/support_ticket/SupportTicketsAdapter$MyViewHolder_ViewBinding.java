/*
 * Connects the support ticket row's views to SupportTicketsAdapter.MyViewHolder. The constructor
 * looks up each view by id in the row, stores it in the holder's fields and routes taps on the
 * log-history and delete icons to the holder's onViewClicked. unbind undoes all of it. The two
 * clickable views are also kept in this object's own fields, because unbind still needs them after
 * it has nulled the holder's fields. The constructor must run first, and unbind may run only once
 * per binding.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SupportTicketsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private SupportTicketsAdapter.MyViewHolder target;

  private View viewIvLogHistory;

  private View viewIvDelete;

  public SupportTicketsAdapter$MyViewHolder_ViewBinding(final SupportTicketsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", AppCompatTextView.class);
    // findRequiredView throws an IllegalStateException that names this field and method when the
    // row layout has no view with this id, so a renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_log_history, "field 'ivLogHistory' and method 'onViewClicked'");
    target.ivLogHistory = Utils.castView(view, R.id.iv_log_history, "field 'ivLogHistory'", AppCompatImageView.class);
    viewIvLogHistory = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a double tap on the icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    viewIvDelete = view;
    // The tapped view is passed on unchanged, and onViewClicked switches on its id to tell this
    // icon from the log-history one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", AppCompatTextView.class);
    target.tvCreatedByRole = Utils.findRequiredViewAsType(source, R.id.tv_created_by_role, "field 'tvCreatedByRole'", AppCompatTextView.class);
    target.tvCreatedByName = Utils.findRequiredViewAsType(source, R.id.tv_created_by_name, "field 'tvCreatedByName'", AppCompatTextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportTicketsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.ivLogHistory = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvCreatedTime = null;
    target.tvCreatedByRole = null;
    target.tvCreatedByName = null;
    target.tvPriority = null;
    target.tvStatus = null;
    target.tvAddress = null;

    // The listeners capture the holder, so clearing them lets the holder be collected even if
    // these views outlive it.
    viewIvLogHistory.setOnClickListener(null);
    viewIvLogHistory = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
