/*
 * Lets the dependency graph get the sticker list from an EditorModule: get() and the static
 * getStickers both call module.getStickers() on each request, and this class caches nothing.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_GetStickersFactory implements Factory<List<Sticker>> {
    private final EditorModule module;

    public EditorModule_GetStickersFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<Sticker> get() {
        return getStickers(module);
    }

    public static EditorModule_GetStickersFactory create(EditorModule module) {
        return new EditorModule_GetStickersFactory(module);
    }

    public static List<Sticker> getStickers(EditorModule instance) {
        // Throws NullPointerException if the module returns null, so consumers never receive a
        // null sticker list.
        return Preconditions.checkNotNullFromProvides(instance.getStickers());
    }
}
