/*
 * Gives the dependency graph the editor tool list; get() and the static provideTools both call
 * module.provideTools() on each request, and this class holds only the module.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideToolsFactory implements Factory<List<Tool>> {
    private final EditorModule module;

    public EditorModule_ProvideToolsFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<Tool> get() {
        return provideTools(module);
    }

    public static EditorModule_ProvideToolsFactory create(EditorModule module) {
        return new EditorModule_ProvideToolsFactory(module);
    }

    public static List<Tool> provideTools(EditorModule instance) {
        // Throws NullPointerException if the module returns null, so injected tool lists are never
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideTools());
    }
}
