/*
 * Mirrors remove-room item comment records from the server into the local greenDAO table, one
 * inspection template at a time. bulkInsertOrUpdate loads the template's stored rows and matches
 * each incoming model by server id to choose between update and insert. It then deletes through
 * DatabaseManager.bulkDelete with the incoming ids and the template id, and writes through
 * DatabaseManager.bulkInsertOrUpdate. A second query returns the non-deleted records for one
 * section item of a template.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Remove_Room_Item_Comments;
import com.developer.homeinspecttech.dao.db.Remove_Room_Item_CommentsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.roombyroom.RemoveRoomItemCommentsModel;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class RemoveRoomItemCommentsDbManager {

    private final DatabaseManager databaseManager;
    private RemoveRoomItemCommentsDbManager mInstance = null;

    public RemoveRoomItemCommentsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager kept in this object's own field, creating it on the first call; later
     * calls ignore their argument.
     */
    public synchronized RemoveRoomItemCommentsDbManager getInstance(DatabaseManager databaseManager){
        if(mInstance == null){
            mInstance= new RemoveRoomItemCommentsDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * The first argument is the local key: null to insert, or the stored id to update. is_deleted
     * is converted with Integer.valueOf.
     */
    private Remove_Room_Item_Comments setRemoveRoomItemCommentMaster(RemoveRoomItemCommentsModel removeRoomItemComments,
                                                                     Long removeRoomItemCommentId){
        return new Remove_Room_Item_Comments(removeRoomItemCommentId,
                removeRoomItemComments.remove_room_item_comment_id, removeRoomItemComments.company_id,
                removeRoomItemComments.inspection_template_id,removeRoomItemComments.template_section_id,
                removeRoomItemComments.template_section_item_id, removeRoomItemComments.item_comment_id,
                removeRoomItemComments.created_by,removeRoomItemComments.create_date,
                removeRoomItemComments.last_updated_by,removeRoomItemComments.last_update_date,
                Integer.valueOf(removeRoomItemComments.is_deleted));
    }

    /**
     * Filters on inspection_template_id with the passed value, returning every row of that
     * template, deleted or not; null on failure.
     */
    public synchronized List<Remove_Room_Item_Comments> getRemoveRoomItemCommentsByRemoveRoomItemCommentId(long inspectionId) {
        List<Remove_Room_Item_Comments> removeRoomItemCommentsList;
        try {
            databaseManager.openReadableDb();
            removeRoomItemCommentsList=databaseManager.daoSession.getRemove_Room_Item_CommentsDao().queryBuilder()
                    .where(Remove_Room_Item_CommentsDao.Properties.Inspection_template_id.eq(inspectionId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            removeRoomItemCommentsList = null;
        }
        return removeRoomItemCommentsList;
    }

    /**
     * Returns the non-deleted rows matching both the template section item id and the template id;
     * null on failure.
     */
    public synchronized List<Remove_Room_Item_Comments> getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(long inspectionTemplateSectionItemId, long inspectionTemplateId) {
        List<Remove_Room_Item_Comments> removeRoomItemCommentsList;
        try {
            databaseManager.openReadableDb();
                removeRoomItemCommentsList=databaseManager.daoSession.getRemove_Room_Item_CommentsDao().queryBuilder()
                                .where(Remove_Room_Item_CommentsDao.Properties.Template_section_item_id.eq(inspectionTemplateSectionItemId),
                                        Remove_Room_Item_CommentsDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                                        Remove_Room_Item_CommentsDao.Properties.Is_deleted.eq(0))
                                .list();
        } catch (Exception e) {
            e.printStackTrace();
            removeRoomItemCommentsList = null;
        }
        return removeRoomItemCommentsList;
    }

    /**
     * Unlike the other managers, models are not deduplicated here, so each model yields one insert
     * or update entry. Example: stored rows with server ids 3 and 4 and incoming models 4 and 8
     * give an update for 4 carrying its local id and an insert for 8.
     */
    public synchronized void bulkInsertOrUpdate(List<RemoveRoomItemCommentsModel> removeRoomItemCommentsList,Long inspectionTemplateId) {
        List<Remove_Room_Item_Comments> insertList=new ArrayList<>();
        List<Remove_Room_Item_Comments> updateList=new ArrayList<>();
        List<Long> removeRoomItemCommentIdList=new ArrayList<>();

        if(removeRoomItemCommentsList!=null && !removeRoomItemCommentsList.isEmpty()){
            // The template's stored rows are loaded only when models arrived.
            List<Remove_Room_Item_Comments> tempRemoveRoomItemCommentsList = getRemoveRoomItemCommentsByRemoveRoomItemCommentId(inspectionTemplateId);
            for (RemoveRoomItemCommentsModel model:removeRoomItemCommentsList ) {
                Optional<Remove_Room_Item_Comments> optional = StreamSupport.stream(tempRemoveRoomItemCommentsList)
                        .filter(p -> p.getRemove_room_item_comment_id().equals(model.remove_room_item_comment_id))
                        .findFirst();
                if(optional.isPresent()) {
                    updateList.add(setRemoveRoomItemCommentMaster(model,optional.get().getId()));
                }else{
                    insertList.add(setRemoveRoomItemCommentMaster(model,null));
                }
                removeRoomItemCommentIdList.add(model.remove_room_item_comment_id);
            }
        }

        // Runs before the writes, and also when the model list is null or empty; in that case an
        // empty id list is passed with the template id.
        databaseManager.bulkDelete(Remove_Room_Item_Comments.class,
                removeRoomItemCommentIdList,
                inspectionTemplateId,
                Remove_Room_Item_CommentsDao.Properties.Remove_room_item_comment_id,
                Remove_Room_Item_CommentsDao.Properties.Inspection_template_id);

        // Inserts are passed with the flag true and updates with false.
        if(!insertList.isEmpty()){
            databaseManager.bulkInsertOrUpdate(insertList,Remove_Room_Item_Comments.class,true);
        }

        if(!updateList.isEmpty()){
            databaseManager.bulkInsertOrUpdate(updateList,Remove_Room_Item_Comments.class,
                    false);
        }
    }
}
