/*
 * Callbacks for a saved image's Uri, transparency-button taps with a Paint, and change counts.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.core;

import android.graphics.Paint;
import android.net.Uri;

public interface EditorListener {

    void onAppliedImageSaved(Uri uri);

    void onTransparencyHandleButtonClicked(Paint paint);

    void hasChanges(int count);
}
