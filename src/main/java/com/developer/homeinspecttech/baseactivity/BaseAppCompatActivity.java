/*
 * Sets the screen orientation policy for activities built on this base: after the standard
 * creation step, tablets may rotate freely while other devices are locked to portrait.
 */
package com.developer.homeinspecttech.baseactivity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.homeinspecttech.utility.ValidationUtil;

public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the request applies to the activity instance each
        // time it is created.
        if (ValidationUtil.isTablet(BaseAppCompatActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
}
