/*
 * Stores, syncs and edits appliance rows that belong to template section items in the local
 * greenDAO database reached through the shared DatabaseManager and its daoSession. Server data
 * enters through bulkInsertOrUpdate, which matches incoming models to local rows by
 * section_item_appliances_id, leaves rows with local edits (is_modified 1) untouched, can delete
 * unmodified local rows that the server no longer sends, and then passes the media models to
 * SectionItemAppliancesMediaDbManager. The offline add, update and delete methods set is_modified
 * to 1 and notify EntityListDbManager. After an upload, updateSyncedSectionItemAppliances writes
 * the server values back onto the local rows, found by their local id. Most list queries open a
 * readable database first and return null when the query throws.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_AppliancesDao;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_MediaDao;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesMediaModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class SectionItemAppliancesDbManager {
    private final DatabaseManager databaseManager;
    private SectionItemAppliancesDbManager mInstance = null;

    public SectionItemAppliancesDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }


    /**
     * mInstance is an instance field, so this returns the same object only for repeated calls on
     * the same manager; the DatabaseManager argument is used only on the first call.
     */
    public synchronized SectionItemAppliancesDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new SectionItemAppliancesDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Maps a server model onto an entity; a null id gives a new row on insert, while an existing
     * local id makes the entity overwrite that row. The skip flags come from the caller so that
     * local values survive a sync; the fixed 0L and 0 arguments are never taken from the model.
     */
    private Section_Item_Appliances setSectionItemAppliances(SectionItemAppliancesModel data, Long id, int isModelSkip, int isSerialNumberSkip) {
        return new Section_Item_Appliances(
                id, data.section_item_appliances_id, data.template_section_item_id, 0L
                , data.inspection_id, data.appliance_id, data.appliance_name, data.appliance_title, data.brand_id, data.brand_name, 0L
                , data.option_id, data.option_title, data.model, data.serial_no, data.age, data.created_by, data.created_datetime,
                data.last_updated_by, data.last_update_datetime, data.is_deleted, 0, isModelSkip, isSerialNumberSkip
        );
    }

    //Get section item Appliances by section item Id
    public synchronized List<Section_Item_Appliances> getSectionItemAppliancesBySectionItemId(List<Long> sectionItemIdList) {
        // Returns null on any failure.
        List<Section_Item_Appliances> sectionItemAppliancesList;
        // Matches every row whose template_section_item_id is in the list, whatever its
        // is_modified or is_deleted value; bulkInsertOrUpdate relies on this to see every local
        // row, including edited ones.
        try {
            databaseManager.openReadableDb();
            sectionItemAppliancesList = databaseManager.daoSession.getSection_Item_AppliancesDao()
                    .queryBuilder().where(Section_Item_AppliancesDao.Properties.Template_section_item_id.in(sectionItemIdList)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return sectionItemAppliancesList;
    }

    //Get section item Appliances by section item Id and isModified 0
    public synchronized List<Section_Item_Appliances> getSectionItemAppliancesByTemplateSectionItemIdAndIsModified(List<Long> templateSectionItemIdList) {
        List<Section_Item_Appliances> sectionItemAppliancesList;
        try {
            databaseManager.openReadableDb();
            // The IN clause is built as raw SQL by joining the ids with commas, so [4, 7] becomes
            // "<column> IN (4,7)"; only rows with is_modified 0 are returned, which keeps local
            // edits out of deleteSectionItemAppliances.
            sectionItemAppliancesList = databaseManager.daoSession.getSection_Item_AppliancesDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Section_Item_AppliancesDao.Properties.Template_section_item_id.columnName + " IN (" + TextUtils.join(",", templateSectionItemIdList) + ")"), Section_Item_AppliancesDao.Properties.Is_modified.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return sectionItemAppliancesList;
    }

    // Get Section Item Appliances By Appid
    public Section_Item_Appliances getSectionItemApplianceByAppID(long id) {
        // Id is the local primary key; null is returned both when no row matches and when the
        // query throws, so callers cannot tell the two apart.
        Section_Item_Appliances sectionItemAppliances = null;
        try {
            databaseManager.openReadableDb();
            List<Section_Item_Appliances> sectionItemApplianceList = databaseManager.daoSession.getSection_Item_AppliancesDao().queryBuilder().where(Section_Item_AppliancesDao.Properties.Id.eq(id)).list();
            if (sectionItemApplianceList != null && !sectionItemApplianceList.isEmpty())
                sectionItemAppliances = sectionItemApplianceList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionItemAppliances;
    }

    /**
     * Finds the unmodified rows under the given template section items whose server id is not in
     * the first list; for example, with ids [10, 12] and a local row with id 11, that row is
     * returned. bulkInsertOrUpdate treats these rows as removed on the server.
     */
    public synchronized List<Section_Item_Appliances> getSectionItemAppliancesNotInSectionItemAppliancesId(List<Long> sectionItemAppliancesIdList, List<Long> templateSectionItemIdList) {
        List<Section_Item_Appliances> sectionItemAppliancesList;
        try {
            databaseManager.openReadableDb();
            sectionItemAppliancesList = databaseManager.daoSession.getSection_Item_AppliancesDao()
                    .queryBuilder()
                    .where(
                            new WhereCondition.StringCondition(Section_Item_AppliancesDao.Properties.Section_item_appliances_id.columnName + " NOT IN (" + TextUtils.join(",", sectionItemAppliancesIdList) + ")"),
                            new WhereCondition.StringCondition(Section_Item_AppliancesDao.Properties.Template_section_item_id.columnName + " IN (" + TextUtils.join(",", templateSectionItemIdList) + ")"),
                            Section_Item_AppliancesDao.Properties.Is_modified.eq(0)
                    )
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return sectionItemAppliancesList;
    }

    // Insert or update synced section item appliances and their media
    public synchronized void bulkInsertOrUpdate(List<SectionItemAppliancesModel> summaryList, List<Long> sectionItemId, boolean performDelete) {
        // Only unmodified rows go into updateList; insertList holds models with no local
        // counterpart, and the id list collects every incoming server id for the delete and media
        // steps.
        List<Section_Item_Appliances> updateList = new ArrayList<>();
        List<Section_Item_Appliances> insertList = new ArrayList<>();
        List<Long> sectionItemAppliancesIdList = new ArrayList<>();
        List<SectionItemAppliancesMediaModel> mediaModels = new ArrayList<>();

        if (summaryList != null && !summaryList.isEmpty()) {
            // The server list may repeat an id, and duplicates would produce two inserts for one
            // record, so only one model per id is kept.
            summaryList = removeDuplicateRecord(summaryList);

            // If the lookup fails, the method stops before any delete, insert, update or media
            // work, so a failed read never turns into mass inserts or deletions.
            List<Section_Item_Appliances> sectionItemAppliancesList = getSectionItemAppliancesBySectionItemId(sectionItemId);
            if (sectionItemAppliancesList == null)
                return;
            for (SectionItemAppliancesModel sectionItemAppliances : summaryList) {
                boolean dbRecordExist = false;
                if (sectionItemAppliancesList != null && !sectionItemAppliancesList.isEmpty()) {
                    for (Section_Item_Appliances section_Item_Appliances : sectionItemAppliancesList) {
                        if (sectionItemAppliances.section_item_appliances_id == section_Item_Appliances.getSection_item_appliances_id()) {
                            dbRecordExist = true;
                            // A row with local edits is neither updated nor re-inserted, so unsent
                            // offline changes win over the server copy.
                            if (section_Item_Appliances.getIs_modified() == 0) {
                                updateList.add(setSectionItemAppliances(sectionItemAppliances, section_Item_Appliances.getId(), (section_Item_Appliances.getIs_model_skipped()), (section_Item_Appliances.getIs_serial_number_skipped())));
                            }
                            break;
                        }
                    }
                    if (!dbRecordExist) {
                        insertList.add(setSectionItemAppliances(sectionItemAppliances, null, 0, 0));
                    }
                } else {
                    insertList.add(setSectionItemAppliances(sectionItemAppliances, null, 0, 0));
                }
                // The id is recorded even when the local row was skipped as modified, so the
                // delete step below never removes it and its media is still processed.
                sectionItemAppliancesIdList.add(sectionItemAppliances.section_item_appliances_id);
                if (sectionItemAppliances.section_item_appliances_media != null && !sectionItemAppliances.section_item_appliances_media.isEmpty()) {
                    mediaModels.addAll(sectionItemAppliances.section_item_appliances_media);
                }
            }
        }

        // This still runs when summaryList is null or empty, and then the id list passed in is
        // empty.
        if (performDelete) {
            List<Section_Item_Appliances> sectionItemAppliancesOfNotPresentInSyncRecord = getSectionItemAppliancesNotInSectionItemAppliancesId(sectionItemAppliancesIdList, sectionItemId);
            deleteData( sectionItemAppliancesOfNotPresentInSyncRecord);
        }
        if (!insertList.isEmpty()) {
            // Inserts and updates go through separate calls to the shared helper; they differ only
            // in the boolean flag.
            databaseManager.bulkInsertOrUpdate(insertList, Section_Item_Appliances.class, true);
        }
        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Section_Item_Appliances.class, false);

        // Media is always handled last, even with empty lists, using the same server id list and
        // delete flag as the parent rows.
        new SectionItemAppliancesMediaDbManager(databaseManager).bulkInsertOrUpdateSectionItemAppliancesMedia(mediaModels, sectionItemAppliancesIdList, performDelete);
    }

    /**
     * The TreeSet treats models with equal ids as the same element, and add ignores later equal
     * elements, so the first occurrence of each id is kept and the result is sorted by id; for
     * example, ids [5, 3, 5] give [3, 5], keeping the first 5.
     */
    private synchronized List<SectionItemAppliancesModel> removeDuplicateRecord(List<SectionItemAppliancesModel> values) {
        Comparator<SectionItemAppliancesModel> modelComparator = (data1, data2) ->
                Long.compare(data1.section_item_appliances_id, data2.section_item_appliances_id);

        Set<SectionItemAppliancesModel> modelSet = new TreeSet<>(modelComparator);
        modelSet.addAll(values);
        return new ArrayList<>(modelSet);
    }

    /**
     * Removes only the unmodified appliance rows of the given template section items, together
     * with their unmodified media, so offline edits are kept.
     */
    void deleteSectionItemAppliances(List<Long> templateSectionItemIds) {
        List<Section_Item_Appliances> sectionItemAppliancesList = getSectionItemAppliancesByTemplateSectionItemIdAndIsModified(templateSectionItemIds);

        deleteData(sectionItemAppliancesList);
    }

    /**
     * Deletes the media of the given rows first, passing the is_modified column and the value 0
     * for it, and then the appliance rows, so that no media is left pointing at a parent that has
     * been removed.
     */
    private void deleteData(List<Section_Item_Appliances> sectionItemAppliances) {

        if (sectionItemAppliances == null || sectionItemAppliances.isEmpty())
            return;
        List<Long> sectionItemAppliancesId = StreamSupport.stream(sectionItemAppliances).map(Section_Item_Appliances::getSection_item_appliances_id).collect(Collectors.toList());
        if (sectionItemAppliancesId == null || sectionItemAppliancesId.isEmpty())
            return;

        databaseManager.bulkDeleteInIsModify(Section_Item_Appliances_Media.class, sectionItemAppliancesId, 0,
                Section_Item_Appliances_MediaDao.Properties.Section_item_appliances_id,
                Section_Item_Appliances_MediaDao.Properties.Is_modified);

        databaseManager.bulkDelete(sectionItemAppliances, Section_Item_Appliances.class);
    }

    //Get section item Appliances by section item
    public synchronized List<Section_Item_Appliances> getSectionItemAppliancesBySectionItemIdNotDeleted(Template_Section_Item sectionItem) {
        List<Section_Item_Appliances> sectionItemAppliances;
        try {
            databaseManager.openReadableDb();
            // Uses in() with a single id, which matches only that template section item; rows
            // flagged is_deleted are left out.
            sectionItemAppliances = databaseManager.daoSession.getSection_Item_AppliancesDao().queryBuilder().where(
                    Section_Item_AppliancesDao.Properties.Template_section_item_id.in(sectionItem.getTemplate_section_item_id()),
                    Section_Item_AppliancesDao.Properties.Is_deleted.eq(0)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return sectionItemAppliances;
    }

    // Get Section Item Appliances By Appliances
    public synchronized Section_Item_Appliances getSectionItemAppliancesBySectionItemAppliances(Section_Item_Appliances sectionItemAppliances) {
        // Looks up the stored copy of an entity that may or may not have been synced; any
        // exception, including one from a null argument, gives null.
        try {
            Section_Item_Appliances matchedAppliances = null;
            databaseManager.openReadableDb();

            Pair<Property, Long> pair = getKeyToMatchRecord(sectionItemAppliances);
            List<Section_Item_Appliances> sectionItemAppliancesList = null;
            if (pair.first != null) {
                sectionItemAppliancesList = databaseManager.daoSession.getSection_Item_AppliancesDao().queryBuilder().where(
                        pair.first.eq(pair.second),
                        Section_Item_AppliancesDao.Properties.Is_deleted.eq(0)
                ).list();

            }
            if (sectionItemAppliancesList != null && !sectionItemAppliancesList.isEmpty())
                matchedAppliances = sectionItemAppliancesList.get(0);
            return matchedAppliances;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * A row that has never been synced has server id 0 and can be found only by its local Id; once
     * synced it is matched by server id, so an entity with id 0 and local Id 42 is looked up by Id
     * = 42.
     */
    private Pair<Property, Long> getKeyToMatchRecord(Section_Item_Appliances sectionItemAppliances) {
        if (sectionItemAppliances.getSection_item_appliances_id() == 0) {
            return new Pair<>(Section_Item_AppliancesDao.Properties.Id, sectionItemAppliances.getId());
        } else
            return new Pair<>(Section_Item_AppliancesDao.Properties.Section_item_appliances_id, sectionItemAppliances.getSection_item_appliances_id());
    }

    /**
     * Creates an appliance locally without a server round trip; the server id is forced to 0 so
     * that later lookups and deletes treat the row as never synced.
     */
    public void addSectionItemApplianceOffline(Section_Item_Appliances sectionItemAppliances, Template_Section_Item sectionItem, ArrayList<MediaModel> itemAppliancesMediaList) {
        databaseManager.openWritableDb();
        // The user id is read from shared preferences before the null check and is used for both
        // the created and the updated audit fields.
        Long user_id = SharedPreference.getInstance().getUserDetails().data.user.user_id;

        if (sectionItemAppliances != null) {
            sectionItemAppliances.setSection_item_appliances_id(0L);
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(databaseManager);
            // The caller's section item is re-read so that both its server id and its local id are
            // stored on the appliance.
            Template_Section_Item sectionItemById = templateSectionItemDbManager.getSectionItemById(sectionItem);
            if (sectionItemById != null) {
                sectionItemAppliances.setTemplate_section_item_id(sectionItemById.getTemplate_section_item_id());
                sectionItemAppliances.setTemplate_section_item_app_id(sectionItemById.getId());
            }

            // When brand_id is 0 but a local brand link exists, the locally stored brand supplies
            // the server brand id; if none is found it stays 0, and updateBrandId fills it in
            // later by brand_app_id.
            if (sectionItemAppliances.getBrand_id() != null && sectionItemAppliances.getBrand_app_id() != null) {
                if (sectionItemAppliances.getBrand_id() == 0) {
                    BrandDbManager brandDbManager = new BrandDbManager(databaseManager);
                    Brand brand = brandDbManager.getBrandBySectionItemAppliance(sectionItemAppliances);
                    if (brand != null) {
                        sectionItemAppliances.setBrand_id(brand.getBrand_id());
                    }
                }
            }

            sectionItemAppliances.setOption_id(EnumConstant.SectionItemOptionIdEnum.Appliance.getId());

            OptionsDbManager optionsDbManager = new OptionsDbManager(databaseManager);
            // The option is always the Appliance option, and its title is copied from the options
            // table.
            sectionItemAppliances.setOption_title(optionsDbManager.getOptionByOptionId(EnumConstant.SectionItemOptionIdEnum.Appliance.getId()).getTitle());

            sectionItemAppliances.setCreated_by(user_id);
            // The timestamps are left as empty strings rather than set on the device.
            sectionItemAppliances.setCreated_datetime("");
            sectionItemAppliances.setLast_updated_by(user_id);
            sectionItemAppliances.setLast_update_datetime("");
            sectionItemAppliances.setIs_deleted(0);
            sectionItemAppliances.setIs_modified(1);
            sectionItemAppliances.setIs_model_skipped(0);
            sectionItemAppliances.setIs_serial_number_skipped(0);

        }
        // greenDAO sets the generated local key on the entity during insert, so the media call
        // below receives the entity with its new local id.
        databaseManager.daoSession.getSection_Item_AppliancesDao().insert(sectionItemAppliances);

        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        // Tells EntityListDbManager that the Section_Item_Appliances entity has changed.
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Appliances);

        SectionItemAppliancesMediaDbManager sectionItemEquipmentMediaDbManager = new SectionItemAppliancesMediaDbManager(databaseManager);
        sectionItemEquipmentMediaDbManager.addSectionItemApplianceMediaOffline(sectionItemAppliances, itemAppliancesMediaList);
    }

    /**
     * Re-links the section item and brand the same way as the add path, then flags the row as
     * modified; option, audit and skip fields are left as the caller set them, and nothing happens
     * when the entity is null.
     */
    public void updateSectionItemApplianceOffline(Section_Item_Appliances sectionItemAppliances, Template_Section_Item sectionItem, List<Section_Item_Appliances_Media> itemAppliancesMediaList) {
        databaseManager.openWritableDb();
        if (sectionItemAppliances != null) {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(databaseManager);
            Template_Section_Item sectionItemById = templateSectionItemDbManager.getSectionItemById(sectionItem);
            if (sectionItemById != null) {
                sectionItemAppliances.setTemplate_section_item_id(sectionItemById.getTemplate_section_item_id());
                sectionItemAppliances.setTemplate_section_item_app_id(sectionItemById.getId());
            }
            if (sectionItemAppliances.getBrand_id() != null && sectionItemAppliances.getBrand_app_id() != null) {
                if (sectionItemAppliances.getBrand_id() == 0) {
                    BrandDbManager brandDbManager = new BrandDbManager(databaseManager);
                    Brand brand = brandDbManager.getBrandBySectionItemAppliance(sectionItemAppliances);
                    if (brand != null) {
                        sectionItemAppliances.setBrand_id(brand.getBrand_id());
                    }
                }
            }
            sectionItemAppliances.setIs_modified(1);
            databaseManager.daoSession.getSection_Item_AppliancesDao().update(sectionItemAppliances);

            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Appliances);

            SectionItemAppliancesMediaDbManager sectionItemEquipmentMediaDbManager = new SectionItemAppliancesMediaDbManager(databaseManager);
            sectionItemEquipmentMediaDbManager.updateSectionItemApplianceMediaOffline(sectionItemAppliances, itemAppliancesMediaList);

        }
    }

    /**
     * Copies only the two skip flags onto the stored row, without setting is_modified, so this
     * change by itself does not make the row appear in the modified queries.
     */
    public synchronized void updateSectionItemApplianceInUnansweredFlow(Section_Item_Appliances sectionItemAppliance) {

        if (sectionItemAppliance != null) {

            databaseManager.openWritableDb();
            Section_Item_Appliances appliance = getSectionItemAppliancesBySectionItemAppliances(sectionItemAppliance);
            if (appliance != null) {
                appliance.setIs_model_skipped(sectionItemAppliance.getIs_model_skipped());
                appliance.setIs_serial_number_skipped(sectionItemAppliance.getIs_serial_number_skipped());
                databaseManager.daoSession.getSection_Item_AppliancesDao().update(appliance);
            }
        }
    }

    /**
     * Media is removed first. A row that has never been synced is deleted outright, while a synced
     * row is soft-deleted with is_deleted 1 and is_modified 1, so it stays visible to the modified
     * queries.
     */
    public void deleteSectionItemApplianceOffline(Section_Item_Appliances sectionItemAppliances) {
        databaseManager.openWritableDb();

        SectionItemAppliancesMediaDbManager appliancesMediaDbManager = new SectionItemAppliancesMediaDbManager(databaseManager);
        appliancesMediaDbManager.deleteSectionItemAppliancesMediaOfSectionItemAppliances(sectionItemAppliances);

        if (sectionItemAppliances.getSection_item_appliances_id() == 0) {
            databaseManager.daoSession.getSection_Item_AppliancesDao().delete(sectionItemAppliances);
        } else {
            sectionItemAppliances.setIs_deleted(1);
            sectionItemAppliances.setIs_modified(1);
            databaseManager.daoSession.getSection_Item_AppliancesDao().update(sectionItemAppliances);
        }
        EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
        entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Appliances);
    }

    /**
     * Returns every pending local change across all section items, including soft-deleted rows.
     */
    public synchronized List<Section_Item_Appliances> getModifiedSectionItemAppliances() {
        List<Section_Item_Appliances> sectionItemAppliancesList;
        try {
            databaseManager.openReadableDb();
            sectionItemAppliancesList = databaseManager.daoSession.getSection_Item_AppliancesDao().queryBuilder().where(Section_Item_AppliancesDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return sectionItemAppliancesList;
    }

    /**
     * Takes models returned by the server after an upload and finds each local row by
     * section_item_appliances_app_id, which holds the local Id; models with no local match are
     * skipped.
     */
    public List<Section_Item_Appliances> updateSyncedSectionItemAppliances(List<SectionItemAppliancesModel> sectionItemAppliancesModelList) {
        List<Section_Item_Appliances> sectionItemAppliancesList = new ArrayList<>();
        try {
            databaseManager.openWritableDb();

            if (sectionItemAppliancesModelList != null && !sectionItemAppliancesModelList.isEmpty()) {
                for (SectionItemAppliancesModel model : sectionItemAppliancesModelList) {

                    Section_Item_Appliances sectionItemAppliances = getSectionItemApplianceByAppID(model.section_item_appliances_app_id);
                    if (sectionItemAppliances == null)
                        continue;
                    // Rebuilding from the model keeps the local Id and the skip flags but takes
                    // every other field from the server response, including the new server id.
                    Section_Item_Appliances sectionItemAppliancesSync = setSectionItemAppliances(model,
                            sectionItemAppliances.getId(), (sectionItemAppliances.getIs_model_skipped()),
                            (sectionItemAppliances.getIs_serial_number_skipped()));
                    sectionItemAppliancesList.add(sectionItemAppliancesSync);

                    SectionItemAppliancesMediaDbManager sectionItemAppliancesMediaDbManager = new SectionItemAppliancesMediaDbManager(databaseManager);
                    // The media rows take the parent's new server id before the parent row is
                    // written.
                    sectionItemAppliancesMediaDbManager.updateSectionItemAppliancesId(sectionItemAppliancesSync);
                }
                // All parent rows are written in one transaction after the loop; if an exception
                // occurs earlier, the list built so far is returned even though this write has not
                // run.
                databaseManager.daoSession.getSection_Item_AppliancesDao().updateInTx(sectionItemAppliancesList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return sectionItemAppliancesList;
        }
        return sectionItemAppliancesList;
    }

    //Get modified Appliances by section item Id
    public synchronized List<Section_Item_Appliances> getModifiedSectionItemAppliancesBySectionItemId(List<Long> sectionItemIdList) {
        List<Section_Item_Appliances> sectionItemAppliancesList;
        try {
            databaseManager.openReadableDb();
            // Same raw IN clause as the other template section item queries, limited to rows with
            // pending local changes.
            sectionItemAppliancesList = databaseManager.daoSession.getSection_Item_AppliancesDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Section_Item_AppliancesDao.Properties.Template_section_item_id.columnName + " IN (" + TextUtils.join(",", sectionItemIdList) + ")")
                            , Section_Item_AppliancesDao.Properties.Is_modified.eq(1))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return sectionItemAppliancesList;
    }

    public synchronized long getModifiedSectionItemAppliancesCount() {
        try {
            // Gives 0 when the query throws, which callers cannot tell apart from having no
            // pending changes.
            return databaseManager.daoSession.getSection_Item_AppliancesDao().queryBuilder().where(Section_Item_AppliancesDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * After brands are synced, appliances linked to each brand by its local id (brand_app_id)
     * receive the server brand_id; each brand's rows are written in their own transaction, and an
     * exception stops the remaining brands.
     */
    public void updateBrandId(List<Brand> brandList) {
        try {
            databaseManager.openWritableDb();

            for (Brand brand : brandList) {
                List<Section_Item_Appliances> sectionItemAppliancesList = databaseManager.daoSession.getSection_Item_AppliancesDao().queryBuilder().where(Section_Item_AppliancesDao.Properties.Brand_app_id.in(brand.getId())).list();
                if (sectionItemAppliancesList != null && !sectionItemAppliancesList.isEmpty()) {
                    for (Section_Item_Appliances sectionItemAppliances : sectionItemAppliancesList) {
                        sectionItemAppliances.setBrand_id(brand.getBrand_id());
                    }
                    databaseManager.daoSession.getSection_Item_AppliancesDao().updateInTx(sectionItemAppliancesList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get the first modified Section Item Appliance
    public synchronized Section_Item_Appliances getModifiedSectionItemAppliance() {
        Section_Item_Appliances sectionItemAppliances = null;
        try {
            databaseManager.openReadableDb();
            // limit(1) with no ordering, so which modified row comes back when several exist is
            // not fixed by this query.
            List<Section_Item_Appliances> sectionItemApplianceList = databaseManager.daoSession.getSection_Item_AppliancesDao().queryBuilder().where(Section_Item_AppliancesDao.Properties.Is_modified.eq(1)).limit(1).list();
            if (sectionItemApplianceList != null && !sectionItemApplianceList.isEmpty())
                sectionItemAppliances = sectionItemApplianceList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionItemAppliances;
    }


}
