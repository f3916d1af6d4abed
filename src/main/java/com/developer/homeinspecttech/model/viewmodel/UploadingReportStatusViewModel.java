package com.developer.homeinspecttech.model.viewmodel;

/**
 * One row of the uploading status dialog: what is waiting to be synced and how many rows.
 */
public class UploadingReportStatusViewModel {

    private final String title;
    private final long count;

    public UploadingReportStatusViewModel(String title, long count) {
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public long getCount() {
        return count;
    }
}
