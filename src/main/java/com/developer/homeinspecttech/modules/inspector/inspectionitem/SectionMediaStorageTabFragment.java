/*
 * Shows one tab of a section media storage screen: a three-column grid of section media and
 * comment media cells grouped under headers, which the user can filter, select, delete, copy,
 * preview and attach to comments or new items. Data arrives in a sticky SectionMediaStorageEvent
 * carrying a pair of lists, and the tab type given to newInstance decides whether the first or the
 * second list is shown. loadContent stores that list, and filterListAndRefreshAdapter narrows it
 * into filterSectionMediaStorageList, which the adapter, the click handlers and the selection
 * helpers all read by position. Action buttons record the chosen flow in
 * sectionMediaStorageClickEventEnum and start another activity for a result; onActivityResult then
 * either has the host SectionMediaStorageActivity reload or carries the flow on.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.SectionMediaEvent;
import com.developer.homeinspecttech.model.eventbus.SectionMediaStorageEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditSectionMediaActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.SectionMediaEditActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.AddSectionItemActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.yalantis.ucrop.util.FileUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's listener for per-cell buttons and as the item click listener for taps on a
 * cell; both kinds of callback receive positions that are used as indexes into
 * filterSectionMediaStorageList, so the adapter must be fed that exact list.
 */
public class SectionMediaStorageTabFragment extends Fragment implements MediaStorageAdapter.MediaStorageActionListener, AdapterView.OnItemClickListener {
    /**
     * Full list for this tab as received from the event, including rows whose isVisible is false;
     * filtering builds new lists from it rather than changing it.
     */
    public List<SectionMediaStorageViewModel> mainSectionMediaStorageList;
    /**
     * The list currently handed to the adapter, rebuilt on every filter pass; delete, selection
     * and item-click code all index or scan this list, not the main one.
     */
    public List<SectionMediaStorageViewModel> filterSectionMediaStorageList;

    /**
     * Created once on the first setAdapter call that finds the view bound, then reused and
     * refreshed through doRefresh.
     */
    private MediaStorageAdapter mAdapter;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    /**
     * Filter flags kept so that a reload from a new event reapplies the user's choice; when both
     * are false only the visibility filter applies, and when both are true the used filter wins
     * because it is tested first.
     */
    private boolean isShowUsedMedia;
    private boolean isShowUnusedMedia;
    /**
     * Set from each incoming event and passed on to every activity this tab launches.
     */
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;

    /**
     * Set in onAttach and cleared in onDetach; it is also cast to Activity to reach the host
     * SectionMediaStorageActivity.
     */
    private Context mContext;

    /**
     * Bound in onCreateView; setAdapter does nothing while this is still null.
     */
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    @BindView(R.id.tv_select_existing_added_comment)
    AppCompatTextView tvSelectExistingAddedComment;

    /**
     * Read from the fragment arguments in onCreate; picks the first or the second list of the
     * event's pair.
     */
    private EnumConstant.SectionMediaStorageTabType sectionMediaStorageTabType;
    /**
     * The last action button pressed; manageButtonClickEvent reads it after a media preview result
     * to continue the same flow.
     */
    private EnumConstant.SectionMediaStorageClickEventEnum sectionMediaStorageClickEventEnum;
    /**
     * Item returned by SectionItemDialogActivity; kept so the add-new-comment flow can reuse it
     * after a media preview result.
     */
    private Template_Section_Item templateSectionItem;

    /**
     * The tab type is stored as a Serializable under the same key that onCreate reads back, so
     * both key strings must stay equal.
     */
    public static SectionMediaStorageTabFragment newInstance(EnumConstant.SectionMediaStorageTabType sectionMediaStorageTabType) {
        SectionMediaStorageTabFragment fragment = new SectionMediaStorageTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("SectionMediaStorageTabType", sectionMediaStorageTabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the database manager, the adapter, intents, toasts and the host-activity casts.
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
        // Lets this fragment receive options-menu callbacks from its host.
        setHasOptionsMenu(true);
        // Without arguments the tab type stays null, and loadContent then shows the second list of
        // the pair.
        if (getArguments() != null) {
            sectionMediaStorageTabType = (EnumConstant.SectionMediaStorageTabType) getArguments().getSerializable("SectionMediaStorageTabType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_current_section_media_storage, container, false);
        // Views are bound before registering because a sticky event may be delivered during
        // register and fill the grid at once.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // init runs after register, so code reached from onEvent must not depend on
        // databaseManager or dataTypeUtil, and the path through setAdapter does not use them.
        init();

        return rootView;
    }

    private void init() {
        databaseManager = DatabaseManager.getInstance(mContext);
        dataTypeUtil = DataTypeUtil.getInstance();
        // Fills the empty-state and button texts with template heading text; the section heading
        // is lowercased to sit inside a sentence.
        tvMsgNoData.setText(getString(R.string.text_no_section_media_found, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()));
        tvSelectExistingAddedComment.setText(getString(R.string.text_select_existing_added_comment, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
    }

    /**
     * Sticky so an event posted before this tab registers is still delivered; MAIN so the adapter
     * and views are updated on the UI thread. Each later post reloads the tab.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SectionMediaStorageEvent event) {
        // The pair holds the lists for both tab types; loadContent takes the one for this tab.
        loadContent(event.getInspectionTemplate(), event.getTemplateSection(), event.getPair());
    }

    private void loadContent(Inspection_Templates inspectionTemplate, Template_Section templateSection,
                             Pair<List<SectionMediaStorageViewModel>, List<SectionMediaStorageViewModel>> sectionMediaStoragePairList) {
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;

        // Putting the constant first with == also handles a null tab type without throwing.
        if (EnumConstant.SectionMediaStorageTabType.currentSectionMediaStorage == sectionMediaStorageTabType) {
            mainSectionMediaStorageList = sectionMediaStoragePairList.first;
        } else {
            mainSectionMediaStorageList = sectionMediaStoragePairList.second;
        }

        // Reapplies the stored filter flags so the user's used or unused choice survives a reload.
        setupData(isShowUsedMedia, isShowUnusedMedia);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Public so the host can switch the filter; requires mainSectionMediaStorageList to have been
     * set by an event, since the filter streams it directly.
     */
    public void setupData(boolean isShowUsedMedia, boolean isShowUnusedMedia) {
        this.isShowUnusedMedia = isShowUnusedMedia;
        this.isShowUsedMedia = isShowUsedMedia;
        filterListAndRefreshAdapter();
    }

    private void filterListAndRefreshAdapter() {
        // First pass keeps only visible rows; the used or unused pass below then works on this
        // result.
        filterSectionMediaStorageList = StreamSupport.stream(mainSectionMediaStorageList).filter(SectionMediaStorageViewModel::isVisible).collect(Collectors.toList());

        // Example: visible rows [header H, image A with used_count 2, image B with used_count 0,
        // image C with only item comment media]. The used filter keeps H (because A is used), A
        // and C, and drops B; the unused filter keeps H (because B qualifies), B and C, and drops
        // A. Rows with item comment media are kept under either filter.
        if (isShowUsedMedia) {
            List<SectionMediaStorageViewModel> tempSectionMediaStorageList = new ArrayList<>();

            for (SectionMediaStorageViewModel sectionMediaStorageViewModel : filterSectionMediaStorageList) {

                // The header test scans the whole filtered list, not only the rows under this
                // header, and casts header cells to SectionHeaderViewModel.
                if (sectionMediaStorageViewModel.getCellIdentifier() == SectionMediaStorageViewModel.cellType.Header) {
                    // Comment headers are always kept; other headers only when some used section media exists
                    if (((SectionHeaderViewModel) sectionMediaStorageViewModel).isCommentHeader()
                            || StreamSupport.stream(filterSectionMediaStorageList).filter(item -> {
                        if (item.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                            SectionMediaViewModel sectionMediaViewModel = (SectionMediaViewModel) item;
                            return sectionMediaViewModel.getSectionMedia() != null && sectionMediaViewModel.getSectionMedia().getUsed_count() > 0;
                        }
                        return false;
                    }).findFirst().isPresent()) {
                        tempSectionMediaStorageList.add(sectionMediaStorageViewModel);
                    }
                } else if (sectionMediaStorageViewModel.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                    // Image cells are cast to SectionMediaViewModel; a cell whose section media is
                    // null or unused still passes here when it has item comment media.
                    SectionMediaViewModel sectionMediaViewModel = (SectionMediaViewModel) sectionMediaStorageViewModel;
                    if (sectionMediaViewModel != null) {
                        if (sectionMediaViewModel.getSectionMedia() != null && sectionMediaViewModel.getSectionMedia().getUsed_count() > 0) {
                            tempSectionMediaStorageList.add(sectionMediaStorageViewModel);
                        } else if (sectionMediaViewModel != null && sectionMediaViewModel.getItemCommentMedia() != null) {
                            tempSectionMediaStorageList.add(sectionMediaStorageViewModel);
                        }
                    }
                }
            }
            filterSectionMediaStorageList = tempSectionMediaStorageList;
        } else if (isShowUnusedMedia) {
            List<SectionMediaStorageViewModel> tempSectionMediaStorageList = new ArrayList<>();
            for (SectionMediaStorageViewModel sectionMediaStorageViewModel : filterSectionMediaStorageList) {

                if (sectionMediaStorageViewModel.getCellIdentifier() == SectionMediaStorageViewModel.cellType.Header) {
                    // Comment headers are always kept; other headers only when some unused section media exists
                    if (((SectionHeaderViewModel) sectionMediaStorageViewModel).isCommentHeader()
                            || StreamSupport.stream(filterSectionMediaStorageList).filter(item -> {
                        if (item.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                            SectionMediaViewModel sectionMediaViewModel = (SectionMediaViewModel) item;
                            return sectionMediaViewModel.getSectionMedia() != null && sectionMediaViewModel.getSectionMedia().getUsed_count() <= 0;
                        }
                        return false;
                    }).findFirst().isPresent()) {
                        tempSectionMediaStorageList.add(sectionMediaStorageViewModel);
                    }
                } else if (sectionMediaStorageViewModel.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                    SectionMediaViewModel sectionMediaViewModel = (SectionMediaViewModel) sectionMediaStorageViewModel;
                    if (sectionMediaViewModel != null) {
                        // Section media with used_count zero or below passes; otherwise a cell is
                        // kept only if it has item comment media.
                        if (sectionMediaViewModel.getSectionMedia() != null && sectionMediaViewModel.getSectionMedia().getUsed_count() <= 0) {
                            tempSectionMediaStorageList.add(sectionMediaStorageViewModel);
                        } else if (sectionMediaViewModel != null && sectionMediaViewModel.getItemCommentMedia() != null) {
                            tempSectionMediaStorageList.add(sectionMediaStorageViewModel);
                        }
                    }
                }
            }
            filterSectionMediaStorageList = tempSectionMediaStorageList;
        }

        // Runs even when neither flag is set, so the visibility-only result is still shown.
        setAdapter();
    }

    /**
     * Does nothing until the view is bound; otherwise updates the empty state, creates the adapter
     * once, and pushes the filtered list. The layout manager and adapter are attached only the
     * first time, when the RecyclerView has no adapter yet.
     */
    public void setAdapter() {
        if (rvMedia != null) {
            handleEmptyList();
            if (mAdapter == null) {
                mAdapter = new MediaStorageAdapter(mContext, this);
                mAdapter.setOnItemClickListener(this);
            }
            mAdapter.doRefresh(filterSectionMediaStorageList);

            if (rvMedia.getAdapter() == null) {
                rvMedia.setHasFixedSize(false);

                rvMedia.setHasFixedSize(false);
                // Three columns; the span lookup gives headers all three spans and other cells
                // one. Example: a header at position 0 fills a row by itself, and images at
                // positions 1 to 3 share the next row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Compares the view type with the Header ordinal, so the adapter must
                        // report cellType ordinals as its view types.
                        return (mAdapter.getItemViewType(position) == SectionMediaStorageViewModel.cellType.Header.ordinal() ? 3 : 1);
                    }
                });
                rvMedia.setLayoutManager(gridLayoutManager);
                rvMedia.setAdapter(mAdapter);
                rvMedia.setFocusable(false);
                // Turns off nested scrolling so the grid does not take part in scrolling
                // coordinated with a parent.
                rvMedia.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * A null or empty filtered list hides the grid and shows the no-data message; otherwise the
     * reverse.
     */
    public void handleEmptyList() {
        if (filterSectionMediaStorageList == null || filterSectionMediaStorageList.isEmpty()) {
            rvMedia.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvMedia.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT) {
                // mContext is non-null only while attached; the host is reached through it only
                // when it is a SectionMediaStorageActivity.
                Activity activity = (Activity) mContext;
                if (activity instanceof SectionMediaStorageActivity) {
                    ((SectionMediaStorageActivity) activity).setRefreshValue(true);
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_USE_SECTION_PHOTO) {
            refreshData();
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA) {
            refreshData();
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM) {
            // For an OK result the data intent is assumed present, as getExtras is called on it
            // directly.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("template_section_item")) {
                templateSectionItem = (Template_Section_Item) bundle.getSerializable("template_section_item");
                if (templateSectionItem != null) {
                    // The item picker returns only the item, so the selected media are rebuilt
                    // from the current grid selection before opening the comment dialog.
                    addCommentRedirection(templateSectionItem, prepareSelectedMediaList());
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS) {
            refreshData();
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT) {
            refreshData();
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT) {
            refreshData();
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                // Unchecked cast of the serialized list; it is only used when non-null.
                List<MediaModel> mediaModelList = (List<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mediaModelList != null) {
                    manageButtonClickEvent(mediaModelList);
                }
            }
        }
    }

    /**
     * Sets the host's refresh flag and asks it to reload; does nothing when the host is a
     * different activity.
     */
    private void refreshData() {
        Activity activity = (Activity) mContext;
        if (activity instanceof SectionMediaStorageActivity) {
            SectionMediaStorageActivity sectionMediaStorageActivity = (SectionMediaStorageActivity) activity;
            sectionMediaStorageActivity.setRefreshValue(true);
            sectionMediaStorageActivity.refreshData();
        }
    }

    @Override
    public void onDeleteItemClick(SectionMediaViewModel sectionMediaViewModel, int position) {
        // Deletion always goes through a yes or no confirmation dialog first.
        deleteSectionMediaConfirmationDialog(sectionMediaViewModel, position);
    }

    @Override
    public void onLocationItemClick(SectionMediaViewModel sectionMediaViewModel, int position) {
        // Shows the location of the section media when present, otherwise that of the item comment
        // media; shows nothing when neither exists.
        if (sectionMediaViewModel != null && sectionMediaViewModel.getSectionMedia() != null) {
            dataTypeUtil.showToast(mContext, sectionMediaViewModel.getSectionMedia().getLocation());
        } else if (sectionMediaViewModel != null && sectionMediaViewModel.getItemCommentMedia() != null) {
            dataTypeUtil.showToast(mContext, sectionMediaViewModel.getItemCommentMedia().getLocation());

        }
    }

    @Override
    public void onUseItSectionMedia(SectionMediaViewModel sectionMediaViewModel, int position) {
        Intent intent = new Intent(mContext, AddSectionItemActivity.class);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("SectionMediaDetails", sectionMediaViewModel.getSectionMedia());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_USE_SECTION_PHOTO);
    }

    @Override
    public void onCopyClick(SectionMediaViewModel sectionMediaViewModel, int position) {
        // Records the copy in the database keyed by template id and section media id, tagged as
        // media from a section with the Copy operation; needs inspectionTemplate from an event and
        // a non-null section media.
        databaseManager.insertOrUpdateCopiedMedia(inspectionTemplate.getInspection_template_id(), sectionMediaViewModel.getSectionMedia().getId(),
                EnumConstant.CopiedMediaTypeEnum.MediaFromSection.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());
        dataTypeUtil.showToast(mContext, getString(R.string.msg_media_copied_successfully));
        Activity activity = (Activity) mContext;
        if (activity instanceof SectionMediaStorageActivity) {
            SectionMediaStorageActivity sectionMediaStorageActivity = (SectionMediaStorageActivity) activity;
            sectionMediaStorageActivity.setRefreshValue(true);
            // After a copy the host is flagged for refresh and updates its paste menu so the
            // copied media can be pasted.
            sectionMediaStorageActivity.managePasteMenuVisibility();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        List<Section_Media> sectionMediaList = new ArrayList<>();
        // The tapped position is cast directly to SectionMediaViewModel, so it must point at an
        // image cell.
        SectionMediaViewModel selectedSectionMediaViewModel = (SectionMediaViewModel) filterSectionMediaStorageList.get(position);
        if (selectedSectionMediaViewModel.getSectionMedia() == null) {
            return;
        }
        // Keeps image cells that are section media blocks and belong to the same template section
        // as the tapped media, in grid order.
        List<SectionMediaStorageViewModel> filterSectionMediaList = StreamSupport.stream(filterSectionMediaStorageList)
                .filter(item -> item.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage)
                .filter(item -> ((SectionMediaViewModel) item).isSectionMediaBlock())
                .filter(item -> ((SectionMediaViewModel) item).getSectionMedia().getTemplate_section_id().equals(selectedSectionMediaViewModel.getSectionMedia().getTemplate_section_id()))
                .collect(Collectors.toList());
        if (filterSectionMediaList != null && !filterSectionMediaList.isEmpty()) {

            for (SectionMediaStorageViewModel object : filterSectionMediaList) {
                SectionMediaViewModel model = (SectionMediaViewModel) object;
                if (model != null && model.getSectionMedia() != null)
                    sectionMediaList.add(model.getSectionMedia());
            }
        }
        // The position parameter is reused as an index into sectionMediaList. Example: filtered
        // [header, A in section 1, B in section 2, C in section 1]; tapping C gives list [A, C]
        // and index 1. If the tapped media is not in the list, the index stays 0.
        position = 0;
        for (int i = 0; i < sectionMediaList.size(); i++) {
            if (sectionMediaList.get(i).equals(selectedSectionMediaViewModel.getSectionMedia())) {
                position = i;
                break;
            }
        }
        if (!sectionMediaList.isEmpty()) {
            Intent intent = new Intent(mContext, SectionMediaEditActivity.class);
            // The event is posted sticky before the activity starts so the editor can receive it
            // once it subscribes; its OK result makes the host reload.
            EventBus.getDefault().postSticky(new SectionMediaEvent(sectionMediaList, templateSection, inspectionTemplate, position));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
        }
    }

    /**
     * On yes, deletes the section media from the database and removes the row at the given
     * position from the filtered list, then has the host reload and update its paste menu; the
     * host steps run even when there was no section media to delete.
     */
    private void deleteSectionMediaConfirmationDialog(SectionMediaViewModel sectionMediaViewModel, int position) {
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (sectionMediaViewModel != null && sectionMediaViewModel.getSectionMedia() != null) {
                    databaseManager.deleteSectionMedia(sectionMediaViewModel.getSectionMedia());
                    filterSectionMediaStorageList.remove(position);
                }
                Activity activity = (Activity) mContext;
                if (activity instanceof SectionMediaStorageActivity) {
                    SectionMediaStorageActivity sectionMediaStorageActivity = (SectionMediaStorageActivity) activity;
                    sectionMediaStorageActivity.setRefreshValue(true);
                    sectionMediaStorageActivity.refreshData();
                    sectionMediaStorageActivity.managePasteMenuVisibility();
                }
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_section_media_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()), getString(R.string.text_yes), getString(R.string.text_no));
    }


    @OnClick(R.id.tv_add_new_comment)
    public void onAddNewCommentClick() {
        // Records the flow first so a later media preview result knows to continue with a new
        // comment.
        sectionMediaStorageClickEventEnum = EnumConstant.SectionMediaStorageClickEventEnum.AddNewComment;
        List<MediaModel> mediaModelList = prepareSelectedMediaList();
        // At least one selected media is required; otherwise only a toast is shown. The list is
        // rebuilt again when the item picker returns.
        if (!mediaModelList.isEmpty()) {
            Intent intent = new Intent(mContext, SectionItemDialogActivity.class);
            intent.putExtra("templateSection", templateSection);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.err_msg_select_media_first));
        }
    }

    @OnClick(R.id.tv_choose_comment)
    public void onChooseCommentClick() {
        // Opens quick comments for this section with the selected media attached; the OK result
        // makes the host reload.
        sectionMediaStorageClickEventEnum = EnumConstant.SectionMediaStorageClickEventEnum.ChooseComment;
        List<MediaModel> mediaModelList = prepareSelectedMediaList();
        if (!mediaModelList.isEmpty()) {
            Intent intent = new Intent(mContext, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
            intent.putExtra("MediaDetails", (Serializable) mediaModelList);
            intent.putExtra("isMediaIconsAllowed", false);
            intent.putExtra("IsFromSectionMediaUseItFlow", true);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("isPhotoStorageChooseComment", true);
            intent.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.err_msg_select_media_first));
        }
    }

    @OnClick(R.id.tv_select_existing_added_comment)
    public void onSelectExistingAddedCommentClick() {
        // Opens the picker of comments already added in this section so the selected media can be
        // attached to one; cancel or OK both flag the host for refresh.
        sectionMediaStorageClickEventEnum = EnumConstant.SectionMediaStorageClickEventEnum.SelectExistingAddedComment;
        List<MediaModel> mediaModelList = prepareSelectedMediaList();
        if (!mediaModelList.isEmpty()) {
            Intent intent = new Intent(mContext, SelectExistingCommentActivity.class);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("MediaDetails", (Serializable) mediaModelList);
            intent.putExtra("isPhotoStorageChooseComment", true);
            intent.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.err_msg_select_media_first));
        }
    }

    @OnClick(R.id.tv_use_selected_media)
    public void onUseSelectedMediaClick() {
        // Opens AddSectionItemActivity with all selected media; shares
        // HI_REQUEST_CODE_USE_SECTION_PHOTO with the single-cell use action, so the result
        // handling is the same.
        sectionMediaStorageClickEventEnum = EnumConstant.SectionMediaStorageClickEventEnum.UseSelectedMedia;
        List<MediaModel> mediaModelList = prepareSelectedMediaList();
        if (!mediaModelList.isEmpty()) {
            Intent intent = new Intent(mContext, AddSectionItemActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("MediaDetails", (Serializable) mediaModelList);
            intent.putExtra("isPhotoStorageChooseComment", true);
            intent.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_USE_SECTION_PHOTO);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.err_msg_select_media_first));
        }
    }

    /**
     * Opens EditSectionMediaActivity with the given media; its OK result returns selectedMediaList
     * under HI_REQUEST_CODE_MEDIA_PREVIEW, which manageButtonClickEvent then sends into the
     * recorded flow.
     */
    private void openImageEditor(List<MediaModel> mediaModelList) {
        Intent intent = new Intent(mContext, EditSectionMediaActivity.class);
        intent.putExtra("MediaDetails", (Serializable) mediaModelList);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
    }

    /**
     * Continues the flow recorded by the last button press with the media returned from the
     * editor; when no flow is recorded nothing is launched.
     */
    private void manageButtonClickEvent(List<MediaModel> mediaModelList) {
        if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.AddNewComment) {
            // Uses the item saved from the earlier section item result, so that result must have
            // arrived first.
            addCommentRedirection(templateSectionItem, mediaModelList);
        } else if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.ChooseComment) {
            Intent intent = new Intent(mContext, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
            intent.putExtra("MediaDetails", (Serializable) mediaModelList);
            intent.putExtra("isMediaIconsAllowed", false);
            intent.putExtra("IsFromSectionMediaUseItFlow", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
        } else if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.SelectExistingAddedComment) {
            Intent intent = new Intent(mContext, SelectExistingCommentActivity.class);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("MediaDetails", (Serializable) mediaModelList);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT);
        } else if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.UseSelectedMedia) {
            Intent intent = new Intent(mContext, AddSectionItemActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("MediaDetails", (Serializable) mediaModelList);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_USE_SECTION_PHOTO);
        }
    }

    /**
     * Builds a MediaModel for each selected image cell in the filtered list. A section-media-block
     * cell uses its section media; otherwise a cell with item comment media uses that and looks up
     * the matching section media. Unselected cells, headers and cells with neither source are
     * skipped, and an empty or null filtered list gives an empty list.
     */
    private List<MediaModel> prepareSelectedMediaList() {
        List<MediaModel> mediaModelList = new ArrayList<>();
        if (filterSectionMediaStorageList != null && !filterSectionMediaStorageList.isEmpty()) {
            for (SectionMediaStorageViewModel object : filterSectionMediaStorageList) {
                if (object.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                    SectionMediaViewModel model = (SectionMediaViewModel) object;
                    if (model.isSelected()) {
                        if (model.isSectionMediaBlock() && model.getSectionMedia() != null) {
                            Section_Media sectionMedia = model.getSectionMedia();

                            MediaModel mediaModel = new MediaModel();
                            mediaModel.setMediaType(sectionMedia.getMedia_type());
                            mediaModel.setLabel(sectionMedia.getLabel());
                            mediaModel.setLocation(sectionMedia.getLocation());
                            // Media still needing upload is copied to a fresh local file so the
                            // new owner gets its own file; uploaded media keeps its stored URLs
                            // and is marked uploaded.
                            if (dataTypeUtil.intToBoolean(sectionMedia.getUpload_required())) {
                                String filePath;
                                try {
                                    if (sectionMedia.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                                        // The name joins the current time in milliseconds with a
                                        // random UUID, for example Video_<millis>_<uuid>.mp4, so
                                        // two copies made in the same millisecond still get
                                        // distinct paths.
                                        filePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                                    } else {
                                        filePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                                    }
                                    FileUtils.copyFile(sectionMedia.getMedia_url(), filePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // If the copy fails, the model points at the original file
                                    // instead.
                                    filePath = sectionMedia.getMedia_url();
                                }
                                mediaModel.setMedia_url(filePath);
                                // A local copy has no separate thumbnail, so the thumbnail URL is
                                // the file itself.
                                mediaModel.setMedia_thumbnail_url(filePath);
                                mediaModel.setIsUploaded(false);
                            } else {
                                mediaModel.setMedia_url(sectionMedia.getMedia_url());
                                mediaModel.setMedia_thumbnail_url(sectionMedia.getMedia_thumbnail_url());
                                mediaModel.setIsUploaded(true);
                            }
                            // Links the model back to its source section media.
                            mediaModel.setSectionMedia(sectionMedia);
                            mediaModelList.add(mediaModel);
                        } else if (model.getItemCommentMedia() != null) {
                            Item_Comment_Media item_comment_media = model.getItemCommentMedia();

                            MediaModel mediaModel = new MediaModel();
                            mediaModel.setMediaType(item_comment_media.getMedia_type());
                            mediaModel.setLabel(item_comment_media.getLabel());
                            mediaModel.setLocation(item_comment_media.getLocation());
                            // Same copy-or-reuse rule as for section media, applied to the item
                            // comment media's file.
                            if (dataTypeUtil.intToBoolean(item_comment_media.getUpload_required())) {
                                String filePath;
                                try {
                                    if (item_comment_media.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                                        filePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                                    } else {
                                        filePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                                    }
                                    FileUtils.copyFile(item_comment_media.getMedia_url(), filePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    filePath = item_comment_media.getMedia_url();
                                }
                                mediaModel.setMedia_url(filePath);
                                mediaModel.setMedia_thumbnail_url(filePath);
                                mediaModel.setIsUploaded(false);
                            } else {
                                mediaModel.setMedia_url(item_comment_media.getMedia_url());
                                mediaModel.setMedia_thumbnail_url(item_comment_media.getMedia_thumbnail_url());
                                mediaModel.setIsUploaded(true);
                            }

                            // The section media link is set only when the database finds one for
                            // this item comment media.
                            Section_Media sectionMedia = databaseManager.getSectionMediaByItemCommentMedia(item_comment_media);
                            if (sectionMedia != null) {
                                mediaModel.setSectionMedia(sectionMedia);
                            }
                            mediaModelList.add(mediaModel);
                        }
                    }
                }
            }
        }
        return mediaModelList;
    }

    /**
     * Public for the host; unlike prepareSelectedMediaList it returns the view models themselves
     * and only those with section media, so selected cells holding only item comment media are
     * left out.
     */
    public List<SectionMediaViewModel> getSelectedMedia() {
        List<SectionMediaViewModel> selectedMediaList = new ArrayList<>();

        if (filterSectionMediaStorageList != null && !filterSectionMediaStorageList.isEmpty()) {
            for (SectionMediaStorageViewModel object : filterSectionMediaStorageList) {
                if (object.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                    SectionMediaViewModel model = (SectionMediaViewModel) object;
                    if (model.isSelected() && model.getSectionMedia() != null) {
                        selectedMediaList.add(model);
                    }
                }
            }
        }

        return selectedMediaList;
    }

    /**
     * Opens AddCommentDialogActivity in create mode for the given item with the media attached;
     * the item must be non-null since its ids are read here. The OK result makes the host reload.
     */
    private void addCommentRedirection(Template_Section_Item templateSectionItem, List<MediaModel> mediaModelList) {
        Intent intent = new Intent(mContext, AddCommentDialogActivity.class);
        intent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        intent.putExtra("sectionItem", templateSectionItem);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        // The item's parent id is passed alongside its own id.
        intent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        intent.putExtra("MediaDetails", (Serializable) mediaModelList);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
    }

    @Override
    public void onPause() {
        // Stops event delivery once paused; registration in this class happens only in
        // onCreateView.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters again as the fragment is destroyed so the bus keeps no reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
