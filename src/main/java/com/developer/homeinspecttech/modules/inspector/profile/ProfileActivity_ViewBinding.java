/*
 * Binds the views of a profile screen to fields of ProfileActivity and routes their input events
 * to the activity's handlers, then undoes all of it in unbind. The constructor finds each required
 * view in the source tree, stores it on the target, and attaches listeners. Clicks on either
 * profile image call changeProfileImage, editor actions on the city field go to manageStateDialog,
 * and each finished edit of the zip field goes to manageZipTextChanged. Views that carry listeners
 * are also kept here so unbind can detach them, and unbind may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private ProfileActivity target;

  private View imgProfileView;

  private View imgChangeProfileView;

  private View etCityView;

  private View etZipView;

  /**
   * Kept so unbind can remove this exact instance, since removeTextChangedListener matches by the
   * instance that was added.
   */
  private TextWatcher etZipTextWatcher;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout and its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the click method in that error.
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'changeProfileImage'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    imgProfileView = view;
    // The debouncing listener collapses rapid repeated taps so the handler does not fire twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileImage();
      }
    });
    // Bound to the same handler as imgProfile, so either image starts the same image change.
    view = Utils.findRequiredView(source, R.id.img_change_profile, "field 'imgChangeProfile' and method 'changeProfileImage'");
    target.imgChangeProfile = Utils.castView(view, R.id.img_change_profile, "field 'imgChangeProfile'", CircleImageView.class);
    imgChangeProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeProfileImage();
      }
    });
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", AppCompatEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", AppCompatEditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", AppCompatEditText.class);
    target.etOfficeNumber = Utils.findRequiredViewAsType(source, R.id.et_office_number, "field 'etOfficeNumber'", AppCompatEditText.class);
    target.etPersonalEmail = Utils.findRequiredViewAsType(source, R.id.et_personal_email, "field 'etPersonalEmail'", AppCompatEditText.class);
    target.etOfficeEmail = Utils.findRequiredViewAsType(source, R.id.et_office_email, "field 'etOfficeEmail'", AppCompatEditText.class);
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'etHomeAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'manageStateDialog'");
    target.etCity = Utils.castView(view, R.id.et_city, "field 'etCity'", AppCompatEditText.class);
    etCityView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the handler's boolean says whether the action is
        // consumed.
        return target.manageStateDialog(p1);
      }
    });
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", AppCompatEditText.class);
    target.tilZip = Utils.findRequiredViewAsType(source, R.id.til_zip, "field 'tilZip'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_zip, "field 'etZip' and method 'manageZipTextChanged'");
    target.etZip = Utils.castView(view, R.id.et_zip, "field 'etZip'", AppCompatEditText.class);
    etZipView = view;
    // Only afterTextChanged forwards, passing the live Editable, so text changes made by the
    // handler call this watcher again.
    etZipTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.manageZipTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etZipTextWatcher);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind reaches this throw because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after unbind.
    target.toolbar = null;
    target.imgProfile = null;
    target.imgChangeProfile = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etTitle = null;
    target.etMobileNo = null;
    target.etOfficeNumber = null;
    target.etPersonalEmail = null;
    target.etOfficeEmail = null;
    target.etHomeAddress = null;
    target.etCity = null;
    target.etState = null;
    target.tilZip = null;
    target.etZip = null;

    // Clearing listeners drops the anonymous classes that reference target.
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    imgChangeProfileView.setOnClickListener(null);
    imgChangeProfileView = null;
    ((TextView) etCityView).setOnEditorActionListener(null);
    etCityView = null;
    ((TextView) etZipView).removeTextChangedListener(etZipTextWatcher);
    etZipTextWatcher = null;
    etZipView = null;
  }
}
