/*
 * Writes an EditorColor list into a ColorsPresenter's mColors field. Unlike the Lazy-based
 * injectors here, injectMembers calls its provider at once, so every injection asks the provider
 * for a list immediately.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.EditorColor;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ColorsPresenter_MembersInjector
    implements MembersInjector<ColorsPresenter> {
  private final Provider<List<EditorColor>> mColorsProvider;

  public ColorsPresenter_MembersInjector(Provider<List<EditorColor>> mColorsProvider) {
    this.mColorsProvider = mColorsProvider;
  }

  public static MembersInjector<ColorsPresenter> create(
      Provider<List<EditorColor>> mColorsProvider) {
    return new ColorsPresenter_MembersInjector(mColorsProvider);
  }

  @Override
  public void injectMembers(ColorsPresenter instance) {
    // The list comes from the provider's binding, which decides whether each call returns a new
    // list or a shared one.
    injectMColors(instance, mColorsProvider.get());
  }

  /**
   * Static setter that assigns the package-private field directly.
   */
  public static void injectMColors(ColorsPresenter instance, List<EditorColor> mColors) {
    instance.mColors = mColors;
  }
}
