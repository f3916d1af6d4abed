/*
 * Shows do-it-yourself entries from the "itemComment" extra as pages of a ViewPager, with
 * previous/next arrows, a label for the current page and a close button. getDataFromIntent pulls
 * the Item_Comment_Diy_Information list and sets the label and arrow state for page 0. setAdapter
 * then hands the list to CommentDIYInformationDialogAdapter, with this activity as the click
 * listener. Page changes from swiping or from the arrows come back through onPageSelected, which
 * refreshes the label and arrow state. Tapping a page calls onItemClick, which opens an image
 * viewer, a web view or a video player depending on the entry's type.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.videoplayer.VideoPlayerActivity;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentDIYInformationDialogActivity extends AppCompatActivity implements CommentDIYInformationDialogAdapter.ClickListener {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;

    @BindView(R.id.tv_diy_label)
    AppCompatTextView tvDiyLabel;
    @BindView(R.id.vp_diy)
    ViewPager vpDiy;
    @BindView(R.id.iv_prev)
    AppCompatImageView ivPrev;
    @BindView(R.id.iv_next)
    AppCompatImageView ivNext;
    private CommentDIYInformationDialogAdapter mAdapter;
    /**
     * Shared by the pager callback, the arrow logic and onItemClick, all of which index it by page
     * position, so it must be set before any page event arrives.
     */
    private List<Item_Comment_Diy_Information> ItemCommentDiyInformationList;
    /**
     * Refers to this activity itself; init assigns it so it is ready when setAdapter creates the
     * adapter.
     */
    private CommentDIYInformationDialogAdapter.ClickListener clickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_diyinformation_dialog);
        ButterKnife.bind(this);
        // init must run before getDataFromIntent because it sets clickListener, which setAdapter
        // passes on to the adapter.
        init();
        getDataFromIntent();
    }

    private void init() {
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The title comes from DataTypeUtil's dynamic template text for the DIY_Information
        // heading rather than from a fixed string resource.
        tvDialogTitle.setText(DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.DIY_Information));
        clickListener = this;
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("itemComment")) {
            // it is SectionItemCommentContractorsAndDiyInfo class
            SectionItemCommentContractorsAndDiyInfo itemCommentViewModel = (SectionItemCommentContractorsAndDiyInfo) bundle.getSerializable("itemComment");
            if (itemCommentViewModel != null) {
                ItemCommentDiyInformationList = itemCommentViewModel.getItemCommentDiyInformationList();
                // Called directly because the pager fires no selection event for its initial page,
                // so the first label and arrow state are set here.
                onPageSelected(0);
            }
            setAdapter();
        }
    }

    /**
     * Arrow rules: a single entry disables both arrows, the first page disables only previous, the
     * last page disables only next, and any middle page enables both. With 4 entries, position 3
     * leaves previous active and next dimmed.
     */
    public void setScrollView(int position) {
        // means there is only one diy
        if (ItemCommentDiyInformationList.size() == 1) {
            enableDisable(ivPrev, true);
            enableDisable(ivNext, true);
        } else if (position == 0) {

            enableDisable(ivPrev, true);
            enableDisable(ivNext, false);

        } else if (ItemCommentDiyInformationList.size() - 1 == position) {
            enableDisable(ivPrev, false);
            enableDisable(ivNext, true);
        } else {
            enableDisable(ivPrev, false);
            enableDisable(ivNext, false);

        }
    }

    /**
     * to set the image view alpha and clickability.
     *
     * @param imageView imageview to alpha animate.
     * @param isDisable if disabled then true else false
     */
    private void enableDisable(AppCompatImageView imageView, boolean isDisable) {
        // Disabled arrows drop to half opacity and stop accepting clicks; enabled ones return to
        // full opacity and become clickable again.
        if (isDisable) {
            imageView.setClickable(false);
            imageView.setAlpha(0.5f);      // disable
        } else {
            imageView.setClickable(true);
            imageView.setAlpha(1.0f);       // enable
        }
    }

    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommentDIYInformationDialogAdapter(this, clickListener);
        }
        mAdapter.doRefresh(ItemCommentDiyInformationList);
        // Setting the adapter on every call makes the pager rebuild its pages from the refreshed
        // list.
        vpDiy.setAdapter(mAdapter);
        // Keeps the other pages alive off screen: with 5 entries the limit is 4, so swiping never
        // destroys a page.
        if (ItemCommentDiyInformationList != null && !ItemCommentDiyInformationList.isEmpty())
            vpDiy.setOffscreenPageLimit(ItemCommentDiyInformationList.size() - 1);
    }

    @OnPageChange(R.id.vp_diy)
    void onPageSelected(int position) {
        // position indexes the same list that was passed to the adapter, so the label matches the
        // page being shown.
        String label = ItemCommentDiyInformationList.get(position).getLabel();
        tvDiyLabel.setText(label);
        setScrollView(position);
    }

    // set on the click of on image view's
    @OnClick({R.id.iv_prev, R.id.iv_next, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_prev:
                vpDiy.setCurrentItem(setCurrentItem(false));
                break;
            case R.id.iv_next:
                vpDiy.setCurrentItem(setCurrentItem(true));
                break;
            case R.id.img_close:
                // Closing uses the standard back handling, which finishes this activity.
                onBackPressed();
                break;
        }
    }

    /**
     * set the current item to Viewpager according to position;
     *
     * @param isNext flag to next arrow press
     * @return item postion
     */
    private int setCurrentItem(boolean isNext) {
        // Only computes the target index, and the caller applies it to the pager. For example,
        // current item 2 gives 3 for next and 1 for previous.
        if (isNext) {
            return vpDiy.getCurrentItem() + 1;
        } else {
            return vpDiy.getCurrentItem() - 1;
        }
    }

    @Override
    public void onItemClick(int position) {
        // position is the page index reported by the adapter's click callback, and it picks the
        // entry from the same list.
        Item_Comment_Diy_Information mData = ItemCommentDiyInformationList.get(position);
        int type = mData.getDiy_type();
        // Type 1 opens ViewReceiptActivity with the entry wrapped as an image MediaModel, type 2
        // opens VideoPlayerActivity with the raw URL, type 3 loads the URL through
        // CustomWebViewUtil, and any other type does nothing.
        switch (type) {
            case 1:
                startActivity(ViewReceiptActivity.class, mData, true);
                break;
            case 3:
                CustomWebViewUtil.getInstance().init(this, mData.getDiy_url());
                break;
            case 2:
                startActivity(VideoPlayerActivity.class, mData, false);
                break;
        }
    }

    /**
     * Generic method to start next activity
     *
     * @param aClass the class of next activity
     */
    private void startActivity(Class<?> aClass, Item_Comment_Diy_Information mData, boolean isIllustration) {
        Intent intent = new Intent(this, aClass);
        // The image viewer receives a one-element MediaModel list under "MediaDetails", starting
        // at index 0, typed as an image and marked as uploaded; the video player only receives the
        // URL under "mediaURL".
        if (isIllustration) {
            MediaModel mediaModel = new MediaModel();
            mediaModel.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
            mediaModel.setMedia_url(mData.getDiy_url());
            mediaModel.setMedia_thumbnail_url(mData.getDiy_thumbnail_url());
            mediaModel.setLabel(mData.getLabel());
            mediaModel.setIsUploaded(true);
            ArrayList<MediaModel> list = new ArrayList<>();
            list.add(mediaModel);
            intent.putExtra("MediaDetails", list);
            intent.putExtra("position", 0);
        } else {
            intent.putExtra("mediaURL", mData.getDiy_url());
        }
        startActivity(intent);
    }
}
