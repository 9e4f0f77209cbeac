/*
 * Gson model wrapping the device registration reply: a data object, an info text and a success
 * code.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegsiterResponse {
    @Expose
    @SerializedName("data")
    private DeviceRegisterData data;
    @Expose
    @SerializedName("info")
    private String info;
    /**
     * Primitive int, so a missing success key leaves 0 rather than null. A 0 therefore cannot be
     * told apart from an absent key.
     */
    @Expose
    @SerializedName("success")
    private int success;

    public DeviceRegisterData getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public int getSuccess() {
        return success;
    }

    public void setData(DeviceRegisterData data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
