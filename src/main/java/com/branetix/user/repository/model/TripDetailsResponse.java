package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDetailsResponse {
    @Expose
    @SerializedName("data")
    private Trip data;

    public Trip getData() {
        return data;
    }
}
