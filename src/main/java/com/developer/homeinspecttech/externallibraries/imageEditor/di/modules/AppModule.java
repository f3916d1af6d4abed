/*
 * Dagger module that hands out the context passed to its constructor; the @Singleton scope makes
 * one component return that same object each time.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.di.modules;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the context the editor was opened with.
 */
@Module
public class AppModule {

    private final Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }
}
