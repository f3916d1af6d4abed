package com.developer.homeinspecttech.dao.manager;
import android.util.Pair;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Reinspect_Item_Comment;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Report_Item_Tips;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentContractorDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemTipsMediaDBManager;
import com.developer.homeinspecttech.dao.dbmanager.ReinspectItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ReportItemCodebooksDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ReportItemTipsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * This builds flat lists of row view models for inspection section items. Expand and collapse
 * depend on each row's index and on the hidden-row counts set on comment rows.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance = null;

    // region Template Section Item Data

    public void setRegularTemplateSectionItemData(Inspection_Templates inspectionTemplate, Template_Section templateSectionId, List<Template_Section_Item> lstTemplateSectionItems, List<SectionItemViewModel> arySectionItems, String strReportItemComment, String strReportItemCommentMedia) {
        // For each section item, this appends a header row, an add row, and then either each
        // comment's block of rows or one no-data row. Every row is given arySectionItems.size() at
        // creation, which is its own index. Rows must therefore be added in exactly this order,
        // and the list is only appended to, continuing from whatever the caller already put in it.
        for (final Template_Section_Item templateSectionItem : lstTemplateSectionItems) {

            // Only the presence of a status with is_set and is_required_comment both equal to 1
            // matters here. Which matching status is found does not matter.
            Optional<?> sectionStatusOpt = StreamSupport.stream(new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSectionId))
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_set().intValue() == 1)
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_required_comment().intValue() == 1)
                    .findFirst();
            final Long templateSectionItemId = templateSectionItem.getTemplate_section_item_id();
            boolean isHiddenComment = templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId();
            // The display flag is true only for Limitation and ImportantInformation items, and
            // only while the hidden-comments preference is 0, its default.
            List<Item_Comment> lstItemComment = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), (isHiddenComment && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0), Collections.singletonList(templateSectionItemId));

            // The item is visible only when it is automatically added. It also needs either a
            // status with both flags equal to 1, or this preference (default 1) switched on while
            // the item has comments. Only the header, add, comment, operation and no-data rows
            // take this visibility. Detail rows always start hidden.
            int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
            //if no report items and on / off is present don't add comment header
            boolean isSectionItemVisible = (sectionStatusOpt.isPresent() || (isShowAlwaysItemComment == 1 && lstItemComment != null && !lstItemComment.isEmpty())) && DataTypeUtil.getInstance().intToBoolean(templateSectionItem.getIs_automatically_added());

            List<ReportItemTipsMediaViewModel> lstItemTips = new ArrayList<ReportItemTipsMediaViewModel>();
            List<Report_Item_Tips> lst_item_tips = null;
            // In a room-by-room template, an item with a nonzero master id takes its tips, and its
            // codebooks below, from the master item instead of from its own id.
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getMaster_template_section_item_id() != 0) {
                lst_item_tips = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
            } else {
                lst_item_tips = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItemId);
            }

            if (lst_item_tips != null && !lst_item_tips.isEmpty()) {
                for (Report_Item_Tips item_tips : lst_item_tips) {
                    // Each tip is paired with its own media list, which costs one query per tip.
                    lstItemTips.add(new ReportItemTipsMediaViewModel(item_tips, new ItemTipsMediaDBManager(mInstance).getItemTipsMediaByItemTipIdAndIsDeleted(item_tips.getItem_tip_id().longValue())));
                }
            }
            List<Report_Item_Codebooks> lstItemCodeBooks = null;
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getMaster_template_section_item_id() != 0) {
                lstItemCodeBooks = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
            } else {
                lstItemCodeBooks = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItemId);
            }

            //Header ==> remove item
            arySectionItems.add(new SectionItemCommentHeaderViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.itemCommentHeader, templateSectionItem, lstItemCodeBooks, lstItemTips));

            //Add Comment header
            final SectionItemAddViewModel addViewModel = new SectionItemAddViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.addComment, strReportItemComment, templateSectionItem, (lstItemComment != null && !lstItemComment.isEmpty() ? lstItemComment.size() : 0));
            // The add row carries the number of comments, or 0 when the list is null or empty.
            arySectionItems.add(addViewModel);

            //Comment
            if (lstItemComment != null && !lstItemComment.isEmpty()) {
                for (final Item_Comment itemComment : lstItemComment) {
                    final SectionItemCommentViewModel commentsViewModel = new SectionItemCommentViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.itemComment, templateSectionItem, itemComment,
                            false, isExistCommentGlobalText(itemComment), 0);
                    arySectionItems.add(commentsViewModel);

                    //Comment description
                    arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentDesc, templateSectionItem, itemComment));

                    //Image Video
                    List<Item_Comment_Media> lstCommentMedia = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment);

                    //media heading
                    final SectionItemAddViewModel addMediaViewModel = new SectionItemAddViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentAddMedia, strReportItemCommentMedia, itemComment, null, templateSectionItem);
                    arySectionItems.add(addMediaViewModel);

                    final SectionItemCommentMediaViewModel viewModel = new SectionItemCommentMediaViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentMediaList, templateSectionItem, itemComment, lstCommentMedia);
                    arySectionItems.add(viewModel);
                    // The media heading is linked to the media list row only after that row
                    // exists. The list row's index is therefore always the heading's index + 1.
                    addMediaViewModel.setItemCommentMedia(viewModel);

                    //Location
                    arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentLocation, templateSectionItem, itemComment));

                    //Priority
                    arySectionItems.add(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment, getTemplatePriorities(inspectionTemplate.getInspection_template_id()), EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    //Summary
                    arySectionItems.add(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment, getTemplateSummaries(inspectionTemplate.getInspection_template_id()), EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    int intAdditionRow = 6; //priority,summary,record by, group number, media heading, comment detail spacing

                    //Recommendation
                    if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                        arySectionItems.add(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment, getTemplateRecommendations(inspectionTemplate.getInspection_template_id()), EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                        // This keeps the hidden-row count in step with the optional recommendation
                        // row.
                        intAdditionRow++;
                    }
                    //Contractors summary
                    arySectionItems.add(new ItemCommentContractorDbManager(mInstance).getItemCommentSummaryForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment));

                    //Comment operation
                    final SectionItemCommentOperationViewModel operationViewModel = new SectionItemCommentOperationViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.commentOperation, templateSectionItem, itemComment, viewModel);
                    // The operation row shares the item's visibility and holds the media list row
                    // of the same comment.
                    arySectionItems.add(operationViewModel);

                    // This count equals the hidden detail rows between this comment row and its
                    // operation row. Those rows are description, media heading, media list,
                    // location, priority, summary and contractor, which makes 7. With a
                    // recommendation row it is 8, which is 6 + 1 + 1 here. Any row added to or
                    // removed from the block must change this count.
                    commentsViewModel.setAdditionalRows(intAdditionRow + 1); //+1 for media heading otherwise media get removed at the time of expand/collapse
                }
            } else {
                // When the item has no comments, a single no-data row takes the place of all
                // comment blocks. Its text uses the lowercased comment label.
                arySectionItems.add(new SectionItemNoDataViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, strReportItemComment.toLowerCase())));
            }
        }
    }

    /**
     * This uses the same row layout as the regular method. The comments, however, are old report
     * comments, their reinspect comments and regular comments, and each row carries its comment
     * type.
     */
    public void setReinspectTemplateSectionItemData(Inspection_Templates inspectionTemplate, Template_Section templateSectionId, List<Template_Section_Item> lstTemplateSectionItems, List<SectionItemViewModel> arySectionItems, String strReportItemComment, String strReportItemCommentMedia) {
        for (final Template_Section_Item templateSectionItem : lstTemplateSectionItems) {
            Optional<?> sectionStatusOpt = StreamSupport.stream(new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSectionId))
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_set().intValue() == 1)
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_required_comment().intValue() == 1)
                    .findFirst();
            final Long templateSectionItemId = templateSectionItem.getTemplate_section_item_id();

            //reinspect comment display in following manner
            //fetch if current section item present in any master section item
            //if it present than fetch all comments from old report which has same master section comment id
            //than fetch all comments which is added directly against section item id (new added comments in existing report)
            List<Pair<EnumConstant.ItemCommentTypeEnum, Item_Comment>> lstMainAndReinspectComments = new ArrayList<>();
            List<Item_Comment> lstOldReportComments = new ArrayList<>();
            // Old report comments are loaded only when the item links to a main section item and
            // has reinspect records. The load uses the main item's id and the comment ids from
            // those records. Otherwise the old list stays empty.
            if (templateSectionItem.getReinspect_main_template_section_item_id() != 0) {
                //find in reinspect section item
                List<Reinspect_Item_Comment> lstReinspectItemComment = new ReinspectItemCommentDbManager(mInstance).getReinspectItemCommentByTemplateSectionItemId(templateSectionItemId);
                if (lstReinspectItemComment != null && !lstReinspectItemComment.isEmpty()) {
                    List<Long> aryReinspectItemCommentId = StreamSupport.stream(lstReinspectItemComment)
                            .map(Reinspect_Item_Comment::getItem_comment_id)
                            .collect(Collectors.toList());

                    lstOldReportComments = new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentId(Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), Collections.singletonList(templateSectionItem.getReinspect_main_template_section_item_id()), aryReinspectItemCommentId);
                }
            }

            //fetching newly added comments
            List<Item_Comment> lstItemComment = new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentId(Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), Collections.singletonList(templateSectionItemId));
            List<Item_Comment> lstReinspectComment = new ArrayList<>();
            List<Item_Comment> lstPreviousComment = new ArrayList<>();
            // A nonzero reinspect main comment id marks a comment made against an old report
            // comment. A null or 0 id means the comment was added directly to this report.
            for (Item_Comment itemComment : lstItemComment) {
                if (itemComment.getReinspect_main_comment_id() != null && itemComment.getReinspect_main_comment_id() != 0) { //new comment added after reinspection
                    lstReinspectComment.add(itemComment);
                } else { //newly added comments in existing new report
                    lstPreviousComment.add(itemComment);
                }
            }

            // Order rule: each old report comment is followed directly by its reinspect comments,
            // and regular comments come last. A reinspect comment whose main comment id matches no
            // old comment is never put into this list, so it gets no rows.
            for (final Item_Comment mainCommet : lstOldReportComments) {
                // The status is set on the loaded comment object itself. If several reinspect
                // comments point at the same main comment, the last one in the list decides the
                // status.
                mainCommet.setReinspectDefectStatus(0); //0 is by default if not found any reinspect comment than display main comment with unresolved status
                lstMainAndReinspectComments.add(new Pair<>(EnumConstant.ItemCommentTypeEnum.OldItemComment, mainCommet));

                //add reinspect comment if it present else only add main report comment
                for (Item_Comment reinspectComment : lstReinspectComment) {
                    // The main comment id cannot be null here, because only comments with a
                    // nonzero main comment id were put into the reinspect list.
                    if (reinspectComment.getReinspect_main_comment_id().equals(mainCommet.getItem_comment_id())) {
                        mainCommet.setReinspectDefectStatus(reinspectComment.getReinspect_comment_status());
                        lstMainAndReinspectComments.add(new Pair<>(EnumConstant.ItemCommentTypeEnum.ReinspectItemComment, reinspectComment));
                    }
                }
            }
            //add newly added comments in current report not from main report
            for (final Item_Comment previousComment : lstPreviousComment) {
                lstMainAndReinspectComments.add(new Pair<>(EnumConstant.ItemCommentTypeEnum.RegularItemComment, previousComment));
            }

            // This follows the same visibility rule as the regular method, but the comment test
            // uses the combined list, so an item with only old report comments still counts as
            // having comments.
            int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
            //if no report items and on / off is present don't add comment header
            boolean isSectionItemVisible = (sectionStatusOpt.isPresent() || (isShowAlwaysItemComment == 1 && !lstMainAndReinspectComments.isEmpty())) && DataTypeUtil.getInstance().intToBoolean(templateSectionItem.getIs_automatically_added());

            List<ReportItemTipsMediaViewModel> lstItemTips = new ArrayList<ReportItemTipsMediaViewModel>();
            List<Report_Item_Tips> lst_item_tips = null;
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getMaster_template_section_item_id() != 0) {
                lst_item_tips = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
            } else {
                lst_item_tips = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItemId);
            }

            if (lst_item_tips != null && !lst_item_tips.isEmpty()) {
                for (Report_Item_Tips item_tips : lst_item_tips) {
                    lstItemTips.add(new ReportItemTipsMediaViewModel(item_tips, new ItemTipsMediaDBManager(mInstance).getItemTipsMediaByItemTipIdAndIsDeleted(item_tips.getItem_tip_id().longValue())));
                }
            }
            List<Report_Item_Codebooks> lstItemCodeBooks = null;
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getMaster_template_section_item_id() != 0) {
                lstItemCodeBooks = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
            } else {
                lstItemCodeBooks = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItemId);
            }

            //Header ==> remove item
            arySectionItems.add(new SectionItemCommentHeaderViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.itemCommentHeader, templateSectionItem, lstItemCodeBooks, lstItemTips));

            //Add Comment header
            final SectionItemAddViewModel addViewModel = new SectionItemAddViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.addComment, strReportItemComment, templateSectionItem, (!lstItemComment.isEmpty() ? lstItemComment.size() : 0));
            // The count given to the add row covers comments stored under this item (reinspect and
            // regular). Old report comments are not included.
            arySectionItems.add(addViewModel);

            //Comment
            if (!lstMainAndReinspectComments.isEmpty()) {
                // These are loaded once per section item and reused for every comment.
                // Recommendations stay an empty list unless the template includes them.
                ArrayList<Template_Summary> lstTemplateSummary = getTemplateSummaries(inspectionTemplate.getInspection_template_id());
                ArrayList<Template_Priority> lstTemplatePriority = getTemplatePriorities(inspectionTemplate.getInspection_template_id());
                ArrayList<Template_Recommendation> lstTemplateRecommendations = new ArrayList<>();
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation()))
                    lstTemplateRecommendations = getTemplateRecommendations(inspectionTemplate.getInspection_template_id());

                for (final Pair<EnumConstant.ItemCommentTypeEnum, Item_Comment> itemComment : lstMainAndReinspectComments) {
                    final SectionItemCommentViewModel commentsViewModel = new SectionItemCommentViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.itemComment, templateSectionItem, itemComment.second, false, isExistCommentGlobalText(itemComment.second), 0, itemComment.first);
                    arySectionItems.add(commentsViewModel);

                    //Comment description
                    arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentDesc, templateSectionItem, itemComment.second));

                    List<Item_Comment_Media> lstCommentMedia = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment.second);

                    //media heading
                    final SectionItemAddViewModel addMediaViewModel = new SectionItemAddViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentAddMedia, strReportItemCommentMedia, itemComment.second, null, templateSectionItem, itemComment.first);
                    arySectionItems.add(addMediaViewModel);

                    final SectionItemCommentMediaViewModel viewModel = new SectionItemCommentMediaViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentMediaList, templateSectionItem, itemComment.second, lstCommentMedia, itemComment.first);
                    arySectionItems.add(viewModel);
                    addMediaViewModel.setItemCommentMedia(viewModel);

                    int intAdditionRow = 3; //media heading, comment detail spacing, priority

                    // Only reinspect comments get the defect found/not found row, and it is placed
                    // before the location row.
                    if (itemComment.first == EnumConstant.ItemCommentTypeEnum.ReinspectItemComment) {
                        //defect found/not found section
                        arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.isDefectResolved, templateSectionItem, itemComment.second));
                        // This keeps the hidden-row count in step with the defect row, which only
                        // reinspect comments have.
                        intAdditionRow++;
                    }
                    //Location
                    arySectionItems.add(new SectionItemCommentViewModel(arySectionItems.size(), false, SectionItemViewModel.cellType.commentLocation, templateSectionItem, itemComment.second, itemComment.first));

                    //Priority
                    arySectionItems.add(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment.second, lstTemplatePriority, itemComment.first));

                    //Summary
                    arySectionItems.add(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment.second, lstTemplateSummary, itemComment.first));

                    //Location + priority + summary
                    intAdditionRow += 3;

                    //Recommendation
                    if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation()) && itemComment.first != EnumConstant.ItemCommentTypeEnum.OldItemComment) {
                        // Old report comments never get a recommendation row, even when the
                        // template includes recommendations.
                        arySectionItems.add(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment.second, lstTemplateRecommendations, itemComment.first));
                        intAdditionRow++;
                    }
                    //Contractors summary
                    arySectionItems.add(new ItemCommentContractorDbManager(mInstance).getItemCommentSummaryForInspectionItem(arySectionItems.size(), false, templateSectionItem, itemComment.second));
                    // An old comment never gets an operation row. It ends with an add-reinspect
                    // row only while no reinspect comment points at it. Once one does, no row is
                    // added here, and the next row is that reinspect comment's block.
                    if (itemComment.first == EnumConstant.ItemCommentTypeEnum.OldItemComment) {
                        //if new reinspect comment
                        if (!(StreamSupport.stream(lstReinspectComment))
                                .filter(item -> item.getReinspect_main_comment_id().equals(itemComment.second.getItem_comment_id()))
                                .findFirst().isPresent()) {
                            final SectionItemCommentViewModel addReinspectViewModel = new SectionItemCommentViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.addReinspectComment, templateSectionItem, itemComment.second);
                            arySectionItems.add(addReinspectViewModel);
                        }
                    } else {
                        //Comment operation
                        final SectionItemCommentOperationViewModel operationViewModel = new SectionItemCommentOperationViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.commentOperation, templateSectionItem, itemComment.second, viewModel);
                        arySectionItems.add(operationViewModel);
                    }

                    // This count follows the same rule as in the regular method, but it now
                    // depends on the comment type. A regular comment gives 3 + 3 + 1 = 7, or 8
                    // with a recommendation. A reinspect comment adds the defect row, so it gives
                    // 8, or 9 with a recommendation. An old comment never gets a recommendation,
                    // so it always gives 7. The final row (operation or add-reinspect) is visible
                    // with the item and is not counted.
                    commentsViewModel.setAdditionalRows(intAdditionRow + 1); //+1 for media heading otherwise media get removed at the time of expand/collapse
                }
            } else {
                // This uses the same no-data rule, but it applies only when there are no old,
                // reinspect or regular comments at all.
                arySectionItems.add(new SectionItemNoDataViewModel(arySectionItems.size(), isSectionItemVisible, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, strReportItemComment.toLowerCase())));
            }
        }
    }

}
