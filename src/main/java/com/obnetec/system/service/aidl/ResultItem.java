package com.obnetec.system.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of DataInfo.resultItems: a named value the service hands back with its answer.
 */
public class ResultItem implements Parcelable {
    public String key;
    public String value;

    public ResultItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ResultItem(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(value);
    }

    public static final Parcelable.Creator<ResultItem> CREATOR
        = new Parcelable.Creator<ResultItem>() {
        public ResultItem createFromParcel(Parcel in) {
            return new ResultItem(in);
        }

        public ResultItem[] newArray(int size) {
            return new ResultItem[size];
        }
    };
}
