/*
 * Stores property records from the API in the Inspection_Property table and tracks which local
 * rows are flagged as modified. bulkInsertOrUpdateInspectionProperties dedupes models by
 * property_id, matches them against every stored row and writes inserts and updates in separate
 * batches. It then passes the images gathered from all models, with all property ids, to
 * PropertyImagesDbManager. getModifiedInspectionProperty selects rows whose Is_modified is 1, and
 * updateSyncedInspectionProperty resets that flag to 0 on the rows it is given.
 * getModifiedInspectionPropertyCount counts the same flagged rows.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_PropertyDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;

public class InspectionPropertyDbManager {
    private final DatabaseManager databaseManager;
    private InspectionPropertyDbManager mInstance = null;


    public InspectionPropertyDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates a manager on the first call against this object and returns it afterwards; the
     * argument is only used on that first call.
     */
    public synchronized InspectionPropertyDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionPropertyDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Null is ignored. The update goes through asyncSession, so it is queued and may not be stored
     * yet when this method returns; the catch only covers the queueing.
     */
    public synchronized void updateInspectionProperty(Inspection_Property inspection_property) {
        if (inspection_property == null) {
            return;
        }
        try {
            databaseManager.openWritableDb();
            databaseManager.asyncSession.update(inspection_property);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * unique() fails when more than one row shares the property id, and that failure, like having
     * no match, ends in null.
     */
    public synchronized Inspection_Property getInspectionPropertyByPropertyId(long inspection_propertyID) {
        try {

            databaseManager.openReadableDb();
            return databaseManager.daoSession.getInspection_PropertyDao().queryBuilder()
                    .where(Inspection_PropertyDao.Properties.Property_id.eq(inspection_propertyID))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * id is the stored primary key for an update or null for an insert; the int casts on bedrooms
     * and bathrooms discard any fractional part.
     */
    private Inspection_Property setInspectionPropertyFromApi(PropertyModel model, Long id) {
        return new Inspection_Property(id,
                model.property_id,
                model.address_line1,
                model.address_line2,
                model.city,
                model.state_id,
                model.zip_code,
                model.country_id,
                model.cross_street,

                model.company_id,
                model.property_types_id,
                model.year_build,
                model.square_footage,
                model.floors,
                model.lot_size,
                (int) model.bedrooms,
                model.rooms,
                (int) model.bathrooms,
                model.cooling,

                model.heating,
                model.basement,
                model.roof,
                model.parking_type,
                model.view,
                model.appliances,
                model.last_sold_date,
                model.last_sold_price,
                model.zestimate,
                model.property_image,
                model.lat,
                model.lng,
                model.is_deleted,
                0,
                0);
    }

    /**
     * Loads the whole table, not just the incoming ids. It returns null on failure, which the bulk
     * method treats like an empty table, so every model is inserted.
     */
    private synchronized List<Inspection_Property> getAllInspectionProperty() {
        try {

            databaseManager.openReadableDb();
            return databaseManager.daoSession.getInspection_PropertyDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void bulkInsertOrUpdateInspectionProperties(List<PropertyModel> propertyModels) {
        // Null or empty input returns at once, so no rows are written and the image manager is not
        // called.
        if (propertyModels == null || propertyModels.isEmpty()) return;
        List<PropertyModel> propertyModels1 = removeDuplicateRecord(propertyModels);
        List<Inspection_Property> dbList = getAllInspectionProperty();
        List<Inspection_Property> updateList = new ArrayList<>();
        List<Inspection_Property> insertList = new ArrayList<>();
        List<PropertyImagesModel> images = new ArrayList<>();
        List<Long> propertyIds = new ArrayList<>();
        for (PropertyModel model : propertyModels1) {
            // With no stored rows, or a failed read, every model becomes an insert.
            if (dbList != null && !dbList.isEmpty()) {
                // A linear scan of all stored rows for each model, matching on property_id.
                Optional<Inspection_Property> existingMasterInspection = StreamSupport.stream(dbList).filter(inspection -> inspection.getProperty_id() == model.property_id).findFirst();
                if (existingMasterInspection.isPresent()) {
                    updateList.add(setInspectionPropertyFromApi(model, existingMasterInspection.get().getId()));
                } else {
                    insertList.add(setInspectionPropertyFromApi(model, null));
                }
            } else {
                insertList.add(setInspectionPropertyFromApi(model, null));
            }
            // Every property id is collected, matched or not, together with any images, for the
            // image sync below.
            propertyIds.add(model.property_id);
            if (model.property_images != null && !model.property_images.isEmpty())
                images.addAll(model.property_images);
        }
        if (!insertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertList, Inspection_Property.class, true);
        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Inspection_Property.class, false);
        // Runs after the property rows are written, using a fresh image manager built on the same
        // DatabaseManager.
        PropertyImagesDbManager propertyImagesDbManager = new PropertyImagesDbManager(databaseManager);
        propertyImagesDbManager.bulkInsertOrUpdate(images, propertyIds);
    }

    /**
     * A TreeSet ordered by property_id keeps the first model for each id, so [12, 5, 12] becomes
     * [5, 12].
     */
    private synchronized List<PropertyModel> removeDuplicateRecord(List<PropertyModel> dataList) {
        Set<PropertyModel> tempSet = new TreeSet<>((arg0, arg1) -> Long.compare(arg0.property_id, arg1.property_id));
        tempSet.addAll(dataList);
        return new ArrayList<>(tempSet);
    }

    /**
     * Calls to where() on one builder add up with AND, so during a sync the result is rows with
     * Is_modified 1 and Upload_required 0; otherwise Upload_required is ignored. Returns null on
     * failure.
     */
    public synchronized List<Inspection_Property> getModifiedInspectionProperty(boolean isOnSync) {
        List<Inspection_Property> inspectionPropertyList = null;
        try {

            databaseManager.openReadableDb();
            QueryBuilder<Inspection_Property> queryBuilder = databaseManager.daoSession.getInspection_PropertyDao().queryBuilder();

            queryBuilder = queryBuilder.where(Inspection_PropertyDao.Properties.Is_modified.eq(1));
            if (isOnSync) {
                queryBuilder = queryBuilder.where(Inspection_PropertyDao.Properties.Upload_required.eq(0));
            }
            inspectionPropertyList = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inspectionPropertyList;
    }

    /**
     * Mutates the passed objects by setting Is_modified to 0, then writes them in one transaction
     * with updateInTx. Null or empty input writes nothing. Unlike most methods here, this one is
     * not synchronized.
     */
    public void updateSyncedInspectionProperty(List<Inspection_Property> inspectionPropertyList) {
        List<Inspection_Property> inspectionPropertyListDB = new ArrayList<>();
        try {
            databaseManager.openWritableDb();
            if (inspectionPropertyList != null && !inspectionPropertyList.isEmpty()) {
                for (Inspection_Property inspectionProperty : inspectionPropertyList) {
                    inspectionProperty.setIs_modified(0);
                    inspectionPropertyListDB.add(inspectionProperty);
                }
                databaseManager.daoSession.getInspection_PropertyDao().updateInTx(inspectionPropertyListDB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the readers above, it does not call openReadableDb, so it relies on daoSession as it
     * already is. Any failure returns 0.
     */
    public long getModifiedInspectionPropertyCount() {
        try {
            return databaseManager.daoSession.getInspection_PropertyDao().queryBuilder()
                    .where(Inspection_PropertyDao.Properties.Is_modified.eq(1))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }


}
