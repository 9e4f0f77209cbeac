/*
 * Wraps the reply to a redeem request as a success code, an info string and a RedeemDetails data
 * object.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemRequestResponse {
    public RedeemDetails getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Boxed, so a missing "success" key yields null and unboxing that null throws
     * NullPointerException.
     */
    public Integer getSuccess() {
        return success;
    }

    public void setData(RedeemDetails data) {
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
    private RedeemDetails data;

    @Expose
    @SerializedName("info")
    private String info;

    @Expose
    @SerializedName("success")
    private Integer success;
}
