package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Remove_Room_Item_Comments;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.CommentGlobalTextsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RemoveRoomItemCommentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionChartDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaViewModel;
import com.developer.homeinspecttech.model.report.SectionChartModel;
import com.developer.homeinspecttech.model.report.TemplatePriorityModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance = null;

    // region Section Media and Section Item Comment Media
    @Override
    public List<SectionMediaStorageViewModel> getSectionMediaAndItemCommentMedia(Template_Section templateSectionResponse, boolean isCurrentSection) {
        // The list is built in order: section media header, section media cells, item comment
        // header, then item comment media cells. Each cell's position is the list size when it is
        // created, so position equals index. Both headers start hidden and are shown only once a
        // media cell is added under them.
        List<SectionMediaStorageViewModel> sectionMediaStorageViewModelList = new ArrayList<>();

        // The last argument is false for the section media header and true for the item comment
        // header below.
        SectionHeaderViewModel sectionHeaderViewModel = new SectionHeaderViewModel(sectionMediaStorageViewModelList.size(), false, SectionMediaStorageViewModel.cellType.Header, templateSectionResponse, false);
        sectionMediaStorageViewModelList.add(sectionHeaderViewModel);
        Inspection_Templates appInspectionTemplateResponse = getInspectionTemplate(templateSectionResponse.getInspection_template_id());
        List<Template_Section> allAutomaticallyAddedTemplateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(appInspectionTemplateResponse);
        if (isCurrentSection) {
            prepareSectionMediaModel(sectionMediaStorageViewModelList, templateSectionResponse, sectionHeaderViewModel);
        } else {
            // For a section other than the current one, media from every automatically added
            // section of the same inspection template is gathered under this single header.
            if (allAutomaticallyAddedTemplateSection != null && !allAutomaticallyAddedTemplateSection.isEmpty()) {
                for (Template_Section appTemplateSection :
                        allAutomaticallyAddedTemplateSection) {
                    prepareSectionMediaModel(sectionMediaStorageViewModelList, appTemplateSection, sectionHeaderViewModel);
                }
            }
        }

        //region Item Comment Section
        int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        // This is created after all section media is added, so its position follows the last
        // section media cell.
        SectionHeaderViewModel sectionHeaderViewModelItemComment = new SectionHeaderViewModel(sectionMediaStorageViewModelList.size(), false, SectionMediaStorageViewModel.cellType.Header, templateSectionResponse, true);
        sectionMediaStorageViewModelList.add(sectionHeaderViewModelItemComment);
        if (isCurrentSection) {
            // The show-always preference defaults to 1 when it was never stored.
            prepareSectionItemCommentMediaModel(sectionMediaStorageViewModelList, templateSectionResponse, sectionHeaderViewModelItemComment, isShowAlwaysItemComment);
        } else {
            List<Template_Section> alItemCommentTemplateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(appInspectionTemplateResponse);
            if (alItemCommentTemplateSection != null && !alItemCommentTemplateSection.isEmpty()) {
                for (Template_Section appTemplateSection :
                        alItemCommentTemplateSection) {
                    // Item comment media of every automatically added section of the template goes
                    // under the one item comment header.
                    prepareSectionItemCommentMediaModel(sectionMediaStorageViewModelList, appTemplateSection, sectionHeaderViewModelItemComment, isShowAlwaysItemComment);
                }
            }
        }
        //endregion

        return sectionMediaStorageViewModelList;
    }

    /**
     * This method is used to prepare media view model of section.
     *
     * @param sectionMediaStorageViewModelList The list of section media view model.
     * @param appTemplateSection               The section of section media to prepare for.
     * @param sectionHeaderViewModel           The header of section to update visible status.
     */
    private void prepareSectionMediaModel(List<SectionMediaStorageViewModel> sectionMediaStorageViewModelList, Template_Section appTemplateSection, SectionHeaderViewModel sectionHeaderViewModel) {
        // A null section adds nothing and leaves the header hidden.
        if (appTemplateSection != null) {
            List<Section_Media> alSectionMedia = new SectionMediaDbManager(mInstance).getSectionMediaByTemplateSection(appTemplateSection);
            if (alSectionMedia != null && !alSectionMedia.isEmpty()) {
                sectionHeaderViewModel.setVisible(true);
                for (Section_Media appSectionMedia :
                        alSectionMedia) {
                    // Section media cells carry the section media and no comment media.
                    sectionMediaStorageViewModelList.add(new SectionMediaViewModel(sectionMediaStorageViewModelList.size(), true, SectionMediaStorageViewModel.cellType.NormalImage, appTemplateSection, appSectionMedia, null, true, false));
                }
            }
        }
    }

    /**
     * This method is used to prepare item comment media view model of section.
     *
     * @param sectionMediaStorageViewModelList    the list of section media view model.
     * @param appTemplateSection                  the section of item comment media to prepare for.
     * @param sectionHeaderViewModel              the header of section to update visible status.
     * @param isShowAlwaysItemComment             1 if item comments are always shown, otherwise another value.
     */
    private void prepareSectionItemCommentMediaModel(List<SectionMediaStorageViewModel> sectionMediaStorageViewModelList, Template_Section appTemplateSection, SectionHeaderViewModel sectionHeaderViewModel, int isShowAlwaysItemComment) {
        if (appTemplateSection != null) {
            // Only automatically added items of the section are considered.
            List<Template_Section_Item> alTemplateSectionItem = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(appTemplateSection.getTemplate_section_id(), true);

            if (alTemplateSectionItem != null && !alTemplateSectionItem.isEmpty()) {
                for (Template_Section_Item appTemplateSectionItem :
                        alTemplateSectionItem) {
                    List<Long> alTemplateSectionItemForItemCommentMedia = new ArrayList<>();
                    // An inspection item's comment media is included only if one of its statuses
                    // requires a comment, or if show-always is 1 and the item has non-deleted
                    // comments. Any other item type is always included.
                    if (appTemplateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())) {
                        List<Section_Item_Status> alSectionItemStatusRequiredComment =
                                new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(appTemplateSectionItem.getTemplate_section_item_id());

                        List<Item_Comment> alItemCommentForSectionItem = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(appTemplateSectionItem.getTemplate_section_item_id()));

                        if ((alSectionItemStatusRequiredComment != null && !alSectionItemStatusRequiredComment.isEmpty()) || (isShowAlwaysItemComment == 1 && alItemCommentForSectionItem != null && !alItemCommentForSectionItem.isEmpty())) {
                            alTemplateSectionItemForItemCommentMedia.add(appTemplateSectionItem.getTemplate_section_item_id());
                        }
                    } else {
                        alTemplateSectionItemForItemCommentMedia.add(appTemplateSectionItem.getTemplate_section_item_id());
                    }

                    // The id list holds at most this one item, and it is empty when the inspection
                    // item did not qualify.
                    List<Item_Comment> alItemCommentForSectionForSectionMedia = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), true, alTemplateSectionItemForItemCommentMedia);
                    // The result is used without a null check, so this relies on the query
                    // returning a list rather than null.
                    if (!alItemCommentForSectionForSectionMedia.isEmpty()) {
                        for (Item_Comment appItemComment :
                                alItemCommentForSectionForSectionMedia) {
                            if (appItemComment != null) {
                                ArrayList<Item_Comment_Media> alItemCommentMedia = getItemCommentMediaByItemComment(appItemComment);
                                if (alItemCommentMedia != null && !alItemCommentMedia.isEmpty()) {
                                    sectionHeaderViewModel.setVisible(true);
                                    for (Item_Comment_Media appItemCommentMedia :
                                            alItemCommentMedia) {
                                        // Comment media cells carry the comment media and no
                                        // section media, and the flag after them is false, unlike
                                        // section media cells.
                                        sectionMediaStorageViewModelList.add(new SectionMediaViewModel(sectionMediaStorageViewModelList.size(), true, SectionMediaStorageViewModel.cellType.NormalImage, appTemplateSection, null, appItemCommentMedia, false, false));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    //region Template Section Chart
    @Override
    public List<Template_Section_Chart> getTemplateSectionChartByTemplateSection(Template_Section appTemplateSection) {
        return new TemplateSectionChartDbManager(mInstance).getTemplateSectionChartByTemplateSection(appTemplateSection);
    }

    @Override
    public void deleteSectionChart(Template_Section_Chart appTemplateSectionChart) {
        // With id 0, the stored row found for this chart replaces the argument, so the delete acts
        // on the persisted copy. If none is found, or the argument is null, it is passed on as is.
        if (appTemplateSectionChart != null && appTemplateSectionChart.getTemplate_section_chart_id() == 0) {
            Template_Section_Chart templateSectionChartResponse = new TemplateSectionChartDbManager(mInstance).getSectionChartBySectionChart(appTemplateSectionChart);
            if (templateSectionChartResponse != null) {
                appTemplateSectionChart = templateSectionChartResponse;
            }
        }
        new TemplateSectionChartDbManager(mInstance).manageDeleteSectionChartOffline(appTemplateSectionChart);
    }

    @Override
    public void addSectionChartOffline(Template_Section appTemplateSection, List<MediaModel> alSectionMedia, int sort_order) {
        new TemplateSectionChartDbManager(mInstance).addSectionChartOffline(appTemplateSection, alSectionMedia, sort_order);
    }

    @Override
    public List<Template_Section_Chart> getModifiedSectionChart(boolean isModificationSynced) {
        return new TemplateSectionChartDbManager(mInstance).getModifiedSectionChart(isModificationSynced);
    }

    @Override
    public void updateSyncedSectionChart(List<SectionChartModel> templateSectionChartList) {
        new TemplateSectionChartDbManager(mInstance).updateSyncedSectionChart(templateSectionChartList);
    }

    @Override
    public void updateTemplateSectionChart(Template_Section_Chart appTemplateSectionChart, boolean isMediaEdited) {
        if (appTemplateSectionChart != null) {
            // A chart with id 0 takes the stored row's id. If the media was not edited, the stored
            // media URL, thumbnail URL and upload flag are copied back, so saving other fields
            // does not overwrite them with the caller's values. If no stored row is found, the
            // argument is saved unchanged.
            Template_Section_Chart templateSectionChartResponse = new TemplateSectionChartDbManager(mInstance).getSectionChartBySectionChart(appTemplateSectionChart);
            if (templateSectionChartResponse != null) {
                if (appTemplateSectionChart.getTemplate_section_chart_id() == 0) {
                    appTemplateSectionChart.setTemplate_section_chart_id(templateSectionChartResponse.getTemplate_section_chart_id());
                }

                if (!isMediaEdited) {
                    appTemplateSectionChart.setMedia_url(templateSectionChartResponse.getMedia_url());
                    appTemplateSectionChart.setMedia_thumbnail_url(templateSectionChartResponse.getMedia_thumbnail_url());
                    appTemplateSectionChart.setUpload_required(templateSectionChartResponse.getUpload_required());
                }
            }
        }
        new TemplateSectionChartDbManager(mInstance).updateTemplateSectionChart(appTemplateSectionChart);
    }
    //endregion

    //region Comment Global Texts
    @Override
    public List<Comment_Global_Texts> getAllCommentGlobalTextsByCommentId(List<Long> commentIds) {
        return new CommentGlobalTextsDbManager(mInstance).getCommentGlobalTextsByCommentId(commentIds);
    }
    //endregion

    //region Template Global Text
    @Override
    public List<Template_Global_Texts> getAllTemplateGlobalTextByTemplateGlobalTextId(List<Long> templateGlobalTextIds) {
        return new TemplateGlobalTextsDbManager(mInstance).getTemplateGlobalTextByTemplateGlobalTextId(templateGlobalTextIds);
    }
    //endregion

    //region Template Global Text Options
    @Override
    public List<Template_Global_Text_Options> getTemplateGlobalTextOptionsByTemplateGlobalTextId(List<Long> templateGlobalTextId) {
        return new TemplateGlobalTextOptionDbManager(mInstance).getTemplateGlobalTextOptionsByTemplateGlobalTextId(templateGlobalTextId);
    }
    //endregion

    //region Template Priority
    @Override
    public Template_Priority getTemplatePriorityByTemplatePriority(Template_Priority appTemplatePriority) {
        return new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplatePriority(appTemplatePriority);
    }

    @Override
    public void addTemplatePriority(Template_Priority appTemplatePriority) {
        new TemplatePriorityDbManager(mInstance).addTemplatePriorityOffline(appTemplatePriority);
    }

    @Override
    public void updateTemplatePriority(Template_Priority appTemplatePriority) {
        // With id 0, the id comes from the matching stored priority, and that lookup result is
        // used without a check, so a matching row must exist.
        if (appTemplatePriority != null && appTemplatePriority.getTemplate_priority_id() == 0) {
            Template_Priority templatePriority = new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplatePriority(appTemplatePriority);
            appTemplatePriority.setTemplate_priority_id(templatePriority.getTemplate_priority_id());
        }
        new TemplatePriorityDbManager(mInstance).updateTemplatePriority(appTemplatePriority);
    }

    @Override
    public void updateItemCommentPriorityOffline(List<Template_Priority> alAppTemplatePriority, Item_Comment appItemComment, Inspection_Templates appInspectionTemplate) {
        if (appItemComment != null) {
            // Fills a zero comment id from the stored comment and always takes the stored
            // original_id.
            Item_Comment templateItemComment = getItemCommentByItemComment(appItemComment);
            if (templateItemComment != null) {
                if (appItemComment.getItem_comment_id() == 0) {
                    appItemComment.setItem_comment_id(templateItemComment.getItem_comment_id());
                }

                appItemComment.setOriginal_id(templateItemComment.getOriginal_id());
            }

            // These stay 0 when the list is null or empty or its first element is null, so the
            // comment's priority link is cleared.
            long templatePriorityId = 0, templatePriorityAppID = 0;

            if (alAppTemplatePriority != null && !alAppTemplatePriority.isEmpty()) {
                // Only the first priority sets the comment's priority ids. A zero id is resolved
                // from the stored priority, which must exist.
                Template_Priority appTemplatePriority = alAppTemplatePriority.get(0);
                if (appTemplatePriority != null) {
                    if (appTemplatePriority.getTemplate_priority_id() == 0) {
                        Template_Priority templatePriority = new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplatePriority(appTemplatePriority);
                        appTemplatePriority.setTemplate_priority_id(templatePriority.getTemplate_priority_id());
                    }

                    templatePriorityId = appTemplatePriority.getTemplate_priority_id();
                    templatePriorityAppID = appTemplatePriority.getId();
                }

                // Update comment summaries if included priority summary link enabled
                if (appInspectionTemplate != null && DataTypeUtil.getInstance().intToBoolean(appInspectionTemplate.getIs_included_priority_summary_link())) {
                    List<Template_Summary> alAppTemplateSummary = getTemplateSummaryByTemplatePriorityIds(StreamSupport.stream(alAppTemplatePriority).map(Template_Priority::getTemplate_priority_id).collect(Collectors.toList()));
                    List<Item_Comment_Summary> alItemCommentSummary = new ArrayList<>();
                    if (alAppTemplateSummary != null && !alAppTemplateSummary.isEmpty()) {
                        for (Template_Summary appTemplateSummary :
                                alAppTemplateSummary) {
                            final Item_Comment_Summary appItemCommentSummary = new Item_Comment_Summary();
                            appItemCommentSummary.setTemplate_summary_app_id(appTemplateSummary.getId());
                            appItemCommentSummary.setTemplate_summary_id(appTemplateSummary.getTemplate_summary_id());
                            alItemCommentSummary.add(appItemCommentSummary);
                        }
                    }

                    // This runs even when no summaries match, in which case it is passed an empty
                    // list.
                    new ItemCommentSummaryDbManager(mInstance).updateItemCommentSummaryOffline(appInspectionTemplate.getInspection_template_id(), alItemCommentSummary, appItemComment);
                }

            }

            // This runs after the summaries so the comment is saved once with its final priority
            // ids.
            appItemComment.setTemplate_priority_id(templatePriorityId);
            appItemComment.setTemplate_priority_app_id(templatePriorityAppID);
            new ItemCommentDbManager(mInstance).updateItemComment(appItemComment);

        }
    }

    @Override
    public List<Template_Priority> getModifiedTemplatePriority(boolean isModificationSync) {
        return new TemplatePriorityDbManager(mInstance).getModifiedTemplatePriority(isModificationSync);
    }

    @Override
    public void updateSyncedTemplatePriority(List<TemplatePriorityModel> templatePriorityList) {
        new TemplatePriorityDbManager(mInstance).updateSyncedTemplatePriority(templatePriorityList);
    }
    //endregion

    //region Item Comment Master
    @Override
    public List<Template_Section> getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(Inspection_Templates appInspectionTemplate) {
        return new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(appInspectionTemplate);
    }

    @Override
    public List<ItemCommentMasterViewModel> getQuickCommentsOfAllSectionBySection(List<Template_Section> alAppTemplateSection, long optionId, Inspection_Templates appInspectionTemplate) {
        List<Template_Section_Item> alTemplateSectionItem = new ArrayList<>();
        if (alAppTemplateSection != null && !alAppTemplateSection.isEmpty()) {
            // This dereferences appInspectionTemplate whenever sections are given, so the template
            // must not be null in that case.
            boolean isRoomByRoomTemplate = appInspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId();
            List<Long> removeRoomItemCommentRemove = new ArrayList<>();
            for (Template_Section appTemplateSection :
                    alAppTemplateSection) {
                // Only inspection items are collected, from every given section.
                List<Template_Section_Item> alAppTemplateSectionItemTemp = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(appTemplateSection.getTemplate_section_id(),
                        EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
                if (!alAppTemplateSectionItemTemp.isEmpty()) {
                    alTemplateSectionItem.addAll(alAppTemplateSectionItemTemp);
                }
            }

            if (!alTemplateSectionItem.isEmpty()) {
                List<Long> alTemplateSectionItemId = new ArrayList<>();

                // For room-by-room templates, an item's system_item_parent_id may hold several
                // comma-separated parent ids, and the regex also strips spaces around each comma,
                // so "12, 15" gives 12 and 15. Each part goes through Long.valueOf, so a part that
                // is not a number throws NumberFormatException. Items without such a list use
                // their parent_template_section_item_id, and the same id may be added more than
                // once.
                if (appInspectionTemplate != null && appInspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    for (Template_Section_Item appTemplateSectionItem :
                            alTemplateSectionItem) {
                        // System items may list several comma-separated parent item ids
                        if (appTemplateSectionItem.getSystem_item_parent_id() != null && !appTemplateSectionItem.getSystem_item_parent_id().isEmpty()) {
                            List<String> alSectionItemId = Arrays.asList(appTemplateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                            if (alSectionItemId != null && !alSectionItemId.isEmpty()) {
                                for (int i = 0; i < alSectionItemId.size(); i++) {
                                    alTemplateSectionItemId.add(Long.valueOf(alSectionItemId.get(i)));
                                }
                            }
                        } else {
                            alTemplateSectionItemId.add(appTemplateSectionItem.getParent_template_section_item_id());
                        }

                        // Gathers the item comment ids removed for this room item, keyed by its
                        // parent section item and the template's parent inspection template, so
                        // the master query can leave them out.
                        List<Long> removeRoomItemCommentSync = StreamSupport.stream(new RemoveRoomItemCommentsDbManager(mInstance).getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(appTemplateSectionItem.getParent_template_section_item_id(), appInspectionTemplate.getParent_inspection_template_id())).map(Remove_Room_Item_Comments::getItem_comment_id).collect(Collectors.toList());
                        if (removeRoomItemCommentSync != null && !removeRoomItemCommentSync.isEmpty()) {
                            removeRoomItemCommentRemove.addAll(removeRoomItemCommentSync);
                        }
                    }
                } else {
                    // Other template structures use only each item's parent id, and the
                    // removed-comment list stays empty.
                    alTemplateSectionItemId = StreamSupport.stream(alTemplateSectionItem).map(Template_Section_Item::getParent_template_section_item_id).collect(Collectors.toList());
                }

                List<Item_Comment> alItemComment = new ItemCommentMasterDbManager(mInstance).getItemCommentsByOptionIdAndParentIdOrderByLiked(optionId, alTemplateSectionItemId, removeRoomItemCommentRemove, isRoomByRoomTemplate);
                return prepareItemCommentMasterViewModel(alItemComment, alTemplateSectionItem, null, null, appInspectionTemplate, false);
            }
        }
        // Returned when no sections are given or none of them has inspection items.
        return new ArrayList<>();
    }

    @Override
    public List<Item_Comment> getItemCommentByItemCommentID(List<Long> alItemCommentId) {
        return new ItemCommentDbManager(mInstance).getItem_CommentsByCommentIds(alItemCommentId);
    }
    //endregion

}
