/*
 * Wraps a list of TimerSwitch entries and renders it as one bracketed, semicolon-separated string.
 */
package com.edu.wx.centralcontrol.entity;

import java.util.List;

public class TimerSwitchList {
    private List<TimerSwitch> timerSwitch;

    public List<TimerSwitch> getTimerSwitch() {
        return timerSwitch;
    }

    public void setTimerSwitch(List<TimerSwitch> timerSwitch) {
        this.timerSwitch = timerSwitch;
    }

    @Override
    public String toString() {
        // Builds "[a;b;c]" from each element's toString(). The first element is preceded by "[",
        // the last is followed by "]" and each one in between by ";". One element gives "[a]", an
        // empty list gives "", and a null list throws NullPointerException.
        String message = "";
        for (int i = 0; i < timerSwitch.size(); i++) {
            if (i == timerSwitch.size() - 1) {
                message += (i == 0 ? "[" : "") + timerSwitch.get(i) + "]";
            } else {
                if (i == 0) {
                    message += "[" + timerSwitch.get(i) + ";";
                } else {
                    message += timerSwitch.get(i) + ";";
                }
            }
        }
        return message;
    }
}
