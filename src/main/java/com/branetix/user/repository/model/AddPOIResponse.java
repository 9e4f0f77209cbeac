/*
 * Gson model wrapping the reply to adding a POI: a data object, an info string and a success code.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPOIResponse {
    @Expose
    @SerializedName("data")
    private AddPoi data;
    @Expose
    @SerializedName("info")
    private String info;
    /**
     * Integer rather than int, so a missing success key leaves null. Unboxing it, or comparing it
     * with == against an int, needs a null check first, unlike the int success in
     * DeviceRegsiterResponse.
     */
    @Expose
    @SerializedName("success")
    private Integer success;

    public AddPoi getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setData(AddPoi data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }
}
