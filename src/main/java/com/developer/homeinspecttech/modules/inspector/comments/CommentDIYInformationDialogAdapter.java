/*
 * Backs a ViewPager of DIY information pages, one page for each Item_Comment_Diy_Information in
 * the list given to doRefresh. instantiateItem inflates a page, binds the adapter's three view
 * fields to it, loads the thumbnail with Glide and shows a play or link badge by DIY type. Taps on
 * a page are reported to the ClickListener with that page's index.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.externallibraries.GlideApp;

import java.util.List;

public class CommentDIYInformationDialogAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Holds the list reference passed to doRefresh; it is null until the first refresh, which
     * getCount treats as zero pages.
     */
    private List<Item_Comment_Diy_Information> diyList;
    private final LayoutInflater inflater;
    private final ClickListener listener;

    /**
     * These three fields are rebound by instantiateItem to whichever page it is building, so they
     * only ever point at the most recently created page.
     */
    @BindView(R.id.image)
    AppCompatImageView image;

    @BindView(R.id.iv_play)
    AppCompatImageView iv_play;

    @BindView(R.id.view_overlay)
    View view_overlay;

    CommentDIYInformationDialogAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void doRefresh(List<Item_Comment_Diy_Information> list) {
        this.diyList = list;
        // Without this call the ViewPager keeps its old page count and pages.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (diyList == null || diyList.isEmpty())
            return 0;

        return diyList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View rootView = this.inflater.inflate(R.layout.comment_diy_item_layout, container, false);
        // instantiateItem must add its page to the container itself; index 0 places it before the
        // existing children.
        container.addView(rootView, 0);
        // Binding must come before the Glide and visibility calls below, which write to this
        // page's image, iv_play and view_overlay.
        ButterKnife.bind(this, rootView);

        GlideApp.with(context)
                .load(diyList.get(position).getDiy_thumbnail_url())
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        // A type outside 1 to 3 matches no case below, so the overlay and badge keep the
        // visibility they were inflated with.
        int diyType = diyList.get(position).getDiy_type();

        // 1: image, 2: video, 3: link
        switch (diyType) {
            case 1:
                view_overlay.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                break;
            case 2:
                view_overlay.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                iv_play.setImageResource(R.drawable.ic_play_circle);
                break;
            case 3:
                view_overlay.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                iv_play.setImageResource(R.drawable.link_lg);
                break;
        }

        // The lambda captures this page's position, so a tap on the third page reports 2 even
        // after other pages have been built.
        rootView.setOnClickListener(view -> {
            if (listener != null)
                listener.onItemClick(position);
        });

        return rootView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page is identified by its view, which is the object instantiateItem returns.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    interface ClickListener {
        void onItemClick(int position);
    }
}
