/*
 * Connects UnansweredAgreementsActivity's annotated fields and skip button to the views in its
 * layout, and undoes the connection on unbind. The one-argument constructor searches the window's
 * decor view. A lookup throws, naming the field or method, when a required view id is absent. The
 * button's listener is debounced, and unbind may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UnansweredAgreementsActivity_ViewBinding implements Unbinder {
  private UnansweredAgreementsActivity target;

  /**
   * Kept so unbind can detach the skip button's listener, since that button has no field on the
   * activity.
   */
  private View btnSkipAndNextView;

  public UnansweredAgreementsActivity_ViewBinding(UnansweredAgreementsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnansweredAgreementsActivity_ViewBinding(final UnansweredAgreementsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAgreements = Utils.findRequiredViewAsType(source, R.id.rv_agreements, "field 'rvAgreements'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip_and_next, "method 'skipAndNext'");
    btnSkipAndNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipAndNext();
      }
    });
  }

  @Override
  public void unbind() {
    UnansweredAgreementsActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAgreements = null;
    target.tvMsgNoData = null;

    btnSkipAndNextView.setOnClickListener(null);
    btnSkipAndNextView = null;
  }
}
