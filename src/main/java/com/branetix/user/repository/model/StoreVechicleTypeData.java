/*
 * Holds the single value from "user_company_auto_id", kept as a String and returned as stored, or
 * null when the key is absent.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreVechicleTypeData {
    public String getUserCompanyAutoId() {
        return userCompanyAutoId;
    }

    public void setUserCompanyAutoId(String userCompanyAutoId) {
        this.userCompanyAutoId = userCompanyAutoId;
    }

    @Expose
    @SerializedName("user_company_auto_id")
    private String userCompanyAutoId;
}
