/*
 * Keeps the media attached to item comments in a local greenDAO table, and merges three kinds of
 * change into it: server payloads, offline edits, and copy or paste between comments. Each row
 * carries a local primary key and a server id. The server id is 0 until the row is synced, so
 * several lookups choose which key to match on. Local edits leave rows with is_modified set to 1
 * and then call EntityListDbManager.updateEntity, while the two server write paths store
 * is_modified 0. Attaching or removing media linked to a Section_Media row also changes that row's
 * used_count, which is saved through SectionMediaDbManager.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_MediaDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media_Master;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentMediaModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.yalantis.ucrop.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Every method works through the one DatabaseManager passed in, and opens the readable or writable
 * database itself where it does so. Helper managers for section media, copied media and entity
 * lists are created per call on the same DatabaseManager.
 */
public class ItemCommentMediaDbManager {

    /**
     * Supplies daoSession for every query and write. It is also handed to each
     * SectionMediaDbManager, EntityListDbManager and CopiedMediaDbManager this class creates.
     */
    private final DatabaseManager databaseManager;
    /**
     * Instance field rather than static, so the cached manager belongs to this object only.
     */
    private ItemCommentMediaDbManager mInstance = null;

    public ItemCommentMediaDbManager(final DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Builds the cached manager on the first call only. Later calls return that object and ignore
     * the DatabaseManager they pass.
     */
    public synchronized ItemCommentMediaDbManager getInstance(final DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemCommentMediaDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Converts a server model into an entity. A null id makes greenDAO assign a new local key on
     * insert, and a non-null id targets that existing row on update. Comment link, is_modified and
     * upload_required are forced to 0, so the row will not match the modified-row queries used for
     * upload. Everything else is copied from the model as received.
     */
    private Item_Comment_Media setItemCommentMedia(ItemCommentMediaModel data, Long id) {
        final Long item_comment_media_id = data.item_comment_media_id;
        final Integer media_type = data.media_type;
        final String media_thumbnail_url = data.media_thumbnail_url;
        final String media_url = data.media_url;
        final String label = data.label;
        final Long company_id = data.company_id;
        final Long item_comment_id = data.item_comment_id;
        // Server rows are linked only through item_comment_id; the local comment key is stored as
        // 0.
        final Long item_comment_app_id = 0L;
        final Long section_media_id = data.section_media_id;
        final Long section_media_app_id = data.section_media_app_id;
        final Integer sort_order = data.sort_order;
        final Integer is_deleted = data.is_deleted;
        final String create_date = data.create_date;
        final Long created_by = data.created_by;
        final String last_update_date = data.last_update_date;
        final Long last_updated_by = data.last_updated_by;
        final String location = data.location;
        final Integer is_modified = 0;
        final Integer upload_required = 0;
        final String app_unique_id = data.app_unique_id;
        return new Item_Comment_Media(id, item_comment_media_id, media_type, media_thumbnail_url,
                media_url, label, company_id, item_comment_id, item_comment_app_id,
                section_media_id, section_media_app_id, sort_order, is_deleted, create_date,
                created_by, last_update_date, last_updated_by, location, is_modified, upload_required, app_unique_id);
    }

    /**
     * Matches on server comment ids through a raw SQL IN clause, and returns every row including
     * ones flagged deleted. Returns null if the query throws, after logging the stack trace.
     */
    public synchronized List<Item_Comment_Media> getItemCommentsMediaByItemComment(List<Long> itemComments) {
        List<Item_Comment_Media> itemCommentMediaList = null;
        try {
            databaseManager.openReadableDb();
            // For ids [12, 15] the join gives "12,15", and the condition becomes "item_comment_id
            // IN (12,15)".
            final String idsString = TextUtils.join(",", itemComments);
            itemCommentMediaList = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(new WhereCondition.StringCondition(Item_Comment_MediaDao.Properties.Item_comment_id.columnName + " IN (" + idsString + ")")).list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return itemCommentMediaList;
    }

    /**
     * Looks up by local primary key. Returns the first match, or null when nothing matches or the
     * query fails.
     */
    public synchronized Item_Comment_Media getItemCommentMediaById(Long item_comment_media_app_id) {
        databaseManager.openReadableDb();
        try {
            List<Item_Comment_Media> itemCommentMediaList = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(Item_Comment_MediaDao.Properties.Id.eq(item_comment_media_app_id)).list();
            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                return itemCommentMediaList.get(0);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Looks up by server id and returns the first match or null. updateEditedItemCommentMedia
     * calls it only for nonzero ids, because 0 is shared by every unsynced row.
     */
    public synchronized Item_Comment_Media getItemCommentMediaByItemCommentMediaId(Long item_comment_media_id) {
        databaseManager.openReadableDb();
        try {
            List<Item_Comment_Media> itemCommentMediaList = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(Item_Comment_MediaDao.Properties.Item_comment_media_id.eq(item_comment_media_id)).list();
            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                return itemCommentMediaList.get(0);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the comment's non-deleted media in ascending sort_order. The add methods use the
     * size of this list as the base for new sort_order values. Returns null if the query throws.
     */
    public synchronized List<Item_Comment_Media> getItemCommentsMediaByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Media> itemCommentMediaList = null;
        try {
            databaseManager.openReadableDb();
            final Pair<Property, Long> pair = getKeyToMatchRecord(itemComment);
            itemCommentMediaList = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().
                    where(pair.first.eq(pair.second), Item_Comment_MediaDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Item_Comment_MediaDao.Properties.Sort_order)
                    .list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return itemCommentMediaList;
    }

    // Comments not yet synced (server id 0) are matched by their local id.
    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment item_comment) {
        // Example: a comment with item_comment_id 0 and local id 7 gives the pair
        // (Item_comment_app_id, 7). A synced comment with server id 40 gives (Item_comment_id,
        // 40).
        return item_comment.getItem_comment_id() == 0 ? new Pair<Property, Long>(Item_Comment_MediaDao.Properties.Item_comment_app_id, item_comment.getId()) : new Pair<Property, Long>(Item_Comment_MediaDao.Properties.Item_comment_id, item_comment.getItem_comment_id());
    }

    /**
     * Finds the stored, non-deleted copy of the given media, matching on the key chosen by
     * getKeyToMatchRecordMedia. updateItemCommentMedia(List) uses it to recover ids the caller's
     * object lacks. Returns null if there is no match or the query fails.
     */
    public synchronized Item_Comment_Media getItemCommentsMediaByItemCommentsMedia(Item_Comment_Media itemCommentMedia) {
        try {
            databaseManager.openReadableDb();
            final Pair<Property, Long> pair = getKeyToMatchRecordMedia(itemCommentMedia);
            List<Item_Comment_Media> itemCommentMediaList = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().
                    where(pair.first.eq(pair.second), Item_Comment_MediaDao.Properties.Is_deleted.eq(0)).list();
            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                return itemCommentMediaList.get(0);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecordMedia(Item_Comment_Media itemCommentMedia) {
        // Same rule as for comments: a server media id of 0 means unsynced, so the local primary
        // key is matched instead.
        return itemCommentMedia.getItem_comment_media_id() == 0 ? new Pair<Property, Long>(Item_Comment_MediaDao.Properties.Id, itemCommentMedia.getId()) : new Pair<Property, Long>(Item_Comment_MediaDao.Properties.Item_comment_media_id, itemCommentMedia.getItem_comment_media_id());
    }

    /**
     * Merges server media for the given comment ids. Incoming records are matched to stored rows
     * by server media id. A match with no pending local edit is overwritten in place, a match with
     * a pending edit is left alone, and an unmatched record is inserted as a new row. When
     * isDeleteRequired is set, the ids seen, the comment ids, 0 and the three column properties go
     * to DatabaseManager.bulkDeleteNotINIsModify before any insert or update runs.
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentMediaModel> dataList, List<Long> itemCommentsIds, boolean isDeleteRequired) {
        // Loaded once, before the loop, and includes deleted rows. A row deleted offline has
        // is_modified 1, so a server copy of it is skipped rather than inserted again.
        final List<Item_Comment_Media> itemCommentsMedia = getItemCommentsMediaByItemComment(itemCommentsIds);
        List<Long> item_comment_media_id_used = new ArrayList<>();
        List<Item_Comment_Media> itemCommentMediaToUpdateList = new ArrayList<>();
        List<Item_Comment_Media> itemCommentMediaToInsertOrUpdate = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            // Two records with the same server media id would otherwise yield two inserts or two
            // updates of one row.
            dataList = removeDuplicateRecord(dataList);

            Optional<Item_Comment_Media> optional;
            for (ItemCommentMediaModel data : dataList) {
                // Scans the stored rows for the first whose server media id equals the incoming
                // record's id.
                optional = StreamSupport.stream(itemCommentsMedia).filter(it -> (it.getItem_comment_media_id() == data.item_comment_media_id)).findFirst();
                if (optional.isPresent()) {
                    // A stored row with is_modified 1 holds edits not yet uploaded, so the server
                    // version is dropped for now.
                    if (optional.get().getIs_modified() == 0) {
                        itemCommentMediaToUpdateList.add(setItemCommentMedia(data, optional.get().getId()));
                    }
                } else {
                    itemCommentMediaToInsertOrUpdate.add(setItemCommentMedia(data, null));
                }
                // Every incoming id is recorded, whether it was updated, skipped or inserted. The
                // deletion step is therefore given the full set of ids the server still has.
                item_comment_media_id_used.add(data.item_comment_media_id);
            }
        }
        if (isDeleteRequired)
            databaseManager.bulkDeleteNotINIsModify(Item_Comment_Media.class, item_comment_media_id_used, itemCommentsIds, 0, Item_Comment_MediaDao.Properties.Item_comment_media_id, Item_Comment_MediaDao.Properties.Item_comment_id, Item_Comment_MediaDao.Properties.Is_modified);

        // Inserts and updates run as two separate transactions. Rows built with a null id go here;
        // rows carrying an existing local id go to updateInTx.
        if (!itemCommentMediaToInsertOrUpdate.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_MediaDao().insertInTx(itemCommentMediaToInsertOrUpdate);
        }
        if (!itemCommentMediaToUpdateList.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_MediaDao().updateInTx(itemCommentMediaToUpdateList);
        }
    }

    /**
     * The TreeSet orders records by server media id, and TreeSet.add never replaces an equal
     * element, so the first record per id is kept. Example: ids [5, 3, 5] give [3, 5], where 5 is
     * the first record in the input. The result is sorted ascending by that id rather than in
     * input order.
     */
    private synchronized List<ItemCommentMediaModel> removeDuplicateRecord(List<ItemCommentMediaModel> data) {
        final Set<ItemCommentMediaModel> itemCommentMediaSet = new TreeSet<ItemCommentMediaModel>((o1, o2) ->
                Long.compare(o1.item_comment_media_id, o2.item_comment_media_id));
        itemCommentMediaSet.addAll(data);

        return new ArrayList<>(itemCommentMediaSet);
    }

    /**
     * Appends new local media rows to a comment. The sort_order argument counts only when the
     * comment has no non-deleted media; otherwise the current media count replaces it. Example:
     * with 3 stored media and 2 new ones, the new rows get sort_order 4 and 5. Media picked from
     * section storage also raise that section media's used_count.
     */
    public synchronized void addItemCommentMediaOffline(Item_Comment itemComment, List<MediaModel> data, int sort_order) {
        // The logged-in user's id fills both the creator and updater fields, and the company id is
        // stored on every new row.
        final Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        final Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Item_Comment_Media> itemCommentMedia = getItemCommentsMediaByItemComment(itemComment);
        if (itemCommentMedia != null && !itemCommentMedia.isEmpty()) {
            // The count replaces the caller's value before numbering starts, because ++sort_order
            // pre-increments for each new row.
            sort_order = itemCommentMedia.size();
        }
        List<Section_Media> sectionMediaToUpdateList = new ArrayList<>();
        List<Item_Comment_Media> itemCommentMediaToAdd = new ArrayList<>();
        Section_Media sectionMedia;
        long section_media_id, section_media_app_id;

        for (final MediaModel model : data) {
            if (model.getSectionMedia() != null) {
                // The stored Section_Media supplies both its server id and its local id. Together
                // they let the link resolve whether or not the section media has synced yet.
                sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaBySectionMedia(model.getSectionMedia());
                section_media_id = sectionMedia.getSection_media_id();
                section_media_app_id = sectionMedia.getId();
                // Raises the usage count by one, treating any count below 1 as 0. For example, 0
                // becomes 1 and 4 becomes 5. The row is also flagged modified so the new count is
                // uploaded.
                sectionMedia.setUsed_count(sectionMedia.getUsed_count() > 0 ? (sectionMedia.getUsed_count() + 1) : 1);
                sectionMedia.setIs_modified(1);
                sectionMediaToUpdateList.add(sectionMedia);
            } else {
                section_media_id = 0L;
                section_media_app_id = 0L;
            }
            // The arguments give: a null local key, so greenDAO assigns one; server id 0; and both
            // comment keys. Dates are empty, is_deleted is 0 and is_modified is 1. upload_required
            // comes from the model's uploaded state, and a fresh UUID is stored as app_unique_id.
            itemCommentMediaToAdd.add(new Item_Comment_Media(null, 0L, model.getMediaType(), model.getMedia_thumbnail_url(), model.getMedia_url(), model.getLabel(), company_id, itemComment.getItem_comment_id(), itemComment.getId(), section_media_id, section_media_app_id, ++sort_order, 0, "", user_id, "", user_id, model.getLocation(), 1, DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(model.isUploaded()), DataTypeUtil.getInstance().getUUID()));
        }
        // The media rows are inserted first, then the entity list is marked changed, then the
        // section media counts are saved.
        databaseManager.openWritableDb();
        databaseManager.daoSession.getItem_Comment_MediaDao().insertInTx(itemCommentMediaToAdd);
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        new SectionMediaDbManager(databaseManager).updateSectionMediaOffline(sectionMediaToUpdateList);
    }

    /**
     * Reconciles the list shown to the user with the comment's stored, non-deleted media, matching
     * by local id. Matched items are saved only if flagged modified. Items with no stored match
     * become new rows. Stored rows missing from the list are deleted through performDeleteOffline.
     */
    public synchronized void updateItemCommentMediaOffline(List<Item_Comment_Media> list, Item_Comment itemComment) {
        List<Item_Comment_Media> oldClientMediaList = getItemCommentsMediaByItemComment(itemComment);
        List<Item_Comment_Media> newClientMediaListToInsert = new ArrayList<>();
        List<Item_Comment_Media> newClientMediaListToUpdate = new ArrayList<>();
        List<Section_Media> sectionMediaToUpdate = new ArrayList<>();
        List<Long> mediaIdList = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            for (Item_Comment_Media media : list) {
                // When the comment has no stored media, the else branch below inserts every item
                // as a new row.
                if (oldClientMediaList != null && !oldClientMediaList.isEmpty()) {
                    boolean foundInOldList = false;
                    for (Item_Comment_Media comparableMedia : oldClientMediaList) {
                        // Items without a local id never match, so they always take the insert
                        // path.
                        if (media.getId() != null && media.getId().equals(comparableMedia.getId())) {
                            // A matched item that is not flagged modified is left out of the
                            // update batch, though it still counts as found.
                            if (media.getIs_modified() == 1) {
                                // The caller's copy may carry 0 for ids the stored row already
                                // has. Copying the stored ids back keeps the update from unlinking
                                // a synced record.
                                if (media.getItem_comment_media_id() == 0) {
                                    media.setItem_comment_media_id(comparableMedia.getItem_comment_media_id());
                                }
                                if (media.getSection_media_id() == 0) {
                                    media.setSection_media_id(comparableMedia.getSection_media_id());
                                }
                                newClientMediaListToUpdate.add(media);
                            }
                            foundInOldList = true;
                            break;
                        }
                    }
                    if (!foundInOldList) {
                        // An item counts as linked to section media when section_media_id is not
                        // null and either of its two section keys is nonzero. The stored section
                        // media is then looked up to refresh both keys and raise its used_count.
                        if (media.getSection_media_id() != null && (media.getSection_media_id() != 0 || media.getSection_media_app_id() != 0)) {
                            Section_Media sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaByItemCommentMedia(media);
                            if (sectionMedia != null) {
                                media.setSection_media_id(sectionMedia.getSection_media_id());
                                media.setSection_media_app_id(sectionMedia.getId());
                                sectionMedia.setUsed_count(sectionMedia.getUsed_count() > 0 ? (sectionMedia.getUsed_count() + 1) : 1);
                                sectionMedia.setIs_modified(1);
                                sectionMediaToUpdate.add(sectionMedia);
                            }
                        }
                        // setData builds a fresh row, so the item's own local id is not reused and
                        // greenDAO assigns a new one.
                        newClientMediaListToInsert.add(setData(media, itemComment));
                    }
                } else {
                    if (media.getSection_media_id() != null && (media.getSection_media_id() != 0 || media.getSection_media_app_id() != 0)) {
                        Section_Media sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaByItemCommentMedia(media);
                        if (sectionMedia != null) {
                            media.setSection_media_id(sectionMedia.getSection_media_id());
                            media.setSection_media_app_id(sectionMedia.getId());
                            sectionMedia.setUsed_count(sectionMedia.getUsed_count() > 0 ? (sectionMedia.getUsed_count() + 1) : 1);
                            sectionMedia.setIs_modified(1);
                            sectionMediaToUpdate.add(sectionMedia);
                        }
                    }
                    newClientMediaListToInsert.add(setData(media, itemComment));
                }
                // Ids are recorded for every input item that has one, including unmatched items,
                // so performDeleteOffline keeps each of those rows.
                if (media.getId() != null) {
                    mediaIdList.add(media.getId());
                }
            }
        }
        // Deletion runs before the inserts. Inserted rows get fresh keys that are not in
        // mediaIdList, so running this step afterwards would delete them.
        performDeleteOffline(mediaIdList, itemComment);

        if (!newClientMediaListToInsert.isEmpty()) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getItem_Comment_MediaDao().insertInTx(newClientMediaListToInsert);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        }
        if (!newClientMediaListToUpdate.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_MediaDao().updateInTx(newClientMediaListToUpdate);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        }
        // Saves the collected section media count changes, which may be an empty list.
        new SectionMediaDbManager(databaseManager).updateSectionMediaOffline(sectionMediaToUpdate);
    }

    /**
     * Copies the content fields and sort_order, and keeps upload_required, so a file still waiting
     * for upload stays queued. The row is bound to the given comment's two keys. Server id is
     * reset to 0, is_deleted to 0 and is_modified to 1, with the current user and company and a
     * new UUID.
     */
    private Item_Comment_Media setData(Item_Comment_Media media, Item_Comment itemComment) {
        final Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        final Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        return new Item_Comment_Media(null, 0L, media.getMedia_type(), media.getMedia_thumbnail_url(),
                media.getMedia_url(), media.getLabel(), company_id, itemComment.getItem_comment_id(), itemComment.getId(),
                media.getSection_media_id(), media.getSection_media_app_id(), media.getSort_order(), 0, "", user_id, "", user_id,
                media.getLocation(), 1, media.getUpload_required(), DataTypeUtil.getInstance().getUUID());
    }

    /**
     * Every non-deleted stored media of the comment whose local id is absent from mediaIdList is
     * removed one row at a time.
     */
    private void performDeleteOffline(List<Long> mediaIdList, Item_Comment itemComment) {
        List<Item_Comment_Media> deletableItems = getItemCommentsMediaByNotInMediaList(mediaIdList, itemComment);
        if (deletableItems != null && !deletableItems.isEmpty()) {
            for (Item_Comment_Media media : deletableItems) {
                manageDeleteItemCommentMediaOffline(media);
            }
        }
    }

    /**
     * The modified flag is set before the write, so the saved row is picked up by the modified-row
     * queries. A null argument does nothing.
     */
    public synchronized void updateItemCommentMedia(Item_Comment_Media itemCommentMedia) {
        if (itemCommentMedia != null) {
            databaseManager.openWritableDb();
            itemCommentMedia.setIs_modified(1);
            databaseManager.daoSession.getItem_Comment_MediaDao().update(itemCommentMedia);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        }
    }

    /**
     * Combines the comment key, a NOT IN over local ids and is_deleted 0. Returns null if the
     * query throws.
     */
    public synchronized List<Item_Comment_Media> getItemCommentsMediaByNotInMediaList(List<Long> mediaIdList, Item_Comment itemComment) {
        List<Item_Comment_Media> list = null;
        try {
            databaseManager.openReadableDb();
            final Pair<Property, Long> pair = getKeyToMatchRecord(itemComment);
            list = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(pair.first.eq(pair.second), Item_Comment_MediaDao.Properties.Id.notIn(mediaIdList), Item_Comment_MediaDao.Properties.Is_deleted.eq(0)).list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Lowers the used_count of linked section media, but only when it is above 0, so the count
     * never goes negative. The media row is then removed or flagged as described below. Finally,
     * the entity list is marked changed and the copied-media record keyed by this media's local id
     * is removed.
     */
    public void manageDeleteItemCommentMediaOffline(Item_Comment_Media media) {
        databaseManager.openWritableDb();
        Section_Media sectionMedia;
        // Uses the same section-link test as the insert paths, so every increment made there has a
        // matching decrement here.
        if (media.getSection_media_id() != null && (media.getSection_media_id() != 0 || media.getSection_media_app_id() != 0)) {
            sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaByItemCommentMedia(media);
            if (sectionMedia != null && sectionMedia.getUsed_count() > 0) {
                sectionMedia.setUsed_count(sectionMedia.getUsed_count() - 1);
                sectionMedia.setIs_modified(1);
                // Each deletion saves its section media immediately, rather than batching the
                // count changes.
                new SectionMediaDbManager(databaseManager).updateSectionMediaOffline(sectionMedia);
            }
        }
        // Never-synced media is removed outright; synced media is only flagged as deleted.
        if (media.getItem_comment_media_id() == 0) {
            databaseManager.daoSession.getItem_Comment_MediaDao().delete(media);
        } else {
            // Setting is_modified along with is_deleted keeps the row visible to the modified-row
            // queries, so the deletion can be sent to the server.
            media.setIs_deleted(1);
            media.setIs_modified(1);
            databaseManager.daoSession.getItem_Comment_MediaDao().update(media);
        }
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        new CopiedMediaDbManager(databaseManager).deleteCopiedMedia(media.getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId());
    }

    /**
     * Adds media to a comment from two sources, master media first and then the user's selection.
     * Master media are fetched for the given master comment ids. Numbering continues from the
     * comment's current non-deleted media count, or from 0 when it has none. Nothing is written,
     * and no section counts are saved, when both sources are empty.
     */
    public synchronized void addSelectedItemCommentMedia(List<Long> itemCommentMasters, Item_Comment itemComment, List<MediaModel> selectedItemCommentMediaList) {
        List<Item_Comment_Media_Master> itemCommentMasterMediaList = new ItemCommentMediaMasterDbManager(databaseManager).getItemCommentsMediaByItemCommentId(itemCommentMasters);
        final Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        final Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Section_Media> sectionMediaToUpdateList = new ArrayList<>();
        List<Item_Comment_Media> itemCommentMediaToAdd = new ArrayList<>();
        int sort_order = 0;
        List<Item_Comment_Media> itemCommentMedia = getItemCommentsMediaByItemComment(itemComment);
        if (itemCommentMedia != null && !itemCommentMedia.isEmpty()) {
            sort_order = itemCommentMedia.size();
        }
        Section_Media sectionMedia;
        long section_media_id, section_media_app_id;
        if (itemCommentMasterMediaList != null && !itemCommentMasterMediaList.isEmpty()) {
            for (final Item_Comment_Media_Master masterMedia : itemCommentMasterMediaList) {
                // Master media get no section media link (both keys 0) and upload_required 0, and
                // they are otherwise built like the selected media below.
                itemCommentMediaToAdd.add(new Item_Comment_Media(null, 0L, masterMedia.getMedia_type(), masterMedia.getMedia_thumbnail_url(),
                        masterMedia.getMedia_url(), masterMedia.getLabel(), company_id, itemComment.getItem_comment_id(), itemComment.getId(),
                        0L, 0L, ++sort_order, 0, "", user_id, "", user_id, masterMedia.getLocation(), 1, 0, DataTypeUtil.getInstance().getUUID()));
            }
        }
        if (selectedItemCommentMediaList != null && !selectedItemCommentMediaList.isEmpty()) {
            for (final MediaModel model : selectedItemCommentMediaList) {
                if (model.getSectionMedia() != null) {
                    sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaBySectionMedia(model.getSectionMedia());
                    section_media_id = sectionMedia.getSection_media_id();
                    section_media_app_id = sectionMedia.getId();
                    sectionMedia.setUsed_count(sectionMedia.getUsed_count() > 0 ? (sectionMedia.getUsed_count() + 1) : 1);
                    sectionMedia.setIs_modified(1);
                    sectionMediaToUpdateList.add(sectionMedia);
                } else {
                    section_media_id = 0L;
                    section_media_app_id = 0L;
                }
                itemCommentMediaToAdd.add(new Item_Comment_Media(null, 0L, model.getMediaType(), model.getMedia_thumbnail_url(), model.getMedia_url(), model.getLabel(), company_id, itemComment.getItem_comment_id(), itemComment.getId(), section_media_id, section_media_app_id, ++sort_order, 0, "", user_id, "", user_id, model.getLocation(), 1, DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(model.isUploaded()), DataTypeUtil.getInstance().getUUID()));
            }
        }
        // Section media counts are saved inside this branch, so they change only when media rows
        // are actually inserted.
        if (!itemCommentMediaToAdd.isEmpty()) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getItem_Comment_MediaDao().insertInTx(itemCommentMediaToAdd);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
            new SectionMediaDbManager(databaseManager).updateSectionMediaOffline(sectionMediaToUpdateList);
        }
    }

    /**
     * A null comment drops the comment filter and returns modified media across all comments. Rows
     * flagged deleted are included, because is_deleted is not filtered. Returns null if the query
     * throws.
     */
    public List<Item_Comment_Media> getModifiedItemCommentMediaByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Media> list = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair = null;
            if (itemComment != null)
                pair = getKeyToMatchRecord(itemComment);
            QueryBuilder<Item_Comment_Media> queryBuilder = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder();
            if (pair != null)
                queryBuilder.where(pair.first.eq(pair.second));
            queryBuilder.where(Item_Comment_MediaDao.Properties.Is_modified.eq(1));
            list = queryBuilder.list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same as the query above, narrowed to rows whose upload_required is 0.
     */
    public List<Item_Comment_Media> getModifiedAndIsUploadItemCommentMediaByItemComment(Item_Comment ic) {
        List<Item_Comment_Media> list = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> pair = null;
            if (ic != null)
                pair = getKeyToMatchRecord(ic);
            QueryBuilder<Item_Comment_Media> queryBuilder = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder();
            if (pair != null)
                queryBuilder.where(pair.first.eq(pair.second));
            queryBuilder.where(Item_Comment_MediaDao.Properties.Is_modified.eq(1), Item_Comment_MediaDao.Properties.Upload_required.eq(0));
            list = queryBuilder.list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Modified rows with upload_required 0 across every comment. Returns null if the query throws.
     */
    public List<Item_Comment_Media> getModifiedAndIsUploadItemCommentMedia() {
        List<Item_Comment_Media> list = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Comment_Media> queryBuilder = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder();
            queryBuilder.where(Item_Comment_MediaDao.Properties.Is_modified.eq(1), Item_Comment_MediaDao.Properties.Upload_required.eq(0));
            list = queryBuilder.list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Once a comment has a server id, this copies that id onto each media row linked to the
     * comment's local key. is_modified is left unchanged, and an IN over a single value acts as an
     * equality test. Errors are logged and swallowed.
     */
    public void updateItemCommentId(Item_Comment itemComment) {
        try {
            databaseManager.openWritableDb();
            List<Item_Comment_Media> itemCommentMediaList = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(Item_Comment_MediaDao.Properties.Item_comment_app_id.in(itemComment.getId())).list();
            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                for (Item_Comment_Media media : itemCommentMediaList) {
                    media.setItem_comment_id(itemComment.getItem_comment_id());
                }
                databaseManager.daoSession.getItem_Comment_MediaDao().updateInTx(itemCommentMediaList);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once section media has a server id, this fills that id into linked media rows that still
     * hold 0 and flags only those rows modified. Rows that already had an id are written back
     * unchanged. The entity list is marked changed whenever any linked row exists.
     */
    public void updateSectionMediaId(Section_Media sectionMedia) {
        try {
            databaseManager.openWritableDb();
            List<Item_Comment_Media> itemCommentMediaList = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(Item_Comment_MediaDao.Properties.Section_media_app_id.in(sectionMedia.getId())).list();
            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                for (Item_Comment_Media media : itemCommentMediaList) {
                    if (media.getSection_media_id() == 0) {
                        media.setSection_media_id(sectionMedia.getSection_media_id());
                        media.setIs_modified(1);
                    }
                }
                databaseManager.daoSession.getItem_Comment_MediaDao().updateInTx(itemCommentMediaList);
                new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes server-confirmed records back onto local rows, keyed by item_comment_media_app_id.
     * Through setItemCommentMedia each row gets is_modified 0, upload_required 0 and a local
     * comment key of 0. All rows go in one updateInTx, and a failure is logged without being
     * rethrown.
     */
    public void updateSyncedItemCommentMedia(List<ItemCommentMediaModel> itemCommentMediaModelList) {
        List<Item_Comment_Media> itemCommentMediaList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (itemCommentMediaModelList != null && !itemCommentMediaModelList.isEmpty()) {
                for (final ItemCommentMediaModel itemCommentMediaModel : itemCommentMediaModelList) {
                    itemCommentMediaList.add(setItemCommentMedia(itemCommentMediaModel, itemCommentMediaModel.item_comment_media_app_id));
                }
                databaseManager.daoSession.getItem_Comment_MediaDao().updateInTx(itemCommentMediaList);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows with is_modified 1 across all comments. Returns 0 if the query throws.
     */
    public long getModifiedItemCommentMediaCount() {
        try {
            return databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(Item_Comment_MediaDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Saves only the entries flagged modified; the rest are ignored. If either server id is 0, the
     * stored non-deleted copy is looked up and both server ids are taken from it. The entity list
     * is marked changed only when at least one row is written.
     */
    public synchronized void updateItemCommentMedia(List<Item_Comment_Media> itemCommentMedia) {
        if (itemCommentMedia != null && !itemCommentMedia.isEmpty()) {
            databaseManager.openWritableDb();
            List<Item_Comment_Media> itemCommentMediaToInsertOrUpdate = new ArrayList<>();
            Item_Comment_Media itemCommentMediaOld;
            for (Item_Comment_Media itemComMedia : itemCommentMedia) {
                if (itemComMedia.getIs_modified() == 1) {
                    if (itemComMedia.getItem_comment_media_id() == 0 || itemComMedia.getSection_media_id() == 0) {
                        // The lookup matches on local id when the server media id is 0, and on the
                        // server id otherwise.
                        itemCommentMediaOld = getItemCommentsMediaByItemCommentsMedia(itemComMedia);
                        if (itemCommentMediaOld != null) {
                            itemComMedia.setItem_comment_media_id(itemCommentMediaOld.getItem_comment_media_id());
                            itemComMedia.setSection_media_id(itemCommentMediaOld.getSection_media_id());
                        }
                    }
                    itemCommentMediaToInsertOrUpdate.add(itemComMedia);
                }
            }
            if (!itemCommentMediaToInsertOrUpdate.isEmpty()) {
                databaseManager.daoSession.getItem_Comment_MediaDao().updateInTx(itemCommentMediaToInsertOrUpdate);
                new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
            }
        }
    }

    /**
     * Works the same way as addItemCommentMediaOffline, including taking sort_order from the
     * current count. It then returns the comment's non-deleted media, re-read in sort_order so the
     * caller gets the newly assigned local ids.
     */
    public synchronized List<Item_Comment_Media> addItemCommentMediaFromSectionStorage(Item_Comment itemComment, List<MediaModel> data, int sort_order) {
        final Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        final Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Item_Comment_Media> itemCommentMedia = getItemCommentsMediaByItemComment(itemComment);
        if (itemCommentMedia != null && !itemCommentMedia.isEmpty()) {
            sort_order = itemCommentMedia.size();
        }
        List<Section_Media> sectionMediaToUpdateList = new ArrayList<>();
        List<Item_Comment_Media> itemCommentMediaToAdd = new ArrayList<>();
        Section_Media sectionMedia;
        long section_media_id, section_media_app_id;

        for (final MediaModel model : data) {
            if (model.getSectionMedia() != null) {
                sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaBySectionMedia(model.getSectionMedia());
                section_media_id = sectionMedia.getSection_media_id();
                section_media_app_id = sectionMedia.getId();
                sectionMedia.setUsed_count(sectionMedia.getUsed_count() > 0 ? (sectionMedia.getUsed_count() + 1) : 1);
                sectionMedia.setIs_modified(1);
                sectionMediaToUpdateList.add(sectionMedia);
            } else {
                section_media_id = 0L;
                section_media_app_id = 0L;
            }
            itemCommentMediaToAdd.add(new Item_Comment_Media(null, 0L, model.getMediaType(), model.getMedia_thumbnail_url(), model.getMedia_url(), model.getLabel(), company_id, itemComment.getItem_comment_id(), itemComment.getId(), section_media_id, section_media_app_id, ++sort_order, 0, "", user_id, "", user_id, model.getLocation(), 1, DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(model.isUploaded()), DataTypeUtil.getInstance().getUUID()));
        }
        databaseManager.openWritableDb();
        databaseManager.daoSession.getItem_Comment_MediaDao().insertInTx(itemCommentMediaToAdd);
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        new SectionMediaDbManager(databaseManager).updateSectionMediaOffline(sectionMediaToUpdateList);
        return getItemCommentsMediaByItemComment(itemComment);
    }

    public List<Item_Comment_Media> getModifiedAndIsUploadRequiredItemCommentMedia() {
        List<Item_Comment_Media> list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(Item_Comment_MediaDao.Properties.Is_modified.eq(1), Item_Comment_MediaDao.Properties.Upload_required.eq(1)).list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public long getModifiedAndIsUploadRequiredItemCommentMediaCount() {
        long count = 0;
        try {
            databaseManager.openReadableDb();
            count = databaseManager.daoSession.getItem_Comment_MediaDao().queryBuilder().where(Item_Comment_MediaDao.Properties.Is_modified.eq(1), Item_Comment_MediaDao.Properties.Upload_required.eq(1)).count();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Unlike the other add methods, this does not read the comment's current media count, so
     * numbering continues from the caller's sort_order. Example: sort_order 2 with three items
     * gives 3, 4 and 5.
     */
    public synchronized void addCopiedItemCommentMedia(Item_Comment itemComment, List<MediaModel> data, int sort_order) {
        final Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        final Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Section_Media> sectionMediaToUpdateList = new ArrayList<>();
        List<Item_Comment_Media> itemCommentMediaToAdd = new ArrayList<>();
        Section_Media sectionMedia;
        long section_media_id, section_media_app_id;
        for (final MediaModel model : data) {
            if (model.getSectionMedia() != null) {
                sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaBySectionMedia(model.getSectionMedia());
                section_media_id = sectionMedia.getSection_media_id();
                section_media_app_id = sectionMedia.getId();
                sectionMedia.setUsed_count(sectionMedia.getUsed_count() > 0 ? (sectionMedia.getUsed_count() + 1) : 1);
                sectionMedia.setIs_modified(1);
                sectionMediaToUpdateList.add(sectionMedia);
            } else {
                section_media_id = 0L;
                section_media_app_id = 0L;
            }

            itemCommentMediaToAdd.add(new Item_Comment_Media(null, 0L, model.getMediaType(), model.getMedia_thumbnail_url(), model.getMedia_url(), model.getLabel(), company_id, itemComment.getItem_comment_id(), itemComment.getId(), section_media_id, section_media_app_id, ++sort_order, 0, "", user_id, "", user_id, model.getLocation(), 1, DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(model.isUploaded()), DataTypeUtil.getInstance().getUUID()));
        }
        databaseManager.openWritableDb();
        databaseManager.daoSession.getItem_Comment_MediaDao().insertInTx(itemCommentMediaToAdd);
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        new SectionMediaDbManager(databaseManager).updateSectionMediaOffline(sectionMediaToUpdateList);
    }

    /**
     * Duplicates each non-deleted media of the source comment onto the new comment. Files not yet
     * uploaded are copied to new local paths, while uploaded media keep their URLs. The copies
     * keep sort_order, label, company and the creator and updater ids from the source. They get
     * server id 0, is_modified 1 and a new UUID.
     */
    public synchronized void insertCopiedItemCommentMedia(Item_Comment copiedItemComment, Item_Comment newItemComment) {
        List<Item_Comment_Media> insertableItemCommentMediaList = new ArrayList<>();
        List<Item_Comment_Media> sourceItemCommentMediaList = getItemCommentsMediaByItemComment(copiedItemComment);
        if (sourceItemCommentMediaList != null && !sourceItemCommentMediaList.isEmpty()) {
            String mediaURL, mediaThumbnailURL;
            List<Section_Media> sectionMediaToUpdateList = new ArrayList<>();
            Section_Media sectionMedia;
            for (final Item_Comment_Media itemComMedia : sourceItemCommentMediaList) {
                // Media not yet uploaded is copied to a new local file.
                if (itemComMedia.getUpload_required() == 1) {
                    try {
                        if (itemComMedia.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                            // Builds the target as storage path plus "/video/Video_" plus the
                            // current millis, an underscore, a random UUID and ".mp4". The
                            // thumbnail URL is set to the same path.
                            mediaThumbnailURL = mediaURL = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/" + "Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                        } else {
                            mediaThumbnailURL = mediaURL = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/" + "Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                        }
                        FileUtils.copyFile(itemComMedia.getMedia_url(), mediaURL);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaThumbnailURL = mediaURL = itemComMedia.getMedia_url();
                    }
                } else {
                    mediaURL = itemComMedia.getMedia_url();
                    mediaThumbnailURL = itemComMedia.getMedia_thumbnail_url();
                }

                // Section media is re-resolved and its used_count raised, because the copy is one
                // more use. The refreshed keys are set on the source object only to carry them
                // into the new row.
                if (itemComMedia.getSection_media_id() != null && (itemComMedia.getSection_media_id() != 0 || itemComMedia.getSection_media_app_id() != 0)) {
                    sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaByItemCommentMedia(itemComMedia);
                    if (sectionMedia != null) {
                        itemComMedia.setSection_media_id(sectionMedia.getSection_media_id());
                        itemComMedia.setSection_media_app_id(sectionMedia.getId());
                        sectionMedia.setUsed_count(sectionMedia.getUsed_count() > 0 ? (sectionMedia.getUsed_count() + 1) : 1);
                        sectionMedia.setIs_modified(1);
                        sectionMediaToUpdateList.add(sectionMedia);
                    }
                }

                insertableItemCommentMediaList.add(new Item_Comment_Media(null, 0L, itemComMedia.getMedia_type(), mediaThumbnailURL, mediaURL, itemComMedia.getLabel(), itemComMedia.getCompany_id(), newItemComment.getItem_comment_id(), newItemComment.getId(), itemComMedia.getSection_media_id(), itemComMedia.getSection_media_app_id(), itemComMedia.getSort_order(), itemComMedia.getIs_deleted(), "", itemComMedia.getCreated_by(), "", itemComMedia.getLast_updated_by(), itemComMedia.getLocation(), 1, itemComMedia.getUpload_required(), DataTypeUtil.getInstance().getUUID()));
            }
            // Insert, entity marking and section media saving happen only when the source comment
            // had media.
            databaseManager.openWritableDb();
            databaseManager.daoSession.getItem_Comment_MediaDao().insertInTx(insertableItemCommentMediaList);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
            new SectionMediaDbManager(databaseManager).updateSectionMediaOffline(sectionMediaToUpdateList);
        }
    }

    /**
     * Pastes copied media onto a comment, starting numbering from the caller's sort_order. Media
     * whose converted upload_required value is 1 get their file copied to a new path, with a
     * fallback to the original path on failure. Section media is tolerated missing: both keys
     * become 0.
     */
    public synchronized void pasteItemCommentCopiedMedia(Item_Comment itemComment, List<MediaModel> data, int sort_order) {
        final Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        final Long company_id = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Section_Media> sectionMediaToUpdateList = new ArrayList<>();
        List<Item_Comment_Media> itemCommentMediaToAdd = new ArrayList<>();
        Section_Media sectionMedia;
        long section_media_id, section_media_app_id;
        String mediaURL, mediaThumbnailURL;

        for (final MediaModel model : data) {
            if (DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(model.isUploaded()) == 1) {
                try {
                    if (model.getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                        mediaThumbnailURL = mediaURL = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/" + "Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                    } else {
                        mediaThumbnailURL = mediaURL = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/" + "Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                    }
                    FileUtils.copyFile(model.getMedia_url(), mediaURL);
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaThumbnailURL = mediaURL = model.getMedia_url();
                }
            } else {
                mediaURL = model.getMedia_url();
                mediaThumbnailURL = model.getMedia_thumbnail_url();
            }
            if (model.getSectionMedia() != null) {
                sectionMedia = new SectionMediaDbManager(databaseManager).getSectionMediaBySectionMedia(model.getSectionMedia());
                if (sectionMedia != null) {
                    section_media_id = sectionMedia.getSection_media_id();
                    section_media_app_id = sectionMedia.getId();
                    // The usage count changes only when the model asks for it. The section media
                    // is added to the save list either way.
                    if (model.isCountUpdateRequired()) {
                        sectionMedia.setUsed_count(sectionMedia.getUsed_count() > 0 ? (sectionMedia.getUsed_count() + 1) : 1);
                        sectionMedia.setIs_modified(1);
                    }
                    sectionMediaToUpdateList.add(sectionMedia);
                } else {
                    section_media_id = 0L;
                    section_media_app_id = 0L;
                }
            } else {
                section_media_id = 0L;
                section_media_app_id = 0L;
            }

            itemCommentMediaToAdd.add(new Item_Comment_Media(null, 0L, model.getMediaType(), mediaThumbnailURL, mediaURL, model.getLabel(), company_id, itemComment.getItem_comment_id(), itemComment.getId(), section_media_id, section_media_app_id, ++sort_order, 0, "", user_id, "", user_id, model.getLocation(), 1, DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(model.isUploaded()), DataTypeUtil.getInstance().getUUID()));
        }
        databaseManager.openWritableDb();
        databaseManager.daoSession.getItem_Comment_MediaDao().insertInTx(itemCommentMediaToAdd);
        new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        new SectionMediaDbManager(databaseManager).updateSectionMediaOffline(sectionMediaToUpdateList);
    }

    /**
     * Applies edits from the media picker to stored rows. Each row is found by server id when it
     * is nonzero, or by local id otherwise. For media not marked uploaded, the new file and
     * thumbnail URLs are stored and upload_required is set to 1. The entity list is marked changed
     * once, after the loop, and only if some row was saved.
     */
    public synchronized void updateEditedItemCommentMedia(List<MediaModel> selectedItemCommentMediaList) {
        boolean isUpdated = false;
        if (selectedItemCommentMediaList != null && !selectedItemCommentMediaList.isEmpty()) {
            Item_Comment_Media itemCommentMedia;
            for (final MediaModel media : selectedItemCommentMediaList) {
                if (media.getMedia_id() != 0) {
                    itemCommentMedia = getItemCommentMediaByItemCommentMediaId(media.getMedia_id());
                } else {
                    itemCommentMedia = getItemCommentMediaById(media.getMedia_app_id());
                }
                if (itemCommentMedia != null) {
                    // For media not marked uploaded, the save below always runs, whatever its
                    // modified flag is.
                    if (!media.isUploaded()) {
                        itemCommentMedia.setMedia_url(media.getMedia_url());
                        itemCommentMedia.setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                        itemCommentMedia.setUpload_required(1);
                    }
                    // Uploaded media with no modification flag are skipped, which leaves the
                    // stored row untouched.
                    if (media.isUploaded() && !DataTypeUtil.getInstance().intToBoolean(media.isModified())) {
                        continue;
                    }
                    // Label and location are saved, and is_modified is set, for every row that
                    // reaches this point.
                    itemCommentMedia.setLabel(media.getLabel());
                    itemCommentMedia.setLocation(media.getLocation());
                    itemCommentMedia.setIs_modified(1);
                    databaseManager.daoSession.getItem_Comment_MediaDao().update(itemCommentMedia);
                    isUpdated = true;
                }
            }
        }
        if (isUpdated) {
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Media);
        }
    }
}
