/*
 * Holds a street name from the "street_name" key; getRoadName returns "" instead of null, and
 * setStreetName writes that same field.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StreetNameData {
    public String getRoadName() {
        return Objects.toString(roadName, "");
    }

    public void setStreetName(String roadName) {
        this.roadName = roadName;
    }

    @Expose
    @SerializedName("street_name")
    private String roadName;
}
