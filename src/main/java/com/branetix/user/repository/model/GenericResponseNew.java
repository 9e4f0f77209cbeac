/*
 * Minimal reply with only a success code and an info message, for calls whose reply has no data
 * object.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericResponseNew {

    /**
     * Primitive int, so a missing key reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("success")
    private int success;
    @Expose
    @SerializedName("info")
    private String info;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
