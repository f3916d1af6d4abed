/*
 * Shows the appliances recorded for one inspection section item and lets the user add, edit and
 * delete them and attach, view or remove their media. An asynchronous task loads the appliances
 * from the database, and its callback stores them in applianceList. Adapter callbacks, the skip
 * flow and the activity-result handling all read and change that shared list, and each change ends
 * with setAdapter. When created for an incomplete section item, the first load looks for an
 * appliance missing a model or serial number, scrolls to it and opens an overlay. Confirming the
 * overlay marks that field skipped and repeats the search. Media goes from the picker to an editor
 * or preview screen and back, and is then saved against the appliance whose add-media button was
 * tapped.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetAppliancesTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.comments.EditDeleteMenuManager;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.UnanswerOverlayActivity;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment acts as its own adapter listener, so every row action (menu, media tap, media
 * delete, add media) arrives here with adapter positions. Those positions are used directly as
 * indexes into applianceList.
 */
public class ApplianceFragment extends Fragment implements ApplianceAdapter.ApplianceListener {
    @BindView(R.id.rl_appliance)
    RelativeLayout rlAppliance;
    @BindView(R.id.rv_appliance)
    RecyclerView rvAppliance;
    @BindView(R.id.tv_no_appliance)
    AppCompatTextView tvNoAppliance;
    @BindView(R.id.btn_add_appliance)
    AppCompatButton btn_add_appliance;
    private Context mContext;
    private ApplianceAdapter applianceAdapter;
    /**
     * Each pair holds an appliance and its media list, in adapter order. The list is replaced on
     * every load and becomes an empty list instead of null once setAdapter runs.
     */
    private List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> applianceList;
    private ApplianceAdapter.ApplianceListener listener;
    private SectionItemPagerModel mData;
    private Template_Section_Item sectionItem;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private ProgressUtil progressUtil;
    private KProgressHUD dialog;
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Pixel height of the overlay (155 dp). It is compared with the container height to decide
     * whether the overlay arrow points upward.
     */
    private int overlayHeight;
    /**
     * Records which field the last search found missing: true for the model number, false for the
     * serial number. updateIsSkipped reads it to decide which skip flag to set.
     */
    private boolean isModelNumberUnanswered;
    /**
     * Set by newUnanswered and read by updateIsSkipped, so a skip applies to the row the overlay
     * was shown for.
     */
    private int unansweredItemPosition;
    /**
     * Remembers which appliance asked for media, because the picker and editor round trip returns
     * through onActivityResult without a position.
     */
    int adapterPositionForAddMedia;

    /**
     * Kept as fields so the media-option lambda in setMediaPickerDialog can assign them.
     */
    private MediaOptions.Builder builder;
    private MediaOptions options;
    /**
     * Cleared after the first load, so reloads after add, edit or media changes do not rerun the
     * unanswered search.
     */
    private boolean isSectionItemIncomplete;

    public ApplianceFragment() {
        // Required empty public constructor
    }

    /*
     * @return A new instance of fragment ApplianceFragment.
     */
    public static ApplianceFragment newInstance(EnumConstant.SectionItemOptionIdEnum dashboardTabType, SectionItemPagerModel mData, int index, boolean isSectionItemIncomplete) {
        // onCreate reads only the "data" and "isSectionItemIncomplete" arguments back.
        ApplianceFragment fragment = new ApplianceFragment();
        Bundle args = new Bundle();
        args.putSerializable("DashboardTabType", dashboardTabType);
        args.putSerializable("data", mData);
        args.putSerializable("index", index);
        args.putSerializable("isSectionItemIncomplete", isSectionItemIncomplete);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cleared again in onDetach, so code running after detach may see a null context.
        // isSectionItemUnanswered checks for this.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mData = (SectionItemPagerModel) getArguments().getSerializable("data");
            // The boolean is unboxed directly. This works because newInstance always stores the
            // key.
            isSectionItemIncomplete = (boolean) getArguments().getSerializable("isSectionItemIncomplete");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appliance_fragment, container, false);
        // Binding must happen before init, which reads btn_add_appliance and, through the load
        // callback, rvAppliance and tvNoAppliance.
        ButterKnife.bind(this, view);

        // init starts the asynchronous load. overlayHeight is set right after, but it is only read
        // later, after the delayed scroll.
        init();

        getOverlayLayoutHeight();

        return view;
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);

        listener = ApplianceFragment.this;

        databaseManager = DatabaseManager.getInstance(mContext);

        boolean isReportFinished = SharedPreference.getInstance().getBooleanInPref("reportStatus");
        // Passes whether the report is still open, so the add button's look follows the stored
        // "reportStatus" flag.
        DataTypeUtil.getInstance().manageViewAlpha(btn_add_appliance, !isReportFinished);

        getAppliancesData();

        // SNAP_TO_START scrolls the target row to the top of the list, so its title lands at a
        // predictable position before it is measured.
        smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    private void getOverlayLayoutHeight() {
        overlayHeight = dataTypeUtil.dpToPx(155);
    }

    private void getAppliancesData() {
        // Without a section item nothing loads, and applianceList stays null until setAdapter
        // replaces it.
        if (mData != null && mData.getSectionItem() != null) {
            sectionItem = mData.getSectionItem();

            getDataFromDb();
        }
    }

    private void getDataFromDb() {
        // mContext is cast to SectionDetailActivity, so this fragment only works inside that
        // activity.
        new GetAppliancesTask((SectionDetailActivity) mContext, databaseManager, sectionItem, list -> {
            this.applianceList = list;
            setAdapter();
            // The search runs once, after the adapter holds the fresh list, so the scroll has rows
            // to reach.
            if (isSectionItemIncomplete) {
                isSectionItemUnanswered();
            }
            isSectionItemIncomplete = false;
        }).execute();
    }

    /**
     * Creates the adapter and configures the RecyclerView only once, then refreshes the rows from
     * applianceList. It is called after every load, delete and media removal.
     */
    public void setAdapter() {
        // This must run first: it turns a null list into an empty one before doRefresh receives
        // it.
        handleEmptyListForReportIntro();
        if (applianceAdapter == null) {
            applianceAdapter = new ApplianceAdapter(listener, false);
        }
        if (rvAppliance.getAdapter() == null) {
            rvAppliance.setHasFixedSize(false);
            rvAppliance.setLayoutManager(new LinearLayoutManager(mContext));
            rvAppliance.setAdapter(applianceAdapter);
            rvAppliance.setFocusable(false);
            rvAppliance.setNestedScrollingEnabled(false);
        }
        applianceAdapter.doRefresh(applianceList);
    }

    public void handleEmptyListForReportIntro() {
        if (applianceList == null || applianceList.isEmpty()) {
            applianceList = new ArrayList<>();
            tvNoAppliance.setVisibility(View.VISIBLE);
        } else {
            tvNoAppliance.setVisibility(View.GONE);
        }
    }

    /**
     * If no appliance has a gap and the fragment is still attached, the host activity's
     * findInCompleteSectionItem continues the flow.
     */
    public void isSectionItemUnanswered(){
        boolean isUnanswered = findUnansweredMainItemFormControls();
        if (!isUnanswered && mContext != null) {
                ((SectionDetailActivity) mContext).findInCompleteSectionItem();
            }
    }

    /**
     * Stops at the first appliance with a gap, so only the earliest unanswered row gets an overlay
     * per pass.
     */
    private boolean findUnansweredMainItemFormControls() {
        boolean isUnansweredFound = false;
        if (applianceList != null && !applianceList.isEmpty()) {
                for (int i = 0; i < applianceList.size(); i++) {
                    if (applianceList.get(i) != null && applianceList.get(i).first != null) {
                        isUnansweredFound = findUnansweredModelNumber(applianceList.get(i).first, i);
                        if (isUnansweredFound)
                            break;
                    }
                }
        }
        return isUnansweredFound;
    }

    private boolean findUnansweredModelNumber(Section_Item_Appliances applianceValue, int position) {
        // The check runs only when the template includes model and serial numbers in the
        // unanswered check. A skip flag of 0 means the field still counts. The model is checked
        // before the serial, so a row missing both reports the model first. Example: model "" with
        // is_model_skipped 0 sets isModelNumberUnanswered to true.
        if (mData != null && mData.getInspectionTemplate() != null && dataTypeUtil.intToBoolean(mData.getInspectionTemplate().getIs_included_model_number_and_serial_number_in_unanswered())) {
            if (applianceValue != null && applianceValue.getIs_model_skipped() == 0 && (applianceValue.getModel() == null || applianceValue.getModel().isEmpty())) {
                isModelNumberUnanswered = true;
                dataTypeUtil.showToast(mContext, getString(R.string.err_msg_enter_model_number));
                scrollToUnansweredPosition(position);
                return true;
            } else if (applianceValue != null && applianceValue.getIs_serial_number_skipped() == 0 && (applianceValue.getSerial_number() == null || applianceValue.getSerial_number().isEmpty())) {
                isModelNumberUnanswered = false;
                dataTypeUtil.showToast(mContext, getString(R.string.err_msg_enter_serial_number));
                scrollToUnansweredPosition(position);
                return true;
            }
        }
        return false;
    }

    private void scrollToUnansweredPosition(int position) {
        // The progress dialog covers the scroll. After 1000 ms the row is assumed settled and is
        // measured for the overlay.
        progressUtil.showDialog(dialog, null, true);
        smoothScroller.setTargetPosition(position);
        rvAppliance.getLayoutManager().startSmoothScroll(smoothScroller);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            newUnanswered(position);
            progressUtil.hideDialog(dialog, null);
        }, 1000);
    }

    private void newUnanswered(int wantedPosition) {
        unansweredItemPosition = wantedPosition;
        LinearLayoutManager manager = (LinearLayoutManager) rvAppliance.getLayoutManager();
        if (manager == null) {
            return;
        }

        // A negative offset means the target row is still above the first visible row, so no
        // overlay is shown.
        int offset = wantedPosition - manager.findFirstVisibleItemPosition();
        if (offset < 0) {
            return;
        }

        // The holder is null if the row is not laid out yet. In that case the flow stops silently.
        ApplianceAdapter.ApplianceViewHolder holder = ((ApplianceAdapter.ApplianceViewHolder) rvAppliance.findViewHolderForAdapterPosition(wantedPosition));
        if (holder == null) {
            return;
        }
        View view = holder.tvApplianceTitle;
        if (view == null) {
            return;
        }

        // yPosition is the bottom edge of the title within the list: the row's top plus the
        // title's top within the row, plus its height. A top at or above zero counts as zero.
        // Example: row y 300, title y 100 and height 60 give 460.
        float titleY = holder.itemView.getY() + view.getY();
        int yPosition;
        if (titleY > 0) {
            yPosition = (int) (titleY + view.getHeight());
        } else {
            yPosition = (int) (0.0F + view.getHeight());
        }

        // If the overlay would run past the container bottom, the arrow is reversed and the title
        // height is passed along. Example: yPosition 460, overlayHeight 465 and container 800 give
        // 925 > 800, so the arrow is reversed.
        if (yPosition + overlayHeight > rlAppliance.getHeight()) {
            manageRedirection(true, yPosition, view.getHeight());
        } else {
            manageRedirection(false, yPosition, 0);
        }
    }

    private void manageRedirection(boolean isShowReverseArrow, int margin, int wantedViewHeight) {
        Intent intent = new Intent(mContext, UnanswerOverlayActivity.class);
        intent.putExtra("isShowReverseArrow", isShowReverseArrow);
        intent.putExtra("margin", margin);
        intent.putExtra("wantedViewHeight", wantedViewHeight);
        intent.putExtra("isFromItemFromControl", false);

        // A RESULT_OK from the overlay is handled in onActivityResult as a skip.
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_UNANSWER_OVERLAY);
    }

    public void skip() {
        // The in-memory appliance is updated first, so the repeated search sees the new skip flag
        // and moves on to the next gap.
        updateIsSkipped();
        isSectionItemUnanswered();
    }

    /**
     * Uses the position and field recorded by the last overlay. The change is saved to the
     * database without reloading the list.
     */
    private void updateIsSkipped() {
        if (applianceList != null && !applianceList.isEmpty()){
            Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>> item = applianceList.get(unansweredItemPosition);
            if (item != null && item.first != null) {
                Section_Item_Appliances itemAppliance = item.first;
                if (isModelNumberUnanswered) {
                    itemAppliance.setIs_model_skipped(1);
                } else {
                    itemAppliance.setIs_serial_number_skipped(1);
                }
                databaseManager.updateSectionItemApplianceInUnansweredFlow(itemAppliance);
            }
        }
    }

    @OnClick(R.id.btn_add_appliance)
    public void onViewClicked() {
        redirectOnAddUpdateAlliance(false, null);
    }

    private void redirectOnAddUpdateAlliance(boolean isEdit, Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>> dataObject) {
        Intent intent = new Intent(mContext, AddApplianceDialogActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("inspection_template", mData.getInspectionTemplate());
        if (dataObject != null) {
            intent.putExtra("appliance", dataObject.first);
            // The media list is passed as a Serializable extra under "MediaDetails".
            intent.putExtra("MediaDetails", (Serializable) dataObject.second);
        }
        intent.putExtra("sectionItem", sectionItem);
        intent.putExtra("templateSection", mData.getTemplateSection());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_APPLIANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An add or edit that returns RESULT_OK reloads everything from the database rather than
        // patching the list.
        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_APPLIANCE && resultCode == Activity.RESULT_OK) {// add or update appliance item
            getDataFromDb();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == Activity.RESULT_OK) {// add image in updating appliance item
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mediaList != null && !mediaList.isEmpty()) {
                    // The returned media is saved against the appliance remembered in
                    // onAddMediaClick, and then the list reloads.
                    databaseManager.addSectionItemApplianceMedia(applianceList.get(adapterPositionForAddMedia).first, mediaList);
                    getDataFromDb();
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_UNANSWER_OVERLAY) {
            skip();
        } else {
            // Every other result goes to the media picker handler, which ignores codes that are
            // not its own.
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onMenuClick(int position, View view) {
        // The menu's edit action opens the add screen in edit mode with that row's pair. Its
        // delete action asks for confirmation first.
        new EditDeleteMenuManager(mContext, view, new EditDeleteMenuManager.OnMenuItemClickListener() {
            @Override
            public void editComment() {
                redirectOnAddUpdateAlliance(true, applianceList.get(position));
            }

            @Override
            public void deleteComment() {
                deleteApplianceConfirmationDialog(position);
            }
        }).show();
    }

    private void deleteApplianceConfirmationDialog(int position) {
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The row is deleted from the database, then from the list, then the view is
                // refreshed. Removing the last row makes setAdapter show the empty-state text.
                databaseManager.deleteSectionItemApplianceOffline(applianceList.get(position).first);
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
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The media is removed from the database and then from that appliance's in-memory
                // media list, without a reload.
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
        // Converts the appliance's media into MediaModel objects and opens the viewer at the
        // tapped media index.
        ArrayList<MediaModel> mListData = prepareMediaList(adapterPosition);

        Intent intent = new Intent(mContext, ViewReceiptActivity.class);
        intent.putExtra("MediaDetails", mListData);
        intent.putExtra("position", mediaPosition);
        startActivity(intent);
    }

    private ArrayList<MediaModel> prepareMediaList(int adapterPosition) {
        ArrayList<MediaModel> mListData = new ArrayList<>();
        List<Section_Item_Appliances_Media> mediaList = applianceList.get(adapterPosition).second;
        if (mediaList != null && !mediaList.isEmpty()) {
            for (Section_Item_Appliances_Media media : mediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(media.getMedia_type());
                mediaModel.setMedia_url(media.getMedia_url());
                mediaModel.setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                mediaModel.setLabel(media.getLabel());
                mediaModel.setLocation(media.getLocation());
                boolean isAlreadyUploaded = true;
                // Media counts as not uploaded only if it has no positive server id and its
                // upload_required value equals 1. Example: id 0 with upload_required 1 gives
                // false, while id 12 gives true.
                if (media.getSection_item_appliances_media_id() <= 0 && media.getUpload_required().equals(1)){
                    isAlreadyUploaded = false;
                }
                mediaModel.setIsUploaded(isAlreadyUploaded);
                mListData.add(mediaModel);
            }
        }
        return mListData;
    }

    @Override
    public void onAddMediaClick(int adapterPosition) {
        // This position is read back when the editor or preview screen returns
        // HI_REQUEST_CODE_MEDIA_PREVIEW.
        adapterPositionForAddMedia = adapterPosition;
        setMediaPickerDialog();
    }

    public void setMediaPickerDialog() {
        builder = new MediaOptions.Builder();
        // options is reset to null so that a stale choice is never reused. An id outside 0 to 3
        // leaves it null, and then no picker opens.
        options = null;
        PopupUtil popupUtil = new PopupUtil(mContext, (PopupUtil.OnMediaOptionClickListener) id -> {
                switch (id) {
                    case 0:
                        options = builder
                                .capturePhoto()
                                .setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit)
                                .build();
                        break;
                    case 1:
                        options = builder
                                .selectPhoto()
                                .canSelectMultiPhoto(true)
                                .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                                .build();
                        break;
                    case 2:
                        // Both video options use the same duration limit, 2 * 60000, which gives
                        // 120000.
                        options = builder
                                .captureVideo()
                                .setMaxVideoDuration(2 * 60000)
                                .build();
                        break;
                    case 3:
                        options = builder
                                .selectVideo()
                                .setHeaderTitle(getString(R.string.text_select_video))
                                .setMaxVideoDuration(2 * 60000)
                                .build();
                        break;
                }

                if (options != null) {
                    // Results return under HI_REQUEST_CODE_MEDIA_PICKER and reach
                    // handleMediaPickerResult through onActivityResult.
                    MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
                }
            });
        popupUtil.mediaOption(getResources().getStringArray(R.array.media_picker));
    }

    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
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
            // The type of the first selected item decides the route for the whole selection.
            // Images go to the editor, while video and 360 images go to the preview screen. Any
            // other type opens nothing. Both routes return under HI_REQUEST_CODE_MEDIA_PREVIEW.
            if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                Intent editIntent = new Intent(mContext, EditorActivity.class);
                editIntent.putExtra("selectedMediaList", DataTypeUtil.getInstance().prepareMediaModelList(mContext, mMediaSelectedList));
                editIntent.putExtra("isCompressImageAllowed", true);
                editIntent.putExtra("isStoreRawMedia", false);
                editIntent.putExtra("inspection_template", mData.getInspectionTemplate());
                editIntent.putExtra("templateSection", mData.getTemplateSection());
                editIntent.putExtra("MediaPickerOption", DataTypeUtil.getInstance().getMediaPickerOption(mMediaSelectedList.get(0)));
                startActivityForResult(editIntent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
            } else  if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()){
                Intent intent1 = new Intent(mContext, EditCommentMediaActivity.class);
                intent1.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mMediaSelectedList);
                intent1.putExtra("inspection_template", mData.getInspectionTemplate());
                intent1.putExtra("templateSection", mData.getTemplateSection());
                startActivityForResult(intent1, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
            }
        } else {
            Logger.e("Error to get media, NULL");
        }
    }

}
