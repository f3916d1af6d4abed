/*
 * Dagger members injector for StickersPresenter. It holds one provider per injected list. On
 * injectMembers it wraps each provider in a DoubleCheck lazy and writes it straight into the
 * presenter's package-visible fields. The static inject methods let a component set each field on
 * its own.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Sticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class StickersPresenter_MembersInjector implements MembersInjector<StickersPresenter> {
  private final Provider<List<StickersSet>> mStickersSetsProvider;
  private final Provider<List<Sticker>> mStickersProvider;

  public StickersPresenter_MembersInjector(
      Provider<List<StickersSet>> mStickersSetsProvider,
      Provider<List<Sticker>> mStickersProvider) {
    this.mStickersSetsProvider = mStickersSetsProvider;
    this.mStickersProvider = mStickersProvider;
  }

  public static MembersInjector<StickersPresenter> create(
      Provider<List<StickersSet>> mStickersSetsProvider,
      Provider<List<Sticker>> mStickersProvider) {
    return new StickersPresenter_MembersInjector(mStickersSetsProvider, mStickersProvider);
  }

  @Override
  public void injectMembers(StickersPresenter instance) {
    // DoubleCheck.lazy calls the provider at most once, on the first get, and caches the list for
    // later gets. The provider is not called here.
    injectMStickersSets(instance, DoubleCheck.lazy(mStickersSetsProvider));
    injectMStickers(instance, DoubleCheck.lazy(mStickersProvider));
  }

  public static void injectMStickersSets(
      StickersPresenter instance,
      Lazy<List<StickersSet>> mStickersSets) {
    instance.mStickersSets = mStickersSets;
  }

  public static void injectMStickers(
      StickersPresenter instance,
      Lazy<List<Sticker>> mStickers) {
    instance.mStickers = mStickers;
  }
}
