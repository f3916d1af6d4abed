/*
 * Shows a dialog-styled list of support ticket statuses that the logged-in user's role may filter
 * by, and returns the chosen one to the caller. On create, the full status list is narrowed to
 * entries whose role array contains the user's role id, the incoming position extra selects the
 * current status, and the adapter is filled. Row taps, reset and OK update the shared position and
 * selectedStatus fields; OK sends both back as the activity result.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.google.android.gms.common.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SupportTicketFilterDialogActivity extends AppCompatActivity implements SupportTicketFilterDialogAdapter.StatusClickListener {
    private List<EnumConstant.SupportTicketsStatusEnum> statusList;
    private List<EnumConstant.SupportTicketsStatusEnum> filterList;
    @BindView(R.id.rv_filter_list)
    RecyclerView rvFilterList;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    private UserLoginDetail userLoginDetail;
    /**
     * Stays 0 when no stored login detail exists, so filtering then keeps only statuses whose role
     * array includes 0.
     */
    private int roleId;

    private EnumConstant.SupportTicketsStatusEnum selectedStatus;
    /**
     * Index into filterList, not into the full statusList; it is both read from and returned in
     * the intent extra named position.
     */
    private int position;
    private SupportTicketFilterDialogAdapter mAdapter;
    private SupportTicketFilterDialogAdapter.StatusClickListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_ticket_filter);
        ButterKnife.bind(this);
        tvDialogTitle.setText(R.string.title_support_ticket_filter);

        init();
    }

    private void init() {
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        statusList = EnumConstant.SupportTicketsStatusEnum.getStatusList();
        mListener = this;
        // Order matters: getDataFromIntent indexes filterList, so filtering must run first, and
        // setAdapter needs both the list and position.
        filterStatusList();
        getDataFromIntent();
        setAdapter();
    }

    private void filterStatusList() {
        if (userLoginDetail != null) {
            roleId = (int) userLoginDetail.data.role.role_id;
        }
        // For example, with roleId 3 a status whose getStatusArray contains 3 is kept and one
        // whose array lacks it is dropped; the original order is preserved.
        filterList = StreamSupport.stream(statusList)
                .filter(stse -> ArrayUtils.contains(stse.getStatusArray(), roleId))
                .collect(Collectors.toList());
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt yields 0 when the key is absent, so a missing extra selects the first
            // filtered status.
            position = extras.getInt("position");
        }
        if (filterList != null && !filterList.isEmpty()) {
            selectedStatus = filterList.get(position);
        }
    }

    public void setAdapter() {
        if (mAdapter == null) mAdapter = new SupportTicketFilterDialogAdapter(mListener);
        // Guarantees doRefresh gets a non-null list even when no status matched the role.
        if (filterList == null || filterList.isEmpty()) this.filterList = new ArrayList<>();
        // The RecyclerView is configured only the first time; later calls just push the current
        // list and selected position.
        if (rvFilterList.getAdapter() == null) {
            rvFilterList.setHasFixedSize(false);
            rvFilterList.setLayoutManager(new LinearLayoutManager(this));
            rvFilterList.setAdapter(mAdapter);
            rvFilterList.setFocusable(false);
            rvFilterList.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(filterList, position);
    }

    @OnClick({R.id.img_close, R.id.btn_ok, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_ok:
                Intent intent = new Intent();
                // selectedStatus travels as a Serializable enum extra and is null when the
                // filtered list was empty.
                intent.putExtra("position", position);
                intent.putExtra("SelectedStatus", selectedStatus);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_reset:
                position = 0;
                selectedStatus = filterList.isEmpty() ? null : filterList.get(position);
                setAdapter();
                break;
        }
    }

    @Override
    public void onSectionItemClick(int position) {
        // A position of -1 is ignored, leaving the previous selection unchanged.
        if (position != -1) {
            this.position = position;
            selectedStatus = filterList.get(position);
            setAdapter();
        }
    }
}
