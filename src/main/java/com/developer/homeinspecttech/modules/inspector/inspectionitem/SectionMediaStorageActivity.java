/*
 * Loads every stored media of a section from the database and splits it into this section's media
 * and the full storage, which SectionMediaStorageFragmentManager turns into the two tabs.
 * Used/unused filter toggles are pushed straight into each attached tab fragment. Data changes,
 * whether a paste here or tab work that calls setRefreshValue and refreshData, reload from the
 * database and reach the tabs through a sticky EventBus event. Copy turns the selected section
 * media into copied media for the template. The paste item's visibility is rechecked against the
 * database after each copy or paste, and isRefresh decides whether back returns RESULT_OK with the
 * section.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.CopyMultipleSectionMediaTask;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToSectionMediaTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.SectionMediaStorageEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Section photo storage: the media stored for a section and its comments, in two tabs (this
 * section, all sections). Media can be filtered by used/unused, copied and pasted; the tabs
 * (SectionMediaStorageTabFragment) do the per-media work and mark this screen for refresh. Opened
 * with the "templateSection" and "inspection_template" extras; when anything changed it returns
 * RESULT_OK with the section.
 */
public class SectionMediaStorageActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_section_media)
    TabLayout tlSectionMedia;
    @BindView(R.id.vp_section_media)
    ViewPager vpSectionMedia;
    @BindView(R.id.tv_used)
    AppCompatTextView tvUsed;
    @BindView(R.id.tv_unused)
    AppCompatTextView tvUnused;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;
    /**
     * The full storage in the order the database returns it; it is also the second half of pair
     * and the source that copySelectedMedia scans.
     */
    private List<SectionMediaStorageViewModel> sectionMediaStorageViewModelList;
    /**
     * first: only the current section's headers and media; second: the whole storage. It is
     * rebuilt on every getDataFromDB call.
     */
    private Pair<List<SectionMediaStorageViewModel>, List<SectionMediaStorageViewModel>> pair;
    private SectionMediaStoragePagerAdapter adapter;
    private MenuItem menuPaste;

    /**
     * True once anything in the storage changed, so the caller reloads on return.
     */
    private boolean isRefresh;
    /**
     * Filter toggles; onViewClick keeps at most one of them true, and both false means no filter.
     */
    boolean isShowUsedMedia, isShowUnusedMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_media_storage);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        toolbar.setTitle(getString(R.string.text_photo_storage));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
        }
        // Data must be loaded before setViewPager, because the tab fragments are created from
        // pair.
        getDataFromDB();
        setViewPager();
    }

    /**
     * Builds the pair: first the headers and media of this section only, then the whole storage.
     * A header whose group has no media left is dropped.
     */
    private void getDataFromDB() {
        sectionMediaStorageViewModelList = new ArrayList<>();
        List<SectionMediaStorageViewModel> currentSectionList = new ArrayList<>();
        if (templateSection != null) {
            // Counts as room-by-room only when the template's structure type equals
            // RoomByRoomTemplate's id; a missing template or type counts as not room-by-room.
            boolean isRoomByRoom = inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() != null
                    && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId();
            List<SectionMediaStorageViewModel> list = databaseManager.getSectionMediaAndItemCommentMedia(templateSection, isRoomByRoom);
            // A null result keeps the empty list, so the loop below and copySelectedMedia never
            // see null.
            if (list != null) sectionMediaStorageViewModelList = list;

            SectionHeaderViewModel sectionHeader = null, commentHeader = null;
            List<SectionMediaStorageViewModel> sectionMedia = new ArrayList<>();
            List<SectionMediaStorageViewModel> commentMedia = new ArrayList<>();
            for (SectionMediaStorageViewModel model : sectionMediaStorageViewModelList) {
                // Only the first section header and the first comment header are kept; later
                // headers of either kind are ignored.
                if (model.getCellIdentifier() == SectionMediaStorageViewModel.cellType.Header) {
                    SectionHeaderViewModel header = (SectionHeaderViewModel) model;
                    if (header.isCommentHeader()) {
                        if (commentHeader == null) commentHeader = header;
                    } else if (sectionHeader == null) {
                        sectionHeader = header;
                    }
                } else if (model.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                    SectionMediaViewModel media = (SectionMediaViewModel) model;
                    // Section media blocks are matched by their section media's section id, and
                    // comment media by their template section's id; media from other sections stay
                    // only in the full list.
                    if (media.isSectionMediaBlock()) {
                        if (media.getSectionMedia() != null && templateSection.getTemplate_section_id().equals(media.getSectionMedia().getTemplate_section_id()))
                            sectionMedia.add(media);
                    } else if (media.getTemplateSection() != null && templateSection.getTemplate_section_id().equals(media.getTemplateSection().getTemplate_section_id())) {
                        commentMedia.add(media);
                    }
                }
            }
            // A header is added only when its group has media; two comment media and no section
            // media give the comment header followed by those two items.
            if (!sectionMedia.isEmpty()) {
                if (sectionHeader != null) currentSectionList.add(sectionHeader);
                currentSectionList.addAll(sectionMedia);
            }
            if (!commentMedia.isEmpty()) {
                if (commentHeader != null) currentSectionList.add(commentHeader);
                currentSectionList.addAll(commentMedia);
            }
        }
        // When templateSection is null, both halves are empty lists.
        pair = new Pair<>(currentSectionList, sectionMediaStorageViewModelList);
    }

    private void setViewPager() {
        adapter = new SectionMediaStoragePagerAdapter(getSupportFragmentManager());
        // Tab fragments are built once from the initial pair; later data reaches them through
        // refreshData's sticky event, not through this adapter.
        adapter.addFragment(SectionMediaStorageFragmentManager.initSectionMediaStorageTabsFragments(this, pair, templateSection, inspectionTemplate));
        vpSectionMedia.setAdapter(adapter);
        tlSectionMedia.setupWithViewPager(vpSectionMedia);
    }

    public void setRefreshValue(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Reloads the storage from the database and hands it to both tabs through the sticky event
     * they subscribe to.
     */
    public void refreshData() {
        getDataFromDB();
        // A sticky post stays with EventBus, so a tab that registers later still receives the
        // latest pair.
        EventBus.getDefault().postSticky(new SectionMediaStorageEvent(inspectionTemplate, templateSection, pair));
    }

    /**
     * Paste shows only while media copied for this inspection template exists.
     */
    public void managePasteMenuVisibility() {
        // onCreateOptionsMenu also calls this method; before the menu exists there is nothing to
        // update.
        if (menuPaste == null) return;
        boolean hasCopiedMedia = false;
        if (inspectionTemplate != null) {
            // The database is queried on every call, so visibility follows the copied media stored
            // for the whole template.
            List<Copied_Media> copiedMediaList = databaseManager.getMultipleCopiedMediaByInspectionTemplateId(inspectionTemplate.getInspection_template_id());
            hasCopiedMedia = copiedMediaList != null && !copiedMediaList.isEmpty();
        }
        menuPaste.setVisible(hasCopiedMedia);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.section_media_storage_menu, menu);
        menuPaste = menu.findItem(R.id.menu_paste);
        managePasteMenuVisibility();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.menu_paste) {
            pasteCopiedMedia();
            return true;
        } else if (id == R.id.menu_copy) {
            copySelectedMedia();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void pasteCopiedMedia() {
        // The paste runs in a background task; on success the storage reloads and the caller is
        // told to refresh on return.
        new PasteCopiedMediaToSectionMediaTask(this, databaseManager, inspectionTemplate, templateSection, new PasteCopiedMediaToSectionMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                setRefreshValue(true);
                refreshData();
                managePasteMenuVisibility();
            }

            @Override
            public void onFailed() {
                // A failure is reported as no copied media being available, and the paste item is
                // rechecked.
                dataTypeUtil.showToast(SectionMediaStorageActivity.this, getString(R.string.text_no_copied_media_available));
                managePasteMenuVisibility();
            }
        }).execute();
    }

    /**
     * Copies every selected section media of the storage so it can be pasted elsewhere.
     */
    private void copySelectedMedia() {
        List<SectionMediaViewModel> selectedList = new ArrayList<>();
        // Scans the full storage list; the current-section list holds the same model objects, so a
        // selection made on either list shows up here. Items without a section media are skipped.
        for (SectionMediaStorageViewModel model : sectionMediaStorageViewModelList) {
            if (model.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                SectionMediaViewModel media = (SectionMediaViewModel) model;
                if (media.isSelected() && media.getSectionMedia() != null) selectedList.add(media);
            }
        }
        // With nothing selected, a prompt is shown and no task starts.
        if (selectedList.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_select_media));
            return;
        }
        new CopyMultipleSectionMediaTask(this, EnumConstant.CommentOperationTypeEnum.Copy, databaseManager, inspectionTemplate, selectedList, new CopyMultipleSectionMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.showToast(SectionMediaStorageActivity.this, getString(R.string.msg_media_copied_successfully));
                // A copy adds copied media, so the paste item may now become visible.
                managePasteMenuVisibility();
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    @OnClick({R.id.ll_show_used_media, R.id.ll_show_unused_media})
    void onViewClick(View view) {
        // Tapping the active filter turns it off, and tapping the other one switches to it; used
        // on, then a tap on unused, leaves unused only.
        if (view.getId() == R.id.ll_show_used_media) {
            isShowUsedMedia = !isShowUsedMedia;
            isShowUnusedMedia = false;
        } else {
            isShowUnusedMedia = !isShowUnusedMedia;
            isShowUsedMedia = false;
        }
        // The active filter's label turns green and the inactive one white.
        tvUsed.setTextColor(ContextCompat.getColor(this, isShowUsedMedia ? R.color.color_green_light : R.color.white));
        tvUnused.setTextColor(ContextCompat.getColor(this, isShowUnusedMedia ? R.color.color_green_light : R.color.white));
        // Only tab fragments already added receive the new filter values.
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = adapter.getItem(i);
            if (fragment instanceof SectionMediaStorageTabFragment && fragment.isAdded()) {
                ((SectionMediaStorageTabFragment) fragment).setupData(isShowUsedMedia, isShowUnusedMedia);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without a change the activity finishes with no result set, so the caller gets
        // RESULT_CANCELED.
        if (isRefresh) {
            Intent intent = new Intent();
            intent.putExtra("templateSection", templateSection);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * The two storage tabs.
     */
    static class SectionMediaStoragePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Filled once in setViewPager; the pager is not notified of later additions.
         */
        private final ArrayList<SectionMediaStorageFragmentManager> mFragment = new ArrayList<>();

        SectionMediaStoragePagerAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFragment(ArrayList<SectionMediaStorageFragmentManager> mFragment) {
            this.mFragment.addAll(mFragment);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragment.get(position).getTag();
        }
    }
}
