/*
 * Shows a list of priority colors in a dialog-sized screen, lets the user pick one or build a
 * custom one, and returns the choice to the caller. onCreate binds the views and then runs init,
 * getDataFromIntent and setAdapter in that order. The list and the current choice come from the
 * "PriorityColorList" and "SelectedColor" extras. A tap on a row (via onColorClick) or a confirmed
 * color picker result (via onColorSelected) stores the color in selectedColor. setIntentForResult
 * then returns it under the same "SelectedColor" key with RESULT_OK and closes the screen.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.List;

public class PriorityColorDialogActivity extends AppCompatActivity
        implements PriorityColorDialogAdapter.PriorityColorDialogListener,ColorPickerDialogListener {

    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;

    /**
     * Tags the color picker so onColorSelected handles only results from the dialog opened by the
     * custom button.
     */
    private static final int DIALOG_ID = 7;

    private PriorityColorDialogAdapter mAdapter;
    private List<String> priorityColorList;
    /**
     * Holds the current choice: first the string passed in the intent, then either a tapped list
     * entry or a picker result in "#RRGGBB" form.
     */
    private String selectedColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priority_color_dialog);

        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // The screen is locked to portrait only for apps targeting API 26 or lower; newer targets
        // keep whatever orientation the system gives.
        if(getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Full width with height fitted to content, so the screen spans the display like a dialog
        // instead of filling it.
        Window window = getWindow();
        if (window != null)
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

        tvDialogTitle.setText("Report Priority Colors");
        tvMsgNoData.setText("No report priority colors found.");

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("PriorityColorList"))
                priorityColorList= (List<String>) bundle.get("PriorityColorList");
            if(bundle.containsKey("SelectedColor"))
                selectedColor=bundle.getString("SelectedColor");
        }

        setAdapter();
    }

    private void setAdapter() {
        // This runs while the list may still be null, and a null list counts as empty, so the
        // no-data message shows and the list view is hidden.
        handleEmptyList();

        // A missing list is replaced by an empty one so the adapter's item count never reads a
        // null list.
        if(priorityColorList==null || priorityColorList.isEmpty())
            priorityColorList=new ArrayList<>();

        // The adapter keeps the selectedColor it receives here, so later changes to the field do
        // not move its check mark.
        if(mAdapter==null)
            mAdapter=new PriorityColorDialogAdapter(this,selectedColor,this);

        // The list view is set up only on the first attach, so calling setAdapter again just
        // refreshes the data.
        if(rvSummary.getAdapter()==null){
            rvSummary.setHasFixedSize(false);

            rvSummary.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));

            rvSummary.setAdapter(mAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(priorityColorList);
    }

    public void handleEmptyList() {
        if(priorityColorList!=null && !priorityColorList.isEmpty()){
            tvMsgNoData.setVisibility(View.GONE);
            rvSummary.setVisibility(View.VISIBLE);
        }else{
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvSummary.setVisibility(View.GONE);
        }
    }

    @Override
    public void onColorClick(View view, int position) {
        // The position indexes the same list that was handed to the adapter, so the tapped row's
        // string becomes the result.
        if(priorityColorList!=null && !priorityColorList.isEmpty())
            selectedColor=priorityColorList.get(position);

        setIntentForResult();
    }

    @OnClick({R.id.img_close,R.id.btn_custom})
    void onViewClick(View view){
        switch (view.getId()){
            case R.id.img_close:
                // Closing this way sets no result, so the caller gets the default cancelled
                // result.
                onBackPressed();
                break;
            case R.id.btn_custom:
                ColorPickerDialog.newBuilder()
                        .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                        .setAllowPresets(false)
                        .setDialogId(DIALOG_ID)
                        .setColor(Color.parseColor(selectedColor == null || selectedColor.isEmpty() ? "#FF0000" : selectedColor))
                        .setShowAlphaSlider(false)
                        .setShowColorShades(true)
                        .setAllowPresets(true)
                        .show(this);
                break;
        }
    }

    /**********************
     * Color Picker Dialog Listener Implementation
     **********************/
    @Override
    public void onColorSelected(int dialogId, @ColorInt int color) {
        // The alpha byte is masked off before formatting, e.g. color 0xFF3366CC becomes 0x3366CC
        // and is stored as "#3366CC".
        if (dialogId == DIALOG_ID) {
            // RGB hex without alpha
            selectedColor = String.format("#%06X", Integer.valueOf(color & 0xffffff));
            setIntentForResult();
        }
    }

    /**
     * Dismissing the picker without choosing keeps this screen open and leaves selectedColor
     * unchanged.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Every successful path ends here: the result is RESULT_OK with the "SelectedColor" extra, and
     * finish closes the screen, so nothing else should run after this call.
     */
    public void setIntentForResult() {
        Intent intent=new Intent();
        intent.putExtra("SelectedColor",selectedColor);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
