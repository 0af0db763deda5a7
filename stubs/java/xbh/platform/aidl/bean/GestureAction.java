// Stand-in for the screen vendor's service: the GestureAction bean. The project's code only passes it
// through, so it carries no fields.
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GestureAction implements Parcelable {

    public GestureAction() {
    }

    protected GestureAction(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<GestureAction> CREATOR = new Creator<GestureAction>() {
        @Override
        public GestureAction createFromParcel(Parcel in) {
            return new GestureAction(in);
        }

        @Override
        public GestureAction[] newArray(int size) {
            return new GestureAction[size];
        }
    };
}
