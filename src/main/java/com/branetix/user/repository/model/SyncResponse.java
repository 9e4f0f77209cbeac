/*
 * Wraps a sync reply as a code, a message and a SyncResponseData payload.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncResponse {
    public int getCode() {
        return code;
    }

    public SyncResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SyncResponseData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A primitive int, unlike the boxed codes elsewhere, so a reply without "code" leaves it at 0,
     * which can't be told apart from a real 0.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private SyncResponseData data;
}
