/*
 * Envelope whose data key holds a JSON array, parsed into a list of POISearch results rather than
 * a single object.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class POISearchResponse {
    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("info")
    private String info;
    /**
     * Null when the key is missing and empty when the array is empty, so check both before showing
     * results.
     */
    @Expose
    @SerializedName("data")
    private List<POISearch> data = null;

    public List<POISearch> getData() {
        return data;
    }

    public void setData(List<POISearch> poiSearchModels) {
        this.data = poiSearchModels;
    }

    public Integer getSuccess() {
        return success;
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
