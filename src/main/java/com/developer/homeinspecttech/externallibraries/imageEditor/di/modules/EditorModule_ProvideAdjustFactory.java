/*
 * Supplies the adjust list to the dependency graph by delegating to EditorModule.provideAdjust();
 * get() goes through the static provideAdjust, so each request calls the module again.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Adjust;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideAdjustFactory implements Factory<List<Adjust>> {
    private final EditorModule module;

    public EditorModule_ProvideAdjustFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<Adjust> get() {
        return provideAdjust(module);
    }

    public static EditorModule_ProvideAdjustFactory create(EditorModule module) {
        return new EditorModule_ProvideAdjustFactory(module);
    }

    public static List<Adjust> provideAdjust(EditorModule instance) {
        // A null return from the module is rejected here with a NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAdjust());
    }
}
