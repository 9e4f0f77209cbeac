/*
 * Gson model for one time/value pair. With no @SerializedName, the JSON keys are t and v, even
 * though the accessors are named getTime and getValue.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;

public class AverageDetails {
    @Expose
    private int t;
    @Expose
    private double v;

    public int getTime() {
        return t;
    }

    public double getValue() {
        return v;
    }

    public void setTime(int t) {
        this.t = t;
    }

    public void setValue(double v) {
        this.v = v;
    }
}
