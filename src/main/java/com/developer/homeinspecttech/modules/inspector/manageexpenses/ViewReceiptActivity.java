/*
 * Full-screen viewer that pages through receipt or media items with a caption and a
 * "current/total" counter. onCreate binds views, then init builds the list from the intent extras
 * and only after that creates the adapter, so the support-ticket flag is already read when
 * ReceiptAdapter is constructed. Page changes update the caption and counter and reset zoom on the
 * newly selected page. The list either comes from an expense's comma-separated receipt URLs or
 * from a passed list of media items.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.CustomViewPager;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewReceiptActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;

    @BindView(R.id.vp_media_preview)
    CustomViewPager vp_media_preview;

    @BindView(R.id.tv_caption)
    AppCompatTextView tvCaption;

    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;

    private Inspector_Expense mInspectorExpense;
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Index of the page to open first, taken from the "position" extra and left at 0 when no media
     * list is passed.
     */
    private int position = 0;
    private ReceiptAdapter mReceiptAdapter;
    private boolean isFromSupportTicket;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_receipt);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        mMediaArrayList = new ArrayList<>();
        getDataFromIntent();
        setAdapter();
    }

    private void getDataFromIntent() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both keys are read in this order, so if both are present the "MediaDetails" list
            // replaces the receipts built here.
            if (extras.containsKey("ExpensesDetails") && extras.get("ExpensesDetails") != null) {
                mInspectorExpense = (Inspector_Expense) extras.getSerializable("ExpensesDetails");
                getReceiptList();
            }
            if (extras.containsKey("MediaDetails") && extras.get("MediaDetails") != null) {
                mMediaArrayList = (ArrayList<MediaModel>) extras.getSerializable("MediaDetails");
                position = extras.getInt("position");
            }

            // The key is spelled "is_form_support_ticket"; callers must use exactly this spelling
            // or the flag stays false.
            if (extras.containsKey("is_form_support_ticket")) {
                isFromSupportTicket = extras.getBoolean("is_form_support_ticket");
            }
            // Fills the caption and counter for the first page, since that page is set up here
            // rather than from a page-change callback.
            setupUI(position);
        }
    }

    private void getReceiptList() {
        if (mInspectorExpense.getReceipt_url() != null && !mInspectorExpense.getReceipt_url().isEmpty()) {
            // Splitting "a.jpg,b.jpg" gives two entries, each turned into an uploaded image item,
            // so the counter starts at "1/2".
            final List<String> receipts = Arrays.asList(mInspectorExpense.getReceipt_url().split(","));
            MediaModel mediaModel;
            for (int i = 0; i < receipts.size(); i++) {
                mediaModel = new MediaModel();
                mediaModel.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
                mediaModel.setMedia_url(receipts.get(i));
                mediaModel.setIsUploaded(true);
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void setAdapter() {
        // The adapter is built only once, so a later call keeps the support-ticket flag it was
        // created with and only swaps in the current list.
        if (mReceiptAdapter == null) {
            mReceiptAdapter = new ReceiptAdapter(this, isFromSupportTicket);
        }
        mReceiptAdapter.doRefresh(mMediaArrayList);
        vp_media_preview.setAdapter(mReceiptAdapter);
        // Passing true asks the pager to scroll smoothly to the start page.
        vp_media_preview.setCurrentItem(position, true);
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        onBackPressed();
    }

    @OnPageChange(R.id.vp_media_preview)
    void onPageSelected(final int position) {
        setupUI(position);
        // Without this, a page zoomed earlier would still be zoomed in when it becomes the current
        // page again.
        zoomOut(position);
    }

    private void zoomOut(final int position) {
        // Relies on ReceiptAdapter tagging each page with its Integer position; a page the pager
        // no longer holds returns null and is skipped.
        final View view = vp_media_preview.findViewWithTag(position);
        if (view != null) {
            final PhotoView photoView = view.findViewById(R.id.iv_view);
            if (photoView != null) {
                // Only zoomed-in pages are reset to scale 1.0, so a page at or below normal size
                // is left unchanged.
                if (photoView.getScale() > 1.0F) {
                    photoView.setScale(1.0F);
                }
            }
        }
    }

    private void setupUI(final int position) {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            final MediaModel mediaModel = mMediaArrayList.get(position);
            if (mediaModel.getLabel() != null && !mediaModel.getLabel().isEmpty()) {
                tvCaption.setVisibility(View.VISIBLE);
                tvCaption.setText(mediaModel.getLabel());
            } else {
                tvCaption.setVisibility(View.GONE);
            }
            // Converts the 0-based position to a 1-based count, so position 2 in a list of 5 shows
            // "3/5".
            tvMediaCount.setText((position + 1) + "/" + mMediaArrayList.size());
        }
    }
}
