/*
 * Wraps a token refresh reply as a data object of type RefreshToken plus success and info values.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {
    public RefreshToken getData() {
        return data;
    }

    public void setData(RefreshToken data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns null when the reply has no "success" key, so check for null before unboxing or
     * comparing it with an int.
     */
    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    @Expose
    @SerializedName("data")
    private RefreshToken data;

    @Expose
    @SerializedName("info")
    private String info;

    @Expose
    @SerializedName("success")
    private Integer success;
}
