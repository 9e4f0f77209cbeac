/*
 * Gson model for the reply to adding an anomaly, holding a nested resp object and an index.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAnomalyResponse {

    @Expose
    @SerializedName("resp")
    private Resp resp;
    /**
     * Boxed Integer, so index is null rather than 0 when the key is missing, and unboxing it
     * without a check throws.
     */
    @Expose
    @SerializedName("index")
    private Integer index;

    public Integer getIndex() {
        return index;
    }

    public Resp getResp() {
        return resp;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setResp(Resp resp) {
        this.resp = resp;
    }
}
