/*
 * Wires the image editor's presenters and editor items, through Dagger, to the lists and objects
 * that AppModule and EditorModule supply. A Builder collects the two modules, and build() hands
 * them to the private constructor. The constructor keeps the EditorModule and creates one provider
 * per value in initialize(). Each inject(...) call then goes to a private helper that sets the
 * target's fields through the matching MembersInjector. The Context provider caches its value for
 * the component's lifetime. Most list fields receive a Lazy that fetches its list on first use,
 * while colors for ColorsPresenter, fonts and the editor frame are fetched during the inject call.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di;

import android.content.Context;

import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorSticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorSticker_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorText;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorText_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.AppModule;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.AppModule_ProvideContextFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_GetStickersFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideAdjustFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideColorsFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideEditorFrameFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideFiltersFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideFontsFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideFramesFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideOverlaysFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideSizesFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideStickersSetFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.di.modules.EditorModule_ProvideToolsFactory;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Adjust;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Filter;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Frame;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Overlay;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.activity.PreviewActivityPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.AdjustPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.AdjustPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.ColorsPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.ColorsPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.DrawingPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.DrawingPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FiltersPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FiltersPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FontsPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FontsPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FramesPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.FramesPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.OverlaysPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.OverlaysPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.StickersPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.StickersPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.StickersSetPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.StickersSetPresenter_MembersInjector;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.ToolsPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.ToolsPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {

    private final DaggerAppComponent appComponent = this;
    // Wrapped in DoubleCheck.provider by initialize(), so only the first get() reaches AppModule
    // and every later call returns that same Context.
    private Provider<Context> provideContextProvider;
    // These list providers are not wrapped in DoubleCheck.provider, so the component caches none
    // of their lists; caching happens only inside each Lazy handed to a presenter.
    private Provider<List<Tool>> provideToolsProvider;
    private Provider<List<Adjust>> provideAdjustProvider;
    private Provider<List<Filter>> provideFiltersProvider;
    private Provider<List<Overlay>> provideOverlaysProvider;
    private Provider<List<Frame>> provideFramesProvider;
    private Provider<List<StickersSet>> provideStickersSetProvider;
    private Provider<List<Sticker>> getStickersProvider;
    private Provider<List<BrushSize>> provideSizesProvider;
    private Provider<List<EditorColor>> provideColorsProvider;
    // Kept so the helpers that fetch values immediately (colors for ColorsPresenter, fonts, editor
    // frame) can pass the module to the factories' static methods; the provider fields cover only
    // the lazy cases.
    private final EditorModule editorModule;

    // Private, so an instance comes only from Builder.build(). initialize() runs here, before any
    // getContext() or inject() call could read a provider field; without it those fields would
    // still be null.
    private DaggerAppComponent(final AppModule appModule, final EditorModule editorModule) {
        this.editorModule = editorModule;
        initialize(appModule, editorModule);
    }

    // Entry point: call builder(), set at least appModule, then build().
    public static Builder builder() {
        return new Builder();
    }

    // Fills every provider field once per component. Each list provider is built from the same
    // editorModule instance, so all lists for this component come from one module object.
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final EditorModule editorModule) {
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
        this.provideToolsProvider = EditorModule_ProvideToolsFactory.create(editorModule);
        this.provideAdjustProvider = EditorModule_ProvideAdjustFactory.create(editorModule);
        this.provideFiltersProvider = EditorModule_ProvideFiltersFactory.create(editorModule);
        this.provideOverlaysProvider = EditorModule_ProvideOverlaysFactory.create(editorModule);
        this.provideFramesProvider = EditorModule_ProvideFramesFactory.create(editorModule);
        this.provideStickersSetProvider = EditorModule_ProvideStickersSetFactory.create(editorModule);
        this.getStickersProvider = EditorModule_GetStickersFactory.create(editorModule);
        this.provideSizesProvider = EditorModule_ProvideSizesFactory.create(editorModule);
        this.provideColorsProvider = EditorModule_ProvideColorsFactory.create(editorModule);
    }

    // First call creates and stores the Context; for example, two calls from different presenters
    // return the identical object.
    @Override
    public Context getContext() {
        return this.provideContextProvider.get();
    }

    @Override
    public void inject(PreviewActivityPresenter previewActivityPresenter) {
    }

    // Each inject overload delegates to a helper named after the target type. Callers must pass
    // the exact presenter type, since overload choice is made from the static type of the
    // argument.
    @Override
    public void inject(ToolsPresenter toolsPresenter) {
        injectToolsPresenter(toolsPresenter);
    }

    @Override
    public void inject(AdjustPresenter adjustPresenter) {
        injectAdjustPresenter(adjustPresenter);
    }

    @Override
    public void inject(FiltersPresenter filtersPresenter) {
        injectFiltersPresenter(filtersPresenter);
    }

    @Override
    public void inject(OverlaysPresenter overlaysPresenter) {
        injectOverlaysPresenter(overlaysPresenter);
    }

    @Override
    public void inject(FramesPresenter framesPresenter) {
        injectFramesPresenter(framesPresenter);
    }

    @Override
    public void inject(StickersSetPresenter stickersSetPresenter) {
        injectStickersSetPresenter(stickersSetPresenter);
    }

    @Override
    public void inject(StickersPresenter stickersPresenter) {
        injectStickersPresenter(stickersPresenter);
    }

    @Override
    public void inject(ColorsPresenter colorsPresenter) {
        injectColorsPresenter(colorsPresenter);
    }

    @Override
    public void inject(DrawingPresenter drawingPresenter) {
        injectDrawingPresenter(drawingPresenter);
    }

    @Override
    public void inject(FontsPresenter fontsPresenter) {
        injectFontsPresenter(fontsPresenter);
    }

    @Override
    public void inject(EditorSticker editorSticker) {
        injectEditorSticker(editorSticker);
    }

    @Override
    public void inject(EditorText editorText) {
        injectEditorText(editorText);
    }

    // The returned instance is ignored by inject(...). Each call wraps the provider in a new
    // DoubleCheck.lazy, so a presenter that reads its tools twice asks the provider once. A second
    // ToolsPresenter injected later gets its own Lazy and triggers its own fetch.
    private ToolsPresenter injectToolsPresenter(ToolsPresenter instance) {
        ToolsPresenter_MembersInjector.injectMTools(instance, DoubleCheck.lazy(this.provideToolsProvider));
        return instance;
    }

    private AdjustPresenter injectAdjustPresenter(AdjustPresenter instance) {
        AdjustPresenter_MembersInjector.injectMAdjusts(instance, DoubleCheck.lazy(this.provideAdjustProvider));
        return instance;
    }

    private FiltersPresenter injectFiltersPresenter(FiltersPresenter instance) {
        FiltersPresenter_MembersInjector.injectMFilters(instance, DoubleCheck.lazy(this.provideFiltersProvider));
        return instance;
    }

    private OverlaysPresenter injectOverlaysPresenter(OverlaysPresenter instance) {
        OverlaysPresenter_MembersInjector.injectMOverlays(instance, DoubleCheck.lazy(this.provideOverlaysProvider));
        return instance;
    }

    private FramesPresenter injectFramesPresenter(FramesPresenter instance) {
        FramesPresenter_MembersInjector.injectMFrames(instance, DoubleCheck.lazy(this.provideFramesProvider));
        return instance;
    }

    private StickersSetPresenter injectStickersSetPresenter(StickersSetPresenter instance) {
        StickersSetPresenter_MembersInjector.injectMStickersSets(instance, DoubleCheck.lazy(this.provideStickersSetProvider));
        return instance;
    }

    // Receives two independent Lazy values, stickers sets and stickers. The stickers-set Lazy here
    // is separate from the one given to StickersSetPresenter, so the two presenters do not share a
    // fetched list.
    private StickersPresenter injectStickersPresenter(StickersPresenter instance) {
        StickersPresenter_MembersInjector.injectMStickersSets(instance, DoubleCheck.lazy(this.provideStickersSetProvider));
        StickersPresenter_MembersInjector.injectMStickers(instance, DoubleCheck.lazy(this.getStickersProvider));
        return instance;
    }

    // Unlike DrawingPresenter, which gets its colors through a Lazy, this presenter gets the
    // colors list fetched during injection itself.
    private ColorsPresenter injectColorsPresenter(ColorsPresenter instance) {
        ColorsPresenter_MembersInjector.injectMColors(instance, EditorModule_ProvideColorsFactory.provideColors(this.editorModule));
        return instance;
    }

    // Both the sizes and the colors list arrive as Lazy values; neither provider is queried until
    // the presenter first calls get() on them.
    private DrawingPresenter injectDrawingPresenter(DrawingPresenter instance) {
        DrawingPresenter_MembersInjector.injectMSizes(instance, DoubleCheck.lazy(this.provideSizesProvider));
        DrawingPresenter_MembersInjector.injectMColors(instance, DoubleCheck.lazy(this.provideColorsProvider));
        return instance;
    }

    // Fonts are fetched during injection from the stored editorModule, not deferred through a
    // provider.
    private FontsPresenter injectFontsPresenter(FontsPresenter instance) {
        FontsPresenter_MembersInjector.injectMFonts(instance, EditorModule_ProvideFontsFactory.provideFonts(this.editorModule));
        return instance;
    }

    // Each injection asks the module for the editor frame again. Whether two stickers end up with
    // the same frame object depends on what the module's method returns.
    private EditorSticker injectEditorSticker(EditorSticker instance) {
        EditorSticker_MembersInjector.injectMEditorFrame(instance, EditorModule_ProvideEditorFrameFactory.provideEditorFrame(this.editorModule));
        return instance;
    }

    // Same path as for EditorSticker: the frame is fetched from the module at injection time for
    // every EditorText passed in.
    private EditorText injectEditorText(EditorText instance) {
        EditorText_MembersInjector.injectMEditorFrame(instance, EditorModule_ProvideEditorFrameFactory.provideEditorFrame(this.editorModule));
        return instance;
    }

    // Holds the modules until build(). Setters may be called in any order and a later call
    // replaces an earlier value.
    public static final class Builder {
        private AppModule appModule;
        private EditorModule editorModule;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException rather than deferring the failure to
         * build().
         */
        public Builder appModule(final AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Optional; if never called, build() supplies a fresh EditorModule. Passing null fails
         * here with a NullPointerException.
         */
        public Builder editorModule(final EditorModule editorModule) {
            this.editorModule = Preconditions.checkNotNull(editorModule);
            return this;
        }

        /**
         * Returns the interface type, so callers see only AppComponent methods. Each call creates
         * a new component with its own cached Context provider.
         */
        public AppComponent build() {
            // appModule has no default: build() throws an IllegalStateException naming AppModule
            // when it was never set.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            // Only EditorModule gets a default. Because the default is stored in the field,
            // calling build() twice reuses that same EditorModule for both components.
            if (this.editorModule == null) {
                this.editorModule = new EditorModule();
            }
            return new DaggerAppComponent(this.appModule, this.editorModule);
        }
    }
}
