package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.HomeEnergyAssessmentViewModel;
import com.developer.homeinspecttech.modules.inspector.home_energy.AssessmentsActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Loads the seven Home Energy Score sections for one inspection and marks each assessment row
 * complete or incomplete. Each incomplete row carries the first validation message found for it.
 */
public class GetHomeEnergyAssessmentTask {

    private final WeakReference<AssessmentsActivity> weakContext;
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;
    private final InspectionAdapterModel mInspectionDetails;
    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Not final because execute fills it in when the caller passed null. It then holds the loaded
     * model for later runs of this task.
     */
    private HomeEnergyAssessmentViewModel homeEnergyAssessmentViewModel;

    /**
     * At most one worker thread per task instance, ended when idle; all loading and validation
     * run on it.
     */
    private final Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());
    /**
     * Bound to the main looper so that hiding the dialog and calling the listener happen on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The activity is held only weakly so the background job does not keep it reachable. The
     * database manager and the progress dialog are taken from it once, here. Each validator
     * fetches the context again when it needs string resources.
     */
    public GetHomeEnergyAssessmentTask(AssessmentsActivity mContext, InspectionAdapterModel mInspectionDetails, HomeEnergyAssessmentViewModel homeEnergyAssessmentViewModel, AsyncResponseInterface mListener) {
        this.weakContext = new WeakReference<>(mContext);
        this.mInspectionDetails = mInspectionDetails;
        this.mListener = mListener;
        this.databaseManager = DatabaseManager.getInstance(weakContext.get());
        this.homeEnergyAssessmentViewModel = homeEnergyAssessmentViewModel;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(weakContext.get());
        this.dataTypeUtil = DataTypeUtil.getInstance();
        this.dateTimeUtil = DateTimeUtil.getInstance();
    }

    /**
     * Shows the progress dialog on the calling thread, loads and validates on a background thread,
     * then hides the dialog and reports on the main thread. If a view model was passed to the
     * constructor, the database load is skipped and that model is validated as it is. Its
     * completion flags then reflect its current in-memory contents, not what is stored.
     */
    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        // All database reads and validation run off the main thread. Each task instance has its
        // own one-thread executor, so two execute calls on one instance run one after the
        // other. The second call reuses the model loaded by the first.
        executor.execute(() -> {
            try {
                // The database is read only when the caller supplied no model. The inspection id
                // comes from the inspection details given at construction.
                if (homeEnergyAssessmentViewModel == null) {
                    long inspectionId = mInspectionDetails.getInspections().getInspection_id();
                    homeEnergyAssessmentViewModel = new HomeEnergyAssessmentViewModel();
                    homeEnergyAssessmentViewModel.setHomeEnergyScoreAboutHome(this.databaseManager.getHomeEnergyScoreAboutHomeByInspectionId(inspectionId));
                    homeEnergyAssessmentViewModel.setHomeEnergyScoreRoofAtticFoundation(this.databaseManager.getHomeEnergyScoreRoofAtticFoundationByInspectionId(inspectionId));
                    homeEnergyAssessmentViewModel.setHomeEnergyScoreWalls(this.databaseManager.getHomeEnergyScoreWallsByInspectionId(inspectionId));
                    homeEnergyAssessmentViewModel.setHomeEnergyScoreWindowsSkylights(this.databaseManager.getHomeEnergyScoreWindowsSkylightsByInspectionId(inspectionId));
                    homeEnergyAssessmentViewModel.setHomeEnergyScoreHeatingCooling(this.databaseManager.getHomeEnergyScoreHeatingCoolingByInspectionId(inspectionId));
                    homeEnergyAssessmentViewModel.setHomeEnergyScorePhotovoltaic(this.databaseManager.getHomeEnergyScorePhotovoltaicByInspectionId(inspectionId));
                    homeEnergyAssessmentViewModel.setHomeEnergyScoreHomePerformance(this.databaseManager.getHomeEnergyScoreHomePerformanceByInspectionId(inspectionId));
                    // The assessment row list is built only after all seven sections are set, and
                    // performValidation walks that list. This call therefore has to stay last in
                    // the load.
                    homeEnergyAssessmentViewModel.setAssessmentModelList();
                }

                // Validation runs for both freshly loaded and caller-supplied models.
                performValidation();
            } catch (Exception e) {
                // Any exception from loading or validation is only logged here, including a
                // NumberFormatException from parsing an area, percentage or year. The result is
                // still delivered from the finally block.
                e.printStackTrace();
            } finally {
                // The dialog is hidden and the listener is called on the main looper whatever
                // happened above. onFailed fires only when no view model was ever assigned, which
                // happens when the load throws before the new model is created, for example while
                // reading the inspection id. Once a model exists, onSuccess is called even if
                // validation stopped part way; rows not yet reached are then left incomplete.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    // A null listener is allowed; the dialog is still hidden.
                    if (mListener != null) {
                        if (homeEnergyAssessmentViewModel != null) {
                            mListener.onSuccess(homeEnergyAssessmentViewModel);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets each assessment row's completed flag from its section validator, then runs the roof and
     * foundation area cross-check last. Each validator stops at the first failing field and stores
     * only that message on the row. A section whose row is absent from the list is not validated
     * at all.
     */
    private void performValidation() {
        List<HomeEnergyAssessmentViewModel.AssessmentModel> assessmentModelList = homeEnergyAssessmentViewModel.getAssessmentModelList();
        // Every row starts incomplete, so a validator that throws leaves its row and the rows not
        // yet reached incomplete instead of keeping the flags of an earlier run.
        for (HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel : assessmentModelList) {
            assessmentModel.setCompleted(false);
        }

        // Rows are matched by their enum value. Only the first row with a given enum is updated,
        // so any duplicate row stays incomplete.
        Optional<HomeEnergyAssessmentViewModel.AssessmentModel> aboutHome = StreamSupport.stream(assessmentModelList)
                .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.AboutHome)
                .findFirst();
        if (aboutHome.isPresent()) {
            aboutHome.get().setCompleted(isValidAboutHome(aboutHome.get(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreAboutHome()));
        }

        Optional<HomeEnergyAssessmentViewModel.AssessmentModel> roofAttic = StreamSupport.stream(assessmentModelList)
                .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.RoofAtticFoundation)
                .findFirst();
        if (roofAttic.isPresent()) {
            roofAttic.get().setCompleted(isValidRoofAtticFoundation(roofAttic.get(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreRoofAtticFoundation()));
        }

        Optional<HomeEnergyAssessmentViewModel.AssessmentModel> walls = StreamSupport.stream(assessmentModelList)
                .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.Walls)
                .findFirst();
        if (walls.isPresent()) {
            walls.get().setCompleted(isValidWalls(walls.get(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreWalls()));
        }

        Optional<HomeEnergyAssessmentViewModel.AssessmentModel> windowAndSkylights = StreamSupport.stream(assessmentModelList)
                .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.WindowsSkylights)
                .findFirst();
        if (windowAndSkylights.isPresent()) {
            windowAndSkylights.get().setCompleted(isValidWindowAndSkylights(windowAndSkylights.get(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreWindowsSkylights()));
        }

        Optional<HomeEnergyAssessmentViewModel.AssessmentModel> heatingAndCoolingSystem = StreamSupport.stream(assessmentModelList)
                .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.HeatingCooling)
                .findFirst();
        if (heatingAndCoolingSystem.isPresent()) {
            heatingAndCoolingSystem.get().setCompleted(isValidHeatingAndCoolingSystem(heatingAndCoolingSystem.get(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreHeatingCooling()));
        }

        Optional<HomeEnergyAssessmentViewModel.AssessmentModel> photoVoltaicSystem = StreamSupport.stream(assessmentModelList)
                .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.PhotovoltaicSystem)
                .findFirst();
        if (photoVoltaicSystem.isPresent()) {
            photoVoltaicSystem.get().setCompleted(isValidPhotovoltaic(photoVoltaicSystem.get(), this.homeEnergyAssessmentViewModel.getHomeEnergyScorePhotovoltaic()));
        }

        Optional<HomeEnergyAssessmentViewModel.AssessmentModel> homePerformanceWithEnergy = StreamSupport.stream(assessmentModelList)
                .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.HomePerformanceWithEnergy)
                .findFirst();
        if (homePerformanceWithEnergy.isPresent()) {
            homePerformanceWithEnergy.get().setCompleted(isValidHomePerformance(homePerformanceWithEnergy.get(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreHomePerformance()));
        }

        // This pass also needs the About Home data, so it runs only after Roof/Attic/Foundation
        // passed its own field checks. Otherwise the field-level message stays on the row and is
        // not replaced by an area message.
        Optional<HomeEnergyAssessmentViewModel.AssessmentModel> roofAtticIsCompleted = StreamSupport.stream(assessmentModelList)
                .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.RoofAtticFoundation)
                .filter(HomeEnergyAssessmentViewModel.AssessmentModel::isCompleted)
                .findFirst();
        if (roofAtticIsCompleted.isPresent()) {
            Optional<HomeEnergyAssessmentViewModel.AssessmentModel> roofAtticFoundationArea = StreamSupport.stream(assessmentModelList)
                    .filter(i -> i.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.RoofAtticFoundation)
                    .findFirst();
            if (roofAtticFoundationArea.isPresent()) {
                // Overwrites the flag computed above. This pass can turn a completed row into an
                // incomplete one, but never the reverse, because it only runs on completed rows.
                // The flag is cleared first, so a value that throws leaves the row incomplete.
                roofAtticFoundationArea.get().setCompleted(false);
                roofAtticFoundationArea.get().setCompleted(isValidRoofAtticFoundationArea(roofAtticFoundationArea.get(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreAboutHome(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreRoofAtticFoundation()));
            }
        }
    }

    /**
     * Only null and "" count as empty. A value made of spaces passes every required-field check in
     * this class.
     */
    private boolean isStringEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Despite the name, nothing is displayed here. The resolved message is stored on the
     * assessment row. The last call before a validator returns false decides the text the row
     * carries.
     */
    private void showToast(final Context context, int errorMsgId, final HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel) {
        if (this.homeEnergyAssessmentViewModel != null) {
            assessmentModel.setErrMessage(context.getString(errorMsgId));
        }
    }

    /**
     * Formats one number into the message; this is used for the computed footprint.
     */
    private void showToast(final Context context, int errorMsgId, final double value, final HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel) {
        if (this.homeEnergyAssessmentViewModel != null) {
            assessmentModel.setErrMessage(context.getString(errorMsgId, value));
        }
    }

    /**
     * Formats a minimum and a maximum into the message. This is used for the efficiency and energy
     * factor ranges taken from the selected type.
     */
    private void showToast(final Context context, int errorMsgId, final double value1, final double value2, final HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel) {
        if (this.homeEnergyAssessmentViewModel != null) {
            assessmentModel.setErrMessage(context.getString(errorMsgId, value1, value2));
        }
    }

    /**
     * About Home fields are checked in screen order, and the first missing or invalid one decides
     * the message. A null record means the section was never saved.
     */
    private boolean isValidAboutHome(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Home_Energy_Score_About_Home data) {
        Context context = this.weakContext.get();
        if (data != null) {
            // Street Address
            if (isStringEmpty(data.getStreet_address())) {
                showToast(context, R.string.err_msg_enter_street_address, assessmentModel);
                return false;
            }

            // City
            if (isStringEmpty(data.getCity())) {
                showToast(context, R.string.err_msg_enter_city, assessmentModel);
                return false;
            }

            // State
            if (isStringEmpty(data.getState())) {
                showToast(context, R.string.err_msg_select_state, assessmentModel);
                return false;
            }

            // Zip Code
            if (isStringEmpty(data.getZip_code())) {
                showToast(context, R.string.err_msg_enter_zip, assessmentModel);
                return false;
            } else if (!ValidationUtil.isValidLength(data.getZip_code(), 5)) {
                // The zip code must pass isValidLength with 5; this message is shown when that
                // returns false.
                showToast(context, R.string.err_msg_enter_valid_zip, assessmentModel);
                return false;
            }

            // Assessment Type
            if (isStringEmpty(data.getAssessment_type())) {
                showToast(context, R.string.err_msg_select_assessment_type, assessmentModel);
                return false;
            }

            // Assessment Date
            if (isStringEmpty(data.getAssessment_date())) {
                showToast(context, R.string.err_msg_select_assessment_date, assessmentModel);
                return false;
            }

            // Year Build
            if (isStringEmpty(data.getYear_built())) {
                showToast(context, R.string.err_msg_enter_year_build, assessmentModel);
                return false;
            } else if (!ValidationUtil.isValidLength(data.getYear_built(), 4) || Integer.parseInt(data.getYear_built()) > dateTimeUtil.getYear()) {
                showToast(context, R.string.err_msg_enter_valid_year_build, assessmentModel);
                return false;
            }

            // No of Bedrooms
            if (isStringEmpty(data.getBedrooms())) {
                showToast(context, R.string.err_msg_select_no_of_bedrooms, assessmentModel);
                return false;
            }

            // Stories above ground level
            if (isStringEmpty(data.getGround_level())) {
                showToast(context, R.string.err_msg_select_stories_above_ground_level, assessmentModel);
                return false;
            }

            // Interior floor to ceiling height
            if (isStringEmpty(data.getInterior_floor_to_ceiling_height())) {
                showToast(context, R.string.err_msg_select_floor_to_ceiling_height, assessmentModel);
                return false;
            }

            // 'Total Conditioned Floor Area' range from 250sqft to 25000sqft. Validation to make sure field has value inside of range entered.
            if (isStringEmpty(data.getConditioned_floor_area())) {
                showToast(context, R.string.err_msg_enter_total_conditioned_floor_area, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getConditioned_floor_area(), 250, 25000)) {
                showToast(context, R.string.err_msg_enter_total_conditioned_floor_area_between_250_25000, assessmentModel);
                return false;
            }

            // Direction Faced by Front of House
            if (isStringEmpty(data.getDirection_faced_of_front_of_home())) {
                showToast(context, R.string.err_msg_select_direction_faced_by_front_of_house, assessmentModel);
                return false;
            }

            // Air leakage is required only when the blower door flag converts to true. Otherwise
            // any saved leakage value is not checked.
            if (this.dataTypeUtil.intToBoolean(data.getIs_blower_door_test())) {
                // 'Air Leakage Rate (Blower Door Test)' range from 1CFM to 25000CFM. Validation to make sure field has value inside of range entered. If 'Blower Door Diagnostic Test?' is checked.
                if (isStringEmpty(data.getAir_leakage())) {
                    showToast(context, R.string.err_msg_enter_air_leakage_rate, assessmentModel);
                    return false;
                } else if (ValidationUtil.isValidRange(data.getAir_leakage(), 1, 25000)) {
                    showToast(context, R.string.err_msg_enter_air_leakage_rate_between_1_25000, assessmentModel);
                    return false;
                }
            }

            return true;
        } else {
            // A missing About Home record marks the row incomplete with a prompt to save the
            // section.
            showToast(context, R.string.err_msg_save_about_this_home, assessmentModel);
            return false;
        }
    }

    /**
     * Checks construction 1 for roof and attic, then the optional second attic, then foundation 1,
     * then the optional second foundation. Because of this order, a second-attic error is reported
     * before any foundation 1 error. The attic floor insulation is required only for an
     * unconditioned attic.
     */
    private boolean isValidRoofAtticFoundation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Home_Energy_Score_Roof_Attic_Foundation data) {
        Context context = this.weakContext.get();
        if (data != null) {
            // 'Attic Area' range from 1sqft to 25000sqft. Validation to make sure field has value inside of range entered.
            if (isStringEmpty(data.getAttic_area1())) {
                showToast(context, R.string.err_msg_enter_attic_area_1, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getAttic_area1(), 1, 25000)) {
                showToast(context, R.string.err_msg_enter_attic_area_1_between_1_25000, assessmentModel);
                return false;
            }

            // 'Construction' required value at construction 1.
            if (isStringEmpty(data.getConstruction1())) {
                showToast(context, R.string.err_msg_select_construction_1, assessmentModel);
                return false;
            }

            // 'Exterior Finish' required value at construction 1.
            if (isStringEmpty(data.getExterior_finish1())) {
                showToast(context, R.string.err_msg_select_exterior_finish_1, assessmentModel);
                return false;
            }

            // 'Insulation Level' required value at construction 1.
            if (isStringEmpty(data.getInsulation_level1())) {
                showToast(context, R.string.err_msg_select_insulation_level_1, assessmentModel);
                return false;
            }

            // 'Roof Color' required value at construction 1.
            if (isStringEmpty(data.getRoof_color1())) {
                showToast(context, R.string.err_msg_select_roof_color_1, assessmentModel);
                return false;
            }

            // 'Attic or Ceiling Type' required value at construction 1.
            if (isStringEmpty(data.getAttic_or_ceiling_type1())) {
                showToast(context, R.string.err_msg_select_attic_or_ceiling_type_1, assessmentModel);
                return false;
            } else {
                // If 'Attic or Ceiling Type' is 'Unconditioned Attic.'
                if (data.getAttic_or_ceiling_type1().equals(EnumHomeEnergyConstant.RoofAtticOrCeilingType.UnconditionedAttic.getId())) {
                    // 'Attic Floor Insulation' required value at construction 1.
                    if (isStringEmpty(data.getAttic_floor1())) {
                        showToast(context, R.string.err_msg_select_attic_floor_insulation_1, assessmentModel);
                        return false;
                    }
                }
            }

            // Check for second attic
            if (!isValidSecondRoofAttic(assessmentModel, context, data))
                return false;

            // 'Foundation Area' range from 1sqft to 25000sqft. Validation to make sure field has value inside of range.
            if (isStringEmpty(data.getFoundation_area1())) {
                showToast(context, R.string.err_msg_enter_foundation_area_1, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getFoundation_area1(), 1, 25000)) {
                showToast(context, R.string.err_msg_enter_foundation_area_1_between_1_25000, assessmentModel);
                return false;
            }

            // 'Foundation Type' required value at construction 1.
            if (isStringEmpty(data.getFoundation_type1())) {
                showToast(context, R.string.err_msg_select_foundation_type_1, assessmentModel);
                return false;
            } else {
                // If 'Foundation Type' is not 'Slab-On-Grade Foundation'.
                if (!data.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId())) {
                    // 'Floor Insulation' required value at construction 1.
                    if (isStringEmpty(data.getFoundation_floor_insulation1())) {
                        showToast(context, R.string.err_msg_select_floor_insulation_1, assessmentModel);
                        return false;
                    }
                }
            }

            // Foundation type 1 is known to be non-empty here. Exactly one of the next two
            // insulation checks applies. Slab-on-grade needs the slab and wall insulation; any
            // other type needs the foundation wall insulation and, above, the floor insulation.
            // Both checks use the same message key.
            if (data.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId())) {
                // 'Foundation Slab and Wall Insulation' required value at construction 1.
                if (isStringEmpty(data.getFoundation_slab_wall_insulation1())) {
                    showToast(context, R.string.err_msg_select_foundation_wall_insulation_level_1, assessmentModel);
                    return false;
                }
            }

            if (!data.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId())) {
                // 'Foundation Wall Insulation' required value at construction 1.
                if (isStringEmpty(data.getFoundation_wall_insulation1())) {
                    showToast(context, R.string.err_msg_select_foundation_wall_insulation_level_1, assessmentModel);
                    return false;
                }
            }

            // The second foundation is checked last, and only after foundation 1 passed.
            return isValidSecondFoundation(assessmentModel, context, data);
        } else {
            showToast(context, R.string.err_msg_save_roof_attic_foundation, assessmentModel);
            return false;
        }
    }

    /**
     * Construction 2 fields are required only when the second roof/attic flag converts to true.
     * Otherwise this returns true whatever those fields hold.
     */
    private boolean isValidSecondRoofAttic(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Roof_Attic_Foundation data) {
        // If 'Are there more than 1 types of constructions using the same type in roof and attic?'.
        if (this.dataTypeUtil.intToBoolean(data.getIs_second_roof_attic())) {

            // 'Attic Area' range from 1sqft to 25000sqft. Validation to make sure field has value inside of range.
            if (isStringEmpty(data.getAttic_area2())) {
                showToast(context, R.string.err_msg_enter_attic_area_2, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getAttic_area2(), 1, 25000)) {
                showToast(context, R.string.err_msg_enter_attic_area_2_between_1_25000, assessmentModel);
                return false;
            }

            // 'Construction' required value at construction 2.
            if (isStringEmpty(data.getConstruction2())) {
                showToast(context, R.string.err_msg_select_construction_2, assessmentModel);
                return false;
            }

            // 'Exterior Finish' required value at construction 2.
            if (isStringEmpty(data.getExterior_finish2())) {
                showToast(context, R.string.err_msg_select_exterior_finish_2, assessmentModel);
                return false;
            }

            // 'Insulation Level' required value at construction 2.
            if (isStringEmpty(data.getInsulation_level2())) {
                showToast(context, R.string.err_msg_select_insulation_level_2, assessmentModel);
                return false;
            }

            // 'Roof Color' required value at construction 2.
            if (isStringEmpty(data.getRoof_color2())) {
                showToast(context, R.string.err_msg_select_roof_color_2, assessmentModel);
                return false;
            }

            // 'Attic or Ceiling Type' required value at construction 2.
            if (isStringEmpty(data.getAttic_or_ceiling_type2())) {
                showToast(context, R.string.err_msg_select_attic_or_ceiling_type_2, assessmentModel);
                return false;
            } else {
                // If 'Attic or Ceiling Type' is 'Unconditioned Attic.'
                if (data.getAttic_or_ceiling_type2().equals(EnumHomeEnergyConstant.RoofAtticOrCeilingType.UnconditionedAttic.getId())) {
                    // 'Attic Floor Insulation' required value at construction 2.
                    if (isStringEmpty(data.getAttic_floor2())) {
                        showToast(context, R.string.err_msg_select_attic_floor_insulation_2, assessmentModel);
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Foundation 2 follows the same rules as foundation 1, gated by the second-foundation flag.
     * The area must be within 1–25000 and the type is required. Insulation requirements depend on
     * whether the type is slab-on-grade.
     */
    private boolean isValidSecondFoundation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Roof_Attic_Foundation data) {
        // If 'Are there more than 1 types of constructions using the same type in foundation?'
        if (this.dataTypeUtil.intToBoolean(data.getIs_second_foundation())) {

            // 'Foundation Area' range from 1 to 25000.
            if (isStringEmpty(data.getFoundation_area2())) {
                showToast(context, R.string.err_msg_enter_foundation_area_2, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getFoundation_area2(), 1, 25000)) {
                showToast(context, R.string.err_msg_enter_foundation_area_2_between_1_25000, assessmentModel);
                return false;
            }

            // 'Foundation Type' required value at construction 2.
            if (isStringEmpty(data.getFoundation_type2())) {
                showToast(context, R.string.err_msg_select_foundation_type_2, assessmentModel);
                return false;
            } else {
                // If 'Foundation Type' is not 'Slab-On-Grade Foundation'.
                if (!data.getFoundation_type2().equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId())) {
                    // 'Floor Insulation' required value at construction 2.
                    if (isStringEmpty(data.getFoundation_floor_insulation2())) {
                        showToast(context, R.string.err_msg_select_floor_insulation_2, assessmentModel);
                        return false;
                    }
                }
            }

            // Foundation type 2 is non-empty here because of the presence check above.
            if (data.getFoundation_type2().equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId())) {
                // 'Foundation Slab and Wall Insulation' required value at construction 2.
                if (isStringEmpty(data.getFoundation_slab_wall_insulation2())) {
                    showToast(context, R.string.err_msg_select_foundation_wall_insulation_level_2, assessmentModel);
                    return false;
                }
            }

            if (!data.getFoundation_type2().equals(EnumHomeEnergyConstant.FoundationType.SlabOnGradeFoundation.getId())) {
                // 'Foundation Wall Insulation' required value at construction 2.
                if (isStringEmpty(data.getFoundation_wall_insulation2())) {
                    showToast(context, R.string.err_msg_select_foundation_wall_insulation_level_2, assessmentModel);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Which wall sides are required depends on the townhouse flag and position. Middle units need
     * front and back, left units add left, right units add right, and non-townhouses need all
     * four. When all exterior walls share one construction, only the shared fields are required
     * instead.
     */
    private boolean isValidWalls(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Home_Energy_Score_Walls data) {
        Context context = this.weakContext.get();
        if (data != null) {

            // 'Select Position of Townhouse Unit' is the Townhouse field is checked.
            if (this.dataTypeUtil.intToBoolean(data.getIs_townhouse_or_duplex())) {
                if (isStringEmpty(data.getPosition_of_townhouse())) {
                    showToast(context, R.string.err_msg_select_position_of_townhouse_unit, assessmentModel);
                    return false;
                } else {
                    // Are the constructions the same for the exterior walls of all sides of the home?
                    if (!isStringEmpty(data.getPosition_of_townhouse()) && !this.dataTypeUtil.intToBoolean(data.getIs_exterior_construction_same_all())) {
                        // The position is known to be non-empty here. A value matching none of the
                        // three positions requires no per-side fields.
                        String positionOfTownhouse = data.getPosition_of_townhouse();
                        if (positionOfTownhouse.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.getId())) {
                            // Are the constructions the same for the exterior walls of the front and back of the home?
                            if (!isValidWallConstructionFront(assessmentModel, context, data)) {
                                return false;
                            }

                            if (!isValidWallConstructionBack(assessmentModel, context, data)) {
                                return false;
                            }
                        } else if (positionOfTownhouse.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.getId())) {
                            // Are the constructions the same for the exterior walls of the front and back of the home?
                            if (!isValidWallConstructionFront(assessmentModel, context, data)) {
                                return false;
                            }

                            if (!isValidWallConstructionBack(assessmentModel, context, data)) {
                                return false;
                            }

                            if (!isValidWallConstructionLeft(assessmentModel, context, data)) {
                                return false;
                            }
                        } else if (positionOfTownhouse.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.getId())) {
                            // Are the constructions the same for the exterior walls of the front and back of the home?
                            if (!isValidWallConstructionFront(assessmentModel, context, data)) {
                                return false;
                            }

                            if (!isValidWallConstructionBack(assessmentModel, context, data)) {
                                return false;
                            }

                            if (!isValidWallConstructionRight(assessmentModel, context, data)) {
                                return false;
                            }
                        }
                    }
                }
            } else {
                // Is the 'Non Townhouse' field is checked. Are the constructions the same for the exterior walls of all sides of the home?
                if (!this.dataTypeUtil.intToBoolean(data.getIs_exterior_construction_same_all())) {
                    // Are the constructions the same for the exterior walls of the front and back of the home?
                    if (!isValidWallConstructionFront(assessmentModel, context, data)) {
                        return false;
                    }

                    if (!isValidWallConstructionBack(assessmentModel, context, data)) {
                        return false;
                    }

                    if (!isValidWallConstructionLeft(assessmentModel, context, data)) {
                        return false;
                    }

                    if (!isValidWallConstructionRight(assessmentModel, context, data)) {
                        return false;
                    }
                }
            }

            // Are the constructions the same for all the exterior walls of the home?
            return isValidWallConstruction(assessmentModel, context, data);
        } else {
            showToast(context, R.string.err_msg_save_walls, assessmentModel);
            return false;
        }
    }

    /**
     * Shared wall fields are checked only when the same-for-all flag is set. Per-side checks run
     * only when it is clear, so the two never both apply.
     */
    private boolean isValidWallConstruction(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Walls data) {
        // If 'Are the constructions the same for all the exterior walls of the home?'
        if (this.dataTypeUtil.intToBoolean(data.getIs_exterior_construction_same_all())) {

            // 'Construction' required value of exterior walls.
            if (this.isStringEmpty(data.getWall_construction())) {
                showToast(context, R.string.err_msg_select_construction, assessmentModel);
                return false;
            }

            // 'Exterior Finish' required value of exterior walls.
            if (this.isStringEmpty(data.getWall_exterior_finish())) {
                showToast(context, R.string.err_msg_select_exterior_finish, assessmentModel);
                return false;
            }

            // 'Insulation Level' required value of exterior walls.
            if (this.isStringEmpty(data.getWall_insulation_level())) {
                showToast(context, R.string.err_msg_select_insulation_level, assessmentModel);
                return false;
            }
        }

        return true;
    }

    /**
     * Each side helper requires construction, exterior finish and insulation level, in that order.
     * The first one missing decides the message.
     */
    private boolean isValidWallConstructionFront(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Walls data) {
        // 'Construction of Front Exterior' required value.
        if (this.isStringEmpty(data.getWall_construction_front())) {
            showToast(context, R.string.err_msg_select_construction_front, assessmentModel);
            return false;
        }

        // 'Exterior Finish of Front' required value.
        if (this.isStringEmpty(data.getWall_exterior_finish_front())) {
            showToast(context, R.string.err_msg_select_exterior_finish_front, assessmentModel);
            return false;
        }

        // 'Insulation Level of Front' required value.
        if (this.isStringEmpty(data.getWall_insulation_level_front())) {
            showToast(context, R.string.err_msg_select_insulation_level_front, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidWallConstructionBack(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Walls data) {
        // 'Construction of Back Exterior' required value.
        if (this.isStringEmpty(data.getWall_construction_back())) {
            showToast(context, R.string.err_msg_select_construction_back, assessmentModel);
            return false;
        }

        // 'Exterior Finish of Back' required value.
        if (this.isStringEmpty(data.getWall_exterior_finish_back())) {
            showToast(context, R.string.err_msg_select_exterior_finish_back, assessmentModel);
            return false;
        }

        // 'Insulation Level of Back' required value.
        if (this.isStringEmpty(data.getWall_insulation_level_back())) {
            showToast(context, R.string.err_msg_select_insulation_level_back, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidWallConstructionLeft(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Walls data) {
        // 'Construction of Left Exterior' required value.
        if (this.isStringEmpty(data.getWall_construction_left())) {
            showToast(context, R.string.err_msg_select_construction_left, assessmentModel);
            return false;
        }

        // 'Exterior Finish of Left' required value.
        if (this.isStringEmpty(data.getWall_exterior_finish_left())) {
            showToast(context, R.string.err_msg_select_exterior_finish_left, assessmentModel);
            return false;
        }

        // 'Insulation Level of Left' required value.
        if (this.isStringEmpty(data.getWall_insulation_level_left())) {
            showToast(context, R.string.err_msg_select_insulation_level_left, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidWallConstructionRight(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Walls data) {
        // 'Construction of Right Exterior' required value.
        if (this.isStringEmpty(data.getWall_construction_right())) {
            showToast(context, R.string.err_msg_select_construction_right, assessmentModel);
            return false;
        }

        // 'Exterior Finish of Right' required value.
        if (this.isStringEmpty(data.getWall_exterior_finish_right())) {
            showToast(context, R.string.err_msg_select_exterior_finish_right, assessmentModel);
            return false;
        }

        // 'Insulation Level of Right' required value.
        if (this.isStringEmpty(data.getWall_insulation_level_right())) {
            showToast(context, R.string.err_msg_select_insulation_level_right, assessmentModel);
            return false;
        }

        return true;
    }

    /**
     * Heating and cooling systems are validated before the water heater, so a system error wins
     * the message.
     */
    private boolean isValidHeatingAndCoolingSystem(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Home_Energy_Score_Heating_Cooling data) {
        Context context = this.weakContext.get();
        if (data != null) {
            if (!isValidHeatingAndCoolingSystemValidation(assessmentModel, context, data)) return false;
            return isValidHotWaterValidation(assessmentModel, context, data);
        } else {
            showToast(context, R.string.err_msg_save_heating_and_cooling_systems, assessmentModel);
            return false;
        }
    }

    /**
     * Only a system count of exactly 1 or 2 triggers system checks. A null or any other count
     * passes without checking either system.
     */
    private boolean isValidHeatingAndCoolingSystemValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        if (data.getPresents_system_count() != null && data.getPresents_system_count().equals(1)) {
            return isValidSystem1(assessmentModel, context, data);
        } else {
            if (data.getPresents_system_count() != null && data.getPresents_system_count().equals(2)) {
                if (!isValidSystem1(assessmentModel, context, data)) return false;
                return isValidSystem2(assessmentModel, context, data);
            }
        }

        return true;
    }

    /**
     * For each system, heating is checked first, then cooling, then ducts; the first failure stops
     * the chain.
     */
    private boolean isValidSystem1(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // Heating Validation Required for System#1
        if (!isValidHeatingValidationForSystem1(assessmentModel, context, data)) return false;
        // Cooling Validation Required for System#1
        if (!isValidCoolingValidationForSystem1(assessmentModel, context, data)) return false;
        // Duct Validation Required for System#1
        return isValidDuctValidationForSystem1(assessmentModel, context, data);
    }

    /**
     * System 1's area share is required only when two systems are present. With one system it is
     * not asked for.
     */
    private boolean isValidHeatingValidationForSystem1(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Percentage of Area' range from 1% to 100%. Validation to make sure field has value inside of range.
        if (data.getPresents_system_count() != null && data.getPresents_system_count().equals(2)) {
            if (isStringEmpty(data.getSystem1_floor_area())) {
                showToast(context, R.string.err_msg_enter_percentage_of_area_of_system_one, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getSystem1_floor_area(), 1, 100)) {
                showToast(context, R.string.err_msg_enter_percentage_of_area_of_system_one_between_1_100, assessmentModel);
                return false;
            }
        }

        // 'Type of Heating System' field with required value.
        if (isStringEmpty(data.getSystem1_heating_type())) {
            showToast(context, R.string.err_msg_select_type_of_heating_system, assessmentModel);
            return false;
        } else {
            EnumHomeEnergyConstant.HeatingSystemType selectedEnumHeatingSystemType = getSelectedHeatingSystemType(data.getSystem1_heating_type());
            // A type flagged as just-type or none needs no efficiency or install year, so the rest
            // is skipped. A type id missing from the list gives null and falls through to the
            // efficiency and year checks.
            if (selectedEnumHeatingSystemType != null && (selectedEnumHeatingSystemType.isJustTypeValue() || selectedEnumHeatingSystemType.isNoneValue())) {
                return true;
            }
        }

        // 'Is the actual heating efficiency value known?' Checked
        if (this.dataTypeUtil.intToBoolean(data.getSystem1_is_actual_heating_efficiency_know())) {
            // When the efficiency is known, only its value is checked, and the install year is
            // never required.
            return isValidHeatingEfficiencyValue(assessmentModel, context, data.getSystem1_heating_type(), data.getSystem1_heating_efficiency_value());
        }

        // 'Year Installed' of heating system required value.
        if (isStringEmpty(data.getSystem1_heating_year_installed())) {
            showToast(context, R.string.err_msg_select_year_installed_heating_system, assessmentModel);
            return false;
        } else {
            // Validate "Year Installed" era of heating system.
            if (this.homeEnergyAssessmentViewModel != null && this.mInspectionDetails != null && ValidationUtil.validateYearInstalled(data.getSystem1_heating_year_installed(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreAboutHome(), this.mInspectionDetails.getInspection_property())) {
                // validateYearInstalled returning true is the error case. It receives the About
                // Home record and the inspection property along with the year.
                showToast(context, R.string.err_msg_select_valid_year_installed_heating_system, assessmentModel);
                return false;
            }
        }

        return true;
    }

    /**
     * The range bounds come from the selected heating type, and the same bounds are formatted into
     * the message. For a type id not found in the list, only presence is required.
     */
    private boolean isValidHeatingEfficiencyValue(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, String typeOfHeatingSystem, String heatingEfficiencyValue) {
        EnumHomeEnergyConstant.HeatingSystemType selectedEnumHeatingSystemType = getSelectedHeatingSystemType(typeOfHeatingSystem);

        // 'Efficiency Value' required value with following range.
        // validate range based on 'Type of Heating System' select
        if (isStringEmpty(heatingEfficiencyValue)) {
            showToast(context, R.string.err_msg_enter_efficiency_value_of_heating_system, assessmentModel);
            return false;
        } else if (selectedEnumHeatingSystemType != null && ValidationUtil.isValidRange(heatingEfficiencyValue, selectedEnumHeatingSystemType.getMinValue(), selectedEnumHeatingSystemType.getMaxValue())) {
            showToast(context, R.string.err_msg_enter_efficiency_value_of_heating_system_between, selectedEnumHeatingSystemType.getMinValue(), selectedEnumHeatingSystemType.getMaxValue(), assessmentModel);
            return false;
        }

        return true;
    }

    /**
     * Only a none-type cooling system skips the remaining checks. Unlike heating, there is no
     * just-type shortcut.
     */
    private boolean isValidCoolingValidationForSystem1(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Type of Cooling System' field with required value.
        if (isStringEmpty(data.getSystem1_cooling_type())) {
            showToast(context, R.string.err_msg_select_type_of_cooling_system, assessmentModel);
            return false;
        } else {
            EnumHomeEnergyConstant.CoolingSystemType selectedEnumCoolingSystemType = getSelectedCoolingSystemType(data.getSystem1_cooling_type());
            if (selectedEnumCoolingSystemType != null && selectedEnumCoolingSystemType.isNoneValue()) {
                return true;
            }
        }

        // 'Is the actual cooling efficiency value known?' Checked
        if (this.dataTypeUtil.intToBoolean(data.getSystem1_is_actual_cooling_efficiency_know())) {
            // A known cooling efficiency replaces the install year requirement, as for heating.
            return isValidCoolingEfficiencyValue(assessmentModel, context, data.getSystem1_cooling_type(), data.getSystem1_cooling_efficiency_value());
        }

        // 'Year Installed' of cooling system required value.
        if (isStringEmpty(data.getSystem1_cooling_year_installed())) {
            showToast(context, R.string.err_msg_select_year_installed_cooling_system, assessmentModel);
            return false;
        } else {
            // Validate "Year Installed" era of cooling system.
            if (this.homeEnergyAssessmentViewModel != null && this.mInspectionDetails != null && ValidationUtil.validateYearInstalled(data.getSystem1_cooling_year_installed(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreAboutHome(), this.mInspectionDetails.getInspection_property())) {
                showToast(context, R.string.err_msg_select_valid_year_installed_cooling_system, assessmentModel);
                return false;
            }
        }

        return true;
    }

    /**
     * The range bounds come from the selected cooling type; an unmatched type id gets only the
     * presence check.
     */
    private boolean isValidCoolingEfficiencyValue(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, String typeOfCoolingSystem, String coolingEfficiencyValue) {
        EnumHomeEnergyConstant.CoolingSystemType selectedEnumCoolingSystemType = getSelectedCoolingSystemType(typeOfCoolingSystem);

        // 'Efficiency Value' required value with following range.
        // validate range based on 'Type of Cooling System' select
        if (isStringEmpty(coolingEfficiencyValue)) {
            showToast(context, R.string.err_msg_enter_efficiency_value_of_cooling_system, assessmentModel);
            return false;
        } else if (selectedEnumCoolingSystemType != null && ValidationUtil.isValidRange(coolingEfficiencyValue, selectedEnumCoolingSystemType.getMinValue(), selectedEnumCoolingSystemType.getMaxValue())) {
            showToast(context, R.string.err_msg_enter_efficiency_value_of_cooling_system_between, selectedEnumCoolingSystemType.getMinValue(), selectedEnumCoolingSystemType.getMaxValue(), assessmentModel);
            return false;
        }

        return true;
    }

    /**
     * Percentages are parsed up front for the sum checks, and empty values count as 0. The number
     * of ducts decides which ducts are required. With 3 ducts, each needs a location and a 1–100
     * share, and the three must total exactly 100, e.g. 50 + 30 + 20. With 2 ducts, e.g. 60 + 40.
     * With 1 duct, only duct 1 is checked and there is no total; any other count passes.
     */
    private boolean isValidDuctValidationForSystem1(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        double duct1Percentage = 0.00;
        double duct2Percentage = 0.00;
        double duct3Percentage = 0.00;

        if (data.getSystem1_duct_percentage1() != null && !data.getSystem1_duct_percentage1().isEmpty())
            duct1Percentage = Double.parseDouble(data.getSystem1_duct_percentage1());

        if (data.getSystem1_duct_percentage2() != null && !data.getSystem1_duct_percentage2().isEmpty())
            duct2Percentage = Double.parseDouble(data.getSystem1_duct_percentage2());

        if (data.getSystem1_duct_percentage3() != null && !data.getSystem1_duct_percentage3().isEmpty())
            duct3Percentage = Double.parseDouble(data.getSystem1_duct_percentage3());

        // The duct count is compared through equals, so it is a boxed value that is read without a
        // null check.
        if (data.getSystem1_how_many_ducts().equals(3)) {
            // If 'Number of Heating System Ducts' is 3.

            // Duct#1 Validation Required for System#1
            if (!isValidDuct1ValidationForSystem1(assessmentModel, context, data)) return false;
            // Duct#2 Validation Required for System#1
            if (!isValidDuct2ValidationForSystem1(assessmentModel, context, data)) return false;
            // Duct#3 Validation Required for System#1
            if (!isValidDuct3ValidationForSystem1(assessmentModel, context, data)) return false;

            // The sum uses exact double equality after parsing, so "60" and "40" total 100. The
            // per-duct checks run first so that a missing share is reported before the total.
            if (!(duct1Percentage + duct2Percentage + duct3Percentage == 100)) {
                showToast(context, R.string.err_msg_enter_percentage_of_duct_one_two_and_three_must_be_100, assessmentModel);
                return false;
            }
        } else {
            if (data.getSystem1_how_many_ducts().equals(2)) {
                // If 'Number of Heating System Ducts' is 2.

                // Duct#1 Validation Required for System#1
                if (!isValidDuct1ValidationForSystem1(assessmentModel, context, data)) return false;
                // Duct#2 Validation Required for System#1
                if (!isValidDuct2ValidationForSystem1(assessmentModel, context, data)) return false;

                if (!(duct1Percentage + duct2Percentage == 100)) {
                    showToast(context, R.string.err_msg_enter_percentage_of_duct_one_and_two_must_be_100, assessmentModel);
                    return false;
                }
            } else {
                if (data.getSystem1_how_many_ducts().equals(1)) {
                    // If 'Number of Heating System Ducts' is 1.

                    // Duct#1 Validation Required for System#1
                    return isValidDuct1ValidationForSystem1(assessmentModel, context, data);
                }
            }
        }

        return true;
    }

    /**
     * The location is checked before the share, so a missing location wins the message.
     */
    private boolean isValidDuct1ValidationForSystem1(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Type of Duct#1 Location' field with required value.
        if (isStringEmpty(data.getSystem1_duct_location1())) {
            showToast(context, R.string.err_msg_select_type_of_duct_location_1, assessmentModel);
            return false;
        }

        // 'Percentage of Duct#1 Location' range from 1% to 100%. Validation to make sure field has value inside of range.
        if (isStringEmpty(data.getSystem1_duct_percentage1())) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_1, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getSystem1_duct_percentage1(), 1, 100)) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_1_between_1_100, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidDuct2ValidationForSystem1(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Type of Duct#2 Location' field with required value.
        if (isStringEmpty(data.getSystem1_duct_location2())) {
            showToast(context, R.string.err_msg_select_type_of_duct_location_2, assessmentModel);
            return false;
        }

        // 'Percentage of Duct#2 Location' range from 1% to 100%. Validation to make sure field has value inside of range.
        if (isStringEmpty(data.getSystem1_duct_percentage2())) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_2, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getSystem1_duct_percentage2(), 1, 100)) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_2_between_1_100, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidDuct3ValidationForSystem1(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Type of Duct#3 Location' field with required value.
        if (isStringEmpty(data.getSystem1_duct_location3())) {
            showToast(context, R.string.err_msg_select_type_of_duct_location_3, assessmentModel);
            return false;
        }

        // 'Percentage of Duct#3 Location' range from 1% to 100%. Validation to make sure field has value inside of range.
        if (isStringEmpty(data.getSystem1_duct_percentage3())) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_3, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getSystem1_duct_percentage3(), 1, 100)) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_3_between_1_100, assessmentModel);
            return false;
        }

        return true;
    }

    /**
     * System 2 runs only when the count is 2, after system 1 fully passed.
     */
    private boolean isValidSystem2(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // Heating Validation Required for System#2
        if (!isValidHeatingValidationForSystem2(assessmentModel, context, data)) return false;
        // Cooling Validation Required for System#2
        if (!isValidCoolingValidationForSystem2(assessmentModel, context, data)) return false;
        // Duct Validation Required for System#2
        return isValidDuctValidationForSystem2(assessmentModel, context, data);
    }

    /**
     * System 2 always requires its own area share, and the two shares must total exactly 100, e.g.
     * 70 + 30.
     */
    private boolean isValidHeatingValidationForSystem2(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Percentage of Area' range from 1% to 100%. Validation to make sure field has value inside of range.
        if (isStringEmpty(data.getSystem2_floor_area())) {
            showToast(context, R.string.err_msg_enter_percentage_of_area_of_system_two, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getSystem2_floor_area(), 1, 100)) {
            showToast(context, R.string.err_msg_enter_percentage_of_area_of_system_two_between_1_100, assessmentModel);
            return false;
        }

        // Combined percentage must equal 100%.
        double system1Percentage = 0;
        double system2Percentage = 0;
        if (data.getSystem1_floor_area() != null && !data.getSystem1_floor_area().isEmpty())
            system1Percentage = Double.parseDouble(data.getSystem1_floor_area());

        if (data.getSystem2_floor_area() != null && !data.getSystem2_floor_area().isEmpty())
            system2Percentage = Double.parseDouble(data.getSystem2_floor_area());

        // System 1's share was already required and range-checked when system 1 ran, since both
        // systems run only when the count is 2.
        if (!(system1Percentage + system2Percentage == 100)) {
            showToast(context, R.string.err_msg_enter_percentage_of_system_area_one_and_two_must_be_100, assessmentModel);
            return false;
        }

        // 'Type of Heating System' field with required value.
        if (isStringEmpty(data.getSystem2_heating_type())) {
            showToast(context, R.string.err_msg_select_type_of_heating_system, assessmentModel);
            return false;
        } else {
            EnumHomeEnergyConstant.HeatingSystemType selectedEnumHeatingSystemType = getSelectedHeatingSystemType(data.getSystem2_heating_type());
            if (selectedEnumHeatingSystemType != null && (selectedEnumHeatingSystemType.isJustTypeValue() || selectedEnumHeatingSystemType.isNoneValue())) {
                return true;
            }
        }

        // 'Is the actual heating efficiency value known?' Checked
        if (this.dataTypeUtil.intToBoolean(data.getSystem2_is_actual_heating_efficiency_know())) {
            return isValidHeatingEfficiencyValue(assessmentModel, context, data.getSystem2_heating_type(), data.getSystem2_heating_efficiency_value());
        }

        // 'Year Installed' of heating system required value.
        if (isStringEmpty(data.getSystem2_heating_year_installed())) {
            showToast(context, R.string.err_msg_select_year_installed_heating_system, assessmentModel);
            return false;
        } else {
            // Validate "Year Installed" era of heating system.
            if (this.homeEnergyAssessmentViewModel != null && this.mInspectionDetails != null && ValidationUtil.validateYearInstalled(data.getSystem2_heating_year_installed(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreAboutHome(), this.mInspectionDetails.getInspection_property())) {
                showToast(context, R.string.err_msg_select_valid_year_installed_heating_system, assessmentModel);
                return false;
            }
        }

        return true;
    }

    private boolean isValidCoolingValidationForSystem2(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Type of Cooling System' field with required value.
        if (isStringEmpty(data.getSystem2_cooling_type())) {
            showToast(context, R.string.err_msg_select_type_of_cooling_system, assessmentModel);
            return false;
        } else {
            EnumHomeEnergyConstant.CoolingSystemType selectedEnumCoolingSystemType = getSelectedCoolingSystemType(data.getSystem2_cooling_type());
            if (selectedEnumCoolingSystemType != null && selectedEnumCoolingSystemType.isNoneValue()) {
                // As for system 1, only a none-type cooling system skips the efficiency and year
                // checks.
                return true;
            }
        }

        // 'Is the actual cooling efficiency value known?' Checked
        if (this.dataTypeUtil.intToBoolean(data.getSystem2_is_actual_cooling_efficiency_know())) {
            return isValidCoolingEfficiencyValue(assessmentModel, context, data.getSystem2_cooling_type(), data.getSystem2_cooling_efficiency_value());
        }

        // 'Year Installed' of cooling system required value.
        if (isStringEmpty(data.getSystem2_cooling_year_installed())) {
            showToast(context, R.string.err_msg_select_year_installed_cooling_system, assessmentModel);
            return false;
        } else {
            // Validate "Year Installed" era of cooling system.
            if (this.homeEnergyAssessmentViewModel != null && this.mInspectionDetails != null && ValidationUtil.validateYearInstalled(data.getSystem2_cooling_year_installed(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreAboutHome(), this.mInspectionDetails.getInspection_property())) {
                showToast(context, R.string.err_msg_select_valid_year_installed_cooling_system, assessmentModel);
                return false;
            }
        }

        return true;
    }

    /**
     * Same duct rules as system 1, applied to system 2's fields and sharing the same messages.
     */
    private boolean isValidDuctValidationForSystem2(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        double duct1Percentage = 0.00;
        double duct2Percentage = 0.00;
        double duct3Percentage = 0.00;

        if (data.getSystem2_duct_percentage1() != null && !data.getSystem2_duct_percentage1().isEmpty()) {
            duct1Percentage = Double.parseDouble(data.getSystem2_duct_percentage1());
        }

        if (data.getSystem2_duct_percentage2() != null && !data.getSystem2_duct_percentage2().isEmpty()) {
            duct2Percentage = Double.parseDouble(data.getSystem2_duct_percentage2());
        }

        if (data.getSystem2_duct_percentage3() != null && !data.getSystem2_duct_percentage3().isEmpty()) {
            duct3Percentage = Double.parseDouble(data.getSystem2_duct_percentage3());
        }

        // The duct count is compared through equals without a null check.
        if (data.getSystem2_how_many_ducts().equals(3)) {
            // If 'Number of Heating System Ducts' is 3.

            // Duct#1 Validation Required for System#2
            if (!isValidDuct1ValidationForSystem2(assessmentModel, context, data)) return false;
            // Duct#2 Validation Required for System#2
            if (!isValidDuct2ValidationForSystem2(assessmentModel, context, data)) return false;
            // Duct#3 Validation Required for System#2
            if (!isValidDuct3ValidationForSystem2(assessmentModel, context, data)) return false;

            // Combined percentage of ducts must equal 100%
            if (!(duct1Percentage + duct2Percentage + duct3Percentage == 100)) {
                showToast(context, R.string.err_msg_enter_percentage_of_duct_one_two_and_three_must_be_100, assessmentModel);
                return false;
            }
        } else {
            if (data.getSystem2_how_many_ducts().equals(2)) {
                // If 'Number of Heating System Ducts' is 2.

                // Duct#1 Validation Required for System#2
                if (!isValidDuct1ValidationForSystem2(assessmentModel, context, data)) return false;
                // Duct#2 Validation Required for System#2
                if (!isValidDuct2ValidationForSystem2(assessmentModel, context, data)) return false;

                // Combined percentage of ducts must equal 100%
                if (!(duct1Percentage + duct2Percentage == 100)) {
                    showToast(context, R.string.err_msg_enter_percentage_of_duct_one_and_two_must_be_100, assessmentModel);
                    return false;
                }
            } else {
                if (data.getSystem2_how_many_ducts().equals(1)) {
                    // If 'Number of Heating System Ducts' is 1.

                    // Duct#1 Validation Required for System#2
                    return isValidDuct1ValidationForSystem2(assessmentModel, context, data);
                }
            }
        }

        return true;
    }

    private boolean isValidDuct1ValidationForSystem2(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Type of Duct#1 Location' field with required value.
        if (isStringEmpty(data.getSystem2_duct_location1())) {
            showToast(context, R.string.err_msg_select_type_of_duct_location_1, assessmentModel);
            return false;
        }

        // 'Percentage of Duct#1 Location' range from 1% to 100%. Validation to make sure field has value inside of range.
        if (isStringEmpty(data.getSystem2_duct_percentage1())) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_1, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getSystem2_duct_percentage1(), 1, 100)) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_1_between_1_100, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidDuct2ValidationForSystem2(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Type of Duct#2 Location' field with required value.
        if (isStringEmpty(data.getSystem2_duct_location2())) {
            showToast(context, R.string.err_msg_select_type_of_duct_location_2, assessmentModel);
            return false;
        }

        // 'Percentage of Duct#2 Location' range from 1% to 100%. Validation to make sure field has value inside of range.
        if (isStringEmpty(data.getSystem2_duct_percentage2())) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_2, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getSystem2_duct_percentage2(), 1, 100)) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_2_between_1_100, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidDuct3ValidationForSystem2(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Type of Duct#3 Location' field with required value.
        if (isStringEmpty(data.getSystem2_duct_location3())) {
            showToast(context, R.string.err_msg_select_type_of_duct_location_3, assessmentModel);
            return false;
        }

        // 'Percentage of Duct#3 Location' range from 1% to 100%. Validation to make sure field has value inside of range.
        if (isStringEmpty(data.getSystem2_duct_percentage3())) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_3, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getSystem2_duct_percentage3(), 1, 100)) {
            showToast(context, R.string.err_msg_enter_percentage_of_duct_location_3_between_1_100, assessmentModel);
            return false;
        }

        return true;
    }

    /**
     * A boiler water heater type needs neither an energy factor nor an install year. For a type id
     * not found in the list, the energy factor is still required but its range is not enforced.
     */
    private boolean isValidHotWaterValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        // 'Water Heater Type' field with required value.
        if (isStringEmpty(data.getWater_heater_type())) {
            showToast(context, R.string.err_msg_select_water_heater_type, assessmentModel);
            return false;
        } else {
            EnumHomeEnergyConstant.WaterHeaterSystemType selectedEnumWaterHeaterSystemType = getSelectedWaterHeaterSystemType(data.getWater_heater_type());
            if (selectedEnumWaterHeaterSystemType != null && selectedEnumWaterHeaterSystemType.isBoilerType()) {
                return true;
            }
        }

        // 'Is the actual water heater energy factor known?' Checked
        if (this.dataTypeUtil.intToBoolean(data.getIs_actual_water_heater_energy_factor_know())) {
            // When the energy factor is known, the install year is not required.
            return isValidWaterHeaterEnergyFactor(assessmentModel, context, data);
        }

        // 'Year Installed' of water heater required value.
        if (isStringEmpty(data.getYear_installed_water_heater())) {
            showToast(context, R.string.err_msg_select_year_installed_of_water_heater, assessmentModel);
            return false;
        } else {
            // Validate "Year Installed" era of water heater.
            if (this.homeEnergyAssessmentViewModel != null && this.mInspectionDetails != null && ValidationUtil.validateYearInstalled(data.getYear_installed_water_heater(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreAboutHome(), this.mInspectionDetails.getInspection_property())) {
                showToast(context, R.string.err_msg_select_valid_year_installed_of_water_heater, assessmentModel);
                return false;
            }
        }

        return true;
    }

    /**
     * The energy factor range comes from the selected water heater type. Those bounds are also
     * formatted into the message.
     */
    private boolean isValidWaterHeaterEnergyFactor(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, final Context context, Home_Energy_Score_Heating_Cooling data) {
        EnumHomeEnergyConstant.WaterHeaterSystemType selectedEnumWaterHeaterSystemType = getSelectedWaterHeaterSystemType(data.getWater_heater_type());

        // 'Water Heater Energy Factor' is required.
        if (isStringEmpty(data.getEnergy_factor_water_heater())) {
            showToast(context, R.string.err_msg_enter_energy_factor_of_water_heater, assessmentModel);
            return false;
        } else {
            // validate range based on water heater type select
            if (selectedEnumWaterHeaterSystemType != null && ValidationUtil.isValidRange(data.getEnergy_factor_water_heater(), selectedEnumWaterHeaterSystemType.getMinValue(), selectedEnumWaterHeaterSystemType.getMaxValue())) {
                showToast(context, R.string.err_msg_enter_energy_factor_of_water_heater_between, selectedEnumWaterHeaterSystemType.getMinValue(), selectedEnumWaterHeaterSystemType.getMaxValue(), assessmentModel);
                return false;
            }
        }

        return true;
    }

    /**
     * Linear lookup by id. It returns null for null, empty or unmatched ids, which callers treat
     * as no range to enforce.
     */
    private EnumHomeEnergyConstant.HeatingSystemType getSelectedHeatingSystemType(String typeOfHeatingSystem) {
        if (typeOfHeatingSystem != null && !typeOfHeatingSystem.isEmpty()) {
            Optional<EnumHomeEnergyConstant.HeatingSystemType> heatingSystemTypeOptional = StreamSupport.stream(EnumHomeEnergyConstant.HeatingSystemType.getHeatingSystemTypeList()).filter(heatingSystemType -> heatingSystemType.getId().equals(typeOfHeatingSystem)).findFirst();
            if (heatingSystemTypeOptional.isPresent()) {
                return heatingSystemTypeOptional.get();
            }
        }

        return null;
    }

    private EnumHomeEnergyConstant.CoolingSystemType getSelectedCoolingSystemType(String typeOfCoolingSystem) {
        if (typeOfCoolingSystem != null && !typeOfCoolingSystem.isEmpty()) {
            Optional<EnumHomeEnergyConstant.CoolingSystemType> coolingSystemTypeOptional = StreamSupport.stream(EnumHomeEnergyConstant.CoolingSystemType.getCoolingSystemTypeList()).filter(coolingSystemType -> coolingSystemType.getId().equals(typeOfCoolingSystem)).findFirst();
            if (coolingSystemTypeOptional.isPresent()) {
                return coolingSystemTypeOptional.get();
            }
        }

        return null;
    }

    private EnumHomeEnergyConstant.WaterHeaterSystemType getSelectedWaterHeaterSystemType(String typeOfWaterHeaterSystem) {
        if (typeOfWaterHeaterSystem != null && !typeOfWaterHeaterSystem.isEmpty()) {
            Optional<EnumHomeEnergyConstant.WaterHeaterSystemType> waterHeaterSystemTypeOptional = StreamSupport.stream(EnumHomeEnergyConstant.WaterHeaterSystemType.getWaterHeaterSystemTypeList()).filter(waterHeaterSystemType -> waterHeaterSystemType.getId().equals(typeOfWaterHeaterSystem)).findFirst();
            if (waterHeaterSystemTypeOptional.isPresent()) {
                return waterHeaterSystemTypeOptional.get();
            }
        }

        return null;
    }

    /**
     * PV details are required only when a PV system is declared; otherwise the section passes once
     * saved. If the capacity is known, the DC capacity must be within 0.05–100. If not, the panel
     * count must be within 1–100.
     */
    private boolean isValidPhotovoltaic(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Home_Energy_Score_Photovoltaic data) {
        Context context = this.weakContext.get();
        if (data != null) {
            // Is there a PV system?
            if (this.dataTypeUtil.intToBoolean(data.getIs_photovoltaic_system())) {
                // Years Installed
                if (isStringEmpty(data.getYear_installed())) {
                    showToast(context, R.string.err_msg_select_year_installed, assessmentModel);
                    return false;
                } else if (this.mInspectionDetails != null && this.homeEnergyAssessmentViewModel != null && ValidationUtil.validateYearInstalled(data.getYear_installed(), this.homeEnergyAssessmentViewModel.getHomeEnergyScoreAboutHome(), this.mInspectionDetails.getInspection_property())) {
                    // The install year goes through the same validateYearInstalled check as the
                    // heating, cooling and water heater years.
                    showToast(context, R.string.err_msg_select_valid_year_installed, assessmentModel);
                    return false;
                }

                // Direction panels face
                if (isStringEmpty(data.getDirection_panels_face())) {
                    showToast(context, R.string.err_msg_select_direction_panels, assessmentModel);
                    return false;
                }

                if (this.dataTypeUtil.intToBoolean(data.getIs_system_capacity())) {
                    // 'DC Capacity' range from .05kW to 100kW. Validation to make sure field has value inside of range. If 'Is the system capacity known?' is checked.
                    if (isStringEmpty(data.getDc_capacity())) {
                        showToast(context, R.string.err_msg_select_DC_capacity, assessmentModel);
                        return false;
                    } else if (ValidationUtil.isValidRange(data.getDc_capacity(), 0.05, 100)) {
                        showToast(context, R.string.err_msg_select_DC_capacity_value_between_05_100, assessmentModel);
                        return false;
                    }
                } else {
                    // 'No. of Panels' range from 1 to 100. Validation to make sure field has value inside of range, if 'Is the system capacity known?' is not checked.
                    if (isStringEmpty(data.getNo_of_panels())) {
                        showToast(context, R.string.err_msg_enter_no_of_panels, assessmentModel);
                        return false;
                    } else if (ValidationUtil.isValidRange(data.getNo_of_panels(), 1, 100)) {
                        showToast(context, R.string.err_msg_enter_no_of_panels_value_between_1_100, assessmentModel);
                        return false;
                    }
                }
            }

            return true;
        } else {
            showToast(context, R.string.err_msg_save_photovoltaic_system, assessmentModel);
            return false;
        }
    }

    /**
     * Both flags must be set for the improvement fields to be required. Either flag alone requires
     * nothing.
     */
    private boolean isValidHomePerformance(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Home_Energy_Score_Home_Performance data) {
        Context context = this.weakContext.get();
        if (data != null) {
            // 'Has home received home performance with ENERGY STAR credit?' and 'Has the home been completed for an income eligible program?' Required if both are checked.
            if (this.dataTypeUtil.intToBoolean(data.getIs_home_performance_with_star()) && this.dataTypeUtil.intToBoolean(data.getIs_completed_for_income_eligible_program())) {
                // Both dates are parsed with MM/dd/yyyy before their presence is checked, so
                // convertStringToDate receives the raw values, possibly null or empty.
                Date startDate = this.dateTimeUtil.convertStringToDate("MM/dd/yyyy", data.getImprovement_start_date());
                Date endDate = this.dateTimeUtil.convertStringToDate("MM/dd/yyyy", data.getImprovement_completion_date());

                // Improvement Start Date
                if (isStringEmpty(data.getImprovement_start_date())) {
                    showToast(context, R.string.err_msg_select_improvement_start_date, assessmentModel);
                    return false;
                }

                // Contractor or Business Name
                if (isStringEmpty(data.getContractor_business_name())) {
                    showToast(context, R.string.err_msg_enter_contractor_business_name, assessmentModel);
                    return false;
                }

                // Improvement Completion Date
                if (isStringEmpty(data.getImprovement_completion_date())) {
                    showToast(context, R.string.err_msg_select_improvement_completion_date, assessmentModel);
                    return false;
                } else if (startDate != null && endDate != null && !startDate.equals(endDate) && !startDate.before(endDate)) {
                    // Equal dates pass; only a start after the completion fails, for example a
                    // start on the 10th and a completion on the 1st of the same month. If either
                    // date did not parse to a value, the order check is skipped.
                    showToast(context, R.string.err_msg_select_valid_improvement_start_or_completion_date, assessmentModel);
                    return false;
                }

                // Zip Code
                if (isStringEmpty(data.getContractor_zip_code())) {
                    showToast(context, R.string.err_msg_enter_contractor_zip_code, assessmentModel);
                    return false;
                } else if (!ValidationUtil.isValidLength(data.getContractor_zip_code(), 5)) {
                    // The contractor zip code uses the same length rule as the About Home zip
                    // code.
                    showToast(context, R.string.err_msg_enter_valid_contractor_zip_code, assessmentModel);
                    return false;
                }
            }

            return true;
        } else {
            showToast(context, R.string.err_msg_save_home_performance_with_energy_star, assessmentModel);
            return false;
        }
    }

    /**
     * Skylight checks run first, then window areas, then window types, stopping at the first
     * failure.
     */
    private boolean isValidWindowAndSkylights(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Home_Energy_Score_Windows_Skylights data) {
        Context context = this.weakContext.get();
        if (data != null) {

            // Skylight
            if (!isValidSkylightValidation(assessmentModel, context, data)) return false;

            // Windows - Specify Window Area
            if (!isValidAllWindowsAreaValidation(assessmentModel, context, data)) return false;

            // Windows - Specify Type and Specification for Windows
            return isValidAllWindowsTypeValidation(assessmentModel, context, data);
        } else {
            showToast(context, R.string.err_msg_save_windows_and_skylights, assessmentModel);
            return false;
        }
    }

    /**
     * Skylight area must be within 1–300. If the specification is known, the U-factor must be
     * within 0.01–5 and the SHGC within 0.01–0.9. Otherwise panes, frame material and glazing type
     * are required instead.
     */
    private boolean isValidSkylightValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // If 'Is there skylight?'.
        if (this.dataTypeUtil.intToBoolean(data.getIs_skylight())) {

            // 'Skylight Area' range from 1sqft to 300sqft. Validation to make sure field has value inside of range.
            if (isStringEmpty(data.getSkylight_area())) {
                showToast(context, R.string.err_msg_enter_skylight_area, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getSkylight_area(), 1, 300)) {
                showToast(context, R.string.err_msg_enter_skylight_area_value_between_1_300, assessmentModel);
                return false;
            }

            // If 'Is the skylight specification known?'.
            if (this.dataTypeUtil.intToBoolean(data.getIs_skylight_specification())) {
                // 'Skylight U Factor' range from 0.01 to 5. Validation to make sure field has value inside of range. If 'Is the skylight specification known?' field is checked.
                if (isStringEmpty(data.getSkylight_u_factor())) {
                    showToast(context, R.string.err_msg_enter_u_factor_skylight, assessmentModel);
                    return false;
                } else if (ValidationUtil.isValidRange(data.getSkylight_u_factor(), 0.01, 5)) {
                    showToast(context, R.string.err_msg_enter_u_factor_skylight_value_between_001_5, assessmentModel);
                    return false;
                }

                // 'Skylight Solar Heat Gain Coefficient (SHGC)' range from 0.01 to .90. Validation to make sure field has value inside of range. If 'Is the skylight specification known?' field is checked.
                if (isStringEmpty(data.getSkylight_solar_heat_gain_coefficient())) {
                    showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_skylight, assessmentModel);
                    return false;
                } else if (ValidationUtil.isValidRange(data.getSkylight_solar_heat_gain_coefficient(), 0.01, 0.9)) {
                    showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_skylight_value_between_001_09, assessmentModel);
                    return false;
                }
            } else {
                // 'Skylight Panes' if 'Is the skylight specification known?' is not checked. Required value.
                if (isStringEmpty(data.getSkylight_panes())) {
                    showToast(context, R.string.err_msg_select_panes_skylight, assessmentModel);
                    return false;
                }

                // 'Skylight Frame Material' if 'Is the skylight specification known?' is not checked. Required value.
                if (isStringEmpty(data.getSkylight_frame_material())) {
                    showToast(context, R.string.err_msg_select_frame_material_skylight, assessmentModel);
                    return false;
                }

                // 'Skylight Glazing Type' if 'Is the skylight specification known?' is not checked. Required value.
                if (isStringEmpty(data.getSkylight_glazing_type())) {
                    showToast(context, R.string.err_msg_select_glazing_type_skylight, assessmentModel);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The sides come from the Walls section, not this one. A townhouse with no position needs
     * front and back; middle needs front and back; right adds right; left adds left. A
     * non-townhouse needs all four. A position matching none of the three requires no window
     * areas.
     */
    private boolean isValidAllWindowsAreaValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // Is there windows in the home?
        if (this.dataTypeUtil.intToBoolean(data.getIs_windows())) {
            String townHousePosition = null;
            boolean isTownHouse = false;
            // With no Walls record, the home is treated as a non-townhouse and all four sides are
            // required.
            if (this.homeEnergyAssessmentViewModel.getHomeEnergyScoreWalls() != null) {
                // 'Position of Townhouse Unit' from Walls module to be used here whenever required in Specify Window Area.
                townHousePosition = this.homeEnergyAssessmentViewModel.getHomeEnergyScoreWalls().getPosition_of_townhouse();
                isTownHouse = this.dataTypeUtil.intToBoolean(this.homeEnergyAssessmentViewModel.getHomeEnergyScoreWalls().getIs_townhouse_or_duplex());
            }

            if (isTownHouse && townHousePosition != null && !townHousePosition.isEmpty()) {
                if (townHousePosition.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.getId())) {
                    if (!isValidFrontAndBackWindowsAreaValidation(assessmentModel, context, data))
                        return false;
                } else {
                    if (townHousePosition.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.getId())) {
                        if (!isValidFrontAndBackWindowsAreaValidation(assessmentModel, context, data))
                            return false;
                        if (!isValidRightWindowsAreaValidation(assessmentModel, context, data))
                            return false;
                    } else if (townHousePosition.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.getId())) {
                        if (!isValidFrontAndBackWindowsAreaValidation(assessmentModel, context, data))
                            return false;
                        return isValidLeftWindowsAreaValidation(assessmentModel, context, data);
                    }
                }
            } else {
                if (isTownHouse) {
                    return isValidFrontAndBackWindowsAreaValidation(assessmentModel, context, data);
                }

                if (!isValidFrontAndBackWindowsAreaValidation(assessmentModel, context, data))
                    return false;
                if (!isValidLeftWindowsAreaValidation(assessmentModel, context, data))
                    return false;
                return isValidRightWindowsAreaValidation(assessmentModel, context, data);
            }
        }

        return true;
    }

    /**
     * Uses the same side selection as the window areas. The same-for-all-sides flag replaces the
     * per-side checks with the shared specification, but the areas are still required per side.
     */
    private boolean isValidAllWindowsTypeValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // Is there windows in the home?
        if (this.dataTypeUtil.intToBoolean(data.getIs_windows())) {
            String townHousePosition = null;
            boolean isTownHouse = false;
            if (this.homeEnergyAssessmentViewModel.getHomeEnergyScoreWalls() != null) {
                // 'Position of Townhouse Unit' from Walls module decides which sides are validated.
                townHousePosition = this.homeEnergyAssessmentViewModel.getHomeEnergyScoreWalls().getPosition_of_townhouse();
                isTownHouse = this.dataTypeUtil.intToBoolean(this.homeEnergyAssessmentViewModel.getHomeEnergyScoreWalls().getIs_townhouse_or_duplex());
            }

            // If 'Are the window specifications the same for all sides of the home?'
            if (this.dataTypeUtil.intToBoolean(data.getIs_window_type_same_all())) {
                return isValidSameWindowsTypeSpecificationValidation(assessmentModel, context, data);
            }

            if (isTownHouse && townHousePosition != null && !townHousePosition.isEmpty()) {
                if (townHousePosition.equals(EnumHomeEnergyConstant.TownHouseUnit.Middle.getId())) {
                    if (!isValidFrontWindowsTypeSpecificationValidation(assessmentModel, context, data))
                        return false;
                    return isValidBackWindowsTypeSpecificationValidation(assessmentModel, context, data);
                } else {
                    if (townHousePosition.equals(EnumHomeEnergyConstant.TownHouseUnit.Right.getId())) {
                        if (!isValidFrontWindowsTypeSpecificationValidation(assessmentModel, context, data))
                            return false;
                        if (!isValidBackWindowsTypeSpecificationValidation(assessmentModel, context, data))
                            return false;
                        return isValidRightWindowsTypeSpecificationValidation(assessmentModel, context, data);
                    } else if (townHousePosition.equals(EnumHomeEnergyConstant.TownHouseUnit.Left.getId())) {
                        if (!isValidFrontWindowsTypeSpecificationValidation(assessmentModel, context, data))
                            return false;
                        if (!isValidBackWindowsTypeSpecificationValidation(assessmentModel, context, data))
                            return false;
                        return isValidLeftWindowsTypeSpecificationValidation(assessmentModel, context, data);
                    }
                }
            } else {
                if (isTownHouse) {
                    if (!isValidFrontWindowsTypeSpecificationValidation(assessmentModel, context, data))
                        return false;
                    return isValidBackWindowsTypeSpecificationValidation(assessmentModel, context, data);
                }

                if (!isValidFrontWindowsTypeSpecificationValidation(assessmentModel, context, data))
                    return false;
                if (!isValidBackWindowsTypeSpecificationValidation(assessmentModel, context, data))
                    return false;
                if (!isValidLeftWindowsTypeSpecificationValidation(assessmentModel, context, data))
                    return false;
                return isValidRightWindowsTypeSpecificationValidation(assessmentModel, context, data);
            }
        }

        return true;
    }

    /**
     * Front and back areas are always required together, each within 1–999.
     */
    private boolean isValidFrontAndBackWindowsAreaValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // 'Front Windows Area' range from 1 to 999.
        if (isStringEmpty(data.getWindow_area_front())) {
            showToast(context, R.string.err_msg_enter_front_windows_area, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getWindow_area_front(), 1, 999)) {
            showToast(context, R.string.err_msg_enter_front_windows_area_value_between_1_999, assessmentModel);
            return false;
        }

        // 'Back Windows Area' range from 1 to 999.
        if (isStringEmpty(data.getWindow_area_back())) {
            showToast(context, R.string.err_msg_enter_back_windows_area, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getWindow_area_back(), 1, 999)) {
            showToast(context, R.string.err_msg_enter_back_windows_area_value_between_1_999, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidRightWindowsAreaValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // 'Right Windows Area' range from 1 to 999.
        if (isStringEmpty(data.getWindow_area_right())) {
            showToast(context, R.string.err_msg_enter_right_windows_area, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getWindow_area_right(), 1, 999)) {
            showToast(context, R.string.err_msg_enter_right_windows_area_value_between_1_999, assessmentModel);
            return false;
        }

        return true;
    }

    private boolean isValidLeftWindowsAreaValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // 'Left Windows Area' range from 1 to 999.
        if (isStringEmpty(data.getWindow_area_left())) {
            showToast(context, R.string.err_msg_enter_left_windows_area, assessmentModel);
            return false;
        } else if (ValidationUtil.isValidRange(data.getWindow_area_left(), 1, 999)) {
            showToast(context, R.string.err_msg_enter_left_windows_area_value_between_1_999, assessmentModel);
            return false;
        }

        return true;
    }

    /**
     * With an actual specification, the U-factor must be within 0.01–5 and the SHGC within
     * 0.01–0.9. Without one, panes, frame material and glazing type are required.
     */
    private boolean isValidSameWindowsTypeSpecificationValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // Specify Type and Specification for Windows - Window Specifications Same for All Sides Validations
        // If 'Is the actual window specification known?'.
        if (this.dataTypeUtil.intToBoolean(data.getIs_actual_window_specification_same())) {

            // 'Window U Factor' range from 0.01 to 5. Validation to make sure field has value inside of range.
            if (isStringEmpty(data.getWindow_u_factor())) {
                showToast(context, R.string.err_msg_enter_u_factor_same_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_u_factor(), 0.01, 5)) {
                showToast(context, R.string.err_msg_enter_u_factor_same_windows_value_between_001_5, assessmentModel);
                return false;
            }

            // 'Window Solar Heat Gain Coefficient (SHGC)' range from 0.01 to .90. Validation to make sure field has value inside of range.
            if (isStringEmpty(data.getWindow_solar_heat_gain_coefficient())) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_same_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_solar_heat_gain_coefficient(), 0.01, 0.9)) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_same_windows_value_between_001_09, assessmentModel);
                return false;
            }
        } else {
            // 'Window Panes' if 'Is the actual window specification known?' is not checked. Required value.
            if (isStringEmpty(data.getWindow_panes())) {
                showToast(context, R.string.err_msg_select_panes_same_windows, assessmentModel);
                return false;
            }

            // 'Window Frame Material' if 'Is the actual window specification known?' is not checked. Required value.
            if (isStringEmpty(data.getWindow_frame_material())) {
                showToast(context, R.string.err_msg_select_frame_material_same_windows, assessmentModel);
                return false;
            }

            // 'Window Glazing Type' if 'Is the actual window specification known?' is not checked. Required value.
            if (isStringEmpty(data.getWindow_glazing_type())) {
                showToast(context, R.string.err_msg_select_glazing_type_same_windows, assessmentModel);
                return false;
            }
        }

        return true;
    }

    /**
     * Per-side windows follow the same rules as the shared specification, each with its own
     * known-specification flag and messages.
     */
    private boolean isValidFrontWindowsTypeSpecificationValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // Specify Type and Specification for Windows - Window Specifications for Front Side Validations
        // If 'Is the actual window specification known?'.
        if (this.dataTypeUtil.intToBoolean(data.getIs_actual_window_specification_front())) {

            // 'Window U Factor' range from 0.01 to 5. Validation to make sure field has value inside of range.
            if (this.isStringEmpty(data.getWindow_u_factor_front())) {
                showToast(context, R.string.err_msg_enter_u_factor_front_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_u_factor_front(), 0.01, 5)) {
                showToast(context, R.string.err_msg_enter_u_factor_front_windows_value_between_001_5, assessmentModel);
                return false;
            }

            // 'Window Solar Heat Gain Coefficient (SHGC)' range from 0.01 to .90. Validation to make sure field has value inside of range.
            if (this.isStringEmpty(data.getWindow_solar_heat_gain_coefficient_front())) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_front_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_solar_heat_gain_coefficient_front(), 0.01, 0.9)) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_front_windows_value_between_001_09, assessmentModel);
                return false;
            }
        } else {
            // 'Window Panes' if 'Is the actual window specification known?' of front side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_panes_front())) {
                showToast(context, R.string.err_msg_select_panes_front_windows, assessmentModel);
                return false;
            }

            // 'Window Frame Material' if 'Is the actual window specification known?' of front side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_frame_material_front())) {
                showToast(context, R.string.err_msg_select_frame_material_front_windows, assessmentModel);
                return false;
            }

            // 'Window Glazing Type' if 'Is the actual window specification known?' of front side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_glazing_type_front())) {
                showToast(context, R.string.err_msg_select_glazing_type_front_windows, assessmentModel);
                return false;
            }
        }

        return true;
    }

    private boolean isValidBackWindowsTypeSpecificationValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // Specify Type and Specification for Windows - Window Specifications for Back Side Validations
        // If 'Is the actual window specification known?'.
        if (this.dataTypeUtil.intToBoolean(data.getIs_actual_window_specification_back())) {

            // 'Window U Factor' range from 0.01 to 5. Validation to make sure field has value inside of range.
            if (this.isStringEmpty(data.getWindow_u_factor_back())) {
                showToast(context, R.string.err_msg_enter_u_factor_back_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_u_factor_back(), 0.01, 5)) {
                showToast(context, R.string.err_msg_enter_u_factor_back_windows_value_between_001_5, assessmentModel);
                return false;
            }

            // 'Window Solar Heat Gain Coefficient (SHGC)' range from 0.01 to .90. Validation to make sure field has value inside of range.
            if (this.isStringEmpty(data.getWindow_solar_heat_gain_coefficient_back())) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_back_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_solar_heat_gain_coefficient_back(), 0.01, 0.9)) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_back_windows_value_between_001_09, assessmentModel);
                return false;
            }
        } else {
            // 'Window Panes' if 'Is the actual window specification known?' of back side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_panes_back())) {
                showToast(context, R.string.err_msg_select_panes_back_windows, assessmentModel);
                return false;
            }

            // 'Window Frame Material' if 'Is the actual window specification known?' of back side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_frame_material_back())) {
                showToast(context, R.string.err_msg_select_frame_material_back_windows, assessmentModel);
                return false;
            }

            // 'Window Glazing Type' if 'Is the actual window specification known?' of back side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_glazing_type_back())) {
                showToast(context, R.string.err_msg_select_glazing_type_back_windows, assessmentModel);
                return false;
            }
        }

        return true;
    }

    private boolean isValidLeftWindowsTypeSpecificationValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // Specify Type and Specification for Windows - Window Specifications for Left Side Validations
        // If 'Is the actual window specification known?'.
        if (this.dataTypeUtil.intToBoolean(data.getIs_actual_window_specification_left())) {

            // 'Window U Factor' range from 0.01 to 5. Validation to make sure field has value inside of range.
            if (this.isStringEmpty(data.getWindow_u_factor_left())) {
                showToast(context, R.string.err_msg_enter_u_factor_left_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_u_factor_left(), 0.01, 5)) {
                showToast(context, R.string.err_msg_enter_u_factor_left_windows_value_between_001_5, assessmentModel);
                return false;
            }

            // 'Window Solar Heat Gain Coefficient (SHGC)' range from 0.01 to .90. Validation to make sure field has value inside of range.
            if (this.isStringEmpty(data.getWindow_solar_heat_gain_coefficient_left())) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_left_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_solar_heat_gain_coefficient_left(), 0.01, 0.9)) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_left_windows_value_between_001_09, assessmentModel);
                return false;
            }
        } else {
            // 'Window Panes' if 'Is the actual window specification known?' of left side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_panes_left())) {
                showToast(context, R.string.err_msg_select_panes_left_windows, assessmentModel);
                return false;
            }

            // 'Window Frame Material' if 'Is the actual window specification known?' of left side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_frame_material_left())) {
                showToast(context, R.string.err_msg_select_frame_material_left_windows, assessmentModel);
                return false;
            }

            // 'Window Glazing Type' if 'Is the actual window specification known?' of left side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_glazing_type_left())) {
                showToast(context, R.string.err_msg_select_glazing_type_left_windows, assessmentModel);
                return false;
            }
        }

        return true;
    }

    private boolean isValidRightWindowsTypeSpecificationValidation(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Context context, Home_Energy_Score_Windows_Skylights data) {
        // Specify Type and Specification for Windows - Window Specifications for Right Side Validations
        // If 'Is the actual window specification known?'.
        if (this.dataTypeUtil.intToBoolean(data.getIs_actual_window_specification_right())) {

            // 'Window U Factor' range from 0.01 to 5. Validation to make sure field has value inside of range.
            if (this.isStringEmpty(data.getWindow_u_factor_right())) {
                showToast(context, R.string.err_msg_enter_u_factor_right_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_u_factor_right(), 0.01, 5)) {
                showToast(context, R.string.err_msg_enter_u_factor_right_windows_value_between_001_5, assessmentModel);
                return false;
            }

            // 'Window Solar Heat Gain Coefficient (SHGC)' range from 0.01 to .90. Validation to make sure field has value inside of range.
            if (this.isStringEmpty(data.getWindow_solar_heat_gain_coefficient_right())) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_right_windows, assessmentModel);
                return false;
            } else if (ValidationUtil.isValidRange(data.getWindow_solar_heat_gain_coefficient_right(), 0.01, 0.9)) {
                showToast(context, R.string.err_msg_enter_solar_heat_gain_coefficient_right_windows_value_between_001_09, assessmentModel);
                return false;
            }
        } else {
            // 'Window Panes' if 'Is the actual window specification known?' of right side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_panes_right())) {
                showToast(context, R.string.err_msg_select_panes_right_windows, assessmentModel);
                return false;
            }

            // 'Window Frame Material' if 'Is the actual window specification known?' of right side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_frame_material_right())) {
                showToast(context, R.string.err_msg_select_frame_material_right_windows, assessmentModel);
                return false;
            }

            // 'Window Glazing Type' if 'Is the actual window specification known?' of right side is not checked. Required value.
            if (this.isStringEmpty(data.getWindow_glazing_type_right())) {
                showToast(context, R.string.err_msg_select_glazing_type_right_windows, assessmentModel);
                return false;
            }
        }

        return true;
    }

    /**
     * Cross-check between the About Home and Roof/Attic/Foundation records. It runs only after the
     * roof section passed its own field checks. The footprint is the conditioned floor area, minus
     * any conditioned basement area, divided by the number of stories. It must be at least 250 and
     * no larger than the foundation area it is compared with. Worked example: 3000 sq ft over 2
     * stories with no basement gives 1500, so foundation area 1 must be at least 1500.
     */
    private boolean isValidRoofAtticFoundationArea(HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel, Home_Energy_Score_About_Home aboutHomeData, Home_Energy_Score_Roof_Attic_Foundation data) {
        Context context = this.weakContext.get();
        // Both records are needed because the footprint mixes About Home values with foundation
        // and attic areas. If either is missing, the row gets the combined save message and is
        // marked incomplete.
        if (aboutHomeData != null && data != null) {
            double conditionedFloorArea = 0.0;
            double areaFirstFloor = 0.0, areaSecondaryFloor = 0.0, calculatedFootPrintArea = 0.0, totalFoundationArea = 0.0;
            double firstAtticArea = 0.0, secondaryAtticArea = 0.0, totalAtiticArea = 0.0;

            // Null or empty values stay at 0.0 instead of failing here. A non-numeric value
            // throws, and execute catches it; the row is then left incomplete.
            if (aboutHomeData.getConditioned_floor_area() != null && !aboutHomeData.getConditioned_floor_area().isEmpty())
                conditionedFloorArea = Double.parseDouble(aboutHomeData.getConditioned_floor_area());

            // This story count is the divisor of every footprint formula below. It comes from the
            // About Home 'Stories above ground level' value.
            int numberOfStories = 0;
            if (aboutHomeData.getGround_level() != null && !aboutHomeData.getGround_level().isEmpty())
                numberOfStories = Integer.parseInt(aboutHomeData.getGround_level());

            if (data.getFoundation_area1() != null && !data.getFoundation_area1().isEmpty())
                areaFirstFloor = Double.parseDouble(data.getFoundation_area1());

            if (data.getFoundation_area2() != null && !data.getFoundation_area2().isEmpty())
                areaSecondaryFloor = Double.parseDouble(data.getFoundation_area2());

            // totalFoundationArea is read only in branches where a second foundation is declared.
            // The single-foundation paths compare against areaFirstFloor alone, so a leftover
            // foundation area 2 does not count there.
            totalFoundationArea = areaFirstFloor + areaSecondaryFloor;

            // Attic areas
            if (data.getAttic_area1() != null && !data.getAttic_area1().isEmpty())
                firstAtticArea = Double.parseDouble(data.getAttic_area1());

            if (data.getAttic_area2() != null && !data.getAttic_area2().isEmpty())
                secondaryAtticArea = Double.parseDouble(data.getAttic_area2());

            // Total Attic Area
            totalAtiticArea = firstAtticArea + secondaryAtticArea;

            // Additional Validation
            // If answered yes to "Are there more than 1 types of constructions using the same type in foundation?"
            if (this.dataTypeUtil.intToBoolean(data.getIs_second_foundation())) {
                // If a basement is selected for both foundation 1 and 2, do the following
                if ((data.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId())) && (data.getFoundation_type2().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId()))) {
                    // 'Foundation' area of both basement to be taken off the 'Total Condition Floor Area' for calculation of foot print.
                    calculatedFootPrintArea = (conditionedFloorArea - totalFoundationArea) / numberOfStories;

                    // Both foundations are conditioned basements, so both areas come off the
                    // conditioned floor area. Example: basements of 800 and 400 in a 3000 sq ft
                    // two-story home give (3000 − 1200) / 2 = 900. That passes the 250 minimum.
                    if (calculatedFootPrintArea < 250) {
                        showToast(context, R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft, calculatedFootPrintArea, assessmentModel);
                        return false;
                    }

                    // The footprint may not exceed the combined foundation area. In the example,
                    // 900 ≤ 1200 passes, while a one-story home would give 1800 and fail. The
                    // computed footprint is formatted into the message.
                    if (calculatedFootPrintArea > totalFoundationArea) {
                        showToast(context, R.string.err_msg_total_foundation_area, calculatedFootPrintArea, assessmentModel);
                        return false;
                    }
                } else if ((!(data.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId()))) && (!(data.getFoundation_type2().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId())))) {
                    // If a basement is not selected for either foundation 1 or 2, do the following
                    calculatedFootPrintArea = conditionedFloorArea / numberOfStories;

                    // Neither foundation is a conditioned basement, so nothing is subtracted. For
                    // example, 3000 sq ft on 2 stories gives 1500, which must fit within
                    // foundation areas 1 and 2 combined.
                    if (calculatedFootPrintArea < 250) {
                        showToast(context, R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft, calculatedFootPrintArea, assessmentModel);
                        return false;
                    }

                    if (calculatedFootPrintArea > totalFoundationArea) {
                        showToast(context, R.string.err_msg_total_foundation_area, calculatedFootPrintArea, assessmentModel);
                        return false;
                    }
                } else {
                    // A basement is selected for only one foundation; its area is taken off the 'Total Condition Floor Area'.
                    double footPrintFoundation = areaSecondaryFloor;
                    // Foundation 1 is used when it is the basement. Otherwise the basement must be
                    // foundation 2, because the two previous branches already covered the both and
                    // neither cases.
                    if (data.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId()))
                        footPrintFoundation = areaFirstFloor;

                    // Only the single basement's area is subtracted before dividing by the
                    // stories.
                    calculatedFootPrintArea = (conditionedFloorArea - footPrintFoundation) / numberOfStories;

                    if (calculatedFootPrintArea < 250) {
                        showToast(context, R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft, calculatedFootPrintArea, assessmentModel);
                        return false;
                    }

                    // As in the other two-foundation cases, the footprint is compared with the
                    // combined foundation area. Example: 3000 sq ft, 2 stories and a 1000 sq ft
                    // basement as foundation 1 give (3000 − 1000) / 2 = 1000, which must not
                    // exceed foundation areas 1 and 2 combined.
                    if (calculatedFootPrintArea > totalFoundationArea) {
                        showToast(context, R.string.err_msg_total_foundation_area, calculatedFootPrintArea, assessmentModel);
                        return false;
                    }
                }
            } else {

                // With a single foundation, a null foundation type 1 counts as no basement. The
                // whole conditioned area is then divided by the stories.
                if (data.getFoundation_type1() == null || !data.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId())) {
                    calculatedFootPrintArea = conditionedFloorArea / numberOfStories;
                } else {
                    // A single conditioned basement has its area subtracted first. Example: 2400
                    // sq ft, 2 stories and a 600 sq ft basement give (2400 − 600) / 2 = 900.
                    calculatedFootPrintArea = (conditionedFloorArea - areaFirstFloor) / numberOfStories;
                }

                if (calculatedFootPrintArea < 250) {
                    showToast(context, R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft, calculatedFootPrintArea, assessmentModel);
                    return false;
                }

                // With one foundation, the footprint must fit within foundation area 1. In the
                // previous example that area must be at least 900.
                if (calculatedFootPrintArea > areaFirstFloor) {
                    showToast(context, R.string.err_msg_total_foundation_area, calculatedFootPrintArea, assessmentModel);
                    return false;
                }
            }

            // If answered yes to "Are there more than 1 types of constructions using the same type in roof and attic?"
            if (this.dataTypeUtil.intToBoolean(data.getIs_second_roof_attic())) {
                // If answered yes to "Are there more than 1 types of constructions using the same type in foundation?"
                if (this.dataTypeUtil.intToBoolean(data.getIs_second_foundation())) {
                    // Attic coverage check: the attic area must be at least the foundation area it
                    // is matched with. With both second flags on, the totals are compared.
                    // Foundations of 1200 + 300 = 1500 against attics of 1000 + 400 = 1400 fail.
                    if (totalFoundationArea > totalAtiticArea) {
                        showToast(context, R.string.err_msg_manage_total_attic_area, assessmentModel);
                        return false;
                    }
                } else {
                    // Second attic but one foundation: foundation area 1 alone is compared with
                    // the attic total.
                    if (areaFirstFloor > totalAtiticArea) {
                        showToast(context, R.string.err_msg_manage_total_attic_area, assessmentModel);
                        return false;
                    }
                }
            } else {
                // If answered yes to "Are there more than 1 types of constructions using the same type in foundation?"
                if (this.dataTypeUtil.intToBoolean(data.getIs_second_foundation())) {
                    // One attic but two foundations: the combined foundation area must not exceed
                    // attic area 1. Attic area 2 is ignored even if a value was saved.
                    if (totalFoundationArea > firstAtticArea) {
                        showToast(context, R.string.err_msg_manage_total_attic_area, assessmentModel);
                        return false;
                    }
                } else {
                    // One attic and one foundation: foundation area 1 must not exceed attic area
                    // 1.
                    if (areaFirstFloor > firstAtticArea) {
                        showToast(context, R.string.err_msg_manage_total_attic_area, assessmentModel);
                        return false;
                    }
                }
            }

            // Reaching here leaves the row completed. Any failure above replaces the completed
            // flag from the field checks with false and stores the area message.
            return true;
        } else {
            showToast(context, R.string.err_msg_save_about_this_home_roof_attic_foundation, assessmentModel);
            return false;
        }
    }

    /**
     * Both callbacks are invoked on the main thread from execute. onSuccess receives the model
     * with completion flags and messages set.
     */
    public interface AsyncResponseInterface {
        void onSuccess(HomeEnergyAssessmentViewModel homeEnergyAssessmentViewModel);

        void onFailed();
    }
}
