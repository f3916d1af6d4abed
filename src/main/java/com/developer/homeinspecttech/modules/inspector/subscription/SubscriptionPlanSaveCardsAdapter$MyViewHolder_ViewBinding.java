/*
 * Connects one card row's views to the fields of SubscriptionPlanSaveCardsAdapter.MyViewHolder and
 * sends clicks on both the radio button and the card info area to the holder's onViewClicked. The
 * constructor looks up each view by id and keeps the two clickable views so unbind can detach
 * their listeners. unbind clears the holder fields and listeners and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SubscriptionPlanSaveCardsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubscriptionPlanSaveCardsAdapter.MyViewHolder target;

  private View viewRbCard;

  private View viewRlCardInfo;

  @UiThread
  public SubscriptionPlanSaveCardsAdapter$MyViewHolder_ViewBinding(
      final SubscriptionPlanSaveCardsAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view. Utils puts it in the error
    // it throws when rb_card is missing from the row layout.
    view = Utils.findRequiredView(source, R.id.rb_card, "field 'rbCard' and method 'onViewClicked'");
    target.rbCard = Utils.castView(view, R.id.rb_card, "field 'rbCard'", AppCompatRadioButton.class);
    viewRbCard = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", AppCompatTextView.class);
    target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tv_card_holder_name, "field 'tvCardHolderName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_info, "method 'onViewClicked'");
    viewRlCardInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionPlanSaveCardsAdapter.MyViewHolder target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCard = null;
    target.tvCardNumber = null;
    target.tvCardHolderName = null;

    viewRbCard.setOnClickListener(null);
    viewRbCard = null;
    viewRlCardInfo.setOnClickListener(null);
    viewRlCardInfo = null;
  }
}
