/*
 * Serializable holder for one control status string, set once and publicly writable.
 */
package com.edu.centralcontrol.library.entity;

import java.io.Serializable;

public class LockEntity implements Serializable {

    //控制状态
    public String status;

    public LockEntity(String status) {
        this.status = status;

    }
}
