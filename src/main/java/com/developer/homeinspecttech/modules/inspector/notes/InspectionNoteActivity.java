/*
 * Shows and edits the notes text of one inspection, loaded from the local database using the
 * inspection id passed in the "InspectionDetails" extra. onCreate binds the views, and init sets
 * up the toolbar and database manager and loads the Inspection record. onCreateOptionsMenu then
 * picks read-only or edit mode, depending on whether notes already exist. Edit makes the field
 * editable. Save checks that the text is not empty and sends it in an authenticated PUT request.
 * When the response reports success, the trimmed text is written to the local record and the
 * screen returns to read-only mode.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectionNoteActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_add_notes)
    AppCompatEditText etAddNotes;
    /**
     * Both stay null until onCreateOptionsMenu runs, and setViewLayout dereferences them, so no
     * mode switch can happen before the menu exists.
     */
    private MenuItem saveItem, editItem;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private InspectionAdapterModel mInspectionDetails;
    private Inspection mInspection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_note);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        // On each resume the field is replaced with the instance from getInstance, so after the
        // first resume it no longer holds the one init constructed.
        databaseManager = DatabaseManager.getInstance(InspectionNoteActivity.this);
        super.onResume();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_inspection_note));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This must be assigned before getDataFromIntent, because setInspectionNoteFromDB queries
        // it.
        databaseManager = new DatabaseManager(InspectionNoteActivity.this);
        dataTypeUtil = DataTypeUtil.getInstance();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle mBundle = getIntent().getExtras();
        // If the extras or the key are missing, mInspection stays null. The screen then opens in
        // edit mode and save does nothing.
        if (mBundle != null && mBundle.containsKey("InspectionDetails")) {
            mInspectionDetails = (InspectionAdapterModel) mBundle.getSerializable("InspectionDetails");
            if (mInspectionDetails != null) {
                setInspectionNoteFromDB();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        saveItem = menu.findItem(R.id.menu_save);
        editItem = menu.findItem(R.id.menu_edit);
        // The mode is chosen here rather than in init because setViewLayout toggles the menu
        // items, which only exist from this point on.
        setInspectionNoteDetail();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_edit:
                setViewLayout(true);
                return true;
            case R.id.menu_save:
                // When the input is not valid, isValid shows a toast and focuses the field. The
                // event counts as handled either way.
                if (isValid()) {
                    doRequestForUpdateInspectionNote(etAddNotes.getText().toString().trim());
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * true gives a green tint, shows save, hides edit and makes the field editable. false gives a
     * transparent tint, shows edit, hides save and makes the field read-only.
     */
    public void setViewLayout(boolean isEnable) {
        ColorStateList colorStateList;
        if (isEnable) {
            colorStateList = ColorStateList.valueOf(ContextCompat.getColor(InspectionNoteActivity.this, R.color.color_green_light));
            saveItem.setVisible(true);
            editItem.setVisible(false);
        } else {
            colorStateList = ColorStateList.valueOf(ContextCompat.getColor(InspectionNoteActivity.this, android.R.color.transparent));
            saveItem.setVisible(false);
            editItem.setVisible(true);
        }
        ViewCompat.setBackgroundTintList(etAddNotes, colorStateList);
        etAddNotes.setEnabled(isEnable);
    }

    public void setInspectionNoteDetail() {
        // Non-empty stored notes open read-only with the text filled in. Null or empty notes, or
        // no record at all, open in edit mode with an empty field.
        if (mInspection != null) {
            if (mInspection.getInspection_notes() != null && !mInspection.getInspection_notes().isEmpty()) {
                setViewLayout(false);
                etAddNotes.setText(mInspection.getInspection_notes());
            } else {
                setViewLayout(true);
            }
        } else {
            setViewLayout(true);
        }
    }

    private boolean isValid() {
        // A true result is treated as empty input, which blocks the request.
        if (ValidationUtil.validateEmptyEditText(etAddNotes)) {
            dataTypeUtil.showToast(InspectionNoteActivity.this, getString(R.string.err_msg_enter_notes));
            ValidationUtil.requestFocus(InspectionNoteActivity.this, etAddNotes);
            return false;
        } else {
            return true;
        }
    }

    private void setInspectionNoteFromDB() {
        // This can be null if the id has no local row, which is why later steps check mInspection.
        mInspection = databaseManager.getInspectionByInspectionId(mInspectionDetails.getInspections().getInspection_id());
    }

    private void doRequestForUpdateInspectionNote(String note) {
        // Without a local record there is no id for the URL and nothing to update afterwards, so
        // save returns silently.
        if (mInspection == null) {
            return;
        }
        JSONObject jsonObject = HttpRequestHandler.getInstance().getUpdateInspectionNoteJson(note);
        // The inspection id is inserted into the URL string resource.
        String requestUrl = getString(R.string.update_inspection_notes_url, mInspection.getInspection_id());
        // The request carries the stored user's token. Only a successful response reaches
        // onSucceedToPostCall.
        new PutRequestWithHeader(InspectionNoteActivity.this, SharedPreference.getInstance().getUserDetails().token, jsonObject, requestUrl, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The "res" value decides success, but the "msg" value is shown as a toast
                        // in both cases.
                        boolean isSuccess = DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")));
                        if (isSuccess) {
                            storeDataInDB();
                        }
                        DataTypeUtil.getInstance().showToast(InspectionNoteActivity.this, String.valueOf(jsonObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures and no-internet results are ignored here, so the screen stays in edit mode
            // with the typed text.
            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    private void storeDataInDB() {
        if (mInspection != null) {
            // Saves the field's current text, trimmed the same way as the text that was sent, then
            // switches back to read-only mode.
            mInspection.setInspection_notes(etAddNotes.getText().toString().trim());
            databaseManager.updateInspection(mInspection);
            setViewLayout(false);
        }
    }
}
