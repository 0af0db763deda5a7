// Stand-in for the screen vendor's SDK: converts between the JSON network configuration text that
// WifiHelper is given and the WifiConfig bean of the vendor service stand-in.
package com.talrarex.unf4.utils;

import com.google.gson.JsonParser;

import xbh.platform.aidl.bean.WifiConfig;

public class WifiConfigUtil {

    /**
     * Malformed JSON throws JsonSyntaxException to the caller.
     */
    public static WifiConfig parseWifiConfig(String config) {
        if (config == null) {
            return null;
        }
        return new WifiConfig(JsonParser.parseString(config).toString());
    }

    public static String toJsonWifiConfig(WifiConfig wifiConfig) {
        return wifiConfig == null ? null : wifiConfig.getJson();
    }
}
