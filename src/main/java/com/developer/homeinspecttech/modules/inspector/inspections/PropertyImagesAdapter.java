/*
 * Supplies the pages of a ViewPager that shows a property's images. doRefresh stores the list and
 * asks for a redraw, and because getItemPosition reports every page as gone, each refresh makes
 * the pager call instantiateItem again for the pages it shows. instantiateItem inflates a page and
 * binds its views into this adapter's fields. It then marks 360-degree images with an icon and
 * overlay, loads the picture with Glide and sets a tap handler. That handler either opens the 360
 * viewer or reports the enclosing list row to the listener.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.modules.inspector.inspection_report_review.InspectionReportReviewAdapter;
import com.developer.homeinspecttech.modules.inspector.view360image.View360ImageActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class PropertyImagesAdapter extends PagerAdapter {
    /**
     * Callback for taps on images that are not 360-degree; the default body does nothing, so an
     * implementer may leave it out.
     */
    public interface PropertyImageAction {
        default void onInspectionClick(int pos) {

        }
    }

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * These bound fields are reassigned by every instantiateItem call, so after it returns they
     * refer to the views of the page just created.
     */
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.iv_play)
    AppCompatImageView iv_play;
    @BindView(R.id.iv_360)
    AppCompatImageView iv360;
    @BindView(R.id.view_overlay)
    View view_overlay;
    private List<Property_Images> propertyImagesList;

    /**
     * Row of the enclosing review list that hosts this pager; taps report that row's adapter
     * position, not the page index.
     */
    private InspectionReportReviewAdapter.ViewHolder viewHolder;
    private PropertyImageAction listener;

    /**
     * With this constructor viewHolder and listener stay null, so taps on ordinary images do
     * nothing.
     */
    public PropertyImagesAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PropertyImagesAdapter(Context context, InspectionReportReviewAdapter.ViewHolder viewHolder, PropertyImageAction listener) {
        this.context = context;
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void doRefresh(List<Property_Images> propertyImagesList) {
        this.propertyImagesList = propertyImagesList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.comment_diy_item_layout, container, false);
        // Index 0 places the page first among the container's children; the same view is returned
        // and matched by identity in isViewFromObject.
        container.addView(itemView, 0);
        ButterKnife.bind(this, itemView);

        // The play icon is hidden on every page; only the 360 check below can show the overlay
        // again.
        iv_play.setVisibility(View.GONE);
        view_overlay.setVisibility(View.GONE);
        Property_Images property_images = propertyImagesList.get(position);
        if (property_images.getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
            iv360.setVisibility(View.VISIBLE);
            view_overlay.setVisibility(View.VISIBLE);
        } else {
            iv360.setVisibility(View.GONE);
            view_overlay.setVisibility(View.GONE);
        }

        String propertyImage = property_images.getProperty_image();
        GlideApp
                .with(context)
                .asBitmap()
                .load(DataTypeUtil.getInstance().getFileOfflineExists(propertyImage))
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        // The list and position are read again at tap time, so a tap after doRefresh is judged by
        // whatever entry the current list holds at that index.
        image.setOnClickListener(view -> {
            if (propertyImagesList != null && !propertyImagesList.isEmpty() && propertyImagesList.get(position).getMedia_type() == EnumConstant.MediaTypeEnum.image360.getId()) {
                Intent intent = new Intent(context, View360ImageActivity.class);
                intent.putExtra("media_url", propertyImagesList.get(position).getProperty_image());
                context.startActivity(intent);
            } else {
                // Both a listener and a host row are required; without either the tap is ignored.
                if (listener != null && viewHolder != null) {
                    listener.onInspectionClick(viewHolder.getAdapterPosition());
                }
            }
        });

        return itemView;
    }

    @Override
    public int getCount() {
        // A null list, as before the first doRefresh, and an empty list both give zero pages.
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            return propertyImagesList.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of comment_diy_item_layout to be a FrameLayout, otherwise it
        // throws ClassCastException.
        container.removeView((FrameLayout) object);
    }

    /**
     * Always reports POSITION_NONE so every page is recreated on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
