/*
 * Shows a dialog-styled screen that lists an inspection item's tips followed by its code books,
 * both taken from a serialized SectionItemCommentHeaderViewModel passed in the launching intent
 * under "inspectionItems". onCreate binds the views, sizes the window and reads the extras, then
 * hands both lists to CodesAndTipsDialogAdapter. A header decoration labels the two groups, and
 * its section callback relies on the adapter's layout, where tips come first and code books
 * follow. When the adapter reports a tapped tip image, that tip's media list is converted to
 * MediaModel entries and opened in ViewReceiptActivity at the tapped index.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Tips_Media;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class CodesAndTipsDialogActivity extends AppCompatActivity implements CodesAndTipsDialogAdapter.OnCodesAndTipsDialogListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_contractors)
    RecyclerView rvContractors;


    private CodesAndTipsDialogAdapter mAdapter;

    /**
     * The adapter receives these list references and the section callback reads them on every
     * query, so both see the same data.
     */
    private List<Report_Item_Codebooks> reportItemCodeBooksList;

    private List<ReportItemTipsMediaViewModel> reportItemTipsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_contractors_dialog);
        // Binding must come before init, because init writes to tvDialogTitle.
        ButterKnife.bind(this);
        init();
        getDataFromIntent();
    }

    private void init() {
        // The screen is locked to portrait only when the app's target SDK is Oreo (API 26) or
        // lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvDialogTitle.setText(this.getString(R.string.title_codes_and_tips));
    }

    private void getDataFromIntent() {
        Bundle bundleExtras = getIntent().getExtras();
        // If the extras or the key are missing, no adapter is ever attached and the list stays
        // blank.
        if (bundleExtras == null || !bundleExtras.containsKey("inspectionItems"))
            return;

        SectionItemCommentHeaderViewModel sectionItemCommentHeaderViewModel = (SectionItemCommentHeaderViewModel) bundleExtras.getSerializable("inspectionItems");
        if (sectionItemCommentHeaderViewModel == null) return;

        reportItemCodeBooksList = sectionItemCommentHeaderViewModel.getReportItemCodeBooksList();
        reportItemTipsList = sectionItemCommentHeaderViewModel.getReportItemTipsMediaViewModelList();
        setAdapter();
    }


    /**
     * Repeat calls reuse the adapter and only refresh its data; the RecyclerView is configured
     * only while it has no adapter, so the header decoration is added just once.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new CodesAndTipsDialogAdapter(this);
            mAdapter.setOnCodesAndTipsDialogListener(this);
        }

        mAdapter.doRefresh(reportItemTipsList, reportItemCodeBooksList);
        if (rvContractors.getAdapter() == null) {
            rvContractors.setHasFixedSize(false);
            rvContractors.setLayoutManager(new LinearLayoutManager(this));
            rvContractors.setAdapter(mAdapter);
            rvContractors.setFocusable(false);
            rvContractors.setNestedScrollingEnabled(false);

            // section headers for the tips and code book groups
            ContractorHeaderDecoration itemDecoration = new ContractorHeaderDecoration(getResources().getDimensionPixelSize(R.dimen.dim_34), true, getSectionCallback());
            rvContractors.addItemDecoration(itemDecoration);

        }
    }

    private ContractorHeaderDecoration.SectionCallback getSectionCallback() {
        return new ContractorHeaderDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // Worked example with 2 tips and 3 code books: position 0 is true (Tip header), 1
                // is false, 2 is true (CodeBook header), and 3 and 4 are false.
                if (position == 0) return true;
                else if (reportItemTipsList != null && !reportItemTipsList.isEmpty() && reportItemTipsList.size() > position)
                    return false;
                else if (reportItemCodeBooksList != null && !reportItemCodeBooksList.isEmpty()) {
                    // While tips exist, only the first code-book position, right after the last
                    // tip, starts the CodeBook group.
                    if (reportItemTipsList != null && !reportItemTipsList.isEmpty()) {
                        return position == reportItemTipsList.size();
                    } else return false;
                }

                // This is reached only when the position is past the tips and there are no code
                // books.
                return true;
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                // This uses the same range test as the adapter's setDataToView, so each header's
                // text matches the kind of row it sits above.
                if (reportItemTipsList != null && !reportItemTipsList.isEmpty() && reportItemTipsList.size() > position)
                    return DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Tip);
                else
                    return DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.CodeBook);

            }
        };
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }

    @Override
    public void OnSelectedItemTipsMedia(int tipsMediaPosition, List<Item_Tips_Media> item_tips_mediaList) {
        Intent intent = new Intent(this, ViewReceiptActivity.class);
        intent.putExtra("MediaDetails", prepareMediaList(item_tips_mediaList));
        // The index of the tapped image within the list built by prepareMediaList, which keeps the
        // order of item_tips_mediaList.
        intent.putExtra("position", tipsMediaPosition);
        startActivity(intent);
    }

    private ArrayList<MediaModel> prepareMediaList(List<Item_Tips_Media> item_tips_mediaList) {
        ArrayList<MediaModel> mediaModels = new ArrayList<>();
        // A null or empty input still yields an empty list, so the viewer is always given a
        // non-null extra.
        if (item_tips_mediaList != null && !item_tips_mediaList.isEmpty()) {

            for (Item_Tips_Media media : item_tips_mediaList) {
                MediaModel model = new MediaModel();
                // Every entry is marked as an image, whatever the source media holds.
                model.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
                model.setMedia_url(media.getMedia_url());
                model.setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                model.setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                model.setLabel("");
                model.setLocation("");
                // An entry counts as uploaded only when its tip media id is positive; for example,
                // id 0 gives false.
                model.setIsUploaded(media.getItem_tip_media_id() > 0);
                mediaModels.add(model);

            }

        }

        return mediaModels;
    }


}
