/*
 * Supplies the list of sticker sets from EditorModule.provideStickersSet(); get() forwards to the
 * static method of the same name, so the module is asked afresh on every request and nothing is
 * cached.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideStickersSetFactory implements Factory<List<StickersSet>> {
    private final EditorModule module;

    public EditorModule_ProvideStickersSetFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<StickersSet> get() {
        return provideStickersSet(module);
    }

    public static EditorModule_ProvideStickersSetFactory create(EditorModule module) {
        return new EditorModule_ProvideStickersSetFactory(module);
    }

    public static List<StickersSet> provideStickersSet(EditorModule instance) {
        // A null sticker-set list from the module causes a NullPointerException here, before any
        // consumer receives it.
        return Preconditions.checkNotNullFromProvides(instance.provideStickersSet());
    }
}
