/*
 * Stores comment categories that belong to a template option and a parent section item, covering
 * categories created on the device and their later confirmation by the server.
 * addCommentCategoriesOffline builds rows with 1 as the last constructor argument, and
 * getModifiedCommentCategories selects rows whose Is_modified is 1. updateSyncedCommentCategories
 * maps each server reply back to such a row, rebuilds it with 0 in that position, and has
 * ItemCommentDbManager update the item comments for that category. deleteCommentCategory removes
 * rows by server category id, passing 0 for the modified flag. Reads return an empty list or 0 on
 * failure.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Comment_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.CommentCategoriesModel;
import com.developer.homeinspecttech.model.viewmodel.CommentCategoriesViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentCategoryDbManager {

    private final DatabaseManager databaseManager;
    private CommentCategoryDbManager mInstance = null;

    public CommentCategoryDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized CommentCategoryDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new CommentCategoryDbManager(databaseManager);
        return mInstance;
    }

    /**
     * Category id, name and template id come from the server model, while the local key and the
     * local template, option, section and parent ids are passed in. The trailing 0 is where
     * offline creation passes 1.
     */
    private Comment_Categories setCommentCategories(CommentCategoriesModel data, Long id, Long templateId, Long optionId, Long sectionId, Long parentId) {
        return new Comment_Categories(id, data.category_id, data.category_name, templateId, data.template_id, optionId, sectionId, parentId, 0);
    }


    /**
     * Both the option id and the parent section item id must match; on failure an empty list is
     * returned.
     */
    public synchronized List<Comment_Categories> getCommentCategoriesByParentId(Long optionId, Long parentId) {
        List<Comment_Categories> commentCategoriesList;
        try {
            databaseManager.openReadableDb();
            commentCategoriesList = databaseManager.daoSession.getComment_CategoriesDao().queryBuilder()
                    .where(Comment_CategoriesDao.Properties.Option_id.eq(optionId),
                            Comment_CategoriesDao.Properties.Parent_template_section_item_id.eq(parentId)).list();
        } catch (Exception ex) {
            commentCategoriesList = new ArrayList<>();
            ex.printStackTrace();
        }
        return commentCategoriesList;
    }

    /**
     * Inserts a category created on the device, with a null key so greenDAO assigns the local row
     * id. It records the change with EntityListDbManager and returns the inserted object.
     */
    public synchronized Comment_Categories addCommentCategoriesOffline(CommentCategoriesViewModel category, Inspection_Templates template, Template_Section_Item sectionItem, Long actualOptionId, long actualCategoryId) {

        // With no section item, 0 is stored as the template section item id.
        Long templateSectionId = (sectionItem == null) ? 0 : sectionItem.getTemplate_section_item_id();

        final Comment_Categories commentCategory = new Comment_Categories(null, category.getCategory_id(), category.getCategory_name(), template.getInspection_template_id(),
                template.getParent_inspection_template_id(), actualOptionId, templateSectionId, actualCategoryId, 1);

        // There is no openWritableDb call and no try/catch here, so an insert failure reaches the
        // caller.
        databaseManager.daoSession.getComment_CategoriesDao().insert(commentCategory);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Comment_Categories);
        return commentCategory;
    }

    /**
     * Unlike the other reads, this one does not call openReadableDb before querying.
     */
    public synchronized List<Comment_Categories> getModifiedCommentCategories() {
        List<Comment_Categories> modifiedCommentCategories;
        try {
            modifiedCommentCategories = databaseManager.daoSession.getComment_CategoriesDao().queryBuilder()
                    .where(Comment_CategoriesDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception ex) {
            modifiedCommentCategories = new ArrayList<>();
            ex.printStackTrace();
        }
        return modifiedCommentCategories;
    }

    /**
     * Server models are paired with modified local rows through category_app_id and the local key.
     * The first matching row wins, and models with no match are skipped. All rebuilt rows are
     * written together after the loop.
     */
    public void updateSyncedCommentCategories(List<CommentCategoriesModel> commentCategoriesModelList) {
        List<Comment_Categories> modifyCommentCategories = new ArrayList<>();
        try {

            if (commentCategoriesModelList != null && !commentCategoriesModelList.isEmpty()) {
                List<Comment_Categories> commentCategoriesList = getModifiedCommentCategories();
                for (CommentCategoriesModel item : commentCategoriesModelList) {

                    if (commentCategoriesList != null && !commentCategoriesList.isEmpty()) {
                        for (Comment_Categories record : commentCategoriesList) {
                            if (item.category_app_id == record.getId()) {
                                Comment_Categories modifyCommentCategory = setCommentCategories(item, record.getId(),
                                        record.getInspection_template_id(), record.getOption_id(), record.getTemplate_section_item_id(),
                                        record.getParent_template_section_item_id());
                                modifyCommentCategories.add(modifyCommentCategory);
                                ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(databaseManager);
                                // Item comments are updated for each category as soon as it is
                                // matched, which happens before the category rows themselves are
                                // written.
                                itemCommentDbManager.updateCategoryId(modifyCommentCategory);
                                break;
                            }
                        }
                    }
                }

            }

            databaseManager.openWritableDb();

            // The rebuilt rows already carry their existing keys, so they go through the update
            // path with false.
            if (!modifyCommentCategories.isEmpty())
                databaseManager.bulkInsertOrUpdate(modifyCommentCategories,Comment_Categories.class,false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty id list. It passes the server category ids and 0 for
     * Is_modified to the bulk delete, and exceptions are printed.
     */
    void deleteCommentCategory(List<Long> categoryIdList) {
        try {

            if (categoryIdList != null && !categoryIdList.isEmpty()) {
                databaseManager.bulkDeleteInIsModify(Comment_Categories.class,categoryIdList,0,
                        Comment_CategoriesDao.Properties.Category_id,Comment_CategoriesDao.Properties.Is_modified);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts rows whose Is_modified is 1; returns 0 if the query throws.
     */
    public long getModifiedCommentCategoriesCount() {
        long modifiedCount = 0;
        try {
            modifiedCount = databaseManager.daoSession.getComment_CategoriesDao().queryBuilder()
                    .where(Comment_CategoriesDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modifiedCount;
    }
}
