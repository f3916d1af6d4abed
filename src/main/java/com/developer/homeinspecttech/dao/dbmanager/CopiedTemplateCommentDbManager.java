package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Copied_Template_CommentDao;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.List;

public class CopiedTemplateCommentDbManager {
    private final DatabaseManager databaseManager;

    public CopiedTemplateCommentDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    private CopiedTemplateCommentDbManager mInstance = null;

    /**
     * Creates the cached manager on the first call only; later calls return it and ignore the
     * databaseManager passed in.
     */
    public synchronized CopiedTemplateCommentDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new CopiedTemplateCommentDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * This method is used to set the copied_template_comment obj
     *
     * @param inspectionTemplateId this is the inspection template to store
     * @param itemCommentAppId     id of comment
     * @param uid                  db uid
     * @param operationType        page tab
     * @param itemCommentMasterId  comment id
     * @param commentFromType      enum
     * @return copied_template_comment obj
     */
    private Copied_Template_Comment setCopiedTemplateComment(long inspectionTemplateId, long itemCommentAppId, Long uid, int operationType, long parent_id, long itemCommentMasterId, int commentFromType) {
        // A null uid produces a new row; a stored id makes the object replace that row on update.
        return new Copied_Template_Comment(uid, inspectionTemplateId, itemCommentAppId, parent_id, operationType, itemCommentMasterId, commentFromType);
    }

    /**
     * This method is used to get single copied comment object
     *
     * @param inspectionTemplateId inspection template id to search
     * @return copied_template_comment single
     */
    public Copied_Template_Comment getCopiedCommentByInspectionTemplateID(long inspectionTemplateId) {
        // Returns only the first row stored for the template, or null if none.
        List<Copied_Template_Comment> list = databaseManager.daoSession.getCopied_Template_CommentDao().queryBuilder().where(Copied_Template_CommentDao.Properties.Inspection_template_id.eq(inspectionTemplateId)).list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * This method is used to get single copied comment object by inspection template id and item comment id
     *
     * @param inspectionTemplateId this is the inspection template id on copied comment obj
     * @param appCommentId         this is the comment_id
     * @return copied_template_comment single
     */
    public Copied_Template_Comment getCopiedCommentByInspectionTemplateIDAndCommentAppId(long inspectionTemplateId, long appCommentId) {
        try {
            // Matches the template together with item_comment_app_id. Any failure is logged and
            // returns null.
            List<Copied_Template_Comment> list = databaseManager.daoSession.getCopied_Template_CommentDao().queryBuilder().where(Copied_Template_CommentDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                    Copied_Template_CommentDao.Properties.Item_comment_app_id.eq(appCommentId)).list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This method is used to get comment object from Copied_Template_Comment as per the inspection template ID and item_comment master id
     * In this flow item comment master is generated from the item_comment id
     *
     * @param defaultMasterId      comment master id
     * @param inspectionTemplateId template id which create the comment
     * @return Copied_Template_Comment
     */
    public Copied_Template_Comment getCopiedCommentByInspectionTemplateIdAndItemCommentMasterId(long inspectionTemplateId, long defaultMasterId) {
        try {
            // Matches the template together with item_comment_master_id. Any failure is logged and
            // returns null.
            List<Copied_Template_Comment> list = databaseManager.daoSession.getCopied_Template_CommentDao().queryBuilder().where(Copied_Template_CommentDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                    Copied_Template_CommentDao.Properties.Item_comment_master_id.eq(defaultMasterId)).list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This method is used to insert or update the copied template comment
     *
     * @param inspectionTemplateID this is the inspection template on which comment is to be stored
     * @param itemCommentAppId     this is the comment id
     * @param operationType        page tab
     * @param itemCommentMasterId  comment id
     * @param commentFromType      // Comment Added From ( Library <Default Master>, Custom Master Comment)
     */
    public void insertUpdateCopiedTemplateComment(long inspectionTemplateID, long itemCommentAppId, int operationType, long parent_id, long itemCommentMasterId, int commentFromType) {
        Copied_Template_CommentDao db = this.databaseManager.daoSession.getCopied_Template_CommentDao();
        // The lookup uses only the template id, so the template's first stored row is overwritten
        // whatever comment it held. A new row is inserted only when the template has none.
        Copied_Template_Comment dbCopiedTemplateComment = this.getCopiedCommentByInspectionTemplateID(inspectionTemplateID);
        if (dbCopiedTemplateComment != null) {
            db.update(setCopiedTemplateComment(inspectionTemplateID, itemCommentAppId, dbCopiedTemplateComment.getId(), operationType, parent_id, itemCommentMasterId, commentFromType));
        } else {
            db.insert(setCopiedTemplateComment(inspectionTemplateID, itemCommentAppId, null, operationType, parent_id, itemCommentMasterId, commentFromType));
        }
    }

    /**
     * This method is used to delete the copied comment as per the inspection template id
     *
     * @param inspectionTemplateID this is the template on which copied comment is to be deleted
     */
    public void deleteCopiedTemplateCommentByInspectionTemplateId(long inspectionTemplateID) {
        deleteCopiedTemplateComment(this.getCopiedCommentByInspectionTemplateID(inspectionTemplateID));
    }

    /**
     * This method is used to delete the copied comment  of item comment
     *
     * @param inspectionTemplateID this is the inspection template id
     * @param itemComment          delete this item comment
     */
    public void deleteCopiedTemplateCommentByItemComment(long inspectionTemplateID, Item_Comment itemComment) {
        if (itemComment != null) {
            // The Item_Comment's own id is the value matched as item_comment_app_id.
            deleteCopiedTemplateComment(this.getCopiedCommentByInspectionTemplateIDAndCommentAppId(inspectionTemplateID, itemComment.getId()));
        }
    }

    /**
     * This method is used to delete the copied comment  of default comment
     *
     * @param inspectionTemplateID this is the inspection template id
     * @param itemCommentMaster    this is the default item comment
     */
    public void deleteCopiedTemplateCommentByItemCommentMaster(long inspectionTemplateID, Item_Comment_Master itemCommentMaster) {
        if (itemCommentMaster != null) {
            // The master's item_comment_id is the value matched as item_comment_master_id.
            deleteCopiedTemplateComment(this.getCopiedCommentByInspectionTemplateIdAndItemCommentMasterId(inspectionTemplateID, itemCommentMaster.getItem_comment_id()));
        }
    }

    /**
     * This method is used to delete the copied template from db
     *
     * @param dbCopiedTemplateComment this is the comment obj which we want to delete from db
     */
    private void deleteCopiedTemplateComment(Copied_Template_Comment dbCopiedTemplateComment) {
        // Every delete path ends here, so a failed or empty lookup deletes nothing.
        if (dbCopiedTemplateComment != null) {
            this.databaseManager.daoSession.getCopied_Template_CommentDao().delete(dbCopiedTemplateComment);
        }
    }
}
