/*
 * Gson model bundling several sections of one reply: a phone number string, redeem details, an
 * earnings dashboard, metadata, app details, the user's vehicle and scratch card details. Gson
 * parses each nested object into its own model class. Each one is null when its key is missing, so
 * callers must check it before reading deeper.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppRedeemDetails {
    /**
     * Kept as a String, so leading zeros or a plus sign survive exactly as received.
     */
    @Expose
    @SerializedName("paytm_number")
    private String payTmNumber;
    @Expose
    @SerializedName("redeem_details")
    private RedeemDetails redeemDetails;
    /**
     * The key dashboard fills an EarningDashboard, and further down the key scratch fills
     * scratchCardDetails. Because field names and keys differ here, only the annotation strings
     * tie them to the JSON.
     */
    @Expose
    @SerializedName("dashboard")
    private EarningDashboard dashboard;
    @Expose
    @SerializedName("metadata_details")
    private MetadataDetails metadataDetails;
    @Expose
    @SerializedName("app_details")
    private AppDetails appDetails;
    @Expose
    @SerializedName("user_vehicle")
    private String userVehicle;
    @Expose
    @SerializedName("scratch")
    private ScratchCardDetails scratchCardDetails;

    public AppDetails getAppDetails() {
        return appDetails;
    }

    public EarningDashboard getDashboard() {
        return dashboard;
    }

    public MetadataDetails getMetadataDetails() {
        return metadataDetails;
    }

    public String getPayTmNumber() {
        return payTmNumber;
    }

    public RedeemDetails getRedeemDetails() {
        return redeemDetails;
    }

    public ScratchCardDetails getScratchCardDetails() {
        return scratchCardDetails;
    }

    public String getUserVehicle() {
        return userVehicle;
    }

    public void setAppDetails(AppDetails appDetails) {
        this.appDetails = appDetails;
    }

    public void setDashboard(EarningDashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void setMetadataDetails(MetadataDetails metadataDetails) {
        this.metadataDetails = metadataDetails;
    }

    public void setPayTmNumber(String payTmNumber) {
        this.payTmNumber = payTmNumber;
    }

    public void setRedeemDetails(RedeemDetails redeemDetails) {
        this.redeemDetails = redeemDetails;
    }

    public void setScratchCardDetails(ScratchCardDetails scratchCardDetails) {
        this.scratchCardDetails = scratchCardDetails;
    }

    public void setUserVehicle(String userVehicle) {
        this.userVehicle = userVehicle;
    }
}
