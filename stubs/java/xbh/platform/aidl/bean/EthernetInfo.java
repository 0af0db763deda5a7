// Stand-in for the screen vendor's service: the EthernetInfo bean (the addresses EthernetHelper
// reads).
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EthernetInfo implements Parcelable {
    private String ipAddress;
    private String netMask;
    private String gateway;
    private String dns1;
    private String dns2;

    public EthernetInfo(String ipAddress, String netMask, String gateway, String dns1, String dns2) {
        this.ipAddress = ipAddress;
        this.netMask = netMask;
        this.gateway = gateway;
        this.dns1 = dns1;
        this.dns2 = dns2;
    }

    protected EthernetInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getNetMask() {
        return netMask;
    }

    public String getGateway() {
        return gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ipAddress);
        dest.writeString(netMask);
        dest.writeString(gateway);
        dest.writeString(dns1);
        dest.writeString(dns2);
    }

    public static final Creator<EthernetInfo> CREATOR = new Creator<EthernetInfo>() {
        @Override
        public EthernetInfo createFromParcel(Parcel in) {
            return new EthernetInfo(in);
        }

        @Override
        public EthernetInfo[] newArray(int size) {
            return new EthernetInfo[size];
        }
    };
}
