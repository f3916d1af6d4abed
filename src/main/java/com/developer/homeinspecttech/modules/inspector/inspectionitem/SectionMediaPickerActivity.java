/*
 * Shows a section's stored photos and videos in a tabbed pager so the user can pick some and
 * attach them to an item comment. onCreate calls init, which reads the intent extras and then
 * loads rows from the database. Those rows become a pair of lists: the current section's cells,
 * and every storage cell. The pair goes to the tab fragments, and the selection flags that the
 * fragments set on those shared objects are read back when Done is pressed. Picked media are
 * either returned to the caller directly or saved by an async task that returns the saved comment
 * media. The Used and Unused toggles recolour their labels and push their flags into both tab
 * fragments.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddCommentMediaFromSectionStorageTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.util.FileUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Acts as the item-click listener for the media grid and as the tab listener, though every tab
 * callback is empty and page changes are handled by onPageSelected instead.
 */
public class SectionMediaPickerActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tl_section_media)
    TabLayout tlSectionMedia;
    @BindView(R.id.vp_section_media)
    ViewPager vpSectionMedia;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_used)
    AppCompatTextView tvUsed;
    @BindView(R.id.tv_unused)
    AppCompatTextView tvUnused;

    /**
     * When true, Done hands the picked media back as MediaModel extras; when false, Done saves
     * them as item comment media first.
     */
    boolean isFromAddComment = false;

    private DataTypeUtil dataTypeUtil;
    /**
     * Every cell returned by the database, across all sections. The same list instance is the
     * second element of pair, so selections made in either tab show up here, and prepareMediaList
     * reads only this list.
     */
    private List<SectionMediaStorageViewModel> sectionMediaStorageViewModelList;
    /**
     * Rebuilt from scratch on each Done press and null before the first one; onItemClick passes
     * whatever the last Done built.
     */
    private ArrayList<MediaModel> selectedMediaList;
    private Pair<List<SectionMediaStorageViewModel>, List<SectionMediaStorageViewModel>> pair; //Current section data and all storage data
    private IDatabaseManager databaseManager;
    private SectionMediaPickerPagerAdapter adapter;
    private Template_Section templateSection;
    /**
     * itemComment and itemCommentMediaList are only passed through to
     * AddCommentMediaFromSectionStorageTask when media are saved.
     */
    private Item_Comment itemComment;
    private List<Item_Comment_Media> itemCommentMediaList;

    /**
     * The click handler keeps at most one of these true; both false means neither filter is
     * active.
     */
    boolean isShowUsedMedia, isShowUnusedMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_media_picker);

        // Must run before init, because init uses the bound toolbar.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Creates the database manager before getDataFromIntent, because that method ends by calling
     * getDataFromDB, which needs it.
     */
    public void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        toolbar.setTitle(getString(R.string.text_photo_storage));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        databaseManager = new DatabaseManager(this);
        sectionMediaStorageViewModelList = new ArrayList<>();
        getDataFromIntent();
    }

    /**
     * Every extra is optional, and a missing key leaves its field at its default. getDataFromDB is
     * still called afterwards, with whatever templateSection was read.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }
            if (bundle.containsKey("itemComment")) {
                itemComment = (Item_Comment) bundle.getSerializable("itemComment");
            }
            if (bundle.containsKey("item_comment_media")) {
                // Unchecked cast of a serialized list; the same key is used to send the saved list
                // back in saveMediaToItemCommentMedia.
                itemCommentMediaList = (List<Item_Comment_Media>) bundle.getSerializable("item_comment_media");
            }
            if (bundle.containsKey("isFromAddComment")) {
                isFromAddComment = bundle.getBoolean("isFromAddComment", false);
            }
        }

        getDataFromDB();
    }

    /**
     * Builds the current-section list from the full list. All header cells are kept. A NormalImage
     * cell is kept only if its owning section matches templateSection: through its section media
     * when it is a section-media block, or through its template section otherwise. Any other cell
     * type is dropped.
     */
    private void getDataFromDB() {
        sectionMediaStorageViewModelList = databaseManager.getSectionMediaAndItemCommentMedia(templateSection, false);

        List<SectionMediaStorageViewModel> currentSectionMediaStorageViewModelList = new ArrayList<>();
        for (SectionMediaStorageViewModel sectionMediaStorageViewModel : sectionMediaStorageViewModelList) {
            if (sectionMediaStorageViewModel.getCellIdentifier().equals(SectionMediaStorageViewModel.cellType.Header)) {
                currentSectionMediaStorageViewModelList.add(sectionMediaStorageViewModel);
            } else if (sectionMediaStorageViewModel.getCellIdentifier().equals(SectionMediaStorageViewModel.cellType.NormalImage)) {
                SectionMediaViewModel sectionMediaViewModel = (SectionMediaViewModel) sectionMediaStorageViewModel;
                if (sectionMediaViewModel.isSectionMediaBlock() &&
                        sectionMediaViewModel.getSectionMedia().getTemplate_section_id().equals(templateSection.getTemplate_section_id())) {
                    currentSectionMediaStorageViewModelList.add(sectionMediaStorageViewModel);
                } else if (!sectionMediaViewModel.isSectionMediaBlock() &&
                        sectionMediaViewModel.getTemplateSection().getTemplate_section_id().equals(templateSection.getTemplate_section_id())) {
                    currentSectionMediaStorageViewModelList.add(sectionMediaStorageViewModel);
                }
            }
        }

        // If no kept image carries section media, the first non-comment header is removed so an
        // empty group shows no heading. For example, [section header, comment header, comment
        // image] becomes [comment header, comment image].
        Optional<SectionMediaStorageViewModel> sectionMediaViewModelOptional = StreamSupport.stream(currentSectionMediaStorageViewModelList)
                .filter(sectionMediaStorageViewModel -> sectionMediaStorageViewModel.getCellIdentifier().equals(SectionMediaStorageViewModel.cellType.NormalImage))
                .filter(sectionMediaStorageViewModel -> ((SectionMediaViewModel) sectionMediaStorageViewModel).getSectionMedia() != null)
                .findFirst();

        if (!sectionMediaViewModelOptional.isPresent()) {
            int headerIndex = -1;
            for (int i = 0; i < currentSectionMediaStorageViewModelList.size(); i++) {
                if (currentSectionMediaStorageViewModelList.get(i).getCellIdentifier().equals(SectionMediaStorageViewModel.cellType.Header)) {
                    if (!((SectionHeaderViewModel) currentSectionMediaStorageViewModelList.get(i)).isCommentHeader()) {
                        headerIndex = i;
                        break;
                    }
                }
            }
            if (headerIndex >= 0) {
                currentSectionMediaStorageViewModelList.remove(headerIndex);
            }
        }

        // Same check for item comment media: with no comment images left, the first comment header
        // is removed.
        Optional<SectionMediaStorageViewModel> itemCommentMediaViewModelOptional = StreamSupport.stream(currentSectionMediaStorageViewModelList)
                .filter(sectionMediaStorageViewModel -> sectionMediaStorageViewModel.getCellIdentifier().equals(SectionMediaStorageViewModel.cellType.NormalImage))
                .filter(sectionMediaStorageViewModel -> ((SectionMediaViewModel) sectionMediaStorageViewModel).getItemCommentMedia() != null)
                .findFirst();

        if (!itemCommentMediaViewModelOptional.isPresent()) {
            int headerIndex = -1;
            for (int i = 0; i < currentSectionMediaStorageViewModelList.size(); i++) {
                if (currentSectionMediaStorageViewModelList.get(i).getCellIdentifier().equals(SectionMediaStorageViewModel.cellType.Header)) {
                    if (((SectionHeaderViewModel) currentSectionMediaStorageViewModelList.get(i)).isCommentHeader()) {
                        headerIndex = i;
                        break;
                    }
                }
            }
            if (headerIndex >= 0) {
                currentSectionMediaStorageViewModelList.remove(headerIndex);
            }
        }

        // Both lists hold the same view-model objects, so a selection flag set in either tab is
        // visible through both.
        pair = new Pair<>(currentSectionMediaStorageViewModelList, sectionMediaStorageViewModelList);
        setViewPager();
    }

    /**
     * The fragment manager helper builds the tab fragments from pair; setupWithViewPager then
     * makes the tabs mirror the pager's pages.
     */
    public void setViewPager() {
        adapter = new SectionMediaPickerPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(SectionMediaPickerFragmentManager.initSectionMediaPickerTabFragments(this, pair, templateSection));

        vpSectionMedia.setAdapter(adapter);
        tlSectionMedia.setupWithViewPager(vpSectionMedia);
        tlSectionMedia.addOnTabSelectedListener(this);
    }

    /**
     * Pages 0 and 1 rebuild the adapter of the fragment at the pager's current item; any other
     * position does nothing.
     */
    @OnPageChange(R.id.vp_section_media)
    void onPageSelected(int position) {
        if (position == 0 || position == 1) {
            SectionMediaPickerTabFragment sectionMediaPickerTabFragment = (SectionMediaPickerTabFragment) adapter.getItem(vpSectionMedia.getCurrentItem());
            if (sectionMediaPickerTabFragment != null) {
                sectionMediaPickerTabFragment.setAdapter();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Scans the full list rather than the current-section list, so selections from either tab are
     * collected. Each selected image becomes a MediaModel, built from its section media when it is
     * a section-media block with section media, and from its item comment media otherwise.
     */
    private void prepareMediaList() {
        selectedMediaList = new ArrayList<>();
        if (sectionMediaStorageViewModelList != null && !sectionMediaStorageViewModelList.isEmpty()) {
            for (SectionMediaStorageViewModel sectionMediaStorageViewModel : sectionMediaStorageViewModelList) {
                if (sectionMediaStorageViewModel.getCellIdentifier() == SectionMediaStorageViewModel.cellType.NormalImage) {
                    SectionMediaViewModel sectionMediaViewModel = (SectionMediaViewModel) sectionMediaStorageViewModel;
                    if (sectionMediaViewModel.isSelected()) {
                        if (sectionMediaViewModel.isSectionMediaBlock() && sectionMediaViewModel.getSectionMedia() != null) {
                            Section_Media sectionMedia = sectionMediaViewModel.getSectionMedia();
                            MediaModel mediaModel = new MediaModel();
                            mediaModel.setMediaType(sectionMedia.getMedia_type());
                            mediaModel.setLabel(sectionMedia.getLabel());
                            mediaModel.setLocation(sectionMedia.getLocation());
                            // When upload is required, the file is copied to a new unique path,
                            // and that path serves as both the media and thumbnail URL, marked as
                            // not uploaded. If the copy throws, the original path is used instead.
                            if (dataTypeUtil.intToBoolean(sectionMedia.getUpload_required())) {
                                String media_url = "";
                                try {
                                    if (sectionMedia.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                                        // Produces a name like <storage
                                        // path>/video/Video_<millis>_<random UUID>.mp4; images get
                                        // the same pattern under /image with .jpg.
                                        media_url = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                                    } else {
                                        media_url = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                                    }
                                    FileUtils.copyFile(sectionMedia.getMedia_url(), media_url);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    media_url = sectionMedia.getMedia_url();
                                }
                                mediaModel.setMedia_url(media_url);
                                mediaModel.setMedia_thumbnail_url(media_url);
                                mediaModel.setIsUploaded(false);
                            } else {
                                mediaModel.setMedia_url(sectionMedia.getMedia_url());
                                mediaModel.setMedia_thumbnail_url(sectionMedia.getMedia_thumbnail_url());
                                mediaModel.setIsUploaded(true);
                            }
                            // Only the section-media branch records its source Section_Media on
                            // the model; the item-comment branch does not.
                            mediaModel.setSectionMedia(sectionMedia);
                            selectedMediaList.add(mediaModel);
                        } else if (sectionMediaViewModel.getItemCommentMedia() != null) {
                            Item_Comment_Media itemCommentMedia = sectionMediaViewModel.getItemCommentMedia();
                            MediaModel mediaModel = new MediaModel();
                            mediaModel.setMediaType(itemCommentMedia.getMedia_type());
                            mediaModel.setLabel(itemCommentMedia.getLabel());
                            mediaModel.setLocation(itemCommentMedia.getLocation());
                            if (dataTypeUtil.intToBoolean(itemCommentMedia.getUpload_required())) {
                                String media_url = "";
                                try {
                                    if (itemCommentMedia.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                                        media_url = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                                    } else {
                                        media_url = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                                    }
                                    FileUtils.copyFile(itemCommentMedia.getMedia_url(), media_url);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    media_url = itemCommentMedia.getMedia_url();
                                }
                                mediaModel.setMedia_url(media_url);
                                mediaModel.setMedia_thumbnail_url(media_url);
                                mediaModel.setIsUploaded(false);
                            } else {
                                mediaModel.setMedia_url(itemCommentMedia.getMedia_url());
                                mediaModel.setMedia_thumbnail_url(itemCommentMedia.getMedia_thumbnail_url());
                                mediaModel.setIsUploaded(true);
                            }
                            selectedMediaList.add(mediaModel);
                        }
                    }
                }

            }
        }

        // One to ten picks proceed. Eleven or more show the limit toast and keep the screen open.
        // None finishes without setting a result, so the caller gets the default cancelled result.
        if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
            if (selectedMediaList.size() <= 10) {
                if (isFromAddComment) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedMediaList", selectedMediaList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    saveMediaToItemCommentMedia();
                }
            } else {
                DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_media_limit, 10));
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The done_menu resource supplies the menu_done item that triggers prepareMediaList below.
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_done:
                prepareMediaList();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the viewer on the list built by the last Done, starting at the tapped position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent viewMedia = new Intent(this, ViewReceiptActivity.class);
        viewMedia.putExtra("MediaDetails", selectedMediaList);
        viewMedia.putExtra("position", position);
        startActivity(viewMedia);
    }

    /**
     * The task gets the section, the comment, its existing media and the picks. On success, the
     * saved list goes back under item_comment_media, the key getDataFromIntent reads.
     */
    private void saveMediaToItemCommentMedia() {
        AddCommentMediaFromSectionStorageTask addCommentMediaFromSectionStorageTask = new AddCommentMediaFromSectionStorageTask(SectionMediaPickerActivity.this, templateSection, itemComment, itemCommentMediaList, selectedMediaList, databaseManager, new AddCommentMediaFromSectionStorageTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<Item_Comment_Media> itemCommentMediaList) {
                Intent intent = new Intent();
                intent.putExtra("item_comment_media", (Serializable) itemCommentMediaList);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed() {

            }
        });
        addCommentMediaFromSectionStorageTask.execute();
    }

    /**
     * Toggling one filter clears the other. For example, with Used on, tapping Unused gives Used
     * off and Unused on; tapping Unused again turns both off.
     */
    @OnClick({R.id.ll_show_used_media, R.id.ll_show_unused_media})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_show_used_media:
                isShowUsedMedia = !isShowUsedMedia;
                isShowUnusedMedia = false;
                refreshUsedUnUsedData();
                break;
            case R.id.ll_show_unused_media:
                isShowUnusedMedia = !isShowUnusedMedia;
                isShowUsedMedia = false;
                refreshUsedUnUsedData();
                break;
        }
    }

    /**
     * An active filter label is drawn green and an inactive one white; both tab fragments then
     * receive the same two flags.
     */
    private void refreshUsedUnUsedData() {
        if (isShowUsedMedia) {
            tvUsed.setTextColor(ContextCompat.getColor(this, R.color.color_green_light));
        } else {
            tvUsed.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        if (isShowUnusedMedia) {
            tvUnused.setTextColor(ContextCompat.getColor(this, R.color.color_green_light));
        } else {
            tvUnused.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        //Both section
        Fragment sectionMediaFragment = adapter.getFragmentForPosition(this, 0, vpSectionMedia);
        // Position 0 is the current-section tab and position 1 the all-storage tab, matching the
        // order of pair.
        notifyMediaAdapter(sectionMediaFragment, true);

        Fragment itemCommentMediaFragment = adapter.getFragmentForPosition(this, 1, vpSectionMedia);
        notifyMediaAdapter(itemCommentMediaFragment, false);
    }

    /**
     * A null lookup result is skipped, so a tab whose fragment is not found is simply not
     * refreshed.
     */
    private void notifyMediaAdapter(Fragment fragment, boolean isCurrentSectionSection) {
        if (fragment != null) {
            SectionMediaPickerTabFragment sectionMediaPickerTabFragment = (SectionMediaPickerTabFragment) fragment;
            sectionMediaPickerTabFragment.setupData(isShowUsedMedia, isShowUnusedMedia);
        }
    }
}
