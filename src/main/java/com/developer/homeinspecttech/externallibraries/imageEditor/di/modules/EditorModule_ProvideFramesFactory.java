/*
 * Lets the dependency graph fetch the frame list from an EditorModule; get() and the static
 * provideFrames run the same call to module.provideFrames() each time.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Frame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EditorModule_ProvideFramesFactory implements Factory<List<Frame>> {
    private final EditorModule module;

    public EditorModule_ProvideFramesFactory(EditorModule module) {
        this.module = module;
    }

    @Override
    public List<Frame> get() {
        return provideFrames(module);
    }

    public static EditorModule_ProvideFramesFactory create(EditorModule module) {
        return new EditorModule_ProvideFramesFactory(module);
    }

    public static List<Frame> provideFrames(EditorModule instance) {
        // Throws NullPointerException if the module's provider returns null, so the frame list is
        // never injected as null.
        return Preconditions.checkNotNullFromProvides(instance.provideFrames());
    }
}
