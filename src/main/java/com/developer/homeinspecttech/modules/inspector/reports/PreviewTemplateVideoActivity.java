/*
 * Full-screen pager for previewing a list of inspection template videos, with an editable caption
 * for the page shown. The list and start page come from a sticky TemplateVideoViewEvent. A caption
 * is saved to the database, and remembered as the "previous caption", when the page changes, when
 * the caption field loses focus, or on back. isRefresh records that a save happened, so back
 * returns through setIntentForResult. The report-status preference locks the caption field.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.TemplateVideoViewEvent;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomEditText;
import com.developer.homeinspecttech.utility.CustomViewPager;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewTemplateVideoActivity extends BaseAppCompatActivity {

    @BindView(R.id.vp_media_preview)
    CustomViewPager vpMediaPreview;
    @BindView(R.id.et_caption)
    CustomEditText etCaption;
    @BindView(R.id.iv_caption_list)
    AppCompatImageView ivCaptionList;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;
    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;

    private DataTypeUtil dataTypeUtil;
    private PreviewTemplateVideoAdapter mAdapter;
    /**
     * Becomes true after any caption is written to the database; it decides how onBackPressed
     * leaves.
     */
    private boolean isRefresh;
    private List<Inspection_Template_Videos> inspectionTemplateVideosList;
    private SharedPreference preference;
    private IDatabaseManager databaseManager;
    /**
     * Index of the page whose caption is in etCaption; updateMediaLabel writes to this index.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_template_video);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        inspectionTemplateVideosList = new ArrayList<>();
        // Registering delivers any pending sticky event straight away, so the views must already
        // be bound by this point.
        EventBus.getDefault().register(this);
        setupUI();
        initKeyboard();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TemplateVideoViewEvent event) {
        // The start position becomes current before onPageSelected runs. Its save step then
        // compares the text just loaded for that page with the stored label, so for a non-null
        // label nothing is written.
        inspectionTemplateVideosList = event.getInspectionTemplateVideosList();
        position = event.getPosition();
        setAdapter();
        onPageSelected(position);
        managePreviousCaptionButton();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initKeyboard() {

        // Losing focus triggers setKeyboard(false), which saves the caption.
        etCaption.setOnFocusChangeListener((view, b) -> setKeyboard(b));

        etCaption.setOnEditorActionListener((v, actionId, event) -> {
            // Done hides the keyboard and clears focus, and the focus loss saves the caption.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Next moves to the following page unless this is the last page. The page change
                // saves the current caption and loads the next one, and focus stays in the field
                // for typing. On the last page the keyboard is only hidden.
                if (inspectionTemplateVideosList != null && !inspectionTemplateVideosList.isEmpty() && position < inspectionTemplateVideosList.size() - 1) {
                    vpMediaPreview.setCurrentItem(position + 1);
                    if (etCaption.getText() != null && !etCaption.getText().toString().isEmpty())
                        etCaption.setSelection(etCaption.getText().length());
                    etCaption.requestFocus();
                    return true;
                } else {
                    DataTypeUtil.getInstance().hideKeyboard(PreviewTemplateVideoActivity.this);
                }
            }
            // Soft-keyboard actions arrive with a null event, so every unhandled action, like a
            // back key, clears focus (and saves) before returning false.
            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
            }
            return false;
        });
    }

    /**
     * Only the hide case does anything: it saves the caption for the current page.
     */
    public void setKeyboard(boolean isVisible) {
        if (!isVisible)
            updateMediaLabel();
    }

    private void setupUI() {
        // When the report-status flag is set, the caption is dimmed and cannot be edited.
        if (SharedPreference.getInstance().getBooleanInPref("reportStatus")) {
            dataTypeUtil.manageViewAlpha(etCaption, false);
            etCaption.setEnabled(false);
        } else {
            dataTypeUtil.manageViewAlpha(etCaption, true);
            etCaption.setEnabled(true);
        }
    }

    /**
     * The adapter is created and attached once; later calls only refresh its data and jump to the
     * current position.
     */
    public void setAdapter() {
        if (mAdapter == null)
            mAdapter = new PreviewTemplateVideoAdapter(this);
        if (vpMediaPreview.getAdapter() == null)
            vpMediaPreview.setAdapter(mAdapter);
        mAdapter.doRefresh(inspectionTemplateVideosList);
        setupUI(position);
        vpMediaPreview.setCurrentItem(position);
    }

    /**
     * Shows the stored caption and a 1-based counter, e.g. position 0 of 3 videos gives "1/3".
     * Needs a non-empty list and a position in range.
     */
    private void setupUI(int position) {
        etCaption.setText(inspectionTemplateVideosList.get(position).getVideo_label());
        tvMediaCount.setText((position + 1) + "/" + inspectionTemplateVideosList.size());
    }

    @OnPageChange(R.id.vp_media_preview)
    void onPageSelected(int selectedPage) {
        // Runs before position changes, so the outgoing page's caption is saved to the outgoing
        // index. Swapping these two lines would write it to the new page.
        updateMediaLabel();
        this.position = selectedPage;
        manageImeOptions();
        zoomOut(selectedPage);
        etCaption.setSelection(etCaption.getText().length());
        PreviewTemplateVideoActivity.this.setupUI(selectedPage);
        managePreviousCaptionButton();
    }

    private void manageImeOptions() {
        // The last page gets Done and all others get Next; e.g. with 3 videos only position 2
        // shows Done.
        if (inspectionTemplateVideosList != null && !inspectionTemplateVideosList.isEmpty() && position == inspectionTemplateVideosList.size() - 1) {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    private void zoomOut(int position) {
        // Looks for the page view whose tag equals the position. If none is found, or it has no
        // PhotoView, nothing changes; otherwise any zoom above 1 is reset.
        View vp_item = vpMediaPreview.findViewWithTag(position);
        if (vp_item != null) {
            PhotoView iv_image = vp_item.findViewById(R.id.iv_view);
            if (iv_image != null && iv_image.getScale() > 1.0F)
                iv_image.setScale(1.0F);
        }
    }

    @OnClick(R.id.iv_close)
    public void close() {
        onBackPressed();
    }

    @OnClick(R.id.iv_caption_list)
    public void getPredefinedMediaLabel() {

    }

    @Override
    public void onBackPressed() {
        // The caption is saved before leaving, so that edit also counts toward isRefresh.
        updateMediaLabel();
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing on an empty or null list. A null stored label counts as changed, so it is saved
     * as the current text even when that text is empty.
     */
    private void updateMediaLabel() {
        if (inspectionTemplateVideosList != null && !inspectionTemplateVideosList.isEmpty()) {
            String label = etCaption.getText().toString();
            String dbLabel = inspectionTemplateVideosList.get(position).getVideo_label();
            if (dbLabel == null || !dbLabel.equals(label)) {
                // Only a non-empty caption replaces the remembered one, so clearing a caption
                // keeps the last real text available to paste.
                setPreviousMediaCaptionToPreference(label);
                inspectionTemplateVideosList.get(position).setVideo_label(label);
                databaseManager.updateInspectionTemplateVideo(inspectionTemplateVideosList.get(position));
                isRefresh = true;
            }
        }
    }

    private void managePreviousCaptionButton() {
        String previousMediaCaption = getPreviousMediaCaptionFromPreference();
        // The paste button shows only while a non-empty remembered caption exists.
        if (previousMediaCaption != null && !previousMediaCaption.isEmpty()) {
            ivPreviousCaption.setVisibility(View.VISIBLE);
        } else {
            ivPreviousCaption.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_previous_caption)
    public void pastePreviousMediaCaption() {
        // Only fills the field; the pasted text is saved later by focus loss, a page change or
        // back.
        etCaption.setText(getPreviousMediaCaptionFromPreference());
    }

    /**
     * Returns an empty string when no preference store is available, which hides the paste button.
     */
    private String getPreviousMediaCaptionFromPreference() {
        if (preference != null) {
            return preference.getStringFromPref("PreviousMediaCaption", "");
        }
        return "";
    }

    private void setPreviousMediaCaptionToPreference(String caption) {
        if (preference != null && (caption != null && !caption.isEmpty())) {
            preference.setStringInPref("PreviousMediaCaption", caption);
        }
    }

}
