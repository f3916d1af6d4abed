/*
 * Keeps the local Item_Form_Controls table in step with server data and user edits, using greenDAO
 * through one shared DatabaseManager. It reads controls by template section item or by control id,
 * merges server batches into local rows, saves edits and lists rows waiting to upload.
 * bulkInsertOrUpdateItemFormControls removes duplicate ids from a batch and splits it into inserts
 * and updates. It can delete unmodified rows missing from the batch, then passes the batch's media
 * to ItemFormControlsMediaDbManager. The is_modified flag links these paths: updateItemFormControl
 * sets it, the merge leaves such rows alone, and the modified queries read them back.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_ControlsDao;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_MediaDao;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlAddMediaViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlMediaViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlQuestionViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlsViewModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsMediaModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsModel;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Each instance works only through the DatabaseManager passed to its constructor, and every helper
 * manager it creates is given that same DatabaseManager.
 */
public class ItemFormControlsDbManager {

    private final DatabaseManager databaseManager;

    public ItemFormControlsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    private ItemFormControlsDbManager mInstance = null;

    public synchronized ItemFormControlsDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ItemFormControlsDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps one server model onto a new entity without touching the database. ID is the local
     * primary key: pass an existing row's key so a later write replaces that row, or null for a
     * new row. The two fixed 0 arguments come between is_comment_enable and the skip flags, and
     * isSkip, isMediaLabelSkip and new_master_options are supplied by the caller because the
     * server model does not carry them.
     */
    private Item_Form_Controls setItemFormControlsFromApi(com.developer.homeinspecttech.model.report.ItemFormControlsModel itemFormControlsModel, Long ID, int isSkip, int isMediaLabelSkip, String new_master_options) {
        return new Item_Form_Controls(ID,
                itemFormControlsModel.item_form_control_id,
                itemFormControlsModel.selection_format_type_id,
                itemFormControlsModel.original_id,
                itemFormControlsModel.company_id,
                itemFormControlsModel.title,
                itemFormControlsModel.options,
                itemFormControlsModel.template_section_item_id,
                itemFormControlsModel.item_ans,
                itemFormControlsModel.created_date,
                itemFormControlsModel.created_by,
                itemFormControlsModel.update_date,
                itemFormControlsModel.updated_by,
                itemFormControlsModel.sort_order,
                itemFormControlsModel.is_deleted,
                itemFormControlsModel.is_comment_enable,
                0, 0,
                isSkip, isMediaLabelSkip, new_master_options);
    }
    /**
     * Returns every row whose template_section_item_id is in the list, deleted or not and in no
     * set order, so the merge can match incoming ids against all existing rows; returns null if
     * the query throws.
     */
    public synchronized List<Item_Form_Controls> getItemFormControlsByTemplateSectionItemId(List<Long> templateSectionItemIdList) {
        List<Item_Form_Controls> itemFormControlsList;
        try {
            databaseManager.openReadableDb();
            itemFormControlsList = databaseManager.daoSession.getItem_Form_ControlsDao().queryBuilder()
                    .where(Item_Form_ControlsDao.Properties.Template_section_item_id.in(templateSectionItemIdList))
                    .list();
        } catch (Exception e) {
            itemFormControlsList = null;
            e.printStackTrace();
        }
        return itemFormControlsList;
    }

    /**
     * Finds unmodified rows under the given section items whose control id is not among the given
     * ids; these are the rows a unique merge removes. The two id lists are joined into raw SQL
     * text, for example ids [4,7] give "item_form_control_id NOT IN (4,7)", and all three
     * conditions must hold. Returns null on any exception.
     */
    public synchronized List<Item_Form_Controls> getItemFormControlsNotInItemFormControlId(List<Long> ItemFormControlIdList, List<Long> templateSectionItemIdList) {
        List<Item_Form_Controls> itemFormControlsList;
        try {
            databaseManager.openReadableDb();
            itemFormControlsList = databaseManager.daoSession.getItem_Form_ControlsDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(Item_Form_ControlsDao.Properties.Item_form_control_id.columnName +
                                    " NOT IN (" + TextUtils.join(",", ItemFormControlIdList) + ")"),
                            new WhereCondition.StringCondition(Item_Form_ControlsDao.Properties.Template_section_item_id.columnName +
                                    " IN (" + TextUtils.join(",", templateSectionItemIdList) + ")"), Item_Form_ControlsDao.Properties.Is_modified.eq(0))
                    .list();
        } catch (Exception e) {
            itemFormControlsList = null;
            e.printStackTrace();
        }
        return itemFormControlsList;
    }

    /**
     * Unlike the list overload, this one drops rows with is_deleted set and sorts by sort_order,
     * which fixes the order of the cells built in getItemFormControlsDetails. Returns null on
     * error.
     */
    public synchronized List<Item_Form_Controls> getItemFormControlsByTemplateSectionItemId(long template_section_item_id) {
        List<Item_Form_Controls> itemFormControlsList;
        try {
            databaseManager.openReadableDb();
            itemFormControlsList = databaseManager.daoSession.getItem_Form_ControlsDao().queryBuilder()
                    .where(Item_Form_ControlsDao.Properties.Template_section_item_id.eq(template_section_item_id),
                            Item_Form_ControlsDao.Properties.Is_deleted.eq(0)).orderAsc(Item_Form_ControlsDao.Properties.Sort_order).list();
        } catch (Exception e) {
            itemFormControlsList = null;
            e.printStackTrace();
        }
        return itemFormControlsList;
    }

    /**
     * Returns the first non-deleted row with this control id, or null when there is none or the
     * query throws.
     */
    public synchronized Item_Form_Controls getItemFormControlsByItemFormControlId(final long item_form_control_id) {
        List<Item_Form_Controls> itemFormControlsList;
        try {
            databaseManager.openReadableDb();
            itemFormControlsList = databaseManager.daoSession.getItem_Form_ControlsDao().queryBuilder()
                    .where(Item_Form_ControlsDao.Properties.Item_form_control_id.eq(item_form_control_id),
                            Item_Form_ControlsDao.Properties.Is_deleted.eq(0)).list();
            if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
                return itemFormControlsList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Merges a server batch for the given section items. Incoming records are matched to local
     * rows by item_form_control_id: a match with is_modified 0 is rewritten from the server, a
     * match with local edits is left alone, and an unmatched record is inserted. When isUnique is
     * true, unmodified local rows whose ids are missing from the batch are deleted first. Media
     * from every record is then merged under the same rule.
     */
    public synchronized void bulkInsertOrUpdateItemFormControls(List<com.developer.homeinspecttech.model.report.ItemFormControlsModel> itemFormControlsModelList, List<Long> templateSectionItemId, boolean isUnique) {
        List<Item_Form_Controls> itemFormControlsForUpdate = new ArrayList<>();
        List<Item_Form_Controls> itemFormControlsForAdd = new ArrayList<>();
        List<Long> itemFormControlsIDList = new ArrayList<>();
        List<ItemFormControlsMediaModel> itemFormControlsMediaModelList = new ArrayList<>();
        if (itemFormControlsModelList != null && !itemFormControlsModelList.isEmpty()) {
            // Incoming records with the same control id would otherwise become two inserts or two
            // updates of one row.
            itemFormControlsModelList = removeDuplicateRecord(itemFormControlsModelList);
            List<Item_Form_Controls> itemFormControlsList = getItemFormControlsByTemplateSectionItemId(templateSectionItemId);
            // A failed lookup stops the whole merge, so nothing is deleted, written or passed on
            // to media.
            if (itemFormControlsList == null) return;
            for (com.developer.homeinspecttech.model.report.ItemFormControlsModel itemFormControlsModel : itemFormControlsModelList) {
                // Linear search of the local rows for each incoming record, so the cost grows with
                // batch size times row count.
                Optional<Item_Form_Controls> itemFormControlsOptional = StreamSupport.stream(itemFormControlsList)
                        .filter(it -> it.getItem_form_control_id() == itemFormControlsModel.item_form_control_id)
                        .findFirst();
                if (itemFormControlsOptional.isPresent()) {
                    // Locally modified controls keep their local values
                    if (itemFormControlsOptional.get().getIs_modified() == 0) {
                        // Reuses the local primary key so the write replaces the row, and keeps
                        // the local skip flags and new_master_options, which the server model does
                        // not carry.
                        itemFormControlsForUpdate.add(setItemFormControlsFromApi(itemFormControlsModel, itemFormControlsOptional.get().getId(), itemFormControlsOptional.get().getIs_skipped(), itemFormControlsOptional.get().getIs_media_label_skipped(), itemFormControlsOptional.get().getNew_master_options()));
                    }
                } else {
                    // New rows get a null key, both skip flags cleared and an empty
                    // new_master_options.
                    itemFormControlsForAdd.add(setItemFormControlsFromApi(itemFormControlsModel, null, 0, 0, ""));
                }
                // Each incoming id is recorded here, including ids of locally modified rows left
                // untouched above. This keeps those rows out of the unique delete, and the media
                // manager receives this same list.
                itemFormControlsIDList.add(itemFormControlsModel.item_form_control_id);

                if (itemFormControlsModel.item_form_controls_media != null && !itemFormControlsModel.item_form_controls_media.isEmpty()) {
                    itemFormControlsMediaModelList.addAll(itemFormControlsModel.item_form_controls_media);
                }
            }
        }
        // This also runs when the incoming list was null or empty; in that case the id list passed
        // on is empty.
        if (isUnique) {
            deleteData(getItemFormControlsNotInItemFormControlId(itemFormControlsIDList, templateSectionItemId));
        }
        // The third argument is true for new rows and false for rows that already have a local
        // key.
        if (!itemFormControlsForAdd.isEmpty())
            databaseManager.bulkInsertOrUpdate(itemFormControlsForAdd, Item_Form_Controls.class, true);
        if (!itemFormControlsForUpdate.isEmpty())
            databaseManager.bulkInsertOrUpdate(itemFormControlsForUpdate, Item_Form_Controls.class, false);

        // The media merge runs after the control rows are written and receives every control id in
        // the batch, so it can apply the same isUnique rule to media.
        ItemFormControlsMediaDbManager itemFormControlsMediaDbManager = new ItemFormControlsMediaDbManager(databaseManager);
        itemFormControlsMediaDbManager.bulkInsertOrUpdateItemFormControlsMedia(itemFormControlsMediaModelList, itemFormControlsIDList, isUnique);
    }

    // Keeps one record per item_form_control_id
    private synchronized List<com.developer.homeinspecttech.model.report.ItemFormControlsModel> removeDuplicateRecord(List<com.developer.homeinspecttech.model.report.ItemFormControlsModel> items) {
        // Orders by control id and treats equal ids as duplicates. TreeSet.addAll keeps the first
        // record it sees for each id, so ids [5,3,5] become [3,5], with the first 5 kept, and the
        // result comes back sorted by id.
        Set<com.developer.homeinspecttech.model.report.ItemFormControlsModel> set = new TreeSet<>((o1, o2) -> {
            if (o1.item_form_control_id == o2.item_form_control_id)
                return 0;
            return o1.item_form_control_id < o2.item_form_control_id ? -1 : 1;
        });
        set.addAll(items);
        return new ArrayList<>(set);
    }

    private void deleteData(List<Item_Form_Controls> deleteItemFormControls) {
        if (deleteItemFormControls != null && !deleteItemFormControls.isEmpty()) {
            // Takes the control ids of the rows to delete so their child media can be removed by
            // id before the control rows themselves.
            List<Long> list = StreamSupport.stream(deleteItemFormControls).map(Item_Form_Controls::getItem_form_control_id).collect(Collectors.toList());
            if (list != null && !list.isEmpty()) {
                // Passes these ids, the value 0 and the media table's control-id and is_modified
                // columns to bulkDeleteInIsModify. This runs before the control rows are deleted.
                databaseManager.bulkDeleteInIsModify(Item_Form_Controls_Media.class,
                        list,
                        0,
                        Item_Form_Controls_MediaDao.Properties.Item_form_control_id,
                        Item_Form_Controls_MediaDao.Properties.Is_modified);
                // The control rows are deleted only after the media call, and only when at least
                // one id was collected.
                databaseManager.bulkDelete(deleteItemFormControls, Item_Form_Controls.class);
            }
        }
    }

    /**
     * Writes the row as given, with no change to is_modified and no entity-list update. The edit
     * is therefore not listed by getModifiedItemFormControl and can be overwritten by the next
     * server merge.
     */
    public synchronized void updateItemFormControlInUnansweredFlow(Item_Form_Controls item_form_controls) {
        if (item_form_controls != null) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getItem_Form_ControlsDao().update(item_form_controls);
        }
    }

    public synchronized void updateItemFormControl(Item_Form_Controls item_form_controls) {
        if (item_form_controls != null) {
            databaseManager.openWritableDb();
            // Setting is_modified to 1 before the write makes the row appear in
            // getModifiedItemFormControl and the modified count, and stops
            // bulkInsertOrUpdateItemFormControls from overwriting it.
            item_form_controls.setIs_modified(1);
            databaseManager.daoSession.getItem_Form_ControlsDao().update(item_form_controls);
            // Records a change for the Item_Form_Controls entity type through EntityListDbManager
            // after the row is saved.
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Form_Controls);
        }
    }

    /**
     * Builds the display cells for one section item from its non-deleted controls, sorted by
     * sort_order. Each cell's position is the list size at the moment it is added, so positions
     * run 0, 1, 2 in order. Returns an empty list for a null item or when no rows are found.
     */
    public synchronized List<ItemFormControlsViewModel> getItemFormControlsDetails(Template_Section_Item templateSectionItem) {
        List<ItemFormControlsViewModel> itemFormControlsViewModelList = new ArrayList<>();
        if (templateSectionItem != null) {
            List<Item_Form_Controls> itemFormControlsList = getItemFormControlsByTemplateSectionItemId(templateSectionItem.getTemplate_section_item_id().longValue());
            if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
                for (Item_Form_Controls itemFormControls : itemFormControlsList) {
                    long selection_format_type_id = itemFormControls.getSelection_format_type_id();

                    // Every control except CheckboxWithoutOption starts with a question cell
                    // holding its title. CheckboxWithoutOption gets its own combined question cell
                    // in the last branch.
                    if (selection_format_type_id != EnumConstant.QuestionFormattedIdEnum.CheckboxWithoutOption.getId()) {
                        itemFormControlsViewModelList.add(new ItemFormControlQuestionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.Question, itemFormControls.getTitle(), itemFormControls, templateSectionItem));
                    }

                    if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.dropdown.getId()) {
                        if (itemFormControls.getOptions() != null && !itemFormControls.getOptions().isEmpty()) {
                            // The pattern also strips spaces around commas, so "Yes , No,N/A"
                            // becomes [Yes, No, N/A]. All dropdown options go into one cell, with
                            // no selection state computed here.
                            List<String> options = new ArrayList<String>(Arrays.asList(itemFormControls.getOptions().split("\\s*,\\s*")));
                            if (!options.isEmpty()) {
                                itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.Dropdown, options, itemFormControls, templateSectionItem));
                            }
                        }
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.radioButton.getId()) {
                        if (itemFormControls.getOptions() != null && !itemFormControls.getOptions().isEmpty()) {
                            List<String> options = new ArrayList<String>(Arrays.asList(itemFormControls.getOptions().split("\\s*,\\s*")));
                            List<String> options_answer = null;
                            if (itemFormControls.getItem_ans() != null && !itemFormControls.getItem_ans().isEmpty()) {
                                // Answers are split the same way as options. An option is checked
                                // only when it exactly matches one answer piece, so options "A, B,
                                // C" with answer "C,A" check A and C. Radio buttons and checkboxes
                                // each get one cell per option.
                                options_answer = new ArrayList<String>(Arrays.asList(itemFormControls.getItem_ans().split("\\s*,\\s*")));
                            }
                            if (!options.isEmpty()) {
                                for (int i = 0; i < options.size(); i++) {
                                    boolean isChecked = false;
                                    if (options_answer != null) {
                                        isChecked = options_answer.contains(options.get(i));
                                    }
                                    itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.RadioButton, options.get(i), isChecked, itemFormControls, templateSectionItem));
                                }
                            }
                        }
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.checkbox.getId()) {
                        if (itemFormControls.getOptions() != null && !itemFormControls.getOptions().isEmpty()) {
                            List<String> options = new ArrayList<String>(Arrays.asList(itemFormControls.getOptions().split("\\s*,\\s*")));
                            List<String> options_answer = null;
                            if (itemFormControls.getItem_ans() != null && !itemFormControls.getItem_ans().isEmpty()) {
                                options_answer = new ArrayList<String>(Arrays.asList(itemFormControls.getItem_ans().split("\\s*,\\s*")));
                            }
                            if (!options.isEmpty()) {
                                for (int i = 0; i < options.size(); i++) {
                                    boolean isChecked = false;
                                    if (options_answer != null) {
                                        isChecked = options_answer.contains(options.get(i));
                                    }
                                    itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.Checkbox, options.get(i), isChecked, itemFormControls, templateSectionItem));
                                }
                            }
                        }
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.TextField.getId()) {
                        itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.TextField, "", itemFormControls, templateSectionItem));
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.TextView.getId()) {
                        itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.TextView, "", itemFormControls, templateSectionItem));
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.NumberField.getId()) {
                        itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.NumberField, "", itemFormControls, templateSectionItem));
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.MediaPicker.getId()) {
                        ItemFormControlsMediaDbManager itemFormControlsMediaDbManager = new ItemFormControlsMediaDbManager(databaseManager);
                        List<Item_Form_Controls_Media> item_form_controls_mediaList = itemFormControlsMediaDbManager.getItemFormControlsMediaByItemFormControlId(itemFormControls.getItem_form_control_id());
                        // A media picker adds two neighbouring cells: an add-media cell titled
                        // from a string resource, then a list cell holding this control's stored
                        // media.
                        ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel = new ItemFormControlAddMediaViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.AddMedia, Globals.getContext().getString(R.string.text_images_videos), itemFormControls, null, templateSectionItem);
                        itemFormControlsViewModelList.add(itemFormControlAddMediaViewModel);
                        ItemFormControlMediaViewModel itemFormControlMediaViewModel = new ItemFormControlMediaViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.MediaList, itemFormControls, item_form_controls_mediaList, templateSectionItem);
                        itemFormControlsViewModelList.add(itemFormControlMediaViewModel);
                        // The add-media cell is linked to its list cell only after both are in the
                        // list, so the list cell's position is already set.
                        itemFormControlAddMediaViewModel.setItemFormControlMediaViewModel(itemFormControlMediaViewModel);
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.TextArea.getId()) {
                        itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.TextArea, "", itemFormControls, templateSectionItem));
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.SignaturePad.getId()) {
                        itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.SignaturePad, "", itemFormControls, templateSectionItem));
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId()) {
                        itemFormControlsViewModelList.add(new ItemFormControlOptionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.DateTimePicker, "", itemFormControls, templateSectionItem));
                    } else if (selection_format_type_id == EnumConstant.QuestionFormattedIdEnum.CheckboxWithoutOption.getId()) {
                        // Checked only when the stored answer is exactly "1". A null, empty or
                        // other answer such as "true" gives unchecked.
                        boolean isChecked = itemFormControls.getItem_ans() != null && !itemFormControls.getItem_ans().isEmpty() ? itemFormControls.getItem_ans().equals("1") : false;
                        itemFormControlsViewModelList.add(new ItemFormControlQuestionViewModel(itemFormControlsViewModelList.size(), true, ItemFormControlsViewModel.cellType.CheckboxWithoutOption, itemFormControls.getTitle(), itemFormControls, templateSectionItem, isChecked, EnumConstant.QuestionFormattedIdEnum.CheckboxWithoutOption));
                    }
                }
            }
        }
        return itemFormControlsViewModelList;
    }

    /**
     * Returns all rows with is_modified set to 1. When isCrated is true, a second where call adds
     * upload_required = 0, and greenDAO joins both conditions with AND. Returns null on error.
     */
    public synchronized List<Item_Form_Controls> getModifiedItemFormControl(boolean isCrated) {
        List<Item_Form_Controls> itemFormControlsList;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Item_Form_Controls> qb = databaseManager.daoSession.getItem_Form_ControlsDao().queryBuilder();
            qb.where(Item_Form_ControlsDao.Properties.Is_modified.eq(1));
            if (isCrated) {
                qb.where(Item_Form_ControlsDao.Properties.Upload_required.eq(0));
            }
            itemFormControlsList = qb.list();
        } catch (Exception e) {
            itemFormControlsList = null;
            e.printStackTrace();
        }
        return itemFormControlsList;
    }

    /**
     * Refreshes local rows after a sync from the returned server models, using one query per
     * model. Rows are matched by control id only, deleted or not, and models with no local row are
     * skipped. Each rewritten row keeps its key and skip flags, but new_master_options is set to
     * an empty string. The rows are saved in a single updateInTx call, and an exception drops all
     * collected updates.
     */
    public void updateSyncedItemFormControls(List<com.developer.homeinspecttech.model.report.ItemFormControlsModel> itemFormControlsModelList) {
        List<Item_Form_Controls> itemFormControlsList = new ArrayList<>();
        List<Item_Form_Controls> isSkipItemFormControls;
        try {
            databaseManager.openReadableDb();
            if (itemFormControlsModelList != null && !itemFormControlsModelList.isEmpty()) {
                for (com.developer.homeinspecttech.model.report.ItemFormControlsModel itemFormControlsModel : itemFormControlsModelList) {
                    isSkipItemFormControls = databaseManager.daoSession.getItem_Form_ControlsDao().queryBuilder()
                            .where(Item_Form_ControlsDao.Properties.Item_form_control_id.eq(itemFormControlsModel.item_form_control_id)).list();
                    if (isSkipItemFormControls != null && !isSkipItemFormControls.isEmpty()) {
                        itemFormControlsList.add(setItemFormControlsFromApi(itemFormControlsModel, isSkipItemFormControls.get(0).getId(), isSkipItemFormControls.get(0).getIs_skipped(), isSkipItemFormControls.get(0).getIs_media_label_skipped(), ""));
                    }
                }
                databaseManager.daoSession.getItem_Form_ControlsDao().updateInTx(itemFormControlsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows with is_modified set to 1 and returns 0 if the query throws.
     */
    public synchronized long getModifiedItemFormControlsCount() {
        long count = 0;
        try {
            count = databaseManager.daoSession.getItem_Form_ControlsDao().queryBuilder().where(Item_Form_ControlsDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
