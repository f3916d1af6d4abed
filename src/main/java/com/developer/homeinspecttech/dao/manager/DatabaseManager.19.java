package com.developer.homeinspecttech.dao.manager;
import android.util.Pair;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Employee;
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_List;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.Inspection_Inspectors;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.dbmanager.EmployeesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyAboutThisHomeDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyEntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreHeatingCoolingDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreHomePerformanceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScorePhotovoltaicDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreRoofAtticFoundationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreWallsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyScoreWindowsSkylightsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInspectorDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplateVideosDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemStatusGlobalSelectionViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplateVideoModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade for IDatabaseManager. Each method builds a fresh per-table db manager around the static
 * mInstance, so the instance must be set before any method here is called.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance;

    /**
     * Builds the rows for a section's inspection-item list. Each row's position is the list size
     * when it is added, so the first three rows are always 0 add, 1 global status checkbox, and 2
     * no-data message. Item rows follow from position 3 in the order the db manager returns them.
     */
    @Override
    public List<SectionItemViewModel> getSectionItemByTemplateSection(Template_Section templateSection) {
        String inspectionItemHeading = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
        List<SectionItemViewModel> sectionItemViewModels = new ArrayList<>();
        sectionItemViewModels.add(new SectionItemAddViewModel(sectionItemViewModels.size(), true, SectionItemViewModel.cellType.addInspectionItem, inspectionItemHeading));
        // The global checkbox starts hidden and gets a null item list. When the section has no
        // items, it stays hidden and its list stays null.
        SectionItemStatusGlobalSelectionViewModel selectionViewModel = new SectionItemStatusGlobalSelectionViewModel(sectionItemViewModels.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
        sectionItemViewModels.add(selectionViewModel);
        // The lowercased heading is placed into the no-data message. This row stays visible unless
        // the check below finds an automatically added item.
        SectionItemNoDataViewModel sectionItemNoDataViewModel = new SectionItemNoDataViewModel(sectionItemViewModels.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, inspectionItemHeading.toLowerCase()));
        sectionItemViewModels.add(sectionItemNoDataViewModel);

        List<com.developer.homeinspecttech.dao.db.Template_Section_Item> sectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            List<SectionItemInspectionItemViewModel> inspectionItemViewModels = new ArrayList<>();
            // The no-data row is swapped for the checkbox only when at least one item has
            // is_automatically_added == 1. A section whose items all have 0 still shows "no data"
            // even though those item rows are appended.
            if (StreamSupport.stream(sectionItemList).filter(f -> f.getIs_automatically_added() == 1).findFirst().isPresent()) {
                sectionItemNoDataViewModel.setVisible(false);
                selectionViewModel.setVisible(true);
            }
            for (com.developer.homeinspecttech.dao.db.Template_Section_Item item : sectionItemList) {
                // Row visibility comes from is_automatically_added through intToBoolean. The
                // status lookup takes a list, so the single id is wrapped, which means one status
                // query runs per item.
                SectionItemInspectionItemViewModel viewModel = new SectionItemInspectionItemViewModel(sectionItemViewModels.size(), DataTypeUtil.getInstance().intToBoolean(item.getIs_automatically_added()), SectionItemViewModel.cellType.sectionItemList, item, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(item.getTemplate_section_item_id()), templateSection));
                inspectionItemViewModels.add(viewModel);
                sectionItemViewModels.add(viewModel);
            }
            // The checkbox receives only the item rows, not the three header rows.
            selectionViewModel.setSectionItemInspectionItemViewModelList(inspectionItemViewModels);
        }
        return sectionItemViewModels;
    }

    @Override
    public List<Inspection_Template_Videos> getInspectionTemplateVideos(long templateId) {
        return new InspectionTemplateVideosDbManager(mInstance).getInspectionTemplateVideosByInspectionTemplateId(templateId);
    }

    @Override
    public void addInspectionTemplateVideoOffline(Inspection_Templates inspectionTemplates, List<MediaModel> mediaModels) {
        new InspectionTemplateVideosDbManager(mInstance).addInspectionTemplateVideosOffline(inspectionTemplates, mediaModels);
    }

    /**
     * A null argument does nothing. An id of 0 triggers a lookup by the video's other data. If
     * that lookup finds nothing, the object passed in is still handed to the delete.
     */
    @Override
    public void deleteInspectionTemplateVideo(Inspection_Template_Videos inspectionTemplateVideos) {
        if (inspectionTemplateVideos != null) {
            if (inspectionTemplateVideos.getInspection_template_videos_id() == 0) {
                Inspection_Template_Videos inspectionTemplateVideos1 = new InspectionTemplateVideosDbManager(mInstance).getInspectionTemplateVideosByInspectionTemplateVideos(inspectionTemplateVideos);
                if (inspectionTemplateVideos1 != null)
                    inspectionTemplateVideos = inspectionTemplateVideos1;
            }
            new InspectionTemplateVideosDbManager(mInstance).manageDeleteInspectionTemplateVideoOffline(inspectionTemplateVideos);
        }
    }

    @Override
    public List<Inspection_Template_Videos> getModifiedInspectionTemplateVideos(boolean flag) {
        return new InspectionTemplateVideosDbManager(mInstance).getModifiedInspectionTemplateVideos(flag);
    }

    @Override
    public void updateSyncedInspectionTemplateVideo(List<InspectionTemplateVideoModel> inspectionTemplateVideoModels) {
        new InspectionTemplateVideosDbManager(mInstance).updateSyncedInspectionTemplateVideo(inspectionTemplateVideoModels);
    }

    /**
     * Only the label is copied onto the stored row, and all other fields of the argument are
     * ignored. When no stored row matches, or the argument is null, nothing is written.
     */
    @Override
    public void updateInspectionTemplateVideo(Inspection_Template_Videos inspectionTemplateVideos) {
        if (inspectionTemplateVideos != null) {
            Inspection_Template_Videos inspectionTemplateVideos1 = new InspectionTemplateVideosDbManager(mInstance).getInspectionTemplateVideosByInspectionTemplateVideos(inspectionTemplateVideos);
            if (inspectionTemplateVideos1 != null) {
                inspectionTemplateVideos1.setVideo_label(inspectionTemplateVideos.getVideo_label());
                new InspectionTemplateVideosDbManager(mInstance).updateInspectionTemplateVideo(inspectionTemplateVideos1);
            }
        }
    }

    /**
     * Each Home Energy Score section below follows the same pattern: insert or update, read by
     * inspection id, list modified rows, and update synced rows. All of it is delegated to that
     * section's db manager.
     */
    @Override
    public void insertOrUpdateHomeEnergyScoreAboutHome(Home_Energy_Score_About_Home homeEnergyAboutThisHomeModels) {
        new HomeEnergyAboutThisHomeDbManager(mInstance).insertOrUpdateHomeEnergyScoreWindowsAboutHome(homeEnergyAboutThisHomeModels);
    }

    @Override
    public Home_Energy_Score_About_Home getHomeEnergyScoreAboutHomeByInspectionId(Long inspectionId) {
        return new HomeEnergyAboutThisHomeDbManager(mInstance).getHomeEnergyScoreAboutHome(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreRoofAtticFoundation(Home_Energy_Score_Roof_Attic_Foundation homeEnergyScoreRoofAtticFoundation) {
        new HomeEnergyScoreRoofAtticFoundationDbManager(mInstance).insertOrUpdateHomeEnergyScoreRoofAtticFoundation(homeEnergyScoreRoofAtticFoundation);
    }

    @Override
    public Home_Energy_Score_Roof_Attic_Foundation getHomeEnergyScoreRoofAtticFoundationByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreRoofAtticFoundationDbManager(mInstance).getHomeEnergyScoreRoofAtticFoundation(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreWalls(Home_Energy_Score_Walls homeEnergyScoreWalls) {
        new HomeEnergyScoreWallsDbManager(mInstance).insertOrUpdateHomeEnergyScoreWalls(homeEnergyScoreWalls);
    }

    @Override
    public Home_Energy_Score_Walls getHomeEnergyScoreWallsByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreWallsDbManager(mInstance).getHomeEnergyScoreWalls(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreHeatingCooling(Home_Energy_Score_Heating_Cooling homeEnergyScoreHeatingCooling) {
        new HomeEnergyScoreHeatingCoolingDbManager(mInstance).insertOrUpdateHomeEnergyScoreHeatingCooling(homeEnergyScoreHeatingCooling);
    }

    @Override
    public Home_Energy_Score_Heating_Cooling getHomeEnergyScoreHeatingCoolingByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreHeatingCoolingDbManager(mInstance).getHomeEnergyScoreHeatingCooling(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreWindowsSkylights(Home_Energy_Score_Windows_Skylights homeEnergyScoreWindowsSkylights) {
        new HomeEnergyScoreWindowsSkylightsDbManager(mInstance).insertOrUpdateHomeEnergyScoreWindowsSkylights(homeEnergyScoreWindowsSkylights);
    }

    @Override
    public Home_Energy_Score_Windows_Skylights getHomeEnergyScoreWindowsSkylightsByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreWindowsSkylightsDbManager(mInstance).getHomeEnergyScoreWindowsSkylights(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScorePhotovoltaic(Home_Energy_Score_Photovoltaic homeEnergyScorePhotovoltaic) {
        new HomeEnergyScorePhotovoltaicDbManager(mInstance).insertOrUpdateHomeEnergyScorePhotovoltaic(homeEnergyScorePhotovoltaic);
    }

    @Override
    public Home_Energy_Score_Photovoltaic getHomeEnergyScorePhotovoltaicByInspectionId(Long inspectionId) {
        return new HomeEnergyScorePhotovoltaicDbManager(mInstance).getHomeEnergyScorePhotovoltaic(inspectionId);
    }

    @Override
    public void insertOrUpdateHomeEnergyScoreHomePerformance(Home_Energy_Score_Home_Performance homeEnergyScoreHomePerformance) {
        new HomeEnergyScoreHomePerformanceDbManager(mInstance).insertOrUpdateHomeEnergyScoreHomePerformance(homeEnergyScoreHomePerformance);
    }

    @Override
    public Home_Energy_Score_Home_Performance getHomeEnergyScoreHomePerformanceByInspectionId(Long inspectionId) {
        return new HomeEnergyScoreHomePerformanceDbManager(mInstance).getHomeEnergyScoreHomePerformance(inspectionId);
    }

    @Override
    public List<Home_Energy_Score_About_Home> getModifiedHomeEnergyScoreAboutHome() {
        return new HomeEnergyAboutThisHomeDbManager(mInstance).getModifiedHomeEnergyScoreAboutHome();
    }

    @Override
    public List<Home_Energy_Score_Roof_Attic_Foundation> getModifiedHomeEnergyScoreRoofAtticFoundation() {
        return new HomeEnergyScoreRoofAtticFoundationDbManager(mInstance).getModifiedHomeEnergyScoreRoofAtticFoundation();
    }

    @Override
    public List<Home_Energy_Score_Walls> getModifiedHomeEnergyScoreWalls() {
        return new HomeEnergyScoreWallsDbManager(mInstance).getModifiedHomeEnergyScoreWalls();
    }

    @Override
    public List<Home_Energy_Score_Windows_Skylights> getModifiedHomeEnergyScoreWindowsSkylights() {
        return new HomeEnergyScoreWindowsSkylightsDbManager(mInstance).getModifiedHomeEnergyScoreWindowsSkylights();
    }

    @Override
    public List<Home_Energy_Score_Heating_Cooling> getModifiedHomeEnergyScoreHeatingCooling() {
        return new HomeEnergyScoreHeatingCoolingDbManager(mInstance).getModifiedHomeEnergyScoreHeatingCooling();
    }

    @Override
    public List<Home_Energy_Score_Photovoltaic> getModifiedHomeEnergyScorePhotovoltaic() {
        return new HomeEnergyScorePhotovoltaicDbManager(mInstance).getModifiedHomeEnergyScorePhotovoltaic();
    }

    @Override
    public List<Home_Energy_Score_Home_Performance> getModifiedHomeEnergyScoreHomePerformance() {
        return new HomeEnergyScoreHomePerformanceDbManager(mInstance).getModifiedHomeEnergyScoreHomePerformance();
    }

    @Override
    public void updateSyncedHomeEnergyScoreAboutHome(List<Home_Energy_Score_About_Home> modifiedHomeEnergyScoreAboutHomes) {
        new HomeEnergyAboutThisHomeDbManager(mInstance).updateSyncedHomeEnergyScoreAboutHome(modifiedHomeEnergyScoreAboutHomes);
    }

    @Override
    public void updateSyncedHomeEnergyScoreRoofAtticFoundation(List<Home_Energy_Score_Roof_Attic_Foundation> homeEnergyScoreRoofAtticFoundationList) {
        new HomeEnergyScoreRoofAtticFoundationDbManager(mInstance).updateSyncedHomeEnergyScoreRoofAtticFoundation(homeEnergyScoreRoofAtticFoundationList);

    }

    @Override
    public void updateSyncedHomeEnergyScoreWalls(List<Home_Energy_Score_Walls> homeEnergyScoreWallsList) {
        new HomeEnergyScoreWallsDbManager(mInstance).updateSyncedHomeEnergyScoreWalls(homeEnergyScoreWallsList);
    }

    @Override
    public void updateSyncedHomeEnergyScoreWindowsSkylights(List<Home_Energy_Score_Windows_Skylights> homeEnergyScoreWindowsSkylightsList) {
        new HomeEnergyScoreWindowsSkylightsDbManager(mInstance).updateSyncedHomeEnergyScoreWindowsSkylights(homeEnergyScoreWindowsSkylightsList);
    }

    @Override
    public void updateSyncedHomeEnergyScoreHeatingCooling(List<Home_Energy_Score_Heating_Cooling> homeEnergyScoreHeatingCoolingList) {
        new HomeEnergyScoreHeatingCoolingDbManager(mInstance).updateSyncedHomeEnergyScoreHeatingCooling(homeEnergyScoreHeatingCoolingList);
    }

    @Override
    public void updateSyncedHomeEnergyScorePhotovoltaic(List<Home_Energy_Score_Photovoltaic> homeEnergyScorePhotovoltaics) {
        new HomeEnergyScorePhotovoltaicDbManager(mInstance).updateSyncedHomeEnergyScorePhotovoltaic(homeEnergyScorePhotovoltaics);
    }

    @Override
    public void updateSyncedHomeEnergyScoreHomePerformance(List<Home_Energy_Score_Home_Performance> homeEnergyScoreHomePerformanceList) {
        new HomeEnergyScoreHomePerformanceDbManager(mInstance).updateSyncedHomeEnergyScoreHomePerformance(homeEnergyScoreHomePerformanceList);
    }

    /**
     * The full list is passed along with the chosen video so the db manager can work on the whole
     * set, not just the chosen row.
     */
    @Override
    public void setTemplateVideoAsCoverVideo(List<Inspection_Template_Videos> inspectionTemplateVideoList, Inspection_Template_Videos inspectionTemplateVideoSetCoverVideo) {
        new InspectionTemplateVideosDbManager(mInstance).setTemplateVideoAsCoverVideo(inspectionTemplateVideoList, inspectionTemplateVideoSetCoverVideo);
    }

    /**
     * The bulk method takes parallel lists, so the single model and id are wrapped as one-element
     * lists. The trailing false matches the value addInspectionInspector passes.
     */
    @Override
    public void insertOrUpdateHomeEnergyScore(HomeEnergyModel homeEnergyModel, long inspectionId) {
        new HomeEnergyScoreDbManager(mInstance).bulkInsertOrUpdateHomeEnergyScore(Collections.singletonList(homeEnergyModel), Collections.singletonList(inspectionId), false);
    }

    @Override
    public Home_Energy_Score getHomeEnergyScore(long inspectionID) {
        return new HomeEnergyScoreDbManager(mInstance).getHomeEnergyScore(inspectionID);
    }

    @Override
    public List<Home_Energy_Entity_List> getModifiedHomeEnergyEntityList() {
        return new HomeEnergyEntityListDbManager(mInstance).getModifiedHomeEnergyEntityList();
    }

    /**
     * On any exception this returns null rather than an empty list, so callers must check for
     * null. A null inspector list from the db manager also ends here, through the exception path.
     */
    @Override
    public List<InspectorInfoViewModel> getInspectionInspectorByInspectionID(long inspectionID) {
        try {
            List<InspectorInfoViewModel> infoViewModels = new ArrayList<>();
            List<Inspection_Inspectors> listOfInspectors = new InspectionInspectorDbManager(mInstance).getInspectionInspectorsByInspectionID(inspectionID);
            for (Inspection_Inspectors inspectors : listOfInspectors) {
                InspectorInfoViewModel inspectorInfoViewModel = new InspectorInfoViewModel();
                Employee employee = new EmployeesDbManager(mInstance).getEmployeeByEmployeeID(inspectors.getEmployee_id());
                // An inspector whose employee row cannot be found is left out of the result, so
                // the result can be shorter than the inspector list.
                if (employee != null) {
                    inspectorInfoViewModel.setEmployee(employee);
                    inspectorInfoViewModel.setInspectionInspectors(inspectors);
                    infoViewModels.add(inspectorInfoViewModel);
                }
            }
            return infoViewModels;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Every model in the list is written against the same single inspection id, which is wrapped
     * as a one-element list for the bulk method.
     */
    @Override
    public void addInspectionInspector(List<InspectionInspectorsModel> inspectionInspectorsModelList, long inspectionID) {
        new InspectionInspectorDbManager(mInstance).bulkInsertOrUpdateInspectionInspectors(inspectionInspectorsModelList, Collections.singletonList(inspectionID), false);
    }

    @Override
    public void deleteInspectionInspector(Inspection_Inspectors inspectionInspectors) {
        new InspectionInspectorDbManager(mInstance).deleteInspectionInspector(inspectionInspectors);
    }

    /**
     * The skipped flag takes precedence. A section counts as unanswered only when media was not
     * skipped and at least one unused media row exists. A null or empty media list counts as
     * answered.
     */
    @Override
    public boolean isSectionMediaUnanswered(Template_Section sectionId) {
        boolean isUnanswered = false;
        if (!DataTypeUtil.getInstance().intToBoolean(sectionId.getIs_section_media_skipped())) {
            List<com.developer.homeinspecttech.dao.db.Section_Media> sectionMediaList = new SectionMediaDbManager(mInstance).getUnusedSectionMediaByTemplateSection(sectionId);
            if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
                isUnanswered = true;
            }
        }
        return isUnanswered;
    }

    /**
     * The flag is set on the caller's object before the update, so the caller's copy shows the
     * section as skipped even if the write does not happen.
     */
    @Override
    public void updateTemplateSectionForSkipSectionMedia(Template_Section templateSection) {
        templateSection.setIs_section_media_skipped(1);
        insertOrUpdateOrDeleteSingleRecord(templateSection, EnumConstant.dbOperation.update);
    }

    /**
     * Returns the first section, in list order, that fails any check. Pair.first is true when the
     * scan finished and false only when an exception was caught. Pair.second is the first
     * incomplete section, or null when every section passes or the scan failed.
     */
    @Override
    public Pair<Boolean, Template_Section> FindUnansweredSectionForAutoSwitchSectionTask(ArrayList<Template_Section> templateSectionList, Inspection_Templates inspectionTemplate) {
        try {
            for (Template_Section templateSection : templateSectionList) {
                // The checks run in a fixed order and stop at the first failure: materials, then
                // section media, then section items. A section with incomplete materials is
                // returned without its media or item checks running.
                boolean isTaskCompleted = checkSectionStatusFromMaterials(templateSection.getTemplate_section_id());
                if (!isTaskCompleted) {
                    return new Pair<>(true, templateSection);
                } else {
                    boolean isMediaUnanswered = isSectionMediaUnanswered(templateSection);
                    if (isMediaUnanswered) {
                        return new Pair<>(true, templateSection);
                    } else {
                        // This holds the result of the section-item check, not the media check;
                        // media was already handled above.
                        boolean isSectionMediaCompleted = checkSectionStatusFromSectionItem(templateSection, inspectionTemplate);
                        if (!isSectionMediaCompleted) {
                            return new Pair<>(true, templateSection);
                        }
                    }
                }
            }
            return new Pair<>(true, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new Pair<>(false, null);
        }
    }

    /**
     * Synchronized on this instance, so concurrent template bulk writes through this method run
     * one at a time. No other method here takes that lock.
     */
    @Override
    public synchronized void insertOrUpdateTemplate(List<InspectionTemplatesModel> inspectionTemplatesModels) {
        new TemplateDbManager(mInstance).bulkInsertOrUpdateTemplate(inspectionTemplatesModels);
    }

}
