package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetails {
    @Expose
    @SerializedName("name")
    private String firstName;
    @Expose
    @SerializedName("paytm_mobile_number")
    private String paytmMobileNumber;
    @Expose
    @SerializedName("profile_image")
    private ProfileImage profileImage;

    public String getFirstName() {
        return firstName;
    }

    public String getPaytmMobileNumber() {
        return paytmMobileNumber;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }
}
