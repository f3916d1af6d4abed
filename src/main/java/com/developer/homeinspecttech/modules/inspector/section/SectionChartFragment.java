/*
 * Shows the charts of the section in the SectionItemPagerModel argument as a three-column grid and
 * reloads from the database after every change. Adding goes through the media picker under
 * REQUEST_ADD_CHART. On an OK result, each picked item becomes a not-uploaded MediaModel stored
 * offline against the section. Editing posts a sticky SectionChartEvent with the whole list and
 * the clicked position, then starts EditSectionChartActivity under REQUEST_EDIT_CHART. Deleting
 * goes straight to the database. loadCharts is the single refresh path, so adapter positions
 * always index the list the grid shows.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.SectionChartEvent;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The charts tab of a section (SectionDetailActivity): the section's chart images in a grid. Take
 * or choose a photo to add a chart; a click opens EditSectionChartActivity on that chart; the
 * delete icon removes it.
 */
public class SectionChartFragment extends Fragment implements SectionChartFragmentAdapter.MediaStorageActionListener, AdapterView.OnItemClickListener {

    /**
     * Request codes that tell onActivityResult whether the picker or the editor returned.
     */
    private static final int REQUEST_ADD_CHART = 1060;
    private static final int REQUEST_EDIT_CHART = 1061;

    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.tv_photo_storage)
    AppCompatTextView tvPhotoStorage;

    /**
     * Stored in onAttach and used for the database, the adapter, toasts and intents.
     */
    private Context mContext;
    private SectionItemPagerModel mData;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private SectionChartFragmentAdapter mAdapter;
    /**
     * Mirror of the rows currently shown. Adapter positions are read against it, so it is replaced
     * only in loadCharts, together with doRefresh.
     */
    private List<Template_Section_Chart> sectionChartList = new ArrayList<>();

    public static SectionChartFragment newInstance(SectionItemPagerModel model) {
        SectionChartFragment fragment = new SectionChartFragment();
        Bundle args = new Bundle();
        // onCreate reads the model back under this same key.
        args.putSerializable("SectionItemPagerModel", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mData = (SectionItemPagerModel) getArguments().getSerializable("SectionItemPagerModel");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_section_chart, container, false);
        ButterKnife.bind(this, rootView);
        // Fetched before loadCharts, which needs both.
        databaseManager = DatabaseManager.getInstance(mContext);
        dataTypeUtil = DataTypeUtil.getInstance();
        tvPhotoStorage.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Charts));
        tvMsgNoData.setText(getString(R.string.text_no_dynamic_name_found, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Charts)));
        loadCharts();
        return rootView;
    }

    private void loadCharts() {
        // Starts empty, so a missing model, section or query result shows the empty message
        // instead of old rows.
        sectionChartList = new ArrayList<>();
        if (mData != null && mData.getTemplateSection() != null) {
            List<Template_Section_Chart> list = databaseManager.getTemplateSectionChartByTemplateSection(mData.getTemplateSection());
            if (list != null) sectionChartList = list;
        }
        // The adapter is made once and kept. When the view is recreated, the new RecyclerView has
        // a different adapter, so the check below attaches it again.
        if (mAdapter == null) {
            mAdapter = new SectionChartFragmentAdapter(mContext, this);
            mAdapter.setOnItemClickListener(this);
        }
        if (rvMedia.getAdapter() != mAdapter) {
            rvMedia.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvMedia.setAdapter(mAdapter);
        }
        mAdapter.doRefresh(sectionChartList);
        // Exactly one of the empty message and the grid is visible.
        tvMsgNoData.setVisibility(sectionChartList.isEmpty() ? View.VISIBLE : View.GONE);
        rvMedia.setVisibility(sectionChartList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void takePhoto() {
        openPicker(new MediaOptions.Builder().capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build());
    }

    /**
     * Multi-select is on, capped at HI_ImageSelectionLimit. Both photo paths return under
     * REQUEST_ADD_CHART.
     */
    public void choosePhoto() {
        openPicker(new MediaOptions.Builder().selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build());
    }

    private void openPicker(MediaOptions options) {
        // When internal memory is short, the picker is not opened at all and only a toast is
        // shown.
        if (!MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            dataTypeUtil.showToast(mContext, getString(R.string.text_insufficient_storage));
            return;
        }
        MediaPickerActivity.open(this, REQUEST_ADD_CHART, options);
    }

    @Override
    public void onDeleteItemClick(int position) {
        // Positions outside the current list, such as a tap made before a reload, are ignored.
        if (position < 0 || position >= sectionChartList.size()) return;
        databaseManager.deleteSectionChart(sectionChartList.get(position));
        // Reloads instead of removing the row locally, so the list and grid come from the database
        // again.
        loadCharts();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mData == null) return;
        // The sticky event gives the editor the full list and the clicked position even though it
        // is read after the editor starts. The intent itself carries no extras.
        EventBus.getDefault().postSticky(new SectionChartEvent(sectionChartList, mData.getInspectionTemplate(), mData.getTemplateSection(), position));
        startActivityForResult(new Intent(mContext, EditSectionChartActivity.class), REQUEST_EDIT_CHART);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results change nothing, for both request codes.
        if (resultCode != Activity.RESULT_OK) return;
        // A null data intent or model skips the insert, but the grid still reloads below.
        if (requestCode == REQUEST_ADD_CHART && data != null && mData != null) {
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {
                List<MediaModel> mediaModels = new ArrayList<>();
                for (MediaItem mediaItem : mediaItems) {
                    MediaModel mediaModel = new MediaModel();
                    // The original path serves as both the media and the thumbnail URL.
                    String path = mediaItem.getPathOrigin(mContext);
                    mediaModel.setMediaType(mediaItem.getType());
                    mediaModel.setMedia_url(path);
                    mediaModel.setMedia_thumbnail_url(path);
                    mediaModel.setIsUploaded(false);
                    mediaModels.add(mediaModel);
                }
                // The current chart count is passed along, for example 4 when four charts are
                // shown. It is read before loadCharts replaces the list.
                databaseManager.addSectionChartOffline(mData.getTemplateSection(), mediaModels, sectionChartList.size());
            }
            loadCharts();
        } else if (requestCode == REQUEST_EDIT_CHART) {
            loadCharts();
        }
    }
}
