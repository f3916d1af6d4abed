/*
 * Shows the comments of one inspection template's report one at a time for review, and lets the
 * user page through them with arrows or horizontal swipes, bookmark them, write review notes, edit
 * or delete them, and move the report to a new status. onCreate reads the review mode, template
 * and inspection from the intent extras. init then sets up the views and button visibility and
 * starts a background task that fills summaryDetailList. commentCurrentPosition indexes that list
 * and is shared by nearly every handler: setupData redraws the card for it, and each change is
 * written back to the local database through IDatabaseManager. Results from the edit, media,
 * bookmark color and global text screens arrive in onActivityResult, which reloads the list or
 * patches the current comment. Status buttons first check that no local entity is still modified,
 * then call the reports API and store the new status locally.
 */
package com.developer.homeinspecttech.modules.inspector.inspection_report_review;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.OnTouch;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetReviewSectionCommentDetailTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Inspection;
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
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.summary.CommentMediaAdapter;
import com.developer.homeinspecttech.modules.inspector.summary.OnSwipeTouchListener;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.ReportsAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the media adapter's click listener, so a tap on a media page arrives in onItemClick
 * with that page's position.
 */
public class ReviewCommentActivity extends BaseAppCompatActivity implements CommentMediaAdapter.ClickListener {

  // Toolbar
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  // Comment
  @BindView(R.id.nested_scrollview)
  NestedScrollView nestedScrollView;
  @BindView(R.id.tv_comment_count)
  AppCompatTextView tvCommentCount;
  /**
   * Card holding the current comment's details; updateUI hides it and shows tvMsgNoData when the
   * list is null or empty.
   */
  @BindView(R.id.cv_comment_details)
  CardView cvCommentDetails;

  @BindView(R.id.iv_prev_comment)
  AppCompatImageView ivPrevComment;
  @BindView(R.id.iv_next_comment)
  AppCompatImageView ivNextComment;
  @BindView(R.id.iv_bookmark)
  AppCompatImageView ivBookmark;

  @BindView(R.id.tv_section)
  AppCompatTextView tvSection;
  @BindView(R.id.tv_item)
  AppCompatTextView tvItem;
  @BindView(R.id.tv_comment_title)
  AppCompatTextView tvCommentTitle;
  @BindView(R.id.tv_comment_des)
  AppCompatTextView tvCommentDes;

  @BindView(R.id.tv_defect_status)
  AppCompatTextView tvDefectStatus;

  @BindView(R.id.ll_defect_status)
  LinearLayout llDefectStatus;

  @BindView(R.id.ll_priority)
  LinearLayout llPriority;
  @BindView(R.id.tv_priority)
  AppCompatTextView tvPriority;

  @BindView(R.id.ll_summary)
  LinearLayout llSummary;
  @BindView(R.id.tv_summary)
  AppCompatTextView tvSummary;

  @BindView(R.id.ll_recommendation)
  LinearLayout llRecommendation;
  @BindView(R.id.tv_recommendation)
  AppCompatTextView tvRecommendation;

  @BindView(R.id.ll_location)
  LinearLayout llLocation;
  @BindView(R.id.tv_location)
  AppCompatTextView tvLocation;
  @BindView(R.id.iv_location)
  AppCompatImageView ivLocation;

  @BindView(R.id.ll_media)
  LinearLayout llMedia;
  @BindView(R.id.tv_media_count)
  AppCompatTextView tvMediaCount;
  @BindView(R.id.tv_msg_no_data)
  AppCompatTextView tvMsgNoData;
  /**
   * Previous and next arrows for the media pager; setScrollView enables or disables them for the
   * page on screen.
   */
  @BindView(R.id.iv_prev)
  AppCompatImageView ivMediaPrev;
  @BindView(R.id.iv_next)
  AppCompatImageView ivMediaNext;
  @BindView(R.id.tv_diy_label)
  AppCompatTextView tvMediaLabel;
  @BindView(R.id.vp_diy)
  ViewPager vpMedia;

  /**
   * Container for the review notes views; manageButtonVisibility decides whether it shows for the
   * current mode and role.
   */
  @BindView(R.id.ll_review_notes)
  LinearLayout llReviewNotes;
  /**
   * Editable notes field, shown by setupData in every mode except ReviewNotes; losing focus saves
   * its trimmed text to the current comment.
   */
  @BindView(R.id.et_review_notes)
  AppCompatEditText etReviewNotes;
  /**
   * Read-only notes text, used instead of the edit field in ReviewNotes mode.
   */
  @BindView(R.id.tv_review_notes)
  AppCompatTextView tvReviewNotes;

  /**
   * Action row that updateUI shows only in ReviewNotes mode.
   */
  @BindView(R.id.ll_action)
  LinearLayout llAction;
  @BindView(R.id.btn_publish)
  AppCompatButton btnPublish;
  @BindView(R.id.btn_submit_to_billing_personnel)
  AppCompatButton btnSubmitToBillingPersonnel;
  @BindView(R.id.btn_submit_to_leader)
  AppCompatButton btnSubmitToLeader;
  @BindView(R.id.btn_submit_review)
  AppCompatButton btnSubmitReview;

  @BindView(R.id.ll_report_status)
  LinearLayout llReportStatus;

  @BindView(R.id.btn_delete_comment)
  AppCompatButton btnDeleteComment;

  @BindView(R.id.btn_edit_comment)
  AppCompatButton btnEditComment;

  @BindView(R.id.tv_header_section)
  AppCompatTextView tvHeaderSection;
  @BindView(R.id.tv_header_item)
  AppCompatTextView tvHeaderItem;
  @BindView(R.id.tv_header_location)
  AppCompatTextView tvHeaderLocation;
  @BindView(R.id.tv_header_priority)
  AppCompatTextView tvHeaderPriority;
  @BindView(R.id.tv_header_summary)
  AppCompatTextView tvHeaderSummary;

  /**
   * mediaPosition keeps the media page tapped in ReviewNotes mode so it can be reselected when the
   * editor returns; commentCurrentPosition is the zero-based index into summaryDetailList of the
   * comment on screen and starts at 0.
   */
  private int mediaPosition, commentCurrentPosition;
  private UserLoginDetail loginDetail;
  private DataTypeUtil dataTypeUtil;
  private IDatabaseManager databaseManager;

  private Inspection_Templates inspectionTemplate;
  /**
   * Filled by GetReviewSectionCommentDetailTask on success; stays null until then and is replaced
   * as a whole on each reload, while the position index is kept.
   */
  private List<SummaryDetailViewModel> summaryDetailList;

  /**
   * Built by prepareMediaList for the read-only viewer used outside ReviewNotes mode.
   */
  private ArrayList<MediaModel> mediaModelList;
  /**
   * Built by prepareEditableMediaList and posted as a sticky EventBus event for the media editor.
   */
  private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;

  private SharedPreference sharedPreference;

  /**
   * Set to this activity in init and handed to the media adapter when it is created.
   */
  private CommentMediaAdapter.ClickListener clickListener;
  /**
   * Created lazily once and reused for every comment; doRefresh swaps its data when the comment
   * changes.
   */
  private CommentMediaAdapter mAdapter;
  /**
   * Media of the comment on screen, taken from its view model in setupData; the pager counter,
   * arrows, label and location icon all index into it.
   */
  private List<Item_Comment_Media> commentMediaList;
  /**
   * Review mode from the intent: ReviewNotes, InspectionReportReview or BillingReview; it picks
   * the title, the buttons, which notes view shows and which screen a media tap opens.
   */
  private EnumConstant.ReportReviewTypeEnum reportReviewTypeEnum;
  /**
   * Company bookmark colors from the stored login; used only when isBookmarkColorConfig is true
   * and the list is not empty, in which case a bookmark value holds a color id rather than 0 or 1.
   */
  private List<BookmarkColorsModel> bookmarkColorsModelList;
  private boolean isBookmarkColorConfig;
  /**
   * Template-defined names for comments and for images and videos, used in counters and button
   * labels.
   */
  private String commentDynamicName, imageVideoDynamicName;
  private Inspection inspection;

  /**
   * ButterKnife must bind the views before getDataFromIntent, because init, which it calls,
   * touches them.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_review_comment);
    ButterKnife.bind(this);
    getDataFromIntent();
  }

  /**
   * Method to get Data From Intent.
   */
  private void getDataFromIntent() {
    Bundle bundle = getIntent().getExtras();
    // With no extras all three fields stay null and init still runs; a null mode matches none of
    // the mode checks, so the title falls back to the review comment text and
    // manageButtonVisibility changes nothing.
    if (bundle != null) {
      if (bundle.containsKey("ReportReviewTypeEnum")) {
        reportReviewTypeEnum = (EnumConstant.ReportReviewTypeEnum) bundle.getSerializable("ReportReviewTypeEnum");
      }
      if (bundle.containsKey("inspection_template")) {
        inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
      }
      if (bundle.containsKey("Inspection")) {
        inspection = (Inspection) bundle.getSerializable("Inspection");
      }
    }
    // init runs only after the extras are read, since almost every step in it branches on
    // reportReviewTypeEnum.
    init();
  }

  /**
   * Method to initialized view
   */
  private void init() {
    if (reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.ReviewNotes) {
      toolbar.setTitle(getString(R.string.text_review_notes));
    } else {
      toolbar.setTitle(getString(R.string.text_review_comment));
    }
    setSupportActionBar(toolbar);
    // The up arrow is handled in onOptionsItemSelected and behaves like back.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    clickListener = this;
    // Hooks the focus listener on the notes field, which saves edited notes whenever the field
    // loses focus.
    initKeyboard();
    dataTypeUtil = DataTypeUtil.getInstance();
    databaseManager = DatabaseManager.getInstance(this);
    sharedPreference = SharedPreference.getInstance();
    loginDetail = sharedPreference.getUserDetails();
    commentDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
    imageVideoDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
    tvMsgNoData.setText(getString(R.string.text_no_comment_found_for_review));
    // Company settings are read straight from the stored login; the integer flag is turned into a
    // boolean by intToBoolean.
    isBookmarkColorConfig = dataTypeUtil.intToBoolean(loginDetail.data.company.is_bookmark_color_config);
    bookmarkColorsModelList = loginDetail.data.company.bookmark_colors;
    // Headings and buttons are set before the database load, whose result arrives later on its
    // callback; the swipe listener only reads list state at swipe time, so it can be attached
    // last.
    setDynamicHeading();
    manageButtonVisibility();
    getDataFromDB();
    manageSwipeListener();
  }

  /**
   * Replaces the fixed labels with the names the template configures for section, item, location,
   * priority, summary and comment, so a template that renames comments shows that word in the no
   * data message and on the delete and edit buttons.
   */
  private void setDynamicHeading() {
    tvHeaderSection.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section));
    tvHeaderItem.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item));
    tvHeaderLocation.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location));
    tvHeaderPriority.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority));
    tvHeaderSummary.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary));
    tvMsgNoData.setText(getString(R.string.text_no_data_found, commentDynamicName.toLowerCase()));
    btnDeleteComment.setText(getString(R.string.text_delete_comment_dynamic_name, commentDynamicName));
    btnEditComment.setText(getString(R.string.text_edit_dynamic_name, commentDynamicName));
  }

  /**
   * Method to get comment, summary, priority, media etc. data from database.
   */
  private void getDataFromDB() {
    // The fourth argument tells the task whether the screen is in ReviewNotes mode; it is true
    // only in that mode.
    final GetReviewSectionCommentDetailTask getReviewSectionCommentDetailTask = new GetReviewSectionCommentDetailTask
        (this, databaseManager, inspectionTemplate, reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.ReviewNotes, new GetReviewSectionCommentDetailTask.AsyncResponseInterface() {
          @Override
          public void onSuccess(List<SummaryDetailViewModel> summaryDetailViewModelList) {
            // The card is shown on success, but updateUI hides it again when the returned list is
            // empty.
            cvCommentDetails.setVisibility(View.VISIBLE);
            // The new list replaces the old one while commentCurrentPosition is kept, so after a
            // delete updateUI may step the index back.
            summaryDetailList = summaryDetailViewModelList;
            updateUI();
          }

          @Override
          public void onFailed() {
            // On failure the previous list, or null on first load, is drawn again; with null the
            // no data message appears.
            updateUI();
          }
        });
    getReviewSectionCommentDetailTask.execute();
  }

  /**
   * Horizontal swipes over the scroll view reuse the comment arrow handlers.
   */
  private void manageSwipeListener() {
    nestedScrollView.setOnTouchListener(new OnSwipeTouchListener(this) {
      public void onSwipeRight() {
        super.onSwipeRight();
        // performClick runs the click handler even when enableDisable has made the arrow
        // unclickable, so this check is what keeps the index from going below 0; a right swipe at
        // position 0 does nothing.
        if (commentCurrentPosition > 0) {
          ivPrevComment.performClick();
        }
      }

      public void onSwipeLeft() {
        super.onSwipeLeft();
        // A left swipe advances only while a later comment exists; with 3 comments it works from
        // positions 0 and 1 but not from 2.
        if (summaryDetailList != null && commentCurrentPosition < summaryDetailList.size() - 1) {
          ivNextComment.performClick();
        }
      }
    });
  }

  /**
   * Method to update UI
   */
  private void updateUI() {
    // Draws the current comment after a load or reload, or the no data message when there is
    // nothing to show.
    if (summaryDetailList != null && !summaryDetailList.isEmpty()) {
      // After a delete the list can be one shorter than the index allows; with position 4 and a
      // new size of 4 the index drops to 3, the new last comment.
      if (commentCurrentPosition >= summaryDetailList.size()) {
        commentCurrentPosition--;
      }
      // enableDisable with true disables an arrow: one comment disables both, the first disables
      // only prev, and the last disables only next.
      if (summaryDetailList.size() == 1) {
        enableDisable(ivPrevComment, true);
        enableDisable(ivNextComment, true);
      } else if (commentCurrentPosition == 0) {
        enableDisable(ivPrevComment, true);
        enableDisable(ivNextComment, false);
      } else if (commentCurrentPosition == summaryDetailList.size() - 1) {
        enableDisable(ivPrevComment, false);
        enableDisable(ivNextComment, true);
      }
      tvMsgNoData.setVisibility(View.GONE);
      cvCommentDetails.setVisibility(View.VISIBLE);
      // The action row and read-only notes appear only in ReviewNotes mode.
      if (reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.ReviewNotes) {
        llAction.setVisibility(View.VISIBLE);
        tvReviewNotes.setVisibility(View.VISIBLE);
      } else {
        llAction.setVisibility(View.GONE);
        tvReviewNotes.setVisibility(View.GONE);
      }
      setupData();
    } else {
      tvMsgNoData.setVisibility(View.VISIBLE);
      cvCommentDetails.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Routing the up arrow through onBackPressed clears the notes focus first, so edited notes are
    // saved before leaving.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Returning from the comment editor reloads the list from the database so the card shows the
    // edited comment.
    if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT && resultCode == RESULT_OK) {
      getDataFromDB();
    } else if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA && resultCode == RESULT_OK) {
      // After the media editor the adapter is refreshed and reattached, the page that was tapped
      // is selected again, and the comment location is rebuilt from the media locations.
      mAdapter.notifyDataSetChanged();
      vpMedia.setAdapter(mAdapter);
      onPageSelected(mediaPosition);
      setCommentLocationUsingMediaLocation();
    } else if (requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT && resultCode == RESULT_OK) {
      // The global text screen returns comment master entries; only the first is passed on to
      // EditCommentActivity, whose own result comes back under the edit request code and triggers
      // a reload.
      if (data != null) {
        Bundle bundle = data.getExtras();
        if (bundle != null && bundle.containsKey("ItemCommentMasterViewModel")) {
          List<ItemCommentMasterViewModel> list = (List<ItemCommentMasterViewModel>) bundle.get("ItemCommentMasterViewModel");
          if (list != null && !list.isEmpty()) {
            Intent intent = new Intent(this, EditCommentActivity.class);
            // Here the itemComment extra is the whole SummaryDetailViewModel of the current
            // comment, as in the failure path of editComment.
            intent.putExtra("itemComment", summaryDetailList.get(commentCurrentPosition));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("ItemCommentMasterViewModel", (Serializable) list.get(0));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
          }
        }
      }
    } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR && resultCode == RESULT_OK) {
      // Only the first selected color's id is stored as the bookmark value; an empty selection
      // stores 0, which clears the bookmark.
      Bundle bundle = data.getExtras();
      if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
        List<BookmarkColorsModel> selectedList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
        SummaryDetailViewModel mData = summaryDetailList.get(commentCurrentPosition);
        if (mData != null && mData.getItemCommentViewModel() != null
            && mData.getItemCommentViewModel().getItem_comment() != null) {
          if (selectedList != null && !selectedList.isEmpty()) {
            mData.getItemCommentViewModel().getItem_comment().setIs_bookmark(selectedList.get(0).bookmark_color_id);
          } else {
            mData.getItemCommentViewModel().getItem_comment().setIs_bookmark(0);
          }
          // The comment is saved first, then the icon is redrawn with the color of its new value.
          updateItemCommentInDB(mData.getItemCommentViewModel().getItem_comment());
          manageBookmarkColor();
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Clearing focus fires the notes focus listener, which saves edited notes before the screen
    // closes.
    etReviewNotes.clearFocus();
    super.onBackPressed();
  }

  /**
   * Single handler for the arrows, bookmark, location and status buttons, dispatched by view id;
   * for the bookmark icon it calls the no-argument method of the same name.
   */
  @OnClick({R.id.iv_bookmark, R.id.iv_prev_comment, R.id.iv_next_comment,
      R.id.iv_prev, R.id.iv_next, R.id.btn_submit_to_leader,
      R.id.btn_publish, R.id.btn_finish_comment_review, R.id.btn_submit_to_billing_personnel,
      R.id.btn_submit_review, R.id.iv_location})
  void onBookmarkClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_bookmark:
        onBookmarkClicked();
        break;

      case R.id.iv_location:
        if (commentMediaList != null && !commentMediaList.isEmpty()) {
          // The location toasted is the one of the media page currently shown in the pager.
          Item_Comment_Media item_comment_media = commentMediaList.get(vpMedia.getCurrentItem());
          if (item_comment_media != null) {
            DataTypeUtil.getInstance().showToast(this, item_comment_media.getLocation());
          }
        }
        break;

      case R.id.iv_prev:
        // setCurrentItem only adds or subtracts one; ViewPager clamps an index outside its page
        // range.
        vpMedia.setCurrentItem(setCurrentItem(false));
        break;

      case R.id.iv_next:
        vpMedia.setCurrentItem(setCurrentItem(true));
        break;

      case R.id.iv_prev_comment:
        // Clearing focus first saves the notes of the comment being left while
        // commentCurrentPosition still points at it; changing the index before this would store
        // them on the wrong comment.
        etReviewNotes.clearFocus();
        commentCurrentPosition--;
        setupData();
        // After stepping back, prev is disabled only at index 0, and next is enabled because a
        // later comment now exists.
        enableDisable(ivPrevComment, commentCurrentPosition <= 0);
        enableDisable(ivNextComment, false);
        break;

      case R.id.iv_next_comment:
        etReviewNotes.clearFocus();
        commentCurrentPosition++;
        setupData();
        // After stepping forward, next is disabled only at the last index, and prev is enabled
        // because an earlier comment now exists.
        enableDisable(ivNextComment, commentCurrentPosition >= summaryDetailList.size() - 1);
        enableDisable(ivPrevComment, false);
        break;

      case R.id.btn_submit_to_leader:
        // In billing review, submitting to the leader uses the billing personnel status id; in
        // other modes it uses the plain submit to leader id.
        checkForReportIsSynced(reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.BillingReview ? EnumConstant.ReportStatusIdEnum.SubmitToLeaderByBillingPersonnel.getId() : EnumConstant.ReportStatusIdEnum.submitToLeader.getId());
        break;

      case R.id.btn_publish:
        checkForReportIsSynced(EnumConstant.ReportStatusIdEnum.published.getId());
        break;

      case R.id.btn_finish_comment_review:
        // Finishing the review of a comment empties its review notes, saves it, and reloads the
        // list from the database.
        SummaryDetailViewModel mData = summaryDetailList.get(commentCurrentPosition);
        if (mData != null && mData.getItemCommentViewModel() != null
            && mData.getItemCommentViewModel().getItem_comment() != null) {
          mData.getItemCommentViewModel().getItem_comment().setReview_notes("");
          updateItemCommentInDB(mData.getItemCommentViewModel().getItem_comment());
          getDataFromDB();
        }
        break;

      case R.id.btn_submit_to_billing_personnel:
        checkForReportIsSynced(EnumConstant.ReportStatusIdEnum.SubmitToBillingPersonnel.getId());
        break;

      case R.id.btn_submit_review:
        checkForReportIsSynced(EnumConstant.ReportStatusIdEnum.reviewedByLeader.getId());
        break;
    }
  }

  /**
   * With bookmark colors configured, the current bookmark value is sent to the color dialog in
   * single selection mode and the choice returns in onActivityResult; otherwise the value toggles
   * between 1 and 0, the icon changes at once, and the comment is saved.
   */
  void onBookmarkClicked() {
    SummaryDetailViewModel mData = summaryDetailList.get(commentCurrentPosition);
    if (mData != null && mData.getItemCommentViewModel() != null
        && mData.getItemCommentViewModel().getItem_comment() != null) {
      Item_Comment item_comment = mData.getItemCommentViewModel().getItem_comment();
      if (item_comment != null) {
        if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
          Intent intent = new Intent(this, BookmarkColorsDialogActivity.class);
          // The one value is wrapped in a list because the dialog's extra takes a list of selected
          // color ids.
          intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(item_comment.getIs_bookmark()));
          intent.putExtra("IsSingleSelection", true);
          startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR);
        } else {
          if (dataTypeUtil.intToBoolean(mData.getItemCommentViewModel().getItem_comment().getIs_bookmark())) {
            ivBookmark.setImageResource(R.drawable.bookmark);
            mData.getItemCommentViewModel().getItem_comment().setIs_bookmark(0);
          } else {
            ivBookmark.setImageResource(R.drawable.bookmark_selected);
            mData.getItemCommentViewModel().getItem_comment().setIs_bookmark(1);
          }
          updateItemCommentInDB(mData.getItemCommentViewModel().getItem_comment());
        }
      }
    }
  }

  /**
   * Method to updated comment
   * @param item_comment {@link Item_Comment}
   */
  private void updateItemCommentInDB(Item_Comment item_comment) {
    // A null comment is ignored, so callers can pass a getter result without checking it first.
    if (item_comment != null) {
      IDatabaseManager databaseManager = DatabaseManager.getInstance(this);
      databaseManager.updateItemComment(item_comment);
    }
  }

  /**
   * Method to Enable and Disable Previous Next Button
   *
   * @param imagePrevNext {@link AppCompatImageView}
   * @param isValid       {@link boolean}
   */
  private void enableDisable(AppCompatImageView imagePrevNext, boolean isValid) {
    // isValid true marks an arrow at a limit: it stops taking clicks and turns half transparent;
    // false restores clicks and full opacity.
    if (isValid) {
      imagePrevNext.setClickable(false);
      imagePrevNext.setAlpha(0.5F);
    } else {
      imagePrevNext.setClickable(true);
      imagePrevNext.setAlpha(1.0F);
    }
  }

  /**
   * Method to set Screen Data.
   */
  private void setupData() {
    // Draws nothing when the index is past the end, for example size 2 with position 2.
    if (summaryDetailList != null && !summaryDetailList.isEmpty() && summaryDetailList.size() > commentCurrentPosition) {
      SummaryDetailViewModel mData = summaryDetailList.get(commentCurrentPosition);
      // The counter is one-based, so index 0 of 5 comments reads as 1 of 5 next to the template's
      // comment name.
      tvCommentCount.setText(getString(R.string.comment_count, commentDynamicName, commentCurrentPosition + 1, summaryDetailList.size()));
      manageBookmarkColor();
      // ReviewNotes mode shows the notes read-only; the other modes show the editable field.
      // manageViewAlpha gets the mode flag for the bookmark icon.
      if (reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.ReviewNotes) {
        dataTypeUtil.manageViewAlpha(ivBookmark, true);
        tvReviewNotes.setVisibility(View.VISIBLE);
        etReviewNotes.setVisibility(View.GONE);
      } else {
        dataTypeUtil.manageViewAlpha(ivBookmark, false);
        tvReviewNotes.setVisibility(View.GONE);
        etReviewNotes.setVisibility(View.VISIBLE);
      }
      // Section and item titles are set only when present, so a missing one leaves the previous
      // comment's text on screen.
      if (mData.getTemplateSection() != null) {
        tvSection.setText(mData.getTemplateSection().getTitle());
      }
      if (mData.getTemplateSectionItem() != null) {
        tvItem.setText(mData.getTemplateSectionItem().getTitle());
      }
      if (mData.getItemCommentViewModel() != null && mData.getItemCommentViewModel().getItem_comment() != null) {
        Item_Comment item_comment = mData.getItemCommentViewModel().getItem_comment();
        tvCommentTitle.setText(item_comment.getTitle());
        tvCommentDes.setText(item_comment.getComment_text());
        // Both notes views get the same text; only the one visible in this mode is seen.
        etReviewNotes.setText(item_comment.getReview_notes());
        tvReviewNotes.setText(item_comment.getReview_notes());
        // A comment without location text hides the location row.
        String location = item_comment.getLocation();
        if (location != null && !location.isEmpty()) {
          llLocation.setVisibility(View.VISIBLE);
          tvLocation.setText(location);
        } else {
          llLocation.setVisibility(View.GONE);
        }
      }
      // Each of these shows or hides its own row for this comment.
      setDefectStatus(mData);
      setPriority(mData);
      setSummary(mData);
      setRecommendation(mData);
      // Media come per comment; with none, the whole media block is hidden.
      commentMediaList = mData.getItemCommentViewModel().getItemCommentMediaArrayList();
      if (commentMediaList != null && !commentMediaList.isEmpty()) {
        llMedia.setVisibility(View.VISIBLE);
        setCommentMediaAdapter();
      } else {
        llMedia.setVisibility(View.GONE);
      }
    }
  }

  /**
   * When intToBoolean reads the bookmark value as set, the filled icon is used; with colors
   * configured, the value is matched against bookmark_color_id and that color's code tints the
   * icon, and when nothing matches or colors are off the icon is tinted white.
   */
  private void manageBookmarkColor() {
    if (summaryDetailList != null && !summaryDetailList.isEmpty()) {
      SummaryDetailViewModel model = summaryDetailList.get(commentCurrentPosition);
      Item_Comment item_comment = model.getItemCommentViewModel().getItem_comment();
      if (item_comment != null && dataTypeUtil.intToBoolean(item_comment.getIs_bookmark())) {
        ivBookmark.setImageResource(R.drawable.bookmark_selected);
        if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
          // A bookmark value of 3 picks the first color entry whose id is 3; Color.parseColor
          // throws on a color_code it cannot parse.
          Optional<BookmarkColorsModel> optional = StreamSupport.stream(bookmarkColorsModelList)
              .filter(colorsModel -> colorsModel.bookmark_color_id == item_comment.getIs_bookmark().intValue())
              .findFirst();
          if (optional.isPresent()) {
            ivBookmark.setColorFilter(Color.parseColor(optional.get().color_code));
            // Returning here skips the white tint below.
            return;
          }
        }
        ivBookmark.setColorFilter(ContextCompat.getColor(this, R.color.white));
      } else {
        ivBookmark.setImageResource(R.drawable.bookmark);
        ivBookmark.setColorFilter(ContextCompat.getColor(this, R.color.white));
      }
    }
  }

  /**
   * Method to manage defect status in report.
   *
   * @param mData {@link SummaryDetailViewModel}
   */
  private void setDefectStatus(SummaryDetailViewModel mData) {
    // The row appears only for comments with a nonzero reinspect_main_comment_id; the status
    // becomes Yes, No, or a dash for any other value.
    if (mData != null && mData.getItemCommentViewModel() != null
        && mData.getItemCommentViewModel().getItem_comment() != null
        && mData.getItemCommentViewModel().getItem_comment().getReinspect_main_comment_id() != 0) {
      llDefectStatus.setVisibility(View.VISIBLE);
      int reinspect_comment_status = mData.getItemCommentViewModel().getItem_comment().getReinspect_comment_status();
      if (reinspect_comment_status == EnumConstant.ReinspectDefectStatusEnum.yes.getId()) {
        tvDefectStatus.setText(getString(R.string.text_Yes));
      } else if (reinspect_comment_status == EnumConstant.ReinspectDefectStatusEnum.no.getId()) {
        tvDefectStatus.setText(getString(R.string.text_No));
      } else {
        tvDefectStatus.setText("-");
      }
    } else {
      llDefectStatus.setVisibility(View.GONE);
    }
  }

  /**
   * Method to manage priority in summary details.
   *
   * @param mData {@link SummaryDetailViewModel}
   */
  private void setPriority(SummaryDetailViewModel mData) {
    // Joins the titles of the checked priorities with commas, so checked titles A and B show as
    // "A, B"; a missing or empty list hides the row.
    if (mData != null && mData.getItemCommentViewModel() != null
        && mData.getItemCommentViewModel().getSectionItemCommentPriorityViewModel() != null) {
      List<Template_Priority> priorityList = mData.getItemCommentViewModel().getSectionItemCommentPriorityViewModel().getCheckedPriorityList();
      if (priorityList != null && !priorityList.isEmpty()) {
        StringBuilder priorityStringBuilder = new StringBuilder();
        for (Template_Priority priority : priorityList) {
          // A separator goes before every title but the first, which is recognised by the builder
          // still being empty.
          if (priorityStringBuilder.length() > 0) {
            priorityStringBuilder.append(", ");
            priorityStringBuilder.append(priority.getTitle());
          } else {
            priorityStringBuilder.append(priority.getTitle());
          }
        }
        llPriority.setVisibility(View.VISIBLE);
        tvPriority.setText(priorityStringBuilder.toString());
      } else {
        llPriority.setVisibility(View.GONE);
      }
    } else {
      llPriority.setVisibility(View.GONE);
    }
  }

  /**
   * Method to manage summary in summary details.
   *
   * @param mData {@link SummaryDetailViewModel}
   */
  private void setSummary(SummaryDetailViewModel mData) {
    // Hidden when nothing is checked or when the item's type id is SectionStandard.
    List<Item_Comment_Summary> itemCommentSummaryList = mData.getItemCommentViewModel().getCheckedSummaryList();
    if (itemCommentSummaryList == null || itemCommentSummaryList.isEmpty() ||
        mData.getTemplateSectionItem().getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId())) {
      llSummary.setVisibility(View.GONE);
    } else {
      StringBuilder summaryStringBuilder = new StringBuilder();
      // Looping over the template summaries on the outside puts titles in template order, not
      // checked order: template rows S1 and S2 checked as S2 then S1 still show "S1, S2".
      for (Template_Summary summary : mData.getItemCommentViewModel().getTemplateSummaryList()) {
        for (Item_Comment_Summary itemCommentSummary : itemCommentSummaryList) {
          // A checked entry with a nonzero template_summary_id is matched by that id; with 0 it is
          // matched by its app id against the template row's local id.
          if (itemCommentSummary.getTemplate_summary_id() != 0) {
            if (itemCommentSummary.getTemplate_summary_id().equals(summary.getTemplate_summary_id())) {
              if (summaryStringBuilder.length() > 0) {
                summaryStringBuilder.append(", ");
                summaryStringBuilder.append(summary.getTitle());
              } else {
                summaryStringBuilder.append(summary.getTitle());
              }
            }
          } else if (itemCommentSummary.getTemplate_summary_app_id().equals(summary.getId())) {
            if (summaryStringBuilder.length() > 0) {
              summaryStringBuilder.append(", ");
              summaryStringBuilder.append(summary.getTitle());
            } else {
              summaryStringBuilder.append(summary.getTitle());
            }
          }
        }
      }
      llSummary.setVisibility(View.VISIBLE);
      tvSummary.setText(summaryStringBuilder.toString());
    }
  }

  /**
   * Method to manage recommendation in summary details.
   *
   * @param mData {@link SummaryDetailViewModel}
   */
  private void setRecommendation(SummaryDetailViewModel mData) {
    // Shown only when the template includes recommendations and at least one is checked; matching
    // and ordering work as in setSummary.
    StringBuilder recommendationStringBuilder = new StringBuilder();
    List<Item_Comment_Recommendation> itemCommentRecommendationList = mData.getItemCommentViewModel().getCheckedRecommendationList();
    if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())
        && itemCommentRecommendationList != null && !itemCommentRecommendationList.isEmpty()) {
      for (Template_Recommendation recommendation : mData.getItemCommentViewModel().getTemplateRecommendationList()) {
        for (Item_Comment_Recommendation itemCommentRecommendation : itemCommentRecommendationList) {
          // A nonzero template_recommendation_id is compared with the template row's id; with 0
          // the app id is compared with the row's local id.
          if (itemCommentRecommendation.getTemplate_recommendation_id() != 0) {
            if (itemCommentRecommendation.getTemplate_recommendation_id().equals(recommendation.getTemplate_recommendation_id())) {
              if (recommendationStringBuilder.length() > 0) {
                recommendationStringBuilder.append(", ");
                recommendationStringBuilder.append(recommendation.getTitle());
              } else {
                recommendationStringBuilder.append(recommendation.getTitle());
              }
            }
          } else if (itemCommentRecommendation.getTemplate_recommendation_app_id().equals(recommendation.getId())) {
            if (recommendationStringBuilder.length() > 0) {
              recommendationStringBuilder.append(", ");
              recommendationStringBuilder.append(recommendation.getTitle());
            } else {
              recommendationStringBuilder.append(recommendation.getTitle());
            }
          }
        }
      }
      llRecommendation.setVisibility(View.VISIBLE);
      tvRecommendation.setText(recommendationStringBuilder.toString());
    } else {
      llRecommendation.setVisibility(View.GONE);
    }
  }

  /**
   * Method to manage visibility of buttons like submission to billing personnel, etc. Based on Role and permission.
   */
  private void manageButtonVisibility() {
    // The billing department flag comes from shared preferences with default 0, so a missing value
    // counts as off.
    int IsBillingDepartmentConfig = sharedPreference.getIntInPref("IsBillingDepartmentConfig", 0);
    if (reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.InspectionReportReview) {
      // In report review, company admins and owners get the notes area and the submit review
      // button; when billing is configured and permitted, submit to billing personnel also shows
      // and the review button is relabelled submit to inspector.
      if (loginDetail != null && loginDetail.data != null && loginDetail.data.role != null
          && (loginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()
          || loginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId())) {
        llReviewNotes.setVisibility(View.VISIBLE);
        btnSubmitReview.setVisibility(View.VISIBLE);
        btnSubmitToLeader.setVisibility(View.GONE);
        btnPublish.setVisibility(View.GONE);
        if (IsBillingDepartmentConfig == 1
            && DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowBillingPersonnel)) {
          btnSubmitToBillingPersonnel.setVisibility(View.VISIBLE);
          btnSubmitReview.setText(getString(R.string.text_submit_to_inspector));
        } else {
          btnSubmitToBillingPersonnel.setVisibility(View.GONE);
          btnSubmitReview.setText(getString(R.string.text_submit_review));
        }
      } else if (DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowLeadership)
          && (DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.InspectionReview)
          && DataTypeUtil.getInstance().isEditPermissionAllowed(EnumConstant.UserPermissionEnum.InspectionReview))) {
        llReviewNotes.setVisibility(View.VISIBLE);
        btnSubmitReview.setVisibility(View.VISIBLE);
        btnSubmitToBillingPersonnel.setVisibility(View.GONE);
        btnSubmitToLeader.setVisibility(View.GONE);
        btnPublish.setVisibility(View.GONE);
        if (IsBillingDepartmentConfig == 1
            && DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowBillingPersonnel)) {
          btnSubmitToBillingPersonnel.setVisibility(View.VISIBLE);
          btnSubmitReview.setText(getString(R.string.text_submit_to_inspector));
        } else {
          btnSubmitToBillingPersonnel.setVisibility(View.GONE);
          btnSubmitReview.setText(getString(R.string.text_submit_review));
        }
      } else {
        // Users matching neither branch get no submit buttons and no notes area.
        btnSubmitReview.setVisibility(View.GONE);
        btnSubmitToBillingPersonnel.setVisibility(View.GONE);
        llReviewNotes.setVisibility(View.GONE);
      }
    } else if (reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.BillingReview) {
      // In billing review, admins and owners, or billing personnel when billing is configured and
      // permitted, get notes, submit to leader and publish; other users keep the layout's own
      // visibility.
      if (loginDetail != null && loginDetail.data != null && loginDetail.data.role != null
          && (loginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId()
          || loginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId())) {
        llReviewNotes.setVisibility(View.VISIBLE);
        btnSubmitReview.setVisibility(View.GONE);
        btnSubmitToBillingPersonnel.setVisibility(View.GONE);
        btnSubmitToLeader.setVisibility(View.VISIBLE);
        btnPublish.setVisibility(View.VISIBLE);
      } else if (IsBillingDepartmentConfig == 1
          && DataTypeUtil.getInstance().isViewPermissionAllowed(EnumConstant.UserPermissionEnum.AllowBillingPersonnel)) {
        llReviewNotes.setVisibility(View.VISIBLE);
        btnSubmitReview.setVisibility(View.GONE);
        btnSubmitToBillingPersonnel.setVisibility(View.GONE);
        btnSubmitToLeader.setVisibility(View.VISIBLE);
        btnPublish.setVisibility(View.VISIBLE);
      }
    } else if (reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.ReviewNotes) {
      // ReviewNotes mode keeps the notes area and hides every status button.
      llReviewNotes.setVisibility(View.VISIBLE);
      btnSubmitReview.setVisibility(View.GONE);
      btnSubmitToBillingPersonnel.setVisibility(View.GONE);
      btnSubmitToLeader.setVisibility(View.GONE);
      btnPublish.setVisibility(View.GONE);
    }
  }

  /*
   * Comment media adapter.
   */
  public void setCommentMediaAdapter() {
    // One adapter is reused across comments; onPageSelected(0) updates the counter, label, arrows
    // and location icon for the first page before the adapter is attached.
    if (mAdapter == null) {
      mAdapter = new CommentMediaAdapter(this, clickListener);
    }
    mAdapter.doRefresh(commentMediaList);
    onPageSelected(0);
    vpMedia.setAdapter(mAdapter);
    if (commentMediaList != null && !commentMediaList.isEmpty()) {
      // A limit of size minus one keeps every page of this comment alive, so 4 media keep 3 pages
      // on each side; for a single media the limit is 0, which ViewPager raises to its minimum of
      // 1.
      vpMedia.setOffscreenPageLimit(commentMediaList.size() - 1);
    }
  }

  @Override
  public void onItemClick(final int position) {
    if (reportReviewTypeEnum == EnumConstant.ReportReviewTypeEnum.ReviewNotes) {
      // Stored so onActivityResult can select this page again after editing.
      mediaPosition = position;
      prepareEditableMediaList();
      if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
        Intent intent = new Intent(this, EditInspectionReportMediaActivity.class);
        EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, position));
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
      }
    } else {
      prepareMediaList();
      if (mediaModelList != null && !mediaModelList.isEmpty()) {
        Intent intent = new Intent(this, ViewReceiptActivity.class);
        intent.putExtra("MediaDetails", mediaModelList);
        intent.putExtra("position", position);
        startActivity(intent);
      }
    }
  }

  /**
   * Method to prepare Media Model for edit inspection media screen.
   */
  private void prepareEditableMediaList() {
    // The list is rebuilt on every tap, so it matches the media of the comment currently shown.
    itemCommentMediaViewModelList = new ArrayList<>();
    if (commentMediaList != null && !commentMediaList.isEmpty()) {
      // Every media item shares this one view model holding the template, section, item and
      // comment of the current comment.
      InspectionTemplateViewModel iView = new InspectionTemplateViewModel();
      if (summaryDetailList != null && !summaryDetailList.isEmpty()) {
        iView.setInspectionTemplates(inspectionTemplate);
        iView.setTemplateSection(summaryDetailList.get(commentCurrentPosition).getTemplateSection());
        iView.setTemplateSectionItem(summaryDetailList.get(commentCurrentPosition).getTemplateSectionItem());
        iView.setItem_comment(summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment());
      }
      for (Item_Comment_Media item_comment_media : commentMediaList) {
        ItemCommentMediaViewModel media = new ItemCommentMediaViewModel();
        media.setItemCommentMedia(item_comment_media);
        media.setInspectionTemplateViewModel(iView);
        itemCommentMediaViewModelList.add(media);
      }
    }
  }

  /**
   * Method to prepare Media Model List for Comment media.
   */
  private void prepareMediaList() {
    // Copies display fields of each media into MediaModel objects for the viewer.
    mediaModelList = new ArrayList<>();
    if (commentMediaList != null && !commentMediaList.isEmpty()) {
      for (Item_Comment_Media item_comment_media : commentMediaList) {
        MediaModel model = new MediaModel();
        model.setMediaType(item_comment_media.getMedia_type());
        model.setMedia_url(item_comment_media.getMedia_url());
        model.setMedia_thumbnail_url(item_comment_media.getMedia_thumbnail_url());
        model.setLabel(item_comment_media.getLabel());
        model.setLocation(item_comment_media.getLocation());
        // Counted as uploaded when it has a server id above 0 or does not need upload; id 0 with
        // upload_required 1 is not uploaded.
        model.setIsUploaded(item_comment_media.getItem_comment_media_id() > 0 || !item_comment_media.getUpload_required().equals(1));
        mediaModelList.add(model);
      }
    }
  }

  /**
   * On Page Selected through swipe media.
   *
   * @param position
   */
  @OnPageChange(R.id.vp_diy)
  void onPageSelected(int position) {
    // The counter is one-based, so position 1 of 3 media reads as 2 of 3.
    tvMediaCount.setText(getString(R.string.image_video_count, imageVideoDynamicName, (position + 1), commentMediaList.size()));
    String label = commentMediaList.get(position).getLabel();
    tvMediaLabel.setText(label);
    setScrollView(position);
    manageLocationVisibility(position);
    vpMedia.setCurrentItem(position);
  }

  /*
   * Manage Location visibility.
   */
  public void manageLocationVisibility(int position) {
    // The location icon shows only when the media at this position has non-empty location text;
    // tapping it toasts that text.
    if (commentMediaList != null && !commentMediaList.isEmpty() && commentMediaList.get(position).getLocation() != null
        && !commentMediaList.get(position).getLocation().isEmpty()) {
      ivLocation.setVisibility(View.VISIBLE);
    } else {
      ivLocation.setVisibility(View.GONE);
    }
  }

  /*
   * Enables or disables the media previous/next arrows for the given position.
   */
  public void setScrollView(int position) {
    // With one media both arrows are off; otherwise the first page disables prev, the last
    // disables next, and any page between enables both, as on page 1 of 3.
    if (commentMediaList.size() == 1) {
      enableDisable(ivMediaPrev, true);
      enableDisable(ivMediaNext, true);
    } else {
      if (position == 0) {
        enableDisable(ivMediaPrev, true);
        enableDisable(ivMediaNext, false);
      } else if (commentMediaList.size() - 1 == position) {
        enableDisable(ivMediaPrev, false);
        enableDisable(ivMediaNext, true);
      } else {
        enableDisable(ivMediaPrev, false);
        enableDisable(ivMediaNext, false);
      }
    }
  }

  private void initKeyboard() {
    etReviewNotes.setFocusableInTouchMode(true);
    // Losing focus saves the notes through setKeyboard; gaining focus does nothing.
    etReviewNotes.setOnFocusChangeListener((v, hasfocus) -> setKeyboard(hasfocus));
    etReviewNotes.setOnEditorActionListener((v, action, event) -> {
      // Done hides the keyboard and clears focus, which saves the notes, and returning true
      // consumes the action.
      if (action == EditorInfo.IME_ACTION_DONE) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etReviewNotes.getWindowToken(), 0);
        etReviewNotes.clearFocus();
        return true;
      } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        etReviewNotes.clearFocus();
      }
      return false;
    });
  }

  /**
   * Called with the new focus state; only a loss of focus leads to a save.
   */
  public void setKeyboard(final boolean enabled) {
    if (!enabled) {
      updateValue();
    }
  }

  /**
   * Trims the text and writes only when it differs from the stored notes, so "ok  " over stored
   * "ok" writes nothing while a null stored value is always replaced; the target is whichever
   * comment commentCurrentPosition points to when focus is lost.
   */
  public void updateValue() {
    dataTypeUtil.hideKeyboard(ReviewCommentActivity.this);
    String reviewNotesStr = etReviewNotes.getText().toString().trim();
    Item_Comment item_comment = summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment();
    String itemCommentNotes = item_comment.getReview_notes();
    if (itemCommentNotes == null || !itemCommentNotes.equals(reviewNotesStr)) {
      item_comment.setReview_notes(reviewNotesStr);
      databaseManager.updateItemComment(item_comment);
    }
  }

  /**
   * While a finger is down on the notes field the parent is asked not to intercept the touch, so
   * the field can scroll its own text instead of the outer scroll view and swipe listener taking
   * it; ACTION_UP allows interception again, and returning false lets the field handle the touch
   * as usual.
   */
  @OnTouch(R.id.et_review_notes)
  public boolean onTouchEvent(View view, MotionEvent event) {
    view.getParent().requestDisallowInterceptTouchEvent(true);
    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
      view.getParent().requestDisallowInterceptTouchEvent(false);
    }
    return false;
  }

  /**
   * Method to set Current Value
   *
   * @param next flag of Current value
   * @return current item
   */
  private int setCurrentItem(boolean next) {
    if (next) {
      return vpMedia.getCurrentItem() + 1;
    } else {
      return vpMedia.getCurrentItem() - 1;
    }
  }

  @OnClick(R.id.btn_edit_comment)
  public void editComment() {
    // A background task checks the current comment for global text that still needs replacing; on
    // success the replacement screen opens first and its result leads to EditCommentActivity in
    // onActivityResult, and on failure the editor opens directly.
    GetUnReplacedGlobalTextTask getUnReplacedGlobalTextTask = new GetUnReplacedGlobalTextTask(ReviewCommentActivity.this,
        summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment(), databaseManager,
        new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
          @Override
          public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
            Intent intent = new Intent(ReviewCommentActivity.this, EditCommentReplaceGlobalTextActivity.class);
            intent.putExtra("itemComment", summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment());
            intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewModelList);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT);
          }

          @Override
          public void onFailed() {
            Intent intent = new Intent(ReviewCommentActivity.this, EditCommentActivity.class);
            intent.putExtra("itemComment", (Serializable) summaryDetailList.get(commentCurrentPosition));
            intent.putExtra("inspection_template", inspectionTemplate);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
          }
        });
    getUnReplacedGlobalTextTask.execute();
  }

  @OnClick(R.id.btn_delete_comment)
  public void onDeleteCommentClick() {
    new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
      @Override
      public void OnPositiveClick() {
        // Confirmed deletion removes the comment data for this template and reloads; updateUI then
        // pulls the index back if it now runs past the end.
        databaseManager.deleteItemCommentData(summaryDetailList.get(commentCurrentPosition).getItemCommentViewModel().getItem_comment(), inspectionTemplate.getInspection_template_id());
        getDataFromDB();
      }

      @Override
      public void OnNegativeClick() {

      }
    }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_item_comment_remove_confirmation, commentDynamicName),
        getString(R.string.text_yes), getString(R.string.text_no));
  }

  /**
   * Method to check whether report is fully synced or not.
   */
  private void checkForReportIsSynced(final int report_status_id) {
    // Clearing focus fires the focus listener, which saves any edited review notes first.
    etReviewNotes.clearFocus();
    // check entity is modified or not.
    List<Entity_List> entityLists = databaseManager.getModifiedEntityList();
    // if report entity is modified then we don't update.
    if (entityLists != null && !entityLists.isEmpty()) {
      // Any modified local entity blocks the status change and only shows a toast.
      dataTypeUtil.showToast(this, getString(R.string.err_uploading_report));
    } else {
      // isMail is passed as 0 for every status change started from this screen.
      doRequestForUpdateReportStatus(report_status_id, 0);
    }
  }

  /**
   * Method to update report status.
   *
   * @param report_status_id new report status id
   */
  public void doRequestForUpdateReportStatus(final int report_status_id, int isMail) {
    // The endpoint is a format string filled with the template id and the target status id.
    String endPointUrl = getString(R.string.update_report_status_url, inspectionTemplate.getInspection_template_id(), report_status_id);
    ReportsAPI reportsAPI = new ReportsAPI();
    // Needs inspection and loginDetail set; inspection comes only from the intent extra.
    reportsAPI.doRequestForUpdateReportStatus(this, endPointUrl, true, inspection.getInspection_id(), loginDetail.data.user.user_id,
        loginDetail.data.company.company_id, false, inspectionTemplate.getTitle(), inspectionTemplate.getStandard_type(), isMail,
        true, new APIResponseListener() {
          @Override
          public void onSuccess(String response) {

            // On success the local template records the new status and is no longer marked as
            // being edited in the app, is saved, and setIntentForResult reports back to the
            // caller.
            inspectionTemplate.setReport_status(report_status_id);
            inspectionTemplate.setIs_editing_in_app(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplate, EnumConstant.dbOperation.update);
            dataTypeUtil.setIntentForResult(ReviewCommentActivity.this);
          }

          // On failure nothing is changed locally, so the template keeps its old status.
          @Override
          public void OnFailure(String msg) {
          }
        });
  }

  /**
   * Runs only for normal templates set to use media location as comment location; it starts from
   * the comment's own location and appends each media location not yet listed, so comment
   * "Kitchen" with media "kitchen" and "Attic" becomes "Kitchen, Attic", which is then shown and
   * saved.
   */
  private void setCommentLocationUsingMediaLocation() {
    if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId() &&
        inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
      StringBuilder stringBuilder = new StringBuilder();
      if (summaryDetailList != null && !summaryDetailList.isEmpty() && summaryDetailList.size() > commentCurrentPosition) {
        SummaryDetailViewModel mData = summaryDetailList.get(commentCurrentPosition);
        if (mData != null && mData.getItemCommentViewModel() != null && mData.getItemCommentViewModel().getItem_comment() != null
            && mData.getItemCommentViewModel().getItem_comment().getLocation() != null && !mData.getItemCommentViewModel().getItem_comment().getLocation().isEmpty()) {
          String location = mData.getItemCommentViewModel().getItem_comment().getLocation();
          stringBuilder.append(location);
        }
      }

      if (commentMediaList != null && !commentMediaList.isEmpty()) {
        for (Item_Comment_Media item_comment_media : commentMediaList) {
          if (item_comment_media.getLocation() != null && !item_comment_media.getLocation().isEmpty()) {
            // The first location found starts the list without a separator; later ones are checked
            // against the whole list built so far.
            if (!stringBuilder.toString().isEmpty()) {
              boolean isLocationExist = isSameCommentLocationAvailable(stringBuilder.toString(), item_comment_media.getLocation());
              if (!isLocationExist) {
                stringBuilder.append(", ");
                stringBuilder.append(item_comment_media.getLocation());
              }
            } else {
              stringBuilder.append(item_comment_media.getLocation());
            }
          }
        }
      }
      manageCommentLocation(stringBuilder.toString());
    }
  }

  /**
   * Splits on commas with surrounding whitespace removed, so "A , B" gives A and B, and compares
   * whole entries ignoring case, so "Kit" does not match "Kitchen".
   */
  private boolean isSameCommentLocationAvailable(String commentLocation, String mediaLocation) {
    List<String> location = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
    for (int i = 0; i < location.size(); i++) {
      if (location.get(i).equalsIgnoreCase(mediaLocation)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Empty text hides the row but is still written to the comment and saved, which clears its
   * stored location.
   */
  private void manageCommentLocation(String location) {
    if (location != null && !location.isEmpty()) {
      llLocation.setVisibility(View.VISIBLE);
    } else {
      llLocation.setVisibility(View.GONE);
    }
    tvLocation.setText(location);
    SummaryDetailViewModel mData = summaryDetailList.get(commentCurrentPosition);
    if (mData != null && mData.getItemCommentViewModel() != null && mData.getItemCommentViewModel().getItem_comment() != null) {
      mData.getItemCommentViewModel().getItem_comment().setLocation(location);
      updateItemCommentInDB(mData.getItemCommentViewModel().getItem_comment());
    }
  }
}
