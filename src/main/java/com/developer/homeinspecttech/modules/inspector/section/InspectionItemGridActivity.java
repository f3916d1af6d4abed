/*
 * Loads a section's details from the database, keeps only the visible global-status and
 * inspection-item rows, and shows them through SectionItemInspectionItemAdapter with this activity
 * as its InspectionItemListener. Status ticks come back through that listener. A single change
 * saves that item's statuses. A global change rewrites one status column on every item, saves each
 * item and reloads. Switching section, or returning from quick comments with RESULT_OK, also ends
 * in loadData, which rebuilds the rows but creates the adapter only once.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of a section's inspection items and their status columns, to tick statuses quickly. The
 * section title opens the section list to switch section; the search row opens quick comments.
 * Opened with "inspection_template", "templateSection", "sectionItem" (the section list) and
 * "position"; returns RESULT_OK (request 1109) so the caller reloads.
 */
public class InspectionItemGridActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_inspection_item)
    RecyclerView rvSectionItem;
    @BindView(R.id.ll_section_title)
    LinearLayout llSectionTitle;
    @BindView(R.id.tv_section_title)
    AppCompatTextView tvSectionTitle;
    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    /**
     * Request codes for the two screens this activity opens; onActivityResult uses them to tell
     * the results apart.
     */
    private static final int REQUEST_SECTION = 1106;
    private static final int REQUEST_QUICK_COMMENT = 1080;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    private ArrayList<Template_Section> templateSectionList;
    /**
     * The current section's index in templateSectionList, passed to the section picker and updated
     * from its result.
     */
    private int position;
    private SectionItemInspectionItemAdapter mAdapter;
    /**
     * The full, unfiltered details list from the database; the status callbacks look up and
     * iterate over this list, not the filtered rows given to the adapter.
     */
    private List<SectionItemViewModel> mainSectionItemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_item_grid);
        ButterKnife.bind(this);
        init();
    }

    @SuppressWarnings("unchecked")
    private void init() {
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        toolbar.setTitle(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With focus turned off, the field takes no typing.
        etCommentSearch.setFocusable(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            templateSection = (Template_Section) bundle.getSerializable("templateSection");
            // The instanceof check skips a missing or non-list extra, leaving templateSectionList
            // null so that openSectionPopup does nothing.
            if (bundle.getSerializable("sectionItem") instanceof List)
                templateSectionList = new ArrayList<>((List<Template_Section>) bundle.getSerializable("sectionItem"));
            // Missing extras leave the template and section null; loadData then shows an empty
            // list.
            position = bundle.getInt("position", 0);
        }
        // Any status change is reported back, so the caller always reloads.
        setResult(RESULT_OK, new Intent());
        loadData();
    }

    private void setSectionTitle() {
        if (templateSection == null) return;
        // Room-by-room templates number sections with rbr_index_number instead. Example: index 3
        // and title "Roof" show "3. Roof"; a null index shows just "Roof".
        Long indexNumber = templateSection.getIndex_number();
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() != null
                && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            indexNumber = templateSection.getRbr_index_number();
        }
        tvSectionTitle.setText(indexNumber != null ? indexNumber + ". " + templateSection.getTitle() : templateSection.getTitle());
    }

    /**
     * Keeps only the global status row and the inspection item rows of the section's details.
     */
    private void loadData() {
        setSectionTitle();
        mainSectionItemsList = new ArrayList<>();
        if (templateSection != null) {
            List<SectionItemViewModel> all = databaseManager.getTemplateSectionDetails(inspectionTemplate, templateSection, true);
            // A null result keeps the empty list, so the status callbacks then find no items.
            if (all != null) mainSectionItemsList = all;
        }
        List<SectionItemViewModel> rows = new ArrayList<>();
        for (SectionItemViewModel model : mainSectionItemsList) {
            // Only visible rows of these two cell types are kept; every other cell type in the
            // details is left out of the grid.
            if ((model.getCellIdentifier() == SectionItemViewModel.cellType.globalSectionItemStatusCheckbox
                    || model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList) && model.isVisible()) {
                rows.add(model);
            }
        }
        // The adapter is built on the first call only; later calls give it the new rows through
        // doRefresh, so the RecyclerView keeps the same adapter instance.
        if (mAdapter == null) {
            mAdapter = new SectionItemInspectionItemAdapter(this, this, rvSectionItem, true, false, false, databaseManager);
            rvSectionItem.setHasFixedSize(false);
            rvSectionItem.setLayoutManager(new LinearLayoutManager(this));
            rvSectionItem.setAdapter(mAdapter);
        }
        mAdapter.doRefresh(rows, inspectionTemplate, templateSection);
    }

    @Override
    public void onSectionItemStatusChange(boolean isChecked, int sectionItemPosition, int subPosition) {
        // Out-of-range positions are ignored instead of throwing.
        if (sectionItemPosition < 0 || sectionItemPosition >= mainSectionItemsList.size()) return;
        SectionItemViewModel model = mainSectionItemsList.get(sectionItemPosition);
        if (model instanceof SectionItemInspectionItemViewModel) {
            // Saves the model's whole status list as it stands; this method sets no flags itself.
            databaseManager.updateSectionItemStatusOffline(((SectionItemInspectionItemViewModel) model).getSection_item_statuses());
        }
    }

    /**
     * Ticks or clears one status column for every inspection item of the section.
     */
    @Override
    public void onGlobalSelectionSectionItemStatusChange(boolean isUnselected, boolean isChecked, int sectionItemPosition, int subPosition) {
        for (SectionItemViewModel model : mainSectionItemsList) {
            if (!(model instanceof SectionItemInspectionItemViewModel)) continue;
            List<Section_Item_Status> statuses = ((SectionItemInspectionItemViewModel) model).getSection_item_statuses();
            if (statuses == null || subPosition < 0 || subPosition >= statuses.size()) continue;
            // subPosition picks the same column in every item; items with fewer statuses are
            // skipped.
            Section_Item_Status status = statuses.get(subPosition);
            // Ticking a single-select status clears every other single-select status of that item
            // and marks it modified; multi-select statuses stay as they are. Example: statuses [A
            // single, B single, C multi] with B and C set, tick A at subPosition 0: B becomes 0, C
            // stays 1, A becomes 1, and A and B are flagged modified.
            if (isChecked && !dataTypeUtil.intToBoolean(status.getIs_multi_select())) {
                for (Section_Item_Status other : statuses) {
                    if (other != status && !dataTypeUtil.intToBoolean(other.getIs_multi_select())) {
                        other.setIs_set(0);
                        other.setIs_modified(1);
                    }
                }
            }
            // Unticking clears only this status and leaves the others as they are.
            status.setIs_set(dataTypeUtil.booleanToInt(isChecked));
            status.setIs_modified(1);
            // Saved item by item inside the loop, before the reload below reads them back.
            databaseManager.updateSectionItemStatusOffline(statuses);
        }
        // Reloads from the database so the grid shows the rewritten statuses.
        loadData();
    }

    public void openSectionPopup() {
        // Without a section list the picker is not opened.
        if (templateSectionList == null || templateSectionList.isEmpty()) return;
        Intent intent = new Intent(this, SectionsDialogActivity.class);
        intent.putExtra("sectionItem", templateSectionList);
        intent.putExtra("position", position);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, REQUEST_SECTION);
    }

    public void onCommentSearchClick(View view) {
        if (templateSection == null) return;
        Intent intent = new Intent(this, QuickCommentsActivity.class);
        // Quick comments gets a one-element section list holding just the current section.
        intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
        intent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(intent, REQUEST_QUICK_COMMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the screen unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_SECTION && data != null) {
            // The picker's returned position and section replace the current ones; a missing extra
            // keeps the old value, and loadData then rebuilds the grid for that section.
            position = data.getIntExtra("position", position);
            Template_Section section = (Template_Section) data.getSerializableExtra("templateSection");
            if (section != null) templateSection = section;
            loadData();
        } else if (requestCode == REQUEST_QUICK_COMMENT) {
            loadData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home (up) arrow acts like the back button, so the caller receives the RESULT_OK
            // set in init.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
