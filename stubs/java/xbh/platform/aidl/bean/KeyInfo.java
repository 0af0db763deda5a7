// Stand-in for the screen vendor's service: the KeyInfo bean. The project's code only passes it
// through, so it carries no fields.
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyInfo implements Parcelable {

    public KeyInfo() {
    }

    protected KeyInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<KeyInfo> CREATOR = new Creator<KeyInfo>() {
        @Override
        public KeyInfo createFromParcel(Parcel in) {
            return new KeyInfo(in);
        }

        @Override
        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }
    };
}
