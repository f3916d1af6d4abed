/*
 * Wraps one EditorModule so the dependency graph can request the editor colour list; each get()
 * calls module.provideColors() through the static helper, and nothing is stored between calls.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideColorsFactory implements Factory<List<EditorColor>> {
    private final EditorModule module;

    public EditorModule_ProvideColorsFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<EditorColor> get() {
        return provideColors(module);
    }

    public static EditorModule_ProvideColorsFactory create(EditorModule module) {
        return new EditorModule_ProvideColorsFactory(module);
    }

    public static List<EditorColor> provideColors(EditorModule instance) {
        // Fails with NullPointerException when the module yields null, so injected colour lists
        // are never null.
        return Preconditions.checkNotNullFromProvides(instance.provideColors());
    }
}
