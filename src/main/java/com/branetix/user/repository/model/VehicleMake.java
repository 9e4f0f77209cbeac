package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleMake {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("make_name")
    private String makeName;
    @Expose
    @SerializedName("model_list")
    private List<ModelList> modelList;

    public String getId() {
        return id;
    }

    public String getMakeName() {
        return makeName;
    }

    public List<ModelList> getModelList() {
        return modelList;
    }
}
