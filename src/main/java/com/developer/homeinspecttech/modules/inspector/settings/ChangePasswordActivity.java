/*
 * Lets the signed-in user choose a new password and sends it to the server. init sets up the
 * toolbar and loads the stored login details. When the save menu item is tapped, isValid runs
 * first. Only if every check passes does doRequestForChangePassword build a JSON body and send a
 * PUT request, carrying the stored token, to a URL built from the user's id. The server's success
 * response goes to DataTypeUtil, and a failure message is logged and shown as a toast.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseAppCompatActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_new_password)
  AppCompatEditText etNewPassword;
  @BindView(R.id.et_confirm_password)
  AppCompatEditText etConfirmPassword;


  private DataTypeUtil dataTypeUtil;
  /**
   * Read once in init. doRequestForChangePassword takes both the token and the user id from it, so
   * it must be loaded before save can succeed.
   */
  private UserLoginDetail loginDetail;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    toolbar.setTitle(getString(R.string.title_change_password));
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    dataTypeUtil = DataTypeUtil.getInstance();
    loginDetail = SharedPreference.getInstance().getUserDetails();
  }

  /**
   * Runs three checks in order: the new password is empty, the confirmation is empty, or the two
   * differ. It stops at the first failure, shows a toast, moves focus to the field at fault and
   * returns false.
   */
  public boolean isValid() {

    if (ValidationUtil.validateEmptyEditText(etNewPassword)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_new_password));
      ValidationUtil.requestFocus(this, etNewPassword);
      return false;
    }

    if (ValidationUtil.validateEmptyEditText(etConfirmPassword)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_confirm_password));
      ValidationUtil.requestFocus(this, etConfirmPassword);
      return false;
    }

    // A true result from this helper marks a mismatch. It is handled like the empty-field checks
    // above: the check fails and focus goes to the confirmation field.
    if (ValidationUtil.validateConfirmPassword(etNewPassword, etConfirmPassword)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_passwords_do_not_match));
      ValidationUtil.requestFocus(this, etConfirmPassword);
      return false;
    }

    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    // Reuses the profile menu. Edit is hidden and save is shown because saving is the only action
    // on this screen.
    getMenuInflater().inflate(R.menu.profile_menu, menu);

    MenuItem itemEdit = menu.findItem(R.id.menu_edit);
    MenuItem itemSave = menu.findItem(R.id.menu_save);

    itemEdit.setVisible(false);
    itemSave.setVisible(true);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves like the back button.
      case android.R.id.home:
        onBackPressed();
        return true;

      case R.id.menu_save:
        // Validation must pass before any network call is made. A failed check stays on screen
        // with the toast shown.
        if (isValid()) {
          doRequestForChangePassword();
        }
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void doRequestForChangePassword() {
    // Only the trimmed new password goes into the body. The confirmation field is compared locally
    // and is never sent.
    JSONObject changePasswordJson = HttpRequestHandler.getInstance()
        .getChangePasswordJson(etNewPassword.getText().toString().trim());
    // The logged-in user's id fills the placeholder in the change_password_url string resource.
    String url = getString(R.string.change_password_url, loginDetail.data.user.user_id);
    PutRequestWithHeader putRequestWithHeader =
        new PutRequestWithHeader(this, loginDetail.token, changePasswordJson, url,
            null, true, true, new ResponseListener() {
          @Override
          public void onSucceedToPostCall(String response) {
            // Passes this activity and the raw response to the shared update handler.
            dataTypeUtil.handleUpdateResponses(ChangePasswordActivity.this, response, true);
          }

          @Override
          public void onNoInternet(String msg) {

          }

          @Override
          public void onFailedToPostCall(int statusCode, final String msg) {
            Logger.e(msg);
            // Logs the failure message and also shows it to the user as a toast.
            dataTypeUtil.showToast(ChangePasswordActivity.this, msg);
          }
        });
    putRequestWithHeader.execute();
  }
}
