package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_ContractorDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_InformationDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_OptionsDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_PricingDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_MediaDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_RecommendationDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Item_Comment_SummaryDao;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.OtherSectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.report.ItemCommentContractorsModel;
import com.developer.homeinspecttech.model.report.ItemCommentDiyInformationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentGlobalTextSelectedOptionsModel;
import com.developer.homeinspecttech.model.report.ItemCommentIndustryPricingsModel;
import com.developer.homeinspecttech.model.report.ItemCommentMediaModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;
import com.developer.homeinspecttech.model.viewmodel.CommentCategoriesViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ItemCommentDbManager {
    /**
     * Cache used by getInstance. It is an instance field, so the cached object belongs to the
     * ItemCommentDbManager that getInstance was called on, not to the class.
     */
    private ItemCommentDbManager mInstance = null;
    /**
     * Source of daoSession and of the openReadableDb/openWritableDb calls. Every helper manager
     * created in this class is given this same object, so all reads and writes here and in those
     * helpers go through one session.
     */
    private final DatabaseManager databaseManager;

    public ItemCommentDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates an ItemCommentDbManager on the first call and returns that same object afterwards;
     * the argument is used only on the first call and ignored later.
     */
    public synchronized ItemCommentDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemCommentDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a server ItemCommentModel onto an Item_Comment entity. The id argument is the local
     * primary key, null for a row that is still to be inserted. The skip flags,
     * is_include_in_library and cat_app_id come from parameters rather than from the model, which
     * lets doProcess and updateSyncedItemComment keep the values of the existing local row.
     * original_app_id is always 0L here, and the value after location, which the local add, paste
     * and duplicate paths set to 1, is 0, so every row built here counts as having no pending
     * local change.
     */
    private Item_Comment setItemComment(ItemCommentModel itemCommentModel, Long id, int is_media_skipped, int is_media_label_skipped, int is_priority_skipped, int is_summary_skipped, int is_defect_status_skipped, int is_include_in_library, Long cat_app_id, int isDescriptionSkipped, int isGlobalTextSkipped, int isRecommendationSkipped) {
        return new Item_Comment(id, itemCommentModel.item_comment_id, itemCommentModel.original_id, 0L
                , itemCommentModel.title, itemCommentModel.comment_text
                , itemCommentModel.auto_add, itemCommentModel.create_date, itemCommentModel.created_by
                , itemCommentModel.last_update_date, itemCommentModel.last_updated_by, itemCommentModel.option_id
                , itemCommentModel.company_id, itemCommentModel.parent_id, itemCommentModel.is_deleted
                , itemCommentModel.formating_comment_text, itemCommentModel.review_notes, itemCommentModel.media_labels
                , itemCommentModel.media_labels2, itemCommentModel.category_id, itemCommentModel.priority, itemCommentModel.template_priority_id
                , itemCommentModel.template_priority_app_id, itemCommentModel.index_number, itemCommentModel.multiple_comment_counter, itemCommentModel.category_name
                , itemCommentModel.location, 0, itemCommentModel.is_bookmark, is_media_skipped, is_media_label_skipped, is_priority_skipped
                , is_summary_skipped, is_include_in_library, itemCommentModel.reinspect_main_comment_id, itemCommentModel.reinspect_comment_status
                , is_defect_status_skipped, cat_app_id, itemCommentModel.template_section_parent_item_id, itemCommentModel.inspection_template_id
                , itemCommentModel.is_display_in_edit_report, isDescriptionSkipped
                , itemCommentModel.sort_order, isGlobalTextSkipped, isRecommendationSkipped);
    }

    /**
     * Returns the live comments (is_deleted 0) of one option under any of the given parents,
     * ordered by index_number. The parent ids are joined into a raw IN (...) clause. A null list
     * throws inside the try, so, like the other finders here, the method prints the trace and
     * returns null, while a query with no match returns an empty list.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionAndParentId(Long optionId
            , List<Long> parentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Item_CommentDao.Properties.Index_number)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }
    /**
     * Same selection as getItemCommentsByOptionAndParentId. When the flag is true, an
     * is_display_in_edit_report = 1 condition is added. greenDAO ANDs a later where call with the
     * earlier ones, so the flag can only narrow the result, never widen it.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionParentIdAndIsDisplayInEditReport(Long optionId
            , boolean isShowOnlyIsDisplayInEditReportComment,List<Long> parentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Comment> query = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            ,new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Item_CommentDao.Properties.Index_number);
            if(isShowOnlyIsDisplayInEditReportComment){
                query.where(Item_CommentDao.Properties.Is_display_in_edit_report.eq(1));
            }
            item_comments = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Live comments under the parents that were created from a library master, that is with
     * original_id not 0. Comments typed in locally keep original_id 0 (see addItemCommentOffline),
     * so they are left out.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionAndParentIdAndOriginalId(Long optionId, List<Long> parentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                            , Item_CommentDao.Properties.Original_id.notEq(0)
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Item_CommentDao.Properties.Index_number)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Overload that also restricts the live comments to the server ids in commentIds. Both lists
     * are joined into one raw condition, so an empty commentIds list produces IN (), which SQLite
     * treats as matching no row.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionAndParentId(Long optionId, List<Long> parentIds, List<Long> commentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , new WhereCondition.StringCondition(
                                    Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")"
                                            + " AND " + Item_CommentDao.Properties.Item_comment_id.columnName + " IN (" + TextUtils.join(",", commentIds) + ")")
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .orderAsc(Item_CommentDao.Properties.Index_number)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Rows with is_modified 0 under the parents, whether deleted or not, so only rows that carry
     * no pending local change. deleteItemCommentsByOptionIdAndParentIds relies on this so that
     * rows edited locally are not removed before they are sent.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionIdParentIdAndIsModified(Long optionId, List<Long> parentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                            , Item_CommentDao.Properties.Is_modified.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Bookmarked live comments (is_bookmark not 0), optionally limited to those shown in the edit
     * report. The ordering is added after the optional filter; greenDAO accepts conditions and
     * ordering in any order before list().
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionIdParentIdAndIsBookmark(Long optionId
            , List<Long> parentIds, boolean isShowOnlyIsDisplayInEditReportComment) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Comment> query = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                            , Item_CommentDao.Properties.Is_bookmark.notEq(0)
                            , Item_CommentDao.Properties.Is_deleted.eq(0));
            if(isShowOnlyIsDisplayInEditReportComment){
                query.where(Item_CommentDao.Properties.Is_display_in_edit_report.eq(1));
            }
            query.orderAsc(Item_CommentDao.Properties.Index_number);
            item_comments = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Live comments whose Review_notes column is neither null nor empty. Both checks are needed
     * because a SQL comparison against '' never matches NULL, so notEq("") alone would still let
     * null notes through.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionIdParentIdAndReviewNotes(Long optionId,
                                                                                           List<Long> parentIds, boolean isShowOnlyIsDisplayInEditReportComment) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Comment> query = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                            , Item_CommentDao.Properties.Review_notes.isNotNull()
                            , Item_CommentDao.Properties.Review_notes.notEq("")
                            , Item_CommentDao.Properties.Is_deleted.eq(0));
            if(isShowOnlyIsDisplayInEditReportComment){
                query.where(Item_CommentDao.Properties.Is_display_in_edit_report.eq(1));
            }
            query.orderAsc(Item_CommentDao.Properties.Index_number);
            item_comments = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Same live-comment selection as getItemCommentsByOptionAndParentId but without the
     * index_number ordering.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionIdParentIdsAndNotDeleted(Long optionId, List<Long> parentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * All comments of the option under the parents, soft-deleted ones included. bulkInsertOrUpdate
     * uses this as its match set, so a server row still finds its local copy when that copy is
     * marked deleted, and doProcess then skips it because a soft-deleted copy carries is_modified
     * 1.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionIdAndParentId(Long optionId, List<Long> parentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                    ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Looks up comments by server item_comment_id only, ignoring option, parent and deleted state.
     * The id-list overload of bulkInsertOrUpdate uses it as its match set.
     */
    public synchronized List<Item_Comment> getItem_CommentsByCommentIds(List<Long> IdentityIDs) {
        List<Item_Comment> itemComments = null;
        try {
            databaseManager.openReadableDb();
            itemComments = databaseManager.daoSession.getItem_CommentDao().queryBuilder().where(
                    new WhereCondition.StringCondition(Item_CommentDao.Properties.Item_comment_id.columnName +
                            " IN (" + TextUtils.join(",", IdentityIDs) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemComments;
    }

    /**
     * Finds the other live comments in one inspection template that share the given original_id.
     * The passed comment itself is excluded through notEq on its own key. When its server id is
     * still 0, the exclusion falls back to the local Id, so an unsynced comment is still kept out
     * of its own result.
     */
    public synchronized List<Item_Comment> getItemCommentsByOriginalIdAndInspectionTemplateId(Item_Comment itemComment, Long original_id, Long inspection_template_id) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemComment);
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(keyToMatchRecord.first.notEq(keyToMatchRecord.second)
                            , Item_CommentDao.Properties.Original_id.eq(original_id)
                            , Item_CommentDao.Properties.Inspection_template_id.eq(inspection_template_id)
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Returns the first live comment whose original_id equals the first argument and whose
     * parent_id equals the second, or null when nothing matches or the query throws.
     */
    public synchronized Item_Comment getItemCommentByCommentIdAndParentId(Long original_id, Long original_parent_id) {
        try {
            databaseManager.openReadableDb();
            List<Item_Comment> itemCommentList = databaseManager.daoSession.getItem_CommentDao().queryBuilder().where(Item_CommentDao.Properties.Original_id.eq(original_id), Item_CommentDao.Properties.Parent_id.eq(original_parent_id), Item_CommentDao.Properties.Is_deleted.eq(0)).list();
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                return itemCommentList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first live comment created from the given master within one inspection template,
     * or null when there is none or the query throws.
     */
    public synchronized Item_Comment getItemCommentByOriginalIdAndInspectionTemplateId(Long original_id, Long inspectionTemplateId) {
        try {
            databaseManager.openReadableDb();
            List<Item_Comment> itemCommentList = databaseManager.daoSession.getItem_CommentDao().queryBuilder().where(Item_CommentDao.Properties.Original_id.eq(original_id), Item_CommentDao.Properties.Inspection_template_id.eq(inspectionTemplateId), Item_CommentDao.Properties.Is_deleted.eq(0)).list();
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                return itemCommentList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Live comments under one parent whose original_id is in the list. greenDAO's in() binds each
     * id as a query parameter instead of joining them into the SQL text.
     */
    public synchronized List<Item_Comment> getItemCommentByOriginalIdAndParentId(List<Long> original_ids, Long original_parent_id) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Original_id.in(original_ids)
                            , Item_CommentDao.Properties.Parent_id.eq(original_parent_id)
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Resolves the comment that a summary row belongs to: by server id when the summary has one,
     * otherwise by local app id. It returns the first live match, or null. The edit-report flag
     * adds an is_display_in_edit_report = 1 condition.
     */
    public synchronized Item_Comment getItemCommentByItemCommentSummary(Item_Comment_Summary itemCommentSummary, boolean isShowOnlyIsDisplayInEditReportComment) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecordItemCommentSummary(itemCommentSummary);
            QueryBuilder<Item_Comment> itemComment = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(keyToMatchRecord.first.eq(keyToMatchRecord.second)
                            , Item_CommentDao.Properties.Is_deleted.eq(0));
            if(isShowOnlyIsDisplayInEditReportComment){
                itemComment.where(Item_CommentDao.Properties.Is_display_in_edit_report.eq(1));
            }
            List<Item_Comment> itemCommentList = itemComment.list();
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                return itemCommentList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses the column a summary is matched on. When the summary's server id is set,
     * Item_comment_id is used; otherwise the Item_Comment primary key is compared with
     * item_comment_app_id. Example: a summary with item_comment_id 0 and item_comment_app_id 42
     * matches the comment whose Id is 42.
     */
    private Pair<Property, Long> getKeyToMatchRecordItemCommentSummary(Item_Comment_Summary itemCommentSummary) {
        if (itemCommentSummary.getItem_comment_id() != 0L) {
            return new Pair<>(Item_CommentDao.Properties.Item_comment_id, itemCommentSummary.getItem_comment_id());
        } else {
            return new Pair<>(Item_CommentDao.Properties.Id, itemCommentSummary.getItem_comment_app_id());
        }
    }

    /**
     * Same lookup as getItemCommentByItemCommentSummary, for a recommendation row: first live
     * match by server or local key, with the optional edit-report filter, or null.
     */
    public synchronized Item_Comment getItemCommentByItemCommentRecommendation(Item_Comment_Recommendation itemCommentRecommendation, boolean isShowOnlyIsDisplayInEditReportComment) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecordItemCommentRecommendation(itemCommentRecommendation);
            QueryBuilder<Item_Comment> itemComment = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(keyToMatchRecord.first.eq(keyToMatchRecord.second)
                            , Item_CommentDao.Properties.Is_deleted.eq(0));
            if(isShowOnlyIsDisplayInEditReportComment){
                itemComment.where(Item_CommentDao.Properties.Is_display_in_edit_report.eq(1));
            }
            List<Item_Comment> itemCommentList = itemComment.list();
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                return itemCommentList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same key choice as getKeyToMatchRecordItemCommentSummary, applied to a recommendation row.
     */
    private Pair<Property, Long> getKeyToMatchRecordItemCommentRecommendation(Item_Comment_Recommendation itemCommentRecommendation) {
        if (itemCommentRecommendation.getItem_comment_id() != 0L) {
            return new Pair<>(Item_CommentDao.Properties.Item_comment_id, itemCommentRecommendation.getItem_comment_id());
        } else {
            return new Pair<>(Item_CommentDao.Properties.Id, itemCommentRecommendation.getItem_comment_app_id());
        }
    }

    /**
     * Reloads the stored copy of a comment using the key from getKeyToMatchRecord and returns the
     * first live row. A row soft-deleted since the caller loaded it is not returned, so callers
     * such as getItemCommentDetails receive null for it.
     */
    public synchronized Item_Comment getItemCommentByItemComment(Item_Comment itemComment) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemComment);
            if (keyToMatchRecord.first != null) {
                List<Item_Comment> itemCommentList = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                        .where(keyToMatchRecord.first.eq(keyToMatchRecord.second)
                                , Item_CommentDao.Properties.Is_deleted.eq(0))
                        .list();
                if (itemCommentList != null && !itemCommentList.isEmpty()) {
                    return itemCommentList.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Key used to find a comment's own row: the server item_comment_id once it is non-zero,
     * otherwise the local Id. Example: an unsynced comment with Id 7 gives (Id, 7); after a sync
     * assigns item_comment_id 1350 it gives (Item_comment_id, 1350).
     */
    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment itemComment) {
        if (itemComment.getItem_comment_id() != 0L) {
            return new Pair<>(Item_CommentDao.Properties.Item_comment_id, itemComment.getItem_comment_id());
        } else {
            return new Pair<>(Item_CommentDao.Properties.Id, itemComment.getId());
        }
    }

    /**
     * Live comments under the parents that use the given template priority. They are matched by
     * server priority id or, while the priority has none yet, by the comment's
     * template_priority_app_id. The optional edit-report filter works as in the other finders.
     */
    public synchronized List<Item_Comment> getItemCommentByTemplatePriority(Template_Priority templatePriority
            , List<Long> parentIds, boolean isShowOnlyIsDisplayInEditReportComment) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecordTemplatePriority(templatePriority);
            QueryBuilder<Item_Comment> item_comment = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")")
                            , keyToMatchRecord.first.eq(keyToMatchRecord.second)
                            , Item_CommentDao.Properties.Is_deleted.eq(0));
            if(isShowOnlyIsDisplayInEditReportComment) {
                item_comment.where(Item_CommentDao.Properties.Is_display_in_edit_report.eq(1));
            }
            item_comments = item_comment.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Priority key: Template_priority_id when the priority has a server id, otherwise the
     * comment's Template_priority_app_id compared with the priority's local Id.
     */
    private Pair<Property, Long> getKeyToMatchRecordTemplatePriority(Template_Priority templatePriority) {
        if (templatePriority.getTemplate_priority_id() != 0L) {
            return new Pair<>(Item_CommentDao.Properties.Template_priority_id, templatePriority.getTemplate_priority_id());
        } else {
            return new Pair<>(Item_CommentDao.Properties.Template_priority_app_id, templatePriority.getId());
        }
    }

    /**
     * Resolves the comment that a material item comment master row points at, by server id or
     * local app id, and returns the first live one or null.
     */
    public synchronized Item_Comment getItemCommentByMaterialItemCommentMaster(Material_Item_Comment_Master material_item_comment_master) {
        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecordMaterialItemCommentMaster(material_item_comment_master);
            List<Item_Comment> itemCommentList = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(keyToMatchRecord.first.eq(keyToMatchRecord.second)
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .list();
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                return itemCommentList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same server-id-or-app-id choice as the summary and recommendation helpers, applied to a
     * material item comment master row.
     */
    private Pair<Property, Long> getKeyToMatchRecordMaterialItemCommentMaster(Material_Item_Comment_Master material_item_comment_master) {
        if (material_item_comment_master.getItem_comment_id() != 0L) {
            return new Pair<>(Item_CommentDao.Properties.Item_comment_id, material_item_comment_master.getItem_comment_id());
        } else {
            return new Pair<>(Item_CommentDao.Properties.Id, material_item_comment_master.getItem_comment_app_id());
        }
    }

    /**
     * Unmodified comments of one option under the parents whose server id is not in IdentityIDs.
     * doProcess passes the ids it just received, so the result is the set of local rows the server
     * no longer lists. There is no is_deleted filter, and an empty id list makes NOT IN () true
     * for every row, which selects all unmodified rows under those parents.
     */
    public synchronized List<Item_Comment> getItemCommentsNotInCommentIds(List<Long> IdentityIDs, Long optionId, List<Long> parentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_CommentDao.Properties.Item_comment_id.columnName +
                            " NOT IN (" + TextUtils.join(",", IdentityIDs) + ")"
                            + " AND " + Item_CommentDao.Properties.Option_id.columnName + " = " + optionId
                            + " AND " + Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")"
                            + " AND " + Item_CommentDao.Properties.Is_modified.columnName + " = 0"
                    )).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;

    }

    /**
     * Live master-based comments (original_id not 0) under the parents whose master id is not in
     * masterIds. Example: parents [12], masterIds [5, 9] and stored original_ids 5, 9 and 14
     * return only the comment with 14. optionId is concatenated into the SQL as a number. On
     * failure the trace is printed and null is returned.
     */
    public List<Item_Comment> getItemCommentsByOptionIdAndParentIdsAndNotInOriginalIds(long optionId, List<Long> parentIds, List<Long> masterIds) {
        try {
            return databaseManager.daoSession.getItem_CommentDao().queryBuilder().where(new WhereCondition.StringCondition(
                    Item_CommentDao.Properties.Parent_id.columnName + " IN (" + TextUtils.join(",", parentIds) + ")"
                            + " AND " + Item_CommentDao.Properties.Original_id.columnName + " NOT IN (" + TextUtils.join(",", masterIds) + ")"
                            + " AND " + Item_CommentDao.Properties.Original_id.columnName + " != 0"
                            + " AND " + Item_CommentDao.Properties.Option_id.columnName + " = " + optionId
                            + " AND " + Item_CommentDao.Properties.Is_deleted.columnName + " = 0")).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when some live comment under the parent was created from this master comment. A query
     * failure reads as false.
     */
    public synchronized boolean isMasterCommentUsedAsItemComment(long itemCommentMasterId, long parentId) {
        try {
            databaseManager.openReadableDb();
            List<Item_Comment> itemCommentList = databaseManager.daoSession.getItem_CommentDao().queryBuilder().where(Item_CommentDao.Properties.Original_id.eq(itemCommentMasterId), Item_CommentDao.Properties.Parent_id.eq(parentId), Item_CommentDao.Properties.Is_deleted.eq(0)).list();
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same test as isMasterCommentUsedAsItemComment, but across a whole inspection template
     * instead of one parent.
     */
    public synchronized boolean isMasterCommentUsedAsItemCommentByInspectionTemplateId(long itemCommentMasterId, long inspectionTemplateId) {
        try {
            databaseManager.openReadableDb();
            List<Item_Comment> itemCommentList = databaseManager.daoSession.getItem_CommentDao().queryBuilder().where(Item_CommentDao.Properties.Original_id.eq(itemCommentMasterId), Item_CommentDao.Properties.Inspection_template_id.eq(inspectionTemplateId), Item_CommentDao.Properties.Is_deleted.eq(0)).list();
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Server-to-local merge for one option and set of parents. Duplicates in the incoming list are
     * dropped first. Then every local row under the parents, soft-deleted ones too, is loaded as
     * the match set, and doProcess merges. With isPerformDelete, unmodified local rows absent from
     * the incoming list are removed, so an empty incoming list clears every unmodified comment
     * under those parents.
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentModel> itemCommentModelList, Long optionId, List<Long> parentIds, boolean isPerformDelete) {
        if (itemCommentModelList != null && !itemCommentModelList.isEmpty()) {
            itemCommentModelList = removeDuplicateRecord(itemCommentModelList);
        }
        List<Item_Comment> item_comments = getItemCommentsByOptionIdAndParentId(optionId, parentIds);
        doProcess(itemCommentModelList, item_comments, optionId, parentIds, isPerformDelete);

    }

    /**
     * Overload for a known set of server ids. Nothing happens for a null or empty model list.
     * doProcess receives null option and parents, which turns its delete step off even when
     * isPerformDelete is true.
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentModel> itemCommentModelList, List<Long> itemCommentIds, boolean isPerformDelete) {
        if (itemCommentModelList != null && !itemCommentModelList.isEmpty()) {
            itemCommentModelList = removeDuplicateRecord(itemCommentModelList);
            List<Item_Comment> item_comments = getItem_CommentsByCommentIds(itemCommentIds);
            doProcess(itemCommentModelList, item_comments, null, null, isPerformDelete);
        }
    }

    /**
     * Splits incoming models into updates and inserts and gathers every nested child list for the
     * per-table managers. The steps run in a fixed order: the stale-row delete, then comment
     * inserts, then comment updates, then the child tables. That way the comment rows exist before
     * their children are written.
     */
    private void doProcess(List<ItemCommentModel> itemCommentModelList, List<Item_Comment> item_comments, Long optionId, List<Long> parentIds, boolean isPerformDelete) {
        List<Item_Comment> itemCommentsForUpdate = new ArrayList<>();
        List<Item_Comment> itemCommentsForInsert = new ArrayList<>();
        List<ItemCommentMediaModel> itemCommentMediaModels = new ArrayList<>();
        List<ItemCommentContractorsModel> itemCommentContractorModels = new ArrayList<>();
        List<ItemCommentDiyInformationsModel> itemCommentDiyInformationModels = new ArrayList<>();
        List<ItemCommentIndustryPricingsModel> itemCommentIndustryPricingModels = new ArrayList<>();
        List<ItemCommentSummariesModel> itemCommentSummaryModels = new ArrayList<>();
        List<ItemCommentRecommendationModel> itemCommentRecommendationModels = new ArrayList<>();
        List<ItemCommentGlobalTextSelectedOptionsModel> itemCommentGlobalTextSelectedOptionsModels = new ArrayList<>();
        List<Long> itemCommentIdList = new ArrayList<>();
        // Matching is by server item_comment_id against the rows the caller loaded.
        for (ItemCommentModel itemCommentModel : itemCommentModelList) {
            Optional<Item_Comment> optional = StreamSupport.stream(item_comments).filter(item ->
                    item.getItem_comment_id() == itemCommentModel.item_comment_id).findFirst();
            if (optional.isPresent()) {
                // A matched row with is_modified 1 holds a local change that has not been sent, so
                // it is not overwritten. Otherwise it is rebuilt from the model while keeping the
                // local Id and the flags that setItemComment takes from its parameters.
                if (optional.get().getIs_modified() == 0) {
                    Long app_id = optional.get().getId();
                    int is_media_skipped = optional.get().getIs_media_skipped();
                    int is_media_label_skipped = optional.get().getIs_media_label_skipped();
                    int is_priority_skipped = optional.get().getIs_priority_skipped();
                    int is_summary_skipped = optional.get().getIs_summary_skipped();
                    int is_defect_status_skipped = optional.get().getIs_defect_status_skipped();
                    int is_include_in_library = optional.get().getIs_include_in_library();
                    Long cat_app_id = optional.get().getCategory_app_id();
                    int isDescriptionSkipped = optional.get().getIs_description_skipped();
                    int isGlobalSkipped = optional.get().getIs_comment_global_replacement_text_skipped();
                    int isRecommendationSkip = optional.get().getIs_recommendation_skipped();
                    itemCommentsForUpdate.add(setItemComment(itemCommentModel, app_id, is_media_skipped,
                            is_media_label_skipped, is_priority_skipped, is_summary_skipped, is_defect_status_skipped
                            , is_include_in_library, cat_app_id, isDescriptionSkipped, isGlobalSkipped, isRecommendationSkip));
                }
            } else if (!StreamSupport.stream(itemCommentsForInsert).filter(item ->
                    item.getItem_comment_id() == itemCommentModel.item_comment_id).findFirst().isPresent()) {
                // New rows start with every skip flag at 0, not in the library, and
                // category_app_id 0.
                itemCommentsForInsert.add(setItemComment(itemCommentModel, null, 0, 0, 0
                        , 0, 0, 0, 0L, 0, 0, 0));
            }
            // Every incoming id is recorded, including ids whose row was skipped as locally
            // modified. This list defines the stale-row delete and is passed to each child-table
            // manager.
            itemCommentIdList.add(itemCommentModel.item_comment_id);

            // Child models are collected from every incoming model, even when that model's comment
            // row was left untouched above.
            if (itemCommentModel.item_comment_media != null && !itemCommentModel.item_comment_media.isEmpty()) {
                itemCommentMediaModels.addAll(itemCommentModel.item_comment_media);
            }
            if (itemCommentModel.item_comment_contractors != null && !itemCommentModel.item_comment_contractors.isEmpty()) {
                itemCommentContractorModels.addAll(itemCommentModel.item_comment_contractors);
            }
            if (itemCommentModel.item_comment_diy_informations != null && !itemCommentModel.item_comment_diy_informations.isEmpty()) {
                itemCommentDiyInformationModels.addAll(itemCommentModel.item_comment_diy_informations);
            }
            if (itemCommentModel.item_comment_industry_pricings != null && !itemCommentModel.item_comment_industry_pricings.isEmpty()) {
                itemCommentIndustryPricingModels.addAll(itemCommentModel.item_comment_industry_pricings);
            }
            if (itemCommentModel.item_comment_summaries != null && !itemCommentModel.item_comment_summaries.isEmpty()) {
                itemCommentSummaryModels.addAll(itemCommentModel.item_comment_summaries);
            }
            if (itemCommentModel.item_comment_recommendations != null && !itemCommentModel.item_comment_recommendations.isEmpty()) {
                itemCommentRecommendationModels.addAll(itemCommentModel.item_comment_recommendations);
            }
            if (itemCommentModel.item_comment_global_text_selected_options != null && !itemCommentModel.item_comment_global_text_selected_options.isEmpty()) {
                itemCommentGlobalTextSelectedOptionsModels.addAll(itemCommentModel.item_comment_global_text_selected_options);
            }
        }
        // The delete step needs both optionId and parentIds. The id-list overload passes null for
        // them, so that path never deletes here.
        if (isPerformDelete) {
            if (optionId != null && parentIds != null) {
                List<Item_Comment> itemCommentsData = getItemCommentsNotInCommentIds(itemCommentIdList, optionId, parentIds);
                deleteData(itemCommentsData);
            }

        }
        // Rows go through DatabaseManager.bulkInsertOrUpdate with true for the new rows and false
        // for the existing ones; an empty list is not sent.
        if (!itemCommentsForInsert.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(itemCommentsForInsert, Item_Comment.class, true);
        }
        if (!itemCommentsForUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(itemCommentsForUpdate, Item_Comment.class, false);
        }

        // The media, summary, recommendation and global-text managers are called even with empty
        // model lists, each with the full id list. Contractors, DIY information and industry
        // pricing are called only when there is something to write.
        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
        itemCommentMediaDbManager.bulkInsertOrUpdate(itemCommentMediaModels, itemCommentIdList, true);

        if (!itemCommentContractorModels.isEmpty()) {
            ItemCommentContractorDbManager itemCommentContractorDbManager = new ItemCommentContractorDbManager(databaseManager);
            itemCommentContractorDbManager.bulkInsertOrUpdate(itemCommentContractorModels, itemCommentIdList);
        }
        if (!itemCommentDiyInformationModels.isEmpty()) {
            ItemCommentDiyInformationDbManager itemCommentDiyInformationDbManager = new ItemCommentDiyInformationDbManager(databaseManager);
            itemCommentDiyInformationDbManager.bulkInsertOrUpdate(itemCommentDiyInformationModels, itemCommentIdList);
        }
        if (!itemCommentIndustryPricingModels.isEmpty()) {
            ItemCommentIndustryPricingDbManager itemCommentIndustrypricingDbmanager = new ItemCommentIndustryPricingDbManager(databaseManager);
            itemCommentIndustrypricingDbmanager.bulkInsertOrUpdate(itemCommentIndustryPricingModels, itemCommentIdList);
        }

        ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(databaseManager);
        itemCommentSummaryDbManager.bulkInsertOrUpdate(itemCommentSummaryModels, itemCommentIdList, false);

        ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(databaseManager);
        itemCommentRecommendationDbManager.bulkInsertOrUpdate(itemCommentRecommendationModels, itemCommentIdList, false);

        ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager =
                new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager);
        itemCommentGlobalTextSelectedOptionsDbManager.bulkInsertOrUpdate(itemCommentGlobalTextSelectedOptionsModels,itemCommentIdList);
    }

    /**
     * Deduplicates by item_comment_id using a TreeSet. TreeSet.add ignores an element that
     * compares equal to one already present, so the first model seen for each id is kept. The
     * result comes back sorted by id. Example: ids 5, 3, 5 give [3, 5], and the 5 kept is the
     * first one.
     */
    private synchronized List<ItemCommentModel> removeDuplicateRecord(List<ItemCommentModel> list) {
        Set<ItemCommentModel> set = new TreeSet<>((o1, o2) -> {
            return Long.compare(o1.item_comment_id, o2.item_comment_id);
        });
        set.addAll(list);

        return new ArrayList<>(set);
    }


    /**
     * Removes the unmodified comments of one option under the parents, with their child rows,
     * through deleteData. Rows with pending local edits stay.
     */
    void deleteItemCommentsByOptionIdAndParentIds(Long optionId, List<Long> parentIds) {
        List<Item_Comment> item_comments = getItemCommentsByOptionIdParentIdAndIsModified(optionId, parentIds);
        deleteData(item_comments);
    }

    /**
     * Hard-deletes a batch of comments. For each child table, bulkDeleteInIsModify is called with
     * the comments' server ids, the value 0 and that table's Item_comment_id and Is_modified
     * properties. The comment rows themselves go through bulkDelete without any such condition.
     * Children are handled first, before the comments they refer to disappear.
     */
    public void deleteData(List<Item_Comment> item_comments) {
        if (item_comments != null && !item_comments.isEmpty()) {

            // Child rows are found through the comments' server item_comment_id values, not their
            // local Id.
            List<Long> itemCommentIds = StreamSupport.stream(item_comments).map(Item_Comment::getItem_comment_id).collect(Collectors.toList());
            if (itemCommentIds != null && !itemCommentIds.isEmpty()) {

                databaseManager.bulkDeleteInIsModify(Item_Comment_Media.class, itemCommentIds, 0, Item_Comment_MediaDao.Properties.Item_comment_id, Item_Comment_MediaDao.Properties.Is_modified);
                databaseManager.bulkDeleteInIsModify(Item_Comment_Contractor.class, itemCommentIds, 0, Item_Comment_ContractorDao.Properties.Item_comment_id, Item_Comment_ContractorDao.Properties.Is_modified);
                databaseManager.bulkDeleteInIsModify(Item_Comment_Diy_Information.class, itemCommentIds, 0, Item_Comment_Diy_InformationDao.Properties.Item_comment_id, Item_Comment_Diy_InformationDao.Properties.Is_modified);
                databaseManager.bulkDeleteInIsModify(Item_Comment_Industry_Pricing.class, itemCommentIds, 0, Item_Comment_Industry_PricingDao.Properties.Item_comment_id, Item_Comment_Industry_PricingDao.Properties.Is_modified);
                databaseManager.bulkDeleteInIsModify(Item_Comment_Summary.class, itemCommentIds, 0, Item_Comment_SummaryDao.Properties.Item_comment_id, Item_Comment_SummaryDao.Properties.Is_modified);
                databaseManager.bulkDeleteInIsModify(Item_Comment_Recommendation.class, itemCommentIds, 0, Item_Comment_RecommendationDao.Properties.Item_comment_id, Item_Comment_RecommendationDao.Properties.Is_modified);
                databaseManager.bulkDeleteInIsModify(Item_Comment_Global_Text_Selected_Options.class, itemCommentIds,
                        0, Item_Comment_Global_Text_Selected_OptionsDao.Properties.Item_comment_id,
                        Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_modified);
                databaseManager.bulkDeleteInIsModify(Material_Item_Comment_Master.class, itemCommentIds,
                        0, Material_Item_Comment_MasterDao.Properties.Item_comment_id,
                        Material_Item_Comment_MasterDao.Properties.Is_modified);
            }

            databaseManager.bulkDelete(item_comments, Item_Comment.class);
        }
    }


    /**
     * Builds view models for the live comments under one parent, in index order. Each carries its
     * media list and whether a global replacement text exists for it. The media result is cast to
     * ArrayList, so getItemCommentsMediaByItemComment has to return one.
     */
    public ArrayList<ItemCommentViewModel> getReportIntroductionAndBackPageItemCommentsData(long option_id, long parent_id) {
        List<Long> parent_Ids = new ArrayList<>();
        parent_Ids.add(parent_id);
        ArrayList<ItemCommentViewModel> itemCommentViewModelArrayList = new ArrayList<>();
        List<Item_Comment> itemCommentArrayList = getItemCommentsByOptionAndParentId(option_id, parent_Ids);
        if (itemCommentArrayList != null && !itemCommentArrayList.isEmpty()) {
            for (Item_Comment item_comment : itemCommentArrayList) {
                ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();
                itemCommentViewModel.setItem_comment(item_comment);
                ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
                itemCommentViewModel.setItemCommentMediaArrayList((ArrayList<Item_Comment_Media>) itemCommentMediaDbManager.getItemCommentsMediaByItemComment(item_comment));
                CommentGlobalTextsDbManager commentGlobalTextsDbManager = new CommentGlobalTextsDbManager(databaseManager);
                itemCommentViewModel.setReplacementCommentGlobalTextAvailable(commentGlobalTextsDbManager.IsExistCommentGlobalTextByItemComment(item_comment));
                itemCommentViewModelArrayList.add(itemCommentViewModel);
            }
        }
        return itemCommentViewModelArrayList;
    }


    /**
     * Live comments of one option under a single parent id, unordered. The add, paste and
     * duplicate methods use its size to choose the next index_number.
     */
    public synchronized List<Item_Comment> getItemCommentsByOptionIdAndParentIdNotDeleted(Long optionId, Long parentIds) {
        List<Item_Comment> item_comments = null;
        try {
            databaseManager.openReadableDb();
            item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(optionId)
                            , Item_CommentDao.Properties.Parent_id.eq(parentIds)
                            , Item_CommentDao.Properties.Is_deleted.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item_comments;
    }

    /**
     * Fills a view model for one stored comment. Media is always loaded. Summaries, DIY
     * information and contractors are loaded only when isFromInspectionItem is true. A null
     * comment gives an empty view model rather than null.
     */
    public ItemCommentViewModel setItemCommentViewModel(Item_Comment itemComment, ArrayList<Template_Summary> templateSummaryList, boolean isFromInspectionItem) {
        ItemCommentViewModel newItemCommentViewModel = new ItemCommentViewModel();
        if (itemComment != null) {
            newItemCommentViewModel.setItem_comment(itemComment);
            ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
            newItemCommentViewModel.setItemCommentMediaArrayList((ArrayList<Item_Comment_Media>) itemCommentMediaDbManager.getItemCommentsMediaByItemComment(itemComment));

            if (isFromInspectionItem) {
                newItemCommentViewModel.setTemplateSummaryList(templateSummaryList);
                ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(databaseManager);
                List<Item_Comment_Summary> itemCommentSummaryList = itemCommentSummaryDbManager.getItemCommentSummaryByItemComment(itemComment);
                // checkedSummaryList starts as a separate copy of the stored summaries, so
                // changing the selection on screen does not alter itemCommentSummaryList.
                List<Item_Comment_Summary> checkedSummaryList = new ArrayList<>();
                if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                    checkedSummaryList.addAll(itemCommentSummaryList);
                }
                newItemCommentViewModel.setItemCommentSummaryList(itemCommentSummaryList);
                newItemCommentViewModel.setCheckedSummaryList(checkedSummaryList);
                // The summary row is built at position 0 with no section item.
                newItemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(databaseManager).getItemCommentSummaryForInspectionItem(0, false, null, itemComment, templateSummaryList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));


                ItemCommentDiyInformationDbManager itemCommentDiyInformationDbManager = new ItemCommentDiyInformationDbManager(databaseManager);
                List<Item_Comment_Diy_Information> itemCommentDiyInformationList = itemCommentDiyInformationDbManager.getItemCommentsDiyInformationByItemComment(itemComment);
                newItemCommentViewModel.setItemCommentDiyInformationList(itemCommentDiyInformationList);
                ItemCommentContractorDbManager itemCommentContractorDbManager = new ItemCommentContractorDbManager(databaseManager);
                List<Item_Comment_Contractor> itemCommentContractorList = itemCommentContractorDbManager.getItemCommentsContractorByItemComment(itemComment);
                if (itemCommentContractorList != null && !itemCommentContractorList.isEmpty()) {
                    // Contacts, options and vendor types are built as lists parallel to
                    // itemCommentContractorList: entry n of each belongs to contractor n, and
                    // whatever each lookup returns is added, so the indexes stay aligned. The
                    // Options lookup uses the contractor's vendor_type_id as its option id.
                    List<Contact> tempContacts = new ArrayList<>();
                    List<Options> tempOptions = new ArrayList<>();
                    List<Vendor_Types> tempVendorTypes = new ArrayList<>();
                    for (Item_Comment_Contractor contractor : itemCommentContractorList) {
                        Contact contact = new ContactDbManager(databaseManager).getContactByContactID(contractor.getContact_id());
                        tempContacts.add(contact);
                        Options options = new OptionsDbManager(databaseManager).getOptionByOptionId(contractor.getVendor_type_id());
                        tempOptions.add(options);
                        Vendor_Types vendorTypes = new VendorTypeDbManager(databaseManager).getVendorTypeByVendorTypeId(contractor.getVendor_type_id());
                        tempVendorTypes.add(vendorTypes);
                    }
                    newItemCommentViewModel.setVendorTypesList(tempVendorTypes);
                    newItemCommentViewModel.setOptionsList(tempOptions);
                    newItemCommentViewModel.setContactList(tempContacts);
                    newItemCommentViewModel.setItemCommentContractorList(itemCommentContractorList);
                }
            }
        }
        return newItemCommentViewModel;
    }

    /**
     * Re-reads the comment before building the view model, so a stale caller copy gives fresh
     * data, and a soft-deleted one gives null. The new ItemCommentDbManager shares this
     * DatabaseManager, so it reads the same rows that getItemCommentByItemComment on this object
     * would.
     */
    public ItemCommentViewModel getItemCommentDetails(Item_Comment ItemComment, ArrayList<Template_Summary> templateSummaryList, boolean isFromInspectionItem) {
        if (ItemComment != null) {
            ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(databaseManager);
            Item_Comment itemComment = itemCommentDbManager.getItemCommentByItemComment(ItemComment);
            if (itemComment != null) {
                return setItemCommentViewModel(itemComment, templateSummaryList, isFromInspectionItem);
            }
        }
        return null;
    }

    /**
     * Creates a comment typed on the device. The row gets server id 0 and original_id 0, the user
     * and company from SharedPreference, is_modified 1 and multiple_comment_counter 1, and the
     * category name "No Category" when none is chosen. Every skip flag copies the section item's
     * is_comment_skipped. inspection_templates is read without a null check when the row is built,
     * so callers must pass one.
     */
    public synchronized Item_Comment addItemCommentOffline(Template_Section_Item templateSectionItem, String title, String comment_text, String comment_location
            , Long optionId, int priority, long selected_item_comment_app_id
            , Long section_item_id, long template_priority_id, long template_priority_app_id
            , List<MediaModel> ItemCommentMediaList, List<Item_Comment_Summary> checkedSummaryList, List<Item_Comment_Recommendation> item_comment_recommendation, Inspection_Templates inspection_templates
            , boolean is_include_in_library, Item_Comment_Master item_comment_master, CommentCategoriesViewModel selectedCategory) {
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Item_Comment> item_comments = getItemCommentsByOptionIdAndParentIdNotDeleted(optionId, section_item_id);
        // index_number is one past the live comments already under the section item. Example:
        // three live comments give 4; none, or a failed query that returns null, gives 1.
        Long indexNumber = 1L;
        if (item_comments != null && !item_comments.isEmpty()) {
            indexNumber = item_comments.size() + 1L;
        }
        // The sort position matches index_number except in RoomByRoom templates, where it is the
        // fixed value 10000.
        long commentIndexNumber = indexNumber;
        if (inspection_templates != null) {
            if (inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                commentIndexNumber = 10000;
            }
        }
        // With no template section item, both the skip flag and the master section item id stay 0.
        long master_template_section_item_id = 0L;
        int isCommentSkipped = 0;
        if (templateSectionItem != null) {
            isCommentSkipped = templateSectionItem.getIs_comment_skipped();
            master_template_section_item_id = templateSectionItem.getMaster_template_section_item_id();
        }
        // The master's local Id goes into original_app_id while original_id stays 0;
        // updateItemCommentId later fills original_id with the master's server id by matching
        // original_app_id.
        Item_Comment newItemComment = new Item_Comment(null, 0L, 0L, item_comment_master != null ? item_comment_master.getId() : 0L
                , title, comment_text, true, "", userId, ""
                , userId, optionId, companyId, section_item_id, 0
                , comment_text, "", "", ""
                , selectedCategory != null && selectedCategory.getCategory_id() != null ? selectedCategory.getCategory_id().longValue() : 0L, priority, template_priority_id
                , template_priority_app_id, indexNumber, 1
                , selectedCategory != null && selectedCategory.getCategory_name() != null ? selectedCategory.getCategory_name() : "No Category", comment_location, 1, 0
                , isCommentSkipped, isCommentSkipped, isCommentSkipped
                , isCommentSkipped, is_include_in_library ? 1 : 0
                , selected_item_comment_app_id, 0, isCommentSkipped, selectedCategory != null && selectedCategory.getCategory_app_id() != null ? selectedCategory.getCategory_app_id() : 0, master_template_section_item_id
                , inspection_templates.getInspection_template_id(), 1, isCommentSkipped, commentIndexNumber, isCommentSkipped, isCommentSkipped);
        // The insert sets newItemComment's local Id before the media, summary and recommendation
        // managers receive the entity.
        databaseManager.openWritableDb();
        databaseManager.daoSession.getItem_CommentDao().insert(newItemComment);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);

        //Insert item_comment_media data
        ItemCommentMediaDbManager itemCommentMediaOfflineDbManager = new ItemCommentMediaDbManager(databaseManager);
        itemCommentMediaOfflineDbManager.addItemCommentMediaOffline(newItemComment, ItemCommentMediaList, 0);

        //Insert item_comment_summary data
        ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(databaseManager);
        itemCommentSummaryDbManager.updateItemCommentSummaryOffline(inspection_templates.getInspection_template_id(), checkedSummaryList, newItemComment);

        //Insert item_comment_recommendations data
        ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(databaseManager);
        itemCommentRecommendationDbManager.updateItemCommentRecommendationOffline(item_comment_recommendation, newItemComment, inspection_templates.getInspection_template_id());

        return newItemComment;
    }


    /**
     * Writes the comment without setting is_modified and without touching the entity list, so
     * getModifiedItemComment does not pick up this change. updateItemComment is the variant that
     * marks the row for sync.
     */
    public synchronized void updateItemCommentInUnansweredFlow(Item_Comment item_comment) {
        if (item_comment != null) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getItem_CommentDao().update(item_comment);
        }
    }

    /**
     * Sets is_modified to 1 before the update, so getModifiedItemComment and
     * getModifiedItemCommentCount find the row, then records the change with EntityListDbManager.
     */
    public synchronized void updateItemComment(Item_Comment item_comment) {
        if (item_comment != null) {
            databaseManager.openWritableDb();
            item_comment.setIs_modified(1);
            databaseManager.daoSession.getItem_CommentDao().update(item_comment);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);
        }
    }

    /**
     * Saves an edited comment and its children in order: the row itself, then its RoomByRoom
     * siblings, then media, summaries and recommendations. inspection_templates is dereferenced
     * for the summary call, so it must not be null even though updateRoomByRoomComment accepts
     * null.
     */
    public synchronized void updateItemCommentAndItemCommentMedia(Item_Comment item_comment, List<Item_Comment_Media> ItemCommentMediaList
            , List<Item_Comment_Summary> checkedSummaryList, Inspection_Templates inspection_templates, List<Item_Comment_Recommendation> item_comment_recommendation) {

        updateItemComment(item_comment);
        updateRoomByRoomComment(item_comment, inspection_templates);
        //Update item_comment_media data
        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
        itemCommentMediaDbManager.updateItemCommentMediaOffline(ItemCommentMediaList, item_comment);

        //Update item_comment_summary data
        ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(databaseManager);
        itemCommentSummaryDbManager.updateItemCommentSummaryOffline(inspection_templates.getInspection_template_id(), checkedSummaryList, item_comment);

        //Update item_comment_recommendation data
        ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(databaseManager);
        itemCommentRecommendationDbManager.updateItemCommentRecommendationOffline(item_comment_recommendation, item_comment, inspection_templates.getInspection_template_id());
    }

    /**
     * In a RoomByRoom template, copies the title, comment text, formatted text and
     * multiple_comment_counter of a master-based comment (original_id not 0) to every other live
     * comment in the same template made from the same master. Each copy is marked modified and its
     * global-text selected options are copied. The batch is then written with one updateInTx.
     * Other template types and locally created comments are left alone.
     */
    public void updateRoomByRoomComment(Item_Comment item_comment, Inspection_Templates inspection_templates) {
        if (inspection_templates != null) {
            if (inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                if(item_comment.getOriginal_id() != 0) {
                    List<Item_Comment> list = getItemCommentsByOriginalIdAndInspectionTemplateId(item_comment, item_comment.getOriginal_id(), inspection_templates.getInspection_template_id());
                    if (list != null && !list.isEmpty()) {
                        for (Item_Comment item_comment_object : list) {
                            item_comment_object.setTitle(item_comment.getTitle());
                            item_comment_object.setComment_text(item_comment.getComment_text());
                            item_comment_object.setFormating_comment_text(item_comment.getFormating_comment_text());
                            item_comment_object.setMultiple_comment_counter(item_comment.getMultiple_comment_counter());
                            item_comment_object.setIs_modified(1);

                            ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager =
                                    new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager);

                            itemCommentGlobalTextSelectedOptionsDbManager
                                    .updateRoomByRoomItemCommentMasterGlobalTextSelectedOptions(item_comment,item_comment_object);

                        }
                        databaseManager.openWritableDb();
                        databaseManager.daoSession.getItem_CommentDao().updateInTx(list);
                        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
                        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);
                    }
                }
            }
        }
    }

    /**
     * Closes the gap left by a removed comment. Live siblings with a higher index_number are
     * renumbered consecutively, starting from the removed comment's number, and are marked
     * modified. Example: removing index 3 among 1 to 5 moves 4 and 5 to 3 and 4. An index of 0 is
     * treated as 1. The removed row is not renumbered because by then it is either gone or has
     * is_deleted 1.
     */
    private void updateItemCommentIndexNumber(Item_Comment item_comment) {
        try {
            databaseManager.openReadableDb();
            long existingIndexNumber = item_comment.getIndex_number();
            if (item_comment.getIndex_number() == 0) {
                existingIndexNumber = 1;
            }
            List<Item_Comment> item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Option_id.eq(item_comment.getOption_id())
                            , Item_CommentDao.Properties.Parent_id.eq(item_comment.getParent_id())
                            , Item_CommentDao.Properties.Is_deleted.eq(0)
                            , Item_CommentDao.Properties.Index_number.gt(existingIndexNumber))
                    .orderAsc(Item_CommentDao.Properties.Index_number).list();
            long newIndexNumber = existingIndexNumber;
            if (item_comments != null && !item_comments.isEmpty()) {
                for (Item_Comment existingItemComment : item_comments) {
                    existingItemComment.setIndex_number(newIndexNumber);
                    existingItemComment.setIs_modified(1);
                    newIndexNumber = newIndexNumber + 1;
                }
                // All renumbered rows are written in one updateInTx transaction, followed by a
                // single entity-list update.
                databaseManager.daoSession.getItem_CommentDao().updateInTx(item_comments);
                EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
                entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a comment the user removed. Each child table is handled first through its manager's
     * offline delete: media, contractors, DIY information, industry pricing, summaries,
     * recommendations, global-text options and material masters. Then the comment is deleted, and
     * finally the siblings are renumbered. Renumbering has to come after
     * manageDeleteItemCommentOffline so that the removed comment no longer counts as a live
     * sibling.
     */
    public void deleteItemCommentData(Item_Comment itemComment) {
        if (itemComment != null) {
            ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
            List<Item_Comment_Media> ItemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(itemComment);
            if (ItemCommentMediaList != null && !ItemCommentMediaList.isEmpty()) {
                //delete item comment media
                for (Item_Comment_Media itemCommentMedia : ItemCommentMediaList) {
                    ItemCommentMediaDbManager itemCommentMediaOfflineDbManager = new ItemCommentMediaDbManager(databaseManager);
                    itemCommentMediaOfflineDbManager.manageDeleteItemCommentMediaOffline(itemCommentMedia);
                }
            }
            //delete item comment contractor
            ItemCommentContractorDbManager itemCommentContractorDbManager = new ItemCommentContractorDbManager(databaseManager);
            List<Item_Comment_Contractor> itemCommentContractorList = itemCommentContractorDbManager.getItemCommentsContractorByItemComment(itemComment);
            if (itemCommentContractorList != null && !itemCommentContractorList.isEmpty()) {
                for (Item_Comment_Contractor item_comment_contractor : itemCommentContractorList) {
                    ItemCommentContractorDbManager item_comment_contractorDbManager = new ItemCommentContractorDbManager(databaseManager);
                    item_comment_contractorDbManager.manageDeleteItemCommentContractorOffline(item_comment_contractor);
                }
            }
            //delete item comment DIY information
            ItemCommentDiyInformationDbManager itemCommentDiyInformationDbManager = new ItemCommentDiyInformationDbManager(databaseManager);
            List<Item_Comment_Diy_Information> itemCommentDiyInformationList = itemCommentDiyInformationDbManager.getItemCommentsDiyInformationByItemComment(itemComment);
            if (itemCommentDiyInformationList != null && !itemCommentDiyInformationList.isEmpty()) {
                for (Item_Comment_Diy_Information item_comment_diy_information : itemCommentDiyInformationList) {
                    ItemCommentDiyInformationDbManager item_comment_diy_informationDbManager = new ItemCommentDiyInformationDbManager(databaseManager);
                    item_comment_diy_informationDbManager.manageDeleteItemCommentDiyInformationOffline(item_comment_diy_information);
                }
            }
            //delete item comment industry pricing
            ItemCommentIndustryPricingDbManager itemCommentIndustryPricingDbManager = new ItemCommentIndustryPricingDbManager(databaseManager);
            List<Item_Comment_Industry_Pricing> itemCommentIndustryPricingList = itemCommentIndustryPricingDbManager.getItemCommentsIndustryPricingByItemComment(itemComment);
            if (itemCommentIndustryPricingList != null && !itemCommentIndustryPricingList.isEmpty()) {
                for (Item_Comment_Industry_Pricing item_comment_industry_pricing : itemCommentIndustryPricingList) {
                    ItemCommentIndustryPricingDbManager item_comment_industry_pricingDbManager = new ItemCommentIndustryPricingDbManager(databaseManager);
                    item_comment_industry_pricingDbManager.manageDeleteItemCommentIndustryPricingOffline(item_comment_industry_pricing);
                }
            }
            //delete item comment Summary
            ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(databaseManager);
            List<Item_Comment_Summary> itemCommentSummaryList = itemCommentSummaryDbManager.getItemCommentSummaryByItemComment(itemComment);
            if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                for (Item_Comment_Summary item_comment_summary : itemCommentSummaryList) {
                    itemCommentSummaryDbManager.manageDeleteItemCommentSummaryOffline(item_comment_summary);
                }
            }

            //delete item comment Recommendation
            ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(databaseManager);
            List<Item_Comment_Recommendation> itemCommentRecommendationList = itemCommentRecommendationDbManager.getItemCommentRecommendationByItemComment(itemComment);
            if (itemCommentRecommendationList != null && !itemCommentRecommendationList.isEmpty()) {
                for (Item_Comment_Recommendation item_comment_recommendation : itemCommentRecommendationList) {
                    itemCommentRecommendationDbManager.manageDeleteItemCommentRecommendationOffline(item_comment_recommendation);
                }
            }

            //delete Item comment Global Text Selected Options
            ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = new
                    ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager);
            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList =
                    itemCommentGlobalTextSelectedOptionsDbManager.getItemCommentGlobalTextSelectedOptionsByItemCommentAndIsDeleted(itemComment);
            if (itemCommentGlobalTextSelectedOptionsList != null && !itemCommentGlobalTextSelectedOptionsList.isEmpty()) {
                for (Item_Comment_Global_Text_Selected_Options itemCommentGlobalTextSelectedOptions : itemCommentGlobalTextSelectedOptionsList) {
                    ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager1 = new
                            ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager);
                    itemCommentGlobalTextSelectedOptionsDbManager1.
                            manageDeleteItemCommentGlobalTextSelectedOptionsOffline(itemCommentGlobalTextSelectedOptions);
                }
            }

            //delete material item comment Master
            MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(databaseManager);
            List<Material_Item_Comment_Master> materialItemCommentMasters = materialItemCommentMasterDbManager.
                    getMaterialItemCommentMasterByItemCommentAndIsDeleted(itemComment);
            if (materialItemCommentMasters != null && !materialItemCommentMasters.isEmpty()) {
                for (Material_Item_Comment_Master materialItemCommentMaster : materialItemCommentMasters) {
                    materialItemCommentMasterDbManager.manageDeleteMaterialItemCommentMasterOffline(materialItemCommentMaster);
                }
            }

            manageDeleteItemCommentOffline(itemComment);

            //Updating index number of comment
            updateItemCommentIndexNumber(itemComment);

        }
    }

    /**
     * A comment with no server id (item_comment_id 0) has nothing to report to the server, so its
     * row is removed outright. A synced comment is kept with is_deleted 1 and is_modified 1, so
     * getModifiedItemComment returns it as a pending deletion.
     */
    private void manageDeleteItemCommentOffline(Item_Comment itemComment) {
        databaseManager.openWritableDb();
        if (itemComment.getItem_comment_id() == 0) {
            databaseManager.daoSession.getItem_CommentDao().delete(itemComment);
        } else {
            itemComment.setIs_deleted(1);
            itemComment.setIs_modified(1);
            databaseManager.daoSession.getItem_CommentDao().update(itemComment);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);
    }


    /**
     * Adds comments chosen from the comment library. order_by "M" (in any case) creates one
     * comment per chosen master. Any other value merges all of them into one comment, which
     * updates item_comment_object when one is given. order_by must not be null. Returns the first
     * created comment or the merged one.
     */
    public synchronized Item_Comment addSelectedItemComment(List<ItemCommentMasterViewModel> commentMasterViewModels, Long groupID, Template_Section_Item item_comment_parent_section_item
            , Inspection_Templates inspection_templates, Item_Comment item_comment_object, Long option_id, List<MediaModel> mediaModelArrayList, String order_by, String comment_location, String title_add_in_title_option) {
        Item_Comment item_comment = null;
        if (order_by.equalsIgnoreCase("M")) {
            item_comment = addSelectedItemCommentIndividually(commentMasterViewModels, groupID, item_comment_parent_section_item, option_id, inspection_templates, mediaModelArrayList, comment_location,title_add_in_title_option);
        } else {
            item_comment = addSelectedItemCommentInSingleComment(commentMasterViewModels, groupID, item_comment_object, item_comment_parent_section_item, option_id, inspection_templates, mediaModelArrayList, comment_location,title_add_in_title_option);
        }
        return item_comment;
    }

    /**
     * Inserts one comment per selected master. Each new comment is linked to its master by
     * original_id (server id) and original_app_id (local Id) and gets consecutive index_number
     * values after the live comments already under groupID. Each insert is followed by copies of
     * that master's media, contractors, DIY information, pricing, summaries, recommendations,
     * global-text options and material links. Returns the first inserted comment, or null for an
     * empty selection.
     */
    private Item_Comment addSelectedItemCommentIndividually(List<ItemCommentMasterViewModel> commentMasterViewModels, Long groupID,
                                                            Template_Section_Item item_comment_parent_section_item, Long option_id, Inspection_Templates inspection_templates,
                                                            List<MediaModel> mediaModelArrayList, String comment_location, String title_add_in_title_option) {
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        Item_Comment oneItemComment = null;
        if (commentMasterViewModels != null && !commentMasterViewModels.isEmpty()) {
            int isCommentSkipped = 0;
            if (item_comment_parent_section_item != null) {
                isCommentSkipped = item_comment_parent_section_item.getIs_comment_skipped();
            }

            List<Item_Comment> item_comments = getItemCommentsByOptionIdAndParentIdNotDeleted(option_id, groupID);
            Long indexNumber = 1L;
            if (item_comments != null && !item_comments.isEmpty()) {
                indexNumber = item_comments.size() + 1L;
            }
            databaseManager.openReadableDb();
            int i =1;
            for (ItemCommentMasterViewModel itemCommentMasterViewModel: commentMasterViewModels) {
                Item_Comment_Master item_comment_master = itemCommentMasterViewModel.getItemCommentMaster();
                // When the master carries its own media, finalSelectedMedia becomes that same list
                // object, so the shared mediaModelArrayList is appended to the view model's own
                // list. Otherwise a fresh list receives only the shared media.
                List<MediaModel> finalSelectedMedia =new ArrayList<>();

                if(itemCommentMasterViewModel.getMediaModelList() != null && !itemCommentMasterViewModel.getMediaModelList().isEmpty()) {
                    finalSelectedMedia = itemCommentMasterViewModel.getMediaModelList();
                }

                if(mediaModelArrayList != null && !mediaModelArrayList.isEmpty()) {
                    finalSelectedMedia.addAll(mediaModelArrayList);
                }
                // The master's priority id is mapped to this template's own priority through
                // getTemplatePrioritiesFromParentId. The result is 0 when the master has no
                // priority or no mapping exists. Only the server id is stored;
                // template_priority_app_id stays 0.
                long template_priotity_id = 0L;
                if (item_comment_master.getTemplate_priority_id() != 0) {
                    Template_Priority template_priority = new TemplatePriorityDbManager(databaseManager).getTemplatePrioritiesFromParentId(item_comment_master.getTemplate_priority_id(),inspection_templates.getInspection_template_id());
                    if (template_priority != null) {
                        template_priotity_id = template_priority.getTemplate_priority_id();
                    }
                }
                // The location is built in order: the view model's location, then media locations
                // (normal templates only), then the section-title prefix (RoomByRoom only). The
                // master section item link is non-zero only in RoomByRoom templates.
                String commentLocation = getCommentLocation(item_comment_master,itemCommentMasterViewModel,inspection_templates,finalSelectedMedia);
                long master_template_section_item_id = getMasterTemplateSectionItemId(inspection_templates, item_comment_parent_section_item,item_comment_master.getParent_id());
                commentLocation = manageCommentLocationForRoomByRoom(commentLocation,item_comment_parent_section_item,inspection_templates);
                // RoomByRoom comments take the master's sort_order as their sort position; other
                // templates reuse index_number.
                long commentIndexNumber = indexNumber;
                if (inspection_templates != null) {
                    if (inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        commentIndexNumber = item_comment_master.getSort_order();
                    }
                }
                // Optional title prefix. Example: "Bedroom" turns "Cracked tile" into "Bedroom:
                // Cracked tile"; a null or blank option leaves the master title unchanged.
                String s = title_add_in_title_option == null || title_add_in_title_option.trim().isEmpty() ? "" : title_add_in_title_option + ": ";
                Item_Comment newItemComment = new Item_Comment(null, 0L, item_comment_master.getItem_comment_id(), item_comment_master.getId()
                        , s + item_comment_master.getTitle(), item_comment_master.getComment_text(), true, "", userId, ""
                        , userId, item_comment_master.getOption_id(), companyId, groupID, 0
                        , item_comment_master.getFormating_comment_text(), item_comment_master.getReview_notes(), item_comment_master.getMedia_labels(), item_comment_master.getMedia_labels2()
                        , item_comment_master.getCategory_id(), item_comment_master.getPriority(), template_priotity_id, 0L, indexNumber, 1
                        , item_comment_master.getCategory_name(), commentLocation, 1, itemCommentMasterViewModel.getIsBookMarked(), isCommentSkipped
                        , isCommentSkipped, isCommentSkipped, isCommentSkipped, 0, 0L,0,isCommentSkipped,0L, master_template_section_item_id
                        , inspection_templates.getInspection_template_id(), item_comment_master.getIs_display_in_edit_report(), isCommentSkipped, commentIndexNumber, isCommentSkipped, isCommentSkipped);
                // indexNumber advances once per master. Example: three masters added after two
                // live comments get 3, 4 and 5.
                indexNumber = indexNumber + 1L;

                // Each set of child copies is given only this master's server id.
                List<Long> masterItemCommentIds = Collections.singletonList(item_comment_master.getItem_comment_id());

                // The insert sets newItemComment's Id before the child managers receive the
                // entity.
                databaseManager.daoSession.getItem_CommentDao().insert(newItemComment);
                new ItemCommentMediaDbManager(databaseManager).addSelectedItemCommentMedia(masterItemCommentIds,newItemComment,finalSelectedMedia);
                new ItemCommentContractorDbManager(databaseManager).addSelectedItemCommentContractor(masterItemCommentIds, newItemComment);
                new ItemCommentDiyInformationDbManager(databaseManager).addSelectedItemCommentDiyInformation(masterItemCommentIds, newItemComment);
                new ItemCommentIndustryPricingDbManager(databaseManager).addSelectedItemCommentIndustryPricing(masterItemCommentIds, newItemComment);
                new ItemCommentSummaryDbManager(databaseManager).addSelectedItemCommentSummary(masterItemCommentIds, newItemComment,inspection_templates.getInspection_template_id(),item_comment_parent_section_item);
                new ItemCommentRecommendationDbManager(databaseManager).addSelectedItemCommentRecommendation(masterItemCommentIds, newItemComment,inspection_templates.getInspection_template_id(),item_comment_parent_section_item);
                new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager).addSelectedItemCommentGlobalTextSelectedOptions(
                        itemCommentMasterViewModel.getTemplateGlobalTextViewModelList(), newItemComment);

                new MaterialItemCommentMasterDbManager(databaseManager).
                        addMaterialItemCommentMasterOffline(itemCommentMasterViewModel.getMaterialOptionWithAssociateItemCommentViewModelList(),
                                inspection_templates.getInspection_template_id(), item_comment_parent_section_item, newItemComment);
                // Only the first comment created is kept as the return value.
                if(i == 1){
                    oneItemComment = newItemComment;
                }
                i++;
            }
            // The entity list is updated once for the whole batch rather than once per insert.
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);
        }
        return oneItemComment;
    }

    /**
     * Merges every selected master into a single comment: into item_comment_object when an
     * existing comment is being edited, otherwise into a new row built from the first master.
     * updateComment merges the texts. Media, global-text models and master ids are pooled across
     * masters, and the children of all masters are attached to the one comment at the end. The row
     * is written once, after the loop, as either an update or an insert.
     */
    private Item_Comment addSelectedItemCommentInSingleComment(List<ItemCommentMasterViewModel> commentMasterViewModels, Long groupID, Item_Comment item_comment_object, Template_Section_Item item_comment_parent_section_item, Long option_id, Inspection_Templates inspection_templates, List<MediaModel> mediaModelArrayList, String comment_location, String title_add_in_title_option) {
        // An unsynced caller copy (server id 0) takes whatever server id its stored row has now,
        // since a sync may have assigned one after the copy was loaded. The stored row must still
        // be live, because getItemCommentByItemComment returns null otherwise.
        if (item_comment_object != null) {
            if (item_comment_object.getItem_comment_id() == 0) {
                item_comment_object.setItem_comment_id(getItemCommentByItemComment(item_comment_object).getItem_comment_id());
            }
        }
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;

        Item_Comment oneItemComment = null;
        if (commentMasterViewModels != null && !commentMasterViewModels.isEmpty()) {
            List<Long> masterItemCommentIds = new ArrayList<>();
            List<MediaModel> myMediaModelList = new ArrayList<>();
            List<TemplateGlobalTextViewModel> templateGlobalTextModels = new ArrayList<>();
            String itemComment_title = "";
            long master_template_section_item_id = 0;
            if (item_comment_parent_section_item != null) {
                // Heading used once several comments are merged under a section. For an inspection
                // item, the MultipleDefects text is appended in brackets: parent "Roof" with
                // heading "Multiple Defects" gives "Roof(Multiple Defects)", and an empty heading
                // gives just "Roof". Without a parent section item, the heading alone is used.
                if (item_comment_parent_section_item.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    String multipleDefects = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MultipleDefects);
                    if (multipleDefects == null || multipleDefects.isEmpty()) {
                        multipleDefects = "";
                    } else {
                        multipleDefects = "(" + multipleDefects + ")";
                    }
                    itemComment_title = item_comment_parent_section_item.getTitle() + multipleDefects;
                } else {
                    itemComment_title = item_comment_parent_section_item.getTitle();
                }
                // With one master, the link follows getMasterTemplateSectionItemId. With several,
                // it is the parent's master_template_section_item_id, or the parent's own id when
                // that is 0, whatever the template type.
                if(commentMasterViewModels.size() == 1){
                    master_template_section_item_id = getMasterTemplateSectionItemId(inspection_templates,item_comment_parent_section_item
                            ,commentMasterViewModels.get(0).getItemCommentMaster().getParent_id());
                }else {
                    master_template_section_item_id = item_comment_parent_section_item.getMaster_template_section_item_id() != 0 ?item_comment_parent_section_item.getMaster_template_section_item_id() : item_comment_parent_section_item.getTemplate_section_item_id();
                }
            } else {
                itemComment_title = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MultipleDefects);

            }
            int isCommentSkipped = 0;
            if (item_comment_parent_section_item != null) {
                isCommentSkipped = item_comment_parent_section_item.getIs_comment_skipped();
            }

            List<Item_Comment> item_comments = getItemCommentsByOptionIdAndParentIdNotDeleted(option_id, groupID);
            Long indexNumber = 1L;
            if (item_comments != null && !item_comments.isEmpty()) {
                indexNumber = item_comments.size() + 1L;
            }
            int i =1;
            for (ItemCommentMasterViewModel itemCommentMasterViewModel: commentMasterViewModels) {
                Item_Comment_Master item_comment_master = itemCommentMasterViewModel.getItemCommentMaster();
                masterItemCommentIds.add(item_comment_master.getItem_comment_id());
                if(itemCommentMasterViewModel.getMediaModelList() != null && !itemCommentMasterViewModel.getMediaModelList().isEmpty()) {
                    myMediaModelList.addAll(itemCommentMasterViewModel.getMediaModelList());
                }
                if(itemCommentMasterViewModel.getTemplateGlobalTextViewModelList() != null && !itemCommentMasterViewModel.getTemplateGlobalTextViewModelList().isEmpty()) {
                    templateGlobalTextModels.addAll(itemCommentMasterViewModel.getTemplateGlobalTextViewModelList());
                }
                long template_priotity_id = 0L;
                Template_Priority template_priority = null;
                if (item_comment_master.getTemplate_priority_id() != 0) {
                    template_priority = new TemplatePriorityDbManager(databaseManager).getTemplatePrioritiesFromParentId(item_comment_master.getTemplate_priority_id(),inspection_templates.getInspection_template_id());
                    if (template_priority != null) {
                        template_priotity_id = template_priority.getTemplate_priority_id();
                    }
                }

                // i selects the branch. When editing, i jumps to the existing comment's
                // multiple_comment_counter, so the remaining masters take the merge branch. For a
                // new comment, the first master builds the row and the rest are merged into it.
                if(i == 1 && item_comment_object != null) {
                    Item_Comment item_comment = item_comment_object;
                    i = item_comment.getMultiple_comment_counter();
                    oneItemComment = updateComment(itemCommentMasterViewModel,item_comment,item_comment_master,itemComment_title,template_priority,inspection_templates);
                }else if(i == 1){
                    String commentLocation = getCommentLocation(item_comment_master,itemCommentMasterViewModel,inspection_templates,itemCommentMasterViewModel.getMediaModelList());
                    long commentIndexNumber = indexNumber;
                    if (inspection_templates != null) {
                        if (inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                            commentIndexNumber = item_comment_master.getSort_order();
                        }
                    }
                    // The new row keeps the first master's server id as original_id only when a
                    // single master is selected; a comment merged from several masters is tied to
                    // none of them. The row stays in memory until the insert after the loop.
                    Item_Comment newItemComment = new Item_Comment(null, 0L, commentMasterViewModels.size() == 1 ? item_comment_master.getItem_comment_id() : 0, item_comment_master.getId()
                            , item_comment_master.getTitle(), item_comment_master.getComment_text(), true, "", userId, ""
                            , userId, item_comment_master.getOption_id(), companyId, groupID, 0
                            , item_comment_master.getFormating_comment_text(), item_comment_master.getReview_notes(), item_comment_master.getMedia_labels(), item_comment_master.getMedia_labels2()
                            , item_comment_master.getCategory_id(), item_comment_master.getPriority(), template_priotity_id, 0L, indexNumber, 1
                            , item_comment_master.getCategory_name(), commentLocation, 1, itemCommentMasterViewModel.getIsBookMarked(), isCommentSkipped
                            , isCommentSkipped, isCommentSkipped, isCommentSkipped, 0, 0L,0,isCommentSkipped,0L, master_template_section_item_id
                            , inspection_templates.getInspection_template_id(), item_comment_master.getIs_display_in_edit_report(), isCommentSkipped, commentIndexNumber, isCommentSkipped, isCommentSkipped);
                    oneItemComment = newItemComment;
                }else {
                    oneItemComment = updateComment(itemCommentMasterViewModel,oneItemComment,item_comment_master,itemComment_title,template_priority,inspection_templates);
                }
                i++;
            }


            // The shared media is added to the pooled list, and its locations are merged into the
            // comment's location.
            if(mediaModelArrayList != null && !mediaModelArrayList.isEmpty()) {
                myMediaModelList.addAll(mediaModelArrayList);
                if(oneItemComment != null){
                    oneItemComment.setLocation(setCommentLocationUsingMediaLocation(oneItemComment.getLocation(),mediaModelArrayList,inspection_templates));

                }

            }

            databaseManager.openWritableDb();
            // An existing comment is marked modified, updated, and its text is copied to its
            // RoomByRoom siblings. A new comment gets the title prefix and the section-title
            // location, then is inserted, so it has an Id before its children are attached.
            if (item_comment_object != null) {
                if(oneItemComment != null) {
                    oneItemComment.setIs_modified(1);
                    databaseManager.daoSession.getItem_CommentDao().update(oneItemComment);

                    updateRoomByRoomComment(oneItemComment,inspection_templates);
                }

            } else {
                if(oneItemComment != null) {
                    String s = title_add_in_title_option == null || title_add_in_title_option.trim().isEmpty() ? "" : title_add_in_title_option + ": ";
                    oneItemComment.setTitle(s + oneItemComment.getTitle());
                    oneItemComment.setLocation(manageCommentLocationForRoomByRoom(oneItemComment.getLocation(),item_comment_parent_section_item,inspection_templates));
                    databaseManager.daoSession.getItem_CommentDao().insert(oneItemComment);
                }
            }
            // Children for every pooled master id are attached to the single comment.
            new ItemCommentMediaDbManager(databaseManager).addSelectedItemCommentMedia(masterItemCommentIds,oneItemComment,myMediaModelList);
            new ItemCommentContractorDbManager(databaseManager).addSelectedItemCommentContractor(masterItemCommentIds, oneItemComment);
            new ItemCommentDiyInformationDbManager(databaseManager).addSelectedItemCommentDiyInformation(masterItemCommentIds, oneItemComment);
            new ItemCommentIndustryPricingDbManager(databaseManager).addSelectedItemCommentIndustryPricing(masterItemCommentIds, oneItemComment);
            new ItemCommentSummaryDbManager(databaseManager).addSelectedItemCommentSummary(masterItemCommentIds, oneItemComment,inspection_templates.getInspection_template_id(),item_comment_parent_section_item);
            new ItemCommentRecommendationDbManager(databaseManager).addSelectedItemCommentRecommendation(masterItemCommentIds, oneItemComment,inspection_templates.getInspection_template_id(),item_comment_parent_section_item);
            new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager).addSelectedItemCommentGlobalTextSelectedOptions(templateGlobalTextModels,oneItemComment);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);
        }
        return oneItemComment;
    }

    /**
     * Merges one master into a comment in memory; nothing is written here. If the comment is still
     * a single entry with empty text, it takes the master's text unchanged. Otherwise a non-empty
     * master text is appended as a numbered block with an upper-cased title, and
     * multiple_comment_counter goes up by one. Titles, media labels, priority, location and
     * bookmark are merged afterwards. A null comment returns null.
     */
    private Item_Comment updateComment(ItemCommentMasterViewModel itemCommentMasterViewModel,Item_Comment oneItemComment,Item_Comment_Master item_comment_master,String itemComment_title,Template_Priority template_priority,Inspection_Templates inspection_templates) {

         if(oneItemComment != null){

             if(oneItemComment.getMultiple_comment_counter() == 1 && (oneItemComment.getComment_text() == null || oneItemComment.getComment_text().isEmpty() )){
                 oneItemComment.setComment_text(item_comment_master.getComment_text());
                 oneItemComment.setFormating_comment_text(item_comment_master.getFormating_comment_text());
             }else if(item_comment_master.getComment_text() != null && !item_comment_master.getComment_text().isEmpty() ){
                 int multiple_comment_counter = oneItemComment.getMultiple_comment_counter();
                 int itemCommentCounter = multiple_comment_counter + 1;
                 String addThisCommentTitleAndFormatText = "";
                 // The master's number and title go inside its first <p>, or in front when it has
                 // none. Example: counter moving from 1 to 2 with title "Loose grout" turns
                 // "<p>B</p>" into "<br><p>2. LOOSE GROUT<br>B</p>".
                 if(item_comment_master.getFormating_comment_text().startsWith("<p>")) {
                     addThisCommentTitleAndFormatText = item_comment_master.getFormating_comment_text().replaceFirst("<p>", "<br><p>"+itemCommentCounter+ ". " + item_comment_master.getTitle().toUpperCase() + "<br>");
                 }else {
                     addThisCommentTitleAndFormatText = "<br>" + itemCommentCounter + ". " + item_comment_master.getTitle().toUpperCase() + "<br>" + item_comment_master.getFormating_comment_text();
                 }

                 // On the first merge the existing text is numbered as well. Example: title
                 // "Cracked tile" with text "A", merged with "Loose grout" and "B", gives "1.
                 // CRACKED TILE\nA\n\n2. LOOSE GROUT\nB". A formatted "<p>A</p>" becomes "<p>1.
                 // CRACKED TILE<br>A</p>", and because it ends with </p>, no extra <br> is placed
                 // before the master block.
                 if (itemCommentCounter == 2) {
                     String comment_text = "1. " + oneItemComment.getTitle().toUpperCase() + "\n" + oneItemComment.getComment_text() +"\n\n"+ itemCommentCounter + ". " + item_comment_master.getTitle().toUpperCase() + "\n" + item_comment_master.getComment_text();
                     oneItemComment.setComment_text(comment_text);

                     String newFormatingCommentText = "";
                     if(oneItemComment.getFormating_comment_text().startsWith("<p>")) {
                         newFormatingCommentText = oneItemComment.getFormating_comment_text().replaceFirst("<p>", "<p>1. " + oneItemComment.getTitle().toUpperCase() + "<br>");
                     }else {
                         newFormatingCommentText = "1. " + oneItemComment.getTitle().toUpperCase() + "<br>"  + oneItemComment.getFormating_comment_text();
                     }
                     String br = newFormatingCommentText == null || newFormatingCommentText.endsWith("</p>") ? "" :"<br>";
                     newFormatingCommentText += br + addThisCommentTitleAndFormatText;
                     oneItemComment.setFormating_comment_text(newFormatingCommentText);
                 } else {
                     if (oneItemComment.getComment_text() != null && !oneItemComment.getComment_text().isEmpty()) {
                         String comment_text = oneItemComment.getComment_text() + "\n\n" + itemCommentCounter + ". " + item_comment_master.getTitle().toUpperCase() + "\n" + item_comment_master.getComment_text();
                         oneItemComment.setComment_text(comment_text);
                     } else {
                         String comment_text = itemCommentCounter + ". " + item_comment_master.getTitle().toUpperCase() + "\n" + item_comment_master.getComment_text();
                         oneItemComment.setComment_text(comment_text);
                     }
                     String br = oneItemComment.getFormating_comment_text() == null || oneItemComment.getFormating_comment_text().endsWith("</p>") ? "" :"<br>";
                     oneItemComment.setFormating_comment_text(oneItemComment.getFormating_comment_text() + br + addThisCommentTitleAndFormatText);
                 }
                 oneItemComment.setMultiple_comment_counter(itemCommentCounter);

             }

             // Under the section option, the title becomes the shared heading (for example
             // "Roof(Multiple Defects)") once there is more than one entry. It becomes the master
             // title only while the comment is still a single entry with an empty title. For other
             // options, titles are joined with ", ", for example "Cracked tile, Loose grout".
             if(oneItemComment.getOption_id() == EnumConstant.TemplateDetailOptionIdEnum.section.getId()){
                 if(oneItemComment.getMultiple_comment_counter() == 1 && (oneItemComment.getTitle() == null || oneItemComment.getTitle().isEmpty())){
                     oneItemComment.setTitle(item_comment_master.getTitle());
                 }else {
                     oneItemComment.setTitle(itemComment_title);
                 }
             }else{
                 if (oneItemComment.getTitle() == null || oneItemComment.getTitle().isEmpty()) {
                     oneItemComment.setTitle(item_comment_master.getTitle());
                 } else {
                     oneItemComment.setTitle(oneItemComment.getTitle() + ", " + item_comment_master.getTitle());
                 }
             }

             // Media label lists are joined with commas; repeated labels are kept as they are.
             if (item_comment_master.getMedia_labels() != null  && !item_comment_master.getMedia_labels().isEmpty()) {
                 if (oneItemComment.getMedia_labels() == null || oneItemComment.getMedia_labels().isEmpty()) {
                     oneItemComment.setMedia_labels(item_comment_master.getMedia_labels());
                 } else {
                     oneItemComment.setMedia_labels(oneItemComment.getMedia_labels() + "," + item_comment_master.getMedia_labels());
                 }
             }
             if (item_comment_master.getMedia_labels2() != null && !item_comment_master.getMedia_labels2().isEmpty()) {
                 if (oneItemComment.getMedia_labels2() == null || oneItemComment.getMedia_labels2().isEmpty()) {
                     oneItemComment.setMedia_labels2(item_comment_master.getMedia_labels2());
                 } else {
                     oneItemComment.setMedia_labels2(oneItemComment.getMedia_labels2() + "," + item_comment_master.getMedia_labels2());
                 }
             }

             // A comment without a priority takes the master's mapped priority, server id only.
             // When one is already set, the master's priority replaces it only if its
             // priority_level is lower. Example: stored level 3 against master level 1 switches to
             // the master's priority; stored 1 against master 3 keeps the stored one.
             if (oneItemComment.getTemplate_priority_id() == 0 && oneItemComment.getTemplate_priority_app_id() == 0) {
                 if (template_priority != null) {
                     oneItemComment.setTemplate_priority_id(template_priority.getTemplate_priority_id());
                 }
             } else {
                 Template_Priority item_template_priority = new TemplatePriorityDbManager(databaseManager).getTemplatePriorityByItemComment(oneItemComment);
                 if (item_template_priority != null && template_priority != null) {
                     if (template_priority.getPriority_level() < item_template_priority.getPriority_level()) {
                         oneItemComment.setTemplate_priority_id(template_priority.getTemplate_priority_id());
                         oneItemComment.setTemplate_priority_app_id(template_priority.getId());
                     }
                 }
             }

             // A master location is appended after ", " unless an equal entry, ignoring case, is
             // already listed. Media locations then follow through
             // setCommentLocationUsingMediaLocation.
             if (oneItemComment.getLocation() == null || oneItemComment.getLocation().trim().isEmpty()) {
                 if(itemCommentMasterViewModel.getCommentLocation() != null && !itemCommentMasterViewModel.getCommentLocation().isEmpty()) {
                     oneItemComment.setLocation(itemCommentMasterViewModel.getCommentLocation());
                 }
             }else {
                 if(itemCommentMasterViewModel.getCommentLocation() != null && !itemCommentMasterViewModel.getCommentLocation().isEmpty()) {
                     if (!isSameCommentLocationAvailable(oneItemComment.getLocation(), itemCommentMasterViewModel.getCommentLocation())) {
                         oneItemComment.setLocation(oneItemComment.getLocation() + ", " + itemCommentMasterViewModel.getCommentLocation());
                     }
                 }
             }
             oneItemComment.setLocation(setCommentLocationUsingMediaLocation(oneItemComment.getLocation(),itemCommentMasterViewModel.getMediaModelList(),inspection_templates));
             // The bookmark only ever turns on: a stored 0 takes the master's flag, and a set flag
             // is kept.
             if (oneItemComment.getIs_bookmark().equals(0)) {
                 oneItemComment.setIs_bookmark(itemCommentMasterViewModel.getIsBookMarked());
             }
             return oneItemComment;

        }
        return null;
    }

    /**
     * Splits the stored list on commas with any surrounding spaces and compares each entry
     * case-insensitively. Example: "Kitchen , Bath" contains "bath" but not "Bath tub". location
     * must not be null.
     */
    private boolean isSameCommentLocationAvailable(String location, String comment_location) {
        List<String> items = new ArrayList<>(Arrays.asList(location.split("\\s*,\\s*")));
        for (int i=0; i < items.size(); i++) {
            String itemLocation = items.get(i);
            if(itemLocation.equalsIgnoreCase(comment_location)){
                return true;
            }
        }
        return false;
    }

    /**
     * The comment location is the view model's location with the media locations merged in.
     */
    private String getCommentLocation(Item_Comment_Master item_comment_master, ItemCommentMasterViewModel itemCommentMasterViewModel,
                                      Inspection_Templates inspection_templates,List<MediaModel> finalSelectedMedia ) {

        String commentLocation = itemCommentMasterViewModel.getCommentLocation();
        commentLocation = setCommentLocationUsingMediaLocation(commentLocation,finalSelectedMedia,inspection_templates);
        return commentLocation;
    }

    /**
     * Adds media locations only for normal templates whose
     * is_media_location_used_as_comment_location is 1, and only when media is present. Otherwise
     * the input is returned unchanged, null included. Empty media locations and ones already
     * listed are skipped. Example: "Kitchen" with media at "Bath", "kitchen" and "" gives
     * "Kitchen, Bath".
     */
    private String setCommentLocationUsingMediaLocation(String commentLocation,List<MediaModel> finalSelectedMedia,Inspection_Templates inspection_templates) {
        if(inspection_templates != null){
            if(inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId()){
                if(inspection_templates.getIs_media_location_used_as_comment_location() == 1){
                    if(finalSelectedMedia != null && !finalSelectedMedia.isEmpty()) {
                        if(commentLocation == null){
                            commentLocation ="";
                        }
                        StringBuilder commentLocationBuilder = new StringBuilder(commentLocation);
                        for (MediaModel mediaModel: finalSelectedMedia) {
                            if(mediaModel.getLocation() != null && !mediaModel.getLocation().isEmpty()) {
                                // An empty starting value takes the first media location as it is,
                                // so the result never begins with a comma.
                                if(commentLocationBuilder == null || commentLocationBuilder.toString().isEmpty()){
                                    commentLocationBuilder = new StringBuilder(mediaModel.getLocation());
                                }else {
                                    if (!isSameCommentLocationAvailable(commentLocationBuilder.toString(), mediaModel.getLocation())) {
                                        commentLocationBuilder.append(", ");
                                        commentLocationBuilder.append(mediaModel.getLocation());
                                    }
                                }
                            }
                        }
                        commentLocation = commentLocationBuilder.toString();
                    }
                }
            }
        }
        return commentLocation;
    }

    /**
     * In RoomByRoom templates that include the section name, a comment on an inspection item or a
     * limitation is prefixed with its section's title and a space. Example: section "Bedroom 2"
     * and location "North wall" give "Bedroom 2 North wall", and an empty location becomes
     * "Bedroom 2". All other cases return the location unchanged.
     */
    private String manageCommentLocationForRoomByRoom(String commentLocation,Template_Section_Item item_comment_parent_section_item, Inspection_Templates inspection_templates) {
        if (inspection_templates != null && inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            if (inspection_templates.getIs_include_section_name_as_comment_location() == 1) {
                if (item_comment_parent_section_item != null) {
                    if (item_comment_parent_section_item.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId() || item_comment_parent_section_item.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                        Template_Section template_section = new TemplateSectionDbManager(databaseManager).getTemplateSectionInTemplateSectionId(item_comment_parent_section_item.getTemplate_section_id());
                        if (template_section != null) {
                            if (commentLocation == null || commentLocation.trim().isEmpty()) {
                                commentLocation = template_section.getTitle();
                            } else {
                                commentLocation = template_section.getTitle() + " " + commentLocation;
                            }
                        }
                    }
                }
            }
        }
        return commentLocation;
    }


    /**
     * Returns a non-zero value only for RoomByRoom templates with a parent section item. It is the
     * parent's master_template_section_item_id when that is set; otherwise it is the id of this
     * template's section item found from the third argument by
     * getTemplateSectionItemByParentTemplateSectionItemId. Callers pass the master comment's
     * parent_id as that argument.
     */
    private long getMasterTemplateSectionItemId(Inspection_Templates inspectionTemplates, Template_Section_Item item_comment_parent_section_item,long itemCommentMasterId) {
        long master_template_section_item_id = 0;
        if(inspectionTemplates != null) {
            if (inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                if (item_comment_parent_section_item != null) {
                    if (item_comment_parent_section_item.getMaster_template_section_item_id() != 0) {
                        master_template_section_item_id = item_comment_parent_section_item.getMaster_template_section_item_id();
                    }else{
                        Template_Section_Item template_section_item = new TemplateSectionItemDbManager(databaseManager).getTemplateSectionItemByParentTemplateSectionItemId(itemCommentMasterId ,
                                inspectionTemplates.getInspection_template_id());
                        if(template_section_item != null) {
                            master_template_section_item_id = template_section_item.getTemplate_section_item_id();
                        }
                    }
                }
            }
        }
        return master_template_section_item_id;
    }


    /**
     * Returns one row with is_modified 1, or null when none is pending or the query fails;
     * limit(1) keeps the query to a single row. Soft-deleted rows marked modified are included.
     */
    public Item_Comment getModifiedItemComment() {
        Item_Comment item_comment = null;
        try {
            databaseManager.openReadableDb();
            List<Item_Comment> item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Is_modified.eq(1))
                    .limit(1)
                    .list();
            if (item_comments != null && !item_comments.isEmpty()) {
                item_comment = item_comments.get(0);
                return item_comment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Applies the server's reply for rows sent in a sync. Each model is matched by its local key
     * (item_comment_app_id), rebuilt from the server values with the local flags kept, and left
     * with is_modified 0. Child tables get the new server id before the comment rows are written.
     * Models with no local row are skipped. Any other exception ends the loop before updateInTx,
     * so no comment row of the batch is written; child updates already made remain.
     */
    public List<Item_Comment> updateSyncedItemComment(List<ItemCommentModel> ItemCommentEntity) {
        List<Item_Comment> itemCommentList = new ArrayList<>();
        try {
            databaseManager.openWritableDb();
            if (ItemCommentEntity != null && !ItemCommentEntity.isEmpty()) {
                for (ItemCommentModel itemCommentModel : ItemCommentEntity) {
                    // Matched by local primary key through item_comment_app_id. unique() expects
                    // at most one row, which a primary-key match guarantees.
                    Item_Comment itemCommentDb = databaseManager.daoSession.getItem_CommentDao().queryBuilder().where(Item_CommentDao.Properties.Id.eq(itemCommentModel.item_comment_app_id)).unique();
                    if (itemCommentDb == null)
                        continue;
                    Item_Comment itemComment = setItemComment(itemCommentModel, itemCommentDb.getId(), itemCommentDb.getIs_media_skipped(),
                            itemCommentDb.getIs_media_label_skipped(), itemCommentDb.getIs_priority_skipped(), itemCommentDb.getIs_summary_skipped(),
                            itemCommentDb.getIs_defect_status_skipped(), itemCommentDb.getIs_include_in_library(),
                            itemCommentDb.getCategory_app_id(), itemCommentDb.getIs_description_skipped(), itemCommentDb.getIs_comment_global_replacement_text_skipped(),
                            itemCommentDb.getIs_recommendation_skipped());
                    // The rebuilt row carries the server's item_comment_id, which each child
                    // manager below receives through updateItemCommentId.
                    itemCommentList.add(itemComment);

                    ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
                    itemCommentMediaDbManager.updateItemCommentId(itemComment);

                    ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(databaseManager);
                    itemCommentSummaryDbManager.updateItemCommentId(itemComment);

                    ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(databaseManager);
                    itemCommentRecommendationDbManager.updateItemCommentId(itemComment);

                    ItemCommentContractorDbManager itemCommentContractorDbManager = new ItemCommentContractorDbManager(databaseManager);
                    itemCommentContractorDbManager.updateItemCommentId(itemComment);

                    ItemCommentDiyInformationDbManager itemCommentDiyInformationDbManager = new ItemCommentDiyInformationDbManager(databaseManager);
                    itemCommentDiyInformationDbManager.updateItemCommentId(itemComment);

                    ItemCommentIndustryPricingDbManager itemCommentIndustryPricingOfflineDbManager = new ItemCommentIndustryPricingDbManager(databaseManager);
                    itemCommentIndustryPricingOfflineDbManager.updateItemCommentId(itemComment);

                    ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager =
                            new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager);
                    itemCommentGlobalTextSelectedOptionsDbManager.updateItemCommentId(itemComment);

                    MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new
                            MaterialItemCommentMasterDbManager(databaseManager);
                    materialItemCommentMasterDbManager.updateItemCommentId(itemComment);

                }
                // All rebuilt rows are written in one transaction, after the child tables have
                // been updated.
                databaseManager.daoSession.getItem_CommentDao().updateInTx(itemCommentList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The list is returned even after an exception, so it can hold rows that were never
        // written.
        return itemCommentList;
    }

    /**
     * Counts the rows waiting for sync (is_modified 1); returns 0 when the count fails.
     */
    public long getModifiedItemCommentCount() {
        long count = 0;
        try {
            count = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Is_modified.eq(1))
                    .count();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Hard-deletes comments as deleteData does, but first removes every media row found for their
     * server ids, whatever its is_modified value, and deletes each media file from external
     * storage through DataTypeUtil. The remaining child tables and then the comments follow, as in
     * deleteData.
     */
    public void removeItemComment(List<Item_Comment> item_comments) {
        if (item_comments != null && !item_comments.isEmpty()) {
            List<Long> commentIds = StreamSupport.stream(item_comments).map(Item_Comment::getItem_comment_id).collect(Collectors.toList());
            List<Item_Comment_Media> item_comment_media = new ItemCommentMediaDbManager(databaseManager).getItemCommentsMediaByItemComment(commentIds);
            if (item_comment_media != null && !item_comment_media.isEmpty()) {
                for (Item_Comment_Media itemCommentMedia : item_comment_media) {
                    DataTypeUtil.getInstance().deleteMediaFileFromExternalStorage(itemCommentMedia.getMedia_type(), itemCommentMedia.getMedia_url());
                }
                databaseManager.bulkDelete(item_comment_media, Item_Comment_Media.class);
            }
            databaseManager.bulkDeleteInIsModify(Item_Comment_Media.class, commentIds, 0, Item_Comment_MediaDao.Properties.Item_comment_id, Item_Comment_MediaDao.Properties.Is_modified);
            databaseManager.bulkDeleteInIsModify(Item_Comment_Contractor.class, commentIds, 0, Item_Comment_ContractorDao.Properties.Item_comment_id, Item_Comment_ContractorDao.Properties.Is_modified);
            databaseManager.bulkDeleteInIsModify(Item_Comment_Diy_Information.class, commentIds, 0, Item_Comment_Diy_InformationDao.Properties.Item_comment_id, Item_Comment_Diy_InformationDao.Properties.Is_modified);
            databaseManager.bulkDeleteInIsModify(Item_Comment_Industry_Pricing.class, commentIds, 0, Item_Comment_Industry_PricingDao.Properties.Item_comment_id, Item_Comment_Industry_PricingDao.Properties.Is_modified);
            databaseManager.bulkDeleteInIsModify(Item_Comment_Summary.class, commentIds, 0, Item_Comment_SummaryDao.Properties.Item_comment_id, Item_Comment_SummaryDao.Properties.Is_modified);
            databaseManager.bulkDeleteInIsModify(Item_Comment_Recommendation.class, commentIds, 0, Item_Comment_RecommendationDao.Properties.Item_comment_id, Item_Comment_RecommendationDao.Properties.Is_modified);
            databaseManager.bulkDeleteInIsModify(Item_Comment_Global_Text_Selected_Options.class, commentIds, 0,
                    Item_Comment_Global_Text_Selected_OptionsDao.Properties.Item_comment_id, Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_modified);
            databaseManager.bulkDeleteInIsModify(Material_Item_Comment_Master.class, commentIds, 0,
                    Material_Item_Comment_MasterDao.Properties.Item_comment_id, Material_Item_Comment_MasterDao.Properties.Is_modified);

            databaseManager.bulkDelete(item_comments, Item_Comment.class);
        }
    }

    /**
     * Builds the flat row list for one section item's comments. Limitation and
     * ImportantInformation items show only comments with is_display_in_edit_report 1 unless the
     * preference is_show_hidden_comments_in_edit_report is set. Each row's position is
     * items.size() when it is created, so rows have to be added in screen order.
     */
    public List<SectionItemViewModel> getOtherSectionItemCommentsData(Template_Section_Item templateSectionItem,
                                                                      long option_id, long parent_id,
                                                                      long inspection_template_id,
                                                                      int is_require_recommendation,
                                                                      EnumConstant.SectionItemOptionIdEnum stateEnum) {
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        String commentText = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String imageVideo = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);

        boolean isHideComment = false;
        if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() ||
                templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
            if(SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0){
                isHideComment = true;
            }
        }

        List<Item_Comment> itemCommentList = getItemCommentsByOptionParentIdAndIsDisplayInEditReport(option_id
                , isHideComment, Collections.singletonList(parent_id));

        List<SectionItemViewModel> items = new ArrayList<>();
        // The add-comment row comes first and carries the comment count.
        items.add(new SectionItemAddViewModel(items.size(), true, SectionItemViewModel.cellType.addComment, commentText, templateSectionItem
                , itemCommentList != null && !itemCommentList.isEmpty() ? itemCommentList.size() : 0));
        if (itemCommentList != null && !itemCommentList.isEmpty()) {
            // Priorities, summaries and recommendations are read once per call and shared by every
            // comment's rows. Recommendations stay empty unless they are required.
            ArrayList<Template_Priority> template_priorityArrayList = (ArrayList)new TemplatePriorityDbManager(databaseManager).getTemplatePriorityByTemplateId(inspection_template_id);
            ArrayList<Template_Summary> template_summaryArrayList = (ArrayList)new TemplateSummaryDbManager(databaseManager).getTemplateSummariesByTemplateId(Collections.singletonList(inspection_template_id));
            ArrayList<Template_Recommendation> template_recommendations = new ArrayList<>();
            if (dataTypeUtil.intToBoolean(is_require_recommendation)) {
                template_recommendations = (ArrayList)new TemplateRecommendationDbManager(databaseManager).getTemplateRecommendationsByTemplateId(Collections.singletonList(inspection_template_id));

            }
            for (Item_Comment itemComment : itemCommentList) {
                boolean isReplacementCommentGlobalText = new CommentGlobalTextsDbManager(databaseManager).IsExistCommentGlobalTextByItemComment(itemComment);
                // Per comment the rows are: header, description, add-media, media list, location;
                // then, for InspectionItem, Limitation and ImportantInformation, a priority and a
                // summary row, plus a recommendation row when recommendations are required; and
                // finally the operation row.
                SectionItemCommentViewModel itemCommentViewModel =
                        new SectionItemCommentViewModel(items.size(), true, SectionItemViewModel.cellType.itemComment, templateSectionItem, itemComment, false, isReplacementCommentGlobalText, 0);
                items.add(itemCommentViewModel);
                items.add(new SectionItemCommentViewModel(items.size(), false, SectionItemViewModel.cellType.commentDesc, templateSectionItem, itemComment));
                List<Item_Comment_Media> ItemcommentMediaList = new ItemCommentMediaDbManager(databaseManager).getItemCommentsMediaByItemComment(itemComment);
                SectionItemAddViewModel addMediaView =
                        new SectionItemAddViewModel(items.size(), false, SectionItemViewModel.cellType.commentAddMedia, imageVideo, itemComment, null, templateSectionItem);
                items.add(addMediaView);
                SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = new SectionItemCommentMediaViewModel(items.size(), false, SectionItemViewModel.cellType.commentMediaList
                        , templateSectionItem, itemComment, ItemcommentMediaList);
                // The add-media row keeps a reference to the media-list row created right after
                // it.
                addMediaView.setItemCommentMedia(sectionItemCommentMediaViewModel);
                items.add(sectionItemCommentMediaViewModel);
                items.add(new SectionItemCommentViewModel(items.size(), false, SectionItemViewModel.cellType.commentLocation, templateSectionItem, itemComment));
                // additionalCount is the number of rows between the header and the operation row:
                // 4, 6 with priority and summary, or 7 with a recommendation. Example for the
                // first comment of an inspection item with recommendations: add 0, header 1,
                // description 2, add media 3, media list 4, location 5, priority 6, summary 7,
                // recommendation 8, operation 9, additionalRows 7.
                int additionalCount = 4;
                if (stateEnum != null) {
                    switch (stateEnum) {
                        case InspectionItem:
                        case Limitation:
                        case ImportantInformation: {
                                additionalCount = 6;
                                items.add(new TemplatePriorityDbManager(databaseManager).getItemCommentPriorityForInspectionItem(items.size(), false,
                                        templateSectionItem, itemComment, template_priorityArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                                items.add(new ItemCommentSummaryDbManager(databaseManager).getItemCommentSummaryForInspectionItem(items.size(), false,
                                        templateSectionItem, itemComment, template_summaryArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                                if (dataTypeUtil.intToBoolean(is_require_recommendation)) {
                                    additionalCount++;
                                    items.add(new ItemCommentRecommendationDbManager(databaseManager).getItemCommentRecommendationForInspectionItem(items.size(), false,
                                            templateSectionItem, itemComment, template_recommendations, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                                }
                            }
                            break;
                    }
                }
                SectionItemCommentOperationViewModel operationView =
                        new SectionItemCommentOperationViewModel(items.size(), true, SectionItemViewModel.cellType.commentOperation, templateSectionItem, itemComment, sectionItemCommentMediaViewModel);
                items.add(operationView);
                itemCommentViewModel.setAdditionalRows(additionalCount);
            }
        } else {
            // With no comments, a single no-data row is added whose text includes the Comment
            // heading in lower case.
            items.add(new SectionItemNoDataViewModel(items.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, commentText.toLowerCase())));
        }
        return items;
    }

    /**
     * Builds rows for several section items under the section option. Each item starts with a
     * header whose cell type follows stateEnum (SectionStandard, Limitation or
     * ImportantInformation, and null otherwise), followed by the same add, comment and no-data
     * rows as getOtherSectionItemCommentsData. Positions keep counting across items, and the
     * template lists are read again for each item that has comments.
     */
    public List<SectionItemViewModel> getLimitationInfoAndSectionStandardItemPreviousCommentsData(List<Template_Section_Item> templateSectionItems,
                                                                                                  long inspection_template_id, EnumConstant.SectionItemOptionIdEnum stateEnum
            , int is_required_recommendation) {
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        List<SectionItemViewModel> items = new ArrayList<>();
        String commentText = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String imageVideo = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        for (Template_Section_Item templateSectionItem : templateSectionItems) {
            boolean isHideComment = false;
            if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() ||
                    templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                if(SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0){
                    isHideComment = true;
                }
            }
            List<Item_Comment> itemCommentList = getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId()
                    , isHideComment, Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));

            SectionItemViewModel.cellType headerCellType = null;
            if (stateEnum == EnumConstant.SectionItemOptionIdEnum.SectionStandard) {
                headerCellType = SectionItemViewModel.cellType.SectionStandard;
            } else if (stateEnum == EnumConstant.SectionItemOptionIdEnum.Limitation) {
                headerCellType = SectionItemViewModel.cellType.LimitationsSectionItem;
            } else if (stateEnum == EnumConstant.SectionItemOptionIdEnum.ImportantInformation) {
                headerCellType = SectionItemViewModel.cellType.ImportantInformationSectionItem;
            }
            items.add(new OtherSectionItemCommentHeaderViewModel(items.size(), true, headerCellType, templateSectionItem));
            items.add(new SectionItemAddViewModel(items.size(), true, SectionItemViewModel.cellType.addComment, commentText, templateSectionItem
                    , itemCommentList != null && !itemCommentList.isEmpty() ? itemCommentList.size() : 0));
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                ArrayList<Template_Priority> template_priorityArrayList = (ArrayList) new TemplatePriorityDbManager(databaseManager).getTemplatePriorityByTemplateId(inspection_template_id);
                ArrayList<Template_Summary> template_summaryArrayList = (ArrayList) new TemplateSummaryDbManager(databaseManager).
                        getTemplateSummariesByTemplateId(Collections.singletonList(inspection_template_id));
                ArrayList<Template_Recommendation> template_recommendations = new ArrayList<>();
                if (DataTypeUtil.getInstance().intToBoolean(is_required_recommendation)) {
                    template_recommendations = (ArrayList)new TemplateRecommendationDbManager(databaseManager).getTemplateRecommendationsByTemplateId(Collections.singletonList(inspection_template_id));
                }
                for (Item_Comment itemComment : itemCommentList) {
                    boolean isReplacementCommentGlobalText = new CommentGlobalTextsDbManager(databaseManager).IsExistCommentGlobalTextByItemComment(itemComment);
                    SectionItemCommentViewModel itemCommentViewModel =
                            new SectionItemCommentViewModel(items.size(), true, SectionItemViewModel.cellType.itemComment, templateSectionItem, itemComment,
                                    false, isReplacementCommentGlobalText, 0);
                    items.add(itemCommentViewModel);
                    items.add(new SectionItemCommentViewModel(items.size(), false, SectionItemViewModel.cellType.commentDesc, templateSectionItem, itemComment));
                    List<Item_Comment_Media> ItemcommentMediaList = new ItemCommentMediaDbManager(databaseManager).getItemCommentsMediaByItemComment(itemComment);
                    SectionItemAddViewModel addMediaView =
                            new SectionItemAddViewModel(items.size(), false, SectionItemViewModel.cellType.commentAddMedia, imageVideo,
                                    itemComment, null, templateSectionItem);
                    items.add(addMediaView);
                    SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = new SectionItemCommentMediaViewModel(items.size(), false, SectionItemViewModel.cellType.commentMediaList
                            , templateSectionItem, itemComment, ItemcommentMediaList);
                    addMediaView.setItemCommentMedia(sectionItemCommentMediaViewModel);
                    items.add(sectionItemCommentMediaViewModel);
                    items.add(new SectionItemCommentViewModel(items.size(), false, SectionItemViewModel.cellType.commentLocation
                            , templateSectionItem, itemComment));
                    int additionalCount = 4;
                    if (stateEnum != null) {
                        switch (stateEnum) {
                            case InspectionItem:
                            case Limitation:
                            case ImportantInformation: {
                                additionalCount = 6;
                                items.add(new TemplatePriorityDbManager(databaseManager).getItemCommentPriorityForInspectionItem(items.size(), false,
                                        templateSectionItem, itemComment, template_priorityArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                                items.add(new ItemCommentSummaryDbManager(databaseManager).getItemCommentSummaryForInspectionItem(items.size(), false,
                                        templateSectionItem, itemComment, template_summaryArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                                if (dataTypeUtil.intToBoolean(is_required_recommendation)) {
                                    additionalCount++;
                                    items.add(new ItemCommentRecommendationDbManager(databaseManager).getItemCommentRecommendationForInspectionItem(items.size(), false,
                                            templateSectionItem, itemComment, template_recommendations, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                                }
                            }
                            break;
                        }
                    }
                    SectionItemCommentOperationViewModel operationView =
                            new SectionItemCommentOperationViewModel(items.size(), true, SectionItemViewModel.cellType.commentOperation, templateSectionItem
                                    , itemComment, sectionItemCommentMediaViewModel);
                    items.add(operationView);
                    itemCommentViewModel.setAdditionalRows(additionalCount);

                }
            } else {
                items.add(new SectionItemNoDataViewModel(items.size(), true, SectionItemViewModel.cellType.noData
                        , Globals.getContext().getString(R.string.text_no_data_found, commentText.toLowerCase())));
            }

        }
        return items;
    }

    /**
     * Looks a comment up by local primary key, deleted or not; returns null when it is absent or
     * the query fails.
     */
    public synchronized Item_Comment getItemCommentByID(long app_id) {
        try {
            databaseManager.openReadableDb();
            List<Item_Comment> itemCommentList = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Id.eq(app_id))
                    .list();
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                return itemCommentList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pastes a copied comment under a parent, choosing the source from comment_from_type: an item
     * comment or a library master. Any other type, or no copy at all, gives (null, ""). On success
     * the pair holds the new comment and an empty message.
     */
    public Pair<Item_Comment,String> pasteCopiedItemComment(Template_Section_Item templateSectionItem, Long optionId, Long templateOrSectionItemId
            , Copied_Template_Comment copiedTemplateComment,Inspection_Templates inspection_templates) {

        if (copiedTemplateComment != null) {

            if(copiedTemplateComment.getComment_from_type() == EnumConstant.CommentFromTypeEnum.ItemComment.getId()){
                return pasteItemComment(templateSectionItem, optionId, templateOrSectionItemId, copiedTemplateComment,inspection_templates);
            }else if(copiedTemplateComment.getComment_from_type() == EnumConstant.CommentFromTypeEnum.ItemCommentMaster.getId()){
                return pasteItemCommentMaster(templateSectionItem, optionId, templateOrSectionItemId, copiedTemplateComment,inspection_templates);

            }
        }
        return new Pair<>(null,"");
    }

    /**
     * Copies an existing comment into a new row under the target parent. The new row has a new Id,
     * server id 0 and is_modified 1, with skip flags and bookmark cleared and an index after the
     * target's live comments. Media, contractors, DIY information, pricing, summaries,
     * recommendations and global-text options are copied. If the source row is gone, the
     * template's copy entries are deleted and an error message is returned.
     */
    private Pair<Item_Comment,String> pasteItemComment(Template_Section_Item templateSectionItem, Long optionId, Long templateOrSectionItemId
            , Copied_Template_Comment copiedTemplateComment,Inspection_Templates inspection_templates) {
        Item_Comment item_comment = getItemCommentByID(copiedTemplateComment.getItem_comment_app_id());
        if (item_comment != null) {
            List<Item_Comment> item_comments = getItemCommentsByOptionIdAndParentIdNotDeleted(optionId, templateOrSectionItemId);
            Long indexNumber = 1L;
            if (item_comments != null && !item_comments.isEmpty()) {
                indexNumber = item_comments.size() + 1L;
            }
            long commentIndexNumber = indexNumber;
            if (inspection_templates != null) {
                if (inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    commentIndexNumber = item_comment.getSort_order();
                }
            }

            // In RoomByRoom templates that include the section name, an inspection-item or
            // limitation target replaces the pasted location with its section's title, rather than
            // prefixing it as manageCommentLocationForRoomByRoom does. The location is "" when the
            // section is not found.
            String comment_location = item_comment.getLocation();
            if (inspection_templates != null && inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                if (inspection_templates.getIs_include_section_name_as_comment_location() == 1) {
                    if (templateSectionItem != null) {
                        if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId() || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                            Template_Section template_section = new TemplateSectionDbManager(databaseManager).getTemplateSectionInTemplateSectionId(templateSectionItem.getTemplate_section_id());
                            comment_location = "";
                            if (template_section != null) {
                                comment_location = template_section.getTitle();
                            }
                        }
                    }
                }
            }
            // In RoomByRoom templates, only an inspection-item target keeps the master link.
            // Elsewhere original_id is cleared, so updateRoomByRoomComment does not treat the
            // pasted comment as a sibling of that master's other comments. inspection_templates is
            // dereferenced here without a null check.
            long original_id = item_comment.getOriginal_id();
            if (inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                if (templateSectionItem != null && templateSectionItem.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    original_id = 0;
                }
            }
            Item_Comment newItemComment = new Item_Comment(null, 0L, original_id, item_comment.getOriginal_app_id()
                    , item_comment.getTitle(), item_comment.getComment_text(), true, "", item_comment.getCreated_by(), ""
                    , item_comment.getLast_updated_by(), optionId, item_comment.getCompany_id(), templateOrSectionItemId, 0
                    , item_comment.getFormating_comment_text(), item_comment.getReview_notes(), item_comment.getMedia_labels(), item_comment.getMedia_labels2()
                    , item_comment.getCategory_id(), item_comment.getPriority(), item_comment.getTemplate_priority_id(), item_comment.getTemplate_priority_app_id(), indexNumber, item_comment.getMultiple_comment_counter()
                    , item_comment.getCategory_name(), comment_location, 1, 0, 0, 0, 0, 0, 0, 0L,0,0,item_comment.getCategory_app_id()
                    , templateSectionItem != null ? templateSectionItem.getMaster_template_section_item_id() :0,
                    inspection_templates.getInspection_template_id(), 1, 0, commentIndexNumber, 0, 0);
            databaseManager.openReadableDb();
            databaseManager.daoSession.getItem_CommentDao().insert(newItemComment);
            //Insert  item_comment_media
            ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
            itemCommentMediaDbManager.insertCopiedItemCommentMedia(item_comment, newItemComment);

            //Insert contractors, DIY information and industry pricing
            new ItemCommentContractorDbManager(databaseManager).insertCopiedItemCommentContractor(item_comment, newItemComment);
            new ItemCommentDiyInformationDbManager(databaseManager).insertCopiedItemCommentDiyInformation(item_comment, newItemComment);
            new ItemCommentIndustryPricingDbManager(databaseManager).insertCopiedItemCommentIndustryPricing(item_comment, newItemComment);

            //Insert summary and recommendation
            new ItemCommentSummaryDbManager(databaseManager).insertCopiedItemCommentSummary(inspection_templates, item_comment, newItemComment,templateSectionItem);
            new ItemCommentRecommendationDbManager(databaseManager).insertCopiedItemCommentRecommendation(item_comment, newItemComment,templateSectionItem,inspection_templates);
            //Insert Global Text tag in Itemcomment
            new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager).insertCopiedItemCommentGlobalTextSelectedOptions(item_comment, newItemComment);

            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);
            return new Pair<>(newItemComment,"");

        }
        // Reached only when the source comment no longer exists: every copy entry for the copy's
        // inspection template is removed, so the same stale copy is not offered again.
        new CopiedTemplateCommentDbManager(databaseManager).deleteCopiedTemplateCommentByInspectionTemplateId(copiedTemplateComment.getInspection_template_id());

        return new Pair<>(null,"Copied comment already deleted so you can't paste it.");
    }

    /**
     * Creates a comment from a copied library master in the same way
     * addSelectedItemCommentIndividually does for one master: current user and company, the
     * master's texts, the mapped template priority, and the master's sort_order as the RoomByRoom
     * position. Media comes from the master alone, since null is passed as the extra media. If the
     * master is gone, the copy entries are removed and an error message is returned.
     */
    private Pair<Item_Comment,String> pasteItemCommentMaster(Template_Section_Item templateSectionItem, Long optionId, Long templateOrSectionItemId, Copied_Template_Comment copiedTemplateComment,
                                                Inspection_Templates inspection_templates) {
        Item_Comment_Master item_comment_master = new ItemCommentMasterDbManager(databaseManager).getItemCommentMasterByItemCommentMasterId(copiedTemplateComment.getItem_comment_master_id());
        if (item_comment_master != null) {
            Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
            List<Item_Comment> item_comments = getItemCommentsByOptionIdAndParentIdNotDeleted(optionId, templateOrSectionItemId);
            Long indexNumber = 1L;
            if (item_comments != null && !item_comments.isEmpty()) {
                indexNumber = item_comments.size() + 1L;
            }
            long commentIndexNumber = indexNumber;
            if (inspection_templates != null) {
                if (inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    commentIndexNumber = item_comment_master.getSort_order();
                }
            }

            long template_priotity_id = 0L;
            if (item_comment_master.getTemplate_priority_id() != 0) {
                Template_Priority template_priority = new TemplatePriorityDbManager(databaseManager).getTemplatePrioritiesFromParentId(item_comment_master.getTemplate_priority_id(), inspection_templates.getInspection_template_id());
                if (template_priority != null) {
                    template_priotity_id = template_priority.getTemplate_priority_id();
                }
            }
            // Same RoomByRoom location rule as pasteItemComment: the section title replaces the
            // master's location for inspection items and limitations.
            String comment_location = item_comment_master.getLocation();

            if (inspection_templates != null && inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                if (inspection_templates.getIs_include_section_name_as_comment_location() == 1) {
                    if (templateSectionItem != null) {
                        if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId() || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                            Template_Section template_section = new TemplateSectionDbManager(databaseManager).getTemplateSectionInTemplateSectionId(templateSectionItem.getTemplate_section_id());
                            comment_location = "";
                            if (template_section != null) {
                                comment_location = template_section.getTitle();
                            }
                        }
                    }
                }
            }
            long master_template_section_item_id = getMasterTemplateSectionItemId(inspection_templates, templateSectionItem,item_comment_master.getParent_id());

            Item_Comment newItemComment = new Item_Comment(null, 0L, item_comment_master.getItem_comment_id(), item_comment_master.getId()
                    , item_comment_master.getTitle(), item_comment_master.getComment_text(), true, "", userId, ""
                    , userId, item_comment_master.getOption_id(), companyId, templateOrSectionItemId, 0
                    , item_comment_master.getFormating_comment_text(), item_comment_master.getReview_notes(), item_comment_master.getMedia_labels(), item_comment_master.getMedia_labels2()
                    , item_comment_master.getCategory_id(), item_comment_master.getPriority(), template_priotity_id, 0L, indexNumber, 1, item_comment_master.getCategory_name()
                    , comment_location, 1, 0, 0, 0, 0, 0, 0, 0L,0,0,0L, master_template_section_item_id
                    , inspection_templates.getInspection_template_id(), 1, 0, commentIndexNumber, 0, 0);
            databaseManager.openReadableDb();
            databaseManager.daoSession.getItem_CommentDao().insert(newItemComment);

            List<Long> masterItemCommentIds = Collections.singletonList(item_comment_master.getItem_comment_id());
            new ItemCommentMediaDbManager(databaseManager).addSelectedItemCommentMedia(masterItemCommentIds,newItemComment,null);
            new ItemCommentContractorDbManager(databaseManager).addSelectedItemCommentContractor(masterItemCommentIds, newItemComment);
            new ItemCommentDiyInformationDbManager(databaseManager).addSelectedItemCommentDiyInformation(masterItemCommentIds, newItemComment);
            new ItemCommentIndustryPricingDbManager(databaseManager).addSelectedItemCommentIndustryPricing(masterItemCommentIds, newItemComment);
            new ItemCommentSummaryDbManager(databaseManager).addSelectedItemCommentSummary(masterItemCommentIds, newItemComment,inspection_templates.getInspection_template_id(),templateSectionItem);
            new ItemCommentRecommendationDbManager(databaseManager).addSelectedItemCommentRecommendation(masterItemCommentIds, newItemComment,inspection_templates.getInspection_template_id(),templateSectionItem);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);

            return new Pair<>(newItemComment,"");

        }
        new CopiedTemplateCommentDbManager(databaseManager).deleteCopiedTemplateCommentByInspectionTemplateId(copiedTemplateComment.getInspection_template_id());
        return new Pair<>(null,"Copied comment already deleted so you can't paste it.");

    }

    /**
     * After a master is synced, copies its new server id into original_id of every comment linked
     * to it by local id (original_app_id), in one transaction. Deleted rows are included, and
     * is_modified is not touched.
     */
    void updateItemCommentId(Item_Comment_Master item_comment_master) {
        try {
            databaseManager.openWritableDb();

            List<Item_Comment> item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Original_app_id.in(item_comment_master.getId())
                    ).list();
            if (item_comments != null && !item_comments.isEmpty()) {
                for (Item_Comment item_comment : item_comments) {
                    item_comment.setOriginal_id(item_comment_master.getItem_comment_id());
                }
                databaseManager.daoSession.getItem_CommentDao().updateInTx(item_comments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same back-fill for template priorities: comments that refer to the priority by its local id
     * receive its server id in template_priority_id.
     */
    public void updateTemplatePriorityId(Template_Priority templatePriority) {
        try {
            databaseManager.openWritableDb();

            List<Item_Comment> item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Template_priority_app_id.in(templatePriority.getId())
                    ).list();
            if (item_comments != null && !item_comments.isEmpty()) {
                for (Item_Comment item_comment : item_comments) {
                    item_comment.setTemplate_priority_id(templatePriority.getTemplate_priority_id());
                }
                databaseManager.daoSession.getItem_CommentDao().updateInTx(item_comments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same back-fill for categories: comments that refer to the category through category_app_id
     * receive its server category_id.
     */
    public void updateCategoryId(Comment_Categories comment_category) {
        try {
            databaseManager.openWritableDb();

            List<Item_Comment> item_comments = databaseManager.daoSession.getItem_CommentDao().queryBuilder()
                    .where(Item_CommentDao.Properties.Category_app_id.in(comment_category.getId())
                    ).list();
            if (item_comments != null && !item_comments.isEmpty()) {
                for (Item_Comment item_comment : item_comments) {
                    item_comment.setCategory_id(comment_category.getCategory_id());
                }
                databaseManager.daoSession.getItem_CommentDao().updateInTx(item_comments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every live comment of one section item, in index order, to a newly added section item
     * under the section option. The copies get index numbers after the target's existing live
     * comments and the target's master_template_section_item_id, and their child rows are copied
     * as well. Each copy gets a new Id, server id 0, is_modified 1, cleared flags and the current
     * user as creator. inspection_templates is read for every copy, so it must not be null.
     */
    public void duplicateInspectionItemComments(Template_Section_Item template_section_item, Template_Section_Item addedTemplateSectionItem
            , Inspection_Templates inspection_templates) {

        long option_id = EnumConstant.TemplateDetailOptionIdEnum.section.getId();
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Item_Comment> existItemComments = getItemCommentsByOptionAndParentId(option_id, Collections.singletonList(template_section_item.getTemplate_section_item_id()));
        List<Item_Comment> newItemComments = getItemCommentsByOptionAndParentId(option_id, Collections.singletonList(addedTemplateSectionItem.getTemplate_section_item_id()));
        Long indexNumber = 1L;
        if (newItemComments != null && !newItemComments.isEmpty()) {
            indexNumber = newItemComments.size() + 1L;
        }
        if (existItemComments != null && !existItemComments.isEmpty()) {
            for (Item_Comment existItemComment : existItemComments) {
                // RoomByRoom copies keep the source's sort_order; other templates reuse the new
                // index.
                long commentIndexNumber = indexNumber;
                if (inspection_templates != null) {
                    if (inspection_templates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        commentIndexNumber = existItemComment.getSort_order();
                    }
                }

                Item_Comment newItemComment = new Item_Comment(null, 0L, existItemComment.getOriginal_id(), existItemComment.getOriginal_app_id()
                        , existItemComment.getTitle(), existItemComment.getComment_text(), true, "", userId, ""
                        , userId, option_id, companyId, addedTemplateSectionItem.getTemplate_section_item_id(), 0
                        , existItemComment.getFormating_comment_text(), existItemComment.getReview_notes(), existItemComment.getMedia_labels(), existItemComment.getMedia_labels2()
                        , existItemComment.getCategory_id(), existItemComment.getPriority(), existItemComment.getTemplate_priority_id(), existItemComment.getTemplate_priority_app_id(), indexNumber, existItemComment.getMultiple_comment_counter()
                        , existItemComment.getCategory_name(), existItemComment.getLocation(), 1, 0, 0, 0, 0, 0, 0, 0L,0,0,existItemComment.getCategory_app_id(),
                        addedTemplateSectionItem.getMaster_template_section_item_id(),inspection_templates.getInspection_template_id(), 1, 0, commentIndexNumber, 0, 0);
                // Example: a target with two live comments gives the copies 3, 4 and so on, in
                // source order.
                indexNumber = indexNumber + 1L;
                databaseManager.openReadableDb();
                databaseManager.daoSession.getItem_CommentDao().insert(newItemComment);
                EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
                entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);

                //Copy item_comment_media data
                ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(databaseManager);
                itemCommentMediaDbManager.insertCopiedItemCommentMedia(existItemComment, newItemComment);

                //Insert contractors, DIY information and industry pricing
                new ItemCommentContractorDbManager(databaseManager).insertCopiedItemCommentContractor(existItemComment, newItemComment);
                new ItemCommentDiyInformationDbManager(databaseManager).insertCopiedItemCommentDiyInformation(existItemComment, newItemComment);
                new ItemCommentIndustryPricingDbManager(databaseManager).insertCopiedItemCommentIndustryPricing(existItemComment, newItemComment);

                //Insert summary and recommendation
                new ItemCommentSummaryDbManager(databaseManager).insertCopiedItemCommentSummary(inspection_templates, existItemComment, newItemComment, addedTemplateSectionItem);
                new ItemCommentRecommendationDbManager(databaseManager).insertCopiedItemCommentRecommendation(existItemComment, newItemComment, addedTemplateSectionItem, inspection_templates);

                //Insert Global text Labels in new ItemComment
                new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager).insertCopiedItemCommentGlobalTextSelectedOptions
                        (existItemComment, newItemComment);

                EntityListDbManager entityListDbManager1 = new EntityListDbManager(databaseManager);
                entityListDbManager1.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment);


            }
        }
    }
}
