/*
 * Syncs locally stored material info link rows with incoming link models that are scoped by
 * material category and option ids. The bulk method dedupes the models by link id, then reads the
 * existing rows for that scope in a single query. Rows with a matching link id become updates
 * keeping their local key, and the rest become inserts. The link ids seen are passed to the
 * database manager's bulk delete before any writes happen, and all public methods synchronize on
 * this object.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Material_Info_Links;
import com.developer.homeinspecttech.dao.db.Material_Info_LinksDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.MaterialInfoLinksModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class MaterialInfoLinksDbManager {

    private final DatabaseManager databaseManager;
    private MaterialInfoLinksDbManager mInstance = null;

    public MaterialInfoLinksDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Caches the first manager built through this object and returns it on later calls, so a later
     * databaseManager argument is ignored once a manager is cached.
     */
    public synchronized MaterialInfoLinksDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new MaterialInfoLinksDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Callers pass null as the key for rows to insert and the matched row's existing key for rows
     * to update.
     */
    private Material_Info_Links setMaterialInfoLinks(MaterialInfoLinksModel data, Long id) {
        return new Material_Info_Links(id, data.material_info_link_id, data.material_category_id, data.material_option_id, data.info_link, data.company_id, data.create_date, data.created_by, data.updated_date, data.updated_by);
    }

    /**
     * Both conditions are ANDed by the query builder, so categories [1,2] and options [7] match
     * only rows whose category is 1 or 2 and whose option is 7. Any exception is printed and null
     * is returned.
     */
    public synchronized List<Material_Info_Links> getMaterialInfoLinksByMaterialCategoryAndOptionId(List<Long> materialCategoryIdList, List<Long> materialOptionId) {
        List<Material_Info_Links> materialInfoLinksList = null;
        try {
            databaseManager.openReadableDb();
            materialInfoLinksList = databaseManager.daoSession.getMaterial_Info_LinksDao().queryBuilder().where(new WhereCondition.StringCondition(Material_Info_LinksDao.Properties.Material_category_id.columnName + " IN (" + TextUtils.join(",", materialCategoryIdList) + ")"), new WhereCondition.StringCondition(Material_Info_LinksDao.Properties.Material_option_id.columnName + " IN (" + TextUtils.join(",", materialOptionId) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialInfoLinksList;
    }

    /**
     * Same as the query above but filtered on option ids only; it also returns null on any
     * exception.
     */
    public synchronized List<Material_Info_Links> getMaterialInfoLinksByMaterialOptionId(List<Long> materialOptionId) {
        List<Material_Info_Links> materialInfoLinksList = null;
        try {
            databaseManager.openReadableDb();
            materialInfoLinksList = databaseManager.daoSession.getMaterial_Info_LinksDao().queryBuilder().where(new WhereCondition.StringCondition(Material_Info_LinksDao.Properties.Material_option_id.columnName + " IN (" + TextUtils.join(",", materialOptionId) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materialInfoLinksList;
    }


    public synchronized void bulkInsertOrUpdateMaterialInfoLinks(List<MaterialInfoLinksModel> MaterialCategoryList, List<Long> materialCategoryIdList, List<Long> materialOptionIdList) {
        List<Material_Info_Links> updateItems = new ArrayList<>();
        List<Material_Info_Links> insertItems = new ArrayList<>();
        List<Long> materialInfoLinksIdList = new ArrayList<>();
        if (MaterialCategoryList != null && !MaterialCategoryList.isEmpty()) {
            // Deduping first stops two models with the same link id from being queued twice for
            // insert or update.
            List<MaterialInfoLinksModel> uniqueList = removeDuplicateRecord(MaterialCategoryList);
                // A single read for the whole scope, done before the loop, so each model is
                // matched in memory instead of with a query per record.
                List<Material_Info_Links> materialInfoLinksByMaterialOptionId = getMaterialInfoLinksByMaterialCategoryAndOptionId(materialCategoryIdList, materialOptionIdList);
                for (MaterialInfoLinksModel data : uniqueList) {
                    Optional<Material_Info_Links> first = StreamSupport.stream(materialInfoLinksByMaterialOptionId)
                            .filter(it -> it.getMaterial_info_link_id() == data.material_info_link_id)
                            .findFirst();

                    if (first.isPresent()) {
                        updateItems.add(setMaterialInfoLinks(data, first.get().getId()));
                    } else {
                        insertItems.add(setMaterialInfoLinks(data, null));
                    }
                    // Every processed link id is recorded, whether the model was queued for insert
                    // or for update.
                    materialInfoLinksIdList.add(data.material_info_link_id);
                }


        }

        // Runs even when the input list is null or empty, with an empty id list, and always before
        // the inserts and updates below.
        databaseManager.bulkDelete(Material_Info_Links.class, materialInfoLinksIdList, materialCategoryIdList, materialOptionIdList, Material_Info_LinksDao.Properties.Material_info_link_id, Material_Info_LinksDao.Properties.Material_category_id, Material_Info_LinksDao.Properties.Material_option_id);

        if (!insertItems.isEmpty()) {
            // The last argument separates new rows (true) from rows that already have a local key
            // (false).
            databaseManager.bulkInsertOrUpdate(insertItems, Material_Info_Links.class, true);
        }

        if (!updateItems.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateItems, Material_Info_Links.class, false);
        }
    }

    private synchronized List<MaterialInfoLinksModel> removeDuplicateRecord(List<MaterialInfoLinksModel> list) {
        // The TreeSet keeps the first model for each link id and ignores later ones, and it sorts
        // by id, so ids [5,3,5] give [3,5] with the first 5 kept.
        Set<MaterialInfoLinksModel> set = new TreeSet<>((o1, o2) -> Long.compare(o1.material_info_link_id, o2.material_info_link_id));
        set.addAll(list);

        return new ArrayList<>(set);
    }

    public synchronized void removeMaterialInfoLinksByMaterialOptionId(List<Long> materialOptionId) {
        // Only rows that the option query actually finds are deleted, and a null result from a
        // failed query deletes nothing.
        List<Material_Info_Links> materialInfoLinksList = getMaterialInfoLinksByMaterialOptionId(materialOptionId);
        if (materialInfoLinksList != null && !materialInfoLinksList.isEmpty()){
            databaseManager.bulkDelete(materialInfoLinksList, Material_Info_Links.class);
        }
    }
}
