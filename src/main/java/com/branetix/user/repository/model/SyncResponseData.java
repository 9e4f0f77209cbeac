/*
 * Holds the long read from the "t" key, which stays 0 when that key is absent.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncResponseData {
    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    @Expose
    @SerializedName("t")
    private long t;
}
