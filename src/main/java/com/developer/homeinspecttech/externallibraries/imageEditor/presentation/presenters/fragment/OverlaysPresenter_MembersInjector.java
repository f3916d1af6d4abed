/*
 * Fills the injected field of an OverlaysPresenter. injectMembers wraps the stored provider in a
 * Lazy and assigns it to mOverlays, so building the overlay list is put off until the presenter's
 * first get() rather than happening during injection.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Overlay;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class OverlaysPresenter_MembersInjector implements MembersInjector<OverlaysPresenter> {
  private final Provider<List<Overlay>> mOverlaysProvider;

  public OverlaysPresenter_MembersInjector(Provider<List<Overlay>> mOverlaysProvider) {
    this.mOverlaysProvider = mOverlaysProvider;
  }

  public static MembersInjector<OverlaysPresenter> create(
      Provider<List<Overlay>> mOverlaysProvider) {
    return new OverlaysPresenter_MembersInjector(mOverlaysProvider);
  }

  @Override
  public void injectMembers(OverlaysPresenter instance) {
    // DoubleCheck.lazy caches the result: the first get() calls the provider, and every later
    // get() on that Lazy returns the same list.
    injectMOverlays(instance, DoubleCheck.lazy(mOverlaysProvider));
  }

  /**
   * Static setter that writes the package-private field directly, so it can be called without an
   * injector instance.
   */
  public static void injectMOverlays(OverlaysPresenter instance, Lazy<List<Overlay>> mOverlays) {
    instance.mOverlays = mOverlays;
  }
}
