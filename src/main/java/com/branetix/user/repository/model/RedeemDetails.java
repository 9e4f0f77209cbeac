/*
 * Holds redeem amounts and an estimated date read from JSON keys such as "total_amount". The three
 * amounts are boxed Doubles returned as stored, so each one is null when its key is missing.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemDetails {
    public Double getAddingPlacesAmount() {
        return addingPlacesAmount;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    /**
     * Unboxing a null here, for example in arithmetic, throws NullPointerException.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getTotalAmountPending() {
        return totalAmountPending;
    }

    public void setAddingPlacesAmount(Double addingPlacesAmount) {
        this.addingPlacesAmount = addingPlacesAmount;
    }

    public void setEstimatedDate(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountPending(Double totalAmountPending) {
        this.totalAmountPending = totalAmountPending;
    }

    @Expose
    @SerializedName("adding_places_amount")
    private Double addingPlacesAmount;

    @Expose
    @SerializedName("total_amount")
    private Double totalAmount;

    @Expose
    @SerializedName("total_amount_pending")
    private Double totalAmountPending;

    /**
     * The date is kept as the raw string, unparsed, so its format is whatever the JSON carries.
     */
    @Expose
    @SerializedName("estimated_date")
    private String estimatedDate;
}
