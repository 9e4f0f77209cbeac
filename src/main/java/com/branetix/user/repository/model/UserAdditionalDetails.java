package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keys follow the form fields of the profile update; make and model carry the chosen ids.
 */
public class UserAdditionalDetails {
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("axle_type")
    private String axle_type;
    @Expose
    @SerializedName("bed_type")
    private String bed_type;
    @Expose
    @SerializedName("size_of_truck")
    private String truck_size;
    @Expose
    @SerializedName("tonnage")
    private String tonnage;
    @Expose
    @SerializedName("vehicle_registration_number")
    private String vehicleRegistrationNumber;
    @Expose
    @SerializedName("temp_owner_company_name")
    private String ownerOrCompanyName;
    @Expose
    @SerializedName("temp_owner_mobile_number")
    private String companyMobileNumber;
    @Expose
    @SerializedName("vehicle_drive_type")
    private Integer vehicleDriveType;
    @Expose
    @SerializedName("make")
    private VehicleMake make;
    @Expose
    @SerializedName("model")
    private Model model;

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getAxle_type() {
        return axle_type;
    }

    public String getBed_type() {
        return bed_type;
    }

    public String getTruck_size() {
        return truck_size;
    }

    public String getTonnage() {
        return tonnage;
    }

    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public String getOwnerOrCompanyName() {
        return ownerOrCompanyName;
    }

    public String getCompanyMobileNumber() {
        return companyMobileNumber;
    }

    public Integer getVehicleDriveType() {
        return vehicleDriveType;
    }

    public VehicleMake getMake() {
        return make;
    }

    public Model getModel() {
        return model;
    }
}
