/*
 * Shows one inspection passed as an InspectionAdapterModel: header details, a pager of property
 * photos read from the database, and a menu that leads to its sub-screens. New photos go from
 * MediaPickerActivity through uCrop (360 images skip the crop) and PropertyImageCompressionTask
 * into the database. After a new photo or a delete, the list is read from the database again and
 * the pager is rebuilt. Sub-screens start through one ActivityResultLauncher; a RESULT_OK from any
 * of them, like a photo change here, sets isRefresh, and back then hands a result to the caller
 * through DataTypeUtil.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnPageChange;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.PropertyImageCompressionTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.modules.inspector.agreements.AgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.contact.ContactInformationActivity;
import com.developer.homeinspecttech.modules.inspector.contact.InspectorInformationActivity;
import com.developer.homeinspecttech.modules.inspector.home_energy.AssessmentsActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.location.DirectionActivity;
import com.developer.homeinspecttech.modules.inspector.notes.InspectionNoteActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportActivity;
import com.developer.homeinspecttech.modules.inspector.services.ServiceActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.rd.PageIndicatorView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One inspection (extra "InspectionDetails", an InspectionAdapterModel): its client, date, address
 * and property photos, with the menu of its sub-screens. Property photos can be taken, picked or
 * deleted here; they are stored offline and uploaded by the sync. When anything changed, back
 * returns RESULT_OK so the caller reloads.
 */
public class InspectionDetailsActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code for the media picker, checked in onActivityResult alongside UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_PROPERTY_IMAGE = 1087;
    /**
     * Cap on property photos; setMediaPicker refuses to open the picker once this many exist.
     */
    private static final int MAX_PROPERTY_IMAGES = 4;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_inspection_home)
    AppCompatImageView imgInspectionHome;
    @BindView(R.id.tv_client_name)
    AppCompatTextView tvClientName;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    @BindView(R.id.tv_home_energy_score)
    AppCompatTextView tv_home_energy_score;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.vp_property_images)
    ViewPager vpPropertyImages;
    @BindView(R.id.fl_pager)
    FrameLayout flPager;

    private InspectionAdapterModel mInspectionDetails;
    private List<EnumConstant.InspectionDetailsEnum> menuList;
    private InspectionDetailMenuAdapter mAdapter;
    private PropertyImagesAdapter propertyImagesAdapter;
    private List<Property_Images> propertyImagesList = new ArrayList<>();
    /**
     * Index of the page on screen; the delete confirmation removes the photo at this index.
     */
    private int currentPropertyImagePosition;
    /**
     * The picked item is kept across the crop round trip so the compression callback can store its
     * media type.
     */
    private MediaItem propertyImageMediaItem;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private boolean isRefresh;

    /**
     * Registered in a field initializer, which runs before the activity is STARTED, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshInspection =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageRefreshInspectionResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("InspectionDetails")) {
            mInspectionDetails = (InspectionAdapterModel) extras.getSerializable("InspectionDetails");
        }
        setupUI();
        setMenuList();
    }

    private void setupUI() {
        // Without the extra, no details are shown and no property photos are loaded.
        if (mInspectionDetails == null) {
            return;
        }
        Inspection inspection = mInspectionDetails.getInspections();
        if (inspection != null) {
            setTitle(inspection.getInspection_no());
            // Date and start time are joined with one space and formatted together.
            tvDate.setText(DateTimeUtil.getInstance().getFormattedDateTime(inspection.getInspection_date() + " " + inspection.getStarttime()));
            // The home energy score link shows only when the database holds a score for this
            // inspection.
            tv_home_energy_score.setVisibility(databaseManager.getHomeEnergyScore(inspection.getInspection_id()) != null ? View.VISIBLE : View.GONE);
        } else {
            tv_home_energy_score.setVisibility(View.GONE);
        }
        // The client name comes from the first customer contact; an empty list or a missing
        // contact shows the no-info text.
        if (mInspectionDetails.getCustomerContactListViewModelList() != null && !mInspectionDetails.getCustomerContactListViewModelList().isEmpty()
                && mInspectionDetails.getCustomerContactListViewModelList().get(0).getContact() != null) {
            tvClientName.setText(dataTypeUtil.getName(mInspectionDetails.getCustomerContactListViewModelList().get(0).getContact()));
        } else {
            tvClientName.setText(getString(R.string.err_no_info));
        }
        Inspection_Property property = mInspectionDetails.getInspection_property();
        if (property != null) {
            tvAddress.setText(dataTypeUtil.getAddress(this, property));
            // The cover image is loaded with Glide from the file returned by getFileOfflineExists,
            // with a placeholder and caching on disk.
            GlideApp.with(this)
                    .asBitmap()
                    .placeholder(R.drawable.placeholder)
                    .load(dataTypeUtil.getFileOfflineExists(property.getProperty_image()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgInspectionHome);
        }
        getPropertyImages();
    }

    /**
     * Inspectors without the invoice permission get the menu without Invoice.
     */
    private void setMenuList() {
        // The filtered list applies only when the role is Inspector and the invoice view
        // permission is missing; every other role gets the full list.
        if (SharedPreference.getInstance().getUserDetails().data.role.role_id == EnumConstant.userRole.Inspector.getId()
                && !dataTypeUtil.isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowInvoiceInformation)) {
            menuList = EnumConstant.InspectionDetailsEnum.getFilterList();
        } else {
            menuList = EnumConstant.InspectionDetailsEnum.getAllInspectionDetailsList();
        }
        // The adapter and the RecyclerView are set up only once, so calling setMenuList again only
        // refreshes the rows.
        if (mAdapter == null) {
            mAdapter = new InspectionDetailMenuAdapter();
            mAdapter.setOnItemClickListener(this);
        }
        if (rvCategories.getAdapter() == null) {
            rvCategories.setHasFixedSize(false);
            rvCategories.setLayoutManager(new LinearLayoutManager(this));
            rvCategories.setAdapter(mAdapter);
            // The list takes no focus and does no nested scrolling of its own, so it moves with
            // its parent.
            rvCategories.setFocusable(false);
            rvCategories.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(menuList);
    }

    private void getPropertyImages() {
        // Requires mInspectionDetails to be non-null; without a property the list becomes empty.
        Inspection_Property property = mInspectionDetails.getInspection_property();
        List<Property_Images> images = property != null ? databaseManager.getPropertyImagesByPropertyId(property.getProperty_id()) : null;
        propertyImagesList = images != null ? images : new ArrayList<>();
        setPropertyImagesAdapter();
    }

    private void setPropertyImagesAdapter() {
        // With photos, the pager and indicator replace the single cover image; with none, the
        // cover image shows again.
        if (!propertyImagesList.isEmpty()) {
            flPager.setVisibility(View.VISIBLE);
            pageIndicatorView.setVisibility(View.VISIBLE);
            imgInspectionHome.setVisibility(View.GONE);
        } else {
            flPager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            imgInspectionHome.setVisibility(View.VISIBLE);
        }
        if (propertyImagesAdapter == null) {
            propertyImagesAdapter = new PropertyImagesAdapter(this);
        }
        if (vpPropertyImages.getAdapter() == null) {
            vpPropertyImages.setAdapter(propertyImagesAdapter);
        }
        propertyImagesAdapter.doRefresh(propertyImagesList);
        if (!propertyImagesList.isEmpty()) {
            // A limit of size minus one keeps every page alive, so 4 photos keep 3 pages off
            // screen; 1 photo gives 0, which ViewPager raises to its minimum of 1.
            vpPropertyImages.setOffscreenPageLimit(propertyImagesList.size() - 1);
            pageIndicatorView.setCount(propertyImagesList.size());
        }
        // Read back from the pager after each rebuild, because a delete can change which page is
        // shown.
        currentPropertyImagePosition = vpPropertyImages.getCurrentItem();
    }

    @OnPageChange(R.id.vp_property_images)
    void onPageSelected(int position) {
        currentPropertyImagePosition = position;
        pageIndicatorView.setSelection(position);
    }

    /**
     * A long press on the address copies it.
     */
    @OnLongClick(R.id.tv_address)
    boolean onLongViewClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("address", tvAddress.getText().toString()));
            dataTypeUtil.showToast(this, getString(R.string.text_address_copied));
        }
        return true;
    }

    @OnClick({R.id.iv_camera, R.id.iv_choose_photo, R.id.iv_delete, R.id.tv_view_details, R.id.tv_home_energy_score, R.id.iv_place})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                setMediaPicker(true);
                break;
            case R.id.iv_choose_photo:
                setMediaPicker(false);
                break;
            case R.id.iv_delete:
                // The confirmation opens only when at least one photo exists.
                if (!propertyImagesList.isEmpty()) {
                    deletePropertyImageConfirmationDialog();
                }
                break;
            case R.id.tv_view_details:
                openWithProperty(PropertyDetailsActivity.class);
                break;
            case R.id.tv_home_energy_score:
                openWithProperty(AssessmentsActivity.class);
                break;
            case R.id.iv_place:
                manageMenuRedirection(DirectionActivity.class);
                break;
        }
    }

    /**
     * Property screens receive the whole model under "property" and use the same launcher, so
     * their RESULT_OK also marks a refresh.
     */
    private void openWithProperty(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("property", mInspectionDetails);
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    private void setMediaPicker(boolean isCamera) {
        // Both checks run before the picker opens: reaching the cap or lacking internal storage
        // stops with a toast.
        if (propertyImagesList.size() >= MAX_PROPERTY_IMAGES) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_upload_property_images));
            return;
        }
        if (!MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            dataTypeUtil.showToast(this, getString(R.string.text_insufficient_storage));
            return;
        }
        MediaOptions.Builder builder = new MediaOptions.Builder();
        // The camera captures a single photo; the gallery path selects a photo under a fixed
        // header title.
        MediaOptions options = isCamera
                ? builder.capturePhoto().setSingleImageCapture().build()
                : builder.selectPhoto().setHeaderTitle("Select Photo").build();
        MediaPickerActivity.open(this, REQUEST_PROPERTY_IMAGE, options);
    }

    private void deletePropertyImageConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The bounds check guards against an index left over after the list shrank.
                if (currentPropertyImagePosition >= 0 && currentPropertyImagePosition < propertyImagesList.size()) {
                    isRefresh = true;
                    databaseManager.deletePropertyImageOffline(propertyImagesList.get(currentPropertyImagePosition));
                    // The list is read from the database again rather than edited in place, so the
                    // pager matches what is stored.
                    getPropertyImages();
                }
            }

            @Override
            public void OnNegativeClick() {
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_delete_property_image_confirmation),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or crop results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PROPERTY_IMAGE) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {
                // Only the first selected item is used.
                propertyImageMediaItem = mediaItems.get(0);
                String path = propertyImageMediaItem.getPathOrigin(this);
                // 360 images are stored as taken; other photos are cropped to 4:3 first.
                if (propertyImageMediaItem.getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    imageCompression(path);
                } else {
                    File file = new File(path);
                    // The crop output goes to the cache directory under the source file's name;
                    // the result comes back with UCrop.REQUEST_CROP.
                    UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(getCacheDir(), file.getName())));
                    uCrop.withAspectRatio(4f, 3f);
                    uCrop = dataTypeUtil.advancedConfig(this, uCrop);
                    uCrop.start(this);
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
            // The cropped file's path, taken from the output Uri, goes to compression.
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                imageCompression(resultUri.getPath());
            }
        }
    }

    private void imageCompression(String filePath) {
        new PropertyImageCompressionTask(this, filePath, new PropertyImageCompressionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(String compressedPath) {
                // A photo is stored only when compression returned a path and the inspection has a
                // property; the list is read again in either case.
                if (compressedPath != null && !compressedPath.isEmpty() && mInspectionDetails.getInspection_property() != null) {
                    isRefresh = true;
                    databaseManager.addPropertyImageOffline(mInspectionDetails.getInspection_property().getProperty_id(), compressedPath,
                            propertyImageMediaItem != null ? propertyImageMediaItem.getType() : 1);
                }
                getPropertyImages();
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes menuList, the same list that setMenuList gave to the adapter.
        switch (menuList.get(position)) {
            case InspectorInformation:
                manageMenuRedirection(InspectorInformationActivity.class);
                break;
            case ContactInformation:
                manageMenuRedirection(ContactInformationActivity.class);
                break;
            case Invoice:
                manageMenuRedirection(InvoiceActivity.class);
                break;
            case Service:
                manageMenuRedirection(ServiceActivity.class);
                break;
            case Agreements:
                manageMenuRedirection(AgreementsActivity.class);
                break;
            case InspectionNote:
                manageMenuRedirection(InspectionNoteActivity.class);
                break;
            case Reports:
                manageMenuRedirection(ReportActivity.class);
                break;
        }
    }

    /**
     * The sub-screens read either the whole model ("InspectionDetails") or the inspection alone
     * ("Inspection"), so both are passed.
     */
    private void manageMenuRedirection(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("InspectionDetails", mInspectionDetails);
        if (mInspectionDetails != null) {
            intent.putExtra("Inspection", mInspectionDetails.getInspections());
        }
        // Launched for a result, so RESULT_OK from any sub-screen marks this screen for refresh.
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    private void manageRefreshInspectionResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            isRefresh = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isRefresh) {
            // With changes, DataTypeUtil sets the result for the caller in place of the default
            // back handling.
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityResultLauncherForRefreshInspection.unregister();
    }
}
