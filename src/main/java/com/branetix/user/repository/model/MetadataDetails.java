/*
 * Holds a block of settings and histories that Gson reads from JSON: location URLs, counts, radii,
 * URL strings, a location flag and two integer histories. Each accessor only stores or returns its
 * field, so any check on these values belongs to the code that reads them. Keys use snake_case
 * except poiimagecount, and each must match the server's spelling exactly for its field to be
 * filled.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetadataDetails {
    /**
     * List fields start as null and stay null when their key is absent, so iterate only after a
     * null check; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("location_url")
    private List<LocationUrl> locationUrl = null;
    /**
     * The only primitive number here, so a missing count reads as 0 while the other numbers read
     * as null.
     */
    @Expose
    @SerializedName("poiimagecount")
    private int poiImageCount;
    @Expose
    @SerializedName("batch_size")
    private Integer batchSize;
    /**
     * Radius values must be whole numbers in the JSON; a fractional value such as 1.5 cannot be
     * read into an Integer and makes parsing of the reply fail.
     */
    @Expose
    @SerializedName("anomaly_radius")
    private Integer anomalyRadius;

    @Expose
    @SerializedName("anomaly_fix_url")
    private String anomalyFixUrl;
    @Expose
    @SerializedName("speedbump_url")
    private String speedbumpUrl;
    @Expose
    @SerializedName("poi_radius")
    private Integer poiRadius;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing, so compare
     * with Boolean.TRUE.equals rather than unboxing.
     */
    @Expose
    @SerializedName("location")
    private Boolean location;
    @Expose
    @SerializedName("speed_history")
    private List<Integer> speedHistory = null;
    @Expose
    @SerializedName("standard_deviation_history")
    private List<Integer> standardDeviationHistory = null;
    @Expose
    @SerializedName("speed_future")
    private Integer speedFuture;

    public List<LocationUrl> getLocationUrl() {
        return locationUrl;
    }

    public void setLocationUrl(List<LocationUrl> locationUrl) {
        this.locationUrl = locationUrl;
    }

    public int getPoiImageCount() {
        return poiImageCount;
    }

    public void setPoiImageCount(int poiImageCount) {
        this.poiImageCount = poiImageCount;
    }

    public Integer getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }

    public Integer getAnomalyRadius() {
        return anomalyRadius;
    }

    public void setAnomalyRadius(Integer anomalyRadius) {
        this.anomalyRadius = anomalyRadius;
    }

    public String getAnomalyFixUrl() {
        return anomalyFixUrl;
    }

    public void setAnomalyFixUrl(String anomalyFixUrl) {
        this.anomalyFixUrl = anomalyFixUrl;
    }

    public String getSpeedbumpUrl() {
        return speedbumpUrl;
    }

    public void setSpeedbumpUrl(String speedbumpUrl) {
        this.speedbumpUrl = speedbumpUrl;
    }

    public Integer getPoiRadius() {
        return poiRadius;
    }

    public void setPoiRadius(Integer poiRadius) {
        this.poiRadius = poiRadius;
    }

    public Boolean getLocation() {
        return location;
    }

    public void setLocation(Boolean location) {
        this.location = location;
    }

    public List<Integer> getSpeedHistory() {
        return speedHistory;
    }

    public void setSpeedHistory(List<Integer> speedHistory) {
        this.speedHistory = speedHistory;
    }

    public List<Integer> getStandardDeviationHistory() {
        return standardDeviationHistory;
    }

    public void setStandardDeviationHistory(List<Integer> standardDeviationHistory) {
        this.standardDeviationHistory = standardDeviationHistory;
    }

    public Integer getSpeedFuture() {
        return speedFuture;
    }

    public void setSpeedFuture(Integer speedFuture) {
        this.speedFuture = speedFuture;
    }

}
