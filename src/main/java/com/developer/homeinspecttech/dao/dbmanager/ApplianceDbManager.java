/*
 * Stores appliance records received as lists and passes each appliance's nested brands on to a
 * BrandDbManager built on the same DatabaseManager. insertAllAppliance queues an insert-or-replace
 * of the appliances and then their brands. bulkInsertOrUpdateAppliance instead reconciles the
 * incoming list against the rows from getAllAppliances, sorting items into insert and update lists
 * keyed on appliance id. That path hands the collected appliance ids to bulk deletes on both the
 * appliance and brand tables, then writes appliances, then brands. Read failures are printed and
 * become an empty list instead of an exception.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.db.ApplianceDao;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.BrandDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class ApplianceDbManager {

    private final DatabaseManager databaseManager;
    private ApplianceDbManager mInstance = null;

    public ApplianceDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized ApplianceDbManager getInstance(DatabaseManager databaseManager) {

        if (mInstance == null)
            mInstance = new ApplianceDbManager(databaseManager);
        return mInstance;
    }

    /**
     * Appliances are queued on the greenDAO async session. Brands are gathered from every
     * appliance and written through a new BrandDbManager that shares this DatabaseManager. A null
     * or empty list writes nothing, and any exception, including one from openWritableDb, is
     * printed and swallowed.
     */
    public void insertAllAppliance(List<Appliance> appliances) {
        try {
            databaseManager.openWritableDb();
            final List<Brand> brandsData = new ArrayList<>();
            if (appliances != null && appliances.size() > 0) {
                databaseManager.asyncSession.insertOrReplaceInTx(Appliance.class, appliances);
                for (final Appliance appliance : appliances) {
                    if (appliance.getBrand() != null && !appliance.getBrand().isEmpty())
                        brandsData.addAll(appliance.getBrand());
                }

                if (!brandsData.isEmpty()) {
                    final BrandDbManager brandDbManager = new BrandDbManager(databaseManager);
                    brandDbManager.insertAllBrand(brandsData);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the readable database and returns every appliance sorted by title; on failure it
     * returns a new empty list instead of throwing.
     */
    public synchronized List<Appliance> getAllAppliances() {
        List<Appliance> appliances;
        try {
            databaseManager.openReadableDb();
            appliances = databaseManager.daoSession.getApplianceDao().queryBuilder().orderAsc(ApplianceDao.Properties.Title).list();
        } catch (Exception ex) {
            appliances = new ArrayList<>();
            ex.printStackTrace();
        }
        return appliances;
    }

    /**
     * Example: stored rows have appliance ids 5 and 7, and the incoming ids are 5 and 9. Item 5
     * takes the stored row's key and goes to updateList, item 9 goes to insertList, and [5, 9] is
     * passed to both deletes and to the brand reconciliation.
     */
    public synchronized void bulkInsertOrUpdateAppliance(final List<Appliance> applianceList) {

        final List<Appliance> updateList = new ArrayList<>();
        final List<Appliance> insertList = new ArrayList<>();
        final List<Long> applianceIdList = new ArrayList<>();
        final List<Brand> brandList = new ArrayList<>();


        if (applianceList != null && !applianceList.isEmpty()) {
            // Deduplicating first means each appliance id is matched against stored rows at most
            // once.
            List<Appliance> insertOrUpdateValues = removeDuplicateRecord(applianceList);
            List<Appliance> oldApplianceList = getAllAppliances();

            for (Appliance item : insertOrUpdateValues) {
                if (oldApplianceList == null || oldApplianceList.isEmpty()) {
                    insertList.add(item);
                } else {
                    Optional<Appliance> record = StreamSupport.stream(oldApplianceList)
                            .filter(value -> value.getAppliance_id().equals(item.getAppliance_id()))
                            .findFirst();

                    if (record.isPresent()) {
                        // Copying the stored primary key onto the incoming item makes the later
                        // write target the existing row.
                        item.setId(record.get().getId());
                        updateList.add(item);
                        // Removing the matched row shrinks the list that later items search.
                        oldApplianceList.remove(record.get());
                    } else {
                        insertList.add(item);
                    }
                }

                if (item.getBrand() != null && !item.getBrand().isEmpty()) {
                    brandList.addAll(item.getBrand());
                }
                // Every incoming appliance id is collected, whether the item is inserted or
                // updated.
                applianceIdList.add(item.getAppliance_id());
            }
        }

        // Runs even when the incoming list is null or empty; both delete calls then receive an
        // empty id list.
        databaseManager.bulkDeleteNotIn(Appliance.class, applianceIdList, ApplianceDao.Properties.Appliance_id);
        // Brand rows are filtered on their own appliance id column using the same appliance ids.
        databaseManager.bulkDeleteNotIn(Brand.class, applianceIdList, BrandDao.Properties.Appliance_id);

        if (!insertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertList, Appliance.class, true);

        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Appliance.class, false);

        // Brand reconciliation gets the appliance ids too, so the stored brands it compares
        // against are limited to these appliances.
        final BrandDbManager brandDbManager = new BrandDbManager(databaseManager);
        brandDbManager.bulkInsertOrUpdateBrands(brandList, applianceIdList);
    }

    // Drops entries whose appliance id matches one already collected
    private synchronized List<Appliance> removeDuplicateRecord(final List<Appliance> values) {
        // compare calls getAppliance_id on each entry, so an entry with a null id throws. Unequal
        // ids are ordered within the set, and the returned list keeps the input order.
        Set<Appliance> items = new TreeSet(new Comparator<Appliance>() {
            @Override
            public int compare(Appliance o1, Appliance o2) {
                if (o1.getAppliance_id().equals(o2.getAppliance_id())) {
                    return 0;
                }
                return o1.getAppliance_id().compareTo(o2.getAppliance_id());
            }
        });
        final List<Appliance> result = new ArrayList<Appliance>();
        for (Appliance value : values) {
            if (items.add(value))
                result.add(value);
        }
        return result;
    }
}
