/*
 * Drives one RecyclerView that shows a section's rows as a flat list of SectionItemViewModel
 * objects of many kinds, each choosing its layout and view holder by the ordinal of its cell
 * identifier. A constructor sets the mode flags and collaborators, then calls setData, which
 * caches heading labels, bookmark settings and report status from shared singletons. doRefresh
 * then installs the row list, template and section, looks up copied media and comments for that
 * template, and triggers a full rebind. onCreateViewHolder and onBindViewHolder hold matching
 * if-else chains over the same cell types, and each view holder is handed this adapter so it can
 * read the adapter's fields and reach the InspectionItemListener, whose no-op default callbacks
 * carry user actions back to the host. Until doRefresh runs, the list is null and the adapter
 * reports zero rows.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.OtherSectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemStatusGlobalSelectionViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * Uses the base RecyclerView.ViewHolder as its holder type because many unrelated holder classes
 * share this one list; the concrete holder type is recovered by casting in onBindViewHolder.
 */
public class SectionItemInspectionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for view holders and callers; onCreateViewHolder itself inflates from the parent's
     * context instead.
     */
    protected final Context context;

    /**
     * Receives the user actions raised by rows; it is protected so view holders in the same
     * package, which are handed this adapter rather than the listener, can call it.
     */
    protected final InspectionItemListener itemListener;

    /**
     * Singleton obtained in setData; besides the report status it supplies the logged-in user
     * details read there.
     */
    SharedPreference sharedPreference;
    /**
     * Heading labels resolved once in setData, one per TemplateHeadingEnum value, so a label that
     * changes after the adapter is built is not seen until a new adapter is created.
     */
    String commentDynamicName, imageVideoDynamicName, locationDynamicName, priorityDynamicName, summaryDynamicName, diyInformationDynamicName;
    /**
     * Stays false when no user details are stored, because setData only assigns it inside the null
     * check; otherwise it is the company's is_bookmark_color_config integer passed through
     * intToBoolean.
     */
    public boolean isBookmarkColorConfig;
    /**
     * Singleton helper fetched in setData and used there for heading text and int-to-boolean
     * conversion.
     */
    DataTypeUtil dataTypeUtil;
    /**
     * Null when setData finds no user details; otherwise it is the company's bookmark colour list
     * as held on the login model.
     */
    public List<BookmarkColorsModel> bookmarkColorsList;
    boolean isUnselected;

    // hold all the item views
    private List<SectionItemViewModel> sectionItemsList;

    // passed on to the comment title view holders
    private final RecyclerView rvInspectionItem;
    /**
     * Mode flags; each constructor sets only some of them and the rest keep Java's default false.
     * For example, the constructor taking the limitation and important-information flags leaves
     * isFromReviewUnanswered, isFromInspectionItem and isFromAddSectionItem all false.
     */
    boolean isFromReviewUnanswered;
    boolean isFromInspectionItem;
    boolean isFromAddSectionItem;
    // used to check for copied media and comments of the template
    private final IDatabaseManager databaseManager;
    /**
     * Read once in setData from the "reportStatus" boolean preference, so it holds the value at
     * construction time, not the current one.
     */
    boolean isSubmittedToLeader;
    /**
     * Set by doRefresh together with the row list and kept until the next refresh.
     */
    Inspection_Templates inspectionTemplate;
    Template_Section templateSection;
    /**
     * Recomputed on every doRefresh: each is true when the database manager returns a non-null
     * copied media, or copied comment, object for the section's inspection template id.
     */
    boolean isCopiedMediaObject, isCopiedCommentObject;
    /**
     * Supplied only by the second and third constructors; the other two leave both false.
     */
    boolean isLimitationTabAvailable, isImportantInformationTabAvailable;

    /**
     * Review-unanswered variant: only that flag is taken, so the limitation,
     * important-information, inspection-item and add-section-item flags stay false.
     */
    public SectionItemInspectionItemAdapter(Context context,
                                            InspectionItemListener itemListener,
                                            RecyclerView rvInspectionItem,
                                            boolean isFromReviewUnanswered, IDatabaseManager databaseManager) {
        this.context = context;
        this.itemListener = itemListener;
        this.rvInspectionItem = rvInspectionItem;
        this.isFromReviewUnanswered = isFromReviewUnanswered;
        this.databaseManager = databaseManager;
        // Each constructor ends by loading the cached settings; setData reads none of the fields
        // assigned above, so it could sit anywhere after the field assignments.
        setData();
    }

    /**
     * Takes the two tab-availability flags but none of the isFrom flags, which all stay false.
     */
    public SectionItemInspectionItemAdapter(Context context,
                                            InspectionItemListener itemListener,
                                            RecyclerView rvInspectionItem,
                                            IDatabaseManager databaseManager, boolean isLimitationTabAvailable, boolean isImportantInformationTabAvailable) {
        this.context = context;
        this.itemListener = itemListener;
        this.rvInspectionItem = rvInspectionItem;
        this.isLimitationTabAvailable = isLimitationTabAvailable;
        this.isImportantInformationTabAvailable = isImportantInformationTabAvailable;
        this.databaseManager = databaseManager;
        setData();
    }

    /**
     * Sets every mode flag except isFromAddSectionItem.
     */
    public SectionItemInspectionItemAdapter(Context context,
                                            InspectionItemListener itemListener,
                                            RecyclerView rvInspectionItem,
                                            boolean isFromReviewUnanswered, boolean isLimitationTabAvailable, boolean isImportantInformationTabAvailable,
                                            boolean isFromInspectionItem, IDatabaseManager databaseManager) {
        this.context = context;
        this.itemListener = itemListener;
        this.rvInspectionItem = rvInspectionItem;
        this.isFromReviewUnanswered = isFromReviewUnanswered;
        this.isLimitationTabAvailable = isLimitationTabAvailable;
        this.isImportantInformationTabAvailable = isImportantInformationTabAvailable;
        this.isFromInspectionItem = isFromInspectionItem;
        this.databaseManager = databaseManager;
        setData();
    }

    /**
     * Note the boolean order differs from the previous constructor: isFromInspectionItem comes
     * before isFromReviewUnanswered here, so callers passing positional booleans must match this
     * signature exactly.
     */
    public SectionItemInspectionItemAdapter(Context context, InspectionItemListener itemListener,
                                            RecyclerView rvInspectionItem, boolean isFromInspectionItem,
                                            boolean isFromReviewUnanswered, boolean isFromAddSectionItem, IDatabaseManager databaseManager) {

        this.context = context;
        this.itemListener = itemListener;
        this.rvInspectionItem = rvInspectionItem;
        this.isFromInspectionItem = isFromInspectionItem;
        this.isFromReviewUnanswered = isFromReviewUnanswered;
        this.isFromAddSectionItem = isFromAddSectionItem;
        this.databaseManager = databaseManager;
        setData();
    }

    /**
     * Copies per-user and per-template settings from the DataTypeUtil and SharedPreference
     * singletons into fields. The report status and heading labels are always loaded. The bookmark
     * colour list and its config flag are loaded only when getUserDetails returns non-null, and in
     * that case data and company must also be non-null or the dereference throws.
     */
    private void setData() {
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        UserLoginDetail userLoginDetail = sharedPreference.getUserDetails();
        isSubmittedToLeader = sharedPreference.getBooleanInPref("reportStatus");

        commentDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        imageVideoDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        locationDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location);
        priorityDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority);
        summaryDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary);
        diyInformationDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.DIY_Information);
        // Without stored user details, the bookmark fields keep their defaults: a null list and
        // false.
        if (userLoginDetail != null) {
            bookmarkColorsList = userLoginDetail.data.company.bookmark_colors;
            isBookmarkColorConfig = dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config);
        }
    }

    /**
     * Replaces the whole data set and rebinds every row; call it after construction and whenever
     * the section's rows change. The list is stored by reference, so the caller's later edits to
     * mDataSet are read at the next bind, but RecyclerView only learns of them through a notify
     * call. template_section must be non-null because its inspection template id is read for both
     * lookups, while inspection_templates is only stored.
     */
    public void doRefresh(List<SectionItemViewModel> mDataSet, Inspection_Templates inspection_templates, Template_Section template_section) {
        sectionItemsList = mDataSet;
        inspectionTemplate = inspection_templates;
        templateSection = template_section;
        // Both copy lookups run before notifyDataSetChanged so that holders bound during the
        // rebind see the flags for this template rather than the previous one.
        isCopiedMediaObject = databaseManager.getCopiedMediaByInspectionTemplateId(template_section.getInspection_template_id()) != null;
        isCopiedCommentObject = databaseManager.getCopiedCommentByInspectionTemplateID(template_section.getInspection_template_id()) != null;
        // A full notify makes RecyclerView drop its positional knowledge and rebind every visible
        // row, without item animations.
        notifyDataSetChanged();
    }

    /**
     * Every callback has an empty default body, so a host overrides only the actions its screen
     * supports and the rest are silently ignored. Most callbacks take an inspectionItemPosition
     * and an itemViewFinalPosition, plus the row model the action came from.
     */
    public interface InspectionItemListener {

        /**
         * Per-item status toggle; the global-selection variant further down receives the same
         * arguments plus isUnselected.
         */
        default void onSectionItemStatusChange(boolean isChecked, int sectionItemPosition, int sectionItemId) {
        }

        default void onMaterialItemAttachmentClick(int materialParentPosition, int materialChildPosition, SectionItemMaterialsViewModel sectionItemMaterialModel) {
        }

        default void onMaterialItemBookmarkClick(int materialParentPosition, int materialChildPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        }

        default void onFavouriteCommentClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemInspectionItemViewModel sectionItemViewModel) {
        }

        default void onItemCommentBookmarkClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        }

        default void onReplaceCommentGlobalTextClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        }

        default void onAddMaterial(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onExpandMaterial(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onExpandComment(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onCodesTipsCLick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onEditInspectionItemClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemInspectionItemViewModel sectionItemViewModel) {
        }

        default void onDuplicateInspectionItemClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemInspectionItemViewModel sectionItemViewModel) {
        }

        default void onEditMaterialItemClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        }

        default void onDuplicateMaterialItemClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        }

        default void onDuplicateAllMaterialClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onAddAnotherComment(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentOperationViewModel sectionItemViewModel) {
        }

        default void onAddAnotherCommentClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemAddViewModel sectionItemViewModel) {
        }

        default void onAddInspectionItem(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onAddImage(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentOperationViewModel sectionItemViewModel) {
        }

        default void onAddVideo(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentOperationViewModel sectionItemViewModel) {
        }

        default void onInspectionItemClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onMaterialItemClick(int materialItemPosition, int itemViewFinalPosition) {
        }

        /**
         * The only callback that also passes the clicked View, which lets the host anchor UI such
         * as a popup to it.
         */
        default void onAddComment(View clickedView, int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onAddCommentByCaptureImageClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onAddCommentByCaptureVideoClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onAddCommentByChooseImageClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onAddCommentByChooseVideoClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onAddMediaFromSectionPhotoStorageClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemAddViewModel sectionItemViewModel) {
        }

        default void onChooseMediaFromSectionPhotoStorageClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentOperationViewModel sectionItemViewModel) {
        }

        default void onAddImageClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemAddViewModel sectionItemMedia) {
        }

        default void onAddVideoClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemAddViewModel sectionItemMedia) {
        }

        default void onAddMediaClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemAddViewModel sectionItemMedia) {
        }

        default void onCommentTitleClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        default void onEditCommentClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        default void onCopyCommentClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        default void onMoveCommentClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        default void onPasteCommentClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onPasteMediaClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemAddViewModel sectionItemMedia) {
        }

        /**
         * The media callbacks add a mediaPosition alongside the two row positions and the media
         * row model.
         */
        default void onCopyMediaClick(int inspectionItemPosition, int itemViewFinalPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemMedia) {
        }

        default void onContractorsClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
        }

        default void onDIYInfoClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
        }

        default void onMediaClick(int inspectionItemPosition, int itemViewFinalPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemMedia) {
        }

        default void onDeleteCommentClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        default void onDeleteMediaClick(int inspectionItemPosition, int itemViewFinalPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemMedia) {
        }

        default void onImportantInfoClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemInspectionItemViewModel sectionItemViewModel) {
        }

        default void onLimitationClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemInspectionItemViewModel sectionItemViewModel) {
        }

        /**
         * onChooseCommentClick is overloaded by a version that also passes the
         * SectionItemInspectionItemViewModel; each overload is a separate default method, so
         * overriding one does not receive calls made to the other.
         */
        default void onChooseCommentClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onAddNewCommentClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemInspectionItemViewModel sectionItemViewModel) {
        }

        default void onCommentLocationClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        default void onChoosePhotoClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentOperationViewModel sectionItemViewModel) {
        }

        default void onChooseVideoClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentOperationViewModel sectionItemViewModel) {
        }

        default void onPreviousCommentLocationClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        default void onSummaryClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentSummaryViewModel sectionItemViewModel) {
        }

        default void onPriorityClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentPriorityViewModel sectionItemViewModel) {
        }

        default void onRecommendationClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentRecommendationViewModel sectionItemViewModel) {
        }

        default void onAddNewMaterialCategoryClick(int inspectionItemPosition, int itemViewFinalPosition) {
        }

        default void onCommentOperationLocationClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentOperationViewModel sectionItemViewModel) {
        }

        default void onCommentOperationMediaCountClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentOperationViewModel sectionItemViewModel) {
        }

        default void onGlobalSelectionSectionItemStatusChange(boolean isUnselected, boolean isChecked, int sectionItemPosition, int sectionItemId) {
        }

        default void onChooseCommentClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemInspectionItemViewModel sectionItemViewModel) {
        }

        default void onCaptureImageClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemAddViewModel sectionItemViewModel) {
        }

        default void onCaptureVideoClick(int inspectionItemPosition, int itemViewFinalPosition, SectionItemAddViewModel sectionItemViewModel) {
        }

        default void onChangeDefectResolvedStatus(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        default void onAddReinspectComment(int inspectionItemPosition, int itemViewFinalPosition, SectionItemCommentViewModel sectionItemViewModel) {
        }

        /**
         * None of the unused-photo-storage callbacks take an itemViewFinalPosition; they pass an
         * inspectionItemPosition with their own position and mediaPosition arguments.
         */
        default void onUnusedSectionMediaClick(int inspectionItemPosition, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionPhotoStorageModel) {
        }

        default void onUseItSectionMedia(int inspectionItemPosition, int position, UnusedSectionPhotoStorageViewModel sectionPhotoStorageModel) {
        }

        default void onDeleteSectionMedia(int inspectionItemPosition, int position, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionPhotoStorageModel) {
        }

        default void onUnUsedSectionMediaCopyClick(int inspectionItemPosition, int position, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionPhotoStorageModel) {
        }

        /**
         * Carries no position or model at all.
         */
        default void onUnUsedSectionPasteMediaClick() {
        }

        /**
         * Reports a move from oldPosition to newPosition together with the
         * SectionItemCommentMediaViewModel it applies to.
         */
        default void onChangeMediaPosition(int inspectionItemPosition, int itemViewFinalPosition, int oldPosition, int newPosition, SectionItemCommentMediaViewModel sectionItemModel) {
        }
    }

    /**
     * Maps a view type back to a layout and holder class by comparing it with cellType ordinals in
     * turn. This chain must stay in step with onBindViewHolder, since bind casts the holder to the
     * class created here for the same type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Three cell types share one header layout and holder; two other holders further down also
        // inflate item_comment_header_layout but bind different models.
        if (viewType == SectionItemViewModel.cellType.ImportantInformationSectionItem.ordinal() ||
                viewType == SectionItemViewModel.cellType.LimitationsSectionItem.ordinal() || viewType == SectionItemViewModel.cellType.SectionStandard.ordinal()) {
            // The parent is passed so layout params come from the RecyclerView, but attachToRoot
            // is false because RecyclerView attaches the view itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_header_layout, parent, false);
            viewHolder = new OtherSectionItemCommentHeaderViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.addMaterial.ordinal() || viewType == SectionItemViewModel.cellType.addInspectionItem.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_item_layout, parent, false);
            viewHolder = new AddLayoutViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.noData.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent, false);
            viewHolder = new NoDataLayoutViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.materialsList.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.materials_item_layout, parent, false);
            viewHolder = new MaterialsViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.globalSectionItemStatusCheckbox.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_selection_inspection_item_column_layout, parent, false);
            viewHolder = new InspectionItemGlobalCheckboxViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.sectionItemList.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspection_item_column_layout, parent, false);
            viewHolder = new InspectionItemViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.itemCommentHeader.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_header_layout, parent, false);
            viewHolder = new CommentHeaderViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.addComment.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_item_comment_layout, parent, false);
            viewHolder = new AddItemCommentViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.itemComment.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_title_layout, parent, false);
            // Only the comment-title holder is given the RecyclerView itself.
            viewHolder = new InspectionItemCommentsViewHolder(view, this, rvInspectionItem);
        } else if (viewType == SectionItemViewModel.cellType.commentDesc.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_desc_layout, parent, false);
            viewHolder = new ItemCommentDescViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.commentAddMedia.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_media_item_layout, parent, false);
            viewHolder = new AddMediaItemLayoutViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.commentMediaList.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_media_layout, parent, false);
            viewHolder = new ItemCommentMediaViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.commentLocation.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_location_layout, parent, false);
            viewHolder = new ItemCommentLocationViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.commentPriority.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.priority_layout, parent, false);
            viewHolder = new ItemCommentPriorityViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.commentSummary.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_summary_layout, parent, false);
            viewHolder = new ItemCommentSummaryViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.commentRecommendation.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_recommendation_layout, parent, false);
            viewHolder = new ItemCommentRecommendationViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.commentContractorAndDiy.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contractors_diy_layout, parent, false);
            viewHolder = new ItemCommentContractorAndDiyInfoViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.unusedSectionPhotoStorageHeader.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_header_layout, parent, false);
            viewHolder = new UnusedSectionPhotoStorageHeaderViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.unusedSectionPhotoStorageList.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unused_section_photo_storage_layout, parent, false);
            viewHolder = new UnusedSectionPhotoStorageViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.isDefectResolved.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reinspect_defect_status_layout, parent, false);
            viewHolder = new ReinspectDefectStatusViewHolder(view, this);
        } else if (viewType == SectionItemViewModel.cellType.addReinspectComment.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_reinspect_comment_layout, parent, false);
            viewHolder = new AddReinspectCommentViewHolder(view, this);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_operation_layout, parent, false);
            viewHolder = new ItemCommentOperationViewHolder(view, this);
        }
        return viewHolder;
    }

    /**
     * Picks the branch from the holder's own view type, which RecyclerView recorded from
     * getItemViewType when the holder was created. It then casts the model at position to the
     * class that holder expects and hands it to setDataToView. Five cell types (itemComment,
     * commentDesc, commentLocation, isDefectResolved and addReinspectComment) all bind a
     * SectionItemCommentViewModel, so one comment model can back several rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            int viewType = holder.getItemViewType();
            // Example: a row whose cell identifier is itemComment has view type
            // itemComment.ordinal(), so it was created as an InspectionItemCommentsViewHolder and
            // is bound here with the SectionItemCommentViewModel at that position.
            if (viewType == SectionItemViewModel.cellType.ImportantInformationSectionItem.ordinal() ||
                    viewType == SectionItemViewModel.cellType.LimitationsSectionItem.ordinal() || viewType == SectionItemViewModel.cellType.SectionStandard.ordinal()) {
                ((OtherSectionItemCommentHeaderViewHolder) holder).setDataToView((OtherSectionItemCommentHeaderViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.addMaterial.ordinal() || viewType == SectionItemViewModel.cellType.addInspectionItem.ordinal()) {
                ((AddLayoutViewHolder) holder).setDataToView((SectionItemAddViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.noData.ordinal()) {
                ((NoDataLayoutViewHolder) holder).setDataToView((SectionItemNoDataViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.materialsList.ordinal()) {
                ((MaterialsViewHolder) holder).setDataToView((SectionItemMaterialsViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.globalSectionItemStatusCheckbox.ordinal()) {
                ((InspectionItemGlobalCheckboxViewHolder) holder).setDataToView((SectionItemStatusGlobalSelectionViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.sectionItemList.ordinal()) {
                ((InspectionItemViewHolder) holder).setDataToView((SectionItemInspectionItemViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.itemCommentHeader.ordinal()) {
                ((CommentHeaderViewHolder) holder).setDataToView((SectionItemCommentHeaderViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.addComment.ordinal()) {
                ((AddItemCommentViewHolder) holder).setDataToView((SectionItemAddViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.itemComment.ordinal()) {
                ((InspectionItemCommentsViewHolder) holder).setDataToView((SectionItemCommentViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.commentDesc.ordinal()) {
                ((ItemCommentDescViewHolder) holder).setDataToView((SectionItemCommentViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.commentAddMedia.ordinal()) {
                ((AddMediaItemLayoutViewHolder) holder).setDataToView((SectionItemAddViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.commentMediaList.ordinal()) {
                ((ItemCommentMediaViewHolder) holder).setDataToView((SectionItemCommentMediaViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.commentLocation.ordinal()) {
                ((ItemCommentLocationViewHolder) holder).setDataToView((SectionItemCommentViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.commentPriority.ordinal()) {
                ((ItemCommentPriorityViewHolder) holder).setDataToView((SectionItemCommentPriorityViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.commentSummary.ordinal()) {
                ((ItemCommentSummaryViewHolder) holder).setDataToView((SectionItemCommentSummaryViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.commentRecommendation.ordinal()) {
                ((ItemCommentRecommendationViewHolder) holder).setDataToView((SectionItemCommentRecommendationViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.commentContractorAndDiy.ordinal()) {
                ((ItemCommentContractorAndDiyInfoViewHolder) holder).setDataToView((SectionItemCommentContractorsAndDiyInfo) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.unusedSectionPhotoStorageHeader.ordinal()) {
                ((UnusedSectionPhotoStorageHeaderViewHolder) holder).setDataToView((UnusedSectionPhotoStorageHeaderViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.unusedSectionPhotoStorageList.ordinal()) {
                ((UnusedSectionPhotoStorageViewHolder) holder).setDataToView((UnusedSectionPhotoStorageViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.isDefectResolved.ordinal()) {
                ((ReinspectDefectStatusViewHolder) holder).setDataToView((SectionItemCommentViewModel) sectionItemsList.get(position));
            } else if (viewType == SectionItemViewModel.cellType.addReinspectComment.ordinal()) {
                ((AddReinspectCommentViewHolder) holder).setDataToView((SectionItemCommentViewModel) sectionItemsList.get(position));
            } else {
                ((ItemCommentOperationViewHolder) holder).setDataToView((SectionItemCommentOperationViewModel) sectionItemsList.get(position));
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, such as a ClassCastException when a model's
            // class does not match its cell identifier, or an index error after the shared list
            // shrank without a notify. Scrolling continues, but that row is not bound to its
            // model.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list, the state before the first doRefresh, as zero rows, which stops
        // RecyclerView from calling getItemViewType on a null list; an empty list also gives zero.
        return (sectionItemsList == null || sectionItemsList.isEmpty()) ? 0 : sectionItemsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the enum ordinal as the view type so both chains can compare against cellType
        // ordinals; reordering the enum changes the numbers, but both sides follow. It relies on
        // getItemCount having reported a size that covers position.
        return sectionItemsList.get(position).getCellIdentifier().ordinal();
    }
}
