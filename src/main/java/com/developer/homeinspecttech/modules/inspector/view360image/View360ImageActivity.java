/*
 * Shows one 360-degree panorama image whose address arrives as the "media_url" intent extra.
 * onCreate binds the layout's panorama view, then init builds the display options, reads the extra
 * and starts a Glide bitmap load; once the bitmap is ready, it is handed to the panorama view
 * together with those options. The info, stereo and fullscreen buttons are turned off. The
 * lifecycle overrides keep the view's rendering in step with the activity: it pauses before the
 * superclass pauses, resumes after the superclass resumes, and shuts down before destruction.
 */
package com.developer.homeinspecttech.modules.inspector.view360image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public class View360ImageActivity extends BaseAppCompatActivity {

    private String mediaUrl;
    private VrPanoramaView.Options option;

    @BindView(R.id.vr_panorama_view)
    VrPanoramaView vrPanoramaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view360_image);
        // Must run after setContentView so that the panorama view exists when its field is
        // assigned; init and every lifecycle override depend on that field.
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onPause() {
        vrPanoramaView.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vrPanoramaView.resumeRendering();
    }

    @Override
    protected void onDestroy() {
        vrPanoramaView.shutdown();
        super.onDestroy();
    }

    private void init() {
        // The options object is created before getDataFromIntent starts the image load, so it is
        // already set when the bitmap callback passes it to the view.
        option = new VrPanoramaView.Options();
        getDataFromIntent();

        vrPanoramaView.setInfoButtonEnabled(false);
        vrPanoramaView.setStereoModeButtonEnabled(false);
        vrPanoramaView.setFullscreenButtonEnabled(false);
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("media_url")) {
            // When the extra is absent, mediaUrl stays null and that null is what gets passed on
            // to getFileOfflineExists.
            mediaUrl = bundle.getString("media_url");
        }

        setDataToView();
    }

    private void setDataToView(){
        GlideApp.with(this).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(DataTypeUtil.getInstance().getFileOfflineExists(mediaUrl))
                .placeholder(R.drawable.placeholder)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        vrPanoramaView.loadImageFromBitmap(resource, option);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

}
