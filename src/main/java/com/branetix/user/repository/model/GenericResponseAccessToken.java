/*
 * Same success, info and data envelope as the other replies, with the payload typed as
 * AccessTokenData so that Gson builds that object from the data key.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericResponseAccessToken {
    /**
     * Boxed Integer: a missing key leaves null, and unboxing it without a check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("data")
    private AccessTokenData data;

    public Integer getSuccess() {
        return success;
    }

    public AccessTokenData getData() {
        return data;
    }

    public void setData(AccessTokenData data) {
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
