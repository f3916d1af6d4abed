/*
 * Lets an inspector attach one section photo or video to a comment, either by picking an existing
 * comment for the section or by going through one of the section's inspection items. Intent extras
 * fill the template, section and media fields first; then a background load returns the section's
 * item cells, existing comments and template items, which feed the comment dropdown and the
 * RecyclerView adapter. Adapter callbacks come back to this activity, which edits item statuses in
 * mainSectionItemsList, saves them through the shared databaseManager and reloads or refilters the
 * list. Comment screens get the same media list and context as extras, and their OK results, or a
 * back press after changes, close this screen with a result via dataTypeUtil.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddCommentMediaFromSectionStorageTask;
import com.developer.homeinspecttech.asynctask.GetAllSectionItemCommentTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditSectionMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddInspectionItemDialogActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.yalantis.ucrop.util.FileUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen host and adapter listener in one; the adapter reports item positions that index
 * mainSectionItemsList, so every callback depends on that list having been loaded.
 */
public class AddSectionItemActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

    /**
     * Bound by ButterKnife; its title is set before it is installed as the support action bar.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shows only the visible cells; its layout manager and adapter are attached once, on the first
     * setAdapter call.
     */
    @BindView(R.id.rv_section_item)
    RecyclerView rvSectionItem;
    @BindView(R.id.tv_select_existing_comment)
    AppCompatTextView tvSelectExistingComment;
    /**
     * Serves as the dropdown anchor and first shows a placeholder; after a pick it shows the
     * chosen comment's toString text.
     */
    @BindView(R.id.et_select_comment)
    AppCompatEditText etSelectComment;

    /**
     * Singleton helper used for heading text, int/boolean conversion and finishing with a result;
     * it must be set before manageDynamicHeading runs.
     */
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private SectionItemInspectionItemAdapter mAdapter;
    private SectionItemInspectionItemAdapter.InspectionItemListener itemListener;
    private Inspection_Templates inspectionTemplates;
    private Template_Section templateSection;
    private Section_Media sectionMedia;
    /**
     * Media handed to every comment screen. It starts empty, is rebuilt from sectionMedia when
     * that extra is present, and is replaced by the "MediaDetails" extra, which getDataFromIntent
     * reads later, so that extra wins when both are sent.
     */
    private ArrayList<MediaModel> mediaModelList;
    /**
     * Master list from the last successful load, holding item cells and other cell types; adapter
     * positions and currentIndex values refer to it.
     */
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * Visible subset given to the adapter; it is only reassigned when the master list is
     * non-empty, so otherwise it keeps its previous value.
     */
    private List<SectionItemViewModel> filteredSectionItemsList;
    private List<Item_Comment> itemCommentList;
    /**
     * Template items of the section; their item_type_id decides whether the limitation and
     * important-information options exist.
     */
    private List<Template_Section_Item> templateSectionItemList;
    /**
     * isRefresh becomes true after any saved status change or added item and turns a back press
     * into a result; isPhotoStorageChooseComment routes a picked comment to the media editor
     * instead of a direct insert.
     */
    private boolean isRefresh, isPhotoStorageChooseComment;
    /**
     * Passed through unchanged to every screen this activity opens.
     */
    private EnumConstant.SectionMediaStorageClickEventEnum sectionMediaStorageClickEventEnum;

    //on create of activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_section_item);
        // Views must be bound before init, because manageDynamicHeading writes to them.
        ButterKnife.bind(this);
        init();
    }

    //region Initialization

    //method to initialize the activity
    public void init() {
        // Assigned first since the heading and later steps use it.
        dataTypeUtil = DataTypeUtil.getInstance();

        //Set Dynamic heading
        manageDynamicHeading();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // The adapter receives this reference and sends item events back through the
        // InspectionItemListener methods below.
        itemListener = this; //this  → tells the adapter *where to send events* (to this Activity).
        databaseManager = new DatabaseManager(this);   // create one manager and reuse it across DB ops in this screen
        mediaModelList = new ArrayList<>();

        //get data from intent
        getDataFromIntent();
    }

    //method to set dynamic heading
    private void manageDynamicHeading() {
        // Title takes the section and item heading words from the template wording, so the text
        // follows the template rather than fixed strings.
        toolbar.setTitle(getString(R.string.title_add_section_item,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section),
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item)));

        tvSelectExistingComment.setText(getString(R.string.text_select_existing_added_comment,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));

        // Placeholder text in the dropdown field until a comment is picked.
        etSelectComment.setText(getString(R.string.text_select_dynamic_name,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
    }

    //method to get data from intent
    private void getDataFromIntent() {
        // With no extras every field stays null or false, and the DB load still runs with a null
        // section.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //get inspection template
            if (bundle.containsKey("inspection_template"))
                inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");

            //get template section from intent
            if (bundle.containsKey("templateSection"))
                templateSection = (Template_Section) bundle.getSerializable("templateSection");

            //get media section dtls
            if (bundle.containsKey("SectionMediaDetails")) {
                // The media list is built as soon as this extra is read, before any later extra is
                // looked at.
                sectionMedia = (Section_Media) bundle.getSerializable("SectionMediaDetails");
                //prepare media list
                prepareMediaList();
            }

            //get media details from intent
            if (bundle.containsKey("MediaDetails"))
                mediaModelList = (ArrayList<MediaModel>) bundle.getSerializable("MediaDetails");

            //check if available
            if (bundle.containsKey("isPhotoStorageChooseComment"))
                isPhotoStorageChooseComment = bundle.getBoolean("isPhotoStorageChooseComment");

            //get click event enum from intent
            if (bundle.containsKey("sectionMediaStorageClickEventEnum"))
                sectionMediaStorageClickEventEnum = (EnumConstant.SectionMediaStorageClickEventEnum) bundle.getSerializable("sectionMediaStorageClickEventEnum");
        }

        //method to get all section items from DB
        getAllSectionItemCommentFromDB();
    }

    //method to get all section items from DB
    private void getAllSectionItemCommentFromDB() {
        // run the DB fetch off the main thread; callbacks will deliver results back to the UI
        GetAllSectionItemCommentTask getAllSectionItemCommentTask = new GetAllSectionItemCommentTask(this,
                templateSection, databaseManager, new GetAllSectionItemCommentTask.AsyncResponseInterface() {
            // Stores all three lists before using them, then builds the dropdown and refreshes the
            // adapter; since each reload lands here, the dropdown is rebuilt every time.
            @Override
            public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList, List<Item_Comment> itemComments, List<Template_Section_Item> template_section_itemList) {
                //assign variable of main section item list
                mainSectionItemsList = sectionItemViewModelList;
                //assign variable of item comment list
                itemCommentList = itemComments;
                //template section item list
                templateSectionItemList = template_section_itemList;

                //set item comment dropdown
                setItemCommentDropDown();

                //method to filter list and refresh adapter
                filterListAndRefreshAdapter();
            }

            // The lists keep their earlier values, so the adapter is refreshed with whatever the
            // last successful load gave.
            @Override
            public void onFailed() {
                //method to filter list and refresh adapter
                filterListAndRefreshAdapter();
            }
        });
        // Results arrive only through the callbacks, so nothing after this call may rely on the
        // lists being filled.
        getAllSectionItemCommentTask.execute();
    }

    // method to set item comment drop down
    private void setItemCommentDropDown() {
        // No dropdown is built when the section has no comments; the field just keeps its
        // placeholder.
        if (itemCommentList != null && !itemCommentList.isEmpty()) {
            DropdownListUtil dropdownListUtil = new DropdownListUtil(AddSectionItemActivity.this,
                    etSelectComment, itemCommentList, new DropdownListUtil.OnItemClicked() {
                @Override
                public void OnItemSelected(int position) {
                    // The dropdown reports the index of the chosen row in itemCommentList.
                    Item_Comment itemAddComment = itemCommentList.get(position);
                    if (itemAddComment != null) {
                        //set text of selected item
                        etSelectComment.setText(itemAddComment.toString());

                        // if photo storage allows comment selection, open the editor; else insert directly
                        if (isPhotoStorageChooseComment) {
                            // Editor route: the media and the chosen comment go to the media
                            // editor, and its OK result comes back under
                            // HI_REQUEST_CODE_MEDIA_PREVIEW.
                            Intent intent = new Intent(AddSectionItemActivity.this, EditSectionMediaActivity.class);
                            intent.putExtra("MediaDetails", mediaModelList);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("itemAddComment", itemAddComment);
                            intent.putExtra("inspection_template", inspectionTemplates);
                            intent.putExtra("isPhotoStorageChooseComment", isPhotoStorageChooseComment);
                            intent.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
                            intent.putExtra("photoStorageUsedSelectedMedia", false);
                            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                        } else {
                            // Direct route: the media is attached to the comment without opening
                            // another screen.
                            insertSectionMediaToItemCommentOffline(itemAddComment);
                        }
                    }
                }
            });
            // The dropdown is built and shown as soon as the comments have loaded.
            dropdownListUtil.showDropDown(false);
        }
    }

    //insert section media to item comment offline
    private void insertSectionMediaToItemCommentOffline(Item_Comment itemAddComment) {
        // Saves every entry of mediaModelList against the picked comment; on success the created
        // media rows go back to the caller and this screen closes.
        AddCommentMediaFromSectionStorageTask addCommentMediaFromSectionStorageTask = new AddCommentMediaFromSectionStorageTask(AddSectionItemActivity.this,
                templateSection, itemAddComment, null, mediaModelList, databaseManager, new AddCommentMediaFromSectionStorageTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<Item_Comment_Media> reportDetailModel) {
                // return the inserted media as result to caller
                Intent intent = new Intent();
                // putExtra needs a Serializable, so the list is cast; the list object the task
                // returns must be serializable at runtime.
                intent.putExtra("item_comment_media", (Serializable) reportDetailModel);
                setResult(RESULT_OK, intent);
                finish();
            }

            // On failure nothing is returned and the screen stays open.
            @Override
            public void onFailed() {

            }
        });
        addCommentMediaFromSectionStorageTask.execute();
    }

    //method to filter list and refresh adapter
    private void filterListAndRefreshAdapter() {
        //method to filter item list
        filterInspectionItemList();

        //set adapter
        setAdapter();
    }

    //method to filter inspection item list
    private void filterInspectionItemList() {
        // Cells whose isVisible is false, such as excluded items, are left out of what the adapter
        // shows.
        if (mainSectionItemsList != null && !mainSectionItemsList.isEmpty()) {
            //filter section item view model by isVisible
            filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList)
                    .filter(SectionItemViewModel::isVisible)
                    .collect(Collectors.toList());
        }
    }

    //method to set adapter
    public void setAdapter() {

        // The adapter is built only once, so the limitation and important-information flags
        // reflect the templateSectionItemList present at that first call.
        if (mAdapter == null) { //if adapter is null then initialize once adapter is available then refresh adapter
            mAdapter = new SectionItemInspectionItemAdapter(this,
                    itemListener, rvSectionItem,
                    false, isLimitationAvailable(), isImportantInformationAvailable(), false,
                    databaseManager);
        }

        // Configured once; nested scrolling is off so the list scrolls with its parent layout.
        if (rvSectionItem.getAdapter() == null) {
            rvSectionItem.setHasFixedSize(false);
            rvSectionItem.setLayoutManager(new LinearLayoutManager(this));
            rvSectionItem.setAdapter(mAdapter);
            rvSectionItem.setFocusable(false);
            rvSectionItem.setNestedScrollingEnabled(false);
        }
        // Each refresh hands the adapter the current visible list plus the template and section
        // context.
        mAdapter.doRefresh(filteredSectionItemsList, inspectionTemplates, templateSection);
    }

    // check if limitation tab is available
    private boolean isLimitationAvailable() {
        // True as soon as one template item has the limitation type id; false for a null or empty
        // list.
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            for (Template_Section_Item item : templateSectionItemList) {
                if (item.getItem_type_id().longValue() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId())
                    return true;
            }
        }
        return false;
    }

    //check if important information tab is available
    private boolean isImportantInformationAvailable() {
        // Same check as isLimitationAvailable, but for the important-information type id.
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            for (Template_Section_Item item : templateSectionItemList) {
                if (item.getItem_type_id().longValue() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())
                    return true;
            }
        }
        return false;
    }

    // get section media details and prepare media list
    private void prepareMediaList() {
        // Always starts a fresh list, so at most one entry is built here from sectionMedia.
        mediaModelList = new ArrayList<>();
        if (sectionMedia != null) {
            MediaModel mediaModel = new MediaModel();
            mediaModel.setMediaType(sectionMedia.getMedia_type());
            mediaModel.setLabel(sectionMedia.getLabel());
            mediaModel.setLocation(sectionMedia.getLocation());

            //check is uploaded
            if (dataTypeUtil.intToBoolean(sectionMedia.getUpload_required())) {

                String strURL;
                try {
                    if (sectionMedia.getMedia_type().intValue() == EnumConstant.MediaTypeEnum.video.getId()) {
                        strURL = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/" +
                                "Video_" + System.currentTimeMillis() + ".mp4";
                    } else {
                        strURL = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/" +
                                "Image_" + System.currentTimeMillis() + ".jpg";
                    }

                    FileUtils.copyFile(sectionMedia.getMedia_url(), strURL);
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the copy fails, the original local path is used instead, so the media
                    // still points at a file.
                    strURL = sectionMedia.getMedia_url();
                }

                // The copied file acts as both media and thumbnail, since a local file needs no
                // separate thumbnail.
                mediaModel.setMedia_url(strURL);
                mediaModel.setMedia_thumbnail_url(strURL);
                mediaModel.setIsUploaded(false);
            } else {
                // Already uploaded media keeps its stored URL and thumbnail and is marked
                // uploaded.
                mediaModel.setMedia_url(sectionMedia.getMedia_url());
                mediaModel.setMedia_thumbnail_url(sectionMedia.getMedia_thumbnail_url());
                mediaModel.setIsUploaded(true);
            }
            //set section media
            mediaModel.setSectionMedia(sectionMedia);
            mediaModelList.add(mediaModel);
        }
    }

    //endregion

    //region Option Menu To Set Actions On Toolbar

    //handle click action of option menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the system back key.
        if (item.getItemId() == android.R.id.home) { //if action bar's home button click then back press and finish current activity
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //register back press pressed event
    @Override
    public void onBackPressed() {
        // After any change, leaving returns a result through dataTypeUtil so the caller can
        // reload; otherwise it is a plain back.
        if (isRefresh)
            dataTypeUtil.setIntentForResult(this);
        else
            super.onBackPressed();
    }

    //on activity result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new item was added on the dialog screen, so the lists are reloaded and a later back
        // press returns a result.
        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM && resultCode == RESULT_OK) { //refresh activity after add new existing section item
            isRefresh = true;
            //get all section items from DB
            getAllSectionItemCommentFromDB();
        }else  if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT && resultCode == RESULT_OK) {  //comment added or chosen for section item, return result
            // A comment was added or chosen in the comment flow, so this screen closes at once
            // with a result.
            dataTypeUtil.setIntentForResult(this);
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_NOT_INSPECTED) { //limitation comment added, return result
            // Limitation comment flow finished; this screen closes with a result.
            dataTypeUtil.setIntentForResult(this);
        }else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_IMPORTANT_INFO_COMMENT) { //important information comment added, return result
            // Important-information comment flow finished; this screen closes with a result.
            dataTypeUtil.setIntentForResult(this);
        }
        // Checked separately from the chain above; an OK from the media editor also closes this
        // screen with a result.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) { //section media edited with selected comment, return result
            dataTypeUtil.setIntentForResult(this);
        }
    }

    //endregion

    //region SectionItemInspectionItemAdapter Interface
    //on add inspection item click.
    @Override
    public void onAddInspectionItem(int sectionItemPosition, int sectionItemOptionIdEnum) {
        //if sectionItemList available in adapter list then redirect to add new inspection model for inspection item list
        if (checkForInspectionItemAvailability()) {   //check if section item list is available

            //redirect
            Intent intent = new Intent(AddSectionItemActivity.this, AddInspectionItemDialogActivity.class);
            // Posted sticky so the dialog activity can read it after it starts; it carries the
            // full master list, not only the visible cells.
            EventBus.getDefault().postSticky(new SectionItemEvent(null, mainSectionItemsList,
                    templateSection, inspectionTemplates));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM);
        } else { //show toast
            // Message text uses the template's own word for inspection item, lower-cased.
            DataTypeUtil.getInstance().showToast(AddSectionItemActivity.this,
                    getString(R.string.text_no_data_available,
                            dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
        }
    }

    //global section item status change
    @Override
    public void onGlobalSelectionSectionItemStatusChange(boolean isUnselected, boolean isChecked,
                                                         int sectionItemPosition, int sectionItemStatusPosition) {
        //filters section items → keeps only inspectionItems that are visible
        List<SectionItemViewModel> visibleList = StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList
                        && model.isVisible())
                .collect(Collectors.toList());
        // The same status column is applied to every visible item cell, so
        // sectionItemStatusPosition must be a valid index in each item's status list, and each
        // list must follow the same column order.
        if (visibleList != null && !visibleList.isEmpty()) {
            // Loop through visible items and update status for each as needed
            for (SectionItemViewModel sectionItemViewModel : visibleList) {
                if (sectionItemViewModel != null) {
                    // The cast holds because the stream kept only sectionItemList cells.
                    SectionItemInspectionItemViewModel inspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                    //is there any defect set ?
                    boolean isDefectSet = false;
                    // When the global toggle is being unselected, items that already have any
                    // status set are skipped, so they keep their own choices.
                    if (isUnselected) {
                        isDefectSet = StreamSupport.stream(inspectionItemViewModel.getSection_item_statuses())
                                .filter(status -> status.getIs_set() == 1).findFirst().isPresent();
                    }
                    // If isUnselected is false, isDefectSet stays false and every automatically
                    // added item takes part.
                    boolean isValid = !isDefectSet;

                    //Ensure that item has been automatically added. Only automatically added item status should be updated.
                    if (inspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1 && isValid) {
                        // Only automatically added items reach here; items the user changed by
                        // hand are left alone.
                        Section_Item_Status selectedSectionItemStatus = inspectionItemViewModel.getSection_item_statuses().get(sectionItemStatusPosition);

                        //is_main_column logic
                        if (dataTypeUtil.intToBoolean(selectedSectionItemStatus.getIs_main_column())) {

                            // A main column acts like a radio choice: it gets the new value and
                            // every other status is reset by the rules below.
                            for (Section_Item_Status status : inspectionItemViewModel.getSection_item_statuses()) {
                                if (status.equals(selectedSectionItemStatus)) {
                                    //Set is_set value of current main column.
                                    status.setIs_set(dataTypeUtil.booleanToInt(isChecked));
                                    status.setIs_modified(1);
                                } else {
                                    // The associated columns of the selected main column decide
                                    // which other statuses follow it.
                                    String associate_column = selectedSectionItemStatus.getAssociate_column();
                                    if (associate_column != null && !associate_column.isEmpty()) {
                                        // The list is split on commas with any spaces around them,
                                        // e.g. "D , M" gives ["D","M"].
                                        ArrayList<String> associate_column_Array = new ArrayList<>(Arrays.asList(associate_column.split("\\s*,\\s*")));

                                        // Example: with associated columns "D,M", a status with
                                        // abbreviation M takes the same value as the main column,
                                        // while one with abbreviation R is cleared to 0; both are
                                        // marked modified.
                                        if (associate_column_Array.contains(status.getColumn_abbreviation())) {
                                            //Set is_set value of current associated column only for main column.
                                            status.setIs_set(dataTypeUtil.booleanToInt(isChecked));
                                        } else {
                                            status.setIs_set(0);
                                        }
                                        status.setIs_modified(1);
                                    } else {
                                        // With no associated columns, other statuses are cleared
                                        // only when the selected column is not multi-select; in a
                                        // multi-select column they keep their value.
                                        if (!dataTypeUtil.intToBoolean(selectedSectionItemStatus.getIs_multi_select())) {
                                            //Clear status.
                                            status.setIs_set(0);
                                            status.setIs_modified(1);
                                        }
                                    }
                                }
                            }

                        } else {
                            //Set is_set value of selected column.
                            selectedSectionItemStatus.setIs_set(dataTypeUtil.booleanToInt(isChecked));
                            // A non-main column toggles just itself and leaves the rest as they
                            // are.
                            selectedSectionItemStatus.setIs_modified(1);
                        }

                        //save section item status in db offline.
                        databaseManager.updateSectionItemStatusOffline(inspectionItemViewModel.getSection_item_statuses());
                        // Any saved change makes back return a result to the caller.
                        isRefresh = true;

                        //manage on click
                        manageSectionItemStatusClick(isChecked, inspectionItemViewModel, sectionItemStatusPosition);
                    }
                }
            }
            //filter list and refresh adapter
            filterListAndRefreshAdapter();
        }
    }

    //on section item status change
    @Override
    public void onSectionItemStatusChange(boolean isChecked, int sectionItemPosition, int sectionItemStatusPosition) {
        // The item's whole status list is saved as it stands before the checked status is
        // examined.
        isRefresh = true;
        SectionItemInspectionItemViewModel inspectionItemViewModel =
                (SectionItemInspectionItemViewModel) mainSectionItemsList.get(sectionItemPosition);

        //save section item status in db offline.
        databaseManager.updateSectionItemStatusOffline(inspectionItemViewModel.getSection_item_statuses());

        // This status decides whether the item is excluded or needs a comment.
        Section_Item_Status selectedSectionItemStatus = inspectionItemViewModel.getSection_item_statuses().get(sectionItemStatusPosition);

        // Only a checked status on an automatically added item can exclude it or send the user to
        // pick a comment.
        if (isChecked && inspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
            // An exclude-type status hides the item and clears its automatically-added flag, so
            // later global changes skip it.
            if (selectedSectionItemStatus.getIs_exclude_type_status() == 1) {
                //exclude item
                inspectionItemViewModel.setVisible(false);
                inspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                inspectionItemViewModel.getSectionItem().setIs_modified(1);
                // The item row is saved at once, before the shared exclusion step runs.
                databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);

                //exclude inspection item
                excludeInspectionItem(inspectionItemViewModel);

                //manage associated material category
                manageAssociatedMaterialCategory(inspectionItemViewModel);
            } else if (selectedSectionItemStatus.getIs_required_comment() == 1
                    && selectedSectionItemStatus.getIs_defect_type_status() == 1) {
                //defect status requires a comment, open choose comment screen
                manageRedirection(ChooseCommentWithMediaActivity.class, inspectionItemViewModel.getSectionItem(), false);
            }
        }

        //filter list and refresh adapter
        filterListAndRefreshAdapter();
    }

    //manage section item status on click
    private void manageSectionItemStatusClick(boolean isChecked,
                                              SectionItemInspectionItemViewModel inspectionItemViewModel, int sectionItemStatusPosition) {
        // Same exclusion rule as in onSectionItemStatusChange, used by the global change after its
        // statuses are saved.
        Section_Item_Status selectedSectionItemStatus = inspectionItemViewModel.getSection_item_statuses().get(sectionItemStatusPosition);

        //exclude item
        if (isChecked
                && inspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1
                && selectedSectionItemStatus.getIs_exclude_type_status() == 1) {

            // Hidden in the model first, so the refilter and the visibility check in
            // excludeInspectionItem see it as gone.
            inspectionItemViewModel.setVisible(false);
            inspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
            inspectionItemViewModel.getSectionItem().setIs_modified(1);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);

            //exclude inspection item
            excludeInspectionItem(inspectionItemViewModel);

            //manage associated material category
            manageAssociatedMaterialCategory(inspectionItemViewModel);

        }

    }

    // method to manage redirection
    private void manageRedirection(Class activityClass, Template_Section_Item sectionItem, boolean isFavourite) {
        // Every comment screen gets the same extras: the item, the section and template context,
        // the media list and the photo-storage routing values. New comments go in as not edited
        // and with no existing comment.
        Intent addCommentIntent = new Intent(AddSectionItemActivity.this, activityClass);
        addCommentIntent.putExtra("templateIdOrSectionItemId", sectionItem.getTemplate_section_item_id());
        addCommentIntent.putExtra("sectionItem", sectionItem);
        addCommentIntent.putExtra("templateSection", templateSection);
        // Needs inspectionTemplates to be set, since its id is read here.
        addCommentIntent.putExtra("inspection_template_id", inspectionTemplates.getInspection_template_id());
        addCommentIntent.putExtra("inspection_template", inspectionTemplates);
        addCommentIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        addCommentIntent.putExtra("isEdit", false);
        // Casting null to Item_Comment picks the Serializable overload of putExtra.
        addCommentIntent.putExtra("itemComment", (Item_Comment) null);
        addCommentIntent.putExtra("parent_id", sectionItem.getParent_template_section_item_id());
        addCommentIntent.putExtra("MediaDetails", mediaModelList);
        addCommentIntent.putExtra("isMediaIconsAllowed", false);
        addCommentIntent.putExtra("IsFromSectionMediaUseItFlow", true);
        addCommentIntent.putExtra("is_favorite", isFavourite);
        addCommentIntent.putExtra("isPhotoStorageChooseComment", isPhotoStorageChooseComment);
        addCommentIntent.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
        // Its OK result comes back under HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT, which closes this
        // screen with a result.
        startActivityForResult(addCommentIntent, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
    }

    //check inspection item availability
    private boolean checkForInspectionItemAvailability() {
        // True when the master list holds at least one item cell, whatever its visibility.
        return StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst()
                .isPresent();
    }

    //manage associated material category
    private void manageAssociatedMaterialCategory(SectionItemInspectionItemViewModel inspectionItemViewModel) {
        // Called with a one-element list holding the excluded item's id, along with the current
        // section and template.
        databaseManager.manageAssociatedMaterialCategory(Collections.singletonList(inspectionItemViewModel.getSectionItem().getId()),
                templateSection, inspectionTemplates, true);
    }

    //exclude section item service to enable exclude on section item status feature.
    private void excludeInspectionItem(SectionItemInspectionItemViewModel inspectionItemViewModel) {
        //Get all inspection items.
        List<SectionItemViewModel> inspectionItemViewModelsList = StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());

        // A local list, separate from the field of the same name, holding the entity of each item
        // cell in list order.
        List<Template_Section_Item> templateSectionItemList = new ArrayList<>();

        //Get list of section item entities.
        for (SectionItemViewModel model : inspectionItemViewModelsList)
            templateSectionItemList.add(((SectionItemInspectionItemViewModel) model).getSectionItem());

        //Set value of updated section item.
        List<Template_Section_Item> updatedSectionItemList = databaseManager.updateTemplateSectionItemOffline(templateSectionItemList);

        // The updated entities are copied back by position, so the update must return them in the
        // same order and count as passed in.
        int i = 0;
        // After this loop, the cell just before the first item cell (currentIndex minus one) is
        // made visible only when no item stays visible; the lists are then reloaded from the DB.
        for (SectionItemViewModel model : inspectionItemViewModelsList) {
            //Set section item.
            ((SectionItemInspectionItemViewModel) model).setSectionItem(updatedSectionItemList.get(i));
            i++;
        }

        // variable to check whether any item is still visible.
        Optional<SectionItemViewModel> optionalSectionInspectionItemViewModel = StreamSupport.stream(inspectionItemViewModelsList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst();

        //Set is visible value of main section.
        mainSectionItemsList.get(inspectionItemViewModelsList.get(0).getCurrentIndex() - 1).
                setVisible(!optionalSectionInspectionItemViewModel.isPresent());

        //refresh section items
        getAllSectionItemCommentFromDB();
    }

    //on limitation click
    @Override
    public void onLimitationClick(int sectionItemPosition, int sectionItemOptionIdEnum, SectionItemInspectionItemViewModel sectionInspectionItemViewModel) {
        //Get limitation for current template.
        List<Template_Section_Item> limitationTabtemplateSectionItemList = getLimitationTab();

        //redirect to quick comment screen.
        if (!limitationTabtemplateSectionItemList.isEmpty()) {
            // Opens quick comments for the limitation items of this section only; it does nothing
            // when the template has none, and returns under HI_REQUEST_CODE_NOT_INSPECTED.
            Intent quickCommentIntent = new Intent(AddSectionItemActivity.this, QuickCommentsActivity.class);
            // The section is wrapped in a one-element list because the screen takes a list of
            // sections.
            quickCommentIntent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            quickCommentIntent.putExtra("inspection_template", inspectionTemplates);
            quickCommentIntent.putExtra("TemplateSectionItemList", (Serializable) limitationTabtemplateSectionItemList);
            quickCommentIntent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
            quickCommentIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            quickCommentIntent.putExtra("CurrentSectionItem", sectionInspectionItemViewModel.getSectionItem());
            quickCommentIntent.putExtra("MediaDetails", mediaModelList);
            quickCommentIntent.putExtra("isMediaIconsAllowed", false);
            quickCommentIntent.putExtra("isFromInspectionItemAssociation", true);
            quickCommentIntent.putExtra("IsFromSectionMediaUseItFlow", true);
            quickCommentIntent.putExtra("templateSection", templateSection);
            quickCommentIntent.putExtra("isPhotoStorageChooseComment", isPhotoStorageChooseComment);
            quickCommentIntent.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
            startActivityForResult(quickCommentIntent, AppConstant.HI_REQUEST_CODE_NOT_INSPECTED);
        }
    }

    //on important information click
    @Override
    public void onImportantInfoClick(int sectionItemPosition, int sectionItemOptionIdEnum, SectionItemInspectionItemViewModel sectionInspectionItemViewModel) {
        //Get important information for current template.
        List<Template_Section_Item> importantInformationTabtemplateSectionItemList = getImportantInformationTab();

        //redirect to quick comment screen.
        if (!importantInformationTabtemplateSectionItemList.isEmpty()) {
            // Same launch as the limitation flow but with the important-information items and
            // option, returning under HI_REQUEST_CODE_IMPORTANT_INFO_COMMENT.
            Intent quickCommentIntent = new Intent(AddSectionItemActivity.this, QuickCommentsActivity.class);
            quickCommentIntent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            quickCommentIntent.putExtra("inspection_template", inspectionTemplates);
            quickCommentIntent.putExtra("TemplateSectionItemList", (Serializable) importantInformationTabtemplateSectionItemList);
            quickCommentIntent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.ImportantInformation);
            quickCommentIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            quickCommentIntent.putExtra("CurrentSectionItem", sectionInspectionItemViewModel.getSectionItem());
            quickCommentIntent.putExtra("MediaDetails", mediaModelList);
            quickCommentIntent.putExtra("isMediaIconsAllowed", false);
            quickCommentIntent.putExtra("isFromInspectionItemAssociation", true);
            quickCommentIntent.putExtra("IsFromSectionMediaUseItFlow", true);
            quickCommentIntent.putExtra("templateSection", templateSection);
            quickCommentIntent.putExtra("isPhotoStorageChooseComment", isPhotoStorageChooseComment);
            quickCommentIntent.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
            startActivityForResult(quickCommentIntent, AppConstant.HI_REQUEST_CODE_IMPORTANT_INFO_COMMENT);
        }
    }

    //get limitation tab
    private List<Template_Section_Item> getLimitationTab() {
        // Starts empty so a missing or empty template list yields no limitation items, and the
        // caller then skips the redirect.
        List<Template_Section_Item> limitationTabEntityList = new ArrayList<>();

        //Get list of section item entities.
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty())
            limitationTabEntityList = StreamSupport.stream(templateSectionItemList).filter(templateSectionItem ->
                    templateSectionItem.getItem_type_id().longValue() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId())
                    .collect(Collectors.toList());

        return limitationTabEntityList;
    }

    //get important information tab
    private List<Template_Section_Item> getImportantInformationTab() {
        // Same filtering as getLimitationTab, but for the important-information type id.
        List<Template_Section_Item> importantInformationTabEntityList = new ArrayList<>();

        //Get list of section item entities.
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty())
            importantInformationTabEntityList = StreamSupport.stream(templateSectionItemList).filter(templateSectionItem ->
                    templateSectionItem.getItem_type_id().longValue() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())
                    .collect(Collectors.toList());

        return importantInformationTabEntityList;
    }


    //on add new section item comment
    @Override
    public void onAddNewCommentClick(int sectionItemPosition, int sectionItemOptionIdEnum, SectionItemInspectionItemViewModel sectionInspectionItemViewModel) {
        //select defect type status
        selectDefectTypeStatus(sectionItemPosition);

        // open Add New Comment screen
        manageRedirection(AddCommentDialogActivity.class, sectionInspectionItemViewModel.getSectionItem(), false);
    }

    //on add existing section item comment
    @Override
    public void onChooseCommentClick(int sectionItemPosition, int sectionItemOptionIdEnum, SectionItemInspectionItemViewModel sectionInspectionItemViewModel) {
        //select defect type status
        selectDefectTypeStatus(sectionItemPosition);

        // open Choose Comment screen
        manageRedirection(ChooseCommentWithMediaActivity.class, sectionInspectionItemViewModel.getSectionItem(), false);
    }

    //on select favorite section item comment
    @Override
    public void onFavouriteCommentClick(int sectionItemPosition, int sectionItemOptionIdEnum, SectionItemInspectionItemViewModel sectionInspectionItemViewModel) {
        //select defect type status
        selectDefectTypeStatus(sectionItemPosition);

        // open Choose Comment screen with favourites
        manageRedirection(ChooseCommentWithMediaActivity.class, sectionInspectionItemViewModel.getSectionItem(), true);
    }

    //select defect type status
    private void selectDefectTypeStatus(int sectionItemPosition) {
        // Runs before a comment screen opens: if the item has no status set yet, its defect main
        // columns are turned on so the comment goes with a defect state.
        SectionItemInspectionItemViewModel inspectionItemViewModel =
                (SectionItemInspectionItemViewModel) mainSectionItemsList.get(sectionItemPosition);

        // check whether any status is already set
        boolean isDefectSet = StreamSupport.stream(inspectionItemViewModel.getSection_item_statuses())
                .filter(status -> status.getIs_set() == 1).findFirst().isPresent();

        // An item that already has any status set keeps it unchanged, and nothing is saved or
        // refreshed.
        if (!isDefectSet) {
            //Get all defect type statuses before
            List<Section_Item_Status> defectSectionItemStatusList = StreamSupport.stream(inspectionItemViewModel.getSection_item_statuses())
                    .filter(status -> status.getIs_defect_type_status() == 1 && status.getIs_main_column() == 1)
                    .collect(Collectors.toList());

            //Set defect type status
            if (defectSectionItemStatusList != null && !defectSectionItemStatusList.isEmpty()) {
                // Every defect main column is applied in turn. With two such columns A and B that
                // are not multi-select, A's pass sets A and clears B, then B's pass sets B and
                // clears A, so only B stays set.
                for (Section_Item_Status selectedSectionItemStatus : defectSectionItemStatusList) {

                    //is_main_column logic
                    for (Section_Item_Status status : inspectionItemViewModel.getSection_item_statuses()) {
                        if (status.equals(selectedSectionItemStatus)) {
                            //Set is_set value of current main column.
                            status.setIs_set(1);
                            status.setIs_modified(1);

                        } else {
                            String associate_column = selectedSectionItemStatus.getAssociate_column();
                            if (associate_column != null && !associate_column.isEmpty()) {
                                // The associated list is split the same way as in the global
                                // handler, on commas with surrounding spaces.
                                ArrayList<String> associate_column_Array = new ArrayList<>(Arrays.asList(associate_column.split("\\s*,\\s*")));

                                if (associate_column_Array.contains(status.getColumn_abbreviation())) {
                                    //Set is_set value of current associated column only for main column.
                                    status.setIs_set(1);

                                    status.setIs_modified(1);
                                } else {
                                    // Unlike the global handler, a status outside the associated
                                    // list is cleared here only when the selected column is not
                                    // multi-select.
                                    if (!DataTypeUtil.getInstance().intToBoolean(selectedSectionItemStatus.getIs_multi_select())) {
                                        //Clear status.
                                        status.setIs_set(0);

                                        status.setIs_modified(1);
                                    }
                                }
                            } else {
                                // With no associated columns, other statuses are cleared only for
                                // a single-select column.
                                if (!DataTypeUtil.getInstance().intToBoolean(selectedSectionItemStatus.getIs_multi_select())) {
                                    //Clear status.
                                    status.setIs_set(0);
                                    status.setIs_modified(1);
                                }
                            }
                        }
                    }
                }
            }

            //save section item status in db offline.
            databaseManager.updateSectionItemStatusOffline(inspectionItemViewModel.getSection_item_statuses());

            //filter list and refresh adapter
            filterListAndRefreshAdapter();
        }
    }
    //endregion

    //region Result

    // method to set intent for result
    public void setIntentForResult(List<Item_Comment> itemCommentList) {
        // Returns the given comments under "itemComment" with RESULT_OK and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("itemComment", (Serializable) itemCommentList);
        setResult(RESULT_OK, intent);
        finish();
    }

    //endregion
}
