/*
 * Links a saved-card row's views to SavedPaymentCardsAdapter.MyViewHolder, and removes those links
 * on unbind. Both the radio button and the rl_card_info container send clicks to onViewClicked, so
 * tapping either one selects that row; the two text views only receive their views. The two
 * clickable views are kept so that unbind can clear their listeners.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SavedPaymentCardsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SavedPaymentCardsAdapter.MyViewHolder target;

  private View view7f0a05e9;

  private View view7f0a0655;

  public SavedPaymentCardsAdapter$MyViewHolder_ViewBinding(final SavedPaymentCardsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // rbCard is both a field and a click source, so it is found once as a plain view, given a
    // listener, and cast to AppCompatRadioButton for the field.
    view = Utils.findRequiredView(source, R.id.rb_card, "field 'rbCard' and method 'onViewClicked'");
    target.rbCard = Utils.castView(view, R.id.rb_card, "field 'rbCard'", AppCompatRadioButton.class);
    view7f0a05e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", AppCompatTextView.class);
    target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tv_card_holder_name, "field 'tvCardHolderName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_info, "method 'onViewClicked'");
    view7f0a0655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SavedPaymentCardsAdapter.MyViewHolder target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCard = null;
    target.tvCardNumber = null;
    target.tvCardHolderName = null;

    // Both click listeners are cleared so a recycled row no longer calls onViewClicked on the
    // released holder.
    view7f0a05e9.setOnClickListener(null);
    view7f0a05e9 = null;
    view7f0a0655.setOnClickListener(null);
    view7f0a0655 = null;
  }
}
