/*
 * Wraps a redeem reply as a success code, an info string and a data object of type
 * AppRedeemDetails.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemDetailsResponse {
    public AppRedeemDetails getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Null when the reply lacks "success"; a direct comparison with an int would unbox it and
     * throw NullPointerException.
     */
    public Integer getSuccess() {
        return success;
    }

    public void setData(AppRedeemDetails data) {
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
    private AppRedeemDetails data;

    @Expose
    @SerializedName("info")
    private String info;

    @Expose
    @SerializedName("success")
    private Integer success;
}
