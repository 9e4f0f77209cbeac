package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatePhoneResponse {
    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("data")
    private ValidatePhoneData data;

    public Integer getSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public ValidatePhoneData getData() {
        return data;
    }
}
