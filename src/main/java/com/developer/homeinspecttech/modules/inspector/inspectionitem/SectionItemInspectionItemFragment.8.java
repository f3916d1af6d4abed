package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {

    private SectionItemPagerModel mData;

    private IDatabaseManager databaseManager;
    private Context mContext;
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private DataTypeUtil dataTypeUtil;

    private Inspection_Templates inspectionTemplate;
    private List<SectionItemViewModel> filteredSectionItemsList;
    private List<SectionItemViewModel> mainSectionItemsList;

    private RecyclerView.SmoothScroller smoothScroller;
    private int unansweredItemPosition;
    private int overlayHeight;

    private boolean isCheckUnansweredForSectionPhotoStorage;
    private Template_Section templateSection;

    @BindView(R.id.fl_main)
    FrameLayout flMain;

    @BindView(R.id.rv_inspection_item)
    RecyclerView rvInspectionItem;

    /**
     * Checks one comment's sub-blocks in a fixed order: description, global replacement text,
     * media, media labels, reinspect defect status, priority, summary, recommendation. Only the
     * first unanswered block is reported. That block's comment is expanded if hidden, a toast is
     * shown, and the list scrolls to it before returning true. Returns false when every block
     * passes or is skipped. Reordering the checks changes which block the user is sent to first.
     */
    private boolean findUnansweredItemComment(final SectionItemCommentViewModel sectionItemCommentViewModel) {
        // get comment description block if item comment description is active
        Optional<SectionItemViewModel> sectionItemCommentDescription = StreamSupport.stream(mainSectionItemsList)
                .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(a -> ((SectionItemCommentViewModel) a).getItem_comment().getId().equals(sectionItemCommentViewModel.getItem_comment().getId()))
                .findFirst();
        if (sectionItemCommentDescription.isPresent()) {
            SectionItemCommentViewModel itemCommentDescription = (SectionItemCommentViewModel) sectionItemCommentDescription.get();

            // check whether comment desciption is mark as skip or not
            if (itemCommentDescription.getItem_comment().getIs_description_skipped() == 0 && (itemCommentDescription.getItem_comment().getComment_text() == null ||
                    itemCommentDescription.getItem_comment().getComment_text().isEmpty()) && mData != null) {
                // check whether comment desciption option is set in the settings
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered())) {
                    if (databaseManager.isCommentDescriptionUnansweredInRoomByRoomFlow(itemCommentDescription.getItem_comment(), inspectionTemplate)) {
                        if (!itemCommentDescription.isVisible()) {
                            // Expands through the itemComment cell of the same comment id, so the
                            // hidden block becomes visible before the scroll. findItemComment must
                            // find that cell, or get() throws.
                            ExpandCollapseComment(findItemComment(itemCommentDescription.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_enter_comment_description,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        // Cells are looked up in mainSectionItemsList, but scroll positions are
                        // indices into filteredSectionItemsList. scrollToUnanswered reads that
                        // list at the same position.
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(itemCommentDescription), itemCommentDescription.getItem_comment());
                        return true;
                    }
                }
            }
        }

        // get global description replacement block if item comment global description replacement is active
        Optional<SectionItemViewModel> sectionItemCommentGlobalRepl = StreamSupport.stream(mainSectionItemsList)
                .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(a -> ((SectionItemCommentViewModel) a).getItem_comment().getId().equals(sectionItemCommentViewModel.getItem_comment().getId()))
                .findFirst();
        if (sectionItemCommentGlobalRepl.isPresent()) {
            SectionItemCommentViewModel itemCommentGlobalRepl = (SectionItemCommentViewModel) sectionItemCommentGlobalRepl.get();

            // check whether comment global replacement text is mark as skip or not
            if (itemCommentGlobalRepl.getItem_comment().getIs_comment_global_replacement_text_skipped() == 0) {
                // check whether comment global replacement text option is set in the settings
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())
                        && (databaseManager.isCommentGlobalReplacementTextUnanswered(itemCommentGlobalRepl.getItem_comment()))
                        && databaseManager.isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemCommentGlobalRepl.getItem_comment(), inspectionTemplate)) {
                    if (!itemCommentGlobalRepl.isVisible()) {
                        ExpandCollapseComment(findItemComment(itemCommentGlobalRepl.getItem_comment().getId()).get().getCurrentIndex());
                    }
                    dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_replacement_text,
                            dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                    scrollToUnansweredPosition(filteredSectionItemsList.indexOf(itemCommentGlobalRepl), itemCommentGlobalRepl.getItem_comment());
                    return true;
                }
            }
        }

        // get comment media block if item comment media is active
        Optional<SectionItemViewModel> sectionItemCommentMediaBlock = StreamSupport.stream(mainSectionItemsList)
                .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.commentAddMedia)
                .filter(a -> ((SectionItemAddViewModel) a).getItemComment().getId().equals(sectionItemCommentViewModel.getItem_comment().getId()))
                .findFirst();
        if (sectionItemCommentMediaBlock.isPresent()) {
            SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) sectionItemCommentMediaBlock.get();
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = sectionItemAddViewModel.getItemCommentMedia();

            // check whether comment media is mark as skip or not and list is empty or not
            if (sectionItemAddViewModel.getItemComment().getIs_media_skipped() == 0
                    && (sectionItemCommentMediaViewModel == null || sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() == null || sectionItemCommentMediaViewModel
                    .getItemCommentMediaArrayList().isEmpty()) && mData != null) {
                // check whether comment media option is set in the settings
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered())) {
                    // check for defect condition ===> if is under defect then only media condition is allowed
                    if (isIncludedMediaForDefectInUnanswered(sectionItemAddViewModel.getSectionItem(), inspectionTemplate) && databaseManager.isCommentMediaUnansweredInRoomByRoomFlow(sectionItemAddViewModel.getItemComment(),
                            inspectionTemplate)) {
                        if (!sectionItemAddViewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(sectionItemAddViewModel.getItemComment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_add_comment_media,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemAddViewModel), sectionItemAddViewModel.getItemComment());
                        return true;
                    }
                }
            }

            // check whether comment media is mark as skip or not and Media lavel  mark as skip or not and list is empty or not.
            if (sectionItemAddViewModel.getItemComment().getIs_media_skipped() == 0 && sectionItemAddViewModel.getItemComment().getIs_media_label_skipped() == 0
                    && sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel
                    .getItemCommentMediaArrayList().isEmpty() && mData != null) {

                // check whether comment media label option is set in the settings
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {

                    // any media without a label
                    if (StreamSupport.stream(sectionItemCommentMediaViewModel.getItemCommentMediaArrayList())
                            .filter(a -> a.getLabel() == null || a.getLabel().isEmpty()).findFirst().isPresent()) {
                        if (!sectionItemAddViewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(sectionItemAddViewModel.getItemComment().getId()).get().getCurrentIndex());
                        }

                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_media_label_is_unanswered_for_one_or_more_media_in_comment,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        // The +1 targets the cell after the add-media cell, the media list.
                        // scrollToUnanswered checks for a commentMediaList cell at that position
                        // and then also scrolls to the media label. Without the offset, the label
                        // scroll would never run.
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemAddViewModel) + 1, sectionItemAddViewModel.getItemComment());
                        return true;
                    }
                }
            }

            // reinspect comment status
            if (sectionItemAddViewModel.getItemComment().getReinspect_main_comment_id() != 0) {
                // get reinspect defect status block if active
                Optional<SectionItemViewModel> sectionItemIsDefectResolved = StreamSupport.stream(mainSectionItemsList)
                        .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.isDefectResolved)
                        .filter(a -> ((SectionItemCommentViewModel) a).getItem_comment().getId().equals(sectionItemAddViewModel.getItemComment().getId()))
                        .findFirst();
                if (sectionItemIsDefectResolved.isPresent()) {
                    SectionItemCommentViewModel sectionItemCommentViewModelDefect = (SectionItemCommentViewModel) sectionItemIsDefectResolved.get();

                    if (sectionItemCommentViewModelDefect.getItem_comment().getIs_defect_status_skipped() == 0 && sectionItemCommentViewModelDefect.getItem_comment()
                            .getReinspect_main_comment_id() != 0 && sectionItemCommentViewModelDefect.getItem_comment().getReinspect_comment_status() == 0) {
                        if (!sectionItemCommentViewModelDefect.isVisible()) {
                            ExpandCollapseComment(findItemComment(sectionItemCommentViewModelDefect.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_reinspect_comment_defect_status,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemCommentViewModelDefect), sectionItemCommentViewModelDefect.getItem_comment());
                        return true;
                    }
                }
            }

            // get comment priority block if item comment priority is active
            Optional<SectionItemViewModel> sectionItemPriority = StreamSupport.stream(mainSectionItemsList)
                    .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.commentPriority)
                    .filter(a -> ((SectionItemCommentPriorityViewModel) a).getItem_comment().getId().equals(sectionItemAddViewModel.getItemComment().getId()))
                    .findFirst();
            if (sectionItemPriority.isPresent()) {
                SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) sectionItemPriority.get();

                // check whether comment priority is mark as skip or not
                if (itemCommentPriorityViewModel.getItem_comment().getIs_priority_skipped() == 0 && itemCommentPriorityViewModel.getItem_comment().getTemplate_priority_id() == 0
                        && itemCommentPriorityViewModel.getItem_comment().getTemplate_priority_app_id() == 0 && mData != null) {
                    // check whether priority option is set in the settings
                    if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered())
                            && (!databaseManager.isPriorityCompletedInRoomByRoomFlow(itemCommentPriorityViewModel.getItem_comment(), inspectionTemplate))) {
                        if (!itemCommentPriorityViewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(itemCommentPriorityViewModel.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_priority,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase(),
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(itemCommentPriorityViewModel), itemCommentPriorityViewModel.getItem_comment());
                        return true;
                    }
                }

                // get comment summary block, which follows the priority block
                SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel = (SectionItemCommentSummaryViewModel) mainSectionItemsList.get(itemCommentPriorityViewModel.getCurrentIndex() + 1);

                // check whether comment summary is mark as skip or not
                if (sectionItemCommentSummaryViewModel.getItem_comment().getIs_summary_skipped() == 0) {
                    // check whether summary list is empty
                    if ((sectionItemCommentSummaryViewModel.getCheckedSummaryList() == null || sectionItemCommentSummaryViewModel.getCheckedSummaryList()
                            .isEmpty()) && isSummaryUnanswered(sectionItemCommentSummaryViewModel)
                            && databaseManager.isCommentSummaryUnansweredInRoomByRoomFlow(sectionItemCommentSummaryViewModel.getItem_comment(), inspectionTemplate)) {
                        if (!sectionItemCommentSummaryViewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(sectionItemCommentSummaryViewModel.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_summary,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase(),
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemCommentSummaryViewModel), sectionItemCommentSummaryViewModel.getItem_comment());
                        return true;
                    }
                    // check if selected summaries from non link summary priority summaris
                    else if (sectionItemCommentSummaryViewModel.getCheckedSummaryList() != null && !sectionItemCommentSummaryViewModel.getCheckedSummaryList().isEmpty()) {

                        // check whether comment priority link summery option is selected or not
                        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
                            // check whether selected summery is under priority or not when priority summry link option is enable
                            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable()) && databaseManager
                                    .checkWithoutLinkedSummarySelectedOrNot(sectionItemCommentSummaryViewModel.getItem_comment(), sectionItemCommentSummaryViewModel.getCheckedSummaryList())) {
                                if (!sectionItemCommentSummaryViewModel.isVisible()) {
                                    ExpandCollapseComment(findItemComment(sectionItemCommentSummaryViewModel.getItem_comment().getId()).get().getCurrentIndex());
                                }
                                dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_the_correct_summary_which_is_linked_to_the_priority));
                                scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemCommentSummaryViewModel), sectionItemCommentSummaryViewModel.getItem_comment());
                                return true;
                            }
                        }
                    }
                }

                // get comment recommendation block if item comment recommendation is active
                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered())) {
                        // Likewise assumes the recommendation cell directly follows the summary
                        // cell in mainSectionItemsList.
                        SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel = (SectionItemCommentRecommendationViewModel) mainSectionItemsList
                                .get(sectionItemCommentSummaryViewModel.getCurrentIndex() + 1);

                        // check whether recommendation mark as skip or not
                        if (sectionItemCommentRecommendationViewModel.getItem_comment().getIs_recommendation_skipped() == 0 && ValidationUtil.isNullOrEmpty(sectionItemCommentRecommendationViewModel.getCheckedRecommendationList())
                                && databaseManager.isCommentRecommendationUnansweredInRoomByRoomFlow(sectionItemCommentRecommendationViewModel.getItem_comment(), inspectionTemplate)) {
                            if (!sectionItemCommentRecommendationViewModel.isVisible()) {
                                ExpandCollapseComment(findItemComment(sectionItemCommentRecommendationViewModel.getItem_comment().getId()).get().getCurrentIndex());
                            }
                            dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_recommendation,
                                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                            scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemCommentRecommendationViewModel), sectionItemCommentRecommendationViewModel.getItem_comment());
                            return true;
                        }

                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true when the media check should apply. With the defect option off it always returns
     * true, so media is required whatever the item status. With the option on, only the first item
     * cell whose template_section_item_id matches decides. That result is true only if one of its
     * statuses has is_defect_type_status == 1 and is_set == 1. When there is no matching cell, or
     * its status list is null, it falls through to true.
     */
    private boolean isIncludedMediaForDefectInUnanswered(Template_Section_Item templateSectionItem, Inspection_Templates inspectionTemplate) {
        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_for_defect_in_unanswered()) && (templateSectionItem != null)) {
            List<SectionItemViewModel> templateSectionItemList = StreamSupport.stream(mainSectionItemsList)
                    .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                    .filter(a -> ((SectionItemInspectionItemViewModel) a).getSectionItem().getTemplate_section_item_id().equals(templateSectionItem.getTemplate_section_item_id()))
                    .collect(Collectors.toList());

            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                for (SectionItemViewModel sectionItemViewModel : templateSectionItemList) {
                    SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                    if (sectionItemInspectionItemViewModel != null && sectionItemInspectionItemViewModel.getSection_item_statuses() != null) {
                        // get the status array where status is defect type and that status + item is selected
                        return StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                .filter(a -> a.getIs_defect_type_status() == 1).filter(a -> a.getIs_set() == 1).findFirst().isPresent();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns true when the summary counts as unanswered. A non-empty checked list always gives
     * false. An empty list is exempt only when all of these hold: the priority-summary link option
     * is on, the exclude option is on, a priority is set, and checkPriorityLinkedSummaryAvailable
     * is false. Example: both options on, template_priority_id 5, no linked summary, so the result
     * is false and the empty summary is not flagged.
     */
    private boolean isSummaryUnanswered(SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        if ((sectionItemCommentSummaryViewModel.getCheckedSummaryList() == null || sectionItemCommentSummaryViewModel.getCheckedSummaryList().isEmpty())) {
            // check whether comment link with summary option is enable or not ===> if so, then summary selection on summary to priority is allowed and summary block is non selectable
            return inspectionTemplate == null || !dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link().intValue())
                    || !dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable().intValue())
                    || ((sectionItemCommentSummaryViewModel.getItem_comment().getTemplate_priority_id() == 0) && (sectionItemCommentSummaryViewModel.getItem_comment().getTemplate_priority_app_id() == 0))
                    || databaseManager.checkPriorityLinkedSummaryAvailable(sectionItemCommentSummaryViewModel.getItem_comment());
        }
        return false;
    }

    private Optional<SectionItemViewModel> findItemComment(final Long comment_id) {
        return StreamSupport.stream(mainSectionItemsList)
                .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                .filter(a -> ((SectionItemCommentViewModel) a).getItem_comment().getId().equals(comment_id))
                .findFirst();
    }

    /**
     * Shows the progress dialog, then waits 500 ms before the smooth scroll. The wait runs after
     * any ExpandCollapseComment call made just before this.
     */
    private void scrollToUnansweredPosition(int wantedPosition, Item_Comment itemComment) {
        progressUtil.showDialog(dialog, null, true);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            smoothScroller.setTargetPosition(wantedPosition);
            rvInspectionItem.getLayoutManager().startSmoothScroll(smoothScroller);

            scrollToUnanswered(wantedPosition, itemComment);
        }, 500);
    }

    /**
     * Waits a further 1500 ms so the smooth scroll can bring the target on screen before it is
     * measured. The dialog is hidden here whether or not the overlay opens, so it stays up for
     * about 2 s in all.
     */
    private void scrollToUnanswered(int wantedPosition, Item_Comment itemComment) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            newUnanswered(wantedPosition, itemComment);

            // check if this is medialabel block to scroll to list item label to show
            if (filteredSectionItemsList.get(wantedPosition).getCellIdentifier().equals(SectionItemViewModel.cellType.commentMediaList))
                scrollMediaLabelPosition();

            progressUtil.hideDialog(dialog, null);
        }, 1500);
    }

    /**
     * unansweredItemPosition is stored before any early return, so it always holds the last target
     * even when no overlay is shown.
     */
    private void newUnanswered(int wantedPosition, Item_Comment itemComment) {
        unansweredItemPosition = wantedPosition;

        LinearLayoutManager layoutManager = (LinearLayoutManager) rvInspectionItem.getLayoutManager();
        if (layoutManager == null)
            return;

        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // RecyclerView children are only the attached views, so the child index is the adapter
        // position minus the first visible position. A negative value means the target is above
        // the viewport, and no overlay is shown.
        int relativePosition = wantedPosition - firstPosition;

        if (relativePosition < 0)
            return;

        View wantedChild = rvInspectionItem.getChildAt(relativePosition);
        if (wantedChild == null)
            return;

        // A child partly scrolled off the top has a negative y, which is clamped to 0 so margin
        // stays within the frame.
        float yPos = wantedChild.getY() > 0 ? wantedChild.getY() : 0;
        // margin is the bottom edge of the target view inside flMain.
        int margin = (int) (yPos + wantedChild.getHeight());

        // If the overlay would not fit below the target, a reversed arrow is used and the view
        // height is passed on. Example: y 300 and height 120 give margin 420. With overlayHeight
        // 200 and flMain height 600, 620 > 600, so the reversed arrow is chosen.
        if (margin + overlayHeight > flMain.getHeight()) {
            manageRedirection(true, margin, wantedChild.getHeight(), itemComment);
        } else {
            manageRedirection(false, margin, 0, itemComment);
        }
    }

    private void manageRedirection(boolean isShowReverseArrow, int margin, int wantedViewHeight, Item_Comment itemComment) {
        if (mContext != null) {
            // These extra keys must match the ones UnanswerOverlayActivity reads.
            Intent intent = new Intent(mContext, UnanswerOverlayActivity.class);
            intent.putExtra("isShowReverseArrow", isShowReverseArrow);
            intent.putExtra("margin", margin);
            intent.putExtra("wantedViewHeight", wantedViewHeight);
            // This putExtra overload only compiles because Item_Comment is Serializable or
            // Parcelable.
            intent.putExtra("itemComment", itemComment);

            // 1064 is the request code the result comes back with in onActivityResult.
            startActivityForResult(intent, 1064);
        }
    }

    /**
     * Click listener for skip item btn
     */
    @OnClick(R.id.btn_skip)
    public void skip() {
        // In section photo storage mode, skip marks the section media as skipped instead of the
        // item.
        if (isCheckUnansweredForSectionPhotoStorage) {
            databaseManager.updateTemplateSectionForSkipSectionMedia(templateSection);
        } else {
            updateIsSkipped();
        }

        // find unanswered questions
        findUnanswered();
    }

}
