/*
 * Screen where an inspector enters a comment and cancels an inspection. onCreate binds the views
 * and runs init, which sets up the toolbar, dims the cancel button and reads the Inspection from
 * the intent extras. Typing toggles the button. A click validates the comment and sends a PUT with
 * the comment, user id and company id to a URL built from the inspection id. On success the
 * server's cancellation fields are copied into the local Inspection, which is stored, and the
 * screen finishes with RESULT_OK.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelInspectionActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_comments) AppCompatEditText etComments;
    @BindView(R.id.il_comments) TextInputLayout ilComments;
    @BindView(R.id.btn_cancel_inspection) AppCompatButton btnCancelInspection;
    @BindView(R.id.toolbar) Toolbar toolbar;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    /**
     * Inspection received through the intent under key "Inspection"; it stays null if that extra
     * is absent. Its id builds the request URL, and the same object is updated and saved after the
     * call.
     */
    private Inspection mInspection;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_inspection);
        ButterKnife.bind(this);
        // Runs after binding because init uses the bound toolbar and button.
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_cancel_inspection));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The button starts dimmed and unclickable because the comment box is empty when the
        // screen opens.
        manageCancelInspectionButton(false);
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager=DatabaseManager.getInstance(this);
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle mBundle = getIntent().getExtras();
        // Both checks are needed: no extras at all, or extras without the "Inspection" key, leave
        // mInspection unset.
        if (mBundle != null && mBundle.containsKey("Inspection")) {
            mInspection = (Inspection) mBundle.getSerializable("Inspection");
        }
    }

    /**
     * Runs on every focus change of the comment box, gained or lost, and applies the same green
     * tint and hint style each time.
     */
    @OnFocusChange(R.id.et_comments)
    public void manageCommentView() {
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_green_light));
        ViewCompat.setBackgroundTintList(etComments, colorStateList);
        ilComments.setHintTextAppearance(R.style.StyleInputLayoutDynamic);
    }

    @OnTextChanged(R.id.et_comments)
    public void setCancelInspectionLayout() {
        // Whitespace-only text counts as empty: "  " trims to length 0 and keeps the button
        // disabled, while " ok " trims to length 2 and enables it.
        manageCancelInspectionButton(etComments.getText().toString().trim().length() > 0);


    }

    public void manageCancelInspectionButton(boolean pIsClickable) {
        btnCancelInspection.setClickable(pIsClickable);
        // Alpha 0.5 shows the disabled state, since clickability alone does not change the
        // button's look.
        btnCancelInspection.setAlpha(pIsClickable ? 1.0f : 0.5f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A second check made at click time. When ValidationUtil reports the box empty, it shows a
     * toast, moves focus to the comment box and returns false.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etComments)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_comment));
            ValidationUtil.requestFocus(this, etComments);
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_cancel_inspection)
    public void clickOnCancelInspection() {
        if (isValid()) {
            doRequestForCancelInspection();
        }
    }
    /**
     * Returns an empty result intent with RESULT_OK so the caller learns the inspection was
     * cancelled, then closes the screen.
     */
    private void setIntent(){
        Intent intent=new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    private void doRequestForCancelInspection() {

        // The token, user id and company id all come from the stored login details. The token is
        // handed to the request alongside the JSON body.
        UserLoginDetail userDetails = SharedPreference.getInstance().getUserDetails();
        // The comment is trimmed the same way as in the enable check, so the text sent matches
        // what was judged non-empty.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getCancelInspectionJson(etComments.getText().toString().trim(), userDetails.data.user.user_id, userDetails.data.company.company_id);

        // The URL comes from a string resource with the inspection id formatted into it.
        String url = getString(R.string.cancel_inspection_url, mInspection.getInspection_id());
        // The result arrives through this listener. Only a success response reaches the database
        // update; a failure shows the server's error text as a toast.
        new PutRequestWithHeader(this, userDetails.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseMsg) {
                updateInspectionToDB(responseMsg);
            }

            @Override
            public void onFailedToPostCall(int resCode, String errorMsg) {
                dataTypeUtil.showToast(CancelInspectionActivity.this,errorMsg);
            }

            @Override
            public void onNoInternet(String errorMsg) {

            }
        }).execute();
    }

    private void updateInspectionToDB(String responseMsg) {
        if (responseMsg != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseMsg);
                // The body must be a JSON object with a "res" status. The "data" field is parsed
                // only when DataTypeUtil treats that status as success.
                if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {

                    InspectionsModel response = new Gson().fromJson(String.valueOf(jsonObject.get("data")), InspectionsModel.class);
                    // Only these five cancellation and audit fields are copied; the rest of the
                    // stored Inspection is kept as it was. The row is written before the screen
                    // finishes.
                    if (response!=null){
                        mInspection.setCancelled_comment(response.cancelled_comment);
                        mInspection.setIs_cancelled(response.is_cancelled);
                        mInspection.setCancelled_datetime(response.cancelled_datetime);
                        mInspection.setLast_update_date(response.last_update_date);
                        mInspection.setLast_updated_by(response.last_updated_by);

                        databaseManager.updateInspection(mInspection);
                        setIntent();
                    }

                    // The server's "msg" is shown for any successful status, whether or not "data"
                    // parsed to a model.
                    DataTypeUtil.getInstance().showToast(this, String.valueOf(jsonObject.get("msg")));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

}
