/*
 * Fetches the comments for review in the background and shows them one at a time, with a position
 * counter, arrow navigation and a bookmark control. init reads the company's bookmark-colour
 * settings and the intent extras, then starts GetReviewSectionCommentDetailTask, whose callbacks
 * store the result in summaryDetailList and call updateUI. updateUI and the click handlers share
 * commentCurrentPosition as the index into that list. A bookmark change is written to the database
 * either directly or after the colour dialog returns, and each write sets isRefresh, which
 * onBackPressed reads.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetReviewSectionCommentDetailTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the template's comments one at a time, with previous and next arrows: the bookmarked ones
 * ("IsFromBookmarkComment") or those of the final review ("IsFromFinalReview"). The bookmark can
 * be changed here; any change is reported back with RESULT_OK.
 */
public class ReviewSectionCommentActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_comment_details)
    LinearLayout llCommentDetails;
    @BindView(R.id.tv_no_comment)
    AppCompatTextView tvNoComment;
    @BindView(R.id.tv_comment_count)
    AppCompatTextView tvCommentCount;
    @BindView(R.id.iv_prev_comment)
    AppCompatImageView ivPrevComment;
    @BindView(R.id.iv_next_comment)
    AppCompatImageView ivNextComment;
    @BindView(R.id.iv_bookmark)
    AppCompatImageView ivBookmark;
    @BindView(R.id.tv_section)
    AppCompatTextView tvSectionTitle;
    @BindView(R.id.tv_item)
    AppCompatTextView tvItemTitle;
    @BindView(R.id.tv_comment_title)
    AppCompatTextView tvCommentTitle;
    @BindView(R.id.tv_comment_desc)
    AppCompatTextView tvCommentDesc;

    /**
     * Set once in init; every bookmark write goes through this manager.
     */
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private Inspection_Templates inspectionTemplate;
    private boolean isFromBookmarkComment;
    private boolean isFromFinalReview;
    /**
     * Becomes true on the first bookmark write and never resets, so it records whether anything
     * was saved while this screen was open.
     */
    private boolean isRefresh;
    /**
     * Chooses the bookmark mode. When true and colours exist, is_bookmark holds a colour id picked
     * in a dialog; otherwise it is a 0/1 flag.
     */
    private boolean isBookmarkColorConfig;
    private List<BookmarkColorsModel> bookmarkColorsModelList;
    /**
     * Starts empty, not null, so clicks before the task returns find nothing to show or bookmark.
     */
    private List<SummaryDetailViewModel> summaryDetailList = new ArrayList<>();
    /**
     * Index of the shown entry. updateUI clamps it into range before use, and the arrow handlers
     * move it by one.
     */
    private int commentCurrentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_section_comment);
        // Must run after setContentView and before init, because init already uses the bound
        // toolbar and tvNoComment.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();
        // If any part of the stored login is missing, the colour flag stays false and the colour
        // list stays null, so bookmarking falls back to the plain toggle.
        if (userLoginDetail != null && userLoginDetail.data != null && userLoginDetail.data.company != null) {
            isBookmarkColorConfig = dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config);
            bookmarkColorsModelList = userLoginDetail.data.company.bookmark_colors;
        }
        // With no extras, the template stays null and both flags stay false, so the toolbar shows
        // the final review title.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            isFromBookmarkComment = bundle.getBoolean("IsFromBookmarkComment", false);
            isFromFinalReview = bundle.getBoolean("IsFromFinalReview", false);
        }
        String commentText = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        // Any launch without IsFromBookmarkComment gets the final review title, even if
        // IsFromFinalReview is also false.
        toolbar.setTitle(isFromBookmarkComment ? getString(R.string.title_bookmarked, commentText) : getString(R.string.title_final_review));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // The template's comment heading is lower-cased to fit inside the empty-state sentence.
        tvNoComment.setText(getString(R.string.text_no_data_available, commentText.toLowerCase()));
        getCommentData();
    }

    private void getCommentData() {
        // The task receives both flags and decides which comments to load. A failure is handled
        // like an empty result, so the no-data text appears instead of stale content.
        new GetReviewSectionCommentDetailTask(this, databaseManager, inspectionTemplate, isFromBookmarkComment, isFromFinalReview,
                new GetReviewSectionCommentDetailTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<SummaryDetailViewModel> summaryDetailViewModelList) {
                        summaryDetailList = summaryDetailViewModelList;
                        updateUI();
                    }

                    @Override
                    public void onFailed() {
                        summaryDetailList = new ArrayList<>();
                        updateUI();
                    }
                }).execute();
    }

    private void updateUI() {
        // A null list is handled the same as an empty one: details hidden, counter cleared, both
        // arrows hidden.
        if (summaryDetailList == null || summaryDetailList.isEmpty()) {
            llCommentDetails.setVisibility(View.GONE);
            tvNoComment.setVisibility(View.VISIBLE);
            tvCommentCount.setText("");
            ivPrevComment.setVisibility(View.INVISIBLE);
            ivNextComment.setVisibility(View.INVISIBLE);
            return;
        }
        llCommentDetails.setVisibility(View.VISIBLE);
        tvNoComment.setVisibility(View.GONE);
        // Keeps the index valid if the list is shorter than the saved position. For example,
        // position 4 with 3 entries becomes 2.
        if (commentCurrentPosition >= summaryDetailList.size()) {
            commentCurrentPosition = summaryDetailList.size() - 1;
        }
        if (commentCurrentPosition < 0) commentCurrentPosition = 0;
        // INVISIBLE rather than GONE keeps the arrows' space, so the counter does not shift at
        // either end of the list.
        ivPrevComment.setVisibility(commentCurrentPosition > 0 ? View.VISIBLE : View.INVISIBLE);
        ivNextComment.setVisibility(commentCurrentPosition < summaryDetailList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        // Shown 1-based; for example, index 0 of 5 entries reads "1/5".
        String count = (commentCurrentPosition + 1) + "/" + summaryDetailList.size();
        tvCommentCount.setText(count);
        setCommentData(summaryDetailList.get(commentCurrentPosition));
    }

    private void setCommentData(SummaryDetailViewModel summaryDetail) {
        tvSectionTitle.setText(summaryDetail.getTemplateSection() != null ? summaryDetail.getTemplateSection().getTitle() : "");
        tvItemTitle.setText(summaryDetail.getTemplateSectionItem() != null ? summaryDetail.getTemplateSectionItem().getTitle() : "");
        // Section, item and comment may each be absent; every missing part becomes blank text
        // instead of a crash.
        Item_Comment itemComment = summaryDetail.getItemCommentViewModel() != null ? summaryDetail.getItemCommentViewModel().getItem_comment() : null;
        if (itemComment != null) {
            tvCommentTitle.setText(itemComment.getTitle());
            tvCommentDesc.setText(itemComment.getComment_text() != null ? itemComment.getComment_text().trim() : "");
            manageBookmark(itemComment);
        } else {
            tvCommentTitle.setText("");
            tvCommentDesc.setText("");
        }
    }

    private void manageBookmark(Item_Comment itemComment) {
        // A null is_bookmark counts as not bookmarked. Any value that intToBoolean maps to true,
        // including a colour id, shows the selected icon.
        if (itemComment.getIs_bookmark() != null && dataTypeUtil.intToBoolean(itemComment.getIs_bookmark())) {
            ivBookmark.setImageResource(R.drawable.bookmark_selected);
        } else {
            ivBookmark.setImageResource(R.drawable.bookmark);
        }
    }

    @OnClick(R.id.iv_prev_comment)
    void prevComment() {
        // The bound check keeps the index from going below zero even if the handler fires at the
        // first entry.
        if (commentCurrentPosition > 0) {
            commentCurrentPosition--;
            updateUI();
        }
    }

    @OnClick(R.id.iv_next_comment)
    void nextComment() {
        // Stops at the last entry; the null check covers a list set to null by the task's success
        // callback.
        if (summaryDetailList != null && commentCurrentPosition < summaryDetailList.size() - 1) {
            commentCurrentPosition++;
            updateUI();
        }
    }

    /**
     * Returns the same object held in the list, so changes made to it also appear when the entry
     * is shown again.
     */
    private Item_Comment getCurrentComment() {
        if (summaryDetailList == null || summaryDetailList.isEmpty()) return null;
        SummaryDetailViewModel summaryDetail = summaryDetailList.get(commentCurrentPosition);
        if (summaryDetail == null || summaryDetail.getItemCommentViewModel() == null) return null;
        return summaryDetail.getItemCommentViewModel().getItem_comment();
    }

    /**
     * With bookmark colours configured a colour is chosen in a dialog (request 1143); otherwise
     * the bookmark toggles between 0 and 1 and is saved at once.
     */
    @OnClick(R.id.iv_bookmark)
    void onBookmarkClicked() {
        // Does nothing while no comment is shown, for example before loading or when the list is
        // empty.
        Item_Comment itemComment = getCurrentComment();
        if (itemComment == null) return;
        // The dialog is used only when the company enables colours and also supplies at least one
        // colour; otherwise the toggle below applies.
        if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
            Intent intent = new Intent(this, BookmarkColorsDialogActivity.class);
            // The current value is sent as a one-item list so the dialog can preselect it.
            // Together with IsSingleSelection, this limits the choice to one colour.
            intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(itemComment.getIs_bookmark()));
            intent.putExtra("IsSingleSelection", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR);
            return;
        }
        // Flips the flag: 1 becomes 0, and 0 or null becomes 1. The icon is updated before the
        // database write.
        itemComment.setIs_bookmark(itemComment.getIs_bookmark() != null && dataTypeUtil.intToBoolean(itemComment.getIs_bookmark()) ? 0 : 1);
        manageBookmark(itemComment);
        updateItemCommentInDB(itemComment);
    }

    private void updateItemCommentInDB(Item_Comment itemComment) {
        isRefresh = true;
        // Marks the row as locally modified before the update, so the change is saved with that
        // mark.
        itemComment.setIs_modified(1);
        databaseManager.updateItemComment(itemComment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the dialog, or any other request code, leaves the bookmark unchanged.
        if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR) {
            Item_Comment itemComment = getCurrentComment();
            Bundle bundle = data != null ? data.getExtras() : null;
            if (itemComment != null && bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                List<BookmarkColorsModel> bookmarkColorsModels = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                // Takes the first returned colour's id. An empty or null selection stores 0, which
                // clears the bookmark.
                itemComment.setIs_bookmark(bookmarkColorsModels != null && !bookmarkColorsModels.isEmpty() ? bookmarkColorsModels.get(0).bookmark_color_id : 0);
                manageBookmark(itemComment);
                updateItemCommentInDB(itemComment);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so a saved change is still
            // reported to the caller.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isRefresh) {
            // The result has no extras; RESULT_OK alone tells the caller that at least one
            // bookmark was saved.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
