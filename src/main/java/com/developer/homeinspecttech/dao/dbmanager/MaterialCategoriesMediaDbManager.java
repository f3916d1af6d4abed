/*
 * Keeps the local store of media attached to material categories in step with server sync and
 * offline edits, using greenDAO queries through the shared DatabaseManager session. Server pulls
 * enter through bulkInsertOrUpdate, which converts models with setMaterialCategoryMedia, drops
 * repeated media ids and leaves locally modified rows alone. Offline edits enter through the add,
 * update, duplicate and delete methods; these mark rows with is_modified 1 and then call
 * EntityListDbManager.updateEntity for this entity type. A media row finds its category by server
 * id, or by the category's local id while that server id is still 0; updateMaterialCategoryId
 * later fills in the server id. The modified-record queries and counts read rows flagged for sync,
 * and updateSyncedMaterialCategoryMedia writes the server's reply back over them.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories_MediaDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.MaterialCategoriesMediaModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.yalantis.ucrop.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class MaterialCategoriesMediaDbManager {

    /**
     * Supplies the daoSession used by every query and write here; the methods call openReadableDb
     * or openWritableDb on it before most of their DAO work.
     */
    private final DatabaseManager databaseManager;
    private MaterialCategoriesMediaDbManager mInstance = null;

    public MaterialCategoriesMediaDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates a manager on the first call, stores it in this object's mInstance field and returns
     * that same one on later calls; the databaseManager argument only matters on that first call.
     */
    public synchronized MaterialCategoriesMediaDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new MaterialCategoriesMediaDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from a server model, with the given local primary key (null makes greenDAO
     * assign one on insert). The material_category_app_id slot is set to 0L and the last two
     * numeric slots, which the duplicate constructor call below fills with upload_required and
     * is_modified, are set to 0, so the row counts as in step with the server.
     */
    private Material_Categories_Media setMaterialCategoryMedia(MaterialCategoriesMediaModel data, Long MaterialCategoryMediaId) {
        return new Material_Categories_Media(MaterialCategoryMediaId, data.material_category_media_id,
                data.material_category_id, 0L, data.inspection_template_id, data.company_id,
                data.media_type, data.media_thumbnail_url, data.media_url,
                data.label, data.location, data.sort_order, data.is_deleted,
                data.create_date, data.created_by, data.last_update_date, data.last_updated_by,
                0, 0, data.app_unique_id);
    }

    /**
     * Despite the name, the list holds category ids: the raw SQL clause selects every media row,
     * deleted or not, whose material_category_id is in it, so [4, 9] becomes "material_category_id
     * IN (4,9)". Returns null if the query throws.
     */
    public synchronized List<Material_Categories_Media> getMaterialCategoryMediaByMaterialCategoryMediaIds(List<Long> materialCategoryIds) {
        List<Material_Categories_Media> materialCategoryMediaList = null;
        try {
            databaseManager.openReadableDb();
            materialCategoryMediaList = databaseManager.daoSession.getMaterial_Categories_MediaDao().queryBuilder().where(new WhereCondition.StringCondition(Material_Categories_MediaDao.Properties.Material_category_id.columnName + " IN (" + TextUtils.join(",", materialCategoryIds) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialCategoryMediaList;

    }

    /**
     * Returns the category's media that are not soft-deleted, sorted by sort_order ascending,
     * matched by server or local category id as getKeyToMatchRecord chooses. Returns null if the
     * query throws.
     */
    public synchronized List<Material_Categories_Media> getMaterialCategoryMediaByMaterialCategory(Material_Categories materialCategories) {
        List<Material_Categories_Media> materialCategoriesMediaList = null;

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> propertyKeyValue = getKeyToMatchRecord(materialCategories);
            materialCategoriesMediaList = databaseManager.daoSession.getMaterial_Categories_MediaDao()
                    .queryBuilder()
                    .where(propertyKeyValue.first.eq(propertyKeyValue.second),
                            Material_Categories_MediaDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Material_Categories_MediaDao.Properties.Sort_order).list();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return materialCategoriesMediaList;
    }

    /**
     * A category whose server id is still 0 has not been synced, so its media are found through
     * Material_category_app_id, which holds the category's local primary key; e.g. local id 12
     * with server id 0 matches app id 12, while server id 340 matches material_category_id 340.
     */
    private Pair<Property, Long> getKeyToMatchRecord(Material_Categories materialCategories) {
        if (materialCategories.getMaterial_category_id() == 0) {
            return new Pair(Material_Categories_MediaDao.Properties.Material_category_app_id, materialCategories.getId());
        } else {
            return new Pair(Material_Categories_MediaDao.Properties.Material_category_id, materialCategories.getMaterial_category_id());
        }
    }

    /**
     * Finds the category's live media whose local Id is missing from the given list;
     * performDeleteOffline uses this to find rows the caller's edited list no longer holds.
     * Returns null if the query throws.
     */
    public synchronized List<Material_Categories_Media> getMaterialCategoriesMediaByNotInMediaList(List<Long> materialCategoryMediaAppIdList, Material_Categories materialCategories) {
        List<Material_Categories_Media> materialCategoriesMediaList = null;

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> propertyKeyValue = getKeyToMatchRecord(materialCategories);
            materialCategoriesMediaList = databaseManager.daoSession.getMaterial_Categories_MediaDao()
                    .queryBuilder()
                    .where(propertyKeyValue.first.eq(propertyKeyValue.second),
                            Material_Categories_MediaDao.Properties.Id.notIn(materialCategoryMediaAppIdList),
                            Material_Categories_MediaDao.Properties.Is_deleted.eq(0)).list();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return materialCategoriesMediaList;
    }

    /**
     * Returns rows flagged is_modified 1, narrowed to upload_required 0 when isModifiedForUpload
     * is true. The limit means one call returns at most five rows; null if the query throws.
     */
    public List<Material_Categories_Media> getModifiedMaterialCategoryMedia(boolean isModifiedForUpload) {
        List<Material_Categories_Media> modifiedRecord = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Material_Categories_Media> queryBuilder = databaseManager.daoSession.getMaterial_Categories_MediaDao()
                    .queryBuilder();
            queryBuilder.where(Material_Categories_MediaDao.Properties.Is_modified.eq(1));

            if (isModifiedForUpload)
                queryBuilder.where(Material_Categories_MediaDao.Properties.Upload_required.eq(0));

            queryBuilder.limit(5);
            modifiedRecord = queryBuilder.list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return modifiedRecord;
    }

    /**
     * Returns every row that is both modified and still needs its media uploaded, with no limit,
     * or null if the query throws.
     */
    public List<Material_Categories_Media> getModifiedAndUploadRequiredMaterialCategoriesMedia() {
        List<Material_Categories_Media> modifiedRecord = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Material_Categories_Media> queryBuilder = databaseManager.daoSession.getMaterial_Categories_MediaDao()
                    .queryBuilder();
            queryBuilder.where(Material_Categories_MediaDao.Properties.Is_modified.eq(1), Material_Categories_MediaDao.Properties.Upload_required.eq(1));
            modifiedRecord = queryBuilder.list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return modifiedRecord;
    }

    /**
     * Counts the same rows the method above returns; stays 0 if the query throws.
     */
    public long getModifiedAndIsUploadRequiredMaterialCategoriesMediaCount() {
        long modifiedUploadRequiredMaterialCategoryMediaCount = 0;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Material_Categories_Media> queryBuilder = databaseManager.daoSession.getMaterial_Categories_MediaDao()
                    .queryBuilder();
            queryBuilder.where(Material_Categories_MediaDao.Properties.Is_modified.eq(1), Material_Categories_MediaDao.Properties.Upload_required.eq(1));
            modifiedUploadRequiredMaterialCategoryMediaCount = queryBuilder.count();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return modifiedUploadRequiredMaterialCategoryMediaCount;
    }

    /**
     * Merges server models into the store for the given category ids. Each model, after duplicate
     * media ids are removed, is matched against stored rows by server media id: a match with
     * is_modified 0 is overwritten while keeping its local id, a match with is_modified 1 is
     * skipped so offline edits survive, and no match is inserted as a new row.
     */
    public synchronized void bulkInsertOrUpdate(List<MaterialCategoriesMediaModel> materialCategoriesMediaModelList, List<Long> materialCategoryIdList, boolean isMainListSync) {
        // Stored rows are loaded once for all listed categories so each incoming model is matched
        // in memory instead of by a query per model.
        List<Material_Categories_Media> dbMaterialCategoryMediaList = getMaterialCategoryMediaByMaterialCategoryMediaIds(materialCategoryIdList);
        List<Material_Categories_Media> updateMaterialCategoryMediaList = new ArrayList<>();
        List<Material_Categories_Media> insertMaterialCategoryMediaList = new ArrayList<>();
        List<Long> materialCategoryMediaIdList = new ArrayList<>();

        if (materialCategoriesMediaModelList != null && !materialCategoriesMediaModelList.isEmpty()) {
            for (MaterialCategoriesMediaModel materialCategoriesMediaModel : removeDuplicateRecord(materialCategoriesMediaModelList)) {
                Optional<Material_Categories_Media> materialCategoriesMediaOptional  = StreamSupport.stream(dbMaterialCategoryMediaList).filter(materialCategories_media -> materialCategories_media.getMaterial_category_media_id() == materialCategoriesMediaModel.material_category_media_id).findFirst();
                if (materialCategoriesMediaOptional.isPresent()) {
                    if (materialCategoriesMediaOptional.get().getIs_modified() == 0) {
                        Material_Categories_Media materialCategoriesMedia = setMaterialCategoryMedia(materialCategoriesMediaModel, materialCategoriesMediaOptional.get().getId());
                        updateMaterialCategoryMediaList.add(materialCategoriesMedia);
                    }
                } else {
                    Material_Categories_Media materialCategoriesMedia = setMaterialCategoryMedia(materialCategoriesMediaModel, null);
                    insertMaterialCategoryMediaList.add(materialCategoriesMedia);
                }
                // Every incoming server media id is collected here, whether it was inserted,
                // updated or skipped, so the delete step below treats all of them as still
                // present.
                materialCategoryMediaIdList.add(materialCategoriesMediaModel.material_category_media_id);
            }
        }

        // Only a full list sync passes the collected ids, the category ids and an is_modified
        // value of 0 to bulkDeleteNotINIsModify, along with the three columns they apply to;
        // partial syncs never reach this delete.
        if (isMainListSync)
        //Bulk Delete
            databaseManager.bulkDeleteNotINIsModify(Material_Categories_Media.class, materialCategoryMediaIdList, materialCategoryIdList, 0,
                    Material_Categories_MediaDao.Properties.Material_category_media_id, Material_Categories_MediaDao.Properties.Material_category_id, Material_Categories_MediaDao.Properties.Is_modified);

        // Inserts and updates each run as one greenDAO transaction, and only when there is
        // something to write.
        if (!insertMaterialCategoryMediaList.isEmpty())
            databaseManager.daoSession.getMaterial_Categories_MediaDao().insertInTx(insertMaterialCategoryMediaList);

        if (!updateMaterialCategoryMediaList.isEmpty())
            databaseManager.daoSession.getMaterial_Categories_MediaDao().updateInTx(updateMaterialCategoryMediaList);

    }

    /**
     * Unequal ids compare by where each id first appears, so the kept records stay in input
     * order. An equal id compares as 0, and the set then keeps the record it already holds and
     * drops the later one.
     */
    private synchronized List<MaterialCategoriesMediaModel> removeDuplicateRecord(List<MaterialCategoriesMediaModel> materialCategoriesMediaModelList) {
        Set<MaterialCategoriesMediaModel> set = new TreeSet<MaterialCategoriesMediaModel>(new Comparator<MaterialCategoriesMediaModel>() {
            @Override
            public int compare(MaterialCategoriesMediaModel o1, MaterialCategoriesMediaModel o2) {
                return Integer.compare(firstIndexOfMediaId(materialCategoriesMediaModelList, o1),
                        firstIndexOfMediaId(materialCategoriesMediaModelList, o2));
            }
        });
        set.addAll(materialCategoriesMediaModelList);
        return new ArrayList<>(set);
    }

    /**
     * Linear scan giving the first position whose server media id equals the model's; the model
     * always comes from the same list, so the -1 fallback is not reached from
     * removeDuplicateRecord. With ids [7, 9, 7] the positions are 0, 1, 0, so the second 7
     * compares equal to the first and the kept list is [7, 9].
     */
    private static int firstIndexOfMediaId(List<MaterialCategoriesMediaModel> list, MaterialCategoriesMediaModel model) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).material_category_media_id == model.material_category_media_id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores newly captured media for a category before the server knows them: server media id 0
     * marks each row as local-only, and both the category's server id and its local id are
     * recorded so the row can be found before and after the category syncs.
     */
    public synchronized void addMaterialCategoryMediaOffline(Material_Categories materialCategories, List<MediaModel> mediaModelList, Long inspectionTemplateId, int sortOrd) {
        // The current user and company come from the stored login details and are stamped on every
        // new row.
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Material_Categories_Media> materialCategoriesMediaList = new ArrayList<>();

        for (MediaModel mediaModel : mediaModelList) {
            Material_Categories_Media materialCategoriesMedia = new Material_Categories_Media();
            materialCategoriesMedia.setInspection_template_id(inspectionTemplateId);
            materialCategoriesMedia.setMaterial_category_media_id(0L);
            materialCategoriesMedia.setMaterial_category_id(materialCategories.getMaterial_category_id());
            materialCategoriesMedia.setMaterial_category_app_id(materialCategories.getId());
            materialCategoriesMedia.setCompany_id(companyId);
            materialCategoriesMedia.setMedia_type(mediaModel.getMediaType());
            materialCategoriesMedia.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
            materialCategoriesMedia.setMedia_url(mediaModel.getMedia_url());
            materialCategoriesMedia.setLabel(mediaModel.getLabel());
            materialCategoriesMedia.setLocation(mediaModel.getLocation());
            // Sort orders continue after the passed value, so sortOrd 3 with two media gives 4 and
            // 5; the caller's variable is not changed.
            materialCategoriesMedia.setSort_order(++sortOrd);
            materialCategoriesMedia.setIs_deleted(0);
            materialCategoriesMedia.setCreate_date("");
            materialCategoriesMedia.setCreated_by(userId);
            materialCategoriesMedia.setLast_update_date("");
            materialCategoriesMedia.setLast_updated_by(userId);
            // Whether the file still has to go to the server is derived from the media's uploaded
            // flag by DataTypeUtil.
            materialCategoriesMedia.setUpload_required(DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(mediaModel.isUploaded()));
            // is_modified 1 makes the row show up in the modified-record queries above, and a
            // fresh UUID gives it its own app_unique_id.
            materialCategoriesMedia.setIs_modified(1);
            materialCategoriesMedia.setApp_unique_id(DataTypeUtil.getInstance().getUUID());

            materialCategoriesMediaList.add(materialCategoriesMedia);
        }

        // All rows go in as one transaction, then the entity list is told this entity type has
        // pending changes.
        databaseManager.openWritableDb();
        databaseManager.daoSession.getMaterial_Categories_MediaDao().insertInTx(materialCategoriesMediaList);
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Categories_Media);
    }

    /**
     * Reconciles the caller's edited media list for one category with what is stored. Items whose
     * local Id matches a stored row are updated only if flagged modified; items with no Id or no
     * match are inserted as fresh copies built by setData; stored rows whose Id is absent from the
     * list are deleted by performDeleteOffline.
     */
    public synchronized void updateMaterialCategoryMediaOffline(List<Material_Categories_Media> materialCategoriesMediaList, Material_Categories materialCategories) {
        List<Material_Categories_Media> dbMaterialCategoryMediaList = getMaterialCategoryMediaByMaterialCategory(materialCategories);
        List<Material_Categories_Media> insertMaterialCategoryMediaList = new ArrayList<>();
        List<Material_Categories_Media> updateMaterialCategoryMediaList = new ArrayList<>();
        List<Long> materialCategoryMediaIdList = new ArrayList<>();

        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            for (Material_Categories_Media materialCategoryMedia : materialCategoriesMediaList) {
                boolean shouldInsert = true;

                if (dbMaterialCategoryMediaList != null && !dbMaterialCategoryMediaList.isEmpty()) {
                    for (Material_Categories_Media materialCategoryMediaDb : dbMaterialCategoryMediaList) {
                        // Matching is by local primary key only, since edited items may still
                        // carry server media id 0.
                        if (materialCategoryMedia.getId() != null && materialCategoryMedia.getId().equals(materialCategoryMediaDb.getId())) {
                            shouldInsert = false;

                            if (materialCategoryMedia.getIs_modified() == 1) {
                                // A zero server media id or category id on the edited item is
                                // filled from the stored row, so an update cannot wipe ids that
                                // sync has already assigned.
                                if (materialCategoryMedia.getMaterial_category_media_id() == 0L) {
                                    materialCategoryMedia.setMaterial_category_media_id(materialCategoryMediaDb.getMaterial_category_media_id());
                                }

                                if (materialCategoryMedia.getMaterial_category_id() == 0L) {
                                    materialCategoryMedia.setMaterial_category_id(materialCategoryMediaDb.getMaterial_category_id());
                                }

                                updateMaterialCategoryMediaList.add(materialCategoryMedia);
                            }

                            break;
                        }
                    }
                }
                if (shouldInsert) {
                    insertMaterialCategoryMediaList.add(setData(materialCategoryMedia, materialCategories));
                }
                // Only items that already have a local Id are kept from deletion; new items have
                // no Id yet and are inserted after the delete step.
                if (materialCategoryMedia.getId() != null) {
                    materialCategoryMediaIdList.add(materialCategoryMedia.getId());
                }
            }

        }

        // Deletion runs before the inserts, so rows created in this call are never among the rows
        // removed for being absent from the list.
        performDeleteOffline(materialCategoryMediaIdList, materialCategories);

        if (!insertMaterialCategoryMediaList.isEmpty()) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getMaterial_Categories_MediaDao().insertInTx(insertMaterialCategoryMediaList);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Categories_Media);
        }

        if (!updateMaterialCategoryMediaList.isEmpty()) {
            databaseManager.daoSession.getMaterial_Categories_MediaDao().updateInTx(updateMaterialCategoryMediaList);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Categories_Media);

        }

    }

    /**
     * Creates a new unsaved row from an edited item: media fields, sort order and upload_required
     * are copied, while the server media id is reset to 0, the category links come from the given
     * category, is_modified is 1, and a new UUID plus the current user and company are applied.
     */
    private Material_Categories_Media setData(Material_Categories_Media materialCategoriesMedia, Material_Categories materialCategories) {
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        Material_Categories_Media materialCategoryMedia = new Material_Categories_Media();

        materialCategoryMedia.setMaterial_category_media_id(0L);
        materialCategoryMedia.setMaterial_category_id(materialCategories.getMaterial_category_id());
        materialCategoryMedia.setMaterial_category_app_id(materialCategories.getId());
        materialCategoryMedia.setInspection_template_id(materialCategoriesMedia.getInspection_template_id());
        materialCategoryMedia.setCompany_id(companyId);
        materialCategoryMedia.setMedia_type(materialCategoriesMedia.getMedia_type());
        materialCategoryMedia.setMedia_thumbnail_url(materialCategoriesMedia.getMedia_thumbnail_url());
        materialCategoryMedia.setMedia_url(materialCategoriesMedia.getMedia_url());
        materialCategoryMedia.setLabel(materialCategoriesMedia.getLabel());
        materialCategoryMedia.setLocation(materialCategoriesMedia.getLocation());
        materialCategoryMedia.setSort_order(materialCategoriesMedia.getSort_order());
        materialCategoryMedia.setIs_deleted(0);
        materialCategoryMedia.setCreate_date("");
        materialCategoryMedia.setCreated_by(userId);
        materialCategoryMedia.setLast_update_date("");
        materialCategoryMedia.setLast_updated_by(userId);
        materialCategoryMedia.setUpload_required(materialCategoriesMedia.getUpload_required());
        materialCategoryMedia.setIs_modified(1);
        materialCategoryMedia.setApp_unique_id(DataTypeUtil.getInstance().getUUID());

        return materialCategoryMedia;
    }

    /**
     * Removes every stored live media row of the category whose local Id is not in the given list,
     * one row at a time through manageDeleteMaterialCategoryMediaOffline.
     */
    private void performDeleteOffline(List<Long> materialCategoryMediaIdList, Material_Categories materialCategories) {
        List<Material_Categories_Media> dbMaterialCategoryMediaList = getMaterialCategoriesMediaByNotInMediaList(materialCategoryMediaIdList, materialCategories);
        if (dbMaterialCategoryMediaList != null && !dbMaterialCategoryMediaList.isEmpty()) {
            for (Material_Categories_Media materialCategoriesMedia : dbMaterialCategoryMediaList) {
                manageDeleteMaterialCategoryMediaOffline(materialCategoriesMedia);
            }
        }
    }

    /**
     * A row with server media id 0 has never reached the server, so it is removed outright; a
     * synced row is instead marked is_deleted 1 and is_modified 1 so the deletion can be sent on
     * the next sync. Either way the entity list is flagged and copied-media records tied to this
     * local id are removed.
     */
    public void manageDeleteMaterialCategoryMediaOffline(Material_Categories_Media materialCategoriesMedia) {
        if(materialCategoriesMedia.getMaterial_category_media_id() == 0){
            databaseManager.daoSession.getMaterial_Categories_MediaDao().delete(materialCategoriesMedia);
        }else{
            materialCategoriesMedia.setIs_deleted(1);
            materialCategoriesMedia.setIs_modified(1);
            databaseManager.daoSession.getMaterial_Categories_MediaDao().update(materialCategoriesMedia);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Categories_Media);
        new CopiedMediaDbManager(databaseManager).deleteCopiedMedia(materialCategoriesMedia.getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromMaterialCategory.getId());
    }

    /**
     * After a category receives its server id, copies that id onto every media row linked to the
     * category's local id, so later lookups by server id find them. Errors are printed and
     * ignored.
     */
    public void updateMaterialCategoryId(Material_Categories materialCategories) {
        try {
            databaseManager.openWritableDb();
            List<Material_Categories_Media> charCategoriesMediaList = databaseManager.daoSession.getMaterial_Categories_MediaDao().queryBuilder().where(Material_Categories_MediaDao.Properties.Material_category_app_id.in(materialCategories.getId())).list();
            if (charCategoriesMediaList != null && !charCategoriesMediaList.isEmpty()) {
                for (Material_Categories_Media charCategoriesMedia : charCategoriesMediaList)
                    charCategoriesMedia.setMaterial_category_id(materialCategories.getMaterial_category_id());
                databaseManager.daoSession.getMaterial_Categories_MediaDao().updateInTx(charCategoriesMediaList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the server's reply over the rows it names: material_category_media_app_id in each
     * model is used as the local primary key, and setMaterialCategoryMedia resets is_modified and
     * upload_required to 0, which takes the rows out of the modified queries. Errors are printed
     * and ignored.
     */
    public void updateSyncedMaterialCategoryMedia(List<MaterialCategoriesMediaModel> materialCategoriesMediaModelList) {
        List<Material_Categories_Media> materialCategoriesMediaList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (materialCategoriesMediaModelList != null && !materialCategoriesMediaModelList.isEmpty()) {
                for (MaterialCategoriesMediaModel materialCategoriesMediaModel : materialCategoriesMediaModelList) {
                    Material_Categories_Media materialCategoriesMedia = setMaterialCategoryMedia(materialCategoriesMediaModel, materialCategoriesMediaModel.material_category_media_app_id);
                    materialCategoriesMediaList.add(materialCategoriesMedia);
                }
                databaseManager.daoSession.getMaterial_Categories_MediaDao().updateInTx(materialCategoriesMediaList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every row with is_modified 1, returning 0 if the query throws; unlike the other
     * queries it does not call openReadableDb first.
     */
    public synchronized long getModifiedMaterialCategoryMediaCount() {
        try {
            QueryBuilder<Material_Categories_Media> modifiedCharCategoriesMediaQueryBuilder = databaseManager.daoSession.getMaterial_Categories_MediaDao().queryBuilder();
            modifiedCharCategoriesMediaQueryBuilder.where(Material_Categories_MediaDao.Properties.Is_modified.eq(1));
            return modifiedCharCategoriesMediaQueryBuilder.count();
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Copies the source category's live media onto a duplicated category under a new inspection
     * template. Each copy is a new local-only row (server media id 0, is_modified 1, new UUID)
     * linked to the duplicate's server and local category ids, with sort orders renumbered from 1
     * in the source's sort_order order.
     */
    public void duplicateMaterialCategoryMediaOffline(Material_Categories duplicatedMaterialCategories, Material_Categories materialCategoriesFromDb, Long newInspectionTemplateId) {
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Material_Categories_Media> materialCategoryMediaList = getMaterialCategoryMediaByMaterialCategory(materialCategoriesFromDb);
        List<Material_Categories_Media> duplicatedMaterialCategoryMediaList = new ArrayList<>();
        int sortOrder = 0;
        for (Material_Categories_Media materialCategoryMedia : materialCategoryMediaList) {
            String newMediaUrl, newMediaThumbnailUrl;
            // Media still waiting for upload exists only as a local file, so the file is copied to
            // a new path to give the duplicate its own file; already uploaded media can share the
            // same URLs.
            if (materialCategoryMedia.getUpload_required() == 1) {/*If Media is not uploaded then copy new Media*/
                try {
                    String destinationFileName = "";
                    if (materialCategoryMedia.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                        // Timestamp plus UUID keeps each copied file name distinct; video goes
                        // under the video folder as .mp4 and anything else under the image folder
                        // as .jpg.
                        destinationFileName = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/Video_" + System.currentTimeMillis() + "_" + DataTypeUtil.getInstance().getUUID() + ".mp4";
                    } else {
                        destinationFileName = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/Image_" + System.currentTimeMillis() + "_" + DataTypeUtil.getInstance().getUUID() + ".jpg";
                    }
                    FileUtils.copyFile(materialCategoryMedia.getMedia_url(), destinationFileName);
                    newMediaUrl = destinationFileName;
                    // The copied file serves as both media and thumbnail path.
                    newMediaThumbnailUrl = destinationFileName;
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the copy fails, the duplicate points at the original file for both media
                    // and thumbnail, so both rows then refer to one file.
                    newMediaUrl = materialCategoryMedia.getMedia_url();
                    newMediaThumbnailUrl = materialCategoryMedia.getMedia_url();
                }
            } else {/*If Media is uploaded then use same media url*/
                newMediaUrl = materialCategoryMedia.getMedia_url();
                newMediaThumbnailUrl = materialCategoryMedia.getMedia_thumbnail_url();
            }
            Material_Categories_Media duplicatedMaterialCategoryMedia = new Material_Categories_Media(null, 0L,
                    duplicatedMaterialCategories.getMaterial_category_id(),
                    duplicatedMaterialCategories.getId(),
                    newInspectionTemplateId, companyId,
                    materialCategoryMedia.getMedia_type(),
                    newMediaThumbnailUrl, newMediaUrl,
                    materialCategoryMedia.getLabel(), materialCategoryMedia.getLocation(),
                    ++sortOrder, 0,
                    "", userId, "", userId,
                    materialCategoryMedia.getUpload_required(), 1, DataTypeUtil.getInstance().getUUID());
            duplicatedMaterialCategoryMediaList.add(duplicatedMaterialCategoryMedia);
        }
        // All duplicates are inserted in one transaction before the entity list is flagged for
        // sync.
        databaseManager.openWritableDb();
        databaseManager.daoSession.getMaterial_Categories_MediaDao().insertInTx(duplicatedMaterialCategoryMediaList);
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Material_Categories_Media);
    }
}
