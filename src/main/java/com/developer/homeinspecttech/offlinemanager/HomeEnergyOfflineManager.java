/*
 * Pushes locally modified home energy data to the server one section at a time, driven by a
 * repeating timer on the main thread. startSyncing posts syncStep, which reschedules itself every
 * SYNC_STEP_DELAY and calls apiCallInProgress. That method takes the first modified entity, and
 * syncDataWithServer sends the rows of that entity's section through OfflineSyncAPI. The static
 * inProgress flag stops ticks from overlapping: it is set before a section is handled and cleared
 * by every outcome of the section methods, so a later tick can move on. When no modified entity is
 * left, the completion broadcast is sent and the timer is stopped.
 */
package com.developer.homeinspecttech.offlinemanager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_List;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.OfflineSyncAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.Logger;

import java.util.List;

public class HomeEnergyOfflineManager {

    public String TAG = this.getClass().getName();

    private static HomeEnergyOfflineManager mInstance;
    private static IDatabaseManager databaseManager;
    /**
     * Static and shared by all ticks. It is true while a section is being handled, and every
     * branch of the seven section methods clears it; apiCallInProgress itself never does.
     */
    private static boolean inProgress;

    /**
     * The entity being synced, kept so that the section methods can clear its is_modified flag
     * once its section has no rows left.
     */
    private Home_Energy_Entity_List currentEntity;
    /**
     * 500 ms between ticks, so there are at most two sync attempts per second. A tick that finds
     * inProgress set does nothing, so a slow request simply skips ticks.
     */
    private static final long SYNC_STEP_DELAY = 500L;
    /**
     * Bound to the main looper, so syncStep, and with it apiCallInProgress, runs on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HomeEnergyOfflineManager getInstance() {
        if (mInstance == null) {
            mInstance = new HomeEnergyOfflineManager();
            databaseManager = DatabaseManager.getInstance(Globals.getContext());
            inProgress = false;
        }
        return mInstance;
    }


    /**
     * Runs on each tick. Only the head of the modified entity list is synced per call, and the
     * rest wait for later ticks. A null or empty list ends the run.
     */
    public void apiCallInProgress() {
        if (!inProgress) {
            List<Home_Energy_Entity_List> entityList = databaseManager.getModifiedHomeEnergyEntityList();
            if (entityList != null && !entityList.isEmpty()) {
                inProgress = true;
                syncDataWithServer(entityList.get(0));
            } else {
                inProgress = false;
                Logger.i("Sync => Nothing to sync in HOME ENERGY");
                sendSyncCompletionBroadcast();
            }
        }
    }

    /**
     * Removing syncStep stops the repeating timer before listeners hear that syncing is done.
     */
    private void sendSyncCompletionBroadcast() {
        stopSyncing();
        Intent intent = new Intent("HomeEnergySyncingCompletedReceiver");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
    }


    /**
     * Calls apiCallInProgress every SYNC_STEP_DELAY, while IsOfflineSyncOn is on, until the
     * completion broadcast or stopSyncing ends the run, as AppOfflineManager.startSyncing does.
     */
    public void startSyncing() {
        // Removing the callback first keeps a second startSyncing call from running two timers at
        // once.
        handler.removeCallbacks(syncStep);
        handler.post(syncStep);
    }

    public void stopSyncing() {
        handler.removeCallbacks(syncStep);
    }

    private final Runnable syncStep = new Runnable() {
        @Override
        public void run() {
            // The 1 passed to getIntInPref is used when IsOfflineSyncOn has no stored value. When
            // intToBoolean returns false, the tick neither reschedules nor syncs, so the timer
            // stays stopped until startSyncing is called again.
            if (DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("IsOfflineSyncOn", 1))) {
                // Rescheduling before apiCallInProgress matters. If that call reaches
                // sendSyncCompletionBroadcast, stopSyncing removes the tick just posted and the
                // loop ends; a tick posted afterwards would survive the stop.
                handler.postDelayed(this, SYNC_STEP_DELAY);
                apiCallInProgress();
            }
        }
    };

    /**
     * Dispatches on the entity's priority id to the matching section method. Each section method
     * starts at most one request.
     */
    private void syncDataWithServer(Home_Energy_Entity_List entity) {
        currentEntity = entity;
        // Used only for the log line; it keeps this text when the priority matches none of the
        // seven sections.
        String entityName = "Nothing to sync in HOME ENERGY";
        int entityPriority = entity.getPriority();
        if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_About_Home.getId() == entityPriority) {
            entityName = EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_About_Home.name();
            doRequestForSyncHomeEnergyScoreAboutHome();
        } else if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Roof_Attic_Foundation.getId() == entityPriority) {
            entityName = EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Roof_Attic_Foundation.name();
            doRequestForSyncHomeEnergyScoreRoofAtticFoundation();
        } else if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Walls.getId() == entityPriority) {
            entityName = EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Walls.name();
            doRequestForSyncHomeEnergyScoreWalls();
        } else if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Windows_Skylights.getId() == entityPriority) {
            entityName = EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Windows_Skylights.name();
            doRequestForSyncHomeEnergyScoreWindowsSkylights();
        } else if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Heating_Cooling.getId() == entityPriority) {
            entityName = EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Heating_Cooling.name();
            doRequestForSyncHomeEnergyScoreHeatingCooling();
        } else if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Photovoltaic.getId() == entityPriority) {
            entityName = EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Photovoltaic.name();
            doRequestForSyncHomeEnergyScorePhotovoltaic();
        } else if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Home_Performance.getId() == entityPriority) {
            entityName = EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Home_Performance.name();
            doRequestForSyncHomeEnergyScoreHomePerformance();
        }

        Logger.i("Sync => " + entityName);


    }

    /**
     * All seven section methods follow the same steps. They read the section's modified rows. If
     * there are any, they send the rows and mark them synced on success; if there are none, they
     * clear the entity's is_modified flag and save it. Every branch resets inProgress so the next
     * tick can proceed.
     */
    private void doRequestForSyncHomeEnergyScoreAboutHome() {
        List aboutHomeList = databaseManager.getModifiedHomeEnergyScoreAboutHome();

        if (aboutHomeList != null && !aboutHomeList.isEmpty()) {

            new OfflineSyncAPI().doRequestForSyncHomeEnergyScoreAboutHome(Globals.getContext(), aboutHomeList, new APIResponseListener() {
                @Override
                public void onSuccess(String responseJSON) {
                    // Only the rows that were sent are marked synced, and the entity's own flag is
                    // left set. A later tick picks the same entity again and clears the flag in
                    // the else branch, once it finds no rows for this section.
                    databaseManager.updateSyncedHomeEnergyScoreAboutHome(aboutHomeList);

                    inProgress = false;
                }

                @Override
                public void OnFailure(String responseMessage) {
                    // On failure, nothing is written, so the rows stay modified and a later tick
                    // can send them again.
                    inProgress = false;
                }
            });

        } else {
            // The flag is cleared only when currentEntity carries this section's priority.
            if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_About_Home.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }

    }

    /**
     * Same steps as the about-home section, applied to the roof, attic and foundation rows and
     * their API call.
     */
    private void doRequestForSyncHomeEnergyScoreRoofAtticFoundation() {
        List RoofAtticFoundationList = databaseManager.getModifiedHomeEnergyScoreRoofAtticFoundation();

        if (RoofAtticFoundationList != null && !RoofAtticFoundationList.isEmpty()) {

            new OfflineSyncAPI().doRequestForSyncHomeEnergyScoreRoofAtticFoundation(Globals.getContext(), RoofAtticFoundationList, new APIResponseListener() {
                @Override
                public void onSuccess(String responseJSON) {
                    // Marks only this batch as synced; the entity's flag is cleared on a later
                    // pass through the else branch.
                    databaseManager.updateSyncedHomeEnergyScoreRoofAtticFoundation(RoofAtticFoundationList);

                    inProgress = false;
                }

                @Override
                public void OnFailure(String responseMessage) {
                    inProgress = false;
                }
            });

        } else {
            if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Roof_Attic_Foundation.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }

    }

    /**
     * Same steps as the about-home section, applied to the wall rows.
     */
    private void doRequestForSyncHomeEnergyScoreWalls() {
        List WallsList = databaseManager.getModifiedHomeEnergyScoreWalls();

        if (WallsList != null && !WallsList.isEmpty()) {

            new OfflineSyncAPI().doRequestForSyncHomeEnergyScoreWalls(Globals.getContext(), WallsList, new APIResponseListener() {
                @Override
                public void onSuccess(String responseJSON) {
                    databaseManager.updateSyncedHomeEnergyScoreWalls(WallsList);

                    inProgress = false;
                }

                @Override
                public void OnFailure(String responseMessage) {
                    // The failed batch keeps its modified state, and the entity stays at its place
                    // for the next tick.
                    inProgress = false;
                }
            });

        } else {
            if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Walls.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }

    }

    /**
     * Same steps as the about-home section, applied to the window and skylight rows.
     */
    private void doRequestForSyncHomeEnergyScoreWindowsSkylights() {
        List WindowsSkylightsList = databaseManager.getModifiedHomeEnergyScoreWindowsSkylights();

        if (WindowsSkylightsList != null && !WindowsSkylightsList.isEmpty()) {

            new OfflineSyncAPI().doRequestForSyncHomeEnergyScoreWindowsSkylights(Globals.getContext(), WindowsSkylightsList, new APIResponseListener() {
                @Override
                public void onSuccess(String responseJSON) {
                    databaseManager.updateSyncedHomeEnergyScoreWindowsSkylights(WindowsSkylightsList);

                    inProgress = false;
                }

                @Override
                public void OnFailure(String responseMessage) {
                    inProgress = false;
                }
            });

        } else {
            if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Windows_Skylights.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }

    }

    /**
     * Same steps as the about-home section. Note that the OfflineSyncAPI method it calls has no
     * Score in its name, unlike the read and update calls on databaseManager.
     */
    private void doRequestForSyncHomeEnergyScoreHeatingCooling() {
        List HeatingCoolingList = databaseManager.getModifiedHomeEnergyScoreHeatingCooling();

        if (HeatingCoolingList != null && !HeatingCoolingList.isEmpty()) {

            new OfflineSyncAPI().doRequestForSyncHomeEnergyHeatingCooling(Globals.getContext(), HeatingCoolingList, new APIResponseListener() {
                @Override
                public void onSuccess(String responseJSON) {
                    databaseManager.updateSyncedHomeEnergyScoreHeatingCooling(HeatingCoolingList);

                    inProgress = false;
                }

                @Override
                public void OnFailure(String responseMessage) {
                    inProgress = false;
                }
            });

        } else {
            if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Heating_Cooling.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            // Reached when no heating or cooling rows are modified. Saving is_modified 0 here is
            // the only place this entity's flag is cleared.
            inProgress = false;
        }

    }

    /**
     * Same steps as the about-home section, applied to the photovoltaic rows.
     */
    private void doRequestForSyncHomeEnergyScorePhotovoltaic() {
        List PhotovoltaicList = databaseManager.getModifiedHomeEnergyScorePhotovoltaic();

        if (PhotovoltaicList != null && !PhotovoltaicList.isEmpty()) {

            new OfflineSyncAPI().doRequestForSyncHomeEnergyScorePhotovoltaic(Globals.getContext(), PhotovoltaicList, new APIResponseListener() {
                @Override
                public void onSuccess(String responseJSON) {
                    databaseManager.updateSyncedHomeEnergyScorePhotovoltaic(PhotovoltaicList);

                    inProgress = false;
                }

                @Override
                public void OnFailure(String responseMessage) {
                    inProgress = false;
                }
            });

        } else {
            if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Photovoltaic.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }

    }

    /**
     * Same steps as the about-home section. As with heating and cooling, the API method name has
     * no Score in it.
     */
    private void doRequestForSyncHomeEnergyScoreHomePerformance() {
        List HomePerformanceList = databaseManager.getModifiedHomeEnergyScoreHomePerformance();

        if (HomePerformanceList != null && !HomePerformanceList.isEmpty()) {

            new OfflineSyncAPI().doRequestForSyncHomeEnergyHomePerformance(Globals.getContext(), HomePerformanceList, new APIResponseListener() {
                @Override
                public void onSuccess(String responseJSON) {
                    databaseManager.updateSyncedHomeEnergyScoreHomePerformance(HomePerformanceList);

                    inProgress = false;
                }

                @Override
                public void OnFailure(String responseMessage) {
                    inProgress = false;
                }
            });

        } else {
            // Clears the home performance entity's flag only when currentEntity carries this
            // priority, and inProgress is reset in either case.
            if (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Home_Performance.getId() == currentEntity.getPriority()) {
                currentEntity.setIs_modified(0);
                databaseManager.insertOrUpdateOrDeleteSingleRecord(currentEntity, EnumConstant.dbOperation.update);
            }
            inProgress = false;
        }

    }


}
