/*
 * Pairs a title string with an Activity reference behind getters and setters. toString prints
 * both, showing the Activity through its own toString.
 */
package com.edu.centralcontrol.library.entity;

import android.app.Activity;

import java.io.Serializable;

public class ActivityEntity implements Serializable {

    private String tittle;

    /**
     * This holds the live Activity object, so the entity should not outlive the activity it points
     * to.
     */
    private Activity activity;

    public ActivityEntity(String tittle, Activity activity) {

        this.tittle = tittle;
        this.activity = activity;

    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return "ActivityEntity{" +
                "tittle='" + tittle + '\'' +
                ", activity=" + activity +
                '}';
    }
}
