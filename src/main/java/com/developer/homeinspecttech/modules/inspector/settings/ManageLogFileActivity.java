/*
 * Lets the user upload or delete the app's log files. Upload collects the file names in the AppLog
 * directory under the app's internal files dir. If there are any, it runs
 * MultipleFileUploadLogFiles with them, and on success it toasts and clears the logs through
 * DataTypeUtil. Clear calls the same clearLogFile directly, with no prompt. The toolbar's up arrow
 * acts as back.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadLogFiles;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManageLogFileActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //Class Object
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_log_file);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_manage_log_files));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in init, routed to onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_upload)
    public void uploadFile() {
        // Only file names are gathered, not paths. A missing AppLog directory, or a null or empty
        // list(), leaves the list empty.
        List<String> logFileNameList = new ArrayList<>();
        File file = new File(Globals.getContext().getFilesDir(), "AppLog");
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list != null && list.length > 0) {
                logFileNameList.addAll(Arrays.asList(list));
            }
        }
        // An empty list shows text_there_is_no_log_file instead of starting an upload.
        if (!logFileNameList.isEmpty()) {
            new MultipleFileUploadLogFiles(this, logFileNameList, new MultipleFileUploadLogFiles.MultipleFileUploadListener() {
                @Override
                public void success(List<String> logFileArrayList) {
                    // Logs are cleared only after the uploader reports success; the error callback
                    // does nothing here, so the files stay in place.
                    dataTypeUtil.showToast(ManageLogFileActivity.this, getString(R.string.text_log_file_uploaded_successfully));
                    dataTypeUtil.clearLogFile();
                }

                @Override
                public void error(String errorMsg) {

                }
            }).execute();
        } else
            dataTypeUtil.showToast(ManageLogFileActivity.this, getString(R.string.text_there_is_no_log_file));
    }

    @OnClick(R.id.btn_clear)
    public void deleteLogFiles() {
        // Clears the logs at once, without the upload path's success check.
        this.dataTypeUtil.clearLogFile();
    }

}
