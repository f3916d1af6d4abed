package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.RadonEquipmentsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog-style list of the company's radon equipment with a check box each. OK returns the whole
 * list under "Equipment" with its isChecked flags updated; close returns nothing.
 */
public class ChooseEquipmentDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_equipment)
    RecyclerView rvEquipment;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private List<RadonEquipmentsModel> equipmentList;
    private EquipmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_equipment_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.text_select_equipment));
        tvMsgNoData.setText(getString(R.string.text_no_equipment_found));
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("Equipment")) {
            equipmentList = (List<RadonEquipmentsModel>) extras.getSerializable("Equipment");
        }
        setAdapter();
    }

    private void setAdapter() {
        if (equipmentList == null || equipmentList.isEmpty()) {
            rvEquipment.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            rvEquipment.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
        if (equipmentList == null) {
            equipmentList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new EquipmentAdapter();
        }
        if (rvEquipment.getAdapter() == null) {
            rvEquipment.setHasFixedSize(false);
            rvEquipment.setLayoutManager(new LinearLayoutManager(this));
            rvEquipment.setAdapter(mAdapter);
            rvEquipment.setFocusable(false);
            rvEquipment.setNestedScrollingEnabled(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_ok, R.id.img_close})
    public void onOkClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                Intent intent = new Intent();
                intent.putExtra("Equipment", (Serializable) equipmentList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.img_close:
                onBackPressed();
                break;
        }
    }

    /**
     * One check box per equipment; a tap writes its state into the row's isChecked flag.
     */
    private class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.check_box_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            RadonEquipmentsModel equipment = equipmentList.get(position);
            holder.cbItem.setText(equipment.equipment_name);
            holder.cbItem.setChecked(equipment.isChecked);
        }

        @Override
        public int getItemCount() {
            return equipmentList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final AppCompatCheckBox cbItem;

            ViewHolder(View itemView) {
                super(itemView);
                cbItem = itemView.findViewById(R.id.cb_item);
                cbItem.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        equipmentList.get(position).isChecked = cbItem.isChecked();
                    }
                });
            }
        }
    }
}
