/*
 * Wraps one app-private SharedPreferences file, named by MM_secrets, behind a single instance from
 * getInstance. It stores primitives under caller-chosen keys, plus three fixed entries: the
 * logged-in user and the selected report items as Gson JSON, and a show-all flag. The reader sp
 * and the writer editor are created lazily by setSharedPref and setEditor and then kept, and the
 * getters and setters use them directly. So setEditor, which also sets sp, must have run with a
 * Context before any read or write. One editor object serves every write; some writes commit
 * synchronously and others apply in the background.
 */
package com.developer.homeinspecttech.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPreference {
    private static final String MM_secrets = "secrets";
    public String TAG = this.getClass().getName();
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Created on the first getInstance call and kept for the process, so the sp and editor set
     * once are shared by every caller.
     */
    private static SharedPreference mInstance;

    public static SharedPreference getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPreference();
        }
        return mInstance;
    }

    /**
     * Lazily creates the shared preferences instance.
     */
    public SharedPreferences setSharedPref(Context context) {
        if (sp == null) {
            // The Context is used only on the first call; later calls return the stored sp and
            // ignore their argument.
            sp = context.getSharedPreferences(MM_secrets, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * Lazily creates the shared preferences editor.
     */
    public SharedPreferences.Editor setEditor(Context context) {
        if (editor == null) {
            // Goes through setSharedPref, so sp is set as a side effect and calling setEditor
            // alone prepares both fields.
            editor = setSharedPref(context).edit();
        }
        return editor;
    }

    /**
     * Clear all preference
     */
    public void clearPreferences() {
        // Removes every key in the file, including UserDetail and report_item_list, and apply
        // writes it to disk asynchronously.
        editor.clear();
        editor.apply();
    }

    /**
     * set string in preference
     */
    public void setStringInPref(String key, String value) {
        editor.putString(key, value);
        // commit blocks until the value is written and returns only then, unlike the apply used by
        // the JSON setters.
        editor.commit();
    }

    /**
     * get string from preference
     */
    public String getStringFromPref(String key) {
        return getStringFromPref(key, null);
    }

    public String getStringFromPref(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void setIntInPref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntInPref(String key) {
        // An absent key reads as -1, which cannot be told apart from a stored -1; the long and
        // float getters use the same default.
        return getIntInPref(key, -1);
    }

    public int getIntInPref(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void setLongInPref(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLongInPref(String key) {
        return getLongInPref(key, -1);
    }

    public long getLongInPref(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void setFloatInPref(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public float getFloatInPref(String key) {
        return getFloatInPref(key, -1);
    }

    public float getFloatInPref(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    /**
     * set boolean in preference
     */
    public void setBooleanInPref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * get boolean from preference
     */
    public boolean getBooleanInPref(String key) {
        // An absent key reads as false.
        return sp.getBoolean(key, false);
    }

    public UserLoginDetail getUserDetails() {
        // Null when the user was never stored or after clearPreferences.
        String userDetailJson = sp.getString("UserDetail", null);
        if (userDetailJson == null) {
            return null;
        }
        Type type = new TypeToken<UserLoginDetail>() {
        }.getType();
        return (UserLoginDetail) new Gson().fromJson(userDetailJson, type);
    }

    public void setUserDetails(UserLoginDetail params) {
        // A null argument leaves any previously stored user in place.
        if (params == null) return;
        Type type = new TypeToken<UserLoginDetail>() {
        }.getType();
        String userDetailJson = new Gson().toJson(params, type);
        editor.putString("UserDetail", userDetailJson);
        editor.apply();
    }

    //List<ReportItemListModel>
    public void setSelectedReportItemList(ArrayList<ReportItemListModel> reportItemList) {
        if (reportItemList == null) return;
        // The TypeToken keeps the generic element type, so reading the JSON back builds
        // ReportItemListModel objects rather than plain maps.
        Type type = new TypeToken<ArrayList<ReportItemListModel>>() {
        }.getType();
        String reportItemListJson = new Gson().toJson(reportItemList, type);
        editor.putString("report_item_list", reportItemListJson);
        editor.apply();
    }

    //List<ReportItemListModel>
    public ArrayList<ReportItemListModel> getSelectedReportItemList() {
        String reportItemListJson = sp.getString("report_item_list", null);
        if (reportItemListJson == null) {
            // Null when no list was stored; a stored empty list comes back as an empty list.
            return null;
        }
        Type type = new TypeToken<ArrayList<ReportItemListModel>>() {
        }.getType();
        return (ArrayList<ReportItemListModel>) new Gson().fromJson(reportItemListJson, type);
    }

    public void setIsShowAllReportItemList(boolean isShowAll) {
        editor.putBoolean("is_show_all_report_item_list", isShowAll);
        editor.commit();
    }

    public boolean getIsShowAllReportItemList() {
        // Defaults to true, so an absent key means show all items.
        return sp.getBoolean("is_show_all_report_item_list", true);
    }
}
