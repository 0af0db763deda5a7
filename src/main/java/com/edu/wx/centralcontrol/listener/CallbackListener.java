/*
 * Single-method callback through which the net request classes deliver results.
 */
package com.edu.wx.centralcontrol.listener;

public interface CallbackListener {
    void callback(Object object);
}
