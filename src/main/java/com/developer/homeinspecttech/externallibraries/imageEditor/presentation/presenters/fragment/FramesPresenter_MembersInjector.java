/*
 * Fills the injected field of a FramesPresenter. injectMembers wraps the stored provider in a Lazy
 * and writes it into mFrames, so the frame list is not built during injection, only when the
 * presenter calls get().
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Frame;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class FramesPresenter_MembersInjector implements MembersInjector<FramesPresenter> {
  private final Provider<List<Frame>> mFramesProvider;

  public FramesPresenter_MembersInjector(Provider<List<Frame>> mFramesProvider) {
    this.mFramesProvider = mFramesProvider;
  }

  public static MembersInjector<FramesPresenter> create(Provider<List<Frame>> mFramesProvider) {
    return new FramesPresenter_MembersInjector(mFramesProvider);
  }

  @Override
  public void injectMembers(FramesPresenter instance) {
    // DoubleCheck.lazy caches the result: the first get() calls the provider, and later get()
    // calls on that Lazy return the same list.
    injectMFrames(instance, DoubleCheck.lazy(mFramesProvider));
  }

  /**
   * Static setter that writes the package-private field directly, without needing an injector
   * instance.
   */
  public static void injectMFrames(FramesPresenter instance, Lazy<List<Frame>> mFrames) {
    instance.mFrames = mFrames;
  }
}
