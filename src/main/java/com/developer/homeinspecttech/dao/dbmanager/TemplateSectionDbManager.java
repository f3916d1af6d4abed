/*
 * Stores, reads and deletes Template_Section rows through the greenDAO session held by a
 * DatabaseManager, and turns server SectionsModel entries into those rows. Nearly every query
 * opens the readable database and filters on the inspection template id or template_section_id
 * plus the is_deleted, is_modified, is_automatically_added or is_system_section flags; the ordered
 * ones sort by sort_order, then template_section_id. bulkInsertOrUpdateTemplateSection is the sync
 * path: it drops duplicate entries, splits them into new rows and unmodified existing rows, can
 * delete stale sections, and then hands nested items, material categories, media and charts to
 * other managers, scoped by the collected section ids. Local edits set is_modified to 1, which
 * bulk sync then leaves alone, and updateTemplateSectionIndexNumber renumbers a template's
 * sections after a change.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Report_Item_CodebooksDao;
import com.developer.homeinspecttech.dao.db.Section_Column;
import com.developer.homeinspecttech.dao.db.Section_ColumnDao;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Item_StatusDao;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Section_MediaDao;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_SectionDao;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.report.SectionChartModel;
import com.developer.homeinspecttech.model.report.SectionMediaModel;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class TemplateSectionDbManager {

    /**
     * Gives access to daoSession and to the open and bulk helpers, and is passed on to each helper
     * manager this class creates.
     */
    private final DatabaseManager databaseManager;
    private TemplateSectionDbManager mInstance = null;

    public TemplateSectionDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the manager from the given DatabaseManager on the first call and caches it in
     * mInstance; later calls on the same object return the cached manager and ignore their
     * argument.
     */
    public synchronized TemplateSectionDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new TemplateSectionDbManager(databaseManager);
        return mInstance;
    }

    /**
     * Copies every server field into a new entity. id is the local primary key: null makes an
     * insert create a new row, and an existing id makes the entity overwrite that row.
     * isSectionMediaSkip carries the stored local value across, because the server model does not
     * supply it.
     */
    private Template_Section setTemplateSection(SectionsModel entry, Long id, int isSectionMediaSkip) {
        return new Template_Section(id, entry.template_section_id, entry.parent_template_section_id, entry.title, entry.icon_url, entry.inspection_template_id, entry.company_id, entry.is_deleted, entry.create_date, entry.created_by, entry.last_update_date, entry.last_updated_by, entry.sort_order, entry.is_automatically_added, entry.index_number, entry.color_code, entry.helper_text_collection1, entry.helper_text_collection2, entry.helper_text_collection3, 0, isSectionMediaSkip, entry.ex_section_columns, entry.done_by_user_id, entry.is_display_in_edit_report, entry.is_add_section_name_as_media_location, entry.is_system_section, entry.rbr_index_number);
    }

    /**
     * The IN clause is built by joining the ids with commas, so [3, 7] becomes
     * "inspection_template_id IN (3,7)". Rows are returned whatever their is_deleted or
     * is_modified flags are, which lets bulk sync match any stored section against incoming data.
     */
    public synchronized List<Template_Section> getTemplateSectionByInspectionTemplateIds(List<Long> inspectionTemplateIdList) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();
            templateSectionList = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(new WhereCondition.StringCondition(Template_SectionDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateIdList) + ")")).orderAsc(Template_SectionDao.Properties.Sort_order, Template_SectionDao.Properties.Template_section_id).list();
        } catch (Exception e) {
            // On any exception the stack trace is printed and null is returned, so callers must
            // handle a null list. The other queries here follow the same pattern.
            e.printStackTrace();
        }
        return templateSectionList;
    }

    public synchronized List<Template_Section> getTemplateSectionByInspectionTemplate(Inspection_Templates inspectionTemplates) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Template_Section> qb = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder();
            // For a template whose structure type equals RoomByRoomTemplate, system sections are
            // excluded. Other structure types get them as well. Successive where calls on a
            // QueryBuilder are joined with AND.
            if (inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId())
                qb.where(Template_SectionDao.Properties.Is_system_section.eq(0));
            qb.where(
                    Template_SectionDao.Properties.Inspection_template_id.eq(inspectionTemplates.getInspection_template_id()),
                    Template_SectionDao.Properties.Is_deleted.eq(0)
            ).orderAsc(Template_SectionDao.Properties.Sort_order, Template_SectionDao.Properties.Template_section_id);
            templateSectionList = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return templateSectionList;
    }

    /**
     * Returns only the non-deleted system sections of one template, whatever its structure type.
     */
    public synchronized List<Template_Section> getSystemTemplateSectionByInspectionTemplateId(long inspectionTemplateId) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();

            templateSectionList = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(
                    Template_SectionDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                    Template_SectionDao.Properties.Is_deleted.eq(0),
                    Template_SectionDao.Properties.Is_system_section.eq(1)
            ).orderAsc(Template_SectionDao.Properties.Sort_order, Template_SectionDao.Properties.Template_section_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return templateSectionList;
    }

    /**
     * Returns every non-deleted section of the template, system sections included, with no
     * structure-type filter. The RoomByRoomTemplate branch of updateTemplateSectionIndexNumber
     * needs exactly this, so that it can number system and non-system sections together.
     */
    public synchronized List<Template_Section> getTemplateSectionByInspectionTemplateId(Long inspectionTemplateId) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();

            templateSectionList = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(
                    Template_SectionDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                    Template_SectionDao.Properties.Is_deleted.eq(0)
            ).orderAsc(Template_SectionDao.Properties.Sort_order, Template_SectionDao.Properties.Template_section_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return templateSectionList;
    }


    /**
     * The mirror of the query above: only rows whose is_deleted is 1, in the same order.
     */
    public synchronized List<Template_Section> getDeletedTemplateSectionByInspectionTemplateId(Long inspectionTemplateId) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();

            templateSectionList = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(
                    Template_SectionDao.Properties.Inspection_template_id.eq(inspectionTemplateId),
                    Template_SectionDao.Properties.Is_deleted.eq(1)
            ).orderAsc(Template_SectionDao.Properties.Sort_order, Template_SectionDao.Properties.Template_section_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return templateSectionList;
    }

    public synchronized List<Template_Section> getDeletedTemplateSectionsTemplateSectionIds(List<Long> templateSectionsIds) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();
            // Restricts the given server section ids to those marked deleted. The results are
            // unordered.
            templateSectionList = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(new WhereCondition.StringCondition(Template_SectionDao.Properties.Template_section_id.columnName + " IN (" + TextUtils.join(",", templateSectionsIds) + ")")).where(Template_SectionDao.Properties.Is_deleted.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateSectionList;
    }

    public synchronized List<Template_Section> getTemplateSectionByInspectionTemplateIdAndIsModified(List<Long> inspectionTemplateIdList) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();
            // Only rows with is_modified 0 come back, which are the sections with no local edits.
            // deleteTemplateSections uses this so that locally changed sections are kept.
            templateSectionList = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(new WhereCondition.StringCondition(Template_SectionDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateIdList) + ")"), Template_SectionDao.Properties.Is_modified.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return templateSectionList;
    }

    public synchronized List<Template_Section> getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(Inspection_Templates inspectionTemplates) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Template_Section> qb = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder();
            // Same structure-type rule as getTemplateSectionByInspectionTemplate, narrowed to
            // sections with is_automatically_added 1.
            if (inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId())
                qb.where(Template_SectionDao.Properties.Is_system_section.eq(0));

            qb.where(
                    Template_SectionDao.Properties.Inspection_template_id.eq(inspectionTemplates.getInspection_template_id()),
                    Template_SectionDao.Properties.Is_automatically_added.eq(1),
                    Template_SectionDao.Properties.Is_deleted.eq(0)
            ).orderAsc(Template_SectionDao.Properties.Sort_order, Template_SectionDao.Properties.Template_section_id);
            templateSectionList = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return templateSectionList;
    }

    public synchronized List<Template_Section> getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(Inspection_Templates inspectionTemplates, long templateSectionId) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();

            QueryBuilder<Template_Section> qb = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder();
            if (inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId())
                qb.where(Template_SectionDao.Properties.Is_system_section.eq(0));

            qb.where(
                    Template_SectionDao.Properties.Inspection_template_id.eq(inspectionTemplates.getInspection_template_id()),
                    Template_SectionDao.Properties.Template_section_id.notEq(templateSectionId),
                    Template_SectionDao.Properties.Is_automatically_added.eq(1),
                    Template_SectionDao.Properties.Is_deleted.eq(0)
            ).orderAsc(Template_SectionDao.Properties.Sort_order, Template_SectionDao.Properties.Template_section_id);
            templateSectionList = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return templateSectionList;
    }

    public synchronized List<Template_Section> getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(List<Long> inspectionTemplateIdList) {
        List<Template_Section> templateSectionList = null;
        try {
            databaseManager.openReadableDb();
            // The auto-added test is written as a raw "= 1" string, and the second where call adds
            // is_deleted = 0 to the same AND chain.
            templateSectionList = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(new WhereCondition.StringCondition(Template_SectionDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateIdList) + ")"), new WhereCondition.StringCondition(Template_SectionDao.Properties.Is_automatically_added.columnName + " = 1")).where(Template_SectionDao.Properties.Is_deleted.eq(0)).orderAsc(Template_SectionDao.Properties.Sort_order, Template_SectionDao.Properties.Template_section_id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return templateSectionList;
    }

    /**
     * Finds the sync-stale sections: rows in the given templates whose id is absent from the
     * incoming list and that have no local edits. For example, if template 5 stores sections 10,
     * 11 and 12 (all unmodified) and the incoming ids are [10, 11], only 12 is returned.
     */
    public synchronized List<Template_Section> getTemplateSectionNotInTemplateSectionId(List<Long> templateSectionId, List<Long> inspectionTemplateId) {
        List<Template_Section> list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(new WhereCondition.StringCondition(Template_SectionDao.Properties.Template_section_id.columnName + " NOT IN (" + TextUtils.join(",", templateSectionId) + ")"), new WhereCondition.StringCondition(Template_SectionDao.Properties.Inspection_template_id.columnName + " IN (" + TextUtils.join(",", inspectionTemplateId) + ")"), Template_SectionDao.Properties.Is_modified.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The order is fixed: collect, delete stale rows, write sections, then write children. When
     * isPerformDelete is true, every unmodified stored section of the given templates that is
     * absent from sectionList is removed together with its dependent data. When sectionList is
     * null or empty, sectionIds stays empty, so with deletion on, all unmodified sections of those
     * templates are removed.
     */
    public synchronized void bulkInsertOrUpdateTemplateSection(List<SectionsModel> sectionList, List<Long> inspectionTemplateId, boolean isPerformDelete) {

        List<Template_Section> templateSections = new ArrayList<>();
        List<Template_Section> newTemplateSection = new ArrayList<>();
        List<TemplateSectionItemsModel> sectionItemsModelList = new ArrayList<>();
        List<MaterialCategoriesModel> materialCategoriesModelList = new ArrayList<>();
        List<SectionMediaModel> sectionMediaModelList = new ArrayList<>();
        List<SectionChartModel> sectionChartModelList = new ArrayList<>();
        List<Long> sectionIds = new ArrayList<>();

        if (sectionList != null && !sectionList.isEmpty()) {
            //SectionsModel : Remove Duplicate Entry and get list of unique entry
            List<SectionsModel> sectionUniqueList = removeDuplicateRecord(sectionList);
            // Loads every stored section of the templates once and matches in memory, instead of
            // issuing one query per entry.
            List<Template_Section> templateSectionList = getTemplateSectionByInspectionTemplateIds(inspectionTemplateId);
            Optional<Template_Section> optionalTemplateSection;

            for (SectionsModel entry : sectionUniqueList) {
                // A linear scan for the stored row with the same server template_section_id, so
                // the total cost grows with incoming entries times stored rows.
                optionalTemplateSection = StreamSupport.stream(templateSectionList).filter(x -> x.getTemplate_section_id() == entry.template_section_id).findFirst();
                if (optionalTemplateSection.isPresent()) {
                    // A stored row with local edits (is_modified not 0) is neither overwritten nor
                    // re-inserted. Its id is still added to sectionIds below, so the row survives
                    // deletion and its children are still synced.
                    if (optionalTemplateSection.get().getIs_modified() == 0)
                        templateSections.add(setTemplateSection(entry, optionalTemplateSection.get().getId(), optionalTemplateSection.get().getIs_section_media_skipped()));
                } else {
                    // Unknown ids become inserts. Passing 0 starts the section-media-skipped value
                    // at zero for the new row.
                    newTemplateSection.add(setTemplateSection(entry, null, 0));
                }

                // Every unique incoming id is recorded, even skipped modified ones. This list both
                // shields rows from the stale-delete query and scopes each child manager's own
                // sync.
                sectionIds.add(entry.template_section_id);
                //SectionItem : Get section item for related section
                if (entry.template_section_items != null && !entry.template_section_items.isEmpty()) {
                    sectionItemsModelList.addAll(entry.template_section_items);
                }

                //MaterialCategories: Get material categories for related section
                if (entry.material_categories != null && !entry.material_categories.isEmpty()) {
                    materialCategoriesModelList.addAll(entry.material_categories);
                }

                //SectionMedia : Get section media  for related section
                if (entry.section_medias != null && !entry.section_medias.isEmpty()) {
                    sectionMediaModelList.addAll(entry.section_medias);
                }

                //SectionChart: Get section chart for section
                if (entry.template_section_charts != null && !entry.template_section_charts.isEmpty()) {
                    sectionChartModelList.addAll(entry.template_section_charts);
                }
            }
        }
        if (isPerformDelete)
            //Delete section
            deleteData(getTemplateSectionNotInTemplateSectionId(sectionIds, inspectionTemplateId));

        // New rows and existing rows go to DatabaseManager in separate batches, with a different
        // boolean argument for each.
        if (!newTemplateSection.isEmpty())
            databaseManager.bulkInsertOrUpdate(newTemplateSection, Template_Section.class, true);

        if (!templateSections.isEmpty())
            databaseManager.bulkInsertOrUpdate(templateSections, Template_Section.class, false);

        //Add Section Item
        if (!sectionItemsModelList.isEmpty())
            new TemplateSectionItemDbManager(databaseManager).bulkInsertOrUpdateTemplateSectionItems(sectionItemsModelList, sectionIds, true);

        //Add Material Categories for section
        if (!materialCategoriesModelList.isEmpty())
            new MaterialCategoriesDbManager(databaseManager).bulkInsertOrUpdateMaterialCategories(materialCategoriesModelList, sectionIds, true);

        //Add Media for section
        if (!sectionMediaModelList.isEmpty())
            new SectionMediaDbManager(databaseManager).bulkInsertOrUpdate(sectionMediaModelList, sectionIds);

        //Add Chart for section
        if (!sectionChartModelList.isEmpty())
            new TemplateSectionChartDbManager(databaseManager).bulkInsertOrUpdate(sectionChartModelList, sectionIds);
    }

    /**
     * Only the first entry for each template_section_id is kept, and input order is kept. A later
     * entry whose id has already been seen is dropped.
     */
    private synchronized List<SectionsModel> removeDuplicateRecord(List<SectionsModel> sectionList) {
        // Set.add returns false for an id already seen, so ids [4, 9, 4] keep the first 4 and the
        // 9, in that order.
        Set<Long> seenIds = new HashSet<>();
        List<SectionsModel> mappedData = new ArrayList<>();
        for (SectionsModel entry : sectionList) {
            if (seenIds.add(entry.template_section_id))
                mappedData.add(entry);
        }
        return mappedData;
    }

    /**
     * Removes only the unmodified sections of the given templates, along with their columns, items
     * and unmodified media. Sections with local edits stay.
     */
    void deleteTemplateSections(List<Long> inspectionTemplateId) {
        deleteData(getTemplateSectionByInspectionTemplateIdAndIsModified(inspectionTemplateId));
    }

    /**
     * Dependent rows are cleared before the sections themselves. Section_Column rows are matched
     * on their Section_id column against the server template_section_id values gathered here, and
     * item data is removed through TemplateSectionItemDbManager.
     */
    private void deleteData(List<Template_Section> templateSectionsList) {
        if (templateSectionsList != null && !templateSectionsList.isEmpty()) {
            List<Long> sectionId = StreamSupport.stream(templateSectionsList).map(x -> x.getTemplate_section_id()).collect(Collectors.toList());

            if (sectionId != null && !sectionId.isEmpty()) {
                //Section Column
                databaseManager.bulkDeleteIn(Section_Column.class, sectionId, Section_ColumnDao.Properties.Section_id);

                //TemplateSectionItemDbManager
                TemplateSectionItemDbManager sectionItemDbManager = new TemplateSectionItemDbManager(databaseManager);
                sectionItemDbManager.deleteTemplateSectionItemData(sectionId);

                //Section Media: only media with IS_MODIFIED = 0
                databaseManager.bulkDeleteInIsModify(Section_Media.class, sectionId, 0, Section_MediaDao.Properties.Template_section_id, Section_MediaDao.Properties.Is_modified);

                // Deletes the section entities as loaded, which covers the same rows whose ids
                // were collected above.
                databaseManager.bulkDelete(templateSectionsList, Template_Section.class);
            }
        }
    }

    /**
     * Looks up by the server template_section_id with no flag filters. It returns the first match,
     * or null when there is none or the query fails.
     */
    public synchronized Template_Section getTemplateSectionInTemplateSectionId(Long templateSectionId) {
        try {
            databaseManager.openReadableDb();
            List<Template_Section> list = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(Template_SectionDao.Properties.Template_section_id.eq(templateSectionId)).list();

            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same lookup, but the row must be auto-added and not deleted, and for a RoomByRoomTemplate it
     * must also not be a system section. Null means no row passed every filter.
     */
    public synchronized Template_Section getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(Inspection_Templates inspectionTemplates, Long templateSectionId) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Template_Section> qb = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder();
            if (inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId())
                qb.where(Template_SectionDao.Properties.Is_system_section.eq(0));

            qb.where(Template_SectionDao.Properties.Template_section_id.eq(templateSectionId), Template_SectionDao.Properties.Is_automatically_added.eq(1), Template_SectionDao.Properties.Is_deleted.eq(0));
            List<Template_Section> list = qb.list();

            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The variant without a template: system sections are not filtered out here.
     */
    public synchronized Template_Section getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(Long templateSectionId) {
        try {
            databaseManager.openReadableDb();

            List<Template_Section> list = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(Template_SectionDao.Properties.Template_section_id.eq(templateSectionId), Template_SectionDao.Properties.Is_automatically_added.eq(1), Template_SectionDao.Properties.Is_deleted.eq(0)).list();

            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the given entities in one transaction and then calls EntityListDbManager.updateEntity
     * with the Template_Section value. A null or empty list does nothing, not even the
     * updateEntity call.
     */
    public synchronized void updateTemplateSectionList(List<Template_Section> templateSectionList) {
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            databaseManager.openWritableDb();

            databaseManager.daoSession.getTemplate_SectionDao().updateInTx(templateSectionList);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Section);

        }
    }

    /**
     * After saving one section, it renumbers all sections of the template so that the index
     * numbers stay consistent with the new data.
     */
    public synchronized void updateTemplateSection(Template_Section templateSection, Inspection_Templates inspectionTemplates) {
        if (templateSection != null) {
            databaseManager.openWritableDb();

            databaseManager.daoSession.getTemplate_SectionDao().update(templateSection);

            updateTemplateSectionIndexNumber(inspectionTemplates);

        }
    }

    /**
     * Rebuilds the numbering in sort order and marks the rows it touches as modified, then writes
     * the whole loaded list in one transaction. Failures are only printed, so callers see no
     * error.
     */
    public void updateTemplateSectionIndexNumber(Inspection_Templates inspectionTemplates) {
        long index_number = 0;
        try {
            List<Template_Section> list = null;
            // Example for a RoomByRoomTemplate with ordered rows A (auto, non-system), B (auto,
            // system), C (not auto, non-system) and D (auto, non-system): rbr_index_number becomes
            // A=1, B=0, D=2, with C unchanged; index_number becomes B=1 and 0 for the others. All
            // four rows get is_modified set to 1.
            if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                list = getTemplateSectionByInspectionTemplateId(inspectionTemplates.getInspection_template_id());
                if (!ValidationUtil.isNullOrEmpty(list)) {

                    //RBR
                    long rbrIndexNumber = 0, systemIndexNumber = 0;

                    // The two counters run independently. rbrIndexNumber counts only auto-added
                    // non-system rows, and systemIndexNumber counts every system row, whether or
                    // not it was auto-added.
                    for (Template_Section item : list) {
                        if (item.getIs_automatically_added().equals(1)) {
                            if (item.getIs_system_section() == 0) {
                                rbrIndexNumber = rbrIndexNumber + 1;
                                item.setRbr_index_number(rbrIndexNumber);
                            } else {
                                item.setRbr_index_number(0L);
                            }
                            item.setIs_modified(1);
                        }

                        if (item.getIs_system_section() == 1) {
                            systemIndexNumber = systemIndexNumber + 1;
                            item.setIndex_number(systemIndexNumber);
                        } else {
                            item.setIndex_number(0L);
                        }
                        // Every row in this branch is marked modified, even one whose numbers did
                        // not change, so the whole template is written back.
                        item.setIs_modified(1);
                    }
                }

            } else {
                // Other structure types read through getTemplateSectionByInspectionTemplate, so
                // system sections are included. Only auto-added rows are numbered: for A (auto), B
                // (not auto) and C (auto), A=1 and C=2, while B keeps its old values and flag.
                list = getTemplateSectionByInspectionTemplate(inspectionTemplates);
                if (list != null && !list.isEmpty()) {
                    for (Template_Section item : list) {
                        if (item.getIs_automatically_added().equals(1)) {
                            index_number = index_number + 1;
                            item.setIndex_number(index_number);
                            item.setIs_modified(1);
                        }
                    }
                }
            }

            databaseManager.openWritableDb();
            // Writes the whole list, including rows the loop left unchanged.
            databaseManager.daoSession.getTemplate_SectionDao().updateInTx(list);
            EntityListDbManager entityListDbManager = new EntityListDbManager(databaseManager);
            // Matches updateTemplateSectionList: every bulk write of sections here is followed by
            // this updateEntity call.
            entityListDbManager.updateEntity(EnumConstant.entityPriorityEnum.Template_Section);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row flagged is_modified = 1, across all templates, or null on failure.
     */
    public synchronized List<Template_Section> getModifiedTemplateSection() {
        List<Template_Section> list = null;
        try {
            databaseManager.openReadableDb();
            list = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(Template_SectionDao.Properties.Is_modified.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches each entry to a stored row by local primary key, taken from template_section_app_id,
     * not by the server id. It then overwrites that row with the server fields and keeps the local
     * is_section_media_skipped value. Entries with no local row are skipped, and all matches are
     * written in one transaction.
     */
    public void updateSyncedTemplateSection(List<SectionsModel> syncedSection) {

        List<Template_Section> templateSectionlist = new ArrayList<>();

        try {
            databaseManager.openReadableDb();
            if (syncedSection != null && !syncedSection.isEmpty()) {
                for (SectionsModel entry : syncedSection) {
                    List<Template_Section> list = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(Template_SectionDao.Properties.Id.eq(entry.template_section_app_id)).list();
                    if (list != null && !list.isEmpty()) {
                        templateSectionlist.add(setTemplateSection(entry, list.get(0).getId(), list.get(0).getIs_section_media_skipped()));
                    }
                }
                databaseManager.daoSession.getTemplate_SectionDao().updateInTx(templateSectionlist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized long getModifiedTemplateSectionCount() {
        try {
            // Counts rows with is_modified = 1. It does not open the database first, and any
            // exception yields 0.
            return databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(Template_SectionDao.Properties.Is_modified.eq(1)).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Hard-deletes everything tied to the given templates, whatever their is_deleted or
     * is_modified flags. The order is: section columns, material categories, then per-item
     * statuses, codebooks, tips, appliances and item comments, then report and back-page comments,
     * and finally items and sections. Dependents are removed before the rows they hang off.
     */
    public void deleteTemplateSectionRelatedDataByInspectionTemplateId(List<Long> inspectionTemplateIdList) {
        List<Template_Section> templateSectionList = getTemplateSectionByInspectionTemplateIds(inspectionTemplateIdList);
        List<Item_Comment> itemCommentList = new ArrayList<>();
        List<Template_Section_Item> sectionItemList = new ArrayList<>();
        if (templateSectionList != null && !templateSectionList.isEmpty()) {

            // Children are keyed by server ids: section ids for columns, categories and items, and
            // item ids for statuses, codebooks, tips, appliances and comments.
            List<Long> sectionIdList = StreamSupport.stream(templateSectionList).map(x -> x.getTemplate_section_id()).collect(Collectors.toList());

            //Section Columns
            databaseManager.bulkDeleteIn(Section_Column.class, sectionIdList, Section_ColumnDao.Properties.Section_id);

            //Remove Material Categories
            new MaterialCategoriesDbManager(databaseManager).removeMaterialCategoriesByTemplateSectionId(sectionIdList);

            //TemplateSectionItem
            sectionItemList = new TemplateSectionItemDbManager(databaseManager).getTemplateSectionItemBySectionId(sectionIdList);
            if (sectionItemList != null && !sectionItemList.isEmpty()) {

                List<Long> sectionItem = StreamSupport.stream(sectionItemList).map(x -> x.getTemplate_section_item_id()).collect(Collectors.toList());
                //TemplateSection Status
                databaseManager.bulkDeleteIn(Section_Item_Status.class, sectionItem, Section_Item_StatusDao.Properties.Template_section_item_id);

                //Report item codebooks
                databaseManager.bulkDeleteIn(Report_Item_Codebooks.class, sectionItem, Report_Item_CodebooksDao.Properties.Template_section_item_id);

                //Tips
                new ReportItemTipsDbManager(databaseManager).deleteReportItemTipsData(sectionItem);

                //Section Item Appliances
                new SectionItemAppliancesDbManager(databaseManager).deleteSectionItemAppliances(sectionItem);

                //Comment Related to section item
                List<Item_Comment> commentList = new ItemCommentDbManager(databaseManager).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), sectionItem);
                if (commentList != null && !commentList.isEmpty())
                    itemCommentList.addAll(commentList);
            }
        }

        //Comment Related to report
        List<Item_Comment> sectionCommentList = new ItemCommentDbManager(databaseManager).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.report.getId(), inspectionTemplateIdList);
        if (sectionCommentList != null && !sectionCommentList.isEmpty())
            itemCommentList.addAll(sectionCommentList);


        //Comment Related to back page
        List<Item_Comment> backPageCommentList = new ItemCommentDbManager(databaseManager).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.backPage.getId(), inspectionTemplateIdList);
        if (backPageCommentList != null && !backPageCommentList.isEmpty())
            itemCommentList.addAll(backPageCommentList);


        // All collected comments are removed in one call, even when no sections were found,
        // because report and back-page comments depend only on the template ids.
        new ItemCommentDbManager(databaseManager).removeItemComment(itemCommentList);

        if (sectionItemList != null && !sectionItemList.isEmpty())
            databaseManager.bulkDelete(sectionItemList, Template_Section_Item.class);

        if (templateSectionList != null && !templateSectionList.isEmpty())
            databaseManager.bulkDelete(templateSectionList, Template_Section.class);
    }

    /**
     * For each entry found by server template_section_id, it copies only index_number, sort_order
     * and rbr_index_number. Other columns, is_modified included, keep their stored values.
     * Unmatched entries are ignored, and the updates are written in one transaction.
     */
    public void updateSortOrderOfTemplateSection(List<SectionsModel> syncedSection) {

        List<Template_Section> templateSectionlist = new ArrayList<>();
        try {
            databaseManager.openReadableDb();
            if (syncedSection != null && !syncedSection.isEmpty()) {
                for (SectionsModel entry : syncedSection) {
                    List<Template_Section> list = databaseManager.daoSession.getTemplate_SectionDao().queryBuilder().where(Template_SectionDao.Properties.Template_section_id.eq(entry.template_section_id)).list();
                    if (list != null && !list.isEmpty()) {
                        list.get(0).setIndex_number(entry.index_number);
                        list.get(0).setSort_order(entry.sort_order);
                        list.get(0).setRbr_index_number(entry.rbr_index_number);
                        templateSectionlist.add(list.get(0));
                    }
                }
                databaseManager.daoSession.getTemplate_SectionDao().updateInTx(templateSectionlist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
