/*
 * Shows a window listing employees from the launching intent, lets the user tick employees, and
 * returns the ticked employee ids to the caller. onCreate binds views and calls init, which sizes
 * the window and reads the extras. The extras then feed setEmployeeAdapter, which fills the list
 * through NotesEmployeeAdapter. The adapter's selection callback edits selectedEmployeeIds in
 * place. The OK or Clear button sends that list back under the same "SelectedEmployeeIds" key the
 * intent is read from.
 */
package com.developer.homeinspecttech.modules.inspector.employee_time_off;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.modules.inspector.notes.NotesEmployeeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmployeeFilterDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_employee)
    RecyclerView rvEmployee;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private NotesEmployeeAdapter employeeAdapter;
    /**
     * Employees shown as rows; positions reported by the adapter's listener index into this list,
     * so it must be the same list passed to doRefresh.
     */
    private List<EmployeeModel> employeeModelList;
    /**
     * Ids of ticked employees: read from the intent, changed in place by the row listener, and
     * returned as the result.
     */
    private List<Long> selectedEmployeeIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_filter_dialog);
        // Binding has to come before init, because init and everything it calls use the bound
        // views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is forced only when the app targets O or an earlier API level; otherwise the
        // orientation is left as configured.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // The window spans the full width, and its height follows the content.
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        tvDialogTitle.setText(R.string.title_select_employee);
        getDataFormIntent();
    }

    @OnClick({R.id.img_close, R.id.btn_ok, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Close sets no result, so the caller gets RESULT_CANCELED and no id list.
                onBackPressed();
                break;

            case R.id.btn_ok:
                Intent intentOk = new Intent();
                intentOk.putExtra("SelectedEmployeeIds", (Serializable) selectedEmployeeIds);
                setResult(RESULT_OK, intentOk);
                finish();
                break;

            case R.id.btn_clear:
                // Clear still answers RESULT_OK, but with an empty list, which sets it apart from
                // close, which returns no data.
                selectedEmployeeIds = new ArrayList<>();
                Intent intentClear = new Intent();
                intentClear.putExtra("SelectedEmployeeIds", (Serializable) selectedEmployeeIds);
                setResult(RESULT_OK, intentClear);
                finish();
                break;

            default:
                break;
        }
    }

    private void getDataFormIntent() {
        // Either key may be absent. A missing employee list stays null here and is replaced by an
        // empty one in handleEmptyList.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("employee")) {
                employeeModelList = (List<EmployeeModel>) extras.get("employee");
            }
            if (extras.containsKey("SelectedEmployeeIds")) {
                selectedEmployeeIds = (List<Long>) extras.get("SelectedEmployeeIds");
            }
        }
        // Runs even with no extras, so the no-data message still shows.
        setEmployeeAdapter();
    }

    private void setEmployeeAdapter() {
        // Runs first so employeeModelList is non-null before doRefresh and the listener read it.
        handleEmptyList();
        // A null or empty incoming list is replaced by a fresh ArrayList, so the listener always
        // has a list to add to and remove from.
        if (selectedEmployeeIds == null || selectedEmployeeIds.isEmpty()) {
            selectedEmployeeIds = new ArrayList<>();
        }
        // These guards let repeated calls reuse one adapter and one listener instead of stacking
        // new ones.
        if (employeeAdapter == null) {
            employeeAdapter = new NotesEmployeeAdapter();
            initEmployeeListener();
        }
        if (rvEmployee.getAdapter() == null) {
            rvEmployee.setHasFixedSize(false);
            rvEmployee.setLayoutManager(new LinearLayoutManager(this));
            rvEmployee.setAdapter(employeeAdapter);
            rvEmployee.setFocusable(false);
            rvEmployee.setNestedScrollingEnabled(false);
        }
        employeeAdapter.doRefresh(employeeModelList, selectedEmployeeIds);
    }

    private void handleEmptyList() {
        if (employeeModelList == null || employeeModelList.isEmpty()) {
            employeeModelList = new ArrayList<>();
            rvEmployee.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);

        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvEmployee.setVisibility(View.VISIBLE);
        }
    }

    private void initEmployeeListener() {
        employeeAdapter.setListener((position, isSelected) -> {

            if (isSelected) {
                // Long.valueOf yields a Long object, so the remove below picks the remove(Object)
                // overload and drops the matching id rather than an entry at that index.
                selectedEmployeeIds.add(Long.valueOf(employeeModelList.get(position).employee_id));
            } else {
                selectedEmployeeIds.remove(Long.valueOf(employeeModelList.get(position).employee_id));
            }
        });
    }
}
