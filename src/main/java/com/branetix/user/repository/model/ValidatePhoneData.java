package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * enable 1 asks for a reCAPTCHA check before the OTP is sent; otherwise verificationId names the OTP sent.
 */
public class ValidatePhoneData {
    @Expose
    @SerializedName("enable")
    private Integer enable;
    @Expose
    @SerializedName("verification_id")
    private String verificationId;

    public Integer getEnable() {
        return enable;
    }

    public String getVerificationId() {
        return verificationId;
    }
}
