package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Speed {
    @Expose
    @SerializedName("speed")
    private Integer speed;
    @Expose
    @SerializedName("count")
    private Integer count;

    public Integer getSpeed() {
        return speed;
    }

    public Integer getCount() {
        return count;
    }
}
