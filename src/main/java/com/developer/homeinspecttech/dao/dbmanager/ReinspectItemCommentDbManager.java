/*
 * Mirrors reinspect item comment records from the server (template, section, section item and item
 * comment ids) into the local greenDAO table. bulkInsertOrUpdate drops duplicate models and
 * matches the rest by server id against stored rows of the given item comments. It then deletes
 * through DatabaseManager.bulkDelete and writes inserts and updates through
 * DatabaseManager.bulkInsertOrUpdate. The getters read rows by item comment ids or by one template
 * section item id, and rows can be removed by inspection template id.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Reinspect_Item_Comment;
import com.developer.homeinspecttech.dao.db.Reinspect_Item_CommentDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ReinspectItemCommentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.HashSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class ReinspectItemCommentDbManager {


    private final DatabaseManager databaseManager;
    private ReinspectItemCommentDbManager mInstance = null;

    public ReinspectItemCommentDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager kept in this object's own field, creating it on the first call; later
     * calls ignore their argument.
     */
    public synchronized ReinspectItemCommentDbManager getInstance(DatabaseManager databaseManager){
        if(mInstance == null){
            mInstance= new ReinspectItemCommentDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * appId is the local key: null for a new row, or the stored id when the entity replaces an
     * existing row.
     */
    private Reinspect_Item_Comment setReinspectItemComment(ReinspectItemCommentModel reinspectItemCommentModel,
                                                           Long appId){
        return new Reinspect_Item_Comment(appId,reinspectItemCommentModel.reinspect_item_comment_id,
                reinspectItemCommentModel.inspection_template_id,
                reinspectItemCommentModel.template_section_id,
                reinspectItemCommentModel.template_section_item_id,
                reinspectItemCommentModel.item_comment_id);
    }

    /**
     * The list starts empty, so a query that throws returns an empty list rather than null.
     */
    public synchronized List<Reinspect_Item_Comment> getReinspectItemCommentByItemCommentId(List<Long> itemCommentsIdList) {
        List<Reinspect_Item_Comment> reinspectItemCommentList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            reinspectItemCommentList=databaseManager.daoSession.getReinspect_Item_CommentDao().queryBuilder()
                    .where(Reinspect_Item_CommentDao.Properties.Item_comment_id.in(itemCommentsIdList))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reinspectItemCommentList;
    }

    /**
     * The single id is wrapped in an in() clause, which matches rows whose template section item
     * id equals it; null on failure.
     */
    public List<Reinspect_Item_Comment> getReinspectItemCommentByTemplateSectionItemId(Long templateSectionItemId) {
        List<Reinspect_Item_Comment> reinspectItemCommentList = null;
        try {
            databaseManager.openReadableDb();
            reinspectItemCommentList=databaseManager.daoSession.getReinspect_Item_CommentDao().queryBuilder()
                    .where(Reinspect_Item_CommentDao.Properties.Template_section_item_id.in(templateSectionItemId))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reinspectItemCommentList;
    }

    /**
     * Every match is updated here, with no check on a modified flag. Example: models with ids 7,
     * 9, 7 and a stored row 9 give one insert for 7 and one update for 9, and 7 and 9 form the id
     * list passed to bulkDelete.
     */
    public synchronized void bulkInsertOrUpdate(List<ReinspectItemCommentModel> reinspectItemCommentModels,
                                                List<Long> itemCommentIdList,
                                                List<Long> templateIdList) {

        List<Reinspect_Item_Comment> updateList = new ArrayList<>();
        List<Reinspect_Item_Comment> insertList = new ArrayList<>();
        List<Long> reinspectItemCommentIdList = new ArrayList<>();

        if(reinspectItemCommentModels!=null&&!reinspectItemCommentModels.isEmpty()){
            List<ReinspectItemCommentModel> tempReinspectItemCommentModels=removeDuplicateRecord(reinspectItemCommentModels);
            // Stored rows are fetched only when models arrived, and matching by server id then
            // happens in memory.
            List<Reinspect_Item_Comment> reinspectItemCommentList=getReinspectItemCommentByItemCommentId(itemCommentIdList);
            for (ReinspectItemCommentModel model:tempReinspectItemCommentModels) {
                Optional<Reinspect_Item_Comment> optional = StreamSupport.stream(reinspectItemCommentList)
                        .filter(p -> p.getReinspect_item_comment_id().equals(model.reinspect_item_comment_id)).findFirst();
                if(optional.isPresent()) {
                    updateList.add(setReinspectItemComment(model,optional.get().getId()));
                }else{
                    insertList.add(setReinspectItemComment(model,null));
                }
                reinspectItemCommentIdList.add(model.reinspect_item_comment_id);
            }
        }

        // Runs before the writes, and also when no models came in; in that case the first id list
        // is empty.
        databaseManager.bulkDelete(Reinspect_Item_Comment.class,
                reinspectItemCommentIdList,templateIdList,itemCommentIdList,
                Reinspect_Item_CommentDao.Properties.Reinspect_item_comment_id,
                Reinspect_Item_CommentDao.Properties.Inspection_template_id,
                Reinspect_Item_CommentDao.Properties.Item_comment_id);

        // The flag passed is true for the insert list and false for the update list.
        if (!insertList.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertList,Reinspect_Item_Comment.class,true);

        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList,Reinspect_Item_Comment.class,
                    false);
    }

    /**
     * Drops a model whose id compares equal to one already added. Kept models stay in input
     * order.
     */
    private synchronized List<ReinspectItemCommentModel> removeDuplicateRecord(List<ReinspectItemCommentModel> reportIntroList){
        Set<Long> set = new HashSet<>();
        List<ReinspectItemCommentModel> result = new ArrayList<>();
        for (ReinspectItemCommentModel model : reportIntroList) {
            // HashSet.add returns false for an id already seen, so only the first model per id is
            // kept; ids 7, 9, 7 become 7, 9.
            if (set.add(model.reinspect_item_comment_id)) {
                result.add(model);
            }
        }

        return result;
    }

    /**
     * Hands the template ids to DatabaseManager.bulkDeleteIn, with inspection_template_id as the
     * column.
     */
    public void deleteReinspectItemCommentByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        databaseManager.bulkDeleteIn(Reinspect_Item_Comment.class,
                inspectionTemplateIdList,
                Reinspect_Item_CommentDao.Properties.Inspection_template_id);
    }

}
