/*
 * Gson model for an anomaly's core details. It has the same id, type, dir, l, intensity and status
 * mappings as AnomalyData, but without street and speeds and without any normalising getter.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnomalyDetail {
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("dir")
    private String dir;
    @Expose
    @SerializedName("l")
    private Coordinates l;
    /**
     * The field is filled from the key intencity, because the annotation string rather than the
     * field name picks the key. As a boxed Integer it is null when that key is missing.
     */
    @Expose
    @SerializedName("intencity")
    private Integer intensity;
    @Expose
    @SerializedName("status")
    private String status;

    public String getDir() {
        return dir;
    }

    public String getId() {
        return id;
    }

    public Integer getIntensity() {
        return intensity;
    }

    public Coordinates getL() {
        return l;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntensity(Integer intensity) {
        this.intensity = intensity;
    }

    public void setL(Coordinates l) {
        this.l = l;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
