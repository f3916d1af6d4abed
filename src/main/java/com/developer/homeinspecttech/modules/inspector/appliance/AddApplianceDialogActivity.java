/*
 * Runs a dialog-styled screen that creates or edits one appliance record tied to a template
 * section item, then saves it with AddUpdateApplianceTask. Intent extras supply the record, the
 * template objects and any media; in edit mode the record and its media rows are reloaded from the
 * database before the form is filled. The appliance type, the brand and new media come back from
 * child activities through onActivityResult, each keyed by its own request code. Two lists are
 * kept in step: mMediaArrayList feeds the on-screen adapter and itemAppliancesMediaList holds the
 * database rows, with the rows lining up with the tail of the screen list. Startup order matters:
 * views are bound, then appliances are loaded, then the extras are read, and that step finishes by
 * calling setupUI.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddUpdateApplianceTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.AppliancesEvent;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.orhanobut.logger.Logger;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * add Appliance dialog Activity here user add Appliance in db
 * with it template and inspection information is required so,
 * appliance template section template item and inspection template are required
 */
public class AddApplianceDialogActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener,
        DraggableMediaItemAdapter.MediaActionListener {
    /**
     * The record being created or edited; prepareData fills it from the form and it is then handed
     * to the save task. It stays null when the intent carries no extras.
     */
    private Section_Item_Appliances sectionItemAppliances;
    /**
     * Forwarded to the image editor and media comment screens; its inspection id is copied onto
     * the record when saved.
     */
    private Inspection_Templates inspectionTemplate;
    /**
     * Only forwarded to the media editing screens, never read here.
     */
    private Template_Section templateSection;
    /**
     * Passed to the save task; it is read from the extras without a containsKey check, so it is
     * null when that extra is absent.
     */
    private Template_Section_Item templateSectionItem;
    private IDatabaseManager databaseManager;

    private DataTypeUtil dataTypeUtil;

    /**
     * Brand in effect: loaded from the database in edit mode, replaced by the brand dialog's
     * result, and cleared when a different appliance type is chosen.
     */
    private Brand selectedBrand;
    /**
     * False when the extra is missing, because Bundle.getBoolean defaults to false.
     */
    private boolean isEdit;
    /**
     * Every appliance type, offered in the type dialog; when it is empty the type dialog cannot
     * open.
     */
    private ArrayList<Appliance> appliancesList;
    /**
     * Brands for the current applianceId; findAgeURL searches it and the brand dialog receives it.
     */
    private ArrayList<Brand> brandsByAppliances;
    /**
     * List shown by the media adapter; adapter positions index straight into it.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Id of the chosen appliance type, 0 until a type is picked in add mode; a new pick is
     * compared against it to decide whether brand data must be reset.
     */
    private long applianceId;
    /**
     * Stays 0 when no inspection template is passed; prepareData copies it onto the record.
     */
    private long inspectionID;
    /**
     * Find-age URL that decides whether tvFindAge is shown and what the web view opens.
     */
    private String ageLink;

    /**
     * Media rows to be stored; in edit mode loaded from the database, and setMedia appends one row
     * per new item.
     */
    private List<Section_Item_Appliances_Media> itemAppliancesMediaList;

    @BindView(R.id.btn_add_update_appliance)
    AppCompatButton btnAddUpdateAppliance;
    @BindView(R.id.et_age)
    AppCompatEditText etAge;
    @BindView(R.id.et_appliance_name)
    AppCompatEditText etApplianceName;
    @BindView(R.id.et_appliance_type)
    AppCompatEditText etApplianceType;
    @BindView(R.id.et_brand_type)
    AppCompatEditText etBrandType;
    @BindView(R.id.et_model_number)
    AppCompatEditText etModelNumber;
    @BindView(R.id.et_serial_number)
    AppCompatEditText etSerialNumber;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_find_age)
    AppCompatTextView tvFindAge;
    @BindView(R.id.tv_media_label)
    AppCompatTextView tvMediaLabel;
    @BindView(R.id.tv_no_media)
    AppCompatTextView tvNoMedia;
    @BindView(R.id.iv_add_media)
    AppCompatImageView ivAddMedia;
    @BindView(R.id.rv_media_swipe)
    DragListView rv_media_swipe;

    /**
     * Recreated each time the picker popup opens, so a previous choice's limits never carry over.
     */
    private MediaOptions.Builder builder;
    private MediaOptions options;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_appliance_dialog);
        // Views must be bound before init, since init ends up writing to them through setupUI.
        ButterKnife.bind(this);
        init();
    }

    /**
     * initialization
     */
    private void init() {

        // Portrait is forced only for apps targeting API 26 or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            //noinspection ResourceType
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Full width and content height, so the dialog spans the screen width.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        this.databaseManager = DatabaseManager.getInstance(this);
        this.dataTypeUtil = DataTypeUtil.getInstance();
        this.mMediaArrayList = new ArrayList<>();
        // Appliances are loaded before the extras are read; the type dialog needs them, and
        // getDataFromIntent goes straight on into setupUI.
        getAllAppliancesFromDB();
        getDataFromIntent();

    }

    /**
     * getting a data from db
     */
    public void getAllAppliancesFromDB() {
        this.appliancesList = (ArrayList<Appliance>) this.databaseManager.getAllAppliances();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("appliance")) {
                Section_Item_Appliances sectionItemAppliances = (Section_Item_Appliances) bundle.getSerializable("appliance");
                this.sectionItemAppliances = sectionItemAppliances;
                // The serialized copy is swapped for the stored row it identifies; if no row is
                // found the record becomes null, media rows are not loaded and setupUI leaves the
                // fields empty.
                this.sectionItemAppliances = databaseManager.getSectionItemAppliancesBySectionItemAppliances(sectionItemAppliances);
                if (this.sectionItemAppliances != null) {
                    this.itemAppliancesMediaList = this.databaseManager.getSectionItemAppliancesMediaBySectionItemAppliances(this.sectionItemAppliances);
                }
            } else {
                // Add mode starts from an empty record.
                this.sectionItemAppliances = new Section_Item_Appliances();
            }

            if (bundle.containsKey("templateSection")) {
                this.templateSection = (Template_Section) bundle.get("templateSection");
            }
            if (bundle.containsKey("MediaDetails")) {
                // Replaces the empty list made in init; in edit mode with a stored record,
                // prepareMediaList later discards it and rebuilds the list from the database rows.
                this.mMediaArrayList = (ArrayList<MediaModel>) bundle.getSerializable("MediaDetails");
            }
            isEdit = bundle.getBoolean("isEdit");
            this.templateSectionItem = (Template_Section_Item) bundle.getSerializable("sectionItem");

            if (bundle.containsKey("inspection_template")) {
                this.inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
                if (inspectionTemplate != null) {
                    this.inspectionID = inspectionTemplate.getInspection_id();
                }
            }
        }
        // Runs even without extras, which then means add mode with a null record.
        setupUI();
    }

    @SuppressLint("SetTextI18n")
    private void setupUI() {

        String buttonText;
        String title;

        if (isEdit) {
            title = getString(R.string.title_edit_appliance);
            buttonText = getString(R.string.text_update);

            if (this.sectionItemAppliances != null) {
                this.etApplianceName.setText(this.sectionItemAppliances.getAppliance_name());
                this.etApplianceType.setText(this.sectionItemAppliances.getAppliance_title());
                // applianceId must be set before getBrandsByApplianceFromDB, which queries by it.
                this.applianceId = this.sectionItemAppliances.getAppliance_id();
                this.etBrandType.setText(this.sectionItemAppliances.getBrand_name());
                this.etModelNumber.setText(this.sectionItemAppliances.getModel());
                this.etSerialNumber.setText(this.sectionItemAppliances.getSerial_number());
                this.etAge.setText(this.sectionItemAppliances.getAge());

                // The stored brand must be loaded before the brand list, because findAgeURL
                // matches against selectedBrand to set ageLink, and ageLink then decides
                // visibility on the next line.
                getSelectedBrandFromDB();
                getBrandsByApplianceFromDB();
                manageFindAgeView(ageLink != null && !ageLink.isEmpty());
                // Builds the screen list from the stored rows; setMediaAdapter at the end of
                // setupUI displays it.
                prepareMediaList();

            }

        } else {
            buttonText = getString(R.string.text_create);
            title = getString(R.string.title_add_appliance);
        }

        this.btnAddUpdateAppliance.setText(buttonText);
        this.tvDialogTitle.setText(title);
        // Label text comes from the template heading for image and video.
        this.tvMediaLabel.setText(this.dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo));
        this.ivAddMedia.setColorFilter(ContextCompat.getColor(this, R.color.color_button));
        this.tvMediaLabel.setTextColor(ContextCompat.getColor(this, R.color.color_button));
        this.tvNoMedia.setTextColor(ContextCompat.getColor(this, R.color.color_button));
        setMediaAdapter();

    }

    /**
     * creating media list from item media list
     */
    private void prepareMediaList() {
        this.mMediaArrayList = new ArrayList<>();
        if (this.itemAppliancesMediaList != null && !this.itemAppliancesMediaList.isEmpty()) {
            for (Section_Item_Appliances_Media media : this.itemAppliancesMediaList) {
                MediaModel model = new MediaModel();
                model.setMediaType(media.getMedia_type());
                model.setMedia_url(media.getMedia_url());
                model.setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                model.setLabel(media.getLabel());
                model.setLocation(media.getLocation());
                // Counted as uploaded when the row already has a positive id or does not require
                // upload; a row with id 0 and upload_required 1 shows as not uploaded.
                model.setIsUploaded(media.getSection_item_appliances_media_id() > 0 || !media.getUpload_required().equals(1));
                this.mMediaArrayList.add(model);
            }
        }
    }

    /**
     * Setting Media data in Media Adapter
     */
    public void setMediaAdapter() {

        handleEmptyList();

        // Each item is keyed by its current index, 0 to n-1, rebuilt on every refresh so keys
        // follow the list after deletions.
        ArrayList<Pair<Long, MediaModel>> pairs = new ArrayList<>();
        for (int i = 0; i < mMediaArrayList.size(); i++) {
            pairs.add(new Pair<>((long) i, mMediaArrayList.get(i)));
        }
        // Layout and drag settings are applied only the first time; dragging stays disabled.
        if (this.rv_media_swipe.getAdapter() == null) {
            this.rv_media_swipe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.rv_media_swipe.setCanDragHorizontally(true);
            this.rv_media_swipe.setDragEnabled(false);
        }

        // A fresh adapter is built and attached on every refresh instead of updating the old one.
        DraggableMediaItemAdapter mediaItemAdapter = new DraggableMediaItemAdapter(this, this, true, true, false, R.id.rl_header, true, false);
        mediaItemAdapter.setOnItemClickListener(this);
        this.rv_media_swipe.setAdapter(mediaItemAdapter, false);
        mediaItemAdapter.doRefresh(pairs);
        this.rv_media_swipe.setDragListListener(new DragListView.DragListListener() {
            @Override
            public void onItemDragStarted(int position) {
            }

            @Override
            public void onItemDragging(int itemPosition, float x, float y) {
            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
            }
        });
    }

    /**
     * Hanlde Empty List of Media List
     */
    public void handleEmptyList() {
        // The empty label shows for a null list as well as an empty one.
        if (this.mMediaArrayList == null || this.mMediaArrayList.isEmpty()) {
            tvNoMedia.setVisibility(View.VISIBLE);
        } else {
            tvNoMedia.setVisibility(View.GONE);
        }
    }

    /**
     * The appliance type field falls to the default branch here; onClickApplianceType handles that
     * click.
     */
    @OnClick({R.id.img_close, R.id.btn_add_update_appliance, R.id.tv_find_age, R.id.iv_add_media, R.id.et_appliance_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_add_update_appliance:
                // Saving starts only after isValid passes; otherwise a toast is shown and nothing
                // is stored.
                if (isValid()) {
                    addUpdateApplianceInDB();
                }
                break;
            case R.id.tv_find_age:
                // Opens the web view only when a brand is entered and ageLink is non-empty.
                if (validationForFindAge()) {
                    CustomWebViewUtil.getInstance().init(this, ageLink);
                }
                break;
            case R.id.iv_add_media:
                setMediaPickerDialog();
                break;
            default:
                break;
        }
    }

    private boolean validationForFindAge() {
        // An empty brand field is reported first, with focus moved to it.
        if (ValidationUtil.validateEmptyEditText(etBrandType)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_brand));
            ValidationUtil.requestFocus(this, etBrandType);
            return false;
        } else if (ageLink == null || ageLink.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_utl_not_available));
            return false;
        }
        return true;
    }

    /**
     * Add Update Appliance validation Here
     *
     * @return false when neither a model number nor media is given
     */
    private boolean isValid() {
        // Only one of the two is needed: model "X1" with no media passes, an empty model with one
        // media item passes, and an empty model with no media is rejected.
        if (ValidationUtil.validateEmptyEditText(etModelNumber) &&
                (mMediaArrayList == null || mMediaArrayList.isEmpty())) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_model_number_or_add_media));
            return false;
        }
        return true;
    }

    /**
     * Fill appliance details from the input fields
     */
    private void prepareData() {
        // A null record is left unfilled and reaches the save task as null.
        if (this.sectionItemAppliances != null) {

            this.sectionItemAppliances.setInspection_id(inspectionID);
            // Age is stored untrimmed, unlike the other text fields.
            this.sectionItemAppliances.setAge(etAge.getText().toString());
            this.sectionItemAppliances.setModel(etModelNumber.getText().toString().trim());
            this.sectionItemAppliances.setSerial_number(etSerialNumber.getText().toString().trim());
            this.sectionItemAppliances.setBrand_name(etBrandType.getText().toString().trim());
            // Each brand id is copied only when present, so ids already on the record stay when
            // the selected brand lacks them or selectedBrand is null.
            if (this.selectedBrand != null) {
                if (this.selectedBrand.getBrand_id() != null) {
                    this.sectionItemAppliances.setBrand_id(this.selectedBrand.getBrand_id());
                }
                if (this.selectedBrand.getId() != null) {
                    this.sectionItemAppliances.setBrand_app_id(this.selectedBrand.getId());
                }
            }
            // Remains 0 in add mode when no appliance type was picked.
            this.sectionItemAppliances.setAppliance_id(applianceId);
            this.sectionItemAppliances.setAppliance_title(etApplianceType.getText().toString().trim());
            this.sectionItemAppliances.setAppliance_name(etApplianceName.getText().toString().trim());
        }
    }

    /**
     * get saved brand by id
     */
    public void getSelectedBrandFromDB() {
        // Looks up the brand linked to the current record.
        this.selectedBrand = this.databaseManager.getBrandBySectionItemAppliance(this.sectionItemAppliances);
    }

    /**
     * get associated brand by an appliance id
     */
    public void getBrandsByApplianceFromDB() {
        this.brandsByAppliances = (ArrayList<Brand>) this.databaseManager.getBrandsByApplianceId(applianceId);
        // Refreshes ageLink against the new list; with no selected brand or no match, ageLink
        // keeps its previous value.
        findAgeURL();
    }

    /**
     * add update appliance details of template in db
     */
    private void addUpdateApplianceInDB() {
        // The record must be filled from the form before the task receives it.
        prepareData();

        // The task receives both media lists so it can store the database rows alongside the
        // record; on success DataTypeUtil's setIntentForResult is called with this activity.
        AddUpdateApplianceTask addUpdateApplianceTask = new AddUpdateApplianceTask(AddApplianceDialogActivity.this, databaseManager, sectionItemAppliances, templateSectionItem, isEdit, mMediaArrayList, itemAppliancesMediaList, new AddUpdateApplianceTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.setIntentForResult(AddApplianceDialogActivity.this);
            }

            @Override
            public void onFailed() {

            }
        });
        addUpdateApplianceTask.execute();

    }

    @OnClick(R.id.et_appliance_type)
    public void onClickApplianceType() {
        // The type dialog opens only when appliances exist; otherwise a toast shows and find-age
        // is hidden.
        if (appliancesList != null && !appliancesList.isEmpty()) {
            Intent intent = new Intent(this, ApplianceTypeDialogActivity.class);
            intent.putExtra("appliance", appliancesList);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_APPLIANCE_TYPE);
        } else {
            this.dataTypeUtil.showToast(this, getString(R.string.err_msg_no_appliances_available));
            tvFindAge.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.et_brand_type)
    public void onClickBrand() {
        // A brand can only be chosen after an appliance type is set, since brands are listed per
        // appliance.
        if (this.etApplianceType.getText().toString().isEmpty()) {
            this.dataTypeUtil.showToast(this, getString(R.string.err_msg_select_appliance_first));
        } else {
            Intent intent = new Intent(this, ApplianceBrandsDialogActivity.class);
            // Brand data travels as a sticky EventBus event, which the dialog can receive after it
            // registers, rather than as intent extras.
            EventBus.getDefault().postSticky(new AppliancesEvent(brandsByAppliances, selectedBrand, applianceId));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_BRAND);
        }
    }

    private void findAgeURL() {
        // Without a brand list or a selected brand, ageLink is not touched.
        if (brandsByAppliances != null && !brandsByAppliances.isEmpty() && selectedBrand != null) {
            for (Brand brand : brandsByAppliances) {
                // Server brand ids are compared first; if they are missing or differ, local ids
                // are compared. Example: a selected brand with no brand_id and id 7 matches the
                // listed brand with id 7. The first match wins.
                if (selectedBrand.getBrand_id() != null && selectedBrand.getBrand_id().equals(brand.getBrand_id())) {
                    ageLink = brand.getAppliance_find_age_link();
                    break;
                } else if (selectedBrand.getId().equals(brand.getId())) {
                    ageLink = brand.getAppliance_find_age_link();
                    break;
                }
            }
        }

    }

    private void manageFindAgeView(boolean isVisible) {
        if (isVisible) {
            this.tvFindAge.setVisibility(View.VISIBLE);
        } else {
            this.tvFindAge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A returned null brand clears the field but leaves ageLink and find-age visibility
        // unchanged.
        if (requestCode == AppConstant.HI_REQUEST_CODE_BRAND && resultCode == RESULT_OK) {
            selectedBrand = (Brand) data.getSerializableExtra("Brand");
            if (selectedBrand != null) {
                etBrandType.setText(selectedBrand.getBrand_name());
                ageLink = selectedBrand.getAppliance_find_age_link();
                manageFindAgeView(ageLink != null && !ageLink.isEmpty());
            } else {
                etBrandType.setText("");

            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mediaSelectedList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mediaSelectedList != null) {
                    setMedia(mediaSelectedList);
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_APPLIANCE_TYPE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("appliance")) {
                Appliance appliance = (Appliance) bundle.getSerializable("appliance");
                if (appliance != null) {
                    etApplianceType.setText(appliance.getTitle());
                    // Picking the same type again keeps the brand; only a different id clears the
                    // brand and reloads the brand list for the new type.
                    if (appliance.getAppliance_id() != applianceId) {
                        //when id of select is change then related brand is change so remove previous brand details
                        applianceId = appliance.getAppliance_id();
                        etBrandType.setText("");
                        selectedBrand = null;
                        getBrandsByApplianceFromDB();
                        manageFindAgeView(false);
                    }
                }
            }
        } else {
            // Every other result goes to the picker handler, which checks for its own request
            // code.
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    /**
     * the method definition for the interface method in
     * DraggableMediaItemAdapter
     *
     * @param position
     */
    @Override
    public void onDeleteItemClick(int position) {
        // The database list matches the tail of the UI list, because setMedia appends to both in
        // step while media passed in with the intent has no row; the position is shifted by the
        // difference in size.
        int rowPosition = position;
        if (this.mMediaArrayList != null && this.itemAppliancesMediaList != null) {
            // Worked example: 5 items on screen and 3 rows gives an offset of 2, so position 3
            // maps to row 1, while position 1 maps to -1 and removes no row. It must be computed
            // before removal, since removal changes the sizes.
            rowPosition = position - (this.mMediaArrayList.size() - this.itemAppliancesMediaList.size());
        }
        if (this.mMediaArrayList != null && !this.mMediaArrayList.isEmpty()) {
            this.mMediaArrayList.remove(position);
        }
        if (this.itemAppliancesMediaList != null && !this.itemAppliancesMediaList.isEmpty()
                && rowPosition >= 0 && rowPosition < this.itemAppliancesMediaList.size()) {
            this.itemAppliancesMediaList.remove(rowPosition);
        }
        // Rebuilds the adapter so the remaining items get new index keys.
        setMediaAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The viewer receives the whole list and the tapped position.
        Intent intent = new Intent(this, ViewReceiptActivity.class);
        intent.putExtra("MediaDetails", this.mMediaArrayList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Set Media picker dialog
     */
    public void setMediaPickerDialog() {
        // Popup option indexes 0 to 3 select capture photo, pick photos, capture video and pick
        // video.
        String[] mediaArray = getResources().getStringArray(R.array.media_picker);
        this.builder = new MediaOptions.Builder();
        // Reset so that an option outside 0 to 3 leaves it null and no picker opens.
        this.options = null;
        PopupUtil popupUtil = new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener)
                option -> {
                    switch (option) {
                        case 0:
                            this.options = this.builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                            break;
                        case 1:
                            this.options = this.builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                            break;
                        case 2:
                            this.options = this.builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                            break;
                        case 3:
                            this.options = this.builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                            break;
                    }
                    if (this.options!=null)
                    MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, this.options);
                });
        popupUtil.mediaOption(mediaArray);
    }

    /**
     * Handle Media picker result
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            // A null or empty selection is only logged.
            List<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItemSelected != null && !mediaItemSelected.isEmpty()) {
                manageEditImageRedirection(mediaItemSelected);
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    /**
     * Manage Edit Image Redirection
     *
     * @param mMediaSelectedList
     */
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            // The first item's type routes the whole selection: images go to the editor, videos
            // and 360 images to the comment screen, and any other type starts nothing. Both
            // screens reply under the media preview request code.
            if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                Intent intent = new Intent(this, EditorActivity.class);
                intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(this, mMediaSelectedList));
                intent.putExtra("isCompressImageAllowed", true);
                intent.putExtra("isStoreRawMedia", false);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
            } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                Intent intent = new Intent(this, EditCommentMediaActivity.class);
                intent.putParcelableArrayListExtra("mData", (ArrayList<MediaItem>) mMediaSelectedList);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
            }
        } else {
            Logger.e("Error to get media, NULL");
        }

    }

    /**
     * set Media data in a Media list and Adapter
     *
     * @param mMediaSelectedList
     */
    private void setMedia(ArrayList<MediaModel> mMediaSelectedList) {
        //media of item that need to insert in db
        if (this.itemAppliancesMediaList == null || this.itemAppliancesMediaList.isEmpty()) {
            // An empty list is replaced as well as a null one, so rows can always be appended.
            this.itemAppliancesMediaList = new ArrayList<>();
        }
        for (MediaModel model : mMediaSelectedList) {

            Section_Item_Appliances_Media appliancesMedia = new Section_Item_Appliances_Media();
            appliancesMedia.setSection_item_appliances_id(0L);
            appliancesMedia.setMedia_type(model.getMediaType());
            appliancesMedia.setMedia_url(model.getMedia_url());
            appliancesMedia.setMedia_thumbnail_url(model.getMedia_thumbnail_url());
            appliancesMedia.setLabel(model.getLabel());
            appliancesMedia.setLocation(model.getLocation());
            // The upload flag is converted back from the model's uploaded state.
            appliancesMedia.setUpload_required(DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(model.isUploaded()));
            itemAppliancesMediaList.add(appliancesMedia);
        }
        //media of item that need to show on UI
        mMediaArrayList.addAll(mMediaSelectedList);
        setMediaAdapter();

    }
}
