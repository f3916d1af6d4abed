/*
 * Stores and edits inspection template section items (Template_Section_Item rows) in the local
 * greenDAO database through the shared DatabaseManager. Read methods filter rows by section,
 * server item id, local Id, item type, master item, duplicate reference and the
 * is_automatically_added and is_modified flags. bulkInsertOrUpdateTemplateSectionItems merges
 * server models into the table: it leaves rows with is_modified not 0 as they are, keeps the skip
 * flags of stored rows, and passes child data (statuses, comments, appliances, form controls,
 * codebooks, tips) to their own db managers. Local edits such as auto-include toggles, renames and
 * renumbering set is_modified to 1 where the code does so. updateSyncedTemplateSectionItem later
 * refreshes modified rows from server models.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Item_StatusDao;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Section_ItemDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesModel;
import com.developer.homeinspecttech.model.report.SectionItemStatusesModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Most public methods are synchronized on this object, so calls on one instance run one at a time;
 * helper db managers are created per call and share the same DatabaseManager.
 */
public class TemplateSectionItemDbManager {
    /**
     * Supplies daoSession and the open, bulk insert, bulk delete and entity-change helpers used by
     * every method here and by each helper manager built from it.
     */
    private final DatabaseManager databaseManager;
    /**
     * Cached by getInstance; it is an instance field, so the cache belongs to one
     * TemplateSectionItemDbManager object.
     */
    private TemplateSectionItemDbManager mInstance = null;

    /**
     * Any method can be called right after construction; there is no separate setup step.
     */
    public TemplateSectionItemDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * On the first call it builds a new manager from the argument and stores it; later calls on
     * the same object return that stored manager and ignore the argument they are given.
     */
    public synchronized TemplateSectionItemDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateSectionItemDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds a complete entity from a server model, using the caller's local primary key (null
     * makes a new row), skip flags and system_item_parent_id. Two constructor slots, one after
     * is_included and one after index_number, are filled with fixed zeros instead of model values.
     */
    private Template_Section_Item setTemplateSectionItem(TemplateSectionItemsModel model,
                                                         Long Id,
                                                         int isSkipped,
                                                         int isCommentSkipped,
                                                         String system_item_parent_id) {
        // Argument order must follow the generated entity constructor exactly, since many
        // neighbouring slots share a type and a shift would store values in the wrong columns
        // without any compile error.
        return new Template_Section_Item(Id,
                model.template_section_item_id,
                model.template_section_id,
                model.parent_template_section_item_id,
                model.title,
                model.item_type_id,
                model.company_id,
                model.is_deleted,
                model.create_date,
                model.created_by,
                model.last_update_date,
                model.last_updated_by,
                model.inspect_action,
                model.sort_order,
                model.is_automatically_added,
                model.is_included,
                0L,
                model.index_number,
                0,
                isSkipped,
                isCommentSkipped,
                model.reinspect_main_template_section_item_id,
                model.duplicate_reference_id,
                model.is_import_item,
                model.master_template_section_item_id,
                model.inspection_template_id,
                system_item_parent_id,
                model.is_duplicate_possible);
    }


    /**
     * Returns every stored item whose template_section_id is in the list, with no ordering, or
     * null if the query throws.
     */
    public synchronized List<Template_Section_Item> getTemplateSectionItemBySectionId(List<Long> sectionIdList) {
        try {
            QueryBuilder<Template_Section_Item> sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder();
            // TextUtils.join turns [3, 8] into "3,8", so the raw condition reads column IN (3,8);
            // the ids are written straight into the SQL text instead of being bound as arguments.
            sectionItemsList.where(new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Template_section_id.columnName + " IN (" + TextUtils.join(",", sectionIdList) + ")"));
            return sectionItemsList.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same section filter as getTemplateSectionItemBySectionId, but only rows with is_modified
     * equal to 0, so rows holding local edits are left out of the result and out of any delete
     * built on it.
     */
    public synchronized List<Template_Section_Item> getTemplateSectionItemBySectionIdAndIsModified(List<Long> templateSectionIdList) {
        try {
            QueryBuilder<Template_Section_Item> sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder();
            sectionItemsList.where(new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Template_section_id.columnName + " IN (" + TextUtils.join(",", templateSectionIdList) + ")"),
                    Template_Section_ItemDao.Properties.Is_modified.eq(0));
            return sectionItemsList.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns one section's automatically added items whose item type is Limitation,
     * ImportantInformation or InspectionItem; the order is whatever the query returns, and the
     * result is null on error.
     */
    public synchronized List<Template_Section_Item> getTemplateSectionItemBySectionIdForMaterialComments(Long templateSectionId) {
        try {
            // The three type ids are joined into a raw IN condition, so their order here does not
            // change the result.
            List<Long> inspEnum = new ArrayList<>();
            inspEnum.add(EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
            inspEnum.add(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
            inspEnum.add(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());

            QueryBuilder<Template_Section_Item> sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder();
            // Chained where calls add to the same builder, so the three conditions are joined by
            // AND.
            sectionItemsList.where(Template_Section_ItemDao.Properties.Template_section_id.eq(templateSectionId)).
                    where(new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Item_type_id.columnName + " IN (" + TextUtils.join(",", inspEnum) + ")")).
                    where(Template_Section_ItemDao.Properties.Is_automatically_added.eq(1));
            return sectionItemsList.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns automatically added items from several sections. With isAllItemType true every item
     * type is included; with false only the three listed types are kept. The result has no
     * ordering and is null on error.
     */
    public synchronized List<Template_Section_Item> getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(List<Long> sectionIdList, boolean isAllItemType) {
        try {

            QueryBuilder<Template_Section_Item> templateSectionQueryBuilder = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder();
            // The two StringConditions are ANDed; the automatically added test is written as raw
            // SQL text, not through a property.
            templateSectionQueryBuilder.where(new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Template_section_id.columnName + " IN (" + TextUtils.join(",", sectionIdList) + ")"),
                    new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Is_automatically_added.columnName + " = 1"));

            // Adding another where here narrows the earlier conditions with AND, so false can only
            // remove rows.
            if (!isAllItemType) {
                List<Long> inspEnum = new ArrayList<>();
                inspEnum.add(EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
                inspEnum.add(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
                inspEnum.add(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
                templateSectionQueryBuilder.where(new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Item_type_id.columnName + " IN (" + TextUtils.join(",", inspEnum) + ")"));

            }

            return templateSectionQueryBuilder.list();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Single-section form of the method above; its result is also sorted by item type and then
     * index number.
     */
    public synchronized List<Template_Section_Item> getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Long sectionId, boolean isAllItemType) {
        try {

            QueryBuilder<Template_Section_Item> templateSectionQueryBuilder = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder();
            // The section id is placed into the SQL text; for sectionId 12 the condition reads
            // column = 12.
            templateSectionQueryBuilder.where(new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Template_section_id.columnName + " = " + sectionId),
                    new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Is_automatically_added.columnName + " = 1"));

            if (!isAllItemType) {
                List<Long> inspEnum = new ArrayList<>();
                inspEnum.add(EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
                inspEnum.add(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
                inspEnum.add(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
                templateSectionQueryBuilder.where(new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Item_type_id.columnName + " IN (" + TextUtils.join(",", inspEnum) + ")"));

            }
            // The two orderAsc calls stack: rows are grouped by item_type_id and, inside each
            // type, sorted by index_number.
            templateSectionQueryBuilder.orderAsc(Template_Section_ItemDao.Properties.Item_type_id);
            templateSectionQueryBuilder.orderAsc(Template_Section_ItemDao.Properties.Index_number);
            return templateSectionQueryBuilder.list();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finds unmodified rows in the given sections whose server item id is not in
     * sectionItemIdList. For sections [4], ids [10, 11] and stored unmodified rows 10, 11 and 12,
     * only row 12 is returned.
     */
    public synchronized List<Template_Section_Item> getSectionItemNotInSectionId(List<Long> sectionItemIdList, List<Long> sectionId) {
        try {
            // Opens the database for reading before building the query, as several other readers
            // here also do.
            databaseManager.openReadableDb();
            QueryBuilder<Template_Section_Item> sectionItemsQuery = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder();
            // All three conditions are ANDed, so a row with is_modified equal to 1 is never
            // returned, even when its id is missing from the list.
            sectionItemsQuery.where(new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Template_section_item_id.columnName + " NOT IN (" + TextUtils.join(",", sectionItemIdList) + ")"),
                    new WhereCondition.StringCondition(Template_Section_ItemDao.Properties.Template_section_id.columnName + " IN (" + TextUtils.join(",", sectionId) + ")"),
                    Template_Section_ItemDao.Properties.Is_modified.eq(0));
            return sectionItemsQuery.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * All items of one section of any type, grouped by item type and then by index number; null on
     * error.
     */
    public synchronized List<Template_Section_Item> getSectionItemBySectionIdOrderAscByItemTypeId(Long sectionId) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Template_Section_Item> sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder();
            sectionItemsList.where(Template_Section_ItemDao.Properties.Template_section_id.eq(sectionId)).orderAsc(Template_Section_ItemDao.Properties.Item_type_id).orderAsc(Template_Section_ItemDao.Properties.Index_number);
            return sectionItemsList.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Merges server models for the given sections. Each model is matched by
     * template_section_item_id against stored rows: unmodified matches are rebuilt over their
     * local Id, modified matches are left alone, and unmatched models become new rows. Child lists
     * are collected along the way and saved after the items. With isDataListDelete true,
     * unmodified stored items absent from the models are deleted first, along with their children.
     */
    public synchronized void bulkInsertOrUpdateTemplateSectionItems(List<TemplateSectionItemsModel> templateSectionItemsModelList, List<Long> sectionId, boolean isDataListDelete) {
        List<Template_Section_Item> templateSectionItemList = new ArrayList<>();
        List<Template_Section_Item> newTemplateSectionItemList = new ArrayList<>();
        List<SectionItemStatusesModel> sectionItemStatusesModelsList = new ArrayList<>();
        List<ItemCommentModel> itemCommentModelList = new ArrayList<>();
        List<SectionItemAppliancesModel> sectionItemAppliancesModelList = new ArrayList<>();
        List<ItemFormControlsModel> itemFormControlsModelList = new ArrayList<>();

        // Holds every incoming server id, including those whose stored row was skipped because it
        // is modified; the delete step and the child managers all use it.
        List<Long> allSectionItemIds = new ArrayList<>();


        // A null or empty model list skips the merge, but the steps after this block still run
        // with empty lists.
        if (templateSectionItemsModelList != null && !templateSectionItemsModelList.isEmpty()) {
            // The deduplicated list replaces the argument, so later duplicates of an id never
            // reach the lookup or the child lists.
            templateSectionItemsModelList = removeDuplicateRecord(templateSectionItemsModelList);
            // Loads the sections' stored rows once, so each model is matched in memory instead of
            // running one query per model.
            List<Template_Section_Item> tempSectionItems = getTemplateSectionItemBySectionId(sectionId);
            for (TemplateSectionItemsModel model : templateSectionItemsModelList) {
                // Takes the first stored row whose server item id equals the model's id.
                Optional<Template_Section_Item> item = StreamSupport.stream(tempSectionItems).filter(it -> it.getTemplate_section_item_id() == model.template_section_item_id).findFirst();
                if (item.isPresent()) {
                    // Rows with is_modified not 0 hold local edits, so the server copy is not
                    // written over them; their children are still collected below.
                    if (item.get().getIs_modified() == 0) {
                        // Reuses the stored local Id so the row is updated instead of duplicated,
                        // and keeps the stored skip flags so they survive the refresh.
                        templateSectionItemList.add(setTemplateSectionItem(model, item.get().getId(), item.get().getIs_skipped(), item.get().getIs_comment_skipped(), model.system_item_parent_id));
                    }
                } else {
                    // A null Id lets the database assign a new key; a new item starts with both
                    // skip flags at 0.
                    newTemplateSectionItemList.add(setTemplateSectionItem(model, null, 0, 0, model.system_item_parent_id));
                }
                // The id is recorded whichever branch ran above, so a modified row counts as
                // present and is not deleted below.
                allSectionItemIds.add(model.template_section_item_id);
                if (model.section_item_statuses != null && !model.section_item_statuses.isEmpty()) {
                    sectionItemStatusesModelsList.addAll(model.section_item_statuses);
                }
                if (model.item_comments != null && !model.item_comments.isEmpty()) {
                    itemCommentModelList.addAll(model.item_comments);
                }
                if (model.section_item_appliances != null && !model.section_item_appliances.isEmpty()) {
                    sectionItemAppliancesModelList.addAll(model.section_item_appliances);
                }
                // Codebooks and tips are written at once for each model, not batched like the
                // other children.
                if (model.report_item_codebooks != null && !model.report_item_codebooks.isEmpty()) {
                    ReportItemCodebooksDbManager codebooksDbManager = new ReportItemCodebooksDbManager(databaseManager);
                    codebooksDbManager.bulkInsertOrUpdate(model.report_item_codebooks, model.template_section_item_id);
                }
                // Unlike codebooks, the tips manager is called for every model, whatever
                // report_item_tips holds.
                ReportItemTipsDbManager reportItemTipsDbManager = new ReportItemTipsDbManager(databaseManager);
                reportItemTipsDbManager.bulkInsertOrUpdate(model.report_item_tips, model.template_section_item_id);

                if (model.item_form_controls != null && !model.item_form_controls.isEmpty()) {
                    itemFormControlsModelList.addAll(model.item_form_controls);
                }
            }
        }
        // Runs before the inserts, so only rows already stored are candidates. With sections [4],
        // incoming ids [10, 11] and stored unmodified rows 10, 11, 12, item 12 and its statuses,
        // comments and appliances are removed.
        if (isDataListDelete)
            deleteData(getSectionItemNotInSectionId(allSectionItemIds, sectionId));

        // New rows and updated rows go through separate bulk calls that differ in the boolean
        // passed to DatabaseManager.bulkInsertOrUpdate.
        if (!newTemplateSectionItemList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(newTemplateSectionItemList, Template_Section_Item.class, true);
        }

        if (!templateSectionItemList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(templateSectionItemList, Template_Section_Item.class, false);
        }

        // Statuses are saved only when any were collected; comments, appliances and form controls
        // below are called even with empty lists, receiving the id list and delete flag each time.
        if (!sectionItemStatusesModelsList.isEmpty()) {
            SectionItemStatusDbManager ssidb = new SectionItemStatusDbManager(databaseManager);
            ssidb.bulkInsertOrUpdate(sectionItemStatusesModelsList, allSectionItemIds);
        }
        // Comments are saved under the section option id, the same id deleteData uses to remove
        // them.
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(databaseManager);
        itemCommentDbManager.bulkInsertOrUpdate(itemCommentModelList, EnumConstant.TemplateDetailOptionIdEnum.section.getId(), allSectionItemIds, isDataListDelete);
        SectionItemAppliancesDbManager sectionItemAppliancesDbManager = new SectionItemAppliancesDbManager(databaseManager);
        sectionItemAppliancesDbManager.bulkInsertOrUpdate(sectionItemAppliancesModelList, allSectionItemIds, isDataListDelete);
        ItemFormControlsDbManager itemFormControlsDbManager = new ItemFormControlsDbManager(databaseManager);
        itemFormControlsDbManager.bulkInsertOrUpdateItemFormControls(itemFormControlsModelList, allSectionItemIds, isDataListDelete);


    }

    /**
     * Called from bulkInsertOrUpdateTemplateSectionItems to give one model per server item id
     * before matching.
     */
    private synchronized List<TemplateSectionItemsModel> removeDuplicateRecord(List<TemplateSectionItemsModel> templateSectionItemsModelList) {
        // Drop models whose template_section_item_id has already been seen. The result keeps
        // the input order, and on a match the earlier model stays.
        Set<Long> seenIds = new HashSet<>();
        final List<TemplateSectionItemsModel> listItems = new ArrayList<>();
        for (TemplateSectionItemsModel model : templateSectionItemsModelList) {
            if (seenIds.add(model.template_section_item_id))
                listItems.add(model);
        }
        return listItems;
    }


    /**
     * Deletes all unmodified items of the given sections together with their statuses, comments
     * and appliances; items with is_modified not 0 stay.
     */
    void deleteTemplateSectionItemData(List<Long> templateSectionList) {
        List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemBySectionIdAndIsModified(templateSectionList);
        deleteData(templateSectionItemList);
    }

    /**
     * Cascade delete for a list of item rows; a null or empty list does nothing.
     */
    private void deleteData(List<Template_Section_Item> templateSectionItemList) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            // Child tables are keyed by server template_section_item_id, not by local Id, so those
            // ids are collected first.
            List<Long> sectionItemIdsList = StreamSupport.stream(templateSectionItemList).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
            if (sectionItemIdsList != null && !sectionItemIdsList.isEmpty()) {
                // Passes the server ids, the value 0 and the status table's item id and
                // is_modified columns to DatabaseManager.bulkDeleteInIsModify.
                databaseManager.bulkDeleteInIsModify(Section_Item_Status.class, sectionItemIdsList, 0, Section_Item_StatusDao.Properties.Template_section_item_id, Section_Item_StatusDao.Properties.Is_modified);
            }
            // Comments are removed by the section option id and the collected item ids, the same
            // key they are saved under in bulkInsertOrUpdateTemplateSectionItems.
            ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(databaseManager);
            itemCommentDbManager.deleteItemCommentsByOptionIdAndParentIds(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), sectionItemIdsList);
            SectionItemAppliancesDbManager sectionItemAppliancesDbManager = new SectionItemAppliancesDbManager(databaseManager);
            sectionItemAppliancesDbManager.deleteSectionItemAppliances(sectionItemIdsList);
            // The item rows are removed last, after the deletes keyed by their server ids.
            databaseManager.bulkDelete(templateSectionItemList, Template_Section_Item.class);
        }
    }

    /**
     * Looks up a row by server template_section_item_id despite the parameter name; the first
     * match is returned, or null when none is found or the query throws.
     */
    public synchronized Template_Section_Item getSectionItemBySectionItemId(Long sectionItemIdList) {
        try {
            databaseManager.openReadableDb();
            List<Template_Section_Item> sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder().where(Template_Section_ItemDao.Properties.Template_section_item_id.eq(sectionItemIdList)).list();
            if (sectionItemsList != null && !sectionItemsList.isEmpty()) {
                return sectionItemsList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Like getSectionItemBySectionItemId but also requires is_automatically_added equal to 1, so
     * an item that is not auto-added yields null.
     */
    public synchronized Template_Section_Item getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(Long Id) {
        try {
            List<Template_Section_Item> sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder().where(Template_Section_ItemDao.Properties.Template_section_item_id.eq(Id), Template_Section_ItemDao.Properties.Is_automatically_added.eq(1)).list();
            if (sectionItemsList != null && !sectionItemsList.isEmpty()) {
                return sectionItemsList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the item with this server id only if it is auto-added and its type is Limitation,
     * InspectionItem or ImportantInformation; otherwise null.
     */
    public synchronized Template_Section_Item getSectionItemBySectionItemIdAndIsAutomaticallyAdded(Long sectionItemIdList) {
        try {
            List<Long> sectionItemId = new ArrayList<>();
            sectionItemId.add(EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
            sectionItemId.add(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
            sectionItemId.add(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());

            List<Template_Section_Item> sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Template_section_item_id.eq(sectionItemIdList),
                            Template_Section_ItemDao.Properties.Item_type_id.in(sectionItemId),
                            Template_Section_ItemDao.Properties.Is_automatically_added.eq(1)).list();
            if (sectionItemsList != null && !sectionItemsList.isEmpty()) {
                return sectionItemsList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Auto-added items of one section and one item type, sorted by index_number; null on error.
     */
    public synchronized List<Template_Section_Item> getAutomaticallyAddedSectionItemBySectionIdItemTypeID(Long sectionId, Long itemTypeId) {
        try {
            return databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Template_section_id.eq(sectionId),
                            Template_Section_ItemDao.Properties.Item_type_id.eq(itemTypeId),
                            Template_Section_ItemDao.Properties.Is_automatically_added.eq(1)).orderAsc(Template_Section_ItemDao.Properties.Index_number).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Overload taking several item types through an IN condition; the sort and the null-on-error
     * rule are the same.
     */
    public synchronized List<Template_Section_Item> getAutomaticallyAddedSectionItemBySectionIdItemTypeID(Long sectionId, List<Long> itemTypeId) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Template_section_id.eq(sectionId),
                            Template_Section_ItemDao.Properties.Item_type_id.in(itemTypeId),
                            Template_Section_ItemDao.Properties.Is_automatically_added.eq(1)).orderAsc(Template_Section_ItemDao.Properties.Index_number).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first list is matched against the local primary key Id, not the server item id; the
     * section and item type filters are ANDed and the result is sorted by index_number.
     */
    public synchronized List<Template_Section_Item> getSectionItemBySectionIdAndItemTypeID(List<Long> templateSectionItemAppIds, Long sectionId, List<Long> itemTypeId) {
        try {
            return databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Id.in(templateSectionItemAppIds),
                            Template_Section_ItemDao.Properties.Template_section_id.eq(sectionId),
                            Template_Section_ItemDao.Properties.Item_type_id.in(itemTypeId)).orderAsc(Template_Section_ItemDao.Properties.Index_number).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every InspectionItem row of one section, auto-added or not, with no ordering;
     * updateSingleTemplateSectionItem renumbers this list in the order returned.
     */
    public synchronized List<Template_Section_Item> getSectionItemOfInspectionItem(Long sectionId) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Template_section_id.eq(sectionId),
                            Template_Section_ItemDao.Properties.Item_type_id.eq(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets each item's auto-added flag from isIncludedIdList, which holds local Id values, then
     * saves and renumbers. An item with Id 5 not auto-added and 5 in the list becomes auto-added;
     * an auto-added item with Id 7 and 7 absent is cleared. Both changes set is_modified to 1;
     * items already matching the list are unchanged.
     */
    public synchronized List<Template_Section_Item> automaticallyAddTemplateSectionItem(List<Template_Section_Item> templateSectionItemList,
                                                                                        List<Long> isIncludedIdList) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                if (templateSectionItem.getIs_automatically_added() != 1 && isIncludedIdList.contains(templateSectionItem.getId())) {
                    templateSectionItem.setIs_automatically_added(1);
                    templateSectionItem.setIs_modified(1);
                } else if (templateSectionItem.getIs_automatically_added() == 1 && !isIncludedIdList.contains(templateSectionItem.getId())) {
                    templateSectionItem.setIs_automatically_added(0);
                    templateSectionItem.setIs_modified(1);
                }
            }
            // Returns the list after saving and renumbering; a null or empty input returns null.
            return updateTemplateSectionItemOffline(templateSectionItemList);
        }
        return null;
    }

    /**
     * Items with the given master item in the given inspection template, excluding the item whose
     * server id is templateSectionItemId.
     */
    public List<Template_Section_Item> getTemplateSectionItemsByNotInItemIdAndMasterTemplateSectionItemId(Long templateSectionItemId, Long masterTemplateSectionItemId, Long inspectionTemplateId) {
        try {
            return databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Template_section_item_id.notIn(templateSectionItemId),
                            Template_Section_ItemDao.Properties.Master_template_section_item_id.eq(masterTemplateSectionItemId),
                            Template_Section_ItemDao.Properties.Inspection_template_id.eq(inspectionTemplateId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as the previous query, with an added is_automatically_added equal to 1 filter.
     */
    public List<Template_Section_Item> getTemplateSectionItemsByNotInItemIdAndMasterTemplateSectionItemIdAndIsAutomaticallyAdded(Long templateSectionItemId, Long masterTemplateSectionItemId, Long inspectionTemplateId) {
        try {
            return databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Template_section_item_id.notIn(templateSectionItemId),
                            Template_Section_ItemDao.Properties.Master_template_section_item_id.eq(masterTemplateSectionItemId),
                            Template_Section_ItemDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                            Template_Section_ItemDao.Properties.Is_automatically_added.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * All items of an inspection template whose master_template_section_item_id matches, including
     * the one passed if it qualifies.
     */
    public List<Template_Section_Item> getTemplateSectionItemListByMasterTemplateSectionItemId(Long masterTemplateSectionItemId, Long inspectionTemplateId) {
        try {
            return databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Master_template_section_item_id.eq(masterTemplateSectionItemId),
                            Template_Section_ItemDao.Properties.Inspection_template_id.eq(inspectionTemplateId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the already retitled item, then for room-by-room templates copies the title to linked
     * items. inspectionTemplate is read without a null check, but any exception is caught and
     * printed, and the update before it stays written.
     */
    public synchronized void renameTemplateSectionItem(Template_Section_Item templateSectionItem, Template_Section section, Inspection_Templates inspectionTemplate) {
        if (templateSectionItem != null) {
            try {
                databaseManager.openWritableDb();
                databaseManager.daoSession.getTemplate_Section_ItemDao().update(templateSectionItem);
                // Other template structure types save only the passed item.
                if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    renameTemplateSectionItemForRoomByRoomOffline(templateSectionItem, section, inspectionTemplate);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies templateSectionItem's title to linked items. For a custom section item with master 20
     * and server id 50, master 20 and every other item in the template with master 20 except 50
     * get the new title. For a system section item, every item whose master is this item's id is
     * renamed. Other cases change nothing.
     */
    public synchronized void renameTemplateSectionItemForRoomByRoomOffline(Template_Section_Item templateSectionItem, Template_Section section, Inspection_Templates inspectionTemplate) {
        // Custom section item linked to a master item: rename the master and its other copies
        if (section.getIs_system_section() == 0 && templateSectionItem.getMaster_template_section_item_id() != 0) {
            // The master is looked up by server item id; if it is missing, no sibling is renamed.
            Template_Section_Item masterSectionItem = getSectionItemBySectionItemId(templateSectionItem.getMaster_template_section_item_id());
            if (masterSectionItem != null) {
                masterSectionItem.setTitle(templateSectionItem.getTitle());
                databaseManager.openWritableDb();
                databaseManager.daoSession.getTemplate_Section_ItemDao().update(masterSectionItem);
                // The excluded item is the one just renamed, which is already saved by the caller.
                List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemsByNotInItemIdAndMasterTemplateSectionItemId(templateSectionItem.getTemplate_section_item_id(),
                        masterSectionItem.getTemplate_section_item_id(),
                        inspectionTemplate.getInspection_template_id());
                if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                    // Only the title is changed on these rows; the other columns are written back
                    // as loaded.
                    for (Template_Section_Item templateSectionItem1 : templateSectionItemList) {
                        templateSectionItem1.setTitle(templateSectionItem.getTitle());
                    }
                    databaseManager.openWritableDb();
                    databaseManager.daoSession.getTemplate_Section_ItemDao().updateInTx(templateSectionItemList);
                }
            }
        } else if (section.getIs_system_section() == 1) {
            // System section item: rename every item that uses it as master
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemListByMasterTemplateSectionItemId(templateSectionItem.getTemplate_section_item_id(),
                    inspectionTemplate.getInspection_template_id());
            // An empty result means no items use this one as master, so nothing more is written.
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                for (Template_Section_Item templateSectionItem1 : templateSectionItemList) {
                    templateSectionItem1.setTitle(templateSectionItem.getTitle());
                }
                databaseManager.openWritableDb();
                databaseManager.daoSession.getTemplate_Section_ItemDao().updateInTx(templateSectionItemList);
            }
        }
    }

    //Update Offline Data when set auto included item
    public synchronized List<Template_Section_Item> updateTemplateSectionItemOffline(List<Template_Section_Item> templateSectionItemList) {
        // Saves the rows in one transaction, flags the Template_Section_Item entity as changed
        // through EntityListDbManager, and then renumbers and saves again.
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            databaseManager.openWritableDb();
            // This first write stores the flag changes even for rows the renumbering below leaves
            // untouched.
            databaseManager.daoSession.getTemplate_Section_ItemDao().updateInTx(templateSectionItemList);
            EntityListDbManager dbManager = new EntityListDbManager(databaseManager);
            dbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Section_Item);
            return updateTemplateSectionIndexNumber(templateSectionItemList);
        }
        return null;
    }

    /**
     * Gives auto-added rows index numbers 1, 2, 3 in list order and sets is_modified on them. For
     * a list with auto flags [1, 0, 1], the first row gets 1, the second is unchanged and the
     * third gets 2. The whole list is then written back, and the same list is returned.
     */
    private List<Template_Section_Item> updateTemplateSectionIndexNumber(List<Template_Section_Item> templateSectionList) {
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            // The counter restarts at 0 on each call, so numbering is local to the list passed in.
            long indexNumberCounter = 0;
            for (Template_Section_Item templateSection : templateSectionList) {
                // equals(1) compares the boxed flag to the Integer 1; rows with any other value
                // keep their index number.
                if (templateSection.getIs_automatically_added().equals(1)) {
                    indexNumberCounter++;
                    templateSection.setIndex_number(indexNumberCounter);
                    templateSection.setIs_modified(1);
                }

            }
            databaseManager.openWritableDb();
            databaseManager.daoSession.getTemplate_Section_ItemDao().updateInTx(templateSectionList);
        }
        return templateSectionList;
    }

    /**
     * All rows with is_modified equal to 1, or null if the query throws.
     */
    public synchronized List<Template_Section_Item> getModifiedTemplateSectionItem() {
        List<Template_Section_Item> templateSectionItemList = null;
        try {
            databaseManager.openReadableDb();
            templateSectionItemList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder().
                    where(Template_Section_ItemDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return templateSectionItemList;
    }

    //Update Offline Data after sync
    public void updateSyncedTemplateSectionItem(List<TemplateSectionItemsModel> templateSectionItemsModelList) {
        // Collects rebuilt entities and writes them in one transaction at the end.
        List<Template_Section_Item> templateSectionItemList = new ArrayList<>();
        try {
            if (templateSectionItemsModelList != null && !templateSectionItemsModelList.isEmpty()) {
                // Only rows still flagged modified are candidates, so server models for unmodified
                // items are ignored here.
                List<Template_Section_Item> modifiedTemplateSectionItems = getModifiedTemplateSectionItem();
                for (TemplateSectionItemsModel templateSectionItemsModel : templateSectionItemsModelList) {
                    // Each model takes the first modified row with the same server item id.
                    Optional<Template_Section_Item> tempItem = StreamSupport.stream(modifiedTemplateSectionItems)
                            .filter(it -> it.getTemplate_section_item_id() == templateSectionItemsModel.template_section_item_id).findFirst();
                    if (tempItem.isPresent()) {
                        // Server fields replace the row's data, while the local Id, skip flags and
                        // system_item_parent_id come from the stored row; in
                        // bulkInsertOrUpdateTemplateSectionItems the parent id comes from the
                        // model instead.
                        templateSectionItemList.add(setTemplateSectionItem(templateSectionItemsModel, tempItem.get().getId(), tempItem.get().getIs_skipped(), tempItem.get().getIs_comment_skipped(), tempItem.get().getSystem_item_parent_id()));
                        // Removing the matched row means a later model with the same id finds no
                        // match, so the first model for an id wins.
                        modifiedTemplateSectionItems.remove(tempItem.get());
                    }
                }
                if (!templateSectionItemList.isEmpty()) {
                    databaseManager.daoSession.getTemplate_Section_ItemDao().updateInTx(templateSectionItemList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the skip flags from the argument onto the stored row with the same server item
     * id; other fields of the argument are ignored, and nothing happens if no stored row matches.
     */
    public synchronized void updateTemplateSectionItemInUnansweredFlow(Template_Section_Item templateSectionItem) {
        if (templateSectionItem != null) {
            databaseManager.openWritableDb();
            Template_Section_Item sectionItem = getSectionItemBySectionItemId(templateSectionItem.getTemplate_section_item_id());
            if (sectionItem != null) {
                sectionItem.setIs_skipped(templateSectionItem.getIs_skipped());
                sectionItem.setIs_comment_skipped(templateSectionItem.getIs_comment_skipped());
                databaseManager.daoSession.getTemplate_Section_ItemDao().update(sectionItem);
            }
        }
    }

    /**
     * Looks up by the local primary key. A null argument throws inside the try, so the exception
     * is printed and null is returned.
     */
    public synchronized Template_Section_Item getSectionItemById(Template_Section_Item templateSectionItem) {
        try {
            databaseManager.openReadableDb();
            List<Template_Section_Item> sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder().where(Template_Section_ItemDao.Properties.Id.eq(templateSectionItem.getId())).list();
            if (sectionItemsList != null && !sectionItemsList.isEmpty()) {
                return sectionItemsList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 both when no row is modified and when the count query throws.
     */
    public synchronized long getModifiedTemplateSectionItemCount() {
        long modifiedDataCount = 0;
        try {
            modifiedDataCount = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modifiedDataCount;
    }

    /**
     * Items of one section and one item type sorted by index_number; the result stays null if the
     * query throws.
     */
    public synchronized List<Template_Section_Item> getSectionItemBySectionIdAndItemTypeID(Long sectionId, Long itemTypeId) {
        List<Template_Section_Item> sectionItemsList = null;
        try {
            databaseManager.openReadableDb();
            sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Template_section_id.eq(sectionId),
                            Template_Section_ItemDao.Properties.Item_type_id.eq(itemTypeId)).orderAsc(Template_Section_ItemDao.Properties.Index_number).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionItemsList;
    }

    /**
     * Starts from an empty list, so on an error the caller gets an empty list, not null as most
     * readers here return.
     */
    public synchronized List<Template_Section_Item> getSectionItemByDuplicateReferenceId(Long templateSectionId, Long duplicateReferenceId) {
        List<Template_Section_Item> sectionItemsList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(
                            Template_Section_ItemDao.Properties.Template_section_id.eq(templateSectionId),
                            Template_Section_ItemDao.Properties.Duplicate_reference_id.eq(duplicateReferenceId)
                    ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionItemsList;
    }

    /**
     * Children of any listed parent in one section with one item type, sorted by index_number;
     * null on error.
     */
    public synchronized List<Template_Section_Item> getTemplateSectionItemByParentIdAndItemTypeId(List<Long> parentIdList, Long templateSectionId, Long itemTypeId) {
        List<Template_Section_Item> sectionItemsList = null;
        try {
            databaseManager.openReadableDb();
            sectionItemsList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Parent_template_section_item_id.in(parentIdList),
                            Template_Section_ItemDao.Properties.Template_section_id.eq(templateSectionId),
                            Template_Section_ItemDao.Properties.Item_type_id.eq(itemTypeId)).orderAsc(Template_Section_ItemDao.Properties.Index_number).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionItemsList;
    }

    /**
     * First row with this server item id, or null; same lookup as getSectionItemBySectionItemId
     * but without synchronized.
     */
    public Template_Section_Item getTemplateSectionItemByTemplateSectionItemId(Long templateSectionItemId) {
        try {
            databaseManager.openReadableDb();
            List<Template_Section_Item> templateSectionItemList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Template_section_item_id.eq(templateSectionItemId)).list();

            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                return templateSectionItemList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * First item in the inspection template whose parent is the given item; when several exist,
     * the query's first one is returned.
     */
    public Template_Section_Item getTemplateSectionItemByParentTemplateSectionItemId(Long parentTemplateSectionItemId, Long inspectionTemplateId) {
        try {
            databaseManager.openReadableDb();
            List<Template_Section_Item> templateSectionItemList = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder()
                    .where(Template_Section_ItemDao.Properties.Parent_template_section_item_id.eq(parentTemplateSectionItemId),
                            Template_Section_ItemDao.Properties.Inspection_template_id.eq(inspectionTemplateId)).list();

            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                return templateSectionItemList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves the item, then renumbers the InspectionItem rows of its section and flags the entity
     * as changed. The section list is read after the save, so the saved flag values affect which
     * rows are numbered.
     */
    public void updateSingleTemplateSectionItem(Template_Section_Item templateSectionItem) {
        if (templateSectionItem != null) {
            databaseManager.daoSession.getTemplate_Section_ItemDao().update(templateSectionItem);
            List<Template_Section_Item> itemTypeList = getSectionItemOfInspectionItem(templateSectionItem.getTemplate_section_id());
            updateTemplateSectionIndexNumber(itemTypeList);
            EntityListDbManager dbManager = new EntityListDbManager(databaseManager);
            dbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Section_Item);
        }
    }
    /**
     * Copies index_number and sort_order from each model onto its stored row, found by server item
     * id, and writes them in one transaction. Models with no stored row are skipped, and
     * is_modified is not set here.
     */
    public void updateSortOrderOfTemplateSectionItem(List<TemplateSectionItemsModel> templateSectionItemsModelList) {
        List<Template_Section_Item> templateSectionItemList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (templateSectionItemsModelList != null && !templateSectionItemsModelList.isEmpty()) {
                for (TemplateSectionItemsModel templateSectionItemsModel : templateSectionItemsModelList) {
                    // Runs one query per model; only the first matching row is updated.
                    List<Template_Section_Item> templateSectionItem = databaseManager.daoSession.getTemplate_Section_ItemDao().queryBuilder().
                            where(Template_Section_ItemDao.Properties.Template_section_item_id.eq(templateSectionItemsModel.template_section_item_id)).list();
                    if (templateSectionItem != null && !templateSectionItem.isEmpty()) {
                        templateSectionItem.get(0).setIndex_number(templateSectionItemsModel.index_number);
                        templateSectionItem.get(0).setSort_order(templateSectionItemsModel.sort_order);
                        templateSectionItemList.add(templateSectionItem.get(0));
                    }
                }
                // Runs when the model list is non-empty, even if no stored row matched and the
                // list to write is empty.
                databaseManager.daoSession.getTemplate_Section_ItemDao().updateInTx(templateSectionItemList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
