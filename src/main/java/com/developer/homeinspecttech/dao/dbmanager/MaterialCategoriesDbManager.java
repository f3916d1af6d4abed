/*
 * Stores and queries material category rows through greenDAO, and keeps the local table in step
 * with server models while recording offline edits. Most read methods open a readable database,
 * build a query on the Material_Categories DAO, print and swallow any exception, and return null
 * on failure. The sync path is bulkInsertOrUpdateMaterialCategories. It removes duplicate models,
 * matches each model to a stored row by material_category_id, splits the models into insert and
 * update lists, can delete rows the server no longer lists, and then passes options and media to
 * their own managers. Offline edits set is_modified to 1 and notify EntityListDbManager of the
 * Material_Categories entity. updateSyncedMaterialCategory later rewrites those rows from server
 * models, matching each model's app id to the local key.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories_MediaDao;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.MaterialCategoriesMediaModel;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.report.MaterialOptionsModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * MaterialCategoriesDbManager class manage db operation for MaterialCategories entity
 */

public class MaterialCategoriesDbManager {

    /**
     * Cache used by getInstance. The field is not static, so each MaterialCategoriesDbManager
     * object holds its own cached instance.
     */
    private MaterialCategoriesDbManager mInstance = null;
    /**
     * The single handle for all database work. Every query goes through its daoSession, and most
     * methods first call openReadableDb or openWritableDb on it.
     */
    private final DatabaseManager databaseManager;

    /**
     * Other methods build sibling managers (options, media, entity list, comment master) the same
     * way, handing each this same DatabaseManager.
     */
    public MaterialCategoriesDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Return instance of MaterialCategoriesDbManager
     *
     * @param databaseManager = Instance of DatabaseManager
     */
    public synchronized MaterialCategoriesDbManager getInstance(DatabaseManager databaseManager) {
        // Only the databaseManager from the first call is used. Once mInstance is set, later
        // arguments are ignored and the cached object is returned.
        if (mInstance == null) {
            mInstance = new MaterialCategoriesDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Assign updated record to current Material_Categories object
     *
     * @param materialCategoriesModel = materialCategoriesModel
     * @param appId                   = appId of material category object
     */
    private Material_Categories setMaterialCategories(MaterialCategoriesModel materialCategoriesModel, Long appId, Integer is_skipped) {
        // Builds an entity from a server model. A null appId makes greenDAO assign a new local key
        // on insert, while a non-null one overwrites that row. Is_modified is fixed to 0 and
        // duplicate_reference_app_id to 0L, so the row reads as in step with the server.
        // is_skipped is a local value carried over by the caller, so a sync does not reset it.
        return new Material_Categories(appId, materialCategoriesModel.material_category_id, materialCategoriesModel.parent_id, materialCategoriesModel.title, materialCategoriesModel.is_include,
                materialCategoriesModel.template_section_id, materialCategoriesModel.is_deleted, materialCategoriesModel.create_date, materialCategoriesModel.created_by,
                materialCategoriesModel.last_update_date, materialCategoriesModel.last_updated_by, materialCategoriesModel.sort_order, 0, is_skipped,
                materialCategoriesModel.is_bookmark, materialCategoriesModel.material_selection_format_id, materialCategoriesModel.is_include_in_library, materialCategoriesModel.duplicate_reference_id, 0L, materialCategoriesModel.parent_associated_material_id, materialCategoriesModel.is_main_material, materialCategoriesModel.master_material_category_id, materialCategoriesModel.description, materialCategoriesModel.is_display_in_report);
    }

    /**
     * Get MaterialCategories List By TemplateSectionId
     *
     * @param templateSectionIdList = templateSectionId list
     * @return Material_Categories list by (by template section id)
     */
    public synchronized List<Material_Categories> getMaterialCategoriesByTemplateSectionId(List<Long> templateSectionIdList) {
        // Stays null if the query throws, so callers must handle null as well as an empty list.
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // The IN clause is raw SQL built by joining the ids with commas; for example [3, 7]
            // gives "IN (3,7)". Rows of every include and delete state are returned, sorted by
            // sort_order with material_category_id as the tie-breaker.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Material_CategoriesDao.Properties.Template_section_id.columnName + " IN (" + TextUtils.join(",", templateSectionIdList) + ")"))
                    .orderAsc(Material_CategoriesDao.Properties.Sort_order, Material_CategoriesDao.Properties.Material_category_id)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Get MaterialCategories List By TemplateSectionId
     *
     * @param materialCategoryAppIdList = materialCategoryAppId list
     * @param templateSectionId         = templateSectionId
     * @return Material_Categories list by (templateSectionId)
     */
    public synchronized List<Material_Categories> getMaterialCategoriesByTemplateSectionId(List<Long> materialCategoryAppIdList, Long templateSectionId) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Matches on local primary keys, not server ids, and only inside one section.
            // greenDAO's in() binds the ids as parameters here, unlike the joined string above.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder().where(Material_CategoriesDao.Properties.Id.in(materialCategoryAppIdList),
                    Material_CategoriesDao.Properties.Template_section_id.eq(templateSectionId)).orderAsc(Material_CategoriesDao.Properties.Sort_order, Material_CategoriesDao.Properties.Material_category_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }


    /**
     * Get MaterialCategory which are not in passed MaterialCategoryId
     *
     * @param materialCategoryIdList = materialCategoryId list
     * @param sectionId              = template_section_id list
     * @return removed deleted Material Category
     */
    public synchronized List<Material_Categories> getMaterialCategoryNotInMaterialCategoryId(List<Long> materialCategoryIdList, List<Long> sectionId) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Finds rows in the given sections whose server id is missing from the incoming list
            // and that have no local edits. For example, with incoming ids [5, 9] and stored
            // unmodified rows 5, 9 and 12, only row 12 comes back. In SQLite an empty NOT IN list
            // is true, so an empty id list selects every unmodified row of those sections.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Material_CategoriesDao.Properties.Material_category_id.columnName + " NOT IN (" + TextUtils.join(",", materialCategoryIdList) + ")"),
                            new WhereCondition.StringCondition(Material_CategoriesDao.Properties.Template_section_id.columnName + " IN (" + TextUtils.join(",", sectionId) + ")"),
                            Material_CategoriesDao.Properties.Is_modified.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Get Material Categories By Material Categories
     *
     * @param materialCategories = materialCategories
     * @return material category object
     */

    public synchronized Material_Categories getMaterialCategoriesByMaterialCategories(Material_Categories materialCategories) {
        // A null argument gives null with no query run.
        if (materialCategories != null) {
            List<Material_Categories> materialCategoriesList = null;
            try {
                databaseManager.openReadableDb();
                // Picks the server id or the local key as the lookup column, depending on whether
                // the row has synced yet.
                Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(materialCategories);
                if (keyToMatchRecord.first != null) {
                    // Rows flagged deleted are excluded, and only the first match is returned.
                    materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder()
                            .where(keyToMatchRecord.first.eq(keyToMatchRecord.second), Material_CategoriesDao.Properties.Is_deleted.eq(0)).list();

                    if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                        return materialCategoriesList.get(0);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return null;
    }


    /**
     * A row created offline still has server id 0, so it can only be found by its local key; once
     * synced, its server id is used. Example: id 14 with server id 0 matches on Id = 14, while
     * server id 230 matches on material_category_id = 230.
     */
    private Pair<Property, Long> getKeyToMatchRecord(Material_Categories materialCategories) {
        if (materialCategories.getMaterial_category_id() == 0) {
            return new Pair<>(Material_CategoriesDao.Properties.Id, materialCategories.getId());
        } else {
            return new Pair<>(Material_CategoriesDao.Properties.Material_category_id, materialCategories.getMaterial_category_id());
        }
    }

    /**
     * Bulk insert of Material Category list
     *
     * @param materialCategoriesList  = materialCategoriesModel list
     * @param templateSectionIdList   = templateSectionId list
     * @param isPerformDeleteOperation = perform Delete Operation
     */
    public synchronized void bulkInsertOrUpdateMaterialCategories(List<MaterialCategoriesModel> materialCategoriesList, List<Long> templateSectionIdList, boolean isPerformDeleteOperation) {
        List<Material_Categories> updateMaterialCategories = new ArrayList<>();
        List<Material_Categories> insertMaterialCategories = new ArrayList<>();
        List<MaterialOptionsModel> materialOptionsModelList = new ArrayList<>();
        List<MaterialCategoriesMediaModel> materialCategoriesMediaModelList = new ArrayList<>();
        // Receives every incoming server id, whether the model is inserted, updated or left alone.
        // It drives both the delete query and the option and media sync below.
        List<Long> materialCategoryIdList = new ArrayList<>();

        // With a null or empty model list the matching is skipped, but a requested delete still
        // runs with an empty id list. That clears every unmodified row of the given sections.
        if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {

            //removed duplicate record form model list
            materialCategoriesList = removeDuplicateRecord(materialCategoriesList);

            //get MaterialCategories List
            List<Material_Categories> materialCategoriesList1 = getMaterialCategoriesByTemplateSectionId(templateSectionIdList);

            //find matching materialCategory if its not exists add in insert list and if exists add in update list
            for (MaterialCategoriesModel materialCategoriesModel : materialCategoriesList) {
                // A linear search over the stored rows of the sections for the first one with the
                // same server id; that row decides between insert and update.
                Optional<Material_Categories> matchMaterialCategories = StreamSupport.stream(materialCategoriesList1).filter(r -> r.getMaterial_category_id() == materialCategoriesModel.material_category_id).findFirst();
                // Insert case: a new local row with a null key and is_skipped 0.
                if (!matchMaterialCategories.isPresent()) {
                    insertMaterialCategories.add(setMaterialCategories(materialCategoriesModel, null, 0));
                } else if (matchMaterialCategories.get().getIs_modified() == 0) {
                    // Update case: the stored local key and is_skipped are kept. A stored row with
                    // is_modified set to 1 matches neither branch, so its offline edit is not
                    // overwritten.
                    updateMaterialCategories.add(setMaterialCategories(materialCategoriesModel, matchMaterialCategories.get().getId(), matchMaterialCategories.get().getIs_skipped()));
                }

                //add materialCategoryId in materialCategoryIdList
                materialCategoryIdList.add(materialCategoriesModel.material_category_id);

                //add all materialOptionsModel in materialOptionsModelList
                if (materialCategoriesModel.material_options != null && !materialCategoriesModel.material_options.isEmpty()) {
                    // Options from all models are gathered into one list for a single bulk call.
                    materialOptionsModelList.addAll(materialCategoriesModel.material_options);
                }

                if (materialCategoriesModel.material_categories_media != null && !materialCategoriesModel.material_categories_media.isEmpty()) {
                    // Media from all models are gathered the same way.
                    materialCategoriesMediaModelList.addAll(materialCategoriesModel.material_categories_media);
                }
            }
        }

        // Stale rows and their children are deleted before the new and updated rows are written.
        if (isPerformDeleteOperation) {
            //get material categories which are not in Material categories list
            List<Material_Categories> materialCategoriesList2 = getMaterialCategoryNotInMaterialCategoryId(materialCategoryIdList, templateSectionIdList);

            //delete materialCategories
            deleteData(materialCategoriesList2);
        }

        if (!insertMaterialCategories.isEmpty()) {
            // New rows and existing rows go through the same bulk helper, told apart only by the
            // third argument (true here, false below).
            databaseManager.bulkInsertOrUpdate(insertMaterialCategories, Material_Categories.class, true);
        }

        if (!updateMaterialCategories.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateMaterialCategories, Material_Categories.class, false);
        }


        if (!materialOptionsModelList.isEmpty()) {
            // Options are passed on only when at least one model carried some, together with the
            // full incoming id list.
            MaterialOptionsDbManager materialOptionsDbManager = new MaterialOptionsDbManager(databaseManager);
            materialOptionsDbManager.bulkInsertOrUpdateMaterialOptions(materialOptionsModelList, materialCategoryIdList);
        }

        // Unlike options, the media manager is always called, even with an empty media list, with
        // the full id list and a true flag.
        MaterialCategoriesMediaDbManager materialCategoriesMediaDbManager = new MaterialCategoriesMediaDbManager(databaseManager);
        materialCategoriesMediaDbManager.bulkInsertOrUpdate(materialCategoriesMediaModelList, materialCategoryIdList, true);
    }

    /**
     * Remove duplicate data from list
     *
     * @param materialCategoriesModelList = materialCategories list
     * @return removed duplicate record form model list
     */
    private synchronized List<MaterialCategoriesModel> removeDuplicateRecord(List<MaterialCategoriesModel> materialCategoriesModelList) {
        // Models with equal material_category_id compare as 0, so a later model is dropped when
        // compared against the earlier one. Kept models are collected in input order.
        Set<MaterialCategoriesModel> set = new TreeSet<>((o1, o2) -> Long.compare(o1.material_category_id, o2.material_category_id));
        List<MaterialCategoriesModel> uniqueList = new ArrayList<>();
        // Example: models with ids [4, 7, 4] give [4, 7], keeping the first model with id 4.
        for (MaterialCategoriesModel model : materialCategoriesModelList) {
            if (set.add(model)) {
                uniqueList.add(model);
            }
        }
        return uniqueList;
    }

    /**
     * delete materialCategories from db
     *
     * @param materialCategoriesList = materialCategories list
     */
    private void deleteData(List<Material_Categories> materialCategoriesList) {
        // A null or empty list does nothing.
        if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
            // The rows' server ids are used to find their child options and media.
            List<Long> materialCategoryIdList = StreamSupport.stream(materialCategoriesList).map(Material_Categories::getMaterial_category_id).collect(Collectors.toList());
            if (materialCategoryIdList != null && !materialCategoryIdList.isEmpty()) {
                // Children go first: options by server id, then media for those ids through
                // bulkDeleteInIsModify, which gets the value 0 and the media Is_modified column.
                new MaterialOptionsDbManager(databaseManager).deleteMaterialOption(materialCategoryIdList);
                databaseManager.bulkDeleteInIsModify(Material_Categories_Media.class, materialCategoryIdList, 0, Material_Categories_MediaDao.Properties.Material_category_id, Material_Categories_MediaDao.Properties.Is_modified);
            }
            // The category rows themselves are removed last, after their children.
            databaseManager.bulkDelete(materialCategoriesList, Material_Categories.class);
        }
    }

    /**
     * Get unanswered MaterialCategories List By TemplateSectionId
     *
     * @param templateSectionId = templateSectionId
     * @return Material_Categories list by (templateSectionId) which are not answered.
     */
    public synchronized List<Material_Categories> getUnansweredMaterialCategoriesByTemplateSectionId(Long templateSectionId) {
        // Null when the query fails.
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // in() with one section id behaves like eq. Rows must be included and not skipped.
            // Deleted rows are not filtered out, and no order is applied.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder().where(Material_CategoriesDao.Properties.Template_section_id.in(templateSectionId),
                    Material_CategoriesDao.Properties.Is_include.eq(1), Material_CategoriesDao.Properties.Is_skipped.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Return associated MaterialCategories List By MaterialCategoryId
     *
     * @param materialCategoryId  = materialCategoryId list
     * @param template_section_id = template_section_id
     * @return associated MaterialCategories List
     */
    public List<Material_Categories> getAssociatedMaterialCategories(List<Long> materialCategoryId, Long template_section_id) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Finds rows whose parent_id is one of the given ids in one section, keeping only
            // included, undeleted ones in sort order.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder()
                    .where(Material_CategoriesDao.Properties.Parent_id.in(materialCategoryId),
                            Material_CategoriesDao.Properties.Template_section_id.eq(template_section_id),
                            Material_CategoriesDao.Properties.Is_include.eq(1),
                            Material_CategoriesDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Material_CategoriesDao.Properties.Sort_order, Material_CategoriesDao.Properties.Material_category_id)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Return associated MaterialCategories List By MaterialCategoryId
     *
     * @param materialCategoryId  = materialCategoryId list
     * @param template_section_id = template_section_id
     * @return associated MaterialCategories List
     */
    public List<Material_Categories> getAssociatedMaterialCategoriesByParentId(List<Long> materialCategoryId, Long template_section_id) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Same parent match as above, but the include flag is ignored and no order is applied.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder()
                    .where(Material_CategoriesDao.Properties.Parent_id.in(materialCategoryId),
                            Material_CategoriesDao.Properties.Template_section_id.eq(template_section_id),
                            Material_CategoriesDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Return materialCategories list for all section
     *
     * @param masterMaterialCategoryId = materialCategoryId list
     * @param templateSectionIds       = template_section_id list
     * @return associated MaterialCategories List
     */
    public List<Material_Categories> getMaterialCategoriesForAllSection(List<Long> masterMaterialCategoryId, List<Long> templateSectionIds) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Rows sharing a master category across several sections. Only originals are returned:
            // both duplicate reference columns must be 0.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder()
                    .where(Material_CategoriesDao.Properties.Master_material_category_id.in(masterMaterialCategoryId),
                            Material_CategoriesDao.Properties.Template_section_id.in(templateSectionIds),
                            Material_CategoriesDao.Properties.Duplicate_reference_app_id.eq(0),
                            Material_CategoriesDao.Properties.Duplicate_reference_id.eq(0),
                            Material_CategoriesDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Get Bookmarked MaterialCategories List By TemplateSectionId
     *
     * @param templateSectionId = templateSectionId
     * @return Material_Categories list by (templateSectionId) which are included and bookmarked.
     */
    public synchronized List<Material_Categories> getBookmarkedMaterialCategoriesByTemplateSectionId(Long templateSectionId) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Any nonzero is_bookmark counts as bookmarked, and only included rows qualify.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder().where(Material_CategoriesDao.Properties.Template_section_id.in(templateSectionId),
                    Material_CategoriesDao.Properties.Is_include.eq(1), Material_CategoriesDao.Properties.Is_bookmark.notEq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * List form of the bookmark query. A null or empty id list returns null without touching the
     * database.
     */
    public synchronized List<Material_Categories> getBookmarkedMaterialCategoriesByTemplateSectionId(List<Long> templateSectionIds) {
        List<Material_Categories> materialCategoriesList = null;
        if (templateSectionIds != null && !templateSectionIds.isEmpty()) {
            try {
                databaseManager.openReadableDb();
                materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder()
                        .where(Material_CategoriesDao.Properties.Template_section_id.in(templateSectionIds),
                                Material_CategoriesDao.Properties.Is_include.eq(1), Material_CategoriesDao.Properties.Is_bookmark.notEq(0)).list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return materialCategoriesList;
    }

    /**
     * get the MaterialCategories List by templateSectionId for duplicate all material
     *
     * @param templateSectionId = templateSectionId
     * @return included, not deleted and not duplicated Material_Categories list
     */
    public synchronized List<Material_Categories> getMaterialCategoriesByTemplateSectionIdForAllMaterialDuplicate(Long templateSectionId) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Only included, undeleted originals of one section, in sort order.
            // duplicateAllMaterialCategoryOffline copies them in this order.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder().where(
                    Material_CategoriesDao.Properties.Template_section_id.eq(templateSectionId), Material_CategoriesDao.Properties.Duplicate_reference_id.eq(0),
                    Material_CategoriesDao.Properties.Duplicate_reference_app_id.eq(0), Material_CategoriesDao.Properties.Is_include.eq(1), Material_CategoriesDao.Properties.Is_deleted.eq(0)).orderAsc(Material_CategoriesDao.Properties.Sort_order,
                    Material_CategoriesDao.Properties.Material_category_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * return associate material based on the parent associated material ID
     *
     * @param materialCategoryId = materialCategoryId
     * @return Material_Categories list which are associate.
     */
    public synchronized List<Material_Categories> getAssociatedMaterialCategories(Long materialCategoryId) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Finds rows that point to a parent through parent_associated_material_id. Duplicates,
            // excluded rows and deleted rows are left out.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder().where(
                    Material_CategoriesDao.Properties.Parent_associated_material_id.eq(materialCategoryId), Material_CategoriesDao.Properties.Duplicate_reference_app_id.eq(0),
                    Material_CategoriesDao.Properties.Duplicate_reference_id.eq(0), Material_CategoriesDao.Properties.Is_include.eq(1), Material_CategoriesDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Get All MaterialCategories List By TemplateSectionId
     *
     * @param templateSectionId = templateSectionId
     * @return all Material_Categories list by (templateSectionId)
     */
    public synchronized List<Material_Categories> getMaterialCategoriesByTemplateSectionId(Long templateSectionId) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Every row of the section, including deleted and excluded ones. Its size sets the
            // next sort order when adding or duplicating offline.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder().where(
                    Material_CategoriesDao.Properties.Template_section_id.eq(templateSectionId)).orderAsc(Material_CategoriesDao.Properties.Sort_order,
                    Material_CategoriesDao.Properties.Material_category_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Get Media from MaterialCategoriesMediaId
     *
     * @param Id = MaterialCategoriesMedia Primary Key
     * @return Material_Categories_Media by MaterialCategoriesMediaId
     */
    public synchronized Material_Categories_Media getMediaFromMaterialCategoriesMediaById(Long Id) {
        try {
            // Looks up a media row by local key on the existing session and returns the first
            // match. A missing row or any exception gives null.
            List<Material_Categories_Media> materialCategoriesMediaList = databaseManager.daoSession.getMaterial_Categories_MediaDao().
                    queryBuilder().where(Material_Categories_MediaDao.Properties.Id.eq(Id)).list();
            if (!ValidationUtil.isNullOrEmpty(materialCategoriesMediaList)) {
                return materialCategoriesMediaList.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Add material category offline
     *
     * @param title                of category
     * @param materialSelectionId  = materialSelectionId
     * @param templateSectionId    = templateSectionId
     * @param materialOptionsList  = list of material options
     * @param mediaModelList       = List of media
     * @param isIncludeInLibrary   = is include in library
     * @param inspectionTemplateId = inspectionTemplateId
     */
    public synchronized Material_Categories addMaterialCategoryOffline(String title, String materialCategoryDescription, int materialSelectionId, Long inspectionTemplateId,
                                                                       Long templateSectionId, List<Pair<String, Boolean>> materialOptionsList, List<MediaModel> mediaModelList, boolean isIncludeInLibrary, boolean isDisplayInReport) {
        // The creating and updating user comes from the stored login details.
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        // The new row goes after every existing row of the section. For example, 4 stored rows
        // give sort order 5, and an empty or failed query gives 1.
        int totalMaterialCategoryCount = 1;
        List<Material_Categories> materialCategories = getMaterialCategoriesByTemplateSectionId(templateSectionId);
        if (materialCategories != null && !materialCategories.isEmpty()) {
            totalMaterialCategoryCount = materialCategories.size() + 1;
        }
        // A local-only row: null key, server id 0, included, not deleted, empty dates, is_modified
        // 1, not skipped, not bookmarked. The library and report flags come from the booleans as
        // ints. Because the server id is 0, later lookups find it by its local key.
        Material_Categories addedMaterialCategory = new Material_Categories(null, 0L, 0L, title, 1, templateSectionId, 0, "", userId, "",
                userId, totalMaterialCategoryCount, 1, 0, 0, materialSelectionId,
                DataTypeUtil.getInstance().booleanToInt(isIncludeInLibrary), 0L, 0L, 0L, 0, 0L, materialCategoryDescription, DataTypeUtil.getInstance().booleanToInt(isDisplayInReport));

        //get database instance and insert Data
        databaseManager.openWritableDb();
        // greenDAO writes the generated key back into the entity. The option and media managers
        // below depend on that key, so insertion must come first.
        databaseManager.daoSession.getMaterial_CategoriesDao().insert(addedMaterialCategory);

        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        // Flags the Material_Categories entity type as changed for the sync machinery.
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Material_Categories);

        //add material options in offline
        MaterialOptionsDbManager materialOptionsDbManager = new MaterialOptionsDbManager(databaseManager);
        // Options are created for the newly inserted category, with the same library flag.
        materialOptionsDbManager.addMaterialOptionsOffline(addedMaterialCategory, materialOptionsList, isIncludeInLibrary);

        //add material media in offline
        MaterialCategoriesMediaDbManager materialCategoriesMediaDbManager = new MaterialCategoriesMediaDbManager(databaseManager);
        // Media are attached to the new category under the given inspection template; the returned
        // entity now carries its local key.
        materialCategoriesMediaDbManager.addMaterialCategoryMediaOffline(addedMaterialCategory, mediaModelList, inspectionTemplateId, 0);
        return addedMaterialCategory;
    }

    /**
     * Update MaterialCategory offline tile or material category
     *
     * @param material_categories = material category
     */
    public synchronized void updateMaterialCategoryOffline(Material_Categories material_categories) {
        // A null argument is ignored.
        if (material_categories != null) {

            //get database instance and update Data
            databaseManager.openWritableDb();
            // Setting is_modified before the write marks the row as locally edited. The bulk sync
            // then leaves it alone until updateSyncedMaterialCategory clears the flag.
            material_categories.setIs_modified(1);
            databaseManager.daoSession.getMaterial_CategoriesDao().update(material_categories);

            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Material_Categories);
        }
    }

    /**
     * Update MaterialCategory selection offline
     *
     * @param materialCategoriesList = material category
     * @param addAreaIDList          selected id
     */
    public synchronized void updateMaterialCategoryOffline(List<Material_Categories> materialCategoriesList, List<Long> addAreaIDList) {
        // Nothing is written for a null or empty list.
        if (materialCategoriesList == null || materialCategoriesList.isEmpty()) {
            return;
        }
        boolean anyRecordModified = false;
        for (Material_Categories material_Categories : materialCategoriesList) {
            // Inclusion follows whether the row's local key is in addAreaIDList. For example, rows
            // 1, 2 and 3 with 1 and 2 included, and a list of [2, 3], turn off row 1, turn on row
            // 3 and leave row 2 unchanged.
            if (material_Categories.getIs_include() != 1 && addAreaIDList.contains(material_Categories.getId())) {
                material_Categories.setIs_include(1);
                material_Categories.setIs_modified(1);
                anyRecordModified = true;
            } else if (material_Categories.getIs_include() == 1 && !addAreaIDList.contains(material_Categories.getId())) {
                material_Categories.setIs_include(0);
                material_Categories.setIs_modified(1);
                anyRecordModified = true;
            }

        }
        // Only when at least one row changed is the whole list written and the entity flagged.
        // Unchanged rows in the list are rewritten as they are.
        if (anyRecordModified) {
            //get database instance and update Data
            databaseManager.daoSession.getMaterial_CategoriesDao().updateInTx(materialCategoriesList);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Material_Categories);
        }
    }

    /**
     * Update MaterialCategory offline
     *
     * @param materialCategoriesList = material category
     */
    public synchronized void updateMaterialCategoryOffline(List<Material_Categories> materialCategoriesList) {
        // Writes the rows as given without touching is_modified, so callers must set any flags
        // they need first.
        if (materialCategoriesList == null || materialCategoriesList.isEmpty()) {
            return;
        }
        //get database instance and update Data
        databaseManager.daoSession.getMaterial_CategoriesDao().updateInTx(materialCategoriesList);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Material_Categories);
    }

    /**
     * Update MaterialCategory in Unanswered Flow
     *
     * @param materialCategories = material category
     */

    public synchronized void updateMaterialCategoryInUnansweredFlow(Material_Categories materialCategories) {
        // A null argument is ignored.
        if (materialCategories != null) {
            databaseManager.openWritableDb();
            // Reloads the stored row through the server-id or local-key match, so a deleted or
            // missing row leads to no write.
            Material_Categories temp = getMaterialCategoriesByMaterialCategories(materialCategories);
            if(temp!=null){
                // Only is_skipped is copied. is_modified is not set, so this change is not flagged
                // for sync.
                temp.setIs_skipped(materialCategories.getIs_skipped());
                databaseManager.daoSession.getMaterial_CategoriesDao().update(temp);
            }

        }
    }

    /**
     * Get All Modified records
     *
     * @return list of Material Category
     */
    public synchronized List<Material_Categories> getModifiedMaterialCategories() {
        // Null when the query fails.
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Covers locally edited rows across every section.
            materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder().where(Material_CategoriesDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Update locally modified Material Categories with the synced records
     *
     * @param materialCategoriesModelList = list of material category
     */

    public void updateSyncedMaterialCategory(List<MaterialCategoriesModel> materialCategoriesModelList) {
        // Collects rebuilt rows so they can be written in one transaction at the end.
        List<Material_Categories> materialCategoriesList = new ArrayList<>();
        try {
            if (materialCategoriesModelList != null && !materialCategoriesModelList.isEmpty()) {
                // Loaded once, then searched for each server model.
                List<Material_Categories> modifiedMaterialCategories = getModifiedMaterialCategories();
                for (MaterialCategoriesModel materialCategoriesModel : materialCategoriesModelList) {
                    if (modifiedMaterialCategories != null && !modifiedMaterialCategories.isEmpty()) {
                        for (Material_Categories material_categories : modifiedMaterialCategories) {
                            // A server model is paired with a local row when its
                            // material_category_app_id equals that row's local key.
                            if (materialCategoriesModel.material_category_app_id == material_categories.getId()) {
                                // Example: local row 14, created offline with server id 0, comes
                                // back with app id 14 and server id 230. Row 14 is rebuilt with
                                // 230, is_modified 0, and its local is_skipped.
                                Material_Categories materialCategory = setMaterialCategories(materialCategoriesModel, material_categories.getId(), material_categories.getIs_skipped());
                                // Child options, media and comment-master rows are given the new
                                // server id before the category itself is rewritten.
                                new MaterialOptionsDbManager(databaseManager).updateMaterialCategoryId(materialCategory);
                                new MaterialCategoriesMediaDbManager(databaseManager).updateMaterialCategoryId(materialCategory);
                                MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(databaseManager);
                                materialItemCommentMasterDbManager.updateMaterialCategoryId(materialCategory);
                                materialCategoriesList.add(materialCategory);
                                // Only the first matching local row is used for each model.
                                break;
                            }
                        }
                    }
                }
            }

            if (!materialCategoriesList.isEmpty()) {
                // All rebuilt rows are written in one transaction. Any exception is printed and
                // the remaining work is dropped.
                databaseManager.daoSession.getMaterial_CategoriesDao().updateInTx(materialCategoriesList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get All Modified records Count
     *
     * @return Count of Modified Material category
     */
    public synchronized long getModifiedMaterialCategoriesCount() {
        try {
            // Returns 0 if the count query throws.
            return databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder().where(Material_CategoriesDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Remove Material Categories from DB
     *
     * @param templateSectionIdList = templateSectionIds
     */
    public void removeMaterialCategoriesByTemplateSectionId(List<Long> templateSectionIdList) {
        //Get Material Categories List by templateSectionIds
        List<Material_Categories> materialCategoriesList = getMaterialCategoriesByTemplateSectionId(templateSectionIdList);
        // Unlike the sync delete, every row of the sections is removed here, whatever its
        // is_modified value.
        if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
            //Get Material Category ids list from material category list

            List<Long> materialCategoriesIds = StreamSupport.stream(materialCategoriesList).map(Material_Categories::getMaterial_category_id).collect(Collectors.toList());

            //Remove Material Options
            new MaterialOptionsDbManager(databaseManager).removeMaterialOptionsByMaterialCategoryId(materialCategoriesIds);
            // Children go first: options by server id, then media through bulkDeleteInIsModify
            // with the value 0, then the category rows.
            databaseManager.bulkDeleteInIsModify(Material_Categories_Media.class, materialCategoriesIds, 0, Material_Categories_MediaDao.Properties.Material_category_id, Material_Categories_MediaDao.Properties.Is_modified);
            databaseManager.bulkDelete(materialCategoriesList, Material_Categories.class);
        }
    }

    /**
     * Get all the MaterialCategories List By TemplateSectionId
     *
     * @param templateSectionId = templateSectionId
     * @return included Material_Categories list by (templateSectionId), optionally skipping skipped or non bookmarked ones.
     */
    public synchronized List<Material_Categories> getUnansweredMaterialCategoriesByTemplateSectionId(Long templateSectionId,
                                                                                                     boolean isAddSkipped, boolean isFromBookmarkMaterial) {
        List<Material_Categories> materialCategoriesList = null;
        try {
            databaseManager.openReadableDb();
            // Each where call adds a condition, and greenDAO joins them with AND.
            QueryBuilder<Material_Categories> qb = databaseManager.daoSession.getMaterial_CategoriesDao().queryBuilder();
            qb.where(Material_CategoriesDao.Properties.Template_section_id.in(templateSectionId),
                    Material_CategoriesDao.Properties.Is_include.eq(1));
            // Skipped rows are kept only when isAddSkipped is true.
            if (!isAddSkipped)
                qb.where(Material_CategoriesDao.Properties.Is_skipped.eq(0));
            // When the call comes from the bookmark view, only rows with a nonzero is_bookmark
            // remain.
            if (isFromBookmarkMaterial)
                qb.where(Material_CategoriesDao.Properties.Is_bookmark.notEq(0));
            // Same ordering as the other section queries: sort_order, then server id.
            qb.orderAsc(Material_CategoriesDao.Properties.Sort_order,
                    Material_CategoriesDao.Properties.Material_category_id);
            materialCategoriesList = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoriesList;
    }

    /**
     * Duplicate material category single
     *
     * @param title                          duplicated data title
     * @param inspectionTemplateId           inspection id
     * @param templateSectionId              template section id
     * @param parentMaterialCategories       parent material category object
     * @param isMaterialCategoryMediaDup     is include media for material category
     * @param isAll                          prefix the title with the duplicate number
     */
    public Material_Categories duplicateSingleMaterialCategoryOffline(String title, Long inspectionTemplateId, Long templateSectionId,
                                                                      Material_Categories parentMaterialCategories, boolean isMaterialCategoryMediaDup,
                                                                      boolean isAll) {
        // A null source gives null.
        if (parentMaterialCategories != null) {
            // Works from the stored copy of the source. A deleted or missing source returns null
            // and nothing is written.
            Material_Categories materialCategories = getMaterialCategoriesByMaterialCategories(parentMaterialCategories);
            if (materialCategories != null) {
                Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
                int totalDuplicateCount = 1;
                List<Material_Categories> materialCategoriesList = getMaterialCategoriesByTemplateSectionId(templateSectionId);
                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    //update material category sort order
                    for (int index = 0; index < materialCategoriesList.size(); index++) {
                        int sortOrder = materialCategoriesList.get(index).getSort_order();
                        if (sortOrder != index + 1) {
                            materialCategoriesList.get(index).setSort_order(index + 1);
                            materialCategoriesList.get(index).setIs_modified(1);
                        }
                    }
                    // The whole renumbered list is written back before the duplicate is inserted.
                    databaseManager.bulkInsertOrUpdate(materialCategoriesList, Material_Categories.class, false);

                    // The numbered title is built every time, but it is only used when isAll is
                    // true. Otherwise the caller's title is kept as given.
                    String titleName = getTitleName(title, materialCategories, materialCategoriesList);
                    if (isAll) {
                        title = titleName;
                    }
                    // The duplicate goes last, after all n rows of the section.
                    totalDuplicateCount = materialCategoriesList.size() + 1;
                }

                Long duplicate_reference_id = 0L;
                Long duplicate_reference_app_id = 0L;

                // Every copy points to the same root, checked in this order: the source's server
                // reference, its local reference, its own server id, and finally its own local
                // key. For example, copying original 230 gives reference 230, and copying that
                // copy again also gives 230.
                if (materialCategories.getDuplicate_reference_id() != 0) {
                    duplicate_reference_id = materialCategories.getDuplicate_reference_id();
                } else if (materialCategories.getDuplicate_reference_app_id() != 0) {
                    duplicate_reference_app_id = materialCategories.getDuplicate_reference_app_id();
                } else if (materialCategories.getMaterial_category_id() != 0) {
                    duplicate_reference_id = materialCategories.getMaterial_category_id();
                } else {
                    duplicate_reference_app_id = materialCategories.getId();
                }
                // The copy keeps the source's selection format, master id, description and display
                // flag. It resets library, parent, association and main-material values, and is
                // created included and flagged as modified.
                Material_Categories duplicateMaterialCategory = new Material_Categories(null, 0L, 0L, title, 1,
                        templateSectionId, 0, "", userId, "", userId, totalDuplicateCount, 1, 0, 0, materialCategories.getMaterial_selection_format_id(),
                        0, duplicate_reference_id, duplicate_reference_app_id, 0L, 0, materialCategories.getMaster_material_category_id(), materialCategories.getDesc(),
                        materialCategories.getIs_display_in_report());

                //get database instance and insert Data
                databaseManager.openWritableDb();
                // Inserting first supplies the local key that the copied options and media attach
                // to.
                databaseManager.daoSession.getMaterial_CategoriesDao().insert(duplicateMaterialCategory);

                EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
                entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Material_Categories);

                //duplicate material options in offline
                new MaterialOptionsDbManager(databaseManager).duplicateMaterialOptionsOffline(duplicateMaterialCategory, materialCategories);

                //duplicate media in offline
                if (isMaterialCategoryMediaDup) {
                    // Media are copied only on request.
                    new MaterialCategoriesMediaDbManager(databaseManager).duplicateMaterialCategoryMediaOffline(duplicateMaterialCategory, materialCategories, inspectionTemplateId);
                }
                return duplicateMaterialCategory;
            }
        }
        return null;
    }

    /**
     * Counts the rows of the section that point to the same root as the source, by server
     * reference or by local reference. The list is read before the new copy is inserted, so the
     * copy is not counted.
     */
    private String getTitleName(String title, Material_Categories materialCategories, List<Material_Categories> materialCategoriesList) {
        List<Material_Categories> duplicatesList = new ArrayList<>();
        for (Material_Categories materialCategories1 : materialCategoriesList) {
            if (materialCategories1.getDuplicate_reference_id() != 0 && ((materialCategories1.getDuplicate_reference_id().equals(materialCategories.getMaterial_category_id()))
                    || (materialCategories1.getDuplicate_reference_id().equals(materialCategories.getDuplicate_reference_id())))) {
                duplicatesList.add(materialCategories1);
            } else if (materialCategories1.getDuplicate_reference_app_id() != 0 && ((materialCategories1.getDuplicate_reference_app_id().equals(materialCategories.getId()))
                    || (materialCategories1.getDuplicate_reference_app_id().equals(materialCategories.getDuplicate_reference_app_id())))) {
                duplicatesList.add(materialCategories1);
            }
        }
        // Example: source 230 with two rows referencing 230 gives a count of 3, and the title
        // "Roof" becomes "#4 Roof". With no earlier copies the result is "#2 Roof".
        int duplicateCount = 1;
        if (!duplicatesList.isEmpty()) {
            duplicateCount = duplicatesList.size() + 1;
        }
        // A null title stays null.
        if (title == null) {
            return null;
        }
        title = "#" + (duplicateCount + 1) + " " + title.trim();
        return title;
    }

    /**
     * Update material category sort order
     *
     * @param sortOrder                  material sort order position
     * @param materialCategoriesModelArrayList material categories list
     */
    private void updateMaterialCategoriesSortOrder(int sortOrder, List<Material_Categories> materialCategoriesModelArrayList) {
        // Opens a gap after a position: each row with a larger sort_order moves down by one and is
        // flagged. For example, with position 3 and orders 1 to 5, rows 4 and 5 become 5 and 6.
        if (materialCategoriesModelArrayList != null && !materialCategoriesModelArrayList.isEmpty()) {
            List<Material_Categories> materialCategoryList = StreamSupport.stream(materialCategoriesModelArrayList).filter(r -> r.getSort_order() > sortOrder).collect(Collectors.toList());
            if (materialCategoryList != null && !materialCategoryList.isEmpty()) {
                for (Material_Categories materialCategories : materialCategoryList) {
                    materialCategories.setSort_order(materialCategories.getSort_order() + 1);
                    materialCategories.setIs_modified(1);
                }
                // Only the shifted rows are written.
                databaseManager.bulkInsertOrUpdate(materialCategoryList, Material_Categories.class, false);
            }
        }
    }

    /**
     * Duplicate all material category
     *
     * @param inspectionTemplateId  = inspection template id
     * @param templateSectionId     = template section id
     * @param isDuplicateMaterialCategoryMedia = is include media for material category
     */
    public void duplicateAllMaterialCategoryOffline(Long inspectionTemplateId, Long templateSectionId, boolean isDuplicateMaterialCategoryMedia) {
        // The originals are read once before the loop, so the copies made inside it are not copied
        // again.
        List<Material_Categories> materialCategoriesList = getMaterialCategoriesByTemplateSectionIdForAllMaterialDuplicate(templateSectionId);
        if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
            for (Material_Categories materialCategories : materialCategoriesList) {
                // Each call renumbers the section and appends at the end. For example, a section
                // holding only 3 originals gets copies at sort orders 4, 5 and 6, each with a "#k"
                // title.
                duplicateSingleMaterialCategoryOffline(materialCategories.getTitle(), inspectionTemplateId, templateSectionId, materialCategories, isDuplicateMaterialCategoryMedia, true);

            }
        }
    }

    /**
     * Duplicate associated material category offline
     *
     * @param materialCategoryList  = material category list
     * @param inspectionTemplateId  = inspection template id
     * @param parentTemplateSection = template section item
     * @param templateSectionId     = template section id
     */
    public void duplicateAssociatedMaterialCategoryOffline(List<Material_Categories> materialCategoryList, Long inspectionTemplateId, Long templateSectionId, Template_Section_Item parentTemplateSection) {
        if (materialCategoryList != null && !materialCategoryList.isEmpty()) {
            for (Material_Categories associatedMaterialCategory : materialCategoryList) {
                // Only originals are copied; rows that are already copies are skipped.
                if (associatedMaterialCategory.getDuplicate_reference_app_id() == 0 && associatedMaterialCategory.getDuplicate_reference_id() == 0) {
                    // Associated copies never include media, and their titles are numbered.
                    Material_Categories duplicateMaterialCategories = duplicateSingleMaterialCategoryOffline(associatedMaterialCategory.getTitle(), inspectionTemplateId, templateSectionId,
                            associatedMaterialCategory, false, true);
                    MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(databaseManager);

                    // The new copy is linked to comment masters under the given parent section
                    // item.
                    materialItemCommentMasterDbManager.addMaterialItemCommentMasterOfflineByItemAndMaterialAssociation(duplicateMaterialCategories,
                            inspectionTemplateId, parentTemplateSection);
                }

            }
        }
    }

    /**
     * Duplicate associated material category offline
     *
     * @param parentMaterialCategories       = parent material category
     * @param inspectionTemplateId           = inspection template id
     * @param templateSectionId              = template section id
     * @param isDuplicateParentMaterialMedia = is include media for material category
     */
    public void duplicateAssociatedMaterialCategoryOffline(Material_Categories parentMaterialCategories, Long inspectionTemplateId, Long templateSectionId, boolean isDuplicateParentMaterialMedia) {
        if (parentMaterialCategories != null) {
            Material_Categories parentMaterialCategorie = getMaterialCategoriesByMaterialCategories(parentMaterialCategories);
            // The stored parent must exist and have a server id before its associated rows are
            // looked up.
            if (parentMaterialCategorie != null && parentMaterialCategorie.getMaterial_category_id() != 0) {
                // Associates are found through parent_associated_material_id holding the parent's
                // server id, so a parent without one has none. Only included, undeleted originals
                // are returned.
                List<Material_Categories> materialCategoriesList = getAssociatedMaterialCategories(parentMaterialCategorie.getMaterial_category_id());
                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    for (Material_Categories associatedMaterialCategories : materialCategoriesList) {
                        // Each associated row is copied into the target section passed in, not
                        // into its own section, with media copied as the parent's flag says.
                        duplicateSingleMaterialCategoryOffline(associatedMaterialCategories.getTitle(), inspectionTemplateId, templateSectionId,
                                associatedMaterialCategories, isDuplicateParentMaterialMedia, true);
                    }
                }
            }
        }
    }

    /**
     * Edit material category
     *
     * @param title                = Material category title
     * @param selectedMaterialCategory = Material category object
     */
    public void editMaterialCategoryOffline(String title, Material_Categories selectedMaterialCategory) {
        // A null argument is ignored.
        if (selectedMaterialCategory != null) {
            // Edits the stored copy found by server id or local key. A deleted or missing row is
            // left unchanged.
            Material_Categories materialCategories = getMaterialCategoriesByMaterialCategories(selectedMaterialCategory);
            if (materialCategories != null) {
                materialCategories.setTitle(title);
                materialCategories.setIs_modified(1);
                // The title change is flagged as modified and written through the generic
                // single-record helper as an update.
                databaseManager.insertOrUpdateOrDeleteSingleRecord(materialCategories, EnumConstant.dbOperation.update);
                EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
                entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Material_Categories);
            }
        }
    }

    /**
     * Return Material_Categories object by id from Material_Categories table
     *
     * @param materialCategories = Material_Categories object
     * @return Material_Categories
     */
    public Material_Categories getMaterialCategoriesByMaterialCategoryAppId(Material_Categories materialCategories) {
        // Unlike getMaterialCategoriesByMaterialCategories, this always matches on the local key
        // and does not filter on is_deleted, so it can return a deleted row.
        List<Material_Categories> materialCategoriesList = databaseManager.daoSession.getMaterial_CategoriesDao()
                .queryBuilder().where(Material_CategoriesDao.Properties.Id.eq(materialCategories.getId())).list();
        if (ValidationUtil.isNullOrEmpty(materialCategoriesList)) {
            return null;
        } else {
            return materialCategoriesList.get(0);
        }
    }

}
