/*
 * Single callback, onStartOthers, that takes no arguments and returns nothing.
 */
package com.edu.classroom.edulibrary.listener;

public interface OnStartOtherAppListener {

    void onStartOthers();

}
