/*
 * Marks the app-level Glide module so Glide's annotation processor picks it up at build time.
 */
package com.developer.homeinspecttech.externallibraries;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {}
