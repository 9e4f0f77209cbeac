/*
 * Wraps an anomaly search reply as a code, a message and a list of AnomalyDetail entries, using
 * code and message where several other responses here use success and info.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchAnomalyResponse {
    public Integer getCode() {
        return code;
    }

    public List<AnomalyDetail> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<AnomalyDetail> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Stays null when the reply has no "data" key, while "data": [] gives an empty list, so
     * callers must handle both.
     */
    @Expose
    @SerializedName("data")
    private List<AnomalyDetail> data = null;
}
