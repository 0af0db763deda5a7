package com.edu.wx.centralcontrol;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.edu.classroom.centralcontrol.xbhV100";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "xbhV100";
    public static final int VERSION_CODE = 34;
    public static final String VERSION_NAME = "3.0.4";
    public static final String buildTime = "2026/01/29   14:18:25";
}
