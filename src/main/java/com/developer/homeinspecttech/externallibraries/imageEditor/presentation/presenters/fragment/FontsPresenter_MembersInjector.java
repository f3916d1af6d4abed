/*
 * Writes a Font list into a FontsPresenter's mFonts field. injectMembers calls the provider
 * immediately rather than wrapping it in a Lazy, so each injection fetches a list right away.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Font;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FontsPresenter_MembersInjector implements MembersInjector<FontsPresenter> {
  private final Provider<List<Font>> mFontsProvider;

  public FontsPresenter_MembersInjector(Provider<List<Font>> mFontsProvider) {
    this.mFontsProvider = mFontsProvider;
  }

  public static MembersInjector<FontsPresenter> create(Provider<List<Font>> mFontsProvider) {
    return new FontsPresenter_MembersInjector(mFontsProvider);
  }

  @Override
  public void injectMembers(FontsPresenter instance) {
    // The provider's binding decides whether each call yields a new list or a shared one.
    injectMFonts(instance, mFontsProvider.get());
  }

  /**
   * Static setter that assigns the package-private field directly.
   */
  public static void injectMFonts(FontsPresenter instance, List<Font> mFonts) {
    instance.mFonts = mFonts;
  }
}
