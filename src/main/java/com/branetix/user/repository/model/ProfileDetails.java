/*
 * Groups a profile payload from JSON: the user's own details, additional details, and several
 * lists of choices read from keys such as "trucksize_details". Getters and setters pass the list
 * references straight through, so a caller that modifies a returned list modifies this object's
 * list, and a key absent from the JSON leaves its getter returning null.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileDetails {

    public List<String> getAxletypeDetails() {
        return axletypeDetails;
    }

    public List<String> getBedtypeDetails() {
        return bedtypeDetails;
    }

    public List<VehicleMake> getMakeModelList() {
        return makeModelList;
    }

    public List<String> getTonnageDetails() {
        return tonnageDetails;
    }

    public List<String> getTrucksizeDetails() {
        return trucksizeDetails;
    }

    public UserAdditionalDetails getUserAdditionalDetails() {
        return userAdditionalDetails;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setAxletypeDetails(List<String> axletypeDetails) {
        this.axletypeDetails = axletypeDetails;
    }

    public void setBedtypeDetails(List<String> bedtypeDetails) {
        this.bedtypeDetails = bedtypeDetails;
    }

    public void setMakeModelList(List<VehicleMake> makeModelList) {
        this.makeModelList = makeModelList;
    }

    public void setTonnageDetails(List<String> tonnageDetails) {
        this.tonnageDetails = tonnageDetails;
    }

    public void setTrucksizeDetails(List<String> trucksizeDetails) {
        this.trucksizeDetails = trucksizeDetails;
    }

    public void setUserAdditionalDetails(UserAdditionalDetails userAdditionalDetails) {
        this.userAdditionalDetails = userAdditionalDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    /**
     * Nested objects stay null when their keys are missing, so callers check them before reading
     * through them.
     */
    @Expose
    @SerializedName("user_additional_details")
    private UserAdditionalDetails userAdditionalDetails;

    @Expose
    @SerializedName("user_details")
    private UserDetails userDetails;

    /**
     * The explicit null is the same as the field default; Gson replaces it only when the key is
     * present.
     */
    @Expose
    @SerializedName("trucksize_details")
    private List<String> trucksizeDetails = null;

    @Expose
    @SerializedName("tonnage_details")
    private List<String> tonnageDetails = null;

    @Expose
    @SerializedName("axletype_details")
    private List<String> axletypeDetails = null;

    @Expose
    @SerializedName("bedtype_details")
    private List<String> bedtypeDetails = null;

    /**
     * Each element is a VehicleMake built by Gson from one entry of "make_model_list".
     */
    @Expose
    @SerializedName("make_model_list")
    private List<VehicleMake> makeModelList = null;
}
