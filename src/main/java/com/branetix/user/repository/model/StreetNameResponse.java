/*
 * Wraps a street name reply as a code, a message and a StreetNameData object.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreetNameResponse {
    /**
     * Boxed, so a missing "code" is null, and unboxing it throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public StreetNameData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(StreetNameData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("data")
    private StreetNameData data;

    @Expose
    @SerializedName("message")
    private String message;
}
