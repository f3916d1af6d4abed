/*
 * Shows a dialog-styled list of template sections passed in through the launching intent and
 * returns the one the user taps. onCreate inflates and binds the views, then init sizes the
 * window, sets the title and reads the extras. getDataFromIntent fills the fields that
 * setSectionAdapter hands to the list adapter. A tap comes back through onSectionItemClick, which
 * returns the chosen index and section with RESULT_OK, while the close icon leaves without setting
 * a result.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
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
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

public class SectionsDialogActivity extends AppCompatActivity implements SectionsDialogAdapter.SectionItemClickListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_contractors)
    RecyclerView rvContractors;

    private SectionsDialogAdapter mAdapter;
    /**
     * Passed to the adapter along with the list; stays 0 when the intent carries no "position"
     * extra.
     */
    private int position;
    private ArrayList<Template_Section> templateSectionList;
    private SectionsDialogAdapter.SectionItemClickListener clickListener;
    /**
     * Stays false unless the "IsFromReportDetail" extra is present; it is passed to the adapter
     * constructor.
     */
    private boolean isFromReportDetail;
    private Inspection_Templates inspectionTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_contractors_dialog);
        // Binding must follow setContentView so the views exist, and must come before init, which
        // writes to tvDialogTitle.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        // Portrait is forced only when the app targets Android 8.0 (O) or lower; on higher targets
        // the orientation is left unchanged here.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Full width with height wrapping the content, so the dialog window spans the screen
        // horizontally and grows with the list.
        if (getWindow() != null)
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tvDialogTitle.setText(DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section));

        // Set before getDataFromIntent because setSectionAdapter passes clickListener to the
        // adapter constructor; if this moved later, the adapter would receive null.
        clickListener = this;

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without a "sectionItem" extra, no other extra is read and no adapter is attached, so the
        // list stays empty.
        if (bundle != null && bundle.containsKey("sectionItem")) {
            templateSectionList = (ArrayList<Template_Section>) bundle.getSerializable("sectionItem");

            if (bundle.containsKey("position")) {
                position = bundle.getInt("position");
            }

            if (bundle.containsKey("IsFromReportDetail")) {
                isFromReportDetail = bundle.getBoolean("IsFromReportDetail");
            }

            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }

            setSectionAdapter();
        }
    }

    /**
     * Can run more than once: the adapter is built only on the first call, every call pushes the
     * current list and position through doRefresh, and the RecyclerView is configured only while
     * it has no adapter.
     */
    public void setSectionAdapter() {

        if (mAdapter == null)
            mAdapter = new SectionsDialogAdapter(this, inspectionTemplate, isFromReportDetail, clickListener);

        mAdapter.doRefresh(templateSectionList, position);


        if (rvContractors.getAdapter() == null) {
            rvContractors.setHasFixedSize(false);
            rvContractors.setLayoutManager(new LinearLayoutManager(this));
            rvContractors.setAdapter(mAdapter);
            rvContractors.setFocusable(false);
            rvContractors.setNestedScrollingEnabled(false);
        }

    }

    @OnClick(R.id.img_close)
    public void onClose() {
        // Uses the normal back handling, so the activity finishes without calling setResult and
        // the caller receives RESULT_CANCELED.
        onBackPressed();
    }

    @Override
    public void onSectionItemClick(int pos) {
        // The section is looked up in templateSectionList by pos, and the caller gets the index
        // under "position" and the section under "templateSection".
        Intent intent = new Intent();
        intent.putExtra("position", pos);
        intent.putExtra("templateSection", templateSectionList.get(pos));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
