/*
 * Fills the injected field of an AdjustPresenter. injectMembers wraps the stored provider in a
 * Lazy and writes it into mAdjusts, so no list is built during injection, only when the presenter
 * later calls get().
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Adjust;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class AdjustPresenter_MembersInjector implements MembersInjector<AdjustPresenter> {
  private final Provider<List<Adjust>> mAdjustsProvider;

  public AdjustPresenter_MembersInjector(Provider<List<Adjust>> mAdjustsProvider) {
    this.mAdjustsProvider = mAdjustsProvider;
  }

  public static MembersInjector<AdjustPresenter> create(Provider<List<Adjust>> mAdjustsProvider) {
    return new AdjustPresenter_MembersInjector(mAdjustsProvider);
  }

  @Override
  public void injectMembers(AdjustPresenter instance) {
    // DoubleCheck.lazy caches the result: the first get() calls the provider, and later get()
    // calls on that Lazy return the same list.
    injectMAdjusts(instance, DoubleCheck.lazy(mAdjustsProvider));
  }

  /**
   * Static setter that writes the package-private field directly, without needing an injector
   * instance.
   */
  public static void injectMAdjusts(AdjustPresenter instance, Lazy<List<Adjust>> mAdjusts) {
    instance.mAdjusts = mAdjusts;
  }
}
