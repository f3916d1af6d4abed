package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetReportDetailsTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaStorageActivity;
import com.developer.homeinspecttech.modules.inspector.priority.AddPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddSectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.RestoreSectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.summary.AddSummaryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.summary.SummaryDetailActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewMaterialsActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener,
        SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener,
        RecommendationAdapter.RecommendationItemClickListener {

    @BindView(R.id.tv_no_summary)
    AppCompatTextView tvNoSummary;
    @BindView(R.id.tv_no_priority)
    AppCompatTextView tvNoPriority;
    @BindView(R.id.tv_no_comments)
    AppCompatTextView tvNoComments;
    @BindView(R.id.tv_no_recommendation)
    AppCompatTextView tvNoRecommendation;
    @BindView(R.id.tv_back_page_no_comments)
    AppCompatTextView tvBackPageNoComments;
    @BindView(R.id.el_summary)
    ExpandableLayout elSummary;
    @BindView(R.id.el_priority)
    ExpandableLayout elPriority;
    @BindView(R.id.el_section)
    ExpandableLayout elSection;
    @BindView(R.id.tv_no_section)
    AppCompatTextView tv_no_section;
    @BindView(R.id.tv_payroll_split)
    AppCompatTextView tvPayrollSplit;

    private UserLoginDetail loginDetail;
    private IDatabaseManager databaseManager;
    private ProgressUtil progressUtil;
    private DataTypeUtil dataTypeUtil;
    private Inspection_Templates inspectionTemplate;
    private InspectionAdapterModel mInspectionDetails;
    private List<Property_Images> propertyImagesList;
    private ArrayList<ItemCommentViewModel> reportIntroductionList;
    private ArrayList<ItemCommentViewModel> backPageList;
    private ArrayList<Template_Priority> templatePriorityList;
    private ArrayList<Template_Section> templateSectionList;
    private ArrayList<Template_Summary> templateSummaryList;
    private ArrayList<Template_Recommendation> templateRecommendationList;
    private KProgressHUD dialog = null;
    private SectionAdapter sectionAdapter;
    private long templateId;

    /**
     * Opens the restore dialog only when the template has deleted sections; otherwise it shows a
     * toast. Request code 1131 is the one the SectionsData branch treats as a restore.
     */
    private void redirectRestoreSectionDialog() {
        List<Template_Section> deletedTemplateSectionByTemplateId = databaseManager.getDeletedTemplateSectionByInspectionTemplateId(inspectionTemplate.getInspection_template_id());
        if (deletedTemplateSectionByTemplateId != null && !deletedTemplateSectionByTemplateId.isEmpty()) {
            Intent mIntent = new Intent(this, RestoreSectionDialogActivity.class);
            mIntent.putExtra("inspection_template", inspectionTemplate);
            // The cast is needed because putExtra takes a Serializable and the DAO returns a List.
            mIntent.putExtra("templateSectionList", (Serializable) deletedTemplateSectionByTemplateId);
            startActivityForResult(mIntent, 1131);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_no_deleted_section_found_for_restore));
        }
    }

    /**
     * Offers only sections whose automatically-added flag is set; a null flag counts as not added.
     * With none, a toast is shown instead of the dialog.
     */
    private void redirectSectionDialog() {
        ArrayList<Template_Section> autoGeneratedSection = new ArrayList<>();
        if (templateSectionList != null) {
            for (Template_Section section : templateSectionList) {
                if (section.getIs_automatically_added() != null && dataTypeUtil.intToBoolean(section.getIs_automatically_added())) {
                    autoGeneratedSection.add(section);
                }
            }
        }
        //region Start The Section Dialog
        if (!autoGeneratedSection.isEmpty()) {
            Intent mIntent = new Intent(this, SectionsDialogActivity.class);
            // The ArrayList goes in as Serializable without a cast.
            mIntent.putExtra("sectionItem", autoGeneratedSection);
            mIntent.putExtra("IsFromReportDetail", true);
            mIntent.putExtra("inspection_template", inspectionTemplate);
            startActivityForResult(mIntent, 1022);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_no_section_available));
        }
        //endregion
    }

    private void manageDoneByPaymentSplitStatus() {
        // The toggle flips before the list check, so with no sections the view state still changes
        // while no section is written.
        boolean isSelected = setSelected();
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            for (Template_Section section : templateSectionList) {
                // Unboxes without a null check, so every section in the list must carry a non-null
                // automatically-added flag here. redirectSectionDialog, by contrast, treats null
                // as not added.
                if (section.getIs_automatically_added().intValue() == 1) {
                    if (isSelected) {
                        // Only automatically added sections get the current user when the toggle
                        // turns on, and 0L when it turns off.
                        section.setDone_by_user_id(loginDetail.data.user.user_id);
                    } else {
                        section.setDone_by_user_id(0L);
                    }
                    section.setIs_modified(1);
                }
            }
            // The list is written before managePaymentSplit and the adapter refresh, so both see
            // the rows as stored.
            databaseManager.updateTemplateSectionListOffline(templateSectionList);
            managePaymentSplit();
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the payroll split toggle and returns its new state, so every call inverts it. From
     * false, one call gives true and a second gives false again.
     */
    private boolean setSelected() {
        tvPayrollSplit.setSelected(!tvPayrollSplit.isSelected());
        return tvPayrollSplit.isSelected();
    }

    private void redirectOnAddSummary(boolean isEdit, Template_Summary summaryItemDetail) {
        Intent mIntent = new Intent(this, AddSummaryDialogActivity.class);
        mIntent.putExtra("isEdit", isEdit);
        mIntent.putExtra("summaryItemDetail", summaryItemDetail);
        mIntent.putExtra("inspection_template_id", templateId);
        // 1015 is the request code that makes the SummaryData reload open the summary panel.
        startActivityForResult(mIntent, 1015);
    }

    private void redirectOnAddPriority(boolean isEdit, Template_Priority priorityItemDetail) {
        Intent mIntent = new Intent(this, AddPriorityDialogActivity.class);
        mIntent.putExtra("isEdit", isEdit);
        mIntent.putExtra("PriorityItemDetail", priorityItemDetail);
        mIntent.putExtra("inspection_template_id", templateId);
        // 1079 is the request code that makes the PriorityData reload open the priority panel.
        startActivityForResult(mIntent, 1079);
    }

    /**
     * Does nothing, and shows no progress, while inspectionTemplate is null. The requestCode
     * travels through the task unchanged, so onSuccess can tell which screen caused the reload.
     */
    private void getReportDetailData(EnumConstant.GetReportDetailDataEnum reportDetailDataEnum, int requestCode) {
        if (inspectionTemplate != null) {
            progressUtil.showDialog(dialog, null, true);
            new GetReportDetailsTask(
                    this, templateId
                    , mInspectionDetails, requestCode, inspectionTemplate, databaseManager
                    , reportDetailDataEnum, new GetReportDetailsTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ReportDetailViewModel reportDetailData, EnumConstant.GetReportDetailDataEnum reportDetailDataEnum, int requestCode) {
                    // The progress dialog is hidden in both onSuccess and onFailed, so every shown
                    // dialog is closed whatever the outcome.
                    progressUtil.hideDialog(dialog, null);
                    switch (reportDetailDataEnum) {
                        case ReportCoverPhoto:
                            setPropertyImagesAdapter(reportDetailData);
                            break;
                        case ReportIntroData:
                            setReportInto(reportDetailData);
                            break;
                        case SectionsData:
                            setSections(reportDetailData);
                            // After a section edit (1014) or restore (1131), the section panel is
                            // opened only if it is collapsed. A panel that is already open is left
                            // alone.
                            if (requestCode == 1014) {
                                if (!elSection.isExpanded()) {
                                    manageSectionLayout();
                                }
                            } else if (requestCode == 1131) {
                                if (!elSection.isExpanded()) {
                                    manageSectionLayout();
                                }
                            }
                            break;
                        case SummaryData:
                            setSummaries(reportDetailData);
                            if (requestCode == 1015) {
                                if (!elSummary.isExpanded()) {
                                    manageSummaryLayout();
                                }
                            }
                            break;
                        case PriorityData:
                            setPriorities(reportDetailData);
                            if (requestCode == 1079) {
                                if (!elPriority.isExpanded()) {
                                    managePriorityLayout();
                                }
                            }
                            break;
                        case RecommendationData:
                            setRecommendations(reportDetailData);
                            break;
                        case BackPageData:
                            setBackPage(reportDetailData);
                            break;
                        // Refreshes intro, sections and back page together, leaving summaries,
                        // priorities and recommendations as they were.
                        case ReportIntroSectionAndBackPageData:
                            setReportInto(reportDetailData);
                            setSections(reportDetailData);
                            setBackPage(reportDetailData);
                            break;
                        // Full load. Only this branch fills Globals.templateHeadingList and calls
                        // setupLayout; the partial reloads above do neither.
                        default:
                            setPropertyImagesAdapter(reportDetailData);
                            setReportInto(reportDetailData);
                            setSections(reportDetailData);
                            setSummaries(reportDetailData);
                            setPriorities(reportDetailData);
                            setRecommendations(reportDetailData);
                            setBackPage(reportDetailData);
                            Globals.templateHeadingList = reportDetailData.getTemplateHeadingList();
                            setupLayout();
                            break;
                    }
                }

                @Override
                public void onFailed() {
                    progressUtil.hideDialog(dialog, null);
                }
            }).execute();
        }
    }

    private void setPropertyImagesAdapter(ReportDetailViewModel reportDetailData) {
        this.propertyImagesList = reportDetailData.getPropertyImagesList();
        setReportCoverPhotoAdapter();
        setInspectionPropertyImage();
    }

    private void setReportInto(ReportDetailViewModel reportDetailData) {
        this.reportIntroductionList = reportDetailData.getReportIntroductionList();
        setIntroAdapter();
    }

    private void setBackPage(ReportDetailViewModel reportDetailData) {
        this.backPageList = reportDetailData.getBackPageList();
        setBackPageAdapter();
    }

    private void setSections(ReportDetailViewModel reportDetailData) {
        this.templateSectionList = reportDetailData.getTemplateSectionList();
        setSectionAdapter();
    }

    private void setSummaries(ReportDetailViewModel reportDetailData) {
        this.templateSummaryList = reportDetailData.getTemplateSummaryList();
        setSummaryApter();
    }

    private void setPriorities(ReportDetailViewModel reportDetailData) {
        this.templatePriorityList = reportDetailData.getTemplatePriorityList();
        setPriorityAdapter();
    }

    private void setRecommendations(ReportDetailViewModel reportDetailData) {
        this.templateRecommendationList = reportDetailData.getTemplateRecommendationList();
        setRecommendationAdapter();
    }

    /**
     * Each handleEmptyList method shows its placeholder text when its list is null or empty, and
     * hides it otherwise.
     */
    public void handleEmptyListForBackPage() {
        if (backPageList != null && !backPageList.isEmpty()) {
            tvBackPageNoComments.setVisibility(View.GONE);
        } else {
            tvBackPageNoComments.setVisibility(View.VISIBLE);
        }
    }

    public void handleEmptyListForReportIntro() {
        if (reportIntroductionList != null && !reportIntroductionList.isEmpty()) {
            tvNoComments.setVisibility(View.GONE);
        } else {
            tvNoComments.setVisibility(View.VISIBLE);
        }
    }

    public void handleEmptyListForSection() {
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            tv_no_section.setVisibility(View.GONE);
        } else {
            tv_no_section.setVisibility(View.VISIBLE);
        }
    }

    public void handleEmptyListForSummary() {
        if (templateSummaryList != null && !templateSummaryList.isEmpty()) {
            tvNoSummary.setVisibility(View.GONE);
        } else {
            tvNoSummary.setVisibility(View.VISIBLE);
        }
    }

    public void handleEmptyListForPriority() {
        if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
            tvNoPriority.setVisibility(View.GONE);
        } else {
            tvNoPriority.setVisibility(View.VISIBLE);
        }
    }

    private void handleEmptyListForRecommendation() {
        if (templateRecommendationList != null && !templateRecommendationList.isEmpty()) {
            tvNoRecommendation.setVisibility(View.GONE);
        } else {
            tvNoRecommendation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position indexes templatePriorityList as last set by setPriorities, so the adapter must be
     * built from that same list. Summary clicks use the same request code, 1065.
     */
    @Override
    public void onPriorityItemClick(int position) {
        Intent mIntent = new Intent(this, SummaryDetailActivity.class);
        mIntent.putExtra("PriorityItemDetail", templatePriorityList.get(position));
        mIntent.putExtra("isAllPriority", false);
        mIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Priority);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(mIntent, 1065);
    }

    @Override
    public void onEditPriority(int position) {
        redirectOnAddPriority(true, templatePriorityList.get(position));
    }

    @Override
    public void onSummaryItemClick(int position) {
        Intent mIntent = new Intent(this, SummaryDetailActivity.class);
        mIntent.putExtra("summaryItemDetail", templateSummaryList.get(position));
        mIntent.putExtra("isAllSummary", false);
        mIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Summary);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(mIntent, 1065);
    }

    @Override
    public void onEditSummary(int position) {
        redirectOnAddSummary(true, templateSummaryList.get(position));
    }

    @Override
    public void onRecommendationItemClick(int position) {
        Intent mIntent = new Intent(this, SummaryDetailActivity.class);
        mIntent.putExtra("RecommendationItemDetail", templateRecommendationList.get(position));
        mIntent.putExtra("isAllRecommendation", false);
        mIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Recommendation);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        // Recommendations use their own request code, 1118, not the 1065 used by summaries and
        // priorities.
        startActivityForResult(mIntent, 1118);
    }

    @Override
    public void onSectionItemClick(int position) {
        openSectionDetailScreen(position, false);
    }

    /**
     * The whole section list and an index into it are sent together, so position must refer to
     * this list.
     */
    private void openSectionDetailScreen(int position, boolean isFindUnanswered) {
        Intent intent = new Intent(this, SectionDetailActivity.class);
        intent.putExtra("InspectionDetails", mInspectionDetails);
        intent.putExtra("sectionItem", templateSectionList);
        intent.putExtra("ReportTemplate", inspectionTemplate);
        intent.putExtra("position", position);
        intent.putExtra("isFindUnanswered", isFindUnanswered);
        startActivityForResult(intent, 1033);
    }

    /**
     * Stores the section object as it currently stands in the list, then recomputes the payment
     * split. The guard skips both steps when there are no sections.
     */
    @Override
    public void onSectionStatus(int position, int status) {
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            databaseManager.updateTemplateSectionOffline(templateSectionList.get(position), inspectionTemplate);
            managePaymentSplit();
        }
    }

    @Override
    public void onDuplicateSectionClick(int position) {
        // The section is looked up again when the input dialog returns, so it reads whatever list
        // is current at that moment. The title field starts with the existing section title.
        new PopupUtil(this, value -> {
            doRequestForDuplicateTemplateSection(value, templateSectionList.get(position));
        }).PopupInputDialog(
                getString(R.string.text_duplicate_section),
                getString(R.string.text_section_name),
                templateSectionList.get(position).getTitle(),
                false);
    }

    @Override
    public void onSectionMenuClick(int position, View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.edit_delete_menu, popupMenu.getMenu());
        // The edit_delete_menu resource must hold at least seven items, because getItem throws for
        // an index past the end rather than returning null. Item 6 is hidden by default and only
        // shown for sections.
        if (popupMenu.getMenu().getItem(6) != null) {
            popupMenu.getMenu().getItem(6).setVisible(true);
        }
        // Captured when the menu opens, so delete and edit act on that section. Duplicate instead
        // looks up the position again when chosen.
        Template_Section template_section = templateSectionList.get(position);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    deleteTemplateSectionConfirmationDialog(template_section, position);
                    break;
                case R.id.menu_duplicate:
                    onDuplicateSectionClick(position);
                    break;
                case R.id.menu_edit:
                    Intent mIntent = new Intent(ReportDetailsActivity.this, AddSectionDialogActivity.class);
                    mIntent.putExtra("inspection_template", inspectionTemplate);
                    mIntent.putExtra("templateSection", template_section);
                    // 1014 is the request code that makes the SectionsData reload open the section
                    // panel.
                    startActivityForResult(mIntent, 1014);
                    break;
            }
            // Returns true for every item, marking the click as handled even for ids the switch
            // does not list.
            return true;
        });
        popupMenu.show();
    }

    @Override
    public void onSectionPhotoStorageClick(int position) {
        Intent mIntent = new Intent(ReportDetailsActivity.this, SectionMediaStorageActivity.class);
        mIntent.putExtra("templateSection", templateSectionList.get(position));
        mIntent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(mIntent, 1063);
    }

    @Override
    public void onMaterialClick(int position) {
        Template_Section currentSection = templateSectionList.get(position);
        // A null entry in the section list opens nothing.
        if (currentSection != null) {
            Intent intent = new Intent(this, ReviewMaterialsActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", currentSection);
            startActivityForResult(intent, 1032);
        }
    }
}
