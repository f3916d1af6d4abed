/*
 * Shows the splash layout for a fixed delay, then chooses where to go from the user details a past
 * login saved in preferences. A Handler on the main looper runs the redirect once after
 * AppConstant.HI_SPLASH_TIME. onDestroy clears that handler, so the redirect does not run after
 * the screen is gone. Each outcome starts one activity and finishes this one, so back does not
 * return to the splash.
 */
package com.developer.homeinspecttech.modules.inspector.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

public class SplashActivity extends BaseAppCompatActivity {

    SharedPreference preference;
    DataTypeUtil dataTypeUtil;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        preference = SharedPreference.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();

        startHandler();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, including
            // the delayed redirect.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /*
      Start handler for Splash screen
     */
    private void startHandler() {
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            // Writes a start entry to the app log before routing.
            DataTypeUtil.getInstance().setAppLogFile("Application start....");
            manageRedirection();
        }, AppConstant.HI_SPLASH_TIME);
    }

    /*
        This method used to manage redirection
       */
    private void manageRedirection() {
        UserLoginDetail userDetails = preference.getUserDetails();
        // Missing details, a non-success res or missing data all count as logged out and go
        // straight to login.
        if (userDetails != null && dataTypeUtil.isResponseSuccess(userDetails.res) && userDetails.data != null) {
            // This uses the same role split as LoginActivity: Inspector, Owner and CompanyAdmin go
            // to NavigationActivity, and Client and Agent go to AppointmentDashboardActivity.
            if (userDetails.data.role.role_id == EnumConstant.userRole.Inspector.getId()
                    || userDetails.data.role.role_id == EnumConstant.userRole.Owner.getId() ||
                    userDetails.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()) {
                openNavigationActivityForInspector();
            } else if (userDetails.data.role.role_id == EnumConstant.userRole.Client.getId() || userDetails.data.role.role_id == EnumConstant.userRole.Agent.getId()) {
                openNavigationActivityForClientOrAgent();
            } else {
                // Any other role clears the stored details before opening login, so the next
                // launch goes straight to login instead of showing this error again.
                dataTypeUtil.showToast(SplashActivity.this, getString(R.string.err_msg_login));
                preference.clearPreferences();
                openLoginActivity();
            }
        } else {
            openLoginActivity();
        }
    }

    /*
        This method used to open navigation drawer for client or agent
       */
    private void openNavigationActivityForClientOrAgent() {
        Intent intent = new Intent(SplashActivity.this, AppointmentDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    /*
      This method used to open navigation drawer for inspector
     */
    private void openNavigationActivityForInspector() {
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }

    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
