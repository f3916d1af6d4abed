package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Intent;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetInspectionItemAndSectionStatusTask;
import com.developer.homeinspecttech.asynctask.GetMaterialDataTask;
import com.developer.homeinspecttech.asynctask.SelectInspectedTypeSectionItemStatusTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.appliance.ViewApplianceActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.InspectionItemGridActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.section.ViewPreviousCommentActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

 /**
  * Receives taps from the summary, section, priority and recommendation adapters. Every handler
  * gets an adapter position and uses it as an index into templateSectionList, so the adapters and
  * this list must share the same order.
  */
 public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener,
        SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener, RecommendationAdapter.RecommendationItemClickListener {

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private Inspection_Templates inspectionTemplate;
    /**
     * This holds the capture mode chosen by the last capture tap. It is not put on the 1111
     * intent, so whatever runs after the item is picked must read it from this field.
     */
    private EnumConstant.MediaPickerOption mediaPickerOption;
    /**
     * This is set together with mediaPickerOption in manageCaptureClick. The handlers below
     * declare a local with the same name, which hides this field, so only manageCaptureClick
     * writes it.
     */
    private Template_Section templateSection;
    /**
     * Adapter positions index into this list, and several screens receive the whole list as an
     * extra. The extra key is "sectionItem" for most screens and "templateSectionList" for
     * TemplateSectionDetailsActivity.
     */
    private ArrayList<Template_Section> templateSectionList;

    @Override
    public void onAddMaterialClick(int position) {
        // position must be a valid index into the list. Only a null element is skipped; an
        // out-of-range index throws.
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            new GetMaterialDataTask(this, templateSection, databaseManager, true, true, new GetMaterialDataTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList) {
                    // A null result, an empty result and onFailed all show the same "no data"
                    // toast.
                    if (sectionItemViewModelList != null && !sectionItemViewModelList.isEmpty()) {
                        Intent intent = new Intent(ReportDetailsActivity.this, AddMaterialDialogActivity.class);
                        // The sticky post has to happen before the dialog starts. A sticky event
                        // stays on the bus until it is removed, so the dialog still receives it
                        // when it registers after this call.
                        EventBus.getDefault().postSticky(new SectionItemEvent(inspectionTemplate, templateSection, sectionItemViewModelList, true));
                        // Each target screen has its own request code, which is how the result
                        // handler tells returns apart. 1024 is for materials and 1025 for
                        // inspection items.
                        startActivityForResult(intent, 1024);
                    } else {
                        dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
                    }
                }

                @Override
                public void onFailed() {
                    dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));

                }
            }).execute();
        }
    }

    @Override
    public void onInspectedClick(int position) {
        // This is final because the task's anonymous callback captures it.
        final Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            // This query runs on the calling thread before the task starts, so the grid gets the
            // list as read at this moment. There is no emptiness check here, unlike onGridClick,
            // so the grid can open with an empty list.
            final List<Template_Section_Item> templateSectionItemList = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
            new SelectInspectedTypeSectionItemStatusTask(ReportDetailsActivity.this, templateSection, databaseManager, new SelectInspectedTypeSectionItemStatusTask.AsyncResponseInterface() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(ReportDetailsActivity.this, InspectionItemGridActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("templateSection", templateSection);
                    // Only this path sets IsRefresh; onGridClick opens the same screen without it.
                    intent.putExtra("IsRefresh", true);
                    intent.putExtra("sectionItem", templateSectionList);
                    // The extra needs a Serializable. The cast only succeeds at runtime if the
                    // returned list's implementation is serializable.
                    intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1109);
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }

    }

    @Override
    public void onNewClick(int position) {
        Intent intent = new Intent(this, SectionItemDialogActivity.class);
        intent.putExtra("templateSection", templateSectionList.get(position));
        // There is no null check here. Whatever element sits at position is passed on, and request
        // 1106 keeps this apart from the 1111 launch of the same dialog.
        startActivityForResult(intent, 1106);

    }

    @Override
    public void onViewPreviousClick(int position) {
        final Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            // This uses the automatically-added query, while onGridClick queries every item of the
            // same type. The two screens can therefore show different items.
            List<Template_Section_Item> templateSectionItemList = databaseManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewPreviousCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
                intent.putExtra("position", position);
                intent.putExtra("sectionItem", templateSectionList);
                startActivityForResult(intent, 1110);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_inspection_item_available));
            }
        }
    }

    @Override
    public void onNavigateNextClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            Intent intent = new Intent(this, TemplateSectionDetailsActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
            intent.putExtra("position", position);
            intent.putExtra("templateSectionList", templateSectionList);
            // This shares request code 1110 with the view-previous, limitation,
            // important-information and section-standard screens, so the code alone cannot tell
            // which of them returned.
            startActivityForResult(intent, 1110);
        }
    }

    @Override
    public void onFavoriteCommentClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            Intent intent = new Intent(this, QuickCommentsActivity.class);
            // Only the tapped section is sent. Collections.singletonList is immutable and
            // serializable, so the cast holds.
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSectionList.get(position)));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
            intent.putExtra("isMediaIconsAllowed", true);
            // is_favorite is the only extra that differs from onSearchCommentClick, which uses the
            // same request code 1080.
            intent.putExtra("is_favorite", true);
            startActivityForResult(intent, 1080);
        }
    }

    @Override
    public void onGridClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, InspectionItemGridActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("sectionItem", templateSectionList);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("position", position);
                startActivityForResult(intent, 1109);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_inspection_item_available));
            }
        }
    }

    @Override
    public void onAddInspectionItemClick(int position) {
        final Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            new GetInspectionItemAndSectionStatusTask(this, templateSection, databaseManager, new GetInspectionItemAndSectionStatusTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList) {
                    // The dialog opens only if at least one row is an actual section item. A list
                    // holding only other cell types gets the "no data" toast.
                    if (checkForInspectionItemAvailability(sectionItemViewModelList)) {
                        Intent intent = new Intent(ReportDetailsActivity.this, AddInspectionItemDialogActivity.class);
                        // This uses a different SectionItemEvent constructor from the materials
                        // path, with a null first argument.
                        EventBus.getDefault().postSticky(new SectionItemEvent(null, sectionItemViewModelList, templateSection, inspectionTemplate));
                        startActivityForResult(intent, 1025);
                    } else {
                        dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
                    }

                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    private boolean checkForInspectionItemAvailability(List<SectionItemViewModel> sectionItemViewModelList) {
        // True as soon as one model has the sectionItemList cell type. An empty list gives false,
        // and a null list is not accepted.
        return StreamSupport.stream(sectionItemViewModelList).filter(sectionItemModel -> sectionItemModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList).findFirst().isPresent();
    }

    @Override
    public void onDoneByPaymentSplitClick(int position) {
        // This checks for a null or empty list but not whether position is in range. Only the
        // tapped section is written, as a one-element list, before managePaymentSplit runs.
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            databaseManager.updateTemplateSectionListOffline(Collections.singletonList(templateSectionList.get(position)));
            managePaymentSplit();
        }

    }

    @Override
    public void onSearchCommentClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            Intent intent = new Intent(this, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSectionList.get(position)));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
            intent.putExtra("isMediaIconsAllowed", true);
            startActivityForResult(intent, 1080);
        }
    }

    @Override
    public void onLimitationClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            // Limitation, important-information, recall and section-standard taps all go through
            // getTemplateSectionItemList. They only see automatically-added items of their own
            // type.
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewPreviousCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
                intent.putExtra("position", position);
                intent.putExtra("sectionItem", templateSectionList);
                startActivityForResult(intent, 1110);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_limitation_available));
            }
        }
    }

    @Override
    public void onImportantInformationClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewPreviousCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.ImportantInformation);
                intent.putExtra("position", position);
                intent.putExtra("sectionItem", templateSectionList);
                startActivityForResult(intent, 1110);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_important_information_available));
            }
        }
    }

    @Override
    public void onRecallClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewApplianceActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                // Only the first appliance item is passed, even when several exist. startActivity
                // is used without a request code, so nothing is returned to this screen.
                intent.putExtra("template_section_item", templateSectionItemList.get(0));
                startActivity(intent);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_recall_available));
            }
        }
    }

    @Override
    public void onSectionStandardClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewPreviousCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.SectionStandard);
                intent.putExtra("position", position);
                intent.putExtra("sectionItem", templateSectionList);
                startActivityForResult(intent, 1110);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_section_standard_available));
            }
        }
    }

    @Override
    public void onLimitationCaptureImageClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, templateSectionItemList, templateSection, getString(R.string.text_no_limitation_available));
        }
    }

    @Override
    public void onLimitationCaptureVideoClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, templateSectionItemList, templateSection, getString(R.string.text_no_limitation_available));
        }
    }

    @Override
    public void onImportantInformationCaptureImageClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, templateSectionItemList, templateSection, getString(R.string.text_no_important_information_available));
        }
    }

    @Override
    public void onImportantInformationCaptureVideoClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, templateSectionItemList, templateSection, getString(R.string.text_no_important_information_available));
        }
    }

    @Override
    public void onRecallCaptureImageClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
            // Recall captures go through their own handler with no error text passed, unlike the
            // other capture taps.
            manageRecallCaptureClick(EnumConstant.MediaPickerOption.takePhoto, templateSectionItemList, templateSection);
        }
    }

    @Override
    public void onRecallCaptureVideoClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
            manageRecallCaptureClick(EnumConstant.MediaPickerOption.recordVideo, templateSectionItemList, templateSection);
        }
    }

    @Override
    public void onSectionStandardCaptureImageClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, templateSectionItemList, templateSection, getString(R.string.text_no_section_standard_available));
        }
    }

    @Override
    public void onSectionStandardCaptureVideoClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, templateSectionItemList, templateSection, getString(R.string.text_no_section_standard_available));
        }
    }

    // With several items the user picks one first; a single item goes straight to its comment.
    private void manageCaptureClick(EnumConstant.MediaPickerOption pickerOption, List<Template_Section_Item> templateSectionItemList, Template_Section templateSection, String errorMsg) {
        // With a null or empty list, only errorMsg is shown, and mediaPickerOption and
        // templateSection keep their previous values.
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            // Both fields are stored before either branch, so the direct path and the 1111 result
            // see the same capture mode and section.
            mediaPickerOption = pickerOption;
            this.templateSection = templateSection;
            if (templateSectionItemList.size() > 1) {
                Intent intent = new Intent(this, SectionItemDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                // Request 1111 marks this as a capture pick. It keeps this launch apart from the
                // 1106 launch of the same dialog in onNewClick.
                startActivityForResult(intent, 1111);
            } else {
                manageItemComment(templateSectionItemList.get(0));
            }
        } else {
            dataTypeUtil.showToast(this, errorMsg);
        }
    }

    /**
     * This always uses the automatically-added query. onInspectedClick and onGridClick call the
     * database directly to get every item of the type.
     */
    private List<Template_Section_Item> getTemplateSectionItemList(Long templateSectionId, Long itemTypeID) {
        return databaseManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSectionId, itemTypeID);
    }

    /**
     * The option id is fixed to section, so only the parent ids vary. An empty parentIds list is
     * passed through unchanged to the database manager.
     */
    private List<Item_Comment> getItemCommentByOptionIdAndParentId(List<Long> parentIds) {
        return databaseManager.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), parentIds);
    }

}
