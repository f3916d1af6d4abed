/*
 * Dagger members injector for StickersSetPresenter. It keeps the provider of the sticker-set list
 * and, on injectMembers, stores a caching lazy wrapper of it in the presenter's field. The
 * presenter reads that field right after inject returns.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.StickersSet;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class StickersSetPresenter_MembersInjector
    implements MembersInjector<StickersSetPresenter> {
  private final Provider<List<StickersSet>> mStickersSetsProvider;

  public StickersSetPresenter_MembersInjector(
      Provider<List<StickersSet>> mStickersSetsProvider) {
    this.mStickersSetsProvider = mStickersSetsProvider;
  }

  public static MembersInjector<StickersSetPresenter> create(
      Provider<List<StickersSet>> mStickersSetsProvider) {
    return new StickersSetPresenter_MembersInjector(mStickersSetsProvider);
  }

  @Override
  public void injectMembers(StickersSetPresenter instance) {
    // Each injection gets its own DoubleCheck wrapper, so the provider is called at most once per
    // presenter, on its first get.
    injectMStickersSets(instance, DoubleCheck.lazy(mStickersSetsProvider));
  }

  public static void injectMStickersSets(
      StickersSetPresenter instance,
      Lazy<List<StickersSet>> mStickersSets) {
    instance.mStickersSets = mStickersSets;
  }
}
