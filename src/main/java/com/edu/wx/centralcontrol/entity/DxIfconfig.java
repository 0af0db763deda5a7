/*
 * Holds three address strings, inetAddr, bcast and mask, and counts as blank only when all three
 * are null.
 */
package com.edu.wx.centralcontrol.entity;

public class DxIfconfig {

    public String inetAddr;
    public String bcast;
    public String mask;

    public boolean isBlank() {
        return inetAddr == null && bcast == null && mask == null;
    }

    public boolean isNotBlank() {
        return !isBlank();
    }

}
