/*
 * Attaches SignatureViewHolder to its layout. Five views are looked up by id and stored in the
 * holder's fields. The canvas gets a plain touch listener that returns whatever onTouchEvent
 * returns, and both buttons get debounced click listeners that call the same onViewClick with the
 * clicked view. The three views that have listeners are also kept here, so unbind can detach their
 * listeners after nulling the holder's fields; unbind throws if it is called a second time.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.kyanogen.signatureview.SignatureView;

public class SignatureViewHolder_ViewBinding implements Unbinder {
  private SignatureViewHolder target;

  private View signatureViewView;

  private View btnRemoveSignatureView;

  private View btnSaveSignatureView;

  public SignatureViewHolder_ViewBinding(final SignatureViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signature_view, "field 'signatureView' and method 'onTouchEvent'");
    target.signatureView = Utils.castView(view, R.id.signature_view, "field 'signatureView'", SignatureView.class);
    signatureViewView = view;
    // Touch is not debounced because every motion event has to reach the holder for drawing, and
    // the return value decides whether the event counts as consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p0, p1);
      }
    });
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", AppCompatImageView.class);
    target.tvSignatureNote = Utils.findRequiredViewAsType(source, R.id.tv_signature_note, "field 'tvSignatureNote'", AppCompatTextView.class);
    // Both buttons share onViewClick, which tells them apart by view id, so the clicked view is
    // passed through.
    view = Utils.findRequiredView(source, R.id.btn_remove_signature, "field 'btnRemoveSignature' and method 'onViewClick'");
    target.btnRemoveSignature = Utils.castView(view, R.id.btn_remove_signature, "field 'btnRemoveSignature'", AppCompatButton.class);
    btnRemoveSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_signature, "field 'btnSaveSignature' and method 'onViewClick'");
    target.btnSaveSignature = Utils.castView(view, R.id.btn_save_signature, "field 'btnSaveSignature'", AppCompatButton.class);
    btnSaveSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureView = null;
    target.ivSignature = null;
    target.tvSignatureNote = null;
    target.btnRemoveSignature = null;
    target.btnSaveSignature = null;

    // Listeners are removed through the views kept here, because the holder's fields are already
    // null at this point.
    signatureViewView.setOnTouchListener(null);
    signatureViewView = null;
    btnRemoveSignatureView.setOnClickListener(null);
    btnRemoveSignatureView = null;
    btnSaveSignatureView.setOnClickListener(null);
    btnSaveSignatureView = null;
  }
}
