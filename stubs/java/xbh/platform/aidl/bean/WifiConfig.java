// Stand-in for the screen vendor's service: the WifiConfig bean. WifiHelper hands it a JSON
// network configuration (through WifiConfigUtil) and reads it back as JSON, so it keeps that
// JSON text as it is.
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiConfig implements Parcelable {
    private final String json;

    public WifiConfig(String json) {
        this.json = json;
    }

    protected WifiConfig(Parcel in) {
        this(in.readString());
    }

    public String getJson() {
        return json;
    }

    @Override
    public String toString() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }

    public static final Creator<WifiConfig> CREATOR = new Creator<WifiConfig>() {
        @Override
        public WifiConfig createFromParcel(Parcel in) {
            return new WifiConfig(in);
        }

        @Override
        public WifiConfig[] newArray(int size) {
            return new WifiConfig[size];
        }
    };
}
