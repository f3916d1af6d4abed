package com.developer.homeinspecttech.externallibraries;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Inherits every AppGlideModule default and adds no registry or option changes.
 */
public class MyAppGlideModule extends AppGlideModule {}
