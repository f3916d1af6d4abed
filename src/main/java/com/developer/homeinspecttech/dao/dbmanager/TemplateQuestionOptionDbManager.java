/*
 * Keeps the local question-option table in step with option lists from the server and with options
 * added on the device, using the shared DatabaseManager's DAO session in every method. The bulk
 * sync path dedupes incoming models by server option id and loads the stored options for the given
 * questions. It then splits the models into inserts and updates, skips rows flagged as modified on
 * the device, and can delete stale rows first. Single-row lookups match by server id, or by local
 * primary key when the server id is 0, which is how options created offline are found again. The
 * is_modified flag is set by offline edits, and the last two methods read it.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Question_OptionsDao;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.TemplateQuestionOptionsModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class TemplateQuestionOptionDbManager {
    private final DatabaseManager databaseManager;
    /**
     * Held on each manager object rather than statically; filled by getInstance.
     */
    private TemplateQuestionOptionDbManager mInstance = null;

    public TemplateQuestionOptionDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the cached manager on the first call on this object; later calls return it and
     * ignore their argument.
     */
    synchronized public TemplateQuestionOptionDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateQuestionOptionDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Copies the server model into an entity with the given local primary key: null for rows to
     * insert, an existing key for rows to overwrite. The two trailing arguments are always 0 here,
     * where the offline insert passes the library flag and 1.
     */
    private Template_Question_Options setInspectionQuestionOptionFromApi(TemplateQuestionOptionsModel inspectionQuestionOptions, Long id) {
        return new Template_Question_Options(id, inspectionQuestionOptions.template_question_options_id, inspectionQuestionOptions.template_questions_id, inspectionQuestionOptions.option_text, inspectionQuestionOptions.sort_order, inspectionQuestionOptions.is_set, inspectionQuestionOptions.is_deleted, 0, 0);
    }

    synchronized public List<Template_Question_Options> getInspectionQuestionOptionByQuestionId(List<Long> templateQuestionId) {
        try {
            Template_Question_OptionsDao template_Question_OptionsDao = databaseManager.daoSession.getTemplate_Question_OptionsDao();
            // Clears the DAO's identity cache so the query builds fresh entities instead of
            // handing back cached objects that may have been changed in memory.
            template_Question_OptionsDao.detachAll();
            QueryBuilder<Template_Question_Options> queryBuilder = template_Question_OptionsDao.queryBuilder();
            // The IN clause is built as raw SQL by joining the ids with commas; for example, ids
            // [4, 9] give "<column> IN (4,9)".
            queryBuilder.where(new WhereCondition.StringCondition(Template_Question_OptionsDao.Properties.Template_questions_id.columnName + " IN (" + TextUtils.join(",", templateQuestionId) + ")"));
            queryBuilder.orderAsc(Template_Question_OptionsDao.Properties.Sort_order);
            return queryBuilder.list();
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    synchronized public Template_Question_Options getTemplateQuestionByTemplateQuestionOption(Template_Question_Options templateQuestionOptions) {
        try {
            databaseManager.openReadableDb();
            // Server id 0 means the option was never synced, so the local key is matched instead;
            // for example, server id 0 with local id 17 queries Id = 17, while server id 305
            // queries the server-id column for 305.
            Pair<Property, Long> keyToMatchRecord = getKeyToMatchRecord(templateQuestionOptions);
            List<Template_Question_Options> templateQuestionOptionsList = null;
            if (keyToMatchRecord.first != null)
                templateQuestionOptionsList = databaseManager.daoSession.getTemplate_Question_OptionsDao().queryBuilder().where(keyToMatchRecord.first.eq(keyToMatchRecord.second)).list();
            // Returns the first match, or null when nothing matches or an exception was printed.
            if (templateQuestionOptionsList != null && !templateQuestionOptionsList.isEmpty())
                return templateQuestionOptionsList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Template_Question_Options templateQuestionOptions) {
        return templateQuestionOptions.getTemplate_question_options_id() == 0 ? new Pair<>(Template_Question_OptionsDao.Properties.Id, templateQuestionOptions.getId()) : new Pair<>(Template_Question_OptionsDao.Properties.Template_question_options_id, templateQuestionOptions.getTemplate_question_options_id());
    }

    synchronized public void bulkInsertOrUpdateTemplateQuestionOption(List<TemplateQuestionOptionsModel> inspectionQuestionOptionsModel, List<Long> templateQuestionIds, boolean performDelete) {
        List<Template_Question_Options> updateTemplateQuestionOptionsList = new ArrayList<>();
        List<Template_Question_Options> insertTemplateQuestionOptionsList = new ArrayList<>();
        List<Long> templateQuestionOptionIds = new ArrayList<>();
        if (inspectionQuestionOptionsModel != null && !inspectionQuestionOptionsModel.isEmpty()) {
            // Deduped by server option id before matching, so each id is queued at most once.
            List<TemplateQuestionOptionsModel> copyOfInspectionQuestionOptionsModel = removeDuplicateRecord(inspectionQuestionOptionsModel);
            // Stored options for all given questions, loaded once and then searched in memory for
            // each incoming model.
            List<Template_Question_Options> templateQuestionOptions = getInspectionQuestionOptionByQuestionId(templateQuestionIds);
            for (TemplateQuestionOptionsModel inspectionQuestionOptions : copyOfInspectionQuestionOptionsModel) {
                // Matches on server id only, so a stored row created offline with server id 0
                // matches only a model that also carries 0.
                Optional<Template_Question_Options> optionalTemplateQuestionOptions = StreamSupport.stream(templateQuestionOptions).filter(f -> f.getTemplate_question_options_id() == inspectionQuestionOptions.template_question_options_id).findFirst();
                if (optionalTemplateQuestionOptions.isPresent()) {
                    // A row modified on the device gets no update, so device edits are not
                    // overwritten. Its id is still recorded below, so the row is also listed among
                    // the kept ids for the delete step.
                    if (optionalTemplateQuestionOptions.get().getIs_modified() == 0)
                        updateTemplateQuestionOptionsList.add(setInspectionQuestionOptionFromApi(inspectionQuestionOptions, optionalTemplateQuestionOptions.get().getId()));
                } else {
                    // No stored row has this server id, so a new row is built with a null key for
                    // insertion.
                    Template_Question_Options Template_Question_Options = setInspectionQuestionOptionFromApi(inspectionQuestionOptions, null);
                    insertTemplateQuestionOptionsList.add(Template_Question_Options);
                }
                templateQuestionOptionIds.add(inspectionQuestionOptions.template_question_options_id);
            }
        }
        if (performDelete) {
            // Receives the server ids just recorded, the question ids and the value 0, with the
            // three matching columns; with a null or empty model list, the id list passed here is
            // empty.
            databaseManager.bulkDeleteNotINIsModify(Template_Question_Options.class, templateQuestionOptionIds, templateQuestionIds, 0, Template_Question_OptionsDao.Properties.Template_question_options_id, Template_Question_OptionsDao.Properties.Template_questions_id, Template_Question_OptionsDao.Properties.Is_modified);
        }
        if (!insertTemplateQuestionOptionsList.isEmpty()) {
            // The flag is true for the insert batch and false for the update batch below.
            databaseManager.bulkInsertOrUpdate(insertTemplateQuestionOptionsList, Template_Question_Options.class, true);
        }
        if (!updateTemplateQuestionOptionsList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateTemplateQuestionOptionsList, Template_Question_Options.class, false);
        }
    }


    synchronized private List<TemplateQuestionOptionsModel> removeDuplicateRecord(List<TemplateQuestionOptionsModel> inspectionQuestionOptionsModel) {
        // Entries with the same option id compare as equal, so the set drops them
        Set<TemplateQuestionOptionsModel> set = new TreeSet<>((o1, o2) -> Long.compare(o1.template_question_options_id, o2.template_question_options_id));

        // addAll keeps the first model for each id and ignores later ones, and the result comes
        // out ordered by id; for example, ids [5, 3, 5] give [3, 5], holding the first 5.
        set.addAll(inspectionQuestionOptionsModel);

        return new ArrayList<>(set);
    }

    public void updateTemplateQuestionOption(List<Template_Question_Options> templateQuestionOptionsList) {
        if (templateQuestionOptionsList != null && !templateQuestionOptionsList.isEmpty()) {
            //for update server id
            databaseManager.openWritableDb();
            for (Template_Question_Options newQuestionOptions : templateQuestionOptionsList) {
                // Finds the stored row by server id, or by local key when the given entity's
                // server id is 0.
                Template_Question_Options dbQuestionOptions = getTemplateQuestionByTemplateQuestionOption(newQuestionOptions);
                if (dbQuestionOptions != null) {
                    // Copies the stored server id and library flag onto the entity before it is
                    // written; entities with no stored match are still written as passed in.
                    newQuestionOptions.setTemplate_question_options_id(dbQuestionOptions.getTemplate_question_options_id());
                    newQuestionOptions.setIs_include_in_library(dbQuestionOptions.getIs_include_in_library());
                }
            }
            // Writes every entity in the list in one transaction, keyed by primary key.
            databaseManager.daoSession.getTemplate_Question_OptionsDao().updateInTx(templateQuestionOptionsList);
            new EntityListDbManager(databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Template_Question_Options);
        }
    }

    public void addNewTemplateQuestionOptionOffline(String optionText, boolean is_include_in_library, int sort_order, Template_Questions templateQuestions) {
        if (templateQuestions != null) {
            // New offline option, in the same argument order as
            // setInspectionQuestionOptionFromApi: null local key, server id 0 (so later lookups
            // fall back to the local key), the given sort order plus 1, is_set 1 and is_deleted 0.
            Template_Question_Options templateQuestionOptions = new Template_Question_Options(null, 0L, templateQuestions.getTemplate_questions_id(), optionText, sort_order + 1, 1, 0, DataTypeUtil.getInstance().booleanToInt(is_include_in_library), 1);
            // Reloads the question so its stored selection format is the one checked.
            Template_Questions questions = new TemplateQuestionDbManager(this.databaseManager).getTemplateQuestionsByTemplateQuestion(templateQuestions);
            // For dropdown and radio-button questions, the new option, which is inserted set,
            // becomes the only set one. For example, stored option A (set) and option B (unset)
            // leave A unset and marked modified, and B unchanged.
            if (questions != null && (questions.getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.dropdown.getId() || questions.getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.radioButton.getId())) {
                List<Template_Question_Options> templateQuestionOptionsList = getInspectionQuestionOptionByQuestionId(Collections.singletonList(questions.getTemplate_questions_id()));
                if (templateQuestionOptionsList != null && !templateQuestionOptionsList.isEmpty()) {
                    for (Template_Question_Options tqo : templateQuestionOptionsList) {
                        if (tqo.getIs_set() == 1) {
                            tqo.setIs_set(0);
                            tqo.setIs_modified(1);
                        }
                    }
                    // The whole list is saved, including options that were left unchanged.
                    databaseManager.bulkInsertOrUpdate(templateQuestionOptionsList, Template_Question_Options.class, false);
                }
            }
            this.databaseManager.openWritableDb();
            this.databaseManager.daoSession.getTemplate_Question_OptionsDao().insert(templateQuestionOptions);
            new EntityListDbManager(this.databaseManager).updateEntity(EnumConstant.entityPriorityEnum.Template_Question_Options);
        }
    }

    public void updateSyncedTemplateQuestionOption(List<TemplateQuestionOptionsModel> templateQuestionOptionsModelList) {
        List<Template_Question_Options> dbTemplateQuestionOptions = new ArrayList<>();
        if (templateQuestionOptionsModelList != null && !templateQuestionOptionsModelList.isEmpty()) {
            try {
                for (TemplateQuestionOptionsModel questionOptionsModel : templateQuestionOptionsModelList) {
                    // The model's app id is used as the local primary key, so each update
                    // overwrites, with the server's values, the device row that the model was sent
                    // from.
                    dbTemplateQuestionOptions.add(setInspectionQuestionOptionFromApi(questionOptionsModel, Long.valueOf(questionOptionsModel.template_question_options_app_id)));
                }
                databaseManager.daoSession.getTemplate_Question_OptionsDao().updateInTx(dbTemplateQuestionOptions);
            } catch (Exception e) {
                // Any failure, whether in building the list or in the update, is printed and the
                // method returns.
                e.printStackTrace();
            }
        }
    }

    synchronized public List<Template_Question_Options> getModifiedTemplateQuestionOptions() {
        List<Template_Question_Options> template_question_optionsList = null;
        try {
            databaseManager.openReadableDb();
            // Rows with is_modified 1; the result is null if the query throws.
            template_question_optionsList = databaseManager.daoSession.getTemplate_Question_OptionsDao().queryBuilder().where(Template_Question_OptionsDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return template_question_optionsList;
    }

    synchronized public long getModifiedTemplateQuestionOptionsCount() {
        try {
            // Same filter as above, but counted; failure gives 0, which cannot be told apart from
            // having no modified rows.
            return databaseManager.daoSession.getTemplate_Question_OptionsDao().queryBuilder().where(Template_Question_OptionsDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
