/*
 * Exposes the module's font list to the dependency graph; get() forwards to the static
 * provideFonts, which calls module.provideFonts() on every request without caching.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Font;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideFontsFactory implements Factory<List<Font>> {
    private final EditorModule module;

    public EditorModule_ProvideFontsFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<Font> get() {
        return provideFonts(module);
    }

    public static EditorModule_ProvideFontsFactory create(EditorModule module) {
        return new EditorModule_ProvideFontsFactory(module);
    }

    public static List<Font> provideFonts(EditorModule instance) {
        // A null font list from the module raises NullPointerException here rather than reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideFonts());
    }
}
