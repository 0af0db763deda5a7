/*
 * Callback pair through which WeatherUtils.getNetIp reports the fetched IP text or a failure.
 */
package com.edu.classroom.edulibrary.weather;

public interface GetIpListener {
    void onSucceed(String ipText);
    void onFailed();
}
