/*
 * Single-method callback that hands one String value to onInstallListener.
 */
package com.edu.classroom.edulibrary.listener;

public interface OnInstallListener {
    void onInstallListener(String integer);
}
