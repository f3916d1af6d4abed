/*
 * Saves edited material options for one material category on a background thread, then attaches
 * the matching master comments to the section's items, showing a progress HUD while it runs.
 * execute first hands the options to the database manager and applies room-by-room handling for
 * the newly updated option ids. It then maps the set options, through their parent option ids, to
 * material and comment mappings and master comments, and adds each missing comment to every
 * section item it matches. Items returned by the save, plus items that gained a comment, build up
 * in templateSectionItemList. That list reaches onSuccess on the main thread.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionWithAssociateItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class UpdateMaterialOptionTask {
    /**
     * Static and not shut down by this class, so every instance submits to the same single worker
     * and their updates run one at a time, in the order they were submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so hiding the HUD and calling the listener both happen on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<MaterialOptionsViewModel> materialOptionsViewModelList;
    /**
     * Only options whose id is in this list feed the comment step; their parent option ids select
     * the comment mappings.
     */
    private final List<Long> isSetMaterialOptionsIdList;
    /**
     * Passed only to the room-by-room handling, separate from the set-option list used for
     * comments.
     */
    private final List<Long> newUpdateMaterialOptionIdList;
    private final Template_Section templateSection;
    private final Inspection_Templates inspectionTemplate;
    private final Material_Categories materialCategories;
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    /**
     * Output handed to onSuccess: first the items returned by the save, then each section item
     * that got at least one new comment.
     */
    private final List<Template_Section_Item> templateSectionItemList;
    /**
     * Written on the worker thread and read inside the runnable posted to the main thread, which
     * decides between onSuccess and onFailed.
     */
    private boolean result;

    public UpdateMaterialOptionTask(Context context, Material_Categories materialCategories,
                                    List<MaterialOptionsViewModel> materialOptionsViewModelList,
                                    List<Long> isSetMaterialOptionsIdList, List<Long> newUpdateMaterialOptionIdList,
                                    Template_Section templateSection, Inspection_Templates inspectionTemplate,
                                    IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.materialCategories = materialCategories;
        this.materialOptionsViewModelList = materialOptionsViewModelList;
        this.isSetMaterialOptionsIdList = isSetMaterialOptionsIdList;
        this.newUpdateMaterialOptionIdList = newUpdateMaterialOptionIdList;
        this.templateSection = templateSection;
        this.inspectionTemplate = inspectionTemplate;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        // The HUD is built from the context here, so the task should be constructed where UI
        // objects may be created.
        dialog = progressUtil.initProgressBar(context);

        // Created once per instance; a second execute on the same instance would append to the
        // items left from the first run.
        this.templateSectionItemList = new ArrayList<>();
    }

    public void execute() {
        // Shown before the work is queued, and hidden only by the runnable posted in the finally
        // block.
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                List<Material_Options> materialOptionsList = StreamSupport.stream(materialOptionsViewModelList)
                        .map(MaterialOptionsViewModel::getMaterialOptions)
                        .collect(Collectors.toList());

                // Saves the options against the category and template; the items it returns lead
                // the output list.
                List<Template_Section_Item> sItemList = databaseManager.updateMaterialOptionsOffline(
                        materialOptionsList, isSetMaterialOptionsIdList, materialCategories, inspectionTemplate);

                templateSectionItemList.addAll(sItemList);

                databaseManager.manageForAllSectionMaterialOptionsForRoomByRoom(newUpdateMaterialOptionIdList
                        , materialCategories, templateSection, inspectionTemplate);

                //Its basically updating comments on items based on newly added materials
                List<Long> parentMaterialOptionIdList = new ArrayList<>();
                List<Item_Comment_Master> itemCommentMasterList = new ArrayList<>();
                // Collects the parent option id of each non-null option whose own id is in the set
                // list. For example, options with ids 5, 7 and 9 and a set list of [7] give only
                // option 7's parent id.
                if (materialOptionsList != null && !materialOptionsList.isEmpty()
                        && isSetMaterialOptionsIdList != null && !isSetMaterialOptionsIdList.isEmpty()) {
                    for (Material_Options materialOption : materialOptionsList) {
                        if (materialOption != null && this.isSetMaterialOptionsIdList.contains(materialOption.getId())) {
                            parentMaterialOptionIdList.add(materialOption.getParent_material_option_id());
                        }
                    }
                }

                // With no parent ids the whole comment phase is skipped, and only the saved items
                // are reported.
                if (!parentMaterialOptionIdList.isEmpty()) {
                    List<Material_Item_Comment_Master> materialItemCommentMasterList = databaseManager.getMaterialItemCommentMasterByParentMaterialOptionId(parentMaterialOptionIdList);

                    if (materialItemCommentMasterList != null && !materialItemCommentMasterList.isEmpty()) {
                        // The mappings' item comment ids select the master comments. If there are
                        // no mappings, itemCommentMasterList stays empty and no comments are
                        // added.
                        List<Long> itemCommentIdList = StreamSupport.stream(materialItemCommentMasterList)
                                .map(Material_Item_Comment_Master::getItem_comment_id)
                                .collect(Collectors.toList());

                        if (itemCommentIdList != null && !itemCommentIdList.isEmpty()) {
                            itemCommentMasterList = databaseManager.getItemCommentsByItemCommentId(itemCommentIdList);
                        }
                    }

                    // A section with an id is required here; without one, the run still succeeds
                    // with just the saved items.
                    if (itemCommentMasterList != null && !itemCommentMasterList.isEmpty() &&
                            templateSection != null && templateSection.getTemplate_section_id() != null) {
                        List<Template_Section_Item> sectionItemList = databaseManager.getTemplateSectionItemBySectionIdForMaterialComments(templateSection.getTemplate_section_id());

                        for (Template_Section_Item templateSectionItem : sectionItemList) {
                            if (templateSectionItem != null) {
                                boolean isCommentAdded = false;
                                List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
                                // Comments already on this item under the section option, matched
                                // below by original_id against each master's item_comment_id.
                                List<Item_Comment> itemCommentsMultiSelectedList = databaseManager.getItemCommentsByOptionAndParentId(
                                        EnumConstant.TemplateDetailOptionIdEnum.section.getId(),
                                        Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));

                                for (Item_Comment_Master itemCommentMaster : itemCommentMasterList) {
                                    boolean canAddComment = false;
                                    // Room-by-room template, non-system section and an item with
                                    // system parent ids: the comment applies when its parent id is
                                    // one of those comma-separated ids. For "12, 34", the split
                                    // gives "12" and "34", so a master with parent id 34 matches.
                                    // A non-numeric entry makes Long.valueOf throw, which ends the
                                    // run in onFailed. In every other case the comment's parent id
                                    // must equal the item's parent template section item id.
                                    if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                                            && templateSection.getIs_system_section() == 0 && templateSectionItem.getSystem_item_parent_id() != null
                                            && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {

                                        List<String> strings = Arrays.asList(
                                                templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));

                                        if (!strings.isEmpty()) {
                                            for (int i = 0; i < strings.size(); i++) {
                                                if (itemCommentMaster.getParent_id().equals(Long.valueOf(strings.get(i)))) {
                                                    canAddComment = true;
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (itemCommentMaster.getParent_id().equals(templateSectionItem.getParent_template_section_item_id())) {
                                        canAddComment = true;
                                    }

                                    if (canAddComment) {
                                        // Pairs each mapping for this comment with the edited
                                        // option whose parent option id equals the mapping's
                                        // material option id.
                                        List<MaterialOptionWithAssociateItemCommentViewModel> materialOptionWithAssociateItemCommentViewModelList = new ArrayList<>();

                                        if (!ValidationUtil.isNullOrEmpty(materialItemCommentMasterList)) {
                                            // Keeps only the mappings whose item comment id is
                                            // this master comment's.
                                            List<Material_Item_Comment_Master> materialItemCommentMasterViewModelList =
                                                    StreamSupport.stream(materialItemCommentMasterList).filter(materialItemCommentMaster ->
                                                            materialItemCommentMaster.getItem_comment_id()
                                                                    .equals(itemCommentMaster.getItem_comment_id()))
                                                            .collect(Collectors.toList());
                                            if (materialItemCommentMasterViewModelList != null && !materialItemCommentMasterViewModelList.isEmpty()) {
                                                for (Material_Item_Comment_Master materialItemCommentMasterMapping : materialItemCommentMasterViewModelList) {
                                                    if (!ValidationUtil.isNullOrEmpty(materialOptionsList)) {
                                                        // Searches all edited options, not just the set
                                                        // ones, and takes the first match; a mapping with no
                                                        // matching option is dropped.
                                                        Optional<Material_Options> optionalMaterialOptions = StreamSupport.stream(materialOptionsList)
                                                                .filter(materialOptions -> materialOptions.getParent_material_option_id()
                                                                        .equals(materialItemCommentMasterMapping.getMaterial_option_id()))
                                                                .findFirst();
                                                        if (optionalMaterialOptions.isPresent()) {
                                                            MaterialOptionWithAssociateItemCommentViewModel materialOptionWithAssociateItemCommentViewModel = new MaterialOptionWithAssociateItemCommentViewModel();
                                                            materialOptionWithAssociateItemCommentViewModel.setMaterialItemCommentMaster(materialItemCommentMasterMapping);
                                                            materialOptionWithAssociateItemCommentViewModel.setMaterialOptions(optionalMaterialOptions.get());
                                                            materialOptionWithAssociateItemCommentViewModelList.add(materialOptionWithAssociateItemCommentViewModel);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        Optional<Item_Comment> itemCommentOptional = StreamSupport.stream(itemCommentsMultiSelectedList)
                                                .filter(comment -> comment.getOriginal_id().equals(itemCommentMaster.getItem_comment_id()))
                                                .findFirst();
                                        // A comment not yet on the item is queued for adding,
                                        // together with its location and material pairs. A comment
                                        // already present only gets its material links updated,
                                        // and that alone does not put the item in the output.
                                        if (!itemCommentOptional.isPresent()) {
                                            isCommentAdded = true;
                                            ItemCommentMasterViewModel itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                                            itemCommentMasterViewModel.setItemCommentMaster(itemCommentMaster);
                                            itemCommentMasterViewModel.setCommentLocation(itemCommentMaster.getLocation());
                                            itemCommentMasterViewModel.setMaterialOptionWithAssociateItemCommentViewModelList(materialOptionWithAssociateItemCommentViewModelList);
                                            itemCommentMasterViewModelList.add(itemCommentMasterViewModel);
                                        } else {
                                            databaseManager.updateMaterialItemCommentMasterOffline(materialOptionWithAssociateItemCommentViewModelList,
                                                    templateSection.getInspection_template_id(),
                                                    templateSectionItem,
                                                    itemCommentOptional.get());
                                        }
                                    }
                                }

                                if (!itemCommentMasterViewModelList.isEmpty()) {
                                    // All queued comments for this item are added in one call
                                    // under the section option id.
                                    databaseManager.addSelectedItemComment(itemCommentMasterViewModelList,
                                            templateSectionItem.getTemplate_section_item_id(),
                                            templateSectionItem, inspectionTemplate, null,
                                            EnumConstant.TemplateDetailOptionIdEnum.section.getId(), null,
                                            "M", "", "");
                                    isCommentAdded = true;
                                }

                                if (isCommentAdded) {
                                    templateSectionItemList.add(templateSectionItem);
                                }
                            }
                        }
                    }
                }

                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                // Posted from finally, so each run hides the HUD and, if a listener is set, calls
                // exactly one of its two callbacks.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess(templateSectionItemList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Both callbacks run on the main thread, after the progress HUD is hidden.
     */
    public interface AsyncResponseInterface {
        void onSuccess(List<Template_Section_Item> templateSectionItemList);

        void onFailed();
    }
}
