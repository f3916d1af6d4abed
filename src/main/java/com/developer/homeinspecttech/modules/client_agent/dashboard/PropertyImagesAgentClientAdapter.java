/*
 * Feeds a ViewPager with pages of property images. doRefresh swaps in a new list, and because
 * getItemPosition always returns POSITION_NONE, every page is rebuilt. instantiateItem inflates a
 * page, binds the adapter's shared view fields to it, loads the image with Glide, and marks 360
 * images with an icon and overlay. Tapping a page either opens View360ImageActivity for a 360
 * image, when isFromAppointmentDetails is true, or reports the enclosing appointment row's
 * position to ClickListener.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.developer.homeinspecttech.modules.inspector.view360image.View360ImageActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class PropertyImagesAgentClientAdapter extends PagerAdapter {
    /**
     * These fields point at the views of the page most recently instantiated, since each
     * instantiateItem call rebinds them; they are only used inside that call.
     */
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.view_overlay)
    View view_overlay;
    @BindView(R.id.iv_play)
    AppCompatImageView iv_play;
    @BindView(R.id.iv_360)
    AppCompatImageView iv360;
    private final LayoutInflater inflater;
    private final Context context;
    private List<PropertyImagesModel> propertyImagesList;
    private final ClickListener listener;
    private final boolean isFromAppointmentDetails;
    /**
     * The row whose adapter position is reported on a click; if it or listener is null, clicks
     * outside appointment details do nothing.
     */
    private final AppointmentAdapter.ViewHolder viewHolder;

    public PropertyImagesAgentClientAdapter(Context context, AppointmentAdapter.ViewHolder viewHolder, ClickListener listener, boolean isFromAppointmentDetails) {
        this.context = context;
        this.listener = listener;
        this.viewHolder = viewHolder;
        this.isFromAppointmentDetails = isFromAppointmentDetails;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void doRefresh(List<PropertyImagesModel> propertyImagesList) {
        this.propertyImagesList = propertyImagesList;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.comment_diy_item_layout, container, false);
        container.addView(itemView, 0);
        ButterKnife.bind(this, itemView);
        // The list must be set through doRefresh first; while it is null, getCount returns 0, so
        // the pager asks for no pages.
        PropertyImagesModel propertyImagesModel = this.propertyImagesList.get(position);
        iv_play.setVisibility(View.GONE);
        // Only 360 media show the 360 icon and the overlay; the play icon is always hidden.
        if (propertyImagesModel.media_type == EnumConstant.MediaTypeEnum.image360.getId()) {
            iv360.setVisibility(View.VISIBLE);
            view_overlay.setVisibility(View.VISIBLE);
        } else {
            iv360.setVisibility(View.GONE);
            view_overlay.setVisibility(View.GONE);
        }
        String propertyImage = propertyImagesModel.property_image;
        // Decodes the image as a bitmap, shows the placeholder while it loads, and caches both
        // source and transformed data on disk.
        GlideApp.with(context)
                .asBitmap()
                .load(DataTypeUtil.getInstance().getFileOfflineExists(propertyImage))
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        image.setOnClickListener(v -> {
            if (isFromAppointmentDetails) {
                if (propertyImagesList != null &&
                        !propertyImagesList.isEmpty() && propertyImagesList.get(position).media_type == EnumConstant.MediaTypeEnum.image360.getId()) {
                    Intent intent360Activity = new Intent(context, View360ImageActivity.class);
                    intent360Activity.putExtra("media_url", propertyImagesList.get(position).property_image);
                    context.startActivity(intent360Activity);
                }
            } else {
                if (listener != null && viewHolder != null) {
                    // Reports the outer row's adapter position, not the page position within this
                    // pager.
                    listener.onInspectionClick(viewHolder.getAdapterPosition());
                }
            }
        });
        return itemView;
    }

    @Override
    public int getCount() {
        return propertyImagesList != null && !propertyImagesList.isEmpty() ? propertyImagesList.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page layout's root must be a FrameLayout, or this cast throws.
        container.removeView((FrameLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // For example, after doRefresh replaces a five-item list with three items, every existing
        // page is destroyed and the pager instantiates pages again from the new list.
        return POSITION_NONE;
    }

    public interface ClickListener {
        void onInspectionClick(int position);
    }
}
