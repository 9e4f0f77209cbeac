/*
 * Gson model for the data part of a device registration reply: an access token and an
 * insert_update string.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegisterData {
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Both values are Strings read from snake_case keys and stay null when missing; insertUpdate
     * is kept as text, not converted.
     */
    @Expose
    @SerializedName("insert_update")
    private String insertUpdate;

    public String getAccessToken() {
        return accessToken;
    }

    public String getInsertUpdate() {
        return insertUpdate;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setInsertUpdate(String insertUpdate) {
        this.insertUpdate = insertUpdate;
    }
}
