package com.developer.homeinspecttech.modules.inspector.agreements;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.kyanogen.signatureview.SignatureView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signature pad to get signature from user and update it to server.
 */
public class SignAgreementActivity extends BaseAppCompatActivity {

	private DataTypeUtil dataTypeUtil;

	@BindView(R.id.cb_agree)
	AppCompatCheckBox cbAgree;

	@BindView(R.id.signature_view)
	SignatureView signatureView;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * Null when the launching intent has no "agreement" extra. In that case no signature record is
	 * ever requested.
	 */
	private Inspection_Agreement mInspectionAgreement;

	/**
	 * Written by persistImage() and read by uploadFile(). It always points to the same fixed file
	 * in the app's files directory.
	 */
	private File imageFile;

	private UserLoginDetail userLoginDetail;
	private ContactListViewModel contactListViewModel;
	private InspectorInfoViewModel inspectorInfoViewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_agreement);

		// Bind view on activity using ButterKnife library
		ButterKnife.bind(this);
		// Runs after binding because init() uses the bound toolbar.
		init();
	}

	/**
	 * Initialization of class members
	 */
	public void init() {
		// Set toolbar/action bar and title
		toolbar.setTitle(getString(R.string.title_sign_agreement));

		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Set DataTypeUtil instance/object to get data type conversion and other methods
		dataTypeUtil = DataTypeUtil.getInstance();

		// Extras are read before any menu click can reach the upload code that uses them.
		getDataFromIntent();

		//Requirement: Get user details from shared preference
		userLoginDetail = SharedPreference.getInstance().getUserDetails();
	}

	/**
	 * Method to obtain data from intent
	 */
	private void getDataFromIntent() {
		// Every extra is optional, and a missing one leaves its field null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("agreement")) {
				mInspectionAgreement = (Inspection_Agreement) bundle.getSerializable("agreement");
			}

			if (bundle.containsKey("CustomerDetails")) {
				contactListViewModel = (ContactListViewModel) bundle.getSerializable("CustomerDetails");
			}
			if (bundle.containsKey("InspectorDetails")) {
				inspectorInfoViewModel = (InspectorInfoViewModel) bundle.getSerializable("InspectorDetails");
			}
		}
	}

	/**
	 * Method to check whether data is valid or not
	 *
	 * @return boolean
	 */
	public boolean isValid() {
		// Checks run in order and stop at the first failure, so only one error toast is shown.
		boolean isValid = true;

		// Check that checkbox is checked
		if (!cbAgree.isChecked()) {
			isValid = false;
			dataTypeUtil.showToast(this, getString(R.string.err_msg_agree_agreement));
			return isValid;
		}

		// Check whether some signature is done on signature view or not.
		if (signatureView.isBitmapEmpty()) {
			isValid = false;
			dataTypeUtil.showToast(this, getString(R.string.err_msg_sign_agreement));
		}

		return isValid;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.profile_menu, menu);
		// Requirement Hide edit icon and show save as submit
		menu.findItem(R.id.menu_edit).setVisible(false);
		// The save item is reused as the submit action handled in onOptionsItemSelected().
		menu.findItem(R.id.menu_save).setTitle(getString(R.string.text_submit)).setVisible(true);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml
		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				onBackPressed();
				return true;
			// Returns true even when validation or the connection check fails, so super never sees
			// this item.
			case R.id.menu_save: {
				//Calling a webservice to submit agreement details and signature url of submitted signature
				if (isValid()) {
					if (ConnectionDetector.getInstance().internetCheck(this, true)) {
						// Saving the bitmap starts the chain: file write, then upload, then the
						// signature create call, then the local db insert.
						persistImage(signatureView.getSignatureBitmap(), getString(R.string.text_signature));
					}
				}
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Method to clear captured signature on signature view
	 */
	@OnClick(R.id.btn_clear)
	public void clearSignature() {
		signatureView.clearCanvas();
	}

	/**
	 * Method is used for storing bitmap image on internal memory
	 *
	 * @param bitmap   is the image that need to be stored
	 * @param fileName is the name of the file used to distinguish it
	 */
	private void persistImage(Bitmap bitmap, String fileName) {
		File filesDir = this.getFilesDir();
		// Fixed name, so each submit overwrites the previous signature file instead of adding a
		// new one.
		imageFile = new File(filesDir, fileName + ".jpg");

		OutputStream os = null;
		try {
			// JPEG at quality 100. The stream is closed before uploading so the upload reads the
			// complete file.
			os = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			os.flush();
			os.close();
			uploadFile();
		} catch (Exception e) {
			// On any write or compress failure a log entry is made and the stream is closed.
			// Nothing is uploaded and the user gets no message.
			Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
			if (os != null) {
				try {
					os.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	/**
	 * Upload the signature file to server
	 */
	public void uploadFile() {
		// The name passed to success() feeds the create request. An upload error is only logged.
		new FileUpload(this, imageFile, "Agreements", true, true, false, new FileUpload.FileUploadInterface() {
			@Override
			public void success(String imageName) {
				doRequestForAgreementSignatureCreate(imageName);
			}
			@Override
			public void error(String error) {
				Logger.e("Error=>" + error);
			}

			// Does nothing, so the submit ends with no message.
			@Override
			public void onNoInternet(String msg) {
			}
		}).execute();
	}


	/**
	 * Send the uploaded signature image to server
	 *
	 * @param imageName is the upload result of the signature image
	 */
	private void doRequestForAgreementSignatureCreate(String imageName) {
		// Without an agreement the uploaded image is linked to no record. Contact and inspector
		// ids fall back to 0 when their extras or nested objects are missing.
		if (mInspectionAgreement != null) {
			//Requirement: Calling a webservice to submit agreement details and signature url of submitted signature
			//Create json object for Agreement Signature Create
			JSONObject agreementSignatureCreateJson = HttpRequestHandler.getInstance().
					getAgreementSignatureCreateJson(mInspectionAgreement.getInspection_id(),
							mInspectionAgreement.getInspection_agreement_id(),
							(contactListViewModel == null || contactListViewModel.getCustomer() == null)? 0: contactListViewModel.getCustomer().getInspection_contact_id(),
							(inspectorInfoViewModel == null || inspectorInfoViewModel.getInspectionInspectors() == null)? 0:
							inspectorInfoViewModel.getInspectionInspectors().getInspection_inspector_id(),imageName);
			//call to webservice to create agreement signature
			PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this,
					userLoginDetail.token, agreementSignatureCreateJson,
					getString(R.string.create_agreement_signature_url, userLoginDetail.data.company.company_id), null, true, true, new ResponseListener() {
				@Override
				public void onSucceedToPostCall(String result) {
					manageResponse(result);
				}
				@Override
				public void onFailedToPostCall(int resStatusCode, String result) {
					// Server error text is shown as is.
					dataTypeUtil.showToast(SignAgreementActivity.this, result);
				}
				@Override
				public void onNoInternet(String message) {
					Logger.e(message);
				}
			});
			postRequestWithHeader.execute();
		}
	}

	/**
	 * Method to manage response from server
	 *
	 * @param result is the response obtained after webservice execution
	 */
	private void manageResponse(String result) {
		try {
			// Create JSONObject of response obtained
			if (result != null) {
				// JSONObject.get throws JSONException when "res", "data" or "msg" is absent. In
				// that case only the stack trace is printed and no toast appears.
				JSONObject response = new JSONObject(result);
				// Check response have resStatus as success or not
				if (dataTypeUtil.isResponseSuccess(String.valueOf(response.get("res")))) {
					// Create bean class object from GSON
					Gson gson = new Gson();
					// The db insert comes before setIntentForResult, so the result is set only
					// after the record is stored locally.
					AgreementSignatureModel agreementSignatureModel = gson.fromJson(response.get("data").toString(), AgreementSignatureModel.class);

					// Requirement: Update new agreement signature data in local db
					DatabaseManager.getInstance(this).insertAgreementSignatureFromApi(agreementSignatureModel);

					// Update response result for on activity for result
					dataTypeUtil.setIntentForResult(this);
				}
				// Shown for both success and failure responses.
				dataTypeUtil.showToast(this, String.valueOf(response.get("msg")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
