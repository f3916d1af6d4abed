package com.developer.homeinspecttech.externallibraries.imageEditor.core.enums;

/**
 * What a touch on the image does. NONE only moves and edits items already placed; DRAWING draws
 * free lines; STICKER places an arrow sticker where the image is tapped; TEXT places nothing on a
 * tap, the text comes from the tools bar.
 */
public enum EditorTool {
    NONE,
    DRAWING,
    STICKER,
    TEXT
}
