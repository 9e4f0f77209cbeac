package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaDetails {
    @Expose
    @SerializedName("sizes")
    private Sizes sizes;

    public Sizes getSizes() {
        return sizes;
    }
}
