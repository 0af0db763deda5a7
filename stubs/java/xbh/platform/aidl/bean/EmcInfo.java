// Stand-in for the screen vendor's service: the EmcInfo bean. The project's code only passes it
// through, so it carries no fields.
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EmcInfo implements Parcelable {

    public EmcInfo() {
    }

    protected EmcInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<EmcInfo> CREATOR = new Creator<EmcInfo>() {
        @Override
        public EmcInfo createFromParcel(Parcel in) {
            return new EmcInfo(in);
        }

        @Override
        public EmcInfo[] newArray(int size) {
            return new EmcInfo[size];
        }
    };
}
