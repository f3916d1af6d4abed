/*
 * Keeps the comment-to-item association rows of one inspection template in step with a list of
 * models, and reads those rows back by template or by template section item.
 * bulkInsertOrUpdateCommentItemsAssociations loads the template's stored rows and matches each
 * model to a row by comment_items_association_id. A matched model keeps that row's local id and
 * goes to the update list; an unmatched one gets a null id and goes to the insert list. bulkDelete
 * then runs on the shared DatabaseManager, followed by the inserts and then the updates. Both
 * reads return an empty list when the query throws.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Comment_Items_Associations;
import com.developer.homeinspecttech.dao.db.Comment_Items_AssociationsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.CommentItemsAssociationsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class CommentItemAssociationDbManager {
    private final DatabaseManager databaseManager;

    public CommentItemAssociationDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * The field is not static, so each object keeps its own cached copy; getInstance builds it on
     * the first call and ignores the argument on later calls.
     */
    private CommentItemAssociationDbManager mInstance = null;

    public synchronized CommentItemAssociationDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new CommentItemAssociationDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * A null id marks a row for the DAO to assign a key; a non-null id makes the entity stand for
     * the stored row with that key.
     */
    private Comment_Items_Associations setCommentItemsAssociations(CommentItemsAssociationsModel commentItemsAssociationsModel, Long id) {
        return new Comment_Items_Associations(id, commentItemsAssociationsModel.comment_items_association_id,
                commentItemsAssociationsModel.template_section_item_id, commentItemsAssociationsModel.item_comment_id,
                commentItemsAssociationsModel.company_id, commentItemsAssociationsModel.inspection_template_id,
                commentItemsAssociationsModel.is_deleted, commentItemsAssociationsModel.section_columns_ids);
    }

    public List<Comment_Items_Associations> getCommentItemsAssociationsByInspectionTemplateId(Long inspectionTemplateId) {
        List<Comment_Items_Associations> comment_items_associations;
        try {
            // in() with a single value matches the same rows as eq(). Unlike the section item
            // query, rows of any is_deleted value are returned, so the sync can match deleted rows
            // too.
            comment_items_associations = this.databaseManager.daoSession.getComment_Items_AssociationsDao().queryBuilder().where(Comment_Items_AssociationsDao.Properties.Inspection_template_id.in(inspectionTemplateId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return comment_items_associations;
    }


    public List<Comment_Items_Associations> getCommentItemsAssociationsByTemplateSectionItemId(Long templateSectionItemId) {
        List<Comment_Items_Associations> comment_items_associations;
        try {
            // Conditions given to one where() are combined with AND, so only rows whose is_deleted
            // is 0 come back.
            comment_items_associations = this.databaseManager.daoSession.getComment_Items_AssociationsDao().queryBuilder().where(Comment_Items_AssociationsDao.Properties.Template_section_item_id.eq(templateSectionItemId),
                    Comment_Items_AssociationsDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return comment_items_associations;
    }

    public synchronized void bulkInsertOrUpdateCommentItemsAssociations(List<CommentItemsAssociationsModel> commentItemsAssociationsModelList,
                                                                        Long inspectionTemplateId) {
        List<Comment_Items_Associations> insertList = new ArrayList<>(), updateList = new ArrayList<>();
        List<Long> objectIdList = new ArrayList<>();
        // With a null or empty list nothing is queued, but bulkDelete below still runs, with an
        // empty id list.
        if (commentItemsAssociationsModelList != null && !commentItemsAssociationsModelList.isEmpty()) {
            List<Comment_Items_Associations> dbCommentItemsAssociationsList = this.getCommentItemsAssociationsByInspectionTemplateId(inspectionTemplateId);
            for (CommentItemsAssociationsModel commentItemsAssociationsModel : commentItemsAssociationsModelList) {
                // Each model scans the whole stored list, and findFirst takes the first row with
                // an equal id. For example, with stored ids 5 (local id 1) and 7 and incoming
                // models 5 and 9, model 5 is updated with id 1 and model 9 is inserted.
                Optional<Comment_Items_Associations> comment_items_associationsOptional = StreamSupport.stream(dbCommentItemsAssociationsList)
                        .filter(comment_items_associations -> comment_items_associations.getComment_items_association_id().equals(commentItemsAssociationsModel.comment_items_association_id)).findFirst();

                if (comment_items_associationsOptional.isPresent()) {
                    updateList.add(setCommentItemsAssociations(commentItemsAssociationsModel, comment_items_associationsOptional.get().getId()));
                } else {
                    insertList.add(setCommentItemsAssociations(commentItemsAssociationsModel, null));
                }
                // The ids of matched and unmatched models are both collected, so in the example
                // objectIdList becomes [5, 9].
                objectIdList.add(commentItemsAssociationsModel.comment_items_association_id);
            }
        }
        // The collected ids and the template id are passed with the two columns they are compared
        // against, and this runs before any insert or update.
        this.databaseManager.bulkDelete(Comment_Items_Associations.class, objectIdList, Collections.singletonList(inspectionTemplateId), Comment_Items_AssociationsDao.Properties.Comment_items_association_id, Comment_Items_AssociationsDao.Properties.Inspection_template_id);
        if (!insertList.isEmpty()) {
            // The flag is true here for rows without a local id and false below for rows that
            // carry one.
            this.databaseManager.bulkInsertOrUpdate(insertList, Comment_Items_Associations.class, true);
        }
        if (!updateList.isEmpty()) {
            this.databaseManager.bulkInsertOrUpdate(updateList, Comment_Items_Associations.class, false);
        }
    }
}
