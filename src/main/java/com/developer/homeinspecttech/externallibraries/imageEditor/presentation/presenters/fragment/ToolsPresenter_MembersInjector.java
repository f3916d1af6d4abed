/*
 * Dagger members injector for ToolsPresenter. It holds the tool-list provider and writes a
 * DoubleCheck lazy around it into the presenter's mTools field, so the list is built on the first
 * get and then cached.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class ToolsPresenter_MembersInjector implements MembersInjector<ToolsPresenter> {
  private final Provider<List<Tool>> mToolsProvider;

  public ToolsPresenter_MembersInjector(Provider<List<Tool>> mToolsProvider) {
    this.mToolsProvider = mToolsProvider;
  }

  public static MembersInjector<ToolsPresenter> create(Provider<List<Tool>> mToolsProvider) {
    return new ToolsPresenter_MembersInjector(mToolsProvider);
  }

  @Override
  public void injectMembers(ToolsPresenter instance) {
    injectMTools(instance, DoubleCheck.lazy(mToolsProvider));
  }

  /**
   * The field is assigned directly, which works because mTools is package-visible within this same
   * package.
   */
  public static void injectMTools(ToolsPresenter instance, Lazy<List<Tool>> mTools) {
    instance.mTools = mTools;
  }
}
