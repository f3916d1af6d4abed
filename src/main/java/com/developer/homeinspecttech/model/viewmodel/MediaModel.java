/*
 * Describes one media entry by its URL, thumbnail URL, label, location, type and two ids, with
 * several state flags and an optional section media record, in a Serializable holder. Each method
 * reads or writes one field with no checks. Flags start false and numbers start at zero until a
 * setter runs, and keeping the flags and ids consistent with each other is up to the caller.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Section_Media;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private String media_url, media_thumbnail_url;
    /**
     * Four independent booleans; setting one never changes another.
     */
    private boolean isUploaded, isDownloaded, isEdited, isCountUpdateRequired;
    private String label;
    private String location;
    private int mediaType;
    /**
     * Held as an int rather than a boolean. It is read back through isModified(), which therefore
     * returns an int that callers must compare with a number instead of using it directly as a
     * condition.
     */
    private int isModified;
    /**
     * Two separate long ids, both zero by default; nothing here ties one to the other.
     */
    private long media_id, media_app_id;

    private Section_Media sectionMedia;

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getMedia_thumbnail_url() {
        return media_thumbnail_url;
    }

    public void setMedia_thumbnail_url(String media_thumbnail_url) {
        this.media_thumbnail_url = media_thumbnail_url;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    /**
     * The setters for the uploaded, downloaded and edited flags carry an "Is" in their names,
     * while setCountUpdateRequired does not, so each name must be used exactly as written.
     */
    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public Section_Media getSectionMedia() {
        return sectionMedia;
    }

    public void setSectionMedia(Section_Media sectionMedia) {
        this.sectionMedia = sectionMedia;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public int isModified() {
        return isModified;
    }

    public void setIsModified(int isModified) {
        this.isModified = isModified;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setIsEdited(boolean edited) {
        isEdited = edited;
    }

    public long getMedia_id() {
        return media_id;
    }

    public void setMedia_id(long media_id) {
        this.media_id = media_id;
    }

    public long getMedia_app_id() {
        return media_app_id;
    }

    public void setMedia_app_id(long media_app_id) {
        this.media_app_id = media_app_id;
    }

    public boolean isCountUpdateRequired() {
        return isCountUpdateRequired;
    }

    public void setCountUpdateRequired(boolean countUpdateRequired) {
        isCountUpdateRequired = countUpdateRequired;
    }
}
