/*
 * Keeps the stored media attached to item tips in step with a list of media models received for a
 * set of tip ids. The sync drops repeated media ids from the input and loads the stored media of
 * those tips. For each model it either rewrites the matching stored row under its local id or
 * queues a new row, matching on item_tip_media_id. A bulk delete, given the incoming media ids and
 * the tip ids, runs before the inserts and updates. The read methods query by one tip id, by one
 * tip id limited to is_deleted equal to 0, or by a list of tip ids.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Item_Tips_Media;
import com.developer.homeinspecttech.dao.db.Item_Tips_MediaDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemTipsMediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class ItemTipsMediaDBManager {

    private ItemTipsMediaDBManager mInstance = null;
    private final DatabaseManager databaseManager;

    public ItemTipsMediaDBManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized ItemTipsMediaDBManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new ItemTipsMediaDBManager(databaseManager);
        return mInstance;
    }

    /**
     * Pass null as id to build a new row, or a stored row's local id to overwrite that row.
     */
    private Item_Tips_Media setItemTipsMedia(ItemTipsMediaModel data, Long id) {
        return new Item_Tips_Media(
                id,
                data.item_tip_media_id,
                data.media_type,
                data.media_url,
                data.media_thumbnail_url,
                data.company_id,
                data.item_tip_id,
                data.template_section_item_id,
                data.is_deleted,
                data.created_by,
                data.created_date,
                data.last_updated_date,
                data.last_updated_by
        );
    }

    /**
     * All media of one tip, whatever their is_deleted value; null if the query throws.
     */
    public synchronized List<Item_Tips_Media> getItemTipsMediaByItemTipId(long item_tip_id) {
        List<Item_Tips_Media> result = null;
        try {
            databaseManager.openReadableDb();
            result = databaseManager.daoSession.getItem_Tips_MediaDao().queryBuilder()
                    .where(Item_Tips_MediaDao.Properties.Item_tip_id.eq(item_tip_id))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
    /**
     * Only rows of the tip whose is_deleted column equals 0; null if the query throws.
     */
    public synchronized List<Item_Tips_Media> getItemTipsMediaByItemTipIdAndIsDeleted(long item_tip_id) {
        List<Item_Tips_Media> result = null;
        try {
            databaseManager.openReadableDb();
            result = databaseManager.daoSession.getItem_Tips_MediaDao().queryBuilder()
                    .where(Item_Tips_MediaDao.Properties.Item_tip_id.eq(item_tip_id),
                            Item_Tips_MediaDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * The IN clause is built as raw SQL by joining the ids with commas, so ids 4 and 9 give the
     * column name followed by IN (4,9). Any exception, including one raised while building the
     * clause, returns null.
     */
    public synchronized List<Item_Tips_Media> getItemTipsMediaByItemTipId(List<Long> item_tip_id) {
        List<Item_Tips_Media> result = null;
        try {
            databaseManager.openReadableDb();
            result = databaseManager.daoSession.getItem_Tips_MediaDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(
                            Item_Tips_MediaDao.Properties.Item_tip_id.columnName
                                    + " IN (" + TextUtils.join(",", item_tip_id) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * When the stored lookup fails or finds nothing, every model is inserted. Example: stored
     * media 11 and 12 with input 12 and 13 update 12 under its stored local id and insert 13.
     */
    public synchronized void bulkInsertOrUpdate(final List<ItemTipsMediaModel> values, final List<Long> itemTipIds) {
        List<Item_Tips_Media> dataForDBInsertOperation = new ArrayList<>();
        List<Item_Tips_Media> dataForDBUpdateOperation = new ArrayList<>();
        List<Long> itemTipMediaIds = new ArrayList<>();

        if (values != null && !values.isEmpty()) {
            List<ItemTipsMediaModel> cleanDataSourceList = removeDuplicateRecord(values);
            List<Item_Tips_Media> dbItemTipsMediaList = getItemTipsMediaByItemTipId(itemTipIds);

            for (ItemTipsMediaModel data : cleanDataSourceList) {

                if (dbItemTipsMediaList != null && !dbItemTipsMediaList.isEmpty()) {
                    // findFirst takes the first stored row with the same media id, and its local
                    // id is reused so the write overwrites that row.
                    Optional<Item_Tips_Media> privateCopy = StreamSupport.stream(dbItemTipsMediaList)
                            .filter(p -> p.getItem_tip_media_id() == data.item_tip_media_id).findFirst();
                    if (privateCopy.isPresent()) {
                        Item_Tips_Media dataForUpdate = setItemTipsMedia(data, privateCopy.get().getId());
                        dataForDBUpdateOperation.add(dataForUpdate);

                    } else {
                        Item_Tips_Media dataForInsert = setItemTipsMedia(data, null);
                        dataForDBInsertOperation.add(dataForInsert);
                    }
                } else {
                    Item_Tips_Media dataForInsert = setItemTipsMedia(data, null);
                    dataForDBInsertOperation.add(dataForInsert);
                }
                // Collected for inserts and updates alike, this is the list the bulk delete below
                // receives; it stays empty when values is null or empty.
                itemTipMediaIds.add(data.item_tip_media_id);
            }
        }

        // Runs before the writes, so it sees the rows as they stood before this sync.
        databaseManager.bulkDelete(Item_Tips_Media.class, itemTipMediaIds, itemTipIds,
                Item_Tips_MediaDao.Properties.Item_tip_media_id, Item_Tips_MediaDao.Properties.Item_tip_id);

        if (!dataForDBInsertOperation.isEmpty())
            databaseManager.bulkInsertOrUpdate(dataForDBInsertOperation, Item_Tips_Media.class, true);

        if (!dataForDBUpdateOperation.isEmpty())
            databaseManager.bulkInsertOrUpdate(dataForDBUpdateOperation, Item_Tips_Media.class, false);
    }

    /**
     * A record whose id compares equal to one already in the set is dropped, so the earlier one
     * stays. The kept records come out sorted by id.
     */
    private synchronized List<ItemTipsMediaModel> removeDuplicateRecord(List<ItemTipsMediaModel> values) {
        Set<ItemTipsMediaModel> set = new TreeSet<>((p1, p2) -> {
            if (p1.item_tip_media_id == (p2.item_tip_media_id)) {
                return 0;
            }
            return Long.compare(p1.item_tip_media_id, p2.item_tip_media_id);
        });
        set.addAll(values);
        return new ArrayList<>(set);
    }
}
