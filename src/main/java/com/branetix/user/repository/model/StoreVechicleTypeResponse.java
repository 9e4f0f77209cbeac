/*
 * Wraps the reply to storing a vehicle type as a success code, an info string and a
 * StoreVechicleTypeData object.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreVechicleTypeResponse {
    public StoreVechicleTypeData getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Boxed, so a reply without "success" gives null, and unboxing it for an int comparison throws
     * NullPointerException.
     */
    public Integer getSuccess() {
        return success;
    }

    public void setData(StoreVechicleTypeData data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    @Expose
    @SerializedName("data")
    private StoreVechicleTypeData data;

    @Expose
    @SerializedName("info")
    private String info;

    @Expose
    @SerializedName("success")
    private Integer success;
}
