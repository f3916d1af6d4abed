/*
 * A media row in an item form control that offers a camera button and a gallery button. Clicks are
 * forwarded to the adapter's itemListener together with the bound model's current index and this
 * holder's adapter position. Label text and visibility are set once, at construction, so every
 * bind shows the same layout. setDataToView only records the model that later clicks report.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlAddMediaViewModel;

public class AddMediaItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_images_videos)
    AppCompatTextView tvImagesVideos;
    @BindView(R.id.iv_add_photo)
    AppCompatImageView ivAddPhoto;
    @BindView(R.id.iv_choose_photo)
    AppCompatImageView ivChoosePhoto;

    private ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel;
    private final ItemFormControlAdapter mAdapter;

    AddMediaItemViewHolder(@NonNull View itemView, ItemFormControlAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
        initLayout();
    }

    private void initLayout() {
        tvImagesVideos.setText(mAdapter.context.getString(R.string.text_images));
        tvImagesVideos.setVisibility(View.VISIBLE);
        ivAddPhoto.setVisibility(View.VISIBLE);
        ivChoosePhoto.setVisibility(View.VISIBLE);
    }

    void setDataToView(ItemFormControlAddMediaViewModel itemFormControlAddMediaViewModel) {
        // A null model keeps whatever model was bound before, so a recycled holder then reports
        // the earlier model on click.
        if (itemFormControlAddMediaViewModel != null) {
            this.itemFormControlAddMediaViewModel = itemFormControlAddMediaViewModel;
        }
    }

    @OnClick({R.id.iv_add_photo, R.id.iv_choose_photo})
    void onViewClick(View view) {
        // Without a listener, clicks are ignored. With one, the model is dereferenced unchecked,
        // so setDataToView must have stored a model first. getAdapterPosition can be
        // RecyclerView.NO_POSITION (−1) while a layout is pending.
        if (mAdapter.itemListener != null) {
            switch (view.getId()) {
                case R.id.iv_add_photo:
                    mAdapter.itemListener.onCaptureImageClick(itemFormControlAddMediaViewModel.getCurrentIndex(),
                            getAdapterPosition(), itemFormControlAddMediaViewModel);
                    break;
                case R.id.iv_choose_photo:
                    mAdapter.itemListener.onAddImageFromGalleryClick(itemFormControlAddMediaViewModel.getCurrentIndex(),
                            getAdapterPosition(), itemFormControlAddMediaViewModel);
                    break;
            }
        }
    }
}
