/*
 * Keeps the local Template_Global_Text_Options table in step with server data and offline
 * additions for template global texts. bulkInsertOrUpdate merges server records by server option
 * id while keeping locally modified rows. addTemplateGlobalTextOptionsOffline creates unsynced
 * rows with server id 0 and the modified flag set. getModifiedTemplateGlobalTextOptions and its
 * count expose those rows for upload, and updateSyncedTemplateGlobalTextOptions writes the
 * server's answers back by local id while updating dependent selected-option rows.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_OptionsDao;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextOptionsModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class TemplateGlobalTextOptionDbManager {
    /**
     * Lazily filled by getInstance; it belongs to each manager object, not to the class.
     */
    private TemplateGlobalTextOptionDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public TemplateGlobalTextOptionDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns a manager built with the first DatabaseManager passed in; later arguments are
     * ignored.
     */
    public synchronized TemplateGlobalTextOptionDbManager getInstance(
            DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateGlobalTextOptionDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a server option to an entity with the given local key, or null for a new row. The
     * trailing 0 sits where addTemplateGlobalTextOptionsOffline passes 1, so synced rows are
     * stored as unmodified.
     */
    private Template_Global_Text_Options setTemplateGlobalTextOptions(TemplateGlobalTextOptionsModel apiTemplateGlobalTextOptions, Long id) {
        return new Template_Global_Text_Options(id, apiTemplateGlobalTextOptions.template_global_text_option_id, apiTemplateGlobalTextOptions.template_global_text_id,
                apiTemplateGlobalTextOptions.template_id, apiTemplateGlobalTextOptions.company_id, apiTemplateGlobalTextOptions.option_text,
                apiTemplateGlobalTextOptions.create_date, apiTemplateGlobalTextOptions.created_by, apiTemplateGlobalTextOptions.update_date,
                apiTemplateGlobalTextOptions.updated_by, apiTemplateGlobalTextOptions.is_deleted, 0);
    }

    /**
     * Joins the ids into a raw IN clause, so [2, 5] becomes "template_global_text_id IN (2,5)".
     * Deleted and modified rows are included. Returns null when the query throws.
     */
    public synchronized List<Template_Global_Text_Options> getTemplateGlobalTextOptionsByTemplateGlobalTextId(List<Long> templateGlobalTextIdList) {
        List<Template_Global_Text_Options> templateGlobalTextOptions = null;
        try {
            databaseManager.openReadableDb();
            templateGlobalTextOptions = databaseManager.daoSession.getTemplate_Global_Text_OptionsDao().queryBuilder().where(new WhereCondition.StringCondition(Template_Global_Text_OptionsDao.Properties.Template_global_text_id.columnName + " IN (" + TextUtils.join(",", templateGlobalTextIdList) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateGlobalTextOptions;
    }

    /**
     * Finds the stored, non-deleted copy of an option, by local id if it has no server id yet and
     * by server id otherwise. Returns the first match, or null.
     */
    public synchronized Template_Global_Text_Options getTemplateGlobalTextOptionsByTemplateGlobalTextOptions(Template_Global_Text_Options templateGlobalTextOptions) {
        try {
            databaseManager.openReadableDb();
            List<Template_Global_Text_Options> list = null;
            Pair<Property, Long> pair = getKeyToMatchRecord(templateGlobalTextOptions);
            if (pair.first != null) {
                list = databaseManager.daoSession.getTemplate_Global_Text_OptionsDao().queryBuilder().where(pair.first.eq(pair.second), Template_Global_Text_OptionsDao.Properties.Is_deleted.eq(0)).list();
            }
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Template_Global_Text_Options templateGlobalTextOptions) {
        // Server id 0 marks an option created offline, so only its local Id can identify it.
        if (templateGlobalTextOptions.getTemplate_global_text_option_id() == 0) {
            return new Pair<>(Template_Global_Text_OptionsDao.Properties.Id, templateGlobalTextOptions.getId());
        } else {
            return new Pair<>(Template_Global_Text_OptionsDao.Properties.Template_global_text_option_id, templateGlobalTextOptions.getTemplate_global_text_option_id());
        }
    }

    /**
     * Merges a server list for the given global texts. Unlike the documents manager, it does not
     * remove duplicates first and writes through the DAO directly in transactions.
     */
    public synchronized void bulkInsertOrUpdate(List<TemplateGlobalTextOptionsModel> apiTemplateGlobalTextOptionsList, List<Long> templateGlobalTextIdList) {
        List<Template_Global_Text_Options> updateTemplateGlobalTextOptionsList = new ArrayList<>();
        List<Template_Global_Text_Options> insertTemplateGlobalTextOptionsList = new ArrayList<>();
        List<Long> apiTemplateGlobalTextOptionsIdList = new ArrayList<>();
        if (apiTemplateGlobalTextOptionsList != null && !apiTemplateGlobalTextOptionsList.isEmpty()) {
            List<Template_Global_Text_Options> templateGlobalTextOptionsList = getTemplateGlobalTextOptionsByTemplateGlobalTextId(templateGlobalTextIdList);

            for (TemplateGlobalTextOptionsModel templateGlobalTextOptions : apiTemplateGlobalTextOptionsList) {
                Optional<Template_Global_Text_Options> templateGlobalTextOptionsOptional = StreamSupport.stream(templateGlobalTextOptionsList).filter(template_global_text_options -> template_global_text_options.getTemplate_global_text_option_id() == templateGlobalTextOptions.template_global_text_option_id).findFirst();
                if (templateGlobalTextOptionsOptional.isPresent()) {
                    if (templateGlobalTextOptionsOptional.get().getIs_modified() == 0) {
                        updateTemplateGlobalTextOptionsList.add(setTemplateGlobalTextOptions(templateGlobalTextOptions, templateGlobalTextOptionsOptional.get().getId()));
                    }
                    // Removes the matched local row from the search list, so later records search
                    // fewer rows. A second API record with the same id then finds no match and is
                    // queued for insert.
                    templateGlobalTextOptionsList.remove(templateGlobalTextOptionsOptional.get());
                } else {
                    insertTemplateGlobalTextOptionsList.add(setTemplateGlobalTextOptions(templateGlobalTextOptions, null));
                }
                // Every API id is recorded, including those skipped because the local copy is
                // modified, and the list is passed to the delete call below.
                apiTemplateGlobalTextOptionsIdList.add(templateGlobalTextOptions.template_global_text_option_id);
            }
        }

        // Called even for an empty or null API list, with an empty id list; it runs before the
        // inserts below.
        databaseManager.bulkDeleteNotINIsModify(Template_Global_Text_Options.class, apiTemplateGlobalTextOptionsIdList, templateGlobalTextIdList, 0, Template_Global_Text_OptionsDao.Properties.Template_global_text_option_id
                , Template_Global_Text_OptionsDao.Properties.Template_global_text_id, Template_Global_Text_OptionsDao.Properties.Is_modified);

        Template_Global_Text_OptionsDao template_global_text_optionsDao = databaseManager.daoSession.getTemplate_Global_Text_OptionsDao();
        if (!insertTemplateGlobalTextOptionsList.isEmpty()) {
            template_global_text_optionsDao.insertInTx(insertTemplateGlobalTextOptionsList);
        }
        if (!updateTemplateGlobalTextOptionsList.isEmpty()) {
            template_global_text_optionsDao.updateInTx(updateTemplateGlobalTextOptionsList);
        }
    }

    /**
     * Creates an option for the given global text with server id 0 and the flag set to 1, so it is
     * counted as modified until sync overwrites it. The inserted object itself is returned. Throws
     * if no user details are stored.
     */
    public synchronized Template_Global_Text_Options addTemplateGlobalTextOptionsOffline(String optionValue, Template_Global_Texts templateGlobalTexts) {
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        Template_Global_Text_Options templateGlobalTextOptions = new Template_Global_Text_Options(null, 0L, templateGlobalTexts.getTemplate_global_text_id(),
                templateGlobalTexts.getTemplate_id(), companyId, optionValue, "", userId, "", userId, 0, 1);
        databaseManager.openWritableDb();
        databaseManager.daoSession.getTemplate_Global_Text_OptionsDao().insert(templateGlobalTextOptions);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Global_Text_Options);
        return templateGlobalTextOptions;
    }

    /**
     * Number of options awaiting upload; 0 when the query fails. Unlike its neighbours, it does
     * not call openReadableDb first.
     */
    public long getModifiedTemplateGlobalTextOptionsCount() {
        try {
            return databaseManager.daoSession.getTemplate_Global_Text_OptionsDao().queryBuilder().where(Template_Global_Text_OptionsDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns every modified option with no limit, or null on failure.
     */
    public List<Template_Global_Text_Options> getModifiedTemplateGlobalTextOptions() {
        List<Template_Global_Text_Options> list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getTemplate_Global_Text_OptionsDao().queryBuilder().where(Template_Global_Text_OptionsDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Uses each model's app id as the local key, so the server values and a cleared flag overwrite
     * the row the upload came from. The batch update runs once after the loop; an exception stops
     * the method and is only printed.
     */
    public void updateSyncedTemplateGlobalTextOptions(List<TemplateGlobalTextOptionsModel> templateGlobalTextOptions) {
        List<Template_Global_Text_Options> templateGlobalTextOptionsList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (templateGlobalTextOptions != null && !templateGlobalTextOptions.isEmpty()) {
                for (TemplateGlobalTextOptionsModel templateGlobalTextOptionsModel : templateGlobalTextOptions) {
                    Template_Global_Text_Options templateGlobalTextOption = setTemplateGlobalTextOptions(templateGlobalTextOptionsModel, templateGlobalTextOptionsModel.template_global_text_option_app_id);
                    templateGlobalTextOptionsList.add(templateGlobalTextOption);

                    // Each mapped option, already carrying its server id, is passed on before the
                    // batch update below. A new manager is created on every pass.
                    ItemCommentGlobalTextSelectedOptionsDbManager commentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(databaseManager);
                    commentGlobalTextSelectedOptionsDbManager.updateTemplateGlobalTextOptionId(templateGlobalTextOption);
                }
                databaseManager.daoSession.getTemplate_Global_Text_OptionsDao().updateInTx(templateGlobalTextOptionsList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
