package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDetail {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("vehicle_common_name")
    private String vehicleCommonName;
    @Expose
    @SerializedName("vehicle_name")
    private String vehicleName;
    @Expose
    @SerializedName("img_path")
    private String imgPath;

    public String getId() {
        return id;
    }

    public String getVehicleCommonName() {
        return vehicleCommonName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getImgPath() {
        return imgPath;
    }
}
