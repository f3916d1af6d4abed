/*
 * Binds the profile screen's views into the activity's fields and routes their callbacks to
 * activity methods. The constructor looks up each required view by id, casts it and stores it on
 * the activity. It attaches click, editor-action and text-change listeners that call back into the
 * activity. The views that carry listeners are also kept here so that unbind can detach those
 * listeners before clearing every field. Once the views are bound, unbind may be called only once.
 */
package com.developer.homeinspecttech.modules.client_agent.profile;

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

public class ProfileAgentClientActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
	 * detected.
	 */
	private ProfileAgentClientActivity target;

	/**
	 * Kept only so unbind can remove the click listener installed on this view.
	 */
	private View imgProfileView;

	private View imgChangeProfileView;

	private View etHomeAddressView;

	/**
	 * The same watcher instance must be passed to removeTextChangedListener in unbind, so it is
	 * held in a field rather than created inline.
	 */
	private TextWatcher zipTextWatcher;

	private View etZipView;

	public ProfileAgentClientActivity_ViewBinding(ProfileAgentClientActivity target) {
		// Uses the window's decor view as the lookup root, so the activity must already have set
		// its content view or the required lookups below will fail.
		this(target, target.getWindow().getDecorView());
	}

	public ProfileAgentClientActivity_ViewBinding(final ProfileAgentClientActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		View view;
		// The description string is used only in the exception message thrown when the id is
		// missing from the layout.
		view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'changeProfileImage'");
		target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
		imgProfileView = view;
		// DebouncingOnClickListener suppresses repeated clicks in quick succession before
		// forwarding to changeProfileImage.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changeProfileImage();
			}
		});
		// The change-profile icon and the profile image both open the same changeProfileImage
		// handler.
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
		target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", AppCompatEditText.class);
		target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
		target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", AppCompatEditText.class);
		view = Utils.findRequiredView(source, R.id.et_home_address, "field 'etHomeAddress' and method 'manageStateDialog'");
		target.etHomeAddress = Utils.castView(view, R.id.et_home_address, "field 'etHomeAddress'", AppCompatEditText.class);
		etHomeAddressView = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				// Passes only the action id through; the boolean the activity returns tells the
				// TextView whether the action was consumed.
				return target.manageStateDialog(p1);
			}
		});
		target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", AppCompatEditText.class);
		target.tilZip = Utils.findRequiredViewAsType(source, R.id.til_zip, "field 'tilZip'", TextInputLayout.class);
		view = Utils.findRequiredView(source, R.id.et_zip, "field 'etZip' and method 'manageZipTextChanged'");
		target.etZip = Utils.castView(view, R.id.et_zip, "field 'etZip'", AppCompatEditText.class);
		etZipView = view;
		// Only afterTextChanged forwards to the activity; the before and on-change callbacks are
		// intentionally empty.
		zipTextWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable p0) {
				target.manageZipTextChanged(p0);
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}
		};
		((TextView) view).addTextChangedListener(zipTextWatcher);
		target.etSecondaryEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_secondary_email_address, "field 'etSecondaryEmailAddress'", AppCompatEditText.class);
	}

	@Override
	public void unbind() {
		ProfileAgentClientActivity target = this.target;
		// Guards against double unbind: the first call nulls target, so any later call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears the activity's view references so the activity no longer holds its views after
		// unbinding.
		target.toolbar = null;
		target.imgProfile = null;
		target.imgChangeProfile = null;
		target.etFirstName = null;
		target.etLastName = null;
		target.etMobileNo = null;
		target.etPhoneNumber = null;
		target.etEmailAddress = null;
		target.etHomeAddress = null;
		target.etState = null;
		target.tilZip = null;
		target.etZip = null;
		target.etSecondaryEmailAddress = null;

		// Listeners are detached before the stored view references are dropped, since the views
		// themselves may outlive this binding.
		imgProfileView.setOnClickListener(null);
		imgProfileView = null;
		imgChangeProfileView.setOnClickListener(null);
		imgChangeProfileView = null;
		((TextView) etHomeAddressView).setOnEditorActionListener(null);
		etHomeAddressView = null;
		((TextView) etZipView).removeTextChangedListener(zipTextWatcher);
		zipTextWatcher = null;
		etZipView = null;
	}
}
