/*
 * Gson model for one anomaly: id, type, direction, coordinates, intensity, status, street and a
 * list of speeds. Its only logic is in getStreet, which normalises the street name; the other
 * getters return fields as parsed.
 */
package com.branetix.user.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class AnomalyData {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("dir")
    private String dir;
    @Expose
    @SerializedName("l")
    private Coordinates l;
    /**
     * The JSON key is spelled intencity while the field is intensity. The annotation string, not
     * the field name, decides which key fills it, so it must match the key in the JSON exactly.
     */
    @Expose
    @SerializedName("intencity")
    private Integer intensity;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("street")
    private String street;

    public String getDir() {
        return dir;
    }

    public String getId() {
        return id;
    }

    public Integer getIntensity() {
        return intensity;
    }

    public Coordinates getL() {
        return l;
    }

    public List<Speed> getSpeeds() {
        return speeds;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Turns null into an empty string, and also returns an empty string when the value is the
     * literal word street in any letter case. For example, null gives "", "Street" gives "", and
     * "Main Road" comes back unchanged.
     */
    public String getStreet() {
        String streetName = Objects.toString(street, "");
        return streetName.equalsIgnoreCase("street") ? "" : streetName;
    }

    public String getType() {
        return type;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntensity(Integer intensity) {
        this.intensity = intensity;
    }

    public void setL(Coordinates l) {
        this.l = l;
    }

    public void setSpeeds(List<Speed> speeds) {
        this.speeds = speeds;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after the methods but parsed like the other fields. It starts null and stays null
     * when the speeds key is absent, so getSpeeds can return null.
     */
    @Expose
    @SerializedName("speeds")
    private List<Speed> speeds = null;

}
