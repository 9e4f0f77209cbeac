package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scanned Wi-Fi network, stored as JSON with a queued POI.
 */
public class WifiData {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("bssis")
    private String bssis;
    @Expose
    @SerializedName("frequency")
    private int frequency;
    @Expose
    @SerializedName("strength")
    private int strength;

    public void setName(String name) {
        this.name = name;
    }

    public void setBssis(String bssis) {
        this.bssis = bssis;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }
}
