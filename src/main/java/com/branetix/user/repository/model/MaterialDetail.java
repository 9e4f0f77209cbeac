package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaterialDetail {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("material_name")
    private String materialName;

    public String getId() {
        return id;
    }

    public String getMaterialName() {
        return materialName;
    }
}
