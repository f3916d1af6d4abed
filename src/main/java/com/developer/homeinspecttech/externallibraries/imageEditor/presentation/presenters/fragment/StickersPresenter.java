/*
 * Presenter for the sticker picker. On construction it injects its lazy sticker lists and hands
 * the sticker list to the view's adapter. A click builds a bitmap from a fixed arrow drawable,
 * recolors it with the color stored in the ImageEditor shared preferences, and asks the view to
 * add it at the clicked position. Injection has to finish before setup, because the adapter list
 * is read from an injected field.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.StickersView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.imageEditor.utils.BitmapUtil;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class StickersPresenter extends MvpPresenter<StickersView> {

    /**
     * Both lists are Dagger Lazy wrappers, so each list is built on its first get and reused after
     * that.
     */
    @Inject
    Lazy<List<StickersSet>> mStickersSets;
    @Inject
    Lazy<List<Sticker>> mStickers;

    public StickersPresenter(Bundle args) {
        // Must run before setupStickersSet, because mStickers is null until inject returns.
        EditorActivity.getAppComponent().inject(this);
        setupStickersSet(args);
    }

    private void setupStickersSet(Bundle args) {
            getViewState().setupAdapter(mStickers.get());

    }

    public void stickerClicked(Context context, Sticker item, int pos) {
        Bitmap stickerThumb = BitmapUtil.drawable2Bitmap(context, R.drawable.ic_shape_arrow);
        stickerThumb =  change_color(context,stickerThumb);
        getViewState().addSticker(stickerThumb,pos);
    }

    // Recolors every pixel with the saved color, keeping the source pixel's alpha.
    public Bitmap change_color(Context context,Bitmap src){
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "ImageEditor", Context.MODE_PRIVATE);
        // A missing key falls back to red. The '#' is stripped next, so "#RRGGBB" and "RRGGBB"
        // parse the same way.
        String color_code = sharedPreferences.getString("color_code", "#FF0000");
        color_code = color_code.replace("#","");
        int red = 0, green = 0, blue = 0;
        // Six digits are read as RRGGBB, and eight as AARRGGBB with the alpha pair skipped. For
        // example, "#00FF80" gives red 0, green 255 and blue 128. Any other length leaves all
        // three at 0, so every pixel becomes black.
        switch (color_code.length()) {
            case 6:
                red = Integer.valueOf(color_code.substring(0, 2), 16);
                green = Integer.valueOf(color_code.substring(2, 4), 16);
                blue = Integer.valueOf(color_code.substring(4, 6), 16);
                break;
            case 8:
                red = Integer.valueOf(color_code.substring(2, 4), 16);
                green = Integer.valueOf(color_code.substring(4, 6), 16);
                blue = Integer.valueOf(color_code.substring(6, 8), 16);
                break;
        }
        // The destination copies the width, height and config of src, and only alpha is read from
        // the source pixels.
        Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++){
                dst.setPixel(x, y, Color.argb(Color.alpha(src.getPixel(x, y)), red, green, blue));
            }
        }
        return dst;
    }
}
