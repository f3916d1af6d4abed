/*
 * Shows a confirmation screen for deleting one event and sends the delete request to the server.
 * The event arrives in the "event" intent extra. onCreate binds the views, then init sizes the
 * window, loads the shared helpers and the stored login, and reads the event. Tapping delete
 * builds a JSON body from the login, the event and the checkbox state, and sends it as a PUT with
 * the user's token. The close icon simply goes back.
 */
package com.developer.homeinspecttech.modules.inspector.event;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.event.EventModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteEventDialogActivity extends AppCompatActivity {

    /**
     * Helper instance and the logged-in user's details, both filled in init.
     * doRequestForDeleteEvent reads userLoginDetail.token, so init must have run first.
     */
    DataTypeUtil dataTypeUtil;
    UserLoginDetail userLoginDetail;
    /**
     * Event to delete, read from the "event" extra. It stays null when that extra is absent.
     */
    EventModel.Data event;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    /**
     * Shown only for events that carry recurrence data. Its checked state is passed to
     * getDeleteEventJSON.
     */
    @BindView(R.id.cb_delete_recurrence_events)
    AppCompatCheckBox cbDeleteRecurrenceEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_event_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is forced only when the app targets Android O or lower. With a higher target,
        // orientation is left unchanged.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // Lock to portrait.
        }
        if (getWindow() != null) {
            // Full width but content height, so the layout shows as a wide dialog over the
            // previous screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(R.string.title_confirmation);

        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // The extra must hold an EventModel.Data; any other type makes this cast throw.
        if (bundle != null && bundle.containsKey("event")) {
            event = (EventModel.Data) bundle.get("event");
            if (event != null) {
                // A non-null recurrence_appointment or recurrence marks the event as recurring. A
                // null or missing event leaves the checkbox at its layout default.
                if (event.recurrence_appointment != null) {
                    cbDeleteRecurrenceEvents.setVisibility(View.VISIBLE);
                } else if (event.recurrence != null) {
                    cbDeleteRecurrenceEvents.setVisibility(View.VISIBLE);
                } else {
                    cbDeleteRecurrenceEvents.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.btn_delete)
    void doRequestForDeleteEvent() {
        String deleteEventUrl = getString(R.string.delete_event_url);
        JSONObject jsonObject =
                HttpRequestHandler.getInstance().getDeleteEventJSON(userLoginDetail, event, cbDeleteRecurrenceEvents.isChecked());
        PutRequestWithHeader eventsRequestHandler =
                new PutRequestWithHeader(this, userLoginDetail.token, jsonObject, deleteEventUrl,
                        null, true, true, new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // "res" is turned into a string for isResponseSuccess. The result is
                            // set only on success, but the "msg" text is shown either way. A
                            // missing key makes get throw JSONException, which is caught, so no
                            // toast appears.
                            if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonResponse.get("res")))) {
                                dataTypeUtil.setIntentForResult(DeleteEventDialogActivity.this);
                            }
                            dataTypeUtil.showToast(DeleteEventDialogActivity.this, String.valueOf(jsonResponse.get("msg")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int code, String response) {
                        // Shows the raw failure body; the status code is ignored.
                        dataTypeUtil.showToast(DeleteEventDialogActivity.this, response);
                    }

                    //No internet connection available.
                    @Override
                    public void onNoInternet(String message) {

                    }
                });
        eventsRequestHandler.execute();
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        onBackPressed();
    }

}
