/*
 * Holds a picker request as an immutable, Serializable value so it can travel in an Intent extra.
 * The Builder collects the settings, and the private constructor resolves them. The
 * multiple-choice flag is taken from the photo setting or the video setting, whichever matches the
 * chosen media type, and the selection limit collapses to 1 when multiple choice is off. Each of
 * the four select and capture methods sets both isVideo and isCapture, so the last one called
 * wins.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker;

import java.io.Serializable;

/**
 * What MediaPickerActivity is asked for: photos or videos, taken with a camera or chosen from the
 * device, how many, and the limits on them. Built with MediaOptions.Builder, e.g.
 * new MediaOptions.Builder().selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(10).build().
 */
public class MediaOptions implements Serializable {

    /**
     * isCapture chooses between the camera and the device list; isVideo chooses between video and
     * photo.
     */
    private final boolean isVideo;
    private final boolean isCapture;
    private final boolean canSelectMultiple;
    private final int selectionLimit;
    private final int imageCaptureLimit;
    private final int maxVideoDuration;
    private final String headerTitle;
    private final boolean disable360ImageSelection;

    private MediaOptions(Builder builder) {
        isVideo = builder.isVideo;
        isCapture = builder.isCapture;
        // For example, selectVideo().canSelectMultiPhoto(true) gives false here, since only the
        // video flag counts for videos.
        canSelectMultiple = isVideo ? builder.canSelectMultiVideo : builder.canSelectMultiPhoto;
        // For example, with multiple choice off, setSelectionLimit(10) is ignored and the limit is
        // 1.
        selectionLimit = canSelectMultiple ? builder.selectionLimit : 1;
        imageCaptureLimit = builder.imageCaptureLimit;
        maxVideoDuration = builder.maxVideoDuration;
        headerTitle = builder.headerTitle;
        disable360ImageSelection = builder.disable360ImageSelection;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isCapture() {
        return isCapture;
    }

    public boolean canSelectMultiple() {
        return canSelectMultiple;
    }

    /**
     * How many media may be chosen; 1 unless multiple selection is on.
     */
    public int getSelectionLimit() {
        return selectionLimit;
    }

    public int getImageCaptureLimit() {
        return imageCaptureLimit;
    }

    /**
     * The longest video in milliseconds; 0 for no limit.
     */
    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    /**
     * The picker's title; null for the default one.
     */
    public String getHeaderTitle() {
        return headerTitle;
    }

    public boolean isDisable360ImageSelection() {
        return disable360ImageSelection;
    }

    public static class Builder {

        private boolean isVideo;
        private boolean isCapture;
        private boolean canSelectMultiPhoto;
        private boolean canSelectMultiVideo;
        /**
         * Without a call to setSelectionLimit, multiple choice has no practical limit.
         */
        private int selectionLimit = Integer.MAX_VALUE;
        /**
         * One photo per capture unless raised; setSingleImageCapture restores this default.
         */
        private int imageCaptureLimit = 1;
        private int maxVideoDuration;
        private String headerTitle;
        private boolean disable360ImageSelection;

        /**
         * An untouched Builder also gives this mode, since both flags start false.
         */
        public Builder selectPhoto() {
            isVideo = false;
            isCapture = false;
            return this;
        }

        public Builder capturePhoto() {
            isVideo = false;
            isCapture = true;
            return this;
        }

        public Builder selectVideo() {
            isVideo = true;
            isCapture = false;
            return this;
        }

        public Builder captureVideo() {
            isVideo = true;
            isCapture = true;
            return this;
        }

        public Builder canSelectMultiPhoto(boolean canSelectMultiPhoto) {
            this.canSelectMultiPhoto = canSelectMultiPhoto;
            return this;
        }

        public Builder canSelectMultiVideo(boolean canSelectMultiVideo) {
            this.canSelectMultiVideo = canSelectMultiVideo;
            return this;
        }

        public Builder setSelectionLimit(int selectionLimit) {
            this.selectionLimit = selectionLimit;
            return this;
        }

        public Builder setImageCaptureLimit(int imageCaptureLimit) {
            this.imageCaptureLimit = imageCaptureLimit;
            return this;
        }

        public Builder setSingleImageCapture() {
            this.imageCaptureLimit = 1;
            return this;
        }

        /**
         * In milliseconds, e.g. 120000 for two minutes.
         */
        public Builder setMaxVideoDuration(int maxVideoDuration) {
            this.maxVideoDuration = maxVideoDuration;
            return this;
        }

        public Builder setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
            return this;
        }

        /**
         * 360° images (twice as wide as high) are left out of the choice.
         */
        public Builder setDisable360ImageSelection() {
            // No Builder method switches this back off once it is set.
            this.disable360ImageSelection = true;
            return this;
        }

        public MediaOptions build() {
            // build reads the Builder's current values each time, so one Builder can produce
            // several options.
            return new MediaOptions(this);
        }
    }
}
