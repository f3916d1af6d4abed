/*
 * Hosts the crop screen as the view of PreviewActivityPresenter. The activity forwards taps, tab
 * choices and the Apply menu item to the presenter, and the presenter drives the CropImageView,
 * the tabs and the loading dialog back through the PreviewView methods. The presenter, not the
 * activity, holds the working bitmap, so flips and turns made before Apply are already in the
 * image the crop view shows. Apply crops on the main thread; the presenter then saves the result
 * off it and calls startEditingImage with the new file's Uri, which ends the activity.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.activity.PreviewActivityPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity.PreviewView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs.LoadingDialog;
import com.google.android.material.tabs.TabLayout;
import com.isseiaoki.simplecropview.CropImageView;

/**
 * Crops, flips and turns the image the editor saved ("image_path", a Uri string). Apply returns
 * RESULT_OK with "image_path" set to the Uri of the new image; back returns nothing.
 */
public class PreviewActivity extends MvpAppCompatActivity implements PreviewView {

    @InjectPresenter
    PreviewActivityPresenter mPresenter;

    private CropImageView mCropImageView;
    private TabLayout mTabLayout;
    private LoadingDialog mLoadingDialog;

    @ProvidePresenter
    PreviewActivityPresenter providePreviewActivityPresenter() {
        // Built with the application context, so the presenter holds no reference to this
        // activity.
        return new PreviewActivityPresenter(getApplicationContext(), getIntent().getStringExtra("image_path"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Binds the @OnClick methods below to the flip and rotate buttons of the layout.
        ButterKnife.bind(this);
        mCropImageView = findViewById(R.id.crop_image_view);
        mTabLayout = findViewById(R.id.tab_layout_crop_modes);
        mLoadingDialog = new LoadingDialog(this);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions line up with the presenter's crop-mode order because the presenter
                // creates the tabs in that same order.
                mPresenter.cropModeSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_apply) {
            // getCroppedBitmap may return null; the presenter then saves the whole current image.
            mPresenter.applyCrop(mCropImageView.getCroppedBitmap());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult returns RESULT_CANCELED, so the caller keeps its image.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_flip_horizontal)
    void onClickFlipHorizontal(View view) {
        mPresenter.flip(true);
    }

    @OnClick(R.id.button_flip_vertical)
    void onClickFlipVertical(View view) {
        mPresenter.flip(false);
    }

    @OnClick(R.id.button_rotate_left)
    void onClickRotateLeft(View view) {
        mPresenter.rotate(-90);
    }

    @OnClick(R.id.button_rotate_right)
    void onClickRotateRight(View view) {
        mPresenter.rotate(90);
    }

    @Override
    public void setupImage(Bitmap bitmap) {
        mCropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onCropModeChanged(CropImageView.CropMode cropMode) {
        mCropImageView.setCropMode(cropMode);
    }

    @Override
    public void startEditingImage(Uri uri) {
        final Intent intent = new Intent();
        // Uses the same "image_path" key as the input, now holding the Uri of the saved crop.
        intent.putExtra("image_path", uri.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProgress() {
        mLoadingDialog.show();
    }

    @Override
    public void flipImage(Drawable drawable) {
        // Flipping sets a drawable, while turning calls setupImage with the bitmap; both replace
        // the image in the crop view.
        mCropImageView.setImageDrawable(drawable);
    }

    @Override
    public void dismissProgress() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void createTab(int title, boolean selected) {
        // Passing selected as true selects the tab as it is added.
        mTabLayout.addTab(mTabLayout.newTab().setText(title), selected);
    }
}
