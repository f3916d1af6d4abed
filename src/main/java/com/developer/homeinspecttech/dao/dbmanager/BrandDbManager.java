/*
 * Keeps the brand table in step with server data and with brands created on the device.
 * addBrandOffline inserts a row and records the change with EntityListDbManager. getModifiedBrand
 * lists rows whose Is_modified is 1, and updateSyncedBrand clears that flag when a server reply
 * names the local row through brand_app_id, then passes the same brands to
 * SectionItemAppliancesDbManager. bulkInsertOrUpdateBrands reconciles server brands per brand id
 * and appliance id pair, and routes matches with a non-zero modified flag to the insert list
 * instead of the update list. Reads print exceptions and return an empty list, null or zero.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.BrandDao;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class BrandDbManager {

    private final DatabaseManager databaseManager;
    private BrandDbManager mInstance = null;

    public BrandDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized BrandDbManager getInstance(DatabaseManager databaseManager) {

        if (mInstance == null)
            mInstance = new BrandDbManager(databaseManager);
        return mInstance;
    }

    /**
     * Queues the list on the async session as one insert-or-replace transaction;
     * ApplianceDbManager.insertAllAppliance calls it. Null or empty input writes nothing.
     */
    public void insertAllBrand(List<Brand> brands) {
        try {
            databaseManager.openWritableDb();
            if (brands != null && brands.size() > 0) {
                databaseManager.asyncSession.insertOrReplaceInTx(Brand.class, brands);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the brands of one appliance sorted by brand name, or an empty list on failure.
     */
    public synchronized List<Brand> getBrandsByApplianceId(Long applianceId) {
        List<Brand> brands;
        try {
            databaseManager.openReadableDb();
            brands = databaseManager.daoSession.getBrandDao().queryBuilder()
                    .where(BrandDao.Properties.Appliance_id.eq(applianceId))
                    .orderAsc(BrandDao.Properties.Brand_name).list();
        } catch (Exception ex) {
            brands = new ArrayList<>();
            ex.printStackTrace();
        }
        return brands;
    }

    /**
     * The IN clause is built as raw SQL by joining the ids with commas, so [5, 9] becomes the
     * appliance id column IN (5,9). Unlike the single-id query, the result is not sorted.
     */
    public synchronized List<Brand> getBrandsByApplianceIds(List<Long> applianceIdList) {
        List<Brand> brands;
        try {
            databaseManager.openReadableDb();
            brands = databaseManager.daoSession.getBrandDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(BrandDao.Properties.Appliance_id.columnName + " IN (" + TextUtils.join(",", applianceIdList) + ")"))
                    .list();
        } catch (Exception ex) {
            brands = new ArrayList<>();
            ex.printStackTrace();
        }
        return brands;
    }

    /**
     * Example: stored rows are (brand 2, appliance 5, modified 0) and (brand 3, appliance 5,
     * modified 1), and the incoming pairs are (2,5), (3,5) and (4,5). (2,5) takes the stored key
     * and is updated, while (3,5) and (4,5) go to insertList. brandIdList is [2, 3, 4].
     */
    public synchronized void bulkInsertOrUpdateBrands(final List<Brand> brandList, final List<Long> applianceIdList) {
        final List<Brand> updateList = new ArrayList<>();
        final List<Brand> insertList = new ArrayList<>();
        final List<Long> brandIdList = new ArrayList<>();

        if (brandList != null && !brandList.isEmpty()) {
            List<Brand> insertOrUpdateValues = removeDuplicateRecord(brandList);
            // Only stored brands under the appliance ids of this sync are compared, so brands of
            // other appliances are never matched here.
            List<Brand> oldBrandList = getBrandsByApplianceIds(applianceIdList);

            for (Brand item : insertOrUpdateValues) {
                if (oldBrandList == null || oldBrandList.isEmpty()) {
                    insertList.add(item);
                } else {
                    Optional<Brand> record = StreamSupport.stream(oldBrandList)
                            .filter(value -> value.getBrand_id().equals(item.getBrand_id()) && value.getAppliance_id().equals(item.getAppliance_id()))
                            .findFirst();

                    if (record.isPresent()) {
                        // Only a row whose modified flag is 0 takes the server values under its
                        // own key. Otherwise the incoming item goes to the insert list without the
                        // stored key.
                        if (record.get().getIs_modified() == 0) {
                            item.setId(record.get().getId());
                            updateList.add(item);
                            oldBrandList.remove(record.get());
                        } else {
                            insertList.add(item);
                        }
                    } else {
                        insertList.add(item);
                    }
                }
                // Each incoming brand id is collected, including those routed to the insert list.
                brandIdList.add(item.getBrand_id());
            }
        }

        // The delete receives the incoming brand ids, the appliance ids and the value 0 for the
        // Is_modified column, and it runs before any inserts or updates are written.
        databaseManager.bulkDeleteNotINIsModify(Brand.class, brandIdList, applianceIdList, 0,
                BrandDao.Properties.Brand_id, BrandDao.Properties.Appliance_id, BrandDao.Properties.Is_modified);

        if (!insertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertList, Brand.class, true);

        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Brand.class, false);
    }

    // Drops entries whose brand id and appliance id match one already collected
    private synchronized List<Brand> removeDuplicateRecord(final List<Brand> values) {
        // Two entries are duplicates only when both brand id and appliance id are equal; appliance
        // id is compared only after the brand ids tie. addAll keeps the first entry of each pair.
        // The returned list is ordered by brand id and then appliance id, not by input order, and
        // a null id on a compared entry throws.
        Set<Brand> items = new TreeSet(new Comparator<Brand>() {
            @Override
            public int compare(Brand o1, Brand o2) {
                int result = o1.getBrand_id().compareTo(o2.getBrand_id());
                if (result != 0) {
                    return result;
                }
                return o1.getAppliance_id().compareTo(o2.getAppliance_id());
            }
        });
        items.addAll(values);
        return new ArrayList<Brand>(items);
    }

    /**
     * Inserts a brand created on the device and returns the same object. Its local key, set by
     * greenDAO on insert, is the value a later server reply sends back as brand_app_id for
     * updateSyncedBrand.
     */
    public synchronized Brand addBrandOffline(String title, Long applianceId) {

        final long counter = 0;

        // The signed-in user's id is read from SharedPreference and is passed in two constructor
        // positions.
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;

        // The null key lets greenDAO assign the row id on insert.
        final Brand brand = new Brand(null, counter, applianceId, title, "", "", userId, "", userId, 0, 1);

        databaseManager.openWritableDb();
        // There is no try/catch here, so a failed insert reaches the caller and the entity list is
        // then not updated.
        databaseManager.daoSession.getBrandDao().insert(brand);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Brand);
        return brand;
    }


    /**
     * Returns every row whose Is_modified is 1, or an empty list on failure.
     */
    public synchronized List<Brand> getModifiedBrand() {
        List<Brand> modifiedBrandList;
        try {
            databaseManager.openReadableDb();
            modifiedBrandList = databaseManager.daoSession.getBrandDao().queryBuilder()
                    .where(BrandDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception ex) {
            modifiedBrandList = new ArrayList<>();
            ex.printStackTrace();
        }
        return modifiedBrandList;
    }


    /**
     * For each server brand, the first modified local row whose key equals the brand's
     * brand_app_id supplies the key. The brand's flag is set to 0, and all matched brands are
     * written in one updateInTx. Server brands with no matching row are ignored, and exceptions
     * are printed.
     */
    public void updateSyncedBrand(List<Brand> brandList) {
        final List<Brand> insertOrUpdateValues = new ArrayList<>();
        try {
            if (brandList != null && !brandList.isEmpty()) {
                List<Brand> modifiedBrandList = getModifiedBrand();
                for (Brand item : brandList) {
                    if (modifiedBrandList != null && !modifiedBrandList.isEmpty()) {
                        for (Brand record : modifiedBrandList) {
                            // A Long compared with equals matches only an equal value, so a null
                            // brand_app_id throws here and the exception is caught below.
                            if (item.getBrand_app_id().equals(record.getId())) {
                                item.setId(record.getId());
                                item.setIs_modified(0);
                                insertOrUpdateValues.add(item);
                                break;
                            }
                        }
                    }
                }
                if (!insertOrUpdateValues.isEmpty()) {
                    databaseManager.daoSession.getBrandDao().updateInTx(insertOrUpdateValues);

                    SectionItemAppliancesDbManager sectionItemAppliancesDbManager = new SectionItemAppliancesDbManager(databaseManager);
                    // Section item appliances are updated only after the brand rows have been
                    // written, using the same list.
                    sectionItemAppliancesDbManager.updateBrandId(insertOrUpdateValues);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first brand matching the key chosen by getKeyToMatchRecord, or null when nothing
     * matches or the query throws.
     */
    public synchronized Brand getBrandBySectionItemAppliance(Section_Item_Appliances sectionItemAppliance) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> serviceIdPair = getKeyToMatchRecord(sectionItemAppliance);
            List<Brand> brands = databaseManager.daoSession.getBrandDao().queryBuilder()
                    .where(serviceIdPair.first.eq(serviceIdPair.second)).list();

            if (brands != null && !brands.isEmpty()) {
                return brands.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // A brand id of 0 means no server id yet, so match on the local id instead
    private Pair<Property, Long> getKeyToMatchRecord(Section_Item_Appliances sectionItemAppliance) {
        if (sectionItemAppliance.getBrand_id() == 0) {
            return new Pair<>(BrandDao.Properties.Id, sectionItemAppliance.getBrand_app_id());
        } else {
            return new Pair<>(BrandDao.Properties.Brand_id, sectionItemAppliance.getBrand_id());
        }
    }

    /**
     * Counts rows whose Is_modified is 1, without opening the database first; returns 0 if the
     * query throws.
     */
    public long getModifiedBrandCount() {
        long modifiedCount = 0;
        try {
            modifiedCount = databaseManager.daoSession.getBrandDao().queryBuilder()
                    .where(BrandDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modifiedCount;
    }
}
