package com.developer.homeinspecttech.externallibraries.mediapicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One picked or captured medium. type is an EnumConstant.MediaTypeEnum id (1 image, 2 video,
 * 4 360° image); uriOrigin is where it lives, a file or a MediaStore Uri; uriCropped stays null
 * until something crops it.
 */
public class MediaItem implements Parcelable {

    private final int type;
    private final Uri uriOrigin;
    private final boolean isCaptured;
    private Uri uriCropped;

    public MediaItem(int type, Uri uriOrigin, boolean isCaptured) {
        this.type = type;
        this.uriOrigin = uriOrigin;
        this.isCaptured = isCaptured;
    }

    protected MediaItem(Parcel in) {
        type = in.readInt();
        uriOrigin = in.readParcelable(Uri.class.getClassLoader());
        isCaptured = in.readByte() != 0;
        uriCropped = in.readParcelable(Uri.class.getClassLoader());
    }

    public int getType() {
        return type;
    }

    public Uri getUriOrigin() {
        return uriOrigin;
    }

    public Uri getUriCropped() {
        return uriCropped;
    }

    public void setUriCropped(Uri uriCropped) {
        this.uriCropped = uriCropped;
    }

    /**
     * True when taken with a camera, false when chosen from the device's media.
     */
    public boolean isCaptured() {
        return isCaptured;
    }

    /**
     * The file path of the original: the path of a file Uri, or the DATA column of a MediaStore
     * Uri; null when the store has none.
     */
    public String getPathOrigin(Context context) {
        if (uriOrigin.getScheme() == null || "file".equals(uriOrigin.getScheme())) {
            return uriOrigin.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uriOrigin, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(uriOrigin, flags);
        dest.writeByte((byte) (isCaptured ? 1 : 0));
        dest.writeParcelable(uriCropped, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
