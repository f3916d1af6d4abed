/*
 * Fills the two Lazy fields of a DrawingPresenter from stored providers. injectMembers wraps each
 * provider in its own DoubleCheck Lazy and assigns sizes first, then colors. Neither provider is
 * called during injection, only on the presenter's later get() calls.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class DrawingPresenter_MembersInjector implements MembersInjector<DrawingPresenter> {
  /**
   * Source of brush-size lists, used only through the Lazy built in injectMembers.
   */
  private final Provider<List<BrushSize>> mSizesProvider;

  /**
   * Source of color lists, also consumed only through a Lazy.
   */
  private final Provider<List<EditorColor>> mColorsProvider;

  public DrawingPresenter_MembersInjector(
      Provider<List<BrushSize>> mSizesProvider, Provider<List<EditorColor>> mColorsProvider) {
    this.mSizesProvider = mSizesProvider;
    this.mColorsProvider = mColorsProvider;
  }

  public static MembersInjector<DrawingPresenter> create(
      Provider<List<BrushSize>> mSizesProvider, Provider<List<EditorColor>> mColorsProvider) {
    return new DrawingPresenter_MembersInjector(mSizesProvider, mColorsProvider);
  }

  @Override
  public void injectMembers(DrawingPresenter instance) {
    // Each Lazy caches on its own: the first get() calls its provider, and later calls on that
    // Lazy return the cached list.
    injectMSizes(instance, DoubleCheck.lazy(mSizesProvider));
    injectMColors(instance, DoubleCheck.lazy(mColorsProvider));
  }

  /**
   * Static setters write the package-private fields directly, so callers need no injector
   * instance.
   */
  public static void injectMSizes(DrawingPresenter instance, Lazy<List<BrushSize>> mSizes) {
    instance.mSizes = mSizes;
  }

  public static void injectMColors(DrawingPresenter instance, Lazy<List<EditorColor>> mColors) {
    instance.mColors = mColors;
  }
}
