package com.edu.wx.centralcontrol.entity;

/**
 * One power timer of the screen: the time it switches on, the time it switches off and the days it
 * repeats on. TimerSwitchList joins the toString of each into its list text.
 */
public class TimerSwitch {
    private String openTime;
    private String closeTime;
    private String week;

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public String toString() {
        return openTime + "," + closeTime + "," + week;
    }
}
