/*
 * Shows the home-energy assessment sections for one inspection, which arrives as a serialized
 * "property" extra. It opens the form for a tapped section and asks the server to generate the
 * score once every section is completed. A background task loads the view model, the adapter is
 * refreshed from it, and it is reloaded whenever a form returns RESULT_OK. Before a form is
 * launched, the inspection and the current view model are posted as a sticky event so the form can
 * read them. While modified offline entities remain, a progress panel is shown, a local broadcast
 * receiver is registered between onResume and onPause, and score requests are refused. A score
 * result is stored locally, and View Score opens the stored document address in a web view.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetHomeEnergyAssessmentTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_List;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyAssessmentsEvent;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.HomeEnergyAssessmentViewModel;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.offlinemanager.HomeEnergyOfflineManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the list's item-click callback, so adapter positions are used directly as indices
 * into the view model's assessment list.
 */
public class AssessmentsActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_assessment_items)
    RecyclerView rvAssessmentItems;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_syncing_msg)
    AppCompatTextView tvSyncingMsg;
    @BindView(R.id.tv_see_more_details)
    AppCompatTextView tvSeeMoreDetails;

    /**
     * Created once in setAdapter and reused afterwards; each later load only refreshes its data.
     */
    AssessmentsAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    /**
     * Read from the "property" extra; it stays null when the extra is missing, and then no list is
     * loaded at all.
     */
    private InspectionAdapterModel mInspectionDetails;
    /**
     * Null until the first task result arrives; each reload passes the current value to the task
     * and replaces it with the task's result.
     */
    private HomeEnergyAssessmentViewModel homeEnergyAssessmentViewModel;
    /**
     * Key for the local score lookups and for the generate-score URL; it stays 0 when no
     * inspection was passed in.
     */
    private long inspectionId;
    private IDatabaseManager databaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessments);
        // Binding must happen before init, because init and setToolbar use the bound views.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Initialize all object in all scenario
     */
    private void init() {
        setToolbar();
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        tvSeeMoreDetails.setVisibility(View.GONE);
        tvSyncingMsg.setText(getString(R.string.text_uploading_home_energy_data_to_server));
        getDataFromIntent();
    }

    /**
     * Get inspection details from intent data and load the assessment list
     */
    private void getDataFromIntent(){
        Bundle extras = this.getIntent().getExtras();
        if (extras!=null){
            if (extras.containsKey("property")){
                mInspectionDetails = (InspectionAdapterModel) extras.getSerializable("property");
                if (mInspectionDetails != null){
                    // Kept separately so the database lookups and the score URL do not need to go
                    // back to the inspection model.
                    inspectionId = mInspectionDetails.getInspections().getInspection_id();
                    // Passing false means that opening the screen only shows the list; it never
                    // validates or requests a score.
                    getAssessmentList(false);
                }
            }
        }
    }

    /**
     * Set tool bar in Assessment screen and its title
     */
    private void setToolbar() {
        toolbar.setTitle(getString(R.string.title_assessment_form));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow then reaches onOptionsItemSelected as android.R.id.home, where it is
            // handled as a back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Get Assessment list that are completed and set data to adapter to show in Recycler view
     *
     * @param performRedirection Flag to perform redirection or not.
     */
    private void getAssessmentList(boolean performRedirection) {
        // The callback first stores the fresh view model, so validation and the adapter both work
        // on the newly loaded data, never the stale copy.
        new GetHomeEnergyAssessmentTask(this, mInspectionDetails, homeEnergyAssessmentViewModel, new GetHomeEnergyAssessmentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(HomeEnergyAssessmentViewModel data) {
                homeEnergyAssessmentViewModel = data;
                if (performRedirection){
                    // Runs only for the generate-score button, after the reload, so a section that
                    // was just saved counts as completed.
                    manageValidationRedirection();
                }
                setAdapter();
            }

            @Override
            public void onFailed() { }
        }).execute();
    }

    /**
     * set data in adapter
     */
    public void setAdapter() {
        // The adapter and its click listener are created once. The RecyclerView is configured only
        // while it has no adapter, so repeated loads go straight to doRefresh.
        if (mAdapter == null) {
            mAdapter = new AssessmentsAdapter(this);
            mAdapter.setOnItemClickListener(this);
        }
        mAdapter.doRefresh(homeEnergyAssessmentViewModel);
        if (rvAssessmentItems.getAdapter() == null) {
            rvAssessmentItems.setHasFixedSize(false);
            rvAssessmentItems.setLayoutManager(new LinearLayoutManager(this));
            rvAssessmentItems.setAdapter(mAdapter);
            rvAssessmentItems.setFocusable(false);
            rvAssessmentItems.setNestedScrollingEnabled(false);
        }
    }

    /**
     * validate all assessment are completed and valid.
     * also Manage redirection
     */
    private void manageValidationRedirection(){

        if (homeEnergyAssessmentViewModel != null){
            // Takes the first section in list order whose isCompleted is false. For example, if
            // Walls comes before HeatingCooling and both are incomplete, only Walls gets its error
            // toast and is opened.
            Optional<HomeEnergyAssessmentViewModel.AssessmentModel> assessmentModel = StreamSupport.stream(homeEnergyAssessmentViewModel.getAssessmentModelList()).filter(candidate -> !candidate.isCompleted()).findFirst();
            if (assessmentModel.isPresent()){
                dataTypeUtil.showToastLengthLong(this,assessmentModel.get().getErrMessage());
                manageRedirection(assessmentModel.get().getAssessmentsEnum());
            }else{
                // Reached only when no section is incomplete.
                doRequestForGetHomeEnergyGenerateScore();
            }
        }
    }

    /**
     * get the clicked assessment from the view model list and redirect by its enum
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is used as a direct index, so the adapter must list items in the same order as
        // getAssessmentModelList.
        HomeEnergyAssessmentViewModel.AssessmentModel assessmentModel = homeEnergyAssessmentViewModel.getAssessmentModelList().get(position);
        manageRedirection(assessmentModel.getAssessmentsEnum());

    }

    /**
     * Manage all activity redirection
     *
     * @param assessmentsEnum Assessment enum that are use for compare.
     */
    private void manageRedirection(EnumHomeEnergyConstant.AssessmentsEnum assessmentsEnum){
        // A value without a case below opens nothing.
        switch (assessmentsEnum){
            case AboutHome:
                manageMenuRedirection(AboutHomeActivity.class);
                break;
            case RoofAtticFoundation:
                manageMenuRedirection(RoofAtticFoundationActivity.class);
                break;
            case Walls:
                manageMenuRedirection(WallsActivity.class);
                break;
            case WindowsSkylights:
                manageMenuRedirection(WindowAndSkylightActivity.class);
                break;
            case HeatingCooling:
                manageMenuRedirection(HeatingAndCoolingSystemActivity.class);
                break;
            case PhotovoltaicSystem:
                manageMenuRedirection(PhotovoltaicSystemActivity.class);
                break;
            case HomePerformanceWithEnergy:
                manageMenuRedirection(HomePerformanceActivity.class);
                break;
        }
    }

    /**
     * Manage all assessment redirection . After redirection, fire assessment event bus to get assessment
     * data from those activities on which user wants to open the assessments.
     * @param cls target class to redirect.
     */
    private void manageMenuRedirection(Class<?> cls){
        Intent intent = new Intent(this, cls);
        // Posted as a sticky event before the launch, so the form can still receive it after it is
        // created and registers on the bus.
        EventBus.getDefault().postSticky(new HomeEnergyAssessmentsEvent(mInspectionDetails,homeEnergyAssessmentViewModel));
        // The form's result comes back through manageAssessmentFormResult.
        activityResultLauncherForAssessmentForm.launch(intent);
    }

    /**
     * activity result call back for assessment form redirection
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAssessmentForm = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> manageAssessmentFormResult(result)
    );

    /**
     * manage Assessment Act result .
     * - If result ok then call get assessment view model again because of validation.
     *
     * @param result it contain result code and data.
     */
    private void manageAssessmentFormResult(ActivityResult result) {
        // Any other result code, including RESULT_CANCELED from a back press, leaves the list as
        // it was.
        if (result.getResultCode() == Activity.RESULT_OK){
            // Passing false refreshes the completion states only; it does not retry score
            // generation.
            getAssessmentList(false);
        }
    }

    /**
     * OnClick of backArrow of toolBar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * OnClick on generate score button.
     */
    @OnClick(R.id.btn_generate_score)
    public void OnClickGenerateScore() {
        // Reloads the sections and then validates them; the score request happens only if every
        // section is completed.
        getAssessmentList(true);
    }

    /**
     * OnClick of view score button and navigate to web view screen.
     */
    @OnClick(R.id.btn_view_score)
    public void OnClickViewScore() {
        Home_Energy_Score homeEnergyScore = databaseManager.getHomeEnergyScore(inspectionId);
        // Needs a stored score row with a non-empty document address, which exists only after a
        // successful generate-score response has been saved.
        if (homeEnergyScore == null || homeEnergyScore.getHome_energy_pdf() == null || homeEnergyScore.getHome_energy_pdf().isEmpty()){
            dataTypeUtil.showToast(this,getString(R.string.err_msg_view_score));
        }else{
            // The stored address is appended as the url parameter of a Google Docs viewer page,
            // which is shown in the in-app web view.
            String url = "http://docs.google.com/gview?embedded=true&url=" + homeEnergyScore.getHome_energy_pdf();
            CustomWebViewUtil.getInstance().init(this,url);
        }
    }

    /**
     * validate AreaLogic.
     *
     * @return valid is true
     */
    private boolean isValid(){

        Home_Energy_Score_About_Home homeEnergyScoreAboutHomeByInspectionId = databaseManager.getHomeEnergyScoreAboutHomeByInspectionId(inspectionId);
        Home_Energy_Score_Roof_Attic_Foundation homeEnergyScoreRoofAtticFoundationByInspectionId = databaseManager.getHomeEnergyScoreRoofAtticFoundationByInspectionId(inspectionId);
        if (homeEnergyScoreRoofAtticFoundationByInspectionId != null){

            double conditioned_floor_area_pro = Double.parseDouble(homeEnergyScoreAboutHomeByInspectionId.getConditioned_floor_area());
            int ground_level_pro = Integer.parseInt(homeEnergyScoreAboutHomeByInspectionId.getGround_level());
            double foundation_area1_pro = Double.parseDouble(homeEnergyScoreRoofAtticFoundationByInspectionId.getFoundation_area1());
            double foundation_area2_pro = Double.parseDouble(homeEnergyScoreRoofAtticFoundationByInspectionId.getFoundation_area2());
            double total_foundation_area_pro = foundation_area1_pro + foundation_area2_pro;
            double attic_area1_pro = Double.parseDouble(homeEnergyScoreRoofAtticFoundationByInspectionId.getAttic_area1());
            double attic_area2_pro = Double.parseDouble(homeEnergyScoreRoofAtticFoundationByInspectionId.getAttic_area2());
            double total_attic_area_pro = attic_area1_pro + attic_area2_pro ;
            double calculatedFootPrintArea;

            if (dataTypeUtil.intToBoolean(homeEnergyScoreRoofAtticFoundationByInspectionId.getIs_second_foundation())){

                if (homeEnergyScoreRoofAtticFoundationByInspectionId.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId()) && homeEnergyScoreRoofAtticFoundationByInspectionId.getFoundation_type2().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId())) {
                    calculatedFootPrintArea = (conditioned_floor_area_pro - total_foundation_area_pro) / ground_level_pro;
                    if (calculatedFootPrintArea < 250) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft,calculatedFootPrintArea));
                        return false;
                    }
                    if (calculatedFootPrintArea > total_foundation_area_pro) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_total_foundation_area, calculatedFootPrintArea));
                        return false;
                    }

                }else if (!homeEnergyScoreRoofAtticFoundationByInspectionId.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId()) && !homeEnergyScoreRoofAtticFoundationByInspectionId.getFoundation_type2().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId())) {

                    calculatedFootPrintArea = conditioned_floor_area_pro / ground_level_pro;
                    if (calculatedFootPrintArea < 250) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft,calculatedFootPrintArea));
                        return false;
                    }
                    if (calculatedFootPrintArea > total_foundation_area_pro) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_total_foundation_area, calculatedFootPrintArea));
                        return false;
                    }
                }else{
                    double foundation_area_to_subtract = 0.0;

                    if (homeEnergyScoreRoofAtticFoundationByInspectionId.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId())){
                        foundation_area_to_subtract = foundation_area1_pro;
                    }else{
                        foundation_area_to_subtract = foundation_area2_pro;
                    }
                    calculatedFootPrintArea = (conditioned_floor_area_pro - foundation_area_to_subtract)/ground_level_pro;
                    if (calculatedFootPrintArea < 250) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft,calculatedFootPrintArea));
                        return false;
                    }
                    if (calculatedFootPrintArea > foundation_area_to_subtract) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_total_foundation_area, calculatedFootPrintArea));
                        return false;
                    }

                }

            }else{
                if (homeEnergyScoreRoofAtticFoundationByInspectionId.getFoundation_type1().equals(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId())) {

                    calculatedFootPrintArea = (conditioned_floor_area_pro - foundation_area1_pro)/ground_level_pro;
                    if (calculatedFootPrintArea < 250) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft,calculatedFootPrintArea));
                        return false;
                    }
                    if (calculatedFootPrintArea > foundation_area1_pro) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_total_foundation_area, calculatedFootPrintArea));
                        return false;
                    }
                }else{

                    calculatedFootPrintArea = conditioned_floor_area_pro / ground_level_pro;
                    if (calculatedFootPrintArea < 250) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_home_footprint_must_be_greater_than_250_sq_ft_Current_footprint_is_calculatedFootPrintArea_sq_ft,calculatedFootPrintArea));
                        return false;
                    }
                    if (calculatedFootPrintArea > foundation_area1_pro) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_total_foundation_area, calculatedFootPrintArea));
                        return false;
                    }
                }
            }

            if (dataTypeUtil.intToBoolean(homeEnergyScoreRoofAtticFoundationByInspectionId.getIs_second_roof_attic())) {
                if (dataTypeUtil.intToBoolean(homeEnergyScoreRoofAtticFoundationByInspectionId.getIs_second_foundation())) {
                    if (total_foundation_area_pro > total_attic_area_pro) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_manage_total_attic_area));
                        return false;
                    }
                } else {
                    if (foundation_area1_pro > total_attic_area_pro) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_manage_total_attic_area));
                        return false;
                    }
                }
            } else {
                if (dataTypeUtil.intToBoolean(homeEnergyScoreRoofAtticFoundationByInspectionId.getIs_second_foundation())) {
                    if (total_foundation_area_pro > attic_area1_pro) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_manage_total_attic_area));
                        return false;
                    }
                } else {
                    if (foundation_area1_pro > attic_area1_pro) {
                        dataTypeUtil.showToast(this,getString(R.string.err_msg_manage_total_attic_area));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * request for generate home energy score
     */
    private void doRequestForGetHomeEnergyGenerateScore(){
        // A visible panel means offline edits are still uploading. The request is refused until
        // checkSyncingStatus hides the panel.
        if (llProgress.getVisibility() == View.VISIBLE){
            dataTypeUtil.showToast(this,getString(R.string.err_uploading_home_energy));
        }else{
            // The inspection id is formatted into the URL string resource.
            String getHomeEnergyGenerateScoreUrl = getString(R.string.get_home_energy_generate_score_url,inspectionId);
            // Authenticates with the token of the user stored in shared preferences.
            new GetRequest(this, SharedPreference.getInstance().getUserDetails().token, getHomeEnergyGenerateScoreUrl, true, true, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String data) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // Only a successful "res" with a non-empty "data" value is parsed and
                        // stored, but the "msg" toast is shown either way. A missing key makes
                        // JSONObject.get throw, and then the catch below skips the toast as well.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(object.get("res")))) {
                            if (object.get("data") != null && !object.get("data").toString().isEmpty()){
                                // The "data" value is turned back into a string and mapped onto
                                // HomeEnergyModel with Gson.
                                HomeEnergyModel homeEnergyModel = new Gson().fromJson(String.valueOf(object.get("data")), HomeEnergyModel.class);
                                storeDataInDatabase(homeEnergyModel);
                            }
                        }
                        dataTypeUtil.showToast(AssessmentsActivity.this, String.valueOf(object.get("msg")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailedToPostCall(int statusCode, String message) {
                    // The failure message from the request is shown unchanged.
                    dataTypeUtil.showToast(AssessmentsActivity.this, message);
                }

                @Override
                public void onNoInternet(String msg) {

                }
            }).execute();
        }
    }

    /**
     * Insert or update the home energy score of this inspection in the database.
     *
     * @param homeEnergyModel home energy data received from server
     */
    private void storeDataInDatabase(HomeEnergyModel homeEnergyModel) {
        // Stored under the inspection id, so OnClickViewScore can later find the row and its
        // document address.
        databaseManager.insertOrUpdateHomeEnergyScore(homeEnergyModel,inspectionId);
    }

    /**
     * This method used for check syncing status.
     */
    private void checkSyncingStatus() {
        // While modified entities remain, the panel stays visible, the sync-complete receiver
        // stays registered and HomeEnergyOfflineManager's run uploads them. Each broadcast
        // re-runs this check, so the panel hides and the receiver is removed once the list is
        // empty.
        List <Home_Energy_Entity_List> homeEnergyEntityList = databaseManager.getModifiedHomeEnergyEntityList();
        // A null list and an empty list both count as fully synced.
        if (homeEnergyEntityList != null && !homeEnergyEntityList.isEmpty()){
            llProgress.setVisibility(View.VISIBLE);
            registerOfflineDataSyncCompletionReceiver();
            // Starts syncing on every check while entities remain, including each check triggered
            // by a completion broadcast.
            HomeEnergyOfflineManager.getInstance().startSyncing();
        }else{
            llProgress.setVisibility(View.GONE);
            unregisterOfflineDataSyncCompletionReceiver();
        }
    }

    /**
     * event receiver when all syncing data updated in Local database.
     */
    private final BroadcastReceiver syncingCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkSyncingStatus();
        }
    };
    /**
     * register receiver to receive data syncing completed
     */
    private void registerOfflineDataSyncCompletionReceiver() {
        // Unregistering first keeps repeated calls from registering the same receiver twice;
        // LocalBroadcastManager ignores a receiver that is not registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncingCompleteReceiver);
        // Listens only for the "HomeEnergySyncingCompletedReceiver" action sent in-process through
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncingCompleteReceiver, new IntentFilter("HomeEnergySyncingCompletedReceiver"));
    }

    /**
     * unregister syncing receiver.
     */
    private void unregisterOfflineDataSyncCompletionReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncingCompleteReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Has no effect when the receiver was already removed in onPause.
        unregisterOfflineDataSyncCompletionReceiver();
        // Releases the launcher, so no further form results are delivered to this activity.
        activityResultLauncherForAssessmentForm.unregister();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver lives only while the screen is in the foreground. Broadcasts sent while it
        // is paused are missed, and the check in onResume catches up from the database instead.
        unregisterOfflineDataSyncCompletionReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the modified entities each time the screen returns, for example after a form
        // has saved offline changes.
        checkSyncingStatus();
    }
}
