/*
 * Supplies a single EditorFrame, not a list, from the held EditorModule; get() and the static
 * provideEditorFrame share one path, and each request calls the module again.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorFrame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorModule_ProvideEditorFrameFactory implements Factory<EditorFrame> {
    private final EditorModule module;

    public EditorModule_ProvideEditorFrameFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public EditorFrame get() {
        return provideEditorFrame(module);
    }

    public static EditorModule_ProvideEditorFrameFactory create(EditorModule module) {
        return new EditorModule_ProvideEditorFrameFactory(module);
    }

    public static EditorFrame provideEditorFrame(EditorModule instance) {
        // The null check turns a null frame from the module into an immediate NullPointerException
        // at injection time.
        return Preconditions.checkNotNullFromProvides(instance.provideEditorFrame());
    }
}
