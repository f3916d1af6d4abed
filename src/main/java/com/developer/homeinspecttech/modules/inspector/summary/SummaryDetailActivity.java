/*
 * Shows the inspection comments that match one summary, priority or recommendation filter, one
 * comment at a time, with its details, bookmark and a media pager. onCreate binds the views, then
 * getDataFromIntent reads the filter and title from the intent extras and calls init, which starts
 * GetSummaryDetailTask. The task's success callback stores summaryDetailList, and updateUI and
 * setupUI render the entry at commentCurrentPosition. The arrow buttons and swipes move that
 * index, and the media pager tracks its own page. Bookmark changes, deletes, edits and
 * media-location merges write to the database and set isRefresh, so the back action returns a
 * result instead of the default behaviour.
 */
package com.developer.homeinspecttech.modules.inspector.summary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetSummaryDetailTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the media adapter's click listener, so taps on a media page arrive in onItemClick.
 */
public class SummaryDetailActivity extends BaseAppCompatActivity implements CommentMediaAdapter.ClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_section)
    AppCompatTextView tvSectionTitle;
    @BindView(R.id.tv_item)
    AppCompatTextView tvItemTitle;
    @BindView(R.id.tv_comment_title)
    AppCompatTextView tvCommentTitle;
    @BindView(R.id.tv_comment_desc)
    AppCompatTextView tvCommentDesc;
    @BindView(R.id.tv_comment_count)
    AppCompatTextView tvCommentCount;
    @BindView(R.id.iv_prev_comment)
    AppCompatImageView ivPrevComment;
    @BindView(R.id.iv_next_comment)
    AppCompatImageView ivNextComment;
    @BindView(R.id.tv_header_section)
    AppCompatTextView tvHeaderSection;
    @BindView(R.id.tv_header_item)
    AppCompatTextView tvHeaderItem;
    @BindView(R.id.tv_header_priority)
    AppCompatTextView tvHeaderPriority;
    @BindView(R.id.tv_header_summary)
    AppCompatTextView tvHeaderSummary;
    @BindView(R.id.tv_header_location)
    AppCompatTextView tvHeaderLocation;
    @BindView(R.id.tv_priority)
    AppCompatTextView tvPriority;
    @BindView(R.id.tv_summary)
    AppCompatTextView tv_summary;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.tv_recommendation)
    AppCompatTextView tvRecommendation;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.tv_no_summary_detail)
    AppCompatTextView tvNoSummaryDetail;
    @BindView(R.id.ll_priority)
    LinearLayout llPriority;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.ll_summary)
    LinearLayout ll_summary;
    @BindView(R.id.btn_edit_comment)
    AppCompatButton btn_edit_comment;
    @BindView(R.id.btn_delete_comment)
    AppCompatButton btnDeleteComment;
    @BindView(R.id.ll_recommendation)
    LinearLayout llRecommendation;
    @BindView(R.id.ll_defect_status)
    LinearLayout llDefectSatus;
    @BindView(R.id.tv_defect_status)
    AppCompatTextView tvDefectStatus;
    @BindView(R.id.iv_bookmark)
    AppCompatImageView ivBookmark;

    @BindView(R.id.vp_diy)
    ViewPager vpMedia;
    @BindView(R.id.iv_next)
    AppCompatImageView ivMediaNext;
    @BindView(R.id.iv_prev)
    AppCompatImageView ivMediaPrev;
    @BindView(R.id.tv_diy_label)
    AppCompatTextView tvMediaLabel;
    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.iv_location)
    AppCompatImageView ivLocation;

    /**
     * Filter kind read from the intent and passed unchanged to GetSummaryDetailTask together with
     * the template entry and the isAll flags.
     */
    private EnumConstant.SummaryDetailTypeEnum summaryDetailTypeEnum;
    private Inspection_Templates inspectionTemplate;
    /**
     * isRefresh becomes true after any database write or edit result and is read only by
     * onBackPressed; the isAll flags say whether the chosen filter covers every entry of its kind
     * rather than one template entry.
     */
    private boolean isRefresh, isAllPriority, isAllSummary, isAllRecommendation;
    /**
     * The template entries below hold the single entry to filter on; each stays null unless its
     * isAll flag is false and the intent carried it.
     */
    private Template_Priority templatePriority;
    private Template_Recommendation templateRecommendation;
    private IDatabaseManager databaseManager;
    private Template_Summary templateSummary;
    /**
     * Media of the comment currently shown, replaced on every setupUI; the pager counter, labels,
     * location handling and editable list all index into it by page position.
     */
    private List<Item_Comment_Media> commentMediaList;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference sharedPreference;
    /**
     * Company bookmark colour settings taken from the stored login detail; when enabled, the
     * bookmark value of a comment is matched against these colour ids.
     */
    private boolean isBookmarkColorConfig;
    private List<BookmarkColorsModel> bookmarkColorsModelList;
    /**
     * commentCurrentPosition indexes summaryDetailList and is kept in range by the navigation
     * guards and updateUI; mediaPosition remembers the tapped media page so it can be reselected
     * after the media editor returns.
     */
    private int commentCurrentPosition, mediaPosition;
    /**
     * Stays null until the background task first succeeds, and is replaced wholesale on every
     * reload.
     */
    private List<SummaryDetailViewModel> summaryDetailList;
    private CommentMediaAdapter.ClickListener clickListener;
    private CommentMediaAdapter mAdapter;
    /**
     * Rebuilt from commentMediaList on every media tap and handed to the media editor.
     */
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    /**
     * Template heading texts used in counters, button labels and the empty message;
     * setDynamicHeading fills them before any of those texts are built.
     */
    private String imageVideoDynamicName, commentDynamicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_detail);
        // Binding must come first because getDataFromIntent sets the toolbar title and init
        // attaches listeners to bound views.
        ButterKnife.bind(this);
        getDataFromIntent();
    }

    /**
     * The three filter kinds are checked in an else-if chain, so if an intent carried more than
     * one flag only the first present one (summary, then priority, then recommendation) is used.
     * The title becomes the "all" text for an isAll filter, or the entry title with its short
     * name. If there is no bundle or no matching key, the title stays null and every template
     * entry stays null.
     */
    private void getDataFromIntent() {
        String title = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            if (bundle.containsKey("isAllSummary")) {
                isAllSummary = bundle.getBoolean("isAllSummary", false);
                if (!isAllSummary) {
                    if (bundle.containsKey("summaryItemDetail")) {
                        templateSummary = (Template_Summary) bundle.getSerializable("summaryItemDetail");
                        if (templateSummary != null) {
                            // For example a summary titled "Roof" with short name "RF" gives the
                            // toolbar title "Roof (RF)".
                            title = getTitle(templateSummary.getTitle(), templateSummary.getShort_name());
                        }
                    }
                } else {
                    title = getString(R.string.text_all);
                }

            } else if (bundle.containsKey("isAllPriority")) {
                isAllPriority = bundle.getBoolean("isAllPriority", false);
                if (!isAllPriority) {
                    if (bundle.containsKey("PriorityItemDetail")) {
                        templatePriority = (Template_Priority) bundle.getSerializable("PriorityItemDetail");
                        if (templatePriority != null) {
                            title = getTitle(templatePriority.getTitle(), templatePriority.getShort_name());
                        }
                    }
                } else {
                    title = getString(R.string.text_all);
                }

            } else if (bundle.containsKey("isAllRecommendation")) {
                isAllRecommendation = bundle.getBoolean("isAllRecommendation", false);
                if (!isAllRecommendation) {
                    if (bundle.containsKey("RecommendationItemDetail")) {
                        templateRecommendation = (Template_Recommendation) bundle.getSerializable("RecommendationItemDetail");
                        if (templateRecommendation != null) {
                            // Recommendations have no short name, so an empty one is passed and no
                            // parentheses are added.
                            title = getTitle(templateRecommendation.getTitle(), "");
                        }
                    }
                } else {
                    title = getString(R.string.text_all);
                }
            }
            if (bundle.containsKey("SummaryDetailTypeEnum")) {
                // The enum arrives as a Serializable extra, which is why the plain get is cast
                // back to the enum type.
                summaryDetailTypeEnum = (EnumConstant.SummaryDetailTypeEnum) bundle.get("SummaryDetailTypeEnum");
            }
        }
        toolbar.setTitle(title);
        // init runs after the extras are read because it starts the task with the filter fields
        // set above.
        init();
    }

    /**
     * Sets up the action bar, loads the user's bookmark colour settings from preferences, prepares
     * the heading texts, then starts the first database load. The stored login detail and its
     * company are dereferenced directly, so they must exist before this screen opens.
     */
    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        clickListener = this;
        sharedPreference = SharedPreference.getInstance();
        UserLoginDetail userLoginDetail = sharedPreference.getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        isBookmarkColorConfig = dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config);
        bookmarkColorsModelList = userLoginDetail.data.company.bookmark_colors;
        // Runs before the load so commentDynamicName and imageVideoDynamicName are set before any
        // counter or label is built from them.
        setDynamicHeading();
        getDataFromDB();
        // Swiping over the details moves to the previous or next comment
        nestedScrollview.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                // performClick calls the click handler directly even when the arrow has been made
                // non-clickable, so this index guard is what keeps a right swipe from moving
                // before the first comment.
                if (commentCurrentPosition > 0) {
                    ivPrevComment.performClick();
                }
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                // Same guard for the last comment: a left swipe advances only when a later entry
                // exists.
                if (commentCurrentPosition < summaryDetailList.size() - 1) {
                    ivNextComment.performClick();
                }
            }
        });
    }

    /**
     * Appends the short name in parentheses only when it is non-null and non-empty; "Roof" with a
     * null or empty short name stays "Roof".
     */
    private String getTitle(String title, String shortName) {
        StringBuilder builder = new StringBuilder();
        builder.append(title);
        if (shortName != null && !shortName.isEmpty()) {
            builder.append(" (");
            builder.append(shortName);
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * Fetches the template-specific heading names for each label and stores the comment and
     * image/video names for later formatted strings; the comment name is lowercased only inside
     * the empty-list message.
     */
    private void setDynamicHeading() {
        imageVideoDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        commentDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        tvHeaderSection.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section));
        tvHeaderItem.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item));
        tvHeaderLocation.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location));
        tvHeaderPriority.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority));
        tvHeaderSummary.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary));
        tvNoSummaryDetail.setText(getString(R.string.text_no_data_found, commentDynamicName.toLowerCase()));
        btn_edit_comment.setText(getString(R.string.text_edit_dynamic_name, commentDynamicName));
        btnDeleteComment.setText(getString(R.string.text_delete_comment_dynamic_name, commentDynamicName));
    }

    /**
     * Starts a background load using all the current filter fields. It is called on first open,
     * after an edit returns and after a delete. onSuccess replaces the list and re-renders, and
     * onFailed leaves the screen unchanged.
     */
    private void getDataFromDB() {
        GetSummaryDetailTask getSummaryDetailTask = new GetSummaryDetailTask(SummaryDetailActivity.this, databaseManager, templateSummary, templatePriority,
                templateRecommendation, inspectionTemplate, isAllSummary, isAllPriority, isAllRecommendation, summaryDetailTypeEnum, new GetSummaryDetailTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SummaryDetailViewModel> summaryDetailViewModelList) {
                // Made visible before updateUI, which hides it again and shows the empty message
                // if the returned list is empty.
                nestedScrollview.setVisibility(View.VISIBLE);
                summaryDetailList = summaryDetailViewModelList;
                updateUI();
            }

            @Override
            public void onFailed() {

            }
        });
        getSummaryDetailTask.execute();
    }

    /**
     * Renders the list after each load. If the index now points past the end, as after deleting
     * the last entry, it steps back by one: with three comments at index 2 and one deleted, the
     * list has two and the index becomes 1.
     */
    private void updateUI() {
        if (summaryDetailList != null && !summaryDetailList.isEmpty()) {
            if (commentCurrentPosition >= summaryDetailList.size()) {
                commentCurrentPosition = commentCurrentPosition - 1;
            }
            // Arrow states: a single comment disables both, the first disables only previous, the
            // last disables only next. Indexes in between fall through, so the arrows keep the
            // states left by prevComment or nextComment.
            if (summaryDetailList.size() == 1) {
                enableDisable(ivPrevComment, true);
                enableDisable(ivNextComment, true);
            } else {
                if (commentCurrentPosition == 0) {
                    enableDisable(ivPrevComment, true);
                    enableDisable(ivNextComment, false);
                } else if (commentCurrentPosition == summaryDetailList.size() - 1) {
                    enableDisable(ivPrevComment, false);
                    enableDisable(ivNextComment, true);
                }
            }
            tvNoSummaryDetail.setVisibility(View.GONE);
            nestedScrollview.setVisibility(View.VISIBLE);
            setupUI();
        } else {
            tvNoSummaryDetail.setVisibility(View.VISIBLE);
            nestedScrollview.setVisibility(View.GONE);
        }
        // When the stored reportStatus flag is true, the edit and delete buttons are hidden and
        // the bookmark icon's alpha is set through manageViewAlpha with false; otherwise only the
        // alpha is set with true.
        if (sharedPreference.getBooleanInPref("reportStatus")) {
            btn_edit_comment.setVisibility(View.GONE);
            btnDeleteComment.setVisibility(View.GONE);
            DataTypeUtil.getInstance().manageViewAlpha(ivBookmark, false);
        } else {
            DataTypeUtil.getInstance().manageViewAlpha(ivBookmark, true);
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

    /**
     * Moves back one comment and re-renders. Previous is disabled on reaching index 0, and next is
     * always re-enabled because a later comment now exists; from index 1 of 3 this gives index 0,
     * previous dimmed and next active.
     */
    @OnClick(R.id.iv_prev_comment)
    void prevComment() {
        commentCurrentPosition -= 1;
        setupUI();
        enableDisable(ivPrevComment, commentCurrentPosition <= 0);
        enableDisable(ivNextComment, false);
    }

    /**
     * Moves forward one comment and re-renders. Next is disabled once the index reaches the last
     * position; with three comments, going from 1 to 2 disables next because 2 >= 3 - 1, and
     * previous is re-enabled.
     */
    @OnClick(R.id.iv_next_comment)
    void nextComment() {
        commentCurrentPosition += 1;
        setupUI();
        enableDisable(ivNextComment, commentCurrentPosition >= summaryDetailList.size() - 1);
        enableDisable(ivPrevComment, false);
    }

    /**
     * The flag means disable: true makes the arrow non-clickable at half opacity, false restores
     * clicks and full opacity.
     */
    private void enableDisable(AppCompatImageView view, boolean disable) {
        if (disable) {
            view.setClickable(false);
            view.setAlpha(0.5f);
        } else {
            view.setClickable(true);
            view.setAlpha(1f);
        }
    }

    /**
     * Fills every detail row from the entry at commentCurrentPosition and does nothing if the list
     * is empty or the index is out of range. The counter shows a 1-based position, for example "2
     * of 5" for index 1 of five entries.
     */
    private void setupUI() {
        if (summaryDetailList != null && !summaryDetailList.isEmpty()) {
            if (summaryDetailList.size() > commentCurrentPosition) {
                SummaryDetailViewModel summaryDetailData = summaryDetailList.get(commentCurrentPosition);
                tvCommentCount.setText(getString(R.string.comment_count, commentDynamicName, commentCurrentPosition + 1, summaryDetailList.size()));
                manageBookmarkColor();
                // Section and item titles are only overwritten when present, so a missing one
                // keeps the text already on screen.
                if (summaryDetailData.getTemplateSection() != null) {
                    tvSectionTitle.setText(summaryDetailData.getTemplateSection().getTitle());
                }
                if (summaryDetailData.getTemplateSectionItem() != null) {
                    tvItemTitle.setText(summaryDetailData.getTemplateSectionItem().getTitle());
                }
                if (summaryDetailData.getItemCommentViewModel().getItem_comment() != null) {
                    tvCommentTitle.setText(summaryDetailData.getItemCommentViewModel().getItem_comment().getTitle());
                    tvCommentDesc.setText(summaryDetailData.getItemCommentViewModel().getItem_comment().getComment_text());
                    String location = summaryDetailData.getItemCommentViewModel().getItem_comment().getLocation();
                    // The location row is shown only for a non-empty comment location; media
                    // locations may later be merged into it by
                    // setCommentLocationUsingMediaLocation.
                    if (location != null && !location.isEmpty()) {
                        llLocation.setVisibility(View.VISIBLE);
                        tvLocation.setText(location);
                    } else {
                        llLocation.setVisibility(View.GONE);
                    }
                }
                setDefectStatus(summaryDetailData);
                setPriority(summaryDetailData);
                setSummary(summaryDetailData);
                setRecommendation(summaryDetailData);
                commentMediaList = summaryDetailData.getItemCommentViewModel().getItemCommentMediaArrayList();
                // The pager is set up only for a non-empty list because setCommentMediaAdapter
                // calls onPageSelected(0), which reads the first media item.
                if (commentMediaList != null && !commentMediaList.isEmpty()) {
                    llMedia.setVisibility(View.VISIBLE);
                    setCommentMediaAdapter();
                } else {
                    llMedia.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets the bookmark icon and tint for the current comment. The bookmark field is both a flag
     * and, when colours are configured, the selected colour id. A matching colour id tints with
     * that colour's code, and no match or no configured colours gives white. A colour code must be
     * in a format Color.parseColor accepts, such as "#FF0000", otherwise parseColor throws
     * IllegalArgumentException.
     */
    private void manageBookmarkColor() {
        SummaryDetailViewModel summaryDetailData = summaryDetailList.get(commentCurrentPosition);
        Item_Comment itemComment = summaryDetailData.getItemCommentViewModel().getItem_comment();
        if (itemComment != null && dataTypeUtil.intToBoolean(itemComment.getIs_bookmark())) {
            ivBookmark.setImageResource(R.drawable.bookmark_selected);
            // The bookmark value holds the selected color id when colors are configured
            if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                Optional<BookmarkColorsModel> optionalBookmarkColorsModel = StreamSupport.stream(bookmarkColorsModelList).filter(bookmarkColorsModel -> bookmarkColorsModel.bookmark_color_id == itemComment.getIs_bookmark().intValue()).findFirst();
                if (optionalBookmarkColorsModel.isPresent()) {
                    ivBookmark.setColorFilter(Color.parseColor(optionalBookmarkColorsModel.get().color_code));
                } else {
                    ivBookmark.setColorFilter(ContextCompat.getColor(this, R.color.white));
                }
            } else {
                ivBookmark.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        } else {
            ivBookmark.setImageResource(R.drawable.bookmark);
            ivBookmark.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * The defect status row appears only for comments with a non-zero reinspect main comment id.
     * Its status id maps to the localized yes or no text, and any other value shows "-".
     */
    private void setDefectStatus(SummaryDetailViewModel mData) {
        if (mData != null && mData.getItemCommentViewModel() != null && mData.getItemCommentViewModel().getItem_comment() != null
                && mData.getItemCommentViewModel().getItem_comment().getReinspect_main_comment_id() != 0) {
            llDefectSatus.setVisibility(View.VISIBLE);
            int defectStatus = mData.getItemCommentViewModel().getItem_comment().getReinspect_comment_status();
            if (defectStatus == EnumConstant.ReinspectDefectStatusEnum.yes.getId()) {
                tvDefectStatus.setText(getString(R.string.text_Yes));
            } else if (defectStatus == EnumConstant.ReinspectDefectStatusEnum.no.getId()) {
                tvDefectStatus.setText(getString(R.string.text_No));
            } else {
                tvDefectStatus.setText("-");
            }
        } else {
            llDefectSatus.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the titles of the checked priorities with ", " in list order, so "High" and "Safety"
     * give "High, Safety". The row is hidden when the priority view model is missing or no
     * priority is checked.
     */
    private void setPriority(SummaryDetailViewModel mData) {
        if (mData != null && mData.getItemCommentViewModel() != null && mData.getItemCommentViewModel().getSectionItemCommentPriorityViewModel() != null) {
            List<Template_Priority> templatePriorityList = mData.getItemCommentViewModel().getSectionItemCommentPriorityViewModel().getCheckedPriorityList();
            if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
                StringBuilder priority = new StringBuilder();
                Iterator<Template_Priority> itr = templatePriorityList.iterator();
                while (itr.hasNext()) {
                    Template_Priority priorityItem = itr.next();
                    if (priority.length() > 0) {
                        priority.append(", ");
                        priority.append(priorityItem.getTitle());
                    } else {
                        priority.append(priorityItem.getTitle());
                    }
                }
                llPriority.setVisibility(View.VISIBLE);
                tvPriority.setText(priority.toString());
            } else {
                llPriority.setVisibility(View.GONE);
            }
        } else {
            llPriority.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the summary text by walking the template summaries in template order and, for each,
     * every checked entry, so the output follows template order rather than check order. A checked
     * entry that matches twice adds the title twice. The row is shown whenever any entry is
     * checked, even if none matches, which leaves the text empty.
     */
    private void setSummary(SummaryDetailViewModel mData) {
        List<Item_Comment_Summary> mItemCommentSummaryList = mData.getItemCommentViewModel().getCheckedSummaryList();
        if (mItemCommentSummaryList != null && !mItemCommentSummaryList.isEmpty()) {
            StringBuilder summary = new StringBuilder();
            List<Template_Summary> mTemplateSummaryList = mData.getItemCommentViewModel().getTemplateSummaryList();
            Iterator<Template_Summary> itr = mTemplateSummaryList.iterator();
            while (itr.hasNext()) {
                Template_Summary mTemplateSummary = itr.next();
                Iterator<Item_Comment_Summary> iterator = mItemCommentSummaryList.iterator();
                while (iterator.hasNext()) {
                    Item_Comment_Summary mItemCommentSummary = iterator.next();
                    // Synced entries match on the server id, local ones on the app id
                    if (mItemCommentSummary.getTemplate_summary_id() != 0) {
                        if (mItemCommentSummary.getTemplate_summary_id().equals(mTemplateSummary.getTemplate_summary_id())) {
                            if (summary.length() > 0) {
                                summary.append(", ");
                                summary.append(mTemplateSummary.getTitle());
                            } else {
                                summary.append(mTemplateSummary.getTitle());
                            }
                        }
                    } else {
                        if (mItemCommentSummary.getTemplate_summary_app_id().equals(mTemplateSummary.getId())) {
                            if (summary.length() > 0) {
                                summary.append(", ");
                                summary.append(mTemplateSummary.getTitle());
                            } else {
                                summary.append(mTemplateSummary.getTitle());
                            }
                        }
                    }
                }
            }
            ll_summary.setVisibility(View.VISIBLE);
            tv_summary.setText(summary.toString());

        } else {
            ll_summary.setVisibility(View.GONE);
        }

    }

    /**
     * Same matching as setSummary, applied to recommendations, and only when the inspection
     * template's recommendation flag is on; otherwise the row is hidden whatever is checked.
     */
    private void setRecommendation(SummaryDetailViewModel mData) {
        StringBuilder recommendation = new StringBuilder();
        List<Item_Comment_Recommendation> iteItemCommentRecommendationList = mData.getItemCommentViewModel().getCheckedRecommendationList();
        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
            if (iteItemCommentRecommendationList != null && !iteItemCommentRecommendationList.isEmpty()) {
                List<Template_Recommendation> templateRecommendationList = mData.getItemCommentViewModel().getTemplateRecommendationList();
                Iterator<Template_Recommendation> itr = templateRecommendationList.iterator();
                while (itr.hasNext()) {
                    Template_Recommendation recommendationItem = itr.next();
                    Iterator<Item_Comment_Recommendation> iterator = iteItemCommentRecommendationList.iterator();
                    while (iterator.hasNext()) {
                        Item_Comment_Recommendation itemCommentRecommendation = iterator.next();
                        // A non-zero server recommendation id is compared to the template's server
                        // id; with 0, the app id is compared to the template's local id.
                        if (itemCommentRecommendation.getTemplate_recommendation_id() != 0) {
                            if (itemCommentRecommendation.getTemplate_recommendation_id().equals(recommendationItem.getTemplate_recommendation_id())) {
                                if (recommendation.length() > 0) {
                                    recommendation.append(", ");
                                    recommendation.append(recommendationItem.getTitle());
                                } else {
                                    recommendation.append(recommendationItem.getTitle());
                                }
                            }
                        } else {
                            if (itemCommentRecommendation.getTemplate_recommendation_app_id().equals(recommendationItem.getId())) {
                                if (recommendation.length() > 0) {
                                    recommendation.append(", ");
                                    recommendation.append(recommendationItem.getTitle());
                                } else {
                                    recommendation.append(recommendationItem.getTitle());
                                }
                            }
                        }

                    }
                }
                llRecommendation.setVisibility(View.VISIBLE);
                tvRecommendation.setText(recommendation.toString());
            } else {
                llRecommendation.setVisibility(View.GONE);
            }
        } else {
            llRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * One adapter is created on first use and reused for every comment, with doRefresh swapping in
     * the current media list. onPageSelected(0) resets the counter, label, arrows and location
     * icon to the first page before the adapter is attached.
     */
    public void setCommentMediaAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommentMediaAdapter(this, clickListener);
        }
        mAdapter.doRefresh(commentMediaList);
        onPageSelected(0);
        vpMedia.setAdapter(mAdapter);
        if (commentMediaList != null && !commentMediaList.isEmpty()) {
            // Keeps every page alive by allowing size - 1 off-screen pages; with a single media
            // item this asks for 0, which ViewPager raises to its minimum of 1.
            vpMedia.setOffscreenPageLimit(commentMediaList.size() - 1);
        }
    }

    /**
     * With bookmark colours configured, opens a single-selection colour picker seeded with the
     * current value, and onActivityResult stores the choice. Otherwise the bookmark toggles
     * between 0 and 1, the icon is swapped and the comment is saved at once.
     */
    @OnClick(R.id.iv_bookmark)
    void onBookmarkClicked() {
        SummaryDetailViewModel summaryDetailData = summaryDetailList.get(commentCurrentPosition);
        if (summaryDetailData == null || summaryDetailData.getItemCommentViewModel() == null || summaryDetailData.getItemCommentViewModel().getItem_comment() == null) {
            return;
        }
        Item_Comment itemComment = summaryDetailData.getItemCommentViewModel().getItem_comment();
        if (itemComment == null) {
            return;
        }
        if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
            Intent intent = new Intent(this, BookmarkColorsDialogActivity.class);
            // The picker takes a list of selected ids, so the single current bookmark value is
            // wrapped in a one-element list.
            intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(itemComment.getIs_bookmark()));
            intent.putExtra("IsSingleSelection", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR);
            return;
        }
        if (dataTypeUtil.intToBoolean(summaryDetailData.getItemCommentViewModel().getItem_comment().getIs_bookmark())) {
            ivBookmark.setImageResource(R.drawable.bookmark);
            summaryDetailData.getItemCommentViewModel().getItem_comment().setIs_bookmark(0);
        } else {
            ivBookmark.setImageResource(R.drawable.bookmark_selected);
            summaryDetailData.getItemCommentViewModel().getItem_comment().setIs_bookmark(1);
        }
        updateItemCommentInDB(summaryDetailData.getItemCommentViewModel().getItem_comment());
    }

    /**
     * Saves the comment and sets isRefresh so the back action reports a change; a null comment is
     * ignored and leaves isRefresh as it was.
     */
    private void updateItemCommentInDB(Item_Comment itemComment) {
        if (itemComment != null) {
            isRefresh = true;
            DatabaseManager.getInstance(this).updateItemComment(itemComment);
        }
    }

    /**
     * Adapter callback for a media tap. It stores the page for later reselection and wraps the
     * current media in view models. The list goes to the editor as a sticky EventBus event, which
     * stays available to a subscriber that registers after posting, rather than as intent extras.
     */
    @Override
    public void onItemClick(int position) {
        mediaPosition = position;
        prepareEditableMediaList();
        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(this, EditInspectionReportMediaActivity.class);
            ViewMediaEvent mEvent = new ViewMediaEvent(itemCommentMediaViewModelList, position);
            EventBus.getDefault().postSticky(mEvent);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
        }
    }

    /**
     * Wraps each media item of the current comment. All wrappers share one
     * InspectionTemplateViewModel carrying the inspection template and the current comment's
     * section, item and comment. An empty or null media list yields an empty list, and onItemClick
     * then opens nothing.
     */
    private void prepareEditableMediaList() {
        itemCommentMediaViewModelList = new ArrayList<>();
        if (commentMediaList != null && !commentMediaList.isEmpty()) {
            InspectionTemplateViewModel inspectionTemplateViewModel = new InspectionTemplateViewModel();
            if (summaryDetailList != null && !summaryDetailList.isEmpty()) {
                inspectionTemplateViewModel.setInspectionTemplates(inspectionTemplate);
                inspectionTemplateViewModel.setTemplateSection(summaryDetailList.get(commentCurrentPosition).getTemplateSection());
                inspectionTemplateViewModel.setTemplateSectionItem(summaryDetailList.get(commentCurrentPosition).getTemplateSectionItem());
                inspectionTemplateViewModel.setItem_comment(summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment());
            }
            Iterator<Item_Comment_Media> iterator = commentMediaList.iterator();
            while (iterator.hasNext()) {
                Item_Comment_Media mCommentMedia = iterator.next();
                ItemCommentMediaViewModel viewModel = new ItemCommentMediaViewModel();
                viewModel.setItemCommentMedia(mCommentMedia);
                viewModel.setInspectionTemplateViewModel(inspectionTemplateViewModel);
                itemCommentMediaViewModelList.add(viewModel);
            }
        }
    }

    /**
     * Bound to the pager's page-selected callback and also called directly with a page index. It
     * requires a non-empty media list and an index in range, for example "3 of 4" for index 2. The
     * final setCurrentItem returns early when the pager is already on that page, so a
     * callback-driven call does not re-enter this method.
     */
    @OnPageChange(R.id.vp_diy)
    void onPageSelected(int positon) {
        tvMediaCount.setText(getString(R.string.image_video_count, imageVideoDynamicName, positon + 1, commentMediaList.size()));
        String label = commentMediaList.get(positon).getLabel();
        tvMediaLabel.setText(label);
        setScrollView(positon);
        manageLocationVisibility(positon);
        vpMedia.setCurrentItem(positon);
    }

    /**
     * Shows the location pin only when the media at this page has a non-empty location; an empty
     * list hides it.
     */
    public void manageLocationVisibility(int position) {
        if (commentMediaList != null && !commentMediaList.isEmpty()) {
            if (commentMediaList.get(position).getLocation() != null && !commentMediaList.get(position).getLocation().isEmpty()) {
                ivLocation.setVisibility(View.VISIBLE);
            } else {
                ivLocation.setVisibility(View.GONE);
            }
        } else {
            ivLocation.setVisibility(View.GONE);
        }

    }

    /**
     * Media arrow states: one item disables both, the first page disables previous, the last
     * disables next, and any middle page enables both; with three items, page 1 enables both
     * arrows.
     */
    public void setScrollView(int positon) {
        if (commentMediaList.size() == 1) {
            enableDisable(ivMediaPrev, true);
            enableDisable(ivMediaNext, true);
        } else {
            if (positon == 0) {
                enableDisable(ivMediaPrev, true);
                enableDisable(ivMediaNext, false);

            } else if (commentMediaList.size() - 1 == positon) {
                enableDisable(ivMediaPrev, false);
                enableDisable(ivMediaNext, true);
            } else {
                enableDisable(ivMediaPrev, false);
                enableDisable(ivMediaNext, false);
            }
        }
    }

    /**
     * Shows the current page's media location as a toast; the pin is visible only when that
     * location is non-empty.
     */
    @OnClick(R.id.iv_location)
    public void onLocationClicked() {
        if (commentMediaList != null && !commentMediaList.isEmpty()) {
            Item_Comment_Media media = commentMediaList.get(vpMedia.getCurrentItem());
            if (media != null) {
                DataTypeUtil.getInstance().showToast(this, media.getLocation());
            }
        }
    }

    /**
     * Both arrows move the pager by one page; the page change then runs onPageSelected to update
     * the counter and arrows.
     */
    @OnClick({R.id.iv_next, R.id.iv_prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                vpMedia.setCurrentItem(setCurrentItem(true));
                break;

            case R.id.iv_prev:
                vpMedia.setCurrentItem(setCurrentItem(false));
                break;

        }
    }

    /**
     * Returns the neighbouring page index without bounds checks; ViewPager clamps the requested
     * item into the adapter's range, so index -1 from the first page stays on page 0.
     */
    private int setCurrentItem(boolean next) {
        if (next) {
            return vpMedia.getCurrentItem() + 1;
        } else {
            return vpMedia.getCurrentItem() - 1;
        }
    }

    /**
     * Runs GetUnReplacedGlobalTextTask for the current comment first. On success it opens the
     * global-text replacement screen, whose result continues to EditCommentActivity in
     * onActivityResult. On failure it opens EditCommentActivity directly with the whole
     * SummaryDetailViewModel under the "itemComment" key.
     */
    @OnClick(R.id.btn_edit_comment)
    public void editComment() {
        new GetUnReplacedGlobalTextTask(SummaryDetailActivity.this, summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment()
                , databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
                Intent intent = new Intent(SummaryDetailActivity.this, EditCommentReplaceGlobalTextActivity.class);
                intent.putExtra("itemComment", summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment());
                intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewModelList);
                intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT);
            }

            @Override
            public void onFailed() {
                Intent intent = new Intent(SummaryDetailActivity.this, EditCommentActivity.class);
                intent.putExtra("itemComment", (Serializable) summaryDetailList.get(commentCurrentPosition));
                intent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
            }
        }).execute();
    }

    /**
     * After confirmation, deletes the current comment under the inspection template's id, sets
     * isRefresh and reloads. updateUI then pulls the index back if it now points past the end.
     */
    @OnClick(R.id.btn_delete_comment)
    public void onDeleteCommentClick() {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                databaseManager.deleteItemCommentData(summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment(),
                        inspectionTemplate.getInspection_template_id());
                isRefresh = true;
                getDataFromDB();
            }

            @Override
            public void OnNegativeClick() {

            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_remove_confirmation, commentDynamicName),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }


    /**
     * Only RESULT_OK results are handled; a cancelled child screen leaves everything as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT && resultCode == RESULT_OK) {
            isRefresh = true;
            getDataFromDB();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA && resultCode == RESULT_OK) {
            isRefresh = true;
            mAdapter.notifyDataSetChanged();
            vpMedia.setAdapter(mAdapter);
            onPageSelected(mediaPosition);
            setCommentLocationUsingMediaLocation();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("ItemCommentMasterViewModel")) {
                    List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = (List<ItemCommentMasterViewModel>) bundle.get("ItemCommentMasterViewModel");
                    if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty()) {
                        Intent intent = new Intent(SummaryDetailActivity.this, EditCommentActivity.class);
                        intent.putExtra("itemComment", summaryDetailList.get(commentCurrentPosition));
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewModelList.get(0));
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                List<BookmarkColorsModel> bookmarkColorsModelUpdatedList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                SummaryDetailViewModel summaryDetailData = summaryDetailList.get(commentCurrentPosition);
                if (summaryDetailData == null || summaryDetailData.getItemCommentViewModel() == null || summaryDetailData.getItemCommentViewModel().getItem_comment() == null) {
                    return;
                }
                // The first selected colour id becomes the bookmark value, and an empty selection
                // clears the bookmark to 0; the comment is saved and the icon redrawn from the new
                // value.
                if (bookmarkColorsModelUpdatedList != null && !bookmarkColorsModelUpdatedList.isEmpty()) {
                    summaryDetailData.getItemCommentViewModel().getItem_comment().setIs_bookmark(bookmarkColorsModelUpdatedList.get(0).bookmark_color_id);
                } else {
                    summaryDetailData.getItemCommentViewModel().getItem_comment().setIs_bookmark(0);
                }
                updateItemCommentInDB(summaryDetailData.getItemCommentViewModel().getItem_comment());
                manageBookmarkColor();
            }
        }
    }

    /**
     * After any change, hands over to DataTypeUtil.setIntentForResult instead of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(this);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Applies only to normal-structure templates whose media-location flag equals 1. It starts
     * from the comment's current location and appends each non-empty media location not already
     * listed, then saves. A comment location "Kitchen" with media locations "kitchen" and "Attic"
     * becomes "Kitchen, Attic".
     */
    private void setCommentLocationUsingMediaLocation() {
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type().intValue() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId()
                && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
            StringBuilder commentLocation = new StringBuilder();
            if (summaryDetailList != null && !summaryDetailList.isEmpty() && summaryDetailList.size() > commentCurrentPosition) {
                SummaryDetailViewModel summaryDetailViewModel = summaryDetailList.get(commentCurrentPosition);
                if (summaryDetailViewModel != null && summaryDetailViewModel.getItemCommentViewModel() != null && summaryDetailViewModel.getItemCommentViewModel().getItem_comment() != null
                        && summaryDetailViewModel.getItemCommentViewModel().getItem_comment().getLocation() != null && !summaryDetailViewModel.getItemCommentViewModel().getItem_comment().getLocation().isEmpty()) {
                    commentLocation.append(summaryDetailViewModel.getItemCommentViewModel().getItem_comment().getLocation());
                }
            }
            // Append each media location not already part of the comment location
            if (commentMediaList != null && !commentMediaList.isEmpty()) {
                Iterator<Item_Comment_Media> iterator = commentMediaList.iterator();
                while (iterator.hasNext()) {
                    Item_Comment_Media media = iterator.next();
                    if (media.getLocation() != null && !media.getLocation().isEmpty()) {
                        if (!commentLocation.toString().isEmpty()) {
                            if (!isSameCommentLocationAvailable(commentLocation.toString(), media.getLocation())) {
                                commentLocation.append(", ");
                                commentLocation.append(media.getLocation());
                            }
                        } else {
                            // The first location found when the comment has none is taken as is,
                            // with no leading separator.
                            commentLocation.append(media.getLocation());
                        }
                    }
                }
            }
            // Called even when nothing was appended, so the comment is saved with its existing or
            // empty location each time this path runs.
            manageCommentLocation(commentLocation.toString());
        }
    }

    /**
     * Splits on commas with surrounding whitespace and compares whole entries ignoring case, so
     * "kitchen" matches "Kitchen ,Attic" but "Attic" does not match "Attic 2".
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String location) {
        List<String> commentlocationList = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < commentlocationList.size(); i++) {
            String locationItem = commentlocationList.get(i);
            if (locationItem.equalsIgnoreCase(location)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows or hides the location row for the merged text, then writes it to the current comment
     * and saves it, which also sets isRefresh; the save is skipped if the entry or its comment is
     * missing.
     */
    private void manageCommentLocation(String commentLocation) {
        if (commentLocation != null && !commentLocation.isEmpty()) {
            llLocation.setVisibility(View.VISIBLE);
        } else {
            llLocation.setVisibility(View.GONE);
        }
        tvLocation.setText(commentLocation);
        SummaryDetailViewModel summaryDetailData = summaryDetailList.get(commentCurrentPosition);
        if (summaryDetailData == null || summaryDetailData.getItemCommentViewModel() == null || summaryDetailData.getItemCommentViewModel().getItem_comment() == null) {
            return;
        }
        summaryDetailData.getItemCommentViewModel().getItem_comment().setLocation(commentLocation);
        updateItemCommentInDB(summaryDetailData.getItemCommentViewModel().getItem_comment());
    }
}
