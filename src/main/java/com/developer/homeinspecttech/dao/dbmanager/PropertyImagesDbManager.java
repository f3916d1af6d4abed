/*
 * Stores property images as Property_Images rows through a shared DatabaseManager and merges
 * server data with offline edits. bulkInsertOrUpdate applies server PropertyImagesModel lists but
 * skips rows marked as modified locally. Offline adds are created with a zero server image id and
 * both trailing flags set to 1. Offline deletes either remove an unsynced row or mark a synced one
 * as deleted and modified, and both then call EntityListDbManager.updateEntity for
 * Property_Images. Sync code reads modified rows with the count and list methods, optionally
 * filtered on upload_required, and updateSyncedInspectionProperty writes the server copy back over
 * the local row. Most methods print and swallow exceptions, returning null, zero or nothing.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Property_ImagesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class PropertyImagesDbManager {
    /**
     * Per-object cache, as it is not static; getInstance ignores its argument once this is set.
     */
    private PropertyImagesDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public PropertyImagesDbManager(DatabaseManager mDatabaseManager) {
        this.databaseManager = mDatabaseManager;
    }

    public synchronized PropertyImagesDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new PropertyImagesDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * The two flag values after is_deleted are always 0 here, unlike the 1, 1 that
     * addPropertyImageOffline uses; a null id makes a new local row.
     */
    private Property_Images setPropertyImages(PropertyImagesModel propertyImagesModel, Long id) {
        return new Property_Images(id,
                propertyImagesModel.property_image_id,
                propertyImagesModel.property_image,
                propertyImagesModel.property_description,
                propertyImagesModel.property_id,
                propertyImagesModel.company_id,
                propertyImagesModel.is_main,
                propertyImagesModel.sort_order,
                propertyImagesModel.created_date,
                propertyImagesModel.created_by,
                propertyImagesModel.is_deleted,
                0, 0,propertyImagesModel.media_type
                );
    }

    /**
     * return list of property images
     */
    public synchronized List<Property_Images> getPropertyImagesByPropertyIds(List<Long> propertyIds) {
        List<Property_Images> propertyImageList = null;
        try {
            databaseManager.openReadableDb();
            // Raw IN clause from the comma-joined ids, for example IN (7,12) on the property id
            // column. Deleted rows are included, and the result is null on exception.
            propertyImageList = databaseManager.daoSession.getProperty_ImagesDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Property_ImagesDao.Properties.Property_id.columnName + " IN (" + TextUtils.join(",", propertyIds) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return propertyImageList;
    }

    public synchronized List<Property_Images> getPropertyImagesByPropertyId(Long propertyId) {
        List<Property_Images> propertyImageList = null;
        try {
            databaseManager.openReadableDb();
            // Only rows not marked deleted, by ascending sort order, capped at 4: a property with
            // 6 images returns the 4 with the lowest sort order.
            propertyImageList = databaseManager.daoSession.getProperty_ImagesDao().queryBuilder()
                    .where(Property_ImagesDao.Properties.Property_id.eq(propertyId))
                    .where(Property_ImagesDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Property_ImagesDao.Properties.Sort_order)
                    .limit(4)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return propertyImageList;
    }

    public synchronized List<Property_Images> getPropertyImages(Long propertyId) {
        List<Property_Images> propertyImageList = null;
        try {
            databaseManager.openReadableDb();
            // Same filter and order as above but with no cap. addPropertyImageOffline uses its
            // size to pick the next sort order.
            propertyImageList = databaseManager.daoSession.getProperty_ImagesDao().queryBuilder()
                    .where(Property_ImagesDao.Properties.Property_id.eq(propertyId))
                    .where(Property_ImagesDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Property_ImagesDao.Properties.Sort_order)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return propertyImageList;
    }

    public synchronized Property_Images getPropertyImageByPropertyImage(Property_Images propertyImage) {
        try {
            // Picks the column to match on. The query excludes rows marked deleted and returns the
            // first hit, or null.
            Pair<Property, Long> keyToMatch = getKeyToMatchRecordMedia(propertyImage);
            List<Property_Images> property_images = databaseManager.daoSession.getProperty_ImagesDao().queryBuilder()
                    .where(keyToMatch.first.eq(keyToMatch.second), Property_ImagesDao.Properties.Is_deleted.eq(0))
                    .list();
            if (property_images != null && !property_images.isEmpty()) {
                return property_images.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get Key to Match Media Record
     *
     * @param media
     * @return Pair<Property, Long>
     */
    private Pair<Property, Long> getKeyToMatchRecordMedia(Property_Images media) {
        // Images added offline carry property image id 0 until synced, so only the local primary
        // key can find them.
        if (media.getProperty_image_id() == 0) {
            return new Pair<>(Property_ImagesDao.Properties.Id, media.getId());
        } else {
            return new Pair<>(Property_ImagesDao.Properties.Property_image_id, media.getProperty_image_id());
        }
    }

    /**
     * Bulk Insert/Update Recursive Propety Images List
     * For First time successfully No need to delete any record which are newly add.
     *
     * @param propertyImagesModelList
     * @param propertyIdList
     */
    public synchronized void bulkInsertOrUpdate(List<PropertyImagesModel> propertyImagesModelList, List<Long> propertyIdList) {

        // Loaded for all given property ids, deleted rows included, before the incoming models are
        // deduplicated.
        List<Property_Images> propertyImagesList = getPropertyImagesByPropertyIds(propertyIdList);
        List<Property_Images> updateList = new ArrayList<>();
        List<Property_Images> insertList = new ArrayList<>();
        List<Long> propertyImageIdList = new ArrayList<>();
        if (propertyImagesModelList != null && !propertyImagesModelList.isEmpty()) {

            List<PropertyImagesModel> propertyImagesModels = removeDuplicateRecord(propertyImagesModelList);

            for (PropertyImagesModel propertyImagesModel : propertyImagesModels) {
                // A linear search of the stored rows for each model, matched on the server
                // property image id.
                Optional<Property_Images> findFirst = StreamSupport.stream(propertyImagesList)
                        .filter(it -> it.getProperty_image_id() == propertyImagesModel.property_image_id)
                        .findFirst();
                if (findFirst.isPresent()) {
                    // A stored row with is_modified not 0 gets neither an update nor an insert, so
                    // an offline edit is kept. Its id is still collected below.
                    if (findFirst.get().getIs_modified() == 0) {
                        updateList.add(setPropertyImages(propertyImagesModel, findFirst.get().getId()));
                    }
                } else {
                    insertList.add(setPropertyImages(propertyImagesModel, null));
                }
                propertyImageIdList.add(propertyImagesModel.property_image_id);
            }
        }

        // Runs even when the model list is null or empty, and always before the inserts and
        // updates. It passes the collected image ids, the property ids, the value 0 and the three
        // columns they match.
        databaseManager.bulkDeleteNotINIsModify(Property_Images.class, propertyImageIdList, propertyIdList, 0,
                Property_ImagesDao.Properties.Property_image_id, Property_ImagesDao.Properties.Property_id, Property_ImagesDao.Properties.Is_modified);

        if (!insertList.isEmpty()) {
            // These calls go straight to the DAO in transactions, not through
            // DatabaseManager.bulkInsertOrUpdate as the other managers do.
            databaseManager.daoSession.getProperty_ImagesDao().insertInTx(insertList);
        }
        if (!updateList.isEmpty()) {
            databaseManager.daoSession.getProperty_ImagesDao().updateInTx(updateList);
        }
    }

    /**
     * Removing Duplicate Record Using TreeSet
     *
     * @param values
     * @return List<PropertyImagesModel>
     */
    private synchronized List<PropertyImagesModel> removeDuplicateRecord(List<PropertyImagesModel> values) {
        // Equal ids compare as 0, so the first model with each property image id is kept, in
        // ascending id order.
        Set<PropertyImagesModel> set = new TreeSet<>((o1, o2) -> {
            return Long.compare(o1.property_image_id, o2.property_image_id);
        });
        set.addAll(values);
        return new ArrayList<>(set);
    }

    /**
     * A null image does nothing.
     */
    public synchronized void deletePropertyImageOffline(Property_Images mPropertyImage) {
        if (mPropertyImage != null) {
            // An image never synced (server id 0) is deleted outright. A synced one stays in the
            // table with is_deleted and is_modified set to 1, so it drops out of the queries above
            // that need is_deleted 0, and the is_modified queries return it.
            if (mPropertyImage.getProperty_image_id() == 0) {
                databaseManager.daoSession.getProperty_ImagesDao().delete(mPropertyImage);
            } else {
                mPropertyImage.setIs_deleted(1);
                mPropertyImage.setIs_modified(1);
                databaseManager.daoSession.getProperty_ImagesDao().update(mPropertyImage);
            }
            // update Entity
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Property_Images);
        }
    }

    /**
     * Reads company and user ids from the stored login details; if these are missing, the
     * exception is caught and nothing is inserted.
     */
    public synchronized void addPropertyImageOffline(Long propertyId, String correctImagePath, int mediaType) {
        try {
            UserLoginDetail mdlUserLoginDetail = SharedPreference.getInstance().getUserDetails();
            List<Property_Images> propertyImageList = getPropertyImages(propertyId);
            int sortBy = 0;
            if (propertyImageList != null && !propertyImageList.isEmpty()) {
                // The new image goes after the existing ones: with 3 non-deleted images, sortBy is
                // 3 and the row gets sort order 4.
                sortBy = propertyImageList.size();
            }
            Property_Images propertyImages = new Property_Images(null,
                    0L, //value add offline 0 as not yet sync is client
                    correctImagePath,
                    "",
                    propertyId,
                    mdlUserLoginDetail.data.company.company_id,
                    0,
                    sortBy + 1,
                    "",
                    mdlUserLoginDetail.data.user.user_id,
                    0,
                    1,
                    1,
                    mediaType
            );  
            // Opened for writing only after the read above, just before the insert.
            databaseManager.openWritableDb();
            databaseManager.daoSession.getProperty_ImagesDao().insert(propertyImages);

            //update Entity
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Property_Images);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Modified Record From Inspection Property Image
     *
     * @param isUploaded : Get Only Send back success images on server
     * @return List<Property_Images>
     */
    public synchronized List<Property_Images> getModifiedPropertyImages(boolean isUploaded) {
        // Returns at most 5 modified rows per call, with no ordering. When isUploaded is true,
        // rows must also have upload_required set to 0.
        List<Property_Images> propertyImagesList = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Property_Images> query = databaseManager.daoSession.getProperty_ImagesDao().queryBuilder();
            query.where(Property_ImagesDao.Properties.Is_modified.eq(1));
            if(isUploaded){
                query.where(Property_ImagesDao.Properties.Upload_required.eq(0));
            }
            propertyImagesList = query.limit(5).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return propertyImagesList;
    }


    /**
     * Not synchronized, unlike most methods here; a null or empty list only opens the database.
     */
    public void updateSyncedInspectionProperty(List<PropertyImagesModel> propertyImageList) {
        try {
            databaseManager.openWritableDb();
            if (propertyImageList != null && !propertyImageList.isEmpty()) {
                List<Property_Images> mPropertyImageList = new ArrayList<>();
                for (PropertyImagesModel propertyImagesModel : propertyImageList) {
                    // property_image_app_id is used as the local primary key, so the update lands
                    // on the row the app created. setPropertyImages also sets both trailing flags
                    // back to 0.
                    mPropertyImageList.add(setPropertyImages(propertyImagesModel, propertyImagesModel.property_image_app_id));
                }
                databaseManager.daoSession.getProperty_ImagesDao().updateInTx(mPropertyImageList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Modified Record In Inspection Property Image
     *
     * @return Long
     */
    public long getModifiedInspectionPropertyCount() {
        // Counts every modified row whatever its upload flag, without opening the database first,
        // and returns 0 on exception.
        try {
            return databaseManager.daoSession.getProperty_ImagesDao().queryBuilder()
                    .where(Property_ImagesDao.Properties.Is_modified.eq(1))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getModifiedAndIsUploadRequiredPropertyImagesCount() {
        try {
            databaseManager.openReadableDb();
            // Both conditions must hold: modified and upload required.
            return databaseManager.daoSession.getProperty_ImagesDao().queryBuilder()
                    .where(Property_ImagesDao.Properties.Is_modified.eq(1),Property_ImagesDao.Properties.Upload_required.eq(1))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public List<Property_Images> getModifiedAndIsUploadRequiredPropertyImages() {
        List<Property_Images> propertyImagesList = null;
        try {
            databaseManager.openReadableDb();
         // Unlike getModifiedPropertyImages, there is no limit here, so every matching row is
         // returned; null comes back only on exception.
         return databaseManager.daoSession.getProperty_ImagesDao().queryBuilder()
                    .where(Property_ImagesDao.Properties.Is_modified.eq(1),Property_ImagesDao.Properties.Upload_required.eq(1))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return propertyImagesList;
    }
}
