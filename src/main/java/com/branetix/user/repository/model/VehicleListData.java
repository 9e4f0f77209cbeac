package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills a List field with an ArrayList, which the callers cast to.
 */
public class VehicleListData {
    @Expose
    @SerializedName("vehicle_details")
    private List<VehicleDetail> vehicleDetails;

    public List<VehicleDetail> getVehicleDetails() {
        return vehicleDetails;
    }
}
