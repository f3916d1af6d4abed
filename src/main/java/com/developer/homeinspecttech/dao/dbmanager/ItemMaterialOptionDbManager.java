/*
 * Keeps the stored material options of template section items in step with a list of models
 * received for those section items, and carries the change through to their DIY entries. The sync
 * drops repeated option ids from the input and loads the stored options of the given section
 * items. Each model whose item_material_option_id matches a stored row is rewritten under that
 * row's local id, and each other model is inserted. Stored options missing from the input are
 * deleted together with their DIY rows. The DIY models nested in the input then go to
 * ItemMaterialDiyDbManager.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Item_Material_Diy;
import com.developer.homeinspecttech.dao.db.Item_Material_DiyDao;
import com.developer.homeinspecttech.dao.db.Item_Material_Option;
import com.developer.homeinspecttech.dao.db.Item_Material_OptionDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemMaterialDiysModel;
import com.developer.homeinspecttech.model.report.ItemMaterialOptionsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ItemMaterialOptionDbManager {

    /**
     * Cached per object, not per class: getInstance fills it on its first call and returns it
     * afterwards, ignoring the argument of later calls.
     */
    private ItemMaterialOptionDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public ItemMaterialOptionDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized ItemMaterialOptionDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new ItemMaterialOptionDbManager(databaseManager);
        return mInstance;
    }

    /**
     * The id parameter is the local row key: null builds a row to insert, and a stored row's key
     * builds a row that overwrites it.
     */
    private Item_Material_Option setItemMaterialOption(ItemMaterialOptionsModel data, Long id) {
        return new Item_Material_Option(
                id,
                data.item_material_option_id,
                data.template_section_item_id,
                data.title,
                data.company_id,
                data.is_deleted,
                data.create_date,
                data.created_by,
                data.last_update_date,
                data.last_updated_by,
                data.parent_item_material_option_id
        );
    }

    /**
     * Returns every stored option whose template_section_item_id is in the list, or null when the
     * query throws; the sync treats null as no stored rows.
     */
    public synchronized List<Item_Material_Option> getItemMaterialOptionBySectionItemId(List<Long> sectionItemId) {
        List<Item_Material_Option> result = null;
        try {
            databaseManager.openReadableDb();
            result = databaseManager.daoSession.getItem_Material_OptionDao().queryBuilder()
                    .where(Item_Material_OptionDao.Properties.Template_section_item_id.in(sectionItemId))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Selects stored options whose item_material_option_id is one of the given ids; null when the
     * query throws.
     */
    public synchronized List<Item_Material_Option> getItemMaterialOptionNotInItemMaterialOptionId(List<Long> ItemMaterialOptionIdS) {
        List<Item_Material_Option> result = null;
        try {
            databaseManager.openReadableDb();
            result = databaseManager.daoSession.getItem_Material_OptionDao().queryBuilder()
                    .where(Item_Material_OptionDao.Properties.Item_material_option_id.in(ItemMaterialOptionIdS))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Steps run in a fixed order: deletions, then inserts, then updates, then DIY entries.
     * Example: stored options 5 and 7 and input 7, 9, 7 give duplicates collapsed to 7 and 9; 7 is
     * updated under its stored id, 9 is inserted, and 5 is deleted with its DIY rows. With null or
     * empty values nothing is inserted and every stored option of the section items is deleted.
     */
    public synchronized void bulkInsertOrUpdate(final List<ItemMaterialOptionsModel> values, List<Long> sectionItemIds) {
        List<Item_Material_Option> dataForDBOperation = null;
        List<Item_Material_Option> dataForDBInsertOperation = new ArrayList<>();
        List<Item_Material_Option> dataForDBUpdateOperation = new ArrayList<>();
        List<ItemMaterialDiysModel> itemMaterialDiysModelList = new ArrayList<>();
        List<Long> itemMaterialOptionIdList = new ArrayList<>();

        if (values != null && !values.isEmpty()) {
            List<ItemMaterialOptionsModel> cleanDataSourceList = removeDuplicateRecord(values);
            List<Item_Material_Option> dbItemMaterialOptionList = getItemMaterialOptionBySectionItemId(sectionItemIds);

            for (ItemMaterialOptionsModel data : cleanDataSourceList) {
                boolean isRecordFound = false;

                if (dbItemMaterialOptionList != null && !dbItemMaterialOptionList.isEmpty()) {
                    for (Item_Material_Option dbData : dbItemMaterialOptionList) {
                        // Each model is compared against stored rows in turn, stopping at the
                        // first one with the same option id.
                        if (data.item_material_option_id == dbData.getItem_material_option_id()) {
                            Item_Material_Option dataForUpdate = setItemMaterialOption(data, dbData.getId());
                            dataForDBUpdateOperation.add(dataForUpdate);
                            isRecordFound = true;
                            break;
                        }
                    }
                    if (!isRecordFound) {
                        Item_Material_Option dataForInsert = setItemMaterialOption(data, null);
                        dataForDBInsertOperation.add(dataForInsert);
                    }
                } else {
                    Item_Material_Option dataForInsert = setItemMaterialOption(data, null);
                    dataForDBInsertOperation.add(dataForInsert);
                }
                // Recorded for inserts and updates alike; this list decides which stored rows
                // survive below and scopes the DIY sync.
                itemMaterialOptionIdList.add(data.item_material_option_id);
                if (data.item_material_diys != null && !data.item_material_diys.isEmpty()) {
                    itemMaterialDiysModelList.addAll(data.item_material_diys);
                }
            }
        }
        // Read again rather than reusing the earlier list, so this also runs when values is null
        // or empty; nothing has been written yet, so it sees the same rows.
        List<Item_Material_Option> dbOptionList = getItemMaterialOptionBySectionItemId(sectionItemIds);
        if (dbOptionList != null) {
            dataForDBOperation = new ArrayList<>();
            for (Item_Material_Option dbData : dbOptionList) {
                if (!itemMaterialOptionIdList.contains(dbData.getItem_material_option_id()))
                    dataForDBOperation.add(dbData);
            }
        }
        // A null list from a failed query, or an empty one, makes this a no-op.
        deleteData(dataForDBOperation);

        if (!dataForDBInsertOperation.isEmpty())
            databaseManager.bulkInsertOrUpdate(dataForDBInsertOperation, Item_Material_Option.class, true);

        if (!dataForDBUpdateOperation.isEmpty())
            databaseManager.bulkInsertOrUpdate(dataForDBUpdateOperation, Item_Material_Option.class, false);

        if (!itemMaterialDiysModelList.isEmpty()) {
            // A fresh DIY manager on the same DatabaseManager receives the pooled DIY models of
            // all options with the kept option ids.
            ItemMaterialDiyDbManager itemMaterialDiyDbManager = new ItemMaterialDiyDbManager(databaseManager);
            itemMaterialDiyDbManager.bulkInsertOrUpdate(itemMaterialDiysModelList, itemMaterialOptionIdList);
        }
    }

    /**
     * A record whose id compares equal to one already in the set is dropped, so the earlier one
     * stays. For unequal ids the comparator orders by id, so the kept records come out sorted by
     * id.
     */
    private synchronized List<ItemMaterialOptionsModel> removeDuplicateRecord(List<ItemMaterialOptionsModel> values) {
        Set<ItemMaterialOptionsModel> set = new TreeSet<>((p1, p2) -> {
            return Long.compare(p1.item_material_option_id, p2.item_material_option_id);
        });
        set.addAll(values);
        return new ArrayList<>(set);
    }

    /**
     * Removes every stored option of the given section items with their DIY rows; a failed lookup
     * yields null and deletes nothing.
     */
    public void deleteItemMaterialOption(List<Long> sectionItemIds) {
        deleteData(getItemMaterialOptionBySectionItemId(sectionItemIds));
    }

    /**
     * DIY rows keyed by these options' ids are removed first, then the option rows themselves.
     */
    private void deleteData(List<Item_Material_Option> dataForDBOperation) {
        if (dataForDBOperation != null && !dataForDBOperation.isEmpty()) {
            List<Long> itemMaterialOptionId = new ArrayList<>();
            for (Item_Material_Option itemMaterialOption : dataForDBOperation) {
                itemMaterialOptionId.add(itemMaterialOption.getItem_material_option_id());
            }
            if (!itemMaterialOptionId.isEmpty())
                databaseManager.bulkDeleteIn(Item_Material_Diy.class, itemMaterialOptionId
                        , Item_Material_DiyDao.Properties.Item_material_option_id);
            databaseManager.bulkDelete(dataForDBOperation, Item_Material_Option.class);
        }
    }
}
