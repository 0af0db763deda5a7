package com.obnetec.system.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of DataInfo.resultItems, which DataInfo reads back from a parcel. No caller reads an
 * entry's contents, so it carries none.
 */
public class ResultItem implements Parcelable {

    public ResultItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Parcelable.Creator<ResultItem> CREATOR
        = new Parcelable.Creator<ResultItem>() {
        public ResultItem createFromParcel(Parcel in) {
            return new ResultItem();
        }

        public ResultItem[] newArray(int size) {
            return new ResultItem[size];
        }
    };
}
