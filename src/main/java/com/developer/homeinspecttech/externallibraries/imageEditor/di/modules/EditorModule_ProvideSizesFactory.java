/*
 * Hands the brush-size list from an EditorModule to the dependency graph; get() calls the static
 * provideSizes, which asks the module again each time and keeps no result.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideSizesFactory implements Factory<List<BrushSize>> {
    private final EditorModule module;

    public EditorModule_ProvideSizesFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<BrushSize> get() {
        return provideSizes(module);
    }

    public static EditorModule_ProvideSizesFactory create(EditorModule module) {
        return new EditorModule_ProvideSizesFactory(module);
    }

    public static List<BrushSize> provideSizes(EditorModule instance) {
        // Throws NullPointerException when the module returns null instead of a list of sizes.
        return Preconditions.checkNotNullFromProvides(instance.provideSizes());
    }
}
