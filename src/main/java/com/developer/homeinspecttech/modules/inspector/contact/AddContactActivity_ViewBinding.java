/*
 * Wires AddContactActivity's form fields to the views in a layout root, forwards input from seven
 * of them to the activity's handlers, and unbind undoes all of it. Most views are only looked up
 * and cast. The two profile images and the contact type, agent type and birth date fields get
 * click listeners. The address and zip fields get editor-action listeners, and the zip field also
 * gets a text watcher. Every view with a listener is kept in a private field, as is the zip
 * watcher, so unbind can detach exactly what was attached; create the binding after the layout is
 * set and unbind it once.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddContactActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; unbind sets it to null to mark the binding cleared.
   */
  private AddContactActivity target;

  private View view7f0a03ec;

  private View view7f0a036b;

  private View view7f0a01b6;

  private View view7f0a01bd;

  private View view7f0a018b;

  private View view7f0a0279;

  /**
   * The zip watcher instance must be kept because removeTextChangedListener only removes the exact
   * object that was added.
   */
  private TextWatcher view7f0a0279TextWatcher;

  private View view7f0a01a1;

  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'ivProfile' and method 'changeProfileImage'");
    target.ivProfile = Utils.castView(view, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileImage();
      }
    });
    // The change-profile image and the main profile image both call changeProfileImage, so a tap
    // on either runs the same handler.
    view = Utils.findRequiredView(source, R.id.iv_change_profile, "field 'ivChangeProfile' and method 'changeProfileImage'");
    target.ivChangeProfile = Utils.castView(view, R.id.iv_change_profile, "field 'ivChangeProfile'", CircleImageView.class);
    view7f0a036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_contact_type, "field 'etContactType' and method 'manageContactLayout'");
    target.etContactType = Utils.castView(view, R.id.et_contact_type, "field 'etContactType'", AppCompatEditText.class);
    view7f0a01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageContactLayout();
      }
    });
    // Views without listeners are found and cast in one step; a missing id throws rather than
    // leaving the field null.
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.flSignature = Utils.findRequiredViewAsType(source, R.id.fl_signature, "field 'flSignature'", FrameLayout.class);
    target.etAllowSignature = Utils.findRequiredViewAsType(source, R.id.et_allow_signature, "field 'etAllowSignature'", AppCompatEditText.class);
    target.flAgency = Utils.findRequiredViewAsType(source, R.id.fl_agency, "field 'flAgency'", FrameLayout.class);
    target.etAgencyType = Utils.findRequiredViewAsType(source, R.id.et_agency_type, "field 'etAgencyType'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_customer_agent_type, "field 'etCustomerAgentType' and method 'onCustomerAgentTypeClick'");
    target.etCustomerAgentType = Utils.castView(view, R.id.et_customer_agent_type, "field 'etCustomerAgentType'", AppCompatEditText.class);
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerAgentTypeClick();
      }
    });
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", AppCompatEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", AppCompatEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", AppCompatEditText.class);
    target.etFax = Utils.findRequiredViewAsType(source, R.id.et_fax, "field 'etFax'", AppCompatEditText.class);
    // The address field reacts to the keyboard's editor action rather than to taps.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'manageStateDialog'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    view7f0a018b = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passes only the action id; the handler's boolean is returned as is, and true tells the
        // TextView the action was consumed so its default handling is skipped.
        return target.manageStateDialog(p1);
      }
    });
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", AppCompatEditText.class);
    target.tilZip = Utils.findRequiredViewAsType(source, R.id.til_zip, "field 'tilZip'", TextInputLayout.class);
    // The zip field carries two listeners, an editor action and a text watcher, so its description
    // names both methods.
    view = Utils.findRequiredView(source, R.id.et_zip, "field 'etZip', method 'manageBirthMonthDialog', and method 'manageZipTextChanged'");
    target.etZip = Utils.castView(view, R.id.et_zip, "field 'etZip'", AppCompatEditText.class);
    view7f0a0279 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.manageBirthMonthDialog(p1);
      }
    });
    // Only afterTextChanged forwards, handing over the field's Editable once each edit is
    // complete; the other two callbacks do nothing.
    view7f0a0279TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Runs on every change, including text set from code, so the handler sees the zip after
        // each keystroke, deletion or paste; typing 12345 one key at a time calls it five times.
        target.manageZipTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0279TextWatcher);
    target.etBirthMonth = Utils.findRequiredViewAsType(source, R.id.et_birth_month, "field 'etBirthMonth'", AppCompatEditText.class);
    // The birth date field takes a click listener rather than editor or text listeners.
    view = Utils.findRequiredView(source, R.id.et_birth_date, "field 'etBirthDate' and method 'selectBirthDate'");
    target.etBirthDate = Utils.castView(view, R.id.et_birth_date, "field 'etBirthDate'", AppCompatEditText.class);
    view7f0a01a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBirthDate();
      }
    });
    target.etSecondaryEmail = Utils.findRequiredViewAsType(source, R.id.et_secondary_email, "field 'etSecondaryEmail'", AppCompatEditText.class);
    target.etNotificationPreference = Utils.findRequiredViewAsType(source, R.id.et_notification_preference, "field 'etNotificationPreference'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivProfile = null;
    target.ivChangeProfile = null;
    target.etContactType = null;
    target.llContact = null;
    target.flSignature = null;
    target.etAllowSignature = null;
    target.flAgency = null;
    target.etAgencyType = null;
    target.etCustomerAgentType = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etMobile = null;
    target.etFax = null;
    target.etAddress = null;
    target.etState = null;
    target.tilZip = null;
    target.etZip = null;
    target.etBirthMonth = null;
    target.etBirthDate = null;
    target.etSecondaryEmail = null;
    target.etNotificationPreference = null;

    // Each kept view loses the kind of listener it was given in the constructor: click listeners
    // first, then the editor-action listeners on address and zip.
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a036b.setOnClickListener(null);
    view7f0a036b = null;
    view7f0a01b6.setOnClickListener(null);
    view7f0a01b6 = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
    ((TextView) view7f0a018b).setOnEditorActionListener(null);
    view7f0a018b = null;
    ((TextView) view7f0a0279).setOnEditorActionListener(null);
    ((TextView) view7f0a0279).removeTextChangedListener(view7f0a0279TextWatcher);
    // The watcher is removed through the stored instance before that reference is dropped; nulling
    // it first would leave the watcher attached with no way to remove it.
    view7f0a0279TextWatcher = null;
    view7f0a0279 = null;
    view7f0a01a1.setOnClickListener(null);
    view7f0a01a1 = null;
  }
}
