/*
 * Keeps the local Template_Documents table in step with server data and with offline edits for
 * inspection templates. Server records arrive as TemplateDocumentModel objects through
 * bulkInsertOrUpdate, which matches them to local rows by server id. Offline adds, edits and
 * deletes set the modified flag and end with an EntityListDbManager.updateEntity call. The
 * modified-row queries and counts pick out what is waiting to be sent, and
 * updateSyncedTemplateDocument writes the server's answers back onto rows found by their local id.
 * A server id of 0 marks a row that exists only locally, and getKeyToMatchRecord chooses the local
 * or the server key on that value.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_DocumentsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class TemplateDocumentsDbManager {

    /**
     * Lazily filled by getInstance; it belongs to each manager object, not to the class.
     */
    private TemplateDocumentsDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public TemplateDocumentsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates a manager with the given DatabaseManager on the first call and returns that same
     * object afterwards; later calls ignore their argument.
     */
    public synchronized TemplateDocumentsDbManager getInstance(
            DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new TemplateDocumentsDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity from a server model, using the given local key (null when the row is new).
     * The two fixed 0 flags sit where addTemplateDocumentsOffline passes 1, so synced rows are
     * written as unmodified.
     */
    private Template_Documents setTemplateDocumentFromApi(TemplateDocumentModel templateDocumentModel, Long id) {
        return new Template_Documents(id, templateDocumentModel.template_documents_id, templateDocumentModel.title, templateDocumentModel.inspection_template_id, templateDocumentModel.company_id,
                templateDocumentModel.document_name, templateDocumentModel.document_url, templateDocumentModel.document_url_extension, templateDocumentModel.document_size,
                templateDocumentModel.sort_order, templateDocumentModel.create_date, templateDocumentModel.created_by, templateDocumentModel.last_update_date,
                templateDocumentModel.last_updated_by, templateDocumentModel.is_deleted, 0, templateDocumentModel.app_unique_id, 0);
    }

    /**
     * Builds a raw SQL IN clause by joining the ids with commas, for example [4, 9] gives
     * "inspection_template_id IN (4,9)". It does not filter on deleted or modified flags. Any
     * exception, such as a null list, is printed and null is returned.
     */
    public synchronized List<Template_Documents> getTemplateDocumentsByInspectionTemplateIdList(List<Long> inspectionTemplateId) {
        try {
            return databaseManager.daoSession.getTemplate_DocumentsDao().queryBuilder().where(new WhereCondition.StringCondition(Template_DocumentsDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateId) + ")")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same IN clause, but keeps only rows with Is_modified 0, so deleteTemplateDocuments leaves
     * locally changed rows alone. Returns null on failure.
     */
    public synchronized List<Template_Documents> getTemplateDocumentsByInspectionTemplateIdsAndIsModified(List<Long> inspectionTemplateId) {
        List<Template_Documents> templateDocuments = null;
        try {
            templateDocuments = databaseManager.daoSession.getTemplate_DocumentsDao().queryBuilder().where(new WhereCondition.StringCondition(Template_DocumentsDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateId) + ")"), Template_DocumentsDao.Properties.Is_modified.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateDocuments;
    }

    /**
     * Returns the template's non-deleted documents in ascending sort order.
     * addTemplateDocumentsOffline uses the size of this list to choose the next sort position.
     */
    public synchronized List<Template_Documents> getTemplateDocumentsByInspectionTemplateId(long inspectionTemplateId) {
        List<Template_Documents> templateDocuments = null;
        try {
            templateDocuments = databaseManager.daoSession.getTemplate_DocumentsDao().queryBuilder()
                    .where(Template_DocumentsDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                            Template_DocumentsDao.Properties.Is_deleted.eq(0)).orderAsc(Template_DocumentsDao.Properties.Sort_order).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateDocuments;
    }

    /**
     * Reloads the stored copy of a document, by local id if it was never synced and by server id
     * otherwise. Deleted rows are skipped; with several matches the first is returned, and with
     * none or on error the result is null.
     */
    public synchronized Template_Documents getTemplateDocumentByTemplateDocument(Template_Documents templateDocuments) {
        try {
            Pair<Property, Long> pair = getKeyToMatchRecord(templateDocuments);
            List<Template_Documents> templateDocumentsList = databaseManager.daoSession.getTemplate_DocumentsDao()
                    .queryBuilder()
                    .where(pair.first.eq(pair.second), Template_DocumentsDao.Properties.Is_deleted.eq(0)).list();
            if (templateDocumentsList != null && !templateDocumentsList.isEmpty()) {
                return templateDocumentsList.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private Pair<Property, Long> getKeyToMatchRecord(Template_Documents templateDocuments) {
        // A server id of 0 means the row was created offline and has no server key yet. For
        // example, a row with server id 0 and local id 12 is matched on Id = 12, while a row with
        // server id 55 is matched on Template_documents_id = 55.
        if (templateDocuments.getTemplate_documents_id() == 0) {
            return new Pair<>(Template_DocumentsDao.Properties.Id, templateDocuments.getId());
        } else {
            return new Pair<>(Template_DocumentsDao.Properties.Template_documents_id, templateDocuments.getTemplate_documents_id());
        }
    }

    /**
     * Merges a server list into the table for the given inspection templates. A local row that has
     * been modified is neither overwritten nor re-inserted, so offline edits survive the merge.
     */
    public synchronized void bulkInsertOrUpdate(List<TemplateDocumentModel> templateDocumentModelList, List<Long> templateId) {
        List<Template_Documents> updateList = new ArrayList<>();
        List<Template_Documents> insertList = new ArrayList<>();
        List<Long> templateDocumentsIdList = new ArrayList<>();

        if (templateDocumentModelList != null && !templateDocumentModelList.isEmpty()) {
            // Drops records that repeat a server id before matching, so each id yields at most one
            // insert or update.
            List<TemplateDocumentModel> list = removeDuplicateRecord(templateDocumentModelList);
            List<Template_Documents> getTemplateDocumentsByInspectionTemplateIdList = getTemplateDocumentsByInspectionTemplateIdList(templateId);

            for (TemplateDocumentModel templateDocumentModel : list) {
                // Linear search of the preloaded local rows for the same server id; this costs one
                // pass per API record but only one database query overall.
                Optional<Template_Documents> optionalTemplateDocuments = StreamSupport.stream(getTemplateDocumentsByInspectionTemplateIdList)
                        .filter(templateDocuments -> templateDocuments.getTemplate_documents_id() == templateDocumentModel.template_documents_id)
                        .findFirst();
                if (optionalTemplateDocuments.isPresent()) {
                    // An update keeps the local key of the found row, so the existing row is
                    // overwritten rather than duplicated.
                    if (optionalTemplateDocuments.get().getIs_modified() == 0) {
                        updateList.add(setTemplateDocumentFromApi(templateDocumentModel, optionalTemplateDocuments.get().getId()));
                    }
                } else {
                    insertList.add(setTemplateDocumentFromApi(templateDocumentModel, null));
                }
                // Every API id is collected, including those skipped because the local copy is
                // modified, and the list is passed to the delete call below.
                templateDocumentsIdList.add(templateDocumentModel.template_documents_id);
            }
        }

        // Runs even when the API list is null or empty, and then receives an empty id list. It
        // runs before the inserts, so rows added below are not seen by it.
        databaseManager.bulkDeleteNotINIsModify(Template_Documents.class, templateDocumentsIdList, templateId, 0, Template_DocumentsDao.Properties.Template_documents_id
                , Template_DocumentsDao.Properties.Inspection_template_id, Template_DocumentsDao.Properties.Is_modified);

        if (!insertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertList, Template_Documents.class, true);
        }

        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Template_Documents.class, false);
        }
    }

    /**
     * Orders by server id with a TreeSet, so the result is sorted ascending and the first
     * occurrence of each id wins. For example, ids [7, 3, 7] give [3, 7], keeping the first record
     * with id 7.
     */
    private synchronized List<TemplateDocumentModel> removeDuplicateRecord(List<TemplateDocumentModel> list) {
        Set<TemplateDocumentModel> set = new TreeSet<>((o1, o2) -> {
            return Long.compare(o1.template_documents_id, o2.template_documents_id);
        });

        set.addAll(list);

        return new ArrayList<>(set);
    }

    /**
     * Creates a document locally with server id 0, a new UUID and both flags set to 1, so it is
     * found by the modified-row queries until sync writes the server values back.
     */
    public synchronized void addTemplateDocumentsOffline(Inspection_Templates inspectionTemplates, TemplateDocumentModel templateDocumentModel) {

        // Throws if no user details are stored, because the chain is dereferenced without checks.
        Long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;

        List<Template_Documents> templateDocumentsByInspectionTemplateId = getTemplateDocumentsByInspectionTemplateId(inspectionTemplates.getInspection_template_id());
        int position;
        // Appends after the existing non-deleted documents: with 3 of them, position is 3 and the
        // new row gets sort order 4. An empty or null list gives sort order 1.
        if (templateDocumentsByInspectionTemplateId != null && !templateDocumentsByInspectionTemplateId.isEmpty()) {
            position = templateDocumentsByInspectionTemplateId.size();
        } else {
            position = 0;
        }

        Template_Documents templateDocuments = new Template_Documents(null, 0L,
                templateDocumentModel.title, inspectionTemplates.getInspection_template_id(),
                companyId, templateDocumentModel.document_name, templateDocumentModel.document_url,
                templateDocumentModel.document_url_extension, templateDocumentModel.document_size, position + 1, ""
                , userId, "", userId, 0, 1, DataTypeUtil.getInstance().getUUID(), 1);

        databaseManager.openWritableDb();
        databaseManager.daoSession.getTemplate_DocumentsDao().insert(templateDocuments);
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        // Each write path in this class ends with this call for the Template_Documents entity.
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Documents);
    }

    /**
     * Sets the modified flag before saving, so the modified-row queries pick up the edit and
     * bulkInsertOrUpdate will not overwrite it with server data. Null input is ignored.
     */
    public synchronized void updateTemplateDocument(Template_Documents templateDocuments) {
        if (templateDocuments != null) {
            databaseManager.openWritableDb();
            templateDocuments.setIs_modified(1);
            databaseManager.daoSession.getTemplate_DocumentsDao().update(templateDocuments);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Documents);
        }
    }

    /**
     * Writes back only the entries already flagged as modified, in one transaction; the others are
     * silently ignored.
     */
    public synchronized void updateTemplateDocument(List<Template_Documents> templateDocumentsList) {

        if (templateDocumentsList != null && !templateDocumentsList.isEmpty()) {
            databaseManager.openWritableDb();
            List<Template_Documents> templateDocuments = new ArrayList<>();
            for (Template_Documents documents : templateDocumentsList) {
                if (documents.getIs_modified() == 1) {
                    // An entry still holding server id 0 is checked against its stored row by
                    // local id. If that row already has a server id, it is copied in so the update
                    // does not reset it to 0.
                    if (documents.getTemplate_documents_id() == 0) {
                        Template_Documents document = getTemplateDocumentByTemplateDocument(documents);
                        if (document != null) {
                            documents.setTemplate_documents_id(document.getTemplate_documents_id());
                        }
                    }
                    templateDocuments.add(documents);
                }
            }
            if (!templateDocuments.isEmpty()) {
                databaseManager.daoSession.getTemplate_DocumentsDao().updateInTx(templateDocuments);
                EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
                entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Documents);
            }
        }
    }

    /**
     * A row never synced (server id 0) is removed outright. A synced row is kept but marked
     * deleted and modified, so the deletion is still found by the modified-row queries. Unlike
     * most methods here, this one is not synchronized.
     */
    public void manageDeleteTemplateDocumentsOffline(Template_Documents templateDocuments) {
        databaseManager.openWritableDb();
        if (templateDocuments.getTemplate_documents_id() == 0) {
            databaseManager.daoSession.getTemplate_DocumentsDao().delete(templateDocuments);
        } else {
            templateDocuments.setIs_deleted(1);
            templateDocuments.setIs_modified(1);
            databaseManager.daoSession.getTemplate_DocumentsDao().update(templateDocuments);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Documents);
    }

    /**
     * Returns at most 5 modified rows per call. With isUploadRequired true, only rows whose
     * Upload_required is 0 are returned. Null on failure.
     */
    public List<Template_Documents> getModifiedTemplateDocument(boolean isUploadRequired) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Template_Documents> documentsQueryBuilder = databaseManager.daoSession.getTemplate_DocumentsDao().queryBuilder();
            documentsQueryBuilder.where(Template_DocumentsDao.Properties.Is_modified.eq(1));
            if (isUploadRequired) {
                documentsQueryBuilder.where(Template_DocumentsDao.Properties.Upload_required.eq(0));
            }
            return documentsQueryBuilder.limit(5).list();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Uses each model's template_documents_app_id as the local key, so the server values overwrite
     * the local row they came from. Both flags are reset to 0 by the mapper, which takes the row
     * off the modified lists.
     */
    public void updateSyncedTemplateDocument(List<TemplateDocumentModel> templateDocumentModelList) {
        List<Template_Documents> templateDocumentsList = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (templateDocumentModelList != null && !templateDocumentModelList.isEmpty()) {
                for (TemplateDocumentModel syncTemplateDocumentModel : templateDocumentModelList) {
                    Template_Documents templateDocuments = setTemplateDocumentFromApi(syncTemplateDocumentModel, syncTemplateDocumentModel.template_documents_app_id);
                    templateDocumentsList.add(templateDocuments);
                }
                databaseManager.daoSession.getTemplate_DocumentsDao().updateInTx(templateDocumentsList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes only unmodified documents of the given templates; rows with pending local changes
     * stay.
     */
    public void deleteTemplateDocuments(List<Long> inspectionTemplateId) {
        List<Template_Documents> templateDocuments = getTemplateDocumentsByInspectionTemplateIdsAndIsModified(inspectionTemplateId);
        if (templateDocuments != null && !templateDocuments.isEmpty()) {
            databaseManager.bulkDelete(templateDocuments, Template_Documents.class);
        }
    }

    /**
     * Number of rows waiting to be sent; 0 also when the query fails.
     */
    public long getModifiedTemplateDocumentsCount() {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getTemplate_DocumentsDao().queryBuilder().where(Template_DocumentsDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts modified rows whose Upload_required is 1; the count stays 0 if the query throws.
     */
    public long getModifiedAndIsUploadRequiredTemplateDocumentCount() {
        long count = 0;
        try {
            databaseManager.openReadableDb();
            count = databaseManager.daoSession.getTemplate_DocumentsDao().queryBuilder().where(Template_DocumentsDao.Properties.Is_modified.eq(1), Template_DocumentsDao.Properties.Upload_required.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Same filter as the count above, returning the rows themselves, or null on failure.
     */
    public List<Template_Documents> getModifiedAndIsUploadRequiredTemplateDocuments() {
        List<Template_Documents> templateDocuments = null;
        try {
            databaseManager.openReadableDb();
            templateDocuments = databaseManager.daoSession.getTemplate_DocumentsDao().queryBuilder().where(Template_DocumentsDao.Properties.Is_modified.eq(1), Template_DocumentsDao.Properties.Upload_required.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateDocuments;
    }

    /**
     * Deletes every document of the given templates, whatever their flags, unlike
     * deleteTemplateDocuments.
     */
    public void deleteTemplateDocumentsByInspectionTemplateId(List<Long> inspectionTemplateId) {
        databaseManager.bulkDeleteIn(Template_Documents.class, inspectionTemplateId, Template_DocumentsDao.Properties.Inspection_template_id);
    }
}
