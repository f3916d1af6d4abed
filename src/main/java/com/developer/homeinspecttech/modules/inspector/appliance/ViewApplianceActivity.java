/*
 * Shows the appliances recorded for one template section item, loaded from the local database as
 * pairs of an appliance and its media, in a RecyclerView list. Intent extras supply the section,
 * template, item and, optionally, a media list. When that list is non-empty, the screen runs a
 * pre-added media flow: the user ticks appliances, and a button attaches that media to every
 * ticked appliance through a background task. Otherwise, row actions open the add/edit dialog
 * activity, delete an appliance or a media item after confirmation, open media in a viewer, or add
 * media through the picker and then the editor or preview screen. Results come back through
 * onActivityResult, which reloads from the database. adapterPositionForAddMedia carries the chosen
 * row from the picker request to the preview result.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddMediaInSelectedExistingAppliancesTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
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
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.EditDeleteMenuManager;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own adapter listener, so every row callback arrives here with positions that are
 * used directly as indexes into applianceList.
 */
public class ViewApplianceActivity extends BaseAppCompatActivity implements ApplianceAdapter.ApplianceListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_appliance)
    RecyclerView rvAppliance;
    @BindView(R.id.tv_no_appliance)
    AppCompatTextView tvNoAppliance;
    @BindView(R.id.btn_add_appliance)
    AppCompatButton btnAddAppliance;
    @BindView(R.id.btn_add_media_in_selected_appliance)
    AppCompatButton btnAddMediaInSelectedAppliance;

    private IDatabaseManager databaseManager;
    /**
     * Each element pairs an appliance with its media rows. Row callbacks index this list, so it
     * must be the same list last passed to the adapter through doRefresh.
     */
    private List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> applianceList;
    private ApplianceAdapter applianceAdapter;
    private Template_Section templateSection;
    private Template_Section_Item templateSectionItem;
    private Inspection_Templates inspectionTemplate;
    /**
     * Always this activity, set in init and handed to the adapter when it is created.
     */
    private ApplianceAdapter.ApplianceListener listener;
    private DataTypeUtil dataTypeUtil;
    /**
     * Media handed in under "MediaDetails". It defaults to an empty ArrayList, and a non-empty
     * value switches the screen into the pre-added media flow.
     */
    private List<MediaModel> mediaModelList;
    /**
     * Decided once in manageLayout and fixed into the adapter when setAdapter first builds it.
     */
    private boolean isPreAddedMediaFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_appliance);
        // Binding must precede init, because getDataFromIntent already touches the toolbar, the
        // buttons and the list view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        listener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        mediaModelList = new ArrayList<MediaModel>();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("templateSection"))
                templateSection = (Template_Section) extras.getSerializable("templateSection");
            if (extras.containsKey("inspection_template"))
                inspectionTemplate = (Inspection_Templates) extras.getSerializable("inspection_template");
            if (extras.containsKey("MediaDetails"))
                mediaModelList = (List<MediaModel>) extras.getSerializable("MediaDetails");
            if (extras.containsKey("template_section_item"))
                templateSectionItem = (Template_Section_Item) extras.getSerializable("template_section_item");
        }
        // Starts the add-to-selected button in the same state manageAddApplianceButtonVisibility
        // gives it when no appliance is ticked.
        dataTypeUtil.manageViewAlpha(btnAddMediaInSelectedAppliance, false);
        setToolbar();
        // Must run before getDataFromDB, because setAdapter builds the adapter with
        // isPreAddedMediaFlow.
        manageLayout();
        getDataFromDB();
    }

    public void setToolbar() {
        if (templateSection != null)
            toolbar.setTitle(templateSection.getTitle());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void manageLayout() {
        if (mediaModelList != null && !mediaModelList.isEmpty()) {
            isPreAddedMediaFlow = true;
            btnAddMediaInSelectedAppliance.setVisibility(View.VISIBLE);
        } else {
            isPreAddedMediaFlow = false;
            btnAddMediaInSelectedAppliance.setVisibility(View.GONE);
        }
    }

    private void getDataFromDB() {
        // Replaces the whole in-memory list with a fresh query result, so later position lookups
        // refer to this result.
        applianceList = databaseManager.getSectionItemAppliancesBySectionItemIdNotDeleted(templateSectionItem);
        setAdapter();
    }

    public void setAdapter() {
        // Runs first so the empty-state text reflects the list about to be shown, including after
        // in-memory removals.
        handleEmptyListForReportIntro();
        // The adapter is built only once, so changing isPreAddedMediaFlow afterwards would not
        // reach it.
        if (applianceAdapter == null) {
            applianceAdapter = new ApplianceAdapter(listener, isPreAddedMediaFlow);
        }
        // View setup happens only on the first call; later calls just push data through doRefresh.
        if (rvAppliance.getAdapter() == null) {
            rvAppliance.setHasFixedSize(false);
            rvAppliance.setLayoutManager(new LinearLayoutManager(this));
            rvAppliance.setAdapter(applianceAdapter);
            rvAppliance.setFocusable(false);
            rvAppliance.setNestedScrollingEnabled(false);
        }
        applianceAdapter.doRefresh(applianceList);
    }

    public void handleEmptyListForReportIntro() {
        // A null list and an empty list both show the empty-state text.
        if (applianceList != null && !applianceList.isEmpty()) {
            tvNoAppliance.setVisibility(View.GONE);
        } else {
            tvNoAppliance.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_add_appliance)
    public void onViewClicked() {
            // Add mode: no existing appliance is passed, so only the shared extras are sent.
            redirectOnAddUpdateAlliance(false, null);
    }

    private void redirectOnAddUpdateAlliance(boolean isEdit, Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>> sectionItemAppliances) {
        Intent intent = new Intent(this, AddApplianceDialogActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("inspection_template", inspectionTemplate);
        // In edit mode, the chosen appliance and its media rows are passed along with the shared
        // extras.
        if(sectionItemAppliances != null) {
            intent.putExtra("appliance", sectionItemAppliances.first);
            intent.putExtra("MediaDetails", (Serializable)sectionItemAppliances.second);
        }
        intent.putExtra("sectionItem", templateSectionItem);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("MediaDetails", (Serializable) mediaModelList);
        // An OK result with this request code makes onActivityResult reload the list from the
        // database.
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_APPLIANCE);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_APPLIANCE && resultCode == RESULT_OK) {
            getDataFromDB();
        }
        else if(requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK){
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                // This local variable shadows the field, so the field's pre-added media stays
                // unchanged.
                ArrayList<MediaModel> mediaModelList = (ArrayList) extras.getSerializable("selectedMediaList");
                if(mediaModelList != null && !mediaModelList.isEmpty()) {
                    // The target row is the one remembered in onAddMediaClick before the picker
                    // opened. The positions in between are not rechecked.
                    databaseManager.addSectionItemApplianceMedia(applianceList.get(adapterPositionForAddMedia).first, mediaModelList);
                    getDataFromDB();
                }
            }
        }
        else {
            // Everything else goes to the picker handler, which checks the request code and result
            // itself.
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onMenuClick(int position, View view) {
        // The shared edit/delete menu is reused here. Its comment-named callbacks map to editing
        // and deleting this appliance.
        new EditDeleteMenuManager(this, view, new EditDeleteMenuManager.OnMenuItemClickListener() {
            @Override
            public void editComment() {
                // The position is captured when the menu opens and is read again only when an item
                // is chosen.
                redirectOnAddUpdateAlliance(true, applianceList.get(position));
            }

            @Override
            public void deleteComment() {
                deleteApplianceConfirmationDialog(position);
            }
        }).show();
    }

    private void deleteApplianceConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The delete runs against the database first. The pair is then removed from
                // memory, and setAdapter redraws without re-querying.
                databaseManager.deleteSectionItemApplianceOffline(applianceList.get(position).first);
                // remove(Object) drops the first element equal to this pair. Pair equality
                // compares both members.
                applianceList.remove(applianceList.get(position));
                setAdapter();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_appliance_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onDeleteMediaClick(int adapterPosition, int mediaPosition) {
        deleteItemCommentMediaConfirmationDialog(adapterPosition, mediaPosition);
    }

    private void deleteItemCommentMediaConfirmationDialog(int adapterPosition, int mediaPosition) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // Same pattern as the appliance delete: the database row goes first, then the
                // in-memory media list entry, then a redraw.
                databaseManager.deleteSectionItemAppliancesMedia(applianceList.get(adapterPosition).second.get(mediaPosition));
                applianceList.get(adapterPosition).second.remove(applianceList.get(adapterPosition).second.get(mediaPosition));
                setAdapter();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), "Are you sure you want to remove this appliance media?", getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onMediaClick(int adapterPosition, int mediaPosition) {
        // Builds a fresh MediaModel list from the row's stored media. mediaPosition tells the
        // viewer which item to open first.
        ArrayList<MediaModel> mediaModelList = prepareMediaList(adapterPosition);
        Intent intent = new Intent(ViewApplianceActivity.this, ViewReceiptActivity.class);
        intent.putExtra("MediaDetails", mediaModelList);
        intent.putExtra("position", mediaPosition);
        startActivity(intent);
    }

    private ArrayList<MediaModel> prepareMediaList(int adapterPosition) {
        ArrayList<MediaModel> mediaModelList = new ArrayList<>();
        List<Section_Item_Appliances_Media> sectionItemAppliancesMediaList = applianceList.get(adapterPosition).second;
        // A row with null or no media yields an empty list, which the viewer still receives.
        if(sectionItemAppliancesMediaList != null && !sectionItemAppliancesMediaList.isEmpty()) {
            // For example, a stored row with id 0 and upload_required 1 maps to isUploaded false,
            // while id 12 maps to true whatever the flag is.
            for (Section_Item_Appliances_Media sectionItemAppliancesMedia : sectionItemAppliancesMediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(sectionItemAppliancesMedia.getMedia_type());
                mediaModel.setMedia_url(sectionItemAppliancesMedia.getMedia_url());
                mediaModel.setMedia_thumbnail_url(sectionItemAppliancesMedia.getMedia_thumbnail_url());
                mediaModel.setLabel(sectionItemAppliancesMedia.getLabel());
                mediaModel.setLocation(sectionItemAppliancesMedia.getLocation());
                // Only media without a stored id that still needs uploading counts as not uploaded
                mediaModel.setIsUploaded(sectionItemAppliancesMedia.getSection_item_appliances_media_id() > 0 || !sectionItemAppliancesMedia.getUpload_required().equals(1));
                mediaModelList.add(mediaModel);
            }
        }
        return mediaModelList;
    }

    @Override
    public void onCheckboxClick() {
        manageAddApplianceButtonVisibility();
    }

    private void manageAddApplianceButtonVisibility() {
        // Enabled only when at least one appliance is ticked and pre-added media exists. For
        // example, one ticked row with an empty media list keeps it off.
        dataTypeUtil.manageViewAlpha(btnAddMediaInSelectedAppliance, isSelectedApplianceAvailable() && mediaModelList != null && !mediaModelList.isEmpty());
    }

    private boolean isSelectedApplianceAvailable() {
        if(applianceList != null && !applianceList.isEmpty()) {
            for(int i = 0; i < applianceList.size();i++){
                // Pairs with a null appliance are skipped rather than failing.
                if(applianceList.get(i).first != null && applianceList.get(i).first.isSelected())
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onAddMediaClick(int adapterPosition) {
        // Remembered for the preview result that arrives later in onActivityResult.
        adapterPositionForAddMedia = adapterPosition;
        setMediaPickerDialog();
    }

    int adapterPositionForAddMedia;
    MediaOptions options;
    MediaOptions.Builder builder;

    public void setMediaPickerDialog() {
        // A new builder is made for each dialog. options is reset, so a choice outside 0 to 3
        // leaves it null and no picker opens.
        builder = new MediaOptions.Builder();
        options = null;
        new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) option -> {
            // Option indexes are taken to follow the order of the media_picker string array shown
            // by mediaOption: capture photo, select photo, capture video, select video.
            switch (option) {
                case 0:
                    options = builder.capturePhoto().
                            setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).
                            build();
                    break;
                case 1:
                    options = builder.selectPhoto()
                            .canSelectMultiPhoto(true)
                            .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                            .build();
                    break;
                case 2:
                    options = builder.captureVideo()
                            .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                            .build();
                    break;
                case 3:
                    options = builder.selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                            .build();
                    break;
            }
            if (options != null)
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
        }).mediaOption(getResources().getStringArray(R.array.media_picker));

    }

    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        // Only OK results from the picker are handled here. Other request codes reaching this
        // method are ignored.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                manageEditImageRedirection(mMediaSelectedList);
            } else {
                Logger.e("Error to get media, NULL");
            }
        }

    }

    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            // The first item's type routes the whole batch. Images go to the editor, video and 360
            // images go to the preview screen, and any other type opens nothing.
            if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()){
                Intent intentEdit = new Intent(this, EditorActivity.class);
                // Picker items are converted to MediaModel objects before being handed to the
                // editor.
                intentEdit.putExtra("selectedMediaList", DataTypeUtil.getInstance().prepareMediaModelList(this, mMediaSelectedList));
                intentEdit.putExtra("isCompressImageAllowed", true);
                intentEdit.putExtra("isStoreRawMedia", false);
                intentEdit.putExtra("inspection_template", inspectionTemplate);
                intentEdit.putExtra("templateSection", templateSection);
                intentEdit.putExtra("MediaPickerOption", DataTypeUtil.getInstance().getMediaPickerOption(mMediaSelectedList.get(0)));
                // Using the preview request code sends the edited result to the branch that saves
                // media onto the remembered appliance.
                startActivityForResult(intentEdit, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
            }else if(mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                Intent intent = new Intent(this, EditCommentMediaActivity.class);
                intent.putParcelableArrayListExtra("mData", (ArrayList) mMediaSelectedList);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
            }
        } else {
            Logger.e("Error to get media, NULL");
        }
    }

    @OnClick(R.id.btn_add_media_in_selected_appliance)
    public void onAddMediaInSelectedApplianceClicked() {
        List<Section_Item_Appliances> sectionItemAppliancesList = getSelectedSectionItemAppliances();
        // With nothing ticked, the tap does nothing.
        if(!sectionItemAppliancesList.isEmpty()){
            insertMediaToSectionItemAppliancesOffline(sectionItemAppliancesList);
        }
    }

    private List<Section_Item_Appliances> getSelectedSectionItemAppliances() {
        List<Section_Item_Appliances> sectionItemAppliancesList = new ArrayList<>();
        if(applianceList != null && !applianceList.isEmpty()) {
            for(int i = 0; i < applianceList.size();i++){
                if(applianceList.get(i).first != null && applianceList.get(i).first.isSelected())
                    sectionItemAppliancesList.add(applianceList.get(i).first);
            }
        }
        return sectionItemAppliancesList;
    }

    private void insertMediaToSectionItemAppliancesOffline(List<Section_Item_Appliances> sectionItemAppliancesList) {
        // The cast needs mediaModelList to be an ArrayList. The task runs asynchronously, and only
        // success leads to setIntentForResult; a failure is silently ignored.
        new AddMediaInSelectedExistingAppliancesTask(this, sectionItemAppliancesList, (ArrayList<MediaModel>) mediaModelList, databaseManager, new AddMediaInSelectedExistingAppliancesTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.setIntentForResult(ViewApplianceActivity.this);
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }
}
