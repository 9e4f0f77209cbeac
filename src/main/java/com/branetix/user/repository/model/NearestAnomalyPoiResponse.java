/*
 * Envelope whose data key is parsed into NearestPoiAndAnomalyData, beside the usual success code
 * and info text.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestAnomalyPoiResponse {
    @Expose
    @SerializedName("success")
    private Integer success;

    @Expose
    @SerializedName("info")
    private String info;

    /**
     * Null when data is absent, and both lists inside may also be null, so check each level before
     * reading.
     */
    @Expose
    @SerializedName("data")
    private NearestPoiAndAnomalyData data;

    public Integer getSuccess() {
        return success;
    }

    public NearestPoiAndAnomalyData getData() {
        return data;
    }

    public void setData(NearestPoiAndAnomalyData data) {
        this.data = data;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
