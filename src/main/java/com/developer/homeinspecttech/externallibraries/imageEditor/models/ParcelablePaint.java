package com.developer.homeinspecttech.externallibraries.imageEditor.models;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a Paint in a Bundle. Within the process the Bundle keeps this object, so getPaint()
 * returns the very Paint that was wrapped and changes to it show on what it draws. Only after a
 * real parcel round trip is it a new Paint with the same color, alpha, width, style and text size.
 */
public class ParcelablePaint implements Parcelable {

    private final Paint mPaint;

    public ParcelablePaint(Paint paint) {
        mPaint = paint;
    }

    protected ParcelablePaint(Parcel in) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(in.readInt());
        mPaint.setAlpha(in.readInt());
        mPaint.setStrokeWidth(in.readFloat());
        mPaint.setStyle(Paint.Style.values()[in.readInt()]);
        mPaint.setTextSize(in.readFloat());
    }

    public Paint getPaint() {
        return mPaint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPaint.getColor());
        dest.writeInt(mPaint.getAlpha());
        dest.writeFloat(mPaint.getStrokeWidth());
        dest.writeInt(mPaint.getStyle().ordinal());
        dest.writeFloat(mPaint.getTextSize());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelablePaint> CREATOR = new Creator<ParcelablePaint>() {
        @Override
        public ParcelablePaint createFromParcel(Parcel in) {
            return new ParcelablePaint(in);
        }

        @Override
        public ParcelablePaint[] newArray(int size) {
            return new ParcelablePaint[size];
        }
    };
}
