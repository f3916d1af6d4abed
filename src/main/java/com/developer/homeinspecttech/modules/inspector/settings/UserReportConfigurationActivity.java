/*
 * Shows the user's report settings as a list of rows and writes each row's value to
 * SharedPreference under its own key. init sets up the toolbar, then setMenuList builds one model
 * per row from the stored values, then setAdapter binds that list to the RecyclerView; this order
 * matters because setAdapter hands menuList to the adapter. The adapter calls back into
 * onCheckBoxClick with a row position. That method updates the in-memory model and saves the new 0
 * or 1 under the key that setMenuList read, and it keeps the two comment-search modes mutually
 * exclusive.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.UserReportConfigurationModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * The activity is its own UserReportConfigurationActionListener, so the adapter's checkbox
 * callbacks come back to onCheckBoxClick here.
 */
public class UserReportConfigurationActivity extends BaseAppCompatActivity implements UserReportConfigurationAdapter.UserReportConfigurationActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_settings)
    RecyclerView rvSettings;
    /**
     * Shared preference store, fetched in init before setMenuList reads from it; every read and
     * write in this class goes through it.
     */
    private SharedPreference preference;
    /**
     * Row models in display order; the adapter position passed to onCheckBoxClick is used directly
     * as an index into this list.
     */
    private List<UserReportConfigurationModel> menuList;
    /**
     * Created once in setAdapter and reused on later calls, so only its data is refreshed.
     */
    private UserReportConfigurationAdapter mAdapter;
    /**
     * Set to this in init and passed to the adapter so row events reach onCheckBoxClick.
     */
    private UserReportConfigurationAdapter.UserReportConfigurationActionListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView so the @BindView toolbar and rvSettings fields
        // resolve before init uses them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_user_report_configuration));
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the Up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // preference must be assigned before setMenuList, which reads every row's current value
        // from it.
        preference = SharedPreference.getInstance();
        mListener = this;
        setMenuList();
        setAdapter();

    }
    /**
     * Rebuilds menuList from scratch: each row pairs a label, the stored int read with
     * getIntInPref(key, default), and the enum that onCheckBoxClick uses to pick the key to write.
     * A never-saved key falls back to the default given here. Offline sync, the NI/NP confirmation
     * and web-browser-style search default to 1, and the other toggles default to 0. The key
     * strings must match those written in onCheckBoxClick, or a change would save under a key that
     * is never read back.
     */
    public void setMenuList() {
        menuList = new ArrayList<>();
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_automatic_offline_report_data_syncing_msg), preference.getIntInPref("IsOfflineSyncOn", 1), EnumConstant.UserReportConfigurationEnum.AutomaticOfflineSync));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_is_not_inspected_or_present_of_user_confirmation_msg), preference.getIntInPref("IsNotInspectedOrNotPresentOfUser", 1), EnumConstant.UserReportConfigurationEnum.AutomaticCommentPopUpOnNIorNP));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_display_comment_description_in_search_comment_screen), preference.getIntInPref("IsDisplayCommentDescription", 0), EnumConstant.UserReportConfigurationEnum.DisplayCommentDescription));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_do_you_want_to_have_category_list_first_while_adding_comment_for_defects), preference.getIntInPref("IsCategoryListFirst", 0), EnumConstant.UserReportConfigurationEnum.DisplayCategoryListFirst));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_do_you_want_to_search_comment_with_matched_like_web_browser), preference.getIntInPref("IsSearchCommentLikeWebBrowser", 1), EnumConstant.UserReportConfigurationEnum.SearchCommentLikeWebBrowser));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_do_you_want_to_search_comment_with_matched_exact_words), preference.getIntInPref("IsSearchCommentWithMatchedExactWords", 0), EnumConstant.UserReportConfigurationEnum.SearchCommentWithMatchedExactWords));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_do_you_want_to_hide_section_standard_comment_from_final_review_screen), preference.getIntInPref("IsRemoveSectionStandardCommentFromFinalReview", 0), EnumConstant.UserReportConfigurationEnum.RemoveSectionStandardCommentFromFinalReview));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_limitation_buttons), preference.getIntInPref("HideLimitationButton", 0), EnumConstant.UserReportConfigurationEnum.HideLimitationButton));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_info_buttons), preference.getIntInPref("HideInfoButton", 0), EnumConstant.UserReportConfigurationEnum.HideInfoButton));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_recall_buttons), preference.getIntInPref("HideRecallButton", 0), EnumConstant.UserReportConfigurationEnum.HideRecallButton));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_section_standard_buttons), preference.getIntInPref("HideSectionStandardButton", 0), EnumConstant.UserReportConfigurationEnum.HideSectionStandardButton));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_payroll_split_button), preference.getIntInPref("HidePayrollSplitButton", 0), EnumConstant.UserReportConfigurationEnum.HidePayrollSplitButton));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_grid_buttons), preference.getIntInPref("HideGridButton", 0), EnumConstant.UserReportConfigurationEnum.HideGridButton));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_done_editing_buttons), preference.getIntInPref("HideDoneEditingButton", 0), EnumConstant.UserReportConfigurationEnum.HideDoneEditingButton));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_used_comments), preference.getIntInPref("HideUsedComment", 0), EnumConstant.UserReportConfigurationEnum.HideUsedComment));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_hide_add_selected_as_one_comment_button), preference.getIntInPref("HideAddSelectedAsOneCommentButton", 0), EnumConstant.UserReportConfigurationEnum.HideAddSelectedAsOneCommentButton));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_show_all_shortcut_button_from_section), preference.getIntInPref("ShowAllShortcutButtonFromSection", 0), EnumConstant.UserReportConfigurationEnum.ShowAllShortcutButtonFromSection));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_show_hidden_comments_for_report_editor), preference.getIntInPref("is_show_hidden_comments_in_edit_report", 0), EnumConstant.UserReportConfigurationEnum.ShowHiddenCommentsInEditReport));
        // From here on, rows hold the id of an option enum instead of a 0/1 flag, with the default
        // being a given constant's getId(). onCheckBoxClick has no branch for these rows, so a
        // checkbox callback on them changes only the in-memory model.
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_how_do_you_want_to_label_your_photo_after_selecting_comment_for_search_comment_screen), preference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId()), EnumConstant.UserReportConfigurationEnum.DefaultMediaLabelAndLocationOption));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_select_default_media_option_for_quick_comment_screen), preference.getIntInPref("DefaultPhotoOption", EnumConstant.DefaultPhotoOptionEnum.None.getId()), EnumConstant.UserReportConfigurationEnum.DefaultPhotoOption));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_select_default_media_option_for_choose_comment_screen), preference.getIntInPref("DefaultPhotoOptionForChooseComment", EnumConstant.DefaultPhotoOptionEnum.NoMedia.getId()), EnumConstant.UserReportConfigurationEnum.DefaultPhotoOptionForChooseComment));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_select_default_option_for_replace_global_text), preference.getIntInPref("DefaultReplacementType", EnumConstant.ReplaceTextTypeEnum.Number.getId()), EnumConstant.UserReportConfigurationEnum.DefaultReplacementType));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_select_default_search_type_for_choose_quick_comment), preference.getIntInPref("DefaultSearchType", EnumConstant.DefaultSearchTypeEnum.Both.getId()), EnumConstant.UserReportConfigurationEnum.DefaultSearchType));
        menuList.add(new UserReportConfigurationModel(getString(R.string.text_how_do_you_want_to_display_a_comment_category_list), preference.getIntInPref("DefaultCategoryListSortOrderType", EnumConstant.DefaultCategoryListSortOrderTypeEnum.ByAlphabetically.getId()), EnumConstant.UserReportConfigurationEnum.DefaultCategoryListSortOrderType));
    }

    /**
     * Safe to call again after menuList is rebuilt: the adapter and RecyclerView are set up only
     * on the first call, and every call pushes the current list.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new UserReportConfigurationAdapter(this, mListener);
        }
        // A RecyclerView without an adapter means this is the first call; later calls skip the
        // layout-manager and adapter setup.
        if (rvSettings.getAdapter() == null) {

            // Fixed size is off, so the RecyclerView measures itself again when the adapter's
            // content changes.
            rvSettings.setHasFixedSize(false);
            rvSettings.setLayoutManager(new LinearLayoutManager(this));
            rvSettings.setAdapter(mAdapter);
            rvSettings.setFocusable(false);
            rvSettings.setNestedScrollingEnabled(false);
        }
        // Runs on every call so the adapter always shows the latest menuList.
        mAdapter.doRefresh(menuList);
    }

    /**
     * Handles a checkbox toggle on row `position`: records the new state on the model, then picks
     * the preference key by comparing the row's enum id against each toggle type in turn. Only the
     * first matching branch runs.
     */
    @Override
    public void onCheckBoxClick(int position, boolean isCheck) {
        // Returns early when the list has not been built or is empty, so a callback before
        // setMenuList does nothing.
        if (menuList == null || menuList.isEmpty()) {
            return;
        }

        UserReportConfigurationModel model = menuList.get(position);

        // Converts the checkbox boolean to the 1/0 form stored in preferences and read back in
        // setMenuList.
        if (isCheck) {
            model.setIsSelected(1);
        } else {
            model.setIsSelected(0);
        }

        if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.AutomaticOfflineSync.getId()) {
            preference.setIntInPref("IsOfflineSyncOn", model.getIsSelected());
            // Offline sync is the only toggle that also reports the change outside preferences,
            // through DataTypeUtil with the raw boolean.
            DataTypeUtil.getInstance().updateOfflineSyncLog(isCheck);
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.AutomaticCommentPopUpOnNIorNP.getId()) {
            preference.setIntInPref("IsNotInspectedOrNotPresentOfUser", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.DisplayCommentDescription.getId()) {
            preference.setIntInPref("IsDisplayCommentDescription", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.DisplayCategoryListFirst.getId()) {
            preference.setIntInPref("IsCategoryListFirst", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.SearchCommentLikeWebBrowser.getId()) {
            // The two search modes exclude each other, so the other one is cleared
            preference.setIntInPref("IsSearchCommentLikeWebBrowser", model.getIsSelected());
            preference.setIntInPref("IsSearchCommentWithMatchedExactWords", 0);
            // Finds the exact-words row by its enum. setMenuList always adds that row, so get()
            // finds it. If the row were ever removed, get() would throw NoSuchElementException.
            UserReportConfigurationModel matchedExactWords = StreamSupport.stream(menuList)
                    .filter(u -> u.getUserReportConfigurationEnum() == EnumConstant.UserReportConfigurationEnum.SearchCommentWithMatchedExactWords)
                    .findFirst()
                    .get();
            // For example, checking web-browser search sets IsSearchCommentLikeWebBrowser to 1,
            // sets IsSearchCommentWithMatchedExactWords to 0 and unticks the exact-words row.
            // Unchecking it leaves both keys at 0.
            int index = menuList.indexOf(matchedExactWords);
            matchedExactWords.setIsSelected(0);
            // Stores the same object back at its own index; the change made by setIsSelected is
            // already visible through the list.
            menuList.set(index, matchedExactWords);
            // Refreshes the whole adapter so the other search row's checkbox redraws as cleared
            // without any scrolling.
            mAdapter.doRefresh(menuList);
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.SearchCommentWithMatchedExactWords.getId()) {
            // Mirror of the branch above: saves this mode's flag and forces the web-browser flag
            // to 0.
            preference.setIntInPref("IsSearchCommentWithMatchedExactWords", model.getIsSelected());
            preference.setIntInPref("IsSearchCommentLikeWebBrowser", 0);
            // Despite its name, matchedExactWords here holds the web-browser row, which is cleared
            // to match the preference just written.
            UserReportConfigurationModel matchedExactWords = StreamSupport.stream(menuList)
                    .filter(u -> u.getUserReportConfigurationEnum() == EnumConstant.UserReportConfigurationEnum.SearchCommentLikeWebBrowser)
                    .findFirst()
                    .get();
            matchedExactWords.setIsSelected(0);
            int index = menuList.indexOf(matchedExactWords);
            menuList.set(index, matchedExactWords);
            mAdapter.doRefresh(menuList);
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.RemoveSectionStandardCommentFromFinalReview.getId()) {
            preference.setIntInPref("IsRemoveSectionStandardCommentFromFinalReview", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HideLimitationButton.getId()) {
            preference.setIntInPref("HideLimitationButton", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HideInfoButton.getId()) {
            preference.setIntInPref("HideInfoButton", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HideRecallButton.getId()) {
            preference.setIntInPref("HideRecallButton", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HideSectionStandardButton.getId()) {
            preference.setIntInPref("HideSectionStandardButton", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HidePayrollSplitButton.getId()) {
            preference.setIntInPref("HidePayrollSplitButton", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HideDoneEditingButton.getId()) {
            preference.setIntInPref("HideDoneEditingButton", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HideGridButton.getId()) {
            preference.setIntInPref("HideGridButton", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HideUsedComment.getId()) {
            preference.setIntInPref("HideUsedComment", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.HideAddSelectedAsOneCommentButton.getId()) {
            // The last three toggles go through updateConfigurationDataInPreference. It performs
            // the same single setIntInPref write that the earlier branches make directly.
            updateConfigurationDataInPreference("HideAddSelectedAsOneCommentButton", model.getIsSelected());
        } else if ( model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.ShowAllShortcutButtonFromSection.getId()) {
            updateConfigurationDataInPreference("ShowAllShortcutButtonFromSection", model.getIsSelected());
        } else if (model.getUserReportConfigurationEnum().getId() == EnumConstant.UserReportConfigurationEnum.ShowHiddenCommentsInEditReport.getId()) {
            updateConfigurationDataInPreference("is_show_hidden_comments_in_edit_report", model.getIsSelected());
        }
    }

    /**
     * Writes one toggle value under the given key; no side effects beyond the preference write.
     */
    private void updateConfigurationDataInPreference(String preferenceName, int isSelected){
        preference.setIntInPref(preferenceName, isSelected);
    }

    /**
     * Handles the toolbar Up arrow (android.R.id.home) as a back press and returns true so the
     * event is consumed. Other menu items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
