/*
 * Gives the dependency graph the filter list by calling EditorModule.provideFilters() through the
 * static provideFilters; every get() repeats that call, because the factory keeps only the module
 * reference.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideFiltersFactory implements Factory<List<Filter>> {
    private final EditorModule module;

    public EditorModule_ProvideFiltersFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<Filter> get() {
        return provideFilters(module);
    }

    public static EditorModule_ProvideFiltersFactory create(EditorModule module) {
        return new EditorModule_ProvideFiltersFactory(module);
    }

    public static List<Filter> provideFilters(EditorModule instance) {
        // Rejects a null list from the module with a NullPointerException, so filter consumers can
        // skip null checks.
        return Preconditions.checkNotNullFromProvides(instance.provideFilters());
    }
}
