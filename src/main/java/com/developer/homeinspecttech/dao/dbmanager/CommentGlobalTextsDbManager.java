/*
 * Mirrors the global texts attached to item comments from server models into the
 * Comment_Global_Texts table. bulkInsertOrUpdate loads the existing rows for the given comment ids
 * through getCommentGlobalTextsByCommentId. It rebuilds each model with setCommentGlobalTexts,
 * reusing an existing row's key when the global text id matches. It then passes the collected ids
 * and the comment ids to a bulk delete before writing inserts and updates.
 * IsExistCommentGlobalTextByItemComment reports whether a comment has any non-deleted global text,
 * and query failures give an empty list or false.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Comment_Global_TextsDao;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.syncing.CommentGlobalTextsModel;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class CommentGlobalTextsDbManager {

    private final DatabaseManager databaseManager;
    private CommentGlobalTextsDbManager mInstance = null;

    public CommentGlobalTextsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized CommentGlobalTextsDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new CommentGlobalTextsDbManager(databaseManager);
        return mInstance;
    }


    /**
     * Copies every model field into a new entity. A null recordId lets greenDAO assign the key on
     * insert, while an existing row's key makes the entity replace that row.
     */
    private Comment_Global_Texts setCommentGlobalTexts(CommentGlobalTextsModel value, Long recordId) {
        return new Comment_Global_Texts(recordId, value.comment_global_text_id, value.template_id,
                value.comment_id, value.template_global_text_id, value.company_id, value.create_date,
                value.created_by, value.update_date, value.updated_by, value.is_deleted, value.comment_from);
    }


    /**
     * The comment ids are joined with commas into a raw SQL IN clause, and rows come back ordered
     * by global text id; an empty list is returned on failure.
     */
    public synchronized List<Comment_Global_Texts> getCommentGlobalTextsByCommentId(List<Long> itemCommentIdList) {
        List<Comment_Global_Texts> commentGlobalTextsList;
        try {
            commentGlobalTextsList = databaseManager.daoSession.getComment_Global_TextsDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Comment_Global_TextsDao.Properties.Comment_id.columnName + " IN (" + TextUtils.join(",", itemCommentIdList) + ")"))
                    .orderAsc(Comment_Global_TextsDao.Properties.Comment_global_text_id).list();
        } catch (Exception ex) {
            commentGlobalTextsList = new ArrayList<>();
            ex.printStackTrace();
        }
        return commentGlobalTextsList;
    }

    /**
     * Matches on the item comment's original id, not its own key, and counts only rows whose
     * Is_deleted is 0. Any row gives true, and no rows or a failed query give false.
     */
    public synchronized boolean IsExistCommentGlobalTextByItemComment(Item_Comment itemComment) {
        try {
            List<Comment_Global_Texts> list = databaseManager.daoSession.getComment_Global_TextsDao().queryBuilder()
                    .where(Comment_Global_TextsDao.Properties.Comment_id.eq(itemComment.getOriginal_id())
                    ,Comment_Global_TextsDao.Properties.Is_deleted.eq(0)).list();
            if(list !=null && !list.isEmpty())
                return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Example: stored rows hold global text ids 3 and 4 under the given comments, and the models
     * carry ids 3 and 8. Model 3 is rebuilt with row 3's key and updated, model 8 is inserted with
     * a null key, and [3, 8] plus the comment ids go to bulkDelete.
     */
    public synchronized void bulkInsertOrUpdate(List<CommentGlobalTextsModel> commentGlobalTextsModelList, List<Long> itemCommentsIds) {

        final List<Comment_Global_Texts> insertList = new ArrayList<>();
        final List<Comment_Global_Texts> updateList = new ArrayList<>();
        final List<Long> commentGlobalTextIdList = new ArrayList<>();

        if (commentGlobalTextsModelList != null && !commentGlobalTextsModelList.isEmpty()) {

            // Only rows under the passed comment ids are compared, so the match is limited to
            // those comments.
            List<Comment_Global_Texts> oldCommentGlobalTextList = getCommentGlobalTextsByCommentId(itemCommentsIds);

            for (CommentGlobalTextsModel item : commentGlobalTextsModelList) {
                // When no rows exist for these comments, every model is inserted.
                if (oldCommentGlobalTextList == null || oldCommentGlobalTextList.isEmpty()) {
                    insertList.add(setCommentGlobalTexts(item, null));
                } else {
                    Optional<Comment_Global_Texts> commentGlobalTexts = StreamSupport.stream(oldCommentGlobalTextList)
                            .filter(value -> value.getComment_global_text_id() == item.comment_global_text_id)
                            .findFirst();

                    if (commentGlobalTexts.isPresent()) {
                        Comment_Global_Texts modifyCommentGlobalText = setCommentGlobalTexts(item, commentGlobalTexts.get().getId());
                        updateList.add(modifyCommentGlobalText);
                        // Removing the matched row means a later model with the same global text
                        // id finds no row and is inserted.
                        oldCommentGlobalTextList.remove(commentGlobalTexts.get());

                    } else {
                        insertList.add(setCommentGlobalTexts(item, null));
                    }
                }
                // Every model's global text id is collected, whether it is inserted or updated.
                commentGlobalTextIdList.add(item.comment_global_text_id);
            }
        }

        // Runs even when the model list is null or empty, in which case it receives an empty
        // global text id list alongside the comment ids.
        databaseManager.bulkDelete(Comment_Global_Texts.class,
                commentGlobalTextIdList,
                itemCommentsIds,
                Comment_Global_TextsDao.Properties.Comment_global_text_id,
                Comment_Global_TextsDao.Properties.Comment_id);

        if(!insertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertList,Comment_Global_Texts.class,true);

        if(!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList,Comment_Global_Texts.class,false);
    }
}
