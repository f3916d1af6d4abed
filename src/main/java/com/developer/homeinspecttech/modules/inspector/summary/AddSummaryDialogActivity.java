/*
 * Lets the user add or edit one template summary and saves it to the local database. init sets up
 * the window, the empty media list and the heading text, and getDataFromIntent must run after it
 * because setupUI fills the form from a fresh database copy in edit mode. Browsing opens the media
 * picker, each picked image goes through a square crop, and each cropped file is added to the
 * media list that the horizontal adapter shows. The colour picker writes a hex code into its
 * field. The add button validates the form, copies the fields onto the summary, inserts or updates
 * it, and then closes with a result.
 */
package com.developer.homeinspecttech.modules.inspector.summary;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog-style screen to add or edit a template summary: name, short name, colour, one icon and
 * description. The result is saved to the local database, and all labels use the configurable
 * heading text in place of a fixed word.
 */
public class AddSummaryDialogActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, MediaAdapter.MediaActionListener, ColorPickerDialogListener {

  /*region    ======================================================================================= Define View Binding */
  @BindView(R.id.tv_dialog_title)
  AppCompatTextView tvDialogTitle;
  @BindView(R.id.til_summary_name)
  TextInputLayout tilSummaryName;
  @BindView(R.id.et_summary_name)
  AppCompatEditText etSummaryName;
  @BindView(R.id.til_summary_short_name)
  TextInputLayout tilSummaryShortName;
  @BindView(R.id.et_summary_short_name)
  AppCompatEditText etSummaryShortName;
  @BindView(R.id.til_choose_color_for_summary)
  TextInputLayout tilChooseColorForSummary;
  @BindView(R.id.et_choose_color_for_summary)
  AppCompatEditText etChooseColorForSummary;
  /**
   * Round swatch showing the chosen colour; setSelectedColor paints it whenever the colour field
   * changes in code.
   */
  @BindView(R.id.iv_selected_color)
  CircleImageView ivSelectedColor;
  @BindView(R.id.tv_choose_icon_for_summary)
  AppCompatTextView tvChooseIconForSummary;
  /**
   * Shown only while the media list has items; handleEmptyList swaps it with the browse button.
   */
  @BindView(R.id.rv_media)
  RecyclerView rvMedia;
  @BindView(R.id.btn_browse)
  AppCompatButton btnBrowse;
  @BindView(R.id.til_summary_description)
  TextInputLayout tilSummaryDescription;
  @BindView(R.id.et_summary_description)
  AppCompatEditText etSummaryDescription;
  @BindView(R.id.btn_add_summary)
  AppCompatButton btnAddSummary;
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Instance Variable */
  private static final int DIALOG_ID = 0;

  /**
   * Set to this activity in init and passed to MediaAdapter, so delete taps on an icon come back
   * to onDeleteItemClick.
   */
  private MediaAdapter.MediaActionListener mListener;
  /**
   * Only set when the intent carries the template id; it is copied onto the summary in prepareData
   * and stays null otherwise.
   */
  private Long InspectionTemplateId;
  /**
   * False unless the intent says otherwise; edit mode also needs a non-null templateSummary.
   */
  private boolean isEdit;
  private String summaryDynamicName;
  /**
   * May hold several cropped images, but only the item at index 0 is saved as the icon.
   */
  private ArrayList<MediaModel> mMediaArrayList;
  private MediaAdapter mMediaAdapter;

  /**
   * Other Instances
   */
  private DataTypeUtil dataTypeUtil;
  /**
   * Starts as the summary passed in, is replaced by the database copy in edit mode, and is created
   * in prepareData when none was passed.
   */
  private Template_Summary templateSummary;
  private IDatabaseManager databaseManager;

  /**
   * Instances of Media Picker Library
   */
  private MediaOptions.Builder builder;
  /**
   * Reset to null on each browse, so a popup choice other than the two handled ones opens no
   * picker.
   */
  private MediaOptions options;
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Override Method */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_summary_dialog);
    ButterKnife.bind(this);
    init();
    // Must run after init, because setupUI uses databaseManager, mMediaArrayList and
    // summaryDynamicName, which init creates.
    getDataFromIntent();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every picked item is sent to the cropper on its own, so each crop returns separately through
    // the REQUEST_CROP branch below.
    if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
      List<MediaItem> media = MediaPickerActivity.getMediaItemSelected(data);
      if (media != null) {
        for (MediaItem mediaItem : media) {
          String mUGFilePath = mediaItem.getPathOrigin(this);
          File file = new File(mUGFilePath);
          // The file name is reused as the crop output name inside the cache directory.
          setImageCropper(Uri.fromFile(file), file.getName());
        }
      } else {
        Logger.e("Error to get media, NULL");
      }
    } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
      // The cropped file's local path is stored, marked as not uploaded, so an update will set
      // upload_required to 1.
      Uri resultUri = UCrop.getOutput(data);
      if (resultUri != null) {
        MediaModel mediaModel = new MediaModel();
        mediaModel.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
        mediaModel.setMedia_url(resultUri.getPath());
        mediaModel.setIsUploaded(false);
        mMediaArrayList.add(mediaModel);
      }
      // Runs even when no output came back, so the browse button and the list visibility always
      // match the list.
      setAdapter();
    }
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Local Method */
  /**
   * Init method
   */
  private void init() {
    // Portrait is forced only when the app targets API level O or lower.
    if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    if (getWindow() != null) {
      // Makes the dialog-themed window span the full screen width while its height wraps the form.
      getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    mListener = this;
    mMediaArrayList = new ArrayList<>();
    dataTypeUtil = DataTypeUtil.getInstance();
    databaseManager = DatabaseManager.getInstance(this);
    etSummaryDescription.setFocusableInTouchMode(true);
    // This heading text is put into every title, hint and error message in place of a fixed word.
    summaryDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary);
  }

  /**
   * Method for consuming touch event of etSummaryDescription
   *
   * @param v     reference
   * @param event reference
   * @return true/false
   */
  @OnTouch(R.id.et_summary_description)
  public boolean onTouchEvent(View v, MotionEvent event) {
    // Stops the parent scroll container from stealing the gesture while the finger is down, so the
    // description field can scroll its own text.
    v.getParent().requestDisallowInterceptTouchEvent(true);

    // Masking removes the pointer index bits, so the action also matches on multi-touch events.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_UP:
        // Lets the parent scroll again once the finger lifts.
        v.getParent().requestDisallowInterceptTouchEvent(false);
        break;
    }
    // Returning false leaves the event to the edit text, which still gets focus and the cursor.
    return false;
  }

  private void getDataFromIntent() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("inspection_template_id")) {
        InspectionTemplateId = extras.getLong("inspection_template_id");
        // May be absent, which leaves templateSummary null and makes setupUI use add mode even
        // when isEdit is true.
        templateSummary = (Template_Summary) extras.getSerializable("summaryItemDetail");
        isEdit = extras.getBoolean("isEdit", false);
        // Without the template id extra, setupUI never runs, so titles and hints keep their layout
        // defaults.
        setupUI();
      }
    }
  }

  /**
   * Set UI as per Add & Edit mode
   */
  private void setupUI() {
    if (isEdit && templateSummary != null) {
      // The passed object is used only as a key; the form shows what is stored in the database.
      templateSummary = databaseManager.getTemplateSummaryByTemplateSummary(templateSummary);
      // Display data
      etSummaryName.setText(templateSummary.getTitle());
      etSummaryShortName.setText(templateSummary.getShort_name());
      // Logic to set color code if not set earlier
      try {
        // A missing or unparsable colour code falls back to red, and that value is written back to
        // the summary so the field and swatch show it.
        setSelectedColor(Color.parseColor(templateSummary.getColor_code()));
      } catch (Exception e) {
        templateSummary.setColor_code("#FF0000");
        setSelectedColor(Color.parseColor(templateSummary.getColor_code()));
      }
      etChooseColorForSummary.setText(templateSummary.getColor_code());
      etSummaryDescription.setText(templateSummary.getDesc());

      if (templateSummary.getIcon_url() != null && !templateSummary.getIcon_url().isEmpty()) {
        MediaModel mediaModel = new MediaModel();
        mediaModel.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
        mediaModel.setMedia_url(templateSummary.getIcon_url());
        // An upload_required of 0 marks the stored icon as uploaded; updateTemplateSummaryInDB
        // reads this flag back if the icon is kept.
        mediaModel.setIsUploaded(templateSummary.getUpload_required() == 0);
        mMediaArrayList.add(mediaModel);
        // Called only when an icon exists; otherwise browse button visibility stays as the layout
        // sets it.
        setAdapter();
      }
      // Set dialog title
      tvDialogTitle.setText(getString(R.string.text_edit_dynamic_name, summaryDynamicName));
      btnAddSummary.setText(getString(R.string.text_edit_dynamic_name, summaryDynamicName));
    } else {
      // Set dialog title
      tvDialogTitle.setText(getString(R.string.text_add_dynamic_name, summaryDynamicName));
      btnAddSummary.setText(getString(R.string.text_add_dynamic_name, summaryDynamicName));
    }
    // The hints and icon label are set in both add and edit mode.
    manageDynamicNames();
  }

  /**
   * Add dynamic names in text view/view
   */
  private void manageDynamicNames() {
    tilSummaryName.setHint(getString(R.string.text_dynamic_name, summaryDynamicName));
    tilSummaryShortName.setHint(getString(R.string.text_short_name_dynamic_name, summaryDynamicName));
    tilChooseColorForSummary.setHint(getString(R.string.text_choose_color_for_dynamic_name, summaryDynamicName));
    tilSummaryDescription.setHint(getString(R.string.text_description_dynamic_name, summaryDynamicName));
    tvChooseIconForSummary.setText(getString(R.string.text_choose_icon_for_dynamic_name, summaryDynamicName));
  }

  /**
   * Method to set summary icon media adapter
   */
  public void setAdapter() {
    // Call isEmptyList
    handleEmptyList();
    if (mMediaAdapter == null) {
      // Created once and reused, so later calls only refresh the same adapter.
      mMediaAdapter = new MediaAdapter(this, mListener, false, true, false);
      mMediaAdapter.setOnItemClickListener(this);

    }

    // The layout manager and adapter are attached only on the first call; later calls skip this
    // block.
    if (rvMedia.getAdapter() == null) {
      rvMedia.setHasFixedSize(false);
      rvMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      rvMedia.setAdapter(mMediaAdapter);
      rvMedia.setFocusable(false);
      rvMedia.setNestedScrollingEnabled(false);
    }
    // Hands over the same list this activity adds to and removes from.
    mMediaAdapter.doRefresh(mMediaArrayList);
  }

  /**
   * Method to handle empty list
   */
  public void handleEmptyList() {
    if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
      btnBrowse.setVisibility(View.GONE);
      rvMedia.setVisibility(View.VISIBLE);
    } else {
      btnBrowse.setVisibility(View.VISIBLE);
      rvMedia.setVisibility(View.GONE);
    }
  }

  /**
   * Add summary validation
   *
   * @return boolean
   */
  private boolean isValid() {
    // Checks run in order (name, short name, colour, icon), and only the first failure is
    // reported; the icon check has no field to focus.
    if (ValidationUtil.validateEmptyEditText(etSummaryName)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_dynamic_name, summaryDynamicName.toLowerCase()));
      ValidationUtil.requestFocus(this, etSummaryName);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etSummaryShortName)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_summary_dynamic_short_name, summaryDynamicName.toLowerCase()));
      ValidationUtil.requestFocus(this, etSummaryShortName);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etChooseColorForSummary)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_choose_color_dynamic_for_summary, summaryDynamicName.toLowerCase()));
      ValidationUtil.requestFocus(this, etChooseColorForSummary);
      return false;
    } else if (mMediaArrayList.size() == 0) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_choose_icon_for_summary_dynamic_name, summaryDynamicName.toLowerCase()));
      return false;
    }
    return true;
  }

  /**
   * Color picker button click
   */
  @OnClick(R.id.et_choose_color_for_summary)
  public void colorPicker() {
    dataTypeUtil.hideKeyboard(this);
    // The field is filled only by this class, from the picker or the stored summary; an empty
    // field opens the picker at white.
    String color = etChooseColorForSummary.getText().toString().trim();
    // Opens at the current colour with no alpha slider; the result arrives in onColorSelected
    // under DIALOG_ID.
    ColorPickerDialog.newBuilder()
        .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
        .setAllowPresets(false)
        .setDialogId(DIALOG_ID)
        .setColor(Color.parseColor(color.isEmpty() ? "#FFFFFF" : color))
        .setShowAlphaSlider(false)
        .setShowColorShades(true)
        .setAllowPresets(true)
        .show(this);
  }

  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Button Click*/
  /**
   * Close button click
   */
  @OnClick(R.id.img_close)
  public void onClose() {
    onBackPressed();
  }

  /**
   * Browse button click
   */
  @OnClick(R.id.btn_browse)
  public void chooseImage() {

    // The chosen source comes back through onActivityResult with the media picker request code.
    setMediaPickerDialog();
  }

  /**
   * Add summary click
   */
  @OnClick(R.id.btn_add_summary)
  public void onViewClicked() {
    // A passing isValid means the media list is not empty, so reading index 0 below cannot fail.
    if (isValid()) {
      // Prepare data for summary
      prepareData(mMediaArrayList.get(0).getMedia_url());
      // Logic to check add or edit mode
      if (isEdit && templateSummary != null) {
        // Update path sets the upload flag from the kept icon before writing.
        updateTemplateSummaryInDB();
      } else {
        // Insert path: used in add mode, or in edit mode when no summary was passed in.
        addTemplateSummaryInDB();
      }
      // Finish activity
      dataTypeUtil.setIntentForResult(this);
    }
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Local DB Method*/

  /**
   * Add summary into local DB
   */
  private void addTemplateSummaryInDB() {
    // Stores the object built in prepareData; upload_required is not set on this path.
    databaseManager.addTemplateSummary(templateSummary);
  }

  /**
   * Update summary into local DB
   */
  private void updateTemplateSummaryInDB() {
    // Logic to check icon media upload
    if (mMediaArrayList.get(0).isUploaded()) {
      // An icon that is unchanged from the stored one keeps upload_required at 0; a freshly
      // cropped icon sets it to 1.
      templateSummary.setUpload_required(0);
    } else {
      templateSummary.setUpload_required(1);
    }
    // Update data in db
    databaseManager.updateTemplateSummary(templateSummary);
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Define Media Library Method*/
  /**
   * Image cropper method
   *
   * @param filePath    Source file path
   * @param displayName Display name
   */
  private void setImageCropper(Uri filePath, String displayName) {
    // The output goes to the cache directory under the source file name, so cropping a file with
    // the same name again writes over the earlier crop.
    UCrop uCrop = UCrop.of(filePath, Uri.fromFile(new File(this.getCacheDir(), displayName)));
    // A 1:1 ratio makes every icon square.
    uCrop.withAspectRatio(1, 1);
    // The configured cropper is started from this activity, so its result comes back to
    // onActivityResult with UCrop.REQUEST_CROP.
    dataTypeUtil.advancedConfig(this, uCrop).start(this);
  }

  /**
   * Method to show pop for choose media with Media library
   */
  public void setMediaPickerDialog() {
    // A new builder on each browse, so options from an earlier choice never carry over.
    builder = new MediaOptions.Builder();
    options = null;
    // Option 0 captures a photo, option 1 selects one from the gallery
    new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position -> {
      // Any position other than 0 or 1 leaves options null, and nothing opens.
      if (position != 0) {
        if (position == 1) {
          options = builder.selectPhoto().setHeaderTitle(getString(R.string.text_tap_to_select_image)).build();
        }
      } else {
        options = builder.capturePhoto().setSingleImageCapture().build();
      }
      if (options != null) {
        MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
      }
    }).mediaOption(getResources().getStringArray(R.array.image_picker));
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= RecyclerView Item Click Method */

  /**
   * RecyclerView item click
   *
   * @param parent   reference
   * @param view     reference
   * @param position reference
   * @param id       reference
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The viewer gets the whole media list and the tapped index, so it opens on that image.
    Intent intent = new Intent(this, ViewReceiptActivity.class);
    intent.putExtra("MediaDetails", mMediaArrayList);
    intent.putExtra("position", position);
    startActivity(intent);
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Media Delete Click Method*/

  /**
   * Method to delete media from list
   *
   * @param position reference
   */
  @Override
  public void onDeleteItemClick(int position) {
    // Removing the only icon empties the list, and setAdapter then shows the browse button again.
    mMediaArrayList.remove(position);
    setAdapter();
  }
  /*endregion ====================================================================================*/

  /*region    ======================================================================================= Prepare Data Method*/

  /**
   * Prepare data
   */
  private void prepareData(String iconUrl) {
    // Logic to check summary object
    if (templateSummary == null) {
      // Add mode, or edit mode without a passed summary, builds a new object here.
      templateSummary = new Template_Summary();
    }
    // Prepare request data
    templateSummary.setInspection_template_id(InspectionTemplateId);
    // All text fields are trimmed before saving, so values of only spaces were already rejected by
    // validation.
    templateSummary.setTitle(etSummaryName.getText().toString().trim());
    templateSummary.setShort_name(etSummaryShortName.getText().toString().trim());
    templateSummary.setColor_code(etChooseColorForSummary.getText().toString().trim());
    // Either a local cache path from a new crop or the stored icon url when the icon is unchanged.
    templateSummary.setIcon_url(iconUrl);
    templateSummary.setDesc(etSummaryDescription.getText().toString().trim());
  }
  /*endregion ====================================================================================*/

  @Override
  public void onColorSelected(int dialogId, int color) {
    if (dialogId == DIALOG_ID) {
      // Alpha is dropped and the rest is padded to six hex digits, so 0xFF3366CC gives "#3366CC"
      // and 0xFF0000FF gives "#0000FF".
      String checkedColorHex = String.format("#%06X", (0xFFFFFF & color));
      etChooseColorForSummary.setText(checkedColorHex);
      // Parsing the string just written keeps the swatch equal to the text in the field.
      setSelectedColor(Color.parseColor(checkedColorHex));
    }
  }

  /**
   * Dismissing the picker changes nothing; the field keeps its previous colour.
   */
  @Override
  public void onDialogDismissed(int dialogId) {
  }

  /**
   * Set selected color
   *
   * @param color color to show
   */
  private void setSelectedColor(int color) {
    // The border is set again with each colour so the swatch keeps its outline.
    ivSelectedColor.setImageDrawable(new ColorDrawable(color));
    ivSelectedColor.setBorderColor(ContextCompat.getColor(this, R.color.color_button));
  }
}
