/*
 * Downloads the full appliance and brand list, stores it in the local database, and announces the
 * end with a local broadcast. A lazily created singleton goes with the static isProgress flag,
 * which is set true when a request starts and false on each exit path. Every outcome ends with the
 * "applianceAndBrandDownloaded" broadcast: success, server refusal, parse error, HTTP failure or
 * no internet. A receiver therefore learns that the attempt ended, not that it succeeded.
 */
package com.developer.homeinspecttech.networkcall.api;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.manager.AsyncInsertApplianceAndBrandData;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppliancesAPI {

    private static AppliancesAPI mInstance;
    /**
     * Public and static so callers can tell whether a download is running; creating the instance
     * resets it to false.
     */
    public static boolean isProgress = false;

    /**
     * Created on first use, with no synchronization.
     */
    public static AppliancesAPI getInstance() {
        if (mInstance == null) {
            mInstance = new AppliancesAPI();
            isProgress = false;
        }
        return mInstance;
    }

    public void doRequestForGetAllApplianceBrand(Context context) {
        isProgress = true;
        String getAllApplianceAndBrand = context.getString(R.string.get_all_sync_appliance_brand);
        // The token comes from the stored user details.
        GetRequest getAppliances = new GetRequest(context, SharedPreference.getInstance().getUserDetails().token, getAllApplianceAndBrand, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String res = String.valueOf(jsonObject.get("res"));
                    boolean isResponseSuccess = DataTypeUtil.getInstance().isResponseSuccess(res);
                    if (isResponseSuccess) {
                        // Gson parses the data array into Appliance objects.
                        List<Appliance> appliancesList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<Appliance>>() {
                        }.getType());
                        // The sync time is saved as day/month/year with a 12-hour clock and an
                        // AM/PM marker, before the rows are stored.
                        SharedPreference.getInstance().setStringInPref("AppliancesAndBrandLastSyncDate", DateTimeUtil.getInstance().getCurrentDate("dd/MM/yyyy hh:mm a"));
                        storeDataInDatabase(appliancesList, context);
                    } else {
                        // A refused response stores nothing but still broadcasts.
                        sendBroadcast();
                    }
                    isProgress = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                    isProgress = false;
                    sendBroadcast();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                isProgress = false;
                sendBroadcast();
            }

            @Override
            public void onNoInternet(String noInternetMessage) {
                isProgress = false;
                sendBroadcast();
            }
        });
        getAppliances.execute();
    }

    /**
     * The insert runs through AsyncInsertApplianceAndBrandData. After a successful download, the
     * broadcast comes from its callbacks, once the rows are written or the insert fails.
     */
    private void storeDataInDatabase(final List<Appliance> appliancesList, Context mContext) {
        AsyncInsertApplianceAndBrandData asyncInsertApplianceAndBrandData = new AsyncInsertApplianceAndBrandData(appliancesList, new AsyncInsertApplianceAndBrandData.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                isProgress = false;
                sendBroadcast();
            }

            @Override
            public void onFailed() {
                isProgress = false;
                sendBroadcast();
            }
        });
        asyncInsertApplianceAndBrandData.execute();
    }

    /**
     * Sent through LocalBroadcastManager with the application-wide context, so only receivers in
     * this process that are registered for this action get it.
     */
    public void sendBroadcast() {
        Intent intent = new Intent("applianceAndBrandDownloaded");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
    }
}
