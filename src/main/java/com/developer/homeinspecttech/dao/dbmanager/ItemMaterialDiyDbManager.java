/*
 * Replaces the stored DIY entries for a set of material options with a list received from the
 * server. The incoming list is de-duplicated by DIY id and then compared with the rows loaded for
 * those options. Matching rows are updated under their local key and unknown ones are inserted.
 * The delete step gets the received ids and option ids before any inserts or updates are written.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Item_Material_Diy;
import com.developer.homeinspecttech.dao.db.Item_Material_DiyDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemMaterialDiysModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ItemMaterialDiyDbManager {

    private final DatabaseManager databaseManager;
    private ItemMaterialDiyDbManager mInstance = null;

    public ItemMaterialDiyDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized ItemMaterialDiyDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemMaterialDiyDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a server model to an entity under the given local primary key; null lets the insert
     * assign one.
     */
    private Item_Material_Diy setItemMaterialDiy(ItemMaterialDiysModel itemMaterialDiysModel, Long item_material_diy_id) {

        return new Item_Material_Diy(
                item_material_diy_id, Long.valueOf(itemMaterialDiysModel.item_material_diy_id), Long.valueOf(itemMaterialDiysModel.diy_type), itemMaterialDiysModel.diy_thumbnail_url, itemMaterialDiysModel.diy_url, itemMaterialDiysModel.label,
                Long.valueOf(itemMaterialDiysModel.company_id), Long.valueOf(itemMaterialDiysModel.item_material_option_id), itemMaterialDiysModel.is_deleted, itemMaterialDiysModel.create_date, Long.valueOf(itemMaterialDiysModel.created_by),
                itemMaterialDiysModel.last_update_date, Long.valueOf(itemMaterialDiysModel.last_updated_by)
        );
    }

    public synchronized List<Item_Material_Diy> getItemMaterialDiyByMaterialOptionId(List<Long> material_option_id) {

        List<Item_Material_Diy> itemMaterialDiys = null;

        try {
            databaseManager.openReadableDb();
            itemMaterialDiys = databaseManager.daoSession.getItem_Material_DiyDao().queryBuilder().where(
                    Item_Material_DiyDao.Properties.Item_material_option_id.in(material_option_id)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemMaterialDiys;
    }

    /**
     * Unlike the media merge, there is no is_modified check, so every matched row is overwritten
     * with server values.
     */
    public synchronized void bulkInsertOrUpdate(List<ItemMaterialDiysModel> tool_datalist, List<Long> materialOptionIds) {

        List<ItemMaterialDiysModel> filterList;
        List<Item_Material_Diy> updateList = new ArrayList<>();
        List<Item_Material_Diy> insertList = new ArrayList<>();

        List<Long> item_material_diy_id = new ArrayList<>();

        if (tool_datalist != null && !tool_datalist.isEmpty()) {

            // Remove duplicate record
            filterList = removeDuplicateRecord(tool_datalist);

            // A null result from the lookup is tolerated below, and every model is then treated as
            // new.
            List<Item_Material_Diy> item_material_diyList = getItemMaterialDiyByMaterialOptionId(materialOptionIds);

            for (ItemMaterialDiysModel itemMaterialDiysModel : filterList) {

                boolean isSynced = false;

                if (item_material_diyList != null && !item_material_diyList.isEmpty()) {
                    // Linear scan per model; the first stored row with the same DIY id supplies
                    // the local key for the update.
                    for (Item_Material_Diy itemMaterialDiy : item_material_diyList) {

                        if (itemMaterialDiysModel.item_material_diy_id == itemMaterialDiy.getItem_material_diy_id()) {
                            updateList.add(setItemMaterialDiy(itemMaterialDiysModel, itemMaterialDiy.getId()));
                            isSynced = true;
                            break;
                        }
                    }
                }

                if (!isSynced) {
                    insertList.add(setItemMaterialDiy(itemMaterialDiysModel, null));
                }

                item_material_diy_id.add(Long.valueOf(itemMaterialDiysModel.item_material_diy_id));
            }
        }

        // For delete
        databaseManager.bulkDelete(Item_Material_Diy.class, item_material_diy_id, materialOptionIds, Item_Material_DiyDao.Properties.Item_material_diy_id,
                Item_Material_DiyDao.Properties.Item_material_option_id);


        if(!insertList.isEmpty()) {

            databaseManager.bulkInsertOrUpdate(insertList, Item_Material_Diy.class, true);
        }

        if(!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Item_Material_Diy.class, false);
        }

    }

    /**
     * Same TreeSet filter as the media manager. The first model for each DIY id is kept and the
     * result is ordered by id ascending, so ids 5, 2, 5 become 2, 5.
     */
    private synchronized List<ItemMaterialDiysModel> removeDuplicateRecord(List<ItemMaterialDiysModel> manage_materialDataList) {

        List<ItemMaterialDiysModel> filterList = new ArrayList<>();

        Set set = new TreeSet<ItemMaterialDiysModel>(new Comparator<ItemMaterialDiysModel>() {
            public int compare(ItemMaterialDiysModel p1, ItemMaterialDiysModel p2) {

                return Long.compare(p1.item_material_diy_id, p2.item_material_diy_id);
            }
        });
        set.addAll(manage_materialDataList);
        filterList.addAll(set);

        return filterList;
    }
}
