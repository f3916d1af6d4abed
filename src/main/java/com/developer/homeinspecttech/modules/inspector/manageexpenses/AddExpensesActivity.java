/*
 * Holds the expense form. Its fields are filled by the user or, when editing, from the
 * ExpensesMediaViewModel extra by setExpenseData. expenseCalendar is the shared date-and-time
 * state: the date picker creates it, the time picker adjusts it, showDateTime renders it into two
 * fields, and its seconds are what gets posted. Every date change refetches that day's inspections
 * into inspectionPropertyList, which the inspection picker receives through a sticky EventBus
 * event. Saving runs isValid, then uploadNextReceipt, which uploads pending receipts one per
 * callback before doRequestForAddUpdateExpense posts the expense and stores the server's copy
 * through the database manager.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.dao.db.Inspector_Expenses_Media;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.InspectionPropertyFilterEvent;
import com.developer.homeinspecttech.model.expenses.InspectorExpenseModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.model.viewmodel.ExpensesMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.notes.InspectionPropertyFilterDialogActivity;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an expense of the inspector, or edits one (extras "isEdit" and "ExpensesDetails"): type,
 * date and time, description, amount, an optional inspection of that day and receipts (photos or
 * PDFs). Receipts are uploaded first, then the expense is saved on the server and stored locally,
 * and RESULT_OK is returned.
 */
public class AddExpensesActivity extends BaseAppCompatActivity implements MediaAdapter.MediaActionListener {

    /**
     * Request codes that onActivityResult uses to tell a media picker result from a PDF chooser
     * result.
     */
    private static final int REQUEST_MEDIA = 1091;
    private static final int REQUEST_PDF = 1092;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_expense_type)
    AppCompatEditText etExpenseType;
    @BindView(R.id.et_date)
    AppCompatEditText etDate;
    @BindView(R.id.et_time)
    AppCompatEditText etTime;
    @BindView(R.id.et_expense_description)
    AppCompatEditText etExpenseDescription;
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.et_inspection)
    AppCompatEditText etInspection;

    private UserLoginDetail loginDetail;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;

    /**
     * Only picks the toolbar title and whether "ExpensesDetails" is loaded; saving relies on
     * inspectorExpense instead.
     */
    private boolean isEdit;
    /**
     * Set only when editing. Its expense_id goes into the request, and 0 is sent when it is null,
     * as for a new expense.
     */
    private Inspector_Expense inspectorExpense;
    /**
     * Null until a date is picked or a stored timestamp parses. setTime refuses to open while it
     * is null.
     */
    private Calendar expenseCalendar;
    /**
     * Picking only a date leaves the time field empty until a time is chosen or an existing
     * expense is loaded, so isValid still asks for a time.
     */
    private boolean isTimeSelected;
    private List<String> expenseTypeList;
    /**
     * Null until the day's request succeeds, and reset to null on failure, a non-success response
     * or no connection.
     */
    private List<NotePropertyModel.Data> inspectionPropertyList;
    private NotePropertyModel.Data selectedInspection;
    /**
     * Receipts shown in the strip. isUploaded false means media_url is still a local file path;
     * after upload it holds the server URL.
     */
    private final ArrayList<MediaModel> mMediaArrayList = new ArrayList<>();
    private MediaAdapter mMediaAdapter;

    /**
     * Registered as a field initializer, so registration happens before the activity reaches the
     * started state, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForInspection =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageInspectionResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expenses);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);
        expenseTypeList = Arrays.asList(getResources().getStringArray(R.array.expense_type));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEdit = bundle.getBoolean("isEdit");
            if (isEdit && bundle.containsKey("ExpensesDetails")) {
                setExpenseData((ExpensesMediaViewModel) bundle.getSerializable("ExpensesDetails"));
            }
        }
        toolbar.setTitle(getString(isEdit ? R.string.title_edit_expense : R.string.title_add_expense));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs after setExpenseData so receipts loaded from an edited expense appear immediately.
        setMediaAdapter();
        // A calendar already exists only when an edited expense's timestamp parsed, so that day's
        // inspections are fetched up front.
        if (expenseCalendar != null) {
            doRequestForInspections();
        }
    }

    private void setExpenseData(ExpensesMediaViewModel expensesMediaViewModel) {
        if (expensesMediaViewModel == null || expensesMediaViewModel.getInspector_expense() == null) {
            return;
        }
        inspectorExpense = expensesMediaViewModel.getInspector_expense();
        etExpenseType.setText(inspectorExpense.getExpense_type());
        etExpenseDescription.setText(inspectorExpense.getExpense_description());
        if (inspectorExpense.getAmount() != null) {
            etAmount.setText(String.valueOf(inspectorExpense.getAmount()));
        }
        try {
            // The expense time is kept in seconds since the epoch.
            long timestamp = Long.parseLong(inspectorExpense.getExpense_timestamp_utc());
            expenseCalendar = Calendar.getInstance();
            // Calendar works in milliseconds. If parsing fails, the calendar stays null, so the
            // date and time fields stay empty and no inspection fetch happens.
            expenseCalendar.setTimeInMillis(timestamp * 1000);
            isTimeSelected = true;
            showDateTime();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A null or 0 inspection id means the expense is not tied to an inspection.
        if (inspectorExpense.getInspection_id() != null && inspectorExpense.getInspection_id() != 0) {
            // Only the id and number are known here, so a minimal Data is built; it is what gets
            // sent if the user keeps it.
            selectedInspection = new NotePropertyModel.Data();
            selectedInspection.inspection_id = inspectorExpense.getInspection_id();
            selectedInspection.inspection_no = inspectorExpense.getInspection_no();
            etInspection.setText(inspectorExpense.getInspection_no());
        }
        if (expensesMediaViewModel.getInspectorExpensesMedia() != null) {
            for (Inspector_Expenses_Media media : expensesMediaViewModel.getInspectorExpensesMedia()) {
                MediaModel mediaModel = new MediaModel();
                // A missing media id becomes 0, and a missing type is treated as an image.
                mediaModel.setMedia_id(media.getInspector_expenses_media_id() != null ? media.getInspector_expenses_media_id() : 0);
                mediaModel.setMediaType(media.getMedia_type() != null ? media.getMedia_type() : EnumConstant.MediaTypeEnum.image.getId());
                mediaModel.setMedia_url(media.getReceipt_url());
                mediaModel.setMedia_thumbnail_url(media.getReceipt_url());
                // Marked uploaded so saving does not upload existing receipts again.
                mediaModel.setIsUploaded(true);
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    private void showDateTime() {
        // Calendar months are zero-based, hence the +1. Example: month index 2, day 5 gives
        // "…-3-5", shown as "03/05/…".
        etDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-M-d", "MM/dd/yyyy",
                expenseCalendar.get(Calendar.YEAR) + "-" + (expenseCalendar.get(Calendar.MONTH) + 1) + "-" + expenseCalendar.get(Calendar.DATE)));
        if (isTimeSelected) {
            // Builds 24-hour "H:m" text and shows it on a 12-hour clock: 14 and 5 give "14:5",
            // shown as "02:05 PM".
            etTime.setText(dateTimeUtil.getFormattedDateTime("H:m", "hh:mm a",
                    expenseCalendar.get(Calendar.HOUR_OF_DAY) + ":" + expenseCalendar.get(Calendar.MINUTE)));
        }
    }

    private void setMediaAdapter() {
        if (mMediaAdapter == null) {
            mMediaAdapter = new MediaAdapter(this, this, false, true, false, true);
        }
        if (rvMedia.getAdapter() == null) {
            rvMedia.setHasFixedSize(false);
            rvMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvMedia.setAdapter(mMediaAdapter);
            rvMedia.setNestedScrollingEnabled(false);
        }
        mMediaAdapter.doRefresh(mMediaArrayList);
        // The strip is hidden while there are no receipts.
        rvMedia.setVisibility(mMediaArrayList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDeleteItemClick(int position) {
        // Positions outside the list are ignored, but the strip is still refreshed.
        if (position >= 0 && position < mMediaArrayList.size()) {
            mMediaArrayList.remove(position);
        }
        setMediaAdapter();
    }

    @OnClick(R.id.et_expense_type)
    void setExpenseTypeDropDown() {
        new DropdownListUtil(this, etExpenseType, expenseTypeList, position -> etExpenseType.setText(expenseTypeList.get(position))).showDropDown(true);
    }

    @OnClick(R.id.et_date)
    void setDate() {
        final Calendar calendar = Calendar.getInstance();
        // The dialog opens on the chosen day, or on today when none is chosen.
        if (expenseCalendar != null) calendar.setTime(expenseCalendar.getTime());
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, (view, year, month, day) -> {
            // On the very first pick, the time starts at midnight. Later picks keep the hour and
            // minute already chosen.
            if (expenseCalendar == null) {
                expenseCalendar = Calendar.getInstance();
                expenseCalendar.set(Calendar.HOUR_OF_DAY, 0);
                expenseCalendar.set(Calendar.MINUTE, 0);
            }
            // Changes only year, month and day; the hour and minute set above or by the time
            // picker are kept.
            expenseCalendar.set(year, month, day);
            // Seconds and milliseconds are cleared so the posted timestamp is a whole minute.
            expenseCalendar.set(Calendar.SECOND, 0);
            expenseCalendar.set(Calendar.MILLISECOND, 0);
            showDateTime();
            // The inspections offered are those of the expense's day.
            selectedInspection = null;
            etInspection.setText("");
            // The fetch reads the date back from etDate, which showDateTime has just filled.
            doRequestForInspections();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // An expense is something already spent, so future days are not offered.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @OnClick(R.id.et_time)
    void setTime() {
        // A time can only be set on top of a chosen date, because the time picker edits
        // expenseCalendar in place.
        if (expenseCalendar == null) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_date));
            return;
        }
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            expenseCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            expenseCalendar.set(Calendar.MINUTE, minute);
            isTimeSelected = true;
            showDateTime();
        }, expenseCalendar.get(Calendar.HOUR_OF_DAY), expenseCalendar.get(Calendar.MINUTE), false).show();
    }

    @OnClick(R.id.et_inspection)
    void onInspectionClick() {
        // Posted sticky so the picker activity can read the list after it starts. The list is null
        // if the day's request has not finished or failed.
        EventBus.getDefault().postSticky(new InspectionPropertyFilterEvent(inspectionPropertyList));
        activityResultLauncherForInspection.launch(new Intent(this, InspectionPropertyFilterDialogActivity.class));
    }

    private void manageInspectionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            // The picker returns the choice as "Inspection"; a null value clears the field.
            selectedInspection = (NotePropertyModel.Data) result.getData().getExtras().getSerializable("Inspection");
            etInspection.setText(selectedInspection != null ? selectedInspection.inspection_no : "");
        }
    }

    private void doRequestForInspections() {
        // Converts the shown date back to yyyy-MM-dd for the request, so etDate must already hold
        // a date.
        String date = dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etDate.getText().toString().trim());
        JSONObject body = HttpRequestHandler.getInstance().getGetInspectionByEmployeeIdDateFilterJSON(date, loginDetail);
        String url = getString(R.string.get_inspection_by_employee_id_date_filter, loginDetail.data.employee.employee_id);
        new PostRequestWithHeader(this, loginDetail.token, body, url, null, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                NotePropertyModel model = new Gson().fromJson(response, NotePropertyModel.class);
                // Anything but a success response leaves no inspections to offer.
                inspectionPropertyList = model != null && dataTypeUtil.isResponseSuccess(model.res) ? model.data : null;
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                inspectionPropertyList = null;
            }

            @Override
            public void onNoInternet(String message) {
                inspectionPropertyList = null;
            }
        }).execute();
    }

    @OnClick(R.id.iv_add_photo)
    void ivAddphoto() {
        // Opens the camera, with the number of captures capped by HI_ImageCaptureLimit.
        MediaPickerActivity.open(this, REQUEST_MEDIA, new MediaOptions.Builder().capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build());
    }

    @OnClick(R.id.iv_choose_photo)
    void ivChoosePhoto() {
        // Opens the gallery with multi-select, capped by HI_ImageSelectionLimit.
        MediaPickerActivity.open(this, REQUEST_MEDIA, new MediaOptions.Builder().selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build());
    }

    @OnClick(R.id.iv_choose_attachment)
    void ivChooseAttachment() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Choose PDF"), REQUEST_PDF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results add nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_MEDIA) {
            List<MediaItem> items = MediaPickerActivity.getMediaItemSelected(data);
            if (items != null) {
                for (MediaItem item : items) {
                    // Each picked image is kept by its local path and marked not uploaded, so
                    // saving uploads it.
                    String path = item.getPathOrigin(this);
                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
                    mediaModel.setMedia_url(path);
                    mediaModel.setMedia_thumbnail_url(path);
                    mediaModel.setIsUploaded(false);
                    mMediaArrayList.add(mediaModel);
                }
                setMediaAdapter();
            }
        } else if (requestCode == REQUEST_PDF && data.getData() != null) {
            try {
                // The document is copied to a local file because FileUpload is later given a File
                // built from media_url.
                File file = copyToCache(data.getData());
                MediaModel mediaModel = new MediaModel();
                // PDF receipts are kept as links, shown through a document viewer.
                mediaModel.setMediaType(EnumConstant.MediaTypeEnum.link.getId());
                mediaModel.setMedia_url(file.getAbsolutePath());
                mediaModel.setMedia_thumbnail_url(file.getAbsolutePath());
                mediaModel.setIsUploaded(false);
                mMediaArrayList.add(mediaModel);
                setMediaAdapter();
            } catch (IOException e) {
                // If the copy fails, no receipt is added and nothing is shown to the user.
                e.printStackTrace();
            }
        }
    }

    private File copyToCache(Uri uri) throws IOException {
        // Used when the provider returns no display name.
        String name = "receipt.pdf";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getName keeps only the last path part of the display name.
                name = new File(cursor.getString(0)).getName();
            }
        }
        // Each copy gets its own random folder, so two receipts with the same name do not
        // overwrite each other.
        File dir = new File(getCacheDir(), UUID.randomUUID().toString());
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream source = getContentResolver().openInputStream(uri);
             OutputStream target = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1; both streams are closed by
            // try-with-resources.
            for (int len; (len = source.read(buffer)) != -1; ) {
                target.write(buffer, 0, len);
            }
        }
        return file;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        // Reuses the profile menu, showing only its save action.
        menu.findItem(R.id.menu_edit).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_save:
                // Nothing is uploaded or posted unless every required field passes.
                if (isValid()) {
                    uploadNextReceipt();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks fields in screen order, stopping at the first failure with a toast and focus there.
     * Description, inspection and receipts are optional.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etExpenseType)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_expense_type));
            ValidationUtil.requestFocus(this, etExpenseType);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_date));
            ValidationUtil.requestFocus(this, etDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_time));
            ValidationUtil.requestFocus(this, etTime);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etAmount) || !isAmount(etAmount.getText().toString())) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_amount));
            ValidationUtil.requestFocus(this, etAmount);
            return false;
        }
        return true;
    }

    private boolean isAmount(String text) {
        try {
            // Dollar signs and commas are ignored: "$1,250.50" gives 1250.5 and passes, while "0",
            // "-5" and "abc" fail.
            return Double.parseDouble(text.replaceAll("[$,]", "").trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Uploads the receipts not yet on the server one after the other, then saves the expense.
     */
    private void uploadNextReceipt() {
        // Uploads the first pending receipt, then returns; its success callback marks it uploaded
        // and calls this method again, which skips it. Example: three receipts, one already
        // uploaded, give two uploads and then the post.
        for (final MediaModel mediaModel : mMediaArrayList) {
            if (!mediaModel.isUploaded()) {
                // Link-type media are the PDF receipts added from the document chooser.
                boolean isPdf = mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.link.getId();
                new FileUpload(this, new File(mediaModel.getMedia_url()), "Expenses", true, isPdf, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String url) {
                        mediaModel.setMedia_url(url);
                        mediaModel.setMedia_thumbnail_url(url);
                        mediaModel.setIsUploaded(true);
                        // On an error, the chain stops with a toast and the expense is not posted.
                        // Receipts already uploaded keep their server URLs, so saving again
                        // resumes with the rest.
                        uploadNextReceipt();
                    }

                    @Override
                    public void error(String error) {
                        dataTypeUtil.showToast(AddExpensesActivity.this, error);
                    }

                    @Override
                    public void onNoInternet(String msg) {
                    }
                }).execute();
                // Needed so only one upload runs at a time and the expense is not posted before
                // all receipts have server URLs.
                return;
            }
        }
        // Reached only when no receipt is pending, including when there are none.
        doRequestForAddUpdateExpense();
    }

    private void doRequestForAddUpdateExpense() {
        // Sends expense id 0 for a new expense, the calendar time in whole seconds, the trimmed
        // field texts, the chosen inspection (possibly null) and every receipt.
        JSONObject body = HttpRequestHandler.getInstance().getAddUpdateInspectorExpenseJson(
                inspectorExpense != null && inspectorExpense.getExpense_id() != null ? inspectorExpense.getExpense_id() : 0,
                loginDetail.data.user.user_id, expenseCalendar.getTimeInMillis() / 1000,
                etExpenseDescription.getText().toString().trim(), etAmount.getText().toString().trim(),
                etExpenseType.getText().toString().trim(), selectedInspection, mMediaArrayList);
        String url = getString(R.string.add_update_inspector_expense_url, loginDetail.data.company.company_id);
        new PostRequestWithHeader(this, loginDetail.token, body, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only on success is the returned record stored locally and the result set;
                    // otherwise the server's message is shown and the screen stays open.
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        InspectorExpenseModel.Data data = new Gson().fromJson(String.valueOf(jsonObject.get("data")), InspectorExpenseModel.Data.class);
                        databaseManager.insertInspectorExpenseFromApi(data);
                        dataTypeUtil.showToast(AddExpensesActivity.this, String.valueOf(jsonObject.get("msg")));
                        dataTypeUtil.setIntentForResult(AddExpensesActivity.this);
                    } else {
                        dataTypeUtil.showToast(AddExpensesActivity.this, String.valueOf(jsonObject.get("msg")));
                    }
                } catch (JSONException e) {
                    // A response that is not the expected JSON is only logged, and the screen
                    // stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(AddExpensesActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the inspection picker launcher when the activity is destroyed.
        activityResultLauncherForInspection.unregister();
    }
}
