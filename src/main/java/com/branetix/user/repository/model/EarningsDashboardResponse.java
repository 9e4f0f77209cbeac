/*
 * Wraps the earnings dashboard reply in a success, info and data envelope that Gson fills from the
 * JSON keys of the same names, with data built as an EarningDashboard.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarningsDashboardResponse {
    /**
     * Boxed, so a reply without this key gives null rather than 0.
     */
    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("data")
    private EarningDashboard data;

    public Integer getSuccess() {
        return success;
    }

    public EarningDashboard getData() {
        return data;
    }

    public void setData(EarningDashboard data) {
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
