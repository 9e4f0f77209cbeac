package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Title {
    @Expose
    @SerializedName("rendered")
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
