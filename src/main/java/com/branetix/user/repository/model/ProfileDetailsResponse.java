/*
 * Wraps a profile reply as a success code, an info string and a data object holding
 * ProfileDetails.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetailsResponse {

    public ProfileDetails getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Boxed, so a reply without "success" gives null here, and comparing it with an int unboxes it
     * and throws NullPointerException.
     */
    public Integer getSuccess() {
        return success;
    }

    public void setData(ProfileDetails data) {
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
    private ProfileDetails data;

    @Expose
    @SerializedName("info")
    private String info;

    @Expose
    @SerializedName("success")
    private Integer success;
}
