/*
 * Dagger module giving the editor's menus as lists of models: tools, adjustments, color filters,
 * tints, borders, stickers, brush sizes, palette colors and fonts, plus the frame drawn round a
 * selected item. The lists come from Arrays.asList, so their size is fixed and add or remove
 * throws.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorFrame;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Adjust;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Filter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Font;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Frame;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Overlay;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * The editor's fixed lists. Each call builds a new list.
 */
@Module
public class EditorModule {

    /**
     * The tools bar, in this order: arrow sticker, free drawing, text, crop. ToolsFragment tells
     * them apart by title. None opens a fragment or an activity of its own.
     */
    @Provides
    List<Tool> provideTools() {
        // Casting null to Fragment makes each call match the Tool constructor that takes a
        // Fragment.
        return Arrays.asList(new Tool(R.string.tool_arrow, R.drawable.ic_shape_arrow, (Fragment) null),
                new Tool(R.string.tool_draw, R.drawable.ic_tool_draw, (Fragment) null),
                new Tool(R.string.tool_text, R.drawable.ic_tool_text, (Fragment) null),
                new Tool(R.string.tool_crop, R.drawable.ic_tool_crop, (Fragment) null));
    }

    @Provides
    List<Adjust> provideAdjust() {
        // Each Adjust starts at 10, its no-change value.
        return Arrays.asList(new Adjust(R.string.adjust_brightness), new Adjust(R.string.adjust_contrast),
                new Adjust(R.string.adjust_saturation));
    }

    @Provides
    List<Filter> provideFilters() {
        final ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0);
        // Sepia is gray first, then postConcat applies the tint after it, so a gray level g
        // becomes red g, green 0.95g, blue 0.82g with alpha kept, e.g. 200 gives 200, 190, 164.
        final ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        final ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        sepia.postConcat(tint);
        // A new ColorMatrix is the identity, so the first filter leaves the image unchanged.
        return Arrays.asList(new Filter(R.string.filter_none, new ColorMatrix()),
                new Filter(R.string.filter_grayscale, grayscale),
                new Filter(R.string.filter_sepia, sepia));
    }

    /**
     * Plain color tints stand in for overlay art.
     */
    @Provides
    List<Overlay> provideOverlays() {
        // Alpha 60 of 255 lays each tint on at about 24 percent strength.
        return Arrays.asList(new Overlay(R.string.overlay_warm, Color.argb(60, 255, 152, 0)),
                new Overlay(R.string.overlay_cool, Color.argb(60, 33, 150, 243)));
    }

    /**
     * Plain color borders stand in for frame art.
     */
    @Provides
    List<Frame> provideFrames() {
        // 0.04 of the shorter side, e.g. 32 px on a 1000 x 800 image.
        return Arrays.asList(new Frame(R.string.frame_white, Color.WHITE, 0.04f),
                new Frame(R.string.frame_black, Color.BLACK, 0.04f));
    }

    @Provides
    List<StickersSet> provideStickersSet() {
        // The stickers are copied into a new ArrayList because StickersSet takes that type and
        // getStickers returns a fixed-size list; this call is direct, not through Dagger.
        return Arrays.asList(new StickersSet(R.string.stickers_shapes, R.drawable.ic_shape_arrow,
                new ArrayList<>(getStickers())));
    }

    @Provides
    List<Sticker> getStickers() {
        return Arrays.asList(new Sticker(R.drawable.ic_shape_arrow));
    }

    /**
     * The same five sizes as the editor's width bar.
     */
    @Provides
    List<BrushSize> provideSizes() {
        return Arrays.asList(new BrushSize(10F), new BrushSize(12.5F), new BrushSize(15F),
                new BrushSize(17.5F), new BrushSize(20F));
    }

    @Provides
    List<EditorColor> provideColors() {
        return Arrays.asList(new EditorColor(Color.RED), new EditorColor(Color.YELLOW),
                new EditorColor(Color.GREEN), new EditorColor(Color.BLUE), new EditorColor(Color.BLACK),
                new EditorColor(Color.WHITE));
    }

    @Provides
    List<Font> provideFonts() {
        // The Typeface constants are shared system objects, so every list built holds the same
        // three typefaces.
        return Arrays.asList(new Font(R.string.font_sans, Typeface.SANS_SERIF),
                new Font(R.string.font_serif, Typeface.SERIF),
                new Font(R.string.font_monospace, Typeface.MONOSPACE));
    }

    @Provides
    EditorFrame provideEditorFrame() {
        // Unscoped, so each injected sticker or text gets a separate frame with its own paints.
        return new EditorFrame();
    }
}
