/*
 * Holds one scratch card read from JSON: an integer amount, an ID from "scratch_id" and an integer
 * type, each returned as stored.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScratchCardDetails {
    public Integer getAmount() {
        return amount;
    }

    public String getScratchID() {
        return scratchID;
    }

    /**
     * Boxed, so a missing "type" is null, and a switch or comparison on it unboxes it and throws
     * NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setScratchID(String scratchID) {
        this.scratchID = scratchID;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Expose
    @SerializedName("amount")
    private Integer amount;

    @Expose
    @SerializedName("scratch_id")
    private String scratchID;

    @Expose
    @SerializedName("type")
    private Integer type;
}
