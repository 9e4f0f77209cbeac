/*
 * Gson model for a reply that carries an access token and a profile type, read from the JSON keys
 * access_token and profile_type.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessTokenData {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("profile_type")
    private String profileType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getProfileType() {
        return profileType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }
}
