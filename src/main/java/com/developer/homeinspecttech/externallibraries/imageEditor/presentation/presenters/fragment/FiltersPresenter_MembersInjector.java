/*
 * Fills the injected field of a FiltersPresenter. injectMembers wraps the stored provider in a
 * Lazy and writes it into mFilters, so the filter list is not built during injection, only at the
 * presenter's first get().
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Filter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class FiltersPresenter_MembersInjector implements MembersInjector<FiltersPresenter> {
  private final Provider<List<Filter>> mFiltersProvider;

  public FiltersPresenter_MembersInjector(Provider<List<Filter>> mFiltersProvider) {
    this.mFiltersProvider = mFiltersProvider;
  }

  public static MembersInjector<FiltersPresenter> create(Provider<List<Filter>> mFiltersProvider) {
    return new FiltersPresenter_MembersInjector(mFiltersProvider);
  }

  @Override
  public void injectMembers(FiltersPresenter instance) {
    // DoubleCheck.lazy caches the result: the first get() calls the provider, and later get()
    // calls on that Lazy return the same list.
    injectMFilters(instance, DoubleCheck.lazy(mFiltersProvider));
  }

  /**
   * Static setter that writes the package-private field directly, without needing an injector
   * instance.
   */
  public static void injectMFilters(FiltersPresenter instance, Lazy<List<Filter>> mFilters) {
    instance.mFilters = mFilters;
  }
}
