/*
 * Pairs two separate lists parsed from poi_data and anomaly_data; either may be null or empty
 * without affecting the other.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearestPoiAndAnomalyData {

    /**
     * Set to null explicitly, which matches the default, so a missing key is seen as null, not as
     * an empty list.
     */
    @Expose
    @SerializedName("poi_data")
    private List<PoiData> poiData = null;

    @Expose
    @SerializedName("anomaly_data")
    private List<AnomalyData> anomalyData = null;

    public List<AnomalyData> getAnomalyData() {
        return anomalyData;
    }

    public void setAnomalyData(List<AnomalyData> anomalyData) {
        this.anomalyData = anomalyData;
    }

    public List<PoiData> getPoiData() {
        return poiData;
    }

    public void setPoiData(List<PoiData> poiData) {
        this.poiData = poiData;
    }

}
