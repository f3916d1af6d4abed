/*
 * Keeps the local database table of media attached to form controls in step with server data and
 * with offline edits, using greenDAO queries through the shared DatabaseManager session. Server
 * lists are de-duplicated by media id, matched against stored rows, and split into inserts,
 * updates and deletions. Media added or changed offline carries is_modified 1, and rows with
 * server media id 0 exist only on the device. Sync code reads these rows in batches, then writes
 * server results back with flags reset. Each offline write also calls
 * EntityListDbManager.updateEntity for this table.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_MediaDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemFormControlsMediaModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class ItemFormControlsMediaDbManager {

    private final DatabaseManager databaseManager;
    /**
     * Held per object, so each ItemFormControlsMediaDbManager caches its own instance, created on
     * the first getInstance call with that call's DatabaseManager.
     */
    private ItemFormControlsMediaDbManager mInstance = null;

    public ItemFormControlsMediaDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized ItemFormControlsMediaDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemFormControlsMediaDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from a server model, keeping the given local primary key (null makes
     * greenDAO insert a new row). The two literal zeros sit where addItemFormControlsMediaOffline
     * passes the upload-required and is-modified values, so server rows are stored as clean.
     */
    private Item_Form_Controls_Media setItemFormControlsMediaFromApi(ItemFormControlsMediaModel ItemFormControlsMediaModel, Long ItemFormControlsMediaId) {

        return new Item_Form_Controls_Media(
                ItemFormControlsMediaId,
                Long.valueOf(ItemFormControlsMediaModel.item_form_control_media_id),
                Long.valueOf(ItemFormControlsMediaModel.item_form_control_id),
                ItemFormControlsMediaModel.media_type,
                ItemFormControlsMediaModel.media_thumbnail_url,
                ItemFormControlsMediaModel.media_url,
                ItemFormControlsMediaModel.label,
                ItemFormControlsMediaModel.location,
                ItemFormControlsMediaModel.sort_order,
                ItemFormControlsMediaModel.is_deleted,
                0, 0, ItemFormControlsMediaModel.app_unique_id
        );
    }

    /**
     * Returns every stored media row, deleted ones included, whose form control id is in the list.
     * Returns null if the query throws.
     */
    public synchronized List<Item_Form_Controls_Media> getItemFormControlsMediaByItemFormControlIds(List<Long> itemFormControlIds) {

        List<Item_Form_Controls_Media> ItemFormControlsMediaList = null;

        try {
            databaseManager.openReadableDb();
            ItemFormControlsMediaList = databaseManager.daoSession.getItem_Form_Controls_MediaDao().queryBuilder().where(
                    Item_Form_Controls_MediaDao.Properties.Item_form_control_id.in(itemFormControlIds)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ItemFormControlsMediaList;
    }

    /**
     * Returns only rows not flagged deleted, ordered by sort_order ascending, or null when the
     * query throws.
     */
    public synchronized List<Item_Form_Controls_Media> getItemFormControlsMediaByItemFormControlId(Long itemFormControlId) {

        List<Item_Form_Controls_Media> ItemFormControlsMediaList = null;

        try {
            databaseManager.openReadableDb();
            ItemFormControlsMediaList = databaseManager.daoSession.getItem_Form_Controls_MediaDao().queryBuilder().where(
                    Item_Form_Controls_MediaDao.Properties.Item_form_control_id.eq(itemFormControlId),
                    Item_Form_Controls_MediaDao.Properties.Is_deleted.eq(0)).orderAsc(Item_Form_Controls_MediaDao.Properties.Sort_order).list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ItemFormControlsMediaList;
    }

    /**
     * Finds the stored row matching the given entity, skipping rows flagged deleted. It returns
     * the first match, or null when nothing matches or the query fails.
     */
    public synchronized Item_Form_Controls_Media getItemFormControlsMediaByItemFormControlsMedia(Item_Form_Controls_Media model) {

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair = getKeyToMatchRecordMedia(model);
            List<Item_Form_Controls_Media> ItemFormControlsMediaList = databaseManager.daoSession.getItem_Form_Controls_MediaDao().queryBuilder().where(
                    pair.first.eq(pair.second),
                    Item_Form_Controls_MediaDao.Properties.Is_deleted.eq(0)).list();


            if (ItemFormControlsMediaList != null && !ItemFormControlsMediaList.isEmpty()) {
                return ItemFormControlsMediaList.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A server media id of 0 marks a row created offline, so it is matched by its local primary
     * key. For example, id 12 with server id 0 matches on Id 12, while server id 345 matches on
     * item_form_control_media_id 345.
     */
    private Pair<Property, Long> getKeyToMatchRecordMedia(Item_Form_Controls_Media itemFormControlsMedia) {

        if (itemFormControlsMedia.getItem_form_control_media_id() == 0) {

            return new Pair<>(Item_Form_Controls_MediaDao.Properties.Id, itemFormControlsMedia.getId());
        } else {

            return new Pair<>(Item_Form_Controls_MediaDao.Properties.Item_form_control_media_id, itemFormControlsMedia.getItem_form_control_media_id());
        }
    }

    /**
     * Merges a server media list into the table for the given form controls. Rows are updated in
     * place by their local key, server rows with no local match are inserted, and deletions run
     * only when is_delete is true.
     */
    public synchronized void bulkInsertOrUpdateItemFormControlsMedia(List<ItemFormControlsMediaModel> tool_datalist, List<Long> item_form_control_ids, boolean is_delete) {

        List<Item_Form_Controls_Media> itemFormControlsMediaList = getItemFormControlsMediaByItemFormControlIds(item_form_control_ids);
        List<Item_Form_Controls_Media> updateItemFormControlsMediaList = new ArrayList<>();
        List<Item_Form_Controls_Media> insertItemFormControlsMediaList = new ArrayList<>();

        List<Long> item_form_control_media_ids = new ArrayList<>();

        if (tool_datalist != null && !tool_datalist.isEmpty()) {

            // Remove duplicate record
            for (ItemFormControlsMediaModel itemFormControlModel : removeDuplicateRecord(tool_datalist)) {
                // Matches on the server media id against rows loaded for the same form controls.
                Optional<Item_Form_Controls_Media> optionalFormControlsMedia = StreamSupport.stream(itemFormControlsMediaList).filter(media -> media.getItem_form_control_media_id() == itemFormControlModel.item_form_control_media_id).findFirst();

                if (optionalFormControlsMedia.isPresent()) {
                    // Check for which need to update
                    if (optionalFormControlsMedia.get().getIs_modified() == 0) {
                        updateItemFormControlsMediaList.add(setItemFormControlsMediaFromApi(itemFormControlModel, optionalFormControlsMedia.get().getId()));
                    }
                } else {
                    // Need to insert
                    insertItemFormControlsMediaList.add(setItemFormControlsMediaFromApi(itemFormControlModel, null));
                }

                // Ids are collected even for rows skipped above, so the delete step receives every
                // id the server sent.
                item_form_control_media_ids.add(Long.valueOf(itemFormControlModel.item_form_control_media_id));
            }
        }

        // The delete runs before the inserts, so rows inserted in this call are not part of it.
        if (is_delete) {
            // For delete
            databaseManager.bulkDeleteNotINIsModify(Item_Form_Controls_Media.class, item_form_control_media_ids, item_form_control_ids, 0, Item_Form_Controls_MediaDao.Properties.Item_form_control_media_id,
                    Item_Form_Controls_MediaDao.Properties.Item_form_control_id, Item_Form_Controls_MediaDao.Properties.Is_modified);
        }

        if(!insertItemFormControlsMediaList.isEmpty()) {
            databaseManager.daoSession.getItem_Form_Controls_MediaDao().insertInTx(insertItemFormControlsMediaList);
        }

        if(!updateItemFormControlsMediaList.isEmpty()) {
            databaseManager.daoSession.getItem_Form_Controls_MediaDao().updateInTx(updateItemFormControlsMediaList);
        }

    }

    /**
     * TreeSet keeps the first model it sees for each media id and rejects later ones, so the
     * result is sorted by media id ascending with one entry per id. For ids 7, 3, 7 the result is
     * 3, 7, holding the first model with id 7.
     */
    private synchronized List<ItemFormControlsMediaModel> removeDuplicateRecord(List<ItemFormControlsMediaModel> manage_materialDataList) {

        List<ItemFormControlsMediaModel> filterList = new ArrayList<>();

        Set set = new TreeSet<ItemFormControlsMediaModel>(new Comparator<ItemFormControlsMediaModel>() {
            public int compare(ItemFormControlsMediaModel p1, ItemFormControlsMediaModel p2) {

                return Long.compare(p1.item_form_control_media_id, p2.item_form_control_media_id);
            }
        });
        set.addAll(manage_materialDataList);
        filterList.addAll(set);

        return filterList;
    }


    /**
     * Inserts new media captured offline for one form control. Each row gets server id 0,
     * is_modified 1, a fresh UUID and an upload-required flag derived from whether the media is
     * already uploaded.
     */
    public synchronized void addItemFormControlsMediaOffline(Item_Form_Controls itemFormControls, List<MediaModel> mediaModelList, int sort_order) {

        List<Item_Form_Controls_Media> itemFormControlsMediaList = new ArrayList<>();

        // Pre-increment makes numbering start after the passed value: with sort_order 3 and two
        // media, they get 4 and 5. The caller's variable is not changed.
        for (MediaModel MediaModel : mediaModelList)
            itemFormControlsMediaList.add(new Item_Form_Controls_Media(null, 0L, itemFormControls.getItem_form_control_id(), MediaModel.getMediaType(),
                    MediaModel.getMedia_thumbnail_url(), MediaModel.getMedia_url(), MediaModel.getLabel(), MediaModel.getLocation(), ++sort_order, 0, DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(MediaModel.isUploaded()), 1, DataTypeUtil.getInstance().getUUID()));

        databaseManager.openWritableDb();
        databaseManager.daoSession.getItem_Form_Controls_MediaDao().insertInTx(itemFormControlsMediaList);

        // update entity table
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Form_Controls_Media);
    }


    /**
     * Saves only entities flagged is_modified 1 and ignores the rest. The entity table is touched
     * only when at least one row was written.
     */
    public synchronized void updateItemFormControlsMedia(List<Item_Form_Controls_Media> itemFormControlsMedia) {

        if (itemFormControlsMedia != null && !itemFormControlsMedia.isEmpty()) {

            databaseManager.openWritableDb();

            List<Item_Form_Controls_Media> item_form_controls_mediaList = new ArrayList<>();

            for (Item_Form_Controls_Media item_form_controls_media : itemFormControlsMedia) {

                if (item_form_controls_media.getIs_modified() == 1) {

                    // For rows created offline, the stored copy is read by local key, and its
                    // server media id is carried over. This way a server id assigned in the
                    // meantime is not overwritten with 0.
                    if (item_form_controls_media.getItem_form_control_media_id() == 0) {

                        // get the main item_form_control_media_id for those added offline
                        Item_Form_Controls_Media itemMedia = getItemFormControlsMediaByItemFormControlsMedia(item_form_controls_media);

                        if (itemMedia != null) {

                            item_form_controls_media.setItem_form_control_media_id(itemMedia.getItem_form_control_media_id());
                        }
                    }

                    item_form_controls_mediaList.add(item_form_controls_media);
                }
            }

            if (!item_form_controls_mediaList.isEmpty()) {

                databaseManager.daoSession.getItem_Form_Controls_MediaDao().updateInTx(item_form_controls_mediaList);

                // update entity table
                new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Form_Controls_Media);
            }
        }
    }


    /**
     * Marks the entity as modified before saving so it is picked up by the next sync.
     */
    public synchronized void updateItemFormControlsMedia(Item_Form_Controls_Media itemFormControlsMedia) {

        if (itemFormControlsMedia != null) {

            databaseManager.openWritableDb();

            itemFormControlsMedia.setIs_modified(1);

            databaseManager.daoSession.getItem_Form_Controls_MediaDao().update(itemFormControlsMedia);

            // update entity table
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Form_Controls_Media);
        }
    }


    /**
     * Media never sent to the server (server id 0) is removed outright. Synced media is
     * soft-deleted with is_deleted and is_modified set, so the deletion can be sent to the server.
     */
    public void manageDeleteItemFormControlsMediaOffline(Item_Form_Controls_Media item_form_controls_media) {

        databaseManager.openWritableDb();

        if (item_form_controls_media.getItem_form_control_media_id() == 0) {

            databaseManager.daoSession.getItem_Form_Controls_MediaDao().delete(item_form_controls_media);

        } else {

            item_form_controls_media.setIs_deleted(1);
            item_form_controls_media.setIs_modified(1);

            databaseManager.daoSession.getItem_Form_Controls_MediaDao().update(item_form_controls_media);
        }

        // update entity table
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Form_Controls_Media);
    }

    /**
     * Returns at most 5 modified rows per call, so callers process pending changes in batches.
     * When isUploaded is true, only rows whose upload_required is 0 are included. Returns null if
     * the query throws.
     */
    public List<Item_Form_Controls_Media> getModifiedItemFormControlMedia(boolean isUploaded) {

        List<Item_Form_Controls_Media> item_form_controls_mediaList = null;

        try {

            databaseManager.openReadableDb();

            QueryBuilder<Item_Form_Controls_Media> queryBuilder = databaseManager.daoSession.getItem_Form_Controls_MediaDao().queryBuilder();

            queryBuilder.where(Item_Form_Controls_MediaDao.Properties.Is_modified.eq(1));

            if(isUploaded) {
                // query only media that no longer needs an upload
                queryBuilder.where(Item_Form_Controls_MediaDao.Properties.Upload_required.eq(0));
            }

            item_form_controls_mediaList = queryBuilder.limit(5).list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return item_form_controls_mediaList;
    }

    /**
     * Writes server results back onto local rows, using each model's app id as the local primary
     * key. The entity built by setItemFormControlsMediaFromApi resets the flags to 0, so updated
     * rows drop out of the modified queries.
     */
    public void updateSyncedItemFormControlMedia(List<ItemFormControlsMediaModel> itemFormControlsMediaModelList) {

        List<Item_Form_Controls_Media> item_form_controls_mediaUpdateList = new ArrayList<>();

        try {

            databaseManager.openReadableDb();

            if (itemFormControlsMediaModelList != null && !itemFormControlsMediaModelList.isEmpty()) {

                for (ItemFormControlsMediaModel itemFormControlsMediaModel : itemFormControlsMediaModelList) {
                    item_form_controls_mediaUpdateList.add(setItemFormControlsMediaFromApi(itemFormControlsMediaModel, Long.valueOf(itemFormControlsMediaModel.item_form_control_media_app_id)));
                }

                databaseManager.daoSession.getItem_Form_Controls_MediaDao().updateInTx(item_form_controls_mediaUpdateList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every modified row, whatever its upload flag. Returns 0 when the query throws.
     */
    public synchronized long getModifiedItemFormControlMediaCount() {

        try {

            return databaseManager.daoSession.getItem_Form_Controls_MediaDao().queryBuilder().where(
                    Item_Form_Controls_MediaDao.Properties.Is_modified.eq(1)).count();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0L;
    }

    /**
     * Counts rows that are both modified and still waiting for a media upload. Returns 0 on
     * failure.
     */
    public long getModifiedAndIsUploadRequiredItemFormControlsMediaCount() {

        try {

            databaseManager.openReadableDb();

            return databaseManager.daoSession.getItem_Form_Controls_MediaDao().queryBuilder().where(
                    Item_Form_Controls_MediaDao.Properties.Is_modified.eq(1),
                    Item_Form_Controls_MediaDao.Properties.Upload_required.eq(1)).count();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0L;
    }

    /**
     * Unlike getModifiedItemFormControlMedia, this has no limit and returns every pending upload
     * row, or null if the query throws.
     */
    public List<Item_Form_Controls_Media> getModifiedAndUploadRequiredItemFormControlsMedia() {

        List<Item_Form_Controls_Media> item_form_controls_mediaList = null;

        try {

            databaseManager.openReadableDb();


            item_form_controls_mediaList = databaseManager.daoSession.getItem_Form_Controls_MediaDao().queryBuilder().where(
                    Item_Form_Controls_MediaDao.Properties.Is_modified.eq(1),
                    Item_Form_Controls_MediaDao.Properties.Upload_required.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return item_form_controls_mediaList;
    }
}
