package com.obnetec.system.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request/response record passed across the binder. The caller fills type, action, value and
 * valueList, and the results come back in result, message, resultList and resultItems. tag is
 * carried through unchanged by this class.
 */
public class DataInfo implements Parcelable {
    public String type;
    public String action;
    public String value;
    public String result;
    public String message;
    public String tag;
    public String[] valueList;
    public String[] resultList;
    public ResultItem[] resultItems;

    /**
     * Only type is set here. Every other field starts null, and null arrays are written to the
     * parcel as length 0.
     */
    public DataInfo(String type) {
        this.type = type;
        this.action = null;
        this.value = null;
        this.result = null;
        this.message = null;
        this.tag = null;
        this.valueList = null;
        this.resultList = null;
        this.resultItems = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(action);
        out.writeString(value);
        out.writeString(result);
        out.writeString(message);
        out.writeString(tag);
        // Both array lengths are written before either array. The reader uses these counts to
        // decide whether an array follows at all, so a null or empty array adds no data.
        out.writeInt(this.valueList == null ? 0 : this.valueList.length);
        out.writeInt(this.resultList == null ? 0 : this.resultList.length);
        // An empty array is skipped, not written. The reader therefore gets null back, never a
        // zero-length array.
        if (this.valueList != null && this.valueList.length > 0) {
            out.writeStringArray(this.valueList);
        }
        if (this.resultList != null && this.resultList.length > 0) {
            out.writeStringArray(this.resultList);
        }
        if (this.resultItems != null && this.resultItems.length > 0) {
            out.writeInt(this.resultItems.length);
            out.writeParcelableArray(this.resultItems, 0);
        } else {
            // the reader always expects the item count
            out.writeInt(0);
        }
    }

    public DataInfo(Parcel in) {
        this.type = in.readString();
        this.action = in.readString();
        this.value = in.readString();
        this.result = in.readString();
        this.message = in.readString();
        this.tag = in.readString();
        // Read order must match writeToParcel exactly: six strings, two lengths, then the optional
        // arrays, then the item count.
        int lenValueList = in.readInt();
        int lenResultList = in.readInt();
        if (lenValueList > 0) {
            this.valueList = in.createStringArray();
        }
        if (lenResultList> 0) {
            this.resultList = in.createStringArray();
        }
        int lenItems= in.readInt();
        if (lenItems>0){
            // The array is clamped to the shorter of the declared count and what was actually
            // read. Entries that are not ResultItem stay null, so callers must null-check each
            // element.
            Parcelable[] tmps = in.readParcelableArray(DataInfo.class.getClassLoader());
            int count = tmps == null ? 0 : Math.min(lenItems, tmps.length);
            this.resultItems = new ResultItem[count];
            for(int i = 0; i < count; i++) {
                if (tmps[i] instanceof ResultItem) {
                    this.resultItems[i] = ((ResultItem)tmps[i]);
                }
            }
        }
    }

    public static final Parcelable.Creator<DataInfo> CREATOR
        = new Parcelable.Creator<DataInfo>() {
        public DataInfo createFromParcel(Parcel in) {
            return new DataInfo(in);
        }

        public DataInfo[] newArray(int size) {
            return new DataInfo[size];
        }
    };
}
