/*
 * Runs a form that creates a material category with a name, a description, a control type chosen
 * from a dropdown, either a list of options or a single value, and attached media. Choosing a type
 * switches which input is shown: list types gather options into materialOptionsList, while a
 * TextField or DateTimePicker value is folded in as one option only when Add is pressed. Media
 * arrive through onActivityResult from the pickers and editors and go into two lists that share
 * indices: MediaModel items for display, and Material_Categories_Media records carrying sort
 * orders. Dragging and deleting keep both lists in step. Add validates the name and type, then
 * hands everything to AddMaterialCategoryOrOptionAndMediaTask, along with the template and section
 * ids taken from the launching intent.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddMaterialCategoryOrOptionAndMediaTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CommentMediaEditActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * It is used to add/save new  material category in local
 * database
 */

public class AddNewMaterialCategoryDialogActivity extends AppCompatActivity implements DraggableMediaItemAdapter.MediaActionListener,
        AdapterView.OnItemClickListener {

  @BindView(R.id.et_material_category_name)
  AppCompatEditText etMaterialCategoryName;
  @BindView(R.id.et_material_category_type)
  AppCompatEditText etMaterialCategoryType;
  @BindView(R.id.tv_no_media)
  AppCompatTextView tvNoMedia;
  @BindView(R.id.rv_media_swipe)
  DragListView rvMediaSwipe;
  @BindView(R.id.view_overlay)
  View viewOverlay;
  @BindView(R.id.rv_material_option)
  RecyclerView rvMaterialOption;
  @BindView(R.id.ll_add)
  LinearLayout llAdd;
  @BindView(R.id.et_option_title)
  AppCompatEditText etOptionTitle;
  @BindView(R.id.tv_msg_no_data)
  AppCompatTextView tvMsgNoData;
  @BindView(R.id.tv_dialog_title)
  AppCompatTextView tvDialogTitle;
  @BindView(R.id.tv_material_option)
  AppCompatTextView tvMaterialOption;
  @BindView(R.id.iv_choose_media_from_photo_storage)
  AppCompatImageView ivChooseMediaFromPhotoStorage;
  @BindView(R.id.et_date)
  AppCompatEditText etDate;
  @BindView(R.id.et_desc)
  AppCompatEditText etDesc;
  @BindView(R.id.til_desc)
  TextInputLayout tilDesc;
  @BindView(R.id.cb_is_display_in_report)
  AppCompatCheckBox cbIsDisplayInReport;
  @BindView(R.id.cb_add_to_library)
  AppCompatCheckBox cbAddToLibrary;
  @BindView(R.id.til_text_field_option)
  TextInputLayout tilTextFieldOption;
  @BindView(R.id.et_text_field_option)
  AppCompatEditText etTextFieldOption;
  @BindView(R.id.fl_date)
  FrameLayout flDate;

  /**
   * Taken from DatabaseManager.getInstance in init and passed to the save task, which does the
   * writing.
   */
  private IDatabaseManager databaseManager;
  /**
   * The type picked in the dropdown. It is set only by the dropdown callback, and
   * manageTextFieldOption and addMaterialCategory read its id.
   */
  private EnumConstant.MaterialCategoryTypeEnum materialCategoryTypeEnum;
  private List<EnumConstant.MaterialCategoryTypeEnum> materialCategoryTypeList;
  private DataTypeUtil dataTypeUtil;
  private DateTimeUtil dateTimeUtil;
  private MaterialOptionsAdapter materialOptionsAdapter;
  /**
   * Option text paired with a flag. Options added by hand get false, and the value option built
   * for TextField or DateTimePicker gets true when its text is non-empty.
   */
  private List<Pair<String, Boolean>> materialOptionsList;
  /**
   * Holds the value option added on the last Add, so the next Add can remove that same entry
   * before appending a new one.
   */
  private Pair<String, Boolean> valueOption;
  /**
   * Records that share indices with mMediaArrayList and hold the sort orders. It stays null until
   * setMedia first runs.
   */
  private List<Material_Categories_Media> materialCategoriesMediaList;
  /**
   * Rebuilt on every setMediaAdapter call rather than reused.
   */
  private DraggableMediaItemAdapter mediaAdapter;
  private ArrayList<MediaModel> mMediaArrayList;
  private Inspection_Templates inspectionTemplates;
  private Template_Section templateSection;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_new_material_category_dialog);
    ButterKnife.bind(this);
    init();
  }

  /**
   * Sizing and orientation are set before any views are filled, and getDataFromIntent runs last so
   * the layout setup it triggers sees the empty media list created here.
   */
  private void init() {
    // Portrait is locked only when the app targets API 26 or lower; newer targets keep the default
    // orientation.
    if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    if (getWindow() != null) {
      // Width fills the screen while height wraps the form's content.
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    dataTypeUtil = DataTypeUtil.getInstance();
    dateTimeUtil = DateTimeUtil.getInstance();
    tvDialogTitle.setText(getString(R.string.text_add_dynamic_name,
      dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory)));

    tvMsgNoData.setText(getString(R.string.text_no_data_found,
      dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialOption)));

    tilDesc.setHint(getString(R.string.text_description_dynamic_name,
      dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory)));

    etDesc.setFocusableInTouchMode(true);

    databaseManager = DatabaseManager.getInstance(this);
    mMediaArrayList = new ArrayList<>();
    materialCategoryTypeList = new ArrayList<>();
    // Reports show the category by default, and the user has to uncheck this to hide it.
    cbIsDisplayInReport.setChecked(true);

    getDataFromIntent();
  }

  /**
   * Both extras are required in practice: setMedia, addMaterialCategory and the media editors read
   * ids from them, so if a key is absent the field stays null.
   */
  private void getDataFromIntent() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("inspection_template")) {
        inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
      }
      if (bundle.containsKey("templateSection")) {
        templateSection = (Template_Section) bundle.getSerializable("templateSection");
      }
    }

    setupLayout();
  }

  /**
   * Order matters here: setMaterialOptionAdapter creates the option list and adapter that later
   * option adds refresh, and setMediaAdapter shows the no-media message for the empty list.
   */
  private void setupLayout() {
    tvNoMedia.setTextColor(ContextCompat.getColor(this, R.color.color_button));

    manageMediaVisibility();
    setMaterialCategoryTypeList();
    setMaterialOptionAdapter();
    setMediaAdapter();
  }

  void manageMediaVisibility() {
    ivChooseMediaFromPhotoStorage.setVisibility(View.VISIBLE);
  }

  void setMaterialCategoryTypeList() {
    materialCategoryTypeList = new ArrayList<>(EnumConstant.MaterialCategoryTypeEnum.getVALUES());
    setMaterialCategoryTypeDropDown();
  }

  /**
   * Each pick rewrites the type field and toggles which inputs are visible. Options already added
   * stay in materialOptionsList when the type changes.
   */
  private void setMaterialCategoryTypeDropDown() {
    DropdownListUtil dropdownListUtil = new DropdownListUtil(this, etMaterialCategoryType,
      materialCategoryTypeList, position -> {
      // The position indexes the same list the dropdown was built from, so it maps straight to an
      // enum value.
      materialCategoryTypeEnum = materialCategoryTypeList.get(position);

      etMaterialCategoryType.setText(materialCategoryTypeEnum.toString());

      if (materialCategoryTypeEnum.getId() == EnumConstant.MaterialCategoryTypeEnum.TextField.getId()) {
        tvMaterialOption.setVisibility(View.GONE);
        rvMaterialOption.setVisibility(View.GONE);
        viewOverlay.setVisibility(View.GONE);
        llAdd.setVisibility(View.GONE);
        tilTextFieldOption.setVisibility(View.VISIBLE);
        flDate.setVisibility(View.GONE);
        tvMsgNoData.setVisibility(View.GONE);

      } else if (materialCategoryTypeEnum.getId() == EnumConstant.MaterialCategoryTypeEnum.DateTimePicker.getId()) {
        tvMaterialOption.setVisibility(View.GONE);
        rvMaterialOption.setVisibility(View.GONE);
        viewOverlay.setVisibility(View.GONE);
        llAdd.setVisibility(View.GONE);
        tilTextFieldOption.setVisibility(View.GONE);
        flDate.setVisibility(View.VISIBLE);
        tvMsgNoData.setVisibility(View.GONE);

      } else {
        tvMaterialOption.setVisibility(View.VISIBLE);
        rvMaterialOption.setVisibility(View.VISIBLE);
        viewOverlay.setVisibility(View.VISIBLE);
        llAdd.setVisibility(View.VISIBLE);
        tilTextFieldOption.setVisibility(View.GONE);
        flDate.setVisibility(View.GONE);

        setMaterialOptionAdapter();
      }

    });

    dropdownListUtil.showDropDown(false);
  }

  /**
   * Creates the list and adapter lazily, refreshes the adapter with the current list, and
   * configures the RecyclerView only on the first attach, so repeated calls just refresh.
   */
  public void setMaterialOptionAdapter() {
    if (materialOptionsList == null) {
      materialOptionsList = new ArrayList<>();
    }

    handleMaterialOptionEmptyList();

    if (materialOptionsAdapter == null) {
      materialOptionsAdapter = new MaterialOptionsAdapter();
    }

    materialOptionsAdapter.doRefresh(materialOptionsList);

    if (rvMaterialOption.getAdapter() == null) {
      rvMaterialOption.setHasFixedSize(false);
      rvMaterialOption.setLayoutManager(new LinearLayoutManager(this));
      rvMaterialOption.setAdapter(materialOptionsAdapter);
      // Nested scrolling is off so the list scrolls along with the surrounding form instead of on
      // its own.
      rvMaterialOption.setFocusable(false);
      rvMaterialOption.setNestedScrollingEnabled(false);
    }

  }

  /**
   * While the type field is still empty, the no-data message stays hidden, even when no options
   * exist yet.
   */
  public void handleMaterialOptionEmptyList() {
    if (!etMaterialCategoryType.getText().toString().isEmpty()) {
      if (materialOptionsList == null || materialOptionsList.isEmpty()) {
        tvMsgNoData.setVisibility(View.VISIBLE);
      } else {
        tvMsgNoData.setVisibility(View.GONE);
      }
    } else {
      tvMsgNoData.setVisibility(View.GONE);
    }
  }

  /**
   * Rebuilds the drag list from mMediaArrayList on every call. Item ids are the list indices, for
   * example 0, 1 and 2 for three media, so ids are renumbered after each add, delete or edit.
   */
  public void setMediaAdapter() {
    ArrayList<androidx.core.util.Pair<Long, MediaModel>> mItemArray;

    handleEmptyList();

    mItemArray = new ArrayList<>();

    for (int i = 0; i < mMediaArrayList.size(); i++) {
      mItemArray.add(new androidx.core.util.Pair<>((long) i, mMediaArrayList.get(i)));
    }

    // The layout manager and drag settings are applied only on the first call, when no adapter is
    // attached yet.
    if (rvMediaSwipe.getAdapter() == null) {
      rvMediaSwipe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      rvMediaSwipe.setCanDragHorizontally(true);
      rvMediaSwipe.setDragEnabled(true);
    }

    mediaAdapter = new DraggableMediaItemAdapter(this, this,
      true, true, false, R.id.rl_header, true, false);
    mediaAdapter.setOnItemClickListener(this);
    rvMediaSwipe.setAdapter(mediaAdapter, false);
    mediaAdapter.doRefresh(mItemArray);

    // The listener is replaced on every rebuild. A drop at the starting position changes nothing.
    rvMediaSwipe.setDragListListener(new DragListView.DragListListener() {

      @Override
      public void onItemDragStarted(int position) {
      }

      @Override
      public void onItemDragging(int itemPosition, float x, float y) {
      }

      @Override
      public void onItemDragEnded(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
          setMediaSortOrder(fromPosition, toPosition);
        }
      }
    });
  }

  public void handleEmptyList() {
    if (mMediaArrayList == null || mMediaArrayList.isEmpty()) {
      tvNoMedia.setVisibility(View.VISIBLE);
    } else {
      tvNoMedia.setVisibility(View.GONE);
    }
  }

  /**
   * Reorders both media lists to match a drop, and does so only when the records list has entries.
   * Moving from 0 to 2 swaps (0,1) and then (1,2), which carries the dragged item to index 2 and
   * shifts the two items in between down one place.
   */
  private void setMediaSortOrder(int fromPosition, int toPosition) {
    if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
      if (fromPosition < toPosition) {
        for (int i = fromPosition; i < toPosition; i++) {
          Collections.swap(materialCategoriesMediaList, i, i + 1);
        }
      } else {
        for (int i = fromPosition; i > toPosition; i--) {
          Collections.swap(materialCategoriesMediaList, i, i - 1);
        }
      }

      if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
        if (fromPosition < toPosition) {
          for (int i = fromPosition; i < toPosition; i++) {
            Collections.swap(mMediaArrayList, i, i + 1);
          }
        } else {
          for (int i = fromPosition; i > toPosition; i--) {
            Collections.swap(mMediaArrayList, i, i - 1);
          }
        }
      }

      // Renumber the affected range in ascending order
      if (fromPosition > toPosition) {
        int t = fromPosition;
        fromPosition = toPosition;
        toPosition = t;
      }

      // Only the moved span gets new numbers. After the move from 0 to 2, indices 0, 1 and 2 get
      // sort orders 1, 2 and 3 and are flagged as modified, while entries outside the span keep
      // their values.
      for (int i = fromPosition; i <= toPosition; i++) {
        materialCategoriesMediaList.get(i).setSort_order(i + 1);
        materialCategoriesMediaList.get(i).setIs_modified(1);
      }

      mediaAdapter.notifyDataSetChanged();
    }
  }

  /**
   * An empty option title shows a toast and moves focus back to the field. Nothing is added.
   */
  private boolean isValidOption() {
    if (ValidationUtil.validateEmptyEditText(etOptionTitle)) {
      DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_enter_material_option,
        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialOption).toLowerCase()));
      ValidationUtil.requestFocus(this, etOptionTitle);
      return false;
    }
    return true;
  }

  private void addMaterialOption() {
    if (materialOptionsList == null) {
      materialOptionsList = new ArrayList<>();
    }

    // The trimmed text is stored and the field is cleared for the next entry. Duplicate titles are
    // appended again without any check.
    materialOptionsList.add(new Pair<>(etOptionTitle.getText().toString().trim(), false));
    etOptionTitle.setText("");

    setMaterialOptionAdapter();
  }

  /**
   * The name is checked before the type, so only the first missing field is reported and focused.
   */
  private boolean isValid() {
    if (ValidationUtil.validateEmptyEditText(etMaterialCategoryName)) {
      DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_enter_dynamic_name,
        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()));
      ValidationUtil.requestFocus(this, etMaterialCategoryName);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etMaterialCategoryType)) {
      DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_select_dynamic_control_type,
        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()));
      ValidationUtil.requestFocus(this, etMaterialCategoryType);
      return false;
    }

    return true;
  }

  /**
   * TextField and DateTimePicker have no option list, so their single value is appended as one
   * option. Its flag is true only when the value is non-empty. Each successful Add replaces the
   * value option appended before.
   */
  private void manageTextFieldOption() {
    if (materialCategoryTypeEnum.getId() == EnumConstant.MaterialCategoryTypeEnum.TextField.getId()) {
      if (materialOptionsList == null) {
        materialOptionsList = new ArrayList<>();
      }

      String option = etTextFieldOption.getText().toString().trim();
      materialOptionsList.remove(valueOption);
      valueOption = new Pair<>(option, !option.isEmpty());
      materialOptionsList.add(valueOption);
    } else if (materialCategoryTypeEnum.getId() == EnumConstant.MaterialCategoryTypeEnum.DateTimePicker.getId()) {
      if (materialOptionsList == null) {
        materialOptionsList = new ArrayList<>();
      }

      // Converts the shown date text between the two patterns, in the reverse order of setDate, so
      // that the picked date is stored as yyyy-MM-dd.
      String option = dateTimeUtil.getFormattedDateTime(
        "MM/dd/yyyy", "yyyy-MM-dd", etDate.getText().toString().trim());
      materialOptionsList.remove(valueOption);
      valueOption = new Pair<>(option, !option.isEmpty());
      materialOptionsList.add(valueOption);
    }
  }

  /**
   * The option list and media list are passed as they are. On success the activity is handed to
   * setIntentForResult, while onFailed does nothing, so the form stays open with its input kept.
   */
  private void addMaterialCategory() {
    new AddMaterialCategoryOrOptionAndMediaTask(this, etMaterialCategoryName.getText().toString(),
      etDesc.getText().toString().trim(), materialCategoryTypeEnum.getId(),
      inspectionTemplates.getInspection_template_id(), templateSection.getTemplate_section_id(),
      materialOptionsList, mMediaArrayList, databaseManager, cbAddToLibrary.isChecked(),
      cbIsDisplayInReport.isChecked(), new AddMaterialCategoryOrOptionAndMediaTask.AsyncResponseInterface() {
      @Override
      public void onSuccess(Material_Categories materialCategories) {
        dataTypeUtil.setIntentForResult(AddNewMaterialCategoryDialogActivity.this);
      }

      @Override
      public void onFailed() {
      }
    }).execute();
  }

  @OnClick({R.id.btn_add_option, R.id.iv_choose_photo, R.id.iv_add_photo, R.id.iv_add_video, R.id.iv_choose_video,
    R.id.img_close, R.id.btn_add, R.id.iv_choose_media_from_photo_storage})
  void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_add_option:
        if (isValidOption()) {
          addMaterialOption();
        }
        break;

      case R.id.iv_add_photo:
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
        break;

      case R.id.iv_add_video:
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo);
        break;

      case R.id.iv_choose_video:
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo);
        break;

      case R.id.iv_choose_media_from_photo_storage:
        setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage);
        break;

      case R.id.iv_choose_photo:
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
        break;

      case R.id.img_close:
        onBackPressed();
        break;

      case R.id.btn_add:
        if (isValid()) {
          // This must run before the task is created, because otherwise a TextField or
          // DateTimePicker value would be left out of the list passed to it.
          manageTextFieldOption();
          addMaterialCategory();
        }

        break;

    }
  }

  /**
   * Free internal memory is checked before any picker opens. If there is not enough, a toast is
   * shown and nothing is started.
   */
  private void setMediaPicker(EnumConstant.MediaPickerOption pickerOption) {
    MediaOptions.Builder builder = new MediaOptions.Builder();
    MediaOptions mediaOptions = null;

    if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
      switch (pickerOption) {
        case takePhoto:
          mediaOptions = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
          break;
        case recordVideo:
          mediaOptions = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
          break;
        case openGallery:
          mediaOptions = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
          break;
        case chooseVideo:
          mediaOptions = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video))
            .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
          break;
        // Section storage opens its own picker straight away and leaves mediaOptions null, which
        // skips the shared MediaPickerActivity call below.
        case sectionPhotoStorage:
          Intent intent = new Intent(this, SectionMediaPickerActivity.class);
          intent.putExtra("templateSection", templateSection);
          intent.putExtra("isFromAddComment", true);
          startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
          break;
      }

      // The four other options all return under HI_REQUEST_CODE_MEDIA_PICKER and are routed by
      // handleMediaPickerResult.
      if (mediaOptions != null) {
        MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, mediaOptions);
      }
    } else {
      DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Media come back through one of two paths. Editor previews arrive under
    // HI_REQUEST_CODE_MEDIA_PREVIEW, and section storage returns directly. Both append through
    // setMedia.
    if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == Activity.RESULT_OK) {
      Bundle selected = data.getExtras();
      ArrayList<MediaModel> mediaItemList;

      if (selected != null) {
        if (selected.containsKey("selectedMediaList")) {
          mediaItemList = (ArrayList<MediaModel>) selected.getSerializable("selectedMediaList");

          if (mediaItemList != null) {
            setMedia(mediaItemList);
          }
        }
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
      Bundle selected = data.getExtras();
      ArrayList<MediaModel> mediaItemList;

      if (selected != null) {
        if (selected.containsKey("selectedMediaList")) {
          mediaItemList = (ArrayList<MediaModel>) selected.getSerializable("selectedMediaList");

          if (mediaItemList != null) {
            setMedia(mediaItemList);
          }
        }
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_EDIT_MEDIA) {
      Bundle bundle = data.getExtras();

      if (bundle != null) {
        if (bundle.containsKey("MediaDetails")) {
          ArrayList<MediaModel> mMediaArrayListTemp = (ArrayList<MediaModel>) bundle.getSerializable(
            "MediaDetails");

          if (mMediaArrayListTemp != null) {
            mMediaArrayList = mMediaArrayListTemp;
          }
        }
      }

      setMediaAdapter();
    } else {
      handleMediaPickerResult(requestCode, resultCode, data);
    }
  }

  /**
   * Only the first selected item's type is checked. Images go to EditorActivity and videos or 360
   * images go to EditCommentMediaActivity, and both return under HI_REQUEST_CODE_MEDIA_PREVIEW.
   * Items of any other type are dropped.
   */
  private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
      List<MediaItem> selectedList = MediaPickerActivity.getMediaItemSelected(data);

      if (selectedList != null) {
        if (selectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
          Intent intent = new Intent(this, EditorActivity.class);
          intent.putExtra("selectedMediaList",
            dataTypeUtil.prepareMediaModelList(this, selectedList));
          intent.putExtra("templateSection", templateSection);
          intent.putExtra("isCompressImageAllowed", true);
          intent.putExtra("isStoreRawMedia", false);
          intent.putExtra("MediaPickerOption",
            dataTypeUtil.getMediaPickerOption(selectedList.get(0)));
          intent.putExtra("inspection_template", inspectionTemplates);
          startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
        } else if (selectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId()
          || (selectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId())) {
          Intent intent = new Intent(this, EditCommentMediaActivity.class);
          intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) selectedList);
          intent.putExtra("templateSection", templateSection);
          intent.putExtra("inspection_template", inspectionTemplates);
          startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
        }
      } else {
        Logger.e("Error to get media, NULL");
      }
    }
  }

  /**
   * Sends the full media list and the tapped index to the editor, which returns the list under
   * HI_REQUEST_CODE_EDIT_MEDIA.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(this, CommentMediaEditActivity.class);
    intent.putExtra("inspection_template", inspectionTemplates);
    intent.putExtra("templateSection", templateSection);
    intent.putExtra("MediaDetails", mMediaArrayList);
    intent.putExtra("position", position);
    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_MEDIA);
  }

  /**
   * Removes the same index from both lists and then renumbers from that index to the end. With
   * four items numbered 1 to 4, deleting index 1 gives the remaining indices 1 and 2 the orders 2
   * and 3.
   */
  @Override
  public void onDeleteItemClick(int position) {
    if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
      mMediaArrayList.remove(position);
    }

    if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
      materialCategoriesMediaList.remove(position);
      changeMediaSortOrderAfterDeletingMedia(position, materialCategoriesMediaList.size() - 1);
    }

    setMediaAdapter();
  }

  /**
   * New records continue numbering after the existing ones. With 2 existing records and 3 selected
   * media, the new sort orders are 3, 4 and 5. Each new record gets id 0L.
   */
  private void setMedia(ArrayList<MediaModel> mMediaSelectedList) {
    int maxSortOrder = 0;

    if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
      maxSortOrder = materialCategoriesMediaList.size();
    } else {
      materialCategoriesMediaList = new ArrayList<>();
    }

    for (MediaModel mediaModel : mMediaSelectedList) {
      Material_Categories_Media materialCategoriesMedia = new Material_Categories_Media();

      materialCategoriesMedia.setMaterial_category_media_id(0L);
      materialCategoriesMedia.setMedia_type(mediaModel.getMediaType());
      materialCategoriesMedia.setMedia_url(mediaModel.getMedia_url());
      materialCategoriesMedia.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
      materialCategoriesMedia.setLabel(mediaModel.getLabel());
      materialCategoriesMedia.setLocation(mediaModel.getLocation());
      materialCategoriesMedia.setSort_order(++maxSortOrder);
      materialCategoriesMedia.setInspection_template_id(inspectionTemplates.getInspection_template_id());
      materialCategoriesMedia.setUpload_required(dataTypeUtil.convertIsUploadedToUploadRequired(
        mediaModel.isUploaded()));
      materialCategoriesMediaList.add(materialCategoriesMedia);
    }

    // The display list is appended in the same order as the records, which keeps their indices
    // aligned.
    mMediaArrayList.addAll(mMediaSelectedList);
    setMediaAdapter();
  }

  /**
   * When the deleted item was the last one, the start index is past the end and nothing is
   * renumbered.
   */
  private void changeMediaSortOrderAfterDeletingMedia(int fromPosition, int toPosition) {
    if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
      for (int i = fromPosition; i <= toPosition; i++) {
        materialCategoriesMediaList.get(i).setSort_order(i + 1);
        materialCategoriesMediaList.get(i).setIs_modified(1);
      }
    }
  }

  /**
   * The picker opens on the date already in the field, or on today if the field is empty.
   */
  @OnClick(R.id.et_date)
  public void setDate() {
    final int year;
    final int month;
    final int dayOfMonth;
    final Calendar mCalendar;

    mCalendar = Calendar.getInstance();

    if (!etDate.getText().toString().isEmpty()) {
      mCalendar.setTime(DateTimeUtil.getInstance().convertStringToDate("MM/dd/yyyy",
        etDate.getText().toString()));
    }

    year = mCalendar.get(Calendar.YEAR);
    month = mCalendar.get(Calendar.MONTH);
    dayOfMonth = mCalendar.get(Calendar.DATE);

    DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
      (view, myear, mmonth, mday) -> {
        // Months from the picker are zero-based, so 1 is added. A picked month value of 2 becomes
        // 3 in the string. The parts are not zero-padded before being formatted for display.
        String date = myear + "-" + (mmonth + 1) + "-" + (mday);

        mCalendar.set(myear, mmonth, mday);

        etDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd",
          "MM/dd/yyyy", date));
      }, year, month, dayOfMonth);

    datePickerDialog.show();
  }

  // Lets the description field scroll on its own inside the scrolling parent
  @OnTouch(R.id.et_desc)
  public boolean onTouchEvent(View view, MotionEvent motionEvent) {
    // Parent interception is blocked for the duration of the gesture and released on ACTION_UP.
    // ACTION_MASK removes the pointer-index bits, and returning false lets the EditText still
    // handle the touch.
    view.getParent().requestDisallowInterceptTouchEvent(true);
    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
      view.getParent().requestDisallowInterceptTouchEvent(false);
    }
    return false;
  }
}
