/*
 * Provides the overlay list by delegating to EditorModule.provideOverlays(); the instance get()
 * and the static provideOverlays take the same path, and each request calls the module again.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Overlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideOverlaysFactory implements Factory<List<Overlay>> {
    private final EditorModule module;

    public EditorModule_ProvideOverlaysFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<Overlay> get() {
        return provideOverlays(module);
    }

    public static EditorModule_ProvideOverlaysFactory create(EditorModule module) {
        return new EditorModule_ProvideOverlaysFactory(module);
    }

    public static List<Overlay> provideOverlays(EditorModule instance) {
        // Null from the module is turned into a NullPointerException, so an injected overlay list
        // is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideOverlays());
    }
}
