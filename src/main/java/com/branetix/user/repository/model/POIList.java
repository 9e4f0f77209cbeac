/*
 * Groups two lists of POI entries read from the poi and incident keys of the data object.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class POIList {
    @Expose
    @SerializedName("poi")
    private List<POI> poi = null;
    /**
     * Same element type as poi, so both lists are handled through the same POI accessors.
     */
    @Expose
    @SerializedName("incident")
    private List<POI> incident = null;

    public List<POI> getPoi() {
        return poi;
    }

    public void setPoi(List<POI> poi) {
        this.poi = poi;
    }

    public List<POI> getIncident() {
        return incident;
    }

    public void setIncident(List<POI> incident) {
        this.incident = incident;
    }
}
