/*
 * Shows the form controls of one inspection section item as a scrolling list and writes every
 * answer change straight to the database through the shared database manager. The rows are loaded
 * by a task and stored in mainItemFormControlsViewModelList, which is then pushed to the adapter.
 * The adapter's row callbacks update answers, media and their order, and open child activities.
 * Before each launch, the fragment remembers the tapped row in fields, and onActivityResult reads
 * those fields back. An unanswered check scrolls to the first missing answer, then opens an
 * overlay; an OK from the overlay marks that control skipped and runs the check again.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.DeleteItemFormControlsMediaTask;
import com.developer.homeinspecttech.asynctask.GetItemFormControlsDataTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.ItemFormControlViewMediaEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlAddMediaViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlMediaViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlOptionViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlQuestionViewModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlsViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemFormControlsMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.UnanswerOverlayActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own row listener: init stores this in mListener, and the adapter is built
 * with it, so every row action lands in the overrides below.
 */
public class ItemFormControlsFragment extends Fragment implements ItemFormControlAdapter.ItemFormControlListener {

    /**
     * Root frame of the layout; newUnanswered compares its height with the bottom of the
     * unanswered row plus the overlay height to choose the arrow direction.
     */
    @BindView(R.id.fl_main)
    FrameLayout fl_main;
    @BindView(R.id.rv_item_form_control)
    RecyclerView rvItemFormControl;

    /**
     * Set in onAttach and cleared in onDetach; several methods cast it to SectionDetailActivity,
     * so the fragment must be hosted by that activity.
     */
    private Context mContext;

    private KProgressHUD dialog;
    private ProgressUtil progressUtil;

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;

    private SectionItemPagerModel mData;
    private long inspectionTemplateId;
    /**
     * List index of the row last targeted by the unanswered scroll; updateIsSkipped reads it when
     * the overlay returns OK.
     */
    private int unansweredItemPosition;
    private Template_Section templateSection;

    /**
     * The rows shown by the adapter; the code treats an index into this list as the row's adapter
     * position, since scroll targets come from indexOf on it.
     */
    private List<ItemFormControlsViewModel> mainItemFormControlsViewModelList;

    private ItemFormControlAdapter mAdapter;
    private ItemFormControlAdapter.ItemFormControlListener mListener;
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Read from the arguments; only the first successful load runs the unanswered check, because
     * the success callback resets it to false.
     */
    private boolean isSectionItemIncomplete;
    /**
     * Pixel height reserved for the overlay, derived from 155 dp in getOverlayLayoutHeight.
     */
    private int overlayHeight;
    /**
     * Option row whose comment chooser is open; onActivityResult appends the chosen comments to
     * its answer.
     */
    private ItemFormControlOptionViewModel selectedItemFormControlOptionViewModel;
    /**
     * Row position remembered before launching the comment chooser or the media picker; both flows
     * share it, so the latest launch decides which row is refreshed on return.
     */
    private int adapterPosition;

    // Media Picker
    private ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel;

    public ItemFormControlsFragment() {
        // Required constructor
    }

    /**
     * Packs the arguments into a Bundle; onCreate reads back only "data" and
     * "isSectionItemIncomplete", and the int index is stored as a boxed Integer through
     * putSerializable.
     */
    public static ItemFormControlsFragment newInstance(EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum, InspectionAdapterModel inspectionDetails, SectionItemPagerModel data, int index, boolean isSectionItemIncomplete) {
        ItemFormControlsFragment fragment = new ItemFormControlsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DashboardTabType", sectionItemOptionIdEnum);
        bundle.putSerializable("InspectionDetails", inspectionDetails);
        bundle.putSerializable("data", data);
        bundle.putSerializable("index", index);
        bundle.putSerializable("isSectionItemIncomplete", isSectionItemIncomplete);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
            // Without arguments mData stays null, and later methods that dereference it without a
            // check will fail, so creation should go through newInstance.
            mData = (SectionItemPagerModel) getArguments().getSerializable("data");
            // Unboxing cast: if the key is absent, getSerializable yields null and this line
            // throws a NullPointerException.
            isSectionItemIncomplete = (boolean) getArguments().getSerializable("isSectionItemIncomplete");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_form_controls, container, false);
        ButterKnife.bind(this, view);
        // init must run first because it sets dataTypeUtil, which getOverlayLayoutHeight uses for
        // the dp conversion; init also starts the data load.
        init();
        getOverlayLayoutHeight();
        return view;
    }

    private void init() {
        databaseManager = DatabaseManager.getInstance(mContext);
        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        // The progress dialog built here is the one shown and hidden around the unanswered scroll.
        dialog = progressUtil.initProgressBar(mContext);

        mListener = this;

        // When there is no inspection template, inspectionTemplateId keeps its default of 0, and
        // that value is what is sent to the comment chooser.
        if (mData != null) {
            if (mData.getInspectionTemplate() != null) {
                inspectionTemplateId = mData.getInspectionTemplate().getInspection_template_id();
            }
            templateSection = mData.getTemplateSection();
        }

        // Starts with an empty list so the adapter and the stream lookups have something to work
        // on before the load task reports back.
        mainItemFormControlsViewModelList = new ArrayList<>();

        // The load is started from init, so the result may arrive before or after onCreateView
        // returns; setItemFormControlAdapter tolerates either order.
        getDataFromDB();

        // Snaps the target row to the top of the list, so newUnanswered can find it among the
        // first visible children after scrolling.
        smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    private void getOverlayLayoutHeight() {
        int baseHeight = 155;
        overlayHeight = dataTypeUtil.dpToPx(baseHeight);
    }

    /**
     * Loads the rows through the task, which is handed the host activity cast to
     * SectionDetailActivity. On success, the loaded list replaces the current one, the adapter is
     * rebound, and the unanswered check runs only on the first load that asked for it. On failure,
     * the adapter is bound with the list already held, which is empty on a first load. Reused
     * after a new option is added, to reload everything.
     */
    public void getDataFromDB() {
        new GetItemFormControlsDataTask((SectionDetailActivity) mContext, mData, databaseManager, new GetItemFormControlsDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<ItemFormControlsViewModel> itemFormControlsViewModelList) {
                mainItemFormControlsViewModelList = itemFormControlsViewModelList;
                setItemFormControlAdapter();
                if (isSectionItemIncomplete) {
                    isSectionItemUnanswered();
                }
                isSectionItemIncomplete = false;
            }

            @Override
            public void onFailed() {
                setItemFormControlAdapter();
            }
        }).execute();
    }

    /**
     * Does nothing while the RecyclerView is unbound. Otherwise it creates the adapter once,
     * attaches it with a vertical linear layout only the first time, and then pushes the current
     * list through doRefresh on every call.
     */
    public void setItemFormControlAdapter() {

        if (rvItemFormControl != null) {
            if (mAdapter == null) {
                mAdapter = new ItemFormControlAdapter(mContext, mListener);
            }

            // Set adapter
            if (rvItemFormControl.getAdapter() == null) {
                rvItemFormControl.setHasFixedSize(false);
                rvItemFormControl.setLayoutManager(new LinearLayoutManager(mContext));
                rvItemFormControl.setAdapter(mAdapter);
                rvItemFormControl.setFocusable(false);
                rvItemFormControl.setNestedScrollingEnabled(false);
            }

            mAdapter.doRefresh(mainItemFormControlsViewModelList);
        }
    }

    /**
     * Dispatches on request code and result. Every combination not matched above, including non-OK
     * results for the known codes, falls to handleMediaPickerResult, which acts only on an OK
     * media picker result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT && resultCode == Activity.RESULT_OK) {
            // data is dereferenced directly, so an OK result is expected to carry an Intent.
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("sectionItem") && extras.containsKey("item_comment_master")) {
                // Builds the new answer from the existing one, then each chosen comment, with
                // single spaces between them. For example, "Roof worn" plus ["Needs repair",
                // "Monitor"] gives "Roof worn Needs repair Monitor". Null comment entries are
                // skipped.
                StringBuilder mainComment = new StringBuilder();

                if (selectedItemFormControlOptionViewModel != null && selectedItemFormControlOptionViewModel.getItemFormControls() != null
                        && selectedItemFormControlOptionViewModel.getItemFormControls().getItem_ans() != null) {
                    mainComment.append(selectedItemFormControlOptionViewModel.getItemFormControls().getItem_ans());
                }

                List<Item_Comment_Master> itemCommentMasterList = (List<Item_Comment_Master>) extras.getSerializable("item_comment_master");
                if (itemCommentMasterList != null && !itemCommentMasterList.isEmpty()) {
                    for (Item_Comment_Master item_comment_master : itemCommentMasterList) {
                        if (item_comment_master != null) {
                            if (mainComment.length() > 0) {
                                mainComment.append(" ")
                                        .append(item_comment_master.getComment_text());
                            } else {
                                mainComment.append(item_comment_master.getComment_text());
                            }
                        }
                    }
                }

                // Writes the combined text, flags the control as modified and persists it before
                // the row is redrawn.
                if (selectedItemFormControlOptionViewModel != null && selectedItemFormControlOptionViewModel.getItemFormControls() != null) {
                    selectedItemFormControlOptionViewModel.getItemFormControls().setItem_ans(mainComment.toString());
                    selectedItemFormControlOptionViewModel.getItemFormControls().setIs_modified(1);
                    databaseManager.updateItemFormControlDetails(selectedItemFormControlOptionViewModel.getItemFormControls());
                }
                // adapterPosition here is the comment position stored by onChooseCommentClick.
                mAdapter.notifyItemChanged(adapterPosition);
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                ArrayList medias = (ArrayList) extras.getSerializable("selectedMediaList");
                if (medias != null && !medias.isEmpty()) {
                    // The media list row sits directly after the add-media row in the list, so it
                    // is fetched at currentIndex + 1; the cast throws if that row is of another
                    // type.
                    ItemFormControlMediaViewModel itemFormControlMediaViewModel = (ItemFormControlMediaViewModel) mainItemFormControlsViewModelList.get(itemFormControlAddMediaViewModel.getCurrentIndex() + 1);
                    // New media are ranked after the existing ones: with 3 stored media the
                    // priority passed is 3, and with none it is 0.
                    int priority = 0;
                    if (itemFormControlMediaViewModel.getItemFormControlsMediaList() != null && !itemFormControlMediaViewModel.getItemFormControlsMediaList().isEmpty()) {
                        priority = itemFormControlMediaViewModel.getItemFormControlsMediaList().size();
                    }
                    databaseManager.addItemFormControlMedia(itemFormControlAddMediaViewModel.getItemFormControls(), medias, priority);
                    // Re-reads the media from the database so the view model holds the stored
                    // rows, including the ones just added.
                    itemFormControlMediaViewModel.setItemFormControlsMediaList(databaseManager.getItemFormControlsMediaByItemFormControl(itemFormControlMediaViewModel.getItemFormControls()));
                    mainItemFormControlsViewModelList.set(itemFormControlMediaViewModel.getCurrentIndex(), itemFormControlMediaViewModel);
                    // Refreshes the row after the add-media button, which is the media list row
                    // updated above.
                    mAdapter.notifyItemChanged(adapterPosition + 1);
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_ITEM_FORM_CONTROLS_MEDIA && resultCode == Activity.RESULT_OK) {
            // The media viewer returns no details, so every row is redrawn.
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_UNANSWER_OVERLAY) {
            // The overlay returning OK means the user chose to skip the unanswered control.
            skip();
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_NEW_OPTION) {
            // A newly added option changes the row set, so the whole list is reloaded rather than
            // patched.
            getDataFromDB();
        } else {
            // Handle media picker result
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    /**
     * Remembers the tapped option and its comment row, so the comment chooser result can be merged
     * into the right answer; the parent position is not used.
     */
    @Override
    public void onChooseCommentClick(int parentAdapterPosition, int commentAdapterPosition, ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null && itemFormControlOptionViewModel.getItemFormControls() != null) {
            selectedItemFormControlOptionViewModel = itemFormControlOptionViewModel;
            adapterPosition = commentAdapterPosition;
            // Redirect Add Comment
            addCommentRedirection(itemFormControlOptionViewModel.getTemplateSectionItem(), adapterPosition);
        }
    }

    /**
     * Write-through for a typed answer: sets the text, flags it modified and persists it; no row
     * is redrawn here.
     */
    @Override
    public void onUpdateItemAnsValue(int parentAdapterPosition, int commentAdapterPosition, String value, ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null && itemFormControlOptionViewModel.getItemFormControls() != null) {
            itemFormControlOptionViewModel.getItemFormControls().setItem_ans(value);
            itemFormControlOptionViewModel.getItemFormControls().setIs_modified(1);
            databaseManager.updateItemFormControlDetails(itemFormControlOptionViewModel.getItemFormControls());
        }
    }

    /**
     * Acts as a radio group. Among rows of the tapped row's cell type that share its
     * item_form_control_id, only the one whose currentIndex equals parentAdapterPosition is marked
     * selected. For example, options at 4, 5 and 6 with a tap on 5 leave only 5 selected. The
     * tapped option's title is then stored as the answer.
     */
    @Override
    public void onRadioButtonClick(int parentAdapterPosition, int commentAdapterPosition, ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null && itemFormControlOptionViewModel.getItemFormControls() != null) {
            for (ItemFormControlsViewModel itemFormControlsViewModel : mainItemFormControlsViewModelList) {
                if (itemFormControlsViewModel.getCellIdentifier().equals(itemFormControlOptionViewModel.getCellIdentifier())) {
                    ItemFormControlOptionViewModel itemFormControlOptionViewModelLocal = (ItemFormControlOptionViewModel) itemFormControlsViewModel;
                    if (itemFormControlOptionViewModelLocal.getItemFormControls().getItem_form_control_id().equals(itemFormControlOptionViewModel.getItemFormControls().getItem_form_control_id())) {
                        itemFormControlOptionViewModelLocal.setSelected(itemFormControlsViewModel.getCurrentIndex() == parentAdapterPosition);
                    }
                }
            }

            itemFormControlOptionViewModel.getItemFormControls().setItem_ans(itemFormControlOptionViewModel.getOptionTitle());
            itemFormControlOptionViewModel.getItemFormControls().setIs_modified(1);
            databaseManager.updateItemFormControlDetails(itemFormControlOptionViewModel.getItemFormControls());
        }

        // Runs even when the tapped model or its control is null, so every row is redrawn to show
        // the new selection.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same write-through as free text, for checkbox rows that carry a question.
     */
    @Override
    public void onUpdateCheckboxWithQuestionItemAnsValue(int parentAdapterPosition, int commentAdapterPosition, String value, ItemFormControlQuestionViewModel itemFormControlQuestionViewModel) {
        if (itemFormControlQuestionViewModel != null && itemFormControlQuestionViewModel.getItemFormControls() != null) {
            itemFormControlQuestionViewModel.getItemFormControls().setItem_ans(value);
            itemFormControlQuestionViewModel.getItemFormControls().setIs_modified(1);
            databaseManager.updateItemFormControlDetails(itemFormControlQuestionViewModel.getItemFormControls());
        }
    }

    /**
     * Saves the signature answer together with its upload_required flag, then redraws that row.
     */
    @Override
    public void onUpdateSignatureItemAnsValue(int parentAdapterPosition, int commentAdapterPosition, String ans, int upload_required, ItemFormControlOptionViewModel itemFormControlOptionViewModel) {
        if (itemFormControlOptionViewModel != null && itemFormControlOptionViewModel.getItemFormControls() != null) {
            itemFormControlOptionViewModel.getItemFormControls().setItem_ans(ans);
            itemFormControlOptionViewModel.getItemFormControls().setUpload_required(upload_required);
            itemFormControlOptionViewModel.getItemFormControls().setIs_modified(1);
            databaseManager.updateItemFormControlDetails(itemFormControlOptionViewModel.getItemFormControls());
        }
        mAdapter.notifyItemChanged(commentAdapterPosition);
    }

    /**
     * Deletion goes through a yes/no dialog; nothing is removed until the positive button is
     * pressed.
     */
    @Override
    public void onDeleteMediaClick(int parentAdapterPosition, int currentAdapterPosition, int mediaPosition, ItemFormControlMediaViewModel itemFormControlMediaViewModel) {
        // Delete ItemFormControls Media Confirmation Dialog
        deleteItemFormControlsMediaConfirmationDialog(itemFormControlMediaViewModel, currentAdapterPosition, mediaPosition);
    }

    @Override
    public void onChangeMediaPosition(int parentAdapterPosition, int currentAdapterPosition, int fromPosition, int toPosition, ItemFormControlMediaViewModel itemFormControlMediaViewModel) {
        setMediaSortOrder(itemFormControlMediaViewModel, currentAdapterPosition, fromPosition, toPosition);
    }

    /**
     * Wraps each media item in a viewer model and posts the list as a sticky EventBus event with
     * the tapped index before starting the viewer. Sticky events are retained, so the activity can
     * read the list after it starts. Nothing opens for a null or empty list.
     */
    @Override
    public void onMediaClick(int parentAdapterPosition, int currentAdapterPosition, int mediaPosition, ItemFormControlMediaViewModel itemFormControlMediaViewModel) {
        List<ItemFormControlsMediaViewModel> mediaList = prepareMediaList(itemFormControlMediaViewModel);
        if (!mediaList.isEmpty()) {
            Intent intent = new Intent(mContext, EditItemFormControlMediaActivity.class);
            EventBus.getDefault().postSticky(new ItemFormControlViewMediaEvent(mediaPosition, mediaList));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_ITEM_FORM_CONTROLS_MEDIA);
        }
    }

    /**
     * Stores the add-media row and its position for the media result handler, then opens the
     * picker in capture mode.
     */
    @Override
    public void onCaptureImageClick(int parentAdapterPosition, int currentAdapterPosition, ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel) {
        this.itemFormControlAddMediaViewModel = itemFormControlAddMediaViewModel;
        this.adapterPosition = currentAdapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
    }

    /**
     * Same as capture, but opens the picker for multi-select from the gallery.
     */
    @Override
    public void onAddImageFromGalleryClick(int parentAdapterPosition, int currentAdapterPosition, ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel) {
        this.itemFormControlAddMediaViewModel = itemFormControlAddMediaViewModel;
        this.adapterPosition = currentAdapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
    }

    /**
     * Passes the question's control to the dialog activity; an OK result triggers a full reload in
     * onActivityResult.
     */
    @Override
    public void onAddNewOptionClick(int parentAdapterPosition, int currentAdapterPosition, ItemFormControlQuestionViewModel itemFormControlQuestionViewModel) {
        Intent intent = new Intent(mContext, AddNewOptionDialogActivity.class);
        intent.putExtra("ItemFormControl", itemFormControlQuestionViewModel.getItemFormControls());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_NEW_OPTION);
    }

    /**
     * If no unanswered control remains in this section item, asks the host activity to move on to
     * the next incomplete section item. Runs after the first load and again after each skip.
     */
    public void isSectionItemUnanswered() {
        if (!findUnansweredMainItemFormControls(mData.getSectionItem())) {
            if (mContext != null) {
                // Find InComplete SectionItem
                ((SectionDetailActivity) mContext).findInCompleteSectionItem();
            }
        }
    }

    /**
     * Keeps the Question and CheckboxWithoutOption rows that belong to the given section item and
     * are visible, then checks them in list order. The first unanswered one stops the search with
     * true, after its own toast and scroll. When none is found, the host activity is told to check
     * added section items, and false is returned.
     */
    private boolean findUnansweredMainItemFormControls(Template_Section_Item comparableSectionItem) {
        Stream<ItemFormControlsViewModel> stream = StreamSupport.stream(mainItemFormControlsViewModelList);
        stream = stream
                .filter(itemFormControlsViewModel -> itemFormControlsViewModel.getCellIdentifier() == ItemFormControlsViewModel.cellType.Question || itemFormControlsViewModel.getCellIdentifier() == ItemFormControlsViewModel.cellType.CheckboxWithoutOption);
        stream = stream
                .filter(mainItemFormControl -> ((ItemFormControlQuestionViewModel) mainItemFormControl).getTemplateSectionItem().equals(comparableSectionItem))
                .filter(ItemFormControlsViewModel::isVisible);

        List<ItemFormControlsViewModel> mainItemFormControlsViewModelList1 = stream.collect(Collectors.toList());
        if (mainItemFormControlsViewModelList1 != null && !mainItemFormControlsViewModelList1.isEmpty()) {
            for (ItemFormControlsViewModel itemFormControlsViewModel : mainItemFormControlsViewModelList1) {
                if (findUnansweredItemFormControls((ItemFormControlQuestionViewModel) itemFormControlsViewModel)) {
                    return true;
                }
            }
        }

        // Check if additional added sectionItem is unanswered
        ((SectionDetailActivity) mContext).isInspectionItemTypeSectionItemIsAdded();

        return false;
    }

    /**
     * Finds the first question row with the same control id. A skipped control counts as answered.
     * A media picker control is judged by its media instead. Any other type is unanswered when its
     * answer is null or empty, in which case a toast is shown, the list scrolls to the row, and
     * true is returned.
     */
    private boolean findUnansweredItemFormControls(ItemFormControlQuestionViewModel unansweredItemFormControl) {
        Stream<ItemFormControlsViewModel> stream = StreamSupport.stream(mainItemFormControlsViewModelList);
        stream = stream
                .filter(itemFormControlsViewModel -> itemFormControlsViewModel.getCellIdentifier() == ItemFormControlsViewModel.cellType.Question || itemFormControlsViewModel.getCellIdentifier() == ItemFormControlsViewModel.cellType.CheckboxWithoutOption);
        stream = stream
                .filter(mainItemFormControl -> ((ItemFormControlQuestionViewModel) mainItemFormControl).getItemFormControls().getId().equals(unansweredItemFormControl.getItemFormControls().getId()));

        Optional<ItemFormControlsViewModel> itemFormControlsViewModelOptional = stream.findFirst();
        if (itemFormControlsViewModelOptional.isPresent()) {
            ItemFormControlQuestionViewModel itemFormControlQuestionViewModel = (ItemFormControlQuestionViewModel) itemFormControlsViewModelOptional.get();
            Item_Form_Controls item_form_controls = itemFormControlQuestionViewModel.getItemFormControls();
            if (item_form_controls.getIs_skipped() == 0) {
                if (item_form_controls.getSelection_format_type_id().longValue() == EnumConstant.QuestionFormattedIdEnum.MediaPicker.getId()) {
                    return findUnansweredItemFormControlsMedia(item_form_controls);
                } else {
                    if (item_form_controls.getItem_ans() == null || item_form_controls.getItem_ans().isEmpty()) {
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_provide_information));
                        scrollToUnansweredPosition(mainItemFormControlsViewModelList.indexOf(itemFormControlQuestionViewModel));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks the add-media row of the same control in two steps. First, with no media and the
     * template's include-media flag on, it reports missing media at the add-media row. Second,
     * with media present and neither the control nor its labels skipped, and the template's
     * include-label flag on, it reports a media item with a null or empty label.
     */
    private boolean findUnansweredItemFormControlsMedia(Item_Form_Controls unansweredItemFormControl) {
        Stream<ItemFormControlsViewModel> stream = StreamSupport.stream(mainItemFormControlsViewModelList);
        stream = stream
                .filter(itemFormControlsViewModel -> itemFormControlsViewModel.getCellIdentifier() == ItemFormControlsViewModel.cellType.AddMedia);
        stream = stream
                .filter(itemFormControlsViewModel -> ((ItemFormControlAddMediaViewModel) itemFormControlsViewModel).getItemFormControls().getId().equals(unansweredItemFormControl.getId()));

        Optional<ItemFormControlsViewModel> itemFormControlsViewModelOptional = stream.findFirst();
        if (itemFormControlsViewModelOptional.isPresent()) {
            ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel = (ItemFormControlAddMediaViewModel) itemFormControlsViewModelOptional.get();
            ItemFormControlMediaViewModel itemFormControlMediaViewModel = itemFormControlAddMediaViewModel.getItemFormControlMediaViewModel();
            if (itemFormControlAddMediaViewModel.getItemFormControls().getIs_skipped() == 0) {
                if (itemFormControlMediaViewModel == null || itemFormControlMediaViewModel.getItemFormControlsMediaList() == null || itemFormControlMediaViewModel.getItemFormControlsMediaList().isEmpty()) {
                    // Both template checks are gated on mData and its inspection template being
                    // present; without them, a missing media item is not reported.
                    if ((mData != null && mData.getInspectionTemplate() != null) && dataTypeUtil.intToBoolean(mData.getInspectionTemplate().getIs_included_media_in_unanswered())) {
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_provide_media));
                        scrollToUnansweredPosition(mainItemFormControlsViewModelList.indexOf(itemFormControlAddMediaViewModel));
                        return true;
                    }
                }
            }

            if (itemFormControlAddMediaViewModel.getItemFormControls().getIs_skipped() == 0 && itemFormControlAddMediaViewModel.getItemFormControls().getIs_media_label_skipped() == 0 && itemFormControlMediaViewModel != null && itemFormControlMediaViewModel.getItemFormControlsMediaList() != null && !itemFormControlMediaViewModel.getItemFormControlsMediaList().isEmpty()) {
                if ((mData != null && mData.getInspectionTemplate() != null) && dataTypeUtil.intToBoolean(mData.getInspectionTemplate().getIs_included_media_label_in_unanswered())) {
                    Stream<Item_Form_Controls_Media> media_stream = StreamSupport.stream(itemFormControlMediaViewModel.getItemFormControlsMediaList());
                    media_stream = media_stream
                            .filter(itemFormControlsMedia -> itemFormControlsMedia.getLabel() == null || itemFormControlsMedia.getLabel().isEmpty());

                    Optional<Item_Form_Controls_Media> itemFormControlsMediaOptional = media_stream.findFirst();
                    if (itemFormControlsMediaOptional.isPresent()) {
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_media_label_is_unanswered_for_one_or_more_added_media));
                        // Targets the row after the add-media row, which is the media list row;
                        // updateIsSkipped then treats that position as a MediaList row and skips
                        // labels only.
                        scrollToUnansweredPosition((mainItemFormControlsViewModelList.indexOf(itemFormControlAddMediaViewModel) + 1));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the progress dialog, starts the smooth scroll and waits a fixed 1000 ms before
     * measuring the row. If the scroll has not brought the row on screen by then, newUnanswered
     * returns early, the dialog is still hidden, and no overlay opens.
     */
    private void scrollToUnansweredPosition(int wantedPosition) {
        progressUtil.showDialog(dialog, null, true);
        smoothScroller.setTargetPosition(wantedPosition);

        // Scroll to the item which is unanswered
        rvItemFormControl.getLayoutManager().startSmoothScroll(smoothScroller);

        // For getting the current position of the unanswered item position
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            newUnanswered(wantedPosition);
            progressUtil.hideDialog(dialog, null);
        }, 1000);
    }

    /**
     * Stores the position first, so a later skip uses it even if this method returns early.
     * RecyclerView children are the on-screen rows in order, so the child index is the target
     * minus the first visible position; for example, target 12 with first visible 10 gives child
     * 2.
     */
    private void newUnanswered(int wantedPosition) {
        unansweredItemPosition = wantedPosition;
        final LinearLayoutManager layoutManager = ((LinearLayoutManager) rvItemFormControl.getLayoutManager());
        if (layoutManager == null) {
            return;
        }

        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int indexLocal = wantedPosition - findFirstCompletelyVisibleItemPosition;
        if (indexLocal < 0) {
            return;
        }
        View view = rvItemFormControl.getChildAt(indexLocal);
        if (view == null) {
            return;
        }

        // The row top is clamped at 0. margin is the row's bottom edge. If that edge plus the
        // overlay height exceeds the frame, the overlay would not fit below the row. For example,
        // with y 900, height 200, overlay 400 and frame 1400, the edge is 1100, and 1500 > 1400
        // gives the reverse arrow with the row height.
        float viewLocationY = view.getY() > 0 ? view.getY() : 0;
        int margin = (int) (viewLocationY + view.getHeight());
        int unansweredViewLastYPosition = (margin + overlayHeight);
        if (unansweredViewLastYPosition > fl_main.getHeight()) {
            manageRedirection(true, margin, view.getHeight());
        } else {
            manageRedirection(false, margin, 0);
        }
    }

    // Unanswered Overlay Activity
    private void manageRedirection(boolean isShowReverseArrow, int margin, int wantedViewHeight) {
        Intent intent = new Intent(mContext, UnanswerOverlayActivity.class);
        intent.putExtra("isShowReverseArrow", isShowReverseArrow);
        intent.putExtra("margin", margin);
        intent.putExtra("wantedViewHeight", wantedViewHeight);
        intent.putExtra("isFromItemFromControl", true);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_UNANSWER_OVERLAY);
    }

    /**
     * Marks the current unanswered control as skipped, then reruns the check, so the flow moves to
     * the next unanswered control or on to the next section item.
     */
    public void skip() {
        updateIsSkipped();
        isSectionItemUnanswered();
    }

    /**
     * Chooses the flag by the type of the row at unansweredItemPosition. Question, checkbox and
     * add-media rows get is_skipped, while a MediaList row, targeted for missing labels, gets
     * is_media_label_skipped. Any other cell type is left unchanged.
     */
    private void updateIsSkipped() {
        switch (mainItemFormControlsViewModelList.get(unansweredItemPosition).getCellIdentifier()) {
            case Question:
            case CheckboxWithoutOption:
                Item_Form_Controls item_form_controls = ((ItemFormControlQuestionViewModel) mainItemFormControlsViewModelList.get(unansweredItemPosition)).getItemFormControls();
                item_form_controls.setIs_skipped(1);
                databaseManager.updateItemFormControlsInUnansweredFlow(item_form_controls);
                break;
            case AddMedia:
                item_form_controls = ((ItemFormControlAddMediaViewModel) mainItemFormControlsViewModelList.get(unansweredItemPosition)).getItemFormControls();
                item_form_controls.setIs_skipped(1);
                databaseManager.updateItemFormControlsInUnansweredFlow(item_form_controls);
                break;
            case MediaList:
                item_form_controls = ((ItemFormControlMediaViewModel) mainItemFormControlsViewModelList.get(unansweredItemPosition)).getItemFormControls();
                item_form_controls.setIs_media_label_skipped(1);
                databaseManager.updateItemFormControlsInUnansweredFlow(item_form_controls);
                break;
        }
    }

    /**
     * Builds one viewer model per media item; all of them share the template, section, section
     * item and control of the row, and only the media differs. mData is used without a null check.
     */
    private List<ItemFormControlsMediaViewModel> prepareMediaList(ItemFormControlMediaViewModel itemFormControlMediaViewModel) {
        List<ItemFormControlsMediaViewModel> itemFormControlsMediaViewModelArrayList = new ArrayList<>();

        if (itemFormControlMediaViewModel != null && itemFormControlMediaViewModel.getItemFormControlsMediaList() != null && !itemFormControlMediaViewModel.getItemFormControlsMediaList().isEmpty()) {
            for (Item_Form_Controls_Media item_form_controls : itemFormControlMediaViewModel.getItemFormControlsMediaList()) {
                ItemFormControlsMediaViewModel itemFormControlsMediaViewModel = new ItemFormControlsMediaViewModel();
                itemFormControlsMediaViewModel.setInspectionTemplates(mData.getInspectionTemplate());
                itemFormControlsMediaViewModel.setTemplateSection(templateSection);
                itemFormControlsMediaViewModel.setTemplateSectionItem(itemFormControlMediaViewModel.getTemplateSectionItem());
                itemFormControlsMediaViewModel.setItemFormControls(itemFormControlMediaViewModel.getItemFormControls());
                itemFormControlsMediaViewModel.setItemFormControlsMedia(item_form_controls);
                itemFormControlsMediaViewModelArrayList.add(itemFormControlsMediaViewModel);
            }
        }

        return itemFormControlsMediaViewModelArrayList;
    }

    /**
     * Sends the chooser the section item, its ids, its parent id and the template context, under
     * the add-or-choose-comment request code, whose OK result is merged into the selected option's
     * answer.
     */
    private void addCommentRedirection(Template_Section_Item templateSectionItem, int currentAdapterPosition) {
        Intent intent = new Intent(mContext, ChooseCommentDescriptionActivity.class);
        intent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        intent.putExtra("sectionItem", templateSectionItem);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template_id", inspectionTemplateId);
        intent.putExtra("inspection_template", mData.getInspectionTemplate());
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
    }

    /********************************************* Media Picker *********************************************/
    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption) {
        MediaOptions options = null;
        MediaOptions.Builder builder = new MediaOptions.Builder();
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {

            switch (mediaPickerOption) {
                case takePhoto:
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                case openGallery:
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
            }

            if (options != null) {
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
            }
        } else {
            DataTypeUtil.getInstance().showToast(mContext, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * Only an OK result for the picker request is handled; every other result reaching this method
     * is ignored.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList);
        }
    }

    /**
     * Routes by the type of the first selected item only: images go to the image editor, while
     * video and 360 images go to EditCommentMediaActivity. Both return under the media preview
     * code, which onActivityResult handles through the "selectedMediaList" extra. Other types open
     * nothing.
     */
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                Intent intent = new Intent(mContext, EditorActivity.class);
                intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(mContext, mMediaSelectedList));
                intent.putExtra("isCompressImageAllowed", true);
                intent.putExtra("isStoreRawMedia", false);
                intent.putExtra("inspection_template", mData.getInspectionTemplate());
                intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
            } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                Intent intent = new Intent(mContext, EditCommentMediaActivity.class);
                // The cast requires the picker to have returned an ArrayList; any other List
                // implementation throws here.
                intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mMediaSelectedList);
                intent.putExtra("inspection_template", mData.getInspectionTemplate());
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
            }
        } else {
            Logger.e("Error to get media, NULL");
        }
    }

    /**
     * Moves the item at fromPosition to targetPosition by adjacent swaps, shifting the items in
     * between by one, then renumbers sort_order as index + 1 over the affected range only. For
     * example, moving [A,B,C,D] from 3 to 1 gives A,D,B,C, and indices 1 to 3 get orders 2, 3 and
     * 4. Items outside the range keep their old order, so those are assumed to already hold index
     * + 1.
     */
    private void setMediaSortOrder(ItemFormControlMediaViewModel itemFormControlMediaViewModel, int wantedPosition, int fromPosition, int targetPosition) {
        List<Item_Form_Controls_Media> itemFormControlsMediaList = itemFormControlMediaViewModel.getItemFormControlsMediaList();
        if (itemFormControlsMediaList != null && !itemFormControlsMediaList.isEmpty()) {
            if (fromPosition < targetPosition) {
                for (int i = fromPosition; i < targetPosition; i++) {
                    Collections.swap(itemFormControlsMediaList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > targetPosition; i--) {
                    Collections.swap(itemFormControlsMediaList, i, i - 1);
                }
            }

            if (fromPosition > targetPosition) {
                // Exchanges the two values so the range runs upward; for example, from 3 and
                // target 1 become from 4, target 3, then from 1.
                fromPosition = fromPosition + targetPosition; // Instead of using another variable. Used this
                targetPosition = fromPosition - targetPosition;
                fromPosition = fromPosition - targetPosition;
            }

            for (int i = fromPosition; i <= targetPosition; i++) {
                itemFormControlsMediaList.get(i).setSort_order(i + 1);
                itemFormControlsMediaList.get(i).setIs_modified(1);
            }

            // The row is redrawn before the whole reordered list is written back to the database.
            mAdapter.notifyItemChanged(wantedPosition);
            databaseManager.updateItemFormControlsMedia(itemFormControlsMediaList);
        }
    }

    /**
     * Shows the removal confirmation; only the positive button deletes, and only when the row
     * still has media, while the negative button does nothing.
     */
    private void deleteItemFormControlsMediaConfirmationDialog(ItemFormControlMediaViewModel itemFormControlMediaViewModel, int currentAdapterPosition, int mediaPosition) {
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (itemFormControlMediaViewModel != null) {
                    if (itemFormControlMediaViewModel.getItemFormControlsMediaList() != null && !itemFormControlMediaViewModel.getItemFormControlsMediaList().isEmpty()) {
                        deleteItemFormControlsMedia(itemFormControlMediaViewModel, currentAdapterPosition, mediaPosition);
                    }
                }
            }

            @Override
            public void OnNegativeClick() {
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_item_form_controls_media_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    // Delete ItemFormControlMedia
    private void deleteItemFormControlsMedia(ItemFormControlMediaViewModel itemFormControlMediaViewModel, int currentAdapterPosition, int mediaPosition) {
        // The task receives the row's live media list and the index to remove. On success, the
        // view model is stored back at its currentIndex, its row is redrawn and the adapter is
        // refreshed; on failure, the list and screen are left as they were.
        new DeleteItemFormControlsMediaTask(mContext, databaseManager, itemFormControlMediaViewModel.getItemFormControlsMediaList(), mediaPosition, new DeleteItemFormControlsMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                mainItemFormControlsViewModelList.set(itemFormControlMediaViewModel.getCurrentIndex(), itemFormControlMediaViewModel);
                mAdapter.notifyItemChanged(currentAdapterPosition);
                setItemFormControlAdapter();
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }
}
