/*
 * Connects the views of one inspector row to the fields of an
 * InspectorInformationAdapter.ViewHolder and sends their touches to the holder's two handler
 * methods, then undoes all of it in unbind. The constructor finds each view by id in the row and
 * casts it to the field's type. The name, mobile and email text views get long-click listeners
 * that call onLongViewClick. The delete, call, message and email icons get debouncing click
 * listeners that call onViewClicked. The call, message and email icons have no holder field and
 * are held only here. unbind may run once per instance.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InspectorInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings have already been cleared.
   */
  private InspectorInformationAdapter.ViewHolder target;

  /**
   * The bound views are kept here so that unbind can detach their listeners.
   */
  private View tvNameView;

  private View ivDeleteView;

  private View tvMobileNoView;

  private View tvEmailView;

  private View ivCallView;

  private View ivMsgView;

  private View ivEmailView;

  public InspectorInformationAdapter$ViewHolder_ViewBinding(final InspectorInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted text names the field in that
    // error.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onLongViewClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    tvNameView = view;
    // Each long-click listener returns true, which consumes the event, so no ordinary click
    // follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongViewClick(p0);
        return true;
      }
    });
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener ignores clicks that repeat in quick succession, so a double tap on
    // delete triggers only one confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_no, "field 'tvMobileNo' and method 'onLongViewClick'");
    target.tvMobileNo = Utils.castView(view, R.id.tv_mobile_no, "field 'tvMobileNo'", AppCompatTextView.class);
    tvMobileNoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongViewClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onLongViewClick'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    tvEmailView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongViewClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email, "method 'onViewClicked'");
    ivEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectorInformationAdapter.ViewHolder target = this.target;
    // A second call throws instead of failing on the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.tvUserType = null;
    target.ivDelete = null;
    target.tvMobileNo = null;
    target.tvEmail = null;

    // The listeners are removed before the references are dropped, so the row views stop calling
    // into the old holder.
    tvNameView.setOnLongClickListener(null);
    tvNameView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvMobileNoView.setOnLongClickListener(null);
    tvMobileNoView = null;
    tvEmailView.setOnLongClickListener(null);
    tvEmailView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
  }
}
