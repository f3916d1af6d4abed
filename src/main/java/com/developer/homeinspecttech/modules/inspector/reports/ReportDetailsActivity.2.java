package com.developer.homeinspecttech.modules.inspector.reports;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetInCompleteTemplateQuestionTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.developer.homeinspecttech.modules.inspector.inspections.PropertyImagesAdapter;
import com.developer.homeinspecttech.modules.inspector.reportquestion.ReportQuestionsActivity;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.ReportsAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.rd.PageIndicatorView;
import java.util.ArrayList;
import java.util.List;
import java8.util.stream.StreamSupport;

import net.cachapa.expandablelayout.ExpandableLayout;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener, SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener, RecommendationAdapter.RecommendationItemClickListener {

    @BindView(R.id.iv_check)
    AppCompatImageView ivCheck;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.vp_property_images)
    ViewPager vpPropertyImages;
    @BindView(R.id.iv_report_cover_camera)
    AppCompatImageView ivReportCoverCamera;
    @BindView(R.id.img_inspection_home)
    AppCompatImageView imgInspectionHome;
    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;
    @BindView(R.id.tv_title)
    AppCompatTextView tvIntroCommentTitle;
    @BindView(R.id.tv_no_comments)
    AppCompatTextView tvNoComments;
    @BindView(R.id.tv_back_page_title)
    AppCompatTextView tvBackPageTitle;
    @BindView(R.id.tv_back_page_no_comments)
    AppCompatTextView tvBackPageNoComments;
    @BindView(R.id.el_section)
    ExpandableLayout elSection;
    @BindView(R.id.btn_publish)
    AppCompatButton btnPublish;
    @BindView(R.id.btn_complete)
    AppCompatButton btnComplete;
    @BindView(R.id.btn_submit_to_leader)
    AppCompatButton btnSubmitToLeader;
    @BindView(R.id.ll_report_status)
    LinearLayout llReportStatus;
    @BindView(R.id.fl_pager)
    FrameLayout flPager;
    @BindView(R.id.ll_report_detail)
    LinearLayout llReportDetail;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.sc_report_details)
    SwitchCompat scReportDetails;
    @BindView(R.id.tv_back_page)
    AppCompatTextView tvBackPage;
    @BindView(R.id.tv_bookmark_comment)
    AppCompatTextView tvBookmarkComment;
    @BindView(R.id.tv_bookmark_materials)
    AppCompatTextView tvBookmarkMaterials;
    @BindView(R.id.tv_intro)
    AppCompatTextView tvIntro;
    @BindView(R.id.tv_payroll_split)
    AppCompatTextView tvPayrollSplit;
    @BindView(R.id.tv_priority)
    AppCompatTextView tvPriority;
    @BindView(R.id.tv_report_attachment)
    AppCompatTextView tvReportAttachment;
    @BindView(R.id.tv_report_questions)
    AppCompatTextView tvReportQuestions;
    @BindView(R.id.tv_sections)
    AppCompatTextView tvSections;
    @BindView(R.id.tv_summary)
    AppCompatTextView tvSummary;
    @BindView(R.id.tv_template_videos)
    AppCompatTextView tvTemplateVideos;
    @BindView(R.id.tv_view_all_media)
    AppCompatTextView tvViewAllMedia;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private ArrayList<Template_Section> templateSectionList;
    private int reportStatus;
    private GradientDrawable gradientDrawable;
    private long inspectionId;
    private Inspection_Templates inspectionTemplate;
    private UserLoginDetail loginDetail;
    private PropertyImagesAdapter propertyImagesAdapter;
    private List<Property_Images> propertyImagesList;
    private SharedPreference sharedPreference;
    private long templateId;
    private ArrayList<ReportItemListModel> updatedReportItemList;



    private void checkForStatus() {
        boolean isPublishDisplay = managePublishButtonVisibility();
        // A true "reportStatus" preference hides the whole status bar whatever the report status
        // is. Requires loginDetail and inspectionTemplate to be set before this runs.
        if (!sharedPreference.getBooleanInPref("reportStatus")) {
            if (reportStatus == EnumConstant.ReportStatusIdEnum.normal.getId()) {//Set Complete,submitToLeader, Publish
                btnSubmitToLeader.setVisibility(VISIBLE);
                // can not show the publish button when IsCompleteWithoutPublish ==1
                btnPublish.setVisibility(isPublishDisplay ? VISIBLE : GONE);
                btnComplete.setVisibility(inspectionTemplate.getIs_complete_without_publish() == 1 ? VISIBLE : GONE);
            } else if (reportStatus == EnumConstant.ReportStatusIdEnum.reviewedByLeader.getId()) {//Set Complete,submitToLeader, Publish
                btnSubmitToLeader.setVisibility(VISIBLE);
                btnPublish.setVisibility(isPublishDisplay ? VISIBLE : GONE);
                btnComplete.setVisibility(inspectionTemplate.getIs_complete_without_publish() == 1 ? VISIBLE : GONE);
            } else if (reportStatus == EnumConstant.ReportStatusIdEnum.reedit.getId()) {//Set Complete,submitToLeader, Publish
                btnSubmitToLeader.setVisibility(VISIBLE);
                btnPublish.setVisibility(isPublishDisplay ? VISIBLE : GONE);
                btnComplete.setVisibility(inspectionTemplate.getIs_complete_without_publish() == 1 ? VISIBLE : GONE);
            } else if (reportStatus == EnumConstant.ReportStatusIdEnum.CompleteWithoutPublish.getId()) {//Set Complete,submitToLeader, Publish
                btnSubmitToLeader.setVisibility(VISIBLE);
                btnPublish.setVisibility(isPublishDisplay ? VISIBLE : GONE);
                btnComplete.setVisibility(inspectionTemplate.getIs_complete_without_publish() == 1 ? VISIBLE : GONE);
            } else
                llReportStatus.setVisibility(GONE);
        } else
            llReportStatus.setVisibility(GONE);
    }

    /**
     * Inspectors never see Publish when the billing-department config is 1. Everyone else needs
     * the publish permission and is_complete_without_publish == 0. Because Complete needs that
     * flag to be 1, Publish and Complete are never visible together.
     */
    private boolean managePublishButtonVisibility() {
        boolean isPublishDisplay = false;
        int is_billing_department_config = sharedPreference.getIntInPref("IsBillingDepartmentConfig", 0);
        if (!(loginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() && is_billing_department_config == 1))
            isPublishDisplay = dataTypeUtil.isEditPermissionAllowed(EnumConstant.UserPermissionEnum.AllowPublishReport) && inspectionTemplate.getIs_complete_without_publish() == 0;
        return isPublishDisplay;
    }

    private void setupLayout() {
        manageVisibility();
        // With show-all stored, the switch handler builds the list. Otherwise the saved selection
        // is restored, or the item views are hidden and the section layout opened.
        if (SharedPreference.getInstance().getIsShowAllReportItemList()) {
            scReportDetails.setChecked(true);
            onScReportDetailsClick();
        } else {
            scReportDetails.setChecked(false);
            if (SharedPreference.getInstance().getSelectedReportItemList() != null && !SharedPreference.getInstance().getSelectedReportItemList().isEmpty()) {
                // addAll appends to whatever updatedReportItemList already holds.
                updatedReportItemList.addAll(SharedPreference.getInstance().getSelectedReportItemList());
                manageReportItemVisibility();
            } else {
                manageVisibility(GONE);
                if (!elSection.isExpanded())
                    manageSectionLayout();
            }
        }
        managePaymentSplit();
        llReportDetail.setVisibility(VISIBLE);
        tvIntro.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportIntroduction));
        tvReportQuestions.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportQuestion));
        tvTemplateVideos.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Video));
        tvReportAttachment.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportAttachment));
        tvSections.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section));
        tvViewAllMedia.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.AllMediaView));
        tvSummary.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary));
        tvPriority.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority));
        tvBookmarkComment.setText(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
        tvBookmarkMaterials.setText(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material)));
        tvBackPage.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ClosingStatement));
        String introCommentTitle = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        tvIntroCommentTitle.setText(introCommentTitle);
        // toLowerCase uses the default locale. getDynamicTemplateText must return non-null for
        // Comment here.
        tvNoComments.setText(getString(R.string.text_no_data_found, introCommentTitle.toLowerCase()));
        tvBackPage.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ClosingStatement));
        tvBackPageTitle.setText(introCommentTitle);
        tvBackPageNoComments.setText(getString(R.string.text_no_data_found, introCommentTitle.toLowerCase()));
        etCommentSearch.setHint(getString(R.string.text_search_dynamic_name, introCommentTitle));
    }

    private void managePaymentSplit() {
        // A null or empty list leaves the drawable color and the selection state as they were.
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            boolean isSelected = StreamSupport.stream(templateSectionList)
                    .filter(templateSection -> templateSection.getIs_automatically_added() == 1)
                    .findFirst()
                    .isPresent();

            // True when no automatically added section is left that was not done by the current user
            boolean isAllMarkedAsDone = !StreamSupport.stream(templateSectionList)
                    .filter(templateSection -> templateSection.getIs_automatically_added() == 1
                            && (templateSection.getDone_by_user_id() == null || templateSection.getDone_by_user_id() == 0 ||
                            !(templateSection.getDone_by_user_id() == loginDetail.data.user.user_id)))
                    .findFirst()
                    .isPresent();
            // Green and selected only when at least one auto-added section exists and every
            // auto-added section was done by the current user. Example: two auto-added sections
            // done by users 7 and 9, with current user 7, gives colorPrimaryDark.
            if (isSelected && isAllMarkedAsDone) {
                gradientDrawable.setColor(ContextCompat.getColor(this, R.color.color_green_light));
                tvPayrollSplit.setSelected(true);
            } else {
                gradientDrawable.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                tvPayrollSplit.setSelected(false);
            }
        }
    }

    @OnClick(R.id.btn_submit_to_leader)
    public void onClickStatus() {
        // 0 selects submit to leader in checkForReportIsSynced.
        checkForReportIsSynced(0);

    }

    @OnClick(R.id.btn_publish)
    public void onClickPublish() {
        // true routes a result with no open questions into the sync check and status change
        // instead of the section search.
        findInCompleteTemplateQuestion(true);
    }

    @OnClick(R.id.btn_complete)
    public void onClickComplete() {
        findInCompleteTemplateQuestion(true);
    }

    @OnClick(R.id.btn_done)
    public void onClickDone() {
        // 2 selects Done, which keeps the current report status.
        checkForReportIsSynced(2);
    }

    private void reportPublishConfirmationDialog(int editReportAction, int reportStatus, String msg) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {

                // Action 1 (publish) asks a second question about mail. Actions 0 and 2 go
                // straight to the request with isSendMail 0.
                if (editReportAction != 1) {
                    doRequestForUpdateReportStatus(reportStatus, 0);
                } else {
                    reportPublishSendMailConfirmationDialog(reportStatus);
                }

            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), msg, getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void reportPublishSendMailConfirmationDialog(int reportStatus) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // Both answers send the status update, and only isSendMail differs. Declining mail
                // does not cancel the publish.
                doRequestForUpdateReportStatus(reportStatus, 1);
            }

            @Override
            public void OnNegativeClick() {
                doRequestForUpdateReportStatus(reportStatus, 0);
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirmation_send_mail), getString(R.string.text_yes), getString(R.string.text_no));
    }


    /**
     * Normal, reviewed-by-leader and re-edit all move to submitToLeader. Any other status, e.g.
     * CompleteWithoutPublish, keeps its current id, so the request re-sends that same status.
     */
    private void changeStatus() {
        int mReportStatus = reportStatus;
        if (reportStatus == EnumConstant.ReportStatusIdEnum.normal.getId())// SubmitToLeader
            mReportStatus = EnumConstant.ReportStatusIdEnum.submitToLeader.getId();
        else if (reportStatus == EnumConstant.ReportStatusIdEnum.reviewedByLeader.getId())
            mReportStatus = EnumConstant.ReportStatusIdEnum.submitToLeader.getId();
        else if (reportStatus == EnumConstant.ReportStatusIdEnum.reedit.getId())
            mReportStatus = EnumConstant.ReportStatusIdEnum.submitToLeader.getId();

        reportPublishConfirmationDialog(0, mReportStatus, getString(R.string.text_confirmation_submit_to_leader));
    }

    /**
     * Runs the requested status action only when no modified offline data is waiting to be synced;
     * otherwise starts the offline sync and tells the user the report is still uploading.
     */
    private void checkForReportIsSynced(int action) {//0:Submit to leader,2:Done,1:Publish,3:Complete without publish

        // While the progress bar shows a running upload, the action is refused without re-reading
        // the database. The switch being checked bypasses this guard.
        if (ll_progress.getVisibility() == VISIBLE && !scReportDetails.isChecked()) {
            dataTypeUtil.showToast(this, getString(R.string.err_uploading_report));
        } else {
            List<Entity_List> entity_lists = databaseManager.getModifiedEntityList();
            // When modified entities are still pending, this call only starts the sync and shows a
            // toast. The requested action does not run here, so the user has to trigger it again.
            if (entity_lists != null && !entity_lists.isEmpty()) {
                ll_progress.setVisibility(VISIBLE);
                manageOfflineSyncStatus();
                registerOfflineDataSyncCompletionReceiver();
                dataTypeUtil.showToast(this, getString(R.string.err_uploading_report));
            } else {
                ll_progress.setVisibility(GONE);
                llReportStatus.setVisibility(VISIBLE);
                unregisterOfflineDataSyncCompletionReceiver();
                switch (action) {
                    case 0:
                        changeStatus();
                        break;
                    case 1:
                        reportPublishConfirmationDialog(1, EnumConstant.ReportStatusIdEnum.published.getId(), getString(R.string.text_confirmation_publish_report));
                        break;
                    case 3:
                        reportPublishConfirmationDialog(2, EnumConstant.ReportStatusIdEnum.CompleteWithoutPublish.getId(), getString(R.string.text_confirmation_complete_report));
                        break;
                    case 2:
                        // Done re-sends the stored report status unchanged. On success it still
                        // resets is_editing_in_app to 0 and returns a result.
                        doRequestForUpdateReportStatus(inspectionTemplate.getReport_status(), 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @OnClick(R.id.tv_payroll_split)
    public void findUnanswered() {
        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_template_questions_in_unanswered())) {
            findInCompleteTemplateQuestion(false);
        } else {
            findInCompleteTemplateSection();
        }
    }

    /**
     * count is the position in templateSectionList, so it must be increased only after the match
     * test. Only the first incomplete auto-added section is opened. Requires templateSectionList
     * to be non-null.
     */
    private void findInCompleteTemplateSection() {
        boolean isFound = false;
        int count = 0;
        for (Template_Section templateSection : templateSectionList) {
            if (!templateSection.isCompleted() && templateSection.getIs_automatically_added() == 1) {
                openSectionDetailScreen(count, true);
                isFound = true;
                break;
            }
            count = count + 1;
        }
        if (!isFound)
            dataTypeUtil.showToast(this, getString(R.string.text_complete));
    }

    private void findInCompleteTemplateQuestion(final boolean isFromDoneAndPublish) {
        new GetInCompleteTemplateQuestionTask(this, inspectionTemplate, databaseManager, isFromDoneAndPublish, new GetInCompleteTemplateQuestionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                // onSuccess always ends on the questions screen. From Done/Publish it also adds
                // isFromDoneAndPublish and a toast explaining why.
                if (!isFromDoneAndPublish) {
                    Intent intent = new Intent(ReportDetailsActivity.this, ReportQuestionsActivity.class);
                    intent.putExtra("isFindUnanswered", true);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    startActivity(intent);
                } else {
                    dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.err_msg_done_and_publish));
                    Intent intent = new Intent(ReportDetailsActivity.this, ReportQuestionsActivity.class);
                    intent.putExtra("isFindUnanswered", true);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("isFromDoneAndPublish", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed() {
                if (!isFromDoneAndPublish) {
                    // With no open question found, the unanswered search continues with sections.
                    findInCompleteTemplateSection();
                } else {
                    // Neither Publish nor Complete carries the action code; it is chosen here from
                    // the template. 0 means publish (code 1, with the extra send-mail prompt), and
                    // any other value means complete without publish (code 3).
                    checkForReportIsSynced(inspectionTemplate.getIs_complete_without_publish() == 0 ? 1 : 3);
                }
            }
        }).execute();
    }


    public void doRequestForUpdateReportStatus(int reportStatusId, int isSendMail) {
        // The URL carries templateId and the new status id, while inspectionId and the
        // user/company ids travel as separate arguments.
        String url = getString(R.string.update_report_status_url, templateId, reportStatusId);

        new ReportsAPI().doRequestForUpdateReportStatus(ReportDetailsActivity.this, url, true, inspectionId,
                loginDetail.data.user.user_id, loginDetail.data.company.company_id, false,
                inspectionTemplate.getTitle(), inspectionTemplate.getStandard_type(), isSendMail,
                false,
                new APIResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The local record changes only after the server accepts the status. On
                        // failure the stored status and editing flag stay as they were.
                        inspectionTemplate.setReport_status(reportStatusId);
                        inspectionTemplate.setIs_editing_in_app(0);
                        databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplate, EnumConstant.dbOperation.update);

                        dataTypeUtil.setIntentForResult(ReportDetailsActivity.this);
                    }

                    @Override
                    public void OnFailure(String error) {

                    }
                });
    }

    private void setReportCoverPhotoAdapter() {
        // Runs before the null check below, so a null list is shown as the empty state: camera and
        // placeholder visible, pager hidden.
        handlePropertyImageEmptyList();

        if (propertyImagesAdapter == null)
            propertyImagesAdapter = new PropertyImagesAdapter(this);
        if (propertyImagesList == null)
            propertyImagesList = new ArrayList<>();
        // The adapter is attached once. Later calls only refresh its data.
        if (vpPropertyImages.getAdapter() == null)
            vpPropertyImages.setAdapter(propertyImagesAdapter);
        propertyImagesAdapter.doRefresh(propertyImagesList);
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            // Keeps every image page alive. Example: 4 images give a limit of 3. With 1 image the
            // limit is 0, which ViewPager raises to its default of 1.
            vpPropertyImages.setOffscreenPageLimit(propertyImagesList.size() - 1);
            // The indicator count is only updated for a non-empty list, but the indicator is
            // hidden in the empty case anyway.
            pageIndicatorView.setCount(propertyImagesList.size());
        }
    }

    private void handlePropertyImageEmptyList() {
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            flPager.setVisibility(VISIBLE);
            pageIndicatorView.setVisibility(VISIBLE);

            imgInspectionHome.setVisibility(GONE);
            ivCheck.setVisibility(VISIBLE);
            ivReportCoverCamera.setVisibility(GONE);
        } else {
            flPager.setVisibility(GONE);
            pageIndicatorView.setVisibility(GONE);

            imgInspectionHome.setVisibility(VISIBLE);
            ivCheck.setVisibility(GONE);
            ivReportCoverCamera.setVisibility(VISIBLE);
        }
    }

}
