/*
 * Keeps the local table of option selections made on an item comment's global texts in step with
 * user edits and with server sync data. Each read finds a comment's rows by its server id once it
 * has one, otherwise by its local row id (getKeyToMatchRecord). Edits made in the app save rows
 * with is_modified set to 1, so the getModified queries can find them for upload. Server data
 * arrives through bulkInsertOrUpdate and updateSyncedItemCommentGlobalTextSelectedOptions, and
 * both save rows with is_modified 0. Deletes remove rows that were never synced and flag synced
 * rows as deleted and modified.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_OptionsDao;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentGlobalTextSelectedOptionsModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class ItemCommentGlobalTextSelectedOptionsDbManager {

    /**
     * Database access shared by every method; each method opens a readable or writable handle on
     * it and then goes through its daoSession.
     */
    private final DatabaseManager databaseManager;
    /**
     * Cached manager built by getInstance; it is an instance field, so each manager object has its
     * own cache.
     */
    private ItemCommentGlobalTextSelectedOptionsDbManager mInstance = null;

    public ItemCommentGlobalTextSelectedOptionsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the cached manager on the first call; later calls return that same object and ignore
     * the databaseManager they are given.
     */
    public synchronized ItemCommentGlobalTextSelectedOptionsDbManager getInstance(DatabaseManager databaseManager) {

        if (mInstance == null) {
            mInstance = new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Turns a server model into an entity that keeps the given local id (null means a new row).
     * The local comment id slot and the option app id slot are 0L, and is_modified is 0, so the
     * row counts as clean and synced.
     */
    private Item_Comment_Global_Text_Selected_Options setItemCommentGlobalTextSelectedOptions(ItemCommentGlobalTextSelectedOptionsModel data, Long id) {
        return new Item_Comment_Global_Text_Selected_Options(
                id,
                data.item_comment_global_text_selected_option_id,
                0L,
                data.item_comment_id,
                data.template_global_text_id,
                data.template_global_text_option_id,
                data.replacement_type,
                data.create_date,
                data.created_by,
                data.last_update_date,
                data.last_updated_by,
                data.is_deleted,
                0,
                0L
        );
    }

    /**
     * Returns every row, deleted or not, whose server item comment id is in the list. Returns null
     * rather than an empty list if the query throws.
     */
    public synchronized List<Item_Comment_Global_Text_Selected_Options> getItemCommentGlobalTextSelectedOptionsByItemCommentId(List<Long> itemCommentsIdList) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            databaseManager.openReadableDb();
            itemCommentGlobalTextSelectedOptionsList = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Item_comment_id.in(itemCommentsIdList)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }


    /**
     * Returns all rows of one comment, including soft-deleted ones, so callers can revive a
     * deleted selection instead of adding a duplicate. Returns null if the query throws.
     */
    public synchronized List<Item_Comment_Global_Text_Selected_Options> getItemCommentGlobalTextSelectedOptionsByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemComment);
            itemCommentGlobalTextSelectedOptionsList = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(keyToMatchRecord.first.eq(keyToMatchRecord.second)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }


    /**
     * Same lookup as getItemCommentGlobalTextSelectedOptionsByItemComment, but only rows with
     * is_deleted 0, which are the selections currently in effect.
     */
    public synchronized List<Item_Comment_Global_Text_Selected_Options> getItemCommentGlobalTextSelectedOptionsByItemCommentAndIsDeleted(Item_Comment itemComment) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemComment);
            itemCommentGlobalTextSelectedOptionsList = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(keyToMatchRecord.first.eq(keyToMatchRecord.second), Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }

    /**
     * Picks the column and value that identify a comment's rows. For example, a comment with
     * server id 0 and local id 15 matches Item_comment_app_id = 15, while one with server id 42
     * matches Item_comment_id = 42.
     */
    private Pair<Property, Long> getKeyToMatchRecord(Item_Comment item_comment) {
        return item_comment.getItem_comment_id() == 0 ? new Pair<>(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Item_comment_app_id, item_comment.getId()) : new Pair<>(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Item_comment_id, item_comment.getItem_comment_id());
    }

    /**
     * Live rows of one comment that belong to a single global text; null if the query throws.
     */
    public synchronized List<Item_Comment_Global_Text_Selected_Options> getItemCommentGlobalTextSelectedOptionByGlobalTextId(Long templateGlobalTextId, Item_Comment itemComment) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemComment);
            itemCommentGlobalTextSelectedOptionsList = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_id.eq(templateGlobalTextId), keyToMatchRecord.first.eq(keyToMatchRecord.second), Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }

    /**
     * Live rows of the comment whose option server id is in neither list. For example, ids [7] and
     * app ids [3] exclude a row with option id 7 and a row with option app id 3. Both NOT IN
     * conditions are joined by AND, so a row must miss both lists to be returned.
     */
    public synchronized List<Item_Comment_Global_Text_Selected_Options> getItemCommentGlobalTextSelectedOptionNotInSelectedOptionId(List<Long> templateGlobalTextOptionIds, List<Long> templateGlobalTextOptionAppIds, Item_Comment itemComment) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemComment);
            itemCommentGlobalTextSelectedOptionsList = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_option_id.notIn(templateGlobalTextOptionIds), Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_option_app_id.notIn(templateGlobalTextOptionAppIds), keyToMatchRecord.first.eq(keyToMatchRecord.second), Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }

    /**
     * Builds the two id lists from template options and runs the same query as
     * getItemCommentGlobalTextSelectedOptionNotInSelectedOptionId; the result is the live rows
     * whose option is no longer selected.
     */
    public synchronized List<Item_Comment_Global_Text_Selected_Options> getItemCommentGlobalTextSelectedOptionNotInSelectedOption(List<Template_Global_Text_Options> templateGlobalTextOptionsList, Item_Comment itemComment) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            List<Long> templateGlobalTextOptionIds = new ArrayList<>();
            List<Long> templateGlobalTextOptionAppIds = new ArrayList<>();
            // Options already known to the server go into the server id list; options not yet
            // synced (server id 0) go into the app id list by their local row id.
            for (Template_Global_Text_Options selectedItem : templateGlobalTextOptionsList) {
                if (selectedItem.getTemplate_global_text_option_id() != 0) {
                    templateGlobalTextOptionIds.add(selectedItem.getTemplate_global_text_option_id());
                } else {
                    templateGlobalTextOptionAppIds.add(selectedItem.getId());
                }
            }
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemComment);
            itemCommentGlobalTextSelectedOptionsList = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_option_id.notIn(templateGlobalTextOptionIds), Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_option_app_id.notIn(templateGlobalTextOptionAppIds), keyToMatchRecord.first.eq(keyToMatchRecord.second), Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }

    /**
     * Live rows of the comment under any of the listed global texts whose option server id is not
     * among the selected ids. Unlike the methods above, this one checks server option ids only.
     * Returns null if the query throws.
     */
    public synchronized List<Item_Comment_Global_Text_Selected_Options> getItemCommentGlobalTextSelectedOption(List<Long> templateGlobalTextIdList, List<Long> selectedOptionIdList, Item_Comment itemComment) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(itemComment);
            itemCommentGlobalTextSelectedOptionsList = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_id.in(templateGlobalTextIdList), Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_option_id.notIn(selectedOptionIdList), keyToMatchRecord.first.eq(keyToMatchRecord.second), Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }

    /**
     * Merges server rows for the given comments into the local table. Rows are matched on the
     * server selected-option id. A matched row is overwritten only when it has no local edit
     * pending, a new server row is inserted, and the delete step gets the full set of server ids
     * the server sent.
     */
    public synchronized void bulkInsertOrUpdate(List<ItemCommentGlobalTextSelectedOptionsModel> mData, List<Long> itemCommentsIds) {
        List<Item_Comment_Global_Text_Selected_Options> insertList = new ArrayList<>();
        List<Item_Comment_Global_Text_Selected_Options> updateList = new ArrayList<>();
        List<Long> modifiedIds = new ArrayList<>();

        // With null or empty data, no insert or update is made and modifiedIds stays empty, but
        // the bulk delete below still runs for itemCommentsIds.
        if (mData != null && !mData.isEmpty()) {
            // Deduplicates before matching so that repeated server ids yield only one insert or
            // update.
            mData = removeDuplicateRecord(mData);
            // Loads existing rows of these comments once, so each model below is matched in memory
            // rather than by its own query.
            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = getItemCommentGlobalTextSelectedOptionsByItemCommentId(itemCommentsIds);
            for (ItemCommentGlobalTextSelectedOptionsModel model : mData) {
                // Finds the existing row carrying this model's server id, if there is one.
                Optional<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsOptional = StreamSupport.stream(itemCommentGlobalTextSelectedOptionsList).filter(itemCommentGlobalTextSelectedOptions -> itemCommentGlobalTextSelectedOptions.getItem_comment_global_text_selected_option_id() == model.item_comment_global_text_selected_option_id).findFirst();
                if (itemCommentGlobalTextSelectedOptionsOptional.isPresent()) {
                    // A row with is_modified 1 has a local change not yet uploaded, so the server
                    // copy is skipped to keep that change.
                    if (itemCommentGlobalTextSelectedOptionsOptional.get().getIs_modified() == 0) {
                        updateList.add(setItemCommentGlobalTextSelectedOptions(model, itemCommentGlobalTextSelectedOptionsOptional.get().getId()));
                    }
                } else {
                    // Null id lets greenDAO assign a new local key on insert.
                    insertList.add(setItemCommentGlobalTextSelectedOptions(model, null));
                }

                // Every server id is recorded, whether the row was inserted, updated or skipped,
                // before the list goes to the delete step.
                modifiedIds.add(model.item_comment_global_text_selected_option_id);
            }
        }

        // Passes the server ids just received, the comment ids, the value 0 and the
        // selected-option-id, item-comment-id and is_modified properties to
        // DatabaseManager.bulkDeleteNotINIsModify.
        databaseManager.bulkDeleteNotINIsModify(Item_Comment_Global_Text_Selected_Options.class, modifiedIds, itemCommentsIds, 0, Item_Comment_Global_Text_Selected_OptionsDao.Properties.Item_comment_global_text_selected_option_id, Item_Comment_Global_Text_Selected_OptionsDao.Properties.Item_comment_id, Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_modified);
        // The final flag passed to DatabaseManager.bulkInsertOrUpdate is true for this new-row
        // list and false for the update list below.
        if (!insertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertList, Item_Comment_Global_Text_Selected_Options.class, true);
        }

        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Item_Comment_Global_Text_Selected_Options.class, false);
        }
    }

    /**
     * Called by bulkInsertOrUpdate before matching. The returned list is in ascending server-id
     * order, not the input order.
     */
    private synchronized List<ItemCommentGlobalTextSelectedOptionsModel> removeDuplicateRecord(List<ItemCommentGlobalTextSelectedOptionsModel> values) {
        // Models are ordered by server id, so a repeated id compares equal to its twin and only
        // the first copy is kept.
        Set<ItemCommentGlobalTextSelectedOptionsModel> set = new TreeSet<>((o1, o2) -> {
            return Long.compare(o1.item_comment_global_text_selected_option_id, o2.item_comment_global_text_selected_option_id);
        });
        set.addAll(values);

        //set to arraylist
        return new ArrayList<>(set);
    }

    /**
     * Saves the options chosen in the global-text view models as new rows of the comment; it never
     * looks for existing rows. Each row is stored unsynced (server id 0) and flagged modified so
     * it will be uploaded.
     */
    public synchronized void addSelectedItemCommentGlobalTextSelectedOptions(List<TemplateGlobalTextViewModel> templateGlobalTextViewModelList, Item_Comment itemComment) {

        if (templateGlobalTextViewModelList != null && !templateGlobalTextViewModelList.isEmpty()) {
            // The signed-in user's id fills both created_by and last_updated_by of every new row.
            Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            Item_Comment_Global_Text_Selected_Options itemCommentGlobalTextSelectedOptions;
            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = new ArrayList<>();
            for (TemplateGlobalTextViewModel model : templateGlobalTextViewModelList) {
                if (model != null) {
                    // The replacement type comes from the view model's enum id and applies to
                    // every option selected under that global text.
                    int replacementType = model.getReplaceTextTypeEnum().getId();
                    // Skipped global texts, and those with no option list, add no rows.
                    if (!model.isIs_skip() && model.getTemplateGlobalTextOptionsList() != null && !model.getTemplateGlobalTextOptionsList().isEmpty()) {
                        for (Template_Global_Text_Options selectedOption : model.getSelectedOptionsList()) {
                            // Looks up the selected option in the view model's full option list by
                            // server id when it is non-null and non-zero, otherwise by local row
                            // id.
                            Optional<Template_Global_Text_Options> templateGlobalTextOptions = StreamSupport.stream(model.getTemplateGlobalTextOptionsList()).filter(option -> selectedOption.getTemplate_global_text_option_id() != null && selectedOption.getTemplate_global_text_option_id() != 0 ? option.getTemplate_global_text_option_id().equals(selectedOption.getTemplate_global_text_option_id()) : option.getId().equals(selectedOption.getId())).findFirst();

                            if (templateGlobalTextOptions.isPresent()) {
                                Template_Global_Text_Options templateGlobalTextOption = templateGlobalTextOptions.get();
                                // For an option the server has not yet assigned an id, the stored
                                // copy is read back through TemplateGlobalTextOptionDbManager, and
                                // that record supplies the ids saved below.
                                if (templateGlobalTextOptions.get().getTemplate_global_text_option_id() == 0) {
                                    TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(databaseManager);
                                    templateGlobalTextOption = templateGlobalTextOptionDbManager.getTemplateGlobalTextOptionsByTemplateGlobalTextOptions(templateGlobalTextOptions.get());
                                }
                                // New unsynced row: null local id, server id 0, both local and
                                // server comment ids, is_deleted 0, is_modified 1, and the
                                // option's local id as option app id. The date fields are empty
                                // strings.
                                itemCommentGlobalTextSelectedOptions = new Item_Comment_Global_Text_Selected_Options(
                                        null,
                                        0L,
                                        itemComment.getId(),
                                        itemComment.getItem_comment_id(),
                                        templateGlobalTextOption.getTemplate_global_text_id(),
                                        templateGlobalTextOption.getTemplate_global_text_option_id(),
                                        replacementType,
                                        "",
                                        userId,
                                        "",
                                        userId,
                                        0,
                                        1,
                                        templateGlobalTextOption.getId()
                                );

                                itemCommentGlobalTextSelectedOptionsList.add(itemCommentGlobalTextSelectedOptions);
                            }
                        }
                    }
                }
            }

            databaseManager.openWritableDb();
            // Nothing is written, and the entity list is not touched, when no selected option was
            // found.
            if (!itemCommentGlobalTextSelectedOptionsList.isEmpty()) {
                databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().insertInTx(itemCommentGlobalTextSelectedOptionsList);
                EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
                // After inserting, calls updateEntity on EntityListDbManager with this table's
                // enum value.
                entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options);
            }
        }
    }

    /**
     * Brings a comment's saved selections in line with the view models. It revives or updates rows
     * for options still selected, inserts rows for newly selected ones, and deletes live rows
     * whose option is no longer selected anywhere in the list.
     */
    public synchronized void updateItemCommentMasterGlobalTextSelectedOptions(List<TemplateGlobalTextViewModel> templateGlobalTextViewModelList, Item_Comment itemComment) {

        if (templateGlobalTextViewModelList != null && !templateGlobalTextViewModelList.isEmpty()) {
            long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            List<Item_Comment_Global_Text_Selected_Options> insertItemCommentGlobalTextSelectedOptionsList = new ArrayList<>();
            List<Item_Comment_Global_Text_Selected_Options> updateItemCommentGlobalTextSelectedOptionsList = new ArrayList<>();
            List<Template_Global_Text_Options> selectedOptions = new ArrayList<>();
            List<Item_Comment_Global_Text_Selected_Options> storeUnusedItems;

            // Includes soft-deleted rows, so reselecting a previously removed option updates its
            // old row instead of creating a second one.
            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = getItemCommentGlobalTextSelectedOptionsByItemComment(itemComment);
            for (TemplateGlobalTextViewModel templateGlobalTextViewModel : templateGlobalTextViewModelList) {
                if (templateGlobalTextViewModel != null) {
                    int replacementType = templateGlobalTextViewModel.getReplaceTextTypeEnum().getId();
                    if (!templateGlobalTextViewModel.isIs_skip() && templateGlobalTextViewModel.getTemplateGlobalTextOptionsList() != null && !templateGlobalTextViewModel.getTemplateGlobalTextOptionsList().isEmpty()) {
                        List<Template_Global_Text_Options> selectedOptionList = templateGlobalTextViewModel.getSelectedOptionsList();
                        // Collects the selections from every non-skipped global text; only these
                        // count as kept in the unused-row check below.
                        selectedOptions.addAll(selectedOptionList);

                        for (Template_Global_Text_Options selectedOption : selectedOptionList) {
                            Optional<Template_Global_Text_Options> templateGlobalTextOptions = StreamSupport.stream(templateGlobalTextViewModel.getTemplateGlobalTextOptionsList()).filter(option -> selectedOption.getTemplate_global_text_option_id() != null && selectedOption.getTemplate_global_text_option_id() != 0 ? option.getTemplate_global_text_option_id().equals(selectedOption.getTemplate_global_text_option_id()) : option.getId().equals(selectedOption.getId())).findFirst();

                            if (templateGlobalTextOptions.isPresent()) {
                                // Looks for this comment's existing row for the option, by option
                                // server id when set, otherwise by option app id against the
                                // option's local id.
                                Optional<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsOptional = StreamSupport.stream(itemCommentGlobalTextSelectedOptionsList).filter(option -> templateGlobalTextOptions.get().getTemplate_global_text_option_id() != null && templateGlobalTextOptions.get().getTemplate_global_text_option_id() != 0 ? option.getTemplate_global_text_option_id().equals(templateGlobalTextOptions.get().getTemplate_global_text_option_id()) : option.getTemplate_global_text_option_app_id().equals(templateGlobalTextOptions.get().getId())).findFirst();
                                if (itemCommentGlobalTextSelectedOptionsOptional.isPresent()) {
                                    // setUpdateOption clears is_deleted, sets is_modified and
                                    // applies the current replacement type.
                                    updateItemCommentGlobalTextSelectedOptionsList.add(setUpdateOption(itemCommentGlobalTextSelectedOptionsOptional.get(), itemComment, replacementType));
                                } else {
                                    Template_Global_Text_Options templateGlobalTextOption = templateGlobalTextOptions.get();
                                    // An option without a server id is re-read through
                                    // TemplateGlobalTextOptionDbManager before the insert, as in
                                    // addSelectedItemCommentGlobalTextSelectedOptions.
                                    if (templateGlobalTextOptions.get().getTemplate_global_text_option_id() == 0) {
                                        TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(databaseManager);
                                        templateGlobalTextOption = templateGlobalTextOptionDbManager.getTemplateGlobalTextOptionsByTemplateGlobalTextOptions(templateGlobalTextOptions.get());

                                    }
                                    insertItemCommentGlobalTextSelectedOptionsList.add(setInsertOption(templateGlobalTextOption, itemComment, replacementType, userId));
                                }
                            }
                        }
                    }
                }
            }

            // This query runs before the inserts and updates below are written, so it only sees
            // rows already stored. Rows of global texts that are skipped or have no options are
            // not in selectedOptions, so they count as unused and are deleted.
            storeUnusedItems = getItemCommentGlobalTextSelectedOptionNotInSelectedOption(selectedOptions, itemComment);

            // Each unused row is removed or flagged through
            // manageDeleteItemCommentGlobalTextSelectedOptionsOffline.
            deleteData(storeUnusedItems);

            // Inserts and updates are written as two separate greenDAO transactions after the
            // deletes.
            databaseManager.openWritableDb();
            if (!insertItemCommentGlobalTextSelectedOptionsList.isEmpty()) {
                databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().insertInTx(insertItemCommentGlobalTextSelectedOptionsList);
            }

            if (!updateItemCommentGlobalTextSelectedOptionsList.isEmpty()) {
                databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().updateInTx(updateItemCommentGlobalTextSelectedOptionsList);
            }
            // Unlike the add method, the entity list is updated even when nothing was inserted or
            // updated.
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options);
        }
    }

    /**
     * Rebuilds an existing row for an update. It keeps its local and server ids, template ids,
     * option app id and audit fields, points it at the given comment's local and server ids, and
     * sets the replacement type. is_deleted is reset to 0 and is_modified to 1, so a soft-deleted
     * row comes back and is queued for upload.
     */
    public Item_Comment_Global_Text_Selected_Options setUpdateOption(Item_Comment_Global_Text_Selected_Options data, Item_Comment itemComment, int replacementType) {
        return new Item_Comment_Global_Text_Selected_Options(
                data.getId(),
                data.getItem_comment_global_text_selected_option_id(),
                itemComment.getId(),
                itemComment.getItem_comment_id(),
                data.getTemplate_global_text_id(),
                data.getTemplate_global_text_option_id(),
                replacementType,
                data.getCreate_date(),
                data.getCreated_by(),
                data.getLast_update_date(),
                data.getLast_updated_by(),
                0,
                1,
                data.getTemplate_global_text_option_app_id()
        );
    }

    /**
     * New unsynced row for a template option chosen on the comment. The option's local id becomes
     * the option app id so it can be matched before the option has a server id.
     */
    public Item_Comment_Global_Text_Selected_Options setInsertOption(Template_Global_Text_Options data, Item_Comment itemComment, int replacementType, long userId) {
        return new Item_Comment_Global_Text_Selected_Options(
                null,
                0L,
                itemComment.getId(),
                itemComment.getItem_comment_id(),
                data.getTemplate_global_text_id(),
                data.getTemplate_global_text_option_id(),
                replacementType,
                "",
                userId,
                "",
                userId,
                0,
                1,
                data.getId()
        );
    }

    /**
     * Null or empty lists do nothing. Each row is handled on its own, so a writable open and an
     * entity-list update happen once per row.
     */
    public void deleteData(List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList) {
        if (itemCommentGlobalTextSelectedOptionsList != null && !itemCommentGlobalTextSelectedOptionsList.isEmpty()) {
            for (Item_Comment_Global_Text_Selected_Options itemCommentGlobalTextSelectedOptions : itemCommentGlobalTextSelectedOptionsList) {
                manageDeleteItemCommentGlobalTextSelectedOptionsOffline(itemCommentGlobalTextSelectedOptions);
            }
        }
    }

    /**
     * Removes one selection in the way the sync needs.
     */
    public void manageDeleteItemCommentGlobalTextSelectedOptionsOffline(Item_Comment_Global_Text_Selected_Options itemCommentGlobalTextSelectedOptions) {

        databaseManager.openWritableDb();
        // A row with server id 0 never reached the server, so it is deleted outright.
        if (itemCommentGlobalTextSelectedOptions.getItem_comment_global_text_selected_option_id() == 0) {
            databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().delete(itemCommentGlobalTextSelectedOptions);
        } else {
            // A synced row is kept, flagged deleted and modified, so the deletion is uploaded on
            // the next sync.
            itemCommentGlobalTextSelectedOptions.setIs_deleted(1);
            itemCommentGlobalTextSelectedOptions.setIs_modified(1);
            databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().update(itemCommentGlobalTextSelectedOptions);
        }

        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options);
    }


    /**
     * Copies the current comment's live selections onto the global comment. A matching row on the
     * global comment is updated with the current replacement type, a missing one is inserted, and
     * live global rows with options the current comment lacks are deleted. Afterwards the global
     * comment carries the same options as the current one.
     */
    public void updateRoomByRoomItemCommentMasterGlobalTextSelectedOptions(Item_Comment currentItemComment, Item_Comment globalItemComment) {

        long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        List<Item_Comment_Global_Text_Selected_Options> insertItemCommentGlobalTextSelectedOptionsList = new ArrayList<>();
        List<Item_Comment_Global_Text_Selected_Options> updateItemCommentGlobalTextSelectedOptionsList = new ArrayList<>();
        List<Long> selectedOptionId = new ArrayList<>();
        List<Long> selectedOptionAppId = new ArrayList<>();

        // Only live rows of the source comment are copied.
        List<Item_Comment_Global_Text_Selected_Options> currentItemCommentGlobalTextSelectedOptionsList = getItemCommentGlobalTextSelectedOptionsByItemCommentAndIsDeleted(currentItemComment);
        List<Item_Comment_Global_Text_Selected_Options> globalItemCommentGlobalTextSelectedOptionsList = getItemCommentGlobalTextSelectedOptionsByItemComment(globalItemComment);

        for (Item_Comment_Global_Text_Selected_Options currentItem : currentItemCommentGlobalTextSelectedOptionsList) {
            // A row of the global comment matches when it has the same global text and the same
            // option, by server id when it has one, otherwise by local option app id. The global
            // list includes deleted rows, so a match is revived by setUpdateOption with the current
            // row's replacement type.
            Optional<Item_Comment_Global_Text_Selected_Options> globalItemCommentGlobalTextSelectedOptions = StreamSupport.stream(globalItemCommentGlobalTextSelectedOptionsList).filter(option -> option.getTemplate_global_text_id().equals(currentItem.getTemplate_global_text_id()) && (currentItem.getTemplate_global_text_option_id() != null && currentItem.getTemplate_global_text_option_id() != 0 ? option.getTemplate_global_text_option_id().equals(currentItem.getTemplate_global_text_option_id()) : option.getTemplate_global_text_option_app_id().equals(currentItem.getTemplate_global_text_option_app_id()))).findFirst();

            if (globalItemCommentGlobalTextSelectedOptions.isPresent()) {
                updateItemCommentGlobalTextSelectedOptionsList.add(setUpdateOption(globalItemCommentGlobalTextSelectedOptions.get(), globalItemComment, currentItem.getReplacement_type()));
            } else {
                insertItemCommentGlobalTextSelectedOptionsList.add(setInsertOption(currentItem, globalItemComment, userId));
            }
            // Each copied option is recorded by server id when it has one, otherwise by option app
            // id, for the unused-row query below.
            if (currentItem.getTemplate_global_text_option_id() != null && currentItem.getTemplate_global_text_option_id() != 0) {
                selectedOptionId.add(currentItem.getTemplate_global_text_option_id());
            } else {
                selectedOptionAppId.add(currentItem.getTemplate_global_text_option_app_id());
            }
        }
        // For example, a current comment holding options 7 (synced) and app id 3 (unsynced) keeps
        // the global rows for those two and returns every other live global row for deletion.
        List<Item_Comment_Global_Text_Selected_Options> storeUnusedItems = getItemCommentGlobalTextSelectedOptionNotInSelectedOptionId(selectedOptionId, selectedOptionAppId, globalItemComment);

        // Deletes run before the inserts and updates are written, the same order as
        // updateItemCommentMasterGlobalTextSelectedOptions.
        deleteData(storeUnusedItems);

        databaseManager.openWritableDb();
        if (!insertItemCommentGlobalTextSelectedOptionsList.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().insertInTx(insertItemCommentGlobalTextSelectedOptionsList);
        }

        if (!updateItemCommentGlobalTextSelectedOptionsList.isEmpty()) {
            databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().updateInTx(updateItemCommentGlobalTextSelectedOptionsList);
        }

        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options);
    }

    /**
     * Copies one row onto another comment as a new unsynced row. It keeps the template ids,
     * replacement type and option app id, and credits the given user as creator and updater.
     */
    public Item_Comment_Global_Text_Selected_Options setInsertOption(Item_Comment_Global_Text_Selected_Options data, Item_Comment itemComment, long userId) {
        return new Item_Comment_Global_Text_Selected_Options(
                null,
                0L,
                itemComment.getId(),
                itemComment.getItem_comment_id(),
                data.getTemplate_global_text_id(),
                data.getTemplate_global_text_option_id(),
                data.getReplacement_type(),
                "",
                userId,
                "",
                userId,
                0,
                1,
                data.getTemplate_global_text_option_app_id()
        );
    }

    /**
     * Once a comment gets its server id, writes that id into every row linked by the comment's
     * local id, so later lookups by server id find them. is_modified is left as it was.
     */
    public void updateItemCommentId(Item_Comment itemComment) {
        try {
            databaseManager.openWritableDb();
            // in with a single value matches the one local id, the same as an equality test.
            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptions = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Item_comment_app_id.in(itemComment.getId())).list();

            if (itemCommentGlobalTextSelectedOptions != null && !itemCommentGlobalTextSelectedOptions.isEmpty()) {
                for (Item_Comment_Global_Text_Selected_Options item_comment_global_text_selected_options : itemCommentGlobalTextSelectedOptions) {
                    item_comment_global_text_selected_options.setItem_comment_id(itemComment.getItem_comment_id());
                }
                // All changed rows are saved in one transaction; failures are printed and
                // swallowed.
                databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().updateInTx(itemCommentGlobalTextSelectedOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once a template option gets its server id, writes it into every row that refers to that
     * option by local id, so later matches on option server id succeed.
     */
    public void updateTemplateGlobalTextOptionId(Template_Global_Text_Options templateGlobalTextOptions) {
        try {
            databaseManager.openWritableDb();
            // Selects rows whose option app id equals the option's local row id.
            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptions = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_option_app_id.in(templateGlobalTextOptions.getId())).list();

            if (itemCommentGlobalTextSelectedOptions != null && !itemCommentGlobalTextSelectedOptions.isEmpty()) {
                for (Item_Comment_Global_Text_Selected_Options item_comment_global_text_selected_options : itemCommentGlobalTextSelectedOptions) {
                    item_comment_global_text_selected_options.setTemplate_global_text_option_id(templateGlobalTextOptions.getTemplate_global_text_option_id());
                }
                databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().updateInTx(itemCommentGlobalTextSelectedOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes back the server's copy of rows that were uploaded. Each model carries the local id it
     * came from, so the update targets that row. Because setItemCommentGlobalTextSelectedOptions
     * sets is_modified to 0, the rows leave the pending-upload set.
     */
    public void updateSyncedItemCommentGlobalTextSelectedOptions(List<ItemCommentGlobalTextSelectedOptionsModel> itemCommentGlobalTextSelectedOptionsModelList) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (itemCommentGlobalTextSelectedOptionsModelList != null && !itemCommentGlobalTextSelectedOptionsModelList.isEmpty()) {
                for (ItemCommentGlobalTextSelectedOptionsModel itemCommentGlobalTextSelectedOptionsModel : itemCommentGlobalTextSelectedOptionsModelList) {
                    // The model's item_comment_global_text_selected_option_app_id is used as the
                    // local primary key of the updated row.
                    itemCommentGlobalTextSelectedOptionsList.add(setItemCommentGlobalTextSelectedOptions(itemCommentGlobalTextSelectedOptionsModel, itemCommentGlobalTextSelectedOptionsModel.item_comment_global_text_selected_option_app_id));
                }
                // The whole batch is one transaction; a null or empty list writes nothing.
                databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().updateInTx(itemCommentGlobalTextSelectedOptionsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All rows still waiting for upload, across every comment. Returns null if the query throws.
     */
    public List<Item_Comment_Global_Text_Selected_Options> getModifiedItemCommentGlobalTextSelectedOptions() {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            databaseManager.openReadableDb();
            itemCommentGlobalTextSelectedOptionsList = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }

    /**
     * Counts rows waiting for upload with the same filter. Returns 0 if the query throws, which
     * looks the same as having none.
     */
    public long getModifiedItemCommentGlobalTextSelectedOptionsCount() {
        try {
            return databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder().where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Rows waiting for upload, limited to one comment when one is given. With a null comment, all
     * modified rows are returned.
     */
    public List<Item_Comment_Global_Text_Selected_Options> getModifiedItemCommentGlobalTextSelectedOptionsByItemComment(Item_Comment itemComment) {
        List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = null;

        try {
            databaseManager.openReadableDb();
            Pair<Property, Long> keyToMatchRecord = null;
            // The comment filter is only added when a comment was passed.
            if (itemComment != null) {
                keyToMatchRecord = getKeyToMatchRecord(itemComment);
            }
            QueryBuilder<Item_Comment_Global_Text_Selected_Options> queryBuilder = databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().queryBuilder();
            if (keyToMatchRecord != null) {
                queryBuilder.where(keyToMatchRecord.first.eq(keyToMatchRecord.second));
            }

            // greenDAO joins successive where calls with AND, so this filter narrows the comment
            // match rather than replacing it.
            queryBuilder.where(Item_Comment_Global_Text_Selected_OptionsDao.Properties.Is_modified.eq(1));
            itemCommentGlobalTextSelectedOptionsList = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCommentGlobalTextSelectedOptionsList;
    }

    /**
     * Duplicates a comment's live selections onto a newly created comment as new unsynced rows
     * flagged modified. The source rows are left unchanged.
     */
    public synchronized void insertCopiedItemCommentGlobalTextSelectedOptions(Item_Comment copiedItemComment, Item_Comment newItemComment) {

        // Only live rows are copied, so the is_deleted value passed below is always 0.
        List<Item_Comment_Global_Text_Selected_Options> currentItemCommentGlobalTextSelectedOptionsList = getItemCommentGlobalTextSelectedOptionsByItemCommentAndIsDeleted(copiedItemComment);
        if (currentItemCommentGlobalTextSelectedOptionsList != null && !currentItemCommentGlobalTextSelectedOptionsList.isEmpty()) {
            Item_Comment_Global_Text_Selected_Options itemCommentGlobalTextSelectedOptions;
            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = new ArrayList<>();
            for (Item_Comment_Global_Text_Selected_Options currentItem : currentItemCommentGlobalTextSelectedOptionsList) {
                // New local row with server id 0. It keeps the source's template ids, replacement
                // type, option app id, and its created_by and last_updated_by. The dates are empty
                // strings.
                itemCommentGlobalTextSelectedOptions = new Item_Comment_Global_Text_Selected_Options(
                        null,
                        0L,
                        newItemComment.getId(),
                        newItemComment.getItem_comment_id(),
                        currentItem.getTemplate_global_text_id(),
                        currentItem.getTemplate_global_text_option_id(),
                        currentItem.getReplacement_type(),
                        "",
                        currentItem.getCreated_by(),
                        "",
                        currentItem.getLast_updated_by(),
                        currentItem.getIs_deleted(),
                        1,
                        currentItem.getTemplate_global_text_option_app_id()
                );

                itemCommentGlobalTextSelectedOptionsList.add(itemCommentGlobalTextSelectedOptions);
            }

            databaseManager.openWritableDb();
            // All copies go in one transaction, and the entity list is updated only when there was
            // something to copy.
            databaseManager.daoSession.getItem_Comment_Global_Text_Selected_OptionsDao().insertInTx(itemCommentGlobalTextSelectedOptionsList);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options);
        }
    }
}
