/*
 * Shows an inspection's location-track history as a list with a summed total, in a window as wide
 * as the screen and as tall as its content. onCreate binds the views, then init sizes the window,
 * sets the title and reads the login details. getDataFromIntent takes the inspection id from the
 * "InspectionDetails" extra. getInspectorLocationHistory then queries the database by inspection,
 * user and company before filling the list and the total.
 */
package com.developer.homeinspecttech.modules.inspector.location;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

public class TrackHistoryDialogActivity
        extends AppCompatActivity {
    private IDatabaseManager databaseManager;
    private Long inspectionId;
    private ArrayList<Inspector_Location_Track> inspectorLocationTrackArrayList;
    @BindView(R.id.ll_track_history_header)
    LinearLayout llTrackHistoryHeader;
    private UserLoginDetail loginDetail;
    private TrackHistoryDialogAdapter mAdapter;
    @BindView(R.id.rv_track_history)
    RecyclerView rvTrackHistory;
    /**
     * Running sum of distances shown in tvTotalAmount; it starts at 0.0 and setData adds to it.
     */
    private double total;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_total_amount)
    AppCompatTextView tvTotalAmount;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_history_dialog);
        // Binding must happen before init, which writes the title view and later fills the list.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // Orientation is fixed to portrait only for apps targeting API 26 or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Full width and content height let the activity's window size itself to its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.tvDialogTitle.setText(getString(R.string.title_track_history));
        this.databaseManager = new DatabaseManager(this);
        this.loginDetail = SharedPreference.getInstance().getUserDetails();
        // The login details must be loaded before this, since the history query reads the user and
        // company ids from them.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without the extra nothing is loaded, which leaves the list empty and the total text
        // unset.
        if ((extras != null) && (extras.containsKey("InspectionDetails"))) {
            InspectionAdapterModel inspectionAdapterModel = (InspectionAdapterModel) extras.getSerializable("InspectionDetails");
            if (inspectionAdapterModel != null) {
                this.inspectionId = inspectionAdapterModel.getInspections().getInspection_id();
            }
            getInspectorLocationHistory();
        }
    }

    public void setAdapter() {
        // The adapter is made once and refreshed with the current list on every call.
        if (this.mAdapter == null) {
            this.mAdapter = new TrackHistoryDialogAdapter();
        }
        this.mAdapter.doRefresh(this.inspectorLocationTrackArrayList);
        // Setup runs only while no adapter is attached, so later calls just refresh the data.
        if (this.rvTrackHistory.getAdapter() == null) {
            this.rvTrackHistory.setHasFixedSize(false);
            this.rvTrackHistory.setLayoutManager(new LinearLayoutManager(this));
            this.rvTrackHistory.setAdapter(this.mAdapter);
            this.rvTrackHistory.setFocusable(false);
            this.rvTrackHistory.setNestedScrollingEnabled(false);
        }
    }

    @OnClick({2131362588})
    public void closeDialog() {
        // Closing goes through back-press handling, so it behaves the same as the device back
        // button.
        onBackPressed();
    }

    public void getInspectorLocationHistory() {
        // The result may be null or empty; setData below then adds nothing to the total.
        this.inspectorLocationTrackArrayList = this.databaseManager.getInspectorLocationTrack(this.inspectionId, this.loginDetail.data.user.user_id, this.loginDetail.data.company.company_id);
        setAdapter();
        setData();
    }

    private void setData() {
        if ((this.inspectorLocationTrackArrayList != null) && (!this.inspectorLocationTrackArrayList.isEmpty())) {
            for (Inspector_Location_Track track : this.inspectorLocationTrackArrayList) {
                // Each track's total_actual_distance passes through getFormattedValue before it is
                // added; if that yields 1.25 and 2.5, the total becomes 3.75.
                this.total += DataTypeUtil.getInstance().getFormattedValue(track.getTotal_actual_distance());
            }
        }
        // The text is set even for an empty list, showing the converted 0.0.
        this.tvTotalAmount.setText(DataTypeUtil.getInstance().convertDoubleToString(this.total));
    }
}
