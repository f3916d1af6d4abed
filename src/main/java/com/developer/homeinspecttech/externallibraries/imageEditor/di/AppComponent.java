/*
 * Dagger component that fills the editor's presenters and placed items from two modules: AppModule
 * gives the context, EditorModule the fixed lists and the selection frame. Each inject method sets
 * the @Inject fields of the object passed in, so that object must call it before reading them, as
 * EditorSticker and EditorText do first in their constructors. Only the context is @Singleton, one
 * per built component; EditorModule's providers are unscoped, so every injection gets new objects.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di;

import android.content.Context;

import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorSticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorText;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.AppModule;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.activity.PreviewActivityPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.AdjustPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.ColorsPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.DrawingPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FiltersPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FontsPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FramesPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.OverlaysPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.StickersPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.StickersSetPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.ToolsPresenter;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The image editor's injector, built by EditorActivity on each onCreate and read through
 * EditorActivity.getAppComponent().
 */
@Singleton
@Component(modules = {AppModule.class, EditorModule.class})
public interface AppComponent {

    // Returns the same context object on every call within one component, since provideContext is
    // @Singleton and returns the module's field.
    Context getContext();

    void inject(PreviewActivityPresenter previewActivityPresenter);

    void inject(ToolsPresenter toolsPresenter);

    void inject(AdjustPresenter adjustPresenter);

    void inject(FiltersPresenter filtersPresenter);

    void inject(OverlaysPresenter overlaysPresenter);

    void inject(FramesPresenter framesPresenter);

    void inject(StickersSetPresenter stickersSetPresenter);

    void inject(StickersPresenter stickersPresenter);

    void inject(ColorsPresenter colorsPresenter);

    void inject(DrawingPresenter drawingPresenter);

    void inject(FontsPresenter fontsPresenter);

    // Each sticker gets its own EditorFrame here, because provideEditorFrame is unscoped and
    // builds a new one per call; EditorText is filled the same way.
    void inject(EditorSticker editorSticker);

    void inject(EditorText editorText);
}
