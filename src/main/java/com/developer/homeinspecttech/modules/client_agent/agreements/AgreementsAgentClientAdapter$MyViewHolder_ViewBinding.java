/*
 * Connects an AgreementsAgentClientAdapter row holder to its inflated layout. The constructor
 * looks up each required view by id into the holder's fields and routes clicks on the menu icon
 * and on the view-agreement text to onMenuClicked through debouncing listeners. unbind later
 * undoes all of this, and the clicked views are kept in fields so their listeners can be detached.
 */
package com.developer.homeinspecttech.modules.client_agent.agreements;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AgreementsAgentClientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AgreementsAgentClientAdapter.MyViewHolder target;

  private View ivMenuView;

  private View viewAgreementView;

  public AgreementsAgentClientAdapter$MyViewHolder_ViewBinding(
      final AgreementsAgentClientAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvAgreementTitle = Utils.findRequiredViewAsType(source, R.id.tv_agreement_title, "field 'tvAgreementTitle'", AppCompatTextView.class);
    target.tvAgreementDesc = Utils.findRequiredViewAsType(source, R.id.tv_agreement_desc, "field 'tvAgreementDesc'", AppCompatTextView.class);
    // The menu icon serves twice, as the ivMenu field and as a click source, so it is found once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onMenuClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    target.rv_client_agreements = Utils.findRequiredViewAsType(source, R.id.rv_client_agreements, "field 'rv_client_agreements'", RecyclerView.class);
    // The view-agreement text has no holder field. It is looked up only to attach the shared click
    // handler, and onMenuClicked tells the two sources apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_view_agreement, "method 'onMenuClicked'");
    viewAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementsAgentClientAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreementTitle = null;
    target.tvAgreementDesc = null;
    target.ivMenu = null;
    target.rv_client_agreements = null;

    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    viewAgreementView.setOnClickListener(null);
    viewAgreementView = null;
  }
}
