package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WpTerm {
    @Expose
    @SerializedName("taxonomy")
    private String taxonomy;
    @Expose
    @SerializedName("name")
    private String name;

    public String getTaxonomy() {
        return taxonomy;
    }

    public String getName() {
        return name;
    }
}
