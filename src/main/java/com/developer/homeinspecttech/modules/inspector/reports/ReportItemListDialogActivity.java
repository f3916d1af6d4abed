/*
 * Lets the user pick which report items to include, building rows from ReportItemListTypeEnum but
 * filtering and labelling them for the Inspection_Templates passed in the "ReportTemplate" extra.
 * onCreate binds the views and calls init, which runs getDataFromIntent, prepareReportItemList and
 * setAdapter. The template is read first because row building depends on it. Row toggles arrive
 * from the adapter in onReportItemSelected, which replaces updatedReportItemList and updates the
 * select-all box, while checking select-all marks every row. Confirming with a row checked, or
 * checking select-all, stores the selection in SharedPreference and returns it with the ID list as
 * RESULT_OK.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ReportItemListDialogActivity extends AppCompatActivity implements ReportItemListAdapter.OnReportItemListListener {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_report_item_list)
    RecyclerView rvReportItemList;
    @BindView(R.id.cb_select_all)
    AppCompatCheckBox cbSelectAll;

    private ReportItemListAdapter mAdapter;
    private Context mContext;

    /**
     * Rows shown by the adapter; the select-all loop edits them in place by index.
     */
    private ArrayList<ReportItemListModel> reportItemList;
    /**
     * Read from the intent; prepareReportItemList dereferences it for several row types, so the
     * caller must supply the "ReportTemplate" extra.
     */
    private Inspection_Templates inspectionTemplate;
    /**
     * The selection that is saved and returned; select-all writes it at the same indices as
     * reportItemList, so both lists must keep the same length and order.
     */
    ArrayList<ReportItemListModel> updatedReportItemList;
    /**
     * IDs given to the adapter and returned to the caller; only select-all fills or clears it.
     */
    private ArrayList<Integer> selectedReportItemIDList;
    private DataTypeUtil dataTypeUtil;
    // set when the select-all box is changed from the item list, so its listener skips the bulk update
    private boolean isSelectAllCallFromReportItemList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_item_list_dialog);
        ButterKnife.bind(this);
        init();
    }

    /**
     * to initialize object and controls
     */
    private void init() {
        mContext = getApplicationContext();
        // Portrait is forced only for apps targeting Android O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Full width with wrapped height gives the activity a dialog shape.
            getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.title_report_items));
        dataTypeUtil = DataTypeUtil.getInstance();
        getDataFromIntent();
    }

    /**
     * to get data from the intent
     */
    private void getDataFromIntent() {
        // The template must be read before prepareReportItemList runs.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ReportTemplate")) {
            inspectionTemplate = (Inspection_Templates) getIntent().getExtras().getSerializable("ReportTemplate");
        }
        selectedReportItemIDList = new ArrayList<>();
        // Built before the listeners are attached, so the setChecked calls inside it trigger no
        // bulk update.
        prepareReportItemList();
        // A real touch clears the flag so the resulting check change is treated as a bulk toggle;
        // returning false lets the checkbox process the touch itself.
        cbSelectAll.setOnTouchListener((view, event) -> {
            isSelectAllCallFromReportItemList = false;
            return false;
        });
        cbSelectAll.setOnCheckedChangeListener((buttonView, isReportItemChecked) -> {
            if (!isSelectAllCallFromReportItemList) {
                // The same model object is stored in both lists at index i, so the shown and
                // returned states stay shared.
                for (int i = 0; i < reportItemList.size(); i++) {
                    ReportItemListModel reportItemListModel = reportItemList.get(i);
                    reportItemListModel.isReportItemChecked = isReportItemChecked;
                    reportItemList.set(i, reportItemListModel);
                    updatedReportItemList.set(i, reportItemListModel);
                }
                if (isReportItemChecked) {
                    // Checking appends every row ID; unchecking empties the list.
                    selectedReportItemIDList.addAll(StreamSupport.stream(updatedReportItemList).map(ReportItemListModel::getReportItemID).collect(Collectors.toList()));
                } else {
                    selectedReportItemIDList.clear();
                }
                setAdapter();
                // Posted after every bulk change, but the runnable acts only when the box was
                // checked: it then stores the selection and closes after 600 ms. Unchecking leaves
                // the screen open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isReportItemChecked) {
                            SharedPreference.getInstance().setSelectedReportItemList(updatedReportItemList);
                            setIntentForResult();
                        }
                    }
                }, 600);
            }
            // Reset after every change, so the next change is a bulk toggle unless
            // onReportItemSelected sets the flag first.
            isSelectAllCallFromReportItemList = false;
        });
    }

    /**
     * to prepare report item list
     */
    private void prepareReportItemList() {
        // Enum order fixes the row order; some values are skipped below depending on the template.
        List<EnumConstant.ReportItemListTypeEnum> reportItemListTypes = new ArrayList<>(Arrays.asList(EnumConstant.ReportItemListTypeEnum.values()));
        reportItemList = new ArrayList<>();
        updatedReportItemList = new ArrayList<>();
        // A non-empty stored selection seeds the row states and checks the box only if no stored
        // entry is unchecked; with nothing stored, the box starts checked.
        if (SharedPreference.getInstance().getSelectedReportItemList() != null && !SharedPreference.getInstance().getSelectedReportItemList().isEmpty()) {
            updatedReportItemList.addAll(SharedPreference.getInstance().getSelectedReportItemList());
            boolean isReportSelected = !StreamSupport.stream(updatedReportItemList).filter(model -> !model.isReportItemChecked).findFirst().isPresent();
            cbSelectAll.setChecked(isReportSelected);
        } else {
            cbSelectAll.setChecked(true);
        }
        for (EnumConstant.ReportItemListTypeEnum reportItemListType : reportItemListTypes) {
            Optional<ReportItemListModel> matchingObject = StreamSupport.stream(updatedReportItemList).filter(model -> model.reportItemID == reportItemListType.getId()).findFirst();
            // Rows are matched to stored entries by ID, and a row with no stored entry defaults to
            // checked, e.g. on a first open every listed row is checked, matching the box.
            boolean isReportItemChecked = matchingObject.isPresent() ? matchingObject.get().isReportItemChecked : true;
            // Review notes are listed only when the template's report status equals
            // reviewedByLeader.
            if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.reviewNotes.getId()) {
                if (inspectionTemplate.getReport_status() == EnumConstant.ReportStatusIdEnum.reviewedByLeader.getId()) {
                    reportItemList.add(new ReportItemListModel(reportItemListType.getId(), getString(reportItemListType.getValue()), isReportItemChecked));
                }
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.reportIntroduction.getId()) {
                // Most labels come from getDynamicTemplateText for the matching heading rather
                // than from the enum's own string.
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportIntroduction), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.reportQuestion.getId()) {
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportQuestion), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.video.getId()) {
                // Video is listed when the lowercased title contains "sewer" (e.g. "Sewer Scope")
                // or the template allows multiple video pages.
                if (inspectionTemplate.getTitle().toLowerCase().contains("sewer") || dataTypeUtil.intToBoolean(inspectionTemplate.getAllow_multiple_video_page())) {
                    reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Video), isReportItemChecked));
                }
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.reportAttachment.getId()) {
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportAttachment), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.systemSection.getId()) {
                // The system section is listed only for room-by-room templates.
                if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    reportItemList.add(new ReportItemListModel(reportItemListType.getId(), getString(reportItemListType.getValue()), isReportItemChecked));
                }
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.section.getId()) {
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.allMedia.getId()) {
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.AllMediaView), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.summary.getId()) {
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.priority.getId()) {
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.bookmarkedComment.getId()) {
                // Bookmarked rows format R.string.title_bookmarked with the template's comment or
                // material heading.
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.bookmarkedMaterial.getId()) {
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material)), isReportItemChecked));
            } else if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.backPage.getId()) {
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ClosingStatement), isReportItemChecked));
            } else {
                // Any other enum value uses its own string resource as the label.
                reportItemList.add(new ReportItemListModel(reportItemListType.getId(), getString(reportItemListType.getValue()), isReportItemChecked));
            }
        }
        // The returned list is rebuilt from the shown rows, which drops stored entries for rows
        // the template omits and keeps both lists aligned by index.
        updatedReportItemList.clear();
        updatedReportItemList.addAll(reportItemList);
        setAdapter();
    }

    /**
     * to set the adapter to list view
     */
    public void setAdapter() {
        // Adapter and RecyclerView are configured once; each call ends by refreshing the adapter
        // with the current rows and ID list.
        if (mAdapter == null) {
            mAdapter = new ReportItemListAdapter(mContext);
            mAdapter.setOnReportItemListListener(this);
        }
        if (rvReportItemList.getAdapter() == null) {
            rvReportItemList.setHasFixedSize(false);
            rvReportItemList.setLayoutManager(new LinearLayoutManager(this));
            rvReportItemList.setAdapter(mAdapter);
            rvReportItemList.setFocusable(false);
            rvReportItemList.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(reportItemList, selectedReportItemIDList);
    }

    @OnClick({R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Leaves without setResult, so the caller gets the default canceled result.
                onBackPressed();
                break;
            case R.id.btn_ok:
                // Accepted only when at least one row is checked; otherwise a toast shows and the
                // screen stays open.
                if (StreamSupport.stream(updatedReportItemList).filter(model -> model.isReportItemChecked).findFirst().isPresent()) {
                    SharedPreference.getInstance().setSelectedReportItemList(updatedReportItemList);
                    setIntentForResult();
                } else {
                    dataTypeUtil.showToast(mContext, getString(R.string.err_msg_select_one_item));
                }
                break;
        }
    }

    @Override
    public void onReportItemSelected(ArrayList<ReportItemListModel> reportItemList, int selectedReportItemID) {
        // The adapter's list replaces the returned selection wholesale.
        updatedReportItemList.clear();
        updatedReportItemList.addAll(reportItemList);
        boolean isReportSelected = true;
        // Set before setChecked so the listener skips the bulk loop. If the box state is
        // unchanged, the listener does not fire and the flag stays set until the next touch.
        isSelectAllCallFromReportItemList = true;
        for (ReportItemListModel reportItemListModel : updatedReportItemList) {
            if (!reportItemListModel.isReportItemChecked) {
                isReportSelected = false;
                break;
            }
        }
        // The box ends checked exactly when every row is checked.
        cbSelectAll.setChecked(isReportSelected);
    }

    /**
     * to set the result for the intent
     */
    public void setIntentForResult() {
        Intent intent = new Intent();
        // ArrayList extras go through Intent's Serializable overload and are read back under these
        // two keys.
        intent.putExtra("selected_report_item_list", updatedReportItemList);
        intent.putExtra("selected_report_item_id_list", selectedReportItemIDList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
