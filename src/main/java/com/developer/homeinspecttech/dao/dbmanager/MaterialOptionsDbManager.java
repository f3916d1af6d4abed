/*
 * Keeps the local Material_Options table in step with the server and with offline edits, using
 * greenDAO through the shared DatabaseManager. Server sync goes through
 * bulkInsertOrUpdateMaterialOptions, which removes duplicate models, updates unmodified local rows
 * and inserts unknown ones. It also deletes unmodified rows that were not received and then hands
 * the info links to MaterialInfoLinksDbManager. The offline add and duplicate methods write rows
 * with server id 0, and those methods call EntityListDbManager.updateEntity for Material_Options.
 * updateMaterialCategoryId and updateSyncedMaterialOptions later copy server data back onto those
 * rows. Rows are matched by server id or, while that id is still 0, by local id, as chosen in the
 * two getKeyToMatchRecord overloads.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Material_Info_Links;
import com.developer.homeinspecttech.dao.db.Material_Info_LinksDao;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Material_OptionsDao;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.MaterialInfoLinksModel;
import com.developer.homeinspecttech.model.report.MaterialOptionsModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class MaterialOptionsDbManager {

    /**
     * Supplies daoSession and the bulk insert, update and delete helpers used throughout this
     * manager.
     */
    private final DatabaseManager databaseManager;
    private MaterialOptionsDbManager mInstance = null;

    public MaterialOptionsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Lazily creates one cached manager per object it is called on. The databaseManager argument
     * matters only on the first call, and later calls return the same object whatever is passed.
     */
    public synchronized MaterialOptionsDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new MaterialOptionsDbManager(databaseManager);
        }
        return mInstance;
    }

    //Set material_options values
    private Material_Options setMaterialOptions(MaterialOptionsModel data, Long id) {
        // Maps a server model onto an entity while keeping the given local id, which is null when
        // the row is not stored locally yet. The category app id is written as 0, and so is the
        // slot after the parent id, where the offline methods put 1.
        return new Material_Options(id, data.material_option_id, data.title, data.material_category_id, 0L, data.is_deleted, data.create_date, data.created_by, data.last_update_date, data.last_updated_by, data.sort_order, data.is_set, data.parent_material_option_id, 0, data.is_include_in_main_template, data.master_material_option_id);
    }

    public synchronized List<Material_Options> getMaterialOptionsByMaterialCategoryId(List<Long> materialCategoryIdList) {
        List<Material_Options> materialOptionsList = null;
        try {
            databaseManager.openReadableDb();
            // The category filter is a raw SQL string built with TextUtils.join, so ids [3, 5]
            // become "<column> IN (3,5)". Results are ordered by sort order, with ties broken by
            // server option id. Returns null if the query throws.
            materialOptionsList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(new WhereCondition.StringCondition(Material_OptionsDao.Properties.Material_category_id.columnName + " IN (" + TextUtils.join(",", materialCategoryIdList) + ")")).orderAsc(Material_OptionsDao.Properties.Sort_order, Material_OptionsDao.Properties.Material_option_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionsList;
    }

    public synchronized List<Material_Options> getMaterialOptionsByMaterialCategory(Material_Categories materialCategories) {
        List<Material_Options> materialOptionsList = null;
        try {

            databaseManager.openReadableDb();
            Pair<Property, Long> whereCondition = getKeyToMatchRecord(materialCategories);
            materialOptionsList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(whereCondition.first.eq(whereCondition.second)).orderAsc(Material_OptionsDao.Properties.Sort_order, Material_OptionsDao.Properties.Material_option_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionsList;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Material_Categories materialCategories) {
        // Unsynced categories have server id 0, so their options are matched on
        // Material_category_app_id against the category's local id. For example, local id 7 with
        // server id 0 matches Material_category_app_id = 7, while server id 42 matches
        // Material_category_id = 42.
        return materialCategories.getMaterial_category_id() == 0 ? new Pair<>(Material_OptionsDao.Properties.Material_category_app_id, materialCategories.getId()) : new Pair<>(Material_OptionsDao.Properties.Material_category_id, materialCategories.getMaterial_category_id());
    }

    public synchronized List<Material_Options> getMaterialOptionsByMaterialCategory(List<Long> materialOptionAppIds, Material_Categories materialCategories) {
        List<Material_Options> materialOptionsList = null;
        try {

            databaseManager.openReadableDb();
            Pair<Property, Long> whereCondition = getKeyToMatchRecord(materialCategories);
            // Narrows the category match to the given local option ids and uses the same ordering
            // as the single-category query.
            materialOptionsList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(whereCondition.first.eq(whereCondition.second), Material_OptionsDao.Properties.Id.in(materialOptionAppIds)).orderAsc(Material_OptionsDao.Properties.Sort_order, Material_OptionsDao.Properties.Material_option_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionsList;
    }

    public synchronized List<Material_Options> getMaterialOptionsByMasterMaterialOptionId(List<Long> masterMaterialOptionIds, Material_Categories materialCategories) {
        List<Material_Options> materialOptionsList = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> whereCondition = getKeyToMatchRecord(materialCategories);
            // Same category match, narrowed to options whose master_material_option_id is in the
            // given list.
            materialOptionsList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(whereCondition.first.eq(whereCondition.second), Material_OptionsDao.Properties.Master_material_option_id.in(masterMaterialOptionIds)).orderAsc(Material_OptionsDao.Properties.Sort_order, Material_OptionsDao.Properties.Material_option_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionsList;
    }

    //When syncing we cannot delete or modify any records if record is modified.
    public synchronized List<Material_Options> getNotModifiedMaterialOptionsByMaterialCategoryId(List<Long> materialCategoryIdList) {
        List<Material_Options> materialOptionsList = null;
        try {
            databaseManager.openReadableDb();
            // Adds Is_modified = 0 to the raw IN filter, so rows edited offline are never returned
            // here and so are never deleted through this query.
            materialOptionsList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(new WhereCondition.StringCondition(Material_OptionsDao.Properties.Material_category_id.columnName + " IN (" + TextUtils.join(",", materialCategoryIdList) + ")"), Material_OptionsDao.Properties.Is_modified.eq(0)).orderAsc(Material_OptionsDao.Properties.Sort_order, Material_OptionsDao.Properties.Material_option_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionsList;
    }

    public synchronized Material_Options getMaterialOptionByMaterialOptionId(long materialOptionId) {
        try {
            databaseManager.openReadableDb();
            // Matches only non-deleted rows. If several rows share the server id, the first one
            // returned is used. Returns null when none match or the query throws.
            List<Material_Options> materialOptionsList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(Material_OptionsDao.Properties.Material_option_id.eq(materialOptionId), Material_OptionsDao.Properties.Is_deleted.eq(0)).list();
            if (materialOptionsList != null && !materialOptionsList.isEmpty()) {
                return materialOptionsList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized List<Material_Options> getMaterialOptionNotInMaterialOptionId(List<Long> materialOptionIdList, List<Long> materialCategoryId) {
        List<Material_Options> checkDeleteDataModel = null;
        try {
            databaseManager.openReadableDb();

            // Three raw SQL conditions joined by AND: the server option id is outside the received
            // ids, the category is inside the given ids, and the row is not modified. For example,
            // received ids [10, 11] with category [3] select unmodified rows of category 3 whose
            // option id is neither 10 nor 11.
            checkDeleteDataModel = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(new WhereCondition.StringCondition(Material_OptionsDao.Properties.Material_option_id.columnName + " NOT IN (" + TextUtils.join(",", materialOptionIdList) + ")"), new WhereCondition.StringCondition(Material_OptionsDao.Properties.Material_category_id.columnName + " IN (" + TextUtils.join(",", materialCategoryId) + ")"), new WhereCondition.StringCondition(Material_OptionsDao.Properties.Is_modified.columnName + " = 0")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return checkDeleteDataModel;
    }

    public synchronized void bulkInsertOrUpdateMaterialOptions(List<MaterialOptionsModel> MaterialOptionsList, List<Long> materialCategoryIdList) {
        List<Material_Options> materialOptionsList1 = new ArrayList<>();
        List<Material_Options> materialOptionsList = new ArrayList<>();
        List<Long> materialOptionIdList = new ArrayList<>();
        List<MaterialInfoLinksModel> materialInfoLinksModelArrayList = new ArrayList<>();

        if (MaterialOptionsList != null && !MaterialOptionsList.isEmpty()) {
            // Duplicates are removed first, so each server id yields one entity and the cache
            // lookup below cannot queue two writes for the same local row.
            MaterialOptionsList = removeDuplicateRecord(MaterialOptionsList);
            //cache of the existing records of these material-categories.
            List<Material_Options> materialOptionsListFromDb = getMaterialOptionsByMaterialCategoryId(materialCategoryIdList);

            for (MaterialOptionsModel itemData : MaterialOptionsList) {
                //using stream to filter records in a single operation.
                Optional<Material_Options> materialOptionFromDb = StreamSupport.stream(materialOptionsListFromDb).filter(x -> x.getMaterial_option_id() == itemData.material_option_id).findFirst();
                // A matched row that was modified locally is skipped entirely, so offline edits
                // survive a sync. Its id is still recorded below, which keeps it out of the delete
                // step.
                if (materialOptionFromDb.isPresent()) {
                    //only add records which has is_modified = 0.
                    if (materialOptionFromDb.get().getIs_modified() == 0) {
                        // The update path keeps the existing local id, so the row is overwritten
                        // in place instead of duplicated.
                        materialOptionsList.add(setMaterialOptions(itemData, materialOptionFromDb.get().getId()));
                    }
                } else {
                    //new records don't have any local id yet, so pass null
                    materialOptionsList1.add(setMaterialOptions(itemData, null));
                }

                // Every received id is collected, whether its row is inserted, updated or skipped.
                // Both the delete query and the info-link sync use this list.
                materialOptionIdList.add(itemData.material_option_id);
                if (itemData.material_info_links != null && !itemData.material_info_links.isEmpty()) {
                    // Links are gathered for every received option, including options skipped
                    // because they were modified.
                    materialInfoLinksModelArrayList.addAll(itemData.material_info_links);
                }
            }
        }

        /**
         * delete not modified records of these material-categories which are no longer in the received list
         */
        List<Material_Options> deleteMaterialOptionList = getMaterialOptionNotInMaterialOptionId(materialOptionIdList, materialCategoryIdList);
        // Runs before the writes, and also when the received list is null or empty; in that case
        // the id list passed to the NOT IN clause is empty.
        deleteData(deleteMaterialOptionList);

        //records will be inserted/updated
        if (!materialOptionsList1.isEmpty()) {
            // New rows and existing rows go through separate calls, with the boolean set to true
            // only for the rows that had no local id.
            databaseManager.bulkInsertOrUpdate(materialOptionsList1, Material_Options.class, true);
        }

        if (!materialOptionsList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(materialOptionsList, Material_Options.class, false);
        }

        // Info links are synced last, scoped to the same categories and to the received option
        // ids.
        new MaterialInfoLinksDbManager(databaseManager).bulkInsertOrUpdateMaterialInfoLinks(materialInfoLinksModelArrayList, materialCategoryIdList, materialOptionIdList);

    }

    private synchronized List<MaterialOptionsModel> removeDuplicateRecord(List<MaterialOptionsModel> MaterialOptionsList) {
        // A TreeSet ordered by server option id rejects later entries whose id is already present,
        // so the first occurrence wins and the result comes out sorted by id. For example, ids [5,
        // 3, 5] give [3, 5], keeping the first 5.
        Set<MaterialOptionsModel> materialOptionsModelSet = new TreeSet<>((o1, o2) -> Long.compare(o1.material_option_id, o2.material_option_id));
        materialOptionsModelSet.addAll(MaterialOptionsList);
        return new ArrayList<>(materialOptionsModelSet);
    }

    public void deleteMaterialOption(List<Long> materialCategoryID) {
        // Removes the unmodified options of these categories together with their info links;
        // modified rows remain.
        List<Material_Options> materialOptionList = getNotModifiedMaterialOptionsByMaterialCategoryId(materialCategoryID);
        deleteData(materialOptionList);
    }

    private void deleteData(List<Material_Options> materialOptionList) {
        if (materialOptionList != null && !materialOptionList.isEmpty()) {
            // Info links refer to options by server option id, so those ids are collected from the
            // rows being deleted and the links are removed first.
            List<Long> materialOptionId = StreamSupport.stream(materialOptionList).map(Material_Options::getMaterial_option_id).collect(Collectors.toList());
            if (materialOptionId != null && !materialOptionId.isEmpty()) {
                databaseManager.bulkDeleteIn(Material_Info_Links.class, materialOptionId, Material_Info_LinksDao.Properties.Material_option_id);

            }
            // The options themselves are deleted only after their links.
            databaseManager.bulkDelete(materialOptionList, Material_Options.class);
        }
    }

    public synchronized long getMaterialOptionsByMaterialCategoryIdIsSet(Long materialCategoryId) {
        long materialOptionCount = 0;
        try {
            databaseManager.openReadableDb();
            // Counts the options of one category that have Is_set = 1. Returns 0 if the query
            // throws.
            materialOptionCount = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(Material_OptionsDao.Properties.Material_category_id.in(materialCategoryId), Material_OptionsDao.Properties.Is_set.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionCount;
    }

    public synchronized Material_Options addMaterialOptionOffline(String title, Material_Categories material_category, boolean isIncludeMaterialCategoryInMainTemplate) {
        // Reads the current user id through the stored user details, which must be present.
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        // An offline row has server id 0, empty dates and sort order 0, and both ids of its
        // category, so it is found before and after the category syncs. The current user is both
        // creator and updater, and the slot after the parent id is 1.
        Material_Options material_options = new Material_Options(null, 0L, title, material_category.getMaterial_category_id(), material_category.getId(), 0, "", userId, "", userId, 0, 0, 0L, 1, DataTypeUtil.getInstance().booleanToInt(isIncludeMaterialCategoryInMainTemplate), 0L);
        databaseManager.openWritableDb();
        // greenDAO's insert writes the generated local id back into material_options, so the
        // returned entity carries its new key.
        databaseManager.daoSession.getMaterial_OptionsDao().insert(material_options);
        // Reports the Material_Options change through EntityListDbManager after the insert.
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Options);
        return material_options;
    }

    public synchronized void addMaterialOptionsOffline(Material_Categories material_category, List<Pair<String, Boolean>> materialOptionList, boolean isIncludeMaterialCategoryInMainTemplate) {
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        List<Material_Options> material_options_list = new ArrayList<>();
        int sortOrder = 0;
        // Null pairs and pairs with a null title or flag are skipped without using a sort slot, so
        // [a, null, b] get sort orders 1 and 2.
        for (Pair<String, Boolean> itemData : materialOptionList) {
            if (itemData != null && itemData.first != null && itemData.second != null) {
                sortOrder += 1;
                // The Boolean becomes Is_set (true gives 1). The other fields follow the single
                // offline add.
                material_options_list.add(new Material_Options(null, 0L, itemData.first, material_category.getMaterial_category_id(), material_category.getId(), 0, "", userId, "", userId, sortOrder, itemData.second ? 1 : 0, 0L, 1, DataTypeUtil.getInstance().booleanToInt(isIncludeMaterialCategoryInMainTemplate), 0L));
            }
        }
        databaseManager.openWritableDb();
        // All rows are inserted in one transaction.
        databaseManager.daoSession.getMaterial_OptionsDao().insertInTx(material_options_list);
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Options);
    }

    public synchronized List<Template_Section_Item> updateMaterialOptionsOffline(List<Material_Options> isUpdatedMaterialOptionList, List<Long> isSetMaterialOptionsIdList, Material_Categories material_categories, Inspection_Templates inspectionTemplates) {
        List<Template_Section_Item> ignoredSectionItemList = new ArrayList<>();
        if (isUpdatedMaterialOptionList != null && !isUpdatedMaterialOptionList.isEmpty()) {
            boolean isRecordUpdated = false;
            for (Material_Options itemMaterialOption : isUpdatedMaterialOptionList) {
                if (itemMaterialOption != null) {
                    // Rows loaded before a sync may still hold server ids of 0. Re-reading the
                    // stored row picks up ids written since then; if nothing is found, the item
                    // keeps its current ids.
                    if (itemMaterialOption.getMaterial_option_id() == 0 || itemMaterialOption.getMaterial_category_id() == 0) {
                        Material_Options materialOptionByMaterialOption = getMaterialOptionByMaterialOption(itemMaterialOption);
                        if (materialOptionByMaterialOption != null) {
                            itemMaterialOption.setMaterial_option_id(materialOptionByMaterialOption.getMaterial_option_id());
                            itemMaterialOption.setMaterial_category_id(materialOptionByMaterialOption.getMaterial_category_id());
                        }
                    }

                    // isSetMaterialOptionsIdList holds local ids. Options that are newly selected
                    // get is_set 1 and are marked modified.
                    if (itemMaterialOption.getIs_set() != 1 && isSetMaterialOptionsIdList.contains(itemMaterialOption.getId())) {
                        itemMaterialOption.setIs_set(1);
                        itemMaterialOption.setIs_modified(1);
                        isRecordUpdated = true;
                    } else if (itemMaterialOption.getIs_set() == 1 && !isSetMaterialOptionsIdList.contains(itemMaterialOption.getId())) {
                        // Options that are newly deselected are cleared and marked modified, and
                        // their comment data for this template is deleted. The section items
                        // returned by that delete are collected for the caller.
                        isRecordUpdated = true;
                        itemMaterialOption.setIs_set(0);
                        itemMaterialOption.setIs_modified(1);
                        ignoredSectionItemList.addAll(new MaterialItemCommentMasterDbManager(databaseManager).deleteMaterialItemCommentMasterData(itemMaterialOption, inspectionTemplates));
                    } else if (material_categories.getMaterial_selection_format_id() == EnumConstant.MaterialCategoryTypeEnum.TextField.getId() || material_categories.getMaterial_selection_format_id() == EnumConstant.MaterialCategoryTypeEnum.DateTimePicker.getId()) {
                        // For text field and date-time picker categories, the option is marked
                        // modified even when its selection state is unchanged.
                        itemMaterialOption.setIs_modified(1);
                        isRecordUpdated = true;
                    }
                }
            }

            /**
             * update complete list of material-option with is_set and is_modified flag
             */
            if (isRecordUpdated) {
                // The whole input list is written in one transaction, not just the changed rows,
                // and only when at least one row changed. The entity change is reported
                // afterwards.
                databaseManager.daoSession.getMaterial_OptionsDao().updateInTx(isUpdatedMaterialOptionList);
                new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Options);
            }
        }
        // Empty when the input list is null or empty, or when no option was deselected.
        return ignoredSectionItemList;
    }

    public void updateMaterialOptionOffline(List<Material_Options> materialOptionsList) {
        try {
            if (materialOptionsList != null && !materialOptionsList.isEmpty()) {
                databaseManager.openWritableDb();
                // Writes the given rows in one transaction and then reports the entity change.
                // Failures are printed and swallowed.
                databaseManager.daoSession.getMaterial_OptionsDao().updateInTx(materialOptionsList);
                new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateMaterialCategoryId(Material_Categories material_categories) {
        try {
            databaseManager.openWritableDb();
            // Every option linked by the category's local id receives the category's current
            // server id, so later matches on Material_category_id find these options.
            List<Material_Options> materialOptionList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(Material_OptionsDao.Properties.Material_category_app_id.in(material_categories.getId())).list();
            if (materialOptionList != null && !materialOptionList.isEmpty()) {
                for (Material_Options itemMaterialOption : materialOptionList) {
                    itemMaterialOption.setMaterial_category_id(material_categories.getMaterial_category_id());
                }
                databaseManager.daoSession.getMaterial_OptionsDao().updateInTx(materialOptionList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Material_Options getMaterialOptionByMaterialOption(Material_Options optionFromDb) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> whereCondition = getKeyToMatchRecord(optionFromDb);
            if (whereCondition.first != null) {
                // Returns the first non-deleted row matching the chosen key, or null.
                List<Material_Options> materialOptionsList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(whereCondition.first.eq(whereCondition.second), Material_OptionsDao.Properties.Is_deleted.eq(0)).list();
                if (materialOptionsList != null && !materialOptionsList.isEmpty()) {
                    return materialOptionsList.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Material_Options optionFromDb) {
        // Options whose server id is 0 are matched by local Id; all others are matched by
        // Material_option_id.
        return optionFromDb.getMaterial_option_id() == 0 ? new Pair<>(Material_OptionsDao.Properties.Id, optionFromDb.getId()) : new Pair<>(Material_OptionsDao.Properties.Material_option_id, optionFromDb.getMaterial_option_id());
    }

    public synchronized List<Material_Options> getModifiedMaterialOption() {
        List<Material_Options> materialOptionList = null;
        try {
            databaseManager.openReadableDb();
            // Returns all rows flagged as modified, across every category, or null if the query
            // throws.
            materialOptionList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(Material_OptionsDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionList;
    }

    public void updateSyncedMaterialOptions(List<MaterialOptionsModel> materialOptionsModelList) {
        List<Material_Options> updateMaterialOptionList = new ArrayList<>();
        try {
            if (materialOptionsModelList != null && !materialOptionsModelList.isEmpty()) {
                // The modified rows are read once, and each server model is then matched against
                // them.
                List<Material_Options> materialOptionsList = getModifiedMaterialOption();
                for (MaterialOptionsModel itemData : materialOptionsModelList) {
                    if (materialOptionsList != null && !materialOptionsList.isEmpty()) {
                        for (Material_Options itemMaterialOption : materialOptionsList) {
                            // material_option_app_id is compared with the local id. The first
                            // match is rebuilt from the server model with the same local id. A
                            // model with no matching modified row is ignored.
                            if (itemData.material_option_app_id == itemMaterialOption.getId()) {
                                updateMaterialOptionList.add(setMaterialOptions(itemData, itemMaterialOption.getId()));
                                break;
                            }
                        }
                    }
                }
            }

            if (!updateMaterialOptionList.isEmpty()) {
                // These rows only update existing records, since every rebuilt row keeps an
                // existing local id.
                databaseManager.bulkInsertOrUpdate(updateMaterialOptionList, Material_Options.class, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized List<Material_Options> getModifiedMaterialOptionsByMaterialCategoryId(List<Long> materialCategoryIdList) {
        List<Material_Options> materialOptionsList = null;
        try {
            databaseManager.openReadableDb();
            // Counterpart of the not-modified query: only rows with Is_modified = 1 in the given
            // categories, using the same raw IN filter and ordering.
            materialOptionsList = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(new WhereCondition.StringCondition(Material_OptionsDao.Properties.Material_category_id.columnName + " IN (" + TextUtils.join(",", materialCategoryIdList) + ")"), Material_OptionsDao.Properties.Is_modified.eq(1)).orderAsc(Material_OptionsDao.Properties.Sort_order, Material_OptionsDao.Properties.Material_option_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionsList;
    }

    public synchronized long getModifiedMaterialOptionCount() {
        long materialOptionCount = 0;
        try {
            // Counts modified rows over all categories, using daoSession without opening the
            // database first. Returns 0 if the query throws.
            materialOptionCount = databaseManager.daoSession.getMaterial_OptionsDao().queryBuilder().where(Material_OptionsDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialOptionCount;
    }

    public void removeMaterialOptionsByMaterialCategoryId(List<Long> materialCategoryIdList) {
        //if material-category doesn't exist any more, delete its not modified material-options and their info links.
        List<Material_Options> materialOptionsList = getNotModifiedMaterialOptionsByMaterialCategoryId(materialCategoryIdList);
        if (materialOptionsList != null && !materialOptionsList.isEmpty()) {
            // Does the same removal as deleteMaterialOption, except that the links are removed
            // through MaterialInfoLinksDbManager, using the collected server option ids, before
            // the options themselves.
            List<Long> materialOptionIdList = StreamSupport.stream(materialOptionsList).map(Material_Options::getMaterial_option_id).collect(Collectors.toList());
            new MaterialInfoLinksDbManager(databaseManager).removeMaterialInfoLinksByMaterialOptionId(materialOptionIdList);
            databaseManager.bulkDelete(materialOptionsList, Material_Options.class);
        }


    }


    public void duplicateMaterialOptionsOffline(Material_Categories material_category, Material_Categories duplicateMaterialCategoryId) {
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        // The second category is the source. Its options come back ordered by sort order and then
        // option id, so renumbering from 1 below keeps that order.
        List<Material_Options> optionFromDbList = getMaterialOptionsByMaterialCategory(duplicateMaterialCategoryId);
        List<Material_Options> material_options_list = new ArrayList<>();
        // Nothing is written or reported when the source has no options or the read failed.
        if (optionFromDbList != null && !optionFromDbList.isEmpty()) {
            int sortOrder = 0;
            for (Material_Options itemData : optionFromDbList) {
                if (itemData != null) {
                    sortOrder += 1;
                    // Titles are copied only when the target category is MultiSelect; other
                    // formats start with an empty title.
                    String title = material_category.getMaterial_selection_format_id() == EnumConstant.MaterialCategoryTypeEnum.MultiSelect.getId() ? itemData.getTitle() : "";
                    // Copies start unset, carry 1 after the parent id like other offline rows, and
                    // get 0 for the include flag. They keep the source's parent and master ids.
                    material_options_list.add(new Material_Options(null, 0L, title, material_category.getMaterial_category_id(), material_category.getId(), 0, "", userId, "", userId, sortOrder, 0, itemData.getParent_material_option_id(), 1, 0, itemData.getMaster_material_option_id()));
                }
            }
            databaseManager.openWritableDb();
            databaseManager.daoSession.getMaterial_OptionsDao().insertInTx(material_options_list);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Options);
        }
    }
}
