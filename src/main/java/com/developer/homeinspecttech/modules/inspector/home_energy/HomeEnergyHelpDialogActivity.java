/*
 * Shows a help popup whose title and HTML body arrive through a sticky event on the default
 * EventBus, not through the intent. After the layout is bound, init sizes the window and registers
 * for events. onEvent then passes the event's title and content to loadContent, which keeps the
 * WebView hidden behind a progress bar until the custom client reports that the page has finished.
 * Registration is undone in onDestroy, and the close icon runs the back action.
 */
package com.developer.homeinspecttech.modules.inspector.home_energy;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.eventbus.HomeEnergyHelpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeEnergyHelpDialogActivity extends AppCompatActivity {


    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.wv_help)
    WebView wvHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_energy_help_dialog);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Portrait is forced only when the app's target SDK is Android 8.0 (O) or lower; for
        // higher targets the orientation is left as it is.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Full screen width, with a height that follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Registration comes after ButterKnife.bind, because a sticky event that was already
        // posted is delivered on registration and onEvent writes to the bound views.
        EventBus.getDefault().register(this);
    }

    private void loadContent(String title, String content) {
        tvDialogTitle.setText(title);
        progressBar.setVisibility(View.VISIBLE);
        // The WebView stays gone and the spinner stays visible until onPageFinished in
        // CustomWebViewClient swaps them, so the page only appears once it has loaded.
        wvHelp.setVisibility(View.GONE);
        wvHelp.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        wvHelp.setWebViewClient(new CustomWebViewClient());
        wvHelp.getSettings().setAppCacheEnabled(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEnergyHelpEvent event) {
        loadContent(event.getTitle(), event.getContent());
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);
            wvHelp.setVisibility(View.VISIBLE);
        }

    }
}
