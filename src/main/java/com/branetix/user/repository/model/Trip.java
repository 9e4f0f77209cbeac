/*
 * Holds a trip token, a trip id and a creation time read from JSON.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trip {
    public long getCreatedAT() {
        return createdAT;
    }

    public String getTripId() {
        return tripId;
    }

    public String getTripToken() {
        return tripToken;
    }

    public void setCreatedAT(long createdAT) {
        this.createdAT = createdAT;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripToken(String tripToken) {
        this.tripToken = tripToken;
    }

    @Expose
    @SerializedName("trip_token")
    private String tripToken;

    @Expose
    @SerializedName("trip_id")
    private String tripId;

    /**
     * The key is "CreatedAt" with a capital C, and Gson matches it exactly; because the field is a
     * primitive long, it stays 0 when that key is missing.
     */
    @Expose
    @SerializedName("CreatedAt")
    private long createdAT;
}
